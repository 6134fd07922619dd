/*
 * Holds one inflated row view and caches its child views by id, so repeated lookups skip
 * findViewById. The holder stores itself as the row view's tag, which is how obtain gets it back
 * from a recycled convertView and only updates its position. The setters look up a child, apply
 * text, a color or an image to it, and return the holder so that calls can be chained.
 */
package com.landabex.beike.android.ui.basic.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.beike.android.utils.ImageDisplayHelper;

/**
 * ViewHolder 类
 *
 *
 */
public class ViewHolder {
    private SparseArray<View> views;
    private View itemView;
    private int position;
    private Context context;

    public ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it; the list adds the returned view itself.
        itemView = LayoutInflater.from(this.context).inflate(layoutId, parent, false);
        this.position = position;
        views = new SparseArray<View>();
        // obtain depends on this tag to recover the holder when the row is recycled.
        itemView.setTag(this);
    }

    public static ViewHolder obtain(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder(context, parent, layoutId, position);
        } else {
            // The tag is taken to be a ViewHolder made by this class. layoutId is not checked for
            // a reused view, so the holder keeps the layout it was first inflated with.
            holder = (ViewHolder) convertView.getTag();
            holder.position = position;
        }
        return holder;
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * 产生并且缓存的取得内部View的方法
     */
    public <T extends View> T findView(int id) {
        // A cache miss falls back to findViewById. A null result is stored too, but
        // SparseArray.get returns null for it, so an id missing from the layout is looked up again
        // on every call.
        View _view = views.get(id);
        if (_view == null) {
            _view = itemView.findViewById(id);
            views.put(id, _view);
        }
        // Unchecked cast: asking for the wrong view type throws ClassCastException at the caller's
        // assignment, not here.
        return (T) _view;
    }

    /**
     * 设置TextView的文本颜色
     */
    public ViewHolder setTextColorRes(int viewId, int colorId) {
        TextView tv = findView(viewId);
        tv.setTextColor(context.getResources().getColor(colorId));
        return this;
    }

    /**
     * 设置TextView的文本
     */
    public ViewHolder setText2(int viewId, String text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 按指定选项通过 url 加载 ImageView 的图片
     */
    public ViewHolder setImage(int viewId, String url, com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        ImageView iv = findView(viewId);
        // Loading goes through the shared ImageDisplayHelper instance with the caller's display
        // options; setImageUrl below uses the helper's plain display call instead.
        ImageDisplayHelper.getInstance().displayWithOptions(iv, url, options);
        return this;
    }

    public int getPosition() {
        return position;
    }

    /**
     * 设置ImageView的图像资源
     */
    public ViewHolder setImageRes(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageDrawable(context.getResources().getDrawable(resId));
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url) {
        ImageView iv = findView(viewId);
        ImageDisplayHelper.getInstance().display(iv, url);
        return this;
    }
}
