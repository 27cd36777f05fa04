/*
 * Per-member record of name, vid and two transfer counts, defaulting empty.
 */
package unnamed

data class MemberTransferDetail(
    var name: String = "",
    var vid: Long = 0L,
    var transferCustomerCnt: Int = 0,
    var transferRoomCustomerCnt: Int = 0,
)
