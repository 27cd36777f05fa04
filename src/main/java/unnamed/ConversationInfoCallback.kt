/*
 * Callback that receives an error code and a possibly null list of CDN data info.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.WwConversation

interface ConversationInfoCallback {

    fun onResult(errorCode: Int, infoList: List<WwConversation.CDNDataInfoList>?)
}
