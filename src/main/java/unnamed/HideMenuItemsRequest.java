/*
 * Sets up a handler registered under "wwapp.hideMenuItems" and stores the given menu builder and
 * dropdown menus in inherited fields.
 */
package unnamed;

import com.tencent.wework.common.views.dropdown.DropdownMenu;

public class HideMenuItemsRequest extends HideMenuItemsHandler {
	public HideMenuItemsRequest(ActivityHost activityHost, WebViewMenuBuilder webViewMenuBuilder, DropdownMenu[] dropdownMenus) {
		super(activityHost, "wwapp.hideMenuItems");
		menuItemController = webViewMenuBuilder;
		this.dropdownMenus = dropdownMenus;
	}
}
