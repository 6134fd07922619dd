package com.landabex.beike.android.utils;

import com.landabex.beike.android.logic.adpater.ServerConfig;

public class ServerConfigUtil {
    public static void setProdEnv(String prodEnv) {
        // The environment type is always set to "pro".
        ServerConfig.setEnvType("pro");
    }
}
