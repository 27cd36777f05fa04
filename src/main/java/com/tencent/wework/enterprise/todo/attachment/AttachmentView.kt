/*
 * Renders one attachment row with a name, a size text and an icon, taken from a RichTextMsgAttach
 * according to its type. bindAttachment first collects name, icon source, fallback drawable, key
 * and size for the type, then applies them to the inflated child views. The icon is either a
 * drawable, an image loaded by file id with a key, or an image loaded from a URL. The open
 * initView and setFileSizeTextVisibility let subclasses change the layout and the size text.
 */
package com.tencent.wework.enterprise.todo.attachment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.DrawableIds
import unnamed.FavoriteManager
import unnamed.FileDownloadManager
import unnamed.LayoutIds
import unnamed.StringUtils
import unnamed.ViewIds
import unnamed.ViewUtil
import unnamed.toUtf8String

open class AttachmentView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Keeps the dot: "report.pdf" gives ".pdf", "a.b.txt" gives ".txt", and a name without a dot
     * gives an empty string.
     */
    private fun getFileExtension(fileName: String) : String {
        val idx = fileName.lastIndexOf('.')
        return if (idx< 0) "" else fileName.substring(idx)
    }

    private fun getFileIconResource(fileName: String) : Int {
        // A non-empty extension is mapped to a type drawable and then to its preview variant;
        // otherwise the default file icon is used.
        return if (!StringUtils.isNullOrEmpty(getFileExtension(fileName))) {
            FileDownloadManager.getInstance().switchToPreviewResource(FavoriteManager.getInstance().getPopFileTypeImageResource(getFileExtension(fileName)))
        } else {
            DrawableIds.defaultFileIcon
        }
    }

    open fun initView() {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        inflate(context, LayoutIds.attachmentItemLayout, this)

        background = WwUtil.getDrawable(DrawableIds.attachmentBackground)
    }

    fun bindAttachment(data: WwOpenapi.RichTextMsgAttach) {
        var name: String? = null
        var imageUrl: String? = null
        var imageResource: Int = 0
        var fileAesKey: ByteArray? = null
        var fileSize: Long = 0

        // Types not matched below keep name null, size 0, no URL and resource 0, so the row gets
        // empty text and setImageResource(0).
        when(data.type) {
            2 -> {
                // this type carries either a file or a plain image
                if (data.ftnfile != null) {
                    name = data.ftnfile.fileName.toUtf8String()
                    fileSize = data.ftnfile.size
                    // The server file id is preferred, and the local id is used only when the
                    // server id is empty.
                    imageUrl = if (!data.ftnfile.fileId.isEmpty()) {
                        data.ftnfile.fileId.toUtf8String()
                    } else {
                        data.ftnfile.localFileId.toUtf8String()
                    }
                    fileAesKey = data.ftnfile.aesKey
                    imageResource = getFileIconResource(name)
                } else {
                    imageUrl = data.image.toUtf8String()
                    imageResource = DrawableIds.imageIcon
                }
            }
            29 -> {
                // No URL is set here, so the icon always comes from the extension drawable.
                name = data.ftnfile.fileName.toUtf8String()
                fileSize = data.ftnfile.size
                imageResource = getFileIconResource(name)
            }
            30 -> {
                name = data.ftnvideo.fileName.toUtf8String()
                fileSize = data.ftnvideo.size.toLong()
                imageUrl = data.ftnvideo.thumbPicUrl.toUtf8String()
                imageResource = getFileIconResource(name)
            }
            7 -> {
                name = data.link.title.toUtf8String()
                imageUrl = data.link.picurl
                imageResource = DrawableIds.linkIcon
            }
            35 -> {
                // A missing docmsg keeps every default; bytes that fail to parse are caught and
                // logged, also keeping the defaults.
                val docBytes = data.docmsg?.docmsg
                if (docBytes != null) {
                    try {
                        val link = LinkMessageProto.LinkMessage.parseFrom(docBytes)
                        name = link.title.toUtf8String()
                        // An empty URL sends the icon step below straight to the drawable.
                        imageUrl = ""
                        imageResource = DrawableIds.docIcon
                        // docType 1 swaps the generic document drawable for its own one.
                        if (null != link.getExtension(LinkMessageProto.tCNTDOCUMENTMESSAGE) && 1 == link.getExtension(LinkMessageProto.tCNTDOCUMENTMESSAGE).docType) {
                            imageResource = DrawableIds.docType1Icon
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        findViewById<ConfigurableTextView>(ViewIds.attachmentName)?.apply {
            text = name
        }

        findViewById<TextView>(ViewIds.attachmentSize)?.apply {
            text = FileUtil.formatSizeShort(fileSize)
        }

        val aesKey: ByteArray? = fileAesKey
        // Only type 2 with ftnfile sets a key, so other types with a URL take the plain setImage
        // load.
        if (StringUtils.isNullOrEmpty(imageUrl)) {
            findViewById<PhotoImageView>(ViewIds.attachmentIcon)?.apply {
                setImageResource(imageResource)
            }
        } else if (aesKey != null && aesKey.isNotEmpty()) {
            findViewById<PhotoImageView>(ViewIds.attachmentIcon).setImageByFileId(imageResource, imageUrl, fileSize, aesKey, 0, null, null, null, null, false)
        } else {
            findViewById<PhotoImageView>(ViewIds.attachmentIcon).setImage(imageUrl, imageResource, null)
        }

        // The play icon is shown only for type 30, the branch that reads ftnvideo, and hidden
        // otherwise so rebinding a slot to another type clears it.
        if (data.type == 30) {
            findViewById<ImageView>(ViewIds.videoPlayIcon)?.apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(ViewIds.videoPlayIcon)?.apply {
                visibility = View.GONE
            }
        }

        setFileSizeTextVisibility(fileSize)
    }

    /**
     * The base version hides the size text whatever fileSize is; it runs last in bindAttachment,
     * so an override has the final say.
     */
    open fun setFileSizeTextVisibility (fileSize: Long) {
        ViewUtil.setGone(findViewById<TextView>(ViewIds.attachmentSize))
    }
}
