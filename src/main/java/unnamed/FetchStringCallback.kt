package unnamed

import unnamed.Callback7 as ResultCallback

/**
 * Implementations return nothing directly; the string for key arrives only through callback.
 */
interface FetchStringCallback {
    /**
     *
     * 获取对应 key 的 string 内容，结果同步至 callback
     *
     */
    fun fetchString(
        key: Long,
        callback: ResultCallback<String>
    )
}
