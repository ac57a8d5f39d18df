package com.renmelix.videoplayer.model

import android.os.Parcelable

/**
 * A row of the video list: a Video or a VideoDir.
 */
abstract class VideoListItem(
    open var name: String = "",
    open var path: String = "",
    open var size: Long = 0,
    open var isTopped: Boolean = false
) : Parcelable {

    var isSelected: Boolean = false

    abstract fun isContentEqual(other: Any?): Boolean

    abstract fun <T : VideoListItem> copy(): T
}
