/*
 * Holds a name and a count. The four-argument constructor stores only firstName and age, ignoring
 * id and lastName, and getCount widens the int to long.
 */
package unnamed;

import kotlinx.android.parcel.Parcelize;

@Parcelize
public class ParcelItem {
    public int count;
    public String name;

    public ParcelItem(long id, String firstName, String lastName, int age) {
        this.name = firstName;
        this.count = age;
    }

    public long getCount() {
        return count;
    }

    public String getName() {
        return name;
    }

    public ParcelItem() {}
}
