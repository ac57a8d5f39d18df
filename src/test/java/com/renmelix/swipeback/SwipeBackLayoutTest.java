/*
 * Robolectric tests for swipe-back. On the player, a drag to 0.6 of the width finishes the
 * activity, a drag to 0.2 lets the content settle back to left 0, and a disabled gesture leaves
 * the activity open. On the main screen, swiping an opened folder list pops it and leaves only the
 * main list. drag runs the gesture with timed events on the main looper, using idle from
 * VideoPlayerTest.
 */
package com.renmelix.swipeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.renmelix.texturevideoview.VideoPlayerTest.idle;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.texturevideoview.VideoPlayerTest;
import com.renmelix.videoplayer.ui.videolist.MainScreenFixture;
import com.renmelix.videoplayer.view.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sax.hdplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Drags from the left edge to the given share of the width, releases and lets it settle. */
    public static void drag(ViewGroup layout, float share) {
        idle(20);
        float y = layout.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        // The drag starts 2 px from the left edge, at half the height.
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, y, 0));
        float x = 2;
        for (int i = 1; i <= 10; i++) {
            // Each idle moves the looper clock 20 ms, so every move gets a later event time and
            // the drag has a speed.
            idle(20);
            // Ten equal steps. With share 0.6 and width 1000, x goes 62, 122, … up to 602, that is
            // 2 + share × width.
            x = 2 + layout.getWidth() * share * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A full second lets the release animation finish before the test asserts.
        idle(1000);
    }

    @Test
    public void swipePastThresholdClosesThePlayer() {
        BaseSwipeBackActivity activity = VideoPlayerTest.open();
        drag(activity.getSwipeBackLayout(), 0.6f);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shortSwipeSettlesBack() {
        BaseSwipeBackActivity activity = VideoPlayerTest.open();
        drag(activity.getSwipeBackLayout(), 0.2f);
        assertFalse(activity.isFinishing());
        assertEquals(0, activity.getSwipeBackLayout().getChildAt(0).getLeft());
    }

    @Test
    public void swipeWithGestureOffDoesNothing() {
        BaseSwipeBackActivity activity = VideoPlayerTest.open();
        activity.getSwipeBackLayout().setGestureEnabled(false);
        drag(activity.getSwipeBackLayout(), 0.6f);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void swipeOnAFolderListGoesBackToTheMainList() throws Exception {
        MainActivity activity = MainScreenFixture.mainScreen(tmp.getRoot(), "Clips/a.mp4", "Clips/b.mp4");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Both files are in Clips, so row 0 is that folder, and clicking it opens a folder list as
        // a second fragment.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(100);
        FragmentManager manager = activity.getSupportFragmentManager();
        // Index 1 is the folder list above the main ListFragment.
        drag(((SwipeBackFragment) manager.getFragments().get(1)).getSwipeBackLayout(), 0.6f);
        // An empty back stack and one fragment show that the folder list was popped. Emptying the
        // stack is also what makes MainActivity reload.
        assertEquals(0, manager.getBackStackEntryCount());
        assertEquals(1, manager.getFragments().size());
        assertFalse(activity.isFinishing());
    }
}
