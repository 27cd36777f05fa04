package com.tencent.wework.enterprisecustomerservice

import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallbackForSaas
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.logic.MiniCustomerServiceService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.model.User
import kotlin.coroutines.Continuation
import unnamed.BytesUtil
import unnamed.CustomerListCallback
import unnamed.CustomerServiceProvider
import unnamed.EnterpriseCustomerInfoDetailExtraParam
import unnamed.Logger2
import unnamed.ResultCallback11
import unnamed.ThreadUtil

/**
 * Groups the callback and runnable classes used by the tools panel helper; each nested class holds
 * the helper or an outer callback by reference, so asynchronous results can write back into the
 * helper's shared maps and lists.
 */
class EnterpriseCustomerServiceServerMessageListToolsPanelHelper {

    /**
     * Receives the result of a user lookup for one customer and refreshes the helper's cached
     * user, the customer's tag list and the tab entries, then notifies through NotifyRunnable.
     */
    class UserInfoUpdateListener(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val userId: Long,
        val customerListCallback: CustomerListCallback,
        val extraParam: EnterpriseCustomerInfoDetailExtraParam
    ) : UserInfo.UserInfoUpdateListener {

        /**
         * When retUser is null this only logs and clears the tag list; the runnable is run or
         * handed off only when a user came back.
         */
        override fun onUserInfoUpdate(retUser: User?, userInfo: UserInfo?) {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getCustomerInfoList getUserByIdWithScene onResult retUser id",
                retUser?.remoteId
            )
            // Clears the existing tag list for userId in place, so later tag results land in an
            // empty list rather than mixing with stale tags; a missing entry is skipped.
            val retCustomerTagList = helper.getCustomerTagMap()[userId]
            retCustomerTagList?.clear()
            // Built before the branch so both paths share the same notification step; in the tag
            // branch it is handed to CustomerTagCallback instead of being run here.
            val runnable = EnterpriseCustomerServiceServerMessageListToolsPanelHelper.NotifyRunnable(this)
            if (retUser != null) {
                // The returned user is cached under its remoteId, while the check below reads the
                // entry keyed by userId, so the tag branch is taken only when the userId entry
                // holds a user with label ids.
                helper.getCustomerInfoList()[retUser.remoteId] = retUser
                if (helper.getCustomerInfoList()[userId]?.info?.extras?.labelIds?.isNotEmpty() == true) {
                    // Requests full tag info for the label ids, copied into a new ArrayList;
                    // completion is left to CustomerTagCallback, which receives this listener and
                    // the runnable.
                    CustomerServiceProvider.getCustomerService().getUserTagFullInfoByIdsAndScene(
                        1,
                        helper.getCustomerInfoList()[userId]?.info?.extras?.labelIds?.toCollection(ArrayList()),
                        EnterpriseCustomerServiceServerMessageListToolsPanelHelper.CustomerTagCallback(this, runnable)
                    )
                } else {
                    // With no labels, the user map is rebuilt from buildCustomerTabs for this
                    // customer and the notification runs synchronously on the current thread.
                    helper.getUserMap().clear()
                    helper.getUserMap().addAll(helper.buildCustomerTabs(userId, extraParam))
                    runnable.run()
                }
            }
        }
    }

    /**
     * Bridges the callback-based scene lookup to a coroutine by resuming the given continuation
     * once per onResult call; kefuId and contactId are constructor parameters only and are not
     * stored.
     */
    class KefuContactSceneCallback(
        val continuation: Continuation<String>,
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        kefuId: Long?,
        contactId: Long?
    ) : MiniCustomerServiceService.FetchOpenIMKefuContactSceneCallback {

        override fun onResult(
            errorCode: Int,
            errMsg: String?,
            resp: MiniCustomerService.GetWxKfSingleSessionRsp?
        ) {
            // Success needs both a zero error code and a non-null response; a zero code with a
            // null response is treated as failure.
            if (errorCode == 0 && resp != null) {
                // scene detail bytes fall back to an empty string when absent
                val sceneDetail = resp.sceneDetail?.let { BytesUtil.bytesToString(it) } ?: ""
                // buildSceneDescription turns the scene value and the decoded detail text into the
                // string the suspended caller receives.
                val sceneDescription = helper.buildSceneDescription(resp.scene, sceneDetail)
                continuation.resumeWith(Result.success(sceneDescription))
            } else {
                // Failure resumes with a bare RuntimeException, so the awaiting coroutine throws
                // without the error code or message.
                continuation.resumeWith(Result.failure(RuntimeException()))
            }
        }
    }

    /**
     * Wraps a Kotlin function type as an ICommonPbDataCallback, forwarding the three arguments
     * unchanged.
     */
    class PbDataCallbackAdapter(
        val function: (Int, String?, ByteArray?) -> Unit
    ) : ICommonPbDataCallback {
        override fun onResult(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            function.invoke(errorCode, errorMsg, data)
        }

    }

    /**
     * First step of the KF tab list load: receives the banner list bytes, updates the tab-list
     * ready flag, then requests the corp app groups before tabs are built. ret is shared with the
     * caller and filled in later.
     */
    class KFTabListTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<Any>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            // On success the flag becomes the negation of isTabReady(); on error it is set to its
            // current isTabListReady() value, so an error leaves it unchanged.
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setTabListReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabListReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getKFTabList GetForeignerWorkBannerList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            // The banner bytes in data are carried into the next callback, because the tab list is
            // built from them only after the app groups call returns.
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                KFTabListAppGroupsCallback(this, data)
            )
        }

        /**
         * Second step of the KF chain: rebuilds ret from the banner data captured earlier;
         * appDetailArray is only logged and never passed to buildTabList.
         */
        class KFTabListAppGroupsCallback(
            val tempCallback: KFTabListTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getKFTabList GetForeignerWorkBannerList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                // ret is cleared and refilled in place, so any holder of the same list sees the
                // new tabs even when no callback was given; this call's errorCode is not checked
                // before building.
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                // A null callback ends the chain once ret is updated; otherwise the result is
                // delivered 5 ms later through KFTabListResultRunnable with this call's error
                // code.
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        KFTabListResultRunnable(this, errorCode), 5L
                    )
                }
            }

        }

    }

    /**
     * When run, logs and delivers the given list to the callback with result code 0.
     */
    class KFTabListRunnable(
        val callback: ResultCallback11,
        val list: List<*>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getKFTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * Same two-step chain as KFTabListTempCallback, but for the student group tab bar and its own
     * ready flag.
     */
    class StudentGroupTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<Any>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            // Success sets the student flag to the negation of isTabReady(); an error keeps
            // isStudentTabReady() as it is.
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setStudentTabReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isStudentTabReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getStudentGroupTabBarPersonalTabList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                StudentGroupAppGroupsCallback(this, data)
            )
        }

        /**
         * Rebuilds the shared ret list from the earlier banner data via buildTabList;
         * appDetailArray is only logged.
         */
        class StudentGroupAppGroupsCallback(
            val tempCallback: StudentGroupTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getStudentGroupTabBarPersonalTabList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                // The result goes out 5 ms later through StudentGroupResultRunnable, and only when
                // a callback exists.
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        StudentGroupResultRunnable(this, errorCode), 5L
                    )
                }
            }

        }

    }

    /**
     * Logs and reports success code 0 with the given list.
     */
    class StudentGroupTabListRunnable(
        val callback: ResultCallback11,
        val list: List<*>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getStudentGroupTabBarPersonalTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * 获得聊天tab列表
     */
    class TabListTempCallback(
        val helper: EnterpriseCustomerServiceServerMessageListToolsPanelHelper,
        val ret: MutableList<Any>,
        val conversationKey: LocalJNI.ConversationKey,
        val callback: ResultCallback11?
    ) : (Int, String?, ByteArray?) -> Unit {

        /**
         * Follows the KF flow with different log text: update the tab-list ready flag, then fetch
         * app groups and pass the banner data along.
         */
        override fun invoke(errorCode: Int, errorMsg: String?, data: ByteArray?) {
            // This chain writes the same tab-list ready flag as KFTabListTempCallback, so both
            // chains update shared state.
            EnterpriseCustomerServiceServerMessageListToolsPanelHelper.setTabListReady(
                if (errorCode == 0) !EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabReady()
                else EnterpriseCustomerServiceServerMessageListToolsPanelHelper.isTabListReady()
            )
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getTabList GetForeignerWorkBannerList errorCode",
                errorCode,
                "errorMsg",
                errorMsg,
                "data size",
                data?.size ?: 0
            )
            OpenApiService.getService().GetCorpAppsGroupsForSaas(
                TabListAppGroupsCallback(this, data)
            )
        }

        /**
         * Rebuilds ret from the banner data; the app group bytes are not used beyond logging.
         */
        class TabListAppGroupsCallback(
            val tempCallback: TabListTempCallback,
            val data: ByteArray?
        ) : GetCorpAppGroupsCallbackForSaas {

            override fun onResult(errorCode: Int, appDetailArray: ByteArray?) {
                Logger2.log(
                    "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                    "getTabList GetForeignerWorkBannerList GetCorpAppsGroups errorCode",
                    errorCode,
                    "appDetailArray size",
                    appDetailArray?.size ?: 0
                )
                tempCallback.ret.clear()
                tempCallback.ret.addAll(
                    tempCallback.helper.buildTabList(
                        tempCallback.conversationKey,
                        data
                    )
                )
                // Schedules TabListResultRunnable after 5 ms when a callback was provided;
                // otherwise only ret is updated.
                if (tempCallback.callback != null) {
                    ThreadUtil.postDelayed(
                        TabListResultRunnable(this, errorCode), 5L
                    )
                }
            }

        }

    }

    /**
     * Logs and calls the callback with code 0 and the list.
     */
    class TabListRunnable(
        val callback: ResultCallback11,
        val list: List<*>
    ) : Runnable {
        override fun run() {
            Logger2.log(
                "EnterpriseCustomerServiceServerMessageListToolsPanelHelper",
                "getTabList onResult OK"
            )
            callback.onResult(0, list)
        }
    }

    /**
     * Adapts a function type to ICommonPbDataCallback, like PbDataCallbackAdapter, calling it
     * directly with the same three arguments.
     */
    class PbDataCallbackForwarder(
        val function: (Int, String?, ByteArray?) -> Unit
    ) : ICommonPbDataCallback {
        override fun onResult(
            errorCode: Int,
            errorMsg: String?,
            data: ByteArray?
        ) {
            function(errorCode, errorMsg, data)
        }
    }

    /**
     * Adapts a three-argument function to ICommonStringCallback; the third argument is produced
     * from the stored flag through getFlagValue on each result.
     */
    class StringCallbackAdapter(
        val function: (Int, String?, Any?) -> Unit,
        val flag: Boolean
    ) : ICommonStringCallback {
        override fun onResult(errorCode: Int, result: String?) {
            function(errorCode, result, getFlagValue(flag))
        }
    }

}
