/*
 * Fills one inflated timeline item from a Wxtimeline.SnsInfo, showing either a link card or an
 * image/video area inside the shared item layout. Every constructor calls inflateLayout, which
 * stores the inflated root in contentView. setContentData then looks each sub-view up by id under
 * contentView and sets its visibility and content. A post with a link that has a non-empty
 * contentUrl takes the link branch and returns early. Any other post goes to a media layout chosen
 * by the media count and the type of the first item.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.msg.views.MessageItemTextView
import unnamed.LayoutIds
import unnamed.MessageManager
import unnamed.StringUtil
import unnamed.ViewIds

/**
 * The view holds no data of its own apart from contentView, so all state shown on screen comes
 * from the last setContentData call.
 */
class MomentsListCommonContentView : LinearLayout {
    /**
     * Because View.inflate is given this view as the parent, it attaches the layout and returns
     * the parent, so this field refers to this view and every lookup searches its inflated
     * children.
     */
    lateinit var contentView: View

    /**
     * Each constructor inflates at once, so contentView is initialised before setContentData can
     * read it. Reading the lateinit field earlier would throw.
     */
    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()

    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        inflateLayout()
    }

    /**
     * Calling this again would attach a second copy of the layout under this view, so it is meant
     * to run once per instance.
     */
    fun inflateLayout() {
        contentView = View.inflate(context, LayoutIds.moments_common_item, this)
    }

    /**
     * Branch order matters here. The link check runs first and returns, so a link post never
     * reaches the media grid below. It also never has content1 set; its text goes to content2
     * instead.
     */
    fun setContentData(snsInfo: Wxtimeline.SnsInfo) {
        (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).setUseOri(true)
        var linkInfo = snsInfo.linkInfo
        // A link whose contentUrl is empty does not count as a link. Such a post falls through to
        // the media layout, the same as a post with no link.
        if (linkInfo != null && linkInfo.contentUrl.length > 0) {
            (contentView.findViewById<LinearLayout>(ViewIds.url_container_layout)).visibility = View.VISIBLE
            (contentView.findViewById<LinearLayout>(ViewIds.image_container_layout)).visibility = View.GONE
            // Empty content bytes hide content2 entirely instead of showing an empty line.
            // Non-empty bytes are turned into a string and passed through formatExpressionText
            // before display.
            if (snsInfo.content.isNotEmpty()) {
                (contentView.findViewById<ConfigurableTextView>(ViewIds.content2)).text = MessageManager.sharedInstance().formatExpressionText(StringUtil.bytesToString(snsInfo.content))
                (contentView.findViewById<ConfigurableTextView>(ViewIds.content2)).visibility = View.VISIBLE
            } else {
                (contentView.findViewById<ConfigurableTextView>(ViewIds.content2)).visibility = View.GONE
            }
            (contentView.findViewById<PhotoImageView>(ViewIds.url_image)).visibility = View.GONE
            //首先判断是否有media
            if (snsInfo.media.isNotEmpty()) {
                // Only the first media item can give the link card an image, and only when its
                // type is 1. In every other case url_image stays hidden from the line above, so a
                // link card can end up with a title and no picture.
                if (snsInfo.media[0].type == 1) {
                    (contentView.findViewById<PhotoImageView>(ViewIds.url_image)).visibility = View.VISIBLE
                    // storeType 1 loads the image by fileid through setImage. Any other storeType
                    // asks for a 256*256 thumbnail by the same fileid.
                    if (snsInfo.media[0].storeType == 1) {
                        (contentView.findViewById<PhotoImageView>(ViewIds.url_image)).setImage(StringUtil.bytesToString(snsInfo.media[0].fileid), 0, true, true, null)
                    } else {
                        (contentView.findViewById<PhotoImageView>(ViewIds.url_image)).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[0].fileid), "256*256")
                    }
                }
            }
            (contentView.findViewById<ConfigurableTextView>(ViewIds.url_title)).text = StringUtil.bytesToString(snsInfo.linkInfo.title)
            // Returning here skips both the media grid and the content1 assignment at the end of
            // the method.
            return
        } else {
            (contentView.findViewById<LinearLayout>(ViewIds.url_container_layout)).visibility = View.GONE
            (contentView.findViewById<LinearLayout>(ViewIds.image_container_layout)).visibility = View.VISIBLE
        }
        //以上实现的是分享时（现在传的是链接）当分享有多张图时，只显示第一张图

        //首先判断是否有media
        if (snsInfo.media.isNotEmpty()) {
            (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.VISIBLE
            // Only media[0].type is inspected, never the types of later items. One item, or four
            // or more, with a first item of type 1 go to the multi-photo view with no video mask;
            // for example, five photos hand all five to setMediaInfos. Two items starting with
            // type 2 use the same view with video_mask shown. Three items starting with type 1 use
            // the three-slot layout, and two items starting with type 1 use the two-slot layout.
            // Anything else, such as a single type-2 item or three items starting with type 2,
            // falls to the last branch: the video mask plus the multi-photo view.
            if ((snsInfo.media.size == 1 || snsInfo.media.size >= 4) && snsInfo.media[0].type == 1) {
                (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.GONE
                (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.GONE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.VISIBLE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)
            } else if (snsInfo.media.size == 2 && (snsInfo.media[0].type == 2)) {
                (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.GONE
                (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.VISIBLE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.VISIBLE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)
            } else if (snsInfo.media.size == 3 && (snsInfo.media[0].type == 1)) {
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.GONE
                (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.VISIBLE
                // Each slot chooses between a full load and a thumbnail from its own item's
                // storeType. A post whose items mix store types is therefore loaded slot by slot.
                // This branch also needs at least three items, which the size check of 3
                // guarantees.
                if (snsInfo.media[0].storeType == 1) {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_1).setImage(StringUtil.bytesToString(snsInfo.media[0].fileid), 0, true, true, null)
                } else {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_1).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[0].fileid), "256*256")
                }
                if (snsInfo.media[1].storeType == 1) {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_2).setImage(StringUtil.bytesToString(snsInfo.media[1].fileid), 0, true, true, null)
                } else {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_2).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[1].fileid), "256*256")
                }
                if (snsInfo.media[2].storeType == 1) {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_3).setImage(StringUtil.bytesToString(snsInfo.media[2].fileid), 0, true, true, null)
                } else {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).findViewById<PhotoImageView>(ViewIds.image_3_3).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[2].fileid), "256*256")
                }
            } else if (snsInfo.media.size == 2 && (snsInfo.media[0].type == 1)) {
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.GONE
                (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.VISIBLE
                // The two-slot layout follows the same per-item rule for media[0] and media[1].
                // The photos view, image_3_layout and video_mask are hidden first so that views
                // left over from an earlier call to this recycled view do not stay on screen.
                if (snsInfo.media[0].storeType == 1) {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).findViewById<PhotoImageView>(ViewIds.image_2_1).setImage(StringUtil.bytesToString(snsInfo.media[0].fileid), 0, true, true, null)

                } else {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).findViewById<PhotoImageView>(ViewIds.image_2_1).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[0].fileid), "256*256")

                }
                // The second slot is filled from media[1], whose existence the size check of 2
                // guarantees. After these branches, the final line always writes the formatted
                // content into content1, even when the content is empty.
                if (snsInfo.media[1].storeType == 1) {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).findViewById<PhotoImageView>(ViewIds.image_2_2).setImage(StringUtil.bytesToString(snsInfo.media[1].fileid), 0, true, true, null)

                } else {
                    (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).findViewById<PhotoImageView>(ViewIds.image_2_2).setImageThumbByFileId(0, StringUtil.bytesToString(snsInfo.media[1].fileid), "256*256")

                }
            } else {
                (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.GONE
                (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.GONE
                (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.VISIBLE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.VISIBLE
                (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)
            }
        } else {
            (contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)).visibility = View.GONE
            (contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)).visibility = View.GONE
            (contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)).visibility = View.GONE
            (contentView.findViewById<FrameLayout>(ViewIds.video_mask)).visibility = View.GONE
        }
        (contentView.findViewById<MessageItemTextView>(ViewIds.content1)).text = MessageManager.sharedInstance().formatExpressionText(StringUtil.bytesToString(snsInfo.content))

    }
}
