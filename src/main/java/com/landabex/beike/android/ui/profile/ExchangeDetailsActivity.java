/*
 * Shows one award: its image, its description and an exchange button whose text and enabled state
 * follow the award status. onCreate reads mall_id from the intent, finishes when it is missing and
 * otherwise asks the bean logic to load the award. The award reply fills the views and attaches
 * the click listener. A BeanResult reply shows its message, opens the bean details action and goes
 * back. A string reply only shows the text.
 */
package com.landabex.beike.android.ui.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.bean.BeanLogic;
import com.landabex.beike.android.logic.bean.BeanResult;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.dialog.LoadingDialog2;
import com.landabex.beike.android.utils.ImageLoader;
import com.belsario.protocol.Award;

/**
 * Shows the details of an award and its exchange button.
 */
public class ExchangeDetailsActivity extends BaseActivity {

	LoadingDialog2 loadingDialog;
	private ImageView imageView;
	private TextView descriptionView;
	private Button exchangeButton;

	BeanLogic exchangeLogic;
	Award award;
	/**
	 * -1 marks a missing mall_id extra.
	 */
	long mallId = -1L;

	/**
	 * Updates the exchange button according to award's status.
	 * 
	 */

	private void updateButton(TextView button, Award award) {
		// Status 1 is the only enabled state; 0, 2 and any unknown value disable the button, and 2
		// has its own text.
		switch (award.getStatus()) {
		case 0:
			button.setText(R.string.dean_exchange_end);
			button.setEnabled(false);
			break;
		case 1:
			// A negative cost picks the receive wording instead of exchange; for example, a cost
			// of -5 shows receive now.
			button
					.setText(this.award.getCost() < 0 ? R.string.dean_receive_now
							: R.string.dean_exchange_now);
			button.setEnabled(true);
			break;
		case 2:
			button.setText(R.string.dean_exchange_iscomming);
			button.setEnabled(false);
			break;
		default:
			button.setText(R.string.dean_exchange_end);
			button.setEnabled(false);
			break;
		}
	}

	private void initViews() {
		imageView = (ImageView) findViewById(R.id.image);
		descriptionView = (TextView) findViewById(R.id.text);
		exchangeButton = (Button) findViewById(R.id.exchange);
		mallId = getIntent().getLongExtra("mall_id", -1L);
		// finish() does not stop this method or onCreate, so onCreate checks mallId before
		// requestAward.
		if (-1 == mallId) {
			finish();
		}
	}

	private void requestAward() {
		exchangeLogic.loadAward(mallId);
	}

	/**
	 * Handles messages from server or user interaction.
	 */
	@Override
	protected void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 318767111:
			if (msg.obj != null) {
				// Stored in the field because updateButton reads the cost from this.award.
				award = (Award) msg.obj;
				// Same cost rule as the button text: a cost below zero uses the receive label,
				// which is handed to the click listener.
				String actionAward = getString(award.getCost() < 0 ? R.string.dean_receive
						: R.string.dean_exchange);
				ImageLoader.getInstance().display(imageView, award.getImage());
				descriptionView.setText(award.getDescription());
				updateButton(exchangeButton, award);
				// The listener is attached only after an award arrives, so this class gives the
				// button no action before the reply.
				exchangeButton.setOnClickListener(new ExchangeClickListener(
						this, actionAward));
			}
			break;
		case 318767113:
			if (msg.obj != null && msg.obj instanceof BeanResult) {
				String msgString = ((BeanResult) msg.obj).message;
				showMessage(msgString);
				startActivity(new Intent("com.landabex.beike.android.DEAN_DETAILS"));
				ExchangeDetailsActivity.this.onBackPressed();
			}
			break;
		case 318767114:
			if (msg.obj != null) {
				showMessage((String) msg.obj);
			}
			break;
		}
	}

	@Override
	protected void initLogic() {
		exchangeLogic = (BeanLogic) getLogic(BeanLogic.class);
	}

	@Override
	public int getLayoutId() {
		return R.layout.exchange_details_main;
	}

	@Override
	public boolean setupTitleBar() {
		setTitle(R.string.bean_exchange);
		setLeftButton(R.drawable.icon_back_white_selector,
				new ExchangeBackListener(this));
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initViews();
		if (-1 != mallId) {
			requestAward();
		}
	}
}
