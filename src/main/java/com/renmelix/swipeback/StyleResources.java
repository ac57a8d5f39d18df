/*
 * Exposes the swipe-back activity's window animations style ID as a plain int constant.
 */
package com.renmelix.swipeback;

import sax.hdplayer.videoplayer.R;

/**
 * Style resources IDs accessor.
 */
@SuppressWarnings("unused")
public final class StyleResources {
    public static final int WindowAnimations_SwipeBackActivity = R.style.WindowAnimations_SwipeBackActivity;
}
