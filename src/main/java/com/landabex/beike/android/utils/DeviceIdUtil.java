/*
 * Supplies one device id per process, computed on the first call and then cached. It prefers an id
 * file in the app's files directory, then a "device_id" system setting, and otherwise generates a
 * random UUID and stores it in both the file and the setting. The method is synchronized so
 * concurrent first calls compute the id only once.
 */
package com.landabex.beike.android.utils;

import android.provider.Settings;
import android.text.TextUtils;

import com.landabex.beike.android.ui.AppEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.UUID;

public class DeviceIdUtil {

    private static String cachedDeviceId = null;

    public static synchronized String getDeviceId() {
        if (cachedDeviceId == null) {
            File file = new File(AppEnvironment.getAppContext().getFilesDir(), "DEVICEID");
            String id = null;

            try {
                if (file.exists()) {
                    id = readDeviceIdFile(file);

                } else {
                    // With no file present, an id already stored in the setting is used as is and
                    // no file is written.
                    id = Settings.System.getString(AppEnvironment.getAppContext().getContentResolver(), "device_id");

                    if (TextUtils.isEmpty(id)) {
                        writeDeviceIdFile(file);
                        id = readDeviceIdFile(file);
                    }
                }

            } catch (Exception e) {
            }

            // Reached with an empty id after any read, write or settings failure above; a fresh
            // UUID is then used even if storing it fails.
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                try {
                    Settings.System.putString(AppEnvironment.getAppContext().getContentResolver(), "device_id", id);
                } catch (Exception e) {
                }
            }

            cachedDeviceId = id;
        }

        return cachedDeviceId;
    }

    private static String readDeviceIdFile(File deviceIdFile) throws IOException {
        RandomAccessFile f = new RandomAccessFile(deviceIdFile, "r");
        // The whole file is read and decoded with the platform default charset, the same charset
        // writeDeviceIdFile encodes with.
        byte[] bytes = new byte[(int) f.length()];
        f.readFully(bytes);
        f.close();
        return new String(bytes);
    }

    private static void writeDeviceIdFile(File deviceIdFile) throws IOException {
        FileOutputStream out = new FileOutputStream(deviceIdFile);
        String deviceId = UUID.randomUUID().toString();
        out.write(deviceId.getBytes());
        out.close();
        Settings.System.putString(AppEnvironment.getAppContext().getContentResolver(), "device_id", deviceId);
    }
}
