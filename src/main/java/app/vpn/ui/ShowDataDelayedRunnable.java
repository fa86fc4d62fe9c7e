/*
 * Posted by ConnectRunnable 1000 ms after the VPN starts, it animates ll_main_data with
 * slide_up_800 and true, after the today panel moves at 500 ms.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class ShowDataDelayedRunnable implements Runnable {
    public final ConnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_data, R.anim.slide_up_800, true);
    }

    public ShowDataDelayedRunnable(ConnectRunnable connectRunnable) {
        owner = connectRunnable;
    }
}
