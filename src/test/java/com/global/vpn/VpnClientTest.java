/*
 * Drives the billing, main and server screens under Robolectric, using StoreBillingService and a
 * VpnEngine bound as the VPN service. setUp empties the paid set and resets the static connection
 * state, because both outlive a single test. startMain walks the launcher with one paid SKU
 * through to the main screen and picks server 0. Most tests then press connect and advance the
 * main looper in whole seconds while they watch connected, tunnelState and countdown.
 */
package com.global.vpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.vpn.host.StoreBillingService;
import app.vpn.host.VpnEngine;
import app.vpn.ui.billing.BillingSecurity;
import de.blinkt.openvpn.core.ICSOpenVPNApplication;

@RunWith(RobolectricTestRunner.class)
public class VpnClientTest {
    /**
     * Has no remote line, so VpnEngine answers CONNECTING and then NOPROCESS, never CONNECTED.
     */
    private static final String NO_REMOTE = "client\ndev tun\n";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One engine per test instance, so assertSame can check that it is the binder MainActivity
     * received.
     */
    private final VpnEngine engine = new VpnEngine();

    @Before
    public void setUp() {
        // paid and the ICSOpenVPNApplication fields are static, so they would otherwise carry over
        // from an earlier test.
        StoreBillingService.paid.clear();
        ICSOpenVPNApplication.connected = false;
        ICSOpenVPNApplication.tunnelState = 0;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VpnEngine.class), engine);
    }

    private static String nextScreen(Activity activity) {
        // The intent is removed as it is read, so each started screen can be checked only once.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Follows the launcher to the main screen with the SKU paid, then chooses server 0. */
    private ActivityController<MainActivity> startMain(String paidSku) {
        StoreBillingService.paid.add(paidSku);
        // setup runs the billing screen through onResume; with the SKU paid, it has already
        // started MainActivity by the time it returns.
        InAppBillingActivity billing = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        ActivityController<MainActivity> main =
                Robolectric.buildActivity(MainActivity.class, shadowOf(billing).getNextStartedActivity()).setup();
        main.get().findViewById(R.id.btn_servers).performClick();
        ServerActivity servers = Robolectric.buildActivity(ServerActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        // Row 0 of the asset list is germany.ovpn, as chosenServerBecomesTheProfile asserts.
        servers.getListView().performItemClick(null, 0, 0);
        assertTrue(servers.isFinishing());
        // Pausing and resuming makes onResume read the stored server and load its profile.
        return main.pause().resume();
    }

    private static void click(MainActivity activity) {
        activity.findViewById(R.id.btn_connect).performClick();
    }

    private static void idle(int seconds) {
        // Advances the main looper clock by whole seconds and runs each runnable that falls due in
        // that time.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private static void assertPanels(MainActivity activity, int today, int data) {
        assertEquals(today, activity.findViewById(R.id.ll_main_today).getVisibility());
        assertEquals(data, activity.findViewById(R.id.ll_main_data).getVisibility());
    }

    @Test
    public void paidBillingScreenSetsTheFlagAndOpensMainWithTheFirstOwnedSku() {
        StoreBillingService.paid.add("globalvpn_yearly");
        StoreBillingService.paid.add("globalvpn_tryfree");
        InAppBillingActivity activity = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        // With yearly and tryfree both paid, the screen is expected to show globalvpn_tryfree as
        // the active SKU.
        assertEquals("globalvpn_tryfree", ((TextView) activity.findViewById(R.id.tv_active_sku)).getText().toString());
        assertTrue(BillingSecurity.isSubscribed(activity));
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingAProductPurchasesItOnlyWhenPaid() {
        InAppBillingActivity activity = Robolectric.buildActivity(InAppBillingActivity.class).setup().get();
        ListView products = activity.findViewById(R.id.lv_products);
        // All four catalogue SKUs are listed; row 1 is the monthly product, shown as title, two
        // spaces, then price.
        assertEquals(4, products.getAdapter().getCount());
        assertEquals("Monthly  $4.99", products.getAdapter().getItem(1));
        // Nothing is paid yet, so the store declines, the message appears as a toast and the
        // screen stays open.
        products.performItemClick(null, 1, 1);
        assertEquals("Payment declined", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertFalse(BillingSecurity.isSubscribed(activity));

        StoreBillingService.paid.add("globalvpn_monthly");
        // Once the SKU is paid, the same tap succeeds, the inventory is queried again and the
        // screen moves on to MainActivity.
        products.performItemClick(null, 1, 1);
        assertEquals("globalvpn_monthly", activity.activeSku);
        assertEquals(MainActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void subscriptionCheckSendsALapsedUserToBilling() {
        // The first run stores the subscribed flag; clearing paid then shows that a later
        // inventory check overrides it.
        assertFalse(startMain("globalvpn_threemonth").get().isFinishing());
        StoreBillingService.paid.clear();
        MainActivity lapsed = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(BillingSecurity.isSubscribed(app));
        assertEquals(InAppBillingActivity.class.getName(), nextScreen(lapsed));
        assertTrue(lapsed.isFinishing());
    }

    @Test
    public void subscribeButtonBuysTheMonthlySku() {
        MainActivity activity = startMain("globalvpn_tryfree").get();
        activity.isSubscribed = false;
        BillingSecurity.setSubscribed(app, false);
        // The monthly SKU is not paid, so the purchase fails and neither flag changes.
        activity.findViewById(R.id.btn_subscribe).performClick();
        assertFalse(activity.isSubscribed || BillingSecurity.isSubscribed(app));

        StoreBillingService.paid.add("globalvpn_monthly");
        activity.findViewById(R.id.btn_subscribe).performClick();
        assertTrue(activity.isSubscribed && BillingSecurity.isSubscribed(app));
    }

    @Test
    public void chosenServerBecomesTheProfile() {
        MainActivity activity = startMain("globalvpn_monthly").get();
        // Opening the server list is expected to set the slide-in-right enter animation on the
        // main screen.
        assertEquals(R.anim.anim_slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertTrue(activity.profileSelected);
        // The profile is the whole text of assets/servers/germany.ovpn, whose remote line makes
        // VpnEngine report CONNECTED.
        assertTrue(activity.selectedProfile.contains("remote de.vpn.example.com 1194"));
        assertEquals("germany.ovpn", ((TextView) activity.findViewById(R.id.tv_server)).getText().toString());
    }

    @Test
    public void connectNeedsAServerAndTheStoredFlag() {
        StoreBillingService.paid.add("globalvpn_monthly");
        BillingSecurity.setSubscribed(app, true);
        // A main screen built without choosing a server has no profile, so connect does nothing
        // even with the flag set.
        click(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertFalse(ICSOpenVPNApplication.connected);

        MainActivity activity = startMain("globalvpn_monthly").get();
        assertSame(engine, activity.vpnService);
        // With a server chosen but the stored flag cleared, connect is refused as well.
        BillingSecurity.setSubscribed(app, false);
        click(activity);
        assertFalse(ICSOpenVPNApplication.connected);

        BillingSecurity.setSubscribed(app, true);
        click(activity);
        assertTrue(ICSOpenVPNApplication.connected);
        idle(1);
        // One second after connecting, the panels have swapped to the connected view.
        assertPanels(activity, View.INVISIBLE, View.VISIBLE);
    }

    @Test
    public void connectedTunnelStopsTheCountdownAndStoresTheTime() {
        MainActivity activity = startMain("globalvpn_monthly").get();
        click(activity);
        idle(3);
        assertEquals(2, ICSOpenVPNApplication.tunnelState);
        assertEquals(29, ICSOpenVPNApplication.countdown);
        // The countdown is expected to rest at 29 once CONNECTED is seen, and the same value is
        // stored as text under connection_time.
        assertEquals("29", app.getSharedPreferences("settings_data", Context.MODE_PRIVATE).getString("connection_time", null));
    }

    @Test
    public void tunnelThatNeverConnectsIsStoppedByTheCountdown() {
        MainActivity activity = startMain("globalvpn_monthly").get();
        activity.selectedProfile = NO_REMOTE;
        click(activity);
        while (ICSOpenVPNApplication.countdown > 21) idle(1);
        // A press while the tunnel has never reported CONNECTED leaves it connected.
        click(activity);
        assertTrue(ICSOpenVPNApplication.connected);
        idle(1);
        assertTrue(activity.canDisconnect);
        while (ICSOpenVPNApplication.countdown > 2) idle(1);
        assertTrue(ICSOpenVPNApplication.connected);
        idle(1);
        // When the countdown runs out the tunnel is dropped, and one second later the panels are
        // back in the idle view.
        assertFalse(ICSOpenVPNApplication.connected);
        idle(1);
        assertPanels(activity, View.VISIBLE, View.INVISIBLE);
    }

    @Test
    public void disconnectSwapsThePanelsBackAndAllowsAReconnect() {
        MainActivity activity = startMain("globalvpn_monthly").get();
        click(activity);
        // Two seconds give the engine's CONNECTED report time to arrive, so the next press
        // disconnects.
        idle(2);
        click(activity);
        assertFalse(ICSOpenVPNApplication.connected);
        idle(1);
        // The engine's NOPROCESS report after the disconnect sets tunnelState back to 0.
        assertEquals(0, ICSOpenVPNApplication.tunnelState);
        assertPanels(activity, View.VISIBLE, View.INVISIBLE);
        click(activity);
        assertTrue(ICSOpenVPNApplication.connected);
    }

    @Test
    public void lostTunnelCancelsTheCountdownAndSwapsThePanelsBack() {
        MainActivity activity = startMain("globalvpn_monthly").get();
        activity.selectedProfile = NO_REMOTE;
        click(activity);
        idle(2);
        // Simulates the service dying by calling the main screen's ServiceConnection directly.
        shadowOf(app).getBoundServiceConnections().get(0).onServiceDisconnected(null);
        assertNull(activity.vpnService);
        assertFalse(ICSOpenVPNApplication.connected);
        int countdown = ICSOpenVPNApplication.countdown;
        idle(2);
        // A countdown that no longer changes shows that the timer was cancelled.
        assertEquals(countdown, ICSOpenVPNApplication.countdown);
        assertPanels(activity, View.VISIBLE, View.INVISIBLE);
    }
}
