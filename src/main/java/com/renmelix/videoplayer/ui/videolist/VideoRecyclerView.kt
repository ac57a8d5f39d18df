/*
 * A vertical list whose scrolling can be switched off. Its layout manager is set in init.
 * setItemScrollingEnabled flips a flag that both touch overrides check before handing the event to
 * RecyclerView.
 */
package com.renmelix.videoplayer.ui.videolist

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The list's RecyclerView; while item scrolling is off, touches reach the rows but do not scroll.
 */
class VideoRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private var scrollingEnabled = true

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun setItemScrollingEnabled(enabled: Boolean) {
        scrollingEnabled = enabled
    }

    /**
     * The && short-circuits. While the flag is false, the RecyclerView versions are not called at
     * all, so the list never sees the gesture and cannot start a drag.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean = scrollingEnabled && super.onInterceptTouchEvent(e)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent): Boolean = scrollingEnabled && super.onTouchEvent(e)
}
