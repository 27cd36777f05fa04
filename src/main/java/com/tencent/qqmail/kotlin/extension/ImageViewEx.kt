/*
 * Loads email avatars and delivers them either to an AvatarLoadCallback or straight into an
 * ImageView. Each loader tries XMailPrivateProtocolManager's cache-only lookup, then its general
 * photo lookup, then a fallback bitmap, and finally starts loadEmailIcon, whose success and error
 * callbacks both re-read the stored photo. setAvatar wraps loadAvatar with a weak reference and a
 * view tag, so late results for another address are ignored. Suspend helpers fetch bitmaps on the
 * IO dispatcher. getAttendeesDrawable merges the organizer's and first attendee's avatars.
 */
package com.tencent.qqmail.kotlin.extension

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.tencent.qqmail.calendar.data.QMCalendarEvent
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.view.QMAvatarView
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AvatarBitmapHelper
import unnamed.AvatarLoadCallback
import unnamed.BitmapUtils
import unnamed.BitmapUtils2
import unnamed.CalendarDayUtils
import unnamed.ThreadUtil2

object ImageViewEx {

    /**
     * 默认加载头像 - 入口方法（根据头像类型加载不同文字/默认头像）
     *
     * @param name 真实姓名
     * @param address 邮箱地址
     * @param avatarType 头像类型
     * @param loadEmailIconCallback 头像加载回调
     */
    @JvmStatic
    fun loadAvatar(
        name: String,
        address: String,
        avatarType: Int,
        loadEmailIconCallback: AvatarLoadCallback?
    ) {
        // Runs on the Main dispatcher, so both lookups and the direct callback below execute on
        // the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            // 首先尝试从缓存加载头像
            var cachedAvatar: Bitmap? = null
            // An empty address skips both lookups and leaves cachedAvatar null, so the text avatar
            // is used; loadEmailIcon is still started with the empty address.
            if (address.isNotEmpty()) {
                // The cache-only lookup comes first; the general getPhotoBitmapByEmail runs only
                // when this returns null.
                cachedAvatar = XMailPrivateProtocolManager.getPhotoBitmapByEmailFromCache(
                    address,
                    PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                )
                if (cachedAvatar == null) {
                    cachedAvatar = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                        address,
                        PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                    )
                }
                if (cachedAvatar != null) {
                    QMLog.log(4, "ImageViewEx", "loadAvatar $address, from cache")
                    // Called directly because the coroutine is already on Main; every delivered
                    // photo passes through processBitmap first.
                    loadEmailIconCallback?.onAvatarLoaded(address, BitmapUtils2.processBitmap(cachedAvatar))
                }
            }
            // 如果加载失败，使用name来生成默认头像，类型看 avatarType 决定
            if (cachedAvatar == null) {
                // avatarType decides the text avatar style; a null result means no callback at
                // this stage, and the caller waits for the network result.
                val textBitmap = AvatarBitmapHelper.createTextAvatar(name, avatarType)
                if (textBitmap != null) {
                    QMLog.log(4, "ImageViewEx", "load default avatar $address with name")
                    // The callback can fire more than once per address: once from the cache or
                    // text avatar, then again from loadEmailIcon below, so implementations must
                    // accept repeated onAvatarLoaded calls.
                    ThreadUtil2.runOnMainThread { loadEmailIconCallback?.onAvatarLoaded(address, textBitmap) }
                }
            }

