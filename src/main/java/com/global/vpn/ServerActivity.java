/*
 * Lists the file names under assets/servers and hands taps to ServerClick, which stores the chosen
 * name and closes this screen.
 */
package com.global.vpn;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import java.io.IOException;

import app.vpn.ui.ServerClick;

/**
 * The server list: one row per .ovpn file under assets/servers/.
 */
public class ServerActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] servers;
        try {
            servers = getAssets().list("servers");
        } catch (IOException e) {
            // An unreadable asset folder shows an empty list instead of failing onCreate.
            servers = new String[0];
        }
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, servers));
        getListView().setOnItemClickListener(new ServerClick(this));
    }
}
