/*
 * Robolectric tests for the player screen: tap and double-tap gestures, the folder playlist popup,
 * the lock, frame capture, and the return values of VideoGestureListener. open declares two clips
 * to the media shadows and starts VideoPlayerActivity on the first, with both as the folder list.
 * It keeps the created MediaPlayer in a static field so the capture test can read its position.
 * The touch helpers send raw down and up events and move the main looper's clock with idle, so the
 * gesture detector sees real timing between events.
 */
package com.renmelix.texturevideoview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.renmelix.videoplayer.Vido_App;
import com.renmelix.videoplayer.model.Video;
import com.renmelix.videoplayer.view.activity.VideoPlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import sax.hdplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerTest {

    private static MediaPlayer mediaPlayer;

    /** Opens the first of a folder's two videos, declared to the media shadows. */
    public static VideoPlayerActivity open() {
        // Keeps the most recently created MediaPlayer for captureWritesAPictureAndSaysWhere.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mediaPlayer = player);
        ArrayList<Video> videos = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            String path = "/sdcard/Movies/clip" + i + ".mp4";
            // MediaInfo(60000, 0) declares each clip 60 000 ms long with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(60000, 0));
            // Ids 1 and 2, names clip1.mp4 and clip2.mp4; the other numeric fields are zero.
            videos.add(new Video(i, "clip" + i + ".mp4", path, 0, false, 0, 0, 0, 0));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
                .putExtra("video", videos.get(0)).putParcelableArrayListExtra("videos", videos);
        VideoPlayerActivity activity = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
        // idle(0) runs work already posted to the main looper without moving the clock.
        idle(0);
        return activity;
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static VideoPlayer player(VideoPlayerActivity activity) {
        // The player is found as the parent of its videoContent view.
        return (VideoPlayer) activity.findViewById(R.id.videoContent).getParent();
    }

    private static void tap(View view, float x, float y) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // 50 ms between down and up keeps the press short.
        idle(50);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tap(View view) {
        // The tap lands at the horizontal centre, a third of the way down. The 400 ms wait goes
        // past the double-tap window, so a following tap counts on its own.
        tap(view, view.getWidth() / 2f, view.getHeight() / 3f);
        idle(400);
    }

    private static void doubleTap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 3f);
        // The second down comes 150 ms after the first, inside the double-tap window. The trailing
        // 400 ms wait comes from tap(view).
        idle(100);
        tap(view);
    }

    /** A tap on the first row of the folder's other videos. */
    private static void tapFirstOther(VideoPlayer player) {
        // The popup's first row, which holds clip2, since clip1 is the one playing.
        View row = ((android.view.ViewGroup) player.findViewById(R.id.playlist)).getChildAt(0);
        int[] at = new int[2], origin = new int[2];
        row.getLocationInWindow(at);
        player.getLocationInWindow(origin);
        // The row's window position is made relative to the player, plus 5 px into the row. The
        // tap goes to the player, so the player's own touch handling decides what the row
        // receives.
        tap(player, at[0] - origin[0] + 5, at[1] - origin[1] + 5);
        idle(400);
    }

    @Test
    public void tapShowsAndHidesControls() {
        VideoPlayer player = player(open());
        // The controls are visible right after open.
        assertTrue(player.isControllerVisible());
        tap(player);
        assertFalse(player.isControllerVisible());
        assertEquals(View.GONE, player.findViewById(R.id.controller).getVisibility());
        tap(player);
        assertTrue(player.isControllerVisible());
    }

    @Test
    public void doubleTapPausesAndPlays() {
        VideoPlayer player = player(open());
        assertTrue(player.isPlaying());
        doubleTap(player);
        assertFalse(player.isPlaying());
        doubleTap(player);
        assertTrue(player.isPlaying());
    }

    @Test
    public void tapOnAnotherFolderVideoPlaysIt() {
        VideoPlayerActivity activity = open();
        VideoPlayer player = player(activity);
        // Opens the playlist popup with the folder's other videos.
        player.findViewById(R.id.listButton).performClick();
        idle(100);
        tapFirstOther(player);
        // The title changes through VideoPlayerActivity.onItemClicked.
        assertEquals("clip2.mp4", activity.getTitle().toString());
        assertFalse(player.isPopupShowing());
        assertTrue(player.isPlaying());
    }

    @Test
    public void lockLeavesTapsOnlyWhatTheGestureListenerAllows() {
        VideoPlayerActivity activity = open();
        VideoPlayer player = player(activity);
        player.findViewById(R.id.listButton).performClick();
        // Locks while the popup is open, so the next tap meets the locked state with the popup
        // showing.
        player.findViewById(R.id.lockButton).performClick();
        idle(100);
        assertTrue(player.isLocked());
        // The tap on a row goes to the gestures: it hides the popup and plays nothing else.
        tapFirstOther(player);
        assertFalse(player.isPopupShowing());
        assertEquals("clip1.mp4", activity.getTitle().toString());
        // While locked, a double tap leaves playback running and a single tap does not bring the
        // controls back.
        doubleTap(player);
        assertTrue(player.isPlaying());
        tap(player);
        assertFalse(player.isControllerVisible());
    }

    @Test
    public void captureWritesAPictureAndSaysWhere() throws InterruptedException {
        VideoPlayer player = player(open());
        // The frame is registered at the current position converted from milliseconds to
        // microseconds, the unit MediaMetadataRetriever uses for frame times.
        ShadowMediaMetadataRetriever.addFrame("/sdcard/Movies/clip1.mp4", mediaPlayer.getCurrentPosition() * 1000L,
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        player.findViewById(R.id.captureButton).performClick();
        // Robolectric runs the whole animation, pause and resume included, in one frame.
        idle(100);
        // Polls up to 100 times, 10 ms apart (about a second), until snapshotTask is null. Real
        // sleeps give work off the main thread time, and idle(0) runs whatever it posted back.
        for (int i = 0; i < 100 && player.snapshotTask != null; i++) {
            Thread.sleep(10);
            idle(0);
        }
        File[] pictures = new File(Vido_App.getVideoDirectory()).listFiles();
        // Exactly one picture in the video directory, and its path must appear in the latest
        // toast.
        assertEquals(1, pictures.length);
        assertEquals(player.getContext().getString(R.string.player_capture_saved, pictures[0].getPath()),
                ShadowToast.getTextOfLatestToast());
        // Playback is running again after the capture.
        assertTrue(player.isPlaying());
    }

    @Test
    public void gestureListenerBranches() {
        VideoPlayer player = player(open());
        // The listener is built on a fresh GestureHandler of the player, so its return values can
        // be checked with null events.
        VideoGestureListener listener = new VideoGestureListener(player.new GestureHandler());
        // With no popup and no lock, down and fling are not consumed.
        assertFalse(listener.onDown(null));
        assertFalse(listener.onFling(null, null, 0, 0));
        player.findViewById(R.id.listButton).performClick();
        // With the popup open, scroll and single-tap-up are consumed.
        assertTrue(listener.onScroll(null, null, 0, 0));
        assertTrue(listener.onSingleTapUp(null));
        // An open popup is closed by a double tap instead of pausing.
        listener.onDoubleTap(null);
        assertFalse(player.isPopupShowing());
        assertTrue(player.isPlaying());
        player.findViewById(R.id.lockButton).performClick();
        // Once locked, fling and double-tap events are consumed.
        assertTrue(listener.onFling(null, null, 0, 0));
        assertTrue(listener.onDoubleTapEvent(null));
    }
}
