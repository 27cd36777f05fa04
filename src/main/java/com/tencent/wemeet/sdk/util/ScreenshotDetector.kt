/*
 * Watches the external image store and reports newly added files whose path contains
 * "screenshots". startDetection registers a content observer, but only if read-storage permission
 * is granted. On each change, the observer queries the newest row under the changed URI and drops
 * repeats of the last reported path. It then passes matching paths to the listener. stopDetection
 * unregisters the observer, and only if it was registered.
 */
package com.tencent.wemeet.sdk.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import com.tencent.wemeet.ktextensions.isPermissionGranted
import com.tencent.wemeet.sdk.util.log.LogTag
import unnamed.SensitiveInfoHook
import java.util.Locale

/**
 * appContext is used both for the permission check and for all content resolver calls.
 */
class ScreenshotDetector(
    private val appContext: Context,
    private val listener: ScreenshotDetectionListener
) {

    interface ScreenshotDetectionListener {

        fun onScreenCaptured(path: String)

    }

    /**
     * Last path reported, so repeated change events for the same file are ignored.
     */
    private var screenshotPath = ""

    /**
     * Guards unregistering so stopDetection is harmless without a prior successful start.
     */
    private var detectorStarted = false

    /**
     * The Handler is created with the constructing thread's looper, so onChange runs there.
     */
    private val contentObserver = object : ContentObserver(Handler()) {
        override fun onChange(selfChange: Boolean, uri: Uri?) {
            super.onChange(selfChange, uri)
            // A null URI yields no candidate, so nothing is reported.
            val pathForScreenshotCandidate = if (uri != null) {
                getFilePathFromContentResolver(appContext, uri)
            } else {
                null
            }

            LogTag.DEFAULT.v("content path change:$uri")
            // The !! is reached only when isScreenshotPath returned true, which needs a non-null
            // path.
            if (isScreenshotPath(pathForScreenshotCandidate)) {
                onScreenCaptured(pathForScreenshotCandidate!!)
            }
        }
    }

    /**
     * Both branches ask for the path and date of the single most recent image by DATE_ADDED
     * descending. The Q branch passes the sort and limit as Bundle arguments. The older branch
     * appends "limit 1" to the sort order string.
     */
    @SuppressLint("Recycle")
    private fun getFilePathFromContentResolver(context: Context, uri: Uri): String? {
        var cursor: Cursor? = null
        try {
            cursor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                //Q及以上使用Bundle传递查询参数
                val queryArgs = Bundle()
                //参数1，要对表的哪个字段进行排序
                queryArgs.putStringArray(
                    ContentResolver.QUERY_ARG_SORT_COLUMNS,
                    arrayOf(MediaStore.Images.Media.DATE_ADDED)
                )

                //参数2，是以升序排列，还是降序排列
                queryArgs.putInt(
                    ContentResolver.QUERY_ARG_SORT_DIRECTION,
                    ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                )

                //参数3，返回多少行。这个参数可以起到limit的作用
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1)

                SensitiveInfoHook.queryContentWithBundle(
                    context.contentResolver,
                    uri,
                    arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED
                    ),
                    queryArgs,
                    null
                )
            } else {
                //老sql语法
                SensitiveInfoHook.queryContent(
                    context.contentResolver, uri, arrayOf(
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DATE_ADDED
                    ), null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " desc limit 1"
                )
            }

            // An empty or null cursor falls through to return null.
            if (cursor != null && cursor.moveToFirst()) {
                val columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA)

                // Check if this is only an update event
                val path = cursor.getString(columnIndex)
                // The same path twice in a row returns null, so each file is reported once per
                // change burst.
                if (screenshotPath == path) {
                    return null
                }
                screenshotPath = path
                return path
            }
        } catch (e: IllegalStateException) {
            LogTag.DEFAULT.e("IllegalStateException:$e")
        } finally {
            // Runs on every path, including the early returns and the caught
            // IllegalStateException.
            cursor?.run { close() }
        }
        return null
    }

    /**
     * Matches case-insensitively anywhere in the path, e.g. ".../Pictures/Screenshots/a.png".
     */
    @SuppressLint("DefaultLocale")
    private fun isScreenshotPath(path: String?) =
        path?.lowercase(Locale.getDefault())?.contains("screenshots") ?: false

    private fun onScreenCaptured(path: String) {
        listener.onScreenCaptured(path)
    }

    /**
     * Without the permission it only logs and returns, leaving detectorStarted false.
     */
    fun startDetection() {
        val permission = Manifest.permission.READ_EXTERNAL_STORAGE
        if (!appContext.isPermissionGranted(permission)) {
            LogTag.DEFAULT.i("screenshot detector start failed, no read external storage permission.")
            return
        }

        // Registers on the whole external images collection with notifyForDescendants true, so
        // changes to item URIs are delivered too.
        detectorStarted = true
        appContext.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, contentObserver
        )
    }

    /**
     * Resets the flag first, so a second call does nothing.
     */
    fun stopDetection() {
        if (detectorStarted) {
            detectorStarted = false
            appContext.contentResolver.unregisterContentObserver(contentObserver)
        }
    }

}
