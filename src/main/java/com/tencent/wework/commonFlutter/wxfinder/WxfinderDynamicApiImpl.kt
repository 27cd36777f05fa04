/*
 * Keeps the feed carried by each feed-select request in a mutable field and logs that feed's
 * object id.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import android.util.Log
import com.tencent.wework.flutter.model.proto.m_setting.WxfinderDynamicApi
import com.tencent.wework.flutter.model.proto.m_setting.WxfinderDynamicApiServer
import com.tencent.wework.foundation.model.pb.Team

class WxfinderDynamicApiImpl(var activity: Activity) : WxfinderDynamicApiServer.IndustryWxFinderDynamicApi {
    /**
     * Null until the first request arrives, then replaced by the feed from each later request, so
     * only the latest selection is kept.
     */
    var selectFeed : Team.FeedInfo? = null
    override suspend fun sendWxFinderFeedSelectResult(arg : WxfinderDynamicApi.SendWxFinderFeedSelectResultReq){
        selectFeed = arg.feed
        Log.d(TAG, "sendWxFinderFeedSelectResult ${selectFeed?.objectId}")

    }
    companion object{
        private const val TAG = "WxfinderDynamicApiImpl"
    }
}
