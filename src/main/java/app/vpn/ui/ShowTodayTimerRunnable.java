/*
 * Posted by ConnectionTimer 1000 ms after the countdown stops the VPN, it animates ll_main_today
 * with slide_up_800 and true, reaching the activity through the timer's owners.
 */
package app.vpn.ui;

import com.global.vpn.R;

public class ShowTodayTimerRunnable implements Runnable {
    public final ConnectionTimer owner;

    @Override
    public void run() {
        owner.owner.owner.activity.animateView(owner.owner.owner.activity, R.id.ll_main_today, R.anim.slide_up_800, true);
    }

    public ShowTodayTimerRunnable(ConnectionTimer connectionTimer) {
        owner = connectionTimer;
    }
}
