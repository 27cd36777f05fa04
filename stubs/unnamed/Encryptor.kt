// Stand-in for the mail app's ticket helper over the maker's sign-in SDK (not rebuilt): the SDK's
// stand-in holds no tickets, so none is found; encrypt uses Aes's per-installation server key.
package unnamed

import com.tencent.qqmail.utilities.encryptionalgorithm.Aes
import com.tencent.wework.foundation.logic.Application as LogicApplication
import oicq.wlogin_sdk.request.WUserSigInfo
import oicq.wlogin_sdk.request.WtloginHelper
import oicq.wlogin_sdk.request.WtloginListener
import oicq.wlogin_sdk.tools.ErrMsg

/**
 * The sign-in tickets of a home-domain mail account (A2 as hex, skey as text), read from the sign-in
 * SDK's local store under the mail app's id; their refresh without password; and the account's
 * time token.
 */
class Encryptor private constructor() {

    fun getA2(uin: String?): String? = ticket(uin, SIG_A2)?.let { StringUtils3.bytesToHex(it) }

    fun getSkey(uin: String?): String? = ticket(uin, SIG_SKEY)?.let { String(it) }

    /** The value as text, AES-encoded with the server key. */
    fun encrypt(value: Long): String = Aes.encode(value.toString(), Aes.getServerKey())

    private fun ticket(uin: String?, type: Int): ByteArray? {
        if (uin.isNullOrEmpty()) {
            return null
        }
        val sigInfo = LogicApplication.getInstance().GetWtloginHelper().GetLocalSig(uin, APP_ID) ?: return null
        return WtloginHelper.GetUserSigInfoTicket(sigInfo, type)?._sig
    }

    companion object {
        /** The mail app's id with the sign-in SDK, as OldPluginHelper asks with it. */
        private const val APP_ID = 756044602L
        private const val SIG_A2 = 64
        private const val SIG_SKEY = 4096

        /** GetStWithoutPasswd's answer when the tickets come later, through the listener. */
        private const val PENDING = -1001

        private val instance = Encryptor()

        @JvmStatic
        fun getInstance(): Encryptor = instance

        /**
         * Asks the sign-in SDK for fresh A2 and skey tickets of uin without its password; the
         * callback hears them, or the error with the SDK's tips.
         */
        @JvmStatic
        fun wtAutoLogin(uin: String?, callback: WtLoginCallback) {
            val account = uin ?: ""
            val helper = LogicApplication.getInstance().GetWtloginHelper()
            helper.SetListener(object : WtloginListener() {
                override fun OnGetStWithoutPasswd(
                    account: String?, appId: Long, dstAppId: Long, sigMap: Int, subAppId: Long,
                    sigInfo: WUserSigInfo?, result: Int, errMsg: ErrMsg?
                ) {
                    deliver(result, account ?: uin ?: "", sigInfo, errMsg, callback)
                }
            })
            val sigInfo = WUserSigInfo()
            val ret = helper.GetStWithoutPasswd(account, APP_ID, APP_ID, 2, SIG_A2 or SIG_SKEY, sigInfo)
            if (ret != PENDING) {
                deliver(ret, account, sigInfo, null, callback)
            }
        }

        private fun deliver(result: Int, account: String, sigInfo: WUserSigInfo?, errMsg: ErrMsg?, callback: WtLoginCallback) {
            if (result == 0 && sigInfo != null) {
                callback.onTicketRefreshed(result, account, sigInfo)
            } else {
                callback.onLoginError(result, errMsg?.message ?: "", account)
            }
        }
    }
}
