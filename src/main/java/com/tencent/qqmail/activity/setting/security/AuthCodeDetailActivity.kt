/*
 * Shows the details of one authorization code and lets the user deactivate it. onCreate reads an
 * account id and a NewDeviceInfo from the intent extras, then builds the top bar and the tables
 * into a scroll view. A device table is always shown. A last-login table is added only when the
 * code has a client. A stop button opens a confirmation dialog. Confirming calls
 * SecurityDeviceManager.removeAuthCodeInfo and handles the result on the main thread: success
 * shows a tip and closes the screen, while failure shows an error and keeps the screen open.
 */
package com.tencent.qqmail.activity.setting.security

import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import com.tencent.qqmail.QMBaseActivity
import com.tencent.qqmail.activity.setting.security.model.NewDeviceInfo
import com.tencent.qqmail.qmui.dialog.QMUIDialog
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.qqmail.utilities.osslog.WWOssSetting
import com.tencent.qqmail.utilities.uitableview.UITableItemView
import com.tencent.qqmail.utilities.uitableview.UITableView
import com.tencent.qqmail.view.QMBaseView
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.DateFormatUtil2
import unnamed.DisplayUtil2
import unnamed.OssStatHelper
import unnamed.ReportHelper
import unnamed.SecurityDeviceManager
import unnamed.StringResourceIds
import java.util.Date

class AuthCodeDetailActivity : QMBaseActivity() {
    //相关表盘
    private lateinit var baseView: QMBaseView
    private lateinit var deviceNameTable: UITableView //设备表盘
    /**
     * Assigned only inside the non-empty-client branch of initTables, so no other code may read it
     * when the client is null or empty.
     */
    private lateinit var lastLoginDeviceTable: UITableView//上次登录那的地点，Ip，时间表盘
    private lateinit var stopAuthTable: UITableView  //底部停用按钮

