/*
 * Feedback screen: it checks the typed text, sends it with a type taken from the launching intent
 * and shows a loading indicator. onEvent dismisses that indicator, and on the success code shows a
 * toast and closes the screen.
 */
package com.landabex.beike.android.ui.profile;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message.MessageRepository;
import com.landabex.beike.android.logic.message.MessageRequests;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.utils.ToastUtil;
import com.landabex.beike.framework.ui.widget.BeikeContentInput;

/**
 * 意见反馈
 */
public class FeedbackActivity extends TitleBarActivity {
    @Bind(R.id.feedback_edit)
    BeikeContentInput editText;

    @Bind(R.id.feedback_commit)
    Button mCommitBtn;

    /**
     * commit uses nothing returned by sendFeedback; the loading indicator is dismissed only in
     * onEvent.
     */
    private MessageRequests feedbackLogic = new MessageRepository();

    /**
     * -1 when the launching intent has no feedback_type extra; ChargeRuleFeedbackListener passes
     * 2.
     */
    private int feedbackType;

    @Override
    public boolean returnToMain() {
        setTitle(R.string.profile_feedback);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.feedback_main;
    }

    @OnClick(R.id.feedback_commit)
    public void commit() {
        // Empty text shows a tip and sends nothing; whitespace-only text is not empty for
        // TextUtils.isEmpty, so it is sent.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            ToastUtil.showToast(getHostContext(), "Setting_Submit_Click");
            feedbackLogic.sendFeedback(feedbackType, editText.getText().toString());
            showLoadingMessage("");
        } else {
            showToast(R.string.profile_feedback_null_tips);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        feedbackType = getIntent().getIntExtra("feedback_type", -1);
        // Set after super.onCreate because it uses the bound editText.
        editText.setMaxLength(140);
    }

    public void onEvent(ExtraMessage message) {
        switch (message.code) {
            // This code dismisses loading, shows the success toast and closes the screen; the
            // other handled code only dismisses loading, and any other code is ignored.
            case 385875975:
                dismissLoading();
                showToast(R.string.profile_feedback_success);
                finish();
                break;
            case 385875976:
                dismissLoading();
                break;
        }
    }

}
