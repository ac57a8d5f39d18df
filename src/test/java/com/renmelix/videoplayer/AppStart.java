/*
 * Drives the app the way a scripted user would, inside one Robolectric test method. It registers
 * media info and frames for every path under the videos folder, starts the launcher activity, then
 * replays each line of the actions property against the topmost window. The stack list stands in
 * for the back stack, and settle() keeps it in step with the activities that get started and
 * finished. roots() reads the window manager's open views, so find, topRoot and report see dialogs
 * and popups as well as the top activity. After each action settle() must run before report()
 * prints texts and renders every window into one numbered PNG.
 */
package com.renmelix.videoplayer;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import com.android.providers.media.MediaProvider;
import com.renmelix.swipeback.SwipeBackLayoutTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): boots the app under Robolectric from Splash_Activity's launcher intent and
 * plays the user actions given in -Dactions (one a line: "tap TEXT-OR-ID", "long TEXT-OR-ID",
 * "double TEXT-OR-ID", "scroll TEXT-OR-ID": a drag leftwards over it, "type TEXT", "clear", "back",
 * "swipe SHARE": a drag from the left edge to that share of the width). After the app settles and
 * after each action it prints the resumed activity, dialogs, popups and visible texts, and writes
 * target/screen-N.png. Not a test: the test command does not run it (see start.sh).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * The activity back stack as this class models it. The last entry is the resumed activity, and
     * earlier ones have been paused and stopped. settle() pushes and pops entries, and roots()
     * uses the last one as the main screen.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Counts the pictures written so far. report pre-increments it, so files are numbered from
     * screen-1.png.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any activity starts, so permission checks made during launch already see
        // them.
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA");
        // The answers system property must be set: new File(null) throws NullPointerException. The
        // server is started and the app pointed at it before the splash screen is built.
        adservice.AdServiceServer.pointApp(adservice.AdServiceServer.start(new File(System.getProperty("answers"))));
        File videos = new File(System.getProperty("videos"));
        // The folder is set before setupContentProvider creates the provider and registers it
        // under the "media" authority.
        MediaProvider.setFolder(videos);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        // Files.walk also yields the root folder and any subfolders, and each of these paths gets
        // the same media info and frames as a file.
        for (java.nio.file.Path video : (Iterable<java.nio.file.Path>) java.nio.file.Files.walk(videos.toPath())::iterator) {
            DataSource source = DataSource.toDataSource(video.toString());
            // Each path plays as a 60 000 ms clip with no preparation delay.
            ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(60_000, 0));
            // One transparent 64 by 36 bitmap serves every frame. The loop below adds 60 001
            // entries per path, keyed in microseconds (ms * 1000), the unit that getFrameAtTime
            // uses.
            Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
            // The player captures the frame at its exact position, so each millisecond has one.
            for (long ms = 0; ms <= 60_000; ms++) ShadowMediaMetadataRetriever.addFrame(source, ms * 1000, frame);
        }

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs create, start and resume and makes the window visible, so the run begins
        // where a home-screen tap would.
        stack.add(Robolectric.buildActivity(Splash_Activity.class, launcher).setup());
        // The splash screen's requests are answered on other threads, so the first report waits
        // for settle.
        settle();
        report("start");
        // Actions come one per line. A missing property splits into one empty string, which is
        // skipped, so only the start is reported.
        for (String action : System.getProperty("actions", "").split("\n")) {
            action = action.trim();
            if (action.isEmpty()) continue;
            // Splits at the first space only, so typed text keeps its spaces. A verb that needs an
            // argument but has none throws ArrayIndexOutOfBoundsException.
            String[] verb = action.split(" ", 2);
            // Taken before the action runs, so Back, swipe and typing all go to the topmost
            // window, which is a dialog or popup if one shows.
            View root = topRoot();
            switch (verb[0]) {
                case "tap": touch(find(verb[1]), 0, 0); break;
                // Holds for 800 ms before lifting, longer than the default long-press timeout, so
                // the view sees a long click.
                case "long": touch(find(verb[1]), 800, 0); break;
                // No hold, then a drag of 0.8 of the view's width to the left, in ten steps.
                case "scroll": touch(find(verb[1]), 0, -0.8f); break;
                case "double":
                    touch(find(verb[1]), 0, 0);
                    // The taps are 100 ms apart, well inside the double-tap timeout. find runs
                    // again because the first tap may have changed the views.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    touch(find(verb[1]), 0, 0);
                    break;
                // A share that doesn't parse throws NumberFormatException and ends the run.
                case "swipe": SwipeBackLayoutTest.drag((ViewGroup) root, Float.parseFloat(verb[1])); break;
                case "type": // into the focused field, or else the window's first one
                case "clear":
                    // If the window holds no EditText at all, field is null and the cast below
                    // throws.
                    View field = root.findFocus() instanceof EditText ? root.findFocus() : firstEditText(root);
                    if (verb[0].equals("clear")) ((EditText) field).getText().clear();
                    else ((EditText) field).getText().append(verb[1]);
                    break;
                case "back":
                    // Both halves are sent because an activity acts on Back when the key comes up,
                    // and only after a matching down.
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                    root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                    break;
                // Ends the whole run, so the later actions never play.
                default: throw new IllegalArgumentException("unknown action: " + action);
            }
            settle();
            report(action);
        }
    }

    /** Runs the looper and background answers, starts the activities the app asked for and drops finished ones. */
    private void settle() throws Exception {
        // Each round sleeps 50 ms of real time so that background HTTP answers can arrive, then
        // advances the looper clock by 100 ms. Whenever an activity starts or finishes, round goes
        // back to 0, so the loop ends only after 40 quiet rounds in a row, at least 2 s of real
        // time.
        for (int round = 0; round < 40; round++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Robolectric records started intents instead of launching them. One is taken per
            // round, and any others wait for later rounds.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // An intent with no component, or one for another package, such as a store link or
                // a share chooser, is only printed.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(RuntimeEnvironment.getApplication().getPackageName())) {
                    // The current top is paused and stopped before the new activity is set up, as
                    // in forward navigation.
                    if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
                    // Loads the class named in the intent. A name that is missing or isn't an
                    // Activity ends the run with an exception.
                    Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                    stack.add(Robolectric.buildActivity(type, next).setup());
                } else {
                    // For a chooser, the wrapped intent and its stream extra are printed as well.
                    Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                    System.out.println("   -> intent for another app: " + next.toUri(0) + (inner != null ? " of " + inner.toUri(0) + " " + inner.getParcelableExtra(Intent.EXTRA_STREAM) : ""));
                }
                round = 0;
            }
            // Scans from the top down, so removing index i leaves the entries still to check where
            // they were.
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean top = i == stack.size() - 1;
                    ActivityController<? extends Activity> gone = stack.remove(i);
                    // Only the top activity is still resumed and needs pause. Lower ones were
                    // paused and stopped when they were covered.
                    if (top) gone.pause();
                    gone.stop().destroy();
                    // The activity now exposed goes through restart and resume, as after returning
                    // from a finished screen.
                    if (top && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
                    round = 0;
                }
            }
        }
    }

    private List<View> roots() throws Exception {
        // WindowManagerGlobal is hidden API, so it is reached by reflection. Its mViews list holds
        // each added window's root view in the order it was added.
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field field = global.getClass().getDeclaredField("mViews");
        field.setAccessible(true);
        List<View> roots = new ArrayList<>();
        // With the stack empty nothing shows. report treats an empty list as the app having
        // closed, and topRoot would throw.
        if (stack.isEmpty()) return roots;
        // The top activity's decor view always comes first, and report draws it as the base
        // screen.
        roots.add(stack.get(stack.size() - 1).get().getWindow().getDecorView());
        for (Object view : (List<?>) field.get(global)) {
            View root = (View) view;
            boolean activityWindow = false;
            // Leaves out the windows of every activity in the stack, including covered ones, since
            // only the top one shows.
            for (ActivityController<? extends Activity> controller : stack) activityWindow |= controller.get().getWindow().getDecorView() == root;
            // A width of 0 leaves out windows that have been added but not laid out yet.
            if (!activityWindow && root.isShown() && root.getWidth() > 0) roots.add(root);
        }
        return roots;
    }

    private View topRoot() throws Exception {
        List<View> roots = roots();
        // The last shown non-activity window, or the top activity's decor view when there is none.
        return roots.get(roots.size() - 1);
    }

    /** The first shown view whose id name or text is this, in the topmost window that has one. */
    private View find(String what) throws Exception {
        List<View> roots = roots();
        // getIdentifier returns 0 when no id has this name, and then only the text match applies.
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(what, "id", RuntimeEnvironment.getApplication().getPackageName());
        // Searches from the topmost window down, so a dialog's button wins over a view beneath it
        // with the same text.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = find(roots.get(i), id, what);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no view shows " + what);
    }

    /**
     * Depth-first in child order, returning at the first match. Hidden subtrees are skipped whole,
     * and so are children lying under a covering sibling.
     */
    private View find(View view, int id, String text) {
        if (!view.isShown()) return null;
        // The text must match in full, case included. The match is lifted to a clickable ancestor,
        // because a label inside a list row usually doesn't take clicks itself.
        if ((id != 0 && view.getId() == id) || (view instanceof TextView && text.contentEquals(((TextView) view).getText()))) return clickable(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = firstUncovered(group); i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), id, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first child that no later, opaque child covers whole (as a folder's list covers the main list). */
    private int firstUncovered(ViewGroup group) {
        // Walks from the frontmost child backwards and stops at the first one that covers. Child 0
        // is never tested, since nothing lies below it. Example: for children [list, label,
        // folderList], where folderList fills the group and has a background, the result is 2.
        for (int i = group.getChildCount() - 1; i > 0; i--) {
            if (covers(group.getChildAt(i), group.getWidth(), group.getHeight())) return i;
        }
        return 0;
    }

    private boolean covers(View view, int width, int height) {
        // A view covers only if it is shown, sits at the group's top-left and is exactly the
        // group's size. It counts as opaque if it has any background, or if its first child covers
        // the same area in turn.
        if (!view.isShown() || view.getLeft() != 0 || view.getTop() != 0 || view.getWidth() != width || view.getHeight() != height) return false;
        return view.getBackground() != null
                || (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && covers(((ViewGroup) view).getChildAt(0), width, height));
    }

    /**
     * Depth-first in child order with no isShown check, so a hidden field can be returned. Returns
     * null when there is none.
     */
    private View firstEditText(View view) {
        if (view instanceof EditText) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstEditText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private View clickable(View view) {
        // The walk stops at the window's root, whose parent isn't a View. If nothing on the way is
        // clickable, the touch still lands on the matched view's centre.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() || v.isLongClickable()) return v;
        }
        return view;
    }

    /** A finger down on the view's centre, held for holdMillis, moved by share of its width, then lifted. */
    private void touch(View view, long holdMillis, float share) {
        View root = view.getRootView();
        int[] at = new int[2], rootAt = new int[2];
        view.getLocationOnScreen(at);
        root.getLocationOnScreen(rootAt);
        // The position is made relative to the root because the events are dispatched there.
        // Example: a view 100 px wide at screen x 40, in a root at x 0, gives x = 40 + 50 = 90.
        float x = at[0] - rootAt[0] + view.getWidth() / 2f, y = at[1] - rootAt[1] + view.getHeight() / 2f;
        // Every event carries this down time, so the views see one gesture.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advancing the clock lets callbacks posted on ACTION_DOWN, such as a long press, fire.
        // With holdMillis 0 only work that is already due runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        // With share 0 no moves are sent. Otherwise ten moves, 20 ms apart, step evenly to the
        // end. Example: share -0.8 on a 300 px view puts the fifth move at x - 120 and the up at x
        // - 240.
        for (int i = 1; share != 0 && i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x + view.getWidth() * share * i / 10, y, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x + view.getWidth() * share, y, 0));
    }

    private void report(String after) throws Exception {
        System.out.println("== after " + after);
        if (!stack.isEmpty()) System.out.println("   resumed activity: " + stack.get(stack.size() - 1).get().getClass().getName());
        List<View> roots = roots();
        // Returns without writing a picture, so shot is not incremented.
        if (roots.isEmpty()) { System.out.println("   no window shows (the app has closed)"); return; }
        View screen = roots.get(0);
        // The picture is the size of the main screen, 360 by 640 px under the mdpi qualifier.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        for (View root : roots) {
            // The kind is guessed from the root's class name: a name containing Popup means a
            // popup, and any other extra window counts as a dialog.
            String kind = root == screen ? "screen" : root.getClass().getName().contains("Popup") ? "popup" : "dialog";
            List<String> texts = new ArrayList<>();
            texts(root, texts);
            System.out.println("   " + kind + " texts: " + texts);
            int x = 0, y = 0;
            // Extra windows are drawn where their gravity places them, because their views carry
            // no screen offset. Example: a centered 300x200 dialog on 360x640 goes to (30, 220).
            if (root != screen && root.getLayoutParams() instanceof WindowManager.LayoutParams) {
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                int vertical = params.gravity & Gravity.VERTICAL_GRAVITY_MASK;
                x = (params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL || params.gravity == Gravity.CENTER
                        ? (screen.getWidth() - root.getWidth()) / 2 : params.x;
                // With bottom gravity, params.y is measured up from the bottom edge.
                y = vertical == Gravity.BOTTOM ? screen.getHeight() - root.getHeight() - params.y
                        : vertical == Gravity.CENTER_VERTICAL || params.gravity == Gravity.CENTER ? (screen.getHeight() - root.getHeight()) / 2 : params.y;
                // Dims everything drawn so far with translucent black, then the dialog is painted
                // on top.
                if (kind.equals("dialog")) canvas.drawColor(0x66000000);
            }
            // save and restore keep one window's translation from moving the next.
            canvas.save();
            canvas.translate(x, y);
            root.draw(canvas);
            canvas.restore();
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("   toast: " + ShadowToast.getTextOfLatestToast());
            // Reset after printing, so the next report shows only a new toast.
            ShadowToast.reset();
        }
        // The path is relative to the working directory. If target doesn't exist, FileOutputStream
        // throws.
        File png = new File("target", "screen-" + (++shot) + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + png);
    }

    /**
     * Visits views in the same order as find and skips covered children the same way, so the
     * printed texts match what find can reach.
     */
    private void texts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            // Newlines become spaces, and texts longer than 100 chars are cut to 100 plus an
            // ellipsis, so each window prints on one line.
            out.add(text.length() > 100 ? text.substring(0, 100) + "…" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = firstUncovered((ViewGroup) view); i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
