/*
 * Builds a meeting profile page as a list: a fixed header (logo, title, version caption) followed
 * by the cells of two data sources. The first source sends a meeting-settings request together
 * with an advanced-function application request through the loader. Its convertToItems stores the
 * paid flag, URLs and settings response on the view model, then assembles version, limit,
 * capacity, advanced-function, management, purchase, sync-order and application cells in a fixed
 * order. The second source fetches an app detail and, only for an enterprise admin arriving with
 * fromPage 1, adds an open/closed switch cell; a successful toggle refreshes the list. Click
 * handlers created during conversion later read the stored fields, so those fields always reflect
 * the most recent conversion.
 */
package com.tencent.wework.meeting.tencent_meeting.viewmodel

import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.ImgPhotoTextImgCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.celldata.ViewCellData
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setCellDataId
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.data.setCellHeight
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.model.CommonFloatMenuHelper
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getColorRes as toColor
import com.tencent.wework.common.utils.getStringRes as toResString
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.AdvanceFuncApi.GetAdvancedFuncApplicationReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsReq
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.GetTmMeetingSettingsRsp
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.MeetingAdvancedFunctionConf
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol.TmMeetingAdvancedFunction
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.meeting.api.TencentMeetingProfileParam
import com.tencent.wework.meeting.tencent_meeting.cell.advance_func.MeetingAdvanceFuncCell
import com.tencent.wework.meeting.tencent_meeting.cell.advance_func.MeetingAdvanceFuncCellData
import com.tencent.wework.meeting.tencent_meeting.cell.advance_func.MeetingPlayAdvanceFuncCell
import com.tencent.wework.meeting.tencent_meeting.cell.advance_func.MeetingPlayAdvanceFuncCellData
import com.tencent.wework.meeting.tencent_meeting.controller.ReportType
import com.tencent.wework.meeting.tencent_meeting.util.MeetingAdvancedFuncCheckManager
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import unnamed.AccountProvider
import unnamed.AdminAppDetailRepository
import unnamed.AppDetailRequest
import unnamed.AppDetailRsp
import unnamed.AvatarCell
import unnamed.ColorRes14
import unnamed.ColorResIds
import unnamed.ConfigManager2
import unnamed.DividerItemDecoration3
import unnamed.DrawableRes12
import unnamed.EnterpriseMgrProvider
import unnamed.RecordPredicate as FloatMenuActionListener
import java.util.LinkedList
import unnamed.PlaceholderBase as FloatMenuItem
import unnamed.FriendsProvider
import unnamed.ImageCellStyle
import unnamed.ImageUtils
import unnamed.ListItem5
import unnamed.Logger3
import unnamed.ManageCorpAppHelper
import unnamed.MeetingEditionReporter
import unnamed.MeetingSettingsLoader
import unnamed.PagedRequestHandler
import unnamed.StringRes12
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.TextViewConfig
import unnamed.Utf8Kt
import unnamed.ViewConfigData
import unnamed.ViewIds13
import unnamed.WSNewCorpAppDetailCallback
import unnamed.WebLauncherHelper
import unnamed.WebNavigator
import unnamed.configure as configView
import unnamed.setCellBackgroundColor
import unnamed.setCellClickListener
import unnamed.setNoDivider

/**
 * Holds page state shared between request building, item conversion and click handlers; the fields
 * below are written in onViewReady or convertToItems and read when the user taps a cell.
 */
class MeetingProfileViewModel : MultiListViewModel() {

    /**
     * One loader instance serves every request of the first data source, whose constructor
     * receives its sendRequest.
     */
    val loader = MeetingSettingsLoader();
    /**
     * Starts false, so styling is the free variant until a settings response is converted;
     * convertToItems assigns it before any version or trial cell is built, because
     * buildVersionItem reads it.
     */
    var isPaidVersion = false
    /**
     * Read from the extras in onViewReady and null when absent or unreadable. fromPage 1 turns on
     * collaboration reporting, the from query parameter and the application cells; fromPage 0
     * marks the purchase cell as group.
     */
    var profileParam: TencentMeetingProfileParam? = null
    /**
     * Seeded from profileParam and replaced on each conversion; showFloatMenu and openDetailH5
     * read it.
     */
    var settingsRsp: GetTmMeetingSettingsRsp? = null
    /**
     * Empty means no detail row; set from professionalIntroduceUrl during conversion.
     */
    var detailH5Url: String = ""
    /**
     * This URL and adminAdvancedLanguage must both be non-empty for the purchase cell to appear.
     */
    var adminAdvancedUrl: String = ""
    var adminAdvancedLanguage: String = ""
    /**
     * When non-empty, a management row opens this URL.
     */
    var meetingBusinessUrl: String = ""
    /**
     * Assigned only in addVersionTrialItems, and only when the application response has a positive
     * apply count.
     */
    var jumpUrl: String = ""
    /**
     * Chooses between the admin and member event keys for the buy-apply reports.
     */
    var isCorpAdmin = false
    /**
     * Backs the second data source, which fetches the app detail for the switch cell.
     */
    val appDetailRepository = AdminAppDetailRepository();
    /**
     * Passed to MeetingEditionReporter as 1 or 0 when the detail page opens.
     */
    private var isEnterpriseAdmin = false

    /**
     * Turns off the base class's automatic update and marks the model detached as soon as it is
     * constructed.
     */
    init {
        autoUpdate = false
        setAttached(false)
    }

