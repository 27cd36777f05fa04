/*
 * Reads key=value pairs from the schema params into action and value. doAction calls
 * setUseWeCom(..., true) for account 0 only when these are usewecom and 1.
 */
package unnamed

import android.content.Context

import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.schema.SchemaBase

class WeComSwitchSchema : SchemaBase {
    private var action = ""
    private var value = -1

    constructor(context: Context?, schema: String?) : super(context, schema)

    override fun doAction(animationType: Int, from: Int): Boolean {
        if (action == "usewecom" && value == 1) { // 切到企微
            QMSettingManager.sharedInstance().setUseWeCom(AccountManager.getInstance().getAccount(0), true)
            return true
        }
        return false
    }

    override fun parseParams() {
        // Example: action=usewecom&value=1 sets both fields. A pair without = or with a
        // non-numeric value throws, is caught and printed, and leaves that field unchanged.
        val items = params.split("&")
        for (i in items.indices) {
            val item: List<String?> = items[i].split("=")
            try {
                if (item[0] == "action") {
                    action = item[1]!!
                } else if (item[0] == "value") {
                    value = item[1]?.toInt()!!
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
