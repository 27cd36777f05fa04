/*
 * Base activity for a two-tab notification screen. Subclasses supply both fragments, the tab and
 * title texts, and hooks for the second tab and the top-bar action. On setup, fragments already in
 * the fragment manager are found by their slot tag and reused. The second fragment is created
 * eagerly, while the first is created on its first display in showFragment. Each tab change swaps
 * the top-bar title and action button, then shows the chosen fragment and hides the other in one
 * transaction. mFragments is the shared state tying these steps together.
 */
package com.tencent.wework.homeschool.controller.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MainBottomTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.TopBarView

import unnamed.AppLogger
import unnamed.MainResIds
import unnamed.NotificationLayouts
import unnamed.ResColors
import unnamed.StringResources
import unnamed.HeadTitleConfig
import unnamed.TabIconRes

abstract class CommonNotificationMainActivity : SuperActivity(), TopBarView.OnButtonClickListener, SwitchTab.TabChangeListener {
    /**
     * Fixes the screen at two slots. A slot's index, as a string, is also the fragment's tag in
     * the fragment manager.
     */
    private val FRAGMENT_COUNT = 2
    private val TAG = "CommonNotificationMainActivity"
    /**
     * A slot stays null until it is restored by tag or created.
     */
    private var mFragments = arrayOfNulls<SuperFragment>(this.FRAGMENT_COUNT)

    abstract fun createFirstFragment(): SuperFragment

    abstract fun createSecondFragment(): SuperFragment

    abstract fun getTabConfig(): HeadTitleConfig

    abstract fun onSecondTabSelected()

    abstract fun onTopBarRightButtonClicked()

    /**
     * Only hides the tab strip and shows the second slot. The top-bar title and button are left as
     * they were.
     */
    fun hideTabBarAndShowDefault() {
        // View.GONE
        findViewById<SwitchTab>(MainResIds.switch_tab).visibility = 8
        showFragment(TabIndex.second)
    }

    /**
     * restoreFragments runs first, so after recreation the existing fragments are reused and not
     * added a second time. Only the second slot is filled here, under tag "1".
     */
    fun initTabs() {
        restoreFragments()
        findViewById<SwitchTab>(MainResIds.switch_tab).addListener(this)
        if (this.mFragments[this.FRAGMENT_COUNT - 1] == null) {
            val secondFragment = createSecondFragment()
            this.mFragments[this.FRAGMENT_COUNT - 1] = secondFragment
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(MainResIds.fragment_container, secondFragment, (this.FRAGMENT_COUNT - 1).toString())
            transaction.commitAllowingStateLoss()
        }
        val tabViews = arrayOfNulls<MainBottomTabView>(this.FRAGMENT_COUNT)
        tabViews[0] = MainBottomTabView(this)
        tabViews[0]?.setTabIndex(TabIndex.first)
        if (tabViews[0] != null) {
            // getTabConfig is called again for each field. A null icon or title falls back to the
            // default resource.
            val firstIcon = getTabConfig().leftIcon
            tabViews[0]?.setImage(firstIcon ?: TabIconRes.first_tab_icon)
        }
        if (tabViews[0] != null) {
            val firstTitle = getTabConfig().leftTitle
            tabViews[0]?.setTitle(firstTitle ?: WwUtil.getString(StringResources.first_tab_title))
        }
        tabViews[1] = MainBottomTabView(this)
        tabViews[1]?.setTabIndex(TabIndex.second)
        if (tabViews[1] != null) {
            val secondIcon = getTabConfig().rightIcon
            tabViews[1]?.setImage(secondIcon ?: TabIconRes.second_tab_icon)
        }
        if (tabViews[1] != null) {
            val secondTitle = getTabConfig().rightTitle
            tabViews[1]?.setTitle(secondTitle ?: WwUtil.getString(StringResources.second_tab_title))
        }
        findViewById<SwitchTab>(MainResIds.switch_tab).setTabView(tabViews)
        findViewById<SwitchTab>(MainResIds.switch_tab).setSelectedTab(TabIndex.first)
    }

