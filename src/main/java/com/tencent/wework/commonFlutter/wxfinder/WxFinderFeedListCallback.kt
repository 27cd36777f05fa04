/*
 * Turns the FeedListCallback passed to fetchTopicBuffer into the resume of the coroutine suspended
 * in getWxFinderFeedList. The liveService and req parameters are accepted but not kept as
 * properties.
 */
package com.tencent.wework.commonFlutter.wxfinder

import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListReq
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountCorpSettingApi.GetWxFinderFeedListRsq
import com.tencent.wework.foundation.model.pb.Team
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.FeedListCallback
import unnamed.LiveObjectClient

class WxFinderFeedListCallback(
    private val continuation: Continuation<GetWxFinderFeedListRsq>,
    liveService: LiveObjectClient?,
    req: GetWxFinderFeedListReq
) : FeedListCallback {
        override fun onFeedList(
                code: String,
                lastBuffer: ByteArray,
                feedInfos: Array<out Team.FeedInfo>,
                xoffset: String?,
                continueFlag: Int,
            ) {
            // Resumes with a newly created response that is not filled from the callback's
            // arguments. A second onFeedList call would make resume throw IllegalStateException.
            continuation.resume(GetWxFinderFeedListRsq())
        }
    }