    /**
     * Builds a full-width info row whose first constructor argument, tagText, is the cell data id;
     * callers pass ids such as "meeting-profile-max-limit". maxLine is unbounded so long server
     * messages wrap instead of being cut off.
     */
    private fun buildTrialItem(
        firstLine: CharSequence,
        tagText: String = "",
        needToRecord: Boolean? = false,
        onClickListener: View.OnClickListener? = null
    ): MultiTextPackedCellData {
        val itemTextCellData = MultiTextPackedCellData(
            tagText,
            TextViewConfig(
                text = firstLine,
                textSizeSp = 17,
                textColor = WwUtil.getColor(ColorRes14.text_primary),
                maxLine = Int.MAX_VALUE,
                padding = zeroRect,
                margin = zeroRectAlt
            ),
            clickable = false
        )

        // The flag is nullable because callers pass showCorpCertifyIntro straight from the
        // response; comparing with true treats null like false, so no icon is added.
        if (needToRecord == true) {

            itemTextCellData.rightImage = ImageCellStyle(
                imageRes = DrawableRes12.tips_icon,
                margin = Rect(dp4, 0, 0, 0)
            ).apply {
                // place the tips icon right behind the main text
                configView {
                    setOnClickListener(onClickListener)
                    // The cast assumes the icon sits in a ConstraintLayout. Constraints on both
                    // sides would center the icon between its anchors, so clearing rightToRight
                    // leaves only the left anchor on mid_text1 and the icon hugs the text.
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                    params.leftToRight = ViewIds13.mid_text1
                    layoutParams = params
                }
            }

        }
        // Overrides the default cell look: cell background and 16/14/16/13 dp padding,
        // left/top/right/bottom.
        itemTextCellData.contentView.bgColor = WwUtil.getColor(ColorRes14.cell_background)
        itemTextCellData.contentView.padding = Rect(dp16, dp14, dp16, dp13)
        return itemTextCellData
    }

