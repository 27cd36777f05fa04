/*
 * Opens the detail page for a contact who applied from outside, and decides what its settings menu
 * and more button do. The companion launch fills ContactDetailActivity_Params with this class as
 * cls, the add source wrapped in FriendAddType, the recommendation flag and the user scene, then
 * hands them to startContactDetail with the entry source. Once the page is up, showSettingsMenu
 * and canShowMoreButton read the dataState and userInfo held by the base view model, so both
 * depend on that state having been loaded.
 */
package com.tencent.wework.contact.controller.contactDetail.viewModel

import android.content.Context
import android.view.View
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.controller.ContactDetailSettingActivity
import com.tencent.wework.contact.controller.ExternalApplyContactDetailSettingActivity
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.model.User
import kotlin.jvm.JvmStatic
import unnamed.ContactDetailCellBuilderHelper
import unnamed.ContactItemFactory

open class ExternalApplyContactDetailViewModel : ContactDetailBaseViewModel() {

    companion object Launcher {
        /**
         * 跳转外部申请好友详情页
         *
         * @param fromSceneIndex            添加来源
         * @param userSceneType             用户场景
         */
        @JvmStatic
        fun launch(context: Context?, user: User?, fromSceneIndex: Int, entrySource: Int, isFromWechatRecommemdation: Boolean, userSceneType: UserSceneType?) {
            // The params object carries every launch choice; cls names this class for
            // startContactDetail.
            val params: ContactDetailActivity_Params = ContactDetailActivity_Params()
            params.isFromWechatRecommemdation = isFromWechatRecommemdation
            params.cls = ExternalApplyContactDetailViewModel::class.java
            params.friendAddType = FriendAddType(fromSceneIndex)
            params.userSceneType = userSceneType
            ContactDetailBaseViewModel.startContactDetail(context, entrySource, user, params)
        }
    }

    /**
     * Does nothing when dataState or its userInfo is missing. A contact already added remotely, or
     * a circle corp user, goes to the general settings page. Anyone else goes to the external
     * apply settings page, with a complaint source of 1 when entryType() is 100 and 2 otherwise.
     * Both calls pass 4 as from and the shared settingDataHolder.
     */
    override fun showSettingsMenu(view: View?) {
        val dataState: ContactDetailCellBuilderHelper? = this.dataState
        if (dataState != null) {
            val userInfo: UserInfo? = dataState.userInfo
            if (userInfo != null) {
                val param: ContactDetailSettingActivity.Param = ContactDetailSettingActivity.Param()
                // fillLimitMobile runs before the branch, so both settings pages get the same
                // prepared param.
                fillLimitMobile(param)
                if (UserInfo.isRemoteContactAdded(dataState.userId) || isCircleCorpUser(userInfo)) {
                    val from: Int = 4
                    ContactDetailSettingActivity.startActivityForResult2(WwUtil.getCurrentActivity(), dataState.deptId, userInfo.user, this.settingDataHolder, from, dataState.userSceneType, param)
                } else {
                    if (dataState.entryType() != 100) {
                        param.mComplaintSource = 2
                    } else {
                        param.mComplaintSource = 1
                    }
                    ExternalApplyContactDetailSettingActivity.startActivityForResult2(WwUtil.getCurrentActivity(), dataState.deptId, userInfo.user, this.settingDataHolder, 4, dataState.userSceneType, param)
                }
            }
        }
    }

    /**
     * Returns false only for a SaaS-only user who is not a friend or other contact, while
     * dataState is present with entryType() of 3 or 1. For example, such a user with entryType() 5
     * gets true. A missing userInfo, user or dataState also leads to true.
     */
    override fun canShowMoreButton(): Boolean {
        val userInfo: UserInfo? = this.userInfo
        if (userInfo != null) {
            val user: User? = userInfo.user
            if (user != null) {
                if (user.isOnlySaasUser() && !ContactItemFactory.getContact().isFriendOrOtherContact(userInfo.user)) {
                    val dataState: ContactDetailCellBuilderHelper? = this.dataState
                    if (dataState == null || dataState.entryType() != 3) {
                        val dataState1: ContactDetailCellBuilderHelper? = this.dataState
                        if (dataState1 == null || dataState1.entryType() != 1) {
                            return true
                        }
                    }
                    return false
                }
            }
        }
        return true
    }
}
