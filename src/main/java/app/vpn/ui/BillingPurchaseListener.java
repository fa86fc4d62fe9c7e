package app.vpn.ui;

import com.global.vpn.InAppBillingActivity;

import app.vpn.ui.billing.BillingResult;
import app.vpn.ui.billing.IabHelper;

/**
 * Purchase callback for the billing screen. A failure shows the store's message; a success queries
 * the inventory again, so InventoryListener sees the new subscription.
 */
public class BillingPurchaseListener implements IabHelper.PurchaseFinishedListener {
    public final InAppBillingActivity activity;

    @Override
    public void onPurchaseFinished(BillingResult result) {
        if (activity.billingHelper == null) return;

        if (result.isFailure()) {
            activity.runOnUiThread(new ToastRunnable(activity, result.message));
            return;
        }
        activity.billingHelper.queryInventory(InAppBillingActivity.getSkuIds(activity), new InventoryListener(activity));
    }

    public BillingPurchaseListener(InAppBillingActivity inAppBillingActivity) {
        activity = inAppBillingActivity;
    }
}
