/*
 * Click listener that opens ServerActivity from MainActivity with a right-to-left slide. Unlike
 * RestartMainRunnable it does not finish the current activity, so Back returns to it.
 */
package app.vpn.ui;

import android.content.Intent;
import android.view.View;

import com.global.vpn.MainActivity;
import com.global.vpn.R;
import com.global.vpn.ServerActivity;

public class ServerOpenClick implements View.OnClickListener {

    public final MainActivity activity;

    public ServerOpenClick(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ServerActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_left);
    }
}
