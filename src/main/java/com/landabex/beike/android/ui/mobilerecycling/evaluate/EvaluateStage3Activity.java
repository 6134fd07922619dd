/*
 * Runs the last evaluation step. onCreate reads modelId, the title, the earlier selected ids and
 * the stage-three parameters from the intent; initTitleBar then lists the parameters in a grid
 * with a spacer header and a note footer. Grid taps go to Stage3ItemClickListener. The button
 * method joins the earlier ids with extraIds and sends them to evaluate2, stamped with startTime5.
 * onEvent acts only on replies whose extra matches that stamp: it shows the valuation dialog or
 * just dismisses the loading view.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.view.SeperatorGridView;
import com.landabex.beike.android.utils.DialogHelper;
import com.belsario.protocol.EvalReport;
import com.belsario.protocol.ProductEvalParam;

import java.util.ArrayList;
import java.util.List;

/*物品第三阶段评估页面*/
public class EvaluateStage3Activity extends TitleBarActivity {

	@Bind(R.id.btn_evaluate_stage3) TextView btn_evaluate_stage3 ;
	/**
	 * Package-visible; when the button joins ids, the earlier steps' ids come first and these
	 * follow.
	 */
	List<Long> extraIds = new ArrayList<Long>();//追加的选项id
	private ArrayList<String> selectedIds;//前2阶段id
	private SeperatorGridView gridView;//第三阶段列表
	private long modelId;//手机型号
	ArrayList<ProductEvalParam> stageThreeParams;
	private RecyclingService logic = new RecyclingServiceImpl();
	private long startTime5;//标识
	ItemAdapter<ProductEvalParam> adapter = new Stage3BrandAdapter(this,this, R.layout.stage3_item);
	//初始化列表
	private void initTitleBar() {

		gridView = (SeperatorGridView) findViewById(R.id.option_gridview);
		gridView.setPaintColor(R.color.bg_color_divider_gray_FBFBFB);
		TextView head = new TextView(this);
		head.setHeight(AppEnvironment.dpToPx(20));
		head.setWidth(AppEnvironment.getScreenWidth());
		gridView.addHeaderView(head);
		
		TextView fotter = new TextView(this);
		fotter.setText(R.string.assessment_16);
		fotter.setTextColor(this.getResources().getColor(R.color.font_color_dark_gray));
		fotter.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		LinearLayout.LayoutParams par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AppEnvironment.dpToPx(80));
		fotter.setPadding(0, AppEnvironment.dpToPx(20), 0, 0);
		fotter.setLayoutParams(par);
		gridView.addFooterView(fotter);
		// stageThreeParams must already be set here, which is why onCreate reads the intent extras
		// before calling this.
		adapter.addAll(stageThreeParams);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new Stage3ItemClickListener(this));
	}
	
	@Override
	public boolean returnToMain() {
		setBackButton();
		return true;
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.evaluate_stage3_main;
	}
	
	
	
	
	@OnClick(R.id.btn_evaluate_stage3)
	void btn_evaluate_stage3() {
		List<String> ids = new ArrayList<String>() ;
		// Guarded against null so that the addAll below has a list to copy.
		if (null == selectedIds) {
			selectedIds = new ArrayList<String>();
		}
		ids.addAll(selectedIds);
		for (Long id :extraIds) {
			ids.add(id + "");
		}
		
		// Ids are joined with commas and the trailing comma is cut, so earlier ids "12", "34" plus
		// extra id 56 give "12,34,56". The string is empty only when both lists are empty.
		StringBuffer sb = new StringBuffer();
		for (String id : ids) {
			sb.append(id);
			sb.append(",");
		}
		
		if (TextUtils.isEmpty(sb.toString())) {
			showToast(R.string.assessment_15);
		} else {
			logic.evaluate2(modelId,sb.substring(0, sb.length()-1), startTime5);
			showLoadingMessage("");
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		modelId = getIntent().getLongExtra("modelId", -1);
		setTitleText(getIntent().getStringExtra("name"));
		selectedIds = getIntent().getStringArrayListExtra("evaluate_select_id");
		stageThreeParams = getIntent().getParcelableArrayListExtra("evaluate_stage3_list");
		if (-1 == modelId|| null == selectedIds || null == stageThreeParams) {
			finish();
			showToast(R.string.assessment_15);
		}
		// Set before any request can be made, because btn_evaluate_stage3 passes it to evaluate2.
		startTime5 = System.currentTimeMillis();
		initTitleBar();	
	}
	
	public void onEvent(final ExtraMessage event) {
		switch (event.getCode()) {
		case 369098757:
			if (startTime5 == (Long) (event.extra)) {
				dismissLoading();
				if (null != event.data) {
					EvalReport report = (EvalReport) event.data;
					Spanned msg = null;
					// Chooses the template by which of money and beans are non-zero: money 0 and
					// beans 20 use deal_bean_ with 20, and both zero fall back to deal_bean_money
					// with "0", "0".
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
		// This reply code only dismisses the loading view, and only when the stamp matches.
		case 369098758:
			if (startTime5 == (Long) (event.extra)) {
				dismissLoading();
			}
			break;	
		default :
			break;
		}
	}
	
	
		
}
