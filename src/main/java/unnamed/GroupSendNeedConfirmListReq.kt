/*
 * Wraps a group-send need-confirm list response so that equality, hash code and string form depend
 * on that response alone, as they would in a data class.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

class GroupSendNeedConfirmListReq(
    val needConfirmInfo: WwCustomer.QueryGroupSendNeedConfirmListRsp
) {
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is GroupSendNeedConfirmListReq && this.needConfirmInfo == other.needConfirmInfo)
    }

    override fun hashCode(): Int {
        return needConfirmInfo.hashCode()
    }

    override fun toString(): String {
        return "GroupSendNeedConfirmListReq(needConfirmInfo=$needConfirmInfo)"
    }
}
