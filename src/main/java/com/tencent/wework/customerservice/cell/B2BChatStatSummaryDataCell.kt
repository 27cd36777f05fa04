/*
 * Renders a two-column summary row in which each side shows a title and a value, both bound
 * through observeData so they follow their TextViewConfig. Each side's container forwards taps to
 * the optional ClickListener held in CellData. Binding also gives each container a ripple
 * background and draws both value texts with a fake-bold stroke. The four configs in CellData are
 * lateinit, so all of them must be assigned before the cell is bound.
 */
package com.tencent.wework.customerservice.cell

import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.list.datalist.BaseDataCell
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.views.ConfigurableTextView
import unnamed.ItemViewHolder
import unnamed.R
import unnamed.TextViewConfig
import unnamed.observeData

class B2BChatStatSummaryDataCell(data: B2BChatStatSummaryDataCell.CellData) : BaseDataCell<B2BChatStatSummaryDataCell.CellData>(data) {
    /**
     * Callback for the two halves; each method receives the tapped container view, not the text
     * view inside it.
     */
    interface ClickListener {
        fun onLeftClick(v: View)
        fun onRightClick(v: View)
    }

    /**
     * Thickens glyphs by combining fake bold with a 0.5px fill-and-stroke paint; it changes the
     * TextView's own paint in place, so the effect applies to every later draw of that view.
     */
    fun setFakeBold(view: TextView) {
        view.paint?.apply {
            isFakeBoldText = true //设置黑体加粗
            style = Paint.Style.FILL_AND_STROKE;//采用描边和填充
            strokeWidth = 0.5f;//设置画笔的宽度，设置黑体加粗
        }
    }

    override fun onBindViewHolder(viewHolder: ItemViewHolder) {
        val cellView = viewHolder.itemView
        val leftTitle = cellView.findViewById<ConfigurableTextView>(R.id.left_data_title)
        leftTitle.observeData(data.leftTitle, this)
        val leftValue = cellView.findViewById<ConfigurableTextView>(R.id.left_data)
        leftValue.observeData(data.leftValue, this)
        val rightTitle = cellView.findViewById<ConfigurableTextView>(R.id.right_data_title)
        rightTitle.observeData(data.rightTitle, this)
        val rightValue = cellView.findViewById<ConfigurableTextView>(R.id.right_data)
        rightValue.observeData(data.rightValue, this)

        val leftContainer = cellView.findViewById<LinearLayout>(R.id.summary_data_left)
        leftContainer.setOnClickListener {
            // The listener is read when the tap happens, not at bind time, so a listener assigned
            // to data after binding still receives clicks.
            data.listener?.onLeftClick(it)
        }
        // opaque white mask bounds the ripple
        leftContainer.background = RippleDrawable(
            ColorStateList.valueOf(getColorRes(R.color.rippleColor)),
            ColorDrawable(WwUtil.getColor(R.color.backgroundColor)),
            ColorDrawable(0xFFFFFFFF.toInt())
        )
        val rightContainer = cellView.findViewById<LinearLayout>(R.id.summary_data_right)
        rightContainer.setOnClickListener {
            data.listener?.onRightClick(it)
        }
        // Built as a separate drawable from the left background so each container owns its own
        // ripple state.
        rightContainer.background = RippleDrawable(
            ColorStateList.valueOf(getColorRes(R.color.rippleColor)),
            ColorDrawable(WwUtil.getColor(R.color.backgroundColor)),
            ColorDrawable(0xFFFFFFFF.toInt())
        )

        // Applied on every bind; only the value texts get the heavier stroke, while the titles
        // keep their normal weight.
        setFakeBold(leftValue)
        setFakeBold(rightValue)
    }

    class CellData protected constructor() : BaseCellData("") {
        lateinit var leftTitle: TextViewConfig
        lateinit var leftValue: TextViewConfig
        lateinit var rightTitle: TextViewConfig
        lateinit var rightValue: TextViewConfig
        /**
         * Optional; while null, both containers still show the ripple when tapped but nothing else
         * happens.
         */
        var listener: ClickListener? = null
    }

    override fun createItemView(parent: ViewGroup): View {
        return inflateView(R.layout.commom_cell_b2b_chat_stat_summary_data, parent)
    }
}
