/*
 * Answers the editor's getDeviceInfo JS call by collecting app version, product name,
 * manufacturer, OS release, CPU count and screen size, then returning them to the page in one
 * string.
 */
package unnamed

import android.os.Build
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import org.json.JSONObject

class GetDeviceInfoHandler(
    host: OfficeEditorHost
) : OfficeJsModule(host) {
    override fun getFuncName(): String {
        return "getDeviceInfo"
    }

    override fun dispatch(
        params: String,
        callbackName: String
    ) {
        val wwVersion = WwUtil.getAppVersion()
        val wwProduct = WwUtil.productName
        val deviceManufacture = WwUtil.getManufacturer()
        val deviceOs = Build.VERSION.RELEASE
        val deviceCpuNum = Runtime.getRuntime().availableProcessors()
        val deviceScreenWidth = WwUtil.getScreenWidth()
        val deviceScreenHeight = WwUtil.getScreenHeight()

        val data = JSONObject()
        // The values are joined as key=value pairs separated by &, without escaping. For example,
        // 8 processors and a 1080×2340 screen give "...&cpunum=8&w=1080&h=2340".
        data.put(
            "deviceInfo",
            "version=$wwVersion&product=$wwProduct&manufacture=$deviceManufacture&os=$deviceOs&cpunum=$deviceCpuNum&w=$deviceScreenWidth&h=$deviceScreenHeight"
        )
        // Code 0 goes back with the JSON object under the caller's callback name.
        callback(callbackName, 0, result = data)
    }
}
