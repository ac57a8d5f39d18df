package com.renmelix.texturevideoview.utils;

import android.content.Context;
import android.content.res.Resources;

public class SystemBarUtils {

    /**
     * The status bar's height in pixels, read from the system dimension "status_bar_height".
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(id);
    }
}
