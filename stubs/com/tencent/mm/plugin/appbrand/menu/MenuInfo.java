// Stand-in for the mini-program host SDK's page-menu entry (the host is not in this app and is not
// rebuilt): the host hands it to a menu item's delegate with each attach and click; the item's id
// is all that it carries here.
package com.tencent.mm.plugin.appbrand.menu;

public class MenuInfo {
    public final int id;

    public MenuInfo(int id) {
        this.id = id;
    }
}
