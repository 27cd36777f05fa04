package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprisemgr.api.IGetEnterpriseListCallback
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.WeOtherCorpMsg
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.util.LoginModeUtil
import com.tencent.wework.msg.api.Params
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.DomainInfo
import java.util.Collections
import unnamed.AccountProvider
import unnamed.ActivityStackManager2
import unnamed.AttendanceManager
import unnamed.DialogUtil
import unnamed.DrawableRes2
import unnamed.EmojiDbHelper
import unnamed.EnterpriseEntity
import unnamed.EnterpriseMgrProvider
import unnamed.ItemHolder
import unnamed.ListItemAnimator
import unnamed.Logger3
import unnamed.Logger7
import unnamed.MultiCorpNotificationAdapter
import unnamed.MultiCorpNotificationAdapter.NotificationItem
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewIds4

class MultiCorpNotificationActivityV2 : SuperActivity(),
        TopBarView.OnButtonClickListener,
        MultiCorpNotificationAdapter.OnItemClickListener {

    private var mTopBarView: TopBarView? = null
    private var mRecyclerView: RecyclerView? = null

    private var mEnterpriseList: List<EnterpriseEntity>? = ArrayList()
    private var mParams: Params? = Params()
    private var mAdapter: MultiCorpNotificationAdapter? = null

    private var mCorpMsgList: WeOtherCorpMsg.CorpMsgList? = null
    private var mHasRequestedFromNet: Boolean = false
    private var mHasDataRefreshed: Boolean = false
    private var mHasSetHide: Boolean = false

    /**
     * Every load and refresh runs through this main-thread handler. Each send first removes any
     * pending message with the same code, so repeated requests collapse into one run.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_REFRESH_ENTERPRISE_LIST_DELAY -> refreshEnterpriseList()
                MSG_REFRESH_CORP_MSG_UNREAD_COUNT_DELAY -> refreshCorpMsgUnreadCount()
                MSG_LOAD_ENTERPRISE_LIST_DELAY -> loadEnterpriseList()
                MSG_REFRESH_DATA_DELAY -> bindCorpMsgList()
                MSG_LOAD_CORP_MSG_FROM_LOCAL_DELAY -> loadCorpMsgFromLocal()
            }
        }
    }

    override fun onItemClick(group: Int, itemType: Int, clickView: View, itemView: View, data: NotificationItem) {
        val corp = data.corpInfo ?: return
        confirmEnterCorp(corp)
    }

    override fun bindView() {
        mTopBarView = findViewById(ViewIds4.top_bar_view)
        mRecyclerView = findViewById(ViewIds4.recycler_view)
    }

    override fun initData(context: Context, attrs: AttributeSet?) {
        super.initData(context, attrs)
        if (intent != null) {
            // getParcelableExtra returns null when the extra is absent, and the default Params
            // below covers that and a null params from createIntent.
            mParams = intent.getParcelableExtra(EXTRA_KEY_PARAMS)
        }
        if (mParams == null) {
            mParams = Params()
        }
        mAdapter = MultiCorpNotificationAdapter(context)
        // The local reads are queued before the network refreshes. The handler runs them in send
        // order, so cached data can show first.
        sendLoadEnterpriseListMessage()
        sendLoadCorpMsgMessage()
        sendRefreshEnterpriseList()
        sendRefreshCorpMsgUnreadCount()
        Application.getInstance().GetSettingManager().HasEnterOtherCorpMsyNotifyList()
    }

    override fun initLayout(layoutInflater: LayoutInflater): View? {
        setContentView(ResourceIds6.activity_multi_corp_notification)
        return null
    }

    fun initRecyclerView() {
        mRecyclerView!!.setItemAnimator(ListItemAnimator())
        mRecyclerView!!.setLayoutManager(LinearLayoutManager(this))
        // mAdapter is created in initData, and the !! throws if this runs before it.
        mRecyclerView!!.setAdapter(mAdapter)
        mAdapter!!.setOnItemClickListener(this)
    }

    fun initTopBarView() {
        mTopBarView!!.setButton(1, DrawableRes2.icon_back, 0)
        mTopBarView!!.setButton(2, 0, ResourceIds11.multi_corp_notification_title)
        mTopBarView!!.setOnButtonClickedListener(this)
    }

    override fun initView() {
        initTopBarView()
        initRecyclerView()
    }

    override fun isStatusBarLightColor(): Boolean? {
        return isStatusBarLightColorDefault()
    }

    fun bindCorpMsgList() {
        if (mEnterpriseList == null || mEnterpriseList!!.size <= 0) {
            // Hiding waits for mHasDataRefreshed, so a cached local load that arrives before the
            // network refresh cannot hide the conversation. mHasSetHide limits the hide call to
            // once per activity.
            if (mHasDataRefreshed && !mHasSetHide) {
                mHasSetHide = true
                ConversationEngine.getInstance().hideConversation(mParams!!.conversationId)
            }
            return
        }
        val corpMsgInfoHashMap = HashMap<Long, WeOtherCorpMsg.CoprMsgInfo?>()
        if (mCorpMsgList != null) {
            if (mCorpMsgList!!.corpMsgInfo != null) {
                if (mCorpMsgList!!.corpMsgInfo.size > 0) {
                    for (corpMsgInfo in mCorpMsgList!!.corpMsgInfo) {
                        val vid = corpMsgInfo.vid
                        corpMsgInfoHashMap[vid] = corpMsgInfo
                    }
                }
            }
        }
        val list = ArrayList<NotificationItem>()
        val corps = Application.getInstance().GetSettingManager().GetCorpUnreadCountList()
        val map = HashMap<Long, Int>()
        for (corp in corps) {
            map[corp.getVid()] = corp.getUnreadCount()
        }
        for (enterpriseEntity in mEnterpriseList!!) {
            // Skip the enterprise account that is currently logged in
            if (EnterpriseMgrProvider.get().getCurrentEnterpriseEntity() != null) {
                if (enterpriseEntity.corpId == EnterpriseMgrProvider.get().getCurrentEnterpriseEntity().corpId &&
                        enterpriseEntity.vid == AccountProvider.get().getCurrentVid()) {
                    continue
                }
            }
            val corpMsgInfo2 = corpMsgInfoHashMap[enterpriseEntity.vid]
            val notificationItem = NotificationItem()
            notificationItem.title = getCorpName(enterpriseEntity)
            notificationItem.corpInfo = enterpriseEntity
            notificationItem.corpMsgInfo = corpMsgInfo2
            notificationItem.avatarUrls = ArrayList()
            if (corpMsgInfo2 != null) {
                // The count from corpMsgInfo is used only when its vid is positive. Otherwise the
                // enterprise's own count is used.
                notificationItem.unreadCount = if ((corpMsgInfo2.vid ?: 0L) > 0L)
                    corpMsgInfo2.unreadCount else enterpriseEntity.unreadCount
                notificationItem.hasUnread = corpMsgInfo2.unread
                // The item takes its id from the last message's send time only while its id is not
                // yet positive. The id drives both sort orders.
                if (notificationItem.id <= 0L && corpMsgInfo2.lastMessage != null) {
                    notificationItem.id = corpMsgInfo2.lastMessage.sendTime
                }
                if (corpMsgInfo2.message != null && corpMsgInfo2.message.size > 0) {
                    // A message whose content fails to parse is logged and skipped. If none parse,
                    // the item has no avatar URLs and cannot count as unread.
                    for (wwMessage in corpMsgInfo2.message) {
                        try {
                            val parseFrom = WwRichmessage.OtherCorpMsg.parseFrom(wwMessage.content)
                            notificationItem.avatarUrls.add(StringUtils3.bytesToUtf8String(parseFrom.content))
                        } catch (e: Exception) {
                            Logger3.e(TAG, "bindDataList parse Exception. ", e)
                        }
                    }
                }
            } else {
                notificationItem.unreadCount = enterpriseEntity.unreadCount
            }
            // A per-corp count from GetCorpUnreadCountList overrides both counts set above. A
            // mapped null becomes 0.
            if (map.keys.contains(enterpriseEntity.vid)) {
                val num = map[enterpriseEntity.vid]
                notificationItem.unreadCount = num ?: 0
            }
            // type is 1 only when the corp reports unread and at least one message content was
            // parsed.
            notificationItem.type = if (hasUnreadMessage(notificationItem)) 1 else 0
            list.add(notificationItem)
        }
        val sortCorpMsgList = sortCorpMsgList(list)
        if (sortCorpMsgList.isEmpty() && mHasDataRefreshed && !mHasSetHide) {
            mHasSetHide = true
            ConversationEngine.getInstance().hideConversation(mParams!!.conversationId)
        }
        mAdapter!!.bindData(sortCorpMsgList)
    }

    /**
     * Null items sort last. Larger ids come first, and ties go to the larger last-message remote
     * id, with a missing one counting as 0. Example: ids 5 and 3 give 5 first.
     */
    inner class CorpMsgComparator : Comparator<NotificationItem?> {
        override fun compare(notificationItem: NotificationItem?, notificationItem2: NotificationItem?): Int {
            when {
                notificationItem == null && notificationItem2 != null -> {
                    return 1
                }
                notificationItem != null && notificationItem2 == null -> {
                    return -1
                }
                notificationItem == null && notificationItem2 == null -> {
                    return 0
                }
                (notificationItem?.id ?: 0L) > (notificationItem2?.id ?: 0L) -> return -1
                (notificationItem?.id ?: 0L) < (notificationItem2?.id ?: 0L) -> return 1
                else -> {
                    val longValue = notificationItem?.corpMsgInfo?.lastMessage?.remoteId ?: 0L
                    val longValue2 = notificationItem2?.corpMsgInfo?.lastMessage?.remoteId ?: 0L
                    if (longValue > longValue2) {
                        return -1
                    }
                    return if (longValue < longValue2) 1 else 0
                }
            }
        }
    }

    fun clearCorpMsgInfoThenEnterCorp(enterpriseEntity: EnterpriseEntity?) {
        enterpriseEntity ?: return
        val vid = enterpriseEntity.vid
        if (vid <= 0L) {
            return
        }
        Logger3.d(TAG, "clearCorpMsgInfoThenEnterCorp()", vid)
        // The logout and switch run only inside the mark-read callback, whatever result code it
        // returns. If there are no vids, markCorpMsgReaded makes no call and this callback never
        // fires.
        markCorpMsgReaded(object : ICommonResultCallback {
            override fun onResult(i: Int) {
                Logger3.e(TAG, "clearCorpMsgInfoThenEnterCorp()-->onResult:", i)
                logoutCurrentProfile(enterpriseEntity)
            }
        })
    }

    fun confirmEnterCorp(enterpriseEntity: EnterpriseEntity?) {
        enterpriseEntity ?: return
        var corpName = enterpriseEntity.corpShortName
        if (StringUtils3.isBlankString(corpName)) {
            corpName = enterpriseEntity.corpFullName
        }
        DialogUtil.showConfirmDialog(this, WwUtil.getString(ResourceIds11.enter_corp_dialog_title), corpName,
                WwUtil.getString(ResourceIds11.enter_corp_dialog_confirm), WwUtil.getString(ResourceIds11.cancel),
                DialogInterface.OnClickListener { dialogInterface, i -> if (i == -1) clearCorpMsgInfoThenEnterCorp(enterpriseEntity) })
    }

    /**
     * The array includes every enterprise, including the current one. It is null when the list is
     * null or empty.
     */
    val corpMsgVids: LongArray?
        get() {
            if (mEnterpriseList == null || mEnterpriseList!!.size <= 0) {
                return null
            }
            val vids = LongArray(mEnterpriseList!!.size)
            for (i in mEnterpriseList!!.indices) {
                vids[i] = mEnterpriseList!![i].vid
            }
            return vids
        }

    /**
     * Returns the short name, else the full name, else an empty string.
     */
    fun getCorpName(enterpriseEntity: EnterpriseEntity?): String {
        if (enterpriseEntity == null) {
            return ""
        }
        if (!StringUtils3.isBlankString(enterpriseEntity.corpShortName)) {
            return enterpriseEntity.corpShortName
        }
        return if (!StringUtils3.isBlankString(enterpriseEntity.corpFullName)) enterpriseEntity.corpFullName else ""
    }

    fun getRemoteId(notificationItem: NotificationItem?): Long {
        return if (notificationItem != null && notificationItem.corpMsgInfo != null && notificationItem.corpMsgInfo.lastMessage != null) {
            notificationItem.corpMsgInfo.lastMessage.remoteId
        } else 0L
    }

    fun hasUnreadMessage(notificationItem: NotificationItem?): Boolean {
        return notificationItem != null && notificationItem.hasUnread && WwUtil.sizeOf(notificationItem.avatarUrls) > 0
    }

    fun isStatusBarLightColorDefault(): Boolean {
        return false
    }

    fun logoutCurrentProfile(enterpriseEntity: EnterpriseEntity?) {
        enterpriseEntity ?: return

        Logger3.d(TAG, "logoutCurrentProfile().", enterpriseEntity.corpId, enterpriseEntity.vid)
        // The network check comes before any local account state is cleared, so being offline
        // leaves the current account untouched.
        if (!NetworkUtil.isNetworkAvailable()) {
            ToastUtil2.show(WwUtil.getString(ResourceIds11.network_unavailable))
            return
        }
        // The progress dialog shown here is dismissed only in the switchAccountLogin callback, on
        // success and on failure.
        DialogUtil.showProgress(this, WwUtil.getString(ResourceIds11.switching_enterprise))
        EmojiDbHelper.getInstance().reset()
        AttendanceManager.getInstance().clearCheckinLocalPush()
        AccountProvider.get().clearAccountInfo()
        AccountProvider.get().clearSaasAccountInfo()
        Application.getInstance().resetCorpId()
        AccountProvider.get().dismissAllFloatWindow()
        switchEnterpriseAccount(enterpriseEntity)
        // The switching flag is set after the switch request has been issued.
        LoginModeUtil.setSwitchAccountLogout(true)
    }

    fun markCorpMsgReaded(iCommonResultCallback: ICommonResultCallback?) {
        // This does nothing when there are no vids, so the callback is not invoked in that case.
        val corpMsgVids = corpMsgVids
        if (corpMsgVids != null && corpMsgVids.isNotEmpty()) {
            Logger3.d(TAG, "markCorpMsgReaded()", corpMsgVids.size)
            ConversationService.getService().OtherCorpMsgMarkRead(corpMsgVids, iCommonResultCallback)
        }
    }

    override fun onBackClick() {
        // Marking as read is fire-and-forget. The activity closes without waiting for the result.
        markCorpMsgReaded(object : ICommonResultCallback {
            override fun onResult(i: Int) {
                Logger3.e(TAG, "markCorpMsgReaded()-->onResult:", i)
            }
        })
        super.onBackClick()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The subscription is paired with the unsubscribe in onDestroy using the same topics.
        WwUtil.getEventCenter().subscribe(this, *EVENT_TOPICS)
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unsubscribe(EVENT_TOPICS, this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed here so it always goes through onBackClick and its mark-read call.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackClick()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onResume() {
        super.onResume()
        // When login requires a return to the enterprise list, the whole stack is cleared and the
        // list opens with no transition animation.
        if (LoginModeUtil.isSwitchAccountLogout()) {
            ActivityStackManager2.getInstance().clearAllActivities()
            WwUtil.startActivity(this, AccountProvider.get().obtainIntent_LocalLoginEnterpriseListActivity(WwUtil.appContext, 4))
            overridePendingTransition(0, 0)
        }
    }

    override fun onTPFEvent(topic: String, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        super.onTPFEvent(topic, msgCode, arg1, arg2, obj)
        if (topic == "event_topic_conversation_updata") {
            // Only code 102 on this topic triggers a reload of unread counts and the enterprise
            // list.
            if (msgCode != 102) {
                return
            }
            sendRefreshCorpMsgUnreadCount()
            sendLoadEnterpriseListMessage()
        } else if ("weworklocal.login.event" == topic) {
            // Login event code 1 closes this screen.
            if (1 == msgCode) {
                finish()
            }
        }
    }

    override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
        if (buttonID == 1) {
            onBackClick()
        }
    }

    fun loadCorpMsgFromLocal() {
        ConversationService.getService().GetOtherCorpMsgInfo(null, object : ICommonResultDataCallback {
            override fun onResult(i: Int, bArr: ByteArray?) {
                Logger3.e(TAG, "getMultiCorpMessageFromLocal()->onResult:", i, bArr == null)
                if (i == 0 && bArr != null) {
                    try {
                        mCorpMsgList = WeOtherCorpMsg.CorpMsgList.parseFrom(bArr)
                        // mHasDataRefreshed is set only when this local read follows a successful
                        // network refresh. A non-zero result or a parse failure keeps the previous
                        // mCorpMsgList.
                        if (mHasRequestedFromNet) {
                            mHasDataRefreshed = true
                        }
                        refreshData()
                    } catch (e: Exception) {
                        Logger3.e(TAG, "getMultiCorpMessageFromLocal pares Exception. ", e)
                    }
                }
            }
        })
    }

    fun loadEnterpriseList() {
        mEnterpriseList = EnterpriseMgrProvider.get().getMyEnterpriseList()
        refreshData()
    }

    /**
     * On success, mHasRequestedFromNet is set before the local reload, so the next local result
     * counts as refreshed data.
     */
    fun refreshCorpMsgUnreadCount() {
        ConversationService.getService().RefreshCorpMsgUnreadCount(object : ICommonResultCallback {
            override fun onResult(i: Int) {
                Logger3.e(TAG, "getMultiCorpMessageFromLocal()->onResult:", i)
                if (i == 0) {
                    try {
                        mHasRequestedFromNet = true
                        sendLoadCorpMsgMessage()
                    } catch (e: Exception) {
                        Logger3.e(TAG, "getMultiCorpMessageFromLocal pares Exception. ", e)
                    }
                }
            }
        })
    }

    fun refreshData() {
        // Removing first means several callbacks in a row produce a single rebind.
        mHandler.removeMessages(MSG_REFRESH_DATA_DELAY)
        mHandler.sendEmptyMessage(MSG_REFRESH_DATA_DELAY)
    }

    fun refreshEnterpriseList() {
        EnterpriseMgrProvider.get().refreshMyEnterpriseList(object : IGetEnterpriseListCallback {
            // The local list is reloaded whatever the result code.
            override fun onResult(i: Int, str: String?, arrayList: ArrayList<EnterpriseEntity>?) {
                sendLoadEnterpriseListMessage()
            }
        })
    }

    fun sendLoadCorpMsgMessage() {
        mHandler.removeMessages(MSG_LOAD_CORP_MSG_FROM_LOCAL_DELAY)
        mHandler.sendEmptyMessage(MSG_LOAD_CORP_MSG_FROM_LOCAL_DELAY)
    }

    fun sendLoadEnterpriseListMessage() {
        mHandler.removeMessages(MSG_LOAD_ENTERPRISE_LIST_DELAY)
        mHandler.sendEmptyMessage(MSG_LOAD_ENTERPRISE_LIST_DELAY)
    }

    fun sendRefreshCorpMsgUnreadCount() {
        mHandler.removeMessages(MSG_REFRESH_CORP_MSG_UNREAD_COUNT_DELAY)
        mHandler.sendEmptyMessage(MSG_REFRESH_CORP_MSG_UNREAD_COUNT_DELAY)
    }

    fun sendRefreshEnterpriseList() {
        mHandler.removeMessages(MSG_REFRESH_ENTERPRISE_LIST_DELAY)
        mHandler.sendEmptyMessage(MSG_REFRESH_ENTERPRISE_LIST_DELAY)
    }

    fun sortCorpMsgList(list: List<NotificationItem>?): List<NotificationItem> {
        list ?: return ArrayList()
        // The item with the most recent message is pinned to the top
        var latestItem: NotificationItem? = null
        val itemsWithMessages = ArrayList<NotificationItem>()
        val otherItems = ArrayList<NotificationItem>()
        for (notificationItem in list) {
            var latestTime = 0L
            var latestRemoteId = 0L
            if (latestItem != null) {
                latestTime = latestItem.id
                latestRemoteId = getRemoteId(latestItem)
            }
            // Only an item with a positive id can become the pinned latest item, and a larger id
            // wins. Example: ids 10, 7 and 0 pin the item with 10. On equal ids, the larger remote
            // id wins, but only if the current holder's remote id is positive.
            if ((latestTime <= 0 && notificationItem.id > 0) || (latestTime > 0 && latestTime < notificationItem.id)) {
                latestItem = notificationItem
            } else if (latestTime > 0 && latestTime == notificationItem.id && latestRemoteId > 0 && latestRemoteId < getRemoteId(notificationItem)) {
                if (latestItem!!.corpMsgInfo.lastMessage.remoteId < notificationItem.corpMsgInfo.lastMessage.remoteId) {
                    latestItem = notificationItem
                }
            }
        }
        // The pinned item comes first, then items with parsed message contents ordered by
        // CorpMsgComparator, then the rest in input order.
        for (notificationItem2 in list) {
            if (latestItem == null || notificationItem2 != latestItem) {
                if (WwUtil.sizeOf(notificationItem2.avatarUrls) > 0) {
                    itemsWithMessages.add(notificationItem2)
                } else {
                    otherItems.add(notificationItem2)
                }
            }
        }
        Collections.sort(itemsWithMessages, CorpMsgComparator())
        val result = ArrayList<NotificationItem>()
        if (latestItem != null) {
            result.add(latestItem)
        }
        result.addAll(itemsWithMessages)
        result.addAll(otherItems)
        return result
    }

    fun switchEnterpriseAccount(enterpriseEntity: EnterpriseEntity?) {
        val profileManager = Application.getInstance().GetProfileManager()
        if (profileManager != null) {
            // The SaaS session of the profile matching the current vid is logged out before
            // switching.
            for (profile in profileManager.GetLoginProfileList()) {
                if (profile.vid() == profileManager.GetCurrentProfile().vid()) {
                    profile.getServiceManager().GetLoginService().LogoutSaas(false, true, null)
                }
            }
        }
        // enterpriseEntity!! throws on null. The only caller in this class has already returned on
        // null.
        EnterpriseMgrProvider.get().switchAccountLogin(this, enterpriseEntity!!.vid, enterpriseEntity.corpId, enterpriseEntity.loginKey, enterpriseEntity.corpShortName, object : ICommonLoginWithUserInfoCallback {
            override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?, userInfo: Common.UserInfo?, extraInfo: String?) {
                DialogUtil.dismissProgress(this@MultiCorpNotificationActivityV2)
                Logger7.log(4, TAG, "changeEnterprise serverCode:$serverCode,localCode:$localCode,step:$step,errMsg:$errMsg")
                // On success the domain info is refreshed before the main activity is started. Any
                // other server code is interpreted and shown as an error.
                if (serverCode == 0) {
                    DomainInfo.forceRefreshDomainInfoFromNative()
                    WwUtil.startActivityFromApp(ActivityStackManager2.getInstance().getMainActivityIntent(true))
                } else {
                    val interpretLoginErrorCode = AccountProvider.get().interpretLoginErrorCode(serverCode, localCode, step, errMsg)
                    showError(ResourceIds11.switch_enterprise_failed, interpretLoginErrorCode)
                }
            }
        })
    }

    override fun onTPFEvent(tPFEvent: ItemHolder?) {
        super.onTPFEvent(tPFEvent)
    }

    companion object {
        val TAG: String = "MultiCorpNotificationActivity"

        private val REQUEST_CODE_FOR_FINANCIAL_TIPS: Int = 4097

        private val EXTRA_KEY_PARAMS: String = "extra_key_params"

        /**
         * The codes must stay distinct, because removeMessages matches on the code alone.
         */
        private val MSG_LOAD_ENTERPRISE_LIST_DELAY: Int = 257
        private val MSG_REFRESH_DATA_DELAY: Int = 256
        private val MSG_REFRESH_ENTERPRISE_LIST_DELAY: Int = 258
        private val MSG_REFRESH_CORP_MSG_UNREAD_COUNT_DELAY: Int = 260
        private val MSG_LOAD_CORP_MSG_FROM_LOCAL_DELAY: Int = 259

        private var mainPageBitmap: Bitmap? = null

        private val EVENT_TOPICS = arrayOf(
                "event_topic_conversation_updata",
                "weworklocal.login.event")

        fun captureActivityBitmap(activity: Activity): Bitmap {
            val isMainActivity = ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)
            val contentLayout: View = activity.findViewById(android.R.id.content)
            // Bitmap.createBitmap throws when the content view has zero width or height, for
            // example before layout.
            val createBitmap = Bitmap.createBitmap(contentLayout.width, contentLayout.height, Bitmap.Config.RGB_565)
            val canvas = Canvas(createBitmap)
            // Conversations are hidden only while the main activity is drawn, then restored.
            if (isMainActivity) {
                ActivityStackManager2.getInstance().hideAllConversation(activity, true)
            }
            contentLayout.draw(canvas)
            if (isMainActivity) {
                ActivityStackManager2.getInstance().hideAllConversation(activity, false)
            }
            // The status bar is cropped only for the main activity on SDK 21 or later. Example: a
            // 1920-pixel-tall capture with a 72-pixel status bar becomes 1848 pixels tall.
            if (!(!isMainActivity || WwUtil.getSdkInt() < 21)) {
                // Cut off the status bar area
                val statusHeight = WwUtil.getStatusBarHeight()
                if (statusHeight == 0) {
                    return createBitmap
                }
                return Bitmap.createBitmap(createBitmap, 0, statusHeight, contentLayout.width, contentLayout.height - statusHeight)
            }
            return createBitmap
        }

        fun createIntent(activity: Context?, params: Params?): Intent {
            val intent = Intent(activity, MultiCorpNotificationActivityV2::class.java)
            intent.putExtra(EXTRA_KEY_PARAMS, params)
            return intent
        }

        fun setPageBitmap(bitmap: Bitmap?) {
            mainPageBitmap = bitmap
        }

        fun start(activity: FragmentActivity, conversationId: Long?) {
            setPageBitmap(captureActivityBitmap(activity))
            val intent = Intent(activity, MultiCorpNotificationActivityV2::class.java)
            val params = Params()
            // A null conversation id is stored as 0.
            params.conversationId = conversationId ?: 0L
            intent.putExtra(EXTRA_KEY_PARAMS, params)
            activity.startActivity(intent)
        }
    }
}
