package com.renmelix.swipeback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.renmelix.texturevideoview.VideoPlayerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {

    public static class ListFragment extends SwipeBackFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(getContext());
            view.setBackgroundColor(Color.WHITE);
            return attachSwipeBackLayout(view);
        }
    }

    /** Drags from the left edge to the given share of the width, releases and lets it settle. */
    private static void drag(ViewGroup layout, float share) {
        float y = layout.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 2, y, 0));
        float x = 2;
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            x = 2 + layout.getWidth() * share * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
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
    public void swipeOnAFolderListGoesBackToTheListBeneath() {
        BaseSwipeBackActivity activity = Robolectric.buildActivity(BaseSwipeBackActivity.class).setup().get();
        FragmentManager manager = activity.getSupportFragmentManager();
        ListFragment main = new ListFragment();
        manager.beginTransaction().add(android.R.id.content, main).commitNow();
        manager.beginTransaction().hide(main).add(android.R.id.content, new ListFragment()).addToBackStack(null).commit();
        manager.executePendingTransactions();
        assertFalse(activity.isRootActivity());
        drag(activity.getSwipeBackLayout(), 0.6f);
        assertEquals(0, manager.getBackStackEntryCount());
        assertEquals(1, manager.getFragments().size());
        assertEquals(View.VISIBLE, main.getView().getVisibility());
        assertFalse(activity.isFinishing());
    }
}
