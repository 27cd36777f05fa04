/*
 * Entry screen for deduplication within one member's own groups. The confirm button opens a room
 * picker for a result with request code 1. On RESULT_OK, the selected room IDs from the
 * "key_select_ids_done" extra become a GetPersonalDeduplicationReq, which opens the customer
 * selection list. A separate entrance opens the member's own deduplication records, and the top
 * bar's back button leaves through onBackClick.
 */
package com.tencent.wework.customerservice.deduplication.controller

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.controller.GroupManagementMySendableConvListSelectFragment
import com.tencent.wework.foundation.model.pb.CrmRoomCgi
import com.tencent.wework.statistics.SS
import unnamed.BaseStringUtil
import unnamed.ConfigUtil
import unnamed.Logger3

/**
 * 成员内去重
 */
class GroupMemberDeduplicationStaffActivity: SuperActivity(), TopBarView.OnButtonClickListener {
    private val TAG = "GroupMemberDeduplicationStaffActivity"
    /**
     * Sets the content view directly and returns null instead of an inflated view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.layout_customer_member_deduplication)
        return null
    }

    /**
     * Request code 1 is the one passed to startForResult in initView. Cancelled or other
     * results are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger3.log(TAG, requestCode, resultCode)
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            handleSelectCustomerGroupResult(data)
        }
    }

    /**
     * Forwards the picked room IDs unchanged into the request. An empty selection still opens the
     * list with an empty roomid array.
     */
    private fun handleSelectCustomerGroupResult(intent: Intent?) {
        val roomIds =
            WwUtil.toLongList(intent?.getLongArrayExtra("key_select_ids_done"))
        Logger3.log(TAG, "onSelectCustomerGroupResult()", roomIds.size)
        val req = CrmRoomCgi.GetPersonalDeduplicationReq()
        req.roomid = roomIds.toLongArray()
        val intent = CustomerDeduplicationRoomCustomerSelectListFragment.createIntent(this, req)
        startActivity(intent)
    }

    fun initTopBar() {
        val topBarView = findViewById<View>(R.id.staff_deduplication_top_bar) as TopBarView
        topBarView.setButton(1, R.drawable.title_back, 0)
        topBarView.setButton(2, 0, BaseStringUtil.getString(R.string.staff_deduplication_title))
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // The picker's top tip text depends on whether the config feature flag is enabled.
        val topTipResId = if (ConfigUtil.isFeatureEnabled()) R.string.select_room_top_tip_feature else R.string.select_room_top_tip
        findViewById<ConfigurableTextView>(R.id.confirm_button).setOnClickListener {
            // The request code 1 here must match the check in onActivityResult, or the picked
            // rooms are never handled.
            GroupManagementMySendableConvListSelectFragment.startForResult(
                this,
                1,
                ArrayList(),
                false,
                BaseStringUtil.getString(topTipResId),
                4,
                WwUtil.getString(R.string.select_room_title_for_redup),
                WwUtil.getString(R.string.select_room_empty_wording),
                WwUtil.getString(R.string.select_room_empty_wording_search_mode),
                ArrayList(),
                4
            )
        }
        // Records a statistics event, then opens this member's own record list.
        findViewById<RelativeLayout>(R.id.my_record_entrance).setOnClickListener {
            SS.report(79503294, "qcyqc_grqcjl_entrance", 1)
            val openIntent = CustomerGroupDeDuplicationMyRecordListFragment.LAUNCHER.createIntent(this)
            WwUtil.startActivity(this, openIntent)
        }
        findViewById<ConfigurableTextView>(R.id.new_msg_sub_title_text).text = BaseStringUtil.getString(R.string.staff_deduplication_subtitle)
        findViewById<ConfigurableTextView>(R.id.new_msg_title_text).text = BaseStringUtil.getString(R.string.staff_deduplication_title)
    }

    /**
     * Only button ID 1, the back slot set in initTopBar, is handled.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            onBackClick()
        }
    }
}
