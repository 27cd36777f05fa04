/*
 * Immutable value naming which user list tab to switch to.
 */
package com.tencent.wemeet.sdk.meeting.inmeeting

data class SwitchTab(val tabIndex: UserListTabIndicator.ITabClickListener.TabIndex)
