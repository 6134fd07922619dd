/*
 * Passes a debounced click on to the code fragment's howToCode method; the ButterKnife base class
 * calls doClick only for clicks it does not treat as quick repeats.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainCodeHowToCodeListener extends DebouncingOnClickListener {
    final MainCodeFragment$$ViewBinder binder;
    final MainCodeFragment fragment;

    MainCodeHowToCodeListener(MainCodeFragment$$ViewBinder binder, MainCodeFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.howToCode();
    }
}
