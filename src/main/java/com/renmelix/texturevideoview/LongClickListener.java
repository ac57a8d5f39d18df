/*
 * Passes a long press to its VideoPlayer.ControlItem's onItemLongClick, with the view and its
 * position from the item's list.
 */
package com.renmelix.texturevideoview;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final VideoPlayer.ControlItem controlItem;

    LongClickListener(VideoPlayer.ControlItem item) {
        super();
        controlItem = item;
    }

    @Override
    public boolean onLongClick(View v) {
        // The returned boolean tells Android whether the long click was consumed. True stops a
        // click from also firing when the finger lifts.
        return controlItem.onItemLongClick(v, controlItem.itemList.getPosition(v));
    }
}