    /**
     * Returns one of three version rows. With a non-empty tagText it carries the trial id and a
     * grey subtitle; a paid version without a tag gets the plain id and a badge; otherwise it is a
     * free row that can carry a tips icon. Example: paid with versionType 2 gives an expired
     * subtitle, so the first branch runs and the badge still shows, because midText1Data was
     * configured before the branch.
     */
    private fun buildVersionItem(
        firstLine: CharSequence,
        tagText: String,
        needToRecord: Boolean? = false,
        onClickListener: View.OnClickListener? = null
    ): BaseCellData {
        val midText1Data = TextViewConfig(
            text = firstLine,
            textColor = WwUtil.getColor(ColorRes14.text_primary),
            textStyle = ColorResIds.version_text,
            padding = zeroRect,
            margin = zeroRectAlt
        ).apply {
            configView {
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }
        // setCompoundDrawables draws nothing without bounds, so the badge is sized to 18 by 24 dp
        // before it is placed at the end of the text.
        if (this.isPaidVersion) {
            midText1Data.configView {
                WwUtil.getDrawable(DrawableRes12.paid_badge)?.let { drawable ->
                    drawable.setBounds(0, 0, dp18, dp24)
                    setCompoundDrawables(null, null, drawable, null)
                    compoundDrawablePadding = dp4
                }
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
        }

        val trialText = TextViewConfig(
            text = tagText,
            textSizeSp = 17,
            textColor = WwUtil.getColor(ColorRes14.text_secondary),
            padding = zeroRect,
            margin = Rect(dp6, 0, 0, 0)
        )

        // A non-empty tag wins over the paid check, so an expired paid version uses the trial id
        // rather than the plain one.
        val itemTextCellData: BaseCellData = if (tagText.isNotEmpty()) {
            MultiTextPackedCellData(
                "meeting-profile-version-trial",
                midText1Data,
                subText = trialText
            )
        } else if (this.isPaidVersion) {
            MultiTextPackedCellData(
                "meeting-profile-version",
                midText1Data,
                subText = null
            )
        } else {
            // Only this free, untagged variant can get the tips icon; the icon is still added when
            // onClickListener is null, just without a click action.
            MultiTextPackedCellData(
                "meeting-profile-version",
                midText1Data,
                subText = null
            ).also { versionData ->
                if (needToRecord == true) {
                    versionData.rightImage = ImageCellStyle(
                        imageRes = DrawableRes12.version_tips_icon,
                        margin = Rect(dp4, 0, 0, 0)
                    ).apply {
                        configView {
                            // A null listener is skipped so that no click handler is installed on
                            // the icon.
                            if (onClickListener != null) {
                                setOnClickListener(onClickListener)
                            }
                            val params = layoutParams as ConstraintLayout.LayoutParams
                            params.rightToRight = ConstraintLayout.LayoutParams.UNSET
                            params.leftToRight = ViewIds13.mid_text1
                            layoutParams = params
                        }
                    }
                }
            }
        }

        itemTextCellData.contentView.bgColor = WwUtil.getColor(ColorRes14.cell_background)
        // Fixed 50 dp height with no vertical padding keeps the text centred; the divider is inset
        // 16 dp at the start.
        itemTextCellData.contentView.padding = Rect(dp16, 0, dp16, 0)
        itemTextCellData.setCellHeight(dp50)
        itemTextCellData.setCellDivider(
            DividerItemDecoration3.createStart(
                dp16,
                dp16,
                WwUtil.getColor(ColorRes14.divider)
            )
        )
        return itemTextCellData
    }

    /**
     * Registers a factory for each custom cell data type so the list can create
     * MeetingAdvanceFuncCell and MeetingPlayAdvanceFuncCell, then loads the page parameter and
     * fixes the page style.
     */
    override fun onViewReady() {
        super.onViewReady()
        cellTypeMap[MeetingAdvanceFuncCellData::class.java] =
            { MeetingAdvanceFuncCell(this as MeetingAdvanceFuncCellData) }
        cellTypeMap[MeetingPlayAdvanceFuncCellData::class.java] =
            { MeetingPlayAdvanceFuncCell(this as MeetingPlayAdvanceFuncCellData) }

        // Unparcelling can throw on bad extras; the catch lets the page open with a null
        // profileParam, which every fromPage check treats as neither 0 nor 1.
        this.profileParam = try {
            extras.getParcelable<TencentMeetingProfileParam>("meeting_profile_param")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Gives the float menu and the edition report settings data before the first response is
        // converted.
        this.settingsRsp = this.profileParam?.settingsRsp

        isCorpAdmin = EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()

        fragmentStyle = ListFragmentStyle.defaultStyle()

        // The top bar gets an empty title and an empty configuration block.
        fragmentStyle.topBarData = ListTopBarData.create("", 2).apply {
            configTopBar { }
        }

        fragmentStyle.statusBarColor = WwUtil.getColor(ColorRes14.page_background)
        isEnterpriseAdmin = AccountProvider.get().isCurrentUserEnterpriseAdmin()


        // Reported directly with SS.report rather than through logEvent, so it is not deduplicated
        // by reportedKeys.
        this.profileParam?.apply {
            if (this.fromPage == 1) {
                SS.report(79506359, "nmall_admin_collaboration_txmeeting_show", 1)
            }
        }

    }

    /**
     * Two fixed cells independent of any response: the circular 64 dp logo with the title, and the
     * version caption with 20 dp bottom padding. Neither draws a divider, so the caption reads as
     * part of the header block.
     */
    override fun headerCellData() = mutableListOf<ListItem5>(
        PhotoTextCellData(
            dataId = "meeting-profile-icon",
            image = AvatarCell(
                resId = DrawableRes12.meeting_logo,
                width = 64.dpToPx(),
                height = 64.dpToPx(),
                padding = zeroRectAlt,
                circularMode = true
            ),
            midText1 = TextViewConfig(
                text = WwUtil.getString(StringRes12.tencent_meeting),
                textSizeSp = 18,
                textColor = WwUtil.getColor(ColorRes14.text_primary),
                textStyle = ColorResIds.title_text,
                padding = zeroRect,
                margin = Rect(dp16, 0, 0, 0)
            )
        ).apply {
            setNoDivider()
            this.contentView.bgColor = WwUtil.getColor(ColorRes14.cell_background)
            this.contentView.padding = Rect(dp16, dp14, dp16, dp16)
        },
        TextCellData(
            textData = TextViewConfig(
                text = WwUtil.getString(StringRes12.meeting_version),
                textSizeSp = 15,
                textColor = WwUtil.getColor(ColorRes14.text_secondary),
                padding = Rect(dp16, 0, dp16, dp20),
                margin = zeroRectAlt
            )
        ).apply {
            this.contentView.bgColor = WwUtil.getColor(ColorRes14.cell_background)
            setNoDivider()
        }


    )

    /**
     * Adds the application cell only for fromPage 1 with a positive totalApplyCount; a missing
     * applyUseInfo counts as 0. Example: a count of 3 reports "apply3" once per view model, stores
     * jumpUrl and appends the cell with the given bottom padding.
     */
    private fun addVersionTrialItems(
        groupDataSrcList: MutableList<BaseCellData>,
        result: MeetingSettingsLoader.SettingsResult,
        bottomPaddingDp: Float
    ) {
        if (this.profileParam?.fromPage == 1) {
            val advanceFuncRsp = result.advanceFuncRsp
            if (advanceFuncRsp != null && (advanceFuncRsp.applyUseInfo?.totalApplyCount ?: 0L) > 0L) {
                logEvent(
                    79506359,
                    "nmall_admin_collaboration_txmeeting_apply_show",
                    "apply" + (advanceFuncRsp.applyUseInfo?.totalApplyCount ?: 0L)
                )
                this.jumpUrl = Utf8Kt.toStringOrEmpty(advanceFuncRsp.jumpUrl)
                groupDataSrcList.add(
                    MeetingAdvanceFuncCellData(
                        advanceFuncRsp,
                        bottomPaddingDp
                    )
                )
            }
        }
    }

    /**
     * Two sources in this order: settings first, then the app detail. The unchecked cast erases
     * their distinct request and result types to fit the base signature.
     */
    override fun createDataSrcList(): List<PagedRequestHandler<Any, Any>> = listOf(
        object :
            DataSrc<MeetingSettingsLoader.SettingsRequest, MeetingSettingsLoader.SettingsResult>(loader::sendRequest) {

            init {
                // Auto refresh and caching are off; new data only arrives through an explicit
                // refresh, such as the one issued after the app switch succeeds.
                setAutoRefresh(false)
                setCacheEnabled(false)
            }

            // Pairs the settings request with the application request. interfaceType is 1 only
            // when profileParam exists with fromPage 1; a null param or any other page gives 2.
            override fun createRequest(state: Bundle?): MeetingSettingsLoader.SettingsRequest {
                val req = GetTmMeetingSettingsReq().apply {
                    scence = 1
                }
                val applicationReq =
                    GetAdvancedFuncApplicationReq().apply {
                        businessType = 4

                        interfaceType =
                            if (profileParam == null || profileParam!!.fromPage != 1) {
                                2
                            } else {
                                1
                            }
                    }
                return MeetingSettingsLoader.SettingsRequest(
                    req,
                    applicationReq
                )
            }

            // Converts one settings result into the page cells. It first copies response values
            // onto the view model, because the builders and click handlers read those fields, then
            // appends cells in display order: spacer, version, in-meeting limit, concurrency, corp
            // and user capacity, advanced functions, detail, management, purchase, sync order and
            // application. Each cell is conditional on its own field.
            override fun convertToItems(data: MeetingSettingsLoader.SettingsResult): List<ListItem5> {
                val tmMeetingSettings = data.settingRsp
                this@MeetingProfileViewModel.settingsRsp = tmMeetingSettings
                // A missing businessVersionInfo makes versionType, licenseState and the limits
                // fall back to 0.
                val versionType = tmMeetingSettings.businessVersionInfo?.versionType ?: 0
                val licenseState = tmMeetingSettings.businessVersionInfo?.licenseState ?: 0
                Logger3.info(
                    "MeetingProfileViewModel",
                    "businessVersionInfo",
                    tmMeetingSettings.businessVersionInfo,
                    "txmeetingConcurrencyInfo",
                    tmMeetingSettings.txmeetingConcurrencyInfo
                )
                // Paid only when the plugin service exists and reports a non-free version; a null
                // service yields true through the elvis, so isPaidVersion becomes false.
                this@MeetingProfileViewModel.isPaidVersion =
                    !(MeetingPluginService.getService()?.isFreeMeetingVersion(tmMeetingSettings)
                        ?: true)
                val inmeetingLimit =
                    tmMeetingSettings.businessVersionInfo?.inmeetingLimit ?: 0
                val cloudRecordCapacity =
                    tmMeetingSettings.businessVersionInfo?.cloudRecordCapacity ?: 0
                val cloudRecordUsed =
                    tmMeetingSettings.businessVersionInfo?.cloudRecordUsed ?: 0
                this@MeetingProfileViewModel.setProfessionalRemind(
                    tmMeetingSettings.businessVersionInfo?.professionalIntroduceRemind
                        ?: ""
                )
                this@MeetingProfileViewModel.setKnowProfessional(
                    tmMeetingSettings.businessVersionInfo?.knowProfessional
                        ?: ""
                )
                // An absent introduce URL becomes empty, which hides the detail row further down.
                this@MeetingProfileViewModel.detailH5Url =
                    tmMeetingSettings.businessVersionInfo?.professionalIntroduceUrl
                        ?: ""
                // These response fields go through Utf8Kt conversion; null becomes an empty
                // string, and an empty string hides the dependent cells.
                this@MeetingProfileViewModel.adminAdvancedUrl =
                    Utf8Kt.toStringOrNull(tmMeetingSettings.advancedFunction?.adminAdvancedUrl) ?: ""
                this@MeetingProfileViewModel.adminAdvancedLanguage =
                    Utf8Kt.toStringOrNull(tmMeetingSettings.advancedFunction?.adminAdvancedLanuage)
                        ?: ""
                this@MeetingProfileViewModel.meetingBusinessUrl =
                    Utf8Kt.toStringOrNull(tmMeetingSettings.advancedFunction?.meetingBusinessUrl) ?: ""
                val syncTxhyOrderTips = tmMeetingSettings.meetingProfile?.syncTxhyOrderTips


                val groupDataSrcList =
                    LinkedList<BaseCellData>() // 将需要展示的板块内容放入该MutableList中
                // An 8 dp full-width spacer is always the first cell of this source.
                var spaceItem =
                    ViewCellData(
                        viewData = ViewConfigData<View>(
                            width = LinearLayout.LayoutParams.MATCH_PARENT,
                            height = this@MeetingProfileViewModel.dp8
                        )
                    )
                groupDataSrcList.add(spaceItem)

                // With the config flag on and a non-personal-mode corp, a version row is always
                // shown, either paid or trial. Otherwise it appears only for paid versions.
                // Example: a free user with the flag off gets no version row at all.
                if (ConfigManager2.get()
                        .getConfigOptionBooleanValue("is_show_mark_profile") && !EnterpriseMgrProvider.get()
                        .isCurrentPersonalModeCorp()
                ) {

                    val markStr = if (this@MeetingProfileViewModel.isPaidVersion) {
                        WwUtil.getString(StringRes12.Meeting_Profile_Paid_Version)
                    } else {
                        WwUtil.getString(StringRes12.meeting_trial_version)
                    }

                    // versionType 2 adds the expired subtitle, which also switches
                    // buildVersionItem to its tagged variant.
                    val subTitle = if (versionType == 2) {
                        WwUtil.getString(StringRes12.mark_expired_profile)
                    } else {
                        ""
                    }


                    // Decides whether the free row shows the tips icon; the icon opens the free
                    // introduction page on the top activity.
                    val recordByRecordCenterAdvancedFunc =
                        MeetingAdvancedFuncCheckManager.isMeetingFreeTagClickable()

                    val clickCallBack = View.OnClickListener {
                        MeetingAdvancedFuncCheckManager.showFreeIntroducePage(
                            WwUtil.getTopActivity(),
                            "2"
                        )
                    }
                    groupDataSrcList.add(
                        this@MeetingProfileViewModel.buildVersionItem(
                            markStr,
                            subTitle,
                            recordByRecordCenterAdvancedFunc,
                            clickCallBack
                        )
                    )
                } else if (this@MeetingProfileViewModel.isPaidVersion) {

                    val markStr = if (this@MeetingProfileViewModel.isPaidVersion) {
                        WwUtil.getString(StringRes12.Meeting_Profile_Paid_Version)
                    } else {
                        WwUtil.getString(StringRes12.expired_profile)
                    }

                    val subTitle =
                        if (versionType == 2) WwUtil.getString(StringRes12.mark_expired_profile) else ""
                    groupDataSrcList.add(
                        this@MeetingProfileViewModel.buildVersionItem(
                            markStr, subTitle
                        )
                    )
                }
                // Computed before the log so that it can be logged and reused later as a condition
                // for the advanced-function row.
                val advanceFuncText =
                    this@MeetingProfileViewModel.buildAdvancedFuncText(tmMeetingSettings.advancedFunction)

                Logger3.info(
                    "MeetingProfileViewModel",
                    "transferData()",
                    this@MeetingProfileViewModel.isCorpAdmin,
                    this@MeetingProfileViewModel.adminAdvancedUrl.length > 0,
                    this@MeetingProfileViewModel.adminAdvancedLanguage.length > 0,
                    this@MeetingProfileViewModel.meetingBusinessUrl.length > 0,
                    advanceFuncText.length > 0
                )
                // Shown only when the flag is exactly true; a null version info hides the row. The
                // formatted limit is appended to the label text.
                if (tmMeetingSettings.businessVersionInfo?.bShowInmeetingLimit == true) {

                    val inMeeting = WwUtil.formatString(
                        StringRes12.Meeting_Profile_Max_Limit,
                        inmeetingLimit.toString()
                    )
                    val maxLimit =
                        this@MeetingProfileViewModel.buildTrialItem(
                            WwUtil.getString(StringRes12.Meeting_Profile_Max_Limit_Text) + inMeeting,
                            "meeting-profile-max-limit"
                        )
                    maxLimit.setNoDivider()
                    maxLimit.setCellDivider(
                        DividerItemDecoration3.createStart(
                            this@MeetingProfileViewModel.dp16,
                            this@MeetingProfileViewModel.dp16,
                            WwUtil.getColor(ColorRes14.divider)
                        )
                    )
                    groupDataSrcList.add(maxLimit)
                }
                val txmeetingConcurrencyInfo =
                    tmMeetingSettings.txmeetingConcurrencyInfo
                val limit = txmeetingConcurrencyInfo?.meetingConcurrentLimit ?: 0
                val concurLimitMsg = txmeetingConcurrencyInfo?.concurLimitMsg
                Logger3.info(
                    "MeetingProfileViewModel",
                    "limit",
                    limit,
                    "concurLimitMsg",
                    concurLimitMsg?.toUtf8String()
                )

                // A non-empty server message takes priority over the numeric limit. Example: an
                // empty message with limit 50 builds the label plus the formatted 50; an empty
                // message with limit 0 adds no row.
                if (!WwUtil.isEmpty(concurLimitMsg)) {
                    // Read through the field that was set to tmMeetingSettings earlier in this
                    // pass, so it refers to the same response. A true value adds a tips icon that
                    // opens the float menu.
                    val showCorpCertifyIntro =
                        this@MeetingProfileViewModel.settingsRsp?.txmeetingConcurrencyInfo?.showCorpCertifyIntro


                    val dateSrcItem3 =
                        this@MeetingProfileViewModel.buildTrialItem(
                            concurLimitMsg?.toUtf8String() ?: "",
                            "meeting-profile-max-concurrent-limit",
                            showCorpCertifyIntro
                        ) { v ->
                            this@MeetingProfileViewModel.showFloatMenu(v)
                        }
                    groupDataSrcList.add(dateSrcItem3)
                } else if (limit > 0) {
                    val showCorpCertifyIntro =
                        this@MeetingProfileViewModel.settingsRsp?.txmeetingConcurrencyInfo?.showCorpCertifyIntro

                    val txt = WwUtil.getString(StringRes12.txmeeting_concurrency) + WwUtil.formatString(
                        StringRes12.txmeeting_profile_concurrency_limit,
                        limit
                    )
                    val dateSrcItem3 = this@MeetingProfileViewModel.buildTrialItem(
                        txt,
                        "meeting-profile-max-concurrent-limit",
                        showCorpCertifyIntro
                    ) { v ->
                        this@MeetingProfileViewModel.showFloatMenu(v)
                    }
                    groupDataSrcList.add(dateSrcItem3)
                }

                // Corp and then user capacity rows, each only when its capacity message is
                // non-empty; a missing usage message is passed as an empty string to
                // formatCapacity.
                val capacityInfo = tmMeetingSettings.businessVersionInfo?.capacityInfo
                if (!WwUtil.isEmpty(capacityInfo?.corpCapacityMsg)) {
                    val spannedString = SpannableStringBuilder()


                    spannedString.append(
                        StringUtil.formatCapacity(
                            capacityInfo?.corpCapacityMsg?.toUtf8String() ?: "",
                            capacityInfo?.corpUsageMsg?.toUtf8String() ?: "",
                            WwUtil.getColor(ColorRes14.text_secondary),
                            1.0f
                        )
                    )
                    val cosResCapacity =
                        this@MeetingProfileViewModel.buildTrialItem(
                            spannedString,
                            "meeting-profile-record-corp-capacity"
                        )
                    cosResCapacity.setNoDivider()
                    groupDataSrcList.add(cosResCapacity)
                }
                if (!WwUtil.isEmpty(capacityInfo?.userCapacityMsg)) {
                    val spannedString = SpannableStringBuilder()
                    spannedString.append(
                        StringUtil.formatCapacity(
                            capacityInfo?.userCapacityMsg?.toUtf8String() ?: "",
                            capacityInfo?.userUsageMsg?.toUtf8String() ?: "",
                            WwUtil.getColor(ColorRes14.text_secondary),
                            1.0f
                        )
                    )
                    val cosResCapacity =
                        this@MeetingProfileViewModel.buildTrialItem(
                            spannedString,
                            "meeting-profile-record-user-capacity"
                        )
                    cosResCapacity.setNoDivider()
                    groupDataSrcList.add(cosResCapacity)
                }

                // Needs both a paid version and at least one configured product in
                // buildAdvancedFuncText.
                if (this@MeetingProfileViewModel.isPaidVersion && advanceFuncText.length > 0) {
                    val mf = this@MeetingProfileViewModel.buildTrialItem(
                        WwUtil.getString(StringRes12.advanced_func) + advanceFuncText,
                        "meeting-profile-exclusive-meeting-room"
                    )
                    mf.setCellDivider(
                        DividerItemDecoration3.createInset(
                            this@MeetingProfileViewModel.dp16,
                            this@MeetingProfileViewModel.dp16,
                            WwUtil.getColor(ColorRes14.divider)
                        )
                    )
                    mf.applyDefaultStyle()
                    groupDataSrcList.add(mf)
                }
                // The detail row opens the introduction page through openDetailH5 when tapped.
                if (this@MeetingProfileViewModel.detailH5Url.length > 0) {
                    val txt = WwUtil.getString(StringRes12.Meeting_Profile_Detail_Btn)
                    val dataSrcItem5 =
                        this@MeetingProfileViewModel.buildSettingItem(txt)
                    dataSrcItem5.setCellDivider(
                        DividerItemDecoration3.createInset(
                            this@MeetingProfileViewModel.dp16,
                            this@MeetingProfileViewModel.dp16,
                            WwUtil.getColor(ColorRes14.divider)
                        )
                    )
                    dataSrcItem5.setCellClickListener {
                        this@MeetingProfileViewModel.openDetailH5()
                    }
                    groupDataSrcList.add(dataSrcItem5)
                }
                // The show event goes through logEvent, so it fires once per view model; the click
                // event below is reported on every tap.
                if (this@MeetingProfileViewModel.meetingBusinessUrl.length > 0) {
                    if (this@MeetingProfileViewModel.profileParam?.fromPage == 1) {
                        this@MeetingProfileViewModel.logEvent(
                            79506359,
                            "nmall_admin_collaboration_txmeeting_manage_show"
                        )
                    }
                    val text = WwUtil.getString(StringRes12.txmeeting_management_function)
                    val dataSrcItem =
                        this@MeetingProfileViewModel.buildSettingItem(text)
                    dataSrcItem.setNoDivider()
                    // An 8 dp top margin separates this row from the group above it.
                    dataSrcItem.contentView.margin = Rect(0, 8.dpToPx(), 0, 0)
                    dataSrcItem.setCellClickListener {
                        if (this@MeetingProfileViewModel.profileParam?.fromPage == 1) {
                            SS.report(
                                79506359,
                                "nmall_admin_collaboration_txmeeting_manage_click",
                                1
                            )
                        }
                        this@MeetingProfileViewModel.openUrl(this@MeetingProfileViewModel.meetingBusinessUrl)
                    }
                    groupDataSrcList.add(dataSrcItem)
                }

                // The purchase cell needs both the language text and the URL.
                if (this@MeetingProfileViewModel.adminAdvancedLanguage.length > 0 && this@MeetingProfileViewModel.adminAdvancedUrl.length > 0) {
                    // True only for an existing param with fromPage 0; a null param counts as not
                    // group.
                    val isGroup =
                        this@MeetingProfileViewModel.profileParam != null && this@MeetingProfileViewModel.profileParam!!.fromPage == 0
                    if (this@MeetingProfileViewModel.profileParam?.fromPage == 1) {
                        this@MeetingProfileViewModel.logEvent(
                            79506359,
                            "nmall_admin_collaboration_txmeeting_buy_show",
                            "collaboration"
                        )
                    }
                    // Extra buy-apply events are tied to group pages that have at least one
                    // applying user; a null user list counts as none.
                    val alsoApply =
                        isGroup && data.advanceFuncRsp?.applyUseInfo?.users?.isNotEmpty() == true

                    if (alsoApply) {

                        if (this@MeetingProfileViewModel.isCorpAdmin) {
                            this@MeetingProfileViewModel.logEvent(
                                79506359,
                                "nmall_admin_profile_txmeeting_buyapply_show"
                            )
                        } else {
                            this@MeetingProfileViewModel.logEvent(
                                79506359,
                                "nmall_member_profile_txmeeting_buyapply_show"
                            )
                        }
                    }
                    val advancedFunc =
                        MeetingPlayAdvanceFuncCellData(data, isGroup)
                    advancedFunc.setNoDivider()
                    advancedFunc.contentView.margin = Rect(0, 8.dpToPx(), 0, 0)
                    // Each tap reports the events selected above, then opens adminAdvancedUrl;
                    // appendUrlFrom adds the from parameter only on fromPage 1.
                    advancedFunc.setCellClickListener {
                        if (this@MeetingProfileViewModel.profileParam?.fromPage == 1) {
                            SS.report(
                                79506359,
                                "nmall_admin_collaboration_txmeeting_buy_click",
                                1
                            )
                        }
                        if (alsoApply) {
                            if (this@MeetingProfileViewModel.isCorpAdmin) {
                                SS.report(
                                    79506359,
                                    "nmall_admin_profile_txmeeting_buyapply_click",
                                    1
                                )
                            } else {
                                SS.report(
                                    79506359,
                                    "nmall_member_profile_txmeeting_buyapply_click",
                                    1
                                )
                            }
                        }
                        this@MeetingProfileViewModel.openUrl(
                            this@MeetingProfileViewModel.appendUrlFrom(this@MeetingProfileViewModel.adminAdvancedUrl)
                        )
                    }
                    groupDataSrcList.add(advancedFunc)
                }
                val syncTips = syncTxhyOrderTips?.tips
                val syncJump = syncTxhyOrderTips?.jumpUrl
                // Requires both tips and jump URL to be non-null and non-empty, so renewUrl is
                // never empty when the row is shown.
                val hasSync =
                    syncTips != null && syncTips.isNotEmpty() && syncJump != null && syncJump.isNotEmpty()
                val renewUrl = syncTxhyOrderTips?.jumpUrl ?: ""

                if (hasSync) {
                    val syncImageStyle = ImageCellStyle(
                        imageRes = DrawableRes12.sync_order_icon,
                        compoundDrawableTintColorResId = ColorRes14.sync_icon_tint.toColor(),
                        drawableWidthPx = this@MeetingProfileViewModel.dp20,
                        drawableHeightPx = this@MeetingProfileViewModel.dp20,
                        margin = Rect(this@MeetingProfileViewModel.dp16, 0, 0, 0)
                    )
                    val syncText = TextViewConfig(
                        text = syncTxhyOrderTips?.tips ?: "",
                        textSizeSp = 17,
                        textColor = ColorRes14.text_primary.toColor(),
                        margin = Rect(this@MeetingProfileViewModel.dp4, 0, 0, 0)
                    )
                    val arrowImageStyle = ImageCellStyle(
                        imageRes = DrawableRes12.arrow_right,
                        compoundDrawableTintColorResId = ColorRes14.arrow_tint.toColor(),
                        margin = Rect(0, 0, this@MeetingProfileViewModel.dp16, 0)
                    )
                    val txContentCell = ImgPhotoTextImgCellData(
                        modelId = "meeting_profile_sync_order",
                        imgLeftData = syncImageStyle,
                        textData = syncText,
                        imgRightData = arrowImageStyle
                    ).also {
                        it.setCellDivider(
                            DividerItemDecoration3.createInset(
                                this@MeetingProfileViewModel.dp16,
                                this@MeetingProfileViewModel.dp16,
                                WwUtil.getColor(ColorRes14.divider)
                            )
                        )
                        // Expired versions get an extra 8 dp gap above the sync row.
                        if (versionType == 2) {
                            it.contentView.margin = Rect(0, 8.dpToPx(), 0, 0)
                        }

                        it.setCellBackgroundColor(ColorRes14.cell_background.toColor())
                        it.contentView.height = 50.dpToPx()
                    }
                    // The listener captures renewUrl at build time, so a later refresh builds a
                    // new listener instead of changing this one.
                    txContentCell
                        .setCellClickListener(
                            JumpUrlClickListener(
                                versionType, renewUrl
                            )
                        )
                    groupDataSrcList.add(txContentCell)
                }

                // Paid pages use 16 dp bottom padding for the application cell, others 20 dp.
                if (this@MeetingProfileViewModel.isPaidVersion) {
                    this@MeetingProfileViewModel.addVersionTrialItems(
                        groupDataSrcList,
                        data,
                        16.0f
                    )
                } else {
                    this@MeetingProfileViewModel.addVersionTrialItems(
                        groupDataSrcList,
                        data,
                        20.0f
                    )
                }

                // This runs on every conversion of this source that has a jump URL, except the early
                // cached one, which a fresh result follows.
                // It must stay after addVersionTrialItems, because that is the only place in this
                // pass that assigns jumpUrl.
                if (!data.isCache && this@MeetingProfileViewModel.jumpUrl.isNotEmpty()) {
                    WwUtil.getTopActivity()?.let {
                        WebNavigator.get().startWebActivityForCommon_JsWebActivity(
                            it, "",
                            this@MeetingProfileViewModel.jumpUrl
                        )
                    }
                }

                // Copies the accumulated cells into a read-only list for the base class.
                return groupDataSrcList.toList()
            }


        },
        object : DataSrc<AppDetailRequest, AppDetailRsp>(appDetailRepository::sendRequest) {

            init {
                setAutoRefresh(false)
                setCacheEnabled(false)
            }

            override fun createRequest(state: Bundle?): AppDetailRequest {
                // The request is built with a fixed numeric argument and nothing from the page
                // state.
                return AppDetailRequest(
                    10085
                )
            }

            // Produces at most one cell. The list stays empty unless fromPage is 1 and the user is
            // an enterprise admin, and admin status is checked again at conversion time.
            override fun convertToItems(data: AppDetailRsp): List<ListItem5> {

                val itemCellDataList = ArrayList<ListItem5>()

                if (profileParam == null || profileParam!!.fromPage != 1) {
                    return itemCellDataList.toList()
                }


                if (!AccountProvider.get().isCurrentUserEnterpriseAdmin()) {
                    return itemCellDataList.toList()
                }

                // Label and colour follow appOpen; a null appDetail counts as closed.
                val firstItem = TextCellData(
                    TextViewConfig(
                        text = WwUtil.getString(
                            if (data.appDetail?.appOpen == true) StringRes12.opened else StringRes12.unopened
                        ),
                        textSizeSp = 16,
                        textColor = WwUtil.getColor(
                            if (data.appDetail?.appOpen == true) ColorRes14.app_opened_text else ColorRes14.app_closed_text
                        ),
                        gravity = Gravity.CENTER,
                        padding = Rect(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx()),
                        margin = Rect(0, 8.dpToPx(), 0, 0),
                        bgColor = WwUtil.getColor(ColorRes14.cell_background)
                    )
                )

                // The data id is the string form of the opened resource id, so it stays stable
                // across refreshes.
                firstItem.setCellDataId(StringRes12.opened.toString())
                firstItem.setNoDivider()

                firstItem.setCellClickListener {
                    // Only a view whose context is an Activity opens the switch dialog; any other
                    // context ignores the tap.
                    val activity = it?.context as? Activity
                    activity?.let {
                        ManageCorpAppHelper.showAppSwitchDialog(
                            activity,
                            data.appDetail?.appOpen ?: false, data.appDetail,
                            object : WSNewCorpAppDetailCallback {
                                override fun onResult(
                                    errCode: Int,
                                    detail: WwOpenapi.WSNewCorpAppDetail?
                                ) {
                                    Logger3.info(
                                        "MeetingProfileViewModel",
                                        "handleSwitchClicked()",
                                        errCode,
                                        detail != null
                                    )
                                    // Only errCode 0 triggers a refresh, which rebuilds the switch
                                    // cell with the new open state.
                                    if (errCode == 0) {
                                        this@MeetingProfileViewModel.refresh()
                                    }
                                }
                            })
                    }
                }

                itemCellDataList.add(firstItem)

                return itemCellDataList.toList()
            }

        }
    ) as List<PagedRequestHandler<Any, Any>>

    /**
     * Deduplicates by key alone for the life of the view model, so a later call with the same key
     * but different content is dropped. Example: "…_apply_show" with "apply3" is reported once,
     * even after refreshes. Empty or null content uses the plain report; otherwise the content is
     * attached.
     */
    private fun logEvent(id: Int, key: String, content: String? = null) {
        if (reportedKeys.contains(key)) {
            return
        }
        this.reportedKeys.add(key)
        if (content == null || content.isEmpty()) {
            SS.report(id, key, 1)
        } else {
            SS.reportWithData(79506359, key, 1L, content)
        }
    }

    /**
     * Builds a tappable row with the given text and a tinted right arrow; callers attach the click
     * listener and divider.
     */
    private fun buildSettingItem(text: CharSequence): MultiTextPackedCellData {

        val itemTextCellData = MultiTextPackedCellData(
            "meeting-profile-view-h5",
            TextViewConfig(
                text = text,
                textSizeSp = 17,
                padding = zeroRect,
                margin = zeroRectAlt
            ),
            rightImage = ImageCellStyle(
                imageDrawable = ImageUtils.tintDrawable(
                    WwUtil.getDrawable(DrawableRes12.arrow_right),
                    WwUtil.getColor(ColorRes14.arrow_tint)
                ),
                padding = zeroRect,
                margin = zeroRectAlt
            )
        )


        // 16/13/16/14 dp padding, left/top/right/bottom, on the cell background colour.
        itemTextCellData.contentView.bgColor = WwUtil.getColor(ColorRes14.cell_background)
        itemTextCellData.contentView.padding = Rect(dp16, dp13, dp16, dp14)
        return itemTextCellData

    }

    /**
     * Joins each personal meeting conf as name, count and unit, separated by a full-width comma.
     * Example: confs named A with count 2 and B with count 1 give "A2", the unit, "，", "B1" and
     * the unit. A null or empty list yields an empty string, which hides the advanced-function
     * row.
     */
    private fun buildAdvancedFuncText(advancedFunction: TmMeetingAdvancedFunction?): String {
        val advancedFuncSb = StringBuilder()

        advancedFunction?.personalMeetingConf?.let {
            for ((index, meetingConf) in it.withIndex()) {
                if (index > 0) {
                    advancedFuncSb.append("，")
                }
                advancedFuncSb.append(meetingConf.productName?.toUtf8String())
                advancedFuncSb.append(meetingConf.productCnt)
                advancedFuncSb.append(WwUtil.getString(StringRes12.Count_Ge))
            }
        }
        return advancedFuncSb.toString()
    }

    /**
     * Reports the open with the admin flag as 1 or 0, then launches the introduction page with its
     * title; an empty URL only logs.
     */
    private fun openDetailH5() {
        val url = detailH5Url.takeIf { it.isNotEmpty() }
        if (url != null) {
            MeetingEditionReporter.report(settingsRsp, ReportType.OpenDescH5, if (isEnterpriseAdmin) 1 else 0)
            val param = JsWebLauncher.LaunchParam()
            param.title = WwUtil.getString(StringRes12.professional_introduce_title)
            param.url = url
            WebLauncherHelper.open(WwUtil.getTopActivity(), param)
        } else {
            Logger3.info("MeetingProfileViewModel", "professional_introduce_url is empty")
        }
    }


    /**
     * Opens a text menu anchored on the tapped tips icon and positioned inside its fourth
     * ancestor. The cast and the parent chain can fail, so any exception is caught and logged
     * instead of crashing the click.
     */
    private fun showFloatMenu(view: View?) {
        view?.let {
            try {
                val param = CommonFloatMenuHelper(
                    view.parent.parent.parent.parent as ViewGroup,
                    -WwUtil.dip2px(1.0f)
                )
                param.selectListener =
                    object : FloatMenuActionListener {
                        // Admins open the corp authentication page, with from=dwsk appended to its
                        // URL. Other users open the admin selection list, but only when the top
                        // activity is a SuperActivity; the selection is reported as handled either
                        // way.
                        override fun accept(index: Int, item: FloatMenuItem?): Boolean {
                            if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                                val option = JsWebLauncher.LaunchParam().apply {
                                    url =
                                        EnterpriseMgrProvider.get()
                                            .getCorpAuthH5Url() + "&from=dwsk"
                                }
                                WebLauncherHelper.open(
                                    (view.context ?: WwUtil.getTopActivity()),
                                    option,
                                    -1,
                                    false
                                )
                            } else {
                                val activity = WwUtil.getTopActivity()

                                if (activity is SuperActivity) {
                                    FriendsProvider.get().openSelectAdminList(
                                        activity,
                                        31,
                                        ""
                                    )
                                }
                            }
                            return true

                        }

                    }

                // A missing concurrency info shows 0 in the formatted maximum.
                val txmeetingConcurrencyInfo = settingsRsp?.txmeetingConcurrencyInfo
                val corpCertifiedMaxMeetingConcurrent =
                    txmeetingConcurrencyInfo?.corpCertifiedMaxMeetingConcurrent ?: 0
                val corpCertifiedMaxMeetingConcurrentText = WwUtil.formatString(
                    StringRes12.corp_certified_max_meeting_concurrent,
                    corpCertifiedMaxMeetingConcurrent
                )

                val builder = SpannableStringBuilder(corpCertifiedMaxMeetingConcurrentText).append(
                    " "
                )

                // The link-coloured action text matches the branch taken on selection: certify for
                // admins, choose an admin for everyone else.
                if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
                    builder.append(
                        StringUtils3.colorText(
                            StringRes12.go_corp_certify.toResString(),
                            ColorRes14.link.toColor()
                        )
                    )
                } else {
                    builder.append(
                        StringUtils3.colorText(
                            StringRes12.go_choose_admin.toResString(),
                            ColorRes14.link.toColor()
                        )
                    )
                }

                param.showTextMenu(
                    it,
                    builder
                )
            } catch (e: Exception) {
                Logger3.error("MeetingProfileViewModel", "onClickFloatMenu error", e)
            }

        }


    }

    /**
     * Opens a non-empty URL in the common web page on the top activity. The trailing Unit makes
     * the inner block return non-null, so the elvis log runs only when the URL is null or empty or
     * there is no top activity.
     */
    private fun openUrl(url: String?) {
        url?.takeIf { it.isNotEmpty() }?.let { link ->
            WwUtil.getTopActivity()?.let { activity ->
                val param = JsWebLauncher.LaunchParam()
                param.url = link
                WebNavigator.get().startWebActivityForCommon_JsWebActivity(
                    activity,
                    "",
                    param.url
                )
                Unit
            }
        } ?: Logger3.info("MeetingProfileViewModel", "url is empty")
    }

    /**
     * On fromPage 1, adds from=collaboration to the query; for example, a URL with query a=1 ends
     * up with a=1&from=collaboration. A parse or build failure is logged and the original URL is
     * returned unchanged.
     */
    private fun appendUrlFrom(url: String): String {
        if (profileParam != null && profileParam!!.fromPage == 1) {
            return try {
                Uri.parse(url).buildUpon().appendQueryParameter(
                    "from",
                    "collaboration"
                ).build().toString()
            } catch (e: Throwable) {
                Logger3.exception("MeetingProfileViewModel", e)
                url
            }
        }
        return url
    }

    /**
     * Holds only the URL to open; the view's context is preferred and the top activity is used
     * when it is null.
     */
    private class JumpUrlClickListener(versionType: Int, private val jumpUrl: String) : View.OnClickListener {
        override fun onClick(view: View) {
            val param = JsWebLauncher.LaunchParam()
            param.url = jumpUrl
            WebNavigator.get().startWebActivityForCommon_JsWebActivity(
                view.context ?: WwUtil.getTopActivity(),
                "",
                param.url
            )
        }
    }


    /**
     * Keys already reported by logEvent; it lives as long as the view model, so refreshes do not
     * repeat show events.
     */
    private val reportedKeys = HashSet<String>()
    /**
     * Two distinct zero Rect instances, one passed as padding and one as margin across the
     * builders.
     */
    private val zeroRect = Rect(0, 0, 0, 0)
    private val zeroRectAlt = Rect(0, 0, 0, 0)
    /**
     * Pixel sizes are computed during construction, after the init block runs, so anything called
     * from init must not read them.
     */
    private val dp2 = 2.dpToPx()
    private val dp4 = 4.dpToPx()
    private val dp5 = 5.dpToPx()
    private val dp6 = 6.dpToPx()
    private val dp8 = 8.dpToPx()
    private val dp10 = 10.dpToPx()
    private val dp12 = 12.dpToPx()
    private val dp13 = 13.dpToPx()
    private val dp14 = 14.dpToPx()
    private val dp16 = 16.dpToPx()
    private val dp18 = 18.dpToPx()
    private val dp19 = 19.dpToPx()
    private val dp20 = 20.dpToPx()
    private val dp22 = 22.dpToPx()
    private val dp24 = 24.dpToPx()
    private val dp50 = 50.dpToPx()
    fun setProfessionalRemind(professionalIntroduceRemind: String) {

    }

    fun setKnowProfessional(knowProfessional: String) {

    }


}
