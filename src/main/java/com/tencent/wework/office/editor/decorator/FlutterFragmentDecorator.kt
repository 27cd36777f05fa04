/*
 * Hosts a Flutter panel inside an office editor activity and bridges messages between that panel
 * and the host page. showFlutterFragment and hideFlutterFragment put the panel into the fragment
 * container and take it out, and they also set the screen orientation. onDartExecutorAttached
 * registers the office API and opens the "wework.gy/flutter/wedoc" channel. Until that runs,
 * sendMessageToFlutter drops messages. Two pieces of state decide whether a hide takes effect:
 * fragmentShown, and flutterVisible, which Flutter sets. onDestroy undoes the channel handler and
 * the API registration.
 */
package com.tencent.wework.office.editor.decorator

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout
import com.tencent.wework.flutter.controller.WWFlutterFragment
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApiServer
import com.tencent.wework.office.editor.flutter.TencentOfficeApiImpl
import com.tencent.wework.office.editor.outline.OfficeEditorHost
import com.tencent.wework.wedoc.R
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.DocInfoProvider
import unnamed.HostBinder
import unnamed.KeyboardHeight
import unnamed.Logger
import unnamed.PageLifecycle
import unnamed.ScriptHost
import unnamed.WebJsBridge
import unnamed.getDecorOrNull
import unnamed.isSupportedDocType

class FlutterFragmentDecorator : PageLifecycle, ScriptHost, KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener, HostBinder<OfficeEditorHost>() {
    /**
     * Guards the show and hide transactions. Because both use compareAndSet, repeated show calls
     * run the fragment transaction only once, until a successful hide resets the flag.
     */
    private val fragmentShown = AtomicBoolean(false)
    /**
     * Set true by every show call, and otherwise changed only by Flutter's
     * setFlutterPageVisibleStatus message. While it is true, hideFlutterFragment leaves the
     * fragment on screen.
     */
    private var flutterVisible: Boolean = false
    /**
     * Stays null until onDartExecutorAttached runs, so earlier sendMessageToFlutter calls are
     * skipped by the safe call.
     */
    private var methodChannel: MethodChannel? = null

    override fun isFlutterFragmentShown(): Boolean = fragmentShown.get()

    /**
     * Wraps the JSON string in a "tencentOfficeOfficePanelMsg" invocation and waits for no reply.
     */
    override fun sendMessageToFlutter(json: String) {
        Logger.i("TenOffice.FlutterPanelDecorator", "sendMessageToFlutter: $json")
        methodChannel?.let {
            it.invokeMethod("tencentOfficeOfficePanelMsg", json)
        }
    }