    /**
     * Looks up tags "0" and "1". Slots with no matching fragment stay null and are created later.
     */
    fun restoreFragments() {
        val fragmentManager = supportFragmentManager
        val count = this.FRAGMENT_COUNT
        for (index in 0 until count) {
            val superFragment = fragmentManager.findFragmentByTag(index.toString()) as SuperFragment?
            if (superFragment != null) {
                AppLogger.warn(this.TAG, "resumeFragment ", index)
                this.mFragments[index] = superFragment
            }
        }
    }

    /**
     * Out-of-range indexes are logged and ignored. For example, showing 0 for the first time while
     * slot 1 holds a fragment creates the first fragment under tag "0" and shows it, making it
     * current. Slot 1 gets updateData and is then hidden. Everything is committed in one
     * transaction.
     */
    fun showFragment(index: Int) {
        var superFragment: SuperFragment?
        if (index < 0 || index >= this.FRAGMENT_COUNT) {
            AppLogger.warn(this.TAG, "showFragment", index)
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        val count = this.FRAGMENT_COUNT
        for (position in 0 until count) {
            // Every existing fragment gets updateData, hidden ones included. An empty slot other
            // than the target is skipped, and a freshly created fragment gets no updateData on
            // that pass.
            if (this.mFragments[position] != null || position != index) {
                superFragment = this.mFragments[position]
                if (superFragment != null) {
                    superFragment.updateData()
                }
            } else {
                // Fragments other than the preloaded one are created on first display
                val newFragment = if (index == TabIndex.first) createFirstFragment() else if (index == TabIndex.second) createSecondFragment() else null
                this.mFragments[position] = newFragment
                // The tag is the slot index, matching the lookup in restoreFragments.
                transaction.add(MainResIds.fragment_container, newFragment!!, index.toString())
                superFragment = newFragment
            }
            if (superFragment != null) {
                if (index == position) {
                    this.mCurrentFragment = superFragment
                    transaction.show(superFragment)
                } else {
                    transaction.hide(superFragment)
                }
            }
        }
        // Allows committing even after state has been saved, at the cost of the change possibly
        // being lost if the activity is later restored.
        transaction.commitAllowingStateLoss()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(NotificationLayouts.activity_common_notification_main)
        // Returns null instead of super.initLayout's result, unlike
        // HomeSchoolSendMsgJsWebActivity.
        return null
    }

    fun initTopBarView() {
        findViewById<TopBarView>(MainResIds.top_bar).setBackgroundColor(WwUtil.getColor(this, ResColors.top_bar_background))
        findViewById<TopBarView>(MainResIds.top_bar).setDefaultStyle(getTabConfig().headTitle)
        // Button 8 gets the action icon here, and onTabChanged clears and restores it.
        findViewById<TopBarView>(MainResIds.top_bar).setButton(8, TabIconRes.top_bar_action_icon, 0)
        findViewById<TopBarView>(MainResIds.top_bar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTabs()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBarView()
    }

    /**
     * Reselecting the same index does nothing. The second tab runs the subclass hook, shows the
     * right head title and clears button 8. Any other tab shows the left head title and restores
     * the icon.
     */
    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        AppLogger.info(this.TAG, preIndex, curIndex)
        if (preIndex != curIndex) {
            if (curIndex == TabIndex.second) {
                onSecondTabSelected()
                findViewById<TopBarView>(MainResIds.top_bar).setDefaultStyle(getTabConfig().rightHeadTitle)
                findViewById<TopBarView>(MainResIds.top_bar).setButton(8, 0, 0)
            } else {
                findViewById<TopBarView>(MainResIds.top_bar).setDefaultStyle(getTabConfig().leftHeadTitle)
                findViewById<TopBarView>(MainResIds.top_bar).setButton(8, TabIconRes.top_bar_action_icon, 0)
            }
            showFragment(curIndex)
        }
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    override fun onTabRepeatedTaped(index: Int) {
    }

    /**
     * Button 1 finishes the activity and button 8 goes to the subclass. Any other id is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID != 1) {
            if (buttonID == 8) {
                onTopBarRightButtonClicked()
                return
            }
            return
        }
        finish()
    }

    /**
     * These values equal the slot positions and tags used in mFragments and the fragment manager.
     */
    object TabIndex {
        val first = 0
        val second = 1
    }
}
