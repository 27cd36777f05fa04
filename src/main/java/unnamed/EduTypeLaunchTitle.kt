/*
 * Builds a group title for either launch type by formatting the education type's group name into
 * the enterprise or mine title string.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.spam.main.entry.LaunchType

class EduTypeLaunchTitle(private val eduType: Int) : GroupDetailFlavor {
    override fun getTitle(launchType: LaunchType): String {
        // No else branch is needed because both launch types are covered.
        return when (launchType) {
            LaunchType.ENTERPRISE -> {
                WwUtil.getString(StringRes8.enterprise_group_title, EduTypeNames.groupNameString(eduType))
            }
            LaunchType.MINE -> {
                WwUtil.getString(StringRes8.mine_group_title, EduTypeNames.groupNameString(eduType))
            }
        }
    }
}
