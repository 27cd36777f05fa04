/*
 * Decides whether a spam entry launch type is offered. MINE is offered only while customer service
 * is disabled. ENTERPRISE is never offered to enterprise admins, is offered to non-admin members
 * only when the group authority check passes, and is always offered otherwise.
 */
package unnamed

import com.tencent.wework.customerservice.spam.main.entry.LaunchType

class SpamLaunchPolicy : LaunchTypeFilter {
    override fun supports(launchType: LaunchType): Boolean {
        return when (launchType) {
            LaunchType.MINE -> !CustomerServiceStatus.isCustomerServiceEnabled

            LaunchType.ENTERPRISE -> {
                if (CustomerServiceStatus.isEnterpriseAdmin) false
                else if (CustomerServiceStatus.isNonAdminMember)
                    CustomerServiceManager.getInstance().checkOwnerAdminAuthorityInGroup(1048576)
                else true
            }
        }
    }
}
