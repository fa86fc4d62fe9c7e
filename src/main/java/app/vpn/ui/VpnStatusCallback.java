package app.vpn.ui;

import com.global.vpn.MainActivity;

import app.vpn.core.ipc.RemoteVpnService;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Gets the tunnel state from the VPN service. CONNECTED sets b to 2, which stops the countdown at
 * its next tick, and allows a disconnect; any other state sets b to 0.
 */
public class VpnStatusCallback implements RemoteVpnService.StatusCallback {
    public final MainActivity activity;

    @Override
    public void newStatus(String state) {
        if ("CONNECTED".equals(state)) {
            ICSOpenVPNApplication.b = 2;
            activity.canDisconnect = true;
        } else {
            ICSOpenVPNApplication.b = 0;
        }
    }

    public VpnStatusCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
