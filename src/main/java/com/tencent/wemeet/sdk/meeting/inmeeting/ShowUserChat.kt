package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle
import com.tencent.wemeet.sdk.base.BaseBottomSheetFragment

/**
 * Event for showing the chat with a user.
 */

class ShowUserChat(val params:Bundle? = null,val host:BaseBottomSheetFragment.Host)
