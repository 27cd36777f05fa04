/*
 * Runs the face-check step of attendance on behalf of a full-screen dialog fragment.
 * startFaceCheck launches face capture with this helper's request code, and the host fragment
 * forwards its onActivityResult to handleAlbumResult. That method takes the first image path, asks
 * the fragment-scoped FaceViewModel to detect the face, and shows the check screen, whose action
 * restarts capture in the stored mode. The observer registered in init dismisses the activity's
 * progress, posts each non-null result to the check screen, and calls callback(true) one second
 * after a pass. A null intent or a different request code ends the flow with callback(false).
 */
package com.tencent.wework.enterprise.attendance.controller

import android.content.Intent
import android.os.Handler
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.views.FullScreenDialogFragment
import com.tencent.wework.enterprise.attendance.view.FaceViewModel
import com.tencent.wework.msg.MediaSendData
import unnamed.AttendanceMessageUtil
import unnamed.MediaPathUtil

class AttendanceFaceHelper(private val activity: SuperActivity, val fragment: FullScreenDialogFragment, val vid: Long, val corpId: Long, isAddFace: Boolean, val callback: (Boolean) -> Unit) {

    /**
     * Sent with every capture launch and compared in handleAlbumResult, so results for other
     * requests are not treated as face images.
     */
    private val requestCode = 0xe3e
    /**
     * Scoped to the fragment, so the init observer lives and stops with the fragment's lifecycle.
     */
    private val viewModel = ViewModelProviders.of(fragment).get(FaceViewModel::class.java)
    private var imagePath = ""
    /**
     * Capture mode reused when the check screen restarts capture; startFaceCheck overwrites it on
     * each launch.
     */
    private var addFace = isAddFace

    init {
        viewModel.detectPassResult.observe(fragment, Observer {
            dismissProgress()
            // A false result only updates the check screen, so this observer never calls callback
            // with false.
            if (it != null) {
                AttendanceFaceCheckFragment.postResult(fragment, it)

                if (it) {
                    // The pass is posted to the check screen first, and callback(true) runs 1000
                    // ms later.
                    Handler().postDelayed({
                        callback(it)
                    }, 1000)
                }
            }
        })
    }

    fun dismissProgress() {
        activity.dismissProgress()
    }

    fun handleAlbumResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (this.requestCode == requestCode && null != data) {
            kotlin.runCatching {
                // Unchecked cast inside runCatching: a missing or mistyped extra throws, the
                // failure is swallowed, and neither detection nor callback runs.
                val retList = data.getSerializableExtra("album_extra_key_extra_data") as List<MediaSendData>
                // Only the first path is used; a null or empty list from getPaths leaves an empty
                // path, which is still passed on.
                imagePath = MediaPathUtil.getPaths(retList, false)?.firstOrNull() ?: ""
                viewModel.detectUserFace(imagePath)
                AttendanceFaceCheckFragment.show(fragment, imagePath) {
                    startFaceCheck(vid, corpId, addFace)
                }
            }
        } else {
            // Reached for a null intent or any other request code, ending the flow as failed.
            callback(false)
        }
    }

    companion object {
        /**
         * Argument-bundle key for the add-mode flag, shared with AttendanceFacePrivacyFragment.
         */
        val ADD_FLAG_KEY = "ia_add"
    }

    /**
     * Stores the mode first so later retries keep it; capture gets mode value 1000 when adding and
     * 1001 otherwise.
     */
    fun startFaceCheck(vid: Long, corpId: Long, isAdd: Boolean) {
        addFace = isAdd
        if (isAdd) {
            AttendanceMessageUtil.startFaceCapture(fragment, requestCode, vid, corpId, 1000)
        } else {
            AttendanceMessageUtil.startFaceCapture(fragment, requestCode, vid, corpId, 1001)
        }
    }

}
