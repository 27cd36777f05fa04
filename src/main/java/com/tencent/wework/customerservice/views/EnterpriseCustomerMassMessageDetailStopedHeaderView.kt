/*
 * Builds the header of a stopped mass-message detail screen: top and bottom labels, a copyable
 * body text, and a RecyclerView with one row per attached image, video, link or file message.
 * Callers push data through the setters. setContent redraws the body and setMessageList redraws
 * the list. Four shared flags (expanded, needShowFold, hasMultipleItems, forceExpanded) decide
 * whether the body is cut to two lines, whether the list shows only its first row, and whether the
 * toggle appears. The lateinit views and the adapter are assigned in bindView and initView, so
 * setters that touch them need those to have run first.
 */
package com.tencent.wework.customerservice.views

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.BaseLinearLayout
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage.FileMessage
import com.tencent.wework.msg.api.IFileMessageItem
import com.tencent.wework.msg.api.IImageMessageItem
import com.tencent.wework.msg.api.ILinkMessageItem
import com.tencent.wework.msg.api.IMsgItem
import com.tencent.wework.msg.api.IVideoMessageItem
import unnamed.ActivityPresenter
import unnamed.Dimens
import unnamed.Drawables
import unnamed.FileDownloadManager
import unnamed.Ids
import unnamed.ImageLoader
import unnamed.ListItemAnimator
import unnamed.ItemViewHolder
import unnamed.Layouts
import unnamed.ListItem
import unnamed.MessageManager
import unnamed.MixEntryList
import unnamed.ShowImageData
import unnamed.StringUtil
import unnamed.StringUtils
import unnamed.Strings
import unnamed.ToastUtil
import unnamed.ViewUtil

/**
 * 群发助手已停止群发消息详情 HeaderView
 * 
 */
class EnterpriseCustomerMassMessageDetailStopedHeaderView : BaseLinearLayout {
    /**
     * Stored by setDetial and only handed on to MessageManager, which renders it into the four
     * corner views.
     */
    private var detailMessageItem: IMsgItem? = null

    private lateinit var topLeftText: TextView
    private lateinit var topRightText: TextView
    private lateinit var contentText: TextView
    private var contentContainer: View? = null
    private lateinit var bottomText: TextView

    private var headerDivider: View? = null

    /**
     * Body text for contentText; when null or blank, updateContentText hides the view instead of
     * drawing it.
     */
    private var content: CharSequence? = null

    private var topLeftView: View? = null
    private var topRightView: View? = null
    private var bottomLeftView: View? = null
    private var bottomRightView: View? = null

    private lateinit var recyclerContainer: ViewGroup
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: MixEntryList
    private lateinit var expandToggleText: TextView

    /**
     * Recomputed by setMessageList as size > 1; with only one message the toggle shows only if
     * forceExpanded is true.
     */
    private var hasMultipleItems = true
    /**
     * Set to true when the two-line body reports it was ellipsized, so the toggle appears even
     * with a single message; nothing in this class sets it back to false.
     */
    private var forceExpanded = false
    /**
     * While true and needShowFold is set, the body is limited to two lines and the list shows only
     * its first row; each toggle tap flips it.
     */
    private var expanded = true
    /**
     * When false, the body and list are always shown in full and the toggle stays hidden;
     * setNeedShowFold only stores it, so it takes effect on the next redraw.
     */
    private var needShowFold = true

    private var rightTipText: TextView? = null

    /**
     * Null until initView assigns an empty list; the getters and updateMessageList dereference it
     * with !!, so they rely on initView or setMessageList having run.
     */
    private var messages: List<IMsgItem>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * File ids of image messages whose entity is a FileMessage, in list order. The filter matches
     * previewImgList, so indices line up: for [image A, file, image B] this yields [A, B], and B's
     * index 1 is also its position in the preview list.
     */
    private val imageFileId: List<String>
        get() {
            val result = ArrayList<String>()
            for (msg in messages!!) {
                if (msg is IImageMessageItem && msg.messageEntity is FileMessage) {
                    val fileMessage = msg.messageEntity as FileMessage
                    result.add(StringUtil.newUTF8String(fileMessage.fileId))
                }
            }
            return result
        }

