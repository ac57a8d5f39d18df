package com.renmelix.videoplayer.ui.videolist

/**
 * Called by the delete action once the video is gone: drops it from the list and its row.
 */
class DeleteCallback internal constructor(private val listener: MenuItemClickListener) {
    fun onDeleted() {
        val owner = listener.owner
        owner.items.remove(listener.item)
        owner.videos.removeAt(listener.anchorPosition)
        owner.recyclerAdapter.notifyItemRemoved(listener.selectedPosition)
        owner.recyclerAdapter.notifyItemRangeChanged(listener.selectedPosition, listener.lastPosition - 1)
    }
}
