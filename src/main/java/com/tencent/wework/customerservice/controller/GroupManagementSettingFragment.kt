/*
 * Settings page of group management: a fragment whose menu rows open related screens, with a top
 * bar whose back button closes it. initView wires the rows first, then the top bar, then adapts
 * labels for non-admin users, hides the welcome-info row, and starts an asynchronous count of
 * retired groups whose result fills the retired-group row. The banner is refreshed on every
 * resume. Every view is looked up from mRootView, which initLayout inflates, so initLayout must
 * run before initView.
 */
package com.tencent.wework.customerservice.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerRoomUtils
import unnamed.CustomerServiceManager
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.MessageManager
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.ViewUtil

/**
 * The fragment acts as its own top bar listener, registered in initTopBar.
 */
class GroupManagementSettingFragment : SuperFragment(), TopBarView.OnButtonClickListener {

    fun hideWelcomeInfoItem() {
        // 8 is View.GONE. initView calls this unconditionally, so the welcome-info row never
        // shows.
        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuWelcomeInfo).setVisibility(8)
    }

    /**
     * Runs only for enterprise admins or users holding the owner right checked here. Admins query
     * by their corp id; others query by the default owner-admin group id, falling back to 0 when
     * they have no such group.
     */
    fun loadServiceRoomCount() {
        var mgr = IEnterpriseMgr.get()
        if (mgr.isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.hasOwnerRight(512)) {
            var corpMgr = IEnterpriseMgr.get()
            val corpId = if (corpMgr.isCurrentEnterpriseAdmin()) {
                IAccount.get().corpId
            } else {
                var service = CustomerServiceToolService.Companion.getService()
                var data = service.DefaultOwnerAdminGroup()
                if (data != null) {
                    data.groupId
                } else {
                    0L
                }
            }

            CrmRoomServiceHelper.getInstance().fetchRoomPage(3, corpId, null, 100, 0, 4, false, "", 1, 0L, WireFormatNano.EMPTY_BYTES, object : CrmRoomServiceHelper.CrmRoomListCallback{
                override fun onResult6(code: Int, rsp: WwCrmRoom.GetServiceRoomByPageRsp?) {
                    // Only a success code updates the row; any other code leaves its text as it
                    // was. On success the response is asserted non-null. Example: totalCount 5
                    // shows the formatted count string, while 0 clears the text to empty.
                    if (code==0){
                        val total = rsp!!.totalCount
                        var s = if (total > 0) {
                        WwUtil.getFormattedString(StringRes8.retiredGroupCount, total)
                        } else {
                            ""
                            }
                        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuRetiredGroup).setRightStateText(s)
                    }
                }
            })
        }
    }

    fun initTopBar() {
        val topBarId:Int = IdRes6.topBar
        // Button 1 is the back icon handled in onTopBarViewButtonClicked, and button 2 carries the
        // title text.
        mRootView.findViewById<TopBarView>(topBarId).setButton(1, DrawableRes7.topBarBack, 0)
        mRootView.findViewById<TopBarView>(topBarId).setButton(2, 0, BaseStringUtil.getString(StringRes8.settingTitle))
        mRootView.findViewById<TopBarView>(topBarId).setOnButtonClickedListener(this)
        // The extra icon is added to button 4 only while the room test is not finished.
        if(!CustomerRoomUtils.isCrmRoomTestFinished()){
            mRootView.findViewById<TopBarView>(topBarId).setButtonExtraDrawable(4, DrawableRes7.topBarExtraIcon, false)
        }
    }

    override fun initLayout(inflater: LayoutInflater): View? {
        // Inflated without a parent. The result is kept in mRootView, which every other method
        // here uses for findViewById.
        mRootView = inflater.inflate(ResourceIds13.fragmentGroupManagementSetting, null) as ViewGroup
        return mRootView
    }

    override fun initView() {
        super.initView()
        initMenuItems()
        initTopBar()
        val tipsId:Int = IdRes6.groupModeBottomTips
        val bottomTips: ConfigurableTextView = mRootView.findViewById<ConfigurableTextView>(tipsId)
        bottomTips.setText(BaseStringUtil.getString(StringRes8.groupModeBottomTips))
        var mgr: IEnterpriseMgr = IEnterpriseMgr.get()

        // Non-admins get a member-specific title on the group-mode row, and the bottom tips are
        // hidden. secondTips looks up the same view as bottomTips, so non-admins never see the
        // text set above.
        if (!mgr.isCurrentEnterpriseAdmin()) {
            mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuConfigGroupMode).setTileText(WwUtil.getString(StringRes8.configGroupModeMemberTitle))
            val secondTips: ConfigurableTextView = mRootView.findViewById<ConfigurableTextView>(tipsId)
            secondTips.setVisibility(8)
        }

        hideWelcomeInfoItem()
        loadServiceRoomCount()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Only the back button (1) reacts; other ids are ignored.
        if (buttonID==1){
            this.finish()
        }
    }

    fun openServiceGroupManage() {
        var service = CustomerServiceToolService.Companion.getService()
        // The service is asserted non-null. The default owner-admin group may be null and is
        // passed as is, along with scene value 3.
        var data = service!!.DefaultOwnerAdminGroup()
        WwUtil.startActivity(this, EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(context, EnterpriseCustomerServerGroupManageActivity::class.java, null, data, null, 3))
    }

    fun initMenuItems() {
        // Each row click reports or records a statistic key before opening its screen. The
        // activity!! calls assume the fragment is still attached when clicked.
        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuAllGroups).also {
            it.setTileText(BaseStringUtil.getString(StringRes8.allGroupsTitle))
            it.setOnClickListener {
                SS.record(79503205, "customer_group_app_list_full", 1)
                EnterpriseAllCustomGrpConvListFragment.startListActivityWithType(activity!!, EnterpriseAllCustomGrpConvListFragment.Companion.PageType.Config_All_Conv_List.ordinal)
            }
        }

        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuRetiredGroup).also {
            it.setOnClickListener {
                SS.report(79505906, "click_group_lizhi", 1)
                GroupAppAssignRetiredGroupFragment.start(activity!!)
            }
        }

        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuRobotAssistant).also {
            // The robot assistant row is hidden here, so its listener fires only if something
            // makes the row visible again.
            ViewUtil.setGone(it)
            it.setOnClickListener {
                MessageManager.get().startGroupRobotAssistantSettingTipsActivity()
            }
        }

        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuSensitiveWords).also {
            // This is the only row null-checked before a listener is attached.
            if (it != null) {
                it.setOnClickListener {
                    SS.report(79505906, "click_group_mingan", 1)
                    startActivity(MessageManager.get().obtainIntent_SensitiveWordsConfigGuideActivity(this.context))
                }
            }
        }

        mRootView.findViewById<CustomerMenuItemView>(IdRes6.menuToolPanel).also {
            it.setOnClickListener{
                WwUtil.startActivity(this, CustomerServiceManager.get().obtainIntent_EnterpriseCustomerToolPanelGuideActivity(this.context))
            }
        }

        mRootView.findViewById<LinearLayout>(IdRes6.groupSettingEntry).also {
            it.setOnClickListener{
                SS.report(79505906, "click_group_set", 1)
                openServiceGroupManage()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume so the banner reflects the current state. The lookups use view?, so
        // null is passed when the fragment has no view.
        CustomerRoomUtils.updateGroupManagementBanner(false, this.activity as SuperActivity, this.view?.findViewById<LinearLayout>(IdRes6.bannerLayout), this.view?.findViewById<ConfigurableTextView>(IdRes6.bannerText), null, false, null)
    }

}
