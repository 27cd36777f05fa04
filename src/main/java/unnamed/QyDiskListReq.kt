/*
 * Holds the optional parent QyDiskFile for a list request; null is allowed.
 */
package unnamed

data class QyDiskListReq(
        /**
         * 父节点
         */
        val parent: QyDiskFile?,
)
