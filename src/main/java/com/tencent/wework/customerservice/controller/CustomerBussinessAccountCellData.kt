/*
 * Cell data for a business account row, keyed by the account id given to BaseCellData, with
 * optional title, action and footer text configs.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.list.datalist.data.BaseCellData
import unnamed.TextViewConfig

class CustomerBussinessAccountCellData(
    bussinessAccountId: String,
    var titleCell: TextViewConfig? = null,
    var actionCell: TextViewConfig? = null,
    var footerCell: TextViewConfig? = null): BaseCellData(bussinessAccountId) {

}
