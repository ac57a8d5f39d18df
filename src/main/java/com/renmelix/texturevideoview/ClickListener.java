/*
 * Forwards a view click to its VideoPlayer.ControlItem in two steps. First it calls onItemClick
 * with the view and its position from the item's list, then it calls the item listener's
 * onItemClicked with the item.
 */
package com.renmelix.texturevideoview;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final VideoPlayer.ControlItem controlItem;

    ClickListener(VideoPlayer.ControlItem item) {
        super();
        controlItem = item;
    }

    @Override
    public void onClick(View v) {
        controlItem.onItemClick(v, controlItem.itemList.getPosition(v));
        controlItem.listener.onItemClicked(controlItem.item);
    }
}
