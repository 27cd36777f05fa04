/*
 * Screen for the welcome message of one customer group conversation: its owner can pick, replace
 * or delete the message, set the sending interval and set a daily do-not-send window. initData
 * reads the conversation from the cache by the remote id in the Param extra and asks the server
 * for a fresh copy. initView shows either the message preview or a set button, plus the interval
 * and window rows. A chosen message goes out to EnterpriseGrpWelcomeMessageSetActivity with
 * REQUEST_CODE_SELECT and comes back through onActivityResult, which saves it and rebuilds the
 * screen. The window lives in mIsOpen, mBeginTime and mEndTime; loaders fill them and
 * saveUndisturbTime sends them to the server, redrawing the rows only after the server accepts.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.tencent.mail.calendar.view.DatePickerViewGroup
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_AppDataItem
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.CrmRoomService

import conv_proto.ConvProto

import java.util.Calendar

import unnamed.ConversationItem2
import unnamed.TextUtil
import unnamed.DialogUtil
import unnamed.ParcelHelper
import unnamed.DateUtil2
import unnamed.ViewUtil
import unnamed.ColorRes4
import unnamed.StringFormatter
import unnamed.StringUtil
import unnamed.Logger5
import unnamed.ConfigUtil
import unnamed.IconRes
import unnamed.DatePickerHelper
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes4
import unnamed.CorpManager
import unnamed.ScrollSpeedGroups
import unnamed.ToastUtil2
import unnamed.CrmRoomServiceHelper as CrmNameFormatter
import unnamed.ChatManager
import unnamed.ConversationManager
import unnamed.EnterpriseCustomerManageEngine
import unnamed.FriendsProvider
import unnamed.castSafely
import unnamed.IntervalPickerDialog

class EnterpriseGrpWelcomeMessageSeleceConfirmActivity : SuperActivity() {
    /**
     * Whether the do-not-send window is on. The loaders set it, and so does the switch in
     * refreshUndisturbTimeView; deleteWelcomeMsg forces it to false before a delete.
     */
    private var mIsOpen = false
    /**
     * Interval that saveWelcomeMsg writes into a message. Only a successful saveIntervalSecond
     * changes it from 0, so a newly picked message is saved with interval 0 unless an interval was
     * already saved on this screen.
     */
    private var mIntervalSecond = 0
    /**
     * Window start, in the same seconds units as mEndTime; the loaders also fall back to 0 here.
     */
    private var mBeginTime = 0
    /**
     * Default window end: 6 * 3600 = 21600, six hours in seconds. Begin and end go through
     * DateUtil2.secondsToHourMinute for display and pickers.
     */
    private var mEndTime = 6 * 3600
    /**
     * Conversation being set up. It is null when the cache has no entry for the remote id;
     * saveWelcomeMsg and saveIntervalSecond then skip their server call, and saveUndisturbTime
     * only logs.
     */
    private var mConvItem: ConversationItem2? = null
    /**
     * Launch argument read from the "param" extra. Its welcomeMsg is replaced after each
     * successful save, so hasWelcomeMsg and the rebinds see the new state.
     */
    private var mParam: Param? = null

    /**
     * Command name that saveUndisturbTime puts into every SetRoomReq it builds.
     */
    private val UNDISTURB_TIME_CMD = "welcome_msg_undisturbed_time"

    /**
     * Both pickers are made on first tap and then reused, so their listeners keep writing into
     * mBeginTime and mEndTime for the life of the screen.
     */
    private var mStartDatePickerHelper: DatePickerHelper? = null
    private var mEndDatePickerHelper: DatePickerHelper? = null

    /**
     * Shared by all three places that launch EnterpriseGrpWelcomeMessageSetActivity;
     * onActivityResult handles only this code, and only with RESULT_OK.
     */
    private val REQUEST_CODE_SELECT = 0x1

    companion object {
        private val TAG =
                EnterpriseGrpWelcomeMessageSeleceConfirmActivity::class.java.simpleName + "_Log"

        fun getTag(): String {
            return TAG
        }

        /**
         * Stores param under the "param" extra, which initData reads back with getParcelableExtra.
         */
        fun createIntent(context: Context, param: Param?): Intent {
            val intent = Intent()
            intent.setClass(context, EnterpriseGrpWelcomeMessageSeleceConfirmActivity::class.java)
            intent.putExtra("param", param)
            return intent
        }

        @JvmStatic
        fun start(context: Context, param: Param?) {
            WwUtil.startActivity(context, createIntent(context, param))
        }
    }

    fun getParam(): Param? {
        return mParam
    }

    /**
     * Reads the Param, takes the cached conversation, then asks the server to refresh it. If no
     * cached item exists, it returns early without the refresh. Any throwable logs and finishes
     * the screen.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        Logger5.info(TAG, "initData")

        try {
            mParam = intent.getParcelableExtra<Param>("param")

            // A missing extra leaves mParam null, and the lookup then uses remote id 0.
            mConvItem = ConversationManager.get().getConversationItem(mParam?.convRemoteId ?: 0L)

            if (mConvItem == null) {
                Logger5.error(TAG, "conversationItem is null")
                return
            }

            // The refresh call takes a list, so the single key is wrapped in a one-element
            // ConversationKeyList.
            val key = LocalJNI.ConversationKey()
            key.type = mConvItem?.getConversationType()!!
            key.remoteId = mConvItem?.getRemoteId()!!

            val keyList = LocalJNI.ConversationKeyList()
            keyList.converationKeyList = arrayOf(key)

            ConversationService.getService().UpdateConversationsFromSvrForSaas(keyList) { errCode, conversations ->
                if (errCode == 0) {
                    if (conversations != null && !conversations.isEmpty()) {
                        ConversationManager.get().updateConversationCache(conversations)

                        // Looks the item up again by remote id instead of keeping the old object,
                        // because only the cache was updated; the result may be null.
                        setConvItem(ConversationManager.get().getConversationItem(getParam()?.convRemoteId ?: 0L))

                        // Reloads the window from the refreshed conversation's extra data, which
                        // also redraws the start and end rows.
                        loadGroupUndisturbTime()
                    }
                } else {
                    Logger5.error(getTag(), "UpdateConversationsFromSvr error", errCode)
                }
            }

        } catch (t: Throwable) {
            Logger5.warn(TAG, "initData err", t.message)
            finish()
        }


    }

    /**
     * Sets the content view itself and returns null instead of handing back an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_welcome_msg_select_confirm)
        return null
    }

    /**
     * Called from initView and again after a successful save, so the delete button appears once
     * the owner has a message; isConvItemEnabled decides this.
     */
    private fun initTopBar() {
        // 1: 返回, 2: 标题, 16: 删除
        findViewById<TopBarView>(IdRes6.top_bar).setButton(1, IconRes.icon_back, 0)
        findViewById<TopBarView>(IdRes6.top_bar).setButton(2, 0, StringRes4.top_bar_title)

        if (isConvItemEnabled()) {
            findViewById<TopBarView>(IdRes6.top_bar).setButton(16, 0, StringRes4.delete_button_text)
        }

        findViewById<TopBarView>(IdRes6.top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, iType: Int) {
                // Only back and delete are handled; tapping the title does nothing.
                when (iType) {
                    1 -> finish()
                    16 -> showDeleteConfirmDialog()
                }
            }
        })
    }

    /**
     * bindSetButton and bindWelcomeMsgView both depend on hasWelcomeMsg, so only one of the set
     * button and the message preview is shown. updateEmptyView runs last and may hide the whole
     * content layout.
     */
    override fun initView() {
        super.initView()
        initTopBar()

        bindEnterpriseTitle()

        bindSetButton()
        bindWelcomeMsgView()
        bindIntervalItem()
        hideDefaultLayout()
        bindHelpView()
        updateEmptyView()
    }

    private fun bindHelpView() {
        findViewById<ConfigurableTextView>(IdRes6.help_text).setOnClickListener {
            EnterpriseGrpWelcomeMessageSelectHelpDialog.launch(this)
        }
    }

    /**
     * The default layout is set to GONE on every bind, and nothing on this screen shows it again.
     */
    private fun hideDefaultLayout() {
        val layout = findViewById<RelativeLayout>(IdRes6.default_layout)
        layout?.visibility = View.GONE
    }

    /**
     * Hides the preview, then shows and fills it only when a message exists. Taps on the
     * container, the text area or the attachment area all reopen the selection screen with the
     * current message preselected.
     */
    private fun bindWelcomeMsgView() {
        val i = IdRes6.welcome_msg_container
        val layout = findViewById<RelativeLayout>(i)
        layout?.visibility = View.GONE
        if (hasWelcomeMsg()) {
            val layout = findViewById<RelativeLayout>(i)
            layout?.visibility = View.VISIBLE

            bindWelcomeMsgData(getParam()?.welcomeMsg)

            val i2 = IdRes6.create_group_send_msg_view
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).setDeleteBtnHidden(true)
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).setBackground(WwUtil.getDrawable(IconRes.welcome_msg_bg))
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).setDividerVisible(false)
            val clickListener = View.OnClickListener {
                findViewById<RelativeLayout>(IdRes6.welcome_msg_container).isPressed = true
                EnterpriseGrpWelcomeMessageSetActivity.startForResult(
                        this,
                        REQUEST_CODE_SELECT,
                        EnterpriseGrpWelcomeMessageSetActivity.Param(
                                true,
                                4).also { it.selectMsg = getParam()?.welcomeMsg })
            }

            // The text box can be clicked but not focused by touch or long-clicked. A tap
            // therefore runs clickListener instead of opening the keyboard or text selection.
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).contentEdit.isClickable = true
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).contentEdit.isFocusable = true
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).contentEdit.isFocusableInTouchMode = false
            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).contentEdit.setOnClickListener(clickListener)

            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).attachLayout.setOnClickListener(clickListener)

            findViewById<CustomerServiceCreateGroupSendMsgView>(i2).contentEdit.isLongClickable = false

            findViewById<RelativeLayout>(i)?.setOnClickListener(clickListener)
            findViewById<ImageView>(IdRes6.welcome_msg_arrow)?.setImageDrawable(WwUtil.getTintedDrawable(
                    IconRes.icon_arrow,
                    WwUtil.getColor(ColorRes4.arrow_tint)))
        }
    }

    /**
     * Shown only when there is no message; it opens the selection screen with nothing preselected.
     */
    private fun bindSetButton() {
        val i = IdRes6.set_welcome_msg_button
        findViewById<ConfigurableTextView>(i)?.visibility = View.GONE
        if (!hasWelcomeMsg()) {
            findViewById<ConfigurableTextView>(i)?.visibility = View.VISIBLE

            findViewById<ConfigurableTextView>(i)?.setOnClickListener {
                val param = EnterpriseGrpWelcomeMessageSetActivity.Param(
                        true, 4)
                EnterpriseGrpWelcomeMessageSetActivity.startForResult(
                        this, REQUEST_CODE_SELECT, param)
            }
        }
    }

    /**
     * Government-industry corps get a different title string, by the same test as
     * getDeleteConfirmMessage.
     */
    private fun bindEnterpriseTitle() {
        //当前选择企业
        var resId = 0

        if (CorpManager.get().isCurrentCorpGovIndustry()) {
            resId = StringRes4.enterprise_title_gov
        } else {
            resId = StringRes4.enterprise_title
        }

        findViewById<ConfigurableTextView>(IdRes6.enterprise_title)?.setText(WwUtil.getString(resId))
    }

    /**
     * True only for a non-null message with a non-zero id. An empty WelcomMsgDataInfo, like the
     * one deleteWelcomeMsg sends, therefore counts as no message.
     */
    private fun hasWelcomeMsg(): Boolean {
        return getParam()?.welcomeMsg != null && (getParam()?.welcomeMsg?.id ?: 0) != 0L
    }

    /**
     * Chooses which parts of the preview are visible, then fills it. With exactly one item, a
     * rich-text item shows the text area and hides the single attachment; any other item does the
     * reverse. With two or more items and a non-null second item, both are shown. With no items
     * neither branch runs, and visibility stays as it was.
     */
    private fun bindWelcomeMsgData(data: WwCustomer.WelcomMsgDataInfo?) {
        if (data?.data?.items?.size != null && data.data.items.size == 1) {
            val item = data.data.items[0]
            if (item != null) {
                val msgItem = ChatManager.get().buildTemp(item.contentType, item.content)

                if (ChatManager.get().isInstanceOfRichTxtMessageItem(msgItem)) {
                    findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).setSingleAttachVisible(false)
                    findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).editContentWrap.visibility = View.VISIBLE

                } else {
                    findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).editContentWrap.visibility = View.GONE
                    findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).setSingleAttachVisible(true)
                }
            }
        }

        if (data?.data?.items?.size != null && data.data.items.size >= 2) {
            val item = data.data.items[1]
            if (item != null) {
                findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).editContentWrap.visibility = View.VISIBLE
                findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).setSingleAttachVisible(true)
            }
        }

        bindWelcomeMsgItems(data)
    }

    /**
     * Builds a temporary message for each non-null item and adds it to the preview by content
     * type. File and media types go through the ConfigUtil converters, and type 0 fills the text
     * box only when it is rich text. A type that matches no branch is skipped.
     */
    private fun bindWelcomeMsgItems(data: WwCustomer.WelcomMsgDataInfo?) {
        if (data?.data?.items != null) {
            for (itemData in data.data.items) {
                if (itemData != null) {
                    val msgItem = ChatManager.get().buildTemp(itemData.contentType, itemData.content)
                    if (itemData.contentType == 13) {
                        // 网页链接
                        val item = msgItem.linkMessage
                        // Trimming with it <= ' ' removes spaces and control characters at both
                        // ends of title, description and image URL; the link URL is passed
                        // untrimmed.
                        val data = EnterpriseGrpWelcomeMessageDetailActivity.WebItemData(
                                TextUtil.newUTF8String(item.title).toString().trim { it <= ' ' },
                                TextUtil.newUTF8String(item.description).toString().trim { it <= ' ' },
                                TextUtil.newUTF8String(item.imageUrl).toString().trim { it <= ' ' },
                                TextUtil.newUTF8String(item.linkUrl))
                        ConfigUtil.addLinkItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), data)
                    } else if (ScrollSpeedGroups.Companion.isFileType(itemData.contentType)) {
                        val msgItem = ConfigUtil.toFileItem(itemData)
                        ConfigUtil.addFileItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), msgItem)
                    } else if (ScrollSpeedGroups.Companion.isMediaType(itemData.contentType)) {
                        val msgItem = ConfigUtil.toMediaItem(itemData)
                        ConfigUtil.addMediaItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), msgItem)
                    } else if (itemData.contentType == 78) {
                        // 小程序
                        val item = msgItem.messageEntity.castSafely(LinkMessageProto.LinkMessage::class.java) ?: return
                        // A mini program is shown only when it is a WeChat app message with WeApp
                        // data. The app name becomes the description and the app icon URL the
                        // image.
                        if (ChatManager.get().isWeiXinAppMsg(item)) {
                            val weiAppMsgData = ChatManager.get().getWeAppMessage(item)
                            if (weiAppMsgData != null) {
                                val msg = CustomerServiceCreateGroupSendMsgActivity_AppDataItem()
                                msg.title = weiAppMsgData.title
                                msg.desc = weiAppMsgData.appName
                                msg.imageUrl = weiAppMsgData.weappIconUrl
                                msg.linkMessage = item
                                ConfigUtil.addAppItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), msg)
                            }
                        }
                    } else if (itemData.contentType == 0) {
                        // 文本
                        if (ChatManager.get().isInstanceOfRichTxtMessageItem(msgItem)) {
                            val text = ConfigUtil.buildRichText(msgItem,
                                    findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.paint, false)
                            // The text preview is capped at 10 lines with an ellipsis at the end,
                            // uses 16 dp spacing and text size 17, and then gets the built rich
                            // text.
                            findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.maxLines = 10
                            findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.minLines = 1
                            findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.ellipsize =
                                    TextUtils.TruncateAt.END
                            ViewUtil.setSpacing(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).editContentWrap, WwUtil.dip2px(16f))
                            ViewUtil.setTextSpacing(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit, WwUtil.dip2px(16f))
                            findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.textSize = 17f
                            findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view).contentEdit.setText(text)
                        }
                    } else if (itemData.contentType == 20) {
                        ConfigUtil.addMessageItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), msgItem)
                    } else if (itemData.contentType == 221) {
                        ConfigUtil.addMessageItem(findViewById<CustomerServiceCreateGroupSendMsgView>(IdRes6.create_group_send_msg_view), msgItem)
                    }
                }
            }
        }
    }

    /**
     * Fills the empty state in one of two forms. If the user is not the self customer server, the
     * title depends on the new-style flag and the button text on admin rights. If the user is the
     * self customer server, the button reports a click and opens the selection screen, whose
     * result comes back through onActivityResult.
     */
    private fun bindEmptyView() {
        val emptyViewId = IdRes6.empty_view
        findViewById<EmptyViewStub>(emptyViewId).trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES)
        if (!EnterpriseCustomerManageEngine.isSelfCustomerServer()) {
            // isNewStyle is compared with true, so a null result picks the older title.
            val gtitle = if (ConfigUtil.isNewStyle() == true) StringRes4.empty_title_alt else StringRes4.empty_title
            val isAdmin = CorpManager.get().isCurrentEnterpriseAdmin()
            val tips = if (isAdmin) StringRes4.empty_tips_admin else StringRes4.empty_tips_member
            findViewById<EmptyViewStub>(emptyViewId).let {
                it.inflateNow()
                it.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.icon_empty)
                it.setTextById(EmptyViewStub.TITLE_VIEW_ID, StringFormatter.getText(gtitle))
                it.setTextResById(EmptyViewStub.BUTTON_VIEW_ID, tips)
                it.setTextById(EmptyViewStub.SUB_TEXT_VIEW_ID, WwUtil.getString(StringRes4.empty_extra_text))
            }

            // isAdmin is read when the empty view is bound. An admin's tap refreshes the customer
            // server list and then closes the screen; anyone else's tap opens the admin list.
            findViewById<EmptyViewStub>(emptyViewId).setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID, View.OnClickListener { if (isAdmin) {
                showProgress(WwUtil.getString(StringRes4.loading_text))
                CrmNameFormatter.getInstance().updateCustomerServerList { _ ->
                    dismissProgress()
                    finish()
                }
            } else {
                FriendsProvider.get().openSelectAdminList(this@EnterpriseGrpWelcomeMessageSeleceConfirmActivity, 3, "")
            } })
            findViewById<EmptyViewStub>(emptyViewId).setViewVisibleOrGone(EmptyViewStub.BUTTON_VIEW_ID, true)
        } else {
            val gtitle = if (ConfigUtil.isNewStyle() == true) StringRes4.empty_self_title_alt else StringRes4.empty_self_title
            val tips = StringRes4.empty_self_tips
            findViewById<EmptyViewStub>(emptyViewId).let {
                it.inflateNow()
                it.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.icon_empty)
                it.setTextById(EmptyViewStub.TITLE_VIEW_ID, StringFormatter.getText(gtitle))
                it.setTextResById(EmptyViewStub.BUTTON_VIEW_ID, tips)
            }

            findViewById<EmptyViewStub>(emptyViewId).setClickListenerById(EmptyViewStub.BUTTON_VIEW_ID, View.OnClickListener {
                SS.reporter.report("group_wlcm_msg_back_set_click")
                val param = EnterpriseGrpWelcomeMessageSetActivity.Param(
                        true, 4)
                EnterpriseGrpWelcomeMessageSetActivity.startForResult(
                        this@EnterpriseGrpWelcomeMessageSeleceConfirmActivity, REQUEST_CODE_SELECT, param)
            })

            findViewById<EmptyViewStub>(emptyViewId).setViewVisibleOrGone(EmptyViewStub.BUTTON_VIEW_ID, true)
        }

    }

    /**
     * Shows the content when a message exists and the user is the self customer server. Otherwise
     * the empty state replaces the content only for conversations flagged as WWB or WWA external
     * CRM rooms, and every other conversation still sees the content. Both content paths report
     * the same show event.
     */
    private fun updateEmptyView() {
        if (hasWelcomeMsg()
                && EnterpriseCustomerManageEngine.isSelfCustomerServer()) {
            SS.reporter.report("group_wlcm_msg_back_info_show")
            findViewById<LinearLayout>(IdRes6.content_layout).visibility = View.VISIBLE
            findViewById<EmptyViewStub>(IdRes6.empty_view).visibility = View.GONE
        } else {
            if (mConvItem?.getConversation()?.IsExternalCRMRoomWWB() == true) {
                bindEmptyView()
                findViewById<EmptyViewStub>(IdRes6.empty_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(IdRes6.content_layout).visibility = View.GONE
            } else if (mConvItem?.getConversation()?.IsExternalCRMRoomWWA() == true) {
                bindEmptyView()
                findViewById<EmptyViewStub>(IdRes6.empty_view).visibility = View.VISIBLE
                findViewById<LinearLayout>(IdRes6.content_layout).visibility = View.GONE
            } else {
                SS.reporter.report("group_wlcm_msg_back_info_show")
                findViewById<LinearLayout>(IdRes6.content_layout).visibility = View.VISIBLE
                findViewById<EmptyViewStub>(IdRes6.empty_view).visibility = View.GONE
            }
        }
    }

    /**
     * Hides the window rows, loads the window, and shows the interval row when a message exists.
     * An interval of at least 60 seconds shows as whole minutes, so 600 seconds shows as 10.
     * Anything under 60 seconds gives 0 minutes, so the server interval is fetched and shown
     * instead, falling back to 10 when that is also under a minute.
     */
    private fun bindIntervalItem() {
        resetSettingItems()
        loadGroupUndisturbTime()

        if (hasWelcomeMsg()) {
            showIntervalSettings()
            var time = getParam()?.welcomeMsg?.intervalSecond ?: 0
            val minute = time / 60L
            if (minute == 0L) {
                CrmRoomService.getService().FetchWelcomeMessageIntervalTime(RefreshCallback(Runnable {
                    val real = CrmRoomService.getService().GetWelcomeMessageIntervalTime()
                    val minute = (real / 60L).toInt()
                    val dur = if (minute != 0) minute else 10
                    findViewById<CommonItemView>(IdRes6.setting_interval_time).setRightText(
                            WwUtil.formatString(StringRes4.interval_minutes_format, dur))
                }))
            } else {
                findViewById<CommonItemView>(IdRes6.setting_interval_time).setRightText(
                        WwUtil.formatString(StringRes4.interval_minutes_format, minute))
            }

            findViewById<CommonItemView>(IdRes6.setting_interval_time).setContentTextSize(WwUtil.sp2px(17f))
            findViewById<CommonItemView>(IdRes6.setting_interval_time).setContentInfo(WwUtil.getString(StringRes4.interval_content_info))


            // Runs once now with whatever interval the service holds, and again when the fetch
            // returns, so the tips text is redrawn with the server value. The click listeners are
            // set each time, but only for the owner of a conversation that has a message.
            val runnable = Runnable {
                findViewById<ConfigurableTextView>(IdRes6.setting_gestures_tips).text =
                        WwUtil.formatString(StringRes4.interval_tips_format,
                                CrmRoomService.getService().GetWelcomeMessageIntervalTime() / 60L)
                if (isConvItemEnabled()) {
                    findViewById<CommonItemView>(IdRes6.setting_interval_time).setDefaultNextButton()
                    findViewById<CommonItemView>(IdRes6.settingStartTime).setOnClickListener {
                        onStartTimeClicked()
                    }
                    findViewById<CommonItemView>(IdRes6.settingEndTime).setOnClickListener {
                        onEndTimeClicked()
                    }
                    findViewById<CommonItemView>(IdRes6.setting_interval_time).setOnClickListener {
                        SS.reporter.report("group_wlcm_msg_back_info_time")
                        var intervalSecond = getParam()?.welcomeMsg?.let { it.intervalSecond } ?: 0

                        if (intervalSecond == 0) { //未设置时使用服务端的间隔时间, 仍为0则默认为10
                            intervalSecond = CrmRoomService.getService().GetWelcomeMessageIntervalTime()
                            if (intervalSecond == 0){
                                intervalSecond = 10
                            }
                        }

                        IntervalPickerDialog.show(this@EnterpriseGrpWelcomeMessageSeleceConfirmActivity, intervalSecond, object : IntervalPickerDialog.OnPickListener {
                            override fun onResult(second: Int) {
                                SS.reporter.report("group_wlcm_msg_back_info_time_update")
                                saveIntervalSecond(second)
                            }
                        })
                    }
                }
            }

            runnable.run()
            CrmRoomService.getService().FetchWelcomeMessageIntervalTime(RefreshCallback(runnable))
        }
    }

    /**
     * The start and end rows begin hidden; refreshUndisturbTimeView shows them only while mIsOpen
     * is true.
     */
    private fun resetSettingItems() {
        findViewById<CommonItemView>(IdRes6.settingStartTime).run {
            visibility = View.GONE
            setDefaultNextButton()
            setBlackTitle(WwUtil.getString(StringRes4.start_time_title))
        }
        findViewById<CommonItemView>(IdRes6.settingEndTime).run {
            visibility = View.GONE
            setBlackTitle(WwUtil.getString(StringRes4.end_time_title))
            setDefaultNextButton()
        }
        findViewById<ConfigurableTextView>(IdRes6.setting_time_tips)?.run {
            visibility = View.VISIBLE
        }
        findViewById<View>(IdRes6.setting_divider)?.run {
            visibility = View.GONE
        }
    }

    /**
     * Shows the do-not-send switch row and the divider, and gives the interval row and the switch
     * row the same background. The interval tips line is hidden here; the runnable in
     * bindIntervalItem later changes only its text.
     */
    private fun showIntervalSettings() {
        val i1 = IdRes6.setting_do_not_send_time
        findViewById<CommonItemView>(i1).run {
            visibility = View.VISIBLE
            setBlackTitle(WwUtil.getString(StringRes4.do_not_send_time_title))
        }

        findViewById<View>(IdRes6.setting_divider)?.run {
            visibility = View.VISIBLE
        }

        findViewById<CommonItemView>(IdRes6.setting_interval_time)?.run {
            setBackgroundResource(IconRes.item_bg)
            setLeftDownTextMaskModel(false)
        }

        findViewById<CommonItemView>(i1)?.run {
            setBackgroundResource(IconRes.item_bg)
            setLeftDownTextMaskModel(false)
        }

        findViewById<ConfigurableTextView>(IdRes6.setting_gestures_tips).run {
            visibility = View.GONE
            text = WwUtil.getString(StringRes4.interval_tips_format)
        }

        findViewById<ConfigurableTextView>(IdRes6.setting_do_not_send_tips)?.run {
            visibility = View.VISIBLE
            text = WwUtil.getString(StringRes4.do_not_send_time_tips)
        }

    }

    /**
     * Turns a service callback into a Runnable. The three result ints are ignored, so the runnable
     * runs on every call whatever their values.
     */
    private class RefreshCallback(val runnable: Runnable) : ICommonThreeIntCallback {
        override fun onResult(p0: Int, p1: Int, p2: Int) {
            runnable.run()
        }

    }

    /**
     * Editing controls and the delete button need both a message and ownership of the
     * conversation.
     */
    fun isConvItemEnabled(): Boolean {
        return hasWelcomeMsg() && mConvItem?.isOwner() == true
    }

    /**
     * Takes the chosen message as serialized bytes under "key_result_extra", shows it at once and
     * then saves it. The preview changes before saveWelcomeMsg, which can still return early when
     * offline. A parse or bind failure logs and shows the failure toast without saving.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == REQUEST_CODE_SELECT) {
            if (null != data) {
                val result = data.getByteArrayExtra("key_result_extra")

                try {
                    val importedData = WwCustomer.WelcomMsgDataInfo.parseFrom(result)
                    bindWelcomeMsgData(importedData)

                    findViewById<RelativeLayout>(IdRes6.welcome_msg_container)?.visibility = View.VISIBLE
                    findViewById<ConfigurableTextView>(IdRes6.set_welcome_msg_button)?.visibility = View.GONE

                    saveWelcomeMsg(importedData)

                } catch (t: Exception) {
                    Logger5.error(TAG, "onActivityResult bind welcome msg error", t.message)
                    ToastUtil2.showErrorToast(WwUtil.getString(StringRes4.operation_failed),
                            Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Needs a network connection and a conversation, and sends the message with mIntervalSecond as
     * its interval. If the server returns an error, errStr is shown in a dialog when present, and
     * the failure toast otherwise.
     */
    private fun saveWelcomeMsg(b: WwCustomer.WelcomMsgDataInfo) {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(StringRes4.network_unavailable, Toast.LENGTH_SHORT)
            return
        }

        if (null != mConvItem) {
            val conversation = mConvItem?.getConversation()
            if (null != conversation) {
                showProgress(WwUtil.getString(StringRes4.saving))

                b.intervalSecond = mIntervalSecond

                CrmRoomService.getService().SetConversationWelcomeMessage(b, conversation) { errCode, errStr ->
                    dismissProgress()
                    Logger5.warn(getTag(), "doSaveWelcomeMsg SetConversationWelcomeMessage", errCode)
                    if (errCode == 0) {
                        // The Param is updated first so that hasWelcomeMsg is true for the rebinds
                        // below. The set button then hides, and the delete button appears for the
                        // owner.
                        getParam()?.welcomeMsg = b

                        bindAttachView()
                        initTopBar()
                        bindWelcomeMsgView()
                        bindIntervalItem()
                        hideDefaultLayout()
                        updateEmptyView()
                        // Reads the window from the extra data of the current mConvItem; if none
                        // is stored there, it fetches the corp default and saves it for this room.
                        loadFirstGroupUndisturbTime()
                    } else {
                        if (!StringUtil.isEmpty(errStr)) {
                            DialogUtil.showAlertDialog(this@EnterpriseGrpWelcomeMessageSeleceConfirmActivity,
                                    null,
                                    errStr,
                                    WwUtil.getString(StringRes4.confirm_text),
                                    null)
                        } else {
                            ToastUtil2.showErrorToast(WwUtil.getString(StringRes4.operation_failed),
                                    Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
    }

    private fun bindAttachView() {
        val i3 = IdRes6.create_group_send_msg_view
        findViewById<CustomerServiceCreateGroupSendMsgView>(i3).setAttactTitleText(WwUtil.getString(
                StringRes4.attach_title),
                WwUtil.getColor(ColorRes4.attach_title_color))
        findViewById<CustomerServiceCreateGroupSendMsgView>(i3).setAttachIcon(IconRes.icon_attach)
        findViewById<CustomerServiceCreateGroupSendMsgView>(i3).setAttactSubTitleText("")
    }

    /**
     * Turns the window off and saves that first, then clears the message by sending an empty
     * WelcomMsgDataInfo. Whatever the result, the CRM_ROOM_UPDATE event is sent and the screen
     * closes.
     */
    private fun deleteWelcomeMsg() {
        showProgress("")
        mIsOpen = false
        saveUndisturbTime()
        CrmRoomService.getService().SetConversationWelcomeMessage(WwCustomer.WelcomMsgDataInfo(), mConvItem?.getConversation()) { errCode, _ ->
            dismissProgress()
            if (errCode == 0) {
                SS.reporter.report("group_wlcm_msg_back_info_delete")
                ToastUtil2.showSuccessToast(WwUtil.getString(StringRes4.delete_success))
            } else {
                ToastUtil2.showErrorToast(WwUtil.getString(StringRes4.operation_failed),
                        Toast.LENGTH_SHORT)
            }
            Logger5.warn("EnterpriseGrpWelcomeMessageDetailActivity",
                    "doDelete SetConversationWelcomeMessage",
                    errCode)

            WwUtil.getEventCenter().sendEvent("CRM_ROOM_UPDATE", 4, 0, 0, null)
            finish()
        }
    }

    /**
     * Launch argument carried in the Intent as a Parcelable. writeToParcel writes welcomeMsg and
     * then convRemoteId, and the parcel constructor must read them back in that same order.
     */
    class Param : AbsIntentParam {
        public var requestCode: Int? = 0
        var convRemoteId: Long = 0

        var welcomeMsg: WwCustomer.WelcomMsgDataInfo? = null

        constructor()

        override fun writeToParcel(dest: Parcel, flags: Int) {
            ParcelHelper.writeProto(dest, welcomeMsg)
            dest.writeLong(convRemoteId)
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            public override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            public override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }

        public constructor(parcel: Parcel) : this() {
            welcomeMsg = ParcelHelper.readProto(parcel, WwCustomer.WelcomMsgDataInfo::class.java)
            convRemoteId = parcel.readLong()
        }
    }

    /**
     * Opens the start picker at the current mBeginTime. Confirming turns the picked hour and
     * minute into seconds, stores them and saves the whole window at once; cancelling leaves
     * mBeginTime as it was.
     */
    fun onStartTimeClicked() {

        if (mStartDatePickerHelper == null) {
            mStartDatePickerHelper = DatePickerHelper(this,
                    object : DatePickerViewGroup.OnPickListener {
                        override fun onPickConfirm(pickedDayAndTime: Calendar) {
                            val sec = DateUtil2.toSeconds(
                                    pickedDayAndTime.get(Calendar.HOUR_OF_DAY),
                                    pickedDayAndTime.get(Calendar.MINUTE))
                            mBeginTime = sec
                            saveUndisturbTime()
                        }

                        override fun onPickCancle(orignalTime: Calendar) {
                        }

                    })
            mStartDatePickerHelper?.setTitle(WwUtil.getString(StringRes4.start_time_picker_title), true)
        }

        // Only hour and minute come from the stored value; the date part stays today's.
        val time = Calendar.getInstance()
        val hm = DateUtil2.secondsToHourMinute(mBeginTime)
        time.set(Calendar.HOUR_OF_DAY, hm[0])
        time.set(Calendar.MINUTE, hm[1])

        mStartDatePickerHelper?.show(0, time.timeInMillis, 5, false)
    }

    /**
     * Works like onStartTimeClicked but for mEndTime. No check against the start is made here;
     * refreshUndisturbTimeView shows an end at or before the start as the next day.
     */
    fun onEndTimeClicked() {

        if (mEndDatePickerHelper == null) {
            mEndDatePickerHelper = DatePickerHelper(this,
                    object : DatePickerViewGroup.OnPickListener {
                        override fun onPickConfirm(pickedDayAndTime: Calendar) {
                            val sec = DateUtil2.toSeconds(
                                    pickedDayAndTime.get(Calendar.HOUR_OF_DAY),
                                    pickedDayAndTime.get(Calendar.MINUTE))
                            mEndTime = sec
                            saveUndisturbTime()
                        }

                        override fun onPickCancle(orignalTime: Calendar) {
                        }

                    })
            mEndDatePickerHelper?.setTitle(WwUtil.getString(StringRes4.end_time_picker_title), true)
        }

        val time = Calendar.getInstance()
        val hm = DateUtil2.secondsToHourMinute(mEndTime)
        time.set(Calendar.HOUR_OF_DAY, hm[0])
        time.set(Calendar.MINUTE, hm[1])

        mEndDatePickerHelper?.show(0, time.timeInMillis, 5, false)
    }


    /**
     * Compares hour and minute only. Begin 22:00 with end 06:00 gives 6 < 22, so true; equal times
     * also give true because of the <= on minutes. Begin 00:00 with end 06:00 gives false.
     */
    fun isEndBeforeBegin(): Boolean {
        val sHour = DateUtil2.secondsToHourMinute(mBeginTime)
        val eHour = DateUtil2.secondsToHourMinute(mEndTime)
        return ((eHour[0] < sHour[0]) || (
                (eHour[0] == sHour[0]) && (eHour[1] <= sHour[1])))
    }

    /**
     * Writes the start and end labels, using the next-day end format when isEndBeforeBegin holds,
     * and attaches the switch listener again. Flipping the switch toggles the row's check state,
     * shows or hides the start and end rows, copies the state into mIsOpen and saves the window at
     * once.
     */
    fun refreshUndisturbTimeView() {
        Logger5.info(getTag(), "refreshUndisturbTimeView")
        val sHour = DateUtil2.secondsToHourMinute(mBeginTime)
        val eHour = DateUtil2.secondsToHourMinute(mEndTime)

        if (!isEndBeforeBegin()) {
            findViewById<CommonItemView>(IdRes6.settingStartTime).setRightText(WwUtil.formatString(StringRes4.start_time_format,
                    sHour[0],
                    sHour[1]))
            findViewById<CommonItemView>(IdRes6.settingEndTime).setRightText(WwUtil.formatString(StringRes4.end_time_format,
                    eHour[0],
                    eHour[1]))
        } else { //如果startTime大于endTime, 结束时间按次日显示
            findViewById<CommonItemView>(IdRes6.settingStartTime).setRightText(WwUtil.formatString(StringRes4.start_time_format,
                    sHour[0],
                    sHour[1]))
            findViewById<CommonItemView>(IdRes6.settingEndTime).setRightText(WwUtil.formatString(StringRes4.end_time_next_day_format,
                    eHour[0],
                    eHour[1]))
        }

        findViewById<CommonItemView>(IdRes6.setting_do_not_send_time).setAccessoryChecked(mIsOpen, View.OnClickListener {
            findViewById<CommonItemView>(IdRes6.setting_do_not_send_time).isChecked =
                    !findViewById<CommonItemView>(IdRes6.setting_do_not_send_time).isChecked
            if (findViewById<CommonItemView>(IdRes6.setting_do_not_send_time).isChecked) {
                findViewById<CommonItemView>(IdRes6.settingStartTime).visibility = View.VISIBLE
                findViewById<CommonItemView>(IdRes6.settingEndTime).visibility = View.VISIBLE
            } else {
                findViewById<CommonItemView>(IdRes6.settingStartTime).visibility = View.GONE
                findViewById<CommonItemView>(IdRes6.settingEndTime).visibility = View.GONE
            }
            mIsOpen = findViewById<CommonItemView>(IdRes6.setting_do_not_send_time).isChecked
            saveUndisturbTime()
        })

        // Brings the rows in line with mIsOpen, so a value loaded from the server also shows or
        // hides them.
        if (mIsOpen) {
            findViewById<CommonItemView>(IdRes6.settingStartTime).visibility = View.VISIBLE
            findViewById<CommonItemView>(IdRes6.settingEndTime).visibility = View.VISIBLE
        } else {
            findViewById<CommonItemView>(IdRes6.settingStartTime).visibility = View.GONE
            findViewById<CommonItemView>(IdRes6.settingEndTime).visibility = View.GONE
        }
    }

    /**
     * Sends the current mIsOpen, mBeginTime and mEndTime for this room in one request. The labels
     * are redrawn only after errCode 0. A failed save just logs and leaves the old labels, while
     * the fields keep the new values.
     */
    fun saveUndisturbTime() {
        showProgress("")

        val undisturbedTime = ConvProto.RoomWelcomeUndisturbedTime()
        undisturbedTime.isOpen = mIsOpen
        undisturbedTime.beginTime = mBeginTime
        undisturbedTime.endTime = mEndTime

        if (mConvItem != null) {
            val setRoomReq = ConvProto.SetRoomReq()
            setRoomReq.undisturbedTime = undisturbedTime
            setRoomReq.cmd = UNDISTURB_TIME_CMD
            setRoomReq.roomid = mConvItem!!.remoteId
            CrmRoomService.getService().SetGroupWelcomeTime(setRoomReq) { errCode, resp ->
                dismissProgress()
                if (errCode != 0) {
                    Logger5.error(getTag(), "setGroupUndisturbTime error", errCode, resp)
                } else {
                    ToastUtil2.showTextToast(WwUtil.getString(StringRes4.save_success))
                    refreshUndisturbTimeView()
                    Logger5.info(getTag(),
                            "setGroupUndisturbTime success",
                            undisturbedTime.isOpen,
                            undisturbedTime.beginTime,
                            undisturbedTime.endTime)
                }
            }
        } else {
            Logger5.error(TAG, "setGroupUndisturbTime", "mConvItem is null")
        }
    }

    /**
     * Called from the refresh callback in initData with the newly cached item, which may be null.
     */
    fun setConvItem(conv: ConversationItem2?) {
        mConvItem = conv
    }

    /**
     * Within this screen only saveIntervalSecond calls this, and only after the server accepts a
     * new interval.
     */
    fun setIntervalSecond(intervalSecond: Int) {
        mIntervalSecond = intervalSecond
    }

    fun getIntervalSecond(): Int {
        return mIntervalSecond
    }

    /**
     * Writes the new interval into the Param's message object before the request, so that object
     * holds the new value even if the server rejects it. On success the row shows whole minutes:
     * 300 seconds shows as 5, and anything under 60 shows as 10. The CRM_ROOM_UPDATE event is sent
     * after either result. Nothing happens when there is no message or no conversation.
     */
    private fun saveIntervalSecond(intervalSecond: Int) {
        if (getParam()?.welcomeMsg != null) {
            getParam()?.welcomeMsg?.let {
                it.intervalSecond = intervalSecond

                if (mConvItem?.getConversation() != null) {
                    CrmRoomService.getService().SetConversationWelcomeMessage(it, mConvItem?.getConversation()) { errCode, _ ->
                        dismissProgress()
                        Logger5.warn(getTag(), "saveInternalTime SetConversationWelcomeMessage", errCode)
                        if (errCode == 0) {
                            ToastUtil2.showSuccessToast(WwUtil.getString(StringRes4.save_success))

                            getParam()?.welcomeMsg = it //保存一下

                            setIntervalSecond(intervalSecond)

                            val minute = (getIntervalSecond() / 60L).toInt()
                            val dur = if (minute != 0) minute else 10
                            findViewById<CommonItemView>(IdRes6.setting_interval_time).setRightText(
                                    WwUtil.formatString(StringRes4.interval_minutes_format, dur))
                        } else {
                            ToastUtil2.showErrorToast(WwUtil.getString(StringRes4.operation_failed),
                                    Toast.LENGTH_SHORT)
                        }
                        WwUtil.getEventCenter().sendEvent("CRM_ROOM_UPDATE", 4, 0, 0, null)
                    }
                }
            }
        }
    }

    /**
     * Government-industry corps get a separate confirmation text, matching bindEnterpriseTitle.
     */
    fun getDeleteConfirmMessage(): String? {
        return if (CorpManager.get().isCurrentCorpGovIndustry()) {
            WwUtil.getString(StringRes4.delete_confirm_gov)
        } else {
            WwUtil.getString(StringRes4.delete_confirm)
        }
    }

    /**
     * Only the positive button deletes; cancelling or dismissing the dialog does nothing.
     */
    private fun showDeleteConfirmDialog() {
        DialogUtil.showConfirmDialog(this,
                null,
                getDeleteConfirmMessage(),
                WwUtil.getString(StringRes4.delete_text),
                WwUtil.getString(StringRes4.cancel_text)) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                deleteWelcomeMsg()
            }
        }
    }

    /**
     * Fetches the corp-wide default window. If it is open, its begin and end are used; if closed,
     * the window falls back to 0 and six hours. Either way the result is saved to this room with
     * saveUndisturbTime. A failed request only logs and leaves the fields untouched.
     */
    fun fetchCorpDefaultWelcomeTime() {
        val req = CrmRoomCgi.GetCorpDefaultWelcomeTimeReq()
        CrmRoomService.getService().GetCorpDefaultWelcomeTime(req) { errCode, errMsg, result ->
            val rsp = if (errCode == 0 && result != null) CrmRoomCgi.GetCorpDefaultWelcomeTimeRsp.parseFrom(result) else null
            if (errCode == 0 && result != null && rsp != null) {
                try {
                    mIsOpen = rsp.undisturbedTime.isOpen
                    if (mIsOpen) {
                        mBeginTime = rsp.undisturbedTime.beginTime
                        mEndTime = rsp.undisturbedTime.endTime
                    } else { //保存默认值
                        mBeginTime = 0
                        mEndTime = 6 * 3600
                    }
                } catch (e: Exception) {
                    mIsOpen = false
                    mBeginTime = 0
                    mEndTime = 6 * 3600
                    Logger5.error(getTag(), "getFirstCorpDefaultWelComeTime exception", e.message)
                }

                saveUndisturbTime()
                Logger5.info(getTag(), "getFirstCorpDefaultWelComeTime Success", mBeginTime, mEndTime, mIsOpen)
            } else {
                Logger5.error(getTag(), "getFirstCorpDefaultWelComeTime error", errMsg, result?.size, rsp)
            }
        }
    }

    /**
     * Reads the window stored in the conversation's extra bytes and redraws the rows. Empty bytes
     * are logged but still parsed. A parse error is logged and leaves the fields as they were.
     */
    fun loadGroupUndisturbTime() {
        try {
            val undisBytes = mConvItem?.extra?.roomWelcomeUndisturbedTime

            if (undisBytes != null && undisBytes.isEmpty()) {
                Logger5.error(TAG, "getGroupUndisturbTime", "undisturbedTimeByte is empty")
            }
            val undisturbedTime =
                    ConvProto.RoomWelcomeUndisturbedTime.parseFrom(undisBytes)

            mIsOpen = undisturbedTime.isOpen
            mBeginTime = undisturbedTime.beginTime
            mEndTime = undisturbedTime.endTime

            // A stored begin and end of 0 and 0 become 0 and 21600, so the end falls back to six
            // hours.
            if (mBeginTime == 0
                    && mEndTime == 0) {
                mBeginTime = 0
                mEndTime = 6 * 3600
            }

            refreshUndisturbTimeView()
            Logger5.info(TAG,
                    "getGroupUndisturbTime success",
                    undisturbedTime.isOpen,
                    undisturbedTime.beginTime,
                    undisturbedTime.endTime)

        } catch (e: Exception) {
            Logger5.error(TAG, "getGroupUndisturbTime exception", e.message)
        }
    }

    /**
     * Used after a message is first saved. If the extra bytes are empty, or the stored window is
     * closed with begin and end both 0, it fetches and saves the corp default and stops. Otherwise
     * it acts like loadGroupUndisturbTime, except that the parse happens before the try.
     */
    fun loadFirstGroupUndisturbTime() {
        val undisBytes = mConvItem?.extra?.roomWelcomeUndisturbedTime
        val undisturbedTime =
                ConvProto.RoomWelcomeUndisturbedTime.parseFrom(undisBytes)

        if ((undisBytes != null && undisBytes.isEmpty())
                || (!undisturbedTime.isOpen
                        && undisturbedTime.beginTime == 0
                        && undisturbedTime.endTime == 0)
        ) {
            Logger5.error(TAG, "getFirstGroupUndisturbTime", "undisturbedTimeByte is empty")
            fetchCorpDefaultWelcomeTime()
            return //未设置时拉取企业默认的免打扰时间
        }

        try {
            mIsOpen = undisturbedTime.isOpen
            mBeginTime = undisturbedTime.beginTime
            mEndTime = undisturbedTime.endTime

            // An open window with begin and end both 0 passes the check above and gets here, where
            // its end is widened to six hours.
            if (mBeginTime == 0
                    && mEndTime == 0) {
                mBeginTime = 0
                mEndTime = 6 * 3600
            }
        } catch (e: Exception) {
            Logger5.error(TAG, "getFirstGroupUndisturbTime error", e.message)
        }

        refreshUndisturbTimeView()
        Logger5.info(TAG,
                "getFirstGroupUndisturbTime success",
                undisturbedTime.isOpen,
                undisturbedTime.beginTime,
                undisturbedTime.endTime)
    }


}
