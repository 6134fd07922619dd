/*
 * Shows a message in a two-button dialog built from the customdialog layout.
 */
package com.landabex.beike.android.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.dialog.CommonDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;

public class MessageDialogUtil {
    public static void showMessage(Context context, String message) {
        // An empty title leaves the layout's own title text untouched.
        showTitledMessage(context, "", message);
    }

    public static void showTitledMessage(Context context, String title, String message) {
        // An empty or null message shows nothing.
        if (TextUtils.isEmpty(message)) return;
        // Cancel gets a NoOpClickListener; OK gets a DialPhoneListener built from the message and
        // the context.
        CommonDialog commondialog = new DialogBuilder(context) //
                .setCustomLayout(R.layout.customdialog)//
                .setNegativeButton(R.string.dialog_btn_cancel, new NoOpClickListener()) //
                .setPositiveButton(R.string.dialog_btn_ok, new DialPhoneListener(message, context)).buildCommonDialog();

        TextView textView = (TextView) commondialog.getCustomView().findViewById(R.id.dialog_string);
        TextView tv_dialog_title = (TextView) commondialog.getCustomView().findViewById(R.id.dialog_title);
        textView.setText(message);

        if (!TextUtils.isEmpty(title)) {
            tv_dialog_title.setText(title);
        }

        commondialog.show();
    }
}
