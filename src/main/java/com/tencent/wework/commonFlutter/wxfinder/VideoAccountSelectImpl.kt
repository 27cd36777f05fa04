/*
 * Serves the Flutter side of the video account picker, where Dart calls arrive as suspend
 * functions. One call asks to contact an administrator for permission, and the other reports the
 * chosen account. The chosen account is parsed and kept in selectedWxFinder, which the hosting
 * activity reads when it finishes.
 */
package com.tencent.wework.commonFlutter.wxfinder

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountSelectApi
import com.tencent.wework.flutter.model.proto.m_setting.VideoAccountSelectApiServer
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.enterprisemgr.model.ContactAdministratorHelper
import unnamed.Logger3
import unnamed.NameFormatFlags
import unnamed.toUtf8StringAlt

class VideoAccountSelectImpl(var activity: Activity): VideoAccountSelectApiServer.IndustryWxFinderSelectApi {

    /**
     * Null until the first sendSelectResult; each later call overwrites it, so the last pick wins.
     */
    var selectedWxFinder: Common.AccountWxFinder? = null

    /**
     * 发送请求权限给管理员
     */
    override suspend fun sendGetPermissionsToAdmin(arg: VideoAccountSelectApi.sendGetPermissionsToAdminReq) {


        Logger3.log("VideoAccount", "sendGetPermissionsToAdmin,end")

        ContactAdministratorHelper.onContactAdminiatratorEntryClicked(activity,
            -3,
            2,
            WwUtil.getFormattedName(NameFormatFlags.DEFAULT),
            "")
    }

    /**
     * 收到用户选中的视频号信息
     */
    override suspend fun sendSelectResult(arg: VideoAccountSelectApi.sendSelectResultReq) {

        // A parse failure throws before the assignment, so the previous selection stays.
        val wxFinder = Common.AccountWxFinder.parseFrom(arg.selectWxFinder)
        selectedWxFinder = wxFinder

        Logger3.log("VideoAccount", "sendSelectResult:${wxFinder.finderIntid} - ${wxFinder.nickName.toUtf8StringAlt()}")

        Logger3.log("VideoAccount", "sendSelectResult,end")
    }
}
