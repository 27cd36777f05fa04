/*
 * Shows up to two switches for the contact given by vid: one for whitelist membership and one that
 * bans the contact from being pulled into customer service groups. initData reads Param from the
 * fragment arguments, decides which switches are visible and starts async status queries. Each
 * query callback stores the result in whiteListChecked or antiSpamBlack and calls onDataRefresh,
 * which rebuilds every cell from those fields. A tap flips the switch at once, sends the change,
 * then keeps the server's answer or restores the old value. The item views are kept from
 * withConfig so callbacks can set the switches without a full rebuild.
 */
package com.tencent.wework.contact.controller

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.list.BaseContentActivity
import com.tencent.wework.common.list.CommonListFragment
import com.tencent.wework.common.list.LoadMoreDirection
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.contact.blacklist.shared.WhiteSharedListOperator
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseCell
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.ColorRes16
import unnamed.CommonItemItem
import unnamed.DividerItemDecoration3
import unnamed.EnterpriseMgrProvider
import unnamed.ItemViewParams
import unnamed.Logger3
import unnamed.StringRes13
import unnamed.TipsTextView

/**
 * 骚扰防控相关
 */
class ContactDetailHarassmentProtectionFragment : CommonListFragment() {
    /**
     * Launch data for this screen. The Parcel constructor reads vid and then the three flags in
     * the same order that writeToParcel writes them.
     */
    class Param : AbsIntentParam {
        internal constructor() : super()

        internal constructor(parcel: Parcel) : this() {
            vid = parcel.readLong()
            // Flags travel as ints. writeToParcel writes 1 or 0, so any value above zero reads
            // back as true.
            isNeedToDisplayBanJoinCustomerGroup = parcel.readInt() > 0
            isNeedToDisplayWhiteListSwitch = parcel.readInt() > 0
            isAntiSpamBlack = parcel.readInt() > 0
        }

        var vid: Long = 0

        var isNeedToDisplayBanJoinCustomerGroup = false

        var isNeedToDisplayWhiteListSwitch = false

        var isAntiSpamBlack = false

        /**
         * The write order here must match the Parcel constructor exactly. Swapping two writes
         * would silently give each flag the other's value.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeLong(vid)
            parcel.writeInt(if (isNeedToDisplayBanJoinCustomerGroup) 1 else 0)
            parcel.writeInt(if (isNeedToDisplayWhiteListSwitch) 1 else 0)
            parcel.writeInt(if (isAntiSpamBlack) 1 else 0)
        }

        /**
         * Android finds the Parcelable.Creator through a companion object named CREATOR to rebuild
         * Param from a Parcel.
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

    private var showWhiteListSwitch: Boolean = false
    private var whiteListChecked: Boolean = false

    private var showBanJoinCustomerGroup: Boolean = false
    private var antiSpamBlack: Boolean = false

    private lateinit var mParams: Param

    private var whiteListItemView: CommonItemView? = null
    private var antiSpamItemView: CommonItemView? = null

    override fun initData() {
        // Rebuilds an Intent from the arguments so AbsIntentParam.parse can read what createIntent
        // stored with putToIntent. antiSpamBlack is seeded from the param, so the first render has
        // a value before the query returns.
        mParams = AbsIntentParam.parse(Intent().apply { arguments?.let(::putExtras) }) as Param
        antiSpamBlack = mParams.isAntiSpamBlack
        // Both loads set their visibility flags synchronously before super.initData runs; only the
        // status queries finish later.
        loadWhiteListStatus()
        loadAntiSpamBlackStatus()
        super.initData()
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        // With no animator, each full rebuild done by onDataRefresh swaps the cells without change
        // animations.
        recyclerView.itemAnimator = null
    }

    override fun initTopBar(topBarView: TopBarView) {
        super.initTopBar(topBarView)
        topBarView.setDefaultStyle(WwUtil.getString(StringRes13.harassment_protection_title))
        topBarView.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
            override fun onTopBarViewButtonClicked(btn: View?, type: Int) {
                when (type) {
                    // Only button type 1 is handled, as back; other button types are ignored.
                    1 -> this@ContactDetailHarassmentProtectionFragment.onBackClick()
                }
            }
        })
    }

    override fun onDataRefresh() {
        // Replaces all cells on each call. Both load callbacks call it, so whichever finishes last
        // shows both current states.
        adapter.setCells(
            ArrayList<BaseCell<*>>().apply {
                buildCommonCells().let {
                    addAll(it)
                }
            }
        )
    }

    /**
     * Sets the switch to the opposite of antiSpamBlack and sends oprType 2 when the contact is
     * blacklisted, 1 otherwise. antiSpamBlack itself changes only on success. Example:
     * antiSpamBlack false, so the switch becomes checked and oprType is 1; on error code 0
     * antiSpamBlack becomes true.
     */
    private fun updateAntiSpamBlack(reportRequired: Boolean) {
        this.antiSpamItemView?.isChecked = !antiSpamBlack
        WwCrmRoom.OprCrmAntiSpamBlackListReq().let { req ->
            req.blacklistVid = longArrayOf(mParams.vid)
            if (antiSpamBlack) {
                req.oprType = 2
            } else {
                req.oprType = 1
            }

            CrmRoomService.getService().OprCrmAntiSpamBlackList(req
            ) { err_code, errMsg, responsePbByts ->
                Logger3.info(
                    "ContactDetailHarassmentProtectionFragment",
                    "OprCrmAntiSpamBlackList optype", req.oprType, "error code ", err_code
                )
                if (err_code == 0) {
                    // The new state is read back from the switch; a missing view gives false.
                    antiSpamBlack = antiSpamItemView?.isChecked ?: false
                    if (reportRequired) {
                        onBlackListChanged()
                    }
                } else {
                    // A dialog appears only for a non-empty message while the fragment still has a
                    // context. The switch then returns to the unchanged antiSpamBlack.
                    val ctx = this@ContactDetailHarassmentProtectionFragment.context
                    if (!TextUtils.isEmpty(errMsg) && ctx != null) {
                        BaseDialogUtil.showSimpleMessageDialog(
                            ctx,
                            null,
                            errMsg,
                            WwUtil.getString(StringRes13.error_dialog_button), null
                        )
                    }
                    this@ContactDetailHarassmentProtectionFragment.antiSpamItemView?.isChecked = antiSpamBlack
                }
            }
        }
    }

