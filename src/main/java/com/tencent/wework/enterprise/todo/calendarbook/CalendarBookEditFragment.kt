/*
 * Edits an existing calendar book as a list of cells. The detail arrives as serialized protobuf
 * bytes under "data", is parsed into the view model's LiveData, and each new value rebuilds the
 * cell list through onDataChanged and onDataRefresh. The original bytes are kept as a baseline, so
 * the save button and the back-key confirmation both compare the current detail's serialized form
 * against them. Sharers are added inline or edited in a sharer list screen that replies on request
 * code 100, and deletion calls one of two CalendarService methods depending on the current user's
 * share permission.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookAddCooperationCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookCreateNameCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookSubscribeRangeCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.SharerCalendarBookDetailMemberCellCreator
import com.tencent.wework.enterprise.todo.detail.onUserDeleted
import com.tencent.wework.enterprise.todo.detail.onUserInserted
import com.tencent.wework.enterprise.todo.detail.onUserUpdated
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.CalendarService
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookCreateViewModel
import unnamed.CalendarBookManager
import unnamed.CalendarDetailViewModel
import unnamed.ColorIds
import unnamed.CommonItemViewItem
import unnamed.DecoratedSectionItem
import unnamed.DeleteTextCellData
import unnamed.DrawableIds
import unnamed.ItemViewParams
import unnamed.LogUtil
import unnamed.StringIds
import unnamed.StyleIds
import unnamed.TipsTextView
import unnamed.refreshCell
import unnamed.toUtf8String
import java.util.ArrayList

open class CalendarBookEditFragment : CommonListFragment() {

    /**
     * Serialized detail as first received, used as the baseline for change detection; it stays an
     * empty array when the "data" argument is missing.
     */
    private lateinit var originDetailBytes: ByteArray

    private lateinit var viewModel: CalendarBookCreateViewModel

    /**
     * Assigned in initTopBar, so enabling or disabling the button before the top bar is set up
     * would throw an uninitialized-property exception.
     */
    private lateinit var saveTxt: TextView

    companion object {
        
        /**
         * The detail is serialized into the "data" extra, which onViewCreated reads back from the
         * fragment arguments.
         */
        fun start(fragment: Fragment, calendarDetail: CalendarCgi.CalendarDetail, requestCode: Int) {
            BaseContentActivity.startFragmentForResultFromFragment(fragment, CalendarBookEditFragment::class.java.name, requestCode) {
                putExtra("data", MessageNano.toByteArray(calendarDetail))
            }
        }

        fun parseCalendarDetail(intent: Intent): CalendarCgi.CalendarDetail {
            // A missing extra parses an empty array, giving a default detail instead of null.
            return CalendarCgi.CalendarDetail.parseFrom(intent.getByteArrayExtra("data")?: ByteArray(0))
        }

        fun isDeletedResult(intent: Intent): Boolean {
            // True only when finishWithDeleted produced the result; a save or a cancel leaves it
            // false.
            return intent.getBooleanExtra("deleted", false)
        }
    }

    override fun handleBackKeyClicked(): Boolean {
        // Identical serialized bytes count as unchanged; a null detail counts as changed, so the
        // confirmation dialog appears.
        val hasNochanged = viewModel.calendarBookDetail.value?.let {
            MessageNano.toByteArray(it).contentEquals(originDetailBytes)
        }?: false

        if (hasNochanged) {
            onBackClick()
        } else {
            BaseDialogUtil.showMessageDialog(context,getStringRes(StringIds.backConfirmTitle),
                getStringRes(StringIds.backConfirmMessage),
                getStringRes(StringIds.backConfirmOk),getStringRes(StringIds.backConfirmCancel), DialogInterface.OnClickListener { s, m ->
                    if (m == DialogInterface.BUTTON_POSITIVE) {
                        s.dismiss()
                        onBackClick()
                    } else {
                        s.dismiss()
                    }
                })
        }

        // Both branches consume the back key, and leaving the screen happens only through
        // onBackClick.
        return true
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        (activity as? SuperActivity)?.adjustSystemStatusBar(null, WwUtil.getColor(ColorIds.topBarBackground),true)
        topBarView.setBarStyle(3)
        // 128: right button (save), 1: left button (back)
        topBarView.setButton(128, 0, StringIds.save)
        // The save button's TextView is kept so its enabled state and alpha can be toggled later.
        saveTxt = topBarView.getButton(128)
        // The button starts enabled; the saveEnabledLiveData observer recomputes its state from
        // the bytes once data changes.
        enableSaveButton()
        topBarView.setButton(1, 0, getStringRes(StringIds.cancel))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(
                topBarView: View?,
                position: Int
            ) {
                when (position) {
                    1 -> {
                        // The cancel button leaves at once, with no unsaved-changes dialog, unlike
                        // the hardware back key.
                        onBackClick()
                    }
                    128 -> {
                        onSaveClick()
                    }
                }
            }
        })
    }

    private fun updateSaveButtonState() {
        // Save is enabled only when the current bytes differ from the baseline; a null detail
        // leaves the button as it is.
        viewModel.calendarBookDetail.value?.let {
            val originBytes = originDetailBytes
            val currentBytes = MessageNano.toByteArray(it)
            if (!originBytes.contentEquals(currentBytes)) {
                enableSaveButton()
            } else {
                disableSaveButton()
            }
        }
    }

    private fun disableSaveButton() {
        saveTxt.isEnabled = false
        saveTxt.alpha = 0.4f
    }

    private fun enableSaveButton() {
        saveTxt.isEnabled = true
        saveTxt.alpha = 1f
    }

    /**
     * Everything is built in one pass, so there is nothing to load on scroll.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    fun getViewModel() : CalendarBookCreateViewModel {
        return viewModel
    }

    /**
     * 构造分享列表
     */
    private fun initShareMembers(): List<BaseCell<*>> {
        val result = ArrayList<BaseCell<*>>()

        // The creator builds the member cells from the current detail, and a removal reaches the
        // view model through onUserDeleted.
        val creator = SharerCalendarBookDetailMemberCellCreator()
        creator.configure {
            calendarDetail = viewModel.calendarBookDetail.value!!
            callback = viewModel.calendarBookDetail::onUserDeleted
            noTopSpacing = true
            decorationEnabled = false
            limited = true
            selectedPosition = 1
        }
        result += creator.createCells()

        val memberInfos = creator.getShareInfos()

        // The summary row with its arrow appears only when hasShares accepts the share list, and
        // its text is formatted with the full share count.
        if (CalendarBookDetailMemberCellCreator.hasShares(memberInfos)) {
            val totalCount = memberInfos.size
            result += CommonItemViewItem(
                ItemViewParams(
                    content = WwUtil.getFormattedString(StringIds.sharerCountTitle, totalCount)
                )
            ).apply {
                setConfig {
                    rightIcon.visibility = View.VISIBLE
                    rightIcon.setImageResource(DrawableIds.rightArrow)
                    rightIcon.setPadding(rightIcon.paddingLeft, rightIcon.paddingTop, dpToPx(10), rightIcon.paddingBottom)
                    rightIcon.layoutParams = rightIcon.layoutParams.apply {
                        width = ViewGroup.LayoutParams.WRAP_CONTENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                // Section id 1 matches the add-cooperation cell, so both rows fall in the same
                // decorated section.
                withSectionId(1)
                setClickListener {
                    // request code 100 is handled in onActivityResult
                    CalendarBookSharerListFragment.start(this@CalendarBookEditFragment, viewModel.calendarBookDetail.value!!, 1, 100)
                }
            }
        }
        return result
    }

    /**
     * 字段：添加协作者
     */
    private fun onAddSharer(addShareInfos: List<User>) {
        // An empty selection is ignored, so there is no needless rebuild.
        if (addShareInfos.isEmpty()) {
            return
        }
        viewModel.calendarBookDetail.onUserInserted(addShareInfos)
        // Rebuilds the list directly after the insert.
        onDataRefresh()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is applied, so a cancelled sharer screen leaves the detail
        // untouched; a null parse result is ignored as well.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK && data != null) {
            CalendarBookSharerListFragment.parseSharesFromIntent(data)?.let {
                viewModel.calendarBookDetail.onUserUpdated(it)
            }
        }
    }

    /**
     * 数据刷新
     */
    override fun onDataRefresh() {
        val datas = ArrayList<BaseCell<*>>()
        // Depends on onViewCreated having set the value before any refresh runs.
        val calendarDetail = viewModel.calendarBookDetail.value!!

        fun dataCellCreate() {
            // With the extra flag the description field is always shown; otherwise it shows only
            // when describe is non-empty, so an empty description hides it.
            val hasSubCalendarFlag = CalendarBookManager.hasExtraFlag(calendarDetail)
            datas += CalendarBookCreateNameCell(
                viewModel = viewModel,
                describeVisible = if (hasSubCalendarFlag) {
                    true
                } else {
                    calendarDetail.describe.isNotEmpty()
                },
                initialColor = calendarDetail.color
            )

            if (CalendarBookManager.hasExtraFlag(calendarDetail)) {
                datas += CalendarBookSubscribeRangeCell(viewModel.calendarBookDetail)
            }
        }

        fun addShareStyleCreate() {
            datas += CalendarBookAddCooperationCell(viewModel.calendarBookDetail.value!!, ::onAddSharer).apply {
                withSectionId(1)
            }
        }

        fun buildTips() {
            datas += TipsTextView.create(getStringRes(StringIds.calendarTips),
                topPadding = dpToPx(32),
                bottomPadding = dpToPx(8),
                leftPadding = dpToPx(16)
            )
        }

        fun addDeleteStyleCreate() {
            // The delete row is omitted for the current user's own calendar.
            if (CalendarBookManager.isCurrentUserCalendar(calendarDetail)) {
                return
            }
            datas += DeleteTextCellData(
                getStringRes(StringIds.deleteCalendar),
                StyleIds.deleteText,
                dpToPx(16),
                dpToPx(20),
                dpToPx(20),
                height = dpToPx(46)
            ).apply {
                // One configurator (a second configure call would replace the first).
                configure {
                    // The delete text and its parent are enabled only while the view model reports
                    // a title.
                    it.isEnabled = viewModel.hasTitle()
                    (it.parent as? View)?.apply {
                        isEnabled = viewModel.hasTitle()
                    }
                    it.setTextColor(getColorRes(ColorIds.deleteTextColor))
                }
                onDeleteClick(this@CalendarBookEditFragment::onDeleteClick)
            }
        }

        // The call order fixes the row order: name (and range), add-cooperation, members, tips,
        // delete. onDataChanged relies on the delete row coming last.
        dataCellCreate()
        addShareStyleCreate()
        datas += initShareMembers()
        buildTips()
        addDeleteStyleCreate()


        // When member cells exist, every cell from the first add-cooperation cell through the last
        // member cell is refreshed, and then decorations are invalidated. For example, [name, add,
        // m1, m2, summary, tips, delete] refreshes indices 1 to 3 and leaves out the summary row.
        val shareMemberCount = datas.count { it is CalendarBookDetailMemberCell }
        if (shareMemberCount > 0) {
            adapter.beginChange()
            adapter.updateCells(datas)
            // This index is always found, because addShareStyleCreate adds this cell on every
            // refresh.
            val addShareStyleIndex = adapter.cells.indexOfFirst { it is CalendarBookAddCooperationCell }
            val shareMemberStartIndex = adapter.cells.indexOfLast { it is CalendarBookDetailMemberCell }
            adapter.cells.subList(addShareStyleIndex, (shareMemberStartIndex +1)).forEach {
                refreshCell(it)
            }
            recyclerView.invalidateItemDecorations()
        } else {
            adapter.updateCells(datas)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing argument falls back to an empty array, which parses into a default detail.
        originDetailBytes = arguments?.getByteArray("data")?: ByteArray(0)
        viewModel = ViewModelProvider(this).get(CalendarBookCreateViewModel::class.java).apply {
            calendarBookDetail.value = CalendarCgi.CalendarDetail.parseFrom(originDetailBytes)
            // Each new detail value triggers onDataChanged, which rebuilds the list.
            calendarBookDetail.observe(this@CalendarBookEditFragment, Observer(this@CalendarBookEditFragment::onDataChanged))
            saveEnabledLiveData.observe(this@CalendarBookEditFragment , Observer {
                updateSaveButtonState()
            })
        }
        super.onViewCreated(view, savedInstanceState)
        // With no item animator, full rebuilds apply without animated row changes.
        recyclerView.itemAnimator = null
    }

    private fun onDataChanged(calendarBookDetail: CalendarCgi.CalendarDetail?) {
        // Setting the value only fires the observer; updateSaveButtonState then decides by byte
        // comparison, not by this true.
        viewModel.saveEnabledLiveData.value = true
        onDataRefresh()
        (adapter.cells.last() as? DeleteTextCellData)?.textView?.apply {
            isEnabled = viewModel.hasTitle()
        }
    }

    /**
     * 点击事件：删除
     */
    open fun onDeleteClick(view: View) {
        // Hides the keyboard before the dialog opens.
        WwUtil.hideSoftInput(activity)

        BaseDialogUtil.showMessageDialog(
            context,
            null,
            WwUtil.getString(StringIds.deleteConfirmMessage),
            WwUtil.getString(StringIds.delete),
            WwUtil.getString(StringIds.cancel),
            DialogInterface.OnClickListener { dialogInterface, which ->
                if (which != DialogInterface.BUTTON_POSITIVE) {
                    return@OnClickListener
                }
                viewModel.calendarBookDetail.value?.let { calendar ->
                    if ((calendar.shares?.firstOrNull { it.vid == IAccount.get().vid }?.permission?: 0) == 4) {
                        CalendarService.getService().ManagerDeleteCalendar(calendar, object : CalendarService.ManagerDeleteCalendarCallback {
                            override fun onResult(result: Int) {
                                LogUtil.log("CalendarBookEditFragment", "managerDeleteCalendar", calendar.calId.toUtf8String(), result)
                                // The result code is only logged, and the screen finishes as
                                // deleted whatever the result.
                                finishWithDeleted()
                            }
                        })
                    } else {
                        CalendarService.getService().RemoveCalendar(calendar, object : ISuccessCallback {
                            override fun onResult(result: Int) {
                                LogUtil.log("CalendarBookEditFragment", "deleteCalendar", calendar.calId.toUtf8String(), result)
                                finishWithDeleted()
                            }
                        })
                    }
                }
            }
        )
    }
    
    private fun finishWithDeleted() {
        // Skips the result once the fragment is detached, because the async callback can arrive
        // late.
        if (isDetached) {
            return
        }
        
        val intent = Intent().apply {
            putExtra("deleted", true)
        }
        // The "deleted" extra is what isDeletedResult reads on the caller's side.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    private fun onSaveClick() {
        WwUtil.hideSoftInput(activity)

        (activity as SuperActivity).let { superActivity ->
            CalendarDetailViewModel().saveCalendar(viewModel.calendarBookDetail.value!!, superActivity) {
                // The activity finishes only from the save callback and sets no result, so the
                // caller gets the default result with no "deleted" flag.
                superActivity.finish()
            }
        }
    }
}
