/*
 * Routes a tap on a BrandItem's evaluate view by the item's node type and its child or evaluation
 * type. Category nodes open another brand list, either through an implicit action or through
 * ListDisplayActivity. Product nodes either show a dialog with a fixed valuation or open
 * EvaluateActivity with paramId as modelId. GridDisplayActivity.onItemClick repeats the same
 * branching, so a change to these rules belongs in both places.
 */
package com.landabex.beike.android.ui.mobilerecycling.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.EvaluateActivity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.ListDisplayActivity;
import com.landabex.beike.android.utils.AwardPayFormatter;

class ItemClickListener implements View.OnClickListener {

	final BrandItem adapter ;
	ItemClickListener(BrandItem adapter) {
		this.adapter = adapter ;
	}

	@Override
	public void onClick(View view) {
		// 100: category node, 200: product node
		if (100 == this.adapter.item.getNodeType()) {
			// childType 2 goes through the implicit MOBILE_BRAND_ACTION intent, which the system
			// resolves to a handler; childType 1 opens ListDisplayActivity directly; any other
			// child type does nothing.
			if (2 == this.adapter.item.getChildType()) {
				Intent it = new Intent();
				it.setAction("com.landabex.beike.android.MOBILE_BRAND_ACTION");
				it.putExtra("class_id", adapter.item.getId());
				it.putExtra("name", adapter.item.getName());
				adapter.context.startActivity(it);	
			} else if (1 == this.adapter.item.getChildType()) {
				Intent it = new Intent(adapter.context, ListDisplayActivity.class);
				it.putExtra("extra_brand_name", adapter.item.getName());
				it.putExtra("class_id", adapter.item.getId());
				adapter.context.startActivity(it);
			}
		} else if (200 == adapter.item.getNodeType()) {
			// evalParam 1 shows the stored money and bean values in a dialog, and 2 launches
			// EvaluateActivity; other values, and node types other than 100 and 200, do nothing.
			if (1 == adapter.item.getEvalParam()) {
				BaseDialog dialog = new DialogBuilder(adapter.context).setCustomLayout(R.layout.customdialog).
						setPositiveButton(R.string.go_bookrecycle, new DialogClickListener(this)).build();
				TextView title = (TextView) dialog.getCustomView().findViewById(R.id.dialog_title);
				TextView msg = (TextView) dialog.getCustomView().findViewById(R.id.dialog_string);
				msg.setTextColor(adapter.context.getResources().getColor(android.R.color.black));
				title.setText(adapter.context.getString(R.string.evalute_money));
				title.setTextColor(Color.parseColor("#b0b0b0"));
				// Chooses the message template by which of money and bean are non-zero. For
				// example, money 0 and bean 50 use deal_bean_ with 50, and both zero use
				// deal_bean_money with "0", "0". Money goes through AwardPayFormatter.formatYuan;
				// bean is passed as it is.
				if (0 != adapter.item.getMoney() && 0 != adapter.item.getBean()) {
					msg.setText(Html.fromHtml(adapter.context.getString(R.string.deal_bean_money, adapter.item.getBean(), AwardPayFormatter.formatYuan(adapter.item.getMoney()))));
				} else if (0 == adapter.item.getMoney() && 0 != adapter.item.getBean()) {
					msg.setText(Html.fromHtml(adapter.context.getString(R.string.deal_bean_, adapter.item.getBean())));
				} else if (0 != adapter.item.getMoney() && 0 == adapter.item.getBean()) {
					msg.setText(Html.fromHtml(adapter.context.getString(R.string.deal_money_, AwardPayFormatter.formatYuan(adapter.item.getMoney()))));
				} else {
					msg.setText(Html.fromHtml(adapter.context.getString(R.string.deal_bean_money, "0", "0")));
				}
				dialog.setCancelable(false);
				dialog.show();
			} else if (2 == adapter.item.getEvalParam()) {
				Intent intent = new Intent(adapter.context, EvaluateActivity.class);
				intent.putExtra("modelId", adapter.item.getParamId());
				intent.putExtra("name", adapter.item.getName());
				adapter.context.startActivity(intent);
			}
		}
	}
	
}
