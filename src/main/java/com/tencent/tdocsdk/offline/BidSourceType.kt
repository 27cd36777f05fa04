package com.tencent.tdocsdk.offline

/**
 * Records where a bid value came from. UNKNOWN covers anything else.
 */
enum class BidSourceType {
    UNKNOWN,            // 未知
    DVER_CACHE,         // 缓存 dver
    CREATE_DEFAULT,     // 新建自带
    URL_QUERY           // url query 获取
}
