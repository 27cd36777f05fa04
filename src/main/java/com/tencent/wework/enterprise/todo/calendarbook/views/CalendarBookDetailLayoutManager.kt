/*
 * Binds the calendar book detail screen to the CalendarDetail held in
 * CalendarDetailViewModel.detailLiveData and routes its top bar and bottom button taps to
 * subscribe, unsubscribe, quit, share and add actions. The fragment calls the public bind, update,
 * adjust and scroll methods, and most of them read detailLiveData.value and do nothing when it is
 * null. Sizing runs in two posted steps. adjustRecyclerHeight sets the list container height, then
 * posts checkAddFillCell so the spacer height is measured after that layout. Subscription changes
 * go through shareViewModel, and on success they call back into fragment.refresh.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.contact.api.SelectFactoryConstant
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailRepository
import com.tencent.wework.enterprise.todo.detail.anyLog
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.model.Message
import kotlin.math.abs
import kotlinx.coroutines.launch
import org.jdeferred.DoneCallback
import unnamed.BaseDialogUtil
import unnamed.CalendarBookManager
import unnamed.CalendarDetailViewModel
import unnamed.CountProvider
import unnamed.DateUtil3
import unnamed.ToastUtil2
import unnamed.DateHeaderItem
import unnamed.DialogListItem
import unnamed.DimenRes8
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.MeetingScheduleHelper
import unnamed.MeetingScheduleParams
import unnamed.MessageManager
import unnamed.ResourceIds10
import unnamed.ResourceIds12
import unnamed.SpacerItem
import unnamed.StringRes9
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail
import unnamed.getCalendarColor
import unnamed.setGone
import unnamed.setVisible
import unnamed.toUtf8Bytes
import unnamed.toUtf8BytesAlt
import unnamed.CalendarSubscribeViewModel

/**
 * 日程本详情页布局管理器
 *
 * 封装日程本详情页中各视图区域的初始化与数据绑定逻辑，
 * 包括 TopBar、日历头部、列表、底部按钮栏的配置，
 * 以及各操作按钮的交互处理。
 */
class CalendarBookDetailLayoutManager(val fragment: CalendarBookDetailNewFragment) {

    /**
     * Created on first access and scoped to the fragment, so subscribe and unsubscribe calls share
     * one instance for the fragment's lifetime.
     */
    val shareViewModel: CalendarSubscribeViewModel by lazy {
        ViewModelProvider(fragment)[CalendarSubscribeViewModel::class.java]
    }

