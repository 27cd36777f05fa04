/*
 * Shows a screen for a corp activation message in one of two modes, chosen by the Param.type
 * carried in the launching Intent. In type 1, the fields are prefilled from the logged-in account
 * and default text, and the button sends the edited text through SetCrmPersonalActivateMsg. On
 * success that clears a per-corp preference flag and closes the screen. In any other mode the text
 * is read-only: loadData fetches the stored message, sender and a URL, and the button opens that
 * URL once it arrives. mParam is set in initData and read by initView and finish, so initData must
 * run first.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableEditText
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ConfigFactory
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import unnamed.toUtf8BytesAlt
import unnamed.toUtf8StringAlt

class CustomerFullActivationActivity : CommonActivity() {

    /**
     * Lateinit, so reading it in initView or finish before initData assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param
    /**
     * Stays empty until loadData gets a successful response, which is why the read-only mode keeps
     * the button disabled until then.
     */
    private var mUrl = ""

    override fun baseContentLayout() = R.layout.customer_full_activation

    override fun finish() {
        super.finish()
        // Applies the same transition pair on close that initView applies on open, but only in
        // type 1.
        if (mParam.type == 1) {
            overridePendingTransition(R.anim.full_activation_enter, R.anim.full_activation_exit)
        }
    }

    override fun initData(context: Context?, attributeSet: AttributeSet?) {
        super.initData(context, attributeSet)
        // Falls back to a default Param, whose type is 1, when the intent carries none, so a bare
        // launch opens the editable mode.
        mParam = AbsIntentParam.fromIntent(intent) ?: Param()
        SS.report(79505994, "allnotice_detail_exposure", 1)
    }

    override fun initView() {
        super.initView()
        if (mParam.type == 1) {
            overridePendingTransition(R.anim.full_activation_enter, R.anim.full_activation_exit)
            topBar.setWhiteStyle(false)
            adjustSystemStatusBar(null, WwUtil.getColor(R.color.full_activation_status_bar))
            topBar.setButton(1, R.drawable.top_bar_left_icon, 0)

            findViewById<ConfigurableTextView>(R.id.send_btn).text = getStringRes(R.string.full_activation_release)
            findViewById<ConfigurableEditText>(R.id.content_edit).setText(WwUtil.getString(R.string.full_activation_default_content))
            findViewById<PhotoImageView>(R.id.sender_photo).setContact(AccountProvider.get().loginUserHeadUrl)
            findViewById<ConfigurableTextView>(R.id.sender_name).text = AccountProvider.get().loginUserName
            findViewById<ConfigurableTextView>(R.id.corp_text).text = EnterpriseMgrProvider.get().currentCorpDisplayName
            // Only this mode sends text; the other mode wires the same button to the web page
            // instead.
            findViewById<ConfigurableTextView>(R.id.send_btn).setOnClickListener {
                submitActivateMessage()
            }
        } else {
            findViewById<ConfigurableEditText>(R.id.content_edit).apply {
                isEnabled = false
            }
            findViewById<ConfigurableTextView>(R.id.send_btn).text = getStringRes(R.string.full_activation_add_customer)
            topBar.setDefaultStyle(R.string.full_activation_title)
            findViewById<ConfigurableTextView>(R.id.corp_text).text = EnterpriseMgrProvider.get().currentCorpDisplayName
            findViewById<ConfigurableTextView>(R.id.send_btn).setOnClickListener {
                openAddCustomerWeb()
            }
            // Disabled until loadData succeeds and fills mUrl, so a tap cannot launch the web page
            // with an empty URL.
            findViewById<ConfigurableTextView>(R.id.send_btn).apply {
                isEnabled = false
            }
            loadData()
        }
        // Both modes route every top bar button click to onBackClick.
        topBar.setOnButtonClickedListener { _, _ ->
            onBackClick()
        }
    }

    /**
     * Requests the message with needUrl set. On return code 0 with a response, it fills the text
     * and sender, stores the URL and enables the button. On any failure it shows a toast and
     * leaves the button disabled. If msg is null, the text and sender keep what the layout set,
     * but the URL is still stored and the button enabled.
     */
    fun loadData() {
        CustomerServiceToolService.getService().GetCrmPersonalActivateMsg(
            WwCustomer.GetCrmPersonalActivateMsgReq().apply { needUrl = true }
        ) { returnCode, errMsg, response ->
            if (returnCode == 0 && response != null) {
                Logger3.logObject(TAG, "GetCrmPersonalActivateMsg", response)
                response.msg?.let {
                    findViewById<ConfigurableEditText>(R.id.content_edit).setText(it.detail.toUtf8StringAlt())
                    // The sender is looked up asynchronously by vid; a null user leaves the sender
                    // photo and name unchanged.
                    UserManagerProvider.getUserManager().getUserByIdWithScene(it.vid, 4, 0L
                    ) { _, user ->
                        if (user != null) {
                            findViewById<PhotoImageView>(R.id.sender_photo).setContact(user.headUrl)
                            findViewById<ConfigurableTextView>(R.id.sender_name).text = user.displayName
                        }
                    }
                }
                mUrl = response.url.toUtf8StringAlt()
                findViewById<ConfigurableTextView>(R.id.send_btn).apply {
                    isEnabled = true
                }
            } else {
                ToastUtil2.show(getStringRes(R.string.common_request_failed))
            }
        }
    }

    override fun logTag(): String {
        return "CustomerFullActivationActivity"
    }

    private fun openAddCustomerWeb() {
        SS.report(79505994, "click_allnotice_addcus", 1)
        // Opens whatever mUrl held when loadData last succeeded.
        JsWebLauncher.launch(this, "", mUrl, 0, false)
    }

    private fun submitActivateMessage() {
        SS.report(79505994, "allnotice_release", 1)
        // Empty or whitespace-only text is rejected with a toast before any request is sent.
        if (StringUtils3.isEmptyOrBlank(findViewById<ConfigurableEditText>(R.id.content_edit).text.toString())) {
            ToastUtil2.show(WwUtil.getString(R.string.full_activation_content_empty))
            return
        }

        val request = WwCustomer.SetCrmPersonalActivateMsgReq().apply {
            // The text is sent as bytes, mirroring loadData, which decodes detail back with
            // toUtf8StringAlt.
            detail = findViewById<ConfigurableEditText>(R.id.content_edit).text.toString().toUtf8BytesAlt()
        }
        CustomerServiceToolService.getService().SetCrmPersonalActivateMsg(request) { returnCode, errMsg, response ->
            if (returnCode == 0) {
                ToastUtil2.show(WwUtil.getString(R.string.full_activation_release_success))
                // Storing false makes isShowFullActivation return false for the current corp from
                // now on.
                setShowFullActivation(false)
                finish()
            } else {
                // Uses a generic message when the server's error text is blank, so the dialog is
                // never empty.
                val finalErrMsg = if (StringUtils3.isBlankString(errMsg)) WwUtil.getString(R.string.common_request_failed) else errMsg
                BaseDialogUtil.showSimpleMessageDialog(this, null, finalErrMsg, WwUtil.getString(R.string.common_confirm), null)
            }
        }
    }

    companion object {

        private const val SHOW_FULL_ACTIVATION_SP_KEY = "show_full_activation_sp_key"

        @JvmStatic
        fun setShowFullActivation(show: Boolean) {
            // The key is the prefix followed by the corp id, so each corp keeps its own flag; corp
            // id 42 gives show_full_activation_sp_key42.
            ConfigFactory.getInstance().commonConfig.setBoolean("${SHOW_FULL_ACTIVATION_SP_KEY}${AccountProvider.get().getCorpId()}", show)
        }

        @JvmStatic
        fun isShowFullActivation(): Boolean {
            // Defaults to true, so the flag reads as shown until setShowFullActivation(false)
            // stores a value for that corp.
            return ConfigFactory.getInstance().commonConfig.getBoolean("${SHOW_FULL_ACTIVATION_SP_KEY}${AccountProvider.get().getCorpId()}", true)
        }

        @JvmStatic
        fun launch(context: Context, param: Param) {
            // Writes Param into the Intent; initData reads it back through
            // AbsIntentParam.fromIntent.
            WwUtil.startActivity(context, Intent().apply {
                setClass(context, CustomerFullActivationActivity::class.java)
                param.putToIntent(this)
            })
        }
    }

    class Param() : AbsIntentParam() {
        // 1: editable release mode; any other value: read-only view mode
        var type = 1

        /**
         * Reads type back in the same order writeToParcel wrote it; both sides must change
         * together if fields are added.
         */
        constructor(parcel: Parcel) : this() {
            type = parcel.readInt()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(type)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Lets the platform rebuild Param from a Parcel when the Intent is delivered.
         */
        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }
}
