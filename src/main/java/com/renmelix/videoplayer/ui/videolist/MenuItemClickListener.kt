/*
 * Routes a chosen menu entry for one video, matched by its icon resource, to a delete, edit, info
 * or share action. After an edit finishes, the callback re-sorts the adapter's lists and tells the
 * recycler adapter whether the row moved, stayed or left the filtered list. It relies on positions
 * captured when the menu opened: anchorPosition indexes owner.videos, selectedPosition and
 * lastPosition are adapter positions, and offset turns a videos index into an adapter position.
 */
package com.renmelix.videoplayer.ui.videolist

import ui.menu.MenuDialog
import ui.menu.MenuItem
import com.renmelix.videoplayer.sortVideos
import com.renmelix.videoplayer.model.Video
import com.renmelix.videoplayer.util.FileNameHelper
import sax.hdplayer.videoplayer.R
import kotlin.math.abs
import kotlin.math.min

internal class MenuItemClickListener(val owner: VideoListAdapter, val item: Video, val anchorPosition: Int, val selectedPosition: Int, val lastPosition: Int, private val offset: Int) : MenuDialog.OnItemClickListener {

    override fun onItemClick(menuItem: MenuItem, position: Int) {
        when (menuItem.icon) {
            R.drawable.ic_delete_24dp_menu -> {
                owner.actionListener?.onDelete(
                    item,
                    DeleteCallback(this)
                )
            }
            R.drawable.ic_edit_24dp_menu -> {
                owner.actionListener?.onEdit(item) {
                    sortVideos(owner.items)
                    val searchQuery = owner.searchQuery
                    // If the match against the new name is as long as the whole query, the video
                    // stays in the filtered list. Otherwise it is dropped from that list.
                    if (searchQuery.length == FileNameHelper.match(
                            item.name,
                            searchQuery,
                            false
                        ).length
                    ) {
                        sortVideos(owner.videos)
                        val newPos = owner.videos.indexOf(item)
                        // The same index after re-sorting means the row keeps its place and only
                        // needs a rebind with payload 16.
                        if (newPos == anchorPosition) {
                            owner.recyclerAdapter.notifyItemChanged(selectedPosition, 16)
                        } else {
                            // Example: newPos 3 with offset 1 gives 4. A move from 7 to 4 then
                            // rebinds positions 4 through 7, a count of 4.
                            val newGPos = newPos + offset
                            owner.recyclerAdapter.notifyItemRemoved(selectedPosition)
                            owner.recyclerAdapter.notifyItemInserted(newGPos)

                            owner.recyclerAdapter.notifyItemRangeChanged(
                                min(selectedPosition, newGPos),
                                abs(newGPos - selectedPosition) + 1
                            )
                        }
                    } else {
                        // Removes the entry at the index captured when the menu opened, then
                        // rebinds the rows after the gap.
                        owner.videos.removeAt(anchorPosition)
                        owner.recyclerAdapter.notifyItemRemoved(selectedPosition)
                        owner.recyclerAdapter.notifyItemRangeChanged(
                            selectedPosition,
                            lastPosition - 1
                        )
                        owner.refreshSelection()
                    }
                }
            }
            R.drawable.ic_info_24dp_menu -> owner.actionListener?.onInfo(item)
            R.drawable.ic_share_24dp_menu -> VideoShare.share(owner, item)
        }
    }

}
