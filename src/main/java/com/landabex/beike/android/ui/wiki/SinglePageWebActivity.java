/*
 * All createIntent overloads end by putting a PageInfo under EXTRA_PAGE_INFO. returnToMain reads
 * it back into pageInfo, which the title bar setup, SharePageClickListener and the web fragment
 * all read.
 */
package com.landabex.beike.android.ui.wiki;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;

/**
 * Shows one web page (hosting a BasicWebViewFragment) under the activity's title bar: back on the
 * left, share on the right when the page asks for it.
 */
public class SinglePageWebActivity extends TitleBarActivity {
    static final String EXTRA_PAGE_INFO = "extra_serial_page_info";

    PageInfo pageInfo;

    public static Intent createIntent(Context context, String title, String url, boolean enableRefresh, boolean showShare) {
        // A null share summary makes sharing send the page URL instead.
        return createIntent(context, title, url, enableRefresh, showShare, null);
    }

    public static Intent createIntent(Context context, String title, String url, boolean enableRefresh, boolean showShare, String shareSummary) {
        PageInfo info = new PageInfo();
        info.title = title;
        info.url = url;
        info.enableRefresh = enableRefresh;
        info.showShare = showShare;
        info.summary = shareSummary;
        return createIntent(context, info);
    }

    public static Intent createIntent(Context context, PageInfo info) {
        Intent intent = new Intent(context, SinglePageWebActivity.class);
        // PageInfo is Serializable, so the whole object travels in this one extra.
        intent.putExtra(EXTRA_PAGE_INFO, info);
        return intent;
    }

    @Override
    protected boolean requiresLogin() {
        return false;
    }

    /**
     * Runs inside super.onCreate, so the page info is read here.
     */
    @Override
    public boolean returnToMain() {
        // Precondition: the intent must carry this extra, as createIntent builds it. pageInfo is
        // dereferenced on the next line.
        pageInfo = (PageInfo) getIntent().getSerializableExtra(EXTRA_PAGE_INFO);
        setTitleText(pageInfo.title);
        setBackButton();
        if (pageInfo.showShare) {
            setRightButton(R.string.share, true, new SharePageClickListener(this));
        }
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.single_page_web_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment from saved state, so adding
        // it again would put a second web fragment in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.single_page_container, new SinglePageWebFragment()).commit();
        }
    }
}
