/*
 * A mutable holder for one menu entry's text, index and icon, with plain getters and setters.
 */
package ui.menu;

public class MenuItem {
    private String text;
    private int index;
    private int icon;

    public MenuItem() {
        super();
        // -1 marks an index not yet assigned, while icon stays 0 and text stays null until they
        // are set.
        this.index = -1;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }

    public String toString() {
        // Only the text is shown here, and null text prints as 'null'.
        return "MenuItem{text='" + this.text + '\'' + '}';
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Drawable resource id of the entry's icon.
     */
    public int getIcon() {
        return this.icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
