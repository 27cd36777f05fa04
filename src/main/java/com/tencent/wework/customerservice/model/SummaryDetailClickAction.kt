/*
 * Click handler for a chat statistics summary item: it opens the analysis activity with the item's
 * selection, its timestamp, a fixed source key and the page type taken from its view model, then
 * reports the visit.
 */
package com.tencent.wework.customerservice.model

import android.view.View
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.customerservice.b2b.contronller.UpDownStreamChatStatDataAnalysisActivity
import com.tencent.wework.statistics.SS
import unnamed.ChatStatSummaryItem

/**
 * 打开上下游聊天统计分析页，并上报访问。
 */
class SummaryDetailClickAction(private val item: ChatStatSummaryItem, private val view: View) :
    () -> Unit {
    override fun invoke() {
        WwUtil.startActivity(
            view.context,
            UpDownStreamChatStatDataAnalysisActivity.createIntent(
                view.context,
                UpDownStreamChatStatDataAnalysisActivity.Companion.AnalysisPageParams(
                    item.selected, item.timestamp,
                    "statRecvcorp", UpDownStreamManagementMainListViewModel.getPageType(item.viewModel),
                )
            )
        )
        // The reported value is 0 when the item is selected and 1 otherwise.
        SS.report(
            79506168, "imdataboard_visit_b",
            if (item.selected) 0L else 1L,
            "corporations"
        )
    }

}
