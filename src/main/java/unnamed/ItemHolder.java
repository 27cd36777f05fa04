/*
 * Reusable record of text, counters, flags, a payload and an item list; reset returns every field
 * to its default so the holder can be recycled.
 */
package unnamed;

import java.util.ArrayList;

public class ItemHolder implements Recyclable {
    public int count;
    public int flags;
    public int index;
    public Object payload;
    public String text;

    @Override
    public void reset() {
        this.text = null;
        this.index = 0;
        this.count = 0;
        this.flags = 0;
        this.payload = null;
        this.items = null;
    }

    public ArrayList<ItemType> items;
}
