/*
 * Builds a drive selection parameter whose allowed item types depend on isSendFile: all five
 * listed types when sending a file, only the drive file type otherwise.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk

/**
 * 微盘参数创建工厂
 */
object DiskParamFactory {

    fun createDiskSelectParam(
        maxSelectCount: Int,
        isSendFile: Boolean
    ): FlutterEnterpriseDisk.DiskSelectParam {
        val itemTypes = listOf("wedrive_file", "wedoc", "wedoc_c", "journal/statistic", "journal/form")
        val baseTypes = listOf("wedrive_file")

        val param = FlutterEnterpriseDisk.DiskSelectParam()
        param.allowItemTypes = (if (isSendFile) itemTypes else baseTypes).toTypedArray()
        // The permission types and the flags below are the same for every call; only
        // allowItemTypes and maxSelectCount vary with the arguments.
        param.permissionTypes = intArrayOf(27, 28)
        param.interceptSelect = false
        param.maxSelectCount = maxSelectCount
        param.showConfirm = false
        return param
    }
}
