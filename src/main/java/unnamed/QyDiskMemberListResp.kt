/*
 * Holds a list of disk members as a value type with data-class equality.
 */
package unnamed

data class QyDiskMemberListResp(val memberList: List<DiskMember>)
