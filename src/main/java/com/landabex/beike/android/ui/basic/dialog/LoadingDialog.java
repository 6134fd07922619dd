/*
 * Shows a progress dialog by putting the dialog_progress layout into a BaseDialog as its custom
 * view. setMessage finds the progress_msg text in that view, and show and dismiss simply forward
 * to the dialog.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.landabex.beike.android.R;

/**
 * 带提示文字的进度弹窗
 */
public class LoadingDialog {

    private BaseDialog dialog = null;

    /**
     * 点击返回按钮是否可以撤销等待框
     */
    public LoadingDialog(Context context, int theme, boolean cancelable) {
        // cancelable is handed to BaseDialog, which decides whether back can dismiss the dialog.
        dialog = new BaseDialog(context, theme, cancelable);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loadingView = inflater.inflate(R.layout.dialog_progress, null);
        dialog.setCustomView(loadingView);
    }

    public LoadingDialog(Context context, boolean cancelable) {
        // Uses the translucent no-title style as the default theme.
        this(context, R.style.Translucent_NoTitle, cancelable);
    }

    public LoadingDialog setMessage(String message) {
        View view = dialog.getCustomView();
        TextView textView = (TextView) view.findViewById(R.id.progress_msg);
        // When the layout has no progress_msg view, the message is silently dropped; the method
        // returns this so it can be chained before show().
        if (textView != null) {
            textView.setText(message);
        }
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

}
