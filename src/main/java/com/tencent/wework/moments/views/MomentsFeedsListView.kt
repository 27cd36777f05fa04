/*
 * Shows a vertical list of moments notifications, comments and likes, in a RecyclerView inflated
 * from a layout into this view. setFeedsList wraps each MomentsFeedsData in a FeedsItem and
 * rebinds FeedsAdapter; FeedsViewHolder.setData then decodes each row's protobuf push content and
 * builds its text with buildCommentSpan or buildNameSpan. Names become UserSpan ranges that send
 * taps to ItemListener.onUserClick, while a tap on the row goes to onItemClick. Both taps are
 * dropped until setItemListener supplies a listener, and views found by id are memoized through
 * findCachedView.
 */
package com.tencent.wework.moments.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.weworklocal.foundation.model.User

import unnamed.ColorIds3
import unnamed.DateFormatUtil
import unnamed.ItemAdapter2
import unnamed.ListItem
import unnamed.BaseViewHolder4
import unnamed.ConversationManager2
import unnamed.LayoutIds9
import unnamed.MessageManager
import unnamed.StringIds6
import unnamed.StringUtils3
import unnamed.ViewIds9
import unnamed.WeworkMember

class MomentsFeedsListView : RelativeLayout {
    private lateinit var mListAdapter: FeedsAdapter
    private lateinit var mFeedsLinearLayoutManager: LinearLayoutManager
    private var itemListener: ItemListener? = null
    /**
     * Lazily created by findCachedView; maps a view id to the result of findViewById for that id.
     */
    var viewCache: HashMap<Int, View?>? = null

    interface ItemListener {
        fun onItemClick(data: MomentsFeedsData?)

        fun onUserClick(user: User?)
    }

    /**
     * Every row gets type 1, so the adapter works with a single view type for all feed entries.
     */
    inner class FeedsItem(feedsData: MomentsFeedsData) : ListItem<MomentsFeedsData>() {
        init {
            type = 1
            data = feedsData
        }

        override fun getData(): MomentsFeedsData {
            return data
        }
    }

