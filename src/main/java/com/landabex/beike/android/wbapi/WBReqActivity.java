/*
 * Activity that passes incoming Intents to the com.sina.weibo.sdk classes and reports the outcome
 * with a toast before closing. onCreate and onNewIntent both hand the current Intent over, with
 * this activity as the h callback. The callback a(e) then picks a message from the response
 * status.
 */
package com.landabex.beike.android.wbapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.landabex.beike.android.R;
import com.sina.weibo.sdk.api.a.e;
import com.sina.weibo.sdk.api.a.h;
import com.sina.weibo.sdk.api.a.i;
import com.sina.weibo.sdk.api.a.r;

public class WBReqActivity extends Activity implements h {
	
    private i shareApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.vertical_static, R.anim.vertical_static);

        shareApi = r.a(this, "YOUR_WEIBO_APP_KEY");
        shareApi.b();
        shareApi.a(getIntent(), this);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer Intent.
        setIntent(intent);
        shareApi.a(intent, this);
    }

    @Override
    public void a(e baseResponse) {
        // Status 0 shows the success toast, 1 the cancel toast and 2 a message with field c. Any
        // other value shows nothing, and finish runs in every case.
        switch (baseResponse.b) {
        case 0:
            Toast.makeText(this, R.string.share_toast_success, Toast.LENGTH_LONG).show();
            break;
        case 1:
            Toast.makeText(this, R.string.share_toast_cancel, Toast.LENGTH_LONG).show();
            break;
        case 2:
            Toast.makeText(this, "2131100274Error Message: " + baseResponse.c, Toast.LENGTH_LONG).show();
            break;
        }
        finish();
    }

}
