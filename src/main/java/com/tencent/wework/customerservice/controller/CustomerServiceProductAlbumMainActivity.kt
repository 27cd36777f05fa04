/*
 * Hosts the product album screen as four tabs over one fragment container; the statistics tab is
 * visible only to enterprise admins and the config tab is always hidden. initData reads the
 * starting tab and the admin flag. initView then reuses fragments that the fragment manager kept,
 * and shows the starting tab. Every tab click or tab change goes through showTabFragment, which
 * shows the chosen page and hides the rest in one transaction, and stores the shown page in
 * mCurrentFragment so that activity results reach it. mFragments and mCurrentTabIndex are the
 * state shared by these steps.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tencent.wecomponent.MK
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.ViewUtil

class CustomerServiceProductAlbumMainActivity : SuperActivity(), SwitchTab.TabChangeListener {
    /**
     * Selected tab index, normally 0 to 3; it is set from the intent and then by
     * updateTabSelection.
     */
    private var mCurrentTabIndex = 0

    /**
     * 3 for an enterprise admin, otherwise 2; initView shows the statistics tab only when this is
     * 3.
     */
    private var mUiCount = 0

    /**
     * Size of mFragments and the upper bound on tab indices in restoreFragments and
     * showTabFragment.
     */
    private val FRAGMENT_COUNT = 4

    /**
     * Slots are filled by restoreFragments, or by showTabFragment when a tab with a page is first
     * shown. An empty slot means that tab has no fragment to show.
     */
    private val mFragments: Array<Fragment?> = arrayOfNulls<Fragment?>(FRAGMENT_COUNT)

    companion object {
        private const val TAG = "CustomerServiceProductAlbumMainActivity"

        private val EXTRA_KEY_INIT_INDEX = "extra_key_init_index"

        @JvmStatic
        fun createIntent(fromContext: Context, index: Int = 0): Intent {
            val intent = Intent(fromContext, CustomerServiceProductAlbumMainActivity::class.java)
            intent.putExtra(EXTRA_KEY_INIT_INDEX, index)
            return intent
        }
    }

    /**
     * Wires the four tab views with the index mapping setting_tab 0, member_tab 1, statistics_tab
     * 2 and config_tab 3, which matches updateTabSelection. Each click marks its tab selected,
     * calls SS.report with its own key and makes the returned fragment current.
     */
    override fun bindView() {
        super.bindView()

        val tabSelf = findViewById<LinearLayout>(IdRes6.setting_tab)
        tabSelf.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                updateTabSelection(0)
                SS.report(79505804, "product_tab_self", 1)
                mCurrentFragment = showTabFragment(0)
            }
        })

        val tabGroup = findViewById<LinearLayout>(IdRes6.member_tab)
        tabGroup.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                updateTabSelection(1)
                SS.report(79505804, "product_tab_all", 1)
                mCurrentFragment = showTabFragment(1)
            }
        })

        val tabStatistics = findViewById<LinearLayout>(IdRes6.statistics_tab)
        tabStatistics.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                SS.report(79505804, "product_statistics", 1)
                updateTabSelection(2)
                mCurrentFragment = showTabFragment(2)
            }
        })

        val tabSetting = findViewById<LinearLayout>(IdRes6.config_tab)
        tabSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                updateTabSelection(3)
                SS.report(79505804, "product_tab_set", 1)
                mCurrentFragment = showTabFragment(3)
            }
        })
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        // Falls back to tab 0 when the extra is absent.
        mCurrentTabIndex = this.getIntent().getIntExtra(EXTRA_KEY_INIT_INDEX, 0)

        if ((MK.service(IAccount::class.java) as IAccount).isCurrentUserEnterpriseAdmin) {
            mUiCount = 3
        } else {
            mUiCount = 2
        }
    }

    /**
     * The layout comes from setContentView, so returning null adds no second view.
     */
    override fun initLayout(inflater: LayoutInflater): View? {
        setContentView(ResourceIds13.activity_product_album_main)
        return null
    }

    override fun initView() {
        super.initView()
        this.clearFragmentBackStack()

        // Restoring before refreshCurrentTab puts fragments that the manager kept across
        // recreation back into mFragments, so showTabFragment shows them instead of adding a
        // second fragment under the same tag.
        this.restoreFragments()

        this.refreshCurrentTab()

        val tabStatistics = findViewById<LinearLayout>(IdRes6.statistics_tab)
        // The statistics tab shows only for admins (mUiCount 3), and the config tab is gone in
        // every case.
        ViewUtil.setVisibleOrGone(tabStatistics, mUiCount == 3);
        val tabSetting = findViewById<LinearLayout>(IdRes6.config_tab)
        ViewUtil.setVisibleOrGone(tabSetting, false);
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwards every result to the page that was last shown, if there is one.
        val current = mCurrentFragment
        if (current != null) {
            current.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        // Shows the page only; unlike the click handlers, it leaves the selected tab views and
        // mCurrentTabIndex unchanged.
        mCurrentFragment = showTabFragment(curIndex)
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    override fun onTabRepeatedTaped(index: Int) {
    }

    fun restoreFragments() {
        val fragmentManager = getSupportFragmentManager()
        // Each fragment's tag is its tab index as a string, the same tag showTabFragment uses when
        // adding; for example, a fragment added as "1" goes back into slot 1. Slots with no match
        // are left as they are.
        for (i in 0..<FRAGMENT_COUNT) {
            val fragment: Fragment? =
                fragmentManager.findFragmentByTag("" + i)
            if (fragment != null) {
                Logger3.log(TAG, "resumeFragment ", i)
                mFragments[i] = fragment
            }
        }
    }


    /**
     * 更新tab选中状态
     */
    private fun updateTabSelection(index: Int) {
        // For an index from 0 to 3, exactly one view ends up selected; any other index clears all
        // four but is still stored in mCurrentTabIndex.
        val tabSelf = findViewById<LinearLayout>(IdRes6.setting_tab)
        tabSelf.setSelected(index == 0)

        val tabConvenient = findViewById<LinearLayout>(IdRes6.config_tab)
        tabConvenient.setSelected(index == 3)

        val tabGroup = findViewById<LinearLayout>(IdRes6.member_tab)
        tabGroup.setSelected(index == 1)
        val tabStatistics = findViewById<LinearLayout>(IdRes6.statistics_tab)
        tabStatistics.setSelected(index == 2)

        mCurrentTabIndex = index
    }

    fun refreshCurrentTab() {
        // Shows the page for the stored index first, then syncs the tab views to that index.
        val currentFragment = this.showTabFragment(mCurrentTabIndex)
        mCurrentFragment = currentFragment

        updateTabSelection(mCurrentTabIndex)
    }

    /**
     * Builds one transaction that shows the page for index and hides every other existing page,
     * and tells SuperFragment pages through showFragment or hideFragment. It returns the shown
     * page, or null when the index is outside 0 to 3 (then no transaction starts) or the slot has
     * no page. For example, the first call with 1 creates the member fragment, adds it with tag
     * "1", shows it and returns it; a later call with 2 hides that fragment and returns null.
     */
    fun showTabFragment(index: Int): Fragment? {
        if (index < 0 || index >= FRAGMENT_COUNT) {
            Logger3.log(TAG, "showActivity", index)
            return null
        }

        var retFragment: Fragment? = null
        val fm = this.getSupportFragmentManager()
        val fragmentTransaction = fm.beginTransaction()

        for (i in 0..<FRAGMENT_COUNT) {
            var fragment: Fragment? = mFragments[i]
            // An empty slot gets its tab's page; only the all-products tab (1) has one here, so for
            // the others adding fails and is only logged
            if (fragment == null && i == index) {
                fragment = when (index) {
                    1 -> CustomerServiceProductAlbumMemberFragment()
                    else -> {
                        Logger3.log(TAG, "showActivity", "invalid index", index)
                        null
                    }
                }
                mFragments[i] = fragment
                Logger3.log(TAG, "showActivity new fg:", fragment)

                try {
                    fragmentTransaction.add(IdRes6.fragment_container, fragment!!, "" + index)
                } catch (exception: Throwable) {
                    Logger3.log(TAG, "add fragment ", exception)
                }
            }

            if (fragment != null) {
                try {
                    if (index == i) {
                        retFragment = fragment
                        fragmentTransaction.show(fragment)
                        if (fragment is SuperFragment) {
                            (fragment as SuperFragment).showFragment()
                        }
                    } else {
                        // Hiding keeps the fragment in the manager and in mFragments, so showing
                        // it again reuses the same instance.
                        fragmentTransaction.hide(fragment)
                        if (fragment is SuperFragment) {
                            (fragment as SuperFragment).hideFragment()
                        }
                    }
                } catch (e: Throwable) {
                    Logger3.log(
                        TAG, "showActivity index: ", index, e
                    )
                }
            }
        }
        try {
            // The synchronous commit applies the change before the method returns. If it throws,
            // an asynchronous commit is tried instead; both variants allow committing after the
            // state has been saved.
            fragmentTransaction.commitNowAllowingStateLoss()
        } catch (e: Throwable) {
            Logger3.log(
                TAG, "showActivity commitNowAllowingStateLoss index: ",
                index
            )
            try {
                fragmentTransaction.commitAllowingStateLoss()
            } catch (exception: Throwable) {
                Logger3.log(
                    TAG, "showActivity commitAllowingStateLoss index: ", index, exception
                )
            }
        }

        return retFragment
    }

    override fun onTPFEvent(event: ItemHolder?) {
        super.onTPFEvent(event)
    }
}
