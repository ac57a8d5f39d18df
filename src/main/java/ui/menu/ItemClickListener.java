/*
 * Maps a clicked item view to its position in the container, dismisses the dialog, then passes the
 * matching item and index to the listener if one is set.
 */
package ui.menu;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final MenuDialog dialog;

    ItemClickListener(MenuDialog dialog) {
        super();
        this.dialog = dialog;
    }

    public void onClick(View view) {
        int index = this.dialog.itemContainer.indexOfChild(view);
        if(index != -1) {
            this.dialog.dismiss();
            if(this.dialog.itemClickListener != null) {
                // The child position is used as the items index, so both must stay in the same
                // order.
                this.dialog.itemClickListener.onItemClick(this.dialog.items.get(index), index);
            }
        }
    }
}
