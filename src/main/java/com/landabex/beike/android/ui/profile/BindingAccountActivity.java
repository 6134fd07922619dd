/*
 * Account binding screen with a back button and a save button in its title bar, showing the
 * binding account layout.
 */
package com.landabex.beike.android.ui.profile;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.BaseActivity;

public class BindingAccountActivity extends BaseActivity{
    @Override
    public boolean initTitleBar() {
        setTitle(R.string.profile_alipay);
        showBackButton();
        // Saving is handled by SaveClickListener, which receives this activity.
        setRightButton(R.string.save,true,new SaveClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binding_account_main;
    }
}
