/*
 * Suspends a coroutine while a custom camera screen takes one photo, with video shooting, photo
 * editing and the front camera all turned off.
 */
package unnamed

import android.content.Context
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.launch.CustomCameraActivity_Param
import kotlin.coroutines.suspendCoroutine

object DocTakePhotoUtil {

    suspend fun takePhoto(context: Context) = suspendCoroutine<Response3<String>?> { continuation ->
        val customCameraParam = CustomCameraActivity_Param().apply {
            needShootingVideo = false
            needTakePhoto = true
            needEditPhoto = false
            needCustomResultMedia = true
            storePath = ""
            frontCamera = false
        }
        // The coroutine resumes only when TakePhotoResultCallback gets the activity result, and it
        // carries the result code and the parsed photo URL.
        ActivityNavigator.FOR(context).startActivityForResult(
            MessageManager.getInstance().obtainIntent_CustomCameraActivity(context, customCameraParam),
            TakePhotoResultCallback(continuation))
    }
}
