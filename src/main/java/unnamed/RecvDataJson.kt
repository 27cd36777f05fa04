/*
 * Converts a received-mail query response into a fastjson object. has_more becomes the string "1"
 * or "0", page becomes next_page, and each AppRecvData becomes one entry in itemlist.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.list.QueryrecvdataRsp
import com.tencent.qqmail.xmail.datasource.net.model.xmlistcomm.AppRecvData

object RecvDataJson {
    @JvmStatic
    fun buildQueryRecvDataJson(appQueryRecvDataRsp: QueryrecvdataRsp): JSONObject {
        val json = JSONObject()
        // A null has_more counts as false and yields "0".
        if (appQueryRecvDataRsp.has_more == true) {
            json["has_more"] = "1"
        } else {
            json["has_more"] = "0"
        }

        // next_page is left out when page is null, while itemlist is always present and is empty
        // when no list comes back.
        appQueryRecvDataRsp.page?.let {
            json["next_page"] = it.toString()
        }

        val list = JSONArray()
        appQueryRecvDataRsp.recv_data_list?.list?.forEach { data ->
            list.add(buildRecvDataJson(data))
        }
        json["itemlist"] = list

        return json
    }

    @JvmStatic
    fun buildRecvDataJson(appRecvData: AppRecvData): JSONObject {
        // Numeric fields are turned into strings, and a null source field is stored as a null
        // value under its key.
        val recvJson = JSONObject()
        recvJson["folder"] = appRecvData.folder?.let { it.toString() }?: null
        recvJson["folderid"] = appRecvData.dirid?.let { it.toString() }?: null
        recvJson["mailid"] = appRecvData.mailid
        recvJson["msgid"] = appRecvData.msgid
        recvJson["reason"] = appRecvData.reason?.let { it.toString() }
        recvJson["sender_addr"] = appRecvData.email
        recvJson["mail_from"] = appRecvData.mailfrom
        recvJson["sender_name"] = appRecvData.sender
        recvJson["subject"] = appRecvData.subject
        recvJson["time"] = appRecvData.recv_time?.let { it.toString() }
        recvJson["restore"] = appRecvData.restore?.let { it.toString() }
        return recvJson
    }
}
