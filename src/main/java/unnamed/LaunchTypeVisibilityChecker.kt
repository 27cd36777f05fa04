/*
 * Decides per launch type whether the entry is supported: never for MINE, and for ENTERPRISE only
 * when isEnterpriseAdmin is false.
 */
package unnamed

import com.tencent.wework.customerservice.spam.main.entry.LaunchType

/**
 * 入口类型可见性检查
 */
class LaunchTypeVisibilityChecker : LaunchTypeFilter {
    override fun supports(launchType: LaunchType): Boolean {
        return when (launchType) {
            LaunchType.MINE -> {
                false
            }

            LaunchType.ENTERPRISE -> {
                !CustomerServiceStatus.isEnterpriseAdmin
            }
        }
    }
}
