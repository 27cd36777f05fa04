/*
 * Drives a paged list screen of recommended mini customer service accounts. Pages come from
 * RecommendWxKfListFetcher, and transferData turns each response into a title, a subtitle and one
 * cell per account; convertResponses then appends an entry cell that opens the full list screen.
 * The mode field switches between browse (0) and edit (1). The top-bar handler flips it, then
 * refreshes the delete icons, action buttons, entry cell and top-bar text. Param, parsed from the
 * intent extras in onViewReady, carries the scene (0, 1 or 2), which picks the subtitle, the
 * top-bar icon and the chat-opening helper a tap uses. needsRefresh is cleared when data arrives,
 * so onActivityResume reloads only after the first response has been turned into cells.
 */
package com.tencent.wework.customerservice.recommendMiniCustomerService

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.list.CommonDataListFragment
import com.tencent.wework.common.list.datalist.SingleListViewModel
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwLinkify
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.getDimensionPixelSizeRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.commonFlutter.api.CommonFlutterApi
import com.tencent.wework.customerservice.api.TransWxkfBusyActivity_Param
import com.tencent.wework.customerservice.recommendMiniCustomerService.cell.MiniCustomerServiceCell
import com.tencent.wework.customerservice.recommendMiniCustomerService.celldata.MiniCustomerServiceCellData
import com.tencent.wework.customerservice.transWxkfBusy.controller.TransWxKfBusyActivity
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.MiniCustomerService
import com.tencent.wework.statistics.SS
import kotlinx.coroutines.launch
import unnamed.AdPreferenceManager
import unnamed.AvatarCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.CellDecoration
import unnamed.CellItem
import unnamed.CellRegionStyle
import unnamed.CompositeItemDecoration
import unnamed.ImageCellStyle
import unnamed.LinkMovementHelper
import unnamed.RequestCallback2 as ListRequester
import unnamed.R
import unnamed.RecommendWxKfListFetcher
import unnamed.TextViewConfig
import unnamed.StringUtil as Utf8Util
import unnamed.ViewConfigData
import unnamed.setInitListener
import unnamed.update

class RecommendMiniCustomerServiceViewModel : SingleListViewModel<MiniCustomerService.GetRecommendWxKfListReq, MiniCustomerService.GetRecommendWxKfListRsp>() {
    /**
     * 0 is browse mode and 1 is edit mode; the top-bar toggle only alternates between them. Cells
     * read it when built, and the update methods read it again after each toggle.
     */
    var mode: Int = 0
    /**
     * Copied from the last response and put into the request built by modifyRecommendKfList.
     */
    private var version = 0
    /**
     * Starts true, so the first resume does not reload before any data has arrived. transferData
     * clears it, and refreshIfNeeded sets it again when it starts a reload.
     */
    private var needsRefresh = true
    /**
     * Stored from the last response and passed to every chat-opening helper in
     * handleRecommendKfTap.
     */
    private var welcomeMsg = ""
    /**
     * Set from the response. While true, a non-administrator gets a permission dialog instead of
     * edit mode or the full list.
     */
    var notAllowMemberMod = false
        private set
    var param: Param? = null
        private set
    /**
     * Set only after the empty-list branch of updateTopBarButtonState has blanked the settings
     * text. From then on, later calls write the label back.
     */
    private var topBarButtonInited = false

