/*
 * Runs a variant of the main notification screen whose content is a vertical RecyclerView bound to
 * a ListAdapter2, with the limit request fired from initView. Everything else is reached through
 * the top-bar dropdown. Item id 1 opens group management, id 2 shows a two-entry list dialog that
 * maps index 0 to record type 1 and index 1 to record type 2, and id 3 calls refreshData. The menu
 * is built once and kept in mDropdownMenu, while its entries are rebuilt on every open.
 */
package com.tencent.wework.edutrain.notification.contronller

import android.util.Log
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.wework.common.controller.CommonActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.dialog.CustomListDialog
import com.tencent.wework.common.views.dropdown.DropdownMenu
import com.tencent.wework.customerservice.controller.EnterpriseCustomerServerGroupManageActivity
import com.tencent.wework.foundation.model.pb.WwCustomer
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseDialogUtil
import unnamed.DialogListItem
import unnamed.DimenRes
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.GlobalState
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.ListAdapter2
import unnamed.Logger
import unnamed.StringRes
import unnamed.toUtf8StringAlt

class EduTrainNotificationMainActivity_Deprecated : CommonActivity() {
    companion object

    public override fun baseContentLayout(): Int {
        return LayoutRes.edu_train_notification_main_deprecated
    }

    private var mDropdownMenu: DropdownMenu? = null
    /**
     * Created together with the activity, so it already exists when initView attaches it to the
     * list.
     */
    private val mAdapter: ListAdapter2 = ListAdapter2()

    public override fun initView() {
        super.initView()
        this.getTopBar().setDefaultStyle(WwUtil.getString(StringRes.edu_train_notification_title), true)
        val recyclerView = findViewById<RecyclerView>(IdRes.content_recyclerview)
        recyclerView.adapter = this.mAdapter
        val layoutManager = LinearLayoutManager(this)
        recyclerView.layoutManager = layoutManager
        // The limit request runs after the list is set up; its result is written to GlobalState,
        // not to the adapter.
        this.loadNotificationLimit()
    }

    public override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        super.onTopBarViewButtonClicked(view, buttonID)
        // button 8 opens the more menu
        if (buttonID == 8) {
            this.showMoreMenu(view)
        }
    }

    fun showMoreMenu(view: View?) {
        // Unlike the main screen, the width here is always the non-admin width, whatever the
        // user's role.
        if (this.mDropdownMenu == null) {
            this.mDropdownMenu = DropdownMenu(this, WwUtil.getDimen(DimenRes.more_menu_width))
            this.mDropdownMenu!!.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
                Logger.debug("ResignationInheritanceEntranceActivity", "onItemClick", position, id)
                // Dispatch is by item id so that ids stay stable when the admin-only entry is
                // absent: a non-admin sees records at position 0 with id 2, and the next entry at
                // position 1 with id 3.
                when (id.toInt()) {
                    1 -> {
                        val settingGroup = CustomerServiceToolService.getService().DefaultOwnerAdminGroup()
                        WwUtil.startActivity(
                            this,
                            EnterpriseCustomerServerGroupManageActivity.createIntentWithScene(
                                this,
                                EnterpriseCustomerServerGroupManageActivity::class.java,
                                null,
                                settingGroup,
                                null,
                                1))
                    }
                    2 -> {
                        // The item index, not its text, selects the record type: index 0 gives
                        // type 1, index 1 gives type 2, and any other index does nothing.
                        val actionList = ArrayList<DialogListItem>()
                        actionList.add(DialogListItem(WwUtil.getString(StringRes.record_list_option_type1), 0))
                        actionList.add(DialogListItem(WwUtil.getString(StringRes.record_list_option_type2), 1))
                        BaseDialogUtil.showListDialog(
                            this,
                            null as String?,
                            actionList,
                            object : CustomListDialog.ListItemClickListener {
                                override fun onListItemClick(listItemData: DialogListItem) {
                                    val index = listItemData.index
                                    // The qualified this is needed because, inside the anonymous
                                    // listener, a plain this refers to the listener object rather
                                    // than the activity.
                                    val activity = this@EduTrainNotificationMainActivity_Deprecated
                                    if (index == 0) {
                                        val param = EduTrainNotificationSendRecordFragment.Param()
                                        param.setNotificationType(1)
                                        WwUtil.startActivity(
                                            activity,
                                            EduTrainNotificationSendRecordFragment.Launcher.createIntent(activity, param))
                                    } else if (index == 1) {
                                        val param = EduTrainNotificationSendRecordFragment.Param()
                                        param.setNotificationType(2)
                                        WwUtil.startActivity(
                                            activity,
                                            EduTrainNotificationSendRecordFragment.Launcher.createIntent(activity, param))
                                    }
                                }
                            })
                    }
                    3 -> {
                        this.refreshData()
                    }
                }
            })
        }

        var menuData = ArrayList<DropdownMenu.ItemData>()
        // Only a current-enterprise admin gets the setting entry, while the records and app-detail
        // entries are always added, so the menu has two or three items.
        if (EnterpriseMgrProvider.get().isCurrentEnterpriseAdmin() == true) {
            menuData.add(
                DropdownMenu.ItemData(
                    DrawableRes.icon_menu_setting,
                    WwUtil.getString(StringRes.menu_setting),
                    1))
        }
        menuData.add(
            DropdownMenu.ItemData(DrawableRes.icon_menu_send_records, WwUtil.getString(StringRes.menu_send_records), 2))
        menuData.add(
            DropdownMenu.ItemData(DrawableRes.icon_menu_app_detail, WwUtil.getString(StringRes.menu_app_detail), 3))
        // The whole item list is swapped in before showing, so each open reflects the admin check
        // made just above.
        mDropdownMenu!!.setData(menuData)
        mDropdownMenu!!.show(view)
    }


    fun refreshData() {}

    fun loadNotificationLimit() {
        CustomerServiceToolService.getService().GetNotificationLimit(
            WwCustomer.GetNotificationLimitReq(),
            EduTrainNotificationMainActivity_Deprecated.DeprecatedNotificationLimitCallback)
    }

    public override fun logTag(): String {
        return "EduTrainNotificationMainActivity"
    }

    /**
     * Behaves exactly like the main screen's callback, but it is a separate singleton, so each
     * screen passes its own instance.
     */
    object DeprecatedNotificationLimitCallback : CustomerServiceToolService.IGetNotificationLimit {
        override fun onResult(
            errCode: Int,
            errMsg: String?,
            rsp: WwCustomer.GetNotificationLimitRsp) {
            // Success stores the converted tips and the daily limit; any nonzero code leaves
            // GlobalState unchanged and only logs the code and message.
            if (errCode == 0) {
                GlobalState.setStringValue(toUtf8StringAlt(rsp.tips))
                GlobalState.setIntValue(rsp.limitOfDay)
            } else {
                Log.e(CommonActivity.TAG, "getchData errCode " + errCode + ", errMsg " + errMsg)
            }
        }

    }
}
