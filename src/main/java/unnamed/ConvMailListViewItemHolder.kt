/*
 * Binds one Mail to an inflated conversation-list row: sender name, abstract, date, unread dot,
 * reply, forward, approval, ics, star and attachment icons, and an @-me label. The avatar is
 * filled in stages. First comes a prebuilt default bitmap, then the protocol manager's photo
 * cache, then a map shared by all holders. Last, a background Rx job fetches or draws the bitmap
 * and stores it in that map. Each holder keeps one avatar subscription and cancels it on rebind,
 * so a reused row drops a slower earlier load.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.qqmail.model.protocol.XMailPrivateProtocolManager
import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.PhotoSyncContentReq
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import java.util.Collections
import java.util.WeakHashMap
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1

class ConvMailListViewItemHolder(parentView: ViewGroup) {

    /**
     * Rx filter predicate that lets through only non-null bitmaps, so the subscriber never sets a
     * null image; the private constructor leaves NON_NULL_FILTER as the one shared instance.
     */
    private class AvatarNonNullFilter private constructor() : Func1<Bitmap?, Boolean> {
        override fun call(bitmap: Bitmap?): Boolean {
            return bitmap != null
        }

        companion object {
            val NON_NULL_FILTER = AvatarNonNullFilter()
        }
    }

    var parentView: ViewGroup = parentView
        private set

    var itemView: View = LayoutInflater.from(parentView.context).inflate(
        LayoutIds15.conv_mail_list_item,
        parentView, false,
    )
        private set

    private val avatarDrawer: AvatarBitmapHelper

    /**
     * Drawn once per holder from the bundled default_avatar resource with no name;
     * bindSenderAvatar sets it before any lookup, so the previous mail's picture is replaced while
     * loading.
     */
    private val defaultAvatar: Bitmap?

    init {
        val resources = itemView.context.resources
        val metrics = MailItemMetrics(resources)

        // 创建头像绘制辅助类
        avatarDrawer = AvatarBitmapHelper
        // 默认头像
        defaultAvatar = avatarDrawer.drawAvatar(
            BitmapFactory.decodeResource(
                WwUtil.APPLICATION_CONTEXT.resources,
                ResourceIds25.default_avatar,
            ), null,
        )
    }

    private val avatarTaskPrefix = "asyncLoadAvatar-"

    /** The avatar load for the mail currently bound to this row, if any. */
    private var avatarSubscription: Subscription? = null

    /** 加载头像：先查缓存，取不到时异步加载后主动更新头像  */
    private fun loadAvatar(convItem: View, email: String, mail: Mail) {
        // Cancels the load started for the previously bound mail; without this, a slow earlier job
        // could overwrite this row's avatar after the row is rebound.
        avatarSubscription?.unsubscribe()
        avatarSubscription = null
        val cachedBitmap =
            XMailPrivateProtocolManager
                .getPhotoBitmapByEmailFromCache(
                    email,
                    PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value,
                )
        // A high-size photo already in the protocol manager's cache is drawn with the sender nick
        // and shown at once, with no background work.
        if (cachedBitmap != null) {
            convItem.findViewById<View>(IdRes12.list_item_avatar).let {
                (it as ImageView).setImageBitmap(
                    avatarDrawer.drawAvatar(cachedBitmap, mail.information.from.nick),
                )
            }
        } else {
            // 缓存里取不到，先尝试同步调用取，如果取不到，就异步加载
            val taskKey = avatarTaskPrefix + email
            // Second level: a bitmap an earlier background job already drew and stored for this
            // email, shown as is. The map is a shared WeakHashMap, so an entry can be gone and the
            // job below runs again.
            val cachedDrawable = drawableBitmapCache[taskKey.hashCode()]
            if (cachedDrawable != null) {
                convItem.findViewById<View>(IdRes12.list_item_avatar).let {
                    (it as ImageView).setImageBitmap(cachedDrawable)
                }
            } else {
                val asyncLoadAvatarJob: Observable<Bitmap?> =
                    Observable.defer {
                        val optionalName = mail.information.from.nick ?: ""
                        val bmpSync =
                            XMailPrivateProtocolManager
                                .getPhotoBitmapByEmail(
                                    email,
                                    PhotoSyncContentReq.EMailPhotoSizeType.EMAILPHOTOSIZETYPE_HIGH.value,
                                )

                        // 这里返回的是bitmap,相当于告诉水管下游，我传送的是bitmap
                        val drawable: Bitmap?
                        if (bmpSync != null) {
                            drawable = avatarDrawer
                                .drawAvatar(bmpSync, mail.information.from.nick)
                            if (drawable != null) {
                                drawableBitmapCache[taskKey.hashCode()] = drawable
                            }
                        } else {
                            // With no photo, a placeholder is drawn from the nick, or from an
                            // empty string when the nick is null. It is cached under the same key,
                            // so a later bind of this email can skip the fetch.
                            drawable = createDefaultAvatar(optionalName)
                            // 异步返回的结果，把这个任务作为key
                            drawableBitmapCache[taskKey.hashCode()] = drawable
                        }
                        Observable.just<Bitmap?>(drawable)
                    }
                // Null bitmaps are dropped before observeOn, so the main-thread update gets only a
                // real bitmap. Errors are only logged, leaving the default avatar showing.
                avatarSubscription = asyncLoadAvatarJob
                    .filter(AvatarNonNullFilter.NON_NULL_FILTER) // Filter out null avatar bitmaps
                    .subscribeOn(QMSchedulers.background())
                    .observeOn(
                        AndroidSchedulers.mainThread(),
                    )
                    .subscribe(
                        Action1<Bitmap?> { bitmap: Bitmap? ->
                            val emailAvatarView =
                                convItem.findViewById<View>(
                                    IdRes12.list_item_avatar,
                                )
                            (emailAvatarView as ImageView).setImageBitmap(bitmap)
                        },
                        Action1<Throwable?> { throwable ->
                            QMLog.log(
                                Log.INFO,
                                "ConvMailListViewItemHolder",
                                "asyncLoadAvatar error, email: $email",
                            )
                        },
                    )
            }
        }
    }

    /**
     * The avatar key is the sender address, after asking the protocol manager to load its icon.
     * When SearchKeyUtil reports the address empty, the nick is used instead. The default avatar
     * is set before loadAvatar, so a cache hit replaces it at once and a miss keeps it until the
     * job delivers.
     */
    private fun bindSenderAvatar(mail: Mail) {
        val displayName = mail.information.from.address
        val avatarEmailAddress: String = if (SearchKeyUtil.isEmpty(displayName)) {
            mail.information.from.nick ?: ""
        } else {
            val email = mail.information.from.address
            XMailPrivateProtocolManager.loadEmailIcon(email)
            mail.information.from.address
        }
        val timeStr = DateFormatUtil2.formatDate(mail.information.date)
        itemView.findViewById<ConfigurableTextView>(IdRes12.list_item_date).apply {
            text = timeStr
        }
        // 先显示默认头像，再检查缓存或异步加载
        itemView.findViewById<View>(IdRes12.list_item_avatar).let {
            (it as ImageView).setImageBitmap(defaultAvatar)
        }
        loadAvatar(itemView, avatarEmailAddress, mail)
    }

    /**
     * postInvalidate queues a redraw of the abstract view and, unlike invalidate, may be called
     * off the main thread.
     */
    fun setAbstractContent(absContent: String) {
        itemView.findViewById<ConfigurableTextView>(IdRes12.list_item_content).apply { text = absContent }
        itemView.findViewById<ConfigurableTextView>(IdRes12.list_item_content).postInvalidate()
    }

    /**
     * Rows are reused, so each icon is explicitly set to VISIBLE or GONE rather than only shown.
     */
    fun bindMail(mail: Mail) {
        itemView.findViewById<ConfigurableTextView>(IdRes12.list_item_name).apply { text = mail.information.from.nick }

        val abstractContent = mail.information.abstractContent
        itemView.findViewById<ConfigurableTextView>(IdRes12.list_item_content).apply { text = abstractContent }

        if (mail.status.isUnread) {
            itemView.findViewById<ImageView>(IdRes12.list_item_unread_dot).apply { this.visibility = View.VISIBLE }
        } else {
            itemView.findViewById<ImageView>(IdRes12.list_item_unread_dot).apply { this.visibility = View.GONE }
        }

        bindSenderAvatar(mail)

        // Approval and ics tags hide for a muted conversation, but the approval icon also shows
        // whenever approveid is non-empty. Example: with the approval sys tag set, the
        // conversation muted and approveid "", the icon is GONE; with approveid "42" it is
        // VISIBLE.
        val isApprovalSysTag: Boolean
        if (mail.information.isApprovalSysTag) {
            isApprovalSysTag = !mail.status.isAttrMuteConv
        } else {
            isApprovalSysTag = false
        }
        val isShowedAgent: Boolean = mail.information.isByProxy
        val isProtocolTag: Boolean
        if (mail.information.isIcsSysTag) {
            isProtocolTag = !mail.status.isAttrMuteConv
        } else {
            isProtocolTag = false
        }
        val hasEventCard = isApprovalSysTag || !mail.information.approveid.isNullOrEmpty()

        itemView.findViewById<ImageView>(IdRes12.mailplugin_reply).run {
            this.visibility = if (mail.status.isReply) View.VISIBLE else View.GONE
        }

        itemView.findViewById<ImageView>(IdRes12.mailplugin_forward).run {
            this.visibility = if (mail.status.isForward) View.VISIBLE else View.GONE
        }

        itemView.findViewById<ImageView>(IdRes12.mail_approval_tag).run {
            this.visibility = if (hasEventCard) View.VISIBLE else View.GONE
        }

        itemView.findViewById<ImageView>(IdRes12.mail_ics_tag).run {
            this.visibility = if (isProtocolTag) View.VISIBLE else View.GONE
        }

        itemView.findViewById<ImageView>(IdRes12.mail_star).run {
            this.visibility = if (mail.status.isStarred) View.VISIBLE else View.GONE
        }

        itemView.findViewById<ImageView>(IdRes12.mail_attachment).run {
            this.visibility = if (mail.status.hasAttach()) View.VISIBLE else View.GONE
        }

        // The label shows only when the mail is unread, contains an @ of the user, and has not
        // been clicked; any other combination hides it.
        itemView.findViewById<ConfigurableTextView>(IdRes12.mail_at_on_me).also { tv ->
            if (!mail.status.isUnread || !mail.status.isContainAtMyself || mail.status.isClicked) {
                tv.visibility = View.GONE
            } else {
                tv.visibility = View.VISIBLE

                val atTextColorId = when {
                    mail.status.isUnread -> ColorRes18.at_me_unread_text
                    else -> ColorRes18.at_me_read_text
                }
                tv.setTextColor(WwUtil.getColor(atTextColorId))
            }
        }
    }

    fun createDefaultAvatar(avatarOptionalName: String): Bitmap? {
        return avatarDrawer.drawAvatar(null, avatarOptionalName)
    }

    companion object {
        /**
         * Shared by every holder; synchronizedMap guards it because background avatar jobs write
         * while the main thread reads.
         */
        private val drawableBitmapCache = Collections.synchronizedMap(WeakHashMap<Int, Bitmap?>())
    }

}
