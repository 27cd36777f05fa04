/*
 * Shows a QR code that another device scans to connect and receive this device's chat records
 * through the ConvTransferHelper singleton. onCreate initialises and starts the helper's server
 * and registers transferObserver. The observer and onResume feed states into handleTransferState,
 * which reports statistics, updates the views and opens ConversationTransferringOutActivity. The
 * opened flag keeps that screen to one launch at a time. Its result under request 2323 either ends
 * the page with a logout attempt or, for result code 1, restarts the server with a fresh code. The
 * page can be left only through the top bar's cancel button and its confirm dialog.
 */
package com.tencent.wework.setting.controller

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.NetworkUtil
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.ConfigurableTextView
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.foundation.logic.Application
import com.tencent.wework.foundation.observer.IConvTransferObserver
import com.tencent.wework.statistics.SS
import com.tencent.weworklocal.foundation.logic.ConvTransferHelper
import unnamed.AccountProvider
import unnamed.BaseDialogUtil
import unnamed.ColorRes
import unnamed.ColorUtil
import unnamed.DrawableRes
import unnamed.EnterpriseMgrProvider
import unnamed.IdRes
import unnamed.LayoutRes
import unnamed.Logger
import unnamed.QrScanner
import unnamed.ResultCallback
import unnamed.StringRes
import unnamed.ThreadUtil
import unnamed.ValueCallback2

@Suppress("PrivatePropertyName", "PropertyName")
@SwipeBackAttribute(32)
class ConversationTransferCodeActivity : SuperActivity() {
    /**
     * Carries no data: writeToParcel writes nothing, and the Parcel constructor reads nothing
     * back.
     */
    class Param() : AbsIntentParam() {
        constructor(parcel: Parcel) : this()

        override fun writeToParcel(parcel: Parcel, flags: Int) {
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Builds the launch intent with the popupAnimation extra set to true alongside the empty
         * Param.
         */
        fun build(params: Param): Intent {
            val i = Intent(WwUtil.appContext, ConversationTransferCodeActivity::class.java)
            params.writeToIntent(i)
            i.putExtra("popupAnimation", true)
            return i
        }
    }

    private var params: Param? = null
    /**
     * Set once a logout has been requested, so later tryLogout calls return immediately.
     */
    private var logedout = false
    /**
     * True while the transferring-out screen is launched. It is reset only by a non-OK result in
     * onActivityResult.
     */
    private var opened = false
    private var vid: Long = 0L

    /**
     * Every callback funnels into openTransferringOut, which ignores repeat calls, so frequent
     * progress updates launch the screen at most once.
     */
    private var transferObserver: IConvTransferObserver = object : IConvTransferObserver {
        override fun OnStateChange(state: Int) {
            handleTransferState(state)
            ConvTransferHelper.State.Connected.ordinal
        }

        // cur, total and speed are not used here. Progress is left to the transferring-out screen.
        override fun OnImporting(cur: Int, total: Int, speed: Long) {
            openTransferringOut()
        }

        override fun OnTransferring(cur: Int, total: Int, speed: Long) {
            openTransferringOut()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        params = AbsIntentParam.fromIntent(intent) as Param?

        setContentView(LayoutRes.conversation_transfer_code_activity)
        // Swipe-back is turned off, so together with onKeyDown the cancel button is the only exit.
        setSwipeBackEnabled(false)

        findViewById<TopBarView>(IdRes.topBar).let { topTitleBar ->
            topTitleBar.setButton(1, -1, StringRes.cancel)
            topTitleBar.setButton(2, -1, -1)
            topTitleBar.setButtonColor(1, WwUtil.getContextColor(this, ColorRes.top_bar_button))
            topTitleBar.setBackgroundColor(WwUtil.getContextColor(this, ColorRes.top_bar_background))
            adjustSystemStatusBar(null, WwUtil.getContextColor(this, ColorRes.top_bar_background), ColorUtil.isLightColor(WwUtil.getContextColor(this, ColorRes.top_bar_background)))
            topTitleBar.setLeftButtonBackground(DrawableRes.top_bar_button_background)
            topTitleBar.setRightButtonBackground(DrawableRes.top_bar_button_background)

            topTitleBar.setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                override fun onTopBarViewButtonClicked(view: View?, buttonType: Int) {
                    // Button 1 is the left cancel button set above. Button 2 has no action.
                    when (buttonType) {
                        1 -> {
                            showExitDialog()
                        }
                        2 -> {
                        }
                    }
                }
            })
        }

        // The QR-code view is counted only when the helper is not already working, so reopening
        // during an active session is not reported.
        if (!ConvTransferHelper.isWorking()) {
            SS.report(79503255, "message_transfer_qrcode_count", 1)
        }

        val account = AccountProvider.get()

        vid = account.currentVid
        // Network-change events arrive in onTPFEvent, which redraws the code and the
        // network-dependent views.
        WwUtil.getEventCenter().register(this, *arrayOf("topic_network_change"))

