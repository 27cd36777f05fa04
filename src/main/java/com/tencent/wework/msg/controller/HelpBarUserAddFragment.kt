/*
 * A fragment for adding help bar tools. It lists the enterprise apps that pass the support check
 * and may fold that list to five rows behind a fold row. When a config switch is "1", it appends a
 * recommendation section built from the app-store market recommend page. Changes in the helper's
 * data call clearLists, which rebuilds the rows and calls refreshList, and onDataListChanged then
 * post-processes the list. Link data from the edit page is matched to an app and saved as a
 * banner, and a successful save sets RESULT_OK and finishes.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.wework.setting.api.AppItemData
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.AppStoreService
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData
import unnamed.BaseViewHolder4 as BaseViewHolder
import unnamed.ByteUtil
import unnamed.ConfigManager
import unnamed.Drawables
import unnamed.EnterpriseAppDataListener
import unnamed.ItemAdapter2
import unnamed.Layouts
import unnamed.ListItem
import unnamed.MarketRecommendPage
import unnamed.MarketRecommendRequest
import unnamed.TPFEventListener
import unnamed.ViewIds

class HelpBarUserAddFragment : HelpBarAddFragment(), EnterpriseAppDataListener {
    /**
     * adsShown and toolbarShown make each statistics report fire at most once per fragment
     * instance.
     */
    private var adsShown = false
    /**
     * When true, the app list is not folded. It is set when recommendations are disabled or empty,
     * or when the fold row is tapped, and it is never reset.
     */
    private var hasRecommend = false
    private var marketRecommendData: MarketRecommendPage? = null
    private var toolbarShown = false

    private val enterpriseAppMainHelper = ConfigManager.get().initEnterpriseAppMainHelper(this)

    private val appStoreEventListener = object : TPFEventListener {
        override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
            // An app-store event with code 200 reloads the apps and recommendations and then
            // closes the fragment.
            if (topic == "topic_appstore" && msgCode == 200) {
                refreshEnterpriseApps()
                finish()
            }
        }
    }

    /**
     * The header row is added and the ad-show report sent whenever this runs, even if
     * marketRecommend is null.
     */
    private fun addAdsItems(marketRecommend: MarketRecommendPage?, list: MutableList<ListItem<*>>) {
        addToolbarHeader(list)

        // ad items are not added to the list
        val ads = marketRecommend?.adSection?.ads
        if (ads != null) {
            for (ad in ads) {
            }
        }

        if (marketRecommend != null) {
            val productList = marketRecommend.categories
            if (productList != null && productList.isNotEmpty()) {
            }
        }

        if (!adsShown) {
            adsShown = true
            SS.report(79506138, "class_ads_show", 1)
        }
    }

    /**
     * Collects one type-2 row per non-hidden app across all categories, skipping null categories
     * and items without an app. The header is added only if at least one row was collected. For
     * example, categories holding 3 and 1 apps, one of them hidden, give a header followed by 3
     * rows.
     */
    private fun addMarketItems(marketRecommend: MarketRecommendPage?, items: MutableList<ListItem<*>>) {
        val listTmp = ArrayList<ListItem<*>>()
        if (marketRecommend != null) {
            val recommendList = marketRecommend.categories
            if (recommendList != null) {
                for (category in recommendList) {
                    category ?: continue
                    val list3 = category.items
                    list3 ?: continue

                    list3
                        .mapNotNull { item -> item.app?.let { Pair(item, it) } }
                        .filter { !it.second.hidden }
                        .forEach {
                            val item = HelpBarItem("", "", "", "", 0)
                            item.type = 2
                            item.extraInfo = it.second
                            listTmp.add(item)
                        }
                }
            }
        }

        if (listTmp.size > 0) {
            addToolbarHeader(items)
            items.addAll(listTmp)
        }
    }

    /**
     * Type 3 is matched by UserAddAdapter to the toolbar header layout.
     */
    private fun addToolbarHeader(items: MutableList<ListItem<*>>) {
        val item = HelpBarItem("", "", "", "", 0)
        item.type = 3 // header
        items.add(item)

        if (!toolbarShown) {
            toolbarShown = true
            SS.report(79506109, "toolbar_recommend_show", 1)
        }
    }

    /**
     * Only the exact string "1" enables recommendations; a null or any other value disables them.
     */
    private fun isRecommendPositionEnabled(): Boolean {
        return TextUtils.equals(
            ConfigManager.get().getConfigOption("class_group_tools_edit_page_show_recommend_position"),
            "1"
        )
    }

    private fun refreshEnterpriseApps() {
        enterpriseAppMainHelper.refresh(true)
        loadMarketRecommend()
    }

    /**
     * When the switch is off, no request is made and marketRecommendData stays as it was.
     */
    private fun loadMarketRecommend() {
        //是否显示推荐位
        if (!isRecommendPositionEnabled()) { // 推荐位开关
            return
        }
        // Data is stored only when errCode is 0, so a failed request keeps the previous page. The
        // list is refreshed in both cases.
        AppStoreService.getService().getMarketRecommendPageData(MarketRecommendRequest().also {
            it.scene = 2
        }, ICommonPbParsedDataCallback { errCode, _, data ->
            if (errCode == 0) {
                marketRecommendData = data as MarketRecommendPage?
            }
            refreshList()
        })
    }

    override fun initView() {
        super.initView()

        loadMarketRecommend()

        enterpriseAppMainHelper.setScene(1)

        enterpriseAppMainHelper.refresh(true)

        // This registration is paired with the unregister in onDestroy, so app-store events stop
        // reaching the listener once the fragment is destroyed.
        WwUtil.getTpfEventCenter().register(appStoreEventListener, "topic_appstore")
    }

    override fun onDestroy() {
        WwUtil.getTpfEventCenter().unregister(appStoreEventListener, "topic_appstore")
        super.onDestroy()
    }

    /**
     * After the base lists are cleared, the supported apps are re-added in the helper's order, and
     * refreshList triggers onDataListChanged.
     */
    override fun clearLists() {
        super.clearLists()

        enterpriseAppMainHelper.dataList.filter {
            supportChecker.isSupported(it.mDetail)
        }.forEach {
            addItem(buildAppItem(it))
        }

        refreshList()
    }

    override fun onEnterpriseAppDataChanged(changed: Boolean) {
        clearLists()
    }

    override fun onEnterpriseFavoriteAppChanged() {
        clearLists()
    }

    override fun createAdapter(): HelpBarAdapter {
        return UserAddAdapter().apply {
            fg = this@HelpBarUserAddFragment
        }
    }

    override fun onLinkDataReceived(data: HelpBarAddEditLinkData?) {
        if (data == null) return

        // When fromType is 2, the app is matched by comparing the parcel appid string with the
        // wxaInfo appid bytes. Otherwise the parcel appid is parsed as a long and compared with
        // the detail id. Only the first match is used, and if nothing matches, nothing is saved.
        val isPathEdit = 2.equals(data.fromType)
        enterpriseAppMainHelper?.dataList?.firstOrNull {
            if (isPathEdit) {
                data.parcel?.appid == ByteUtil.bytesToString(it.mDetail?.wxaInfo?.appid)
            } else {
                it?.mDetail?.let { detail -> detail.id == WwUtil.parseLong(data.parcel.appid) } ?: false
            }
        }?.let { item ->
            val path = if (isPathEdit) {
                data.parcel.path
            } else {
                data.linkUrl
            }
            // If generateBannerItem returns null, nothing is saved and the fragment stays open.
            CustomerServiceToolsPanelHelper.generateBannerItem(item.mDetail, data.title, path, false)?.let { bannerItem ->
                CustomerServiceToolsPanelHelper.saveBannerList(context, listOf(bannerItem), false, false, LinkSaveCallback(isPathEdit, data, this));
            }
        }
    }


    override fun onDataListChanged(list: MutableList<ListItem<*>>) {
        super.onDataListChanged(list)
        // While marketRecommendData is null, both isNullOrEmpty checks are true, so hasRecommend
        // becomes true and the list stays unfolded.
        val supportRecommend = isRecommendPositionEnabled()

        if (!supportRecommend) {
            hasRecommend = true
        }

        if (marketRecommendData?.adSection?.ads.isNullOrEmpty() &&
                marketRecommendData?.categories.isNullOrEmpty()) {
            hasRecommend = true
        }

        // With 8 rows and no recommendation yet, the first five rows are kept and a fold row is
        // added, giving 6 rows before any recommendation section.
        if (list.size > 5 && !hasRecommend) {
            val item = HelpBarItem("", "", "", "", 0)
            item.type = 1 // fold
            val firstItems = list.slice(IntRange(0, 4))
            list.clear()
            list.addAll(firstItems)
            list.add(item)
        }

        // If there are no ads, the section is built from the market categories; otherwise the ads
        // path adds the header.
        if (supportRecommend) {
            val marketRecommend = marketRecommendData
            if (marketRecommend?.adSection?.ads.isNullOrEmpty()) {
                addMarketItems(marketRecommend, list)
            } else {
                addAdsItems(marketRecommend, list)
            }
        }
    }

    private class LinkSaveCallback(
        isPathEdit: Boolean,
        data: HelpBarAddEditLinkData?,
        private val fragment: HelpBarUserAddFragment
    ) : ISuccessCallback {
        /**
         * Only errCode 0 is handled, so a failed save leaves the fragment open with no result set.
         */
        override fun onResult(errCode: Int) {
            if (errCode == 0) {
                fragment.activity?.setResult(Activity.RESULT_OK)
                fragment.finish()
            }
        }
    }

    class UserAddAdapter : HelpBarAddFragment.HelpBarAdapter() {
        lateinit var fg: HelpBarUserAddFragment

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // View types 1 (fold), 2 (market app) and 3 (header) get their own layouts, and every
            // other type is left to the base adapter.
            when (viewType) {
                1 -> return ItemViewHolder(LayoutInflater.from(parent.context).inflate(Layouts.tools_add_fold_item, parent, false), this, viewType)

                2 -> return ItemViewHolder(LayoutInflater.from(parent.context).inflate(Layouts.help_bar_add_market_item, parent, false), this, viewType)

                // header
                3 -> return ItemViewHolder( LayoutInflater.from(parent.context).inflate(Layouts.tools_add_toolbar_header, parent, false), this, viewType)
                else -> return super.onCreateViewHolder(parent, viewType)
            }
        }

        class ItemViewHolder(
            itemView: View?,
            adapter: ItemAdapter2?,
            type: Int
        ) : HelpBarAdapter.HelpBarViewHolder(itemView, adapter, type) {
            override fun setData(obj: ListItem<*>?, obj2: ListItem<*>?, obj3: ListItem<*>?) {
                super.setData(obj, obj2, obj3)

                // Rows are bound by the type of obj2. Market rows take their icon, title and
                // description from extraInfo. A fold row's click sets hasRecommend and refreshes,
                // so the next onDataListChanged shows the full list.
                when (obj2?.type) {
                    2 -> {
                        val item = obj2 as? HelpBarItem
                        item?.let {
                            itemView.findViewById<PhotoImageView>(ViewIds.market_item_icon)?.setImageResized(it.extraInfo?.iconUrl, Drawables.market_item_placeholder, true, null)
                            itemView.findViewById<ConfigurableTextView>(ViewIds.market_item_title)?.text = it.extraInfo?.title
                            itemView.findViewById<ConfigurableTextView>(ViewIds.market_item_desc)?.text = it.extraInfo?.description
                        }
                    }

                    1 -> itemView.setOnClickListener {
                        (adapter as? UserAddAdapter)?.fg?.hasRecommend = true
                        (adapter as? UserAddAdapter)?.fg?.refreshList()
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "HelpBarUserAddFragment"

        /**
         * A null data gives empty strings and the default app icon. The source data is kept on the
         * item.
         */
        private fun buildAppItem(data: AppItemData?): HelpBarItem {
            return HelpBarItem(
                data?.let { it.keyId.toString() } ?: "",
                data?.appName ?: "",
                data?.contentUri ?: "",
                data?.iconUrl ?: "",
                data?.iconResId ?: Drawables.app_default_icon
            ).also {
                it.appItemData = data
            }
        }
    }
}
