/*
 * Extension and helper functions that put pictures and avatars into ImageViews, either through
 * Glide requests with optional transforms or by drawing bitmaps on a Canvas. Glide-based loaders
 * share one pattern: a RequestListener reports success or failure to a Boolean callback and
 * returns false, so Glide still places the result or error drawable into the view itself. Avatar
 * helpers take a photo bitmap when one is available and otherwise fall back to a text avatar built
 * from the name. Circular avatars are made by drawing an opaque circle first and then drawing the
 * picture with SRC_IN, so only pixels inside the circle survive.
 */
@file:JvmName("ImageViewExKt")

package com.tencent.qqmail.kotlin.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.tencent.qqmail.model.mail.QMSettingManager
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import com.tencent.wework.common.utils.WwUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BitmapUtils
import unnamed.BottomRoundCornerTransform
import unnamed.ColorRes18
import unnamed.DownloadInfo
import unnamed.DownloadListener
import unnamed.DownloadManager
import unnamed.ImageLoadListener
import unnamed.QMAvatar
import unnamed.DisplayUtil2 as UIKit

/**
 * 根据人名生成头像
 * [avatarWidth] 头像宽度
 */
suspend fun drawTextAvatar(name: String, avatarWidth: Int) =
    withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO, so the caller's coroutine suspends while the text avatar is
        // built and resumes with the result.
        QMAvatar.createTextAvatar(name, avatarWidth)
    }


/**
 * 获取默认头像
 */
fun createDefaultAvatar(width: Int): Bitmap {
    // Square ARGB_8888 bitmap with side width; a new bitmap starts fully transparent, so the area
    // outside the drawn circle stays see-through.
    val avatar = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888)

    // Height of the bottom band, in pixels, that keeps the background colour; the foreground
    // rectangle below stops this far above the bottom edge.
    val radiusDip: Int = UIKit.dpToPx(23)
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    //裁剪
    val newImage = Canvas(avatar)
    newImage.drawColor(Color.alpha(0))
    paint.color = WwUtil.appContext.resources.getColor(ColorRes18.defaultAvatarBackground)
    val imageCenter = width.toFloat() / 2
    newImage.drawCircle(imageCenter,imageCenter, imageCenter, paint)

    //头像部分裁剪颜色
    paint.color = WwUtil.appContext.resources.getColor(ColorRes18.defaultAvatarForeground)
    val roundRect = Rect(0, 0, width, width - radiusDip)
    // SRC_IN makes the rectangle paint only where the circle already has pixels, so the foreground
    // fills the circle's upper part and the corners stay transparent.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    newImage.drawRect(roundRect, paint)
    return avatar
}


/**
 * 获取头像
 * [email] 发件人的邮箱地址
 * [name] 发件人的姓名
 * [avatarType] 头像大小
 */
internal suspend fun getAvatarBitmap(
    email: String?,
    name: String, avatarType: Int
) = withContext(Dispatchers.IO) {
    // With no address there is no photo to look up, so the coroutine returns null rather than a
    // text avatar.
    email ?: return@withContext null
    // Requests the icon for this address before the lookup below reads a stored photo at the
    // medium size.
    XMailPrivateProtocolManager.loadEmailIcon(email)
    val bitmapByEmail = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
        email,
        PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_MEDIUM.value
    )
    if (bitmapByEmail != null) {
        // Both crop sides use the avatar type's size converted from dp to pixels, so the stored
        // photo is cut to a centred square before being rounded.
        val avatarSize = UIKit.dpToPx(QMAvatar.getAvatarSize(avatarType))
        val centerBitmap = BitmapUtils.centerCrop(
            bitmapByEmail,
            avatarSize, avatarSize
        )
        //展示圆形头像
        return@withContext QMAvatar.roundImage(
            centerBitmap, avatarSize,
            avatarType
        )
    }
    // Reached only when no photo bitmap was found; the name is drawn as the avatar instead.
    QMAvatar.createTextAvatar(name, avatarType)
}

/**
 * 获取多个联系人头像
 * [avatarType] 头像类型
 */
