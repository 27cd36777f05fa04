/*
 * Shows the members of a disk space with their permissions, lets the user change a member's
 * permission or remove a member, and then saves the edited list. createIntent stores the space as
 * the DiskEngine root folder, and initData reads it back into space, which refreshParam sends as
 * the list request. createCells turns the response into rows: the owner first, then department
 * entries under one header, then the remaining members grouped under A–Z letter headers with an
 * indexer bar. The adapter's cell list is the working state: edits replace or remove cells,
 * selectedMembers reads the list back, and hasPermissionChanges compares it with the space's
 * stored auth list to enable the save button. Saving requires at least one admin, writes each
 * cell's permission into its member's auth info, sends the space item through QyDiskService, and
 * on success stores the space back and finishes the activity.
 */
package com.tencent.wework.qydisk.controller

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.az.AZIndexerBarDefault
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwDepartment
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.wework.qydisk.view.QyDiskMemberItemView
import com.tencent.wework.statistics.SS
import com.tencent.wework.wedoc.api.IOnWeDocSelectPermission
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.QyDiskService
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.Department
import unnamed.ViewCacheHolder
import unnamed.DiskDimenIds
import unnamed.QyDiskFile
import unnamed.DiskMember
import unnamed.DiskSpaceRequest
import unnamed.DocIconProvider
import unnamed.DiskEngine
import unnamed.ItemViewHolder2
import unnamed.Logger3
import unnamed.ObserverRegistry
import unnamed.Callbacks
import unnamed.QyDiskMemberListResp
import unnamed.ScrollHelper
import unnamed.ListMapper
import unnamed.IndexUtil
import unnamed.ActivityPresenter
import unnamed.ContactNavigator
import unnamed.CorpManager
import unnamed.AlertDialogUtil
import unnamed.ToastUtil2
import unnamed.SharedRobotViewModel
import unnamed.AccountHolder
import unnamed.BaseCell
import unnamed.BaseCell2
import unnamed.DiffIdProvider
import unnamed.LayoutRes2
import unnamed.StringRes2
import unnamed.ContactChooser
import unnamed.StringUtil2
import unnamed.ThemeColors2
import unnamed.DiskDrawables

