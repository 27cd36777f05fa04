/*
 * Mutable event holder whose optional Bundle of params defaults to null.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class DismissSpecifiedHost(
        var params: Bundle? = null
)
