/*
 * Shows one thumbnail for a moments feed entry, with a video icon shown or hidden over it. The
 * layout is inflated into the view itself, and both setters find the image and the icon by id, so
 * that layout must already be in place. setFeedInfoByPath decodes a local file, while setSnsInfo
 * picks one media entry of a timeline item and loads it by file id. The feed key is only stored
 * and read back.
 */
package com.tencent.wework.contact.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.views.BaseRelativeLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import unnamed.FileIdUtils
import unnamed.ImageUtils
import unnamed.MomentsDrawables
import unnamed.MomentsIds
import unnamed.MomentsLayouts
import unnamed.ViewUtil

class MomentsPhotoView : BaseRelativeLayout {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    var mFeedVideoKey = ""

    var feedInfoKey: String
        get() = mFeedVideoKey
        set(feedInfoKey) {
            mFeedVideoKey = feedInfoKey
        }

    override fun createContentView(inflater: LayoutInflater): View? {
        return inflater.inflate(MomentsLayouts.MOMENTS_PHOTO_VIEW, this)
    }

    fun setFeedInfoByPath(path: String, isVideo: Boolean) {
        // Decoded through loadScaledBitmap with 256f, and the result is wrapped in a drawable
        // below.
        val bm = ImageUtils.loadScaledBitmap(path, 256f, null)
        ViewUtil.setVisibleOrGone(findViewById<ImageView>(MomentsIds.VIDEO_ICON), isVideo)
        val iv = findViewById<PhotoImageView>(MomentsIds.IMAGE_VIEW)
        iv.setImageDrawable(BitmapDrawable(bm))
        // Stretches the image to the parent's height; any failure here is ignored, so the image
        // set above stays.
        try {
            val ivGetWidth = findViewById<ImageView>(MomentsIds.IMAGE_VIEW)
            val ivParams = ivGetWidth.layoutParams
            ivParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            ivGetWidth.layoutParams = ivParams
        } catch (e: Throwable) {
        }
    }

    fun setSnsInfo(snsInfo: Wxtimeline.SnsInfo) {
        val medias = snsInfo.media
        // With no media, the view is left as it was.
        if (medias.isEmpty()) return
        // Counts as video only when there are exactly two media and the first has type 2 or 3. In
        // that case the type-3 entry is shown, whether it is first or second.
        val isVideo = medias.size == 2 && (medias[0].type == 2 || medias[0].type == 3)
        ViewUtil.setVisibleOrGone(findViewById<ImageView>(MomentsIds.VIDEO_ICON), isVideo)
        val pic = (if (isVideo) {
            if (medias[0].type == 3) medias[0] else medias[1]
        } else {
            medias[0]
        })
        // storeType 1 loads the image from the URL; other values request a 256*256 thumbnail for
        // the same file id.
        if (pic.storeType == 1) {
            findViewById<PhotoImageView>(MomentsIds.IMAGE_VIEW).setImage(FileIdUtils.fileIdToUrl(pic.fileid),
                    MomentsDrawables.PLACEHOLDER,
                    true,
                    true,
                    null)
        } else {
            findViewById<PhotoImageView>(MomentsIds.IMAGE_VIEW).setImageThumbByFileId(MomentsDrawables.PLACEHOLDER, FileIdUtils.fileIdToUrl(pic.fileid), "256*256")
        }
    }
}
