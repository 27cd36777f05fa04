/*
 * Handles a scheme URI that opens the customer-service group management screen. It reads the
 * groupid query value. Only when the current user is a self-rule group owner, and that owner's
 * default admin group has this id, does it build the management intent and pass it to WwUtil.w3.
 * In every other case it shows a no-permission toast, and the callback and return value report the
 * scheme as handled either way.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.api.ICustomerService
import com.tencent.wework.foundation.logic.CustomerServiceToolService
import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

class GroupManageSchemeHandler : BaseEasyModel() {
    /**
     * 处理url Query
     */
    override fun handle(context: Context?, uri: Uri?, callback: SchemeResultCallback?, intent: Intent?): Boolean {
        // A missing or non-numeric groupid becomes 0, which matches only a group whose id is 0.
        val groupId: Long = uri?.getQueryParameter("groupid")?.toLongOrNull() ?: 0L
        val customerService: ICustomerService = CustomerServiceProvider.getCustomerService()
        if (customerService.isSelfRuleGroupOwner) {
            //是组长
            val groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
            if (groupData != null && groupData.groupId == groupId) {
                // With a null context nothing is opened and no toast is shown.
                context?.let {
                    WwUtil.w3(
                        it,
                        CustomerServiceProvider.getCustomerService().obtainIntent_EnterpriseCustomerServerGroupManageActivity(
                            it,
                            CustomerServiceProvider.getCustomerService().enterpriseCustomerServerGroupManageActivityClass,
                            null,
                            groupData,
                            null
                        ),
                    )
                }
            } else {
                ToastUtil2.show(WwUtil.t1(StringIds4.noGroupManagePermission))
            }
        } else {
            ToastUtil2.show(WwUtil.t1(StringIds4.noGroupManagePermission))
        }
        // Reported as success even when permission was denied or nothing was opened.
        callback?.onSchemeResult(SchemeHandlerResultInfo(true, "ToolHandlerId10115014"))
        return true
    }
}
