/*
 * Shows the product models of one appliance class in a list and opens an evaluation screen for the
 * tapped model. onCreate reads the class id and series name from the launching intent, attaches
 * the adapter, asks the product logic for the models and shows a loading dialog. The result
 * arrives later through onEvent: the success type fills the adapter and remembers the list, and
 * both success and failure dismiss the dialog. Clicks index the remembered list by position, so it
 * must stay the list the adapter shows.
 */
package com.landabex.beike.android.ui.mobilerecycling;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.d.BusEvent;
import com.landabex.beike.android.logic.j.ProductLogic;
import com.landabex.beike.android.logic.j.ProductLogicImpl;
import com.landabex.beike.android.ui.basic.BaseActivity;
import com.landabex.beike.android.ui.basic.b.ItemAdapter;
import com.belsario.protocol.ProductModel;

import java.util.List;

public class SelectApplianceActivity extends BaseActivity implements
        AdapterView.OnItemClickListener {
    ProductLogic productLogic = new ProductLogicImpl();
    @Bind(R.id.series_applicance_list)
    ListView mApplicanceList;
    private ItemAdapter<ProductModel> adapter = new ApplianceAdapter(this, this, R.layout.series_list_item);
    private long classId;
    private String seriesName;
    /**
     * Stays null until a success event carries a List, so onItemClick depends on that event having
     * arrived.
     */
    private List<ProductModel> models ;

    /**
     * Clears before adding, so each result replaces the shown rows instead of appending to them.
     */
    private void showModels(List<ProductModel> models){
        this.models = models ;
        adapter.clearItems();
        adapter.addItems(models);
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean initTitleBar() {
        setTitle(R.string.title_seelct_goods_type);
        showBackButton();
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_appliances_list_main;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to -1 when the intent has no class id, and that value is still passed to
        // requestModels.
        classId = getIntent().getLongExtra("class_id", -1);
        seriesName = getIntent().getStringExtra("name");
        setHeaderTitle(getString(R.string.title_seelct_type,seriesName));
        mApplicanceList.setOnItemClickListener(this);
        mApplicanceList.setAdapter(adapter);
        productLogic.requestModels(classId);
        // Only onEvent dismisses this dialog, for either result type.
        showLoadingDialog("");
    }


    public void onEvent(BusEvent event) {
        switch (event.getType()) {
            // models loaded
            case 369098769:
                // Null or non-List data leaves the list unchanged, but the dialog is still
                // dismissed below.
                if(event.data!=null&& event.data instanceof List){
                    showModels((List<ProductModel>)event.data);
                }
                dismissLoadingDialog();
                break;
            // loading models failed
            case 369098770:
                dismissLoadingDialog();
        		break;
		}
	}


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent("com.landabex.beike.android.APPLIANCES_EVALUATE").putExtra("modelId",models.get(position).getId()).putExtra("type",2));
    }
}
