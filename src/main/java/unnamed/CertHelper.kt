/*
 * Drives a device-certificate login flow and keeps per-device, per-account flags in shared
 * preferences. requestOAuthCode gets an OAuth code, applies for a certificate with a PIN from
 * generatePin, and on success hands the same PIN to authenticate. authenticate connects to the
 * device, verifies the PIN, and sends the verified data to CaAuth. Every failure in authenticate
 * ends in resetCertState. Preference keys are hashes of a fixed name plus deviceAccountKey, so
 * each flag belongs to the current device id, account name and corp id together. Two logout
 * helpers end the session and open the login screen.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.model.CertResultCodeConstant
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.callback.ICommonResultWithMessageCallback
import com.tencent.weworklocal.foundation.callback.ILogoutCallback
import com.tencent.wework.login.util.LoginModeUtil

object CertHelper {
    private val TAG = "CertHelper"

    /**
     * Only delegates to clearCertState; every failure branch of authenticate comes through here.
     */
    fun resetCertState(context: Context) {
        clearCertState(context)
    }

    /**
     * Shows the auth-failed toast and closes the progress dialog opened by authenticate or
     * requestOAuthCode. It never calls a CertCallback, so a failed authenticate reports nothing to
     * its caller.
     */
    fun clearCertState(context: Context) {
        ToastUtil2.showToastRes(R.string.cert_auth_failed, 0)
        DialogUtil.dismissProgress(context)
    }

    /**
     * The steps run in nested callbacks: connectDevice, then verifyPin with the handle from the
     * connect result as is, then CaAuth with the verified data. callback.onSuccess runs only when
     * all three succeed.
     */
    fun authenticate(activity: Context, pin: String, callback: CertCallback) {
        DialogUtil.showProgress(activity, WwUtil.getString(R.string.cert_authenticating))
        CertManager.getInstance()!!.connectDevice(WwUtil.appContext, object : CertResultCallback {
            override fun onResult(result: CertResult) {
                CertManager.getInstance().verifyPin(result.getHandle(), pin, object : CertResultCallback {
                    override fun onResult(verifyResult: CertResult) {
                        // Only SAR_OK goes on to the server; any other code from verifyPin resets
                        // the state.
                        if (verifyResult.getResultCode() == CertResultCodeConstant.SAR_OK.resultCode) {
                            OpenApiManager.get().CaAuth(verifyResult.getData(), object : ICommonResultDataCallback {
                                override fun onResult(errorCode: Int, bs: ByteArray?) {
                                    Logger.d(TAG, "CaAuth onResult errorCode", errorCode, "data size", WwUtil.byteArrayLength(bs))
                                    if (errorCode != 0) {
                                        resetCertState(activity)
                                    } else {
                                        try {
                                            // A parse failure throws here and lands in the catch
                                            // below, which also ends in resetCertState.
                                            val rsp = WwOpenapi.CAAuthRsp.parseFrom(bs)
                                            // Only the value 1 counts as success; any other value
                                            // resets the state.
                                            if (rsp!!.isSuccess == 1) {
                                                ToastUtil2.showToast(WwUtil.getString(R.string.cert_auth_success))
                                                // The flag is written before onSuccess, so a caller
                                                // reading isCaLoginStored inside onSuccess already
                                                // sees true.
                                                isCaLoginStored = true
                                                callback.onSuccess()
                                            } else {
                                                resetCertState(activity)
                                            }
                                        } catch (ex: Exception) {
                                            Logger.v(TAG, "CaAuth onResult", ex)
                                            resetCertState(activity)
                                        }
                                    }
                                }
                            })
                        } else {
                            resetCertState(activity)
                        }
                    }
                })
            }
        })
    }

    /**
     * The number 11001 is passed as a string and the second argument is empty. One PIN from
     * generatePin is used both for applyCertificate and for the later authenticate call, so both
     * steps see the same value. Each failure here calls onFailure and dismisses the progress
     * dialog.
     */
    fun requestOAuthCode(activity: Context, callback: CertCallback) {
        DialogUtil.showProgress(activity, WwUtil.getString(R.string.cert_requesting_code))
        OpenApiManager.get().GetOAuthCode(11001.toString(), "", object : ICommonResultWithMessageCallback {
            override fun onResult(errorCode: Int, code: String) {
                // Both conditions are needed: errorCode 0 with an empty code is still a failure.
                if (errorCode == 0 && !TextUtils.isEmpty(code)) {
                    val pin = generatePin()
                    CertManager.getInstance().applyCertificate(pin, code, null, WwUtil.appContext, object : CertResultCallback {
                        override fun onResult(result: CertResult) {
                            if (result.getResultCode() == CertResultCodeConstant.SAR_OK.resultCode) {
                                // On success the progress dialog stays open and authenticate shows
                                // its own on the same context.
                                authenticate(activity, pin, callback)
                            } else {
                                callback.onFailure()
                                DialogUtil.dismissProgress(activity)
                            }
                        }
                    })
                } else {
                    callback.onFailure()
                    DialogUtil.dismissProgress(activity)
                }
            }
        })
    }

    /**
     * Unlike logoutToLogin, this starts the login screen from the application context, passes no
     * second argument to doLogout, and swallows any Throwable thrown by finish.
     */
    fun logoutAndExit(context: Activity) {
        ToastUtil2.showDebugToast("doExit")
        EnterpriseMgrProvider.get().doLogout(object : ILogoutCallback {
            override fun onLogout() {
                AccountProvider.get().notifyAccountMsg(2, -1)
                ActivityStackManager2.get().startLoginActivity_WeworkUtil(WwUtil.appContext, false)
                try {
                    context.finish()
                } catch (e: Throwable) {
                }
            }
        })
    }

    /**
     * Connects, derives the PIN, and passes the getCertificate result to the caller unchanged. The
     * connect result code is not checked, and no progress dialog or toast is shown.
     */
    fun fetchCertificate(callback: CertResultCallback) {
        CertManager.getInstance().connectDevice(WwUtil.appContext, object : CertResultCallback {
            override fun onResult(result: CertResult) {
                val pin = generatePin()
                CertManager.getInstance().getCertificate(result.getHandle(), pin, WwUtil.appContext, object : CertResultCallback {
                    override fun onResult(certResult: CertResult) {
                        callback.onResult(certResult)
                    }
                })
            }
        })
    }

    /**
     * Returns the first 6 hex digits of the key hash. Integer.toHexString drops leading zeros, so
     * a string shorter than 6 digits is padded with leading zeros first.
     */
    fun generatePin(): String {
        // The key is rebuilt on each call, so the PIN changes whenever the device id, account name
        // or corp id changes.
        val pin = deviceAccountKey
        Logger.log(4, TAG, "genPin")
        val pinInt = HashUtil.hashInt(pin)
        val pinStr = Integer.toHexString(pinInt)
        // For example, a hash of 0x1a2b gives "1a2b" and then "001a2b"; a hash of -1 gives
        // "ffffffff" and then "ffffff".
        return pinStr.padStart(6, '0').substring(0, 6)
    }

    /**
     * Rebuilt on every read. For example, device id "1234-56", account "acct" and corp id 7 give
     * "123456_acct_7".
     */
    val deviceAccountKey: String
        get() {
            val imei = WwUtil.getDeviceId().replace("-", "")
            val account = AccountHelper.getAccountName()
            val corpId = AccountProvider.get().loginUser.corpId
            return "" + imei + "_" + account + "_" + corpId
        }

    /**
     * For example, "CA_LOGIN" becomes "CA_LOGIN_123456_acct_7" before hashing. The hex result is
     * not padded, so its length ranges from 1 to 8 characters.
     */
    fun getPrefKey(key: String): String {
        val content = "" + key + "_" + deviceAccountKey
        val contentHashCode = Integer.toHexString(HashUtil.hashInt(content))
        Logger.log(4, TAG, "getSPCALoginPrefix: " + contentHashCode)
        return contentHashCode
    }

    /**
     * These keys recompute the hash on every read, so they follow account or device changes
     * without any cache.
     */
    val certPwdChangeKey: String
        get() = getPrefKey("NEED_CHANGE_PWD")

    val cloudUpgradeTipsKey: String
        get() = getPrefKey("is_show_cloud_service_upgrade_tips")

    val certServerKeyCK: String
        get() = getPrefKey("LOGIN_TYPE")

    val caLoginKey: String
        get() = getPrefKey("CA_LOGIN")

    val adminGestureKey: String
        get() = getPrefKey("VERIFY_GESTURE_BY_ADMIN")

    /**
     * Stored in the "keyCert" file and false when absent. commit writes at once, and its result is
     * ignored.
     */
    @JvmStatic
    var isCaLoginStored: Boolean
        get() = SharedPrefsManager.getPrefs("keyCert").getBoolean(caLoginKey, false)
        set(stored) {
            SharedPrefsManager.getPrefs("keyCert").edit().putBoolean(caLoginKey, stored).commit()
        }

    /**
     * Kept in its own "key_admin_unlock" file rather than "keyCert", with false as the default.
     */
    @JvmStatic
    var isAdminUnlocked: Boolean
        get() = SharedPrefsManager.getPrefs("key_admin_unlock").getBoolean(adminGestureKey, false)
        set(unlocked) {
            SharedPrefsManager.getPrefs("key_admin_unlock").edit().putBoolean(adminGestureKey, unlocked).commit()
        }

    /**
     * Passes isSwitchAccountLogout to doLogout, starts the login screen from the activity itself,
     * and calls finish without a guard.
     */
    fun logoutToLogin(context: Activity) {
        EnterpriseMgrProvider.get().doLogout(object : ILogoutCallback {
            override fun onLogout() {
                AccountProvider.get().notifyAccountMsg(2, -1)
                ActivityStackManager2.get().startLoginActivity_WeworkUtil(context, false)
                context.finish()
            }
        }, LoginModeUtil.isSwitchAccountLogout())
    }

    /**
     * Writes true only when the delegate says a password change is required; it never writes
     * false.
     */
    fun markPwdChanged() {
        if (WwUtil.IWWUTIL_DELEGATE.isCertPwdChangeRequired()) SharedPrefsManager.getPrefs("keyCert").edit().putBoolean(certPwdChangeKey, true).commit()
    }
}
