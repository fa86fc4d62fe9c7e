package app.vpn.ui;

import android.os.Handler;

import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Run when the VPN service goes away: cancels the countdown, swaps the panels back and clears
 * connected.
 */
public class DisconnectRunnable implements Runnable {
    public final MainServiceConnection owner;

    @Override
    public void run() {
        if (owner.activity.connectionTimer != null) owner.activity.connectionTimer.cancel();
        new Handler().postDelayed(new HideDataRunnable(this), 500);
        new Handler().postDelayed(new ShowTodayRunnable(this), 1000);
        ICSOpenVPNApplication.connected = false;
    }

    public DisconnectRunnable(MainServiceConnection mainServiceConnection) {
        owner = mainServiceConnection;
    }
}
