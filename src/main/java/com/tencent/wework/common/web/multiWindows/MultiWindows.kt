/*
 * Opens, switches and closes web widget windows for offline zip apps, and answers the JS APIs that
 * drive them. Each agentId has its own stack of windows in a shared MLWindowStack. A widget starts
 * either as a new JsWebActivity launched from an intent, or as a JsWebFragment added to the
 * current activity. In the fragment case, the fragment is shown or hidden through FragmentManager
 * transactions and recorded in the stack. Entry points that take an agentId alone first fetch the
 * app data, then check whether the offline package needs updating, and only then start the widget.
 * getZipAppDirectory reads the agent back from the window URI stored in the activity intent.
 */
package com.tencent.wework.common.web.multiWindows

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import com.google.gson.annotations.SerializedName
import com.tencent.wework.common.web.JsWebActivity
import com.tencent.wework.common.web.JsWebFragment
import com.tencent.wework.common.web.api.MultiWindows_WindowUri
import com.tencent.wework.common.web.zipApp.ZipAppDebug
import com.tencent.wework.common.web.zipApp.ZipAppManager
import com.tencent.wework.common.web.zipApp.ZipAppUpdateWebActivity
import com.tencent.wework.setting.api.AppItemData
import java.io.File
import kotlinx.android.parcel.Parcelize
import org.wwchromium.base.Callback
import unnamed.ActivityHost
import unnamed.ActivityLauncher
import unnamed.ActivityStackManager2
import unnamed.AppItemListener
import unnamed.FeatureFlags4
import unnamed.FinishWidgetHandler
import unnamed.FragmentAnimations
import unnamed.GetZipAppDirectoryApi
import unnamed.JsApiBase
import unnamed.JsWebActivityParam
import unnamed.Logger7
import unnamed.MultiWindowsCloseAction
import unnamed.MultiWindowsOpenAction
import unnamed.MultiWindowsPublishApi
import unnamed.MultiWindowsSubscribeHandler
import unnamed.OpenApiManager
import unnamed.StartWidgetHandler
import unnamed.WebNavigator
import unnamed.WebViewPermissionManager
import unnamed.WidgetStarter
import unnamed.ZipAppPaths

object MultiWindows {

    private const val TAG = "MultiWindows"

    /**
     * Runs once, on first access to MultiWindows. It appends the seven names from getApiNames to
     * WebViewPermissionManager.defaultJsApis: the current array is copied into a list, extended,
     * and turned back into a new array that replaces the old one.
     */
    init {
        WebViewPermissionManager.defaultJsApis = ArrayList(WebViewPermissionManager.defaultJsApis.toList()).also {
            it.addAll(getApiNames())
        }.toTypedArray()
    }

    /**
     * Window parameters passed between activities and fragments as a Parcelable extra under key,
     * with Gson mapping the SerializedName fields. url is the only var: startWidget fills it when
     * empty, and startNewWidget may rewrite it against the current window host.
     */
    @Parcelize
    data class WindowExtra(
        @SerializedName("windowId")
        val windowId: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("showAppBar")
        val showAppBar: String = ""
    ) : Parcelable {
        companion object {
            const val key = "WindowExtra"
        }
    }

    /**
     * Built on the first getWindowStack call and shared by every caller afterwards; windows are
     * looked up by agentId and then by windowId.
     */
    @JvmStatic
    private val windowStack = lazy { MLWindowStack() }

    @JvmStatic
    fun removeWindowStack(agentId: String) {
        getWindowStack().removeAgent(agentId)
    }

    @JvmStatic
    fun getWindowStack(): MLWindowStack {
        return windowStack.value
    }

    /**
     * Listed in the same order as the handlers built by createJsApiHandlers; init also adds these
     * names to the default JS API list.
     */
    @JvmStatic
    fun getApiNames(): List<String> {
        return listOf(
                "multiWindows_subscribe",
                "multiWindows_publish",
                "multiWindows_open",
                "multiWindows_close",
                "multiWindows_finishWidget",
                "multiWindows_startWidget",
                "getZipAppDirectory"
        )
    }

