/*
 * Forwards every click on the attached view to the activity's onBackPressed, so a title-bar button
 * acts like the back key.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;

class BackClickListener implements View.OnClickListener {


     final TitleBarActivity activity;

    BackClickListener(TitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
