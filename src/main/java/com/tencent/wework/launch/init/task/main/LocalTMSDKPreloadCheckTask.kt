/*
 * Launch task that, only in the local meeting package, listens for login and main-page events and
 * writes two preload flags into an MMKV store obtained from ServiceHub. A login code outside the
 * account-change set, or the first ON_START of the main page, calls onLogin. onLogin writes
 * preloadProcessOnCreate from the config. It then either writes preloadSDKWhenLogin as false or
 * requests app detail 10085 and writes that flag from the callback. Each of these steps runs
 * inside runSafely, so a throw in the first does not stop the second.
 */
package com.tencent.wework.launch.init.task.main

import android.app.Application
import androidx.lifecycle.Lifecycle
import com.tencent.mmkv.MMKV
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.model.pb.WwOpenapi
import unnamed.ConfigManager2
import unnamed.LaunchTask
import unnamed.Logger3
import unnamed.OpenApiManager
import unnamed.ServiceHub
import unnamed.TPFEventListener
import unnamed.TpfEventHandler2
import unnamed.WSNewCorpAppDetailCallback

class LocalTMSDKPreloadCheckTask(sceneStrategy: Int, processStrategy: Int, threadStrategy: Int)
    : LaunchTask(sceneStrategy, processStrategy, threadStrategy) {

    companion object {
        /**
         * Opened on first access, so the store is touched only when a flag is actually written.
         */
        private val mmkv: Lazy<MMKV> = lazy {
            ServiceHub.getLocalTencentMeeting().TMKV()
        }

        private val TAG: String = "LocalTMSDKPreloadCheckTask"

        private fun getMmkv(): MMKV = mmkv.value

        // Writes a flag into the Tencent Meeting store; only Boolean and Long values are stored
        private fun putTmkv(key: String, value: Any?) {
            // For example, key "preloadProcessOnCreate" is stored as
            // "tm_global_preloadProcessOnCreate"; a value of any other type is logged but not
            // written.
            val tmkvKey = "tm_global_$key"
            Logger3.m(TAG, "setTMKV:", tmkvKey, value)
            if (value is Boolean) {
                getMmkv().putBoolean(tmkvKey, value)
                return
            }
            if (value is Long) {
                getMmkv().putLong(tmkvKey, value)
            }
        }

        /**
         * Any Throwable is caught and logged with desc, so callers get no signal that the block
         * failed.
         */
        fun runSafely(desc: String = "", code: () -> Unit) {
            try {
                code()
            } catch (t: Throwable) {
                Logger3.m(TAG, desc, t)
            }
        }
    }

    val eventListener = object : TPFEventListener {

        private val loginMsgCodes: Set<Int>
        private val accountChangeMsgCodes: Set<Int>

        override fun onTPFEvent(topic: String?, msgCode: Int, arg1: Int, arg2: Int, obj: Any?) {
            Logger3.h(TAG, "onTPFEvent topic=$topic, msgCode=$msgCode")
            when (topic) {
                "weworklocal.login.event" -> if (msgCode in loginMsgCodes) {
                    onAccountChanged(msgCode)
                }
                "wework.main.page.event" -> if (msgCode == Lifecycle.Event.ON_START.ordinal) {
                    runPendingLoginTask()
                }
            }
        }

        override fun useNewMode(): Boolean = TpfEventHandler2.useNewMode(this)

        fun onAccountChanged(msgCode: Int) {
            Logger3.s(TAG, "onAccountChanged msgCode=$msgCode")
            if (msgCode in accountChangeMsgCodes) {
                doNothing()
            } else {
                onLogin()
            }
        }

        init {
            loginMsgCodes = setOf(
                1, 2, 3, 23
            )
            accountChangeMsgCodes = setOf(3, 23)
        }
    }

    // Runs once, on the first start of the main page
    private var pendingLoginRunnable: Runnable? = object : Runnable {
        override fun run() {
            Logger3.s(TAG, "initLogin LoginState.LOGIN")
            onLogin()
        }
    }

    override fun onApplicationCreate(application: Application) {
        // Outside the local meeting package no listener is registered, so none of the preload
        // flags are ever written by this task.
        if (!ServiceHub.getSetting().isLocalMeetingPkg()) {
            Logger3.s(TAG, "LocalTMSDKPreloadCheckTask not localMeetingPkg, return")
            return
        }
        registerListeners()
    }

    override val spanName: String get() = TAG

    private fun preloadProcessOnCreate() {
        val value = ConfigManager2.getInstance().localTencentMeetingEnable()
        putTmkv("preloadProcessOnCreate", value)
    }

    private fun preloadSdkWhenLogin() {
        // When the feature is disabled, false is written at once and no app detail request is
        // made.
        if (!ConfigManager2.getInstance().localTencentMeetingEnable()) {
            putTmkv("preloadSDKWhenLogin", false)
            return
        }
        OpenApiManager.getInstance()
            .getOneCorpAppDetail(10085, PreloadSdkCallback)
    }

    private fun registerListeners() {
        Logger3.s(TAG, "LocalTMSDKPreloadCheckTask init")
        WwUtil.getTpfEventCenter().register(eventListener, *arrayOf(
            "weworklocal.login.event",
            "wework.main.page.event"
        ))
    }

    private fun onLogin() {
        Logger3.h(TAG, "onLogin")
        runSafely { preloadProcessOnCreate() }
        runSafely { preloadSdkWhenLogin() }
    }

    private fun runPendingLoginTask() {
        // Setting the field to null after the first run turns every later ON_START into a no-op.
        pendingLoginRunnable?.run()
        pendingLoginRunnable = null
    }

    private fun doNothing() {

    }

    object PreloadSdkCallback : WSNewCorpAppDetailCallback {
        override fun onResult(code: Int, detail: WwOpenapi.WSNewCorpAppDetail) {
            // code and detail are not used; availability is read back from OpenApiManager for the
            // same app id 10085.
            val result = OpenApiManager.getInstance().isAppAvailable(10085)
            putTmkv("preloadSDKWhenLogin", result)
        }
    }
}
