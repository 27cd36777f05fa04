package com.tencent.wework.common.list.datalist.celldata

import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig
import unnamed.observeData

/**
 * The id comes from the text, so two cells with equal text share one id. roundCorner is the
 * corner radius of the cell's text view in pixels (0: square).
 */
open class AlphaTextCellData(
    val textData: TextViewConfig,
    override val index: Int = 0,
    val roundCorner: Int = 0
) : BaseCellData(textData.text.toString()) {

    /** Shows textData in the cell's text view while the cell lives. */
    fun textBinder(view: TextView, owner: LifecycleOwner) {
        view.observeData(textData, owner)
    }
}
