/*
 * Supplies the group detail title as a localized string, picking the mine or enterprise resource
 * from the launch type.
 */
package unnamed

import com.tencent.wework.customerservice.spam.main.entry.LaunchType

class LaunchTypeTitleProvider: GroupDetailFlavor {
    override fun getTitle(launchType: LaunchType): String {
        return BaseStringUtil.getString(
            when (launchType) {
                LaunchType.MINE -> R.string.launch_type_mine_title
                LaunchType.ENTERPRISE -> R.string.launch_type_enterprise_title
            }
        )
    }
}
