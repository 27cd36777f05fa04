/*
 * Admin variant of the help bar settings screen. Its list comes from the corp data list, and
 * adding an item opens HelpBarAdminAddActivity for a result under REQUEST_CODE. A RESULT_OK from
 * that activity marks the settings changed and reloads them. Saving sends the whole banner list
 * through CustomerServiceToolsPanelHelper and posts "toolbar_change_done" on success. Most actions
 * also report statistics counts, with different items for education-industry corps.
 */
package com.tencent.wework.msg.controller

import android.app.Activity
import android.content.Intent
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.enterprisemgr.api.IEnterpriseMgr
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.wework.msg.model.CustomerServiceToolsPanelHelper
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.callback.ISuccessCallback
import unnamed.CorpAppDetailModel
import unnamed.EnterpriseMgrProvider
import unnamed.ListItemModel
import unnamed.ListResultCallback
import unnamed.Logger2
import unnamed.ResourceIds11
import unnamed.ResultCallback7
import unnamed.WebNavigator

class HelpBarSettingAdminFragment: HelpBarSettingFragment() {
    private val logTag: String = "HelpBarSettingAdminFrag"

    /**
     * Extends the base rule: any item with an openStat above 0 also counts as custom. A null item
     * yields 0, so only the base rule decides.
     */
    override fun isCustomItemType(item: WwCustomer.BannerItem?): Boolean {
        return super.isCustomItemType(item) || (item?.openStat ?: 0) > 0
    }

    override fun isManageable() = false

    override fun shouldShowContainer(): Boolean = false

    /**
     * For education corps, the add count is reported only when the config-from type is 1. Other
     * corps always report it. The add activity is launched in every case.
     */
    override fun onAddClick() {
        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (mgr.isCurrentCorpEducationIndustry()) {
            if (getConfigFromType() == 1) {
                SS.reportCount(SS.EmCountReportItem.CLICK_SET_MEMBER_ADD_PAGE, 1)
            }
        } else {
            SS.EmCountReportItem.COME_IN_TOOL_COMPANY_LIST_ADD.let {
                SS.reportCountById(it.id(), it.key(), 1)
            }
        }
        startActivityForResult(Intent(context, HelpBarAdminAddActivity::class.java), REQUEST_CODE)
    }

    /**
     * Only reports an edit count, and only for non-education corps. The saving itself happens in
     * onSave.
     */
    override fun onSaveClick() {
        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (!mgr.isCurrentCorpEducationIndustry()) {
            SS.EmCountReportItem.COME_IN_TOOL_COMPANY_LIST_EDIT.let {
                SS.reportCountById(it.id(), it.key(), 1)
            }
        }
    }

    /**
     * For education corps, one item with itemType 8 and openStat 2 is enough to report STOP.
     * Otherwise OPEN is reported, so a list whose only type-8 item has openStat 1 reports OPEN.
     * saveCallback runs before the save request is sent.
     */
    override fun onSave(data: MutableList<WwCustomer.BannerItem>) {
        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (mgr.isCurrentCorpEducationIndustry()) {
            if (data.any { it != null && it.itemType == 8 && it.openStat == 2 }) {
                SS.reportCount(SS.EmCountReportItem.STOP_ONLINECLASS_MASTER, 1)
            } else {
                SS.reportCount(SS.EmCountReportItem.OPEN_ONLINECLASS_MASTER, 1)
            }
        }
        saveCallback?.run()
        CustomerServiceToolsPanelHelper.saveBannerList(context, data, true, true, object : ISuccessCallback {
            override fun onResult(errorCode: Int) {
                // The foreigner-work banner list request is marked whether the save succeeded or
                // failed.
                WebNavigator.getInstance().markRequestForeignerWorkBannerList()
                if (errorCode == 0) {
                    // The event is sent only on error code 0; any other code just logs.
                    WwUtil.getEventCenter().sendEvent("toolbar_change_done", 100, 0, 0, null)
                } else {
                    Logger2.log(logTag, "onSaveData: ", "refresh data from remote after edit set op get wrong")
                }
            }
        })
    }

    override fun initView() {
        super.initView()

        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        if (!mgr.isCurrentCorpEducationIndustry()) {

            SS.EmCountReportItem.COME_IN_TOOL_COMPANY_LIST.let {
                SS.reportCountById(it.id(), it.key(), 1)
            }
        }
    }

    /**
     * Only REQUEST_CODE with RESULT_OK has an effect, so a cancelled add changes nothing. The
     * settings are marked changed before loadData reloads them.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE -> when(resultCode) {
                Activity.RESULT_OK -> {
                    setChanged(true)
                    loadData()
                    WebNavigator.getInstance().markRequestForeignerWorkBannerList()
                    // A config-from type of 1 also reports a member-tool success count.
                    if (getConfigFromType() == 1) {
                        SS.reportCount(SS.EmCountReportItem.SET_MEMBER_TOOL_SUC, 1)
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Returns the list currently held, mapped to rows, right away. The callback later gets the
     * mapped result; a null list passes through as null, and a null callback drops the result.
     */
    override fun loadItems(callback: ListResultCallback?): MutableList<ListItemModel> {
        return CustomerServiceToolsPanelHelper.getInstance()
                .getCorpDataList( object : ResultCallback7 {
                    override fun onResult(errorCode: Int, list: List<CorpAppDetailModel?>?) {
                        callback?.onResult(errorCode, list?.map { toItem(it) }?.toMutableList())
                    }
                })
                .map { toItem(it) }
                .toMutableList()
    }

    /**
     * The education variant of the string is chosen whenever the current corp is in the education
     * industry.
     */
    override fun getDescResId(): Int {
        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        return if (mgr.isCurrentCorpEducationIndustry()) {
            ResourceIds11.help_bar_setting_admin_desc_edu
        } else {
            ResourceIds11.help_bar_setting_admin_desc
        }
    }

    override fun getTitleResId(): Int {
        val mgr: IEnterpriseMgr = EnterpriseMgrProvider.get()
        return if (mgr.isCurrentCorpEducationIndustry()) {
            ResourceIds11.help_bar_setting_admin_title_edu
        } else {
            ResourceIds11.help_bar_setting_admin_title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Ties the launch in onAddClick to the check in onActivityResult.
         */
        const val REQUEST_CODE = 8584
    }
}
