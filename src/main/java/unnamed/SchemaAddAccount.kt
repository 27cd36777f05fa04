/*
 * Handles a schema whose parameters carry an action; the action addAccount posts a runnable that
 * may open the agent protocol login page. parseParams must run before doAction, because it fills
 * action from the params string. The runnable checks the account list first. If a protocol or
 * primary xmail account already exists, or the main account is missing or has invalid set to -7,
 * it stores a tip for the default mail account. Otherwise it opens the page. doAction returns
 * false on every path.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.tencent.qqmail.account.activity.LoginAgentProtocolActivity
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.schema.SchemaBase
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.wework.common.utils.WwUtil

class SchemaAddAccount(context: Context, schema: String) : SchemaBase(context, schema) {
    /**
     * Stays empty until parseParams finds the action key; any value other than addAccount makes
     * doAction do nothing.
     */
    var action = ""

    override fun doAction(animationType: Int, from: Int): Boolean {
        if (action == "addAccount") {
            // The account checks run later on whatever thread ThreadUtil posts to, not inside
            // doAction.
            ThreadUtil.post(AddAccountRunnable)
            return false
        }

        return false
    }

    override fun parseParams() {
        val params = params ?: return

        try {
            // For "x=1&action=addAccount" each pair is split on "=". A piece without "=" or with
            // several, such as "k=v=w", is skipped. Decoding happens after splitting, so encoded
            // "&" or "=" inside a value stays intact. If the action key repeats, the last pair
            // wins.
            params.split("&").forEach {
                val secondLevelItem = it.split("=")

                if (secondLevelItem.size == 2) {
                    val key = Uri.decode(secondLevelItem[0])
                    val value = Uri.decode(secondLevelItem[1])

                    if (key == SchemaRouter.getActionKey()) {
                        action = value
                    }
                }
            }
        } catch (exception: Exception) {
            // A failure midway keeps whatever action was found before it and is only logged.
            QMLog.logException(6, TAG, "parseParams error", exception)
        }
    }

    companion object {
        val TAG = "SchemaAddAccount"
        /**
         * Set to true when the protocol page is launched; nothing here resets it.
         */
        var protocolShown = false
    }

    object AddAccountRunnable : Runnable {
        override fun run() {
            // Takes the first account that is cloud protocol, agent protocol or primary xmail.
            val protocolAccount =
                AccountManager.shareInstance().accountList.find { it.isCloudProtocol || it.isAgentProtocol || it.isPrimaryXmail }
            val mainAccount = AccountManager.shareInstance().accountList.mainAccount

            QMLog.log(Log.INFO, TAG, "protocolAccount $protocolAccount mainAccount $mainAccount ${mainAccount?.invalid}")

            // An existing protocol account is checked before main account availability, so it
            // takes precedence and also reports an OSS item.
            val tips = if (protocolAccount != null || mainAccount?.isPrimaryXmail == true) {
                OssStatHelper.reportItemDefault(WeWorkOssDefine.OtherMail_AllNotification_PCConfirmPage_alreadyuesd.name)
                WwUtil.getString(StringResourceIds.protocolAccountExist)
            } else if (mainAccount == null || mainAccount.invalid == -7) {
                WwUtil.getString(StringResourceIds.mainAccountUnavailable)
            } else {
                null
            }

            // An empty tip string from resources counts like no tip and still opens the page.
            if (tips.isNullOrEmpty()) {
                protocolShown = true
                WwUtil.startActivity(
                    LoginAgentProtocolActivity.newSchemeIntent(
                        AccountManager.shareInstance().accountList.mainAccountId,
                        ""
                    )
                )
                OssStatHelper.reportItemDefault(WeWorkOssDefine.OtherMail_AllNotification_MobileloginPage_open.name)
            } else {
                // The tip is stored under the default mail account id, not the main account id.
                TipStore.putTip(QMSettingManager.sharedInstance().getDefaultMailAccountID(), tips)
            }
        }
    }
}
