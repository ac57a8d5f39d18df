/*
 * Defines a parcelable video record carrying name, path, size, topped flag, playback progress,
 * duration and dimensions. Equality uses only id, while isContentEqual compares every field, so
 * list helpers can detect changed content of the same video. writeToParcel and the Parcel
 * constructor must keep the same field order, and CREATOR hands parcels back to that constructor.
 */
package com.renmelix.videoplayer.model

import android.os.Parcel
import android.os.Parcelable

data class Video(
    var id: Long = 0,
    override var name: String = "",
    override var path: String = "",
    override var size: Long = 0,
    override var isTopped: Boolean = false,
    var progress: Int = 0,
    var duration: Int = 0,
    var width: Int = 0,
    var height: Int = 0
) : VideoListItem(name, path, size, isTopped) {

    /**
     * Two videos with the same id are equal even when other fields differ; hashCode matches this
     * by hashing only id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Video::class.java) return false
        
        other as Video
        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(id)
            writeString(name)
            writeString(path)
            writeLong(size)
            // The topped flag is written as byte 1 or 0 and read back as true only for 1.
            writeByte(if (isTopped) 1 else 0)
            writeInt(progress)
            writeInt(duration)
            writeInt(width)
            writeInt(height)
        }
    }

    override fun describeContents() = 0

    override fun isContentEqual(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != Video::class.java) return false
        
        other as Video
        return id == other.id &&
                name == other.name &&
                path == other.path &&
                size == other.size &&
                isTopped == other.isTopped &&
                progress == other.progress &&
                duration == other.duration &&
                width == other.width &&
                height == other.height
    }

    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        name = parcel.readString()!!,
        path = parcel.readString()!!,
        size = parcel.readLong(),
        isTopped = parcel.readByte().toInt() == 1,
        progress = parcel.readInt(),
        duration = parcel.readInt(),
        width = parcel.readInt(),
        height = parcel.readInt()
    )

    @Suppress("UNCHECKED_CAST")
    override fun <T : VideoListItem> copy(): T {
        // Delegates to the data-class copy with the current values, producing a new shallow
        // instance; the unchecked cast fails at the call site if T is not Video.
        return copy(
            id, name, path, size,
            isTopped, progress, duration,
            width, height
        ) as T
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Video> = VideoCreator()
    }
}
