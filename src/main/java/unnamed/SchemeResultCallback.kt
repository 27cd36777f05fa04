package unnamed

import com.tencent.wework.launch.scheme.task.SchemeHandlerResultInfo

/**
 * scheme execute result callback
 */
interface SchemeResultCallback {
    /**
     * 已经获取scheme执行的处理结果
     * @param resultInfo 结果信息
     */
    fun onSchemeResult(resultInfo: SchemeHandlerResultInfo)
}
