package com.tencent.wemeet.sdk.collection

/**
 * 键值双向映射接口，实现双向查找功能
 */
interface MutableBiMap<K : Any, V : Any> : MutableMap<K, V>, BiMap<K, V> {
    /** 获取反向映射（值→键） */
    override val inverse: MutableBiMap<V, K>

    /** 强制添加键值对，即使值已存在 */
    fun forcePut(key: K, value: V): V?

    /** 返回可变值集合 */
    override val values: MutableSet<V>
}
