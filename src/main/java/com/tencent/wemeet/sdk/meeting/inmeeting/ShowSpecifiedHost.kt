/*
 * Holds an optional Bundle of parameters in a data class.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class ShowSpecifiedHost(var params: Bundle? = null)
