/*
 * Screen that shows the current user's customer migration task and lets them edit it, open its
 * customer list or start a new transfer. On creation it registers for the customer migration event
 * topic and unregisters in onDestroy. Events 103 and 104 on that topic call loadTransferTask
 * again. loadTransferTask first runs checkStaffAuthority and fetches nothing for non-staff users.
 * Otherwise it fetches the task and either shows the empty layout or the data layout, whose counts
 * come from a second, filtering call. The start button goes through checkPermissionThen, which
 * opens the list only after a WeChat bind check and a profile setting both pass.
 */
package com.tencent.wework.customerservice.customerMigration.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.customerMigration.param.CustomerMigrationWxListParam
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.ProfileSettings
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ByteStringUtil
import unnamed.ConfigManager2
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.R
import unnamed.StringUtils3

class CustomerMigrationWelcomeActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * One array feeds both register and unregister, so the two calls always cover the same topics;
     * onTPFEvent compares against the same literal.
     */
    private val topics = arrayOf("event_topic_customer_migration")

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_customer_migration_welcome)
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(this, *topics)
    }

    /**
     * Returns whether the user is customer-service staff. For non-staff it shows emtpyRl, hides
     * migrationDataLayout, shows the no-auth hint and disables the start button. It never reverses
     * these changes when the user is staff, so restoring the views is left to loadTransferTask's
     * callback.
     */
    private fun checkStaffAuthority(): Boolean {
        val service: CustomerServiceToolService = CustomerServiceToolService.getService()
        val isCustomerServiceStaff = service.isCustomerServiceStaff()
        if (!isCustomerServiceStaff) {
            val vgCustomerMtg: BaseLinearLayout = findViewById(R.id.emtpyRl)
            vgCustomerMtg.visibility = View.VISIBLE

            val vgCustomerMtgGuide: BaseLinearLayout = findViewById(R.id.migrationDataLayout)
            vgCustomerMtgGuide.visibility = View.GONE

            val vNoServiceStaffTips: ConfigurableTextView = findViewById(R.id.noAuthHintTxt)
            vNoServiceStaffTips.visibility = View.VISIBLE
            val vgCustomerMtgTransferBtn: Button = findViewById(R.id.startMigrationBtn)
            vgCustomerMtgTransferBtn.isEnabled = false
            return false
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // The result is ignored here; the call only reapplies the non-staff view state each time
        // the screen comes back to the front.
        checkStaffAuthority()
    }

    fun initTopBar() {
        var titleString = BaseStringUtil.getString(R.string.customer_mtg_title_bar_name)
        // A non-blank corp config value replaces the default title string; a blank or missing
        // value keeps the resource string.
        val typeName = ConfigManager2.get().getCorpConfigOption("tranfercustomer_feature_name")
        if (!StringUtils3.isBlankString(typeName)) {
            titleString = typeName
        }

        val topBar: TopBarView = findViewById(R.id.topBarView)
        topBar.setDefaultStyle(titleString, true)
        topBar.setOnButtonClickedListener(this)

        // 角标提示
        if (TextUtils.equals("0", ConfigManager2.get().getCorpConfigOption("tranfercustomer_badage_disable"))) {
            topBar.setButtonExtraDrawable(4, R.drawable.top_bar_badge_dot, false)
        }
    }

    override fun initView() {
        //title bar
        initTopBar()

        //showTransferLimits
        showTransferLimits()

        // Initial fetch; it runs after showTransferLimits so both layouts already carry their
        // limit text when one of them is made visible.
        loadTransferTask()

        //edit filter config
        findViewById<Button>(R.id.editMigrationBtn).setOnClickListener {
            SS.report(79503294, "misson_edit", 1)
            WwUtil.startActivity(this, CustomerMigrationEditActivity.createIntent(this))
        }

        //open card list
        findViewById<RoundedRelativeLayout>(R.id.migrationDataCard).setOnClickListener {
            SS.report(79503294, "misson_data", 1)
            WwUtil.startActivity(this, CustomerMigrationWxListActivity.createIntent(
                    this, CustomerMigrationWxListParam().apply {
                type = CustomerMigrationWxListParam.TYPE_FILTER
            }
            ))
            // Runs right after the list activity is started, not when the user returns from it.
            loadTransferTask()
        }

        //transfer immediate
        findViewById<Button>(R.id.startMigrationBtn).setOnClickListener {
            SS.report(79503294, "move_blank_new", 1)
            // The Runnable runs only if both checks in checkPermissionThen pass; otherwise the tap
            // has no further effect.
            checkPermissionThen(Runnable {
                WwUtil.startActivity(this, CustomerMigrationWxListActivity.createIntent(
                        this, CustomerMigrationWxListParam()
                ))
            })
        }

        findViewById<ConfigurableTextView>(R.id.mgSelectedCustomer).text = BaseStringUtil.getString(R.string.migration_mission_guide1)
        findViewById<ConfigurableTextView>(R.id.mgWelcomeHint1).text = BaseStringUtil.getString(R.string.migration_mission_guide2)
        findViewById<ConfigurableTextView>(R.id.mgWelcomeHint2).text = BaseStringUtil.getString(R.string.migration_mission_guide3)
        findViewById<TextView>(R.id.mgWelcomeEmptySecondHint).text = BaseStringUtil.getString(R.string.migration_mission_exp2)
        findViewById<ImageView>(R.id.migrationWelcomeImg).setImageResource(R.drawable.customer_migration_welcome_banner)
    }

    private fun checkPermissionThen(runnable: Runnable) {
        // When the bind check fails, nothing else happens here and the runnable is dropped.
        val ret = EnterpriseMgrProvider.get().checkWechatBind(this, WwUtil.getString(R.string.cs_mission_no_remind_guide))
        if (!ret) {
            return
        }

        // Defaults to true, so a missing setting counts as allowed. When it is false, a dialog is
        // shown instead. Only the positive button opens the settings screen, and in neither case
        // does the runnable run, so the user must tap start again afterwards.
        val getMyWxFriend = ProfileSettings.getService().getValueBool(Common.cMDBOOLGETMYWXFRIEND, true)
        if (!getMyWxFriend) {
            BaseDialogUtil.showMessageDialog(
                this,
                null,
                WwUtil.getString(R.string.customer_mtgg_no_remind_guide),
                WwUtil.getString(R.string.common_btn_ok), WwUtil.getString(R.string.common_btn_cancel),
                DialogInterface.OnClickListener { dlg, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        val intent: Intent = ConfigManager2.get().obtainIntent_SettingPrivateOldActivity(this)
                        WwUtil.startActivity(this, intent)
                    }
                })
            return
        }
        runnable.run()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Button 1 closes the screen and button 8 opens the help page; any other id is ignored.
        when (buttonID) {
            1 -> {
                finish()
            }
            8 -> {
                openHelpPage()
            }
        }
    }

    private fun openHelpPage() {
        SS.report(79503294, "misson_more", 1)
        BrowserUtil.openUrl(this, "", "https://help.example/customer-migration")
    }

    private fun loadTransferTask() {
        if (!checkStaffAuthority()) {
            return
        }

        val req = CustomerCgi.GetCustomerTransferTaskReq()
        req.optype = 1
        CustomerServiceToolService.getService().GetCustomerTransferTask(
            req
        ) { errorCode, errorMsg, rsp ->
            Logger3.log(TAG, "GetCustomerTransferTask", errorCode, errorMsg)
            // Shows the raw item count at once, or 0 for a null response; in the data branch this
            // is overwritten by the filtered total.
            findViewById<ConfigurableTextView>(R.id.migrationSelectedTxt).text = ((rsp?.info?.size ?: 0) ).toString()
            // A null response and taskStatus 1 are both treated as "no task" and lead to the empty
            // layout; every other status shows the data layout.
            if (rsp == null || rsp?.taskStatus == 1) {
                SS.report(79503294, "move_blank_exposure", 1)
                // True only for an enterprise admin who is not staff; such a user gets the no-auth
                // hint and a disabled start button on top of the empty layout.
                val isCsErpApp : Boolean = IAccount.get().isCurrentUserEnterpriseAdmin
                &&!CustomerServiceToolService.getService().isCustomerServiceStaff()
                if (isCsErpApp) {
                    val vNoServiceStaffTips: ConfigurableTextView = findViewById(R.id.noAuthHintTxt)
                    vNoServiceStaffTips.visibility = View.VISIBLE
                    val vgCustomerMtgTransferBtn: Button = findViewById(R.id.startMigrationBtn)
                    vgCustomerMtgTransferBtn.isEnabled = false
                }
                val vgCustomerMtg: BaseLinearLayout = findViewById(R.id.emtpyRl)
                vgCustomerMtg.visibility = View.VISIBLE

                val vgCustomerMtgGuide: BaseLinearLayout = findViewById(R.id.migrationDataLayout)
                vgCustomerMtgGuide.visibility = View.GONE

            } else {
                SS.report(79503294, "misson_exposure", 1)
                val vgCustomerMtg: BaseLinearLayout = findViewById(R.id.emtpyRl)
                vgCustomerMtg.visibility = View.GONE

                val vgCustomerMtgGuide: BaseLinearLayout = findViewById(R.id.migrationDataLayout)
                vgCustomerMtgGuide.visibility = View.VISIBLE

                // Every item's union id goes into totalIds, and items with status 1 also go into
                // needSyncIds, so one id can appear in both lists; duplicates are not removed.
                val totalIds = ArrayList<String>()
                val needSyncIds = ArrayList<String>()
                // With a null info list no filter call is made and the counts keep the values set
                // before this branch.
                rsp?.info?.let {
                    for (item in it) {
                        totalIds.add(ByteStringUtil.toUtf8String(item.wxUnionId))
                        if (item.status == 1) {
                            needSyncIds.add(ByteStringUtil.toUtf8String(item.wxUnionId))
                        }
                    }

                    CustomerServiceToolService.getService().FilterTranferWXUnionidsToUserList(
                        totalIds.toTypedArray(), needSyncIds.toTypedArray()
                    ) { errorCode, total, needSync, notInCorpIds ->

                        Logger3.log(TAG, *arrayOf<Any?>(
                            "FilterTranferWXUnionidsToUserList",
                            errorCode,
                            total?.size,
                            needSync?.size,
                            notInCorpIds?.size
                        ))

                        // Selected is the sum of the three returned groups, while success shows
                        // the needSync size and refused shows the total size. Example: total 5,
                        // needSync 3, notInCorpIds 2 gives selected 10, success 3, refused 5; a
                        // null group counts as 0.
                        val totalCount = ((total?.size ?: 0) + (needSync?.size ?: 0) + ((notInCorpIds?.size
                            ?: 0)))
                        findViewById<ConfigurableTextView>(R.id.migrationSelectedTxt).text = totalCount.toString()
                        findViewById<TextView>(R.id.migrationSuccessTxt).text = (needSync?.size ?: 0).toString()
                        findViewById<TextView>(R.id.migrationRefusedTxt).text = (total?.size ?: 0).toString()
                    }
                }
            }
        }
    }

    // 展示迁移客户限制时长
    private fun showTransferLimits() {
        // Both options are passed as format arguments in the order limit, then days. The same text
        // goes into the data layout and the empty layout, so it is correct whichever one is
        // visible.
        val lastDays = ConfigManager2.get().getCorpConfigOption("tranfercustomer_task_days")
        val transferLimit = ConfigManager2.get().getCorpConfigOption("tranfercustomer_card_limit")
        findViewById<ConfigurableTextView>(R.id.transferTaskLimitTxt).text = BaseStringUtil.getString(
            R.string.migration_mission_missing, transferLimit, lastDays
        )

        findViewById<ConfigurableTextView>(R.id.transferTaskEmptyLimitTxt).text = BaseStringUtil.getString(
            R.string.migration_mission_missing, transferLimit, lastDays
        )
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, param0: Int, param1: Int, param2: Any?) {
        super.onTPFEvent(topic, msgCode, param0, param1, param2)
        // Events on other topics are passed to super only; on this topic, codes 103 and 104 reload
        // the task and other codes are ignored.
        if (topic == "event_topic_customer_migration") {
            when (msgCode) {
                103 -> {
                    loadTransferTask()
                }
                104 -> {
                    loadTransferTask()
                }
            }
        }
    }

    companion object {
        /**
         * Log tag used by both service callbacks in loadTransferTask.
         */
        private const val TAG = "CustomerMigrationWelcomeActivity"

        /**
         * Builds an explicit intent for this screen with no extras; callers start it themselves.
         */
        fun createIntent(context: Context): Intent {
            val intent: Intent = Intent()
            intent.setClass(context, CustomerMigrationWelcomeActivity::class.java)
            return intent
        }
    }
}
