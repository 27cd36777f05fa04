/*
 * Read-only role and status queries that are recomputed on every access from
 * CustomerServiceToolService, EnterpriseMgrProvider and EnterpriseCustomerManageEngine; nothing is
 * cached.
 */
package unnamed

import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

object CustomerServiceStatus {
    val isCustomerServiceEnabled: Boolean
        get() = CustomerServiceToolService.getService().GetMyCustomerStat() == 2

    val isEnterpriseAdmin: Boolean
        get() = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()

    val isNonAdminMember: Boolean
        get() = if (isEnterpriseAdmin) false else EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()

    /**
     * Admins get 0L, and so does anyone without a default owner admin group.
     */
    val adminGroupId: Long
        get() = if (isEnterpriseAdmin) 0L else CustomerServiceToolService.getService().DefaultOwnerAdminGroup()?.groupId ?: 0L
}
