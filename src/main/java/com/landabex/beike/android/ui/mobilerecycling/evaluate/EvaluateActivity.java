/*
 * Runs the first evaluation step for a model. onCreate reads modelId, asks RecyclingService for
 * its evaluation parameters and wires the group, child and submit listeners. The loaded-parameters
 * event holds stage-three parameters back and fills an expanded list with the rest, setting one
 * selectedIds slot per group to -1. submit sends the chosen ids to evaluate2 itself, or hands them
 * with the stage-three list to EvaluateStage3Activity. Replies are matched to this screen through
 * startTime4.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.DialogHelper;
import com.belsario.protocol.EvalReport;
import com.belsario.protocol.ProductEvalParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EvaluateActivity extends TitleBarActivity {
	List<ProductEvalParam> stageOneParams = new ArrayList<ProductEvalParam>();
	/**
	 * Maps each group index to its chosen option id, with -1 meaning nothing is chosen yet; keys
	 * run 0..n-1, which lets the index loops read them by position.
	 */
	HashMap<Integer, Long> selectedIds = new HashMap<Integer, Long>();
	private ExpandableListView groupList;
	EvaluateExpandAdapter adapter;
	private TextView submitButton;
	private long modelId;//手机型号
	private RecyclingService logic = new RecyclingServiceImpl();
	/**
	 * Passed to evaluate2 and compared with event.extra, so only replies to this screen's own
	 * request are handled.
	 */
	private long startTime4;

	//第三阶段参数
	private ArrayList<ProductEvalParam> stageThreeParams = new ArrayList<ProductEvalParam>();
	
	/**
	 * groupToFlatPosition returns a flat row index on SDK 11+ and the plain group index below
	 * that, which matches what each branch's call expects.
	 */
	final void scrollToGroup(int groupPosition) {
		if (Build.VERSION.SDK_INT >= 11) {
			groupList.smoothScrollToPositionFromTop(groupPosition, 0, 200);
		} else {
			groupList.setSelectedGroup(groupPosition);
		}
	}
	
	private void initTitleBar() {
		groupList = (ExpandableListView) findViewById(R.id.evaluate_list);
		submitButton = (TextView) findViewById(R.id.btn_evaluate);
		startTime4 = System.currentTimeMillis();
		modelId = getIntent().getLongExtra("modelId", -1);
		if (-1 == modelId) {
			finish();
		}
		
	}
	
	private void loadEvaluate() {
		logic.loadEvalParams(modelId);
	}
	
	private void bindListeners() {
		groupList.setOnGroupClickListener(new EvaluateGroupClickListener(this));
		groupList.setOnChildClickListener(new EvaluateChildClickListener(this));
		submitButton.setOnClickListener(new EvaluateSubmitClickListener(this));
	}
	
	final void submit() {
		if (checkAllEvaluated()) {
			ArrayList<String> ids = new ArrayList<String>() ;
			for (int i = 0; i < selectedIds.size(); i++) {
				ids.add(i, String.valueOf(selectedIds.get(i)));
			}
			// With no stage-three parameters, the ids are joined with commas and the trailing
			// comma is cut (ids 12 and 34 give "12,34"). Otherwise EvaluateStage3Activity receives
			// them and sends the request itself.
			if (stageThreeParams.isEmpty()) {
				StringBuffer sb = new StringBuffer();
				for (String id : ids) {
					sb.append(id);
					sb.append(",");
				}
				if (TextUtils.isEmpty(sb.toString())) {
					showToast(R.string.assessment_15);
				} else {
					logic.evaluate2(modelId,sb.substring(0, sb.length()-1), startTime4);
					showLoadingMessage("");
				}
				
			} else {
				Intent intent = new Intent(this, EvaluateStage3Activity.class);
				intent.putExtra("name", getTitleTextView().getText().toString());
				intent.putExtra("modelId", modelId);
				intent.putStringArrayListExtra("evaluate_select_id", ids);
				intent.putParcelableArrayListExtra("evaluate_stage3_list", stageThreeParams);
				startActivity(intent);
			}
		}
	}
	
	/**
	 * Stops at the first group still at -1, scrolls to it and shows a tip; with no groups it
	 * returns true.
	 */
	private boolean checkAllEvaluated() {
		for (int i = 0; i < selectedIds.size(); i++) {
			// -1 marks a group without a selection
			if (-1L == selectedIds.get(i)) {
				scrollToGroup(groupToFlatPosition(i));
				showToast(R.string.tips_uncomplate_evaluate);
				return false;
			} 
		}
		return true;	
	}
	
	/**
	 * Target is the first group after groupPosition that is still at -1, or groupPosition+1. On
	 * SDK 11+ each earlier group adds itself plus its children, so groups with 3 and 2 children
	 * and target 2 give (3+1)+(2+1)=7. Below SDK 11 the result is the group index.
	 */
	public int flatPositionOfGroup(int groupPosition) {
		if (Build.VERSION.SDK_INT >= 11) {
			// next unselected group, or the following group if none is left
			int position = groupPosition + 1;
			for (int i = groupPosition + 1; i < selectedIds.size(); i++) {
				if (-1L == selectedIds.get(i)) {
					position = i;
					break;
				}
			}
			int sum = 0;
			for (int i = 0; i < position; i++) {
				sum += adapter.getChildrenCount(i) + 1;
			}
			return sum;
		} else {
			int position = groupPosition + 1;
			for (int i = groupPosition + 1; i < selectedIds.size(); i++) {
				if (-1L == selectedIds.get(i)) {
					position = i;
					break;
				}
			}
			int sum = 0;
			for (int i = 0; i < position; i++) {
				sum += 1;
			}
			return sum;
		}
	}
	
	@Override
	public boolean returnToMain() {
		setTitleText(getIntent().getStringExtra("name"));
		setBackButton();
		return true;
	}
	@Override
	public int getLayoutId() {
		return R.layout.phone_evaluate;
	}
	
	public int groupToFlatPosition(int groupPosition) {
		if (Build.VERSION.SDK_INT >= 11) {
			int sum = 0;
			for (int i = 0; i < groupPosition; i++) {
				sum += adapter.getChildrenCount(i) + 1;
			}
			return sum;
		} else {
			int sum = 0;
			for (int i = 0; i < groupPosition; i++) {
				sum += 1;
			}
			return sum;
		}
	}
	
	@Override
	protected void initLogic() {
		logic = (RecyclingService) getLogic(RecyclingService.class);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initTitleBar must run first, because it finds the list and button and reads the modelId
		// that loadEvaluate and bindListeners depend on.
		initTitleBar();
		loadEvaluate();
		bindListeners();
		
	}
	
	public void onEvent(final ExtraMessage event) {
		switch (event.getCode()) {
		case 369098755:
			if (null != event.data) {
				stageOneParams = (List<ProductEvalParam>) event.data;
				// Stage-three entries are cleared before refilling so a repeated load does not
				// duplicate them; only the other entries become list groups.
				stageThreeParams.clear();
				List<ProductEvalParam> params = new ArrayList<ProductEvalParam>();
				for (ProductEvalParam p : stageOneParams) {
					if (3 == p.getStage()) {
						stageThreeParams.add(p);
					} else {
						params.add(p);
					}
				}
				adapter = new EvaluateExpandAdapter(this, params);
				groupList.setAdapter(adapter);
				for (int i = 0; i < params.size(); i++) {
					groupList.expandGroup(i);
					// Each group starts unselected, and the selectedIds keys line up with the
					// adapter's group indexes.
					selectedIds.put(i, -1L);
				}
				if (stageThreeParams.isEmpty()) {
					submitButton.setText(R.string.evaluate);
				} else {
					submitButton.setText(R.string.evaluate_next);
				}
			}
			break;
		case 369098757:
			// event.extra is unboxed and compared with startTime4, and replies carrying another
			// stamp are ignored.
			if (startTime4 == (Long) (event.extra)) {
				dismissLoading();
				if (null != event.data) {
					EvalReport report = (EvalReport) event.data;
					Spanned msg = null;
					if (0 != report.getMoney() && 0 != report.getBeans()) {
						msg = Html.fromHtml(this.getString(R.string.deal_bean_money, report.getBeans(), report.getMoney()));
					} else if (0 == report.getMoney() && 0 != report.getBeans()) {
						msg = Html.fromHtml(this.getString(R.string.deal_bean_, report.getBeans()));
					} else if (0 != report.getMoney() && 0 == report.getBeans()) {
						msg = Html.fromHtml(this.getString(R.string.deal_money_, report.getMoney()));
					} else {
						msg = Html.fromHtml(this.getString(R.string.deal_bean_money, "0", "0"));
					}
					
					DialogHelper.showEvaluateDialog(this, getIntent().getStringExtra("name"), msg);
				}
			}
			break;
		case 369098758:
			if (startTime4 == (Long) (event.extra)) {
				dismissLoading();
			}
			break;	
		default :
			break;
		}
	}
}
