/*
 * Dialog that differs from BaseDialog only in laying out its parts with the dialog_alipay_common
 * layout. That layout must therefore contain the panel ids AlertController looks up.
 */
package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.os.Bundle;

import com.landabex.beike.android.R;

/**
 * 使用 dialog_alipay_common 布局的对话框
 */
public class AlipayDialog extends BaseDialog {

    public AlipayDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void initContent() {
        controller.installLayout(R.layout.dialog_alipay_common);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
