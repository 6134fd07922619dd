/*
 * Shows one deal's details, loaded from the deal id passed in the intent. onCreate shows the
 * progress wheel and asks DealActions.detail2 for the deal; the screen is filled only when
 * onEvent(ExtraMessage) receives a Deal whose id equals dealId. initTitleBar writes the shared
 * text fields and then hands the status to one of four bind*State methods, which set the state
 * icon, the money and employee sections, the appraisal views and the title bar's right button. The
 * @OnClick handlers open call, payment-account and express dialogs, and FlagMessage or
 * ExtraMessage events reload the deal, close the screen or dismiss the loading view.
 */
package com.landabex.beike.android.ui.deal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.dialog.AlipayDialog;
import com.landabex.beike.android.ui.basic.uiimageview.UIImageView;
import com.landabex.beike.android.ui.basic.view.SeperatorGridView;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.deal.DealActions;
import com.landabex.beike.android.logic.deal.DealManager;
import com.landabex.beike.android.utils.DialogHelper;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.landabex.beike.android.utils.MessageDialogUtil;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.ToastUtils;
import com.belsario.protocol.Deal;
import com.belsario.protocol.Express;
import com.belsario.protocol.Gift;
import com.pnikosis.materialishprogress.ProgressWheel;

import java.util.ArrayList;
import java.util.List;

public class DealDetailActivity extends TitleBarActivity {

    @Bind(R.id.deal_detail_loading_layout)
    ProgressWheel mProgressWheel;

    @Bind(R.id.deal_detail_layout)
    LinearLayout mDealDetailLayout;

    @Bind(R.id.deal_detail_money_layout)
    RelativeLayout mDealDetailMoneyLayout;

    @Bind(R.id.deal_bean)
    TextView mDealBeanTextView;

    @Bind(R.id.deal_money)
    TextView mDealMoneyTextView;

    @Bind(R.id.deal_state_image)
    ImageView mDealStateImageView;

    //评分
    @Bind(R.id.deal_appraised_ratingBar)
    RatingBar mRatingBar;

    @Bind(R.id.cost)
    TextView mAppraisedcost;

    //已评价
    @Bind(R.id.deal_appraised_rate_view)
    RelativeLayout mAppraisedRateLayout;

    @Bind(R.id.deal_appraised_rate_view_1)
    RelativeLayout mAppraisedRateLayout_1;

    //评价内容
    @Bind(R.id.appraised_textview)
    TextView mAppraisedContentTextView;

    @Bind(R.id.deal_book_time_title)
    TextView mTimeTitleTextView;

    @Bind(R.id.deal_book_time)
    TextView mTimeDesTextView;

    @Bind(R.id.deal_recycle_content)
    TextView mRecycleContentTextView;

    @Bind(R.id.deal_id)
    TextView mDealIdTextView;

    @Bind(R.id.deal_address_name)
    TextView mAddressName;

    @Bind(R.id.deal_address_phone)
    TextView mAddressPhone;

    @Bind(R.id.deal_address_detail)
    TextView mAddressDetail;

    @Bind(R.id.deal_command)
    TextView mCommandTextView;

    @Bind(R.id.deal_command_layout)
    RelativeLayout mCommandLayout;

    @Bind(R.id.deal_remark_content)
    TextView mRemarkContent;

    @Bind(R.id.deal_remark_layout)
    RelativeLayout mRemarkLayout;

    /**
     * Separator between the gift and remark rows; it is shown only when both rows are visible.
     */
    @Bind(R.id.deal_remark_line)
    View remarkLine;

    @Bind(R.id.remark_and_code_layout)
    LinearLayout mRemarkAndCodeLayout;

    @Bind(R.id.deal_employ_layout)
    RelativeLayout mEmployLayout;

    @Bind(R.id.deal_employ_name)
    TextView mEmployName;

    @Bind(R.id.deal_employ_cose)
    TextView mEmployCose;

    @Bind(R.id.deal_dial_view)
    ImageView mPhoneView;

    @Bind(R.id.deal_detail_customer_service)
    TextView mCustomerService;

    /**
     * Text entered here is checked only for emptiness by the save handler; nothing else reads it.
     */
    @Bind(R.id.deal_detail_alipay_text)
    EditText deal_detail_alipay_text;

    @Bind(R.id.deal_detail_alipay_text_savebtn)
    Button deal_detail_alipay_text_savebtn;