class QyDiskMemberListFragment :
    EasyListFragment<DiskSpaceRequest, QyDiskMemberListResp>(),
    TopBarView.OnButtonClickListener {
    /**
     * Space being edited, taken from the DiskEngine root folder in initData. Permission checks,
     * titles, the picker's authLevel and the save request all read it, and saveAndFinish writes it
     * back to the engine.
     */
    private var space: QyDiskFile? = null
    /**
     * Created at most once, the first time there are members to index, by attaching to the
     * activity's content view; createCells hides it each time it wires it to the list.
     */
    private var indexerBar: AZIndexerBarDefault? = null
    /**
     * Letter index over the non-owner, non-department members; it stays null until a response
     * holds at least one such member.
     */
    private var memberIndex: IndexUtil.Node2<DiskMember>? = null

    /**
     * Header row showing plain text, used for the department section and for each index letter.
     * removeMemberCell drops a header once it has no member row left beneath it.
     */
    inner class TipCell(tips: String) : BaseCell2<String>(tips) {
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            return inflateLayout(LayoutRes2.memberTipItem, parent)
        }

        override fun onBindViewHolder(viewHolder: ItemViewHolder2) {
            val tv = viewHolder.itemView as? TextView
            tv?.setText(this.data)
        }
    }

    /**
     * Read by the permission picker for authLevel and by submitPermissionChanges for the space
     * item.
     */
    fun getSpace(): QyDiskFile? {
        return space
    }

    /**
     * Builds an id-to-permission map from the current member cells and compares it with one built
     * from the space's stored auth list, so both a changed permission and an added or removed
     * member count as a change. Example: stored {10→2, 11→1}; removing member 11 leaves {10→2},
     * the maps differ and this returns true. If the space has no auth list the stored map is
     * empty, so any member row makes this true. With duplicate ids, associate keeps the last one.
     */
    private fun hasPermissionChanges(): Boolean {
        val members = this.selectedMembers
        val settings = members.associate { it.permEntry.getAuthInfo().id to it.auth }

        val oldSettings = mutableMapOf<Long, Int?>()
        val auths = space?.spaceItem?.authList?.info
        auths?.forEach {
            oldSettings[it.id] = it.auth
        }
        // Map equality ignores entry order, so the list being re-sorted on screen does not by
        // itself count as a change.
        return settings != oldSettings
    }

    /**
     * Builds the request from the current space, so it carries null until initData has assigned
     * one.
     */
    override fun refreshParam(): DiskSpaceRequest {
        return DiskSpaceRequest(space)
    }

    /**
     * Gets the view model scoped to this fragment and casts it to the request and response types
     * used here.
     */
    override fun initViewModel(): EasyViewModel<DiskSpaceRequest, QyDiskMemberListResp> {
        val viewModel: EasyViewModel<DiskSpaceRequest, QyDiskMemberListResp> =
            ViewModelProviders.of(
                this
            )
                .get(SharedRobotViewModel::class.java) as EasyViewModel<DiskSpaceRequest, QyDiskMemberListResp>
        return viewModel
    }

    /**
     * Drops disabled and hidden members, sorts the rest, then splits them: an owner goes to the
     * owner slot, department entries go to the internal list, and everyone else goes to the
     * external list. The rows come out as the owner, then the header plus department rows, then
     * one letter header per group followed by its members. Every row starts with oldAuth 0, so
     * updateMemberPermission's demotion has nothing earlier to go back to.
     */
    override fun createCells(data: QyDiskMemberListResp, z: Boolean): MutableList<BaseCell2<*>> {
        val memberList = filterCloudDiskMembers(data.memberList)
        Logger3.log("QyDiskMemberListFragment", "createCells()", data.memberList.size, memberList?.size)
        val list = arrayListOf<BaseCell2<*>>()
        // Sorting comes before the split, so the department rows keep this sorted order.
        ContactChooser.sortMembers(memberList)
        var ownerEntry: DiskMember? = null
        val internalEntries = arrayListOf<DiskMember>()
        val externalEntries = arrayListOf<DiskMember>()
        memberList?.forEach {
            when {
                // The owner test comes first, so an owner is never listed in a section. If several
                // entries are owners, only the last one is kept.
                it.isOwner() -> ownerEntry = it
                it.isDepartment() -> internalEntries.add(it)
                else -> externalEntries.add(it)

            }
        }
        Logger3.log(
            "QyDiskMemberListFragment",
            "createCells()",
            data.memberList.size,
            memberList?.size,
            ownerEntry == null,
            internalEntries.size,
            externalEntries.size
        )

        ownerEntry?.let {
            val i = it.getAuthority()
            list.add(MemberCell(MemberItemData(it, i, 0)))
        }
        // The header text depends on whether the current corp is in personal mode.
        if (internalEntries.size > 0) {
            if (CorpManager.get().isCurrentPersonalModeCorp()) {
                list.add(TipCell(WwUtil.getString(StringRes2.settingGroup)))
            } else {
                list.add(TipCell(WwUtil.getString(StringRes2.cloudDiskAzDepartment)))
            }
        }
        internalEntries.forEach {
            val i = it.getAuthority()
            list.add(MemberCell(MemberItemData(it, i, 0)))
        }
        if (externalEntries.size > 0) {
            // Groups the members by displayName; the `!!` throws if the index ever passes a null
            // entry.
            memberIndex = IndexUtil.buildIndex(externalEntries, object : IndexUtil.KeyProvider<DiskMember>(externalEntries.size) {
                override fun getKey(data: DiskMember?): String {
                    return data!!.displayName
                }
            })
            // Finds android.R.id.content from the recycler view's root. If it is missing, no bar
            // is attached, but the letter rows are still built below.
            if (indexerBar == null) {
                val activity = recyclerView.rootView.findViewById<ViewGroup>(android.R.id.content)
                if (activity != null) indexerBar = AZIndexerBarDefault.attachTo(activity)
            }
            if (indexerBar != null) {
                // The bar is set to GONE, then ScrollHelper links the index to the bar and the
                // recycler view.
                indexerBar!!.visibility = View.GONE
                val intArray = ScrollHelper.of(memberIndex)
                intArray.setIndexerBar(indexerBar)
                intArray.setRecyclerView(recyclerView)
                intArray.attach()
            }
            // Walks the index: each group node becomes a TipCell with its letter, and each member
            // becomes a MemberCell. The results are appended in walk order after the department
            // section.
            ListMapper.mapComponents(
                memberIndex!!,
                object : IndexUtil.Visitor<DiskMember, BaseCell<*>> {
                    override fun visitNode(
                        list: IndexUtil.Node2<DiskMember>,
                        index: String,
                        subIndex: Int
                    ): BaseCell<*>? {
                        return TipCell(index)
                    }

                    override fun visitLeaf(
                        list: IndexUtil.Node2<DiskMember>,
                        index: String,
                        subIndex: Int,
                        item: DiskMember
                    ): BaseCell<*>? {
                        return MemberCell(MemberItemData(item, item.getAuthority(), 0))
                    }
                }).forEach {
                    list.add(it as BaseCell2<*>)
                }
        }
        return list
    }

    /**
     * Removes a member row, and also removes the header above it when the row was the last one in
     * that group. The header goes when the previous cell is a TipCell and the next cell is not a
     * MemberCell. Example: [Tip "A", x, Tip "B", y] — removing x also drops Tip "A", while
     * removing y from [Tip "B", y, z] keeps Tip "B". The removals run between beginChange and
     * endChange as one batch, and the save button is re-evaluated because membership changed.
     */
    private fun removeMemberCell(cell: MemberCell) {
        val idx = adapter.indexOfCell(cell)

        val maybeTipCell = adapter.getCell(idx - 1)
        val nextCell = adapter.getCell(idx + 1)
        adapter.beginChange()
        if (nextCell !is MemberCell && maybeTipCell is TipCell) {
            adapter.removeCell(maybeTipCell)
        }
        adapter.removeCell(cell)
        adapter.endChange(true)

        refreshConfirmButton()
    }

    /**
     * Only the positive button removes the row, and the removal stays local until the user saves.
     */
    private fun showDeleteConfirm(cell: MemberCell) {
        val member = cell.data.permEntry
        AlertDialogUtil.showDialog(
            activity, null,
            WwUtil.getFormattedString(StringRes2.removeMemberConfirm, member.displayName),
            WwUtil.getString(StringRes2.confirm),
            WwUtil.getString(StringRes2.cancel),
        ) { _, which ->
            if (which == DialogInterface.BUTTON_POSITIVE) {
                removeMemberCell(cell)
            }
        }
    }

    /**
     * Logs a statistics event, then refuses disabled members with a toast and silently ignores
     * corp entries unless the current corp is in personal mode. Otherwise it builds the list of
     * permissions to offer and opens the picker activity, whose listener either removes the row or
     * applies the chosen permission. Example: in a space where the current user is admin, with
     * preview enabled, a user member is offered [3, 2, 1, 4]; in a non-admin space with preview
     * off, the offer is [2, 1].
     */
    private fun showPermissionPicker(cell: MemberCell) {
        val member = cell.data.permEntry
        val currentAuth = cell.data.auth
        SS.report(
            79505456,
            "space_edit_member_rights",
            1
        )
        if (member.isDisabled()) {
            ToastUtil2.show(WwUtil.getString(StringRes2.memberNotEditable), 3)
            return
        }
        if (member.isCorp() && !CorpManager.get().isCurrentPersonalModeCorp()) {
            return
        }
        val defaultPerm = currentAuth
        val ownerName = member.displayName
        val isPreviewOn = QyDiskSettingActivity.isEnablePreview()

        // 1 download, 2 write, 3 admin, 4 preview
        val permissions = arrayListOf<Int>()
        // Admin is offered only for individual members, never for corp or department entries, and
        // only when the current user is admin of the space.
        if (!(member.isCorp() || member.isDepartment()) && isAdminSpace()) {
            permissions.add(3)
        }
        // Falls back to 0xFF when no space is loaded.
        val authLevel = this.getSpace()?.authLevel ?: 0xFF
        permissions.add(2)
        if (isPreviewOn) {
            permissions.add(1)
            permissions.add(4)
        } else {
            permissions.add(1)
        }
        // Both outcomes only change the adapter's cells; nothing is sent until save.
        val listener = object : IOnWeDocSelectPermission() {
            override fun onSelectPermissionResult(
                activity: Activity?,
                errCode: Int,
                permission: Int,
                removeAction: Boolean
            ) {
                if (removeAction) {
                    removeMemberCell(cell)
                } else {
                    updateMemberPermission(member, permission)
                }
            }
        }
        val intent = DocIconProvider.get().getIntent_TcntDocPermissionSelectPermissionActivity(
            this.activity,
            defaultPerm,
            permissions.toIntArray(),
            ownerName,
            true,
            isPreviewOn,
            authLevel,
            listener
        )
        WwUtil.startActivity(this.activity, intent)
    }

    /**
     * Assigns space before super.initData(), so that refreshParam, which builds the request from
     * space, sees the space if it is called during the base setup. refresh() is called on the
     * folder taken from the engine.
     */
    override fun initData() {
        var rootFolder = DiskEngine.getInstance().getRootFolder()
        space = rootFolder
        rootFolder?.refresh()
        super.initData()
    }

    /**
     * Save uses button id 128 and starts disabled; refreshConfirmButton enables it only while
     * hasPermissionChanges is true.
     */
    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setDefaultStyle(WwUtil.getString(StringRes2.memberListTitle))
        topBarView.setButton(128, 0, WwUtil.getString(StringRes2.save))
        topBarView.setButtonEnabled(128, false)
        topBarView.setOnButtonClickedListener(this)
    }

    /**
     * Button 1 goes to onBackClick and button 128 (the save button from initTopBar) to
     * handleConfirmClick; other ids are ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                onBackClick()
            }
            128 -> {
                handleConfirmClick()
            }
        }
    }

    /**
     * Applies a picked permission by replacing cells, since rows are rebuilt rather than mutated.
     * When the new permission is admin (3), every row already at 3 first drops back to its
     * oldAuth, or to write (2) if oldAuth is 0. Then the target row gets the new permission, with
     * its previous one kept as oldAuth. Example: A at 3 (old 0) and B at 2; making B admin gives A
     * 2 and B 3 with old 2.
     */
    private fun updateMemberPermission(member: DiskMember, newAuth: Int) {
        // only one member may hold the admin permission: the previous admin falls back to its old one
        if (newAuth == 3) {
            this.adapter.cells.forEachIndexed { index, cell ->
                if (cell is MemberCell) {
                    if (cell.data.auth == newAuth) {
                        val i = if (cell.data.oldAuth == 0) {
                            2
                        } else {
                            cell.data.oldAuth
                        }
                        adapter.replaceCell(index, MemberCell(MemberItemData(cell.data.permEntry, i, 0)))
                    }
                }
            }
        }

        this.adapter.cells.forEachIndexed { index, cell ->
            if (cell is MemberCell) {
                if (cell.data.permEntry == member) {
                    adapter.replaceCell(index, MemberCell(MemberItemData(cell.data.permEntry, newAuth, cell.data.auth)))
                }
            }
        }

        refreshConfirmButton()
    }

    /**
     * Maps permission codes to labels; any unknown code gives an empty string.
     */
    private fun getPermissionText(permission: Int): String {
        return when (permission) {
            3 -> WwUtil.getString(StringRes2.diskPermSettingAdmin)
            2 -> WwUtil.getString(StringRes2.diskPermSettingWrite)
            1 -> WwUtil.getString(StringRes2.diskPermDownload)
            4 -> WwUtil.getString(StringRes2.diskPermPreview)
            else -> ""
        }
    }

    /**
     * Recomputed from the adapter on every access, in on-screen order and without header rows, so
     * it always reflects the latest edits.
     */
    private val selectedMembers: MutableList<MemberItemData>
        get() {
            return adapter.cells.filterIsInstance<MemberCell>().map { it.data }.toMutableList()
        }

    /**
     * Saving is blocked with a tip unless at least one row holds admin (3), and it also stops when
     * the network check fails.
     */
    private fun handleConfirmClick() {
        Logger3.log("QyDiskMemberListFragment", "handleTopConfirmBtnClicked()")

        var isAdminChanged =  selectedMembers.any { it.auth == 3 }
        if (!isAdminChanged) {
            showNoAdminConfirmDialog()
            return
        }

        if (!ActivityPresenter.checkNetwork(this.activity)) {
            return
        }

        submitPermissionChanges(selectedMembers)
    }

    /**
     * False when no space is loaded.
     */
    private fun isAdminSpace(): Boolean {
        return space?.isAdminAuth() ?: false
    }

    /**
     * False when the space, its item, its auth list or its secure setting is missing.
     */
    private fun isAddMemberOnlyAdmin(): Boolean {
        return space?.spaceItem?.authList?.secureSetting?.addMemberOnlyAdmin ?: false
    }

    /**
     * Returns 0 (no arrow) when the row must not be editable; fillItemView then attaches no click
     * handlers. That happens when only admins may add members and the current user is not an
     * admin; when someone else added the member and the current user is not an admin; when the
     * member is the current user; or when the member is a corp entry outside a personal-mode corp.
     * Example: a non-admin looking at a member they added themselves, with no admin-only setting,
     * gets the arrow.
     */
    private fun getPermissionIcon(member: DiskMember): Int {
        if (isAddMemberOnlyAdmin() && !isAdminSpace()) {
            return 0
        }
        // A missing fromVid counts as 0, so without admin rights such a row is read-only.
        if ((member.getAuthInfo()?.fromVid ?: 0L) != AccountHolder.get().getCurrentVid() && !isAdminSpace()) {
            return 0
        }
        if (member.matchesVid(AccountHolder.get().getCurrentVid())) {
            return 0
        }
        if (member.isCorp() && !CorpManager.get().isCurrentPersonalModeCorp()) {
            return 0
        }
        return DiskDrawables.permissionArrow
    }

    private fun refreshConfirmButton() {
        topBarView.setButtonEnabled(128, hasPermissionChanges())
    }

    /**
     * Copies each row's permission into its member's own auth info and gathers those objects into
     * a new AuthList on the space item. The in-memory space therefore changes before the server
     * answers. A progress dialog covers the ManagerSpace call, and the callback handles success
     * and failure.
     */
    private fun submitPermissionChanges(members: List<MemberItemData>) {
        Logger3.log("QyDiskMemberListFragment", "doModifyZoneRequest()", this.space?.name, WwUtil.toLogString(members))

        // Without a space item it returns before any progress dialog is shown, so nothing visible
        // happens.
        val spaceItem = this.getSpace()?.spaceItem ?: return
        val authList = QyDiskProto.AuthList()
        val info: MutableList<QyDiskProto.AuthInfo> = mutableListOf()
        members.forEach {
            it.permEntry.getAuthInfo().auth = it.auth
            info.add(it.permEntry.getAuthInfo())
        }
        authList.info = info.toTypedArray()
        spaceItem.authList = authList
        AlertDialogUtil.showProgress(activity, "")
        QyDiskService.getService().ManagerSpace(
            3, spaceItem,
            object : QyDiskService.IQyManagerSpaceCallback {
                override fun onResult(error: Int, msg: String?, rsp: QyDiskProto.SpaceMgrRsp?) {
                    AlertDialogUtil.dismissProgress(activity)
                    if (error == 0) {
                        Logger3.log(
                            "QyDiskMemberListFragment",
                            "doModifyZoneRequest()-->onComplete:"
                        )
                        // A null response is treated like notifyMember being true and finishes at
                        // once; otherwise a tip is shown first and dismissing it finishes.
                        var notifyMember = (rsp == null || rsp.notifyMember)
                        if (notifyMember) {
                            saveAndFinish()
                        } else {
                            AlertDialogUtil.showDialog(
                                activity,
                                null, WwUtil.getString(StringRes2.notifyMemberTip),
                                WwUtil.getString(StringRes2.gotIt),
                                null
                            ) { dialogInterface, i -> saveAndFinish() }
                        }
                    } else {
                        Logger3.log(
                            "QyDiskMemberListFragment",
                            "doModifyZoneRequest()-->onError:",
                            error
                        )
                        // On failure the server's message is shown and the screen stays open, but
                        // the space item keeps the auth list that was written above.
                        AlertDialogUtil.showMessageDialog(
                            activity,
                            null,
                            msg,
                            WwUtil.getString(StringRes2.confirm),
                            null
                        )
                    }
                }
            }
        )
    }

    /**
     * Stores the edited space as the engine's root folder, reports RESULT_OK to the caller and
     * closes the activity.
     */
    private fun saveAndFinish() {
        DiskEngine.getInstance().setRootFolder(this.space)
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    /**
     * A single-button notice whose click does nothing else; handleConfirmClick has already stopped
     * the save.
     */
    private fun showNoAdminConfirmDialog() {
        AlertDialogUtil.showDialog(
            activity,
            null,
            WwUtil.getString(StringRes2.noAdminTip),
            WwUtil.getString(StringRes2.confirm),
            null
        ) { dialog, which -> }
    }

    /**
     * Keeps members that are neither disabled nor hidden, in their original order.
     */
    private fun filterCloudDiskMembers(members: List<DiskMember>?): MutableList<DiskMember> {
        val result = arrayListOf<DiskMember>()
        members?.forEach {
            if (!it.isDisabled() && !it.isHidden()) {
                result.add(it)
            }
        }
        Logger3.log("QyDiskMemberListFragment", "filterCloudDiskZoneMemberList() after:", members!!.size, result.size)
        return result
    }

    /**
     * Row for one member. Rows are matched by the member's auth id (an empty string when it has
     * none). Contents count as the same when the data class and the permission match, so a change
     * only in oldAuth or in loaded names does not mark the row changed. A changed row gets a fresh
     * payload object, which routes it to the payload overload below.
     */
    inner class MemberCell(data: MemberItemData) : BaseCell2<MemberItemData>(data), DiffIdProvider {
        override fun createViewHolder(parent: ViewGroup): ItemViewHolder2 {
            val itemView = QyDiskMemberItemView(parent.context)
            // -1 is MATCH_PARENT width; the height comes from a dimension resource.
            itemView.setLayoutParams(RecyclerView.LayoutParams(-1, WwUtil.getDimensionPixelSize(DiskDimenIds.memberItemHeight)))
            itemView.setBackgroundResource(DiskDrawables.itemBackground)
            return ViewCacheHolder(itemView)
        }

        override val diffId: String get() {
            return this.data.permEntry.getAuthInfo()?.id?.toString() ?: ""
        }

        override fun areContentsTheSame(other: BaseCell2<*>?): Boolean {
            val selfClass = this.data?.javaClass
            val otherClass = other?.data?.javaClass
            return selfClass == otherClass && other is MemberCell && other.data.auth == this.data.auth
        }

        override fun getChangePayload(cell: BaseCell2<*>): Any {
            return Object()
        }

        /**
         * Binds at once with whatever data is present. If the display name is still empty, it asks
         * the member to load its info and binds again into the same view when the load returns
         * code 0.
         */
        override fun onBindViewHolder(vh: ItemViewHolder2) {
            val view = vh.itemView as? QyDiskMemberItemView ?: return
            bindAndLoadDepartment(view, this.data)

            if (StringUtil2.isEmpty(data.permEntry.displayName)) {
                data.permEntry.loadInfo(object : DiskMember.LoadCallback {
                    override fun onLoaded(code: Int, entry: DiskMember) {
                        if (code == 0) {
                            bindAndLoadDepartment(view, data)
                        }
                    }
                })
            }
        }

        /**
         * Fills the view, then starts lookups for data it lacks, each refilling the view when it
         * returns. A corp entry whose masked corp name is empty triggers a brief corp info
         * request. A department entry with no display name is looked up either by a DepartmentKey
         * of group id, corp id and party id (party type 2 from another corp) or by id alone. A
         * successful lookup sets the member's department and display name, then a second lookup
         * fills in the parent department name.
         */
        fun bindAndLoadDepartment(view: QyDiskMemberItemView, data: MemberItemData) {
            val member = data.permEntry

            fillItemView(view, data)

            if (member.isCorp() && StringUtil2.isEmpty(
                    CorpManager.get()
                        .getMaskedCorpName(member.getCorpId(), false, "")
                )
            ) {
                CorpManager.get().getBriefCorpInfo(
                    member.getCorpId(), false,
                    object : Callbacks.CommonCallback {
                        override fun commonCallback(
                            code: Int,
                            unreadCount: Int,
                            flag: Int,
                            descRef: String?,
                            object1: Any?
                        ) {
                            fillItemView(view, data)
                        }
                    })
            }

            if (StringUtil2.isEmpty(member.displayName) && member.isDepartment()) {
                if (member.getPartyType() == 2 && member.getCorpId() != AccountHolder.get().getCorpId()) {

                    val key = WwDepartment.DepartmentKey()
                    key.groupId = member.getAuthInfo().groupid
                    key.corpId = member.getCorpId()
                    key.partyId = member.getAuthInfo().id
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().getDepartmentsByKeys(
                        arrayOf(key),
                        object : IGetChildDepartmentsCallback {
                            override fun onResult(errorCode: Int, departments: Array<out Department>?) {
                                if (errorCode == 0 && departments != null) {
                                    // Only the first returned department is used; an empty result
                                    // leaves the row as it was.
                                    val department = departments.firstOrNull()
                                    if (department != null) {
                                        member.department = department
                                        member.displayName = ContactNavigator.get().getDepartmentDisplayName(member.department)
                                        fillItemView(view, data)

                                        ContactNavigator.get().getDepartmentManager().getParentDepartment(
                                            department,
                                            object : IGetParentDepartmentCallback {
                                                override fun onResult(
                                                    result: Int,
                                                    department: Department?
                                                ) {
                                                    // The parent name is set only when this second
                                                    // lookup returns 0.
                                                    if (result == 0) {
                                                        member.parentDepartmentName =
                                                            ContactNavigator.get().getDepartmentDisplayName(department)
                                                        fillItemView(view, data)
                                                    }
                                                }
                                            })
                                    }
                                }
                            }
                        })
                } else {
                    ContactNavigator.get().getDepartmentManager().getDepartmentsByIds(
                        longArrayOf(member.getAuthInfo().id),
                        object : IGetChildDepartmentsCallback {

                            override fun onResult(errorCode: Int, departments: Array<out Department>?) {
                                if (errorCode == 0 && departments != null) {
                                    val department = departments.firstOrNull()
                                    if (department != null) {
                                        member.department = department
                                        member.displayName = ContactNavigator.get().getDepartmentDisplayName(member.department)
                                        fillItemView(view, data)

                                        ContactNavigator.get().getDepartmentManager().getParentDepartment(
                                            department,
                                            object : IGetParentDepartmentCallback {
                                                override fun onResult(
                                                    result: Int,
                                                    department: Department?
                                                ) {
                                                    if (result == 0) {
                                                        member.parentDepartmentName =
                                                            ContactNavigator.get().getDepartmentDisplayName(department)
                                                        fillItemView(view, data)
                                                    }
                                                }
                                            })
                                    }
                                }
                            }
                        })
                }
            }
        }

        /**
         * The payload bind updates only the permission label after the base class's handling.
         */
        override fun onBindViewHolder(vh: ItemViewHolder2, payloads: List<Any>) {
            super.onBindViewHolder(vh, payloads)

            val view = vh.itemView as? QyDiskMemberItemView ?: return
            view.setDescStr(getPermissionText(this.data.auth))
        }

        /**
         * Sets photo, name, subtitle, permission label and arrow, and attaches the click handlers
         * when the arrow is shown.
         */
        fun fillItemView(view: QyDiskMemberItemView, data: MemberItemData) {
            val member = data.permEntry
            val permission = data.auth

            view.setPhotoImageView(member.photoUrl, member.defaultPhotoRes)

            // users of another corp get that corp's name appended in a smaller, colored span
            if (member.isUser() && member.getCorpId() > 0 && member.getCorpId() != AccountHolder.get().getCorpId()) {
                var corpName = CorpManager.get().getMaskedCorpName(member.getCorpId(), false, "")
                // The suffix format is applied only to a non-blank name, and the hidden flag then
                // clears the name either way.
                if (!StringUtil2.isBlank(corpName)) {
                    corpName = WwUtil.getFormattedString(StringRes2.corpNameSuffix, corpName)
                }
                if (member.isCorpNameHidden()) {
                    corpName = ""
                }

                val builder = SpannableStringBuilder()
                builder.append(member.getTitle(this@QyDiskMemberListFragment.space?.spaceId))

                if (!TextUtils.isEmpty(corpName)) {
                    val position = builder.length
                    builder.append(corpName)

                    // Members whose id passes BaseUser.isWeixinXidUser get a different suffix
                    // color.
                    val color = if (BaseUser.isWeixinXidUser(member.getAuthInfo().id)) {
                        WwUtil.getColor(ThemeColors2.weixinCorpName)
                    } else {
                        WwUtil.getColor(ThemeColors2.corpName)
                    }

                    // Both spans cover only the appended suffix. Example: a 2-character title plus
                    // a 6-character suffix gets color and 80% size over offsets 2 to 8.
                    builder.setSpan(
                        ForegroundColorSpan(color), position, builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.setSpan(
                        RelativeSizeSpan(0.8f), position, builder.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                view.setName(builder)
            } else {
                view.setName(member.getTitle(this@QyDiskMemberListFragment.space?.spaceId))
            }

            // A null or empty subtitle is shown as an empty string, which clears text left by a
            // previous bind.
            if ((member.getSubTitle(this@QyDiskMemberListFragment.space?.spaceId)?.length ?: 0) > 0) {
                view.setSubTitle(member.getSubTitle(this@QyDiskMemberListFragment.space?.spaceId))
            } else {
                view.setSubTitle("")
            }

            view.setDescStr(getPermissionText(permission))
            view.setDescIcon(getPermissionIcon(member))
            // A tap opens the permission picker and a long press asks to remove the member; both
            // are attached only when getPermissionIcon allows editing.
            if (getPermissionIcon(member) != 0) {
                view.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showPermissionPicker(this@MemberCell)
                    }
                })

                view.setOnLongClickListener(object : View.OnLongClickListener {
                    override fun onLongClick(v: View?): Boolean {
                        showDeleteConfirm(this@MemberCell)
                        return true
                    }
                })
            }
        }
    }

    /**
     * Holds a member, its current permission, and oldAuth, which is the permission it had before
     * the last pick (0 for rows built from the server response). Equality and hash cover all three
     * fields, and auth and oldAuth are mutable.
     */
    class MemberItemData(
        val permEntry: DiskMember,
        var auth: Int,
        var oldAuth: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MemberItemData) return false

            if (permEntry != other.permEntry) return false
            if (auth != other.auth) return false
            return oldAuth == other.oldAuth
        }

        override fun hashCode(): Int {
            var result = permEntry.hashCode()
            result = 31 * result + auth
            result = 31 * result + oldAuth
            return result
        }

        override fun toString(): String {
            return "QyDiskMemberItemData(permEntry=$permEntry, auth=$auth, oldAuthBak=$oldAuth)"
        }


    }

    /**
     * Hosts this fragment in BaseContentActivity, naming it through the "fragment_class" extra.
     * The space itself is not put in the intent: it is stored as the DiskEngine root folder for
     * initData to read back, so calling this replaces whatever root folder the engine held.
     */
    companion object {
        @JvmStatic
        fun createIntent(activity: Activity?, space: QyDiskFile): Intent {
            val intent = Intent(activity, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", QyDiskMemberListFragment::class.java.name)
            val engine = DiskEngine.getInstance()
            engine.setRootFolder(space)
            return intent
        }
    }
}
