/*
 * Shows an evaluated product's price, bean count, image and name from the launching intent, then
 * collects a recycling address, a deal time slot and optional remarks and submits a recycling
 * order. Work goes to three logic objects, and their replies come back as messages to
 * handleMessage. The default-address reply fills selectedAddress, a time-table reply opens
 * DealTimeDialog, and an order reply either returns to the main tab or just hides the loading
 * dialog. Calls must follow an order: an address has to be chosen before time tables are
 * requested. Switching to an address in another district clears the chosen time.
 */
package com.landabex.beike.android.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.db.model.AddressModel;
import com.landabex.beike.android.logic.deal.DealLogic;
import com.landabex.beike.android.logic.recycling.MobileRecyclingLogic;
import com.landabex.beike.android.ui.Navigator;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.dialog.DealTimeDialog;
import com.landabex.beike.android.utils.AddressUtils;
import com.landabex.beike.android.utils.ImageLoader;
import com.landabex.beike.android.utils.StringUtils;
import com.belsario.protocol.DealTimeTable;

import java.util.List;

/**
 * 评估结果界面
 */
public class AssessmentResultActivity extends BaseActivity {

	private ImageView productImage;
	private String imageUrl;
	private String productName;
	/**
	 * Read from the "eval_id" extra, -1 if absent, and sent unchanged with the order.
	 */
	long evalId;
	private TextView moneyView;
	private int beans;
	private TextView deanView;
	private float money;
	private LinearLayout timeLayout;
	private RelativeLayout addressLayout;
	private Button submitButton;
	private TextView nameView;
	private TextView addressPhone;
	private TextView addressNull;
	private TextView addressDetail;
	TextView remarksText;
	private TextView productNameView;

	MobileRecyclingLogic addressPresenter;
	private DealLogic submitPresenter;
	AddressModel selectedAddress = null;
	/**
	 * Day and slot chosen in DealTimeDialog, -1 while nothing is chosen; both are handed back to
	 * the dialog on each opening and reset to -1 when the district changes.
	 */
	int selectedDayIndex = -1;
	int selectedSlotIndex = -1;
	/**
	 * Built as the day's date, a comma, then the slot text; null or empty makes isInputValid
	 * refuse submission.
	 */
	String selectedTime;
	TextView dealTimeText;
	private AddressLogic productLogic;
	/**
	 * From the "type" extra; -1 means the extra was missing, and the value is passed through to
	 * submitOrder.
	 */
	int resultType;
	/**
	 * Only set from a time-table reply message, just before showTimeDialog reads it.
	 */
	private List<DealTimeTable> dealTimeTables;

	/**
	 * Checks the address before the time, so when both are missing only the address toast is
	 * shown.
	 */
	final boolean isInputValid() {
		if (null == selectedAddress) {
			showToast(R.string.tips_address_nul);
			return false;
		} else if (StringUtils.isEmpty(selectedTime)) {
			showToast(R.string.tips_time_null);
			return false;
		}
		return true;
	}

	/**
	 * The district id is parsed with Long.valueOf and used to build the dialog, so it must be a
	 * non-empty number string.
	 */
	private void showTimeDialog() {
		if (StringUtils.isEmpty(selectedAddress.getDistrictId())) {
			showToast(R.string.tips_address_error);
			return;
		}

		if (dealTimeTables.size() <= 0) {
			showToast(R.string.tips_server_error);
			return;
		}
		long districtId = Long.valueOf(selectedAddress.getDistrictId());
		DealTimeDialog timeDialog = new DealTimeDialog(this, dealTimeTables, districtId, selectedDayIndex, selectedSlotIndex);
		timeDialog.setOnTimeSelectedListener(new DealTimeDialog.OnTimeSelectedListener() {

			@Override
			public void onSlotSelected(int dayIndex, int slotNumber,
					DealTimeTable timeTable) {
				selectedDayIndex = dayIndex;
				selectedSlotIndex = slotNumber;
				// The label shows only the slot text, while selectedTime also carries the date,
				// for example "<date>,<slot>".
				dealTimeText.setText(timeTable.getTimeSlots().get(slotNumber));
				selectedTime = timeTable.getDate(selectedDayIndex)
						+ ","
						+ timeTable.getTimeSlot(selectedSlotIndex);
			}

		});
		timeDialog.show();
	}

