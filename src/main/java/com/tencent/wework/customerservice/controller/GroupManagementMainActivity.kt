/*
 * Hosts the group-management screen, a container holding two fragments: a main list and a settings
 * page, switched by two bottom tabs. initData builds the fragment list before initView shows the
 * first one, so the index-based lookups depend on that order. switchToFragment hides the current
 * fragment, adds or shows the target, and records it in prePos, then marks the matching tab as
 * selected. While the activity lives it is registered as an observer of the customer-manage
 * engine, and onRelease unregisters it.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.jvm.JvmStatic
import unnamed.BaseStringUtil
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.StringRes8

class GroupManagementMainActivity : SuperActivity() {
    /**
     * Indexed by tab: 0 is the main fragment and 1 the settings fragment. It is filled once by
     * initFragments and read by every switching method.
     */
    private val fragments: ArrayList<SuperFragment> = ArrayList()
    /**
     * Index of the fragment currently on screen. It starts at 0 and only switchToFragment updates
     * it, reading it first to know which fragment to hide.
     */
    private var prePos: Int = 0

    companion object {

        const val TAG = "GroupManagementMainActivity"

        @JvmStatic
        fun obtainIntent(context: Context?): Intent {
            return Intent(context, GroupManagementMainActivity::class.java)
        }
    }

    fun initFragments() {
        fragments.add(GroupManagementMainFragment())
        fragments.add(GroupManagementSettingFragment())
    }

    /**
     * True when the tool service reports a default owner-admin group. initView uses this so that
     * non-admins who own such a group still see the bottom tabs.
     */
    fun hasDefaultOwnerAdminGroup(): Boolean =
        CustomerServiceToolService.Companion.getService().DefaultOwnerAdminGroup() != null

    /**
     * Used for the first display from initView. Unlike switchToFragment, it hides nothing and
     * leaves prePos unchanged.
     */
    fun showFragment(id : Int) {
        val target: Fragment = fragments.get(id)
        if (!target.isAdded) {
            val addTransaction = this.supportFragmentManager.beginTransaction()
            addTransaction.add(IdRes6.fragmentContainer, fragments[prePos], id.toString())
            addTransaction.commit()
        } else {
            val showTransaction = this.supportFragmentManager.beginTransaction()
            showTransaction.show(target)
            showTransaction.commit()
        }
        this.updateTabSelection(id)
    }

    /**
     * Selection follows the index: 0 selects the group tab and 1 the settings tab, and any other
     * index leaves both unselected.
     */
    fun updateTabSelection(id: Int) {
        var layout1 = findViewById<LinearLayout>(IdRes6.groupManage)
        layout1.setSelected(id == 0)
        var layout2 = findViewById<LinearLayout>(IdRes6.setting)
        layout2.setSelected(id == 1)
    }

    /**
     * Hide and add-or-show go into one transaction, so the old and new fragments swap together. A
     * fragment is added, tagged with its index, only on its first visit; later visits just show
     * it, so its state is kept. Example: going from 0 to 1 for the first time hides the main
     * fragment, adds the settings one, then sets prePos to 1.
     */
    fun switchToFragment(id: Int) {
        var transaction = this.supportFragmentManager.beginTransaction()
        var cur: SuperFragment = this.fragments[prePos]
        var target: Fragment = this.fragments[id]
        if (!target.isAdded) {
            transaction.hide(cur)
            transaction.add(IdRes6.fragmentContainer, this.fragments[id], id.toString())
            transaction.commit()
        } else {
            transaction.hide(cur)
            transaction.show(target)
            transaction.commit()
        }

        prePos = id
        updateTabSelection(id)
    }

    /**
     * Fragments are created here, before initView, because showFragment(0) indexes the list. For
     * corps outside the government industry, the welcome page is marked as already shown.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        initFragments()
        val mgr = IEnterpriseMgr.get()
        if (!mgr.isCurrentCorpGovIndustry()) {
            GroupManagementWelcomeActivity.setWelcomeShown(true)
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        this.setContentView(ResourceIds13.activityGroupManagementMain)
        return super.initLayout(inflater)
    }

    override fun initView() {
        super.initView()
        this.showFragment(0)
        val groupManageTab: LinearLayout = this.findViewById<LinearLayout>(IdRes6.groupManage)
        // Each tab click switches fragments and reports a statistic with a tab-specific key.
        groupManageTab.setOnClickListener {
            switchToFragment(0)
            SS.report(79503205, "customer_group_app_group_tab", 1)
        }
        val settingTab: LinearLayout = this.findViewById<LinearLayout>(IdRes6.setting)
        settingTab.setOnClickListener {
            switchToFragment(1)
            SS.report(79503205, "customer_group_app_set_tab", 1)
        }
        val bottomTab = this.findViewById<LinearLayout>(IdRes6.bottomTab)
        val mgr = IEnterpriseMgr.get()
        // 8 is View.GONE and 0 is View.VISIBLE, so the tabs are hidden only when the user is
        // neither enterprise admin nor owner of a default owner-admin group.
        bottomTab.visibility = if (!mgr.isCurrentEnterpriseAdmin() && !hasDefaultOwnerAdminGroup()) 8 else 0
        // This registration is paired with removeObserverSelf in onRelease, so the two calls must
        // stay together.
        EnterpriseCustomerManageEngine.getInstance().addObserverSelf()
        // The statistics tab label is set at runtime to the settings title string.
        var statisticsTabLabel = findViewById<ConfigurableTextView>(IdRes6.statisticsTabLabel)
        statisticsTabLabel.text = BaseStringUtil.getString(StringRes8.settingTitle)
    }

    override fun onRelease() {
        super.onRelease()
        EnterpriseCustomerManageEngine.getInstance().removeObserverSelf()
    }

}
