/*
 * Edits the name and color of an existing calendar and hands the result back to the caller. start
 * serializes a CalendarDetail into the "data" extra. onViewCreated parses it, finishes the
 * activity if the extra is absent or unparsable, and stores the detail in the view model. The list
 * holds a name cell followed by a color cell. The complete button validates the name, copies the
 * chosen color into the detail and returns it serialized under "data" with RESULT_OK, and
 * parseDetail decodes it on the caller's side.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookCreateNameCell
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarEditColorCell
import com.tencent.wework.foundation.model.pb.CalendarCgi
import unnamed.BaseCell
import unnamed.CalendarBookCreateViewModel
import unnamed.toUtf8String

class CalendarBookEditHeaderFragment : CommonListFragment() {

    /**
     * Assigned in onViewCreated before the base class continues. Because it is lateinit, reading
     * it before then throws.
     */
    lateinit var calendarDetail: CalendarCgi.CalendarDetail

    /**
     * Its calendarBookDetail holds the same CalendarDetail object as calendarDetail, and that
     * object is what saveAndFinish serializes.
     */
    lateinit var viewModel: CalendarBookCreateViewModel

    override fun onLoadMore(scrollDirection: LoadMoreDirection) {

    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        (activity as? SuperActivity)?.adjustSystemStatusBar(
            null,
            WwUtil.V(R.color.calendar_edit_header_status_bar),
            true
        )

        topBarView.setBarStyle(3)
        topBarView.setButton(
            128,
            0,
            R.string.calendar_complete
        )
        topBarView.setButton(
            1,
            0,
            getStringRes(R.string.calendar_go_back)
        )

        // Button 128 is the complete button set above, and 1 is the go-back button.
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, which: Int) {
                when (which) {
                    1 -> {
                        onBackClick()
                    }

                    128 -> {
                        saveAndFinish()
                    }
                }
            }
        })
    }

    override fun onDataRefresh() {
        val cellList = mutableListOf<BaseCell<*>>()

        // hasDesc is true whenever WwUtil.W1(flag, 32768) is true. Otherwise it is true only for a
        // non-empty describe.
        val hasDesc = if (WwUtil.W1(
                calendarDetail.flag,
                32768
            )
        ) true else calendarDetail.describe.toUtf8String()
            .isNotEmpty()

        // Order matters: saveAndFinish casts the first cell to CalendarBookCreateNameCell, so the
        // name cell must stay at index 0.
        cellList.add(CalendarBookCreateNameCell(viewModel, true, hasDesc))
        cellList.add(CalendarEditColorCell(activity!!, calendarDetail.color))

        adapter.setCells(cellList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val data = arguments?.getByteArray("data")
        if (data == null) {
            activity?.finish()
            return
        }

        CalendarCgi.CalendarDetail.parseFrom(data)?.let {  // 解析 calendarDetail
            calendarDetail = it
        } ?: run {
            activity?.finish()
            return
        }

        // Both lateinit fields are set before super.onViewCreated, so neither is uninitialized
        // when the base class continues its setup.
        viewModel = ViewModelProvider(this).get(CalendarBookCreateViewModel::class.java).apply {
            calendarBookDetail.value = calendarDetail
        }

        super.onViewCreated(view, savedInstanceState)
    }

    private fun saveAndFinish() {
        // Invalid input leaves the screen open with no result set.
        if (!(adapter.cells.first() as CalendarBookCreateNameCell).validateInput()) return

        val color = adapter.cells.filterIsInstance<CalendarEditColorCell>()
            .first().colorModel

        viewModel.calendarBookDetail.value?.also {
            it.color = color
        }

        // The whole detail, including the new color, is serialized with MessageNano so it can
        // travel as a byte-array extra under the same "data" key that parseDetail reads.
        val data = Intent()
        data.putExtra(
            "data",
            MessageNano.toByteArray(viewModel.calendarBookDetail.value!!)
        )

        activity?.setResult(
            Activity.RESULT_OK,
            data
        )
        activity?.finish()
    }

    companion object {
        fun parseDetail(intent: Intent): CalendarCgi.CalendarDetail? {
            // Returns null when the intent has no "data" extra, and otherwise whatever parseFrom
            // yields for those bytes.
            val bytes = intent.getByteArrayExtra("data") ?: return null
            return CalendarCgi.CalendarDetail.parseFrom(bytes)
        }

        fun start(fragment: Fragment, calendarDetail: CalendarCgi.CalendarDetail, requestCode: Int) {
            BaseContentActivity.startFragmentForResultFromFragment(
                fragment,
                CalendarBookEditHeaderFragment::class.java.name,
                requestCode
            ) { putExtra("data", MessageNano.toByteArray(calendarDetail)) }
        }
    }
}
