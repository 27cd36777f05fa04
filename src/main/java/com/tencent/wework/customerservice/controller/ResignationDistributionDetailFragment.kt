/*
 * Shows the outcome of handing a set of customers over to new service members: a header that sums
 * up the handover, a two-tab switch between rows with stat 1 and rows with stat 2 once the
 * handover has finished, and one contact row per customer. The start method packs a Param into an
 * intent for BaseContentActivity, and initView reads it back. After that, refreshParam turns its
 * card message into a GetSucceedCardInfoReq for the view model, and each response comes back
 * through createCells, which builds the whole cell list from the response plus the tab state held
 * in isSuccessTab and isFirstLoad. A tab click flips isSuccessTab, sets needRefresh and calls
 * onDataRefresh. A scroll listener floats the reject tip over the list, and a row tap opens a
 * contact detail page chosen by the row's stat.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.format.Time
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tencent.tccsync.PinYinMatch
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.easy.EasyListFragment
import com.tencent.wework.common.list.easy.EasyViewModel
import com.tencent.wework.common.model.FriendAddType
import com.tencent.wework.common.model.UserSceneType
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.ContactListItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.api.ContactDetailActivity_Params
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.wework.foundation.model.pb.WwRichmessage
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.callback.IGetUserCallback
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User

import java.util.Comparator
import java.util.concurrent.atomic.AtomicReference

import unnamed.ParcelHelper
import unnamed.WeworkMember
import unnamed.UserManagerProvider
import unnamed.DateUtil2
import unnamed.ViewUtil
import unnamed.ColorRes
import unnamed.BaseStringUtil
import unnamed.StringUtils
import unnamed.StringHelper
import unnamed.Logger
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.StringRes
import unnamed.ContactNavigator
import unnamed.EnterpriseMgrProvider
import unnamed.MerchantListState
import unnamed.AppConfig
import unnamed.ResignationDistributionDetailRsp
import unnamed.MerchantListViewModel
import unnamed.AccountProvider
import unnamed.BaseCell
import unnamed.ViewCacheHolder
import unnamed.ConfigManager
import unnamed.StatKeys

class ResignationDistributionDetailFragment : EasyListFragment<MerchantListState, ResignationDistributionDetailRsp>() {

    /**
     * Last response given to createCells, or null before the first one. refreshParam hands it back
     * inside MerchantListState, and the header's debug long-press prints its rsp field.
     */
    private var rsp: ResignationDistributionDetailRsp? = null
    /**
     * Set once in initView from the "param" extra. Any read before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mParam: Param
    /**
     * Starts false and is set to true by the first tab click that changes the tab. Nothing here
     * resets it, so every later refreshParam passes true.
     */
    private var needRefresh = false
    /**
     * Chooses which tab createCells fills. It starts true, createCells may switch it to false on
     * the first finished load, and tab clicks change it afterwards.
     */
    private var isSuccessTab: Boolean = true
    /**
     * Lets the default-tab choice in createCells run only on the first finished response, so later
     * refreshes keep the tab the user picked.
     */
    private var isFirstLoad = true

    companion object {

        /**
         * Log tag passed to Logger in the header binding.
         */
        val TAG = "ResignationDistributionDetailFragment"

        @JvmStatic
        fun start(param: Param, context: Context) {
            val intent = Intent(context, BaseContentActivity::class.java)
            intent.putExtra("fragment_class", ResignationDistributionDetailFragment::class.java.name)
            intent.putExtra("param", param)
            WwUtil.startActivity(context, intent)
        }
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        // The title string depends only on isOnJobInherit, which is one more reason mParam must be
        // set before this runs.
        topBarView.setDefaultStyle(BaseStringUtil.getString(if (mParam.isOnJobInherit) StringRes.detail_title_on_job else StringRes.detail_title))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(v: View?, which: Int) {
                // Only button index 1 is handled, and it goes back. Any other index is ignored.
                if (which == 1) {
                    activity?.onBackPressed()
                }
            }
        })
    }

    override fun initView(view: View) {
        super.initView(view)
        // The double bang means a missing activity or a missing "param" extra crashes here with a
        // NullPointerException.
        mParam = activity!!.intent?.getParcelableExtra<Param>("param")!!
        // Removes item animations, so rows rebuilt after a tab switch appear without change
        // animations.
        recyclerView.itemAnimator = null
        recyclerView.setBackgroundColor(WwUtil.getColor(ColorRes.list_bg))
        // This listener shows or hides reject_tips_float as the list scrolls (see
        // ResignationDistributionDetailScrollListener).
        recyclerView.addOnScrollListener(ResignationDistributionDetailScrollListener())

        // The greet button appears only when the page is not an on-job inherit and msgId is
        // positive. Param's default msgId of 0 therefore hides it.
        if (!mParam.isOnJobInherit && mParam.msgId > 0L) {
            ViewUtil.visibleOrGone(requireView().findViewById<ConfigurableTextView>(IdRes.greet_btn), true)
            // When bHasChat is true the button reads as already sent and is disabled. Otherwise it
            // invites a send and stays enabled.
            requireView().findViewById<TextView>(IdRes.greet_btn).text = WwUtil.getString(if (mParam.cardMsg.bHasChat) StringRes.greet_sent else StringRes.greet_send)
            requireView().findViewById<TextView>(IdRes.greet_btn).isEnabled = !mParam.cardMsg.bHasChat
            requireView().findViewById<ConfigurableTextView>(IdRes.greet_btn).setOnClickListener {
                SS.reportEvent("independent_quit_corp_detail_customer_sayhi_in")
                // The message text is greet_content with the card's succCnt count formatted into
                // greet_customer_count.
                val content = WwUtil.getString(StringRes.greet_content, BaseStringUtil.getString(StringRes.greet_customer_count, mParam.cardMsg.succCnt))
                // On success, the callback disables the button and switches it to the sent text,
                // so the page cannot send a second greeting through it.
                StatKeys.sendGreeting(activity!!, content, mParam.msgId, 2, ISuccessCallback { _ ->
                    requireView().findViewById<TextView>(IdRes.greet_btn).isEnabled = false
                    requireView().findViewById<TextView>(IdRes.greet_btn).text = WwUtil.getString(StringRes.greet_sent)
                })
            }
        } else {
            // In every other case (on-job inherit, or no positive msgId) the button is gone.
            ViewUtil.visibleOrGone(requireView().findViewById<ConfigurableTextView>(IdRes.greet_btn), false)
        }
    }

    override fun initViewModel(): EasyViewModel<MerchantListState, ResignationDistributionDetailRsp> {
        // ViewModelProviders.of(this) scopes the MerchantListViewModel to this fragment, so it
        // survives configuration changes along with the fragment.
        return ViewModelProviders.of(this).get(MerchantListViewModel::class.java)
    }

    /**
     * Rebuilds the full cell list on every response. When the handover has finished, the list
     * holds a header, a tab row, and then either sorted rows or an empty cell for the current tab.
     * When it has not finished, the list holds a header and then every row sorted. For example, a
     * finished response with three stat-1 rows and two stat-2 rows, on a first load of a normal
     * card, gives the header, a tab row with counts 3 and 2, and three ContactCells on the success
     * tab.
     */
    override fun createCells(rsp: ResignationDistributionDetailRsp, isRefresh: Boolean): MutableList<BaseCell<*>> {
        val data = mutableListOf<BaseCell<*>>()
        // Kept so refreshParam and the debug long-press can reach the latest response.
        this.rsp = rsp

        rsp?.let {

            // header
            val header = HeaderData(mParam.cardMsg, it.rsp.isFinishedSucceed, it.data.size)
            // The header's total is the size of all response rows, whatever their stat.
            data.add(HeaderCell(header))
            // isFinishedSucceed picks the tabbed layout. Otherwise the flat list in the else
            // branch is used.
            if (it.rsp.isFinishedSucceed) {

                // Only stat 1 and stat 2 are split out. Rows with any other stat show in neither
                // tab, though they still count toward the header total.
                val addItems = it.data.filter { it.item.stat == 1 }.toMutableList()                 // 分配成功
                val rejectItems = it.data.filter { it.item.stat == 2 }.toMutableList()              // 分配失败

                // 默认选中, 非全部拒绝的tab
                if (isFirstLoad) {
                    // On the first load the reject tab is chosen when there are no stat-1 rows or
                    // the card is a special type (catrdType 3 or 4). For example, a special card
                    // with five stat-1 rows still opens on the reject tab.
                    if (addItems.isEmpty() || isSpecialCardType()) {
                        isSuccessTab = false
                    }
                    // Cleared here so a later response never overrides the user's tab choice.
                    isFirstLoad = false
                }

                // 失败的是否全部是首次添加失败
                val isAllRefused = if (rejectItems.isEmpty()) true else rejectItems.filter { it.item.failType == 0 }.size == rejectItems.size

                // switch tab
                data.add(SwitchTabCell(SwitchTabData(addItems.size, rejectItems.size, isSuccessTab, isAllRefused)))

                // item
                if (isSuccessTab) {
                    // 成功tab
                    if (addItems.isNotEmpty()) {
                        // ItemComparator orders rows by the uppercase pinyin of their display
                        // name. Success rows keep the showDetail value they arrived with.
                        addItems.sortWith(ItemComparator())
                        // Each response row is wrapped as it is, without being copied.
                        addItems.forEach { data.add(ContactCell(it)) }
                    } else {
                        // 成功tab空态文案, 特殊类型名片文案不同
                        data.add(EmptyCell(if (mParam.isOnJobInherit) { if (isSpecialCardType()) BaseStringUtil.getString(StringRes.empty_added_special) else BaseStringUtil.getString(StringRes.empty_added_on_job) } else { BaseStringUtil.getString(StringRes.empty_added) }))
                    }
                } else {
                    // 失败tab
                    if (rejectItems.isNotEmpty()) {

                        // 是不是全部首拉失败的人, 控制文案
                        val isAllRefused = rejectItems.filter { it.item.failType == 0 }.size == rejectItems.size

                        // Reject rows use the same pinyin order as the success tab.
                        rejectItems.sortWith(ItemComparator())
                        // The per-row result text is hidden for special cards and when every
                        // reject has failType 0. For example, three rejects with failTypes 0, 0
                        // and 1 give showDetail true.
                        val showDetail = if (isSpecialCardType() || isAllRefused) false else true
                        // Each reject is copied into a new CustomerData carrying the showDetail
                        // just computed, leaving the response rows unchanged.
                        val setRed = rejectItems.mapTo(mutableListOf()) { CustomerData(it.item, it.user, showDetail) }
                        // The tip text below is written only on this path. The scroll listener
                        // still checks isSuccessTab, so a tip left over from this tab stays hidden
                        // on the success tab.
                        setRed.forEach { data.add(ContactCell(it)) }

                        // 失败tab文案
                        if (isAllRefused) {
                            // 全新添加失败
                            requireView().findViewById<TextView>(IdRes.reject_tips_float).text = BaseStringUtil.getString(StringRes.reject_tips_all_first, rejectItems.size)
                        } else {
                            // 重复添加失败
                            requireView().findViewById<TextView>(IdRes.reject_tips_float).text = BaseStringUtil.getString(StringRes.reject_tips, rejectItems.size)
                        }
                    } else {
                        // 站位文案, 特殊类型名片文案不同
                        data.add(EmptyCell(if (mParam.isOnJobInherit) { if (isSpecialCardType()) BaseStringUtil.getString(StringRes.empty_rejected_special) else BaseStringUtil.getString(StringRes.empty_rejected_on_job) } else { BaseStringUtil.getString(StringRes.empty_rejected) }))
                    }
                }

            } else {
                // The unfinished case sorts the response's own list in place, so the stored rsp is
                // reordered as well.
                rsp.data.sortWith(ItemComparator())
                // Every row here gets showDetail true and no tab row is added, so each row's
                // result text depends only on its stat and failType.
                rsp.data.mapTo(data) { ContactCell(CustomerData(it.item, it.user, true)) }
            }
        }

        // The list always starts with the header cell.
        return data
    }

    /**
     * 是不是特殊类型名片
     */
    private fun isSpecialCardType() = (mParam.cardMsg.catrdType == 3 || mParam.cardMsg.catrdType == 4)

    /**
     * The inflated layout has to contain greet_btn and reject_tips_float, because initView,
     * createCells and the scroll listener look them up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes.fragment_resignation_distribution_detail, container, false)
    }

    override fun onDataLoaded() {
        super.onDataLoaded()
    }

    /**
     * Three navigation routes, chosen by row data. A stat-2 row opens a person-card style detail
     * carrying the old service member. Otherwise the route depends on whether the customer is a
     * Weixin xid user, and then on whether the card is a special type.
     */
    private fun openContactDetail(data: CustomerData) {
        if (data.item.stat == 2) {
            val params = ContactDetailActivity_Params()
            params.isFromPersonCard = true
            params.conversationId = mParam.conversationId
            // Send time is whole seconds since the epoch. For example, 12345 ms becomes 12.
            params.personalCardSendTime = System.currentTimeMillis() / 1000
            // When getInfo returns null the user is passed on unchanged. Otherwise cardSourceVid
            // is set to the old service member and the changed info is written back onto the same
            // user object before navigation.
            data.user.getInfo()?.let {
                it.cardSourceVid = data.item.item.oldServiceVid
                data.user.setInfo(it)
            }

            // The old service member's vid is also passed inside the FriendAddType for this route.
            ContactNavigator.get().startByFriendType_ContactDetailActivity(context, data.user, FriendAddType(182, 182, 0, data.item.item.oldServiceVid),
                    -1, null, UserSceneType(11, 0L), params)

        } else {
            // Weixin xid users get their own friend-add and scene values, with no extra params.
            if (data.user.isWeixinXidUser()) {
                ContactNavigator.get().startByFriendType_ContactDetailActivity(context, data.user, FriendAddType(127, 127, 0),
                        -1, null, UserSceneType(24, 0L), null)
            } else {
                // Special cards use the short overload with only the user and one friend type
                // value.
                if (isSpecialCardType()) {
                    ContactNavigator.get().startByFriendType_ContactDetailActivity(
                        activity!!, data.user, 104)
                } else {
                    // The default route passes a fresh params object whose only setting is the
                    // friend add type.
                    ContactNavigator.get().startContactDetailActivity(activity!!, -1, data.user,
                        -1L, false, false,
                        null, UserSceneType(24, 0L),
                        ContactDetailActivity_Params().apply { friendAddType = FriendAddType(104) })
                }

            }
        }
    }

    // ==============================================  HeaderData  ==============================================
    data class HeaderData(val data: WwRichmessage.SucceedCardMsg, val isStateOk: Boolean, val total: Int)

    /**
     * Binds the summary row. The admin's display name comes from an asynchronous user lookup, so
     * the text that depends on the name is filled in inside the callback once the lookup answers.
     */
    inner class HeaderCell(data: HeaderData) : BaseCell<HeaderData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes.resignation_distribution_detail_header, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val root = viewHolder.itemView

            // isStateOk is the response's isFinishedSucceed, so this branch matches the tabbed
            // layout in createCells.
            if (data.isStateOk) {
                // The title is set right away. The on-job special wording carries no count, while
                // the other two wordings format the total row count.
                val count = when (mParam.isOnJobInherit) {
                    true -> if (isSpecialCardType()) BaseStringUtil.getString(StringRes.head_title_ok_special) else BaseStringUtil.getString(StringRes.head_title_ok_on_job, data.total)
                    false -> BaseStringUtil.getString(StringRes.head_title_ok, data.total)
                }
                // header_extra is hidden in both states.
                ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.header_extra), false)
                root.findViewById<TextView>(IdRes.title).text = count
                // Only the subtitle waits on the lookup. When the admin is the current
                // enterprise's super admin, the name is wrapped in super_admin_name. The name may
                // be null when the lookup returns no user.
                UserManagerProvider.getUserManager().getUserByIdWithScene(data.data.adminvid, 4, 0L) { _, user ->
                    val name =
                        if (EnterpriseMgrProvider.get().isCurrentEnterpriseSuperAdmin(data.data.adminvid)) {
                            WwUtil.getString(StringRes.super_admin_name, user?.displayName)
                        } else user?.displayName

                    if (mParam.isOnJobInherit) {
                        if (isSpecialCardType()) {
                            root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title_ok_special, name)
                        } else {
                            root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title_ok_on_job, name, data.total)
                        }
                    } else {
                        root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title_ok, name)
                    }
                }
            } else {
                // In the unfinished state both title and subtitle are set inside the callback.
                // Their count is the card's itemlist size, or 0 when itemlist is null, not the
                // number of response rows.
                ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.header_extra), false)
                UserManagerProvider.getUserManager().getUserByIdWithScene(data.data.adminvid, 4, 0L) { _, user ->
                    val name =
                        if (EnterpriseMgrProvider.get().isCurrentEnterpriseSuperAdmin(data.data.adminvid)) {
                            WwUtil.getString(StringRes.super_admin_name, user?.displayName)
                        } else user?.displayName

                    if (isSpecialCardType()) {
                        root.findViewById<TextView>(IdRes.title).text = BaseStringUtil.getString(StringRes.head_title_special, name, data.data.itemlist?.size ?: 0)
                    } else {
                        root.findViewById<TextView>(IdRes.title).text = BaseStringUtil.getString(StringRes.head_title, name, data.data.itemlist?.size ?: 0)
                    }

                    // Logs the raw card time before it is formatted.
                    Logger.log(TAG, "timeInfo", data.data.time)

                    // 时间文案
                    var timeInfo = DateUtil2.formatTime(data.data.time * 1000L, true)
                    // The card time is in seconds and is multiplied by 1000 for milliseconds, so
                    // 1000 s becomes 1000000 ms. It is labelled today when it falls on the same
                    // day as now, yesterday when DateUtil2 says so, and otherwise left as plain
                    // formatted time.
                    val now = Time()
                    now.setToNow()
                    val tagTime = Time()
                    tagTime.set(data.data.time * 1000L)
                    if (DateUtil2.isSameDayTime(tagTime, now)) {
                        timeInfo = WwUtil.getString(StringRes.time_today, timeInfo)
                    } else if (DateUtil2.isYesterday(data.data.time * 1000L)) {
                        timeInfo = WwUtil.getString(StringRes.time_yesterday, timeInfo)
                    }

                    // On-job subtitles include the name, the item count and the time. Other
                    // subtitles carry only the time.
                    if (mParam.isOnJobInherit) {
                        if (isSpecialCardType()) {
                            root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title_special, name, data.data.itemlist?.size ?: 0, timeInfo)
                        } else {
                            root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title_on_job, name, data.data.itemlist?.size ?: 0, timeInfo)
                        }
                    } else {
                        root.findViewById<TextView>(IdRes.sub_title).text = BaseStringUtil.getString(StringRes.head_sub_title, timeInfo)
                    }
                }
            }

            // debug模式
            if (!AppConfig.isRelease) {
                // The long press exists only in non-release builds. It shows the latest response's
                // rsp as text, or null before any response has arrived.
                root.findViewById<RelativeLayout>(IdRes.header_root).setOnLongClickListener {
                    ConfigManager.get().startDebugInfoActivity(activity, rsp?.rsp?.toString())
                    true
                }
            }
        }
    }


    // ==============================================  SwitchTab  ==============================================
    inner class SwitchTabCell(data: SwitchTabData) : BaseCell<SwitchTabData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes.resignation_distribution_detail_switch_tab, parent)
        }

        /**
         * Tab order depends on the mode. For an on-job special card the reject tab is on the left
         * and the added tab on the right; in every other case the added tab is on the left.
         * setTwoTabSelect highlights the left tab, so each mode maps selectAdd to whichever helper
         * highlights the added tab.
         */
        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val root = viewHolder.itemView

            if (mParam.isOnJobInherit) {
                if (isSpecialCardType()) {
                    // allReject switches the reject label to its all-rejected wording.
                    root.findViewById<TextView>(IdRes.left_title).text = if (data.allReject) BaseStringUtil.getString(StringRes.tab_rejected_all_on_job, data.hasRejectNum) else BaseStringUtil.getString(StringRes.tab_rejected_on_job, data.hasRejectNum)
                    root.findViewById<TextView>(IdRes.right_title).text = BaseStringUtil.getString(StringRes.tab_added_on_job, data.hasAddNum)
                    // The added tab is on the right here, so selectAdd needs the helper that
                    // highlights the right tab.
                    if (data.selectAdd) setTwoTabUnSelect(root) else setTwoTabSelect(root)
                    root.findViewById<RelativeLayout>(IdRes.left_tab).setOnClickListener {
                        // The guard ignores taps on the tab already shown, so no refresh or report
                        // happens then.
                        if (isSuccessTab) {
                            // 点击事件
                            SS.report(79505857, "follower_staff_done_push_fail_tab_click", 1)
                            isSuccessTab = false
                            needRefresh = true
                            // This reloads the list. needRefresh has just been set, and
                            // refreshParam passes it on.
                            onDataRefresh()
                        }
                    }
                    root.findViewById<RelativeLayout>(IdRes.right_tab).setOnClickListener {
                        if (!isSuccessTab) {
                            // 点击事件
                            SS.report(79505857, "follower_staff_done_push_success_tab_click", 1)
                            isSuccessTab = true
                            needRefresh = true
                            onDataRefresh()
                        }
                    }
                } else {
                    // Same on-job wording as the special branch, but with the added tab on the
                    // left.
                    root.findViewById<TextView>(IdRes.left_title).text = BaseStringUtil.getString(StringRes.tab_added_on_job, data.hasAddNum)
                    root.findViewById<TextView>(IdRes.right_title).text = if (data.allReject) BaseStringUtil.getString(StringRes.tab_rejected_all_on_job, data.hasRejectNum) else BaseStringUtil.getString(StringRes.tab_rejected_on_job, data.hasRejectNum)
                    // The added tab is on the left here, so selectAdd highlights the left tab.
                    if (data.selectAdd) setTwoTabSelect(root) else setTwoTabUnSelect(root)
                    root.findViewById<RelativeLayout>(IdRes.left_tab).setOnClickListener {
                        if (!isSuccessTab) {
                            // 点击事件
                            SS.report(79505857, "takeover_staff_done_push_success_tab_click", 1)
                            isSuccessTab = true
                            needRefresh = true
                            onDataRefresh()
                        }
                    }
                    root.findViewById<RelativeLayout>(IdRes.right_tab).setOnClickListener {
                        if (isSuccessTab) {
                            // 点击事件
                            SS.report(79505857, "takeover_staff_done_push_fail_tab_click", 1)
                            isSuccessTab = false
                            needRefresh = true
                            onDataRefresh()
                        }
                    }
                }

            } else {
                // Non-on-job wording, with the added tab on the left and the reject label switched
                // by allReject.
                root.findViewById<TextView>(IdRes.left_title).text = BaseStringUtil.getString(StringRes.tab_added, data.hasAddNum)
                root.findViewById<TextView>(IdRes.right_title).text = if (data.allReject) BaseStringUtil.getString(StringRes.tab_rejected_all, data.hasRejectNum) else BaseStringUtil.getString(StringRes.tab_rejected, data.hasRejectNum)
                if (data.selectAdd) setTwoTabSelect(root) else setTwoTabUnSelect(root)
                root.findViewById<RelativeLayout>(IdRes.left_tab).setOnClickListener {
                    if (!isSuccessTab) {
                        // Here the state changes before the report, while the on-job branches
                        // report first. Either way the refresh comes last.
                        isSuccessTab = true
                        needRefresh = true
                        // 点击事件
                        SS.report(79503294, "quit_waiter_distribution_done_success", 1)
                        onDataRefresh()
                    }
                }
                root.findViewById<RelativeLayout>(IdRes.right_tab).setOnClickListener {
                    if (isSuccessTab) {
                        isSuccessTab = false
                        needRefresh = true
                        // 点击事件
                        SS.report(79503294, "quit_waiter_distribution_done_fail", 1)
                        onDataRefresh()
                    }
                }
            }
        }

        /**
         * Highlights the left title and shows only the left indicator.
         */
        private fun setTwoTabSelect(root: View) {
            root.findViewById<ConfigurableTextView>(IdRes.left_title).setTextColor(WwUtil.getColor(ColorRes.tab_selected))
            root.findViewById<ConfigurableTextView>(IdRes.right_title).setTextColor(WwUtil.getColor(ColorRes.tab_normal))
            ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.left_indicator), true)
            ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.right_indicator), false)
        }

        /**
         * Mirror of setTwoTabSelect: highlights the right title and shows only the right
         * indicator.
         */
        private fun setTwoTabUnSelect(root: View) {
            root.findViewById<ConfigurableTextView>(IdRes.left_title).setTextColor(WwUtil.getColor(ColorRes.tab_normal))
            root.findViewById<ConfigurableTextView>(IdRes.right_title).setTextColor(WwUtil.getColor(ColorRes.tab_selected))
            ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.left_indicator), false)
            ViewUtil.visibleOrGone(root.findViewById<View>(IdRes.right_indicator), true)
        }

        /**
         * Returning false makes every refresh rebind this row, so new counts and highlighting
         * appear.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        /**
         * tab可能不同
         */
        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Any two SwitchTabCells count as the same item, so the row keeps its identity across
            // refreshes while its content is rebound.
            return if (other?.data?.javaClass == data.javaClass && other is SwitchTabCell) {
                true
            } else {
                super.areItemsTheSame(other)
            }
        }
    }


    // ==============================================  empty  ==============================================
    class EmptyCell(data: String) : BaseCell<String>(data) {
        /**
         * Unlike the other cells, EmptyCell is not inner and reads no fragment state. Its only
         * input is the string chosen in createCells.
         */
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            return inflateLayout(LayoutRes.resignation_distribution_detail_empty, parent)
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            val root = viewHolder.itemView
            root.findViewById<TextView>(IdRes.empty_text).text = data
        }
    }

    /**
     * selectAdd copies isSuccessTab at the time the cell is built. allReject is also true when
     * there are no rejects at all.
     */
    data class SwitchTabData(val hasAddNum: Int, val hasRejectNum: Int, val selectAdd: Boolean, val allReject: Boolean)


    // ==============================================  ContactCell  ==============================================

    data class CustomerData(val item: CustomerCgi.SucceedCardItemWithStat,
                            val user: User,
                            val showDetail: Boolean = false)

    /**
     * One customer row. The title and avatar come from the customer, the subtitle from the
     * previous service member, and the right-hand text from the handover result.
     */
    inner class ContactCell(data: CustomerData) : BaseCell<CustomerData>(data) {
        override fun createViewHolder(parent: ViewGroup): ViewCacheHolder {
            // The row view is built in code with the fragment's context rather than inflated from
            // a layout.
            return ViewCacheHolder(ContactListItemView(this@ResignationDistributionDetailFragment.context))
        }

        override fun onBindViewHolder(viewHolder: ViewCacheHolder) {
            // When the view is not a ContactListItemView it is null, and every safe call below
            // does nothing.
            val view = viewHolder.itemView as? ContactListItemView

            view?.setTitle(data.user.displayName)

            // 详情文字变小
            view?.detailTv?.textSize = 13f
            val oldServiceVid = data.item.item.oldServiceVid
            // The old service member's vid is stored as a tag before the lookup starts. The
            // callback compares it, so a recycled view that now shows another row ignores a late
            // answer.
            view?.setTag(IdRes.sub_title, oldServiceVid)
            // Special cards clear the subtitle and skip the lookup entirely.
            if (isSpecialCardType()) {
                view?.setSubTitle("")
            } else {
                UserManagerProvider.getUserManager().getUserByIdWithScene(oldServiceVid, 22, 0L, ResignationDistributionDetailUserCallback(view, oldServiceVid))
            }
            ViewUtil.setPadding(view, WwUtil.dipToPx(5f), 0, 0, 0)
            // Passing 0 shows no right indicator icon.
            view?.setRightIndicatorIcon(0)
            view?.setPhotoImage(data.user.headUrl, DrawableRes.default_avatar)

            // The label is drawn from the cache right away, then drawn again after updateUsers
            // calls back, so it appears once the cache has been filled.
            setOtherInfo(view)
            val callback = IGetUserByIdCallback { _, _ -> setOtherInfo(view) }
            WeworkMember.get().updateUsers(arrayListOf(data.user.remoteId), UserSceneType(24, 0L), callback)

            // 分配结果
            if (data.showDetail) {
                // With showDetail set, a stat-2 row with failType 0 reads first-rejected, a stat-2
                // row with any other failType reads rejected, a stat-1 row reads added, and any
                // other stat shows nothing.
                if (data.item.stat == 2) {
                    if (data.item.failType == 0) {
                        view?.setRightDesc(BaseStringUtil.getString(StringRes.result_first_rejected), null, null)
                    } else {
                        view?.setRightDesc(BaseStringUtil.getString(StringRes.result_rejected), null, null)
                    }
                } else if (data.item.stat == 1) {
                    view?.setRightDesc(WwUtil.getString(StringRes.result_added), null, null)
                } else {
                    view?.setRightDesc("", null, null)
                }
            } else {
                // Empty text clears any result left on a recycled view.
                view?.setRightDesc("", null, null)
            }

            // The tap listener is set on every bind, so it always uses this row's data.
            view?.setOnClickListener { openContactDetail(data) }
        }

        /**
         * Returning false makes every refresh rebind each row, so labels and subtitles are
         * recomputed.
         */
        override fun areContentsTheSame(other: BaseCell<*>?): Boolean {
            return false
        }

        override fun areItemsTheSame(other: BaseCell<*>?): Boolean {
            // Rows are the same item when their customers share a remoteId.
            return if (other?.data?.javaClass == data.javaClass && other is ContactCell) {
                other.data.user?.remoteId == data.user?.remoteId
            } else {
                super.areItemsTheSame(other)
            }
        }

        // 微信/外部企业标签
        private fun ContactCell.setOtherInfo(view: ContactListItemView?) {
            // With no cached member nothing changes, and the plain title set earlier stays.
            val member = WeworkMember.get().getUserAbstractFromCache(data.user.remoteId)

            if (member != null) {
                // A Weixin xid member gets the WeChat label. A member of another corp (a positive
                // corpId that differs from the account's) gets the masked corp name. Everyone else
                // gets no label.
                val isXidUser = BaseUser.isWeixinXidUser(member.uid)
                var focusTextTmp: String = ""
                var textColor = 0
                when {
                    isXidUser -> {
                        focusTextTmp = WwUtil.getString(StringRes.sbc_at_append, WwUtil.getString(StringRes.common_wechat))
                        textColor = ColorRes.wechat_label
                    }

                    member.corpId > 0 && member.corpId != AccountProvider.get().corpId -> {
                        val maskedCorpName = EnterpriseMgrProvider.get().getMaskedCorpName(member.corpId, false, "")
                        if (StringHelper.isEmpty(maskedCorpName)) {
                            // When the masked name is still empty, the corp info is refreshed and
                            // this method runs again from the callback. Until then focusText is
                            // empty, so the title shows with colour 0.
                            EnterpriseMgrProvider.get().refreshCorpBriefInfoList(member.corpId) { _, _ ->
                                setOtherInfo(view)
                            }
                        } else {
                            focusTextTmp = WwUtil.getString(StringRes.sbc_at_append, maskedCorpName)
                        }
                        textColor = ColorRes.corp_label

                    }

                }

                val focusText = focusTextTmp
                // When the label is empty, colour 0 is passed along with it.
                view?.setTitle(data.user.displayName, focusText, if (focusText.isEmpty()) 0 else textColor)
            }
        }

    }

    /**
     * Order: names with non-empty pinyin come before names whose pinyin is empty or null; then
     * names starting with an ASCII letter come before others; then plain string order. For
     * example, "ZHANG" comes before "1ABC" because Z is a letter, and "LI" comes before "WANG" by
     * compareTo.
     */
    class ItemComparator : Comparator<CustomerData> {
        override fun compare(lhs: CustomerData, rhs: CustomerData): Int {
            val lName = pinyinOf(lhs)
            val rName = pinyinOf(rhs)
            if (StringUtils.isNullOrEmpty(lName) && !StringUtils.isNullOrEmpty(rName)) {
                // 当左边为空，右边不为空时，那么左边比右边大
                return 1
            }
            if (!StringUtils.isNullOrEmpty(lName) && StringUtils.isNullOrEmpty(rName)) {
                // 当左边不为空，右边为空时，左边始终比右边小
                return -1
            }
            // 当两边都为空，两边相等
            if (StringUtils.isNullOrEmpty(lName) && StringUtils.isNullOrEmpty(rName)) {
                return 0
            }
            // 当两边都不为空的时候，判断左边第一个字符是不是字母，右边的第一个字符是不是字母
            // 当左边是字母,右边不是字母时，左边比右边小
            val leapChar = if (lName!!.isNotEmpty()) lName[0] else ' '
            val rightChar = if (rName!!.isNotEmpty()) rName[0] else ' '
            // After the checks above, both names are non-empty, so the space fallbacks are not
            // reached.
            if (isAsciiLetter(leapChar) && !isAsciiLetter(rightChar)) {
                return -1
            } else if (!isAsciiLetter(leapChar) && isAsciiLetter(rightChar)) {
                // 当左边不是字母，右边为字母时，左边比右边大
                return 1
            }
            // 其余情况按字符串比较
            return lName.compareTo(rName)
        }

        // 返回名字的拼音(这里已经转大写了)
        fun pinyinOf(item: CustomerData?): String? {
            // Returns null when the item or its user is null, or when getPinyin leaves the
            // reference unset. Otherwise it returns the pinyin in upper case.
            var name: String? = null
            val user = item?.user
            if (user != null) {
                val reference = AtomicReference<String>()
                // An empty display name is passed as "", so its pinyin can be empty, and the
                // comparator then sorts it last.
                PinYinMatch.getPinyin(if (StringUtils.isEmpty(user.displayName)) "" else user.displayName.toString(), reference)
                if (reference.get() != null) {
                    name = reference.get().uppercase()
                }
            }
            return name
        }

        //判断字符
        fun isAsciiLetter(letter: Char): Boolean {
            // 97..122 are the ASCII codes for a to z and 65..90 for A to Z. Digits, symbols and
            // non-Latin letters fail the test.
            return (letter.toInt() in 97..122) || (letter.toInt() in 65..90)
        }
    }

    // ==============================================  Param  ==============================================

    class Param() : Parcelable {
        /**
         * Defaults to an empty card message, so a Param built with no arguments still has a
         * non-null cardMsg.
         */
        var cardMsg: WwRichmessage.SucceedCardMsg = WwRichmessage.SucceedCardMsg()
        var conversationId: Long = 0
        var isOnJobInherit: Boolean = false
        /**
         * Left at 0, this hides the greet button in initView.
         */
        var msgId: Long = 0
        /** Whether the page is opened from a quit-waiter card in a chat (the succeed card's caller). */
        var isFromMessage: Boolean = false

        /**
         * Fields are read in exactly the order writeToParcel writes them: cardMsg, conversationId,
         * the isOnJobInherit byte, then msgId. Reordering one side without the other corrupts the
         * values read back.
         */
        constructor(parcel: Parcel) : this() {
            cardMsg = ParcelHelper.createFromParcel(parcel, WwRichmessage.SucceedCardMsg::class.java)
            conversationId = parcel.readLong()
            // Any non-zero byte reads back as true.
            isOnJobInherit = parcel.readByte() != 0.toByte()
            msgId = parcel.readLong()
        }

        /**
         * The write order here must match the reading constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            ParcelHelper.writeToParcel(parcel, cardMsg)
            parcel.writeLong(conversationId)
            // Booleans travel as a single byte, 1 or 0.
            parcel.writeByte(if (isOnJobInherit) 1 else 0)
            parcel.writeLong(msgId)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcelable requires a static CREATOR, which the named companion object supplies for Java
         * callers such as getParcelableExtra.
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

    // ==============================================  load  ==============================================

    override fun refreshParam(): MerchantListState {
        // Builds the request from the card: strkey is copied, and each card item becomes a new
        // SucceedCardItem holding only its customerVid and oldServiceVid. For example, a card with
        // three items gives an array of three.
        val req = CustomerCgi.GetSucceedCardInfoReq()
        req.strkey = mParam.cardMsg.strkey
        req.itemlist = mParam.cardMsg.itemlist.mapTo(mutableListOf()) { item ->
            CustomerCgi.SucceedCardItem().also {
                it.customerVid = item.customerVid
                it.oldServiceVid = item.oldServiceVid
            }
        }.toTypedArray()

        // 特殊类型名片请求类型不同
        req.type = if (isSpecialCardType()) 1 else 0
        // The last response is passed back together with needRefresh. It is null on the first
        // load.
        return MerchantListState(req, needRefresh, rsp)
    }


    /**
     * Floats the rejected tab's tip (reject_tips_float) over the list once the header and the tab
     * row have scrolled away, while the rejected tab holds rows; hides it otherwise.
     */
    private inner class ResignationDistributionDetailScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Position 0 is the header and position 1 the tab row, so firstVisible >= 2 means both
         * have scrolled away. An item count above 2 means at least one row follows them. For
         * example, with a header, a tab row and four rejects (six items) and firstVisible at 3,
         * the tip shows. A layout manager that is not linear gives 0, which keeps the tip hidden.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Does nothing when the fragment view or the tip view is gone.
            val tips = view?.findViewById<TextView>(IdRes.reject_tips_float) ?: return
            val firstVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0
            val hasRejectRows = recyclerView.adapter?.let { it.itemCount > 2 } ?: false
            val show = !isSuccessTab && hasRejectRows && firstVisible >= 2 && !tips.text.isNullOrEmpty()
            ViewUtil.visibleOrGone(tips, show)
        }
    }

    /**
     * Fills a customer row's subtitle with the member who served the customer before, while the
     * row still shows that member's customer.
     */
    private class ResignationDistributionDetailUserCallback(private val view: ContactListItemView?, private val oldServiceVid: Long) : IGetUserCallback {
        /**
         * This class is a nested class, not an inner one, so it holds only the row view and the
         * vid, not the fragment.
         */
        override fun onResult(errCode: Int, user: User?) {
            // The subtitle is written only on errCode 0 with a user, and only while the view's tag
            // still holds the vid this lookup was started for.
            if (errCode == 0 && user != null && view?.getTag(IdRes.sub_title) == oldServiceVid) {
                view?.setSubTitle(WwUtil.getString(unnamed.R.string.resignation_distribution_previous_owner, user.displayName))
            }
        }
    }
}
