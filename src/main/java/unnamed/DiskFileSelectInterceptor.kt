/*
 * Decides whether one more disk file may join a selection, so that mp4 videos and other files are
 * never mixed. checkFileSelect collects the lowercase extensions of the items already selected. If
 * any of them is mp4, the new item is refused, with a message that depends on whether it is an
 * image. If none is mp4, a new mp4 is refused. Each refusal shows a dialog that cannot be
 * cancelled and sets the result to false; otherwise the result stays true.
 */
package unnamed

import android.app.Activity
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.qydisk.proto.QyDiskProto

object DiskFileSelectInterceptor {

    /**
     * 返回文件的扩展名，统一为小写
     */
    fun getFileExtension(fileItem: QyDiskProto.FileItem): String {
        val fileName = StringUtil.utf8String(fileItem.name)
        // Lowercasing lets "JPG" and "jpg" match the same checks.
        return FileUtil.getFileExtension(fileName).lowercase()
    }

    fun collectExtensions(fileItems: Array<QyDiskProto.FileItem>): HashSet<String> {
        // A set is enough because only the presence of an extension is tested, not how often it
        // occurs.
        val extensions = HashSet<String>()
        fileItems.forEach {
            extensions.add(getFileExtension(it))
        }
        return extensions
    }

    fun checkFileSelect(
        activity: Activity,
        param: EnterpriseDiskAndDocBridgeApi.InterceptFileSelectParam
    ): EnterpriseDiskAndDocBridgeApi.BoolResult {

        // Selection is allowed by default, so an empty list of selected items always passes.
        val result = EnterpriseDiskAndDocBridgeApi.BoolResult().apply {
            this.result = true
        }

        if (param.fileItemList.isNotEmpty()) {
            // Example: with a.mp4 already selected, b.png gets videoCanNotSelectImg, while c.pdf
            // or even another d.mp4 gets selectVideoLimit, so no second item can be added next to
            // an mp4.
            if (collectExtensions(param.fileItemList).contains("mp4")) {

                // the file to be selected in this time is image
                if (isImage(param.fileItem)) {
                    showDialog(activity, WwUtil.getString(AppString.videoCanNotSelectImg))
                } else {
                    showDialog(activity, WwUtil.getString(AppString.selectVideoLimit))
                }
                result.result = false
            }
            // 已选文件中没有mp4时，不允许选择mp4
             else if (isVideo(param.fileItem)) {
                showDialog(activity, WwUtil.getString(AppString.imageCanNotSelectVideo))
                result.result = false
            }
        }

        return result
    }

    fun isImage(fileItem: QyDiskProto.FileItem): Boolean {
        val fileExtension = getFileExtension(fileItem)
        // Only png, jpeg and jpg count as images here. Other picture formats fall to the
        // video-limit message.
        return fileExtension == "png" ||
                fileExtension == "jpeg" ||
                fileExtension == "jpg"
    }

    fun isVideo(fileItem: QyDiskProto.FileItem): Boolean {
        val fileExtension = getFileExtension(fileItem)
        return fileExtension == "mp4"
    }

    fun showDialog(activity: Activity, text: String) {
        BaseDialogUtil.showNonCancelableDialog(
            activity,
            null,
            text,
            WwUtil.getString(AppString.dialogButtonText),
            null,
            null
        );
    }
}
