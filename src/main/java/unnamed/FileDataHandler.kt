package unnamed

import com.tencent.wework.common.controller.SuperActivity

/**
 * 文件数据处理接口
 */
interface FileDataHandler {
    /**
     * 处理文件数据
     * @param fileMD5 文件MD5值
     * @param fileData 文件原始数据
     * @param fileType 文件类型
     * @param fileName 文件名
     * @param activity 上下文
     */
    fun handleFileData(
        fileMD5: String,
        fileData: ByteArray,
        fileType: String,
        fileName: String,
        activity: SuperActivity
    )
}
