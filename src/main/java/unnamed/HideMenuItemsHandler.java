/*
 * Serves the hideMenuItems web API call: it reads the menu names the page sends, removes the
 * matching items from the menu builder it was given, and clears the first slot of its dropdown
 * menu array. It then answers with the default result.
 */
package unnamed;

import android.os.Bundle;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.statistics.SS;

import java.util.Map;

public class HideMenuItemsHandler extends MapResultJsApi {
    public DropdownMenu[] dropdownMenus;
    public WebViewMenuBuilder menuItemController;

    public HideMenuItemsHandler(ActivityHost activity, String str) {
        super(activity, str);
        this.menuItemController = null;
        this.dropdownMenus = null;
    }

    public HideMenuItemsHandler(ActivityHost activity, WebViewMenuBuilder controller, DropdownMenu[] menus) {
        super(activity, "hideMenuItems");
        this.menuItemController = null;
        this.dropdownMenus = null;
        this.menuItemController = controller;
        this.dropdownMenus = menus;
    }

    /**
     * handle dereferences both fields, so it relies on the three-argument constructor; the
     * single-string constructor leaves them null. Item ids come from JsApiUtil2.parseIds over the
     * bundle's "menuList" string array.
     */
    @Override
    public Map<String, Object> handle(ActivityHost activity, String func, Bundle bundle) throws Exception {
        SS.reportStat(78502671, "JSAPI_hideMenuItems", 1);
        String[] menuList = bundle.getStringArray("menuList");
        this.menuItemController.removeItems(JsApiUtil2.parseIds(menuList));
        // The customerTimeline entry also removes item 2009, on top of whatever parseIds maps it
        // to.
        if (WwUtil.containsString(menuList, "menuItem:share:customerTimeline", false)) {
            this.menuItemController.removeItems(2009);
        }
        this.dropdownMenus[0] = null;
        return MapResultJsApi.DEFAULT_RESULT;
    }
}
