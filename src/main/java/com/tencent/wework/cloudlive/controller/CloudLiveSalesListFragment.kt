/*
 * Shows a live stream's sales products as a ranked list and lets the host push one product to
 * viewers. The list comes from the view model, whose request wraps the sales info in the activity
 * parameter. createCells turns each entry into a pay-project cell or a mini-program cell,
 * depending on the info type. refreshSalesInfo fills a count map that both cell types read while
 * binding, warns once per commodity that reaches its goods limit, then reloads the list so the
 * cells rebind with the new counts. A selected id decides each push button's label, and it changes
 * only after the server accepts a push request.
 */
package com.tencent.wework.cloudlive.controller

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.tencent.wework.cloudlive.views.LiveCollectionProductDisplayView
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.foundation.logic.GroupLiveService
import com.tencent.wework.foundation.model.pb.GroupliveCgi
import com.tencent.wework.foundation.model.pb.ProductAlbum
import com.tencent.wework.statistics.SS
import com.tencent.wework.trtc.CloudLiveSalesListActivity
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ByteStringUtil
import unnamed.ColorRes5
import unnamed.DimenRes
import unnamed.DrawableRes5
import unnamed.IdRes3
import unnamed.LayoutRes5
import unnamed.LiveCollectionListReq
import unnamed.LiveSalesInfoHolder
import unnamed.LiveVideoEngine
import unnamed.Logger3
import unnamed.NumberFormatter
import unnamed.ProductAlbumNavigator
import unnamed.RepositoryViewModel2
import unnamed.StringRes6
import unnamed.TPFEventListener
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

/**
 * The parameter supplies the live id, user type, live-progress flag, initially pushed commodity
 * and sales data. Only user type 0 fetches counts, and count and push views are visible only for
 * that type.
 */
class CloudLiveSalesListFragment(val param: CloudLiveSalesListActivity.Param) : EasyListFragment<LiveCollectionListReq, LiveSalesInfoHolder>() {
    companion object {
        const val TAG = "CloudLiveSalesListFragment"
    }

    /**
     * Commodity currently pushed to viewers; 0 means none. It is taken from the parameter on
     * attach and afterwards changed only inside a successful push callback.
     */
    private var selectedId: Long = 0
    /**
     * The same names go to addListener and removeListener, so the registration made on attach is
     * undone on detach.
     */
    private val eventNames = arrayOf("event_topic_sales_product_clicked")
    /**
     * Count per commodity id, filled by refreshSalesInfo: the pay count for pay-project data, the
     * click count otherwise. A missing key or a 0 value makes a cell show an empty count.
     */
    val salesCountMap = HashMap<Long, Int>()

    override fun initViewModel(): EasyViewModel<LiveCollectionListReq, LiveSalesInfoHolder> {
        return ViewModelProviders.of(this).get(RepositoryViewModel2::class.java)
    }

    /**
     * Entries of info type 1 become pay-project cells and every other type becomes a mini-program
     * cell. Null entries, or entries without the matching info, are skipped, so there can be fewer
     * cells than sales items. The page-end flag is not used.
     */
    override fun createCells(data: LiveSalesInfoHolder, isPageEnd: Boolean): MutableList<BaseCell<*>> {
        val cells = mutableListOf<BaseCell<*>>()
        data.salesInfo?.apply {
            if (infoType == 1) {
                salesItemInfo?.forEach {
                    it?.payInfo?.let { project ->
                        cells.add(PayProjectCell(LiveCollectionListFragment.ProjectItemData(project), it.commodityId))
                    }
                }
            } else {
                salesItemInfo?.forEach {
                    it?.wxaInfo?.let { appInfo ->
                        cells.add(WxaAppCell(LiveCollectionListFragment.WxAppItemData(appInfo), it.commodityId))
                    }
                }
            }
        }
        return cells
    }

    fun isSelectedCommodity(commodityId: Long): Boolean {
        return commodityId == selectedId
    }

