/*
 * Bridges a USB control device to the call screen. Call-state and microphone changes go to the
 * device as commands, and the device's key events and the activity's key codes become answer,
 * hang-up and mic-toggle actions. A broadcast receiver rebuilds the USB manager on each attach and
 * releases it on detach. Each time, it notifies either the voice SDK, when it is connected with
 * audio ready, or the audio device view otherwise. onDestroyView registers the receiver and does
 * the first initUsbManager, which must come before any command method because mUsbComManager is
 * lateinit. onRefresh unregisters the receiver, resets the device and releases it.
 */
package com.tencent.wework.multitalk.controller.desktop.remotecontrol

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.provider.Settings
import android.view.KeyEvent
import com.lanlavia.logicammanager.UsbComManager
import com.tencent.wework.foundation.model.pb.VoipConference
import com.tencent.wework.multitalk.controller.VoipCallActivity
import com.tencent.wework.multitalk.controller.desktop.MeetingDesktopInviteFragment
import java.lang.ref.WeakReference
import unnamed.AccountManager
import unnamed.Logger5
import unnamed.MeetingControl2
import unnamed.OnUsbComManagerListener
import unnamed.PVControlListener

class LogicControl(context: VoipCallActivity) : MeetingControl2(context) {
    companion object {
        private const val TAG = "LogicControl"
    }

