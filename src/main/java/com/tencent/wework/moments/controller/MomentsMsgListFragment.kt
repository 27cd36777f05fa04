/*
 * Shows a list of moments push messages (likes, cover likes and comments) on top of
 * EasyListFragment. The view model from initViewModel loads each batch, and createCells turns it
 * into cells. Every item becomes a MsgCell, and a NoMoreCell row is appended when the last item's
 * noMoreMsg is false; checkNoMore reads the same flag. MsgCell binding looks up user names
 * asynchronously and ignores late callbacks by tagging the name view with the bound item. Clearing
 * asks for confirmation, calls the conversation service, and empties the adapter only on success.
 */
package com.tencent.wework.moments.controller

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import com.google.protobuf.nano.WireFormatNano
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.msg.views.MessageListTimelineNotifyItemView.CenterAlignSuperscriptSpan
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.ColorUtil
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DrawableIds
import unnamed.FeatureSwitch
import unnamed.ListAdapter2
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MomentsListMsgReq
import unnamed.MomentsMsgListViewModel
import unnamed.StringIds6
import unnamed.StringUtil3
import unnamed.TimeFormatUtil
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewIds9

class MomentsMsgListFragment : EasyListFragment<MomentsListMsgReq, ArrayList<MomentsMsgListFragment.MomentsMsgItem>>() {

    /**
     * Request fields read by refreshParam and by NoMoreCell's click handler when building a
     * MomentsListMsgReq.
     */
    var startId = 0

