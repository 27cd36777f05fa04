/*
 * Handles a failed single upload by dismissing progress at once. It reports false with a
 * placeholder URL from createFakePicUrl, the decoded width and height, and empty type and key,
 * then logs the placeholder and the path.
 */
package unnamed

import android.content.Context
import unnamed.ImageUploader.ImageInfo2

class UploadErrorAction(
        private val width: Int,
        private val height: Int,
        private val filePath :String,
        private val context: Context,
        private val onComplete: (Boolean, ImageInfo2)-> Unit
) : rx.functions.Action1<Throwable?> {
    override fun call(throwable: Throwable?) {
      BaseDialogUtil.dismissProgress(context)
      val fakeUrl = ImageUploader.createFakePicUrl()
      onComplete(false, ImageInfo2(fakeUrl, width, height, "", ""))
      Logger3.error("TenOffice.ImageUploadHelper", "uploadImage onError:", fakeUrl, ", path:", filePath)
    }
}
