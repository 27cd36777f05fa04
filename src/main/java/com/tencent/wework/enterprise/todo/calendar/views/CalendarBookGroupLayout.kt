/*
 * Shows one group of calendar books as a rounded vertical layout, with a header tag and one row
 * per calendar. setData stores the list, rebuilds the rows in calendarContainer through
 * buildItemView, and sets the header text, colour and info icon from the account status.
 * showSyncStatus can later replace that header with a sync state, dimming the children and
 * disabling the layout. While the layout is disabled, onInterceptTouchEvent takes every touch, so
 * no row reacts. Child views are reached through findViewCached, which keeps found views in
 * viewCache by id.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getColorRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailNewFragment
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookDetailParams
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.foundation.model.pb.WwCalendarProtocol
import com.tencent.wework.uitest.RoundedLinearLayout
import com.tencent.weworklocal.foundation.logic.CalendarService
import unnamed.CalendarDetailCallback
import unnamed.Callback4
import unnamed.ClickThrottle
import unnamed.DimenRes6
import unnamed.EnterpriseMgrProvider
import unnamed.Logger3
import unnamed.MailManager
import unnamed.ResourceIds10
import unnamed.ResourceIds17
import unnamed.StringRes9
import unnamed.ViewIds10
import unnamed.WrapCalendarDetail
import unnamed.deliverTitle
import unnamed.toUtf8StringAlt

class CalendarBookGroupLayout : RoundedLinearLayout {

    private val logTag = "CalendarBookGroupLayout"

    /**
     * Holds the list given to the latest setData call, including a null or empty one.
     */
    var list: ArrayList<WrapCalendarDetail>? = null
    /**
     * Created on first use by findViewCached and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Only the children present at the time of the call change; rows added afterwards keep their
     * own alpha.
     */
    private fun setChildrenAlpha(alpha: Float) {
        val childViewCount = childCount
        for (index in 0 until childViewCount) {
            val v = getChildAt(index)
            v?.alpha = alpha
        }
    }

    /**
     * Builds one row and wires its more button. A click does nothing when isClickDisabled is set
     * or ClickThrottle reports a rapid click. Otherwise the detail handed to the callback, not the
     * detail parameter, chooses which page opens.
     */
    private fun buildItemView(
        vid: Long,
        calId: String,
        calName: String,
        colorStr: Int,
        detail: CalendarCgi.CalendarDetail?,
        fromType: Int,
        calAccount: WwCalendarProtocol.CalendarAccountInfo?,
        isLast: Boolean,
        isClickDisabled: Boolean
    ): View {
        val childView = CalendarMonthWeekItemView(context).apply {
            setData(
                calId,
                calName,
                colorStr,
                detail,
                fromType,
                calAccount,
                isLast,
                isClickDisabled
            )
        }
        Logger3.log(
            logTag,
            vid,
            calId,
            calName,
            colorStr,
            detail?.shares?.size,
            fromType,
            calAccount
        )
        childView.setMoreListener(object : CalendarDetailCallback {
            override fun onCalendarDetail(detail: CalendarCgi.CalendarDetail?) {
                if (isClickDisabled) return
                if (ClickThrottle.isRapidClick()) {
                    return
                }
                detail?.let {
                    // When hasFlag finds 16 in the calendar flag and the current corp is in
                    // personal mode, the older detail page is started by intent with the vid,
                    // account and ids. The return keeps the newer page from opening as well.
                    if (WwUtil.hasFlag(it.flag, 16) && EnterpriseMgrProvider.get().isCurrentPersonalModeCorp) {
                        val detailParams = CalendarBookDetailParams(
                            vid,
                            calAccount,
                            calAccount?.accountId?.toUtf8StringAlt(),
                            it.calId?.toUtf8StringAlt(),
                            fromType
                        )
                        context.startActivity(CalendarBookDetailFragment.createIntent(context, detailParams))
                        return
                    }

                    // Every other detail opens the newer page, passing the row's calName rather
                    // than a title read from the detail.
                    val params = CalendarBookDetailNewFragment.Params(
                        it.calId.toUtf8StringAlt(),
                        fromType,
                        it,
                        calName
                    )

                    CalendarBookDetailNewFragment.start(context, params)
                }

            }
        })

        return childView
    }

    private fun initView() {
        // Inflating with this as the root attaches the layout's views as children, which is where
        // findViewCached later searches.
        View.inflate(context, ResourceIds17.calendarBookGroupLayout, this)
        orientation = LinearLayout.VERTICAL
    }

    /**
     * There are three cases. syncStatus 1 with the list not yet loaded dims and disables the group
     * and shows the sync indicator. syncStatus 2 shows the auth-needed text in the warning colour,
     * with a clickable info icon. Anything else, including a null binding or status 1 after
     * loading, restores the normal header.
     */
    fun showSyncStatus(
        emailAccount: String,
        calendarEmail: CalendarCgi.BindThirdCalendarEmail?,
        isCalendarListLoaded: Boolean
    ) {
        Logger3.log(logTag, "showSyncStatus, emailAccount:$emailAccount calendarEmail:$calendarEmail calendarListLoaded:$isCalendarListLoaded")

        if (calendarEmail?.syncStatus == 1 && !isCalendarListLoaded) {
            // The 0.3 alpha, together with isEnabled set to false, marks the rows as unavailable
            // while onInterceptTouchEvent blocks their touches.
            setChildrenAlpha(0.3f)
            isEnabled = false
            findViewCached<LinearLayout>(ViewIds10.syncLayout).visibility = VISIBLE
            findViewCached<ImageView>(ViewIds10.infoImg).visibility = GONE
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).text = emailAccount
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).setTextColor(
                getColorRes(ResourceIds10.tagNormalColor)
            )

            // Clearing the listener drops the one that an earlier status-2 call may have set.
            findViewCached<View>(ViewIds10.infoImg).setOnClickListener(null)
        } else if (calendarEmail?.syncStatus == 2) {
            setChildrenAlpha(1f)
            isEnabled = true
            findViewCached<LinearLayout>(ViewIds10.syncLayout).visibility = GONE
            findViewCached<ImageView>(ViewIds10.infoImg).visibility = VISIBLE
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).text =
                WwUtil.getString(StringRes9.syncNeedAuthFormat, emailAccount)
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).setTextColor(
                WwUtil.getColor(ResourceIds10.tagWarningColor)
            )

            findViewCached<View>(ViewIds10.infoImg).setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {

                    (context as? Activity)?.apply {
                        Logger3.log(logTag, "kSyncStatusNeedOuth click, emailAccount:${calendarEmail?.emailAccount.toUtf8String()}")
                        // Nothing happens unless the context is an Activity. The account info
                        // derived from the email binding is serialized and opened in the account
                        // detail page.
                        val mailService = CalendarService.getService()
                        calendarEmail?.let {
                            val info: WwCalendarProtocol.CalendarAccountInfo? =
                                mailService.calendarAccountInfoFromThirdPartyAccount(calendarEmail)
                            Logger3.log(logTag, "kSyncStatusNeedOuth click info.email:${info?.email}")
                            MailManager.get().startCalendarAccountDetailActivity(
                                this,
                                MessageNano.toByteArray(info),
                                0
                            )
                        }
                    }
                }
            })
        } else {
            // Resets every part the other two branches change, so the header does not keep a
            // previous sync state.
            setChildrenAlpha(1f)
            isEnabled = true
            findViewCached<LinearLayout>(ViewIds10.syncLayout).visibility = GONE
            findViewCached<ImageView>(ViewIds10.infoImg).visibility = GONE
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).text = emailAccount
            findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).setTextColor(
                getColorRes(ResourceIds10.tagNormalColor)
            )

            findViewCached<View>(ViewIds10.infoImg).setOnClickListener(null)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true while disabled sends every touch to this layout instead of its children.
        if (!isEnabled) return true
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * e is stored and rendered, and c supplies the account for the header and the rows. f disables
     * row clicks and leaves the header untouched. An empty e hides the group unless f is set.
     */
    fun setData(
        title: String,
        e: ArrayList<WrapCalendarDetail>?,
        c: WwCalendarProtocol.CalendarAccountInfo? = null,
        f: Boolean = false,
    ) {
        list = e
        if (WwUtil.isEmpty(e) && !f) {
            visibility = View.GONE
            return
        }

        visibility = View.VISIBLE
        // Clearing first keeps repeated calls from stacking rows.
        findViewCached<LinearLayout>(ViewIds10.calendarContainer).removeAllViews()
        // Each row is added from the deliverTitle callback with the name it delivers, so rows
        // appear in the order the callbacks run. isLast is fixed from the index; for example, with
        // three items only index 2 is last.
        e!!.forEachIndexed { index, item ->
            item.detail.deliverTitle(object : Callback4 {
                override fun onResult(calendarBookName: String) {
                    findViewCached<LinearLayout>(ViewIds10.calendarContainer).addView(buildItemView(
                        vid = item.calendarId,
                        calId = item.detail.calId.toUtf8StringAlt(),
                        calName = calendarBookName,
                        colorStr = item.detail.color,
                        detail = item.detail,
                        fromType = item.fromType,
                        calAccount = c,
                        isLast = index == e.size - 1,
                        isClickDisabled = f
                    ))
                }
            })
        }

        // With f set, the header keeps whatever an earlier call or showSyncStatus put there.
        if (!f) {
            // A non-zero accountStatus turns the header into a warning. Status 5 uses its own
            // format, and any other value, such as 3, uses the abnormal format; both are built
            // around title. The info icon then opens the account detail for the whole of c.
            if (c != null && 0 != c.accountStatus) {
                findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).text =
                    when (c.accountStatus) {
                        5 -> {
                            WwUtil.getString(StringRes9.accountStatusFiveFormat, title)
                        }
                        else -> {
                            WwUtil.getString(StringRes9.accountAbnormalFormat, title)
                        }
                    }
                findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).setTextColor(
                    WwUtil.getColor(ResourceIds10.tagWarningColor)
                )
                findViewCached<ImageView>(ViewIds10.infoImg).visibility = View.VISIBLE
                findViewCached<ImageView>(ViewIds10.infoImg).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(p0: View?) {

                        (context as? Activity)?.apply {
                            MailManager.get().startCalendarAccountDetailActivity(
                                this,
                                MessageNano.toByteArray(c),
                                0
                            )
                        }
                    }
                })
            } else {
                // With no account, or with status 0, the header shows title in the theme's default
                // tag colour and the info icon is hidden.
                findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).text =
                    title
                findViewCached<ConfigurableTextView>(ViewIds10.calendarTag).setTextColor(
                    WwUtil.getAttrColor(
                        context,
                        DimenRes6.tagDefaultColor
                    )
                )
                findViewCached<ImageView>(ViewIds10.infoImg).visibility = View.GONE
            }
        }
    }

    init {
        initView()
    }

    // Looks a view up by id once and remembers the result, including a missing view.
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(id: Int): T {
        val cache: View?
        if (viewCache == null) {
            viewCache = HashMap()
        }
        cache = viewCache!![id]
        // A non-null entry is returned without a lookup. Otherwise findViewById runs and its
        // result is stored under id before being cast to the caller's type.
        return if (cache != null) {
            cache as T
        } else {
            val target = findViewById<View>(id)
            viewCache!![id] = target
            target as T
        }
    }
}
