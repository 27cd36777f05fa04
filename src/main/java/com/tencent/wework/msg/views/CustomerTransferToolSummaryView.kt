/*
 * Shows the total transferred count on a summary card, preferring text supplied by the server.
 * Both constructors inflate the layout before any bind, and bindSummary only updates the
 * total-count text view.
 */
package com.tencent.wework.msg.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.foundation.model.pb.WwRichmessage
import unnamed.BaseStringUtil
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.StringIds
import unnamed.ViewIds

class CustomerTransferToolSummaryView : LinearLayout {
    constructor(context: Context): super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        initView()
    }

    fun initView() {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutIds.CUSTOMER_TRANSFER_TOOL_SUMMARY_MSG_RICH_VIEW_LAYOUT, this)
        this.orientation = LinearLayout.VERTICAL

        setBackgroundResource(DrawableIds.cardBackground)
    }

    fun bindSummary(data: WwRichmessage.CustomerTransferToolSummaryMsg) {
        // Server text wins. A null or empty decoded string falls back to the locally formatted
        // total; for example, with no svrText and totalTransferCnt 12, the formatted count string
        // for 12 is shown.
        val txt = data.svrText.toUtf8String()
        if (txt.isNullOrEmpty()) {
            val totalCntTxt = this.findViewById<TextView>(ViewIds.TOTAL_CUSTOMER_CNT_TXT)
            totalCntTxt.text = BaseStringUtil.getFormattedText(StringIds.DEFAULT_TOTAL_CNT_FORMAT, data.totalTransferCnt)
        } else {
            val totalCntTxt = this.findViewById<TextView>(ViewIds.TOTAL_CUSTOMER_CNT_TXT)
            totalCntTxt.text = txt;
        }
    }
}