    /**
     * Set only by initUsbManager and replaced on every attach broadcast; reading it before the
     * first initUsbManager throws UninitializedPropertyAccessException.
     */
    private lateinit var mUsbComManager: UsbComManager
    /**
     * Reacts only to USB attach and detach actions; a null action or any other action falls
     * through to the "no match" log and does nothing else.
     */
    private val usbReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) {
                return
            }
            if (intent.action != null) {
                when (intent.action) {
                    UsbManager.ACTION_USB_DEVICE_ATTACHED -> {//usb连接
                        Logger5.info(TAG, "onReceive: USB Attach")
                        // The current manager is stopped and destroyed before initUsbManager
                        // overwrites the field, so the old instance is released rather than left
                        // reading.
                        if (::mUsbComManager.isInitialized) {
                            mUsbComManager.stopReading()
                            mUsbComManager.destroy()
                        }
                        initUsbManager()
                        // Picks who hears about the device: the SDK once it is connected with
                        // audio ready, otherwise the audio device view.
                        if (voipSdkApi.isConnected() && voipSdkApi.isAudioReady()) {
                            voipSdkApi.onUsbAttached()
                        } else {
                            voipUI.audioDeviceView.onUsbAttached()
                        }
                        return
                    }
                    UsbManager.ACTION_USB_DEVICE_DETACHED -> {//usb断开
                        Logger5.info(TAG, "onReceive: USB Removed")
                        if (voipSdkApi.isConnected() && voipSdkApi.isAudioReady()) {
                            voipSdkApi.onUsbDetached()
                        } else {
                            voipUI.audioDeviceView.onUsbDetached()
                        }
                        mUsbComManager.stopReading()
                        mUsbComManager.destroy()
                        return
                    }
                }
            }
            Logger5.info(TAG, "onReceive:no match!")
            return
        }
    }

    override fun onStateChanged(mode: Int) {
        // The mode value is passed to the device unchanged.
        mUsbComManager.sendCallCommand(mode)
    }

    override fun onVideoToggled(isOpened: Boolean) {
        // Nothing is sent while an incoming call is ringing; otherwise an open state sends mute
        // command 0 and a closed state sends 1.
        if (!fragmentFactory.isIncoming(activity.currentCallState())) {
            Logger5.info(TAG, "changeMute", isOpened)
            mUsbComManager.sendMuteCommand(if (isOpened) 0 else 1)
        }
    }

    override fun onRefresh() {
        Logger5.info(TAG, "destroyControl")
        // The receiver is unregistered first so no later attach broadcast can rebuild the manager
        // after teardown; mute and call are reset to 0 while the manager is still live.
        activity.unregisterReceiver(usbReceiver)
        mUsbComManager.sendMuteCommand(0)
        mUsbComManager.sendCallCommand(0)
        mUsbComManager.stopReading()
        mUsbComManager.destroy()
    }

    override fun onDestroyView() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
        // Registration comes before initUsbManager, so an attach arriving right after this point
        // still reaches the receiver.
        activity.registerReceiver(usbReceiver, intentFilter)
        initUsbManager()
    }

    override fun handleCommand(keyCode: Int): Boolean {
        Logger5.info(TAG, "onActivityKeyDown", keyCode)
        // D-pad and Enter return true except during an incoming call, Back and the right-bracket
        // key always return true, and Menu and every other key return false.
        return when (keyCode) {
            KeyEvent.KEYCODE_DPAD_UP,
            KeyEvent.KEYCODE_DPAD_DOWN,
            KeyEvent.KEYCODE_DPAD_RIGHT,
            KeyEvent.KEYCODE_DPAD_LEFT -> {
                !fragmentFactory.isIncoming(activity.currentCallState())
            }
            KeyEvent.KEYCODE_ENTER -> {
                !fragmentFactory.isIncoming(activity.currentCallState())
            }
            KeyEvent.KEYCODE_BACK -> {// 挂断
                endCall()
                true
            }
            KeyEvent.KEYCODE_MENU -> {// 打开系统设置
                val intent = Intent(Settings.ACTION_SETTINGS)
                activity.startActivity(intent)
                // Launches the system settings screen but still returns false.
                false
            }
            KeyEvent.KEYCODE_RIGHT_BRACKET -> {// 开启关闭麦克风
                toggleMic()
                true
            }
            else -> false
        }
    }

    // 接听电话
    fun doButtonAnswerCall() {
        Logger5.info(TAG, "answerCall")
        // Answers only while the call is incoming; the answer callback just logs the error code
        // and message.
        if (fragmentFactory.isIncoming(activity.currentCallState())) {
            MeetingDesktopInviteFragment.answerCall(null) { errorCode, errMsg ->
                Logger5.info(TAG, "errorCode=", errorCode, "errMsg=", errMsg)
            }
        }
    }

    // 结束通话
    fun endCall() {
        Logger5.info(TAG, "endCall")
        // The two checks are independent, so a state that is incoming hangs up and finishes, and
        // an in-call or calling state requests exit.
        if (fragmentFactory.isIncoming(activity.currentCallState())) {
            voipSdkApi.hangUp()
            activity.finish()
        }
        if (fragmentFactory.isInCall(activity.currentCallState()) || fragmentFactory.isCalling(activity.currentCallState())) {
            onExitRequested()
        }
    }

    // 开启关闭麦克风
    fun toggleMic() {
        if (fragmentFactory.isInCall(activity.currentCallState())) {
            if (voipSdkApi.isMultiTalk()) {
                // Counts the mic as closed only if it is muted and the mute is effective: muted
                // with effective mute gives false, and muted without effective mute gives true.
                val isMicOpen = !(voipSdkApi.isMicMuted(AccountManager.getSelfVid()) && voipSdkApi.isMuteEffective())
                Logger5.info(TAG, "isMicOpen", isMicOpen)
                voipUI.conferenceMicButton.switchMic(isMicOpen, callback = object : PVControlListener {
                    override fun onResult(errCode: Int, response: VoipConference.PVControlResp?) {
                        // On errCode 0 the device mirrors isMicOpen; on any error
                        // onVideoToggled(false) sends mute command 1.
                        if (errCode == 0) {
                            onVideoToggled(isMicOpen)
                        } else {
                            onVideoToggled(false)
                        }
                    }
                })
            } else {
                Logger5.info(TAG, "voipSdkApi.isMute", voipSdkApi.isMicMuted(AccountManager.getSelfVid()))
                // This branch passes the current muted flag itself. For example, muted true calls
                // switchMic(true), and on success mute command 0 is sent.
                val isMicOpen = voipSdkApi.isMicMuted(AccountManager.getSelfVid())
                voipUI.micToggle.switchMic(isMicOpen, callback = object : PVControlListener {
                    override fun onResult(errCode: Int, response: VoipConference.PVControlResp?) {
                        if (errCode == 0) {
                            onVideoToggled(isMicOpen)
                        } else {
                            onVideoToggled(false)
                        }
                    }
                })
            }
        }
    }

    private fun initUsbManager() {
        // 初始化
        val mOnUsbComManagerListener = object : OnUsbComManagerListener {
            override fun onFrameData(s: String?) {
                Logger5.info(TAG, "onFrameData", s)
            }

            override fun onVideoModeEvent(state: Int) {
                // 暂不处理
            }

            override fun onUsbDeviceInitStat(result: Int) {
                Logger5.info(TAG, "onUsbDeviceInitStat=", result)
                // Results 0, 1 and 6 show their message with the extra true flag; 2 and any
                // unlisted value fall to the unknown-error message.
                when(result) {
                    0 -> { // 没有找到任何USB设备
                        showInfo("没有找到任何USB设备", true)
                    }
                    1 -> { // 没有找到指定的USB设备
                        showInfo("没有找到指定的USB设备", true)
                    }
                    3 -> { // 没有找到指定的USB Interface
                        showInfo("没有找到指定的USB Interface")
                    }
                    4 -> { // 没有找到指定的USB Endpoint
                        showInfo("没有找到指定的USB Endpoint")
                    }
                    5 -> { // USB设备没有权限
                        showInfo("USB设备没有权限")
                    }
                    6 -> { // 初始化成功，可以发送请求
                        showInfo("USB设备初始化成功", true)
                        Logger5.info(TAG, "onUsbDeviceInitSuccessful: ready to check version")
                        // Reading from the device starts only after the success result 6.
                        mUsbComManager.startReading(1000L)
                    }
                    else -> {
                        showInfo("初始化未知错误")
                    }
                }
            }

            override fun onUsbKeyEvent(key: Int, state: Int) {
                Logger5.info(TAG, "onUsbKeyEvent", key)
                // The state argument is not used, and keys other than 1, 3, 4 and 111 are ignored.
                when (key) {
                    1 -> { // 开启关闭麦克风
                        toggleMic()
                    }
                    3 -> {//接听
                        doButtonAnswerCall()
                    }
                    4, 111 -> {//挂断
                        endCall()
                    }
                }
            }

            override fun onError(err: Int) {
                Logger5.info(TAG, "onError=", err)
                when (err) {
                    1001 -> {//初始化错误
                        showInfo("设备初始化错误", true)
                    }
                    1002 -> { // 参数错误
                        showInfo("参数错误", true)
                    }
                    1003 -> { // USB控制错误
                        // Code 1003 shows two messages in a row: the USB control error and then
                        // the unknown error.
                        showInfo("USB控制错误")
                        showInfo("未知错误")
                    }
                    else -> {
                        showInfo("未知错误")
                    }
                }
            }
        }

        val weakActivity = WeakReference<Context>(activity)
        // The weak reference is read immediately, while activity is still held by this controller.
        mUsbComManager = UsbComManager(weakActivity.get(), mOnUsbComManagerListener)
        mUsbComManager.checkUsbDevice()
        // 根据初始化之后的type判断是否是 CC3500E
        Logger5.info(TAG, "currentLgType=", mUsbComManager.productType)
        // productType is read after checkUsbDevice. For any other type, an incoming call gets ring
        // command 1, otherwise connect 1, call 1 and mute 0 are sent. The matching type gets only
        // connect 1.
        if (mUsbComManager.productType != UsbComManager.LGProductType.LG_PRODUCT_CC3500e) {
            Logger5.info(TAG, "type is not CC3500e")
            if (fragmentFactory.isIncoming(activity.currentCallState())) {
                mUsbComManager.sendRingCommand(1)
            } else {
                mUsbComManager.sendConnectCommand(1)
                mUsbComManager.sendCallCommand(1)
                mUsbComManager.sendMuteCommand(0)
            }
        } else {
            mUsbComManager.sendConnectCommand(1)
        }
    }

}
