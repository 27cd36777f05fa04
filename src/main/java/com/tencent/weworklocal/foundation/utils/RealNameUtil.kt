/*
 * Reports whether SaaS real names are enabled, as WwUtil says.
 */
package com.tencent.weworklocal.foundation.utils

import com.tencent.wework.common.utils.WwUtil

object RealNameUtil {
    fun useSaasRealName(): Boolean {
        return WwUtil.instance.isSaasRealNameEnabled()
    }
}
