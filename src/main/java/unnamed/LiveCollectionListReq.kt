/*
 * Wraps a single live sales info message as a request value.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class LiveCollectionListReq(val salesInfo: GroupliveCgi.LivingSalesInfoInfo)
