/*
 * Handles the reply to an edit request. An error is logged and ends the callback without touching
 * the list. On success the update is a delete when the editor marked the material deleted,
 * otherwise a modify, and it is applied with the request's id and the reply's data.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import java.util.ArrayList

import unnamed.Logger3

class EditGroupSendMaterialCallback(private val req: WwCustomer.EditGroupSendMaterialReq,
                                    private val fragment: MassMessageAssistantSetFragment,
                                    private val materialData: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?,
                                    list: ArrayList<WwCustomer.GroupSendData>): CustomerServiceToolService.EditGroupSendMaterialRspCallback {
    override fun onResult(errorCode: Int, errorMsg: String?, rsp: WwCustomer.EditGroupSendMaterialRsp?) {
        if (errorCode != 0) {
            Logger3.error(fragment.logTag, "EditGroupSendMaterial err", errorCode, errorMsg)
            return
        }
        // A null materialData counts as a modify, because only an explicit true selects delete.
        val type = if (materialData?.isDel == true) {
            MassMessageAssistantSetFragment.Companion.DataUpdateType.Type_Delete
        } else {
            MassMessageAssistantSetFragment.Companion.DataUpdateType.Type_Modify
        }

        // The id comes from the request, which submitEditMaterial filled from the edited material,
        // or 0 when there was none.
        fragment.applyDataUpdate(type.ordinal,  req.id, rsp?.data)
    }
}
