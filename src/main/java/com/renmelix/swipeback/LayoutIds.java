/*
 * Exposes the swipe-back layout resource ID as a plain int constant.
 */
package com.renmelix.swipeback;

import sax.hdplayer.videoplayer.R;

/**
 * Layout resources IDs accessor.
 */
@SuppressWarnings("unused")
public final class LayoutIds {
    public static final int swipeback = R.layout.swipeback;
}
