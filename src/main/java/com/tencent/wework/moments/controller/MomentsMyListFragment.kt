/*
 * Shows the signed-in user's own moments page as a list. It starts with a cover-and-profile
 * header. On the first page that header is followed by pending posts, a message notice, an
 * unsent-task notice and a new-post entry, and then the user's posts with day and year dividers.
 * EasyListFragment drives loading: refreshParam builds the request, the view model returns
 * MomentsMyListData, createCells turns each page into cells, and checkNoMore and getOffset steer
 * paging. Scrolling computes a pixel offset that fades in a second, dark top bar and switches the
 * status bar colour, while MomentsRelativeLayout learns whether the list sits at its top and is
 * bound to the header cell. Cover, signature and camera flows update the shared coverInfo and
 * rebind the header, while observers registered in onAttach and removed in onDetach trigger
 * reloads, delayed refreshes and single-cell deletions.
 */
package com.tencent.wework.moments.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rockerhieu.emojicon.EmojiconTextView
import com.tencent.wework.common.controller.CommonConfigEntranceActivity
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.launch.CustomCameraActivity_Param
import com.tencent.wework.common.launch.CustomPicCorp_Param
import com.tencent.wework.common.list.DiffMode
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.FileUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomDialog
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.model.pb.WxtimelineModel
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.moments.api.MomentsComposeActivity_Params
import com.tencent.wework.moments.views.MomentsMyListCommonContentView
import com.tencent.wework.moments.views.MomentsMyListInfoView
import com.tencent.wework.moments.views.MomentsRelativeLayout
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.setting.api.ISetting
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.ConversationService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import com.tencent.weworklocal.foundation.model.Conversation
import com.tencent.weworklocal.foundation.observer.IEnterpriseCustomerServiceObserver
import com.tencent.weworklocal.foundation.observer.WxTimelineObserver
import unnamed.DateUtil3
import unnamed.SnsTimelineHelper
import unnamed.MediaPathUtil
import unnamed.BaseCell
import unnamed.BaseStringUtil
import unnamed.ByteUtil
import unnamed.ViewCacheHolder as CellViewHolder
import unnamed.ConversationProvider
import unnamed.DateFormatUtil
import unnamed.DialogUtil
import unnamed.ListAdapter2 as EasyAdapter
import unnamed.FileDownloadHelper as FileUploader
import unnamed.FooterCell
import unnamed.ImageUtils
import unnamed.CallbackHolder as IntentCallbackWrapper
import unnamed.LocaleUtil2
import unnamed.ThreadUtil as MainThread
import unnamed.MathUtil
import unnamed.MomentsColors
import unnamed.MomentsDimens
import unnamed.MomentsDrawables
import unnamed.MomentsIds
import unnamed.MomentsLayouts
import unnamed.MomentsManagerEngine
import unnamed.MomentMyListRsp as MomentsMyListData
import unnamed.MomentMyListReq as MomentsMyListParam
import unnamed.MomentMyListViewModel as MomentsMyListViewModel
import unnamed.MomentsStrings
import unnamed.PlaceholderCell
import unnamed.ResultCallback6 as ResultCallback
import unnamed.StringUtil
import unnamed.TPFEventListener
import unnamed.DateTimeUtil as TimeUtil
import unnamed.ToastUtil
import unnamed.UserServiceProvider
import unnamed.ViewUtil
import unnamed.WwLog
import java.util.ArrayList
import java.util.Arrays
import java.util.LinkedHashMap

/**
 * Holds coverInfo, the copy of cover and signature that refreshHeaderCell rebuilds the header
 * from. createCells replaces it on every non-history page, and the signature, cover-library and
 * upload paths edit its fields in place.
 */
class MomentsMyListFragment : EasyListFragment<MomentsMyListParam, MomentsMyListData>() {
    /**
     * Scratch accumulator used only inside computeScrollOffset. It is summed into and then reset
     * to 0 within each call, so it carries nothing from one call to the next.
     */
    private var scrollOffset = 0

    /**
     * Pixel offset of the folded header. For example, with a screen width of 1080 and a status bar
     * of 72, this is 1080 / 3 - 72 = 288. The recycler's negative top margin, the unfolded header
     * container height and the MomentsRelativeLayout binding all use it.
     */
    private val topOffsetStart = WwUtil.getScreenWidth().toFloat() / 3 - WwUtil.getStatusBarHeight()

    /**
     * Scroll offset where the dark top bar starts to appear. Taking the numbers above, with
     * dip2px(30) = 90 and a header offset of 40, it is 1080 - 90 - 72 - 80 - 288 = 550.
     */
    private val topOffsetEnd = WwUtil.getScreenWidth().toFloat() - WwUtil.dip2px(30f) - WwUtil.getStatusBarHeight() - WwUtil.getDimensionPixelSize(MomentsDimens.moments_header_offset) * 2 - topOffsetStart

    /**
     * Starts as an empty response, so refreshHeaderCell has an object to copy even before the
     * first page arrives.
     */
    private var coverInfo = Wxtimeline.GetSnsCoverInfoRsp()

    /**
     * The same array is spread into register and unregister, so the listener is removed from
     * exactly the topics it was added to.
     */
    private var eventTopics = arrayOf("event_topic_conversation_updata", "event_topic_moments_changed")

    /**
     * True while the status bar is transparent. The scroll handler compares against it so that
     * adjustSystemStatusBar runs only when the state flips, not on every scroll event.
     */
    private var statusBarLight = true

    /**
     * Read only in initView, where it picks the initial fold status of MomentsRelativeLayout. It
     * defaults to folded.
     */
    var listFolded = true

    /**
     * Load-more is switched on at construction, before the base fragment builds its list.
     */
    init {
        setEnableLoadMore(true)
    }

    override fun onDataRefresh() {
        // Puts a header with an empty cover response, listEmpty false and hasAuth true into the
        // cells before the base refresh runs, so a header is present while the real data loads.
        adapter.getCells().add(HeaderCell(MomentsHeaderData(Wxtimeline.GetSnsCoverInfoRsp(), false, true)))
        super.onDataRefresh()
    }

    /**
     * The first argument is the current permission from SnsTimelineHelper. A reload from the event
     * listener or the customer observer passes a single argument instead.
     */
    override fun refreshParam(): MomentsMyListParam {
        return MomentsMyListParam(SnsTimelineHelper.isSnsPermitted(), true)
    }

    /**
     * Builds the cells of one page. A fresh page (dataFromHistory false) gets the header plus
     * either the pending, notify, unsent-task and entry cells (with auth) or a single text cell
     * (without). Every page then gets one MomentCell per post that is not in state 2.
     */
    override fun createCells(data: MomentsMyListData, dataFromHistory: Boolean): List<BaseCell<out Any>> {
        val cells = ArrayList<BaseCell<out Any>>()
        // History pages skip this block, so a state-2 item that arrives on a history page produces
        // no cell at all.
        if (!dataFromHistory) {
            // Each fresh page replaces the shared cover info. Later edits through onActivityResult
            // or setCoverFromFile therefore start from the latest server response.
            coverInfo = data.coverInfo
            // listEmpty is derived from all items on the page, pending ones included.
            cells.add(HeaderCell(MomentsHeaderData(data.coverInfo, data.items.isEmpty(), data.hasAuth)))
            if (data.hasAuth) {
                val unreadItemDatas = ArrayList<MomentsListFragment.MomentsItem>()
                for (myVisibleSnsInfo in data.items) {
                    // State 2 marks the items shown as pending cells above the entry cell. The
                    // list keeps their order from data.items.
                    if (myVisibleSnsInfo.snsInfoL.state == 2) {
                        unreadItemDatas.add(myVisibleSnsInfo)
                    }
                }
                for (myVisibleSnsInfoL in unreadItemDatas) {
                    cells.add(SnsInfoLCell(myVisibleSnsInfoL.snsInfoL))
                }
                /* 消息提醒 */
                if (data.notifyData.count > 0) {
                    cells.add(NotifyCell(data.notifyData))
                }
                /* 未发送的个数不为空，且有数量 */
                val unsendTask = data.unsendTask
                if (unsendTask != null && unsendTask.totalCnt > 0) {
                    cells.add(UnsendTaskCell(unsendTask))
                }
                // The post-entry cell. It receives true when the page had no items at all, which
                // switches its text to the first-post wording.
                cells.add(EmptyCell(data.items.isEmpty()))
            } else {
                // Without auth, the only cell after the header is the explanatory text chosen by
                // getSignatureText, which can be an empty string.
                cells.add(TextCell(getSignatureText()))
            }
        }
        // Runs for both fresh and history pages. A history page therefore compares its first post
        // with the current time, not with the last post of the previous page.
        val readItemDatas = ArrayList<MomentsListFragment.MomentsItem>()
        for (myVisibleSnsInfo in data.items) {
            if (myVisibleSnsInfo.snsInfoL.state != 2) {
                readItemDatas.add(myVisibleSnsInfo)
            }
        }
        for ((idx, item) in readItemDatas.withIndex()) {
            // sns.time is in seconds; multiplying by 1000L gives milliseconds as a Long. The first
            // row is compared with the current time, later rows with the item at idx - 1 in
            // readItemDatas. The flag is negated when the cell is built, so the date is shown when
            // the days differ.
            val showTime = if (idx > 0) { TimeUtil.isSameDay(item.snsInfoL.sns.time * 1000L, readItemDatas[idx - 1].snsInfoL.sns.time * 1000L) } else { TimeUtil.isSameDay(item.snsInfoL.sns.time * 1000L, TimeUtil.getCurrentTimeMillis()) }
            // The first row gets true here, which becomes showYear false, so its year is hidden.
            // For a later row whose predecessor falls in an earlier year, isSameYear is false, so
            // the cell shows the year label.
            val showYear = if (idx > 0) { DateUtil3.isSameYear(item.snsInfoL.sns.time * 1000L, readItemDatas[idx - 1].snsInfoL.sns.time * 1000L) } else { true }
            cells.add(MomentCell(MomentsItemData(item, !showTime, !showYear)))
        }
        return cells
    }

