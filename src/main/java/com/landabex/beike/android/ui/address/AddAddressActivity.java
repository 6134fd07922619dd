/*
 * Collects a contact name, phone number, map-picked community and detail text for a new address,
 * and submits them through AddressLogic.createAddress. Tapping the district view opens MapActivity
 * with request code 0. Its result fills the district text and the longitude and latitude fields
 * that submit later sends. submit validates the form before showing a loading message. onEvent
 * then handles the outcome: success hands the created address back to the caller and closes the
 * screen, while failure only shows a toast and keeps the form open.
 */
package com.landabex.beike.android.ui.address;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.db.model.CurrentUser;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.map.MapActivity;
import com.landabex.beike.android.utils.EncodeUtils;
import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.Address;

public class AddAddressActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText mAddressName;
    private EditText mAddressPhone;
    private EditText mAddressDetail;
    private TextView mAddressDistrict;
    private AddressLogic addressLogic = new AddressLogicImpl();

    /**
     * Both stay -1 until a map pick returns coordinates, so createAddress receives -1 for each if
     * the map was never used.
     */
    private double longitude = -1;
    private double latitude = -1;

    /**
     * 校验输入数据
     */
    private boolean isInputValid(String name, String phone, String district, String detail) {
        // Checks run in order, and the first failure shows its toast and returns, so at most one
        // toast appears. The phone must be exactly 11 characters after trimming: " 13800000000 "
        // passes, while "138 0000 0000" (13 characters, inner spaces kept) fails. The detail
        // argument is not checked, so an empty detail is accepted.
        if (TextUtils.isEmpty(name.trim())) {
            showToast(R.string.address_tips_name_is_null);
            return false;
        } else if (TextUtils.isEmpty(phone.trim())) {
            showToast(R.string.address_tips_phone_is_null);
            return false;
        } else if (phone.trim().length() != 11) {
            showToast(R.string.address_phone_bad_format_hint);
            return false;
        } else if (TextUtils.isEmpty(district.trim())) {
            showToast(R.string.address_tips_district_is_null);
            return false;
        }
        return true;
    }

    /**
     * 添加地址提交
     */
    final void submit() {
        String name = mAddressName.getText().toString();
        String phone = mAddressPhone.getText().toString();
        String district = mAddressDistrict.getText().toString();
        String detail = mAddressDetail.getText().toString();

        if (isInputValid(name, phone, district, detail)) {
            // The loading message is dismissed only in onEvent, when a success or failure code
            // arrives.
            showLoadingMessage("");
            addressLogic.createAddress(name, phone, CityLocator.getInstance().getCityId(), district, detail, longitude, latitude);
        }
    }

    private void initTitleBar() {
        mAddressPhone = (EditText) findViewById(R.id.address_phone);
        mAddressName = (EditText) findViewById(R.id.address_name);
        mAddressDistrict = (TextView) findViewById(R.id.address_select_district);
        mAddressDetail = (EditText) findViewById(R.id.address_select_community);

        mAddressDistrict.setOnClickListener(this);

        // The phone field is prefilled only if CurrentUserStore returns a user whose account name
        // is not empty.
        CurrentUser currentUser = CurrentUserStore.getCurrentUser();
        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getAccname())) {
                mAddressPhone.setText(currentUser.getAccname());
            }
        }
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.add_address);
        setBackButton();
        // Adds the save button on the right of the title bar, handled by an
        // AddAddressClickListener that holds this activity.
        setRightButton(R.string.save, true, new AddAddressClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_address_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled map pick leaves the previous district text and coordinates untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: // community picked on the map
                    String selectCommunity = data.getStringExtra("extra_key_community");
                    // Coordinates are updated even when the returned community name is empty; in
                    // that case the district text keeps its old value.
                    longitude = data.getDoubleExtra("extra_key_community_lon", -1);
                    latitude = data.getDoubleExtra("extra_key_community_lat", -1);
                    if (!EncodeUtils.isEmpty(selectCommunity)) {
                        mAddressDistrict.setText(selectCommunity);
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_select_district:
                Intent intent = new Intent(this, MapActivity.class);
                // Request code 0 is the one onActivityResult matches to read the picked community.
                startActivityForResult(intent, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    public void onEvent(ExtraMessage msg) {
        switch (msg.getCode()) {
            case 335544325: // address added
                // The caller gets RESULT_OK with the created address as JSON under "key_address"
                // only when the message carries an Address. Otherwise the screen still shows the
                // success toast and closes, but no result is set.
                if (msg.data != null && msg.data instanceof Address) {
                    Intent intent = getIntent();
                    intent.putExtra("key_address", JsonUtil.toJson(msg.data));
                    setResult(RESULT_OK, intent);
                }
                showToast(R.string.add_address_success);
                dismissLoading();
                finish();
                break;
            case 335544326: // adding the address failed
                showToast(R.string.add_address_failed);
                dismissLoading();
                break;
        }
    }
}
