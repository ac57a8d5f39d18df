/*
 * A contract exposing a helper, a SwipeBackLayout and a boolean enabled setter.
 */
package com.renmelix.swipeback;

public interface SwipeBackHelper {
    SwipeBackHelper getSwipeBackHelper();
    SwipeBackLayout getSwipeBackLayout();
    void setSwipeBackEnabled(boolean enabled);
}
