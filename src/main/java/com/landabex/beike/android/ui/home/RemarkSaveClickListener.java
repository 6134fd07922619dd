/*
 * Returns the typed remarks to the calling screen and closes the remarks screen.
 */
package com.landabex.beike.android.ui.home;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.utils.ToastUtil;

class RemarkSaveClickListener implements View.OnClickListener
{
    RemarkSaveClickListener(RemarksActivity remarksactivity)
    {
        activity = remarksactivity;
    }

    @Override
    public void onClick(View v)
    {
        ToastUtil.showToast(v.getContext(), "Remark_Save_Click");
        // -1 is Activity.RESULT_OK. The text travels in the "remarks" extra, which RemarksActivity
        // also reads to prefill the input.
        activity.setResult(-1, (new Intent()).putExtra("remarks", activity.editEditText.getText().toString()));
        activity.finish();
    }

    final RemarksActivity activity;
}
