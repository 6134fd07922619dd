/*
 * A checkable list row that shows a MobileSet's name in a CheckedTextView and copies its own
 * checked state onto that text view, so the tick follows the row's selection.
 */
package com.landabex.beike.android.ui.mobilerecycling.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;
import com.belsario.protocol.MobileSet;

public class MobileSeriesItem extends BindableItemView<MobileSet> implements Checkable {
    private CheckedTextView nameView;

    public MobileSeriesItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(MobileSet set) {
        // A null set is skipped, so the row keeps the name it showed before.
        if (set != null) {
            nameView.setText(set.getName());
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        nameView = (CheckedTextView) findViewById(R.id.series_model_name);

    }

    @Override
    public void setChecked(boolean checked) {
        // The base state is set first, then the same flag goes to nameView; nameView is only
        // assigned in onFinishInflate, so this must not run before inflation finishes.
        super.setChecked(checked);
        nameView.setChecked(checked);
    }

}
