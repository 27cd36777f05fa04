/*
 * A list cell that carries optional up/down-stream main data; its id defaults to a fixed string.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.UpDownStreamMainData

class UpDownStreamMainCellData (id: String = "UpDownStreamMainCellData",
                               val mainData :UpDownStreamMainData? = null) : BaseCellData(id)
