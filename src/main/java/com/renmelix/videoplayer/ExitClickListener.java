package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ExitClickListener implements View.OnClickListener {
    final ItemClickSupport itemClickSupport;

    ExitClickListener(ItemClickSupport itemClickSupport) {
        this.itemClickSupport = itemClickSupport;
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped while no item listener is set. The check runs on every click, so a
        // listener set later still takes effect.
        if (itemClickSupport.onItemClickListener != null) {
            RecyclerView.ViewHolder holder = this.itemClickSupport.recyclerView.getChildViewHolder(v);
            itemClickSupport.onItemClickListener.onItemClicked(itemClickSupport.recyclerView, holder.getAdapterPosition(), v);
        }
    }
}
