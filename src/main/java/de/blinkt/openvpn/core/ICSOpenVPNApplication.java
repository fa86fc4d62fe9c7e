package de.blinkt.openvpn.core;

import android.app.Application;

/**
 * The application. Its static fields hold the connection state that the main screen's classes
 * share: a connected, b tunnel state (2 = connected), d countdown, e stopped.
 */
public class ICSOpenVPNApplication extends Application {
    public static boolean a;
    public static int b;
    public static int d;
    public static boolean e;
}
