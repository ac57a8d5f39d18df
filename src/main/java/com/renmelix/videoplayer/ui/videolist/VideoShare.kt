/*
 * Shares one video file through the system chooser. The file path becomes a content URI under the
 * app's FileProvider authority, and the read-grant flag lets the app the user picks open that URI.
 */
package com.renmelix.videoplayer.ui.videolist

import android.content.Intent
import androidx.core.content.FileProvider
import com.renmelix.videoplayer.Vido_App
import com.renmelix.videoplayer.model.Video
import sax.hdplayer.videoplayer.R
import java.io.File

object VideoShare {
    /**
     * Offers the video to other apps as a content URI of the app's FileProvider.
     */
    fun share(owner: VideoListAdapter, video: Video) {
        val context = owner.context
        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for that authority.
        val uri = FileProvider.getUriForFile(context, Vido_App.getInstance().authority, File(video.path))
        val send = Intent(Intent.ACTION_SEND)
            .setType("video/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(send, context.getString(R.string.share)))
    }
}
