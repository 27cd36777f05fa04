/*
 * Shows a paged list of moments tasks still waiting to be sent, topped by a daily statistics card,
 * and keeps that list in step with timeline service events. The EasyListFragment base drives
 * paging: refreshParam and loadMoreParam build requests, the view model loads them, and
 * createCells turns each response into cells and saves the response's seq as the cursor for the
 * next page. A TimelineObserver, registered from onAttach to onDetach, reloads the first page when
 * a task stops and updates or removes one task cell when a group timeline changes. Calling
 * setPendingHighlight before a load makes the next onDataLoaded flash the statistics card's
 * background.
 */
package com.tencent.wework.moments.controller

import android.animation.Animator
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.moments.views.MomentsListCommonContentView as MomentsStatisticListTaskContentView
import com.tencent.wework.msg.views.MessageItemTextView
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.IGetMyDispatchDataLCallback
import com.tencent.weworklocal.foundation.logic.WxTimelineService

import java.util.ArrayList

import unnamed.AccountProvider
import unnamed.AppConfig
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorIds
import unnamed.ConfigManager2
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger3
import unnamed.MomentsStatisticViewModel
import unnamed.MomentsStatisticsReq
import unnamed.MomentsStatisticsRsp
import unnamed.ProtoDataItem
import unnamed.StringIds
import unnamed.StringUtil3
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.Utf8Kt
import unnamed.ViewCacheHolder
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * List fragment whose rows are a statistics header, a section title, one cell per pending task
 * and, on an empty first page, an empty-state cell.
 */
class MomentsStatisticsFragement : EasyListFragment<MomentsStatisticsReq, MomentsStatisticsRsp>() {
    
