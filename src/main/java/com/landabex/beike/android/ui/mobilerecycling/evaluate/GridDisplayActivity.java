/*
 * Shows the child recycle classes of one class as a grid and routes taps on them. onCreate reads
 * class_id and attaches the adapter and this activity as item listener. initTitleBar then stamps
 * startTime and requests the list when requiresLogin() and isLoggedIn() both hold. onEvent refills
 * the adapter when a reply carries the same stamp. A tap opens another list, shows a fixed
 * valuation dialog or opens EvaluateActivity, following the same rules as ItemClickListener.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.basic.view.SeperatorGridView;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.belsario.protocol.RecycleClass;

import java.util.List;

/**
 * 手机回收-终端页列表展示
 * 
 */
public class GridDisplayActivity extends TitleBarActivity implements AdapterView.OnItemClickListener{

	private SeperatorGridView gridView;
	
	private long classId;
	private RecyclingService logic = new RecyclingServiceImpl();
	private ItemAdapter<RecycleClass> adapter = new GridBrandAdapter(this,this, R.layout.brand_item);;
	private long startTime;
	/**
	 * clear, addAll and notifyDataSetChanged run under the activity's lock, so two calls cannot
	 * interleave their steps.
	 */
	private synchronized void updateList(List<RecycleClass> items) {
		adapter.clear();
		adapter.addAll(items);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 加载回收分类
	 */
	private void initTitleBar() {
		startTime = System.currentTimeMillis();
		// When this condition fails, no request is made and no loading view is shown, so the grid
		// stays empty.
		if (requiresLogin() && isLoggedIn()) {
			logic.loadRecycleClasses(classId,startTime);
			showLoadingMessage("");
		}
	}
	
	@Override
	public boolean returnToMain() {
		setTitle(R.string.mobile_brand_title);
		setBackButton();
		return true;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.brand_select_main;
	}
	
	/**
	 * 初始化逻辑
	 */
	@Override
	protected void initLogic() {
		super.initLogic();
		logic = (RecyclingService) getLogic(RecyclingService.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Defaults to -1 when the extra is missing, and that value is passed unchanged to
		// loadRecycleClasses.
		classId = getIntent().getLongExtra("class_id", -1);
		gridView = (SeperatorGridView) findViewById(R.id.brand_gridview);
		// The adapter is attached while still empty; updateList fills it when the reply arrives.
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		initTitleBar();
	}
	
	public void onEvent(final ExtraMessage event) {
		switch (event.getCode()) {
		case 369098767:
			if (startTime == (Long) (event.extra)) {
				// Only a List payload is taken, but the loading view is dismissed for a matching
				// stamp either way.
				if (null != event.data && event.data instanceof List) {
					updateList((List<RecycleClass>) event.data);
				}
				dismissLoading();
			}
			break;
		// This code dismisses the loading view without checking the stamp.
		case 369098768:
			dismissLoading();
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		final RecycleClass mRecycleClass = adapter.getItem(position);
		// 100: category node, 200: product node
		if (100 == mRecycleClass.getNodeType()) {
			if (2 == mRecycleClass.getChildType()) {
				Intent it = new Intent();
				it.setAction("com.landabex.beike.android.MOBILE_BRAND_ACTION");
				it.putExtra("class_id", mRecycleClass.getId());
				it.putExtra("name", mRecycleClass.getName());
				startActivity(it);	
			} else if (1 == mRecycleClass.getChildType()) {
				Intent it = new Intent(this, ListDisplayActivity.class);
				it.putExtra("extra_brand_name", mRecycleClass.getName());
				it.putExtra("class_id", mRecycleClass.getId());
				startActivity(it);
			}
		} else if (200 == mRecycleClass.getNodeType()) {
			if (1 == mRecycleClass.getEvalParam()) {
				BaseDialog dialog = new DialogBuilder(this).setCustomLayout(R.layout.customdialog).
						setPositiveButton(R.string.go_bookrecycle, new GridDialogClickListener(this)).build();
				TextView title = (TextView) dialog.getCustomView().findViewById(R.id.dialog_title);
				TextView msg = (TextView) dialog.getCustomView().findViewById(R.id.dialog_string);
				msg.setTextColor(this.getResources().getColor(android.R.color.black));
				title.setText(this.getString(R.string.evalute_money));
				title.setTextColor(Color.parseColor("#b0b0b0"));
				// The template depends on which of money and bean are non-zero. Money 1500 with
				// bean 0 uses deal_money_ with formatYuan(1500), while both zero use
				// deal_bean_money with "0", "0".
				if (0 != mRecycleClass.getMoney() && 0 != mRecycleClass.getBean()) {
					msg.setText(Html.fromHtml(this.getString(R.string.deal_bean_money, mRecycleClass.getBean(), AwardPayFormatter.formatYuan(mRecycleClass.getMoney()))));
				} else if (0 == mRecycleClass.getMoney() && 0 != mRecycleClass.getBean()) {
					msg.setText(Html.fromHtml(this.getString(R.string.deal_bean_, mRecycleClass.getBean())));
				} else if (0 != mRecycleClass.getMoney() && 0 == mRecycleClass.getBean()) {
					msg.setText(Html.fromHtml(this.getString(R.string.deal_money_, AwardPayFormatter.formatYuan(mRecycleClass.getMoney()))));
				} else {
					msg.setText(Html.fromHtml(this.getString(R.string.deal_bean_money, "0", "0")));
				}
				dialog.setCancelable(false);
				dialog.show();
			} else if (2 == mRecycleClass.getEvalParam()) {
				Intent intent = new Intent(this, EvaluateActivity.class);
				intent.putExtra("modelId", mRecycleClass.getParamId());
				intent.putExtra("name", mRecycleClass.getName());
				startActivity(intent);
			}
		}
	}
	
}