    var page = 1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Load-more is switched off in the base class; further pages are requested from
        // NoMoreCell's click handler.
        setEnableLoadMore(false)
        // The empty state shows only the description text, with its image set to null.
        emptyCell.updateConfig {
            it.setDescText(BaseStringUtil.getString(StringIds6.moments_msg_empty))
            it.setEmptyImage(null as android.graphics.drawable.Drawable?)
        }
        return inflater.inflate(LayoutIds9.moments_msg_list_fragment, container, false)
    }


    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setButton(2, 0, StringIds6.moments_msg_title)
        topBarView.setButton(1, DrawableIds.top_bar_clear, 0)
        // Index 1 finishes the activity and index 8 starts the clear flow; any other index is
        // ignored.
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                when (i) {
                    1 -> finishHost()
                    8 -> {
                        clearMessages()
                    }
                }
            }

        })
    }

    /** 关闭页面 **/
    fun finishHost() {
        // activity is null once the fragment is detached, so the safe call does nothing then.
        activity?.finish()
    }

    /** 清空消息 **/
    private fun clearMessages() {

        // Only the positive button goes on to clear; any other choice dismisses the dialog with no
        // change.
        BaseDialogUtil.showMessageDialog(activity, WwUtil.getString(StringIds6.moments_msg_clear_tip), null,
                WwUtil.getString(StringIds6.clear), WwUtil.getString(StringIds6.cancel),
                DialogInterface.OnClickListener { di, which ->
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        // remote id of the moments message conversation
                        val currentItem = ConversationManager2.getInstance().getConversationItemByRemoteId(10086)

                        val conv = currentItem?.conversation

                        // If no conversation matches that remote id, nothing is cleared and no
                        // feedback is shown.
                        if (conv != null) {
                            ConversationService.getService().ClearConvMsgs(conv, object : ICommonResultCallback {
                                override fun onResult(i: Int) {
                                    Logger3.info("doClearMsg", i)
                                    // Result 0 is taken as success, and only then are all cells
                                    // removed from index 0 to the current count; any other result
                                    // leaves the list as it was.
                                    if (i == 0) {
                                        //clear UI
                                         adapter.removeRange(0, adapter.cells.size)
                                    }
                                }
                            })
                        }
                    }
                })

    }

    override fun initViewModel(): EasyViewModel<MomentsListMsgReq, ArrayList<MomentsMsgItem>> {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // is returned across configuration changes.
        return ViewModelProviders.of(this)[MomentsMsgListViewModel::class.java]
    }

    /**
     * Built on every refresh from the current page and startId, in that order.
     */
    override fun refreshParam(): MomentsListMsgReq {
        return MomentsListMsgReq(page, startId)
    }

    /**
     * The next offset is the adapter's current item count, including any non-message rows it holds
     * at that moment.
     */
    override fun getOffset(data: ArrayList<MomentsMsgItem>, isFirstLoad: Boolean): Any? {
        return adapter.itemCount
    }

    /**
     * An empty batch counts as no more data; otherwise the last item decides, e.g. flags [false,
     * true] give true.
     */
    override fun checkNoMore(data: ArrayList<MomentsMsgItem>, isFirstLoad: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return if (data.isNotEmpty()) {
            data.last().noMoreMsg
        } else {
            true
        }
    }

    override fun createCells(data: ArrayList<MomentsMsgItem>, isFirstLoad: Boolean): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        // Ends as the last item's flag, or true for an empty batch, matching checkNoMore; when it
        // is false, a NoMoreCell row is appended for manual paging.
        var noMoreData = true
        data.forEach {
            cells.add(MsgCell(it))
            noMoreData = it.noMoreMsg
        }
        if (!noMoreData) {
            cells.add(NoMoreCell(""))
        }
        // A later load that returns zero items shows the empty cell, but this branch does not show
        // it on the first load.
        if (cells.isEmpty() && !isFirstLoad) {
            adapter.showEmptyCell()
        }
        return cells
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // The loading cell is removed after the base processing has run.
        adapter.removeLoadingCell()
    }

    /**
     * Binds one push message into the shared item layout. It parses pushContent by type to fill
     * the time, sender and text, then uses the post info for a link, photo or video preview.
     */
    inner class MsgCell(data: MomentsMsgItem) : BaseCell<MomentsMsgItem>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_msg_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val cellView = viewHolder.itemView
            val likeAvatar = cellView.findViewById<PhotoImageView>(ViewIds9.avatar)
            val likeName = cellView.findViewById<ConfigurableTextView>(ViewIds9.name)
            val theme = cellView.findViewById<ConfigurableTextView>(ViewIds9.commentsUser)
            val time = cellView.findViewById<ConfigurableTextView>(ViewIds9.time)
            val photos = cellView.findViewById<PhotoImageView>(ViewIds9.photos)
            val favour = cellView.findViewById<ImageView>(ViewIds9.favour)
            val video = cellView.findViewById<ImageView>(ViewIds9.play)
            val linkInfo = cellView.findViewById<ConfigurableTextView>(ViewIds9.content)

            // Views are reused, so the optional views are hidden first; an earlier bind may have
            // made them visible.
            photos.visibility = View.GONE
            video.visibility = View.GONE
            linkInfo.visibility = View.GONE
            // The tag records which item this view shows now. Every async user callback below
            // writes only while the tag is still this item, so a recycled view is not overwritten
            // by a stale result.
            likeName.tag = data

            // The branches below fill ret, and the click listener reads it only when tapped, so a
            // tap sees the final postid and id from this bind.
            val ret: WxtimelineModel.SnsOpKey = WxtimelineModel.SnsOpKey()

            cellView.setOnClickListener {
                // Type 5 items do not open the detail page.
                if (5 == data.snsPushMsg.type) {
                    return@setOnClickListener
                }

                val intent: Intent = MomentsDetailActivity.createOpKeyIntent(activity, ret)
                WwUtil.startActivity(activity, intent)
            }

            val info = data.snsPushMsg.info
            // These defaults are empty bytes and 0 when info is null; the type 2 and comment
            // branches overwrite them with the ids from the parsed push content.
            val postId = info?.postid ?: WireFormatNano.EMPTY_BYTES
            ret.postid = postId
            ret.id = info?.sid ?: 0L

            if (2 == data.snsPushMsg.type) {
                favour.visibility = View.VISIBLE
                theme.visibility = View.GONE

                // This parse has no runCatching, so malformed pushContent throws out of the bind,
                // unlike in the comment branch.
                val ri = Wxtimeline.SnsLikeInfo.parseFrom(data.snsPushMsg.pushContent)
                // The push time is multiplied by 1000 before formatting, e.g. 1600000000 becomes
                // 1600000000000.
                time.text = formatTime(ri.time * 1000L)

                ContactNavigator.getInstance().getUserByIdWithScene(longArrayOf(ri.xid),
                        UserManagerProvider.getUserManager().analysisSceneType(ri.xid), object : IGetUserByIdCallback {
                    override fun onResult(i: Int, users: Array<User>) {
                        // Only the first returned user is read, and only when the result code is
                        // 0.
                        if (i == 0 && likeName.tag === data) {
                            likeAvatar.setContact(users[0].getRTXAvatarUrl())
                            likeName.text = users[0].displayName
                        }
                    }
                })
                ret.postid = ri.postid;
                ret.id = ri.sid
            } else if (5 == data.snsPushMsg.type) {
                favour.visibility = View.GONE
                theme.visibility = View.VISIBLE

                val ri = Wxtimeline.SnsCoverLikeInfo.parseFrom(data.snsPushMsg.pushContent)
                time.text = formatTime(ri.createTime * 1000L)

                ContactNavigator.getInstance().getUserByIdWithScene(longArrayOf(ri.fromXid),
                        UserManagerProvider.getUserManager().analysisSceneType(ri.fromXid), object : IGetUserByIdCallback {
                    override fun onResult(i: Int, users: Array<User>) {
                        if (i == 0 && likeName.tag === data) {
                            likeAvatar.setContact(users[0].getRTXAvatarUrl())
                            likeName.text = users[0].displayName
                        }
                    }
                })
                theme.text = WwUtil.getString(StringIds6.moments_cover_liked)

                // When a file id is present, the cover thumbnail is shown and the bind returns
                // early, skipping the post-info preview section below.
                if (!TextUtils.isEmpty(ri.fileid)) {
                    photos.visibility = View.VISIBLE
                    photos.setImageThumbByFileId(0, ri.fileid, "256*256")
                    return
                }

            } else {
                favour.visibility = View.GONE
                theme.visibility = View.VISIBLE

                // Starts from an empty message because runCatching swallows a parse failure. The
                // fields then stay at their defaults (time 0, ids 0, refXid 0), so the plain
                // comment path runs.
                var ri = Wxtimeline.SnsCommentInfo()

                kotlin.runCatching {
                    ri = Wxtimeline.SnsCommentInfo.parseFrom(data.snsPushMsg.pushContent)
                }

                time.text = formatTime(ri.time * 1000L)

                ContactNavigator.getInstance().getUserByIdWithScene(longArrayOf(ri.fromId),
                        UserManagerProvider.getUserManager().analysisSceneType(ri.fromId), object : IGetUserByIdCallback {
                    override fun onResult(i: Int, users: Array<User>) {
                        if (i == 0 && likeName.tag === data) {
                            likeAvatar.setContact(users[0].getRTXAvatarUrl())
                            likeName.text = users[0].displayName
                        }
                    }
                })
                ret.postid = ri.postid
                ret.id = ri.sid

                //对评论的评论
                if (0L != ri.refXid) {
                    // When the replied-to user is the current account, the lookup uses
                    // FeatureSwitch.getLoginVid() instead of the raw refXid.
                    if (AccountProvider.getInstance().isSelf(ri.refXid)) {
                        ri.refXid = FeatureSwitch.getLoginVid()
                    }

                    ContactNavigator.getInstance().getUserByIdWithScene(longArrayOf(ri.refXid), UserManagerProvider.getUserManager()
                            .analysisSceneType(ri.refXid), object : IGetUserByIdCallback {
                        override fun onResult(i: Int, users: Array<User>) {
                            if (i == 0 && likeName.tag === data) {
                                // The text is the formatted reply prefix followed by the comment.
                                // The search for the common_at_wechat string starts past the
                                // display name's length, and a match gets colour and superscript
                                // spans three characters long from its start.
                                val prefix = WwUtil.formatString(StringIds6.moments_reply_prefix, users[0].displayName)
                                val comment = "$prefix${StringUtil3.asString(ri.comment)}"
                                val spanString = SpannableString(comment)
                                val replay = WwUtil.getString(StringIds6.common_at_wechat)
                                val startIndex = spanString.indexOf(replay, users[0].displayName.length, true)
                                val luckColor = WwUtil.getColor(ColorIds3.at_wechat_color)
                                val luckSpan = ForegroundColorSpan(luckColor)
                                if (startIndex >= 0) {
                                    spanString.setSpan(luckSpan, startIndex, startIndex + 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                    val csSpan = CenterAlignSuperscriptSpan(0.0f)
                                    spanString.setSpan(csSpan, startIndex, startIndex + 3, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                val color = ColorUtil.parseColor("#576B94")
                                val span = ForegroundColorSpan(color)
                                // The name spans start at the fixed offset 3 and run for the
                                // name's length, so they depend on the name sitting at that offset
                                // inside the formatted prefix.
                                spanString.setSpan(span, 3, 3 + users[0].displayName.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                val bf = StyleSpan(Typeface.BOLD);
                                spanString.setSpan(bf, 3, 3 + users[0].displayName.length, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
                                theme.text = spanString
                            }
                        }

                    })
                } else {
                    // With no referenced user, the comment text is shown as it is.
                    theme.text = StringUtil3.asString(ri.comment)
                }
            }

            // Without post info there is no preview, and the views hidden at the start of the bind
            // stay hidden.
            val sns = data.snsPushMsg.info ?: return

            // Set for any link that has a content URL, not only videos, and it turns off the media
            // preview below.
            var isVideo = false

            if (sns.linkInfo != null && sns.linkInfo.contentUrl.isNotEmpty()) {
                isVideo = true
                // The fallback order is link title, then post content, then the raw content URL.
                var linkContent: String? = StringUtil3.asString(sns.linkInfo.title)
                if (TextUtils.isEmpty(linkContent)) {
                    linkContent = StringUtil3.asString(sns.content)
                }
                if (TextUtils.isEmpty(linkContent)) {
                    linkContent = sns.linkInfo?.contentUrl
                }

                // A non-zero feed type shows the cover (or the thumbnail if the cover is empty) in
                // photos, plus the play icon unless the type is 2. A zero feed type shows the link
                // text instead.
                if ((sns.linkInfo?.wxfinder?.feedType ?: 0) != 0) {
                    var thumbUrl = sns.linkInfo?.wxfinder?.coverUrl
                    if (TextUtils.isEmpty(thumbUrl)) {
                        thumbUrl = sns.linkInfo?.wxfinder?.thumbUrl
                    }
                    photos.visibility = View.VISIBLE
                    photos.setImageResized(thumbUrl, DrawableIds.photo_placeholder, true, null)
                    if ((sns.linkInfo?.wxfinder?.feedType
                                    ?: 0) != 2) {
                        video.visibility = View.VISIBLE
                    }
                } else {
                    linkInfo.visibility = View.VISIBLE
                    linkInfo.text = linkContent
                }
            }

            if (!isVideo && sns.media.isNotEmpty()) {
                photos.visibility = View.VISIBLE

                // When the first media has type 2 and there are exactly two entries, the second is
                // previewed; e.g. [type 2, type 1] shows the type 1 image. A lone [type 2] leaves
                // photos visible with no image set here.
                var media = sns.media[0]
                if (media.type == 2) {
                    if (sns.media.size == 2) {
                        media = sns.media[1]
                    }
                }

                // Type 1 gets a thumbnail, type 3 gets a thumbnail plus the play icon, and any
                // other type gets no thumbnail.
                when (media.type) {
                    1 -> {
                        photos.visibility = View.VISIBLE
                        photos.setImageThumbByFileId(0, StringUtil3.asString(media.fileid), "256*256")
                    }
                    3 -> {
                        video.visibility = View.VISIBLE
                        photos.visibility = View.VISIBLE
                        photos.setImageThumbByFileId(0, StringUtil3.asString(media.fileid), "256*256")
                    }
                }
            }
        }

        /**
         * Every branch formats its millisecond time with the same fixed TimeFormatUtil options.
         */
        private fun formatTime(time: Long): String {
            return TimeFormatUtil.getTimeDescription(time, true, true, true, false, false, true, 3)
        }
    }

    /**
     * A row appended when more messages remain. Tapping it removes the row and asks the view model
     * for the next batch; the data string is never read by the bind.
     */
    inner class NoMoreCell(data: String) : BaseCell<Any>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds9.moments_msg_load_more_item, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val cellView = viewHolder.itemView
            val parentLayout = cellView.findViewById<LinearLayout>(ViewIds9.loadMore)
            parentLayout.setOnClickListener {
                // The row is removed before loadMoreData so the offset passed counts only the rows
                // left, e.g. 20 message cells plus this row give 20.
                adapter?.remove(viewHolder.adapterPosition)
                viewModel.loadMoreData(MomentsListMsgReq(startId, page), adapter?.itemCount)
            }
        }
    }

    /**
     * One push message and whether it is the last one available. MsgCell reads snsPushMsg, while
     * createCells and checkNoMore read noMoreMsg.
     */
    data class MomentsMsgItem(
            val snsPushMsg: Wxtimeline.SnsPushMsg,
            val noMoreMsg: Boolean
    )
}
