/*
 * Builds, filters and saves the customer-service tool banner list shown in a chat tools panel. The
 * companion holds stateless helpers: saving a banner list through CustomerServiceToolService,
 * fixed tables from item type or app id to drawables, and type checks used when filtering and
 * naming items. The lazily created singleton instance keeps the display list plus caches of the
 * admin app list. getCorpDataList clears dataList, fills it at once from the locally stored banner
 * list, and starts syncEnterpriseManageAppList; CorpDataListCallback then rebuilds appDetailMap
 * and adminAppDetailList, fetches the banner list again, and refills the same dataList before
 * handing it to the callback. Filtering reads appDetailMap, so the immediate pass and the later
 * pass can keep different items.
 */
package com.tencent.wework.msg.model

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.LongSparseArray
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.foundation.model.pb.WwCustomer.BannerItem
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.callback.SyncLocalAppDetailToSaasCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.OpenApiService
import unnamed.AppVisibilityFilter
import unnamed.BaseAppItem
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.CorpAppDetailModel
import unnamed.DrawableRes2
import unnamed.EnterpriseManageAppListCallback
import unnamed.EnterpriseMgrProvider
import unnamed.FeatureSwitch
import unnamed.Logger3
import unnamed.MessageManager
import unnamed.OpenApiManager
import unnamed.ResourceIds11
import unnamed.ResultCallback7
import unnamed.ThreadUtil
import unnamed.ToastUtil2
import unnamed.toUtf8StringAlt

/**
 * 新版客服工具面板Helper
 */
class CustomerServiceToolsPanelHelper {

    companion object {

        /**
         * Created on the first getInstance call; the synchronized mode means concurrent first
         * calls still share one instance.
         */
        private val instantLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CustomerServiceToolsPanelHelper() }

        fun getInstance(): CustomerServiceToolsPanelHelper {
            return instantLazy.value
        }

        /**
         * Shared by every save: each save posts its delayed progress dialog here, and each save
         * result clears all pending messages on this handler.
         */
        val mainHandler = Handler(Looper.getMainLooper())

        /**
         * 保存Banner列表
         */
        fun saveBannerList(context: Context?, list: List<BannerItem>?, isCorpScope: Boolean, isNew: Boolean, listener: ISuccessCallback?) {
            // Always shows the success or failure toast when the service answers.
            saveBannerListInternal(context, list, isCorpScope, isNew, true, listener)
        }

