/*
 * Runs the user help bar (tool panel) settings screen on top of HelpBarSettingFragment. It loads
 * banner items through WebNavigator, opens HelpBarUserAddActivity to add items, and saves edited
 * lists through CustomerServiceToolsPanelHelper, which publishes "toolbar_change_done" on success.
 * A listener subscribed in initView and removed in onDestroyView reloads data after an app-store
 * event with code 200. Click and save paths also send statistics, chosen by whether the current
 * corp is in the education industry and by the launching intent's from-type extra.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.LocalJNI
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.wework.statistics.SS
import com.tencent.wework.statistics.SS.EmCountReportItem
import com.tencent.weworklocal.foundation.callback.GetCorpAppGroupsCallbackForSaas
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import com.tencent.weworklocal.foundation.logic.OpenApiService
import unnamed.ConfigFactory
import unnamed.ConfigManager2
import unnamed.CorpAppDetailModel
import unnamed.EnterpriseMgrProvider
import unnamed.ListItemModel
import unnamed.ListResultCallback
import unnamed.Logger2
import unnamed.ReportUtils
import unnamed.ResourceIds11
import unnamed.ResultCallback7
import unnamed.TPFEventListener
import unnamed.WebNavigator

class HelpBarSettingUserFragment :HelpBarSettingFragment(){
    val logTag = "HelpBarSettingUserFragment"
    /**
     * On "topic_appstore" with msgCode 200, this refetches all corp app details and then calls
     * loadData whatever errorCode comes back. A null topic just fails the nullable equals check.
     */
    var topicListener = object :TPFEventListener{

        override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
            if (topic.equals("topic_appstore") && msgCode == 200) {
                OpenApiService.getService().GetAllCorpAppDetailList(object : GetCorpAppGroupsCallbackForSaas {
                    override fun onResult(errorCode: Int, data: ByteArray?) {
                        loadData()
                    }
                })
            }
        }
    }
    override fun onAddClick() {
        // The from-type extra defaults to 0. Only 1 and 2 pick a class-group report, and any other
        // value reports nothing here. A null activity yields null, which skips the when.
        val from = activity?.getIntent()?.getIntExtra("customer_service_define_tool_panel_config_from_type", 0)
        if (from != null) {
            when (from) {
                1 -> {
                    SS.reportCount(EmCountReportItem.CLICK_ADD_PAGE_IN_CLASS_GROUP_APP.id(), EmCountReportItem.CLICK_ADD_PAGE_IN_CLASS_GROUP_APP.key(), 1)
                }
                2 -> {
                    if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                        SS.reportItem(EmCountReportItem.CLICK_ADD_PAGE_IN_CLASS_GROUP,1)
                    }
                }
            }
        }
        // Non-education corps also count every tap on add, whatever the from-type.
        if(!EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            SS.reportCount(EmCountReportItem.COME_IN_TOOL_LIST_ADD.id(), EmCountReportItem.COME_IN_TOOL_LIST_ADD.key(), 1)
        }
        // 8586: request code of the add page
        startActivityForResult(Intent(context, HelpBarUserAddActivity::class.java), 8586)
        // This runs right after the add page is launched. If the recommend tip was showing, the
        // first add tap clears the "show_app_recommend_tip" flag and reloads, so the tip is gone
        // for good.
        if(hasAddItem()) {
            ConfigFactory.getInstance().createConfig("HELP_BAR_SETTING", false).putBoolean("show_app_recommend_tip", false)
            reloadAndRefresh()
        }
    }

    override fun onSaveClick() {
        if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            val fromType = activity?.intent?.getIntExtra("customer_service_define_tool_panel_config_from_type", 0)
            // The inner education check repeats the outer one, so only fromType 2 matters here.
            if(fromType == 2 && EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry){
                SS.reportItem(EmCountReportItem.EDIT_TOOL_IN_CLASS_GROUP,1)
            }
        } else {
            SS.reportCount(EmCountReportItem.COME_IN_TOOL_LIST_EDIT.id(), EmCountReportItem.COME_IN_TOOL_LIST_EDIT.key(), 1)
        }
    }

    override fun onSave(data: MutableList<WwCustomer.BannerItem>) {
        if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry){
            // Any type-8 item with openStat 2 reports the online class as stopped, otherwise as
            // opened. For example, a list whose only type-8 item has openStat 1 reports
            // OPEN_ONLINECLASS.
            val i = data.any { item -> item != null && item.itemType == 8 && item.openStat == 2 }
            if(i) {
                SS.reportItem(EmCountReportItem.STOP_ONLINECLASS,1)
            } else {
                SS.reportItem(EmCountReportItem.OPEN_ONLINECLASS,1)
            }
            // This diffs against savedItems from the base class. Ids missing from the new list
            // report STOP_APP. Ids still present whose openStat differs report OPEN_APP when
            // lastStat was 2, else STOP_APP. For example, lastStat 2 with new openStat 1 gives
            // OPEN_APP.
            val newItems = data.map { it?.itemId }.toSet()
            savedItems.forEach {
                if(!newItems.contains(it.itemId)) {
                    ReportUtils.reportWithExtra(EmCountReportItem.STOP_APP.id(), EmCountReportItem.STOP_APP.key(), 1, it.itemId.toString())
                } else {
                    for (item in data) {
                        if(item != null && item.itemId == it.itemId && item.openStat != it.lastStat) {
                            if (it.lastStat == 2){
                                ReportUtils.reportWithExtra(EmCountReportItem.OPEN_APP.id(), EmCountReportItem.OPEN_APP.key(), 1, it.itemId.toString())
                            } else {
                                ReportUtils.reportWithExtra(EmCountReportItem.STOP_APP.id(), EmCountReportItem.STOP_APP.key(), 1, it.itemId.toString())
                            }
                        }
                    }
                }
            }
            // Second pass: ids in the new list that savedItems lacked report OPEN_APP, with the id
            // as text extra.
            val oldItems = savedItems.map { it.itemId }.toSet()
            data.forEach {
                if (!oldItems.contains(it?.itemId)) {
                    ReportUtils.reportWithExtra(EmCountReportItem.OPEN_APP.id(), EmCountReportItem.OPEN_APP.key(), 1, it?.itemId.toString())
                }
            }
        }
        // The save runs for every corp; only the reporting above is limited to education corps. A
        // non-zero errorCode is only logged, and no event is published.
        CustomerServiceToolsPanelHelper.saveBannerList(context, data, false, true, object : ISuccessCallback {
            override fun onResult(errorCode: Int) {
                if (errorCode != 0) {
                    Logger2.log(logTag, "onSaveData: ", "refresh data from remote after edit set op get wrong")
                } else {
                    WwUtil.getEventCenter().publish("toolbar_change_done", 100, 0, 0, null)
                }
            }
        })
    }

    /**
     * Both values must hold for the tip. The local flag defaults to true until onAddClick clears
     * it, and the remote option must equal "1". A null or any other option hides it.
     */
    override fun hasAddItem(): Boolean {
        val config = ConfigFactory.getInstance().createConfig("HELP_BAR_SETTING", false)
        val showTjView = config.getBoolean("show_app_recommend_tip", true)
        val tjOptionsKey = "class_group_tools_edit_page_show_recommend_position"
        val tjOptions = ConfigManager2.get().getConfigOption(tjOptionsKey)
        Logger2.log(logTag, "showTjView", showTjView, tjOptions)
        return showTjView && TextUtils.equals(tjOptions, "1")
    }

    override fun initView() {
        super.initView()
        if(!EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
            SS.reportCount(EmCountReportItem.COME_IN_TOOL_LIST.id(), EmCountReportItem.COME_IN_TOOL_LIST.key(), 1)
        }
        // Paired with the unsubscribe in onDestroyView. Without it, app-store events would keep
        // calling loadData on a destroyed view.
        WwUtil.getEventCenter().subscribe(topicListener, *arrayOf("topic_appstore"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK from the add page (request 8586) marks the list changed, reports success
        // by from-type as onAddClick does, and reloads.
        if (requestCode == 8586 && resultCode == Activity.RESULT_OK) {
            setChanged(true)
            val from = activity?.intent?.getIntExtra("customer_service_define_tool_panel_config_from_type", 0)
            if (from != null) {
                when (from) {
                    1 -> {
                        SS.reportCount(EmCountReportItem.ADD_PAGE_SUC_IN_CLASS_GROUP_APP.id(), EmCountReportItem.ADD_PAGE_SUC_IN_CLASS_GROUP_APP.key(), 1)
                    }
                    2 ->{
                        if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) {
                            SS.reportItem(EmCountReportItem.ADD_PAGE_SUC_IN_CLASS_GROUP,1)
                        }
                    }
                }
            }
            loadData()
        }
    }


    /**
     * Items arrive two ways. The call's return value is mapped through toItem and returned at
     * once, or an empty list if null. The callback later passes its errorCode and a fresh list,
     * mapped the same way.
     */
    override fun loadItems(callback: ListResultCallback?): MutableList<ListItemModel> {
        return WebNavigator.get().getRequestForeignerWorkBannerList(LocalJNI.ConversationKey(), false, object : ResultCallback7 {
            override fun onResult(errorCode: Int, list: List<CorpAppDetailModel?>?) {
                if (callback != null) {
                    callback.onResult(errorCode, list?.mapTo(ArrayList<ListItemModel>(), {
                        toItem(it)
                    }))
                }
            }
        })?.mapTo(ArrayList()) {
            toItem(it)
        } ?: ArrayList()
    }

    /**
     * Title and description switch to the education resources for education corps.
     */
    override fun getTitleResId(): Int {
        return if (EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) ResourceIds11.helpBarTitleEducation else ResourceIds11.helpBarTitle
    }

    override fun getDescResId(): Int {
        return if(EnterpriseMgrProvider.get().isCurrentCorpEducationIndustry) ResourceIds11.helpBarDescEducation else ResourceIds11.helpBarDesc
    }

    override fun isManageable(): Boolean {
        return true
    }

    override fun shouldShowContainer(): Boolean {
        return true
    }

    override fun onDestroyView() {
        // Unsubscribing before super.onDestroyView stops app-store events from reaching this
        // fragment once its view is torn down.
        WwUtil.getEventCenter().unsubscribe(topicListener, *arrayOf("topic_appstore"))
        super.onDestroyView()
    }
}
