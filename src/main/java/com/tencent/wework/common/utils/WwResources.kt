/*
 * Wraps an existing Resources and sends each overridden getter's id through
 * WwResourceMap.tryReplaceResources before calling the inherited Resources code. A swapped id is
 * therefore read from the assets, metrics and configuration the wrapped object had at
 * construction, and getters not overridden here never swap. replaceResource installs the wrapper
 * by setting a context's mResources field through reflection. It does so only when the companion's
 * enable flag is on, the process is the main one and the context does not already hold a
 * WwResources. onConfigurationChanged then pushes later configuration changes into the installed
 * wrapper.
 */
package com.tencent.wework.common.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import com.tencent.wework.foundation.annotation.Export
import kotlin.jvm.JvmField
import unnamed.AppConfig
import unnamed.Logger3

/**
 * 用于替换资源的Resources, 按WwResourceMap中的后缀取对应资源
 */
@Export(types = ["mail", "local"])
class WwResources(val resources: Resources) : Resources(
    resources.assets,
    resources.displayMetrics, resources.configuration
) {

    /**
     * Names are looked up on the wrapped object, while the value is read through this instance's
     * own inherited implementation.
     */
    override fun getColor(id: Int, theme: Theme?): Int {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getColor(replaceId, theme)
    }

    override fun getColorStateList(id: Int, theme: Theme?): ColorStateList {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getColorStateList(replaceId, theme)
    }

    override fun getDimension(id: Int): Float {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getDimension(replaceId)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getDimensionPixelOffset(replaceId)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getDimensionPixelSize(replaceId)
    }

    override fun getDrawable(id: Int, theme: Theme?): Drawable? {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getDrawable(replaceId, theme)
    }

    override fun getDrawableForDensity(id: Int, density: Int, theme: Theme?): Drawable? {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getDrawableForDensity(replaceId, density, theme)
    }

    override fun getQuantityText(id: Int, quantity: Int): CharSequence {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getQuantityText(replaceId, quantity)
    }

    override fun getText(id: Int): CharSequence {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getText(replaceId)
    }

    override fun getTextArray(id: Int): Array<CharSequence> {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getTextArray(replaceId)
    }

    /**
     * getValue is overridden as well, so code that reads raw typed values gets the swapped id too.
     */
    override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        super.getValue(replaceId, outValue, resolveRefs)
    }

    override fun getText(id: Int, def: CharSequence): CharSequence {
        val replaceId = WwResourceMap.tryReplaceResources(resources, id)
        return super.getText(replaceId, def)
    }

    companion object {
        private const val TAG = "WwResources"

        @JvmField
        var applicationBaseContext: Context? = null

        /**
         * Gates installing the wrapper, while WwResourceMap.enable gates swapping ids inside an
         * installed wrapper; both must be on for any change.
         */
        @JvmField
        var enable: Boolean = false   // 灰度开关

        /**
         * Evaluated once per process by comparing WwUtil.processName with the name WwUtil reports
         * for the app context.
         */
        private val isMainProcess by lazy {
            WwUtil.processName == WwUtil.getProcessName(WwUtil.appContext)
        }

        @JvmStatic
        fun onConfigurationChanged(context: Context, configuration: Configuration?) {
            val curResources = context.resources
            // A context still holding a plain Resources is left untouched here.
            if (curResources is WwResources) {
                curResources.updateConfiguration(configuration, curResources.displayMetrics)
            }
        }

        /**
         * 用WwResources替换context的mResources
         */
        @JvmStatic
        fun replaceResource(context: Context?) {
            if (context == null) {
                return
            }
            if (!isReplaceEnabled()) {
                return
            }

            val curResources = context.resources
            // Returning here keeps a wrapper from being wrapped a second time.
            if (curResources is WwResources) {
                return
            }

            val baseContext = applicationBaseContext
            val wwResources = WwResources(curResources)
            // getDeclaredField looks only at the context's runtime class, not its superclasses. If
            // that class does not declare mResources, the exception is logged and the context
            // keeps its original Resources.
            val clz: Class<*> = context.javaClass
            try {
                val wwResourcesField = clz.getDeclaredField("mResources")
                wwResourcesField.isAccessible = true
                wwResourcesField[context] = wwResources
            } catch (exc: Exception) {
                Logger3.error(TAG, "替换mResources失败")
                Logger3.error(TAG, exc)
            }
        }

        /**
         * The gray-release flag is checked before the process, so a disabled flag returns false
         * without evaluating isMainProcess.
         */
        fun isReplaceEnabled(): Boolean {
            if (!enable) {
                Logger3.info(TAG, "enable:$enable")
                if (!AppConfig.isReleaseBuild()) {
                    Logger3.info(TAG, "灰度关闭，不替换")
                }
                return false
            }

            if (!isMainProcess) {
                Logger3.info(TAG, "非主线程，不替换")
                return false
            }
            return true
        }
    }
}
