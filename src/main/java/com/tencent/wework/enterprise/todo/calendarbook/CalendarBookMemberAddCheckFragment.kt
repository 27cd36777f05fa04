/*
 * Shows the contacts just picked as new members of a calendar book, lets the user remove them in
 * edit mode, and saves them into the calendar's share list. initData reads the intent extras,
 * turns each contact id into a ShareInfo in shareInfoList, and starts loading the calendar detail.
 * refreshParam hands shareInfoList to the list machinery, and createCells copies the
 * ShareMemberItem rows that come back into memberItems. Permission events (code 104) patch those
 * rows in place, and the delete action trims memberItems, shareInfoList and the adapter together.
 * Saving merges the calendar's existing shares with memberItems, calls ModifyCalendar, broadcasts
 * code 101 and closes the screen.
 */
package com.tencent.wework.enterprise.todo.calendarbook

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.foundation.logic.CalendarService
import com.tencent.wework.foundation.model.pb.CalendarCgi

import kotlin.jvm.JvmStatic

import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.CalendarBookManager
import unnamed.EasyRepository
import unnamed.ActivityCallback
import unnamed.Logger3
import unnamed.TPFEventListener
import unnamed.ShareInfoUserLoader
import unnamed.ShareMemberItem
import unnamed.ViewCacheHolder
import unnamed.WrapCalendarDetail

open class CalendarBookMemberAddCheckFragment : EasyListFragment<List<CalendarCgi.ShareInfo>, List<ShareMemberItem>>(), TopBarView.OnButtonClickListener, TPFEventListener {

    /**
     * Tag for the errors logged by dismissProgress and showProgress.
     */
    private val logTag = "CalendarBookDetailFragment"

    /**
     * Registered in initData and unregistered in onDestroyView; onTPFEvent also compares against
     * this same literal.
     */
    private val eventTopics = arrayOf(
            "event_topic_calendar_book_event"
    )

    /**
     * Filled asynchronously by the loadCalendar callback in readIntentParams; saveCalendar appends
     * the new members to its shares.
     */
    var calendarDetail: CalendarCgi.CalendarDetail? = null

    /**
     * When true, each row shows the delete action and hides the permission text and detail arrow.
     */
    var editMode: Boolean = false

    /**
     * Restored from the intent extra "EXTRA_KEY_CALLBACK" in readIntentParams.
     */
    var callback: ActivityCallback? = null
        private set

    private var progressDialog: WWProgressDialog? = null

    var contentView: View? = null
        private set

    private var params: CalendarBookDetailParams? = null

    /**
     * Contact ids taken from CONTACT_CHOOSE_DATA; each one is parsed to a Long and used as a
     * ShareInfo vid.
     */
    private var contactIds = arrayListOf<String>()

    /**
     * Mirrors the rows shown: rebuilt by createCells, shrunk by delete, patched by permission
     * events, and read by saveCalendar as the new shares.
     */
    var memberItems = arrayListOf<ShareMemberItem>()
        private set

    fun getSuperActivity() = if (activity is SuperActivity) activity as SuperActivity? else null

