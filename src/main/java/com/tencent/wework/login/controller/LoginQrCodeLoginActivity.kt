/*
 * Runs a QR-code login screen: it gets a login token from a push-service session, fetches and
 * shows a QR image for that token, and watches for scan status both from that session and from a
 * timer that polls every five seconds. Both status paths feed handleCheckQrcodeData, which moves
 * mViewState between INIT, LOGINING and REMEMBER and, once status 2 brings credentials, logs in
 * with them. After login succeeds, the flow opens the local enterprise info screen. On a
 * pad-independent device that obtained a SaaS key, it first tries a SaaS login. updateView redraws
 * every widget from qrcodeState, mViewState and the cached user fields, so each state change is
 * followed by a call to it.
 */
package com.tencent.wework.login.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EnterpriseImageView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.common.views.dialogv2.WeWorkDialog
import com.tencent.wework.common.views.dialogv2.WeWorkDialogMenuItemView
import com.tencent.wework.foundation.model.pb.Common.UserInfo
import com.tencent.wework.foundation.model.pb.WwQrcodeLogin.CheckQrcodeData
import com.tencent.wework.login.util.LoginModeUtil
import com.tencent.wework.login.util.LoginModeUtil.LoginType
import com.tencent.wework.loginsaas.api.LoginSaasParm
import com.tencent.weworklocal.foundation.callback.Callback1
import com.tencent.weworklocal.foundation.callback.Callback2
import com.tencent.weworklocal.foundation.callback.ICommCallback_Int_ByteArray
import com.tencent.weworklocal.foundation.callback.ICommonLoginCallback
import com.tencent.weworklocal.foundation.callback.ICommonLoginWithUserInfoCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ITwoByteArrayCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.GrandProfileService
import com.tencent.weworklocal.foundation.logic.LoginService
import com.tencent.weworklocal.foundation.logic.PushService
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys
import java.util.Timer
import java.util.TimerTask
import unnamed.AccountProvider
import unnamed.ColorCompat
import unnamed.ColorIds
import unnamed.SaasProfileProvider
import unnamed.CurrentProfileService
import unnamed.DialogUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.LogUtil
import unnamed.SaasLoginManager
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.WeworkLoginApi
import wwkauth.Wwauthdef.LocalWxLoginData

class LoginQrCodeLoginActivity : SuperWxAuthActivity() {
    /**
     * Last scan payload. It is read from saved quick-login data in initViews and replaced by each
     * status result that has error code 0. It is handed to the native layer on login success, and
     * the phone-login button overwrites its status field.
     */
    private var checkQrcodeData: CheckQrcodeData? = null
    /**
     * Token delivered by the push session's token callback. It stays 0 until then, and
     * refreshQrCode does nothing with a 0 token except redraw.
     */
    private var gapToken: Long = 0
    /**
     * Set on the first onResume that starts the polling timer, so later resumes, including those
     * that onNewIntent triggers, do not schedule the timer again.
     */
    private var isHasEnter = false
    /**
     * Read from a gray switch in initViews. When true, the back and org-domain buttons are hidden,
     * the bottom bar shows in INIT, and a SaaS QR code and key are fetched after each QR image.
     */
    private var isPadIndependDevice = false
    /**
     * True when saved scan data exists with a non-empty qrkey. It starts the screen in REMEMBER,
     * delays starting the push session and skips the polling timer. Error -12012 on a QR fetch
     * sets it back to false.
     */
    private var isQuickLogin = false

