/*
 * Lets the user rate a finished deal with one to five stars and a comment of up to 140 characters.
 * It reads deal_id from the launching intent. RatingChangeListener keeps score and the score text
 * in step with the rating bar, and SubmitEvaluationClickListener, set on the title bar's right
 * button, sends the appraisal through dealLogic. The result comes back as an ExtraMessage through
 * onEvent, which closes the screen on success or shows an error.
 */
package com.landabex.beike.android.ui.deal;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import de.greenrobot.event.EventBus;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.message2.FlagMessage;
import com.landabex.beike.android.logic.deal.DealActions;
import com.landabex.beike.android.logic.deal.DealManager;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.framework.component.log.Logger;
import com.landabex.beike.framework.ui.widget.BeikeContentInput;

/**
 * 评价页面的页面UI
 */
public class EvaluationActivity extends TitleBarActivity {

    public static Intent createIntent(final long deal_id) {
        Intent intent = new Intent(new Intent("com.landabex.beike.android.EVALUATION"));
        // onCreate reads this extra back, with -1 meaning it is absent.
        intent.putExtra("deal_id", deal_id);
        return intent;
    }

    @Bind(R.id.evaluate_ratingBar)
    RatingBar mRatingBar;
    @Bind(R.id.evaluation_edit)
    BeikeContentInput mEditText;
    @Bind(R.id.evaluate_appraise)
    TextView evaluate_appraise;

    /**
     * These package-visible fields are read and written by RatingChangeListener and
     * SubmitEvaluationClickListener.
     */
    long dealId;
    DealActions dealLogic = new DealManager();
    /**
     * Stays 0 until the user rates, and the submit listener rejects 0.
     */
    int score = 0;

    @Override
    public boolean returnToMain() {
        setTitle(R.string.deal_21);
        setBackButton();
        setRightButton(R.string.profile_commit, true, new SubmitEvaluationClickListener(this));
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluation_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.dealId = this.getIntent().getLongExtra("deal_id", -1);
        // finish() does not return from onCreate, so the setup below still runs for a screen that
        // is closing.
        if (-1 == this.dealId) {
            Logger.debug("dealId = " + this.dealId + ", finish();");
            this.finish();
        }
        mRatingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));// 添加监听

        mEditText.setMaxLength(140);

        // Shows the starting score of 0 with the same format string that RatingChangeListener uses
        // on each change.
        evaluate_appraise.setText(getString(R.string.deal_recycle_cost, score));
    }

    //---------------------------消息回调----------------------------
    public void onEvent(ExtraMessage message){
        // The first code is handled as success: it hides loading, shows a toast, finishes the
        // screen and posts FlagMessage 1002 and 1003 for other subscribers. The second code hides
        // loading and shows a failure toast, leaving the screen open for another try.
        switch (message.getCode()){
            case 352321541:
                this.dismissLoading();
                this.showToast(R.string.deal_appraise_success);
                this.finish();
                EventBus.getDefault().post(new FlagMessage(1002));
                EventBus.getDefault().post(new FlagMessage(1003));
                break;
            case 352321542:
                this.dismissLoading();
                this.showToast(R.string.deal_appraise_falied);
                break;
            default:
                break;
        }
    }
}
