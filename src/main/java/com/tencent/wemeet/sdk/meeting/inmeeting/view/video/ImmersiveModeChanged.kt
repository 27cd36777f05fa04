/*
 * Holds a single flag telling whether immersive mode is being entered.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting.view.video

data class ImmersiveModeChanged(val enterImmersive: Boolean)
