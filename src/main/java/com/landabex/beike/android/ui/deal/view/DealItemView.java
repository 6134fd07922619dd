/*
 * List row that shows one DealBrief. bindItem passes the brief to bindBrief, which sets the id,
 * creation date and summary. bindBrief then updates appraisal, the status radio and the status
 * text, each adding to shownInfoCount. That count decides whether the info strip or the spacer
 * shows, and money and beans appear only for status 4. Clicking the evaluate button starts the
 * evaluation action; clicking anywhere else opens the furniture detail action with the same
 * deal_id and deal_brief extras that DealDetailsActivity reads. Rows can be bound again with other
 * briefs, so checkedIndex remembers which radio to clear.
 */
package com.landabex.beike.android.ui.deal.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.item.BaseItemView;
import com.landabex.beike.android.utils.DateFormats;
import com.belsario.protocol.DealBrief;

import java.util.Date;

/**
 * 显示在订单列表中的DealItemView
 * 
 */
public class DealItemView extends BaseItemView implements View.OnClickListener {

	private TextView createTimeText;// 创建时间
	private TextView contentText; // 简要内容
	private TextView stateText;// 订单状态
	private TextView dealIdText; // 订单号
	private TextView moneyText;// 人民币
	private TextView beansText;// 绿豆
	private Button evaluateButton;// 评价
	private TextView appraisedText;// 已评价
	private View stateView;
	private View stateInfoView;
	private View marginView;
	private RadioGroup stateGroup;
	/**
	 * Filled in onFinishInflate, in the same order as stateIds and labelIds, so one index names a
	 * radio and its label.
	 */
	private RadioButton[] stateRadios;
	private TextView[] stateLabels;
	/*
	 * 状态单选按钮的资源id
	 */
	private int[] stateIds = new int[] { R.id.deal_state_reservation,
			R.id.deal_state_assign, R.id.deal_state_recycle,
			R.id.deal_state_paid, R.id.deal_state_onroad };

	/*
	 * 状态单选按钮标签的资源id，与单选按钮一一对应，用于色彩显示
	 */
	private int[] labelIds = new int[] { R.id.deal_state_reservation_label,
			R.id.deal_state_assign_label, R.id.deal_state_recycle_label,
			R.id.deal_state_paid_label, R.id.deal_state_onroad_label };

	// 当前选中的状态按钮序号
	private int checkedIndex = -1;

	// 已显示的信息项数
	private int shownInfoCount = 0;

	protected void bindBrief(DealBrief brief) {
		// A null brief leaves whatever the previous bind displayed.
		if (brief == null) {
			return;
		}

		// 重置显示信息计数
		shownInfoCount = 0;

		dealIdText.setText(String.valueOf(brief.getId()));// 订单号

		// 创建时间
		createTimeText.setText(DateFormats.DATE_FORMAT.format(new Date(brief
				.getCreate_time())));

		contentText.setText(brief.getDetail());// 简要内容

		// 更新评价
		updateAppraisal(brief);

		this.setOnClickListener(this);

		evaluateButton.setOnClickListener(this);

		// 更新单选按钮
		updateStateRadio(brief);

		// 更新状态文本
		updateStatusText(brief);

		// 是否显示(金额-绿豆)与状态栏之间的空白区域
		updateStateVisibility();

		// 完成状态
		if (4 == brief.getStatus()) {
			// 金额
			setMoney(brief);

			// 绿豆
			setBean(brief);

		} else {
			moneyText.setVisibility(View.GONE);
			beansText.setVisibility(View.GONE);
		}
	}

	@Override
	protected void bindItem(Object item) {
		bindBrief((DealBrief) item);

	}

	@Override
	public void onClick(View v) {
		// The bound item is cast back to the DealBrief that bindBrief received.
		DealBrief dealbrief = (DealBrief) data;

		switch (v.getId()) {
		case R.id.pingjia:
			context.startActivity(new Intent("com.landabex.beike.android.EVALUATION").putExtra(
					"deal_id", dealbrief.getId()));
			break;
		default:
			// The brief is sent as a JSON string that DealDetailsActivity parses back into a
			// DealBrief.
			context.startActivity(new Intent("com.landabex.beike.android.FURNITURE_DEAL_DETAILS")
					.putExtra("deal_id", dealbrief.getId())
					.putExtra("deal_brief",
							JSON.toJSONString(data)));
			break;
		}

	}

	public DealItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		contentText = (TextView) findViewById(R.id.deal_content);

		stateText = (TextView) findViewById(R.id.deal_item_state);
		createTimeText = (TextView) findViewById(R.id.deal_create_time);
		stateView = findViewById(R.id.deal_state_view);// 状态单选钮
		stateInfoView = findViewById(R.id.deal_state_info_view);
		marginView = findViewById(R.id.deal_state_margin_view);

