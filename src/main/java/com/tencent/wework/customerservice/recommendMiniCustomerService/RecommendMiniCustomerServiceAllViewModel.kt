/*
 * Shows a searchable, paged list of recommendable customer-service entries, lets the user check
 * entries, and saves the checked ones as the new recommendation list. Both the paged data source
 * and the search source turn server items into rows through getMiniCustomerServiceCell. That
 * method reads and writes the shared checkStates map, keyed by kfid. Each row click toggles the
 * map and recomputes whether the top bar's done button (type 32) is enabled. Saving sends every
 * CHECKED kfid with the version from the last list response and closes the page on success. The
 * create cell and the empty cell both go through onCreateClicked, which checks limits, app
 * availability and admin rights before opening the creation page.
 */
package com.tencent.wework.customerservice.recommendMiniCustomerService

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.SearchListViewModel
import com.tencent.wework.common.list.datalist.SearchSrc
import com.tencent.wework.common.list.datalist.celldata.EmptyCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.utf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.commonFlutter.api.CommonFlutterApi
import com.tencent.wework.customerservice.recommendMiniCustomerService.RecommendMiniCustomerServiceViewModel.Companion.Param
import com.tencent.wework.customerservice.recommendMiniCustomerService.cell.MiniCustomerServiceCell
import com.tencent.wework.customerservice.recommendMiniCustomerService.celldata.MiniCustomerServiceCellData
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.logic.MiniCustomerServiceService
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetRecommendWxKfListReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.GetRecommendWxKfListRsp
import com.tencent.wework.foundation.model.pb.MiniCustomerService.ModRecommendWxKfListReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.ModRecommendWxKfListRsp
import com.tencent.wework.foundation.model.pb.MiniCustomerService.RecommendWxKfItem
import com.tencent.wework.foundation.model.pb.MiniCustomerService.SearchRecommendWxKfForNameReq
import com.tencent.wework.foundation.model.pb.MiniCustomerService.SearchRecommendWxKfForNameRsp
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.msg.api.IMsg
import com.tencent.wework.statistics.SS
import kotlinx.coroutines.launch
import unnamed.FriendsProvider as AdminSelectApi
import unnamed.OpenApiManager as AppMgrApi
import unnamed.CellDataExt
import unnamed.ColorIds
import unnamed.update
import unnamed.DialogUtil
import unnamed.ImageCellStyle as DrawableData
import unnamed.DrawableIds
import unnamed.GetRecommendWxKfListCgi
import unnamed.AvatarCell as ImageUrlData
import unnamed.ListItem5 as ListCellData
import unnamed.configure
import unnamed.PagedRequestHandler
import unnamed.StringUtil as PbStrings
import unnamed.SearchRecommendWxKfCgi
import unnamed.AdminListCallback as SelectAdminConfig
import unnamed.StringIds
import unnamed.StringUtil
import unnamed.Dividers as StyleFactory
import unnamed.CompositeItemDecoration as StyleList
import unnamed.TextData
import android.graphics.Rect
import unnamed.ToastUtil

open class RecommendMiniCustomerServiceAllViewModel : SearchListViewModel() {

    override fun getTopBarTitle(): String {
        return WwUtil.getString(StringIds.choose_customer_service_new)
    }

    /**
     * Taken from the latest list response and sent back by saveRecommendList; a successful save
     * replaces it with the version the server returns.
     */
    var version: Int = 0
    /**
     * Both are set from each list response in buildRecommendCells. onCreateClicked shows the
     * wording in a dialog and stops only when the flag is true and the wording is non-empty.
     */
    var reachCreateLimit: Boolean = false
    var reachCreateLimitWording: String = ""

    /**
     * 为 false 时 refreshIfNeeded 会重新加载
     */
    private var isLoaded: Boolean = true

    /**
     * UNABLE marks items the server reports as already added, and clicks on those rows are
     * ignored; only UNCHECKED and CHECKED flip back and forth.
     */
    enum class CheckState {
        UNABLE,
        UNCHECKED,
        CHECKED
    }

