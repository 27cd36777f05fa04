/*
 * Runs the login fingerprint check: once the views are bound, the verify button gets its click
 * handler and is clicked at once, so the fingerprint dialog opens without a tap. If
 * FingerprintHelper reports fingerprint as unavailable, a tip dialog is shown instead of the
 * prompt. A finished fingerprint read is followed by certificate authentication with a newly
 * generated pin, and only its success calls startEnterpriseInfoAndFinish; a dialog error shows a
 * failure tip. initTopBar and bindVerifyButton dereference fields assigned in bindView with !!, so
 * bindView has to run before initView.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.CertCallback
import unnamed.CertHelper
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.DialogUtil
import unnamed.DrawableIds
import unnamed.FingerPrintDialog
import unnamed.FingerprintHelper
import unnamed.FingerprintResultCallback
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.StringIds
import unnamed.ViewIds

class LoginVerifyFingerPrintActivity : LoginSuperFingerPrintActivity() {
    private var mTopBarView: TopBarView? = null
    private var mVerifyFingerPrintBtn: View? = null

    /**
     * Sets the content view here and returns null instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater): View? {
        setContentView(LayoutIds.fingerprint_verify)
        return null
    }

    /**
     * Installs the click handler on e's verify button and then triggers it; initView passes this
     * activity as e, so the handler's outer references and e are the same object.
     */
    fun bindVerifyButton(e: LoginVerifyFingerPrintActivity) {
        e.mVerifyFingerPrintBtn!!.setOnClickListener(View.OnClickListener {
            val fp = FingerprintHelper.getInstance()
            // Availability is checked on every click, so a later click re-checks instead of
            // reusing an earlier result.
            if (!fp.isAvailable()) {
                DialogUtil.showTipDialog(this@LoginVerifyFingerPrintActivity, WwUtil.getString(StringIds.fingerprint_unavailable), null, WwUtil.getString(StringIds.dialog_confirm), null, null)
                return@OnClickListener
            }
            try {
                val dialog = FingerPrintDialog()
                dialog.setResultCallback(object : FingerprintResultCallback {
                    override fun onFinish() {
                        // A new pin is generated for each finished fingerprint read and used only
                        // for this authentication call.
                        val pin = CertHelper.generatePin()
                        CertHelper.authenticate(this@LoginVerifyFingerPrintActivity, pin, object : CertCallback {
                            override fun onSuccess() {
                                e.startEnterpriseInfoAndFinish()
                            }

                            override fun onFailure() {
                            }
                        })
                    }

                    override fun onError() {
                        DialogUtil.showTipDialog(this@LoginVerifyFingerPrintActivity, WwUtil.getString(StringIds.fingerprint_verify_failed), null, WwUtil.getString(StringIds.dialog_confirm), null, null)
                    }
                })
                dialog.setTitle(WwUtil.getString(StringIds.fingerprint_dialog_hint))
                // Shown through e's fragment manager under a fixed tag; any exception while
                // building or showing the dialog is caught and logged below.
                dialog.show(e.fragmentManager, "FingerPrintDialog")
            } catch (e: Exception) {
                LogUtil.error("LoginSetFingerPrintActivity", e)
            }
        })
        // This click opens the prompt as soon as initView runs.
        e.mVerifyFingerPrintBtn!!.performClick()
    }

    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById<TopBarView>(ViewIds.fingerprint_top_bar)
        mVerifyFingerPrintBtn = findViewById<TextView>(ViewIds.verify_fingerprint_btn)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        bindVerifyButton(this)
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorIds.top_bar_background)
    }


    /**
     * Slot 1 gets the back icon with its background resource cleared; the listener ignores viewID,
     * so a click on any top bar button calls onBackClick.
     */
    fun initTopBar() {
        mTopBarView!!.setButton(1, DrawableIds.fingerprint_back_icon, null)
        mTopBarView!!.getButton(1).setBackgroundResource(0)
        mTopBarView!!.setBackgroundColor(resources.getColor(ColorIds.fingerprint_top_bar_background))
        mTopBarView!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(topBarView: View, viewID: Int) {
                onBackClick()
            }
        })
    }

    companion object {

        const val TAG = "LoginVerifyFingerPrintActivity"
    }
}
