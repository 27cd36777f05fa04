/*
 * Lists the content kinds of a view and maps an integer index to a kind by its declaration
 * position.
 */
package com.tencent.wemeet.module.video.view

/**
 * 画面内容类型
 */
enum class CustomVideoViewType {
    Video, Web, Empty;

    companion object {

        private val VALUES_CACHE = values()

        /**
         * Index 0 is Video, 1 is Web and 2 is Empty; any other index throws
         * ArrayIndexOutOfBoundsException.
         */
        fun fromIndex(index: Int): CustomVideoViewType {
            return VALUES_CACHE[index]
        }
    }
}
