/*
 * Exercises the list helpers on Video values built by v(): groupVideosByFolder folds videos into
 * VideoDir rows and stores each folder, reorder sorts, and deepCopy and areListsEqual are checked
 * as a pair. The grouping test reads the app's database through Vido_App, so the class runs under
 * Robolectric.
 */
package com.renmelix.videoplayer;

import static com.renmelix.videoplayer.VideoListUtilsKt.areListsEqual;
import static com.renmelix.videoplayer.VideoListUtilsKt.deepCopy;
import static com.renmelix.videoplayer.VideoListUtilsKt.groupVideosByFolder;
import static com.renmelix.videoplayer.VideoListUtilsKt.reorder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.renmelix.videoplayer.dao.VideoDaoHelper;
import com.renmelix.videoplayer.model.Video;
import com.renmelix.videoplayer.model.VideoDir;
import com.renmelix.videoplayer.model.VideoListItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoListUtilsTest {

    private static Video v(long id, String path, boolean topped) {
        // The name is the text after the last slash, and the size id * 10 differs for each video,
        // so a folder total such as 20 + 30 + 40 = 90 shows which videos were summed.
        return new Video(id, path.substring(path.lastIndexOf('/') + 1), path, id * 10, topped, 0, 0, 0, 0);
    }

    private static List<Long> ids(List<Video> videos) {
        List<Long> ids = new ArrayList<>();
        for (Video video : videos) ids.add(video.getId());
        return ids;
    }

    @Test
    public void groupsFoldersOfTwoIntoOneStoredVideoDirWithToppedFirst() {
        // Folder "x" sorts before "Lone.mp4" only because folders lead videos.
        List<Video> videos = Arrays.asList(v(1, "/m/Lone.mp4", false), v(2, "/m/x/b.mp4", false),
                v(3, "/m/x/a.mp4", false), v(4, "/m/X/c.mp4", true), v(5, "/m/t/z.mp4", true));
        // Here /m/x and /m/X merge into one folder of three, while /m/t and /m each hold a single
        // video that stays a row of its own.
        List<VideoListItem> items = groupVideosByFolder(videos);

        assertEquals(3, items.size());
        assertSame(videos.get(4), items.get(0));
        VideoDir dir = (VideoDir) items.get(1);
        assertEquals("x", dir.getName());
        assertEquals(90, dir.getSize());
        // Inside the folder the topped c.mp4 (id 4) leads, then a.mp4 before b.mp4 by name.
        assertEquals(Arrays.asList(4L, 3L, 2L), ids(dir.getVideos()));
        assertSame(videos.get(0), items.get(2));

        // Grouping the same videos again keeps the stored folder's id and leaves a single
        // video_dirs row for /m/x.
        VideoDir again = (VideoDir) groupVideosByFolder(videos).get(1);
        assertEquals(dir.getId(), again.getId());
        assertEquals(1, DatabaseUtils.queryNumEntries(VideoDaoHelper.getInstance(Vido_App.getInstance())
                .getReadableDatabase(), "video_dirs", "path = ?", new String[]{"/m/x"}));
        // No videos give null, not an empty list.
        assertNull(groupVideosByFolder(Collections.emptyList()));
    }

    @Test
    public void reorderSortsByNameThenPathAndPutsToppedFirst() {
        List<Video> sorted = reorder(Arrays.asList(v(1, "/b/b.mp4", false), v(2, "/y/a.mp4", true),
                v(3, "/x/A.mp4", true), v(4, "/c/c.mp4", true)));
        // The topped 3, 2 and 4 come before 1; A.mp4 and a.mp4 tie on name whatever the case, so
        // path /x before /y puts 3 ahead of 2.
        assertEquals(Arrays.asList(3L, 2L, 4L, 1L), ids(sorted));
    }

    @Test
    public void deepCopyGivesOwnCopiesThatAreListsEqualCompares() {
        List<VideoListItem> src = Arrays.asList(v(1, "/a/a.mp4", false),
                new VideoDir(7, "d", "/d", 5, true, new ArrayList<>(List.of(v(2, "/d/x.mp4", false)))));
        List<VideoListItem> copy = new ArrayList<>();
        deepCopy(copy, src);
        assertTrue(areListsEqual(src, copy));
        assertNotSame(src.get(1), copy.get(1));

        ((VideoDir) copy.get(1)).getVideos().get(0).setName("y.mp4");
        // The rename touched only the copy's nested video, yet areListsEqual now differs, so the
        // copy owns its nested videos and the comparison looks inside folders.
        assertFalse(areListsEqual(src, copy));
        // Copying into the already filled list restores equality; lists of different lengths
        // compare unequal, so deepCopy replaces the contents rather than appending.
        deepCopy(copy, src);
        assertTrue(areListsEqual(src, copy));

        assertFalse(areListsEqual(src, src.subList(0, 1)));
        // An empty list and null compare equal.
        assertTrue(areListsEqual(new ArrayList<VideoListItem>(), null));
    }
}
