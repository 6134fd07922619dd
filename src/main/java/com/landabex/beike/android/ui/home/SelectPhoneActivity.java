/*
 * Shows a list of phone products and closes when any row is tapped. initViews wires the list and
 * asks MobileRecyclingLogic for the products of category 1. The reply comes back as a message, and
 * handleMessage replaces the adapter's contents with a copy of it. A tap only marks the row
 * checked before finishing, and no result is set for the caller.
 */
package com.landabex.beike.android.ui.home;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.recycling.MobileRecyclingLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.belsario.protocol.ProductModel;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneActivity extends BaseActivity {

	private PhoneAdapter phoneAdapter;
	ListView phoneList;
	private MobileRecyclingLogic presenter;
	List<ProductModel> products = new ArrayList<ProductModel>();
	/**
	 * Static, so all instances share it; nothing here changes it from 1.
	 */
	private static long categoryId = 1;
	
	private void initViews() {
		phoneList = (ListView) findViewById(R.id.phone_choose_list);
		phoneAdapter = new PhoneAdapter(SelectPhoneActivity.this);
		phoneList.setAdapter(phoneAdapter);
		phoneList.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View viewItem, int position,
					long id) {
				phoneList.setItemChecked(position, true);
				finish();
			}

		});
		// presenter comes from initPresenters, which has to have run before onCreate reaches
		// initViews.
		presenter.loadRecyclingList(1, categoryId);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 369098753:
			// A reply with no list leaves the current products and rows untouched.
			if (null != msg.obj) {
				products = (List<ProductModel>) msg.obj;
				// If the adapter isn't built yet, the list is still stored in products but not
				// shown.
				if (null != phoneAdapter) {
					phoneAdapter.clear();
					// The adapter gets its own copy, so later changes to products don't reach the
					// rows.
					phoneAdapter.addData(new ArrayList<ProductModel>(products));
					phoneAdapter.notifyDataSetChanged();
				}
			}
			break;
		default:
			break;
		}
	}

	@Override
	protected void initPresenters() {
		presenter = (MobileRecyclingLogic) getLogic(MobileRecyclingLogic.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_phone_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.select_phone);
		setLeftButton(R.drawable.icon_back_white_selector, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}

}
