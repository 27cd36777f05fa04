/*
 * Builds and holds one RemoteViews for the custom upgrade notification layout. Every setter
 * changes that same instance, so a value set once stays in later notifications until it is set
 * again. PackageUpgradeService creates it lazily and sets the icon once. On each update, it then
 * sets the progress, the cancel button, the content click and the title before passing remoteViews
 * to the notification builder.
 */
package com.tencent.wemeet.sdk.upgrade

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.view.View
import android.widget.RemoteViews

import androidx.annotation.DrawableRes

import com.tencent.wemeet.sdk.view.dp

import unnamed.LayoutIds
import unnamed.ViewIds

/**
 * 安装包升级提示的 Notification RemoteViews
 * @param context Context
 */
class PackageUpgradeNotificationRemoteViews(private val context: Context) {
    /**
     * One RemoteViews is reused across updates, and each setter adds an action to it instead of
     * replacing it.
     */
    val remoteViews = RemoteViews(context.packageName, LayoutIds.notification_package_upgrade)

    /**
     * 请求多边形有圆角的位图
     * @param cornerAngle Int 圆角半径
     * @return Bitmap
     */
    private fun Bitmap.toRoundedBitmap(cornerAngle: Int): Bitmap {
        // Returns a new bitmap of the same size and leaves the receiver bitmap unchanged. The
        // rounded rectangle is drawn into a transparent ARGB_8888 canvas, and the source is then
        // drawn over it with SRC_IN, so source pixels survive only inside the rounded shape.
        val roundPx = cornerAngle.toFloat()
        val output: Bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        paint.isAntiAlias = true
        canvas.drawColor(Color.TRANSPARENT)
        // Any opaque colour works here because this shape is only the alpha mask for SRC_IN, and
        // the red never shows.
        paint.color = Color.RED
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), roundPx, roundPx, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(this, rect, rect, paint)
        return output
    }

    /**
     * 设置通知图标
     * @param icon Int
     */
    fun setIcon(@DrawableRes icon: Int) {
        // The resource must decode to a bitmap. The corner radius is 10.dp.
        remoteViews.setImageViewBitmap(
            ViewIds.image,
            BitmapFactory.decodeResource(context.resources, icon).toRoundedBitmap(10.dp)
        )
    }

    /**
     * 设置通知标题
     */
    fun setTitle(title: String) {
        remoteViews.setTextViewText(ViewIds.title, title)
    }

    /**
     * 设置进度
     * @param progress Int 小于 0 时隐藏进度条
     */
    fun setProgress(progress: Int) {
        // The bar's max is 100, so progress is read as a percentage. For example, 42 fills 42 of
        // 100, while -1 hides the bar.
        if (progress >= 0) {
            remoteViews.setViewVisibility(ViewIds.progress_bar, View.VISIBLE)
            remoteViews.setProgressBar(ViewIds.progress_bar, 100, progress, false)
        } else {
            remoteViews.setViewVisibility(ViewIds.progress_bar, View.GONE)
        }
    }

    /**
     * 设置取消下载按钮
     * @param text String 显示按钮
     * @param onClickPendingIntent PendingIntent 点击时触发
     */
    fun setCancelDownloadButton(text: String, onClickPendingIntent: PendingIntent) {
        // An empty label hides the button, and in that case no PendingIntent is attached to it.
        if (text.isEmpty()) {
            remoteViews.setViewVisibility(ViewIds.cancel_download_button, View.GONE)
        } else {
            remoteViews.setViewVisibility(ViewIds.cancel_download_button, View.VISIBLE)
            remoteViews.setTextViewText(ViewIds.cancel_download_button, text)
            remoteViews.setOnClickPendingIntent(ViewIds.cancel_download_button, onClickPendingIntent)
        }
    }

    /**
     * 设置通知前往细节的点击事件
     * @param contentIntent PendingIntent
     */
    fun setContentIntent(contentIntent: PendingIntent) {
        // The click is set on the layout root, so a tap on the notification body sends
        // contentIntent. A visible cancel button keeps its own PendingIntent.
        remoteViews.setOnClickPendingIntent(ViewIds.root, contentIntent)
    }
}
