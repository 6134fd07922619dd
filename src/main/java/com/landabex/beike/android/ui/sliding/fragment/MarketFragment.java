/*
 * Builds the gift market screen around a scrolling list whose headers hold an advertisement
 * carousel and a bean-count bar, and whose single footer holds a category list beside an award
 * grid. A pinned head and a pinned category list appear once those headers scroll off.
 * onContentReady wires the views, then requests the categories and the banner. The results arrive
 * as ExtraMessage events, which fill the shared category adapter and push awards from AwardCache
 * into the grid. Listener classes in this package read the package-private fields directly to sync
 * scrolling, switch categories and open detail screens.
 */
package com.landabex.beike.android.ui.sliding.fragment;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.mall.AwardService;
import com.landabex.beike.android.logic.mall.AwardServiceImpl;
import com.landabex.beike.android.ui.AppEnvironment;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.view.MarketChildListView;
import com.landabex.beike.android.ui.basic.view.MarketGridView;
import com.landabex.beike.android.ui.basic.view.MarketListView;
import com.landabex.beike.android.ui.home.view.HomeAdvertisementView;
import com.landabex.beike.android.ui.market.cache.AwardCache;
import com.belsario.protocol.Award;
import com.belsario.protocol.AwardClassification;
import com.belsario.protocol.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城页面
 */
public class MarketFragment extends TitleBarFragment {

    /**
     * The pinned category list. It gets one header row in initViews, so its row indexes run one
     * ahead of classifications.
     */
    ListView leftListView;
    /**
     * Holds the pinned list; MarketListScrollListener shows it only while the main list's first
     * row is scrolled off.
     */
    View leftListContainer;
    View headView;

    private ItemAdapter<AwardClassification> categoryAdapter;
    /**
     * Created in initViews, so showAwards and AwardItemClickListener both need initViews to have
     * run first.
     */
    ItemAdapter<Award> awardAdapter = null;

    MarketListView marketList;
    private ViewGroup footView;
    /**
     * The category list inside the footer; it shares categoryAdapter with leftListView.
     */
    MarketChildListView leftList;
    private MarketGridView rightGrid;

    private HomeAdvertisementView advertisementView;
    private TextView myBeansView;
    private TextView myBeansHeadView;

    public int selectedIndex = 0;
    /**
     * Replaced wholesale on GET_CLASSIFICATION_SUCCESS. The click listeners index it by position,
     * so it must stay in step with categoryAdapter.
     */
    List<AwardClassification> classifications;
    private AwardService marketService;

    public MarketFragment() {
        classifications = new ArrayList<>();
        marketService = new AwardServiceImpl();
    }

