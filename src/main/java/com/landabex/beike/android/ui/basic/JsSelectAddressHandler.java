/*
 * Handler that, for a logged-in fragment, starts the activity for the SELECT_ADDRESS action with
 * extra_from_type set to 2. Otherwise it opens PasswordLoginActivity for a result with request
 * code 0 and the bottom-entry transition.
 */
package com.landabex.beike.android.ui.basic;

import android.content.Intent;

import com.landabex.beike.android.ui.login.PasswordLoginActivity;

class JsSelectAddressHandler implements com.fangjian.e {

    final BasicWebViewFragment fragment;

    JsSelectAddressHandler(BasicWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(String data, com.fangjian.f jsCallback) {
        if (fragment.isLoggedIn()) {
            Intent intent1 = new Intent("com.landabex.beike.android.SELECT_ADDRESS");
            intent1.putExtra("extra_from_type", 2);
            fragment.startActivity(intent1);
        } else {
            Intent resetIntent = new Intent(fragment.getHostActivity(), PasswordLoginActivity.class);
            fragment.startActivityForResult(resetIntent, 0);
            fragment.enterFromBottom();
        }
    }
}
