/*
 * Dialog that lays out its parts with dialog_common through installLayout, the same layout
 * BaseDialog's installDefaultLayout sets.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.os.Bundle;

import com.landabex.beike.android.R;

/**
 * 常用对话框
 *
 *
 */
public class CommonDialog extends BaseDialog {

    public CommonDialog(Context ctx, int style) {
        super(ctx, style);
    }

    @Override
    protected void initContent() {
        controller.installLayout(R.layout.dialog_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
