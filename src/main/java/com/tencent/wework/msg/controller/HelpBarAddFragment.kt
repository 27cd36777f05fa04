/*
 * Shows a tabbed list of apps that can be added to a help bar, and routes a tap on one to a mini
 * program launch, a customer-service link editor or a web page. bindView finds the views and wires
 * the three tab headers to setTab. initData then attaches the adapter, empties the three tab lists
 * and calls refreshList, which points currentDataList at the chosen tab's list (or a merged copy
 * when no tab is chosen) and rebinds the adapter. HelpBarItem works out its id, detail, URL and
 * enabled state from whichever backing data is attached to it. The fragment listens on the helper
 * topic from initView until onDestroy and passes link data from it to the subclass's
 * onLinkDataReceived; SupportChecker decides from an app detail whether that app qualifies.
 */
package com.tencent.wework.msg.controller

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.tencent.mm.api.AppBrandVisitScene
import com.tencent.mm.api.IdKey_78503230
import com.tencent.mm.plugin.appbrand.jsapi.extension.share.ShareAppMessageParcel
import com.tencent.wework.common.controller.BaseFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.wework.setting.api.AppItemData
import com.tencent.weworklocal.msg.api.HelpBarAddEditLinkData

import unnamed.AppConfigBundle
import unnamed.BaseAppItem
import unnamed.BaseViewHolder4
import unnamed.BytesUtil
import unnamed.ConfigManager2
import unnamed.EnterpriseMgrProvider
import unnamed.ItemAdapter2
import unnamed.ItemClickListener
import unnamed.ListItem
import unnamed.Logger2
import unnamed.MessageManager
import unnamed.AppletNavigator
import unnamed.WebNavigator
import unnamed.WxAppProvider
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.StringUtil3
import unnamed.TPFEvent
import unnamed.TPFEventListener
import unnamed.ViewIds4

