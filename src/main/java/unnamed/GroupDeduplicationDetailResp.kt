/*
 * Bundles nullable room data with mutable lists of undo and done detail items.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

data class GroupDeduplicationDetailResp(
    val roomData: WwCrmRoom.DeduplicationRoomData?,
    val undoList: MutableList<GroupDeduplicationDetailItem>,
    val doneList: MutableList<GroupDeduplicationDetailItem>
)
