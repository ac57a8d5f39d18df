package com.renmelix.swipeback;

import sax.hdplayer.videoplayer.R;

/**
 * Anim resources IDs accessor.
 */
@SuppressWarnings("unused")
public final class AnimIds {
    public static final int no_anim = R.anim.no_anim;
}
