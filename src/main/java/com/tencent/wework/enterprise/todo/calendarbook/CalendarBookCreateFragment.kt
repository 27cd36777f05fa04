/*
 * Builds the list screen for creating a calendar book: a name cell, an add-sharer cell, sharer
 * member cells, a tips line and a save button. The view model's calendarBookDetail LiveData drives
 * the screen, and each change goes through onDataChanged, which rebuilds every cell in
 * onDataRefresh and syncs the save button with viewModel.hasTitle(). Sharers picked in the add
 * cell enter the detail through onUserInserted. Edits made on the sharer list screen, opened with
 * request code 100, come back through onActivityResult and onUserUpdated. The back key and the top
 * bar's item 1 show an exit confirmation before the activity finishes.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookAddCooperationCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookCreateNameCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.detail.onUserDeleted
import com.tencent.wework.enterprise.todo.detail.onUserInserted
import com.tencent.wework.enterprise.todo.detail.onUserUpdated
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookCreateViewModel
import unnamed.ColorIds
import unnamed.CommonItemViewItem
import unnamed.DrawableIds
import unnamed.ItemViewParams
import unnamed.ResourceIds
import unnamed.ShareInfoMemberCellCreator
import unnamed.StringRes
import unnamed.TextCellData3
import unnamed.TipsTextView
import unnamed.refreshCell
import unnamed.setBackIconWithTitle

open class CalendarBookCreateFragment : CommonListFragment() {

    lateinit var viewModel: CalendarBookCreateViewModel
    private var isFirstLoad = true

    /**
     * Builds the member cells from the current detail, which must be non-null. Deleting a member
     * is routed to onUserDeleted on the detail. When the creator reports shares, a count title row
     * is appended after the member cells, so it follows them in the list.
     */
    private fun createShareMemberCells(): List<BaseCell<*>> {
        val results = mutableListOf<BaseCell<*>>()

        val basicMemberCreator: CalendarBookDetailMemberCellCreator = ShareInfoMemberCellCreator()
        basicMemberCreator.configure {
            calendarDetail = viewModel.calendarBookDetail.value!!
            callback = viewModel.calendarBookDetail::onUserDeleted
            this.noTopSpacing = true
            this.decorationEnabled = false
            this.limited = true
            this.selectedPosition = 1
        }

        results.addAll(basicMemberCreator.createCells())

        val shares = basicMemberCreator.getShareInfos()

        if (CalendarBookDetailMemberCellCreator.hasShares(shares)) {
            val memberTitle = CommonItemViewItem(ItemViewParams(
                    content = WwUtil.getFormatString(StringRes.sharedMembersCount, shares.size),
                    prefixIcon = 0))
            memberTitle.setConfig {
                rightIcon.visibility = View.VISIBLE
                rightIcon.setImageResource(DrawableIds.memberListArrow)
                // Only the right padding changes, to 10dp; the other three sides keep their
                // current values.
                rightIcon.setPadding(rightIcon.paddingLeft,
                        rightIcon.paddingTop,
                        dpToPx(10),
                        rightIcon.paddingBottom)

                val lp = rightIcon.layoutParams
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                rightIcon.layoutParams = lp
            }
            memberTitle.withSectionId(1)
            // Opens the full sharer list with request code 100, which onActivityResult handles; a
            // null shares array is passed as an empty one.
            memberTitle.setClickListener {
                CalendarBookSharerListFragment.startWithShares(
                    this@CalendarBookCreateFragment,
                    viewModel.calendarBookDetail.value!!.shares ?: emptyArray(),
                    100
                )
            }
            results.add(memberTitle)
        }

        return results
    }

    /**
     * Always consumes the key by returning true. Only the positive button finishes the activity;
     * any other button just dismisses the dialog.
     */
    override fun handleBackKeyClicked(): Boolean {
        BaseDialogUtil.showMessageDialog(context,
                getStringRes(StringRes.exitCreateTitle),
                getStringRes(StringRes.exitCreateMessage),
                getStringRes(StringRes.exitCreateConfirm),
                getStringRes(StringRes.exitCreateCancel)) { dialog, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                dialog.dismiss()
                activity?.finish()
            } else {
                dialog.dismiss()
            }
        }

        return true
    }

    /**
     * An empty selection is ignored. Otherwise the list is rebuilt right away after the insert.
     */
    private fun onAddSharer(sharers: List<User>) {
        if(sharers.isEmpty()) {
            return
        }

        viewModel.calendarBookDetail.onUserInserted(sharers)
        onDataRefresh()
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        (activity as? SuperActivity)?.adjustSystemStatusBar(null,
                WwUtil.getColor(ColorIds.statusBarColor), true)

        topBarView.setBarStyle(3)

        // Because handleBackKeyClicked returns true here, onBackClick is reached only if a
        // subclass override returns false.
        topBarView.setBackIconWithTitle(getStringRes(StringRes.createCalendarBookTitle)) { _, itemId ->
            if (itemId == 1) {
                if (handleBackKeyClicked()) {
                    return@setBackIconWithTitle
                }
                onBackClick()
            }
        }
    }


    /**
     * The detail argument is not read. After the rebuild, the last adapter cell is taken as the
     * save button. If it is something else, the safe cast yields null and the enabled state is
     * left as it is.
     */
    private fun onDataChanged(detail: CalendarCgi.CalendarDetail?) {
        onDataRefresh()
        val saveCell = adapter.cells.last() as? TextCellData3
        saveCell?.textView?.isEnabled = viewModel.hasTitle()
    }

    /**
     * The keyboard is hidden before saving. Nothing is saved once the fragment is detached from
     * its activity.
     */
    open fun onSaveClick(v: View) {
        WwUtil.hideSoftInput(activity)
        activity?.let {
            viewModel.saveCalendar( it )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // A cancelled result or missing data leaves the detail unchanged, as does a null
                // parse result.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    return
                }

                val shares = CalendarBookSharerListFragment.parseSharesFromIntent(data)

                shares?.let {
                    viewModel.calendarBookDetail.onUserUpdated(it)
                }
            }
        }
    }

    /**
     * Cells are built in a fixed order: name, add-sharer, member cells plus title, tips, save.
     * onDataChanged relies on save being last. The detail value must be non-null.
     */
    override fun onDataRefresh() {
        val cells = mutableListOf<BaseCell<*>>()

        // The name cell takes the keyboard focus only on the first build; later rebuilds (after
        // a sharer change) leave the focus where it is.
        val nameCell = CalendarBookCreateNameCell(viewModel).apply {
            setFocusPending(isFirstLoad)
        }
        isFirstLoad = false

        cells.add(nameCell)

        val addCooperation = viewModel.calendarBookDetail.value!!.run {
            CalendarBookAddCooperationCell(this, this@CalendarBookCreateFragment::onAddSharer).apply {
                withSectionId(1)
            }
        }
        cells.add(addCooperation)

        cells.addAll(this.createShareMemberCells())

        cells.add(TipsTextView.create(getStringRes(StringRes.createCalendarBookTips),
                topPadding = dpToPx(32), bottomPadding = dpToPx(8),
                leftPadding = dpToPx(16)))


        val saveCell = TextCellData3(getStringRes(StringRes.save),
                buttonStyle = ResourceIds.saveButtonBackground, lrMargin = dpToPx(16),
                topMargin = dpToPx(20),
                bottomMargin = dpToPx(20),
                height = dpToPx(46)).apply {

            // Runs on every bind, so both the button and its parent follow hasTitle() each time
            // the cell is shown.
            configure {
                it.isEnabled = viewModel.hasTitle()
                (it.parent as? View)?.isEnabled = viewModel.hasTitle()
            }
            setClickListener(this@CalendarBookCreateFragment::onSaveClick)
        }

        cells.add(saveCell)

        // With members present, the update is batched and each cell from the add-sharer cell
        // through the last member cell is refreshed, then decorations are redrawn. For example,
        // with [name, add, m1, m2, title, tips, save], startIndex is 1 and endIndex is 3 + 1 = 4,
        // so add, m1 and m2 are refreshed and the title is not.
        val memberCount = cells.count { it is CalendarBookDetailMemberCell }
        if (memberCount > 0) {
            adapter.beginChange()

            adapter.updateCells(cells)

            // The indices come from the adapter after updateCells, so they match the new cell
            // list.
            val startIndex = adapter.cells.indexOfFirst {
                it is CalendarBookAddCooperationCell
            }

            val endIndex = adapter.cells.indexOfLast {
                it is CalendarBookDetailMemberCell
            } + 1

            adapter.cells.subList(startIndex, endIndex).forEach {
                it.refreshCell()
            }

            adapter.endChange(false)

            recyclerView.invalidateItemDecorations()
        } else {
            adapter.updateCells(cells)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment, and its observer is bound to the fragment
        // before the base setup runs.
        viewModel = ViewModelProvider(this)[CalendarBookCreateViewModel::class.java]

        viewModel.calendarBookDetail.observe(this, Observer(
                this::onDataChanged))
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, full rebuilds replace rows without change animations.
        recyclerView.itemAnimator = null
    }

    /**
     * The screen has no paging, so load-more requests do nothing.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    companion object {
        /**
         * Returns the "data" string extra, or an empty string when the intent has none.
         */
        fun getDataExtra(intent: Intent): String {
            return intent.getStringExtra("data") ?: ""
        }

        /**
         * Hosts this fragment in BaseContentActivity, and the result is delivered to the caller
         * under its own request code.
         */
        fun launch(activity: Activity, requestCode: Int) {
            BaseContentActivity.startFragmentForResult(activity,
                    CalendarBookCreateFragment::class.java.name,
                    requestCode)
        }

    }
}
