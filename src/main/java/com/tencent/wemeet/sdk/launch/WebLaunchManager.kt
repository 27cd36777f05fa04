/*
 * Starts up the web process: on the first call it registers itself as the web process initializer,
 * sets up the UI kit, builds a launch project of web startup tasks, runs it through
 * VmLaunchManager, and registers proxies for the internal video and audio element tags. initWeb is
 * the callback handed to WebClient; it configures the WebView, updates X5 settings and starts the
 * OOM detector.
 */
package com.tencent.wemeet.sdk.launch

import com.tencent.wemeet.components.webview.WebviewOOMDetector
import com.tencent.wemeet.components.webview.embedded.elements.WebTmLiveVideoElement
import com.tencent.wemeet.components.webview.embedded.elements.WebTmVideoElement
import com.tencent.wemeet.components.webview.preload.WebViewServiceManager
import com.tencent.wemeet.sdk.app.AppGlobals
import com.tencent.wemeet.sdk.appcommon.remote.WebClient
import com.tencent.wemeet.sdk.appcommon.remote.WebProcessInitializer
import com.tencent.wemeet.sdk.util.UiKitImageLoader
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.sdk.wmlaunch.Project
import com.tencent.wemeet.sdk.wmlaunch.VmLaunchManager
import com.tencent.wemeet.uikit.theme.UiKitManager
import com.tencent.wemeet.websdk.wmwebview.GlobalWebViewConfig
import unnamed.ElementFactoryRegistry
import unnamed.RemoteViewProxy
import unnamed.WebTmAudioElement

object WebLaunchManager : WebProcessInitializer {
    /**
     * Guards initWebProcess against a second run; it is set before the tasks start and never reset
     * here.
     */
    var hasStartUp = false

    override fun initWeb() {
        LoggerHolder.log(6, LogTag.DEFAULT.name, "Web: InitWebConfig start", null, "unknown_file", "unknown_method", 0)
        GlobalWebViewConfig.initConfig()
        WebViewServiceManager.updateX5Config()
        WebviewOOMDetector.start()
    }

    fun initWebProcess() {
        if (hasStartUp) {
            LoggerHolder.log(3, LogTag.DEFAULT.name, "VmLaunch：App has Start up", null, "unknown_file", "unknown_method", 0)
            return
        }
        LoggerHolder.log(
            6, LogTag.DEFAULT.name, "WebLaunchManager, web process begin initiated",
            null, "unknown_file", "unknown_method", 0
        )
        WebClient.setInitWebProcess(this)
        UiKitManager.init(AppGlobals.application, UiKitImageLoader())
        // Set before the project is built and started, so any later call returns at the guard.
        hasStartUp = true
        val qapmInitTask = QAPMInitTask()
        val webQbsdkTask = WebQbsdkTask()
        val webLoadLibraryTask = WebLoadLibraryTask()
        val initLogTask = InitLogTask()
        val webLocaleInitTask = WebLocaleInitTask()
        val builder = Project.Builder()
        builder.add(webLoadLibraryTask)
        // Only logging setup has a declared dependency, running after the web libraries load; the
        // other tasks have no ordering here.
        builder.add(initLogTask).after(webLoadLibraryTask)
        builder.add(qapmInitTask)
        builder.add(webQbsdkTask)
        builder.add(webLocaleInitTask)
        val webStackInitTask = WebStackInitTask()
        builder.add(webStackInitTask)

        val project = builder.create()
        val vmLaunch = VmLaunchManager.getInstance(AppGlobals.application)!!
        vmLaunch.addProject(project)
        val connectWithMainTask = ConnectWithMainTask()
        // ConnectWithMainTask is queued to run after startup instead of joining the project.
        vmLaunch.executeAfterStartup(connectWithMainTask)
        vmLaunch.start()

        // Element registration follows vmLaunch.start, so these tags are registered only after the
        // launch has been started.
        ElementFactoryRegistry.register(
                "tm-live-video-internal",
                RemoteViewProxy<WebTmLiveVideoElement>(WebTmLiveVideoElement::class.java)
        )

        ElementFactoryRegistry.register(
                "tm-video-internal",
                RemoteViewProxy<WebTmVideoElement>(WebTmVideoElement::class.java)
        )

        ElementFactoryRegistry.register(
                "tm-audio-internal",
                RemoteViewProxy<WebTmAudioElement>(WebTmAudioElement::class.java)
        )

    }
}
