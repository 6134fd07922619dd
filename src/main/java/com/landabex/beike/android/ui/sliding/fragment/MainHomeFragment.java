/*
 * Drives the home screen: a banner carousel, a start button with pulsing rings, a goods-center
 * label, three recommendation image bars and a city picker popup opened from the title bar.
 * onContentReady builds the banner, paints placeholders and then asks homeLogic for data. Results
 * come back as ExtraMessage events, and the success branch stores homeData and redraws through
 * updateHomeViews and bindBottomBars. City lists and located addresses arrive the same way through
 * onEvent and are fed to the popup. The title bar is assembled inside isTitleBarVisible, which has
 * to run before refreshLocation because the rotation animation targets the title image it sets.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.AddressMessage;
import com.landabex.beike.android.logic.message2.RetryMessage;
import com.landabex.beike.android.logic.address.AddressLogic;
import com.landabex.beike.android.logic.address.AddressLogicImpl;
import com.landabex.beike.android.logic.home.HomeLogic;
import com.landabex.beike.android.logic.home.HomeLogicImpl;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.address.CityLocator;
import com.landabex.beike.android.ui.address.LocationInfo;
import com.landabex.beike.android.ui.address.view.AddressPopupView;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.home.view.HomeAdvertisementView;
import com.landabex.beike.android.ui.market.MarketDetailActivity;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.ImageDisplayHelper;
import com.landabex.beike.android.utils.ProductIdParser;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.android.utils.UpgradeHelper;
import com.landabex.beike.framework.component.log.Logger;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.belsario.protocol.Carousel;
import com.belsario.protocol.HomeData;

import java.util.ArrayList;
import java.util.List;

public class MainHomeFragment extends TitleBarFragment {

    /**
     * Loads the supported cities; it is called with the default city name both when content is
     * ready and each time the popup opens.
     */
    AddressLogic locationLogic = new AddressLogicImpl();

    HomeLogic homeLogic = new HomeLogicImpl();

    /**
     * Null until a HOME_SUCCESS event carries data; updateHomeViews and onActivityResult branch on
     * it, and a later success with null data keeps the previous value.
     */
    HomeData homeData;

    @Bind(R.id.home_to_mall)
    TextView homeToMallTV;

    @Bind(R.id.start_recycle)
    Button startRecycleBtn;

    @Bind(R.id.start_recycle_anim)
    View mStartRecycleView;

    @Bind(R.id.start_recycle_anim_2)
    View mStartRecycleView2;

    @Bind(R.id.address_popup_view)
    AddressPopupView mAddressPopupView;

    @Bind(R.id.home_bottom_bar_1)
    ImageView mBottomBarImage1;

    @Bind(R.id.home_bottom_bar_2)
    ImageView mBottomBarImage2;

    @Bind(R.id.home_bottom_bar_3)
    ImageView mBottomBarImage3;

    @Override
    public int getLayoutId() {
        return R.layout.main_above_home;
    }

    /**
     * Both are set by initCustomTitleView from the custom title layout and stay null until the
     * title bar is built.
     */
    ImageView titleMiddleImage;
    TextView titleText;

    /**
     * 切换城市选择弹窗：未显示时打开并刷新城市，已显示时关闭
     */
    public void onLocationClick() {
        // For example, a first tap while the popup is hidden shows it and reloads cities, and a
        // second tap while it is shown only dismisses it.
        if (!mAddressPopupView.isShowing()) {
            refreshLocation();
        } else {
            dismissAddressPopup();
        }
    }

    /**
     * 开始回收按钮点击
     */
    @OnClick(R.id.start_recycle)
    public void startRecycle() {
        // Continues only when the login check returns false; otherwise this method does nothing
        // more.
        if (!redirectToLoginIfNeeded()) {
            ToastUtil.showToast(getHostContext(), "HomePage_Order_Click");

            // An implicit intent resolved by its action name; the is_frombottom and
            // extra_from_type values are handed as they stand to whatever screen receives it.
            Intent intent = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
            intent.putExtra("is_frombottom", true);
            intent.putExtra("extra_from_type", 3);
            startActivity(intent);

            enterFromBottom();
        }
    }

    /**
     * 首页广告轮播图区域
     */
    private ViewGroup bannerContainer;
    private HomeAdvertisementView advertisementView;

    /**
     * 首页广告轮播图初始化
     *
     * @param rootView
     */
    private void initBanner(View rootView) {

        bannerContainer = (ViewGroup) rootView.findViewById(R.id.banner_container);

        // Inflated with attachToRoot false so that explicit layout params can be given when it is
        // added below.
        advertisementView = (HomeAdvertisementView) LayoutInflater.from(getActivity()).inflate(R.layout.advertisement_layout, bannerContainer, false);
        advertisementView.setComFormHome(true);
        advertisementView.setActivity(getActivity());

        int screenWidth = AppEnvironment.getScreenWidth();
        // The height is half the screen width in integer math: a width of 1080 gives 3240 / 6 =
        // 540, and 1081 also gives 540.
        int height = screenWidth * 3 / 6;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(screenWidth, height);
        bannerContainer.addView(advertisementView, lp);

        // Each bringToFront moves its view to the top of its own parent, so where these views
        // share a parent the popup ends above the banner and the banner above the button.
        startRecycleBtn.bringToFront();
        bannerContainer.bringToFront();
        mAddressPopupView.bringToFront();

        // Posted to the view's message queue, so the runnable runs after the current pass instead
        // of inside initBanner, when the view may not have its size yet.
        mStartRecycleView.post(new HomeRecycleLayoutRunnable(this));
    }

    /**
     * 按链接跳转：能解析出商品 id 时打开商品详情，否则打开网页
     *
     * @param path 跳转链接
     */
    final void jumpToMall(String path){
        // A result of -1 means no product id was found in the path, so the link opens as a web
        // page; a path with an id opens MarketDetailActivity with that id and an empty name.
        long productId = ProductIdParser.parseProductId(path);
        if(-1 != productId){
            startActivity(new Intent(getHostContext(), MarketDetailActivity.class)
                    .putExtra("mall_id", productId)
                    .putExtra("mall_name", "")
                    .putExtra("is_frombottom", true)
            );
        } else {
            startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, path, false, false)
                    .putExtra("is_frombottom", true));
        }
        // Runs on both branches, after the new screen is started.
        enterFromBottom();
    }

    /**
     * 首页进入 好货中心 按钮点击
     */
    @OnClick(R.id.home_to_mall)
    public void homeToMall() {
    }

    /**
     * 首页轮播图无数据时，使用一个空的占位卡片
     */
    private List<Carousel> emptyCarouselList() {
        // Holds one default Carousel, so the banner shows a single blank card instead of nothing.
        List<Carousel> carousels = new ArrayList<Carousel>(1);
        Carousel carousel = new Carousel();
        carousels.add(carousel);
        return carousels;
    }

    /**
     * 加载首页数据
     */
    private void updateHomeViews() {
        // Also called from onContentReady before any data exists, so this null branch is the first
        // paint: one blank banner card and a hidden mall label.
        if (homeData == null) {
            advertisementView.setCarousels(emptyCarouselList());
            homeToMallTV.setVisibility(View.GONE);
        }
        else {
            advertisementView.setCarousels(homeData.getTop_list());

            Carousel carousel = homeData.getMiddle();
            // 好货中心底部Label
            if (carousel != null && !TextUtils.isEmpty(carousel.getName())) {
                homeToMallTV.setVisibility(View.VISIBLE);
                homeToMallTV.setText(carousel.getName());
                // setOnClickListener replaces the debouncing listener installed by the view
                // binder, so from here on taps go to this listener instead of homeToMall.
                homeToMallTV.setOnClickListener(new HomeGoodsCenterClickListener(this, carousel));
            } else {
                // Hidden when the middle carousel is missing or its name is empty;
                // TextUtils.isEmpty also treats a null name as empty.
                homeToMallTV.setVisibility(View.GONE);
            }

            // 首页底部 推荐商品 栏
            bindBottomBars();
        }

        // 城市列表
        mAddressPopupView.setOnAddressSelectListener(new HomeCityPickerListener(this));
    }

    /**
     * Fills the three bars from bottom_list by position. With two entries, for example, bars 1 and
     * 2 get images and click listeners and bar 3 is cleared to no drawable. It is only called when
     * homeData is non-null.
     */
    private void bindBottomBars() {
        List<Carousel> bottomList = homeData.getBottom_list();

        // 推荐商品栏-1
        if (bottomList.size() > 0) {
            Carousel bottom1 = bottomList.get(0);

            // The transparent drawable is shown while the real image loads.
            ImageDisplayHelper.getInstance().displayWithPlaceholder(
                    mBottomBarImage1, bottom1.getImage(), R.drawable.shape_transparent
            );
            mBottomBarImage1.setOnClickListener(new HomeHotGoodsClickListener(this, bottom1));

        } else {
            mBottomBarImage1.setImageDrawable(null);
        }

        // 推荐商品栏-2
        if (bottomList.size() > 1) {
            Carousel bottom2 = bottomList.get(1);

            ImageDisplayHelper.getInstance().displayWithPlaceholder(
                    mBottomBarImage2, bottom2.getImage(), R.drawable.shape_transparent
            );

            mBottomBarImage2.setOnClickListener(new HomeHotGoodsSecondClickListener(this, bottom2));

        } else {
            mBottomBarImage2.setImageDrawable(null);
        }


        // 推荐商品栏-3
        if (bottomList.size() > 2) {
            Carousel bottom3 = bottomList.get(2);

            ImageDisplayHelper.getInstance().displayWithPlaceholder(
                    mBottomBarImage3, bottom3.getImage(), R.drawable.shape_transparent
            );

            mBottomBarImage3.setOnClickListener(new HomeHotGoodsThirdClickListener(this, bottom3));

        } else {
            mBottomBarImage3.setImageDrawable(null);
        }
    }

    private void dismissAddressPopup() {
        mAddressPopupView.dismiss();
    }

    /**
     * Does nothing when the popup view is not bound.
     */
    private void refreshLocation() {
        if (mAddressPopupView != null) {
            mAddressPopupView.show();
            //animation
            Animator objectAnimator = createRotationAnimator(titleMiddleImage, 180f);
            // Rotates the title arrow from its current rotation to 180 degrees over 200 ms;
            // titleMiddleImage must already be set by initCustomTitleView.
            objectAnimator.start();

            // Reloads cities each time the popup opens; the list, or the end of loading on
            // failure, arrives later through onEvent.
            locationLogic.loadSupportCities(getString(R.string.location_default_city));
        }
    }

    String cityName;

    /**
     * 重写titlebar方法 实现标题栏 view 的拦截获取 添加事件响应与逻辑处理
     */
    @Override
    public boolean isTitleBarVisible() {

        // Builds the title bar as a side effect of this query, so the title views exist only after
        // this has been called; the method always reports the bar as visible.
        setBackButton();
        initCustomTitleView();
        setRightButton(R.string.titlebar_message, true,
                new HomeMessageClickListener(this));
        return true;
    }

    /**
     * view.findViewById Getview
     */
    private void initCustomTitleView() {
        View customView = getTitleBarButton(R.layout.home_top_custom_view);
        titleMiddleImage = (ImageView) customView.findViewById(R.id.titlebar_middle_img);
        titleText = (TextView) customView.findViewById(R.id.titlebar_text_title);
        titleText.setOnClickListener(new HomeDropDownClickListener(this));
        titleMiddleImage.setOnClickListener(new HomeDropDownListener(this));

        // The selected city is kept in cityName and formatted into the beike_city string shown as
        // the title.
        cityName = CityLocator.getInstance().getSelectedCity();

        titleText.setText(getString(R.string.beike_city, cityName));
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void onContentReady(View view) {

        // initBanner must run before updateHomeViews, which uses advertisementView;
        // updateHomeViews then paints placeholders because homeData is still null.
        initBanner(view);

        updateHomeViews();
        // Requested after the placeholder paint; on success the onEvent handler replaces the
        // placeholders with real content.
        homeLogic.loadHomeData();

        getTitleBar().setBackgroundColor(getResources().getColor(R.color.transparent_00000000));
        getRootView().setBackgroundResource(R.drawable.homepage_bg);

        locationLogic.loadSupportCities(getString(R.string.location_default_city));
    }

    @Override
    protected boolean isBackIntercepted() {
        // While the popup is showing, back closes it and is reported as handled; otherwise the
        // parent class decides.
        if (mAddressPopupView.isShowing()) {
            dismissAddressPopup();
            return true;
        }
        return super.isBackIntercepted();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 开始回收按钮的圆圈扩散动画
     */
    void playRecycleAnimation(int width, int height) {

        // Pivots sit at the centre of the given size: width 200 and height 120 give a pivot of
        // (100, 60).
        AnimatorSet objectAnimator1 = createScaleAnimator(mStartRecycleView, width / 2f, height / 2f, 1.6f, 0f);

        AnimatorSet objectAnimator2 = createScaleAnimator(mStartRecycleView2, width / 2f, height / 2f, 1.4f, 0f);
        // The outer ring grows to 1.6 times its size and the inner to 1.4 times, both fading to 0;
        // the outer starts 900 ms later so the two pulses are staggered.
        objectAnimator1.setStartDelay(900);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimator1, objectAnimator2);
        // A duration set on the AnimatorSet overrides each child's own duration, here with the
        // same 2000 ms; the children repeat indefinitely.
        animatorSet.setDuration(2000);
        animatorSet.start();

    }

    protected Animator createRotationAnimator(View view, float... rotation) {
        // The pivot is the view's centre at its current size, which is zero before layout; ofFloat
        // with a single value animates from the property's current value.
        ViewHelper.setPivotX(view, view.getWidth() / 2f);
        ViewHelper.setPivotY(view, view.getHeight() / 2f);
        Animator objectAnimator = ObjectAnimator.ofFloat(view, "rotation",
                rotation);
        objectAnimator.setDuration(200);
        return objectAnimator;
    }

    protected AnimatorSet createScaleAnimator(View view, float px, float py,
                                              float scale, float alpha) {
        AnimatorSet animatorSet = new AnimatorSet();
        ViewHelper.setPivotX(view, px);
        ViewHelper.setPivotY(view, py);

        // Each animator runs from 1 to its target: scale from 1 to scale, alpha from 1 to alpha.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1f, scale});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1f, scale});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", new float[]{1f, alpha});

        // -1 is ValueAnimator.INFINITE, so each property loops forever, restarting from its start
        // value.
        scaleXAnimator.setRepeatCount(-1);
        scaleYAnimator.setRepeatCount(-1);
        alphaAnimator.setRepeatCount(-1);
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(2000);

        return animatorSet;
    }

    @Override
    public void onEvent(ExtraMessage msg) {
        switch (msg.getCode()) {
            // 首页数据加载成功
            case HomeLogic.HOME_SUCCESS:
                // Null data is ignored, which leaves the previous homeData and views in place.
                if (msg.data != null) {
                    this.homeData = (HomeData) msg.data;
                    updateHomeViews();
                }
                break;

            // 重新加载首页数据
            case 20101:
                // Reloads without touching the current views; they change only when the next
                // success event arrives.
                homeLogic.loadHomeData();
                break;

            // 城市列表加载成功
            case 335544335:
                if (msg.data != null) {
                    // The raw List goes to the popup without element checks; when the data is
                    // null, neither the list nor finishLoading is applied.
                    List citys = (List) msg.data;
                    mAddressPopupView.setSupportCitys(citys);
                    mAddressPopupView.finishLoading();
                }
                break;
            // 城市列表加载失败
            case 335544336:
                // Ends the loading state without changing the city list.
                mAddressPopupView.finishLoading();
                break;

            default:
                break;
        }
    }

    public void onEvent(AddressMessage msg) {
        // Null data passes null to updateLocation; the popup call is skipped only when the view is
        // not bound.
        LocationInfo myInfo = null;

        if (msg.data != null)
            myInfo = (LocationInfo) msg.data;

        if (mAddressPopupView != null) {
            mAddressPopupView.updateLocation(myInfo);
        }

    }


    public void onEvent(RetryMessage msg) {
        switch (msg.getCode()) {
            // 未读消息数变化
            case 3:
                updateMessageBadge();
                break;

            default:
                break;
        }
    }

    /**
     * 更新消息角标
     */
    private void updateMessageBadge() {
        // For example, 150 shows 99+, 7 shows 7, and 0 or any negative count hides the badge text.
        int count = AppPrefs.getInt2("key_unread_message_count");
        Logger.debug("showMessageBadge = " + count);

        if (count > 0) {
            if (count > 99) {
                setRightButtonText(true, "99+");
            } else {
                setRightButtonText(true, count + "");
            }
        } else {
            setRightButtonText(false, "");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, not only when a RetryMessage with code 3 arrives.
        updateMessageBadge();

        // The menu icon's update dot shows while the stored version is not current.
        if(!UpgradeHelper.isStoredVersionCurrent()){
            setTitleBarVisible(true);
        }
        else{
            setTitleBarVisible(false);
        }
    }

    @Override
    public boolean isBackEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on RESULT_OK with request code 0, and then opens the middle carousel's link in
        // a web page if homeData is loaded.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0:
                    if (homeData != null) {
                        Carousel carousel = homeData.getMiddle();

                        startActivity(SinglePageWebActivity.createIntent(getHostContext(), null, carousel.getLink(), false, false));
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
