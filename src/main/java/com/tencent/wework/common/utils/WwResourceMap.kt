/*
 * Picks a resource-name suffix from the logged-in account's corp settings and swaps resource ids
 * for same-type resources whose entry name carries that suffix. onAccountLogin sets resSuffix,
 * whose setter clears cacheMap and turns enable on only for a non-empty suffix.
 * tryReplaceResources then checks an id against replaceSet, which is loaded once by reflection,
 * and resolves and caches the suffixed id. Since enable starts false, no id changes until
 * onAccountLogin has found a suffix.
 */
package com.tencent.wework.common.utils

import android.content.res.Resources
import com.tencent.wework.foundation.annotation.Export
import unnamed.AppConfig
import unnamed.CorpInfoService
import unnamed.FeatureSwitch
import unnamed.Logger3

@Export(types = ["mail", "local"])
object WwResourceMap {
    private const val TAG = "WwResources"

    /**
     * enable用来指定是否替换资源, resSuffix非空时开启
     */
    var enable = false

    /**
     * 资源名后缀, 设置时清空缓存并更新enable
     */
    var resSuffix: String = ""
        set(value) {
            // Clearing here stops ids resolved for an earlier suffix from being returned after the
            // suffix changes.
            cacheMap.clear()
            enable = value.isNotEmpty()
            field = value
        }
        get() = field

    /**
     * Maps an original id to the id found for the current suffix; 0 is stored when no suffixed
     * resource exists, so the name lookup is not repeated.
     */
    val cacheMap: MutableMap<Int, Int> = LinkedHashMap()

    /**
     * Computed on first access and never reloaded; if loading failed the set is empty and no id is
     * ever replaced.
     */
    val replaceSet: Set<Int> by lazy {
        initReplaceMap()
    }

    internal fun initReplaceMap(): Set<Int> {
        val resourceSetMap = HashSet<Int>()
        try {
            // The set is read from a static field by name; a missing class or field, or a value
            // that is not a set, is logged below and leaves the result empty.
            val clazz = Class.forName("com.tencent.wework.WwResourceSet")
            val field = clazz.getDeclaredField("resourceSet")
            val value = field.get(null) as Set<Int>
            resourceSetMap.addAll(value)
            Logger3.info(TAG, resourceSetMap.joinToString())
        } catch (e: Exception) {
            Logger3.error(TAG, e)
        }

        return resourceSetMap
    }

    @JvmStatic
    fun onAccountLogin() {
        val config = FeatureSwitch.getCorpConfig()
        Logger3.info(TAG, "onAccountLogin industryType:${config?.industryType}")
        val tmpResSuffix = when {
            // A corp account flagged as a property corp gets "_property" whatever its
            // industryType.
            FeatureSwitch.isCorpAccount() && CorpInfoService.getInstance().GetCorpInfoIntValueByKey("is_property_corp") > 0 -> {
                "_property"
            }

            else -> {
                // industryType对应的资源后缀
                when (config?.industryType) {
                    // Any industryType not listed here, or a null config, gives an empty suffix,
                    // which disables replacement.
                    2 -> "_edu"
                    7 -> "_highedu"
                    8 -> "_edutrain"
                    5 -> "_gov"
                    6 -> "_scb"
                    else -> ""
                }
            }
        }
        // Assigning only on change keeps the cache when the same kind of account logs in again.
        if (tmpResSuffix != resSuffix) {
            resSuffix = tmpResSuffix
            Logger3.info(TAG, "onAccountLogin suffix:$resSuffix")
        }
    }

    /**
     * 如果resId要替换资源, 则获取替换后的资源id, 获取失败返回原始resId
     */
    internal fun tryReplaceResources(resources: Resources, resId: Int): Int {
        // Id 0 never names a resource, so it is passed through unchanged.
        if (!enable || resId == 0) {
            return resId
        }

        val replaceId = if (replaceSet.contains(resId)) {
            // Example: entry "title" with suffix "_edu" looks up "title_edu" of the same type in
            // the same package; getIdentifier returns 0 when it does not exist.
            cacheMap[resId] ?: let {
                val entryName = resources.getResourceEntryName(resId)
                val packageName = resources.getResourcePackageName(resId)
                val newEntryName = entryName + resSuffix
                val resourceTypeName = resources.getResourceTypeName(resId)
                val newId = resources.getIdentifier(newEntryName, resourceTypeName, packageName)
                cacheMap[resId] = newId
                if (!AppConfig.isReleaseBuild()) {
                    Logger3.info(
                        TAG,
                        "replace resId $entryName ==> $newEntryName",
                        newId
                    )
                }
                if (newId > 0) newId else resId
            }
        } else {
            0
        }
        // 0 covers both an id not in replaceSet and a cached miss, so either way the original id
        // is used.
        return if (replaceId == 0) resId else replaceId
    }
}
