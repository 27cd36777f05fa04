/*
 * Builds an account's display name and its email or alias for a profile record, preferring alias
 * settings from the compose data manager for supported-protocol accounts over the plain email.
 */
package unnamed

import android.util.Log

import com.tencent.qqmail.activity.contacts2.model.ProfileInfo
import com.tencent.qqmail.model.mail.QMComposeDataManager
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.utilities.log.QMLog

object ContactUtil {
    @JvmStatic
    fun getEmailOrAlias(account: Account): String {
        // Throws if the account has no email; for supported-protocol accounts, a non-null default
        // alias replaces it.
        var nick: String = account.email!!
        if (account.isSupportedProtocol()) {
            val defaultAlias: String? = QMComposeDataManager.sharedInstance().getQMDefaultAlias(account.id)
            if (defaultAlias != null) {
                nick = defaultAlias
            }
        }

        return nick
    }

    @JvmStatic
    fun buildProfileInfo(account: Account): ProfileInfo {
        val displayName = getDisplayName(account)
        val emailOrAlias = getEmailOrAlias(account)
        return ProfileInfo(account.id, displayName, emailOrAlias)
    }

    @JvmStatic
    fun getDisplayName(account: Account): String {
        return getDisplayNameLimited(account, true)
    }

    @JvmStatic
    fun getDisplayNameLimited(account: Account, limited: Boolean): String {
        // For supported-protocol accounts, this settings nick is replaced by the default alias's
        // nick, or by the default nick when that is null or empty.
        var nick = QMSettingManager.sharedInstance().getAccountNick(account.id)
        if (account.isSupportedProtocol()) {
            val accountAlias = QMComposeDataManager.sharedInstance().getQMDefaultAlias(account.id)
            nick = QMComposeDataManager.sharedInstance().getQMAliasNick(accountAlias, account.id)
            if (nick == null || nick.isEmpty()) {
                nick = QMComposeDataManager.sharedInstance().getQMDefaultNick(account.id)
            }
        }
        // A null or blank name falls back to the email, and a name equal to the email is cut to
        // the text before the first '@'.
        if (nick == null || nick.trim().isEmpty()) {
            nick = account.email
        }
        if (account.email!! == nick) {
            nick = nick.split("@").first()
        }
        // With limited set, a 20-character name keeps only its first 16 characters.
        if (limited && nick != null && nick.length > 16) {
            nick = nick.substring(0, 16)
        }
        QMLog.log(Log.INFO, "ContactUtil", "default profileName " + account.id + " " + nick)
        return nick
    }

    @JvmStatic
    fun isNumeric(str: String): Boolean {
        for (i in 0 until str.length) {
            if (str[i] !in '0'..'9') {
                return false
            }
        }
        return true
    }
}