        /**
         * 保存Banner列表，列表为空或功能未开启时提示失败并延迟回调1
         */
        fun saveBannerListInternal(context: Context?, list: List<BannerItem>?, isCorpScope: Boolean, isNew: Boolean, makeToast: Boolean, listener: ISuccessCallback?) {
            // A null or empty list and a disabled feature are handled the same way: a failure toast, then
            // result 1 after 5 ms, with no service call.
            val list2 = if (list == null || list.isEmpty() || !FeatureSwitch.isEnabled()) null else list
            if (list2 == null) {
                ToastUtil2.showToast(ResourceIds11.save_failed_tip)
                ThreadUtil.postDelayed({ listener?.onResult(1) }, 5L)
                return
            }

            // Single completion path for every outcome past the early return: it cancels the
            // pending progress post, dismisses any shown progress, toasts when makeToast is set,
            // and forwards errorCode to the caller.
            val listener2 = object : ICommonStringCallback {
                override fun onResult(errorCode: Int, extraMsg: String?) {
                    Logger3.info("CustomerServiceTooPanelHelper", "saveData errorCode", errorCode, "text", extraMsg)
                    mainHandler.removeCallbacksAndMessages(null)
                    SuperActivity.dismissProgress(context)
                    if (makeToast) {
                        if (errorCode != 0) {
                            // A blank non-null message shows the generic save-failed text; the
                            // sync failures below pass "" and so land here. A null message is
                            // passed on as null.
                            ToastUtil2.showErrorToast(
                                if (extraMsg != null && extraMsg.isBlank()) WwUtil.getString(ResourceIds11.save_failed_tip) else extraMsg
                            )
                        } else {
                            ToastUtil2.showToast(ResourceIds11.save_succeeded_tip)
                        }
                    }

                    listener?.onResult(errorCode)
                }
            }

            // Indexing list2[0] is safe here because the early return rejected an empty list.
            Logger3.info("CustomerServiceTooPanelHelper", "saveData isCorp", isCorpScope, "isSet", isNew, "size", list2.size, "appId", list2[0]?.corpApp?.appId)
            // The progress dialog appears only if no answer has arrived within 3000 ms; listener2
            // removes this post when the answer comes first.
            mainHandler.postDelayed({
                SuperActivity.showProgress(context, "")
            }, 3000)
            // Runs only on the isNew == false path. A non-zero errorCode is reported first, then a
            // non-zero result, each as a failure with an empty message.
            val syncListener = SyncLocalAppDetailToSaasCallback { errorCode, result, appIdMap ->
                Logger3.info("CustomerServiceTooPanelHelper", "SyncLocalAppDetailToSaas  errorCode", errorCode, "result", result, "resultMap", appIdMap)
                if (errorCode != 0) {
                    listener2.onResult(errorCode, "")
                    return@SyncLocalAppDetailToSaasCallback
                }
                if (result != 0) {
                    listener2.onResult(result, "")
                    return@SyncLocalAppDetailToSaasCallback
                }
                var finalAppId = 0L
                // Every item gets the first value of appIdMap, whatever its key, and finalAppId
                // takes the same value; e.g. a map {5 → 900} sets all items and finalAppId to 900.
                // An empty map leaves the ids unchanged and finalAppId at 0.
                if (appIdMap.isNotEmpty()) {
                    list2.forEach {
                        it?.corpApp?.appId = appIdMap.values.firstOrNull()!!
                        finalAppId = appIdMap.values.firstOrNull()!!
                        Logger3.info("CustomerServiceTooPanelHelper", "SyncLocalAppDetailToSaas change appId", appIdMap.values.firstOrNull())
                    }
                }
                // Serialized after the id rewrite, so the saved data carries the SaaS app ids.
                val pb = WwCustomer.RightBannerList().apply {
                    this.infoList = list2.filterNotNull().toTypedArray()
                }
                val data = MessageNano.toByteArray(pb)
                // The detail fetched for finalAppId is only logged; the banner operation with code
                // 1 runs whatever that fetch returned.
                if (isCorpScope) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.openApiService.GetAdminOneCorpAppDetailForSaas(
                        finalAppId
                    ) {
                        Logger3.info("CustomerServiceTooPanelHelper", "GetAdminOneCorpAppDetail  result !=null", it != null)
                        CustomerServiceToolService.getService().OperateCorpRightBannerList(1, data, listener2)
                    }
                } else {
                    Application.getInstance().GetProfileManager().GetCurrentProfile().serviceManager.openApiService.GetNewOneCorpAppDetailByAppIdForSaas(
                        finalAppId
                    ) {
                        Logger3.info("CustomerServiceTooPanelHelper", "GetNewOneCorpAppDetailByAppId  result !=null", it != null)
                        CustomerServiceToolService.getService().OperateMergedPersonalRightBannerList(1, data, listener2)
                    }
                }
            }

            // Existing items (isNew false) are first synced to SaaS using the first item's app id,
            // or a null array when that item has no corpApp, and then saved with operation code 1;
            // new items skip the sync and use code 2.
            if (!isNew) {
                OpenApiService.getService().SyncLocalAppDetailToSaas(list2[0]?.corpApp?.let { longArrayOf(it.appId) }, syncListener)
                return
            }

