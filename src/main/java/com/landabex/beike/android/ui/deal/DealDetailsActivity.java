/*
 * Shows the details of one household deal. initViews reads deal_id and a JSON deal_brief from the
 * intent. The brief's type and status decide which price, progress, assessment and recycler views
 * show before the full Deal arrives. loadDeal requests the Deal from DealLogic, and handleMessage
 * binds it through bindDeal. handleMessage also shows an appraisal event for the current deal, and
 * on a close success it refreshes the deal list and finishes. The deal field starts as an empty
 * Deal and is replaced by the loaded one, which the appraisal event is checked against.
 */
package com.landabex.beike.android.ui.deal;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.deal.DealEvent;
import com.landabex.beike.android.logic.deal.DealLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.dialog.LoadingDialog;
import com.landabex.beike.android.utils.DealStatusFormatter;
import com.belsario.protocol.Deal;
import com.belsario.protocol.DealBrief;

/**
 * 家居订单详情页面
 * 
 */
public class DealDetailsActivity extends BaseActivity {
    private DealBrief dealBrief;
    private TextView timeText; // 时间
    private TextView priceText; // 现金
    private TextView beansText; // 绿豆
    private LinearLayout priceLayout; // 价格显示父控件

    private TextView housekeeperText; // 管家名
    private TextView dealIdText; // 订单号
    private TextView goodsText; // 物品内容
    private TextView addressText; // 地址
    private ImageView phoneImage; // 联系管家
    private Button lookButton;
    private Button assessmentButton;
    private TextView moneyTitleText; // 交易现金tittle
    private TextView beanTitleText; // 交易绿豆tittle
    private TextView stateText; // 当前状态
    // 回收人信息
    private View recyclePeopleView;

    private TextView evaluateButton; // 评价按钮
    private View appraiseView; // 评价显示父界面
    private TextView appraiseStateText; // 评价状态

    /**
     * Copied from the brief. Types 3 and 4 have no price block or progress button.
     */
    private int dealType; // 订单类型

    // deal 内容
    Deal deal = new Deal();

