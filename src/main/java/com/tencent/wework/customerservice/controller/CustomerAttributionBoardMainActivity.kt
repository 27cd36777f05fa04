/*
 * Hosts two fragments switched by a bottom tab: the enterprise-scope board at index 0 and the
 * personal "mine" statistics at index 1. initData builds the fragment list and records the entry
 * time, and initView then wires the tabs, requests the performance-delay banner and colours the
 * status bar. Users without a default owner id see only the mine fragment and no tab. Each time a
 * scope is shown, an exposure stat is reported, and finish reports the stay time.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import java.util.ArrayList
import unnamed.ColorRes9
import unnamed.CustomerPerformanceUtils
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes6
import unnamed.ResourceIds13
import unnamed.toUtf8StringAlt

class CustomerAttributionBoardMainActivity : SuperActivity() {
    /**
     * Index order matters: showMineFragment, the tab listeners and updateScopeSelection hard-code
     * 0 as the board and 1 as mine. initFragments must fill the list before any show or switch
     * call.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * Entry time in epoch seconds, set in initData and read by finish.
     */
    private var mCurrentInTime: Int = 0
    /**
     * Index of the fragment that switchFragment hides on the next switch; only switchFragment
     * updates it.
     */
    private var prePos: Int = 0

    fun initFragments() {
        fragments.add(CustomerAttributionBoardManageFragment())
        fragments.add(CustomerAttributionBoardStatisticMineFragment.newInstance())
    }

    fun loadPerformanceBanner() {
        // The banner is hidden before the request and shown only when err is 0 and showBar is
        // true; a null response counts as false.
        findViewById<RelativeLayout>(IdRes6.performance_delay_bar)?.isVisible = false
        CustomerServiceToolService.getService().GetPerformanceDataDelay(object : CustomerServiceToolService.IGetPerformanceDataDelayRspCallback {
            override fun onResult(err: Int, msg: String?, rsp: CustomerCgi.PerformanceDataDelayRsp?) {
                if (err == 0 && rsp?.showBar ?: false) {
                    findViewById<RelativeLayout>(IdRes6.performance_delay_bar)?.isVisible = true
                    findViewById<ConfigurableTextView>(IdRes6.performance_delay_text)?.let {
                        // A null text field leaves the banner text set to null instead of
                        // converting it.
                        val text = if (rsp?.text == null) {
                            null
                        } else {
                            toUtf8StringAlt(rsp.text)
                        }
                        it.text = text
                    }

                    findViewById<LinearLayout>(IdRes6.performance_delay_close)?.isVisible = true

                    // Tapping close hides the whole bar, not just the button.
                    findViewById<LinearLayout>(IdRes6.performance_delay_close)?.setOnClickListener {
                        findViewById<RelativeLayout>(IdRes6.performance_delay_bar)?.isGone = true
                    }
                }
            }
        })
    }

    fun showMineFragment() {
        (fragments[1] as? CustomerAttributionBoardStatisticMineFragment)?.loadDefaultPerformanceData()
        val transaction = supportFragmentManager.beginTransaction()
        // Added under tag "1" and hidden in the same transaction, so a later switchFragment(1)
        // finds it added and takes the show branch.
        transaction.add(IdRes6.fragment_container, fragments[1], 1.toString())
        transaction.hide(fragments[1])
        transaction.commit()
    }

    /**
     * Always reports the all-scope exposure, then one role event: admins get the admin event;
     * otherwise a default owner admin group id above 0 gives the manager event. A null group
     * counts as 0.
     */
    fun reportAllYeji() {
        val s = CustomerServiceToolService.getService()
        val data = s.DefaultOwnerAdminGroup()
        SS.report(79506293, "exposure_all_yeji", 1)
        val eMgr = EnterpriseMgrProvider.get()
        if (eMgr.isCurrentEnterpriseAdmin) {
            SS.report(79506293, "exposure_all_admin", 1)
        } else {
            if ((data?.groupId ?: 0L) > 0L) {
                SS.report(79506293, "exposure_all_manager", 1)
            }
        }
    }

    /**
     * Same role ladder as reportAllYeji, plus a staff event when the user is neither admin nor
     * manager and isSelfCustomerServer2 is true.
     */
    fun reportMyYeji() {
        val s = CustomerServiceToolService.getService()
        val data = s.DefaultOwnerAdminGroup()
        SS.report(79506293, "exposure_my_yeji", 1)
        val eMgr = EnterpriseMgrProvider.get()
        if (eMgr.isCurrentEnterpriseAdmin) {
            SS.report(79506293, "exposure_my_admin", 1)
        } else {
            if ((data?.groupId ?: 0L) > 0L) {
                SS.report(79506293, "exposure_my_manager", 1)
            } else {
                if (EnterpriseCustomerManageEngine.isSelfCustomerServer2()) {
                    SS.report(79506293, "exposure_my_staff", 1)
                }
            }
        }
    }

    /**
     * Unlike switchFragment, it hides no other fragment and leaves prePos unchanged.
     */
    fun showFragment(pos: Int) {
        if (!fragments[pos].isAdded) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(IdRes6.fragment_container, fragments[pos], pos.toString())
            transaction.commit()
        } else {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.show(fragments[pos])
            transaction.commit()
        }
        updateScopeSelection(pos)
    }

    fun updateScopeSelection(pos: Int) {
        findViewById<LinearLayout>(IdRes6.enterprise_scope).isSelected = (pos == 0)
        findViewById<LinearLayout>(IdRes6.mine_scope).isSelected = (pos == 1)
    }

    /**
     * Hide and show run in one transaction. If pos equals prePos, the fragment is hidden and then
     * shown again.
     */
    fun switchFragment(pos: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(fragments[prePos])
        if (!fragments[pos].isAdded) {
            transaction.add(IdRes6.fragment_container, fragments[pos], pos.toString())
            transaction.commit()
        } else {
            transaction.show(fragments[pos])
            transaction.commit()
        }
        this.prePos = pos
        updateScopeSelection(pos)
    }

    override fun finish() {
        // Stay time is the current epoch second minus mCurrentInTime, reported only when it is at
        // least 1. For example, entry at 1000 and finish at 1004 reports 4.
        val inOutTime = (System.currentTimeMillis() / 1000).toInt()
        if (inOutTime - mCurrentInTime >= 1) {
            SS.report(79506293, "yeji_staytime", inOutTime - mCurrentInTime)
        }
        super.finish()
    }


    fun initBottomTab() {
        findViewById<LinearLayout>(IdRes6.enterprise_scope).setOnClickListener {
            switchFragment(0)
            reportAllYeji()
        }
        findViewById<LinearLayout>(IdRes6.mine_scope).setOnClickListener {
            switchFragment(1)
            reportMyYeji()
        }
        // Permission means a default owner id above 0, and it decides whether both scopes or only
        // mine are offered.
        val hasPermission = CustomerPerformanceUtils.helper.getDefaultOwnerId() > 0L
        findViewById<LinearLayout>(IdRes6.bottom_tab).isGone = true
        if (hasPermission) {
            // The mine fragment is added hidden first, then the board at index 0 is shown, which
            // matches prePos starting at 0.
            showMineFragment()
            findViewById<LinearLayout>(IdRes6.bottom_tab)?.isVisible = true
            showFragment(0)
            reportAllYeji()
        } else {
            findViewById<LinearLayout>(IdRes6.bottom_tab)?.isGone = true
            // Without permission only the mine fragment is shown, and the tab stays gone so no
            // switching is possible.
            showFragment(1)
            reportMyYeji()
        }

    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view is set before super.initLayout runs.
        setContentView(ResourceIds13.customer_attribution_board_main_layout)
        return super.initLayout(inflater)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        initFragments()
        mCurrentInTime = (System.currentTimeMillis() / 1000).toInt()
    }

    override fun initView() {
        super.initView()
        initBottomTab()
        loadPerformanceBanner()
        adjustSystemStatusBar(null, WwUtil.getColor(ColorRes9.attribution_board_status_bar), false)
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            WwUtil.startActivity(context, Intent(context, CustomerAttributionBoardMainActivity::class.java))
        }
    }
}
