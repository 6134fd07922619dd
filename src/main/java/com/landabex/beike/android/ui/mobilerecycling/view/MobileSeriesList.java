/*
 * Shows a list of RecycleClass nodes and routes a tapped node by its node type. Type 100 opens a
 * deeper listing, through an implicit brand action or through ListDisplayActivity depending on the
 * child type. Type 200 either shows a price dialog or opens EvaluateActivity depending on the
 * evaluation parameter. bindData refills the adapter that onFinishInflate attached to the
 * ListView, and onItemClick reads the tapped item back from that same adapter by position.
 */
package com.landabex.beike.android.ui.mobilerecycling.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.ui.basic.adapter.ItemAdapter;
import com.landabex.beike.android.ui.basic.dialog.BaseDialog;
import com.landabex.beike.android.ui.basic.dialog.DialogBuilder;
import com.landabex.beike.android.ui.basic.widget2.BindableItemView;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.EvaluateActivity;
import com.landabex.beike.android.ui.mobilerecycling.evaluate.ListDisplayActivity;
import com.landabex.beike.android.utils.AwardPayFormatter;
import com.belsario.protocol.RecycleClass;

import java.util.List;

public class MobileSeriesList extends BindableItemView<List<RecycleClass>> implements AdapterView.OnItemClickListener {

    private ListView seriesListView;
    /**
     * Built with this view as its owner and shared by bindData and onItemClick, so its contents
     * decide what each tapped position means.
     */
    private ItemAdapter<RecycleClass> adapter = new SeriesListAdapter(this, context, R.layout.series_list_item);

    public MobileSeriesList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void bindData(List<RecycleClass> list) {
        // A null list keeps the old rows, and the click listener is only attached once a non-null
        // list arrives, so taps before the first such bind do nothing here.
        if (list != null) {
            seriesListView.setOnItemClickListener(this);
            adapter.clear();
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        seriesListView = (ListView) findViewById(R.id.series_list);
        // Attached here because findViewById only finds the ListView once the child views have
        // been inflated.
        seriesListView.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecycleClass recycleClass = adapter.getItem(position);
        // Node types other than 100 and 200, and child types or evaluation parameters that match
        // no branch, fall through with no action.
        if (100 == recycleClass.getNodeType()) {
            if (2 == recycleClass.getChildType()) {
                Intent intent = new Intent();
                // Child type 2 is launched by an action string rather than a class, so whichever
                // activity declares that action receives class_id and name.
                intent.setAction("com.landabex.beike.android.MOBILE_BRAND_ACTION");
                intent.putExtra("class_id", recycleClass.getId());
                intent.putExtra("name", recycleClass.getName());
                context.startActivity(intent);
            } else if (1 == recycleClass.getChildType()) {
                Intent intent = new Intent(context, ListDisplayActivity.class);
                intent.putExtra("extra_brand_name", recycleClass.getName());
                intent.putExtra("class_id", recycleClass.getId());
                context.startActivity(intent);
            }
        } else if (200 == recycleClass.getNodeType()) {
            if (1 == recycleClass.getEvalParam()) {
                // Evaluation parameter 1 shows a price dialog instead of opening an evaluation
                // screen; the positive button's listener runs no code of its own.
                final BaseDialog dialog = new DialogBuilder(context).setCustomLayout(R.layout.customdialog).setPositiveButton(R.string.go_bookrecycle, new NoOpDialogListener(this)).build();
                TextView title = (TextView) dialog.getCustomView().findViewById(R.id.dialog_title);
                TextView content = (TextView) dialog.getCustomView().findViewById(R.id.dialog_string);
                content.setTextColor(getResources().getColor(android.R.color.black));
                title.setText(context.getString(R.string.evalute_money));
                title.setTextColor(Color.parseColor("#b0b0b0"));
                // The message is picked by which of money and bean are non-zero, e.g. bean 5 and
                // money 0 uses deal_bean_; money is always passed through
                // AwardPayFormatter.formatYuan, and when both are zero the combined text is filled
                // with "0" and "0".
                if (0 != recycleClass.getMoney() && 0 != recycleClass.getBean()) {
                    content.setText(Html.fromHtml(context.getString(R.string.deal_bean_money, recycleClass.getBean(), AwardPayFormatter.formatYuan(recycleClass.getMoney()))));
                } else if (0 == recycleClass.getMoney() && 0 != recycleClass.getBean()) {
                    content.setText(Html.fromHtml(context.getString(R.string.deal_bean_, recycleClass.getBean())));
                } else if (0 != recycleClass.getMoney() && 0 == recycleClass.getBean()) {
                    content.setText(Html.fromHtml(context.getString(R.string.deal_money_, AwardPayFormatter.formatYuan(recycleClass.getMoney()))));
                } else {
                    content.setText(Html.fromHtml(context.getString(R.string.deal_bean_money, "0", "0")));
                }
                // Back presses and taps outside the dialog do not close it.
                dialog.setCancelable(false);
                dialog.show();

            } else if (2 == recycleClass.getEvalParam()) {
                Intent eIntent = new Intent(context, EvaluateActivity.class);
                // EvaluateActivity gets the node's paramId as modelId, not its id.
                eIntent.putExtra("modelId", recycleClass.getParamId());
                eIntent.putExtra("name", recycleClass.getName());
                context.startActivity(eIntent);
            }

        }
    }

}
