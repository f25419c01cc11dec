package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the social sharing SDK's configuration, which is not served: it only keeps the keys the app sets at start.
 */
public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<>();

    public static void setSinaWeibo(String key, String secret) {
        configs.put("sina", new String[]{key, secret});
    }

    public static void setWeixin(String appId, String secret) {
        configs.put("weixin", new String[]{appId, secret});
    }
}
