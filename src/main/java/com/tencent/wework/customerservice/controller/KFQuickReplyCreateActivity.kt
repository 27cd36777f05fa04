/*
 * Runs a screen for composing one quick reply, made of text and an optional attachment, and saves
 * it into a reply group through CustomerServiceToolService. initData reads the launch params into
 * mParams, mReplyType and mReplyGroupInfo, and initView then builds the top bar, editor and group
 * row from that state. The chosen group lives in mReplyGroupInfo and is replaced when the group
 * picker returns through onActivityResult. Saving either adds the item to that group directly or
 * first creates a default group and then adds the item to the group id the server returns. On
 * success the screen reports a count, sends a "quick_reply" event, sets RESULT_OK and closes.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView2
import com.tencent.wework.customerservice.views.WxKfQuickReplyWithAttachmentView
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwMessage
import com.tencent.wework.statistics.SS
import com.tencent.wework.ui.tools.InputTextLengthFilter
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AnimIds
import unnamed.AttachItem
import unnamed.BaseDialogUtil
import unnamed.ColorRes9
import unnamed.CustomerSendUtils
import unnamed.DimenRes7
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.LengthLimitTextWatcher as LimitedTextWatcher
import unnamed.Logger3
import unnamed.RapidReplyManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.NavigationBarUtil as SystemBarUtil
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * The view fields are filled by bindView, and every later init step reaches them through safe
 * calls or !!.
 */
class KFQuickReplyCreateActivity : SuperActivity() {
    
    companion object {
        const val TAG: String = "QuickReplyCreateActivity"
        const val LIST_DOWN_ANIM_DURATION: Int = 200
        const val LIST_UP_ANIM_DURATION: Int = 200
        const val REQUEST_CODE_SELECT_GROUP: Int = 100
        /**
         * Limit on the trimmed text length that saveReply checks before sending; it is separate
         * from the 4000 passed to the editor's text watcher.
         */
        const val MAX_CONTENT_LENGTH: Int = 500
    }
    
    private var mRoot: RelativeLayout? = null
    private var mContainer: RelativeLayout? = null
    private var mTopBarView: TopBarView? = null
    private var mSendMsgView: WxKfQuickReplyWithAttachmentView? = null
    private var mGroupItemView: CommonItemView? = null
    private var mTipsText: TextView? = null
    /**
     * Stays 1 when no params arrive; otherwise initParams copies it from the params. It picks the
     * business group id, the member role code and which default group label is shown.
     */
    private var mReplyType: Int = 1
    private var mParams: QuickReplyCreateActivity.QuickReplyParams? = null
    /**
     * Starts as an empty group info so the !! reads in updateSaveButtonState and
     * updateGroupNameView have an object before any group is picked.
     */
    private var mReplyGroupInfo: WwCustomer.RapidReplyGroupInfo? = WwCustomer.RapidReplyGroupInfo()
    
    override fun bindView() {
        super.bindView()
        this.mRoot = findViewById(IdRes6.quickReplyRoot) as RelativeLayout?
        this.mContainer = findViewById(IdRes6.quickReplyContainer) as RelativeLayout?
        this.mTopBarView = findViewById(IdRes6.topBarView) as TopBarView?
        this.mSendMsgView = findViewById(IdRes6.sendMsgView) as WxKfQuickReplyWithAttachmentView?
        this.mGroupItemView = findViewById(IdRes6.groupItemView) as CommonItemView?
        this.mTipsText = findViewById(IdRes6.tipsText) as TextView?
    }
    
