/*
 * Applies a custom server address typed into the IP dialog. It stores the address, selects the
 * net_diy environment and sets that environment's biz URL, then posts an ErrorInfo event.
 */
package com.landabex.beike.android.ui.basic.env;

import android.content.DialogInterface;
import android.widget.EditText;

import com.landabex.beike.android.R;
import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.landabex.beike.android.logic.callback.ErrorInfo;
import com.landabex.beike.android.utils.AppPrefs;
import com.landabex.beike.android.utils.ServerConfigUtil;

import de.greenrobot.event.EventBus;

class IpConfirmListener implements DialogInterface.OnClickListener {

    final IpDialogClickListener dialogClickListener;

    IpConfirmListener(IpDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // ipDialog was assigned by IpDialogClickListener before the dialog was shown, so it is set
        // when this button fires.
        EditText editText = (EditText) dialogClickListener.activity.ipDialog.getCustomView().findViewById(R.id.ip_editText);
        String ip = "http://" + editText.getText().toString().trim();
        // The address is saved under net_diy, that environment is selected, and then its biz URL
        // is updated, in that order.
        AppPrefs.putString("net_diy", ip);
        ServerConfigUtil.setProdEnv("net_diy");
        ServerConfig.updateServerUrl("net_diy", "biz", ip);
        EventBus.getDefault().post(new ErrorInfo(20101,""));
    }
}
