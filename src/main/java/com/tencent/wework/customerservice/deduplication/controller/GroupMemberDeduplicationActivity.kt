/*
 * Serves as the entry hub for group member deduplication and routes each entrance by the user's
 * rights. Users who are neither enterprise admins nor pass checkOwnerAdminAuthorityInGroup(131072)
 * never see the hub, because initView starts the personal flow and finishes. For everyone else,
 * the enterprise entrance opens either the checking-progress screen for the task read with
 * GetDeduplicationFilterTask or the enterprise screen, and the record entrance opens the record
 * list. The personal flow opens the staff screen when allowed. Otherwise it opens
 * GroupDeduplicationEmptyGuildActivity with AuthRequestCallback, which enables personal
 * deduplication and then opens the staff screen.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import kotlin.jvm.JvmStatic
import unnamed.ActivityCallback2
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ColorRes7
import unnamed.CrmRoomServiceHelper
import unnamed.CustomerServiceManager
import unnamed.DrawableRes7
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.ResourceIds13
import unnamed.StringRes8

class GroupMemberDeduplicationActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            WwUtil.startActivityWithoutContext(Intent(context, GroupMemberDeduplicationActivity::class.java))
        }
    }

    private val TAG = "GroupMemberDeduplicationActivity"

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Runs before any click handler exists, so the GetDeduplicationFilterTask read in the
        // enterprise handler always comes after this request has been issued.
        CrmRoomService.getService().QueryDeduplicationFilterTask()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.group_member_deduplication)
        return null
    }

    fun initTopBar() {
        findViewById<TopBarView>(IdRes6.member_deduplication_top_bar).apply {
            // These ids (1 with the back icon, 128 with the help icon, 2 with text) are the values
            // onTopBarViewButtonClicked switches on.
            setButton(1, DrawableRes7.top_bar_back, 0)
            setButton(128, DrawableRes7.top_bar_help, 0)
            setButton(
                2,
                0,
                StringRes8.deduplication_top_bar_right
            )
        }
        findViewById<TopBarView>(IdRes6.member_deduplication_top_bar).apply {
            setOnButtonClickedListener(this@GroupMemberDeduplicationActivity)
        }
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // The same admin-or-authority test is repeated at each entrance click; here it decides
        // whether the hub is shown at all.
        if (AccountProvider.get().isCurrentUserEnterpriseAdmin() ||
            CustomerServiceManager.getInstance().checkOwnerAdminAuthorityInGroup(131072)
        ) {
            // 企业级去重查重
            findViewById<LinearLayout>(IdRes6.member_deduplication_enterprise_item).setOnClickListener {
                SS.report(79503294, "qcyqc_qyqc_entrance", 1)
                // Evaluated again at click time. If it fails, the guide page opens with no icon,
                // no tips, no button and no callback.
                if (AccountProvider.get().isCurrentUserEnterpriseAdmin() ||
                    CustomerServiceManager.getInstance().checkOwnerAdminAuthorityInGroup(131072)
                ) {
                    CrmRoomService.getService().GetDeduplicationFilterTask()?.apply {
                        // A task with a non-empty strKey sends the user to the checking-progress
                        // screen with that task and returns, skipping the enterprise screen. A
                        // null task or an empty key falls through to the enterprise screen.
                        if (strKey != null && strKey.isNotEmpty()) {
                            startActivity(
                                GroupMemberDeduplicationCheckingProgressFragment.createIntent(
                                    this@GroupMemberDeduplicationActivity, this
                                )
                            )
                            return@setOnClickListener
                        }
                    }
                    WwUtil.startActivitySafely(
                        this@GroupMemberDeduplicationActivity,
                        Intent(
                            this@GroupMemberDeduplicationActivity,
                            GroupMemberDeduplicationEnterpriseActivity::class.java
                        )
                    )
                } else {
                    val param = GroupDeduplicationEmptyGuildActivity.Param()
                    param.pageTitle = BaseStringUtil.getString(StringRes8.group_member_deduplication)
                    param.emptyIconResId = 0
                    param.emptyDesc = WwUtil.getString(StringRes8.deduplication_empty_desc_no_deduplication)
                    val intent =
                        GroupDeduplicationEmptyGuildActivity.createIntent(this@GroupMemberDeduplicationActivity, param, null)
                    startActivity(intent)
                }
            }
        } else {
            // The personal flow starts its screen from this activity first. Then finish() closes
            // the hub, and return skips wiring the remaining views, which are never shown.
            launchDeduplicationFlow()
            finish()
            return
        }
        // 到员工级引导
        findViewById<CustomerMenuItemView>(IdRes6.member_deduplication_personal_item).apply {
            setImgDrawable(
                WwUtil.getDrawable(DrawableRes7.deduplication_personal_icon),
                WwUtil.getColor(this@GroupMemberDeduplicationActivity, ColorRes7.menu_icon_tint)
            )
            setTileText(BaseStringUtil.getString(StringRes8.deduplication_personal))
            // Unlike the unprivileged path in initView, the hub stays open underneath the personal
            // flow.
            setOnClickListener {
                launchDeduplicationFlow()
            }
        }
        // 去重记录
        findViewById<LinearLayout>(IdRes6.member_deduplication_record_item).setOnClickListener {
            SS.report(79503294, "qcyqc_qbqcjl_entrance", 1)
            // Privileged users open the full record list; others get the same bare guide page as
            // the enterprise fallback.
            if (AccountProvider.get().isCurrentUserEnterpriseAdmin() || CustomerServiceManager.getInstance()
                    .checkOwnerAdminAuthorityInGroup(131072)
            ) {
                WwUtil.startActivitySafely(
                    this@GroupMemberDeduplicationActivity,
                    CustomerGroupDeDuplicationEnterpriseAllRecordListFragment.createIntent(this@GroupMemberDeduplicationActivity)
                )
            } else {
                val param = GroupDeduplicationEmptyGuildActivity.Param()
                param.pageTitle = BaseStringUtil.getString(StringRes8.group_member_deduplication)
                param.emptyIconResId = 0
                param.emptyDesc = WwUtil.getString(StringRes8.deduplication_empty_desc_no_deduplication)
                val intent = GroupDeduplicationEmptyGuildActivity.createIntent(this@GroupMemberDeduplicationActivity, param, null)
                startActivity(intent)
            }
        }
        findViewById<CustomerMenuItemView>(IdRes6.member_deduplication_enterprise_menu).apply {
            setImgDrawable(
                WwUtil.getDrawable(DrawableRes7.deduplication_enterprise_icon),
                WwUtil.getColor(this@GroupMemberDeduplicationActivity, ColorRes7.menu_icon_tint)
            )
            setTileText(BaseStringUtil.getString(StringRes8.group_member_deduplication))
        }
        findViewById<ConfigurableTextView>(IdRes6.member_deduplication_enterprise_item_tips).apply {
            text = BaseStringUtil.getString(StringRes8.member_deduplication_enterprise_tips)
        }

    }

    /**
     * Reports the personal entrance, then branches on GetMyCustomerStat(). Only a value of 2 opens
     * the staff screen directly; any other value shows the no-authority guide page.
     */
    fun launchDeduplicationFlow() {
        SS.report(79503294, "qcyqc_grqc_entrance", 1)
        if (CustomerServiceToolService.getService().GetMyCustomerStat() == 2) {
            WwUtil.startActivitySafely(
                this@GroupMemberDeduplicationActivity,
                Intent(this, GroupMemberDeduplicationStaffActivity::class.java)
            )
        } else {
            val param = GroupDeduplicationEmptyGuildActivity.Param()
            param.pageTitle = BaseStringUtil.getString(StringRes8.deduplication_personal)
            param.emptyIconResId = DrawableRes7.deduplication_empty_icon
            param.emptyDesc = BaseStringUtil.getString(StringRes8.deduplication_no_auth_empty_desc)
            // Only admins get a main button label. The guide page hides the button when the label
            // is blank, so for other users AuthRequestCallback is passed but no button can trigger
            // it.
            if (AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                param.emptyBottomTips = BaseStringUtil.getString(StringRes8.deduplication_no_auth_empty_bottom_tips_admin)
                param.mainBtnLabel = WwUtil.getString(StringRes8.self_setting_use)
            } else {
                param.emptyBottomTips = WwUtil.getString(StringRes8.deduplication_no_auth_empty_bottom_tips)
            }
            startActivity(
                GroupDeduplicationEmptyGuildActivity.createIntent(
                    this,
                    param,
                    AuthRequestCallback()
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger3.log(TAG, requestCode, resultCode)
        // Only request code 1 with RESULT_OK is handled; any other result is just logged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            handleSelectResult(data)
        }
    }

    /**
     * Reads the selected ids from the key_select_ids_done long array and logs their count. A null
     * intent or a missing array passes null to WwUtil.toLongList.
     */
    fun handleSelectResult(intent: Intent?) {
        val ids =
            WwUtil.toLongList(intent?.getLongArrayExtra("key_select_ids_done"))
        Logger3.log(TAG, "onSelectCustomerGroupResult()", ids.size)
    }

    fun doBack() {
        finish()
    }

    fun openIntroPage() {
        BrowserUtil.openUrl(
            this@GroupMemberDeduplicationActivity,
            "",
            "https://help.example/admin/readtemplate2?t=cutomer_deduplication_intro&tt=promote"
        )
    }

    /**
     * Button 2, set in initTopBar, has no case here, so it does nothing in this handler.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> doBack()
            128 -> openIntroPage()
        }
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Attached to the guide page by launchDeduplicationFlow. The activity argument is that guide
     * page, since its click handler passes itself.
     */
    private class AuthRequestCallback : ActivityCallback2 {
        override fun onCallback(activity: Activity?, args: Array<Any?>?) {

        }

        /**
         * Always returns true, so the guide page does not finish on its own. A progress dialog is
         * shown while personal deduplication is enabled. On result 0 the staff screen is started
         * and the guide page is finished, while any non-zero result only dismisses the dialog and
         * leaves the page open.
         */
        override fun handle(activity: Activity?, args: Array<Any?>?): Boolean {
            BaseDialogUtil.showProgress(activity, WwUtil.getString(StringRes8.deduplication_loading))
            CrmRoomServiceHelper.getInstance().enablePersonalDeduplication(object : ICommonResultCallback {
                override fun onResult(result: Int) {
                    BaseDialogUtil.dismissProgress(activity)
                    if (result != 0) {
                        return
                    }
                    WwUtil.startActivitySafely(
                        activity,
                        Intent(activity, GroupMemberDeduplicationStaffActivity::class.java)
                    )
                    activity?.finish()
                }
            })
            return true
        }
    }

}
