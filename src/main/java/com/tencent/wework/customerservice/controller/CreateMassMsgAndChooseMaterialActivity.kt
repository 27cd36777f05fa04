/*
 * Shows a paged list of group-send materials as selectable cards and hands the one the user picks
 * to a registered callback. Requests go out through refreshParam, which sends an empty cursor, and
 * loadMoreParam, which sends the stored cursor. createCells turns each response into rows and
 * records the cursor and end flag that checkNoMore and loadMoreParam read next. Adding material
 * opens an edit screen, and the created material comes back through submitCreateMaterial, which
 * has insertMaterialCell put it at the top. setCallback must be called before a selection for the
 * choice to reach anyone.
 */
package com.tencent.wework.customerservice.controller

import android.os.Bundle
import android.text.SpannableString
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.model.CustomerManageDefine.GroupSendListCommonItem
import com.tencent.wework.customerservice.views.CommonMaterialItemView
import com.tencent.wework.foundation.logic.HomeworkService
import com.tencent.wework.foundation.model.pb.WwCustomer.CreateGroupSendMaterialReq
import com.tencent.wework.foundation.model.pb.WwCustomer.CreateGroupSendMaterialRsp
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupMsgListData
import com.tencent.wework.foundation.model.pb.WwCustomer.GroupSendMaterialVO
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendMaterialReq
import com.tencent.wework.foundation.model.pb.WwCustomer.QueryGroupSendMaterialRsp
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService

