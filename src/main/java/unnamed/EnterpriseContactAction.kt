package unnamed

import android.app.Activity
import android.content.Context
import com.tencent.wework.msg.controller.funview.FunViewBusinessParams
import com.tencent.wxfun.business.interaction.IInteractionCallback
import com.tencent.wxfun.json.JSONObject
import com.tencent.wxfun.platform.view.BaseFunView

class EnterpriseContactAction : ReportActionHandler() {

    override fun handleAction(context: Context,
                              action: JSONObject,
                              funView: BaseFunView,
                              params: FunViewBusinessParams,
                              callback: IInteractionCallback?) {
        val wwLaunch = ActivityStackManager2.a()
        val activity = context as Activity
        val ctEntParam = ParamHolder()

        val selectedUserIds = mutableListOf<String>()
        val selectedUserIdsArray = action.optJSONArray("selectedUserIds")
        selectedUserIdsArray?.let {
            for (i in 0 until selectedUserIdsArray.length()) {
                val userId = selectedUserIdsArray[i] as? String
                userId?.let { it1 -> selectedUserIds.add(it1) }
            }
        }
        ctEntParam.keys = selectedUserIds.toTypedArray()

        val selectedDepartmentIds = mutableListOf<String>()
        val selectedDepartmentIdsArray = action.optJSONArray("selectedDepartmentIds")
        selectedDepartmentIdsArray?.let {
            for (i in 0 until selectedDepartmentIdsArray.length()) {
                val departmentId = selectedDepartmentIdsArray[i] as? String
                departmentId?.let {
                    selectedDepartmentIds.add(it)
                }
            }
        }

        ctEntParam.values = selectedDepartmentIds.toTypedArray()
        ctEntParam.title = action.optString("fromDepartmentId") ?: "-1"
        ctEntParam.message = action.optString("selectType")
        ctEntParam.hint = action.optString("mode")?: "single"
        ctEntParam.enabled = false
        val maxUserCount = action.optInt("maxUserCount", 20)

        val account = AccountProvider.a()
        wwLaunch.selectEnterpriseContact(activity, ctEntParam, AppArchNode.b(account.corpId), ContactSelectCallback(funView))
    }

}
