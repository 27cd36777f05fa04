/*
 * Immutable value with one flag; two instances are equal when flags match.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

data class DismissUserList(
        val isWebinar: Boolean
)
