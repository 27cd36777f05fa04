/*
 * Renders the reminder header of a meeting list cell, choosing between a plain notification row
 * and a recording-apply box row. show attaches a forever LiveData observer to the item's
 * notifyLive and asks the item to fetch its unread history. Each emission picks a row: if any
 * notify has subContentType 3, updateMsgBoxNotify fills the box row; otherwise updateNormalNotify
 * fills the notification row. Both rows get their name and corp text through showTitleText, which
 * looks the user up asynchronously and falls back to the title's own fields. Clicks either mark
 * the conversation read and open the box list, or send an agree operation, while per-message
 * status observers toggle the agree button and the agreed label.
 */
package com.tencent.wework.meeting.tencent_meeting.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.lifecycle.Observer

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EllipsizeHLinearLayout
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.observer.IMessageObserver

import unnamed.ActivityTracker
import unnamed.MeetingRecordApplyObserver
import unnamed.UserManagerProvider
import unnamed.DateUtil2
import unnamed.TextUtil
import unnamed.Logger
import unnamed.MeetingRecordItem
import unnamed.EnterpriseMgrProvider
import unnamed.ImageUtils
import unnamed.EnterpriseProvider
import unnamed.translate
import unnamed.asSingle
import unnamed.parseMeetingTabNotifyDetail
import unnamed.parseMeetingTabNotifyRecordingApply
import unnamed.parseMeetingTabNotifyText

/**
 * A horizontal cell whose three clickable children all report to onClick, which tells them apart
 * by view id; it keeps enough state between renders to know which box layout is showing and
 * whether the button was pressed.
 */
class MeetingItemNotifyView : LinearLayout, View.OnClickListener {
    /**
     * Latest item to render. show sets it, and each notifyLive emission replaces it;
     * updateNormalNotify and onClick read it.
     */
    private var notifyData: MeetingRecordItem? = null
    /**
     * True while the box row shows the multi-apply summary. onClick then opens the box list
     * instead of agreeing to a single apply.
     */
    private var recordingApplyShown = false
    /**
     * Set by any click. showRecordingApply draws the button in its pressed style while this is
     * true, and updateMsgBoxNotify resets it when the unread count grows.
     */
    private var clicked = false
    /**
     * Largest notify list size seen on the box path. Only updateMsgBoxNotify assigns it, and only
     * to raise it: sizes 2 then 1 leave it at 2, and show does not reset it.
     */
    private var unreadCount = 0

    // Item and observer last attached through show, removed before the next one is attached.
    private var observedItem: MeetingRecordItem? = null
    /**
     * Kept so the next show can call removeObserver. observeForever is not tied to a lifecycle, so
     * nothing else detaches it.
     */
    private var notifyLiveObserver: Observer<MeetingRecordItem?>? = null

    private val tag = "MeetingItemNotifyView"

    // box提醒的消息观察者
    private val boxObservers: MutableMap<Message, IMessageObserver> = mutableMapOf()

    // 通知的消息观察者
    private val notifyObservers: MutableMap<Message, IMessageObserver> = mutableMapOf()

    /**
     * Every constructor ends in initView, so the inflated children and click listeners exist
     * whichever constructor the inflater or calling code uses.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context, attrs: AttributeSet?, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Sets width to match_parent and height to wrap_content (-1 and -2), inflates the cell layout
     * with this view as its parent, then registers this view as the listener for the box button
     * and both notification containers.
     */
    private fun initView() {
        this.layoutParams = LayoutParams(-1, -2)
        orientation = HORIZONTAL
        inflate(context, R.layout.meeting_view_cell_notify, this)
        findViewById<ConfigurableTextView>(R.id.btn_box).setOnClickListener(this)
        findViewById<BaseLinearLayout>(R.id.ll_notification_content).setOnClickListener(this)
        findViewById<EllipsizeHLinearLayout>(R.id.tv_notification_layout).setOnClickListener(this)
    }

