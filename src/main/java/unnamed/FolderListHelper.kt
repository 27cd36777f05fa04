/*
 * Filters and renumbers folder lists in place, using the shared QMFolderManager for lookups.
 * addRootFolder appends one fixed-id folder of the account. removeDeletedFolders drops each folder
 * whose ancestor chain reaches the first type 5 folder. orderFolders runs orderTopFolders and then
 * orderUserFolders, and both write the folders' sequence fields without reordering the caller's
 * list. orderTopFolders slots folders with topPos 0 after the nonzero-topPos ones, while
 * orderUserFolders uses the recursive reorderChildren so each type 0 folder is numbered after its
 * parent.
 */
package unnamed

import android.util.Log
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.utilities.log.QMLog

internal class FolderListHelper {

    companion object {

        @JvmStatic
        public fun addRootFolder(folderList: ArrayList<QMFolder>, account: Account) {
            // When the manager finds no folder with this id for the account, the list is left
            // unchanged.
            val mailBox = QMFolderManager.sharedInstance().getFolderById(account.id, 0xffffFFEF.toInt(), false)
            if (mailBox != null) folderList.add(mailBox)
        }

        @JvmStatic
        public fun removeDeletedFolders(folderList: ArrayList<QMFolder>) {
            // Only the first type 5 folder in list order is matched against ancestors; if there is
            // none, folder stays null and nothing is removed.
            var folder: QMFolder? = null
            for (f in folderList) {
                if (f.type == 5) {
                    folder = f
                    QMLog.log(Log.INFO, "ProtocolFolderListHelper", " find deleted folder " + f.name)
                    break
                }
            }
            // Matches are collected here and removed after the loop, because removing from
            // folderList while iterating it would throw ConcurrentModificationException.
            val dest = mutableListOf<QMFolder>()
            for (f in folderList) {
                val mainAccount = AccountManager2.shareInstance().accountList.mainAccount
                var parent = QMFolderManager.sharedInstance().getFolderByRemoteId(if (mainAccount != null) mainAccount.id else 0, f.parentFolderId, false)
                // Walk up the parent chain; hide the folder if any ancestor is the deleted folder
                while (parent != null && parent.id != -1) {
                    // Example: for A under B under the type 5 folder D, the walk from A reaches B
                    // and then D, so A is hidden; B is hidden on its own pass.
                    if (folder != null && parent.remoteId == folder.remoteId) {
                        QMLog.log(Log.INFO, "ProtocolFolderListHelper", " hide folder in deleted " + f.name)
                        dest.add(f)
                        break
                    }
                    parent = QMFolderManager.sharedInstance().getFolderByRemoteId(if (mainAccount != null) mainAccount.id else 0, parent.parentFolderId, false)
                }
            }
            folderList.removeAll(dest)
        }

        /**
         * Adds 1 to the sequence of every folder after index i, leaving i itself unchanged; for
         * sequences [1,2,3] and i=0 the result is [1,3,4].
         */
        public fun shiftSequences(hasTopFolders: ArrayList<QMFolder>, i: Int) {
            for (j in i + 1 until hasTopFolders.size) {
                hasTopFolders[j].sequence = hasTopFolders[j].sequence + 1
            }
        }

        /**
         * Appends folders to newList in depth-first tree order: each parent is added once, then
         * its children found in noPosList are placed recursively before the next sibling.
         * noPosList is consumed as folders are placed. Example: parents [A] and pending [B under
         * A, C under B] give newList [A, B, C].
         */
        public fun reorderChildren(
            parentList: ArrayList<QMFolder>,
            noPosList: ArrayList<QMFolder>,
            newList: ArrayList<QMFolder>
        ) {
            if (parentList.isEmpty()) return
            var folderIndex = 0
            var parent: QMFolder? = parentList[folderIndex]
            // After a recursive call the same parent is visited again, but its placed children are
            // gone from noPosList, so the next pass moves on to the next sibling.
            while (parent != null && noPosList.size > 0) {
                var isFind = false
                // A parent can be revisited, so this remote-id scan keeps it from being appended
                // twice.
                for (i in newList) {
                    if (i.getRemoteId() == parent.getRemoteId()) {
                        isFind = true
                        break
                    }
                }
                if (!isFind) {
                    newList.add(parent)
                }
                // Removing the parent from noPosList marks it as placed; roots are never in
                // noPosList, so they are simply not found.
                var posCount = -1
                val count = noPosList.size
                for (i in 0 until count) {
                    if (noPosList[i].getRemoteId() == parent.getRemoteId()) {
                        posCount = i
                        break
                    }
                }
                if (posCount != -1) {
                    noPosList.removeAt(posCount)
                }
                val children: ArrayList<QMFolder> = ArrayList()
                for (i in noPosList) {
                    if (i.getParentFolderId() == parent.getRemoteId()) {
                        children.add(i)
                    }
                }
                // With no children left, the next sibling becomes the parent; past the end, parent
                // becomes null and the loop stops.
                if (children.isEmpty()) {
                    folderIndex++
                    if (parentList.size > folderIndex) {
                        parent = parentList[folderIndex]
                    } else {
                        parent = null
                    }
                } else {
                    reorderChildren(children, noPosList, newList)
                }
            }

            // If noPosList ran out before the siblings did, the siblings from folderIndex onward
            // are still appended, skipping any already in newList.
            if (parent != null && folderIndex < parentList.size) {
                if (noPosList.size == 0) {
                    val count = parentList.size
                    for (i in folderIndex until count) {
                        var isFind = false
                        for (folder in newList) {
                            if (folder.getRemoteId() == parentList[i].getRemoteId()) {
                                isFind = true
                                break
                            }
                        }
                        if (!isFind) {
                            newList.add(parentList[i])
                        }
                    }
                }
            }
        }

        @JvmStatic
        public fun orderFolders(folders: ArrayList<QMFolder>) {
            // The user-folder pass runs second, so it overwrites the sequences of the type 0
            // folders it places.
            orderTopFolders(folders)
            orderUserFolders(folders)
        }

        public fun isUserFolder(parentId: Int, type: Int): Boolean {
            return type == 0
        }

        public fun orderUserFolders(list: ArrayList<QMFolder>) {
            if (list.size <= 0) {
                return
            }

            val popFolderList: ArrayList<QMFolder> = ArrayList()
            val userFolderNoPosList: ArrayList<QMFolder> = ArrayList()
            val userFolderHasPosList: ArrayList<QMFolder> = ArrayList()
            // Type 0 folders with an empty or "0" parentFolderId are tree roots, other type 0
            // folders wait to be placed under a parent, and every other type goes to
            // popFolderList.
            for (i in list) {
                if (i.type == 0) {
                    if (i.parentFolderId.isEmpty() || i.parentFolderId == "0") {
                        userFolderNoPosList.add(i)
                    } else {
                        userFolderHasPosList.add(i)
                    }
                } else {
                    popFolderList.add(i)
                }
            }

            var curSequence = 0
            if (popFolderList.size > 0) {
                // Numbering starts after the last non-type-0 folder in list order, not after the
                // largest sequence. Example: a sequence of 7 there gives the placed user folders
                // 8, 9, 10.
                curSequence = popFolderList[popFolderList.size - 1].sequence + 1
            }

            val newList: ArrayList<QMFolder> = ArrayList()
            // Type 0 folders whose parent chain never reaches a root are not placed and keep their
            // old sequence.
            reorderChildren(userFolderNoPosList, userFolderHasPosList, newList)
            for (i in newList.indices) {
                newList[i].sequence = curSequence + i
            }

            val list2: MutableList<QMFolder> = ArrayList(popFolderList)
            list2.addAll(newList)
        }

        public fun orderTopFolders(list: ArrayList<QMFolder>) {
            val topfolderList: ArrayList<QMFolder> = ArrayList()
            val hasNotTopFolderList: ArrayList<QMFolder> = ArrayList()
            for (i in list.indices) {
                if (list[i].topPos != 0) {
                    topfolderList.add(list[i])
                } else {
                    hasNotTopFolderList.add(list[i])
                }
            }

            // Nothing changes unless there is at least one folder with nonzero topPos and at least
            // one with topPos 0.
            if ((topfolderList.size == 0) || (hasNotTopFolderList.size == 0)) {
                return
            }

            // Sorting by sequence makes the indexes below follow display order.
            topfolderList.sortWith(Comparator { o1, o2 -> o1.sequence - o2.sequence })

            var userFolderTopPosEnd = 0
            var popFolderTopPosEnd = 0
            // Walking backwards, the first type 0 folder and the first folder with parentId -8 fix
            // the two end indexes, which are the highest index of each kind; both stay 0 when none
            // is found.
            var i = topfolderList.size - 1
            while (i >= 0) {
                val folder = topfolderList[i]
                val topPos = folder.topPos
                val parentId = folder.parentId
                if ((isUserFolder(parentId, folder.type)) && (topPos != 0) && userFolderTopPosEnd == 0) {
                    userFolderTopPosEnd = i
                } else if (parentId == -8 && popFolderTopPosEnd == 0) {
                    popFolderTopPosEnd = i
                }
                i--
            }
            QMLog.log(Log.INFO, "ProtocolFolderListHelper", "userFolderTopPosEnd:$userFolderTopPosEnd, popFolderTopPosEnd:$popFolderTopPosEnd")

            var userFolderTopPosShift = 0
            var popFolderTopPosShift = 0
            val count = hasNotTopFolderList.size
            // Each type 0 folder takes the slot after the end index: the top folders past it shift
            // up first, then it gets the end sequence plus its running count. Example: top
            // sequences [1,2,3] with end 1 and two such folders gives them 3 and 4, and the last
            // top folder ends at 5.
            for (j in 0 until count) {
                val folder = hasNotTopFolderList[j]
                val parentId = folder.parentId
                if (isUserFolder(parentId, folder.type)) {
                    shiftSequences(topfolderList, userFolderTopPosEnd)
                    folder.sequence = topfolderList[userFolderTopPosEnd].sequence + ++userFolderTopPosShift
                } else if (parentId == -8) {
                    shiftSequences(topfolderList, popFolderTopPosEnd)
                    folder.sequence = topfolderList[popFolderTopPosEnd].sequence + ++popFolderTopPosShift
                }
            }
        }
    }
}
