/*
 * Builds a two-column settings screen as a grid list. Position 0 is a full-width card with the
 * signed-in user's photo, names, job title and organisation; after it come up to three enterprise
 * web app entries, then fixed entries for favorites and notices, plus red envelopes when that
 * feature is enabled. updateData loads the cached user info and starts asynchronous lookups that
 * fill h5ItemDataMap, and createCells later reads that map together with the red point response to
 * build the cells. Event-center topics, user-info callbacks and activity results rebind only the
 * header card at position 0, while one message event and the shared shouldRefresh flag trigger a
 * full data refresh.
 */
package com.tencent.wework.setting.controller

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.wecomponent.MK
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.utils.StatisticsUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonInfoCardView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.common.views.RedPoint
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.login.api.UserInfo
import com.tencent.wework.setting.api.AppItemData
import com.tencent.weworklocal.foundation.callback.ICommonDataCallback
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.model.DomainInfo
import com.tencent.weworklocal.foundation.model.User

import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap

import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.ConfigFactory
import unnamed.ConfigItem
import unnamed.ConfigManager2
import unnamed.DialogItemType
import unnamed.DialogListItem
import unnamed.DrawableRes6
import unnamed.EnterpriseMgrProvider
import unnamed.FavoriteManager
import unnamed.IdRes5
import unnamed.IntentFactory
import unnamed.LayoutRes6
import unnamed.Logger2
import unnamed.Logger7
import unnamed.MainSettingRedPointRsp
import unnamed.OpenApiManager
import unnamed.RepositoryViewModel
import unnamed.SettingEngine
import unnamed.StringRes7
import unnamed.StringUtil3
import unnamed.ToastUtil2
import unnamed.TPFEventListener
import unnamed.AccountProvider
import unnamed.ViewCacheHolder
import unnamed.WebNavigator

/**
 * Listens to the event center through TPFEventListener, using the topics array; registration
 * happens in onAttach and is undone in onDetach with the same array.
 */
class MainSettingFragmentV2 : EasyListFragment<Any, MainSettingRedPointRsp>(), TPFEventListener {

    private val TAG: String = "MainSettingFragmentV2"
    private val columnCount = 2
    val topics = arrayOf("wework.login.event", "wework.msg.event", "wework.msg.yunying", "EVENT_ROTATEH_END")
    private var userInfo: UserInfo? = null
    var corpName: String = ""
    /**
     * Read once when the fragment is constructed; any config value of 0 or above counts as
     * enabled.
     */
    val openFinderProfile = ConfigManager2.get().getConfigOptionIntValue("is_open_finder_profile_new") >= 0
    /**
     * Persistent flag keyed by the current account's vid, so each account keeps its own value;
     * openMineInfo only ever turns it from false to true.
     */
    val redPointFlag = ConfigItem<Boolean>("wxfinder_red_point_showed_scene_1_" + AccountProvider.get().vid, false, false);

    /**
     * Results for either request code make onActivityResult rebind the header card.
     */
    val requestCodeMineInfo = 1
    val requestCodeOther = 2
    /**
     * Filled by updateData from DomainInfo; its order decides the order of the web app cells in
     * createCells.
     */
    var agentIds: LongArray? = null

    /**
     * Wrapped in WeakUserInfoListener, so handing it to the account lookup does not keep this
     * fragment reachable after it is gone.
     */
    val userInfoListener: UserInfo.UserInfoUpdateListener = WeakUserInfoListener(this)

    /**
     * Title, second subtitle and photo taps open the personal info page, and the footer goes to
     * onCardClicked; the other callbacks do nothing.
     */
    val itemClickListener: CommonInfoCardView.ItemClickListener = object : CommonInfoCardView.ItemClickListener {
        override fun onTitleClick(p0: View?) {
            openMineInfo()
        }

        override fun onSubTitle1Click(p0: View?) {
        }

        override fun onSubTitle2Click(p0: View?) {
            openMineInfo()
        }

        override fun onSubTitle3Click(p0: View?) {
        }

        override fun onPhotoClick(p0: View?) {
            openMineInfo()
        }

        override fun onFooterClick(p0: View?) {
            onCardClicked()
        }

        override fun onRightArrowClick(p0: View?) {
        }

        override fun onContentClick(p0: View?) {
        }

        override fun onShareClick(p0: View?) {
        }

        override fun onQrcodeFooterClick(p0: View?) {
        }

    };

