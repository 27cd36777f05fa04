/*
 * Defines an abstract conversation engine whose subclasses supply the item list, and shared
 * helpers that decide which conversation items the list shows and that bridge to
 * ConversationService and OpenApiService. Several service calls are guarded by
 * FeatureSwitch.isServiceReady(); when it is false, the caller's callback is posted through
 * ThreadUtil with code 1 and empty data instead of being skipped. Replies from the services arrive
 * through callbacks, and protobuf payloads are parsed here, falling back to default or empty
 * values when parsing fails. The group robot list lives in an instance cache that the first
 * qualifying call creates, and one rotation event clears system config before banner lists are
 * marked for re-request.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwConversation.ConversationBannerStatisticData
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.launch.api.ILaunch
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.setting.api.ISetting
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.IConversationListCallback
import com.tencent.weworklocal.foundation.callback.IHideConversationCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import com.tencent.weworklocal.foundation.model.Conversation
import java.util.Collections
import java.util.Locale
import unnamed.AppConfig
import unnamed.BitmapSaver
import unnamed.ColorRes
import unnamed.FeatureSwitch
import unnamed.ImageUtils
import unnamed.Logger
import unnamed.Logger7
import unnamed.MeetingManager
import unnamed.MultiPhotoImageEngine
import unnamed.NoAuthConfigApi
import unnamed.ResultCallback2
import unnamed.RobotListCallback
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ValuePair
import unnamed.WebNavigator

/**
 * Description: 会话引擎接口.
 */
abstract class KTConversationEngine : TPFEventListener {

    val timePair = ValuePair(0L, 0L)

    val systemTimeTopic =
        ILaunch.get().get_SystemBroadcastReceiver_EventTopic_EVENT_TOPIC_SYSTEM_TIME()
    val convetsationListObservers = mutableMapOf<Context, Any>()
    val relationChangedObservers = mutableMapOf<Context, Any>()

    /**
     * Null until the first getGroupRobotList call that passes its checks; that call swaps in an
     * empty list and forces a request. Each reply clears it and then refills it, so it holds only
     * the latest reply's items, or nothing after a failed one.
     */
    var groupRobotCache: MutableList<WwOpenapi.GetRobotItem>? = null

    /**
     * 删除会话
     */
    abstract fun removeConversation(len: Long, callback: IHideConversationCallback)

    /**
     * 获取会话项列表
     */
    abstract fun getConversationItems(): MutableList<ConversationItem>

    /**
     * A null result makes hideConversation report code 1 without changing anything.
     */
    abstract fun findConversationItem(id: ConversationID?): ConversationItem?

    fun hideConversation(
        id: ConversationID?,
        callback: IHideConversationCallback?
    ) {
        // The item is hidden locally at once and removal is then requested. The caller's callback
        // is posted with code 0 and the item's conversation without waiting for
        // removeConversation's reply.
        val item = findConversationItem(id)
        if (item != null) {
            item.setVisible(false)
            removeConversation(
                item.getLocalId(),
                object : IHideConversationCallback {
                    // Whatever errorCode the removal reports, the SaaS copy is then deleted by the
                    // conversation's basic key.
                    override fun onResult(errorCode: Int, conversation: Conversation?) {
                        Logger.info(TAG, "deleteConversation convID", id)
                        ConversationService.getService()
                            .DeleteConvByKeyForSaas(item.conversationID.toBasicKey(), true)
                    }
                })
            ThreadUtil.postDelayed(Runnable { callback?.onResult(0, item.conversation) }, 5)
        } else {
            ThreadUtil.postDelayed(Runnable { callback?.onResult(1, null) }, 5)
        }
    }

