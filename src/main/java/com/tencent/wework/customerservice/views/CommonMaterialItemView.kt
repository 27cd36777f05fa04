/*
 * Renders one group-send content card. It inflates a fixed layout into this FrameLayout and shows
 * optional body text, one preview of the item's content, and a bottom area with a use count, a
 * "use" action and pending-send details. Callers bind content through setAttachListData. That
 * method hides every preview view, then takes one of two paths: showAttachList draws a grid of
 * attachment previews, and showItemContent draws a single preview chosen by message kind. Each
 * constructor builds the grid spacing decoration and then runs initViews, which binds every
 * lateinit field, so no other member works before construction ends. The bottom bar's visibility
 * is shared by setMaterialCountText and updateUseCountLayout, and whichever runs last decides it.
 */
package com.tencent.wework.customerservice.views

import android.content.Context
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.image_picker.imagepicker.view.GridSpacingItemDecoration
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.msg.api.IDynamicExpressionMessageItem
import com.tencent.wework.msg.api.IImageMessageItem
import com.tencent.wework.msg.api.IVideoMessageItem
import unnamed.GroupSendAdapter
import unnamed.ImageLoadCallback
import unnamed.IWechatImageMessageItem
import unnamed.MessageImageCache
import unnamed.MessageManager
import unnamed.R
import unnamed.StringUtils
import unnamed.ViewUtil
import unnamed.setImage

/**
 * 通用话术内容布局[群发正文列表卡片]
 */
class CommonMaterialItemView : FrameLayout {
    /**
     * inflate with a parent and attachToRoot true returns that parent, so this holds this
     * FrameLayout itself, not the layout's top child.
     */
    lateinit var itemRootView: View

    /**
     * Background can be swapped through setContentLayoutDrawable.
     */
    lateinit var contentLayout: LinearLayout

    lateinit var contentText: ConfigurableTextView

    /**
     * Shared by the image, video and dynamic expression branches, and hidden again on every bind.
     */
    lateinit var imageView: PhotoImageView

    /**
     * Parent of imageView and videoIcon, shown together with imageView by each single-media
     * branch.
     */
    lateinit var imageViewContainer: ViewGroup

    /**
     * Only the video branch makes this visible; setAttachListData hides it on every bind so
     * another item never inherits it.
     */
    lateinit var videoIcon: ImageView

    /**
     * Grid shown only for items whose isAttachList is true.
     */
    lateinit var attachList: RecyclerView

    /**
     * Icon, title and subtitle row used by the contact, group chat, channel feed and fallback
     * branches.
     */
    lateinit var attachLayout: RelativeLayout

    /**
     * Hidden by showAttachList and restored to visible at the start of each bind.
     */
    lateinit var attachIcon: PhotoImageView

    /**
     * 附件title
     */
    lateinit var titleText: ConfigurableTextView

    /**
     * 附件副标题
     */
    lateinit var subTitleText: ConfigurableTextView

    /**
     * 素材数量
     */
    lateinit var materialCountText: ConfigurableTextView

    /**
     * 使用正文
     */
    lateinit var useMaterial: ConfigurableTextView

    /**
     * 底部栏
     */
    lateinit var bottomBar: View

    /**
     * 正文使用次数布局
     */
    lateinit var useCountLayout: RelativeLayout

    /**
     * 待发送布局
     */
    lateinit var waitSendLayout: RelativeLayout

    /**
     * 待发送数量
     */
    lateinit var waitSendCountText: ConfigurableTextView

    /**
     * 待发送时间
     */
    lateinit var waitSendTimeText: ConfigurableTextView

    /**
     * Kept as a field so showAttachList can remove this same instance before re-adding it; a new
     * instance per bind could not be removed and spacing would pile up.
     */
    private var itemDecoration: RecyclerView.ItemDecoration
    constructor(context: Context) : super(context) {
        // getAttachLengthLimit returns (spacing, columns), so the column count is passed first and
        // the spacing second; the pair is computed twice here with the same result.
        itemDecoration = GridSpacingItemDecoration(getAttachLengthLimit().second, getAttachLengthLimit().first, false)
        initViews()
    }

