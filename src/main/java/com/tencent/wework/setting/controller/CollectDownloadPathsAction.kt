/*
 * Adds, for each clean item of the mail's conversation, the attachment's download path to the
 * caller's set; duplicate paths collapse.
 */
package com.tencent.wework.setting.controller

import unnamed.FileDownloadManager
import unnamed.MailItem
import unnamed.StorageCleanListHelper

class CollectDownloadPathsAction(private val mailItem: MailItem, private val set: MutableSet<String>) {

    fun run() {
        StorageCleanListHelper.instance.getCleanItems(
            mailItem.conversationId
        ).forEach {
            FileDownloadManager.get().getMailAttachmentPath(
                it.mail, it.attachmentIndex
            )!!.also {
                set.add(it)
            }
        }

    }

}