    inner class FeedsAdapter : ItemAdapter2() {

        inner class FeedsViewHolder(itemView: View, adapter: ItemAdapter2, viewType: Int) :
            BaseViewHolder4(itemView, adapter, viewType) {

            /**
             * Runs on every bind, including for recycled views, so each branch must set all row
             * state again. The push message type selects the decoder: type 1 is parsed as
             * SnsCommentInfo and any other type as SnsLikeInfo.
             */
            override fun setData(previousItem: ListItem<*>?, currentItem: ListItem<*>?, nextItem: ListItem<*>?) {
                if (currentItem != null) {
                    val momentsFeedsListItemView = this.itemView as MomentsFeedsListItemView
                    val feedsItem = currentItem as FeedsItem
                    // The row's data is kept in the view's tag, so code holding only the view can
                    // get at it.
                    momentsFeedsListItemView.tag = feedsItem.getData()
                    if (feedsItem.getData().pushMsg.type == 1) {
                        val commentInfo = Wxtimeline.SnsCommentInfo.parseFrom(feedsItem.getData().pushMsg.pushContent)
                        val fromUserAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(commentInfo.fromId)
                        val refUserAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(commentInfo.refXid)
                        val comment: String = StringUtils3.bytesToUtf8String(commentInfo.comment)
                        momentsFeedsListItemView.setContent(
                            buildCommentSpan(
                                comment,
                                fromUserAbstract,
                                refUserAbstract,
                                commentInfo.refXid > 0L,
                                feedsItem.getData().hasDeleted
                            ), false
                        )
                        // The protobuf time is multiplied by 1000 before formatting, so a value of
                        // 60 reaches formatChatTime as 60000.
                        momentsFeedsListItemView.setRightDescText(
                            DateFormatUtil.formatChatTime(commentInfo.time * 1000L, true, false, true, false)
                        )
                        momentsFeedsListItemView.setEmojiImage(commentInfo)
                    } else {
                        val likeInfo = Wxtimeline.SnsLikeInfo.parseFrom(feedsItem.getData().pushMsg.pushContent)
                        val fromUserAbstract = ConversationManager2.getInstance().getUserAbstractFromCache(likeInfo.xid)
                        momentsFeedsListItemView.setContent(buildNameSpan(fromUserAbstract), true)
                        momentsFeedsListItemView.setRightDescText(
                            DateFormatUtil.formatChatTime(likeInfo.time * 1000L, true, false, true, false)
                        )
                        // Likes have no emoji, so the image is hidden here; otherwise a recycled
                        // view bound earlier to a comment could keep showing that comment's emoji.
                        momentsFeedsListItemView.findViewById<PhotoImageView>(ViewIds9.emoji_image).visibility = View.GONE
                    }
                    // Only the first row, which has no previous item, hides its top divider, so no
                    // divider sits above the list.
                    if (previousItem == null) {
                        momentsFeedsListItemView.setTopDividerVisible(false)
                    } else {
                        momentsFeedsListItemView.setTopDividerVisible(true)
                    }
                    // The listener is set again on each bind so that it captures this row's
                    // current data rather than data from an earlier binding.
                    this.itemView.setOnClickListener {
                        itemListener?.onItemClick(feedsItem.getData())
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
            val context = parent.context
            return FeedsViewHolder(MomentsFeedsListItemView(context), this, viewType)
        }

        override fun onBindViewHolder(holder: BaseViewHolder4, position: Int) {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Clickable span over a user's name. It is drawn in nameColor with no underline, and a tap is
     * passed on only when both the user and the item listener are non-null.
     */
    inner class UserSpan(private val nameColor: Int, private val user: User?) : ClickableSpan() {

        override fun onClick(widget: View) {
            val user = this.user
            if (user != null) {
                itemListener?.onUserClick(user)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = nameColor
            ds.isUnderlineText = false
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * The layout must be inflated into this view before initList runs, because initList looks up
     * feeds_list among the inflated children.
     */
    fun initView() {
        layoutParams = RelativeLayout.LayoutParams(-1, -2)
        setGravity(Gravity.CENTER_VERTICAL)
        View.inflate(context, LayoutIds9.moments_feeds_list, this)
        initList()
    }

    fun initList() {
        mFeedsLinearLayoutManager = LinearLayoutManager(context)
        (findCachedView(ViewIds9.feeds_list) as RecyclerView).layoutManager = mFeedsLinearLayoutManager
        mListAdapter = FeedsAdapter()
        (findCachedView(ViewIds9.feeds_list) as RecyclerView).adapter = mListAdapter
    }

    /**
     * Produces just the member's display name with a UserSpan over all of it. The result is empty
     * when the member or their display name is null.
     */
    private fun buildNameSpan(weworkMember: WeworkMember?): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val nameColor = WwUtil.getColor(ColorIds3.name_color)
        if (weworkMember != null) {
            val displayName: String? = weworkMember.displayName
            if (displayName != null) {
                spannableStringBuilder.append(displayName)
                spannableStringBuilder.setSpan(UserSpan(nameColor, weworkMember.user), 0, spannableStringBuilder.length, 17)
            }
        }
        return spannableStringBuilder
    }

    /**
     * Starts with the commenter's name span. A deleted comment wins over a reply: it appends a
     * space and the deleted hint in deletedColor, and the comment text is left out. Otherwise a
     * reply appends " " plus the reply string and then the referenced name, and every case that is
     * not deleted ends with the comment put through comment_format and formatExpressionText.
     */
    private fun buildCommentSpan(
        charSequence: CharSequence,
        weworkMember: WeworkMember?,
        weworkMember2: WeworkMember?,
        isReply: Boolean,
        hasDeleted: Boolean
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val nameColor = WwUtil.getColor(ColorIds3.name_color)
        val deletedColor = WwUtil.getColor(ColorIds3.deleted_hint_color)
        if (weworkMember != null) {
            val displayName: String? = weworkMember.displayName
            if (displayName != null) {
                spannableStringBuilder.append(displayName)
                spannableStringBuilder.setSpan(UserSpan(nameColor, weworkMember.user), 0, spannableStringBuilder.length, 17)
            }
        }
        if (hasDeleted) {
            // The start is taken before the space is appended, so the grey span also covers that
            // space: with a name of "Ann", the span starts at 3.
            val length = spannableStringBuilder.length
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(WwUtil.getString(StringIds6.comment_deleted))
            spannableStringBuilder.setSpan(ForegroundColorSpan(deletedColor), length, spannableStringBuilder.length, 17)
        } else if (isReply) {
            spannableStringBuilder.append(" " + WwUtil.getString(StringIds6.reply))
            // The second name's span begins after the reply text. No separator is appended between
            // the reply text and the name.
            val length2 = spannableStringBuilder.length
            if (weworkMember2 != null) {
                val displayName: String? = weworkMember2.displayName
                if (displayName != null) {
                    spannableStringBuilder.append(displayName)
                    spannableStringBuilder.setSpan(UserSpan(nameColor, weworkMember2.user), length2, spannableStringBuilder.length, 17)
                }
            }
            spannableStringBuilder.append(MessageManager.getInstance().formatExpressionText(WwUtil.getFormattedString(StringIds6.comment_format, charSequence)))
        } else {
            spannableStringBuilder.append(MessageManager.getInstance().formatExpressionText(WwUtil.getFormattedString(StringIds6.comment_format, charSequence)))
        }
        return spannableStringBuilder
    }

    /**
     * Needs initList to have run, since it uses the lateinit adapter; every constructor ensures
     * this. Each call replaces the whole list and redraws it through notifyDataSetChanged.
     */
    fun setFeedsList(feedsList: List<MomentsFeedsData>) {
        val list = ArrayList<ListItem<*>>()
        for (feedsData in feedsList) {
            list.add(FeedsItem(feedsData))
        }
        mListAdapter.bindData(list)
        mListAdapter.notifyDataSetChanged()
    }

    fun setItemListener(listener: ItemListener) {
        itemListener = listener
    }

    /**
     * The lookup result, including null, is stored. A null entry still fails the cache check, so a
     * missing id is looked up again on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    data class MomentsFeedsData(
        val type: Int,
        val pushMsg: Wxtimeline.SnsPushMsg,
        var hasDeleted: Boolean
    )
}
