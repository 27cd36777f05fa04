/*
 * Sends a user into identity verification. In SaaS mode it starts a SaaS login with scene 1002,
 * either directly or behind a confirm dialog. Otherwise it offers Wx authorization or SMS code
 * entry for the user's phone number. Dialog listeners act only on the positive button. A failed or
 * cancelled authorization, and any nonzero bind result, leads to the failure dialog, whose
 * positive button falls back to phone verification. The phone values travel only through listener
 * and callback constructors, and the object keeps no mutable state of its own.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.tencent.weworklocal.foundation.callback.ILocalLoginedBindWxCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.GrandProfileService
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.login.controller.TokenPhoneNumberVerifyActivity
import com.tencent.wework.login.controller.TokenVerifyCodeActivity
import com.tencent.wework.login.util.LoginModeUtil
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.wework.wxapi.WXSDKEngine

object TokenVerifyJumper {

    /**
     * Logs every SaaS login error; only debug builds also show it as a toast with duration
     * argument 1.
     */
    private object DefaultSaasLoginCallback : SaasLoginCallback {

        override fun onLoginError(code: Int, type: Int, msg: String?, parm: LoginSaasParm?) {
            Logger.info(
                "TokenVerifyJumper",
                "type: $type, code: $code, msg: $msg"
            )
            if (WwUtil.isDebug) {
                ToastUtil2.showToast("type: $type, code: $code, msg: $msg", 1)
            }
        }

    }

    /**
     * Outside SaaS mode this goes through matchLogin with an empty phone and code, so the
     * logged-in user's stored mobile is used. SaaS mode starts the SaaS login directly, with no
     * dialog.
     */
    @JvmStatic
    fun login(context: Context) {
        if (!WwUtil.appEnv.isSaasMode()) {
            matchLogin(context, "", "")
        }  else {
            startSaaSLogin(context)
        }
    }

    /**
     * Outside SaaS mode this uses legacyLogin, which checks the Wx login type switch instead of
     * AppConfig's preference. In SaaS mode the flag chooses between a confirm dialog and an
     * immediate start.
     */
    @JvmStatic
    fun login(context: Context, showBindIdentityPopUp: Boolean) {
        if (!WwUtil.appEnv.isSaasMode()) {
            legacyLogin(context)
        } else {
            //只有开关开启才会弹窗提示绑定，否则直接进入SaaS登录
            if(showBindIdentityPopUp) {
                unifiedLoginWithDialog(context)
            } else {
                startSaaSLogin(context)
            }
        }
    }

    /**
     * Scene code 1002 is passed unchanged; errors reach DefaultSaasLoginCallback, which only logs
     * them.
     */
    private fun startSaaSLogin(context: Context) {
        SaasLoginManager.getInstance().checkSaasLoginWithSence(
            context,
            1002,
            DefaultSaasLoginCallback
        )
    }

    //弹窗确认后进入SaaS登录
    private fun unifiedLoginWithDialog(context: Context) {
        // Has an empty title and the same strings as showWxAuthDialog, but its listener starts the
        // SaaS login.
        DialogUtil.showConfirmDialog(
            context, "",
            context.getString(ResourceIds19.verifyHintMessage),
            context.getString(ResourceIds19.authorizeButton),
            context.getString(ResourceIds19.cancelButton),
            SaasLoginDialogListener(context)
        )
    }

    /**
     * Uses the same hint as the Wx dialog, but with a verify-by-phone button. Confirming opens
     * code entry or number entry, depending on whether both values are non-empty.
     */
    private fun showPhoneBindDialog(context: Context, phoneNumber: String, internationalCode: String) {
        DialogUtil.showConfirmDialog(
            context, "",
            context.getString(ResourceIds19.verifyHintMessage),
            context.getString(ResourceIds19.verifyByPhoneButton),
            context.getString(ResourceIds19.cancelButton),
            PhoneBindDialogListener(context, phoneNumber, internationalCode)
        )
    }

    private fun showWxAuthDialog(context: Context, phoneNumber: String, internationalCode: String) {
        DialogUtil.showConfirmDialog(
            context, "",
            context.getString(ResourceIds19.verifyHintMessage),
            context.getString(ResourceIds19.authorizeButton),
            context.getString(ResourceIds19.cancelButton),
            WxAuthDialogListener(context, phoneNumber, internationalCode)
        )
    }

    /**
     * Shown after a failed, cancelled or rejected authorization; its positive button retries
     * through phone verification and never returns to Wx.
     */
    private fun showVerifyFailDialog(context: Context, phoneNumber: String, internationalCode: String) {
        DialogUtil.showConfirmDialog(
            context,
            context.getString(ResourceIds19.verifyFailTitle),
            context.getString(ResourceIds19.verifyFailMessage),
            context.getString(ResourceIds19.verifyByPhoneButton),
            context.getString(ResourceIds19.cancelButton),
            VerifyFailDialogListener(context, phoneNumber, internationalCode)
        )
    }

    /**
     * Any button other than BUTTON_POSITIVE is ignored.
     */
    private class SaasLoginDialogListener constructor(private val context: Context) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startSaaSLogin(context)
            }
        }
    }

    /**
     * Keeps the phone and code captured when the dialog was built, so confirming later uses those
     * values instead of reading the account again.
     */
    private class PhoneBindDialogListener(
        private val context: Context,
        private val phoneNumber: String,
        private val internationalCode: String
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startPhoneVerifyOrFallback(context, phoneNumber, internationalCode)
            }
        }
    }

    /**
     * requestWxAuth still checks the network before it contacts the SDK.
     */
    private class WxAuthDialogListener(
        private val context: Context,
        private val phoneNumber: String,
        private val internationalCode: String
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                requestWxAuth(context, phoneNumber, internationalCode)
            }
        }
    }

    private class VerifyFailDialogListener(
        private val context: Context,
        private val phoneNumber: String,
        private val internationalCode: String
    ) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                startPhoneVerifyOrFallback(context, phoneNumber, internationalCode)
            }
        }
    }

    /**
     * Keeps the phone values so that each failure branch, including the nested bind callback, can
     * reopen the failure dialog with them.
     */
    private class WxAuthCallback(
        private val context: Context,
        private val phoneNumber: String,
        private val internationalCode: String
    ): WXSDKEngine.AuthCallback {

        override fun onWxAuthOK(code: String?) {
            // A null or empty code is treated as a failure. A non-empty code is sent with the app
            // id to the current profile's login service, third argument false, to bind it to the
            // local account.
            code?.takeIf { it.isNotEmpty() }?.let {
                val profile = Application.getInstance()
                    .GetProfileManager()
                    .GetCurrentProfile()
                profile.serviceManager.GetLoginService()
                    .localLoginedBindWx(
                        WxConstants.APP_ID,
                        code,
                        false,
                        LocalBindWxCallback(this))
            } ?: run {
                showVerifyFailDialog(context, phoneNumber, internationalCode)
            }
        }

        /**
         * Cancellation and real failure lead to the same dialog, because isCancel is not read.
         */
        override fun onWxAuthFail(isCancel: Boolean) {
            showVerifyFailDialog(context, phoneNumber, internationalCode)
        }

        /**
         * Holds the outer callback only to reach its context and phone values for the failure
         * dialog.
         */
        private class LocalBindWxCallback(
            private val wxAuthCallback: WxAuthCallback
        ) : ILocalLoginedBindWxCallback {
            override fun onResult(
                serverCode: Int,
                localCode: Int,
                step: Int,
                errMsg: String?,
                bs: ByteArray?
            ) {
                Logger.log(
                    4,
                    "TokenVerifyJumper",
                    "local bind wexin serverCode:${serverCode}, " +
                            "localCode:${localCode}, step:${step}, errMsg:${errMsg}"
                )
                // Only serverCode 0 refreshes Wx info, shows the authorized toast and parses the
                // bytes. Any other value shows the failure dialog, whatever localCode holds.
                if (serverCode == 0) {
                    AccountProvider.getInstance().updateWxInfo()
                    ToastUtil2.show("已授权")
                    // A throw while parsing or storing the avatar still opens the failure dialog,
                    // even though the success toast has already shown.
                    try {
                        // A null parse result or missing wxInfo skips the avatar steps without any
                        // message.
                        GrandProfileService.parseLocalBindWxRsp(bs)?.let {
                            it.wxInfo?.let { wxInfo ->
                                val wxAvatarUrl: String? = String(wxInfo.wxHeadImg)
                                // Saved under the current vid before the profile's own avatar is
                                // checked.
                                ConfigFactory.setWxLocalInfoAvatarUrlByVid(
                                    FeatureSwitch.getCurrentVid(),
                                    wxAvatarUrl
                                )
                                val profile = Application.getInstance()
                                    .GetProfileManager()
                                    .GetCurrentProfile()
                                val user = profile.serviceManager.GetDepartmentService()
                                    .LoginUser()
                                val avatorUrl = user.info.avatorUrl
                                Logger.log(
                                    4,
                                    "TokenVerifyJumper",
                                    "set wxAvatarUrl:${wxAvatarUrl}, origin headImg:${avatorUrl}"
                                )
                                if (StringUtil.isEmpty(avatorUrl)) {
                                    //如果头像为空，则使用微信头像
                                    AccountProvider.getInstance().downLoadAvatarUrlAndUploadAvatar(wxAvatarUrl)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        showVerifyFailDialog(
                            wxAuthCallback.context,
                            wxAuthCallback.phoneNumber,
                            wxAuthCallback.internationalCode
                        )
                    }
                } else {
                    showVerifyFailDialog(
                        wxAuthCallback.context,
                        wxAuthCallback.phoneNumber,
                        wxAuthCallback.internationalCode)
                }
            }
        }
    }

    /**
     * Opens number entry with no extras, so the user types the number.
     */
    private fun startPhoneNumberVerify(context: Context) {
        WwUtil.startActivity(Intent(context, TokenPhoneNumberVerifyActivity::class.java))
    }

    /**
     * Empty arguments mean the stored mobile and country code are used, and the code gets a
     * leading plus when it lacks one: 86 becomes +86, +86 stays. Either switch selects the Wx
     * dialog; otherwise the phone dialog is shown.
     */
    private fun matchLogin(context: Context, phoneNumber: String, internationalCode: String) {
        val (nPhoneNumber, nInternationCode) =
            if (phoneNumber.isNullOrEmpty() || internationalCode.isNullOrEmpty()) {
                val loginUser = AccountProvider.getInstance().loginUser
                val userInfo = UserInfo.getUserInfo2(loginUser, null)
                userInfo.mobile to
                        (userInfo.countryCode
                        .takeIf { it.startsWith("+") }
                        ?: "+${userInfo.countryCode}")
            } else {
                phoneNumber to internationalCode
            }

        if (AppConfig.isWxAuthPreferred() || WwUtil.isWxLoginEnabled()) {
            // The !! throws if the stored mobile is null.
            showWxAuthDialog(context, nPhoneNumber!!, nInternationCode)
        } else {
            showPhoneBindDialog(context, nPhoneNumber!!, nInternationCode)
        }
    }

    /**
     * Looks up the number the same way as matchLogin but shows no confirmation dialog, going
     * straight to Wx auth or phone verification.
     */
    private fun legacyMatchLogin(context: Context, phoneNumber: String, internationalCode: String) {
        val (nPhoneNumber, nInternationCode) =
            if (phoneNumber.isNullOrEmpty() || internationalCode.isNullOrEmpty()) {
                val loginUser = AccountProvider.getInstance().loginUser
                val userInfo = UserInfo.getUserInfo2(loginUser, null)
                userInfo.mobile to
                        (userInfo.countryCode
                        .takeIf { it.startsWith("+") }
                        ?: "+${userInfo.countryCode}")
            } else {
                phoneNumber to internationalCode
            }

        // Only the messenger login switch decides here; AppConfig's preference that matchLogin also
        // reads is not.
        if (LoginModeUtil.isLoginTypeEnabled(LoginModeUtil.LoginType.TYPE_WEIXIN)) {
            requestWxAuth(context, nPhoneNumber!!, nInternationCode)
        } else {
            startPhoneVerifyOrFallback(context, nPhoneNumber!!, nInternationCode)
        }
    }

    /**
     * From the lookup paths the code is never empty, since a blank country code becomes "+", so
     * there the phone alone decides between code entry and number entry.
     */
    private fun startPhoneVerifyOrFallback(context: Context,
        phoneNumber: String, internationalCode: String
    ) {
        if (phoneNumber.isNotEmpty() && internationalCode.isNotEmpty()) {
            startVerifyCodeActivity(context, phoneNumber, internationalCode)
        } else {
            startPhoneNumberVerify(context)
        }
    }

    /**
     * Passes the phone and code as the extras token_phone_number and token_international_code
     * without checking whether they are empty.
     */
    fun startVerifyCodeActivity(
        context: Context,
        phoneNumber: String,
        internationalCode: String
    ) {
        val intent = Intent(context, TokenVerifyCodeActivity::class.java)
            .putExtra("token_phone_number", phoneNumber)
            .putExtra("token_international_code", internationalCode)
        WwUtil.startActivity(intent)
    }

    /**
     * Reached only from login(context, Boolean) outside SaaS mode.
     */
    @Deprecated("云服务后走新的逻辑，这个做留存")
    private fun legacyLogin(context: Context){
        legacyMatchLogin(context, "", "")
    }

    /**
     * The default callback is built from the same phone values, so callers pass only the context
     * and the numbers.
     */
    private fun requestWxAuth(
        context: Context,
        phoneNumber: String,
        internationalCode: String,
        callback: WXSDKEngine.AuthCallback = WxAuthCallback(context, phoneNumber, internationalCode)) {

        // With no network an alert is shown and no request is sent, so the callback never runs and
        // no failure dialog appears.
        if (!NetworkUtil.isNetworkAvailable()) {
            DialogUtil.showAlertDialog(context,
                null,
                WwUtil.getString(ResourceIds19.networkUnavailableMessage),
                WwUtil.getString(ResourceIds19.confirmButton),
                null)
            return
        }

        // On a false return only an alert is shown, and the failure dialog is not opened.
        if (!WXSDKEngine.getInstance().sendAuthRequest(callback)) {
            DialogUtil.showAlertDialog(context,
                null,
                WwUtil.getString(ResourceIds19.wxAuthUnavailableMessage),
                WwUtil.getString(ResourceIds19.confirmButton),
                null)
        }
    }
}
