/*
 * Holds a shared empty String array and two colour ints resolved from app resources through the
 * application instance, each resolved once by a lazy delegate.
 */
package com.renmelix.videoplayer

import androidx.core.content.ContextCompat
import sax.hdplayer.videoplayer.R

@JvmField
val EMPTY_STRINGS = arrayOf<String>()

/**
 * LazyThreadSafetyMode.NONE skips locking, so the first read must not happen on two threads at
 * once.
 */
private val _COLOR_SELECTOR by lazy(LazyThreadSafetyMode.NONE) {
    ContextCompat.getColor(Vido_App.getInstance(), R.color.selectorColor)
}

@JvmField
val COLOR_SELECTOR = _COLOR_SELECTOR

private val _COLOR_ACCENT by lazy(LazyThreadSafetyMode.NONE) {
    ContextCompat.getColor(Vido_App.getInstance(), R.color.colorAccent)
}

@JvmField
val COLOR_ACCENT = _COLOR_ACCENT
