/*
 * Stand-in for the Ping++ payment screen (a billing service; no money can move here). It takes the
 * charge JSON from the extra "com.pingplusplus.android.PaymentActivity.CHARGE" and returns at once with
 * RESULT_OK and the extra "pay_result": "invalid" for a charge without an id, else the answer, which is
 * "fail" (unpaid) unless a test's own call to setAnswer sets another one ("success", "cancel", ...).
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class PaymentActivity extends Activity {

    private static String answer = "fail";

    /** For tests only: the pay_result of the following payments. */
    public static void setAnswer(String payResult) {
        answer = payResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result;
        try {
            result = new JSONObject(getIntent().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE"))
                    .getString("id").isEmpty() ? "invalid" : answer;
        } catch (Exception e) {
            result = "invalid";
        }
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
