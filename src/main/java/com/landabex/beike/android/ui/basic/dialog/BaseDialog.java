/*
 * Dialog whose content is laid out by an AlertController created together with it. Callers fill
 * the controller before show, and onCreate then calls initContent, which subclasses override to
 * choose a layout. The cancelable flag controls both cancelling on an outside touch and whether
 * the Back and Search keys are consumed.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * 对话框基类，由 AlertController 安装布局
 *
 *
 */
public class BaseDialog extends Dialog {

    protected AlertController controller;
    private boolean cancelable;

    public BaseDialog(Context ctx, int style) {
        this(ctx, style, true);
    }

    public BaseDialog(Context ctx, int style, boolean cancelable) {
        super(ctx, style);
        // The controller is handed this dialog and its window, which the Dialog constructor has
        // already created.
        controller = new AlertController(getContext(), this, getWindow());
        setCanceledOnTouchOutside(cancelable);
        this.cancelable = cancelable;
    }

    protected void initContent() {
        controller.installDefaultLayout();
    }

    public void setCustomView(View customView) {
        controller.setCustomView(customView);
    }

    public View getCustomView() {
        return controller.getCustomView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initContent runs after super.onCreate, when the window can take its content view; before
        // show, the controller only holds values.
        initContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Menu key is always consumed, so it never reaches the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // When the dialog is not cancelable, Back and Search are consumed, so the keyboard cannot
        // close it.
        if ((keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_SEARCH) && !cancelable) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title goes to the controller's title view instead of the window's own title bar.
        controller.setTitle(title);
    }
}
