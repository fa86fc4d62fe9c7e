package de.blinkt.openvpn.core;

import android.app.Application;

/**
 * The application. Its static fields hold the connection state that the main screen's classes
 * share; tunnelState is 2 while the tunnel is connected.
 */
public class ICSOpenVPNApplication extends Application {
    public static boolean connected;
    public static int tunnelState;
    public static int countdown;
    public static boolean stopped;
}
