package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * Holds two dismiss-user responses together; toString prints both.
 */
data class AllResignedMemberRsp(val rsp1: CustomerCgi.GetDismissUserDataRsp, val rsp2: CustomerCgi.GetDismissUserDataRsp) {
    override fun toString(): String {
        return "AllResignedMemberRsp(rsp1=${rsp1}, rsp2=${rsp2})"
    }
}
