/*
 * Shows one calendar book's detail page as a list of cells driven by a view model's state. The
 * companion builders pack a Params parcel under "intent_params"; onViewCreated reads it,
 * subscribes to the view model's finish action, detail stream and state stream, then dispatches
 * ACTION_FRAGMENT_CREATED with those params. Each new detail is re-dispatched to the view model as
 * three actions, and each new state rebuilds the cell list, top bar and status bar. Menus, buttons
 * and cells call view model operations (leave, delete, subscribe, unsubscribe, theme color,
 * submit), and child pages started with request codes 101 and 102 feed their results back into the
 * detail stream.
 */
package com.tencent.wework.enterprise.todo.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import com.tencent.wework.common.arch.createViewModel
import com.tencent.wework.common.arch.nonNullString
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailParams
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookEditHeaderFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookSharerListFragment
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookAddCooperationCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookSubscribeRangeCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.SharerCalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.controller.CalendarCreateActivity
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailState.MenuType
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.LinkMessageProto
import com.tencent.weworklocal.foundation.model.User
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.WriteWith
import unnamed.ActionObserver
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookDetailActions
import unnamed.CalendarBookDetailItem
import unnamed.CalendarDetailParceler
import unnamed.ColorIds
import unnamed.ColorPickerPopupWindow
import unnamed.CommonDrawableIds
import unnamed.CommonItemViewItem
import unnamed.CommonStringIds
import unnamed.ContactNavigator
import unnamed.CreatorViewItem
import unnamed.DialogListItem
import unnamed.DividerCell
import unnamed.DrawableIds
import unnamed.ItemViewParams
import unnamed.LogUtil
import unnamed.StringIds
import unnamed.StyleIds
import unnamed.TextCellData3 as TextCellData
import unnamed.TipsTextView
import unnamed.ToastUtil
import unnamed.Action2
import unnamed.UserManagerProvider
import unnamed.WrapCalendarDetail
import unnamed.setVisible
import unnamed.toUtf8Bytes
import unnamed.toUtf8String

/**
 * Serves both as the CalendarBookDetailActions target that detail and creator cells are given
 * (they receive this fragment) and as the top bar's button listener.
 */
