package com.landabex.beike.android.utils;

import android.content.Intent;
import android.view.View;

import com.landabex.beike.android.ui.basic.dialog.AlipayDialog;
import com.landabex.beike.android.ui.mobilerecycling.SelectRecycleActivity;

final class RecycleNavigateListener implements View.OnClickListener {
    final AlipayDialog dialog;

    RecycleNavigateListener(AlipayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then starts SelectRecycleActivity from the clicked view's context.
        // CLEAR_TOP finishes activities above an existing instance in the task; SINGLE_TOP keeps
        // that instance (and its address id) instead of recreating it from this extra-less intent.
        dialog.dismiss();
        Intent intent = new Intent(v.getContext(), SelectRecycleActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        v.getContext().startActivity(intent);
    }
}
