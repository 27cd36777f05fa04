/*
 * Holds recent attachments together with favorite and limit-tip flags.
 */
package unnamed

import com.tencent.qqmail.attachment.model.Attach

    data class RecentAttachResult(
        val hasFavorite: Boolean,
        val attachList: List<Attach>,
        val isShowLimitTips: Boolean,
    )
