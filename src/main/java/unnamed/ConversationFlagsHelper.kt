/*
 * Singleton of helpers for the conversation list. It reads feature flags from two config sources,
 * a page size from enterprise system info, and an open-app flag. It also checks unread
 * conversations and adds a confirmation step for external CRM rooms. Each member reads its inputs
 * fresh on every call; enabled is the only state kept here.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.msg.api.ConversationID
import com.tencent.wework.msg.debug.ConversationLabelConfig
import com.tencent.wework.msg.model.ConversationEngine
import com.tencent.weworklocal.foundation.logic.OpenApiService

object ConversationFlagsHelper {
    var enabled: Boolean = false

    /**
     * Returns true unless a config source switches it off: the common-config key
     * KEY_HOME_USE_HEAD_LOAD_OPTIMIZATION being true, or the option
     * key_disable_use_head_load_optimization_android_v2 being true.
     */
    @JvmStatic
    fun isHeadLoadOptimizationEnabled(): Boolean {
        if (ConfigFactory.getInstance().commonConfig.getBoolean(
                "KEY_HOME_USE_HEAD_LOAD_OPTIMIZATION",
                false
            )
        ) {
            return false
        }

        if (ConfigManager2.getInstance()
            .getConfigOptionBooleanValue("key_disable_use_head_load_optimization_android_v2")
        ) {
            return false
        }

        return true
    }

    /**
     * Clamps the system-info value: below 1 gives 500, 1 to 49 gives 50, anything else is used as
     * is. For example, 0 gives 500, 20 gives 50 and 120 gives 120.
     */
    fun getConvergePageSize(): Int {
        val pageSize: Int
        val syncPageSize =
            EnterpriseMgrProvider.getService().getSystemInfo("message_list_converge_page_size_for_android")
        if (syncPageSize < 1) {
            // 若未设置，使用默认值500
            pageSize = 500
        } else if (syncPageSize < 50) {
            // 若设置值小于50，取50
            pageSize = 50
        } else {
            // 若设置值不小于50，取设置值
            pageSize = syncPageSize
        }
        return pageSize
    }

    @JvmStatic
    fun isShouldShowOpenApp(): Boolean {
        return OpenApiService.getService().isShouldShowApp(10011)
    }

    fun applyConversationLabel(
        id: ConversationID?,
        labelConfig: ConversationLabelConfig,
        callback: (ConversationLabelConfig) -> Unit,
    ): ListItem5? {
        return null
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * True only when the conversation engine reports an unread count above zero.
     */
    fun hasConversations(): Boolean {
        val convEngine = ConversationEngine.getInstance()
        val unreadCount2 = convEngine.unreadCount
        return unreadCount2 > 0
    }

    /**
     * A confirmation dialog appears only for an external CRM room where the current user is a
     * customer-service account, and then accepted is not called. Confirming starts intent for
     * result with request code 8, and cancelling does nothing. Every other conversation calls
     * accepted immediately.
     */
    fun confirmExternalCrmRoom(
        context: Context,
        intent: Intent,
        conversationItem: ConversationItem2,
        message: Int,
        accepted: () -> Unit,
    ) {
        var shouldShowCRMDialog = false
        if (conversationItem.getConversation().IsExternalCRMRoomWWB()) {
            val customService = CustomerServiceProvider.getCustomerService()
            if (customService.isSelfCustomerServer()) {
                shouldShowCRMDialog = true
            }
        }

        if (shouldShowCRMDialog) {
            BaseDialogUtil.showMessageDialog(
                context, null, BaseStringUtil.getString(message),
                WwUtil.getString(ResourceIds11.dialog_confirm), WwUtil.getString(ResourceIds11.dialog_cancel),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            WwUtil.startActivityForResult(context, 8, intent)
                        }
                    }
                },
            )
            return
        }
        accepted()
    }

    fun getLabelConfig(id: ConversationID?): ConversationLabelConfig? {
        return null
    }
}
