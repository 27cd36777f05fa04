/*
 * Shows all B2B send records with tabs, filter type 0, so every item is marked as an all-records
 * entry. After opening a record's detail it also reports a statistics event specific to this list.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.statistics.SS
import unnamed.StringRes8

class UpDownStreamGroupSendMessageListCombineActivity :
    UpDownStreamGroupSendMessageListBaseActivity() {

    companion object {

        fun start(context: Context) {
            WwUtil.startActivity(
                context,
                Intent(
                    context,
                    UpDownStreamGroupSendMessageListCombineActivity::class.java
                )
            )
        }
    }

    override fun shouldShowTabs(): Boolean {
        return true
    }

    override fun initTopBar() {
        super.initTopBar()
        // The base top bar setup runs first, then its title is replaced with the record-list
        // title.
        topBar.setDefaultStyle(StringRes8.up_down_stream_group_send_record_title)
    }

    override fun getFilterType(): Int {
        return 0
    }

    override fun openCorpDetail(itemData: CustomerManageDefine.GroupSendListCommonItem) {
        // The detail screen is launched before the event is reported, so the event follows the
        // launch.
        super.openCorpDetail(itemData)

        SS.report(
            79506168,
            "chains_mass_all_records_details",
            1
        )
    }

}
