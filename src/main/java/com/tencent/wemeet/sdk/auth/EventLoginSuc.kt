/*
 * Event posted to the default EventBus after a successful login.
 */
package com.tencent.wemeet.sdk.auth

data class EventLoginSuc(val param: Any?)