    /**
     * The requested value is the inverse of the switch's current state. If no view exists,
     * isChecked counts as false, so the request is true.
     */
    private fun updateWhiteList(reportRequired: Boolean) {
        val newValue = !(this@ContactDetailHarassmentProtectionFragment.whiteListItemView?.isChecked
            ?: false)
        whiteListItemView?.setChecked(newValue)
        // requireContext throws if the fragment is no longer attached when a tap arrives.
        WhiteSharedListOperator.setUserStatusAsync(requireContext(), newValue, mParams.vid) { result ->
            if (result.isSucceed) {
                // On success the switch shows the membership the server reports, not the value
                // that was requested. On failure the switch goes back to its previous value.
                whiteListChecked = result.isContains
                whiteListItemView?.isChecked = result.isContains
                if (reportRequired) {
                    onWhiteListChanged()
                }
            } else {
                // !newValue is the switch state from before the tap.
                whiteListItemView?.isChecked = !newValue
            }
        }
    }

    private fun loadAntiSpamBlackStatus() {
        // The ban switch shows only when customer service is enabled, the caller asked for it and
        // the corp industry check for type 6 fails.
        showBanJoinCustomerGroup =
            (CustomerServiceToolService.getService().IsCustomerServiceEnabled() &&
                    mParams.isNeedToDisplayBanJoinCustomerGroup &&
                    !EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(6))
        if (showBanJoinCustomerGroup) {
            WwCrmRoom.OprCrmAntiSpamBlackListReq().let { req ->
                req.blacklistVid = longArrayOf(mParams.vid)
                // oprType 3 queries the list. The contact counts as blacklisted when the response
                // holds exactly one item.
                req.oprType = 3

                CrmRoomService.getService().OprCrmAntiSpamBlackList(req
                ) { err_code, errMsg, responsePbByts ->
                    Logger3.info(
                        "ContactDetailHarassmentProtectionFragment",
                        "OprCrmAntiSpamBlackList Query_BlackList errorCode ", err_code
                    )
                    if (err_code == 0 && responsePbByts != null) {
                        try {
                            antiSpamBlack =
                                WwCrmRoom.OprCrmAntiSpamBlackListRsp.parseFrom(responsePbByts).list.items.size == 1
                        } catch (e: Exception) {
                            // On a parse error antiSpamBlack keeps its earlier value, which came
                            // from the param.
                            Logger3.error("ContactDetailHarassmentProtectionFragment", e.message)
                        }
                        // Refreshes even after a parse error, so the switch appears with the value
                        // already held.
                        onDataRefresh()
                    }
                }
            }
        }
    }

    private fun onBlackListChanged() {}

    private fun onWhiteListChanged() {}

