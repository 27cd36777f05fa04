/*
 * Shows an admin setting screen with a single switch item whose state comes from the server and is
 * written back on each tap. When the view is set up, the top bar is configured and
 * `OperateRemindMeTransferSwitch` is called with 0 and false. Its response supplies the item's
 * initial checked state and installs the item's click handler. Each tap sends a second call with 1
 * and the new checked state. Turning the switch off needs a confirm dialog, while turning it on
 * happens at once. A failed write puts the item back to its state before the tap.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.CommonItemView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.IdRes
import unnamed.ItemHolder
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.StringRes

class CustomerMigrationAdminSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private val TAG = "CustomerMigrationAdminSettingActivity"

    fun loadRemindMeSwitch() {
        // The title is set before the request, so the item shows its label even if the response
        // never arrives.
        findViewById<CommonItemView>(IdRes.enableReceiveItem).setBlackTitle(BaseStringUtil.getString(StringRes.customer_migration_enable_receive_title))
        CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(1, 0, false, object : CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
            override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.OperateRemindMeTransferRsp?) {
                // A null response leaves the item with no checked state from the server and no
                // click handler from this code.
                rsp?.let {
                    // The initial state and the click handler are set together, so the handler
                    // only exists once the server state is known.
                    findViewById<CommonItemView>(IdRes.enableReceiveItem).setAccessoryChecked(rsp.isReceiveCorpStatatics, View.OnClickListener {
                        // The checked state is read at tap time: a checked item means the tap
                        // turns it off, which needs confirmation, and an unchecked item means the
                        // tap turns it on directly.
                        if (findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked) {
                            BaseDialogUtil.showMessageDialog(this@CustomerMigrationAdminSettingActivity, "", BaseStringUtil.getString(StringRes.customer_migration_disable_receive_message), WwUtil.getString(StringRes.customer_migration_disable_receive_confirm), WwUtil.getString(StringRes.cancel)) { dialog, which ->
                                when (which) {
                                    DialogInterface.BUTTON_POSITIVE -> {
                                        // The item is flipped before the request, so the request
                                        // carries the new checked state. The item is reverted
                                        // when the call returns an error code.
                                        findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked = !findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked
                                        // The new state is captured so the callback can restore
                                        // the pre-tap value even if the item changes again before
                                        // the reply.
                                        val requested = findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked
                                        CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(1, 1, findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked, object : CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
                                            override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.OperateRemindMeTransferRsp?) {
                                                Logger.log(TAG, errCode, errMsg, rsp, rsp?.isRemindMe)
                                                if (errCode != 0) {
                                                    findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked = !requested
                                                }
                                            }
                                        })
                                        // The dialog closes as soon as the request is sent and
                                        // does not wait for the result.
                                        dialog.dismiss()
                                    }
                                    // Cancelling sends nothing and leaves the item as it was.
                                    DialogInterface.BUTTON_NEGATIVE -> {
                                        dialog.dismiss()
                                    }
                                }
                            }
                        } else {
                            // This is the same flip-then-request step as the confirmed path, with
                            // no dialog. For example, an unchecked item becomes checked,
                            // `requested` is true, and an error sets it back to false.
                            findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked = !findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked
                            val requested = findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked
                            CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(1, 1, findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked, object : CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
                                override fun onResult(errCode: Int, errMsg: String?, rsp: CustomerCgi.OperateRemindMeTransferRsp?) {
                                    Logger.log(TAG, errCode, errMsg, rsp, rsp?.isRemindMe)
                                    if (errCode != 0) {
                                        findViewById<CommonItemView>(IdRes.enableReceiveItem).isChecked = !requested
                                    }
                                }
                            })
                        }
                    })
                }
            }
        })
    }

    /**
     * The content view is set directly here, and null is returned instead of an inflated view.
     */
    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(LayoutRes.activity_customer_migration_admin_setting)
        return null
    }

    /**
     * Only this activity is registered for top bar clicks, and `onTopBarViewButtonClicked` acts
     * only on button 1.
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes.topBarView).setDefaultStyle("")
        findViewById<TopBarView>(IdRes.topBarView).setOnButtonClickedListener(this)
    }

    /**
     * The top bar is set up first, then the remote switch state is requested.
     */
    override fun initView() {
        initTopBar()
        loadRemindMeSwitch()
    }

    /**
     * Button ID 1 closes the screen, and any other ID is ignored.
     */
    override fun onTopBarViewButtonClicked(view: View?, buttonID: Int) {
        when (buttonID) {
            1 -> {
                finish()
            }
        }
    }

    override fun onTPFEvent(event: ItemHolder) {
        super.onTPFEvent(event)
    }

    companion object {
        /**
         * Builds an explicit intent for this screen with no extras.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent().apply {
                setClass(activity, CustomerMigrationAdminSettingActivity::class.java)
            }
        }
    }
}
