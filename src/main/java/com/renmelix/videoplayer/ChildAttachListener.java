/*
 * Wires each RecyclerView child, as it is attached, to the shared click and long-click listeners
 * of an ItemClickSupport.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {

    final ItemClickSupport support;

    ChildAttachListener(ItemClickSupport support) {
        this.support = support;
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        // Checked at attach time only, so a listener set later does not reach children already
        // attached; detaching leaves the view's listeners in place.
        if (support.onItemClickListener != null) {
            view.setOnClickListener(support.clickListener);
        }
        if (support.onItemLongClickListener != null) {
            view.setOnLongClickListener(support.longClickListener);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {

    }
}
