package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerClickListener implements View.OnClickListener {
    final ItemClickSupport itemClickSupport;

    RecyclerClickListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no item listener is set, or while the row has no adapter
        // position (an update is pending). The check runs on every click, so a listener set later
        // still takes effect.
        if (itemClickSupport.onItemClickListener != null) {
            RecyclerView.ViewHolder holder = this.itemClickSupport.recyclerView.getChildViewHolder(v);
            if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickSupport.onItemClickListener.onItemClicked(itemClickSupport.recyclerView, holder.getAdapterPosition(), v);
            }
        }
    }
}
