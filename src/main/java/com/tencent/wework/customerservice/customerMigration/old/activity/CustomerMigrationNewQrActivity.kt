/*
 * Creates a new group from a user-entered name and then generates a transfer QR code for it. The
 * name field is length-limited and drives both the send button's enabled state and a live preview.
 * Sending shows progress and creates the group first. Only a success result with a conversation
 * leads to the QR code request, which uses that conversation's `remoteId`. On QR success, the code
 * builds a `TransfeQrcodeInfo` locally, publishes an event, opens the detail screen with the
 * serialized info and closes itself. Every failure branch ends with a toast or a limit dialog.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.google.protobuf.nano.MessageNano
import com.rockerhieu.emojicon.WwEmojiconEditText
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.customerMigration.old.fragment.CustomerMigrationQrDetailFragment
import com.tencent.wework.foundation.logic.ConversationService
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.ColorRes
import unnamed.ConversationManager
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.ItemHolder
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil

class CustomerMigrationNewQrActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * `LengthFilter` counts `CharSequence` length, so a character stored as a surrogate pair uses
     * two of the 16.
     */
    private val MAX_LEN = 16

    private val TAG = "CustomerMigrationNewQrActivity"

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutRes.activity_customer_migration_new_qr)
        return super.initLayout(layoutInflater)
    }

    fun initTopBar() {
        findViewById<TopBarView>(IdRes.topBarView).apply {
            setTitleColor(WwUtil.getColor(ColorRes.top_bar_title))
            setBackgroundColor(WwUtil.getColor(ColorRes.top_bar_background))
            setButton(1, DrawableRes.top_bar_back, 0)
            adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.top_bar_background), null)
            setDefaultStyle(WwUtil.getString(StringRes.customer_migration_new_qr_title))
            setOnButtonClickedListener(this@CustomerMigrationNewQrActivity)
        }
    }

    override fun initView() {
        super.initView()
        initTopBar()
        findViewById<WwEmojiconEditText>(IdRes.nameEdit).filters = arrayOf(InputFilter.LengthFilter(MAX_LEN))
        findViewById<WwEmojiconEditText>(IdRes.nameEdit).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // A name of only spaces trims to empty, so the send button stays disabled.
                findViewById<Button>(IdRes.sendTxt).isEnabled = !TextUtils.isEmpty(s?.toString()?.trim())
                // The preview always shows the trimmed text, so clearing the field clears the
                // preview.
                s?.let {
                    val name = s.toString().trim()
                    findViewById<ConfigurableTextView>(IdRes.nameTxt).text = name
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        // The button starts disabled because the watcher only runs once the text changes.
        findViewById<Button>(IdRes.sendTxt).isEnabled = false
        findViewById<Button>(IdRes.sendTxt).setOnClickListener {
            showProgress("")
            // The name is read and trimmed again at click time, and this one value is used for
            // both the group and the QR code name.
            val groupName = findViewById<WwEmojiconEditText>(IdRes.nameEdit).text.toString().trim()
            ConversationService.getService().createOneExternalGroup(groupName, IAccount.get().vid, true) { resultType, msg, displayErrMsg, externalErrCode, purchaseUrl, purchaseText, conversation ->
                Logger.log(TAG, resultType, msg, displayErrMsg, externalErrCode, purchaseUrl, purchaseText, conversation)
                // 218 and 221 are the room limit results
                if (resultType == 218) {
                    // The limit branches dismiss progress before the dialog, and the user stays on
                    // this screen.
                    dismissProgress()
                    ConversationManager.get().showCrmRoomLimitDialog(this@CustomerMigrationNewQrActivity, purchaseText)
                } else if (resultType == 221) {
                    dismissProgress()
                    ConversationManager.get().showCorpMaxExternalRoomLimitDialog(this@CustomerMigrationNewQrActivity, purchaseText)
                } else if (resultType == 0 && conversation != null) {
                    // Progress stays visible through the QR request and is dismissed in its
                    // callback. A success result with a null conversation goes to the final else
                    // branch instead.
                    CustomerServiceToolService.getService().GenerateTranferRoomQRCode(longArrayOf(conversation.info.remoteId), groupName, object : CustomerServiceToolService.GenerateTranferRoomQRCodeCallback {
                        override fun onResult(errcode: Int, errMsg: String?, rsp: CustomerCgi.SaveMiniAppPlugInfoRsp?) {
                            Logger.log(TAG, "GenerateTranferRoomQRCode", errcode, rsp)
                            if (errcode == 0 && rsp != null) {
                                // The local info is filled from the response's `ctcode` and
                                // `plugid`, plus fixed counts of one room and zero customers.
                                val responseInfo = CustomerCgi.TransfeQrcodeInfo()
                                responseInfo.ctcode = rsp.ctcode
                                // Kotlin's `toByteArray()` encodes the name as UTF-8.
                                responseInfo.name = groupName.toByteArray()
                                responseInfo.plugid = rsp.plugid
                                responseInfo.roomCnt = 1
                                responseInfo.roomCustomerCnt = 0
                                // The event is published before the detail screen opens, so
                                // subscribers to this topic are notified of the new QR code.
                                WwUtil.getEventCenter().publish("event_topic_customer_migration", 101,
                                        0, 0, null)
                                // The detail screen receives the info as nano protobuf bytes, not
                                // as separate extras.
                                WwUtil.startActivity(this@CustomerMigrationNewQrActivity, CustomerMigrationQrDetailFragment.createIntent(this@CustomerMigrationNewQrActivity,
                                        MessageNano.toByteArray(responseInfo)))
                                ToastUtil.showToast(WwUtil.getString(StringRes.customer_migration_new_qr_created), 0)
                                // Finishing removes the form, so going back from the detail screen
                                // does not return here.
                                finish()
                            } else if (!TextUtils.isEmpty(errMsg)) {
                                ToastUtil.showToast(errMsg.toString(), 1)
                            } else {
                                ToastUtil.showErrorToast(WwUtil.getString(StringRes.customer_migration_create_group_failed))
                            }
                            // This runs for all three QR outcomes, including after `finish()` on
                            // success.
                            dismissProgress()
                        }
                    })
                } else {
                    dismissProgress()
                    // This covers any other result type and a success result without a
                    // conversation. It shows `purchaseText` when it is non-empty, and otherwise
                    // the generic failure message.
                    ToastUtil.showErrorToast(if (TextUtils.isEmpty(purchaseText)) WwUtil.getString(StringRes.customer_migration_create_group_failed) else purchaseText)
                }
            }
        }


    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras.
         */
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, CustomerMigrationNewQrActivity::class.java)
            }
        }

    }


}
