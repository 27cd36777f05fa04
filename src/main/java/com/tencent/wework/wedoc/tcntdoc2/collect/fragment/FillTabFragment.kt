/*
 * Defines the "fill" tab of the collect list. It shows the no-fill tip when empty and uses request
 * command 2. It reports a statistic on every resume and, after the base class's handling, on every
 * cell click.
 */
package com.tencent.wework.wedoc.tcntdoc2.collect.fragment

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.api.SourceType
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.tcntdoc2.collect.model.CollectData
import com.tencent.wework.wedoc.tcntdoc2.collect.model.ConversationInfo

class FillTabFragment(
    convInfo: ConversationInfo? = null,
    sourceType: SourceType = SourceType.Default,
) : BaseTabCollectFragment(convInfo, sourceType) {

    override fun onResume() {
        super.onResume()
        SS.report(
            79505456,
            "form_app_fillin",
            1
        )
    }

    override fun getEmptyTip(): String {
        return WwUtil.getString(R.string.wedoc_collect_no_fill_tip)
    }

    override fun getTabName(): String {
        return "fill"
    }

    override fun onCellClick(data: CollectData) {
        super.onCellClick(data)
        SS.report(
            79505456,
            "form_app_fillin_click",
            1
        )
    }

    init {
        // This is the command that reqParam sends and that both observers match responses against.
        curReqCmd = 2
    }

}
