/*
 * Click handler for the Stage 3 evaluate button. ButterKnife's DebouncingOnClickListener drops
 * rapid repeat clicks and forwards the rest to doClick, which calls btn_evaluate_stage3 on the
 * activity.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class Stage3ButtonClickListener extends DebouncingOnClickListener {
    final EvaluateStage3Activity$$ViewBinder binder;
    private final EvaluateStage3Activity activity;

    Stage3ButtonClickListener(EvaluateStage3Activity$$ViewBinder binder, EvaluateStage3Activity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    public void doClick(View v) {
        this.activity.btn_evaluate_stage3();
    }
}
