package unnamed

import kotlin.jvm.JvmStatic

abstract class CollectionUtils {
    companion object {
        /**
         * Add all non-null elements from a list into the target collection
         * 将列表中所有非空元素添加到目标集合中
         */
        @JvmStatic
        fun <T> addNonNullAll(collection: MutableCollection<T>?, list: List<T?>?) {
            if (list != null) {
                // A null list or null target adds nothing. Null elements are skipped and the
                // list's order is kept.
                collection?.addAll(list.filterNotNull())
            }
        }
    }
}
