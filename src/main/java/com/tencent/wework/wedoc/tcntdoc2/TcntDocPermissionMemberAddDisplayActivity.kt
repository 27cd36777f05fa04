/*
 * Shows the document members chosen for sharing, grouped into department rows and A-Z sorted user
 * rows, and lets the operator change each member's permission or remove the member before
 * confirming. The chosen members arrive in a Param read from the launching Intent; every change
 * edits that Param's lists and then rebuilds the whole list from them with two chained
 * asynchronous lookups (departments first, then users). Tapping a row opens the permission picker
 * for a result, and the row's position travels through that screen so the reply finds the same
 * row. Tapping complete returns the edited Param to the caller.
 */
package com.tencent.wework.wedoc.tcntdoc2

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.doccommon.model.TcntDocPermissionItem
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.utils.WeDocUtil
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User

import kotlinx.android.parcel.Parcelize

import kotlin.jvm.JvmStatic

import unnamed.BaseDialogUtil
import unnamed.BaseViewHolder4
import unnamed.ItemClickListener
import unnamed.ItemHolder
import unnamed.ListItem
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.UserManagerProvider

class TcntDocPermissionMemberAddDisplayActivity : SuperActivity(),
    TopBarView.OnButtonClickListener,
    ItemClickListener {
    /**
     * The working copy of the selection. Removals and permission edits replace or update its
     * lists, and it is what doComplete hands back.
     */
    private lateinit var mParam: Param
    /**
     * The rows shown by the adapter: header rows and CustomerItem rows. Click positions index
     * straight into this list.
     */
    val mData = arrayListOf<ListItem<*>>()
    private lateinit var mAdapter: TcntPermissionMemberListAdapter

    companion object {
        private const val TAG = "TcntDocPermissionMemberAddDisplayActivity"
        const val SELECTED_MEMBER_CONFIRM_REQUEST = 7
        /**
         * Result code that doComplete sets when it returns the edited Param.
         */
        const val SELECTED_MEMBER_CONFIRM_RESULT = 6

        @JvmStatic
        fun obtainIntent(param: Param?, context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, TcntDocPermissionMemberAddDisplayActivity::class.java)
            return param?.putIntent(intent)!!
        }
    }

    @Parcelize
    class SelectPermissionData(var position: Int) : Parcelable

    /**
     * Maps a member's auth to an index in choicePermission. A null item counts as auth 2, and
     * getSafePermission adjusts the value against the offered choices. The first exact match wins:
     * with choices [1, 2, 4] and a safe value of 2, the result is 1. If nothing matches, it logs
     * and falls back to 0, so callers always get an index. They use that index to look up name
     * resources in the parallel arrays.
     */
    fun getPermissionIndex(perm: QyDiskProto.ShareAuthItem?): Int {
        val safePermission = TcntDocPermissionMgrActivity.getSafePermission(perm?.auth ?: 2, mParam.choicePermission)
        for (i in mParam.choicePermission.indices) {
            if (mParam.choicePermission[i] == safePermission) {
                return i
            }
        }
        Logger3.error(TAG, "getPermissionIndex error", safePermission, mParam.choicePermission.toList())
        return 0
    }

    @Parcelize
    class Param(var selectedUsers: ArrayList<TcntDocPermissionItem>,
                var selectedDeps: ArrayList<TcntDocPermissionItem>,
                var selectedGroupConv: ArrayList<TcntDocPermissionItem>,
                var externalUsers: ArrayList<TcntDocPermissionItem>,
                var wxUsers: ArrayList<TcntDocPermissionItem>, var type: Int,
                var selfAuth: Int, val choicePermission: IntArray,
                val choicePermissionNameResId: IntArray,
                val choicePermissionTipResId: IntArray,
                val allowModifyMemberAuth: AllowModifyMemberAuth) : Parcelable {
        companion object {
            @JvmStatic
            fun parse(data: Intent): Param? {
                return data.getParcelableExtra("data")
            }
        }

        fun putIntent(data: Intent?): Intent? {
            return data?.apply { putExtra("data", this@Param) }
        }
    }

    private fun initEmptyView() {
        // Runs each time the list turns out empty. It picks the layout, inflates it at once and
        // only then sets the picture and text.
        findViewById<EmptyViewStub>(R.id.empty_view).trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES)
        findViewById<EmptyViewStub>(R.id.empty_view).apply {
            inflateNow()
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.tcnt_doc_member_empty)
            setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, WwUtil.getString(R.string.tcnt_doc_member_empty))
        }
    }

    private fun initTopBar() {
        findViewById<TopBarView>(R.id.top_bar).apply {
            // Button 1 is back and button 8 is complete; onTopBarViewButtonClicked handles only
            // these two. Button 2 only shows the title text.
            setButton(1, R.drawable.svg_topbar_icon_back, 0)
            setButton(2, 0, R.string.tcntdoc_permission_setting)
            setButton(8, 0, R.string.common_complete)
            setOnButtonClickedListener(this@TcntDocPermissionMemberAddDisplayActivity)
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // Without a Param in the Intent, the screen starts with every list empty, no permission
        // choices and member editing set to NONE.
        mParam = Param.parse(intent) ?: Param(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), 0, 0,
                intArrayOf(), intArrayOf(), intArrayOf(), AllowModifyMemberAuth.NONE)

        Logger3.info(TAG, "initData", mParam.type, mParam.selfAuth, mParam.choicePermission.toList(), mParam.allowModifyMemberAuth)
        mAdapter = TcntPermissionMemberListAdapter().apply {
            setListener(this@TcntDocPermissionMemberAddDisplayActivity)
        }
        findViewById<RecyclerView>(R.id.list).run {
            adapter = mAdapter
        }
        findViewById<RecyclerView>(R.id.list).run {
            layoutManager = LinearLayoutManager(this@TcntDocPermissionMemberAddDisplayActivity)
        }
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_tcnt_permission_member_layout)
        return null
    }

    override fun initView() {
        super.initView()
        initTopBar()
        // Only starts the asynchronous fetch; rows and the empty view appear later, when
        // updateList runs from the user callback.
        buildList()
        // Fade-in on entry; finish plays the matching fade-out.
        overridePendingTransition(R.anim.anim_alpha_in, R.anim.persistent)
    }

    private fun addMembers() {
    }

    private fun doBack() {
        finish()
    }

    private fun doComplete() {
        val data = Intent()
        // Sends back the whole Param, with any removals and permission changes, under the key that
        // Param.parse reads.
        data.putExtra("data", mParam)
        setResult(SELECTED_MEMBER_CONFIRM_RESULT, data)
        finish()
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> doBack()
            8 -> doComplete()
            else -> {}
        }
    }

    override fun onBackClick() {
        doBack()
    }

    /**
     * Finds the permission entry for a contact by id. It checks selected users, then external
     * users, then WeChat users, and the first match wins. Departments and group conversations are
     * not searched. Returns null when no list holds the id.
     */
    fun getPermItem(contactItem: IContactItem): QyDiskProto.ShareAuthItem? {
        mParam.selectedUsers.forEach { perm ->
            if (perm.item.id == contactItem.getItemId()) {
                return perm.item
            }
        }

        mParam.externalUsers.forEach { perm ->
            if (perm.item.id == contactItem.getItemId()) {
                return perm.item
            }
        }

        mParam.wxUsers.forEach { perm ->
            if (perm.item.id == contactItem.getItemId()) {
                return perm.item
            }
        }

        return null
    }

    /**
     * Gathers item ids in list order. A null list gives an empty array.
     */
    fun getIds(data: ArrayList<TcntDocPermissionItem>?): LongArray {
        val array = arrayListOf<Long>()
        data?.forEach { array.add(it.item.id) }
        return array.toLongArray()
    }

    /**
     * A row with no permission item is always clickable. Otherwise the setting decides: ANY allows
     * every member. ONLY_ADDED_BY_OPERATOR allows only members whose fromVid is the current
     * account's vid. Any other setting, NONE included, makes the row read-only.
     */
    fun calculateItemClickable(perm: QyDiskProto.ShareAuthItem?): Boolean {
        perm?.let {
            when (mParam.allowModifyMemberAuth) {
                AllowModifyMemberAuth.ANY -> return true
                AllowModifyMemberAuth.ONLY_ADDED_BY_OPERATOR -> {
                    return perm.fromVid == IAccount.get().currentVid
                }
                else -> return false
            }
        }
        return true
    }

    private fun buildList() = run {
        // The rows are cleared right away, but the adapter is not told until updateList runs at
        // the end of the nested callbacks. So a rebuild replaces the visible list in one step.
        mData.clear()

        // Department names are looked up by the ids of selectedDeps. A department header is added
        // only when at least one department comes back.
        IContact.get().departmentManager.getDepartmentsByIds(getIds(mParam.selectedDeps), object : IGetChildDepartmentsCallback {
            override fun onResult(errCode: Int, departments: Array<out Department>?) {
                departments?.let {
                    if (departments.isNotEmpty()) {
                        mData.add(CustomerItemHeader(WwUtil.getString(R.string.contact_detail_department)))
                    }

                    departments
                            .forEachIndexed { index, department ->
                                val perm = mParam.selectedDeps[index]?.item
                                val deptName = UserManagerProvider.getUserManager().getDepartmentDisplayName(department)
                                val memberAvatars = arrayListOf<String>()

                                // Department rows use item type 1, an empty subtitle and no
                                // avatars. The permission label comes from the name resource at
                                // the member's permission index.
                                mData.add(CustomerItem(perm, deptName, "", memberAvatars, 1,
                                        "", mParam.choicePermissionNameResId[getPermissionIndex(perm)], calculateItemClickable(perm)))
                            }
                }

                val selectedContacts = arrayListOf<IContactItem>()
                // One lookup fetches selected, external and WeChat users together by joining their
                // id arrays. Departments are added first, so they always sit above the user rows.
                UserManagerProvider.getUserManager().getUserByIdWithScene(getIds(mParam.selectedUsers) + getIds(mParam.externalUsers) + getIds(mParam.wxUsers), 25,
                        0L, object : IGetUserByIdCallback {
                    override fun onResult(errCode: Int, users: Array<out User>?) {
                        users?.let {
                            users.forEach { user ->
                                selectedContacts.add(IContact.get().initContactItem(1, user,
                                        false, false))
                            }

                            // Sorts the contacts by name. A contact with a non-empty sectionIndex
                            // then gets a header row placed in front of it, so headers and rows
                            // stay in sorted order.
                            WeDocUtil.sortByNameAndBuildAZIndex(selectedContacts)

                            // Computed once so the external-user check in the loop below does not
                            // rebuild the id array for every contact.
                            val externalUserIds = getIds(mParam.externalUsers)
                            selectedContacts
                                    .forEachIndexed { _, contact ->
                                        if (!StringUtils3.isNullOrEmpty(contact.sectionIndex)) {
                                            mData.add(CustomerItemHeader(contact.sectionIndex))
                                        }

                                        val perm = getPermItem(contact)
                                        val user = contact.user
                                        // WeChat users become type 6 rows with a WeChat label, and
                                        // users of the current corp become type 0 rows. Users from
                                        // the external users list become type 5 rows. Any other
                                        // user is left out of the list.
                                        if (user.isWeixinXidUser) {
                                            mData.add(CustomerItem(perm, user.displayName, contact.departmentJobDesc, listOf(user.headUrl),
                                                    6, WwUtil.getString(R.string.common_wechat), mParam.choicePermissionNameResId[getPermissionIndex(perm)], calculateItemClickable(perm)))
                                        } else if (user.corpId == IAccount.get().corpId) {
                                            mData.add(CustomerItem(perm, user.displayName, contact.departmentJobDesc, listOf(user.headUrl),
                                                    0, "", mParam.choicePermissionNameResId[getPermissionIndex(perm)], calculateItemClickable(perm)))
                                        } else if (externalUserIds.contains(contact.getItemId())) {
                                            mData.add(CustomerItem(perm, user.displayName, contact.departmentJobDesc, listOf(user.headUrl),
                                                    5, contact.corpName, mParam.choicePermissionNameResId[getPermissionIndex(perm)], calculateItemClickable(perm)))
                                        }
                                    }
                        }

                        // Called even when users is null, so the department rows, or the empty
                        // view, still appear.
                        updateList()
                    }
                })
            }
        })
    }

    private fun updateEmptyView() {
        // An empty selection shows the empty view instead of the list.
        if (mData.size == 0) {
            initEmptyView()
            findViewById<EmptyViewStub>(R.id.empty_view).show()
        } else {
            findViewById<EmptyViewStub>(R.id.empty_view).hide()
        }
    }

    fun updateList() {
        mAdapter.bindData(mData)
        mAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

    override fun onItemClick(position: Int, clickType: Int, parent: View?, child: View?, holder: BaseViewHolder4?) = run {
        // Only taps on the permission area, the permission info or the whole row open the picker.
        if (parent?.id == R.id.perm_layout || parent?.id == R.id.permInfo || parent?.id == R.id.item_layout) {
            val member = mData[position]
            (member as CustomerItem).let {
                // Read-only rows, as decided by calculateItemClickable, ignore taps.
                if (!it.isClickable) {
                    return@run
                }

                val title = WwUtil.getString(R.string.permission_mgr_select_permission_title, it.name)
                // Preselects the picker with the member's current permission, normalised through
                // getPermissionIndex.
                val currentPermission = mParam.choicePermission[getPermissionIndex(it.permissionItem)]
                val userName = it.name
                val customData = TcntDocPermissionMemberAddDisplayActivity.SelectPermissionData(position)
                val param = TcntDocPermissionSelectPermissionActivity.Param(title, currentPermission,
                        mParam.allowModifyMemberAuth, mParam.selfAuth, mParam.type, mParam.choicePermission,
                        mParam.choicePermissionNameResId, mParam.choicePermissionTipResId, userName, hasRemove = true,
                        removeAction = false, customData = customData)
                val intent = TcntDocPermissionSelectPermissionActivity.obtainIntent(param, this)
                // Request code 16 is the code that onActivityResult checks for.
                startActivityForResult(intent, 16)
            }
        }
    }

    override fun onItemLongClick(position: Int, clickType: Int, parent: View?, child: View?, holder: BaseViewHolder4?): Boolean {
        // Long press removes a member only for clickType 1 and only for editable rows. It returns
        // false in every case.
        if (clickType == 1) {
            (mData[position] as CustomerItem).let {
                if (it.isClickable) {
                    removeMemberWithDialog(it)
                }
            }
        }
        return false
    }

    private fun removeMemberWithDialog(memberItem: CustomerItem) {
        BaseDialogUtil.showMessageDialog(this, "",
                WwUtil.getString(R.string.department_delete_confirm_dialog_content, memberItem.name), WwUtil.getString(R.string.common_ok), WwUtil.getString(R.string.common_cancel), DialogInterface.OnClickListener { _, which ->
            if (which == -1) {
                removeMember(memberItem)
            }
        })
    }

    // item types: 0 contact, 5 external contact, 6 WeChat user, 1 department, 2 group conversation
    private fun removeMember(memberItem: CustomerItem) {
        // The row's item type picks which Param list to filter. Each list is rebuilt without the
        // entries whose id equals the row's permission id, which also drops duplicates of that id.
        // A row without a permission item removes nothing. Item types outside the five handled
        // ones change no list.
        if (memberItem.itemType == 0) {
            val newSelectedMember = arrayListOf<TcntDocPermissionItem>()
            mParam.selectedUsers.forEach {
                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    newSelectedMember.add(it)
                }
            }
            mParam.selectedUsers = newSelectedMember
        } else if (memberItem.itemType == 5) {
            val newExternalSelectedMember = arrayListOf<TcntDocPermissionItem>()
            mParam.externalUsers.forEach {
                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    newExternalSelectedMember.add(it)
                }
            }
            mParam.externalUsers = newExternalSelectedMember
        } else if (memberItem.itemType == 6) {
            val newWxSelectedMember = arrayListOf<TcntDocPermissionItem>()
            mParam.wxUsers.forEach {
                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    newWxSelectedMember.add(it)
                }
            }
            mParam.wxUsers = newWxSelectedMember
        } else if (memberItem.itemType == 1) {
            val newDeptSelectedMember = arrayListOf<TcntDocPermissionItem>()
            mParam.selectedDeps.forEach {
                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    newDeptSelectedMember.add(it)
                }
            }
            mParam.selectedDeps = newDeptSelectedMember
        } else if (memberItem.itemType == 2) {
            val newGroupSelectedMember = arrayListOf<TcntDocPermissionItem>()
            mParam.selectedGroupConv.forEach {
                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    newGroupSelectedMember.add(it)
                }
            }
            mParam.selectedGroupConv = newGroupSelectedMember
        }
        // Refetches and redraws every row. This resets positions, so positions saved earlier point
        // to the new layout.
        buildList()
    }

    override fun finish() {
        super.finish()
        // Fade-out on exit, matching the fade-in set in initView.
        overridePendingTransition(R.anim.persistent, R.anim.anim_alpha_out)
    }

    /**
     * Writes the row's edited permission back into the Param list for its item type. Every entry
     * with that id is replaced by a new TcntDocPermissionItem wrapping the row's item. The list is
     * then rebuilt, so the label shows the new permission.
     */
    private fun updateItem(data: CustomerItem) = run {
        if (data.itemType == 0) {
            mParam.selectedUsers.forEachIndexed { i, perm ->
                if (perm.item.id == data.permissionItem?.id) {
                    mParam.selectedUsers[i] = TcntDocPermissionItem(data.permissionItem)
                }
            }
        } else if (data.itemType == 5) {
            mParam.externalUsers.forEachIndexed { i, perm ->
                if (perm.item.id == data.permissionItem?.id) {
                    mParam.externalUsers[i] = TcntDocPermissionItem(data.permissionItem)
                }
            }
        } else if (data.itemType == 6) {
            mParam.wxUsers.forEachIndexed { i, perm ->
                if (perm.item.id == data.permissionItem?.id) {
                    mParam.wxUsers[i] = TcntDocPermissionItem(data.permissionItem)
                }
            }
        } else if (data.itemType == 1) {
            mParam.selectedDeps.forEachIndexed { i, perm ->
                if (perm.item.id == data.permissionItem?.id) {
                    mParam.selectedDeps[i] = TcntDocPermissionItem(data.permissionItem)
                }
            }
        } else if (data.itemType == 2) {
            mParam.selectedGroupConv.forEachIndexed { i, perm ->
                if (perm.item.id == data.permissionItem?.id) {
                    mParam.selectedGroupConv[i] = TcntDocPermissionItem(data.permissionItem)
                }
            }
        }

        buildList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reply is handled when the request code is 16 or the result code is 17. A reply
        // without a Param under "data" is ignored.
        if (requestCode == 16 || resultCode == 17) {
            data?.getParcelableExtra<TcntDocPermissionSelectPermissionActivity.Param>("data")?.let { param ->
                (param.customData as SelectPermissionData).let { customData ->
                    val member = mData[customData.position]
                    (member as CustomerItem).let {
                        Logger3.debug(TAG, "onActivityResult", requestCode, customData.position)
                        // The picker's remove choice removes the row's member. Any other reply
                        // sets the auth on the row's item to the chosen permission and then saves
                        // it through updateItem.
                        if (param.removeAction) {
                            removeMember(it)
                        } else {
                            it.permissionItem?.auth = param.permission
                            mData[customData.position] = it
                            updateItem(it)
                        }
                    }
                }
            }
        }
    }
}
