/*
 * Gesture callbacks that read the player's lock and popup state through the GestureHandler and
 * decide which gestures count as handled. A confirmed single tap closes an open popup, or else
 * flips the controller's visibility. A double tap is swallowed while locked; otherwise it closes
 * the popup or calls the player's toggle. Down, scroll and single-tap-up report handled only while
 * locked or while a popup shows, and fling only while locked.
 */
package com.renmelix.texturevideoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {
    final VideoPlayer.GestureHandler gestureHandler;

    VideoGestureListener(VideoPlayer.GestureHandler h) {
        super();
        gestureHandler = h;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        return gestureHandler.player.isLocked() || gestureHandler.player.isPopupShowing();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return gestureHandler.player.isLocked() || gestureHandler.player.isPopupShowing();
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return gestureHandler.player.isLocked() || gestureHandler.player.isPopupShowing();
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Unlike onDoubleTap, this does not check isLocked, so a tap still shows or hides the
        // controller while the player is locked.
        if (gestureHandler.player.isPopupShowing()) {
            gestureHandler.player.hidePopup();
        } else {
            gestureHandler.player.setControllerVisible(!gestureHandler.player.isControllerVisible());
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if (gestureHandler.player.isLocked()) {
            return true;
        }
        if (gestureHandler.player.isPopupShowing()) {
            gestureHandler.player.hidePopup();
        } else {
            gestureHandler.player.toggle();
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        // Always true, so the down, move and up events inside a double tap are all reported as
        // handled.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return gestureHandler.player.isLocked();
    }
}
