/*
 * Posted by ConnectRunnable 1000 ms after a disconnect, once the data panel is hidden at 500 ms,
 * it animates ll_main_today with slide_up_800 and true.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class ShowTodayAfterConnectRunnable implements Runnable {
    public final  ConnectRunnable owner;

    @Override
    public void run() {
        owner.owner.activity.animateView(owner.owner.activity, R.id.ll_main_today, R.anim.slide_up_800, true);
    }

    public ShowTodayAfterConnectRunnable(ConnectRunnable connectRunnable) {
        owner = connectRunnable;
    }
}
