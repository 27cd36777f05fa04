/*
 * Password field watcher that refreshes the fragment's confirm state and shows the password-eye
 * icon only while the field has text.
 */
package com.tencent.qqmail.account.fragment

import android.text.Editable
import android.view.View
import android.widget.ImageView
import unnamed.IdRes12
import unnamed.SimpleTextWatcher

/**
 * @Description:
 * 密码输入监听
 */
class PasswordTextWatcher(val fragment: AgentProtocolGuideFragment ) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        fragment.updateConfirmState()
        // Null and empty text both hide the icon, so deleting the last character sets it to GONE;
        // the icon is looked up in qmBaseView on every change.
        if (s.isNullOrEmpty()) {
            fragment.qmBaseView.findViewById<ImageView>(IdRes12.iv_password_eye).visibility = View.GONE
        } else {
            fragment.qmBaseView.findViewById<ImageView>(IdRes12.iv_password_eye).visibility = View.VISIBLE
        }
    }
}
