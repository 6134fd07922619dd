/*
 * Binds a deal row that is either closed (status 0) or carries an outcome to show. createView
 * holds the row's views in the ViewHolder, and bindView fills them from the DealBrief kept by
 * BaseDealItem. Status 0 shows the closed icon and text and hides the evaluation area. Any other
 * status shows beans, money, and either the stored rating or an evaluate button that opens
 * EvaluationActivity through EvaluateClickListener.
 */
package com.landabex.beike.android.ui.deal.item;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.DateFormatUtil;
import com.belsario.protocol.DealBrief;

import java.sql.Date;

public class DealFinishItem extends BaseDealItem {

    public DealFinishItem(Context context, DealBrief brief) {
        super(context, brief);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_data_deal_finish;
    }

    @Override
    public View createView(Context context, ViewHolder holder, int cur_position, ViewGroup parent) {
        // bindView reads each of these views back by the same id, so a view added to the layout
        // and bound there needs a matching holdView call here.
        View view = super.createView(context, holder, cur_position, parent);
        holder.holdView(view, R.id.deal_divider);
        holder.holdView(view, R.id.deal_time_layout);
        holder.holdView(view, R.id.deal_create_time);
        holder.holdView(view, R.id.deal_old);
        holder.holdView(view, R.id.deal_content);
        holder.holdView(view, R.id.deal_code);
        holder.holdView(view, R.id.deal_list_evaluate);
        holder.holdView(view, R.id.deal_list_evaluate_star);
        holder.holdView(view, R.id.deal_list_finish_layout);
        holder.holdView(view, R.id.deal_content_money);
        holder.holdView(view, R.id.deal_content_bean);
        holder.holdView(view, R.id.deal_time_logo);
        holder.holdView(view, R.id.deal_list_close_tv);
        return view;
    }

    @Override
    public void bindView(final ViewHolder holder, int position, View getView, ViewGroup parent) {
        super.bindView(holder, position, getView, parent);

        TextView dealCreate_time = (TextView) holder.getView(R.id.deal_create_time);
        TextView dealOld = (TextView) holder.getView(R.id.deal_old);
        TextView dealList_code = (TextView) holder.getView(R.id.deal_code);
        TextView dealContentBean = (TextView) holder.getView(R.id.deal_content_bean);
        TextView dealContentMoney = (TextView) holder.getView(R.id.deal_content_money);
        TextView closeText = (TextView) holder.getView(R.id.deal_list_close_tv);

        holder.getView(R.id.deal_divider);

        LinearLayout dealdivider = (LinearLayout) holder.getView(R.id.deal_time_layout);

        Button dealList_evaluate = (Button) holder.getView(R.id.deal_list_evaluate);
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.deal_list_evaluate_star);
        LinearLayout evaluate_Layout = (LinearLayout) holder.getView(R.id.deal_list_finish_layout);
        ImageView timeImg = (ImageView) holder.getView(R.id.deal_time_logo);
        // create_time is passed to the Date constructor as epoch milliseconds and shown to the
        // minute, with two spaces between the date and the time.
        dealCreate_time.setText(DateFormatUtil.formatDate(new Date(brief.getCreate_time()), "yyyy-MM-dd  HH:mm"));
        // The deal_old string is a prefix; a null detail leaves just the prefix instead of
        // appending the text "null".
        String oldMsg = getContext().getString(R.string.deal_old) + (brief.getDetail() == null ? "" : brief.getDetail());
        dealOld.setText(oldMsg);

        // getGiftNames is built once for the test and again for the text, and deal_37 receives the
        // names with their leading spaces.
        if (!TextUtils.isEmpty(getGiftNames())) {
            dealList_code.setVisibility(View.VISIBLE);
            dealList_code.setText(getContext().getString(R.string.deal_37, getGiftNames()));
        } else {
            dealList_code.setVisibility(View.GONE);
        }

        // 状态 0: 订单已关闭
        if (brief.getStatus() == 0) {
            evaluate_Layout.setVisibility(View.GONE);
            timeImg.setImageResource(R.drawable.order_time_close);
            closeText.setVisibility(View.VISIBLE);
        } else {
            closeText.setVisibility(View.GONE);
            timeImg.setImageResource(R.drawable.order_time);
            evaluate_Layout.setVisibility(View.VISIBLE);
            // A null bean count hides the bean line; any non-null value is formatted through
            // deal_bean.
            if (brief.getBeans() == null) {
                dealContentBean.setVisibility(View.GONE);
            } else {
                dealContentBean.setVisibility(View.VISIBLE);
                dealContentBean.setText(getContext().getString(R.string.deal_bean, brief.getBeans()));
            }

            // Money that is null or exactly 0 hides the money line.
            if (brief.getMoney() == null || brief.getMoney().floatValue() == 0) {
                dealContentMoney.setVisibility(View.GONE);
            } else {
                dealContentMoney.setVisibility(View.VISIBLE);
                float money = brief.getMoney();
                // A whole amount is passed to deal_money as an int, so 12.0 becomes 12; a
                // fractional amount such as 12.5 is passed as the original value.
                if (money % 1 == 0) {
                    dealContentMoney.setText(getContext().getString(R.string.deal_money, (int) money));
                } else {
                    dealContentMoney.setText(getContext().getString(R.string.deal_money, brief.getMoney()));
                }

            }

            // A null appraised flag counts as not appraised and shows the evaluate button. For an
            // appraised deal the rating bar stays visible only for a score above 0 and up to 5: 4
            // sets the rating to 4, while 0 or 6 hides the bar.
            if (brief.getAppraised() != null && brief.getAppraised()) {
                dealList_evaluate.setVisibility(View.GONE);
                ratingBar.setVisibility(View.VISIBLE);
                if (brief.getAppraise() > 0 && brief.getAppraise() <= 5) {// 评分在 1 到 5 之间
                    ratingBar.setRating(brief.getAppraise());
                    ratingBar.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                dealList_evaluate.setVisibility(View.VISIBLE);
                ratingBar.setVisibility(View.GONE);
                // A new listener is attached on each bind, replacing any listener an earlier bind
                // set on this button; it holds this item, so the tap opens evaluation for this
                // deal's id.
                dealList_evaluate.setOnClickListener(new EvaluateClickListener(this));
            }

        }
    }

}
