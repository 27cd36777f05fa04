/*
 * Base-initialization startup task that initializes the WeMeet SDK with the application plus the
 * channel's SDK credentials and environment settings.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.sdk.WeMeet
import com.tencent.wemeet.sdk.WeMeetInitParams
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.channel.AppChannelInfo
import com.tencent.wemeet.sdk.wmlaunch.Task

//--------------------基础初始化
class WeMeetInitTask(name: String = "WeMeetInitTask") : Task(name, true) {
    override fun run() {
        // Every value is read from AppChannelInfo at run time, so the channel info must be filled
        // in before this task runs.
        WeMeet.init(
            AppGlobals.application,
            WeMeetInitParams(
                AppChannelInfo.channel, AppChannelInfo.sdkId, AppChannelInfo.sdkSecret,
                AppChannelInfo.sdkToken, AppChannelInfo.envId, AppChannelInfo.envName,
                AppChannelInfo.envDomain, AppChannelInfo.envDebugMode
            )
        )
    }
}
