/*
 * Writes a VideoDir holding one Video, with its fields set to non-zero values, into a Parcel and
 * reads it back as a separate object that isContentEqual reports equal.
 */
package com.renmelix.videoplayer.model;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoDirTest {

    @Test
    public void videoDirWithItsVideosSurvivesAParcel() {
        Video video = new Video(3, "a.mp4", "/d/a.mp4", 12, true, 5, 60, 640, 480);
        VideoDir dir = new VideoDir(7, "d", "/d", 12, true, new ArrayList<>(List.of(video)));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(dir, 0);
        // Rewinds to the start so the read sees what was just written rather than the end of the
        // data.
        parcel.setDataPosition(0);
        VideoDir back = parcel.readParcelable(VideoDir.class.getClassLoader());
        parcel.recycle();
        assertNotSame(dir, back);
        assertTrue(dir.isContentEqual(back));
    }
}
