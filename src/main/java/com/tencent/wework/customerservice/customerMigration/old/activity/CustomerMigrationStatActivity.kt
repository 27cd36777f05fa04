/*
 * Shows corp-wide customer migration statistics and links to the related screens. initData starts
 * a fetch through CustomerServiceToolService, whose callback stores the response in
 * mCustomerTransferData and then calls updateView to fill the stat views. Clicks route to the
 * member list fragment, to the notice screen with the vids of members who have not started, and to
 * the migration screen. The top bar can close the activity or open admin settings.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.AlphaTextView as WeWorkAlphaTextView
import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationDataView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseStringUtil
import unnamed.Logger3
import unnamed.R
import unnamed.ViewUtil

class CustomerMigrationStatActivity : SuperActivity(),
    TopBarView.OnButtonClickListener, View.OnClickListener {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent().apply {
                setClass(context, CustomerMigrationStatActivity::class.java)
            }
        }
    }

    /**
     * Holds the most recent successful response. It stays null until the first fetch succeeds, and
     * updateView and the remind button do nothing while it is null.
     */
    private var mCustomerTransferData: CustomerCgi.GetCorpCustomerTransferRsp? = null

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Data loading starts here, as soon as initialization runs.
        updateData()
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The layout is installed directly with setContentView, so null is returned instead of an
        // inflated view.
        setContentView(R.layout.activity_customer_migration_stat)
        return null
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ssListEntry -> {
                CustomerMigrationSsListFragment.launch(this)
            }

            R.id.remindBtn -> {
                // Nothing is launched if no data has arrived yet or the response has no unstarted
                // vid list.
                mCustomerTransferData?.unstartedMemberVids?.let {
                    WwUtil.startActivity(this, CustomerMigrationNoticeActivity.createIntent(this, it))
                }
            }

            R.id.migrationBtn -> {
                WwUtil.startActivity(this, CustomerMigrationActivity.createIntent(this))
            }
        }
    }

    fun initTopBar() {
        findViewById<TopBarView>(R.id.topBar).setDefaultStyle(
            BaseStringUtil.getString(R.string.customer_migration_stat_title),
            true
        )
        findViewById<TopBarView>(R.id.topBar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        findViewById<TextView>(R.id.remindBtn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ssListEntry).setOnClickListener(this)
        findViewById<WeWorkAlphaTextView>(R.id.migrationBtn).setOnClickListener(this)
        // The migration button is shown only to customer service staff. The check runs once when
        // the view is set up.
        ViewUtil.setVisible(
            findViewById<WeWorkAlphaTextView>(R.id.migrationBtn),
            CustomerServiceToolService.getService().isCustomerServiceStaff()
        )
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when (buttonID) {
            // Button 1 closes the activity and button 8 opens admin settings. Other ids are
            // ignored.
            1 -> {
                finish()
            }

            8 -> {
                WwUtil.startActivity(this, CustomerMigrationAdminSettingActivity.createIntent(this))
            }
        }
    }

    override fun updateData() {
        CustomerServiceToolService.getService().GetCorpCustomerTransferMainData {
            e, rsp ->
                Logger3.log("CustomerMigrationStatActivity", "GetCorpCustomerTransferMainData", e)
                // Only a zero code with a response replaces the stored data and refreshes the
                // views. On failure the previous data and views stay as they were.
                if (e == 0 && rsp != null) {
                    mCustomerTransferData = rsp
                    updateView()
                }
        }
    }

    fun updateView() {
        mCustomerTransferData?.let {rsp ->
            findViewById<CustomerMigrationDataView>(R.id.migrationDataView).setData(
                rsp.leftDay,
                rsp.transferCustomerCnt,
                rsp.transferRoomCustomerCnt
            )
            findViewById<CustomerMigrationDataView>(R.id.migrationDataView).setTagName(
                BaseStringUtil.getString(R.string.customer_migration_total_cnt),
                BaseStringUtil.getString(R.string.customer_migration_total_room_cnt)
            )
            findViewById<WeWorkAlphaTextView>(R.id.startedMemberCntTxt).text = WwUtil.getFormattedString(
                R.string.customer_migration_started_member_cnt,
                rsp.startedMemberCnt
            )
            findViewById<WeWorkAlphaTextView>(R.id.unStartedMemberCntTxt).text = WwUtil.getFormattedString(
                R.string.customer_migration_unstarted_member_cnt,
                rsp.unstartedMemberCnt
            )
            // The remind button shows only when some members have not started; for example, a
            // count of 0 hides it with GONE, so it takes no space.
            if (rsp.unstartedMemberCnt > 0) {
                findViewById<TextView>(R.id.remindBtn).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.remindBtn).visibility = View.GONE
            }
        }
    }
}
