/*
 * Sorts contact items into four buckets and flattens them into one display list. groupContacts
 * splits items by mType (1 for users, 2 for departments; every other type is dropped) and by two
 * flag bits, keeping input order inside each bucket. mergeContactItems joins the buckets as
 * current users, current departments, other users, then other departments, adding title items only
 * when both sections are non-empty. buildContactItems runs both steps in turn. The user helpers
 * compare partner flags to decide whether openContactList uses fromType 2 or 0.
 */
package unnamed

import android.content.Context
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.contact.api.ContactListViewModelParam
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

object ContactListUtil {
    /**
     * The four buckets from groupContacts; all default to empty, which is what a null input
     * yields.
     */
    class ContactGroups(
        val currentUsers: List<ContactItem> = listOf(),
        val currentDepts: List<ContactItem> = listOf(),
        val otherUsers: List<ContactItem> = listOf(),
        val otherDepts: List<ContactItem> = listOf()
    )

    @JvmStatic
    fun mergeContactItems(
        currentUsers: List<ContactItem>,
        currentDepts: List<ContactItem>,
        otherUsers: List<ContactItem>,
        otherDepts: List<ContactItem>
    ): List<ContactItem> {
        val list = ArrayList<ContactItem>()
        /**
         * Departments count too: the current section is present if it holds any user or any
         * department.
         */
        val hasUsers =  currentUsers.isNotEmpty() || currentDepts.isNotEmpty()
        val hasOthers = otherUsers.isNotEmpty() || otherDepts.isNotEmpty()
        /**
         * Example: 2 current users, 1 other department and crossDeployDisabled false gives 5
         * items: title -1996, the two users, title -1997, the department. If either section is
         * empty, no titles are added.
         */
        val shouldShowTitle = hasUsers && hasOthers && !EnterpriseGrayCheck.crossDeployDisabled
        if (shouldShowTitle) {
            list.add(ContactItem(-1996, 0))
        }
        list.addAll(currentUsers)
        list.addAll(currentDepts)
        if (shouldShowTitle) {
            list.add(ContactItem(-1997, 0))
        }
        list.addAll(otherUsers)
        list.addAll(otherDepts)
        return list
    }

    @JvmStatic
    fun buildContactItems(data: List<ContactItem>?): List<ContactItem> {
        val groups = groupContacts(data)
        return mergeContactItems(
            groups.currentUsers,
            groups.currentDepts,
            groups.otherUsers,
            groups.otherDepts
        )
    }

    @JvmStatic
    fun groupContacts(data: List<ContactItem>?): ContactGroups {
        // A null list yields empty groups, so buildContactItems returns an empty list.
        if (data == null) return ContactGroups()
        val currentUsers = ArrayList<ContactItem>()
        val currentDepts = ArrayList<ContactItem>()
        val otherUsers = ArrayList<ContactItem>()
        val otherDepts = ArrayList<ContactItem>()
        data.forEach { item ->
            when (item.mType) {
                1 -> {
                    // With bit 1 clear the item is always current. With bit 1 set it is current
                    // only if bit 2 is also set. So bit 1 alone is the only case that sends it to
                    // the other bucket.
                    if (WwUtil.isFlagSet(item.flag, 1L)) {
                        if (WwUtil.isFlagSet(item.flag, 2L)) {
                            currentUsers.add(item)
                        } else {
                            otherUsers.add(item)
                        }
                    } else {
                        currentUsers.add(item)
                    }
                }
                2 -> {
                    if (WwUtil.isFlagSet(item.flag, 1L)) {
                        if (WwUtil.isFlagSet(item.flag, 2L)) {
                            currentDepts.add(item)
                        } else {
                            otherDepts.add(item)
                        }
                    } else {
                        currentDepts.add(item)
                    }
                }
            }
        }
        return ContactGroups(currentUsers, currentDepts, otherUsers, otherDepts)
    }

    fun isPartnerUser(user: User?): Boolean {
        if (user != null) {
            // A null info object is read as attr 0, so the result is false.
            return WwUtil.isFlagSet(user.getInfo()?.attr ?: 0L, 536870912)
        }
        return false
    }

    fun isCrossTenantUser(user: User?): Boolean {
        // Cross-tenant is never reported unless the enterprise check passes, and the account
        // service is not queried in that case.
        if (!IEnterpriseMgr.get().isTencent) {
            return false
        }
        var isCurIsTencentPartner =
            MK.service(IAccount::class.java).isCurrentLoginUserTencentPartner
        // A null user counts as a non-partner.
        var isOtherIsTencentPartner = user?.let { isPartnerUser(it) } ?: false
        // Together with the next return this is an exclusive or: true when exactly one of the two
        // users is a partner.
        if (isCurIsTencentPartner && !isOtherIsTencentPartner) {
            return true
        }
        return !isCurIsTencentPartner && isOtherIsTencentPartner
    }

    fun openContactList(context: Context?, profileViewActionUser: User?, dept: Department?) {
        // fromType is 2 only when the current user is a partner and the target user is not; every
        // other case gives 0.
        var fromType =
            if (IAccount.get().isCurrentLoginUserTencentPartner && isCrossTenantUser(
                    profileViewActionUser
                )
            ) {
                2
            } else {
                0
            }
        context?.let { cxt ->
            Department.setCacheDepartment(dept)
            val param = ContactListViewModelParam().apply {
                this.pageScene = 2
                this.fromType = fromType
            }
        }
    }
}
