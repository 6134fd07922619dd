/*
 * Single-fragment screen for one sliding-menu entry. It reads the entry code from
 * extra_key_sliding_event_id, builds the matching fragment and adds it to fragment_container,
 * finishing at once for a code that has no screen.
 */
package com.landabex.beike.android.ui.sliding;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.landabex.beike.android.R;
import com.landabex.beike.android.base.ui.BaseFragment;
import com.landabex.beike.android.ui.basic.BasicActivity;
import com.landabex.beike.android.ui.basic.TitleBarFragment;
import com.landabex.beike.android.ui.sliding.fragment.DealFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainCodeFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainCooperationFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainSettingFragment;
import com.landabex.beike.android.ui.sliding.fragment.MainShareFragment;
import com.landabex.beike.android.ui.sliding.fragment.MarketFragment;
import com.landabex.beike.android.ui.sliding.fragment.WikiWebViewFragment;
import com.landabex.beike.framework.component.log.Logger;

public class MainSlidingContainActivity extends BasicActivity {

    /**
     * Holds -1 until onCreate reads the extra. -1 is also the default for a missing extra, which
     * createFragment treats as unknown.
     */
    private int eventId = -1;

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    /**
     * Every finish, including the early one from createFragment, runs exitToBottom after the base
     * finish.
     */
    @Override
    public void finish() {
        super.finish();
        exitToBottom();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        eventId = getIntent().getIntExtra("extra_key_sliding_event_id", -1);
        BaseFragment fragment = createFragment();
        // On recreation the fragment manager restores the earlier fragment, so the newly built one
        // is not added and no duplicate stacks on top.
        if (savedInstanceState == null) {
            addFragment(fragment);
        }
    }

    private void addFragment(BaseFragment fragment) {
        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, fragment);
            transaction.commit();
        }
    }

    /**
     * Codes match those posted from MainMenuFragment: 2 order list, 3 market, 4 code, 5 share, 6
     * story, 7 setting, 9 cooperation. Any other value, such as 0, 1, 8 or -1, logs, calls finish
     * and returns null, which addFragment skips.
     */
    private BaseFragment createFragment() {
        TitleBarFragment fragment = null;
        switch (eventId) {
            case 2:   //订单列表
                fragment = new DealFragment();          //交易中心
                break;
            case 3:      //跳蚤市场
                MarketFragment fragment_market = new MarketFragment();
                fragment_market.selectedIndex = 0;   //默认是显示跳蚤市场
                fragment = fragment_market;
                break;
            case 6:       //说说
                fragment = new WikiWebViewFragment();   //说说列表
                break;
            case 7:
                fragment = new MainSettingFragment();   //设置
                break;
            case 5:
                fragment = new MainShareFragment();   //分享
                break;
            case 4:
                fragment = new MainCodeFragment();   //推广
                break;
            case 9:
                fragment = new MainCooperationFragment();
                break;
            default:
                Logger.debug("MainSlidingContainActivity id = " + eventId + " not found , finish");
                finish();
                break;
        }
        return fragment;
    }
}
