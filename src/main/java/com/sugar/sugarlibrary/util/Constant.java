package com.sugar.sugarlibrary.util;

/**
 * Library-wide values. SERVER_URL and ICON_PREFIXX are settings: the system properties
 * modapet.server.url (scheme and host, no port; callers add the port) and modapet.icon.prefix
 * (prepended to the relative icon paths the server sends). Both point at this machine unless set.
 */
public class Constant {

    public static boolean DEBUG = false;

    public static String SERVER_URL = System.getProperty("modapet.server.url", "http://127.0.0.1");

    public static String ICON_PREFIXX = System.getProperty("modapet.icon.prefix", SERVER_URL + ":8864/");

    /** Set by the app at start. */
    public static String WECHAT_APPID = "";
}
