/*
 * Shows one award from the mall: its banner, name, subtitle, description and a row of pay schemes
 * the user picks from. From there it routes to payment or to login. onCreate reads the id from the
 * intent, sizes the banner and asks AwardService for the award and its schemes, while onStart asks
 * for the user only when logged in. onEvent stores each result, and updateBeanState compares the
 * chosen scheme's bean price with the user's balance once both are present. Guests may open the
 * screen, since requiresLogin is false.
 */
package com.landabex.beike.android.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.account2.CurrentUserStore;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.basic.view.AutoNextLineLinearlayout;
import com.landabex.beike.android.ui.home.view.HomeAdvertisementView;
import com.landabex.beike.android.ui.login.PasswordLoginActivity;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.belsario.protocol.Award;
import com.belsario.protocol.AwardPayScheme;
import com.belsario.protocol.User;

import java.util.ArrayList;
import java.util.List;

public class MarketDetailActivity extends TitleBarActivity {
	private long mallId;
	private HomeAdvertisementView bannerView;
	/**
	 * The bound fields are package-private because the binder in this package assigns them
	 * directly.
	 */
	@Bind(R.id.market_detail_banner)
	ViewGroup marketDetailBanner;

	@Bind(R.id.mall_title)
	TextView mallTitle;
	@Bind(R.id.mall_cost)
	TextView mallCost;
	@Bind(R.id.mall_description)
	TextView mallBescription;
	@Bind(R.id.frame_view_1)
	LinearLayout frameView_1;
	@Bind(R.id.frame_view_2)
	LinearLayout frameView_2;
	@Bind(R.id.pay_result_tag_view)
	AutoNextLineLinearlayout pay_result_tag_view;
	@Bind(R.id.mall_exchange)
	Button mallExchange;
	@Bind(R.id.mall_to)
	LinearLayout mall_to;

	private User currentUser;
	private AwardService mallLogic = new AwardServiceImpl();
	private Award award;

	/**
	 * Turns each pay scheme into a checkable item tagged with its scheme, so the shared click
	 * listener can read the choice back from the clicked view. Every item is also kept in
	 * schemeViews so it can be unchecked later.
	 */
	private void bindAward(Award award) {
		this.award = award;
		this.setTitleText(award.getName());
		this.mallTitle.setText(award.getName());
		this.mallCost.setText(award.getSubtitle());
		this.mallBescription.setText(award.getDescription());
		for (AwardPayScheme scheme : this.award.getSchemes()) {
			CheckedTextView view = (CheckedTextView) LayoutInflater.from(this).inflate(R.layout.pay_scheme_item, null);
			view.setText(AwardPayFormatter.formatAwardPay(scheme));
			this.pay_result_tag_view.addView(view);
			view.setTag(scheme);
			view.setOnClickListener(this.schemeClickListener);
			this.schemeViews.add(view);
		}
	}

	private void readIntent() {
		// -1 is the default when mall_id is absent, and that value closes the screen. Until the
		// award arrives, the title is mall_name, or a loading text when that extra is empty.
		mallId = this.getIntent().getLongExtra("mall_id", -1);
		if (-1 == mallId) {
			this.finish();
		}
		if (TextUtils.isEmpty(this.getIntent().getStringExtra(
				"mall_name"))) {
			this.setTitle(R.string.loading_now);
		} else {
			this.setTitleText(this.getIntent().getStringExtra(
					"mall_name"));
		}
	}

	@Override
	protected boolean requiresLogin() {
		return false;
	}

