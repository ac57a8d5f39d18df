/*
 * Connects one list screen's views to a VideoListAdapter and serves as its ActionListener. The
 * search box reruns the adapter's search on each edit. A row tap toggles selection while
 * selecting; otherwise it opens a folder as a stacked fragment or starts the player with the
 * videos of the tapped video's folder. Delete, rename and info go through AlertDialogs created by
 * show, and a long press builds the top and bottom popup windows of selection mode. EditState
 * gates these paths, and it enables the Back callback that dismisses the bottom popup only while
 * selecting.
 */
package com.renmelix.videoplayer.ui.videolist

import android.app.Dialog
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import com.renmelix.videoplayer.model.Video
import com.renmelix.videoplayer.model.VideoDir
import com.renmelix.videoplayer.model.VideoListItem
import com.renmelix.videoplayer.set
import com.renmelix.videoplayer.view.activity.VideoPlayerActivity
import sax.hdplayer.videoplayer.R
import java.io.File
import java.util.Locale

/**
 * A video list on screen (the main list or a folder's): search, row taps, the popup menu's actions
 * and the long-press selection mode.
 */
class VideoListScreen(
    private val activity: AppCompatActivity,
    lifecycleOwner: LifecycleOwner,
    root: View,
    items: MutableList<VideoListItem>
) : View.OnClickListener, VideoListAdapter.ActionListener {

    /**
     * The AlertDialog most recently shown through show; each new one replaces it.
     */
    var dialog: Dialog? = null
    var panel: View? = null
    var selectAllText: TextView? = null
    var popupWindow: PopupWindow? = null
    /**
     * The SelectionLayoutRunnable that onItemLongClick posts to the bottom popup's content.
     */
    var pendingAction: Runnable? = null
    var actionButton: View? = null
    var summaryView: TextView? = null
    var popupView: View? = null
    var footerView: View? = null
    val recyclerView: VideoRecyclerView = root.findViewById<VideoRecyclerView>(R.id.recycler_view)!!
    val selectionAdapter = VideoListAdapter(activity, items)
    /**
     * The adapter's filtered list, so adapter positions index it directly; selectionAdapter.items
     * is the full list.
     */
    val items: MutableList<VideoListItem> get() = selectionAdapter.videos
    val editState = EditState(this)
    internal val searchText: EditText = root.findViewById<EditText>(R.id.search_text)!!
    /**
     * Starts disabled and is turned on by setSelectionActive, so Back is taken only while
     * selecting and otherwise goes to the other handlers.
     */
    internal val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popupWindow?.dismiss()
        }
    }

    init {
        selectionAdapter.actionListener = this
        recyclerView.adapter = selectionAdapter
        searchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                selectionAdapter.search(s.toString())
            }
        })
        // Registered against lifecycleOwner, so the callback is removed when that owner is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(lifecycleOwner, backCallback)
    }

    fun showItems(list: List<VideoListItem>?) {
        selectionAdapter.items.set(list)
        // Reapplies the current query so the filtered list matches the new items.
        selectionAdapter.search(selectionAdapter.searchQuery)
    }

    override fun onItemClick(position: Int) {
        val item = items[position]
        if (editState.selecting) {
            item.isSelected = !item.isSelected
            selectionAdapter.notifyItemChanged(position, 10)
            // Refreshes the count and the delete button after each toggle.
            onSelectionFinished()
        } else if (editState.canNavigate) {
            if (item is VideoDir) {
                // Added over the window content and put on the back stack, so popping the back
                // stack removes it and this list, which stays underneath, shows again.
                activity.supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, VideoDirFragment.newInstance(item))
                    .addToBackStack(null)
                    .commit()
            } else if (item is Video) {
                // The videos of the item's folder: in the main list a lone video is alone there.
                val folder = File(item.path).parent
                // Drawn from the full list, so a search doesn't shorten the playlist. Folder
                // entries are left out, and parents are compared ignoring case, so /x/Movies/a.mp4
                // and /x/movies/b.mp4 count as one folder.
                val folderVideos = ArrayList(selectionAdapter.items.filterIsInstance<Video>()
                    .filter { File(it.path).parent.equals(folder, ignoreCase = true) })
                activity.startActivity(
                    Intent(activity, VideoPlayerActivity::class.java)
                        .putExtra("video", item)
                        .putParcelableArrayListExtra("videos", folderVideos)
                )
            }
        }
    }

    /**
     * Enters selection mode with the row of anchor selected: a top panel (cancel, select all) and a
     * bottom popup (count, delete).
     */
    override fun onItemLongClick(anchor: View) {
        // A long press while already selecting does nothing, so only one pair of popups exists.
        if (editState.selecting) return
        val inflater = LayoutInflater.from(activity)
        // Inflated without a parent, so the sizes come from the PopupWindow constructors below.
        val panelView = inflater.inflate(R.layout.selection_panel, null)
        val content = inflater.inflate(R.layout.selection_popup, null)
        panel = panelView
        popupView = content
        footerView = content.findViewById(R.id.selection_footer)
        summaryView = content.findViewById(R.id.text_summary)
        actionButton = content.findViewById(R.id.button_delete_selected)
        val top = PopupWindow(panelView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // With clipping off, the top window can be placed beyond the screen's edges.
        top.isClippingEnabled = false
        val bottom = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bottom.setOnDismissListener(PopupStateResetListener(this, top))
        popupWindow = bottom
        val inset = ToolbarInsetRunnable(this)
        selectAllText!!.setOnClickListener(this)
        top.showAtLocation(recyclerView, Gravity.TOP, 0, 0)
        bottom.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0)
        // Posted runnables run on a later pass of the UI thread, after showAtLocation has added
        // both views to their windows.
        panelView.post(inset)
        val layout = SelectionLayoutRunnable(this, content, anchor)
        pendingAction = layout
        content.post(layout)
    }

    /**
     * Shows the count of selected rows.
     */
    fun onSelectionFinished() {
        // Counts only the filtered items: with 3 of 5 shown rows selected, the summary says 3 and
        // delete is enabled; with none, delete is disabled.
        val count = items.count { it.isSelected }
        summaryView?.text = activity.getString(R.string.selected_count, count)
        actionButton?.isEnabled = count > 0
    }

    override fun onClick(v: View) {
        when (v) {
            // The count in the message is taken when the dialog opens; deletion happens only on
            // its positive button.
            actionButton -> confirm(activity.getString(R.string.delete_selected_confirm, items.count { it.isSelected })) {
                deleteSelected()
            }
            selectAllText -> {
                // If every shown row is selected, all are cleared; otherwise all are selected. For
                // example, 2 of 4 selected becomes 4, and pressing again gives 0.
                val all = items.all { it.isSelected }
                items.forEach { it.isSelected = !all }
                selectionAdapter.notifyItemRangeChanged(0, selectionAdapter.itemCount, 10)
                onSelectionFinished()
            }
            else -> popupWindow?.dismiss()
        }
    }

    private fun deleteSelected() {
        // filter builds a separate list first, so removing from items inside the loop doesn't
        // disturb the iteration. A folder has each of its videos deleted before it leaves both the
        // full list and the filtered list.
        for (item in items.filter { it.isSelected }) {
            val videos = if (item is VideoDir) item.videos else listOf(item as Video)
            videos.forEach { deleteVideo(it) }
            selectionAdapter.items.remove(item)
            items.remove(item)
        }
        // One full rebind after the loop, since positions shift with every removal.
        selectionAdapter.notifyDataSetChanged()
        popupWindow?.dismiss()
    }

    private fun deleteVideo(video: Video) {
        File(video.path).delete()
        // The MediaStore row is deleted by id whatever File.delete returned.
        activity.contentResolver.delete(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, video.id), null, null)
    }

    override fun onDelete(item: Video, callback: DeleteCallback) {
        confirm(activity.getString(R.string.delete_confirm, item.name)) {
            // The callback runs only after the user confirms and deleteVideo has returned.
            deleteVideo(item)
            callback.onDeleted()
        }
    }

    override fun onEdit(item: Video, then: () -> Unit) {
        val input = EditText(activity)
        // Prefilled with the current name; the text is trimmed when OK is pressed.
        input.setText(item.name)
        show(AlertDialog.Builder(activity)
            .setTitle(R.string.rename)
            .setView(input)
            .setPositiveButton(R.string.ok) { _, _ -> rename(item, input.text.toString().trim(), then) }
            .setNegativeButton(R.string.cancel, null))
    }

    private fun rename(item: Video, name: String, then: () -> Unit) {
        if (name.isEmpty()) {
            Toast.makeText(activity, R.string.rename_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val file = File(item.path)
        // The new file stays in the same folder with the name exactly as typed, so renaming
        // /x/Movies/a.mp4 to b gives /x/Movies/b with no extension added.
        val target = File(file.parentFile, name)
        if (!file.renameTo(target)) {
            Toast.makeText(activity, R.string.rename_failed, Toast.LENGTH_SHORT).show()
            return
        }
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.DATA, target.path)
        // The MediaStore row is updated by id with the new display name and file path.
        activity.contentResolver.update(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, item.id), values, null, null)
        // The model changes only after the file rename has succeeded; then lets the caller refresh
        // its view.
        item.name = name
        item.path = target.path
        then()
    }

    override fun onInfo(item: Video) {
        val seconds = item.duration / 1000
        // Converts milliseconds to m:ss: 125000 ms is 125 s, shown as 2:05. Minutes aren't folded
        // into hours, so 3725 s shows as 62:05. Locale.US fixes the digits to ASCII.
        val duration = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
        val message = activity.getString(R.string.video_info, item.name, item.path,
            Formatter.formatFileSize(activity, item.size), duration, item.width, item.height)
        show(AlertDialog.Builder(activity).setTitle(R.string.info).setMessage(message).setPositiveButton(R.string.ok, null))
    }

    private fun confirm(message: String, action: () -> Unit) {
        show(AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.delete) { _, _ -> action() }
            .setNegativeButton(R.string.cancel, null))
    }

    private fun show(builder: AlertDialog.Builder) {
        val shown = builder.create()
        shown.setOnDismissListener(DialogDismissListener(this))
        // Kept in dialog so the screen can reach the one currently open.
        dialog = shown
        shown.show()
    }
}

/**
 * What the list allows: selection mode, opening rows, searching.
 */
class EditState internal constructor(private val screen: VideoListScreen) {
    /**
     * Both flags change only through the setters below.
     */
    var selecting = false
        private set
    var canNavigate = true
        private set

    fun setSelectionActive(active: Boolean) {
        selecting = active
        // The Back callback follows selection mode, so Back dismisses the bottom popup only while
        // selecting.
        screen.backCallback.isEnabled = active
    }

    fun setNavigable(navigable: Boolean) {
        canNavigate = navigable
    }

    fun setSearchable(searchable: Boolean) {
        // Only enables or disables the search box; nothing is stored here.
        screen.searchText.isEnabled = searchable
    }
}
