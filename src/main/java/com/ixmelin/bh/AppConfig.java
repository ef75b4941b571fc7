package com.ixmelin.bh;

/**
 * The backend's two bases. They point at the backend stand-in on this machine; the system
 * property app.backend (default http://127.0.0.1:18080/) says where it listens.
 */
public class AppConfig {
    private static final String BACKEND = System.getProperty("app.backend", "http://127.0.0.1:18080/");

    public static String HOST = BACKEND + "phone/";
    public static String HOST_1 = BACKEND + "kb/";
}
