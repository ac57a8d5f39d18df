/*
 * Row holder for the app-list RecyclerView that looks up its icon, name, card and ad views once,
 * when the row is created, so binding can reuse them.
 */
package com.renmelix.videoplayer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import sax.hdplayer.videoplayer.R;

public class AppViewHolder
        extends RecyclerView.ViewHolder {
    public ImageView appIcon;
    public TextView appName;
    public RelativeLayout cardLayout;
    public LinearLayout adLayout;

    public AppViewHolder(View view) {
        super(view);
        appIcon = view.findViewById(R.id.appicon);
        appName = view.findViewById(R.id.appname);
        cardLayout = view.findViewById(R.id.rel_cardList);
        // findViewById returns null for any id the row layout lacks, so any of these fields can be
        // null.
        adLayout = view.findViewById(R.id.ll_adl);
    }
}
