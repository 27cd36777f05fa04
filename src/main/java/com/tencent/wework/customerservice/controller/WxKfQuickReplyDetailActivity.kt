/*
 * Shows one quick-reply item for viewing or editing. It reads its parameters from the launching
 * intent, decides whether the current user may edit, and fills the text box and attachment area
 * from the stored item. Changes to the text, the attachment and the chosen group are tracked
 * against their starting values, and each change recomputes whether the top bar's save button is
 * enabled. On save, the group move request is sent first; once it settles, the content update
 * request follows, and the screen closes only when that second step resolves with 0. Both requests
 * broadcast success through the notification center and show a toast on failure.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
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
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwCustomer.MoveRapidReplyItemRsp
import com.tencent.wework.foundation.model.pb.WwCustomer.OpRapidReplyItemRsp
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService.MoveRapidReplyItemCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService.OpRapidReplyItemCallback
import org.jdeferred.AlwaysCallback
import org.jdeferred.DoneCallback
import org.jdeferred.Promise
import org.jdeferred.impl.DeferredObject
import unnamed.AnimIds
import unnamed.AttachItem
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ColorRes9
import unnamed.CustomerSendUtils
import unnamed.DimenRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.LengthLimitTextWatcher
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.MsgAttachments
import unnamed.NavigationBarUtil
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil

/**
 * 快速回复详情
 *
 */
class WxKfQuickReplyDetailActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    companion object {
        private val TAG = "QuickReplyDetailActivity"

        /**
         * Hands the service result on to the wrapped callback unchanged; with a null callback the
         * result is dropped. requestOpItem passes it to KFOpRapidReplyItem.
         */
        class OpReplyCallbackWrapper(private val callback: OpRapidReplyItemCallback?) :
            OpRapidReplyItemCallback {
            override fun onResult(retCode: Int, msg: String?, resp: OpRapidReplyItemRsp?) {
                callback?.onResult(retCode, msg, resp)
            }
        }

