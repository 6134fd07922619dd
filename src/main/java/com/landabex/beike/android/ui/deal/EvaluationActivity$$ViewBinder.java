/*
 * ButterKnife binder for EvaluationActivity. bind looks up the rating bar, the comment input and
 * the score text by id and assigns them to the activity's fields; unbind sets them back to null.
 * findRequiredView fails when a view is absent and puts the quoted field name in its message, so
 * each id must exist in the layout.
 */
package com.landabex.beike.android.ui.deal;

import android.view.View;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class EvaluationActivity$$ViewBinder<T extends EvaluationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.evaluate_ratingBar, "field 'mRatingBar'");
        target.mRatingBar = finder.castView(view, R.id.evaluate_ratingBar, "field 'mRatingBar'");
        view = finder.findRequiredView(source, R.id.evaluation_edit, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.evaluation_edit, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.evaluate_appraise, "field 'evaluate_appraise'");
        target.evaluate_appraise = finder.castView(view, R.id.evaluate_appraise, "field 'evaluate_appraise'");
    }

    @Override public void unbind(T target) {
        target.mRatingBar = null;
        target.mEditText = null;
        target.evaluate_appraise = null;
    }
}