            val pb = WwCustomer.RightBannerList().apply {
                this.infoList = list2.filterNotNull().toTypedArray()
            }
            val data = MessageNano.toByteArray(pb)
            if (isCorpScope) {
                CustomerServiceToolService.getService().OperateCorpRightBannerList(2, data, listener2)
            } else {
                CustomerServiceToolService.getService().OperateMergedPersonalRightBannerList(2, data, listener2)
            }
        }


        private val typeToIconResMap = mutableMapOf<Int, Int>().apply {
            // 下面是框架写死的工具按钮
            put(8, DrawableRes2.panel_tool_icon_8)
            put(11, DrawableRes2.panel_tool_icon_11)
            put(10, DrawableRes2.panel_tool_icon_10)
            put(9, DrawableRes2.panel_tool_icon_9)
            put(7, DrawableRes2.panel_tool_icon_7)
            put(13, DrawableRes2.panel_tool_icon_13)
            put(14, DrawableRes2.panel_tool_icon_14)
            put(16, DrawableRes2.panel_tool_icon_16)
            put(17, DrawableRes2.panel_tool_icon_17)
            put(15, DrawableRes2.panel_tool_icon_13)
            put(19, DrawableRes2.panel_tool_icon_19)
            put(18, DrawableRes2.panel_tool_icon_18)
        }

        /**
         * Values are drawable ids; toBannerItem uses this table for a banner type's icon, and
         * types absent from it get default_tool_icon.
         */
        val typeToNameResMap: MutableMap<Int, Int> = mutableMapOf<Int, Int>().apply {
            // 下面是框架写死的工具按钮
            put(2, DrawableRes2.list_tool_icon_2)
            put(3, DrawableRes2.list_tool_icon_3)
            put(12, DrawableRes2.list_tool_icon_12)
            put(13, DrawableRes2.list_tool_icon_13)
            put(16, DrawableRes2.list_tool_icon_16)
            put(15, DrawableRes2.list_tool_icon_13)
            put(19, DrawableRes2.list_tool_icon_19)
            put(18, DrawableRes2.panel_tool_icon_18)
            put(17, DrawableRes2.panel_tool_icon_17)
            put(20, DrawableRes2.list_tool_icon_20)
        }

        val appIdToIconResMap: MutableMap<Long, Int> = mutableMapOf<Long, Int>().apply {
            // 根据AppID获取Icon
            put(10103L, DrawableRes2.panel_tool_icon_10)
            put(10099L, DrawableRes2.panel_tool_icon_7)
        }

        /**
         * Whether the app is one of the customer-service tools the panel knows by app id (those
         * with their own panel icon in appIdToIconResMap).
         */
        fun isCustomerServiceApp(appId: Long): Boolean {
            return appIdToIconResMap.containsKey(appId)
        }

        /**
         * 根据类型获取固定的AppId，没有时返回0
         */
        fun getAppIdForType(type: Int): Long {
            return 0L
        }

        /**
         * 根据应用详情生成BannerItem
         *
         * @param appDetail 应用管理后台数据
         * @return 生成失败时返回null
         */
        fun generateBannerItem(
            appDetail: WwOpenapi.WSNewCorpAppDetail?,
            openAppId: String?,
            itemName: String?,
            isCorpScope: Boolean
        ): BannerItem? {
            // Returns null when the feature is off, appDetail is null, the service returns no
            // bytes, or the bytes fail to parse. The last argument is 1 for personal scope and 0
            // for corp scope.
            if (FeatureSwitch.isEnabled() && appDetail != null) {
                CustomerServiceToolService.getService().GenerateBannerItemFromAppDetail(
                    MessageNano.toByteArray(appDetail),
                    openAppId ?: "",
                    itemName ?: "",
                    if (!isCorpScope) 1 else 0
                )?.run {
                    try {
                        // A parse failure is swallowed and falls through to return null.
                        return BannerItem.parseFrom(this)
                    } catch (e: Exception) {
                    }
                }
            }

            return null
        }

        /**
         * 特定类型的工具栏菜单，可自定义是否显示
         */
        fun isTypeEnabled(type: Int): Boolean {
            // Types 2 and 3 are always enabled, 23 and 24 follow their runtime switches, and every
            // other type is disabled. This decides both whether filterAndConvertBanners keeps an
            // otherwise unhandled type and which name toBannerItem prefers.
            return when (type) {
                2,
                3 -> {
                    true
                }
                23 -> {
                    EnterpriseMgrProvider.getInstance().canShowTcnt2Doc()
                }
                24 -> {
                    ConfigManager2.getInstance().tencentMeetingEnable()
                }
                else -> false
            }
        }

        /**
         * For these two types toBannerItem prefers the banner's own itemName over the app name.
         */
        fun isSpecialType(type: Int): Boolean {
            return type == 7
                    || type == 10
        }

        fun isSpecialAppId(appId: Long): Boolean {
            return appId == getAppIdForType(10)
                    || appId == getAppIdForType(7)
        }

        fun hasIconUrl(bannerItem: BannerItem?): Boolean {
            // True when at least one of the toolbar and list icon URLs is non-empty.
            return bannerItem != null && !(bannerItem.toolbarIconUrl.isEmpty() && bannerItem.listIconUrl.isEmpty())
        }

        /**
         * 标记第一次进入
         */
        fun markFirstUseDone() {
            val configFactory = ConfigFactory.getInstance()
            // The key includes the current user id, so each user on the device has a separate
            // first-use flag; false marks it done.
            configFactory.getCommonConfig().setFlag(
                "customer_service_new_style_tool_panel_first_use_${FeatureSwitch.getCurrentUserId()}",
                false
            )
        }
    }

    /**
     * getCorpDataList returns this same list object, which CorpDataListCallback later clears and
     * refills, so a caller holding it sees its contents change.
     */
    private val dataList = mutableListOf<CorpAppDetailModel>()
    /**
     * Keyed by each visible admin app's id; the item with id 10124 is also stored under its appId
     * when that is positive.
     */
    private val appDetailMap = LongSparseArray<BaseAppItem>()
    private val adminAppDetailList = mutableListOf<BaseAppItem>()  //后台下发的所有应用列表

    /**
     * Type 1 banners whose app id equals this value are always filtered out.
     */
    private val defaultAppId = 8L

    // 过滤转换列表
    private fun filterAndConvertBanners(array: Array<BannerItem>?): MutableList<CorpAppDetailModel> {
        val results = mutableListOf<CorpAppDetailModel>()
        if (array != null) {
            results.addAll(
                array
                    .filterNotNull()
                    .filter { bannerItem ->
                        val bannerItemInfo = bannerItem.itemInfo ?: ""
                        val itemType = bannerItem.itemType
                        // Only items for which this branch yields true are converted; null entries
                        // were already dropped.
                        when (itemType) {
                            1 -> {
                                // With a positive app id, the item is kept when the id is not
                                // defaultAppId and the app is in appDetailMap or the SaaS cache;
                                // e.g. app id 8 is dropped even if cached. With no corpApp or a
                                // non-positive id, the item is kept only when itemInfo is
                                // non-blank.
                                bannerItem.corpApp?.appId?.takeIf { it > 0 }?.let {
                                    val cacheAppDetail = OpenApiManager.getInstance().getCachedOneSaasCorpAppDetail(it)

                                    // 只有在应用管理后台里有的应用才显示
                                    it != defaultAppId && (appDetailMap.get(it) != null || cacheAppDetail != null)
                                } ?: !bannerItemInfo.isBlank()
                            }
                            // A missing corpApp looks up key 0 in appDetailMap; the SaaS cache is
                            // consulted only for a positive app id that appDetailMap lacks.
                            4, 6 -> {
                                // 只有能查到应用详情的才显示
                                var appDetail = appDetailMap.get(bannerItem.corpApp?.appId ?: 0L)?.corpAppDetail
                                bannerItem.corpApp?.appId?.takeIf { it > 0 }?.let {
                                    if (it > 0 && appDetail == null) {
                                        appDetail = OpenApiManager.getInstance().getCachedOneSaasCorpAppDetail(it)
                                    }
                                }

                                appDetail != null
                            }
                            // Type 19 is kept only while the message panel has a red envelope
                            // entry.
                            19 -> {
                                // 过滤工作台的外部群红包
                                MessageManager.getInstance().isMsgPanelHasRedEnvelopeEntry(null)
                            }
                            else -> {
                                // All other types, including 0, depend on isTypeEnabled, so only
                                // 2, 3, 23 and 24 can pass here.
                                isTypeEnabled(itemType)
                            }
                        }
                    }
                    .map { toBannerItem(it) }
            )
        }

        return results
    }

    // 获取后台下发的appDetail列表
    fun copyAdminAppDetailList(): List<BaseAppItem> {
        // A copy, so callers are unaffected when CorpDataListCallback clears and refills the list.
        return adminAppDetailList.toList()
    }

    /**
     * Returns the locally derived list immediately; the refreshed list arrives later through
     * callback, and a disabled feature or missing service instead yields result 1 with an empty
     * list after 5 ms.
     */
    fun getCorpDataList(callback: ResultCallback7?): List<CorpAppDetailModel> {
        val errorCallback = {
            if (callback != null) {
                ThreadUtil.postDelayed({ callback.onResult(1, emptyList()) }, 5L)
            }
        }

        // Cleared first, so a disabled feature or missing service returns an empty list.
        dataList.clear()

        if (!FeatureSwitch.isEnabled()) {
            errorCallback()
        } else {
            CustomerServiceToolService.getService()?.run {
                Logger3.info("CustomerServiceTooPanelHelper", "getCorpDataList")

                // 拉取后台应用列表
                OpenApiManager.getInstance().syncEnterpriseManageAppList(CorpDataListCallback(this, this@CustomerServiceToolsPanelHelper, callback))

                // 因为拉取后台应用列表异步，能确定的的本地数据，先写到列表中
                this.GetCorpRightBannerList().let { data ->
                    val result = try {
                        // Unparseable local data leaves dataList empty.
                        WwCustomer.RightBannerList.parseFrom(data)
                    } catch (e: Exception) {
                        null
                    }

                    result?.infoList?.let { array ->
                        dataList.addAll(filterAndConvertBanners(array))
                    }
                    Unit
                } ?: errorCallback()
            } ?: errorCallback()
        }

        return dataList
    }

    // 转换为界面使用的Item
    fun toBannerItem(banner: BannerItem?): CorpAppDetailModel {
        val detail = CorpAppDetailModel()
        if (banner != null) {
            when (val type = banner.itemType) {
                // Type 0 gets only the default icon; its name can come only from itemName at the
                // end.
                0 -> {
                    detail.setIcon("", DrawableRes2.default_tool_icon)
                }
                else -> {
                    // getAppIdForType yields 0, so takeIf drops it and the banner's corpApp appId
                    // is used; with no corpApp, the id comes from MessageManager's type mapping.
                    var targetAppId = getAppIdForType(type).takeIf { it > 0 } ?: banner.corpApp?.appId
                            ?: MessageManager.getInstance().bannerTypeToBusinissIdOrAppId_CustomerServiceToolsPanelHelper(banner.itemType)
                    // appDetailMap is checked first; the SaaS cache is checked only for a positive
                    // id.
                    val cacheAppDetail = appDetailMap.get(targetAppId)?.corpAppDetail
                    var corpApp = cacheAppDetail ?: if (targetAppId > 0) {
                        OpenApiManager.getInstance().getCachedOneSaasCorpAppDetail(targetAppId)
                    } else null

                    // 前端定义下需要用的系统内置的工作台/工具
                    typeToNameResMap[banner.itemType]?.also {
                        detail.setIcon("", it)
                    } ?: detail.setIcon("", DrawableRes2.default_tool_icon)

                    // When no detail was found, or it has app id 0, the id is tried as an open app
                    // id; the result is used only when targetAppId is positive.
                    if (corpApp == null || corpApp.appId == 0L) {
                        val appDetail = OpenApiManager.getInstance().SyncGetCachedAppDetailByOpenAppID(targetAppId)
                        if (appDetail != null) {
                            val validDetail =
                                appDetail.takeIf {
                                    targetAppId > 0
                                }
                            if (validDetail != null) {
                                corpApp = validDetail
                            }
                        }
                    }

                    if (corpApp != null) {
                        // 可自定义显示的非特殊类型优先使用应用名称，其余优先使用下发的名称
                        val name = if (!isSpecialType(banner.itemType) && isTypeEnabled(banner.itemType)) {
                            corpApp.name?.toUtf8StringAlt()?.takeIf { !it.isBlank() }
                                ?: banner.itemName ?: ""
                        } else {
                            banner.itemName.takeIf { !it.isNullOrBlank() } ?: corpApp.name?.toUtf8StringAlt()
                            ?: ""
                        }

                        detail.setName(name)

                        // Types 7 to 10 use fixed drawables; other types use the list icon URL,
                        // then the toolbar URL, then the app's image id, with a drawable looked up
                        // by targetAppId as the fallback.
                        when (banner.itemType) {
                            7 -> {
                                detail.setIcon("", DrawableRes2.fixed_tool_icon_7)
                            }
                            8 -> {
                                detail.setIcon("", DrawableRes2.fixed_tool_icon_8)
                            }
                            9 -> {
                                detail.setIcon("", DrawableRes2.fixed_tool_icon_9)
                            }
                            10 -> {
                                detail.setIcon("", DrawableRes2.fixed_tool_icon_10)
                            }
                            else -> {
                                var url = if (banner.listIconUrl.isNotEmpty()) {
                                    banner.listIconUrl
                                } else if (banner.toolbarIconUrl.isNotEmpty()) {
                                    banner.toolbarIconUrl
                                } else corpApp.imgid?.toUtf8StringAlt()?.takeIf { it.isNotEmpty() } ?: ""

                                val res = OpenApiManager.getInstance()
                                    .getWorkbenchAppIconResFromBusinessIdImpl(targetAppId.toInt()).takeIf { it > 0 }
                                detail.setIcon(url, res ?: DrawableRes2.default_tool_icon)
                            }
                        }
                    } else {
                        // With no app detail, only a non-blank list icon URL replaces the
                        // provisional icon, and no name is set here.
                        banner.listIconUrl?.takeIf { it.isNotBlank() }?.let {
                            detail.setIcon(it, DrawableRes2.default_tool_icon)
                        }
                    }
                }
            }

            detail.setBannerItem(banner)
            // The banner's itemId becomes the display order.
            detail.setOrder(banner.itemId)

            // A blank name set above falls back to the banner's itemName.
            if (detail.getName()?.isBlank() == true) {
                detail.setName(banner.itemName)
            }
        }

        return detail
    }

    // 后台应用列表返回后更新应用缓存，再拉取Banner列表
    private class CorpDataListCallback(
        private val service: CustomerServiceToolService,
        private val helper: CustomerServiceToolsPanelHelper,
        private val callback: ResultCallback7?
    ) : EnterpriseManageAppListCallback {

        /**
         * Both caches are cleared and rebuilt whatever errorCode says; a null list or filter
         * result leaves them empty.
         */
        override fun onAppListResult(errorCode: Int, appDetailList: MutableList<out BaseAppItem>?) {
            helper.adminAppDetailList.clear()
            helper.appDetailMap.clear()
            Logger3.info("CustomerServiceTooPanelHelper", "getCorpDataList appDetailList.size:${appDetailList?.size}")

            // 管理员后台可见的应用列表
            AppVisibilityFilter.getInstance().filterInVisibleAppList(appDetailList)?.filter {
                it.isVisible
            }?.forEach {
                helper.appDetailMap.put(it.id, it)
                if (it.id == 10124L) {
                    if (it.appId > 0) {
                        helper.appDetailMap.put(it.appId, it)
                    }
                }
                helper.adminAppDetailList.add(it)
            }

            Logger3.info("CustomerServiceTooPanelHelper", "getCorpDataList adminAppDetailList.size:${helper.adminAppDetailList.size}")

            // Fetched only after the caches are rebuilt, so the filter below checks apps against
            // the fresh admin list.
            service.AsyncGetCorpRightBannerList { errCode, errMsg, data ->
                Logger3.info(
                    "CustomerServiceTooPanelHelper",
                    "getCorpDataList errCode", errCode,
                    "errMsg", errMsg,
                    "data", WwUtil.bytesToString(data)
                )
                helper.dataList.clear()

                if (errCode != 0) {
                    // On error the callback gets the just-cleared, empty list.
                    callback?.onResult(errCode, helper.dataList)
                } else {
                    val result = try {
                        WwCustomer.RightBannerList.parseFrom(data)
                    } catch (e: Exception) {
                        null
                    }

                    // The callback runs only when parsing yields an info list; a parse failure or
                    // missing list leaves dataList empty and calls nothing.
                    result?.infoList?.let {
                        helper.dataList.addAll(helper.filterAndConvertBanners(it))
                        callback?.onResult(errCode, helper.dataList)
                    }
                }
            }
        }
    }

}
