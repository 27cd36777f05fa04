/*
 * Lists the page kinds and maps an integer index to a kind by its declaration position.
 */
package com.tencent.wemeet.module.video.view

/**
 * 画面内容类型
 * Page: 标准分页，每页显示多路视频画面
 * BigPageVideo：特殊分页类型，视频画面占满整个区域
 * BigPageWeb: 特殊分页类型，占满整个区域显示画面内容
 */
enum class CustomVideoPageType {
    Page,
    BigPageVideo,
    BigPageWeb;

    companion object {

        /**
         * The array is cached once because values() returns a new copy on every call.
         */
        private val VALUES_CACHE = values()

        /**
         * The index must be 0 to 2 (Page, BigPageVideo, BigPageWeb); any other value throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): CustomVideoPageType {
            return VALUES_CACHE[index]
        }
    }
}
