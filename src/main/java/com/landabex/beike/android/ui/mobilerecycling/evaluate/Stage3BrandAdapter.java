/*
 * Binds the Stage 3 grid of extra items, one ProductEvalParam per cell. A cell is styled as chosen
 * when the id of its first option is in the activity's extraIds. Chosen cells get a blue name, a
 * pressed background and an icon tinted through BrandImageLoadListener; other cells use selector
 * colors and the plain icon. Stage3ItemClickListener changes extraIds and triggers the rebind.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.adapter.ViewHolder;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belsario.protocol.ProductEvalOption;
import com.belsario.protocol.ProductEvalParam;

class Stage3BrandAdapter extends ItemAdapter<ProductEvalParam> {
    final EvaluateStage3Activity activity;

    Stage3BrandAdapter(EvaluateStage3Activity activity, Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.activity = activity;
    }

    /**
     * Targets Jelly Bean because View.setBackground needs API 16. Each branch sets the text color,
     * background and image, so a recycled cell never keeps the look of the other state.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    protected void bindView(ViewHolder holder, ProductEvalParam item) {
        holder.setText2(R.id.brand_name, item.getName());
        // Each item needs at least one option, because only the first option is read.
        if (this.activity.extraIds.contains(((ProductEvalOption) item.getOptions().get(0)).getId())) {
            ((TextView) holder.findView(R.id.brand_name)).setTextColor(activity.getResources().getColor(R.color.color_0096f6));
            holder.findView(R.id.stage3_item_layout).setBackground(activity.getResources().getDrawable(R.drawable.btn_01_push));
            ImageLoader.getInstance().loadImage(item.getIcon(), new BrandImageLoadListener(this, holder));
        } else {
            ((TextView) holder.findView(R.id.brand_name)).setTextColor(activity.getResources().getColorStateList(R.color.stage3_item_text_selector));
            holder.findView(R.id.stage3_item_layout).setBackground(activity.getResources().getDrawable(R.drawable.bg_common_btn_blue_02_selector));
            holder.setImage(R.id.brand_img, item.getIcon(), ImageDisplayHelper.photoOptions);
        }
    }
}
