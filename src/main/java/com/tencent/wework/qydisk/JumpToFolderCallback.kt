/*
 * Turns the answer of a space lookup into the space plus, where needed, its father folder, and
 * hands that pair to the caller's callback. onResult takes the first returned space. When fatherId
 * names a folder other than the space itself, it runs a second lookup by id, adding the first
 * highlight id when there is one, and pairs the space with the first returned file item. For the
 * space root it runs a first-enter lookup only when highlights exist, then pairs the space with
 * null. Each outcome hides the progress indicator; failures go to ContactChooser for special codes
 * or to a toast otherwise.
 */
package com.tencent.wework.qydisk

import android.content.Context
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService
import unnamed.ContactChooser
import unnamed.Logger3
import unnamed.StringRes3
import unnamed.StringUtil
import unnamed.StringUtils3
import unnamed.ToastUtil2
import unnamed.ProgressUtil

/**
 * Built for each lookup by resolveSpaceAndFile; callback receives the space and the resolved
 * father folder, with the folder null when the target is the space root.
 */
class JumpToFolderCallback(
    private val fatherId: String?,
    private val spaceId: String,
    private val highlightIds: List<String>?,
    private val context: Context,
    private val callback: (Pair<QyDiskProto.SpaceItem, QyDiskProto.FileItem?>) -> Unit
) : QyDiskService.IQyDiskSpaceListCallback {
    override fun onResult(
        spaceCode: Int, spaceMessage: String?,
        spaceItems: Array<QyDiskProto.SpaceItem>?
    ) {
        // A zero code with no items counts as a failure too; when several spaces come back, only
        // index 0 is used.
        if (spaceCode == 0 && spaceItems != null && spaceItems.isNotEmpty()) {
            val spaceItem = spaceItems[0]
            // A null or empty fatherId, or one equal to spaceId, is treated as the space root, so
            // no folder lookup by father runs and the pair's father stays null.
            if (fatherId != null && fatherId.isNotEmpty() && !StringUtils3.isEqual(spaceId, fatherId)) {
                // first() throws on an empty list, so an empty highlightIds takes the plain
                // lookup here.
                if (highlightIds == null || highlightIds.isEmpty()) {
                    QyDiskService.getService().GetFileListByIdMaybeSync(
                        spaceId, fatherId, object : QyDiskService.IQyDiskFileListCallback {
                            override fun onResult(
                                fileCode: Int,
                                fileMessage: String?,
                                fileItems: Array<QyDiskProto.FileItem>?
                            ) {
                                ProgressUtil.changeProgressVisible(context, false)
                                if (fileCode == 0 && fileItems != null && fileItems.isNotEmpty()) {
                                    // Only the first file item becomes the father; this lookup's
                                    // outcome decides whether the callback runs at all.
                                    callback.invoke(Pair(spaceItem, fileItems[0]))
                                } else {
                                    Logger3.error("QyDiskLauncher", "jumpToFolder, file_err:", fileCode)
                                    // Special error codes are handled by ContactChooser with no
                                    // toast; other failures show the server message, or the
                                    // generic file-load text when that message is null or empty,
                                    // and the callback is not called.
                                    if (ContactChooser.isSpecialErrorCode(fileCode)) {
                                        ContactChooser.handleError(context, fileCode, fileMessage)
                                    } else if (StringUtil.isNullOrEmpty(fileMessage)) {
                                        ToastUtil2.show(WwUtil.getString(StringRes3.fileLoadFailed))
                                    } else {
                                        ToastUtil2.show(fileMessage)
                                    }
                                }
                            }
                        }
                    )
                } else {
                    // Only the first highlight id takes part in this lookup.
                    QyDiskService.getService().GetFileListByIdAtFirstEnterMaybeSync(
                        spaceId, fatherId, highlightIds.first(),
                        object : QyDiskService.IQyDiskFileListCallback {
                            override fun onResult(
                                fileCode: Int,
                                fileMessage: String?,
                                fileItems: Array<QyDiskProto.FileItem>?
                            ) {
                                ProgressUtil.changeProgressVisible(context, false)
                                if (fileCode == 0 && fileItems != null && fileItems.isNotEmpty()) {
                                    callback.invoke(Pair(spaceItem, fileItems[0]))
                                } else {
                                    Logger3.error("QyDiskLauncher", "jumpToFolder, file_err:", fileCode)
                                    if (ContactChooser.isSpecialErrorCode(fileCode)) {
                                        ContactChooser.handleError(context, fileCode, fileMessage)
                                    } else if (StringUtil.isNullOrEmpty(fileMessage)) {
                                        ToastUtil2.show(WwUtil.getString(StringRes3.fileLoadFailed))
                                    } else {
                                        ToastUtil2.show(fileMessage)
                                    }
                                }
                            }
                        }
                    )
                }
            } else {
                if (highlightIds != null && highlightIds.isNotEmpty()) {
                    // The returned items are never read; the pair's father stays null whatever
                    // comes back.
                    QyDiskService.getService().GetFileListByIdAtFirstEnterMaybeSync(
                        spaceId, spaceId, highlightIds.first(),
                        object : QyDiskService.IQyDiskFileListCallback {
                            override fun onResult(
                                fileCode: Int,
                                fileMessage: String?,
                                fileItems: Array<QyDiskProto.FileItem>?
                            ) {
                                ProgressUtil.changeProgressVisible(context, false)
                                // Unlike the folder branches, a failure without a special code
                                // still calls the callback, so the jump goes on to the space root.
                                if (ContactChooser.isSpecialErrorCode(fileCode)) {
                                    ContactChooser.handleError(context, fileCode, fileMessage)
                                } else {
                                    callback.invoke(Pair(spaceItem, null))
                                }
                            }
                        })
                } else {
                    // No lookup is needed, so progress is hidden and the callback runs at once.
                    ProgressUtil.changeProgressVisible(context, false)
                    callback.invoke(Pair(spaceItem, null))
                }
            }
        } else {
            // Progress is hidden before any error UI so the indicator does not outlive a failed
            // space lookup.
            ProgressUtil.changeProgressVisible(context, false)
            Logger3.error("QyDiskLauncher", "jumpToFolder, space_err:", spaceCode)
            if (ContactChooser.isSpecialErrorCode(spaceCode)) {
                ContactChooser.handleError(context, spaceCode, spaceMessage)
            } else if (StringUtil.isNullOrEmpty(spaceMessage)) {
                ToastUtil2.show(WwUtil.getString(StringRes3.spaceLoadFailed))
            } else {
                ToastUtil2.show(spaceMessage)
            }
        }
    }
}
