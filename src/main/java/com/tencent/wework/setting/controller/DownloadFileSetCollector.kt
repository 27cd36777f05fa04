/*
 * Adds to set the attachment path that FileDownloadManager's service returns for each clean item
 * StorageCleanListHelper lists under the mail item's id.
 */
package com.tencent.wework.setting.controller

import com.tencent.wework.msg.api.IFileDownload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import unnamed.FileDownloadManager
import unnamed.MailItem
import unnamed.StorageCleanListHelper

suspend fun SettingStorageHelper2.collectDownloadFiles(
    mailItem: MailItem,
    set: MutableSet<String?>
): Unit = coroutineScope {
        // The lookup runs in a child coroutine on the main dispatcher, and join makes the caller
        // wait until every path is added.
        val job: Job = launch(Dispatchers.Main) {
            val list: List<StorageCleanListHelper.StorageCleanItem> =
                StorageCleanListHelper.getInstance().getCleanItems(mailItem.getId())
            list.forEach { it2: StorageCleanListHelper.StorageCleanItem ->
                val download: IFileDownload = FileDownloadManager.getService()
                set.add(
                    download.getMailAttachmentPath(it2.mail, it2.attachmentIndex)
                )
            }
        }
        job.join()
    }
