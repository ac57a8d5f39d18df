/*
 * Binds video and folder rows from the filtered videos list, which all positions and counts refer
 * to. search refills that list from items and remembers the query so binding can highlight it. Row
 * taps and long presses go to actionListener, and the more button opens a MenuDialog whose item
 * clicks and dismissal are handled by MenuItemClickListener and PopupDismissListener.
 * popupPosition marks the row whose menu is open, so that row stays highlighted.
 */
package com.renmelix.videoplayer.ui.videolist

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.format.Formatter
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renmelix.videoplayer.COLOR_ACCENT
import com.renmelix.videoplayer.COLOR_SELECTOR
import com.renmelix.videoplayer.model.Video
import com.renmelix.videoplayer.model.VideoDir
import com.renmelix.videoplayer.model.VideoListItem
import com.renmelix.videoplayer.util.FileNameHelper
import sax.hdplayer.videoplayer.R
import ui.menu.MenuDialog
import ui.menu.MenuItem

/**
 * Rows of the list: items is every item, videos the ones the search query keeps (the rows shown).
 */
class VideoListAdapter(val context: Context, val items: MutableList<VideoListItem>) : RecyclerView.Adapter<VideoListAdapter.Holder>() {

    interface ActionListener {
        fun onDelete(item: Video, callback: DeleteCallback)
        fun onEdit(item: Video, then: () -> Unit)
        fun onInfo(item: Video)
        fun onItemClick(position: Int)
        fun onItemLongClick(anchor: View)
    }

    var actionListener: ActionListener? = null
    /**
     * Starts as a copy of items, so every item shows until the first search; later changes to
     * items show only after search runs again.
     */
    val videos: MutableList<VideoListItem> = ArrayList(items)
    var searchQuery = ""
    val recyclerAdapter: RecyclerView.Adapter<*> get() = this
    /**
     * -1 means no row's menu is open.
     */
    var popupPosition = -1
    var popupMenu: MenuDialog? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.text_name)!!
        val detail: TextView = view.findViewById<TextView>(R.id.text_detail)!!
        val more: View = view.findViewById<View>(R.id.button_more)!!
    }

    /**
     * Shows the items whose name covers the whole query.
     */
    fun search(query: String) {
        searchQuery = query
        videos.clear()
        items.filterTo(videos) { query.length == FileNameHelper.match(it.name, query, false).length }
        notifyDataSetChanged()
    }

    /**
     * Rebinds every row, so highlights and row positions follow the list.
     */
    fun refreshSelection() {
        notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemCount() = videos.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(context).inflate(R.layout.video_list_item, parent, false))
        // The position is read when the click happens, so it follows rows that moved after
        // binding.
        holder.itemView.setOnClickListener { actionListener?.onItemClick(holder.adapterPosition) }
        holder.itemView.setOnLongClickListener {
            // Passes the more button as the anchor and returns true, so the press is consumed and
            // no click follows.
            actionListener?.onItemLongClick(holder.more)
            true
        }
        holder.more.setOnClickListener { showPopupMenu(it, holder.adapterPosition) }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = videos[position]
        val name = SpannableString(item.name)
        // Case is ignored: the name Holiday.mp4 with the query day gives start 4, so characters 4
        // to 7 are coloured. The isNotEmpty check keeps an empty query from colouring anything.
        val start = item.name.indexOf(searchQuery, ignoreCase = true)
        if (searchQuery.isNotEmpty() && start >= 0) {
            name.setSpan(ForegroundColorSpan(COLOR_ACCENT), start, start + searchQuery.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.name.text = name
        holder.detail.text = if (item is VideoDir) {
            context.getString(R.string.videos_count, item.videos.size)
        } else {
            Formatter.formatFileSize(context, item.size)
        }
        holder.more.tag = position
        // INVISIBLE rather than GONE keeps the button's space, so folder rows keep the same
        // layout.
        holder.more.visibility = if (item is Video) View.VISIBLE else View.INVISIBLE
        // The background is set on every bind, so a recycled row loses an old highlight; 0 is
        // transparent.
        holder.itemView.setBackgroundColor(if (item.isSelected || position == popupPosition) COLOR_SELECTOR else 0)
    }

    private fun showPopupMenu(anchor: View, position: Int) {
        // The cast holds because the more button is only visible on Video rows.
        val item = videos[position] as Video
        val entries = listOf(
            R.drawable.ic_delete_24dp_menu to R.string.delete,
            R.drawable.ic_edit_24dp_menu to R.string.rename,
            R.drawable.ic_info_24dp_menu to R.string.info,
            R.drawable.ic_share_24dp_menu to R.string.share
        ).map { (icon, text) ->
            MenuItem().apply {
                this.icon = icon
                this.text = context.getString(text)
            }
        }
        val menu = MenuDialog(context, entries)
        menu.setOnItemClickListener(MenuItemClickListener(this, item, position, position, itemCount - position, 0))
        menu.setOnDismissListener(PopupDismissListener(this, position))
        // Recorded before rebinding so that onBindViewHolder highlights the row while its menu is
        // open.
        popupPosition = position
        notifyItemChanged(position)
        popupMenu = menu
        menu.showAsDropDown(anchor)
    }
}