internal suspend fun getAvatars(
    bitmaps: ArrayList<Bitmap>,
    avatarType: Int
) = withContext(Dispatchers.IO) {
    val avatarSize = UIKit.dpToPx(QMAvatar.getAvatarSize(avatarType))
    //相邻头像重叠三分之一
    val overlap = avatarSize / 3
    // Total width is n sizes minus (n-1) overlaps; for 3 avatars of 90 px that is 270 - 60 = 210.
    // An empty list gives a bitmap only overlap wide and nothing is drawn on it.
    val bitmap =
        Bitmap.createBitmap(
            avatarSize * bitmaps.size - overlap * (bitmaps.size - 1),
            avatarSize,
            Bitmap.Config.ARGB_8888
        )
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.alpha(0))
    var index = bitmaps.lastIndex
    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // Drawing runs from the last bitmap to the first, so earlier bitmaps are painted later and sit
    // on top of the ones to their right.
    for (i in bitmaps.indices.reversed()) {
        val b = bitmaps[i]
        // A recycled bitmap is skipped without decrementing index, so the next bitmap drawn takes
        // its slot and the leftmost slot stays empty.
        if (b.isRecycled) continue
        // The two half-size terms cancel, so left equals (avatarSize - overlap) * index; with 90
        // and 30 the slots are at 0, 60 and 120.
        val left = (avatarSize / 2.0f) + avatarSize / 2f * 2 * index - overlap * index - avatarSize / 2f
        canvas.drawBitmap(b, left, 0f, paint)
        index--
    }
    bitmap
}

/**
 * 通过url加载图片
 * [url] 图片地址
 * [width] 宽
 * [height] 高
 * [cookie] 请求头中的Cookie
 * [onLoadingFinished] 回调
 */
fun ImageView.load(
    url: String,
    width: Int,
    height: Int,
    cookie: String? = null,
    onLoadingFinished: (Boolean) -> Unit = {}
) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            // Returning false leaves Glide to show the error drawable in the view after the
            // callback runs.
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            // Returning false lets Glide set the loaded drawable into the view itself.
            return false
        }
    }
    // A null or empty cookie loads the trimmed URL string as is; otherwise the trimmed URL is
    // wrapped in a GlideUrl that sends the cookie as a Cookie request header.
    val requestManager = Glide.with(this)
        .load(
            if (cookie.isNullOrEmpty()) {
                url.trim()
            } else {
                GlideUrl(
                    url.trim(),
                    LazyHeaders.Builder().addHeader("Cookie", cookie).build()
                )
            }
        )
        .override(width, height)
        .listener(listener)

    // Starts the request; it is bound to this view's lifecycle through Glide.with(this).
    requestManager.into(this)
}

/** A Glide listener that tells onLoadingFinished whether the picture loaded; Glide still sets it (or its error) on the view. */
private fun loadResultListener(onLoadingFinished: (Boolean) -> Unit) = object : RequestListener<Drawable> {
    override fun onLoadFailed(
        e: GlideException?, model: Any?, target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        onLoadingFinished(false)
        return false
    }

    override fun onResourceReady(
        resource: Drawable?, model: Any?, target: Target<Drawable>?,
        dataSource: DataSource?, isFirstResource: Boolean
    ): Boolean {
        onLoadingFinished(true)
        return false
    }
}

fun ImageView.loadBottomRoundSameSideRect(
    url: String, radiusDip: Int,
    onLoadingFinished: (Boolean) -> Unit
) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            return false
        }
    }
    // The radius is given in dp and converted to pixels before the transform is built.
    val options = RequestOptions()
        .transforms(
            BottomRoundCornerTransform(
                UIKit.dpToPx(radiusDip)
            )
        )

    Glide.with(this).load(url).apply(options).listener(listener).into(this)
}

/**
 * Loads the picture at url into imageView (when there is one) at most maxWidth wide (its height follows the
 * picture's shape), with the bottom corners rounded like the card it sits in;
 * updateVisibility hears whether it loaded.
 */
@JvmName("loadBottomRoundSameSideRectFitted") // the ImageView extension above has the same JVM signature
fun loadBottomRoundSameSideRect(
    imageView: ImageView?,
    url: String,
    maxWidth: Int,
    updateVisibility: (Boolean) -> Unit
) {
    if (imageView == null) {
        return
    }
    // The shared listener reports to updateVisibility but does not itself change the view's
    // visibility.
    val listener = loadResultListener(updateVisibility)
    // Radius comes from a dimension resource in pixels, so unlike the ImageView extension above no
    // dp conversion is needed.
    val radius = imageView.resources.getDimensionPixelSize(unnamed.R.dimen.image_message_corner_radius)
    val options = RequestOptions()
        .override(maxWidth, Target.SIZE_ORIGINAL)
        .transforms(BottomRoundCornerTransform(radius))
    Glide.with(imageView).load(url).apply(options).listener(listener).into(imageView)
}


/**
 * 加载网络图片
 * [avatarWidth] 宽度
 * [onLoadingFinished] 回调
 */
