/*
 * Before each test, writes Clips/a.mp4, Clips/b.mp4, Alone/solo.mp4, Other/zed.mp4 and
 * Other/notes.txt into a fresh temporary folder, serves that folder as the media store and starts
 * MainActivity. It then keeps the list, its adapter and the VideoListScreen for subclasses. The
 * helpers drive rows, popup menus and dialogs, and let the main looper run after each action,
 * because the app finishes its work in tasks posted there.
 */
package com.renmelix.videoplayer.ui.videolist;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.renmelix.videoplayer.model.VideoListItem;
import com.renmelix.videoplayer.view.activity.MainActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import sax.hdplayer.videoplayer.R;

/** The main screen over a folder: Clips/a.mp4, Clips/b.mp4, Alone/solo.mp4, Other/zed.mp4, Other/notes.txt. */
public abstract class MainScreenFixture {
    /**
     * A new folder for each test, removed when the test ends.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected File solo;
    protected File zed;
    protected MainActivity activity;
    protected RecyclerView list;
    protected VideoListAdapter adapter;
    protected VideoListScreen screen;

    @Before
    public void startMainScreen() throws Exception {
        // notes.txt has no video extension, so the media store leaves it out and Other holds one
        // video.
        activity = mainScreen(tmp.getRoot(), "Clips/a.mp4", "Clips/b.mp4", "Alone/solo.mp4", "Other/zed.mp4", "Other/notes.txt");
        solo = new File(tmp.getRoot(), "Alone/solo.mp4");
        zed = new File(tmp.getRoot(), "Other/zed.mp4");
        list = activity.findViewById(R.id.recycler_view);
        adapter = (VideoListAdapter) list.getAdapter();
        // The VideoListScreen is reached through the adapter's action listener.
        screen = (VideoListScreen) adapter.getActionListener();
    }

    /** Writes the files under root, serves root as the media store and opens the main screen. */
    public static MainActivity mainScreen(File root, String... names) throws Exception {
        for (String name : names) {
            File file = new File(root, name);
            file.getParentFile().mkdirs();
            // With 2048 zero bytes, each file has a size but no readable headers, so duration,
            // width and height come back as 0.
            Files.write(file.toPath(), new byte[2048]);
        }
        // The folder and the provider must be in place before the activity starts, because setup
        // already queries the media store.
        MediaProvider.setFolder(root);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        // Moves the main looper's clock forward 100 ms and runs every task that falls due, delayed
        // ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    protected static View row(RecyclerView list, int position) {
        idle();
        // A row is only found once the list has been laid out, hence the idle first; a position
        // off screen gives null.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static List<String> names(List<? extends VideoListItem> items) {
        List<String> names = new ArrayList<>();
        for (VideoListItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    /** Opens the popup menu of a row and taps an entry: 0 delete, 1 rename, 2 info, 3 share. */
    protected void menu(int position, int entry) {
        // The popup's entries are the children of its content view, in menu order.
        row(list, position).findViewById(R.id.button_more).performClick();
        ((ViewGroup) adapter.getPopupMenu().getContentView()).getChildAt(entry).performClick();
        idle();
    }

    protected static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    protected static void confirm() {
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }
}