    /**
     * Each "event_topic_sales_product_clicked" event refetches the sales counts, and that fetch in
     * turn reloads the list.
     */
    private val eventListener: TPFEventListener = object : TPFEventListener {

        override fun onTPFEvent(name: String?, subtype: Int, param0: Int, param1: Int, message: Any?) {
            Logger3.debug(TAG, "onTPFEvent", name, message)
            when (name) {
                "event_topic_sales_product_clicked" -> {
                    refreshSalesInfo()
                }
            }
        }
    }

    /**
     * The selected id is set from the parameter before the listener is registered and counts are
     * requested, so buttons bound after the reload show the pushed product.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        selectedId = param.pushCommodityId
        WwUtil.getEventCenter().addListener(eventListener, *eventNames)
        refreshSalesInfo()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes5.fragment_cloud_live_collection_list, container, false)
    }


    /**
     * Pairs with the registration in onAttach; otherwise events after detach would still reach
     * this fragment and start requests.
     */
    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().removeListener(eventListener, *eventNames)
    }

    /**
     * A no-op listener. Setting it makes a row clickable, so Android keeps delivering move and up
     * events to the row after the touch listener returns false on down.
     */
    class EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }

        companion object {
            val instance = EmptyClickListener()
        }
    }

    /**
     * Cell for a paid item. It reports every diff as changed and returns a fresh payload, so each
     * reload rebinds through the payload path and picks up new counts, rank and push state.
     */
    inner class PayProjectCell(data: LiveCollectionListFragment.ProjectItemData, val commodityId: Long) : BaseCell<LiveCollectionListFragment.ProjectItemData>(data) {

        override fun getChangePayload(newItem: BaseCell<*>): Any? {
            return Any()
        }

        override fun areContentsTheSame(newItem: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * Two cells are the same item when they hold the same data class and the same project id;
         * any other comparison is left to the base class.
         */
        override fun areItemsTheSame(newItem: BaseCell<*>?): Boolean {
            if (newItem is PayProjectCell) {
                if (newItem.data.javaClass == data.javaClass) {
                    return newItem.data.folderItem.projectId == data.folderItem.projectId
                }
            }
            return super.areItemsTheSame(newItem)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes5.introduce_pay_content, parent)
        }


        override fun onBindViewHolder(holder: ViewCacheHolder) {
            holder.itemView.bindPayViews()
        }

        /**
         * Payload rebinds repeat the full view binding, because counts and push state are kept
         * outside the cell data.
         */
        override fun onBindViewHolder(holder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(holder, payloads)
            holder.itemView.bindPayViews()
        }

        private fun View.bindPayViews() {
            setBackgroundResource(ColorRes5.be_main_text_color_2)
            val nameTextView = findViewById<TextView>(IdRes3.tv_name)

            nameTextView.setTextColor(resources.getColor(ColorRes5.primary_text_color))

            val nameTextSubView = findViewById<TextView>(IdRes3.tv_name_sub)
            nameTextSubView.setTextColor(resources.getColor(ColorRes5.third_text_color))
            data.folderItem.payInfo?.apply {
                // The price is the amount divided by 100; for example, an amount of 1990 is
                // formatted from 19.9.
                nameTextView.text = WwUtil.formatString(StringRes6.progin_pice_colon, NumberFormatter.formatAmount(amount.toFloat() / 100))
                val tv_rank = findViewById<TextView>(IdRes3.tv_rank)
                // Rank is the cell's index in the adapter plus one. With no adapter it shows 1; a
                // cell not found in the list gets index -1 and shows 0.
                val index = adapter?.cells?.indexOf(this@PayProjectCell) ?: 0
                tv_rank.text = (index + 1).toString()

                val productNameTextView = findViewById<TextView>(IdRes3.tv_name_sub)
                val purchaseCountTextView = findViewById<TextView>(IdRes3.order_count)
                ViewUtil.setVisibleOrGone(purchaseCountTextView, param.userType == 0)
                // No count, or a count of 0, gives empty text. If goodsCnt is positive and the
                // count has reached it, the limit string shows goodsCnt; for example, goodsCnt 10
                // with 12 sold shows the limit for 10. Otherwise the plain count is shown.
                if (salesCountMap[commodityId] == null || salesCountMap[commodityId] == 0) {
                    purchaseCountTextView.text = ""
                } else {
                    if (goodsCnt > 0 && salesCountMap[commodityId]!! >= goodsCnt) {
                        purchaseCountTextView.text = WwUtil.formatString(StringRes6.order_count_max, goodsCnt)
                    } else {
                        purchaseCountTextView.text = WwUtil.formatString(StringRes6.order_count, salesCountMap[commodityId])
                    }
                }

                val pushView = findViewById<TextView>(IdRes3.tv_push)
                val pushButton = findViewById<FrameLayout>(IdRes3.tv_push_parent)
                ViewUtil.setVisibleOrGone(pushButton, param.userType == 0)
                // The pay-project flag is true here, so a later push switch looks only among
                // pay-project cells for the old selection.
                bindPushButton(commodityId, pushView, pushButton, true)
                // The image rows and sub-name are cleared first, because a recycled view may still
                // hold a previous item's rows and text.
                findViewById<LinearLayout>(IdRes3.pay_project_images).removeAllViews()
                productNameTextView.text = ""
                // comment.product holds a serialized album list; a parse failure yields null and
                // leaves the image area empty. Each album entry adds a row with its description,
                // and the first entry's description also becomes the sub-name.
                comment?.apply {
                    product?.takeIf {
                        it.isNotEmpty()
                    }?.let {
                        try {
                            ProductAlbum.ProductPictureAlbumDetailList.parseFrom(it)
                        } catch (e: Exception) {
                            null
                        }
                    }?.apply {
                        list?.apply {
                            val familyParent = findViewById<LinearLayout>(IdRes3.pay_project_images)
                            familyParent.removeAllViews()
                            // 顶部横线
                            familyParent.addView(View(familyParent.context).apply {
                                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WwUtil.dp2px(0.5f)).apply {
                                    bottomMargin = WwUtil.getDimensionPixelSize(DimenRes.divider_bottom_margin)
                                }
                                setBackgroundResource(ColorRes5.item_divider_color)
                            })
                            forEachIndexed { index, e ->
                                familyParent.addView(LiveCollectionProductDisplayView(context).apply {
                                    getLine1TextView().text = e.item?.decription?.let { ByteStringUtil.toUtf8StringAlt(it) }
                                    if (index == 0) {
                                        productNameTextView.text = e.item?.decription?.let { ByteStringUtil.toUtf8StringAlt(it) }
                                    }
                                    // Every row except the last shows its divider.
                                    setDividerStatus(index != size - 1)

                                    setOnClickListener(EmptyClickListener.instance)
                                    // The row dims while pressed; the listener returns false, so
                                    // normal touch handling still runs.
                                    setOnTouchListener(PressAlphaTouchListener(this))
                                }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                                    topMargin = WwUtil.dp2px(5f)
                                })
                            }
                        }
                    }
                }
                // Non-empty words override the sub-name taken from the album's first entry.
                comment?.words.takeIf {
                    it?.isNotEmpty() ?: false
                }?.apply {
                    productNameTextView.text = toUtf8String()
                }
            }
        }
    }

    /**
     * Alpha is 0.6 on down and move and goes back to 1 for every other action, such as up or
     * cancel. Returning false leaves the view's own touch handling in place.
     */
    class PressAlphaTouchListener(private val view: View) : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> view.alpha = 0.6f
                else -> view.alpha = 1f
            }
            return false
        }
    }

    /**
     * Cell for a mini-program item. It uses the same always-changed diffing as the pay cell, and
     * two cells are the same item when their appid contents match.
     */
    inner class WxaAppCell(data: LiveCollectionListFragment.WxAppItemData, val commodityId: Long) : BaseCell<LiveCollectionListFragment.WxAppItemData>(data) {
        override fun areItemsTheSame(newItem: BaseCell<*>?): Boolean {
            if (newItem is WxaAppCell) {
                if (newItem.data.javaClass == data.javaClass) {
                    return newItem.data.folderItem.appid!!.contentEquals(data.folderItem.appid)
                }
            }
            return super.areItemsTheSame(newItem)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes5.introduce_item_content, parent)

        }

        override fun getChangePayload(newItem: BaseCell<*>): Any? {
            return Any()
        }


        override fun areContentsTheSame(newItem: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * The full bind adds a click that reports a statistic with the live id and opens the item;
         * the payload bind below does not set the click again.
         */
        override fun onBindViewHolder(holder: ViewCacheHolder) {
            holder.itemView.apply {
                setOnClickListener {
                    SS.report(79505701, "glive_viewer_clickmall", param.livingId, "1")
                    ProductAlbumNavigator.showFolderItem(context, data.folderItem)
                }
                bindCommonViews()
            }
        }

        override fun onBindViewHolder(holder: ViewCacheHolder, payloads: List<Any>) {
            super.onBindViewHolder(holder, payloads)
            holder.itemView.bindCommonViews()
        }

        /**
         * The count uses the view-count string and has no limit check, unlike pay cells. The push
         * button is bound with the pay-project flag false, and rank follows the same adapter-index
         * rule as pay cells.
         */
        private fun View.bindCommonViews() {
            val line1 = findViewById<TextView>(IdRes3.line1)
            line1.setTextColor(context.resources.getColor(ColorRes5.primary_text_color))

            val orderCount = findViewById<TextView>(IdRes3.order_count)
            ViewUtil.setVisibleOrGone(orderCount, param.userType == 0)

            if (salesCountMap[commodityId] == null || salesCountMap[commodityId] == 0) {
                orderCount.text = ""
            } else {
                orderCount.text = WwUtil.formatString(StringRes6.view_count, salesCountMap[commodityId])
            }

            val pushTv = findViewById<TextView>(IdRes3.tv_push)
            val pushButton = findViewById<FrameLayout>(IdRes3.tv_push_parent)
            ViewUtil.setVisibleOrGone(pushButton, param.userType == 0)
            bindPushButton(commodityId, pushTv, pushButton, false)
            val tv_rank = findViewById<TextView>(IdRes3.tv_rank)

            val index = adapter?.cells?.indexOf(this@WxaAppCell) ?: 0
            tv_rank.text = (index + 1).toString()
            if (data.folderItem.pageFileid != null) {
                val iv_logo = findViewById<PhotoImageView>(IdRes3.iv_logo)
            }
            // Page-name bytes become the line1 text only when present; otherwise line1 keeps
            // whatever text it already had.
            data.folderItem.pageName?.apply {
                val tv_name = findViewById<TextView>(IdRes3.line1)
                tv_name.text = toUtf8String()

            }

        }

    }

    /**
     * Only user type 0 fetches. A successful response with at least one entry, together with
     * non-null sales data, stores the counts and then scans pay items whose goodsCnt has been
     * reached. goodsCnt and goodsName are overwritten for each new match, so the dialog names the
     * last one found. A failure, an empty response or null sales data skips the reload as well.
     */
    fun refreshSalesInfo() {
        if (param.userType != 0) {
            return
        }
        GroupLiveService.getGroupLiveService().GetGroupLiveSalesProductInfo(param.livingId, true) { errCode: Int, wwErrCode: Int, errMsg: String?, rsp: GroupliveCgi.GetCommoditySalesInfoRsp? ->
            if (errCode == 0 && rsp != null) {
                Logger3.info("LivingLimitWarning", "CloudLiveSalesListFragment request data start")

                if (WwUtil.sizeOf(rsp.commoditySalesInfos) > 0) {
                    param.data?.let {
                        // Info type 1 stores pay counts; any other type stores click counts.
                        val isPayProject = 1 == it.infoType
                        rsp.commoditySalesInfos.forEach {
                            if (isPayProject) {
                                salesCountMap[it.commodityId] = it.payCount
                            } else {
                                salesCountMap[it.commodityId] = it.clickCount
                            }
                        }

                        var goodsName = ""
                        var goodsCnt = 0L
                        param.data!!.salesItemInfo.forEach { itemInfo ->
                            val msgType = itemInfo.payInfo?.payInfo

                            // Entries without pay info, such as mini-program items, are never
                            // checked against a limit.
                            if (msgType != null) {
                                // Reached when a positive goodsCnt is less than or equal to the
                                // count. For example, goodsCnt 10 with 10 sold triggers it.
                                if (msgType.goodsCnt > 0 && msgType.goodsCnt <= (salesCountMap[itemInfo.commodityId] ?: 0)) { //销量到上限
                                    // A commodity already recorded in the video engine singleton
                                    // is skipped, so later refreshes do not warn about it again.
                                    if (!LiveVideoEngine.getInstance().containsCommodity(itemInfo.commodityId)) {
                                        LiveVideoEngine.getInstance().addCommodity(itemInfo.commodityId)

                                        goodsCnt = itemInfo.payInfo.payInfo.goodsCnt
                                        // The name is the first album entry's description, run
                                        // through formatText and wrapped in quotes; non-empty
                                        // words replace it below.
                                        itemInfo.payInfo?.payInfo?.comment?.product.takeIf {
                                            it?.isNotEmpty() ?: false
                                        }?.let {
                                            try {
                                                ProductAlbum.ProductPictureAlbumDetailList.parseFrom(it)
                                            } catch (e: Exception) {
                                                null
                                            }
                                        }?.apply {
                                            list?.apply {
                                                goodsName = "\"${LiveVideoEngine.getInstance().formatText(this[0]?.item?.decription?.let { ByteStringUtil.toUtf8StringAlt(it) })}\""
                                            }
                                        }

                                        itemInfo.payInfo?.payInfo?.comment?.words.takeIf {
                                            it?.isNotEmpty() ?: false
                                        }?.apply {
                                            goodsName = "\"${LiveVideoEngine.getInstance().formatText(this.toUtf8String())}\""
                                        }

                                        Logger3.info("LivingLimitWarning", "CloudLiveSalesListFragment request data:",  "itemInfo.commodityId:${itemInfo.commodityId}", "goodsCnt:${goodsCnt}", "goodsName:${goodsName}")
                                    }
                                }
                            }
                        }

                        Logger3.info("LivingLimitWarning", "CloudLiveSalesListFragment show dialog:", "goodsCnt:${goodsCnt}", "goodsName:${goodsName}")
                        // goodsCnt stays 0 when no commodity newly reached its limit, and then no
                        // dialog appears.
                        if (goodsCnt > 0) {
                            BaseDialogUtil.showMessageDialog(activity, "", WwUtil.formatString(StringRes6.live_sales_over_limit_msg, goodsName, goodsCnt),
                                    WwUtil.getString(StringRes6.OK), "", DialogClickListener.instance)
                        }
                        // The reload runs whether or not a dialog was shown, rebuilding the cells
                        // so the new counts appear.
                        viewModel.requestData(refreshParam())
                    }
                }
            }
        }
    }

    /**
     * Shared no-op handler for the OK button of the limit dialog.
     */
    class DialogClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {

        }

        companion object {
            val instance = DialogClickListener()
        }
    }

    /**
     * When the parameter has no sales data, the request carries a newly constructed, empty sales
     * info object instead.
     */
    override fun refreshParam(): LiveCollectionListReq {
        return LiveCollectionListReq(param.data ?: GroupliveCgi.LivingSalesInfoInfo())
    }

    /**
     * The selected commodity shows the stop label on the selected background; every other
     * commodity shows the start label. The click listener is replaced on each bind, so it always
     * holds this row's current views.
     */
    fun bindPushButton(commodityId: Long, text: TextView, layout: FrameLayout, isPayProject: Boolean) {
        if (isSelectedCommodity(commodityId)) {
            text.text = WwUtil.getString(StringRes6.external_link_push_stop)
            text.setTextColor(WwUtil.getColor(ColorRes5.font_d))
            text.setBackgroundResource(DrawableRes5.bg_round_corner_bing_yellow_selected)
        } else {
            text.text = WwUtil.getString(StringRes6.external_link_push_start)
            text.setTextColor(WwUtil.getColor(ColorRes5.be_main_text_color_2))
            text.setBackgroundResource(DrawableRes5.bg_round_corner_bing_yellow_unselected)
        }
        layout.setOnClickListener(PushClickListener(commodityId, text, layout, isPayProject))
    }


    /**
     * op 1 stops pushing the selected commodity; op 0 starts pushing another one. The selected
     * state is checked again in the callback. Stopping clears the id, rebinds this button and
     * broadcasts 0. Starting sets the new id, rebinds the cell of the same type that held the old
     * id, broadcasts the new id and finishes the activity. A non-zero error code changes nothing.
     */
    fun pushSalesProduct(commodityId: Long, pushView: TextView, pushContainer: FrameLayout, isPayProject: Boolean) {
        val request = GroupliveCgi.PushCommodityReq()
        request.livingid = param.livingId
        request.commodityId = commodityId
        request.op = if (isSelectedCommodity(commodityId)) 1 else 0
        GroupLiveService.getGroupLiveService().PushGroupLiveSalesProduct(request) { errCode: Int, wwErrCode: Int, errMsg: String?, rsp: GroupliveCgi.PushCommodityRsp? ->
            if (errCode == 0) {
                if (isSelectedCommodity(commodityId)) {
                    selectedId = 0
                    bindPushButton(commodityId, pushView, pushContainer, isPayProject)
                    WwUtil.getEventCenter().sendEvent("event_topic_update_living_push_status", 0, 0, 0, selectedId)
                } else {
                    // When nothing was pushed before, only the id changes, because the activity is
                    // finished right after.
                    if (selectedId == 0L) {
                        selectedId = commodityId
                    } else {
                        // The id is switched before updateData, so the old cell rebinds with the
                        // start label. Only cells of the same type as the pushed one are examined.
                        adapter?.cells?.forEach {
                            if (isPayProject) {
                                (it as? PayProjectCell)?.apply {
                                    if (isSelectedCommodity(this.commodityId)) {
                                        selectedId = commodityId
                                        updateData(data)
                                    }
                                }
                            } else {
                                (it as? WxaAppCell)?.apply {
                                    if (isSelectedCommodity(this.commodityId)) {
                                        selectedId = commodityId
                                        updateData(data)
                                    }
                                }
                            }
                        }
                        // Set again in case no cell held the old id, for example when the earlier
                        // push was of the other type.
                        selectedId = commodityId
                    }
                    // The event message carries the new selected id to other listeners of the push
                    // status.
                    WwUtil.getEventCenter().sendEvent("event_topic_update_living_push_status", 0, 0, 0, selectedId)
                    activity?.apply {
                        finish()
                    }
                }
            }
        }
    }


    /**
     * Keeps one row's views so the push result can rebind that row's button.
     */
    inner class PushClickListener(private val commodityId: Long, private val pushView: TextView, private val pushContainer: FrameLayout, private val isPayProject: Boolean) : View.OnClickListener {
        inner class PushConfirmListener : DialogInterface.OnClickListener {
            override fun onClick(dialog: DialogInterface?, which: Int) {
                // Only the positive button sends the request; any other button does nothing.
                if (DialogInterface.BUTTON_POSITIVE == which) {
                    pushSalesProduct(commodityId, pushView, pushContainer, isPayProject)
                }
            }

        }

        /**
         * Starting a push while param.livingProgress is true asks for confirmation first. Stopping
         * the current push, or any push while the flag is false, sends the request at once.
         */
        override fun onClick(v: View) {
            if (!isSelectedCommodity(commodityId) && param.livingProgress) {
                BaseDialogUtil.showMessageDialog(activity, WwUtil.getString(StringRes6.override_push_dialog_title), WwUtil.getString(StringRes6.override_push_dialog_message),
                        WwUtil.getString(StringRes6.override_push_dialog_positive),
                        WwUtil.getString(StringRes6.override_push_dialog_negative),
                        PushConfirmListener())
            } else {
                pushSalesProduct(commodityId, pushView, pushContainer, isPayProject)
            }
        }
    }
}
