/*
 * Loads every external video from MediaStore into Video objects, groups them by folder and shows
 * them through a VideoListScreen. ListFragment builds the screen in onCreateView and starts the
 * first load. After that, onBackStackChanged reloads each time the back stack becomes empty, so
 * the main list is fresh when a folder list closes. loadVideos writes into screen, so it needs the
 * fragment's view to exist first.
 */
package com.renmelix.videoplayer.view.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.renmelix.swipeback.SwipeBackFragment;
import com.renmelix.videoplayer.VideoListUtilsKt;
import com.renmelix.videoplayer.model.Video;
import com.renmelix.videoplayer.ui.videolist.VideoListScreen;

import java.util.ArrayList;
import java.util.List;

import sax.hdplayer.videoplayer.R;

/**
 * The main screen: the device's videos, one row per lone video and one per folder of two or more.
 * The list is read again when a folder's list closes.
 */
public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * The order matters because loadVideos reads the columns by index: _ID is 0, DISPLAY_NAME 1,
     * DATA 2, SIZE 3, DURATION 4, WIDTH 5, HEIGHT 6.
     */
    private static final String[] PROJECTION = {
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.SIZE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT
    };

    private VideoListScreen screen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().addOnBackStackChangedListener(this);
        // Only on a fresh start. After recreation the fragment manager restores ListFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ListFragment()).commitNow();
        }
    }

    /**
     * The main list, a SwipeBackFragment, so that a folder's list swiped back reveals it.
     */
    public static class ListFragment extends SwipeBackFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            MainActivity activity = (MainActivity) requireActivity();
            View view = inflater.inflate(R.layout.video_list, container, false);
            // The screen starts with an empty list and is kept on the activity, so this first load
            // and later reloads fill the same screen.
            activity.screen = new VideoListScreen(activity, this, view, new ArrayList<>());
            activity.loadVideos();
            return view;
        }
    }

    @Override
    public void onBackStackChanged() {
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            loadVideos();
        }
    }

    private void loadVideos() {
        List<Video> videos = new ArrayList<>();
        // Null selection and sort order give every video row in the provider's default order. A
        // null cursor still reaches showItems, with an empty list.
        Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                // The fixed false and 0 sit between size and duration. Duration, width and height
                // come from columns 4 to 6.
                videos.add(new Video(cursor.getLong(0), cursor.getString(1), cursor.getString(2), cursor.getLong(3),
                        false, 0, cursor.getInt(4), cursor.getInt(5), cursor.getInt(6)));
            }
            cursor.close();
        }
        screen.showItems(VideoListUtilsKt.groupVideosByFolder(videos));
    }
}