class CalendarBookDetailFragment : CommonListFragment(),
    CalendarBookDetailActions, TopBarView.OnButtonClickListener {

    companion object {

        /** The page of the book that the params name: its id, with the book type as the page's fromType. */
        @JvmStatic
        fun createIntent(context: Context, params: CalendarBookDetailParams): Intent {
            return BaseContentActivity.obtainIntent(context, CalendarBookDetailFragment::class.java.name) {
                // A null calId becomes "", and the calendar field keeps its empty default, so only
                // the id and book type reach the view model from this builder.
                putExtra("intent_params", Params(params.calId ?: "", params.calBookType))
            }
        }

        /** The page for a calendar book already at hand: its id, list type (fromType) and data. */
        @JvmStatic
        fun intentFor(context: Context, calendar: CalendarCgi.CalendarDetail, fromType: Int): Intent {
            return BaseContentActivity.obtainIntent(context, CalendarBookDetailFragment::class.java.name) {
                // The id is decoded from the detail's UTF-8 bytes, and the whole detail travels
                // along with it, unlike createIntent.
                putExtra("intent_params", Params(calendar.calId.toUtf8String(), fromType, calendar))
            }
        }
    }

    /** What a book's detail is loaded by: its list type, id and (for a mail account's folder) account. */
    data class CalendarBookQuery(
        val type: Int,
        val calId: String,
        val accountId: String
    )

    @Parcelize
    data class Params(
        val calendarID: String = "",
        val fromType: Int = 2,
        val calendar: @WriteWith<CalendarDetailParceler> CalendarCgi.CalendarDetail = CalendarCgi.CalendarDetail(),

        val accountName: String = ""
    ) : Parcelable

    /**
     * Lazy, so arguments are read on first use; missing arguments or a missing extra fall back to
     * an all-default Params (empty id, fromType 2, empty detail).
     */
    private val params: Params by lazy {
        arguments?.getParcelable<Params>("intent_params") ?: Params()
    }
    private val viewModel: CalendarBookDetailViewModel by createViewModel(CalendarBookDetailViewModel::class.java)

    /**
     * Consumes the back key and routes it into onBackClick, which only submits; the activity
     * closes later, when the view model emits "action_id_finish".
     */
    override fun handleBackKeyClicked(): Boolean {
        onBackClick()
        return true
    }

    /**
     * The fragment itself receives button ids 1 and 8 that updateTopBar assigns.
     */
    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setOnButtonClickedListener(this)
    }

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Set once at construction; onDataRefresh shows this empty cell when the calendar does not
     * exist.
     */
    init {
        emptyCell.configure {
            setDescText(WwUtil.getString(StringIds.calendarBookEmptyDesc))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Disables item animations; onDataRefresh hands the adapter a fully rebuilt cell list on
        // every state emission.
        recyclerView.itemAnimator = null
        (activity as? SuperActivity)?.let { superActivity ->
            viewModel.apply {
                // This action observer is tied to the activity's lifecycle, while the two below
                // use viewLifecycleOwner.
                observe(superActivity, object : ActionObserver<Action2> {
                    override fun onNext(action: Action2) {
                        when (action.actionId) {
                            "action_id_finish" -> {
                                // The modified flag is read from the current state when the finish
                                // action arrives.
                                LogUtil.log(
                                    "CalendarBookDetailFragment",
                                    "action_id_finish",
                                    viewModel.state.nonNullValue().modified
                                )
                                // The caller sees RESULT_OK only if the state says the book was
                                // modified; for example, opening and backing out without changes
                                // yields RESULT_CANCELED.
                                activity?.setResult(
                                    if (viewModel.state.nonNullValue().modified) Activity.RESULT_OK else Activity.RESULT_CANCELED
                                )
                                activity?.finish()
                            }
                            else -> {}
                        }
                    }
                })
                // Every detail value is forwarded as three actions in a fixed order: book changed,
                // public info changed, then modified. The cast adapts this non-null observer to
                // the nullable LiveData type.
                calendarDetail.observe(viewLifecycleOwner, object : ActionObserver<CalendarCgi.CalendarDetail> {
                    override fun onNext(detail: CalendarCgi.CalendarDetail) {
                        viewModel.dispatch(
                            CalendarAction.ACTION_CALENDAR_BOOK_CHANGED,
                            detail
                        )
                        viewModel.dispatch(
                            CalendarAction.ACTION_CALENDAR_PUBLIC_INFO_CHANGED,
                            detail.publicRange ?: CalendarCgi.PublicRangeInfo()
                        )
                        viewModel.dispatch(
                            CalendarAction.ACTION_CALENDAR_MODIFIED,
                            detail
                        )
                    }
                } as Observer<CalendarCgi.CalendarDetail?>)
                // Every state emission repaints the page through refreshState.
                state.observe(viewLifecycleOwner, object : ActionObserver<CalendarBookDetailState> {
                    override fun onNext(state: CalendarBookDetailState) {
                        refreshState(state)
                    }
                } as Observer<CalendarBookDetailState?>)
                // Dispatched after the observers are attached, so anything the view model emits in
                // response reaches them.
                dispatch(
                    CalendarAction.ACTION_FRAGMENT_CREATED,
                    this@CalendarBookDetailFragment.params
                )
            }
        }
    }

    private fun shareLink() {
        activity?.let {
            val title = viewModel.calendarDetail.nonNullValue().title.toUtf8String()

            val linkMessage = LinkMessageProto.LinkMessage().apply {
                this.linkUrl = viewModel.shareUrl.nonNullString.toUtf8Bytes()
                this.title = WwUtil.getStringFormat(StringIds.shareTitleFormat, title).toUtf8Bytes()
                this.description = viewModel.calendarDetail.nonNullValue().describe
                this.imageUrl =
                    "https://cdn.example/images/calendarbooklink.png".toUtf8Bytes()
            }
        }
    }

    /**
     * updateTopBar runs before updateStatusBar, so the status bar reads the background color the
     * top bar was just given.
     */
    private fun refreshState(state: CalendarBookDetailState) {
        onDataRefresh()
        updateTopBar(state)
        updateStatusBar(state)
    }

    /**
     * Takes the top bar's current ColorDrawable color, falling back to state.color for any other
     * background; the third argument is true only in the network-error and not-existing states,
     * where the top bar uses style 2.
     */
    private fun updateStatusBar(state: CalendarBookDetailState) {
        (activity as? SuperActivity)?.let { superActivity ->
            val currentColor = when (val bgd = topBarView.background) {
                is ColorDrawable -> {
                    bgd.color
                }
                else -> {
                    state.color
                }
            }
            if (state.networkException || state.calendarNotExisted) {
                superActivity.adjustSystemStatusBar(null, currentColor, true)
            } else {
                superActivity.adjustSystemStatusBar(null, currentColor, false)
            }
        }
    }

    /**
     * Receives the color the picker returns and hands it to the view model.
     */
    private fun onThemeColorChanged(ck: Int) {
        viewModel.switchThemeColor(ck)
    }

    private fun handleBackClick() {
        onBackClick()
    }

    /**
     * Back only submits the book; the page finishes once the view model answers with
     * "action_id_finish".
     */
    override fun onBackClick() {
        viewModel.submitCalendar()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // 1: left (back) button, 8: right "more" button
        when (buttonID) {
            1 -> {
                handleBackClick()
            }
            8 -> {
                showMoreMenu()
            }
            else -> {}
        }
    }

    /**
     * Only the MORE and SHARE menu types open anything; NONE and other values do nothing.
     */
    private fun showMoreMenu() {
        val state = viewModel.state.nonNullValue()

        when (state.menuType) {
            MenuType.MORE -> {
                // Item id 0 (exit) is added only for sharers and id 1 (delete, in destructive
                // color) only when isPendingInitialSetup; when neither holds, the list is empty.
                val listItems = arrayListOf<DialogListItem>().apply {
                    if (state.isSharer) {
                        add(DialogListItem(WwUtil.getString(StringIds.calendarBookDetailExitCalendar), 0))
                    }

                    if (state.isPendingInitialSetup) {
                        add(
                            DialogListItem(
                                WwUtil.getString(StringIds.deleteCalendarBook), 1, -1,
                                WwUtil.getColor(ColorIds.destructiveText)
                            )
                        )
                    }
                }

                BaseDialogUtil.showBottomListDialogWithButtons(context,
                    listItems, false, -1, -1,
                    1, "", -1,
                    "", -1,
                    object : CustomListDialog.ListItemClickListener {
                        override fun onListItemClick(item: DialogListItem) {
                            // The ids match those assigned above. deleteCalendar gets the state
                            // captured when the menu opened, not a fresh read.
                            when (item.itemId) {
                                0 -> {
                                    context?.let {
                                        viewModel.leaveCalendar(it)
                                    }
                                }
                                1 -> {
                                    context?.let {
                                        viewModel.deleteCalendar(it, state)
                                    }
                                }
                                else -> {}
                            }
                        }
                    })
            }
            MenuType.SHARE -> {
                showShareMenu()
            }
            else -> {}
        }
    }

    /**
     * Always offers two items: id 0 shares the link, id 1 copies the share URL.
     */
    override fun showShareMenu() {
        val listItems = arrayListOf<DialogListItem>().apply {
            add(DialogListItem(WwUtil.getString(StringIds.shareCalendarBook), 0))
            add(DialogListItem(WwUtil.getString(StringIds.copyLink), 1))
        }

        BaseDialogUtil.showBottomListDialogWithButtons(
            context,
            listItems,
            false,
            -1,
            -1,
            1,
            "",
            -1,
            "",
            -1,
            object : CustomListDialog.ListItemClickListener {
                override fun onListItemClick(item: DialogListItem) {
                    when (item.itemId) {
                        0 -> {
                            shareLink()
                        }
                        1 -> {
                            // Copies the view model's share URL with an empty label, then confirms
                            // with a toast.
                            WwUtil.copyToClipboard(
                                "",
                                viewModel.shareUrl.nonNullString
                            )
                            ToastUtil.showToast(
                                WwUtil.getString(StringIds.linkCopied)
                            )
                        }
                        else -> {}
                    }
                }
            })
    }

    /**
     * Opens the schedule creation page in "calendar_create_page" mode, starting at the current
     * time.
     */
    override fun onNewSchedule() {
        val params = CalendarCreateActivity_Params().apply {
            pageMode = "calendar_create_page"
            calendarParams = CalendarCreateFragment_Params(
                null, false, System.currentTimeMillis(), false, null, 16
            )
        }
        // The book is handed over through the static currentTempCalendar, set before start() so it
        // is in place when the creation page opens.
        CalendarCreateActivity.currentTempCalendar =
            WrapCalendarDetail(
                viewModel.calendarDetail.nonNullValue(),
                viewModel.state.nonNullValue().calendarBookFromType
            )
        CalendarCreateActivity.start(context, params)

        // Logs the same detail and fromType that were handed over.
        LogUtil.log(
            "CalendarBookDetailFragment", "onNewSchedule",
            viewModel.calendarDetail.nonNullValue(),
            viewModel.state.nonNullValue().calendarBookFromType
        )
    }

    /**
     * Does nothing without an activity. The picker is preselected with the state's color and
     * reports picks to onThemeColorChanged.
     */
    override fun showThemeColorPicker() {
        activity?.let {
            ColorPickerPopupWindow(it, this::onThemeColorChanged).apply {
                setSelectedColor(viewModel.state.nonNullValue().color)
                show()
            }

            // Dispatched as soon as the picker is shown, not when a color is picked.
            viewModel.dispatch(
                CalendarAction.ACTION_COLOR_SELECTION,
                Unit
            )
        }
    }

    /**
     * No-op until a detail is loaded; the edited detail returns under request code 102.
     */
    override fun openEditHeader() {
        viewModel.calendarDetail.value?.let { detail ->
            CalendarBookEditHeaderFragment.start(
                this,
                detail,
                102
            )
        }
    }

    /**
     * The sharer list returns its result under request code 101, which onActivityResult turns into
     * onUserUpdated.
     */
    private fun openSharerList(detail: CalendarCgi.CalendarDetail) {
        CalendarBookSharerListFragment.start(
            this,
            detail,
            1,
            101
        )
    }

    /**
     * Yields at most one button chosen by buttonAction; any other value yields no cells.
     */
    private fun buildBottomCells(state: CalendarBookDetailState): List<BaseCell<*>> {
        val cells = arrayListOf<BaseCell<*>>()

        // Exit and unsubscribe share the default style with destructive text and a 56dp minimum
        // height; subscribe uses the primary style at 46dp.
        if (state.buttonAction == CalendarBookDetailState.ButtonAction.EXIT) {
            cells.add(TextCellData(
                WwUtil.getString(StringIds.calendarBookDetailExitCalendar),
                StyleIds.buttonDefault,
                16.dpToPx(),
                20.dpToPx()
            ).apply {
                configure { cell ->
                    cell.setMinHeight(56.dpToPx())
                    cell.setTextColor(WwUtil.getColor(ColorIds.destructiveText))
                }
                setClickListener {
                    // Uses requireContext here, while the subscribe and unsubscribe buttons go
                    // through activity?.let.
                    viewModel.leaveCalendar(requireContext())
                }
            })
        } else if (state.buttonAction == CalendarBookDetailState.ButtonAction.SUBSCRIBE) {
            cells.add(TextCellData(
                WwUtil.getString(StringIds.calendarBookDetailSubscriptionCalendar),
                StyleIds.buttonPrimary,
                16.dpToPx(),
                20.dpToPx()
            ).apply {
                configure {
                    it.setMinHeight(46.dpToPx())
                }
                setClickListener {
                    activity?.let {
                        viewModel.subscribeCalendar(it)
                    }
                }
            })
        } else if (state.buttonAction == CalendarBookDetailState.ButtonAction.UN_SUBSCRIBE) {
            cells.add(TextCellData(
                WwUtil.getString(StringIds.calendarBookDetailUnsubscribe),
                StyleIds.buttonDefault,
                16.dpToPx(),
                20.dpToPx()
            ).apply {
                configure {
                    it.setMinHeight(56.dpToPx())
                    it.setTextColor(WwUtil.getColor(ColorIds.destructiveText))
                }
                setClickListener {
                    activity?.let {
                        viewModel.unsubscribeCalendar(it)
                    }
                }
            })
        }

        return cells
    }

    /**
     * At most one tip: the subscribe-action tip wins over the no-access tip.
     */
    private fun buildTipCells(state: CalendarBookDetailState): List<BaseCell<*>> {
        val cells = arrayListOf<BaseCell<*>>()

        if (state.isSubscribeAction) {
            // Shows the not-subscribed text while unsubscribed and the after-unsubscribing text
            // once subscribed.
            cells.add(TipsTextView(
                WwUtil.getString(
                    if (!state.subscribed)
                        StringIds.notSubscribedTips
                    else
                        StringIds.afterUnsubscribingTips
                ),
                textColor = WwUtil.getColor(ColorIds.subscribeTipsText),
                topPadding = 12.dpToPx(),
                leftPadding = 20.dpToPx(),
                bottomPadding = 20.dpToPx(),
                gravity = Gravity.CENTER,
                textStyle = StyleIds.tipsText
            ))
        } else if (state.isSubscriberWithoutAccess) {
            cells.add(TipsTextView(
                WwUtil.getString(StringIds.notInSubscriptionRange),
                textColor = WwUtil.getColor(ColorIds.secondaryTipsText),
                topPadding = 12.dpToPx(),
                leftPadding = 20.dpToPx(),
                bottomPadding = 20.dpToPx(),
                gravity = Gravity.CENTER,
                textStyle = StyleIds.tipsText
            ))
        }

        return cells
    }

    private fun buildSubscribeRangeCells(
        state: CalendarBookDetailState
    ): List<BaseCell<*>> {
        val cells = arrayListOf<BaseCell<*>>()

        // The cell is given the view model's detail stream itself rather than a copied detail
        // value.
        cells.add(CalendarBookSubscribeRangeCell(viewModel.calendarDetail).apply {
            setSelectable(true)
        })

        return cells
    }

    /**
     * Builds nothing until a detail is loaded; the order is add-cooperation cell, member cells, an
     * optional sharer count row, then a tip.
     */
    private fun buildSharedUsersCells(
        state: CalendarBookDetailState
    ): List<BaseCell<*>> {
        val cells = arrayListOf<BaseCell<*>>()

        viewModel.calendarDetail.value?.let { detail ->
            val cellCreator: CalendarBookDetailMemberCellCreator = SharerCalendarBookDetailMemberCellCreator().apply {
                configure {
                    calendarDetail = detail
                    callback = this@CalendarBookDetailFragment::onUserDeleted
                    noTopSpacing = true
                    decorationEnabled = false
                    limited = true
                    selectedPosition = 1
                }
            }

            cells.add(
                CalendarBookAddCooperationCell(detail, this::onUserSelection).apply {
                    // The add cell receives the creator's vids as its disabled set, and it shares
                    // section 1 with the count row.
                    disableVidSet = cellCreator.getVids()
                    sectionId = 1
                }
            )
            // Member cells come from the same configured creator whose vids and share infos are
            // used around them.
            cells.addAll(cellCreator.createCells())

            val sharers = cellCreator.getShareInfos()

            // The count row shows sharers.size with a right icon and opens the full sharer list on
            // tap.
            if (CalendarBookDetailMemberCellCreator.hasShares(sharers)) {
                cells.add(CommonItemViewItem(
                    bindListener = ItemViewParams(
                        WwUtil.getStringFormat(
                            StringIds.sharerCountFormat, sharers.size
                        ),
                        rightIconType = 1
                    )
                ).apply {
                    sectionId = 1
                    setClickListener {
                        openSharerList(detail)
                    }
                })
            }

            cells.add(TipsTextView.create(
                WwUtil.getString(StringIds.calendarCreateSharerTips),
                textColor = WwUtil.getColor(ColorIds.secondaryTipsText),
                leftPadding = 32.dpToPx(),
                topPadding = 8.dpToPx(),
                rightPadding = 32.dpToPx(),
                bottomPadding = 8.dpToPx()
            ))
        }

        return cells
    }

    /**
     * Picked users go into the detail stream, whose observer then re-dispatches the updated
     * detail.
     */
    private fun onUserSelection(list: List<User>) {
        viewModel.calendarDetail.onUserInserted(list)
    }

    /**
     * Removals go through the detail stream in the same way as insertions.
     */
    private fun onUserDeleted(info: CalendarCgi.ShareInfo) {
        viewModel.calendarDetail.onUserDeleted(info)
    }

    /**
     * The bar stays hidden until the state is initialized, and is reset and given its button
     * backgrounds before every rebuild.
     */
    private fun updateTopBar(state: CalendarBookDetailState) {
        topBarView.setVisible(state.initialized)

        topBarView.resetTopBar()

        topBarView.setLeftButtonBackground(DrawableIds.topBarButtonBackground)
        topBarView.setRightButtonBackground(DrawableIds.topBarButtonBackground)

        // In the network-error and not-existing states the bar switches to style 2 with an empty
        // title and gets no themed color, back button or right button.
        if (state.networkException || state.calendarNotExisted) {
            topBarView.setBarStyle(2)
            topBarView.setDefaultStyle("")
            return
        }

        topBarView.setBackgroundColor(state.color)

        // 1: left (back) button
        topBarView.setButton(
            1,
            DrawableIds.topBarBack,
            0
        )

        // Only managers get the subtitle (the color guide text while colorModificationGuide is
        // set, otherwise "") and a bar tap that opens the color picker.
        if (state.isManager) {
            topBarView.setMiddleSubTitleButton(
                0,
                if (state.colorModificationGuide)
                    WwUtil.getString(StringIds.colorModificationGuide)
                else
                    ""
            )
            topBarView.setOnTopBarClickListener(object : TopBarView.OnTopBarClickListener {
                override fun onTopBarClicked() {
                    showThemeColorPicker()
                }
            })
        }

        // 8: right "more" button
        when (state.menuType) {
            MenuType.NONE -> {
                // NONE sets the right button with drawable 0.
                topBarView.setButton(8, 0, 0)
            }
            MenuType.SHARE -> {
                topBarView.setButton(
                    8,
                    DrawableIds.topBarShare,
                    0
                )
            }
            MenuType.MORE -> {
                topBarView.setButton(
                    8,
                    DrawableIds.topBarMore,
                    0
                )
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the whole list from the current state. Without state nothing happens; uninitialized
     * shows no cells; a network error shows the error cell; a missing calendar shows the empty
     * cell; a deleted type shows only the header. Otherwise the order is header, subscribe range
     * (public books, managers), shared users (managers), creator row, bottom button, tip, then a
     * 20dp divider.
     */
    override fun onDataRefresh() {
        val cells = arrayListOf<BaseCell<*>>()
        val state = viewModel.state.value ?: return

        if (!state.initialized) {
            adapter.updateCells(cells)
            return
        }

        if (state.networkException) {
            // A non-empty server message is shown with the network error image; otherwise the
            // common network error drawable and text are used.
            errorCell.setConfig {
                if (state.networkExceptionMessage.isNotEmpty()) {
                    setEmptyImage(DrawableIds.networkErrorImage)
                    setDescText(
                        state.networkExceptionMessage
                    )
                } else {
                    setEmptyImage(
                        WwUtil.getDrawable(
                            CommonDrawableIds.emptyNetworkError
                        )
                    )
                    setDescText(
                        WwUtil.getString(
                            CommonStringIds.networkErrorDesc
                        )
                    )
                }
            }

            adapter.showEmptyErrorCell()
            return
        }

        // A calendar that does not exist shows the empty cell rather than content.
        if (state.calendarNotExisted) {
            adapter.showEmptyCell()
            return
        }

        // The header item receives both the state and this fragment as its actions.
        cells.add(CalendarBookDetailItem(state, this))

        if (state.isDeletedFromType) {
            adapter.updateCells(cells)
            return
        }

        if (state.isPublicAndManager) {
            cells.addAll(buildSubscribeRangeCells(state))
        }

        if (state.isManager) {
            cells.addAll(buildSharedUsersCells(state))
        }

        if (state.creatorViewType != CalendarBookDetailState.CreatorViewType.NONE) {
            cells.add(CreatorViewItem(state, this))
        }

        cells.addAll(buildBottomCells(state))
        cells.addAll(buildTipCells(state))

        cells.add(DividerCell(20.dpToPx()))

        adapter.updateCells(cells)
    }

    /**
     * Only RESULT_OK with data is handled. Code 101 merges the returned share infos into the
     * detail stream, and code 102 replaces the detail value; either way the detail observer
     * re-dispatches. Unparseable data is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            val shareInfos = CalendarBookSharerListFragment.parseShareInfos(
                data
            ) ?: return
            viewModel.calendarDetail.onUserUpdated(shareInfos)
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK && data != null) {
            CalendarBookEditHeaderFragment.parseDetail(data)?.let {
                viewModel.calendarDetail.value = it
            }
        }
    }

    /**
     * Opens the tapped user's contact detail page, passing -1L and the user's scene type from the
     * user manager.
     */
    override fun onUserClick(user: User) {
        WwUtil.startActivity(
            context, ContactNavigator.getInstance().obtainIntent_ContactDetailActivity(
                context, user,
                -1L,
                UserManagerProvider.getUserManager().getUserSceneType(
                    user
                )
            )
        )
    }
}
