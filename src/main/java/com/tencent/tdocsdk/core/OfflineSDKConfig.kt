/*
 * Holds the SDK's settings in four nested groups: factories for web views and related objects, app
 * metadata, feature switches with callbacks, and the map of supported document types. Every
 * setting is a mutable property with a default. The four group fields are read-only, so callers
 * change each group in place instead of replacing it.
 */
package com.tencent.tdocsdk.core

import android.content.Context
import androidx.annotation.Keep
import com.tencent.smtt.sdk.WebView
import com.tencent.tdocsdk.config.ExtraConfigType
import com.tencent.tdocsdk.container.ContainerWebView
import com.tencent.tdocsdk.preload.BackgroundServiceWebview
import unnamed.ContainerActionProtocol

@Keep
class OfflineSDKConfig {
    val factoryProvider = FactoryProvider()
    val appMeta = AppMeta()
    val featureConfig = FeatureConfig()
    val supportedConfig = SupportedDocumentConfig()

    @Keep
    class FactoryProvider {
        // Each factory is null until assigned, so any user of it must handle the unset case.
        var containerFactory: ((String) -> ContainerWebView)? = null
        var backgroundServiceWebViewFactory: ((String) -> BackgroundServiceWebview)? = null
        var baseWebViewFactory: ((Context) -> WebView)? = null
        var extraConfigFactory: ((ExtraConfigType) -> String)? = null
        // Both the registry and its result are nullable, so it may be absent or may return no
        // protocol for a given key.
        var containerActionProtocolRegistry: ((String) -> ContainerActionProtocol<*>?)? = null
    }

    @Keep
    class AppMeta {
        var appVersionName: String = ""
        /**
         * Stays -1 until the host sets a real code.
         */
        var appVersionCode: Int = -1
        var channelName: String = ""
        var baseResourcePath: String = ""
        var isProduction: Boolean = false
        var isPad: Boolean = false
        var appID: String = "tencentDocsApp"
        var processName: String = ""
        var isCovTest: Boolean = false
        var deviceInfo: Map<String, String>? = null
    }

    @Keep
    class FeatureConfig {
        var disableConfig: Boolean = false
        /**
         * Unlike the other switches here, this one and enableOfflineStorage default to true.
         */
        var unzipOfflinePackage: Boolean = true
        var updateCookie: (() -> Unit)? = null
        var parseDocTypeFromUrl: ((String) -> String?)? = null
        var isAllowUseOfflinePackage: (() -> Boolean)? = null
        var executeAfterRemoveAllCookies: (() -> Unit)? = null
        var disableX5: Boolean = false
        var preInitX5: Boolean = false
        var preInitWebviewCount: Int = 3
        var turnOnDebugToast: Boolean = false
        var enableOfflineStorage: Boolean = true
        var enableNativeLog: Boolean = false
        var ignoreDverDocTypeList: List<String>? = null
        var enableOfflineResourceMemoryCache: Boolean = false
        var enableOfflineBidUseCreateDefault: Boolean = false
    }

    @Keep
    class SupportedDocumentConfig {
        /**
         * Both start empty and stay that way until the host fills them.
         */
        var offlineConfigToDocumentTypeMap: Map<String, String> = mapOf()
        var supportFirstLoadTypes: List<String> = listOf()
    }
}
