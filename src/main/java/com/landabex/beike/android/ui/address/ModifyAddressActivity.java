/*
 * Edits an existing address that the caller passes as JSON under "key_address". It prefills the
 * form from that address and sends the changes through AddressLogic.editAddress with the address's
 * id. Validation matches the add form. A map pick with request code 0 sets the district text and
 * the coordinates, which are kept here as strings and stay null until a pick. onEvent turns the
 * outcome into either a RESULT_OK result carrying the updated address as JSON under the same key,
 * followed by finish, or a failure toast that leaves the form open.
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
import com.belsario.protocol.District;

public class ModifyAddressActivity extends TitleBarActivity implements View.OnClickListener {

    private EditText nameInput;
    private EditText phoneInput;
    private EditText communityInput;
    private TextView districtView;
    private District district;
    private Address address;
    private AddressLogic addressLogic = new AddressLogicImpl();
    /**
     * Both stay null unless the map returns a pick, in which case editAddress receives null for
     * each.
     */
    private String longitude = null;
    private String latitude = null;

    /**
     * 校验输入数据
     */
    private boolean checkInput(String name, String phone, String district, String community) {
        // The first failing check shows its toast and returns false. The phone must be exactly 11
        // characters after trimming, and the community text is not checked.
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

    private void initTitleBar() {
        phoneInput = (EditText) findViewById(R.id.address_phone);
        nameInput = (EditText) findViewById(R.id.address_name);
        districtView = (TextView) findViewById(R.id.address_select_district);
        communityInput = (EditText) findViewById(R.id.address_select_community);
        districtView.setOnClickListener(this);
        // The account name is only a default: when an address is passed in, fillAddress overwrites
        // the phone with the address's stored tel.
        CurrentUser currentUser = CurrentUserStore.getCurrentUser();
        if (currentUser != null) {
            if (!TextUtils.isEmpty(currentUser.getAccname())) {
                phoneInput.setText(currentUser.getAccname());
            }
        }
        String addressStr = getIntent().getStringExtra("key_address");
        // address is only assigned here, and submit reads its id, so saving relies on the
        // "key_address" extra being present.
        if (addressStr != null) {
            setTitle(R.string.modify_address);
            address = JsonUtil.fromJson(addressStr, Address.class);
            district = address.getDistrict();
            fillAddress();
        }
    }

    private void fillAddress() {
        nameInput.setText(address.getLinkman());
        phoneInput.setText(address.getTel());
        // The stored detail is split on single spaces, and only the first two parts are used. For
        // example, "Garden 5-301" gives district "Garden" and community "5-301". A detail with no
        // space goes whole into the community field, and the district text stays empty.
        String[] dis = address.getDetail().split(" ");
        if (dis.length > 1) {
            districtView.setText(dis[0]);
            communityInput.setText(dis[1]);
        } else {
            communityInput.setText(address.getDetail());
        }
        // Status 2 clears the district text. Because checkInput rejects an empty district, the
        // user must pick a place on the map again before saving.
        if (2 == address.getStatus()) {
            districtView.setText("");
        }
    }

    /**
     * 添加地址提交
     */
    final void submit() {
        String name = nameInput.getText().toString();
        String phone = phoneInput.getText().toString();
        String district = districtView.getText().toString();
        String community = communityInput.getText().toString();

        if (checkInput(name, phone, district, community)) {
            showLoadingMessage("");
            // Coordinates are passed as strings, and they are null when no map pick happened
            // during this edit.
            addressLogic.editAddress(address.getId(), name, phone, CityLocator.getInstance().getCityId(), district, community, longitude, latitude);
        }
    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.modify_address);
        setBackButton();
        setRightButton(R.string.save, true, new ModifyAddressClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.address_modify_main;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: // community picked on the map
                    String selectCommunity = data.getStringExtra("extra_key_community");
                    // Appending "" turns each double into text, so 116.4 becomes "116.4", and a
                    // missing extra becomes "-1.0".
                    longitude = data.getDoubleExtra("extra_key_community_lon", -1) + "";
                    latitude = data.getDoubleExtra("extra_key_community_lat", -1) + "";
                    if (!EncodeUtils.isEmpty(selectCommunity)) {
                        districtView.setText(selectCommunity);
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
            case 335544337: // address modified
                // The result, the toast and finish happen only when the message carries an
                // Address.
                if (msg.data != null && msg.data instanceof Address) {
                    Intent intent = getIntent();
                    intent.putExtra("key_address", JsonUtil.toJson(msg.data));
                    setResult(RESULT_OK, intent);
                    showToast(R.string.modify_address_success);
                    dismissLoading();
                    finish();
                }
                break;
            case 335544338: // modifying the address failed
                // The loading message is dismissed but the screen stays open, so the form can be
                // saved again.
                showToast(R.string.modify_address_failed);
                dismissLoading();
                break;
        }
    }
}
