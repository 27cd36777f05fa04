/*
 * Binds one calendar participant row: a photo that can carry a status badge, a name with a
 * coloured suffix, an optional department, a decision label, and a click that opens the
 * participant's contact page. The constructors inflate the row layout into this LinearLayout.
 * setData then fills the child views on each call, resetting most of them so a reused row does not
 * keep old text. setScheduleId stores the id that the click handler puts into the contact-detail
 * parameters. Child views are found by id once and then served from a lazily created map.
 */
package com.tencent.wework.enterprise.todo.calendar.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.TextView
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonExternalContactDisplayView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.enterprise.todo.calEventDetail.views.CalEventDetailUserPhotoView
import com.tencent.wework.enterprise.todo.calendar.utils.DecideStatus
import com.tencent.wework.foundation.model.pb.Contact
import com.tencent.wework.foundation.model.pb.WwCalendar
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import unnamed.ContactNavigator
import unnamed.EnterpriseMgrProvider
import unnamed.R
import unnamed.ContactApi
import unnamed.ViewUtil
import unnamed.CalEventHelper

class PaticipantItemView : LinearLayout {
    /**
     * Id-to-view map used by findViewCached; stays null until the first lookup creates it.
     */
    private var viewCache: MutableMap<Int, View?>? = null

    /**
     * Read only inside the click listener built in setData, so setScheduleId must run before a row
     * with a user is clicked, or the lateinit read throws.
     */
    private lateinit var scheduleId: ByteArray

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int)
            : super(context, attrs, defStyle) {
        initView()
    }

    fun initView() {
        // The row fills the parent's width and wraps its height.
        layoutParams = AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT)
        inflate(context, R.layout.paticipant_item_view, this)
    }

    /**
     * status drives both the photo badge (only when occurrence is non-null) and the text label;
     * remoteId only chooses the suffix colour.
     */
    fun setData(photoUrl: String?,
                name: String?,
                suffix: String?,
                department: String,
                user: User?, 
                remoteId: Long,
                status: Int, 
                occurrence: WwCalendar.CalOccurrence?,
                isEmailMember:Boolean = false) {

        // Photo text is set only for email members that have a name; otherwise the photo view
        // keeps whatever text it already had.
        if(name!=null&&isEmailMember){
            (findViewCached(R.id.attendPhotoView) as CalEventDetailUserPhotoView).setText(name)
        }

        if(occurrence != null) {
            (findViewCached(R.id.attendPhotoView) as CalEventDetailUserPhotoView).setStatus(status, occurrence)
        }

        (findViewCached(R.id.attendPhotoView) as CalEventDetailUserPhotoView).setHeadUrl("")

        if (photoUrl != null){
            (findViewCached(R.id.attendPhotoView) as CalEventDetailUserPhotoView).setHeadUrl(photoUrl)
        }

        // The suffix colour depends only on whether remoteId is a Weixin xid user, not on the
        // suffix text.
        if (BaseUser.isWeixinXidUser(remoteId)) {
            (findViewCached(R.id.attendNameTxt) as CommonExternalContactDisplayView)
                    .setRightTextColor(WwUtil.getColor(R.color.wechat_suffix_text))
        } else {
            (findViewCached(R.id.attendNameTxt) as CommonExternalContactDisplayView)
                    .setRightTextColor(WwUtil.getColor(R.color.corp_suffix_text))
        }

        if (name != null) {
            (findViewCached(R.id.attendNameTxt) as CommonExternalContactDisplayView).setText(name, suffix)
        } else {
            (findViewCached(R.id.attendNameTxt) as CommonExternalContactDisplayView).setText("", "")
        }
        // The department line shows only when the text is non-empty and the current corp is not in
        // personal mode; both other cases hide it.
        if (department.isNotEmpty()) {
            val isPersonalModeCorp = EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
            if (!isPersonalModeCorp) {
                ViewUtil.setVisibleOrGone(findViewCached(R.id.departmentTxt), true)
                (findViewCached(R.id.departmentTxt) as TextView).text = department
            } else {
                ViewUtil.setVisibleOrGone(findViewCached(R.id.departmentTxt), false)
            }

        } else {
            ViewUtil.setVisibleOrGone(findViewCached(R.id.departmentTxt), false)
        }

        (findViewCached(R.id.stateTxt) as TextView).let {
            // Clearing first makes the blank check below pass, so the label is recomputed from
            // status on every bind.
            it.text = ""
            it.text?.takeIf { text -> text.isBlank() }?.run {
                // ACCEPT, UNDECIDE and REFUSE map to their string resources; any other decision
                // status leaves the label empty.
                when (CalEventHelper.toDecideStatus(status)) {
                    DecideStatus.ACCEPT -> {
                        it.text = WwUtil.getString(R.string.calendar_status_accept)
                    }
                    DecideStatus.UNDECIDE -> {
                        it.text = WwUtil.getString(R.string.calendar_status_undecide)
                    }
                    DecideStatus.REFUSE -> {
                        it.text = WwUtil.getString(R.string.calendar_status_refuse)
                    }
                    else -> {
                        it.text = ""
                    }
                }
            }

        }

        // Without a user the row is made non-clickable and no new listener is set.
        if (user != null) {
            setOnClickListener {
                // Some users open a separate profile screen; the rest go through the
                // contact-detail intent built below.
                if (ContactNavigator.getInstance().shouldJumpOtherContactProfile(user)) {
                    WwUtil.startActivity(context, ContactNavigator.getInstance().obtainIntent_OtherContactProfile(context, user))
                } else {
                    // The builder can return null, in which case the click starts nothing.
                    ContactNavigator.getInstance().obtainIntent_ContactDetailActivity(context, user,
                            ContactDetailActivity_Params().apply {
                                fromPage = 2
                                operateExtraParam = Contact.OperateExtraParam().apply {
                                    // The schedule id comes from setScheduleId, so the detail page
                                    // receives the current schedule's id.
                                    scheduleid = this@PaticipantItemView.scheduleId
                                }
                            },
                            ContactApi.getUserSceneType(user),
                            FriendAddType(173),
                            null,
                            false)?.also {
                        WwUtil.startActivity(context, it)
                    }
                }
            }
            isClickable = true

        } else {
            isClickable = false
        }
    }

    fun setScheduleId(scheduleId: ByteArray?) {
        // A null id is stored as an empty array, which still initialises the lateinit field.
        this.scheduleId = scheduleId ?: ByteArray(0)
    }

    /**
     * A null lookup result is stored but not treated as a hit, so a missing id is searched for
     * again on the next call.
     */
    private fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }
}
