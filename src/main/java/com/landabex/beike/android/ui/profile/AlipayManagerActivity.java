/*
 * A title-bar screen that inflates alipay_manager_main, with an account input and a confirm button
 * bound by id. It sets the title and a back button but attaches no handler to either view.
 */
package com.landabex.beike.android.ui.profile;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;

public class AlipayManagerActivity extends TitleBarActivity {
    @Bind(R.id.alipay_acount_edit)
    EditText alipay_acount_edit;
    @Bind(R.id.confirm_btn)
    Button confirm_btn;


    private void initTitleBar() {

    }

    @Override
    public boolean returnToMain() {
        setTitle(R.string.set_alipay_manager);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alipay_manager_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar has an empty body, so onCreate adds nothing beyond the base setup.
        initTitleBar();

    }

}
