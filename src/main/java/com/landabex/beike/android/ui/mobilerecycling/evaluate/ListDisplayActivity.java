/*
 * Shows the series list for one brand class. It reads the brand name and class id from the
 * launching intent, starts a load of recycle classes tagged with the current time, and fills
 * MobileSeriesList when onEvent delivers a matching result. An intent without class_id closes the
 * screen at once. Both event codes handled in onEvent dismiss the loading state, but the first one
 * does so only for this screen's own request.
 */
package com.landabex.beike.android.ui.mobilerecycling.evaluate;

import android.os.Bundle;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.landabex.beike.android.ui.mobilerecycling.view.MobileSeriesList;
import com.belsario.protocol.RecycleClass;

import java.util.List;

public class ListDisplayActivity extends TitleBarActivity {

    private long classId;

    private String brandName;

    @Override
    public int getLayoutId() {
        return R.layout.select_mobile_model_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initTitleBar();
    }

    private void initTitleBar() {
        brandName = getIntent().getStringExtra("extra_brand_name");
        setTitleText(brandName);
        // A missing class_id extra gives the default of -1, which ends the activity before any
        // request is made.
        classId = getIntent().getLongExtra("class_id", -1);
        if (-1 == classId) {
            finish();
        } else {
            // Set before the request goes out, so the reply that carries this value in its extra
            // can be matched in onEvent.
            startTime = System.currentTimeMillis();
            seriesList = (MobileSeriesList) findViewById(R.id.series_list_laytout);
            this.seriesLoader.loadRecycleClasses(classId, startTime);
        }
    }

    private long startTime;

    private MobileSeriesList seriesList;

    private RecyclingService seriesLoader = new RecyclingServiceImpl();

    @Override
    public boolean returnToMain() {
        setBackButton();
        return true;
    }

    public void onEvent(ExtraMessage extraMessage) {
        switch (extraMessage.getCode()) {
            case 369098767:
                // only accept the result of the request started by this screen
                if (this.startTime == ((Long) extraMessage.extra).longValue()) {
                    // A null or non-List payload leaves the current list unchanged, but loading is
                    // still dismissed.
                    if ((extraMessage.data != null) && ((extraMessage.data instanceof List))) {
                        @SuppressWarnings("unchecked")
                        List<RecycleClass> recycleClassList = (List) extraMessage.data;
                        seriesList.setData(recycleClassList);
                    }
                    dismissLoading();
                }
                break;
            case 369098768:
                dismissLoading();
                break;
        }

    }
}
