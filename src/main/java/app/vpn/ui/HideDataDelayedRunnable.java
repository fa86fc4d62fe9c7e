/*
 * Posted by ConnectionTimer 500 ms after the countdown stops the VPN; it animates ll_main_data
 * with slide_down_800 but leaves dataView's visibility unchanged.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class HideDataDelayedRunnable implements Runnable {
    public final ConnectionTimer owner;

    @Override
    public void run() {
        owner.owner.owner.activity.animateView(owner.owner.owner.activity, R.id.ll_main_data, R.anim.slide_down_800, false);
    }

    public HideDataDelayedRunnable(ConnectionTimer connectionTimer) {
        owner = connectionTimer;
    }
}
