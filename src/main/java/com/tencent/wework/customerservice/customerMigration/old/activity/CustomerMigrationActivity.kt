/*
 * Shows the customer-migration home screen: transfer statistics, a top bar with back and settings
 * buttons, and two entry points to the WeChat user list and the QR list. initView asks
 * CustomerServiceToolService for transfer details asynchronously and stores any non-null reply in
 * customerTransferInfo. Until that reply arrives, isTransferEnabled and hasLeftDays both return
 * false, so a tap on either entry shows the disabled alert. Both entries go through
 * checkTransferAndRun, which tests, in order, whether transfer is enabled, whether days remain,
 * whether WeChat is bound and, for the user list only, whether the WeChat-friend setting is on.
 * Only after all of these pass does it start the target screen.
 */
package com.tencent.wework.customerservice.customerMigration.old.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.customerservice.customerMigration.activity.CustomerMigrationWxListActivity
import com.tencent.wework.customerservice.customerMigration.old.views.CustomerMigrationDataView
import com.tencent.wework.customerservice.customerMigration.param.CustomerMigrationWxListParam
import com.tencent.wework.foundation.model.pb.Common
import com.tencent.wework.foundation.model.pb.CustomerCgi
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback
import com.tencent.weworklocal.foundation.callback.ILoginCallback
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService
import com.tencent.weworklocal.foundation.logic.ProfileSettings
import unnamed.BaseDialogUtil
import unnamed.BaseStringUtil
import unnamed.EnterpriseMgrProvider
import unnamed.Logger
import unnamed.R
import unnamed.ToastUtil

class CustomerMigrationActivity : SuperActivity(), TopBarView.OnButtonClickListener {

    private val TAG = "CustomerMigrationActivity"