    /**
     * Sends a single-item request and owns the end of the save flow. The progress shown by
     * saveReply is dismissed only here, in the callback, on both success and error.
     */
    private fun createReplyItem(
        content: String,
        replyGroupId: Long,
        attachmentData: WwCustomer.AttachmentData?
    ) {
        val rapidReplyItem: WwCustomer.RapidReplyItem = WwCustomer.RapidReplyItem()
        val companion: RapidReplyManager.Companion = RapidReplyManager.Companion
        // When there are no params, isWxkf falls back to true for resolving the business group id.
        rapidReplyItem.businessGroupid = companion.resolveRapidReplyGroupId(this.mReplyType,
            this.mParams?.isWxkf ?: true)
        rapidReplyItem.replyGroupid = replyGroupId
        // The text is sent as UTF-8 bytes, and the attachment may be null when the user attached
        // nothing.
        rapidReplyItem.content = StringUtil.toUtf8Bytes(content)
        rapidReplyItem.attachment = attachmentData
        val req: WwCustomer.OpRapidReplyItemReq = WwCustomer.OpRapidReplyItemReq()
        req.item = arrayOf(rapidReplyItem)
        req.opType = 1
        Logger3.dump("QuickReplyCreateActivity", "OpRapidReplyItem", req)
        opRapidReplyItem(req, object : CustomerServiceToolService.OpRapidReplyItemCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: WwCustomer.OpRapidReplyItemRsp?) {
                this@KFQuickReplyCreateActivity.dismissProgress()
                if (errCode != 0) {
                    // A blank server message is replaced by the generic failure toast, so the user
                    // always sees some text.
                    if (StringUtils3.isBlankString(errMsg)) {
                        ToastUtil2.showToast(StringRes8.operationFailed)
                    } else {
                        ToastUtil2.showToastText(errMsg)
                    }
                } else {
                    SS.reportCount(SS.EmCountReportItem.FASTREPLY_ADD, 1)
                    
                    // The event carries the current group info so listeners can tell which group
                    // gained the item.
                    WwUtil.getEventCenter().sendEvent("quick_reply", 101, 0, 0,
                        this@KFQuickReplyCreateActivity.getReplyGroupInfo())
                    // -1 is Activity.RESULT_OK, which tells the launching screen that a reply was
                    // added.
                    this@KFQuickReplyCreateActivity.setResult(-1)
                    this@KFQuickReplyCreateActivity.handleFinish()
                }
            }
        })
    }
    
    fun opRapidReplyGroup(
        req: WwCustomer.OpRapidReplyGroupReq,
        callback: CustomerServiceToolService.OpRapidReplyGroupCallback?
    ) {
        // The callback is wrapped so a null caller callback is allowed and the service still gets
        // a non-null listener.
        CustomerServiceToolService.Companion.getService().KFOpRapidReplyGroup(req, 
            GroupCallbackWrapper(callback))
    }


    /**
     * Forwards the group result unchanged and does nothing when no callback was given.
     */
    private class GroupCallbackWrapper(
        private val callback: CustomerServiceToolService.OpRapidReplyGroupCallback?
    ) : CustomerServiceToolService.OpRapidReplyGroupCallback {
        override fun onResult(errCode: Int, errMsg: String?, rsp: WwCustomer.OpRapidReplyGroupRsp?) {
            callback?.onResult(errCode, errMsg, rsp)
        }
    }
    
    fun opRapidReplyItem(
        req: WwCustomer.OpRapidReplyItemReq,
        callback: CustomerServiceToolService.OpRapidReplyItemCallback?
    ) {
        CustomerServiceToolService.Companion.getService().KFOpRapidReplyItem(req, 
            ItemCallbackWrapper(callback))
    }


    
    /**
     * Same forwarding as GroupCallbackWrapper, for item operations.
     */
    private class ItemCallbackWrapper(
        private val callback: CustomerServiceToolService.OpRapidReplyItemCallback?
    ) : CustomerServiceToolService.OpRapidReplyItemCallback {
        override fun onResult(errCode: Int, errMsg: String?, rsp: WwCustomer.OpRapidReplyItemRsp?) {
            callback?.onResult(errCode, errMsg, rsp)
        }
    }
    /**
     * Dialogs are dismissed after super.finish so no open dialog outlives the closing screen, and
     * the slide-out animation is applied at the same point.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.stay, AnimIds.slideOut)
        BaseDialogUtil.dismissAllDialogs()
    }
    
    /**
     * Passed to the group picker so it opens the KF group fragment.
     */
    private fun getGroupFragmentClass(): Class<out SuperFragment> {
        return KFQuickReplyGroupFragment::class.java
    }
    
    fun getReplyType(): Int {
        return this.mReplyType
    }
    
    fun getReplyGroupInfo(): WwCustomer.RapidReplyGroupInfo? {
        return this.mReplyGroupInfo
    }
    
    /**
     * May return null when nothing is cached; initTipsAndGroup replaces a null result with an
     * empty group info.
     */
    fun loadDefaultReplyGroupInfo(): WwCustomer.RapidReplyGroupInfo? {
        val groupInfo: WwCustomer.RapidReplyGroupInfo? = RapidReplyManager.Companion.getKfPersonalGroupInfoCache()
        return WwUtil.copyProto(groupInfo)
    }

    /**
     * Gives "" when the view, its editor or its text is missing, so callers never get null.
     */
    fun getContentText(): String {
        return this.mSendMsgView?.contentEdit?.text?.toString() ?: ""
    }
    
    fun getSendMsgView(): WxKfQuickReplyWithAttachmentView? {
        return this.mSendMsgView
    }
    
    /**
     * The keyboard is hidden before finishing so it does not stay over the previous screen.
     */
    private fun handleFinish() {
        WwUtil.hideSoftInput(this)
        finish()
    }
    
    /**
     * Decides whether cancel asks before discarding. Blank text with one attachment still counts
     * as content, while blank text with no attachments does not.
     */
    private fun hasContentOrAttachment(): Boolean {
        val content: String = StringUtils3.nonNullSequence(this.getContentText()).toString()
        var hasContent: Boolean = !content.isBlank()
        if (!hasContent) {
            val attachments: MutableList<AttachItem>? = this.mSendMsgView?.getMultiAttachList()
            hasContent = !attachments.isNullOrEmpty()
        }
        return hasContent
    }
    
    /**
     * Unlike hasContentOrAttachment, this looks only at the text. Save stays disabled for blank
     * text, and also when no group with a positive id is chosen unless a default group is to be
     * created. Example: text "hi", replyGroupid 0 and params null gives disabled. The same text
     * with isCreateDefaultGroup true gives enabled.
     */
    private fun updateSaveButtonState() {
        var enabled: Boolean = true
        val content: String? = this.getContentText()
        val isContentEmpty: Boolean = StringUtils3.isEmptyOrBlank(content)
        if (isContentEmpty || (this.mReplyGroupInfo!!.replyGroupid <= 0 &&
                (this.mParams == null || !this.mParams!!.isCreateDefaultGroup))) {
            enabled = false
        }

        // 32 is the button type set up as save in initTopBarView.
        this.mTopBarView?.setButtonEnabled(32, enabled)
    }
    
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.initParams()
        SS.reportCount(SS.EmCountReportItem.FASTREPLY_ADD_ADMIN, 1)
    }
    
    override fun initLayout(inflater: LayoutInflater?): View? {
        this.setContentView(ResourceIds13.activityKfQuickReplyCreate)
        return null
    }
    
    /**
     * Reads the launch params from the intent extra. Without them, mReplyType and mReplyGroupInfo
     * keep their field defaults.
     */
    fun initParams() {
        if (this.intent != null) {
            this.mParams = this.intent.getParcelableExtra<QuickReplyCreateActivity.QuickReplyParams>("extra_key_intent_data_params")
        }
        if (this.mParams != null) {
            this.mReplyType = this.mParams!!.replyType
            // This replaces the initial empty group info with the one from the params, which
            // initTipsAndGroup may replace again.
            this.mReplyGroupInfo = this.mParams!!.replyGroupInfo
        }
    }
    
    fun initTopBarView() {
        val color: Int = WwUtil.getColor(ColorRes9.topBarBackground)
        this.adjustSystemStatusBar(null, color, true)
        this.mTopBarView?.setBackgroundColor(color)
        this.mTopBarView?.setButton(1, 0, StringRes8.cancel)
        this.mTopBarView?.setButton(80, 0, StringRes8.quickReplyCreateTitle)
        this.mTopBarView?.setButton(32, 0, StringRes8.save)
        this.mTopBarView?.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, type: Int) {
                // Type 1 is the cancel button and type 32 the save button, matching the setButton
                // calls above.
                when (type) {
                    1 -> {
                        // The discard dialog appears only when something typed or attached would
                        // be lost; otherwise the screen closes at once.
                        if (hasContentOrAttachment()) {
                            showDiscardDialog()
                        } else {
                            discardAndFinish()
                        }
                    }
                    32 -> this@KFQuickReplyCreateActivity.saveReply()
                }
            }
        })
    }
    
    private fun showDiscardDialog() {
        BaseDialogUtil.showMessageDialog(this, null, 
            WwUtil.getString(StringRes8.discardConfirmMessage), 
            WwUtil.getString(StringRes8.discard), 
            WwUtil.getString(StringRes8.continueEdit),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    // Only the positive button discards; any other button leaves the user editing.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        discardAndFinish()
                    }
                }
            })
    }
    
    /**
     * Focus is cleared before finishing, and handleFinish then hides the keyboard.
     */
    private fun discardAndFinish() {
        WwUtil.clearInputFocus(this)
        handleFinish()
    }
    
    @SuppressLint("ClickableViewAccessibility")
    fun initContentEdit() {
        // Any attachment change re-runs the save-button check, just as text edits do through the
        // watcher below.
        this.mSendMsgView?.setAttachMode(this, true, true, 
            object : CustomerServiceCreateGroupSendMsgView2.OnChangeListener {
                override fun onChange() {
                    this@KFQuickReplyCreateActivity.updateSaveButtonState()
                }
            })
        this.mSendMsgView?.contentEdit?.addTextChangedListener(object : LimitedTextWatcher(4000, this.mSendMsgView!!.contentEdit) {
            override fun afterTextChanged(s: Editable) {
                this@KFQuickReplyCreateActivity.updateSaveButtonState()
            }
        })
        this.mSendMsgView?.contentEdit?.isCursorVisible = false
        // The cursor is shown again on touch down. Returning false lets the editor still handle
        // the touch itself.
        this.mSendMsgView?.contentEdit?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    getSendMsgView()?.contentEdit?.isCursorVisible = true
                }
                return false
            }
        })
        
        // Screen height minus system bars and the other parts of the form
        val maxHeight: Int = (WwUtil.getScreenHeight() - 
            SystemBarUtil.getNavigationBarHeight(this) - 
            WwUtil.getStatusBarHeight(this) - 
            WwUtil.getDimensionPixelSize(DimenRes7.topBarHeight) - 
            WwUtil.getDimensionPixelSize(DimenRes7.sectionSpacing) - 
            WwUtil.getDimensionPixelSize(DimenRes7.groupItemHeight) - 
            WwUtil.getDimensionPixelSize(DimenRes7.groupItemMarginTop) - 
            WwUtil.getDimensionPixelSize(DimenRes7.tipsTextHeight) - 
            WwUtil.getDimensionPixelSize(DimenRes7.attachmentAreaHeight) - 
            WwUtil.getDimensionPixelSize(DimenRes7.attachmentMarginTop) - 
            WwUtil.getDimensionPixelSize(DimenRes7.attachmentMarginBottom) - 
            WwUtil.getDimensionPixelSize(DimenRes7.sectionSpacing) - 
            WwUtil.getDimensionPixelSize(DimenRes7.contentPaddingBottom) - 
            WwUtil.dip2px(32.0f) - 
            WwUtil.dip2px(32.0f) * 2)
        this.mSendMsgView?.contentEdit?.maxHeight = maxHeight
        
        this.mSendMsgView?.contentEdit?.apply {
            isFocusable = true
            isFocusableInTouchMode = true
            isCursorVisible = true
        }

        // Focus and the keyboard are requested at once so the user can start typing on entry.
        this.mSendMsgView?.contentEdit?.requestFocus()
        WwUtil.showSoftInput(this.mSendMsgView?.contentEdit)
        
        this.mSendMsgView?.setImageUploadType(3)
    }
    
    fun initGroupItem() {
        this.mGroupItemView?.setBlackTitle(WwUtil.getString(StringRes8.groupTitle))
        
        // The picker is started for a result with 100, which must stay equal to
        // REQUEST_CODE_SELECT_GROUP or onActivityResult will ignore the result.
        // updateDefaultGroupName removes this listener again when a default group is being
        // created.
        this.mGroupItemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                QuickReplyGroupFragment.launchSelect(
                    this@KFQuickReplyCreateActivity,
                    getReplyGroupInfo(),
                    getReplyType(),
                    100,
                    getGroupFragmentClass()
                )
            }
        })
        
        this.mGroupItemView?.setContentHint(WwUtil.getString(StringRes8.selectGroupHint))
    }
    
    /**
     * Applies only when reply type is 0 and the params name a group with a positive id whose
     * replyType is 2 or 3. In that case the tip names the params group, while the selection
     * switches to the cached KF personal group, or to an empty group when nothing is cached.
     */
    fun initTipsAndGroup() {
        if (this.mReplyType == 0 && this.mParams != null && 
            this.mParams!!.replyGroupInfo.replyGroupid > 0 && 
            (this.mParams!!.replyGroupInfo.replyType == 2 || 
             this.mParams!!.replyGroupInfo.replyType == 3)) {
            ViewUtil.setVisibleOrGone(this.mTipsText, true)
            if ((this.loadDefaultReplyGroupInfo().also { this.mReplyGroupInfo = it }) == null) {
                this.mReplyGroupInfo = WwCustomer.RapidReplyGroupInfo()
            }
            this.mTipsText?.text = WwUtil.formatString(StringRes8.groupTipsFormat, 
                StringUtil.fromUtf8Bytes(this.mParams!!.replyGroupInfo.replyGroupname))
            // This sets the select hint, and updateGroupNameView, which initView calls next,
            // overwrites it when the swapped-in group has a positive id.
            this.mGroupItemView!!.setRightText(WwUtil.getString(StringRes8.selectGroupHint))
        } else {
            ViewUtil.setVisibleOrGone(this.mTipsText, false)
        }
    }
    
    /**
     * The order matters: initGroupItem sets the click listener before updateDefaultGroupName can
     * clear it, and initTipsAndGroup may replace mReplyGroupInfo before updateGroupNameView shows
     * its name. updateDefaultGroupName runs last, so its label wins when a default group is being
     * created.
     */
    override fun initView() {
        super.initView()
        overridePendingTransition(AnimIds.slideIn, AnimIds.stay)
        this.initTopBarView()
        this.initContentEdit()
        this.initGroupItem()
        this.initTipsAndGroup()
        this.updateGroupNameView()
        this.updateDefaultGroupName()
        this.updateContentView("")
    }
    
    /**
     * Checks are made in this order: network, blank text, then length. Each failure shows a
     * message and sends nothing, so the progress spinner appears only once a request will be sent.
     */
    private fun saveReply() {
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastWithDuration(StringRes8.networkUnavailable, 0)
            return
        }
        // Strips leading and trailing control characters and spaces
        val content: String = this.getContentText().trim { it <= ' ' }
        if (StringUtils3.isBlankString(content)) {
            ToastUtil2.showToast(StringRes8.contentEmpty)
        } else if (content.length > MAX_CONTENT_LENGTH) {
            BaseDialogUtil.showNonCancelableDialog(this, null, 
                WwUtil.formatString(StringRes8.contentTooLongFormat, MAX_CONTENT_LENGTH), 
                WwUtil.getString(StringRes8.confirm), null, null)
        } else {
            this.showProgress("")
            val attachments: MutableList<AttachItem>? = this.getSendMsgView()?.getMultiAttachList()
            var attachment: WwCustomer.AttachmentData? = null
            // Only the first converted message becomes the attachment. A null or empty conversion
            // leaves the attachment null, and with two attachments only the first one's content
            // type and content are sent.
            if (attachments != null) {
                val messages: MutableList<Message>? = CustomerSendUtils.toMessages(attachments)
                if (messages != null) {
                    val msgList: MutableList<Message>? = if (messages.isEmpty()) null else messages
                    if (msgList != null) {
                        val msgInfo: WwMessage.Message = msgList[0].getInfo()
                        attachment = WwCustomer.AttachmentData()
                        attachment.contentType = msgInfo.contentType
                        attachment.content = msgInfo.content
                    }
                }
            }
            val attachmentData: WwCustomer.AttachmentData? = attachment
            // Without params, or without the default-group flag, the item goes straight into the
            // chosen group; otherwise a group is created first.
            if (this.mParams == null || !this.mParams!!.isCreateDefaultGroup) {
                this.createReplyItem(content, this.mReplyGroupInfo!!.replyGroupid, 
                    attachmentData)
            } else {
                val groupReq: WwCustomer.OpRapidReplyGroupReq = WwCustomer.OpRapidReplyGroupReq()
                groupReq.opType = 1
                val groupInfo: WwCustomer.RapidReplyGroupInfo = WwCustomer.RapidReplyGroupInfo()
                val rapidReplyManager: RapidReplyManager.Companion = RapidReplyManager.Companion
                groupInfo.businessGroupid = 
                    rapidReplyManager.resolveRapidReplyGroupId(this.mReplyType,
                        this.mParams!!.isWxkf)
                val rightTextView: TextView = this.mGroupItemView!!.getRightTextView()
                // The new group's name is taken from the row's right text, which
                // updateDefaultGroupName filled with the admin, owner-admin or personal default
                // label.
                groupInfo.replyGroupname = StringUtils3.toBytes(rightTextView.text.toString())
                groupInfo.replyType = rapidReplyManager.getMemberRoleCode(this.mReplyType)
                groupInfo.flags = 1
                groupReq.info = arrayOf(groupInfo)
                this.opRapidReplyGroup(groupReq, object : CustomerServiceToolService.OpRapidReplyGroupCallback {
                    override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        rsp: WwCustomer.OpRapidReplyGroupRsp?
                    ) {
                        // A non-zero code, a missing response or an empty info list ends the flow
                        // here with the progress dismissed. On success the progress stays up until
                        // createReplyItem's callback.
                        if (errCode != 0 || rsp == null || rsp!!.info.isEmpty()) {
                            this@KFQuickReplyCreateActivity.dismissProgress()
                            if (StringUtils3.isBlankString(errMsg)) {
                                ToastUtil2.showToast(StringRes8.operationFailed)
                            } else {
                                ToastUtil2.showToastText(errMsg)
                            }
                        } else {
                            // The first returned group's id is used, because the request held one
                            // group.
                            this@KFQuickReplyCreateActivity.createReplyItem(
                                content, rsp!!.info[0].replyGroupid, attachmentData)
                        }
                    }
                })
            }
        }
    }
    
    fun updateContentView(content: String) {
        Logger3.info("QuickReplyCreateActivity", "updateContentView", content)
        // The cursor is moved to the end of the new text, and the hint is shown only while the
        // text is blank.
        if (this.mSendMsgView != null) {
            this.mSendMsgView!!.contentEdit.setText(content, TextView.BufferType.EDITABLE)
            this.mSendMsgView!!.contentEdit.setSelection(content.length)
            this.mSendMsgView!!.contentEdit.hint = 
                if (StringUtils3.isBlankString(content)) WwUtil.getString(StringRes8.contentHint) else ""
        }
    }
    
    /**
     * Runs only when a default group is to be created. The group row is then fixed, with no click
     * listener and icon type 0, and its right text shows the name saveReply will send as the new
     * group's name.
     */
    fun updateDefaultGroupName() {
        if (this.mParams != null && this.mParams!!.isCreateDefaultGroup) {
            this.mGroupItemView!!.setOnClickListener(null)
            this.mGroupItemView!!.setRightIconType(0)
            if (this.mReplyType == 1) {
                // For reply type 1, an enterprise admin gets the admin default label. Other
                // members get the owner-admin group name formatted in, and the text is left
                // unchanged if the service has no such group.
                val isAdmin: Boolean = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin
                
                if (isAdmin) {
                    this.mGroupItemView!!.setRightText(WwUtil.getString(StringRes8.adminDefaultGroupName))
                } else {
                    val defaultGroup: WwCustomer.ServiceGroupData? = 
                        CustomerServiceToolService.Companion.getService().DefaultOwnerAdminGroup()
                    if (defaultGroup != null) {
                        var groupName: String? = defaultGroup.groupName
                        try {
                            val nameLength: Int = InputTextLengthFilter.calculateLength(WwUtil.formatString(StringRes8.ownerAdminGroupNameFormat, groupName))
                            // The formatted label is kept within 24 units as counted by
                            // InputTextLengthFilter. Example: if the formatted label counts 30 and
                            // the name counts 20, the name is ellipsized to 20 - 6 = 14. Any
                            // exception keeps the full name.
                            if (nameLength > 24) {
                                groupName = StringUtils3.ellipsize(groupName, 
                                    InputTextLengthFilter.calculateLength(groupName) - (nameLength - 24))
                            }
                        } catch (e: Exception) {
                        }
                        
                        this.mGroupItemView!!.setRightText(WwUtil.formatString(StringRes8.ownerAdminGroupNameFormat, groupName))
                    }
                }
            } else {
                this.mGroupItemView!!.setRightText(WwUtil.getString(StringRes8.personalDefaultGroupName))
            }
        }
    }
    
    /**
     * The name is shown only for a group with a positive id, so an empty or unset selection leaves
     * the row's earlier text in place.
     */
    fun updateGroupNameView() {
        if (this.mReplyGroupInfo!!.replyGroupid > 0) {
            this.mGroupItemView!!.setRightText(StringUtil.fromUtf8Bytes(this.mReplyGroupInfo!!.replyGroupname))
        }
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply with data from the group picker is handled. The picked group
        // arrives as serialized proto bytes under "group_info".
        if (requestCode == REQUEST_CODE_SELECT_GROUP && resultCode == -1 && data != null) {
            try {
                val groupInfo: WwCustomer.RapidReplyGroupInfo? = WwCustomer.RapidReplyGroupInfo.parseFrom(data.getByteArrayExtra("group_info"))
                // Picking a real group hides the tip that initTipsAndGroup may have shown.
                if (groupInfo != null && groupInfo.replyGroupid > 0) {
                    ViewUtil.setVisibleOrGone(this.mTipsText, false)
                }
                
                // The new group is stored before the name and save button are refreshed, since
                // both read mReplyGroupInfo. If parsing throws, the error is logged and the
                // previous selection is kept.
                this.mReplyGroupInfo = groupInfo
                this.updateGroupNameView()
                this.updateSaveButtonState()
            } catch (e: Throwable) {
                Logger3.error("QuickReplyCreateActivity", "onActivityResult ", e)
            }
        }
    }
    
    /**
     * Unlike the cancel button, back closes at once with no discard prompt, even when text or
     * attachments are present.
     */
    override fun onBackClick() {
        this.handleFinish()
    }
}