    /**
     * All handlers share apiHandler. The open action also receives containerViewId, which is where
     * new window fragments get added.
     */
    @JvmStatic
    fun createJsApiHandlers(apiHandler: ActivityHost, activity: FragmentActivity?, @IdRes containerViewId: Int): List<JsApiBase> {
        return listOf(
                MultiWindowsSubscribeHandler(apiHandler),
                MultiWindowsPublishApi(apiHandler),
                MultiWindowsOpenAction(apiHandler, activity, containerViewId),
                MultiWindowsCloseAction(apiHandler, activity),
                FinishWidgetHandler(apiHandler, activity),
                StartWidgetHandler(apiHandler, activity),
                GetZipAppDirectoryApi(apiHandler, activity)
        )
    }

    fun checkUpdateAndStartWidget(item: AppItemData, windowExtra: WindowExtra, activity: FragmentActivity?){
        Logger7.info(TAG, "checkUpdateAndStartWidget start")

        // A missing offline file id or a missing activity ends here with only a log; nothing is
        // reported back to the caller.
        if (TextUtils.isEmpty(item.offlineAppFileid) || activity == null) {
            Logger7.error(TAG, "item.offlineAppFileid is empty or activity is null")
            return
        }
        val zipAppManager = ZipAppManager
        val indexFile = File(zipAppManager.getIndexHtmlPath(item.appOpenId.toString()))
        // Opens in place only when no update is needed and the index HTML is already on disk.
        // Otherwise the item and windowExtra go as extras to ZipAppUpdateWebActivity.
        if (!zipAppManager.isOfflineAppNeedUpdate(item) && indexFile.exists()) {
            Logger7.info(TAG, "no need to download, open offlineApp directly")
            startWidget(item.appOpenId.toString(), windowExtra, activity, EmptyActivityResultCallback())
        } else {
            Logger7.info(TAG, "need to update or index file not exist")
            val intent = Intent(activity, ZipAppUpdateWebActivity::class.java)
            intent.putExtra("AppItemData", item)
            intent.putExtra(WindowExtra.key, windowExtra)
            activity.startActivity(intent)
        }
    }

    /**
     * Acts as a back step for one agent. With two or more windows, it reveals the others and
     * removes the top fragment. With one or none, it falls through to closeWindowIfNotMain.
     */
    fun showWindow(agentId: String, activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        if (getWindowStack().getWindowCount(agentId) > 1) {
            val topWindow = getWindowStack().getLastWindow(agentId) ?: return
            val topWindowKey = topWindow.windowId
            // show the other windows, then remove the top one
            val transaction = activity.getSupportFragmentManager().beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
            // setFragment runs for each non-top window, so whichever is visited last becomes the
            // activity's current fragment.
            getWindowStack().getWindows(agentId)?.forEach {
                if (it.key != topWindowKey) {
                    if (activity is JsWebActivity) {
                        activity.setFragment(it.value as JsWebFragment)
                    }
                    transaction.show(it.value)
                }
            }
            transaction.commit()

            // A separate transaction lets the removal use the enter and exit animations, while the
            // show step above runs with no transition.
            val customTransaction = activity.getSupportFragmentManager().beginTransaction()
            customTransaction.setCustomAnimations(FragmentAnimations.enter, FragmentAnimations.exit)
            customTransaction.remove(topWindow.fragment)
            customTransaction.commit()

            // The entry is dropped only after both commits, so the next getLastWindow call returns
            // one of the windows that were just shown.
            getWindowStack().removeWindow(agentId, topWindowKey)

        }
        else {
            closeWindowIfNotMain(agentId, activity)
        }
    }

