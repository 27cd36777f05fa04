package unnamed;

import com.tencent.wework.common.views.dropdown.DropdownMenu;

public class MenuItemFactory {
    public DropdownMenu.ItemData createItemData(ListMenuItem aListMenuItem) {
        // onSelected runs each time the menu item is chosen, not when it is built.
        return new DropdownMenu.ItemData(aListMenuItem.getId(), aListMenuItem.getTitle(), aListMenuItem.getIcon(), new Runnable() {
            @Override
            public void run() {
                aListMenuItem.onSelected();
            }
        });
    }

}
