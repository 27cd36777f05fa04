/*
 * Binds one comment row: avatar, left icon, two title texts, content text, and an optional emoji
 * image that sits above a bottom divider. Every constructor inflates the layout into this view and
 * stores five child views in lateinit fields, so the setters work only after construction.
 * setEmojiImage takes a bitmap from the MomentsManagerEngine cache under the key from getEmojiKey,
 * or downloads it through WxTimelineService, then decodes, caches and shows it. The key is stored
 * as the image view's tag, so a late download callback can tell that the row now shows a different
 * emoji or none. Tapping a shown emoji opens MomentEmojiPreviewActivity with the emoji's cached
 * path.
 */
package com.tencent.wework.moments.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline.EmojiInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsCommentInfo
import com.tencent.wework.moments.controller.MomentEmojiPreviewActivity
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import unnamed.ImageUtils
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MomentsManagerEngine
import unnamed.ToastUtil2
import unnamed.ViewIds9
import unnamed.ViewUtil

class MomentCommentItemView : RelativeLayout {

    constructor(context: Context) : super(context) {
        initViews()
    }

    // Cache key of an emoji: its AES key followed by its encrypted URL
    fun getEmojiKey(emojiInfo: EmojiInfo): String {
        return emojiInfo.aesKey.toUtf8String() + emojiInfo.encryptUrl.toUtf8String()
    }

    fun initViews() {
        // Because attachToRoot is true, the returned view is this layout itself, so the lookups
        // below search its newly added children.
        val view: View = LayoutInflater.from(context).inflate(LayoutIds9.moment_comment_item_view, this, true)
        this.mLeftIcon = view.findViewById(ViewIds9.left_icon)
        this.mAvatarView = view.findViewById(ViewIds9.avatar)
        this.mTitleLeftTv = view.findViewById(ViewIds9.title_left_tv)
        this.mTitleRightTv = view.findViewById(ViewIds9.title_right_tv)
        this.mContentTv = view.findViewById(ViewIds9.content_tv)
    }

    fun setAvatarClickListener(listener: OnClickListener) {
        mAvatarView.setOnClickListener(listener)
    }

    fun setAvator(url: String, defaultRes: Int) {
        mAvatarView.setContact(url, defaultRes)
    }

    fun setBottomDivShow(show: Boolean) {
        // This only toggles visibility; setEmojiImage separately moves the divider and sets its
        // top margin.
        val bottomDiv: View? = findViewById(ViewIds9.bottom_divider)
        ViewUtil.setVisibleOrGone(bottomDiv, show)
    }

    fun setContentClickListener(listener: OnClickListener) {
        // If content_layout is not found, the safe call sets nothing.
        findViewById<RelativeLayout>(ViewIds9.content_layout)?.setOnClickListener(listener)
    }

    fun setContentText(activity: Activity, text: CharSequence) {
        mContentTv.setText(text)
    }

