/*
 * Bridge action that tells the page which entries are switched on. The cloud disk and the newer
 * collaborative document are sent as 1 or 0, and collect is fixed at 0.
 */
package unnamed

import com.tencent.wework.office.common.outline.IOfficeCommonHost
import org.json.JSONObject

class CheckAppIsOpenApi(host: IOfficeCommonHost) : OfficeJsBridgeBase(host) {

    override fun execute(params: String, callbackName: String) {
        Logger3.log(tag, "on execute")
        val cloudDiskEnable = QyDiskProvider.get().isCloudDiskAppEnabled
        val newTencentOffice = TencentOfficeUtil.isEnabled()
        val result = JSONObject().apply {
            put("collect", 0) // 默认未收藏
            put("wedrive", if (cloudDiskEnable) 1 else 0) // 网盘入口开关
            put("newCoopTencentOffice", if (newTencentOffice) 1 else 0) // 协作文档入口开关
        }
        // Replies with code 0 and an empty message; the flags travel in the result object.
        sendCallback(callbackName, 0, "", result)
    }

    override fun getActionName(): String {
        return "wwapp.tdoc.checkAppIsOpen"
    }
}
