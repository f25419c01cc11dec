/*
 * Reads the cached OauthTokenMo and returns its access token.
 */
package com.rd.cfx.utils;

import android.content.Context;

import com.rd.cfx.module.user.model.OauthTokenMo;

import unnamed.CacheManager;

/**
 * The access token of the logged-in user, sent as "ackToken" with payment requests.
 */
public class AckTokenUtils {
    /** null when no token is cached. */
    public static String getAckToken(Context context) {
        // The lookup is keyed by the OauthTokenMo class; when it yields no object the method
        // returns null instead of dereferencing it.
        OauthTokenMo token = CacheManager.getInstance().get(OauthTokenMo.class);
        return token == null ? null : token.getAccessToken();
    }
}
