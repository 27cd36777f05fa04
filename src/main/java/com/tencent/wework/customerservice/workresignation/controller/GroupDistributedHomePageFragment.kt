/*
 * Builds a two-tab screen, customer and customer group, backed by a ViewPager of list fragments.
 * initView must call initData, initSwitchTab, addFragments, initViewPager and initTopBar in that
 * order. The tab list must exist before the tabs and the pager limit read it, and the fragments
 * must be added before the adapter receives them. A tab tap moves the pager; a page selection
 * syncs the tab back, refreshes that list and reports a statistic. createIntent launches the
 * generic host activity, naming this fragment in an extra.
 */
package com.tencent.wework.customerservice.workresignation.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.workresignation.cells.GroupDistributedHomePageTabView
import com.tencent.wework.statistics.SS
import kotlin.jvm.JvmStatic
import unnamed.BaseStringUtil
import unnamed.CustomerWorkDistributedListFragment
import unnamed.DrawableIds
import unnamed.ResourceIds
import unnamed.StringIds
import unnamed.SwitchTabData
import unnamed.ViewIds
import androidx.fragment.app.FragmentStatePagerAdapter

class GroupDistributedHomePageFragment : SuperFragment() {

    private lateinit var switchTab: SwitchTab
    lateinit var viewPagerAdapter: ViewPagerAdapter
    private lateinit var viewPager: ViewPager

    /**
     * Each entry's index must match both its tab slot and its fragment's position in fragments.
     */
    lateinit var switchTabType: MutableList<SwitchTabData>
    /**
     * Position 0 is the customer list and 1 is the group list. The adapter keeps this same list
     * reference.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * Only assigned in onPageSelected.
     */
    private var currentFragment: Fragment? = null

    override fun bindView() {
        super.bindView()

        setTopBar(mRootView.findViewById<TopBarView>(ViewIds.top_bar))
        switchTab = mRootView.findViewById(ViewIds.switch_tab)
        viewPager = mRootView.findViewById(ViewIds.view_pager)
    }

    fun addFragments() {
        // Order must match the indices in switchTabType, or tabs and pages would disagree.
        fragments.add(CustomerWorkDistributedListFragment.newInstance())
        fragments.add(GroupDistributedListFragment.newInstance())
    }

    fun initData() {
        // A fresh list on each call, so a repeat call does not duplicate tabs.
        switchTabType = ArrayList()
        switchTabType.apply {
            add(SwitchTabData(0, SwitchTabType.CUSTOMER, WwUtil.getString(StringIds.distribution_group_customer)))
            add(SwitchTabData(1, SwitchTabType.CUSTOMER_GROUP, WwUtil.getString(StringIds.distribution_group_customer_room)))
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // Inflated without a parent and stored in mRootView, which bindView reads for its lookups.
        mRootView = inflater?.inflate(ResourceIds.fj_workresignation_group_distributed_homepage_fragment, null)
        return mRootView
    }

    override fun initView() {
        super.initView()
        initData()
        initSwitchTab()
        addFragments()
        initViewPager()
        initTopBar()
    }

    fun initSwitchTab() {
        if (switchTabType.isNullOrEmpty()) return

        // The array is sized to the tab count and filled by each entry's own index, not its list
        // position. For example, the entry with index 1 lands in slot 1; an index of 2 or more
        // would throw.
        val tabItems = Array<GroupDistributedHomePageTabView?>(switchTabType.size) { _ -> null }
        switchTabType.map {
            val index = it.index
            val groupDistributedHomePageTabView = GroupDistributedHomePageTabView(context)
            groupDistributedHomePageTabView.setTitle(it.title)
            groupDistributedHomePageTabView.setTabIndex(it.index)
            tabItems[index] = groupDistributedHomePageTabView
        }

        switchTab.apply {
            setTabView(tabItems)
            visibility = View.VISIBLE
            // Selected before the listener is added, so this initial selection does not move the
            // pager.
            setSelectedTab(0)
            addListener(object : SwitchTab.TabChangeListener {
                override fun onTabChanged(preIndex: Int, curIndex: Int) {
                    // The pager then fires onPageSelected, which also sets the tab selection.
                    viewPager.setCurrentItem(curIndex)
                }

                override fun onTabDoubleTaped(index: Int) {
                }

                override fun onTabRepeatedTaped(index: Int) {
                }
            })
        }
    }

    fun initTopBar() {
        topBar.run {
            // Button 1 is the close icon; the listener below finishes the activity for it.
            setButton(1, DrawableIds.pinwai_close, 0)
            setDefaultStyle(BaseStringUtil.getString(StringIds.jwx_highinteraction_workresignation_customerservice_onjob_transfer_history))
            setOnButtonClickedListener { _, buttonID ->
                if (buttonID == 1) {
                    activity?.finish()
                }
            }
        }
    }

    fun initViewPager() {
        viewPager.apply {
            // Equal to the tab count (2), so both pages stay alive when off screen.
            offscreenPageLimit = switchTabType.size
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    currentFragment = fragments[position]
                    switchTab.setSelectedTab(position)
                    onFragmentSelected(position)
                    trackTabSelected(position)
                }
            })
            // childFragmentManager is used because the pages are nested inside this fragment.
            viewPagerAdapter = ViewPagerAdapter(childFragmentManager).apply {
                setFragments(fragments)
            }
            adapter = viewPagerAdapter
        }
    }

    fun onFragmentSelected(index: Int) {
        val fragment = fragments[index]
        // Each list type has its own refresh method, so dispatch is by type check.
        if (fragment is GroupDistributedListFragment) {
            fragment.refreshPageData2()
        } else if (fragment is CustomerWorkDistributedListFragment) {
            fragment.refreshPageData()
        }
    }

    fun trackTabSelected(index: Int) {
        // Indices 0 and 1 each report their own event; any other index reports nothing.
        if (index == 0) {
            SS.report(79505857, "on_duty_transfer_history_customer", 1)
        } else if (index == 1) {
            SS.report(79505857, "on_duty_transfer_history_group", 1)
        }
        val switchTabData = switchTabType[index]
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        @JvmStatic
        fun createIntent(activity: Activity?): Intent {
            // Opens the generic content activity; the "fragment_class" extra carries this
            // fragment's class name. The activity argument may be null.
            val intent = Intent(activity, GroupDistributedHomePageActivity::class.java)
            intent.putExtra("fragment_class",
                    GroupDistributedHomePageFragment::class.java.name)
            return intent
        }
    }

    /**
     * Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is resumed.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, 1) {

        /**
         * lateinit: calling getCount before setFragments throws.
         */
        private lateinit var fragmentList: List<Fragment>

        fun setFragments(fragments: List<Fragment>) {
            this.fragmentList = fragments
        }

        override fun getCount(): Int {
            return fragmentList.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the instances already held in the list rather than creating new ones.
            return fragmentList[position]
        }

        // Always report pages as changed so the pager re-creates them on refresh
        override fun getItemPosition(obj: Any): Int {
            return POSITION_NONE
        }

    }

}