fun ImageView.loadCircleByUrl(
    url: String, avatarWidth: Int,
    downloadType: Int,
    onLoadingFinished: (Boolean) -> Unit
) {
    // The download goes through DownloadManager rather than Glide, so the image is set by the
    // listener below and nothing is shown until success.
    val downloadInfo = DownloadInfo()
    downloadInfo.url = url
    downloadInfo.downloadType = downloadType
    downloadInfo.listener = object : ImageLoadListener {
        override fun onSuccessInMainThread(
            url: String, bitmap: Bitmap,
            storePath: String
        ) {
            // The downloaded bitmap is rounded to avatarWidth with type 1 before it is placed in
            // the view; the callback is told true only after that.
            this@loadCircleByUrl.setImageBitmap(
                QMAvatar.roundImage(
                    bitmap,
                    avatarWidth, 1
                )
            )
            onLoadingFinished(true)
        }

        // Progress updates are ignored.
        override fun onProgressInMainThread(url: String?, readLen: Long, totalBytesRead: Long) {}
        // On error the view keeps whatever it showed before; only the callback hears false.
        override fun onErrorInMainThread(url: String?, errorMsg: Any?) {
            onLoadingFinished(false)
        }
    }
    DownloadManager.getInstance().startDownload(downloadInfo)
}

/**
 * 通过res加载圆角图片
 * [resId] 图片资源
 * [radiusDip] 弧度
 * [onLoadingFinished] 回调
 */
fun ImageView.loadRoundRect(
    @DrawableRes resId: Int, radiusDip: Int,
    onLoadingFinished: (Boolean) -> Unit = {}
) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            return false
        }
    }
    // CenterCrop runs before RoundedCorners, so corners are rounded on the cropped picture that
    // fills the view.
    val options = RequestOptions()
        .transforms(
            CenterCrop(), RoundedCorners(
                UIKit.dpToPx(radiusDip)
            )
        )

    Glide.with(this).load(resId).apply(options).listener(listener).into(this)
}

/**
 * 通过bitmap加载圆角图片
 * [bitmap] bitmap对象
 * [radiusDip] 弧度
 * [onLoadingFinished] 回调
 */
fun ImageView.loadRoundRect(
    bitmap: Bitmap, radiusDip: Int,
    onLoadingFinished: (Boolean) -> Unit = {}
) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?, model: Any?, target: Target<Drawable>?,
            dataSource: DataSource?, isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            return false
        }
    }
    val options = RequestOptions()
        .transforms(
            CenterCrop(),
            RoundedCorners(UIKit.dpToPx(radiusDip))
        )

    // Glide loads the given bitmap object directly, applying the same centre crop and corner
    // rounding as the resource version.
    Glide.with(this).load(bitmap).apply(options).listener(listener).into(this)
}

/**
 * 通过url加载圆角图片
 * [url] 图片url
 * [radiusDip] 弧度
 * [onLoadingFinished] 回调
 */
fun ImageView.loadRoundRect(
    url: String,
    radiusDip: Int, cookie: String? = null,
    onLoadingFinished: (Boolean) -> Unit = {}
) {
    val listener = object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(false)
            return false
        }

        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            onLoadingFinished(true)
            return false
        }
    }
    // Same crop-then-round transform as the other loadRoundRect overloads; the cookie handling
    // below matches ImageView.load.
    val options =
        RequestOptions().transforms(CenterCrop(), RoundedCorners(UIKit.dpToPx(radiusDip)))
    val requestManager =
        Glide.with(this)
            .load(
                if (cookie.isNullOrEmpty()) {
                    url.trim()
                } else {
                    GlideUrl(
                        url.trim(),
                        LazyHeaders.Builder().addHeader("Cookie", cookie).build()
                    )
                }
            )
            .apply(options)
            .listener(listener)

    requestManager.into(this)
}


fun ImageView.setAccountInfoCircleAvatar(bitmap: Bitmap, avatarWidth: Int) {
    // Drawing happens on the main dispatcher in a new scope, so the function returns at once and
    // the view changes when the coroutine runs.
    CoroutineScope(Dispatchers.Main).launch {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val avatar = Bitmap.createBitmap(avatarWidth, avatarWidth, Bitmap.Config.ARGB_8888)
        val newImage = Canvas(avatar)
        newImage.drawColor(Color.alpha(0))
        val imageCenter = avatarWidth / 2.0f
        // The paint still has its default opaque black colour here; if the bitmap is recycled, the
        // view gets this plain black circle.
        newImage.drawCircle(imageCenter, imageCenter, imageCenter, paint)
        if (!bitmap.isRecycled) {
            // SRC_IN keeps the centre-cropped photo only where the circle was drawn.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
            newImage.drawBitmap(
                BitmapUtils.centerCrop(
                    bitmap, avatarWidth,
                    avatarWidth
                ), 0f, 0f, paint
            )
            // DST_OVER draws the default avatar behind what is already there, so it shows through
            // any transparent pixels of the photo inside the circle.
            val normalPaint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER) }
            newImage.drawBitmap(createDefaultAvatar(avatarWidth), 0f, 0f, normalPaint)
        }
        this@setAccountInfoCircleAvatar.setImageBitmap(avatar)
    }
}