    companion object {
        fun startPage(context: Activity, param: Param) {
            CommonDataListFragment.start(
                context,
                RecommendMiniCustomerServiceAllViewModel::class.java
            ) { param }
        }
    }

    /**
     * Null until the first list or search response is converted, because it is parsed from extras
     * there. While it is null, kfScene is 0 and reportJumpClick reports nothing.
     */
    private var param: Param? = null

    // 每次读取时根据当前 param 计算
    private val kfScene: Int get() = when (param?.scene) {
        0 -> 1
        1 -> 2
        else -> 0
    }

    /**
     * Entries are added lazily by getCheckState and are never cleared here, so a choice made in
     * search results is still present when saving.
     */
    protected var checkStates: MutableMap<Long, CheckState> = mutableMapOf()

    override fun createSearchSrc(): SearchSrc<out Any, out Any> {
        return object :
            SearchSrc<SearchRecommendWxKfForNameReq, SearchRecommendWxKfForNameRsp>(SearchRecommendWxKfCgi()) {
            override fun createRequest(bundle: Bundle?): SearchRecommendWxKfForNameReq {
                return SearchRecommendWxKfForNameReq().apply {
                    keyword = searchText
                }
            }

            override fun convertResponse(data: SearchRecommendWxKfForNameRsp): MutableList<ListCellData> {
                val result = mutableListOf<ListCellData>()
                // Clearing isLoaded here makes the next onPause reload the full list.
                isLoaded = false
                param = AbsIntentParam.parse(extras) as Param?
                if (data.items.isNotEmpty()) {
                    data.items.map {
                        result.add(getMiniCustomerServiceCell(it))
                    }
                    result.add(getCreateCell())
                }
                return result
            }
        }
    }

    /**
     * 保存当前推荐列表
     */
    open fun saveRecommendList() {
        val req = ModRecommendWxKfListReq().apply {
            modCmd = 3
            version = this@RecommendMiniCustomerServiceAllViewModel.version
            // Only CHECKED kfids are sent; UNABLE and UNCHECKED ones are left out. For example,
            // states {1: CHECKED, 2: UNABLE, 3: UNCHECKED} send [1].
            newAddKfids = checkStates.filterValues { it == CheckState.CHECKED }.keys.toLongArray()
        }
        val service = MiniCustomerServiceService.getService()
        // On failure the callback shows errMsg when the server sends one. Otherwise each of the
        // two listed error codes gets its own string, and any other code gets the default string.
        service.ModifyWeChatCustomerServiceRecommendationList(
            req
        ) { errCode, errMsg, rsp ->
            val modRsp = rsp as ModRecommendWxKfListRsp?
            if (errCode == 0) {
                // The response is asserted non-null on success. Its version replaces the local
                // one, isLoaded is cleared, and the page closes.
                version = modRsp!!.version
                isLoaded = false
                finishActivity()
            } else if (errMsg.isNotEmpty()) {
                // text toast
                ToastUtil.show(errMsg)
            } else {
                // 服务端错误码对应的提示
                when (errCode) {
                    -7270037 -> {
                        ToastUtil.show(WwUtil.getString(StringIds.recommend_error_7270037))
                    }
                    -7270036 -> {
                        ToastUtil.show(WwUtil.getString(StringIds.recommend_error_7270036))
                    }
                    else -> {
                        ToastUtil.show(WwUtil.getString(StringIds.recommend_error_default))
                    }
                }
            }
        }

    }

    /**
     * Opens the admin selection list only when context is a SuperActivity; for any other context
     * nothing happens. Only the title is set on the config before it is passed along.
     */
    private fun openSelectAdminList2(context: Context) {
        val config = SelectAdminConfig()
        IMsg.AdminJumpPage.mainPage.ordinal
        config.title = WwUtil.getString(StringIds.select_admin_title)
        WwUtil.getFormattedString(StringIds.select_admin_desc, IAccount.get().loginUser.displayName)
        (context as? SuperActivity)?.let {
            AdminSelectApi.get().openSelectAdminList(
                it,
                22,
                "",
                config
            )
        }
    }


