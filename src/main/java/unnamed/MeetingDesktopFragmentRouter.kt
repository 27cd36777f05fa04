/*
 * Maps the fragment class chosen by the base FragmentRouter onto its meeting-desktop counterpart.
 * getFragmentClass takes the base choice and runs it through the overridden checks. Each check
 * accepts either the desktop class or anything the base check accepts.
 */
package unnamed

import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopInviteFragment
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopMainFragment
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopShareDocFragment

object MeetingDesktopFragmentRouter : FragmentRouter() {
    override fun getFragmentClass(): Class<out CallFragment> {
        val fragmentClass = super.getFragmentClass()
        return when {
            // Share-doc is tested before invite, so a class that passes both checks routes to the
            // share-doc fragment. Any class that passes neither falls back to the main desktop
            // fragment.
            isShareDocFragment(fragmentClass) -> MeetingDesktopShareDocFragment::class.java
            isInviteFragment(fragmentClass) -> MeetingDesktopInviteFragment::class.java
            else -> MeetingDesktopMainFragment::class.java
        }
    }

    override fun isInviteFragment(fragmentClass: Class<out CallFragment>?): Boolean {
        return MeetingDesktopInviteFragment::class.java == fragmentClass || super.isInviteFragment(fragmentClass)
    }

    override fun isMainFragment(fragmentClass: Class<out CallFragment>?): Boolean {
        return MeetingDesktopMainFragment::class.java == fragmentClass || super.isMainFragment(fragmentClass)
    }

    override fun isShareDocFragment(fragmentClass: Class<out CallFragment>?): Boolean {
        return MeetingDesktopShareDocFragment::class.java == fragmentClass || super.isShareDocFragment(fragmentClass)
    }
}
