/*
 * Maps a long-pressed view to its position in the container and returns the listener's result for
 * that item, without dismissing the dialog.
 */
package ui.menu;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final MenuDialog dialog;

    ItemLongClickListener(MenuDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public boolean onLongClick(View view) {
        int index = this.dialog.itemContainer.indexOfChild(view);
        if(index != -1) {
            if(this.dialog.itemLongClickListener != null) {
                return this.dialog.itemLongClickListener.onItemLongClick(this.dialog.items.get(index), index);
            }
        }

        // Returning false leaves the event unconsumed when the view is not a child or no listener
        // is set.
        return false;
    }
}
