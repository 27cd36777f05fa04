/*
 * Hosts the mass-message screen, which has two bottom tabs, each backed by a fragment that is
 * created the first time its tab is shown. initView clears the fragment back stack, picks up
 * fragments the fragment manager still holds under their index tags, and then builds the tab bar
 * and selects tab 0. On each tab change, showFragment creates the missing fragment if needed,
 * shows the selected one and hides the other in a single transaction. The string tags written in
 * showFragment are the same ones bindExistingFragments looks up.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.MainBottomTabView
import com.tencent.wework.common.views.SwitchTab
import com.tencent.wework.common.views.dropdown.DropdownMenu
import unnamed.Layouts
import unnamed.Logger
import unnamed.Strings
import unnamed.ViewIds

class MassMessageAssistantMainActivity : SuperActivity(), SwitchTab.TabChangeListener {
    private val TAG = "MassMessageAssistantActivity"

    // 分别对应 0:群发任务 1:群发设置。
    private val FRAGMENT_COUNT = 2

    /**
     * One slot per tab index; a slot stays null until its fragment is restored or first shown.
     */
    private val mFragments = arrayOfNulls<Fragment>(FRAGMENT_COUNT)

    private var mCurFragment: Fragment? = null
    private var mDropdownMenu: DropdownMenu? = null

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.mass_message_assistant_main_activity)
        return null
    }

    override fun initView() {
        super.initView()
        clearFragmentBackStack()
        // Done before the tabs are built so that restored fragments fill their slots and
        // showFragment does not add a second copy under the same tag.
        bindExistingFragments()
        initBottomTab()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    override fun onTabChanged(preIndex: Int, curIndex: Int) {
        Logger.log(TAG, preIndex, curIndex)
        // Tapping the tab that is already selected does nothing here.
        if (preIndex != curIndex) {
            showFragment(curIndex)
        }
    }

    override fun onTabDoubleTaped(index: Int) {
    }

    override fun onTabRepeatedTaped(index: Int) {
    }

    fun initBottomTab() {
        (findViewById<View>(ViewIds.switch_tab) as SwitchTab).addListener(this)
        val massMsgSend = MainBottomTabView(this)
        massMsgSend.setTabIndex(0)
        massMsgSend.setTitle(WwUtil.getString(Strings.mass_message_tab_title))
        val massMsgSetting = MainBottomTabView(this)
        massMsgSetting.setTabIndex(1)
        massMsgSetting.setTitle(WwUtil.getString(Strings.mass_message_setting_tab_title))
        (findViewById<View>(ViewIds.switch_tab) as SwitchTab).setTabView(arrayOf(massMsgSend, massMsgSetting))
        (findViewById<View>(ViewIds.switch_tab) as SwitchTab).setSelectedTab(0)
    }

    // Restores fragments already attached under their index tags
    fun bindExistingFragments() {
        val fm = supportFragmentManager
        for (i in 0 until FRAGMENT_COUNT) {
            // Tags are the index as a string, "0" or "1", matching the tag given when the fragment
            // is added.
            val fragment = fm.findFragmentByTag("" + i)
            if (fragment != null) {
                mFragments[i] = fragment
            }
        }
    }

    fun showFragment(index: Int) {
        // An index outside 0..1 is logged and ignored, and no transaction is started.
        if (index < 0 || index >= FRAGMENT_COUNT) {
            Logger.log(TAG, "showFragment", index)
            return
        }
        var fragment: Fragment? = null
        val transaction = supportFragmentManager.beginTransaction()
        // Example: with mFragments holding [A, null], showFragment(1) creates the settings
        // fragment, adds it under tag "1", shows it, hides A and sets mCurFragment to it.
        for (i in 0 until FRAGMENT_COUNT) {
            fragment = mFragments[i]
            if (fragment == null && index == i) {
                when (index) {
                    0 -> fragment = MassMessageAssistantFragment()
                    1 -> fragment = MassMessageAssistantSetFragment()
                    else -> {}
                }
                mFragments[i] = fragment
                if (fragment != null) {
                    transaction.add(ViewIds.fragment_container, fragment, "" + index)
                }
            }
            if (fragment != null) {
                if (index == i) {
                    mCurFragment = fragment
                    transaction.show(fragment)
                } else {
                    transaction.hide(fragment)
                }
            }
        }
        // Commits even if the activity state was already saved, so the change can be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    companion object {

    }
}
