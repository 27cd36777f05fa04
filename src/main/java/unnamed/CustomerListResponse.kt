/*
 * Holds a list of customer users with the nextSeq and hasMore values; toString prints all three
 * fields.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

/**
 * 客户朋友圈：对外客户列表
 */
data class CustomerListResponse(val userList: List<User>, val nextSeq: String, val hasMore: Boolean) {
    override fun toString(): String {
        return "MomentsEnterpriseVisableCustomerRsp(userList=$userList, nextSeq=$nextSeq, hasMore=$hasMore)"
    }
}