    /**
     * Looks the item up through the ConversationEngine singleton rather than findConversationItem,
     * and reads the stored statistic synchronously. With forceRequest the stored value is still
     * returned, while a fresh one is fetched and delivered only through the callback. An unknown
     * id, or an item without a conversation, yields a default instance and code 1 on the callback.
     */
    fun getBannerStatisticData(
        id: ConversationID?, forceRequest: Boolean, callback: ResultCallback2?
    ): ConversationBannerStatisticData {
        var result: ConversationBannerStatisticData?

        Logger.info(TAG, "getBannerStatisticDataWithConv forceRequest", forceRequest, "conversationID", id)

        val item: ConversationItem? = ConversationEngine.getInstance().getItemByConvId(id)
        val conv = item?.conversation
        if (item != null && conv != null) {
            val data = ConversationService.getService().GetBannerStatisticDataWithConv(conv)
            result = parseBannerStatisticData(data)
            // When forceRequest is false, the stored snapshot is returned at once and also posted
            // to the callback. The background refresh is used only when forceRequest is true.
            if (!forceRequest) {
                val cached = result
                ThreadUtil.postDelayed({ callback?.onResult(0, "", cached) }, 1)
                return cached
            }
            if (result != null) {
                //后台刷新
                if (FeatureSwitch.isServiceReady()) {
                    // The async payload goes through the same parser, so a bad payload reaches the
                    // callback as a default instance together with the service's errCode.
                    ConversationService.getService().AsyncGetBannerStatisticDataWithConv(conv, ICommonPbDataCallback { errCode, errMsg, data ->
                        Logger.info(TAG, "getBannerStatisticDataWithConv onResult conversationID", id, "errMsg", errMsg, "data size", data?.size)
                        val statistic = parseBannerStatisticData(data)
                        Logger.debug(TAG, "getBannerStatisticDataWithConv onResult", statistic)
                        callback?.onResult(errCode, errMsg, statistic)
                    })
                } else {
                    // Without a ready service the stored value is still returned, but the callback
                    // gets code 1 and a default instance instead of a refresh.
                    ThreadUtil.postDelayed({
                        callback?.onResult(1, "", ConversationBannerStatisticData())
                    }, 1)
                }
                return result
            }
        }
        ThreadUtil.postDelayed({
            callback?.onResult(1, "", ConversationBannerStatisticData())
        }, 1)
        return ConversationBannerStatisticData()
    }

    /**
     * Returns the cache as it stands when the method returns. Robots from a request issued here
     * reach the caller through the callback, so the list returned on the very first call comes
     * from a cache that was just emptied.
     */
    fun getGroupRobotList(forceRequest: Boolean, callback: RobotListCallback? = null): List<WwOpenapi.GetRobotItem> {
        if (FeatureSwitch.isServiceReady() && OpenApiService.getService() != null && ConversationUtil.isGroupRobotEnabled()) {
            var needRequest = forceRequest
            if (groupRobotCache == null) {
                groupRobotCache = mutableListOf()
                needRequest = true
            }
            if (needRequest) {
                Logger.info(TAG, "getGroupRobotList")
                OpenApiService.getService().GetBotList(if (AppConfig.isLocalEdition) 1 else 3, 0, 999) { errorCode, data ->
                    Logger.info(TAG, "getGroupRobotList onResult errorCode", errorCode, "data", WwUtil.bytesToString(data))
                    // The cache is cleared before parsing, so an error code or a parse failure
                    // leaves it empty rather than stale. Null entries in the reply are dropped.
                    groupRobotCache?.clear()

                    val rsp = if (errorCode != 0) null else {
                        try {
                            WwOpenapi.GetRobotListRsp.parseFrom(data)
                        } catch (err: Exception) {
                            Logger.error(TAG, "getGroupRobotList onResult", err)
                            null
                        }
                    }
                    val list = rsp?.list?.filterNotNull()
                    if (list != null) {
                        Logger.info(TAG, "getGroupRobotList onResult size", list.size)
                        groupRobotCache?.addAll(list)
                    }
                    // The callback gets the service's errorCode together with the refilled cache,
                    // which is empty after a failure.
                    callback?.onResult(errorCode, "", WwUtil.nullAsEmptyList(groupRobotCache))
                }
            }
        } else {
            // clear() keeps an existing cache object rather than nulling it. Once the cache has
            // been created, a later call that passes the checks requests again only when
            // forceRequest is true.
            groupRobotCache?.clear()
            callback?.apply {
                ThreadUtil.postDelayed({
                    callback.onResult(1, "", mutableListOf<WwOpenapi.GetRobotItem>())
                }, 5)
            }
        }
        // The wrapper is read-only, so callers cannot add to or clear the shared cache through the
        // returned list.
        return Collections.unmodifiableList(WwUtil.nullAsEmptyList(groupRobotCache))
    }

