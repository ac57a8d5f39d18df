/*
 * Holds one int ID, speeds, assigned once in the static initializer.
 */
package com.renmelix.texturevideoview;

public final class SpeedIds {
    public static final int speeds;

    static {
        speeds = 2130837504;
    }
}
