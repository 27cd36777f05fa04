/*
 * Shows the group-send guide screen: a top bar plus entries that launch enterprise group send,
 * personal group send and the combined sent-message list. The help button opens a web page whose
 * URL carries an intro wording. That wording comes from EnterpriseCustomerManageEngine when it is
 * non-blank. Otherwise the group-send config is fetched asynchronously, with a default string
 * resource as fallback. Top-bar taps arrive through onTopBarViewButtonClicked, and the
 * findViewById lookups in initView need the layout that initLayout installs.
 */
package com.tencent.wework.customerservice.controller

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.utils.toUtf8String
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.api.CustomerServiceCreateGroupSendMsgActivity_Param
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.statistics.SS
import java.net.URLEncoder
import unnamed.BaseStringUtil
import unnamed.BrowserUtil
import unnamed.Drawables
import unnamed.EnterpriseCustomerManageEngine
import unnamed.Ids
import unnamed.Layouts
import unnamed.StringUtils
import unnamed.Strings

/**
 * 群发新手引导页面
 */
class GroupSendGuideActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    /**
     * A non-blank cached wording opens the page at once; a blank one means the page opens only
     * after the fetch callback runs, so the tap has a visible delay.
     */
    fun openGuidePage() {
        val service = EnterpriseCustomerManageEngine.getInstance()
        val wording = service.getSingleGroupIntroWording()
        if (StringUtils.isBlankString(wording)) {
            // 如果配置为空，就重新拉取一下具体文案，再跳转
            EnterpriseCustomerManageEngine.getInstance().fetchGroupSendConfigWording { errCode, errMsg, crmConfigRsp ->
                var url = BaseStringUtil.getString(Strings.group_send_intro_default_wording)
                if (errCode == 0 && crmConfigRsp != null) {
                    val group = crmConfigRsp.newGroupSendLimit
                    if (group != null && group.bOpen) {
                        // Only an open limit overrides the default; the wording arrives as bytes
                        // and is turned into a String with toUtf8String.
                        url = group.singleGroupSendIntroWording.toUtf8String()
                    }
                }
                openWebPage(url)
            }
        } else {
            openWebPage(wording)
        }
    }

    private fun openWebPage(url: String) {
        // The wording is URL-encoded as UTF-8 before being appended as the max_message_count_str
        // query value, so spaces and symbols cannot break the query string; for example a wording
        // containing a space gets a '+' in its place.
        val finalUrl = "https://portal.example/act/5e8b571a86f649c2?max_message_count_str=" + URLEncoder.encode(url, "UTF-8")
        BrowserUtil.openUrl(this, "", finalUrl)
    }

    fun doBack() {
        finish()
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
    }

    /**
     * Installs the layout itself through setContentView instead of returning an inflated view;
     * every findViewById in initView depends on this layout.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.activity_group_send_guide)
        return null
    }

    /**
     * The button ids set here must match the cases in onTopBarViewButtonClicked: 1 (back) and 128
     * (help) are handled there, while 2 only sets the title text.
     */
    fun initTopBar() {
        findViewById<TopBarView>(Ids.top_bar_view).setButton(1, Drawables.top_bar_back, 0)
        findViewById<TopBarView>(Ids.top_bar_view).setButton(128, Drawables.top_bar_help, 0)
        findViewById<TopBarView>(Ids.top_bar_view).setButton(2, 0, Strings.group_send_guide_title)
        findViewById<TopBarView>(Ids.top_bar_view).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        initTopBar()

        findViewById<RelativeLayout>(Ids.msg_send_enterprise_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Reports one count for the enterprise entry before launching; the personal and
                // record entries report nothing.
                SS.reportCount(SS.EmCountReportItem.CREATE_CORP_GM, 1)
                CustomerServiceCreateEnterpriseGroupSendMsgActivity.start(this@GroupSendGuideActivity, CustomerServiceCreateGroupSendMsgActivity_Param())
            }
        })

        findViewById<CustomerMenuItemView>(Ids.msg_send_personal_item).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                CustomerServiceCreatePersonalGroupSendMsgActivity.launch(this@GroupSendGuideActivity, CustomerServiceCreateGroupSendMsgActivity_Param())
            }
        })

        findViewById<RelativeLayout>(Ids.msg_send_record_layout).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = CustomerServiceCombineMassMessageListActivity.obtainIntentWithParam(this@GroupSendGuideActivity, CustomerServiceGroupSendListBaseActivity.Param())
                WwUtil.startActivity(this@GroupSendGuideActivity, intent)
            }
        })

        // The enterprise item shows only its title and no arrow; its description goes into the
        // separate tips text view below it.
        findViewById<CustomerMenuItemView>(Ids.msg_send_enterprise_item).setArrowVisibility(false)
        findViewById<CustomerMenuItemView>(Ids.msg_send_enterprise_item).setTileText(BaseStringUtil.getString(Strings.group_send_enterprise_title))

        findViewById<ConfigurableTextView>(Ids.msg_send_enterprise_item_tips).text = BaseStringUtil.getString(Strings.group_send_enterprise_tips)
        findViewById<CustomerMenuItemView>(Ids.msg_send_personal_info_item).setArrowVisibility(false)
        findViewById<CustomerMenuItemView>(Ids.msg_send_personal_item).setTileText(BaseStringUtil.getString(Strings.group_send_personal_title))
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Any other id, such as 2 for the title, falls through and is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> doBack()
            128 -> openGuidePage()
        }
    }
}
