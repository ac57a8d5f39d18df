/*
 * Orders list entries so that non-Video items come before videos, then by name ignoring case.
 */
package com.renmelix.videoplayer

import com.renmelix.videoplayer.model.Video
import com.renmelix.videoplayer.model.VideoListItem

internal object VideoComparator : Comparator<VideoListItem> {
    override fun compare(a: VideoListItem, b: VideoListItem): Int {
        // 文件夹排在视频之前
        if ((a is Video) xor (b is Video)) {
            // A folder compared with a video returns -1, and a video compared with a folder
            // returns 1.
            return if (a is Video) 1 else -1
        }
        val byName = a.name.compareTo(b.name, ignoreCase = true)
        // Equal names fall back to a case-insensitive path comparison, so same-named videos in
        // different folders still get a fixed order.
        return if (byName == 0) a.path.compareTo(b.path, ignoreCase = true) else byName
    }
}
