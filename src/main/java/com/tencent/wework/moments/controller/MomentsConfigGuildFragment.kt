/*
 * Builds the moments settings screen. It inflates a fixed layout, sets up a top bar with back,
 * title and more buttons, and shows, hides or relabels menu entries depending on whether the
 * current user is an enterprise admin or a rule-group owner. Each entry starts another screen when
 * tapped. A summary-push switch is kept in summaryPushEnabled and synced with WxTimelineService:
 * initData fetches its state, a click updates it at once and sends it to the service, and a failed
 * send restores it. A timeline observer is registered while the fragment is attached and keeps the
 * top-bar red point and the host's tab red point current.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.SuperFragment
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.getStringRes
import com.tencent.wework.common.views.CommonSwitchView
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.foundation.model.pb.Wxtimeline
import com.tencent.wework.foundation.observer.IWxTimelineServiceObserver
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.WxTimelineService
import unnamed.AccountProvider
import unnamed.BaseStringUtil
import unnamed.ColorIds3
import unnamed.DrawableIds
import unnamed.ItemHolder
import unnamed.LayoutIds9
import unnamed.Logger3
import unnamed.MomentsManagerEngine
import unnamed.SnsTimelineHelper
import unnamed.StringIds6
import unnamed.ToastUtil2
import unnamed.ViewIds9
import unnamed.ViewUtil

class MomentsConfigGuildFragment : SuperFragment() {
    companion object {
        /**
         * Log tag, used by the observer when the unread notify count changes.
         */
        val TAG = "MomentsConfigGuildFragment"
    }

    /**
     * Local copy of the server-side summary switch. It stays false until GetSummarySwitchStatus
     * succeeds. It is written by the fetch callback, by the switch click and by the rollback on a
     * failed update, and initMenu pushes it into the switch view.
     */
    private var summaryPushEnabled = false

    /**
     * Only OnNotifyMsgCountChange and OnTimelineDailySummaryCountChange do any work here; every
     * other callback is empty.
     */
    private val timelineObserver: IWxTimelineServiceObserver = object :
        IWxTimelineServiceObserver {
        override fun OnTimelineNotifyMsgCountChange(unreadNum: Int) {}
        override fun OnTaskSent(localId: Long) {}
        override fun OnTaskStoped(localId: Long) {}
        // The activity-level flag is set even when this fragment has no view. The refresh is
        // skipped without a view, because refreshTopBarRedPoint uses requireView and would throw.
        override fun OnNotifyMsgCountChange(nUnread: Int) {
            Logger3.info(TAG, "WxTimelineServiceObserver OnNotifyMsgCountChange()", nUnread)
            MomentsIndexListActivity.setMoreMenuRedPointShown(true)
            if (view != null) {
                refreshTopBarRedPoint()
            }
        }

        override fun OnServiceGroupListChanged() {
        }

        override fun OnTotalSentFeedsCntChanged(cnt: Int) {
        }

        override fun OnNotifyMsgAdd() {}
        override fun OnOneTimelineChanged(key: ByteArray?) {

        }

        override fun OnOneGroupTimelineChanged(key: ByteArray?) {
        }

        override fun OnCoverLikeChanged() {
        }

        override fun OnSelfSnsPermitUpdated(permit: Boolean) {}
        override fun OnHasFailTimelineChanged(has_fail: Int) {}
        override fun OnMyAdminServiceGroupsChanged() {}

        override fun OnTimelineDailySummaryCountChange(count: Int) {
            // The tab red point is refreshed only when the host is MomentsIndexListActivity; any
            // other host ignores this event.
            if (activity is MomentsIndexListActivity) {
                (activity as MomentsIndexListActivity).refreshTabRedPoint()
            }
        }

        override fun OnSnsPermitUpdated(permit: ByteArray?) {}
    }



    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    /**
     * Runs from onViewCreated and again each time the fragment is un-hidden, so the status bar
     * color is applied on every reshow, not only on first creation.
     */
    private fun adjustStatusBar() {
        (requireActivity() as SuperActivity).adjustSystemStatusBar(true, WwUtil.getColor(ColorIds3.status_bar_color))
    }

    /**
     * 适配群主/管理员情况
     */
    private fun initMenu() {
        // This default title is replaced by the owner title further down when the owner branch
        // runs.
        val itemPengyouquan = requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_moments)
        itemPengyouquan.setTileText(BaseStringUtil.getString(StringIds6.moments_config_title))

        // The owner branch runs only for a non-admin who is a rule-group owner; admins always keep
        // the default texts.
        if (!AccountProvider.get().isCurrentUserEnterpriseAdmin
            && MomentsManagerEngine.getInstance().isSelfRuleGroupOwner2) {
            // 群主的处理
            val enterApp = requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_enter_app)
            enterApp.setTileText(getStringRes(StringIds6.enter_app_title_owner))
            val wenhuaqiangText = requireView().findViewById<ConfigurableTextView>(ViewIds9.menu_config_service_group_mode_bottom_tips)
            // For owners the bottom tips view is hidden, so the text assigned to it below still
            // applies but is never shown.
            wenhuaqiangText.visibility = View.GONE
            itemPengyouquan.setTileText((BaseStringUtil.getString(StringIds6.moments_config_title_owner)))
        }

        val snsOwnBackLayout = requireView().findViewById<RelativeLayout>(ViewIds9.menu_config_admin_layout)
        // The admin-only block is visible only for enterprise admins and gone for everyone else.
        ViewUtil.setVisibleOrGone(snsOwnBackLayout, AccountProvider.get().isCurrentUserEnterpriseAdmin)

        val wenhuaqiangTips = requireView().findViewById<ConfigurableTextView>(ViewIds9.menu_config_service_group_mode_bottom_tips)
        wenhuaqiangTips.text = BaseStringUtil.getString(StringIds6.service_group_mode_tips)

        val coverItem = requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_cover_edit)
        // The cover edit item needs both the cover feature and edit rights. If either is false,
        // the item is gone, and its click listener set below can never fire.
        ViewUtil.setVisibleOrGone(coverItem,
            SnsTimelineHelper.isSnsCoverEnabled() && SnsTimelineHelper.canEditSnsSettings())

        val snsHistoryLayout = requireView().findViewById<LinearLayout>(ViewIds9.menu_config_history_layout)
        ViewUtil.setVisibleOrGone(snsHistoryLayout,
            SnsTimelineHelper.isSaasHistoryEnabled() && SnsTimelineHelper.canEditSnsSettings())

        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_cover_list)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // The click can arrive after the fragment is detached. Returning early avoids
                    // requireActivity throwing.
                    if (activity == null) {
                        return
                    }
                    SS.reportKv(79505857, "corp_config_cover_click", 1)
                    MomentsAlbumCoverListFragment.start(requireActivity())
                }
            })

        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_signature)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    if (activity == null) {
                        return
                    }
                    SS.reportKv(79505857, "corp_config_signature_click", 1)
                    MomentsSignatureListFragment.launch(requireActivity())
                }
            })

        val listText = requireView().findViewById<LinearLayout>(ViewIds9.menu_config_members_msg)
        listText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                MomentsEnterpriseMembersMsgListActivity.start(activity)
            }
        })

        val historyText = requireView().findViewById<LinearLayout>(ViewIds9.menu_config_create_to_member)
        historyText.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(context, MomentsCreateToMemberEntryActivity::class.java)
                WwUtil.startActivity(this@MomentsConfigGuildFragment, intent)
            }
        })


        requireView().findViewById<LinearLayout>(ViewIds9.menu_config_access_scope).setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                // The two checks run in order and stop at the first one that returns false;
                // reporting and navigation only happen when both pass.
                if (!MomentsManagerEngine.getInstance().checkNotTrial(activity)) {
                    return
                }
                if (!MomentsManagerEngine.getInstance().checkNotDisabled(activity)) {
                    return
                }
                if (AccountProvider.get().isCurrentUserEnterpriseAdmin) {
                    SS.reportKv(79503294, "moments_access", 1)
                } else {
                    SS.reportCount(SS.EmCountReportItem.MOMENTS_ACCESS_CHARGE, 1)
                }

                // May be null; the branch below copes with that.
                val groupData = WxTimelineService.getWxTimelineService().DefaultOwnerAdminGroup()

                // Admins always go to the scope list, even with null groupData. A non-admin needs
                // a group with groupId > 0: a null group or groupId 0 shows the no-admin-group
                // toast instead.
                if (AccountProvider.get().isCurrentUserEnterpriseAdmin
                    || (groupData != null && groupData.groupId > 0)
                ) {
                    val intent = MomentsManageScopeGroupListActivity.createStartIntent(
                            context, MomentsManageScopeGroupListActivity::class.java, null,
                            groupData, null, 1
                        )
                    WwUtil.startActivity(this@MomentsConfigGuildFragment, intent)
                } else {
                    ToastUtil2.show(WwUtil.getString(StringIds6.no_admin_group_tips))
                }
            }
        })

        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_cover_edit)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // Which count item is reported depends on admin status; the edit screen is
                    // opened with 1 in both cases.
                    if (AccountProvider.get().isCurrentUserEnterpriseAdmin) {
                        SS.reportCount(
                            SS.EmCountReportItem.CORP_SET_COVER_ADMIN,
                            1
                        )
                    } else {
                        SS.reportCount(
                            SS.EmCountReportItem.CORP_SET_COVER_MANAGER,
                            1
                        )
                    }
                    MomentsAlbumCoverEditActivity.start(requireActivity(), 1)
                }
            })

        val itemTouchuAudit = requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_audit)
        itemTouchuAudit.setTileText(BaseStringUtil.getString(StringIds6.audit_title))

        // Sets icons and tints on the cover list, signature and audit entries; the audit entry
        // uses its own tint color.
        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_cover_list)
            .setImgDrawable(WwUtil.getDrawable(DrawableIds.cover_list_icon), WwUtil.getColor(ColorIds3.menu_icon_tint))
        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_signature)
            .setImgDrawable(WwUtil.getDrawable(DrawableIds.signature_icon), WwUtil.getColor(ColorIds3.menu_icon_tint))
        requireView().findViewById<CustomerMenuItemView>(ViewIds9.menu_config_audit)
            .setImgDrawable(WwUtil.getDrawable(DrawableIds.audit_icon), WwUtil.getColor(ColorIds3.audit_icon_tint))
        // Shows the current local value without animation. If the fetch started in initData has
        // not returned yet, this is false; the fetch callback later updates the switch if the view
        // still exists.
        requireView().findViewById<CommonSwitchView>(ViewIds9.summary_push_switch)
            .setCheckedImmediately(summaryPushEnabled)

        requireView().findViewById<CommonSwitchView>(ViewIds9.summary_push_switch)
            .setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    // The switch changes before the request goes out. Trace: the value goes
                    // false→true, the switch shows on, a request with status 1 is sent, and a
                    // non-zero result code flips it back to false.
                    summaryPushEnabled = !summaryPushEnabled
                    if (summaryPushEnabled) {
                        SS.reportKv(79503294, "open_summary_push_switch", 1)
                    } else {
                        SS.reportKv(79503294, "close_summary_push_switch", 1)
                    }
                    requireView()!!.findViewById<CommonSwitchView>(ViewIds9.summary_push_switch)
                        .setChecked(summaryPushEnabled, true)
                    WxTimelineService.getWxTimelineService().UpdateSummarySwitchStatus(
                        Wxtimeline.UpdateSummarySwitchStatusReq().apply {
                            // Encodes on as 1 and off as 0. This matches initData, which treats
                            // only status 1 as on.
                            status = if (summaryPushEnabled) 1 else 0

                        },
                        object :
                            com.tencent.wework.foundation.logic.WxTimelineService.UpdateSummarySwitchStatusCallback {
                            override fun onResult(
                                code: Int,
                                rsp: Wxtimeline.UpdateSummarySwitchStatusRsp?
                            ) {
                                // 请求失败时回滚开关状态
                                if (code != 0) {
                                    // The callback may arrive after the view is gone, so the view
                                    // lookup is null-safe. The field is rolled back either way so
                                    // it still matches the server.
                                    summaryPushEnabled = !summaryPushEnabled
                                    view?.findViewById<CommonSwitchView>(ViewIds9.summary_push_switch)
                                        ?.setChecked(summaryPushEnabled, true)
                                }
                            }
                        })
                }
            })
    }

    /**
     * Fetches the switch state asynchronously. A failure or null response leaves
     * summaryPushEnabled false. Any status other than 1 counts as off. The switch is updated only
     * if a view exists; otherwise initMenu reads the field later.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        WxTimelineService.getWxTimelineService().GetSummarySwitchStatus(object :
            com.tencent.wework.foundation.logic.WxTimelineService.GetSummarySwitchStatusCallback {
            override fun onResult(code: Int, rsp: Wxtimeline.GetSummarySwitchStatusRsp?) {
                if (code == 0 && rsp != null) {
                    summaryPushEnabled = rsp.status == 1
                    view?.findViewById<CommonSwitchView>(ViewIds9.summary_push_switch)
                        ?.setCheckedImmediately(summaryPushEnabled)
                }
            }
        })
    }

    override fun initLayout(inflater: LayoutInflater?): View {
        // Inflates with no parent and also stores the root in mRootView.
        return inflater!!.inflate(LayoutIds9.moments_config_guild_fragment, null).also {
            mRootView = it
        }
    }

    /**
     * Button 1 gets the back icon, button 2 the title text and button 8 the more icon. The
     * listener below maps 8 to the dropdown and 1 to back; button 2 has no action.
     */
    private fun initTopBar() {
        requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
            .setButton(1, DrawableIds.back_icon, 0)
        requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
            .setButton(2, 0, StringIds6.moments_config_top_bar_title)
        requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
            .setButton(
                8,
                DrawableIds.more_icon, 0
            )
        requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
            .setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonId: Int) {
                    when (buttonId) {
                        8 -> {
                            // Safe cast: with any other host, tapping the more button does
                            // nothing.
                            val mainActivity = activity as? MomentsIndexListActivity
                            mainActivity?.showDropdownMenu(view!!)
                        }
                        1 -> onBackClick()
                    }
                }
            })

        // Sets the initial red point state once the buttons exist, because refreshTopBarRedPoint
        // changes button 8.
        refreshTopBarRedPoint()
    }

    /**
     * A badge is shown only when all three hold: the unread notify count is above 0, the activity
     * flag is set, and the self SNS permit is true. In that case button 8 shows the count, its
     * icon is cleared and the red point is shifted 25dp. Otherwise the count is set to 0 and the
     * more icon is restored. Example: unread 3, flag true, permit true gives badge 3; unread 0
     * gives the icon.
     */
    fun refreshTopBarRedPoint() {
        if (WxTimelineService.getWxTimelineService()
                .GetNotifyMsgUnreadCount() > 0 && MomentsIndexListActivity.isMoreMenuRedPointShown()
            && WxTimelineService.getWxTimelineService().GetSelfSnsPermit()
        ) {
            // The unread count is read again here, so the badge shows the service value at render
            // time.
            requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
                .showButtonRedPoint(
                    8,
                    WxTimelineService.getWxTimelineService().GetNotifyMsgUnreadCount()
                )
            requireView().findViewById<TopBarView>(ViewIds9.top_bar_view).setButton(
                8,
                0, 0
            )
            ViewUtil.setMarginRight(
                requireView()!!.findViewById<TopBarView>(ViewIds9.top_bar_view)
                    .getButtonRedPoint(8, true),
                WwUtil.dip2px(25f)
            )
        } else {
            requireView().findViewById<TopBarView>(ViewIds9.top_bar_view)
                .showButtonRedPoint(8, 0)
            requireView().findViewById<TopBarView>(ViewIds9.top_bar_view).setButton(
                8,
                DrawableIds.more_icon, 0
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The observer lives from attach to detach, which is longer than the view. That is why its
        // callbacks check for a view or the host before touching the UI.
        WxTimelineService.getWxTimelineService().addObserver(timelineObserver)
    }

    override fun onDetach() {
        super.onDetach()
        // Matches the addObserver in onAttach, so the service no longer calls back into a detached
        // fragment.
        WxTimelineService.getWxTimelineService().removeObserver(timelineObserver)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible matters; hiding leaves the status bar as it is.
        if (!hidden) {
            adjustStatusBar()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top bar is set up before the menu, and both need the view that already exists at
        // this point.
        initTopBar()
        initMenu()
        // Moves the top bar down by the status bar height so it sits below the system status bar.
        ViewUtil.setMargins(
            requireView().findViewById<TopBarView>(ViewIds9.top_bar_view),
            0, WwUtil.getStatusBarHeight(), 0, 0
        )
        adjustStatusBar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
