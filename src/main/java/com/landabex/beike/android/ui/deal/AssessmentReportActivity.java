/*
 * Shows the evaluation report for one deal. onCreate reads the deal id from the intent and asks
 * MobileRecyclingLogic for the report. When the result message arrives, handleMessage fills a
 * header view with the item name, money and image. It then attaches that header and a
 * ReportAdapter to the expandable list and expands every group. loadReport uses reportLogic, which
 * only initLogic assigns, so initLogic must have run before onCreate reaches loadReport.
 */
package com.landabex.beike.android.ui.deal;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.recycling.MobileRecyclingLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.utils.ImageLoader;
import com.belsario.protocol.EvalReport;

/**
 * 评估报告
 * 
 */
public class AssessmentReportActivity extends BaseActivity {
    private ExpandableListView expandableList; // 扩展属性
    private ReportAdapter adapter;
    private View headView; // 扩展头部
    private TextView productText; // 物品
    private TextView moneyText; // 价格
    private ImageView productImage;
    private MobileRecyclingLogic reportLogic;

    private EvalReport report;
    private String dealDetail;
    private long dealId;

    @Override
    public int getLayoutId() {
        return R.layout.assessment_report_mian;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadReport();
    }

    /** 界面初始化 **/
    private void initViews() {
        expandableList = (ExpandableListView) findViewById(R.id.evaluate_list);
        // Inflated with no parent so it can be attached later through addHeaderView, once the
        // report has arrived.
        headView = LayoutInflater.from(getApplicationContext()).inflate(
                R.layout.assessment_report_head, null); 
        productText = (TextView) headView.findViewById(R.id.products); 
        moneyText = (TextView) headView.findViewById(R.id.rmb); 
        productImage = (ImageView) headView.findViewById(R.id.image);

        // -1 is the default when the extra is absent. finish() only asks the activity to close, so
        // the rest of initViews and loadReport still run.
        dealId = getIntent().getLongExtra("deal_id", -1);
        if (-1 == dealId) {
            finish();
        }
        dealDetail = getIntent().getStringExtra("deal_detail");
    }

    /** 加载数据 **/
    private void loadReport() {
        // The report is not returned here; it comes back later as a message to handleMessage.
        reportLogic.getEvalReport(dealId);
        expandableList.setOnGroupClickListener(new ReportGroupClickListener(this));

    }

    @Override
    protected void initLogic() {
        reportLogic = (MobileRecyclingLogic) getLogic(MobileRecyclingLogic.class);
    }

    @Override
    protected void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
        // 得到评估报告
            case 369098761:
                // A null payload leaves the list with no header and no adapter.
                if (msg.obj != null) {
                    report = (EvalReport) msg.obj;
                    adapter = new ReportAdapter(this, report.getParams());
                    productText.setText(report.getName()); 
                    // Concatenating with "" makes the value text, so it cannot reach the int
                    // resource-id overload of setText.
                    moneyText.setText(report.getMoney() + ""); 
                    ImageLoader.getInstance().display(productImage, report.getImage());
                    // 添加头部
                    expandableList.addHeaderView(headView); 
                    expandableList.setAdapter(adapter); 

                    // 展开所有group
                    for (int i = 0; i < report.getParams().size(); i++) {
                        // Each params entry is one group, so a report with 3 params expands groups
                        // 0, 1 and 2.
                        expandableList.expandGroup(i); 
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public boolean initTitleBar() {
        setTitleText(R.string.deal_34);
        // 返回键点击事件
        setLeftButton(R.drawable.icon_back_white_selector, new AssessmentBackClickListener(this));
        return true;
    }

}
