/*
 * Runs off the UI thread: reads the activity's phone_number text, asks an HTTP endpoint for that
 * number's carrier, and posts the answer to the activity's handler as a message with what 0, the
 * code PhoneTipHandler treats as carrier text. A 200 reply with an empty carrier and any non-200
 * reply both post the same fixed fallback text.
 */
package com.landabex.beike.android.ui.market;

import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.landabex.beike.android.logic.adpater.ServerConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

// Looks up the carrier of the entered phone number and posts it to the activity's handler.
class CarrierLookupTask implements Runnable {
    final SelectPaymentActivity activity;

    CarrierLookupTask(SelectPaymentActivity selectPaymentActivity) {
        this.activity = selectPaymentActivity;
    }

    @Override
    public void run() {
        // Outside "pro" the lookup goes to the biz server of the chosen environment.
        String host = "pro".equals(ServerConfig.getEnvType()) ? "http://apistore.baidu.com" : ServerConfig.getBizServerUrl();
        // Uri.encode escapes the typed text, so characters such as '+' or spaces reach the query
        // string as part of the single tel value.
        HttpGet httpget = new HttpGet(host + "/microservice/mobilephone?tel=" + Uri.encode(this.activity.phone_number.getText().toString()));
        try {
            HttpResponse response = new DefaultHttpClient().execute(httpget);
            if (response.getStatusLine().getStatusCode() == 200) {
                String info = EntityUtils.toString(response.getEntity());
                // getJSONObject throws when the body is not JSON or has no retData object; the
                // catch below then prints it and posts nothing, so the tip keeps its previous
                // text.
                JSONObject json = new JSONObject(info).getJSONObject("retData");
                Message message = new Message();
                message.what = 0;
                // getString throws if the carrier key is absent, which also ends in the catch;
                // only a present but empty value selects the fallback text.
                if (TextUtils.isEmpty(json.getString("carrier"))) {
                    message.obj = "\u672a\u77e5\u53f7\u7801";
                } else {
                    message.obj = json.getString("carrier");
                }
                this.activity.handler.sendMessage(message);
                // Returning here stops the fallback message below from being sent as well.
                return;
            }
            Message message = new Message();
            message.what = 0;
            message.obj = "\u672a\u77e5\u53f7\u7801";
            this.activity.handler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