    @Bind(R.id.express_address_layout)
    LinearLayout express_address_layout;

    @Bind(R.id.express_icon)
    ImageView express_icon;

    @Bind(R.id.employ_image)
    UIImageView employ_image;

    /**
     * Appraisal button; its visibility and listener are set only in bindSettledState for status 4.
     */
    @Bind(R.id.deal_pingjia)
    Button mPingjiaBtn;

    /**
     * Set once from the intent in onCreate; values of zero or below end the activity, and later
     * events compare incoming deals against it.
     */
    long dealId;

    /**
     * Null until the first matching deal arrives in onEvent(ExtraMessage); initTitleBar, the bind
     * methods and employCall all read it.
     */
    Deal deal;
    /**
     * Grid and adapter are rebuilt on each express_icon click; they hold only the last dialog's
     * views.
     */
    private SeperatorGridView expressGrid;
    private ItemAdapter<Express> expressAdapter;

    /**
     * Requests deal data; this class never reads a return value, only the messages handled in
     * onEvent.
     */
    DealActions dealLogic = new DealManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // false shows the progress wheel and hides the detail layout until a deal arrives.
        setLoading(false);
        // -1 is the default when the extra is missing, so a missing id takes the same exit as an
        // invalid one.
        dealId = getIntent().getLongExtra("deal_id", -1);
        if (dealId <= 0) {
            finish();
            // The toast is shown after finish(); finish only schedules the close, so this still
            // runs and the return stops the request below.
            ToastUtils.getInstance().showToast(getHostContext(), "订单Id出错");
            return;
        }
        // Only a request is made here; the detail layout stays hidden until a matching deal is
        // delivered.
        dealLogic.detail2(dealId);
    }

    /**
     * Argument means "content ready": true hides the wheel and shows the detail layout, false does
     * the reverse.
     */
    private void setLoading(boolean v) {
        if (v) {
            mProgressWheel.setVisibility(View.GONE);
            mDealDetailLayout.setVisibility(View.VISIBLE);
        } else {
            mProgressWheel.setVisibility(View.VISIBLE);
            mDealDetailLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles enabled state of the text views that show order and address data; initTitleBar
     * disables them and only bindBookedState turns them back on.
     */
    private void setFieldsEnabled(boolean b) {
        mRecycleContentTextView.setEnabled(b);
        mAddressName.setEnabled(b);
        mAddressPhone.setEnabled(b);
        mAddressDetail.setEnabled(b);
        mRemarkContent.setEnabled(b);
        mDealIdTextView.setEnabled(b);
        mCommandTextView.setEnabled(b);
    }

    /**
     * Requires deal to be set; fills text fields with empty strings for null values so old text
     * from an earlier load is replaced.
     */
    private void initTitleBar() {
        mDealIdTextView.setText(String.valueOf(deal.getId()));
        String recycle_content = "";
        if (deal.getDetail() != null) recycle_content = deal.getDetail();
        mRecycleContentTextView.setText(recycle_content);
        String name = "";
        if (deal.getLinkman() != null) name = deal.getLinkman();
        mAddressName.setText(name);
        String phone = "";
        if (deal.getTel() != null) phone = deal.getTel();
        mAddressPhone.setText(phone);
        String addr = "";
        if (deal.getAddr_desc() != null) addr = deal.getAddr_desc();
        mAddressDetail.setText(addr);
        // Disabled first so that only the booked state, which calls setFieldsEnabled(true) later,
        // ends with enabled fields.
        setFieldsEnabled(false);
        if (!TextUtils.isEmpty(deal.getRemark())) {
            mRemarkLayout.setVisibility(View.VISIBLE);
            mRemarkContent.setText(deal.getRemark());
        } else {
            mRemarkLayout.setVisibility(View.GONE);
        }

        // Gift names are joined with a trailing space each, for example gifts "Pen" and "Cup" give
        // "Pen Cup "; a null or empty list gives "" and hides the row.
        String gifts = "";
        if (deal.getGifts() != null) {
            for (Gift gift : deal.getGifts()) {
                gifts += (gift.getName() + " ");
            }
        }
        if (TextUtils.isEmpty(gifts)) {
            mCommandLayout.setVisibility(View.GONE);
        } else {
            mCommandLayout.setVisibility(View.VISIBLE);
            mCommandTextView.setText(gifts);
        }

        // Both dimensions MATCH_PARENT; these params replace mCommandLayout's existing ones in
        // both branches below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        // With gifts and a remark both present the gift row gets a 12 dp top margin and the
        // separator appears; otherwise the margin is zero and the separator is hidden.
        if (!TextUtils.isEmpty(gifts) &&!TextUtils.isEmpty(deal.getRemark())) {
            params.setMargins(0, AppEnvironment.dpToPx(12.0F), 0, 0);
            mCommandLayout.setLayoutParams(params);
            remarkLine.setVisibility(View.VISIBLE);
        } else {
            params.setMargins(0, 0, 0, 0);
            mCommandLayout.setLayoutParams(params);
            remarkLine.setVisibility(View.GONE);
        }

        // The outer container disappears only when there are neither gifts nor a remark.
        if (TextUtils.isEmpty(gifts) && TextUtils.isEmpty(deal.getRemark())) {
            mRemarkAndCodeLayout.setVisibility(View.GONE);
        } else {
            mRemarkAndCodeLayout.setVisibility(View.VISIBLE);
        }

        // The appraisal text row shows only for an appraised deal with a non-empty remark; every
        // bind method except status 4 with an appraisal hides it again afterwards.
        if (deal.getAppraised() != null && deal.getAppraised() && !TextUtils.isEmpty(deal.getAppraise_remark())) {
            //评论内容
            mAppraisedContentTextView.setText(deal.getAppraise_remark());
            mAppraisedRateLayout.setVisibility(View.VISIBLE);
        } else {
            mAppraisedRateLayout.setVisibility(View.GONE);
        }

        // Status 0 is closed, 1 booked, 2 and 5 in progress, 3 and 4 settled; any other value
        // leaves the state-specific views as the layout or an earlier load set them.
        switch (deal.getStatus()) {
            case 0:
                bindClosedState();
                break;

            case 1:
                bindBookedState();
                break;

            case 2:
                bindInProgressState();
                break;

            case 3:
                bindSettledState();
                break;

            case 4:
                bindSettledState();
                break;

            case 5:
                bindInProgressState();
                break;

            default:
                break;
        }
    }

    /**
     * Booked state: no money section or phone button, employee name cleared with an assignment
     * message, both appraisal rows hidden, and the right button opens the cancel flow.
     */
    private void bindBookedState() {
        mDealStateImageView.setImageResource(R.drawable.icon_detail_yiyuyue);

        mDealDetailMoneyLayout.setVisibility(View.GONE);

        mTimeDesTextView.setText(deal.getTime_desc());

        mEmployName.setText("");
        mEmployCose.setText(getString(R.string.deal_recycle_employ_assignment));

        mPhoneView.setVisibility(View.GONE);//隐藏电话按钮

        mAppraisedRateLayout.setVisibility(View.GONE);
        mAppraisedRateLayout_1.setVisibility(View.GONE);

        setRightButton(R.string.deal_32, true, new CancelDealClickListener(this));
        // Re-enables the fields that initTitleBar disabled, making this the only state that shows
        // them enabled.
        setFieldsEnabled(true);
    }

    /**
     * Shared by statuses 2 and 5, which differ only in the state icon chosen below.
     */
    private void bindInProgressState() {

        if (deal.getStatus() == 2){
            mDealStateImageView.setImageResource(R.drawable.icon_detail_yipaidan);
        }else {
            mDealStateImageView.setImageResource(R.drawable.icon_detail__zailushang);
        }

        mDealDetailMoneyLayout.setVisibility(View.GONE);
        mTimeDesTextView.setText(deal.getTime_desc());

        // Without an employee the name, cost and portrait keep their earlier values; a null name
        // alone leaves only the name untouched.
        if (deal.getEmployee() != null) {
            if (deal.getEmployee().getName() != null) {
                mEmployName.setText(deal.getEmployee().getName());
            }

            mEmployCose.setText(getString(R.string.deal_recycle_employ_cost, deal.getEmployee().getPoint()));

            if (!TextUtils.isEmpty(deal.getEmployee().getPortraits())) {
                ImageDisplayHelper.getInstance().displayWithPlaceholder(employ_image, deal.getEmployee().getPortraits(), R.drawable.pep_nor);
            }
        }
        // Visible here so employCall can be reached; the other states hide this button or its
        // layout.
        mPhoneView.setVisibility(View.VISIBLE);

        mAppraisedRateLayout.setVisibility(View.GONE);
        mAppraisedRateLayout_1.setVisibility(View.GONE);
    }

    /**
     * Statuses 3 and 4 share the money, employee and right-button setup below; only status 4 has
     * appraisal handling.
     */
    private void bindSettledState() {
        if (deal.getStatus() == 4) {
            mDealStateImageView.setImageResource(R.drawable.icon_detail_yijiesuan);
            // getAppraised() is null-checked here as in initTitleBar; null counts as not appraised.
            if (deal.getAppraised() != null && deal.getAppraised()) {//true :已评价

                mPingjiaBtn.setVisibility(View.GONE);

                // A null score is shown as 0 both on the rating bar and in the cost string.
                mRatingBar.setRating(deal.getAppraise() == null ? 0 : deal.getAppraise());
                mAppraisedRateLayout_1.setVisibility(View.VISIBLE);
                mAppraisedcost.setText(getString(R.string.deal_recycle_cost, deal.getAppraise() == null ? 0 : deal.getAppraise()));

                mTimeDesTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));
                mAppraisedContentTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));
                mDealBeanTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));
                mDealMoneyTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));

            } else {//false:没有评价

                mPingjiaBtn.setVisibility(View.VISIBLE);
                // A new AssessClickListener is attached on every load, replacing the earlier one.
                mPingjiaBtn.setOnClickListener(new AssessClickListener(this));

                mAppraisedRateLayout.setVisibility(View.GONE);
                mAppraisedRateLayout_1.setVisibility(View.GONE);
            }
        } else {
            // Status 3 takes this branch: appraisal rows hidden and its own state icon.
            mAppraisedRateLayout.setVisibility(View.GONE);
            mAppraisedRateLayout_1.setVisibility(View.GONE);
            mDealStateImageView.setImageResource(R.drawable.icon_detail_yihuishou);
        }

        // Money section is shown in both settled statuses, even if beans or money are null and
        // their text is left unset.
        mDealDetailMoneyLayout.setVisibility(View.VISIBLE);

        if (deal.getBeans() != null) {
            mDealBeanTextView.setText(getString(R.string.deal_bean, deal.getBeans()));
        }

        if (deal.getMoney() != null) {
            // Whole amounts are shown without decimals, e.g. 12.0 becomes 12, while 12.5 is passed
            // as the Float; negative amounts leave the text unchanged.
            float dm = deal.getMoney();
            if (dm >= 0) {
                if (dm % 1 == 0) {
                    mDealMoneyTextView.setText(getString(R.string.deal_money, (int) dm));
                } else {
                    mDealMoneyTextView.setText(getString(R.string.deal_money, deal.getMoney()));
                }
            }
        }

        mTimeDesTextView.setText(deal.getTime_desc());
        if (deal.getEmployee() != null) {

            if (deal.getEmployee().getName() != null) {
                mEmployName.setText(deal.getEmployee().getName());
            }
            mEmployCose.setText(getString(R.string.deal_recycle_employ_cost, deal.getEmployee().getPoint()));

            if (!TextUtils.isEmpty(deal.getEmployee().getPortraits())) {
                ImageDisplayHelper.getInstance().displayWithPlaceholder(employ_image, deal.getEmployee().getPortraits(), R.drawable.pep_nor);
            }
        }

        // The phone button is hidden and the right button switches to the assessment letter for
        // both settled statuses.
        mPhoneView.setVisibility(View.GONE);
        setRightButton(R.string.deal_assesment, true, new AssessLetterClickListener(this));
    }

    /**
     * Closed state greys the time text, hides the employee section and both appraisal rows, and
     * sets no right button.
     */
    private void bindClosedState() {
        mDealStateImageView.setImageResource(R.drawable.icon_detail_guanbi);
        mDealDetailMoneyLayout.setVisibility(View.GONE);
        mTimeDesTextView.setText(deal.getTime_desc());

        mTimeTitleTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));
        mTimeDesTextView.setTextColor(getResources().getColor(R.color.font_color_gray_b4b4b4));
        mEmployLayout.setVisibility(View.GONE);

        mAppraisedRateLayout.setVisibility(View.GONE);
        mAppraisedRateLayout_1.setVisibility(View.GONE);
    }

    /**
     * Sets up the back button and title; returns true to the base class.
     */
    @Override
    public boolean returnToMain() {
        setBackButton();
        setTitle(R.string.deal_detail_title);
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.deal_detail_main;
    }

    /**
     * Shows a toast with the given id string, then a message dialog with the home_26 string.
     */
    @OnClick({ R.id.deal_detail_customer_service })
    public void customerCall() {
        ToastUtil.showToast(getHostContext(), "OrderDetail_Hotline_Click_id");
        MessageDialogUtil.showMessage(getHostContext(), getString(R.string.home_26));
    }

    @OnClick({ R.id.deal_detail_alipay_text_savebtn })
    public void deal_detail_alipay_text_savebtn() {
        // Chooses the dialog text from whether the Alipay field is empty; the entered text itself
        // is not passed on.
        if (TextUtils.isEmpty(deal_detail_alipay_text.getText().toString())){
            DialogHelper.showAlipayDialog(DealDetailActivity.this, getString(R.string.deal_detail_text_3));
        }else {
            DialogHelper.showAlipayDialog(DealDetailActivity.this, getString(R.string.deal_detail_text_4));
        }
    }

    @OnClick({ R.id.deal_dial_view })
    public void employCall() {
        // Does nothing when the deal has no employee; otherwise it asks before dialing the
        // employee's phone number.
        if (deal.getEmployee() != null) {
            ToastUtil.showToast(getHostContext(), "OrderDetail_Call_Click_id");
            MessageDialogUtil.showTitledMessage(getHostContext(), "您是否要拨打回收管家电话", deal.getEmployee().getTel());
        }
    }

    /**
     * Opens the express dialog with three empty strings.
     */
    @OnClick({ R.id.express_address_layout })
    public void express_address_layout() {
        DialogHelper.showExpressDialog(DealDetailActivity.this, "", "", "");
    }

    @OnClick({ R.id.express_icon })
    public void express_icon() {
        // Creates a fresh adapter and dialog on every tap, so selections from an earlier dialog
        // are not kept.
        expressAdapter = new ExpressAdapter(this, getApplicationContext(), R.layout.express_item);
        AlipayDialog dialog = DialogHelper.createSelectExpressDialog(this);

        View views = dialog.getCustomView();
        expressGrid = (SeperatorGridView) views.findViewById(R.id.express_dialog_grid);

        // Passes the color resource id, not a resolved color value, to the grid.
        expressGrid.setPaintColor(R.color.bg_color_white);

        // Fills the grid with eight default-constructed Express entries before attaching the
        // adapter.
        List<Express> dataList = new ArrayList<Express>();
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        dataList.add(new Express());
        expressAdapter.addAll(dataList);
        expressGrid.setAdapter(expressAdapter);
        // The item listener receives the dialog so it can act on it after a choice.
        expressGrid.setOnItemClickListener(new ExpressItemClickListener(this,dialog));
        dialog.show();
    }

    /**
     * EventBus subscriber; code 1003 reloads the deal when an id is known, and other codes are
     * ignored.
     */
    public void onEvent(FlagMessage msg) {
        switch (msg.code) {
            case 1003:
                // The dealId check skips a reload after onCreate rejected the id.
                if (dealLogic != null && dealId > 0) {
                    dealLogic.detail2(dealId);
                }
                break;

            default:
                break;
        }
    }

    /**
     * EventBus subscriber for deal results; codes other than the four below are ignored.
     */
    public void onEvent(ExtraMessage msg) {
        switch (msg.getCode()) {
            // Carries a Deal in msg.data; a message for another deal id is ignored so only the
            // requested deal fills the screen.
            case 352321539:
                if (msg.data != null) {
                    Deal received = (Deal) msg.data;
                    if (received.getId() == dealId) {
                        deal = received;
                        // Shows the detail layout before filling it; each reload runs initTitleBar
                        // again over the same views.
                        setLoading(true);
                        initTitleBar();
                    }
                }
                break;
            // Closes the screen and tells the user loading failed.
            case 352321540:
                finish();
                ToastUtils.getInstance().showToast(getHostContext(), "加载失败");
                break;

            // Dismisses the loading view, closes the screen and posts FlagMessage 1002 for other
            // subscribers.
            case 352321543:
                dismissLoading();
                finish();
                EventBus.getDefault().post(new FlagMessage(1002));
                break;

            // Only dismisses the loading view; the screen stays open.
            case 352321544:
                dismissLoading();
                break;

            default:
                break;
        }
    }

}
