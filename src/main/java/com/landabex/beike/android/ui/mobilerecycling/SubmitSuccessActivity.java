/*
 * Confirmation screen shown after a submission, with a back button and a success title. When
 * started with comefrom_code 1, it switches to a promotion variant: a remark button that opens
 * feedback, a different title, icon and message, and the two lower text views hidden. Any other
 * code, including a missing one read as -1, leaves the layout unchanged.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;

public class SubmitSuccessActivity extends TitleBarActivity {

    @Bind(R.id.image_icon)
    ImageView image_icon;
    @Bind(R.id.text_view)
    TextView text_view;
    @Bind(R.id.text_phone)
    TextView text_phone;
    @Bind(R.id.text_alipay)
    TextView text_alipay;

    private void initTitleBar() {
        if (1 == getIntent().getIntExtra("comefrom_code", -1)) {
            setRightButton(R.string.remark, true, new PromotionFeedbackListener(this));
            setTitle(R.string.main_cooperation_title);
            image_icon.setImageDrawable(getResources().getDrawable(R.drawable.order_list_empty));
            text_view.setText(R.string.main_cooperation_text_16);

            text_phone.setVisibility(View.GONE);
            text_alipay.setVisibility(View.GONE);
        }
    }

    // title bar
    @Override
    public boolean returnToMain() {
        setTitle(R.string.submit_success_title);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.submit_success_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTitleBar writes to the bound views, so they must already be set when super.onCreate
        // returns.
        initTitleBar();
    }
}
