/*
 * Turns both kinds of send-mail response into the same JSON shape, with the mail id under "mid"
 * and "ret" always 0. @JvmStatic lets Java call them as static methods.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.SendMailRsp
import com.tencent.qqmail.xmail.datasource.net.model.send.SendmailRsp

object SendMailJson {
    @JvmStatic
    fun toGroupSendJson(appSendMailRsp: SendMailRsp): JSONObject {
        return JSONObject().apply {
            put("mid", appSendMailRsp.mailid)
            put("ret", 0)
        }
    }

    @JvmStatic
    fun toSendJson(appSendMailRsp: SendmailRsp): JSONObject {
        return JSONObject().apply {
            put("mid", appSendMailRsp.mailid)
            put("ret", 0)
        }
    }
}
