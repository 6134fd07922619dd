/*
 * LinearLayout that passes Checkable calls on to a Checkable child, so a list that treats its row
 * as Checkable reaches the inner widget. Without such a child, isChecked returns false and the
 * other calls only log.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.landabex.beike.framework.component.log.Logger;

public class CheckableItem extends LinearLayout implements Checkable {

    private Checkable checkedChild;

    public CheckableItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);

        // Only one Checkable child is tracked; a later Checkable child added here replaces the
        // earlier one.
        if (child instanceof Checkable) {
            checkedChild = (Checkable) child;
        }
    }

    @Override
    public boolean isChecked() {
        if (checkedChild != null) {
            return checkedChild.isChecked();
        } else {
            Logger.debug("");
            return false;
        }
    }

    @Override
    public void setChecked(boolean checke) {
        if (checkedChild != null) {
            checkedChild.setChecked(checke);
        } else {
            Logger.debug("");
        }
    }

    @Override
    public void toggle() {
        if (checkedChild != null) {
            checkedChild.toggle();
        } else {
            Logger.debug("");
        }
    }
}
