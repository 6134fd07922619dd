/*
 * Builds the app's dialogs through DialogBuilder, fills their custom layouts and wires buttons to
 * small listener classes in this package. Every dialog built on a custom layout is made
 * non-cancelable, so the back key and outside taps do not close it and it closes only through its
 * buttons or code. Each layout must contain the view ids looked up here, or findViewById returns
 * null and the following call fails.
 */
package com.landabex.beike.android.utils;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.dialog.AlipayDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;

public class DialogHelper {

    /**
     * 选择快递
     *
     * @param context
     * @return
     */
    public static AlipayDialog createSelectExpressDialog(Context context) {
        // Returned without being shown, so the caller must call show().
        AlipayDialog selectExpressDialog = new DialogBuilder(context).setCustomLayout(R.layout.select_express_dialog_con).buildAlipayDialog();
        selectExpressDialog.setCancelable(false);
        return selectExpressDialog;
    }

    /**
     * 确认对话框
     *
     * @param context
     * @param ask
     * @param yes
     * @param no
     * @param positive
     * @param negative
     */
    public static void showConfirmDialog(Context context, int ask, int yes, int no, Runnable positive, Runnable negative) {
        // Either Runnable may be null.
        new DialogBuilder(context)//
                .setMessage(ask)//
                .setPositiveButton(yes, new PositiveClickListener(positive))//
                .setNegativeButton(no, new NegativeClickListener(negative))//
                .build()//
                .show();
    }


    /**
     * 显示支付宝支付通用对话框
     *
     * @param context
     * @param str     提示的文本
     */
    public static void showAlipayDialog(Context context, String str) {
        //创建alipayDialog
        AlipayDialog smallBuyProcessDialog = new DialogBuilder(context).setCustomLayout(R.layout.alipay_dialog_con).buildAlipayDialog();
        // The message goes into the layout's dialog_con text view, and positiveButton only
        // dismisses the dialog.
        TextView tvCon = (TextView) smallBuyProcessDialog.getCustomView().findViewById(R.id.dialog_con);
        tvCon.setText(str);
        Button bt = (Button) smallBuyProcessDialog.getCustomView().findViewById(R.id.positiveButton);
        bt.setOnClickListener(new DismissClickListener(smallBuyProcessDialog));
        smallBuyProcessDialog.setCancelable(false);
        smallBuyProcessDialog.show();
    }

    /**
     * 评价等相应的通用对话框
     *
     * @param context
     * @param mTextView
     * @param str
     */
    public static void showEvaluateDialog(Context context, String mTextView, CharSequence str) {
        // Has two buttons: positiveButton only dismisses, while positiveButton_1 dismisses and
        // then opens SelectRecycleActivity through RecycleNavigateListener.
        AlipayDialog evaluateDialog = new DialogBuilder(context).setCustomLayout(R.layout.evaluate_dialog_con).buildAlipayDialog();
        TextView evaluateTip = (TextView) evaluateDialog.getCustomView().findViewById(R.id.evaluate_dialog_title);
        // mTextView is the title text; the CharSequence str goes to evaluate_dialog_mon and may
        // carry styling.
        evaluateTip.setText(mTextView);
        TextView evaluateMon = (TextView) evaluateDialog.getCustomView().findViewById(R.id.evaluate_dialog_mon);
        evaluateMon.setText(str);
        Button evaluateCon = (Button) evaluateDialog.getCustomView().findViewById(R.id.positiveButton);
        evaluateCon.setOnClickListener(new EvaluateDismissListener(evaluateDialog));

        Button buycon = (Button) evaluateDialog.getCustomView().findViewById(R.id.positiveButton_1);
        buycon.setOnClickListener(new RecycleNavigateListener(evaluateDialog));
        evaluateDialog.setCancelable(false);
        evaluateDialog.show();

    }
    /**
     * 快递信息对话框
     *
     * @param context
     * @param mAddressTxt  地址信息
     * @param mLinkmanTxt  联系人
     * @param mPhoneNumTxt 联系电话号号
     */
    public static void showExpressDialog(Context context, String mAddressTxt, String mLinkmanTxt, String mPhoneNumTxt) {
        // The address, contact and phone strings are shown as given; the single positiveButton
        // closes the dialog.
        AlipayDialog expressDialog = new DialogBuilder(context).setCustomLayout(R.layout.express_dialog_con).buildAlipayDialog();
        TextView address = (TextView) expressDialog.getCustomView().findViewById(R.id.express_address);
        TextView linkman = (TextView) expressDialog.getCustomView().findViewById(R.id.express_linkman);
        TextView phoneNum = (TextView) expressDialog.getCustomView().findViewById(R.id.express_phone);
        address.setText(mAddressTxt);
        linkman.setText(mLinkmanTxt);
        phoneNum.setText(mPhoneNumTxt);
        Button expressCon = (Button) expressDialog.getCustomView().findViewById(R.id.positiveButton);
        expressCon.setOnClickListener(new ExpressDismissListener(expressDialog));

        expressDialog.setCancelable(false);
        expressDialog.show();
    }

}