    /**
     * 返回第一个可展示的会话是否未读
     */
    fun hasDisplayableConversation(): Boolean {
        // toList() iterates over a copy of the subclass's list. The first item that
        // isConversationVisible accepts decides the answer: unread gives true, read gives false,
        // and no visible item gives false.
        return getConversationItems().toList().firstOrNull { item ->
            isConversationVisible(
                item
            )
        }?.isUnread() ?: false
    }

    /**
     * Only a constant's ordinal is sent to LoadConvergeConversations, so declaration order is the
     * value the service receives; for example, ConvergeType_App is sent as 2. Reordering the
     * constants or inserting a new one changes what every caller requests.
     */
    enum class ConvergeType {
        ConvergeType_Unkown,

        ConvergeType_Shield,

        ConvergeType_App,

        ConvergeType_InnerKF,

        ConvergeType_VirtualKF,

        ConvergeType_Doc
    }

    fun loadConvergeConversations(
        convergeType: ConvergeType,
        limit: Int,
        callback: IConversationListCallback?
    ) {
        if (FeatureSwitch.isServiceReady()) {
            Logger.info(
                TAG,
                "loadConvergeConversations convergeType",
                convergeType,
                "limit",
                limit
            )
            ConversationService.getService().LoadConvergeConversations(
                convergeType.ordinal,
                null,
                limit,
                object : IConversationListCallback {
                    override fun onResult(
                        errorCode: Int,
                        conversations: Array<out Conversation?>?
                    ) {
                        Logger.info(
                            TAG,
                            "loadConvergeConversations errorCode",
                            errorCode,
                            "conversations",
                            conversations?.size
                        )
                        callback?.onResult(errorCode, conversations)
                    }
                })
        } else {
            // Without a ready service the callback gets code 1 and an empty array, posted rather
            // than called inline.
            ThreadUtil.postDelayed(Runnable {
                callback?.onResult(1, arrayOf<Conversation>())
            }, 5)
        }
    }

    /**
     * When the service is ready, marks both foreigner work banner lists, the regular one and the
     * KF one, for a new request. Any Throwable from WebNavigator is logged and swallowed, so the
     * caller continues.
     */
    fun onChangeEnterprise() {
        Logger.info(
            TAG,
            "onChangeEnterprise"
        )
        if (FeatureSwitch.isServiceReady()) {
            try {
                WebNavigator.get().markRequestForeignerWorkBannerList()
                WebNavigator.get().markRequestKFForeignerWorkBannerList()
            } catch (e: Throwable) {
                Logger.error(
                    TAG,
                    "onChangeEnterprise",
                    e
                )
            }
        }
    }

    /**
     * Reacts only to topic EVENT_ROTATEH_END with msgCode 101 and ignores every other event.
     * System config is cleared at once, and onChangeEnterprise is deferred through ThreadUtil with
     * a delay of 1000.
     */
    override fun onTPFEvent(topic: String?, msgCode: Int, wParam: Int, lParam: Int, obj: Any?) {
        if ("EVENT_ROTATEH_END" == topic && msgCode == 101) {
            ISetting.get().clearSystemConfig()
            ThreadUtil.postDelayed(Runnable {
                onChangeEnterprise()
            }, 1000L)
        }
    }

