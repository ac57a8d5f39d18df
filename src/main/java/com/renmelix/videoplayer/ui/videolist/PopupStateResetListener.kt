/*
 * Ends selection mode when its popup closes. It clears the screen's panel and popup references,
 * restores the list container to full height, deselects every item and turns navigation, search
 * and item scrolling back on. It reverses what SelectionLayoutRunnable sets up.
 */
package com.renmelix.videoplayer.ui.videolist

import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

internal class PopupStateResetListener(
    private val owner: VideoListScreen,
    private val popupWindow: PopupWindow
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        owner.panel = null
        owner.selectAllText = null
        popupWindow.dismiss()
        owner.popupWindow = null
        owner.pendingAction = null
        owner.actionButton = null
        owner.summaryView = null
        owner.popupView = null
        owner.footerView = null

        // The container was shrunk by the panel's height when selection started, so MATCH_PARENT
        // gives that space back.
        val listParent = owner.recyclerView.parent as View
        val listParentLp = listParent.layoutParams
        listParentLp.height = ViewGroup.LayoutParams.MATCH_PARENT
        listParent.layoutParams = listParentLp

        owner.items.forEach { it.isSelected = false }

        // Rebinds every row with payload 6 after all selection flags are cleared.
        owner.selectionAdapter.notifyItemRangeChanged(0, owner.selectionAdapter.itemCount, 6)
        owner.editState.setSelectionActive(false)
        owner.editState.setNavigable(true)
        owner.editState.setSearchable(true)
        owner.recyclerView.setItemScrollingEnabled(true)
    }

}
