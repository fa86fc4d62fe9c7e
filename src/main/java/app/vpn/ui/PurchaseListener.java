/*
 * Receives the result of a purchase flow for MainActivity. It calls handlePurchaseSuccess only
 * when the result succeeded and the billing helper still exists; otherwise it does nothing.
 */
package app.vpn.ui;

import com.global.vpn.MainActivity;

import app.vpn.ui.billing.BillingResult;
import app.vpn.ui.billing.IabHelper;

public class PurchaseListener implements IabHelper.PurchaseFinishedListener {
    public final MainActivity activity;

    @Override
    public void onPurchaseFinished(BillingResult result) {
        if (!result.isSuccess()) return;

        if (activity.billingHelper == null) return;

        MainActivity.handlePurchaseSuccess(activity);
    }

    public PurchaseListener(MainActivity mainActivity) {
        activity = mainActivity;
    }
}
