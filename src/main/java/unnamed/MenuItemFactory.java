/*
 * Turns one of three preview-menu type ids into a DropdownMenu row. create picks the matching
 * action's menu item, stamps the type on it and wraps it. createItemData copies the item's id,
 * title and icon at that moment and runs the item's onSelected only when the row is chosen. Any
 * other type id throws IllegalArgumentException.
 */
package unnamed;

import com.tencent.wework.common.views.dropdown.DropdownMenu;

public class MenuItemFactory {
    /** The file preview page's ids of its share, favorite and save-to-disk entries. */
    public static final int SHARE_APP_MESSAGE = 256;
    public static final int FAVORITE = 258;
    public static final int SAVE_MESSAGE_TO_DISK = 267;

    /** The menu row of one of those entries, run with the given configuration when chosen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends MenuBuilder2> DropdownMenu.ItemData create(int type, ConfigCallback<T> callback) {
        ListMenuItem item;
        switch (type) {
            case SHARE_APP_MESSAGE:
                // The raw cast passes the generic callback to each action's factory without a
                // compile-time type check.
                item = ShareAppMessageAction.menuItem((ConfigCallback) callback);
                break;
            case FAVORITE:
                item = FavoriteAction.menuItem((ConfigCallback) callback);
                break;
            case SAVE_MESSAGE_TO_DISK:
                item = SaveToDiskAction.menuItem((ConfigCallback) callback);
                break;
            default:
                throw new IllegalArgumentException("no menu entry of type " + type);
        }
        item.setType(type);
        return new MenuItemFactory().createItemData(item);
    }

    public DropdownMenu.ItemData createItemData(ListMenuItem aListMenuItem) {
        return new DropdownMenu.ItemData(aListMenuItem.getId(), aListMenuItem.getTitle(), aListMenuItem.getIcon(), new Runnable() {
            @Override
            public void run() {
                aListMenuItem.onSelected();
            }
        });
    }

}
