/*
 * Turns a long press on a RecyclerView child into an item long-click callback carrying the child's
 * adapter position, using the listener held in the shared ItemClickSupport.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class RecyclerLongClickListener implements View.OnLongClickListener {

    final ItemClickSupport support;

    RecyclerLongClickListener(ItemClickSupport support) {
        this.support = support;
    }

    @Override
    public boolean onLongClick(View v) {
        if (this.support.onItemLongClickListener != null) {
            RecyclerView.ViewHolder holder = this.support.recyclerView.getChildViewHolder(v);
            // NO_POSITION means the item has no current adapter position, so the press is reported
            // as not handled.
            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                return false;
            }
            return this.support.onItemLongClickListener.onItemLongClicked(this.support.recyclerView, holder.getAdapterPosition(), v);
        }
        return false;
    }
}
