/*
 * Drives one MediaPlayer behind a TextureView and a set of overlay controls. setVideo resets the
 * player and prepares it asynchronously. play either starts it at once or leaves playWhenPrepared
 * set for the prepared listener, and pause clears that request. The texture's surface is attached
 * to the player when it becomes available and detached when it is destroyed. ControlItem fills the
 * playlist with the folder's other videos, GestureHandler passes content touches to a gesture
 * detector, and capture grabs the current frame and hands it, animated, to a
 * SnapshotAnimationListener.
 */
package com.renmelix.texturevideoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renmelix.videoplayer.model.Video;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import sax.hdplayer.videoplayer.R;

/**
 * Plays one video with a MediaPlayer on a TextureView. A tap shows or hides the controls, a double
 * tap plays or pauses; while locked the controls other than the lock button get no touches.
 */
public class VideoPlayer extends FrameLayout implements View.OnClickListener, TextureView.SurfaceTextureListener {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final View controller;
    private final TextView playButton;
    private final TextView lockButton;
    private final View listButton;
    private final RecyclerView playlist;
    private final ViewGroup snapshotContainer;
    private final ControlItem controlItem = new ControlItem();
    private Video video;
    /**
     * Folder that SnapshotTask writes JPEG captures into; it is package-visible for that reason
     * and set through setCaptureDirectory.
     */
    String captureDirectory;
    /**
     * True only from the prepared callback until the next setVideo; play starts the player only
     * while it is set.
     */
    private boolean prepared;
    /**
     * Holds a play request across asynchronous preparation; play sets it and pause clears it, so a
     * pause during preparation keeps the video from starting.
     */
    private boolean playWhenPrepared;
    private boolean locked;
    /**
     * Package-visible so SnapshotTask can set it back to null when it finishes.
     */
    AsyncTask<Void, Void, File> snapshotTask;

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.video_player, this);
        ConstraintLayout content = findViewById(R.id.videoContent);
        controller = findViewById(R.id.controller);
        playButton = findViewById(R.id.playButton);
        lockButton = findViewById(R.id.lockButton);
        listButton = findViewById(R.id.listButton);
        playlist = findViewById(R.id.playlist);
        snapshotContainer = findViewById(R.id.snapshotContainer);
        playButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        listButton.setOnClickListener(this);
        findViewById(R.id.captureButton).setOnClickListener(this);
        // The adapter carries its own LinearLayoutManager, so the list and its layout are created
        // together.
        playlist.setLayoutManager(controlItem.itemList);
        playlist.setAdapter(controlItem);
        ((TextureView) findViewById(R.id.textureView)).setSurfaceTextureListener(this);
        content.setOnTouchListener(new GestureHandler());
        // While locked every touch outside the lock button goes to the gestures.
        final Rect lockBounds = new Rect();
        // lockBounds is refilled from the lock button on every event, so a moved button is still
        // measured correctly without a new Rect each time.
        content.setTouchInterceptor(event -> {
            lockButton.getHitRect(lockBounds);
            return locked && !lockBounds.contains((int) event.getX(), (int) event.getY());
        });
        // Runs once prepareAsync from setVideo completes; a play call made before then is carried
        // out here.
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenPrepared) {
                play();
            }
        });
        // Only the label changes on completion; playWhenPrepared keeps its value, so if it was
        // true the next setVideo starts playing once prepared.
        mediaPlayer.setOnCompletionListener(mp -> playButton.setText(R.string.player_play));
    }

    public void setCaptureDirectory(String captureDirectory) {
        this.captureDirectory = captureDirectory;
    }

    /**
     * The videos of the folder; the ones not playing are the control items.
     */
    public void setVideos(List<Video> videos) {
        controlItem.videos = videos;
        // The list button only appears when there is another video to switch to; a folder of one
        // video hides it.
        listButton.setVisibility(videos.size() > 1 ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        controlItem.listener = listener;
    }

    public void setVideo(Video video) {
        this.video = video;
        // The playlist is rebuilt before the player is touched, so it drops the new video even if
        // loading it fails below.
        controlItem.setItem(video);
        // Cleared before reset so that a play call during the new preparation only records the
        // request instead of starting an unprepared player.
        prepared = false;
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(video.getPath());
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            // On failure prepared stays false, so later play calls only set playWhenPrepared.
            Toast.makeText(getContext(), R.string.player_cannot_play, Toast.LENGTH_SHORT).show();
        }
    }

    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    public void play() {
        // Set even when already prepared, so a later setVideo keeps playing the next video once it
        // is prepared.
        playWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
            playButton.setText(R.string.player_pause);
        }
    }

    /**
     * A pause the user asked for shows the controls, so the paused state can be seen.
     */
    public void pause(boolean fromUser) {
        playWhenPrepared = false;
        // Only a playing player is paused, so a call during preparation or after completion
        // changes just the flag and the label.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        playButton.setText(R.string.player_play);
        if (fromUser) {
            setControllerVisible(true);
        }
    }

    public void toggle() {
        // A pause from here counts as the user's and shows the controls.
        if (isPlaying()) {
            pause(true);
        } else {
            play();
        }
    }

    public void release() {
        // After release this MediaPlayer can't be used again, and the field is final, so the view
        // can no longer play.
        mediaPlayer.release();
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isControllerVisible() {
        // Judged by the lock button because it stays visible while locked, when the rest of the
        // controller is hidden.
        return lockButton.getVisibility() == VISIBLE;
    }

    public void setControllerVisible(boolean visible) {
        // While locked only the lock button shows: locked with visible true gives the lock button
        // VISIBLE and the controller GONE.
        lockButton.setVisibility(visible ? VISIBLE : GONE);
        controller.setVisibility(visible && !locked ? VISIBLE : GONE);
    }

    public boolean isPopupShowing() {
        return playlist.getVisibility() == VISIBLE;
    }

    public void hidePopup() {
        playlist.setVisibility(GONE);
    }

    /**
     * Takes the frame at the current position and shrinks it into the bottom right corner; the
     * animation's listener pauses playback and saves the picture.
     */
    private void capture() {
        // The tag is set while an earlier capture still animates.
        if (snapshotContainer.getTag() != null) {
            return;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(video.getPath());
        // The player's position is in milliseconds and getFrameAtTime takes microseconds, so 2500
        // ms becomes 2500000 µs. Multiplying by 1000L in long arithmetic avoids int overflow,
        // which would begin past about 2147483 ms, roughly 35.8 minutes. OPTION_CLOSEST asks for
        // the frame nearest that time rather than a nearby key frame.
        Bitmap frame = retriever.getFrameAtTime(mediaPlayer.getCurrentPosition() * 1000L, MediaMetadataRetriever.OPTION_CLOSEST);
        try {
            // release is declared to throw IOException, so it has to be caught here.
            retriever.release();
        } catch (IOException ignored) {
            // The frame already taken stays usable.
        }
        if (frame == null) {
            Toast.makeText(getContext(), R.string.player_capture_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        ImageView snapshotView = new ImageView(getContext());
        snapshotView.setImageBitmap(frame);
        // Drops the view of any earlier capture still in the container.
        snapshotContainer.removeAllViews();
        snapshotContainer.addView(snapshotView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Pivot in pixels at the container's bottom-right corner: with a 1080 by 608 container the
        // pivot is (1080, 608), and the image shrinks to 30 percent toward it.
        float pivotX = snapshotContainer.getWidth();
        float pivotY = snapshotContainer.getHeight();
        // The set shares one interpolator. The shrink runs from 0 to 500 ms, the image holds at 30
        // percent until the fade starts at 1000 ms, and it is fully transparent at 1300 ms.
        // Fill-after keeps that end state once the set ends.
        AnimationSet animation = new AnimationSet(true);
        ScaleAnimation shrink = new ScaleAnimation(1f, 0.3f, 1f, 0.3f, pivotX, pivotY);
        shrink.setDuration(500);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        fade.setStartOffset(1000);
        fade.setDuration(300);
        animation.addAnimation(shrink);
        animation.addAnimation(fade);
        animation.setFillAfter(true);
        animation.setAnimationListener(new SnapshotAnimationListener(this, frame, true, snapshotContainer, pivotX, pivotY));
        // A non-null tag makes capture return at once, so no second capture starts while this one
        // holds the tag.
        snapshotContainer.setTag(animation);
        snapshotView.startAnimation(animation);
    }

    @Override
    public void onClick(View v) {
        // The final else handles every other view that uses this listener; in the constructor that
        // is only the capture button.
        int id = v.getId();
        if (id == R.id.playButton) {
            toggle();
        } else if (id == R.id.lockButton) {
            locked = !locked;
            // Showing the controls again after the toggle keeps the lock button visible and lets
            // the controller follow the new lock state.
            lockButton.setText(locked ? R.string.player_unlock : R.string.player_lock);
            setControllerVisible(true);
        } else if (id == R.id.listButton) {
            playlist.setVisibility(VISIBLE);
        } else {
            capture();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        // Each time the texture becomes available, a new Surface wraps it for the player.
        mediaPlayer.setSurface(new Surface(surface));
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        // The player is detached first; returning true lets the TextureView release the
        // SurfaceTexture itself.
        mediaPlayer.setSurface(null);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }

    public interface OnItemClickListener {
        void onItemClicked(Video video);
    }

    /**
     * The other videos of the folder. A tap plays that one and then tells the listener; a long
     * press shows the video's whole name.
     */
    final class ControlItem extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final LinearLayoutManager itemList = new LinearLayoutManager(getContext());
        /**
         * videos minus the one playing, matched by path; its indices are the playlist's positions.
         */
        final List<Video> others = new ArrayList<>();
        /**
         * setVideos only replaces this list, and others is rebuilt in setItem, which runs from
         * setVideo. setVideos therefore has to come before setVideo for the playlist to match.
         */
        List<Video> videos = new ArrayList<>();
        OnItemClickListener listener;
        Video item;

        void setItem(Video video) {
            item = video;
            others.clear();
            for (Video v : videos) {
                // Paths are compared, not objects: with videos a.mp4, b.mp4 and c.mp4 and b.mp4
                // playing, others holds a.mp4 and c.mp4.
                if (!v.getPath().equals(video.getPath())) {
                    others.add(v);
                }
            }
            // Positions shift after any change here, so the whole list is rebound.
            notifyDataSetChanged();
        }

        void onItemClick(View v, int position) {
            hidePopup();
            // The argument is read from others before setVideo rebuilds it; play then sets
            // playWhenPrepared, so the new video starts once prepared.
            setVideo(others.get(position));
            play();
        }

        boolean onItemLongClick(View v, int position) {
            Toast.makeText(getContext(), others.get(position).getName(), Toast.LENGTH_SHORT).show();
            return true;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.video_player_item, parent, false);
            view.setOnClickListener(new ClickListener(this));
            view.setOnLongClickListener(new LongClickListener(this));
            // An anonymous subclass because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(others.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return others.size();
        }
    }

    /**
     * Feeds the whole touch stream of the player to a GestureDetector with VideoGestureListener.
     */
    final class GestureHandler implements View.OnTouchListener {
        final VideoPlayer player = VideoPlayer.this;
        /**
         * One detector per handler, so its tap timing carries over between events.
         */
        private final GestureDetector detector = new GestureDetector(getContext(), new VideoGestureListener(this));

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            detector.onTouchEvent(event);
            // Taken even where the listener consumes nothing, so the detector sees taps to the end.
            return true;
        }
    }
}
