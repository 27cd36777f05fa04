/*
 * Converts a read-status response into a fastjson object. errcode is always "0", maildatacnt is
 * the entry count as a string, and maildata holds one receiver/status object per entry. A null
 * list gives count "0" and an empty array.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadstatusRsp
import com.tencent.qqmail.xmail.datasource.net.model.selfhelp.SelfHelpMailStatus

object ReadStatusJson {
    @JvmStatic
    fun toJson(readStatusRsp: ReadstatusRsp): JSONObject {
        val json = JSONObject()
        json["errcode"] = "0"
        json["maildatacnt"] = (readStatusRsp.list?.size ?: 0).toString()
        val jsonArray = JSONArray()

        readStatusRsp.list?.forEach {
            val map = JSONObject()
            map["receiver"] = it.receiveaddr
            // The not-recalled states (unknown, read) map to 4 and the outland state to 5.
            // Recalling and background processing both map to 1, recalled maps to 2, and any other
            // value maps to -1.
            map["status"] =
                when (it.mailstatus) {
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSUNKNOWNNOTRECALL.value -> {
                        4
                    }
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSOUTLANDNOTRECALL.value -> {
                        5
                    }
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSRECALLING.value -> {
                        1
                    }
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSRECALLED.value -> {
                        2
                    }
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSREADEDNOTRECALL.value -> {
                        4
                    }
                    SelfHelpMailStatus.ESELFHELPMAILSTATUSBGPROCESSING.value -> {
                        1
                    }
                    else -> {
                        -1
                    }
                }
            jsonArray.add(map)
        }
        json["maildata"] = jsonArray
        return json
    }
}