		dealIdText = (TextView) findViewById(R.id.dealId);
		moneyText = (TextView) findViewById(R.id.rmb);
		beansText = (TextView) findViewById(R.id.beans);
		evaluateButton = (Button) findViewById(R.id.pingjia);
		appraisedText = (TextView) findViewById(R.id.yipingia);

		// 状态单选组
		stateGroup = (RadioGroup) findViewById(R.id.deal_state_group);

		// 状态单选按钮
		stateRadios = new RadioButton[stateIds.length];

		// 状态标签
		stateLabels = new TextView[labelIds.length];

		// 保存控件
		for (int i = 0; i < stateIds.length; i++) {
			// Indexes line up, so stateRadios[i] and stateLabels[i] belong to the same status
			// step.
			stateRadios[i] = (RadioButton) findViewById(stateIds[i]);
			stateLabels[i] = (TextView) findViewById(labelIds[i]);
		}
	}

	/**
	 * 更新评价显示
	 * 
	 * @param brief
	 *            订单简述
	 */
	private void updateAppraisal(DealBrief brief) {
		// A null appraised flag counts as not appraised. Only appraised or status 4 adds to
		// shownInfoCount.
		if (brief.getAppraised() != null && brief.getAppraised()) {
			evaluateButton.setVisibility(View.GONE);
			appraisedText.setVisibility(View.VISIBLE);
			shownInfoCount++;
		} else if (4 == brief.getStatus()) {
			evaluateButton.setVisibility(View.VISIBLE);
			appraisedText.setVisibility(View.GONE);
			shownInfoCount++;
		} else {
			evaluateButton.setVisibility(View.GONE);
			appraisedText.setVisibility(View.GONE);
		}
	}

	/**
	 * 更新状态文本
	 * 
	 * @param brief
	 *            订单简述
	 */
	private void updateStatusText(DealBrief brief) {
		// Status 0 shows the closed text and hides the radio strip. Status 4 shows the success
		// text with the strip. Other statuses show only the strip.
		if (brief.getStatus() == 0) {
			stateText.setVisibility(View.VISIBLE);
			stateText.setText(R.string.deal_state_close);
			stateView.setVisibility(View.GONE);
			shownInfoCount++;
		} else if (4 == brief.getStatus()) {
			stateText.setVisibility(View.VISIBLE);
			stateText.setText(R.string.deal_recycle_success);
			stateView.setVisibility(View.VISIBLE);
			shownInfoCount++;
		} else {
			stateText.setVisibility(View.GONE);
			stateView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 更新状态单选钮
	 * 
	 * @param brief
	 *            订单简述
	 */
	private void updateStateRadio(DealBrief brief) {
		// Statuses 1 to 5 map to radios 0 to 4; for example, status 4 checks index 3. Status 0
		// gives -1 and checks nothing.
		int index = brief.getStatus() - 1;

		// 剥离原来的选择
		if (checkedIndex != -1) {
			// Clears the previous row's selection first, since the view may be bound to another
			// brief.
			stateRadios[checkedIndex].setChecked(false);
			stateLabels[checkedIndex].setTextColor(context.getResources().getColor(
					R.color.font_color_gray));
		}

		// An out-of-range index leaves no radio checked, and checkedIndex still points at the
		// radio just cleared.
		if (index >= 0 && index < stateIds.length) {
			stateRadios[index].setChecked(true);
			stateLabels[index].setTextColor(context.getResources().getColor(
					R.color.font_color_black));
			checkedIndex = index;
		}
	}

	/**
	 * 设置绿豆数值
	 * 
	 * @param brief
	 *            订单简述
	 */
	private void setBean(DealBrief brief) {
		// 设置绿豆 的显示
		if (brief.getBeans() != null) {
			beansText.setText(context.getString(R.string.deal_bean_num,
					brief.getBeans()));
			beansText.setVisibility(View.VISIBLE);
			shownInfoCount++;
		} else {
			// INVISIBLE keeps the text's space in the layout, unlike GONE.
			beansText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 设置金额数值
	 * 
	 * @param brief
	 *            订单简述
	 */
	private void setMoney(DealBrief brief) {
		// 设置现金
		if (brief.getMoney() != null) {
			moneyText.setText(context.getString(R.string.deal_money, brief.getMoney()));
			moneyText.setVisibility(View.VISIBLE);
			shownInfoCount++;
		} else {
			moneyText.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 更新(金额-绿豆)与状态栏之间的空白
	 * 
	 */
	private void updateStateVisibility() {
		// With nothing counted, the info strip is hidden and the spacer shown instead; otherwise
		// it is the reverse.
		if (shownInfoCount <= 0) {
			stateInfoView.setVisibility(View.GONE);
			marginView.setVisibility(View.VISIBLE);
		} else {
			stateInfoView.setVisibility(View.VISIBLE);
			marginView.setVisibility(View.GONE);
		}
	}
}