    /**
     * Runs the checks in a fixed order, and the first one that fails shows a dialog and returns:
     * create limit reached with wording, then app availability, then admin rights. Only when all
     * pass does it open the creation page, passing kfScene.
     */
    fun onCreateClicked(context: Context) {
        val isWxkfEnable = AppMgrApi.get().isAppAvailable(10151)
        if (reachCreateLimit && !StringUtil.isEmpty(reachCreateLimitWording)) {
            DialogUtil.showDialog(
                context, "", reachCreateLimitWording, WwUtil.getString(StringIds.dialog_confirm), ""
            ) { dialog, which ->
                dialog.dismiss()
            }
            return
        }
        if (!isWxkfEnable) {
            DialogUtil.showDialog(
                context, "", WwUtil.getString(StringIds.kf_app_unavailable), WwUtil.getString(StringIds.dialog_confirm), ""
            ) { dialog, which ->
                dialog.dismiss()
            }
            return
        }
        // Non-admins get a two-button dialog: the positive button opens the admin selection list,
        // and the negative button only dismisses the dialog.
        if (!IEnterpriseMgr.get().isAdministrator) {
            DialogUtil.showDialog(
                context,
                "",
                WwUtil.getString(StringIds.not_admin_tip),
                WwUtil.getString(StringIds.contact_admin),
                WwUtil.getString(StringIds.dialog_cancel)
            ) { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        openSelectAdminList2(context)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                    }
                }
            }
            return
        }
        // The creation page is started on the current top activity rather than on the given
        // context.
        CommonFlutterApi.getApi().startMiniCustomerServiceCreateActivityWithNewEngine(
            WwUtil.getTopActivity(),
            kfScene
        )
    }

    /**
     * Reports nothing when param is null or its scene is neither 0 nor 1.
     */
    private fun reportJumpClick() {
        if (param?.scene == 0) {
            SS.report(79506013, "click_tool_recomkf_jump2_kfapp", 1)
        } else if (param?.scene == 1) {
            SS.report(79506013, "click_app_recomkf_jump2_kfapp", 1)
        }
    }

    /**
     * 未加载时重新加载列表
     */
    fun refreshIfNeeded() {
        // Setting the flag before load() makes repeated calls do nothing until a converted
        // response or a save clears it again.
        if (!isLoaded) {
            isLoaded = true
            load()
        }
    }

    /**
     * Builds the link-styled create cell. A click first reports the jump for the current scene,
     * then runs the same checks as onCreateClicked.
     */
    private fun getCreateCell(): ListCellData {
        val createText = TextData(
            WwUtil.getString(StringIds.create_customer_service),
            textSize = 14,
            textColor = WwUtil.getColor(ColorIds.text_link),
            maxLines = 1,
            onClickListener = View.OnClickListener {
                reportJumpClick()
                onCreateClicked(it.context)
            }
        )
        configure(createText) {}
        return TextCellData(
            createText
        ).apply {
            // Replaces the cell's style with a start background of 32dp and a background of 20dp.
            owner.setStyleOverride(
                StyleList(
                    *arrayOf(
                        StyleFactory.createStartBackground(WwUtil.dp2px(32f)),
                        StyleFactory.createBackground(WwUtil.dp2px(20f))
                    )
                )
            )
        }
    }

    /**
     * This getter changes the map. An added item is forced to UNABLE even if it was checked
     * before, and an unknown kfid is stored as UNCHECKED. The final lookup always finds an entry,
     * because the kfid was either present already or was just inserted. Example: kfid 5, absent
     * and not added, becomes UNCHECKED; if a later response marks it added, the next call
     * overwrites it with UNABLE.
     */
    open fun getCheckState(kfItem: RecommendWxKfItem): CheckState {
        if (kfItem.isAdded) {
            checkStates[kfItem.kfid] = CheckState.UNABLE
        }
        if (!checkStates.keys.contains(kfItem.kfid)) {
            checkStates[kfItem.kfid] = CheckState.UNCHECKED
        }
        return checkStates[kfItem.kfid]!!
    }

    /**
     * Picks one of three icons for the state, from the new-style set when WwUtil.isNewStyle() is
     * true and from the older set otherwise. Calling it also registers the item in checkStates
     * through getCheckState.
     */
    private fun getCheckDrawable(item: RecommendWxKfItem): Drawable {
        return if (WwUtil.isNewStyle()) {
            when (getCheckState(item)) {
                CheckState.UNABLE -> WwUtil.getDrawable(DrawableIds.check_unable_new)
                CheckState.UNCHECKED -> WwUtil.getDrawable(DrawableIds.check_unchecked_new)
                CheckState.CHECKED -> WwUtil.getDrawable(DrawableIds.check_checked_new)
            }
        } else {
            when (getCheckState(item)) {
                CheckState.UNABLE -> WwUtil.getDrawable(DrawableIds.check_unable)
                CheckState.UNCHECKED -> WwUtil.getDrawable(DrawableIds.check_unchecked)
                CheckState.CHECKED -> WwUtil.getDrawable(DrawableIds.check_checked)
            }
        }
    }



    /**
     * Builds one row for a server item. The id is the kfid as a string, the avatar and name are
     * decoded from the protobuf fields, the description starts empty, and the leading check icon
     * reflects checkStates.
     */
    private fun getMiniCustomerServiceCell(kfItem: RecommendWxKfItem): ListCellData {
        val result = MiniCustomerServiceCellData(id = kfItem.kfid.toString())

        result.setAvatar(
            ImageUrlData(
                url = PbStrings.decode(kfItem.headImgUrl)
            )
        )

        result.setTitle(
            TextData(
                text = RecommendMiniCustomerServiceHelper.buildNameText(
                    PbStrings.decode(kfItem.name),
                    PbStrings.decode(kfItem.corpName)
                )
            )
        )

        result.setDesc(
            TextData("")
        )

        // The title text object is captured here so it can be handed to bindKfText inside the
        // coroutine below.
        val kfNameText = result.titleText

        // Runs in viewModelScope, so it is cancelled when this ViewModel is cleared.
        viewModelScope.launch {
            RecommendMiniCustomerServiceHelper.bindKfText(
                this,
                kfNameText,
                kfItem
            )
        }

        result.leadingImage =
            DrawableData(
                getCheckDrawable(kfItem)
            )

        // A click on an UNABLE row does nothing. Any other click toggles between UNCHECKED and
        // CHECKED, redraws the icon from the new state, and enables the done button (type 32) only
        // while some entry is CHECKED.
        result.contentView.setOnClickListener(View.OnClickListener {
            /**
             * 更新checked
             */
            if (getCheckState(kfItem) !=
                CheckState.UNABLE
            ) {
                // Writes through getCheckStates(), which returns the checkStates map itself, so
                // saveRecommendList and hasCheckedItems see the toggle.
                getCheckStates()[kfItem.kfid] =
                    if (getCheckState(kfItem)
                        ==
                        CheckState.UNCHECKED
                    )
                        CheckState.CHECKED
                    else
                        CheckState.UNCHECKED

                result.leadingImage?.let {

                    update(it) {
                        setIcon(
                            getCheckDrawable(kfItem)
                        )
                    }
                }
                fragmentStyle.topBarData.updateTopBar {
                    this.setButtonEnabled(
                        32,
                        hasCheckedItems()
                    )
                }
            }
        })

        // The right-side icon opens the profile page for this kfid, but only when the view's
        // context is an Activity.
        val onClickCarryListener = View.OnClickListener {
            (it.context as? Activity)?.let {
                CommonFlutterApi.getApi().startMiniCustomerServiceProfilePageActivity(
                    it,
                    kfItem.kfid,
                    1, 3
                )
            }
        }
        val myRightdrawableData = DrawableData(
            imageRes = if (
                WwUtil.isNewStyle()
            )
                DrawableIds.profile_entry_new
            else
                DrawableIds.profile_entry,
            clickListener = onClickCarryListener,
            padding = Rect()
        )
        result.setRightImage(
            myRightdrawableData
        )
        CellDataExt.setSectionType(result, kfItem.kfid.toInt())
        return result
    }

    @JvmName("checkStateMap") // the checkStates property's getter has the JVM name getCheckStates
    fun getCheckStates(): MutableMap<Long, CheckState> {
        return checkStates
    }

    /**
     * Registers the factory that turns MiniCustomerServiceCellData into MiniCustomerServiceCell,
     * then installs the default style. The top bar is assigned after fragmentStyle is replaced;
     * assigning it earlier would attach it to the discarded style.
     */
    override fun onInit() {
        super.onInit()

        /**
         * 注册客服 cell
         */
        cellTypeMap.put(
            MiniCustomerServiceCellData::class.java,
            {
                MiniCustomerServiceCell(
                    this as MiniCustomerServiceCellData
                )
            })

        /**
         * 使用默认 style
         */
        fragmentStyle = ListFragmentStyle.defaultStyle()

        /**
         * 使用 TopBar
         */
        fragmentStyle.topBarData =
            getTopBar()

    }

    /**
     * Button types used here: 1 is the close icon, 32 is the done button with its own background
     * and text color, and 16 is the search icon; type 2 only gets a color. The done button starts
     * enabled only if checkStates already holds a CHECKED entry.
     */
    private fun getTopBar(): ListTopBarData {

        return ListTopBarData.createSearchTopBar(
            title = getTopBarTitle(),
            buttonClickListener = this@RecommendMiniCustomerServiceAllViewModel,
            searchTextWatcher = this@RecommendMiniCustomerServiceAllViewModel
        ).apply {
            initTopBar {

                setBarStyle(3)
                setButton(
                    1,
                    DrawableIds.top_bar_close, 0
                )

                setButtonColor(
                    2,
                    WwUtil.getColor(ColorIds.top_bar_button)
                )
                setButton(
                    32,
                    0,
                    WwUtil.getString(StringIds.top_bar_done)
                )
                setButtonBackground(
                    32,
                    DrawableIds.top_bar_done_bg
                )
                setButtonColor(
                    32,
                    WwUtil.getColor(ColorIds.top_bar_done_text)
                )
                setButtonEnabled(
                    32, hasCheckedItems()
                )
                setButton(
                    16,
                    DrawableIds.top_bar_search, 0
                )

                // Done calls saveRecommendList and leaves closing to its callback. Close finishes
                // the hosting activity. Search clears the cached search responses, pushes an
                // update to the data LiveData and switches into search mode.
                setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(view: View?, type: Int) {
                        // 32: 完成按钮
                        if (type == 32) {
                            // The save callback finishes the activity when the save succeeds; on
                            // failure the page stays open.
                            saveRecommendList()
                        } else if (type == 1) {
                            (this@initTopBar.context as? Activity)?.finish()
                        } else if (type == 16) {
                            update(
                                fragmentStyle.topBarData
                            ) {
                                /**
                                 * 清空搜索缓存
                                 */
                                searchSrc.getResponses().clear()
                                dataSrcLiveData.update {}
                                searching = true
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * True when at least one entry is CHECKED; this value drives the enabled state of the done
     * button.
     */
    open fun hasCheckedItems(): Boolean {
        return checkStates.filterValues {
            it == CheckState.CHECKED
        }.isNotEmpty()
    }

    /**
     * When the first page is empty, the done button's text and background are cleared; otherwise
     * the text, background and text color are restored. Both updates are launched in
     * viewModelScope.
     */
    fun refreshTopBar(isEmpty: Boolean) {
        if (isEmpty) {
            viewModelScope.launch {
                fragmentStyle.topBarData.updateTopBar {
                    setButtonBackground(32, 0)
                    setButton(32, 0, 0)
                }
            }
        } else {
            viewModelScope.launch {
                fragmentStyle.topBarData.updateTopBar {
                    setButton(
                        32,
                        0,
                        WwUtil.getString(StringIds.top_bar_done)
                    )
                    setButtonBackground(32, DrawableIds.top_bar_done_bg)
                    setButtonColor(32, WwUtil.getColor(ColorIds.top_bar_done_text))
                }
            }
        }
    }

    /**
     * Stores the response's version and create-limit fields, and re-parses param from extras
     * before building rows so that kfScene and reportJumpClick see the current scene. The create
     * cell is added only when the response has items, has isEnd set, and hasCreateCell returns
     * true.
     */
    fun buildRecommendCells(data: GetRecommendWxKfListRsp): MutableList<ListCellData> {
        val result = mutableListOf<ListCellData>()
        isLoaded = false
        version = data.version
        val isNotAllowMemberMod = data.notAllowMemberMod
        reachCreateLimit = data.reachCreateLimit
        reachCreateLimitWording = data.reachCreateLimitWording.utf8String
        param = AbsIntentParam.parse(extras) as Param?
        if (data.items.isNotEmpty()) {
            // 填充基本数据
            data.items.map {
                result.add(getMiniCustomerServiceCell(it))
            }
            if (data.isEnd) {
                if (hasCreateCell()) {
                    result.add(getCreateCell())
                }
            }
        }
        return result
    }

    /**
     * Each pause reloads the list once if a converted response or a successful save has cleared
     * isLoaded since the last reload.
     */
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        refreshIfNeeded()
    }

    /**
     * The empty state shows an image, a title and a create link. The link calls onCreateClicked
     * directly and does not report the jump.
     */
    override fun createEmptyCell(): ListCellData {
        return EmptyCellData(
            DrawableData(
                imageRes = DrawableIds.empty_customer_service
            ),
            TextData(
                text = WwUtil.getString(StringIds.empty_customer_service),
                textSize = 18,
                textColor = WwUtil.getColor(ColorIds.empty_title)
            ),
            null,
            TextData(
                text = WwUtil.getString(StringIds.empty_create_customer_service),
                textColor = WwUtil.getColor(ColorIds.text_link),
                onClickListener = View.OnClickListener {
                    onCreateClicked(it.context)
                }
            )
        )
    }

    override fun createDataSrcList(): List<PagedRequestHandler<Any, Any>> {
        return listOf(object :
            DataSrc<GetRecommendWxKfListReq, GetRecommendWxKfListRsp>(GetRecommendWxKfListCgi()) {
            override fun hasMore(rsp: GetRecommendWxKfListRsp): Boolean {
                return rsp.isEnd
            }

            // Each follow-up request is built the same way as the first one and carries over the
            // previous response's context field.
            override fun buildNextRequest(
                lastRsp: GetRecommendWxKfListRsp,
                bundle: Bundle?
            ): GetRecommendWxKfListReq? {
                val result = createRequest(bundle)
                result.context = lastRsp.context
                return result
            }

            // getScene and isPage have the same fixed values on every page.
            override fun createRequest(bundle: Bundle?): GetRecommendWxKfListReq {
                return GetRecommendWxKfListReq().apply {
                    getScene = 1
                    isPage = true
                }
            }

            override fun convertResponse(data: GetRecommendWxKfListRsp): MutableList<ListCellData> {
                // Only the first stored response, compared with equals, decides how the done
                // button looks, so a later empty page cannot hide it.
                if (data == getResponses().firstOrNull()) {
                    refreshTopBar(data.items.size == 0)
                }
                val result = buildRecommendCells(data)
                return result
            }

        } as PagedRequestHandler<Any, Any>)
    }

    /**
     * Returns the base class's converted list copied into a new mutable list.
     */
    override fun transferListData(dataSrcList: List<PagedRequestHandler<Any, Any>>): MutableList<ListCellData> {
        return super.transferListData(dataSrcList).toMutableList()
    }

    /**
     * Hook for subclasses: returning false keeps the create cell out of the paged list. The search
     * source adds its create cell without consulting this hook.
     */
    open fun hasCreateCell(): Boolean {
        return true
    }
}
