// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the page menu's switch of the host's debug console. The host's console is not here, so the
// item adds nothing to the menu and has nothing to switch.
package com.tencent.luggage.standalone_ext.menu;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.menu.MenuInfo;
import com.tencent.mm.plugin.appbrand.menu.MenuItemId;
import com.tencent.mm.plugin.appbrand.menu.base.BaseMenuDelegate;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.ui.base.MMMenu;

public class MenuDelegate_EnableDebugStandalone extends BaseMenuDelegate {

    public MenuDelegate_EnableDebugStandalone() {
        super(MenuItemId.EnableDebug.ordinal());
    }

    @Override
    public void attachTo(Context context, AppBrandPageView pageView, MMMenu menu, String path) {
    }

    @Override
    public void performItemClick(Context context, AppBrandPageView pageView, String path, MenuInfo menuInfo) {
    }
}
