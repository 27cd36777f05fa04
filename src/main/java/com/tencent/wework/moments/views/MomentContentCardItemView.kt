/*
 * Renders one moment card: title, expandable text, location, like and comment labels, and a body
 * that is a Finder card, a link card or a three-column image grid. setImageDataAndLinkData picks
 * the body from the SnsInfo. Grid media pass through setImageList into imageList, refreshImageList
 * feeds ImageListAdapter, and refreshShowMore decides whether the expand/collapse toggle appears.
 * setContentTv and refreshShowMore share the expanded, contentText and lineCount fields, and the
 * toggle re-runs all three so text and grid change together. Child views are reached through
 * findViewCached, so init must inflate the layout before any other call.
 */
package com.tencent.wework.moments.views

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.text.util.Linkify
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.weworklocal.foundation.model.User
import unnamed.AdapterListener
import unnamed.AttendanceManager
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.BaseViewHolder4
import unnamed.ColorIds3
import unnamed.DrawableIds
import unnamed.ItemAdapter2
import unnamed.LayoutIds9
import unnamed.ListItem
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ViewIds9
import unnamed.ViewUtil
import unnamed.WebNavigator

/**
 * Acts as the AdapterListener of its own image adapter, so grid clicks come back through
 * onChildClick.
 */
class MomentContentCardItemView : RelativeLayout, AdapterListener {

    private lateinit var imageListAdapter: ImageListAdapter

    private lateinit var imageGridLayoutManager: GridLayoutManager

    /**
     * Built lazily by findViewCached on first use; maps a view id to the child found under this
     * view.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Shared expand state: false shows at most three lines and three images, true lifts both
     * limits. Flipped only by the show-more click handler.
     */
    private var expanded = false

    private var gridItemListener: GridItemListener? = null

    /**
     * Grid source list; adapter positions index into it, because refreshImageList only ever binds
     * a prefix of it.
     */
    private var imageList: List<MediaItem> = mutableListOf()

    /**
     * Last text given to setContentTv, kept so the toggle can re-apply it with a different line
     * limit.
     */
    private var contentText: CharSequence = ""

    /**
     * Measured line count of the content text; -1 until a layout exists, which refreshShowMore
     * treats as not more than three lines.
     */
    private var lineCount = -1

    inner class ImageListAdapter : ItemAdapter2() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
            // Every row is a square image cell, whatever the view type.
            val view = MomentsSquareImageItemView(parent.context)

