/*
 * Full-screen detail page for one large attachment received as a parcelable extra. onCreate
 * applies an optional transition, reads the attachment, inflates the layout and then fills the top
 * bar and fields, which must follow setContentView because they look views up by id. Image files
 * get a thumbnail downloaded through ImageDownloadManager, with a placeholder on failure. Other
 * files get an icon for their type. createIntent builds the launch intent with the key onCreate
 * expects.
 */
package com.tencent.qqmail.ftn.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextPaint
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.attachment.activity.ImagePagerActivity
import com.tencent.qqmail.kotlin.extension.loadRoundRect
import com.tencent.qqmail.model.qmdomain.MailBigAttach
import com.tencent.qqmail.view.QMTopBar
import com.tencent.wework.common.utils.WwUtil

import java.util.Date

import kotlin.jvm.JvmStatic

import unnamed.AnimIds2
import unnamed.AttachThumbnailLoader
import unnamed.AttachUtil
import unnamed.BrandUtil
import unnamed.DateExtension
import unnamed.DownloadInfo
import unnamed.FileUtil2
import unnamed.FtnCommonUtils
import unnamed.FullScreenHelper
import unnamed.IdRes12
import unnamed.ImageLoadListener as ImageDownloadCallback
import unnamed.ImageDownloadManager
import unnamed.LayoutIds15
import unnamed.ResourceIds25
import unnamed.StringResourceIds
import unnamed.StringUtil2

class FtnAttachmentInfoActivity : QMBaseActivity() {

    private lateinit var attach: MailBigAttach

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transition override comes before super.onCreate.
        if (BrandUtil.isCustomTransitionEnabled()) {
            overridePendingTransition(AnimIds2.attachInfoEnter, AnimIds2.attachInfoExit)
        }
        super.onCreate(savedInstanceState)
        // !! throws when the extra is missing, so launch through createIntent.
        attach = intent.getParcelableExtra(ARG_ATTACH)!!
        setContentView(LayoutIds15.ftnAttachmentInfoActivity)
        FullScreenHelper.enableFullScreen(this)
        setupTopBar()
        bindAttachInfo()
    }

    fun setupTopBar() {
        val topBar = findViewById<QMTopBar>(IdRes12.topBar)
        topBar.setDefaultStyle()
        topBar.setButtonLeftIcon(ResourceIds25.topbar_back)
        topBar.setButtonLeftOnclickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
    }

    fun bindAttachInfo() {
        // createTime is treated as seconds: 1,600,000,000 becomes 1,600,000,000,000 milliseconds.
        val createDate = Date(attach.createTime * 1000L)
        val expireDate = Date(attach.expireDate.time)
        // Despite its name, this holds only the extension from getExtension, which decides the
        // image check.
        val attachName = FileUtil2.getExtension(attach.name)
        if (AttachUtil.isImageType(attachName)) {
            loadThumbnail()
        } else {
            val attachIcon = AttachThumbnailLoader.getIconResId(
                FtnCommonUtils.getAttachType(attach.name),
                AttachThumbnailLoader.defaultStyle
            )
            // -1 means no icon, and the layout's default image stays.
            if (attachIcon != -1) {
                val attachIConImageView = findViewById<ImageView>(IdRes12.attachThumb)
                attachIConImageView.setImageDrawable(resources.getDrawable(attachIcon))
            }
        }
        // Only the text before the first space is shown as the creation time.
        val dateSplit = DateExtension.formatFullDate(createDate).split(" ".toRegex()).toTypedArray()

        val attachNameText = findViewById<TextView>(IdRes12.attachName)
        attachNameText.text = attach.name

        val attachNamePaint: TextPaint = attachNameText.paint
        attachNamePaint.isFakeBoldText = true

        val attachSubInfoText = findViewById<TextView>(IdRes12.attachSize)
        attachSubInfoText.text = StringUtil2.formatFileSize(attach.size.toLong())

        val createTimeText = findViewById<TextView>(IdRes12.attachCreateTime)
        createTimeText.text = dateSplit[0]

        val expireTimeText = findViewById<TextView>(IdRes12.attachExpireTime)
        expireTimeText.text = FtnCommonUtils.formatExpireTime(expireDate)

        val downloadCountText = findViewById<TextView>(IdRes12.attachDownloadCount)
        // The download count fills the format string's placeholder.
        downloadCountText.text = java.lang.String.format(
            resources.getString(StringResourceIds.mailplugin_count),
            attach.downloadTimes
        )
    }

    fun loadThumbnail() {
        // The URL is built from the account uin, the file id, the name and the account; the two
        // "2" arguments are passed as they stand.
        val url = FtnCommonUtils.getThumbUrl(
            ImagePagerActivity.mUin, attach.fid,
            "2", "2", attach.name, attach.accountId
        )
        val downloadInfo = DownloadInfo()
        downloadInfo.setUrl(url)
        downloadInfo.setAccountId(attach.accountId)
        downloadInfo.setCallback(object : ImageDownloadCallback {
            // On failure the placeholder is shown and the background is cleared.
            override fun onErrorInMainThread(url: String, error: Any) {
                findViewById<ImageView>(IdRes12.attachThumb).setImageDrawable(
                    getDrawable(ResourceIds25.attachThumbPlaceholder)
                )
                findViewById<ImageView>(IdRes12.attachThumb).setBackgroundResource(0)
            }

            override fun onSuccessInMainThread(url: String, bitmap: Bitmap, storePath: String) {
                val imageView = findViewById<ImageView>(IdRes12.attachThumb)
                // The bitmap is drawn with rounded corners of radius 3.
                imageView.loadRoundRect(bitmap, 3)
            }

            // Progress is ignored; only the final result changes the view.
            override fun onProgressInMainThread(url: String, readLen: Long, totalBytesRead: Long) {}
        })

        val ret = ImageDownloadManager.getInstance().download(downloadInfo)
        // A return of 0 sets the placeholder right away.
        if (ret == 0) {
            findViewById<ImageView>(IdRes12.attachThumb).setImageDrawable(
                getDrawable(ResourceIds25.attachThumbPlaceholder)
            )
        }
    }

    companion object {

        /**
         * Shared key between createIntent and onCreate.
         */
        private const val ARG_ATTACH = "arg_attach"

        @JvmStatic
        fun createIntent(attach: MailBigAttach): Intent {
            val intent = Intent(WwUtil.appContext, FtnAttachmentInfoActivity::class.java)
            intent.putExtra(ARG_ATTACH, attach)
            return intent
        }
    }
}
