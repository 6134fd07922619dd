/*
 * Runs the checkout step for exchanging an award. It reads the award and its pay scheme from the
 * intent, then shows either a phone-number form for a virtual award or an address row, plus three
 * payment channels when the scheme costs money. Confirming builds an ExchangeCharge for the award
 * service, and onEvent handles the address, exchange-result and callback events. When a charge
 * must be paid, Ping++'s PaymentActivity starts with request code 1, and its outcome sets
 * paySuccess and reports a charge status. The success page opens only after a callback event finds
 * paySuccess set.
 */
package com.landabex.beike.android.ui.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.AddressFormatter;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.landabex.beike.android.utils.JsonUtil;
import com.landabex.beike.android.utils.MessageDialogUtil;
import com.belsario.protocol.Address;
import com.belsario.protocol.Award;
import com.belsario.protocol.AwardPayScheme;
import com.belsario.protocol.ExchangeCharge;
import com.belsario.protocol.ExchangeResult;
import com.pingplusplus.android.PaymentActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPaymentActivity extends TitleBarActivity {

    @Bind(R.id.award_image)
    ImageView award_image;
    @Bind(R.id.award_title)
    TextView award_title;
    @Bind(R.id.award_payment)
    TextView award_payment;
    @Bind(R.id.address_layout)
    LinearLayout address_layout;
    @Bind(R.id.address_null)
    TextView address_null;
    @Bind(R.id.deal_address_name)
    TextView deal_address_name;
    @Bind(R.id.deal_address_phone)
    TextView deal_address_phone;
    @Bind(R.id.deal_address_detail)
    TextView deal_address_detail;
    @Bind(R.id.iphone_number_layout)
    LinearLayout iphone_number_layout;
    @Bind(R.id.phone_number)
    EditText phone_number;
    @Bind(R.id.phone_tip)
    TextView phone_tip;
    @Bind(R.id.pay_way_layout)
    LinearLayout pay_way_layout;
    @Bind(R.id.select_pay_way_1_layout)
    LinearLayout select_pay_way_1_layout;
    @Bind(R.id.select_pay_way_1)
    ImageView select_pay_way_1;
    @Bind(R.id.select_pay_way_2_layout)
    LinearLayout select_pay_way_2_layout;
    @Bind(R.id.select_pay_way_2)
    ImageView select_pay_way_2;
    @Bind(R.id.select_pay_way_3_layout)
    LinearLayout select_pay_way_3_layout;
    @Bind(R.id.select_pay_way_3)
    ImageView select_pay_way_3;
    @Bind(R.id.confirm_recharge)
    Button confirm_recharge;
    @Bind(R.id.deal_detail_customer_service)
    TextView deal_detail_customer_service;

    /**
     * Both are required intent extras, and initViews finishes the activity when either is missing.
     * The handlers below dereference them without checks.
     */
    private Award award;
    private AwardPayScheme awardPayScheme;

    /**
     * Starts as "alipay", the same value the first pay way stores. confirm_recharge checks that it
     * is non-empty only when the scheme has money.
     */
    private String payChannel = "alipay";
    /**
     * Stays null until an address comes from the picker result or the address event. For a
     * physical award, confirm_recharge refuses to proceed while it is null.
     */
    private Address address = null;

    private AddressLogic addressService = new AddressLogicImpl();
    private AwardService paymentService = new AwardServiceImpl();

    Handler handler = new PhoneTipHandler(this);
    /**
     * Only the payment outcome in onActivityResult sets this, and the
     * AWARD_EXCHANGEDCALLBACK_SUCCESS branch of onEvent reads it.
     */
    private boolean paySuccess = false;

    /**
     * Each task runs on a new thread started at the end of initViews.
     */
    Runnable firstLoadTask = new CarrierLookupTask(this);
    private Runnable secondLoadTask = new SettingFetchTask(this);

    @OnClick(R.id.address_layout)
    void address_layout() {
        // With an address already known, this opens selection with extra_from_type 2; otherwise it
        // opens address creation. Both use request code 0, so onActivityResult parses either
        // return the same way.
        if (this.address != null) {
            Intent intent = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
            intent.putExtra("extra_from_type", 2);
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(
                    "com.landabex.beike.android.ADD_ADDRESS");
            startActivityForResult(intent, 0);
        }
    }

    @OnClick(R.id.confirm_recharge)
    void confirm_recharge() {
        // A zero-money scheme skips the channel check, because initViews hides the channel picker
        // for it.
        if (0L != awardPayScheme.getMoney()) {
            if (TextUtils.isEmpty(payChannel)) {
                showToast(R.string.select_payment_text_10);
                return;
            }
        }
        // Virtual awards need a phone number and all other awards need an address. Each missing
        // value shows its own toast and stops the exchange.
        if (award.isVirtual()) {
            if (TextUtils.isEmpty(phone_number.getText().toString())) {
                showToast(R.string.select_payment_text_11);
                return;
            }
        } else {
            if (this.address == null) {
                showToast(R.string.select_payment_text_12);
                return;
            }
        }
        // The charge takes its amounts from the scheme, its id from the award, the current
        // channel, and the first non-loopback IPv4 address from getLocalIpAddress, which may be
        // null.
        ExchangeCharge etChar = new ExchangeCharge();
        etChar.setBeans(awardPayScheme.getBeans());
        etChar.setMoney(awardPayScheme.getMoney());
        etChar.setAwardId(award.getId());
        etChar.setChannel(payChannel);
        etChar.setClientIp(getLocalIpAddress());
        // The address id is sent whenever an address is set, and the phone number only when its
        // text is non-empty.
        if (address != null) {
            etChar.setAddressId(address.getId());
        }
        if (!TextUtils.isEmpty(phone_number.getText().toString())) {
            etChar.setTel(phone_number.getText().toString());
        }
        // Nothing is returned here; onEvent receives an ExchangeResult under
        // AWARD_EXCHANGE_SUCCESS.
        paymentService.exchange(etChar);
    }

    @OnClick(R.id.select_pay_way_1_layout)
    void select_pay_way_1_layout() {
        // Each pay way marks its own icon selected, resets the other two and stores its own
        // channel string, which keeps the icons and payChannel in step.
        select_pay_way_1
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_push));
        select_pay_way_2
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));
        select_pay_way_3
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));
        payChannel = "alipay";
    }

    @OnClick(R.id.select_pay_way_2_layout)
    void select_pay_way_2_layout() {

        select_pay_way_1
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));
        select_pay_way_2
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_push));
        select_pay_way_3
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));
        payChannel = "wx";
    }

    @OnClick(R.id.select_pay_way_3_layout)
    void select_pay_way_3_layout() {
        select_pay_way_1
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));
        select_pay_way_2
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_normal));

        select_pay_way_3
                .setImageDrawable(getResources().getDrawable(R.drawable.slect_push));
        payChannel = "upacp";

    }

    @OnClick(R.id.deal_detail_customer_service)
    void customerCall() {
        // This only shows the home_26 string in a message dialog.
        MessageDialogUtil.showMessage(getHostContext(),
                getString(R.string.home_26));
    }

    /**
     * onEvent stores this just before launching the payment screen, so it is set when request 1
     * returns. Its charge JSON supplies the id that is reported back.
     */
    private ExchangeResult exchangeResult;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is ignored, for example backing out of the address
        // picker.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 0:
                    // The picker returns the address as JSON under key_address. A null parse
                    // leaves the current address and its display unchanged.
                    Address addr = JsonUtil.fromJson(
                            data.getStringExtra("key_address"),
                            Address.class);
                    if (addr != null) {
                        this.address = addr;
                        showAddress(address);
                    }
                    break;
                case 1:
                    /**
                     * 支付回调
                     */
                    String result = data.getExtras().getString("pay_result");
                    try {
                        // The charge is parsed again here to read its id. A malformed charge or a
                        // missing id falls into the catch, which shows a toast.
                        JSONObject json = new JSONObject(
                                exchangeResult.getCharge());
                        if ("success".equals(result)) {
                            // The flag is set before status 1 is reported, so a later
                            // AWARD_EXCHANGEDCALLBACK_SUCCESS event can open the success page.
                            paySuccess = true;
                            /**
                             * 支付成功
                             */
                            paymentService.updateChargeStatus(json.getString("id"), 1);
                        } else if ("fail".equals(result)) {
                            // Fail and invalid both report status 3 and cancel reports 2. Each of
                            // them clears paySuccess and shows its own toast.
                            paySuccess = false;
                            showToast(R.string.select_payment_text_16);
                            paymentService.updateChargeStatus(json.getString("id"), 3);
                        } else if ("cancel".equals(result)) {
                            paySuccess = false;
                            showToast(R.string.select_payment_text_17);
                            paymentService.updateChargeStatus(json.getString("id"), 2);
                        } else if ("invalid".equals(result)) {
                            paySuccess = false;
                            showToast(R.string.select_payment_text_18);
                            paymentService.updateChargeStatus(json.getString("id"), 3);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast(R.string.select_payment_text_15);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    private void initViews() {
        // If either extra is missing the activity finishes, and the return skips the rest of the
        // method, which dereferences both.
        award = getIntent().getParcelableExtra("award");
        awardPayScheme = getIntent().getParcelableExtra("awardpayscheme");
        if (null == award || null == awardPayScheme) {
            finish();
            return;
        }
        ImageDisplayHelper.getInstance().displayWithPlaceholder(award_image,
                award.getImage(), R.drawable.icon);
        award_title.setText(award.getName());
        award_payment.setText(AwardPayFormatter.formatAwardPay(awardPayScheme));
        /**
         * 奖品领取方式
         */
        if (award.isVirtual()) {
            /**
             * 手机直充服务
             */
            address_layout.setVisibility(View.GONE);
            iphone_number_layout.setVisibility(View.VISIBLE);
        } else {
            /**
             * 寄送至地址
             */
            address_layout.setVisibility(View.VISIBLE);
            iphone_number_layout.setVisibility(View.GONE);
            // Only physical awards request a default address, which the address event case in
            // onEvent can then deliver.
            addressService.loadDefaultAddress();
        }
        /**
         * 奖品支付方式
         */
        if (0L == awardPayScheme.getMoney()) {
            // A zero-money scheme hides the channel picker and uses its own button label.
            // Otherwise the label includes the amount formatted in yuan, for example a money value
            // passed through formatYuan into select_payment_text_9.
            pay_way_layout.setVisibility(View.GONE);
            confirm_recharge.setText(R.string.select_payment_text_13);
        } else {
            pay_way_layout.setVisibility(View.VISIBLE);
            confirm_recharge.setText(String.format(
                    getString(R.string.select_payment_text_9),
                    AwardPayFormatter.formatYuan(awardPayScheme.getMoney())));
        }

        // The watcher is attached before the prefill below, so it also runs for that text.
        phone_number.addTextChangedListener(new PhoneNumberWatcher(this));
        // 设置手机号码
        phone_number.setText(CurrentUserStore.getCurrentUser().getName());
        // Puts the cursor after the prefilled text.
        phone_number.setSelection(phone_number.length());
        // Both tasks start on every initViews call and run off the main thread.
        new Thread(firstLoadTask).start();
        new Thread(secondLoadTask).start();
    }

    private void showAddress(Address addr) {
        // A null address shows the empty-address hint. The name, phone and detail fields are
        // written only for a non-null address.
        if (addr == null) {
            address_null.setVisibility(View.VISIBLE);
        } else {
            address_null.setVisibility(View.GONE);
            deal_address_name.setText(addr.getLinkman());
            deal_address_phone.setText(addr.getTel());
            deal_address_detail.setText(AddressFormatter.formatAddress(addr));
        }
    }

    @Override
    public boolean returnToMain() {
        // Sets up the title bar with the payment title and a back button, then returns true to the
        // base class.
        setTitle(R.string.select_payment);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_payment_main;
    }

    public void onEvent(ExtraMessage msg) {
        // Each case matches one event code carried by ExtraMessage, and unknown codes are ignored.
        switch (msg.getCode()) {
            // address event
            case 335544323:
                // Any payload that is not an Address clears the current address, and showAddress
                // then shows the empty hint.
                if (null != msg.data && (msg.data instanceof Address)) {
                    address = ((Address) msg.data);
                } else {
                    address = null;
                }
                showAddress(address);
                break;
            // opens the success page once the payment went through
            case AwardService.AWARD_EXCHANGEDCALLBACK_SUCCESS:
                // Ignored unless the payment outcome set paySuccess. Otherwise the page closes and
                // PaymentSuccessActivity opens with the same award.
                if (paySuccess) {
                    showToast(R.string.select_payment_text_19);
                    finish();
                    Intent intent = new Intent(this,
                            PaymentSuccessActivity.class);
                    intent.putExtra("award", award);
                    startActivity(intent);
                }
                break;
            // exchange result received
            case AwardService.AWARD_EXCHANGE_SUCCESS:
                if ((null != msg.getData())
                        && (msg.getData() instanceof ExchangeResult)) {
                    // Kept for onActivityResult, which reads its charge after the payment screen
                    // returns.
                    exchangeResult = (ExchangeResult) msg.getData();

                    // For a zero-money scheme, a result that needs no payment shows the server
                    // message and closes the page; a result that needs payment takes no further
                    // action in this branch.
                    if (0L == awardPayScheme.getMoney()) {
                        /**
                         * 金币支付，直接支付成功
                         */
                        if (!exchangeResult.isNeed_pay()) {
                            showMessage(exchangeResult.getMsg());
                            finish();
                        }
                    } else {

                        // With money due, an empty charge launches nothing. A non-empty charge
                        // goes to the Ping++ screen under its charge extra key, with request code
                        // 1 to match onActivityResult.
                        if (!TextUtils.isEmpty(exchangeResult.getCharge())) {
                            Intent intent = new Intent(
                                    SelectPaymentActivity.this,
                                    PaymentActivity.class);
                            intent.putExtra(
                                    "com.pingplusplus.android.PaymentActivity.CHARGE",
                                    exchangeResult.getCharge());
                            startActivityForResult(intent, 1);
                        }
                    }
                }
                break;
            case AwardService.AWARD_EXCHANGEDCALLBACK_ERROR:
                // Shows the same toast as a failed payment in onActivityResult.
                showToast(R.string.select_payment_text_16);
                break;
            default:
                break;
        }
    }

    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (InetAddressUtils.isIPv4Address(inetAddress
                                .getHostAddress())) {
                            return inetAddress.getHostAddress().toString();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }
}
