/*
 * Screen that checks a phone number or mail address with a one-time code, either to bind it, to
 * pass a safety check, or for device authentication where the user can switch between phone and
 * mail. The launching intent carries a Param under "key_data", and initData turns its bindType
 * into the mutable bindType field that the titles, the code request and the submit all branch on.
 * Each request and submit picks between the regular bind path and the safety-verify path, which
 * applies when param.from is FROM_SAFE_VERIFY and needBindPhoneOrMail is false. Code-send results
 * meet in handleVerifyResult and submit results in onLoginResult, which on success refreshes corp
 * info through reGetCorpBriefInfo. The remaining resend countdown is written to AuthCodeManager in
 * onDestroy and read back in initView.
 */
package com.tencent.wework.login.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Toast

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.enterprisemgr.view.VerifyInputLayout
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.PhoneItemProtocol
import com.tencent.wework.login.views.BigTitleView
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback
import com.tencent.weworklocal.foundation.callback.ILocalLoginedBindWxCallback
import com.tencent.weworklocal.foundation.callback.ILoginCheckTokenCallback
import com.tencent.weworklocal.foundation.callback.IModifyMobileNumberCallback
import com.tencent.weworklocal.foundation.logic.Application

import kotlinx.android.parcel.Parcelize

import org.wwchromium.base.ThreadUtils

import unnamed.AccountProvider
import unnamed.AuthCodeManager
import unnamed.ButtonAlphaUtil
import unnamed.ColorCompat
import unnamed.ColorRes11
import unnamed.DrawableRes8
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes7
import unnamed.LayoutRes7
import unnamed.Logger7
import unnamed.ResourceIds19
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewUtil
import unnamed.WeworkLoginApi
import unnamed.DialogUtil

class LoginBindPhoneAuthActivity : SuperWxAuthActivity() {
    private val TAG = "LoginBindPhoneAuthActivity"

    lateinit var param: Param
    /**
     * Mode shown on screen: 0 is phone, 1 is mail. It never keeps the value 2, because initData
     * maps device authentication to 0 and onChangePhoneClicked only assigns 0 or 1.
     */
    private var bindType = 0

    private var mTopBarView: TopBarView? = null
    private var mBigTitleView: BigTitleView? = null
    var mVerifyInputView: VerifyInputLayout? = null
        private set
    var nextStepBtn: ConfigurableTextView? = null
        private set

    val internationalCode: String
        get() = param.internationalCode

    val phone2: String
        get() = param.phone

    val mail: String
        get() = param.mail

    val isMailBind: Boolean
        get() = bindType == 1

    val isPhoneBind: Boolean
        get() = bindType == 0

    /**
     * Reads param.bindType rather than the mutable field, so it stays true after the user switches
     * between phone and mail.
     */
    val isDeviceAuth: Boolean
        get() = param.bindType == 2

    val isFromSafeVerify: Boolean
        get() = param.from == FROM_SAFE_VERIFY
    
    private val mGetVerifyCodeCallback = GetVerifyCodeCallback()

