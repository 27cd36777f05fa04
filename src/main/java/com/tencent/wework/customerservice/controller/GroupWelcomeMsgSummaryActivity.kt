/*
 * Shows the group welcome-message summary screen with a corporate entry and a personal entry. It
 * also starts a welcome-message list fetch whose result is dropped by EmptyWelcomeMsgCallback.
 * Whether the user is the current enterprise admin decides the fetch type, the top-bar icon and
 * the dropdown contents; admins and self-rule group owners also see the corporate entry. Tapping
 * that entry queries the existing welcome messages and opens the create page when none parse, or
 * the settings page otherwise. The dropdown menu is built once and has its items reset on every
 * open.
 */
package com.tencent.wework.customerservice.controller

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.views.CustomerMenuItemView
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback
import com.tencent.weworklocal.foundation.logic.CrmRoomService
import unnamed.BaseStringUtil
import unnamed.ConfigUtil
import unnamed.Dimens
import unnamed.Drawables
import unnamed.EnterpriseCustomerManageEngine
import unnamed.EnterpriseMgrProvider
import unnamed.Ids
import unnamed.Layouts
import unnamed.Logger
import unnamed.Strings
import unnamed.WebNavigator

class GroupWelcomeMsgSummaryActivity : SuperActivity(), TopBarView.OnButtonClickListener {
    /**
     * Created on first use in buildDropdownMenu and reused afterwards; stays null until an admin
     * first taps the more button.
     */
    private var mDropdownMenu: DropdownMenu? = null

    private val TAG = "GroupWelcomeMsgSummaryActivity"

    fun loadWelcomeMessageList() {
        // 拉取入群欢迎语数据
        val fetchType = if (!EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) 1 else 0
        // The callback is EmptyWelcomeMsgCallback, so nothing on this screen reacts to the
        // response; fetchType is 1 for non-admins and 0 for admins.
        CrmRoomService.getService().FetchWelcomeMessageListV2("", 10, fetchType, EmptyWelcomeMsgCallback)
    }

    /**
     * Chooses between two description resources depending on ConfigUtil.isCreate().
     */
    fun getSummaryDescText(): String {
        val isCreate = ConfigUtil.isCreate()
        return BaseStringUtil.getString(if (isCreate) Strings.welcome_msg_summary_corp_desc_create else Strings.welcome_msg_summary_corp_desc)
    }

