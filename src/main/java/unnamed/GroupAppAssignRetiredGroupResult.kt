/*
 * Result of assigning retired groups: error info, inheritance counts, room ids.
 */
package unnamed

data class GroupAppAssignRetiredGroupResult(
    val errorCode: Int,
    val errStr: String,
    val inheritiedNum: Long,
    val cannotInheritiedNum: Long,
    val cannotInheritRoomIds: LongArray
)
