/*
 * A screen where the user types an email address to which account information is then sent.
 * ktInitView adjusts the status bar and sets up the top bar. It then attaches a watcher that
 * enables the send button only for valid addresses, and a click handler that opens
 * ExportPersonalConfirmDialog showing the address. The dialog's confirm tap reaches
 * EmailSendConfirmListener, which sends the request and finishes this screen's activity on
 * success.
 */
package com.tencent.wework.setting.controller.personalinfo

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.TopBarView
import kotlin.jvm.JvmStatic
import unnamed.ColorRes8
import unnamed.IdRes5
import unnamed.LayoutRes6
import unnamed.StringUtil2
import unnamed.ViewUtil

class PersonInfoExportFragment : SuperFragment() {

    companion object {

        @JvmStatic
        fun start(context: Context) {
            WwUtil.startActivity(context, BaseContentActivity.obtainIntent(
                context, PersonInfoExportFragment::class.java.name) { }
            )
        }
    }

    override fun initLayout(inflater: LayoutInflater): View {
        return inflater.inflate(LayoutRes6.person_info_export_layout, null)
    }

    fun initTopBar() {
        val topBarView = getView()!!.findViewById<TopBarView>(IdRes5.person_info_export_top_bar)
        topBarView.setWhiteStyle(true)
        // Only button id 1 triggers back navigation; any other id is ignored.
        topBarView.setOnButtonClickedListener { _, buttonId ->
            if (buttonId == 1) {
                onBackClick()
            }
        }
    }

    /**
     * After every edit, the send button is enabled only while the text passes StringUtil2.isValidEmail.
     * Before the first edit, its state comes from the layout.
     */
    fun setupEmailWatcher() {
        view!!.findViewById<ConfigurableEditText>(IdRes5.email_editor).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val email = s?.toString()
                val sendButton = requireView().findViewById<Button>(IdRes5.send_btn)
                ViewUtil.setEnabledIfChanged(sendButton, StringUtil2.isValidEmail(email))
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    fun setupSendButton() {
        view!!.findViewById<Button>(IdRes5.send_btn).setOnClickListener {
            val emailText = view!!.findViewById<ConfigurableEditText>(IdRes5.email_editor)
            val email = emailText.text?.toString()
            // This guard covers a tap made before any edit, when the button's enabled state still
            // comes from the layout.
            if (email.isNullOrEmpty()) return@setOnClickListener

            // If the fragment is detached, activity is null and the tap does nothing.
            activity?.let {
                val activity =  it
                ExportPersonalConfirmDialog(activity).apply {
                    setContent(email)
                    // The emptiness check above means email is non-null here; the same activity is
                    // finished after a successful send.
                    setListener(EmailSendConfirmListener(activity, email!!))
                }.show()
            }

        }
    }

    override fun ktInitView() {
        super.ktInitView()

        val act = activity
        act?.let {
            // The status bar is only adjusted when the host is a SuperActivity; other hosts keep
            // their own styling.
            if (act is SuperActivity) {
                act.adjustSystemStatusBar(false, WwUtil.getColor(ColorRes8.status_bar_color), true)
            }
        }


        // These run after super.ktInitView, and each looks up views with view!!, so they need the
        // inflated view.
        initTopBar()
        setupEmailWatcher()
        setupSendButton()
    }
}
