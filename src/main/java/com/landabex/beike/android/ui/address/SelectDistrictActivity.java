/*
 * Shows the districts of the current city and returns the one tapped. onCreate binds the list and
 * asks AddressLogic for districts, and onEvent adds the loaded districts to the adapter. A tap
 * sends the district back as fastjson JSON under extra_key_district with RESULT_OK.
 * DistrictViewListener uses currentCity, rotatingView, animateRotation and presenter to react to
 * the city picker.
 */
package com.landabex.beike.android.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.ui.address.view.OnAddressSelectListener;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.utils.AppPrefs;
import com.belsario.protocol.District;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import java.util.List;

/**
 * 区域选择界面，选中的区域以 JSON 形式放在 Intent 中返回
 */
public class SelectDistrictActivity extends TitleBarActivity implements
		AdapterView.OnItemClickListener {
	/**
	 * Null until the district load arrives; onItemClick indexes it by list position.
	 */
	private List<District> districts;
	@Bind(R.id.district_select_list)
	ListView mListView;

	private OnAddressSelectListener cityListener = new DistrictViewListener(
			this);

	private ItemAdapter<District> adapter = new DistrictAdapter(this, this,
			R.layout.select_district_item);
	AddressLogic presenter = new AddressLogicImpl();
	String currentCity;

	private void returnDistrict(String district) {
		Intent intent = getIntent();
		intent.putExtra("extra_key_district", district);
		setResult(Activity.RESULT_OK, intent);
		SelectDistrictActivity.this.finish();
	}

	TextView rotatingView;

	/**
	 * Rotates the view around its centre through the given angles over 200 ms.
	 * DistrictViewListener passes 180 and then 0 to turn the view back.
	 */
	protected Animator animateRotation(View view, float... values) {
		ViewHelper.setPivotX(view, view.getWidth() / 2.0F);
		ViewHelper.setPivotY(view, view.getHeight() / 2.0F);
		return ObjectAnimator.ofFloat(view, "rotation", values).setDuration(200L);
	}

	@Override
	public boolean returnToMain() {
		setTitle(R.string.address_tips_district_is_null);
		setBackButton();
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_district_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mListView.setAdapter(adapter);
		mListView.setOnItemClickListener(this);

		// A negative stored city id falls back to 1, so -1 loads the districts for id 1.
		long cityId = AppPrefs.getLong2("key_city_id");
		presenter.loadDistricts(cityId < 0 ? 1L : cityId);
	}

	public void onEvent(ExtraMessage message) {
		switch (message.code) {
		case 335544329:
			// 区域列表加载完成
			if (message.data != null && message.data instanceof List<?>) {
				districts = (List<District>) message.data;
				adapter.addAll(districts);
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		returnDistrict(JSON.toJSONString(districts.get(position)));
	}
}
