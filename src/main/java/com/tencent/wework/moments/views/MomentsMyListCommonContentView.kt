/*
 * Fills one reusable item layout with a timeline post for the user's own list. The constructors
 * inflate the layout into this LinearLayout and keep the root in contentView, which every other
 * method reads, so setContainerClickListener and setContentData work only after construction has
 * finished. setContentData picks one of two halves of the layout: a link card when the post's link
 * has a non-empty content URL, or an image/text block otherwise. Inside the image/text block it
 * chooses a media presentation from the media count and the first item's type. Child views are
 * looked up by id on every call rather than cached.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import java.util.ArrayList
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.MessageManager
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * 朋友圈「我的」列表 item 中显示朋友圈内容的View
 */
class MomentsMyListCommonContentView : LinearLayout {
    /**
     * Holds the root that inflateView gets back; because View.inflate is given this as parent, it
     * attaches the layout and returns this view itself, so every lookup searches this view's own
     * children.
     */
    lateinit var contentView: View

    /**
     * All three constructors call inflateView, so the lateinit contentView is set before any other
     * method can read it.
     */
    constructor(context: Context) : super(context) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateView()
    }

    /**
     * The constructors are its only callers here; each call adds another copy of the
     * moments_common_item children to this view.
     */
    fun inflateView() {
        var view = View.inflate(context, LayoutIds.moments_common_item, this)
        contentView = view
    }

    /**
     * The same listener goes on both the container and the content1 text, so a tap on the text
     * reaches l directly, as does a tap elsewhere on the container.
     */
    fun setContainerClickListener(l: OnClickListener) {
        contentView.findViewById<RelativeLayout>(ViewIds.container_layout).setOnClickListener(l)
        contentView.findViewById<ConfigurableTextView>(ViewIds.content1).setOnClickListener(l)
    }

    fun setContentData(snsInfo: Wxtimeline.SnsInfo) {
        // setUseOri(true) is applied before the branch, so it holds for every post, link or not.
        contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).setUseOri(true)
        //有linkInfo情况
        if (snsInfo.linkInfo?.contentUrl?.isNotEmpty() == true) {
            // Link card: the url container is shown and the image block hidden; sph_icon starts
            // hidden here, and only the feedType 4 case below shows it again.
            contentView.findViewById<LinearLayout>(ViewIds.url_container_layout).visibility = View.VISIBLE
            contentView.findViewById<LinearLayout>(ViewIds.image_container_layout).visibility = View.GONE
            contentView.findViewById<ImageView>(ViewIds.sph_icon).visibility = View.GONE
            // Stays the title for finder posts whose feedType is non-zero but neither 4 nor 9.
            var titleRes = StringIds.finder_title
            // The elvis operator binds tighter than !=, so this reads (feedType ?: 0) != 0. A
            // missing wxfinder or a feedType of 0 goes to the plain link branch. Example: feedType
            // 4 enters here, and so does 7, which keeps finder_title.
            if (snsInfo.linkInfo?.wxfinder?.feedType ?: 0 != 0) {
                var coverUrl = snsInfo.linkInfo?.wxfinder?.coverUrl
                // TextUtils.isEmpty is true for both null and an empty string, so a missing cover
                // falls back to thumbUrl. If both are empty, setImageResized receives that value
                // together with DrawableIds.default_image.
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = snsInfo.linkInfo?.wxfinder?.thumbUrl
                }
                contentView.findViewById<PhotoImageView>(ViewIds.url_image)
                    .setImageResized(coverUrl, DrawableIds.default_image, true, null)
                if (snsInfo.linkInfo?.wxfinder?.feedType ?: 0 == 4) {
                    contentView.findViewById<ImageView>(ViewIds.sph_icon).visibility = View.VISIBLE
                    titleRes = StringIds.finder_video_title
                } else if (snsInfo.linkInfo?.wxfinder?.feedType ?: 0 == 9) {
                    contentView.findViewById<ImageView>(ViewIds.sph_icon).visibility = View.GONE
                    titleRes = StringIds.finder_type9_title
                }
                // Finder cards show no body text; content2 is hidden whatever snsInfo.content
                // holds.
                contentView.findViewById<ConfigurableTextView>(ViewIds.content2).visibility = View.GONE
                // The nickname is the format argument of the chosen title. wxfinder is non-null
                // here, because a null one would have given feedType 0 and skipped this branch.
                contentView.findViewById<ConfigurableTextView>(ViewIds.url_title).text =
                    WwUtil.getString(titleRes, snsInfo.linkInfo?.wxfinder?.nickname)
            } else {
                // Plain link card: the post text is decoded from bytes, passed through
                // formatExpressionText and placed in content2; content2 is hidden when the content
                // bytes are empty.
                if (snsInfo.content.isNotEmpty()) {
                    contentView.findViewById<ConfigurableTextView>(ViewIds.content2).text =
                        MessageManager.getInstance().formatExpressionText(StringUtil.bytesToString(snsInfo.content))
                    contentView.findViewById<ConfigurableTextView>(ViewIds.content2).visibility =
                        View.VISIBLE
                } else {
                    contentView.findViewById<ConfigurableTextView>(ViewIds.content2).visibility = View.GONE
                }
                // A first media item of type 1 loads url_image, and otherwise it shows the default
                // image. storeType 1 loads it by file
                // id through setImage, and any other storeType loads a 256*256 thumbnail.
                if (snsInfo.media.isNotEmpty() && snsInfo.media[0].type == 1) {
                    if (snsInfo.media[0].storeType == 1) {
                        contentView.findViewById<PhotoImageView>(ViewIds.url_image)
                            .setImage(
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<PhotoImageView>(ViewIds.url_image)
                            .setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                "256*256"
                            )
                    }
                } else {
                    contentView.findViewById<PhotoImageView>(ViewIds.url_image)
                        .setImageResized(null as String?, DrawableIds.default_image, true, null)
                }
                // The card title comes from the link's own title bytes, not from the post content.
                contentView.findViewById<ConfigurableTextView>(ViewIds.url_title).text =
                    StringUtil.bytesToString(snsInfo.linkInfo.title)
            }
        } else {
            // No usable link: the image/text block. The text container's padding, background and
            // height, content1's maxLines, count_text and the photos view are each set on both the
            // media and no-media paths, so a reused view keeps none of them from an earlier post.
            contentView.findViewById<LinearLayout>(ViewIds.url_container_layout).visibility = View.GONE
            contentView.findViewById<LinearLayout>(ViewIds.image_container_layout).visibility = View.VISIBLE

            if (snsInfo.media.isNotEmpty()) {
                // With media, the text container becomes a fixed 75dp band with no padding on the
                // media background, and content1 is capped at 3 lines.
                contentView.findViewById<RelativeLayout>(ViewIds.text_content_container)
                    .setPadding(0, 0, 0, 0)
                contentView.findViewById<RelativeLayout>(ViewIds.text_content_container)
                    .setBackgroundColor(WwUtil.getColor(ColorIds.media_content_bg))
                (contentView.findViewById<RelativeLayout>(ViewIds.text_content_container).layoutParams).height =
                    WwUtil.dip2px(75f)
                contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                    View.VISIBLE
                contentView.findViewById<ConfigurableTextView>(ViewIds.content1).maxLines = 3

                //显示媒体数量
                if (snsInfo.media[0].type == 2 || snsInfo.media.size == 1) {
                    // The count is hidden for a single item or when the first item has type 2.
                    // Otherwise media_count is formatted with the total; for example, a 5-image
                    // post gets the string formatted with 5.
                    ViewUtil.setVisibleOrGone(contentView.findViewById<ConfigurableTextView>(ViewIds.count_text), false)
                } else {
                    contentView.findViewById<ConfigurableTextView>(ViewIds.count_text).text =
                        WwUtil.getString(StringIds.media_count, snsInfo.media.size)
                    ViewUtil.setVisibleOrGone(contentView.findViewById<ConfigurableTextView>(ViewIds.count_text), true)
                }

                //1张或不少于4张图片，使用多图控件
                if ((snsInfo.media.size == 1 || snsInfo.media.size >= 4) && snsInfo.media[0].type == 1) {
                    // Each media branch below sets photos, image_2_layout, image_3_layout and
                    // video_mask explicitly, showing one presenter and hiding the rest.
                    contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.GONE
                    contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.GONE
                    contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                        View.GONE
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                        View.VISIBLE
                    // toMutableList on a collection builds an ArrayList, which is why the cast
                    // succeeds. The photos view receives every item, for example all 6 of a
                    // 6-image post.
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)
                        .setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)

                    //2张图片
                } else if (snsInfo.media.size == 2 && snsInfo.media[0].type == 1) {
                    //storeType为1时使用setImage，否则使用setImageThumbByFileId
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                        View.GONE

                    contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.GONE
                    contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                        View.GONE
                    contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.VISIBLE
                    if (snsInfo.media[0].storeType == 1) {
                        contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_2_first).setImage(
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_2_first).setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                "256*256"
                            )
                    }

                    // The second slot checks its own storeType, so the two images can load through
                    // different methods.
                    if (snsInfo.media[1].storeType == 1) {
                        contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_2_second).setImage(
                                StringUtil.bytesToString(snsInfo.media[1].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<LinearLayout>(ViewIds.image_2_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_2_second).setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[1].fileid),
                                "256*256"
                            )
                    }

                    //2个视频
                } else if (snsInfo.media.size == 2 && snsInfo.media[0].type == 2) {
                    // Exactly two items with a type 2 first item: both are passed to the photos
                    // view, and the video mask is shown over it.
                    contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.GONE
                    contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.GONE
                    contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                        View.VISIBLE
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                        View.VISIBLE
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)
                        .setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)
                    //3张图片
                } else if (snsInfo.media.size == 3 && snsInfo.media[0].type == 1) {
                    //storeType为1时使用setImage，否则使用setImageThumbByFileId
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                        View.GONE

                    contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.GONE
                    contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                        View.GONE
                    contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.VISIBLE
                    if (snsInfo.media[0].storeType == 1) {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_first).setImage(
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_first).setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[0].fileid),
                                "256*256"
                            )
                    }

                    // As with the two-image layout, each of the three slots chooses its loading
                    // method from its own item's storeType.
                    if (snsInfo.media[1].storeType == 1) {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_second).setImage(
                                StringUtil.bytesToString(snsInfo.media[1].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_second).setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[1].fileid),
                                "256*256"
                            )
                    }

                    // The third item is read only in this branch, where size is 3, so indices 0 to
                    // 2 all exist.
                    if (snsInfo.media[2].storeType == 1) {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_third).setImage(
                                StringUtil.bytesToString(snsInfo.media[2].fileid),
                                0,
                                true,
                                true,
                                null
                            )
                    } else {
                        contentView.findViewById<LinearLayout>(ViewIds.image_3_layout)
                            .findViewById<PhotoImageView>(ViewIds.image_3_third).setImageThumbByFileId(
                                0,
                                StringUtil.bytesToString(snsInfo.media[2].fileid),
                                "256*256"
                            )
                    }
                } else {
                    //其它情况使用多图控件并显示视频遮罩
                    contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.GONE
                    // Reached by any case not matched above. For example, a single video has size
                    // 1 but type 2, so it skips the first branch and lands here; three items led
                    // by a video land here too. These cases all go through the photos view under
                    // the video mask.
                    contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.GONE
                    contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                        View.VISIBLE
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                        View.VISIBLE
                    contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos)
                        .setMediaInfos(snsInfo.media.toMutableList() as ArrayList<Wxtimeline.SnsMediaInfo>)
                }
            } else {
                // Text-only post: 4dp padding on every side, the text background, height back to
                // wrap_content and content1 allowed 2 lines, replacing what the media path may
                // have set on a reused view.
                contentView.findViewById<RelativeLayout>(ViewIds.text_content_container).setPadding(
                    WwUtil.dip2px(4f),
                    WwUtil.dip2px(4f),
                    WwUtil.dip2px(4f),
                    WwUtil.dip2px(4f)
                )
                contentView.findViewById<ConfigurableTextView>(ViewIds.content1).maxLines = 2
                contentView.findViewById<RelativeLayout>(ViewIds.text_content_container)
                    .setBackgroundColor(WwUtil.getColor(ColorIds.text_content_bg))
                contentView.findViewById<RelativeLayout>(ViewIds.text_content_container).layoutParams.height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
                // With no media there is nothing to count, so count_text is hidden along with
                // every media presenter below.
                ViewUtil.setVisibleOrGone(contentView.findViewById<ConfigurableTextView>(ViewIds.count_text), false)
                contentView.findViewById<MomentsMultiPhotoImageView>(ViewIds.photos).visibility =
                    View.GONE
                contentView.findViewById<LinearLayout>(ViewIds.image_2_layout).visibility = View.GONE
                contentView.findViewById<LinearLayout>(ViewIds.image_3_layout).visibility = View.GONE
                contentView.findViewById<FrameLayout>(ViewIds.video_mask).visibility =
                    View.GONE
            }
            //显示文字内容
            contentView.findViewById<ConfigurableTextView>(ViewIds.content1).text =
                MessageManager.getInstance().formatExpressionText(StringUtil.bytesToString(snsInfo.content))
        }
    }

}