    /**
     * Holds the log tag and the reminder confirmation dialog that task cells open from their
     * notify button.
     */
    companion object Launcher {
        const val TAG = "MomentsStatisticsFragement"
        
        @JvmStatic
        fun showRemindDialog(context: Context, remind: () -> Unit) {
            BaseDialogUtil.showMessageDialog(
                context, 
                null, 
                BaseStringUtil.getString(StringIds.remind_dialog_message),
                WwUtil.getString(StringIds.remind_dialog_positive), 
                WwUtil.getString(StringIds.cancel), 
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            remind()
                        }
                    }
                }
            )
        }
    }

    /**
     * Set by setPendingHighlight and cleared by the next onDataLoaded, so one call produces at
     * most one highlight.
     */
    private var pendingHighlight = false
    /**
     * Kept as one instance so the same object that onAttach adds is the one onDetach removes.
     */
    private val observer = TimelineObserver()
    /**
     * Wall-clock millis of the last reload started by onHiddenChanged. It starts at 0, so the
     * first time the fragment is shown again it always reloads.
     */
    private var lastRefreshTime: Long = 0L

    
    /**
     * Created in initView through setupHighlightAnimator; onDataLoaded starts it, so initView must
     * run before any highlight is requested to play.
     */
    private lateinit var highlightAnimator: ValueAnimator
    
    /**
     * Page size used by refresh, load-more and observer-triggered reloads alike.
     */
    val pageSize = 30
    /**
     * seq of the latest response, written in createCells and sent by loadMoreParam. Refresh
     * requests send an empty string instead and start over.
     */
    private var cursor: String = ""
    /**
     * Minimum gap between reloads when the fragment is re-shown. For example, shown again 2000 ms
     * after the last reload it does nothing; after 4000 ms it reloads.
     */
    private val refreshIntervalMs = 3000

    init {
        // Turns on paging so the base class calls loadMoreParam and checkNoMore.
        setEnableLoadMore(true)
    }


    /**
     * Puts a back icon in slot 1, the title in slot 2 and a menu icon in slot 8. A click on slot 1
     * goes back. A click on slot 8 opens the dropdown only when the host is a
     * MomentsIndexListActivity. Clicks on other slots are ignored.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        
        topBarView.setButton(1, DrawableIds.icon_back, 0)
        topBarView.setButton(2, 0, StringIds.moments_statistics_title)
        topBarView.setButton(8, DrawableIds.icon_menu, 0)
        
        topBarView.setOnButtonClickedListener { view, button ->
            when (button) {
                1 -> onBackClick()
                8 -> {
                    (activity as? MomentsIndexListActivity)?.showDropdownMenu(view)
                }
            }
        }
        
        // keep the top bar below the status bar
        ViewUtil.setMargins(topBarView, 0, WwUtil.getStatusBarHeight(), 0, 0)
        
        // Also re-applied from onHiddenChanged each time the fragment becomes visible again.
        adjustStatusBar()
    }

    /**
     * Hides the no-more footer and builds the highlight animator once the view exists.
     */
    override fun initView(view: View) {
        super.initView(view)
        
        noMoreCell.config = {
            setContentIcon(WwUtil.getColor(ColorIds.no_more_cell_color))
            setVisibility(View.GONE)
        }
        
        setupHighlightAnimator()
    }

    /**
     * The view model is scoped to this fragment through ViewModelProviders and cast to the generic
     * type the base class works with.
     */
    override fun initViewModel(): EasyViewModel<MomentsStatisticsReq, MomentsStatisticsRsp> {
        return ViewModelProviders.of(this).get(
            MomentsStatisticViewModel::class.java
        ) as EasyViewModel<MomentsStatisticsReq, MomentsStatisticsRsp>
    }

    /**
     * Animates an int from the normal cell colour to the highlight blue over 500 ms. ArgbEvaluator
     * blends each colour channel separately, so every frame is a valid colour. The update listener
     * paints the header card each frame, and both end and cancel set it back to the normal colour
     * so the card is not left blue.
     */
    private fun setupHighlightAnimator() {
        highlightAnimator = ValueAnimator.ofInt(
            WwUtil.getColor(ColorIds.cell_bg_normal),
            WwUtil.getColor(ColorIds.bg_cell_highlight_blue)
        )
        highlightAnimator.setEvaluator(ArgbEvaluator())
        highlightAnimator.duration = 500L
        highlightAnimator.repeatMode = ValueAnimator.REVERSE
        highlightAnimator.interpolator = AccelerateDecelerateInterpolator()
        highlightAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                restoreBackground()
            }

            override fun onAnimationCancel(animation: Animator) {
                restoreBackground()
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
            
            private fun restoreBackground() {
                // Looks the card up again instead of caching it, because the header's view holder
                // can change or the header may not be the first cell. If no card is found, nothing
                // is painted.
                if (findFirstStatisticsView() != null) {
                    val view = findFirstStatisticsView()
                    view!!.setBackgroundColor(WwUtil.getColor(ColorIds.cell_bg_normal))
                }
            }
        })
        // animatedValue is the ARGB int the evaluator produced for this frame.
        highlightAnimator.addUpdateListener { animator ->
            if (animator != null && findFirstStatisticsView() != null) {
                val view = findFirstStatisticsView()
                view!!.setBackgroundColor(
                    WwUtil.castTo<Int>(animator.animatedValue)
                )
            }
        }
    }

    /**
     * When a highlight is pending, schedules the animation 500 ms after the load finishes. If the
     * header has no bound view holder by then, findFirstStatisticsView returns null and the frames
     * paint nothing. The flag is cleared right away so later loads do not replay it.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        if (pendingHighlight) {
            ThreadUtil.postDelayed(object : Runnable {
                override fun run() {
                    highlightAnimator.start()
                }
            }, 500L)
            pendingHighlight = false
        }
    }
    
    /**
     * Only takes effect on the next onDataLoaded; setting false cancels a highlight that has not
     * started yet.
     */
    fun setPendingHighlight(flag: Boolean) {
        pendingHighlight = flag
    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(LayoutIds.fragment_moments_statistics, container, false)
    }

    /**
     * Registration is paired with removal in onDetach, so the observer receives timeline events
     * only while the fragment is attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        WxTimelineService.wxTimelineService.addObserver(observer)
    }

    override fun onDetach() {
        super.onDetach()
        WxTimelineService.wxTimelineService.removeObserver(observer)
    }

    /**
     * When the fragment is shown again, restores the status bar colour and reloads the first page,
     * but only if more than refreshIntervalMs have passed since the last reload started here.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            adjustStatusBar()
            
            if (System.currentTimeMillis() - lastRefreshTime > refreshIntervalMs) {
                viewModel.requestData(
                    MomentsStatisticsReq("", pageSize, false)
                )
                lastRefreshTime = System.currentTimeMillis()
            }
        }
    }

    /**
     * Must run while the fragment is attached to a SuperActivity; activity!! and the cast throw
     * otherwise.
     */
    private fun adjustStatusBar() {
        (activity!! as SuperActivity).adjustSystemStatusBar(
            true, 
            WwUtil.getColor(ColorIds.status_bar_bg)
        )
    }

    /**
     * Ignores the scroll direction: every load-more continues from the saved cursor.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): MomentsStatisticsReq? {
        return MomentsStatisticsReq(cursor, pageSize)
    }

    /**
     * Uses the adapter's current item count, which includes header, title and empty cells as well
     * as task cells.
     */
    override fun getOffset(data: MomentsStatisticsRsp, isLoadMore: Boolean): Any? {
        return adapter.itemCount
    }

    /**
     * Relies only on the response's hasMore flag, for both refresh and load-more.
     */
    override fun checkNoMore(data: MomentsStatisticsRsp, isLoadMore: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        return !data.hasMore
    }

    /**
     * An empty cursor restarts the list from its first page.
     */
    override fun refreshParam(): MomentsStatisticsReq {
        return MomentsStatisticsReq("", pageSize)
    }

    /**
     * On load-more, returns only task cells to append. On refresh, returns the header (when
     * statisticsRsp is present), the title, the task cells, and an empty cell when there are no
     * tasks. For example, a refresh with statistics and 0 tasks gives 3 cells, while a load-more
     * with 5 tasks gives 5.
     */
    override fun createCells(data: MomentsStatisticsRsp, isLoadMore: Boolean): List<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()
        
        if (isLoadMore) {
            data.list.forEach { item ->
                cells.add(MomentsTaskCell(item))
            }
        } else {
            data.statisticsRsp?.let { statsRsp ->
                cells.add(StatisticsHeaderCell(statsRsp))
            }
            
            val title = BaseStringUtil.getString(StringIds.moments_statistics_to_be_send)
            cells.add(StatisticsTitleCell(title))
            
            data.list.forEach { item ->
                cells.add(MomentsTaskCell(item))
            }
            
            // The empty cell is added only on refresh, with a height of 350 dp converted to
            // pixels.
            if (data.list.size <= 0) {
                val emptyHeight = WwUtil.dip2px(350.0f)
                cells.add(EmptyStateCell(emptyHeight))
            }
        }
        
        // Updated after both refresh and load-more, so the next load-more continues after this
        // page.
        cursor = data.seq
        return cells
    }
    
    /**
     * Scans the adapter in order and removes only the first task cell whose postid bytes equal the
     * key's postid, comparing content rather than references. The removal sits inside beginChange
     * and endChange, and the empty cell is shown if nothing is left. If no cell matches, the list
     * stays unchanged.
     */
    private fun deleteMomentsItemCell(key: WxtimelineModel.SnsOpKey) {
        Logger3.info(TAG, 
            "deleteOnMomentsItemCell()", 
            key.id, 
            StringUtil3.bytesToString(key.postid)
        )
        
        var index = 0
        for (cell in adapter.cells) {
            if (cell is MomentsTaskCell) {
                if (java.util.Arrays.equals(cell.data.taskData.info.postid, key.postid)) {
                    adapter.beginChange()
                    adapter.remove(index)
                    if (adapter.isEmpty()) {
                        adapter.showEmptyCell()
                    }
                    adapter.endChange(true)
                    Logger3.info(TAG, "deleteOnMomentsItemCell done", index)
                    break
                }
            }
            // Counts every cell, not only task cells, so index is the adapter position that remove
            // expects.
            ++index
        }
    }
    
    /**
     * Does nothing when data or its taskData is null. A task of type 3, a finished task, or one
     * with no unsent members is removed through deleteMomentsItemCell. Otherwise every matching
     * cell gets the new taskData and the whole list is rebound so the new counts show.
     */
    private fun refreshMomentsItemCell(data: WxtimelineModel.MyDispatchDataL?, key: WxtimelineModel.SnsOpKey) {
        if (data != null && data.taskData != null) {
            Logger3.info(TAG, "refreshOneMomentsItemCell()", data)
            val taskData = data.taskData
            // finished or fully sent tasks no longer belong in the to-be-sent list
            if ((taskData?.info?.type == 3) || taskData?.isFinish == true || taskData?.unsendMemCnt == 0L) {
                deleteMomentsItemCell(key)
                return
            }
            
            var index = 0
            for (cell in adapter.cells) {
                if (cell is MomentsTaskCell) {
                    // Matches on the postid inside the new data, whereas deletion matches on the
                    // key's postid.
                    if (java.util.Arrays.equals(cell.data.taskData.info.postid, data.taskData.info.postid)) {
                        Logger3.info("MomentsEnterpriseListFragment", 
                            "refreshOneMomentsItemCell() success")
                        cell.data.taskData = data.taskData
                        adapter.notifyDataSetChanged()
                    }
                }
                ++index
            }
        }
    }

    /**
     * Checks only the first cell. It returns the card container when that cell is the statistics
     * header and has a bound view holder, and null otherwise.
     */
    private fun findFirstStatisticsView(): View? {
        val firstCell = adapter.cells.first()
        if (firstCell is StatisticsHeaderCell) {
            val viewHolder = firstCell.viewHolder
            val viewItem = viewHolder?.itemView
            val view = viewItem?.findViewById<RoundedRelativeLayout>(ViewIds.card_container)
            return view
        }
        return null
    }

    /**
     * Shows three totals from the daily statistics response. Tapping its card reports a click
     * count and opens the enterprise members message list.
     */
    inner class StatisticsHeaderCell(rsp: Wxtimeline.GetSnsDailyStatisticsRsp) : 
        BaseCell<Wxtimeline.GetSnsDailyStatisticsRsp>(rsp) {
        
        /**
         * Any two header cells whose data has the same class count as the same item, so a refresh
         * keeps the header in place.
         */
        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            if (item?.data?.javaClass == this.data?.javaClass && item is StatisticsHeaderCell) {
                return true
            }
            return super.areItemsTheSame(item)
        }
        
        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            // Always reports changed contents, so each refresh rebinds the header with the new
            // totals.
            return false
        }
        
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.moments_statistics_header_cell, parent)
        }
        
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            
            val view4 = itemView.findViewById<ConfigurableTextView>(ViewIds.desc_text_1) as ConfigurableTextView
            val string = BaseStringUtil.getString(StringIds.statistics_desc_1)
            view4.setText(string)
            
            val view3 = itemView.findViewById<ConfigurableTextView>(ViewIds.desc_text_2) as ConfigurableTextView
            val string2 = BaseStringUtil.getString(StringIds.statistics_desc_2)
            view3.setText(string2)
            
            val view2 = itemView.findViewById<ConfigurableTextView>(ViewIds.desc_text_3) as ConfigurableTextView
            val string3 = BaseStringUtil.getString(StringIds.statistics_desc_3)
            view2.setText(string3)
            
            val view5 = itemView.findViewById<ConfigurableTextView>(ViewIds.number_text_1) as ConfigurableTextView
            // The three totals are the response's totalSenderVid, totalSendCnt and
            // totalSendCustomer, shown with toString.
            view5.setText(data.totalSenderVid.toString())
            
            val view6 = itemView.findViewById<ConfigurableTextView>(ViewIds.number_text_2) as ConfigurableTextView
            view6.setText(data.totalSendCnt.toString())
            
            val view7 = itemView.findViewById<ConfigurableTextView>(ViewIds.number_text_3) as ConfigurableTextView
            view7.setText(data.totalSendCustomer.toString())
            
            val textView = itemView.findViewById<ConfigurableTextView>(ViewIds.card_title) as ConfigurableTextView
            val cardTitleString = BaseStringUtil.getString(StringIds.statistics_card_title)
            textView.setText(cardTitleString)
            
            // This card container is the same view the highlight animator paints through
            // findFirstStatisticsView.
            val rootView = itemView.findViewById<RoundedRelativeLayout>(ViewIds.card_container) as RoundedRelativeLayout
            rootView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    SS.reportCount(
                        SS.EmCountReportItem.STAFF_MOMENTS_CLICK, 1
                    )
                    MomentsEnterpriseMembersMsgListActivity.start(activity!!)
                }
            })
        }
    }
    
    /**
     * Section title row; like the header, any two title cells count as the same item and always
     * rebind.
     */
    inner class StatisticsTitleCell(title: String) : BaseCell<String>(title) {
        override fun areItemsTheSame(newItem: BaseCell<*>?): Boolean {
            if (newItem?.data?.javaClass == this.data?.javaClass && newItem is StatisticsTitleCell) {
                return true
            }
            return super.areItemsTheSame(newItem)
        }
        
        override fun areContentsTheSame(newItem: BaseCell<*>?): Boolean {
            return false
        }
        
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.moments_statistics_title_cell, parent)
        }
        
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val title = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.title_text) as ConfigurableTextView
            title.setText(data)
        }
    }

    /**
     * Binds one dispatch task: its content, its sent and remaining member counts, a tap that opens
     * the detail screen and a button that reminds unsent members.
     */
    inner class MomentsTaskCell(dispatchDataL: WxtimelineModel.MyDispatchDataL) : ProtoDataItem<WxtimelineModel.MyDispatchDataL>(dispatchDataL) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.moments_statistics_task_cell, parent)
        }
        
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            
            val snsInfo = WxtimelineModel.SnsInfoL()
            // The content view below receives this same info object through snsInfo.sns.
            snsInfo.sns = data.taskData.info
            
            val authorVid = data.taskData.info.authorVid
            val currentVid = AccountProvider.get().getCurrentVid()
            
            if (authorVid == currentVid) {
                val textView = itemView.findViewById<ConfigurableTextView>(ViewIds.bottom_left_text) as ConfigurableTextView
                textView.setText(WwUtil.getString(StringIds.author_self))
            }
            
            val statisticsView = itemView.findViewById<MomentsStatisticListTaskContentView>(ViewIds.content_view)
            statisticsView.setContentData(snsInfo.sns)
            
            val remainingTextView = itemView.findViewById<ConfigurableTextView>(ViewIds.bottom_right_text) as ConfigurableTextView
            // The right-hand text shows the number of members who have not sent yet.
            remainingTextView.setText(data.taskData.unsendMemCnt.toString())
            
            val sentCountTextView = itemView.findViewById<ConfigurableTextView>(ViewIds.bottom_left_text) as ConfigurableTextView
            // The left-hand text shows members who have already sent, total minus unsent. For
            // example, totalMemCnt 10 and unsendMemCnt 3 show "7".
            sentCountTextView.setText((data.taskData.totalMemCnt - data.taskData.unsendMemCnt).toString())
            
            // Shared by the content text and the task container, so a tap on either logs the task,
            // reports the click and opens the detail activity built from this cell's data.
            val itemClickAction = object : Runnable {
                override fun run() {
                    Logger3.debug(TAG, "onClickItem", 
                        data?.taskData?.info?.sid, 
                        data?.taskData?.info?.content?.let { Utf8Kt.toUtf8StringAlt(it) }, 
                        data?.taskData?.info?.time)
                    
                    SS.reportIdKey(79503294, "staff_todo_click", 1)
                    
                    // Requires the fragment to still be attached when the tap happens.
                    val activityContext = activity!!
                    val detailActivityContext = this@MomentsStatisticsFragement.activity
                    val detailActivity = MomentsEnterpriseDetailActivity.createIntent(detailActivityContext, data)
                    activityContext.startActivity(detailActivity)
                }
            }
            
            val statsView = itemView.findViewById<MomentsStatisticListTaskContentView>(ViewIds.content_view)
            val contentTextView = statsView.findViewById<MessageItemTextView>(ViewIds.content_text)
            // The content text gets its own listener as well, so taps on it open the detail screen
            // just as taps on the container do.
            contentTextView.setOnClickListener(View.OnClickListener { itemClickAction.run() })
            
            val detailContainer = itemView.findViewById<RoundedRelativeLayout>(ViewIds.task_container)
            detailContainer.setOnClickListener(View.OnClickListener { itemClickAction.run() })
            
            val notifyButton = itemView.findViewById<ConfigurableTextView>(ViewIds.notify_btn) as ConfigurableTextView
            notifyButton.setText(BaseStringUtil.getString(StringIds.notify_unsent))
            // Asks for confirmation first; only the dialog's positive button sends the reminder
            // for this cell's task.
            notifyButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    showRemindDialog(activity!!) {
                        sendNotifyToUnsentMembers(data)
                    }
                }
            })
            
            // Only in non-release builds, a long press opens the debug info screen showing
            // taskData's toString.
            if (!AppConfig.isRelease) {
                detailContainer.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        ConfigManager2.get().startDebugInfoActivity(activity, data.taskData.toString())
                        return true
                    }
                })
            }
        }
    }
    
    /**
     * Reports the action, then asks the service to notify unsent members of the task's sid, or 0
     * when the sid is missing. The result decides the feedback: 0 shows a success toast, 7703
     * shows a confirm dialog with the server message or a fallback string, and 3005 shows an
     * unavailable dialog. Any other code toasts the server message, or a generic error when that
     * message is empty.
     */
    private fun sendNotifyToUnsentMembers(data: WxtimelineModel.MyDispatchDataL?) {
        SS.reportIdKey(79503294, "staff_todo_alert2staff", 1)
        
        WxTimelineService.wxTimelineService.SendNotifyToUnsentMember(
            data?.taskData?.info?.sid ?: 0L, 
            object : ICommonStringCallback {
                override fun onResult(errCode: Int, errMsg: String?) {
                    if (errCode == 0) {
                        ToastUtil2.showSuccess(WwUtil.getString(StringIds.remind_success))
                    } else if (errCode == 7703) {
                        val message = if (TextUtils.isEmpty(errMsg)) 
                            WwUtil.getString(StringIds.enterprise_detail_remind_fail) 
                        else 
                            errMsg!!
                        // The dialog branches stop silently if the fragment has lost its activity
                        // by the time the callback arrives.
                        val currentActivity = activity ?: return
                        
                        BaseDialogUtil.showConfirmDialog(
                            currentActivity, 
                            null, 
                            message, 
                            WwUtil.getString(StringIds.dialog_ok), 
                            null, 
                            null, 
                            null
                        )
                    } else if (errCode == 3005) {
                        val currentActivity = activity ?: return
                        BaseDialogUtil.showSimpleMessageDialog(
                            currentActivity,
                            null,
                            BaseStringUtil.getString(StringIds.remind_unavailable),
                            WwUtil.getString(StringIds.dialog_ok),
                            null
                        )
                    } else if (TextUtils.isEmpty(errMsg)) {
                        ToastUtil2.showFailure(WwUtil.getString(StringIds.remind_error))
                    } else {
                        ToastUtil2.showText(errMsg!!)
                    }
                }
            }
        )
    }

    /**
     * Its data is a height in pixels, applied to the row on every bind so the empty message fills
     * that space.
     */
    inner class EmptyStateCell(height: Int) : BaseCell<Int>(height) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutIds.moments_statistics_empty_cell, parent)
        }
        
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val emptyText = viewHolder.itemView.findViewById<ConfigurableTextView>(ViewIds.empty_desc_text) as ConfigurableTextView
            val text = BaseStringUtil.getString(StringIds.statistics_empty_desc)
            emptyText.setText(text)
            ViewUtil.setHeightOnly(viewHolder.itemView, data)
        }
    }

    /**
     * Of its callbacks, only OnTaskStoped and OnOneGroupTimelineChanged change the list and
     * OnNotifyMsgAdd only logs; every other callback has an empty body.
     */
    inner class TimelineObserver : IWxTimelineServiceObserver {
        override fun OnSnsPermitUpdated(data: ByteArray?) {
            
        }
        
        override fun OnHasFailTimelineChanged(unreadFailCnt: Int) {
            
        }
        
        override fun OnTotalSentFeedsCntChanged(totalSentFeedsCnt: Int) {
            
        }
        
        override fun OnCoverLikeChanged() {
            
        }
        
        override fun OnOneTimelineChanged(data: ByteArray?) {
            
        }
        
        override fun OnTaskSent(sid: Long) {
            
        }
        
        /**
         * Reloads the first page whatever sid stopped, so counts and the header's totals are
         * refreshed together.
         */
        override fun OnTaskStoped(sid: Long) {
            val req = MomentsStatisticsReq("", pageSize, false)
            viewModel.requestData(req)
        }
        
        override fun OnNotifyMsgAdd() {
            Logger3.info("MomentsEnterpriseListFragment", "OnNotifyMsgAdd()")
        }
        
        override fun OnNotifyMsgCountChange(unreadCount: Int) {
            
        }
        
        /**
         * Parses the payload as an SnsOpKey and reads that group's dispatch data from the local
         * database. Code 0 refreshes the matching cell, using an empty MyDispatchDataL when none
         * comes back, and 100001 removes the cell. Other codes are ignored. Parse or call
         * exceptions are caught and logged instead of propagating.
         */
        override fun OnOneGroupTimelineChanged(data: ByteArray?) {
            Logger3.info("MomentsEnterpriseListFragment", "OnOneGroupTimelineChanged()")
            try {
                val key = WxtimelineModel.SnsOpKey.parseFrom(data)
                if (key != null) {
                    WxTimelineService.wxTimelineService.GetOneGroupTimelineFromDB(
                        key, 
                        object : IGetMyDispatchDataLCallback {
                            override fun onResult(errCode: Int, errMsg: String?, dispatchData: WxtimelineModel.MyDispatchDataL?) {
                                if (errCode == 0) {
                                    refreshMomentsItemCell(dispatchData ?: WxtimelineModel.MyDispatchDataL(), key)
                                } else if (errCode == 100001) {
                                    deleteMomentsItemCell(key)
                                }
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                Logger3.error("MomentsEnterpriseListFragment", "OnOneGroupTimelineChanged() Exception.", e)
            }
        }
        
        override fun OnTimelineNotifyMsgCountChange(unreadCount: Int) {
            
        }
        
        override fun OnMyAdminServiceGroupsChanged() {
            
        }
        
        override fun OnTimelineDailySummaryCountChange(unreadCount: Int) {
            
        }
        
        override fun OnSelfSnsPermitUpdated(allowed: Boolean) {
            
        }
        
        override fun OnServiceGroupListChanged() {
            
        }
    }
}
