/*
 * Runs a disk file search for a keyword within a space and folder and publishes the hits as one
 * flat row list through results. On failure the service callback only logs. On success it appends
 * space rows, then entity-file rows, then, for some search types, the remaining files. Each group
 * is filtered by the search type, the corp mode and the optional activity params.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService
import java.util.Locale

class DiskSearchViewModel(application: Application) : AndroidViewModel(application) {
    val tag = "EnterpriseDiskSearchViewModel"
    /**
     * Set with postValue from the search callback; a failed search leaves the previous value in
     * place.
     */
    val results = MutableLiveData<List<ConversationItemBase2>>()

    /**
     * type selects which groups and filters apply; with params null no entity-only or extension
     * filtering happens.
     */
    fun searchFiles(
        keyWord: String,
        spaceId: String,
        folderId: String,
        type: Int,
        params: QyDiskFragmentActivity_Params?
    ) {
        QyDiskService.getService()?.SearchFile(
            spaceId,
            folderId,
            keyWord,
            object : QyDiskService.IQyDiskFileSearchListCallback {
                override fun onResult(
                    errorCode: Int,
                    errorMsg: String?,
                    arrayOfFileItems: Array<out QyDiskProto.FileItem>,
                    arrayOfSpaceItems: Array<out QyDiskProto.SpaceItem>
                ) {
                    // A nonzero errorCode is only logged, so observers get no update for this
                    // search.
                    if (errorCode != 0) {
                        LogUtil.error(
                            tag,
                            "SearchFile keyWord=$keyWord errorCode: $errorCode, errorMsg: $errorMsg"
                        )
                    } else {
                        LogUtil.info(
                            tag,
                            "SearchFile keyWord=$keyWord errorCode: $errorCode, arrayOfFileItems: ${arrayOfFileItems.size}, arrayOfSpaceItems:${arrayOfSpaceItems.size}"
                        )
                        val itemList = ArrayList<ConversationItemBase2>()
                        // A space of type 3 is kept only when the search type is not 4 and the
                        // current corp is neither in personal mode nor in the internet industry;
                        // spaces of other types are always kept.
                        arrayOfSpaceItems.forEachIndexed { index, item ->
                            if (item.type != 3 || (type != 4 && !EnterpriseMgrProvider.get()
                                    .isCurrentPersonalModeCorp() &&
                                        !EnterpriseMgrProvider.get().isCurrentCorpInternetIndustry())) {
                                val it2 = DiskSpaceItem(TextUtil.newUTF8String(item.name))
                                // index is the position in arrayOfSpaceItems, not in itemList, so
                                // if the first space is filtered out no space row is expanded.
                                if (index == 0) {
                                    it2.expanded = true
                                }
                                it2.spaceItem = item
                                itemList.add(it2)
                            }
                        }
                        val entityFiles = ArrayList<QyDiskProto.FileItem>()
                        val selectedFiles = ArrayList<QyDiskProto.FileItem>()
                        // Only items with fileStatus 1 are used; fileType 1 goes to entityFiles
                        // and every other fileType to selectedFiles.
                        arrayOfFileItems.forEach { fileItem ->
                            if (fileItem.fileStatus == 1) {
                                if (fileItem.fileType == 1) {
                                    entityFiles.add(fileItem)
                                } else {
                                    selectedFiles.add(fileItem)
                                }
                            }
                        }
                        val fileTypeSet = HashSet<String>()
                        val filterSupportFileType = params?.filterSupportFileType
                        if (filterSupportFileType != null && !TextUtil.isEmpty(filterSupportFileType)) {
                            // Trailing empty segments are dropped. For example, "pdf/docx/" gives
                            // {"pdf", "docx"}. Entries are lowercased here.
                            val str =
                                filterSupportFileType.split(Regex("/"), 0).dropLastWhile {
                                it.isEmpty()
                            }
                            str.toTypedArray().forEach { fileTypeSet.add(it.lowercase(Locale.getDefault())) }
                        }
                        entityFiles.forEachIndexed { index, item ->
                            if (type == 5 || type == 1) {
                                if (QyDiskService.getService()!!
                                        .GetSpaceAuthById(TextUtil.newUTF8String(item.spaceId)) == 1
                                ) {
                                    return@forEachIndexed
                                }
                            }
                            val fileListItem = DiskFileListItem(TextUtil.newUTF8String(item.name))
                            // As with spaces, index counts entityFiles, so a skipped first file
                            // leaves no entity row expanded.
                            if (index == 0) {
                                fileListItem.expanded = true
                            }
                            fileListItem.fileItem = item
                            itemList.add(fileListItem)
                        }
                        // Non-entity files are listed only for search types 0, 8 and 10; other
                        // types show just spaces and entity files.
                        if (type == 0 || type == 8 || type == 10) {
                            selectedFiles.forEachIndexed { index, item ->
                                val fileItem = if (QyDiskUtil.isFormFile(item)) {
                                    item.docUrl = item.formUrl
                                    item
                                } else {
                                    item
                                }
                                params?.let {
                                    if (it.onlyEntityFile && QyDiskUtil.isNonEntityFile(fileItem)) {
                                        return@forEachIndexed
                                    }
                                    // This tests only for null, so a non-null value that added
                                    // nothing to fileTypeSet makes every selected file with an
                                    // extension fail the set check below.
                                    if (params.filterSupportFileType != null) {
                                        if (StringUtils3.isBlankString(
                                                QyDiskUtil.getFileExtensionName(
                                                    false,
                                                    fileItem
                                                )
                                            )
                                        ) {
                                            return@forEachIndexed
                                        }
                                        // Lowercased like the set entries, so with "pdf/DOCX" a
                                        // file with extension "Docx" is kept and one with "txt" is
                                        // skipped.
                                        val lowerCase =
                                            QyDiskUtil.getFileExtensionName(false, fileItem)
                                                .lowercase(Locale.getDefault())
                                        if (!fileTypeSet.contains(lowerCase)) {
                                            return@forEachIndexed
                                        }
                                    }
                                }
                                val fileItemObject = DiskFileItem(TextUtil.newUTF8String(fileItem.name))
                                if (index == 0) {
                                    fileItemObject.expanded = true
                                }
                                fileItemObject.fileItem = fileItem
                                itemList.add(fileItemObject)
                            }
                        }
                        // Rows are posted in group order: spaces, entity files, then the other
                        // files.
                        results.postValue(itemList)
                    }
                }
            })
    }
}
