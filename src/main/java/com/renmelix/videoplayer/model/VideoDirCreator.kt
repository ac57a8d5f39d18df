/*
 * Parcelable.Creator that rebuilds VideoDir objects through their Parcel constructor and allocates
 * null-filled VideoDir arrays for Android parceling.
 */
package com.renmelix.videoplayer.model

import android.os.Parcel
import android.os.Parcelable

class VideoDirCreator internal constructor() : Parcelable.Creator<VideoDir> {
    override fun createFromParcel(source: Parcel): VideoDir {
        return VideoDir(source)
    }

    override fun newArray(size: Int): Array<VideoDir?> {
        return arrayOfNulls(size)
    }
}
