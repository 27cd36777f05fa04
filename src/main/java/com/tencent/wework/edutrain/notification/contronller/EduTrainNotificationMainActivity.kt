/*
 * Runs the main notification screen. On data init it requests the notification limit. On view init
 * it wires three rows: two open the send screen for students or for groups, and the third pops a
 * two-choice dialog that leads to send records of type 1 or type 2. The top bar's button 8 opens a
 * dropdown menu, which is built once and kept in mDropdownMenu, and whose item ids 1 and 2 open
 * group management or only report a click. The limit response is written into GlobalState by a
 * singleton callback that holds no reference to the activity.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.api.CustomerServiceCreateTemplateSendActivity_Params
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerGroupManageActivity
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseDialogUtil
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.GlobalState
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.StringRes
import unnamed.toUtf8StringAlt

class EduTrainNotificationMainActivity : CommonActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras, so callers pass nothing but a context.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, EduTrainNotificationMainActivity::class.java)
            WwUtil.startActivity(context, intent)
        }

    }

    public override fun logTag(): String {
        return "EduTrainNotificationMainActivity"
    }

    public override fun baseContentLayout(): Int {
        return LayoutRes.edu_train_notification_main
    }

    /**
     * The limit request is fired here, before initView runs, and its result goes through the
     * callback into GlobalState rather than into this activity's views.
     */
    public override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        this.loadNotificationLimit()
    }

    public override fun initView() {
        super.initView()
        this.getTopBar().setDefaultStyle(WwUtil.getString(StringRes.edu_train_notification_title), true)
        findViewById<LinearLayout>(IdRes.send_to_student_layout).setOnClickListener {
            SS.reportEvent(
                79506061,
                "Click_send_stu",
                1)
            // Both send rows open the same screen; only the scence field of the params tells it
            // whether to target individual users or groups.
            EduTrainNotificationSendActivity.launch(
                this,
                CustomerServiceCreateTemplateSendActivity_Params().apply {
                    scence = CustomerServiceCreateTemplateSendActivity_Params.SCENCE_USER
                })
        }
        findViewById<LinearLayout>(IdRes.send_to_group_layout).setOnClickListener {
            SS.reportEvent(
                79506061,
                "Click_send_group",
                1)
            EduTrainNotificationSendActivity.launch(
                this,
                CustomerServiceCreateTemplateSendActivity_Params().apply {
                    scence = CustomerServiceCreateTemplateSendActivity_Params.SCENCE_GROUP
                })
        }
        findViewById<LinearLayout>(IdRes.send_records_layout).setOnClickListener {
            // The two actions differ only in the notification type handed to the record screen:
            // the first option yields type 1, the second type 2.
            val actionList = CustomDialog.ActionList()
            actionList.addAction(WwUtil.getString(StringRes.send_record_option_type1),
                Runnable {
                    val param = EduTrainNotificationSendRecordFragment.Param()
                    param.setNotificationType(1)
                    WwUtil.startActivity(
                        this,
                        EduTrainNotificationSendRecordFragment.Launcher.createIntent(this, param))
                })
            actionList.addAction(WwUtil.getString(StringRes.send_record_option_type2),
                Runnable {
                    val param = EduTrainNotificationSendRecordFragment.Param()
                    param.setNotificationType(2)
                    WwUtil.startActivity(
                        this,
                        EduTrainNotificationSendRecordFragment.Launcher.createIntent(this, param))
                })
            BaseDialogUtil.showSingleChoiceListDialog(this, null, true, 2, actionList)
        }
    }

    /**
     * Created on the first showMoreMenu call and reused afterwards; its item listener is attached
     * once, while its item list is rebuilt on every call.
     */
    private var mDropdownMenu: DropdownMenu? = null

    public override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(view, buttonID)
        // button 8 opens the more menu
        if (buttonID == 8) {
            this.showMoreMenu(view)
        }
    }

    /**
     * Every open reports the click event first, then picks the menu width and builds the items.
     */
    fun showMoreMenu(v: View?) {
        SS.reportEvent(
            79506061,
            "click_more",
            1)
        val enterpriseMgr = EnterpriseMgrProvider.get()
        // The admin width is chosen when the user is an administrator or a self-rule group owner,
        // otherwise the narrow width. The width only takes effect when the menu is first
        // constructed, so a later role change does not resize an existing menu.
        val width = if (!enterpriseMgr.isAdministrator()
            && !EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()
        )
            DimenRes.more_menu_width
        else
            DimenRes.more_menu_width_admin
        if (this.mDropdownMenu == null) {
            this.mDropdownMenu = DropdownMenu(this, WwUtil.getDimen(width))
            this.mDropdownMenu!!.setOnItemClickListener(
                AdapterView.OnItemClickListener { parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
                    Logger.debug(
                        "ResignationInheritanceEntranceActivity", "onItemClick",
                        position,
                        id)
                    // The item id, not the position, picks the action, so the mapping holds when
                    // the setting entry is left out and positions shift; for example, a non-admin
                    // sees only the app-detail item, at position 0 with id 2.
                    when (id.toInt()) {
                        1 -> {
                            SS.reportEvent(
                                79506061,
                                "click_setting", 1)
                            // The default owner/admin group is fetched at click time and may be
                            // null, as its type allows; it goes straight to the group-management
                            // screen together with scene value 1.
                            val settingGroup: WwCustomer.ServiceGroupData? =
                                CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                            WwUtil.startActivity(
                                this,
                                EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(
                                    this,
                                    EnterpriseCustomerServerGroupManageActivity::class.java,
                                    null,
                                    settingGroup,
                                    null,
                                    1
                                ))
                        }
                        2 -> {
                            this.reportAppDetailClick()
                        }
                        3 -> {
                            this.openRecords()
                        }
                    }
                })
        }
        val menuData = ArrayList<DropdownMenu.ItemData>()
        val enterpriseMgr1 = EnterpriseMgrProvider.get()
        // The setting entry is offered to current-enterprise admins or self-rule group owners;
        // every user gets the app-detail entry, so the list is never empty.
        if (enterpriseMgr1.isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
            menuData.add(
                DropdownMenu.ItemData(DrawableRes.icon_menu_setting,
                    WwUtil.getString(StringRes.menu_setting),
                    1))
        }
        menuData.add(
            DropdownMenu.ItemData(DrawableRes.icon_menu_app_detail,
                WwUtil.getString(StringRes.menu_app_detail),
                2))
        // Data is replaced before each show, so whether the setting entry appears follows the
        // user's role at the moment the menu opens.
        this.mDropdownMenu!!.setData(menuData)
        this.mDropdownMenu!!.show(v)
    }

    /**
     * Only reports the click event; it starts no screen.
     */
    fun reportAppDetailClick() {
        SS.reportEvent(
            79506061,
            "click_appdetail",
            1)
    }

    fun openRecords() {
        SS.reportEvent(
            79506061,
            "click_record",
            1)
        // The event is reported before the summary screen starts, so it is recorded even if the
        // launch does not happen.
        EduTrainNotificationSummaryRecordsActivity.start(this)
    }

    /**
     * Sends an empty request object; the outcome is handled only by the NotificationLimitCallback
     * singleton.
     */
    fun loadNotificationLimit() {
        CustomerServiceToolService.getService().GetNotificationLimit(
            WwCustomer.GetNotificationLimitReq(),
            EduTrainNotificationMainActivity.NotificationLimitCallback)
    }

    /**
     * Being an object, one instance serves every request and keeps no activity reference, so a
     * response that arrives after the activity closes still only touches GlobalState.
     */
    object NotificationLimitCallback : CustomerServiceToolService.IGetNotificationLimit {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            rsp: WwCustomer.GetNotificationLimitRsp) {
            // On success the tips are converted with toUtf8StringAlt and stored along with the
            // per-day limit; on any nonzero code GlobalState is left as it was and only an error
            // line is logged.
            if (errCode == 0) {
                GlobalState.setStringValue(unnamed.toUtf8StringAlt(rsp.tips))
                GlobalState.setIntValue(rsp.limitOfDay)
            } else {
                Log.e(CommonActivity.TAG, "getchData errCode " + errCode + ", errMsg " + errMsg)
            }
        }

    }
}
