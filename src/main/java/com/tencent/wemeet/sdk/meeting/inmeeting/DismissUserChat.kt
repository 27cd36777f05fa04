/*
 * Not a data class, so instances compare by identity, not host.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

class DismissUserChat(
        val host: BaseBottomSheetFragment.Host
)