    /**
     * When the activity is the main one, nothing happens, so its stack entries and ZipAppManager
     * state are kept.
     */
    fun closeWindowIfNotMain(agentId: String, activity: FragmentActivity?) {
        // finish the activity unless it is the main activity
        if (!ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)) {
            activity?.finish()
            removeWindowStack(agentId)
            ZipAppManager.markClosed(agentId)
        }
    }

    fun getTopFragment(agentId: String): Fragment? {
        return getWindowStack().getLastWindow(agentId)?.fragment
    }

    fun fetchAndStartWidgetByUrl(url: String, activity: Activity?) {
        if (url.isNotEmpty() && url.startsWith("zipapp://appid.")) {
            val left = url.substring(15)
            val index = left.indexOf("/")
            val agentId = if (index >= 0) left.substring(0, index) else left
            val windowExtra = ZipAppManager.getWindowExtra(agentId, url)
            fetchAndStartWidget(agentId, windowExtra, activity as FragmentActivity?, null)
        }
        else {
            Logger7.error(TAG, "fetchAndStartWidget, invalid url : ", url)
        }
    }

    fun fetchAndStartWidget(agentId: String, windowExtra: WindowExtra, activity: FragmentActivity?, callback: Callback<String>?) {
        Logger7.info(TAG, "fetchAndStartWidget, agentId : ", agentId)
        // "0" is treated like an empty id. Further on, toLong needs agentId to be a decimal
        // number, or a NumberFormatException propagates.
        if (agentId.isEmpty() || agentId == "0") {
            Logger7.warn(TAG, "agentid is empty or 0")
            callback?.onResult("invalid agentid")
            return
        }
        // The callback is used only on failure; on success, control goes on to
        // checkUpdateAndStartWidget without calling it.
        val gotoOutdoor = FetchAppInfoCallback(agentId, windowExtra, activity, callback)
        OpenApiManager.getInstance().fetchAppInfoByAgentId(agentId.toLong(), gotoOutdoor)
    }


    /**
     * 获取 JSAPI getZipAppDirectory 的结果
     */
    fun getZipAppDirectory(type: String?, cbId: String?, apiHandler: ActivityHost?, activity: FragmentActivity?) {
        // With no apiHandler there is no way to answer the JS call, so it only logs and returns.
        if (apiHandler == null) {
            Logger7.error(TAG, "getZipAppDirectory fail, no JsApiHandler")
            return
        }
        if (!TextUtils.equals(type, "APP_ROOT_DIR") && !TextUtils.equals(type, "STORAGE_ROOT_DIR")) {
            Logger7.error(TAG, "getZipAppDirectory fail, type error : ", type)
            apiHandler.notifyJsMessageHandled(cbId, "getZipAppDirectory:fail", mapOf(Pair("errMsg", "type error : $type")))
            return
        }
        // The agent is found from the window URI. That URI comes from the activity intent's
        // "WindowUri" extra, or from ActivityStackManager2 when the activity is the main one.
        var uri: MultiWindows_WindowUri? = activity?.intent?.getParcelableExtra("WindowUri")
        // windowUri is missing from wwmain, use the default windowUri of wwmain
        if (ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)) {
            uri = ActivityStackManager2.getInstance().windowUri
        }
        var isDebug = false
        var agentId = "0"
        // For a host "<fileRootUrl>/1000/sub", the root and the one character after it are cut to
        // give "1000/sub". Cutting at the first slash then leaves "1000". A host under
        // ZipAppDebug.rootUrl is read the same way and also switches to the debug directories. A
        // host matching neither keeps agentId "0".
        if (uri != null && uri.host.isNotEmpty()) {
            if (uri.host.startsWith(ZipAppPaths.fileRootUrl)) {
                agentId = uri.host.substring(ZipAppPaths.fileRootUrl.length + 1)
            }
            else if (uri.host.startsWith(ZipAppDebug.rootUrl)) {
                agentId = uri.host.substring(ZipAppDebug.rootUrl.length + 1)
                isDebug = true
            }
            if (agentId.contains("/")) {
                val index = agentId.indexOf("/")
                agentId = agentId.substring(0, index)
            }
        }
        // A missing URI, an unparsed host and an empty id all get the same "get agentId fail"
        // reply.
        if (uri == null || TextUtils.equals(agentId, "0") || agentId.isEmpty()) {
            Logger7.error(TAG, "get agentId fail")
            apiHandler.notifyJsMessageHandled(cbId, "getZipAppDirectory:fail", mapOf(Pair("errMsg", "get agentId fail")))
            return
        }
        Logger7.info(TAG, "getZipAppDirectory success, type : ", type, " agentId : ", agentId)

        // Both branches append File.separator, so the JS side always receives a directory path
        // ending in a separator.
        if (TextUtils.equals(type, "APP_ROOT_DIR")) {
            var path = when {
                isDebug -> ZipAppDebug.getAgentDir(agentId)
                else -> ZipAppManager.getAppRootPath(agentId)
            }
            apiHandler.notifyJsMessageHandled(cbId, "getZipAppDirectory:ok", mapOf(Pair("directory", "${path}${File.separator}")))
        }
        else if (TextUtils.equals(type, "STORAGE_ROOT_DIR")) {
            var path = when {
                isDebug -> ZipAppDebug.getLocalStorageDir(agentId)
                else -> ZipAppManager.getStoragePath(agentId)
            }
            apiHandler.notifyJsMessageHandled(cbId, "getZipAppDirectory:ok", mapOf(Pair("directory", "${path}${File.separator}")))
        }
    }

    /**
     * Returns null when there is no activity. The URL is the one getWindowExtra derives from an
     * empty url.
     */
    fun buildWidgetBundle(item: AppItemData, activity: FragmentActivity?): Bundle? {
        val agentId = item.appOpenId.toString()
        val windowExtra = ZipAppManager.getWindowExtra(agentId, "")
        // If obtainBundle returns null, null is also returned when an activity exists. The
        // WindowUri host is the local path resolved from the derived url.
        return if (activity != null) {
            val jsWebBundle = JsWebFragment.obtainBundle(item.appName, windowExtra.url, item.keyId)
            jsWebBundle?.putParcelable(WindowExtra.key, windowExtra)
            jsWebBundle?.putParcelable("WindowUri", MultiWindows_WindowUri(ZipAppPaths.resolveLocalPath(windowExtra.url), windowExtra.url))
            jsWebBundle
        } else {
            null
        }
    }



    /**
     * 打开新的widget窗口, 以 Fragment 加入当前 activity
     * @param containerViewId 用于 FragmentManager, 控制 Fragment 内容显示在 activity 哪里
     */
    fun startNewWidget(agentId: String, windowExtra: WindowExtra, activity: FragmentActivity?, @IdRes containerViewId: Int) {
        val manager = activity?.getSupportFragmentManager()
        var uri: MultiWindows_WindowUri? = activity?.intent?.getParcelableExtra("WindowUri")
        // windowUri is missing from wwmain, use the default windowUri of wwmain
        if (ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)) {
            uri = ActivityStackManager2.getInstance().windowUri
        }

        if (uri != null) {
            if (ZipAppPaths.isExternalUrl(windowExtra.url)) {
                var windowUriStr = windowExtra.url
                if (windowUriStr.startsWith("zipapp://appid.")) {
                    windowUriStr = windowUriStr.drop(15 + agentId.length + 1)
                }
                windowExtra.url = uri.host + File.separator + windowUriStr
            }
        }

        // the first widget of the main activity is opened in its own activity
        if (ActivityStackManager2.getInstance().instanceofWwMainActivity(activity)) {
            // Only when this agent has no windows yet; later windows in the main activity fall
            // through and are added as fragments.
            if (getWindowStack().getWindowCount(agentId) == 0) {
                startWidget(agentId, windowExtra, activity, DefaultActivityResultCallback())
                return
            }
        }

        // The fragment arguments reuse the extras of the intent that WebNavigator builds for
        // JsWebActivity. If there are none, an empty Bundle is used, which still receives the
        // window extras.
        val bundle = WebNavigator.getInstance().obtainIntent_JsWebActivity(
                activity,
                JsWebActivityParam().also {
                    it.url = windowExtra.url
                    it.agentId = agentId.toLong()
                })?.extras ?: Bundle()
        bundle.putParcelable(WindowExtra.key, windowExtra)
        if (uri != null) {
            bundle.putParcelable("WindowUri", MultiWindows_WindowUri(uri.host, windowExtra.url))
        }

        val fragment = JsWebFragment.newInstance(bundle)
        if (activity is JsWebActivity) {
            // make the new fragment the activity's current one
            activity.setFragment(fragment)
        }

        if (manager != null) {
            val transaction = manager.beginTransaction()
            transaction.setCustomAnimations(FragmentAnimations.enter, FragmentAnimations.exit)
            // The fragment is tagged with windowId. commitAllowingStateLoss lets the add go ahead
            // even after the activity has saved its state.
            transaction.add(containerViewId, fragment, windowExtra.windowId)
            transaction.show(fragment)
            transaction.commitAllowingStateLoss()
        }
        // The window is recorded, and onZipAppOpened is called, whether or not a transaction ran.
        getWindowStack().addWindow(agentId, windowExtra.windowId, fragment)
        ZipAppManager.onZipAppOpened(agentId)
    }

    /**
     * 切换不同windows
     * @param containerViewId 用于 FragmentManager, 控制 Fragment 内容显示在 activity 哪里
     */
    fun startOrSwitchWidget(agentId: String, windowExtra: WindowExtra, activity: FragmentActivity?, @IdRes containerViewId: Int) {
        val manager = activity?.getSupportFragmentManager()
        // For a known windowId, the other windows are hidden first and the target is then shown
        // with the popExit animation. An unknown windowId goes to startNewWidget instead.
        val fragment = getWindowStack().getWindow(agentId, windowExtra.windowId)
        if (getWindowStack().hasWindow(agentId, windowExtra.windowId)) {
            // need to make sure no other fragments to show
            if (manager != null) {
                val transaction = manager.beginTransaction()
                transaction.setTransition(FragmentTransaction.TRANSIT_NONE)
                getWindowStack().getWindows(agentId)?.forEach {
                    if (it.key != windowExtra.windowId) {
                        transaction.hide(it.value)
                    }
                }
                transaction.commit()
            }

            if (fragment != null) {
                if (activity is JsWebActivity) {
                    activity.setFragment(fragment as JsWebFragment)
                }
                if (manager != null) {
                    val transaction = manager.beginTransaction()
                    transaction.setCustomAnimations(FragmentAnimations.enter, FragmentAnimations.popExit)
                    transaction.show(fragment)
                    transaction.commit()
                }
                // Removing and then adding the same fragment re-inserts its entry instead of
                // leaving it in its old position in the agent's stack.
                getWindowStack().removeWindow(agentId, windowExtra.windowId)
                getWindowStack().addWindow(agentId, windowExtra.windowId, fragment)
            }
            // Called on the switch path as well as inside startNewWidget, so every open or switch
            // is reported.
            ZipAppManager.onZipAppOpened(agentId)
        }
        else {
            startNewWidget(agentId, windowExtra, activity, containerViewId)
        }
    }


    /**
     * 打开Widget, 跳转到JsWebActivity
     */
    fun startWidget(agentId: String, windowExtra: WindowExtra, activity: FragmentActivity?, onActivityResult: WidgetStarter.ResultCallback) {
        Logger7.info(TAG, "startWidget, agentId : ", agentId, " activity : ", activity)

        if (activity == null) {
            return
        }
        // The index URL is written back into windowExtra, so the caller's object and the intent
        // extra both carry the resolved url.
        if (windowExtra.url.isEmpty()) {
            windowExtra.url = ZipAppManager.getIndexUrl(agentId)
        }
        val url = windowExtra.url
        val jsWebActivityParam = JsWebActivityParam().also {
            it.url = url
            it.agentId = agentId.toLong()
        }
        FeatureFlags4.jsWebActivityFlag.set(false)
        val intent = WebNavigator.getInstance().obtainIntent_JsWebActivity(activity, jsWebActivityParam)
        intent.putExtra(WindowExtra.key, windowExtra)
        // The activity intent carries this WindowUri, and getZipAppDirectory and startNewWidget
        // read it back to find the agent and host.
        intent.putExtra("WindowUri", MultiWindows_WindowUri(ZipAppPaths.resolveLocalPath(url), url))
        ActivityLauncher.launch(activity, intent, onActivityResult)
    }


    /**
     * Holds the arguments of fetchAndStartWidget until fetchAppInfoByAgentId delivers the app
     * data, then passes them on to checkUpdateAndStartWidget.
     */
    class FetchAppInfoCallback(private val agentId: String, private val windowExtra: WindowExtra, private val activity: FragmentActivity?, private val callback: Callback<String>?) :
            AppItemListener {
        override fun onAppItemSelected(data: AppItemData?) {
            if(data != null) {
                Logger7.warn(TAG, "fetchAppInfo ok, ", agentId, data.offlineAppFileid)
                checkUpdateAndStartWidget(data, windowExtra, activity)
            } else {
                Logger7.error(TAG, "fetchAppInfo return null zipapp")
                callback?.onResult("no App")
            }
        }

    }

    /**
     * Ignores the result; used when checkUpdateAndStartWidget opens an up-to-date app directly.
     */
    class EmptyActivityResultCallback : WidgetStarter.ResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        }
    }


    /**
     * Also ignores the result; passed by startNewWidget for the main activity's first widget of an
     * agent.
     */
    class DefaultActivityResultCallback : WidgetStarter.ResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        }
    }
}
