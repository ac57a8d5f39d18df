/*
 * Starts selection mode and fits the list around a bottom panel. Constructing it locks navigation,
 * search and item scrolling at once. run then shrinks the list container by the panel's height and
 * scrolls if the touched row would be hidden. finishSelection rebinds the rows and marks the
 * touched one selected.
 */
package com.renmelix.videoplayer.ui.videolist

import android.view.View

class SelectionLayoutRunnable(
    private val owner: VideoListScreen,
    private val contentView: View,
    private val anchorView: View
) : Runnable {

    /**
     * The anchor's tag must hold the row's position as an Int, or this cast throws.
     */
    private val position: Int = anchorView.tag as Int

    init {
        val state = owner.editState
        state.setSelectionActive(true)
        state.setNavigable(false)
        state.setSearchable(false)
        owner.recyclerView.setItemScrollingEnabled(false)
    }

    fun finishSelection() {
        val adapter = owner.selectionAdapter

        // Two ranges skip the touched position, which gets payload 10 once it is marked.
        adapter.notifyItemRangeChanged(0, position, 6)
        adapter.notifyItemRangeChanged(position + 1, adapter.itemCount - position - 1, 6)

        owner.items[position].isSelected = true
        adapter.notifyItemChanged(position, 10)

        owner.onSelectionFinished()
    }

    override fun run() {
        val listParent = owner.recyclerView.parent as View
        val listParentLp = listParent.layoutParams
        listParentLp.height = listParent.height - contentView.height
        listParent.layoutParams = listParentLp

        val bottom = (anchorView.parent as View).bottom
        // Example: a 1000 px container and a 200 px panel give 800. A row whose bottom is at 900
        // is scrolled up by 100 before it is selected.
        if (bottom <= listParentLp.height) {
            finishSelection()
        } else {
            owner.recyclerView.post {
                owner.recyclerView.scrollBy(0, bottom - listParentLp.height)
                finishSelection()
            }
        }
    }

}
