/*
 * Hosts a full-screen VideoPlayer built from the intent extras and keeps the title on the video
 * that is playing. The player is paused in onPause and released in onDestroy.
 */
package com.renmelix.videoplayer.view.activity;

import android.os.Bundle;

import com.renmelix.swipeback.BaseSwipeBackActivity;
import com.renmelix.texturevideoview.VideoPlayer;
import com.renmelix.videoplayer.Vido_App;
import com.renmelix.videoplayer.model.Video;

/**
 * Plays the extra "video"; the extra "videos" holds the videos of its folder. The title follows
 * the video playing.
 */
public class VideoPlayerActivity extends BaseSwipeBackActivity implements VideoPlayer.OnItemClickListener {
    private VideoPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        player = new VideoPlayer(this, null);
        setContentView(player);
        // The "video" extra is required. If it is missing, null reaches setVideo and
        // onItemClicked.
        Video video = getIntent().getParcelableExtra("video");
        player.setCaptureDirectory(Vido_App.getVideoDirectory());
        player.setVideos(getIntent().<Video>getParcelableArrayListExtra("videos"));
        player.setOnItemClickListener(this);
        player.setVideo(video);
        player.play();
        // Called directly so the starting video, which was not picked through the listener, also
        // sets the title.
        onItemClicked(video);
    }

    @Override
    public void onItemClicked(Video video) {
        setTitle(video.getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }
}
