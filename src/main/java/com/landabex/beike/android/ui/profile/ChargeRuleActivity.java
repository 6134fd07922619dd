/*
 * A single-page web activity for the charge rules that adds a remark button leading to the
 * feedback screen.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Context;
import android.content.Intent;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.wiki.PageInfo;
import com.landabex.beike.android.ui.wiki.SinglePageWebActivity;

public class ChargeRuleActivity extends SinglePageWebActivity {

    /**
     * Title, url and the refresh flag go into a PageInfo under the extra_serial_page_info key;
     * sharing is turned off whatever the caller passes.
     */
    public static Intent newIntent(Context context, String title, String url,boolean enableRefresh) {
        PageInfo info = new PageInfo();
        info.url = url;
        info.title = title;
        info.enableRefresh=enableRefresh;
        info.showShare=false;
        Intent intent = new Intent(context, ChargeRuleActivity.class);
        intent.putExtra("extra_serial_page_info", info);
        return intent;
    }

    @Override
    public boolean returnToMain() {
        // The base version runs first, then a right button labelled remark is added whose listener
        // opens feedback.
        super.returnToMain();
        setRightButton(R.string.remark, true, new ChargeRuleFeedbackListener(this));
        return true;
    }
}
