/*
 * Renders the header of a calendar detail page: its background colour, title, description,
 * sharing, creator, permission and subscriber-count rows. setData is the entry point. It stores
 * the fragment, view model and current CalendarDetail, hides every optional section, then picks
 * one of showSubscribeDetail, showPersonalDetail or showShareMembers (or hides everything) from
 * CalendarBookManager.helper checks. Those methods make user lookups through getUserByIdWithScene,
 * whose callbacks fill avatars and labels later. Every method reads the shared detail field, so
 * setData must run before any other method, including canEdit.
 */
package com.tencent.wework.enterprise.todo.calendarbook.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.dpToPx
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ExpandableTextView
import com.tencent.wework.common.views.PhotoImageView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.contact.api.IContact
import com.tencent.wework.enterprise.todo.calendarbook.CalendarBookEditFragment
import com.tencent.wework.enterprise.todo.calendarbook.cell.CalendarBookAddCooperationCell
import com.tencent.wework.enterprise.todo.detail.onUserInserted
import com.tencent.wework.foundation.model.pb.CalendarCgi
import com.tencent.wework.login.api.IAccount
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.model.User
import unnamed.CalendarBookManager
import unnamed.CalendarDetailViewModel
import unnamed.ClickThrottle
import unnamed.Logger
import unnamed.StringRes
import unnamed.UserManagerProvider
import unnamed.ViewIds
import unnamed.getCalendarColor
import unnamed.setVisible as setVisibleFlag

/**
 * The layout is expected to already contain every ViewIds child looked up here; each method
 * resolves views through findViewById on every use rather than caching them.
 */
