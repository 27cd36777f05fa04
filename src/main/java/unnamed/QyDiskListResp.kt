/*
 * Wraps a mutable QyDiskFile list, exposed to Java as a plain field.
 */
package unnamed

data class QyDiskListResp(
        @JvmField
        val fileList: MutableList<QyDiskFile>
)
