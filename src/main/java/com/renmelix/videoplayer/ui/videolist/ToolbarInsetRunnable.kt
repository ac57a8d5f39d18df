/*
 * Hooks the selection panel's cancel and action buttons up to the screen as click listener and
 * stores its select-all text view when constructed. run then grows the panel to sit under the
 * status bar. The panel and action button must be set before construction, since both are
 * force-unwrapped.
 */
package com.renmelix.videoplayer.ui.videolist

import android.view.View
import android.widget.TextView
import com.renmelix.videoplayer.Vido_App
import sax.hdplayer.videoplayer.R

class ToolbarInsetRunnable(private val owner: VideoListScreen) : Runnable {

    init {
        val cancel = owner.panel!!.findViewById<View>(R.id.button_cancel_vow)
        cancel!!.setOnClickListener(owner)

        val selectAll = owner.panel!!.findViewById<TextView>(R.id.bt_selectAll)
        owner.selectAllText = selectAll

        val actionButton = owner.actionButton
        actionButton!!.setOnClickListener(owner)
    }

    override fun run() {
        // Returns quietly if selection mode ended before this ran.
        val toolBar = owner.panel ?: return
        val app = Vido_App.getInstance()
        val statusBarHeight = app.getStatusBarHeight()
        // Height and top padding both grow by the status-bar height, so the content keeps its
        // size. For example, 56 plus 24 gives 80.
        toolBar.layoutParams.height = toolBar.height + statusBarHeight
        toolBar.setPadding(
            toolBar.paddingLeft,
            toolBar.paddingTop + statusBarHeight,
            toolBar.paddingRight,
            toolBar.paddingBottom
        )
    }

}
