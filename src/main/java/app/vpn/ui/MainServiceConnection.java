/*
 * Links MainActivity to the VPN service. On connect it stores the RemoteVpnService proxy in
 * activity.vpnService. When the connection is lost it clears that field and at once runs a
 * DisconnectRunnable.
 */
package app.vpn.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.global.vpn.MainActivity;

import app.vpn.core.ipc.RemoteVpnService;

public class MainServiceConnection implements ServiceConnection {
    public final MainActivity activity;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        activity.vpnService = RemoteVpnService.Stub.asInterface(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        activity.vpnService = null;
        new DisconnectRunnable(this).run();
    }

    public MainServiceConnection(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
