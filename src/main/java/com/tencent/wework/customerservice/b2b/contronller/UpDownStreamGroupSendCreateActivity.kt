/*
 * Lets a user pick customers, write a text message with optional attached messages, and submit it
 * as a B2B mass-send task. The mSelectContactItems list is the shared state. It starts from the
 * launch parameter's user list and is replaced by each completed contact-chooser result. It drives
 * the count label, the confirm button state, the confirm dialog's count and the recipient list
 * sent to the server. The send path is onConfirmClicked, then the keyword check, then
 * showSendConfirmDialog, then sendMassMessage on the positive button, then buildSendRequest, then
 * createB2bMassMessage, whose callback dismisses progress and reports the outcome.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.controller.CustomerServiceCreateGroupSendMsgActivity
import com.tencent.wework.foundation.model.Message
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonStringLongCallback
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback
import com.tencent.weworklocal.foundation.model.ModelConverterUtil
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ChooseResultListener
import unnamed.ColorRes7
import unnamed.ColorRes9
import unnamed.CommonChooseCallback
import com.tencent.wework.contact.choose.ContactChooseItemData
import unnamed.ContactNavigator
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.ToastUtil2

class UpDownStreamGroupSendCreateActivity : CustomerServiceCreateGroupSendMsgActivity() {
    /**
     * The chooser callback reassigns this list rather than editing it in place. An empty list
     * makes hasSelectedCustomers false and the count label fall back to the plain prompt.
     */
    private var mSelectContactItems: MutableList<IContactItem> = ArrayList()

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        // Runs after super.initData, and each user in mParam.userList becomes a contact item
        // through initContactItem. initUI then counts these preselected users without waiting for
        // the chooser.
        val list = mParam.userList
        if (list.isNotEmpty()) {
            mSelectContactItems.addAll(list.map { item ->
                ContactNavigator.getService().initContactItem(1, item, false)
            }.toList())
        }
    }

    override fun initTopBar() {
        super.initTopBar()
        // Adds a top-bar button labelled with the personal records text.
        mTopbarView.setButton(2, 0, BaseStringUtil.getString(
                StringRes8.chains_mass_personal_records_btn
        ))
    }

    override fun onTopBarRightClicked() {
        // Reports the click before opening the personal record list, so the statistic is sent even
        // if the new screen fails to open.
        SS.report(79506168, "chains_mass_personal_records_list", 1)
        UpDownStreamGroupSendMessageListPersonalActivity.start(this)
    }

    override fun initUI() {
        super.initUI()
        // Both updates run after super.initUI so the views exist, and the label and button then
        // reflect any users seeded in initData.
        updateSelectCountText()
        updateConfirmBtnStatus()
        mSendMsgView.setImageUploadType(3)
    }

    override fun onSelectCustomerChanged() {
        SS.report(79506168, "chains_mass_new_select", 1)
        val param = CommonChooseParams()
        param.title = WwUtil.getString(StringRes8.chains_mass_select_customer)
        param.isMultiSelectMode = true
        param.isShowAllSelectBtn = true
        param.mIsSupportSearch = true
        param.bottomBarStyle = 0
        param.multiSelectViewState = 0
        param.mPageEnterAnimation = 0
        param.confirmBtnTextNormal = StringRes8.confirm
        param.confirmBtnTextWithCount = StringRes8.confirm_with_count
        param.isSelectDepartmentChildren = 1
        // The same mMaxLimit value is formatted into the over-limit wording on the next line, so
        // the message always matches the limit actually enforced.
        param.mMaxLimit = 20000
        param.selectCountExceedLimitWording = WwUtil.getFormatString(StringRes8.select_count_max_wording, param.mMaxLimit)
        param.defaultEmptyTips = WwUtil.getString(StringRes8.colleague_member_empty_tip)
        param.defaultEmptyIconResId = DrawableRes7.icon_empty
        val params = ContactItemChooseDataProvider_Params()
        params.chooseParams = param
        params.showWechatFriends = true
        params.showRecentContacts = false
        params.showSubDepartments = false
        params.showOnlyMembers = false
        params.hideSelf = false
        params.showOutContacts = true
        // Combines two sort flags by bitwise OR, giving 514.
        params.sortMode = 2 or 512
        params.indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.MenuGuideAutoSkip.ordinal
        // Preselect the customers already chosen
        params.redListUserIds = mSelectContactItems.map { item -> item.user?.remoteId }.toSet()
        // The chooser hands its result back through this callback rather than an activity result,
        // which is why handleActivityResultData does nothing.
        val it = ContactNavigator.getService().obtainIntent_B2BChainChooseProvider(this, param, params, object : CommonChooseCallback<ContactChooseItemData> {
            override fun onChooseComplete(activity: Activity?, isCanceled: Boolean, isFinished: Boolean, data: MutableList<ContactChooseItemData>?): Boolean {
                // A cancelled chooser leaves the current selection untouched.
                if (isCanceled) {
                    return false
                }
                SS.report(79506168, "chains_mass_new_select_done", 1)
                if (data != null) {
                    // The chooser returns the full chosen set, so the whole list is replaced.
                    // Customers removed in the chooser therefore drop out here too.
                    mSelectContactItems = data.map { item -> item?.getData() as IContactItem }.toMutableList()
                    updateSelectCountText()
                    updateConfirmBtnStatus()
                } else {
                    // A finished choose with no data clears the selection, so the label and
                    // confirm button return to their empty state.
                    mSelectContactItems = ArrayList()
                    updateSelectCountText()
                    updateConfirmBtnStatus()
                }
                // Both paths return false from onChooseComplete.
                return false
            }

            override fun onItemChoose(data: ContactChooseItemData?, choosedList: MutableList<ContactChooseItemData>?, delList: MutableList<ContactChooseItemData>?, type: Int, resultListener: ChooseResultListener<ContactChooseItemData>?) {

            }

            override fun onItemSelect(activity: Activity?, data: ContactChooseItemData?, isWechatFriend: Boolean, maxLimitList: MutableList<ContactChooseItemData>?, wxFriendLimitList: MutableList<ContactChooseItemData>?): Boolean {
                return false
            }
        })
        WwUtil.startActivity(this, it)
    }

    override fun showSenderTips() {
        // 8 is View.GONE, so the sender tips view is hidden and takes no space.
        mSenderTips?.setVisibility(8)
    }

    override fun refreshMsgPreview() {

    }

    override fun onConfirmClicked() {
        // The typed text is checked by the keyword filter first. Only result 0 opens the confirm
        // dialog, and any other result leaves the page as it is with nothing shown from this code.
        MessageManager.getService().check_KeyWordsFilterHelper(null, mSendMsgView.getContentEdit().getText().toString(), 3, object : ICommonStringsCallback {
            override fun onResult(result: Int, realWords: Array<String?>?) {
                if (result == 0) {
                    showSendConfirmDialog()
                }
            }
        }, "", "")
    }

    fun sendMassMessage() {
        // The offline check runs before the soft input is hidden and progress is shown, so an
        // offline tap only shows a toast.
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil2.showToastRes(StringRes8.network_unavalilable, 0)
            return
        }
        WwUtil.hideSoftInput(mSendMsgView.getContentEdit())
        showProgress("")
        buildSendRequest { req, list ->
            Logger3.log(TAG, "buildReqAndSendMsg", req)
            EnterpriseCustomerManageEngine.createB2bMassMessage(req, list.toTypedArray(), object : ICommonStringLongCallback {
                override fun onResult(result: Int, errMsg: String?, taskID: Long) {
                    dismissProgress()
                    Logger3.log(
                            TAG,
                            "createB2BMassMessage onResult",
                            result,
                            errMsg,
                            taskID)
                    // Result codes are checked in a fixed order: 0 shows success and finishes with
                    // a result; 10012004 gets its own send-failure toast; otherwise the server's
                    // errMsg is shown if it is not blank, and a generic string is the last
                    // fallback.
                    if (result == 0) {
                        ToastUtil2.showSuccessToast(WwUtil.getString(StringRes8.create_mass_send_msg_task_success))
                        finishWithResult()
                    } else if (result == 10012004) {
                        ToastUtil2.showErrorToast(WwUtil.getString(StringRes8.send_group_fail))
                    } else if (!StringUtils3.isBlankString(errMsg)) {
                        ToastUtil2.showToast(errMsg, 0)
                    } else {
                        ToastUtil2.showToast(WwUtil.getString(StringRes8.no_used), 0)
                    }
                }
            })
        }
    }

    /**
     * Typed text becomes at most one GroupSendData, with contentType 0 and the serialized rich
     * message as bytes. Blank text adds none, so contentlist can be empty when only attached
     * messages are sent. Attached messages from buildMsgList are converted and passed to the
     * callback separately from req. The callback runs only when buildMsgList reports status 0.
     */
    fun buildSendRequest(c: ((WwCustomer.B2BSendMassMsgReq, List<Message>) -> Unit)) {
        val req = WwCustomer.B2BSendMassMsgReq()
        val mode = buildGroupSendMode()
        val list = ArrayList<WwCustomer.GroupSendData>()
        // The blank test uses the plain string, but the message is built from the editable text so
        // expression formatting can be applied.
        if (!StringUtils3.isEmptyOrBlank(mSendMsgView.getContentEdit().getText().toString())) {
            val richMessage = MessageManager.getService().buildTextualMessage(
                    MessageManager.getService().formatExpressionText(mSendMsgView.getContentEdit().getText()))
            list.add(WwCustomer.GroupSendData().apply {
                contentType = 0
                content = MessageNano.toByteArray(richMessage)
            })
        }
        val messageList = buildMsgList()
        // A non-zero status from buildMsgList stops here, before contentlist and mode are put
        // into req.
        if (messageList.first != 0) {
            return
        }
        req.contentlist = list.toTypedArray()
        req.mode = mode
        c(req, ModelConverterUtil.convertToSaasModelMessageList(messageList.second).toList())
    }

    override fun buildGroupSendMode(): WwCustomer.GroupSendMode {
        return WwCustomer.GroupSendMode().apply {
            // Each selected item yields one CustomerPair of remote id and corp id. Order follows
            // the selection list and nothing is de-duplicated, so three selected items give a
            // sendlist of three.
            sendlist = mSelectContactItems.map { item ->
                WwCustomer.CustomerPair().apply {
                    customerId = item.user.remoteId
                    customerCorpid = item.user.corpId
                }
            }.toTypedArray()
        }
    }

    /**
     * The confirm button state depends on this check, which is true as soon as one customer is
     * selected.
     */
    override fun hasSelectedCustomers() = WwUtil.getSize(mSelectContactItems) > 0

    override fun handleActivityResultData(data: Intent) {}

    override fun showLeaveConfirmDialog() {
        BaseDialogUtil.showDialog(
                this, null, WwUtil.getString(StringRes8.create_group_send_msg_page_leave_wording), WwUtil.getString(StringRes8.leave_page_wording), WwUtil.getString(StringRes8.leave_page_negative_wording), DialogInterface.OnClickListener { _, i ->
            when (i) {
                // Only the negative button leaves the page. Positive and neutral just close the
                // dialog and keep the draft.
                DialogInterface.BUTTON_NEGATIVE -> finish()
                DialogInterface.BUTTON_POSITIVE,
                DialogInterface.BUTTON_NEUTRAL -> {
                }
            }
        })
    }

    fun showSendConfirmDialog() {
        // The count is read when the dialog opens, so it matches the list that buildGroupSendMode
        // will send. For example, 12 selected customers give wording formatted with 12.
        showSendConfirmDialogWithCount(mSelectContactItems.size)
    }

    fun showSendConfirmDialogWithCount(count: Int) {
        val content = BaseStringUtil.getString(
                StringRes8.send_group_content_count_wording, count)
        val confirmWording = WwUtil.getString(StringRes8.chains_mass_send_msg_do)
        val loadingDialog = BaseDialogUtil.showDialog(this, WwUtil.getString(StringRes8.confirm_send_group_msg_title),
                content, confirmWording, WwUtil.getString(StringRes8.cancel), DialogInterface.OnClickListener { _, which ->
            if (which == -1) {
                sendMassMessage()
            }
        })
        loadingDialog?.setMessageColor(WwUtil.getColor(ColorRes9.color_text_dark))
    }

    fun updateSelectCountText() {
        // The gray colour and plain prompt are set first as the default. With five items the
        // colour becomes primary and the text is the count wording formatted with 5.
        var str = WwUtil.getString(StringRes8.chains_mass_select_customer)
        mSelectCustomerView.setRightTextColor(WwUtil.getColor(this, ColorRes7.color_text_gray))
        if (mSelectContactItems.size > 0) {
            mSelectCustomerView.setRightTextColor(WwUtil.getColor(this, ColorRes7.color_primary))
            str = WwUtil.getFormatString(StringRes8.select_count_customers, mSelectContactItems.size)
        }
        mSelectCustomerView.setRightText(str)
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }

    companion object {
        val TAG = "UpDownStreamGroupSendCreateActivity"

        fun start(context: Context, param1: CustomerServiceCreateGroupSendMsgActivity_Param) {
            // Sets type to 2 on the caller's parameter object before it is packed into the intent,
            // so the caller's instance is changed as well.
            param1.type = 2
            val intent = obtainIntent(context, UpDownStreamGroupSendCreateActivity::class.java, param1)
            WwUtil.startActivity(context, intent)
        }
    }
}