            // installView registers the square_image child of the cell under the holder.
            val vh = ImageViewHolder(view, this, viewType)
            vh.installView(ViewIds9.square_image)
            return vh
        }

        override fun onBindViewHolder(holder: BaseViewHolder4, pos: Int) {
            super.onBindViewHolder(holder, pos)
        }

        inner class ImageViewHolder(itemView: View, adapter: ItemAdapter2, defaultViewType: Int) :
            BaseViewHolder4(itemView, adapter, defaultViewType) {

            override fun setData(previousItem: ListItem<*>?, item: ListItem<*>?, nextItem: ListItem<*>?) {
                // The item type is copied from MediaItem.type by ImageItem, so 3 is the paired
                // image-plus-video entry built in setImageDataAndLinkData and 2 is a plain image.
                when (item?.type ?: 0) {
                    3 -> {
                        val itemView = itemView as MomentsSquareImageItemView
                        val d = (item as ImageItem).getData()
                        itemView.tag = d
                        // storeType 1 loads the file id through setImage; any other value asks for
                        // a 256*256 thumbnail by file id. Both paths use image_default as the
                        // placeholder.
                        if (d.imageMediaInfo.storeType == 1) {
                            itemView.imageView.setImage(StringUtils3.fromUtf8Chars(d.imageMediaInfo.fileid), DrawableIds.image_default, true, true, null)
                        } else {
                            itemView.imageView.setImageThumbByFileId(DrawableIds.image_default, StringUtils3.fromUtf8Chars(d.imageMediaInfo.fileid), "256*256")
                        }
                        // Only the paired entry gets the video badge; type 2 below shares the
                        // loading code but has no icon.
                        itemView.setTypeIcon(DrawableIds.video_type_icon)
                    }

                    2 -> {
                        val itemView = itemView as MomentsSquareImageItemView
                        val d = (item as ImageItem).getData()
                        itemView.tag = d
                        if (d.imageMediaInfo.storeType == 1) {
                            itemView.imageView.setImage(StringUtils3.fromUtf8Chars(d.imageMediaInfo.fileid), DrawableIds.image_default, true, true, null)
                        } else {
                            itemView.imageView.setImageThumbByFileId(DrawableIds.image_default, StringUtils3.fromUtf8Chars(d.imageMediaInfo.fileid), "256*256")
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * All three constructors call init, so any way of creating the view inflates the same layout.
     */
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {

        init()
    }

    fun init() {
        // Overrides any layout params from XML with full width and wrap-content height.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER_VERTICAL
        // Inflation must come first: findViewCached calls below would otherwise find no child and
        // the casts would throw.
        inflate(context, LayoutIds9.moment_content_card_item_view, this)

        initImageList()

        (findViewCached(ViewIds9.enterprise_create) as TextView).text = BaseStringUtil.getString(StringIds6.enterprise_create)

        (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).setAutoLinkMaskCompat(Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
    }

    fun initImageList() {
        // Three spans, matching the spanCount of the decoration and the three-item collapsed limit
        // in refreshImageList.
        imageGridLayoutManager = MomentsImageGridLayoutManager(this.context, 3)

        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).layoutManager = imageGridLayoutManager

        imageListAdapter = ImageListAdapter()
        // Routes child clicks to onChildClick on this view.
        imageListAdapter.setListener(this)
        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).adapter = imageListAdapter

        (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView?)?.addItemDecoration(object : RecyclerView.ItemDecoration() {

            // Must stay equal to the layout manager's span count, or the column computed from the
            // position will not match the real column.
            private val spanCount = 3

            private val spacingHorizontal = WwUtil.dp2px(10f)
            private val spacingVertical = WwUtil.dp2px(10f)

            // Splits the horizontal gap so every cell gives up the same total width. With spacing
            // 30px: column 0 gets left 0 and right 20, column 1 gets 10 and 10, column 2 gets 20
            // and 0. Each neighbouring pair then totals 30px.
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adapter position of the cell, not a child count.
                val parentCount = parent.getChildAdapterPosition(view)

                val column = parentCount % spanCount

                outRect.left = spacingHorizontal * column / spanCount

                outRect.right = spacingHorizontal - spacingHorizontal * (column + 1) / spanCount

                // Only rows after the first get top spacing, so the grid starts flush with its
                // container.
                if (parentCount >= spanCount) {
                    outRect.top = spacingVertical
                }
            }

        })
    }

    override fun onChildClick(position: Int, parent: View?, child: View?) {
        gridItemListener?.let {
            // getOrNull drops clicks whose position is outside imageList instead of throwing. The
            // MediaItem's own type is passed along.
            imageList.getOrNull(position)?.let { item ->
                it.onItemClick(position, item.type, child, item)
            }
        }
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onChildLongClick(position: Int, parent: View?, child: View?): Boolean {
        return false
    }

    /**
     * Looks only at the first media entry. Type 2 or 3 there counts as video, and a null SnsInfo
     * gives false.
     */
    fun hasVideoMedia(data: Wxtimeline.SnsInfo?): Boolean {
        return data?.media?.firstOrNull()?.type == 2
                || data?.media?.firstOrNull()?.type == 3
    }

    /**
     * Both branches hide single_image_view; images are shown only through the grid.
     */
    fun refreshImageList(isUserClick: Boolean, showMore: Boolean) {

        if (imageList.isNotEmpty()) {
            (findViewCached(ViewIds9.single_image_view) as PhotoImageView).visibility = View.GONE
            (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).visibility = View.VISIBLE

            val itemList = mutableListOf<ListItem<*>>()

            // Because the grid has three columns, three items is exactly one row.
            val maxRowCount = 3

            // While collapsed, only the first row of images is shown
            val showAllImage = expanded || !showMore

            // With six images and collapsed: indexes 0–2 are added, index 3 breaks the loop, so
            // three cells are bound.
            for ((index, media) in imageList.withIndex()) {

                if (showAllImage || index < maxRowCount) {
                    itemList.add(ImageItem(media))
                } else {
                    break
                }
            }

            // The whole list is rebound, followed by a full refresh rather than per-item updates.
            imageListAdapter.bindData(itemList)

            imageListAdapter.notifyDataSetChanged()
        } else {
            (findViewCached(ViewIds9.multi_image_list_view) as RecyclerView).visibility = View.GONE
            (findViewCached(ViewIds9.single_image_view) as PhotoImageView).visibility = View.GONE
        }
    }

    /**
     * Must run after imageList and lineCount are set, since both feed the decision to show the
     * toggle.
     */
    fun refreshShowMore(showMore: Boolean) {

        Logger3.log(
            "MomentContentCardItemView",
            "refreshShowMoreWrap()",
            showMore,
            expanded,
            WwUtil.sizeOf(imageList),
            lineCount
        )

        if (showMore) {
            // For example, 4 images or 5 text lines show the toggle. 3 images with lineCount -1
            // (not yet measured) hide it.
            if (imageList.size > 3 || lineCount > 3) {
                (findViewCached(ViewIds9.show_more_wrap) as RelativeLayout).visibility = View.VISIBLE
                if (expanded) {
                    (findViewCached(ViewIds9.show_more_text) as ConfigurableTextView).setText(StringIds6.collapse)
                } else {
                    (findViewCached(ViewIds9.show_more_text) as ConfigurableTextView).setText(StringIds6.show_more)
                }
            } else {
                (findViewCached(ViewIds9.show_more_wrap) as RelativeLayout).visibility = View.GONE
            }
        } else {
            (findViewCached(ViewIds9.show_more_wrap) as RelativeLayout).visibility = View.GONE
        }

        (findViewCached(ViewIds9.show_more_wrap) as RelativeLayout).setOnClickListener {
            // The click listener is replaced on every call, so it always captures the showMore
            // value of the latest call.
            expanded = !expanded
            // Re-applies the stored text with no line limit when expanding, or three lines when
            // collapsing. When collapsed, setContentTv itself calls refreshShowMore(true) again.
            setContentTv(contentText, if (expanded) Integer.MAX_VALUE else 3)
            refreshImageList(true, showMore)
            // Refreshes the toggle label between show_more and collapse to match the new state.
            refreshShowMore(showMore)
        }
    }

    fun setCommentLabelClickListener(listener: OnClickListener) {
        (findViewCached(ViewIds9.comments_label_tv) as ConfigurableTextView).setOnClickListener(listener)
    }

    fun setLikeLabelClickListener(listener: OnClickListener) {
        (findViewCached(ViewIds9.like_label_tv) as ConfigurableTextView).setOnClickListener(listener)
    }

    fun setCommentLabelEnable(enable: Boolean) {
        (findViewCached(ViewIds9.comments_label_tv) as TextView).isEnabled = enable
    }

    fun setLikeLabelEnable(enable: Boolean) {
        (findViewCached(ViewIds9.like_label_tv) as TextView).isEnabled = enable
    }

    fun setOperationRightText(text: CharSequence) {
        (findViewCached(ViewIds9.operation_right_text) as TextView).text = text
    }

    fun setLikeLabelState(isLike: Boolean) {
        (findViewCached(ViewIds9.like_label_tv) as TextView).isSelected = isLike
    }

    /**
     * The like label shows only the number; selection state is set separately by
     * setLikeLabelState.
     */
    fun setLikeCount(count: Int) {
        (findViewCached(ViewIds9.like_label_tv) as ConfigurableTextView).text = count.toString()
    }

    fun setCommentCount(count: Int) {
        (findViewCached(ViewIds9.comments_label_tv) as ConfigurableTextView).text = count.toString()
    }

    /**
     * userList must not be null: the !! below throws even though the type allows null.
     */
    fun setLikeUserList(userList: List<User>?, leftIconId: Int) {
        // A positive leftIconId shows the icon (0 is View.VISIBLE); otherwise the icon is GONE.
        if (userList!!.size > 0) {
            (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView).setImageList(userList.toMutableList())
            (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView).setLeftIcon(
                leftIconId,
                if (leftIconId > 0) 0 else View.GONE
            )
            (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView).visibility = View.VISIBLE
        } else {
            (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView).setImageList(mutableListOf())
            (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView).visibility = View.GONE
        }
    }

    /**
     * The activity launches the map screen and is captured by the click listener.
     */
    fun setLocationData(activity: Activity, info: Wxtimeline.SnsPOIInfo?) {
        // An empty name, from a null info or a POI with neither name nor city, hides the location
        // row.
        val city = getPoiDisplayName(info)
        if (city.isNotEmpty()) {

            ViewUtil.setVisibleOrGone((findViewCached(ViewIds9.location_text) as ConfigurableTextView), true)

            (findViewCached(ViewIds9.location_text) as TextView).text = city
            // A POI becomes a tappable link only when it has both coordinates and a name or an
            // address. Otherwise the normal colour is used.
            if (info!!.latitude.isNotEmpty() && info.longitude.isNotEmpty() && (info.poiName.isNotEmpty() || info.poiAddress.isNotEmpty())) {
                // When the displayed text is only the city name, no map link is offered.
                if (info.city != info.poiName) {
                    try {
                        val latitude = info.latitude.toDouble()
                        val longitude = info.longitude.toDouble()
                        (findViewCached(ViewIds9.location_text) as ConfigurableTextView).setOnClickListener {
                            val intent = AttendanceManager.get()
                                .obtainIntent_ShowLocationActivity(activity, info.poiName, info.poiAddress, latitude, longitude)
                            // Parsed coordinates are captured before the click, so parsing happens
                            // once when the view is bound.
                            WwUtil.startActivity(activity, intent)
                        }
                        (findViewCached(ViewIds9.location_text) as ConfigurableTextView).setTextColor(
                            WwUtil.getColor(
                                ColorIds3.location_link
                            )
                        )
                    } catch (e: java.lang.Exception) {
                        // Logs the failure and leaves the row as plain text.
                        Logger3.error("MomentContentCardItemView", "setLocationData", e)
                    }
                } else {
                    (findViewCached(ViewIds9.location_text) as ConfigurableTextView).setTextColor(
                        WwUtil.getColor(
                            ColorIds3.location_normal
                        )
                    )
                }
            } else {
                (findViewCached(ViewIds9.location_text) as ConfigurableTextView).setTextColor(
                    WwUtil.getColor(
                        ColorIds3.location_normal
                    )
                )
            }
        } else {
            ViewUtil.setVisibleOrGone((findViewCached(ViewIds9.location_text) as ConfigurableTextView), false)
        }
    }

    /**
     * Prefers poiName, then city. For example, poiName "" and city "X" gives "X", and a null info
     * gives "".
     */
    fun getPoiDisplayName(info: Wxtimeline.SnsPOIInfo?): String {
        return if (info != null) {
            if (info.poiName.isNotEmpty()) {
                info.poiName
            } else if (info.city.isNotEmpty()) {
                info.city
            } else {
                ""
            }
        } else {
            ""
        }
    }

    /**
     * Replaced by setImageDataAndLinkData for each media bind, so the latest caller owns grid
     * clicks.
     */
    fun setGridItemListener(gridItemListener: GridItemListener) {
        this.gridItemListener = gridItemListener
    }

    fun setOperationRightTextVisable(isVisable: Boolean) {
        ViewUtil.setVisibleOrGone(findViewCached(ViewIds9.operation_right_text) as ConfigurableTextView, isVisable)
    }

    fun setOperateContainerVisable(isVisable: Boolean) {
        ViewUtil.setVisibleOrGone(findViewCached(ViewIds9.operate_container) as LinearLayout, isVisable)
    }

    /**
     * The safe cast tolerates a layout without the like list; the scene value is then dropped.
     */
    fun setMomentDetailScene(fromScene: Int) {
        (findViewCached(ViewIds9.moments_like_item) as MomentsLikeListItemView?)?.momentDetailFromScene = fromScene
    }

    fun setMomentsTimeText(timeText: CharSequence) {
        (findViewCached(ViewIds9.moments_time_tv) as TextView).text = timeText
    }

    /**
     * Chooses one of three bodies: a Finder card when the link has a non-zero feedType, a URL card
     * for other links, or the media grid when there is no content URL.
     */
    fun setImageDataAndLinkData(snsInfo: Wxtimeline.SnsInfo, context: Context) {
        if (snsInfo.linkInfo?.contentUrl?.isNotEmpty() == true) {

            // A missing wxfinder counts as feedType 0 and falls through to the URL card.
            if (snsInfo.linkInfo!!.wxfinder?.feedType ?: 0 != 0) {
                // Only feedType 9 takes the video path with the fixed-size cover and the live-web
                // jump on click.
                val isFinderVideo = snsInfo.linkInfo!!.wxfinder.feedType == 9
                ViewUtil.setVisibleOrGone((findViewCached(ViewIds9.sph_layout) as RelativeLayout), true)

                // Used only for non-video Finder items; the video path gets its cover again
                // through getCoverUrl in bindFinderVideo.
                var coverUrl: String? = snsInfo.linkInfo!!.wxfinder?.coverUrl
                //对视频封面为空时，退出使用视频缩略图为封面
                if (TextUtils.isEmpty(coverUrl)) {
                    coverUrl = snsInfo.linkInfo!!.wxfinder?.thumbUrl
                }

                if (isFinderVideo) {
                    getCoverUrl(snsInfo.linkInfo?.wxfinder)

                    bindFinderVideo(snsInfo)
                } else {
                    (findViewCached(ViewIds9.sph_photo) as PhotoImageView).setImageResized(
                        coverUrl,
                        DrawableIds.sph_cover_default,
                        true,
                        null
                    )
                }

                // The play overlay is shown only for feedType 4. bindFinderVideo hides it for
                // feedType 9.
                if (snsInfo.linkInfo!!.wxfinder?.feedType == 4) {
                    (findViewCached(ViewIds9.sph_play) as ImageView).visibility = View.VISIBLE
                }

                // Finder cards set their own content text here, formatted from the UTF-8 content
                // with expressions applied, limited to three lines.
                val contentText = MessageManager.get().formatExpressionText(
                    StringUtils3.fromUtf8Chars(snsInfo.content)
                )

                setContentTv(contentText, 3)

                // The source line appears only when the Finder nickname is non-empty, using the
                // sph_source_format string.
                if (!TextUtils.isEmpty(snsInfo.linkInfo?.wxfinder?.nickname)) {
                    (findViewCached(ViewIds9.sph_text) as ConfigurableTextView).visibility = View.VISIBLE
                    (findViewCached(ViewIds9.sph_text) as ConfigurableTextView).text = WwUtil.formatString(
                        StringIds6.sph_source_format, snsInfo.linkInfo?.wxfinder?.nickname
                    )
                }

                (findViewCached(ViewIds9.sph_layout) as RelativeLayout).setOnClickListener {
                    // Video items open through WebNavigator and other Finder items through
                    // JsWebLauncher; both use the link's contentUrl.
                    if (isFinderVideo) {
                        WebNavigator.get().jumpIlinkLiveWebActivity(context, snsInfo.linkInfo.contentUrl)
                    } else {
                        JsWebLauncher.launch(context, "", snsInfo.linkInfo.contentUrl)
                    }
                }
            } else {

                // A link without Finder data shows title and optional thumbnail, and opens the
                // contentUrl on tap.
                ViewUtil.setVisibleOrGone((findViewCached(ViewIds9.url_layout) as RelativeLayout), true)

                (findViewCached(ViewIds9.url_title) as ConfigurableTextView).text =
                    StringUtils3.fromUtf8Chars(snsInfo.linkInfo.title)

                // A thumbnail is requested only when the first media entry has type 1; otherwise
                // the image keeps whatever it showed before.
                if (snsInfo.media.isNotEmpty() && snsInfo.media[0].type == 1) {
                    (findViewCached(ViewIds9.url_image) as PhotoImageView).setImageThumbByFileId(
                        DrawableIds.url_image_default,
                        if (snsInfo.media.isNotEmpty()) toUtf8String(snsInfo.media[0].fileid) else "",
                        "256*256"
                    )
                }

                (findViewCached(ViewIds9.url_layout) as RelativeLayout).setOnClickListener(
                    UrlClickListener(snsInfo, context)
                )
            }
        } else {

            // Captured by the click listener below, so the preview sees exactly the list handed to
            // the grid.
            val modelList = mutableListOf<MediaItem>()

            // When the first entry is type 2 or 3, only a two-entry list yields a grid item. Any
            // other count leaves modelList empty and setImageList hides the image container.
            if (hasVideoMedia(snsInfo)) {
                if (snsInfo.media.size == 2) {

                    val image = snsInfo.media[0]
                    val video = snsInfo.media[1]

                    // In both orders the type-3 entry becomes imageMediaInfo and the type-2 entry
                    // becomes videoMediaInfo. For [3, 2], image is media[0]; for [2, 3], the local
                    // named video (media[1]) fills the image slot.
                    if (snsInfo.media[0].type == 3
                        && snsInfo.media[1].type == 2
                    ) {

                        modelList.add(
                            MediaItem(
                                3,
                                image,
                                video
                            )
                        )


                    } else if (snsInfo.media[1].type == 3
                        && snsInfo.media[0].type == 2
                    ) {

                        // Two entries of the same type add nothing, because neither branch
                        // matches.
                        modelList.add(
                            MediaItem(
                                3,
                                video,
                                image
                            )
                        )
                    }
                }
            } else {
                // Each plain entry becomes a type-2 item with an empty SnsMediaInfo as its video
                // part.
                snsInfo.media.forEach {
                    modelList.add(
                        MediaItem(
                            2,
                            it,
                            Wxtimeline.SnsMediaInfo()
                        )
                    )
                }
            }

            setGridItemListener(object : GridItemListener {
                override fun onItemClick(
                    position: Int,
                    type: Int,
                    view: View?,
                    item: MediaItem
                ) {
                    // Opens the preview at the tapped position over the full modelList, not only
                    // the collapsed prefix shown.
                    SnsTimelineHelper.showImagePreview(context, position, modelList)
                }
            })

            // showMore true enables the three-item collapse for media cards.
            setImageList(modelList, true)
        }
    }

    fun setTitleText(text: CharSequence) {
        (findViewCached(ViewIds9.card_title_tv) as TextView).text = text
    }

    /**
     * Stores the text, shows or hides the view, records lineCount, installs copy-on-long-press and
     * then updates the toggle.
     */
    fun setContentTv(text: CharSequence, maxLines: Int) {
        contentText = text
        (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).text = text

        // Blank text, including whitespace-only text, hides the content view entirely.
        if (StringUtils3.isBlankSequence(text)) {
            (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).visibility = View.GONE
        } else {
            (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).visibility = View.VISIBLE
        }

        // A view that already has a layout gives its line count at once. Before the first layout,
        // the count is read in a one-shot listener instead.
        if ((findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).layout != null) {
            lineCount = (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).layout.lineCount
        } else {
            (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).addOnLayoutChangeListener(object :
                OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removing itself first makes the listener run only once per setContentTv call
                    // without a layout.
                    v?.removeOnLayoutChangeListener(this)
                    lineCount = (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).layout.lineCount

                    (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).postDelayed({
                        // The 100ms delay lets the layout settle before the toggle reads
                        // lineCount. It always passes showMore true.
                        refreshShowMore(true)
                    }, 100)

                }
            })
        }

        (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).maxLines = maxLines

        (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).setOnLongClickListener {
            // Long press offers a single copy action through a single-choice dialog.
            val actionDialog = CustomDialog.ActionList()
            actionDialog.addAction(WwUtil.getString(StringIds6.copy), object : Runnable {
                override fun run() {

                    // Copies the text given to this call, not the current contentText field.
                    WwUtil.copyToClipboard("moments_content_mine", text.toString())
                    ToastUtil2.show(StringIds6.copied)
                }
            })

            BaseDialogUtil.showSingleChoiceDialog(context, null, actionDialog)

            // The press is reported as not consumed.
            false
        }

        // While expanded, the maxLines argument is overridden with no limit, so re-binding keeps
        // the text open. Only collapsed binds refresh the toggle here.
        if (!expanded) {
            refreshShowMore(true)
        } else {
            (findViewCached(ViewIds9.card_content_tv) as MessageItemTextView).maxLines = Integer.MAX_VALUE
        }
    }

    /**
     * Replaces imageList before any refresh so that onChildClick and refreshShowMore see the new
     * list.
     */
    fun setImageList(modelList: List<MediaItem>, showMore: Boolean) {
        imageList = modelList

        // An empty list hides the whole image container and leaves the adapter and the toggle as
        // they were.
        if (modelList.size > 0) {
            (findViewCached(ViewIds9.image_container) as FrameLayout).visibility = View.VISIBLE

            refreshImageList(false, showMore)

            // The grid is bound before the toggle is evaluated, and both use the same showMore
            // flag.
            refreshShowMore(showMore)
        } else {
            (findViewCached(ViewIds9.image_container) as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * Hides the play overlay, fixes the Finder area at 170×200dp and loads the cover with thumbUrl
     * as fallback.
     */
    fun bindFinderVideo(data: Wxtimeline.SnsInfo?) {
        (findViewCached(ViewIds9.sph_play) as ImageView).visibility = View.GONE

        if (data != null) {
            val finder = data.linkInfo?.wxfinder
        }

        // The layout and the photo get the same size, so the cover fills the card.
        ViewUtil.setSize(findViewCached(ViewIds9.sph_layout) as RelativeLayout, WwUtil.dp2px(170f), (WwUtil.dp2px(200f)))

        ViewUtil.setSize(findViewCached(ViewIds9.sph_photo) as PhotoImageView, WwUtil.dp2px(170f), (WwUtil.dp2px(200f)))

        (findViewCached(ViewIds9.sph_photo) as ImageView).adjustViewBounds = true

        (findViewCached(ViewIds9.sph_photo) as PhotoImageView).setImageResized(
            getCoverUrl(data?.linkInfo?.wxfinder),
            DrawableIds.sph_cover_default,
            true,
            null
        )
    }

    /**
     * Returns coverUrl, or thumbUrl when the cover is empty, or "" when both are missing or
     * wxFinder is null. For example, cover "" and thumb "t" gives "t".
     */
    fun getCoverUrl(wxFinder: Wxtimeline.WxFinderInfo?): String {
        var coverUrl = wxFinder?.coverUrl ?: ""
        if (TextUtils.isEmpty(coverUrl)) {
            coverUrl = wxFinder?.thumbUrl ?: ""
        }
        return coverUrl
    }

    // Looks views up by id once and caches them
    fun findViewCached(id: Int): View? {
        // The map is created on first call and kept for the lifetime of the view.
        val viewCache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        // getOrPut stores a found view but treats a stored null as absent, so ids that were not
        // found are looked up again on each call.
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    /**
     * Receives grid taps with the adapter position and the MediaItem at that position in
     * imageList.
     */
    interface GridItemListener {
        fun onItemClick(position: Int, type: Int, view: View?, item: MediaItem)
    }

    /**
     * type 3 pairs an image with a video and type 2 is an image alone, whose videoMediaInfo is an
     * empty SnsMediaInfo.
     */
    data class MediaItem(
        val type: Int,
        val imageMediaInfo: Wxtimeline.SnsMediaInfo,
        val videoMediaInfo: Wxtimeline.SnsMediaInfo
    ) {
        /**
         * The string is labelled MomentContentCardMediaItem rather than MediaItem.
         */
        override fun toString(): String {
            return "MomentContentCardMediaItem(type=$type, imageMediaInfo=$imageMediaInfo, videoMediaInfo=$videoMediaInfo)"
        }
    }

    /**
     * Wraps a MediaItem as an adapter row; the row type is copied from the media type, and setData
     * switches on it.
     */
    inner class ImageItem(data: MediaItem) : ListItem<MomentContentCardItemView.MediaItem>() {
        init {
            type = data.type
            this.data = data
        }

        override fun getData(): MediaItem {
            return data
        }
    }

    /**
     * Opens the link's contentUrl with an empty title; the SnsInfo must have linkInfo set.
     */
    class UrlClickListener(private val data: Wxtimeline.SnsInfo, private val context: Context) : OnClickListener {
        override fun onClick(v: View?) {
            JsWebLauncher.launch(context, "", data.linkInfo.contentUrl)
        }

    }
}