    /**
     * A null item returns at once and keeps the previous item and observer. Otherwise the observer
     * from the last call is removed before a new one is attached, so a reused cell stops getting
     * updates from an item it no longer shows.
     */
    fun show(item: MeetingRecordItem?) {
        if (item == null) return
        this.notifyData = item
        notifyLiveObserver?.let { observedItem?.notifyLive?.removeObserver(it) }
        observedItem = null
        notifyLiveObserver = null
        // Without notifies the header is hidden and no observer is attached, so the cell gets no
        // updates until show is called again.
        if (item.hasNotify()) {
            findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
            // Called on every notifyLive emission while it stays registered. This includes the
            // value already held when observeForever is called, if there is one.
            val observer: Observer<MeetingRecordItem?> = object : Observer<MeetingRecordItem?> {
                override fun onChanged(changedItem: MeetingRecordItem?) {
                    // The emitted item becomes notifyData, which updateNormalNotify reads. The box
                    // path receives it as an argument instead.
                    notifyData = changedItem
                    // The recording-apply check below reads the notify list of the item passed to
                    // show, not of the emitted item.
                    val list = item.notifyList
                    Logger.info(tag, "show，cellNotifyList size =" + list.size)
                    // Any notify with subContentType 3, the type parseTitle sends to the
                    // recording-apply parser, switches the cell to the box row and hides the
                    // notification row.
                    val hasRecordingApply = list.any {
                        it.subContentType == 3
                    }
                    Logger.debug(tag, "show, hasRecordingApply", hasRecordingApply)
                    if (hasRecordingApply) {
                        findViewById<EllipsizeHLinearLayout>(R.id.ll_msg_notification).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.rl_msg_box).visibility = View.VISIBLE
                        updateMsgBoxNotify(changedItem)
                    } else {
                        findViewById<EllipsizeHLinearLayout>(R.id.ll_msg_notification).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.rl_msg_box).visibility = View.GONE
                        updateNormalNotify()
                    }
                }
            }
            // Stored before observing, so the next show removes exactly this observer from exactly
            // this item.
            observedItem = item
            notifyLiveObserver = observer
            item.notifyLive.observeForever(observer)
            item.fetchUnreadHistory()
        } else {
            findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
        }
    }

    // 按提醒类型解析标题
    private fun TencentMeetingProtocol.MeetingTabNotify?.parseTitle(): TencentMeetingProtocol.MeetingTabNotifyTitle? {
        // A null receiver gives null. Types 1, 2 and 3 pick the text, detail and recording-apply
        // content parsers. Any other type also gives null, and that null reaches showTitleText as
        // the title.
        if (this == null) return null
        return when (subContentType) {
            1 -> content.parseMeetingTabNotifyText().title
            2 -> content.parseMeetingTabNotifyDetail().title
            3 -> content.parseMeetingTabNotifyRecordingApply().title
            else -> null
        }
    }

    // 仅文本提醒有类型，其余返回-1
    private fun TencentMeetingProtocol.MeetingTabNotify?.parseType(): Int {
        // Only text notifies (subContentType 1) carry a type; every other case gives -1.
        // updateNormalNotify treats type 1 as a request for the default comment icon.
        return if (this != null && subContentType == 1) content.parseMeetingTabNotifyText().type else -1
    }

    // 标题文本是否含有{NAME}占位符
    private fun String?.containsNamePlaceholder(): Boolean {
        // Null or blank text counts as having no placeholder. This check is case-sensitive, while
        // stripNamePlaceholder ignores case.
        return if (this != null && !this.isBlank()) this.contains("{NAME}") else false
    }

    // 去掉标题文本中的{NAME}占位符
    private fun String.stripNamePlaceholder(): String {
        // Removes every occurrence, ignoring case. For example, "{name} joined" becomes " joined",
        // and the leading space is kept.
        return this.replace("{NAME}", "", true)
    }

    // 更新消息提醒
    private fun updateNormalNotify() {
        // Fills the notification row from notifyData: time, title, avatar and count badge. The
        // notify that asSingle returns drives the title and the avatar.
        val notifyList = notifyData?.notifyList
        val cellNotifyFirst = notifyList?.asSingle()

        Logger.info(tag, "updateNormalNotify,cellNotifyFirst=" + cellNotifyFirst, notifyData?.hasNotify())

        // lastSendTime is read as seconds and multiplied by 1000 before formatting, so 60 becomes
        // 60000 ms. A missing item or time gives 0, which hides the time view.
        val time: Long = notifyData?.lastSendTime?.toLong() ?: 0
        //更新notification时间，没有时间戳则隐藏组件
        if (time == 0L) {
            findViewById<ConfigurableTextView>(R.id.tv_notification_time).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(R.id.tv_notification_time).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(R.id.tv_notification_time).text =
                DateUtil2.formatTimeOfDay(time * 1000, false)
        }

        val cellNotifyFirstTitle = cellNotifyFirst.parseTitle()
        // isNotification true targets the notification views. showName follows whether the title
        // text contains {NAME}, so a title without the placeholder shows only its text and no user
        // name.
        showTitleText(true, cellNotifyFirstTitle?.text.containsNamePlaceholder(), cellNotifyFirstTitle)


        // Avatar choice: text type 1 gets the tinted comment icon; a parsed title with vid 0 hides
        // the avatar; anything else, including a null title, calls loadAvatar with the title's vid
        // or 0.
        if (cellNotifyFirst.parseType() == 1) {
            // 类型为1时，头像使用默认图标
            findViewById<MeetingItemNotifyImageView>(R.id.iv_notification_avatar).setImageBackground(
                ImageUtils.tintDrawable(
                    WwUtil.getDrawable(R.drawable.ic_bottom_bar_comment),
                    WwUtil.getColor(R.color.s_c11)
                )
            )
            findViewById<MeetingItemNotifyImageView>(R.id.iv_notification_avatar).visibility = View.VISIBLE
        } else if (cellNotifyFirstTitle != null && cellNotifyFirstTitle.vid == 0L) {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_notification_avatar).visibility = View.GONE
        } else {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_notification_avatar).loadAvatar(
                cellNotifyFirstTitle?.vid ?: 0L
            )
            findViewById<MeetingItemNotifyImageView>(R.id.iv_notification_avatar).visibility = View.VISIBLE
        }
        // 多条数目
        val notifySize = notifyData?.notifyList?.size ?: 0
        // The badge appears only for two or more notifies. A list of 3 shows "3"; a list of 1, an
        // empty list or a missing item hides it.
        if (notifySize > 1) {
            findViewById<ConfigurableTextView>(R.id.tv_count).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(R.id.tv_count).text = notifySize.toString()
        } else {
            findViewById<ConfigurableTextView>(R.id.tv_count).visibility = View.GONE
        }
    }

    // 更新Box消息提醒
    private fun updateMsgBoxNotify(item: MeetingRecordItem?) {
        // 更新首条提醒是否同意
        Logger.debug(tag, "updateMsgBoxNotify unread size", item?.notifyList?.size)
        // The agree state is refreshed before any parsing below, so the status observer is
        // attached and the result fetched even when rendering stops early.
        val recordingApply = item?.recordingNotifies?.asSingle()
        refreshAgreeState(recordingApply, item?.lastMessage)

        // 更新时间戳
        val time: Long = item?.lastSendTime?.toLong() ?: 0
        //更新notification时间，没有时间戳则隐藏组件
        if (time <= 0) {
            // This check hides the time for any value <= 0, including negative ones. The
            // notification row hides it only for exactly 0.
            findViewById<ConfigurableTextView>(R.id.tv_box_time).visibility = View.GONE
        } else {
            findViewById<ConfigurableTextView>(R.id.tv_box_time).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(R.id.tv_box_time).text =
                DateUtil2.formatTimeOfDay(time * 1000, false)
        }

        val notify = item?.recordingNotifies?.asSingle()?.content
        // The content comes from the notify that asSingle returns. A null parse result ends
        // rendering here and leaves the avatar, title and button as they were.
        val recordApply = TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(notify)
        Logger.info(tag, "updateMsgBoxNotify, content=" + recordApply)
        if (recordApply == null) return
        // With no vid list only the single-apply layout is used. That layout clears
        // recordingApplyShown, so the button sends an agree instead of opening the box.
        if (item?.recordingVids == null) {
            // 使用单个申请历史消息进行渲染
            showSingleApply(recordApply)
            recordingApplyShown = false
        } else {
            // 使用vid列表进行渲染
            val vidList: List<Long> = WwUtil.toList(item.recordingVids)
            // unreadCount only grows. A larger list also clears clicked, so the button returns to
            // its default style for the new applies. The !! requires notifyList to be non-null on
            // this path.
            if (unreadCount < item.notifyList?.size!!) {
                unreadCount = item.notifyList?.size!!
                clicked = false
            }
            Logger.debug(tag, "vidList.size=", vidList.size, "unreadCount=", unreadCount)
            // Example: unreadCount 3 gives the multi view with 3 in the button text. An
            // unreadCount of 1 falls back to the single-apply view even though a vid list exists.
            if (unreadCount > 1) {
                showRecordingApply(vidList, recordApply, unreadCount)
                recordingApplyShown = true
            } else {
                showSingleApply(recordApply)
                recordingApplyShown = false
            }
        }
    }

    // 通过申请记录的状态渲染显示的提示标题&关联的人物&按钮的状态
    private fun showSingleApply(recordApply: TencentMeetingProtocol.MeetingTabNotifyRecordingApply) {
        // A missing title or a vid of 0 hides the avatar; any other vid is loaded into it.
        val vid: Long = recordApply.title?.vid ?: 0
        if (vid == 0L) {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).visibility = View.GONE
        } else {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).visibility = View.VISIBLE
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).loadAvatar(vid)
        }

        // showName is always true here, so a resolved user's display name and corp suffix fill the
        // box views.
        showTitleText(false, true, recordApply.title)

        // Status 1 shows the agreed label and hides the button; any other status does the reverse,
        // so exactly one of the two is visible after this method.
        findViewById<ConfigurableTextView>(R.id.tv_agree).visibility =
            if (recordApply.status == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        findViewById<ConfigurableTextView>(R.id.btn_box).visibility =
            if (recordApply.status != 1) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Button text and default colours are reset on every call, undoing any pressed style a
        // multi view left on this reused cell.
        findViewById<ConfigurableTextView>(R.id.btn_box).text = WwUtil.getString(R.string.apply_agree)
        findViewById<ConfigurableTextView>(R.id.btn_box).setTextColor(
            WwUtil.getColor(
                R.color.s_c22
            )
        )
        findViewById<ConfigurableTextView>(R.id.btn_box).background =
            WwUtil.getDrawable(R.drawable.radius_default_button)
    }

    // 展示多条录制申请提醒
    private fun showRecordingApply(
        vidList: List<Long>,
        recordApply: TencentMeetingProtocol.MeetingTabNotifyRecordingApply,
        unReadCount: Int
    ) {
        // The first non-zero vid in vidList wins; the title's vid is used only when none is found,
        // and the avatar is hidden if both are 0. Example: [0, 42] with title vid 7 loads 42.
        var singleVid = recordApply.title?.vid ?: 0L

        findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).visibility = View.VISIBLE

        vidList.find {
            it != 0L
        }?.also {
            singleVid = it
        }

        if (singleVid == 0L) {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).visibility = View.GONE
        } else {
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).visibility = View.VISIBLE
            findViewById<MeetingItemNotifyImageView>(R.id.iv_box_avatar).loadAvatar(singleVid)
        }

        // In the multi view the agreed label is always hidden and the button always shown,
        // whatever the individual statuses are.
        findViewById<ConfigurableTextView>(R.id.tv_agree).visibility = View.GONE
        findViewById<ConfigurableTextView>(R.id.btn_box).visibility = View.VISIBLE

        // 未读数目超过1则进行渲染
        if (unReadCount > 1) {
            // The only caller passes unreadCount > 1, so the text without a count is used only if
            // that call changes.
            findViewById<ConfigurableTextView>(R.id.btn_box).text =
                WwUtil.getFormatString(R.string.apply_agree_by_multiply, unReadCount)
        } else {
            findViewById<ConfigurableTextView>(R.id.btn_box).text =
                WwUtil.getString(R.string.apply_agree_by_multiply_empty)
        }

        // clicked keeps the pressed style across re-renders until updateMsgBoxNotify sees a larger
        // unread count and clears it.
        if (clicked) {
            findViewById<ConfigurableTextView>(R.id.btn_box).setTextColor(
                WwUtil.getColor(
                    R.color.text_blue
                )
            )
            findViewById<ConfigurableTextView>(R.id.btn_box).background =
                WwUtil.getDrawable(R.drawable.radius_clicked_button)
        } else {
            findViewById<ConfigurableTextView>(R.id.btn_box).setTextColor(
                WwUtil.getColor(
                    R.color.s_c22
                )
            )
            findViewById<ConfigurableTextView>(R.id.btn_box).background = WwUtil.getDrawable(
                R.drawable.radius_default_button
            )
        }

        // The title is set last. The name and corp arrive later, through the user lookup callback
        // in showTitleText.
        showTitleText(false, true, recordApply.title)
    }

    /**
     * Clears all six name, corp and text views of both rows, then fills one row. A title with vid
     * 0 is drawn from its own name and text. Otherwise the user is fetched by vid, and the
     * callback writes the name, a corp suffix and the text, falling back to showTitle when no user
     * comes back. A null title has a null vid rather than 0, so it takes the lookup path with vid
     * 0.
     */
    private fun showTitleText(
        isNotification: Boolean, showName: Boolean,
        title: TencentMeetingProtocol.MeetingTabNotifyTitle?
    ) {
        // 保证显示的前一次数据被清除
        findViewById<ConfigurableTextView>(R.id.tv_notification_user_name).text = ""
        findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).text = ""
        findViewById<ConfigurableTextView>(R.id.tv_notification_content).text = ""
        findViewById<ConfigurableTextView>(R.id.tv_box_name).text = ""
        findViewById<ConfigurableTextView>(R.id.tv_box_text).text = ""
        findViewById<ConfigurableTextView>(R.id.tv_box_corp).text = ""

        if (isNotification) {
            if (title?.vid == 0L) {
                // 提醒内容
                showTitle(isNotification, showName, title)
            } else {
                val vid = title?.vid ?: 0L
                UserManagerProvider.getUserManager()
                    .getUserByIdWithScene(
                        vid, 999, 0L,
                        object : IGetUserCallback {
                            // The callback captures this call's title and showName and writes them
                            // into the notification views whenever the user manager answers.
                            override fun onResult(i: Int, user: User?) {
                                if (user == null) {
                                    showTitle(isNotification, showName, title)
                                } else {
                                    if (showName) {
                                        // 渲染名称
                                        findViewById<ConfigurableTextView>(R.id.tv_notification_user_name).text =
                                            user.getDisplayName()
                                        // 用户未使用企微用户名而使用微信用户名，提示文案
                                        findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).text = ""
                                        // Suffix rules: a remote id that isWeixinXidUser accepts
                                        // shows "@" plus the fixed account title in s_c7.
                                        // Otherwise the masked corp name shows in s_c3, but only
                                        // when the corp id is positive, differs from the current
                                        // account's corp and the masked name is non-empty.
                                        if (BaseUser.isWeixinXidUser(user.getRemoteId())) {
                                            findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).text =
                                                "@" + getStringRes(R.string.account_weixin_xid_title)
                                            findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).setTextColor(
                                                WwUtil.getColor(R.color.s_c7)
                                            )
                                        } else {
                                            // 其他企业的用户显示企业名称
                                            val corpName = EnterpriseMgrProvider.getEnterpriseMgr().getMaskedCorpName(user.getCorpId(), false, "")
                                            // Example: corp id 0, or the account's own corp, gives
                                            // an empty suffix; another corp whose masked name is X
                                            // gives "@X".
                                            findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).text =
                                                if (user.getCorpId() <= 0 ||
                                                    user.getCorpId() == IAccount.get()
                                                        .getCorpId() || TextUtil.isEmpty(corpName)
                                                ) {
                                                    ""
                                                } else {
                                                    "@$corpName"

                                                }
                                            findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).setTextColor(
                                                WwUtil.getColor(R.color.s_c3)
                                            )
                                        }
                                    }
                                    // 渲染通知内容
                                    findViewById<ConfigurableTextView>(R.id.tv_notification_content).text =
                                        title?.text?.stripNamePlaceholder()
                                    Logger.debug(
                                        tag,
                                        "showTitleText normal",
                                        "user name",
                                        findViewById<ConfigurableTextView>(R.id.tv_notification_user_name).text,
                                        "user corp",
                                        findViewById<ConfigurableTextView>(R.id.tv_notification_user_corp).text,
                                        "tv_notification_content.text",
                                        findViewById<ConfigurableTextView>(R.id.tv_notification_content).text
                                    )
                                }
                            }
                        }
                    )
            }
        } else {
            // Box row: the same vid-0 shortcut and user lookup as above, writing tv_box_name,
            // tv_box_corp and tv_box_text instead.
            if (title?.vid == 0L) {
                // 提醒内容
                showTitle(isNotification, showName, title)
            } else {
                val vid = title?.vid ?: 0L
                UserManagerProvider.getUserManager()
                    .getUserByIdWithScene(vid, 999, 0L, object : IGetUserCallback {
                        override fun onResult(i: Int, user: User?) {
                            if (user == null) {
                                showTitle(isNotification, showName, title)
                            } else {
                                if (showName) {
                                    // 渲染名称，非通知
                                    findViewById<ConfigurableTextView>(R.id.tv_box_name).text =
                                        user.getDisplayName()
                                    findViewById<ConfigurableTextView>(R.id.tv_box_corp).text = ""
                                    // 用户未使用企微用户名而使用微信用户名，提示文案
                                    val corpName = if (BaseUser.isWeixinXidUser(user.getRemoteId())) {
                                        // The colour is set while the suffix is chosen, so it
                                        // matches the branch whose text is assigned below.
                                        findViewById<ConfigurableTextView>(R.id.tv_box_corp).setTextColor(
                                            WwUtil.getColor(R.color.s_c7)
                                        )
                                        "@" + getStringRes(R.string.account_weixin_xid_title)
                                    } else {
                                        val corpName = EnterpriseMgrProvider.getEnterpriseMgr().getMaskedCorpName(user.getCorpId(), false, "")
                                        findViewById<ConfigurableTextView>(R.id.tv_box_corp).setTextColor(
                                            WwUtil.getColor(R.color.s_c3)
                                        )
                                        if (user.getCorpId() <= 0 ||
                                            user.getCorpId() == IAccount.get().getCorpId() || TextUtil.isEmpty(corpName)
                                        ) {
                                            ""
                                        } else {
                                            "@$corpName"
                                        }
                                    }

                                    // Set now so the text shows at once, then checked again after
                                    // layout, when the real width is known.
                                    findViewById<ConfigurableTextView>(R.id.tv_box_corp).text = corpName
                                    // 布局完成后宽度不足以显示"@..."时清空企业名
                                    findViewById<ConfigurableTextView>(R.id.tv_box_corp).post {
                                        // Posted so it runs after layout, when measuredWidth holds
                                        // the laid-out width. The text is reassigned first, then
                                        // dropped if the view is narrower than "@..." measured
                                        // with its own paint.
                                        findViewById<ConfigurableTextView>(R.id.tv_box_corp).text = corpName
                                        if (findViewById<ConfigurableTextView>(R.id.tv_box_corp)
                                                .measuredWidth < findViewById<ConfigurableTextView>(R.id.tv_box_corp)
                                                .paint.measureText("@...")
                                        ) {
                                            findViewById<ConfigurableTextView>(R.id.tv_box_corp).text = ""
                                        }
                                    }
                                } else {
                                    // With showName false only the name is cleared; the corp view
                                    // keeps the empty text set at the start of showTitleText.
                                    findViewById<ConfigurableTextView>(R.id.tv_box_name).text = ""
                                }
                                // 渲染box内容（通知内容）
                                findViewById<ConfigurableTextView>(R.id.tv_box_text).text =
                                    title?.text?.stripNamePlaceholder()
                                Logger.debug(
                                    tag,
                                    "showTitleText box",
                                    "user name",
                                    findViewById<ConfigurableTextView>(R.id.tv_box_name).text,
                                    "user corp name",
                                    findViewById<ConfigurableTextView>(R.id.tv_box_corp).text,
                                    "tv_box_text.text",
                                    findViewById<ConfigurableTextView>(R.id.tv_box_text).text,
                                    "tv_box_corp.measuredWidth",
                                    findViewById<ConfigurableTextView>(R.id.tv_box_corp).measuredWidth
                                )
                            }
                        }
                    })
            }
        }
    }

    /**
     * Fallback that draws from the title alone. The name appears only when showName is true, the
     * text always appears with {NAME} removed, and a null title leaves both views showing nothing.
     */
    private fun showTitle(
        isNotification: Boolean, showName: Boolean,
        title: TencentMeetingProtocol.MeetingTabNotifyTitle?
    ) {
        if (isNotification) {
            if (showName) {
                findViewById<ConfigurableTextView>(R.id.tv_notification_user_name).text = title?.name
            } else {
                findViewById<ConfigurableTextView>(R.id.tv_notification_user_name).text = ""
            }
            findViewById<ConfigurableTextView>(R.id.tv_notification_content).text = title?.text?.stripNamePlaceholder()
        } else {
            if (showName) {
                findViewById<ConfigurableTextView>(R.id.tv_box_name).text = title?.name
            } else {
                findViewById<ConfigurableTextView>(R.id.tv_box_name).text = ""
            }
            findViewById<ConfigurableTextView>(R.id.tv_box_text).text = title?.text?.stripNamePlaceholder()
        }
    }

    /**
     * All three clickable views set clicked. The button branch depends on recordingApplyShown, and
     * both notification areas share one branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_box -> {
                clicked = true
                // Multi view: apply the pressed style, mark the conversation read and open the box
                // list for this meeting. Single view: send op 1 for the apply that asSingle
                // returns, together with the last message.
                if (recordingApplyShown) {
                    // 未读数目>1，直接跳转至 box 页面
                    findViewById<ConfigurableTextView>(R.id.btn_box).setTextColor(
                        WwUtil.getColor(
                            R.color.text_blue
                        )
                    )
                    findViewById<ConfigurableTextView>(R.id.btn_box).background =
                        WwUtil.getDrawable(R.drawable.radius_clicked_button)

                    notifyData?.also {
                        MeetingPluginService.getService()?.MarkMeetingConversationRead(it.conversation, it.record.meetingConvid)
                        EnterpriseProvider.getService().startCalendarMeetingMsgBoxListView(
                            ActivityTracker.getCurrentActivity(), it.record.meetingConvid,
                            it.record.subject.translate(), it.getMsgBoxExtra()
                        )
                    }
                } else {
                    // 否则同意录制申请
                    val recordingApply = notifyData?.recordingNotifies?.asSingle()
                    handleRecordApply(recordingApply, notifyData?.lastMessage, 1)
                }
                // Reported on every button click, whichever branch ran.
                SS.report(
                    79506198, "nmeeting_timeline_bar_approve_click", 1
                )
            }
            // The box list opens only when the item has at least one notify. The bubble report is
            // sent only when the plugin service exists, even if nothing opens.
            R.id.ll_notification_content, R.id.tv_notification_layout -> {
                clicked = true
                notifyData?.also {
                    if (MeetingPluginService.getService() != null) {
                        SS.report(
                            79506198, "nmeeting_timeline_bar_bubble_click", 1
                        )
                    }
                    val notifySize = notifyData?.notifyList?.size ?: 0
                    if (notifySize > 0) {
                        MeetingPluginService.getService()?.MarkMeetingConversationRead(it.conversation, it.record.meetingConvid)
                        EnterpriseProvider.getService().startCalendarMeetingMsgBoxListView(
                            ActivityTracker.getCurrentActivity(), it.record.meetingConvid,
                            it.record.subject.translate(), it.getMsgBoxExtra()
                        )
                    }
                }
            }
            else -> {
            }
        }
    }

    // 点击后将按钮改为已同意；刷新notify列表
    private fun handleRecordApply(
        recordingApply: TencentMeetingProtocol.MeetingTabNotify?, message: Message?, op: Int
    ) {
        // Box observers on earlier messages are removed first, so this map holds at most one.
        // Status 1 hides the button and shows the agreed label.
        message?.also {
            // Observers are removed from the messages that own them before the map is cleared, so
            // none stays attached to an older message.
            boxObservers.forEach { (m, o) -> m.RemoveObserver(o) }
            boxObservers.clear()
            val obb: IMessageObserver = MeetingRecordApplyObserver(object: MeetingRecordApplyObserver.MeetingRecordStatusListener {
                override fun onChange(status: Int) {
                    findViewById<ConfigurableTextView>(R.id.btn_box).visibility =
                        if (status == 1) { View.GONE } else { View.VISIBLE }
                    findViewById<ConfigurableTextView>(R.id.tv_agree).visibility =
                        if (status == 1) { View.VISIBLE } else { View.GONE }
                }
            })
            message.AddObserver(obb)
            boxObservers[it] = obb
        }
        // With no service the request is skipped, but the status observer stays attached to the
        // message.
        MeetingPluginService.getService()?.also { service ->
            val resultReq = TencentMeetingProtocol.SetMeetingRecordApplyResultReq()
            resultReq.op = op
            // data is taken from a fresh parse of the notify content. When the notify is null,
            // meetingid falls back to 0 and subMeetingId to an empty string.
            resultReq.data =
                TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(recordingApply?.content).data
            resultReq.meetingid = recordingApply?.meetingId ?: 0L
            resultReq.subMeetingId = recordingApply?.subMeetingId ?: ""

            // On success refreshAgreeState queries the result again for the same apply and
            // message. A failure is only logged, so the button keeps its current state.
            service.OperateMeetingRecordApply(resultReq, message)
                ?.done { done ->
                    Logger.info(tag, "handleMeetingRecordApply, done=$done")
                    refreshAgreeState(recordingApply, message)
                }
                ?.fail { fail ->
                    Logger.error(tag, "handleMeetingRecordApply, fail=$fail")
                }
        }
    }

    // 更新已经同意的录制申请的状态显示
    private fun refreshAgreeState(msgRecordApply: TencentMeetingProtocol.MeetingTabNotify?, message: Message?) {
        // A null message attaches no observer, but the result fetch below still runs with that
        // null message.
        message?.also {
            notifyObservers.forEach { (m, o) -> m.RemoveObserver(o) }
            notifyObservers.clear()
            val obb: IMessageObserver = MeetingRecordApplyObserver(object: MeetingRecordApplyObserver.MeetingRecordStatusListener {
                override fun onChange(status: Int) {
                    findViewById<ConfigurableTextView>(R.id.btn_box).visibility =
                        if (status == 1) { View.GONE } else { View.VISIBLE }
                    findViewById<ConfigurableTextView>(R.id.tv_agree).visibility =
                        if (status == 1) { View.VISIBLE } else { View.GONE }
                }
            })
            message.AddObserver(obb)
            notifyObservers[it] = obb
        }
        // Built from the same three fields as the set request in handleRecordApply, so the query
        // targets the same apply that was agreed.
        val resultReq: TencentMeetingProtocol.GetMeetingRecordApprovalResultReq =
            TencentMeetingProtocol.GetMeetingRecordApprovalResultReq().apply {
                data = TencentMeetingProtocol.MeetingTabNotifyRecordingApply.parseFrom(msgRecordApply?.content).data
                meetingid = msgRecordApply?.meetingId ?: 0L
                subMeetingId = msgRecordApply?.subMeetingId ?: ""
            }
        Logger.info(tag, "refreshAgreeState, resultReq=$resultReq, message=$message")
        // Skipped when no plugin service is available; status changes then reach the cell only
        // through the observers already registered.
        MeetingPluginService.getService()?.FetchMeetingRecordApplyResult(resultReq, message)
    }
}
