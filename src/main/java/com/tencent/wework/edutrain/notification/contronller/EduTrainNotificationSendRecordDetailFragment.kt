/*
 * Shows one sent notification task as a list: a message cell, a task cell, then one contact cell
 * per receiver. obtainIntent packs the task into a Bundle for BaseContentActivity to host this
 * fragment. The fragment reads the task back lazily and passes it to the view model through
 * refreshParam. createCells then turns the view model's result into cells.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.edutrain.notification.cell.NotificationSendRecordDetailContactCell
import com.tencent.wework.edutrain.notification.model.NotificationTask
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.EduTrainNotificationSendRecordDetailViewModel
import unnamed.EnterpriseMassMessageCellData
import unnamed.NotificationTaskHolder
import unnamed.NotificationTaskHolder2
import unnamed.NotificationTaskItem2
import unnamed.StringRes8

class EduTrainNotificationSendRecordDetailFragment :
    EasyListFragment<NotificationTaskHolder, NotificationTaskHolder2>(),
        TopBarView.OnButtonClickListener {
    companion object {
        /**
         * The key stored here must match the one taskLazy reads, or the fragment throws when it
         * opens.
         */
        fun obtainIntent(
            context: Context,
            task: NotificationTask
        ): Intent {
            return BaseContentActivity.obtainIntent(context,
                EduTrainNotificationSendRecordDetailFragment::class.java.name) {
                val args = Bundle()
                args.putParcelable("intent_extra_notification_task", task)
                putExtras(args)
            }
        }
    }

    /**
     * Resolved on first use of task, not at construction, because it reads the fragment's
     * arguments. A missing task throws IllegalArgumentException at that point.
     */
    private val taskLazy = lazy {
        val extraTask = arguments?.getParcelable<NotificationTask>("intent_extra_notification_task")
        extraTask ?: throw IllegalArgumentException()
    }
    val task by taskLazy

    override fun createCells(data: NotificationTaskHolder2, refresh: Boolean): List<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        cells.add(EnterpriseMassMessageCellData(data.task))
        cells.add(NotificationTaskItem2(data.task))
        val receivers = data.task.receivers
        // Receivers keep their list order, and an empty list adds no contact cells.
        val contactCells = receivers.mapIndexed { index, receiver ->
            NotificationSendRecordDetailContactCell(receiver).apply {
                // Only the first receiver gets a divider and only the last gets select mode. With
                // three receivers, index 0 has the divider and index 2 has select mode; with one
                // receiver, both are set on the same cell.
                setShowDivider(index == 0)
                setSelectMode(index == (data.task.receivers.size - 1))
            }
        }
        cells.addAll(contactCells)
        return cells
    }

    override fun refreshParam(): NotificationTaskHolder {
        // Every refresh sends the same task to the view model.
        return NotificationTaskHolder(task)
    }

    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setDefaultStyle(WwUtil.getString(StringRes8.notificationSendRecordDetailTitle), false)
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initViewModel(): EasyViewModel<NotificationTaskHolder, NotificationTaskHolder2> {
        return ViewModelProvider(this).get(EduTrainNotificationSendRecordDetailViewModel::class.java)
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
        when(buttonId) {
            // Button id 1 is the only one handled; it closes the hosting activity, and other ids
            // are ignored.
            1 -> activity?.finish()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(WwUtil.getColor(ColorRes9.pageBackground))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
