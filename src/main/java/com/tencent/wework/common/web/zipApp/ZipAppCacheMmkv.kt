/*
 * Calls MMKV.mmkvWithID in multi-process mode with ZipAppCache.mmkvId whenever invoked as a
 * function.
 */
package com.tencent.wework.common.web.zipApp

import com.tencent.mmkv.MMKV

internal object ZipAppCacheMmkv : () -> MMKV {
    override fun invoke(): MMKV {
        return MMKV.mmkvWithID( ZipAppCache.mmkvId, MMKV.MULTI_PROCESS_MODE)
    }

}