    /**
     * A null list leaves the grid unchanged; otherwise the grid's contents are replaced, not
     * appended.
     */
    void showAwards(List<Award> all) {
        if (all != null) {
            awardAdapter.clear();
            awardAdapter.addAll(all);
            awardAdapter.notifyDataSetChanged();
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initViews(View v) {
        headView = v.findViewById(R.id.market_head_view_1);
        leftListContainer = v.findViewById(R.id.market_left_list);
        leftListView = (ListView) v.findViewById(R.id.left_list_head);
        marketList = (MarketListView) v.findViewById(R.id.market_list);
        // Inflating with marketList as parent but attach set to false gives the header views the
        // list's layout params without adding them yet.
        ViewGroup headerViewParent = (ViewGroup) LayoutInflater.from(
                getHostContext()).inflate(R.layout.market_list_head, marketList, false);
        ViewGroup headerViewParent2 = (ViewGroup) LayoutInflater.from(
                getHostContext()).inflate(R.layout.market_list_head_1, marketList, false);
        footView = (ViewGroup) LayoutInflater.from(getHostContext()).inflate(
                R.layout.market_list_foot, marketList, false);
        myBeansHeadView = (TextView) headerViewParent2.findViewById(R.id.my_beans);
        myBeansView = (TextView) v.findViewById(R.id.my_beans);
        leftList = (MarketChildListView) footView.findViewById(R.id.left_list);
        leftList.setmListView(marketList);
        // The footer category list is 80dp wide and as tall as the screen minus dpToPx(100) and
        // topOffset; e.g. a 1920px screen with dpToPx(100) = 300 and topOffset = 60 gives 1560px.
        RelativeLayout.LayoutParams pams = new RelativeLayout.LayoutParams(AppEnvironment.dpToPx(80),
                AppEnvironment.getScreenHeight() - AppEnvironment.dpToPx(100) - AppEnvironment.getInstance().topOffset);
        leftList.setLayoutParams(pams);
        rightGrid = (MarketGridView) footView.findViewById(R.id.right_list);
        // Uses the same height formula, so the footer is at least as tall as the category list
        // inside it.
        footView.setMinimumHeight(AppEnvironment.getScreenHeight() - AppEnvironment.dpToPx(100) - AppEnvironment.getInstance().topOffset);
        advertisementView = (HomeAdvertisementView) LayoutInflater.from(getActivity()).inflate(R.layout.advertisement_layout, headerViewParent, false);

        advertisementView.setComFormHome(false);
        int width = AppEnvironment.getScreenWidth();
        // Half the screen width, with integer division: 1080 gives 540, and 1081 also gives 540.
        int height = width * 3 / 6;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
        headerViewParent.addView(advertisementView, params);
        // The order sets the positions: the carousel header is row 0 and the bean header row 1,
        // and MarketListScrollListener's firstVisibleItem >= 1 test relies on row 0 being the
        // carousel.
        marketList.addHeaderView(headerViewParent);
        marketList.addHeaderView(headerViewParent2);
        leftListView.addHeaderView(LayoutInflater.from(getHostContext()).inflate(
                R.layout.market_list_head_1, leftListView, false));
        marketList.addFooterView(footView);
        categoryAdapter = new CategoryAdapter(this,
                getHostContext(), R.layout.market_menu_item);
        awardAdapter = new AwardAdapter(this ,getHostContext(),R.layout.market_item);
        leftList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // On a fresh fragment this list is still empty; if the view is rebuilt, the adapter is
        // seeded with the last classifications received.
        categoryAdapter.addAll(classifications);
        leftList.setAdapter(categoryAdapter);
        leftListView.setAdapter(categoryAdapter);
        rightGrid.setAdapter(awardAdapter);
        // With a null adapter, marketList's only rows are its headers and footer, and the awards
        // live in the footer's grid.
        marketList.setAdapter(null);
        marketList.setOnScrollListener(new MarketListScrollListener(this));
        leftList.setOnScrollListener(new LeftListSyncListener(this));

        leftListView.setOnScrollListener(new ListHeaderSyncListener(this));
        // The first category starts checked in both lists, with the pinned list's row shifted by
        // its header count.
        leftList.setItemChecked(0, true);
        leftListView.setItemChecked(leftListView.getHeaderViewsCount(), true);
        leftList.setOnItemClickListener(new CategoryItemClickListener(this));
        leftListView.setOnItemClickListener(new LeftHeaderItemClickListener(this));
        rightGrid.setOnItemClickListener(new AwardItemClickListener(this));
        v.findViewById(R.id.goto_bean_detail).setOnClickListener(
                new BeanDetailClickListener(this));
        headView.setOnClickListener(new BeanDetailHeadClickListener(this));
    }

    /**
     * Both requests are answered by later ExtraMessage events; the loading message is dismissed in
     * the classification and award branches of onEvent.
     */
    private void loadData() {
        marketService.getClassifications();
        marketService.getBanner(1);
        showLoadingMessage("");
    }

    @Override
    protected void onContentReady(View v) {
        initViews(v);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached awards are cleared with the view, so they don't outlive this screen.
        AwardCache.getInstance().clear();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onEvent(ExtraMessage message) {

        // Every case returns, so no branch falls through to the next. Login events share these
        // codes (AuthService), so only the mall's list payloads are taken.
        switch (message.getCode()) {
            case AwardService.GET_AWARDS_BANNER_SUCCESS:

                // The instanceof checks stop payloads of other types sharing these codes from
                // reaching the casts.
                if (message.getData() instanceof List) {
                    advertisementView.setCarousels((List) message.getData());
                }

                return;
            case AwardService.GET_USER_INFO_SUCCESS:
                if (message.getData() != null && message.getData() instanceof User) {
                    // The bean count in the scrolling header and in the pinned head view are
                    // updated together, so the two stay equal.
                    myBeansHeadView.setText(((User) message.getData()).getBeans() + "");
                    myBeansView.setText(((User) message.getData()).getBeans() + "");
                }
                return;
            case AwardService.GET_CLASSIFICATION_SUCCESS:
                // Loading is dismissed before the payload check, so it ends even when the data is
                // not a list.
                dismissLoading();

                if (message.getData() instanceof List) {
                    classifications = (List<AwardClassification>) message.getData();
                    categoryAdapter.clear();
                    categoryAdapter.addAll(classifications);
                    categoryAdapter.notifyDataSetChanged();
                    // The first category is shown by default, matching the row checked in
                    // initViews; an empty result leaves the grid as it was.
                    if (!classifications.isEmpty()) {
                        List<Award> awards = AwardCache.getInstance().getAwards(classifications.get(0).getId(), 1L, 200L);
                        showAwards(awards);
                    }
                }

                return;
            case AwardService.GET_CLASSIFICATION_ERROR:
                dismissLoading();
                return;
            case AwardService.GET_AWARDS_SUCCESS:
                if (message.getData() instanceof List) {
                    showAwards((List<Award>) message.getData());
                }
                dismissLoading();
                return;
            case AwardService.GET_AWARDS_ERROR:
                dismissLoading();
                return;
            default:
                return;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The user is fetched on every start, so the bean counts refresh when the screen comes
        // back; the reply arrives as GET_USER_INFO_SUCCESS.
        marketService.fetchUser(1);

    }

    @Override
    public boolean isTitleBarVisible() {
        // The title, close button and feedback button are set here as a side effect, and the title
        // bar is always shown.
        setTitleRes(R.string.behind_list_item_gift);
        setLeftButton(R.drawable.icon_close_white_selector, false, new BackClickListener(this));
        setRightButton(R.string.remark, true, new FeedbackClickListener(this));
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.main_market_main;
    }
}
