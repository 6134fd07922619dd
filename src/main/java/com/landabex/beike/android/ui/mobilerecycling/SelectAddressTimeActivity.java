/*
 * Books a recycling pickup: the category and address id come from the starting Intent, onCreate
 * requests the available gifts and starts location, the user picks a time from a server timetable,
 * may add a remark in RemarksActivity and must keep the agreement checked, and btn_evaluate then
 * submits the booking. Service replies arrive asynchronously through the onEvent overloads, which
 * dismiss the loading indicator and fill giftIds, timeSets and the coordinates. selectedTime,
 * timeIndex and pickerIndex start at -1, meaning nothing chosen, and booking is refused while
 * selectedTime is still -1.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.message2.AddressMessage;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.address.CityLocator;
import com.landabex.beike.android.ui.address.LocationInfo;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.basic.dialog.RecycleTimePicker;
import com.landabex.beike.android.ui.home.RemarksActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.ToastUtil;
import com.belsario.protocol.Deal;
import com.belsario.protocol.Gift;
import com.belsario.protocol.Platfrom;
import com.belsario.protocol.RecycleTimeSet;

import java.util.List;

public class SelectAddressTimeActivity extends TitleBarActivity {
    private long addressId;
    /**
     * Mirrors the checkbox: true pairs with the checked image and an enabled btn_evaluate; the
     * constructor starts it true.
     */
    private boolean agreed;
    @Bind(R.id.btn_evaluate)
    TextView btn_evaluate;
    @Bind(R.id.checkbox_1)
    ImageView checkbox;
    private RecyclingService bookingService;
    @Bind(R.id.link)
    TextView link;
    /**
     * Stays -1.0 until an AddressMessage with a payload arrives, and bookRecycling2 receives
     * whatever value is here at that moment.
     */
    private double longitude;

    @Bind(R.id.deal_command)
    TextView mCommandTextView;

    @Bind(R.id.deal_command_divider)
    View mCommandDivider;
    @Bind(R.id.deal_command_divider2)
    View mCommandDivider2;

    @Bind(R.id.recycle_class)
    TextView recycleClass;

    private double latitude;
    private String recycleKinds;
    private String recycleClassId;
    private String recycleClassName;
    @Bind(R.id.deal_select_time_content)
    TextView mSelectTimeContent;
    @Bind(R.id.deal_select_time)
    View mSelectTimeView;
    @Bind(R.id.deal_remark)
    View mRemark;
    @Bind(R.id.deal_remark_content)
    TextView mRemarkContent;
    /**
     * Comma-joined gift ids with a trailing comma, e.g. ids 3 and 7 give "3,7,"; null until the
     * gift event arrives, and sent unchanged with the booking.
     */
    private String giftIds;
    /**
     * The latest timetable from the server, replaced on each load and handed to RecycleTimePicker.
     */
    private List<RecycleTimeSet> timeSets;

    /**
     * These three are package-visible, so other classes in this package can set them; -1 means not
     * chosen yet.
     */
    long selectedTime = -1;
    int timeIndex = -1;
    int pickerIndex = -1;

    /**
     * Each activity instance gets its own RecyclingService; -1.0 marks the location as not yet
     * known.
     */
    public SelectAddressTimeActivity() {
        this.bookingService = new RecyclingServiceImpl();
        this.agreed = true;
        this.latitude = -1.0;
        this.longitude = -1.0;
    }

    /**
     * First tap from the initial true state shows the unchecked image and disables btn_evaluate,
     * so booking cannot be submitted until the box is tapped again.
     */
    @OnClick(R.id.checkbox_1)
    void checkbox() {
        boolean z = true;
        if (this.agreed) {
            this.checkbox.setImageDrawable(getResources().getDrawable(R.drawable.dialog_checkbox_uncheck));
            this.btn_evaluate.setEnabled(false);
        } else {
            this.checkbox.setImageDrawable(getResources().getDrawable(R.drawable.dialog_checkbox_checked));
            this.btn_evaluate.setEnabled(true);
        }
        // Amounts to agreed = !agreed, applied after the image update so both branches above read
        // the old value.
        if (this.agreed) {
            z = false;
        }
        this.agreed = z;
    }

    @OnClick(R.id.link)
    void link() {
        ToastUtil.showToast(getHostContext(), "Login_Agreement_Click");
        startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, ServerConfig.getAgreementUrl(), true, false));
    }

    @OnClick(R.id.deal_select_time)
    public void showSelectTime() {
        ToastUtil.showToast(getHostContext(), "Reservation_Time_Click");
        // The reply arrives as the timetable-loaded or timetable-failed ExtraMessage, and both
        // dismiss the loading message shown next.
        this.bookingService.loadTimetable(this.addressId,recycleClassId);
        showLoadingMessage("");
    }

    /**
     * Reads the booking inputs from the Intent and shows the class name; the class id, name and
     * address id are read under keys beginning "rewcycle_", so the starting Intent must use those
     * exact keys.
     */
    private void initTitleBar () {

        this.recycleKinds = getIntent().getStringExtra("recycle_kinds");
        this.recycleClassId = getIntent().getStringExtra("rewcycle_class_id");
        this.recycleClassName = getIntent().getStringExtra("rewcycle_class_name");
        // -1 is returned when the extra is absent.
        this.addressId = this.getIntent().getLongExtra("rewcycle_class_address_id", -1);
        // finish() does not return, so onCreate checks addressId before resetBookingState.
        if ( addressId == -1)
            finish();

        // An empty or missing name leaves the layout's default text in recycleClass.
        if (!TextUtils.isEmpty(recycleClassName))
            recycleClass.setText(recycleClassName);


    }

    /**
     * The gift list comes back later through onEvent(ExtraMessage), where it fills giftIds and the
     * gift row.
     */
    private void resetBookingState() {
        this.bookingService.loadAvailableGifts();
        CityLocator.getInstance().startLocate();
    }

    @OnClick(R.id.btn_evaluate)
    public void btn_evaluate(){
        // checkTimeSelected shows its own toast when no time is chosen, so nothing more happens
        // here.
        if (checkTimeSelected()) {
            ToastUtil.showToast(getHostContext(), "Reservation_Order_Click");
            String remark = mRemarkContent.getText().toString().trim();
            // Sends the trimmed remark, giftIds (null if the gifts never loaded) and the
            // coordinates (-1.0 if no location arrived); the result returns as the
            // booking-succeeded or booking-failed code.
            bookingService.bookRecycling2(recycleKinds,giftIds,addressId,selectedTime,remark,
                    Platfrom.ANDROID.getCode(), Double.valueOf(latitude), Double.valueOf(longitude));
            showLoadingMessage("");
        }


    }
    @OnClick(R.id.deal_remark)
    public void showRemark() {
        ToastUtil.showToast(getHostContext(), "Reservation_Remark_Click");
        Intent intent = new Intent(this, RemarksActivity.class);
        intent.putExtra("remarks",mRemarkContent.getText().toString().trim());
        // Request code 1 is the one onActivityResult matches to read the "remarks" extra back.
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.deal_command)
    public void clickGift() {
        ToastUtil.showToast(getHostContext(), "Reservation_Gift_Click");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the current remark text unchanged.
        if (Activity.RESULT_OK == resultCode) {
            String result = null;
            switch (requestCode) {
                case 1:
                    result = data.getStringExtra("remarks");
                    mRemarkContent.setText(result);
                    break;
            }
        }

    }

    /**
     * Dispatches on msg.getCode(); codes not listed below are ignored.
     */
    public void onEvent(ExtraMessage msg) {
        switch (msg.getCode()) {
            // available gifts loaded
            case 369098773:
                if (msg.data != null) {
                    List<Gift> gifts = (List) msg.data;
                    StringBuilder giftNames = new StringBuilder();
                    StringBuilder idsBuilder = new StringBuilder();
                    // One pass builds both strings: each name followed by a space and each id
                    // followed by a comma, e.g. gifts A (id 3) and B (id 7) give "A B " and
                    // "3,7,".
                    for (Gift gift : gifts) {
                        giftNames.append(gift.getName()).append(" ");
                        idsBuilder.append(gift.getId()).append(",");
                    }
                    this.giftIds = idsBuilder.toString();
                    String str = giftNames.toString();
                    // An empty gift list gives an empty name string, hiding the gift row and both
                    // dividers; otherwise all three are shown with the names inside the
                    // deal_command_gift text.
                    if (TextUtils.isEmpty(str)) {
                        this.mCommandTextView.setVisibility(View.GONE);
                        this.mCommandDivider.setVisibility(View.GONE);
                        this.mCommandDivider2.setVisibility(View.GONE);
                        return;
                    }
                    this.mCommandTextView.setVisibility(View.VISIBLE);
                    this.mCommandDivider.setVisibility(View.VISIBLE);
                    this.mCommandDivider2.setVisibility(View.VISIBLE);
                    this.mCommandTextView.setText(getString(R.string.deal_command_gift, str));
                    return;
                }
                return;
            // booking succeeded
            case 369098759:
                dismissLoading();
                if (msg.data != null && (msg.data instanceof Deal)) {
                    // withChoose false makes the success dialog non-cancelable.
                    showTipDialog(getString(R.string.bookrecycle_success), getString(R.string.bookrecycle_success_tips), false);
                    return;
                }
                return;
            // time table loaded
            case 369098771:
                dismissLoading();
                // Only a List payload opens the picker; anything else just leaves the loading
                // indicator dismissed.
                if (msg.data != null && (msg.data instanceof List)) {
                    timeSets = (List) msg.data;
                    showTimePicker();
                    return;
                }
                return;
            // time table failed
            case 369098772:
                dismissLoading();
                return;
            // booking failed
            case 369098760:
                dismissLoading();
                if (msg.data != null && (msg.data instanceof ErrorInfo)) {
                    ErrorInfo error = (ErrorInfo) msg.data;
                    // Only error code 30101 shows a cancelable dialog with the server's message;
                    // any other failure just dismisses loading.
                    if (error.getCode() == 30101)
                        showTipDialog(getString(R.string.bookrecycle_failed), error.getMessage(), true);
                }
                break;
        }
    }


    /**
     * withChoose sets whether the dialog is cancelable and is also passed, with the dialog, to the
     * DialogCloseListener on the confirm button.
     */
    private void showTipDialog(String title, String content, final boolean withChoose) {

        View layout = LayoutInflater.from(this).inflate(R.layout.dialog_recycle_tips, null);
        final BaseDialog recycleTipDialog = new DialogBuilder(this).setView(layout).build();
        recycleTipDialog.setCancelable(withChoose);
        TextView btn_tips_master = (TextView)layout.findViewById(R.id.tips_master);
        TextView btn_tips_sub = (TextView)layout.findViewById(R.id.tips_sub);
        Button btn_confirm = (Button) layout.findViewById(R.id.btn_confirm);
        btn_tips_master.setText(title);
        btn_tips_sub.setText(content);
        btn_confirm.setOnClickListener(new DialogCloseListener(this, withChoose, recycleTipDialog));
        recycleTipDialog.show();
    }

    /**
     * A missing payload leaves the coordinates as they were; otherwise the cast requires a
     * LocationInfo payload and throws ClassCastException for any other type.
     */
    public void onEvent(AddressMessage msg) {
        LocationInfo info = null;
        if (msg.data != null) {
            info = (LocationInfo) msg.data;
        }
        if (info == null) {
            return;
        }
        longitude = info.getLatitude();
        latitude = info.getLongitude();
    }


    /**
     * -1 is the not-chosen marker set by the field initializer.
     */
    private boolean checkTimeSelected() {
        if (selectedTime != -1)
            return true;
        showToast(R.string.tips_time_null);
        return false;
    }
    private void showTimePicker() {
        // timeSets is assigned only from the timetable-loaded event just before this call; an
        // empty timetable shows a server-error toast instead of a picker.
        if ( timeSets.size() <= 0) {
            showToast(R.string.tips_server_error);
            return;
        }
        // The picker is built with the last recorded pickerIndex and timeIndex, both -1 on the
        // first open.
        RecycleTimePicker picker = new RecycleTimePicker(this, this.timeSets,pickerIndex,timeIndex);
        picker.setOnSelectedListener(new TimeSelectCallback(this));
        picker.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
        // A missing address id skips the gift request and location start, since the finish() call
        // in initTitleBar only schedules the close.
        if (-1 != addressId) {
            resetBookingState();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_addresstime_main;
    }
    @Override
    public boolean returnToMain() {
        setTitle(R.string.title_select_time_address);
        setBackButton();
        setRightButton(R.string.remark, true, new FeedbackClickListener(this));
        return true;
    }
}
