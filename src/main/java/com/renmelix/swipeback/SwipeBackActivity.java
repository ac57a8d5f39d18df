/*
 * A two-method contract exposing a host Activity and whether it counts as root.
 */
package com.renmelix.swipeback;

import android.app.Activity;

public interface SwipeBackActivity {

    Activity getActivity();

    boolean isRootActivity();
}
