/*
 * Handles the server reply to a create-material request. A nonzero error code is logged and shown
 * as a toast, but the fragment is always handed the reply's id and data as an add update.
 * applyDataUpdate returns early on null data, so a failed reply without a body leaves the list
 * unchanged.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import java.util.ArrayList

import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.Logger3
import unnamed.ToastUtil2

class CreateGroupSendMaterialCallback(list: ArrayList<WwCustomer.GroupSendData>,
                                      private val fragment: MassMessageAssistantSetFragment): CustomerServiceToolService.CreateGroupSendMaterialRspCallback {
    override fun onResult(errorCode: Int, errorMsg: String?, rsp: WwCustomer.CreateGroupSendMaterialRsp?) {

        if (errorCode != 0) {
            Logger3.error(fragment.logTag, "CreateGroupSendMaterialReq err", errorCode, errorMsg)
            // A null or blank server message falls back to the localized "create failed" text.
            ToastUtil2.show(if (StringUtils3.isBlankString(errorMsg)) WwUtil.getString(StringRes8.mass_message_assistant_set_create_failed) else errorMsg)
        }
        fragment.applyDataUpdate(MassMessageAssistantSetFragment.Companion.DataUpdateType.Type_Add.ordinal, rsp?.id, rsp?.data)
    }

}
