// Stand-in for the T Pay payment SDK's payment page (com.tpay.sdk.TPayWebViewController), a
// payment library the registry here does not serve. It is a billing service: it shows no page,
// asks the gateway host for the payment's state and closes with it. The stand-in backend answers
// unpaid unless a test's own call (/_stub/tpay-paid) has set payments paid.
package com.tpay.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class TPayWebViewController extends Activity {
    /**
     * Extras: "reqURL" (the gateway's payment request), "api_key", "production". Closes with
     * RESULT_OK and the gateway's answer (JSON) in the "response" extra, or RESULT_CANCELED when
     * the gateway cannot be reached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String reqUrl = getIntent().getStringExtra("reqURL");
        new Thread(() -> {
            String answer = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(reqUrl).openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        in.transferTo(out);
                        answer = out.toString(StandardCharsets.UTF_8);
                    }
                }
            } catch (Exception e) {
                System.err.println("TPayWebViewController: " + e);
            }
            String response = answer;
            runOnUiThread(() -> {
                if (response == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("response", response));
                }
                finish();
            });
        }).start();
    }
}
