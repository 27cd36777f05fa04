/*
 * Shows a moments timeline as a paged, swipe-refreshable list: one header cell for the logged-in
 * user, then one cell per timeline entry. The view model turns each MomentsDatasReq into a
 * MomentsDatasResp, createCells turns that into cells, and checkNoMore and getOffset drive paging.
 * Between onAttach and onDetach, an event-center listener and two service observers keep the list
 * current: they re-request the whole list, patch one entry in place, or remove one. The cells open
 * detail, contact and compose screens; tryStartMomentsCompose first checks the limit data the
 * timeline service reports.
 */
package com.tencent.wework.moments.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.foundation.logic.WxTimelineService.GetSnsCoverInfoCallback
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.Wxtimeline.LimitLineData
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsCommentInfo
import com.tencent.wework.foundation.model.pb.Wxtimeline.SnsLikeInfo
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsInfoL
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsInfoLList
import com.tencent.wework.foundation.model.pb.WxtimelineModel.SnsOpKey
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.moments.views.MomentsFeedsListView
import com.tencent.wework.moments.views.MomentsListCommonContentView
import com.tencent.wework.moments.views.MomentsTopAuthorBarItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.User
import com.tencent.weworklocal.foundation.observer.IEnterpriseCustomerServiceObserver
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.ContactNavigator
import unnamed.ConversationManager2
import unnamed.DateFormatUtil
import unnamed.EnterpriseMgrProvider
import unnamed.ImageUtils
import unnamed.ViewCacheHolder as ItemHolder
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.MomentsIndexViewModel
import unnamed.MomentsManagerEngine
import unnamed.R
import unnamed.SnsTimelineHelper
import unnamed.StringUtil3
import unnamed.TPFEventListener
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.UserManagerProvider
import java.util.Arrays

/**
 * List fragment whose request type is MomentsDatasReq and whose response type is MomentsDatasResp;
 * the inner cell classes reach its activity, adapter and navigation helpers.
 */
