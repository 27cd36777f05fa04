/*
 * Logs every filter event type it receives and shows the doc name limit toast for types 1 and 2;
 * any other type is only logged.
 */
package com.tencent.wework.office.menu

import com.tencent.wework.wedoc.R
import unnamed.InputFilterBuilder
import unnamed.Logger3
import unnamed.ToastUtil2

object EditTextFilterCallback: InputFilterBuilder.FilterListener {
    override fun onFilter(type: Int) {
        Logger3.debug(
            "TenOfficeMenuActionHandler", "mEditText onFilter: ",type
        )
        when (type) {
            1-> ToastUtil2.showById(R.string.doc_name_limit,0)
            2-> ToastUtil2.showById(R.string.doc_name_limit,0)
        }
    }
}
