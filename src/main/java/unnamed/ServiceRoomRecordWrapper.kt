/*
 * Wraps a possibly null service room record response, so that two wrappers are equal when their
 * responses are equal.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCrmRoom

class ServiceRoomRecordWrapper(
    val recordRsp: WwCrmRoom.GetServiceRoomRecordRsp?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServiceRoomRecordWrapper) return false

        if (recordRsp != other.recordRsp) return false

        return true
    }

    override fun hashCode(): Int {
        // A null response hashes to 0, which matches equality because two null responses count as
        // equal.
        return recordRsp?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ResignAllGroupDetailListRsp(recordRsp=$recordRsp)"
    }
}
