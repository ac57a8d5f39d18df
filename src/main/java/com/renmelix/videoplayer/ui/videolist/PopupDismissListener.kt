package com.renmelix.videoplayer.ui.videolist

import android.widget.PopupWindow

/**
 * Resets the adapter's popup state on dismiss. It marks no row as open, rebinds the former popup
 * row with payload -1 and drops the menu reference.
 */
internal class PopupDismissListener(private val owner: VideoListAdapter, private val position: Int) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        owner.popupPosition = -1
        owner.recyclerAdapter.notifyItemChanged(position, owner.popupPosition)
        owner.popupMenu = null
    }
}
