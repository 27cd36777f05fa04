/*
 * Lists mail search filter tags, each with a string key and a label resource id.
 */
package com.tencent.qqmail.search.viewholder

import unnamed.StringRes8

public enum class SearchMailTag(
  public val `value`: String,
  public val labelId: Int
) {
  /**
   * ALL has 0 in place of a string resource id.
   */
  ALL("tag_all", 0),
  APPROVAL("tag_approval", StringRes8.stringResApprovalTag),
  SCHEDULE("tag_schedule", StringRes8.stringResScheduleTag),
  UNREAD("tag_unread", StringRes8.stringResUnreadTag)
}
