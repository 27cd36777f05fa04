/*
 * Holds an integer switch, stored as a ConfigItem, that decides whether the Flutter document
 * feature is on, and offers a dialog for changing it. isEnabled delegates to isFlutterDocEnabled,
 * which turns the stored value into a boolean. The dialog lists three options with values 0, 1 and
 * 2, and ModeSelectListener writes the chosen one back. When the object is first accessed it
 * registers for login events.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.wedoc.R

object OfficeGrayConfig : TPFEventListener {

    fun isEnabled(): Boolean {
        return isFlutterDocEnabled()
    }

    /**
     * The default of 2 matches the dialog's third option, so an unset switch follows AppConfig.
     */
    val flutterDocConfig = ConfigItem<Int>("tencent_office_enable_flutter", 2)

    init {
        // Registration runs in the object's initializer, so login events are received only after
        // something first touches OfficeGrayConfig.
        WwUtil.getEventCenter().register(this, *arrayOf("wework.login.event"))
    }

    fun isFlutterDocEnabled(): Boolean {
        // 0 forces it off and 1 forces it on. Any other value, including the default 2, follows
        // AppConfig.isAvailable().
        val enabled = when (flutterDocConfig.value) { 0 -> false; 1 -> true; else -> AppConfig.isAvailable() }
        Logger.debug("OfficeGrayConfig", "isFlutterDocEnabled: ${enabled}")
        return enabled
    }

    private class ModeSelectListener(private val configItem: ConfigItem<Int>) :
        CustomListDialog.ListItemClickListener {
        override fun onListItemClick(item: DialogListItem?) {
            item?.let { dialogItem ->
                val value = dialogItem.value as? Int
                value?.let { configItem.setValue(it) }
            }
        }
    }

    fun showFlutterDocOptionDialog(activity: Activity) {
        showOptionDialog(activity, flutterDocConfig)
    }

    fun showOptionDialog(activity: Activity, configItem: ConfigItem<Int>) {
        val dialogItem = ArrayList<DialogListItem>()
        dialogItem.add(DialogListItem("强制关闭", 0))
        dialogItem.add(DialogListItem("强制开启", 1))
        dialogItem.add(DialogListItem("跟随系统配置", 2))
        BaseDialogUtil.showSimpleListDialogWithTitle(
          activity,
          "",
          dialogItem,
          false,
          configItem.value,
          R.drawable.font_size_selected,
          ModeSelectListener(configItem)
        )
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        when (topic) {
            "wework.login.event" -> {
                when (msgCode) {
                    // Only message code 1 on the login topic is handled, and it only logs the
                    // current account's vid.
                    1 -> {
                        Logger.info("OfficeGrayConfig", "onAccountLogin ", AccountProvider.getAccount().currentVid)
                    }
                }
            }
        }
    }
}