class CalendarHeaderLayout : FrameLayout {
    private val tag = "CalendarHeaderLayout"
    /**
     * Public and lateinit; addShareMember passes it back into setData so the header redraws from
     * the same view model.
     */
    lateinit var viewModel: CalendarDetailViewModel
    /**
     * Snapshot of detailLiveData.value taken in setData; it is refreshed only when setData runs
     * again.
     */
    private lateinit var detail: CalendarCgi.CalendarDetail
    /**
     * Host used to open the edit page and to rerun setData; while it is null, goEditPage does
     * nothing and the add-member callback skips the redraw.
     */
    private var fragment: Fragment? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Editing is refused outright for the user's own calendar (the isOwnCalendarByCalId check
     * comes first). Otherwise it is allowed for the creator or for a holder of share permission 4.
     * The result drives the arrow, click listeners and padding in setData, and is checked again in
     * goEditPage.
     */
    fun canEdit(): Boolean {
        val helper = CalendarBookManager.helper
        if (helper.isOwnCalendarByCalId(detail)) return false
        return helper.isCreatedByMe(detail) || helper.hasSharePermission4(detail)
    }

    /**
     * Picks one of three labels. When bit 8 of flag is set, the flagged string wins whatever the
     * count. Otherwise an empty or null subscriber list gives the empty string, and any other
     * count fills the format. Example: flag 9 gives 9 and 8 = 8, so the flagged string; flag 1
     * with three infos gives the format filled with "3".
     */
    private fun getSubscribeCountStr(): String {
        val subscribeCount = detail.subscriber?.infos?.size ?: 0
        val isPublic = detail.flag and 8L
        return if (isPublic != 0L) {
            getStringRes(StringRes.subscribeCountFlagged)
        } else if (subscribeCount == 0) {
            getStringRes(StringRes.subscribeCountEmpty)
        } else {
            WwUtil.getString(StringRes.subscribeCountFormat, subscribeCount.toString())
        }
    }

    /**
     * Hides the six optional sections but leaves the title, arrow and content row untouched.
     */
    fun hideAllSections() {
        findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = GONE
        findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
    }

    /**
     * The !! means this must only be called once detailLiveData holds a value; it throws
     * otherwise. It is safe to call repeatedly, because every visibility and listener it relies on
     * is reset first.
     */
    fun setData(fragment: Fragment, viewModel: CalendarDetailViewModel) {
        this.fragment = fragment
        this.viewModel = viewModel
        this.detail = viewModel.detailLiveData.value!!
        setBackgroundColor(detail.getCalendarColor())
        // 默认隐藏所有组件
        findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = GONE
        findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
        if (detail.title != null && detail.title.isNotEmpty()) {
            // The title text is applied through post, so it is set after this call returns rather
            // than immediately; an empty or null title leaves whatever text was there before.
            findViewById<ExpandableTextView>(ViewIds.titleTxt).post {
                findViewById<ExpandableTextView>(ViewIds.titleTxt).text = detail.title.toUtf8String()
            }
        }
        val canEdit = canEdit()
        findViewById<ImageView>(ViewIds.arrowImg).visibility = if (canEdit) VISIBLE else GONE
        // Listeners are set or cleared on both branches so that a repeat call after a permission
        // change does not leave a stale edit listener behind.
        if (canEdit) {
            findViewById<ExpandableTextView>(ViewIds.titleTxt).setOnClickListener(this::goEditPage)
        } else {
            findViewById<ExpandableTextView>(ViewIds.titleTxt).setOnClickListener(null)
        }
        findViewById<LinearLayout>(ViewIds.contentLayout).apply {
            // Editable headers get 28dp of right padding and a content-row click to the edit page;
            // read-only ones get zero padding and no listener.
            val padding = if (canEdit) {
                findViewById<LinearLayout>(ViewIds.contentLayout).setOnClickListener(this@CalendarHeaderLayout::goEditPage)
                28.dpToPx()
            } else {
                findViewById<LinearLayout>(ViewIds.contentLayout).setOnClickListener(null)
                0
            }
            setPadding(0, 0, padding, 0)
        }
        val helper = CalendarBookManager.helper
        // Only the first matching condition runs, so the order matters. If no condition matches,
        // all sections stay hidden from the defaults above.
        when {
            helper.isOwnCalendarByCalId(detail) -> hideAllSections()
            helper.hasExtraFlag(detail) -> showSubscribeDetail()
            helper.isOwnedWithNoShares(detail) -> showPersonalDetail()
            helper.isOwnedOrShared(detail) -> showShareMembers()
        }
    }

    /**
     * Three layouts. The creator sees only the subscriber count. A user who has a share entry sees
     * the creator with the count appended, plus their permission. Anyone else sees only the
     * creator row with the count appended. The description is shown first in every case.
     */
    fun showSubscribeDetail() {
        showDescription()
        val helper = CalendarBookManager.helper
        if (helper.isCreatedByMe(detail)) {
            // 自己创建的日历
            findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.countLayout).visibility = VISIBLE
            findViewById<TextView>(ViewIds.countTxt).text = getSubscribeCountStr()
        } else if (helper.hasShareForCurrentUser(detail)) {
            findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = VISIBLE
            findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = VISIBLE
            findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
            // The creator row stays visible but unfilled until this callback succeeds; on an error
            // or a null user, only the log line runs.
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                detail.createVid,
                4,
                0L,
                object : IGetUserCallback {
                    override fun onResult(err: Int, e: User?) {
                        Logger.info(tag, "showCreator getUserByIdWithScene vid:${detail.createVid} err:${err} user:$e")
                        if (err == 0 && e != null) {
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setCircularMode(true)
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setContact(e.headUrl)
                            // The creator label is the formatted display name joined to the
                            // subscriber-count label by a middle dot.
                            findViewById<TextView>(ViewIds.creatorTxt).text = WwUtil.getString(StringRes.creatorFormat, e.displayName) + " · " + getSubscribeCountStr()
                            // Tapping the creator row opens that user's contact page, with rapid
                            // taps filtered in openContactDetail.
                            findViewById<LinearLayout>(ViewIds.creatorLayout).setOnClickListener {
                                openContactDetail(it, e)
                            }
                        }
                    }
                }
            )
            // Runs right after the lookup is started, not after it finishes, so the permission
            // text can appear before the creator row is filled.
            showPermission()
        } else {
            findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = VISIBLE
            findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
            // Same creator lookup as the shared-user branch, but here the permission row stays
            // hidden.
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                detail.createVid,
                4,
                0L,
                object : IGetUserCallback {
                    override fun onResult(err: Int, e: User?) {
                        Logger.info(tag, "showCreator getUserByIdWithScene vid:${detail.createVid} err:${err} user:$e")
                        if (err == 0 && e != null) {
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setCircularMode(true)
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setContact(e.headUrl)
                            findViewById<TextView>(ViewIds.creatorTxt).text = WwUtil.getString(StringRes.creatorFormat, e.displayName) + " · " + getSubscribeCountStr()
                            findViewById<LinearLayout>(ViewIds.creatorLayout).setOnClickListener {
                                openContactDetail(it, e)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * A null or empty description hides the row. Otherwise the row's click behaviour depends on
     * whether the viewer is the creator or holds share permission 4.
     */
    fun showDescription() {
        val desc = detail.describe?.toUtf8String() ?: ""
        if (desc.isEmpty()) {
            findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = GONE
        } else {
            findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = VISIBLE
            // 如果不是自己创建的日历 且 没有该权限，点击展开提示展开描述
            // 否则，点击直接跳转编辑日历描述
            val helper = CalendarBookManager.helper
            // Viewers who are neither the creator nor holders of permission 4 get the expand hint,
            // and tapping expands the text through ExpandClickListener.
            if (!helper.isCreatedByMe(detail) && !helper.hasSharePermission4(detail)) {
                findViewById<ExpandableTextView>(ViewIds.descTxt).setToExpandHint(getStringRes(StringRes.descExpandHint))
                findViewById<ExpandableTextView>(ViewIds.descTxt).setOnExpandClickListener(ExpandClickListener(desc))
            } else {
                // For the creator or permission holders the hint is cleared, and a tap goes to the
                // edit page only when setData showed the arrow, which mirrors canEdit.
                findViewById<ExpandableTextView>(ViewIds.descTxt).setToExpandHint("")
                findViewById<ExpandableTextView>(ViewIds.descTxt).setOnClickListener {
                    if (findViewById<ImageView>(ViewIds.arrowImg).visibility == VISIBLE) { // 可编辑
                        goEditPage(it)
                    }
                }
            }
            // Like the title, the text is set through post, after the visibility and listener
            // changes above.
            findViewById<ExpandableTextView>(ViewIds.descTxt).post {
                findViewById<ExpandableTextView>(ViewIds.descTxt).text = desc
            }
        }
    }

    /**
     * The creator sees up to three member avatars and no creator or permission rows. Any other
     * viewer sees the creator row and their own permission instead.
     */
    fun showShareMembers() {
        findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = GONE
        findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
        val helper = CalendarBookManager.helper
        // 共享人列表
        if (helper.isCreatedByMe(detail)) {
            findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = VISIBLE
            // The member label starts hidden; loadMemberAvatar shows it only once the first
            // avatar's user lookup succeeds.
            findViewById<TextView>(ViewIds.memberTxt).setVisibleFlag(false)
            val shares = detail.shares
            if (shares == null || shares.isEmpty()) {
                findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
            } else {
                // Only the first avatar receives shares.size, so the label always names the first
                // member plus the total. Example: with 5 shares, avatars 1 to 3 are requested and
                // the label uses the first user's name and 5; any members beyond the third get no
                // avatar.
                if (shares.size == 1) {
                    loadMemberAvatar(shares.first().vid, findViewById<PhotoImageView>(ViewIds.memberAvatar1Img), shares.size)
                    findViewById<PhotoImageView>(ViewIds.memberAvatar2Img).visibility = GONE
                    findViewById<PhotoImageView>(ViewIds.memberAvatar3Img).visibility = GONE
                } else if (shares.size == 2) {
                    loadMemberAvatar(shares[0].vid, findViewById<PhotoImageView>(ViewIds.memberAvatar1Img), shares.size)
                    loadMemberAvatar(shares[1].vid, findViewById<PhotoImageView>(ViewIds.memberAvatar2Img))
                    findViewById<PhotoImageView>(ViewIds.memberAvatar3Img).visibility = GONE
                } else {
                    loadMemberAvatar(shares[0].vid, findViewById<PhotoImageView>(ViewIds.memberAvatar1Img), shares.size)
                    loadMemberAvatar(shares[1].vid, findViewById<PhotoImageView>(ViewIds.memberAvatar2Img))
                    loadMemberAvatar(shares[2].vid, findViewById<PhotoImageView>(ViewIds.memberAvatar3Img))
                }
            }
        } else {
            findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
        }
        if (!helper.isCreatedByMe(detail)) {
            // 创建日历人
            findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = VISIBLE
            UserManagerProvider.getUserManager().getUserByIdWithScene(
                detail.createVid,
                4,
                0L,
                object : IGetUserCallback {
                    override fun onResult(err: Int, e: User?) {
                        Logger.info(tag, "showCreator getUserByIdWithScene vid:${detail.createVid} err:${err} user:$e")
                        if (err == 0 && e != null) {
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setCircularMode(true)
                            findViewById<PhotoImageView>(ViewIds.creatorAvatarImg).setContact(e.headUrl)
                            // Unlike showSubscribeDetail, this label carries only the creator's
                            // name, with no subscriber count appended.
                            findViewById<TextView>(ViewIds.creatorTxt).text = WwUtil.getString(StringRes.creatorFormat, e.displayName)
                            findViewById<LinearLayout>(ViewIds.creatorLayout).setOnClickListener {
                                openContactDetail(it, e)
                            }
                        }
                    }
                }
            )
            // 共享人权限
            showPermission()
        } else {
            findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = GONE
            findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
        }
    }

    /**
     * Finds the share whose vid matches the logged-in account and maps its permission value 1 to 4
     * onto short and long strings. Example: permission 2 combines permissionShort2 and
     * permissionLong2 through permissionFormat. With null shares, or a value outside 1 to 4, both
     * parts are empty strings but the format is still applied.
     */
    fun showPermission() {
        findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = VISIBLE
        var myPermission = 0
        detail.shares?.let {
            val share = it.first { share -> share.vid == IAccount.get().vid }
            myPermission = share.permission
        }
        val sharePermissionShortDesc: String = when (myPermission) {
            1 -> getStringRes(StringRes.permissionShort1)
            2 -> getStringRes(StringRes.permissionShort2)
            3 -> getStringRes(StringRes.permissionShort3)
            4 -> getStringRes(StringRes.permissionShort4)
            else -> ""
        }
        val sharePermissionLongDesc: String = when (myPermission) {
            1 -> getStringRes(StringRes.permissionLong1)
            2 -> getStringRes(StringRes.permissionLong2)
            3 -> getStringRes(StringRes.permissionLong3)
            4 -> getStringRes(StringRes.permissionLong4)
            else -> ""
        }
        val desc = WwUtil.getString(StringRes.permissionFormat, sharePermissionShortDesc, sharePermissionLongDesc)
        findViewById<TextView>(ViewIds.permissionTxt).text = desc
    }

    /**
     * Shown for an owned calendar with no shares. Only the add-member row is visible, and both it
     * and the content row get their click targets set here.
     */
    fun showPersonalDetail() {
        findViewById<ExpandableTextView>(ViewIds.descTxt).visibility = GONE
        findViewById<LinearLayout>(ViewIds.addShareMemberLayout).visibility = VISIBLE
        findViewById<LinearLayout>(ViewIds.shareMemberLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.creatorLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.permissionLayout).visibility = GONE
        findViewById<LinearLayout>(ViewIds.countLayout).visibility = GONE
        // This overrides the listener setData installed; the click still passes through the
        // canEdit check in goEditPage.
        findViewById<LinearLayout>(ViewIds.contentLayout).setOnClickListener(this::goEditPage)
        findViewById<LinearLayout>(ViewIds.addShareMemberLayout).setOnClickListener(this::addShareMember)
    }

    /**
     * The view argument is unused. canEdit is checked again because listeners set earlier may
     * outlive a change to detail.
     */
    private fun goEditPage(view: View) {
        if (canEdit()) {
            val favFragment = fragment ?: return
            // 223 为编辑页的请求码
            CalendarBookEditFragment.start(favFragment, detail, 223)
        }
    }

    /**
     * Opens the member picker with the current share vids, or an empty set when shares is null. A
     * non-empty result is inserted into detailLiveData, then setData reruns so the header reads
     * the new value; an empty result leaves everything as it was.
     */
    private fun addShareMember(view: View) {
        CalendarBookAddCooperationCell.launch(
            context,
            detail.shares?.map { it.vid }?.toSet() ?: emptySet(),
            emptySet(),
            { users: List<User> ->
                if (users.isNotEmpty()) {
                    viewModel.detailLiveData.onUserInserted(users)
                    fragment?.let { setData(it, viewModel) }
                }
            })
    }

    /**
     * Ignores rapid repeated taps. Otherwise it builds a contact-detail intent for the user
     * through the IContact service and starts it from the tapped view's context.
     */
    private fun openContactDetail(view: View, user: User) {
        if (ClickThrottle.isRapidClick()) return
        val params = ContactDetailActivity_Params()
        val intent = IContact.get().obtainIntent_ContactDetailActivity(
            view.context,
            user,
            params,
            UserSceneType(11, 0L),
            FriendAddType(0),
            IContact.get().contactDetailBriefInfoProfileActivityClass,
            false)
        WwUtil.startActivity(view.context, intent)
    }

    /**
     * The avatar is made visible only on a successful lookup. otherCount controls the member
     * label. -1 (the default, used for the second and third avatars) never touches it. 1 shows the
     * single-member format. More than 1 shows the multiple format with the count. A failed lookup
     * with any other count hides the label.
     */
    fun loadMemberAvatar(vid: Long, view: PhotoImageView, otherCount: Int = -1) {
        UserManagerProvider.getUserManager().getUserByIdWithScene(vid, 4, 0L, object : IGetUserCallback {
            override fun onResult(err: Int, user: User?) {
                Logger.info(tag, "getUserByIdWithScene vid:${vid} err:${err} user:$user")
                if (err == 0 && user != null) {
                    view.visibility = VISIBLE
                    view.setCircularMode(true)
                    view.setContact(user.headUrl)
                    if (otherCount == 1) {
                        findViewById<TextView>(ViewIds.memberTxt).setVisibleFlag(true)
                        findViewById<TextView>(ViewIds.memberTxt).text = WwUtil.getString(StringRes.memberSingleFormat, user.displayName)
                    } else if (otherCount > 1) {
                        findViewById<TextView>(ViewIds.memberTxt).setVisibleFlag(true)
                        findViewById<TextView>(ViewIds.memberTxt).text = WwUtil.getString(StringRes.memberMultipleFormat, user.displayName, otherCount)
                    }
                } else if (otherCount != -1) {
                    findViewById<TextView>(ViewIds.memberTxt).setVisibleFlag(false)
                }
            }
        })
    }
}
