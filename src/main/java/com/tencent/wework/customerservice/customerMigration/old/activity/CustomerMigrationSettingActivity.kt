/*
 * Settings screen with a single toggle for the remind-me transfer switch. initView first calls
 * OperateRemindMeTransferSwitch with a second argument of 0, and only when that response arrives
 * is the item given its isRemindMe state and its click handler. Clicking a checked item shows a
 * confirmation dialog before turning it off; clicking an unchecked item turns it on at once. Both
 * paths flip the item first, send the new value with a second argument of 1, and revert the item
 * if resultCode is non-zero. The top bar is set up in onCreate, and its back button finishes the
 * activity.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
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
import unnamed.ColorRes
import unnamed.DrawableRes
import unnamed.IdRes
import unnamed.Logger
import unnamed.ResourceIds
import unnamed.StringRes

class CustomerMigrationSettingActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    companion object {
        /**
         * Accepts any Activity as the context for the explicit intent.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent().apply {
                setClass(activity, CustomerMigrationSettingActivity::class.java)
            }
        }
    }

    /**
     * Tag passed to Logger in the switch callbacks.
     */
    private val TAG = "CustomerMigrationSettingActivity"

    override fun initLayout(inflater: LayoutInflater?): View? {
        // The content view must be set before super.initLayout and before initView looks up the
        // item.
        setContentView(ResourceIds.customer_migration_setting)
        return super.initLayout(inflater)
    }

    /**
     * Called from onCreate, not initView. Button index 1 gets the back drawable, and
     * onTopBarViewButtonClicked maps it to finish.
     */
    fun initTopBar() {
        findViewById<TopBarView>(IdRes.top_bar).apply {
            setTitleColor(WwUtil.getColor(ColorRes.top_bar_title))
            setBackgroundColor(WwUtil.getColor(ColorRes.top_bar_background))
            setButton(1, DrawableRes.top_bar_back, 0)
            this@CustomerMigrationSettingActivity.adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.top_bar_background), null)
        }.setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()
        // The title is set right away, before the switch state arrives.
        findViewById<CommonItemView>(IdRes.enableReciveItem).setBlackTitle(WwUtil.getString(StringRes.customer_migration_setting_title))
        // The arguments here are 0, 0 and false. The response's isRemindMe seeds the item, while
        // the calls that change the state pass 1 as the second argument.
        CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(
            0,
            0,
            false,
            object :
                CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
                override fun onResult(
                    resultCode: Int,
                    s: String?,
                    rsp: CustomerCgi.OperateRemindMeTransferRsp?
                ) {
                    // If the response is null, the item gets neither a checked state nor this
                    // click listener.
                    rsp?.apply {
                        findViewById<CommonItemView>(IdRes.enableReciveItem).setAccessoryChecked(this.isRemindMe, object :
                            View.OnClickListener {
                            override fun onClick(view: View) {
                                // Turning the reminder off asks for confirmation first
                                if (findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked) {
                                    // Message dialog with an empty title, the disable notice, and
                                    // confirm and cancel buttons. Only the positive button changes
                                    // anything.
                                    BaseDialogUtil.showMessageDialog(this@CustomerMigrationSettingActivity, "", BaseStringUtil.getString(StringRes.notice_disable_notify_content), WwUtil.getString(StringRes.notice_disable_notify_confirm_btn), WwUtil.getString(StringRes.notice_disable_notify_cancel_btn), object :
                                        DialogInterface.OnClickListener {
                                        override fun onClick(dialog: DialogInterface, which: Int) {
                                            when (which) {
                                                // Cancel only closes the dialog; the item stays
                                                // checked.
                                                DialogInterface.BUTTON_NEGATIVE -> {
                                                    dialog.dismiss()
                                                }
                                                DialogInterface.BUTTON_POSITIVE -> {
                                                    // The local state is flipped first, and the request
                                                    // then sends that new state. The item is reverted
                                                    // when the call returns an error code.
                                                    findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked = !findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked
                                                    // The value being sent is captured so the revert
                                                    // restores its opposite. Example: checked true flips
                                                    // to false, so requested is false, and an error sets
                                                    // it back to true.
                                                    val requested = findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked
                                                    // The third argument reads isChecked again, which
                                                    // equals requested at this point.
                                                    CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(0, 1, findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked, object :
                                                        CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
                                                        override fun onResult(resultCode: Int, s: String?, rsp: CustomerCgi.OperateRemindMeTransferRsp?) {
                                                            Logger.log(TAG, resultCode, s, rsp)
                                                            if (resultCode != 0) {
                                                                findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked = !requested
                                                            }
                                                        }
                                                    })
                                                    // The dialog closes right away, without waiting for
                                                    // the response.
                                                    dialog.dismiss()
                                                }
                                            }
                                        }
                                    })
                                } else {
                                    // Turning the reminder on skips the dialog but uses the same
                                    // flip, send and revert steps.
                                    findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked = !findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked
                                    val requested = findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked
                                    CustomerServiceToolService.getService().OperateRemindMeTransferSwitch(0, 1, findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked, object :
                                        CustomerServiceToolService.OperateRemindMeTransferSwitchCallback {
                                        override fun onResult(resultCode: Int, s: String?, rsp: CustomerCgi.OperateRemindMeTransferRsp?) {
                                            Logger.log(TAG, resultCode, s, rsp)
                                            // Only resultCode decides the revert; rsp and s are
                                            // just logged.
                                            if (resultCode != 0) {
                                                findViewById<CommonItemView>(IdRes.enableReciveItem).isChecked = !requested
                                            }
                                        }
                                    })
                                }
                            }
                        })
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The top bar is configured here, after super.onCreate has set up the activity.
        initTopBar()
    }

    override fun onTopBarViewButtonClicked(topBarView: View?, buttonID: Int) {
        when (buttonID) {
            // Button 1 is the back button set in initTopBar.
            1 -> {
                finish()
            }
        }
    }
}
