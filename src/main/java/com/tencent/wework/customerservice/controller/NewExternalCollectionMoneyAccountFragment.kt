/*
 * Shows a paged list of the user's collection-money merchant accounts, with a delayed keyword
 * search in the top bar. refreshParam and loadMoreParam build the same request, with a limit of 20
 * and the current keyword. createCells maps each response into rows: a pending-confirmation
 * notice, a withdraw summary, one card per merchant and, for K12, a closing tip. searchKeyword and
 * searchRequested are shared by the text watcher, the delay handler, the top-bar callbacks and
 * createCells, and they decide which extra rows appear. When a visual-range result returns, the
 * fragment sends an update for mchId and reloads the list on success.
 */
package com.tencent.wework.customerservice.controller

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.lifecycle.ViewModelProvider

import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.OpenApiEngineKey
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.ExternalPayService
import com.tencent.wework.foundation.model.pb.Externalpay
import com.tencent.wework.foundation.model.pb.Externalpay.MerchantInfo
import com.tencent.wework.foundation.model.pb.Externalpay.MerchantInfoUserList
import com.tencent.wework.foundation.model.pb.Externalpay.SpBatchQueryEcomMchAmtRsp
import com.tencent.wework.foundation.model.pb.Externalpay.SpCorpEcomInfoItem
import com.tencent.wework.foundation.model.pb.Externalpay.SpMicroEcomInfoItem
import com.tencent.wework.foundation.model.pb.Externalpay.SpPayGetUserMerchantListReq
import com.tencent.wework.foundation.model.pb.Externalpay.SpQueryMerchantAmountReq
import com.tencent.wework.statistics.SS
import com.tencent.wework.uitest.RoundedRelativeLayout

import unnamed.AccountProvider
import unnamed.AccountToBeConfirmed
import unnamed.BaseCell
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.ExternalCollectionMoneyAccountReq
import unnamed.ExternalCollectionMoneyAccountRsp
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.ListAdapter2
import unnamed.Logger3
import unnamed.RepositoryViewModel9
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3
import unnamed.TPFEventListener
import unnamed.ToastUtil2
import unnamed.ViewCacheHolder
import unnamed.toUtf8StringAlt

