/*
 * Sets the XWeb web view proxy to the local proxy port once both the XWeb core task and the local
 * proxy task have succeeded, and runs again whenever either of them notifies. Each notification is
 * posted through ThreadUtil, checked against the dependencies, and then turned into a setXWebProxy
 * call with the whitelist domains. A successful result saves the proxy, notifies this task's own
 * observers and records the XWeb version; a failed one is reported along with the last recorded
 * version. clear removes the proxy and resets the flags.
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

class SetXWebWebViewProxyTask(initXWebTask:InitXWebCoreTask, initLocalProxyTask:InitLocalPorxyTask) : ProxyTask() {

    companion object {
        const val TAG = "ProxyTask_SetXWebWebViewProxyTask"

        /**
         * This is read once, when the companion object is initialised, so later putString calls in
         * this process do not change the value that results are compared with.
         */
        private val xwebLastSetProxySuccessVersion: String =
            ConfigFactory.getInstance().createConfig("com.tencent.pb.common", false).getString("webview_xweb_last_set_proxy_success_v", "0,0")

        public fun getXWebLastSetProxySuccessVersion(): String {
            return xwebLastSetProxySuccessVersion
        }
    }


    init {
        // 构造初始化依赖的任务
        addDependency(initXWebTask)
        addDependency(initLocalProxyTask)
    }

    fun clear() {
        // Nothing is cleared unless a proxy was set successfully, and the flags are reset only
        // when clearXWebProxy's result arrives.
        if (!isSucceed) {
            return
        }

        Logger.log(4, TAG, "clear  $this");

        WebViewProxy.clearXWebProxy().subscribe(object : Action1<Boolean?> {
            override fun call(b1: Boolean?) {
                isCompleted = false
                isSucceed = false
            }

        })
    }

    fun doRealNotified() {

        Logger.log(4, TAG, "notified  $this");
        // The check fails while any live dependency has not succeeded, so the first notification
        // usually returns here and a later one completes the setup.
        if (!checkDependenciesIsCompleted()) {
            Logger.log(4, TAG, "checkDependencies is not completed ");
            return
        }

        Logger.log(4, TAG, "try to set proxy")

        // 获取 whitelistDomains
        val webPubAcctManager = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetProxySrvice()
        val whitelistDomainsString =  webPubAcctManager.getWhitelistDomains()
        // A comma-separated string such as "a.com,b.com" becomes ["a.com", "b.com"].
        val segmentedWhitelistDomainsString = whitelistDomainsString.split(",")

        // The port is read from ProxyTaskManager, not taken directly from the local proxy task.
        WebViewProxy.setXWebProxy("127.0.0.1", ProxyTaskManager.getPort(),segmentedWhitelistDomainsString)
            .subscribe(object : Action1<Boolean?> {
                override fun call(b1: Boolean?) {
                    val xwebCurrentVersion = ICore.get().getXWebVersion()
                    Logger.log(
                        4,
                        TAG,
                        "setXWebProxy ret = $b1  ${this@SetXWebWebViewProxyTask} xwebCurrentVersion:$xwebCurrentVersion"
                    )
                    isCompleted = true
                    isSucceed = b1!!
                    if (isSucceed) {
                        WebViewProxy.saveProxy("127.0.0.1", ProxyTaskManager.getPort())
                        notifyObservers()

                        // The stored version is written only when it differs from the value loaded
                        // at startup, under the same key that the companion reads.
                        if (!StringUtils.isEqual(xwebCurrentVersion, getXWebLastSetProxySuccessVersion())) {
                            val createConfig = ConfigFactory.getInstance().createConfig("com.tencent.pb.common", false)
                            createConfig.putString("webview_xweb_last_set_proxy_success_v", xwebCurrentVersion)
                        }
                    } else {
                        OssDefine.XWEB_SET_PROXY_FAILED.report(WwUtil.isDebug, xwebCurrentVersion, getXWebLastSetProxySuccessVersion())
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
