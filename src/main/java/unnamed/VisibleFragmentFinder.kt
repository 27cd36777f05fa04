/*
 * Collects the fragments that are both visible and resumed in the current activity, scanning its
 * top-level fragments and one level of their children. getVisibleFragmentSet returns null when
 * there is no FragmentActivity, and getVisibleFragmentList turns that null into an empty list.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.wework.common.utils.WwUtil

class VisibleFragmentFinder {
    companion object {
        /**
         * Returns null when the current activity is null or is not a FragmentActivity.
         */
        private fun getActivityFragments(): List<Fragment>? {
            var fragmentList: List<Fragment>? = null
            val activity: Activity? = WwUtil.getCurrentActivity()
            if (activity is FragmentActivity) {
                fragmentList = activity.supportFragmentManager?.fragments
            }
            return fragmentList
        }

        fun getVisibleFragmentSet(): Set<Fragment>? {
            getActivityFragments()?.let { fragmentList ->
                val visibleFragmentSet = mutableSetOf<Fragment>()
                val firstLevelVisibleSet = fragmentList.filter {
                    it.isVisible && it.isResumed
                }
                visibleFragmentSet.addAll(firstLevelVisibleSet)

                // Only children of visible, resumed parents are scanned, and grandchildren are
                // never reached; children of a hidden parent are skipped even if they report
                // visible.
                firstLevelVisibleSet.forEach {
                    val secondLevelFrgmentList = it.childFragmentManager.fragments
                    val secondLevelVisibleSet = secondLevelFrgmentList.filter { child ->
                        child.isVisible && child.isResumed
                    }
                    visibleFragmentSet.addAll(secondLevelVisibleSet)
                }
                // Being a set, a fragment met more than once is kept once.
                return visibleFragmentSet
            }
            return null
        }

        /**
         * Order follows the set's insertion order: top-level fragments first, then each parent's
         * children in turn.
         */
        fun getVisibleFragmentList(): List<Fragment> {
            val visibleFragmentList = mutableListOf<Fragment>()
            getVisibleFragmentSet()?.let {
                visibleFragmentList.addAll(it)
            }
            return visibleFragmentList
        }

    }
}