    /**
     * Preview data for the same image messages as imageFileId, built by MessageManager from each
     * FileMessage and its content type.
     */
    private val previewImgList: List<ShowImageData>
        get() {
            val result = ArrayList<ShowImageData>()

            for (msg in messages!!) {
                if (msg is IImageMessageItem && msg.messageEntity is FileMessage) {
                    val messageManager = MessageManager.get()
                    val fileMessage = msg.messageEntity as FileMessage
                    result.add(messageManager.initFileIdShowImageData(fileMessage, msg.contentType))
                }
            }
            return result
        }

    override fun bindView() {
        super.bindView()
        topLeftText = findViewById(Ids.top_left_text)
        topRightText = findViewById(Ids.top_right_text)
        contentText = findViewById(Ids.content_text)
        contentContainer = findViewById(Ids.content_container)
        bottomText = findViewById(Ids.bottom_text)
        headerDivider = findViewById(Ids.header_divider)
        topLeftView = findViewById(Ids.detail_top_left)
        topRightView = findViewById(Ids.detail_top_right)
        bottomLeftView = findViewById(Ids.detail_bottom_left)
        bottomRightView = findViewById(Ids.detail_bottom_right)
        recyclerContainer = findViewById(Ids.recycler_container)
        recyclerView = findViewById(Ids.recycler_view)
        expandToggleText = findViewById(Ids.expand_toggle_text)
        // Looked up as nullable, so setRightTipShow works with a layout that has no right tip
        // view.
        rightTipText = findViewById(Ids.right_tip_text) as TextView?
    }

    override fun initLayout(inflater: LayoutInflater): View {
        return inflater.inflate(Layouts.mass_message_detail_stoped_header, this)
    }

    override fun initView() {
        super.initView()
        orientation = LinearLayout.VERTICAL

        // Horizontal padding comes from a dimension resource; top and bottom are fixed at 16dp and
        // 8dp.
        val inset = WwUtil.getDimensionPixelSize(Dimens.header_padding_horizontal)
        setPadding(inset,
                WwUtil.dip2px(16f),
                inset,
                WwUtil.dip2px(8f))

        adapter = MixEntryList()
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.itemAnimator = ListItemAnimator()
        recyclerView.adapter = adapter

        // Starts with an empty list so the first toggle tap can rebuild the list before
        // setMessageList is called.
        messages = ArrayList()

        // Registers the toggle tap; the call also sets the toggle's initial visibility from the
        // default flags.
        bindToggleClick()
    }

    private fun bindToggleClick() {
        expandToggleText.setOnClickListener {
            // Flips the flag before both redraws so they read the new state; updateMessageList
            // then runs updateToggleVisibility, which sets the same label again.
            expanded = !expanded
            if (expanded) {
                expandToggleText.text = WwUtil.getString(Strings.expand_all)
            } else {
                expandToggleText.text = WwUtil.getString(Strings.collapse)
            }
            updateContentText()
            updateMessageList()
        }
        updateToggleVisibility()
    }

