// Stand-in for the mini-program host SDK's page-menu entry (the host is not in this app and is not
// rebuilt): the host hands it to a menu item's delegate with each attach and click; the item's id
// and, when it was made from one, the item's delegate are all that it carries here.
package com.tencent.mm.plugin.appbrand.menu;

import com.tencent.mm.plugin.appbrand.menu.base.BaseMenuDelegate;

public class MenuInfo {
    public final int id;
    /** The item's delegate, when the item was made from one. */
    public final BaseMenuDelegate delegate;

    public MenuInfo(int id) {
        this.id = id;
        this.delegate = null;
    }

    public MenuInfo(BaseMenuDelegate delegate) {
        this.id = delegate.getMenuId();
        this.delegate = delegate;
    }
}
