/*
 * Builds parameter strings for the attrmgr CGI to check, set, enter, modify, reset and close an
 * account's second password. Each method hands its string and the caller's NetworkCallbacks to
 * CgiRequestSender, so results arrive only through those callbacks. New passwords go through
 * encryptPsw before sending, while old passwords are only URL-encoded. Check and reset use the
 * no-login sender and add encrypteduin when logined is false; every other method uses the
 * logged-in sender.
 */
package com.tencent.qqmail.model.mail

import android.util.Log
import com.tencent.qqmail.utilities.log.QMLog
import java.net.URLEncoder
import unnamed.CgiRequestSender
import unnamed.NetworkCallbacks
import unnamed.StringUtil2

object SecondPasswordCGIManager {

    const val TAG = "SecondPasswordCGIManager"
    const val cgi = "attrmgr"
    const val url = "/cgi-bin/attrmgr?t=attrmgr.json&fun=xxxx"

    fun checkSecondPassword(accountId: Int, encryptedUin: String, networkCallbacks: NetworkCallbacks, logined: Boolean) {
        QMLog.log(Log.INFO, TAG, "checkSecondPassword, accountId: $accountId, logined: $logined")
        val params = StringBuilder()
                .append("t=attrmgr.json&fun=secpwd")
        // When logged in nothing is appended, leaving "t=attrmgr.json&fun=secpwd"; otherwise
        // "&encrypteduin=" and the value as given are added.
        params.append(if (logined) "" else "&encrypteduin=${encryptedUin}")
        // Logged-in accounts and accounts not yet logged in go through different request paths
        if (logined) {
            // Here t and fun travel in params, whereas the other methods put them in the cgi path
            // and pass only form fields.
            CgiRequestSender.sendRequest(accountId, cgi, params.toString(), networkCallbacks)
        } else {
            CgiRequestSender.sendRequestWithoutLogin(accountId, cgi, params.toString(), networkCallbacks)
        }
    }

    fun closeSecondPassword(accountId: Int, psw: String, networkCallbacks: NetworkCallbacks) {
        val params = StringBuilder()
                .append("newsecpwd=")
                .append("&oldsecpwd=").append(urlEncode(psw))
        // Same mdfpwd call as modifySecondPassword, but with an empty new password.
        CgiRequestSender.sendRequest(accountId, "${cgi}?t=attrmgr.json&fun=mdfpwd", params.toString(), networkCallbacks)
    }

    fun encryptPsw(psw : String) : String {
        // Empty input yields an empty string rather than a hash, so the field is sent with no
        // value.
        return if (psw.isEmpty()) "" else StringUtil2.MD5With32Charactor(psw)
    }

    fun ensureSecondPassword(accountId: Int, psw: String, networkCallbacks: NetworkCallbacks) {
        val params = StringBuilder()
                .append("oldsecpwd=").append(urlEncode(psw))
        CgiRequestSender.sendRequest(accountId, "${cgi}?t=attrmgr.json&fun=enterpwd", params.toString(), networkCallbacks)
    }

    fun urlEncode(psw: String) : String {
        return try {
            URLEncoder.encode(psw, "UTF-8")
        } catch (e : Exception) {
            // Falls back to the raw text if encoding throws; normally "a b&c" becomes "a+b%26c".
            psw
        }
    }

    fun modifySecondPassword(accountId: Int, newPsw: String, oldpsw: String, networkCallbacks: NetworkCallbacks) {
        val params = StringBuilder()
                .append("newsecpwd=").append(encryptPsw(newPsw))
                .append("&oldsecpwd=").append(urlEncode(oldpsw))
        CgiRequestSender.sendRequest(accountId, "${cgi}?t=attrmgr.json&fun=mdfpwd", params.toString(), networkCallbacks)
    }

    fun resetSecondPassword(accountId: Int, encryptedUin: String, newPsw: String, key: String, logined: Boolean, networkCallbacks: NetworkCallbacks) {
        // Both branches send the same new password and key, and only the no-login branch adds
        // encrypteduin.
        if (logined) {
            val params = StringBuilder()
                    .append("newsecpwd=").append(encryptPsw(newPsw))
                    .append("&key=").append(key)
            CgiRequestSender.sendRequest(accountId, "${cgi}?t=attrmgr.json&fun=clspwd", params.toString(), networkCallbacks)
        } else {
            val params = StringBuilder()
                    .append("newsecpwd=").append(encryptPsw(newPsw))
                    .append("&key=").append(key)
                    .append("&encrypteduin=").append(encryptedUin)
            CgiRequestSender.sendRequestWithoutLogin(accountId, "${cgi}?t=attrmgr.json&fun=clspwd", params.toString(), networkCallbacks)
        }
    }

    fun setSecondPassword(accountId: Int, psw: String, networkCallbacks: NetworkCallbacks) {
        val params = StringBuilder()
                .append("secpwd=").append(encryptPsw(psw))
        CgiRequestSender.sendRequest(accountId, "${cgi}?t=attrmgr.json&fun=setpwd", params.toString(), networkCallbacks)
    }

}
