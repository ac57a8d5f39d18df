/*
 * Drives the main list's row menu, search and multi-select through the fixture. The list starts as
 * Clips, solo.mp4 and zed.mp4 at positions 0, 1 and 2. Each test checks the files on disk as well
 * as the adapter's shown rows (getVideos) and its full list (getItems).
 */
package com.renmelix.videoplayer.ui.videolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import sax.hdplayer.videoplayer.R;

@RunWith(RobolectricTestRunner.class)
public class VideoListScreenTest extends MainScreenFixture {

    private void rename(int position, String name) {
        // The rename dialog's custom frame holds the EditText as its first child.
        menu(position, 1);
        ((EditText) ((ViewGroup) dialog().findViewById(R.id.custom)).getChildAt(0)).setText(name);
        confirm();
    }

    private void search(String query) {
        ((EditText) activity.findViewById(R.id.search_text)).setText(query);
        idle();
    }

    private String text(int position) {
        return ((TextView) row(list, position).findViewById(R.id.text_name)).getText().toString();
    }

    @Test
    public void deleteAsksThenRemovesTheFileAndItsRow() {
        menu(1, 0);
        // The menu entry only asks; nothing is deleted until the dialog is confirmed.
        assertTrue(solo.exists());
        confirm();
        assertFalse(solo.exists());
        assertEquals(Arrays.asList("Clips", "zed.mp4"), names(adapter.getVideos()));
        assertEquals(Arrays.asList("Clips", "zed.mp4"), names(adapter.getItems()));
        // Row 1 is rebound to the video that moved up into the deleted row's place.
        assertEquals("zed.mp4", text(1));
    }

    @Test
    public void renameRebindsTheRowInPlaceOrMovesItWhereTheNewNameSorts() {
        // solo2.mp4 still sorts between Clips and zed.mp4, so the row stays at position 1.
        rename(1, "solo2.mp4");
        assertEquals(Arrays.asList("Clips", "solo2.mp4", "zed.mp4"), names(adapter.getVideos()));
        assertEquals("solo2.mp4", text(1));

        // zed.mp4 becomes abc.mp4 in the same folder, sorts before solo2.mp4 and moves from row 2
        // to row 1.
        rename(2, "abc.mp4");
        assertTrue(new File(zed.getParentFile(), "abc.mp4").exists());
        assertEquals(Arrays.asList("Clips", "abc.mp4", "solo2.mp4"), names(adapter.getVideos()));
        assertEquals("abc.mp4", text(1));
        assertEquals("solo2.mp4", text(2));
    }

    @Test
    public void renameOutsideTheSearchDropsTheRowButKeepsTheItem() {
        search("sol");
        rename(0, "new.mp4");
        // new.mp4 no longer matches "sol", so no row is shown, yet the full list keeps the item in
        // name order.
        assertEquals(0, adapter.getItemCount());
        assertEquals(Arrays.asList("Clips", "new.mp4", "zed.mp4"), names(adapter.getItems()));
    }

    @Test
    public void emptyRenameIsRefused() {
        // A name of only spaces counts as empty: the file, the toast and the listed name show the
        // rename was refused.
        rename(1, "  ");
        assertTrue(solo.exists());
        assertEquals(activity.getString(R.string.rename_empty), ShadowToast.getTextOfLatestToast());
        assertEquals("solo.mp4", adapter.getVideos().get(1).getName());
    }

    @Test
    public void infoShowsNamePathSizeDurationAndResolution() {
        menu(1, 2);
        String message = ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
        // 2048 bytes show as 2.05 kB (2048 / 1000 rounded to two places), and the headerless file
        // gives 0:00 and 0 x 0.
        assertTrue(message, message.contains("solo.mp4") && message.contains(solo.getPath())
                && message.contains("2.05 kB") && message.contains("0:00") && message.contains("0 x 0"));
    }

    @Test
    public void shareSendsAContentUriOfTheFileProvider() {
        menu(1, 3);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("sax.hdplayer.videoplayer.provider", uri.getAuthority());
    }

    @Test
    public void searchKeepsMatchingNamesWithTheMatchInAccent() {
        // "CL" matches Clips whatever the case and filters out the two videos.
        search("CL");
        assertEquals(Arrays.asList("Clips"), names(adapter.getVideos()));
        Spanned name = (Spanned) ((TextView) row(list, 0).findViewById(R.id.text_name)).getText();
        ForegroundColorSpan span = name.getSpans(0, name.length(), ForegroundColorSpan.class)[0];
        assertEquals(ContextCompat.getColor(activity, R.color.colorAccent), span.getForegroundColor());
        // The accent span ends at 2, the length of the query, covering "Cl".
        assertEquals(2, name.getSpanEnd(span));
    }

    @Test
    public void selectionDeletesTheSelectedAfterAsking() {
        // A long press starts selection with that row selected and disables search until selection
        // ends.
        row(list, 2).performLongClick();
        idle();
        assertEquals("1 selected", screen.getSummaryView().getText().toString());
        assertFalse(activity.findViewById(R.id.search_text).isEnabled());
        // While selecting, a tap adds the row instead of opening it.
        row(list, 1).performClick();
        assertEquals("2 selected", screen.getSummaryView().getText().toString());

        screen.getActionButton().performClick();
        assertTrue(zed.exists());
        confirm();
        // Confirming deletes both selected files and closes the selection popup.
        assertFalse(zed.exists() || solo.exists());
        assertEquals(Arrays.asList("Clips"), names(adapter.getVideos()));
        assertNull(screen.getPopupWindow());
        assertTrue(activity.findViewById(R.id.search_text).isEnabled());
    }

    @Test
    public void selectAllTogglesAndCancelOrBackEndsSelection() {
        row(list, 0).performLongClick();
        idle();
        // Select all counts every row, the Clips folder as one, giving 3; a second tap clears them
        // all.
        screen.getSelectAllText().performClick();
        assertEquals("3 selected", screen.getSummaryView().getText().toString());
        screen.getSelectAllText().performClick();
        assertEquals("0 selected", screen.getSummaryView().getText().toString());
        screen.getPanel().findViewById(R.id.button_cancel_vow).performClick();
        idle();
        assertNull(screen.getPopupWindow());
        // Cancel gives the list's container back its full height.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ((View) list.getParent()).getLayoutParams().height);
        row(list, 1).performClick();
        // Once selection has ended, a tap on a row opens it again instead of selecting it.
        assertTrue(shadowOf(activity).getNextStartedActivity() != null);

        row(list, 1).performLongClick();
        idle();
        // Back during selection only ends the selection and clears its flags; the activity keeps
        // running.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertNull(screen.getPopupWindow());
        assertFalse(adapter.getVideos().get(1).isSelected());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void longPressOnARowUnderThePopupScrollsItIntoView() throws Exception {
        // Twelve more folders with one video each give fifteen rows, so the last visible row sits
        // where the selection popup opens.
        String[] more = new String[12];
        for (int i = 0; i < 12; i++) more[i] = "More" + i + "/v" + i + ".mp4";
        RecyclerView moreList = mainScreen(tmp.getRoot(), more).findViewById(R.id.recycler_view);
        int last = ((LinearLayoutManager) moreList.getLayoutManager()).findLastVisibleItemPosition();
        row(moreList, last).performLongClick();
        idle();
        // A scroll offset above 0 shows the list moved to bring the pressed row out from under the
        // popup.
        assertTrue(moreList.computeVerticalScrollOffset() > 0);
        assertTrue(((VideoListAdapter) moreList.getAdapter()).getVideos().get(last).isSelected());
    }
}
