/*
 * Binds the two annotated RemarksActivity fields to their views by id using ButterKnife's Finder,
 * and clears them again on unbind.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.landabex.beike.android.R;

public class RemarksActivity$$ViewBinder<T extends RemarksActivity> implements ViewBinder<T>
{

    @Override
    public void bind(final Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails when the id is absent, quoting the field description in its
        // message; castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.remarks_edit, "field 'editEditText'");
        target.editEditText = finder.castView(view, R.id.remarks_edit, "field 'editEditText'");
        view = finder.findRequiredView(source, R.id.fast_remark_view, "field 'mFastRemarksBtns'");
        target.mFastRemarksBtns = finder.castView(view, R.id.fast_remark_view, "field 'mFastRemarksBtns'");

    }

    @Override
    public void unbind(final T target)
    {
        // Nulling the fields drops the activity's references to the views.
        target.editEditText = null;
        target.mFastRemarksBtns = null;
    }

}
