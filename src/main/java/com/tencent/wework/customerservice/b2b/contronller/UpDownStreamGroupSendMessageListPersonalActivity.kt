/*
 * Shows only the current user's B2B send records, filter type 1, with tabs hidden. Items here are
 * never marked as all-records, and opening a detail reports an event distinct from the combined
 * list's.
 */
package com.tencent.wework.customerservice.b2b.contronller

import android.content.Context
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.statistics.SS
import unnamed.StringRes8

class UpDownStreamGroupSendMessageListPersonalActivity :
    UpDownStreamGroupSendMessageListBaseActivity() {

    companion object {

        fun start(context: Context) {
            WwUtil.startActivity(
                context,
                Intent(
                    context,
                    UpDownStreamGroupSendMessageListPersonalActivity::class.java
                )
            )
        }
    }

    override fun shouldShowTabs(): Boolean {
        // Returning false hides the sender/mine tabs that the base class builds.
        return false
    }

    override fun initTopBar() {
        super.initTopBar()
        // The title differs from the combined list's; the rest of the top bar comes from the base
        // setup.
        topBar.setDefaultStyle(StringRes8.up_down_stream_group_send_personal_title)
    }

    override fun getFilterType(): Int {
        return 1
    }

    override fun openCorpDetail(itemData: CustomerManageDefine.GroupSendListCommonItem) {
        super.openCorpDetail(itemData)

        SS.report(
            79506168,
            "chains_mass_personal_records_details",
            1
        )
    }
}
