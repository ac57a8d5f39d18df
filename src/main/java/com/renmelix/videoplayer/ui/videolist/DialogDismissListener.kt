/*
 * Clears the owning screen's dialog field whenever the dialog it listens to is dismissed.
 */
package com.renmelix.videoplayer.ui.videolist

import android.content.DialogInterface

internal class DialogDismissListener(private val owner: VideoListScreen) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        owner.dialog = null
    }
}
