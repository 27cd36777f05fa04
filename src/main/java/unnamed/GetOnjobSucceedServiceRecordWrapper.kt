/*
 * Wraps a GetOnjobSucceedServiceRecordRsp. Both equals and hashCode defer to the response, so two
 * wrappers match exactly when their responses compare equal.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.CustomerCgi

data class GetOnjobSucceedServiceRecordWrapper(val response: CustomerCgi.GetOnjobSucceedServiceRecordRsp) {
    // 重写 equals 方法（比较字段值而不是引用）
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is GetOnjobSucceedServiceRecordWrapper) {
            return response == other.response
        }
        return false
    }

    // 重写 hashCode 方法
    override fun hashCode(): Int {
        // Hashes only the response, which keeps it consistent with equals.
        var result = response.hashCode()
        return result
    }

    override fun toString(): String {
        return "GroupDistributedListResp(response=$response)"
    }
}
