/*
 * Builds the page urls the app requests and the query strings it posts, and turns url-encoded
 * server text back into readable text. buildUrl joins a path to MyApplication.getBaseUrl with one
 * slash, and encodeUrl then adds the shared client parameter. toQuery turns a sorted map into an
 * encoded body, and formatValue handles text coming back.
 */
package com.rd.cfx.utils;

import com.rd.cfx.MyApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Urls of the server's pages and the query strings posted to them.
 */
public class UrlUtils {
    /** Parameters every page request carries. */
    private static final String COMMON_PARAMS = "client=android";

    /** The page path under the server's base url. */
    public static String buildUrl(String path) {
        String p = path == null ? "" : path;
        // One leading slash is dropped, so "/a" and "a" both give base + "/a"; a second one, as in
        // "//a", stays.
        if (p.startsWith("/")) p = p.substring(1);
        return MyApplication.getBaseUrl() + "/" + p;
    }

    /** Appends the common parameters to the url. */
    public static String encodeUrl(String url) {
        if (url == null) return null;
        // The separator depends on whether a query already exists: "p" gives "p?client=android",
        // and "p?x=1" gives "p?x=1&client=android".
        return url + (url.contains("?") ? "&" : "?") + COMMON_PARAMS;
    }

    /** "k1=v1&k2=v2" with keys in order and both sides url-encoded; a null value gives "k=". */
    public static String toQuery(TreeMap<String, Object> params) {
        StringBuilder sb = new StringBuilder();
        // A null map gives "", the same as an empty one.
        if (params == null) return "";
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (sb.length() > 0) sb.append('&');
            sb.append(encode(entry.getKey())).append('=')
                    .append(entry.getValue() == null ? "" : encode(String.valueOf(entry.getValue())));
        }
        return sb.toString();
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the raw text if UTF-8 is reported unsupported.
            return s;
        }
    }

    /** A server text for display: null gives "", url-encoded text is decoded. */
    public static String formatValue(String value) {
        if (value == null) return "";
        // Text without "%" is returned untouched, so a "+" in it stays a plus instead of becoming
        // a space.
        if (!value.contains("%")) return value;
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            // A malformed escape such as the one in "100%" makes decode throw, and the raw text is
            // shown instead.
            return value;
        }
    }
}