    override fun showFlutterFragment() {
        Logger.i("TenOffice.FlutterPanelDecorator", "showFlutterFragment, fragmentShown:${isFlutterFragmentShown()}, flutterVisible:${flutterVisible}")
        flutterVisible = true
        // flutterVisible is set before this check, so even a call on an already shown panel marks
        // it visible again. The fragment is created lazily, and replace removes any other fragment
        // in fragment_container. Orientation is forced to portrait on every call, including
        // repeated ones.
        if (fragmentShown.compareAndSet(false, true)) {
            ensureFlutterFragment()
            host.getFragment()?.also { fragment ->
                host.supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_container, fragment, "fragment_container")
                    show(fragment)
                }.commit()
            }
        }
        //屏幕旋转为竖屏
        host.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Hiding needs both conditions: Flutter must have reported itself not visible, and the
     * fragment must be shown. For example, right after showFlutterFragment, flutterVisible is
     * true, so this call only resets the orientation.
     */
    fun hideFlutterFragment() {
        Logger.i("TenOffice.FlutterPanelDecorator", "hideFlutterFragment, fragmentShown:${isFlutterFragmentShown()}, flutterVisible:${flutterVisible}")
        //flutter页面仍处于可见状态时，不隐藏fragment
        if (!flutterVisible && fragmentShown.compareAndSet(true, false)) {
            host.getFragment()?.also { fragment ->
                host.supportFragmentManager.beginTransaction().apply {
                    hide(fragment)
                }.commit()
            }

            // Restores the top bar color unless the status bar color is fixed.
            // adjustStatusBarColor uses the same check.
            if (!WwUtil.isStatusBarColorFixed()) {
                host.adjustSystemStatusBar(null, WwUtil.getAttrColor(host, R.attr.topBarBackgroundColor))
            }
        }

        // Runs even when the hide above was skipped. Sensor rotation is allowed only when a
        // DocInfoProvider decorator exists and its doc type passes isSupportedDocType. If there is
        // no provider, the result is false and the screen is kept in portrait.
        val needDynamicOrientation = getDecorOrNull<DocInfoProvider>(host)?.let { isSupportedDocType(it.getDocType()) } ?: false
        host.requestedOrientation = if (needDynamicOrientation) ActivityInfo.SCREEN_ORIENTATION_SENSOR else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Builds the fragment at most once per host. It reuses the cached engine named by
     * host.getEngineName(), with the splash screen disabled and the engine attached to the
     * activity.
     */
    fun ensureFlutterFragment() {
        if (host.getFragment() == null) {
            host.setFragment(WWFlutterFragment.withCachedEngine(host.getEngineName()).apply {
                setRenderMode(host.getRenderMode())
                setShouldAttachEngineToActivity(true)
                setShowSplashScreen(false)
                setCallSuperPostResume(false)
            }.build())
        }
    }

    /**
     * These lifecycle overrides only delegate to the PageLifecycle defaults.
     */
    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Reverses onDartExecutorAttached before calling super. The channel handler is cleared, and
     * the API registration is cleared by calling setup with null. If host.engine is null, the API
     * registration is left in place.
     */
    override fun onDestroy() {
        methodChannel?.setMethodCallHandler(null)
        host.engine?.also {
            EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(it.dartExecutor, null)
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onDartExecutorAttached(dartExecutor: DartExecutor) {
        // The implementation is wrapped in lazy, so TencentOfficeApiImpl is constructed only when
        // the registered value is first read.
        EnterpriseDiskAndDocBridgeApiServer.TencentOfficeApi.Register.setup(dartExecutor, lazy { TencentOfficeApiImpl(host) })

        // Only the "tencentOfficeCallToWeb" method is handled. Its "func" argument selects the
        // action.
        methodChannel = MethodChannel(dartExecutor, "wework.gy/flutter/wedoc").apply {
            setMethodCallHandler { methodCall, result ->
                when (methodCall.method) {
                    "tencentOfficeCallToWeb" -> {
                        // A missing func becomes the empty string. It matches no named case, so it
                        // goes to the forwarding branch.
                        val func = methodCall.argument<String>("func") ?: ""
                        Logger.i("TenOffice.FlutterPanelDecorator", "tencentOfficeCallToWeb: func=$func")
                        when (func) {
                            "closeFlutterPage" -> {
                                hideFlutterFragment()
                            }
                            "setFlutterPageVisibleStatus" -> {
                                // params must be a JSON string. An empty or unparsable string is
                                // ignored, with parse errors logged, and flutterVisible stays
                                // unchanged. optBoolean yields false for a missing key, so "{}"
                                // marks the page not visible.
                                methodCall.argument<String>("params")?.also {
                                    val param = if (it.isNotEmpty()) {
                                        try {
                                            JSONObject(it)
                                        } catch (e: Exception) {
                                            Logger.e("TenOffice.FlutterPanelDecorator", "parse param exception", e)
                                            null
                                        }
                                    } else {
                                        null
                                    }

                                    param?.also { obj ->
                                        val visible = obj.optBoolean("visible")
                                        Logger.i("TenOffice.FlutterPanelDecorator", "setFlutterPageVisibleStatus: ${visible}")
                                        flutterVisible = visible
                                    }
                                }
                            }
                            "adjustStatusBarColor" -> {
                                methodCall.argument<String>("params")?.also {
                                    val param = if (it.isNotEmpty()) {
                                        try {
                                            JSONObject(it)
                                        } catch (e: Exception) {
                                            Logger.e("TenOffice.FlutterPanelDecorator", "parse param exception", e)
                                            null
                                        }
                                    } else {
                                        null
                                    }

                                    if (param != null && !WwUtil.isStatusBarColorFixed()) {
                                        // optInt yields 0 when the key is missing, so an absent
                                        // hierarchy restores the top bar color. A value of 1 picks
                                        // office_panel_bg_color, and any other value, such as 2 or
                                        // -1, picks office_panel_bg_color_2.
                                        val hierarchy = param.optInt("hierarchy")
                                        Logger.i("TenOffice.FlutterPanelDecorator", "adjustStatusBarColor: $hierarchy")
                                        when (hierarchy) {
                                            0 -> host.adjustSystemStatusBar(null, WwUtil.getAttrColor(host, R.attr.topBarBackgroundColor))
                                            1 -> host.adjustSystemStatusBar(null, WwUtil.getColor(R.color.office_panel_bg_color))
                                            else -> host.adjustSystemStatusBar(null, WwUtil.getColor(R.color.office_panel_bg_color_2))
                                        }
                                    }
                                }
                            }
                            else -> {
                                // Any other func is forwarded as a JS event with the same name to
                                // the WebJsBridge decorator, along with the parsed params or null.
                                // If no such decorator exists, the call is dropped.
                                val params = methodCall.argument<String>("params")
                                val param = if (!params.isNullOrEmpty()) {
                                    try {
                                        JSONObject(params)
                                    } catch (e: Exception) {
                                        Logger.e("TenOffice.FlutterPanelDecorator", "parse param exception", e)
                                        null
                                    }
                                } else {
                                    null
                                }

                                getDecorOrNull<WebJsBridge>(host)
                                        ?.execJsEvent(func, param)
                            }
                        }
                        // Replies success(null) for every func, even when params were missing or
                        // invalid.
                        result.success(null)
                    }
                }
            }
        }
    }

    /**
     * Acts only while the fragment is shown. toByte keeps the low eight bits of state, so -3 and
     * -2 match directly. Both branches send the same keyboardStateChange message with the current
     * keyboard height; -3 sends visibilityStatus 2 and -2 sends 4. All other states are ignored.
     */
    override fun onKeyboardStateChanged(state: Int) {
        if (isFlutterFragmentShown()) {
            when (state.toByte()) {
                (-3).toByte() -> {
                    val json = JSONObject()
                    json.put("func", "keyboardStateChange")
                    json.put("params", JSONObject().apply {
                        put("visibilityStatus", 2)
                        put("keyboardHeight", KeyboardHeight.current())
                    })
                    sendMessageToFlutter(json.toString())
                }
                (-2).toByte() -> {
                    val json = JSONObject()
                    json.put("func", "keyboardStateChange")
                    json.put("params", JSONObject().apply {
                        put("visibilityStatus", 4)
                        put("keyboardHeight", KeyboardHeight.current())
                    })
                    sendMessageToFlutter(json.toString())
                }
                else -> {
                }
            }
        }
    }
}
