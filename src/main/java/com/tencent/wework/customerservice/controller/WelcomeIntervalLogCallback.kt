/*
 * A shared callback that only logs the interval returned by FetchWelcomeMessageIntervalTime, under
 * the activity's tag; code and extra are ignored.
 */
package com.tencent.wework.customerservice.controller

import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback
import unnamed.Logger

object WelcomeIntervalLogCallback : ICommonThreeIntCallback{
    override fun onResult(code:Int,  interval: Int, extra: Int) {
        Logger.info(EnterpriseGrpWelcomeMessageSetTimeInternalActivity.TAG, "mInternalTime:$interval")
    }
}
