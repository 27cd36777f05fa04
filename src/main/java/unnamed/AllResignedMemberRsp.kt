package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

/**
 * Holds two dismiss-user responses together; toString prints both.
 */
data class AllResignedMemberRsp(val rsp1: CustomerCgi.GetDismissUserDataRsp, val rsp2: CustomerCgi.GetDismissUserDataRsp) {
    /** This week's members (the first request). */
    val firstRsp: CustomerCgi.GetDismissUserDataRsp
        get() = rsp1

    /** The members from before this week (the second request). */
    val secondRsp: CustomerCgi.GetDismissUserDataRsp
        get() = rsp2

    override fun toString(): String {
        return "AllResignedMemberRsp(rsp1=${rsp1}, rsp2=${rsp2})"
    }
}
