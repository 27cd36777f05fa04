/*
 * Forwards user-name selection callbacks to the views passed in: dismissal goes to the bullet
 * control view, and the hint text, hint visibility and chosen name go to their text views.
 */
package com.tencent.wemeet.module.chat.view

import android.widget.TextView

import com.tencent.wemeet.sdk.view.setVisible

class BulletControlListener(
    private val userNameView: SelectUserNameView,
    private val hintView: TextView,
    private val bulletView: InMeetingBulletControlView
) : SelectUserNameView.Callback {
    override fun onDismiss() {
        bulletView.onUserNameSelectDismissed()
    }

    override fun setHint(hint: String) {
        hintView.text = hint
    }

    override fun setUserName(name: String) {
        userNameView.text = name
    }

    override fun setHintVisible(visible: Boolean) {
        hintView.setVisible(visible)
    }
}