    /**
     * Same setup as the one-argument constructor, for inflation from XML.
     */
    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        itemDecoration = GridSpacingItemDecoration(getAttachLengthLimit().second, getAttachLengthLimit().first, false)
        initViews()
    }

    /**
     * Same setup again, with a default style attribute.
     */
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        itemDecoration = GridSpacingItemDecoration(getAttachLengthLimit().second, getAttachLengthLimit().first, false)
        initViews()
    }

    /**
     * 返回一行最多显示的附件icon数目
     * first: spacePx间距
     * second: 一行显示的item数
     */
    private fun getAttachLengthLimit(): Pair<Int, Int> {
        // Worked example with a 1080 px screen and dip2px(16)=48: usable width = 1080 - 96 = 984,
        // icon width = 144, spacing = (984 - 6*144) / 5 = 24, giving Pair(24, 6).
        val screenWidth = WwUtil.getScreenWidth() - WwUtil.dip2px(16f) * 2//左右边距
        val width = WwUtil.dip2px(48f)
        val inRowMax = 6//一行总放6个
        val spacePx = (screenWidth - (inRowMax * width)) / (inRowMax - 1)
        // When six 48dp icons don't fit, spacing goes to zero or below. For example, with a 720 px
        // screen at the same density, usable width is 624 and spacing is (624 - 864) / 5 = -48. In
        // that case the code uses a fixed 8dp gap and fits as many 56dp cells as integer division
        // allows: 624 / 168 = 3 columns.
        if (spacePx <= 0) {
            return Pair(WwUtil.dip2px(8f), ((WwUtil.getScreenWidth() - WwUtil.dip2px(16f) * 2) / WwUtil.dip2px(56f)))
        }
        return Pair(spacePx, inRowMax)
    }

    /**
     * Replaces the single-item previews with the attachment grid. The layout manager is rebuilt on
     * every call so the column count follows the current screen width.
     */
    private fun showAttachList(
        item: CustomerManageDefine.GroupSendListCommonItem
    ) {
        imageView.visibility = View.GONE
        attachIcon.visibility = View.GONE
        imageViewContainer.visibility = View.GONE
        attachList.visibility = View.VISIBLE
        val columnCount = getAttachLengthLimit().second

        attachList.layoutManager = GridLayoutManager(attachList.context, columnCount.toInt())
        // Removing before adding keeps exactly one copy of the decoration when a recycled card is
        // bound again.
        attachList.removeItemDecoration(itemDecoration)
        attachList.addItemDecoration(itemDecoration)
        // The adapter comes from GroupSendAdapter and is built from every message item of this
        // entry.
        attachList.adapter = GroupSendAdapter.GroupSendViewHolder.buildPreviewItems(item.getMsgItems())
    }

    /**
     * 展示话术素材的详细内容
     * @param item 展示对应的item
     * @param itemLongTextMode item中包含longText模式
     */
    private fun showItemContent(
        item: CustomerManageDefine.GroupSendListCommonItem,
        itemLongTextMode: Boolean
    ) {
        /**
         * 图片类型
         */
        if (item.getMsgItem() is IImageMessageItem) {
            // The branches are tried in order: image, video, dynamic expression, contact, group
            // chat, channel feed, then fallback. An item that matches more than one uses only the
            // first. Only the views turned on by the chosen branch become visible, because
            // setAttachListData has already hidden the rest.
            imageViewContainer.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            (item.getMsgItem() as? IImageMessageItem)?.let {
                // loadImage picks the image source from the item's content type.
                loadImage(imageView, it)
                (imageView.layoutParams as? LinearLayout.LayoutParams)?.also {
                    // A smaller top gap is used when body text sits above the preview (8dp), and a
                    // larger one when the preview stands alone (20dp).
                    it.topMargin = if (itemLongTextMode) {
                        WwUtil.dip2px(8F)
                    } else {
                        WwUtil.dip2px(20F)
                    }
                }

            }
        }
        /**
         * 视频类型
         */
        else if (item.getMsgItem() is IVideoMessageItem) {
            imageViewContainer.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            videoIcon.visibility = View.VISIBLE
            (item.getMsgItem() as? IVideoMessageItem)?.let {
                // The view is sized from the video's dimensions; if there is no video message, 0
                // and 0 are passed for width and height.
                val point: Point = MessageManager.getMsgApi()
                    .updateScaledImageSize(
                        it.videoMessage?.videoWidth ?: 0,
                        it.videoMessage?.videoHeight ?: 0
                    )
                ViewUtil.setViewSize(imageView, point.x, point.y)
                (videoIcon.layoutParams as? RelativeLayout.LayoutParams)?.also { params ->
                    params.addRule(RelativeLayout.CENTER_IN_PARENT)
                }
                // The thumbnail comes from the item's video thumb URL, with the default picture
                // thumb as placeholder.
                imageView.setImage(
                    item.getVideoThumbUrl(), WwUtil.getDrawable(R.drawable.default_common_pic_thumb),
                    null
                )
            }
        }

        /**
         * 动效表情
         */
        else if (item.getMsgItem() is IDynamicExpressionMessageItem) {
            imageViewContainer.visibility = View.VISIBLE
            imageView.visibility = View.VISIBLE
            // The bitmap can arrive two ways. It may be returned at once by the cache, or it may
            // come later through the callback. Both paths set it on imageView, and a null drawable
            // leaves the view unchanged.
            val drawable = MessageImageCache.getInstance()
                .loadDrawableFromBytes(item.getExpressionData(), null,
                    object : ImageLoadCallback {
                        override fun onCallBack(any: Any, i: Int, drawable: BitmapDrawable?) {
                            if (drawable != null) {
                                imageView.setImageBitmap(drawable.bitmap)
                            }
                        }
                    })
            if (drawable != null) {
                imageView.setImageBitmap(drawable.bitmap)
            }
        }
        /**
         * 附件(联系人)
         */
        else if (item.isContact()) {
            attachLayout.visibility = View.VISIBLE
            // The default head drawable is the fallback icon for contacts.
            attachIcon.setContact(item.getIconUrl(), R.drawable.default_head)
            titleText.text = item.getTitle()
            // A blank subtitle hides the subtitle line completely, not just its text.
            if (StringUtils.isBlankString(item.getSubTitle())) {
                subTitleText.visibility = View.GONE
            } else {
                subTitleText.visibility = View.VISIBLE
                subTitleText.text = item.getSubTitle()
                // The size is set again each time because the group chat branch uses 13sp and the
                // same view may be reused.
                subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            (attachLayout.layoutParams as? LinearLayout.LayoutParams)?.also {
                it.topMargin = if (itemLongTextMode) {
                    WwUtil.dip2px(8f)
                } else {
                    WwUtil.dip2px(16f)
                }
            }
        }
        /**
         * 附件(群聊)
         */
        else if (item.isGroupChat()) {
            attachLayout.visibility = View.VISIBLE
            // Group chats use the group avatar drawable as their fallback icon.
            attachIcon.setContact(item.getIconUrl(), R.drawable.msg_group_avatar)
            titleText.text = item.getTitle()
            if (StringUtils.isBlankString(item.getSubTitle())) {
                subTitleText.visibility = View.GONE
            } else {
                // The subtitle text is combined with the receive-and-send drawable through
                // ViewUtil.
                val forwardIcon = ViewUtil.createTextWithIconSpaced(
                    item.getSubTitle(),
                    R.drawable.icon_receive_and_send
                )
                subTitleText.visibility = View.VISIBLE
                subTitleText.text = forwardIcon
                // This is slightly smaller than the 14sp used by the contact and fallback
                // branches.
                subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
            }
            (attachLayout.layoutParams as? LinearLayout.LayoutParams)?.also {
                it.topMargin = if (itemLongTextMode) {
                    WwUtil.dip2px(8f)
                } else {
                    WwUtil.dip2px(16f)
                }
            }

        }
        /**
         * 视频号动态
         */
        else if (item.isSphFeed()) {
            // If the feed message is null, nothing in this branch runs and the attachment row
            // stays hidden from the reset.
            item.getSphFeedMessage()?.let {
                // The cover image is preferred; the thumb URL is used only when the cover URL is
                // empty.
                val iconUrl: String = if (it.coverUrl.isEmpty()) {
                    it.thumbUrl
                } else {
                    it.coverUrl
                }
                var title = WwUtil.getString(R.string.weapp_default_name)
                // Only feed type 9 gets a title built from the nickname; every other type keeps
                // the default name string.
                if (it.feedType == 9) {
                    title = WwUtil.getString(R.string.feeds_name_prefix, it.nickname)
                }
                attachLayout.visibility = View.VISIBLE
                attachIcon.setContact(iconUrl, R.drawable.default_head)
                titleText.text = title
                subTitleText.visibility = View.GONE
                (attachLayout.layoutParams as LinearLayout.LayoutParams).also { params ->
                    params.topMargin = if (itemLongTextMode) {
                        WwUtil.dip2px(8f)
                    } else {
                        WwUtil.dip2px(16f)
                    }
                }
            }
        } else {
            /**
             * 有图标或标题信息
             */
            if (!StringUtils.isBlankString(item.getIconUrl()) || !StringUtils.isBlankString(item.getTitle()) || !StringUtils.isBlankString(
                    item.getSubTitle()
                )
            ) {
                // The row is shown if the icon URL, title or subtitle has any non-blank value.
                // With all three blank, the row stays hidden but its texts are still reset below.
                attachLayout.visibility = View.VISIBLE
                attachIcon.setContact(item.getIconUrl(), R.drawable.default_head)
            }

            if (!StringUtils.isBlankString(item.getTitle())) {
                titleText.text = item.getTitle()
            } else {
                // Clearing the text stops a recycled card from showing the previous item's title.
                titleText.text = ""
            }
            if (StringUtils.isBlankString(item.getSubTitle())) {
                subTitleText.visibility = View.GONE
            } else {
                subTitleText.visibility = View.VISIBLE
                subTitleText.text = item.getSubTitle()
                subTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            (attachLayout.layoutParams as? LinearLayout.LayoutParams)?.also {
                it.topMargin = if (itemLongTextMode) {
                    WwUtil.dip2px(8f)
                } else {
                    WwUtil.dip2px(16f)
                }
            }
        }
    }

    /**
     * Must run once, in every constructor, before any other member touches the lateinit fields.
     * Each lookup uses an ID from common_material_content_item_view.
     */
    private fun initViews() {
        itemRootView = LayoutInflater.from(context)
            .inflate(R.layout.common_material_content_item_view, this, true)
        contentLayout = itemRootView.findViewById(R.id.content_layout) as LinearLayout

        contentText = itemRootView.findViewById<ConfigurableTextView>(R.id.content_text)

        imageView = itemRootView.findViewById<PhotoImageView>(R.id.image_view)

        imageViewContainer = itemRootView.findViewById(R.id.imageview_container) as ViewGroup

        videoIcon = itemRootView.findViewById<ImageView>(R.id.video_play_icon)

        attachList = itemRootView.findViewById(R.id.attach_list)

        attachLayout = itemRootView.findViewById<RelativeLayout>(R.id.attach_layout)

        attachIcon = itemRootView.findViewById<PhotoImageView>(R.id.attach_icon)

        titleText = itemRootView.findViewById<ConfigurableTextView>(R.id.title_text)

        subTitleText = itemRootView.findViewById<ConfigurableTextView>(R.id.sub_title_text)

        materialCountText =
            itemRootView.findViewById<ConfigurableTextView>(R.id.count_text)

        useMaterial = itemRootView.findViewById<ConfigurableTextView>(R.id.use_material)

        bottomBar = itemRootView.findViewById<View>(R.id.bottom_bar)

        useCountLayout = itemRootView.findViewById<RelativeLayout>(R.id.use_count_layout)

        waitSendLayout = itemRootView.findViewById<RelativeLayout>(R.id.wait_send_layout)

        waitSendCountText = itemRootView.findViewById<ConfigurableTextView>(R.id.wait_send_count_text)

        waitSendTimeText = itemRootView.findViewById<ConfigurableTextView>(R.id.wait_send_time_text)
    }

    /**
     * Hides the use-count group only when both the count text and the use button are gone, and
     * shows the bottom bar exactly in that case. Call it after setMaterialCountText and
     * setUseMaterialVisible, since it reads the visibility they leave.
     */
    open fun updateUseCountLayout() {
        useCountLayout.visibility = View.VISIBLE
        if (materialCountText.visibility == View.GONE && useMaterial.visibility == View.GONE) {
            useCountLayout.visibility = View.GONE
        }

        // 两个都隐藏的时候, 直接将bottom不隐藏
        setBottomBarVisible(false)
        if (useCountLayout.visibility == View.GONE) {
            setBottomBarVisible(true)
        }
    }

    /**
     * A null item leaves the card exactly as it was.
     */
    fun setAttachListData(
        data: CustomerManageDefine.GroupSendListCommonItem?
    ) {
        data?.also {
            // Long-text mode means the item has non-blank body text. The branches use it to pick
            // smaller top margins.
            val itemLongTextMode = !StringUtils.isEmptyOrBlank(it.getContent().toString())
            // Each branch only switches its own views on, so every preview view is hidden first.
            // Otherwise a reused card could show leftovers from the previous item.
            attachLayout.visibility = View.GONE
            attachList.visibility = View.GONE
            imageView.visibility = View.GONE
            videoIcon.visibility = View.GONE
            imageViewContainer.visibility = View.GONE
            // showAttachList hides the icon, so a reused view gets it back here.
            attachIcon.visibility = View.VISIBLE
            if (it.isAttachList()) {
                // Attachment-list items skip the per-type preview completely.
                showAttachList(it)
            } else {
                showItemContent(it, itemLongTextMode)
            }
        }
    }

    /**
     * 是否显示整个bottom区域
     */
    fun setBottomBarVisible(b: Boolean) {
        // false uses GONE, not INVISIBLE, so the bar takes no space.
        ViewUtil.setVisibleOrGone(bottomBar, b)
    }

    fun setContentLayoutDrawable(drawable: Drawable) {
        contentLayout.background = drawable
    }

    fun setContentText(text: CharSequence) {
        // Blank text hides the view; the old text stays set but is not shown.
        if (StringUtils.isEmptyOrBlank(text.toString())) {
            contentText.visibility = View.GONE
        } else {
            contentText.visibility = View.VISIBLE
            contentText.text = text
        }
    }

    fun setMaterialCountText(used: Int) {
        // This always hides the bottom bar, even when the count is zero. updateUseCountLayout can
        // show it again later.
        setBottomBarVisible(false)
        // For example, used = 0 hides the count, while used = 3 shows the use-count string filled
        // with "3".
        if (used > 0) {
            materialCountText.visibility = View.VISIBLE
            materialCountText.text = WwUtil.getString(R.string.Customer_Material_Use_Count, used.toString())
        } else {
            materialCountText.visibility = View.GONE
        }
    }

    fun setRootViewClickListener(clickListener: View.OnClickListener) {
        // Because itemRootView is this view, the listener covers the whole card.
        itemRootView.setOnClickListener(clickListener)
    }

    fun setUseCountLayoutVisible(visible: Boolean) {
        // This directly overrides whatever visibility updateUseCountLayout chose.
        ViewUtil.setVisibleOrGone(useCountLayout, visible)
    }

    fun setUseMaterialClickListener(clickListener: View.OnClickListener) {
        useMaterial.setOnClickListener(clickListener)
    }

    fun setUseMaterialVisible(visible: Boolean) {
        ViewUtil.setVisibleOrGone(useMaterial, visible)
    }

    fun setWaitSendCountText(text: CharSequence) {
        // Sets already formatted text; the overload below formats it from a string resource
        // instead.
        waitSendCountText.text = text
    }

    fun setWaitSendCountViewVisible(visible: Boolean) {
        // Controls the whole pending-send group, both count and time.
        ViewUtil.setVisibleOrGone(waitSendLayout, visible)
    }

    fun setWaitSendTimeText(text: CharSequence) {
        waitSendTimeText.text = text
    }

    fun setWaitSendCountText(stringId: Int, userCount: CharSequence, customerCount: CharSequence) {
        // The string resource is formatted with the user count and then the customer count, in
        // that order.
        waitSendCountText.text = WwUtil.getString(stringId, userCount, customerCount)
    }

    companion object {

        /**
         * Kept in the companion object so other code can load an image message into any
         * PhotoImageView without a card instance. It first sizes the view from the message, then
         * loads from the first source type the message API reports: file-id mode, peer-to-peer,
         * WeChat, or a plain file URL.
         */
        fun loadImage(photoImageView: PhotoImageView, imageMessageItem: IImageMessageItem) {
            MessageManager.getMsgApi().updateScaledImageSize(
                photoImageView,
                imageMessageItem,
                0
            )
            if (MessageManager.getMsgApi().isFileIdModePic(imageMessageItem.contentType)) {
                if (MessageManager.getMsgApi()
                        .isFtnPic(imageMessageItem.contentType)
                ) {
                    // Picture items in FTN mode load only a thumbnail by file ID at 256*256. Other
                    // file-id pictures fetch the encrypted file using its keys, session ID and
                    // md5.
                    photoImageView.setImageThumbByFileId(
                        R.drawable.default_common_pic_thumb,
                        imageMessageItem.fileId,
                        "256*256"
                    )
                } else {
                    photoImageView.setImageByFileId(
                        PhotoImageView.DEFAULT_RES,
                        imageMessageItem.fileId,
                        imageMessageItem.fileEncryptSize,
                        imageMessageItem.getmAesKey(),
                        1,
                        imageMessageItem.fileEncryptKey,
                        imageMessageItem.fileRandomKey, imageMessageItem.fileSessionId,
                        imageMessageItem.md5
                    )
                }
            } else if (MessageManager.getMsgApi().isP2PImage(imageMessageItem.contentType)) {
                // No URL text is given here; the image is identified by its md5 at thumbnail size.
                photoImageView.setImage(
                    "",
                    PhotoImageView.SIZE_THUMB,
                    imageMessageItem.md5
                )
            } else if (MessageManager.getMsgApi().isWechatImage(imageMessageItem.contentType)) {
                // If the item is not an IWechatImageMessageItem, nothing is loaded and the view
                // keeps whatever it showed before.
                val wechatImageMessageItem = imageMessageItem as? IWechatImageMessageItem
                wechatImageMessageItem?.also {
                    photoImageView.setImage(
                        wechatImageMessageItem.wechatCdnLdPicUrl,
                        PhotoImageView.DEFAULT_RES,
                        false,
                        true,
                        wechatImageMessageItem.wechatCdnLdPicMd5.toByteArray(),
                        wechatImageMessageItem.wechatAuthKey,
                        wechatImageMessageItem.wechatCdnLdPicAeskey
                    )
                }
            } else {
                // This is the fallback for all other content types: load from the file URL,
                // checked against the md5.
                photoImageView.setImage(
                    imageMessageItem.fileUrl,
                    PhotoImageView.DEFAULT_RES,
                    imageMessageItem.md5
                )
            }
        }


    }


}
