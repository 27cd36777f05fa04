/*
 * Runnable singleton whose run ends the current process through WwUtil.killProcess when executed.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.common.utils.WwUtil

class DelayedCallback private constructor() : Runnable {

    override fun run() {
        WwUtil.killProcess()
    }

    companion object {
        val instance = DelayedCallback()
    }
}
