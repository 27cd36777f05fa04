/*
 * Converts a mail list network response into the fastjson structure for a folder's mail list: a
 * mail array under mls, one index entry under idx and one count entry under idxSt.
 * buildMailListJson calls buildMailIndexArray for the items, then keys both the index and stat
 * entries by the folder's remoteId plus two underscores. Each mail item carries inf, st and
 * content objects, and many null fields get defaults such as 0L or placeholder strings.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.model.contact.GroupMailConverter
import com.tencent.qqmail.model.qmdomain.QMFolder
import com.tencent.qqmail.xmail.datasource.net.model.commdata.MailIndexItem
import com.tencent.qqmail.xmail.datasource.net.model.list.MaillistRsp
import com.tencent.wework.common.utils.WwUtil

object MailIndexJsonBuilder {

    /**
     * 将邮件列表响应转换为 JSON 结构
     */
    @JvmStatic
    fun buildMailListJson(response: MaillistRsp, folder: QMFolder): JSONObject {
        val result = JSONObject()

        // 1. 邮件列表
        val mailListArray = buildMailIndexArray(response.list, folder.accountId)
        // Arrays are attached before they are filled; the result holds the same objects, so later
        // adds still appear in the output.
        result["mls"] = mailListArray

        // 2. 邮件统计信息
        val statInfoArray = JSONArray()
        result["idxSt"] = statInfoArray

        // 3. 邮件 ID 索引
        val indexArray = JSONArray()
        result["idx"] = indexArray

        // 4. 构建索引项
        val indexItem = JSONObject()
        // For a folder with remoteId 5 the key is "5__"; the stat item uses the same key so index
        // and counts pair up.
        indexItem["idx"] = "${folder.remoteId}__"
        val mailIds = JSONArray()
        // Null mailids gives an empty itms array instead of a missing key.
        if (response.mailids != null) {
            for (id in response.mailids!!) {
                mailIds.add(id)
            }
        }
        indexItem["itms"] = mailIds
        indexArray.add(indexItem)

        // 5. 构建统计项
        val statItem = JSONObject()
        statItem["idx"] = "${folder.remoteId}__"
        statItem["urCnt"] = response.unread_num
        statItem["cnt"] = response.total_num
        statInfoArray.add(statItem)

        return result
    }

    /**
     * 构建邮件索引数组
     */
    @JvmStatic
    fun buildMailIndexArray(mailList: ArrayList<MailIndexItem>?, accountId: Int): JSONArray {
        val array = JSONArray()

        // A null list yields an empty array, not null.
        if (mailList == null) {
            return array
        }

        for (mail in mailList) {
            val mailItem = JSONObject()

            // 1. 邮件信息
            val info = JSONObject()
            // content is attached but never filled, so every item carries an empty content object.
            mailItem["inf"] = info

            // 2. 邮件状态
            val status = JSONObject()
            // Flags become Long with 0L when null, except urg, a boolean that is true only when
            // priority is above 0; priority 2 gives true.
            mailItem["st"] = status

            // 3. 邮件内容
            val content = JSONObject()
            mailItem["content"] = content

            // 设置邮件属性
            // 未读
            status["ur"] = mail.unread?.toLong() ?: 0L
            // 系统邮件
            status["sys"] = mail.sysmail?.toLong() ?: 0L
            // 回复
            status["rly"] = mail.reply?.toLong() ?: 0L
            // 转发
            status["fwd"] = mail.foward?.toLong() ?: 0L
            // 星标
            status["star"] = mail.star?.toLong() ?: 0L
            // 附件
            status["att"] = mail.attach?.toLong() ?: 0L
            // 紧急
            status["urg"] = (mail.priority?.toLong() ?: 0L) > 0
            // 发送状态
            status["sendstatus"] = mail.sendstatus?.toLong() ?: 0L
            // 样式
            status["xqqstyle"] = mail.xqqstyle?.toLong() ?: 0L

            // 邮件信息
            info["id"] = mail.emailid
            // dirid, size and separated are stored as strings, while date and UTC both hold totime
            // unchanged.
            info["fid"] = mail.dirid.toString()
            info["tid"] = mail.tid
            // A null or empty subject or digest falls back to a localized placeholder string.
            info["subj"] = if (mail.subject.isNullOrEmpty()) WwUtil.appContext.getString(R.string.mail_no_subject) else mail.subject
            info["abs"] = if (mail.maildigest.isNullOrEmpty()) WwUtil.appContext.getString(R.string.mail_no_digest) else mail.maildigest
            info["sz"] = mail.size.toString()
            info["sepcpy"] = mail.separated.toString()
            info["date"] = mail.totime
            info["UTC"] = mail.totime

            // 收件人列表
            val toArray = JSONArray()
            // Recipients are collected first but stored under toLst only after the sender branch.
            if (mail.receivers?.item != null) {
                for (to in mail.receivers!!.item!!) {
                    val toObj = JSONObject()
                    toObj["addr"] = to.email
                    toObj["nick"] = to.nick
                    toArray.add(toObj)
                }
            }

            // 群邮件信息
            if (mail.groupmail_info != null) {
                // Group mails are marked with the string "1"; a blocked group mail replaces the
                // digest with the blocked-digest text, and GroupMailConverter receives info to
                // fill under the from key.
                status["group"] = "1"
                if (mail.groupmail_info!!.blocked == true) {
                    info["abs"] = WwUtil.appContext.getString(R.string.group_mail_blocked_digest)
                }
                GroupMailConverter.parseContact("from", mail.groupmail_info, info)
            } else {
                // 发件人
                val from = JSONObject()
                // Non-group mails take only the first sender; with no senders both addr and nick
                // are null.
                from["addr"] = mail.senders?.item?.firstOrNull()?.email
                from["nick"] = mail.senders?.item?.firstOrNull()?.nick
                info["from"] = from
            }
            info["toLst"] = toArray

            // 标签列表
            val tagArray = JSONArray()
            if (mail.tagid != null) {
                for (tagid in mail.tagid!!) {
                    val tagId = tagid.toLong()
                    // Each tag id is normalized through Long and looked up as a folder of this
                    // account; ids with no folder are skipped, so tagLst can be shorter than
                    // tagid.
                    val folder = QMFolderManager.getInstance().findFolder(accountId, tagId.toString(), true)
                    if (folder != null) {
                        val tag = JSONObject()
                        tag["id"] = tagId.toString()
                        tag["name"] = folder.name
                        tag["color"] = folder.colorId
                        tagArray.add(tag)
                    }
                }
            }
            info["tagLst"] = tagArray

            // 广告标记
            info["mailtypessf"] = if (mail.ad == 1L) "comm" else ""

            // 发送时间
            info["sendutc"] = mail.sendtime ?: 0L

            array.add(mailItem)
        }

        return array
    }
}
