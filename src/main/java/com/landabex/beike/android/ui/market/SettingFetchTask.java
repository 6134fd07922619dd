/*
 * Fetches setting.json from a host chosen by ServerConfig's environment type and, on a 200 reply
 * with a non-empty body, hands the raw text to the activity's handler as a message with what 1,
 * which PhoneTipHandler scans for payment ways. Other statuses, empty bodies and exceptions post
 * nothing, so the payment layouts keep their initial visibility.
 */
package com.landabex.beike.android.ui.market;

import android.os.Message;
import android.text.TextUtils;

import com.landabex.beike.android.logic.adpater.ServerConfig;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

class SettingFetchTask implements Runnable {
    final SelectPaymentActivity activity;

    SettingFetchTask(SelectPaymentActivity selectPaymentActivity) {
        this.activity = selectPaymentActivity;
    }

    @Override
    public void run() {
        HttpGet httpGet;
        // Only the exact value "pro" selects the production host. Any other value, including null,
        // uses the biz server of the chosen environment.
        if ("pro".equals(ServerConfig.getEnvType())) {
            httpGet = new HttpGet("http://server.shop.example/setting.json");
        } else {
            httpGet = new HttpGet(ServerConfig.getBizServerUrl() + "/setting.json");
        }
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpResponse response = client.execute(httpGet);
            if (response.getStatusLine().getStatusCode() == 200) {
                String str = EntityUtils.toString(response.getEntity());
                // TextUtils.isEmpty covers both null and "", so an empty 200 reply sends no
                // message.
                if (!TextUtils.isEmpty(str)) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = str;
                    this.activity.handler.sendMessage(message);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs after success and failure alike, releasing the client's connections once this
            // single request is over.
            client.getConnectionManager().shutdown();
        }
    }
}