    //相关值
    private var accountId: Int = 0
    /**
     * Stays null if the extra is missing; every read uses a safe call, so each row then falls back
     * to its default text.
     */
    private var authCodeInfo: NewDeviceInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to 0 when the launcher puts no account id in the intent.
        accountId = intent.getIntExtra(ARG_ACCOUNTID, 0)
        authCodeInfo = intent.getParcelableExtra(ARG_AUTHCODEINFO)
        ReportHelper.reportAuthCode(accountId)
        // baseView must be assigned before initTables, because every table is added to it.
        baseView = initScrollView(this)
        initTopBar()
        initTables()
    }

    override fun onDragBack(event: MotionEvent): Boolean {
        return true
    }

    fun initTopBar() {
        setTitle(topBar.context.getString(StringResourceIds.authCodeDetailTitle))
    }

    //建表
    fun initTables() {
        //设备表盘
        deviceNameTable = UITableView(activity)
        baseView.addContentView(deviceNameTable)
        // True when the info is null, or when client is null or "", and this one flag decides
        // whether the last-login section exists at all.
        val isClientEmpty = authCodeInfo?.client.isNullOrEmpty()
        //精确设备厂商
        deviceNameTable.addItem(
            getString(StringResourceIds.deviceNameTitle),
            valueOrDefault(authCodeInfo?.deviceName, EMPTY_CONTENT),
            UITableItemView.TYPE_NORMAL
        ).complete()
        // An unused client shows the "not used" text rather than the dash placeholder used by the
        // other rows.
        deviceNameTable.addItem(
            getString(StringResourceIds.clientTitle),
            valueOrDefault(authCodeInfo?.client, getString(StringResourceIds.mailpluginAuthCodeNotUsed)),
            UITableItemView.TYPE_NORMAL
        ).complete()
        deviceNameTable.commit()

        if (!isClientEmpty) {
            //上次登录部分
            lastLoginDeviceTable = UITableView(activity)
            baseView.addContentView(lastLoginDeviceTable)
            //地点
            lastLoginDeviceTable.addCityItem(
                getString(StringResourceIds.lastLoginLocationTitle),
                valueOrDefault (authCodeInfo?.clientCity, EMPTY_CONTENT),
                valueOrDefault(
                    authCodeInfo?.clientIp,
                    EMPTY_CONTENT
                )
            ).complete()
            lastLoginDeviceTable.addTextItem(
                getString(StringResourceIds.lastLoginTimeTitle),
                authCodeInfo?.let {
                    // lastTime is in seconds and is multiplied by 1000 to get the milliseconds
                    // Date expects, so 60 becomes 60,000 ms; zero or a negative value shows "not
                    // used". Inside this branch authCodeInfo is non-null, so let always yields a
                    // string.
                    if (it.lastTime > 0) DateFormatUtil2.formatTime(Date(it.lastTime * 1000)) else getString(
                        StringResourceIds.mailpluginAuthCodeNotUsed
                    )
                }
            ).complete()
            lastLoginDeviceTable.commit()
        }

        //底部停用按钮
        stopAuthTable = UITableView(activity)
        baseView.addContentView(stopAuthTable)
        val stopAuthCodeButton =
            DisplayUtil2.createButton(this, StringResourceIds.stopAuthCodeText, true)
        // The statistics item is reported before the dialog opens, so a tap is counted even when
        // the user later cancels.
        stopAuthCodeButton.setOnClickListener {
            OssStatHelper.reportItemDefault(WWOssSetting.setup_clientspecificpassword_deactivate.name)
            showStopAuthDialog()
        }
        stopAuthTable.addView(stopAuthCodeButton)
    }

    /**
     * Reports the stop attempt, then shows a dialog whose cancel handler only dismisses it; the
     * second handler below does the deactivation.
     */
    fun showStopAuthDialog() {
        ReportHelper.reportStopAuth(accountId)
        val builder = QMUIDialog.d(activity)
            .v(StringResourceIds.stopAuthCodeDialogTitle)
            .B(
                getString(StringResourceIds.stopAuthCodeDialogMessage)
            )
            .c(
                StringResourceIds.cancel
            ) { dialog, _ -> dialog.dismiss() }
        builder.e(
            0,
            getString(StringResourceIds.stopAuthCodeConfirm), 2,
            { dialog, _ ->
                ReportHelper.reportAuthCode(accountId)
                OssStatHelper.reportItemDefault(WWOssSetting.setup_clientspecificpassword_deactivate_confirmation.name)
                getTips().showLoading(getString(StringResourceIds.stoppingAuthCode))
                QMLog.log(
                    Log.INFO, TAG, "stop auth code $authCodeInfo"
                )
                // Results are moved to the main thread so the tips and finish() run there.
                addDisposableTask(
                    SecurityDeviceManager
                        .removeAuthCodeInfo(
                            authCodeInfo
                        )
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe(
                            {
                                getTips().showSuccess(
                                    getString(StringResourceIds.stopAuthCodeSuccess)
                                )
                                QMLog.log(Log.INFO, TAG, "stop auth code success $authCodeInfo")
                                // finish runs 300 ms later, so the success tip stays on screen for
                                // that long before the activity closes.
                                runOnMainThread({ finish() }, 300)
                            }
                        ) {
                            // On failure the activity stays open, so the stop button can be
                            // pressed again.
                            getTips().showError(getString(StringResourceIds.stopAuthCodeFailed))
                            QMLog.log(
                                Log.ERROR, TAG, "stop auth code error $it, $authCodeInfo"
                            )
                        }
                )
                // Runs right after subscribing, so the dialog closes without waiting for the
                // request to return.
                dialog.dismiss()
            }
        )
        builder.i().show()
    }

    //工具方法区
    fun UITableView.addCityItem(title: String?, group: String?, desc: String?): LoginCityItemView {
        // Builds a LoginCityItemView, placing group in the location slot and desc in the IP slot.
        val cell = LoginCityItemView(context)
        cell.setTitle(title)
        cell.setLocation(group)
        cell.setIp(desc)
        addView(cell)
        // The cell is added both as a child view and to itemList, so the table treats it like its
        // own items. The cell is returned so the caller can chain complete().
        itemList.add(cell)
        return cell
    }

    fun valueOrDefault(value: String?, default: String?) :String?{ //解决传空串，null的情况
        // Null and "" are handled alike: ("", "—") and (null, "—") both give "—", while ("abc",
        // "—") gives "abc".
        return if (value.isNullOrEmpty()) default else value
    }

    //常量区
    companion object{
        /**
         * These keys must match the ones the launching code uses when it fills the intent.
         */
        private const val ARG_ACCOUNTID = "ARG_ACCOUNTID"
        private const val ARG_AUTHCODEINFO = "ARG_AUTHCODEINFO"
        private const val TAG = "AuthCodeDetailActivity"
        private const val EMPTY_CONTENT = "—"
    }
}
