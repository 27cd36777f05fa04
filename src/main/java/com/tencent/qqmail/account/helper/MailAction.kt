/*
 * Holds one change to a mail as a Gson-mapped record: its subject, time, recipients, folders, md5,
 * kind of change and status. Only mail_action has no default, so every construction must supply
 * it.
 */
package com.tencent.qqmail.account.helper

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MailAction(
        // 主题
        var subject: String = "",
        // 日期
        var utc: Int = 0,
        // 收件人邮箱
        var to_alias: List<String>? = listOf(),
        // 目标文件夹
        @SerializedName("foldername")
        var toFolderName: String? = "",
        // 来源文件夹
        @SerializedName("sourcefolder")
        var fromFolderName: String? = "",
        // 标识符
        var md5: String? = "",
        // 邮件有变化的类型
        var mail_action: String,
        // 邮件状态
        var mail_status: String? = "",
) {

    /**
     * Read and unread actions reuse the status strings, so an action can be compared directly with
     * mail_status.
     */
    companion object {

        // 已读
        const val STATUS_READ = "read"
        // 未读
        const val STATUS_UNREAD = "unread"
        // 移动邮件
        const val ACTION_MOVE = "move"
        // 删除邮件
        const val ACTION_DELETE = "delete"
        // 标记已读
        const val ACTION_READ = STATUS_READ
        // 标记未读
        const val ACTION_UNREAD = STATUS_UNREAD
    }
}
