/*
 * Pauses playback for the length of an animation and starts a SnapshotTask when the animation
 * begins. When the animation ends, it resumes playback only if the player was playing at the
 * start. The bitmap, container, pivots and restore flag are kept in fields, and the SnapshotTask
 * is constructed with this listener.
 */
package com.renmelix.texturevideoview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.ViewGroup;
import android.view.animation.Animation;

class SnapshotAnimationListener implements Animation.AnimationListener {
    final VideoPlayer player;
    final Bitmap snapshot;
    /**
     * Set when the animation starts and read when it ends, so playback resumes only if it was
     * running before.
     */
    boolean wasPlaying;
    final boolean restoreOnEnd;
    final ViewGroup container;
    final float pivotX;
    final float pivotY;

    SnapshotAnimationListener(VideoPlayer player, Bitmap snapshot, boolean restoreOnEnd, ViewGroup container, float pivotX, float pivotY) {
        super();
        this.player = player;
        this.snapshot = snapshot;
        this.restoreOnEnd = restoreOnEnd;
        this.container = container;
        this.pivotX = pivotX;
        this.pivotY = pivotY;
    }

    @Override
    @SuppressLint("StaticFieldLeak")
    public void onAnimationStart(Animation animation) {
        wasPlaying = player.isPlaying();
        if (wasPlaying) {
            player.pause(true);
        }
        // THREAD_POOL_EXECUTOR lets the task run in parallel with other AsyncTasks instead of
        // queueing behind them. The returned task is stored on the player.
        player.snapshotTask = new SnapshotTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Detaching the listener first keeps a reused Animation from calling back into it. The
        // container's tag is cleared before playback resumes.
        animation.setAnimationListener(null);
        container.setTag(null);
        if (wasPlaying) {
            player.play();
        }
    }
}
