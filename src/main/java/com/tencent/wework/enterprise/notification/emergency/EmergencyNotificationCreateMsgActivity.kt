/*
 * Collects an emergency notification (title, body, image attachments, notify channels and
 * receivers) and sends it through EmergencyManager. Start-up runs initData, which prepares the
 * receiver list and a phone write-back prompt, and then initUI, which wires the editors and
 * attachment viewer and sizes the body editor. Receivers come from one of two pickers, or from a
 * single chat user when fromType is 2. Every input change goes through updateConfirmButtonState.
 * On submit, buildEmergencyMsg and buildUserAndDeptList turn the current view state into the
 * request.
 */
package com.tencent.wework.enterprise.notification.emergency

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.controller.CommonImagePagerActivity
import com.tencent.wework.common.model.ImageEncryptPack
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.views.CustomerServiceCreateGroupSendMsgView
import com.tencent.wework.customerservice.views.CustomerServiceSelectCustomerView
import com.tencent.wework.enterprise.notification.common.CommonNotificationCreateMsgActivity
import com.tencent.wework.enterprise.notification.emergency.views.EmergencyNotificationTypeView
import com.tencent.wework.foundation.callback.IGetUserByIdCallback
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.logic.Profile
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.callback.IEmergencyIsUserInSendRangeCallBack
import com.tencent.weworklocal.foundation.logic.EmergencyService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.model.pb.WwEmergency
import java.util.UUID
import unnamed.BaseDialogUtil
import unnamed.ConfigManager2
import unnamed.ContactSelectRouter
import unnamed.ConversationManager2
import unnamed.DimenRes8
import unnamed.EmergencyManager
import unnamed.EmergencyNotifyUtil
import unnamed.FeatureSwitch
import unnamed.MaxLengthTextWatcher
import unnamed.MessageManager
import unnamed.ContactListDataFetcher
import unnamed.PopupPstnCallback
import unnamed.PopupPstnManager
import unnamed.BytesUtil
import unnamed.ResourceIds10
import unnamed.SelectResultCallback
import unnamed.PopupPstnScene
import unnamed.StatusBarUtil
import unnamed.StringRes9
import unnamed.StringUtil
import unnamed.ToastUtil2
import unnamed.ViewIds10
import unnamed.WeworkMember

/**
 * The fromType intent extra picks one of three modes: 0 for free selection, 1 for the group-scoped
 * picker and 2 for one fixed chat user. Each mode changes how receivers are picked, how the send
 * button is enabled and who the message goes to.
 */
class EmergencyNotificationCreateMsgActivity : CommonNotificationCreateMsgActivity() {
    /**
     * Read from START_ACTIVITY_KEY in initData and defaults to 0 when the extra is absent, as with
     * obtainIntent.
     */
    private var fromType = 0
    /**
     * Assigned in initData. It must exist before updateConfirmButtonState reads it, or the
     * lateinit access throws. It holds users (type 1) and departments (type 2) from the last
     * confirmed pick.
     */
    lateinit var mSelectedList: MutableList<IContactItem>

    /**
     * Starts false, so in mode 2 the send button stays disabled until the range check reports that
     * the chat user can be reached.
     */
    private var canSendByChat: Boolean = false

