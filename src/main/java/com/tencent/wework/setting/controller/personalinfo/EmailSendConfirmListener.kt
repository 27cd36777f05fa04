/*
 * Sends account information to the given email address when the positive button of a confirmation
 * dialog is pressed, and reports the outcome with a toast. The address travels as bytes in a
 * SendAccountInfoEmailReq handed to ContactService. On success the activity passed in is finished;
 * on failure it stays open, so the user can try again.
 */
package com.tencent.wework.setting.controller.personalinfo

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback
import com.tencent.weworklocal.foundation.logic.ContactService
import unnamed.StringRes7
import unnamed.ToastUtil2

class EmailSendConfirmListener(val activity: FragmentActivity, val email: String) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any other button, including BUTTON_NEGATIVE, does nothing.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            //发送邮箱 和 确认
            val sendAccountInfoEmailReq = Contact.SendAccountInfoEmailReq()
            // Kotlin's toByteArray() with no argument encodes as UTF-8.
            sendAccountInfoEmailReq.email = email.toByteArray()
            ContactService.getService().SendAccountInfoEmail(sendAccountInfoEmailReq,
                object : ICommonResultDataISBsCallback {
                    override fun onResult(
                        errCode: Int,
                        errMsg: String?,
                        respData: ByteArray?
                    ) {
                        // Only code 0 counts as success; errMsg and respData are not read.
                        if (errCode == 0) {

                            ToastUtil2.show (WwUtil.getString(StringRes7.send_email_success))
                            activity.finish()
                        } else {
                            ToastUtil2.show (WwUtil.getString(StringRes7.send_email_failed))
                        }
                    }
                })

        }
    }
}
