/*
 * Connects the app to UI kit service 19 and holds the current theme, the theme list, and the
 * loaders and views that react to theme changes. The three-argument init subscribes to event 0 and
 * then sends command 0. Each successful event re-reads the themes, completes init the first time,
 * and afterwards clears caches and notifies views. Style, component and theme-switch requests use
 * the same service and do nothing until it is obtained.
 */
package com.tencent.wemeet.uikit.theme

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.tencent.wemeet.sdk.appcommon.Service
import com.tencent.wemeet.sdk.appcommon.Variant
import com.tencent.wemeet.sdk.appcommon.modularization.ModuleRuntime
import com.tencent.wemeet.sdk.util.log.LogTag
import com.tencent.wemeet.sdk.util.log.LoggerHolder
import com.tencent.wemeet.uikit.loader.protocol.IImageLoader
import com.tencent.wemeet.uikit.loader.protocol.IResourceLoader

object UiKitManager {

    private const val DEFAULT_THEME_ID = "default"
    private const val DEFAULT_THEME_NAME = "default"

    /**
     * Set by the first successful event 0, so that later events are handled as theme switches.
     */
    private var mHasInit = false
    private val themeViewList = arrayListOf<IThemeView>()
    private val loaderList = arrayListOf<IResourceLoader>()
    private val mutableThemeList = mutableListOf<ThemeData>()
    /**
     * Service events are posted here so that their handling runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    var currentTheme: ThemeData = ThemeData(DEFAULT_THEME_ID, DEFAULT_THEME_NAME)
        private set

    val themeList: List<ThemeData>
        get() = mutableThemeList

    private fun notifyThemeUpdate() {
        // Caches are dropped before views refresh, so anything a view loads in onThemeChanged is
        // rebuilt from the new theme.
        loaderList.forEach { it.clearCache() }
        themeViewList.forEach { it.onThemeChanged() }
    }

    // Service command 1 fills the response with the current theme id and the available themes
    private fun queryCurrentTheme() {
        val response = Variant.newMap().variant
        uikitService?.call(1, Variant.NULLPTR, response)
        LoggerHolder.log(6, LogTag.DEFAULT.name, "query result:$response", null, "unknown_file", "unknown_method", 0)
        val map = response.asMap()
        val currentId = map.getString("current")
        // The list is rebuilt from scratch on every query.
        mutableThemeList.clear()
        val themes = map.get("themes").asList()
        LoggerHolder.log(6, LogTag.DEFAULT.name, "themes:$themes", null, "unknown_file", "unknown_method", 0)
        themes.takeIf { it.isNotEmpty() }?.forEach {
            val m = it.asMap()
            LoggerHolder.log(6, LogTag.DEFAULT.name, "map:$m", null, "unknown_file", "unknown_method", 0)
            val theme = ThemeData(
                m.getString("id"), m.getString("name")
            )
            // If no listed id matches currentId, currentTheme keeps its previous value.
            if (currentId == theme.id) {
                currentTheme = theme
            }

            mutableThemeList.add(theme)
        }
    }

    fun changeCurrentTheme(theme: String) {
        val map = Variant.newMap().apply {
            set("theme_id", theme)
        }
        // Only sends the request; the outcome arrives later as event 0, which re-queries the
        // themes and notifies listeners.
        uikitService?.call(5, map.variant, Variant.NULLPTR)
    }

    /**
     * Stores the context and image loader without obtaining the service, so service calls stay
     * no-ops unless the three-argument init has run.
     */
    fun init(app: Application, loader: IImageLoader) {
        application = app
        imageLoader = loader
    }

    internal fun queryComponent(
        component: String,
        imageId: String = "",
        componentType: Int = 0,
    ): Variant.Map {
        val outMap = Variant.newMap()
        val requestMap = Variant.newMap().apply {
            set("component_id", component)
            // Optional keys are sent only when set; for example, a componentType of 0 leaves out
            // component_type.
            if (!TextUtils.isEmpty(imageId)) {
                set("image_id", imageId)
            }
            if (componentType != 0) {
                set("component_type",componentType)
            }
        }
        uikitService?.call(3, requestMap, outMap)
        // With no service, the empty map is returned unchanged.
        return outMap
    }

    internal fun queryStyle(style: String): String {
        // Filled by command 2; it stays as created when there is no service.
        val outString = Variant.ofString("").variant
        uikitService?.call(2, Variant.ofString(style).variant, outString)
        return outString.asString()
    }

    private var uikitService: Service? = null
    internal lateinit var application: Application
    internal lateinit var imageLoader: IImageLoader

    internal fun registerLoader(loader: IResourceLoader) {
        loaderList.add(loader)
    }

    fun registerThemeUpdateEvent(view: IThemeView) {
        themeViewList.add(view)
    }

    fun unRegisterThemeUpdateEvent(view: IThemeView) {
        themeViewList.remove(view)
    }

    interface IUiKitInitListener {
        fun onUiKitInitComplete()
    }

    fun init(application: Application, imageLoader: IImageLoader, listener: IUiKitInitListener) {
        this.application = application
        this.imageLoader = imageLoader
        // Repeat calls only refresh application and imageLoader; the subscription and command 0
        // happen once.
        if (uikitService != null) {
            return
        }
        uikitService = ModuleRuntime.app.getService(19)
        // Event 0 reports the result of initialisation and of each later theme switch
        uikitService?.subscribe(0, object : Service.OnEventCallback {
            override fun onEvent(params: Variant.Map) {
                // Read on the callback's thread, then acted on from the main thread.
                val result = params.getBoolean("result")
                mainHandler.post {
                    if (result) {
                        queryCurrentTheme()
                        if (!mHasInit) {
                            mHasInit = true
                            listener.onUiKitInitComplete()
                        } else {
                            notifyThemeUpdate()
                        }
                    } else {
                        // A failed first initialisation still calls the listener and leaves the
                        // default theme in place. mHasInit stays false, so a later success calls
                        // the listener again.
                        if (!mHasInit) {
                            LoggerHolder.log(1, LogTag.DEFAULT.name, "uikit init failed!", null, "unknown_file", "unknown_method", 0)
                            listener.onUiKitInitComplete()
                        } else {
                            LoggerHolder.log(1, LogTag.DEFAULT.name, "switch theme failed!", null, "unknown_file", "unknown_method", 0)
                        }
                    }
                }
            }
        })
        // Sent after subscribing, so the event 0 that answers this request is not missed.
        uikitService?.call(0, Variant.NULLPTR, Variant.NULLPTR)
    }

}