    companion object {

        private const val TAG = "ConversationEngine"

        /** Callers reach the companion under this name too. */
        val helper get() = this

        /**
         * 获取会话名称
         */
        @JvmStatic
        fun getConversationNames(item: ConversationItem?): List<String>? {
            // When the first name is empty and the item has a display name, that name is written
            // into the list read from item.names. For example, names ["", "Ann"] with display name
            // "Team" become ["Team", "Ann"]. A null or empty list is returned as it is.
            item ?: return null
            val names = item.names
            if (names != null && names.size > 0) {
                if (names[0].isEmpty() && item.hasDisplayName()) {
                    names[0] = item.displayName
                }
            }
            return names
        }

        /**
         * 校验会话项是否需要在列表页展示
         */
        @JvmStatic
        @JvmOverloads
        fun isConversationVisible(
            item: ConversationItem?, consideredFolder: ConversationID? = null
        ): Boolean {
            // Checks run in a fixed order, and the first one that rejects decides. With
            // consideredFolder set, only the local-version outside-contact check runs before
            // folder membership decides everything, so an item in that folder is shown even when,
            // say, the calendar switch is off.
            item ?: return false
            // In the local version, a non-SaaS item whose conversation is an outside contact is
            // hidden.
            if (WwUtil.env.isLocalVersion() && !item.isSaas()) {
                if (item.conversation.isOutContact) {
                    Logger7.d(
                        TAG,
                        "not display in list",
                        "不展示本地后台的外部会话",
                        item
                    )
                    return false
                }
            }
            if (consideredFolder != null) {
                val isInFolder = item.isInFolder(consideredFolder)
                    .also {
                        if (!it) {
                            Logger7.d(
                                TAG,
                                "not display in list",
                                "当前页是 ConvId 为 folderID 的 Folder，conv 是否应该在这个 Folder 里面？",
                                item
                            )
                        }
                    }
                return isInFolder
            }
            // Outside a folder page, items folded into a converge folder are hidden;
            // ConversationEngine.isConvergeEnabled() tells the item whether converge folding
            // applies.
            if (item.isInConvergeFolder(ConversationEngine.isConvergeEnabled())) {
                Logger7.d(
                    TAG,
                    "not display in list",
                    "isInFolder",
                    item
                )
                return false
            }
            if (item.isOpenApiFolder()) {
                // 已接入的openapi会话容器聚合折叠起来
                Logger7.d(
                    TAG,
                    "not display in list",
                    "isOpenApiFolder",
                    item
                )
                return false
            }
            // A meeting item is hidden in any of four cases: meetings are disabled, or the meeting
            // entrance should be hidden, or isCloudMeetingEnable is on for a non-SaaS
            // conversation, or localTencentMeetingEnable is on for a SaaS conversation.
            if (item.isMeeting()) {
                //兼容老版本
                val isOldVersionMeeting =
                    ISetting.get().isCloudMeetingEnable && item.conversation != null && !item.conversation.isSaasConversation
                val isSaasMeetingInLocalMeeting =
                    ISetting.get().localTencentMeetingEnable() && item.conversation != null && item.conversation.isSaasConversation
                if (!ISetting.get().meetingEnabled()
                    || MeetingManager.get().shouldHidenMeetingEntrance()
                    || isOldVersionMeeting
                    || isSaasMeetingInLocalMeeting
                ) {
                    Logger7.d(
                        TAG,
                        "not display in list",
                        "meetingEnabled:" + ISetting.get().meetingEnabled() + ", isOldVersionMeeting:" + isOldVersionMeeting + ", isSaasMeetingInLocalMeeting:" + isSaasMeetingInLocalMeeting,
                        item
                    )
                    return false
                }
            }
            // Outside-friend folders and service notices both follow the single enterprise setting
            // isShowOutFriendFolder.
            if (item.isOutFriendFolder() || item.isServiceNotice()) {
                if (!IEnterpriseMgr.get()
                        .isShowOutFriendFolder()
                ) {
                    Logger7.d(
                        TAG,
                        "not display in list",
                        "不展示外联folder和服务通知",
                        item
                    )
                    return false
                }
            }
            if (item.isCalendar() && (!ISetting.get().calendarEnabled() || item.isSaas())) {
                Logger7.d(
                    TAG,
                    "not display in list",
                    "日程应用关闭||saas的日程应用会话屏蔽掉",
                    item
                )
                return false
            }
            // Customer-service related items are hidden only when customerServiceAuthShut is set
            // and the user also cannot start customer service; either condition alone keeps them
            // visible.
            if ((item.isCustomerService() || item.isInnerKf() || item.isVirtualKf() || item.isKfFolder())
                && ISetting.get().customerServiceAuthShut && !ISetting.get()
                    .canStartCustomerService()
            ) {
                Logger7.d(
                    TAG, "not display in list", "customerServiceAuthShut:" + ISetting.get().customerServiceAuthShut
                        + ", canStartCustomerService:" + ISetting.get().canStartCustomerService(), item
                )
                return false
            }
            // Mail items are hidden when the logged-in user's email is not available.
            if (item.isMail()) {
                val userInfo = IAccount.get().loginUserInfo
                if (!userInfo.isEmailAvailable()) {
                    Logger7.d(
                        TAG,
                        "not display in list",
                        "旧版邮箱",
                        item
                    )
                    return false
                }
            }
            // These two checks return the AppConfig flag directly, so no later check runs for such
            // items; an item that passes every check is shown.
            if (item.isConfigControlledEntry()) {
                return AppConfig.showConfigControlledEntry
            }

            if (item.isConfigControlledFolder()) {
                return AppConfig.showConfigControlledFolder
            }

            return true
        }

        /**
         * The conversation can't hold a meeting: it is no longer valid, or it is neither a chat with
         * one person nor a group (an app's, a folder). An unknown conversation is left to the
         * caller's other checks.
         */
        @JvmStatic
        fun isMeetingUnsupported(conversationId: Long): Boolean {
            // For example, a valid group chat gives false, an app or folder conversation gives
            // true, and an invalid single chat gives true.
            val item = ConversationEngine.getInstance().getConversationItem(conversationId) ?: return false
            return item.isInvalid() || !(item.isSingleChat() || item.isGroupChat())
        }

        @JvmStatic
        fun isMeetingConversation(remoteId: Long): Boolean {
            // Gives true when the item is in a meeting, has a meeting, or the user is in its room;
            // room and non-room items both end up testing hasMeeting() and then isUserInRoom. An
            // unknown remote id gives false.
            val item = ConversationEngine.getInstance().findItemByRemoteId(remoteId)
            return item?.let {
                if (it.isInMeeting()) {
                    return true
                } else if (it.isRoom()) {
                    return if (it.hasMeeting()) {
                        true
                    } else it.isUserInRoom
                }
                return it.hasMeeting() || it.isUserInRoom
            } ?: false
        }

        /**
         * Never returns null: an unparsable payload yields a fresh default instance, so callers
         * receive that instead of an exception.
         */
        private fun parseBannerStatisticData(bs: ByteArray): ConversationBannerStatisticData {
            var result = ConversationBannerStatisticData()
            try {
                result = ConversationBannerStatisticData.parseFrom(bs)
            } catch (e: Exception) {
                // 解析失败时返回空数据
            }
            return result
        }

        @JvmStatic
        fun saveConversation(conv: Conversation?) {
            // Saves only a non-null conversation, and only while FeatureSwitch.isWritable();
            // otherwise nothing happens and nothing is reported.
            conv?.takeIf { FeatureSwitch.isWritable() }?.apply {
                ConversationService.getService()
                    .SaveConversation(this)
            }
        }

        @JvmStatic
        fun isDrawerMenuEnabled(): Boolean {
            // The drawer is off when the corp option DisablesDrawerViewController is true (its
            // default is false), or in the local edition. Otherwise the no-auth config value is
            // lowercased, and only the exact text "true" disables it: "TRUE" disables it, while
            // "yes" or a missing value (default "false") leaves it enabled.
            if (IEnterpriseMgr.get()
                    .isCorpConfigOptionTrue(
                        "DisablesDrawerViewController",
                        false
                    )
            ) return false
            if (AppConfig.isLocalEdition) return false
            return NoAuthConfigApi.get().getNoAuthConfig("disable_slide_menu_drawer", "false")
                .lowercase(Locale.getDefault()).run {
                    !contentEquals("true")
                }
        }

        @JvmStatic
        fun updateConversationImage(
            conversation: Conversation?,
            callback: ICommonPbParsedDataCallback<Long>?
        ) {
            // These exits report code 1, an empty url and room id 0: a null conversation, a
            // service that is not ready or a conversation needing no room image, a null or
            // recycled loaded bitmap, or any Throwable while drawing and saving.
            conversation?.let {
                it.takeIf {
                    FeatureSwitch.isServiceReady() && ConversationItem.needsRoomImage(
                        it
                    )
                }
                    ?.also {
                        // The names come from getConversationNames, so an empty first name has
                        // already been replaced by the display name before the composite is built.
                        MultiPhotoImageEngine.getInstance()
                            .load(
                                getConversationNames(ConversationItem.fromConversation(it)),
                                object : MultiPhotoImageEngine.LoadCallback {
                                    override fun onLoaded(
                                        errorCode: Long,
                                        loadBitmap: Bitmap?
                                    ) {
                                        // A null or already recycled bitmap is reported as error 1.
                                        loadBitmap?.takeIf { !it.isRecycled }?.let { bmp ->
                                            try {
                                                //创建头像图片
                                                ImageUtils.createBitmapSafe(
                                                    bmp.width,
                                                    bmp.height,
                                                    Bitmap.Config.ARGB_8888
                                                )?.apply {
                                                    // The new bitmap is painted white, then with the
                                                    // avatar background color, and then the loaded image
                                                    // is drawn at the same size with anti-aliasing.
                                                    // Transparent areas of the loaded image therefore
                                                    // show the background color over white.
                                                    ImageUtils.bindCanvas(this)
                                                        ?.apply {
                                                            drawColor(Color.WHITE)
                                                            drawColor(
                                                                WwUtil.getColor(
                                                                    ColorRes.avatarBackground
                                                                )
                                                            )
                                                            drawBitmap(
                                                                bmp,
                                                                Rect(
                                                                    0,
                                                                    0,
                                                                    bmp.width,
                                                                    bmp.height
                                                                ),
                                                                Rect(
                                                                    0,
                                                                    0,
                                                                    bmp.width,
                                                                    bmp.height
                                                                ),
                                                                Paint().apply {
                                                                    isAntiAlias = true
                                                                })
                                                        }
                                                }?.run {
                                                    // The saved image is uploaded with SetRoomImage. The
                                                    // composed bitmap is recycled only inside the reply,
                                                    // after which the callback receives the service's
                                                    // code, the url (empty when null) and the room id.
                                                    BitmapSaver.save(this)
                                                        .let { image ->
                                                            //调用更新头像接口
                                                            ConversationService.getService()
                                                                .SetRoomImage(it, image) { errorCode, roomId, url ->
                                                                    Logger.info(
                                                                        TAG,
                                                                        "updateConversationImage errorCode",
                                                                        errorCode,
                                                                        "roomId",
                                                                        roomId,
                                                                        "url",
                                                                        url
                                                                    )
                                                                    recycle()
                                                                    callback?.onResult(errorCode, url ?: "", roomId)
                                                                }
                                                        }
                                                }
                                            } catch (e: Throwable) {
                                                callback?.onResult(1, "", 0L)
                                            }
                                        } ?: callback?.onResult(1, "", 0L)
                                    }
                                })
                    } ?: run {
                    callback?.onResult(1, "", 0L)
                }
            } ?: run {
                callback?.onResult(1, "", 0L)
            }
        }

    }

    /**
     * Implements Function1 so it can be passed wherever a Boolean? answer is consumed. Only an
     * explicit true starts the hide; false or null does nothing. The engine, context and callback
     * are held until the hide reports back.
     */
    class DeleteConfirmHandler(
        private val engine: KTConversationEngine,
        private val context: Context,
        private val convID: ConversationID?,
        private val callback: IHideConversationCallback?
    )
        : Function1<Boolean?, Void?> {
        override fun invoke(p1: Boolean?): Void? {
            if (p1 == true) {
                // Progress is shown before hiding and dismissed in the hide callback.
                // hideConversation posts that callback for both found and unknown ids, so the
                // progress indicator is dismissed in either case.
                SuperActivity.showProgress(context, null, 500)
                engine.hideConversation(convID, object : IHideConversationCallback {
                    override fun onResult(
                        errorCode: Int,
                        conversation: Conversation?,
                    ) {
                        SuperActivity.dismissProgress(context)
                        callback?.onResult(errorCode, conversation)
                    }
                })
            }
            // Returns null because the declared result type is Void?, and null is its only value.
            return null
        }
    }

}