    /**
     * Lazy, so the title editor is only looked up when initUI first attaches the watcher.
     * afterTextChanged re-evaluates the send button after every title edit.
     */
    val mTextWatcher: TextWatcher by lazy {
        object : MaxLengthTextWatcher(20, findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).titleEdit) {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonState()
            }
        }
    }

    /**
     * Same pattern as mTextWatcher, built with 4000 and bound to the body editor.
     */
    val mTextWatcher2: TextWatcher by lazy {
        object : MaxLengthTextWatcher(4000, findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit) {
            override fun afterTextChanged(s: Editable?) {
                updateConfirmButtonState()
            }
        }
    }

    companion object {
        const val FROM_CHAT_GROUP_COVID = "from_chat_group_covid"
        const val FROM_CHAT_USER_NAME = "from_chat_user_name"
        const val FROM_CHAT_USER_VID = "from_chat_user_vid"
        const val START_ACTIVITY_KEY = "start_activity_create_emergency"
        const val TAG = "EmergencyNotificationCreateMsgActivity"

        /**
         * No extras are set, so fromType stays 0 and the free multi-select picker is used.
         */
        fun obtainIntent(context: Context): Intent {
            return Intent(context, EmergencyNotificationCreateMsgActivity::class.java)
        }

        /**
         * fromType picks the mode. userVid and name are used in mode 2, and groupCovid is passed
         * to the group picker in mode 1.
         */
        fun obtainIntentFromChat(context: Context, fromType: Int, userVid: Long, name: String, groupCovid: Long): Intent {
            val intent = Intent(context, EmergencyNotificationCreateMsgActivity::class.java)
            intent.putExtra(START_ACTIVITY_KEY, fromType)
            intent.putExtra(FROM_CHAT_USER_VID, userVid)
            intent.putExtra(FROM_CHAT_USER_NAME, name)
            intent.putExtra(FROM_CHAT_GROUP_COVID, groupCovid)
            return intent
        }
    }

    /**
     * Request codes for the image pager (101) and for the group-scoped contact picker (102), both
     * matched in onActivityResult.
     */
    object RequestCodes {
        val imageRequestCode = 101

        val contactRequestCode = 102
    }

    /**
     * Reads title, body and attachment bytes straight from the views, so it reflects whatever is
     * on screen at submit time. appinfo gets a fresh random UUID on every call, so two sends of
     * the same content carry different values.
     */
    fun buildEmergencyMsg(): WwEmergency.EmergencyMsg {
        val emergencyMsg = WwEmergency.EmergencyMsg()
        val titleEdit = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).titleEdit
        emergencyMsg.title = BytesUtil.toBytes(titleEdit.text.toString())
        val contentEdit = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit
        emergencyMsg.content = BytesUtil.toBytes(contentEdit.text.toString())
        val attachmentBytesList = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).getAttachmentBytesList()
        val attachments = ArrayList<WwEmergency.Attachment>()
        for (data in attachmentBytesList) {
            val attachment = WwEmergency.Attachment()
            attachment.data = data
            attachments.add(attachment)
        }
        emergencyMsg.files = attachments.toTypedArray()
        emergencyMsg.appinfo = UUID.randomUUID().toString()
        // The notify type is derived from the type view's count and its message and phone
        // switches.
        val selectNum = findViewById<EmergencyNotificationTypeView>(ViewIds10.common_select_type_view).selectNum
        val messageSelect = findViewById<EmergencyNotificationTypeView>(ViewIds10.common_select_type_view).messageSelect
        val phoneSelect = findViewById<EmergencyNotificationTypeView>(ViewIds10.common_select_type_view).phoneSelect
        emergencyMsg.notification = EmergencyNotifyUtil.buildNotifyType(selectNum, messageSelect, phoneSelect)
        return emergencyMsg
    }

    /**
     * Splits the selection by item type: type 1 item ids go to vids and type 2 ids go to partyids.
     * Other types are dropped. An empty selection yields two empty arrays.
     */
    fun buildUserAndDeptList(): WwEmergency.UserAndDeptList {
        val userAndDeptList = WwEmergency.UserAndDeptList()
        val vids = ArrayList<Long>()
        val partyIds = ArrayList<Long>()
        for (item in mSelectedList) {
            if (1 == item.type) {
                vids.add(item.itemId)
            } else if (2 == item.type) {
                partyIds.add(item.itemId)
            }
        }
        userAndDeptList.vids = vids.toLongArray()
        userAndDeptList.partyids = partyIds.toLongArray()
        return userAndDeptList
    }

    /**
     * Only asks the content view to refresh its send button; the attachments themselves are left
     * unchanged.
     */
    fun clearContentAttachments() {
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).refreshSendButton()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mSelectedList = ArrayList()
        fromType = intent.getIntExtra(START_ACTIVITY_KEY, 0)
        // The scene key includes the current user's vid, so the prompt state is kept separately
        // for each user.
        val popupPstnScene = PopupPstnScene("emergency_remind", "cloudcc_service_number_contact_key_" + WwUtil.getSelfVid())
        for (key in PopupPstnScene.Key.GROUP_PSTN_EMERGENCY) {
            popupPstnScene.addKey(key)
        }
        // When the manager reports that the prompt should show, the write-back tip is displayed
        // with no-op handlers for both actions.
        PopupPstnManager.getInstance().checkShowPopupPstnWriteBackMsg(popupPstnScene, object : PopupPstnCallback {
            override fun onResult(show: Boolean) {
                if (show) {
                    PopupPstnManager.getInstance().userClickPopupPstnWriteBackMsg(
                        popupPstnScene,
                        this@EmergencyNotificationCreateMsgActivity,
                        getStringRes(StringRes9.emergency_pstn_write_back_tip),
                        { },
                        { }
                    )
                }
            }
        })
    }

    /**
     * Runs after initData, so mSelectedList and fromType are already set when the button state is
     * computed here.
     */
    override fun initUI() {
        super.initUI()
        findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setLeftText(getStringRes(StringRes9.emergency_receiver_label))
        findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setArrowVisible(true)
        findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightTextHint(getStringRes(StringRes9.emergency_select_receiver_hint))
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).setTitleVisible(true)
        // Tapping an attached image opens the image pager under imageRequestCode. Its result comes
        // back in onActivityResult, which replaces the attachment list.
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).setAttachMode(this, true, object : ContactListDataFetcher {
            override fun onImageClick(paths: Array<String>?, packs: Array<ImageEncryptPack>?, index: Int) {
                MessageManager.getInstance().startCommonImagePagerActivity(
                    this@EmergencyNotificationCreateMsgActivity,
                    RequestCodes.imageRequestCode, paths, packs, index, true, false, false
                )
            }
        })
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).titleEdit.addTextChangedListener(mTextWatcher)
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit.addTextChangedListener(mTextWatcher2)
        // Content editor may only grow into the height left by the rest of the page
        val maxHeight = WwUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight(this) - WwUtil.getNavigationBarHeight(this) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_select_receiver_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_select_type_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_content_title_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_content_divider_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_content_attachment_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.common_bottom_padding) -
            WwUtil.getDimensionPixelSize(DimenRes8.confirm_button_height) -
            WwUtil.getDimensionPixelSize(DimenRes8.confirm_button_margin) -
            WwUtil.getDimensionPixelSize(DimenRes8.tip_text_height) -
            WwUtil.dip2px(16.0f) * 4 -
            WwUtil.getDimensionPixelSize(DimenRes8.top_bar_height) -
            WwUtil.dip2px(30.0f)
        // The budget subtracts the system bars, every fixed section of the page, four 16dp gaps
        // and a further 30dp from the screen height.
        findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit.maxHeight = maxHeight
        findViewById<ConfigurableTextView>(ViewIds10.confirm_button).text = getStringRes(StringRes9.common_send)
        // Mode 2 fixes the receiver to the chat user, so the arrow is hidden and the name comes
        // from the intent.
        if (fromType == 2) {
            findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setArrowVisible(false)
            val userName = intent.getStringExtra(FROM_CHAT_USER_NAME)
            findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightText(userName)
            // A missing vid extra falls back to 0.
            val userAbstract: WeworkMember = ConversationManager2.getInstance().getUser(intent.getLongExtra(FROM_CHAT_USER_VID, 0L))
            // The answer arrives asynchronously. Out-of-range users get a tip naming them, and the
            // button is recomputed so it reflects the new canSendByChat.
            EmergencyService.getService().IsUserInSendRange(userAbstract.user, IEmergencyIsUserInSendRangeCallBack { _, inRange ->
                canSendByChat = inRange
                if (!inRange) {
                    findViewById<ConfigurableTextView>(ViewIds10.tip_text).text =
                        WwUtil.formatString(getStringRes(StringRes9.emergency_user_not_in_range_tip), userName)
                }
                updateConfirmButtonState()
            })
        }
        // Sets the initial state. In mode 0 or 1 this is disabled, because the editors and the
        // selection are empty.
        updateConfirmButtonState()
    }

    override fun initTopBar() {
        super.initTopBar()
        findViewById<TopBarView>(ViewIds10.top_bar_view).setDefaultStyle(getStringRes(StringRes9.emergency_create_title))
        findViewById<TopBarView>(ViewIds10.top_bar_view).setOnButtonClickedListener(object : TopBarView.OnButtonClickedListener {
            override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
                // Only button id 1 is handled, and it routes through the same exit check as the
                // back key.
                if (buttonID == 1) {
                    showExitConfirmDialog()
                }
            }
        })
    }

    /**
     * The button needs both a non-blank title and a non-blank body; whitespace-only text counts as
     * blank. Modes 0 and 1 also need at least one receiver. Mode 2 overrides that with
     * canSendByChat, because mSelectedList stays empty there. Example: title "Fire" with body "
     * " gives hasText false and keeps the button disabled whatever the receivers.
     */
    fun updateConfirmButtonState() {
        val titleEdit = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).titleEdit
        val hasText = !titleEdit.text.toString().isBlank() &&
            !findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit.text.toString().isBlank()
        val hasReceiver = mSelectedList.isNotEmpty()
        findViewById<ConfigurableTextView>(ViewIds10.confirm_button).isEnabled = hasText && hasReceiver
        if (fromType == 2) {
            findViewById<ConfigurableTextView>(ViewIds10.confirm_button).isEnabled = hasText && canSendByChat
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // -1 is Activity.RESULT_OK. Paths returned by the pager replace the attachment list, which
        // covers images removed in the pager.
        if (RequestCodes.imageRequestCode == requestCode && -1 == resultCode) {
            val paths = CommonImagePagerActivity.getImageUrlsFromIntent(data)
            if (paths != null) {
                findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).setAttachments(WwUtil.arrayToList(paths))
                updateConfirmButtonState()
                clearContentAttachments()
            }
        }
        // Any result other than RESULT_CANCELED (0) is treated as a selection from the
        // group-scoped picker opened in mode 1.
        if (RequestCodes.contactRequestCode == requestCode && resultCode != 0) {
            handleSelectedContacts(false, ContactSelectRouter.getInstance().getSelectedResultFromIntent(data))
        }
    }

    override fun onBackClick() {
        showExitConfirmDialog()
    }

    /**
     * Mode 2 keeps its fixed receiver, so the picker never opens.
     */
    override fun onCustomerChanged() {
        if (fromType == 2) {
            return
        }
        // A configured limit of 0 falls back to 200 receivers.
        var senderLimit = ConfigManager2.getInstance().emergencyNotificationSenderLimit
        if (senderLimit == 0) {
            senderLimit = 200
        }
        // The current selection is copied so the picker opens with it preselected.
        val selectedItems = arrayOfNulls<IContactItem>(mSelectedList.size)
        mSelectedList.forEachIndexed { index, item ->
            selectedItems[index] = item
        }
        // The group picker returns through onActivityResult with contactRequestCode. The current
        // user's vid is disabled in both pickers, so they cannot pick themselves.
        if (fromType == 1) {
            val commonSelectParams = CommonSelectFragment_CommonSelectParams()
            commonSelectParams.disabledVids = arrayOf(FeatureSwitch.getCurrentVid()).toLongArray()
            commonSelectParams.selectedItems = selectedItems
            commonSelectParams.maxSelectCount = senderLimit
            ContactSelectRouter.getInstance().openSelectForGroupEmergency(
                this, commonSelectParams, RequestCodes.contactRequestCode,
                intent.getLongExtra(FROM_CHAT_GROUP_COVID, 0L)
            )
            return
        }
        // The general picker allows several users and departments and expands department members.
        // Its result comes through SelectResultCallback rather than onActivityResult, which is why
        // it is started with startActivity.
        val commonSelectParams2 = CommonSelectFragment_CommonSelectParams()
        commonSelectParams2.title = WwUtil.getString(StringRes9.emergency_select_receiver_hint)
        commonSelectParams2.multiSelect = true
        commonSelectParams2.showRecentContacts = false
        commonSelectParams2.selectDepartment = true
        commonSelectParams2.confirmTextId = StringRes9.common_confirm
        commonSelectParams2.cancelTextId = StringRes9.common_cancel
        commonSelectParams2.selectMode = 1
        commonSelectParams2.disabledVids = arrayOf(FeatureSwitch.getCurrentVid()).toLongArray()
        commonSelectParams2.selectedItems = selectedItems
        commonSelectParams2.scene = 3001
        commonSelectParams2.expandDepartmentMembers = true
        commonSelectParams2.showExternal = false
        val intentObtainIntent = ContactSelectRouter.getInstance().obtainIntent(this, commonSelectParams2, object : SelectResultCallback() {
            override fun onSelectResult(activity: Activity?, cancelled: Boolean, items: Array<IContactItem>?, selectedItems: Array<IContactItem>?) {
                handleSelectedContacts(cancelled, selectedItems)
            }
        })
        startActivity(intentObtainIntent)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSubmitClicked() {
        sendEmergencyMessage()
    }

    /**
     * In mode 2 the receiver vids are replaced with the chat user's vid, while partyids keep what
     * buildUserAndDeptList produced.
     */
    fun sendEmergencyMessage() {
        val emergencyMsg = buildEmergencyMsg()
        val userAndDeptList = buildUserAndDeptList()
        if (fromType == 2) {
            userAndDeptList.vids = longArrayOf(intent.getLongExtra(FROM_CHAT_USER_VID, 0L))
        }
        // Error code 0 toasts success and closes the page. A server message is shown in an alert,
        // and any other failure gets a generic toast, leaving the draft in place.
        EmergencyManager.sendMessage(emergencyMsg, userAndDeptList, ICommonResultDataISBsCallback { errorCode, errorMsg, _ ->
            if (errorCode == 0) {
                ToastUtil2.showSuccess(getStringRes(StringRes9.emergency_send_success))
                finish()
            } else if (!StringUtil.isEmpty(errorMsg)) {
                BaseDialogUtil.showAlertDialog(this, null, errorMsg, WwUtil.getString(StringRes9.common_confirm), null, null)
            } else {
                ToastUtil2.showFail(getStringRes(StringRes9.emergency_send_failed))
            }
        })
    }

    /**
     * Unlike the send check, this one uses OR: any non-blank title or body, or any attachment,
     * counts as a draft. An empty page closes at once. Otherwise the page closes only when the
     * positive button is pressed.
     */
    fun showExitConfirmDialog() {
        val titleEdit = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).titleEdit
        val hasText = !titleEdit.text.toString().isBlank() ||
            !findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).contentEdit.text.toString().isBlank()
        val hasAttachment = findViewById<CustomerServiceCreateGroupSendMsgView>(ViewIds10.common_content_view).attachmentDataSize > 0
        if (!hasText && !hasAttachment) {
            finish()
        } else {
            BaseDialogUtil.showMessageDialog(
                this, null, WwUtil.getString(StringRes9.emergency_exit_edit_tip),
                WwUtil.getString(StringRes9.common_confirm), WwUtil.getString(StringRes9.emergency_exit_dialog_negative),
                DialogInterface.OnClickListener { _, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        finish()
                    }
                }
            )
        }
    }

    /**
     * A cancelled or empty pick leaves the previous selection untouched. A non-empty pick replaces
     * the selection rather than merging into it. The return value is always false.
     */
    fun handleSelectedContacts(cancelled: Boolean, items: Array<IContactItem>?): Boolean {
        if (!cancelled && WwUtil.getSize(items) > 0) {
            mSelectedList.clear()
            if (items != null) {
                for (item in items) {
                    mSelectedList.add(item)
                }
            }
            updateRecipientText()
            updateConfirmButtonState()
        }
        return false
    }

    /**
     * User names are joined with the separator straight away. Departments are resolved to member
     * names only when the user names so far are shorter than 20 characters. Example: if the users
     * already make up 20 or more characters, department members are left out and only the user
     * names are shown.
     */
    fun updateRecipientText() {
        val names = StringBuilder()
        val partyIds = ArrayList<Long>()
        for (item in mSelectedList) {
            if (1 == item.type) {
                if (names.isNotEmpty()) {
                    names.append(getStringRes(StringRes9.common_name_separator))
                }
                val user: User = item.user
                names.append(user.displayName)
            } else if (2 == item.type) {
                partyIds.add(item.itemId)
            }
        }
        // When the fetch runs, the receiver text is set only inside the callback. Until it
        // arrives, the view keeps its previous text, though the colour below may already be
        // applied.
        if (partyIds.size > 0 && names.length < 20) {
            // Department members are fetched asynchronously and appended to the names
            val profile: Profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            // The callback appends to the same builder after this method has returned, so it
            // applies the colour again for the names it adds.
            profile.serviceManager.GetDepartmentService().GetDepartmentUserMap(partyIds.toLongArray(), IGetUserByIdCallback { _, users ->
                if (users != null) {
                    for (user in users) {
                        if (names.isNotEmpty()) {
                            names.append(getStringRes(StringRes9.common_name_separator))
                        }
                        names.append(user.displayName)
                    }
                }
                // An empty result list still sets the text, which can then be empty if no users
                // were selected either.
                findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightText(names.toString())
                if (names.isNotEmpty()) {
                    findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightTextColor(WwUtil.getColor(ResourceIds10.common_text_color))
                }
            })
        } else {
            findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightText(names.toString())
        }
        // Applied only when names are present, so an empty text keeps the hint's styling.
        if (names.isNotEmpty()) {
            findViewById<CustomerServiceSelectCustomerView>(ViewIds10.common_select_receiver_view).setRightTextColor(WwUtil.getColor(ResourceIds10.common_text_color))
        }
    }
}
