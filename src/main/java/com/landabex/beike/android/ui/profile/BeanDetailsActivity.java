/*
 * Shows a pull-to-refresh list of bean change records. onCreate wires the views and refresh
 * listener, then creates the adapter and requests the records for beanId from the bean logic.
 * Replies arrive as messages. One code replaces the stored records and another appends to them.
 * Each of the four handled codes ends the refresh animation, whether or not data came with it.
 */
package com.landabex.beike.android.ui.profile;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.bean.BeanLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.profile.adapter.BeanDetailsAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belsario.protocol.BeansChangeRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the bean change records.
 * 
 */
public class BeanDetailsActivity extends BaseActivity {

	private PullToRefreshListView refreshListView;
	private ListView listView;
	private View emptyView;

	private BeanDetailsAdapter beanAdapter;
	BeanLogic beanLogic;
	/**
	 * Shared by both data codes: the replacing code swaps this reference, and the appending code
	 * adds to whatever list is current.
	 */
	List<BeansChangeRecord> records = new ArrayList<BeansChangeRecord>();
	/**
	 * Nothing in this class assigns another value before loadBeanDetails uses it.
	 */
	long beanId = -1L;

	private void initViews() {
		refreshListView = (PullToRefreshListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.null_data_img_view);
		refreshListView.setEmptyView(emptyView);
		listView = refreshListView.getListView();
		refreshListView.setOnRefreshListener(new BeanRefreshListener(this));
	}

	private void initList() {
		beanAdapter = new BeanDetailsAdapter(getApplicationContext());
		listView.setAdapter(beanAdapter);
		// initViews must run first, because this uses the listView it sets.
		beanLogic.loadBeanDetails(beanId);
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 318767107:
			if (msg.obj != null) {
				@SuppressWarnings("unchecked")
				List<BeansChangeRecord> recs = (List<BeansChangeRecord>) msg.obj;
				// Keeps the message's list itself, so a later append adds into that same list.
				records = recs;
				// The adapter receives the whole current list again rather than only the new page.
				if (beanAdapter != null) {
					beanAdapter.setRecords(records);
				}
			}
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			break;
		case 318767108:
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			break;

		case 318767109:
			if (msg.obj != null) {
				@SuppressWarnings("unchecked")
				List<BeansChangeRecord> recs = (List<BeansChangeRecord>) msg.obj;
				records.addAll(recs);
				if (beanAdapter != null) {
					beanAdapter.setRecords(records);
				}
			}
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			break;
		case 318767110:
			if (refreshListView != null) {
				refreshListView.onRefreshComplete();
			}
			break;
		}
	}

	@Override
	protected void initLogic() {
		beanLogic = (BeanLogic) getLogic(BeanLogic.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.bean_details_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitle(R.string.bean_detail);
		setLeftButton(R.drawable.icon_back_white_selector, new BeanBackListener(
				this));
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initList();
	}

}
