/*
 * Shows the given string as a long toast through the billing activity's application context; as a
 * Runnable it can be posted to the main thread.
 */
package app.vpn.ui;

import android.widget.Toast;

import com.global.vpn.InAppBillingActivity;

public class ToastRunnable implements Runnable {
    public final InAppBillingActivity activity;
    public final String str;
    public void run() {
        Toast.makeText(activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
    }

    public ToastRunnable(InAppBillingActivity inAppBillingActivity, String s) {
        activity = inAppBillingActivity;
        str = s;
    }
}
