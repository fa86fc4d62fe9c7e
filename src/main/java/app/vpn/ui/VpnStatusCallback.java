package app.vpn.ui;

import com.global.vpn.MainActivity;

import app.vpn.core.ipc.RemoteVpnService;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

/**
 * Gets the tunnel state from the VPN service. CONNECTED sets tunnelState to 2, which stops the
 * countdown at its next tick, and allows a disconnect; any other state sets tunnelState to 0.
 */
public class VpnStatusCallback implements RemoteVpnService.StatusCallback {
    public final MainActivity activity;

    @Override
    public void newStatus(String state) {
        if ("CONNECTED".equals(state)) {
            ICSOpenVPNApplication.tunnelState = 2;
            activity.canDisconnect = true;
        } else {
            ICSOpenVPNApplication.tunnelState = 0;
        }
    }

    public VpnStatusCallback(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
