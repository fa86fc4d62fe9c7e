/*
 * Posted by ConnectRunnable 500 ms after the VPN starts, it animates ll_main_today with
 * slide_down_800 and false, before the data panel appears at 1000 ms.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class ShowTodayDelayedRunnable implements Runnable {
    public final ConnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_today, R.anim.slide_down_800, false);
    }

    public ShowTodayDelayedRunnable(ConnectRunnable connectRunnable) {
        owner = connectRunnable;
    }
}
