/*
 * Shows the group-send entry screen. It offers three rows: a corporate mass send, a staff mass
 * send, and the send history. Each row first reports a click statistic and then starts its target
 * activity. The top-bar guide button opens a web guide page whose query carries an intro wording
 * and a per-batch group limit. These values come from EnterpriseCustomerManageEngine's cached
 * values when the wording is present; otherwise they are fetched from the server config, with
 * defaults for failed or partial replies.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.statistics.SS
import java.net.URLEncoder
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.ColorRes9
import unnamed.DrawableRes7
import unnamed.EnterpriseCustomerManageEngine
import unnamed.IdRes6
import unnamed.ItemHolder
import unnamed.ResourceIds13
import unnamed.StringRes8
import unnamed.StringUtils3

/**
 * 群发导购页
 */
class GroupManagementGroupSendGuideActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    override fun onBackClick() {
        finish()
    }

    override fun onTPFEvent(eventData: ItemHolder?) {
        super.onTPFEvent(eventData)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

    }

    /**
     * Sets the content view directly from the layout resource and returns null instead of an
     * inflated view.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(ResourceIds13.resourceIdLowerR0)
        return null
    }

    override fun initView() {
        super.initView()
        initTopBar()

        // The corporate send row reports its click statistic before starting the corporate send
        // activity with a default parameter object.
        findViewById<RelativeLayout>(IdRes6.msg_send_enterprise_layout).setOnClickListener({
            //统计
            SS.report(
                79503294,
                "group_mass_send_corp_click",1);

            GroupManagementEnterpriseGroupSendMsgActivity.launch(this, CustomerServiceCreateGroupSendMsgActivity_Param())
        })

        findViewById<CustomerMenuItemView>(IdRes6.msg_send_staff_item).setTileText(BaseStringUtil.getString(StringRes8.create_staff_group_send))
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_staff_item).setOnClickListener({
            //统计
            SS.report(
                79503294,
                "group_mass_send_staff_click",1);
            GroupManagementPersonalGroupSendMsgActivity.launch(this, CustomerServiceCreateGroupSendMsgActivity_Param())
        })

        // The history row builds its intent through createIntent and starts it through WwUtil
        // instead of calling startActivity directly.
        findViewById<RelativeLayout>(IdRes6.msg_send_record_layout).setOnClickListener() {
            SS.report(
                79503294,
                "group_mass_send_record",1);
            //群发记录
            val intent = GroupManagementCombineMassMessageListActivity.createIntent(this@GroupManagementGroupSendGuideActivity, CustomerServiceGroupSendListBaseActivity.Param())
            WwUtil.startActivity(this, intent)
        }

        // Row texts, icons and arrows are set in code after the click handlers; the staff row's
        // title is set again here after its earlier assignment.
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setArrowVisibility(false)
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setTileText(BaseStringUtil.getString(StringRes8.customer_group_send_guide))
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_enterprise_item).setImgDrawable(WwUtil.getDrawable(DrawableRes7.enterprise_group_send_icon), WwUtil.getColor(ColorRes9.menu_icon_tint))
        findViewById<TextView>(IdRes6.msg_send_enterprise_item_tips).setText(BaseStringUtil.getString(StringRes8.customer_group_send_guide_des))

        findViewById<CustomerMenuItemView>(IdRes6.msg_send_staff_item).setTileText(BaseStringUtil.getString(StringRes8.customer_onboarding_guide))
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_staff_item).setImgDrawable(WwUtil.getDrawable(DrawableRes7.staff_group_send_icon), WwUtil.getColor(ColorRes9.menu_icon_tint))

        findViewById<CustomerMenuItemView>(IdRes6.msg_send_record_item).setTileText(WwUtil.getString(StringRes8.customer_group_send_record))
        findViewById<CustomerMenuItemView>(IdRes6.msg_send_record_item).setArrowVisibility(false)
        findViewById<TextView>(IdRes6.msg_send_record_item_tips).setText(WwUtil.getString(StringRes8.customer_response_method))
    }

    private fun initTopBar() {
        // Registers three top-bar buttons: 1 is back, 128 is the guide icon, and 2 is a text
        // cancel button. This activity is the listener for all of them.
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(1, DrawableRes7.top_bar_back, 0)
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(128, DrawableRes7.top_bar_guide, 0)
        findViewById<TopBarView>(IdRes6.top_bar_view).setButton(2, 0, BaseStringUtil.getString(StringRes8.cancel))
        findViewById<TopBarView>(IdRes6.top_bar_view).setOnButtonClickedListener(this)
    }

    /**
     * Only buttons 1 and 128 have actions here; back finishes the activity, and the guide button
     * opens the web guide.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                doBack()
            }
            128 -> {
                showRoomGroupSendGuide()

            }
        }
    }

    /**
     * Uses the cached intro wording and batch limit when the wording is non-blank. Otherwise it
     * fetches the config asynchronously and opens the guide from the callback.
     */
    private fun  showRoomGroupSendGuide(){
        SS.report(79503294, "group_mass_send_show", 1)
        val  roomGroupIntroWording =
            EnterpriseCustomerManageEngine.getInstance().getRoomGroupIntroWording()
        //群发导购文案里面的群发上限
        val limit = EnterpriseCustomerManageEngine.getInstance().getRoomBatchLimit()
        if (StringUtils3.isBlankString(roomGroupIntroWording)) {
            EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording { resultCode, errMsg, rsp ->
                var maxMessageCountStr: String = BaseStringUtil.getString(StringRes8.group_mass_send_guide_title_message_count)
                var roomGroupSendBatchlimit = 200
                if (resultCode == 0 && rsp != null) {
                    if(rsp.newGroupSendLimit!=null&&rsp.newGroupSendLimit.bOpen){
                        maxMessageCountStr = rsp.newGroupSendLimit.roomGroupSendIntroWording.toUtf8String()
                    }

                    if(rsp.roomGroupSendBatchlimit!=null&&rsp.roomGroupSendBatchlimit.limit>0){
                        roomGroupSendBatchlimit = rsp.roomGroupSendBatchlimit.limit
                    }
                }
                openGuideUrl(maxMessageCountStr,roomGroupSendBatchlimit)
            }
        } else {
            openGuideUrl(roomGroupIntroWording,limit)
        }
    }

    /**
     * The wording is URL-encoded as UTF-8 so spaces and non-ASCII text survive as a query value;
     * the limit is inserted as a plain integer. The page opens with an empty title.
     */
    private fun openGuideUrl(maxMessageCountStr: String,roomGroupSendBatchlimit: Int) {
        var url = "https://guide.example/act/3e55e538f8654cf9?max_message_count_str=${URLEncoder.encode(maxMessageCountStr, "UTF-8")}&room_group_send_batchlimit=${roomGroupSendBatchlimit}"
        BrowserUtil.openUrl(this@GroupManagementGroupSendGuideActivity, "", url)
    }

    /**
     * Back simply finishes the activity, the same as onBackClick.
     */
    private fun doBack() {
        finish()
    }
}