    private fun loadWhiteListStatus() {
        // The whitelist switch needs customer service enabled, the caller's flag, a corp that is
        // not in the education industry and a failed type 6 check. When hidden, no query is sent
        // and whiteListChecked stays false.
        showWhiteListSwitch =
            if (CustomerServiceToolService.getService().IsCustomerServiceEnabled()) mParams.isNeedToDisplayWhiteListSwitch &&
                    !EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry() &&
                    !EnterpriseMgrProvider.get().checkCurrentCorpIndustryType(6) else false
        if (!showWhiteListSwitch) return
        WhiteSharedListOperator.getUserStatusAsync(mParams.vid) { result ->
            if (result.isSucceed) {
                // On a failed query nothing is refreshed here, and whiteListChecked stays false.
                whiteListChecked = result.isContains
                this.onDataRefresh()
            }
        }
    }

    private fun buildCommonCells(): List<BaseCell<*>> {
        // For each visible feature, a switch cell followed by its tips cell is added, whitelist
        // first. If neither is visible, the list is empty.
        val list = ArrayList<BaseCell<*>>()

        if (showWhiteListSwitch) {
            CommonItemItem(
                ItemViewParams(
                    title = WwUtil.getString(StringRes13.white_list_switch_title),
                    rightIconType = 2,
                    titleColor = WwUtil.getColor(ColorRes16.item_title_color),
                )
            ).apply {
                withConfig {
                    // Each rebuild configures new views, so this reference follows the most
                    // recently configured switch.
                    whiteListItemView = this
                    // A tap on a checked switch removes the whitelist entry at once. An unchecked
                    // switch first asks for confirmation and updates only when the result is true.
                    this.setAccessoryChecked(
                        whiteListChecked,
                        View.OnClickListener {
                        /**
                         * 取消白名单，直接操作取消
                         * 添加白名单，需二次确认
                         */
                        if (whiteListItemView?.isChecked == true) updateWhiteList(true) else
                            WhiteSharedListOperator.confirmUserAdditionAsync(requireContext()) { result ->
                                if (result) updateWhiteList(true)
                            }
                    })
                }
                this.setDividers(DividerItemDecoration3.createStartBackground())
            }.let {
                list.add(it)
            }

            list.add(TipsTextView(WwUtil.getString(StringRes13.white_list_switch_tips)))//更改白名单的提示
        }

        if (showBanJoinCustomerGroup) {
            CommonItemItem(
                ItemViewParams(
                    title = WwUtil.getString(StringRes13.ban_join_customer_group_title),
                    rightIconType = 2,
                    titleColor = WwUtil.getColor(ColorRes16.item_title_color)
                )
            ).apply {
                withConfig {
                    antiSpamItemView = this
                    // While not banned, a tap opens a confirm dialog. Its text depends on whether
                    // the corp is in the education industry, and only the positive button sends
                    // the change. When already banned, the change is sent without a dialog.
                    this.setAccessoryChecked(antiSpamBlack, object : View.OnClickListener {
                        override fun onClick(v: View) {
                            if (!antiSpamBlack) {//若已开启，则不弹出二次确认窗
                                val tipMsg =
                                    if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry()) {
                                        BaseStringUtil.getString(StringRes13.ban_join_customer_group_confirm_education)
                                    } else {
                                        BaseStringUtil.getString(StringRes13.ban_join_customer_group_confirm)
                                    }

                                BaseDialogUtil.showMessageDialog(
                                    this@ContactDetailHarassmentProtectionFragment.requireContext(),
                                    null,
                                    tipMsg, WwUtil.getString(StringRes13.confirm), WwUtil.getString(StringRes13.cancel),
                                    object : DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface, which: Int) {
                                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                                updateAntiSpamBlack(true)
                                            }
                                        }
                                    })
                            } else updateAntiSpamBlack(true)
                        }
                    })
                }
                this.setDividers(DividerItemDecoration3.createStartBackground())
            }.let {
                list.add(it)
            }

            list.add(TipsTextView(WwUtil.getString(StringRes13.ban_join_customer_group_tips)))//禁止被拉入客服群的提示
        }

        return list
    }

    /**
     * Left empty: the list holds at most four cells and has nothing more to load.
     */
    override fun onLoadMore(scrollDirection: LoadMoreDirection) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Hosts this fragment in BaseContentActivity, named by class under "fragment_class". The
         * param goes into the extras, which initData reads back through the arguments.
         */
        fun createIntent(context: Context, param: Param): Intent {
            return Intent(context, BaseContentActivity::class.java).apply {
                putExtra("fragment_class", ContactDetailHarassmentProtectionFragment::class.java.name)
                param.putToIntent(this)
            }
        }
    }
}
