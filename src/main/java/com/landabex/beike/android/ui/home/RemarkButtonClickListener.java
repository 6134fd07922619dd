/*
 * Appends the tapped quick-remark button's text and a space to the remarks input, after showing a
 * short toast; a tap on a view that is not a Button only shows the toast.
 */
package com.landabex.beike.android.ui.home;

import android.view.View;
import android.widget.Button;

import com.landabex.beike.android.utils.ToastUtil;

class RemarkButtonClickListener implements View.OnClickListener
{
    RemarkButtonClickListener(RemarksActivity remarksactivity)
    {
        activity = remarksactivity;
    }

    @Override
    public void onClick(View v)
    {
        ToastUtil.showToast(v.getContext(), "Remark_Mark_Click");
        if (v instanceof Button)
        {
            final Button btn = (Button)v;
            final String tag = btn.getText().toString();
            activity.editEditText.append(tag + " ");
        }
    }

    final RemarksActivity activity;
}
