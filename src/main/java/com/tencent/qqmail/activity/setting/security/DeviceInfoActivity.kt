/*
 * Shows the details of one signed-in device passed in through the launch intent and, when the
 * device allows it, offers a sign-out action. createIntent packs a NewDeviceInfo as a parcelable
 * extra. onCreate runs initData, which reads the extra back into deviceInfo, and then initView,
 * which builds the scrolling base view, the top bar and the tables. Every rendering step reads the
 * shared deviceInfo field, so initData must run before initView. Sign-out goes through a bottom
 * dialog that calls SecurityDeviceManager.logoutDevice2 and closes the screen after success.
 */
package com.tencent.qqmail.activity.setting.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine
import com.tencent.qqmail.utilities.ui.QMBottomDialog
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import com.tencent.wework.common.utils.WwUtil
import java.util.Date
import unnamed.ColorResourceIds
import unnamed.DateFormatUtil
import unnamed.DisplayUtil2 as DisplayUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.OssStatHelper
import unnamed.ReportHelper
import unnamed.SecurityDeviceManager
import unnamed.StringResourceIds

class DeviceInfoActivity : QMBaseActivity() {
    companion object {
        private const val TAG = "DeviceInfoActivity"

        private const val ARG_DEVICE_INFO = "ARG_DEVICE_INFO"

        /**
         * Placeholder shown for the device name and city when the value is null or empty.
         */
        private const val EMPTY_CONTENT = "—"

        /**
         * Builds the launch intent, with the device info carried as a parcelable extra under
         * ARG_DEVICE_INFO for initData to read back.
         */
        fun createIntent(context: Context, loginDeviceInfo : NewDeviceInfo): Intent {
            return Intent(context, DeviceInfoActivity::class.java).apply {
                putExtra(ARG_DEVICE_INFO, loginDeviceInfo)
            }
        }
    }

    /**
     * Stays null when the intent lacks the extra; the top bar is then left unchanged and
     * renderDeviceInfo clears the scroll body instead of adding rows.
     */
    private var deviceInfo: NewDeviceInfo? = null
    private lateinit var baseView: QMBaseView

    private fun initData() {
        deviceInfo = getIntent()?.getParcelableExtra(ARG_DEVICE_INFO)
        // A missing device is reported with account id 0.
        ReportHelper.reportDetailShown(deviceInfo?.accountId ?: 0)
    }

    private fun initTopBar() {
        deviceInfo?.let { deviceInfo ->
            getTopBar().apply {
                setButton(80, -1, deviceInfo.deviceName)
                // The second button, with the lock label, is added only for devices flagged as
                // native.
                if (deviceInfo.isNative) {
                    setButton(112, -1,
                            WwUtil.getString(StringResourceIds.wework_device_lock))
                }
            }
        }
    }

    private fun initView() {
        baseView = initBaseView(getActivity())
        baseView.setBackgroundColor(WwUtil.getColor(ColorResourceIds.default_background))
        baseView.setupScrollView()
        initTopBar()
        renderDeviceInfo()
    }

