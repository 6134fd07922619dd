/*
 * Lists the cities the user can pick, here one fixed entry, and closes when any row is tapped or
 * back is used. A tap only finishes the screen; it does not hand the tapped city back to the
 * caller. Entry slides the screen up in onCreate, and the finish override applies the slide-down
 * exit.
 */
package com.landabex.beike.android.ui.home;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.home.adapter.CityAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择城市界面
 * 
 *
 */
public class SelectCityActivity extends BaseActivity {
	
	/**
	 * Filled in setupList, which appends on every call, so it holds one entry after onCreate.
	 */
	private List<String> cities = new ArrayList<String>();
	private CityAdapter cityAdapter;
	private ListView cityList;
	
	private void initViews() {
		cityList = (ListView) findViewById(R.id.city_list);
		// The adapter gets the application context rather than the activity.
		cityAdapter = new CityAdapter(getApplicationContext());
	}
	
	private void setupList() {
		cities.add("杭州");
		cityAdapter.setData(cities);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int num,
					long id) {
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_behind);
				finish();
			}
		});
	}
	
	@Override
	public void finish() {
		// overridePendingTransition has to follow super.finish() so that the platform applies it
		// to this exit, including a finish() from the back button.
		super.finish();  
        overridePendingTransition(R.anim.push_down_behind, R.anim.push_down);  
	}

	@Override
	protected boolean isBackEnabled() {
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.select_city_main;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the slide-up entry animation once the activity has been created.
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_behind);
		initViews();
		setupList();
	}

	@Override
	public boolean setupActionBar() {
		setTitleText(R.string.select_city);
		setLeftButton(R.drawable.icon_back_white_selector, new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		return true;
	}
}
