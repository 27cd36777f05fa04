/*
 * Builds the list model for a meeting edition profile page: a fixed header with the logo and an
 * edition-dependent description, then the cells from two data sources. The first source fetches
 * meeting settings and stores edition, limit and link values in shared fields. It then turns them
 * into version, participant-limit, concurrency, cloud-record and detail rows. The second fetches
 * an app detail and may add a tappable app switch status cell. onViewReady supplies the page
 * parameter and the admin flag that the conversions read, while headerCellData reads
 * isPaidVersion, which only the settings conversion sets.
 */
package com.tencent.wework.meeting.tencent_meeting.viewmodel

import androidx.constraintlayout.widget.ConstraintLayout
import android.app.Activity
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.tencent.wework.common.list.datalist.MultiListViewModel
import com.tencent.wework.common.list.datalist.celldata.MultiTextCellData
import com.tencent.wework.common.list.datalist.celldata.MultiTextPackedCellData
import com.tencent.wework.common.list.datalist.celldata.PhotoTextCellData
import com.tencent.wework.common.list.datalist.celldata.TextCellData
import com.tencent.wework.common.list.datalist.cgi.DataSrc
import com.tencent.wework.common.list.datalist.data.BaseCellData
import com.tencent.wework.common.list.datalist.data.setCellDivider
import com.tencent.wework.common.list.datalist.data.setCellHeight
import com.tencent.wework.common.list.datalist.data.setCellSubType
import com.tencent.wework.common.list.datalist.style.ListFragmentStyle
import com.tencent.wework.common.list.datalist.style.ListTopBarData
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.web.JsWebLauncher
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.wework.foundation.model.pb.WwOpenapi
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.meeting.api.TencentMeetingProfileParam
import com.tencent.wework.meeting.tencent_meeting.controller.ReportType
import com.tencent.weworklocal.foundation.logic.MeetingPluginService
import java.util.LinkedList
import unnamed.AccountHolder
import unnamed.AdminAppDetailRepository
import unnamed.AppDetailReq
import unnamed.AppDetailRsp
import unnamed.AvatarCell
import unnamed.CellDivider
import unnamed.ColorResIds
import unnamed.DrawableResIds
import unnamed.ImageCellStyle
import unnamed.ImageUtils
import unnamed.ListItem
import unnamed.ListItem5
import unnamed.Logger
import unnamed.ManageCorpAppHelper
import unnamed.MeetingEditionReporter
import unnamed.MeetingSettingsFetcher
import unnamed.PagedRequestHandler
import unnamed.StringResIds
import unnamed.StyleResIds
import unnamed.TextViewConfig
import unnamed.WSNewCorpAppDetailCallback
import unnamed.WebLauncherHelper
import unnamed.configure
import unnamed.setCellClickListener
import unnamed.setNoDivider
import unnamed.updateLayoutParam

/**
 * State lives in public mutable fields, so the settings conversion, the click handlers and
 * headerCellData all read the same values; each converted settings response overwrites them.
 */
class MeetingProfileOldViewModel : MultiListViewModel() {

    /**
     * Seeded from the page parameter in onViewReady, then replaced by every converted settings
     * response; handed to the edition reporter when the introduction page opens.
     */
    var settingsRsp: TencentMeetingProtocol.GetTmMeetingSettingsRsp? = null

    /**
     * Request sender passed to the first data source as its fetch function.
     */
    private val settingsFetcher = MeetingSettingsFetcher()

    var introduceRemind = ""

    var knowProfessional = ""

    /**
     * Stays false until a settings response is converted, and is also false when the meeting
     * plugin service is missing, because a null service counts as free.
     */
    var isPaidVersion = false

    /**
     * Target of openDescH5; while it is empty, a tap on the link or detail row only writes a log
     * line.
     */
    var introduceUrl = ""

    /**
     * Copied from the current account in onViewReady; selects between admin and non-admin capacity
     * texts and is reported as 1 or 0 when the introduction page opens.
     */
    var isEnterpriseAdmin = false

    /**
     * Zero insets shared by the cell builders so the inner text and image views add no spacing of
     * their own; each cell's content view supplies the padding instead.
     */
    private val emptyPadding = Rect(0, 0, 0, 0)