    /**
     * 配置 TopBar：背景色、状态栏颜色、按钮及其点击事件
     *
     * @param topBarView TopBarView 实例
     * @param viewModel 日程本详情 ViewModel
     */
    fun bindTopBar(topBarView: TopBarView, viewModel: CalendarDetailViewModel) {
        // With no detail loaded, nothing here runs: the bar keeps its old colors and buttons, and
        // no click listener is set.
        viewModel.detailLiveData.value?.let { data ->
            topBarView.setBackgroundColor(data.getCalendarColor())
            (topBarView.context as? SuperActivity)?.adjustSystemStatusBar(null, data.getCalendarColor())

            // The back button is added in every case. Its id must match the branch in the click
            // listener below.
            topBarView.setButton(1, WwUtil.getIconWithColor(
                ResourceIds12.icBack, ResourceIds10.topBarIconColor.getColorRes()
            ), null, null, 0)

            val helper = CalendarBookManager.helper
            // The more and share buttons are only added for calendars not created by the current
            // user. More also requires fromType to equal ownerMode. Share requires the extra flag
            // and no share entry for the current user.
            if (!helper.isCreatedByMe(data)) {
                if (fragment.params.fromType == WrapCalendarDetail.ownerMode()) {
                    topBarView.setButton(8, WwUtil.getIconWithColor(
                        ResourceIds12.icMore, ResourceIds10.topBarIconColor.getColorRes()
                    ), null, null, 0)
                }
                if (helper.hasExtraFlag(data) && !helper.hasShareForCurrentUser(data)) {
                    topBarView.setButton(16, WwUtil.getIconWithColor(
                        ResourceIds12.icShare, ResourceIds10.topBarIconColor.getColorRes()
                    ), null, null, 0)
                }
            }

            // The ids handled here match the ids passed to setButton above, so a button that was
            // never added can never reach its branch.
            topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(sender: View, buttonId: Int) {
                    when (buttonId) {
                        1 -> fragment.onBackClick()
                        8 -> showMoreMenu(sender, viewModel)
                        16 -> shareFromMenu(sender, viewModel)
                    }
                }
            })
        }
    }

    /**
     * 绑定日历头部数据
     *
     * @param rootView 根视图
     * @param viewModel 日程本详情 ViewModel
     */
    fun bindHeader(rootView: View, viewModel: CalendarDetailViewModel) {
        // Assumes the layout contains the header view. The header itself reads the fragment and
        // viewModel through setData.
        val calendarHeaderLayout = rootView.findViewById<CalendarHeaderLayout>(ViewIds10.calendarHeader)
        calendarHeaderLayout.setData(fragment, viewModel)
    }

    /**
     * 根据 RecyclerView 底部与底部按钮栏的重叠高度，设置列表末尾填充 cell 的高度。
     *
     * - 底部按钮栏隐藏，或分享、添加按钮均隐藏：填充高度为 0
     * - 否则为 RecyclerView 底部超出按钮栏顶部的高度，小于 0 时取 0
     */
    private fun checkAddFillCell(rootView: View) {
        // An empty list leaves the spacer cell's height unchanged.
        if (fragment.adapter.isEmpty()) {
            return
        }
        // The fill height is 0 when the bottom bar is gone or both its buttons are gone. Otherwise
        // it is the overlap between the list and the bar, clamped at 0. Example: list top y=200,
        // height 1000, bar top y=1100 gives 200+1000-1100 = 100 px.
        val fillHeight = rootView.run {
            val bottomBtnLayout = findViewById<LinearLayout>(ViewIds10.bottomBtnLayout)
            if (bottomBtnLayout.visibility == View.GONE) {
                0
            } else {
                val shareCalendarLayout = findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout)
                val addCalendarLayout = findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout)
                if (shareCalendarLayout.visibility == View.GONE &&
                    addCalendarLayout.visibility == View.GONE
                ) {
                    0
                }else {
                    computeFillHeight(rootView, bottomBtnLayout)
                }
            }
        }.let {
            if (it < 0) {
                0
            }else {
                it
            }
        }
        val adapter = fragment.adapter
        // The height only applies when the last cell is a SpacerItem. In any other case the
        // computed value is only logged.
        val lastCellFlag = adapter.cells.lastOrNull() is SpacerItem
        if(lastCellFlag){
            (adapter.cells.last() as SpacerItem).cellHeight = fillHeight
        }

        Logger3.info("CalendarBookDetailLayoutManager","checkAddFillCell:${fillHeight}")
    }

    private fun computeFillHeight(rootView: View, bottomBtnLayout: LinearLayout): Int {

        // Each array receives window coordinates as x, y. Only index 1, the vertical position, is
        // used.
        val contentBottom = IntArray(2)
        val btnTop = IntArray(2)
        rootView.findViewById<RecyclerView>(ViewIds10.recyclerView).getLocationInWindow(contentBottom)
        rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).getLocationInWindow(btnTop)
        // Adds the list's top y to its height and subtracts the bar's top y. The result is
        // positive when the list's bottom runs under the button bar and negative when there is a
        // gap.
        return contentBottom[1] + rootView.findViewById<RecyclerView>(ViewIds10.recyclerView).height - btnTop[1]

    }

    /**
     * 根据列表内容总高度调整列表容器高度
     *
     * 最大高度由内容区高度减去间距得出：
     *   外部可见日程本 → 额外减去外部间距与 12dp
     *   列表内容高度为 0 → 额外减去空列表间距
     * 内容高度在 1 到最大高度之间时使用内容高度，否则使用最大高度并去掉底部外边距。
     */
    fun adjustRecyclerHeight(rootView: View, viewModel: CalendarDetailViewModel, adapter: ListAdapter2) {
        // Without a detail nothing is posted, so neither the height nor the spacer is
        // recalculated.
        val data = viewModel.detailLiveData.value ?: return
        // Posted so that contentLayout already has a measured height when it is read.
        rootView.post {
            // 计算总内容高度
            val totalCellHeight = adapter.cells.filterIsInstance<CountProvider>().sumOf { it.getCount() }
            val helper = CalendarBookManager.helper
            // The maximum height always subtracts the base spacing. Externally visible calendars
            // also subtract the external spacing and 12dp. Otherwise an empty total subtracts the
            // empty-cell spacing. The external check comes first, so it wins even when the total
            // is 0.
            val recyclerViewMaxHeight = if (helper.isExternalVisible(data)) {
                (rootView.findViewById<FrameLayout>(ViewIds10.contentLayout).height
                    - getDimensionPixelSizeRes(DimenRes8.recyclerBaseSpacing)
                    - getDimensionPixelSizeRes(DimenRes8.externalSpacing)
                    - 12.dpToPx())
            } else if (totalCellHeight == 0) {
                (rootView.findViewById<FrameLayout>(ViewIds10.contentLayout).height
                        -getDimensionPixelSizeRes(DimenRes8.recyclerBaseSpacing)
                        -getDimensionPixelSizeRes(DimenRes8.emptyCellSpacing))
            }else {
                (rootView.findViewById<FrameLayout>(ViewIds10.contentLayout).height
                        -getDimensionPixelSizeRes(DimenRes8.recyclerBaseSpacing))
            }
            Logger3.info("CalendarBookDetailLayoutManager","cellTotalHeight:${totalCellHeight} recyclerViewMaxHeight:${recyclerViewMaxHeight}")
            val recyclerLayout = rootView.findViewById<RoundedLinearLayout>(ViewIds10.recyclerLayout)
            val marginParams = recyclerLayout.layoutParams as ViewGroup.MarginLayoutParams
            // A total from 1 up to max-1 is used as the height. A total of 0 or at least the
            // maximum uses the maximum and drops the bottom margin. Example: with max 1200, a
            // total of 800 gives 800, and a total of 1500 gives 1200 with margin 0.
            if (totalCellHeight in 1 until recyclerViewMaxHeight) {
                marginParams.height = totalCellHeight
            } else {
                marginParams.height = recyclerViewMaxHeight
                marginParams.bottomMargin = 0
            }
            // Reassigning layoutParams requests a new layout. That is why the spacer check is
            // posted again afterwards, so it reads positions from the new layout.
            recyclerLayout.layoutParams = marginParams

            // 布局完成后设置填充 cell 的高度
            rootView.post { checkAddFillCell(rootView) }
        }
    }

    /**
     * 更新底部按钮显示状态
     *
     * 先隐藏全部按钮并设置点击事件，再根据日程本类型、当前用户权限与订阅状态
     * 决定订阅按钮、分享按钮与添加按钮的显隐。
     */
    fun updateBottomButtons(rootView: View, viewModel: CalendarDetailViewModel, adapter: ListAdapter2) {
        // Without a detail the buttons keep their previous visibility and listeners.
        val data = viewModel.detailLiveData.value ?: return

        // 隐藏所有可能显示的按钮，根据条件选择性显示
        rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
        // Everything is hidden first so each branch below only has to show what it needs. The
        // listeners capture the current data, so a newer detail needs another call to this method.
        rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setGone()
        val addCalendarLayout = rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout)
        addCalendarLayout.setGone()
        rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setGone()
        rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).setOnClickListener {
            onAddCalendarClick(it, data)
        }
        rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setOnClickListener {
            shareFromMenu(it, viewModel)
        }
        rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setOnClickListener {
            subscribeCalendar(it, data)
        }

        val helper = CalendarBookManager.helper
        // The branches are checked in order: extra flag, then owned with no shares, then owned or
        // shared. If none matches, all buttons stay hidden.
        if (helper.hasExtraFlag(data)) {
            // 查找当前用户在分享列表中的权限
            val myPermission = data.shares?.find { it.vid == IAccount.get().currentVid }?.permission ?: 0

            // myPermission comes from the share entry whose vid equals the current user's vid. It
            // defaults to 0 when shares is null or has no such entry, and 0 falls through to the
            // subscription branches.
            if (helper.isCreatedByMe(data) || myPermission == 4 || myPermission == 2) {
                // 本人创建 或 权限为 4/2 → 显示分享与添加
                rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
                rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setVisible()
                // The share button needs at least one cell, but the add button is shown here
                // regardless. The empty-list check at the end can still hide it.
                adapter.isEmpty().run {
                    if (this) {
                        rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setGone()
                    }else {
                        rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setVisible()
                    }
                }

                rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).setVisible()
            } else if (myPermission == 1 || myPermission == 3) {
                // 权限为 1/3 → 列表非空时只显示分享
                rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
                // With permission 1 or 3 and an empty list, the whole bar stays hidden.
                if (adapter.isEmpty()) {
                    rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setGone()
                }else {
                    rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setVisible()
                    rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setVisible()
                    rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).setGone()
                }
            } else if (!helper.hasSubscribedFlag(data)) {
                // 未订阅 → 显示订阅按钮
                rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setGone()
                rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setVisible()
                // The inner subscribe button gets the same handler as its layout, so a tap on
                // either one subscribes.
                rootView.findViewById<ConfigurableTextView>(ViewIds10.subscribeButton).setOnClickListener {
                    subscribeCalendar(it, data)
                }
            } else {
                // 已订阅 → 不显示任何按钮
                rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
                rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setGone()
            }
        } else if (helper.isOwnedWithNoShares(data)) {
            // 只显示添加按钮
            rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
            rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setVisible()
            rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setGone()
            rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).setVisible()
        } else if (helper.isOwnedOrShared(data)) {
            rootView.findViewById<LinearLayout>(ViewIds10.subscribeLayout).setGone()
            // Here the share button is never shown, and add is only offered to the creator or a
            // user holding either share permission.
            if (helper.isCreatedByMe(data)||helper.hasSharePermission4(data)||helper.hasSharePermission(data)) {
                // 本人创建 或 有相应权限 → 只显示添加
                rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setVisible()
                rootView.findViewById<RoundedLinearLayout>(ViewIds10.shareCalendarLayout).setGone()
                rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).setVisible()
            } else {
                // 其余情况 → 隐藏底部按钮栏
                rootView.findViewById<LinearLayout>(ViewIds10.bottomBtnLayout).setGone()
            }
        }
        // These two checks run after every branch and can hide the add button that a branch just
        // showed. The bar can then stay visible with only the share button, or with no buttons.
        if (adapter.isEmpty()) {
            rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).visibility = View.GONE
        }

        if(CalendarBookManager.helper.isOwnCalendarByCalId(data)){
            rootView.findViewById<RoundedLinearLayout>(ViewIds10.addCalendarLayout).visibility = View.GONE
        }
    }

    /**
     * 添加到我的日程按钮点击
     *
     * - 本人日程本 → 打开日程安排页，完成后刷新页面
     * - 其他日程本 → 进入新建日程页，并预选该日程本
     */
    fun onAddCalendarClick(view: View, data: CalendarCgi.CalendarDetail) {
        // For the user's own calendar, the schedule screen opens with fixed tab and focus types.
        // Any other calendar opens the create page with this calendar preselected.
        if (CalendarBookManager.helper.isOwnCalendarByCalId(data)) {
            val context = fragment.context
            val params = MeetingScheduleParams().apply {
                tabType = 9
                focusType = 101
            }
            // The refresh only runs on the done callback, so this page reloads when the schedule
            // screen reports completion.
            MeetingScheduleHelper.startActivityForResult4(context, params).done(object : DoneCallback<Void?> {
                override fun onDone(result: Void?) {
                    fragment.refresh()
                }
            })
        } else {
            // The create page starts at the current time. It is launched through the fragment with
            // request code 222, so the fragment receives the result. A usage count is reported
            // after the launch.
            val params = CalendarCreateActivity_Params().apply {
                pageMode = "calendar_create_page"
                calendarParams = CalendarCreateFragment_Params(
                    null, false, System.currentTimeMillis(), false, null, 4
                ).apply {
                    selectedCalendarDetail = data
                }
            }
            val intent = CalendarCreateActivity.getStartIntent(view.context, params)
            WwUtil.startActivityForResult(fragment, 222, intent)
            SS.report(79505673, "add_cal_in_public", 1)
        }
    }

    /**
     * 更多菜单：根据日程本类型和订阅状态显示不同选项
     *
     * 可订阅的日程本：已订阅显示退订，未订阅显示订阅
     * 其他非本人创建的日程本：退出日程本
     */
    private fun showMoreMenu(view: View, viewModel: CalendarDetailViewModel) {
        // The menu holds at most one item with a single handler, so any item click runs that
        // handler. Nothing shows when no detail is loaded.
        val data = viewModel.detailLiveData.value ?: return
        val items = mutableListOf<DialogListItem>()
        var handler: Runnable? = null
        val helper = CalendarBookManager.helper

        // Subscribe or unsubscribe is offered only for flagged calendars that the user neither
        // created nor holds a share entry for. Other calendars not created by the user get the
        // quit item instead.
        if (helper.hasExtraFlag(data) && !helper.isCreatedByMe(data) && !helper.hasShareForCurrentUser(data)) {
            if (helper.hasSubscribedFlag(data)) {
                // 已订阅 → 退订选项
                items.add(DialogListItem(StringRes9.unsubscribeText.getStringRes(), 1, 0
                    , ResourceIds10.quitItemColor.getColorRes()))
                handler = Runnable { unsubscribeCalendar(view, data) }
            } else {
                items.add(DialogListItem(StringRes9.subscribeText.getStringRes(), 1, 0
                    , ResourceIds10.subscribeItemColor.getColorRes()))
                handler = Runnable { subscribeCalendar(view, data) }
            }
        } else if (!helper.isCreatedByMe(data)) {
            items.add(DialogListItem(StringRes9.quitText.getStringRes(), 1, 0
                , ResourceIds10.quitItemColor.getColorRes()))
            handler = Runnable { quitCalendar(view, data) }
        }

        // A calendar the user created produces no item and no handler, so no dialog opens.
        if (handler != null) {
            val finalHandler = handler
            BaseDialogUtil.showBottomListDialog(
                view.context,
                items,
                1,
                false,
                object : CustomListDialog.ListItemClickListener {
                    override fun onListItemClick(itemInfo: DialogListItem) {
                        finalHandler.run()
                    }
                }
            )
        }
    }

    /**
     * 分享按钮点击
     */
    private fun shareFromMenu(view: View, viewModel: CalendarDetailViewModel) {
        // The view argument is not passed on. Sharing depends only on the view model.
        shareCalendarBook(viewModel)
    }

    /**
     * 分享日程本
     */
    private fun shareCalendarBook(viewModel: CalendarDetailViewModel) {
        // The detail must already be loaded. The !! throws if detailLiveData holds null.
        val viewData = viewModel.detailLiveData.value!!
        // Nothing is shared while the fragment is not attached to an activity.
        fragment.activity?.let {
            // The formatted title uses an empty string when the calendar has no title. The same
            // UTF-8 bytes are used as both the link title and the extension title.
            val msgTitle = WwUtil.formatString(
                StringRes9.shareTitleFormat, viewData.title?.toUtf8String() ?: "").toUtf8Bytes()

            val linkObj = LinkMessageProto.LinkMessage().apply {
                // The link URL is taken from viewModel.title, both here and in the extension
                // below.
                linkUrl = viewModel.title.toUtf8BytesAlt()
                title = msgTitle
                description = viewData.describe
                imageUrl = "https://cdn.example/images/calendarbooklink.png".toUtf8Bytes()
                setExtension(LinkMessageProto.cALENDARSHAREMESSAGE, WwRichmessage.CalendarShareMessage().apply {
                        title = msgTitle
                        des = viewData.describe
                        // The subscriber count is the size of the subscriber info list, or 0 when
                        // either level is missing.
                        subscribersNum = viewData.subscriber?.infos?.size ?: 0
                        this.linkUrl = viewModel.title
                    })
            }

            // The link is wrapped in a message of type 13 and forwarded from the host activity.
            // WeChat targets are not filtered, and an outside-friend warning text is attached.
            val message: Message = MessageManager.instance.buildMessage(13, linkObj)
            MessageManager.instance.forwardMessage(
                it, message, 0, "",
                SelectFactoryConstant.ForwardParam().apply {
                    filterWechat = false
                    addOutFriendWarning = WwUtil.getString(StringRes9.outFriendWarning)
                }
            )

            // The success count is logged straight after forwardMessage is called, not from a
            // completion callback.
            SS.EmCountReportItem.CALENDAR_BOOK_ZF_RL_SUC_ALL.anyLog()
        }
    }

    /**
     * 订阅日程本
     */
    private fun subscribeCalendar(view: View, data: CalendarCgi.CalendarDetail) {
        // An errorCode of 0 is treated as success. Any other code causes no visible reaction here.
        // The toast shows at once, while the refresh waits 500 ms on the view's queue.
        shareViewModel.subscribeCalendar(view.context, data.calId) { errorCode ->
            if (errorCode == 0) {
                view.postDelayed({
                    fragment.run {
                        // 订阅成功后刷新当前页
                        setRefreshFromSubscribe(true)
                        refresh()
                    }
                }, 500L)
                ToastUtil2.showSuccess(StringRes9.subscribeSuccessText.getStringRes())
            }
        }
    }

    /**
     * 退出日程本 — 二次确认弹窗，确认后退出并返回上一页
     */
    private fun quitCalendar(view: View, detail: CalendarCgi.CalendarDetail) {
        // Only the positive button acts. Cancelling or dismissing the dialog leaves the calendar
        // untouched.
        BaseDialogUtil.showMessageDialog(
            view.context,
            null,
            WwUtil.getString(StringRes9.quitConfirmMessage),
            WwUtil.getString(StringRes9.quitConfirmButton),
            WwUtil.getString(StringRes9.quitCancelButton),
            DialogInterface.OnClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // The removal runs in the fragment's lifecycleScope, so it is cancelled if
                    // that lifecycle is destroyed. On success the page navigates back. A failure
                    // produces no UI here.
                    fragment.lifecycleScope.launch {
                        val result = CalendarBookDetailRepository().removeCalendar(detail)
                        if (result.isSuccess) {
                            fragment.onBackClick()
                        }
                    }
                }
            }
        )
    }

    /**
     * 退订日程本，成功后刷新页面
     */
    private fun unsubscribeCalendar(view: View, detail: CalendarCgi.CalendarDetail) {
        // Unlike subscribe, success refreshes the page immediately, with no delay, no toast and no
        // refresh flag.
        shareViewModel.unsubscribeCalendar(view.context, detail.calId) { errorCode ->
            if (errorCode == 0) {
                fragment.refresh()
            }
        }
    }

    /**
     * 滚动到最接近当前月份的分割线，早于当前月份的略微降低优先级
     *
     * @param recyclerView 列表视图
     * @param adapter      列表适配器
     */
    fun scrollToNearestCell(recyclerView: RecyclerView, adapter: ListAdapter2) {
        // Only the month element of the returned array is used, so headers are compared by month
        // alone and their years are ignored.
        val currentYearMonth = DateUtil3.getYearMonthDay(System.currentTimeMillis())
        val curMonth = currentYearMonth[1].toFloat()

        // 收集所有月份分割线
        val dateCells = adapter.cells.filterIsInstance<DateHeaderItem>()

        // Each header is scored by its distance in months from the current month, plus 0.1 when it
        // is earlier. Because the comparison is strict, the first header wins a tie. Example: in
        // month 6, header 5 scores 1.1 and header 7 scores 1.0, so 7 is chosen. With no headers
        // the result is null and no scroll happens.
        val nearestCell = dateCells.fold(null as DateHeaderItem?) { acc: DateHeaderItem?, cell: DateHeaderItem ->
            if (acc == null) cell else {
                val diff = (cell.month.toFloat() - curMonth).run { if (this < 0) abs(this) + 0.1f else abs(this) }
                if (diff < (acc.month.toFloat() - curMonth).run { if (this < 0) abs(this) + 0.1f else abs(this) }) cell else acc
            }
        }
        nearestCell?.let {
            // An offset of 0 places the chosen header at the top of the list. The cast requires
            // the RecyclerView to use a LinearLayoutManager.
            val cellIndex = adapter.indexOfCell(it)
            (recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(cellIndex, 0)
        }
    }


}
