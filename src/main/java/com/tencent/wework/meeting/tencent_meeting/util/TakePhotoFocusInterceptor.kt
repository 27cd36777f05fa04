/*
 * Opens the camera from a dialog activity and passes the taken photo's path to a ResultDeferred.
 * When the dialog shows, a main-thread coroutine starts a photo-only camera and waits for its
 * result. It then picks a file path from the returned media list, finishes the host activity and
 * resolves the deferred; any exception also finishes the activity but rejects instead. Once the
 * shared BooleanRef is set, later calls return without starting another camera.
 */
package com.tencent.wework.meeting.tencent_meeting.util

import android.content.Intent
import com.tencent.wework.common.controller.DialogActivityUtil
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.CustomCameraActivity_Param
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.foundation.callback.CgiError
import com.tencent.wework.msg.MediaSendData
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.ResultDeferred
import unnamed.Logger3
import unnamed.MessageManager

class TakePhotoFocusInterceptor(private val called: Ref.BooleanRef, private val deferred: ResultDeferred) : DialogActivityUtil.FocusInterceptor {
    override fun onDialogShow(superActivity: SuperActivity) {
        if (called.element) {
            return
        }
        // Set before launching, so showing the dialog again while the camera is still open returns
        // early.
        called.element = true
        GlobalScope.launch(Dispatchers.Main) {
            try {
                Logger3.info("MeetingOpenApiService", "takePhotoIntent")
                val customCameraActivityParam = CustomCameraActivity_Param().also {
                    it.needShootingVideo = false
                    it.needEditPhoto = false
                    it.needTakePhoto = true
                    it.needCustomResultMedia = false
                }
                val takePhotoIntent = MessageManager.getInstance().obtainIntent_CustomCameraActivity(superActivity, customCameraActivityParam)
                // Suspends until the camera activity returns.
                val result = MeetingOpenApiService.startActivityForIntentResult(superActivity, takePhotoIntent)
                // Stays empty, and is resolved that way, when the extra is missing or no media
                // item qualifies.
                var path = ""
                // Null data fails the Intent cast, and the catch below turns that failure into a
                // rejection.
                result.data.let { data ->
                    (data as Intent).let {
                        (it.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>?)?.let {
                            // the last existing media of type 3 wins
                            it.forEach {
                                if (it.type == 3 && FileUtil.fileExists(it.contentPath)) {
                                    path = it.contentPath
                                    return@forEach
                                }
                            }

                        }
                    }
                }
                Logger3.info("MeetingOpenApiService", "takePhotoIntent", path, result.errorCode)
                superActivity.finish()
                deferred.resolve(path)
            } catch (e: Exception) {
                superActivity.finish()
                deferred.reject(CgiError.makeExcept(-1, e.message))
            }
        }


    }

    /**
     * Returns true for every activity.
     */
    override fun interceptFocus(activity: SuperActivity?): Boolean {
        return true
    }
}
