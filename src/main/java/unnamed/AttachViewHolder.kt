/*
 * Fills one row of a RecyclerView list of mail attachments with the name, a size and date line, a
 * subject and sender line, a thumbnail and a tag badge, and forwards taps to an optional listener.
 * `bind` drives the whole row and calls `buildInfoText`, `buildMailSummary` and `loadThumbnail` in
 * turn. Thumbnails arrive through asynchronous loader callbacks. The image view's tag is set to
 * the attachment's `hashId` before loading starts and is checked again in `setThumbnail` and
 * `CompressedThumbWatcher`, so a recycled row drops an image meant for another attachment.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.attachment.model.Attach
import com.tencent.qqmail.attachment.model.AttachType
import com.tencent.qqmail.model.mail.watcher.CompressImageWatcher
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.qqmail.model.readmail.BigAttachHelper
import com.tencent.qqmail.model.uidomain.ComposeMailUI
import com.tencent.wework.common.utils.WwUtil

import java.io.File
import java.util.Date
import java.util.Locale

/**
 * The row layout is inflated against `parent` without attaching, and `parent`'s context is later
 * used for strings, colours and the activity-destroyed check.
 */
class AttachViewHolder(
    private val parent: ViewGroup,
    val listener: AttachPickListener?
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(R.layout.item_forward_attach, parent, false)
) {


    /**
     * Every view is set on each call, including visibility in both directions, so a recycled row
     * keeps nothing from its previous attachment.
     */
    fun bind(attach: Attach, highlight: Boolean, keyword: String?, showLimitTips: Boolean) {
        // With `highlight` the raw name is passed to the highlighter even for encrypted mail; only
        // the non-highlight branch swaps in the encrypted-mail placeholder name.
        if (highlight) itemView.findViewById<TextView>(R.id.attach_name).setText(KeywordHighlighter.highlight(attach.name, keyword, -15037464, 0))
        else itemView.findViewById<TextView>(R.id.attach_name).setText(if (attach.isEncryptMail) itemView.resources.getString(R.string.encrypt_mail_attach_name) else attach.name)


        itemView.findViewById<TextView>(R.id.attach_info).setText(buildInfoText(attach))
        itemView.findViewById<TextView>(R.id.mail_info).setText(buildMailSummary(attach))

        loadThumbnail(itemView.findViewById(R.id.thumbnail), attach)

        // The branches are checked in order, so an attachment that is both big and a favourite
        // shows only the big-attachment badge.
        when {
            attach.isBigAttach -> {

                itemView.findViewById<TextView>(R.id.tag_big_attach).visibility = View.VISIBLE

                itemView.findViewById<ImageView>(R.id.tag_icon).visibility = View.GONE
            }

            attach.isFav -> {
                itemView.findViewById<TextView>(R.id.tag_big_attach).visibility = View.GONE

                itemView.findViewById<ImageView>(R.id.tag_icon).visibility = View.VISIBLE
            }

            else -> {
                itemView.findViewById<ImageView>(R.id.tag_icon).visibility = View.GONE

                itemView.findViewById<TextView>(R.id.tag_big_attach).visibility = View.GONE
            }
        }

        // The click listener is replaced on every bind, so a tap always reports the attachment
        // bound most recently; with a null listener the tap does nothing.
        itemView.setOnClickListener {
            listener?.onAttachSelected(attach)
        }

        if (showLimitTips) {
            itemView.findViewById<TextView>(R.id.limit_tips).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.limit_tips).visibility = View.GONE
        }
    }

    /**
     * Builds text such as "size · date · expiry note". The size and its separator are left out for
     * encrypted mail, and the expiry note is added only for `MailBigAttach`.
     */
    fun buildInfoText(attach: Attach): Spannable {
        val spannable = SpannableStringBuilder()

        if (!attach.isEncryptMail) {
            spannable.append(attach.size)
            spannable.append(" · ")
        }
        // `ctime` is multiplied by 1000, so it is read as seconds since the epoch and turned into
        // the milliseconds `Date` expects.
        spannable.append(DateUtil.formatDate(Date(attach.ctime * 1000L)))


        // The three cases are tried in order: marked unexpired, expired by `BigAttachHelper` as of
        // now, or otherwise a countdown in days.
        if (attach is MailBigAttach) {
            if (attach.isUnExpired) {
                spannable.append(" · ").append(parent.context.getString(R.string.big_attach_unexpired))
            } else if (BigAttachHelper.isBigAttachExpire(attach, Date())) {
                val expiredLabel =
                    parent.context.getString(R.string.big_attach_expired_delete_tip)
                spannable.append(" · ").append(expiredLabel)

                val expireColor = parent.context.resources.getColor(R.color.big_attach_expired_tip)
                val span = ForegroundColorSpan(expireColor)
                // The colour span starts at the first place the expired label appears in the text
                // built so far and covers its length.
                val start = spannable.indexOf(expiredLabel)
                spannable.setSpan(
                    span,
                    start,
                    start + expiredLabel.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            } else {

                // remaining whole days until the attachment expires
                val diffInMillis = attach.expireDate.time - Date().time
                // Integer division truncates, so an expiry 3.5 days away gives 302,400,000 ms,
                // then 302,400 s, 12,600, 210, and finally 3 days.
                val diffDays = diffInMillis / 1000 / 24 / 60 / 60

                // Fewer than 6 days uses the expire message and 6 or more uses the delete message;
                // both get the same "<n> <day unit>" argument.
                if (diffDays < 6) {
                    spannable.append(" · ").append(

                        String.format(
                            parent.context.getString(R.string.big_attach_expire_msg),
                            "$diffDays ${WwUtil.appContext.getString(R.string.unit_day)}")
                    )
                } else {
                    spannable.append(" · ").append(
                        String.format(
                            parent.context.getString(R.string.big_attach_expire_delete_msg),
                            "$diffDays ${WwUtil.appContext.getString(R.string.unit_day)}")
                    )
                }
            }
        }

        return spannable
    }

    fun buildMailSummary(attach: Attach): String {

        return "${attach.mailSubject} · ${attach.mailSender}"
    }

    /**
     * Chooses one of three sources: a non-protocol image loads through `AttachImageLoader`, a
     * protocol image shows the type icon and then tries a remote thumbnail, and anything else gets
     * only the type icon. Big attachments and temp or hidden file names always fall into the icon
     * case.
     */
    fun loadThumbnail(imageView: ImageView, attach: Attach) {
        // This tag is what `setThumbnail` compares against `attach.hashId` when a load finishes.
        imageView.tag = attach.hashId

        var typeName = QMAttachUtils.attachFileType(FileUtil.getFileNameSuffix(attach.name))

        // `AttachType.valueOf` throws if the file-type string is not one of the enum's constant
        // names.
        var type = AttachType.valueOf(typeName).name.lowercase(Locale.getDefault())


        if (!attach.isBigAttach && attach.isImage &&
            !attach.isProtocol &&
            !FileUtil.isTempFileName(attach.name) &&
            !FileUtil.isHiddenFileName(attach.name)
        ) {
            val accountId = attach.accountId
            val preview = attach.getPreview()

            // Errors and progress are ignored, so a failed load leaves whatever the view showed
            // before.
            AttachImageLoader.loadImage(accountId, preview.icon, 0, itemView.findViewById<ImageView>(R.id.thumbnail), false, object :
                ImageLoadListener {
                override fun onSuccessInMainThread(url: String?, bitmap: Bitmap?, storePath: String?) {
                    setThumbnail(itemView.findViewById(R.id.thumbnail), url, bitmap, attach.hashId)
                }

                override fun onErrorInMainThread(url: String?, error: Any?) {
                }

                override fun onProgressInMainThread(url: String?, readLen: Long, totalBytesRead: Long) {
                }

            })
        } else if (!attach.isBigAttach && attach.isImage &&
            attach.isProtocol &&
            !FileUtil.isTempFileName(attach.name) &&
            !FileUtil.isHiddenFileName(attach.name)
        ) {
            // The type icon is set first so it stays visible if the preview is missing, has no
            // thumbnail URL, or fails to load.
            imageView.setImageDrawable(itemView.resources.getDrawable(AttachThumbnailLoader.resolveIconRes(type, AttachThumbnailLoader.iconMap)))
            if (attach.getPreview() != null) {
                val preview = attach.getPreview()
                val url = preview.thumbnailUrl

                if (!StringUtil.isEmpty(url)) {
                    ThumbnailManager.getInstance().loadImage(url, object : ImageLoadListener {
                        override fun onSuccessInMainThread(url: String, bitmap: Bitmap, storePath: String) {
                            setThumbnail(itemView.findViewById(R.id.thumbnail), url, bitmap, attach.hashId)
                        }

                        override fun onErrorInMainThread(url: String, error: Any) {
                        }

                        override fun onProgressInMainThread(
                            url: String,
                            readLen: Long,
                            totalBytesRead: Long
                        ) {
                        }
                    })
                }
            }
        } else {
            // Big attachments, non-images, and temp or hidden file names all end here with just
            // the icon for their type.
            imageView.setImageDrawable(itemView.resources.getDrawable(AttachThumbnailLoader.resolveIconRes(type, AttachThumbnailLoader.iconMap)))
        }
    }

    /**
     * Drops the result when the context is gone, the hosting `QMBaseActivity` is destroyed, an
     * input is missing, or the view's tag no longer equals `tag`. Cached files over 35000 bytes
     * are handed to the compressor, and smaller ones show `bitmap` directly.
     */
    private fun setThumbnail(
        imageView: ImageView,
        url: String?,
        bitmap: Bitmap?,
        tag: Long
    ) {
        if (null == parent.getContext()) {
            return
        }
        if (parent.getContext() is QMBaseActivity) {
            val activity = parent.getContext() as QMBaseActivity
            if (activity.isDestroyed) {
                return
            }
        }
        // A view whose tag was never set is treated as unbound and left alone.
        if (null == url || null == bitmap || null == imageView.getTag()) {
            return
        }
        // The tag is compared with the boxed `Long`, so only a view still tagged with this
        // attachment's `hashId` is updated.
        if (imageView.getTag() != tag) {
            return
        }

        // large cached images are compressed before being shown
        val file: File? = ThumbnailManager.getInstance().getCachedFile(url)
        if (file != null && file.exists() && file.length() > 35000) {
            val thumbWatcher: CompressImageWatcher = CompressedThumbWatcher(file, imageView)
            ImageCompressManager.getInstance().compress(
                url,
                file.getAbsolutePath(),
                file.getAbsolutePath(),
                3,
                thumbWatcher
            )
        } else {
            val bd: Drawable = BitmapDrawable(itemView.getResources(), bitmap)
            imageView.setImageDrawable(bd)
        }
    }

    /**
     * Captures the view's tag when it is created, so the result can be matched to the attachment
     * that asked for compression.
     */
    private class CompressedThumbWatcher(private val file: File, private val imageView: ImageView) :
        CompressImageWatcher {
        private val boundTag: Any? = imageView.getTag()

        override fun onError(src: String, reason: String) {

        }

        override fun onWait(src: String) {

        }

        override fun onSuccess(src: String, compressPath: String) {
            // Decoding happens on the thread that delivers `onSuccess`, and it reads the cached
            // file path rather than `compressPath`, because source and destination were passed the
            // same path.
            val bitmap: Bitmap? = ImageDecodeUtil.decodeScaledBitmap(
                file.getAbsolutePath(),
                1,
                ComposeMailUI.ImageScaleDegree.ImageScaleDegree_Origin.ordinal
            )
            // The view is changed only on the main thread, and only if it is still attached to a
            // window.
            ThreadUtil.runOnMainThread(object : Runnable {
                override fun run() {
                    if (!imageView.isAttachedToWindow()) {
                        return
                    }
                    // A view rebound to another attachment is not updated.
                    if (imageView.getTag() != boundTag) {
                        return
                    }
                    val bitmapDrawable: Drawable = BitmapDrawable(
                        imageView.getResources(), bitmap
                    )
                    imageView.setImageDrawable(bitmapDrawable)
                }
            })
        }
    }
}
