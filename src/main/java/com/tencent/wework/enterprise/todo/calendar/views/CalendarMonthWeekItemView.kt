/*
 * Shows one calendar account or calendar as a list row, with a title, a divider, an optional info
 * icon, a tinted show/hide button and a share line. setData stores the account, mode and tint,
 * wires the click handlers and starts the share-user lookup, then ends by calling refreshIcon.
 * refreshIcon picks the show or hide drawable from one of two sources. For mode Type3 without
 * third-party mail, the source is a loaded folder's shielded flag; for every other mode, it is
 * CalendarConfig3's shown state. Clicks toggle that CalendarConfig3 state and swap the image
 * directly, and refreshIcon does nothing until setData has stored an email.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.foundation.model.pb.CalendarCgi.CalendarDetail
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarAccountInfo
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol.CalendarFolder
import unnamed.WrapCalendarDetail
import unnamed.CalendarBookManager
import unnamed.CalendarConfig
import unnamed.CalendarConfig3
import unnamed.CalendarDetailCallback
import unnamed.ColorIds
import unnamed.DrawableIds
import unnamed.LayoutIds
import unnamed.Logger
import unnamed.StringIds
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.isShareCalendar
import unnamed.toUtf8StringAlt

/**
 * Every constructor calls initView, so the row layout is inflated into this view before any
 * setData call reads its children.
 */
class CalendarMonthWeekItemView : RelativeLayout {

    private val tag: String = "CalendarMonthWeekItemView"

    /**
     * Called with the row's detail when the whole row is clicked in modes other than Type1; while
     * null, that click does nothing.
     */
    private var moreListener: CalendarDetailCallback? = null

    /**
     * Tinted in setData together with hideIcon; before that both are null, so any earlier icon
     * update clears the button image.
     */
    private var showIcon: Drawable? = null

    private var hideIcon: Drawable? = null

    /**
     * Stays null until setData, which is why refreshIcon returns early and can later use email!!
     * safely within its own checks.
     */
    private var email: String? = null

    private var accountName: String? = null

    /**
     * Overwritten on each profile-folder callback, including with null when no folder is returned.
     */
    private var folder: CalendarFolder? = null

    private var accountInfo: CalendarAccountInfo? = null

    /**
     * When true, setData hides the info icon, and refreshIcon skips the profile-folder path even
     * in Type3 mode.
     */
    private var thirdPartyMail = false

    var calId: String? = null

    /**
     * Starts at the default event type and is replaced by setData before setShareInfo and
     * refreshIcon read it.
     */
    private var viewMode: Int = WrapCalendarDetail.defaultEventType()

    /**
     * Fills the share line from a user lookup. It exits early for corp calendars, for Type1 mode
     * and for a null detail. For a share calendar, the lookup is the creator; otherwise it is the
     * vids of all sharers.
     */
    private fun setShareInfo(calendarDetail: CalendarDetail?) {
        //企业的不做任何显示
        if (CalendarBookManager.isInCorp(calendarDetail)) return
        if (viewMode == WrapCalendarDetail.getType1()) return
        if (calendarDetail == null) return
        if (calendarDetail.isShareCalendar) {
            UserManagerProvider.getUserManager()
                .getUserByIdWithScene(
                    calendarDetail.createVid,
                    4,
                    0L
                ) { errorCode, user ->
                    if (user != null) {
                        // Visibility is decided before the text is set, and neither changes when
                        // the returned user is null.
                        updateShareVisibility(calendarDetail)
                        val shareInfoTxt = findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt)
                        shareInfoTxt.text = WwUtil.formatString(StringIds.shareInfoFromUser, user.displayName)
                    }
                }
        } else {
            // A null share list ends here with no lookup, but an empty list still requests users
            // with an empty id array.
            val sharers = calendarDetail.shares ?: return
            val ids = LongArray(sharers.size)
            for (index in sharers.indices) {
                ids[index] = sharers[index].vid
            }
            UserManagerProvider.getUserManager()
                .getUserByIdWithScene(
                    ids,
                    4,
                    0L
                ) { errorCode, users ->
                    if (!WwUtil.isEmpty(users)) {
                        //1、自己是创建人；
                        //2、数据中没有分享给自己；
                        //3、没有订阅;
                        //4、上述条件同时满足时，不显示设置不显示
                        updateShareVisibility(calendarDetail);
                        // The branch follows the number of users returned, not the number of
                        // shares. For example, three returned users show the first two names plus
                        // the count 3.
                        when (users.size) {
                            1 -> {
                                val shareInfoTxt =
                                    findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt)
                                shareInfoTxt.text = WwUtil.formatString(StringIds.shareInfoOne, users[0].displayName)
                            }
                            2 -> {
                                val shareInfoTxt =
                                    findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt)
                                shareInfoTxt.text =
                                    WwUtil.formatString(StringIds.shareInfoTwo, users[0].displayName, users[1].displayName)
                            }
                            else -> {
                                val shareInfoTxt =
                                    findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt)
                                shareInfoTxt.text =
                                    WwUtil.formatString(
                                        StringIds.shareInfoMore,
                                        users[0].displayName,
                                        users[1].displayName,
                                        users.size
                                    )
                            }
                        }
                    }
                }
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        initView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Gives the row full width and a 60dp height through LinearLayout params, then inflates the
     * row layout and sets the background.
     */
    fun initView() {
        layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            WwUtil.dp2px(60f)
        )
        // Passing this as the root attaches the inflated children to this RelativeLayout, so every
        // findViewById here depends on it.
        View.inflate(context, LayoutIds.calendarMonthWeekItem, this)
        setBackgroundColor(getColorRes(ColorIds.itemBackground))
    }

    /**
     * Flips the account's shown state in CalendarConfig3 and updates the button image right away,
     * without calling refreshIcon. The image and the stored state change in opposite order in the
     * two branches.
     */
    private fun onShowHideClicked(email: String, isFromSystem: Boolean) {
        if (CalendarConfig3.isCalendarShown(email, isFromSystem)) {
            findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(hideIcon)
            CalendarConfig3.setCalendarAccountChecked(email, isFromSystem)
            Logger.info(tag, "onShowHideClicked - hide: $email - $accountName isFromSystem: $isFromSystem")
        } else {
            CalendarConfig3.addCalendarAccount(email, isFromSystem)
            findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(showIcon)
            Logger.info(tag, "onShowHideClicked - show: $email - $accountName isFromSystem: $isFromSystem")
        }
    }


    /**
     * In Type3 mode without third-party mail and with accountInfo set, a shielded or missing
     * folder shows hideIcon and any other folder shows showIcon. If accountInfo is null there, the
     * button keeps its previous image.
     */
    fun refreshIcon() {
        if (email == null) {
            return
        }
        if (viewMode == WrapCalendarDetail.getType3() && !thirdPartyMail) {
            if (accountInfo != null) {
                CalendarBookManager
                    .loadProfileCalendar(accountInfo?.accountId.toUtf8StringAlt(), email!!,
                        object : CalendarBookManager.Companion.CalendarFolderCallback {
                            override fun onFolder(
                                calendarInfo: CalendarAccountInfo?,
                                calendarFolder: CalendarFolder?
                            ) {
                                folder = calendarFolder
                                if (calendarFolder != null) {
                                    Logger.info(
                                        tag, "refresh - mail:  $email - $accountName" +
                                                " - show:" + (!calendarFolder.isShielded)
                                    )
                                    if(calendarFolder.isShielded){
                                        findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(hideIcon)
                                    }else {
                                        findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(showIcon)
                                    }
                                } else {
                                    findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(hideIcon)
                                }
                            }
                        })
            }
        } else if (CalendarConfig3.isCalendarShown(
                email!!,
                viewMode == WrapCalendarDetail.getType1()
            )
        ) {
            Logger.info(tag, "refresh :  $email - $accountName - $viewMode - show")
            findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(showIcon)
        } else {
            Logger.info(tag, "refresh :  $email - $accountName - $viewMode -  hide")
            findViewById<ImageView>(ViewIds.showHideBtn).setImageDrawable(hideIcon)
        }
    }

    //    1、自己是创建人；
