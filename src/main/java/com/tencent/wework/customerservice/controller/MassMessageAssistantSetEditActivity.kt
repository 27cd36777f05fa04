/*
 * Edits one saved group-send material by reusing the group-send screen, with customer selection
 * and sender tips hidden. setupGroupSendListContent fills the editor and attachment preview from
 * the passed list data and starts the bottom "created/updated by" tips, which need an asynchronous
 * user lookup. initData reads the caller's result callback from the intent and asks the backend
 * whether the material may be edited; refreshEditState then hides or disables the editing
 * controls. Results go back through that callback: requestCreateGroupMsg returns the edited
 * request with attachments and isDel false, and the leave dialog's positive button returns the
 * original content list with isDel true. createIntent builds the matching intent.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.Message
import com.tencent.weworklocal.foundation.model.User
import kotlin.jvm.JvmStatic
import kotlin.jvm.internal.Ref
import unnamed.AnimIds
import unnamed.BaseDialogUtil
import unnamed.CallbackHolder
import unnamed.ColorRes9
import unnamed.CustomerSendUtils
import unnamed.DateUtil2
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.AttachItem
import unnamed.MaterialSetItemData
import unnamed.ResultCallback6
import unnamed.StringRes8
import unnamed.UserManagerProvider
import unnamed.ViewUtil

class MassMessageAssistantSetEditActivity : CustomerServiceCreateGroupSendMsgActivity() {
    private val TAG = "MassMessageAssistantSetEditActivity"

    /**
     * Attachments of the material, set in setupGroupSendListContent and read by refreshMsgPreview.
     */
    private var mAttachList: List<IMsgItem>? = null

    /**
     * Taken from the intent extra "intentcallback" in initData; null when that extra is missing or
     * of another type, and then no result is delivered.
     */
    private var mIntentCallback: ResultCallback6<IntentFactory.MaterialEditData>? = null

    /**
     * Starts true, so the screen is editable until the backend answers with canEdit 0.
     */
    private var mCanEdit = true

    /**
     * Holds the Ref.IntRef boxes filled in loadUpdaterTips, so the string id and timestamp chosen
     * there are read when the user lookup answers.
     */
    class UserNameCallback(
        timeRef: Ref.IntRef,
        callback: (String) -> Unit,
        resIdRef: Ref.IntRef
    ) : IGetUserByIdCallback {
        private val timeRef: Ref.IntRef = timeRef
        private val callback: (String) -> Unit = callback
        private val resIdRef: Ref.IntRef = resIdRef

        override fun onResult(index: Int, array: Array<User?>?) {
            // Only the first user is used; a null array or null first user means the callback
            // never runs and the tips stay hidden.
            val element: User? = array?.firstOrNull()
            element?.let {
                val displayName: String? = it.getDisplayName()
                // The timestamp is in seconds and is multiplied by 1000 for milliseconds, e.g. 60
                // becomes 60000.
                val formatRelativeTime: String? = DateUtil2.formatRelativeTime(timeRef.element.toLong() * 1L * 1000)
                // The format arguments are the relative time first, then the display name.
                val tips: String = WwUtil.getString(resIdRef.element, formatRelativeTime, displayName)
                callback(tips)
            }
        }
    }

    private fun loadUpdaterTips(callback: (String) -> Unit) {
        val resIdRef: Ref.IntRef = Ref.IntRef()
        resIdRef.element = StringRes8.created_by_tips
        val materialVO: WwCustomer.GroupSendMaterialVO? = mParam?.materialVO
        // The "updated by" text needs both a positive updateTs and a positive updateUin; otherwise
        // the "created by" text is kept.
        if (materialVO != null && materialVO.updateTs > 0 && materialVO.updateUin > 0) {
            resIdRef.element = StringRes8.updated_by_tips
        }
        val timeRef: Ref.IntRef = Ref.IntRef()
        val updateTs: Int = mParam?.materialVO?.updateTs ?: 0
        // Time and user are chosen separately from the text: with updateTs 100 and updateUin 0,
        // the tips use the "created by" text with time 100 and the creator's uin.
        timeRef.element = if (updateTs > 0) updateTs else {
            mParam?.materialVO?.createTs ?: 0
        }
        val longId: Long = mParam?.materialVO?.updateUin ?: 0
        var userId: Long = if (longId > 0) longId else mParam?.materialVO?.createrUin ?: 0

        // With no positive user id, no lookup is made and the bottom tips never appear.
        if (userId > 0) {
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                LongArray(1) { userId },
                4,
                0,
                UserNameCallback(timeRef, callback, resIdRef)
            )
        }
    }

    private fun initBottomTips() {
        this.loadUpdaterTips { title ->
            val textView: ConfigurableTextView? = findViewById<ConfigurableTextView>(IdRes6.bottom_tips)
            textView?.visibility = View.VISIBLE
            val textView2: ConfigurableTextView? = findViewById<ConfigurableTextView>(IdRes6.bottom_tips)
            textView2?.text = title
        }
    }

    private fun showLeaveConfirmDialog2() {
        BaseDialogUtil.showMessageDialog(
            this, "", WwUtil.getString(StringRes8.leave_confirm_message),
            WwUtil.getString(StringRes8.leave_confirm_positive),
            WwUtil.getString(StringRes8.leave_confirm_negative),
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The positive choice returns the unedited content list with isDel true and no
                    // attachments, then closes the screen.
                    val grpMsgReq = WwCustomer.CreateGroupMsgReq()
                    grpMsgReq.contentlist = mParam.listData.contentlist
                    mIntentCallback?.onResult(IntentFactory.MaterialEditData(grpMsgReq, null, true, mParam.livingId))

                    this.finish()
                }
            }
        )
    }

    private fun exitWithoutConfirm() {
        // Calls the base doSendMessage directly, skipping this class's override and its dialog; it
        // is wired to top bar key 16.
        super.doSendMessage()
        this.finish()
    }

    /**
     * Runs from initView and again after the backend check; a false mCanEdit hides confirm and
     * save, blocks attachment editing and hides the add button.
     */
    private fun refreshEditState() {
        this.updateConfirmState(mCanEdit)
        this.updateTopbarButton(mCanEdit)
        mSendMsgView.setAttachEnableEdit(this, mCanEdit)
        if (!mCanEdit) {
            mSendMsgView.setAddBtnInVisible()
        }
    }

    /**
     * 更新：保存按钮隐藏
     */
    private fun updateConfirmState(canEdit: Boolean) {
        updateConfirmButton(canEdit)
    }

    /**
     * 更新：退出页面 / 编辑状态按钮
     */
    private fun updateTopbarButton(canEdit: Boolean) {
        // The save button on the bar appears only when opened from the list (type 5) and editable;
        // text id 0 is passed otherwise.
        val saveOnBar = if (mParam?.createFromType == 5 && canEdit) {
            StringRes8.save
        } else {
            0
        }

        // Key 16 matches the click handler branch that calls exitWithoutConfirm.
        mTopbarView.setButton(16, 0, saveOnBar)
    }

    private fun updateConfirmButton(bool: Boolean) {
        // A non-editable screen hides the confirm button and skips the text and delete-text
        // changes below.
        if (!bool) {
            mConfirmBtn.visibility = View.GONE
            return;
        }
        if (mParam?.createFromType == 5) {
            mConfirmBtn.text = WwUtil.getString(StringRes8.list_confirm_btn_text)
            (mConfirmBtn as? ConfigurableTextView)?.setBackground(WwUtil.getDrawable(DrawableRes7.confirm_btn_background))
            (mConfirmBtn as? ConfigurableTextView)?.setTextColor(WwUtil.getColor(ColorRes9.confirm_btn_text_color))
        } else {
            mConfirmBtn.text = WwUtil.getString(StringRes8.save)
        }

        // Whenever editing is allowed, the delete text is hidden.
        ViewUtil.setVisibleOrGone(mDeleteText, false)
    }

    private fun initSendMsgView() {
        ViewUtil.setMarginTop(mSendMsgView, WwUtil.dip2px(16.0f))
        // The hint comes from CreateSendCombineMassMsgActivity.getContentHint.
        mSendMsgView?.contentEdit?.hint = CreateSendCombineMassMsgActivity.getContentHint()
        mSendMsgView?.setImageUploadType(3);
    }

    /**
     * Does nothing here, so activity results are ignored.
     */
    override fun handleActivityResultData(intent: Intent) {
    }

    /**
     * Does nothing here; customer selection is hidden on this screen.
     */
    override fun onSelectCustomerChanged() {
    }


    /**
     * Does nothing here; top bar clicks are handled by the listener set in initTopBar.
     */
    override fun onTopBarRightClicked() {
    }

    override fun refreshMsgPreview() {
        // Only a non-null, non-empty list updates the preview; otherwise the current attachment
        // data stays as it is.
        mAttachList?.let {
            if (it.size > 0) {
                val attachList: List<AttachItem> = CustomerSendUtils.fromMessages(it)
                mSendMsgView.setAttachData(attachList)
                mSendMsgView.updateAttachLayout(this, mSendMsgView.attachSelectCount);
            }
        }
    }

    override fun showSenderTips() {
        mSenderTips?.visibility = View.GONE
    }

    override fun setupGroupSendListContent() {
        updateConfirmButton(true)

        // setupGroupSendListContent updates the confirm button first, so that step still happens
        // when there is no list data.
        val listData = mParam.listData ?: return
        val item = CustomerManageDefine.GroupSendListCommonItem(listData, 2);

        // The original text is stored in mOriginalContent as well as shown in the editor.
        mOriginalContent = item.getContent()
        mSendMsgView.contentEdit.setText(mOriginalContent)

        mMessageItem = item.getMsgItem()
        ViewUtil.setVisibleOrGone(mTipsText, false)

        mAttachList = item.getMsgItems()
        refreshMsgPreview()

        initBottomTips()
    }

    override fun finish() {
        // The exit animation is set after super.finish, choosing the share exit for type 1 and the
        // default exit otherwise.
        super.finish()

        if (mParam?.createFromType == 1) {
            this.overridePendingTransition(AnimIds.anim_stay, AnimIds.exit_from_share)

        } else {
            this.overridePendingTransition(AnimIds.anim_stay, AnimIds.exit_default)
        }

    }

    override fun requestCreateGroupMsg(req: WwCustomer.CreateGroupMsgReq?, attachList: List<Message>?) {
        // Dismisses progress, then forwards the request only when the callback, request and
        // attachments are all non-null; the screen is not closed here.
        dismissProgress()

        if (this.mIntentCallback != null && req != null && attachList != null) {
            this.mIntentCallback?.onResult(IntentFactory.MaterialEditData(req, attachList, false, mParam.livingId))
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val callback = PendingMethod.getFromIntent(intent, "intentcallback")
        // Unchecked cast: the generic type is not checked at runtime, only the ResultCallback6
        // type.
        this.mIntentCallback = callback as? ResultCallback6<IntentFactory.MaterialEditData>

        val req = WwCustomer.CheckGroupSendMateriaEditableReq();
        req.id = mParam.livingId;
        // The editable check uses livingId, which createIntent sets only for list-opened
        // materials.
        CustomerServiceToolService.getService().CheckGroupSendMateriaEditable(req, object : CustomerServiceToolService.CheckGroupSendMateriaEditableRspCallback{
            override fun onResult(
                errCode: Int,
                errMsg: String?,
                rsp: WwCustomer.CheckGroupSendMateriaEditableRsp?
            ) {
                // On a nonzero error code mCanEdit is left unchanged, so the screen stays
                // editable.
                if(errCode == 0){
                    // 如果后台设置不可编辑，则不可编辑
                    mCanEdit = rsp == null || rsp.canEdit != 0

                    refreshEditState();
                }
            }

        })

    }

    override fun initTopBar() {
        super.initTopBar()

        // Type 1 gets bar style 6 and the share enter animation, matching the exit chosen in
        // finish.
        if (mParam?.createFromType == 1) {
            mTopbarView.setBarStyle(6)

            this.overridePendingTransition(AnimIds.enter_from_share, AnimIds.anim_stay)
        } else {
            this.overridePendingTransition(AnimIds.enter_default, AnimIds.anim_stay)
        }

        val barBackground: Drawable? = mTopbarView.background
        // Uses the bar's color when its background is a ColorDrawable, else the default top bar
        // color, for the status bar.
        val barBgColor: Int = (barBackground as? ColorDrawable)?.color
            ?: WwUtil.getColor(ColorRes9.topbar_default_background)

        this.adjustSystemStatusBar(null, barBgColor, true)

        //编辑文案
        var editText: Int = StringRes8.edit_title
        if (mParam?.createFromType == 5) {
            editText = StringRes8.edit_title_from_list
        }

        // The back button (key 1) is added only when not opened from the list.
        if (mParam?.createFromType != 5) {
            mTopbarView.setButton(1, DrawableRes7.topbar_back_icon, 0)
        }
        mTopbarView.setButton(2, 0, editText)

        // At this point mCanEdit still holds its current value, usually the initial true;
        // refreshEditState corrects the bar once the backend answers.
        updateTopbarButton(mCanEdit);

        mTopbarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, key: Int) {
                when (key) {
                    1 -> {
                        // Calls the base tryExitPage.
                        super@MassMessageAssistantSetEditActivity.tryExitPage()
                    }

                    16 -> {
                        exitWithoutConfirm()
                    }
                }
            }
        })
    }

    override fun initUI() {
        super.initUI()
        this.initSendMsgView()
        updateConfirmButton(true)
    }

    override fun initView() {
        super.initView()
        // Customer selection is hidden before refreshEditState applies the current edit state.
        mSelectCustomerView?.visibility = View.GONE

        refreshEditState()
    }

    override fun doSendMessage() {
        // From the list, sending shows the leave dialog instead; other types send through the base
        // class and close.
        if (mParam?.createFromType == 5) {
            showLeaveConfirmDialog2()
        } else {
            super.doSendMessage()
            this.finish()
        }
    }

    override fun onPanelVisibilityChanged(visible: Boolean) {
        // The bottom tips follow the panel's visibility, shown when the panel is visible and
        // hidden when it is not.
        val textView: ConfigurableTextView? = findViewById<ConfigurableTextView>(IdRes6.bottom_tips)
        textView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun updateConfirmBtnStatus() {
        // The confirm button is enabled regardless of the editor's content.
        mConfirmBtn.isEnabled = true
    }

    object IntentFactory {
        /**
         * isDel is true only from the leave dialog, which also passes null attachments; id carries
         * mParam.livingId.
         */
        data class MaterialEditData(
            val grpMsgReq: WwCustomer.CreateGroupMsgReq?,
            val attachList: List<Message>?,
            val isDel: Boolean,
            val id: Long
        )
    }

    companion object {

        @JvmStatic
        fun createIntent(
            context: Context?,
            callback: ResultCallback6<IntentFactory.MaterialEditData>,
            fromList: Boolean,
            itemData: MaterialSetItemData?
        ): Intent {
            // Param type is always 3; createFromType 5, list data, livingId and materialVO are set
            // only when fromList is true and itemData is non-null.
            val intent: Intent = Intent(context, MassMessageAssistantSetEditActivity::class.java)
            CustomerServiceCreateGroupSendMsgActivity_Param().apply {
                this.type = 3
                if (fromList && itemData != null) {
                    this.createFromType = 5
                    this.listData = itemData.viewData.data
                    this.livingId = itemData.originData.id

                    this.materialVO = itemData.originData
                }
            }.also {
                intent.putExtra("param", it)
            }
            // Wrapped with CallbackHolder under the same "intentcallback" key that initData reads
            // back.
            intent.putExtra("intentcallback", CallbackHolder.wrap(callback))

            return intent
        }
    }
}
