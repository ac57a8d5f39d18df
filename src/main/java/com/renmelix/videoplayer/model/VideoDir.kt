/*
 * Folder entry of the video list that carries its own videos. writeToParcel and the Parcel
 * constructor use one fixed field order. isContentEqual compares every field, including the video
 * lists, and copy builds a new VideoDir with a new ArrayList for its videos.
 */
package com.renmelix.videoplayer.model

import android.os.Parcel
import android.os.Parcelable
import com.renmelix.videoplayer.areListsEqual
import com.renmelix.videoplayer.deepCopy

data class VideoDir(
    var id: Long = 0,
    override var name: String = "",
    override var path: String = "",
    override var size: Long = 0,
    override var isTopped: Boolean = false,
    var videos: MutableList<Video> = ArrayList()
) : VideoListItem(name, path, size, isTopped) {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(path)
            writeLong(size)
            // Written as a byte of 1 or 0; the Parcel constructor reads it back as true only for
            // 1.
            writeByte(if (isTopped) 1 else 0)
            writeTypedList(videos)
        }
    }

    override fun describeContents() = 0

    override fun isContentEqual(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match; null or any other type is never equal.
        if (other?.javaClass != VideoDir::class.java) return false

        other as VideoDir
        return id == other.id &&
                name == other.name &&
                path == other.path &&
                size == other.size &&
                isTopped == other.isTopped &&
                areListsEqual(videos, other.videos)
    }

    /**
     * Reads in the order writeToParcel wrote; a null name, path or list throws on !!.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        path = parcel.readString()!!,
        size = parcel.readLong(),
        isTopped = parcel.readByte().toInt() == 1,
        videos = parcel.createTypedArrayList(Video.CREATOR)!!
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : VideoListItem> copy(): T {
        return copy(
            id, name, path, size, isTopped,
            ArrayList<Video>().apply { deepCopy(videos) }
        ) as T
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoDir> = VideoDirCreator()
    }
}
