/*
 * Hosts a Flutter engine in a fragment. Exceptions from several base-class lifecycle callbacks are
 * caught and logged at debug level rather than propagated. The nested Builder packs its
 * configuration into an arguments Bundle. The fragment later reads two of those keys,
 * "call_super_post_resume" and "show_splash_screen", to decide whether to forward onPostResume and
 * whether to show a themed splash screen. When the fragment has no arguments, both behaviours
 * default to enabled.
 */
package com.tencent.wework.flutter.controller

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.tencent.wework.common.utils.WwUtil
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.embedding.android.SplashScreen
import io.flutter.embedding.android.TransparencyMode
import unnamed.ThemedSplashScreen

class WWFlutterFragment : FlutterFragment() {
    companion object {
        const val TAG = "WWFlutterFragment"

        /**
         * Goes through the secondary Builder constructor, so the fragment built is a plain
         * WWFlutterFragment bound to the cached engine identified by engineId.
         */
        fun withCachedEngine(engineId: String): Builder {
            return Builder(engineId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // If base setup throws partway, the error is logged and dropped, and the fragment
            // carries on with whatever state the base class reached.
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            Log.d(TAG, "onCreate exception: $e")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var view: View? = null
        try {
            // If the base call throws, view stays null and null is returned, so the host gets no
            // Flutter view for this fragment.
            view = super.onCreateView(inflater, container, savedInstanceState)
        } catch (e: Exception) {
            Log.d(TAG, "onCreateView exception: $e")
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        try {
            super.onPause()
        } catch (e: Exception) {
            Log.d(TAG, "onPause exception: $e")
        }
    }

    override fun onPostResume() {
        try {
            // Skipped only when the arguments explicitly hold false for call_super_post_resume. A
            // missing key or a missing Bundle both count as true.
            if (shouldCallSuperPostResume()) {
                super.onPostResume()
            }
        } catch (e: Exception) {
            Log.d(TAG, "onPostResume exception: $e")
        }
    }

    override fun onResume() {
        try {
            super.onResume()
        } catch (e: Exception) {
            Log.d(TAG, "onResume exception: $e")
        }
    }

    override fun onStart() {
        try {
            super.onStart()
        } catch (e: Exception) {
            Log.d(TAG, "onStart exception: $e")
        }
    }

    fun shouldCallSuperPostResume(): Boolean {
        val args = arguments
        return args == null || args.getBoolean(
            "call_super_post_resume",
            true
        )
    }

    override fun provideSplashScreen(): SplashScreen? {
        // A splash is shown only in surface render mode when show_splash_screen is not false. For
        // example, texture mode always yields null. The light or dark theme is chosen from
        // WwUtil.isDarkMode() at the moment this is called.
        return if (renderMode == RenderMode.surface && shouldShowSplashScreen()) {
            ThemedSplashScreen(WwUtil.isDarkMode())
        } else null
    }

    fun shouldShowSplashScreen(): Boolean {
        val args = arguments
        return args == null || args.getBoolean("show_splash_screen", true)
    }

    class Builder(
        private val fragmentClass: Class<out WWFlutterFragment>,
        private val engineId: String
    ) {
        /**
         * transparencyMode, handleDeeplinking and destroyEngineWithFragment have no setters, so
         * createArgs always writes these defaults for them. The engine therefore outlives the
         * fragment.
         */
        private var renderMode: RenderMode? = RenderMode.surface
        private var transparencyMode: TransparencyMode? = TransparencyMode.transparent
        private var shouldAttachEngineToActivity = true
        private var handleDeeplinking = false
        private var showSplashScreen = true
        private var callSuperPostResume = true
        private var destroyEngineWithFragment = false

        constructor(engineId: String) : this(WWFlutterFragment::class.java, engineId)

        fun setRenderMode(renderMode: RenderMode): Builder {
            this.renderMode = renderMode
            return this
        }

        fun setShouldAttachEngineToActivity(shouldAttachEngineToActivity: Boolean): Builder {
            this.shouldAttachEngineToActivity = shouldAttachEngineToActivity
            return this
        }

        fun setCallSuperPostResume(callSuperPostResume: Boolean): Builder {
            this.callSuperPostResume = callSuperPostResume
            return this
        }

        fun setShowSplashScreen(showSplashScreen: Boolean): Builder {
            this.showSplashScreen = showSplashScreen
            return this
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : FlutterFragment> build(): T {
            return try {
                // Requires an accessible no-argument constructor. Any reflection failure,
                // including the null check below, is rethrown wrapped with the class name.
                val frag = fragmentClass.getDeclaredConstructor()
                    .newInstance() as FlutterFragment?
                if (frag == null) {
                    throw RuntimeException(
                        "The FlutterFragment subclass sent in the constructor ("
                                + fragmentClass.canonicalName
                                + ") does not match the expected return type."
                    )
                }
                frag.setArguments(createArgs())
                // The cast to T is unchecked, so a mismatch between T and fragmentClass surfaces
                // as a ClassCastException at the caller, not here.
                frag as T
            } catch (e: Exception) {
                throw RuntimeException(
                    "Could not instantiate FlutterFragment subclass (" + fragmentClass.name + ")",
                    e
                )
            }
        }

        fun createArgs(): Bundle {
            val args = Bundle()
            args.putString("cached_engine_id", engineId)
            args.putBoolean("destroy_engine_with_fragment", destroyEngineWithFragment)
            args.putBoolean("handle_deeplinking", handleDeeplinking)
            // Enum values are stored by name, with surface and transparent as the fallbacks when a
            // field is null.
            args.putString(
                "flutterview_render_mode",
                if (renderMode != null) renderMode!!.name else RenderMode.surface.name
            )
            args.putString(
                "flutterview_transparency_mode",
                if (transparencyMode != null) transparencyMode!!.name else TransparencyMode.transparent.name
            )
            args.putBoolean("should_attach_engine_to_activity", shouldAttachEngineToActivity)
            // These two keys are read back by shouldShowSplashScreen and
            // shouldCallSuperPostResume.
            args.putBoolean("show_splash_screen", showSplashScreen)
            args.putBoolean("call_super_post_resume", callSuperPostResume)
            return args
        }
    }
}
