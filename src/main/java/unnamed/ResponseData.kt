/*
 * One page of service room search results; nextPageIndex is -1 and more is false when no further
 * page exists.
 */
package unnamed

data class ResponseData(
    val customerList: List<ServiceRoomSearchItem>, val nextPageIndex: Int, val more: Boolean
)
