package unnamed;

import java.util.ArrayList;

/**
 * Holds a list of items. The list is never created here, so it starts as null.
 */
public class ItemHolder {
    public ArrayList<ItemType> items;
}
