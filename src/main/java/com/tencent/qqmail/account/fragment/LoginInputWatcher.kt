/*
 * Text watcher for the login input that makes the fragment refresh its confirm and account state
 * after each edit.
 */
package com.tencent.qqmail.account.fragment

import android.text.Editable
import unnamed.SimpleTextWatcher

class LoginInputWatcher(
    val fragment: AgentProtocolGuideFragment,
) : SimpleTextWatcher() {
    override fun afterTextChanged(s: Editable?) {
        super.afterTextChanged(s)
        fragment.updateConfirmState()
        fragment.updateAccountState()
        // Login is switched on only for non-empty text; clearing the field does not switch it off
        // here.
        if (s != null && s.length > 0) {
            fragment.setLoginEnabled(true)
        }
    }
}
