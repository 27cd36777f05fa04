/*
 * Applies server-supplied sort values to customer tag groups and their tags, then orders both in
 * place. sortTags must run before sortGroups so that the comparators see normalized values, where
 * unset values become Integer.MAX_VALUE. Groups are ordered by sort value and then by creation
 * time; tags are ordered by sort value only.
 */
package unnamed

import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem
import com.tencent.wework.customerservice.api.CustomerTagItem
import com.tencent.wework.foundation.model.pb.UserLabelCgi
import java.util.Collections
import java.util.HashMap

class TagSorter {
    companion object {
        /**
         * Copies the sort values of groups and tags from [groupSortItems] onto [grpList].
         */
        fun sortTags(groupSortItems: Array<UserLabelCgi.LabelGroupSortItem>, grpList: List<CustomerCorpTagGroupItem>) {
            // Group ids and tag ids share one map, so a later entry with the same id overwrites an
            // earlier one.
            val hashMap = HashMap<Any?, Int>()
            for (grpItem in groupSortItems) {
                hashMap.put(grpItem.id, grpItem.sort)
                for (sortItem in grpItem.items) {
                    hashMap.put(sortItem.id, sortItem.sort)
                }
            }
            // With no sort data at all, every group and tag keeps the sort value it already had.
            if (hashMap.size > 0) {
                for (grpItem2 in grpList) {
                    if (hashMap.containsKey(grpItem2.mTagGroupId)) {
                        grpItem2.mSort = normalizeSort(hashMap.getValue(grpItem2.mTagGroupId) as Int)
                        for (tagItem in grpItem2.mTagItemList) {
                            if (hashMap.containsKey(tagItem.id)) {
                                tagItem.sort = normalizeSort(hashMap.getValue(tagItem.id) as Int)
                            } else {
                                // A tag missing from the sort data goes last through
                                // normalizeSort(-1), which is Integer.MAX_VALUE.
                                tagItem.sort = normalizeSort(-1)
                            }
                        }
                    } else {
                        // A group missing from the sort data goes last, and its tags keep their
                        // current sort values.
                        grpItem2.mSort = normalizeSort(-1)
                    }
                }
            }
        }

        fun sortGroups(grpList: List<CustomerCorpTagGroupItem>) {
            for (grpItem in grpList) {
                Collections.sort(grpItem.mTagItemList, TagItemSortComparator())
            }
            // Collections.sort works in place, so each runtime list must allow modification.
            Collections.sort(grpList, TagGroupSortComparator())
        }

        /**
         * An unset sort value (zero or negative) puts the item last.
         */
        fun normalizeSort(i: Int): Int {
            // For example, 0 and -1 both become Integer.MAX_VALUE, while 5 stays 5.
            return if (i <= 0) Integer.MAX_VALUE else i
        }

        private class TagItemSortComparator : Comparator<CustomerTagItem> {
            override fun compare(tagItem: CustomerTagItem, tagItem2: CustomerTagItem): Int {
                val sort = tagItem.sort
                val sort2 = tagItem2.sort
                // Comparing explicitly keeps MAX_VALUE entries ordered correctly, where a
                // subtraction could overflow.
                return if (sort < sort2) {
                    -1
                } else if (sort > sort2) {
                    1
                } else 0
            }
        }

        private class TagGroupSortComparator : Comparator<CustomerCorpTagGroupItem> {
            override fun compare(grpItem: CustomerCorpTagGroupItem, grpItem2: CustomerCorpTagGroupItem): Int {
                val i = 1
                // Orders by ascending mSort. For example, sorts 3 and MAX_VALUE give -1, putting
                // the first group earlier.
                if (grpItem.mSort >= grpItem2.mSort) {
                    if (grpItem.mSort > grpItem2.mSort) {
                        return i
                    }
                    // For equal sorts the creation-time difference decides: positive puts grpItem
                    // after, zero ties, and negative falls through to -1.
                    val j = grpItem.mCreateTime - grpItem2.mCreateTime
                    if (j >= 0) {
                        if (j > 0) {
                            return i
                        }
                        return 0
                    }
                }
                return -1
            }
        }
    }
}
