/*
 * Shows a ranking page: a dated title, a short colored bar, and then two ranked sections built
 * from a GetStatisticsTopRankRsp. Data comes in only through setRankData, which stores the
 * response and timestamp and calls onDataRefresh. That turns off load-more and has
 * updateAdapterData rebuild the whole cell list and hand it to the adapter. Each RankItem sets up
 * its layout at once and fills in name, avatar and count later, from a user lookup guarded by the
 * view's tag. Each section builder throws when the response has lists but none of its required
 * type.
 */
package com.tencent.wework.customerservice.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.BaseCell
import unnamed.ColorRes
import unnamed.DateUtil2
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringRes
import unnamed.UserManagerProvider
import unnamed.ViewCacheHolder
import unnamed.ViewUtil

class HonorCustomerListFragment : CommonListFragment() {
    /**
     * Unix time in seconds, kept as Int. It stays 0 until setRankData is called, and
     * createDateHeader turns it into milliseconds.
     */
    private var timestampSeconds = 0
    /**
     * Stays null until setRankData is called. While it is null, both section builders return empty
     * lists, so only the title and the bar are shown.
     */
    private var topRankResponse: WwCustomer.GetStatisticsTopRankRsp? = null


    /**
     * One ranked row. The row at index 0 of a section gets the top-rank icon and highlight colors,
     * and every other row shows its number.
     */
    inner class RankItem(data: RankItemData) : BaseCell<RankItemData>(data) {

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // The view is inflated with a null parent, so its layout params are built by hand just
            // below; the 10dp left margin applies to every row.
            val honorItemView = LayoutInflater.from(activity).inflate(LayoutRes.honor_customer_item, null, false)
            honorItemView.layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                leftMargin = WwUtil.dip2px(10.0f)
            }
            return ViewCacheHolder(honorItemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val customerItemLayout: ContactListItemView? = viewHolder.itemView?.findViewById(IdRes.customer_item)//客户信息layout
            val tvRankNum: TextView? = viewHolder.itemView?.findViewById(IdRes.rank_index)//排名信息
            //分割线
            val divider1: View? = viewHolder.itemView?.findViewById(IdRes.divider)
            val white1: ViewGroup? = viewHolder.itemView?.findViewById(IdRes.rank_content)
            // Caps the name at 130dp so long names do not push into the count text on the right.
            customerItemLayout?.mainTv?.setMaxWidth(WwUtil.dip2px(130.0f))
            val vids = data.customer.vid
            val number = data.customer.number
            // The callback may arrive after binding. Title, avatar and count text are written only
            // when code is 0, a user is returned and the view is still bound to this row. Otherwise
            // those fields stay blank.
            customerItemLayout?.tag = data
            customerItemLayout?.setTitle("")
            customerItemLayout?.setPhotoImage("", DrawableRes.default_avatar)
            customerItemLayout?.setRightDesc("", WwUtil.dip2px(120.0f), WwUtil.dip2px(3.0f))
            // The callback reads the captured data, vids and number, so it always refers to the
            // row that started the request even if the holder is rebound meanwhile.
            UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, object : IGetUserCallback {
                override fun onResult(code: Int, user: User?) {
                    // The check uses === (identity), not data-class equality. After setRankData
                    // rebuilds the list, the new RankItemData objects never match tags set by
                    // earlier binds, even when their fields are equal.
                    if (code == 0 && user != null && customerItemLayout?.tag === data) {
                        customerItemLayout?.setTitle(user.getDisplayName())
                        customerItemLayout?.setSubTitle("")
                        customerItemLayout?.setRightIndicatorIcon(0)
                        customerItemLayout?.setPhotoImage(user.headUrl, DrawableRes.default_avatar)
                        // The count is formatted from the rank item's number. The 120dp and 3dp
                        // arguments are the same ones used when the field was cleared before the
                        // lookup.
                        customerItemLayout?.setRightDesc(WwUtil.getFormattedString(StringRes.rank_count_desc, number.toString()), WwUtil.dip2px(120.0f), WwUtil.dip2px(3.0f))
                        // The count color follows the same rule as the rank cell: highlight for
                        // index 0 and secondary text for the rest.
                        val headerColor = if (data.index == 0) {
                            WwUtil.getColor(ColorRes.highlight)
                        } else {
                            WwUtil.getColor(ColorRes.secondary_text)
                        }
                        customerItemLayout?.setRightDescColor(headerColor)
                    }
                }
            })

