/*
 * Keeps one process-wide FlutterEngineGroup and hands out Flutter engines spawned from it, caching
 * them in FlutterEngineCache by name. The group is built lazily on first use of engineGroup, after
 * a one-time hotload check and the computation of its shell arguments. getMainEngine creates or
 * reuses the engine cached as "main", and getTempEngine makes sure that engine exists before
 * creating or reusing a named one. releaseTempEngine removes a named engine from the cache and
 * destroys it. Every newly created engine gets a FlutterChannelServer and a
 * WkPlatformViewRegistrar before it is cached, and all state lives in the companion object.
 */
package com.tencent.wework.flutter.enginegroup

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.annotation.Keep
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.FlutterChannelServer
import io.flutter.FlutterInjector
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.embedding.engine.loader.FlutterLoader
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ConfigManager2
import unnamed.FeatureSwitch
import unnamed.FieldAccessor
import unnamed.Logger3
import unnamed.PackageManagerWrapper
import unnamed.WkPlatformViewRegistrar

@Keep
class EngineGroupManager {
    companion object {
        /**
         * initHotloadSo runs before shellArgs is read; shellArgs calls it again, but the
         * AtomicBoolean lets only the first call act.
         */
        private val engines by lazy {
            initHotloadSo()
            FlutterEngineGroup(context, shellArgs.toTypedArray())
        }

        val engineGroup: FlutterEngineGroup
            get() = engines

        // Until the Flutter loader is initialized, hands out a wrapped PackageManager.
        private val lazyContext by lazy {
            // The loader's state is checked on every getPackageManager call, so the real manager
            // is returned as soon as the loader reports that it is initialized.
            object : ContextWrapper(WwUtil.APPLICATION_CONTEXT) {
                override fun getPackageManager(): PackageManager {
                    val loader = FlutterInjector.instance().flutterLoader()
                    // This is the reflective extension at the end of the companion, which caches
                    // only a true result.
                    val initialized = loader.isInitialized()
                    if (initialized) {
                        return super.getPackageManager()
                    }
                    return object : PackageManagerWrapper(super.getPackageManager()) {
                        @Throws(PackageManager.NameNotFoundException::class)
                        override fun getApplicationInfo(packageName: String, flags: Int): ApplicationInfo {
                            return super.getApplicationInfo(packageName, flags)
                        }
                    }
                }
            }
        }

        val context: Context
            get() = lazyContext

        /**
         * Set to true by every getMainEngine call and to false by releaseMainEngine; releasing
         * does not remove or destroy the cached engine.
         */
        private var mainEngineReady: Boolean = false
        /**
         * Holds a true result of the reflective loader check so the field is read only until it is
         * first seen as set.
         */
        private var initialized = false

        @Suppress("ktlint")
        private fun findSoFile(name: String): File? {
            if (hotloadEnabled == false) {
                return null
            }
            synchronized(this) {
                if (hotloadEnabled == null) {
                }
            }
            if (hotloadEnabled != true) {
                return null
            }
            return null
        }

        /**
         * LinkedHashSet keeps the flags in insertion order and drops duplicates before they become
         * the group's argument array.
         */
        private val shellArgs by lazy {
            val set = LinkedHashSet<String>()
            initHotloadSo()
            val libApp = findSoFile("libapp.so")
            if (hotloadEnabled == true) {
            }
            // With no file found, the set stays empty and the group starts with no extra shell
            // arguments.
            if (libApp != null) {
                // Three library candidates are listed: the found file's absolute path, the bare
                // name, and nativeLibraryDir plus "/libapp.so".
                try {
                    set += "--aot-shared-library-name=${libApp.absolutePath}"
                    set += "--aot-shared-library-name=libapp.so"
                    set += "--aot-shared-library-name=${WwUtil.APPLICATION_CONTEXT.applicationInfo.nativeLibraryDir}/libapp.so"
                } catch (t: Throwable) {
                    // If building the first flags throws, the bare name is still added, and the
                    // native-library path too if applicationInfo can be read.
                    set += "--aot-shared-library-name=libapp.so"
                    try {
                        set += "--aot-shared-library-name=${WwUtil.APPLICATION_CONTEXT.applicationInfo.nativeLibraryDir}/libapp.so"
                    } catch (t: Throwable) {
                    }
                }
            }
            set
        }

        fun isMainEngineReady(): Boolean {
            return mainEngineReady
        }

        fun getMainEngine(): FlutterEngine {
            Logger3.info("EngineGroupManager", "getMainEngine start")
            var mainEngine = FlutterEngineCache.getInstance().get("main")
            val vid = FeatureSwitch.getVid()
            val mainEngine2 = FlutterEngineCache.getInstance().get("main_$vid")

            // Example: with vid 0 only a missing "main" triggers creation; with vid 5, a cached
            // "main" but no "main_5" entry gives mainEngine != null, so a new engine replaces the
            // "main" entry.
            if (mainEngine == null || (vid != 0L && mainEngine != mainEngine2)) {
                Logger3.info(
                    "EngineGroupManager",
                    "getMainEngine create start vid:",
                    vid,
                    " mainEngine null? ",
                    mainEngine != null,
                    mainEngine2 != null,
                    mainEngine != mainEngine2,
                )
                // Spawn the main engine from the shared engine group.
                mainEngine = engineGroup.createAndRunEngine(
                    context,
                    DartExecutor.DartEntrypoint.createDefault(),
                )
                // Binding happens only on creation; a reused engine already had both attached when
                // it was made.
                FlutterChannelServer(mainEngine)
                WkPlatformViewRegistrar(mainEngine)
                FlutterEngineCache.getInstance().put("main", mainEngine)
                // Storing under both keys makes the next call with the same vid find them equal
                // and skip creation.
                FlutterEngineCache.getInstance().put("main_$vid", mainEngine)
                Logger3.info("EngineGroupManager", "getMainEngine create end")
            }
            mainEngineReady = true
            return mainEngine
        }

        fun releaseMainEngine() {
            Logger3.info("EngineGroupManager", "releaseMainEngine")
            mainEngineReady = false
        }

        private val hotloadStarted = AtomicBoolean(false)
        private var hotloadEnabled: Boolean? = null

        @JvmStatic
        val isHotloadApp: Boolean
            get() = try {
                // Only the exact string "false" disables hotload; a null or any other value counts
                // as enabled.
                !"false".equals(ConfigManager2.getInstance().getConfigOption("patch_config_flutter_libso_global_enable"))
            } catch (t: Throwable) {
                Logger3.error("EngineGroupManager", "isHotloadApp default true")
                // A failed config read also counts as enabled.
                true
            }

        private fun initHotloadSo() {
            // compareAndSet runs first, so the one-time flag is spent on the first call even when
            // the config says hotload is off.
            if (hotloadStarted.compareAndSet(false, true) && isHotloadApp) {
                Logger3.info("EngineGroupManager", "init so hotload...")
            }
        }

        /** A temporary engine runs the Dart function named after its window; without one, main. */
        internal fun getTempEngineEntrypoint(window: String?): DartExecutor.DartEntrypoint {
            val default = DartExecutor.DartEntrypoint.createDefault()
            // Example: window "chat" gives an entrypoint named "chat" in the default bundle; null
            // or "" gives the default entrypoint.
            return if (window.isNullOrEmpty()) default else DartExecutor.DartEntrypoint(default.pathToBundle, window)
        }

        fun getEngine(engineName: String): FlutterEngine? {
            return getTempEngine(engineName, null)
        }

        fun getTempEngine(engineName: String, window: String?, preLoad: Boolean = false): FlutterEngine? {
            Logger3.info("EngineGroupManager", "getTempEngine start engineName:$engineName")
            // Only the "main" key is checked here, so the vid comparison in getMainEngine runs
            // only when no main engine is cached.
            if (!FlutterEngineCache.getInstance().contains("main")) {
                getMainEngine()
            }
            var tempEngine = FlutterEngineCache.getInstance().get(engineName)
            if (tempEngine == null) {
                try {
                    Logger3.info("EngineGroupManager", "getTempEngine create start engineName:$engineName")
                    val entrypoint by lazy { getTempEngineEntrypoint(window) }
                    tempEngine = EngineBindings(window).createEngine()

                    FlutterChannelServer(tempEngine)
                    WkPlatformViewRegistrar(tempEngine)
                    Logger3.info("EngineGroupManager", "getTempEngine create end engineName:$engineName")
                } catch (t: Throwable) {
                    // On failure the stack trace is printed and tempEngine stays null, which is
                    // what the caller receives.
                    t.printStackTrace()
                }
                // Caching by engineName makes later calls with the same name reuse this engine.
                FlutterEngineCache.getInstance().put(engineName, tempEngine)
            }
            return tempEngine
        }

        fun releaseTempEngine(engineName: String) {
            Logger3.info("EngineGroupManager", "releaseTempEngine engineName:$engineName")
            val tempEngine = FlutterEngineCache.getInstance().get(engineName)
            if (tempEngine != null) {
                // Removed from the cache before being destroyed, so no later lookup by this name
                // returns the destroyed engine.
                FlutterEngineCache.getInstance().remove(engineName)
                tempEngine?.destroy()
            }
        }
        fun FlutterLoader.isInitialized(): Boolean {
            if (initialized) return true
            try {
                // FieldAccessor reads the loader's "initialized" field by name, because the check
                // is not taken from a public member here.
                val field = "initialized"
                val pBool = FieldAccessor<Boolean>(this, field, Boolean::class.java.name)
                initialized = pBool.get()
            } catch (t: Throwable) {
                // A failed read returns false without caching, so the next call tries again.
                return false
            }
            return initialized
        }
    }
}