        // The same sequence of initServer, addObserver and startServer is repeated in
        // onActivityResult when the server is restarted.
        ConvTransferHelper.getSingleInstance().initServer()
        ConvTransferHelper.getSingleInstance().addObserver(transferObserver)
        ConvTransferHelper.getSingleInstance().startServer()

        findViewById<ImageView>(IdRes.icon)?.setOnClickListener {
            refreshQrCode()
        }
    }

    override fun onResume() {
        super.onResume()
        // The code is redrawn and the current helper state is applied directly, without waiting
        // for the next observer callback.
        refreshQrCode()
        handleTransferState(ConvTransferHelper.getState())
    }

    override fun onTPFEvent(topic: String, msg: Int, p1: Int, p2: Int, obj: Any?) {
        super.onTPFEvent(topic, msg, p1, p2, obj)

        when (topic) {
            "topic_network_change" -> {
                refreshQrCode()
                refreshViewState()
            }
        }
    }

    override fun isLoginActivity(): Boolean {
        return true
    }

    // Every key is consumed, so the page can only be left through the top bar.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true
        }

        return true
    }

    /**
     * The observer is detached as soon as the page finishes, so no state callback can relaunch the
     * transferring screen after that point.
     */
    override fun finish() {
        super.finish()
        ConvTransferHelper.getSingleInstance().removeObserver(transferObserver)
    }

    override fun onDestroy() {
        // Also covers recreation without finish, such as a configuration change.
        ConvTransferHelper.getSingleInstance().removeObserver(transferObserver)
        super.onDestroy()
    }

    /**
     * -1 and Unkown only redraw the idle view, and CodeExpiredError switches to the expired
     * layout. Every other state counts as progress. For example, Connected reports link_suc_out,
     * then opens the transferring screen unless opened is already true.
     */
    private fun handleTransferState(state: Int) {
        if (state == -1 || state == ConvTransferHelper.State.Unkown.ordinal) {
            refreshViewState()
        } else if (state == ConvTransferHelper.State.CodeExpiredError.ordinal) {
            showExpiredState()
        } else {
            if (state == ConvTransferHelper.State.Connecting.ordinal) {
                SS.report(79503255, "message_transfer_link_start_out", 1)
            }

            if (state == ConvTransferHelper.State.Connected.ordinal) {
                SS.report(79503255, "message_transfer_link_suc_out", 1)
            }

            if (state == ConvTransferHelper.State.Imported.ordinal) {
                SS.report(79503255, "message_transfer_suc_out", 1)
            }

            openTransferringOut()
            refreshViewState()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2323 is the request code used in openTransferringOut.
        if (requestCode == 2323) {
            if (resultCode == RESULT_OK) {
                // The native side is released before finishing. tryLogout then checks
                // mHasConnected and the profile state.
                ConvTransferHelper.getSingleInstance().releaseNative()
                finish()
                tryLogout()
            } else {
                // Any result other than RESULT_OK lets the transferring screen be opened again.
                // Only result code 1 also restarts the server, and other codes leave it as it is.
                opened = false

                if (resultCode == 1) {
                    // The old native session is released before initServer, and the observer is
                    // added again before startServer.
                    ConvTransferHelper.getSingleInstance().releaseNative()

                    ConvTransferHelper.getSingleInstance().initServer()
                    ConvTransferHelper.getSingleInstance().addObserver(transferObserver)
                    ConvTransferHelper.getSingleInstance().startServer()

                    refreshQrCode()
                    handleTransferState(ConvTransferHelper.getState())
                }
            }
        }
    }

    private fun openTransferringOut() {
        // This guard makes repeated observer calls harmless while the screen is open.
        if (opened) {
            return
        }

        Logger.log("tcp_chatlog_ConvTransferHelper", "ConversationTransferCodeActivity updateView", ConvTransferHelper.getState())

        val i = ConversationTransferringOutActivity.createIntent(ConversationTransferringOutActivity.Param())
        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivityForResult(i, 2323)
        opened = true
    }

    /**
     * Resets the page to its normal QR layout: a title, a network-dependent tip, and a hidden
     * refresh button, which undoes showExpiredState.
     */
    private fun refreshViewState() {
        val iv = IdRes.icon

        if (NetworkUtil.isNetworkConnected()) {
            findViewById<ImageView>(iv).alpha = 1F

            (findViewById<ConfigurableTextView>(IdRes.tipText)).setText(StringRes.qrcode_tip)

            findViewById<ImageView>(iv)?.isEnabled = true
        } else {
            (findViewById<ConfigurableTextView>(IdRes.tipText)).setText(StringRes.qrcode_tip_no_network)
            // Without a network the code is dimmed to 0.3 and disabled, so tapping it cannot
            // redraw it.
            findViewById<ImageView>(iv).alpha = 0.3F
            findViewById<ImageView>(iv)?.isEnabled = false
        }
        findViewById<ConfigurableTextView>(IdRes.titleText)?.setText(StringRes.qrcode_title)
        findViewById<ConfigurableTextView>(IdRes.refreshButton)?.visibility = View.GONE

        // The corporation tip is shown only when the list has more than one entry. It is never
        // hidden again here.
        val enterprises = EnterpriseMgrProvider.get().getMyEnterpriseList(1)
        if (enterprises.size > 1) {
            findViewById<ConfigurableTextView>(IdRes.corpTipText)?.let {
                it.text = WwUtil.getFormattedString(StringRes.current_corp_tip, EnterpriseMgrProvider.get().currentCorpShortName)
            }

            findViewById<ConfigurableTextView>(IdRes.corpTipText)?.let {
                it.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The stale code stays on screen with an empty tip. The refresh button redraws the code and
     * then restores the normal layout through refreshViewState.
     */
    private fun showExpiredState() {
        findViewById<ConfigurableTextView>(IdRes.titleText)?.setText(StringRes.qrcode_expired_title)
        (findViewById<ConfigurableTextView>(IdRes.tipText)).text = ""
        findViewById<ConfigurableTextView>(IdRes.refreshButton)?.visibility = View.VISIBLE
        findViewById<ConfigurableTextView>(IdRes.refreshButton)?.setOnClickListener {
            refreshQrCode()
            refreshViewState()
        }
    }

    private fun refreshQrCode() {
        // While the helper is Transferring, the displayed code is left untouched.
        if (ConvTransferHelper.getState() == ConvTransferHelper.State.Transferring.ordinal) {
            return
        }

        var ipAddr = ""
        // The address is looked up only when the network type is known (non-negative).
        if (NetworkUtil.getNetworkType(this) >= 0) {
            // A nonzero value for this system-info key makes the address lookup ignore Wi-Fi.
            val ignoreWifi = EnterpriseMgrProvider.get().getSystemInfo("trans_conv_record_ignore_wifi") != 0
            ipAddr = NetworkUtil.getIpAddress(this, ignoreWifi, IpAddressCallback())
        }

        Logger.log("tcp_chatlog_ConvTransferHelper", "ConversationTransferCodeActivity refreshQrCode local ip", ipAddr)

        // The helper's code string for this address is drawn black on white into a 166dp square
        // bitmap.
        val bm = QrScanner.createQrCode(ConvTransferHelper.getSingleInstance().GetQRCode(ipAddr), WwUtil.dip2px(166.0f), WwUtil.dip2px(166.0f), 3, Color.BLACK, Color.WHITE)
        val iv = IdRes.icon
        (findViewById<ImageView>(iv)).setImageBitmap(bm)
    }

    private fun showExitDialog() {
        // Confirming does the same as a RESULT_OK from the transferring screen: release native,
        // finish, then try to log out. Cancel does nothing.
        BaseDialogUtil.showConfirmDialog(this, null, WwUtil.getString(StringRes.exit_transfer_message), WwUtil.getString(StringRes.exit_transfer_confirm), WwUtil.getString(StringRes.cancel), DialogInterface.OnClickListener { p0, p1 ->
            when (p1) {
                DialogInterface.BUTTON_POSITIVE -> {
                    ConvTransferHelper.getSingleInstance().releaseNative()
                    finish()
                    tryLogout()
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                }
            }
        })
    }

    /**
     * Logs out at once if the helper has connected and the current profile is loaded. Otherwise it
     * checks once more after 100 ms, and if the conditions are still unmet, no logout happens.
     */
    private fun tryLogout() {
        if (logedout) {
            return
        }

        if (ConvTransferHelper.getSingleInstance().mHasConnected
                && Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad) {
            logedout = true

            AccountProvider.get().doLogout(this)
            return
        }

        ThreadUtil.postDelayed(object : Runnable {
            override fun run() {
                if (ConvTransferHelper.getSingleInstance().mHasConnected
                        && Application.getInstance().GetProfileManager().GetCurrentProfile().isLoad) {
                    setLogedout(true)
                    AccountProvider.get().doLogout(this@ConversationTransferCodeActivity)
                }
            }
        }, 100L)
    }

    /**
     * Receives the looked-up address. A blank address is skipped. Any other address is appended to
     * a key that is both reported and logged.
     */
    private class IpAddressCallback : ValueCallback2<String> {
        override fun onValue(ipAddress: String) {
            ipAddress?.let {
                if (!it.isBlank()) {
                    val key = "trans_conv_record_" + ipAddress
                    SS.reportValue(79506487, key, 1)
                    Logger.logImportant("ConversationTransferCodeActivity", "refreshQrCode getIpAddress", key)
                }
            }
        }
    }

    /**
     * Used by the delayed logout Runnable in tryLogout to record that the logout was requested.
     */
    fun setLogedout(logedout: Boolean) {
        this.logedout = logedout
    }
}
