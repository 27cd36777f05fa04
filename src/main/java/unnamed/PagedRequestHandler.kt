/*
 * Contract for loading a paged list. A first request is built from a Bundle, an optional follow-up
 * request is built from the last response, and each response is turned into ListItem5 rows.
 * convertResponses flattens all responses, in order, into one list. When isCacheEnabled, it reuses
 * rows stored in getCache under the response object itself, so RESPONSE's equals and hashCode
 * decide cache hits. By default there is no next page, shouldAcceptResponse rejects every response
 * and hasMore is always true.
 */
package unnamed

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import com.tencent.wework.common.utils.WwUtil

/**
 * 负责分页列表加载
 */
interface PagedRequestHandler<REQUEST, RESPONSE : Any> : RequestCallback2<REQUEST, RESPONSE> {
    /**
     * 请求
     */
    fun createRequest(data: Bundle?): REQUEST

    /**
     * 下一页请求
     */
    fun nextRequest(lastRsp: RESPONSE, data: Bundle?): REQUEST? {
        // A null request means no further page is loaded.
        return null
    }

    /**
     * 转换
     */
    fun convertResponse(rsp: RESPONSE): List<ListItem5>

    /**
     * 转换，启用缓存时复用已转换的结果
     */
    fun convertResponses(rspList: List<RESPONSE>): List<ListItem5> {
        val result = ArrayList<ListItem5>()
        // The current night mode is pushed into WwUtil and the theme is applied before any
        // response is converted.
        WwUtil.appCompatMode = AppCompatDelegate.getDefaultNightMode()
        WwUtil.applyThemeMode(WwUtil.getThemeMode())
        val list = rspList.map { item ->
            if (isCacheEnabled()) {
                var cacheItems = getCache()[item]
                // Cache miss: convert once and store the rows for later calls.
                if (cacheItems == null) {
                    cacheItems = convertResponse(item)
                    getCache()[item] = cacheItems
                }
                cacheItems
            } else {
                convertResponse(item)
            }
        }

        for (item in list) result.addAll(item)
        return result
    }

    fun getCache (): MutableMap<Any, List<ListItem5>>

    /**
     * 验证数据
     */
    fun shouldAcceptResponse(rsp: RESPONSE, isFromCache: Boolean): Boolean {
        // Default rejects every response, so implementations must override this to accept data.
        return false
    }

    fun hasMore(rsp: RESPONSE): Boolean {
        return true
    }

    /**
     * 是否启用
     */
    fun isEnable (): Boolean

    /**
     * 加载中状态
     */
    fun isLoading(): Boolean

    /**
     * 是否支持下拉刷新
     */
    fun isRefreshable(): Boolean

    /**
     * 是否支持缓存
     */
    fun isCacheEnabled(): Boolean

    fun getResponses(): List<RESPONSE>

    fun setAutoRefresh(autoRefresh: Boolean)

    fun setResponses(responses: MutableList<RESPONSE>)

    fun setRefreshing(refreshing: Boolean)

    fun setShowLoading(show: Boolean)
}
