package com.ixmelin.bh;

/**
 * The backend's two bases. They point at the backend stand-in on this machine; the system
 * property app.backend (default http://127.0.0.1:18080/) says where it listens.
 */
public class AppConfig {
    private static final String BACKEND = System.getProperty("app.backend", "http://127.0.0.1:18080/");

    public static String HOST = BACKEND + "phone/";
    public static String HOST_1 = BACKEND + "kb/";
    /** The app's id on the WeChat open platform, for the WeChat SDK (its stand-in takes any). */
    public static final String WX_APP_ID = "wx_app_id";
}
