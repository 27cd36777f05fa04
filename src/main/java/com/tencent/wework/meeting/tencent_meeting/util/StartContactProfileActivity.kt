/*
 * Opens a contact profile for a meeting participant. The openid is turned into vids, and the user
 * for those vids is loaded. A SaaS-only user must then pass a login check. After that, either the
 * other-contact profile or the contact detail page is launched. Each lookup feeds the next, so
 * they run in this order, and any failure rejects the deferred.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.foundation.model.pb.Contact
import unnamed.ContactNavigator
import unnamed.ResultDeferred
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.TopActivityFinder
import unnamed.UserManagerProvider

/**
 * 进入用户详情页
 */
suspend fun startContactProfileActivity(openid: String, meetingId: Long, defer: ResultDeferred) {
    try {
        //根据openid获取vid
        val ids: LongArray = MeetingOpenApiService.invokeFetchVidsByOpenIds(arrayOf(openid), meetingId).first.toLongArray()
        //根据vid获取user
        val user = MeetingOpenApiService.invokeFetchUsersById(ids).first()
        var fromType = 3
        //saas用户进入用户详情前需要先检查云服务登录
        if (user.isOnlySaasUser) {
            Logger.i("MeetingOpenApiService", "startContactProfileActivity is saas user, checkCloudServiceLogin")
            val checkLoginErrorCode = MeetingOpenApiService.invokeCheckSaasLogin()
            // Any nonzero code rejects with that same code and returns, so no profile page is
            // opened.
            if (checkLoginErrorCode.toInt() != 0) {
                Logger.w("MeetingOpenApiService", "startContactProfileActivity cloud service login failed")
                defer.reject(CgiError.makeExcept(checkLoginErrorCode.toInt(), "cloud service login failed"))
                return
            }
        }
        //是否需要跳转其他联系人详情
        if (ContactNavigator.get().shouldJumpOtherContactProfile(user)) {
            // In this branch the intent is started from the current top activity rather than the
            // application context.
            com.tencent.wework.common.utils.WwUtil.startActivity(TopActivityFinder.topActivity(), ContactNavigator.get().obtainIntent_OtherContactProfile(TopActivityFinder.topActivity(), user))
        } else {
            // fromPage stays 3 for friends or other contacts; a user who is neither gets 5.
            if (!ContactNavigator.get().isFriendOrOtherContact(user)) {
                fromType = 5
            }
            val contactDetailActivityParam = ContactDetailActivity_Params().apply {
                this.fromPage = fromType
                this.operateExtraParam = Contact.OperateExtraParam().apply {
                    meetingid = meetingId
                }
            }
            val intent = ContactNavigator.get().obtainIntent_ContactDetailActivity(
                    com.tencent.wework.common.utils.WwUtil.appContext,
                    user, contactDetailActivityParam,
                    UserManagerProvider.get().getUserSceneType(user),
                    FriendAddType(174),
                    null, false)
            com.tencent.wework.common.utils.WwUtil.startActivity(com.tencent.wework.common.utils.WwUtil.appContext, intent)
        }
    } catch (e: Exception) {
        ToastUtil.show(com.tencent.wework.common.utils.WwUtil.getString(StringRes.operationFailed))
        defer.reject(CgiError.makeExcept(-1, e.message))
    }
}
