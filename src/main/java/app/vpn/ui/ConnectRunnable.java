package app.vpn.ui;

import android.os.Handler;
import android.util.Log;

import com.global.vpn.MainActivity;

import app.vpn.ui.billing.BillingSecurity;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Toggles the connection. When connected is false it connects, but only with a selected profile
 * and the stored subscribed flag. When connected is true it disconnects, but only once
 * canDisconnect is set.
 */
public class ConnectRunnable implements Runnable {

    public final ConnectClick owner;

    public void run() {
        if (!ICSOpenVPNApplication.connected) {
            if (!owner.activity.profileSelected) {
                Log.i("TAG", "no file selected");
            } else if (BillingSecurity.isSubscribed(owner.activity.getApplicationContext())) {
                try {
                    MainActivity.startVpn(owner.activity, owner.activity.selectedProfile);
                    new Handler().postDelayed(new ShowTodayDelayedRunnable(this), 500);
                    new Handler().postDelayed(new ShowDataDelayedRunnable(this), 1000);
                    // These seed ConnectionTimer: countdown counts down from 30, with a 32000 ms
                    // timer ticking every 1000 ms.
                    owner.activity.timerOffset = 10;
                    ICSOpenVPNApplication.countdown = 30;
                    try {
                        owner.activity.connectionTimer = new ConnectionTimer(this, 32000, 1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    owner.activity.connectionTimer.start();
                    // Disconnect stays blocked until the timer brings countdown down to 20, about
                    // 10 s in.
                    owner.activity.canDisconnect = false;
                    // Set last, so if anything above throws, connected stays false and the next
                    // click retries the connect.
                    ICSOpenVPNApplication.connected = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // While canDisconnect is false, clicks in the connected state do nothing.
            if (owner.activity.canDisconnect) {
                try {
                    owner.activity.stopVpn();
                    try {
                        // Any exception from cancel is ignored so the panel animations and state
                        // reset below still run.
                        owner.activity.connectionTimer.cancel();
                    } catch (Exception ignored) {
                    }
                    new Handler().postDelayed(new HideDataAfterConnectRunnable(this), 500);
                    new Handler().postDelayed(new ShowTodayAfterConnectRunnable(this), 1000);
                    ICSOpenVPNApplication.stopped = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Cleared even if stopVpn threw, so the next click goes back to the connect
                // branch.
                ICSOpenVPNApplication.connected = false;
            }
        }
    }

    public ConnectRunnable(ConnectClick connectClick) {
        owner = connectClick;
    }
}
