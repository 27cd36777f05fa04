/*
 * Pairs a deduplication request with an optional customer array and gives the pair value equality,
 * comparing the array by its contents.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.WwCrmRoom

class GroupDeduplicationDetail2(val request: CrmRoomCgi.GetDeduplicationByStridReq, val customerList: Array<WwCrmRoom.DeduplicationRoomCustomer?>?) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // contentEquals treats two null arrays as equal and a null array and a non-null array as
        // unequal.
        if (other !is GroupDeduplicationDetail2 || request != other.request || !customerList.contentEquals(other.customerList)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes as 0, which keeps hashCode consistent with the contentEquals check
        // in equals.
        return request.hashCode() * 31 + (customerList?.contentHashCode() ?: 0)
    }

    override fun toString(): String {
        return "GroupDeduplicationDetail2Req(request=${request}, customerList=${customerList.contentToString()})"
    }
}
