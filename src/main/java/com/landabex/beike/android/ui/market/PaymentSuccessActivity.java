/*
 * Confirms a finished payment by naming the award passed in the intent. It offers two actions:
 * going back to the main sliding screen, or showing a customer service message in a dialog.
 * Without an award extra the screen closes.
 */
package com.landabex.beike.android.ui.market;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.sliding.MainSlidingContainActivity;
import com.landabex.beike.android.utils.MessageDialogUtil;
import com.belsario.protocol.Award;

public class PaymentSuccessActivity extends TitleBarActivity {
    private Award award;

    /**
     * Package-private so the binder in this package can assign it.
     */
    @Bind(R.id.award_name)
    TextView award_name;

    @Bind(R.id.deal_detail_customer_service)
    TextView deal_detail_customer_service;

    @Bind(R.id.retent_mall)
    Button retent_mall;

    private void initTitleBar() {

        // Expects the Award parcelable under "award"; when it is absent, finish() is called and
        // the name is left unset.
        award = this.getIntent().getParcelableExtra("award");
        if (award == null) {
            this.finish();
        } else {
            this.award_name.setText(this.getString(R.string.payment_success_text_3, award.getName()));
        }
    }


    @Override
    public boolean returnToMain() {
        this.setTitle(R.string.payment_success_text_1);
        this.setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.payment_success_main;
    }


    @OnClick(R.id.deal_detail_customer_service)
    void deal_detail_customer_service() {
        MessageDialogUtil.showMessage(this.getHostContext(), this.getString(R.string.home_26));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initTitleBar();
    }

    @OnClick(R.id.retent_mall)
    void retent_mall() {
        Intent intent = new Intent(this, MainSlidingContainActivity.class);
        // CLEAR_TOP returns to an existing MainSlidingContainActivity in the task by removing the
        // activities above it, including this one. The event id extra is passed as 3.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("extra_key_sliding_event_id", 3);
        this.startActivity(intent);
    }
}
