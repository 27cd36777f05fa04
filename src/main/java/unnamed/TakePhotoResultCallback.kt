/*
 * Parses the photo URL from the camera activity's returned intent, logs it, and resumes the
 * waiting coroutine with the result code and that URL. It resumes for every result code, so
 * callers must check the code themselves.
 */
package unnamed

import android.content.Intent
import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.safeResume
import kotlin.coroutines.Continuation

class TakePhotoResultCallback(val continuation: Continuation<Response3<String>?>) : ActivityNavigator.ActivityResultCallback {
    override fun onResult(resultCode: Int, data: Intent?) {
        val photoUrl = MessageManager.getInstance().parsePhotoUrlFromIntent_CustomCameraActivity(data)
        Logger3.E("DocTakePhotoUtil", "takePhoto", resultCode, photoUrl)
        continuation.safeResume(Response3(resultCode, data = photoUrl))
    }
}
