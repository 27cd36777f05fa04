/*
 * Shows a non-cancelable dialog that asks for the password of the given email address, with Cancel
 * and Login buttons and a hidden single OK bar. The constructor inflates and sizes the layout,
 * fills in the address, wires the buttons and schedules the keyboard to open. Login hides the
 * keyboard, reads the password and checks the network. With no network, the same dialog switches
 * to an error state whose OK button only dismisses it.
 */
package com.tencent.wework.enterprise.mail.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.dialog.WwDialog
import unnamed.Logger2
import unnamed.Logger7
import unnamed.LoginCallback
import unnamed.PwdLayoutIds
import unnamed.PwdStringIds
import unnamed.PwdViewIds
import unnamed.ViewUtil

class PwdInputDialog(activity: Activity, emailAddress: String, i: Int, callback: LoginCallback) : WwDialog(activity) {
    var activity: Activity
    var emailAddress: String
    val tag = "PwdInputDialog"

    init {
        this.activity = activity
        this.emailAddress = emailAddress

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside taps never close the dialog, so only the button handlers below
        // can dismiss it.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        val inflateView = View.inflate(context, PwdLayoutIds.pwd_input_dialog, null)
        // The width is the screen width less 64dp, and -2 is WRAP_CONTENT for the height. For
        // example, a 1080px screen at density 3 gives 1080 - 192 = 888px.
        setContentView(inflateView, ViewGroup.LayoutParams(WwUtil.getScreenWidth() - WwUtil.dpToPx(64.0f), -2))
        val btnSubTitle = inflateView.findViewById<ConfigurableTextView>(PwdViewIds.pwd_sub_title)
        btnSubTitle.text = emailAddress

        val btnCancel = inflateView.findViewById<ConfigurableTextView>(PwdViewIds.pwd_cancel_btn)
        btnCancel.setOnClickListener {
            // The keyboard is hidden before dismissing, while the password field still has its
            // window token.
            hideKeyboard()
            dismiss()
        }

        val btnLogin = inflateView.findViewById<ConfigurableTextView>(PwdViewIds.pwd_login_btn)
        btnLogin.setOnClickListener { doLogin() }

        val btnOk = inflateView.findViewById<ConfigurableTextView>(PwdViewIds.pwd_ok_btn)
        // This button is only visible after showErrorState has swapped the bottom bars.
        btnOk.setOnClickListener { dismiss() }

        showKeyboardDelayed()
    }

    private fun doLogin() {
        hideKeyboard()
        val etPwd = findViewById<ConfigurableEditText>(PwdViewIds.pwd_edit)
        val pwdString = etPwd.text.toString()
        // Only whether the password is empty is logged, never its text.
        Logger7.log(tag, "doLogin EmailAddress: $emailAddress - Pwd empty: ${pwdString.isEmpty()}")

        // When offline, the dialog stays open and is turned into the error layout instead of
        // closing.
        if (!NetworkUtil.isNetworkConnected()) {
            Logger2.log(tag, "network not connected")
            showErrorState()
            return
        }

        // If the host is not a SuperActivity, no progress is shown and the dialog stays open.
        val superActivity = activity as? SuperActivity
        if (superActivity != null) {
            superActivity.showProgress(WwUtil.getString(PwdStringIds.login_progress_tip))
            dismiss()
        }
    }

    private fun hideKeyboard() {
        // The safe cast yields null when the service is missing or of another type, and the hide
        // is then skipped.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        if (imm != null) {
            val etPwd = findViewById<ConfigurableEditText>(PwdViewIds.pwd_edit)
            imm.hideSoftInputFromWindow(etPwd.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Replaces the title with the network-unavailable text and hides the password input and the
     * two-button bar. It then shows the OK-only bar, so the user can only dismiss.
     */
    private fun showErrorState() {
        val tvMessage = findViewById<ConfigurableTextView>(PwdViewIds.pwd_title)
        tvMessage.text = WwUtil.getString(PwdStringIds.network_unavailable_title)

        val llInput = findViewById<LinearLayout>(PwdViewIds.pwd_input_layout)
        ViewUtil.setVisibleOrGone(llInput, false)

        val llBottomBtn = findViewById<BaseLinearLayout>(PwdViewIds.pwd_bottom_btn_layout)
        ViewUtil.setVisibleOrGone(llBottomBtn, false)

        val llBottomOkBtn = findViewById<BaseLinearLayout>(PwdViewIds.pwd_bottom_ok_layout)
        ViewUtil.setVisibleOrGone(llBottomOkBtn, true)
    }

    private fun showKeyboardDelayed() {
        val etPwd = findViewById<ConfigurableEditText>(PwdViewIds.pwd_edit)
        // Runs 70 ms later on the field's UI queue, after the constructor has returned. It focuses
        // the field and then asks the input method to show the keyboard.
        etPwd.postDelayed({
            etPwd.requestFocus()
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.showSoftInput(etPwd, 0)
        }, 70)
    }
}