    /**
     * Shows the keyboard on every layout pass of the input view. It is only attached between
     * onResume and onPause, so it never fires while the screen is in the background.
     */
    private val mShowKeyboardListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            WwUtil.showSoftInput(mVerifyInputView!!.getInputView())
        }
    }

    override fun onResume() {
        super.onResume()
        // Relies on bindView having set mVerifyInputView; if it is still null, the !! throws here.
        mVerifyInputView!!.getInputView().getViewTreeObserver().addOnGlobalLayoutListener(mShowKeyboardListener)
    }

    override fun onPause() {
        super.onPause()
        mVerifyInputView!!.getInputView().getViewTreeObserver().removeOnGlobalLayoutListener(mShowKeyboardListener)
        WwUtil.hideSoftInput(this)
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorRes11.page_background)
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        // Sets the layout directly instead of inflating it through the inflater and returns no
        // view.
        setContentView(LayoutRes7.activity_login_bind_phone_auth)
        return null
    }

    override fun bindView() {
        super.bindView()
        mTopBarView = findViewById<View>(IdRes7.topBarView) as TopBarView?
        mBigTitleView = findViewById<View>(IdRes7.bigTitleView) as BigTitleView?
        mVerifyInputView = findViewById<View>(IdRes7.verifyInputView) as VerifyInputLayout?
        nextStepBtn = findViewById<View>(IdRes7.nextStepBtn) as ConfigurableTextView?
        if (nextStepBtn != null) {
            // The submit button is optional in the layout; without it, submitVerifyCode has no
            // trigger here.
            nextStepBtn!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    submitVerifyCode()
                }
            })
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // A missing extra falls back to a default Param: phone mode with empty phone, mail and
        // international code.
        param = getIntent().getParcelableExtra<Param>("key_data") ?: Param()
        bindType = param.bindType
        // Device authentication starts with the phone code
        if (param.bindType == 2) {
            bindType = 0
        }
    }

    fun initTopBar() {
        mTopBarView!!.setButton(1, DrawableRes8.top_bar_back_icon, null)
        mTopBarView!!.getButton(1).setBackgroundResource(0)
        mTopBarView!!.setBackgroundColor(getResources().getColor(ColorRes11.top_bar_background))
        mTopBarView!!.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View, buttonType: Int) {
                onBackClick()
            }

        })
    }

    override fun initView() {
        initTopBar()

        findViewById<View>(IdRes7.changePhoneBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onChangePhoneClicked()
            }
        })

        // hasBinded chooses the "verify the existing contact" texts; otherwise the "bind this
        // contact" texts are shown and the change button is hidden.
        if (isMailBind) {
            if (param.hasBinded) {
                mBigTitleView!!.setMainTitle(getString(ResourceIds19.mail_verify_title))
                mBigTitleView!!.setSubTitle(getString(ResourceIds19.mail_verify_sub_title, mail))
                (findViewById<View>(IdRes7.changePhoneBtn) as WeWorkAlphaTextView).setText(ResourceIds19.mail_change_btn_text)
                updateChangePhoneButton()
            } else {
                mBigTitleView!!.setMainTitle(getString(ResourceIds19.bind_mail_title))
                mBigTitleView!!.setSubTitle(String.format(getString(ResourceIds19.login_mail_verify_sub_title), mail))
                findViewById<View>(IdRes7.changePhoneBtn).visibility = View.GONE
            }
        } else if (isPhoneBind) {
            var phone = phone2
            if (param.hasBinded) {
                mBigTitleView!!.setMainTitle(getString(ResourceIds19.phone_verify_title))
                // An 11-character number is masked in the middle, e.g. "13812345678" becomes
                // "138****5678". Any other length is shown unmasked.
                if (phone.length == 11) {
                    mBigTitleView!!.setSubTitle(getString(ResourceIds19.phone_verify_sub_title, internationalCode, phone.substring(0, 3) + "****" + phone.substring(7, phone.length)))
                } else {
                    mBigTitleView!!.setSubTitle(getString(ResourceIds19.phone_verify_sub_title, internationalCode, phone))
                }
                updateChangePhoneButton()
            } else {
                // For display only, an 11-character number is grouped 3-4-4, e.g. "13812345678"
                // becomes "138 1234 5678". buildPhoneItem still sends the raw param.phone.
                if (phone.length == 11) {
                    phone = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7)
                }
                mBigTitleView!!.setMainTitle(getString(ResourceIds19.bind_phone_title))
                mBigTitleView!!.setSubTitle(String.format("%s +%s %s", getString(ResourceIds19.bind_phone_sub_title_prefix), internationalCode, phone))
                findViewById<View>(IdRes7.changePhoneBtn).visibility = View.GONE
            }
        }

        // Runs after the branches above, so it overrides any visibility they or
        // updateChangePhoneButton set.
        if (WwUtil.env.shouldHideChangeContact()) {
            (findViewById<View>(IdRes7.changePhoneBtn) as WeWorkAlphaTextView).visibility = View.GONE
        }

        mVerifyInputView!!.getInputView().addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Submit is enabled only while the input holds at least one character, and its alpha
            // follows that state.
            override fun afterTextChanged(s: Editable?) {
                nextStepBtn!!.setEnabled(s != null && s.length > 0)
                ButtonAlphaUtil.updateAlpha(nextStepBtn, nextStepBtn!!.isEnabled())
            }
        })

        mVerifyInputView!!.setActionListener(object : VerifyInputLayout.ActionListener {
            // A code is requested only if the network check passes, checkMaxCount returns false,
            // and isTypeVerifying reports no active verification for this contact and verify type.
            override fun onClickGetCode() {
                if (checkNetWorkConnected(true)) {
                    if (!AuthCodeManager.getInstance().checkMaxCount(this@LoginBindPhoneAuthActivity)) {
                        var bo = if (isMailBind) mail else phone2
                        var time = AuthCodeManager.getInstance().isTypeVerifying(AuthCodeManager.getInstance().verifyType, bo)
                        if(time) return
                        if (isPhoneBind) {
                            // Safety-verify phone sends return early, so they do not increase the
                            // device-auth count. Their callback calls handleVerifyResult directly,
                            // without the UI-thread hop used by the mail callbacks below.
                            if (isFromSafeVerify && !param.needBindPhoneOrMail) {
                                WeworkLoginApi.sendSafeVerifyPhoneCode(buildPhoneItem(), object : ICommonLoginCallback {
                                    override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?) {
                                        dismissProgress()
                                        handleVerifyResult(serverCode, localCode, errMsg)
                                    }
                                })
                                return
                            }
                            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetVerifyCode(buildPhoneItem(), mGetVerifyCodeCallback)
                            // Counted for every regular phone send, not only in device-auth mode.
                            AuthCodeManager.getInstance().increaseDeviceAuthCount()
                        } else if (isMailBind) {
                            if (isFromSafeVerify && !param.needBindPhoneOrMail) {
                                WeworkLoginApi.sendSafeVerifyMailCode(mail, object : ILocalLoginedBindWxCallback {
                                    override fun onResult(serverCode: Int, localCode: Int, step: Int, errMsg: String?, extra: ByteArray?) {
                                        // The result is posted to the UI thread before
                                        // handleVerifyResult shows toasts or dialogs.
                                        ThreadUtils.runOnUiThread(object : Runnable {
                                            override fun run() {
                                                handleVerifyResult(serverCode, localCode, errMsg)
                                            }
                                        })
                                    }
                                })
                            } else {
                                WeworkLoginApi.sendBindMailCode(mail, object : ILocalLoginedBindWxCallback {
                                    override fun onResult(serverCode: Int, localCode: Int, step: Int, errMsg: String?, extra: ByteArray?) {
                                        ThreadUtils.runOnUiThread(object : Runnable {
                                            override fun run() {
                                                handleVerifyResult(serverCode, localCode, errMsg)
                                            }
                                        })
                                    }
                                })
                            }
                        }
                    }
                }
            }
        })

        // Sets the initial button state, because the TextWatcher above only reacts to later edits.
        nextStepBtn!!.setEnabled(mVerifyInputView!!.getInputView().getText()!!.length > 0)
        ButtonAlphaUtil.updateAlpha(nextStepBtn, nextStepBtn!!.isEnabled())

        // Clears the input and resets the get-code control, so each run of initView starts from an
        // empty code, including after onChangePhoneClicked.
        onResetPasswordCancel()

        var countContact = if (isMailBind) mail else phone2
        var lastSendTimestamp = AuthCodeManager.getInstance().getSentTime(AuthCodeManager.getInstance().verifyType, countContact)
        // Restores the countdown only for a stored value strictly between 0 and 60. For example,
        // 30 restarts the countdown at 30, while 0 or 60 leaves the control idle.
        if (lastSendTimestamp > 0 && lastSendTimestamp < 60) {
            mVerifyInputView?.setResendTime(lastSendTimestamp)
            mVerifyInputView?.startCountDown()
        }
        // Outside the safety-verify flow, a code is requested as soon as the screen is built;
        // safety verification waits for the user to tap.
        if (!isFromSafeVerify) {
            mVerifyInputView?.onClickGetCode()
        }
    }

    override fun onResetPasswordCancel() {
        super.onResetPasswordCancel()
        mVerifyInputView!!.getInputView().setText("")
        mVerifyInputView!!.resetGetVerifyCode()
    }

    /**
     * Called with true while a submit is in flight and with false by onLoginResult on failure. It
     * disables both the button and the input together.
     */
    override fun setLoginButtonLogining(logining: Boolean) {
        nextStepBtn!!.setEnabled(!logining)
        ButtonAlphaUtil.updateAlpha(nextStepBtn, nextStepBtn!!.isEnabled())
        ViewUtil.setEnabledIfChanged(mVerifyInputView, !logining)
    }

    fun updateChangePhoneButton() {
        // With the feature flag on, the button appears only in device-auth mode and is labelled to
        // switch to the other channel. With the flag off, it is always shown.
        if (Application.getInstance().GetLoginConfigManager().GetLocalGlobalFeaturesValueBoolByKey("ww300_device_auth_page")) {
            if (isDeviceAuth) {
                if (isPhoneBind) {
                    (findViewById<View>(IdRes7.changePhoneBtn) as WeWorkAlphaTextView).setText(ResourceIds19.device_auth_switch_to_mail)
                } else {
                    (findViewById<View>(IdRes7.changePhoneBtn) as WeWorkAlphaTextView).setText(ResourceIds19.device_auth_switch_to_phone)
                }
                findViewById<View>(IdRes7.changePhoneBtn).visibility = View.VISIBLE
            } else {
                findViewById<View>(IdRes7.changePhoneBtn).visibility = View.GONE
            }
        } else {
            findViewById<View>(IdRes7.changePhoneBtn).visibility = View.VISIBLE
        }
    }

    /**
     * After the base back handling, the current profile is logged out unless the caller asked for
     * a plain finish or the login mode is supported.
     */
    override fun onBackClick() {
        super.onBackClick()
        if (!param.isTopBarBackJustFinish && !isSupportedLoginMode) {
            EnterpriseMgrProvider.instance().logoutCurrentProfile()
        }
    }

    /**
     * In device-auth mode this swaps phone and mail and rebuilds the screen through initView. That
     * clears the input and, outside safety verification, requests a code for the new channel.
     */
    fun onChangePhoneClicked() {
        if (isDeviceAuth) {
            if (isPhoneBind) {
                bindType = 1
            } else {
                bindType = 0
            }
            initView()
            return
        }

        // Otherwise a supported login mode shows a phone- or mail-specific tips dialog, and any
        // other mode opens the bind-phone screen with an empty Param.
        if (isSupportedLoginMode) {
            var bindText = getString(ResourceIds19.login_chang_phone_tips)
            if (isMailBind) {
                bindText = getString(ResourceIds19.login_chang_mail_tips)
            }
            showTipsDialog(bindText)
        } else {
            startBindPhoneActivity(null)
        }
    }

    /**
     * Supplies param.password as the hint for an empty login field.
     */
    override fun getEmptyLoginHint(): String? {
        return param.password
    }

    /**
     * The button is disabled before the request and re-enabled only by onLoginResult on a failure
     * path, so a second tap cannot send the code twice.
     */
    fun submitVerifyCode() {
        var net = checkNetWorkConnected(true)
        if(!net) return
        setLoginButtonLogining(true)
        val code = mVerifyInputView!!.getInputView().getText().toString()
        if (isPhoneBind) {
            if (isFromSafeVerify && !param.needBindPhoneOrMail) {
                // Only this path forwards user info to onLoginResult, where handleLoginError can
                // use it.
                WeworkLoginApi.safeVerifyPhone(buildPhoneItem(), code, object : ICommonLoginWithUserInfoCallback {
                    override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?, userInfo: Common.UserInfo?, extra: String?) {
                        onLoginResult(serverCode, localCode, errMsg, userInfo)
                        dismissProgress()
                    }
                })
                return
            }

            // This callback reports no local code, so onLoginResult receives 0, and success
            // depends on serverCode alone.
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().ModifyMobileNumber(buildPhoneItem(), code, object : IModifyMobileNumberCallback {
                override fun onResult(serverCode: Int, errorMsg: String?, bs: ByteArray?) {
                    onLoginResult(serverCode, 0, errorMsg)
                }
            })
        } else if (isMailBind) {
            if (isFromSafeVerify && !param.needBindPhoneOrMail) {
                WeworkLoginApi.safeVerifyMail(mail, code, object : ILocalLoginedBindWxCallback {
                    override fun onResult(serverCode: Int, localCode: Int, step: Int, errMsg: String?, extra: ByteArray?) {
                        onLoginResult(serverCode, localCode, errMsg)
                    }
                })
                return
            }

            WeworkLoginApi.bindMail(mail, code, object : ILocalLoginedBindWxCallback {
                override fun onResult(serverCode: Int, localCode: Int, step: Int, errMsg: String?, extra: ByteArray?) {
                    onLoginResult(serverCode, localCode, errMsg)
                }
            })
        }
    }

    /**
     * Builds the request from param, not from the formatted display text, as UTF-8 bytes. For
     * example, phone "13812345678" with code "86" gives those exact byte sequences.
     */
    fun buildPhoneItem(): PhoneItemProtocol.PhoneItem {
        val item = PhoneItemProtocol.PhoneItem()
        item.phoneNumber = phone2.toByteArray(Charsets.UTF_8)
        item.internationalCode = internationalCode.toByteArray(Charsets.UTF_8)
        return item
    }

    fun onLoginResult(serverCode: Int, localCode: Int, errMsg: String?, info: Common.UserInfo? = null) {
        Logger7.log(2, TAG, "loginSuccess ReGetGetCorpBriefInfo callback serverCode", serverCode,
                "localCode", localCode, "errMsg", errMsg)
        // && binds tighter than ||, so the call succeeds when both codes are 0, or when serverCode
        // is 10 whatever localCode is. Success leaves the button disabled while corp info is
        // fetched again.
        if (serverCode == 0 && localCode == 0 || serverCode == 10) {
            reGetCorpBriefInfo(this)
            return
        } else if (serverCode == 41) {
            Toast.makeText(this, getString(ResourceIds19.verify_error_41), Toast.LENGTH_SHORT).show()
        } else if (serverCode == 42) {
            Toast.makeText(this, getString(ResourceIds19.verify_error_42), Toast.LENGTH_SHORT).show()
        } else if (serverCode == 7) {
            // For serverCode 7, the server message is shown when present; otherwise a default
            // error text is used.
            Toast.makeText(this, if (StringUtils3.isNullOrEmpty(errMsg)) getString(ResourceIds19.default_error_tips) else errMsg, Toast.LENGTH_SHORT).show()
        } else {
            // Any other code goes to handleLoginError first, and a toast is the fallback only when
            // that call reports it did not handle the error.
            var result = handleLoginError(serverCode, localCode, 0, errMsg, info, "", "", "")
            if (!result) {
                Toast.makeText(this, if (StringUtils3.isNullOrEmpty(errMsg)) getString(ResourceIds19.default_error_tips) else errMsg, Toast.LENGTH_SHORT).show()
            }
        }
        setLoginButtonLogining(false)
    }

    /**
     * A localCode of 0 or a serverCode of 150 opens the bind-phone screen, and 153 is delegated to
     * handleCommonError. Any other result returns false.
     */
    override fun onLoginCheckResult(serverCode: Int, localCode: Int, step: Int, errMsg: String?, info: Common.UserInfo?): Boolean {
        var result = false
        if (localCode == 0 || serverCode == 150) {
            startBindPhoneActivity(info)
            result = true
        } else if (serverCode == 153) {
            return handleCommonError(serverCode, info, errMsg)
        }
        return result
    }

    fun startBindPhoneActivity(info: Common.UserInfo?) {
        var p = Param()
        // The bind screen is prefilled from the returned user's international code and mobile only
        // outside the safety-verify flow. Otherwise it starts with an empty Param.
        if (info != null && !isFromSafeVerify) {
            var code = String(info.internationCode, Charsets.UTF_8)
            var phone = String(info.mobile, Charsets.UTF_8)
            p = Param(internationalCode = code, phone = phone)
        }
        startActivity(LoginBindPhoneActivity.createIntent(this, true, p))
    }

    /**
     * An inner class so it can reach handleVerifyResult. The single error code is passed as
     * serverCode with localCode 0.
     */
    inner class GetVerifyCodeCallback : ICommonResultWithMessageCallback {
        override fun onResult(errCode: Int, errMsg: String?) {
            handleVerifyResult(errCode, 0, errMsg)
        }
    }

    /**
     * handleCommonError gets the first chance. If it handles the result, no success toast or
     * failure message follows.
     */
    fun handleVerifyResult(serverCode: Int, localCode: Int, errMsg: String?) {
        dismissProgress()

        val result = handleCommonError(serverCode, null, errMsg);
        if (result) {
            return
        }
        if (serverCode == 0 && localCode == 0) {
            ToastUtil2.show(WwUtil.getString(ResourceIds19.verify_code_sent), 2)
        } else {
            // A server message appears in a dialog. Without one, code 101 has its own toast and
            // every other failure a generic one.
            if (!TextUtils.isEmpty(errMsg)) {
                DialogUtil.showMessageDialog(this@LoginBindPhoneAuthActivity, null,
                        errMsg, 3, WwUtil.getString(ResourceIds19.ok), null, { _, _ -> })
            } else {
                if (101 == serverCode) {
                    ToastUtil2.show(WwUtil.getString(ResourceIds19.send_code_error_101), 2)
                } else {
                    ToastUtil2.show(WwUtil.getString(ResourceIds19.send_code_failed), 2)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the remaining resend time under the contact and verify type currently shown, which
        // initView reads back through getSentTime.
        mVerifyInputView?.let {
            var time = it.getResendTime()
            AuthCodeManager.getInstance().setSentTime(if (isMailBind) mail else phone2, time, AuthCodeManager.getInstance().verifyType)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return when(keyCode) {
            // The hardware back key finishes the screen directly and does not go through
            // onBackClick, so the profile logout there is not triggered by this key.
            KeyEvent.KEYCODE_BACK -> {
                finish()
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    companion object {
        /**
         * Compared with Param.from to decide whether the safety-verify paths apply.
         */
        const val FROM_SAFE_VERIFY = "FromSafeVerify"

        /**
         * Stores the Param under "key_data", the key initData reads back.
         */
        fun createIntent(context: Context, param: Param): Intent {
            val intent = Intent()
            intent.setClass(context, LoginBindPhoneAuthActivity::class.java)
            intent.putExtra("key_data", param)
            return intent
        }

        /**
         * Hides the keyboard and asks the login service for corp brief info again. This is the
         * shared follow-up after a successful verify or bind.
         */
        fun reGetCorpBriefInfo(activity: Activity) {
            WwUtil.hideSoftInput(activity)
            val profile = Application.getInstance().GetProfileManager().GetCurrentProfile()
            profile.getServiceManager().GetLoginService().ReGetGetCorpBriefInfo(object : ILoginCheckTokenCallback {

                override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: ByteArray?, userInfo: ByteArray?, extra: String?) {
                    Logger7.logInfo("LoginBindPhoneAuthActivity", "loginSuccess ReGetGetCorpBriefInfo callback serverCode", serverCode,
                            "localCode", localCode, "step", step, "errMsg", errMsg)

                    var info: Common.UserInfo? = null
                    try {
                        // If parsing fails, the exception is caught and info stays null, which is
                        // then passed on in the error path.
                        info = Common.UserInfo.parseFrom(userInfo)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }

                    if (serverCode == 0) {
                        // Success opens the enterprise info screen with request code 101.
                        AccountProvider.instance().start_LocalNormalEnterpriseInfoActivity(activity, 101)
                    } else {
                        val message = WeworkLoginApi.getErrorMessage(serverCode, localCode, step, StringUtils3.bytesToString(errMsg))
                        // Errors are forwarded to handleLoginError only when the activity is a
                        // SuperWxAuthActivity; for any other activity a failure is only logged.
                        if (activity is SuperWxAuthActivity) {
                            activity.handleLoginError(serverCode, localCode, step, message, info, "", "", extra)
                        }
                    }
                }
            })
        }

        /**
         * Launch options for this screen. bindType is 0 for phone, 1 for mail and 2 for device
         * authentication. hasBinded selects the verify texts over the bind texts, and
         * needBindPhoneOrMail set to true turns off the safety-verify paths even when from is
         * FROM_SAFE_VERIFY.
         */
        @Parcelize
        data class Param(
                var internationalCode: String = "",
                var phone: String = "",
                var hasBinded: Boolean = false,
                var isTopBarBackJustFinish: Boolean = false,
                var mail: String = "",
                var bindType: Int = 0,
                var from: String = "",
                var password: String = "",
                var needBindPhoneOrMail: Boolean = false
        ) : Parcelable
    }
}
