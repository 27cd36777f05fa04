/*
 * Ranks calendar share permission codes 3, 1, 2 and 4 from lowest to highest, maps each to a
 * display string, and treats 2 and 4 as write access.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

object CalendarPermissionHelper {

    // Permission types ordered from lowest to highest
    private val PERMISSION_ORDER = arrayOf(3, 1, 2, 4)

    /**
     * Ties return B. An unlisted code ranks -1, so any listed code beats it. For example, (5, 3)
     * gives ranks -1 and 0 and returns 3.
     */
    fun higherPermission(permissionTypeA: Int, permissionTypeB: Int): Int {
        val permissionTypeRankA = getPermissionRank(permissionTypeA)
        val permissionTypeRankB = getPermissionRank(permissionTypeB)

        return if (permissionTypeRankA > permissionTypeRankB) permissionTypeA else permissionTypeB
    }

    fun getPermissionRank(permissionType: Int): Int {
        return PERMISSION_ORDER.indexOf(permissionType)
    }

    fun isWritePermission(permissionType: Int): Boolean {
        return permissionType == 2 || permissionType == 4
    }

    /**
     * Codes outside 3, 1, 2 and 4 give an empty string.
     */
    fun getPermissionText(permission: Int): String {
        return when (permission) {
            3 -> WwUtil.getString(StringRes9.calendar_share_busy_read)
            1 -> WwUtil.getString(StringRes9.calendar_share_read)
            2 -> WwUtil.getString(StringRes9.calendar_share_write)
            4 -> WwUtil.getString(StringRes9.calendar_permission_manage)
            else -> ""
        }
    }
}
