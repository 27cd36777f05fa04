/*
 * Orders SortableItem values by sortKey from largest to smallest: a larger lhs key gives -1 and
 * sorts first, and equal keys give 0.
 */
package unnamed;

import java.util.Comparator;

public class SortKeyComparator implements Comparator<SortableItem> {
    @Override
    public int compare(SortableItem lhs, SortableItem rhs) {
        long ret = lhs.sortKey - rhs.sortKey;
        if(ret > 0) {
            return -1;
        } else if(ret == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
