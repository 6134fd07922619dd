/*
 * A recycle category row that binds a RecycleClass into a check view, image, name, tip text and an
 * evaluate view. Both the tip text and the evaluate view's visibility are chosen from the row's
 * checked state at bind time. The evaluate view is wired to this row's click handler in
 * onFinishInflate.
 */
package com.landabex.beike.android.ui.mobilerecycling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.RecycleClass;

public class RecycleItem extends BindableItemView<RecycleClass> implements View.OnClickListener {

    private CheckedTextView checkView;
    private TextView nameView;
    private TextView tipsView;
    private ImageView imageView;
    private View evaluateView;

    public RecycleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(RecycleClass item) {
        if (item != null) {
            // isChecked is read only at bind time, so a later change in checked state shows up
            // only when bindData runs again.
            checkView.setChecked(isChecked());
            ImageDisplayHelper.getInstance().display(imageView, item.getImage());
            // Checked rows show the Dis_checked text and unchecked rows the Disc_dis text.
            if (isChecked()) {
                tipsView.setText(item.getDis_checked());
            } else {
                tipsView.setText(item.getDisc_dis());
            }
            nameView.setText(item.getName());
            // The evaluate view is hidden only when all three hold: evaluation parameter 0, node
            // type 200 and the row checked; any other mix, such as node type 100 or an unchecked
            // row, shows it.
            if (0 == item.getEvalParam() && 200 == item.getNodeType() && isChecked()) {
                evaluateView.setVisibility(View.GONE);
            } else {
                evaluateView.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.recycle_select:
            RecycleClass item = getData();
            break;
        default:
            break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        checkView = (CheckedTextView) findViewById(R.id.recycle_select);
        imageView = (ImageView) findViewById(R.id.recycle_item_image);
        nameView = (TextView) findViewById(R.id.recycle_item_name);
        tipsView = (TextView) findViewById(R.id.recycle_item_tips);
        evaluateView = findViewById(R.id.recycle_item_evaluate);
        // Only the evaluate view gets this listener; the check view is looked up but given no
        // listener here.
        evaluateView.setOnClickListener(this);

    }

}