    LoadingDialog loadingDialog;
    long dealId;
    DealLogic dealLogic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        loadDeal();
    }

    /** 初始化界面 **/
    private void initViews() {
        timeText = (TextView) findViewById(R.id.time);
        priceText = (TextView) findViewById(R.id.price);
        beansText = (TextView) findViewById(R.id.ludou);
        housekeeperText = (TextView) findViewById(R.id.housekeeper_name);
        recyclePeopleView = findViewById(R.id.recycle_people_info);
        dealIdText = (TextView) findViewById(R.id.dealid);
        goodsText = (TextView) findViewById(R.id.goods);
        addressText = (TextView) findViewById(R.id.address);
        phoneImage = (ImageView) findViewById(R.id.tellphone);
        lookButton = (Button) findViewById(R.id.look);
        assessmentButton = (Button) findViewById(R.id.assesment);
        stateText = (TextView) findViewById(R.id.state);
        priceLayout = (LinearLayout) findViewById(R.id.price_view);
        evaluateButton = (TextView) findViewById(R.id.btn_evaluate);
        appraiseView = findViewById(R.id.server_appraise_view);
        appraiseStateText = (TextView) findViewById(R.id.appraise_state);
        moneyTitleText = (TextView) findViewById(R.id.deal_money_title);
        beanTitleText = (TextView) findViewById(R.id.deal_bean_title);

        dealId = getIntent().getLongExtra("deal_id", -1);
        // deal_brief must be present: the brief is dereferenced on the next line and read again by
        // the button updates.
        dealBrief = JSON.parseObject(getIntent().getStringExtra(("deal_brief")), DealBrief.class);

        dealType = dealBrief.getType();

    }

    /** 获得订单 **/
    private void loadDeal() {
        // The result is delivered later through handleMessage. The button setup below works only
        // from the intent's brief.
        dealLogic.getDeal(dealId);
        // The close-deal title button stays hidden until bindDeal finds a loaded deal with status
        // 1.
        setRightButtonVisible(false);

        updateActionButtons();
    }

    /** 显示或者隐藏按钮 **/
    private void updateActionButtons() {
        // Types 3 and 4 hide the price block and the progress button. Every other type shows both
        // and wires the progress button.
        if (3 == dealType || 4 == dealType) {
            priceLayout.setVisibility(View.GONE);
            lookButton.setVisibility(View.GONE);
        } else {
            priceLayout.setVisibility(View.VISIBLE);
            lookButton.setVisibility(View.VISIBLE);
            lookButton.setOnClickListener(new LookClickListener(this)); // 查看进度
        }

        // updateAssessmentButton runs after the branch above, so it can hide the progress button
        // this method just showed.
        updateRecycleView();

        updateAssessmentButton();

    }

    /** 评估按钮 **/
    private void updateAssessmentButton() {

        // Status 3 or 4 swaps the progress button for the assessment button. For example, a type 1
        // brief with status 3 first gets the progress button shown, and then it is hidden here.
        if ((3 == dealBrief.getStatus()) || (4 == dealBrief.getStatus())) {
            // 隐藏查看进度按钮，显示评估按钮
            assessmentButton.setVisibility(View.VISIBLE);
            lookButton.setVisibility(View.GONE);
            assessmentButton.setOnClickListener(new AssessmentClickListener(this));
        } else {
            assessmentButton.setVisibility(View.GONE);
        }
    }

    /** 回收人显示 **/
    private void updateRecycleView() {
        // Only status 0 hides the recycler block. Other statuses leave it as the layout sets it.
        if (dealBrief.getStatus() == 0) {
            recyclePeopleView.setVisibility(View.GONE);
        }
    }

    /** 显示当前订单数据 **/
    private void bindDeal(Deal deal) {

        // Each '#' in the server time text becomes a space, so "a#b" shows as "a b".
        timeText.setText(deal.getTime_desc().replace('#', ' '));
        dealIdText.setText(deal.getId() + "");
        goodsText.setText(deal.getDetail());
        addressText.setText(deal.getAddr_desc());
        priceText.setText(deal.getMoney() + "RMB");
        // bindBeans runs before the status check below, so a status 1 deal of type 3 or 4 has its
        // bean text replaced by the waiting-evaluation text.
        bindBeans(deal);

        bindEmployee(deal);
        // 设置状态类型
        if (1 == deal.getStatus()) {
            setRightButtonVisible(true);
            if (3 == dealType || 4 == dealType) {
                beansText.setText(getString(R.string.deal_wait_evaluation));
            }
        }
        // 设置评价（完成订单时显示）
        if (deal.getAppraised() != null && deal.getAppraised()) {
            evaluateButton.setVisibility(View.GONE);
            appraiseStateText.setText(appraiseText(deal.getAppraise()));
            appraiseView.setVisibility(View.VISIBLE);
        } else if (4 == deal.getStatus()) {
            evaluateButton.setVisibility(View.VISIBLE);
        } else {
            evaluateButton.setVisibility(View.GONE);
        }
        // 执行评价按钮
        evaluateButton.setOnClickListener(new EvaluateClickListener(this, deal));

        stateText.setText(DealStatusFormatter.getStatusText(getApplicationContext(), deal.getStatus()));
    }

    private void bindBeans(Deal deal) {
        if (deal.getBeans() != null) {
            beansText.setText(deal.getBeans() + "绿豆");
        } else {
            beansText.setText(R.string.deal_wait_evaluation);
        }
        // 设置订单完成金额标题
        if (deal.getStatus() >= 4) {
            moneyTitleText.setText(R.string.deal_actual_money);
            beanTitleText.setText(R.string.deal_actual_beans);
        }
    }

    private void bindEmployee(Deal deal) {
        if (deal.getEmployee() != null) {
            housekeeperText.setText(deal.getEmployee().getName());
            phoneImage.setVisibility(View.VISIBLE);
            phoneImage.setOnClickListener(new CallEmployeeClickListener(this, deal));
        } else {
            housekeeperText.setText(R.string.deal_empolyee_assigning);
            phoneImage.setVisibility(View.GONE);
        }
        // 订单完成隐藏管家电话
        if (4 == deal.getStatus() || 3 == deal.getStatus()) {
            phoneImage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps appraisal values 1 to 3 to their strings. Any other value yields an empty string.
     */
    private String appraiseText(int value) {
        String string = "";
        switch (value) {
            case 1:
                string = getString(R.string.deal_22);
                break;
            case 2:
                string = getString(R.string.deal_23);
                break;
            case 3:
                string = getString(R.string.deal_24);
                break;
        }
        return string;
    }

    @Override
    protected void handleMessage(Message msg) {
        // The loading dialog is hidden before any message is handled, whatever its code.
        hideLoading();
        super.handleMessage(msg);
        switch (msg.what) {
        // 获取订单返回状态
            case 352321539:
                if (msg.obj != null) {
                    deal = (Deal) msg.obj;
                    bindDeal(deal);
                }
                break;
            // 评估好评
            case 352321541:
                if ((msg.obj != null) && (msg.obj instanceof DealEvent)) {
                    DealEvent dealEvent = (DealEvent) msg.obj;
                    // activity显示结果
                    if (deal.getId() == dealEvent.dealId) {
                        evaluateButton.setVisibility(View.GONE);
                        appraiseStateText.setText(appraiseText(dealEvent.appraise));
                        appraiseView.setVisibility(View.VISIBLE);
                    }
                }
                break;

            // 成功
            case 352321543:
                // The deal list is refreshed before this screen closes, so it shows the new state.
                DealActivity.refreshDealList(this); // 刷新订单列表
                finish();
                break;

        }
    }

    @Override
    protected void initLogic() {
        dealLogic = (DealLogic) getLogic(DealLogic.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.deal_details_main;
    }

    @Override
    public boolean initTitleBar() {
        setTitleText(R.string.deal_7);
        setLeftButton(R.drawable.icon_back_white_selector, new DealBackClickListener(this));
        // This close button is hidden by loadDeal until a status 1 deal is bound.
        setRightButton(R.string.deal_32, new TitleActionClickListener(this)); // 关闭订单
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
        }
    }

}
