/*
 * Edits the user's moments signature and returns the saved text to the caller. The starting text
 * comes from a Param that createIntent stores under "extra_key_param" and initData reads back. The
 * user can type or pick an entry from the signature library fragment, which overwrites the editor
 * content. Tapping the top-bar button 128 sends the trimmed text through
 * WxTimelineService.SetSnsSign. On success the activity reports a statistic, asks for cover info
 * again, sets RESULT_OK with the new text under EXTRA_DATA_KEY and finishes; on failure it shows a
 * toast and stays open.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.moments.views.MomentsSignatureEditView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import kotlinx.android.parcel.Parcelize
import unnamed.Logger3
import unnamed.LayoutIds9
import unnamed.StringIds6
import unnamed.StringUtil3
import unnamed.ViewIds9
import unnamed.ToastUtil2

class MomentsMySignatureEditActivity : CommonActivity() {

    @Parcelize
    data class Param(var sign: String) : Parcelable

    /**
     * Set in initData; initView reads it, so reading it before initData has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param

    /**
     * Reports the library-entry statistic, then opens the list; the selected SignInfo's text
     * replaces whatever is in the editor.
     */
    private fun showSignatureList() {
        SS.report(79505857, "mymoments_change_signature_from_lib", 1)
        MomentsSignatureListFragment.launchWithListener(this, true, object : MomentsSignatureListFragment.SignSelectListener {
            override fun onSignSelected(sign: Wxtimeline.SignInfo) {
                findViewById<MomentsSignatureEditView>(ViewIds9.signatureEdit).setContent(sign.sign)
            }
        })
    }

    private fun saveSignature() {
        // Trimmed before sending, so "  hello " is saved and returned as "hello"; the same value
        // goes into the request and into the result Intent.
        val newSign = findViewById<MomentsSignatureEditView>(ViewIds9.signatureEdit).content.trim()
        val req = Wxtimeline.SetSnsSignReq().apply {
            sign = newSign
        }
        Logger3.log(TAG, "SetSnsSign", req)
        WxTimelineService.wxTimelineService.SetSnsSign(req, object : WxTimelineService.SetSnsSignCallback {
            override fun onResult(errorCode: Int, errorMsg: String, rsp: Wxtimeline.SetSnsSignRsp?) {
                if (errorCode == 0) {
                    SS.report(79505857, "mymoments_change_signature", 1)
                    // The cover info is requested again with a callback that ignores every result,
                    // so this does not wait for it or check it.
                    WxTimelineService.wxTimelineService.FetchSnsCoverInfo(Wxtimeline.GetSnsCoverInfoReq()) { _, _, _ -> }
                    // The caller reads the saved, trimmed signature from EXTRA_DATA_KEY.
                    setResult(RESULT_OK, Intent().apply {
                        putExtra(EXTRA_DATA_KEY, newSign)
                    })
                    finish()
                } else {
                    // An empty server message falls back to the generic request-failed string, so
                    // the user always sees some text.
                    if (StringUtil3.isEmpty(errorMsg)) {
                        ToastUtil2.showRes(StringIds6.requestFailed)
                    } else {
                        ToastUtil2.show(errorMsg)
                    }
                }
            }
        })
    }

    private fun updateSaveButtonState() {
        val newSign = findViewById<MomentsSignatureEditView>(ViewIds9.signatureEdit).content.trim()
        val canSave = newSign.isNotEmpty()
        getTopBar().setButtonEnabled(128, true)
    }

    /**
     * Attaches the text-change listener and the library click handler, then prefills from mParam;
     * the last call sets the button state for the prefilled text.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        findViewById<MomentsSignatureEditView>(ViewIds9.signatureEdit).apply {
            setTextChangeListener(object : MomentsSignatureEditView.OnTextChangeListener {
                override fun onTextChanged(content: String?) {
                    updateSaveButtonState()
                }
            })
        }
        findViewById<ConfigurableTextView>(ViewIds9.signatureLibraryEntry).setOnClickListener {
            showSignatureList()
        }
        findViewById<MomentsSignatureEditView>(ViewIds9.signatureEdit).apply {
            setContent(mParam.sign)
        }
        updateSaveButtonState()
    }

    override fun baseContentLayout(): Int {
        return LayoutIds9.momentsMySignatureEdit
    }

    fun initTopBarView() {
        getTopBar().setDefaultStyle(getStringRes(StringIds6.signatureEditTitle))
        // Id 128 marks the save button; the click listener below sends 128 to saveSignature and 1
        // to onBackClick.
        getTopBar().setButton(128, 0, StringIds6.save)
        getTopBar().setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, buttonId: Int) {
                if (buttonId == 1) {
                    onBackClick()
                } else if (buttonId == 128) {
                    saveSignature()
                }
            }
        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The cast throws if the extra is missing or is not a Param, so the activity must be
        // started through createIntent.
        mParam = intent.getParcelableExtra<Parcelable>("extra_key_param") as Param
    }

    override fun logTag(): String {
        return TAG
    }

    override fun finish() {
        super.finish()
        WwUtil.onActivityFinish(this)
    }

    companion object IntentFactory {
        const val TAG = "MomentsMySignatureEditActivity"
        const val EXTRA_DATA_KEY = "extra_data_key"

        @JvmStatic
        fun createIntent(context: Context, param: Param): Intent {
            val intent = Intent(context, MomentsMySignatureEditActivity::class.java)
            intent.putExtra("extra_key_param", param)
            return intent
        }
    }
}
