/*
 * Pairs an optional MicBigVideoInfo message with an integer status code.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.GroupliveCgi

data class BigVideoStatusInfo(val bigVideoInfo: GroupliveCgi.MicBigVideoInfo?, val status: Int)
