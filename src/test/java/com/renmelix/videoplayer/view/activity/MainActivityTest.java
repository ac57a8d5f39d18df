/*
 * Checks how the main screen lists the fixture's files and where a tap leads: a lone video opens
 * the player with its folder's videos, and a folder opens a VideoDirFragment whose own rows open
 * the player.
 */
package com.renmelix.videoplayer.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.videoplayer.model.Video;
import com.renmelix.videoplayer.model.VideoDir;
import com.renmelix.videoplayer.ui.videolist.MainScreenFixture;
import com.renmelix.videoplayer.ui.videolist.VideoDirFragment;
import com.renmelix.videoplayer.ui.videolist.VideoListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import sax.hdplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends MainScreenFixture {

    @Test
    public void listsFolderOfTwoAsOneRowAndLoneVideosAsTheirOwn() {
        // Clips holds two videos and folds into one row; Alone and Other each hold one video,
        // listed by itself.
        assertEquals(Arrays.asList("Clips", "solo.mp4", "zed.mp4"), names(adapter.getVideos()));
        assertEquals(2, ((VideoDir) adapter.getVideos().get(0)).getVideos().size());
        assertEquals("2 videos", ((TextView) row(list, 0).findViewById(R.id.text_detail)).getText().toString());
    }

    @Test
    public void videoRowOpensThePlayerWithItsFolderAndFolderRowOpensItsList() {
        row(list, 1).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        // Alone holds only solo.mp4, so the player gets a list of one.
        assertEquals(Arrays.asList("solo.mp4"), names(play.<Video>getParcelableArrayListExtra("videos")));

        row(list, 0).performClick();
        idle();
        // Index 1 relies on one fragment already being held when the folder opens.
        VideoDirFragment folder = (VideoDirFragment) activity.getSupportFragmentManager().getFragments().get(1);
        RecyclerView folderList = folder.getView().findViewById(R.id.recycler_view);
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), names(((VideoListAdapter) folderList.getAdapter()).getVideos()));

        row(folderList, 1).performClick();
        play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The tapped video goes as "video", and both of the folder's videos go as "videos".
        assertEquals("b.mp4", play.<Video>getParcelableExtra("video").getName());
        assertEquals(2, play.getParcelableArrayListExtra("videos").size());
    }
}
