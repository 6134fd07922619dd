/*
 * Binds EvaluateStage3Activity's button. bind finds the required btn_evaluate_stage3 view, stores
 * it in the target's field and sets a Stage3ButtonClickListener, built from this binder and the
 * target, as its click listener. unbind clears the field.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.view.View;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class EvaluateStage3Activity$$ViewBinder<T extends com.landabex.beike.android.ui.mobilerecycling.evaluate.EvaluateStage3Activity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_evaluate_stage3, "field 'btn_evaluate_stage3' and method 'btn_evaluate_stage3'");
        target.btn_evaluate_stage3 = finder.castView(view, R.id.btn_evaluate_stage3, "field 'btn_evaluate_stage3'");
        view.setOnClickListener(new Stage3ButtonClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.btn_evaluate_stage3 = null;
    }
}
