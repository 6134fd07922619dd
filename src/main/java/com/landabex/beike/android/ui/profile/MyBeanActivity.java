/*
 * Shows the user's bean balance and a paged, pull-to-refresh list of bean records. Pulling down
 * resets pageIndex to 1 and reloads; pulling up requests the next page. Each request also reloads
 * user info for the balance. Record replies go through showBeanList, which replaces the list on
 * page 1, appends otherwise, advances pageIndex and allows pull-up only while pages come back
 * full. A user info reply sets the balance, and a BeanResult reply subtracts its beans from it.
 */
package com.landabex.beike.android.ui.profile;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.bean.BeanLogic;
import com.landabex.beike.android.logic.bean.BeanResult;
import com.landabex.beike.android.logic.url.UrlLogic;
import com.landabex.beike.android.logic.userinfo.UserInfoLogic;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.profile.adapter.MyBeanAdapter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belsario.protocol.User;

import java.util.List;

/**
 * Shows the user's bean count and bean records.
 * 
 */
public class MyBeanActivity extends BaseActivity implements View.OnClickListener,
		PullToRefreshBase.OnRefreshListener2 {

	private PullToRefreshListView refreshListView;
	private ListView listView;
	private View emptyView;

	private TextView beanCountView;
	private TextView makeBeanButton;
	/**
	 * Shows 0 until the user info reply sets the real balance.
	 */
	private long beanCount = 0L;
	/**
	 * 1-based number of the next page to request; it grows by one after each non-empty page.
	 */
	private int pageIndex = 1;

	private MyBeanAdapter beanAdapter;
	private BeanLogic beanLogic;
	private UserInfoLogic userInfoLogic;

	/**
	 * Ends the refresh and offers pull-up only after at least one page has loaded, that is, when
	 * pageIndex is above 1.
	 */
	private void updateRefreshMode() {
		refreshListView.onRefreshComplete();
		if (1 == pageIndex) {
			refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}
	}

	private void showBeanList(Object obj) {
		this.refreshListView.onRefreshComplete();
		// Null, non-list or empty results end the refresh and leave the page index untouched. An
		// empty page 1 clears the list; otherwise the list is left untouched.
		if (obj == null || (!(obj instanceof List))
				|| (((List<?>) obj).size() == 0)) {
			if (1 == pageIndex && obj instanceof List) {
				beanAdapter.clear();
				beanAdapter.notifyDataSetChanged();
			}
			return;
		}
		@SuppressWarnings("rawtypes")
		List beans = (List) obj;
		if (1 == pageIndex) {
			beanAdapter.clear();
		}
		if (beans.size() != 0) {
			pageIndex++;
			beanAdapter.addAll(beans);
		}
		// A page shorter than 20 items is the last one.
		if (20 > beans.size()) {
			// Example: a page of 20 keeps both directions and moves pageIndex from 1 to 2; a
			// following page of 7 leaves only pull-down.
			this.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		} else {
			this.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		}

		beanAdapter.notifyDataSetChanged();
	}

	private void initViews() {
		beanCountView = (TextView) findViewById(R.id.lvdou);
		refreshListView = (PullToRefreshListView) findViewById(R.id.list);
		emptyView = findViewById(R.id.null_data_img_view);
		refreshListView.setOnRefreshListener(this);
		refreshListView.setEmptyView(emptyView);
		refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
		listView = refreshListView.getListView();
		makeBeanButton = (TextView) findViewById(R.id.make_bean);
		makeBeanButton.setOnClickListener(this);
	}

	private void initAdapter() {
		beanCountView.setText("" + beanCount);
		beanAdapter = new MyBeanAdapter(getApplicationContext());
		listView.setAdapter(beanAdapter);
	}

	private void requestData() {
		// Each request refreshes the balance along with the records for the current pageIndex.
		userInfoLogic.loadUserInfo("");
		beanLogic.loadBeanRecords(pageIndex);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase refreshView) {
		// Reset before requestData so page 1 is fetched and showBeanList replaces the list rather
		// than appending.
		pageIndex = 1;
		requestData();
	}

	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 318767105:
			showBeanList(msg.obj);
			break;
		case 318767106:
			updateRefreshMode();
			break;
		case 318767113:
			// Update bean count view.
			if (msg.obj != null && msg.obj instanceof BeanResult) {
				BeanResult beanResult = (BeanResult) msg.obj;
				// Adjusts the local balance without a new user info request; for example, 100 with
				// a result of 30 beans leaves 70.
				beanCount -= beanResult.beans;
				beanCountView.setText(String.valueOf(beanCount));
			}
			break;

		case 385875973:
			// Update bean count view.
			if (msg.obj != null) {
				User user = (User) msg.obj;
				beanCount = user.getBeans();
				beanCountView.setText(String.valueOf(beanCount));
			}
			break;
		}
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase refreshView) {
		// pageIndex already points at the next page, because showBeanList advanced it.
		requestData();
	}

	@Override
	protected void initLogic() {
		beanLogic = (BeanLogic) getLogic(BeanLogic.class);
		userInfoLogic = (UserInfoLogic) getLogic(UserInfoLogic.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.my_bean_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitle(R.string.bean);
		setRightButton(R.string.bean_detail,
				new BeanDetailsClickListener(this));
		setLeftButton(R.drawable.icon_back_white_selector,
				new MyBeanBackListener(this));
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.make_bean:
			// Opens the make-bean URL in the single-page web screen.
			startActivity(SinglePageWebActivity.createIntent(this,
					UrlLogic.getMakeBeanUrl()));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		initAdapter();
		// Runs after the views and adapter exist, because the replies use beanAdapter and
		// refreshListView.
		requestData();
	}

}
