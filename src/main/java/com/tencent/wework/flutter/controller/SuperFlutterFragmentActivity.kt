/*
 * Hosts a Flutter page inside an Android activity by choosing or restoring a Flutter engine,
 * showing it in a FlutterFragment and wiring the platform channels that page talks to. The
 * companion's FlutterRouteBuilder packs a serialized route, an optional cached engine name and a
 * force-new flag into the launch Intent. onCreate reads those extras and resolves the engine, then
 * initView uses the same engine to open the route, push language and text-scale settings, register
 * the API channels and attach the fragment. Engine choice is cached in the engine and engineName
 * fields, and onSaveInstanceState and onDestroy use engineName to restore or release it. Host
 * lifecycle events are forwarded to the fragment.
 */
package com.tencent.wework.flutter.controller

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.google.protobuf.nano.MessageNano
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.intent.PendingMethod
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.SystemApiImpl
import com.tencent.wework.flutter.UserApiImpl
import com.tencent.wework.flutter.UserFormatApiImpl
import com.tencent.wework.flutter.WeworkUiApiImpl
import com.tencent.wework.flutter.channels.FlutterInsightApiImpl
import com.tencent.wework.flutter.channels.LogCatchImpl
import com.tencent.wework.flutter.channels.ReportApiImpl
import com.tencent.wework.flutter.enginegroup.EngineGroupManager
import com.tencent.wework.flutter.eventrecord.EventRecordChannel
import com.tencent.wework.flutter.model.proto.lib_base_channels.PickerApi
import com.tencent.wework.flutter.model.proto.lib_base_channels.SystemApiServer
import com.tencent.wework.flutter.model.proto.lib_base_channels.UserFormatApiServer
import com.tencent.wework.flutter.model.proto.lib_toolbase.FlutterInsightApiServer
import com.tencent.wework.flutter.model.proto.lib_wework_ui.WeworkUiApiServer
import com.tencent.weworklocal.foundation.model.pb.FlutterRouter
import io.flutter.embedding.android.FlutterEngineConfigurator
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KFunction
import kotlin.reflect.full.companionObject
import kotlin.reflect.full.companionObjectInstance
import kotlin.reflect.full.functions
import unnamed.ActivityResultDispatcher
import unnamed.DateUtil2
import unnamed.FlutterActivityCallbacks
import unnamed.FlutterActivityNavigator
import unnamed.FontEngine
import unnamed.LocaleUtil2
import unnamed.LogCatchApiRegistrar
import unnamed.Logger3
import unnamed.ReflectField
import unnamed.ReportApiRegistrar
import unnamed.ResultCallback6
import unnamed.RouterChannel
import unnamed.SwipeHandler
import unnamed.UserApiRegistrar