            //名次
            tvRankNum!!.setTextColor(WwUtil.getColor(ColorRes.rank_index_text))
            // This line needs the layout to contain rank_index, because the !! above throws when
            // findViewById returns null.
            tvRankNum.textSize = 15.0f
            // Both branches set the same margins, with different values: 0 and 5dp for the top
            // row, 13dp and 17dp for the others. A recycled view therefore never keeps margins
            // from an earlier row.
            if (data.index == 0) {
                tvRankNum.text = ""
                tvRankNum.setCompoundDrawablesWithIntrinsicBounds(WwUtil.getDrawable(DrawableRes.top_rank_icon), null, null, null)
                val itemLayoutParams = customerItemLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                itemLayoutParams?.leftMargin = 0
                customerItemLayout?.layoutParams = itemLayoutParams
                customerItemLayout?.mainTv?.setLeftTextColor(WwUtil.getColor(ColorRes.highlight))
                val contentLayoutParams = white1?.layoutParams as? ViewGroup.MarginLayoutParams
                contentLayoutParams?.leftMargin = WwUtil.dip2px(5.0f)
                white1?.layoutParams = contentLayoutParams

            } else {
                // Ranks start at 1 on screen, so index 4 shows "5".
                tvRankNum.text = (data.index + 1).toString()
                val itemLayoutParams = customerItemLayout?.layoutParams as? ViewGroup.MarginLayoutParams
                itemLayoutParams?.leftMargin = WwUtil.dip2px(13.0f)
                customerItemLayout?.layoutParams = itemLayoutParams
                customerItemLayout?.mainTv?.setLeftTextColor(WwUtil.getColor(ColorRes.rank_name_text))
                val contentLayoutParams = white1?.layoutParams as? ViewGroup.MarginLayoutParams
                contentLayoutParams?.leftMargin = WwUtil.dip2px(17.0f)
                white1?.layoutParams = contentLayoutParams
            }
            // The divider inset is the same for every row, whatever its rank.
            val dividerLayoutParams = divider1?.layoutParams as? ViewGroup.MarginLayoutParams
            dividerLayoutParams?.leftMargin = WwUtil.dip2px(52.0f)
            divider1?.layoutParams = dividerLayoutParams
        }
    }

    /**
     * Pairs a server rank item with its position inside its own section. Index restarts at 0 for
     * each section, so each section has its own top row.
     */
    data class RankItemData(val customer: WwCustomer.StatisticsRankItem, val index: Int) {
        override fun toString(): String = "HonorItemData(customer=$customer, index=$index)"
    }


    /**
     * A heading cell built in code rather than inflated. The 30dp top margin spaces it from the
     * top of the list.
     */
    inner class TitleItem(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val titleTextView = ConfigurableTextView(context)
            titleTextView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = WwUtil.dip2px(30.0f)
                leftMargin = WwUtil.dip2px(17.0f)
                rightMargin = WwUtil.dip2px(17.0f)
            }
            return ViewCacheHolder(titleTextView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? ConfigurableTextView)?.apply {
                setTextSize(19.0f)
                setTextColor(WwUtil.getColor(ColorRes.title_color))
                text = data
            }
        }
    }

    /**
     * Heads each ranked section. The bottom margin separates it from the first rank row.
     */
    inner class SubtitleItem(data: String) : BaseCell<String>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val titleTextView = ConfigurableTextView(context)
            titleTextView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = WwUtil.dip2px(27.0f)
                leftMargin = WwUtil.dip2px(17.0f)
                rightMargin = WwUtil.dip2px(17.0f)
                bottomMargin = WwUtil.dip2px(10.0f)
            }
            return ViewCacheHolder(titleTextView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            (viewHolder.itemView as? ConfigurableTextView)?.apply {
                setTextSize(13.0f)
                setTextColor(WwUtil.getColor(ColorRes.secondary_text))
                text = data
            }
        }
    }

    /**
     * A small colored bar under the title. Its size while binding comes from the same 18 by 2 dp
     * constants as createDividerItem; it does not read the width and height in data.
     */
    inner class DividerItem(data: DividerData) : BaseCell<DividerData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val dividerView = View(context)
            dividerView.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = WwUtil.dip2px(18.0f)
                leftMargin = WwUtil.dip2px(17.0f)
                rightMargin = WwUtil.dip2px(17.0f)
            }
            return ViewCacheHolder(dividerView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            viewHolder.itemView.apply {
                ViewUtil.setSize(this, WwUtil.dip2px(18.0f), WwUtil.dip2px(2.0f))
                setBackgroundColor(WwUtil.getColor(ColorRes.title_color))
            }
        }
    }

    /**
     * Carries the bar's pixel size. The cell's binding code does not read it.
     */
    data class DividerData(val width: Int, val height: Int) {
        override fun toString(): String = "TitleDividerData(width=$width, height=$height)"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(LayoutRes.honor_customer_list, container, false)
    }

    override fun initView(view: View) {
        super.initView(view)
        // Runs after super.initView so recyclerView is already set up when its background is
        // changed.
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorRes.list_background))
    }

    /**
     * The top bar is hidden, so this page has no title bar of its own.
     */
    override fun initTopBar(topBarView: TopBarView) {
        //隐藏头部topbar
        topBarView.visibility = View.GONE
    }

    /**
     * Builds a new divider cell on each call, so every rebuild gets a fresh instance.
     */
    fun createDividerItem(): BaseCell<*> {
        val dividerData = DividerData(WwUtil.dip2px(18.0f), WwUtil.dip2px(2.0f))
        return DividerItem(dividerData)
    }

    fun createDateHeader(): BaseCell<*> {
        // The Int is widened to Long before multiplying by 1000, which avoids Int overflow. For
        // example, 60 seconds becomes 60000 ms.
        val string = DateUtil2.formatCustom(
            WwUtil.getString(StringRes.rank_date_format),
            timestampSeconds.toLong() * 1000
        )

        val resStr = WwUtil.getFormattedString(StringRes.rank_title, string)
        return TitleItem(resStr)
    }

    /**
     * Finds the first list with type 1 and returns its subtitle followed by one RankItem per
     * entry. It returns an empty list when the response, result or lists is null, or when the
     * matching list has no items. It throws NoSuchElementException when no list has type 1.
     */
    fun buildCustomerRankItems(): ArrayList<BaseCell<*>> {
        val itemList = ArrayList<BaseCell<*>>()
        val titleItem = WwUtil.getString(StringRes.customer_item_sub_title)
        val subtitleItem = SubtitleItem(titleItem)
        if (topRankResponse == null) {
            return itemList
        }
        val statistics = topRankResponse?.result ?: return itemList
        val statisticsList = statistics.lists ?: return itemList
        for (item in statisticsList) {
            // Only the first matching list is used; any later list of type 1 is ignored.
            if (item.type == 1) {
                val rankItems = item.items
                if (rankItems.isNullOrEmpty()) {
                    return itemList
                }
                itemList.add(subtitleItem)
                rankItems.forEachIndexed { index, rankItem ->
                    val rankItemData = RankItemData(rankItem, index)
                    itemList.add(RankItem(rankItemData))
                }
                return itemList
            }
        }
        // 响应中必须包含该类型的榜单
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    /**
     * Same flow as buildCustomerRankItems, but for the list of type 2 with its own subtitle text.
     */
    fun buildCountRankItems(): ArrayList<BaseCell<*>> {
        val itemList = ArrayList<BaseCell<*>>()
        val titleItem = WwUtil.getString(StringRes.count_item_sub_title)
        val subtitleItem = SubtitleItem(titleItem)
        if (topRankResponse == null) {
            return itemList
        }
        val statistics = topRankResponse?.result ?: return itemList
        val statisticsList = statistics.lists ?: return itemList
        for (item in statisticsList) {
            if (item.type == 2) {
                val rankItems = item.items
                if (rankItems.isNullOrEmpty()) {
                    return itemList
                }
                itemList.add(subtitleItem)
                rankItems.forEachIndexed { index, rankItem ->
                    val rankItemData = RankItemData(rankItem, index)
                    itemList.add(RankItem(rankItemData))
                }
                return itemList
            }
        }
        // 响应中必须包含该类型的榜单
        throw NoSuchElementException("Array contains no element matching the predicate.")
    }

    /**
     * Cells go in a fixed order: title, bar, type-1 section, then type-2 section. If a builder
     * throws, setCells is never reached and the adapter keeps its earlier cells.
     */
    fun updateAdapterData() {
        val itemList = ArrayList<BaseCell<*>>()
        val titleItem: BaseCell<*> = createDateHeader()
        val dividerItem: BaseCell<*> = createDividerItem()
        //第一个榜
        val cusomerRankList = buildCustomerRankItems()
        //第二个榜
        val countRankList = buildCountRankItems()
        itemList.apply {
            add(titleItem)
            add(dividerItem)
            addAll(cusomerRankList)
            addAll(countRankList)
        }
        // If the adapter is null, the built list is dropped and nothing changes on screen.
        adapter?.apply {
            setCells(itemList)
        }
    }

    override fun onDataRefresh() {
        // Load-more is switched off because the whole ranking arrives in a single response.
        setEnableLoadMore(false)
        updateAdapterData()
    }


    /**
     * Nothing is fetched here, so the list stays empty until setRankData supplies a response.
     */
    override fun initData() {

    }

    /**
     * Left empty because load-more is always turned off in onDataRefresh.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {
    }

    /**
     * Each call replaces the earlier response and timestamp and rebuilds every cell. Rows still
     * waiting on a user lookup then fail the tag check and are not written.
     */
    fun setRankData(rsp: WwCustomer.GetStatisticsTopRankRsp, timestamp: Int) {
        topRankResponse = rsp
        timestampSeconds = timestamp
        onDataRefresh()
    }

    /**
     * Only passes the call on to the superclass; callbacks still pending check the row's tag
     * rather than the fragment state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
