/*
 * Shows a paged list of group-send materials and lets the user create, edit or delete them. The
 * list base class loads pages through the view model: refreshParam supplies the first page and
 * loadMoreParam the stored cursor, and createCells turns each response into cells, with an add
 * cell first on a fresh load. Create and edit open the editor activity, whose result
 * toGroupSendList packs into a request to CustomerServiceToolService. The reply callbacks then
 * call applyDataUpdate, which patches the adapter's cells in place without reloading. A Handler
 * and a single dialog field back the progress helpers.
 */
package com.tencent.wework.customerservice.controller

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dialog.WWProgressDialog
import com.tencent.wework.customerservice.model.CustomerManageDefine
import com.tencent.wework.customerservice.views.CommonMaterialItemView
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.HomeworkService
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.statistics.StatisticsReporter
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.Logger3
import unnamed.MassMessageAssistantSetModel
import unnamed.MaterialSetItemData
import unnamed.ResourceIds13
import unnamed.ResultCallback6
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TextCellItem2
import unnamed.ViewCacheHolder

class MassMessageAssistantSetFragment : EasyListFragment<WwCustomer.QueryGroupSendMaterialReq, WwCustomer.QueryGroupSendMaterialRsp>(), TopBarView.OnButtonClickListener {
    /**
     * Paging cursor sent by loadMoreParam; each non-empty or changed response replaces it in
     * createCells, and it is emptied once the last page arrives.
     */
    private var nextPageStr: ByteArray = byteArrayOf()
    /**
     * Starts true, so loadMoreParam defers to the base class until a response reports that more
     * pages exist.
     */
    private var noMore = true
    /**
     * One dialog is reused across calls; it is nulled on dismiss so the next show builds a fresh
     * one.
     */
    private var progressDialog: WWProgressDialog? = null
    /**
     * Forwards dialog back presses to onProgressBackPressed, which always returns false.
     */
    private val backPressListener = object : WWProgressDialog.BackPressListener {
        override fun onBackPressed(d: DialogInterface?): Boolean {
            return this@MassMessageAssistantSetFragment.onProgressBackPressed(d)
        }
    }
    /**
     * Runs queued progress requests; a showProgressMsg message must carry a String in obj, or the
     * cast throws.
     */
    private val handler = object: Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                showProgressMsg -> {
                    this@MassMessageAssistantSetFragment.showProgress(msg.obj as String)
                }
                dismissProgressMsg -> this@MassMessageAssistantSetFragment.dismissProgress()
            }
        }
    }
    /**
     * Public so the reply callbacks log under the same tag.
     */
    val logTag = "MassMessageAssistantSetFragment"
    /**
     * Always sends an empty cursor, so a refresh restarts from the first page whatever nextPageStr
     * holds.
     */
    override fun refreshParam(): WwCustomer.QueryGroupSendMaterialReq {
        val req = WwCustomer.QueryGroupSendMaterialReq()
        req.nextPageStr = byteArrayOf()

        return req
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(ResourceIds13.fragment_massmessage_assistant_set, container, false)
    }

    /**
     * Shows the dialog as non-cancellable.
     */
    fun showProgress(msg: String): WWProgressDialog? {
        return this.showProgressDialog(msg, false)
    }

    /**
     * Clears any queued show first so a delayed message can't redisplay later. The dialog is
     * created once and later calls only change its message. Exceptions from creating or showing it
     * are logged, in which case the returned dialog may be null.
     */
    fun showProgressDialog(msg: String, cancellable: Boolean): WWProgressDialog? {
        handler.removeMessages(showProgressMsg)
        try {
            if (progressDialog == null) {
                progressDialog = WWProgressDialog.createCancelableDialog(this.activity, msg, cancellable, null)
                progressDialog?.setBackPressListener(backPressListener)
            }
            progressDialog?.setMessage(msg)
            progressDialog?.show()
        } catch (e: Throwable) {
            Logger3.error("showProgress", "showProgress ", e)
        }
        return progressDialog
    }
    private fun onProgressBackPressed(dialog: DialogInterface?): Boolean {
        return false
    }
    /**
     * Both queued message kinds are dropped so a pending show can't reopen the dialog after this
     * dismissal.
     */
    fun dismissProgress() {
        handler.removeMessages(showProgressMsg)
        handler.removeMessages(dismissProgressMsg)
        try {
            if (progressDialog != null) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        } catch (e: Throwable) {
            Logger3.error("showProgress", "dismissProgress ", e)
        }

    }

    /**
     * Button 1 is the back icon and button 2 a text button; only button 1 gets an action in
     * onTopBarViewButtonClicked.
     */
    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setOnButtonClickedListener(this)
        topBarView.setButton(1, DrawableRes7.top_bar_back, 0)
        topBarView.setButton(2, 0, WwUtil.getString(StringRes8.mass_message_assistant_set_top_bar_button))

    }

    override fun onTopBarViewButtonClicked(view: View, buttonID: Int) {
        when (buttonID) {
            1 -> {
                activity?.finish()
            }
        }
    }

    /**
     * Configures the empty state, turns on bottom paging and reports one exposure event.
     */
    override fun initView(view: View) {
        super.initView(view)
        configEmptyCell()
        this.enableLoadMore = true
        StatisticsReporter.report(79506171, "mess_cont_exp", 1)
    }

    /**
     * The view model is scoped to this fragment through ViewModelProviders.
     */
    override fun initViewModel(): EasyViewModel<WwCustomer.QueryGroupSendMaterialReq, WwCustomer.QueryGroupSendMaterialRsp> {
        return ViewModelProviders.of(this).get(MassMessageAssistantSetModel::class.java)
    }

    /**
     * Only the bottom direction can page; any other direction always reports no more data.
     */
    override fun checkNoMore(data: WwCustomer.QueryGroupSendMaterialRsp, change: Boolean, direction: LoadMoreDirection): Boolean {
        return if (direction == LoadMoreDirection.BOTTOM) {
            this.noMore
        } else {
            true
        }
    }

    /**
     * The empty state's link opens the same create editor as the add cell.
     */
    private fun configEmptyCell() {
     emptyCell.configure {
            setDescText(WwUtil.getString(StringRes8.mass_message_assistant_set_empty_desc))
            setEmptyImage(WwUtil.getDrawable(DrawableRes7.mass_message_assistant_set_empty_image))
            setDescColor(WwUtil.getColor(ColorRes9.empty_desc_text))
            setDescTextSize(16f)
            setLinkTextBackground(DrawableRes7.empty_link_background)
            setsLinkTextColor(WwUtil.getColor(ColorRes9.empty_link_text))
            setLinkTextSize(15f)
            setLinkTextPadding(WwUtil.dip2px(64f), WwUtil.dip2px(11f), WwUtil.dip2px(64f), WwUtil.dip2px(11f))
            setLinkText(WwUtil.getString(StringRes8.mass_message_assistant_set_add_tip)) {
                openCreateEditor()
            }
        }
    }

    /**
     * Example: a fresh load with 3 items yields [add cell, 3 material cells]; with change true,
     * only the 3 material cells are returned.
     */
    override fun createCells(data: WwCustomer.QueryGroupSendMaterialRsp, change: Boolean): List<BaseCell<*>> {
        val cells = arrayListOf<BaseCell<*>>()
        val dataCells = arrayListOf<BaseCell<*>>()
        Logger3.error(logTag, "createCells", change, data.dataList?.size ?: 0)
        val size = data.dataList?.size ?: 0
        // Returning here skips the cursor update, so nextPageStr and noMore keep their previous
        // values.
        if (size <= 0 && !change) {
            return cells
        }
        if (!change) {
            cells.add(getAddCell())
        }

        this.nextPageStr = data.nextPageStr
        this.noMore = data.isEnd
        // The stored cursor is cleared after the last page; refreshParam always starts from the
        // first page.
        if (this.noMore) {
            nextPageStr = byteArrayOf()
        }
        if ((data.dataList?.size ?: 0) > 0) {
            data.dataList?.let {
                // Each item's content list is wrapped in a GroupSendListCommonItem with type 2,
                // the same wrapping applyDataUpdate uses. The raw item is kept beside it so its id
                // and use count stay reachable.
                dataCells.addAll(it.map { vo ->
                    val groupData = WwCustomer.GroupMsgListData()
                    groupData.contentlist = vo.dataList
                    val item = CustomerManageDefine.GroupSendListCommonItem(groupData, 2)
                    MaterialItemCell(MaterialSetItemData(item, vo))
                })
            }

        }

        cells.addAll(dataCells)

        return cells
    }
    /**
     * The add cell is expected at index 0, since applyDataUpdate inserts new materials at index 1.
     */
    private fun getAddCell(): TextCellItem2 {
        return TextCellItem2(WwUtil.getString(StringRes8.mass_message_assistant_set_add_tip), 0, 0, WwUtil.dip2px(60f), 0).apply {
            setConfigurator {
                it.setCompoundDrawablesWithIntrinsicBounds(DrawableRes7.add_cell_icon, 0, 0, 0)
                it.setCompoundDrawablePadding(WwUtil.dip2px(4f))
                it.setTextColor(WwUtil.getColor(ColorRes9.add_cell_text))
            }
            setLeftMargin(WwUtil.dip2px(12f))
            setRightMargin(WwUtil.dip2px(12f))
            setClickListener {
                openCreateEditor()
            }
        }
    }

    /**
     * Loading and load-more footer cells are removed after every load.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        adapter?.removeLoadingCell()
        adapter?.removeLoadMoreCell()
    }

    /**
     * While more pages exist the stored cursor is sent; otherwise the base class decides.
     */
    override fun loadMoreParam(direction: LoadMoreDirection): WwCustomer.QueryGroupSendMaterialReq? {
        return if (!this.noMore) {
            val req = WwCustomer.QueryGroupSendMaterialReq()
            req.nextPageStr = this.nextPageStr
            req
        } else {
            super.loadMoreParam(direction)
        }
    }


    /**
     * Inner class so binding can call the fragment's openEditMaterial and bindTouchListener.
     */
    inner class MaterialItemCell(itemData: MaterialSetItemData): BaseCell<MaterialSetItemData>(itemData) {

        /**
         * Item views span the width with 12dp side margins and an 11dp gap below.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val itemView = CommonMaterialItemView(parent.context).apply {
                layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
                    leftMargin = WwUtil.dip2px(12f)
                    rightMargin = WwUtil.dip2px(12f)
                    bottomMargin = WwUtil.dip2px(11f)
                }
            }
            return ViewCacheHolder(itemView)
        }

        override fun onBindViewHolder(holder: ViewCacheHolder) {
            (holder.itemView as? CommonMaterialItemView)?.let {cv ->
                if (data.viewData.textMessageItem != null && data.viewData.textMessageItem.getContent() != null) {
                    // Only the text item's content, cut by leftSubsequence to 100, goes through
                    // expression formatting; a missing item or content shows an empty string.
                    cv.setContentText(IMsg.get().formatExpressionText(StringUtils3.leftSubsequence(data.viewData.textMessageItem.getContent(), 100)))
                } else {
                    cv.setContentText("")
                }
                cv.setAttachListData(data.viewData)
                cv.setMaterialCountText(data.originData.useCnt)
                // The use-material control is hidden in this list, and a tap anywhere opens the
                // editor for this cell's data.
                cv.setUseMaterialVisible(false)
                cv.setRootViewClickListener {
                    openEditMaterial(data)
                }
                // Gives the attachment list the item's touch listener; nothing is attached when
                // that view is not found.
                bindTouchListener(cv, cv.findViewById(IdRes6.attach_recycler_view), cv.findViewById(IdRes6.attach_layout))
                cv.updateUseCountLayout()
            }
        }

    }


    private fun bindTouchListener(materialItemView: CommonMaterialItemView, recyclerView: RecyclerView?, recyclerViewLayout: RelativeLayout?) {
        recyclerView?.setOnTouchListener(MaterialItemTouchListener(materialItemView))
    }

    /**
     * The request's appinfo is a post id generated for the current vid, and the reply goes to
     * CreateGroupSendMaterialCallback with this fragment.
     */
    private fun submitCreateMaterial(materialData: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?) {
        val list = toGroupSendList(materialData)
        val req = WwCustomer.CreateGroupSendMaterialReq()
        req.dataList = list.toTypedArray()
        req.appinfo = HomeworkService.getService().GeneratePostId(AccountProvider.get().getCurrentVid())

        Logger3.log(logTag, "CreateGroupSendMaterial ", req)
        CustomerServiceToolService.getService().CreateGroupSendMaterial(req, CreateGroupSendMaterialCallback(list, this))
    }

    /**
     * With a null materialData the id is 0, which applyDataUpdate never matches to a cell.
     */
    private fun submitEditMaterial(materialData: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?) {
        val list = toGroupSendList(materialData)
        val req = WwCustomer.EditGroupSendMaterialReq()
        req.id = materialData?.id ?: 0
        // type 2 deletes the material, type 1 replaces its content
        if (materialData?.isDel == true) {
            req.type = 2
        } else {
            req.dataList = list.toTypedArray()
            req.type = 1
        }
        CustomerServiceToolService.getService().EditGroupSendMaterial(req,
                EditGroupSendMaterialCallback(req, this, materialData, list))
    }

    /**
     * Admins, owners checked by isSelfRuleGroupOwner3, or users passing isSelfCustomerServer2 get
     * the editor in create mode (false, no item). Everyone else gets the permission prompt, whose
     * result is ignored.
     */
    private fun openCreateEditor() {
        val isAdmin = IEnterpriseMgr.get().isAdministrator() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()
        val hasSafeSetting = EnterpriseCustomerManageEngine.isSelfCustomerServer2()
        if (hasSafeSetting || isAdmin) {
            WwUtil.startActivity(MassMessageAssistantSetEditActivity.createIntent(activity, object : ResultCallback6<MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData> {
                override fun onResult(data: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?) {
                    submitCreateMaterial(data)
                }

            }, false, null))
        } else {
            // The prompt receives the activity only when it is a SuperActivity, otherwise null.
            EnterpriseCustomerManageEngine.confirmSendPermission(if (activity is SuperActivity) activity as SuperActivity else null,
                    EmptyBooleanCallback())
        }
    }


    /**
     * Opens the editor in edit mode with the tapped item; its result, including a delete mark, is
     * submitted through submitEditMaterial.
     */
    fun openEditMaterial(msgData: MaterialSetItemData) {
        WwUtil.startActivity(MassMessageAssistantSetEditActivity.createIntent(activity, object : ResultCallback6<MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData> {
            override fun onResult(data: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?) {
                submitEditMaterial(data)
            }

        }, true, msgData))
    }

    // Applies the result of a create, edit or delete request to the shown cells
    fun applyDataUpdate(type: Int, targetId: Long?, data: WwCustomer.GroupSendMaterialVO?) {
        // A null payload returns before beginChange, so no change bracket is left open.
        data ?: return
        adapter.beginChange()
        if (type == Companion.DataUpdateType.Type_Delete.ordinal) {
            // Matches the first cell whose material id equals targetId; a targetId of 0 never
            // matches, so nothing is removed.
            val deleteCell = adapter?.cells?.firstOrNull { cell ->
                val originData = (cell.data as? MaterialSetItemData)?.originData?.id
                originData == targetId && (targetId == null || targetId != 0L)
            }

            if (deleteCell != null) {
                adapter.removeCell(deleteCell)

                // When the removed cell was the last material, the empty state is shown again.
                if (adapter.cells.find { it is MaterialItemCell } == null) {
                    adapter.showEmptyCell()
                }
            }

        } else if (type == Companion.DataUpdateType.Type_Add.ordinal) {

            // On an empty list the empty cell is swapped for the add cell, so the insert below
            // lands under it. Example: [] becomes [add], then [add, new].
            if (adapter.isEmpty()) {
                adapter?.removeEmptyCell()
                adapter?.addCell(getAddCell())
            }

            val groupData = WwCustomer.GroupMsgListData()
            groupData.contentlist = data.dataList
            val item = CustomerManageDefine.GroupSendListCommonItem(groupData, 2)
            // New materials appear at the top, directly under the add cell.
            adapter?.insertCell(1, MaterialItemCell(MaterialSetItemData(item, data)))

        } else if (type == Companion.DataUpdateType.Type_Modify.ordinal) {
            // Uses the same id rule as delete; the found cell gets freshly wrapped data, and other
            // cells stay as they are.
            val modifyCell = adapter?.cells?.firstOrNull { cell ->
                val originData = (cell.data as? MaterialSetItemData)?.originData?.id
                originData == targetId && (targetId == null || targetId != 0L)
            }
            if (modifyCell != null) {
                val groupData = WwCustomer.GroupMsgListData()
                groupData.contentlist = data.dataList
                val item = CustomerManageDefine.GroupSendListCommonItem(groupData, 2)
                (modifyCell as? MaterialItemCell)?.updateData(MaterialSetItemData(item, data))
            }
        }
        // Closes the change bracket opened by beginChange.
        adapter.endChange(true)
    }

    companion object {
        /**
         * Message codes that the handler recognizes for showing and dismissing progress.
         */
        val showProgressMsg = 1000
        val dismissProgressMsg = 1001

        /**
         * Builds the send list with the first entry of grpMsgReq's content list, then one entry
         * per attachment, copying its type and content. Example: text plus 2 attachments gives 3
         * entries with the text first; a null materialData gives an empty list.
         */
        fun toGroupSendList(materialData: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?):
                ArrayList<WwCustomer.GroupSendData>{
            val req = materialData?.grpMsgReq
            val attachList = materialData?.attachList
            val list = arrayListOf<WwCustomer.GroupSendData>()

            if (req != null && req.contentlist != null && req.contentlist.isNotEmpty()) {
                list.add(req.contentlist.first())
            }

            attachList?.let {
                list.addAll(it.map {
                    val data = WwCustomer.GroupSendData()
                    data.contentType = it.info.contentType
                    data.content = it.info.content
                    data
                })
            }

            return list
        }

        /**
         * Opens this fragment inside BaseContentActivity with no extra setup.
         */
        fun startMassMessageAssistantSetFragment(activity: Activity) {
            BaseContentActivity.startFragment(activity, MassMessageAssistantSetFragment::class.java.name) { }
        }


        /**
         * Passed and compared only by ordinal, and both sides read this enum, so reordering the
         * constants keeps senders and applyDataUpdate in agreement.
         */
        enum class DataUpdateType {
            Type_Add, Type_Modify, Type_Delete
        }
    }
}