    /**
     * Keyed by agent id and written from asynchronous lookup callbacks, so createCells sees only
     * the entries whose lookups have already returned.
     */
    private val h5ItemDataMap: HashMap<Long, AppItemData> = HashMap<Long, AppItemData>()

    override fun initData() {
        // Runs before the base initialization so that userInfo and agentIds are already set when
        // the base class continues.
        updateData()
        super.initData()
    }

    override fun initDivider() {
        // The decoration is only added when the layout manager is a grid; the -8dp spacing becomes
        // the inner-edge offset of the one-column cells.
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            recyclerView.addItemDecoration(
                    SpaceItemDecoration(WwUtil.dip2px(-8f))
            )
        }
    }

    override fun initLayoutManager(): RecyclerView.LayoutManager {
        return GridLayoutManager(activity, columnCount, GridLayoutManager.VERTICAL, false)
    }

    override fun initRecyclerView() {
        // Removing the animator means the frequent notifyItemChanged(0) calls rebind the header in
        // place, without the default change animation.
        super.initRecyclerView()
        //控制刷新 item刷新动画
        recyclerView.itemAnimator = null
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The header cell takes both columns and every other cell takes one. For
                    // example, position 1 then lands in the left column, 2 in the right and 3 in
                    // the left again.
                    val cell = adapter.getCell(position)
                    return if (cell is MainInfoCell) columnCount else 1
                }
            })
        }
    }

    override fun initViewModel(): EasyViewModel<Any, MainSettingRedPointRsp> {
        // Scoped to this fragment, so the same view model instance survives configuration changes
        // of this fragment.
        return ViewModelProviders.of(this).get(RepositoryViewModel::class.java);
    }

    fun isEngMode(): Boolean {
        return SettingEngine.getInstance().isEngNameMode
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the header is rebound. updateData keeps an existing userInfo, so newer user details
        // arrive through the user-info listener instead.
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == requestCodeMineInfo || requestCode == requestCodeOther) {
            updateData()
            adapter.notifyItemChanged(0);
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        WwUtil.getEventCenter().register(this, *topics)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes6.fragment_main_setting_v2, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        WwUtil.getEventCenter().unregister(this, *topics)
    }

    override fun onResume() {
        // shouldRefresh is shared by all instances through the companion object; any settings item
        // click sets it, so returning from the launched screen reloads the list once and clears
        // the flag.
        if (shouldRefresh) {
            shouldRefresh = false
            onDataRefresh()
        }
        super.onResume()
    }

    override fun onTPFEvent(topic: String?, msgType: Int, result: Int, arg1: Int, arg2: Any?) {
        // Three of the topics only rebind the header after refreshing cached data, while the
        // message event reloads the whole list; any other topic or message type is ignored.
        when (topic) {
            "EVENT_ROTATEH_END" -> {
                if (msgType == 101) {
                    updateData()
                    adapter.notifyItemChanged(0);
                }
            }
            "wework.msg.yunying" -> {
                if (msgType == 23) {
                    updateData()
                    adapter.notifyItemChanged(0);
                }
            }
            "wework.msg.event" -> {
                if (msgType == 20) {
                    onDataRefresh()
                }
            }
            "wework.login.event" -> {
                if (msgType == 1) {
                    updateData()
                    adapter.notifyItemChanged(0);
                }
            }

        }
    }

    /**
     * Called through WeakUserInfoListener. A null userInfo is ignored; otherwise the cached value
     * is replaced and the header at position 0 is rebound.
     */
    fun onUserInfoUpdate(pbUser: User?, userInfo: UserInfo?) {
        Logger2.debug(TAG, "onUserInfoUpdate()", userInfo)
        if (userInfo != null) {
            this.userInfo = userInfo;
            adapter.notifyItemChanged(0)
        }
    }

    override fun refreshParam(): Any {
        // A new empty object is returned each time, so the refresh request carries no parameters.
        return Any()
    }

    //设置页我的信息
    inner class MainInfoCell : BaseCell<Any>(Any()) {
        /**
         * Cached per cell instance so that the same photo URL is not reloaded on every rebind;
         * createCells makes a new cell on each build, so the cache starts empty then.
         */
        var headUrl = ""

        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            val itemView = CommonInfoCardView(parent.context)
            itemView.setOnItemClickListener(itemClickListener)
            // Any long-pressed text on the card opens a one-item dialog, and choosing copy puts
            // that text on the clipboard and shows a toast.
            itemView.setAllTextOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(p0: View?): Boolean {
                    val textView = p0 as? TextView
                    val dialogList = ArrayList<DialogListItem>()
                    dialogList.add(DialogListItem(WwUtil.getString(StringRes7.copy), DialogItemType.COPY))
                    BaseDialogUtil.showListDialog(activity, null, dialogList, object : CustomListDialog.ListItemClickListener {
                        override fun onListItemClick(item: DialogListItem?) {
                            if (item != null && item.itemId === DialogItemType.COPY) {

                                WwUtil.copyToClipboard("copy", textView?.text.toString())
                                ToastUtil2.show(WwUtil.getString(StringRes7.copy_success), 1)
                            }
                        }
                    })
                    // Returns true, so the long click is consumed and the card's own click
                    // handling does not run on release.
                    return true
                }
            })

            itemView.setContainerBackground(0)
            itemView.setContainerClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    openMineInfo()
                }

            })
            return ViewCacheHolder(itemView)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // Does nothing if the item view is not a CommonInfoCardView. Otherwise each bind step
            // writes one part of the card, and layout and background are adjusted after all text
            // is set.
            val view = (viewHolder.itemView as? CommonInfoCardView?) ?: return
            bindAvatar(view)
            bindCompanyName(view)
            bindTitle(view)
            bindSubTitle1(view)
            bindSubTitle2(view)
            bindEmptyExtra(view)
            view.updateTitlePhotoLayout();
            view.setSubTitlePhotosParams(20);
            view.setContainerBackground(0)
            bindEmptyTail(view)
        }

        private fun bindEmptyTail(view: CommonInfoCardView) {
        }

        private fun bindAvatar(view: CommonInfoCardView) {
            val userInfo = this@MainSettingFragmentV2.userInfo
            if (userInfo != null) {
                val vidUser = userInfo.mUser
                val headUrl = vidUser.getHeadUrl()
                // The photo loads when the URL differs from the cached one or when the cache is
                // empty, so an empty URL is requested again on every bind.
                if (!this.headUrl.equals(headUrl) || this.headUrl.length == 0) {
                    this.headUrl = headUrl
                    view.setPhotoImage(headUrl, DrawableRes6.default_avatar, false)
                }
                Logger2.debug(TAG, "updatePersonalInfo()",
                        userInfo.englishName, userInfo.zhName, this.headUrl)
            }
        }

        private fun bindCompanyName(view: CommonInfoCardView) {
            // With main units enabled, the party name of the user's main unit is shown, and an
            // empty string is shown whenever the user info, the user or the unit is missing.
            // Otherwise the current corp short name is shown with a verification icon.
            if (WwUtil.appEnv.isMainUnitEnabled()) {
                val userInfo = this@MainSettingFragmentV2.userInfo
                if (userInfo != null) {
                    val user = userInfo.mUser
                    if (user != null) {
                        if (user.getMainUnitInfo() != null) {
                            // corpName is only updated when a name is found; in the empty cases it
                            // keeps its previous value.
                            corpName = StringUtil3.utf8String(user.getMainUnitInfo().partyName);
                            view.setSubTitle3(corpName);
                        } else {
                            view.setSubTitle3("")
                        }
                    } else {
                        view.setSubTitle3("")
                    }
                } else {
                    view.setSubTitle3("")
                }

            } else {
                corpName = EnterpriseMgrProvider.get().getCurrentCorpShortName();
                view.setSubTitle3(corpName);
                val drawableRes =
                        if (EnterpriseMgrProvider.get().isCorpVerified(AccountProvider.get().getLoginUser()))
                            DrawableRes6.icon_corp_verified
                        else if (!EnterpriseMgrProvider.get().isCurrentCorpAuthLicence)
                            DrawableRes6.icon_corp_unverified
                        else
                            0
                view.setmSubtitle3TextViewDrawable(drawableRes);
            }
            view.setSubTitle3ArrowVisible(false)
        }

        private fun bindEmptyExtra(view: CommonInfoCardView){
        }

        private fun bindSubTitle2(view: CommonInfoCardView) {
            // When no profile exists, the second subtitle is not touched, so it keeps whatever the
            // view last held.
            if (AccountProvider.get().isProfileExist()) {
                val jobTitle = userInfo?.getJobTitle(-1L, true)
                if (!StringUtil3.isEmpty(jobTitle)) {
                    // A blank job title, or a null one when userInfo is missing, clears the
                    // subtitle instead.
                    view.setSubTitle2(jobTitle, 32767);
                } else {
                    view.setSubTitle2("")
                }
            }

        }

        private fun bindSubTitle1(view: CommonInfoCardView) {
            val userInfo = this@MainSettingFragmentV2.userInfo
            if (userInfo != null) {
                // The subtitle shows the name the title does not use. Outside English mode, or
                // when there is no English name, the English name is shown only if the user has a
                // non-blank nickname; in English mode with an English name, the Chinese name is
                // shown.
                if (!isEngMode() || StringUtil3.isEmpty(userInfo.englishName)) {
                    val user = userInfo.mUser
                    if (user != null && !user.isNickNameBlank()) {
                        view.setSubTitle1(userInfo.englishName)
                    } else {
                        view.setSubTitle1("")
                    }
                } else {
                    view.setSubTitle1(userInfo.zhName)
                }
            }

        }

        private fun bindTitle(view: CommonInfoCardView) {
            view.setTitleRightArrowVisible(false);

            val userInfo = this@MainSettingFragmentV2.userInfo
            if (userInfo != null) {
                // The English name is used only in English mode and only when it is not empty; in
                // all other cases the Chinese name is used.
                if (isEngMode() && !StringUtil3.isEmpty(userInfo.englishName)) {
                    view.setTitle(userInfo.englishName)
                } else {
                    view.setTitle(userInfo.zhName)
                }
            }
        }

    }

    /**
     * Cell order is fixed: header, then web apps, then favorites, notices and the optional red
     * envelope entry. Red points come from the response map, and a missing key counts as false.
     */
    override fun createCells(data: MainSettingRedPointRsp, z: Boolean): MutableList<BaseCell<*>> {
        val cells = ArrayList<BaseCell<*>>()

        cells.add(MainInfoCell())

        val ids = agentIds
        // Walks agentIds in order and skips ids whose lookup has not stored an entry, stopping
        // after three cells. For example, with ids [5, 9, 12, 20] and entries only for 9, 12 and
        // 20, the cells are 9, 12 and 20; with entries for all four, 20 is dropped.
        if (h5ItemDataMap.size > 0 && ids != null) {
            Logger7.info(TAG, "initH5ItemViews, size : ", h5ItemDataMap.size)
            var index = 0
            for (i in 0 until ids.size) {
                val agentId = ids[i]
                val itemData = h5ItemDataMap[agentId]
                Logger7.info(TAG, "initH5ItemViews, agentId : ", agentId, " itemData != null", (itemData != null))
                if (itemData != null) {
                    // Web app cells get no drawable, because their icon is loaded from the app's
                    // URL when the cell is bound.
                    cells.add(SettingItemCell(SettingItemData(SettingFunctionType.SETTING_H5, itemData.appName, null, false, itemData)))
                    index += 1;
                    if (index >= 3) {
                        break;
                    }
                } else {
                    Logger7.info(TAG, "itemData is null, index : ", i)
                }
            }
        }

        cells.add(SettingItemCell(SettingItemData(SettingFunctionType.SETTING_COLLECT, WwUtil.getString(StringRes7.setting_my_collection), WwUtil.getDrawable(DrawableRes6.icon_setting_collection), data.redPointMap[SettingFunctionType.SETTING_COLLECT] ?: false, null)))
        cells.add(SettingItemCell(SettingItemData(SettingFunctionType.SETTING_NOTICE, WwUtil.getString(StringRes7.setting_my_notice), WwUtil.getDrawable(DrawableRes6.icon_setting_notice), data.redPointMap[SettingFunctionType.SETTING_NOTICE] ?: false, null)))
        if (EnterpriseMgrProvider.get().hasHongBao())
            cells.add(SettingItemCell(SettingItemData(SettingFunctionType.SETTING_HONGBAO, WwUtil.getString(StringRes7.red_envelop), WwUtil.getDrawable(DrawableRes6.icon_setting_red_envelope), data.redPointMap[SettingFunctionType.SETTING_HONGBAO] ?: false, null)))

        return cells

    }

    /**
     * createCells only builds COLLECT, NOTICE, HONGBAO and H5 cells; any other type reaches the
     * empty else branch of the click handler.
     */
    enum class SettingFunctionType() {
        SETTING_COLLECT,
        SETTING_TODO,
        SETTING_COMMUTE,
        SETTING_FULI,
        SETTING_HONGBAO,
        SETTING_NAME_CARD,
        SETTING_NOTICE,
        SETTING_H5
    }

    //设置页item
    inner class SettingItemCell(data: SettingItemData) : BaseCell<SettingItemData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes6.item_main_setting, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val settingContainer = viewHolder.itemView.findViewById<LinearLayout>(IdRes5.setting_container)
            val settingTitle = viewHolder.itemView.findViewById<TextView>(IdRes5.setting_title)
            val settingIcon = viewHolder.itemView.findViewById<PhotoImageView>(IdRes5.setting_icon)
            val redPoint = viewHolder.itemView.findViewById<RedPoint>(IdRes5.setting_red_point)
            settingTitle.text = data.settingTitle
            // The drawable is set first, and web app cells then load their icon from the app data,
            // since their drawable is null.
            settingIcon.setImageDrawable(data.settingRes)
            if (data.type == SettingFunctionType.SETTING_H5 && data.itemData != null) {
                settingIcon.setImage(data.itemData!!.iconUrl);
            }
            redPoint.setShowSmallRedPoint(data.showRedPoint)

            settingContainer.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Set before dispatching so that onResume reloads the list after the launched
                    // screen closes.
                    shouldRefresh = true;
                    when (data.type) {
                        SettingFunctionType.SETTING_COLLECT -> {
                            openMyFavorites()
                        }
                        SettingFunctionType.SETTING_NOTICE -> {
                            openAlertList()
                        }
                        SettingFunctionType.SETTING_HONGBAO -> {
                            ConfigManager2.get().setItemRedClicked("rp.redenvolope")
                            openRedEnvelopeStatistics()
                        }
                        SettingFunctionType.SETTING_H5 -> {
                            // Apps with an offline file id go through the update check and widget
                            // start; the rest are opened as enterprise apps directly.
                            if (data.itemData!!.offlineAppFileid.length > 0) {
                                WebNavigator.get().checkUpdateAndStartWidget(data.itemData, activity)
                            } else {
                                OpenApiManager.get().openEnterpriseApp(activity, data.itemData)
                            }
                        }
                        else -> {
                        }
                    }
                }
            })
        }
    }

    /**
     * Gives the full-width header 4dp on both sides. Every other cell gets 4dp on its outer edge
     * and the given spacing on its inner edge: odd positions sit in the left column and even ones
     * in the right. All cells get -16dp at the bottom.
     */
    class SpaceItemDecoration(space: Int) : RecyclerView.ItemDecoration() {
        val spacing = space;
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildPosition(view) == 0) {
                outRect.right = WwUtil.dip2px(4f)
                outRect.left = WwUtil.dip2px(4f)
                outRect.bottom = WwUtil.dip2px(-16f)
                return
            }
            //偶数位置的item
            if (parent.getChildPosition(view) % 2 == 0) {
                outRect.right = WwUtil.dip2px(4f)
                // With the -8dp spacing from initDivider, a right-column cell such as position 2
                // gets left = -8dp and right = 4dp.
                outRect.left = spacing
                outRect.bottom = WwUtil.dip2px(-16f)
            }
            //奇数位置的item
            if (parent.getChildPosition(view) % 2 == 1) {
                outRect.right = spacing
                outRect.left = WwUtil.dip2px(4f)
                outRect.bottom = WwUtil.dip2px(-16f)
            }
        }

    }

    /**
     * The key is made per corp. A missing key reads as false, and otherwise the stored boolean is
     * returned.
     */
    private fun isMineInfoPageShown(): Boolean {
        val account = MK.service(IAccount::class.java)
        val key = "key_setting_show_mine_info_page" + account.corpId
        return if (ConfigFactory.getInstance().getCommonConfig().contains(key)) {
            val commonConfig = ConfigFactory.getInstance().getCommonConfig();
            commonConfig.getBoolean(key, false)
        } else false
    }

    private fun openMyFavorites() {
        // The collection red point is cleared before the favorites screen opens.
        SettingEngine.getInstance().clearRedPoint("rp.collect")
        val intent = FavoriteManager.get().obtainIntent_MyFavoriteActivity(activity)
        startActivity(intent)
    }

    private fun updateData() {
        // A failure in the account lookup is logged and swallowed, so the web app ids below are
        // still loaded.
        try {
            val account = AccountProvider.get()
            if (account.isProfileExist()) {
                val loginUserInfo = AccountProvider.get().getLoginUserInfo(userInfoListener, true)
                // The lookup runs on every call with the listener attached, but the result is only
                // stored when nothing is cached yet.
                if (userInfo == null) {
                    userInfo = loginUserInfo
                }
            }
        } catch (e: Exception) {
            Logger2.error(TAG, "updateData: ", e)
        }
        agentIds = DomainInfo.get()?.myinfoH5AgentIds
        if (agentIds != null && agentIds!!.size > 0) {
            Logger7.info(TAG, "loadH5AppItems, size : ", agentIds!!.size)

            for (agentId in agentIds!!) {
                // Ids of 0 or below are skipped; each remaining id starts its own asynchronous
                // detail request.
                if (agentId > 0) {
                    val currentProfile = Application.getInstance().GetProfileManager().GetCurrentProfile()
                    val serviceManager = currentProfile.getServiceManager()
                    val openApiService = serviceManager.getOpenApiService()
                    openApiService.GetNewOneCorpAppDetailByAgentId(agentId, object : ICommonDataCallback {
                        override fun onResult(data: ByteArray?) {
                            var appDetail: WwOpenapi.WSNewCorpAppDetail? = null;
                            try {
                                // On a parse failure appDetail stays null, so nothing is stored
                                // for that agent id.
                                appDetail = WwOpenapi.WSNewCorpAppDetail.parseFrom(data)
                            } catch (e: Exception) {
                                Logger7.error(TAG, "parse appDetail fail, agentid : ", agentId, e.message)
                            }
                            // Only details with a positive id and a status of 0 become map
                            // entries; a later result for the same agent id replaces the earlier
                            // one.
                            if (appDetail != null && appDetail.id > 0 && appDetail.stat == 0) {
                                val itemData = OpenApiManager.get().getAppItemDataFromDetail(appDetail)
                                h5ItemDataMap.put(agentId, itemData);
                            }
                        }

                    });
                }

            }

        }
    }

    fun openMineInfo() {
        // On the first open while the finder profile config is enabled, the per-account flag is
        // set to true.
        if (redPointFlag.get() == false && openFinderProfile) {
            redPointFlag.set(true)
        }
        SettingEngine.getInstance().clearRedPoint("rp.meinfo")
        // Uses requestCodeMineInfo so that onActivityResult rebinds the header when the page
        // closes; the page is then recorded as shown.
        startActivityForResult(Intent(activity, SettingMineInfoActivity::class.java), requestCodeMineInfo)
        saveMineInfoPageShown()
    }

    private fun openRedEnvelopeStatistics() {
        StatisticsUtil.report(78502492, "c_hb_history_enter", 1)
        startActivity(Intent(activity, IntentFactory.get().getRedEnvelopePersonalStatisticsActivityClass()))
    }

    private fun openAlertList() {
        val intent = Intent(activity, AlertListActivity::class.java);
        startActivity(intent)
    }

    private fun onCardClicked() {
    }

    class WeakUserInfoListener(fragment: MainSettingFragmentV2) : UserInfo.UserInfoUpdateListener {
        /**
         * Holds the fragment weakly, so updates arriving after the fragment is collected are
         * dropped.
         */
        private val fragmentRef = WeakReference<MainSettingFragmentV2>(fragment);
        override fun onUserInfoUpdate(vidUser: User, userInfo: UserInfo) {
            fragmentRef.get()?.onUserInfoUpdate(vidUser, userInfo)
        }
    }


    private fun saveMineInfoPageShown() {
        val account = AccountProvider.get()
        val corpId = account.corpId
        // A negative corp id skips the write, so nothing is recorded for that account.
        if (corpId < 0) {
            return
        }
        val key = "key_setting_show_mine_info_page$corpId"
        // Writes true only when isMineInfoPageShown reports false, so an existing true value is
        // not written again.
        if (!isMineInfoPageShown()) {
            val commonConfig = ConfigFactory.getInstance().getCommonConfig();
            commonConfig.putBoolean(key, true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Companion-level, so one flag is shared by every instance of this fragment.
         */
        var shouldRefresh = false
        @JvmStatic
        fun createIntent(context: Context): Intent {
            // The settings page is shown by the float activity, which receives this fragment's
            // class name under the fragment_class extra.
            var intent = Intent(context, MainSettingFloatActivity::class.java)
            intent.putExtra("fragment_class", MainSettingFragmentV2::class.java.name)
            return intent
        }
    }

    /**
     * settingRes and itemData are optional: createCells gives web app entries app data and no
     * drawable, and gives the fixed entries a drawable and null app data.
     */
    data class SettingItemData(val type: SettingFunctionType,
                               val settingTitle: String,
                               val settingRes: Drawable?,
                               val showRedPoint: Boolean,
                               val itemData: AppItemData?) {

    }
}
