/*
 * Shows one attachment as an item in a RecyclerView on the compose screen. Subclasses inflate the
 * layout and assign the view fields in initViews. setAttach then does all the binding: margins,
 * name and colour, the new badge, size or error text, a thumbnail or placeholder, the loading
 * state, the rotation or entry animation and a click listener. Clicks reach composeAttachCallback
 * with the AttachInfo stored as a tag on the item.
 */
package com.tencent.qqmail.activity.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.qqmail.model.qmdomain.AttachInfo
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.wework.common.utils.WwUtil
import unnamed.AccountManager
import unnamed.AnimIds
import unnamed.Assertions
import unnamed.AttachAnimationHelper
import unnamed.AttachListAdapter2 as AttachListAdapter
import unnamed.AttachThumbnailLoader
import unnamed.AttachUtil
import unnamed.ColorRes
import unnamed.DisplayUtil2 as DisplayUtil
import unnamed.FileUtil
import unnamed.IdRes
import unnamed.StringResourceIds

/**
 * The callback is mutable and nullable, and clicks are ignored while it is null.
 */
abstract class ComposeAttachItem(context: Context, var composeAttachCallback: AttachListAdapter.OnAttachClickListener? = null) : FrameLayout(context) {
    lateinit var attachImage: ImageView
    lateinit var fileName: TextView
    lateinit var fileSize: TextView
    lateinit var attachNew: View
    /**
     * The lateinit views must be assigned by initViews before setAttach, or access throws.
     */
    var attachVideo: View? = null

    lateinit var attachLoading: RelativeLayout

    /** Inflates the item's layout and finds its views; each kind of item does its own. */
    open fun initViews(context: Context) {
    }

    @SuppressLint("SetTextI18n")
    private fun setAttachName(attachName: String) {
        // 密度约为 1.331 时不追加后缀
        val density: Double = Resources.getSystem().displayMetrics.density.toDouble()
        // The suffix is left off only when density lies strictly between 1.331 and 1.332. A
        // density of 2.0 gets the suffix.
        if (density > 1.331 && density < 1.332) {
            fileName.text = attachName
        } else {
            fileName.text = attachName + DisplayUtil.attachNameSuffix
        }
    }

    private fun setAttachSize(attachSize: String) {
        fileSize.text = attachSize
    }

    fun hideLoading() {
        attachLoading.visibility = View.INVISIBLE
    }

    open fun setAttachNameDefaultColor() {
        fileName.setTextColor(resources.getColor(ColorRes.defaultNameColor))
        fileSize.setTextColor(resources.getColor(ColorRes.defaultSizeColor))
    }

    fun setAttachNameErrorColor() {
        fileName.setTextColor(resources.getColor(ColorRes.errorColor))
        fileSize.setTextColor(resources.getColor(ColorRes.errorColor))
    }

    private fun setAttachImage(bitMap: Bitmap) {
        attachImage.setImageBitmap(bitMap)
    }

    private fun setAttachImage(res: Int) {
        attachImage.setImageResource(res)
    }

    /**
     * When AttachAnimationHelper returns an animation, it is applied instantly and kept after it
     * ends, setting the image's orientation. In both branches the 500 ms fade-in is only set on
     * the whole item, not started, so it begins when the item is next drawn.
     */
    fun playAttachAnimation(orientationAngel: Int) {
        // 创建淡入的动画
        val fadeIn = AnimationUtils.loadAnimation(context, AnimIds.fadeIn)
        fadeIn.duration = 500

        val scaleIn = AttachAnimationHelper.createAnimation(context, orientationAngel)
        if (scaleIn != null) {
            scaleIn.fillAfter = true
            scaleIn.duration = 0

            // 开始动画
            attachImage.startAnimation(scaleIn)

            setAnimation(fadeIn)
        } else {
            setAnimation(fadeIn)
        }
    }

    fun showLoading() {
        attachLoading.visibility = View.VISIBLE
    }

