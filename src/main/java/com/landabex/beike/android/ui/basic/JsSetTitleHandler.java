/*
 * Handler that logs the received data string and passes it unchanged to the fragment's
 * onUrlChanged; jsCallback is not used.
 */
package com.landabex.beike.android.ui.basic;

import com.landabex.beike.framework.component.log.Logger;

class JsSetTitleHandler implements com.fangjian.e {

    final BasicWebViewFragment fragment;

    JsSetTitleHandler(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String data, com.fangjian.f jsCallback) {
        Logger.debug("beike.settitle ... data = " + data);
        fragment.onUrlChanged(data);
    }
}