        /**
         * Same forwarding as OpReplyCallbackWrapper, for the move request sent by requestMoveItem.
         */
        class MoveReplyCallbackWrapper(private val callback: MoveRapidReplyItemCallback?) :
            MoveRapidReplyItemCallback {
            override fun onResult(retCode: Int, msg: String?, resp: MoveRapidReplyItemRsp?) {
                callback?.onResult(retCode, msg, resp)
            }
        }
    }

    private val MAX_CONTENT_LENGTH = 500
    /**
     * onActivityResult matches this code to pick out the group picker's result.
     */
    private val REQUEST_CODE_SELECT_GROUP: Int = 100

    /**
     * Set in readIntentParams and dereferenced with !! in many places, so initData must run before
     * any view setup or button handling.
     */
    private var mParams: QuickReplyDetailActivity.QuickReplyParams? = null

    private var mTopBarView: TopBarView? = null
    private var mSendMsgView: WxKfQuickReplyWithAttachmentView? = null
    private var mInputContainer: RelativeLayout? = null

    private var mGroupItemView: CommonItemView? = null
    /**
     * The currently selected group. It starts empty, readIntentParams replaces it with the item's
     * group, and the picker result can replace it later. isGroupChanged compares its id with the
     * original.
     */
    private var mReplyGroupInfo: WwCustomer.RapidReplyGroupInfo? =
        WwCustomer.RapidReplyGroupInfo()

    private var mTipsText: TextView? = null

    /**
     * Decided once in initData; it gates the save button, the group picker and whether the text
     * can be edited.
     */
    private var isEditMode: Boolean = false
    /**
     * Set by checkAttachmentChanged and folded into isContentChanged.
     */
    private var isAttachmentChanged = false
    /**
     * The attachment that the next change is compared against; checkAttachmentChanged replaces it
     * after each comparison.
     */
    private var originAttachment: AttachItem? = null

    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById(IdRes6.top_bar_view) as? TopBarView
        mSendMsgView =
            findViewById(IdRes6.send_msg_view) as? WxKfQuickReplyWithAttachmentView
        mInputContainer = findViewById(IdRes6.input_container) as? RelativeLayout

        mGroupItemView = findViewById(IdRes6.group_item_view) as? CommonItemView
        mTipsText = findViewById(IdRes6.tips_text) as? TextView
    }

    /**
     * Converts the view's attachment list into messages and copies only the first message's
     * content type and content into the item. If there are no messages, item.attachment stays
     * unset.
     */
    private fun fillAttachment(item: WwCustomer.RapidReplyItem) {
        if (mSendMsgView?.multiAttachList != null) {
            val messages = CustomerSendUtils.toMessages(mSendMsgView!!.multiAttachList)
            if (messages.isNotEmpty()) {
                val att = WwCustomer.AttachmentData()
                att.contentType = messages[0].info.contentType
                att.content = messages[0].info.content
                item.attachment = att
            }
        }
    }

    /**
     * Falls back to an empty string when the view or its text is missing, so callers never compare
     * against null.
     */
    private val contentText: CharSequence
        get() {
            val content = mSendMsgView?.contentEdit?.text?.toString()
            return content ?: ""
        }

    /**
     * The exit animation pairs with the enter animation started in initView.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimIds.hold, AnimIds.exit)
    }

    private val groupFragmentClass: Class<out SuperFragment>
        get() = KFQuickReplyGroupFragment::class.java

    /**
     * Copies the id, group, type and creation fields from the original item so the server sees the
     * same reply. Only the content (trimmed, as bytes) and the attachment come from the editor.
     * Used by both the save and the move request.
     */
    private fun buildRapidReplyItem(): WwCustomer.RapidReplyItem {
        val content = StringUtil.toBytes(contentText.toString().trim())
        val item = WwCustomer.RapidReplyItem()
        item.businessGroupid = mParams!!.replyItem.businessGroupid
        item.replyid = mParams!!.replyItem.replyid
        item.createTime = mParams!!.replyItem.createTime
        item.replyType = mParams!!.replyItem.replyType
        item.content = content
        item.replyGroupid = mParams!!.replyItem.replyGroupid
        fillAttachment(item)
        return item
    }

    /**
     * Compares the untrimmed current text with the stored content, while buildRapidReplyItem sends
     * trimmed text. Example: stored "hi", edited to "hi " gives changed = true, and "hi" is what
     * gets sent.
     */
    private fun isContentChanged(): Boolean {
        val newContent = StringUtils3.nonNullSequence(contentText).toString()
        val oldContent = StringUtil.bytesToString(mParams!!.replyItem.content)
        return newContent != oldContent || isAttachmentChanged
    }

    override fun initData(ctx: Context?, attrs: AttributeSet?) {
        super.initData(ctx, attrs)

        readIntentParams()

        // If the params' replyType is 1: an admin may edit; otherwise a self-rule group owner may
        // edit only items of type 3 in the default owner admin group; otherwise, where member
        // management is allowed, only the item's creator may edit. For any other params type,
        // editing depends only on the item's own replyType being 1.
        isEditMode = when {
            mParams!!.replyType == 1 -> {
                when {
                    EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin ->// 企业管理员可编辑
                        true
                    EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3() -> {
                        mParams!!.replyItem.replyType == 3 &&
                                mParams!!.replyItem.businessGroupid == EnterpriseCustomerManageEngine.getDefaultOwnerAdminGroupId()
                    }
                    MessageManager.get().isMiniServiceManagableForMember -> {
                        // 创建者本人可编辑
                        mParams!!.replyItem.creatorVid == AccountProvider.get().vid
                    }
                    else -> false
                }

            }
            mParams!!.replyItem.replyType == 1 ->
                true
            else -> false
        }
        // Counted each time initData runs, whether or not edit mode is on.
        SS.reportCount(
            SS.EmCountReportItem.FASTREPLY_ALTER_ADMIN,
            1
        )
    }

    /**
     * Sets the content view directly, so there is no inflated view to return.
     */
    override fun initLayout(layIf: LayoutInflater?): View? {
        setContentView(ResourceIds13.activity_quick_reply_detail)
        return null
    }

    /**
     * Button 1 is cancel, 80 is the title and 32 is save. In view mode the save slot gets resource
     * 0, and the title text follows the mode.
     */
    private fun initTopBarView() {
        val color = ColorRes9.top_bar_background
        adjustSystemStatusBar(null, WwUtil.getColor(color), true)
        mTopBarView!!.setBackgroundColor(WwUtil.getColor(color))
        mTopBarView!!.setButton(1, 0, StringRes8.cancel)

        mTopBarView!!.setButton(80, 0,if (isEditMode)StringRes8.edit_quick_reply_title else StringRes8.quick_reply_detail_title)

        mTopBarView!!.setOnButtonClickedListener(this)

        mTopBarView!!.setButton(
            32, 0, if (
                isEditMode
            )StringRes8.save else 0
        )


    }

    /**
     * The top bar and the send view must be set up before updateTopBarButtons, which reads
     * mTopBarView and the text filled in by initSendMsgView. The tips text shows only in view
     * mode.
     */
    override fun initView() {
        super.initView()
        overridePendingTransition(AnimIds.enter, AnimIds.hold)
        initTopBarView()
        initSendMsgView()

        initGroupItem()

        updateGroupText()

        ViewUtil.setVisibleOrGone(mTipsText, !isEditMode)

        updateTopBarButtons()
    }

    /**
     * Compares group ids only; a null selection counts as unchanged.
     */
    private fun isGroupChanged(): Boolean {
        return (mReplyGroupInfo != null && mReplyGroupInfo!!.replyGroupid != mParams!!.replyGroupInfo.replyGroupid)
    }

    /**
     * Moving focus to the container takes it off the edit text after the keyboard is hidden.
     */
    private fun clearInputFocus() {
        //收起键盘
        WwUtil.hideSoftInput(this)
        if (mSendMsgView != null) {
            //取消 EditText 焦点
            mSendMsgView?.clearFocus()
            mInputContainer!!.requestFocus()
        }
    }

    /**
     * Only edit mode opens the picker. Its result returns through onActivityResult under
     * REQUEST_CODE_SELECT_GROUP, and the right icon type reflects whether the row is clickable.
     */
    private fun initGroupItem() {
        if (mGroupItemView != null) {
            mGroupItemView!!.setBlackTitle(WwUtil.getString(StringRes8.quick_reply_group))
        }

        if (isEditMode) {
            mGroupItemView!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    QuickReplyGroupFragment.Companion.launchSelect(
                        this@WxKfQuickReplyDetailActivity,
                        mReplyGroupInfo,
                        mParams?.replyType ?: 0,
                        REQUEST_CODE_SELECT_GROUP,
                        groupFragmentClass
                    )
                }
            })
            mGroupItemView!!.setRightIconType(1)
        } else {
            mGroupItemView!!.setRightIconType(0)
        }
    }

    /**
     * Keeps only the first item; an empty list leaves originAttachment unchanged.
     */
    private fun setOriginAttachment(attachItems: List<AttachItem>) {
        val attachItemS = if (!attachItems.isEmpty()) attachItems else null
        attachItemS?.let {
            originAttachment = attachItems[0]
        }
    }

    /**
     * View mode with no stored attachment hides the attachment area. Otherwise attach mode is
     * enabled, and every attachment change recomputes the change flag before refreshing the
     * buttons.
     */
    private fun initSendMsgView() {
        if (!isEditMode && mParams?.replyItem?.attachment == null) {
            mSendMsgView?.getmSingleAttachLayout()?.visibility = View.GONE
            mSendMsgView?.getmSingleAttachLayout()?.visibility = View.GONE
            mSendMsgView?.divider?.visibility = View.GONE
        } else {
            mSendMsgView?.setAttachMode(
                this, true, true,
                object : CustomerServiceCreateGroupSendMsgView2.OnChangeListener {
                    override fun onChange() {
                        checkAttachmentChanged()
                        updateTopBarButtons()
                    }
                })
        }

        // After every text change the save button state is recomputed.
        mSendMsgView?.contentEdit?.addTextChangedListener(object : LengthLimitTextWatcher(
            4000,
            mSendMsgView!!.contentEdit
        ) {
            override fun afterTextChanged(s: Editable) {
                updateTopBarButtons()
            }
        })

        // The cursor stays hidden until the first touch. Returning false lets the edit text still
        // handle the touch itself.
        mSendMsgView?.contentEdit?.isCursorVisible = false
        mSendMsgView?.contentEdit?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    mSendMsgView?.contentEdit?.isCursorVisible = true
                }
                return false
            }
        })

        // Screen height minus the system bars, the top bar and the fixed heights of the other
        // sections, so a long text stays within the remaining space.
        val maxHeight: Int = WwUtil.getScreenHeight() - NavigationBarUtil.getNavigationBarHeight(this) - WwUtil.getStatusBarHeight(this) -
                WwUtil.getDimensionPixelSize(DimenRes7.top_bar_height) -
                WwUtil.getDimensionPixelSize(DimenRes7.section_spacing) - WwUtil.getDimensionPixelSize(DimenRes7.group_item_height) -
                WwUtil.getDimensionPixelSize(DimenRes7.group_item_padding) - WwUtil.getDimensionPixelSize(DimenRes7.attach_area_margin) -
                WwUtil.getDimensionPixelSize(DimenRes7.attach_item_height) - WwUtil.getDimensionPixelSize(DimenRes7.attach_item_padding) -
                WwUtil.getDimensionPixelSize(DimenRes7.divider_height) - WwUtil.getDimensionPixelSize(DimenRes7.section_spacing) -
                WwUtil.getDimensionPixelSize(DimenRes7.tips_text_height) - WwUtil.dip2px(32f) - WwUtil.dip2px(32f) * 2

        mSendMsgView?.contentEdit?.setMaxHeight(maxHeight)
        mSendMsgView?.setImageUploadType(3)
        // Only an existing item (replyid > 0) is prefilled, with the caret placed at the end of
        // the text.
        if (mParams!!.replyItem.replyid > 0) {
            val content = StringUtil.bytesToString(mParams!!.replyItem.content)
            mSendMsgView?.contentEdit!!.setText(content)
            mSendMsgView?.contentEdit!!.setSelection(content.length)

            val attachmentData = mParams?.replyItem?.attachment
            // The stored attachment is rebuilt as a temporary message and then as attach items. It
            // is recorded as the original before being shown, so later changes are compared
            // against it.
            attachmentData?.let {
                val message =
                    MessageManager.get().buildTemp(it.contentType, it.content)
                val attachItems =
                    CustomerSendUtils.fromMessages(listOf(message))
                setOriginAttachment(attachItems)
                mSendMsgView?.setAttachData(attachItems)
                mSendMsgView?.updateAttachLayout(
                    this,
                    mSendMsgView!!.attachSelectCount
                )
            }
        }
        // View mode disables both text editing and editing from the preview page.
        if (!isEditMode) {
            mSendMsgView?.contentEdit?.isEnabled = false
            mSendMsgView?.setPreviewPageSupportEdit(false)
        }
    }

    /**
     * Resolves 0 right away, without a request, when nothing in the text or attachment changed. On
     * success it posts the "quick_reply" 101 notification with the selected group, clears focus
     * and resolves 0. On failure it toasts the server message, or a generic one if that is blank,
     * and rejects with the message.
     */
    private fun saveItem(): Promise<Int, String, Void> {
        val deferred = DeferredObject<Int, String, Void>()

        if (!isContentChanged()) {
            deferred.resolve(0)
            return deferred.promise()
        }
        val req = WwCustomer.OpRapidReplyItemReq()
        req.item = arrayOf(buildRapidReplyItem())
        req.opType = 2

        Logger3.info(TAG, "OpRapidReplyItem", req)
        showProgress("")
        requestOpItem(req, object : OpRapidReplyItemCallback {
            override fun onResult(retCode: Int, msg: String?, resp: OpRapidReplyItemRsp?) {
                dismissProgress()

                if (retCode == 0) {
                    WwUtil.getNotificationCenter().sendMessage("quick_reply", 101, 0, 0, mReplyGroupInfo)
                    clearInputFocus()
                    deferred.resolve(0)
                } else {
                    if (StringUtils3.isBlankString(msg)) {
                        ToastUtil2.showToast(StringRes8.operation_failed)
                    } else {
                        ToastUtil2.showToast(msg)
                    }
                    deferred.reject(msg)
                }
            }
        })
        return deferred
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, dt: Intent?) {
        super.onActivityResult(requestCode, resultCode, dt)
        // The group arrives as serialized bytes under "group_info". A parse failure is only
        // logged, and the previous selection is kept.
        if (requestCode == REQUEST_CODE_SELECT_GROUP) {
            if (resultCode == Activity.RESULT_OK && dt != null) {
                try {
                    mReplyGroupInfo =
                        WwCustomer.RapidReplyGroupInfo.parseFrom(dt.getByteArrayExtra(
                            "group_info"
                        ))

                    updateGroupText()

                    updateTopBarButtons()

                } catch (throwable: Throwable) {
                    Logger3.error(TAG, "onActivityResult ", throwable)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen is paused.
        clearInputFocus()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Cancel asks for confirmation only when text, attachment or group changed; otherwise it
        // leaves directly.
        if (buttonID == 1) {
            if (isContentChanged() || isGroupChanged()) {
                showDiscardDialog()
            } else {
                onBackClick()
            }
        } else if (buttonID == 32) {
            onConfirm()
        }
    }

    /**
     * Sends a request only when the group changed. The destination is the selected group, and the
     * source item is built from the current editor state. Results are handled the same way as in
     * saveItem.
     */
    private fun moveItem(): Promise<Int, String, Void> {
        val deferred = DeferredObject<Int, String, Void>()

        if (!isGroupChanged()) {
            deferred.resolve(0)
            return deferred.promise()
        }

        val req = WwCustomer.MoveRapidReplyItemReq()
        req.destGroup = mReplyGroupInfo
        req.srcItemList = arrayOf(buildRapidReplyItem())

        Logger3.info(TAG, "MoveRapidReplyItem", req)

        showProgress("")
        requestMoveItem(req, object : MoveRapidReplyItemCallback {
            override fun onResult(retCode: Int, msg: String?, resp: MoveRapidReplyItemRsp?) {
                dismissProgress()
                if (retCode == 0) {
                    WwUtil.getNotificationCenter().sendMessage("quick_reply", 101, 0, 0, mReplyGroupInfo)
                    clearInputFocus()
                    deferred.resolve(0)
                } else {
                     if (StringUtils3.isBlankString(msg)) {
                        ToastUtil2.showToast(StringRes8.operation_failed)
                    } else {
                        ToastUtil2.showToast(msg)
                    }
                    deferred.reject(msg)
                }
            }
        })
        return deferred.promise()
    }


    /**
     * Wraps the callback before handing the request to the service.
     */
    private fun requestMoveItem(req: WwCustomer.MoveRapidReplyItemReq?,
                                callback: MoveRapidReplyItemCallback?) {
        val wrapper = MoveReplyCallbackWrapper(callback)
        CustomerServiceToolService.getService().KFMoveRapidReplyItem(req, wrapper)
    }

    /**
     * With nothing changed, this only clears focus and stays on the screen. With no network, it
     * shows a toast and sends nothing.
     */
    private fun onConfirm() {
        if (!isContentChanged() && !isGroupChanged()) {
            clearInputFocus()
            return
        }

        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToast(StringRes8.network_unavailable, 0)
            return
        }

        SS.reportCount(
            SS.EmCountReportItem.FASTREPLY_ALTER,
            1
        )
        showProgress("")
        // saveItem runs after the move settles, whatever its outcome. Example: only the group
        // changed, so the move request is sent, then saveItem resolves 0 without a request and the
        // screen finishes.
        moveItem().always(object : AlwaysCallback<Int, String> {
            override fun onAlways(state: Promise.State?, resolved: Int?, rejected: String?) {
                saveItem().done(object : DoneCallback<Int> {
                    override fun onDone(result: Int?) {
                        if (result != null && result == 0) {
                            finish()
                        }
                    }
                })
            }
        })
    }

    /**
     * Wraps the callback before handing the request to the service.
     */
    private fun requestOpItem(req: WwCustomer.OpRapidReplyItemReq?,
                              callback: OpRapidReplyItemCallback?) {
        val wrapper = OpReplyCallbackWrapper(callback)
        CustomerServiceToolService.getService().KFOpRapidReplyItem(req, wrapper)
    }


    /**
     * The group from the params replaces the empty default, giving isGroupChanged its starting
     * point.
     */
    private fun readIntentParams() {
        if (intent != null) {
            mParams = intent.getParcelableExtra("extra_key_intent_data_params")
            mReplyGroupInfo = mParams!!.replyGroupInfo
        }
    }

    /**
     * Only the positive button leaves the screen; the other just closes the dialog.
     */
    private fun showDiscardDialog() {
        BaseDialogUtil.showMessageDialog(
            this, null,
            WwUtil.getString(StringRes8.discard_changes_tip),
            WwUtil.getString(StringRes8.discard_dialog_positive), WwUtil.getString(StringRes8.discard_dialog_negative),
            DialogInterface.OnClickListener { _, which -> if (which == DialogInterface.BUTTON_POSITIVE) onBackClick() })
    }

    /**
     * If both the old and new attachments are images, their paths are compared; if only one
     * exists, or the types differ, it counts as changed; if neither exists, it is unchanged.
     * Example: original image at path A, new image at path B gives true. Removing the attachment
     * afterwards compares B with null, which also gives true.
     */
    private fun checkAttachmentChanged() {
        val newAttachment = mSendMsgView?.multiAttachList?.
        takeUnless { it.isNullOrEmpty() }?.get(0)
        // 附件是否有变动
        if (originAttachment != null || newAttachment != null) {
            isAttachmentChanged = if (originAttachment != null && newAttachment != null && 
                originAttachment is MsgAttachments.ImageAttachment && newAttachment is MsgAttachments.ImageAttachment) {
                (originAttachment as? MsgAttachments.ImageAttachment)?.path != (newAttachment as? MsgAttachments.ImageAttachment)?.path
            } else {
                true
            }
        } else {
            isAttachmentChanged = false
        }
        // 更新原始附件
        originAttachment = newAttachment

    }

    /**
     * Save is enabled only with non-blank text, a selected group whose id is greater than 0, and
     * at least one change. Example: blank text keeps it disabled even after the group changes.
     */
    private fun updateTopBarButtons() {
        val isHasContent = !StringUtils3.isEmptyOrBlank(contentText.toString())
        val hasGroup = mReplyGroupInfo != null && mReplyGroupInfo!!.replyGroupid > 0 &&
                isHasContent

        mTopBarView!!.setButtonEnabled(
            32,
            hasGroup && (isContentChanged() || isGroupChanged())
        )

        mTopBarView!!.setButtonEnableStyle(
            32,
            hasGroup && (isContentChanged() || isGroupChanged())
        )
    }


    /**
     * Shows the group name only for an id greater than 0; otherwise the existing text is left as
     * it is.
     */
    private fun updateGroupText() {
        if (mReplyGroupInfo != null && mReplyGroupInfo!!.replyGroupid > 0) {
            mGroupItemView!!.setRightText(StringUtil.bytesToString(mReplyGroupInfo!!.replyGroupname))
        }
    }
}
