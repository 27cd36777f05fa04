/*
 * Screen for editing a customer transfer task, with a selection of Weixin union ids and an invite
 * reason. initView starts fetchTransferTask, whose asynchronous result fills three sets: a
 * snapshot of the server's ids, the current selection, and ids with status 1. The avatar strip is
 * then redrawn from those sets. Editing the selection goes through
 * CustomerMigrationWxListActivity, whose callback replaces the selection. Saving diffs the
 * selection against the snapshot and sends optype 2, and deleting sends optype 3. Code 6101 from
 * either request offers Weixin binding, and success broadcasts event 103 and closes the screen.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.IWechatFriendItem
import com.tencent.wework.customerservice.customerMigration.param.CustomerMigrationWxListParam
import com.tencent.wework.customerservice.customerMigration.views.CustomerMigrationPreviewView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.EnterpriseMgrProvider
import unnamed.FriendsProvider
import unnamed.IdRes
import unnamed.Logger
import unnamed.MatchedContactListCallback
import unnamed.ResourceIds
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.WxListCallbackBase
import unnamed.toUtf8StringAlt

@SwipeBackAttribute(1)
class CustomerMigrationEditActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Ids exactly as loaded from the server, rewritten only in fetchTransferTask; saveChanges
     * diffs against it and confirmExit compares it for equality.
     */
    private val originWxList = mutableSetOf<String>()
    /**
     * Current selection. Being a linked set, it keeps insertion order, which the submitted id
     * array depends on.
     */
    private val totalList = linkedSetOf<String>()
    /**
     * Ids whose server status is 1; they are passed to the list screen as refusedList and are not
     * touched by its selection callback.
     */
    private val refusedList = linkedSetOf<String>()

    /**
     * The content view is set before super runs, and super's view is what gets returned.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds.layout_customer_migration_edit_activity)
        return super.initLayout(inflater)
    }

    /**
     * Registering this activity as listener routes top bar presses to onTopBarViewButtonClicked.
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes.topBarView).setDefaultStyle(
                WwUtil.getString(StringRes.customer_migration_edit_title)
        )
        findViewById<TopBarView>(IdRes.topBarView).setOnButtonClickedListener(this)
    }

    /**
     * Wires the clicks, then issues the asynchronous fetch; the lists stay empty until its
     * callback runs.
     */
    override fun initView() {
        super.initView()

        initTopBar()

        findViewById<RoundedRelativeLayout>(IdRes.edtWxCustomer).setOnClickListener {
            SS.reporter.report("misson_edit_customer")

            // The arrays are copies of the sets taken at click time, so later changes to the sets
            // do not reach the list screen.
            val param = CustomerMigrationWxListParam().apply {
                type = CustomerMigrationWxListParam.TYPE_SELECT_AND_CALLBACK
                refusedList = getRefusedList().toTypedArray()
                selectedList = getTotalList().toTypedArray()
            }

            WwUtil.startActivity(CustomerMigrationWxListActivity.createIntent(this, param, object : WxListCallbackBase() {
                // Replaces the whole selection in array order, which the linked set keeps for
                // submission; the snapshot and refused set are left alone, so the change stays
                // unsaved until saveChanges.
                override fun onCallbackWithArgs(activity: Activity, selectArray: Array<String>) {
                    getTotalList().clear()
                    getTotalList().addAll(selectArray)
                    refreshSelectedView()
                }
            }))
        }
        findViewById<Button>(IdRes.btnSaveChanges).setOnClickListener(this)
        findViewById<WeWorkAlphaTextView>(IdRes.btnTransferDelete).setOnClickListener(this)
        findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).setOnClickListener(this)
        // Besides the request, this also binds the preview card text synchronously.
        fetchTransferTask()

        findViewById<ConfigurableTextView>(IdRes.selectedWxTxt).text = BaseStringUtil.getText(StringRes.customer_migration_selected_wx)
        findViewById<ConfigurableTextView>(IdRes.mgAddWx).text = BaseStringUtil.getText(StringRes.customer_migration_add_wx)
    }

    /**
     * The back key and top bar button 1 share confirmExit, so both ask before discarding edits.
     */
    override fun onBackClick() {
        confirmExit()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                SS.reportCount(79503294, "misson_edit_back", 1)
                confirmExit()
            }
        }
    }

    /**
     * Dispatch by view id; a null view matches no branch and nothing happens.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            IdRes.btnSaveChanges -> {
                saveChanges()
            }
            IdRes.btnTransferDelete -> {
                SS.reportCount(79503294, "misson_delete", 1)
                // Deletion runs only on the positive button; cancelling leaves the task untouched.
                BaseDialogUtil.showMessageDialog(this,
                        BaseStringUtil.getText(StringRes.customer_migration_delete_confirm), null,
                        WwUtil.getString(StringRes.confirm),
                        WwUtil.getString(StringRes.cancel),
                        DialogInterface.OnClickListener { di, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                SS.reportCount(79503294, "misson_delete_done", 1)
                                deleteTransferTask()
                            }
                        })
            }
            IdRes.customerMigrationPreview -> {
                findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).switchInputMode(false)
            }

        }
    }

    /**
     * Sends optype 3 with no other field set here. Code 0 broadcasts and closes, 6101 offers
     * binding, and any other code toasts the server message or a fallback text.
     */
    private fun deleteTransferTask() {
        val req = CustomerCgi.OperateCustomerTransferTaskReq()
        req.optype = 3
        CustomerServiceToolService.getService().OperateCustomerTransferTask(req, object : CustomerServiceToolService.OperateCustomerTransferTaskCallback {
            override fun onResult(i: Int, errorMsg: String?, rsp: CustomerCgi.OperateCustomerTransferTaskRsp?) {
                Logger.info(TAG, "OperateCustomerTransferTask", "delTransferTask", i, errorMsg)
                when (i) {
                    // The bind callback only toasts and refreshes Weixin info, so after binding
                    // the screen stays open and the user must delete again.
                    6101 -> {
                        BaseDialogUtil.showMessageDialog(this@CustomerMigrationEditActivity,
                                WwUtil.getString(StringRes.bind_weixin_title),
                                WwUtil.getString(StringRes.bind_weixin_message),
                                WwUtil.getString(StringRes.bind_weixin_go), WwUtil.getString(StringRes.cancel)
                        ) { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                EnterpriseMgrProvider.getInstance().doBindWeixin(this@CustomerMigrationEditActivity, false, BindWeixinAfterDeleteCallback)
                            }
                        }
                    }
                    0 -> {
                        // Broadcasts event 103 on the migration topic before closing, the same as
                        // a successful submit.
                        WwUtil.getEventCenter().dispatch("event_topic_customer_migration", 103, 0, 0, null)
                        WwUtil.prepareExit(this@CustomerMigrationEditActivity)
                        finish()
                    }
                    else -> {
                        if (!errorMsg.isNullOrEmpty()) {
                            ToastUtil.show(errorMsg, 1)
                        } else {
                            ToastUtil.show(WwUtil.getString(StringRes.customer_migration_delete_failed), 1)
                        }
                    }
                }
            }
        })
    }

    /**
     * Closes at once only when the preview reports an unchanged reason and the selection equals
     * the snapshot; otherwise it asks first.
     */
    fun confirmExit() {
        if (!findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).isReasonChanged() &&
                originWxList == totalList) {
            WwUtil.prepareExit(this@CustomerMigrationEditActivity)
            finish()
            return
        }
        // The positive button exits and the negative one only dismisses; any other button value is
        // ignored.
        BaseDialogUtil.showMessageDialog(this, null, WwUtil.getString(StringRes.customer_migration_exit_confirm), WwUtil.getString(StringRes.exit), WwUtil.getString(StringRes.continue_edit), DialogInterface.OnClickListener { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    WwUtil.prepareExit(this)
                    finish()
                    dialog.dismiss()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    dialog.dismiss()
                }
            }
        })
    }

    /**
     * Logs counts, then submits either directly or after confirming the number of newly added ids.
     */
    fun saveChanges() {
        if (findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).isReasonChanged()) {
            SS.reportCount(79503294, "misson_edit_change_wording", 1)
        }
        SS.reportCount(79503294, "misson_edit_save", 1)
        // Collects selected ids missing from the snapshot, in selection order. Snapshot {a, b} and
        // selection {b, c, d} give [c, d], so the dialog quotes 2. A selection of {a} adds nothing
        // and submits without asking, even though b was removed.
        val addList = mutableListOf<String>()
        for (wxUnionId in getTotalList()) {
            if (!originWxList.contains(wxUnionId)) {
                addList.add(wxUnionId)
            }
        }
        if (addList.isEmpty()) {
            submitTransferList()
        } else {
            // The plural text is picked by addList.size.
            BaseDialogUtil.showMessageDialog(
                    this,
                    null,
                    BaseStringUtil.getQuantityText(StringRes.customer_migration_add_confirm, addList.size),
                    WwUtil.getString(StringRes.confirm),
                    WwUtil.getString(StringRes.cancel),
                    DialogInterface.OnClickListener { di, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            submitTransferList()
                            di.dismiss()
                        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                            di.dismiss()
                        }
                    }
            )
        }
    }

    /**
     * Requests the task with optype 1; the sets and avatars change only inside the callback.
     */
    fun fetchTransferTask() {
        val req = CustomerCgi.GetCustomerTransferTaskReq()
        req.optype = 1
        CustomerServiceToolService.getService().GetCustomerTransferTask(req, object : CustomerServiceToolService.GetCustomerTransferTaskCallback {
            override fun onResult(i: Int, errorMsg: String?, rsp: CustomerCgi.GetCustomerTransferTaskRsp?) {
                // On a nonzero code, a null response or null info, the screen closes without
                // touching the lists.
                if (i != 0 || rsp == null || rsp.info == null) {
                    Logger.info(TAG, "GetCustomerTransferTask", i, errorMsg)
                    if (!errorMsg.isNullOrEmpty()) {
                        ToastUtil.show(errorMsg, 1)
                    }
                    WwUtil.prepareExit(this@CustomerMigrationEditActivity)
                    finish()
                    return
                }
                if (rsp != null && rsp.info != null) {
                    // All three sets are cleared before refilling, so a repeated fetch never mixes
                    // in ids from an earlier result.
                    getTotalList().clear()
                    getRefusedList().clear()
                    originWxList.clear()

                    rsp.info.forEach {
                        // Each id is converted the same way for all three sets; duplicate ids in
                        // the response collapse to one entry.
                        getTotalList().add(it.wxUnionId.toUtf8StringAlt())
                        originWxList.add(it.wxUnionId.toUtf8StringAlt())
                        // status 1: the customer refused the transfer
                        if (it.status == 1) {
                            getRefusedList().add(it.wxUnionId.toUtf8StringAlt())
                        }
                    }
                    // Redraws the count and avatars once the sets reflect the server data.
                    refreshSelectedView()
                }
            }
        })

        // Runs right after the request is issued, without waiting for its result.
        findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).bindCardData(WwUtil.getString(StringRes.customer_migration_invite_wx))
    }

    /**
     * Encodes each selected id as UTF-8 bytes in iteration order; the empty arrays are only
     * placeholders overwritten through counter t. Selection {"a", "bc"} yields [bytes("a"),
     * bytes("bc")].
     */
    private fun submitTransferList() {
        val lst = Array(totalList.size) { ByteArray(0) }
        var t = 0
        for (it in totalList) {
            lst[t++] = it.toByteArray(Charsets.UTF_8)
        }

        val req = CustomerCgi.OperateCustomerTransferTaskReq()
        // The request carries the preview's current reason, optype 2 and the full selection, not
        // just the additions.
        req.inviteReason = findViewById<CustomerMigrationPreviewView>(IdRes.customerMigrationPreview).getInviteReason()
        req.optype = 2
        req.wxUnionIds = lst

        CustomerServiceToolService.getService().OperateCustomerTransferTask(req, object : CustomerServiceToolService.OperateCustomerTransferTaskCallback {
            override fun onResult(i: Int, errorMsg: String?, rsp: CustomerCgi.OperateCustomerTransferTaskRsp?) {
                Logger.info(TAG, "OperateCustomerTransferTask", i, errorMsg)
                // On code 0, errorMsg is used as the success toast text before broadcasting 103
                // and closing.
                if (i == 0) {
                    ToastUtil.showSuccess(errorMsg)
                    WwUtil.getEventCenter().dispatch("event_topic_customer_migration", 103, 0, 0, null)
                    WwUtil.prepareExit(this@CustomerMigrationEditActivity)
                    finish()
                } else if (i == 6101) {
                    BaseDialogUtil.showMessageDialog(this@CustomerMigrationEditActivity,
                            WwUtil.getString(StringRes.bind_weixin_title),
                            WwUtil.getString(StringRes.bind_weixin_message),
                            WwUtil.getString(StringRes.bind_weixin_go), WwUtil.getString(StringRes.cancel)
                    ) { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            EnterpriseMgrProvider.getInstance().doBindWeixin(this@CustomerMigrationEditActivity, false, BindWeixinAfterSubmitCallback)
                        }
                    }
                } else {
                    ToastUtil.show(if (TextUtils.isEmpty(errorMsg)) WwUtil.getString(StringRes.customer_migration_save_failed) else errorMsg, 1)
                }
            }
        })
    }

    /**
     * The count text updates immediately from the selection; the avatars are rebuilt later, when
     * the matched contact list arrives.
     */
    fun refreshSelectedView() {
        findViewById<TextView>(IdRes.selectedWxCntTxt).text = WwUtil.getFormattedString(StringRes.customer_migration_selected_count, getTotalList().size)

        FriendsProvider.getInstance().getMatchedContactList(13, object : MatchedContactListCallback {
            override fun onResult(code: Int, friends: MutableList<IWechatFriendItem>, extraCode: Int, message: String?, flag: Boolean) {
                // Calls dismissProgress before rebuilding the strip.
                dismissProgress()
                val listData = mutableListOf<IContactItem>()
                // A friend is kept when the contactKey from its User extras is in the selection,
                // so avatar order follows the friends list, not the selection.
                friends.forEach { item ->
                    val contactKey = (item.user as User).info.extras.contactKey
                    if (getTotalList().contains(contactKey)) {
                        listData.add(item)
                    }
                }

                // The more icon shows when over five contacts match.
                if (listData.size > 5) {
                    findViewById<ImageView>(IdRes.morePhotoImg).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(IdRes.morePhotoImg).visibility = View.GONE
                }

                findViewById<BaseLinearLayout>(IdRes.flCustomerAvatar).removeAllViews()
                // The break comes after the add, so at most six avatars appear: indexes 0 to 5 are
                // added and the loop stops after index 5.
                for ((idx, it) in listData.withIndex()) {
                    findViewById<BaseLinearLayout>(IdRes.flCustomerAvatar).addView(
                            PhotoImageView(this@CustomerMigrationEditActivity).also { view ->
                                view.layoutParams = RelativeLayout.LayoutParams(WwUtil.dpToPx(40F), WwUtil.dpToPx(40F)).also { lp ->
                                    lp.rightMargin = WwUtil.dpToPx(12F)
                                }
                                view.setMaskType(0)
                                view.setContact(it.stringId)
                            })

                    if (idx > 4) {
                        break
                    }
                }
            }
        })
    }

    /**
     * Returns the live set rather than a copy; callers clear and fill it in place.
     */
    fun getTotalList(): MutableSet<String> {
        return totalList
    }

    /**
     * Returns the live refused set; fetchTransferTask refills it through this getter.
     */
    fun getRefusedList(): MutableSet<String> {
        return refusedList
    }

    companion object {
        const val TAG = "CustomerMigrationEditActivity"

        /**
         * The intent carries no extras; the task is loaded from the server in initView.
         */
        fun createIntent(activity: SuperActivity): Intent {
            return Intent().apply {
                setClass(activity, CustomerMigrationEditActivity::class.java)
            }
        }
    }

}
