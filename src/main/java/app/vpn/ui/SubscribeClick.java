package app.vpn.ui;

import android.view.View;

import com.global.vpn.MainActivity;

/**
 * Launches the purchase of the monthly SKU from the main screen.
 */
public class SubscribeClick implements View.OnClickListener {

    public final MainActivity activity;

    public SubscribeClick(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        activity.billingHelper.launchPurchaseFlow("globalvpn_monthly", new PurchaseListener(activity));
    }
}