    val TAG = "LoginQrCodeLoginActivity"
    private var mViewState = ViewState.INIT
    /**
     * Drives the 5-second status poll. It is cancelled when credentials arrive and in finish.
     */
    private var mTimer = Timer()
    /**
     * Key text from the SaaS QR request. It stays empty unless startGetSaasLoginQrCodeAndKey ran.
     * After login, a non-empty value routes through checkSaasQrCodeLogin instead of going straight
     * to enterprise info.
     */
    private var mSaasCode = ""
    /**
     * Display fields for the scanning user, filled from saved data or a status-1 result and drawn
     * by updateView.
     */
    private var corpLogoUrl = ""
    private var nickName = ""
    private var avatarUrl = ""
    /* 处理后台登录结果 */
    private var qrLoginWithWxLoginDataCallback: ICommonLoginWithUserInfoCallback = object : ICommonLoginWithUserInfoCallback {
        // Both codes must be 0 for success; any other pair goes to the shared error handling with
        // empty detail strings. On success the native layer gets the scan result first, then
        // routing depends on whether a SaaS key was obtained.
        override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?, userInfo: UserInfo?, url: String?) {
            LogUtil.log(Log.INFO, TAG, "qrLoginWithWxLoginDataCallback callback serverCode:" + serverCode + ",localCode:" + localCode + ",step:" + step + ",errMsg:" + errMsg + ",url:" + url)
            if (serverCode == 0 && localCode == 0) {
                onLoginSuccessCallback()
                if (mSaasCode == "") {
                    gotoLocalEnterpriseInfo()
                } else {
                    checkSaasQrCodeLogin()
                }
            } else {
                handleLoginError(serverCode, localCode, step, errMsg, userInfo, "", "", url)
            }
        }
    }
    /**
     * Decides whether updateView shows the QR image, nothing (while loading) or the retry button.
     * It is set to Loading on each fetch and to Display or Failed by the result.
     */
    private var qrcodeState = QrcodeState.Loading
    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isLoginActivity(): Boolean {
        return true
    }

    /**
     * Only delegates to the base class; the returned flag tells whether the caller must log in
     * again.
     */
    override fun handleLoginError(serverCode: Int, localCode: Int, step: Int, errMsg: String?, userInfo: UserInfo?, errDetail1: String?, errDetail2: String?, url: String?): Boolean {
        val isNeedLoginAgain = super.handleLoginError(serverCode, localCode, step, errMsg, userInfo, errDetail1, errDetail2, url)
        return isNeedLoginAgain
    }

    /**
     * Passes the stored scan payload to the native side after the base success handling.
     */
    public override fun onLoginSuccessCallback() {
        super.onLoginSuccessCallback()
        GrandProfileService.getService().nativeOnGetQRScanResult(checkQrcodeData)
    }

    /**
     * Returns to a fresh QR: clears saved quick data, refetches the image with the current token
     * and redraws in INIT. A quick-login screen never started the push session in initViews, so it
     * is started here.
     */
    fun resetLoginState() {
        GrandProfileService.getService().ClearQuickData()
        refreshQrCode(gapToken)
        mViewState = ViewState.INIT
        updateView()
        if (isQuickLogin) {
            scheduleRestartGap()
        }
    }

    /**
     * Asks whether the scan also carried a SaaS account, parsing the reply bytes as
     * CheckQrcodeData. Status 2 continues to tryLoginSaas with its vid. Any other status, a parse
     * failure or any thrown error falls back to enterprise info, so every reply leads to a next
     * screen.
     */
    fun checkSaasQrCodeLogin() {
        GrandProfileService.getService().checkQrCodeLoginForSaas(object : ICommonResultDataCallback {
            override fun onResult(errorCode: Int, responseBytes: ByteArray?) {
                try {
                    val data = CheckQrcodeData.parseFrom(responseBytes)
                    val status = data.status
                    LogUtil.info(TAG, "checkSaasQrCodeLogin CheckQrCodeLogin callback errorCode " + errorCode + " saasStatus "
                            + status)
                    if (status == 2) {
                        // 获取到saas信息，开始走快速登录
                        tryLoginSaas(data.vid)
                    } else {
                        gotoLocalEnterpriseInfo()
                    }
                } catch (e: Throwable) {
                    gotoLocalEnterpriseInfo()
                }
            }
        })
    }

    fun clearQuickData() {
        GrandProfileService.getService().ClearQuickData()
    }

    fun gotoLocalEnterpriseInfo() {
        // Uses request code 104; onActivityResult acts only on 108.
        AccountProvider.get().start_LocalNormalEnterpriseInfoActivity(this, 104)
    }
    /**
     * Shared handler for push and poll results. A null payload, or a non-zero error code, is
     * dropped without touching state. Status 1 means scanned: the user's name, avatar and logo are
     * shown in LOGINING. Status 4 or 8 clears saved data and restarts the push session in INIT.
     * Status 2 logs in only when vid is non-zero and sk1 is non-empty. Other statuses are ignored,
     * and polling continues.
     */
    fun handleCheckQrcodeData(errorCode: Int, checkQrcodeData: CheckQrcodeData?) {
        if (checkQrcodeData == null) {
            return
        }
        LogUtil.info(TAG, ("StartQrcodeLoginGap.onResult err " + errorCode + ", status "
                + checkQrcodeData.status + ", b.toString() " + checkQrcodeData.toString()))
        if (errorCode == 0) {
            this.checkQrcodeData = checkQrcodeData
            when (checkQrcodeData.status) {
                1 -> {
                    nickName = StringUtil.utf8String(checkQrcodeData.nickName)
                    avatarUrl = StringUtil.utf8String(checkQrcodeData.iconUrl)
                    corpLogoUrl = StringUtil.utf8String(checkQrcodeData.logo)
                    mViewState = ViewState.LOGINING
                    updateView()
                }
                4, 8 -> {
                    clearQuickData()
                    scheduleRestartGap()
                    mViewState = ViewState.INIT
                    updateView()
                }
                // Example: vid 0 or an empty sk1 skips the login, and the timer keeps polling so a
                // later result can complete it.
                2 -> if (checkQrcodeData.vid != 0L && checkQrcodeData.sk1.isNotEmpty()) {
                    val b = LocalWxLoginData()
                    b.sk1 = checkQrcodeData.sk1
                    b.tgt = checkQrcodeData.tgt
                    b.vid = checkQrcodeData.vid
                    LogUtil.info(TAG, ("handleCheckQrcodeDataCallback vid: " + checkQrcodeData.vid + ", sk1.size: "
                            + checkQrcodeData.sk1.size + ", tgt.size: " + checkQrcodeData.tgt.size))
                    mIsSkipEnterpriseInfoConfirmActivity = true
                    WeworkLoginApi.loginWithWxLoginData(this, b, true, qrLoginWithWxLoginDataCallback)
                    // Polling stops once the credentials are sent. The push session keeps running
                    // until finish or onActivityResult with 108.
                    mTimer.cancel()
                }
            }
        }
    }

    /**
     * Called from onCreate and again from onNewIntent, so all listeners are set again each time.
     * Saved quick-login data is read first because both the push-session decision near the end and
     * updateView depend on it.
     */
    fun initViews() {
        isPadIndependDevice = GraySwtichKeys.isPadIndependDevice()
        checkQrcodeData = GrandProfileService.getService().GetCheckQrcodeData()
        // Quick login needs saved data with a non-empty qrkey. The user fields are filled from
        // saved data even when the qrkey is empty.
        isQuickLogin = (if (checkQrcodeData != null) {
            avatarUrl = StringUtil.utf8String(checkQrcodeData!!.iconUrl)
            corpLogoUrl = StringUtil.utf8String(checkQrcodeData!!.logo)
            nickName = StringUtil.utf8String(checkQrcodeData!!.nickName)
            checkQrcodeData!!.qrkey.isNotEmpty()
        } else {
            false
        })
        if (isQuickLogin) {
            mViewState = ViewState.REMEMBER
        }

        LogUtil.info(TAG, "onCreate isQuickLogin", isQuickLogin, "checkQrcodeData " + checkQrcodeData)
        // 切换企业按钮
        findViewById<WeWorkAlphaTextView>(ViewIds.server_setting).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showLoginConfigByOrgDomain()
            }
        })
        // The back button is hidden when the pad's login UI mode is 1 (QR login only, no chooser
        // to go back to) or the device is pad-independent.
        if (LoginBeginningForPadActivity.getUiMode() == 1 || isPadIndependDevice) {
            ViewUtil.hideView(findViewById<ImageView>(ViewIds.backBtn))
        } else {
            // 返回按钮
            findViewById<ImageView>(ViewIds.backBtn).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Goes back to the pad's beginning screen and closes this one; finish also
                    // stops polling and the push session.
                    startActivity(LoginBeginningForPadActivity.getIntent2(this@LoginQrCodeLoginActivity))
                    finish()
                }
            })
        }
        findViewById<TextView>(ViewIds.qrcodeFailRetryBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Retries with the current token; with token 0 this only redraws.
                refreshQrCode(gapToken)
            }
        })
        findViewById<WeWorkAlphaTextView>(ViewIds.backToQrcode).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                resetLoginState()
            }
        })
        findViewById<WeWorkAlphaTextView>(ViewIds.clear_saved_account).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                resetLoginState()
            }
        })
        findViewById<Button>(ViewIds.loginThoughPhoneBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Restarts the push session, then replays the saved payload as status 1, so the
                // screen moves from REMEMBER to LOGINING with the remembered user. The button is
                // visible only in REMEMBER, which initViews sets only when saved data exists.
                scheduleRestartGap()
                checkQrcodeData?.status = 1
                handleCheckQrcodeData(0, checkQrcodeData!!)
            }
        })
        // A quick-login screen does not start the session here; resetLoginState or the phone-login
        // button starts it.
        if (!isQuickLogin) {
            scheduleRestartGap()
        }
        findViewById<WeWorkAlphaTextView>(ViewIds.forgetPasswordBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                handleForgetPassword("")
            }
        })
        findViewById<WeWorkAlphaTextView>(ViewIds.switchLoginTypeBtn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                showLoginTypeDialog()
            }
        })
        updateView()
    }

    /**
     * Adds one menu item per available login type, then a fixed org-domain item last. WeChat,
     * third-party, account and SMS types are dispatched; any other type only closes the dialog.
     */
    fun showLoginTypeDialog() {
        val availableLoginTypes = LoginModeUtil.getAvailableLoginTypes(LoginType.TYPE_SCODE)
        val m = WeWorkDialog.MenuBuilder(this)
        val length = availableLoginTypes.size
        for (i in 0 until length) {
            m.addMenuItem(WeWorkDialogMenuItemView.TextItemView(this@LoginQrCodeLoginActivity, LoginModeUtil.getLoginTypeHint(availableLoginTypes[i])),
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                            // The type is looked up by which rather than i, so this relies on
                            // which matching the item's insertion position.
                            when (availableLoginTypes[which]) {
                                LoginType.TYPE_WEIXIN -> checkLoginPrerequisites()
                                LoginType.TYPE_THIRD -> handleThirdAppLogin()
                                // Passes 0 through extra_login_type for account login and 1 for
                                // SMS login.
                                LoginType.TYPE_ACCOUNT -> openLocalLoginAuth(0)
                                LoginType.TYPE_SMS -> openLocalLoginAuth(1)
                                else -> {}
                            }
                        }
                    })
        }
        m.addMenuItem(WeWorkDialogMenuItemView.TextItemView(this, getString(StringIds.login_config_by_org_domain)),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        dialog.dismiss()
                        showLoginConfigByOrgDomain()
                    }
                })
        m.build().show()

    }

    /* 清空临时账户数据 */
    fun resetTemporaryProfile() {
        // Clears the temporary profile and then fetches it again; onCreate runs this before
        // initViews.
        Application.getInstance().GetProfileManager().clearTemporaryProfile()
        Application.getInstance().GetProfileManager().GetTemporaryProfile()
    }

    /**
     * A 0 token means no session token yet, so only the redraw at the end runs. Otherwise the QR
     * view is hidden while loading. The callback then either shows the decoded bitmap or shows the
     * retry button on failure. On -12012 it abandons quick login and restarts the session instead.
     */
    fun refreshQrCode(token: Long) {
        LogUtil.info(TAG, "refreshQrCode", token)
        if (token != 0L) {
            qrcodeState = QrcodeState.Loading
            GrandProfileService.getService().GetLoginQrCode(token, "", object : ICommCallback_Int_ByteArray {
                override fun onResult(errorCode: Int, qrcodeBytes: ByteArray) {
                    LogUtil.info(TAG, "refreshQrCode GetLoginQrCode.onResult", errorCode, qrcodeBytes.size)
                    if (errorCode == 0 && qrcodeBytes.isNotEmpty()) {
                        qrcodeState = QrcodeState.Display
                        var d2 = BitmapFactory.decodeByteArray(qrcodeBytes, 0, qrcodeBytes.size)
                        findViewById<PhotoImageView>(ViewIds.qrcode).setImageBitmap(d2)
                        // On pad-independent devices this is followed by the SaaS QR request,
                        // which may replace this image.
                        startGetSaasLoginQrCodeAndKey()
                    } else if (errorCode == -12012) {
                        isQuickLogin = false
                        clearQuickData()
                        scheduleRestartGap()
                    } else {
                        qrcodeState = QrcodeState.Failed
                    }
                    updateView()
                }
            })
        }
        // Runs before the reply arrives, so with a non-zero token the loading state shows at once.
        updateView()
    }

    /**
     * Restarts the push session one second later through restartGapTask.
     */
    fun scheduleRestartGap() {
        LogUtil.info(TAG, "restartGap", RuntimeException())
        ThreadUtil.postDelayed(restartGapTask, 1000L)
    }

    /*
     * 拉起本地输入帐号页面
     * extra_login_type 登录类型
     * extra_top_bar_visibility 标题栏是否显示
     * */
    fun openLocalLoginAuth(loginType: Int) {
        val intent = LocalLoginAuthActivity.createIntent(this, false, false)
        intent.putExtra("extra_top_bar_visibility", true)
        intent.putExtra("extra_login_type", loginType)
        startActivity(intent)
    }


    /**
     * Stops the current session before starting the next, so a restart replaces it.
     */
    private val restartGapTask: Runnable = object : Runnable {
        override fun run() {
            stopGap()
            startGap()
        }
    }

    /**
     * Opens a push session with two callbacks. Status results go to handleCheckQrcodeData, and
     * each new token is stored and used to fetch a fresh QR image. Both callbacks return early
     * once the activity is destroyed, since they can arrive after it is gone.
     */
    fun startGap() {
        LogUtil.info(TAG, "startGap")
        PushService.getService().StartQrcodeLoginGap(object : Callback2<Int, CheckQrcodeData> {
            override fun onResult(t: Int, checkQrcodeData: CheckQrcodeData) {
                if (this@LoginQrCodeLoginActivity.isDestroyed()) {
                    LogUtil.flog(TAG, "StartQrcodeLoginGap notifyCallback onResult activity isDestroyed")
                    return
                }
                handleCheckQrcodeData(t, checkQrcodeData)
            }
        }, object : Callback1<Long> {
            override fun onResult(token: Long) {
                if (this@LoginQrCodeLoginActivity.isDestroyed()) {
                    LogUtil.flog(TAG, "StartQrcodeLoginGap tokenCallback onResult activity isDestroyed")
                    return
                }
                LogUtil.info(TAG, "StartQrcodeLoginGap.onResult token", token)
                gapToken = token
                refreshQrCode(token)
            }
        })
    }

    /**
     * Runs only on pad-independent devices. It fetches a SaaS key for the current token, keeps it
     * in mSaasCode, then requests the QR image again with that key. A failed second fetch keeps
     * the first image but still redraws.
     */
    fun startGetSaasLoginQrCodeAndKey() {
        if (!isPadIndependDevice) return
        GrandProfileService.getService().GetLoginQrCodeAndKeyForSaas(
                gapToken,
                object : ITwoByteArrayCallback {
                    override fun onResult(errorCode: Int, errorMsg: String?, qrcodeBytes: ByteArray?, keyBytes: ByteArray?) {
                        LogUtil.info(TAG,
                                "startGetSaasLoginQrCodeAndKey GetLoginQrCodeAndKey errorCode:$errorCode,errorMsg:" +
                                        errorMsg + ",qrcodeBytes.length:" + StringUtil.utf8String(qrcodeBytes).length + ",keyBytes:" + StringUtil.utf8String(keyBytes))
                        // Stored before the second request, whatever errorCode is.
                        mSaasCode = StringUtil.utf8String(keyBytes)
                        GrandProfileService.getService().GetLoginQrCode(
                                gapToken,
                                StringUtil.utf8String(keyBytes),
                                object : ICommCallback_Int_ByteArray {
                                    override fun onResult(errorCode: Int, qrcodeBytes: ByteArray) {
                                        LogUtil.info(TAG,
                                                "startGetSaasLoginQrCodeAndKey GetLoginQrCode.onResult", errorCode,
                                                qrcodeBytes.size)
                                        if (errorCode == 0 && qrcodeBytes.isNotEmpty()) {
                                            qrcodeState = QrcodeState.Display
                                            var d2 = BitmapFactory.decodeByteArray(qrcodeBytes, 0, qrcodeBytes.size)
                                            findViewById<PhotoImageView>(ViewIds.qrcode).setImageBitmap(d2)
                                        }
                                        updateView()
                                    }
                                })
                    }
                })
    }

    fun stopGap() {
        LogUtil.info(TAG, "stopGap")
        PushService.getService().StopQrcodeLoginGap()
    }

    /**
     * A vid of 0 goes straight to enterprise info. Otherwise the current profile is switched to
     * the SaaS vid and refreshed, corp info is reset if a profile exists, and LoginSaas runs. Its
     * callback opens enterprise info whatever the result. On serverCode 0 it also starts loading
     * external contacts, whose completion reports SaaS login success through LoginSaasCallback.
     */
    fun tryLoginSaas(saasVid: Long) {
        LogUtil.log(Log.INFO, TAG, "tryLoginSaas saasVid " + saasVid)
        if (saasVid == 0L) {
            gotoLocalEnterpriseInfo()
            return
        }
        GrandProfileService.getService().ChangeCurrentProfileForSaas(saasVid)
        CurrentProfileService.get().RefreshCurrentProfile()
        if (AccountProvider.get().isProfileExist()) {
            SaasProfileProvider.get().resetCorpInfo()
        }
        LoginService.getService().SetIpadLoginSelfForSaas(false)
        try {
            LoginService.getService().LoginSaas("", "", false, object : ICommonLoginCallback {
                override fun onLogin(serverCode: Int, localCode: Int, step: Int, errMsg: String?) {
                    LogUtil.log(Log.INFO, TAG, "Login, serverCode: " + serverCode + ", localCode: " + localCode + ", step: " + step + ", errMsg: " + errMsg)
                    gotoLocalEnterpriseInfo()
                    if (serverCode == 0) {
                        val parm = LoginSaasParm(0, 0, false)
                        SaasLoginManager.get().loadExternalContactDataAsync(LoginSaasCallback(parm), parm)
                    }
                }
            })
        } catch (e: Throwable) {
            // A throw from the login call still moves the user on to enterprise info.
            gotoLocalEnterpriseInfo()
            LogUtil.error(TAG, "loginSaas err", e.message)
        }
    }

    /**
     * Cancels the poll timer and stops the push session before closing, so no status result drives
     * this screen after it leaves.
     */
    override fun finish() {
        mTimer.cancel()
        PushService.getService().StopQrcodeLoginGap()
        super.finish()
    }

    /**
     * Polls login status 1 s after the call and then every 5 s. The timer thread only posts the
     * request through ThreadUtil, and each result goes to the same handler as push results. It is
     * scheduled from onResume, once, and only when not in quick login.
     */
    fun scheduleQrcodeCheck() {
        mTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                ThreadUtil.post(object : Runnable {
                    override fun run() {
                        GrandProfileService.getService().CheckQrCodeLogin(object : Callback2<Int, CheckQrcodeData> {
                            override fun onResult(t: Int, checkQrcodeData: CheckQrcodeData) {
                                LogUtil.info(TAG, "CheckQrCodeLogin callback t " + t)
                                handleCheckQrcodeData(t, checkQrcodeData)
                            }
                        })
                    }
                })
            }
        }, 1000L, 5000L)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // A kick-out message from the caller is shown as a confirm dialog that outside taps cannot
        // dismiss.
        val kickLogoutMsg = intent.getStringExtra("extra_kick_logout_msg")
        if (!TextUtils.isEmpty(kickLogoutMsg)) {
            AccountProvider.get().setLogoutMsg()
            DialogUtil.showAlertDialog(this, kickLogoutMsg, null, WwUtil.getString(StringIds.confirm), null, null)
                    .setCanceledOnTouchOutside(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For request 108, the saved quick data is cleared and the push session stopped; other
        // results only reach the base class.
        if (requestCode == 108) {
            GrandProfileService.getService().ClearQuickData()
            PushService.getService().StopQrcodeLoginGap()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.login_qr_code_layout)

        WwUtil.setStatusBarColor(getWindow(),
                WwUtil.getColor(ColorIds.statusBarBackground))
        setLightStatusBarTextColor()

        // Called before initViews, which reads the saved scan data.
        resetTemporaryProfile()
        initViews()
    }

    override fun onDestroy() {
        LogUtil.info(TAG, "onDestroy")
        super.onDestroy()
    }

    override fun getTopBarBackgroundColor(): Int {
        return ColorCompat.getColor(this, ColorIds.topBarBackground)
    }

    /**
     * Re-reads saved data and rebinds views for the new intent. It then runs onStart and onResume
     * directly, so the QR image is refetched with the current token; isHasEnter keeps polling from
     * being scheduled twice.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtil.info(TAG, "activityOnNewIntent ")
        initViews()
        onStart()
        onResume()
    }

    override fun onResume() {
        super.onResume()
        // Polling starts only on the first entry and only when not in quick login.
        if (!isHasEnter && !isQuickLogin) {
            scheduleQrcodeCheck()
            isHasEnter = true
        }
    }

    override fun onStart() {
        super.onStart()
        // Refetches the QR image each time the screen starts; before the first token arrives this
        // only redraws.
        refreshQrCode(gapToken)
    }

    enum class ViewState {
        INIT, LOGINING, REMEMBER
    }

    enum class QrcodeState {
        Loading,
        Display,
        Failed
    }

    /**
     * Redraws from two independent states. qrcodeState picks the QR image, nothing, or the retry
     * button. In mViewState, INIT shows the phone tip and hides the scanned-user area. REMEMBER
     * shows the saved user with the phone-login and clear buttons. LOGINING shows the scanned user
     * with a back-to-QR link and hides org-domain settings. Example: a pad-independent device in
     * INIT hides server_setting and shows the bottom bar.
     */
    fun updateView() {
        when (qrcodeState) {
            QrcodeState.Loading -> {
                findViewById<TextView>(ViewIds.qrcodeFailRetryBtn).setVisibility(View.GONE)
                findViewById<PhotoImageView>(ViewIds.qrcode).setVisibility(View.GONE)
            }
            QrcodeState.Display -> {
                findViewById<TextView>(ViewIds.qrcodeFailRetryBtn).setVisibility(View.GONE)
                findViewById<PhotoImageView>(ViewIds.qrcode).setVisibility(View.VISIBLE)
            }
            QrcodeState.Failed -> {
                findViewById<TextView>(ViewIds.qrcodeFailRetryBtn).setVisibility(View.VISIBLE)
                findViewById<PhotoImageView>(ViewIds.qrcode).setVisibility(View.GONE)
            }
        }
        findViewById<EnterpriseImageView>(ViewIds.corpLogo).setImage(corpLogoUrl, DrawableIds.default_icon, true)
        findViewById<TextView>(ViewIds.userNickName).setText(nickName)
        findViewById<PhotoImageView>(ViewIds.avatar).setImage(avatarUrl, DrawableIds.default_icon_item)
        when (mViewState) {
            ViewState.INIT -> {
                findViewById<RelativeLayout>(ViewIds.gotScanContainer).setVisibility(View.GONE)
                findViewById<Button>(ViewIds.loginThoughPhoneBtn).setVisibility(View.GONE)
                findViewById<TextView>(ViewIds.loginThoughPhoneTip).setVisibility(View.VISIBLE)
                findViewById<WeWorkAlphaTextView>(ViewIds.clear_saved_account).setVisibility(View.GONE)
                findViewById<WeWorkAlphaTextView>(ViewIds.backToQrcode).setVisibility(View.GONE)
                findViewById<WeWorkAlphaTextView>(ViewIds.server_setting).setVisibility(if (isPadIndependDevice) View.GONE else View.VISIBLE)
                findViewById<LinearLayout>(ViewIds.pad_independent_bottom_bar).setVisibility(if (isPadIndependDevice) View.VISIBLE else View.GONE)
            }
            ViewState.REMEMBER -> {
                findViewById<RelativeLayout>(ViewIds.gotScanContainer).setVisibility(View.VISIBLE)
                findViewById<Button>(ViewIds.loginThoughPhoneBtn).setVisibility(View.VISIBLE)
                findViewById<TextView>(ViewIds.loginThoughPhoneTip).setVisibility(View.GONE)
                findViewById<WeWorkAlphaTextView>(ViewIds.clear_saved_account).setVisibility(View.VISIBLE)
                findViewById<WeWorkAlphaTextView>(ViewIds.backToQrcode).setVisibility(View.GONE)
                findViewById<WeWorkAlphaTextView>(ViewIds.server_setting).setVisibility(if (isPadIndependDevice) View.GONE else View.VISIBLE)
                findViewById<LinearLayout>(ViewIds.pad_independent_bottom_bar).setVisibility(View.GONE)
            }
            ViewState.LOGINING -> {
                findViewById<RelativeLayout>(ViewIds.gotScanContainer).setVisibility(View.VISIBLE)
                findViewById<Button>(ViewIds.loginThoughPhoneBtn).setVisibility(View.GONE)
                findViewById<TextView>(ViewIds.loginThoughPhoneTip).setVisibility(View.VISIBLE)
                findViewById<WeWorkAlphaTextView>(ViewIds.clear_saved_account).setVisibility(View.GONE)
                findViewById<WeWorkAlphaTextView>(ViewIds.backToQrcode).setVisibility(View.VISIBLE)
                findViewById<WeWorkAlphaTextView>(ViewIds.server_setting).setVisibility(View.GONE)
                findViewById<LinearLayout>(ViewIds.pad_independent_bottom_bar).setVisibility(View.GONE)
            }
        }
    }

}
