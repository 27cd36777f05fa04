/*
 * Binds one disk-space list entry to a row view and wires up its interactions. bindData picks the
 * icon, a status label and the visibility of the row's extra views from the item's space type and
 * flags. It then installs a click handler whose target intent and request code depend on the
 * hosting page's scene type. Ordinary spaces on scene 0 also get a settings arrow and a long-press
 * menu; the menu leads to the settings screen, openMemberChooser or toggleTopItem. toggleTopItem
 * sends a manage request and, on success, has the main activity refetch the list, so the hosting
 * activity must be both a QyDiskPageParams and an EnterpriseDiskMainActivity for every path to
 * work.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tencent.wework.choosecontact.api.CommonChooseParams
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.qydisk.controller.EnterpriseDiskMainActivity
import com.tencent.wework.qydisk.controller.QyDiskFragmentActivity
import com.tencent.wework.qydisk.controller.QyDiskSettingActivity
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.QyDiskService

/**
 * Inflates the row layout from the parent's context without attaching it. Because a holder is
 * rebound with different items, the label, external icon, arrow and long-click listener are set in
 * every branch, so a reused row does not keep an earlier item's state.
 */
class EnterpriseDiskListItemViewHolder(parent: ViewGroup) : BaseViewHolder5(LayoutInflater.from(parent.context).inflate(LayoutIds.enterprise_disk_list_item_layout, parent, false))
{
    /**
     * Tag passed to Logger3.log in toggleTopItem's callback.
     */
    val logTag = "EnterpriseDiskListItemViewHolder"

