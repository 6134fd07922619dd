/*
 * Connects SelectAddressTimeActivity's @Bind fields and @OnClick methods to its layout: bind looks
 * up each id through the Finder, casts it to the field's type, stores it on the target and
 * attaches a listener class to each clickable view, and unbind nulls the same eleven fields.
 * ButterKnife's findRequiredView throws when an id is absent, so the layout must contain every id
 * used here. bind must run before the activity reads these fields, and they are null again after
 * unbind.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landabex.beike.android.R;

public class SelectAddressTimeActivity$$ViewBinder<T extends SelectAddressTimeActivity> implements ButterKnife.ViewBinder<T> {
    public SelectAddressTimeActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The quoted descriptions appear only in the errors Finder raises, naming the field and
        // method that needed this id.
        View view = (View)finder.findRequiredView(source, R.id.deal_command, "field \'mCommandTextView\' and method \'clickGift\'");
        target.mCommandTextView = (TextView)finder.castView(view, R.id.deal_command, "field \'mCommandTextView\'");
        // One local view variable is reused for every id that both fills a field and gets a
        // listener, so the listener lands on the same object stored on the target.
        view.setOnClickListener(new GiftClickListener(this, target));
        target.mCommandDivider = (View)finder.findRequiredView(source, R.id.deal_command_divider, "field \'mCommandDivider\'");
        target.mCommandDivider2 = (View)finder.findRequiredView(source, R.id.deal_command_divider2, "field \'mCommandDivider2\'");
        target.recycleClass = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.recycle_class, "field \'recycleClass\'"), R.id.recycle_class, "field \'recycleClass\'");
        target.mSelectTimeContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.deal_select_time_content, "field \'mSelectTimeContent\'"), R.id.deal_select_time_content, "field \'mSelectTimeContent\'");
        target.mSelectTimeView = (View)finder.findRequiredView(source, R.id.deal_select_time, "field \'mSelectTimeView\' and method \'showSelectTime\'");
        // Fields typed as plain View need no cast, so the stored view itself receives the
        // listener.
        target.mSelectTimeView.setOnClickListener(new SelectTimeClickListener(this, target));
        target.mRemark = (View)finder.findRequiredView(source, R.id.deal_remark, "field \'mRemark\' and method \'showRemark\'");
        target.mRemark.setOnClickListener(new RemarkClickListener(this, target));
        target.mRemarkContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.deal_remark_content, "field \'mRemarkContent\'"), R.id.deal_remark_content, "field \'mRemarkContent\'");
        view = (View)finder.findRequiredView(source, R.id.btn_evaluate, "field \'btn_evaluate\' and method \'btn_evaluate\'");
        target.btn_evaluate = (TextView)finder.castView(view, R.id.btn_evaluate, "field \'btn_evaluate\'");
        view.setOnClickListener(new EvaluateClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.checkbox_1, "field \'checkbox\' and method \'checkbox\'");
        target.checkbox = (ImageView)finder.castView(view, R.id.checkbox_1, "field \'checkbox\'");
        view.setOnClickListener(new CheckboxClickListener(this, target));
        view = (View)finder.findRequiredView(source, R.id.link, "field \'link\' and method \'link\'");
        target.link = (TextView)finder.castView(view, R.id.link, "field \'link\'");
        view.setOnClickListener(new LinkClickListener(this, target));
    }

    /**
     * Drops the target's references to the bound views; after this, code that reads them, such as
     * the click handlers, would see null.
     */
    @Override
    public void unbind(T target) {
        target.mCommandTextView = null;
        target.mCommandDivider = null;
        target.mCommandDivider2 = null;
        target.recycleClass = null;
        target.mSelectTimeContent = null;
        target.mSelectTimeView = null;
        target.mRemark = null;
        target.mRemarkContent = null;
        target.btn_evaluate = null;
        target.checkbox = null;
        target.link = null;
    }
}
