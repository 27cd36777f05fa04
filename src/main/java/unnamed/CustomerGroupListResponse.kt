/*
 * One page of group rooms with its index and page total.
 */
package unnamed

data class CustomerGroupListResponse(
    val dataList: List<GroupRoomItem> = emptyList(),
    val currentPageIndex: Int = 0,
    val totalPage: Int = 0
)
