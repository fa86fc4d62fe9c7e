/*
 * Leaves InAppBillingActivity for a new MainActivity: it starts it, finishes the billing screen,
 * then sets the slide transition.
 */
package app.vpn.ui;

import android.content.Intent;

import com.global.vpn.InAppBillingActivity;
import com.global.vpn.MainActivity;
import com.global.vpn.R;

public class RestartMainRunnable implements Runnable {
    public final InAppBillingActivity activity;
    public void run() {
        Intent mainIntent = new Intent(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        activity.finish();
        // overridePendingTransition has to follow startActivity or finish directly to take effect.
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }

    public RestartMainRunnable(InAppBillingActivity inAppBillingActivity) {
        activity = inAppBillingActivity;
    }
}
