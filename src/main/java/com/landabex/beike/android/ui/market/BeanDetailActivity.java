/*
 * Shows the user's bean balance in a list header above a paged, pull-to-refresh list of bean
 * change records. onCreate builds the list and requests page one, and onStart asks for the user
 * each time the screen starts. Both answers come back through onEvent by message code. Success
 * results feed handleRecordList, which clears on page one, appends the rest and decides whether
 * pulling up may load more. Failures or empty payloads step the page back through rollbackPage.
 */
package com.landabex.beike.android.ui.market;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landabex.common.list.adapter.CodeListAdapter;
import com.landabex.common.list.adapter.ListItem;
import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.market.adapter.BeanDetailItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belsario.protocol.ChangeRecord;
import com.belsario.protocol.RecordList;
import com.belsario.protocol.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 豆类详情界面
 * 
 */
public class BeanDetailActivity extends TitleBarActivity {
	private AwardService recordService = new AwardServiceImpl();

	private PullToRefreshListView recordList;
	private ListView listView;
	private CodeListAdapter adapter;
	/**
	 * The same list object is handed to the adapter, so the items added here are the ones it
	 * shows.
	 */
	private List<ListItem> records = new ArrayList<ListItem>();

	private View headerView;

	private TextView beansText;

	/**
	 * The parameter shadows the field, and this.records is the accumulated item list. Fewer than
	 * REQUEST_PAGE_SIZE items means the last page was reached, so only pull-down stays enabled: 12
	 * items gives PULL_FROM_START, while 20 gives BOTH.
	 */
	private void handleRecordList(RecordList records) {
		if (this.page == 1) {
			this.records.clear();
		}
		this.recordList.onRefreshComplete();
		if (records != null) {
			if (REQUEST_PAGE_SIZE > records.getPage().getList().size()) {
				this.recordList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				this.recordList.setMode(PullToRefreshBase.Mode.BOTH);
			}
			this.appendRecords(records);

		}
	}

	private void appendRecords(RecordList records) {
		for (ChangeRecord record : records.getPage().getList()) {
			this.records.add(new BeanDetailItem(this, record));
		}
		this.adapter.setItems(this.records);
	}

	private void initTitleBar() {
		headerView = LayoutInflater.from(this).inflate(R.layout.bean_detail_head, null);
		beansText = (TextView) headerView.findViewById(R.id.beans);
		this.recordList = (PullToRefreshListView) this.findViewById(R.id.bean_record_list);
		this.listView = this.recordList.getRefreshableView();
		this.recordList.setMode(PullToRefreshBase.Mode.BOTH);
		this.adapter = new CodeListAdapter(this.listView, new int[] { R.layout.bean_detail_item }, this.records);
		// The header is added before setAdapter, because older ListView versions reject
		// addHeaderView once an adapter is set.
		this.listView.addHeaderView(headerView);
		this.listView.setAdapter(this.adapter);

		this.recordList.setOnRefreshListener(new BeanDetailRefreshListener(this));

	}

	/**
	 * Package-private so code in this package can move to another page before calling loadRecords.
	 * It starts at 1, and rollbackPage never lowers it below 1.
	 */
	int page = 1;
	final static private int REQUEST_PAGE_SIZE = 20;

	final void loadRecords() {
		this.recordService.fetchRecords(this.page, REQUEST_PAGE_SIZE);
	}

	/**
	 * Undoes a page advance after a failed load so the same page is requested again, and stops the
	 * refresh indicator either way.
	 */
	private void rollbackPage() {
		if (page > 1) {
			page--;
		}
		this.recordList.onRefreshComplete();
	}

	@Override
	public boolean returnToMain() {
		setTitle(R.string.beans_detail_2);
		setBackButton();
		setRightButton(R.drawable.icon_help_label, false, new MarketQaClickListener(this));
		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.bean_detail_mian;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.initTitleBar();
		// The views must exist first, since the result handler uses recordList and adapter.
		this.loadRecords();
	}

	public void onEvent(ExtraMessage msg) {
		switch (msg.code) {
			// record page loaded
			case AwardService.GET_CHANGE_RECORDS_SUCCESS:
				if (msg.data == null) {
					this.rollbackPage();
				} else {
					this.handleRecordList((RecordList) msg.data);
				}
				break;
			// record page failed to load
			case AwardService.GET_CHANGE_RECORDS_ERROR:
				this.rollbackPage();
				break;
			// user info loaded
			case AwardService.GET_USER_INFO_SUCCESS:
				if (msg.getData() != null && msg.getData() instanceof User) {
					User user = (User) msg.getData();
					beansText.setText(this.getString(R.string.beans_detail_1, user.getBeans()));
				}
				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so the header balance refreshes after returning from another
		// screen.
		recordService.fetchUser(1);
	}

}
