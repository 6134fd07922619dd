/*
 * Click listener that posts a CodeMessage with code 0 on the default EventBus on every click; the
 * stored fragment is not read.
 */
package com.landabex.beike.android.ui.basic;

import android.view.View;

import de.greenrobot.event.EventBus;

import com.landabex.beike.android.logic.message2.CodeMessage;

class MenuClickListener implements View.OnClickListener {


     final TitleBarFragment fragment;

    MenuClickListener(TitleBarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        EventBus.getDefault().post(new CodeMessage(0));
    }
}
