/*
 * Handles the mail tab schema. parseParams splits the raw query string into action and mailid, and
 * doAction then uses those fields, or the raw params, to open one mail or switch to the mail tab.
 * Both fields stay empty until parseParams sets them.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import com.tencent.qqmail.schema.SchemaBase
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwMail.NewMailTips

class SchemaMailTab(context: Context, schema: String) : SchemaBase(context, schema) {
    var action = ""
    var mailid = ""
    override fun parseParams() {
        val params = params ?: return

        try {
            // For "action=reply&mailid=abc" this yields action reply and mailid abc. A pair whose
            // value holds another "=" splits into three parts and is skipped, and a repeated key
            // keeps its last value.
            val items = params.split("&".toRegex()).toTypedArray()
            for (s in items) {
                val item = s.split("=".toRegex()).toTypedArray()
                if (item.size == 2) {
                    // 解码URL编码
                    val key = Uri.decode(item[0])
                    val value = Uri.decode(item[1])
                    if (key == "action") {
                        action = value
                    } else if (key == "mailid") {
                        mailid = value
                    }
                }
            }
        } catch (e: Exception) {
            QMLog.j(Log.ERROR, "SchemaMailTab", "parseParams error", e)
        }
    }

    override fun doAction(animationType: Int, from: Int): Boolean {
        // 回复邮件且带有mailid时，打开对应邮件
        if (mailid.isNotEmpty() && action == "reply") {
            val tips = NewMailTips()
            // mailid is turned into bytes with toByteArray, which encodes it as UTF-8.
            tips.mailid = mailid.toByteArray()
            MailPluginManager.instance.startReadMailActivity(tips)
            return true
        }

        // This compares the whole undecoded params string, so any extra parameter stops it from
        // matching.
        if ("target=mail_tab" == this.params) {
            ThreadUtil.post(ChangeToMailPluginTab)
            return true
        }

        return false
    }

    private object ChangeToMailPluginTab : Runnable {
        override fun run() {
            val arg = ActivityStackManager2.getLaunch()
            // The tab switch starts only when the current launch args are not already on the mail
            // plugin tab.
            if (!arg.isMailPluginTab) {
                QMLog.log(Log.INFO, "SchemaMailTab", "changeToMailPluginTab")
                WwUtil.startActivityFromApp(ActivityLaunchArgs.create(false, false, 7))
            }
        }

    }
}
