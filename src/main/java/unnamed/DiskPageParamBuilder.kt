/*
 * Turns disk-picker activity parameters into the main page parameter of the Flutter enterprise
 * disk. The result holds a scene code and a selection setup with permission types, size and count
 * limits, a button label, allowed and excluded item types, and an intercept flag.
 */
package unnamed

import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params

object DiskPageParamBuilder {

    fun buildDiskMainPageParam(sceneType: Int, param: QyDiskFragmentActivity_Params, interceptFlag: Int): FlutterEnterpriseDisk.DiskMainPageParam {
        val result = FlutterEnterpriseDisk.DiskMainPageParam()
        val selectParam = FlutterEnterpriseDisk.DiskSelectParam()
        // Any sceneType other than 8 or 10 keeps scene 4 and sets no permissionTypes.
        var diskSceneType = 4
        if (sceneType == 8) {
            diskSceneType = 4
            selectParam.permissionTypes = intArrayOf(27)
        } else if (sceneType == 10) {
            diskSceneType = 5
            selectParam.permissionTypes = intArrayOf(120, 27)
        }
        result.sceneType = diskSceneType
        // A size limit is set only when checking is on and the maximum is positive; otherwise
        // maxFileSize keeps its default.
        if (param.checkFileSize) {
            if (param.maxFileSize > 0) {
                selectParam.maxFileSize = param.maxFileSize.toLong()
            }
        }
        selectParam.maxSizeWarnText = param.maxFileSizeWarnText ?: ""
        selectParam.maxSelectCount = param.maxSelectedCountLimit
        selectParam.positiveBtnText = param.selectOkText ?: ""
        val allowItemTypeList = ArrayList<String>()
        val filterSupportFileType = param.filterSupportFileType
        // With no filter, the allowed types default to wedrive_file, with wedoc added before it
        // unless onlyEntityFile is set.
        if (filterSupportFileType == null || filterSupportFileType.length == 0) {
            if (!param.onlyEntityFile) allowItemTypeList.add("wedoc")
            allowItemTypeList.add("wedrive_file")
        } else {
            val supportFileType = param.filterSupportFileType
            if (supportFileType != null) {
                // Each slash-separated part becomes a subtype: "doc/pdf" gives wedrive_file/doc
                // and wedrive_file/pdf.
                val typeParts = supportFileType.split("/").toTypedArray()
                val extendedTypes: MutableList<String> = ArrayList<String>()
                for (type in typeParts) {
                    extendedTypes.add("wedrive_file/$type")
                }
                allowItemTypeList.addAll(extendedTypes)
            }
        }
        selectParam.allowItemTypes = allowItemTypeList.toTypedArray()
        val excludedTypes = param.disableFileTypes
        // disallowItemTypes is set only when disableFileTypes is non-null, and each entry gets the
        // same wedrive_file/ prefix.
        if (excludedTypes != null) {
            val excludeItemTypeList: MutableList<String> = ArrayList<String>()
            for (type in excludedTypes) {
                excludeItemTypeList.add("wedrive_file/$type")
            }
            selectParam.disallowItemTypes = excludeItemTypeList.toTypedArray()
        }
        // Any nonzero flag turns interception on; zero leaves interceptSelect at its default.
        if (interceptFlag != 0) {
            selectParam.interceptSelect = true
        }
        result.selectParam = selectParam
        return result
    }
}