//    2、数据中没有分享给自己；
//    3、没有订阅
//    4、上述条件同时满足时，不显示设置不显示
    private fun updateShareVisibility(calendarDetail: CalendarDetail?) {
        if (!CalendarBookManager.isCreatedByMe(calendarDetail)
            || CalendarBookManager.hasShareForCurrentUser(calendarDetail)
            || CalendarBookManager.hasSubscribedFlag(calendarDetail)
        ) findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt).visibility = View.VISIBLE
        else if (WwUtil.hasFlag(calendarDetail?.flag ?: 0L, 8)) {
            findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt).visibility = View.VISIBLE
        } else {
            findViewById<ConfigurableTextView>(ViewIds.shareInfoTxt).visibility = View.GONE
        }
    }

    /**
     * Rebinds the row; calling it again replaces the listeners, icons and stored fields from the
     * previous binding.
     */
    fun setData(
        ownerAccount: String,
        accountName: String,
        color: Int,
        detail: CalendarDetail?,
        type: Int,
        info: CalendarAccountInfo? = null,
        isLastOne: Boolean,
        isThirdPartyMail: Boolean = false
    ) {
        thirdPartyMail = isThirdPartyMail
        // These two values are always opposite: Type1 rows get no info icon and are treated as
        // from-system.
        val showInfoIcon = type != WrapCalendarDetail.getType1()
        val isFromSystem = type == WrapCalendarDetail.getType1()
        calId = detail?.calId?.toUtf8String()
        viewMode = type
        // The resolved tint c is used for both the show and hide drawables below.
        val c = CalendarBookManager.resolveColor(color, type);
        setShareInfo(detail)
        accountInfo = info
        findViewById<ImageView>(ViewIds.infoImg).visibility =
            if (showInfoIcon && !isThirdPartyMail) View.VISIBLE else View.GONE
        email = ownerAccount
        this.accountName = accountName
        showIcon = WwUtil.getTintedDrawable(DrawableIds.iconCalendarShown, c)
        hideIcon = WwUtil.getTintedDrawable(DrawableIds.iconCalendarHidden, c)
        // Outside Type1, only the button toggles visibility and the row opens the detail callback.
        // In Type1, the whole row toggles.
        if (showInfoIcon) {
            findViewById<ImageView>(ViewIds.showHideBtn).setOnClickListener {
                onShowHideClicked(ownerAccount, isFromSystem)
            }
            setOnClickListener {
                moreListener?.onCalendarDetail(detail)
            }
        } else {
            setOnClickListener {
                onShowHideClicked(ownerAccount, isFromSystem)
            }
        }
        // The last row hides its divider; other rows set it visible again, since a reused view may
        // carry the old state.
        if (isLastOne) {
            findViewById<View>(ViewIds.divideLine).visibility = View.GONE
        } else {
            findViewById<View>(ViewIds.divideLine).visibility = View.VISIBLE

        }
        findViewById<ConfigurableTextView>(ViewIds.titleTxt).text = accountName
        // Runs last, after email, accountInfo, viewMode, thirdPartyMail and both icons are set,
        // because refreshIcon reads all of them.
        refreshIcon()
    }

    /**
     * Can be set before or after setData, since the row click reads moreListener only when a click
     * happens.
     */
    fun setMoreListener(listener: CalendarDetailCallback?) {
        moreListener = listener
    }
}