    private val emptyMargin = Rect(0, 0, 0, 0)

    /**
     * Read from the extras in onViewReady; null when absent or when reading it throws. Its
     * fromPage decides whether the app switch cell can appear.
     */
    var param: TencentMeetingProfileParam? = null

    init {
        autoUpdate = false
        setAttached(false)
    }

    /**
     * Builds the paid-only row that opens the professional introduction: the text plus an arrow
     * tinted with the detail-arrow colour in the avatar slot, padded 16dp horizontally and 13dp
     * vertically.
     */
    private fun buildViewDetailCell(text: CharSequence): MultiTextPackedCellData {
        val textLine1Config = TextViewConfig(
                text = text,
                textSizeSp = 17,
                padding = emptyPadding,
                margin = emptyMargin
        )
        val avatarConfig = ImageCellStyle(
                drawable = ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableResIds.icon_arrowroune), WwUtil.getColor(ColorResIds.view_detail_arrow)),
                padding = emptyPadding,
                margin = emptyMargin
        )
        val cellData = MultiTextPackedCellData(
                id = "meeting-profile-view-h5",
                textLine1 = textLine1Config,
                avatar = avatarConfig
        )

        cellData.contentView.apply {
            bgColor = WwUtil.getColor(ColorResIds.cell_background)
            padding = Rect(spacing16, spacing13, spacing16, spacing13)
        }

        return cellData
    }

    /**
     * Title over description, both 17sp, with the description in the secondary colour; the caller
     * passes the id, so each row kind keeps its own.
     */
    private fun buildMultiTextItem(title: CharSequence, desc: CharSequence, id: String): MultiTextCellData {
        val titleConfig = TextViewConfig(
                text = title,
                textSizeSp = 17,
                padding = emptyPadding,
                margin = emptyMargin
        )

        val descConfig = TextViewConfig(
                text = desc,
                textSizeSp = 17,
                textColor = WwUtil.getColor(ColorResIds.secondary_text),
                padding = emptyPadding,
                margin = emptyMargin
        )

        val cellData = MultiTextCellData(
                id = id,
                textLine1 = titleConfig,
                textLine2 = descConfig
        )

        cellData.contentView.apply {
            bgColor = WwUtil.getColor(ColorResIds.cell_background)
            padding = Rect(spacing16, spacing13, spacing16, spacing13)
        }

        return cellData
    }

    /**
     * Builds the top version row with a bold title; paid editions also get a 16dp VIP icon at the
     * title's end with an 8dp gap, and bold is set again in that block. A non-empty desc selects
     * the trial layout with a 13sp label 6dp right of the title; otherwise the right side comes
     * from buildVersionRightTextData.
     */
    private fun buildVersionItem(title: CharSequence, desc: String): BaseCellData {
        val titleConfig = TextViewConfig(
                text = title,
                textSizeSp = 17,
                padding = emptyPadding,
                margin = emptyMargin
        ).configure {
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        }

        if (isPaidVersion) {
            titleConfig.configure {
                val drawable = WwUtil.getDrawable(DrawableResIds.icon_vipcenter)
                drawable?.let {
                    it.setBounds(0, 0, spacing16, spacing16)
                    setCompoundDrawables(null, null, it, null)
                    compoundDrawablePadding = spacing8
                }
                setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            }
        }

        val trialRemindTextConfig = TextViewConfig(
                text = desc,
                textSizeSp = 13,
                textColor = WwUtil.getColor(ColorResIds.trial_text),
                padding = emptyPadding,
                margin = Rect(spacing6, 0, 0, 0)
        )

        // Example: a free trial passes the trial string, so the id becomes
        // meeting-profile-version-trial and no professional link is shown even when
        // knowProfessional is set.
        val cellData = when {
            desc.isNotEmpty() -> MultiTextPackedCellData(id = "meeting-profile-version-trial", textLine1 = titleConfig, textLine2 = trialRemindTextConfig)
            else -> {
                val rightTextConfig = buildVersionRightTextData()
                when {
                    isPaidVersion -> MultiTextPackedCellData(id = "meeting-profile-version", textLine1 = titleConfig, textLine2 = rightTextConfig)
                    else -> MultiTextPackedCellData(
                        id = "meeting-profile-version",
                        textLine1 = titleConfig,
                        textLine2 = rightTextConfig?.configure {
                            // For free editions the link is pushed to the row's far end by a
                            // horizontal bias of 1.0; when knowProfessional is empty the config is
                            // null and the safe call skips this.
                            updateLayoutParam<ConstraintLayout.LayoutParams> {
                                this.horizontalBias = 1.0f
                            } })
                }
            }
        }.apply {
            // All version variants share a fixed 50dp height, horizontal padding only, an 8dp gap
            // above, and a divider inset 16dp on both sides.
            contentView.apply {
                bgColor = WwUtil.getColor(ColorResIds.cell_background)
                padding = Rect(spacing16, 0, spacing16, 0)
                margin = Rect(0, spacing8, 0, 0)
            }
            this.setCellHeight(spacing50)
            val line = CellDivider.createSpacing( spacing16, spacing16, WwUtil.getColor(ColorResIds.divider))
            this.setCellDivider(line)
        }

        return cellData
    }

    /**
     * Returns the professional link for a free edition's version row, or null when the edition is
     * paid or knowProfessional is empty. The link is one line, ellipsized at the end, and opens
     * the same page as the paid detail row.
     */
    private fun buildVersionRightTextData(): TextViewConfig? {
        var textLine2 : TextViewConfig? = null
        if (!isPaidVersion && knowProfessional.isNotEmpty()) {
            textLine2 = TextViewConfig(
                    text = knowProfessional,
                    textSizeSp = 13,
                    textColor = WwUtil.getColor(ColorResIds.link_text),
                    padding = Rect(spacing10, spacing4, spacing8, spacing4),
                    margin = Rect(spacing8, 0, 0, 0),
                    maxLine = 1,
                    ellipsize = TextUtils.TruncateAt.END,
                    endDrawable = WwUtil.getDrawable(DrawableResIds.icon_vip),
                    onClickListener = View.OnClickListener {
                        openDescH5()
                    }
            ).configure {
                // The arrow is tinted with the link colour and bounded to 6 by 10dp, sitting after
                // the text with 4dp spacing.
                val drawable = ImageUtils.tintDrawable(WwUtil.getDrawable(DrawableResIds.icon_arrowroune), WwUtil.getColor(ColorResIds.link_text))
                drawable?.let {
                    it.setBounds(0, 0, spacing6, spacing10)
                    setCompoundDrawables(null, null, it, null)
                    compoundDrawablePadding = spacing4
                }
            }
        }
        return textLine2
    }

    /**
     * Opens introduceUrl in an in-app web page over the current activity, titled with the
     * professional introduction string. The edition report is sent only when a URL exists, so an
     * empty URL yields just a log line.
     */
    private fun openDescH5() {
        val url = introduceUrl.takeIf { it.isNotEmpty() }
        if (url != null) {
            MeetingEditionReporter.reportEdition(settingsRsp, ReportType.OpenDescH5, if (isEnterpriseAdmin) 1 else 0)
            val params = JsWebLauncher.Params().apply {
                this.title = WwUtil.getString(StringResIds.professional_intro_title)
                this.url = url
            }
            WebLauncherHelper.open(WwUtil.getCurrentActivity(), params)
        } else {
            Logger.log("MeetingProfileOldViewModel", "professional_introduce_url is empty")
        }
    }

    /**
     * Sender for the second data source's app detail request.
     */
    private val appDetailRepository = AdminAppDetailRepository()

    /**
     * Spacing values converted from dp to pixels once per view model instance and reused by every
     * builder.
     */
    private val spacing2 = dpToPx(2)

    private val spacing4 = dpToPx(4)

    private val spacing5 = dpToPx(5)

    private val spacing6 = dpToPx(6)

    private val spacing8 = dpToPx(8)

    private val spacing10 = dpToPx(10)

    private val spacing12 = dpToPx(12)

    private val spacing13 = dpToPx(13)

    private val spacing14 = dpToPx(14)

    private val spacing16 = dpToPx(16)

    private val spacing19 = dpToPx(19)

    private val spacing20 = dpToPx(20)

    private val spacing22 = dpToPx(22)

    private val spacing50 = dpToPx(50)

    /**
     * Returns the two data sources in display order, settings rows first and the optional app
     * switch cell after them; each turns auto refresh off in its init block.
     */
    override fun createDataSrcList(): List<PagedRequestHandler<Any, Any>> {
        return listOf(
                object : DataSrc<TencentMeetingProtocol.GetTmMeetingSettingsReq, TencentMeetingProtocol.GetTmMeetingSettingsRsp>(settingsFetcher::sendRequest) {
                    init {
                        setAutoRefresh(false)
                    }

                    // The settings request carries no fields and ignores the bundle.
                    override fun createRequest(bundle: Bundle?): TencentMeetingProtocol.GetTmMeetingSettingsReq {
                        return TencentMeetingProtocol.GetTmMeetingSettingsReq()
                    }

                    // Stores the response and sets every edition field before building rows,
                    // because buildVersionItem, buildVersionRightTextData and openDescH5 read
                    // isPaidVersion, knowProfessional and introduceUrl from the view model rather
                    // than from arguments.
                    override fun convertResponse(data: TencentMeetingProtocol.GetTmMeetingSettingsRsp): List<ListItem5> {
                        this@MeetingProfileOldViewModel.settingsRsp = data
                        // versionType serves as an index into the enum constants; a missing info
                        // block gives index 0, and an out-of-range index, such as a negative type,
                        // falls back to Basic.
                        val version = BusinessVersionType.values().getOrNull(data.businessVersionInfo?.versionType ?: 0)
                                ?: BusinessVersionType.Basic

                        // Paid state comes from the plugin service rather than from version, so
                        // the trial label and the VIP icon are decided independently.
                        isPaidVersion = !(MeetingPluginService.getService()?.isFreeMeetingVersion(data) ?: true)
                        // Missing counts become 0 so the formatted texts below still have values.
                        val participantsCount = data.businessVersionInfo?.inmeetingLimit ?: 0
                        val cloudRecordCapacity = data.businessVersionInfo?.cloudRecordCapacity ?: 0
                        val cloudRecordUsed = data.businessVersionInfo?.cloudRecordUsed ?: 0
                        introduceRemind = data.businessVersionInfo?.professionalIntroduceRemind?:""
                        knowProfessional = data.businessVersionInfo?.knowProfessional?:""
                        introduceUrl = data.businessVersionInfo?.professionalIntroduceUrl ?:""
                        // Trial and professional share the professional title; only the trial adds
                        // the label that buildVersionItem uses to pick its layout.
                        val versionPrefix = when (version) {
                            BusinessVersionType.Basic -> StringResIds.version_basic
                            BusinessVersionType.Professional, BusinessVersionType.FreeTrial -> StringResIds.version_professional
                        }
                        val trialDesc = if (version == BusinessVersionType.FreeTrial) WwUtil.getString(StringResIds.version_trial) else ""
                        val maxParticipantTips = WwUtil.getString(StringResIds.in_meeting_limit, participantsCount.toString())
                        // A paid edition reporting capacity 0 shows the used amount to admins with
                        // usage and the empty-capacity text otherwise; all other cases show the
                        // capacity, with usage added only for admins. Example: paid, capacity 0,
                        // used 5, admin gives cloud_record_used with 5; free, capacity 100, used
                        // 20, non-admin gives cloud_record_capacity with 100.
                        val capacity = when {
                            isPaidVersion && cloudRecordCapacity == 0 -> when {
                                isEnterpriseAdmin -> when {
                                    cloudRecordUsed > 0 -> WwUtil.getString(StringResIds.cloud_record_used, cloudRecordUsed.toString())
                                    else -> WwUtil.getString(StringResIds.cloud_record_capacity_empty)
                                }
                                else -> WwUtil.getString(StringResIds.cloud_record_capacity_empty)
                            }
                            isEnterpriseAdmin -> when {
                                cloudRecordUsed > 0 -> WwUtil.getString(StringResIds.cloud_record_capacity_used, cloudRecordCapacity.toString(), cloudRecordUsed.toString())
                                else -> WwUtil.getString(StringResIds.cloud_record_capacity, cloudRecordCapacity.toString())
                            }
                            else -> WwUtil.getString(StringResIds.cloud_record_capacity, cloudRecordCapacity.toString())
                        }


                        // Rows are appended in display order into a LinkedList, then copied with
                        // toList.
                        return LinkedList<ListItem5>().apply {
                            // 版本信息
                            this += buildVersionItem(WwUtil.getString(versionPrefix), trialDesc)

                            // The participant-limit row has setNoDivider applied before it gets a
                            // divider inset 16dp on each side.
                            this += buildMultiTextItem(WwUtil.getString(StringResIds.max_limit_title), maxParticipantTips, "meeting-profile-max-limit").also {
                                setNoDivider(it)
                                it.setCellDivider(CellDivider.createSpacing( spacing16, spacing16, WwUtil.getColor(ColorResIds.divider)))
                            }

                            // Free editions show the concurrency row only when its limit is
                            // positive, then the capacity under the corp record title; paid
                            // editions show the same capacity text under the cloud record title.
                            if (!isPaidVersion) {
                                val limit = data.txmeetingConcurrencyInfo?.meetingConcurrentLimit ?: 0
                                Logger.log("MeetingProfileOldViewModel", "limit", limit)
                                if (limit > 0) {
                                    this += buildMultiTextItem(
                                            WwUtil.getString(StringResIds.max_concurrent_limit_title),
                                            WwUtil.getString(StringResIds.max_concurrent_limit, limit),
                                            "meeting-profile-max-concurrent-limit"
                                    )
                                }

                                this += buildMultiTextItem(WwUtil.getString(StringResIds.corp_record_capacity_title), capacity, "meeting-profile-record-capacity").also {
                                    setNoDivider(it)
                                }
                            } else {
                                this += buildMultiTextItem(WwUtil.getString(StringResIds.cloud_record_capacity_title), capacity, "meeting-profile-record-capacity").also {
                                    setNoDivider(it)
                                }
                            }
                            // Only paid editions get the detail row; it calls the same openDescH5
                            // as the free edition's link, so both reach the same page.
                            if (isPaidVersion) {
                                this += buildViewDetailCell(WwUtil.getString(StringResIds.view_detail_h5_title)).also {
                                    it.setCellDivider(CellDivider.createStart( spacing16, spacing16, WwUtil.getColor(ColorResIds.divider)))
                                    it.setCellClickListener(View.OnClickListener {
                                        openDescH5()
                                    })
                                }
                            }
                        }.toList()
                    }
                },
                object : DataSrc<AppDetailReq, AppDetailRsp>(appDetailRepository::sendRequest) {
                    init {
                        setAutoRefresh(false)
                    }

                    // The app detail request is built from a fixed argument and ignores the
                    // bundle.
                    override fun createRequest(bundle: Bundle?): AppDetailReq {
                        return AppDetailReq(10085)
                    }

                    // Produces at most one cell: only when the page parameter's fromPage is 1 and
                    // the current account is an enterprise admin, otherwise an empty list. The
                    // account is queried here again instead of using isEnterpriseAdmin.
                    override fun convertResponse(data: AppDetailRsp): List<ListItem5> {
                        return mutableListOf<ListItem5>().apply {
                            if (param?.fromPage == 1) {
                                val account: IAccount = AccountHolder.get()
                                if (account.isCurrentUserEnterpriseAdmin) {
                                    // Text and colour both follow appOpen; a null app detail
                                    // counts as closed.
                                    this += TextViewConfig(
                                            text = WwUtil.getString(if (data.appDetail?.appOpen == true) StringResIds.app_switch_opened else StringResIds.app_switch_closed),
                                            textSizeSp = 16,
                                            textColor = WwUtil.getColor(if (data.appDetail?.appOpen == true) ColorResIds.app_opened_text else ColorResIds.app_closed_text),
                                            gravity = Gravity.CENTER,
                                            margin = Rect(0, dpToPx(8), 0, 0),
                                            padding = Rect(dpToPx(16), dpToPx(16), dpToPx(16), dpToPx(16)),
                                            bgColor = WwUtil.getColor(ColorResIds.cell_background)
                                    ).let {
                                        TextCellData(it).also {
                                            // Tagged with a subtype and shown without a divider.
                                            setCellSubType(it, StringResIds.app_switch_opened)
                                            setNoDivider(it)
                                            it.setCellClickListener(View.OnClickListener {
                                                // The tap needs an Activity context to host the
                                                // dialog; with any other context it does nothing.
                                                val activity: Activity? = it?.context as? Activity
                                                activity?.run {
                                                    // The dialog gets the current open state, false when
                                                    // unknown, plus the detail itself; on error code 0
                                                    // the view model calls load() so the list is
                                                    // requested again and the cell reflects the change.
                                                    ManageCorpAppHelper.showAppSwitchDialog(activity, data.appDetail?.appOpen ?: false, data.appDetail, object : WSNewCorpAppDetailCallback {
                                                        override fun onResult(errorCode: Int, result: WwOpenapi.WSNewCorpAppDetail?) {
                                                            Logger.log("MeetingProfileOldViewModel", "handleSwitchClicked()", errorCode, result != null)
                                                            if (errorCode == 0) {
                                                                this@MeetingProfileOldViewModel.load()
                                                            }
                                                        }
                                                    })
                                                }
                                            })
                                        }
                                    }
                                }
                            }
                        }.toList()
                    }
                }
        ) as List<PagedRequestHandler<Any, Any>>
    }

    /**
     * Reads the page parameter, then seeds settingsRsp from it; the next converted settings
     * response replaces that value.
     */
    override fun onViewReady() {
        super.onViewReady()
        param = try {
            extras.getParcelable<TencentMeetingProfileParam>("meeting_profile_param")
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        settingsRsp = param?.settingsRsp
        fragmentStyle = ListFragmentStyle.create()
        // Top bar with an empty title; configTopBar receives an empty block.
        fragmentStyle.topBarData = ListTopBarData.create("", 2).apply {
            configTopBar {
            }
        }
        fragmentStyle.statusBarColor = WwUtil.getColor(ColorResIds.page_background)
        // The admin flag is captured here once; the capacity text chosen in convertResponse
        // depends on it.
        AccountHolder.get().run {
            isEnterpriseAdmin = isCurrentUserEnterpriseAdmin
        }
    }

    /**
     * Header rows: the 64dp rounded logo with an 18sp title, then a 15sp description. The
     * description follows isPaidVersion at the moment this runs, so it shows the free text while
     * no settings response has been converted.
     */
    override fun headerCellData(): List<ListItem5> {
        val headTitle = if (isPaidVersion)
            WwUtil.getString(StringResIds.profile_desc_paid)
        else
            WwUtil.getString(StringResIds.profile_desc_free)
        return mutableListOf(
                PhotoTextCellData(
                        dataId = "meeting-profile-icon",
                        image = AvatarCell(
                            resId = DrawableResIds.icon_meeting_logo,
                            width = dpToPx(64),
                            height = dpToPx(64),
                            roundCorner = true,
                            margin = emptyMargin

                        ),
                        midText1 = TextViewConfig(
                                text = WwUtil.getString(StringResIds.profile_title),
                                textSizeSp = 18,
                                textColor = WwUtil.getColor(ColorResIds.title_text),
                                textStyle = StyleResIds.profile_title_text,
                                padding = emptyPadding,
                                margin = Rect(spacing16, 0, 0, 0)
                        )
                ).also {
                    // The logo row has no divider and 14dp vertical padding; the description row
                    // below pads 20dp at the bottom only and uses the same cell background.
                    setNoDivider(it)
                    it.contentView.apply {
                        bgColor = WwUtil.getColor(ColorResIds.cell_background)
                        padding = Rect(spacing16, spacing14, spacing16, spacing14)
                    }
                },
                TextCellData(TextViewConfig(
                        text = headTitle,
                        textSizeSp = 15,
                        textColor = WwUtil.getColor(ColorResIds.secondary_text),

                        padding = Rect(spacing16, 0, spacing16, spacing20),
                        margin = emptyMargin
                )).also {
                    it.contentView.bgColor = WwUtil.getColor(ColorResIds.cell_background)
                }
        )
    }
}
