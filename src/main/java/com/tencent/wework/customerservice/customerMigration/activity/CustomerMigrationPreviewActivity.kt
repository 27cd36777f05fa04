/*
 * Previews a batch transfer for a list of IDs passed in as a string array, then submits it as one
 * transfer task. initData turns each string into UTF-8 bytes in wxIdList, and initView shows that
 * list's size in the preview card and wires the send button and the card to onClick. Tapping send
 * reports statistics and calls sendTransferTask. That method builds a request from wxIdList and
 * the invite reason currently in the preview view. On success it opens
 * CustomerMigrationToolEnableActivity with the same count and closes; otherwise it shows a dialog
 * for code 6101 or a toast.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.customerMigration.views.CustomerMigrationPreviewView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ILoginCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BytesUtil
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.LayoutRes
import unnamed.Logger3
import unnamed.StringRes8
import unnamed.ToastUtil2

/**
 * 批量转接预览页
 */
class CustomerMigrationPreviewActivity : SuperActivity(), TopBarView.OnButtonClickListener, View.OnClickListener {

    /**
     * Holds the UTF-8 bytes of each incoming ID in the order given. Its size is both the count
     * shown on the card and the count passed on success, so it must be filled before initView
     * runs.
     */
    private var wxIdList = arrayListOf<ByteArray>()

    companion object {
        const val TAG = "CustomerMigrationPreviewActivity"
        const val EXTRA_KEY_WX_ID_ARRAY = "extra_key_wx_id_array"

        // The ID array is stored under EXTRA_KEY_WX_ID_ARRAY, the same key initData reads back.
        fun createIntent(activity: Activity, wxIds: Array<String>): Intent {
            val intent = Intent()
            intent.setClass(activity, CustomerMigrationPreviewActivity::class.java)
            intent.putExtra(EXTRA_KEY_WX_ID_ARRAY, wxIds)
            return intent
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        intent?.apply {
            // A missing extra gives null and leaves wxIdList empty, so the card shows a count of
            // zero and an empty ID array would be sent.
            val wxIdArray: Array<String>? = getStringArrayExtra(EXTRA_KEY_WX_ID_ARRAY)
            wxIdArray?.forEach {
                wxIdList.add(BytesUtil.getUtf8Bytes(it))
            }
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes.customerMigrationPreview)
        return null
    }

    /**
     * 初始化Topbar
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes6.topBar).apply {
            setDefaultStyle(WwUtil.getString(StringRes8.previewTitle))
            setOnButtonClickedListener(this@CustomerMigrationPreviewActivity)
        }
    }

    override fun initView() {
        initTopBar()
        findViewById<TextView>(IdRes6.sendButton).apply {
            setOnClickListener(this@CustomerMigrationPreviewActivity)
        }
        findViewById<CustomerMigrationPreviewView>(IdRes6.previewView).apply {
            setOnClickListener(this@CustomerMigrationPreviewActivity)
            // For example, an extra holding three IDs formats previewCustomerCount with 3.
            bindCardData(BaseStringUtil.getString(StringRes8.previewCustomerCount, wxIdList.size))
        }

    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
        // Only button id 1 is handled: it reports a statistic, hides the soft keyboard and closes
        // without sending anything.
        if (buttonId == 1) {
            SS.report(79503294, "move_new_preview_back", 1)
            WwUtil.hideSoftInput(this)
            finish()
        }
    }

    override fun onClick(v: View?) {

        when(v?.id) {

            IdRes6.sendButton -> {
                // The change-wording statistic is reported only when the preview view reports an
                // edited reason, and always before the send statistic.
                if (findViewById<CustomerMigrationPreviewView>(IdRes6.previewView).isReasonChanged()) {
                    SS.report(79503294, "move_new_preview_change_wording", 1)
                }
                SS.report(79503294, "move_new_preview_send", 1)
                sendTransferTask()
            }

            IdRes6.previewView -> {
                // Tapping the card itself calls switchInputMode(false) on it.
                findViewById<CustomerMigrationPreviewView>(IdRes6.previewView).switchInputMode(false)
            }
        }
    }

    fun sendTransferTask() {
        val req = CustomerCgi.OperateCustomerTransferTaskReq()
        req.optype = 1
        req.wxUnionIds = this.wxIdList.toTypedArray()
        // The reason is read at send time, so any edits made in the preview view before the tap
        // are included.
        req.inviteReason = findViewById<CustomerMigrationPreviewView>(IdRes6.previewView).getInviteReason()
        CustomerServiceToolService.getService().OperateCustomerTransferTask(req, object : CustomerServiceToolService.OperateCustomerTransferTaskCallback {
            override fun onResult(errorCode: Int, errorMsg: String?, rsp: CustomerCgi.OperateCustomerTransferTaskRsp?) {
                Logger3.log(TAG, "OperateCustomerTransferTask", errorCode, errorMsg)
                // Success needs both a zero code and a non-null response. A zero code with a null
                // response falls through to the toast branches.
                if (errorCode == 0 && rsp != null) {
                    WwUtil.startActivity(this@CustomerMigrationPreviewActivity,
                            CustomerMigrationToolEnableActivity.createIntentWithCount(this@CustomerMigrationPreviewActivity, wxIdList.size))
                    finish()
                } else if (errorCode == 6101) {
                    BaseDialogUtil.showMessageDialog(this@CustomerMigrationPreviewActivity,
                            WwUtil.getString(StringRes8.bindWeixinDialogTitle), WwUtil.getString(StringRes8.bindWeixinDialogMessage),
                            WwUtil.getString(StringRes8.bindWeixinDialogConfirm), WwUtil.getString(StringRes8.bindWeixinDialogCancel), DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE)
                            EnterpriseMgrProvider.get().doBindWeixin(this@CustomerMigrationPreviewActivity, false,
                                    ILoginCallback { logicCode, _, optype ->
                                        Logger3.log("CustomerMigrationEditActivity", "doBindWeixin()...", logicCode, optype)
                                        // Only logicCode 0 shows the success toast and calls
                                        // updateWxInfo; any other result is only logged.
                                        if (logicCode == 0) {
                                            ToastUtil2.showText(WwUtil.getString(StringRes8.bindWeixinSuccess))
                                            AccountProvider.get().updateWxInfo()
                                        }
                                    })
                    })
                } else if (errorMsg != null && errorMsg.isNotEmpty()) {
                    ToastUtil2.show(errorMsg, 0)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringRes8.operationFailed), 0)
                }
            }
        })
    }

}
