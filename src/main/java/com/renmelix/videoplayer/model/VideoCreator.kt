/*
 * Parcelable.Creator that rebuilds Video objects through their Parcel constructor and allocates
 * null-filled Video arrays for Android parceling.
 */
package com.renmelix.videoplayer.model

import android.os.Parcel
import android.os.Parcelable

class VideoCreator internal constructor() : Parcelable.Creator<Video> {
    override fun createFromParcel(source: Parcel): Video {
        return Video(source)
    }

    override fun newArray(size: Int): Array<Video?> {
        return arrayOfNulls(size)
    }
}
