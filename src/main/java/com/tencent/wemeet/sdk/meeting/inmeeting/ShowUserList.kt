/*
 * Data holder naming the user list tab to show, with optional Bundle extras.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

import android.os.Bundle

data class ShowUserList(val tabIndex: UserListTabIndicator.ITabClickListener.TabIndex, var params: Bundle? = null)
