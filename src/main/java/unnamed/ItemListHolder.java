/*
 * Wraps a list of ListItem2 entries and hands back the same list reference from getItems().
 */
package unnamed;

import java.util.List;

public class ItemListHolder {
    public List<ListItem2> items;

    public ItemListHolder(List<ListItem2> items, String extra) {
        this.items = items;
    }

    public List<ListItem2> getItems() {
        return items;
    }

}
