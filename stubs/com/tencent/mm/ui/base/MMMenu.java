// Stand-in for the mini-program host SDK's page menu (the host is not in this app and is not
// rebuilt): the list of items that the menu's delegates add, in order; the host shows it as its
// action sheet.
package com.tencent.mm.ui.base;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MMMenu {
    private final List<MMMenuItem> items = new ArrayList<>();

    /** Adds an item with this id and title at the end of the menu and returns it. */
    public MMMenuItem add(int id, CharSequence title) {
        MMMenuItem item = new MMMenuItem(id, title);
        items.add(item);
        return item;
    }

    /** The same with the title given as a string resource of the app. */
    public MMMenuItem add(int id, int titleRes) {
        return add(id, com.tencent.wework.common.utils.WwUtil.appContext.getString(titleRes));
    }

    public List<MMMenuItem> getItems() {
        return Collections.unmodifiableList(items);
    }
}