class NewExternalCollectionMoneyAccountFragment :
    EasyListFragment<ExternalCollectionMoneyAccountReq, ExternalCollectionMoneyAccountRsp>(),
    TopBarView.OnButtonClickListener, TPFEventListener {

    private val logTag = "NewExternalCollectionMoneyAccountFragment"

    /**
     * Merchant id that is logged and then sent as bytes with the visual-range update in
     * onActivityResult. It starts out empty.
     */
    private var mchId = ""
    /**
     * Latest search-box text. SearchTextWatcher writes it and performBackClick clears it.
     * refreshParam sends it as keywords only when it is non-empty.
     */
    private var searchKeyword: String = ""
    /**
     * The what-code of the delayed search message. Every sender removes any pending copy before
     * posting, so at most one is queued at a time.
     */
    val searchMessageId: Int = 1
    /**
     * Set by the search button and cleared by back or button 1. While it is true, createCells
     * leaves out the summary, pending and tip rows.
     */
    private var searchRequested: Boolean = false
    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that constructs the fragment.
     */
    private val searchHandler: SearchDelayHandler = SearchDelayHandler()
    private val searchWatcher: SearchTextWatcher = SearchTextWatcher()

    private inner class SearchTextWatcher : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // A null Editable gives an empty keyword, not a null one.
            searchKeyword = s?.toString() ?: ""
            // Restarts the 100 ms window on each edit. Typing "abc" quickly leaves only the last
            // message, so updateSearchMode runs once, 100 ms after the "c".
            searchHandler.removeMessages(searchMessageId)
            searchHandler.sendEmptyMessageDelayed(searchMessageId, 100)
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
        }
    }

    private inner class SearchDelayHandler : Handler() {
        override fun handleMessage(msg: Message) {
            // Only the search message is handled here; any other what-code is ignored.
            if (msg.what == searchMessageId) {
                updateSearchMode()
            }
        }

    }

    /**
     * Called for top-bar button 64, the search icon set in initTopBar. It marks a search as
     * requested and posts the same delayed message, so the bar switches to search mode 100 ms
     * later.
     */
    private fun requestSearch() {
        searchRequested = true
        searchHandler.removeMessages(searchMessageId)
        searchHandler.sendEmptyMessageDelayed(searchMessageId, 100)
    }

    override fun useNewMode(): Boolean {
        return super.useNewMode()
    }

    init {
        // Asks the base list to page, so that loadMoreParam and checkNoMore come into play.
        setEnableLoadMore(true)
    }

    override fun initData() {
        super.initData()
        SS.p(79505805, "receivable_account_manage_page", 1)
        // Recolours the end-of-list row. postProcessCells later removes that row from the adapter
        // again.
        noMoreCell.applyStyle {
            setTextColor(WwUtil.getColor(ColorRes9.no_more_text_color))
        }
    }

    /**
     * Summary row whose cell data is the response's totalCnt, shown through a count format string.
     * A tap sends a QueryMerchantAmount request only when the count is exactly 1.
     */
    inner class WithdrawSummaryCell(val summaryRsp: SpBatchQueryEcomMchAmtRsp) :
        BaseCell<Int>(summaryRsp.totalCnt) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_collection_money_account_withdraw_summary, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val cntv = itemView.findViewById<ConfigurableTextView>(IdRes6.to_fill_info_cell_text)
            cntv.text = WwUtil.getString(StringRes8.withdraw_account_count_format, data)
            itemView.findViewById<RoundedRelativeLayout>(IdRes6.to_fill_info_cell_layout).setOnClickListener {
                if (data == 1) {
                    val req = SpQueryMerchantAmountReq()
                    // With one account, the first item's mchId is sent. A null or empty item list
                    // sends an empty byte array instead.
                    req.mchId = summaryRsp.items?.firstOrNull()?.mchId ?: ByteArray(0)
                    ExternalPayService.getService().QueryMerchantAmount(
                        req,
                        ExternalPayService.QueryMerchantAmountCallback { _, _, _ -> }
                    )
                }
            }
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // The summary cell's data is the Int totalCnt, so it is checked against the boxed
            // Int class here.
            return if (other?.data?.javaClass == data::class.javaObjectType && other is WithdrawSummaryCell) {
                true
            } else super.areItemsTheSame(other)
        }

        /**
         * Always false, so the diff rebinds this row on every refresh even when the count is
         * unchanged.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }
    }

    /**
     * Resets the bar to normal mode, with the title and a search icon registered as button 64.
     * performBackClick calls this again to leave search mode.
     */
    override fun initTopBar(topBarView: TopBarView) {
        topBarView.setNoneSearchMode()
        topBarView.setDefaultStyle(StringRes8.money_account_title)
        topBarView.setOnButtonClickedListener(this)
        topBarView.setButton(64, DrawableRes7.topbar_search_setting_icon, 0)
    }

    override fun initViewModel(): EasyViewModel<ExternalCollectionMoneyAccountReq, ExternalCollectionMoneyAccountRsp> {
        // The view model is scoped to this fragment, so it outlives configuration changes for as
        // long as the fragment exists.
        return ViewModelProvider(this).get(RepositoryViewModel9::class.java)
    }

    override fun checkNoMore(
        data: ExternalCollectionMoneyAccountRsp,
        isFirstLoad: Boolean,
        scrollDirection: LoadMoreDirection
    ): Boolean {
        // Paging stops once the server reports hasMore as false. isFirstLoad and the scroll
        // direction play no part.
        return !data.rsp.hasMore
    }

    /**
     * Row of tip text ending in a tappable add-account phrase. Tapping the phrase calls
     * onAddAccountClick.
     */
    inner class TipCell : BaseCell<Any>(Any()) {
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            val tipText = WwUtil.getString(StringRes8.bottom_tip_text)
            val addText = WwUtil.getString(StringRes8.bottom_tip_add_account)
            val completeString = "$tipText $addText"

            val span = SpannableStringBuilder(completeString)
            // The link runs from the first occurrence of addText to the end. For tip "Tip" and add
            // "Add", the text is "Tip Add" and the span covers 4..7. If tipText itself contained
            // addText, the span would start inside the tip.
            val addStart = completeString.indexOf(addText)
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAddAccountClick()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                    ds.color = WwUtil.getColor(ColorRes9.link_text_color)
                }
            }, addStart, completeString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            itemView.findViewById<ConfigurableTextView>(IdRes6.bottom_import_tips_text).text = span
            // Without LinkMovementMethod, the ClickableSpan would never receive taps.
            itemView.findViewById<ConfigurableTextView>(IdRes6.bottom_import_tips_text).movementMethod =
                LinkMovementMethod.getInstance()
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.bottom_import_tips, parent)
        }
    }


    /**
     * Notice row showing how many applying merchants await confirmation, with a tinted warning
     * icon and an arrow.
     */
    inner class ToBeConfirmedCell(val pendingData: AccountToBeConfirmed) :
        BaseCell<AccountToBeConfirmed>(pendingData) {
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView: View = viewHolder.itemView
            itemView.findViewById<CommonItemView>(IdRes6.money_acount_to_be_confirmed_view).setBlackTitle(
                WwUtil.getString(StringRes8.account_to_be_confirmed_count_format, pendingData.count)
                        + WwUtil.getString(StringRes8.account_to_be_confirmed_suffix)
            )

            itemView.findViewById<CommonItemView>(IdRes6.money_acount_to_be_confirmed_view).getContentTitleTv()
                .setCompoundDrawablesWithIntrinsicBounds(
                    WwUtil.getTintedDrawable(
                        DrawableRes7.icon_tips_warning,
                        WwUtil.getColor(ColorRes9.warning_icon_color)
                    ), null, null, null
                )
            itemView.findViewById<CommonItemView>(IdRes6.money_acount_to_be_confirmed_view).setArrowVisible(true)
            itemView.findViewById<RelativeLayout>(IdRes6.money_acount_to_be_confirmed_view).setVisibility(View.VISIBLE)
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_exception_notice, parent)
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Any two ToBeConfirmedCells count as the same item, so a new count updates the row in
            // place.
            return if (other?.data?.javaClass == pendingData.javaClass && other is ToBeConfirmedCell) {
                true
            } else super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }
    }

    /**
     * Builds the rows for one page. Outside search and first load, the order is: notice, summary,
     * cards, tip. Example: three merchants, two applying of other types, totalCnt 5 and K12 off
     * give [ToBeConfirmed(2), Summary(5), card, card, card].
     */
    override fun createCells(
        data: ExternalCollectionMoneyAccountRsp,
        isFirstLoad: Boolean
    ): List<BaseCell<*>> {
        // Undoes the INVISIBLE that updateSearchMode sets for a blank keyword.
        recyclerView.setVisibility(View.VISIBLE)

        val outList = mutableListOf<BaseCell<*>>()
        data.withdrawRsp?.also { rsp ->
            if (!isFirstLoad && !searchRequested && rsp.totalCnt > 0) {
                outList.add(WithdrawSummaryCell(rsp))
            }
        }

        // Each merchant yields at most one card, checked in this order: corporate info with a
        // non-blank outRequestNo, then micro info likewise, then plain mchinfo. A merchant with
        // none of these is skipped.
        data.rsp.merchantInfoList.forEach { merchantInfo ->
            if (merchantInfo.ecominfo != null && !StringUtils3.isBlankString(merchantInfo.ecominfo.outRequestNo)) {
                outList.add(CorpAccountCell(merchantInfo.ecominfo))
            } else if (merchantInfo.microinfo != null && !StringUtils3.isBlankString(merchantInfo.microinfo.outRequestNo)) {
                outList.add(MicroAccountCell(merchantInfo.microinfo))
            } else if (merchantInfo.mchinfo != null) {
                outList.add(AccountCardCell(merchantInfo.mchinfo))
            }
        }
        if (!searchRequested && !isFirstLoad) {
            // 显示异常待确认账号
            val applyingMchList = data.rsp.applyingMchList?.filter {
                    // Applying merchants of type 1001 or 1002 are not counted. A null applying
                    // list counts as empty.
                    it -> it.mchType != 1001
                    && it.mchType != 1002
            } ?: emptyList<MerchantInfo>()
                if (applyingMchList.isNotEmpty()) {
                val term = AccountToBeConfirmed(applyingMchList.size)
                // Index 0 puts the notice above the summary row added earlier.
                outList.add(0, ToBeConfirmedCell(term))
            }
        }

        if (EnterpriseCustomerManageEngine.isK12Industry()) {
            // The tip is added only for K12 industry, with at most one merchant in this response
            // and no search. It always goes last.
            if (data.rsp.merchantInfoList.size <= 1 && !searchRequested) {
                outList.add(outList.size, TipCell())
            }
        }

        // An empty result never shows the empty view on a first load. On later loads, an empty
        // list shows it, and any other result removes the empty row.
        if (!isFirstLoad && outList.isEmpty()) {
            showEmptyView()
        } else {
            refreshAdapter()
        }

        return outList
    }

    private fun refreshAdapter() {
        adapter.removeEmptyCell()
    }

    private fun showEmptyView() {
        emptyCell.configure {
            // In search mode, the empty view gets search-specific text and loses its link.
            // Otherwise it keeps whatever configuration it already had.
            if (topBarView.isSearchMode()) {
                setDescText(WwUtil.getString(StringRes8.money_account_search_empty))
                clearLinkText()
            }
        }
        topBarView.setButton(128, 0, 0)
        adapter.showEmptyCell()
    }

    override fun getOffset(
        data: ExternalCollectionMoneyAccountRsp,
        isFirstLoad: Boolean
    ): Any? {
        // The page cursor is taken directly from the response's offset.
        return data.rsp.offset
    }

    override fun postProcessCells(adapter: ListAdapter2) {
        super.postProcessCells(adapter)
        // The end-of-list row is removed after each base pass, so it does not stay in the list.
        adapter.removeCell(noMoreCell)
    }

    /**
     * Runs 100 ms after the search button or a keystroke. It puts the bar in search mode with
     * searchWatcher attached, then either hides the list for a blank keyword or reloads with the
     * keyword.
     */
    private fun updateSearchMode() {
        topBarView.setSearchMode(searchWatcher, null, StringRes8.money_account_search_hint, DrawableRes7.icon_topbar_cancel)
        if (StringUtils3.isBlankString(searchKeyword)) {
            recyclerView.setVisibility(View.INVISIBLE)
        } else {
            onDataRefresh()
        }
    }

    override fun loadMoreParam(scrollDirection: LoadMoreDirection): ExternalCollectionMoneyAccountReq {
        // Loading more sends the same request as a refresh: limit 20 plus the current keyword.
        return refreshParam()
    }

    override fun refreshParam(): ExternalCollectionMoneyAccountReq {
        val req = SpPayGetUserMerchantListReq()
        req.limit = 20
        // An empty keyword leaves the field unset rather than sending an empty string.
        if (searchKeyword.length > 0) {
            req.keywords = searchKeyword
        }
        return ExternalCollectionMoneyAccountReq(req)
    }

    /**
     * Id 1 clears the search flag and goes back, 8 calls onAddAccountClick, and 64 schedules
     * search mode. Other ids do nothing.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                searchRequested = false
                onBackClick()
            }
            8 -> onAddAccountClick()
            64 -> requestSearch()
            else -> {
            }
        }
    }

    /**
     * In search mode, back restores the normal bar, clears the keyword and flag, shows the list
     * and reloads. Outside search mode, it hands back to the activity.
     */
    override fun performBackClick() {
        if (topBarView.isSearchMode()) {
            initTopBar(topBarView)
            searchKeyword = ""
            searchRequested = false
            recyclerView.setVisibility(View.VISIBLE)
            onDataRefresh()
        } else activity?.onBackPressed()
    }

    private fun onAddAccountClick() {
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the visual-range result.
         */
        const val REQUEST_RANGE_CODE = 101
    }

    /**
     * A call to OperCorpMerchantInfoUserList with opType 1 for mchId happens only for
     * REQUEST_RANGE_CODE with RESULT_OK, a non-null intent and a non-null range extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RANGE_CODE) {
            Logger3.log(logTag, "result form visual range mchId:", mchId)
            if (resultCode == Activity.RESULT_OK) {
                data?.apply {
                    val visualRange =
                        getParcelableExtra<OpenApiEngineKey.VisualRange>("extra_key_js_visual_range")
                    visualRange?.also {
                        Logger3.log(logTag, "result form visual range:", (visualRange))
                        val req = Externalpay.OperCorpMerchantInfoUserListReq().apply {
                            opType = 1
                            // The qualified this reads the fragment's mchId. A bare mchId inside
                            // apply would mean the request's own field.
                            mchId = this@NewExternalCollectionMoneyAccountFragment.mchId.toByteArray()
                            Logger3.log(
                                logTag,
                                "request set visual range mchId:",
                                this@NewExternalCollectionMoneyAccountFragment.mchId
                            )
                        }
                        ExternalPayService.getService().OperCorpMerchantInfoUserList(req, object : ExternalPayService.OperCorpMerchantInfoUserListCallback {
                            override fun onResult(
                                errCode: Int,
                                errMsg: String?,
                                rsp: Externalpay.OperCorpMerchantInfoUserListRsp?
                            ) {
                                // On success, broadcasts the money-account change event and
                                // reloads the first page through the view model. On failure, a
                                // toast appears only if errMsg has visible text.
                                if (errCode == 0) {
                                    WwUtil.getTpfEventCenter().sendEvent("tpf_event_change_money_account", 0, 0, 0, null)
                                    viewModel.requestData(refreshParam())
                                } else if (errMsg.isNullOrBlank().not()) {
                                    ToastUtil2.show(errMsg)
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Drops any pending search message, so updateSearchMode does not touch the top bar or list
        // after the view is gone.
        searchHandler.removeMessages(searchMessageId)
        super.onDestroyView()
    }

    override fun onTPFEvent(lq: ItemHolder) {
        super.onTPFEvent(lq)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
    }

    // 公司账号
    inner class CorpAccountCell(val ecomInfo: SpCorpEcomInfoItem) :
        BaseCell<SpCorpEcomInfoItem>(ecomInfo) {
        /**
         * The title uses the license's short name, or a default built from the logged-in user's
         * name when it is blank. The second line shows the full merchant name, or a "not input"
         * text when it is blank.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            var nickName: String? = ecomInfo.busiLicense?.merchantShortName?.let { toUtf8StringAlt(it) }
            if (StringUtils3.isBlankString(nickName)) {
                nickName = WwUtil.getString(
                    StringRes8.default_account_name_format,
                    AccountProvider.get().loginUserName
                )
            }
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_name_view).text = nickName
            var accountName: String? = ecomInfo.busiLicense?.merchantName?.let { toUtf8StringAlt(it) }
            if (StringUtils3.isBlankString(accountName)) {
                accountName = WwUtil.getString(StringRes8.account_has_not_input)
            }
            var repeatName = itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_nickname_view)
            repeatName.setText(WwUtil.getString(StringRes8.account_nickname_prefix) + accountName)
            var typeName = itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_id_view)
            typeName.setText(WwUtil.getString(StringRes8.account_id_prefix) + WwUtil.getString(StringRes8.account_id_text))
            itemView.findViewById<CommonItemView>(IdRes6.customer_service_account_scope_view).run {
                setArrowVisible(false)
                setTitle(WwUtil.getString(StringRes8.account_scope_title));
                setTitleColor(getColorRes(ColorRes9.scope_title_color))
                setRightText("")
            }
            itemView.setOnClickListener { }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_collection_money_account, parent)
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Two corporate cells are the same item when their outRequestNo values are equal; two
            // nulls also match.
            return if (other?.data?.javaClass == ecomInfo::class.java && other is CorpAccountCell) {
                val thisData = (data as? SpCorpEcomInfoItem)
                val otherData = (other.data as? SpCorpEcomInfoItem)
                thisData?.outRequestNo == otherData?.outRequestNo
            } else super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }
    }

    // 个人账号
    inner class MicroAccountCell(val microInfo: SpMicroEcomInfoItem) :
        BaseCell<SpMicroEcomInfoItem>(microInfo) {
        /**
         * Both the title and the second line come from userInfo.mchName. A blank name gives the
         * default title and the "not input" text.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView

            var nickName: String? = microInfo.userInfo?.mchName.toUtf8String()
            if (StringUtils3.isBlankString(nickName)) {
                nickName = WwUtil.getString(
                    StringRes8.default_account_name_format,
                    AccountProvider.get().loginUserName
                )
            }
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_name_view).text = nickName
            var accountName = microInfo.userInfo?.mchName.toUtf8String()
            if (StringUtils3.isBlankString(accountName)) {
                accountName = WwUtil.getString(StringRes8.account_has_not_input)
            }
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_nickname_view).setText(WwUtil.getString(StringRes8.account_nickname_prefix) + accountName)
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_id_view).setText(WwUtil.getString(StringRes8.account_id_prefix) + WwUtil.getString(StringRes8.account_id_text))
            itemView.findViewById<CommonItemView>(IdRes6.customer_service_account_scope_view).run {
                setArrowVisible(false)
                setTitle(WwUtil.getString(StringRes8.account_scope_title));
                setTitleColor(getColorRes(ColorRes9.scope_title_color))
                setRightText("")
            }
            itemView.setOnClickListener { }
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_collection_money_account, parent)
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Two micro cells are the same item when their outRequestNo values are equal; two
            // nulls also match.
            return if (other?.data?.javaClass == microInfo::class.java && other is MicroAccountCell) {
                val thisData = (data as? SpMicroEcomInfoItem)
                val otherData = (other.data as? SpMicroEcomInfoItem)
                thisData?.outRequestNo == otherData?.outRequestNo
            } else super.areItemsTheSame(other)
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }
    }

    /**
     * Card for a merchant that has only mchinfo. UseRangeInlinedLambda reads its merchantInfo to
     * fill the scope row.
     */
    inner class AccountCardCell(val merchantInfo: MerchantInfo) :
        BaseCell<MerchantInfo>(merchantInfo) {
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {

            // The same item needs an equal mchId and an equal use range. If either user list is
            // null, the range check fails, so such cards never match each other.
            return if (other?.data?.javaClass == merchantInfo::class.java && other is AccountCardCell) {
                val thisData = (data as? MerchantInfo)
                val otherData = (other.data as? MerchantInfo)
                thisData?.mchId == otherData?.mchId && isSameUseRange(
                    thisData?.userList,
                    otherData?.userList
                )
            } else super.areItemsTheSame(other)
        }

        private fun isSameUseRange(
            it: MerchantInfoUserList?,
            it1: MerchantInfoUserList?
        ): Boolean {
            // The vid, party-id and tag-id lists are each turned into a LongArray and compared
            // with WwUtil.isSameLongArray. All three must match.
            return it != null && it1 != null &&
                    WwUtil.isSameLongArray(
                        it.vids.map { vid -> vid.vid }.toLongArray(),
                        it1.vids.map { vid -> vid.vid }.toLongArray()
                    ) &&
                    WwUtil.isSameLongArray(
                        it.partyids.map { vid -> vid.partyid }.toLongArray(),
                        it1.partyids.map { vid -> vid.partyid }.toLongArray()
                    ) &&
                    WwUtil.isSameLongArray(
                        it.tagids.map { vid -> vid.tagid }.toLongArray(),
                        it1.tagids.map { vid -> vid.tagid }.toLongArray()
                    )
        }

        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(ResourceIds13.item_collection_money_account, parent)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val itemView = viewHolder.itemView
            // The account name is the merchant name decoded by toUtf8StringAlt.
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_name_view).text =
                toUtf8StringAlt(merchantInfo.mchName)
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_id_view).setTextColor(getColorRes(ColorRes9.account_id_text_color))
            // Shows the scope row and hides the state label on every bind, since recycled views
            // may carry other settings.
            itemView.findViewById<RelativeLayout>(IdRes6.customer_service_account_scope_view).setVisibility(View.VISIBLE)
            itemView.findViewById<ConfigurableTextView>(IdRes6.customer_service_account_state_view).setVisibility(View.GONE)
        }

    }
}
