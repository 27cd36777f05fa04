/*
 * Settings for a user chooser: preselected users, fixed ids, a limit, title, subtitle and display
 * flags. Only the three constructor properties count in equals, hashCode and toString, so params
 * that differ only in title, subtitle, limitCount, selectedId or showIcon compare equal.
 */
package unnamed

import com.tencent.weworklocal.foundation.model.User

class UserSelectParam(val selectedUsers: List<User>? = null, val fixSelectedIdSet: Set<Long>? = null, var maxLimit: Int) {

    var title = ""

    var subtitle = ""

    // Assignments are ignored, the flag always stays false
    var isMultiSelect = false
        set(value) {}

    var limitCount: Long = 0

    var selectedId: Long = 0

    /** Whether the chooser shows the users' avatars (quick meetings). */
    var showIcon = false

    // Accepted but has no effect
    fun setSelectFlag(flag: Boolean) {}

    /**
     * Compares only selectedUsers, fixSelectedIdSet and maxLimit; two null lists or sets count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UserSelectParam) {
            return false
        }

        if (selectedUsers != other.selectedUsers) {
            return false
        }
        if (fixSelectedIdSet != other.fixSelectedIdSet) {
            return false
        }

        return if (maxLimit != other.maxLimit) {
            false
        } else true
    }

    /**
     * Matches equals: a null collection adds 0, and maxLimit adds its own Int value.
     */
    override fun hashCode(): Int {
        var result = selectedUsers?.hashCode() ?: 0
        result = 31 * result + (fixSelectedIdSet?.hashCode() ?: 0)
        result = 31 * result + maxLimit
        return result
    }

    override fun toString(): String {
        return "UserSelectParam(selectedUsers=$selectedUsers, fixSelectedIdSet=$fixSelectedIdSet, maxLimit=$maxLimit)"
    }

}
