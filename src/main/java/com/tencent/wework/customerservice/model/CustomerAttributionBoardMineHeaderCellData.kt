/*
 * Immutable list cell data carrying five TextViewConfig values, with its id passed on to
 * BaseCellData.
 */
package com.tencent.wework.customerservice.model

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig

/**
 * dataId defaults to the class name, so instances built without one share the same id.
 */
class CustomerAttributionBoardMineHeaderCellData constructor(
    dataId: String = "CustomerAttributionBoardMineHeaderCellData",
    val myCustomerNumber: TextViewConfig,
    val payCustomerNumber: TextViewConfig,
    val incomeAmount: TextViewConfig,
    val barEntranceData: TextViewConfig,
    val btnEntranceData: TextViewConfig
) : BaseCellData(dataId)
