/*
 * Shows the album administrators, with a top bar whose right button toggles edit mode. loadAdmins
 * fills mAdminList from the creator and admin callback, creator first. Tapping the action item of
 * type 1 fetches super admin ids and opens a multi-select member picker. In that picker those ids
 * are disabled and mData's ids are preselected, and the picked users are filtered to those not
 * already in mData. Leaving edit mode reports and clears any pending selection held by
 * EnterpriseCustomerServerManageFragment.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.SuperListView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState
import com.tencent.wework.enterprisemgr.api.IGetCorpCreatorAndAdminListCallback
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.model.User
import unnamed.AdminActionItem
import unnamed.AdminListAdapter
import unnamed.ContactNavigator
import unnamed.ContactSelectCallback2 as ContactSelectCallback
import unnamed.DrawableIds
import unnamed.EnterpriseMgrProvider
import unnamed.ItemActionListener
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.ViewIds

class ProductAlbumConfigAdminsActivity : SuperActivity(), ItemActionListener, AdapterView.OnItemClickListener {
    /**
     * Tag used for this screen's log lines.
     */
    val TAG = "ProductAlbumConfigAdminsActivity"
    /**
     * Current admins as User objects; their remoteIds preselect the picker and filter its result.
     */
    var mData: List<User> = ArrayList()
    private var adapter: AdminListAdapter = AdminListAdapter(this)
    /**
     * Only ever appended to in this class, so each loadAdmins call adds the creator and admins
     * again.
     */
    var mAdminList: MutableList<IContactItem?> = ArrayList()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.product_album_config_admins_activity)
        // The top bar is set up before the list, so its buttons match the adapter's starting edit
        // mode.
        initTopBar()
        initViews()
    }

    fun initTopBar() {
        updateTopBarButtons()
        findViewById<TopBarView>(ViewIds.top_bar).setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(view: View?, i: Int) {
                // Button 1 is the left button (back icon outside edit mode); 128 is the right
                // edit/done button set in updateTopBarButtons.
                if (i == 1) {
                    finish()
                } else if (i == 128) {
                    this@ProductAlbumConfigAdminsActivity.toggleEditMode()
                }
            }
        })
    }

    fun initViews() {
        findViewById<SuperListView>(ViewIds.common_item_list_view).setOnItemClickListener(this)
        adapter.setItemActionListener(this)
        findViewById<SuperListView>(ViewIds.common_item_list_view).setAdapter(adapter)
        loadAdmins()
    }

    /**
     * position is one more than the index into mData, e.g. position 1 refers to mData[0]; position
     * 0 or past the end throws.
     */
    fun removeAdmin(position: Int): Boolean {
        if (mData[position - 1] == null) {
            return true
        }
        val users = arrayOfNulls<User>(mData.size - 1)
        var index = 0
        while (index <= mData.size - 1) {
            if (index < position - 1) {
                users[index] = mData[index]
            } else if (index > position - 1) {
                users[index - 1] = mData[index]
            }
            if (index == mData.size - 1) {
                break
            }
            index++
        }
        showProgress("")
        return false
    }

    /**
     * The row position, not the index, is passed, matching removeAdmin's position-minus-one
     * lookup.
     */
    override fun onItemDeleteClicked(view: View?, index: Int, position: Int) {
        removeAdmin(position)
    }

    fun loadAdmins() {
        EnterpriseMgrProvider.get().GetCorpCreatorAndAdminList(object : IGetCorpCreatorAndAdminListCallback {
            override fun onGetCorpCreatorAndAdminList(creator: IContactItem?, adminList: List<IContactItem?>?) {
                // The creator is added before the admins, and null entries are skipped.
                if (creator != null) {
                    this@ProductAlbumConfigAdminsActivity.mAdminList.add(creator)
                }
                if (adminList != null) {
                    for (item in adminList) {
                        if (item != null) {
                            this@ProductAlbumConfigAdminsActivity.mAdminList.add(item)
                        }
                    }
                }
            }
        })
    }

    /**
     * The mode is read back from the adapter after setEditMode, so the report happens only when
     * switching from edit to normal mode.
     */
    fun toggleEditMode() {
        setEditMode(!adapter.isEditMode())
        if (!adapter.isEditMode()) {
            val pendingSelection = EnterpriseCustomerServerManageFragment.pendingSelection
            if (pendingSelection != null) {
                // The pending selection is cleared right after reporting, so a later toggle won't
                // report it again unless it is set anew.
                SS.report(pendingSelection.eventId, pendingSelection.eventType, pendingSelection.eventValue)
                EnterpriseCustomerServerManageFragment.clearPendingSelection()
            }
        }
        // Rows are redrawn after the mode change in both directions.
        adapter.notifyDataSetChanged()
    }

    fun loadSuperAdmins() {
        HashSet<Long>()
        val remoteIds = HashSet<Long>()
        for (user in mData) {
            remoteIds.add(user.remoteId)
        }
        // The callback opens the picker even on error; in that case no ids are disabled.
        EnterpriseMgrProvider.get().teamService.getCorpSuperAdmin(object : ICommonLongArrayCallback {
            override fun onResult(errorCode: Int, errMsg: String?, arg1: Long, arrayIds: LongArray?) {
                val ids = ArrayList<Long>()
                // On success arg1 comes first, then arrayIds; e.g. arg1 7 and arrayIds [8, 9] give
                // disabled ids [7, 8, 9].
                if (errorCode == 0) {
                    ids.add(arg1)
                    if (arrayIds != null) {
                        ids.addAll(arrayIds.toList())
                    }
                }
                this@ProductAlbumConfigAdminsActivity.openMemberSelect(ids.toLongArray())
            }
        })
    }

    /**
     * Builds a multi-select picker with search and checkboxes. Ids from disalbeItemIds are
     * disabled and mData's ids are preselected; the confirm result is handled in the callback
     * below.
     */
    fun openMemberSelect(disalbeItemIds: LongArray) {
        val params: CommonSelectFragment_CommonSelectParams = ContactNavigator.get().obtainParam_DistributionServiceMemberSelectListActivity(null, object : ContactSelectCallback {
            override fun onSelectReulst(activity: Activity, canceled: Boolean, items: Array<IContactItem>) {
                // Cancel returns quietly; an empty selection is logged with errorCode 1 before
                // returning.
                if (canceled) {
                    return
                }
                if (WwUtil.isEmpty(items)) {
                    Logger.log(this@ProductAlbumConfigAdminsActivity.TAG, "SetAdmins errorCode:1")
                    return
                }
                val users = ArrayList<User>()
                val selectedUsers = ArrayList<User>(items.size)
                for (item in items) {
                    selectedUsers.add(item.user)
                }
                users.addAll(selectedUsers)
                val newUsers = ArrayList<User>()
                // Keeps only picked users whose remoteId is not in mData, e.g. mData ids {1, 2}
                // and picked {2, 3} leave user 3. The id list is rebuilt for every picked user.
                for (user in users) {
                    val memberIds = ArrayList<Long>(this@ProductAlbumConfigAdminsActivity.mData.size)
                    for (member in this@ProductAlbumConfigAdminsActivity.mData) {
                        memberIds.add(member.remoteId)
                    }
                    if (!memberIds.contains(user.remoteId)) {
                        newUsers.add(user)
                    }
                }
                Logger.log(this@ProductAlbumConfigAdminsActivity.TAG, "SetAdmins errorCode:3")
                this@ProductAlbumConfigAdminsActivity.showProgress("")
                newUsers.isEmpty()
            }
        })
        // Enum settings are passed as ordinals.
        params.indexDataType = IndexDataType.Normal.ordinal
        params.multiSelect = true
        params.showSelectedList = true
        params.title = WwUtil.getString(StringIds.select_admins_title)
        params.enableSearch = true
        params.showCheckBox = true
        params.multiSelectViewState = MultiSelectViewState.AlwaysVisible.ordinal
        params.confirmEnabled = true
        params.selectMode = 1
        params.disableItemIds = disalbeItemIds
        val remoteIds = ArrayList<Long>(mData.size)
        for (user in mData) {
            remoteIds.add(user.remoteId)
        }
        params.selectedItemIds = remoteIds.toLongArray()
        params.confirmText = WwUtil.getString(StringIds.select_admins_confirm)
        // The default owner admin group may be null and is passed straight to the intent builder.
        val data: WwCustomer.ServiceGroupData? = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
        WwUtil.startActivity(this, ContactNavigator.get().obtainIntent_CustomerServiceRuleMemberSelectListActivity(this, params, 1, data))
    }

    /**
     * Keeps the top bar in step with the adapter's mode; changing only the adapter would leave the
     * buttons stale.
     */
    fun setEditMode(editMode: Boolean) {
        adapter.setEditMode(editMode)
        updateTopBarButtons()
    }

    fun updateTopBarButtons() {
        // In edit mode the left button gets neither icon nor text; otherwise it shows the back
        // icon.
        if (adapter.isEditMode()) {
            findViewById<TopBarView>(ViewIds.top_bar).setButton(1, 0, 0)
        } else {
            findViewById<TopBarView>(ViewIds.top_bar).setButton(1, DrawableIds.top_bar_back, 0)
        }
        findViewById<TopBarView>(ViewIds.top_bar).setButton(2, 0, StringIds.config_admins_title)
        // The right button reads done while editing and edit otherwise, the label toggleEditMode
        // relies on.
        findViewById<TopBarView>(ViewIds.top_bar).setButton(128, 0, WwUtil.getString(if (adapter.isEditMode()) StringIds.done else StringIds.edit))
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val item = adapter.getItem(position)
        // Only AdminActionItem rows react, and only action type 1 starts the super admin lookup.
        if (item is AdminActionItem) {
            val actionItem = item
            Logger.log(TAG, "onItemClick actionType", actionItem.getActionType())
            if (actionItem.getActionType() == 1) {
                loadSuperAdmins()
            }
        }
    }

    companion object {
        @JvmStatic
        fun newIntent(context: Context?): Intent {
            val intent = Intent()
            // A null context falls back to the app context; if that is null too, an Intent with no
            // target class is returned.
            val activity = if (context != null) context else WwUtil.appContext
            activity ?: return intent
            intent.setClass(activity, ProductAlbumConfigAdminsActivity::class.java)
            return intent
        }
    }
}