	@Override
	public boolean returnToMain() {
		// With is_frombottom, a close icon replaces the back button, and its finish also plays the
		// bottom exit transition.
		if (this.getIntent().getBooleanExtra("is_frombottom", false)) {
			setLeftButton(R.drawable.icon_close_white_selector, false,
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							finish();
						}
					});
		} else {
			this.setBackButton();
		}

		return true;
	}

	@Override
	public int getLayoutId() {
		return R.layout.market_detail_main;

	}

	private void initBanner() {
		this.bannerView = (HomeAdvertisementView) LayoutInflater.from(this
				.getHostContext()).inflate(R.layout.advertisement_layout,
				this.marketDetailBanner, false);
		this.bannerView.setComFormHome(false);
		int w = AppEnvironment.getScreenWidth();
		FrameLayout.LayoutParams lp;
		// Banner height is half the screen width by integer division: 1080 gives 540, and 1081
		// also gives 540.
		lp = new FrameLayout.LayoutParams(w,
				w * 3 / 6);
		this.marketDetailBanner.addView(this.bannerView, lp);
	}

	@Override
	public void finish() {
		super.finish();
		if (this.getIntent().getBooleanExtra("is_frombottom", false)) {
			this.exitToBottom();
		}
	}

	private void loadMallData() {
		mallLogic.loadAward(mallId);
		mallLogic.loadSchemes(mallId);
	}

	List<CheckedTextView> schemeViews = new ArrayList<CheckedTextView>();
	/**
	 * Makes the scheme items act as a single choice: every other item is unchecked, the clicked
	 * item's tag becomes selectedScheme, and the bean state is recomputed.
	 */
	private View.OnClickListener schemeClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			for (CheckedTextView t : MarketDetailActivity.this.schemeViews) {
				if (t != v) {
					t.setChecked(false);
				}
			}
			MarketDetailActivity.this.selectedScheme = (AwardPayScheme) v.getTag();
			((CheckedTextView) v).setChecked(true);
			MarketDetailActivity.this.updateBeanState();
		}
	};

	AwardPayScheme selectedScheme;

	@OnClick(R.id.mall_exchange)
	public void mall_exchangeOnClick() {
		// Does nothing until the award has loaded. Guests go to login, started for a result with
		// request code 0. A logged-in user with no scheme gets a toast. Otherwise the award and
		// scheme travel to SelectPaymentActivity under the "award" and "awardpayscheme" keys.
		if (this.award != null) {
			if (this.isLoggedIn()) {
				if (this.selectedScheme == null) {
					this.showToast(R.string.mall_text_1);
				} else {
					Intent intent = new Intent(this.getHostContext(), SelectPaymentActivity.class);
					intent.putExtra("award", this.award);
					intent.putExtra("awardpayscheme", this.selectedScheme);
					this.startActivity(intent);
				}
			} else {
				Intent intent = new Intent(this.getHostContext(), PasswordLoginActivity.class);
				this.startActivityForResult(intent, 0);
				this.enterFromBottom();
			}
		}
	}

	@OnClick(R.id.mall_to)
	public void mall_toOnClick() {
		// Opens the address screen through an implicit action only when a user is stored;
		// otherwise redirectToLoginIfNeeded has already opened login.
		if (!this.redirectToLoginIfNeeded()) {
			Intent intent = new Intent(
					"com.landabex.beike.android.SELECT_ADDRESS");
			intent.putExtra("is_frombottom", false);
			intent.putExtra("extra_from_type",
					3);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.readIntent();
		this.initBanner();
		this.loadMallData();

	}

	public void onEvent(ExtraMessage msg) {
		switch (msg.code) {
			// award details loaded
			case AwardService.GET_AWARDS_DETAIL_SUCCESS:
				if (msg.getData() != null && msg.getData() instanceof Award) {
					this.bindAward((Award) msg.getData());
					// updateBeanState runs on award, user and scheme changes, but acts only once a
					// scheme is chosen and a user is loaded, so the order of arrival does not
					// matter.
					this.updateBeanState();
				}
				break;
			// user info loaded
			case AwardService.GET_USER_INFO_SUCCESS:
				if (msg.getData() != null && msg.getData() instanceof User) {
					this.currentUser = (User) msg.getData();
					this.updateBeanState();
				}
				break;
			// banner items loaded
			case AwardService.GET_AWARD_IMGS_SUCCESS:
				if (msg.getData() != null) {
					// The payload is passed as a raw List to the banner carousel without checking
					// its element type.
					this.bannerView.setCarousels((List) msg.getData());
				}

				break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Guests never get a user, so currentUser stays null and updateBeanState leaves both
		// frames as the layout set them.
		if (this.isLoggedIn()) {
			this.mallLogic.fetchUser(1);
		}
	}

	/**
	 * Needs both a selected scheme and a loaded user. A scheme costing more than the user's beans
	 * shows frameView_2. For example, a cost of 100 with 99 beans shows frameView_2, and with 100
	 * beans shows frameView_1.
	 */
	final void updateBeanState() {
		if (this.selectedScheme != null && this.currentUser != null) {
			if (this.selectedScheme.getBeans() > this.currentUser.getBeans()) {
				this.frameView_1.setVisibility(View.GONE);
				this.frameView_2.setVisibility(View.VISIBLE);
			} else {
				this.frameView_1.setVisibility(View.VISIBLE);
				this.frameView_2.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Returns true when login was opened, so callers continue only on false. The current user is
	 * read from CurrentUserStore rather than from isLoggedIn.
	 */
	protected boolean redirectToLoginIfNeeded() {
		boolean redirected = false;
		if (CurrentUserStore.getCurrentUser() == null) {
			Intent intent = new Intent(this.getHostContext(),
					PasswordLoginActivity.class);
			this.startActivity(intent);
			this.enterFromBottom();
			redirected = true;
		}
		return redirected;
	}
}
