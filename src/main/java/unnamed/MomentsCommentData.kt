/*
 * Pairs a timeline comment with a position that may be null.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.Wxtimeline

public data class MomentsCommentData(val commentInfo: Wxtimeline.SnsCommentInfo, val index: Int?)