class MomentsIndexListFragment :
    EasyListFragment<MomentsIndexListFragment.MomentsDatasReq, MomentsIndexListFragment.MomentsDatasResp>() {
    /**
     * Wraps one timeline entry; the event listener replaces snsInfoL.sns on an existing instance,
     * so a cell holding it shows the new data on its next bind.
     */
    data class MomentsItem(val snsInfoL: SnsInfoL)

    /**
     * showBottomDivider is true only when the response carries no entries below the header.
     */
    data class MomentsTopBarItem(val count: Int, val showBottomDivider: Boolean)

    /**
     * Both paging builders pass -1 as updateTime, so a request differs only in the permission flag
     * read when it is built.
     */
    data class MomentsDatasReq(val updateTime: Long, val hasAuth: Boolean)

    /**
     * hasMore alone decides in checkNoMore whether paging stops.
     */
    data class MomentsDatasResp(val snsInfoLList: SnsInfoLList?, val hasAuth: Boolean, val hasMore: Boolean)

    init {
        /**
         * Turns on load-more from construction, so the base list asks loadMoreParam for further
         * pages.
         */
        setEnableLoadMore(true)
    }

    /**
     * Set by the swipe listener and cleared in onDataLoaded; while it is true, further pulls start
     * no new refresh.
     */
    private var isRefreshing = false

    /**
     * The same array is passed to register in onAttach and to unregister in onDetach, so the
     * listener leaves exactly the topics it joined.
     */
    private val eventNames = arrayOf("event_topic_moments_changed")
    /**
     * For the moments topic, type 3 reloads the whole list, and type 1 with an SnsOpKey payload
     * rereads that one entry from the database and patches its row; other types and topics only
     * log.
     */
    private val changeListener: TPFEventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, type: Int, arg1: Int, arg2: Int, obj: Any?) {
            Logger3.info(TAG, "onTPFEvent()", topic, type, arg1, arg2)
            if ("event_topic_moments_changed" == topic) {
                if (type == 3) {
                    viewModel.requestData(refreshParam())
                } else if (type == 1 && obj is SnsOpKey) {
                    WxTimelineService.getWxTimelineService().GetOneTimelineFromDB(obj,
                        ICommonPbDataCallback { errorCode, errorMsg, data ->
                            val pos = findItemPosition(obj)
                            // If the entry is not in the list or the database read failed, the
                            // whole list is reloaded so no row keeps old data.
                            if (-1 == pos || errorCode != 0) {
                                viewModel.requestData(refreshParam())
                                Logger3.info(TAG, "MOMENTS_MODIFIED refresh whole list")
                            } else {
                                // findItemPosition only returns indexes of cells whose data is a
                                // MomentsItem, so this cast matches the cell found.
                                val itemData = adapter.getCell(pos)?.data as MomentsItem
                                // Only sns is replaced; the item's msgList and other fields stay
                                // as they were on the existing SnsInfoL.
                                itemData.snsInfoL.sns = SnsInfoL.parseFrom(data).sns
                                Logger3.info(TAG, "onTPFEvent",
                                    "like count: ", SnsInfoL.parseFrom(data).sns.likeList.size,
                                    "comments count: ", SnsInfoL.parseFrom(data).sns.commentList.size)
                                // Rebinds just this row, so the comment and like counts update
                                // without a full reload.
                                adapter.notifyItemChanged(pos)
                                Logger3.info(TAG, "MOMENTS_MODIFIED done")
                            }
                        })
                }
            }
        }
    }

    /**
     * Prefix of the per-account config key; isMyMomentsClicked appends the current vid to it.
     */
    private val clickMyMomentsKey = "sp_key_click_my_moments"
    /**
     * Header row for the logged-in user: avatar, name, a description line that depends on cover
     * state and on the stored click flag, and a publish button.
     */
    inner class AuthorBarCell(data: MomentsTopBarItem) : BaseCell<MomentsTopBarItem>(data) {
        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            // Any two AuthorBarCells match as the same item, since a list holds at most one
            // header, built only on a non-append response.
            if (cell?.data?.javaClass == data.javaClass && cell is AuthorBarCell) {
                return true
            }
            return super.areItemsTheSame(cell)
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            // Reports equal contents for any pair of cells, so a diff of two headers sees no
            // change in this row.
            return true
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: ItemHolder) {
            val view = holder.itemView
            if (view is MomentsTopAuthorBarItemView) {
                view.setAvator(AccountProvider.get().loginUserHeadUrl, R.drawable.icon_default)
                // Personal-mode corps show the display name from ConfigManager2; otherwise the
                // logged-in user's name is used, falling back to the login name when user info is
                // absent.
                if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                    view.setText(
                        ConfigManager2.get().SettingExternalInfoActivity_getLoginUserDisplayName(activity!!, false), 1)
                } else {
                    view.setText(AccountProvider.get().loginUserInfo?.user?.name
                        ?: AccountProvider.get().loginUserName, 1)
                }
                view.setTitleAndAvatarClickListener(View.OnClickListener { openContactDetail() })
                // Sets the description to a fixed string; each branch below ends in it unless
                // cover and sign are both unset.
                val coverTipRunnable = CoverTipRunnable(view)
                // With saas history enabled, the description gets a trailing tip icon and a tap
                // handler, and its text depends on the stored click flag or on a cover lookup;
                // otherwise it goes straight to the fixed text.
                if (SnsTimelineHelper.isSaasHistoryEnabled()) {
                    view.setDescTvDrawableIcons(
                        null,
                        null,
                        ImageUtils.tintDrawable(WwUtil.getDrawable(R.drawable.icon_moments_publish_tips), WwUtil.getColor(R.color.FC3)),
                        null)
                    view.setDescClickListener(View.OnClickListener {
                        onMyMomentsClick()
                        // Storing the flag makes later binds skip the cover lookup and show the
                        // fixed text at once.
                        isMyMomentsClicked = true
                        SS.reportCustom(79505857, "ww_moments_history_config_tips_click", 1)
                        // The fixed text replaces the tip 500 ms after the tap rather than
                        // immediately.
                        ThreadUtil.postDelayed(Runnable { coverTipRunnable.run() }, 500L)
                    })
                    if (isMyMomentsClicked) {
                        coverTipRunnable.run()
                    } else {
                        // The cover lookup is asynchronous; its callback writes to the view
                        // captured in this bind.
                        WxTimelineService.getWxTimelineService().GetSnsCoverInfo(Wxtimeline.GetSnsCoverInfoReq(),
                            object : GetSnsCoverInfoCallback {
                                override fun onResult(code: Int, msg: String?, coverInfo: Wxtimeline.GetSnsCoverInfoRsp?) {
                                    // A cover counts as set when its file id has bytes or the sign
                                    // is non-empty; for example, with an empty file id and an
                                    // empty sign, the prompt text is shown and an exposure is
                                    // reported instead.
                                    if (code == 0 && coverInfo != null
                                        && ((coverInfo.cover?.fileid?.size ?: 0) != 0 || !StringUtil3.isEmpty(coverInfo.sign)))
                                    {
                                        coverTipRunnable.run()
                                    } else {
                                        view.setDescText(WwUtil.getString(R.string.moments_list_set_cover_and_sign))
                                        SS.reportCustom(79505857,
                                            "ww_moments_history_config_tips_see",
                                            1)
                                    }
                                }
                            })
                    }
                } else {
                    coverTipRunnable.run()
                }
                // The divider follows this cell's data, so it is visible only above an empty list.
                view.setBottomDividerVisible(this.data.showBottomDivider)
                // The publish tap runs its checks in order: a count report in personal-mode corps,
                // then the disabled check, then the trial quota, and only then
                // tryStartMomentsCompose.
                view.setRightActionBtnClickListener(View.OnClickListener {
                    if (EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                        SS.reportCount(SS.EmCountReportItem.SELF_MOMENTS_PUBLISH, 1)
                    }
                    if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity!!)) {
                        return@OnClickListener
                    }
                    // In trial mode a null sendable status lets the tap continue; a status with
                    // bCanSend false shows a message built from canSendCnt and stops.
                    if (MomentsManagerEngine.getInstance().isTrial) {
                        val sendTimes = WxTimelineService.getWxTimelineService().GetMyTimelineTrialSendableStatus()
                        if (null != sendTimes && !sendTimes.bCanSend) {
                            MomentsManagerEngine.getInstance().showMessage(activity!!, sendTimes.canSendCnt)
                            return@OnClickListener
                        }
                    }
                    tryStartMomentsCompose(activity!!)
                })
            }
        }

        /**
         * The header view is created in code at a fixed height of 60 dp, full width.
         */
        override fun createViewHolder(parent: ViewGroup): ItemHolder {
            val context = parent.context
            val view = MomentsTopAuthorBarItemView(context)
            val height = WwUtil.dip2px(60f)
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
            return ItemHolder(view)
        }

        /**
         * Opens the logged-in user's own contact detail; if the navigator returns no intent,
         * nothing starts.
         */
        private fun openContactDetail() {
            val param = ContactDetailActivity_Params()
            param.isFromWechatRecommemdation = false
            val intent = ContactNavigator.get()
                .obtainIntentByFriendType_CustomerContactDetailActivity(activity, AccountProvider.get().loginUser, FriendAddType(0), UserSceneType(11, 0L), param)
            if (null != intent) {
                WwUtil.startActivitySafely(activity, intent)
            }
        }
    }

    /**
     * One timeline entry: comment and like counts, its content, then either its notification list
     * or its update time, plus click handling.
     */
    inner class MomentsItemCell(data: MomentsItem) : BaseCell<MomentsItem>(data) {
        override fun areItemsTheSame(cell: BaseCell<*>?): Boolean {
            // Two entry cells match when their postid bytes are equal, compared by value with
            // Arrays.equals, even if they hold different objects.
            return if (cell?.data?.javaClass == data.javaClass && cell is MomentsItemCell) {
                Arrays.equals(cell.data.snsInfoL.sns.postid, data.snsInfoL.sns.postid)
            } else {super.areItemsTheSame(cell)}
        }

        override fun areContentsTheSame(cell: BaseCell<*>?): Boolean {
            // Reports differing contents for any pair, so a diff that matches this row by postid
            // still counts it as changed.
            return false
        }

        override fun onBindViewHolder(holder: ItemHolder) {
            val view = holder.itemView
            val commentNum = view.findViewById<ConfigurableTextView>(R.id.comments)
            commentNum.text = this.data.snsInfoL.sns.commentList.size.toString()
            val likeNum = view.findViewById<ConfigurableTextView>(R.id.favour)
            likeNum.text = this.data.snsInfoL.sns.likeList.size.toString()
            val contentView = view.findViewById<MomentsListCommonContentView>(R.id.moments_content_view)
            contentView.setContentData(this.data.snsInfoL.sns)
            // Ids of comments deleted on this entry, so comment notifications that point at them
            // can be flagged below; duplicate ids collapse in the set.
            val deletedCommentIds = LinkedHashSet<Long>()
            val deleteCommentList = data.snsInfoL.sns.deleteCommentList
            if (deleteCommentList != null) {
                for (deleteCommentInfo in deleteCommentList) {
                    deletedCommentIds.add(deleteCommentInfo.commentid)
                }
            }

            // A fresh token marks this bind, so lookups started by an earlier bind of a recycled
            // view can tell they are stale.
            val bindToken = Any()
            // The token is stored under the feeds list view's id as a tag key on the row view.
            view.setTag(R.id.moments_feeds_list_view, bindToken)
            val redDot = view.findViewById<ImageView>(R.id.scope_item)
            // Reset on every bind, because a recycled row may carry state from an earlier entry.
            redDot.visibility = View.GONE
            Logger3.info(TAG, "MomentsFeedsMsgListSize:", WwUtil.getLength(data.snsInfoL.msgList), WwUtil.getSize(deletedCommentIds))
            // If the entry has notifications, the time label shows their count with an icon and
            // the feeds list is filled; otherwise the else branch shows the time since the update
            // and hides the list.
            if (data.snsInfoL.msgList.size != 0) {
                (view.findViewById<ConfigurableTextView>(R.id.time)).text = WwUtil.formatString(R.string.com_mm_X_tixing, data.snsInfoL.msgList.size)
                (view.findViewById<ConfigurableTextView>(R.id.time)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_xiaoxi_timeline, 0, 0, 0)
                // xidList gathers the user ids the notifications mention; feedsDatas holds one
                // entry per message, in message order.
                val xidList = ArrayList<Long>()
                val feedsDatas = ArrayList<MomentsFeedsListView.MomentsFeedsData>()
                for (msg in data.snsInfoL.msgList) {
                    var hasDeleted = false
                    // hasDeleted starts false and is only changed for comment messages.
                    val feedsData = MomentsFeedsListView.MomentsFeedsData(0, msg, hasDeleted)

                    // 2: like notification, 1: comment notification
                    if (msg.type == 2) {
                        // The push content is parsed by the message type, and the like's xid is
                        // added to the ids to fetch.
                        val likeInfo = SnsLikeInfo.parseFrom(msg.pushContent)
                        xidList.add(likeInfo.xid)
                    } else if (msg.type == 1) {
                        val commentInfo = SnsCommentInfo.parseFrom(msg.pushContent)
                        // A comment notification is flagged when its comment id is in the deleted
                        // set built above.
                        hasDeleted = deletedCommentIds.contains(commentInfo.commentid)
                        feedsData.hasDeleted = hasDeleted
                        xidList.add(commentInfo.fromId)
                        // A positive refXid is fetched as well, so up to two ids come from one
                        // comment message.
                        if (commentInfo.refXid > 0) {
                            xidList.add(commentInfo.refXid)
                        }
                    }

                    feedsDatas.add(feedsData)
                }

                // After the user lookup, the list is set again only if the lookup succeeded,
                // returned at least one user, and the row still holds this bind's token.
                ConversationManager2.get().updateUsers(xidList, UserSceneType(11, 0L),
                    object : IGetUserByIdCallback {
                        override fun onResult(i: Int, users: Array<User>?) {
                            if (i == 0 && WwUtil.getLength(users) > 0
                                && view.getTag(R.id.moments_feeds_list_view) === bindToken) {
                                view.findViewById<MomentsFeedsListView>(R.id.moments_feeds_list_view).setFeedsList(feedsDatas)
                            }
                        }
                    })

                // The list is filled right away with the data built here; the lookup callback may
                // fill it again later.
                view.findViewById<MomentsFeedsListView>(R.id.moments_feeds_list_view).setFeedsList(feedsDatas)
                view.findViewById<MomentsFeedsListView>(R.id.moments_feeds_list_view).visibility = View.VISIBLE
                view.findViewById<MomentsFeedsListView>(R.id.moments_feeds_list_view)
                    .setItemListener(object : MomentsFeedsListView.ItemListener {
                        override fun onItemClick(data: MomentsFeedsListView.MomentsFeedsData?) {
                            // A notification flagged as deleted shows a toast and opens nothing.
                            if (null != data && data.hasDeleted) {
                                ToastUtil2.show(WwUtil.getString(R.string.txt_moments_comment_delete))
                                return
                            }
                            if (null != data) {
                                val msg = data.pushMsg
                                if (null != msg) {
                                    val opKey = SnsOpKey()
                                    opKey.id = this@MomentsItemCell.data.snsInfoL.sns.sid
                                    opKey.postid = this@MomentsItemCell.data.snsInfoL.sns.postid
                                    // For a comment message the comment info is parsed from its
                                    // push content; for any other type an empty SnsCommentInfo is
                                    // passed.
                                    var commentInfo = SnsCommentInfo()
                                    if (msg.type == 1) {
                                        commentInfo = SnsCommentInfo.parseFrom(msg.pushContent)
                                    }
                                    openDetail(opKey, commentInfo)
                                }
                            }
                        }

                        // Opens the tapped user's contact detail with the scene type the user
                        // manager gives for that user; a null intent starts nothing.
                        override fun onUserClick(user: User?) {
                            if (null != user) {
                                val intent = ContactNavigator.get()
                                    .obtainIntent_ContactDetailActivity(activity, user, -1L, UserManagerProvider.getUserManager()
                                        .getUserSceneType(
                                            user))
                                if (null != intent) {
                                    startActivity(intent)
                                }
                            }
                        }
                    })

            } else {
                // formatDaysAgo is applied to the entry's update time; clearing the drawable
                // undoes the icon a recycled row may keep from the notification branch.
                val updateTimeStr = DateFormatUtil.formatDaysAgo(data.snsInfoL.sns.updateTime, true, true, true)
                view.findViewById<ConfigurableTextView>(R.id.time).text = updateTimeStr
                (view.findViewById<ConfigurableTextView>(R.id.time)).setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                view.findViewById<MomentsFeedsListView>(R.id.moments_feeds_list_view).visibility = View.GONE
            }
            // Tapping the content block opens the entry's detail with no comment info.
            view.findViewById<LinearLayout>(R.id.moments_item_content_ll_one).setOnClickListener(View.OnClickListener {
                val opKey = SnsOpKey()
                opKey.id = data.snsInfoL.sns.sid
                opKey.postid = data.snsInfoL.sns.postid
                openDetail(opKey, null)
            })
        }

        override fun createViewHolder(parent: ViewGroup): ItemHolder {
            // Entry rows are inflated from the moments_list_cell layout, which holds every view id
            // this bind looks up.
            return inflateLayout(R.layout.moments_list_cell, parent)
        }
    }

    /**
     * commentInfo is null for a content tap, and a parsed or empty SnsCommentInfo for a
     * notification tap.
     */
    private fun openDetail(opKey: SnsOpKey, commentInfo: SnsCommentInfo?) {
        startActivity(MomentsDetailActivity.createCommentIntent(activity, opKey, commentInfo))
    }

    /**
     * Reports the tap on the header description.
     */
    private fun onMyMomentsClick() {
        SS.reportCustom(79505857, "mymoments_click", 1)
        if (activity != null) {
        }
    }

    /**
     * Per-account flag stored in the common config; for example, with vid 42 the key is
     * sp_key_click_my_moments42. It reads false until it is set.
     */
    private var isMyMomentsClicked: Boolean
        get() {
            val key = clickMyMomentsKey + AccountProvider.get().currentVid
            return ConfigFactory.getInstance().commonConfig.getBoolean(key, false)
        }
        set(clicked) {
            val key = clickMyMomentsKey + AccountProvider.get().currentVid
            ConfigFactory.getInstance().commonConfig.putBoolean(key, clicked)
        }

    /**
     * Built the same way as refreshParam: updateTime -1 and the current friend-sns permission,
     * with the direction ignored.
     */
    override fun loadMoreParam(direction: LoadMoreDirection): MomentsDatasReq {
        val hasAuth = SnsTimelineHelper.isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())
        return MomentsDatasReq(-1, hasAuth)
    }

    override fun refreshParam(): MomentsDatasReq {
        val hasAuth = SnsTimelineHelper.isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())
        return MomentsDatasReq(-1, hasAuth)
    }

    /**
     * Produces the header only on a non-append response with permission, then one entry cell per
     * info; for example, a refresh with permission and 3 infos gives 4 cells with the divider off,
     * and an append with 3 infos gives 3 cells.
     */
    public override fun createCells(data: MomentsDatasResp, append: Boolean): List<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()

        Logger3.info(TAG, "createCells()", data.snsInfoLList?.infos?.size, data.hasAuth, append)
        //顶部朋友圈横条
        if (data.hasAuth && !append) {
            // The header count is the user's total of sent feeds, read from the service at build
            // time.
            val myOwnFeedsCount = WxTimelineService.getWxTimelineService().GetPersonSentFeedsTotalCnt()
            val needShowBottomDivider = (data.snsInfoLList?.infos?.size ?: 0) <= 0
            val topBarItem = MomentsTopBarItem(myOwnFeedsCount, needShowBottomDivider)
            cells.add(AuthorBarCell(topBarItem))
        }
        //朋友圈列表项
        data.snsInfoLList?.apply {
            if (null != this.infos) {
                for (n in this.infos.indices) {
                    val snsInfoL = this.infos!![n]
                    val momentsItem = MomentsItem(snsInfoL)
                    cells.add(MomentsItemCell(momentsItem))
                }
            }
        }
        return cells
    }

    /**
     * Paging stops when the response says there is no more, whatever the direction or append flag.
     */
    override fun checkNoMore(data: MomentsDatasResp, append: Boolean, direction: LoadMoreDirection): Boolean {
        return !data.hasMore
    }

    /**
     * Returns the last info of the response: the loop returns on its first pass at index size-1,
     * and for an empty or absent list the result is null.
     */
    override fun getOffset(data: MomentsDatasResp, append: Boolean): Any? {
        val infos = data.snsInfoLList?.infos
        if (infos != null) {
            for (i in infos.size - 1 downTo 0) {
                return infos[i]
            }
        }
        return null
    }

    /**
     * Drops the loading cell after the base processing; when exactly one cell is left, such as a
     * lone header, replaceWithEmpty(1) runs.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        adapter.removeLoadingCell()
        if (adapter.itemCount == 1) {
            adapter.replaceWithEmpty(1)
        }
    }

    /**
     * Sets the empty cell's look: the base image and text depend on personal mode; without
     * friend-sns permission they are replaced, and a warning is chosen by the first matching case:
     * no own permit, then not trial with customer stat other than 2, then a corp that disallows
     * outside friends, each with separate admin and member texts.
     */
    private fun refreshEmptyCell() {
        emptyCell.updateConfig {
            it.setDescColor(WwUtil.getColor(R.color.FC4))
            val isChinese = EnterpriseMgrProvider.get().isCurrentPersonalModeCorp
            if (isChinese) {
                it.setEmptyImage(WwUtil.getDrawable(R.drawable.icon_timeline_no_permission))
                it.setDescText(WwUtil.getString(R.string.txt_timeline_no_permission))
            } else {
                it.setDescText(BaseStringUtil.getString(R.string.txt_no_sns_permission_desc))
            }
            it.setDescColor(Color.parseColor("#AAADB3"))
            // The warning starts hidden; only the no-permission branches below show it.
            it.setWarningTextShow(false)
            //没有朋友圈权限
            if (!SnsTimelineHelper.isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())) {
                it.setEmptyImage(WwUtil.getDrawable(R.drawable.icon_timeline_no_permission))
                it.setDescText(BaseStringUtil.getString(R.string.txt_no_sns_permission_desc))
                if (!WxTimelineService.getWxTimelineService().GetSelfSnsPermit()) {
                    it.setWarningText(WwUtil.getString(R.string.txt_timeline_no_permission_tip_2))
                    it.setWarningTextShow(true)
                } else if (!MomentsManagerEngine.getInstance().isTrial && CustomerServiceToolService.getService()
                            .GetMyCustomerStat() != 2) {
                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                        it.setWarningText(BaseStringUtil.getString(R.string.txt_timeline_no_permission_tip_1))
                    } else {
                        it.setWarningText(BaseStringUtil.getString(R.string.txt_timeline_no_permission_tip_1_member))
                    }
                    it.setWarningTextShow(true)
                } else if (!EnterpriseMgrProvider.get().isCorpAllowOutFriend) {
                    if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin) {
                        it.setWarningText(WwUtil.getString(R.string.txt_moments_no_permission_EnterpriseMgr_not_allow_tip))
                    } else {
                        it.setWarningText(WwUtil.getString(R.string.txt_moments_no_permission_EnterpriseMgr_not_allow_tip_member))
                    }
                    it.setWarningTextShow(true)
                }
            }
        }
    }

    /**
     * Sets the header description to a fixed string; it expects a non-null view, and all callers
     * pass the header view.
     */
    private class CoverTipRunnable constructor(private val view: MomentsTopAuthorBarItemView?) : Runnable {
        override fun run() {
            view!!.setDescText(WwUtil.getString(R.string.com_mm_HuanQiu))
        }
    }

    /**
     * Only the customer-stat change acts; the other callbacks just log.
     */
    private val enterpriseObserver: IEnterpriseCustomerServiceObserver = object : IEnterpriseCustomerServiceObserver {
        override fun OnCustomerListChange() {
            Logger3.info(TAG, "Observer OnCustomerListChange")
        }

        // Customer state feeds the empty cell's warning choice, so the list is reloaded with the
        // current permission and a shown empty cell is rebound.
        override fun OnMyCustomerStatChange(oldState: Int, newState: Int) {
            val permit = WxTimelineService.getWxTimelineService().GetSelfSnsPermit()
            val hasAuth = SnsTimelineHelper.isFriendSnsAllowed(permit)
            Logger3.info(TAG, "OnMyCustomerStatChange()", oldState, newState, hasAuth)
            viewModel.requestData(MomentsDatasReq(-1, hasAuth))

            if (adapter.hasEmptyCell()) {
                adapter.notifyItemChanged(adapter.indexOfCell(emptyCell))
            }
        }

        override fun OnMyAdminServiceGroupsChanged() {
            Logger3.info(TAG, "Observer OnMyAdminServiceGroupsChanged")
        }

        override fun OnServiceGroupListChanged() {
            Logger3.info(TAG, "Observer OnServiceGroupListChanged")
        }

        override fun OnQuickReplyV2ListChange(passive: Boolean) {
            Logger3.info(TAG, "Observer OnQuickReplyV2ListChange", passive)
        }

        override fun OnQuickReplyListChange(quickReplyList: Array<String>?, passive: Boolean) {
            Logger3.info(TAG, "Observer OnQuickReplyListChange")
        }

        override fun OnMergedPersonalRightBannerListChange(bannerList: ByteArray?) {
            Logger3.info(TAG, "Observer OnMergedPersonalRightBannerListChange")
        }

        override fun OnCorpRightBannerListChange(bannerList: ByteArray?) {
            Logger3.info(TAG, "Observer OnCorpRightBannerListChange")
        }

        override fun OnKFMergedPersonalRightBannerListChange(bannerList: ByteArray?) {
            Logger3.info(TAG, "Observer OnKFMergedPersonalRightBannerListChange")
        }

        override fun OnKFCorpRightBannerListChange(bannerList: ByteArray?) {
            Logger3.info(TAG, "Observer OnKFCorpRightBannerListChange")
        }

        override fun OnCustomerStaffListChange() {
            Logger3.info(TAG, "Observer OnCustomerStaffListChange")
        }
    }

    /**
     * Acts on three callbacks: a changed timeline patches or removes one row, a permit update
     * reloads, and a sent task refreshes; the rest log or do nothing.
     */
    private val timelineObserver: IWxTimelineServiceObserver = object : IWxTimelineServiceObserver {
        override fun OnHasFailTimelineChanged(failNum: Int) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnHasFailTimelineChanged()", failNum)
        }

        override fun OnMyAdminServiceGroupsChanged() {
            Logger3.info(TAG, "WxTimelineServiceObserver OnMyAdminServiceGroupsChanged()")
        }

        override fun OnNotifyMsgCountChange(count: Int) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnNotifyMsgCountChange()", count)
        }

        override fun OnOneGroupTimelineChanged(opKey: ByteArray?) {
        }

        override fun OnOneTimelineChanged(key: ByteArray?) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnOneTimelineChanged()")
            try {
                // The key bytes are parsed into an SnsOpKey; any exception here is caught below
                // and only logged.
                val opKey = SnsOpKey.parseFrom(key)
                if (null != opKey) {
                    // Unlike the event-center path, this read includes messages, and the whole
                    // SnsInfoL replaces the row through refreshOneItem, msgList included.
                    WxTimelineService.getWxTimelineService().GetOneTimelineFromDBWithMsg(opKey,
                        ICommonPbDataCallback { error, errorMsg, data ->
                            Logger3.info(TAG, "WxTimelineServiceObserver GetOneTimelineFromDBWithMsg()", opKey.id, error, errorMsg)
                            if (error == 0) {
                                val snsInfo = SnsInfoL.parseFrom(data)

                                Logger3.info(TAG, "OnOneTimelineChanged",
                                    "like count: ", snsInfo.sns.likeList.size,
                                    "comments count: ", snsInfo.sns.commentList.size)
                                if (null != snsInfo) {
                                    this@MomentsIndexListFragment.refreshOneItem(snsInfo)
                                }
                            } else if (error == 100001) {
                                // Error 100001 removes the entry from the list; other non-zero
                                // errors leave the list as it is.
                                this@MomentsIndexListFragment.deleteItem(opKey)
                            }
                        })
                }
            } catch (e: Exception) {
                Logger3.error(TAG, "WxTimelineServiceObserver OnOneTimelineChanged() Exception.", e)
            }
        }

        override fun OnSelfSnsPermitUpdated(permit: Boolean) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnSelfSnsPermitUpdated()", permit)

            // Reloads using the permit passed in rather than reading it again from the service,
            // then rebinds a shown empty cell.
            viewModel.requestData(MomentsDatasReq(-1, SnsTimelineHelper.isFriendSnsAllowed(permit)))
            if (adapter.hasEmptyCell()) {
                adapter.notifyItemChanged(adapter.indexOfCell(emptyCell))
            }
        }

        override fun OnServiceGroupListChanged() {
            Logger3.info(TAG, "WxTimelineServiceObserver OnServiceGroupListChanged()")
        }

        override fun OnSnsPermitUpdated(bytes: ByteArray?) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnSnsPermitUpdated()")
        }

        override fun OnTaskSent(sid: Long) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnTaskSent()", sid)
            // A finished send task triggers the base refresh, so the new post shows up.
            onDataRefresh()
        }

        override fun OnTaskStoped(sid: Long) {
        }

        override fun OnTotalSentFeedsCntChanged(count: Int) {
            Logger3.info(TAG, "OnHasFailTimelineChanged()", count)
        }

        override fun OnCoverLikeChanged() {

        }

        override fun OnTimelineNotifyMsgCountChange(count: Int) {
        }

        override fun OnTimelineDailySummaryCountChange(count: Int) {
        }

        override fun OnNotifyMsgAdd() {
            Logger3.info(TAG, "OnNotifyMsgAdd()")
        }
    }

    public override fun showEmpty(data: MomentsDatasResp) {
        super.showEmpty(data)
    }

    /**
     * Registers the event listener and both observers; onDetach removes the same three.
     */
    public override fun onAttach(context: Context) {
        super.onAttach(context)
        SS.reportCustom(79503294, "moments_exposure_ww", 1)
        WwUtil.getEventCenter().register(changeListener, *(eventNames as Array<String>))

        WxTimelineService.getWxTimelineService().addObserver(timelineObserver)
        CustomerServiceToolService.getService().addObserver(enterpriseObserver)
    }

    /**
     * The layout must contain swipe_refresh_layout, because initSwipeRefresh and onDataLoaded look
     * it up.
     */
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.moments_index_fragment, container, false)
    }

    public override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(changeListener, *(eventNames as Array<String>))
        WxTimelineService.getWxTimelineService().removeObserver(timelineObserver)
        CustomerServiceToolService.getService().removeObserver(enterpriseObserver)
    }

    public override fun initView(view: View) {
        super.initView(view)
        // The empty cell is configured once here, using the permission in force when the view is
        // set up.
        refreshEmptyCell()
        initSwipeRefresh(view)
    }

    override fun initViewModel(): EasyViewModel<MomentsDatasReq, MomentsDatasResp> {
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        return ViewModelProviders.of(this).get(MomentsIndexViewModel::class.java)
    }

    /**
     * Pull-to-refresh is enabled only when friend-sns is allowed at setup; the pull distance is
     * 300 px.
     */
    private fun initSwipeRefresh(view: View) {
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isEnabled =
            SnsTimelineHelper.isFriendSnsAllowed(WxTimelineService.getWxTimelineService().GetSelfSnsPermit())
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setColorSchemeColors(Color.GRAY)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setDistanceToTriggerSync(300)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setProgressBackgroundColorSchemeColor(Color.WHITE)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setSize(SwipeRefreshLayout.LARGE)
        view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setOnRefreshListener(
            object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // A pull while a refresh is running is ignored, so only one refresh runs at a
                    // time.
                    if (!isRefreshing) {
                        isRefreshing = true
                        onDataRefresh()
                    }
                }
            })
    }

    /**
     * Clears the flag and the spinner before the base class handles the loaded data; it needs the
     * fragment's view to exist.
     */
    public override fun onDataLoaded() {
        if (isRefreshing) {
            isRefreshing = false
            view!!.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing = false
        }
        super.onDataLoaded()
    }

    /**
     * Replaces every entry cell whose postid bytes match with a new cell for the new data; null
     * input, a null sns or no match leaves the list unchanged.
     */
    private fun refreshOneItem(oneNew: SnsInfoL?) {
        if (null != oneNew && null != oneNew.sns) {
            Logger3.info(TAG, "refreshOneMomentsItemCell()", StringUtil3.bytesToString(oneNew.sns.postid))
            for (num in this.adapter.cells.indices) {
                val cell = this.adapter.cells[num]
                if (cell is MomentsItemCell) {
                    if (Arrays.equals(cell.data.snsInfoL.sns.postid, oneNew.sns.postid)) {
                        val newDataItem = MomentsItem(oneNew)
                        this.adapter.setCell(num, MomentsItemCell(newDataItem))
                    }
                }
            }
        }
    }

    /**
     * Removes the first entry cell with a matching postid inside one begin/end change, and shows
     * the empty cell if the adapter is then empty; with no match it only logs.
     */
    private fun deleteItem(opKey: SnsOpKey) {
        Logger3.info(TAG, "deleteOnMomentsItemCell()", opKey.id, StringUtil3.bytesToString(opKey.postid))
        var pos = -1
        for (num in this.adapter.cells.indices) {
            val cell = this.adapter.cells[num]
            if (cell is MomentsItemCell) {
                if (Arrays.equals(cell.data.snsInfoL.sns.postid, opKey.postid)) {
                    pos = num
                    break
                }
            }
        }

        if (pos != -1) {
            this.adapter.beginChange()
            this.adapter.remove(pos)
            if (this.adapter.isEmpty()) {
                this.adapter.showEmptyCell()
            }
            this.adapter.endChange(true)
            Logger3.info(TAG, "deleteOnMomentsItemCell done", pos)
        }
    }

    /**
     * Returns the adapter index of the first cell with MomentsItem data whose postid matches,
     * comparing a null sns as an empty array; returns -1 if none match.
     */
    private fun findItemPosition(opKey: SnsOpKey): Int {
        for (cell in this.adapter.cells) {
            if (cell.data is MomentsItem) {
                val sns = (cell.data as MomentsItem).snsInfoL.sns
                val postId = sns?.postid ?: ByteArray(0)
                if (Arrays.equals(postId, opKey.postid)) {
                    return this@MomentsIndexListFragment.adapter.indexOfCell(cell)
                }
            }
        }
        return -1
    }

    companion object {
        const val TAG = "MomentsIndexListFragment"
        @JvmStatic
        fun startMomentsCompose(context: Context) {
            val intent = MomentsComposeActivity.obtainIntent(context, MomentsComposeActivity_Params.Param())
            WwUtil.startActivitySafely(context, intent)
            SS.reportCustom(79503294, "moments_new", 1)
        }

        @JvmStatic
        fun tryStartMomentsCompose(context: Activity) {
            val limitLineData = LimitLineData.parseFrom(WxTimelineService.getWxTimelineService().GetLimitLineData())
            if (limitLineData != null) {
                when (limitLineData.type.toLong()) {
                    0L -> {
                        startMomentsCompose(context)
                    }
                    1L -> BaseDialogUtil.showDialog(context, null,
                        StringUtil3.bytesToString(limitLineData.msg), WwUtil.getString(R.string.txt_continue),
                        null, DialogInterface.OnClickListener { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                startMomentsCompose(context)
                                dialog.dismiss()
                            }
                        })
                    else -> BaseDialogUtil.showDialog(context, null, StringUtil3.bytesToString(limitLineData.msg), WwUtil.getString(R.string.txt_continue), null, DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss()
                        }
                    })
                }
            }
        }
    }
}
