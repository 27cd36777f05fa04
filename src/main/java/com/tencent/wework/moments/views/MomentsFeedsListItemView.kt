/*
 * Binds one feed list row: the content text with an optional like icon appended, an optional emoji
 * image, a right-hand description and a top divider. Every constructor inflates the layout into
 * this view, and each setter looks up its child views by id when it runs. setEmojiImage shows the
 * first emoji from the MomentsManagerEngine cache, or downloads, decodes and caches it. The key
 * stored as the image tag keeps a result from being applied after the row is rebound. No click
 * listener is set on the emoji image here, and the divider layout is not changed.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline.EmojiInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsCommentInfo
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import unnamed.ClickableMovementMethod
import unnamed.DrawableIds
import unnamed.ImageUtils
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MomentsManagerEngine
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewIds9

class MomentsFeedsListItemView : RelativeLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    // Cache key of an emoji: its AES key followed by its encrypted URL
    fun getEmojiKey(emojiInfo: EmojiInfo): String {
        return emojiInfo.aesKey.toUtf8String() + emojiInfo.encryptUrl.toUtf8String()
    }

    fun initViews() {
        // With this view as the root, View.inflate attaches the layout's views as children of this
        // view.
        View.inflate(context, LayoutIds9.moments_feeds_list_item_view, this)
    }

    /**
     * Exposes content_tv, the same view that setContent writes to.
     */
    fun getContentView(): TextView {
        return findViewById<MySpannableTextView>(ViewIds9.content_tv)
    }

    /**
     * Appends the like icon only when isLike is true and the content is not blank. For example,
     * "ab" with isLike true becomes "ab", a space and the icon span, while blank content is set as
     * is.
     */
    fun setContent(content: CharSequence, isLike: Boolean) {
        if (!isLike || StringUtils3.isBlankSequence(content)) {
            findViewById<MySpannableTextView>(ViewIds9.content_tv)
                    .setText(content)
        } else {
            val tip: CharSequence = StringUtils3
                    .withImageResourceAligned(DrawableIds.moment_like_icon, "MOMENT_LIKE_ICON", 1)
            val sb: SpannableStringBuilder = SpannableStringBuilder()
            sb.append(content).append(" ").append(tip)
            findViewById<MySpannableTextView>(ViewIds9.content_tv)
                    .setText(sb)
        }
        // One ClickableMovementMethod instance is given to both setters, so link touch handling
        // and the view's movement method share it. A new instance is made on each call.
        val movementMethod: ClickableMovementMethod = ClickableMovementMethod()
        findViewById<MySpannableTextView>(ViewIds9.content_tv)
                .setLinkTouchMovementMethod(
                        movementMethod)
        findViewById<MySpannableTextView>(ViewIds9.content_tv).setMovementMethod(
                movementMethod)
    }

    fun setEmojiImage(commentInfo: SnsCommentInfo) {
        if (commentInfo.emojiInfo.size > 0) {
            findViewById<PhotoImageView>(ViewIds9.emoji_image).visibility = VISIBLE
            val emoji: EmojiInfo = commentInfo.emojiInfo[0]
            // The tag holds the key of the emoji now bound, for the callback's check below.
            findViewById<PhotoImageView>(ViewIds9.emoji_image).tag = getEmojiKey(emoji)
            val emojiBitmap = MomentsManagerEngine.getInstance()
                    .getEmojiBitmap(getEmojiKey(emoji))
            if (emojiBitmap != null) {
                findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageBitmap(emojiBitmap)
                return
            }
            // Clears the previous bitmap, so a rebound row shows nothing while the download runs.
            findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageBitmap(null)
            WxTimelineService.getWxTimelineService().DownloadEmotionWithUrl(emoji.encryptUrl
                    .toUtf8String(), emoji.aesKey.toUtf8String(), emoji.md5, object : ICommonResultDataCallback {

                override fun onResult(errorCode: Int, data: ByteArray?) {
                    if (errorCode == 0 && data != null) {
                        try {
                            val der = ImageUtils.decodeScaledByteArray(
                                    data, WwUtil.dpToPx(120f).toFloat(), null)
                            // The bitmap is applied only if the tag still holds this key; the
                            // caching below happens either way.
                            if (findViewById<PhotoImageView>(ViewIds9.emoji_image).tag == getEmojiKey(emoji)) {
                                findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageBitmap(der)
                            }
                            // The bitmap is cached even when the row has moved on, so a later
                            // binding of this emoji gets a cache hit.
                            MomentsManagerEngine.getInstance().saveEmojiBitmap(der, getEmojiKey(emoji))
                        } catch (e: java.lang.Exception) {
                            // Decode or cache errors are only logged: no toast is shown, and the
                            // image stays empty.
                            Logger3.error("MomentsFeedsListItemView", "DownloadEmotionWithUrl onresult ", e)
                        }
                    } else {
                        // On failure the image stays visible but empty; it was cleared before the
                        // download.
                        ToastUtil2.show("失败")
                    }
                }
            }
            )
        } else {
            // Clearing the tag makes any pending callback for an earlier emoji skip setting its
            // bitmap.
            findViewById<PhotoImageView>(ViewIds9.emoji_image).tag = null
            findViewById<PhotoImageView>(ViewIds9.emoji_image).visibility = GONE
        }
    }

    fun setRightDescText(text: CharSequence) {
        findViewById<ConfigurableTextView>(ViewIds9.title_right_tv).text = text
    }

    fun setTopDividerVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden divider takes up no space.
        findViewById<View>(ViewIds9.divider_top)
                .visibility = if (visible) VISIBLE else GONE
    }
}