    /**
     * Null until a non-null transfer-detail reply is received; written only by that callback.
     */
    private var customerTransferInfo: CustomerCgi.GetPersonalCustomerTransferInfoRsp? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTopBar()
    }

    override fun initLayout(layoutInflater: LayoutInflater?): View? {
        setContentView(R.layout.ww_activity_customer_migration)
        return super.initLayout(layoutInflater)
    }

    /**
     * Button ids 1 (back icon) and 8 (settings icon) must match the cases in
     * onTopBarViewButtonClicked.
     */
    fun initTopBar() {
        findViewById<TopBarView>(R.id.topBar).setTitleColor(WwUtil.getColor(R.color.topbar_title))
        findViewById<TopBarView>(R.id.topBar).setBackgroundColor(WwUtil.getColor(R.color.topbar_background))
        findViewById<TopBarView>(R.id.topBar).setButton(1, R.drawable.topbar_back_icon, 0)
        findViewById<TopBarView>(R.id.topBar).setButton(8, R.drawable.topbar_setting_icon, 0)

        // The status bar is tinted with the same color as the top bar background, so the two look
        // like one strip.
        adjustSystemStatusBar(null, WwUtil.getColor(R.color.topbar_background), null)
        findViewById<TopBarView>(R.id.topBar).setDefaultStyle(BaseStringUtil.getString(R.string.customer_migration_title))
        findViewById<TopBarView>(R.id.topBar).setOnButtonClickedListener(this)
    }

    override fun initView() {
        super.initView()

        findViewById<Button>(R.id.mgWxUserButton).setOnClickListener {

            // A new parameter object with default values is built on each tap.
            val param = CustomerMigrationWxListParam()

            checkTransferAndRun(Runnable {
                WwUtil.startActivity(CustomerMigrationWxListActivity.createIntent(this, param))
            })
        }

        // Passes false, so the QR list skips the WeChat-friend setting check but still needs
        // transfer enabled, days left and a bound WeChat account.
        findViewById<ConfigurableTextView>(R.id.mgWxQrEntry).setOnClickListener {
            checkTransferAndRun(Runnable {
                WwUtil.startActivity(CustomerMigrationQrListActivity.createIntent(this))
            }, false)
        }

        // The result code is only logged; the screen updates only when rsp is non-null. Both
        // counts fall back to 0 when info is absent.
        CustomerServiceToolService.getService().GetPersonalCustomerTransferDetailData(object :
            CustomerServiceToolService.GetPersonalCustomerTransferDetailDataCallback {
            override fun onResult(result: Int, rsp: CustomerCgi.GetPersonalCustomerTransferInfoRsp?) {
                Logger.log(TAG, result, rsp)
                rsp?.let {
                    this@CustomerMigrationActivity.customerTransferInfo = it
                    findViewById<CustomerMigrationDataView>(R.id.migrationDataView).setData(
                            rsp.leftDay, rsp.info?.transferCustomerCnt ?: 0,
                            rsp.info?.transferRoomCustomerCnt ?: 0
                    )
                }
            }
        })

        // Hint and label texts are set in code from string resources.
        findViewById<ConfigurableTextView>(R.id.wxUserHint).text = BaseStringUtil.getString(R.string.customer_migration_wx_user_hint)
        findViewById<ConfigurableTextView>(R.id.mgWxGroupHint).text = BaseStringUtil.getString(R.string.customer_migration_wx_group_hint)
        findViewById<ConfigurableTextView>(R.id.mgWxGroup).text = BaseStringUtil.getString(R.string.customer_migration_wx_group)
        findViewById<ConfigurableTextView>(R.id.mgWxUser).text = BaseStringUtil.getString(R.string.customer_migration_wx_user)
    }

    /**
     * 检查互迁功能是否开放、剩余天数及微信相关设置，未通过则提示，
     * 通过检查后才运行runnable
     */
    fun checkTransferAndRun(runnable: Runnable, bindWeWork: Boolean = true) {
        // Checks run in a fixed order and stop at the first failure. For example, a loaded reply
        // with transfer enabled but leftDay 0 shows the no-days alert and never reaches the
        // WeChat-bind check. When checkWechatBind returns false, this method returns without
        // showing any alert of its own.
        if (!isTransferEnabled()) {
            // 互迁功能未开放
            BaseDialogUtil.showAlert(this, WwUtil.getString(R.string.customer_migration_transfer_disabled), null, WwUtil.getString(R.string.dialog_got_it), "")
            return
        } else if (!hasLeftDays()) {
            // 没有剩余互迁天数
            BaseDialogUtil.showAlert(this, WwUtil.getString(R.string.customer_migration_no_left_days), null, WwUtil.getString(R.string.dialog_got_it), "")
            return
        } else if (!EnterpriseMgrProvider.getInstance().checkWechatBind(this, WwUtil.getString(R.string.customer_migration_bind_wechat_tip))) {
            // 未绑定微信
            return
        } else if (bindWeWork && !ProfileSettings.getService().getValueBool(Common.cMDBOOLGETMYWXFRIEND, false)) {
            // 未开启获取微信好友
            BaseDialogUtil.showConfirm(this, WwUtil.getString(R.string.customer_migration_get_wx_friend_tip), null, WwUtil.getString(R.string.dialog_ok), WwUtil.getString(R.string.dialog_cancel), { dialog, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Only the positive button writes true to the friend setting. The runnable is
                    // not run in this branch even after success, so the user has to tap the entry
                    // again.
                    ProfileSettings.getService().setValue(
                            Common.cMDBOOLGETMYWXFRIEND,
                            Common.GlobalBool().apply { value = true },
                            ICommonStringCallback { result, content ->
                                Logger.log(TAG, "setValue", result, content)
                                // A result of 217 leads into the WeChat binding flow. Any other
                                // nonzero result shows the failure toast, and 0 shows success.
                                if (217 == result) {
                                    // 绑定微信
                                    EnterpriseMgrProvider.getInstance().doBindWeixin(
                                            this@CustomerMigrationActivity,
                                            false,
                                            ILoginCallback { serverCode, localCode, step ->
                                                Logger.log(TAG, "doBindWeixin", serverCode, localCode, step)
                                                // Success is shown only when both serverCode and
                                                // localCode are 0.
                                                if (serverCode == 0 && localCode == 0) {
                                                    ToastUtil.showToast(R.string.customer_migration_setting_success)
                                                } else {
                                                    ToastUtil.showToastText(WwUtil.getString(R.string.customer_migration_setting_failed))
                                                }
                                            }
                                    )
                                } else if (result != 0) {
                                    ToastUtil.showToastText(WwUtil.getString(R.string.customer_migration_setting_failed))
                                } else {
                                    ToastUtil.showToast(R.string.customer_migration_setting_success)
                                }
                            }
                    )
                }
            })
            // This return ends the call without running the runnable, whatever the user picks in
            // the dialog.
            return
        } else {
            // 通过检查，运行真正的逻辑
            runnable.run()
        }
    }

    /**
     * Returns false until a reply is stored.
     */
    fun isTransferEnabled(): Boolean {
        return customerTransferInfo?.isTranferEnabled ?: false
    }

    /**
     * A missing reply counts as 0 days. leftDay 3 gives true, while 0 or a negative value gives
     * false.
     */
    fun hasLeftDays(): Boolean {
        return ((customerTransferInfo?.leftDay ?: 0) > 0)
    }

    /**
     * Id 1 closes the screen and id 8 opens settings; any other id is ignored.
     */
    override fun onTopBarViewButtonClicked(v: View?, buttonID: Int) {
        when (buttonID) {
            1 -> finish()
            8 -> WwUtil.startActivity(CustomerMigrationSettingActivity.createIntent(this))
        }
    }

    companion object {
        /**
         * The intent carries only the target class and no extras.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent()
            intent.setClass(context, CustomerMigrationActivity::class.java)
            return intent
        }
    }
}