open class SuperFlutterFragmentActivity :
    SuperActivity(), SwipeHandler, FlutterEngineConfigurator {

    /**
     * Fluent builder for the launch Intent of a Flutter page; the setters return the same builder
     * so calls can be chained before buildIntent.
     */
    open class FlutterRouteBuilder(@JvmField val activityClass: Class<out SuperFlutterFragmentActivity>) {

        /**
         * Name of an existing engine to reuse; it has no setter method and is assigned directly. A
         * value of "main" is treated by the activity as if none was passed.
         */
        @JvmField
        var cachedEngineName: String? = null
        /**
         * When true, the activity skips the main engine and creates a new numbered engine.
         */
        @JvmField
        var forceNewEngine: Boolean = false
        @JvmField
        val router = FlutterRouter.Router()

        fun setRoute(route: Int): FlutterRouteBuilder {
            router.route = route
            return this
        }

        fun setRouterBytes(byteArray: ByteArray): FlutterRouteBuilder {
            router.data = byteArray
            return this
        }

        fun setForceNewEngine(force: Boolean): FlutterRouteBuilder {
            forceNewEngine = force
            return this
        }

        /**
         * Serializes the Router proto into the "router" extra and copies both engine options into
         * extras, so the target activity can read them back in onCreate and getRouter.
         */
        fun buildIntent(context: Context): Intent {
            Logger3.log("fragment_container", router.route)
            Logger3.log("fragment_container", router.data.size)
            return Intent(context, activityClass).apply {
                putExtra("router", MessageNano.toByteArray(router))
                putExtra(EXTRA_FORCE_NEW_ENGINE, forceNewEngine)
                putExtra(EXTRA_KEY_CACHED_ENGINE_NAME, cachedEngineName)
            }
        }
    }

    private var systemApiImpl: SystemApiImpl? = null
    var flutterFragment: FlutterFragment? = null
    /**
     * Caches a positive result of the reflective FlutterLoader check so the private field is read
     * only until it reports true.
     */
    private var didFlutterLoad = false

    lateinit var channel: RouterChannel
    private var navigatorCallBack: ResultCallback6<FlutterActivityNavigator.NavigationResult>? = null
    /**
     * Request code read from EXTRA_KEY_REQUEST_CODE in initData; stays -1 when the extra is
     * absent.
     */
    private var navigatorRequestCode = -1
    /**
     * Engine name taken from the launch Intent in onCreate; any non-null value other than "main"
     * makes getFlutterEngine reuse that engine through EngineGroupManager.getTempEngine.
     */
    private var cachedEngineName: String? = null
    private var forceNewEngine: Boolean = false
    /**
     * Name of the engine this activity chose or restored: "main", a generated "engine_N", or the
     * saved name. It is what onSaveInstanceState stores and what onDestroy releases.
     */
    private var engineName: String? = null
    private var userApiImpl: UserApiImpl? = null

    var eventRecordChannel: EventRecordChannel? = null
        set(value) { field = value }

    private var reportApiImpl: ReportApiImpl? = null
    /**
     * The resolved engine; once set, getFlutterEngine returns it without consulting
     * EngineGroupManager again.
     */
    var engine: FlutterEngine? = null

    /**
     * Holds the FlutterActivityCallbacks registered through addFlutterActivityCallbacks and
     * receives every onActivityResult.
     */
    private val observerList = ActivityResultDispatcher()

    companion object {
        // Shared by all instances in the process, so generated engine names are unique; the first
        // generated name is "engine_1", the next "engine_2".
        private var engineNum = AtomicInteger(0)
        // Flutter 使用 Fragment 启动的 Tag: fragment_container
        private const val TAG_FLUTTER_FRAGMENT = "fragment_container"
        // 传入的缓存 Flutter 引擎 name
        const val EXTRA_KEY_CACHED_ENGINE_NAME = "cachedEngineName"
        // 强制创建新的引擎
        const val EXTRA_FORCE_NEW_ENGINE = "forceNewEngine"
        // 保存实例状态时的引擎名 key
        const val SIS_KEY_ENGINE_NAME = "engineName"

        private const val TAG = "SuperFlutterFragmentActivity"

        // Intent extra holding a PendingMethod callback that initData turns into
        // navigatorCallBack.
        const val EXTRA_KEY_CALLBACK = "EXTRA_KEY_FLUTTER_CALLBACK"
        const val EXTRA_KEY_REQUEST_CODE = "EXTRA_KEY_REQUEST_CODE"

        fun newBuilder(activityClass: Class<out SuperFlutterFragmentActivity>): FlutterRouteBuilder {
            return FlutterRouteBuilder(activityClass)
        }

        /** newBuilder under the name the document pages call it by. */
        @JvmStatic
        fun intentBuilder(activityClass: Class<out SuperFlutterFragmentActivity>): FlutterRouteBuilder = newBuilder(activityClass)

        /** A route builder whose page starts on its own new engine rather than a cached one. */
        @JvmStatic
        fun withNewEngine(activityClass: Class<out SuperFlutterFragmentActivity>): FlutterRouteBuilder =
            newBuilder(activityClass).setForceNewEngine(true)

        /** The route builder under the name TxMeetingNotifyActivity calls it by. */
        @JvmStatic
        fun build(activityClass: Class<out SuperFlutterFragmentActivity>): FlutterRouteBuilder = newBuilder(activityClass)

        // Handles the check-registration channel: Dart sends an implementation class name, and the
        // handler finds the generated API interface that class implements and calls that API's
        // companion setup function to register it on this engine's binary messenger.
        class MyMethodCallHandler(activity: SuperFlutterFragmentActivity, private val  flutterEngine: FlutterEngine) : MethodChannel.MethodCallHandler {
            // The handler stays registered on the engine, which can outlive the activity, so the
            // activity is held weakly; each lazy factory below reads the reference only when it
            // runs and may then get null.
            private var weakReference = WeakReference<SuperFlutterFragmentActivity>(activity)
            override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
                if (weakReference.get() == null) {
                    Logger3.log(TAG, "weakReference activity is null")
                } else {
                    Logger3.log(TAG, "setCheckChannelRegistered 1 ${call.arguments}")
                    // A null argument sends no reply; a non-String argument throws
                    // ClassCastException, and an unknown class name makes Class.forName throw, and
                    // neither is caught here.
                    call.arguments?.let { name ->
                        Logger3.log(TAG, "setCheckChannelRegistered 2")
                        name as String
                        // When emptyToDefault yields null the handler replies false; otherwise it
                        // replies true after the registration attempts, whether or not one of them
                        // succeeded.
                        WwUtil.emptyToDefault(name, null)?.let { cla ->
                            Logger3.log(TAG, "setCheckChannelRegistered 3")
                            var javaCls = Class.forName(cla)
                            var interfaceCls: Class<Any>? = null

                            // A single interface is used as is; with several, the forEach keeps
                            // the last one whose name contains the proto model package, so with
                            // none matching interfaceCls stays null and nothing is registered.
                            if (javaCls.interfaces.size == 1) {
                                interfaceCls = javaCls.interfaces[0] as Class<Any>
                            } else if (javaCls.interfaces.isNotEmpty()) {
                                javaCls.interfaces.forEach {
                                    if (it.name.contains("com.tencent.wework.flutter.model.proto")) {
                                        interfaceCls = it as Class<Any>
                                    }
                                }
                            }

                            interfaceCls?.let {
                                // The first nested class of the API interface is expected to carry
                                // the companion with the setup function; an interface without
                                // nested classes makes this index throw.
                                it.classes[0]?.let { cls ->
                                    Logger3.log(TAG, "setCheckChannelRegistered 4")
                                    var setupFunction: KFunction<*>? = null

                                    // Every companion function whose name contains "setup"
                                    // overwrites the previous match, so the last one found is
                                    // called.
                                    cls.kotlin.companionObject?.functions?.forEach { function ->
                                        if (function.name.contains("setup")) {
                                            setupFunction = function
                                        }
                                    }

                                    setupFunction?.let { setup ->
                                        var constructor: Constructor<*>? = null

                                        // 阶梯式地尝试实例化
                                        try {
                                            Logger3.log(TAG, "setCheckChannelRegistered 5")
                                            // Reflectively calls setup(companion, messenger, lazy
                                            // factory); this first form builds the implementation
                                            // through its no-argument constructor when the lazy
                                            // value is first read.
                                            setup.call(
                                                cls.kotlin.companionObjectInstance,
                                                flutterEngine.dartExecutor.binaryMessenger,
                                                lazy { javaCls.newInstance() }
                                            )
                                            Logger3.log(TAG, "setCheckChannelRegistered 6")
                                        } catch (e: Exception) {
                                            Logger3.log(TAG, "setCheckChannelRegistered 5 error ${e}")
                                        }

                                        // getConstructor throws NoSuchMethodException when the
                                        // class has no public constructor taking exactly an
                                        // Activity; the catch then leaves constructor null so the
                                        // Context form below is tried.
                                        if (constructor == null) {
                                            try {
                                                Logger3.log(TAG, "setCheckChannelRegistered 7")
                                                constructor = javaCls.getConstructor(Activity::class.java)
                                                setup.call(
                                                    cls.kotlin.companionObjectInstance,
                                                    flutterEngine.dartExecutor.binaryMessenger,
                                                    lazy { constructor!!.newInstance(weakReference.get()) }
                                                )
                                                Logger3.log(TAG, "setCheckChannelRegistered 8")
                                            } catch (e: Exception) {
                                                Logger3.log(TAG, "setCheckChannelRegistered 7 error ${e}")
                                            }
                                        }

                                        // Once a getConstructor call above has found a
                                        // constructor, constructor is no longer null and this and
                                        // the later forms are skipped, even if that setup call
                                        // threw.
                                        if (constructor == null) {
                                            try {
                                                Logger3.log(TAG, "setCheckChannelRegistered 9")
                                                constructor = javaCls.getConstructor(Context::class.java)
                                                setup.call(
                                                    cls.kotlin.companionObjectInstance,
                                                    flutterEngine.dartExecutor.binaryMessenger,
                                                    lazy { constructor!!.newInstance(weakReference.get()) }
                                                )
                                                Logger3.log(TAG, "setCheckChannelRegistered 10")
                                            } catch (e: Exception) {
                                                Logger3.log(TAG, "setCheckChannelRegistered 9 error ${e}")
                                            }
                                        }

                                        // Last form: a constructor that takes this activity type
                                        // directly, passed the weakly held activity when the lazy
                                        // value is read.
                                        if (constructor == null) {
                                            try {
                                                Logger3.log(TAG, "setCheckChannelRegistered 11")
                                                constructor = javaCls.getConstructor(SuperFlutterFragmentActivity::class.java)
                                                setup.call(
                                                    cls.kotlin.companionObjectInstance,
                                                    flutterEngine.dartExecutor.binaryMessenger,
                                                    lazy { constructor!!.newInstance(weakReference.get()) }
                                                )
                                                Logger3.log(TAG, "setCheckChannelRegistered 12")
                                            } catch (e: Exception) {
                                                Logger3.log(TAG, "setCheckChannelRegistered 11 error ${e}")
                                            }
                                        }

                                        if (constructor == null) {
                                            try {
                                                Logger3.log(TAG, "setCheckChannelRegistered 11")
                                                constructor = javaCls.getConstructor(
                                                   SuperFlutterFragmentActivity::class.java
                                                )
                                                setup.call(
                                                    cls.kotlin.companionObjectInstance,
                                                    flutterEngine.dartExecutor.binaryMessenger,
                                                    lazy { constructor!!.newInstance(weakReference.get()) }
                                                )
                                                Logger3.log(TAG, "setCheckChannelRegistered 12")
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                }
                            }

                            // Signals that a class name was received; it does not report whether
                            // any setup call succeeded.
                            result.success(true)
                        } ?: result.success(false)
                    }
                }
            }
        }
    }

    /**
     * Non-null view of getFlutterEngine; throws NullPointerException if EngineGroupManager
     * returned no engine.
     */
    private fun initFlutterEngine(): FlutterEngine {
        return getFlutterEngine()!!
    }

    /**
     * Resolves the engine once and caches it. A cached name other than "main" wins; otherwise the
     * main engine is used only when new engines are not forced and EngineGroupManager does not
     * report it ready, and every other case creates a fresh numbered engine.
     */
    fun getFlutterEngine(): FlutterEngine?{
        if (engine != null) {
            return engine!!
        }

        // 传递下来的 Flutter 引擎桶名称
        if (cachedEngineName != null && cachedEngineName != "main") {
            // engineName is left unset on this path, so getEngineName returns cachedEngineName
            // instead and onDestroy has no engineName to release.
            engine = EngineGroupManager.getTempEngine(cachedEngineName!!, null)
            return engine
        }
        if (!forceNewEngine && !EngineGroupManager.isMainEngineReady()) {
            engineName = "main"
            engine = EngineGroupManager.getMainEngine()
        } else {
            // Example: with forceNewEngine true and engineNum at 0, the name becomes "engine_1"
            // and that engine is fetched from EngineGroupManager.getEngine.
            engineName = "engine_" + engineNum.incrementAndGet()
            engine = EngineGroupManager.getEngine(engineName!!)
        }
        return engine
    }

    /**
     * Reads FlutterLoader's non-public "initialized" field through ReflectField; any failure, such
     * as the field not existing, returns false without caching.
     */
    fun FlutterLoader.isInitialized(): Boolean {
        if (didFlutterLoad) {
            return true
        }

        try {
            val nativeField = ReflectField(this,
                "initialized", Boolean::class.java.name
            ).get()
            // Stores whatever value was read, so a false result is read again on the next call
            // while a true result short-circuits all later calls.
            didFlutterLoad = nativeField as Boolean
            return didFlutterLoad
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * 注册人工生产的代码
     */
    fun registerByHuman(implClassName: String, vararg args: Any?) {
        // Registers a hand-written API implementation the same way as MyMethodCallHandler, finding
        // the interface, nested class and companion setup function, but builds the instance from
        // the class's first public constructor with the given args; does nothing when there is no
        // engine.
        getFlutterEngine()?.let { flutterEngine ->
            var javaCls = Class.forName(implClassName)
            var interfaceCls: Class<Any>? = null

            if (javaCls.interfaces.size == 1) {
                interfaceCls = javaCls.interfaces[0] as Class<Any>
            } else if (javaCls.interfaces.isNotEmpty()) {
                javaCls.interfaces.forEach {
                    if (it.name.contains("com.tencent.wework.flutter.model.proto")) {
                        interfaceCls = it as Class<Any>
                    }
                }
            }

            interfaceCls?.let {
                it.classes[0]?.let { cls ->
                    Logger3.log(TAG, "setCheckChannelRegistered 4")
                    var setupFunction: KFunction<*>? = null

                    cls.kotlin.companionObject?.functions?.forEach { function ->
                        if (function.name.contains("setup")) {
                            setupFunction = function
                        }
                    }

                    setupFunction?.let { setup ->
                        var constructor: Constructor<*>? = null
                        try {
                            Logger3.log(TAG, "setCheckChannelRegistered 7")
                            // constructors[0] is the first public constructor reflection returns,
                            // so args must match that constructor's parameters or newInstance
                            // throws when the lazy value is read.
                            constructor = javaCls.constructors[0]

                            javaCls.kotlin.constructors.forEach { _ ->
                                setup.call(
                                    cls.kotlin.companionObjectInstance,
                                    flutterEngine.dartExecutor.binaryMessenger,
                                    lazy { constructor!!.newInstance(*args) }
                                )
                            }

                            Logger3.log(TAG, "setCheckChannelRegistered 8")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the cached name passed by Intent when it is not "main"; otherwise forces engine
     * resolution so engineName is filled in and returns it.
     */
    open fun getEngineName(): String {
        // 传递下来的 Flutter 引擎桶名称
        if (cachedEngineName != null && cachedEngineName != "main") {
            Logger3.log("getEngineName", "cached: $cachedEngineName")
            return cachedEngineName!!
        }

        // Needed before reading engineName, which getFlutterEngine sets only on the main or
        // new-engine path.
        initFlutterEngine()

        Logger3.log("getEngineName", "new: $engineName")
        return engineName!!
    }

    /**
     * Reads the optional result callback and request code the caller placed in the Intent; a
     * PendingMethod that fails to resolve leaves navigatorCallBack null.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)

        if (intent.hasExtra(EXTRA_KEY_CALLBACK)) {
            val callBack = PendingMethod.fromIntent<Any>(intent, EXTRA_KEY_CALLBACK)
            if (callBack != null) {
                navigatorCallBack = callBack as ResultCallback6<FlutterActivityNavigator.NavigationResult>
            }
        }

        if (intent.hasExtra(EXTRA_KEY_REQUEST_CODE)) {
            navigatorRequestCode = intent.getIntExtra(EXTRA_KEY_REQUEST_CODE, -1)
        }

    }

    /**
     * Without a "router" extra, an empty Router is serialized instead, so callers always get
     * parseable bytes.
     */
    open fun getRouter(): ByteArray {
        return if (intent.hasExtra("router")) {
            intent.getByteArrayExtra("router")!!
        } else MessageNano.toByteArray(FlutterRouter.Router())
    }

    // 初始化Channel
    open fun initChannel(dartExecutor: DartExecutor) {
        // Default channel set for subclasses to extend; it registers only the report API and keeps
        // the implementation so onDestroy can release it.
        reportApiImpl = ReportApiImpl(this)
        ReportApiRegistrar.setup(dartExecutor, reportApiImpl)
    }

    // 初始化FlutterFragment，并开启Flutter生命流程
    open fun initFlutterFragment() {
        val fragmentManager = supportFragmentManager
        // After the activity is recreated the FragmentManager has already restored the fragment
        // under this tag, so reuse it instead of adding a second one.
        flutterFragment =
            fragmentManager.findFragmentByTag(TAG_FLUTTER_FRAGMENT) as WWFlutterFragment?

        if (flutterFragment == null) {
            // The fragment is bound by name to the engine cached in the engine group, which is why
            // getEngineName must resolve the same engine used in initView.
            flutterFragment = WWFlutterFragment.withCachedEngine(getEngineName())
                .let {
                    it.setRenderMode(getRenderMode())
                    // Attaching the engine to the activity lets plugins on that engine reach this
                    // activity.
                    it.setShouldAttachEngineToActivity(true)
                    it.setShowSplashScreen(getShouldShowSplashScreen())
                    return@let it.build<WWFlutterFragment>()
                }


            // 在已有的 FragmentManager 基础上添加 FlutterFragment 并开启 Flutter 生命流程
            fragmentManager
                .beginTransaction()
                .apply {
                    add(
                        R.id.fragment_container,
                        flutterFragment!!,
                        TAG_FLUTTER_FRAGMENT
                    )
                    commit()
                }
        }
    }

    /**
     * Subclasses return false to skip the splash screen while the Flutter page renders its first
     * frame.
     */
    open fun getShouldShowSplashScreen() = true

    /**
     * Inflates the layout holding R.id.fragment_container, which initFlutterFragment adds the
     * fragment into; returns null because setContentView already installed the view.
     */
    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(R.layout.activity_flutter)
        return null
    }

    /**
     * 返回键先交给 isOnKeyUpHandled 处理
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Because isOnKeyUpHandled always returns true, a back-key release is consumed here and
        // super only sees other keys; back navigation goes through onBackClick to the fragment.
        return when {
            (keyCode == KeyEvent.KEYCODE_BACK && isOnKeyUpHandled()) -> {
                true
            }
            super.onKeyUp(keyCode, event) -> {
                true
            }
            else -> false
        }
    }

    /**
     * Builds the Flutter side in a fixed order: resolve engine, create the router channel,
     * register subclass channels, push language, check-registration handler and text scale, open
     * the route, then add the fragment and register the remaining APIs.
     */
    override fun initView() {
        super.initView()
        Logger3.log("testStartFlutterTime", "before: ${DateUtil2.formatDateTimeMs(DateUtil2.nowMillis())}")
        Logger3.logImportant(TAG, "getResources fontScale=${resources.configuration.fontScale}")
        // Returns the engine already resolved in onCreate, so every channel below talks to the
        // same engine the fragment will show.
        val flutterEngine = initFlutterEngine()
        channel = RouterChannel(flutterEngine.dartExecutor)
        initChannel(flutterEngine.dartExecutor)
        Logger3.log(TAG_FLUTTER_FRAGMENT, FlutterRouter.Router.parseFrom(getRouter()).route)

        Logger3.log(TAG_FLUTTER_FRAGMENT, "setLanguage android ${LocaleUtil2.currentLanguage()}")

        setLanguage()
        setCheckChannelRegistered()
        setTextScale()

        // Sends the serialized route bytes so the Dart side can open the requested page; setSwipe
        // passes this activity as the SwipeHandler for enabling or disabling swipe-back.
        channel.openUrl(getRouter())
        channel.setSwipe(this)

        // 初始化Flutter Fragment，通过 WWFlutterFragment 托管引擎生命周期
        initFlutterFragment()


        // Each API is registered on the engine's DartExecutor; the lazy wrappers delay creating
        // the implementation until the API is first used.
        userApiImpl = UserApiImpl()
        userApiImpl?.context = this
        UserApiRegistrar.setup(flutterEngine.dartExecutor, userApiImpl)


        LogCatchApiRegistrar.setup(flutterEngine.dartExecutor, LogCatchImpl())


        UserFormatApiServer.UserFormatApi.Register.setup(flutterEngine.dartExecutor, lazy {
            UserFormatApiImpl()
        })

        FlutterInsightApiServer.FlutterInsightApi.Register.setup(flutterEngine.dartExecutor, lazy {
            FlutterInsightApiImpl()
        })

        SystemApiServer.SystemApi.Register.setup(flutterEngine.dartExecutor, lazy {
            SystemApiImpl()
        })

        WeworkUiApiServer.WeworkUiApi.Register.setup(flutterEngine.dartExecutor, lazy {
            WeworkUiApiImpl()
        })
    }

    /**
     * Subclasses can override this, for example to return RenderMode.texture, before
     * initFlutterFragment builds the fragment.
     */
    open fun getRenderMode() = RenderMode.surface

    fun setCheckChannelRegistered() {
        getFlutterEngine()?.let {
            // Installs the reflective registration handler on a method channel of this engine, so
            // Dart can ask the host to register APIs by class name.
            val channel= MethodChannel(it.dartExecutor,"dev.wework.flutter.checkChannelRegistered")
            channel.setMethodCallHandler(MyMethodCallHandler(this,it))
        }
    }

    fun setLanguage() {
        getFlutterEngine()?.let {
            val channel = MethodChannel(it.dartExecutor, "CHANNEL_LANGUAGE")
            var type = 0
            val locale = LocaleUtil2.currentLocale()
            // Locale equality is exact: en_US does not equal Locale.ENGLISH (language only) and is
            // sent as 0, while zh_TW matches TRADITIONAL_CHINESE and sends 2.
            if (locale == Locale.ENGLISH) {
                type = 1
            } else if (locale == Locale.TRADITIONAL_CHINESE) {
                type = 2
            }
            channel.invokeMethod("setLanguage",type)
        }
    }

    fun setTextScale() {
        getFlutterEngine()?.let {
            //设置字体缩放
            val channel = MethodChannel(it.dartExecutor, "wework/flutter/text")
            val data = HashMap<String, Any>()
            // "system" is true when FontEngine's scale mode is 0, and "scale" carries its scale
            // value, both sent in one map to the text channel.
            data["system"] = FontEngine.getInstance().getScaleMode() == 0
            data["scale"] = FontEngine.getInstance().getScale()
            channel.invokeMethod("setTextScale", data)
        }
    }

    /**
     * FlutterFragment relies on its host activity to forward these callbacks, so each override
     * below passes the event on when the fragment exists.
     */
    override fun onPostResume() {
        super.onPostResume()
        flutterFragment?.onPostResume()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        flutterFragment?.onNewIntent(intent)
    }

    override fun onBackClick() {
        flutterFragment?.onBackPressed()
    }

    /**
     * Always true, which makes onKeyUp consume every back-key release.
     */
    fun isOnKeyUpHandled(): Boolean {
        return true
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment?.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        flutterFragment?.onUserLeaveHint()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        flutterFragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Both FlutterEngineConfigurator hooks are empty; channel registration happens in initView
     * instead.
     */
    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    }

    /**
     * Reads the engine options from the Intent and, after recreation, the saved engine name, then
     * resolves the engine before super.onCreate so later lookups return that same instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (intent.hasExtra(EXTRA_KEY_CACHED_ENGINE_NAME)) {
            cachedEngineName = intent.getStringExtra(EXTRA_KEY_CACHED_ENGINE_NAME)
        }
        if (intent.hasExtra(EXTRA_FORCE_NEW_ENGINE)) {
            forceNewEngine = intent.getBooleanExtra(EXTRA_FORCE_NEW_ENGINE, false)
        }

        if (savedInstanceState != null && savedInstanceState.containsKey(SIS_KEY_ENGINE_NAME)) {
            // 如果是有保存着引擎名字信息，则重新取回该名字对应的 Flutter 引擎
            engineName = savedInstanceState.getString(SIS_KEY_ENGINE_NAME)
            // Restored engine is assigned directly, so getFlutterEngine returns it and skips the
            // cached, main and new-engine choices.
            engine = EngineGroupManager.getEngine(engineName!!)
        }

        // Throws if no engine could be obtained, because initFlutterEngine asserts non-null.
        initFlutterEngine()

        super.onCreate(savedInstanceState)
    }

    /**
     * Only engineName is saved; a cached name passed by Intent is read again from the Intent on
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // 保存引擎名，重建时用于取回引擎
        if (engineName != null) {
            outState.putString(SIS_KEY_ENGINE_NAME, engineName)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Callbacks added here receive every result that onActivityResult dispatches, until removed.
     */
    fun addFlutterActivityCallbacks(callbacks: FlutterActivityCallbacks) {
        observerList.addCallback(callbacks)
    }

    fun removeFlutterActivityCallbacks(callbacks: FlutterActivityCallbacks) {
        observerList.removeCallback(callbacks)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Observers see the result first, then request code 256 is handled as a date-range picker
        // result.
        observerList.dispatchActivityResult(requestCode, resultCode, data)
        // 解析 Picker 页面返回的日期范围
        if (requestCode == 256)  {
            data?.getByteArrayExtra("result")?.let { PickerApi.PickerDateRange.parseFrom(it) }
        }
    }

    /**
     * SwipeHandler hooks used by the router channel to turn swipe-back on or off for the Flutter
     * page.
     */
    override fun disableSwipeAble() {
        setSwipeBackEnabled(false)
    }

    override fun enableSwipeAble() {
        setSwipeBackEnabled(true)
    }

    /**
     * Tells the router channel to destroy with true for any engine other than "main".
     */
    open fun onDestroyFlutter() {
        channel.destroy(getEngineName() != "main")
    }

    /**
     * Releases channel implementations, then the engine: the main engine through
     * releaseMainEngine, a generated or restored engine by engineName; when the engine came from a
     * cached name engineName is null, so neither release runs.
     */
    override fun onDestroy() {
        super.onDestroy()
        onDestroyFlutter()
        userApiImpl?.onDestroy()
        reportApiImpl?.onDestroy()
        // 释放引擎
        if (getEngineName() == "main") {
            EngineGroupManager.releaseMainEngine()
        } else {
            if (engineName != null && engineName != "main") {
                EngineGroupManager.releaseTempEngine(engineName!!)
            }
        }
    }

    override fun getTopBarBackgroundColor(): Int {
        return WwUtil.getColor(R.color.top_bar_background)
    }

    /**
     * Applies the app's font scale to the configuration each time resources are requested;
     * example: a scale of 1.15 sets fontScale to 1.15 and updates the resources, while 1f leaves
     * the system value untouched.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null) {
            var globalConfig = resources.configuration
            val fontScale = FontEngine.currentFontScale()
            if (globalConfig != null) {
                if (fontScale != 1f) {
                    globalConfig.fontScale = fontScale
                    resources.updateConfiguration(globalConfig, resources.displayMetrics)
                }
            }
        }
        return resources
    }

}
