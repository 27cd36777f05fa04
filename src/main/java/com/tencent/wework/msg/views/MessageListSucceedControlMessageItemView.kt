/*
 * Shows a system-info control message whose text carries clickable spans, and handles taps on
 * them. Tapping the action text calls markNotSucceed on the message's remote id. A confirmation
 * dialog comes first unless a record under recordKey already exists. The record is written when
 * the call returns, whatever its result, so later taps skip the dialog. Tapping the new customer
 * server's description opens that user's contact detail screen.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.content.DialogInterface
import android.content.Intent

import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.msg.model.SucceedControlMessageItem
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback

import unnamed.BaseDialogUtil
import unnamed.MessageManager2
import unnamed.ResourceIds11

/**
 * 控制消息的ItemView
 */
class MessageListSucceedControlMessageItemView(context: Context?)
    : MessageListSystemInfoItemView<SucceedControlMessageItem>(context) {

    /** The key under which the mark of this message (its remote id) is recorded once it was sent. */
    private val recordKey: String
        get() = "succeed_control_mark_" + (messageID?.remoteId ?: 0L)

    /**
     * Sets auto-link mask 256 and registers this view as the span click listener, so span taps
     * reach handleMessageIntentSpanClicked.
     */
    override fun initViews() {
        super.initViews()
        contentItemView?.run {
            setAutoLinkMask(256)
            setMessageIntentSpanClickLisener(this@MessageListSucceedControlMessageItemView)
        }
    }


    /**
     * Matches the tapped span text against the action string and the new customer server
     * description; any other text is ignored, and every path returns true.
     */
    override fun handleMessageIntentSpanClicked(intent: Intent?, it: String?): Boolean {
        if (WwUtil.getString(ResourceIds11.succeed_control_action) == it) {
            // 点击了提示文案中的操作链接
            val forceQuit = {
                val customerService = ICustomerService.get()
                customerService.markNotSucceed(messageID?.remoteId ?: 0L, object : ICommonStringCallback {
                    // The record is added on success and failure alike. A non-zero errCode shows
                    // promtMsg, or a fallback string when promtMsg is null or blank.
                    override fun onResult(errCode: Int, promtMsg: String?) {
                        MessageManager2.getInstance().addRecord(recordKey)

                        if (errCode != 0) {
                            BaseDialogUtil.showAlertDialog(context, null, promtMsg?.run { if (this.isBlank()) null else this } ?: WwUtil.getString(ResourceIds11.succeed_control_mark_failed),
                                    WwUtil.getString(ResourceIds11.dialog_ok), null)
                        }
                    }
                })
                Unit
            }

            // Confirmation is asked only while no record exists; the corp name in the prompt falls
            // back to an empty string.
            if (!MessageManager2.getInstance().hasRecord(recordKey)) {
                BaseDialogUtil.showConfirmDialog(context, null,
                        WwUtil.getFormattedString(ResourceIds11.succeed_control_confirm_message, messageItem?.newCustomerServerCorpName ?: ""),
                        WwUtil.getString(ResourceIds11.succeed_control_action), WwUtil.getString(ResourceIds11.dialog_cancel),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface?, which: Int) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    forceQuit()
                                }
                            }
                        }
                )?.let {
                    // 这里占位一下, 防止和else里重复执行代码

                } ?: let {
                    // The empty let block yields Unit, so this branch runs only when
                    // showConfirmDialog returns null; markNotSucceed then runs at once without
                    // confirmation.
                    forceQuit()
                }
            } else {
                forceQuit()
            }
        } else if (messageItem.newCustomerServerDesc == it) {

            // A null newCustomerServer passes a null user to the contact detail screen.
            val params = ContactDetailActivity_Params()
            params.isFromWechatRecommemdation = false
            IContact.get().startByFriendType_ContactDetailActivity(
                    context,
                    messageItem?.newCustomerServer?.user, FriendAddType(141),
                    127,
                    IContact.get().classExternalContactDetailActivity,
                    UserSceneType(3, 0L),
                    params)
        }

        return true
    }

    override fun getType(): Int = 199
}
