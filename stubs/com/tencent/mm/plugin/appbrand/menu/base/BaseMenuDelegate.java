// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): one item of a mini-program page's menu: it adds itself to the menu and acts on a click.
package com.tencent.mm.plugin.appbrand.menu.base;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.menu.MenuInfo;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.ui.base.MMMenu;

public abstract class BaseMenuDelegate {
    private final int menuId;

    public BaseMenuDelegate(int menuId) {
        this.menuId = menuId;
    }

    public int getMenuId() {
        return menuId;
    }

    public abstract void attachTo(Context context, AppBrandPageView pageView, MMMenu menu, String path);

    public abstract void performItemClick(Context context, AppBrandPageView pageView, String path, MenuInfo menuInfo);
}
