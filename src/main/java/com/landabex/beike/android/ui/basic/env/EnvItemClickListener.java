/*
 * Switches the production environment to the tapped row's type through ServerConfigUtil, then
 * posts an ErrorInfo event on the default EventBus.
 */
package com.landabex.beike.android.ui.basic.env;

import android.view.View;
import android.widget.AdapterView;

import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.utils.ServerConfigUtil;

import de.greenrobot.event.EventBus;

class EnvItemClickListener implements AdapterView.OnItemClickListener {

    final EnvironmentActivity activity;

    EnvItemClickListener(EnvironmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions index envTypes, the same list the adapter was filled from in initViews, so
        // each row maps to its entry.
        final String envType = activity.envTypes.get(position);
        ServerConfigUtil.setProdEnv(envType);
        // Subscribers to ErrorInfo are notified only after the new environment has been set.
        EventBus.getDefault().post(new ErrorInfo(20101,""));
    }
}