    override fun bindData(data: BaseConversationPage)
    {
        // Items of any other page type are ignored, leaving the row exactly as it was last bound.
        if (data !is DiskSpaceListItem)
            return

        val item = data

        // icon
        itemView.findViewById<PhotoImageView>(ViewIds.space_icon).visibility = View.VISIBLE
        itemView.findViewById<PhotoImageView>(ViewIds.space_icon).setImageResource(getIconResId(item))

        // title
        itemView.findViewById<ConfigurableTextView>(ViewIds.space_title).text = StringUtil.asString(item.spaceItem.name)

        // Read once here and captured by the click handler and the settings listener, so both use
        // this bind's space id.
        val spaceId = StringUtil.asString(item.spaceItem.spaceId)

        // My Drive shows its own label unless the item is hidden. Other spaces show at most one
        // status label, with cached taking precedence over checked and checked over selected; an
        // item both cached and selected shows only the cached label.
        if (isMyDrive(item))
        {
            if (!item.hidden)
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.space_label_text).text = WwUtil.getString(StringIds.my_drive_label)
            } else
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.GONE
            }
        } else
        {
            if (item.cached)
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.space_label_text).text = WwUtil.getString(    StringIds.cached_label)
            } else if (item.checked)
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.space_label_text).text = WwUtil.getString(    StringIds.checked_label)
            } else if (item.selected)
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.VISIBLE
                itemView.findViewById<TextView>(ViewIds.space_label_text).text = WwUtil.getString(    StringIds.selected_label)
            } else
            {
                itemView.findViewById<FrameLayout>(ViewIds.space_label).visibility = View.GONE
            }
        }
        itemView.findViewById<View>(ViewIds.space_bottom_divider).visibility = View.GONE

        if (isMyDrive(item) || isTrash(item) || item.selected)
            itemView.findViewById<View>(ViewIds.space_divider_line_top).visibility = View.GONE
        else
            itemView.findViewById<View>(ViewIds.space_divider_line_top).visibility = View.GONE

        if (isMyDrive(item) || isTrash(item))
            itemView.findViewById<View>(ViewIds.space_divider_line_bottom).visibility = View.GONE
        else
            itemView.findViewById<View>(ViewIds.space_divider_line_bottom).visibility = View.GONE

        // The cast throws ClassCastException if the hosting activity is not a QyDiskPageParams.
        // The listeners capture page, so the scene type is read when the row is clicked, not when
        // it is bound.
        val page = activity as QyDiskPageParams
        // Resets the enabled state, mask and state text, so a reused row is never left disabled by
        // an earlier bind.
        itemView.isEnabled = true
        itemView.findViewById<View>(ViewIds.disable_mode_mask).visibility = View.GONE
        itemView.findViewById<ConfigurableTextView>(ViewIds.tv_state_info).visibility = View.GONE
        itemView.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                if(isMyDrive(item))
                {
                    SS.report(79505456, "View_mydrive", 1)
                }
                else if (isTrash(item))
                {
                    SS.report(79505456, "View_trash", 1)
                }
                else
                {
                    SS.report(79505456, "space_view", 1)
                }

                // the target screen and request code depend on the page's scene type
                if (page.getSceneType() == 5)
                {
                    // Each branch uses its own request code (259, 258, 260, 262, 263), so the
                    // activity's result handling can tell which screen returned. Any scene not
                    // listed here falls through to the search-result intent.
                    activity.startActivityForResult(QyDiskFragmentActivity.createInnerShareIntent(activity, spaceId, page.getLocalPath(), page.getInnerShareFileName()), 259)
                } else if (page.getSceneType() == 1)
                {
                    activity.startActivityForResult(QyDiskFragmentActivity.createForwardBytesWithParamsIntent(1, spaceId, page.getMsgData(), page.getFragmentParams()), 258)
                } else if (page.getSceneType() == 4)
                {
                    // Passes the engine's current folder list along with a file built from this
                    // space, and marks the intent as opened from the space list.
                    activity.startActivityForResult(QyDiskFragmentActivity.createFileListIntent(activity, QyDiskFile.fromSpaceItem(item.spaceItem), QyDiskEngine.getInstance().folderList).putExtra("extra_from_space_list", true), 260)
                } else if (page.getSceneType() == 8 || page.getSceneType() == 10)
                {
                    // Scenes 8 and 10 share one intent builder, which is given the scene type
                    // itself.
                    activity.startActivityForResult(QyDiskFragmentActivity.createFutureResultIntent(page.getSceneType(), page.getFutureResult(), page.getFragmentParams(), spaceId), 262)
                } else
                {
                    activity.startActivityForResult(QyDiskFragmentActivity.createSearchResultIntent(page.getSceneType(), spaceId, false), 263)
                }
            }

        })

        itemView.findViewById<ConfigurableTextView>(ViewIds.space_subtitle).visibility = View.GONE


        if (isExternal(item))
        {
            itemView.findViewById<ImageView>(ViewIds.external_icon).visibility = View.VISIBLE
            val currentCorpId = AccountProvider.get().getCorpId()
            val createCorpId = getCreateCorpId(item)
            val const_compare = if (currentCorpId < createCorpId) -1 else if (currentCorpId == createCorpId) 0 else 1
        } else
        {
            itemView.findViewById<ImageView>(ViewIds.external_icon).visibility = View.GONE
        }

        // The arrow and long-press menu appear only for ordinary spaces on scene 0. For My Drive,
        // trash or any other scene, the long-click listener is cleared, so a recycled row cannot
        // open a menu for a previous item.
        if (isMyDrive(item) || isTrash(item) || page.getSceneType() != 0)
        {
            itemView.findViewById<ImageView>(ViewIds.right_arrow).visibility = View.GONE
            itemView.setOnLongClickListener(null)
        } else
        {
            itemView.findViewById<ImageView>(ViewIds.right_arrow).setImageResource(DrawableIds.right_arrow)
            // The click target is the container rather than the arrow image, and it goes to the
            // settings screen rather than through the row's scene-dependent click handler.
            itemView.findViewById<FrameLayout>(ViewIds.right_arrow_container).setOnClickListener(SettingClickListener(page, spaceId))
            itemView.findViewById<ImageView>(ViewIds.right_arrow).visibility = View.VISIBLE
            itemView.setOnLongClickListener(object : View.OnLongClickListener{
                override fun onLongClick(view: View?): Boolean {
                    openItemMenu(item)
                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire.
                    return true
                }

            })
        }
    }

    /**
     * Keeps the page and space id from bind time. It starts the settings screen only when the page
     * is also a SuperActivity; otherwise the click does nothing.
     */
    class SettingClickListener(val page: QyDiskPageParams, val spaceId: String) : View.OnClickListener
    {
        override fun onClick(v: View?)
        {
            if (page is SuperActivity)
                page.startActivity(QyDiskSettingActivity.createIntent(page, spaceId))
        }
    }

    /**
     * Opens the contact chooser in multi-select mode with the space's current members preselected.
     * Request code 261 routes the result back to activity.
     */
    fun openMemberChooser(item: DiskSpaceListItem)
    {
        // Collects each member's owner id; the HashSet drops duplicates if one owner appears in
        // several auth entries.
        val extendedIds = HashSet<Long>()
        val extendedUsers = DiskMember.listOf(item.spaceItem.authList)

        for (permUser in extendedUsers)
            extendedIds.add(permUser.owner.id)

        val commonParams = CommonChooseParams().apply {
            title = WwUtil.getString(       StringIds.choose_member_title)
            isMultiSelectMode = true
            isShowAllSelectBtn = true
            mIsSupportSearch = true
            confirmBtnTextNormal = StringIds.confirm
            confirmBtnTextWithCount = StringIds.confirm_with_count
            mItemFilterType = 4194304
        }

        val providerParams =
                ContactItemChooseDataProvider_Params().apply {
                    chooseParams = commonParams
                    showRecentContacts = AppConfig.showRecentContactList
                    selectedUserIds = extendedIds
                }

        val enterpriseMgr = EnterpriseMgrProvider.get()
        // Only non-personal-mode corps set hideSelf, and the two branches differ in sort mode (116
        // versus 86).
        if (enterpriseMgr.isCurrentPersonalModeCorp)
        {
            providerParams.apply {
                showSubDepartments = true
                showOnlyMembers = false
                sortMode = 116
            }
        } else
        {
            providerParams.apply {
                hideSelf = true
                showSubDepartments = true
                showOnlyMembers = false
                sortMode = 86
            }
        }
        // Applied after the branch, so these settings hold for both corp modes.
        providerParams.apply {
            showRedList = true
            indexDataType = ContactItemChooseDataProvider_Params.IndexDataType.RecentContact.ordinal
        }
        ContactChooser.open(activity, 261, QyDiskFile.fromSpaceItem(item.spaceItem), extendedUsers, null, providerParams)
    }

    fun getCreateCorpId(item: DiskSpaceListItem): Long
    {
        return item.spaceItem.createCorpId
    }

    /**
     * Checks run in order, so a topped My Drive or trash still gets its own icon; only other
     * spaces get the topped icon.
     */
    fun getIconResId(item: DiskSpaceListItem): Int
    {
        return if (isMyDrive(item))
            DrawableIds.my_drive_icon
        else if (isTrash(item))
            DrawableIds.trash_icon
        else if (isTopped(item))
            DrawableIds.top_space_icon
        else
            DrawableIds.space_icon
    }

    fun isExternal(item: DiskSpaceListItem): Boolean
    {
        return item.spaceItem.isExternal
    }

    fun isTopped(item: DiskSpaceListItem): Boolean
    {
        // Any positive topTime counts as topped, while zero or negative does not; openItemMenu and
        // toggleTopItem use the same test directly.
        return item.spaceItem.topTime > 0
    }

    fun isTrash(item: DiskSpaceListItem): Boolean
    {
        return item.spaceItem.type == 3
    }

    fun isMyDrive(item: DiskSpaceListItem): Boolean
    {
        return item.spaceItem.type == 2
    }

    /**
     * Builds the long-press menu for one space. Each entry carries its string resource id as
     * itemId, which the click listener compares to choose the action.
     */
    fun openItemMenu(item: DiskSpaceListItem)
    {
        val name = StringUtil.asString(item.spaceItem.name)
        val spaceId = StringUtil.asString(item.spaceItem.spaceId)
        val menuItems = ArrayList<DialogListItem>()
        var isAdmin = item.spaceItem.auth == 1

        if (!isAdmin)
        {
            menuItems.add(DialogListItem(WwUtil.getString(    StringIds.menu_space_info), StringIds.menu_space_info))
            menuItems.add(DialogListItem(WwUtil.getString(          StringIds.menu_add_member), StringIds.menu_add_member))
        }
        // Exactly one of set-top or cancel-top is added, chosen by the topTime test. For example,
        // topTime 0 offers set-top.
        if (item.spaceItem.topTime <= 0)
            menuItems.add(DialogListItem(WwUtil.getString(StringIds.menu_set_top), StringIds.menu_set_top))
        else
            menuItems.add(DialogListItem(WwUtil.getString(StringIds.menu_cancel_top), StringIds.menu_cancel_top))
        // The dialog title is the space name, with an empty subtitle.
        BaseDialogUtil.showTwoLineListDialog(activity, name, "", 2, 1, menuItems, object : CustomListDialog.ListItemClickListener
        {
            override fun onListItemClick(dlItem: DialogListItem)
            {
                // Entries are matched by the label resource id given when they were built, not by
                // their displayed text.
                val labelResId = dlItem.itemId
                if (labelResId == StringIds.menu_space_info) {
                    // 群信息
                    SS.report(79505456, "index_cell_menu_information_click", 1)
                    activity.startActivity(QyDiskSettingActivity.createIntent(activity, spaceId))
                } else if (labelResId ==       StringIds.menu_add_member) {
                    // 添加成员
                    SS.report(79505456, "index_cell_menu_add_member_click", 1)
                    openMemberChooser(item)
                } else if (labelResId == StringIds.menu_set_top || labelResId == StringIds.menu_cancel_top) {
                    // 置顶 or 取消置顶
                    toggleTopItem(item)
                }
            }
        }, null)
    }

    /**
     * Sends action 6 to top a space or 7 to untop it through the disk service. On success it
     * refetches the whole space list rather than changing the item locally; on failure it shows
     * the service's message in a dialog.
     */
    fun toggleTopItem(item: DiskSpaceListItem)
    {
        // Captured before the request, so the action and the log reflect the state at click time.
        // For example, topTime 0 gives wasTopped false and action 6.
        val wasTopped = item.spaceItem.topTime > 0
        val action = if (!wasTopped) 6 else 7
        if (wasTopped)
            SS.report(79505456, "index_cell_menu_untop_click", 1)
        else
            SS.report(79505456, "index_cell_menu_top_click", 1)

        QyDiskService.getService().ManagerSpace(action, item.spaceItem, object : QyDiskService.IQyManagerSpaceCallback
        {
            override fun onResult(errorCode: Int, message: String?, rsp: QyDiskProto.SpaceMgrRsp?)
            {
                Logger3.log(logTag, "doEnterpriseDiskSetTop() --> errorCode=", errorCode, wasTopped)
                // errorCode 0 is success, and the refetch requires activity to be an
                // EnterpriseDiskMainActivity, or the cast throws.
                if (errorCode == 0)
                    (activity as EnterpriseDiskMainActivity).fetchSpaceList()
                else
                    BaseDialogUtil.showSimpleMessageDialog(activity, null, message, WwUtil.getString(    StringIds.confirm), null)
            }
        })
    }

}
