package app.vpn.host;

import android.os.Handler;
import android.os.Looper;

import java.util.regex.Pattern;

import app.vpn.core.ipc.RemoteVpnService;

/**
 * Stand-in for the VPN engine (the OpenVPN process and the tunnel device), which this machine
 * lacks. It connects to nothing: a config with a "remote HOST PORT" line reports CONNECTING then
 * CONNECTED, one without reports CONNECTING then NOPROCESS. States reach the callback posted to
 * the main looper, as a binder callback arrives.
 */
public class VpnEngine extends RemoteVpnService.Stub {
    private static final Pattern REMOTE = Pattern.compile("(?m)^\\s*remote\\s+\\S+\\s+\\d+");
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private StatusCallback callback;

    @Override
    public void registerStatusCallback(StatusCallback statusCallback) {
        callback = statusCallback;
    }

    @Override
    public void startVPN(String config) {
        report("CONNECTING");
        report(REMOTE.matcher(config).find() ? "CONNECTED" : "NOPROCESS");
    }

    @Override
    public void disconnect() {
        report("NOPROCESS");
    }

    private void report(String state) {
        StatusCallback target = callback;
        if (target != null) mainHandler.post(() -> target.newStatus(state));
    }
}