abstract class HelpBarAddFragment : BaseFragment(), TopBarView.OnButtonClickListener,
    TPFEventListener {

    companion object {
        const val TAG = "HelpBarAddFragment"

        /**
         * One shared checker for all instances, so isSupported keeps no per-fragment state.
         */
        @JvmField
        val supportChecker = SupportChecker()

        /**
         * The same array is passed to register in initView and to unregister in onDestroy, so a
         * topic added here is subscribed and released as a pair.
         */
        @JvmField
        val helpBarTopics =
            arrayOf("event_topic_customer_service_tools_panel_helper")
    }

    lateinit var list: RecyclerView
    /**
     * Filled by createAdapter while the object is constructed, so an override of createAdapter
     * decides the adapter type for the whole fragment.
     */
    val adapter: HelpBarAdapter = createAdapter()

    @JvmField
    var currentDataList: MutableList<ListItem<*>> = mutableListOf()

    open fun createAdapter(): HelpBarAdapter = HelpBarAdapter()
    var ownAppList = mutableListOf<ListItem<*>>()
    var thirdPartyList = mutableListOf<ListItem<*>>()
    var littleAppList = mutableListOf<ListItem<*>>()

    /**
     * -1 means no tab is chosen, and refreshList then shows all three lists merged; setTab stores
     * 0, 1 or 2.
     */
    var tabIndex = -1

    override fun baseContentLayout(): Int = ResourceIds6.fragment_help_bar_add

    override fun bindView() {
        super.bindView()
        initTopBar()
        updateAdminTitle()
        // setupList reads this lateinit field, so bindView must run before initData or the first
        // access throws.
        list = contentView.findViewById(ViewIds4.help_bar_setting_list)

        contentView.findViewById<View>(ViewIds4.tab_own_app_layout).setOnClickListener {
            setTab(0)
        }
        contentView.findViewById<View>(ViewIds4.tab_thirdpart_app_layout).setOnClickListener {
            setTab(1)
        }
        contentView.findViewById<View>(ViewIds4.tab_little_app_layout).setOnClickListener {
            setTab(2)
        }
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super<BaseFragment>.initData(context, attrs)
        setupList()
        // Emptying before the first refreshList means the empty container is shown until items are
        // added and the list is refreshed again.
        clearLists()
        refreshList()
    }

    fun initTopBar() {
        topBar.setWhiteStyle(true)
        // The top bar colour is passed only when its background is a plain ColorDrawable,
        // otherwise null; the last argument is the inverse of dark mode.
        adjustSystemStatusBar(
            false,
            (topBar.background as? ColorDrawable)?.color,
            !ConfigManager2.get().isDarkMode
        )
    }

    override fun initView() {
        super.initView()
        WwUtil.getEventCenter().register(this, *helpBarTopics)
    }

    open fun clearLists() {
        ownAppList.clear()
        thirdPartyList.clear()
        littleAppList.clear()
    }

    /**
     * Enabled items always go to the little-app list; other items go to the third-party list only
     * when their jump URL is not blank and are dropped otherwise. Nothing here adds to ownAppList,
     * and the screen changes only on the next refreshList.
     */
    fun addItem(item: HelpBarItem?) {
        item?.apply {
            if (this.isEnabled) {
                littleAppList.add(item)
            } else {
                if (this.getJumpUrl().isNullOrBlank().not()) {
                    thirdPartyList.add(item)
                }
            }
        }
    }

    fun updateEmptyView() {
        if (currentDataList.isEmpty()) {
            findView(ViewIds4.empty_container).visibility = View.VISIBLE
        } else {
            findView(ViewIds4.empty_container).visibility = View.GONE
        }
    }

    fun getCurrentDataList(): List<ListItem<*>> = currentDataList

    /**
     * Called by refreshList before binding. When a tab is chosen, the list passed in is that tab's
     * own list, so changes made here also change the stored tab list.
     */
    open fun onDataListChanged(mCurrentDataList: MutableList<ListItem<*>>) {

    }

    override fun onDestroy() {
        super.onDestroy()
        WwUtil.getEventCenter().unregister(this, *helpBarTopics)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTPFEvent(event: TPFEvent?) {
        super<TPFEventListener>.onTPFEvent(event)
    }

    override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
        // Only msgCode 100 on the helper topic with a HelpBarAddEditLinkData payload reaches
        // onLinkDataReceived; every other event, and a payload of another type, goes to the base
        // fragment.
        when (topic) {
            "event_topic_customer_service_tools_panel_helper" -> {
                when (msgCode) {
                    100 -> {
                        (obj as? HelpBarAddEditLinkData)?.apply {
                            onLinkDataReceived(this)
                        }
                    }
                    else -> {
                        super<BaseFragment>.onTPFEvent(topic, msgCode, arg1, arg2, obj)
                    }
                }
            }

            else -> {
                super<BaseFragment>.onTPFEvent(topic, msgCode, arg1, arg2, obj)
            }
        }
    }

    abstract fun onLinkDataReceived(data: HelpBarAddEditLinkData?)

    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            // Button id 1 closes the screen; any Throwable thrown by finish is swallowed, so the
            // click never propagates an error.
            1 -> {
                try {
                    finish()
                } catch (e: Throwable) {
                }
            }
        }
    }

    /**
     * A null detail does nothing. The username, app id and enter path are read from the detail's
     * wxaInfo as UTF-8, the detail id travels in the bundle under "id", and LaunchCallback logs
     * how the launch ends.
     */
    fun launchMiniProgram(detail: WwOpenapi.WSNewCorpAppDetail?) {
        detail ?: return
        val params = Bundle()
        params.putLong("id", detail.id)
        val username = StringUtil3.utf8String(detail.wxaInfo.userName)
        val appId = StringUtil3.utf8String(detail.wxaInfo.appid)
        val path = StringUtil3.utf8String(detail.wxaInfo.enterPath)
        AppletNavigator.get().obtain(username, appId)
            .enterPath(path)
            .version(detail.wxaInfo.version)
            .visitScene(AppBrandVisitScene.transformScene(false, 1123))
            .fromScene(IdKey_78503230.FromScene.WORKSPACE)
            .withBundle(params)
            .withActionBar(WxAppProvider.getWxApp().create("selectappfromhelpbaradd_always_enable"))
            .observeOn(LaunchCallback(appId))
            .launch(context)
    }

    /**
     * Only the tip text differs between admins and members; the go button is hidden in both cases.
     */
    fun updateAdminTitle() {
        val enterpriseMgr = EnterpriseMgrProvider.get()
        if (enterpriseMgr.isCurrentEnterpriseAdmin) {
            (findView(ViewIds4.empty_tips) as TextView).setText(ResourceIds11.help_bar_add_admin_tips)
            findView(ViewIds4.go_btn).visibility = View.GONE
        } else {
            (findView(ViewIds4.empty_tips) as TextView).setText(ResourceIds11.help_bar_add_member_tips)
            findView(ViewIds4.go_btn).visibility = View.GONE
        }
    }

    fun setupList() {
        list.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        list.adapter = adapter
        // Long clicks return false, so they are not consumed here.
        adapter.setListener(object : ItemClickListener {
            override fun onItemLongClick(
                index: Int,
                sectionIndex: Int,
                v: View?,
                target: View?,
                holder: BaseViewHolder4?
            ): Boolean = false

            override fun onItemClick(
                index: Int,
                sectionIndex: Int,
                v: View?,
                target: View?,
                holder: BaseViewHolder4?
            ) {
                // The index is looked up in currentDataList, so it has to match what was last
                // bound to the adapter by refreshList.
                val item = getCurrentDataList()[index]
                if (item != null) {
                    Logger2.debug("test helpbaradd", Gson().toJson(item))
                    if (item is HelpBarItem) {
                        // Enabled items launch their mini program. Otherwise a customer-service
                        // app opens the link editor, and any other app with a non-blank jump URL
                        // opens a web page; an item with neither does nothing.
                        if (item.isEnabled) {
                            launchMiniProgram(item.getAppDetail())
                        } else {
                            if (CustomerServiceToolsPanelHelper.Companion.isCustomerServiceApp(item.getAppId())) {
                                // The link data carries the item's title and image, fromType 0 and
                                // a share parcel holding only the app id as a string.
                                val data = HelpBarAddEditLinkData()
                                data.linkTitle = item.getTitle()
                                data.fromType = 0
                                data.linkImgUrl = item.getImageUrl()
                                val shareAppMessageParcel = ShareAppMessageParcel()
                                shareAppMessageParcel.setAppid(item.getAppId().toString())
                                data.parcel = shareAppMessageParcel
                                MessageManager.get()
                                    .startHelpBarAddEditActivityFromList(data)
                            } else {
                                if (item.getJumpUrl().isNullOrBlank().not()) {
                                    // The id passed at the end is the detail id, or 0 when the
                                    // item has no detail.
                                    WebNavigator.get().startWebActivityForBarAdd(
                                        context,
                                        2,
                                        item.getTitle(),
                                        item.getJumpUrl(),
                                        item.getImageUrl(),
                                        true,
                                        item.getAppDetail()?.id ?: 0L
                                    )
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    fun refreshList() {
        // A fresh list, so that the tab lists the current list may point to are kept
        currentDataList = mutableListOf()
        // Tabs 0 to 2 alias the tab list itself; any other value, including the initial -1, copies
        // all three lists in own, third-party, little-app order. For example, with 2, 1 and 3
        // items respectively the merged list has 6 entries.
        when (tabIndex) {
            0 -> currentDataList = ownAppList
            1 -> currentDataList = thirdPartyList
            2 -> currentDataList = littleAppList
            else -> {
                currentDataList.addAll(ownAppList)
                currentDataList.addAll(thirdPartyList)
                currentDataList.addAll(littleAppList)
            }
        }
        onDataListChanged(currentDataList)
        adapter.bindData(currentDataList)
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * An index outside 0..2 changes no tab visuals but still stores the index, so refreshList
     * shows the merged list.
     */
    fun setTab(index: Int) {
        tabIndex = index
        when (index) {
            0 -> {
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_own_app).isSelected = true
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_thirdpart_app).isSelected = false
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_little_app).isSelected = false

                requireView().findViewById<View>(ViewIds4.bottom_line_own_app).visibility = View.VISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_thirdpart_app).visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_little_app).visibility = View.INVISIBLE
            }
            1 -> {
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_own_app).isSelected = false
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_thirdpart_app).isSelected = true
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_little_app).isSelected = false

                requireView().findViewById<View>(ViewIds4.bottom_line_own_app).visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_thirdpart_app).visibility = View.VISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_little_app).visibility = View.INVISIBLE
            }
            2 -> {
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_own_app).isSelected = false
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_thirdpart_app).isSelected = false
                requireView().findViewById<ConfigurableTextView>(ViewIds4.tab_little_app).isSelected = true

                requireView().findViewById<View>(ViewIds4.bottom_line_own_app).visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_thirdpart_app).visibility = View.INVISIBLE
                requireView().findViewById<View>(ViewIds4.bottom_line_little_app).visibility = View.VISIBLE
            }
        }
        refreshList()
    }

    open class HelpBarAdapter : ItemAdapter2() {

        open class HelpBarViewHolder(itemView: View?, adapter: ItemAdapter2?, index: Int) :
            BaseViewHolder4(itemView, adapter, index) {

            init {
                // The view type is passed in as index, so only type 0 holders register the item
                // layout, icon and text views that setData looks up.
                if (index == 0) {
                    installView(ViewIds4.item_layout)
                    installView(ViewIds4.item_icon)
                    installView(ViewIds4.item_text)
                }
            }

            fun loadIcon(mLeftIconView: PhotoImageView, url: String, imgId: Int) {
                mLeftIconView.setImageResized(url, imgId, true, null)
                mLeftIconView.visibility = View.VISIBLE
            }

            override fun setData(preItem: ListItem<*>?, curItem: ListItem<*>?, nextItem: ListItem<*>?) {
                // Only type 0 items that are HelpBarItem are drawn; any other item leaves the
                // holder's views as they were.
                when (curItem?.type) {
                    0 -> {
                        if (curItem is HelpBarItem) {
                            (getView(ViewIds4.item_text) as TextView).setText(WwUtil.toDisplayText(curItem.getTitle()))
                            loadIcon(
                                getView(ViewIds4.item_icon) as PhotoImageView,
                                curItem.getImageUrl() ?: "",
                                curItem.getImgId()
                            )
                        }
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder4 {
            // Type 0 inflates the help bar row; every other type is left to the base adapter
            // through onCreateViewHolder_2.
            return when (viewType) {
                0 -> {
                    HelpBarViewHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(ResourceIds6.item_help_bar_add, parent, false),
                        this, viewType
                    )
                }
                else -> {
                    onCreateViewHolder_2(parent, viewType)
                }
            }
        }
    }

    /**
     * Always created with list type 0, which is the type the adapter inflates and the holder
     * draws. The backing data may come from appInfo, appItemData or the constructor values, and
     * each getter below picks among them in its own order.
     */
    class HelpBarItem(
        key: String?,
        title: String?,
        jmpUrl: String?,
        imageUrl: String?,
        imgId: Int
    ) : ListItem<Any>(0) {
        fun getAppId(): Long {
            // Precedence is appItemData's detailId, then the resolved detail's id, then appInfo's
            // id, and 0 when none is set.
            return appItemData?.detailId ?: getAppDetail()?.id ?: appInfo?.getAppId() ?: 0L
        }

        fun getAppDetail(): WwOpenapi.WSNewCorpAppDetail? {
            // appInfo's detail wins over appItemData's when both exist.
            return appInfo?.getDetail() ?: appItemData?.mDetail
        }

        fun getImageUrl(): String? {
            return imageUrl
        }

        fun getImgId(): Int = imgId

        @JvmField
        var appItemData: AppItemData? = null
        @JvmField
        var appInfo: BaseAppItem? = null

        fun setAppItemData(data: AppItemData?) {
            this.appItemData = data
        }

        fun setAppInfo(info: BaseAppItem?) {
            this.appInfo = info
        }

        fun getJumpUrl(): String? {
            // A detail with homeInfo always wins: its bytes are decoded and trimmed, so a blank
            // homeInfo gives a blank result instead of falling back. The stored jumpUrl is used
            // only when there is no detail or no homeInfo.
            return getAppDetail()?.homeInfo?.let { BytesUtil.bytesToString(it) }?.trim() ?: jumpUrl
        }

        @JvmField
        var jumpUrl: String? = null
        @JvmField
        var title: String? = null
        @JvmField
        val imageUrl: String?
        @JvmField
        var imgId = -1

        fun getExtraInfo(): AppConfigBundle? = extraInfo
        fun setExtraInfo(extra: AppConfigBundle?) {
            this.extraInfo = extra
        }

        @JvmField
        var extraInfo: AppConfigBundle? = null

        /**
         * The properties share their names with the constructor parameters, so each is copied from
         * the parameter explicitly here.
         */
        init {
            this.title = title
            this.imageUrl = imageUrl
            this.jumpUrl = jmpUrl
            this.imgId = imgId
        }

        /**
         * appInfo's answer takes precedence; appItemData's flag check is used only without
         * appInfo, and an item with neither is never enabled.
         */
        val isEnabled: Boolean get() = appInfo?.isMiniApp() ?: appItemData?.hasFlag2048() ?: false
        fun getTitle(): String? = title
    }

    class SupportChecker {
        /**
         * A null detail returns false. The checks run in order, so a customer-service app is
         * accepted even if it would also count as a system app, and a system app is rejected
         * before the WeiXin check.
         */
        fun isSupported(detail: WwOpenapi.WSNewCorpAppDetail?): Boolean {
            var flag = false
            detail?.apply {
                Logger2.debug(
                    TAG,
                    "isSupportApp",
                    id,
                    "",
                    name?.let { BytesUtil.bytesToString(it) },
                    "isSystem(it)",
                    ConfigManager2.get().isSystem(detail),
                    "isWeiXinApp(it)",
                    ConfigManager2.get().isWeiXinApp(detail),
                    "isThirdParty",
                    ConfigManager2.get().isThirdParty(detail),
                    "isCustom",
                    ConfigManager2.get().isCustom(detail),
                    "appFlag",
                    appFlag.toString(16)
                )

                if (CustomerServiceToolsPanelHelper.Companion.isCustomerServiceApp(id)) {
                    flag = true
                } else if (ConfigManager2.get().isSystem(detail)) {
                    flag = false
                } else if (ConfigManager2.get().isWeiXinApp(detail)) {
                    Logger2.info(TAG, "isWeiXinApp")
                    flag = true
                } else if (ConfigManager2.get().isThirdParty(detail) || ConfigManager2.get().isCustom(
                        detail
                    )
                ) {
                    Logger2.debug(
                        TAG,
                        "isSupportApp it.isCircleApp.not():",
                        isCircleApp.not(),
                        " it.homeInfo?.isNotEmpty() == true: ",
                        homeInfo?.isNotEmpty() == true
                    )
                    // Third-party and custom apps qualify only when they are not circle apps and
                    // have a non-empty homeInfo; an app matching none of the earlier categories
                    // stays false.
                    flag = if (isCircleApp.not() && homeInfo?.isNotEmpty() == true) {
                        true
                    } else {
                        false
                    }
                }
            }
            return flag
        }
    }
}
