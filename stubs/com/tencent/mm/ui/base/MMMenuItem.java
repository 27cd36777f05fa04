// Stand-in for the mini-program host SDK's page-menu item (the host is not in this app and is not
// rebuilt): its id, title, icon and whether it is disabled, as the delegate that added it sets them.
package com.tencent.mm.ui.base;

public class MMMenuItem {
    private final int id;
    private CharSequence title;
    private int icon;
    private boolean disabled;

    public MMMenuItem(int id, CharSequence title) {
        this.id = id;
        this.title = title;
    }

    public int getItemId() {
        return id;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }
}
