/*
 * Sets the X5 web view proxy to the local proxy port once both the X5 core task and the local
 * proxy task have succeeded, and runs again whenever either of them notifies. Each notification is
 * posted through ThreadUtil, checked against the dependencies, and then turned into a setX5Proxy
 * call with the whitelist domains. A successful result saves the proxy, notifies this task's own
 * observers and records the X5 version; a failed one is reported with that version. clear removes
 * the proxy and resets the flags.
 */
package com.tencent.proxy.task

import com.tencent.proxy.ProxyTaskManager
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.launch.api.ICore
import com.tencent.weworklocal.foundation.logic.Application
import moai.oss.local.OssDefine
import rx.functions.Action1
import unnamed.ConfigFactory
import unnamed.Logger
import unnamed.StringUtils
import unnamed.ThreadUtil
import unnamed.WebViewProxy

class SetX5WebViewProxyTask(initX5Task:InitX5CoreTask, initLocalProxyTask:InitLocalPorxyTask) : ProxyTask() {

    companion object {
        const val TAG = "ProxyTask_SetX5WebViewProxyTask"

        /**
         * This is read once, when the companion object is initialised, so later putString calls in
         * this process do not change the value used for comparison.
         */
        private val x5LastSetProxySuccessVersion: String =
            ConfigFactory.getInstance().createConfig("com.tencent.pb.common", false).getString("webview_tbs_last_set_proxy_success_v", "0,0")

        public fun getX5LastSetProxySuccessVersion(): String {
            return x5LastSetProxySuccessVersion
        }
    }

    init {
        // 构造初始化依赖的任务
        addDependency(initX5Task)
        addDependency(initLocalProxyTask)
    }

    fun clear() {
        // Nothing is cleared unless a proxy was set successfully, and the flags are reset only
        // when clearX5Proxy's result arrives.
        if (!isSucceed) {
            return
        }

        Logger.log(4, TAG, "clear  $this");

        WebViewProxy.clearX5Proxy().subscribe(object : Action1<Boolean?> {
            override fun call(b1: Boolean?) {
                isCompleted = false
                isSucceed = false
            }

        })
    }

    fun doRealNotified() {
        Logger.log(4, TAG, "notified  $this");
        if (!checkDependenciesIsCompleted()) {
            Logger.log(4, TAG, "checkDependencies is not completed ");
            return
        }

        // 获取 whitelistDomains
        val webPubAcctManager = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice()
        val whitelistDomainsString =  webPubAcctManager.getWhitelistDomains()
        // A comma-separated string such as "a.com,b.com" becomes ["a.com", "b.com"].
        val segmentedWhitelistDomainsString = whitelistDomainsString.split(",")

        Logger.log(4, TAG, "try to set proxy")

        // The port is read from ProxyTaskManager, not taken directly from the local proxy task.
        WebViewProxy.setX5Proxy("127.0.0.1", ProxyTaskManager.getPort(),segmentedWhitelistDomainsString)
            .subscribe(object : Action1<Boolean?> {
                override fun call(b1: Boolean?) {
                    val currentTbsVersion = ICore.get().getX5Version()

                    Logger.log(4, TAG, "SetX5WebViewProxyTask ret=$b1  ${this@SetX5WebViewProxyTask} currentTbsVersion:$currentTbsVersion")
                    isCompleted = true
                    isSucceed = b1!!
                    if (isSucceed) {
                        WebViewProxy.saveProxy("127.0.0.1", ProxyTaskManager.getPort())
                        notifyObservers()

                        // The stored version is written only when it differs from the value loaded
                        // at startup, under the same key that the companion reads.
                        if (!StringUtils.isEqual(currentTbsVersion, getX5LastSetProxySuccessVersion())) {
                            val createConfig = ConfigFactory.getInstance().createConfig("com.tencent.pb.common", false)
                            createConfig.putString("webview_tbs_last_set_proxy_success_v", currentTbsVersion)
                        }
                    } else {
                        OssDefine.X5_SET_PROXY_FAILED.report(WwUtil.isDebug, currentTbsVersion, getX5LastSetProxySuccessVersion())
                    }
                }
            })

    }

    override fun notified() {
        ThreadUtil.post(Runnable {
            doRealNotified()
        })
    }

}
