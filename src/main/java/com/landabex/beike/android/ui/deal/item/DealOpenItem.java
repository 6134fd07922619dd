/*
 * Binds a deal row for a deal that is still in progress. createView holds the row's views,
 * including the stage images and labels. bindView fills the creation time, the detail text, the
 * amounts and the gift names from the DealBrief, then updateStateViews marks the current stage.
 * Statuses 1, 2 and 5 hide the amount area, and status 1 also colors the detail part of the text.
 * updateStateViews first hides every stage image and disables every label, then shows the one that
 * matches the status and loads the employee portrait into it when there is one.
 */
package com.landabex.beike.android.ui.deal.item;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landabex.common.list.adapter.ViewHolder;
import com.landabex.beike.android.R;
import com.landabex.beike.android.utils.DateFormatUtil;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.belsario.protocol.DealBrief;

import java.sql.Date;

public class DealOpenItem extends BaseDealItem {

    public DealOpenItem(Context context, DealBrief brief) {
        super(context, brief);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_data_deal_open;
    }

    @Override
    public View createView(Context context, ViewHolder holder, int cur_position, ViewGroup parent) {
        // bindView and updateStateViews read each of these views back by the same id, so any view
        // bound there needs a holdView call here.
        View view = super.createView(context, holder, cur_position, parent);
        holder.holdView(view, R.id.deal_create_time);
        holder.holdView(view, R.id.deal_old);
        holder.holdView(view, R.id.deal_state_view);
        holder.holdView(view, R.id.deal_money_layout);
        holder.holdView(view, R.id.deal_content_money);
        holder.holdView(view, R.id.deal_content_bean);
        holder.holdView(view, R.id.deal_code);
        holder.holdView(view, R.id.deal_divider);
        holder.holdView(view, R.id.deal_time_layout);

        holder.holdView(view, R.id.deal_state_reservation);
        holder.holdView(view, R.id.deal_state_assign);
        holder.holdView(view, R.id.deal_state_recycle);
        holder.holdView(view, R.id.deal_state_onroad);
        holder.holdView(view, R.id.deal_state_paid);
        holder.holdView(view, R.id.deal_state_reservation_label);
        holder.holdView(view, R.id.deal_state_assign_label);
        holder.holdView(view, R.id.deal_state_recycle_label);
        holder.holdView(view, R.id.deal_state_onroad_label);
        holder.holdView(view, R.id.deal_state_group);
        return view;
    }

    @Override
    public void bindView(final ViewHolder holder, int position, View getView, ViewGroup parent) {
        super.bindView(holder, position, getView, parent);
        DealBrief item = brief;
        // With no deal, nothing below runs, and the views keep whatever they held before.
        if (item == null) {
            return;
        }

        TextView dealCreate_time = (TextView) holder.getView(R.id.deal_create_time);
        TextView dealOld = (TextView) holder.getView(R.id.deal_old);
        TextView dealList_code = (TextView) holder.getView(R.id.deal_code);
        LinearLayout dealmoneyoneely = (LinearLayout) holder.getView(R.id.deal_money_layout);

        TextView dealContentBean = (TextView) holder.getView(R.id.deal_content_bean);
        TextView dealContentMoney = (TextView) holder.getView(R.id.deal_content_money);
        holder.getView(R.id.deal_divider);

        LinearLayout dealdivider = (LinearLayout) holder.getView(R.id.deal_time_layout);
        dealCreate_time.setText(DateFormatUtil.formatDate(new Date(item.getCreate_time()), "yyyy-MM-dd  HH:mm"));
        // A null detail becomes "" so the text is just the deal_old prefix rather than ending in
        // "null".
        String oldContentTail = item.getDetail() == null ? "" : item.getDetail();
        String oldContent = getContext().getString(R.string.deal_old) + oldContentTail;
        // For status 1 only the detail part is colored. The span starts at the length of the
        // deal_old prefix and runs to the end of the text, so with a 5-character prefix and detail
        // "abc", characters 5 to 8 take the #30A6FA color.
        if (item.getStatus() == 1 && !TextUtils.isEmpty(oldContent)) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(oldContent);
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#30A6FA")), getContext().getString(R.string.deal_old).length(), oldContent.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            dealOld.setText(ssb);
        } else {
            dealOld.setText(oldContent);
        }

        // 预约(1)、已派单(2)、在路上(5)时不显示金额
        if (item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 5) {
            dealmoneyoneely.setVisibility(View.GONE);
        } else {
            // Other statuses show the amount area. Beans and money each hide only when null.
            // Unlike DealFinishItem, a money value of 0 is still shown, and whole amounts are
            // passed to deal_money unchanged.
            dealmoneyoneely.setVisibility(View.VISIBLE);
            if (item.getBeans() == null) {
                dealContentBean.setVisibility(View.GONE);
            } else {
                dealContentBean.setVisibility(View.VISIBLE);
                dealContentBean.setText(getContext().getString(R.string.deal_bean, item.getBeans()));
            }

            if (item.getMoney() == null) {
                dealContentMoney.setVisibility(View.GONE);
            } else {
                dealContentMoney.setVisibility(View.VISIBLE);

                dealContentMoney.setText(getContext().getString(R.string.deal_money, item.getMoney()));
            }
        }

