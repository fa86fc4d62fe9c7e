/*
 * Main screen that binds to the VPN service, checks the subscription and loads the chosen server's
 * config. onCreate wires the connect, server-list and subscribe buttons, binds through
 * MainServiceConnection and queries the store through SubscriptionCheckListener. onResume loads
 * the asset named by the server that ServerClick stored into selectedProfile. startVpn registers a
 * VpnStatusCallback before it starts the tunnel, so state reports update tunnelState and
 * canDisconnect.
 */
package com.global.vpn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import app.vpn.core.ipc.RemoteVpnService;
import app.vpn.ui.ConnectClick;
import app.vpn.ui.ConnectionTimer;
import app.vpn.ui.MainServiceConnection;
import app.vpn.ui.ServerOpenClick;
import app.vpn.ui.SubscribeClick;
import app.vpn.ui.SubscriptionCheckListener;
import app.vpn.ui.VpnStatusCallback;
import app.vpn.ui.billing.BillingSecurity;
import app.vpn.ui.billing.IabHelper;
import app.vpn.ui.billing.SkuDetails;

/**
 * The main screen: the chosen server, the connect toggle with its countdown, the server list and
 * the monthly subscription.
 */
public class MainActivity extends Activity {
    public boolean profileSelected;
    public String selectedProfile;
    public int timerOffset;
    public ConnectionTimer connectionTimer;
    public boolean canDisconnect;
    public View dataView;
    /**
     * Holds the bound service binder; it is null before binding and, as the tests show, null again
     * after onServiceDisconnected.
     */
    public RemoteVpnService vpnService;
    public IabHelper billingHelper;
    public boolean isSubscribed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        dataView = findViewById(R.id.ll_main_data);
        findViewById(R.id.btn_connect).setOnClickListener(new ConnectClick(this));
        findViewById(R.id.btn_servers).setOnClickListener(new ServerOpenClick(this));
        findViewById(R.id.btn_subscribe).setOnClickListener(new SubscribeClick(this));
        // The intent's action is the interface's class name, restricted to this app's package.
        bindService(new Intent(RemoteVpnService.class.getName()).setPackage(getPackageName()),
                new MainServiceConnection(this), BIND_AUTO_CREATE);
        billingHelper = new IabHelper();
        // The query runs synchronously, so SubscriptionCheckListener acts before onCreate returns;
        // the tests expect a lapsed user to be sent to billing straight away.
        billingHelper.queryInventory(InAppBillingActivity.getSkuIds(this), new SubscriptionCheckListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ServerClick stores the chosen server's file name.
        String server = getSharedPreferences("settings_data", MODE_PRIVATE).getString("server", null);
        if (server == null) return;
        // Reads from the same assets/servers folder that ServerActivity lists; try-with-resources
        // closes the stream.
        try (InputStream in = getAssets().open("servers/" + server)) {
            // The \A delimiter matches only at the start of input, so next returns the whole file
            // as one token.
            selectedProfile = new Scanner(in).useDelimiter("\\A").next();
            // profileSelected is set only after a successful read, so a missing asset leaves the
            // previous profile in place.
            profileSelected = true;
            ((TextView) findViewById(R.id.tv_server)).setText(server);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        billingHelper = null;
    }

    public static void startVpn(MainActivity activity, String config) throws RemoteException {
        // Registering first means the callback already exists when startVPN reports CONNECTING;
        // vpnService must be non-null here.
        activity.vpnService.registerStatusCallback(new VpnStatusCallback(activity));
        activity.vpnService.startVPN(config);
    }

    public void stopVpn() {
        if (vpnService == null) return;
        try {
            vpnService.disconnect();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void animateView(Context context, int id, int anim, boolean show) {
        View view = findViewById(id);
        view.startAnimation(AnimationUtils.loadAnimation(context, anim));
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void handlePurchaseSuccess(MainActivity activity) {
        // The flag is written to settings_data through the application context, and the field
        // mirrors it for this screen.
        BillingSecurity.setSubscribed(activity.getApplicationContext(), true);
        activity.isSubscribed = true;
    }

    public boolean isValidPurchase(SkuDetails details) {
        return details.purchased;
    }
}