    /**
     * Shows the first emoji of the comment, if there is one, and repositions the bottom divider.
     * With at least one emoji, the divider is anchored below emoji_image with a 16dp top margin.
     * With none, it goes below content_tv with no margin, and the image is hidden and untagged.
     * Only emojiInfo[0] is used; any further entries are ignored.
     */
    fun setEmojiImage(context: Context, commentInfo: SnsCommentInfo) {
        val bottomDiv: View = findViewById(ViewIds9.bottom_divider)
        val bottomLayoutParams: LayoutParams = bottomDiv.getLayoutParams() as LayoutParams
        if (commentInfo.emojiInfo.size > 0) {
            bottomLayoutParams.addRule(RelativeLayout.BELOW, findViewById<PhotoImageView>(ViewIds9.emoji_image).id)
            ViewUtil.setMarginTop(findViewById(ViewIds9.bottom_divider), WwUtil.dpToPx(16f))
            findViewById<PhotoImageView>(ViewIds9.emoji_image).visibility = VISIBLE
            val emoji: EmojiInfo = commentInfo.emojiInfo[0]
            // The tag is set before the cache lookup and the download so that the callback can
            // compare it with its own key. Rebinding this view to another comment overwrites or
            // clears it.
            findViewById<PhotoImageView>(ViewIds9.emoji_image).tag = getEmojiKey(emoji)
            // On a cache hit, the bitmap is shown at once and the method returns without
            // downloading.
            val emojiBitmap = MomentsManagerEngine.getInstance().getEmojiBitmap(getEmojiKey(emoji))
            if (emojiBitmap != null) {
                findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageBitmap(emojiBitmap)
                findViewById<PhotoImageView>(ViewIds9.emoji_image).setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        val param: MomentEmojiPreviewActivity.Param = MomentEmojiPreviewActivity.Param()
                        param.path = MomentsManagerEngine.getInstance().getEmojiPath(getEmojiKey(emoji))
                        MomentEmojiPreviewActivity.start(context, param)
                    }
                })
                return
            }
            // Clears the bitmap and click listener left from an earlier binding, so a reused row
            // neither shows nor opens a previous emoji while the download runs.
            findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageDrawable(null)
            findViewById<PhotoImageView>(ViewIds9.emoji_image).setOnClickListener { }
            // The URL and AES key are passed as UTF-8 strings and the md5 as is; the outcome
            // arrives later in onResult.
            WxTimelineService.getWxTimelineService().DownloadEmotionWithUrl(emoji.encryptUrl.toUtf8String(), emoji.aesKey.toUtf8String(), emoji.md5, object : ICommonResultDataCallback {
                override fun onResult(errorCode: Int, data: ByteArray?) {
                    if (errorCode != 0 || data == null) {
                        // The failure toast appears only while the view still shows this emoji; a
                        // row that was rebound in the meantime stays silent.
                        if (findViewById<PhotoImageView>(ViewIds9.emoji_image).tag != getEmojiKey(emoji)) return
                        findViewById<PhotoImageView>(ViewIds9.emoji_image).setOnClickListener { }
                        ToastUtil2.show("失败")
                        return
                    }
                    try {
                        // Decodes the bytes scaled to the pixel size WwUtil.dpToPx gives for
                        // 120dp.
                        val der = ImageUtils.decodeScaledByteArray(data, WwUtil.dpToPx(120f).toFloat(), null)
                        // The bitmap is cached before the tag check, so a later binding of the
                        // same emoji gets a cache hit even if this row has moved on.
                        MomentsManagerEngine.getInstance().saveEmojiBitmap(der, getEmojiKey(emoji))
                        if (findViewById<PhotoImageView>(ViewIds9.emoji_image).tag != getEmojiKey(emoji)) return
                        findViewById<PhotoImageView>(ViewIds9.emoji_image).setImageBitmap(der)
                        // This is the same preview listener as on the cache-hit path; it looks up
                        // the path again on each tap.
                        findViewById<PhotoImageView>(ViewIds9.emoji_image).setOnClickListener(object : OnClickListener {
                            override fun onClick(v: View?) {
                                val param: MomentEmojiPreviewActivity.Param = MomentEmojiPreviewActivity.Param()
                                param.path = MomentsManagerEngine.getInstance().getEmojiPath(getEmojiKey(emoji))
                                MomentEmojiPreviewActivity.start(context, param)
                            }
                        })
                    } catch (e: Exception) {
                        // A decode or caching failure is logged and shown as the error path shows
                        // it. The image and its click listener stay cleared from before the download.
                        Logger3.error("MomentCommentItemView", "DownloadEmotionWithUrl onresult ", e)
                        if (findViewById<PhotoImageView>(ViewIds9.emoji_image).tag == getEmojiKey(emoji)) {
                            ToastUtil2.show("失败")
                        }
                    }
                }
            }
            )
            return
        }
        // With no emoji, this undoes the margin and anchor changes of the emoji branch.
        ViewUtil.setMarginTop(findViewById(ViewIds9.bottom_divider), 0)
        bottomLayoutParams.addRule(RelativeLayout.BELOW, findViewById<ConfigurableTextView>(ViewIds9.content_tv).id)
        findViewById<PhotoImageView>(ViewIds9.emoji_image).visibility = View.GONE
        // A null tag makes any pending callback for an earlier emoji fail its key check and leave
        // the hidden view alone.
        findViewById<PhotoImageView>(ViewIds9.emoji_image).tag = null
    }

    /**
     * visibility takes a View constant such as VISIBLE or GONE.
     */
    fun setLeftIcon(defaultRes: Int, visibility: Int) {
        mLeftIcon.setImageResource(defaultRes)
        mLeftIcon.visibility = visibility
    }

    fun setTitleLeftClickListener(listener: OnClickListener) {
        mTitleLeftTv.setOnClickListener(listener)
    }

    fun setTitleLeftText(text: CharSequence, extraText: CharSequence, extraColorResId: Int) {
        mTitleLeftTv.setText(text)
    }

    fun setTitleRightText(text: CharSequence) {
        mTitleRightTv.setText(text)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews()
    }

    /**
     * These are assigned only in initViews; reading one before it runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mAvatarView: PhotoImageView
    lateinit var mLeftIcon: ImageView
    lateinit var mTitleLeftTv: TextView
    lateinit var mTitleRightTv: ConfigurableTextView
    lateinit var mContentTv: ConfigurableTextView
}