    fun setAttach(info: AttachInfo, position: Int) {
        // Margins are reset on every bind because recycled items can change position. The first
        // item gets a 28dp left margin and the others get 0. Every item gets an 8dp right margin.
        val params = layoutParams as RecyclerView.LayoutParams? ?: RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        if (position == 0) {
            params.leftMargin = DisplayUtil.dp(28)
        } else {
            params.leftMargin = 0
        }
        params.rightMargin = DisplayUtil.dp(8)
        layoutParams = params

        val isLoadError: Boolean = info.isLoadError()

        val attachName = info.getAttachName()
        setAttachName(attachName)
        if (isLoadError) {
            setAttachNameErrorColor()
        } else {
            setAttachNameDefaultColor()
        }

        if (info.isNewSameName()) {
            attachNew.visibility = View.VISIBLE
        } else {
            attachNew.visibility = View.GONE
        }

        // For big attachments the text is the exsfile label, followed by a space and the size when
        // the size is not empty.
        if (info.isBigAttach()) {
            var size = context.getString(StringResourceIds.stringResExsfile)
            if (!TextUtils.isEmpty(info.getAttachSize())) {
                size += " " + info.getAttachSize()
            }
            setAttachSize(size)

            if (info.getAttach() is MailBigAttach) {
                val bigAttach = info.getAttach() as MailBigAttach
                val expire = bigAttach.getExpire()
                val accountList = AccountManager.shareInstance().getAccountList()
                val accountId = bigAttach.getAccountId()
                val account = accountList.getAccountById(accountId)
                // For an IMAP account's big attachment with expire -1, the text is replaced by the
                // expire-date label, a space and the size, even when the size is empty.
                if (expire == -1L && account != null && account.isImapAccount) {
                    setAttachSize(context.getString(StringResourceIds.stringResExpireDate) + " " + info.getAttachSize())
                }
            }
        } else {
            // For ordinary attachments, a load error shows the download-error text instead of the
            // size.
            if (isLoadError) {
                val errorText: String = WwUtil.APPLICATION_CONTEXT.getString(StringResourceIds.stringResDownloadError)
                setAttachSize(errorText)
            } else {
                if (info.getAttachSize() != null) {
                    setAttachSize(info.getAttachSize())
                } else {
                    Assertions.check("attach size null", info.getAttachSize() == null)
                }
            }
        }

        val bmp: Bitmap? = AttachUtil.getThumbnail(info)
        // The video badge depends only on the type derived from the file extension, not on the
        // thumbnail.
        if (("VIDEO" == AttachUtil.getAttachType(FileUtil.getFileExtension(info.getAttachName())))) {
            attachVideo?.visibility = View.VISIBLE
        } else {
            attachVideo?.visibility = View.GONE
        }
        if (bmp != null) {
            setAttachImage(bmp)

            // The bitmap is cached into the info only when it holds no thumbnail yet.
            if (info.getThumbnailData() == null) {
                info.setThumbnailData(bmp)
            }
        } else {
            // With no thumbnail, the placeholder is chosen from the attachment type, a default
            // resource and whether this is an edited attachment.
            val imgRes = AttachThumbnailLoader.getPlaceholderRes(
                AttachUtil.getAttachType(FileUtil.getFileExtension(info.getAttachName())),
                AttachThumbnailLoader.defaultPlaceholder,
                info.isEditAttach())
            setAttachImage(imgRes)
        }
        // A load error hides the spinner even when processing is unfinished.
        if (!info.isProcessed() && !isLoadError) {
            // 需要为附件添加处理过程动画
            showLoading()
        } else {
            hideLoading()
        }
        // The flag is cleared first so the entry animation plays only on the first bind. Later
        // binds reapply the stored orientation instantly instead.
        if (info.isNewAdded()) {
            info.setNewAdded(false)
            playAttachAnimation(info.getOrientationAngel())
        } else {
            val lastRotateAngel = info.getOrientationAngel()
            val animation = AttachAnimationHelper.createAnimation(context, lastRotateAngel)
            if (animation != null) {
                animation.duration = 0
                animation.fillAfter = true
                attachImage.startAnimation(animation)
            }
        }

        // The listener is rebuilt on each bind so it holds the current info. v is this item, so
        // the tag lets the callback read the AttachInfo from the item it receives.
        setOnClickListener(object : OnClickListener {
            override fun onClick(v: View) {
                v.setTag(IdRes.attachInfoTag, info)
                composeAttachCallback?.onAttachClick(this@ComposeAttachItem)
            }
        })
    }
}
