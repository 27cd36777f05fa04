/*
 * Wraps one live sales info message as a data class with its own toString.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class LiveSalesInfoHolder(
    val salesInfo: GroupliveCgi.LivingSalesInfoInfo
) {
    override fun toString(): String {
        return "LiveCollectionListRsp(salesInfo=$salesInfo)"
    }
}
