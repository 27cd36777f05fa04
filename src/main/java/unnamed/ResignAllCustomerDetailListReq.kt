/*
 * Immutable request that holds a group id, a batch size and a start index.
 */
package unnamed

data class ResignAllCustomerDetailListReq(
    val groupId: Long,
    val batchLimit: Int,
    val startIndex: Int
)
