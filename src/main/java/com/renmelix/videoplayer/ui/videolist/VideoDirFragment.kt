/*
 * Shows one folder's videos on a list screen stacked over the main list. newInstance stores the
 * VideoDir in the arguments. onCreateView reads it back, reorders its videos into list items,
 * builds a VideoListScreen on the inflated view and returns that view wrapped by
 * attachSwipeBackLayout.
 */
package com.renmelix.videoplayer.ui.videolist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.renmelix.swipeback.SwipeBackFragment
import com.renmelix.videoplayer.model.VideoDir
import com.renmelix.videoplayer.model.VideoListItem
import com.renmelix.videoplayer.reorder
import sax.hdplayer.videoplayer.R

/**
 * A folder's videos, over the main list; swiped back or Back closes it.
 */
class VideoDirFragment : SwipeBackFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fragment created without newInstance has no such argument and fails here.
        val dir = requireArguments().getParcelable<VideoDir>(ARG_DIR)!!
        val items = dir.videos.reorder<VideoListItem>()
        val view = inflater.inflate(R.layout.video_list, container, false)
        VideoListScreen(requireActivity() as AppCompatActivity, this, view, items)
        return attachSwipeBackLayout(view)
    }

    companion object {
        private const val ARG_DIR = "videoDir"

        fun newInstance(dir: VideoDir) = VideoDirFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_DIR, dir) }
        }
    }
}
