/*
 * A PopupWindow that builds its own content: a vertical LinearLayout with one inflated menu_item
 * row per MenuItem, each showing the item's icon and text. Each row's click and long-click
 * handlers are constructed with this dialog. The listener fields are package-visible, next to the
 * rows they serve. The popup is white and wraps its height, with its width taken from
 * DisplayUtils.dpToPx(context, 180). It takes focus and can be touched outside.
 */
package ui.menu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

import sax.hdplayer.videoplayer.R;

/**
 * Popup menu: one row (icon and text) per MenuItem, in the order of the list.
 */
public class MenuDialog extends PopupWindow {
    final LinearLayout itemContainer;
    final List<MenuItem> items;
    OnItemClickListener itemClickListener;
    OnItemLongClickListener itemLongClickListener;

    public MenuDialog(Context context, List<MenuItem> items) {
        super(context);
        this.items = items;
        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.get(i);
            // The index is written before the row is built, so it matches the row's position in
            // itemContainer; for example, the third item gets 2.
            item.setIndex(i);
            View view = inflater.inflate(R.layout.menu_item, itemContainer, false);
            ((ImageView) view.findViewById(R.id.menu_icon)).setImageResource(item.getIcon());
            ((TextView) view.findViewById(R.id.menu_text)).setText(item.getText());
            view.setOnClickListener(new ItemClickListener(this));
            view.setOnLongClickListener(new ItemLongClickListener(this));
            itemContainer.addView(view);
        }
        setContentView(itemContainer);
        setWidth(DisplayUtils.dpToPx(context, 180));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // PopupWindow relies on a background drawable to handle outside touches and the back key
        // for dismissal.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MenuItem item, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(MenuItem item, int position);
    }
}