    /**
     * An empty page ends paging. Otherwise the hasMore flag on the last item of the page decides;
     * isHeader and direction are not consulted.
     */
    override fun checkNoMore(data: MomentsMyListData, isHeader: Boolean, direction: LoadMoreDirection): Boolean {
        if (data.items.isNotEmpty()) {
            return !data.items.last().hasMore
        }
        return true
    }

    override fun initViewModel(): EasyViewModel<MomentsMyListParam, MomentsMyListData> {
        // The view model is scoped to this fragment. The unchecked cast relies on
        // MomentsMyListViewModel being an EasyViewModel over these two types.
        return ViewModelProviders.of(this).get(MomentsMyListViewModel::class.java) as EasyViewModel<MomentsMyListParam, MomentsMyListData>
    }

    override fun getOffset(data: MomentsMyListData, isFromDB: Boolean): Any? {
        // The next-page offset is the current adapter item count. This includes the header,
        // pending, notify, unsent-task and entry cells, not only posts.
        val offset = adapter.getItemCount()
        return offset
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(MomentsLayouts.fragment_moments_my_list, container, false)
    }

    override fun initData() {
        super.initData()
        // Reports one page view each time initData runs.
        SS.reportCount(79505857, "ww_moments_history_see", 1)
        // Both the top and bottom has-more flags start as false after the base initialisation.
        setHasMoreTopData(false)
        setHasMoreBottomData(false)
    }