fun ImageView.setAvatar(
    name: String, address: String,
    avatarType: Int
) {
    // The work is handed to ImageViewEx.setAvatar with this view passed explicitly.
    ImageViewEx.setAvatar(this, name, address, avatarType)
}

/**
 * Crops the bitmap to an avatarWidth square, then rounds it at the pixel size of the avatar type.
 */
private suspend fun roundImage(
    bitmap: Bitmap, avatarWidth: Int,
    avatarType: Int
) =
    QMAvatar.roundImage(
        BitmapUtils.centerCrop(
            bitmap, avatarWidth, avatarWidth
        ),
        UIKit.dpToPx(QMAvatar.getAvatarSize(avatarType)), avatarType
    )

// 此方式为非延迟展示头像
 suspend fun ImageView.setAccountInfoCircleAvatar(
     avatarType: Int,
     address: String, name: String
) {
     // Pixel size for the avatar type, used both to crop the stored icon and as the width of the
     // final circle.
     val avatarSize = UIKit.dpToPx(QMAvatar.getAvatarSize(avatarType))
     if (address.isNotEmpty() == true) {
         // A locally stored account icon at the ultra-high size is used first; if it is found, the
         // text avatar path below is never reached.
         val accountIconBmp = QMSettingManager.sharedInstance().getAccountIconLocal(
             address,
             PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_ULTRAHIGH.value
         )
         if (accountIconBmp != null) {
             val bitmap =
                 QMAvatar.roundImage(
                     BitmapUtils.centerCrop(
                         accountIconBmp,
                         avatarSize, avatarSize
                     ), avatarSize, avatarType
                 )
             // The rounded icon goes through the Bitmap overload, which masks it into a circle
             // again and sets it on the main thread.
             setAccountInfoCircleAvatar(bitmap, avatarSize)
             return
         }
     }
     // With no local icon, an icon load is requested for the address and the name-based avatar is
     // shown meanwhile.
     XMailPrivateProtocolManager.loadEmailIcon(address)
     // When createTextAvatar returns null the view is left unchanged.
     QMAvatar.createTextAvatar(name, avatarType)?.let {
         setAccountInfoCircleAvatar(it, avatarSize)
     }
 }

suspend fun ImageView.setAvatar(
    bitmap: Bitmap? = null, name: String,
    avatarType: Int
) {
    QMLog.log(3, "setAvatar", "$bitmap name $name, avatarType $avatarType")
    // A null or recycled bitmap falls through to the text avatar branch.
    if (bitmap != null && !bitmap.isRecycled) {

        val avatarWidth = UIKit.dpToPx(
            QMAvatar
                .getAvatarSize(avatarType)
        )
        val dst = Rect(0, 0, avatarWidth, avatarWidth)
        val avatar =
            Bitmap.createBitmap(avatarWidth, avatarWidth, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val newImage = Canvas(avatar)
        newImage.drawBitmap(avatar, 0f, 0f, paint)
        newImage.drawColor(Color.alpha(0))
        val imageCenter = avatarWidth / 2.0f
        // The opaque circle acts as a mask: the SRC_IN draw below keeps only the cropped photo
        // pixels inside it.
        newImage.drawCircle(imageCenter, imageCenter, imageCenter, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // The cropped photo is scaled into dst, the full avatar square, so it fills the circle
        // exactly.
        newImage.drawBitmap(
            BitmapUtils.centerCrop(
                bitmap, avatarWidth,
                avatarWidth
            ), null, dst, paint
        )
        // The border for this avatar type is drawn after masking, so it is not clipped by SRC_IN.
        QMAvatar.drawBorder(newImage, avatarWidth, avatarType)
        setImageBitmap(avatar)
    } else {
        // A blank name yields no avatar and the view keeps its current image.
        if (name.isBlank()) {
            return
        }
        // drawTextAvatar switches to Dispatchers.IO; a null result returns without touching the
        // view.
        val bitmap = drawTextAvatar(name, avatarType) ?: return
        setImageBitmap(bitmap)
    }

}
