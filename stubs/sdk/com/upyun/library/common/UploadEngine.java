/*
 * Stand-in for the UpYun Android SDK's UploadEngine (a file store that cannot be had here). The store
 * is played by the replacement server, reached through the app's own server setting (ServerConfig's
 * biz address): formUpload sends the file's bytes to <server>/upload<save-key>, where the server keeps
 * them and serves them again under <server>/images<save-key>. The listener gets, on the main thread,
 * true with the server's answer ({"url": ...}), or false with the reason.
 */
package com.upyun.library.common;

import android.os.Handler;
import android.os.Looper;

import com.landabex.beike.android.logic.adpater.ServerConfig;
import com.upyun.library.listener.UpCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

public class UploadEngine {
    public static final String SAVE_KEY = "save-key";

    private static final UploadEngine INSTANCE = new UploadEngine();

    public static UploadEngine getInstance() {
        return INSTANCE;
    }

    public void formUpload(final File file, final Map<String, Object> params, final UpCompleteListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                String result;
                try {
                    HttpURLConnection http = (HttpURLConnection) new URL(ServerConfig.getBizServerUrl() + "/upload" + params.get(SAVE_KEY)).openConnection();
                    http.setDoOutput(true);
                    http.setRequestMethod("PUT");
                    http.setRequestProperty("Content-Type", "application/octet-stream");
                    OutputStream out = http.getOutputStream();
                    out.write(Files.readAllBytes(file.toPath()));
                    out.close();
                    ok = http.getResponseCode() == 200;
                    InputStream in = ok ? http.getInputStream() : http.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; in != null && (n = in.read(buf)) > 0; )
                        body.write(buf, 0, n);
                    result = body.toString("UTF-8");
                } catch (Exception e) {
                    result = String.valueOf(e);
                }
                final boolean success = ok;
                final String answer = result;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(success, answer);
                    }
                });
            }
        }).start();
    }
}