            // 开始加载头像
            XMailPrivateProtocolManager.loadEmailIcon(
                address,
                object : XMailPrivateProtocolManager.LoadEmailIconCallback {
                    // Even on error, a photo already stored for the address is delivered, so a
                    // failed refresh still shows the last known avatar.
                    override fun onLoadError() {
                        QMLog.log(4, "ImageViewEx", "loadAvatar $address after loadAvatar error")
                        val getPhotoBitmapByEmail = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                            address,
                            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                        )
                        if (getPhotoBitmapByEmail != null) {
                            QMLog.log(4, "ImageViewEx", "loadAvatar $address with cache")
                            ThreadUtil2.runOnMainThread { loadEmailIconCallback?.onAvatarLoaded(address, BitmapUtils2.processBitmap(getPhotoBitmapByEmail)) }
                        }
                    }

                    // emailLists is not used; the photo is looked up again by this call's address.
                    override fun onLoadSuccess(emailLists: ArrayList<String>) {
                        val getPhotoBitmapByEmail = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                            address,
                            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                        )
                        if (getPhotoBitmapByEmail != null) {
                            QMLog.log(4, "ImageViewEx", "loadAvatar $address after loadAvatar success")
                            ThreadUtil2.runOnMainThread { loadEmailIconCallback?.onAvatarLoaded(address, BitmapUtils2.processBitmap(getPhotoBitmapByEmail)) }
                        }
                    }
                })
        }
    }

    /**
     * 加载头像并设置到 ImageView - 入口方法（不需要文字头像）
     *
     * @param imageView ImageView
     * @param address 邮箱地址
     * @param avatarType 头像类型
     */
    @JvmStatic
    fun loadAvatarNoTextBitmap(
        imageView: ImageView,
        address: String,
        avatarType: Int
    ) {
        // A non-positive width (0, or wrap_content/match_parent as -2/-1) falls back to
        // measuredWidth. For example, a wrap_content view measured at 120 px gets 120, but one not
        // yet laid out gets 0.
        var avatarWidth = imageView.layoutParams.width
        if (avatarWidth <= 0) {
            QMLog.p(
                "loadAvatarNoTextBitmap",
                "avatarWidth = $avatarWidth"
            )
            avatarWidth = imageView.measuredWidth
        }
        // Copied into a val so the coroutine and callback lambdas capture a fixed value.
        val finalAvatarWidth = avatarWidth
        // Runs on IO so the photo lookups stay off the main thread; each view update is sent back
        // to Main.
        CoroutineScope(Dispatchers.IO).launch {
            var cachedAvatar: Bitmap? = null
            if (address.isNotEmpty()) {
                cachedAvatar = XMailPrivateProtocolManager.getPhotoBitmapByEmailFromCache(
                    address,
                    PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                )
                if (cachedAvatar == null) {
                    cachedAvatar = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                        address,
                        PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                    )
                }
                if (cachedAvatar != null) {
                    QMLog.log(4, "ImageViewEx", "loadAvatar $address, from cache")
                    // setImageBitmap must run on the UI thread, so rounding and setting happen
                    // inside withContext(Dispatchers.Main).
                    withContext(Dispatchers.Main) {
                        imageView.setImageBitmap(
                            AvatarBitmapHelper.roundImage(
                                BitmapUtils2.processBitmap(cachedAvatar),
                                finalAvatarWidth,
                                avatarType
                            )
                        )
                    }
                    // A cache hit ends the coroutine, so neither the default avatar nor
                    // loadEmailIcon runs; loadAvatar, by contrast, always starts the network load.
                    return@launch
                }
            }

            // The default avatar is shown first and is replaced only if loadEmailIcon later yields
            // a stored photo.
            val defBitmap = BitmapUtils.defaultAvatar
            // 如果加载失败，使用默认头像
            if (defBitmap != null) {
                QMLog.log(4, "ImageViewEx", "load default avatar $address with name")
                ThreadUtil2.runOnMainThread {
                    imageView.setImageBitmap(
                        AvatarBitmapHelper.roundImage(
                            BitmapUtils2.processBitmap(defBitmap),
                            finalAvatarWidth,
                            avatarType
                        )
                    )
                }
            }
            // The pending network callback holds the view only weakly, so it does not keep a
            // destroyed view in memory.
            val imgViewRef = WeakReference(imageView)
            XMailPrivateProtocolManager.loadEmailIcon(
                address,
                object : XMailPrivateProtocolManager.LoadEmailIconCallback {
                    override fun onLoadError() {
                        QMLog.log(4, "ImageViewEx", "loadAvatar $address after loadAvatar error")
                        val getPhotoBitmapByEmail = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                            address,
                            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                        )
                        // If the view was collected meanwhile, the result is dropped without a
                        // log.
                        val mImgView = imgViewRef.get()
                        if (getPhotoBitmapByEmail != null && mImgView != null) {
                            QMLog.log(4, "ImageViewEx", "loadAvatar $address with cache")
                            ThreadUtil2.runOnMainThread {
                                mImgView.setImageBitmap(
                                    AvatarBitmapHelper.roundImage(BitmapUtils2.processBitmap(getPhotoBitmapByEmail), finalAvatarWidth, avatarType)
                                )
                            }
                        }
                    }

                    override fun onLoadSuccess(emailLists: ArrayList<String>) {
                        val getPhotoBitmapByEmail = XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                            address,
                            PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
                        )
                        val mImgView = imgViewRef.get()
                        if (getPhotoBitmapByEmail != null && mImgView != null) {
                            QMLog.log(4, "ImageViewEx", "loadAvatar $address after loadAvatar success")
                            ThreadUtil2.runOnMainThread {
                                mImgView.setImageBitmap(
                                    AvatarBitmapHelper.roundImage(BitmapUtils2.processBitmap(getPhotoBitmapByEmail), finalAvatarWidth, avatarType)
                                )
                            }
                        }
                    }
                })
        }
    }

    /**
     * 默认加载头像，回调设置ImageView - 入口方法
     *
     * @param imageView ImageView
     * @param name 真实姓名
     * @param address 邮箱地址
     * @param avatarType 头像类型
     */
    @JvmStatic
    fun setAvatar(
        imageView: ImageView,
        name: String,
        address: String,
        avatarType: Int
    ) {
        // The view is held weakly so the loading callback does not keep it alive.
        val imgViewRef = WeakReference(imageView)
        // The tag records which address the view currently shows; it is set before loading so
        // every later callback is checked against it.
        imageView.tag = address
        loadAvatar(name, address, avatarType,
            object : AvatarLoadCallback {
                override fun onAvatarLoaded(ads: String, bitmap: Bitmap) {
                    val mImg = imgViewRef.get()
                    // Drops results for any other address. For example, if a recycled row was
                    // bound to a@x and then b@y, a late a@x callback finds tag b@y and does
                    // nothing.
                    if (mImg != null && mImg.tag == ads) {
                        mImg.setImageBitmap(bitmap)
                    }
                }
            })
    }

    /**
     * Delegates to the ImageView.loadRoundRect extension with a resource id; note the radius comes
     * before resId here, unlike setAvatarBitmap.
     */
    @JvmStatic
    fun setAvatarSize(imageView: ImageView, avatarCornerRadius: Int, resId: Int) {
        imageView.loadRoundRect(resId, avatarCornerRadius)
    }

    /**
     * Same delegation as setAvatarSize but with a ready bitmap, and the radius is the last
     * argument.
     */
    @JvmStatic
    fun setAvatarBitmap(imageView: ImageView, bitmap: Bitmap, avatarCornerRadius: Int) {
        imageView.loadRoundRect(bitmap, avatarCornerRadius)
    }

    /**
     * 异步获取邮箱的头像 Bitmap
     *
     * @param address 邮箱地址
     * @return 头像 Bitmap，如果没有则返回 null
     */
    suspend fun getPhotoBitmapByEmail(address: String): Bitmap? {
        // Moves the blocking lookup to IO so main-thread callers can await it; returns null when
        // no photo is stored.
        return withContext(Dispatchers.IO) {
            XMailPrivateProtocolManager.getPhotoBitmapByEmail(
                address,
                PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value
            )
        }
    }

    /**
     * 异步获取组织者和第一个参与者的头像
     *
     * @param event 日历事件
     */
    suspend fun getAttendeesDrawable(event: QMCalendarEvent): Bitmap? {
        // bitmaps collects the organizer first and then the first attendee; a missing avatar is
        // skipped, so getAvatars receives zero, one or two bitmaps.
        return withContext(Dispatchers.IO) {
            val bitmaps = ArrayList<Bitmap>()

            // 获取组织者头像 - 挂起方式加载
            val organizerEmail = CalendarDayUtils.normalizeEmail(event.organizerEmail)
            // A null organizerName falls back to the normalized email as the display name.
            val organizerBitmap = getAvatarBitmap(organizerEmail, CalendarDayUtils.formatDisplayName(event.organizerName ?: organizerEmail), 15)
            organizerBitmap?.let {
                bitmaps.add(it)
            }

            // Only the first attendee is considered; a null or empty list yields null and that
            // step is skipped.
            val firstAttendee = event.attendees?.firstOrNull()
            // 获取第一个参与者头像 - 挂起方式加载
            firstAttendee?.let { attendee ->
                val attendeeEmail = CalendarDayUtils.normalizeEmail(attendee.email)
                val attendeeBitmap = getAvatarBitmap(attendeeEmail, CalendarDayUtils.formatDisplayName(attendee.name ?: attendeeEmail), 15)
                attendeeBitmap?.let { bitmap -> bitmaps.add(bitmap) }
            }

            // 由头像列表生成结果 - 挂起方式生成
            getAvatars(bitmaps, 15)
        }
    }

    /**
     * 异步使用 url 加载头像
     */
    fun setAvatarByUrl(avatar: QMAvatarView, url: String, name: String) {
        // IO is needed because submit().get() blocks the thread until Glide finishes.
        CoroutineScope(Dispatchers.IO).launch {
            val bitmap = try {
                // Any exception from the blocking load is logged and ends the coroutine, leaving
                // the avatar view unchanged.
                Glide.with(avatar.context).asBitmap().load(url).submit().get()
            } catch (e: Exception) {
                QMLog.log(4, "ImageViewEx", "setAvatarByUrl load failed: ${e.message}")
                return@launch
            }
            // The view is updated on Main with both the bitmap and the name.
            withContext(Dispatchers.Main) {
                avatar.setAvatar(bitmap, name)
            }
        }
    }
}