    private fun renderDeviceInfo() {
        deviceInfo?.let { deviceInfo ->
            run {
                val table1 = UITableView(this@DeviceInfoActivity).apply {
                    addItem(WwUtil.getString(StringResourceIds.wework_client), valueOrDefault(deviceInfo.appName, ""),
                            UITableItemView.STYLE_NORMAL).prepare()
                    addItem(WwUtil.getString(StringResourceIds.wework_device), valueOrDefault(deviceInfo.deviceName, EMPTY_CONTENT),
                            UITableItemView.STYLE_NORMAL).prepare()
                    // Name and version are joined with no separator, and a null part counts as
                    // empty: null and "14" give "14". If both are missing, the row shows an empty
                    // string rather than the dash.
                    addItem(WwUtil.getString(StringResourceIds.wework_os), valueOrDefault((deviceInfo.os ?: "") + (deviceInfo.osVersion ?: ""), ""),
                            UITableItemView.STYLE_NORMAL).prepare()
                    commit()
                }
                // Only the first table has its top margin cleared; the second table keeps its
                // default layout params.
                val layoutParams = table1.layoutParams as LinearLayout.LayoutParams
                layoutParams.topMargin = 0
                table1.layoutParams = layoutParams
                baseView.addContentView(table1)

                UITableView(this@DeviceInfoActivity).apply {
                    addItem(WwUtil.getString(StringResourceIds.wework_city), valueOrDefault(deviceInfo.clientCity, EMPTY_CONTENT),
                            UITableItemView.STYLE_NORMAL).prepare()
                    // The IP is shown as it is, without the placeholder fallback used for the
                    // city.
                    addItem(WwUtil.getString(StringResourceIds.wework_ip), deviceInfo.clientIp, UITableItemView.STYLE_NORMAL).prepare()
                    // lastTime is multiplied by 1000 because Date takes milliseconds, so it is
                    // treated as seconds: 1 becomes Date(1000).
                    addItem(WwUtil.getString(StringResourceIds.wework_time), DateFormatUtil.formatDateTime(Date(deviceInfo.lastTime * 1000)),
                            UITableItemView.STYLE_NORMAL).prepare()
                    commit()
                }.also {
                    baseView.addContentView(it)
                }
            }

            // The sign-out button and its shown-report appear only when isEnableCheckout is set.
            if (deviceInfo.isEnableCheckout) {
                baseView.addContentView(UITableView(this@DeviceInfoActivity).apply {
                    addView(DisplayUtil.createButton(this@DeviceInfoActivity,
                            StringResourceIds.wework_device_sign_out, true)
                            .apply {
                                setTextColor(WwUtil.getColor(ColorResourceIds.delete_text_color))
                                setOnClickListener {
                                    showLogoutDialog(deviceInfo.accountId)
                                }

                            })
                })
                deviceInfo.accountId.let { ReportHelper.reportLogoutButtonShown(it) }
            }
        } ?: run {
            // With no device info, anything already in the scroll body is removed, which leaves an
            // empty page.
            baseView.getScrollBodyView().removeAllViews()
        }
    }

    /**
     * index is the account id, and it is used only for the click report.
     */
    private fun showLogoutDialog(index: Int) {
        ReportHelper.reportLogoutClicked(index)
        val mBottomDialog: QMBottomDialog = QMBottomDialog.Builder(getActivity()).run {
            setTitle(WwUtil.getString(StringResourceIds.wework_yourself_device), false)
            setOnItemClickListener { dialog, view, position, name ->
                getTips().showText("")
                dialog?.dismiss()
                // The dialog matches the tapped item by its label text rather than by position;
                // the only item added is the sign-out one.
                if (name == WwUtil.getString(StringResourceIds.wework_device_sign_out)) {
                    getTips().showLoading(StringResourceIds.wework_device_success)
                    QMLog.log(Log.INFO, TAG, "logout device $deviceInfo")
                    // The request is handed to addDisposableTask. Results are observed on the main
                    // thread because both handlers update the tips UI.
                    addDisposableTask(SecurityDeviceManager.logoutDevice2(deviceInfo!!)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                getTips().showSuccess(StringResourceIds.wework_device_execute_success)
                                QMLog.log(Log.INFO, TAG, "logout device success $deviceInfo")
                                // The screen closes through a delayed main-thread call rather than
                                // at once, after the success tip has been shown.
                                runOnMainThread({
                                    finish()
                                }, 300)
                            }, {
                                getTips().showError(StringResourceIds.wework_device_failure)
                                QMLog.log(Log.ERROR, TAG, "logout device error $it, $deviceInfo")
                            }))
                    dialog.dismiss()
                }
            }
            setOnCancelListener {
                // Cancelling only records a stat event and changes nothing else.
                OssStatHelper.report(WeWorkOssDefine.collection_cancel.name)
            }
            addItem(WwUtil.getString(StringResourceIds.wework_device_sign_out), ColorResourceIds.delete_text_color)
            build()
        }
        mBottomDialog.show()
    }
    /**
     * Returns default when value is null or empty, so ("", "—") gives "—"; any other value is
     * returned unchanged.
     */
    private fun valueOrDefault(value: String?, default: String?): String? {
        return if (value.isNullOrEmpty()) default else value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        initView()
    }

    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }
}
