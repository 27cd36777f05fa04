/*
 * Builds a selection result from an Intent's extras: the search key, the selected room ids and a
 * serialized keyword list. The keyword list is parsed on Dispatchers.IO. A missing Intent or
 * missing extras fall back to an empty string, an empty array and a null list.
 */
package com.tencent.wework.customerservice.spam.group.entity

import android.content.Intent
import com.tencent.wework.foundation.model.pb.WwCrmRoom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 从Intent中解析出的客户群选择结果，关键词列表在IO线程中解析
 */
class SelectionResponseData(
    val searchKey: String = "",
    list: WwCrmRoom.CRMRoomFilterKeywordList? = null,
    val selectedIDList: LongArray = longArrayOf()
) {

    companion object {
        suspend fun parseFromIntent(data: Intent?): SelectionResponseData {
            val searchKey = data?.getStringExtra("key_search_key_done") ?: ""
            val selectedIdList = data?.getLongArrayExtra("key_select_ids_done") ?: longArrayOf()
            var keywordList: WwCrmRoom.CRMRoomFilterKeywordList? = null

            val keywordPayload: ByteArray? = data?.getByteArrayExtra("key_keywords_done")
            // A non-null payload already means data is non-null, so the parse runs only when the
            // keyword bytes are present.
            if (data != null && keywordPayload != null) {
                try {
                    // If parsing throws, the error is swallowed and keywordList stays null, while
                    // the search key and ids are still returned.
                    keywordList = withContext(Dispatchers.IO) {
                        WwCrmRoom.CRMRoomFilterKeywordList.parseFrom(keywordPayload)
                    }
                } catch (e: Exception) {
                    // 解析失败时忽略关键词列表
                }
            }

            // Named arguments are needed because list sits between searchKey and selectedIDList in
            // the constructor.
            return SelectionResponseData(
                searchKey,
                selectedIDList = selectedIdList,
                list = keywordList
            )
        }
    }
}
