/*
 * Finishes the activity that holds the wiki web view fragment when the close button is clicked.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

class WikiCloseClickListener implements View.OnClickListener {
    final WikiWebViewFragment fragment;

    WikiCloseClickListener(WikiWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
