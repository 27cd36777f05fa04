/*
 * Wraps a Variant map payload, which can be replaced after construction.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.appcommon.Variant

class UserListPrivateChatEvent(var data: Variant.Map)