    override fun initView(view: View) {
        super.initView(view)
        // MomentsRelativeLayout takes its initial fold state from listFolded, before any header
        // cell is bound to it.
        requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).setStatus(if (listFolded) MomentsRelativeLayout.STATUS_FOLDED else MomentsRelativeLayout.STATUS_UNFOLDED)
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // With a change duration of 0, rebinding a cell through refreshHeaderCell or a diff shows
        // no cross-fade.
        recyclerView.itemAnimator?.changeDuration = 0L
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
            override fun onScrolled(r: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(r, dx, dy)
                // RecyclerView also calls onScrolled with 0, 0 after a layout pass. Load-more is
                // checked only on real movement, but the offset, alpha and status bar are
                // recomputed either way.
                if (dy != 0 || dx != 0) {
                    checkLoadMore()
                }
                // The pixel distance scrolled from the very top, rebuilt from cached item heights.
                // It feeds the top-bar alpha and the status-bar switch below.
                val offsetComputed = computeScrollOffset()
                val mTopChild = recyclerView.getChildAt(0)
                val mTopPos = recyclerView.getChildAdapterPosition(mTopChild)
                // The list counts as at its top only when adapter position 0 is the first child
                // and its top edge is exactly 0. Any partial scroll of the header reports false.
                if (mTopPos == 0) {
                    if (mTopChild.top == 0) {
                        requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).setIsListScrollToTop(true)
                    } else {
                        requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).setIsListScrollToTop(false)
                    }
                } else {
                    requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).setIsListScrollToTop(false)
                }
                // Fade window for the dark bar. With the example numbers it runs from 550 to 550 +
                // 80 = 630.
                val scrollingOffsetStart = topOffsetEnd
                val scrollingOffsetEnd = topOffsetEnd + WwUtil.getDimensionPixelSize(MomentsDimens.moments_header_offset) * 2
                // MathUtil.mapRange turns the offset within the window into an alpha between 0 and
                // 1. The two branches below then pin the value outside the window.
                val alpha = MathUtil.mapRange(offsetComputed.toFloat(), scrollingOffsetStart, scrollingOffsetEnd, 0f, 1f)
                requireView().findViewById<TopBarView>(MomentsIds.topBarView2).alpha = alpha

                // For example, an offset of 700 (above 630) forces alpha 1, and an offset of 400
                // (below 550) forces alpha 0.
                if (offsetComputed.toFloat() > scrollingOffsetEnd) {
                    requireView().findViewById<TopBarView>(MomentsIds.topBarView2).alpha = 1f
                } else if (offsetComputed.toFloat() < scrollingOffsetStart) {
                    requireView().findViewById<TopBarView>(MomentsIds.topBarView2).alpha = 0f
                }
                // The status bar turns coloured once the offset passes the fade start plus one
                // header offset (590 in the example) and turns back to transparent at or below it.
                if (offsetComputed.toFloat() > scrollingOffsetStart + WwUtil.getDimensionPixelSize(MomentsDimens.moments_header_offset)) {
                    // Guarded by statusBarLight, so the coloured bar is applied once per crossing
                    // rather than on every scroll event.
                    if (statusBarLight) {
                        (activity!! as SuperActivity).adjustSystemStatusBar(true, WwUtil.getColor(MomentsColors.moments_status_bar), true)
                    }
                    statusBarLight = false
                } else {
                    if (!statusBarLight) {
                        (activity!! as SuperActivity).adjustSystemStatusBar(true, 0)
                    }
                    statusBarLight = true
                }
            }
        })

        // The negative top margin (-(288 + 90) = -378 in the example) pulls the list up under the
        // transparent top bar, so the cover starts behind it.
        ViewUtil.setMarginTop(recyclerView, -(topOffsetStart.toInt() + WwUtil.dip2px(30f)))

        // Installs this page's own footer and empty-placeholder cells on the adapter.
        adapter?.setFooterCell(ListLoadingCallback())
        adapter?.setPlaceholderCell(EmptyPlaceholderCell())
    }

    // Heights of the items scrolled past, by adapter position
    private val scrollO2Height: MutableMap<Int, Int> = LinkedHashMap()

    /**
     * Works out the total scroll distance. It adds the cached heights of all positions above the
     * first visible one and subtracts that view's top, which is zero or negative once it is partly
     * scrolled off.
     */
    private fun computeScrollOffset(): Int {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisiblePos)

        val firstVisibleViewHeight = firstVisibleView?.height ?: 0
        // A position's height is stored the first time it is the first visible item and is not
        // updated afterwards. A position never seen first contributes 0 to the sum.
        if (scrollO2Height.isEmpty()) {
            scrollO2Height.put(firstVisiblePos, firstVisibleViewHeight)
        } else {
            if (!scrollO2Height.containsKey(firstVisiblePos)) {
                scrollO2Height.put(firstVisiblePos, firstVisibleViewHeight)
            }
        }

        val firstVisibleViewTop = firstVisibleView?.top ?: 0
        // For example, with cached heights {0: 600, 1: 200}, first visible position 2 and top -50,
        // the sum is 800 and the result is 0 - (-50) + 800 = 850.
        for (i in 0 until firstVisiblePos) {
            scrollOffset += scrollO2Height.get(i) ?: 0
        }
        val result = 0 - firstVisibleViewTop + scrollOffset
        // The field is cleared here, so the next call starts its sum from zero.
        scrollOffset = 0
        return result
    }

    override fun initTopBar(topBar: TopBarView) {
        super.initTopBar(topBar)
        // Every top-bar initialisation starts with a transparent status bar, and the flag is set
        // to match.
        statusBarLight = true
        (activity!! as SuperActivity).adjustSystemStatusBar(true, 0)
        // Both bars are pushed down by the status-bar height, because the page draws behind a
        // transparent status bar.
        ViewUtil.setMargins(topBar, 0, WwUtil.getStatusBarHeight(), 0, 0)

        ViewUtil.setMargins(requireView().findViewById<TopBarView>(MomentsIds.topBarView2), 0, WwUtil.getStatusBarHeight(), 0, 0)

        // A single listener serves both bars. Button 1 goes back, 8 opens the activity's more menu
        // when the host is a MomentsIndexListActivity, and 16 starts a new post.
        val onButtonClickListener = object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(who: View, which: Int) {
                when (which) {
                    1 -> {
                        onBackClick()
                    }
                    8 -> {
                        (activity as? MomentsIndexListActivity)?.onMoreClick(who)
                    }
                    16 -> {
                        // Only topBarView2 has button 16. The check ignores taps while that bar is
                        // fully faded out.
                        if (requireView().findViewById<TopBarView>(MomentsIds.topBarView2).alpha > 0) {
                            openNewPost()
                        }
                    }
                }
            }
        }
        // The bar over the cover: white back and message icons on a transparent background.
        topBar.setButton(1, MomentsDrawables.icon_back_white, 0)
        topBar.setButton(8, MomentsDrawables.icon_msg_white, 0)
        topBar.setBackgroundColor(0)
        topBar.setOnButtonClickedListener(onButtonClickListener)

        // The dark bar that fades in on scroll. It adds the page title and the new-post button,
        // and uses dark icons for the same button ids.
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setWhiteStyle(false)
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(1, MomentsDrawables.icon_back_dark, 0)
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(2, 0, BaseStringUtil.getString(MomentsStrings.moments_my_list_title))
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(8, MomentsDrawables.icon_msg_dark, 0)
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(16, MomentsDrawables.icon_new_post, 0)
        requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setOnButtonClickedListener(onButtonClickListener)

        // Runs last, after both bars have their button 8 icons, because it may replace those icons
        // or add red points to them.
        updateNotifyTopBar()
    }

    /**
     * The footer is dropped when own posts are not visible. EasyListFragment scrolls back to the
     * top after every first page; a load-more page stays where it is.
     */
    override fun postProcessCells(adapter: EasyAdapter) {
        super.postProcessCells(adapter)
        if (!SnsTimelineHelper.isSnsPermitted()) {
            adapter.clearFooter()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Uses topOffsetEnd as the threshold here, while scrolling switches at topOffsetEnd
            // plus one header offset. The flag is set so later scroll events compare against the
            // bar actually shown.
            if (computeScrollOffset() > topOffsetEnd) {
                statusBarLight = false
                (activity!! as SuperActivity).adjustSystemStatusBar(true, WwUtil.getColor(MomentsColors.moments_status_bar), true)
            } else {
                statusBarLight = true
                (activity!! as SuperActivity).adjustSystemStatusBar(true, 0)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on attach and removed in onDetach with the same listener objects, so events
        // and observer calls reach the fragment only while it is attached.
        WwUtil.getEventCenter().register(eventListener, *eventTopics)
        WxTimelineService.getWxTimelineService().addObserver(wxObserver)
        CustomerServiceToolService.getService().addObserver(customerObserver)
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(eventListener, *eventTopics)
        WxTimelineService.getWxTimelineService().removeObserver(wxObserver)
        CustomerServiceToolService.getService().removeObserver(customerObserver)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results of any request code are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (requestCode == RequestCodes.TYPE_NORMAL_POST) {
            // A camera shot goes through the square crop before upload. No photo path in the
            // result ends the handling.
            val path = IMsg.get().parsePhotoUrlFromIntent_CustomCameraActivity(data) ?: return
            handleCustomPicCrop(Uri.parse(path))
        } else if (requestCode == RequestCodes.TYPE_SIGNATURE_EDIT) {
            // The edited signature is written into the shared cover info and the header is
            // rebuilt. A missing extra leaves both unchanged.
            val sign = data?.getStringExtra("extra_data_key")
            if (sign != null) {
                coverInfo.sign = sign
                refreshHeaderCell()
            }
        } else if (requestCode == RequestCodes.TYPE_COVER_MOMENTS) {
            // The library page returns the chosen cover as serialized SnsMediaInfo bytes. Only the
            // cover field of the shared info is replaced.
            val coverBytes = data?.getByteArrayExtra("extra_data_key")
            if (coverBytes != null) {
                try {
                    val mediaInfo = Wxtimeline.SnsMediaInfo.parseFrom(coverBytes)
                    coverInfo.cover = mediaInfo
                    refreshHeaderCell()
                } catch (e: Exception) {
                    // A cover that can't be parsed leaves the header unchanged
                }
            }
        }
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
        // After a 100 ms delay, binds MomentsRelativeLayout to the first HeaderCell in the
        // adapter. If the list has no header cell or the view is gone, nothing is bound.
        MainThread.postDelayed({
            val headerCell = adapter.getCells().firstOrNull { it is HeaderCell }
            if (headerCell is HeaderCell) {
                view?.findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout)?.bind(recyclerView, headerCell, topOffsetStart)
            }
        }, 100L)
    }

    private fun openCoverLibrary() {
        SS.reportCount(79505857, "mymoments_change_cover_from_lib", 1)
        // The result comes back through onActivityResult as TYPE_COVER_MOMENTS.
        MomentsAlbumCoverPersonalListFragment.newIntent(activity!!).let {
            startActivityForResult(it, RequestCodes.TYPE_COVER_MOMENTS)
        }
    }

    private fun openCameraCapture() {
        SS.reportCount(79505857, "mymoments_change_cover_from_photo_now", 1)
        val customCameraActivityParam = CustomCameraActivity_Param()
        // Photo only: no video, no editing, back camera. The result returns as TYPE_NORMAL_POST.
        customCameraActivityParam.needShootingVideo = false
        customCameraActivityParam.needTakePhoto = true
        customCameraActivityParam.needEditPhoto = false
        customCameraActivityParam.needCustomResultMedia = true
        customCameraActivityParam.storePath = ""
        customCameraActivityParam.frontCamera = false
        val intent = IMsg.get().obtainIntent_CustomCameraActivity(activity, customCameraActivityParam)
        startActivityForResult(intent, RequestCodes.TYPE_NORMAL_POST)
    }

    private fun openCoverFromPhotoLib() {
        SS.reportCount(79505857, "mymoments_change_cover_from_photo_lib", 1)
        val callback = object : MediaPathUtil.MediaSendListener() {
            override fun onPathsSelected(paths: Array<out String>?) {
                // The selection callback posts its work with a 10 ms delay. Only the first
                // selected path is used, and an empty or null selection is just logged.
                MainThread.postDelayed({
                    if (paths != null && paths.isNotEmpty()) {
                        setCoverFromFile(paths[0])
                    } else {
                        WwLog.warn(
                            TAG,
                            "onUploadFileToFolderClick no path: ",
                            Arrays.toString(paths)
                        )
                    }
                }, 10)
            }
        }
        val intent = Intent(
            activity,
            IMsg.get().avatarSelectAlbumActivityClass
        )
        // The album activity reports back through the wrapped callback, not through
        // onActivityResult.
        intent.putExtra("extra_key_avatar_type", "MOMENTS_COVER")
        intent.putExtra("extra_key_intent_callback", IntentCallbackWrapper.wrap(callback))
        intent.putExtra("extra_key_image_max_size", 52428800)
        startActivity(intent)
    }

    private fun openNewPost() {
        SS.reportCount(79505857, "moments_homepage_new_post", 1)
        // Counts the tap once for everyone, then once more as either a member or a manager
        // (enterprise admin or rule-group owner). The same test decides in openComposeEntrance
        // whether the entrance chooser is shown.
        if (!IAccount.get().isCurrentUserEnterpriseAdmin() && !MomentsManagerEngine.getInstance().isSelfRuleGroupOwner2()) {
            SS.reportCount(79505857, "moments_new_mem", 1)
        } else {
            SS.reportCount(79505857, "moments_new_man", 1)
        }
        openComposeEntrance(activity!!)
    }

    private fun openSignatureEdit(signature: String) {
        SS.reportCount(79505857, "mymoments_change_signature_click", 1)
        // The editor opens with the current signature, and its result returns as
        // TYPE_SIGNATURE_EDIT.
        startActivityForResult(MomentsMySignatureEditActivity.createIntent(activity!!, MomentsMySignatureEditActivity.Param(signature)), RequestCodes.TYPE_SIGNATURE_EDIT)
    }

    /**
     * Uploads the local image named by fileId (a path or a cropped Uri string). It then sets it as
     * the personal cover and, on success, updates the header locally and fetches the cover info
     * again.
     */
    private fun setCoverFromFile(fileId: String) {
        FileUploader.getInstance().uploadFiles(
            101,
            arrayOf(fileId),
            object : FileUploader.UploadCallback {
                override fun onResult(
                    errCode: Int,
                    remoteFilePaths: Array<out String>?,
                    xmlArray: Array<out ByteArray>?,
                    md5Array: Array<out String>?
                ) {
                    // Proceeds only with error code 0 and at least one remote path and one md5.
                    // Any other outcome shows the upload-failure toast.
                    if (errCode == 0 && !WwUtil.isArrayEmpty(remoteFilePaths) && !WwUtil.isArrayEmpty(md5Array)) {
                        val updateCover = Wxtimeline.SetSnsCoverPersonReq()
                        val mediaInfo = Wxtimeline.SnsMediaInfo()
                        // Only the first remote path and the first md5 are used, matching the
                        // single file uploaded.
                        mediaInfo.fileid = ByteUtil.stringToBytes(remoteFilePaths!![0])
                        mediaInfo.storeType = 0
                        mediaInfo.type = 1
                        // Size and dimensions are read from the local file, not from the upload
                        // result.
                        mediaInfo.size = FileUtil.getFileSize(fileId).toInt()
                        val result = ImageUtils.getImageSizeFromFile(fileId)
                        mediaInfo.width = result.x
                        mediaInfo.height = result.y
                        mediaInfo.md5 = ByteUtil.stringToBytes(md5Array!![0])
                        updateCover.cover = mediaInfo
                        WwLog.debug(
                            TAG,
                            "SetSnsPersonCover",
                            updateCover
                        )
                        WxTimelineService.getWxTimelineService().SetSnsPersonCover(
                            updateCover,
                            object : WxTimelineService.SetSnsCoverCallback {
                                override fun onResult(
                                    code: Int,
                                    errorMsg: String?,
                                    data: Wxtimeline.SetSnsCoverPersonRsp?
                                ) {
                                    // The local cover changes only when the server call succeeds
                                    // with a response. The follow-up fetch has an empty callback,
                                    // so its result is not applied here.
                                    if (code == 0 && data != null) {
                                        SS.reportCount(79505857, "mymoments_change_cover", 1)
                                        coverInfo.cover = mediaInfo
                                        refreshHeaderCell()
                                        WxTimelineService.getWxTimelineService().FetchSnsCoverInfo(
                                            Wxtimeline.GetSnsCoverInfoReq(),
                                            object : com.tencent.wework.foundation.logic.WxTimelineService.FetchSnsCoverInfoCallback {
                                                override fun onResult(
                                                    code: Int,
                                                    errorMsg: String?,
                                                    rsp: Wxtimeline.GetSnsCoverInfoRsp?
                                                ) {
                                                }
                                            }
                                        )
                                    } else {
                                        // A failed cover update leaves coverInfo and the header as
                                        // they were.
                                        ToastUtil.showResToast(MomentsStrings.moments_set_cover_fail)
                                    }
                                }
                            }
                        )
                    } else {
                        ToastUtil.showToast("ftn 图片上传失败")
                    }
                }
            },
        )
    }

    private val eventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, arg1: Int, arg2: Int, arg3: Int, obj: Any?) {
            // Only conversation event 124 for the conversation with remote id 10086 matters. It
            // refreshes the notify cell after 500 ms.
            if (topic == "event_topic_conversation_updata" && arg1 == 124) {
                if (obj is Conversation && obj.info.remoteId == 10086L) {
                    MainThread.postDelayed({ refreshConversationCell() }, 500)
                }
            } else if (topic == "event_topic_moments_changed") {
                // Event 3 reloads this list, event 5 asks the host activity to refresh its moments
                // list after 2 s, and event 2 with an SnsOpKey removes that post's cell.
                if (arg1 == 3) {
                    viewModel.requestData(MomentsMyListParam(SnsTimelineHelper.isSnsPermitted()))
                } else if (arg1 == 5) {
                    MainThread.postDelayed({ (activity as? MomentsIndexListActivity)?.refreshMomentsList() }, 2000)
                } else if (arg1 == 2 && obj is WxtimelineModel.SnsOpKey) {
                    deleteOnMomentsItemCell(obj)
                }
            }
        }
    }

    /**
     * Removes the first MomentCell whose post id matches the key. Arrays.equals compares contents,
     * and two null ids count as equal. No match leaves the list untouched.
     */
    fun deleteOnMomentsItemCell(snsOpKey: WxtimelineModel.SnsOpKey) {
        WwLog.info(TAG, "deleteOnMomentsItemCell()", snsOpKey.id, StringUtil.toReadableString(snsOpKey.postid))
        val allDatas = adapter.getCells()
        for ((i, cell) in allDatas.withIndex()) {
            if (cell is MomentCell) {
                val data = cell.getData().data.snsInfoL
                if (Arrays.equals(data.sns.postid, snsOpKey.postid)) {
                    // Pending diff work is cancelled before the direct removal, so a running diff
                    // does not re-apply the old list over the change.
                    adapter.cancelDiff()
                    adapter.remove(i)
                    adapter.notifyCellsChanged(true)
                    WwLog.info(TAG, "deleteOnMomentsItemCell done", i)
                    // Stops after the first match, so any later cell with the same post id stays.
                    return
                }
            }
        }
    }

    private val wxObserver = object : WxTimelineObserver() {
        override fun OnMyTaskResult(resultCode: Int, sendCount: Int, failCount: Int) {

        }
    }

    /**
     * Of these callbacks, only OnMyCustomerStatChange changes the page. The others log or do
     * nothing.
     */
    private val customerObserver = object : IEnterpriseCustomerServiceObserver {
        override fun OnCustomerListChange() {
            WwLog.info(TAG, "Observer OnCustomerListChange")

        }

        override fun OnCustomerStaffListChange() {
            WwLog.info(TAG, "Observer OnCustomerStaffListChange")

        }

        override fun OnQuickReplyListChange(list: Array<String?>?, isTmp: Boolean) {
            WwLog.info(TAG, "Observer OnQuickReplyListChange")
        }

        override fun OnQuickReplyV2ListChange(isTmp: Boolean) {
            WwLog.info(TAG, "Observer OnQuickReplyV2ListChange", isTmp)
        }

        override fun OnCorpRightBannerListChange(bytes: ByteArray?) {

        }

        override fun OnMergedPersonalRightBannerListChange(bytes: ByteArray?) {

        }

        override fun OnKFCorpRightBannerListChange(bytes: ByteArray?) {

        }

        override fun OnMyAdminServiceGroupsChanged() {
            WwLog.info(TAG, "Observer OnMyAdminServiceGroupsChanged")

        }

        override fun OnServiceGroupListChanged() {
            WwLog.info(TAG, "Observer OnServiceGroupListChanged")

        }

        override fun OnKFMergedPersonalRightBannerListChange(bytes: ByteArray?) {

        }

        override fun OnMyCustomerStatChange(oldStat: Int, newStat: Int) {
            val hasAuth =
                WxTimelineService.getWxTimelineService().GetSelfSnsPermit()
            val selfSnsVisible = SnsTimelineHelper.isFriendSnsAllowed(hasAuth)
            WwLog.info(
                TAG,
                "OnMyCustomerStatChange()",
                oldStat,
                newStat,
                selfSnsVisible
            )
            // Reloads with the visibility derived from the self permit, passing one argument
            // instead of the two that refreshParam passes.
            viewModel.requestData(MomentsMyListParam(selfSnsVisible))
        }
    }

    /**
     * The cover and profile header. Its bound views and click targets depend on whether
     * MomentsRelativeLayout is folded at bind time.
     */
    inner class HeaderCell(data: MomentsHeaderData) : BaseCell<MomentsHeaderData>(data) {

        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_header, parent)
        }

        override fun getDiffMode(): DiffMode {
            return DiffMode.UNIQUE
        }

        /**
         * Equal only when both are HeaderCells with the same signature, the same cover file id
         * read as a string (null when no cover) and the same hasAuth. A change in listEmpty alone
         * does not count as a content change.
         */
        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            val areSame = item?.getData()?.javaClass == getData().javaClass
            val result = if (!areSame) {
                false
            } else {
                if (item is HeaderCell) {
                    if (item.getData().rsp.sign == getData().rsp.sign) {
                        val newCover = item.getData().rsp.cover?.fileid?.let { ByteUtil.bytesToString(it) }
                        val oldCover = getData().rsp.cover?.fileid?.let { ByteUtil.bytesToString(it) }
                        newCover == oldCover && item.getData().hasAuth == getData().hasAuth
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            return result
        }

        /**
         * Returns null while the cell has no bound view holder.
         */
        fun getHeaderContainer(): View? {
            return viewHolder?.itemView?.findViewById(MomentsIds.header_container)
        }

        /**
         * Opens the user's own contact detail page. Nothing happens when no intent can be
         * obtained.
         */
        private fun openSelfProfile() {
            val params = ContactDetailActivity_Params()
            params.isFromWechatRecommemdation = false
            val intent = IContact.get().obtainIntentByFriendType_CustomerContactDetailActivity(
                activity,
                IAccount.get().getLoginUser(),
                FriendAddType(0),
                UserSceneType(11, 0L),
                params
            )
            if (intent != null) {
                WwUtil.startActivity(activity, intent)
            }
        }

        /**
         * The menu offers three entries in this order: the cover library, the photo album and the
         * camera.
         */
        private fun showCoverMenu() {
            SS.reportCount(79505857, "mymoments_change_cover_click", 1)
            val builder = CustomDialog.ActionList()
            builder.addAction(BaseStringUtil.getString(MomentsStrings.moments_cover_from_library), Runnable {
                openCoverLibrary()
            })
            builder.addAction(WwUtil.getString(MomentsStrings.moments_cover_from_album), Runnable {
                openCoverFromPhotoLib()
            })
            builder.addAction(WwUtil.getString(MomentsStrings.moments_cover_take_photo), Runnable {
                openCameraCapture()
            })
            DialogUtil.showMenu(activity!!, null, builder)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView

            // The default texts are set first on every bind, so a recycled view loses earlier
            // industry texts. The industry branches below then override them.
            itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_text).text = BaseStringUtil.getString(MomentsStrings.moments_folder_text)
            itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text).text = WwUtil.getString(MomentsStrings.moments_default_text)
            // Industry type 5 is checked first, then education, then education training. Only type
            // 5 also changes the folder tips.
            if (IEnterpriseMgr.get().checkCurrentCorpIndustryType(5)) {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_text).text = WwUtil.getString(MomentsStrings.moments_folder_text_industry)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text).text = WwUtil.getString(MomentsStrings.moments_default_text_industry)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_tips).text = WwUtil.getString(MomentsStrings.moments_folder_tips_industry)
            } else if (IEnterpriseMgr.get().isCurrentCorpEducationIndustry()) {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_text).text = WwUtil.getString(MomentsStrings.moments_folder_text_education)
            } else if (IEnterpriseMgr.get().isCurrentCorpEduTrainIndustry()) {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_text).text = WwUtil.getString(MomentsStrings.moments_folder_text_edu_train)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text).text = WwUtil.getString(MomentsStrings.moments_default_text_edu_train)
            }

            val myAvatar = itemView.findViewById<PhotoImageView>(MomentsIds.avatar_image_view)
            myAvatar.setContact(IAccount.get().loginUserHeadUrl)

            val headInfo = arrayOf<CharSequence>(
                ISetting.get().SettingExternalInfoActivity_getLoginUserDisplayName(activity!!, false)
            )
            val name = TextUtils.concat(*headInfo)
            // The corp name gets a prefix string. When it is empty, the suffix view is hidden and
            // receives the empty text.
            var position = ISetting.get().SettingExternalInfoActivity_getLoginUserCorpName()
            if (!TextUtils.isEmpty(position)) {
                position = TextUtils.concat(WwUtil.getString(MomentsStrings.moments_corp_name_prefix), position).toString()
            }
            ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.suffix_text_view), !TextUtils.isEmpty(position))
            itemView.findViewById<ConfigurableTextView>(MomentsIds.suffix_text_view).text = position

            itemView.findViewById<EmojiconTextView>(MomentsIds.name_text_view).text = name
            val cover = itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view)
            // The cover height is set to the screen width, which makes the cover square in
            // width-matched layouts.
            cover.layoutParams.height = WwUtil.getScreenWidth()

            val coverData = data.rsp.cover
            // A cover counts as present only when its file id decodes to a non-empty string.
            // Otherwise the default drawable and the hints are shown.
            if (coverData != null && toUtf8String(coverData.fileid).isNotEmpty()) {
                itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view).setImageByFileId(
                    MomentsDrawables.moments_default_cover,
                    toUtf8String(coverData.fileid),
                    0L,
                    "",
                    0,
                    null,
                    null,
                    null,
                    coverData.md5
                )

                //设置封面hint，封面上传按钮，一起消失
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_tips), false)
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text), false)

            } else {
                //设置封面hint，封面上传按钮，一起出现
                val width = WwUtil.getScreenWidth() / 2 - WwUtil.dip2px(50f)
                ViewUtil.setPaddingTop(itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text), width)
                // The upload hint shows only with auth, while the folder tips show whenever there
                // is no cover.
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text), data.hasAuth)
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_tips), true)
                itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view).setImageDrawable(WwUtil.getDrawable(MomentsDrawables.moments_default_cover))
            }

            ViewUtil.setVisible(itemView.findViewById<ImageView>(MomentsIds.sign_icon), data.hasAuth)
            // A stored signature is shown as is. Without one, a hint appears only with auth;
            // otherwise the view keeps whatever text it had.
            if (!StringUtil.isEmpty(data.rsp.sign)) {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view).text = data.rsp.sign
            } else {
                if (data.hasAuth) {
                    if (IEnterpriseMgr.get().checkCurrentCorpIndustryType(5)) {
                        itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view)
                            .setText(getStringRes(MomentsStrings.moments_sign_hint_industry))
                    } else {
                        itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view)
                            .setText(getStringRes(MomentsStrings.moments_sign_hint))
                    }
                }
            }

            // The header container is topOffsetStart pixels high when unfolded and collapses to 0
            // when folded.
            ViewUtil.setLayoutHeight(itemView.findViewById<View>(MomentsIds.header_container), if (!requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).isFolded()) topOffsetStart.toInt() else 0)

            // Listeners and alphas both follow the layout's current fold state, so a rebind after
            // folding or unfolding brings the header up to date.
            bindClickListeners(viewHolder, requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).isFolded())

            updateFoldAlpha(viewHolder, requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).isFolded())
        }

        /**
         * Cross-fades the folded decorations against the profile views. Folded gives the folder
         * views alpha 1 and the profile views 0, and unfolded gives the reverse.
         */
        fun updateFoldAlpha(viewHolder: CellViewHolder, isFolded: Boolean) {
            val itemView = viewHolder.itemView
            val unfoldAlpha = if (isFolded) 0f else 1f
            val foldAlpha = 1 - unfoldAlpha
            itemView.findViewById<ImageView>(MomentsIds.folder_icon).alpha = foldAlpha
            itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_text).alpha = foldAlpha
            itemView.findViewById<ConfigurableTextView>(MomentsIds.folder_tips).alpha = foldAlpha
            itemView.findViewById<ImageView>(MomentsIds.expand_arrow).alpha = foldAlpha
            itemView.findViewById<ImageView>(MomentsIds.mask_view).alpha = foldAlpha

            itemView.findViewById<EmojiconTextView>(MomentsIds.name_text_view).alpha = unfoldAlpha
            itemView.findViewById<ConfigurableTextView>(MomentsIds.suffix_text_view).alpha = unfoldAlpha
            itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view).alpha = unfoldAlpha
            itemView.findViewById<ImageView>(MomentsIds.sign_icon).alpha = unfoldAlpha
            itemView.findViewById<ConfigurableTextView>(MomentsIds.default_text).alpha = unfoldAlpha
            itemView.findViewById<ImageView>(MomentsIds.text_mask_view).alpha = unfoldAlpha
        }

        /**
         * The avatar opens the profile in every state. Signature and cover taps depend on auth and
         * fold state, and the expand arrow unfolds only while folded.
         */
        fun bindClickListeners(viewHolder: CellViewHolder, isFolded: Boolean) {
            val itemView = viewHolder.itemView
            itemView.findViewById<PhotoImageView>(MomentsIds.avatar_image_view).setOnClickListener {
                openSelfProfile()
            }
            // With auth and unfolded, the signature opens the editor and the cover opens the cover
            // menu. With auth and folded, a cover tap unfolds the layout.
            if (data.hasAuth) {
                if (!isFolded) {
                    itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view).setOnClickListener {
                        openSignatureEdit(data.rsp.sign ?: "")
                    }

                    itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view).setOnClickListener {
                        showCoverMenu()
                    }
                } else {
                    itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view).setOnClickListener {
                        requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).unfold()
                    }
                    // Setting a listener replaces the previous one. These empty lambdas stop a
                    // recycled header from keeping the editor or menu action it had in another
                    // state.
                    itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view).setOnClickListener {

                    }
                }
            } else {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.sign_text_view).setOnClickListener {

                }
                itemView.findViewById<PhotoImageView>(MomentsIds.cover_image_view).setOnClickListener {

                }
            }
            if (isFolded) {
                itemView.findViewById<ImageView>(MomentsIds.expand_arrow).setOnClickListener {
                    requireView().findViewById<MomentsRelativeLayout>(MomentsIds.moments_layout).unfold()
                }
            } else {
                itemView.findViewById<ImageView>(MomentsIds.expand_arrow).setOnClickListener {
                }
            }

        }
    }

    /**
     * The placeholder cell installed on the adapter in initRecyclerView. It only inflates its
     * layout and binds no data.
     */
    inner class EmptyPlaceholderCell : PlaceholderCell() {

        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_placeholder, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {

        }
    }

    /**
     * Footer shown while more pages can load. postProcessCells removes it when own posts are not
     * permitted.
     */
    inner class ListLoadingCallback : FooterCell() {

        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_footer, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {

        }

    }

    /**
     * A pending post (state 2) on the first page. Tapping it opens its detail page.
     */
    inner class SnsInfoLCell(data: WxtimelineModel.SnsInfoL) : BaseCell<WxtimelineModel.SnsInfoL>(data) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_pending_item, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView
            itemView.findViewById<RelativeLayout>(MomentsIds.sns_item_layout).setOnClickListener {
                openDetail()
            }
        }

        /**
         * Reports changed contents on every comparison, so the diff rebinds these cells each time.
         */
        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * Any two SnsInfoLCells count as the same item. The diff therefore matches pending cells
         * by type rather than by post.
         */
        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            return if (item is SnsInfoLCell) true else super.areItemsTheSame(item)
        }
        /**
         * The detail page is opened with the post's sid and postid packed into an SnsOpKey.
         */
        private fun openDetail() {
            val key = WxtimelineModel.SnsOpKey()
            key.also {
                it.id = getData().sns.sid
                it.postid = getData().sns.postid
            }
            val intent = MomentsDetailActivity.createOpKeyIntent(activity, key)
            startActivity(intent)

        }
    }

    /**
     * The explanatory text shown instead of the post list when the page has no auth. Like the
     * pending cell, it is matched by type and rebound on every diff.
     */
    inner class TextCell(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_text, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView
            itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view).text = data
        }

        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            return false
        }

        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            return if (item is TextCell) true else super.areItemsTheSame(item)
        }
    }

    /**
     * The sender whose avatar the notify cell shows, and the message count it displays.
     * createCells adds the cell only when count is above 0.
     */
    data class MomentsNotifyData(val senderId: Long, var count: Int)

    /**
     * Unread-message notice under the header. Any two NotifyCells are the same item, and their
     * contents differ when the sender or count changes.
     */
    inner class NotifyCell(data: MomentsNotifyData) : BaseCell<MomentsNotifyData>(data) {
        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            return if (item is NotifyCell) true else super.areItemsTheSame(item)
        }

        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_notify, parent)
        }

        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            val areSame = item?.getData()?.javaClass == getData().javaClass
            val result = if (!areSame) {
                false
            } else {
                if (item is NotifyCell) {
                    item.getData().senderId == getData().senderId &&
                    item.getData().count == getData().count
                } else {
                    false
                }
            }
            return result
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView
            // A count of 0 or less hides the whole message layout.
            if (data.count > 0) {
                ViewUtil.setVisible(itemView.findViewById<RelativeLayout>(MomentsIds.msg_layout), true)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.title_text_view)
                    .setText(WwUtil.getFormattedString(MomentsStrings.moments_notify_count, data.count))

                if (data.senderId > 0L) {
                    // The avatar is set when the user lookup calls back, using the first user
                    // returned. A sender id of 0 or less hides the avatar instead.
                    IContact.get().getUserByIdWithScene(longArrayOf(data.senderId), UserServiceProvider.get().analysisSceneType(data.senderId)) { _, users ->
                        // Show the sender's avatar once the user is loaded
                        itemView.findViewById<PhotoImageView>(MomentsIds.sender_avatar).setContact(users?.firstOrNull()?.headUrl)
                    }
                } else {
                    ViewUtil.setVisible(itemView.findViewById<PhotoImageView>(MomentsIds.sender_avatar), false)
                }
                // Opens the message list with mode 2 and the current count, then marks the
                // messages as read.
                itemView.findViewById<RelativeLayout>(MomentsIds.notify_content_layout).setOnClickListener {
                    SS.reportCount(79505857, "moments_homepage_msg_from_customer_click", 1)
                    MomentsMsgListActivity.launchWithCount(activity,
                        2,
                        data.count)
                    WxTimelineService.getWxTimelineService().MarkReadSnsMsgItems()
                }
            } else {
                ViewUtil.setVisible(itemView.findViewById<RelativeLayout>(MomentsIds.msg_layout), false)

            }
        }
    }

    /**
     * Notice for posts not yet sent. The title wording depends on the read mark and on the first
     * task entry.
     */
    inner class UnsendTaskCell(rsp: Wxtimeline.GetMyUnsendTaskRsp) : BaseCell<Wxtimeline.GetMyUnsendTaskRsp>(rsp) {
        val fragment: MomentsMyListFragment
            get() = this@MomentsMyListFragment

        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_unsend_task, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            // Counts an exposure on every bind, rebinds included.
            SS.reportCount(79505857, "todo_moments_exposure", 1)

            val itemView = viewHolder.itemView
            // The message layout and the button share this action: open the message list with mode
            // 1 and the total count, then redraw the title in its normal style.
            val click = {
                // Open the pending list and show the title as read
                MomentsMsgListActivity.launchWithCount(activity, 1, getData().totalCnt)
                bindTitle(itemView, false)
            }
            itemView.findViewById<RelativeLayout>(MomentsIds.msg_layout).setOnClickListener { click() }

            itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_button).setOnClickListener { click() }

            // The highlighted title is used while the timeline notify read mark is above 0.
            bindTitle(itemView, WxTimelineService.getWxTimelineService().GetTimelineNofityMsgReadMark() > 0)
        }

        fun bindTitle(itemView: View, hasMessage: Boolean) {
            if (hasMessage) {
                // With no task entries, the title shows the total count. Otherwise the first entry
                // decides between the enterprise wording and a named user.
                val sendingMsg = getData().infoList?.firstOrNull()
                if (sendingMsg == null) {
                    itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setText(
                        BaseStringUtil.getString(
                            MomentsStrings.moments_unsend_task_count,
                            getData().totalCnt
                        )
                    )
                } else {
                    // An author id of 0 uses the enterprise name. A notify time above 0 picks the
                    // notified wording over the waiting one.
                    if (sendingMsg.authorVid == 0L) {
                        if (sendingMsg.notifyTime > 0) {
                            itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setText(
                                BaseStringUtil.getString(
                                    MomentsStrings.moments_unsend_task_notified,
                                    WwUtil.getString(MomentsStrings.moments_enterprise)
                                )
                            )
                        } else {
                            itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setText(
                                BaseStringUtil.getString(
                                    MomentsStrings.moments_unsend_task_waiting,
                                    WwUtil.getString(MomentsStrings.moments_enterprise)
                                )
                            )
                        }
                    } else {
                        // Names the notifier when the task was notified and has a notifier id, and
                        // the author otherwise.
                        var userId = sendingMsg.authorVid
                        if (sendingMsg.notifyTime > 0 && sendingMsg.notifyVid > 0L) {
                            userId = sendingMsg.notifyVid
                        }

                        // The title is filled in when the lookup calls back. If no user comes
                        // back, the name is empty but the wording is still chosen by notifyTime.
                        UserServiceProvider.get().getUserByIdWithScene(longArrayOf(userId), 4, 0L) { _, users ->
                            // Name the user who sent or notified the task in the title
                            val userName = users?.firstOrNull()?.displayName ?: ""
                            itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setText(
                                BaseStringUtil.getString(
                                    if (sendingMsg.notifyTime > 0) MomentsStrings.moments_unsend_task_notified else MomentsStrings.moments_unsend_task_waiting,
                                    userName
                                )
                            )
                        }
                    }
                }
                // The highlight colour and tinted icon are applied right away, even while the name
                // lookup is still pending.
                itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setTextColor(WwUtil.getColor(MomentsColors.moments_msg_highlight))
                itemView.findViewById<ImageView>(MomentsIds.enterprise_msg_icon).setImageDrawable(
                    WwUtil.getTintedDrawable(
                        MomentsDrawables.icon_enterprise_msg,
                        WwUtil.getColor(MomentsColors.moments_msg_highlight)
                    )
                )
            } else {
                itemView.findViewById<ImageView>(MomentsIds.enterprise_msg_icon).setImageResource(MomentsDrawables.icon_enterprise_msg_normal)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setText(
                    BaseStringUtil.getString(
                        MomentsStrings.moments_unsend_task_count,
                        getData().totalCnt
                    )
                )
                itemView.findViewById<ConfigurableTextView>(MomentsIds.enterprise_msg_text_title).setTextColor(WwUtil.getColor(MomentsColors.moments_msg_normal))
            }
        }


    }

    /**
     * One post row. showTime and showYear are true when the row should show its date and its year
     * label.
     */
    data class MomentsItemData(
        val data: MomentsListFragment.MomentsItem,
        val showTime: Boolean,
        val showYear: Boolean,
    )

    /**
     * A row for one of the user's posts, matched across diffs by post id.
     */
    inner class MomentCell(data: MomentsItemData) : BaseCell<MomentsItemData>(data) {
        /**
         * Returns a new, non-null object on every call, so a changed MomentCell always carries a
         * payload.
         */
        override fun getChangePayload(newItem: BaseCell<*>): Any? {
            return Any()
        }
        override fun areContentsTheSame(item: BaseCell<*>?): Boolean {
            return super.areContentsTheSame(item)
        }
        /**
         * Two MomentCells are the same item when their post ids have equal contents. Any other
         * pairing falls back to the base comparison.
         */
        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            val isSameType = item?.getData()?.javaClass == getData().javaClass
            val result = if (isSameType) {
                if (item is MomentCell) {

                    Arrays.equals(
                        item.getData().data.snsInfoL.sns.postid,
                        getData().data.snsInfoL.sns.postid,
                    )
                } else {
                    super.areItemsTheSame(item)
                }
            } else {
                super.areItemsTheSame(item)
            }
            return result
        }
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_item, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView
            // The year text is formatted only when setVisible reports the year view as shown.
            if (ViewUtil.setVisible(
                    itemView.findViewById<ConfigurableTextView>(MomentsIds.year_text_view),
                    getData().showYear
                )
            ) {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.year_text_view).text =
                    DateFormatUtil.formatDate(WwUtil.getString(MomentsStrings.moments_year_format), getData().data.snsInfoL.sns.time * 1000L)
            }
            itemView.findViewById<MomentsMyListInfoView>(MomentsIds.info_view).setInfo(
                getData().data.snsInfoL.sns
            )
            // A row that shows its date gets 20 dp of top padding in the content layout, and no
            // padding otherwise.
            itemView.findViewById<MomentsMyListInfoView>(MomentsIds.info_view).setShowTime(getData().showTime)
            itemView.findViewById<LinearLayout>(MomentsIds.content_layout).setPadding(
                0, if (getData().showTime) WwUtil.dip2px(20f) else 0, 0, 0
            )
            itemView.findViewById<MomentsMyListCommonContentView>(MomentsIds.common_content_view).setContentData(
                getData().data.snsInfoL.sns
            )
            // The container listener and the view's own listener both open the detail page, so a
            // tap on either area leads there.
            itemView.findViewById<MomentsMyListCommonContentView>(MomentsIds.common_content_view).setContainerClickListener(
                View.OnClickListener {
                    openDetail()
                }
            )
            itemView.findViewById<MomentsMyListCommonContentView>(MomentsIds.common_content_view).setOnClickListener(
                View.OnClickListener {
                    openDetail()
                }
            )
        }
        private fun openDetail() {
            val key = WxtimelineModel.SnsOpKey()
            key.also {
                it.id = getData().data.snsInfoL.sns.sid
                it.postid = getData().data.snsInfoL.sns.postid
            }
            val intent = MomentsDetailActivity.createOpKeyIntent(activity, key)
            startActivity(intent)

        }
        /**
         * Reports equal data for any argument, null included.
         */
        override fun isDataEquals(item: Any?): Boolean {
            return true
        }
    }

    /**
     * The new-post entry. Its data is true when the first page had no items, and any two entry
     * cells count as the same item.
     */
    inner class EmptyCell(isEmpty: Boolean) : BaseCell<Boolean>(isEmpty) {
        override fun areItemsTheSame(item: BaseCell<*>?): Boolean {
            return if (item is EmptyCell) true else super.areItemsTheSame(item)
        }
        override fun createViewHolder(parent: ViewGroup): CellViewHolder {
            return inflateLayout(MomentsLayouts.moments_my_list_post_entry, parent)
        }

        override fun onBindViewHolder(viewHolder: CellViewHolder) {
            val itemView = viewHolder.itemView
            // A Chinese locale shows today's day of month and month, and other locales show the
            // single "today" string with the second line hidden.
            if (LocaleUtil2.isChineseLocale()) {
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view2), true)
                itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view1)
                    .setText(DateFormatUtil.formatDate("dd", TimeUtil.getCurrentTimeMillis()))
                itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view2)
                    .setText(DateFormatUtil.formatDate(WwUtil.getString(MomentsStrings.moments_month_format), TimeUtil.getCurrentTimeMillis()))
            } else {
                itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view1).setText(WwUtil.getString(MomentsStrings.moments_today))
                ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.text_view2), false)
            }
            itemView.findViewById<RelativeLayout>(MomentsIds.post_entry_layout).setOnClickListener {
                openNewPost()
            }
            itemView.findViewById<ConfigurableTextView>(MomentsIds.content_text_view).setOnClickListener {
                openNewPost()
            }
            // The prompt differs for a user with no posts yet (first post) and one who has posts
            // (new post).
            itemView.findViewById<ConfigurableTextView>(MomentsIds.content_text_view).text = BaseStringUtil.getString(
                if (getData()) {
                    MomentsStrings.moments_post_first
                } else {
                    MomentsStrings.moments_post_new
                }
            )
            ViewUtil.setVisible(itemView.findViewById<ConfigurableTextView>(MomentsIds.content_text_view), true)
        }

    }

    /**
     * refreshHeaderCell builds this with only rsp, so listEmpty falls back to false and hasAuth to
     * true.
     */
    data class MomentsHeaderData(
        val rsp: Wxtimeline.GetSnsCoverInfoRsp,
        val listEmpty: Boolean = false,
        val hasAuth: Boolean = true,
    )

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    object RequestCodes {
        val TYPE_NORMAL_POST = 1
        val TYPE_SIGNATURE_EDIT = 2
        val TYPE_COVER_MOMENTS = 3
    }

    /** The camera shot that the album cover page starts and reads back (MomentsAlbumCoverListFragment). */
    enum class RequestCode(private val code: Int) {
        /**
         * Its value 4 differs from the three RequestCodes, so its result cannot be confused with
         * them.
         */
        CUSTOM_CAMERA(4);

        fun value(): Int = code
    }

    /**
     * Picks the text shown without auth. The self permit is checked first, then the
     * disabled-moments state with customer stat other than 2, then the outside-friends setting.
     * When none of these applies, the result is an empty string.
     */
    private fun getSignatureText(): String {
        return if (!WxTimelineService.getWxTimelineService().GetSelfSnsPermit()) {
            BaseStringUtil.getString(MomentsStrings.moments_empty_sub_desc_admin_str)
        } else if (MomentsManagerEngine.getInstance().isMomentDisabled()
            && CustomerServiceToolService.getService().GetMyCustomerStat() != 2
        ) {
            if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) {
                BaseStringUtil.getString(MomentsStrings.moments_no_permit_admin_desc)
            } else {
                BaseStringUtil.getString(MomentsStrings.moments_no_permit_member_desc)
            }
        } else {
            if (!IEnterpriseMgr.get().isCorpAllowOutFriend()) {
                if (IEnterpriseMgr.get().isCurrentEnterpriseAdmin()) {
                    WwUtil.getString(MomentsStrings.moments_no_out_friend_admin_desc)
                } else {
                    WwUtil.getString(MomentsStrings.moments_no_out_friend_member_desc)
                }
            } else {
                ""
            }
        }
    }
    /**
     * Both bars show a red point with the unread count only when there are unread messages, the
     * more-menu red point is shown and the self permit is granted. Otherwise both points go to 0
     * and the normal icons are restored.
     */
    fun updateNotifyTopBar() {
        if (WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount() > 0
            && MomentsIndexListActivity.isMoreMenuRedPointShown()
            && WxTimelineService.getWxTimelineService().GetSelfSnsPermit()
        ) {
            getTopBarView()
                .showButtonRedPoint(
                    8, WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount()
                )
            getTopBarView().setButton(8, 0, 0) //set photo  for realize the red point
            // The red point on button 8 is moved 15 dp in from the end, on both bars.
            ViewUtil.setMarginEnd(
                getTopBarView()
                    .getButtonRedPoint(
                        8, true
                    ),
                WwUtil.dip2px(15.0f)
            )


            requireView().findViewById<TopBarView>(MomentsIds.topBarView2)
                .showButtonRedPoint(
                    8, WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount()
                )
            requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(8, 0, 0) //set photo  for realize the red point
            ViewUtil.setMarginEnd(
                requireView().findViewById<TopBarView>(MomentsIds.topBarView2)
                    .getButtonRedPoint(
                        8, true
                    ),
                WwUtil.dip2px(15.0f)
            )
        } else {
            // The white icon goes on the transparent bar and the dark icon on topBarView2,
            // matching initTopBar.
            getTopBarView().showButtonRedPoint(8, 0)
            getTopBarView().setButton(
                8, MomentsDrawables.icon_msg_white, 0
            )

            requireView().findViewById<TopBarView>(MomentsIds.topBarView2).showButtonRedPoint(8, 0)
            requireView().findViewById<TopBarView>(MomentsIds.topBarView2).setButton(
                8, MomentsDrawables.icon_msg_dark, 0
            )
        }
    }

    /**
     * Rebuilds the first HeaderCell from coverInfo. The header's own areContentsTheSame decides
     * whether the change shows.
     */
    fun refreshHeaderCell() {
        for (cell in adapter.getCells()) {
            if (cell is HeaderCell) {
                cell.updateData(MomentsHeaderData(coverInfo))
                break
            }
        }
    }

    /**
     * Starts a square crop scaled to 1125 × 1125. The cropped Uri, as a string, goes to
     * setCoverFromFile, and a null result does nothing.
     */
    private fun handleCustomPicCrop(uri: Uri) {
        val customPicCorpParam = CustomPicCorp_Param()
        customPicCorpParam.cropRatio = 1.0f
        customPicCorpParam.uri = uri
        customPicCorpParam.scaleW = 1125
        customPicCorpParam.scaleH = 1125
        customPicCorpParam.callback = object : ResultCallback<Uri> {
            override fun onResult(url: Uri?) {
                if (url != null) {
                    val fileId = url.toString()
                    setCoverFromFile(fileId)
                }
            }
        }
        WwUtil.startActivity(activity!!,
            IMsg.get().getCustomPicCropIntent(activity!!,
                customPicCorpParam))
    }

    /**
     * Does nothing without moments permission or when the conversation with remote id 10086 is
     * missing.
     */
    fun refreshConversationCell() {
        if (!SnsTimelineHelper.isSnsPermitted()) {
            return
        }
        ConversationProvider.get().getConversationItemByRemoteId(10086)
            ?.let {
                val unreadcount = it.getUnreadCount()
                if (unreadcount > 0) {
                    // With unread messages, it loads up to 3 history messages and then reloads the
                    // whole list, so the notify cell is rebuilt from fresh data.
                    ConversationService.getService().GetHistoryMessage(it.getConversation(), null, 3, false) { _, _ ->
                        // Reload the list so the notify cell shows the new messages
                        viewModel.requestData(MomentsMyListParam(SnsTimelineHelper.isSnsPermitted()))
                    }
                } else {
                    // Position 1 is directly after the header, where createCells places the notify
                    // cell when no pending posts come before it.
                    if (adapter.getCell(1) is NotifyCell) {
                        adapter.remove(1)
                    }
                }
            }
    }

    companion object {
        /**
         * Log tag used by this page's logs and returned by logTag.
         */
        val TAG: String = "MomentsMyListFragment"

        /** The log tag of the page, for its callbacks and observers. */
        @JvmStatic
        fun logTag(): String = TAG

        /** The page's view model, which its observers ask to reload the list. */
        @JvmStatic
        fun getPresenter(fragment: MomentsMyListFragment): EasyViewModel<MomentsMyListParam, MomentsMyListData> = fragment.viewModel

        /**
         * Opens post creation from any activity. Admins and rule-group owners in a corp not in
         * personal mode first see a two-button entrance page, and everyone else goes straight to
         * compose.
         */
        @JvmStatic
        fun openComposeEntrance(context: Activity) {
            // Both entrance buttons share one action that opens the compose page with default
            // params.
            if (IAccount.get().isCurrentUserEnterpriseAdmin() || MomentsManagerEngine.getInstance().isSelfRuleGroupOwner2()) {
                if (!IEnterpriseMgr.get().isCurrentPersonalModeCorp()) {
                    val enterpriseBtn = CommonConfigEntranceActivity.BtnData(MomentsDrawables.icon_create_by_enterprise, getStringRes(MomentsStrings.moments_create_by_enterprise), "", 0)
                    val selfBtn = CommonConfigEntranceActivity.BtnData(MomentsDrawables.icon_create_by_self, BaseStringUtil.getString(MomentsStrings.moments_text_create_moments_by_self), "", 1)
                    val param = CommonConfigEntranceActivity.Param(enterpriseBtn, selfBtn) {
                        // Either entrance goes on to the compose page
                        WwUtil.startActivity(context, MomentsComposeActivity.obtainIntent(context, MomentsComposeActivity_Params.Param()))
                    }
                    WwUtil.startActivity(context, CommonConfigEntranceActivity.createIntent(context, param))
                    return
                }
            }
            // Reached by members, and by managers in a personal-mode corp.
            WwUtil.startActivity(context, MomentsComposeActivity.obtainIntent(context, MomentsComposeActivity_Params.Param()))
        }
    }
}