    /**
     * Param is parsed first because getTopBarButtonRes, called while building the top bar, reads
     * param?.scene. Then the cell factory and the top bar with its click handling are set up.
     */
    override fun onViewReady() {
        super.onViewReady()
        param = AbsIntentParam.parse(extras) as Param?

        cellTypeMap.put(
            MiniCustomerServiceCellData::class.java,
            { MiniCustomerServiceCell(this as MiniCustomerServiceCellData) })

        fragmentStyle = ListFragmentStyle.defaultStyle()
        fragmentStyle.topBarData = ListTopBarData.create("", 3).also { topBarData ->
            topBarData.initTopBar {
                // Slot 8 is the text button that shows the settings label in browse mode and the
                // finish label in edit mode.
                setButton(
                    8,
                    0,
                    WwUtil.getString(R.string.recom_mini_customer_service_setting_btn_txt)
                )
                // Slot 1 shows the icon chosen by getTopBarButtonRes, which is 0 in edit mode.
                setButton(
                    1,
                    getTopBarButtonRes(),
                    0
                )

                setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                    override fun onTopBarViewButtonClicked(view: View?, viewType: Int) {
                        // Slot 1 finishes the hosting activity only in browse mode; in edit mode
                        // the click is ignored.
                        if (viewType == 1) {
                            if (mode == 0) {
                                val context = this@initTopBar.context
                                if (context is Activity) {
                                    context.finish()
                                }
                            }

                        } else if (viewType == 8) {
                            // Edit mode is guarded only when the response forbids member changes,
                            // and administrators still pass. Everyone else sees dialog type 0 and
                            // mode stays unchanged.
                            if (notAllowMemberMod) {
                                val enterpriseMgr = IEnterpriseMgr.get()

                                if (!enterpriseMgr.isAdministrator) {
                                    showPermissionDialog(view!!, 0)
                                    return
                                }
                            }

                            mode = if (mode == 0) 1 else 0

                            // Both buttons are rewritten after the toggle. For example, going from
                            // 0 to 1 clears the slot 1 icon and turns the slot 8 text into the
                            // finish label.
                            this@initTopBar.setButton(
                                1,
                                getTopBarButtonRes(),
                                0
                            )
                            this@initTopBar.setButton(
                                8,
                                0,
                                WwUtil.getString(if (mode == 0) R.string.recom_mini_customer_service_setting_btn_txt else R.string.finish2)
                            )
                            // Syncs the existing cells with the new mode: delete icons and action
                            // buttons, the entry cell, then the top-bar text. The last call gets
                            // whether any account cells are left.
                            updateMiniCustomerServiceCellData()
                            updateAddCellData()
                            updateTopBarButtonState(items.none { item -> item is MiniCustomerServiceCellData })
                        }
                    }
                })
            }
        }

        updateBottomViewInner()
    }

    /**
     * Called from the delete confirmation's positive button. Builds a modification request with
     * command 2, the version stored by transferData and the account's kfid.
     */
    private fun modifyRecommendKfList(kfid: Long) {
        MiniCustomerService.ModRecommendWxKfListReq().also { req ->
            req.modCmd = 2
            req.version = version
            req.kfid = kfid
        }
    }

    /**
     * Builds a profile request whose fwId is the item's kfid. It is reached only from
     * handleRecommendKfClick when transImmediately is true.
     */
    fun requestKfProfile(context: Activity, item: MiniCustomerService.RecommendWxKfItem) {
        MiniCustomerService.GetWxKfProfileReq().also { req ->
            req.fwId = item.kfid
        }
    }

    /**
     * Used by the action button when the item has no receivers and no party ids. transImmediately
     * is the exclude-list result: true reports a statistic and goes to requestKfProfile, false
     * opens the chat through handleRecommendKfTap. A null context does nothing.
     */
    private fun handleRecommendKfClick(
        context: Activity?,
        item: MiniCustomerService.RecommendWxKfItem,
        transImmediately: Boolean
    ) {
        if (transImmediately) {
            if (context != null) {
                SS.report(79506013, "kf_recom_open_null_alert", 1)
                requestKfProfile(context, item)
            }
        } else if (context != null) {
            handleRecommendKfTap(context, item, false)
        }
    }

    /**
     * Shows every PhotoTextCellData (the entry cell added in convertResponses) only in browse
     * mode. If the live data holds no list yet, nothing changes.
     */
    private fun updateAddCellData() {
        viewModelScope.launch {
            dataListLiveData.value?.filterIsInstance<PhotoTextCellData>()?.forEach { i ->
                update(i.viewData()) {
                    setVisibility(if (mode == 0) View.VISIBLE else View.GONE)
                }
            }
        }
    }

    /**
     * Hides every bottom view. It runs at view setup and on every resume, so the banner built by
     * bottomViewData stays hidden.
     */
    fun updateBottomViewInner() {
        bottomViewDataList.forEach { i ->
            update(i.viewData()) { setVisibility(View.GONE) }
        }
    }

    /**
     * For each account cell, the delete icon goes through updateAnimatedView (shown and faded in
     * during edit mode), and the action button is shown only in browse mode.
     */
    private fun updateMiniCustomerServiceCellData() {
        viewModelScope.launch {
            items.filterIsInstance<MiniCustomerServiceCellData>().forEach { item ->
                item.deleteImage()?.let { img ->
                    update(img) {
                        updateAnimatedView(mode == 1, this)
                    }
                }
                item.actionButton()?.let { btn ->
                    update(btn) { setVisibility(if (mode == 0) View.VISIBLE else View.GONE) }
                }
            }
        }
    }

    /**
     * For example, a browse-mode list with no accounts blanks the slot 8 text and sets
     * topBarButtonInited. A later call with accounts present, or in edit mode, then writes the
     * mode's label back. Without that flag the second branch does nothing, because initTopBar
     * already set the label.
     */
    private fun updateTopBarButtonState(isEmpty: Boolean) {
        if (isEmpty && mode == 0) {
            viewModelScope.launch {
                fragmentStyle.topBarData.updateTopBar {
                    setButton(8, 0, "")
                }
            }
            topBarButtonInited = true
            return
        }

        if (topBarButtonInited) {
            viewModelScope.launch {
                fragmentStyle.topBarData.updateTopBar {
                    setButton(
                        8,
                        0,
                        WwUtil.getString(if (mode == 0) R.string.recom_mini_customer_service_setting_btn_txt else R.string.finish2)
                    )
                }
            }
        }
    }

    /**
     * The banner text is the link string followed by the hint string, and the clickable span
     * covers only the hint. For example, a 4-character link and a 10-character hint give a span
     * from 4 to 14, which opens TransWxKfBusyActivity.
     */
    override fun bottomViewData(): List<CellItem> {
        val text =
            BaseStringUtil.getString(R.string.recom_mini_customer_service_all_hint_txt_link) + WwUtil.getString(
                R.string.recom_mini_customer_service_all_hint_txt
            )
        val finalTxt = SpannableString(text)
        val start = BaseStringUtil.getString(R.string.recom_mini_customer_service_all_hint_txt_link).length
        val end = WwUtil.getString(R.string.recom_mini_customer_service_all_hint_txt).length + start
        WwLinkify.setSpanWithAction(
            finalTxt,
            start,
            end,
            WwUtil.getColor(R.color.high),
            WwUtil.getColor(R.color.f2),
            TransferBusyClickListener()
        )

        val bottomBottom = ViewCellData(
            ViewConfigData<View>(
                -1,
                getDimensionPixelSizeRes(R.dimen.section_gap),
                bgColor = getColorRes(R.color.masking)
            )
        )
        // The banner has a leading icon, linkified text and a close icon on a light background
        // with 12dp vertical padding.
        val bottomImg = ImgPhotoTextImgCellData(
            "bottom_ad_banner",
            ImageCellStyle(
                imgId = R.drawable.feedback,
                padding = Rect(dpToPx(16), 0, dpToPx(12), 0)
            ),
            textStyle = TextViewConfig(
                text = finalTxt,
                textSizeSp = 15,
                linkifyMask = 10,
                movementMethod = LinkMovementHelper.getInstance(),
                textStyle = R.style.ad_banner_text
            ),
            ivAdClose = ImageCellStyle(
                imgId = R.drawable.close,
                imgTint = WwUtil.getColor(R.color.transparent50),
                clickListener = {
                    AdPreferenceManager.setManualCloseAd(true)
                    bottomViewDataList.forEach { i ->
                        update(i.viewData()) {
                            setVisibility(View.GONE)
                        }
                    }
                }
            )
        ).also { data ->
            data.viewData().setBackgroundColor(getColorRes(R.color.transparent_fafa))
            data.viewData().setPadding(
                Rect(
                    0,
                    WwUtil.dip2px(12f),
                    0,
                    WwUtil.dip2px(12f)
                )
            )
        }

        // The order puts the gap above the banner.
        return listOf(bottomBottom, bottomImg)
    }

    /**
     * Reloads first if a response has been handled since the last reload, then hides the bottom
     * views again.
     */
    override fun onActivityResume(owner: LifecycleOwner) {
        super.onActivityResume(owner)
        refreshIfNeeded()

        updateBottomViewInner()
    }

    companion object {
        /**
         * Opens the generic list fragment hosting this view model. Scene 0 also adds the pop_style
         * extra and reports one event, scene 1 reports another, and scene 2 adds nothing. In every
         * case the param writes itself into the intent last.
         */
        fun startPage(activity: Activity, param: Param) {
            CommonDataListFragment.start(
                activity,
                RecommendMiniCustomerServiceViewModel::class.java
            ) {
                if (param.scene == 0) {
                    putExtra("pop_style", true)
                    SS.report(79506013, "click_pchat_tool_recomkf", 1)
                } else if (param.scene == 1) {
                    SS.report(79506013, "click_hutong_tool_recomkf", 1)
                }
                param.writeTo(this)
            }
        }

        /**
         * Parcelable launch argument. writeToParcel and the Parcel constructor must keep the same
         * order, the long first and then the int. scene defaults to 1 when not set.
         */
        open class Param() : AbsIntentParam() {
            var convRemoteId: Long = 0
            var scene: Int = 1

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeLong(convRemoteId)
                parcel.writeInt(scene)
            }

            override fun describeContents(): Int {
                return 0
            }

            constructor(parcel: Parcel) : this() {
                convRemoteId = parcel.readLong()
                scene = parcel.readInt()
            }

            /**
             * Standard Parcelable creator that rebuilds Param through the Parcel constructor.
             */
            companion object CREATOR : Parcelable.Creator<Param> {
                override fun createFromParcel(parcel: Parcel): Param {
                    return Param(parcel)
                }

                override fun newArray(size: Int): Array<Param?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun createRepository(): ListRequester<MiniCustomerService.GetRecommendWxKfListReq, MiniCustomerService.GetRecommendWxKfListRsp> {
        return RecommendWxKfListFetcher()
    }

    /**
     * Besides building cells, this stores the welcome message, version and permission flag for
     * later taps and edits, and clears needsRefresh. The output is the title cell, the subtitle
     * cell, then one account cell per response item, in response order.
     */
    override fun transferData(data: MiniCustomerService.GetRecommendWxKfListRsp): List<CellItem> {
        needsRefresh = false

        val items = mutableListOf<CellItem>()
        welcomeMsg = data.welcomeMsg.toUtf8String()
        version = data.version
        notAllowMemberMod = data.notAllowMemberMod

        val title = WwUtil.getString(R.string.app_recom_kf)
        items += TextCellData(
            TextViewConfig(
                text = title,
                textSizeSp = 20,
                typeface = Typeface.defaultFromStyle(Typeface.BOLD),
                padding = Rect(dpToPx(16), dpToPx(0), dpToPx(16), dpToPx(0))
            ),
        ).also { itemsApp ->
            itemsApp.styleData().setStyleOverride(
                CellDecoration.createStart(
                    WwUtil.dip2px(20f)
                )
            )
        }

        // Scene 0 gets a plain description, and scene 1 gets the hint with a help link. Scene 2 is
        // not a branch of its own, so it falls into else and gets the same hint. Any other scene,
        // or a null param, gets empty text.
        val subTitle: CharSequence = when (param?.scene) {
            0 -> WwUtil.getString(
                R.string.recom_mini_customer_service_desc_new
            )

            1 -> buildHintText()
            else -> if (param?.scene == 2) buildHintText() else ""
        }

        val subTitleConfig = TextViewConfig(
            text = subTitle,
            textSizeSp = 14,
            typeface = Typeface.defaultFromStyle(Typeface.NORMAL),
            padding = Rect(dpToPx(16), dpToPx(8), dpToPx(16), dpToPx(8))
        )
        // Only scenes 1 and 2 carry a HelpLinkSpan, so only they need a link movement method for
        // the span to receive clicks.
        setInitListener(subTitleConfig) {
            if (param?.scene == 1 || param?.scene == 2) {
                movementMethod = LinkMovementMethod.getInstance()
            }
        }

        items += TextCellData(
            subTitleConfig
        ).also { itemsSubTitle ->
            itemsSubTitle.styleData().setStyleOverride(
                CompositeItemDecoration(
                    CellDecoration.createStart(
                        WwUtil.dip2px(4f)
                    ),
                    CellDecoration.createBackground(
                        WwUtil.dip2px(20f)
                    )
                )
            )
        }

        // Each account becomes one cell through buildKfCellData, which reads mode at build time
        // for the initial visibility of its buttons.
        for (item in data.items) {
            items += buildKfCellData(item)
        }

        return items
    }

    /**
     * In browse mode scene 0 gets the black icon variant and other scenes the default icon. Edit
     * mode returns 0, which clears the slot 1 icon.
     */
    private fun getTopBarButtonRes(): Int {
        return if (mode == 0) {
            if (param?.scene == 0) R.drawable.topbar_icon_add_nav_black else R.drawable.topbar_icon_add_nav
        } else {
            0
        }
    }

    /**
     * The cell id is the kfid as a string. The avatar and name come from UTF-8 decoded fields, and
     * the name is combined with the corp name.
     */
    fun buildKfCellData(item: MiniCustomerService.RecommendWxKfItem): CellItem {
        val cellData = MiniCustomerServiceCellData(id = item.kfid.toString()).also {
            it.setAvatar(
                AvatarCell(
                    url = Utf8Util.decode(item.headImgUrl),
                )
            )
        }

        cellData.setTitle(
            TextViewConfig(
                text = RecommendMiniCustomerServiceHelper.buildNameWithCorp(
                    Utf8Util.decode(item.name),
                    Utf8Util.decode(item.corpName)
                )
            )
        )
        // The description starts empty and is filled later by the coroutine below, so the cell can
        // show before the text is ready.
        cellData.setDesc(TextViewConfig(text = ""))

        val descData = cellData.desc()
        // This runs on viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            RecommendMiniCustomerServiceHelper.loadDescText(
                this,
                descData,
                item
            )
        }

        // Tapping the row opens the profile page. Items with no receivers and no party ids go
        // through the getApi path, the others through getInstance, both with arguments 1 and 2.
        // The exclude-list check runs at tap time, not at build time.
        val onClickRipple = View.OnClickListener { kfView ->
            val isInExcludeReceiversOrPartyList =
                RecommendMiniCustomerServiceHelper.isInExcludeList(
                    item
                )
            if (item.receivers.isNullOrEmpty() && item.partyids.isNullOrEmpty()) {
                openKfProfileFallback(
                    kfView.context as? Activity,
                    item,
                    isInExcludeReceiversOrPartyList
                )
            } else {
                openKfProfile(
                    kfView.context as? Activity,
                    item,
                    isInExcludeReceiversOrPartyList
                )
            }
        }

        // For items with no receivers and no party ids, the action button passes the exclude-list
        // result on as transImmediately. All other items open the chat through openRecommendKf.
        val onClickBtn = View.OnClickListener { kfView ->
            val isInExcludeReceiversOrPartyList =
                RecommendMiniCustomerServiceHelper.isInExcludeList(
                    item
                )
            if (item.receivers.isNullOrEmpty() && item.partyids.isNullOrEmpty()) {
                handleRecommendKfClick(
                    kfView.context as? Activity,
                    item,
                    isInExcludeReceiversOrPartyList
                )
            } else {
                openRecommendKf(
                    kfView.context as? Activity,
                    item,
                    isInExcludeReceiversOrPartyList
                )
            }
        }

        // The delete icon is hidden in browse mode and asks for confirmation when clicked. Its
        // animator fades alpha from 0 to 1 over 500 ms and is started by updateAnimatedView on
        // each toggle.
        val deleteImage = ImageCellStyle(
            clickListener = ConfirmClickListener(item),
            visibility = if (mode == 0) View.GONE else View.VISIBLE,
            animator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f).setDuration(500).also {
                it.addListener(FadeInListener())
            }
        )

        cellData.viewData().setOnClickListener(onClickRipple)

        // The action button is shown only in browse mode, the opposite of the delete icon.
        cellData.setActionButton(
            TextViewConfig(
                text = WwUtil.getString(R.string.im_chat_redpacket_immediate_recv_btn_txt),
                textSizeSp = 14,
                textColor = WwUtil.getColor(R.color.f1),
                backgroundDrawable = WwUtil.getDrawable(R.drawable.bg_add_category_btn),
                onClickListener = onClickBtn,
                visibility = if (mode == 0) View.VISIBLE else View.GONE
            )
        )

        cellData.setDeleteImage(deleteImage)
        cellData.setRightImage(ImageCellStyle(visibility = View.GONE))
        cellData.setRegionStyle(
            CellRegionStyle(
                regionColor = Color.WHITE,
                regionMarginY = WwUtil.dip2px(16f)
            )
        )

        return cellData
    }

    /**
     * Visibility follows the mode field: hidden in mode 0, shown otherwise. If the style has an
     * animator, it is started after the visibility is set.
     */
    fun updateAnimatedView(
        isEditMode: Boolean,
        deleteImage: ImageCellStyle
    ) {
        deleteImage.setVisibility(if (mode == 0) View.GONE else View.VISIBLE)

        val animator = deleteImage.animator()

        animator?.start()
    }

    /**
     * Example: after transferData clears the flag, the next resume sets it and calls load(). A
     * second resume before new data arrives does nothing.
     */
    fun refreshIfNeeded() {
        if (!needsRefresh) {
            needsRefresh = true
            load()
        }
    }

    /**
     * Type 0 comes from the settings button and uses the second message; any other type, such as 1
     * from the entry cell, uses the first. The only button dismisses the dialog.
     */
    fun showPermissionDialog(clickView: View, type: Int) {
        val msg = if (type == 0) {
            WwUtil.getString(R.string.mgmt_recommend_mini_customer_service_msg2)
        } else {
            WwUtil.getString(R.string.mgmt_recommend_mini_customer_service_msg1)
        }

        BaseDialogUtil.showDialog(
            clickView.context,
            "",
            msg,
            WwUtil.getString(R.string.knowned),
            "",
            DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() }
        )
    }

    override fun convertResponses(rspList: List<MiniCustomerService.GetRecommendWxKfListRsp>): List<CellItem> {
        val list = super.convertResponses(rspList).toMutableList()

        // The button state follows the items of all pages received so far.
        updateTopBarButtonState(rspList.all { rsp -> rsp.items.isEmpty() })

        // Appended after all pages' cells, so the entry cell is always last. Its icon depends on
        // dark mode, and it is hidden in edit mode, matching updateAddCellData.
        list += PhotoTextCellData(
            dataId = "-1",
            image = AvatarCell(
                resId = if (WwUtil.isDarkMode()) R.drawable.resource_recommend else R.drawable.resource_icon_recommend_keyword_bg_black,
                width = dpToPx(40),
                height = dpToPx(40),
                margin = Rect(0, 0, 0, 0),
                padding = Rect(dpToPx(16), 0, dpToPx(12), 0)
            ),
            midText1 = TextViewConfig(
                text = WwUtil.getString(R.string.recom_mini_customer_service_all_hint_txt_link2),
                padding = Rect(0, 0, 0, 0)
            ),
            arrowVisible = true
        ).also { item ->
            item.setRegionStyle(
                CellRegionStyle(
                    regionColor = Color.TRANSPARENT,
                    regionMarginY = WwUtil.dip2px(16f),
                )
            )

            // Uses the same permission rule as the settings button but shows dialog type 1.
            item.viewData().setOnClickListener { v: View ->
                if (notAllowMemberMod) {
                    val enterpriseMgr: IEnterpriseMgr = IEnterpriseMgr.get()

                    if (!enterpriseMgr.isAdministrator) {
                        showPermissionDialog(v, 1)
                        return@setOnClickListener
                    }
                }

                // Passes the same Param to the full list screen; with no param the tap does
                // nothing.
                param?.let { params ->
                    RecommendMiniCustomerServiceAllViewModel.startPage(
                        v.context as Activity,
                        params
                    )
                }
            }

            item.viewData().setHeight(dpToPx(72))
            item.viewData().setVisibility(if (mode == 0) View.VISIBLE else View.GONE)
        }

        return list
    }

    /**
     * Paging stops once the server marks a response as the end.
     */
    override fun isLastPage(data: MiniCustomerService.GetRecommendWxKfListRsp): Boolean {
        return data.isEnd
    }

    /**
     * The next page request is a fresh base request carrying the context cursor from the previous
     * response.
     */
    override fun buildNextPageRequest(
        lastData: MiniCustomerService.GetRecommendWxKfListRsp,
        lastUri: Bundle?
    ): MiniCustomerService.GetRecommendWxKfListReq? {
        val req = onBuildRequest(lastUri)
        req.context = lastData.context
        return req
    }

    override fun createRequest(data: Bundle?): MiniCustomerService.GetRecommendWxKfListReq = onBuildRequest(data)

    /**
     * The bundle is not read; every request uses getScene 0 with paging on.
     */
    fun onBuildRequest(lastUri: Bundle?): MiniCustomerService.GetRecommendWxKfListReq {
        return MiniCustomerService.GetRecommendWxKfListReq().also { req ->
            req.getScene = 0
            req.isPage = true
        }
    }

    /**
     * In edit mode this returns true without calling super, so the default back handling is
     * skipped and the user leaves edit mode with the finish button.
     */
    override fun handleActivityBack(activity: Activity): Boolean {
        if (mode == 1) {
            return true
        }
        return super.handleActivityBack(activity)
    }

    /**
     * The span covers only the appended see-detail text. For example, a 12-character hint followed
     * by a 4-character suffix gives a span from 12 to 16.
     */
    fun buildHintText(): SpannableStringBuilder {
        val text =
            WwUtil.getString(R.string.recom_mini_customer_service_hint_txt) + WwUtil.getString(R.string.app_recom_kf_see_detail)

        return SpannableStringBuilder(text).also { spannable ->
            spannable.setSpan(
                HelpLinkSpan(),
                WwUtil.getString(R.string.recom_mini_customer_service_hint_txt).length,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Opens the help page through JsWebLauncher with an empty title. The link is drawn in the link
     * color without an underline.
     */
    private class HelpLinkSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            JsWebLauncher.launch(
                widget.context,
                "",
                "https://help.example/nl/act/p/97bb0419a949432d"
            )
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = WwUtil.getColor(R.color.link_text)
            ds.isUnderlineText = false
        }
    }

    /**
     * Holds the item so the dialog's positive button can pass its kfid to modifyRecommendKfList.
     * The negative button only dismisses.
     */
    private inner class ConfirmClickListener(
        private val item: MiniCustomerService.RecommendWxKfItem
    ) : View.OnClickListener {
        override fun onClick(confirmView: View) {
            BaseDialogUtil.showDialog(
                confirmView.context,
                "",
                WwUtil.getString(R.string.tip_recommendation_delete),
                WwUtil.getString(R.string.str_yes),
                WwUtil.getString(R.string.str_no),
                ConfirmDialogClickListener(this)
            )
        }

        inner class ConfirmDialogClickListener(val outer: ConfirmClickListener) :
            DialogInterface.OnClickListener {
            override fun onClick(dialogInterface: DialogInterface, which: Int) {
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        modifyRecommendKfList(outer.item.kfid)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialogInterface.dismiss()
                    }
                }
            }
        }
    }

    /**
     * transImmediately is not passed on here; a non-null context always goes to
     * handleRecommendKfTap with false.
     */
    private fun openRecommendKf(
        context: Activity?,
        item: MiniCustomerService.RecommendWxKfItem,
        transImmediately: Boolean
    ) {
        if (context != null) {
            handleRecommendKfTap(context, item, false)
        }
    }

    /**
     * Opens the profile page through CommonFlutterApi.getInstance(); does nothing without an
     * activity.
     */
    private fun openKfProfile(
        context: Activity?,
        item: MiniCustomerService.RecommendWxKfItem,
        transImmediately: Boolean
    ) {
        if (context != null) {
            CommonFlutterApi.getInstance()
                .startMiniCustomerServiceProfilePageActivity(
                    context,
                    item.kfid,
                    1,
                    2
                )
        }
    }

    /**
     * Same page and arguments as openKfProfile, but reached through CommonFlutterApi.getApi().
     */
    private fun openKfProfileFallback(
        context: Activity?,
        item: MiniCustomerService.RecommendWxKfItem,
        transImmediately: Boolean
    ) {
        if (context != null) {
            CommonFlutterApi.getApi()
                .startMiniCustomerServiceProfilePageActivity(
                    context,
                    item.kfid,
                    1,
                    2
                )
        }
    }

    /**
     * Acts only in browse mode; edit mode and unknown scenes do nothing. Scene 0 reports an event
     * and opens the chat inside the current conversation using convRemoteId. Scene 1 reports a
     * different event and opens the chat. Scene 2 opens the chat without reporting.
     */
    fun handleRecommendKfTap(
        context: Context?,
        item: MiniCustomerService.RecommendWxKfItem,
        transImmediately: Boolean
    ) {
        when (mode) {
            0 -> {
                when (param?.scene) {
                    0 -> {
                        SS.report(79506013, "click_tool_recomkf", 1)
                        RecommendMiniCustomerServiceHelper.openKfChatInConversation(
                            context,
                            item,
                            welcomeMsg,
                            param?.convRemoteId,
                            transImmediately
                        )
                    }

                    1 -> {
                        SS.report(79506013, "click_app_recomkf", 1)
                        RecommendMiniCustomerServiceHelper.openKfChat(
                            context,
                            item,
                            welcomeMsg,
                            transImmediately
                        )
                    }

                    2 -> {
                        RecommendMiniCustomerServiceHelper.openKfChat(
                            context,
                            item,
                            welcomeMsg,
                            transImmediately
                        )
                    }
                }
            }
        }
    }

    /**
     * Opens the busy-transfer screen with a default parameter object; used by the span in the
     * bottom banner.
     */
    private class TransferBusyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            TransWxKfBusyActivity.start(
                v.context,
                TransWxkfBusyActivity_Param()
            )
        }
    }

    private class FadeInListener : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
        }
    }

}
