package unnamed

import com.tencent.qqmail.xmail.datasource.net.model.WeworkAuthCodeInfo

/**
 * 授权码回调接口。
 */
interface AuthCodeCallback {
    /**
     * 授权码回调结果
     * @param errCode 错误码
     * @param info 授权码信息
     */
    fun onAuthCodeResult(errCode:Int, info: WeworkAuthCodeInfo)
}