	/**
	 * A null address blanks all three fields and shows the addressNull placeholder instead.
	 */
	private void showAddress(AddressModel address) {
		if (null != address) {
			nameView.setText(address.getContactName().trim());
			addressPhone.setText(address.getContactPhone());
			String detail = AddressUtils.getFullAddress(address);
			addressDetail.setText(detail);
			addressNull.setVisibility(View.GONE);
		} else {
			nameView.setText("");
			addressPhone.setText("");
			addressDetail.setText("");
			addressNull.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		moneyView = (TextView) findViewById(R.id.money);
		deanView = (TextView) findViewById(R.id.dean);
		timeLayout = (LinearLayout) findViewById(R.id.settime);
		addressLayout = (RelativeLayout) findViewById(R.id.setaddress);
		submitButton = (Button) findViewById(R.id.bookrecycling);
		nameView = (TextView) findViewById(R.id.name);
		addressPhone = (TextView) findViewById(R.id.address_tell);
		addressNull = (TextView) findViewById(R.id.address_null);
		addressDetail = (TextView) findViewById(R.id.address_detail);
		remarksText = (TextView) findViewById(R.id.remarks_text);
		productImage = (ImageView) findViewById(R.id.image);
		dealTimeText = (TextView) findViewById(R.id.deal_select_time);
		productNameView = (TextView) findViewById(R.id.pro_name);

		// Missing extras fall back to -1 beans and a price of 1.0.
		beans = getIntent().getIntExtra("beans", -1);
		money = getIntent().getFloatExtra("money", 1.0f);

		evalId = getIntent().getLongExtra("eval_id", -1);

		imageUrl = getIntent().getStringExtra("image");
		productName = getIntent().getStringExtra("name");
		resultType = getIntent().getIntExtra("type", -1);
		if (-1 == resultType) {
			finish();
		}
	}

	private void setListeners() {
		// Starts the async default-address load; the address arrives later as a message, so
		// selectedAddress stays null until then.
		productLogic.loadDefaultAddress("");
		// Concatenation prints the float as is, e.g. 12.5f shows "12.5".
		moneyView.setText("" + money);
		deanView.setText(beans + getString(R.string.home_28));
		ImageLoader.getInstance().display(productImage, imageUrl);
		productNameView.setText(productName);
		// 设置交易时间
		timeLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the time row does not open the dialog directly; it first requests time
				// tables, and the dialog opens when they arrive.
				submitRecycle();
			}
		});

		// 设置备注信息
		findViewById(R.id.remarks).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Request code 1 is the one onActivityResult reads remarks back from.
				Navigator.gotoSetRemarks(AssessmentResultActivity.this, 1);
			}

		});

		// 设置回收地址
		addressLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Navigator.gotoChooseAddress(AssessmentResultActivity.this, false, false);
			}
		});

		// 提交预约
		submitButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (isInputValid()) {
					// Remarks are read from the label, so they are whatever text onActivityResult
					// last put there.
					addressPresenter.submitOrder(evalId, selectedAddress, selectedTime,
							remarksText.getText().toString(), resultType);
					// Dismissed by either of the two order-reply cases in handleMessage.
					showLoading(R.string.dialog_loading);
				}
			}
		});
	}

	final void submitRecycle() {
		if (null != selectedAddress) {
			// The loading dialog shown next is dismissed by either time-table reply case.
			submitPresenter.loadDealTimeTables("none");
			showLoading(R.string.dialog_loading);
		} else {
			showToast(R.string.tips_select_address_first);
		}
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 335544323:
			// An address reply; when it is in a different district from the current one, the
			// chosen time is cleared, because slots belong to the district passed to
			// DealTimeDialog.
			if (null != msg.obj && msg.obj instanceof AddressModel) {
				AddressModel address = (AddressModel) msg.obj;
				if (null != selectedAddress) {
					if (!TextUtils.equals(selectedAddress.getDistrictId(),
							address.getDistrictId())) {
						// 重置交易时间
						dealTimeText.setText(R.string.home_13);
						selectedTime = null;
						selectedDayIndex = -1;
						selectedSlotIndex = -1;
					}
				}
				selectedAddress = address;
			}

			// Runs even when no AddressModel came with the message, redisplaying the current
			// address or the empty placeholder.
			showAddress(selectedAddress);
			break;
		case 335544324:
			showMessage(getString(R.string.select_address_6));
			break;
		case 352321546:
			dismissLoading();
			break;
		case 352321545:
			dismissLoading();
			if (null != msg.obj && msg.obj instanceof List<?>) {
				// Unchecked cast: the list elements are assumed to be DealTimeDialog's
				// DealTimeTable entries.
				dealTimeTables = (List<DealTimeTable>) msg.obj;
				showTimeDialog();
			}
			break;
		case 369098759:
			// On a successful order, FLAG_ACTIVITY_CLEAR_TOP finishes the screens stacked above
			// the main tab, and "page" 0 selects its first page.
			startActivity(new Intent("com.landabex.beike.android.MAINTAB").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
				.putExtra("page", 0));
			dismissLoading();
			break;
		case 369098760:
			dismissLoading();
			break;
		}
	}

	@Override
	protected void initPresenters() {
		addressPresenter = (MobileRecyclingLogic) getLogic(MobileRecyclingLogic.class);
		productLogic = (AddressLogic) getLogic(AddressLogic.class);
		submitPresenter = (DealLogic) getLogic(DealLogic.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.assessment_result_main;
	}

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.assessment_2);
		setLeftButton(R.drawable.icon_back_white_selector, new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			if (resultCode == RESULT_OK) {
				// data is only read when the result is RESULT_OK.
				String remarks = data.getStringExtra("remarks");
				remarksText.setText(remarks);
			}
			break;
		case 2:
			// Any return with request code 2 reloads the default address, whatever the result
			// code.
			productLogic.loadDefaultAddress("");
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setListeners();
	}

}
