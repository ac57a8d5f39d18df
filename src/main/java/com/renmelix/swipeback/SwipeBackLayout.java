package com.renmelix.swipeback;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.fragment.app.Fragment;

/**
 * Wraps an activity's window content or a fragment's view. A drag from the left edge moves the
 * content; released past {@link #THRESHOLD} of the width it slides out and closes the activity or
 * pops the fragment, otherwise it settles back.
 */
public class SwipeBackLayout extends FrameLayout {
    static final float THRESHOLD = 0.3f;

    private final ViewDragHelper dragHelper;
    private boolean gestureEnabled = true;
    private Activity activity;
    private SwipeBackFragment fragment;
    private View contentView;
    private View beneathView;
    private int beneathVisibility;

    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
        dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
    }

    /**
     * Moves the window's content into this layout and this layout into the window.
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        contentView = decor.getChildAt(0);
        contentView.setBackgroundResource(a.getResourceId(0, 0));
        a.recycle();
        decor.removeView(contentView);
        addView(contentView);
        decor.addView(this);
    }

    public void attachToFragment(Fragment fragment, View view) {
        this.fragment = (SwipeBackFragment) fragment;
        contentView = view;
        addView(view);
    }

    public void setGestureEnabled(boolean gestureEnabled) {
        this.gestureEnabled = gestureEnabled;
    }

    /**
     * An activity is swiped away when it holds at most one fragment; a fragment when one lies
     * beneath it.
     */
    private boolean canSwipe() {
        if (!gestureEnabled) {
            return false;
        }
        if (fragment != null) {
            return fragment.getSwipeBackHelper() != null;
        }
        return ((SwipeBackActivity) activity).isRootActivity();
    }

    private void close() {
        if (fragment != null) {
            fragment.setSwipeBackEnabled(false);
            fragment.getFragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    /**
     * Moves the released content one animation frame on, until it reaches where it settles.
     */
    private void settle() {
        if (dragHelper.continueSettling(false)) {
            ViewCompat.postOnAnimation(this, this::settle);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId) && canSwipe();
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // What lies beneath shows through while the content moves.
            if (fragment != null) {
                beneathView = ((Fragment) fragment.getSwipeBackHelper()).getView();
                beneathVisibility = beneathView.getVisibility();
                beneathView.setVisibility(VISIBLE);
            } else {
                TranslucentHelper.makeTranslucent(activity);
            }
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getWidth();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(0, Math.min(left, getWidth()));
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int left = releasedChild.getLeft() > getWidth() * THRESHOLD ? getWidth() : 0;
            if (dragHelper.settleCapturedViewAt(left, 0)) {
                settle();
            }
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state != ViewDragHelper.STATE_IDLE) {
                return;
            }
            if (contentView.getLeft() >= getWidth()) {
                close();
            } else if (beneathView != null) {
                beneathView.setVisibility(beneathVisibility);
                beneathView = null;
            }
        }
    }
}
