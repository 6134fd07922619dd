package com.landabex.beike.android.utils;

import com.landabex.beike.android.logic.adpater.ServerConfig;

public class ServerConfigUtil {
    /**
     * Selects the environment and keeps the choice for the next start. The address entered for
     * net_diy is read back from the prefs.
     */
    public static void setProdEnv(String prodEnv) {
        AppPrefs.put("key_network_type", prodEnv);
        if (ServerConfig.NET_DIY.equals(prodEnv)) {
            ServerConfig.updateServerUrl(ServerConfig.NET_DIY, ServerConfig.MODEL_BIZ, AppPrefs.getString2(ServerConfig.NET_DIY));
        }
        ServerConfig.setEnvType(prodEnv);
    }
}
