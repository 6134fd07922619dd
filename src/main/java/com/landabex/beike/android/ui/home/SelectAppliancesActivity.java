/*
 * Lists appliances and their models so the user can pick one. onCreate asks RecyclingService for
 * the data and builds the expandable list. The reply arrives through onEvent, which stores the
 * list in appliances, hands a copy to the adapter and expands every group. The child click
 * listener reads appliances to turn a tapped position into a model id.
 */
package com.landabex.beike.android.ui.home;

import android.os.Bundle;
import android.widget.ExpandableListView;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.message2.ExtraMessage;
import com.landabex.beike.android.logic.recycling.RecyclingService;
import com.landabex.beike.android.logic.recycling.RecyclingServiceImpl;
import com.landabex.beike.android.ui.basic.TitleBarActivity;
import com.belsario.protocol.Appliance;

import java.util.ArrayList;
import java.util.List;

public class SelectAppliancesActivity extends TitleBarActivity
{
    private ExpandableListView          groupListView;

    /**
     * Package-visible because ApplianceChildClickListener resolves clicks through it; it must hold
     * the same list the adapter shows.
     */
    List<Appliance>                     appliances   = new ArrayList<Appliance>();

    private RecyclingService            applianceLogic = new RecyclingServiceImpl();

    private ApplianceExpandableAdapter  adapter;

    private void loadAppliances()
    {
        applianceLogic.loadAppliances();
    }

    private void initViews()
    {
        groupListView = (ExpandableListView)findViewById(R.id.appliances_choose_list);
        adapter = new ApplianceExpandableAdapter(this);
        groupListView.setAdapter(adapter);
        // Group taps are consumed, so the groups stay expanded.
        groupListView.setOnGroupClickListener(new AppliancesGroupClickListener(this));

        groupListView.setOnChildClickListener(new ApplianceChildClickListener(this));

    }

    @Override
    public boolean returnToMain()
    {
        setTitle(R.string.home_19);
        setBackButton();
        return true;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.select_appliances_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        loadAppliances();
        initViews();
    }

    public void onEvent(ExtraMessage msg)
    {
        switch (msg.getCode())
        {
            case 369098769:
                // Data that is null or not a List is ignored, and the list stays as it was.
                if (msg.data != null && msg.data instanceof List)
                {
                    appliances = (List<Appliance>)msg.data;
                    adapter.setAppliances(appliances);
                    adapter.notifyDataSetChanged();
                    // Expands every group after the adapter knows the new group count.
                    for (int i = 0; i < appliances.size(); i++)
                    {
                        groupListView.expandGroup(i);
                    }
                }

                break;
            default:
                break;
        }
    }
}