import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ColorRes
import unnamed.EnterpriseCustomerManageEngine
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.MaterialSetItemData
import unnamed.MassMessageAssistantSetModel as MaterialSetViewModel
import unnamed.MessageManager
import unnamed.ResultCallback6 as ResultCallback
import unnamed.StringRes
import unnamed.StringUtils
import unnamed.StyleIds
import unnamed.TextCell
import unnamed.UiConstants
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class CreateMassMsgAndChooseMaterialActivity : EasyListFragment<QueryGroupSendMaterialReq, QueryGroupSendMaterialRsp>(), TopBarView.OnButtonClickListener {

    /**
     * Set only through setCallback; while null, a selection is still reported to statistics but
     * reaches no listener.
     */
    private var callback: ResultCallback<MaterialSetItemData>? = null

    companion object {
        const val TAG = "CreateMassMsgAndChooseMaterialActivity"
    }

    /**
     * Starts true, so until the first response arrives checkNoMore reports no more at the bottom
     * and loadMoreParam falls back to the base class; createCells overwrites it from each
     * response.
     */
    private var isEnd: Boolean = true

    override fun initData() {
        super.initData()
        val activity = activity
        val intent = activity?.intent
        intent?.getIntExtra("key_send_msg_type", 0)
    }


    /**
     * Paging cursor copied from the last response and passed back unchanged in the next load-more
     * request; createCells empties it once the last page is reached.
     */
    private var nextPageStr : ByteArray = byteArrayOf()

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
    }

    override fun initView(view: View) {
        super.initView(view)

        // The span runs from the first occurrence of the add-material phrase inside the hint to
        // the end of the hint, and a tap on it opens the add flow.
        val emptyStr = WwUtil.getString(StringRes.material_hint)
        val spanString = SpannableString(emptyStr)
        val boldStr = WwUtil.getString(StringRes.go_to_add_material)
        val start = emptyStr.indexOf(boldStr)
        val end = emptyStr.length

        // Turns paging on; whether a given scroll actually loads another page is decided by
        // checkNoMore.
        enableLoadMore = true

        WwLinkify.linkColorSpan(spanString, start, end, (WwUtil.getColor(ColorRes.link_color)), UiConstants.LINK_PRESSED_BG_COLOR, View.OnClickListener {
            goAddMaterialPage()
        })


        setupEmptyCell()


    }

    override fun initViewModel():EasyViewModel<QueryGroupSendMaterialReq, QueryGroupSendMaterialRsp> {
        return ViewModelProviders.of(this).get(MaterialSetViewModel::class.java)
    }

    /**
     * Only bottom scrolling can page. For example, a response with isEnd false makes this return
     * false at the bottom, so the list asks loadMoreParam for the next request; a top scroll
     * always gets true.
     */
    override fun checkNoMore(data: QueryGroupSendMaterialRsp, updatedData: Boolean, scrollDirection: LoadMoreDirection): Boolean {
        if(scrollDirection==LoadMoreDirection.BOTTOM) {
            return isEnd
        }else {
            return true
        }
    }

    private fun setupEmptyCell() {
        emptyCell.configure {
            setDescText(WwUtil.getString(StringRes.empty_material_desc))
            setEmptyImage(WwUtil.getDrawable(DrawableRes.empty_icon))
            setDescColor(WwUtil.getColor(ColorRes.desc_color))
            setDescTextSize(16f)
            setLinkTextSize(15f)
            setLinkTextPadding(WwUtil.dip2px(64f), WwUtil.dip2px(11f), WwUtil.dip2px(64f), WwUtil.dip2px(11f))
            setLinkText(WwUtil.getString(StringRes.add_tip), View.OnClickListener {
                goAddMaterialPage()
            })
        }
    }

    /**
     * Materials become MaterialCell rows and an add cell may follow them. For example, a page of 3
     * items with isEnd false gives 3 cells and no add cell, while an empty last page after earlier
     * pages gives just the add cell.
     */
    override fun createCells(data: QueryGroupSendMaterialRsp, updatedData: Boolean): List<BaseCell<*>> {
        val ret = arrayListOf<BaseCell<*>>()
        val dataRet = arrayListOf<BaseCell<*>>()

        this.nextPageStr = data.nextPageStr
        this.isEnd = data.isEnd
        // Clears the cursor on the last page, so no leftover cursor is kept once paging has
        // finished.
        if(this.isEnd){
            this.nextPageStr = byteArrayOf()
        }
        val list = data.dataList
        if(list!=null && list.isNotEmpty()) {
            dataRet.addAll(list.map {
                // Each material's content list is wrapped the same way insertMaterialCell wraps
                // it, so loaded and newly created materials render alike.
                val groupMsgListData = GroupMsgListData()
                groupMsgListData.contentlist = it.dataList
                var item = GroupSendListCommonItem(groupMsgListData, 2)

                return@map MaterialCell(MaterialSetItemData(item, it))
            })
        }
        ret.addAll(dataRet)

        // The add cell is appended only on the last page and only when there is at least one
        // material, either in this page or already in the adapter. An entirely empty result adds
        // nothing.
        if(this.isEnd && (dataRet.size>0 || !adapter.isEmpty())){
            ret.add(createAddCell())
        }

        return ret
    }



    private fun goAddMaterialPage() {
        SS.report(79506171, "chosse_cont_add", 1)
        Logger.debug(TAG, "goAddMaterialPage")
        // Administrators, rule-group owners and customer-service staff may add material directly;
        // everyone else goes through the permission confirmation below.
        val isAdminister = EnterpriseMgrProvider.get().isAdministrator || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()

        val isSelfCustomerServer = EnterpriseCustomerManageEngine.isSelfCustomerServer()
        if (isSelfCustomerServer || isAdminister) {
            // The edit screen's result is fed straight into submitCreateMaterial, which creates
            // the material on the server.
            val material = MassMessageAssistantSetEditActivity.createIntent(activity, ResultCallback<MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData> {
                submitCreateMaterial(it)
            }, false, null)
            WwUtil.startActivity(material)
            return
        }
        // Users without direct rights get the send-permission confirmation, and this path opens no
        // editor.
        EnterpriseCustomerManageEngine.confirmSendPermission(activity as? SuperActivity, ICommonBooleanCallback {

        })
    }

    /**
     * While more pages remain, the request carries only the stored cursor; after the end it defers
     * to the base class.
     */
    override fun loadMoreParam(scrollDirection: LoadMoreDirection): QueryGroupSendMaterialReq? {
        if(!isEnd) {
            val param = QueryGroupSendMaterialReq()
            param.nextPageStr = nextPageStr
            return param
        }else {
            return super.loadMoreParam(scrollDirection)
        }
    }

    /**
     * Builds the centered add-material button. Its width is wrap-content, and horizontal centering
     * is applied only when the parent gives FrameLayout params. insertMaterialCell recognizes it
     * as the list's TextCell.
     */
    private fun createAddCell(): TextCell {
        val addCell = TextCell(WwUtil.getString(StringRes.add_tip), StyleIds.textStyle, paddingTop = WwUtil.dip2px(22f), paddingBottom = WwUtil.dip2px(22f))
        addCell.configure {
            ViewUtil.setWidthOnly(it, ViewGroup.LayoutParams.WRAP_CONTENT)
            val layoutParams = it.layoutParams
            if (layoutParams is FrameLayout.LayoutParams) {
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            }
            it.setBackgroundDrawable(WwUtil.getDrawable(DrawableRes.add_background))
            it.setTextColor(WwUtil.getColor(ColorRes.add_text_color))
            it.setPadding(WwUtil.dip2px(15f), WwUtil.dip2px(5f), WwUtil.dip2px(15f), WwUtil.dip2px(5f))
            it.compoundDrawablePadding = WwUtil.dip2px(2f)
            it.setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableRes.add_arrow_icon, 0)
            it.setOnClickListener {
                goAddMaterialPage()
            }
        }
        return addCell
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater.inflate(LayoutRes.choose_material_layout, container, false)
    }

    /**
     * After the base handling, removes the loading and load-more indicators.
     */
    override fun onDataLoaded() {
        super.onDataLoaded()
        adapter?.removeLoadingCell()
        adapter?.removeLoadMoreCell()
    }


    /**
     * Button id 1 closes the hosting activity.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        if (buttonID == 1) {
            activity?.finish()
        }
    }

    /**
     * One card per material. It binds the text preview, the attachments and the use count, and it
     * routes both the card and its use button to onMaterialSelected.
     */
    inner class MaterialCell(data: MaterialSetItemData) : BaseCell<MaterialSetItemData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val itemView = CommonMaterialItemView(parent.context)
            // Full width with 12dp side margins and an 11dp top gap between cards.
            val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(WwUtil.dip2px(12f), WwUtil.dip2px(11f), WwUtil.dip2px(12f), 0)
            itemView.layoutParams = layoutParams
            return ViewCacheHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView as? CommonMaterialItemView ?: return
            // The preview keeps only the first 100 characters before expression formatting. A
            // missing message or content sets an empty string, so a recycled view never shows an
            // earlier card's text.
            val text = data.viewData.textMessageItem
            if (text != null) {
                if (text.content != null) {
                    itemView.setContentText(MessageManager.get().formatExpressionText(StringUtils.leftSubsequence(text.content, 100)))
                }
                else {
                    itemView.setContentText("")
                }
            }
            else {
                itemView.setContentText("")
            }

            itemView.setAttachListData(data.viewData)
            itemView.setMaterialCountText(data.originData.useCnt)
            // Tapping anywhere on the card selects it, the same as pressing the use button.
            itemView.setRootViewClickListener {
                this@CreateMassMsgAndChooseMaterialActivity.onMaterialSelected(data)
            }
            itemView.setUseMaterialVisible(true)
            itemView.setUseMaterialClickListener {
                this@CreateMassMsgAndChooseMaterialActivity.onMaterialSelected(data)
            }

            // Attaches the touch listener to the card's inner attachment list so that touches
            // there are handled with the parent card.
            bindTouchListener(itemView, itemView.findViewById<View>(IdRes.recyclerViewId) as RecyclerView?, itemView.findViewById<View>(IdRes.contentLayoutId) as RelativeLayout?)
            itemView.updateUseCountLayout()
        }
    }


    /**
     * Only the recycler view gets a listener; a null view is skipped.
     */
    private fun bindTouchListener(parentItem: CommonMaterialItemView, recyclerView: RecyclerView?, contentLayout: RelativeLayout?) {
        recyclerView?.setOnTouchListener(MaterialItemTouchListener(parentItem))
    }

    /**
     * Converts the edit-screen data into group-send entries. When that conversion yields null, no
     * request is sent.
     */
    private fun submitCreateMaterial(editData: MassMessageAssistantSetEditActivity.IntentFactory.MaterialEditData?) {
        val it = MassMessageAssistantSetFragment.toGroupSendList(editData)

        if (it != null) {
            val param = CreateGroupSendMaterialReq()
            param.dataList = it.toTypedArray()
            // Each creation request carries a post id generated for the current account's vid.
            param.appinfo = HomeworkService.getService().GeneratePostId(AccountProvider.get().currentVid);
            CustomerServiceToolService.getService().CreateGroupSendMaterial(param) { code: Int, msg: String?, rsp: CreateGroupSendMaterialRsp? ->
                if(code!=0) {
                    Logger.error(TAG, "CreateGroupSendMaterialReq err", code, msg)
                }
                insertMaterialCell(rsp?.id, rsp?.data)
            }
        }
    }

    // Passes the chosen material to the registered callback
    private fun onMaterialSelected(groupSendData: MaterialSetItemData) {
        // Each selection is reported to statistics before the callback is invoked.
        SS.report(79506171, "chosse_cont_use", 1)
        callback?.onResult(groupSendData)
    }

    // Puts a newly created material at the top and makes sure the add cell is shown
    private fun insertMaterialCell(l: Long?, cell: GroupSendMaterialVO?) {
        val group = cell ?: return
        // When the list is empty, the empty-state cell is removed first so that the new material
        // does not appear beside it.
        if (adapter.isEmpty()) {
            adapter.removeEmptyCell()
        }
        // The insert and the optional add cell are applied as one batch, ended by endChange.
        adapter.beginChange()
        val groupMsgListData = GroupMsgListData()
        groupMsgListData.contentlist = group.dataList
        val dataObj = GroupSendListCommonItem(groupMsgListData, 2)
        val MaterialSetItemData = MaterialSetItemData(dataObj, group)
        // Position 0 puts the newest material above everything already loaded.
        adapter.insertCell(0, MaterialCell(MaterialSetItemData))
        val cells = adapter.getCells()
        // The add cell is the only TextCell the list holds, so its absence means the add button
        // still needs appending after the new card.
        val noAddCell = !cells.any { it is TextCell }
        if (noAddCell)
            adapter.addCell(createAddCell())

        adapter.endChange(true)

    }


    /**
     * Used for the initial load and for every refresh.
     */
    override fun refreshParam(): QueryGroupSendMaterialReq {
        val param = QueryGroupSendMaterialReq()
        // Sends an empty cursor so a refresh always starts from the first page.
        param.nextPageStr = byteArrayOf()
        return param
    }

    /**
     * Replaces any earlier callback, and passing null stops selections from being delivered.
     */
    fun setCallback(resultCallback: ResultCallback<MaterialSetItemData>?) {
        this.callback = resultCallback
    }

}
