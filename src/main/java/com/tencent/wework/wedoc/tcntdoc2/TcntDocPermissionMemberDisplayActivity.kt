/*
 * Shows the members who hold permissions on a document (group chats, departments and users), lets
 * the operator change a member's permission or remove the member, and hands the edited member
 * lists back as the activity result. The member lists arrive in a Param in the launching intent
 * and are kept in mParam. buildList turns them into the flat row list mData: group chats are added
 * at once, departments and then users are added in nested async callbacks, and only the innermost
 * callback refreshes the adapter. Row clicks open a permission picker whose result is written back
 * into mParam, and every change rebuilds mData from mParam. Leaving the screen returns mParam
 * under "data".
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
import com.tencent.wework.contact.model.ContactItem
import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.doccommon.model.TcntDocPermissionItem
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.wedoc.R
import com.tencent.wework.wedoc.utils.WeDocUtil
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.Department
import com.tencent.weworklocal.foundation.model.User
import kotlinx.android.parcel.Parcelize
import unnamed.BaseDialogUtil
import unnamed.BaseViewHolder4
import unnamed.ConversationManager2
import unnamed.ContactNavigator
import unnamed.EnterpriseMgrProvider
import unnamed.ItemClickListener
import unnamed.ListItem
import unnamed.Logger3
import unnamed.StringUtils3
import unnamed.UserManagerProvider
import unnamed.AccountProvider

class TcntDocPermissionMemberDisplayActivity : SuperActivity(), TopBarView.OnButtonClickListener, ItemClickListener {

    /**
     * Carries the clicked row's index in mData through the permission picker and back in its
     * result, so onActivityResult can find the row it edits.
     */
    @Parcelize
    class SelectPermissionData(var position: Int) : Parcelable

    /**
     * choicePermission, choicePermissionNameResId and choicePermissionTipResId are parallel
     * arrays: the name and tip resource at index i describe the permission value at index i.
     * getPermissionIndex depends on this pairing.
     */
    @Parcelize
    class Param(
        var selectedUsers: ArrayList<TcntDocPermissionItem>,
        var selectedDeps: ArrayList<TcntDocPermissionItem>,
        var selectedGroupConv: ArrayList<TcntDocPermissionItem>,
        var wxUsers: ArrayList<TcntDocPermissionItem>,
        var externalUsers: ArrayList<TcntDocPermissionItem>,
        var docId: String? = null,
        var type: Int,
        var selfAuth: Int,
        val choicePermission: IntArray,
        val choicePermissionNameResId: IntArray,
        val choicePermissionTipResId: IntArray,
        val allowModifyMemberAuth: AllowModifyMemberAuth
    ) : Parcelable {
        companion object {

            @JvmStatic
            public fun parse(data: Intent) : Param? {
                // Reads the Param stored under the "data" key. Gives null when the extra is
                // absent, and initData then falls back to an empty Param.
                return data.getParcelableExtra<Param>("data")
            }
        }

        /**
         * Stores this Param under "data" and returns the same intent. A null intent comes back as
         * null.
         */
        fun putIntent(data: Intent?): Intent? {

            data?.run {
                return putExtra("data", this@Param)
            }

            return data
        }
    }

    /**
     * Holds the member lists the screen edits. removeMember replaces whole list fields, updateItem
     * replaces single entries, and the final state is what doBack and doComplete return.
     */
    private lateinit var mParam: Param

    // The views of activity_tcnt_permission_member_layout, looked up by id.
    private val top_bar: TopBarView get() = findViewById(R.id.top_bar)
    private val list: RecyclerView get() = findViewById(R.id.list)
    private val empty_view: EmptyViewStub get() = findViewById(R.id.empty_view)

    private lateinit var mAdapter: TcntPermissionMemberListAdapter

    /**
     * The rows shown by the adapter: CustomerItemHeader section titles mixed with CustomerItem
     * members. Click positions and SelectPermissionData.position are indexes into this list, so
     * they are only valid until the next buildList.
     */
    internal val mData = ArrayList<ListItem<Any>>()

    override fun finish() {
        super.finish()

        // Runs after super.finish so this pair sets the exit animation. It mirrors the enter
        // animation set in initView.
        overridePendingTransition(R.anim.persistent, R.anim.anim_alpha_out)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        val intent = getIntent()

        // Fallback when no Param was passed: all lists and permission arrays are empty and
        // AllowModifyMemberAuth.NONE applies, so every row that has a permission item is
        // non-clickable.
        mParam = Param.parse(intent) ?: Param(arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), arrayListOf(), null, 0, 0, intArrayOf(), intArrayOf(), intArrayOf(), AllowModifyMemberAuth.NONE)

        Logger3.info(TAG, "initData", mParam.docId, mParam.type, mParam.selfAuth, mParam.choicePermission.toList(), mParam.allowModifyMemberAuth)


        // The activity is the item listener, so row taps and long presses reach onItemClick and
        // onItemLongClick.
        mAdapter = TcntPermissionMemberListAdapter().apply {
            setListener(this@TcntDocPermissionMemberDisplayActivity)
        }

        list.adapter = mAdapter
        list.layoutManager = LinearLayoutManager(this)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_tcnt_permission_member_layout)
        // The layout is set directly through setContentView, so no view is returned to the base
        // class.
        return null
    }

    override fun initView() {
        super.initView()

        initTopBar()

        buildList()

        overridePendingTransition(R.anim.anim_alpha_in, R.anim.persistent)
    }

    private fun initTopBar() {

        // Button 1 shows the back icon and button 2 the title. A tap on button 1 is routed to
        // doComplete in onTopBarViewButtonClicked.
        top_bar.setButton(1, R.drawable.svg_topbar_icon_back, 0)
        top_bar.setButton(2, 0, R.string.tcntdoc_permission)
        top_bar.setOnButtonClickedListener(this)
    }

    private fun buildList() {

        // Clearing first lets removeMember and updateItem call buildList again without duplicating
        // rows.
        mData.clear()

        if (!mParam.selectedGroupConv.isEmpty()) {

            val str = WwUtil.getString(R.string.common_group_chat)
            mData.add(CustomerItemHeader(str))

            mParam.selectedGroupConv.forEach {
                // Group chats whose conversation cannot be found get no row, but they stay in
                // mParam and are still returned as the result.
                val convItem2 = ConversationManager2.get().getConversationItem(1, it.item.id, 0)
                if (convItem2 != null) {
                    val perItem = it.item
                    val nick = convItem2.name
                    val headurl = convItem2.avatarUrls
                    // The label on the right is the name resource paired with the member's current
                    // permission. For example, if choicePermission is [1, 2, 4] and the auth is 2,
                    // index 1 is found and choicePermissionNameResId[1] is shown.
                    val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(it.item))
                    val clickable = calculateItemClickable(it.item)

                    mData.add(
                        CustomerItem(
                            perItem,
                            nick,
                            "",
                            headurl,
                            2,
                            "",
                            rightNameResId,
                            clickable
                        )
                    )
                }
            }
        }


        val contactDataProvider = ContactNavigator.get()
        val depMgr = contactDataProvider.departmentManager


        // Departments are fetched asynchronously. The user fetch starts only inside this callback,
        // which fixes the section order as group chats, departments, users.
        depMgr.getDepartmentsByIds(getIds(mParam.selectedDeps), object : IGetChildDepartmentsCallback {
            override fun onResult(errCode: Int, grants: Array<out Department>?) {
                grants?.let { deps ->

                    if (deps.isNotEmpty()) {

                        val str = WwUtil.getString(R.string.contact_detail_department)
                        mData.add(CustomerItemHeader(str))
                    }


                    deps.forEachIndexed { index, it ->
                        val perItem = mParam.selectedDeps.get(index)?.item

                        val nickName = ContactNavigator.get().getDepartmentDisplayName(it)
                        val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(perItem))
                        val clickable = calculateItemClickable(perItem)

                        mData.add(CustomerItem(perItem,  nickName, "", ArrayList(), 1, "", rightNameResId, clickable))
                    }
                }

                val selectedUsers = ArrayList<IContactItem>()

                val userMgr = UserManagerProvider.getUserManager()

                // A single request covers internal, WeChat and external users. Their ids are
                // concatenated in that order and sent with scene 25 and the document id.
                userMgr.getUserByIdWithScene(
                    getIds(mParam.selectedUsers) + getIds(mParam.wxUsers) + getIds(mParam.externalUsers),
                    25,
                    mParam.docId,
                    object : IGetUserByIdCallback {
                        override fun onResult(p0: Int, p1: Array<out User>?) {

                            p1?.let { arr ->

                                arr.forEach {

                                    val item = ContactNavigator.get().initContactItem(1, it, false, false)
                                    selectedUsers.add(item)
                                }

                                // Sorting by name fills each ContactItem's sectionIndex, which
                                // drives the letter headers added below.
                                WeDocUtil.sortByNameAndBuildAZIndex(selectedUsers)

                                selectedUsers.forEach {

                                    val sectionIndex = (it as? ContactItem)?.sectionIndex
                                    // A header row is inserted only for items whose sectionIndex
                                    // is non-empty.
                                    if (!sectionIndex.isNullOrEmpty()) {

                                        mData.add(CustomerItemHeader(sectionIndex))
                                    }

                                    // Finds the permission entry for this user by id. A null
                                    // result makes the row clickable and gives it the default auth
                                    // 2.
                                    var perItem = getPermItem(it)

                                    // Row type follows the user: 6 for a WeChat user, 5 for a user
                                    // of another corp, and 0 for a user of the current corp. Both
                                    // branches under the corp check build the same type-5 row.
                                    if (it.user.isWeixinXidUser()) {

                                        val nickName = it.user.displayName
                                        val alias = it.alias
                                        val wechatLabel = WwUtil.getString(R.string.common_wechat)
                                        val headUrls = listOf(it.user.headUrl)
                                        val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(perItem))
                                        val clickable = calculateItemClickable(perItem)

                                        mData.add( CustomerItem(perItem, nickName, alias, headUrls, 6, wechatLabel, rightNameResId, clickable) )

                                    } else if (it.user.corpId != AccountProvider.get().corpId) {

                                        if (it.user.personalWorkType != 0 && EnterpriseMgrProvider.get().isCurrentPersonalModeCorp()) {

                                            val nickName = it.user.displayName
                                            val alias = it.alias
                                            val headUrls = listOf(it.user.headUrl)
                                            val corpName = it.corpName
                                            val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(perItem))
                                            val clickable = calculateItemClickable(perItem)

                                            mData.add( CustomerItem(perItem, nickName, alias, headUrls, 5, corpName, rightNameResId, clickable) )


                                        } else {

                                            val nickName = it.user.displayName
                                            val alias = it.alias
                                            val headUrls = listOf(it.user.headUrl)
                                            val corpName = it.corpName
                                            val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(perItem))
                                            val clickable = calculateItemClickable(perItem)

                                            mData.add( CustomerItem(perItem, nickName, alias, headUrls, 5, corpName, rightNameResId, clickable) )
                                        }
                                    } else {

                                        val nickName = it.user.displayName
                                        val alias = it.alias
                                        val headUrls = listOf(it.user.headUrl)
                                        val rightNameResId = mParam.choicePermissionNameResId.get(getPermissionIndex(perItem))
                                        val clickable = calculateItemClickable(perItem)

                                        mData.add( CustomerItem(perItem, nickName, alias, headUrls, 0, "", rightNameResId, clickable) )
                                    }

                                }
                            }

                            // The adapter is refreshed here even when the user array is null, so
                            // the group and department rows still appear and the empty view
                            // updates.
                            updateList()
                        }
                    })
            }
        })
    }

    /**
     * Decides whether a row can open the permission picker. ANY allows every row,
     * ONLY_ADDED_BY_OPERATOR allows only entries whose fromVid is the current user's vid, and any
     * other mode allows none.
     */
    internal  fun calculateItemClickable(perItem: QyDiskProto.ShareAuthItem?) = perItem?.let {

        if (mParam.allowModifyMemberAuth == AllowModifyMemberAuth.ANY) {
            true
        } else if (mParam.allowModifyMemberAuth == AllowModifyMemberAuth.ONLY_ADDED_BY_OPERATOR) {
            it.fromVid == AccountProvider.get().currentVid
        } else {

            false
        }

    }?: true

    private fun initEmptyView() {

        // The empty layout is inflated only when the list is empty, and its image and text are set
        // after inflation.
        empty_view.trySetLayoutResource(EmptyViewStub.FOURTH_LAYOUT_RES)
        empty_view.inflateNow()

        empty_view.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, R.drawable.tcnt_doc_member_empty)
        empty_view.setTextById(EmptyViewStub.BUTTON_TEXT_VIEW_ID, WwUtil.getString(R.string.tcnt_doc_member_empty))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Takes the picker's result only when the request code is 16, the code onItemClick uses,
        // or when the result code is 17.
        if (requestCode == 16 || resultCode == 17) {

            data?.let { intent ->
                val param = intent.getParcelableExtra<TcntDocPermissionSelectPermissionActivity.Param>("data")
                param?.let {
                    // The custom data is the SelectPermissionData built in onItemClick. Its
                    // position indexes mData as it was when the picker opened.
                    val customData = param.customData as SelectPermissionData
                    val customPosition = customData.position

                    val item = mData.get(customPosition) as CustomerItem

                    Logger3.debug(TAG, "onActivityResult", requestCode, customPosition)

                    // A remove action drops the member. Otherwise the new permission value is
                    // written into the row's permission item and then copied into mParam.
                    if (it.removeAction) {

                        removeMember(item)

                    } else {
                        item.permissionItem?.auth = it.permission

                        mData.set(customPosition, item)

                        // updateItem replaces the matching mParam entry and rebuilds the list, so
                        // the right-side label reflects the new permission.
                        updateItem(item)
                    }
                }
            }
        }
    }

    override fun onBackClick() {

        doBack()
    }

    private fun doBack() {

        // Back and complete return the same result: code SELECTED_MEMBER_RESULT with the current
        // mParam under "data".
        val intent = Intent().apply { putExtra("data", mParam) }

        setResult(SELECTED_MEMBER_RESULT, intent)

        finish()
    }

    private fun doComplete() {

        val intent = Intent().apply { putExtra("data", mParam) }

        setResult(SELECTED_MEMBER_RESULT, intent)

        finish()
    }

    override fun onItemClick(position: Int, clickType: Int, holder: View?, itemRoot: View?, subView: BaseViewHolder4?) {
        // Only taps on the permission area, the info area or the whole row open the picker. Rows
        // that calculateItemClickable marked non-clickable are ignored.
        if (holder?.id == R.id.perm_layout || holder?.id == R.id.permInfo || holder?.id == R.id.item_layout) {

            val item = mData.get(position) as CustomerItem
            if (!item.isClickable) {
                return
            }

            val topLabel = WwUtil.getString(R.string.permission_mgr_select_permission_title, item.name)
            // The picker starts on the row's current permission. getPermissionIndex maps it onto
            // choicePermission, so an auth not in the list still resolves to an offered value.
            val curPermission = mParam.choicePermission.get(getPermissionIndex(item.permissionItem))
            val offerName = item.name

            val customData = SelectPermissionData(position)


            // Passes the caller's permission arrays and modify rule through unchanged, with
            // SelectPermissionData carrying the row position for the return trip.
            val param = TcntDocPermissionSelectPermissionActivity.Param(
                topLabel,
                curPermission,
                mParam.allowModifyMemberAuth,
                mParam.selfAuth,
                mParam.type,
                mParam.choicePermission,
                mParam.choicePermissionNameResId,
                mParam.choicePermissionTipResId,
                offerName,
                true,
                false,
                customData
            )
            startActivityForResult(
                TcntDocPermissionSelectPermissionActivity.obtainIntent(param, this),
                16
            )
        }
    }

    override fun onItemLongClick(position: Int, clickType: Int, holder: View?, itemRoot: View?, subView: BaseViewHolder4?): Boolean {
        // Only long presses with clickType 1 act. Rows of type 3 or 4 cannot be removed, and the
        // method returns false in every case.
        if (clickType == 1) {
            val item = mData.get(position) as CustomerItem

            if (item.itemType == 3 || item.itemType == 4) {
                return false
            }

            removeMemberWithDialog(item)
        }

        return false
    }

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        // Button 1, the back icon, completes the screen and returns the result. Button 8 calls
        // addMembers.
        when (buttonID) {
            1 -> {
                doComplete()
            }
            8 -> {
                addMembers()
            }
            else -> {
            }
        }
    }

    private fun addMembers() {


    }

    private fun removeMemberWithDialog(memberItem: CustomerItem) {
        BaseDialogUtil.showDialog(
            this,
            "",
            WwUtil.getString(R.string.department_delete_confirm_dialog_content, memberItem.name),
            WwUtil.getString(R.string.common_ok),
            WwUtil.getString(R.string.common_cancel),
            object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {

                    // Only the positive button removes the member. Cancel and dismiss leave mParam
                    // unchanged.
                    if (which == DialogInterface.BUTTON_POSITIVE) {

                        removeMember(memberItem)
                    }
                }
            })
    }

    /**
     * Picks the mParam list from the row type and replaces it with a copy that skips every entry
     * with the row's id. If the row has no permission item, nothing matches its id, so nothing is
     * removed. The list is then rebuilt, which also invalidates earlier row positions.
     */
    private fun removeMember(memberItem: CustomerItem) {
        if (memberItem.itemType == 0) {
            val arr = arrayListOf<TcntDocPermissionItem>()

            mParam.selectedUsers.forEach {

                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    arr.add(it)
                }
            }
            mParam.selectedUsers = arr

        } else if (memberItem.itemType == 5) {
            val arr = arrayListOf<TcntDocPermissionItem>()

            mParam.externalUsers.forEach {

                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    arr.add(it)
                }
            }
            mParam.externalUsers = arr

        } else if (memberItem.itemType == 6) {
            val arr = arrayListOf<TcntDocPermissionItem>()

            mParam.wxUsers.forEach {

                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    arr.add(it)
                }
            }
            mParam.wxUsers = arr

        } else if (memberItem.itemType == 1) {
            val arr = arrayListOf<TcntDocPermissionItem>()

            mParam.selectedDeps.forEach {

                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    arr.add(it)
                }
            }
            mParam.selectedDeps = arr

        } else if (memberItem.itemType == 2) {
            val arr = arrayListOf<TcntDocPermissionItem>()

            mParam.selectedGroupConv.forEach {

                if (!(it.item.id == memberItem.permissionItem?.id)) {
                    arr.add(it)
                }
            }
            mParam.selectedGroupConv = arr
        }

        buildList()

    }

    /**
     * Searches selected users, then external users, then WeChat users, and returns the first entry
     * whose id equals the contact's item id, or null if none matches.
     */
    internal fun getPermItem(contactItem: IContactItem): QyDiskProto.ShareAuthItem? {

        mParam.selectedUsers.forEach { selectItem ->

            if (selectItem.item.id == contactItem.getItemId()) {
                return selectItem.item
            }
        }
        mParam.externalUsers.forEach { selectItem ->
            if (selectItem.item.id == contactItem.getItemId()) {
                return selectItem.item
            }
        }
        mParam.wxUsers.forEach { selectItem ->
            if (selectItem.item.id == contactItem.getItemId()) {
                return selectItem.item
            }
        }

        return null
    }

    internal fun updateList() {
        // Hands the whole of mData to the adapter and redraws every row, then shows or hides the
        // empty view to match.
        mAdapter.bindData(mData)
        mAdapter.notifyDataSetChanged()

        updateEmptyView()
    }

    private fun updateEmptyView() {

        if (mData.size == 0) {

            initEmptyView()

            empty_view.show()
        } else {

            empty_view.hide()
        }
    }

    /**
     * Wraps the row's edited permission item in a new TcntDocPermissionItem and replaces every
     * entry with that id in the list for its type. Only types 0, 1 and 2 have a branch here;
     * buildList runs for every type.
     */
    private fun updateItem(data: CustomerItem) {

        if (data.itemType == 0) {
            mParam.selectedUsers.forEachIndexed { index, selectItem ->
                if (selectItem.item.id == data.permissionItem?.id) {
                    mParam.selectedUsers.set(index, TcntDocPermissionItem(data.permissionItem!!))
                }
            }
        } else if (data.itemType == 1) {
            mParam.selectedDeps.forEachIndexed { index, selectItem ->
                if (selectItem.item.id == data.permissionItem?.id) {
                    mParam.selectedDeps.set(index, TcntDocPermissionItem(data.permissionItem!!))
                }
            }
        } else if (data.itemType == 2) {
            mParam.selectedGroupConv.forEachIndexed { index, selectItem ->
                if (selectItem.item.id == data.permissionItem?.id) {
                    mParam.selectedGroupConv.set(index, TcntDocPermissionItem(data.permissionItem!!))
                }
            }
        }

        buildList()
    }

    internal fun getPermissionIndex(perItem: QyDiskProto.ShareAuthItem?): Int {
        // A missing permission item is treated as auth 2.
        // TcntDocPermissionMgrActivity.getSafePermission then maps that value against the offered
        // choices before the search.
        val sourceAuth = perItem?.auth ?: 2


        val safeAuth = TcntDocPermissionMgrActivity.getSafePermission(sourceAuth, mParam.choicePermission)


        mParam.choicePermission.forEachIndexed { index, permission ->

            if (permission == safeAuth) {
                // Gives the first index whose value equals the mapped auth. This index is used for
                // both the value and the name resource arrays.
                return index
            }
        }

        Logger3.error(TAG, "getPermissionIndex error", safeAuth, mParam.choicePermission.toList())
        // When no choice matches, the error is logged and index 0 is used. With an empty
        // choicePermission, the callers' array reads at index 0 throw.
        return 0
    }

    /**
     * Collects the ids in list order. A null or empty list gives an empty array.
     */
    internal fun getIds(data: ArrayList<TcntDocPermissionItem>?): LongArray {

        var ids = arrayListOf<Long>()

        data?.forEach {
            ids.add(it.item.id)
        }


        return ids.toLongArray()
    }

    companion object {
        const val TAG = "TcntDocPermissionMemberDisplayActivity"

        @JvmStatic
        fun obtainIntent(param: Param?, context: Context): Intent {

            val intent = Intent().also {
                it.setClass(context, TcntDocPermissionMemberDisplayActivity::class.java)
            }

            // The intent targets this activity and carries the param under "data". A null param
            // makes the !! throw.
            return param?.putIntent(intent)!!
        }

        const val SELECTED_MEMBER_REQUEST = 8
        /**
         * Result code set by doBack and doComplete whenever the screen closes through them.
         */
        const val SELECTED_MEMBER_RESULT = 9
    }
}
