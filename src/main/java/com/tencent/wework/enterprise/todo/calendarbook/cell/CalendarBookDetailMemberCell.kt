/*
 * Shows one calendar share member as a row: a permission label, plus an avatar and name looked up
 * asynchronously by vid, followed by a second lookup for that user's main department, which fills
 * the occurrence line. Every bind resets the row's views, because recycled views still hold the
 * previous member's state. A tag on the item view guards the async callbacks against writing into
 * a view that has been rebound. The edit window is created on the first click and reused after
 * that. Its change and delete results either update this cell or go back to the owner.
 */
package com.tencent.wework.enterprise.todo.calendarbook.cell

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.model.pb.CalendarCgi.ShareInfo
import com.tencent.wework.login.api.UserInfo
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.logic.DepartmentService
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import unnamed.CalendarBookCreateViewModel
import unnamed.CalendarPermissionHelper
import unnamed.CalendarShareEditWindow
import unnamed.DecoratedSectionItem
import unnamed.DiffIdProvider
import unnamed.ItemDecorationCallback
import unnamed.Logger3
import unnamed.ResourceIds17
import unnamed.TipsTextView
import unnamed.ViewCacheHolder
import unnamed.UserManagerProvider
import unnamed.ViewIds10
import unnamed.cellActivity
import unnamed.getNextCell
import unnamed.viewModelOfFragment

/**
 * Decorated section cell showing a single member a calendar book is shared with.
 *
 * When editable, a click opens an edit window; a delete there goes to the delete callback,
 * a change updates the cell and marks the view model's live data.
 */
class CalendarBookDetailMemberCell(
    data: ShareInfo,
    private val deleteCallback: (ShareInfo) -> Unit
) : DecoratedSectionItem<ShareInfo>(data), DiffIdProvider {

    /**
     * Read on every bind, so a change only shows after the cell is rebound.
     */
    var editable: Boolean = true
    /**
     * Passed only when the edit window is first created, so later changes do not reach an existing
     * window.
     */
    var deletable: Boolean = true
    /**
     * Created lazily by the first click, then reused for every later click on this cell.
     */
    var editWindow: CalendarShareEditWindow? = null
    /**
     * Called with the current data on each bind, so callers can replace it to relabel the row.
     */
    var permissionText: (ShareInfo) -> CharSequence = { CalendarPermissionHelper.getPermissionText(it.permission) }

    init {
        decorationStart = 16.dpToPx()
        decorationEnd = 16.dpToPx()
    }

    /**
     * Built from vid, so two cells for the same member count as the same item even when their
     * permission differs.
     */
    override val diffId: String get() = data.vid.toString()

    override fun createContentView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(
            ResourceIds17.detailMemberCell,
            parent,
            false
        )
    }

    override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
        val contentView = viewHolder.itemView

        // Both branches set the listener and the icon visibility, because a recycled view keeps
        // whatever the last bind left.
        if (editable) {
            contentView.setOnClickListener {
                cellActivity()?.let { showEditWindow(it) }
            }
            contentView.findViewById<ImageView>(ViewIds10.detailImg).apply {
                visibility = View.VISIBLE
            }
        } else {
            contentView.setOnClickListener(null)
            contentView.findViewById<ImageView>(ViewIds10.detailImg).apply {
                // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not
                // shift.
                visibility = View.INVISIBLE
            }
        }

        contentView.findViewById<ConfigurableTextView>(ViewIds10.permissionTxt).apply {
            text = permissionText(data)
        }

        contentView.findViewById<ConfigurableTextView>(ViewIds10.occurenceTxt).apply {
            // Hidden until the department lookup yields a non-empty title; this clears a previous
            // member's department line.
            visibility = View.GONE
        }

        // The lookup is asynchronous and writes into the view captured here only while that view
        // is still bound to this member. On failure, avatar and name stay cleared.
        val vid = data.vid
        // This tag is the bind token: a rebind for another member overwrites it, so late callbacks
        // for this vid fail the tag check and return.
        contentView.setTag(ViewIds10.nameTxt, vid)
        // Cleared before the lookup starts, so a recycled row shows no stale avatar or name while
        // waiting.
        contentView.findViewById<PhotoImageView>(ViewIds10.avatarImg).setContact("")
        contentView.findViewById<ConfigurableTextView>(ViewIds10.nameTxt).apply {
            text = ""
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(
            data.vid, 4, 0,
            object : IGetUserCallback {
                override fun onResult(code: Int, user: User?) {
                    if (contentView.getTag(ViewIds10.nameTxt) != vid) return
                    // Requires both a zero code and a non-null user; anything else falls through
                    // to the error log.
                    if (code == 0 && user != null) {
                        contentView.findViewById<PhotoImageView>(ViewIds10.avatarImg)
                            .setContact(user.headUrl)

                        contentView.findViewById<ConfigurableTextView>(ViewIds10.nameTxt).apply {
                            text = user.displayName
                        }

                        // The department lookup runs only after the user lookup succeeds, and it
                        // uses the returned user.
                        DepartmentService.getDepartmentService()
                            .GetMainDepartmentWithUser(
                                user,
                                object : IGetMainDepartmentWithUserCallback {
                                    override fun onResult(
                                        code: Int,
                                        dept: Department?
                                    ) {
                                        // Checked again because the view can be rebound between
                                        // the user result and the department result.
                                        if (contentView.getTag(ViewIds10.nameTxt) != vid) return
                                        if (code == 0 && dept != null) {
                                            val title = UserInfo.getDepartmentDisplayName(dept)
                                            Logger3.log("CalendarBookDetailMemberCell", "getDepartmentDisplayName:$title")

                                            contentView.findViewById<ConfigurableTextView>(
                                                ViewIds10.occurenceTxt
                                            ).apply {
                                                text = title
                                                // A null or empty department name keeps the line
                                                // GONE, so no blank line appears.
                                                visibility = if (title != null && title.isNotEmpty()) {
                                                    View.VISIBLE
                                                } else {
                                                    View.GONE
                                                }
                                            }
                                        }
                                    }
                                }
                            )
                        // Returning here skips the error log meant for a failed user lookup.
                        return
                    }
                    Logger3.log("CalendarBookDetailMemberCell", "getUserByIdWithScene error", code)
                }
            }
        )
    }

    override fun getDecoration(): ItemDecorationCallback? {
        // A following TipsTextView gets a round section decoration instead of the default one.
        return if (getNextCell() is TipsTextView) {
            getRoundSectionDecoration(true, false)
        } else {
            super.getDecoration()
        }
    }

    private fun showEditWindow(activity: Activity) {
        // The delete and change callbacks and deletable are fixed here, once; only shareInfo is
        // refreshed on later clicks.
        if (editWindow == null) {
            editWindow = CalendarShareEditWindow(
                activity,
                ::onShareInfoDelete,
                ::onShareInfoChanged,
                deletable
            )
        }
        // Set before show so the window always opens with the cell's latest data, including
        // earlier edits.
        editWindow?.shareInfo = data
        editWindow?.show()
    }

    private fun onShareInfoChanged(shareInfo: ShareInfo) {
        // Replaces the cell's own data first, then enables saving; nothing is posted when no view
        // model is found.
        updateData(shareInfo)
        viewModelOfFragment(CalendarBookCreateViewModel::class.java)
            ?.saveEnabledLiveData
            ?.postValue(true)
    }

    private fun onShareInfoDelete(shareInfo: ShareInfo) {
        // The cell does not remove itself; the owner's callback must drop it from the list.
        deleteCallback(shareInfo)
    }
}
