/*
 * Lets the user pick one of their addresses. onCreate sets the title by the extra_from_type
 * source, binds the list and asks AddressLogic to load the addresses. Results come back as
 * ExtraMessage objects to onEvent, which refills, trims or extends the list. What a tap does
 * depends on both the source type and the address status. It may return the address as JSON to the
 * caller, start the recycling selection screen, or show a dialog whose listeners delete or edit
 * the address.
 */
package com.landabex.beike.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.DefaultMessage;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.address.sort.CurrentCityComparator;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.mobilerecycling.SelectRecycleActivity;
import com.landabex.beike.android.utils.JsonUtil;
import com.belsario.protocol.Address;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 地址选择界面，选中的地址以 JSON 形式放在 Intent 的 key_address 中返回
 */
public class SelectAddressActivity extends TitleBarActivity implements
		AdapterView.OnItemClickListener {

	/**
	 * Stays -1 until initTitleBar reads extra_from_type. Apart from the status -1 dialog, taps
	 * only act for sources 1, 2 and 3.
	 */
	int sourceType = -1;
	AddressLogic addressPresenter = new AddressLogicImpl();

	@Bind(R.id.address_list)
	ListView mListView;

	/**
	 * Must hold the same rows in the same order as adapter, because onItemClick reads addresses by
	 * the clicked position.
	 */
	private List<Address> addresses = new ArrayList<Address>();

	private ItemAdapter<Address> adapter = new AddressListAdapter(this, this,
			R.layout.address_market_item);

	/**
	 * Set by requestAddresses and reused when a new-address message arrives without address data.
	 */
	private long userId;

	/**
	 * 返回选中的地址给Intent传递过来的Activity
	 * 
	 * @param address
	 */
	private void returnSelectedAddress(Address address) {
		// The launching intent is reused as the result, so the caller's own extras come back too.
		Intent intent = getIntent();
		String json = JsonUtil.toJson(address);
		intent.putExtra("key_address", json);
		setResult(Activity.RESULT_OK, intent);
		SelectAddressActivity.this.finish();
	}

	private void initTitleBar() {
		sourceType = getIntent().getIntExtra("extra_from_type", -1);
		// Sources 1 and 3 share a title; any other value leaves the title as it was.
		if (1 == sourceType) {
			setTitle(R.string.deal_select_address);
		} else if (2 == sourceType) {
			setTitle(R.string.title_select_market_address);
		}
		if (3 == sourceType) {
			setTitle(R.string.deal_select_address);
			// The close button replaces the left button only when source 3 was opened with
			// is_frombottom set.
			if (getIntent().getBooleanExtra("is_frombottom", false)) {
				setLeftButton(com.landabex.beike.android.R.drawable.icon_close_white_selector, false, new CloseClickListener(this));
			}
		}

	}

	private void refreshAddresses() {
		requestAddresses();
	}

	private void requestAddresses() {
		userId = CityLocator.getInstance().getCityId();
		addressPresenter.loadAddresses(userId);
	}

	private void setupList() {
		mListView.setAdapter(adapter);
		mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		mListView.setOnItemClickListener(this);
	}

	@Override
	public boolean returnToMain() {
		setTitle(R.string.title_select_market_address);
		setRightButton(R.string.address_add, true, new OpenAddAddressClickListener(this));
		setLeftButton(R.drawable.top_icon_back, false,new BackClickListener(this));
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_market_address_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initTitleBar runs first so sourceType is set before any list tap can read it.
		initTitleBar();
		setupList();
		refreshAddresses();

	}

	public void onEvent(ExtraMessage message) {
		switch (message.code) {
		case 335544321:
			// 地址列表加载完成，为空时进入添加地址
			if (message.getData() != null) {
				// The loaded list replaces the field and is sorted by CurrentCityComparator before
				// it goes into the adapter, keeping both in the same order.
				addresses = (List<Address>) message.getData();
				if (!addresses.isEmpty()) {
					Collections.sort(addresses, new CurrentCityComparator());
					adapter.clear();
					adapter.addAll(addresses);
					adapter.notifyDataSetChanged();
				} else {
					// The old adapter rows stay visible, but with addresses now empty, every tap
					// fails the size check in onItemClick.
					Intent intent = new Intent(
							"com.landabex.beike.android.ADD_ADDRESS");
					startActivity(intent);
				}
			}
			break;

		case 335544327:
			// 删除地址成功
			if (message.data != null) {
				// The data is the removed address's id. The first address with that id is taken
				// out of both the adapter and the list.
				long addressId = (Long) message.data;
				dismissLoading();
				showToast(R.string.delete_address_success);
				for (Address address : addresses) {
					if (address.getId() == addressId) {
						adapter.remove(address);
						addresses.remove(address);
						// Breaking right after the removal also stops the for-each from continuing
						// over a list it just modified, which could throw
						// ConcurrentModificationException.
						break;
					}
				}
				adapter.notifyDataSetChanged();
			}
			break;

		case 335544328:
		case 335544338:
			showToast(R.string.delete_address_failed);
			break;
		case 335544337:
			refreshAddresses();
			break;
		case 335544325:
			// 新增地址，未带地址数据时重新加载列表
			if (message.data != null && message.data instanceof Address) {
				Address address = (Address) message.data;
				// A new address is appended to both collections without sorting, so it shows last
				// until the next full load.
				addresses.add(address);
				adapter.add(address);
				adapter.notifyDataSetChanged();
			} else {
				addressPresenter.loadAddresses(userId);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps at or past the list size are ignored, for example on rows left over after an empty
		// reload.
		if (position < addresses.size()) {
			Address address = addresses.get(position);

			// Status -1 is checked before the source type, so it applies to every source. The OK
			// button passes the address to SelectAddressDeleteDialogListener.
			if (-1 == address.getStatus()) {
				// 地址错误提示
				new DialogBuilder(getHostContext())
						.setMessage(R.string.address_error)
						.setTitle(R.string.dialog_prompt)
						.setNegativeButton(R.string.dialog_btn_cancel,
								new AddressCancelDialogListener(this))
						.setPositiveButton(R.string.dialog_btn_ok,
								new SelectAddressDeleteDialogListener(this, address))
						.build().show();
				return;
			}

			// Source 2 returns the address whatever its status, except -1. A web page that asked
			// for it gets its id through DefaultMessage code 0.
			if (2 == sourceType) {
				EventBus.getDefault().post(new DefaultMessage(0, address.getId()));
				returnSelectedAddress(address);
			} else if (1 == sourceType) {
				// For source 1, status 1 only shows a notice, and status 2 shows the address's
				// invalid_desc with OK opening the modify screen.
				if (1 == address.getStatus()) {
					new DialogBuilder(getHostContext())
							.setMessage(R.string.select_address_time_aliapy_text_6)
							.setTitle(R.string.dialog_prompt)
							.setPositiveButton(R.string.dialog_btn_ok,
									new AddressNoopDialogListener(this)).build()
							.show();
				} else if (2 == address.getStatus()) {
					// 地址异常提示
					new DialogBuilder(getHostContext())
							.setMessage(address.getInvalid_desc())
							.setTitle(R.string.dialog_prompt)
							.setPositiveButton(R.string.dialog_btn_ok,
									new ModifyAddressDialogListener(this, address))
							.build().show();
				} else {
					// 地址正常，返回选中的地址
					returnSelectedAddress(address);
				}
			} else if (3 == sourceType) {
				// Source 3 handles statuses 1 and 2 as source 1 does, except that status 1 shows
				// invalid_desc. A usable address opens SelectRecycleActivity with its id instead
				// of being returned, and this screen stays open.
				if (1 == address.getStatus()) {
					new DialogBuilder(getHostContext())
							.setMessage(address.getInvalid_desc())
							.setTitle(R.string.dialog_prompt)
							.setPositiveButton(R.string.dialog_btn_ok,
									new NoOpDialogListener(this)).build()
							.show();
				} else if (2 == address.getStatus()) {
					// 地址异常提示
					new DialogBuilder(getHostContext())
							.setMessage(address.getInvalid_desc())
							.setTitle(R.string.dialog_prompt)
							.setPositiveButton(R.string.dialog_btn_ok,
									new EditAddressClickListener(this, address))
							.build().show();
				} else {
					// 跳转至回收选择界面
					Intent intent = new Intent(this,
							SelectRecycleActivity.class);
					intent.putExtra("is_frombottom", false);
					intent.putExtra("select_address_id", address.getId());
					startActivity(intent);
				}
			}
		}
	}
}
