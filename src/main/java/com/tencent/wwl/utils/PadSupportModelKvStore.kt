/*
 * Each call returns the multi-process MMKV instance with the fixed ID android_pad_support_model.
 */
package com.tencent.wwl.utils

import com.tencent.mmkv.MMKV

object PadSupportModelKvStore : () -> MMKV {
    override fun invoke(): MMKV {
        return MMKV.mmkvWithID("android_pad_support_model", MMKV.MULTI_PROCESS_MODE)
    }
}
