/*
 * Handler whose a method only writes a fixed debug line; the incoming data and jsCallback are
 * ignored and nothing is sent back.
 */
package com.landabex.beike.android.ui.basic;

import com.landabex.beike.framework.component.log.Logger;

class JsMessageHandler implements com.fangjian.e {

    final BasicWebViewFragment fragment;

    JsMessageHandler(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String data, com.fangjian.f jsCallback) {
        Logger.debug("Received message from javascript: ");
    }
}
