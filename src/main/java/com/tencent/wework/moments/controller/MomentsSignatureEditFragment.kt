/*
 * Hosts a screen for writing a Moments signature that either adds a new one or edits an existing
 * one, depending on whether initial content was passed in. The companion start method packs the
 * content and optional id into an intent and opens the fragment for a result. initData reads them
 * back into the two fields, and ktInitView then configures the top bar for add or edit mode. Both
 * save paths disable the save button, send a request to the timeline service, and either report
 * the error and re-enable saving, or set RESULT_OK and close.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.WxTimelineService
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.views.MomentsSignatureEditView
import unnamed.IconRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.StringRes
import unnamed.ToastUtil
import unnamed.ViewIds

class MomentsSignatureEditFragment : SuperFragment() {

    /**
     * Holds the text to edit; null or empty selects add mode in ktInitView.
     */
    private var signatureContent: String? = null
    /**
     * Id sent with an update; because Bundle.getLong returns 0 for a missing key, this is 0 rather
     * than null whenever arguments exist but carry no id.
     */
    private var signatureId: Long? = null

    /**
     * Values are read from the fragment arguments, and only when the hosting activity has an
     * intent; any exception is logged and both fields keep their previous values.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        try {
            if (activity?.intent != null) {
                signatureContent = arguments?.getString(SIGNATURE_CONTENT_PARAMS_KEY)
                signatureId = arguments?.getLong(SIGNATURE_ID_PARAMS_KEY)
            }
        } catch (e: Throwable) {
            Logger.error(TAG, "initData err", e.message)
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        return inflater?.inflate(LayoutRes.momentsSignatureEdit, null, false)
    }

    override fun ktInitView() {
        // No initial content means a new signature is added; otherwise the existing one is edited.
        if (TextUtils.isEmpty(signatureContent)) {
            // Add mode: save stays disabled until the text listener below sees non-empty text.
            requireView().findViewById<TopBarView>(ViewIds.topBarView).run {
                setButton(1, 0, StringRes.cancel)
                getButton(1)?.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                setButton(2, 0, StringRes.addSignatureTitle)
                setButton(8, 0, StringRes.save)
                setButtonEnableStyle(8, false)
                setButtonEnabled(8, false)
                setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(view: View?, btn: Int) {
                        when (btn) {
                            1 -> {
                                finish()
                            }
                            8 -> {
                                // The current editor text is read at click time, not when the
                                // listener is created.
                                addSignature(requireView().findViewById<MomentsSignatureEditView>(ViewIds.signatureEditView).content)
                            }
                        }
                    }
                })
            }
        } else {
            // Edit mode: the back icon replaces the cancel text, and save is not disabled up front
            // because the editor is prefilled.
            requireView().findViewById<TopBarView>(ViewIds.topBarView).run {
                setButton(1, IconRes.back, 0)
                setButton(2, 0, StringRes.editSignatureTitle)
                setButton(8, 0, StringRes.save)
                setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(view: View?, btn: Int) {
                        when (btn) {
                            1 -> {
                                finish()
                            }
                            8 -> {
                                updateSignature()
                            }
                        }
                    }
                })
            }
            // A null signatureContent cannot reach this branch, so the elvis fallback only
            // satisfies the type.
            requireView().findViewById<MomentsSignatureEditView>(ViewIds.signatureEditView).setContent(signatureContent ?: "")
        }

        // Shared by both modes: any change enables save exactly when the text is non-empty, so
        // clearing the field disables it again.
        requireView().findViewById<MomentsSignatureEditView>(ViewIds.signatureEditView).setTextChangeListener(object : MomentsSignatureEditView.OnTextChangeListener {
            override fun onTextChanged(s: String?) {
                val isEmpty = TextUtils.isEmpty(s)
                requireView().findViewById<TopBarView>(ViewIds.topBarView).run {
                    setButtonEnableStyle(8, !isEmpty)
                    setButtonEnabled(8, !isEmpty)
                }
            }
        })
    }

    private fun addSignature(content: String?) {
        // Empty content is dropped silently, with no request and no feedback.
        if (TextUtils.isEmpty(content)) return

        // Disabling save while the request is pending keeps repeated taps from sending duplicate
        // adds.
        requireView().findViewById<TopBarView>(ViewIds.topBarView).setButtonEnabled(8, false)

        val req = Wxtimeline.AddSnsSignMaterialReq()
        req.sign = content

        com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService().AddSnsSignMaterial(req, object : WxTimelineService.AddSnsSignMaterialCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: Wxtimeline.AddSnsSignMaterialRsp?) {
                // Non-zero errCode means failure; the server message is preferred, and the generic
                // error string is used only when it is null or empty.
                if (errCode != 0) {
                    ToastUtil.show(
                        if (TextUtils.isEmpty(errMsg)) WwUtil.getString(StringRes.defaultError) else errMsg
                    )
                    // Uses the nullable view because the callback may arrive after the fragment's
                    // view is gone.
                    view?.findViewById<TopBarView>(ViewIds.topBarView)?.setButtonEnabled(8, true)
                    return
                } else {
                    // RESULT_OK is what the launching activity receives for request code 100.
                    activity?.setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    /**
     * Unlike add, there is no empty check here; an empty edit is only blocked by the text listener
     * keeping save disabled.
     */
    private fun updateSignature() {
        requireView().findViewById<TopBarView>(ViewIds.topBarView).setButtonEnabled(8, false)

        val req = Wxtimeline.UpdateSnsSignMaterialReq()
        req.sign = requireView().findViewById<MomentsSignatureEditView>(ViewIds.signatureEditView).content
        // A missing id is sent as 0.
        req.signId = signatureId ?: 0L

        com.tencent.weworklocal.foundation.logic.WxTimelineService.getWxTimelineService().UpdateSnsSignMaterial(req, object : WxTimelineService.UpdateSnsSignMaterialCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: Wxtimeline.UpdateSnsSignMaterialRsp?) {
                if (errCode != 0) {
                    ToastUtil.show(
                        if (TextUtils.isEmpty(errMsg)) WwUtil.getString(StringRes.defaultError) else errMsg
                    )
                    // Re-enabled only on failure; after success the fragment closes.
                    view?.findViewById<TopBarView>(ViewIds.topBarView)?.setButtonEnabled(8, true)
                    return
                } else {
                    activity?.setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
    }

    companion object {

        private const val TAG = "MomentsSignatureEditFragment"
        private const val SIGNATURE_CONTENT_PARAMS_KEY = "SIGNATURE_CONTENT_PARAMS_KEY"
        private const val SIGNATURE_ID_PARAMS_KEY = "SIGNATURE_ID_PARAMS_KEY"

        /**
         * Opens the fragment through BaseContentActivity with request code 100, so the caller's
         * result handler must match that code.
         */
        fun start(
            activity: Activity,
            content: String?,
            signId: Long?
        ) {
            BaseContentActivity.startFragmentForResult(
                activity,
                MomentsSignatureEditFragment::class.java.name,
                100, {
                    val intent: Intent = this
                    // Content is always written, even when null, while the id extra is only added
                    // when signId is non-null.
                    intent.putExtra(SIGNATURE_CONTENT_PARAMS_KEY, content)
                    if (signId != null) {
                        intent.putExtra(SIGNATURE_ID_PARAMS_KEY, signId)
                    }
                }
            )
        }
    }

}
