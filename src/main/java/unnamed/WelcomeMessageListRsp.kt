/*
 * Holds a list of welcome message data with a nextStart string and a hasMore flag, plus a toString
 * that prints all three.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwCustomer

data class WelcomeMessageListRsp (
    val detailList: List<WwCustomer.GroupWelcomeMsgData>,
    val nextStart: String,
    val hasMore: Boolean,
) {
    override fun toString(): String {
        return "WelcomeMessageListRsp(detailList=$detailList, nextStart=$nextStart, hasMore=$hasMore)"
    }
}
