// Stand-in for part of the mini-program host SDK (a whole host program that this app does not hold;
// see com.tencent.mm.api.AppBrandLauncherStandIn): the page menu's workbench item "add to workbench". What the item
// does is the host's work, which is not here, so it adds nothing to the menu and a click does nothing;
// its id (its title's string id, as for the other workbench items) keeps MenuDelegate's filter and order.
package com.tencent.mm.plugin.appbrand.ui.menu;

import android.content.Context;

import com.tencent.mm.plugin.appbrand.menu.MenuInfo;
import com.tencent.mm.plugin.appbrand.page.AppBrandPageView;
import com.tencent.mm.ui.base.MMMenu;
import com.tencent.wework.R;

public class MenuDelegate_AddWorkbench extends MenuDelegateLifecycle {
    public static final int MENUITEMID_APPBRAND_MANAGEAPP = R.string.wxa_menu_add_workbench;

    public MenuDelegate_AddWorkbench() {
        super(R.string.wxa_menu_add_workbench);
    }

    @Override
    public void onAttachTo(Context context, AppBrandPageView pageView, MMMenu menu, String appId, MenuInfo menuInfo) {
    }

    @Override
    public void performItemClick(Context context, AppBrandPageView pageView, String appId, MenuInfo menuInfo) {
    }
}
