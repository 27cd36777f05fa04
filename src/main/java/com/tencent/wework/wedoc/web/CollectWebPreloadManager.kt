/*
 * Keeps at most one hidden collect-form web fragment per activity, keyed by the activity's hash
 * code, so a form page can be shown without building a new fragment. preloadCollectWebFragment
 * adds the fragment to a container and hides it. showCollectWeb later gives it the URL and JSON
 * data, then shows it with animations on the back stack. releaseCollectWebFragment removes it and
 * drops its map entry. Every public method is gated by isPreloadEnabled, and show also requires
 * the URL to fit the active form URL scheme; a false result means the caller must open the page
 * another way.
 */
package com.tencent.wework.wedoc.web

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.office.api.ITencentOffice
import com.tencent.wework.statistics.SS
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import unnamed.AnimRes
import unnamed.ConfigItem
import unnamed.Logger

// 是否使用了新的收集表URL
internal val isNewFormsURLEnabled: Boolean by lazy {
    // Read once on first access and cached by lazy for the life of the process, so later changes
    // to the setting are not seen here.
    ITencentOffice.instance.isTencentOfficeCollectEnabled()
}

/**
 * 收集表Fragment 预加载管理类
 */
object CollectWebPreloadManager {
    private const val TAG = "CollectWebPreloadManager"
    private const val KEY_PRELOAD_CONFIG = "key_preload_config"
    private val isConfigInited = AtomicBoolean(false)
    private val config = ConfigItem(KEY_PRELOAD_CONFIG, 0L)
    /**
     * Holds an entry from preload until release; SparseArray has no synchronization of its own.
     */
    private val fragmentMap = SparseArray<WeDocCollectWebFragment>()

    private fun initPreloadConfig() {
        isConfigInited.compareAndSet(false, true)
    }

    private fun isUrlSupportPreload(url: String): Boolean {
        if (isNewFormsURLEnabled) {
            Logger.info(TAG, "newFormsURL: enabled")
            // Pattern.matches needs the whole URL to match, so only one path segment may follow
            // /forms/. For example, ".../forms/abc" and ".../forms/abc?x=1" match, while
            // ".../forms/abc/edit" and ".../forms/" do not.
            if (Pattern.matches("https://doc.weixin.qq.com/forms/[^/]+", url)) {
                Logger.info(TAG, "support preload: $url")
                return true
            }
        } else {
            Logger.info(TAG, "newFormsURL: disabled")
            // The older scheme is a plain prefix test, so any path or query after /formcol is
            // accepted.
            if (url.startsWith("https://doc.weixin.qq.com/formcol")) {
                Logger.info(TAG, "support preload: $url")
                return true
            }
        }
        Logger.info(TAG, "do not support preload: $url")
        return false
    }

    private fun isPreloadEnabled(activity: SuperActivity): Boolean {
        val ret = false
        return ret
    }

    fun preloadCollectWebFragment(activity: SuperActivity, @IdRes containerId: Int) {
        initPreloadConfig()

        if (!isPreloadEnabled(activity)) {
            return
        }
        // An activity that already has an entry is left alone, so repeated preload calls add only
        // one fragment.
        val hashCode = activity.hashCode()
        if(fragmentMap.indexOfKey(hashCode) < 0){
            // Without the container view in the current layout no fragment is created and nothing
            // is recorded, so showCollectWeb later returns false.
            if(activity.findViewById<View>(containerId) != null) {
                val fragment = WeDocCollectWebFragment()
                fragment.setArguments(activity)
                activity.supportFragmentManager.beginTransaction()
                    .apply {
                        // 放入容器后先隐藏，等待展示
                        add(containerId, fragment, "collect_web_fragment")
                        hide(fragment)
                        // A failed commit is only logged; the fragment is still put into the map
                        // below.
                        runCatching { commitAllowingStateLoss() }
                            .onFailure { Logger.error(TAG, "preloadCollectWebFragment commitAllowingStateLoss", it) }
                    }
                fragmentMap.put(hashCode, fragment)
                SS.report(79505456, "collect_fragment_preload", 1)
                Logger.info(TAG, "preloadCollectWebFragment. activity=$activity")
            } else {
                Logger.warn(TAG, "preloadCollectWebFragment: container not found, activity=$activity, resId=$containerId")
            }
        }
    }

    fun releaseCollectWebFragment(activity: SuperActivity){
        if (!isPreloadEnabled(activity)) {
            return
        }
        val hashCode = activity.hashCode()
        val fragment: WeDocCollectWebFragment? = fragmentMap[hashCode]
        // The entry is dropped before the transaction, so the map no longer holds the fragment
        // even if the removal commit throws.
        fragmentMap.delete(hashCode)
        if(fragment != null){
            runCatching {
                activity.supportFragmentManager.beginTransaction()
                    .apply {
                        // 移除预加载的Fragment并提交
                        remove(fragment)
                        commitAllowingStateLoss()
                    }
                SS.report(79505456, "collect_fragment_release", 1)
            }.onFailure { Logger.error(TAG, "releaseCollectWebFragment commitAllowingStateLoss", it) }
        }
        Logger.info(TAG, "releaseCollectWebFragment, activity=$activity")
    }

    fun showCollectWeb(activity: SuperActivity, url: String, json: String): Boolean {
        // The URL check runs first, so unsupported URLs return false without touching the map.
        if (!isUrlSupportPreload(url)) {
            return false
        }
        if (!isPreloadEnabled(activity)) {
            return false
        }
        Logger.info(TAG, "showCollectWeb. activity=$activity, url=$url, json=$json")
        val fragment = fragmentMap[activity.hashCode()]
        if (fragment == null) {
            Logger.warn(TAG, "do preload first, activity=$activity")
            return false
        } else {
            // If the web view has moved away from the preload URL, checkReused calls
            // checkAndLoadUrl and returns false, so this call declines and the fragment stays
            // hidden.
            val reused = fragment.checkReused()
            if (reused) {
                // Data is set before the show transaction is committed.
                fragment.setData(WeDocCollectWebFragment.CollectWebData(url, json))
                activity.supportFragmentManager.beginTransaction()
                    .apply {
                        // The same pair is used for enter/exit and pop enter/exit, so showing and
                        // popping back animate alike.
                        setCustomAnimations(
                            AnimRes.enterAnim,
                            AnimRes.exitAnim,
                            AnimRes.enterAnim,
                            AnimRes.exitAnim
                        )
                        // 展示已隐藏的Fragment，并加入返回栈
                        show(fragment)
                        // Being on the back stack lets popBackStack in
                        // BasePreloadFragment.handleBack undo the show, which hides the fragment
                        // again instead of removing it.
                        addToBackStack("collect_web_fragment")
                        runCatching {
                            commitAllowingStateLoss()
                            SS.report(79505456, "collect_fragment_show", 1)
                        }.onFailure {
                            Logger.error(TAG, "showCollectWeb commitAllowingStateLoss", it)
                            // This non-local return makes showCollectWeb return false; the show
                            // statistic is skipped because the commit threw first.
                            return false
                        }
                    }
                return true
            }
            return false
        }
    }
}
