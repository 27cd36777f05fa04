/*
 * Shows a paged list of the user's pending moments posts (unsent timeline tasks) as cards, each of
 * which can be opened in a detail screen or sent from its button. Paging runs through the
 * EasyListFragment hooks: refreshParam and loadMoreParam build requests from nextKey, createCells
 * turns each response's info list into SnsInfoCell cards and stores the response's next key, and
 * checkNoMore stops paging. Sending goes checkAndSend, then confirmSendTask, then removeItemBySid
 * and refreshUnsendCount, which updates the host activity's title count and closes it when no
 * tasks remain. A timeline service observer, registered only while the fragment is attached,
 * removes a card when its task is reported as sent.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.moments.views.MomentsPrepareSendItemView
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICreateMemberCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.User

import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.DateFormatUtil
import unnamed.DiffIdProvider
import unnamed.EnterpriseMgrProvider
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.MeetingRecordListViewModel
import unnamed.MomentsEnterpriseNotificationReq
import unnamed.MomentsManagerEngine
import unnamed.ResourceIds8
import unnamed.StringIds6
import unnamed.ToastUtil2
import unnamed.UnsendTaskWrapper
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class MomentsEnterpriseNotificationListFragment : EasyListFragment<MomentsEnterpriseNotificationReq, UnsendTaskWrapper>() {
    companion object {
        const val TAG = "MomentsNotificationListFragment"
    }

    /**
     * Paging cursor shared by refreshParam and loadMoreParam. It starts empty and is overwritten
     * in createCells with the key of every response, including an empty one.
     */
    private var nextKey = ByteArray(0)

    /**
     * Turns on load-more so the base list asks for further pages through loadMoreParam until
     * checkNoMore returns true.
     */
    init {
        enableLoadMore = true
    }

    /**
     * Paging ends as soon as a response reports hasMore as false; scroll direction and isForward
     * are ignored.
     */
    override fun checkNoMore(data: UnsendTaskWrapper, isForward: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return !data.rsp.hasMore
    }

    /**
     * Builds one SnsInfoCell per SnsInfo, in response order. The empty cell is shown only when a
     * non-forward load yields no items, so an empty forward page leaves the current cards alone.
     */
    override fun createCells(data: UnsendTaskWrapper, isForward: Boolean): List<BaseCell<*>> {
        val res = mutableListOf<BaseCell<*>>()
        for (info in data.rsp.infoList) {
            res.add(SnsInfoCell(info))
        }

        if (res.isEmpty() && !isForward) {
            adapter.showEmptyCell()
        }
        this.nextKey = data.rsp.nextKey
        return res
    }

    /**
     * The offset is the adapter's current item count, so it includes any empty or loading cell
     * present at that moment.
     */
    override fun getOffset(data: UnsendTaskWrapper, isForward: Boolean): Any? {
        return adapter.itemCount
    }

    /**
     * Configures the empty cell's image and text after the base setup, before it can be shown by
     * createCells or removeItemBySid.
     */
    override fun initData() {
        super.initData()
        refreshEmptyCell()
    }

    override fun initDivider() {
        super.initDivider()
        // Gives every card a 16dp gap on the left, top and right, and the last card a bottom gap
        // as well. With three cards, positions 0 and 1 get (16, 16, 16, 0) dp and position 2 gets
        // (16, 16, 16, 16) dp. While the empty cell is shown, every offset is zero. The pixel
        // value is computed once, when the decoration is created.
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val gapPx = WwUtil.dpToPx(16.0f)
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val pos = parent.getChildAdapterPosition(view)
                if (adapter.hasEmptyCell()) {
                    outRect.set(0, 0, 0, 0)
                } else if (pos == adapter.itemCount - 1) {
                    outRect.set(gapPx, gapPx, gapPx, gapPx)
                } else {
                    outRect.set(gapPx, gapPx, gapPx, 0)
                }
            }
        })
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        recyclerView.setBackgroundColor(
            WwUtil.getColor(
                getActivity(),
                ResourceIds8.widget_white
            )
        )
    }

    /**
     * Hides the fragment's own top bar. The title is shown by the host activity instead, through
     * showTitleBar in refreshUnsendCount.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        ViewUtil.setVisibleOrGone(topBarView, false)
    }

    /**
     * The view model comes from ViewModelProviders scoped to this fragment, so it is kept across
     * configuration changes of the same fragment.
     */
    override fun initViewModel(): EasyViewModel<MomentsEnterpriseNotificationReq, UnsendTaskWrapper> {
        return ViewModelProviders.of(this).get(MeetingRecordListViewModel::class.java)
    }

    /**
     * Every load-more request carries only the stored nextKey. The scroll direction is not used.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MomentsEnterpriseNotificationReq? {
        return MomentsEnterpriseNotificationReq(
            nextKey
        )
    }

    /**
     * Drops the loading cell after each batch of cells is processed, so no loading indicator stays
     * at the end of the list.
     */
    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        adapter.removeLoadingCell()
    }

    /**
     * A refresh also sends the current nextKey, the value left by the last createCells call, and
     * not a fresh cursor.
     */
    override fun refreshParam(): MomentsEnterpriseNotificationReq {
        return MomentsEnterpriseNotificationReq(
            nextKey
        )
    }

    private fun refreshEmptyCell() {
        emptyCell.configure {
            // The null is cast to Drawable to pick the Drawable overload of setEmptyImage, which
            // leaves the empty state with no image.
            setEmptyImage(null as android.graphics.drawable.Drawable?)
            setDescText(BaseStringUtil.getString(
                StringIds6.moments_notification_list_empty
            ))
        }
    }

    /**
     * Of all these callbacks, only OnTaskSent changes the list, by removing the card with the
     * matching sid. The others only log or do nothing.
     */
    private val timelineObserver = object : IWxTimelineServiceObserver {
        override fun OnTotalSentFeedsCntChanged(count: Int) {
            Logger3.log(TAG, "OnHasFailTimelineChanged()", count)
        }

        override fun OnNotifyMsgAdd() {
            Logger3.log(TAG, "OnNotifyMsgAdd()")
        }

        override fun OnTimelineNotifyMsgCountChange(count: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnTimelineNotifyMsgCountChange()", count)
        }

        override fun OnNotifyMsgCountChange(count: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnNotifyMsgCountChange()", count)
        }

        override fun OnCoverLikeChanged() {
        }

        // Removing here keeps the list in step with sends reported by the service. If
        // confirmSendTask has already removed the card, the search finds no match and only the
        // count is refreshed again.
        override fun OnTaskSent(sid: Long) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnTaskSent()", sid)
            this@MomentsEnterpriseNotificationListFragment.removeItemBySid(sid)
        }

        override fun OnTaskStoped(sid: Long) {
        }

        override fun OnOneTimelineChanged(opKeyBytes: ByteArray?) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnOneTimelineChanged()")
        }

        override fun OnOneGroupTimelineChanged(opKey: ByteArray?) {
        }

        override fun OnSnsPermitUpdated(snsPermitRsp: ByteArray?) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnSnsPermitUpdated()")
        }

        override fun OnSelfSnsPermitUpdated(permit: Boolean) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnSelfSnsPermitUpdated()", permit)
        }

        override fun OnServiceGroupListChanged() {
            Logger3.log(TAG, "WxTimelineServiceObserver OnServiceGroupListChanged()")
        }

        override fun OnMyAdminServiceGroupsChanged() {
            Logger3.log(TAG, "WxTimelineServiceObserver OnMyAdminServiceGroupsChanged()")
        }

        override fun OnTimelineDailySummaryCountChange(count: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnTimelineDailySummaryCountChange()", count)
        }

        override fun OnHasFailTimelineChanged(failNum: Int) {
            Logger3.log(TAG, "WxTimelineServiceObserver OnHasFailTimelineChanged()", failNum)
        }
    }

    /**
     * The observer is added on attach and removed on detach, so service callbacks reach this
     * fragment only while it is attached to an activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        WxTimelineService.getWxTimelineService().addObserver(this.timelineObserver)
    }

    override fun onDetach() {
        super.onDetach()
        WxTimelineService.getWxTimelineService().removeObserver(this.timelineObserver)
    }

    // Removes the cell of the sent task, then refreshes the pending task count.
    private fun removeItemBySid(sid: Long) {
        // Stops at the first cell whose sid matches, so only one card is removed per call. The
        // remove and the possible empty cell are wrapped in one beginChange/endChange batch.
        // When no cell matches, the adapter is left untouched, but the count is still refreshed
        // below.
        for ((pos, cell) in adapter.cells.withIndex()) {
            if (cell is SnsInfoCell && cell.data.sid == sid) {
                adapter.beginChange()
                adapter.remove(pos)
                if (adapter.isEmpty()) adapter.showEmptyCell()
                adapter.endChange(true)
                Logger3.log(TAG, "deleteOnMomentsItemCell done", pos)
                break
            }
        }
        refreshUnsendCount()
    }

    /**
     * A null SnsInfo returns before the click is reported. The result branches only on errorCode.
     * ret is only logged.
     */
    private fun confirmSendTask(sns: Wxtimeline.SnsInfo?) {
        if (sns == null) return
        SS.report(
            79505857,
            "moments_card_click_out",
            1
        )
        WxTimelineService.getWxTimelineService()
            .ConfirmSendWxtimelineTask(sns.sid, object : ICreateMemberCallback {
                override fun onResult(ret: Int, errorCode: Long, errorMsg: String?) {
                    Logger3.log(
                        TAG,
                        "handleSendMoments ConfirmSendWxtimelineTask()->onResult:",
                        sns.sid,
                        errorCode,
                        errorMsg,
                        ret
                    )
                    // On success the card is removed first, which also starts the count refresh
                    // that may finish the activity, and then the success toast is shown.
                    if (errorCode == 0L) {
                        this@MomentsEnterpriseNotificationListFragment.removeItemBySid(sns.sid)
                        ToastUtil2.showSuccess(WwUtil.getString(StringIds6.moments_send_success))
                    } else if (errorCode == 3001L) {
                        BaseDialogUtil.showMessageDialog(
                            this@MomentsEnterpriseNotificationListFragment.getActivity(),
                            null,
                            BaseStringUtil.getString(StringIds6.moments_sns_apply_needed),
                            WwUtil.getString(StringIds6.moments_view_apply_result),
                            WwUtil.getString(StringIds6.common_cancel)
                        ) { dialog, which ->
                            if (which == DialogInterface.BUTTON_POSITIVE) JsWebLauncher.open(
                                this@MomentsEnterpriseNotificationListFragment.getActivity(),
                                "",
                                "https://admin.example/customer/sns/applyResult"
                            )
                        }
                    } else if (errorCode == 3005L) {
                        // For code 3005 an information dialog with a single acknowledge button is
                        // shown. Every other non-zero code gets a generic send-failed toast.
                        BaseDialogUtil.showSimpleMessageDialog(
                            this@MomentsEnterpriseNotificationListFragment.getActivity(),
                            null,
                            BaseStringUtil.getString(StringIds6.moments_send_rejected),
                            WwUtil.getString(StringIds6.common_dialog_i_kown_button),
                            null
                        )
                    } else {
                        ToastUtil2.showError(WwUtil.getString(StringIds6.common_send_failed))
                    }
                }
            })
    }

    /**
     * One card per SnsInfo. The data is held by BaseCell, and the click handlers call back into
     * the enclosing fragment.
     */
    inner class SnsInfoCell(data: Wxtimeline.SnsInfo) : BaseCell<Wxtimeline.SnsInfo>(data),
        DiffIdProvider {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return ViewCacheHolder(MomentsPrepareSendItemView(parent.context))
        }

        /**
         * Diffing identifies a card by its sid, so two SnsInfo entries with the same sid count as
         * the same item.
         */
        override val diffId: String get() {
            return data.sid.toString()
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            bindItemView(viewHolder.itemView as? MomentsPrepareSendItemView)
        }

        private fun bindItemView(itemView: MomentsPrepareSendItemView?) {
            if (itemView != null) {
                // The notifier is used only when notifyTime and notifyVid are both positive.
                // Otherwise the author is used. For example, notifyTime 5 with notifyVid 0 falls
                // back to authorVid.
                val vid = if (data.notifyTime > 0 && data.notifyVid > 0) {
                    data.notifyVid
                } else {
                    data.authorVid
                }

                // The tag holds the sid the view is bound to. The user lookup callback compares
                // against it to detect a recycled view.
                itemView.tag = data.sid
                // Clears any text left by an earlier binding before the lookup below, which may
                // finish later or fail.
                itemView.setFromText("")
                // A vid of 0 skips the user lookup and shows a fixed "from admin" text at once.
                if (0L == vid) {
                    itemView.setFromText(
                        BaseStringUtil.getString(
                            StringIds6.moments_from_x,
                            WwUtil.getString(
                                StringIds6.moments_my_list_x_admin
                            )
                        )
                    )
                } else {
                    UserManagerProvider.get()
                        .getUserByIdWithScene(longArrayOf(vid), 4, 0L, object : IGetUserByIdCallback {
                            override fun onResult(hr: Int, users: Array<out User>?) {
                                // If the lookup fails or returns no users, the "from" text stays
                                // empty. A result for a view rebound to another item is dropped.
                                if (hr == 0 && users != null && users.size > 0 && itemView.tag == data.sid) {
                                    // Repeats the notifier test from above, so the wording
                                    // ("notified by" or "from") matches the vid that was looked
                                    // up.
                                    if (data.notifyTime > 0 && data.notifyVid > 0) {
                                        itemView.setFromText(
                                            BaseStringUtil.getString(
                                                StringIds6.moments_notified_by_x,
                                                users[0].displayName
                                            )
                                        )
                                    } else {
                                        itemView.setFromText(
                                            BaseStringUtil.getString(
                                                StringIds6.moments_from_x,
                                                users[0].displayName
                                            )
                                        )
                                    }
                                }
                            }
                        })
                }

                itemView.setBottomActionBarContent(
                    DateFormatUtil.formatDate(
                        "MM月dd日 HH:mm",
                        if (data.notifyTime > 0) {
                            // Times are in seconds and are converted to milliseconds for
                            // formatting. notifyTime is used when it is positive, for example a
                            // time of 1000 becomes 1,000,000 ms.
                            data.notifyTime * 1000L
                        } else data.time * 1000L
                    )
                )

                val sendBtnText = WwUtil.getString(
                    StringIds6.moments_post
                )
                itemView.setRightActionBtnText(sendBtnText)
                // Mode 1 is passed to setRightActionBtnMode as given. Its meaning is defined by
                // MomentsPrepareSendItemView.
                itemView.setRightActionBtnMode(1)
                itemView.setRightActionBtnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // The send button goes through checkAndSend, so the corporate and disabled
                        // checks run before any send request.
                        this@MomentsEnterpriseNotificationListFragment.checkAndSend(data)
                    }
                })

                itemView.setMomentsContentData(data)
                itemView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val activity = this@MomentsEnterpriseNotificationListFragment.getActivity()
                        val info = WxtimelineModel.SnsInfoL()
                        info.sns = data
                        val intent = MomentsPreparedDetailFragment.createIntent(
                            activity,
                            info
                        )
                        startActivity(intent)
                        // The detail click is reported only for tasks the service does not yet
                        // mark as sent. The detail screen opens in either case.
                        if (!WxTimelineService.getWxTimelineService()
                                .isTaskSent(data.sid)
                        ) {
                            SS.report(
                                79505857, "moments_card_click_detail", 1
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * When the corporation does not allow outside friends, a dialog is shown and nothing is sent.
     * Its wording differs for enterprise admins and members. Otherwise checkNotDisabled must
     * return true before confirmSendTask runs.
     */
    private fun checkAndSend(sns: Wxtimeline.SnsInfo?) {
        val enterpriseMgr = EnterpriseMgrProvider.get()
        if (!enterpriseMgr.isCorpAllowOutFriend) {
            val isEnterpriseAdmin = AccountProvider.get().isCurrentUserEnterpriseAdmin
            val msg = if (isEnterpriseAdmin) {
                getStringRes(StringIds6.not_allow_out_red_packet_for_admin)
            } else {
                getStringRes(StringIds6.not_allow_out_red_packet_for_member)
            }
            BaseDialogUtil.showSimpleMessageDialog(
                getActivity(),
                "",
                msg,
                WwUtil.getString(StringIds6.common_dialog_i_kown_button),
                null
            )
            return
        } else {
            if (!MomentsManagerEngine.getInstance()
                    .checkNotDisabled(this.getActivity())
            ) {
                return
            }
        }

        confirmSendTask(sns)
    }

    /**
     * Asks only for the count, with limit 1, of the user's unsent tasks. A failed result or a null
     * response leaves the title and the activity unchanged.
     */
    private fun refreshUnsendCount() {
        WxTimelineService.getWxTimelineService().GetMyUnsendTask(
            Wxtimeline.GetMyUnsendTaskReq().apply {
                bOnlyGetCnt = true
                limit = 1
            }
        ) { result, taskRsp ->
            if (result == 0 && taskRsp != null) {
                // The title count is updated only when the host is
                // MomentsEnterpriseNotificationListActivity. Finishing when the count is 0 applies
                // to any host activity.
                if (getActivity() is MomentsEnterpriseNotificationListActivity) {
                    (getActivity() as MomentsEnterpriseNotificationListActivity).showTitleBar(
                        taskRsp.totalCnt
                    )
                }

                if (taskRsp.totalCnt == 0) {
                    getActivity()?.finish()
                }
            }
        }
    }
}