    /**
     * Admins and self-rule group owners get the same title resource and anyone else gets an empty
     * string, but initView only calls this when canShowCorpEntry is true, which covers exactly
     * those two cases.
     */
    fun getSummaryTitle(): String {
        ConfigUtil.isCreate()
        return if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            WwUtil.getString(Strings.welcome_msg_summary_corp_title2) // 企业
        } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()) {
            WwUtil.getString(Strings.welcome_msg_summary_corp_title2) // 企业
        } else {
            "" // 不可能走到这里
        }
    }

    fun getSelfSummaryDescText(): String {
        val isCreate = ConfigUtil.isCreate()
        return BaseStringUtil.getString(if (isCreate) Strings.welcome_msg_summary_self_desc_create else Strings.welcome_msg_summary_self_desc)
    }

    /**
     * Opens the detail page in create mode with an empty WelcomMsgDataInfo; the corporate entry's
     * click handler passes 2 for self-rule group owners and 1 otherwise.
     */
    private fun openDetailPage(isFromWelcomeSet: Int) {
        val param = EnterpriseGrpWelcomeMessageDetailActivity.Param().apply {
            groupWelcomeMsgData = WwCustomer.WelcomMsgDataInfo()
            isCreateWelMsg = true
            this.isFromWelmsgSet = isFromWelcomeSet
            isFromSummaryPage = true
        }
        EnterpriseGrpWelcomeMessageDetailActivity.launch(this, param)
    }

    fun doBack() {
        finish()
    }

    /**
     * Admins get the dropdown anchored to the tapped view; everyone else goes straight to the
     * intro page, matching the info icon that initTopBar gives non-admins.
     */
    fun doMore(view: View?) {
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            buildDropdownMenu()
            mDropdownMenu?.show(view)
            SS.eventReporter.report("group_wlcm_msg_more_click")
        } else {
            openWelcomeIntro()
        }
    }

    private fun openWelcomeIntro() {
        SS.eventReporter.report("group_wlcm_msg_more_info_click")
        val url = "https://portal.example/admin/chatGroup/welcome/intro"
        WebNavigator.get().startWebActivityForCommon(this, "", url, 0)
    }

    private fun openTimeSetting() {
        SS.eventReporter.report("group_wlcm_msg_more_time_click")
        EnterpriseGrpWelcomeMessageSetTimeInternalActivity.start(this)
    }

    /**
     * The listener switches on the item id, not the position, so the ids 0 and 1 given to ItemData
     * below must stay in step with it; positions would shift whenever the time item is left out.
     */
    fun buildDropdownMenu() {
        if (mDropdownMenu == null) {
            mDropdownMenu = DropdownMenu(this, WwUtil.getDimensionPixelSize(Dimens.dropdown_menu_width)).apply {
                setOnItemClickListener(object : AdapterView.OnItemClickListener {
                    override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                        Logger.debug(TAG, "onItemClick", position, id)
                        /**
                         * 0  设置入群欢迎语时段
                         * 1  入群欢迎语介绍页
                         */
                        when (id.toInt()) {
                            0 -> {
                                SS.clickReporter.report("group_welcome_click_time")
                                openTimeSetting()
                            }
                            1 -> openWelcomeIntro()
                        }
                    }
                })
            }
        }

        // Rebuilt on each call: admins get the time item (id 0) followed by the intro item (id 1),
        // while anyone else would get only the intro item.
        val data = mutableListOf<DropdownMenu.ItemData>()
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            data.add(DropdownMenu.ItemData(Drawables.dropdown_time, WwUtil.getString(Strings.welcome_msg_set_time), 0))
        }
        data.add(DropdownMenu.ItemData(Drawables.dropdown_intro, WwUtil.getString(Strings.welcome_msg_intro), 1))

        mDropdownMenu?.setData(data)
    }

    /**
     * Same two conditions that getSummaryTitle checks, so a visible corporate entry always gets a
     * non-empty title.
     */
    fun canShowCorpEntry(): Boolean {
        return EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()
    }

    fun isSelfEntryShown(): Boolean {
        return true
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(Layouts.activity_group_welcome_msg_summary)
        return null
    }

    fun initTopBar() {
        findViewById<TopBarView>(Ids.top_bar_view).setButton(1, Drawables.top_bar_back, 0)
        findViewById<TopBarView>(Ids.top_bar_view).setButton(2, 0, Strings.group_welcome_msg_summary_title)

        // Both icons sit on button id 8; doMore repeats the admin check to decide what a tap on it
        // does.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin()) {
            findViewById<TopBarView>(Ids.top_bar_view).setButton(8, Drawables.top_bar_more, 0)
        } else {
            findViewById<TopBarView>(Ids.top_bar_view).setButton(8, Drawables.top_bar_info, 0)
        }
        findViewById<TopBarView>(Ids.top_bar_view).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()

        initTopBar()

        // 拉取入群欢迎语数据
        loadWelcomeMessageList()

        if (canShowCorpEntry()) {
            findViewById<LinearLayout>(Ids.corp_welcomemsg_summary_layout).visibility = View.VISIBLE
            findViewById<CustomerMenuItemView>(Ids.corp_welcomemsg_summary_title).setTileText(getSummaryTitle())
            findViewById<ConfigurableTextView>(Ids.corp_welcomemsg_summary_desc).text = getSummaryDescText()
            findViewById<LinearLayout>(Ids.corp_welcomemsg_summary_layout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Each tap queries the list anew, so the choice between creating and editing
                    // follows the current data rather than anything cached on this screen.
                    CrmRoomService.getService().GetWelcomeMessageList(true, object : IGetGrpWelcomeMessageCallback {
                        override fun onResult(errCode: Int, data: ByteArray?, errMsg: String?, bHasReadRight: Boolean, bVersionMiss: Int) {

                            // Starts empty; a non-zero errCode, null data or a parse failure
                            // caught by runCatching all leave it empty, which leads to the create
                            // page.
                            val result = mutableListOf<WwCustomer.WelcomMsgDataInfo>()
                            if (errCode == 0 && data != null) {
                                runCatching {
                                    val rsp = WwCustomer.WelcomeMsgDataInfoList.parseFrom(data)
                                    result.addAll(rsp.items)
                                }
                            }
                            // 没有数据，跳到创建页面，有数据，就跳到设置页面
                            if (result.isEmpty()) {
                                // The self-rule check decides the value regardless of admin
                                // status, so an admin who is also a self-rule group owner gets 2;
                                // for example, with no data that user opens the detail page with
                                // isFromWelmsgSet = 2.
                                if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()) {
                                    openDetailPage(2)
                                } else {
                                    openDetailPage(1)
                                }
                            } else {
                                // Existing messages lead to the settings page instead, with the
                                // same choice of 2 for self-rule group owners and 1 for everyone
                                // else.
                                val param = if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner()) {
                                    EnterpriseGrpWelcomeMessageSetActivity.Param(false, 2)
                                } else {
                                    EnterpriseGrpWelcomeMessageSetActivity.Param(false, 1)
                                }
                                EnterpriseGrpWelcomeMessageSetActivity.startActivity(this@GroupWelcomeMsgSummaryActivity, param)
                            }
                        }
                    })
                }
            })
        } else {
            findViewById<LinearLayout>(Ids.corp_welcomemsg_summary_layout).visibility = View.GONE
        }

        if (isSelfEntryShown()) {
            findViewById<LinearLayout>(Ids.self_welcomemsg_summary_layout).visibility = View.VISIBLE
            findViewById<ConfigurableTextView>(Ids.self_welcomemsg_summary_desc).text = getSelfSummaryDescText()
            findViewById<LinearLayout>(Ids.self_welcomemsg_summary_layout).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    SS.eventReporter.report("group_wlcm_msg_per_entrance_click")
                    // The personal entry does no lookup and always opens the settings page with 3.
                    val param = EnterpriseGrpWelcomeMessageSetActivity.Param(false, 3)
                    EnterpriseGrpWelcomeMessageSetActivity.startActivity(this@GroupWelcomeMsgSummaryActivity, param)
                }
            })
        } else {
            findViewById<LinearLayout>(Ids.self_welcomemsg_summary_layout).visibility = View.GONE
        }
    }

    override fun onBackClick() {
        finish()
    }

    /**
     * Button 8 shows either the more icon or the info icon, and both go to doMore, which picks the
     * action by the admin check.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> doBack()
            8 -> doMore(view)
        }
    }
}
