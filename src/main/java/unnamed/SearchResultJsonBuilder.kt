/*
 * Turns a mail search response into a JSON object with three keys. The first, mls, holds the mail
 * index array. The second, idx, holds a single entry with the search key and the email ids. The
 * third, idxSt, holds that key with its counts.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchReq
import com.tencent.qqmail.xmail.datasource.net.model.list.SearchRsp

object SearchResultJsonBuilder {

    /**
     * 从搜索响应构建JSON
     */
    @JvmStatic
    fun buildSearchResultJson(rsp: SearchRsp, netCommand: SearchReq, requestType: Int): JSONObject {
        val rspPbJsonData = JSONObject()
        // 构建mls数据
        val mls = MailIndexJsonBuilder.buildMailIndexArray(rsp.list, requestType)
        val idxStJsonArray = JSONArray()
        val idxArr = JSONArray()
        // Arrays are stored before they are filled. The object keeps references to them, so the
        // later adds show up in the result.
        rspPbJsonData.put("mls", mls)
        rspPbJsonData.put("idxSt", idxStJsonArray)
        rspPbJsonData.put("idx", idxArr)

        // 构建搜索结果
        val idx = "search_${netCommand.keyword ?: ""}_${netCommand.dirid ?: "all"}_${netCommand.receiver ?: ""}_${netCommand.sender ?: ""}"
        val idxObj = JSONObject().apply {
            put("idx", idx)
        }
        val itms = JSONArray()
        idxObj.put("itms", itms)
        // Ids keep response order. A null list leaves itms empty.
        rsp.list?.forEach {
            itms.add(it.emailid)
        }
        idxArr.add(idxObj)

        // 构建idxSt
        idxStJsonArray.add(JSONObject().apply {
            put("idx", idx)
            // The unread count is always written as 0. cnt comes from the response total.
            put("urCnt", 0)
            put("cnt", rsp.total_num)
        })

        return rspPbJsonData
    }

}
