/*
 * Shows quick-reply groups as pages. Each page's fragment gets its group's info and a mutable copy
 * of its reply items, and the page title comes from the group name. Assigning groups and then
 * calling notifyDataSetChanged rebuilds every page, because each item reports its position as
 * none.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tencent.wework.customerservice.controller.QuickReplyFragment
import com.tencent.wework.foundation.model.pb.WwCustomer

class QuickReplyPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    var groups: List<QuickReplyGroup>? = null

    /**
     * Zero pages until groups is set.
     */
    override fun getCount() = groups?.size ?: 0

    override fun getItem(position: Int): Fragment {
        val group = groups?.get(position)
        return QuickReplyFragment().apply {
            groupInfo = group?.groupInfo
            // toMutableList makes a copy, so edits in the fragment leave the group's list
            // unchanged.
            replyItems = group?.replyItems?.toMutableList()
        }
    }

    // POSITION_NONE
    override fun getItemPosition(item: Any) = -2

    override fun getPageTitle(position: Int): CharSequence? {
        // Null when the group, its info or its name is missing.
        return groups?.get(position)?.groupInfo?.replyGroupname?.toUtf8StringAlt()
    }

    class QuickReplyGroup {
        var groupInfo: WwCustomer.RapidReplyGroupInfo? = null
        var replyItems: List<WwCustomer.RapidReplyItem>? = null
    }
}
