package com.landabex.beike.android.ui.basic.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.landabex.beike.android.R;

/**
 * 对话框的 Buidler
 *
 *
 */
public class DialogBuilder {

    private final DialogParams params;

    public DialogBuilder(Context ctx) {
        params = new DialogParams(ctx);
    }

    /**
     * 创建
     *
     * @return 基础对话框
     */
    public BaseDialog build() {
        BaseDialog dialog = new BaseDialog(params.context, R.style.Translucent_NoTitle);
        params.apply(dialog.controller);
        return dialog;
    }

    /**
     * 设置提示
     *
     * @param messageId 提示id
     * @return 构造builder
     */
    public DialogBuilder setMessage(int messageId) {
        setMessage(params.context.getString(messageId));
        return this;
    }

    /**
     * 设置提示
     *
     * @param message 提示
     * @return 构造builder
     */
    public DialogBuilder setMessage(CharSequence message) {
        params.message = message;
        return this;
    }

    /**
     * 设置自定义视图
     *
     * @param view 自定义视图
     * @return 构造builder
     */
    public DialogBuilder setView(View view) {
        params.customView = view;
        return this;
    }

    /**
     * 设置 item 监听
     *
     * @param items  数据集合
     * @param click  监听
     * @return 构造builder
     */
    public DialogBuilder setItems(final CharSequence[] items, final DialogInterface.OnClickListener click) {
        params.items = items;
        params.itemListener = click;
        return this;
    }

    /**
     * 设置确定监听
     *
     * @param resId    资源Id
     * @param listener 监听器
     * @return 构造器
     */
    public DialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(params.context.getString(resId), listener);
    }

    /**
     * 设置确定
     *
     * @param text     Tips
     * @param listener 监听器
     * @return 构造器
     */
    public DialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
        params.positiveText = text;
        params.positiveListener = listener;
        return this;
    }

    /**
     * 设置标题
     *
     * @param resId 资源Id
     * @return 构造器
     */
    public DialogBuilder setTitle(int resId) {
        params.title = params.context.getString(resId);
        return this;
    }

    /**
     * 设置标题
     *
     * @param message 标题
     * @return 构造器
     */
    public DialogBuilder setTitle(CharSequence message) {
        params.title = message;
        return this;
    }

    /**
     * 设置监听
     *
     * @param textId   资源Id
     * @param listener 监听
     * @return 构造器
     */
    public DialogBuilder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
        return setNeutralButton(params.context.getString(textId), listener);
    }

    public DialogBuilder setNeutralButton(String title, final DialogInterface.OnClickListener listener) {
        params.neutralText = title;
        params.neutralListener = listener;
        return this;
    }

    /**
     * 创建 common 对话框
     *
     * @return 对话框实例
     */
    public CommonDialog buildCommonDialog() {
        CommonDialog dialog = new CommonDialog(params.context, R.style.Translucent_NoTitle);
        params.apply(dialog.controller);
        return dialog;
    }

    public AlipayDialog buildAlipayDialog() {
        AlipayDialog dialog = new AlipayDialog(params.context, R.style.Translucent_NoTitle);
        params.apply(dialog.controller);
        return dialog;
    }

    public DialogBuilder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
        return setNegativeButton(params.context.getString(textId), listener);
    }

    public DialogBuilder setNegativeButton(String title, final DialogInterface.OnClickListener listener) {
        params.negativeText = title;
        params.negativeListener = listener;
        return this;
    }

    /**
     * 设置自定义布局
     *
     * @param layoutId 布局Id
     * @return 构造器
     */
    public DialogBuilder setCustomLayout(int layoutId) {
        params.customLayoutId = layoutId;
        return this;
    }
}
