/*
 * Edits a custom signature: the layout's edit field is prefilled with defaultContent, and the top
 * bar offers back, cancel and save. Save reports a stat, checks the length and hands the text to
 * the OnSignConfirmListener given at construction, then leaves the screen and hides the keyboard.
 * Every other top-bar button reports a cancel stat and leaves without calling the listener.
 */
package com.tencent.qqmail.maillist.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.qqmail.fragment.base.QMBaseFragment
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.TopBarView
import unnamed.IdRes12
import unnamed.LayoutIds15
import unnamed.OssStatHelper
import unnamed.ResourceIds25
import unnamed.StringResourceIds

class SignResetFragment(
    private val defaultContent: String,
    private val listener: OnSignConfirmListener
) : QMBaseFragment() {

    /**
     * Text is read back from the view at click time, so it can only run after onViewCreated.
     */
    private fun confirmSignature() {
        OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.signature_custom_reset.name)
        val editText = requireView().findViewById<ConfigurableEditText>(IdRes12.textEdit)

        // A null editor text becomes an empty string, so an empty signature can be confirmed.
        val content = editText.text ?: ""
        // Up to 4000 characters are accepted. At 4001 the error tip is shown and the screen stays
        // open with the text intact.
        if (content.length > 4000) {
            getTips().showError(StringResourceIds.sign_custom_setting_too_long)
            return
        }
        // The listener receives the text before the fragment goes back.
        listener.onConfirm(content.toString())
        onBackPressed()
        hideKeyboard()
    }

    fun initTopBar() {
        val mTopBarView = requireView().findViewById<TopBarView>(IdRes12.topBarId)
        mTopBarView.bindView()
        mTopBarView.initView()
        mTopBarView.setButton(1, ResourceIds25.icon_topbar_back, null)
        mTopBarView.setButton(80, -1, StringResourceIds.mail_newsign_cancel)
        mTopBarView.setButton(128, -1, StringResourceIds.mail_newsign_save)
        mTopBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, id: Int) {
                // Only button 128 saves. Buttons 1 and 80, and any other id, fall through to the
                // cancel path.
                if (id == 128) {
                    confirmSignature()
                } else {
                    OssStatHelper.reportItemByClass(WWOssSetting::class.java, WWOssSetting.signature_custom_cancel.name)
                    onBackPressed()
                    hideKeyboard()
                }
            }
        })
    }

    interface OnSignConfirmListener {
        fun onConfirm(signature: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds15.layout_sign_reset, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTopBar()
        // The prefill happens only here, after the layout is inflated and the top bar is set up.
        val editText = requireView().findViewById<ConfigurableEditText>(IdRes12.textEdit)
        editText.setText(defaultContent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val TAG = "SignResetFragment"
    }
}