    /**
     * One list row per message; the constructor argument is also kept for the click handler, which
     * reads its entity to find the file id.
     */
    internal inner class CommonMessageItemBinder(private val messageItem: IMsgItem?) : ListItem<IMsgItem>(messageItem) {
        override fun onBindView(vh: ItemViewHolder, prev: ListItem<*>?, curr: ListItem<*>?, next: ListItem<*>?) {
            val photoView = vh.itemView.findViewById<PhotoImageView>(Ids.attach_icon)
            val nameText = vh.itemView.findViewById<TextView>(Ids.info_text)
            val infoText = vh.itemView.findViewById<TextView>(Ids.sub_info_text)
            val mediaIcon = vh.itemView.findViewById<ImageView>(Ids.video_icon)

            // Optional views are reset on every bind because the RecyclerView reuses holders, and
            // a row may previously have shown a video or link.
            mediaIcon.visibility = View.GONE
            infoText.visibility = View.GONE
            photoView.scaleType = ImageView.ScaleType.CENTER_CROP

            val item = data
            when (item) {
                is IImageMessageItem -> {
                    CommonMaterialItemView.loadImage(photoView, item)
                    nameText.text = WwUtil.getString(Strings.material_type_image)
                    infoText.visibility = View.GONE
                }
                is IVideoMessageItem -> {
                    val videoMessage = item.videoMessage
                    if (videoMessage != null) {
                        val previewUrl = StringUtil.newUTF8String(videoMessage.previewImgUrl)
                        // A preview URL starting with "http" loads over the network with a
                        // placeholder; any other value is treated as a file id and fetched with
                        // the video's size, AES key and md5.
                        if (previewUrl.startsWith("http")) {
                            ImageLoader.loadUrl(photoView,
                                    StringUtil.newUTF8String(videoMessage.previewImgUrl),
                                    WwUtil.getDrawable(Drawables.video_preview_placeholder),
                                    null)
                        } else {
                            photoView.setImageByFileId(
                                    PhotoImageView.DEFAULT_RES,
                                    StringUtil.newUTF8String(videoMessage.previewImgUrl),
                                    videoMessage.size.toLong(),
                                    StringUtil.newUTF8String(videoMessage.aesKey),
                                    1,
                                    null,
                                    null,
                                    null,
                                    videoMessage.md5)
                        }
                    }
                    nameText.text = WwUtil.getString(Strings.material_type_video)
                    mediaIcon.visibility = View.VISIBLE
                    infoText.visibility = View.GONE
                }
                is ILinkMessageItem -> {
                    val linkMessage = item.linkMessage
                    if (linkMessage != null) {
                        // A link is checked in order: mini-app extension first, then feed
                        // extension, otherwise it is drawn as a plain link with image, title and
                        // description.
                        val appMessage = linkMessage.getExtension(LinkMessageProto.wEAPPMESSAGE)
                        val snsFeed = linkMessage.getExtension(LinkMessageProto.sPHFEEDMESSAGE)

                        when {
                            appMessage != null -> {
                                photoView.setContact(appMessage.weappIconUrl, Drawables.weapp_icon_placeholder)
                                nameText.text = appMessage.title
                                infoText.visibility = View.VISIBLE
                                val text = ViewUtil.createTextWithIconOptional(appMessage.appName, Drawables.weapp_tag_icon, false)
                                infoText.text = text
                            }
                            snsFeed != null -> {
                                // Uses the cover URL and falls back to the thumbnail only when the
                                // cover is empty.
                                val avatar = if (snsFeed.coverUrl.isEmpty()) snsFeed.thumbUrl else snsFeed.coverUrl
                                photoView.setContact(avatar, Drawables.link_image_placeholder)
                                // Feed types 4 and 2 both show the feed-video label, and 4 also
                                // shows the video icon; type 9 shows the formatted nickname; any
                                // other type uses the link title.
                                when (snsFeed.feedType) {
                                    4 -> {
                                        nameText.text = WwUtil.getString(Strings.sph_feed_video)
                                        mediaIcon.visibility = View.VISIBLE
                                    }
                                    9 -> {
                                        nameText.text = WwUtil.formatString(Strings.sph_feed_nickname, snsFeed.nickname)
                                    }
                                    2 -> {
                                        nameText.text = WwUtil.getString(Strings.sph_feed_video)
                                    }
                                    else -> {
                                        nameText.text = StringUtil.newUTF8String(linkMessage.title)
                                    }
                                }
                            }
                            else -> {
                                photoView.setImage(StringUtil.newUTF8String(linkMessage.imageUrl), Drawables.link_image_placeholder, true, true, null)
                                nameText.text = StringUtil.newUTF8String(linkMessage.title)
                                infoText.visibility = View.VISIBLE
                                infoText.text = StringUtil.newUTF8String(linkMessage.description)
                            }
                        }
                    }
                }
                is IFileMessageItem -> {
                    val fileContent = item.fileContent
                    if (fileContent != null) {
                        val fileName = StringUtil.newUTF8String(fileContent.fileName)
                        // The icon resource is chosen from the file name alone.
                        photoView.setImageResource(ActivityPresenter.getFileIconRes(fileName))
                        nameText.text = fileName
                    }
                }
            }

            // Images with a file id open the image preview, files open the download preview
            vh.itemView.setOnClickListener {
                val clickedItem = data
                // The image path needs the bound message's entity to be a FileMessage. A non-blank
                // id opens the preview at that id's index in imageFileId; indexOf returns -1 when
                // the id is absent, and -1 is passed on unchanged. A blank id falls through to
                // MessageManager's generic click handler.
                if (clickedItem is IImageMessageItem && messageItem!!.messageEntity is FileMessage) {
                    val fileId = StringUtil.newUTF8String((messageItem!!.messageEntity as FileMessage).fileId)
                    if (!StringUtils.isBlankString(fileId)) {
                        val imageList = imageFileId
                        val showImageDataList = previewImgList
                        val showImageDataIntent = MessageManager.get()
                            .obtainIntentByImageFileIdData(
                                showImageDataList,
                                imageList.indexOf(fileId)
                            )
                        WwUtil.startActivity(this@EnterpriseCustomerMassMessageDetailStopedHeaderView.context, showImageDataIntent)
                        return@setOnClickListener
                    }
                    MessageManager.get()
                        .onclick_EnterpriseCustomerMassMessageDetialHeaderView(
                            this@EnterpriseCustomerMassMessageDetailStopedHeaderView.context,
                            clickedItem
                        )
                    return@setOnClickListener
                }
                // Files go to the download preview; videos, links and images without a FileMessage
                // entity go to MessageManager.
                if (clickedItem is IFileMessageItem) {
                    openFileDownload(clickedItem)
                } else {
                    MessageManager.get()
                        .onclick_EnterpriseCustomerMassMessageDetialHeaderView(
                            this@EnterpriseCustomerMassMessageDetailStopedHeaderView.context,
                            clickedItem
                        )
                }
            }
        }

        /**
         * Inflates the row layout against the parent for layout params without attaching it; the
         * RecyclerView attaches it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val view =
                LayoutInflater.from(parent.context).inflate(Layouts.mass_message_detail_item, parent, false)
            return ItemViewHolder(view, viewType)
        }
    }

    /**
     * Runs only when the view's context is an Activity; otherwise the tap does nothing. The file's
     * md5 is sent as an extra on a separate Intent, and the file size is passed for both size
     * arguments.
     */
    fun openFileDownload(fileMessageItem: IFileMessageItem) {
        val ctx = context
        if (ctx is Activity) {
            val activity = ctx as Activity
            val fileContent = fileMessageItem.getFileContent()
            val intent = Intent()
            intent.putExtra(
                "extra_key_file_md5",
                StringUtil.newUTF8String(fileContent.md5)
            )
            FileDownloadManager.get().startFileDownloadPreviewActivity(
                activity,
                StringUtil.newUTF8String(fileContent.fileName),
                StringUtil.newUTF8String(fileContent.fileId),
                fileContent.size,
                fileContent.size,
                "",
                null,
                null,
                13,
                20,
                true,
                intent
            )
        }
    }

    /**
     * Redraws the body from content and the fold flags. A long press copies the text under the
     * label "home_school_content" and shows a toast.
     */
    private fun updateContentText() {
        if (content == null || StringUtils.isBlankString(content.toString())) {
            contentText.visibility = View.GONE
            return
        }
        contentText.setOnLongClickListener {
            WwUtil.copyToClipboard("home_school_content", content.toString())
            ToastUtil.showToast(WwUtil.getString(Strings.copied_toast), 0)
            true
        }

        contentText.visibility = View.VISIBLE
        contentText.text = content

        // In the folded state the text is limited to two lines. If the callback reports
        // truncation, forceExpanded is set, the toggle is shown, and the body is redrawn, again
        // through this two-line path.
        if (expanded && needShowFold) {
            ViewUtil.setCollapsibleText(contentText, null, 2,
                    content, object : ViewUtil.EllipsisCallback {
                override fun onEllipsisChanged(ellipsized: Boolean) {
                    if (ellipsized) {
                        forceExpanded = true
                        updateToggleVisibility()
                        updateContentText()
                    }
                }
            })
        } else {
            // With no fold, Int.MAX_VALUE lines means no limit, so ellipsis events are ignored.
            ViewUtil.setCollapsibleText(contentText, null, Int.MAX_VALUE,
                    content, NoOpListener)
        }
        contentText.requestLayout()
    }

    /**
     * Rebuilds every row from messages. With 3 messages, needShowFold and expanded true, the
     * adapter gets only the first row; after a toggle tap it gets all 3. An empty list hides the
     * container.
     */
    private fun updateMessageList() {
        val entries = ArrayList<ListItem<*>>()
        for (item in messages!!) {
            entries.add(CommonMessageItemBinder(item))
        }

        if (entries.size > 0) {
            recyclerContainer.visibility = View.VISIBLE
            if (needShowFold && expanded) {
                // subList is a view of entries, which is local and not modified afterwards.
                adapter.bindData(entries.subList(0, 1))
                adapter.notifyDataSetChanged()
            } else {
                adapter.bindData(entries)
                adapter.notifyDataSetChanged()
            }
        } else {
            recyclerContainer.visibility = View.GONE
        }
        recyclerContainer.requestLayout()
        // Runs last so the toggle reflects hasMultipleItems as set by setMessageList.
        updateToggleVisibility()
    }

    private fun updateToggleVisibility() {
        // Shown only when folding is enabled and there is something to unfold: more than one
        // message, or a body that was ellipsized.
        if (needShowFold && (hasMultipleItems || forceExpanded)) {
            expandToggleText.visibility = View.VISIBLE
        } else {
            expandToggleText.visibility = View.GONE
        }

        if (expandToggleText.visibility == View.VISIBLE) {
            if (expanded) {
                expandToggleText.text = WwUtil.getString(Strings.expand_all)
            } else {
                expandToggleText.text = WwUtil.getString(Strings.collapse)
            }
        }
    }

    fun setBottomText(text: CharSequence?) {
        // The text is assigned only when setVisibleOrGone returns true; visibility follows whether
        // the text is non-empty.
        if (ViewUtil.setVisibleOrGone(bottomText, !TextUtils.isEmpty(text))) {
            bottomText.text = text
        }
    }

    fun setClicker(clicker: View.OnClickListener?) {
        // Calls made before bindView are ignored, and a null listener is ignored too, so this
        // cannot clear a listener already set.
        if (::contentText.isInitialized && clicker != null) {
            contentText.setOnClickListener(clicker)
        }
    }

    fun setContent(content: CharSequence?) {
        this.content = content
        updateContentText()
    }

    fun setDetial(messageItem: IMsgItem?) {
        detailMessageItem = messageItem
        // The corner views are null until bindView runs, and they are passed on as they are.
        MessageManager.get()
            .setDetial_EnterpriseCustomerMassMessageDetialHeaderView(
                detailMessageItem,
                topLeftView,
                bottomLeftView,
                topRightView,
                bottomRightView,
                Ids.detail_primary_view,
                Ids.detail_secondary_view,
                Drawables.detail_placeholder
            )
    }

    fun setMessageList(messageList: List<IMsgItem>?) {
        messages = messageList
        // A null list throws here; hasMultipleItems is updated before the redraw so the toggle
        // reads the new count.
        hasMultipleItems = messageList!!.size > 1
        updateMessageList()
    }

    fun setNeedShowFold(show: Boolean) {
        needShowFold = show
    }

    fun setRightTipShow(isShow: Boolean) {
        // rightTipText may be null when the layout has no right tip view.
        ViewUtil.setVisibleOrGone(rightTipText, isShow)
    }

    fun setTopLeftText(text: CharSequence?) {
        topLeftText.text = text
    }

    fun setTopRightText(text: CharSequence?) {
        topRightText.text = text
    }

    fun setTopRightTextBackgroudResource(resId: Int) {
        // Positive ids set a background; zero or negative removes it.
        if (resId > 0) {
            topRightText.setBackgroundResource(resId)
        } else {
            topRightText.background = null
        }
    }

    fun setTopRightTextColor(color: Int) {
        topRightText.setTextColor(color)
    }

    fun setTopRightTextSize(unit: Int, size: Float) {
        topRightText.setTextSize(unit, size)
    }

    /**
     * Used in the unlimited-lines case, where truncation cannot happen and changes need no
     * handling.
     */
    internal object NoOpListener : ViewUtil.EllipsisCallback {
        override fun onEllipsisChanged(z: Boolean) {}
    }
}