        // The gift line appears only when at least one gift exists, and deal_37 gets the names
        // with their leading spaces.
        if (!TextUtils.isEmpty(getGiftNames())) {
            dealList_code.setVisibility(View.VISIBLE);
            dealList_code.setText(getContext().getString(R.string.deal_37, getGiftNames()));
        } else {
            dealList_code.setVisibility(View.GONE);
        }

        // 状态部分
        updateStateViews(item, holder);

    }

    /**
     * 更新状态
     */
    private void updateStateViews(DealBrief cur_item, ViewHolder holder) {
        // Every label is disabled and every stage image hidden before the switch, so a row reused
        // for another deal does not keep the earlier stage; the switch then turns on at most one
        // image and label.
        TextView reserve = (TextView) holder.getView(R.id.deal_state_reservation_label);
        reserve.setEnabled(false);

        TextView assign = (TextView) holder.getView(R.id.deal_state_assign_label);
        assign.setEnabled(false);

        // recycle_text holds the onroad label and onroad_text the recycle label. Case 5 enables
        // the first and case 3 the second, so each label matches the image its case shows.
        TextView recycle_text = (TextView) holder.getView(R.id.deal_state_onroad_label);
        recycle_text.setEnabled(false);

        TextView onroad_text = (TextView) holder.getView(R.id.deal_state_recycle_label);
        onroad_text.setEnabled(false);

        ((ImageView) holder.getView(R.id.deal_state_reservation)).setVisibility(View.GONE);
        ((ImageView) holder.getView(R.id.deal_state_assign)).setVisibility(View.GONE);
        ((ImageView) holder.getView(R.id.deal_state_onroad)).setVisibility(View.GONE);
        ((ImageView) holder.getView(R.id.deal_state_recycle)).setVisibility(View.GONE);
        ((ImageView) holder.getView(R.id.deal_state_paid)).setVisibility(View.GONE);

        // Statuses 1, 2, 5 and 3 each show their own stage image and enable its label. Any other
        // value, such as 0 or 4, leaves everything hidden and disabled, and this code never shows
        // the paid image.
        switch (cur_item.getStatus()) {
            case 1:
                ((ImageView) holder.getView(R.id.deal_state_reservation)).setVisibility(View.VISIBLE);
                reserve.setEnabled(true);
                // The portrait loads only when the deal has an employee with a non-empty portrait
                // path, with pep_nor as the placeholder; otherwise the image keeps the drawable it
                // already has.
                if (cur_item.getEmployee() != null && !TextUtils.isEmpty(cur_item.getEmployee().getPortraits())) {
                    ImageDisplayHelper.getInstance().displayWithPlaceholder((ImageView) holder.getView(R.id.deal_state_reservation),
                            cur_item.getEmployee().getPortraits(), R.drawable.pep_nor);
                }
                break;
            case 2:
                ((ImageView) holder.getView(R.id.deal_state_assign)).setVisibility(View.VISIBLE);
                assign.setEnabled(true);
                if (cur_item.getEmployee() != null && !TextUtils.isEmpty(cur_item.getEmployee().getPortraits())) {

                    ImageDisplayHelper.getInstance().displayWithPlaceholder((ImageView) holder.getView(R.id.deal_state_assign),
                            cur_item.getEmployee().getPortraits(), R.drawable.pep_nor);
                }

                break;
            case 5:
                ((ImageView) holder.getView(R.id.deal_state_onroad)).setVisibility(View.VISIBLE);
                recycle_text.setEnabled(true);
                if (cur_item.getEmployee() != null && !TextUtils.isEmpty(cur_item.getEmployee().getPortraits())) {

                    ImageDisplayHelper.getInstance().displayWithPlaceholder((ImageView) holder.getView(R.id.deal_state_onroad),
                            cur_item.getEmployee().getPortraits(), R.drawable.pep_nor);
                }

                break;
            case 3:
                ((ImageView) holder.getView(R.id.deal_state_recycle)).setVisibility(View.VISIBLE);
                onroad_text.setEnabled(true);
                if (cur_item.getEmployee() != null && !TextUtils.isEmpty(cur_item.getEmployee().getPortraits())) {

                    ImageDisplayHelper.getInstance().displayWithPlaceholder((ImageView) holder.getView(R.id.deal_state_recycle),
                            cur_item.getEmployee().getPortraits(), R.drawable.pep_nor);
                }
                break;

        }
    }
}
