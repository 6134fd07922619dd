/*
 * Dialog button listener that runs an optional Runnable when clicked.
 */
package com.landabex.beike.android.utils;

import android.content.DialogInterface;

final class NegativeClickListener implements DialogInterface.OnClickListener {
    final Runnable runnable;

    NegativeClickListener(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With a null Runnable the click does nothing here.
        if (runnable != null) {
            runnable.run();
        }
    }
}
