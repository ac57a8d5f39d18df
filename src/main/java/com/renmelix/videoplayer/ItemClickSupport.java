/*
 * Adds item click handling to a RecyclerView by storing itself as a view tag and listening for
 * child attachment, so ChildAttachListener can hand each child the shared click listeners. from is
 * the entry point and returns the same instance for a given view; the setter returns this for
 * chaining.
 */
package com.renmelix.videoplayer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import sax.hdplayer.videoplayer.R;

public class ItemClickSupport {
    final RecyclerView recyclerView;
    OnItemClickListener onItemClickListener;
    OnItemLongClickListener onItemLongClickListener;
    View.OnClickListener clickListener = new RecyclerClickListener(this);
    View.OnLongClickListener longClickListener = new RecyclerLongClickListener(this);
    private RecyclerView.OnChildAttachStateChangeListener attachListener = new ChildAttachListener(this);

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The tag lets from find this instance later, so through from a view gets at most one
        // support and one attach listener.
        this.recyclerView.setTag(R.id.item_click_support, this);
        this.recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    // Reuses the instance already attached to the view, if any.
    public static ItemClickSupport from(RecyclerView view) {
        ItemClickSupport support = (ItemClickSupport) view.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(view);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView view, int position, View v);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClicked(RecyclerView view, int position, View v);
    }
}