    /**
     * Errors from dismissing are logged, not thrown; the field is cleared so the next showProgress
     * builds a new dialog.
     */
    fun dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Throwable) {
            Logger3.error(logTag, "dismissProgress", e)
        }
    }

    companion object IntentBuilder {
        @JvmStatic
        fun createIntent(context: Context?, params: CalendarBookDetailParams, contacts: List<String>?): Intent {
            return Intent(context, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", CalendarBookMemberAddCheckFragment::class.java.name)
                putExtra("CALENDAR_BOOK_DATA", params as Parcelable)
                putStringArrayListExtra("CONTACT_CHOOSE_DATA", contacts?.let { ArrayList(it) });
            }
        }
    }

    /**
     * New members start with permission 2, which MemberCell shows as the
     * calendar_book_partner_permission_see_popup text.
     */
    fun createShareInfo(userId: Long) = CalendarCgi.ShareInfo().apply {
        vid = userId
        permission = 2
    }

    /**
     * Replaces memberItems wholesale and lets the onItemsUpdated hook see it before any cell
     * exists. One cell is built per item in the same order, so adapter index equals memberItems
     * index, which the delete handler relies on.
     */
    override fun createCells(items: List<ShareMemberItem>, withHeader: Boolean): List<BaseCell<*>> {
        val cells = ArrayList<BaseCell<*>>()
        memberItems.clear()
        memberItems.addAll(items)
        onItemsUpdated(memberItems)
        for (item in memberItems) {
            cells.add(MemberCell(item))
        }
        return cells
    }

    inner class MemberCell constructor(data: ShareMemberItem) : BaseCell<ShareMemberItem>(data) {

        private lateinit var photoImage: PhotoImageView
        private lateinit var nameText: ConfigurableTextView
        private lateinit var occurrenceText: ConfigurableTextView
        private lateinit var permissionText: ConfigurableTextView
        private lateinit var indexText: TextView
        private lateinit var deleteText: TextView
        private lateinit var detailImage: ImageView
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(R.layout.date_insert_member_item_cell, parent)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            bindViews(holder.itemView)

            // Only codes 1 to 3 set text; any other value leaves whatever text the reused view
            // already had.
            when (data.shareInfo.permission) {
                1 -> permissionText.setText(WwUtil.getString(R.string.calendar_book_partner_permission_see_full))
                2 -> permissionText.setText(WwUtil.getString(R.string.calendar_book_partner_permission_see_popup))
                3 -> permissionText.setText(WwUtil.getString(R.string.calendar_book_partner_permission_hide))
            }

            if (this@CalendarBookMemberAddCheckFragment.editMode) {
                permissionText.visibility = GONE
                detailImage.visibility = GONE

                deleteText.visibility = VISIBLE

            } else {

                permissionText.visibility = VISIBLE
                detailImage.visibility = VISIBLE

                deleteText.visibility = GONE
            }
            // The index is taken before removal so the adapter drops the matching row. For
            // example, with [A, B, C], deleting B gives idx 1, memberItems becomes [A, C], and
            // adapter.remove(1) runs. The first shareInfoList entry with the same vid is also
            // dropped, so refreshParam no longer returns it.
            deleteText.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val idx = memberItems.indexOf(data)
                    memberItems.remove(data)
                    var removedData: CalendarCgi.ShareInfo? = null
                    for (item in shareInfoList) {
                        if (item.vid == data.shareInfo.vid) {
                            removedData = item
                            break
                        }
                    }
                    if (removedData != null) {
                        shareInfoList.remove(removedData)
                    }
                    adapter?.remove(idx)
                }
            })
            photoImage.setContact(data.contact)
            nameText.text = data.name
            occurrenceText.text = data.occurrence
            // Occurrence and index labels are hidden when their text is empty.
            occurrenceText.visibility = if (data.occurrence.isNotEmpty()) VISIBLE else GONE
            indexText.text = data.index
            indexText.visibility = if (data.index.length > 0) VISIBLE else GONE

            // Opens the share screen in mode 1 for this row, passing the current calendarDetail
            // and starting from the application context.
            holder.itemView.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    val context = WwUtil.APPLICATION_CONTEXT
                    val intent = CalendarBookShareActivity.newIntent(context, 1, data.shareInfo, calendarDetail)
                    WwUtil.startActivity(intent)
                }
            })
        }

        fun bindViews(view: View) {
            photoImage = view.findViewById(R.id.photoImg)
            nameText = view.findViewById(R.id.nameTxt)
            occurrenceText = view.findViewById(R.id.occurenceTxt)
            permissionText = view.findViewById(R.id.permissionTxt)
            indexText = view.findViewById(R.id.indexTxt)
            detailImage = view.findViewById(R.id.detailImg)
            deleteText = view.findViewById(R.id.delTxt)
        }
    }

    override fun initData() {

        // Runs before super.initData so params and shareInfoList are already filled when the base
        // class initialises.
        readIntentParams()

        super.initData()

        WwUtil.getEventDispatcher().registerListener(this, *eventTopics)
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)

        topBarView.setDefaultStyle(R.string.calendar_book_member_check)

        // Button id 128 is labelled save and is routed to saveCalendar in
        // onTopBarViewButtonClicked.
        topBarView.setButton(128,
                -1,
                WwUtil.getString(R.string.save)
        )
        topBarView.setButtonEnabled(128, true)
        topBarView.setOnButtonClickedListener(this)
    }

    override fun initViewModel(): EasyViewModel<List<CalendarCgi.ShareInfo>, List<ShareMemberItem>>{
        return ViewModelProviders.of(this).get(CheckViewModel::class.java)
    }

    internal class CheckViewModel : EasyViewModel<List<CalendarCgi.ShareInfo>, List<ShareMemberItem>>() {
        override fun initEaysRepository(): EasyRepository<List<CalendarCgi.ShareInfo>, List<ShareMemberItem>> {
            // The view model's data comes from the repository returned by
            // ShareInfoUserLoader.get().
            return ShareInfoUserLoader.get()
        }
    }

    open fun showExitConfirm() {
        BaseDialogUtil.showMessageDialog(activity,
                WwUtil.getString(R.string.calendar_book_member_edit_exit_title),
                WwUtil.getString(R.string.calendar_book_member_edit_exit_content),
                WwUtil.getString(R.string.calendar_book_cancel),
                WwUtil.getString(R.string.calendar_book_confirm),
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        // Only DialogInterface.BUTTON_NEGATIVE (-2) finishes the activity; any
                        // other button just closes the dialog.
                        when (which) {
                            -2 -> {
                                val activity = activity
                                if (activity != null) {
                                    activity.finish()
                                }
                            }
                        }
                    }
                })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.activity_calandar_book_member_add_check, container, false)

        // Keeps the list container so callers can reach it through contentView.
        contentView = view.findViewById<View>(R.id.calendar_book_member_check_list)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in initData so this fragment stops receiving events once its
        // view is gone.
        WwUtil.getEventDispatcher().unregisterListener(this, *eventTopics)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, target: Any?) {
        if (topic != "event_topic_calendar_book_event") {
            return
        }

        // Only msgCode 104 is handled: target carries the member vid as a Long and arg1 the new
        // permission. The first cell with a matching vid gets every memberItems entry with that
        // vid updated and re-bound. For example, (104, arg1=3, target=42L) makes the row for vid
        // 42 show the hide-permission text.
        when (msgCode) {
            104 -> {
                val vid = target as? Long
                if (vid != null) {
                    for (i in 0..adapter.cells.size - 1) {
                        val cell = adapter.cells[i] as? MemberCell
                        val vid2 = cell?.data?.shareInfo?.vid?.takeIf { cell != null && cell?.data != null && cell?.data?.shareInfo != null }
                        if (vid2 == vid) {
                            for (item in memberItems) {
                                if (item.shareInfo.vid == vid) {
                                    item.shareInfo.permission = arg1
                                    cell?.updateData(item)
                                }
                            }
                            break
                        }
                    }
                }
            }
        }
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            128 -> saveCalendar()
            // Button 1 opens the exit confirmation instead of leaving at once.
            1 -> showExitConfirm()
        }
    }


    open fun saveCalendar() {
        val progressMessage = WwUtil.getString(R.string.common_waiting)
        showProgress(progressMessage)

        // Existing shares come first, then each member's ShareInfo. For example, 2 existing shares
        // plus 3 picked members send 5 shares.
        val shareList = arrayListOf<CalendarCgi.ShareInfo>()
        if (calendarDetail != null) {
            val shares = calendarDetail?.shares
            if (shares != null) {
                for (item in shares) {
                    shareList.add(item)
                }
            }
        }
        for (item in memberItems) {
            shareList.add(item.shareInfo)
        }

        if (calendarDetail != null) {
            calendarDetail?.shares = shareList!!.toTypedArray()
        }

        com.tencent.weworklocal.foundation.logic.CalendarService.getService().ModifyCalendar(calendarDetail, object : CalendarService.ICalendarCallback3 {
            // The progress dialog closes on every result, but only a non-null detail broadcasts
            // code 101 and finishes; a null detail leaves the screen open with no message.
            override fun onGetCalendar(detail: CalendarCgi.CalendarDetail?, errCode: Int, errString: String?) {
                dismissProgress()
                if (detail != null) {
                    WwUtil.getEventDispatcher().sendEvent("event_topic_calendar_book_event", 101, 0, 0, null)
                    activity?.finish()
                }
            }
        })
    }


    open fun readIntentParams() {
        getSuperActivity()?.intent?.run {
            (getParcelableExtra<CalendarBookDetailParams>("CALENDAR_BOOK_DATA"))?.run {
                params = this
            }
            getStringArrayListExtra("CONTACT_CHOOSE_DATA")?.run {
                contactIds.addAll(this)
                // Each id goes through toLong, so a non-numeric id throws NumberFormatException
                // here. Ids are appended, not replaced, to shareInfoList.
                contactIds.forEach { e -> shareInfoList.add(createShareInfo(e.toLong())) }
            }
            callback = PendingMethod.fromIntent(this, "EXTRA_KEY_CALLBACK")
        }
        params?.run {
            CalendarBookManager.helper.loadCalendar(accountId, calId, calBookType, object : CalendarBookManager.Companion.CalendarDetailCallback {
                override fun onResult(warpper: WrapCalendarDetail?) {
                    // A null wrapper sets calendarDetail to null.
                    calendarDetail = warpper?.detail
                }
            })
        }
    }

    /**
     * Source of truth for which members to load; refreshParam returns this same list, not a copy.
     */
    var shareInfoList = arrayListOf<CalendarCgi.ShareInfo>()
        private set

    override fun refreshParam(): List<CalendarCgi.ShareInfo> {
        return shareInfoList
    }

    /**
     * Empty hook that subclasses can override; it is called with memberItems on each rebuild.
     */
    open fun onItemsUpdated(items: ArrayList<ShareMemberItem>) {
    }

    fun showProgress(message: String) {
        try {
            // The dialog is created only once; later calls only change its message. Failures are
            // logged rather than thrown.
            if (progressDialog == null) {
                progressDialog = WWProgressDialog.createCancelableDialog(this.getSuperActivity(), message,  false, null)
                progressDialog?.show()
            }
            progressDialog?.let { it.setMessage(message) }
        } catch (e: Exception) {
            Logger3.error(logTag, "showProcess", e)
        }
    }
}
