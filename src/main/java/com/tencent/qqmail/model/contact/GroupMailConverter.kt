/*
 * Converts group-mail network responses (GroupListRsp, ReadMailRsp) into fastjson JSONObject trees
 * keyed like the app's mail JSON. convertGroupList builds an items/item list of open, non-rejected
 * groups. convertReadMail builds an "mls" array whose first entry is the group mail header (inf,
 * st, content), followed by one entry per sequence message with the highest sequence first.
 * parseContact writes the group as the sender and is called by convertReadMail. No state is
 * shared; every call builds fresh objects.
 */
package com.tencent.qqmail.model.contact

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.xmail.datasource.net.model.commdata.GroupMailIndexInfo
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.GroupListRsp
import com.tencent.qqmail.xmail.datasource.net.model.groupmail.ReadMailRsp
import com.tencent.wework.common.utils.WwUtil
import java.io.UnsupportedEncodingException
import unnamed.AccountStatusReporter
import unnamed.MailDetailJson
import unnamed.StringResourceIds

object GroupMailConverter {

    @JvmStatic
    fun convertGroupList(groupListRsp: GroupListRsp): JSONObject {
        val items = JSONObject()
        val itemArray = JSONArray()
        items.put("item", itemArray)

        // "count" is the size of the whole server list, taken before filtering, so it can exceed
        // the entries in "item": 5 groups with 2 closed gives count 5 and 3 items.
        val count = groupListRsp.list?.list?.size ?: 0
        items.put("count", count)

        groupListRsp.list?.list?.forEach {
            // A group is kept only when open is exactly true and reject is exactly false, so a
            // null in either field also skips it.
            if (it.open != true || it.reject != false) {
                return@forEach
            }
            val item = JSONObject()
            // A missing group_id becomes "0".
            item.put("id", it.group_id?.toString() ?: "0")
            item.put("notify", it.notify ?: false)
            item.put("groupadmin", if (it.admin == true) "1" else "0")
            item.put("reject", it.reject ?: 0)
            item.put("name", it.name ?: "")
            itemArray.add(item)
        }

        val response = JSONObject()
        response.put("items", items)
        return response
    }

    @Throws(UnsupportedEncodingException::class)
    fun convertReadMail(response: ReadMailRsp, accountId: Int): JSONObject {
        val jsonObject = JSONObject()
        val mls = JSONArray()
        jsonObject.put("mls", mls)

        val st = JSONObject()
        val mail = JSONObject()
        val content = JSONObject()
        val inf = JSONObject()
        mail.put("st", st)
        mail.put("inf", inf)
        mail.put("content", content)
        // The header entry is added first, so it stays at mls[0] ahead of every sequence entry.
        mls.add(mail)

        inf.put("id", response.item?.emailid)
        inf.put("fid", response.item?.info?.dirid.toString())
        val subj = if (response.item?.subject.isNullOrEmpty()) {
            WwUtil.appContext.getString(StringResourceIds.stringResNoSubject)
        } else {
            response.item?.subject
        }
        inf.put("subj", subj)
        val sz = response.item?.info?.size
        inf.put("sz", sz.toString())
        inf.put("date", response.item?.update_time)
        inf.put("UTC", response.item?.update_time)

        val messageid = response.item?.info?.messageid
        inf.put("messageId", messageid)

        val tagLst = JSONArray()
        // Each tag id is looked up as folder data for this account, and tags with no folder data
        // are left out of tagLst.
        response.item?.info?.tagid?.forEach {
            val id = it.toLong()
            QMFolderManager.i0().r(accountId, id.toString(), true)?.let { folderData ->
                val tagInfo = JSONObject()
                tagInfo.put("id", id.toString())
                tagInfo.put("name", folderData.name)
                tagInfo.put("color", folderData.colorId)
                tagLst.add(tagInfo)
            }
        }
        inf.put("tagLst", tagLst)

        // A blocked group also replaces the abstract with the localized blocked text.
        response.item?.group_info?.let {
            inf.put("groupadmin", if (it.admin == true) "1" else "0")
            inf.put("groupoff", if (it.blocked == true) "1" else "0")
            if (it.blocked == true) {
                inf.put("abs", WwUtil.appContext.getString(StringResourceIds.stringResBlockedAbstract))
            }
        }

        // An info.ad value of 1 marks the mail as "comm"; any other value or null gives an empty
        // string.
        val mailtypessf = if (response.item?.info?.ad == 1L) "comm" else ""
        inf.put("mailtypessf", mailtypessf)

        val ur = response.item?.info?.unread ?: 0L
        st.put("ur", ur)
        st.put("group", "1")
        val star = response.item?.info?.star ?: 0L
        st.put("star", star)
        st.put("ur", ur)
        val sys = response.item?.info?.sysmail ?: 0L
        st.put("sys", sys)
        val rly = response.item?.info?.reply ?: 0L
        st.put("rly", rly)
        val fwd = response.item?.info?.foward ?: 0L
        st.put("fwd", fwd)
        val att = response.item?.info?.attach ?: 0L
        st.put("att", att)
        // urg is true only for a positive priority, and a null priority counts as 0.
        val urg = (response.item?.info?.priority ?: 0) > 0
        st.put("urg", urg)
        val sendstatus = response.item?.info?.sendstatus ?: 0L
        st.put("sendstatus", sendstatus)
        val xqqstyle = response.item?.info?.xqqstyle ?: 0L
        st.put("xqqstyle", xqqstyle)
        // The header's sender is the group itself, built by parseContact.
        parseContact("from", response.item?.group_info, inf)

        // When sequences are sorted descending, null sequences compare lowest and end up last.
        val seqList = response.item?.seq_list?.sortedByDescending { it -> it.sequence }
        if (!seqList.isNullOrEmpty()) {
            // 排序后第一项的ret作为整体返回码
            seqList.forEachIndexed { index, it ->
                val seqMailItem = JSONObject()
                val seqContentItem = JSONObject()
                val seqInfItem = JSONObject()
                val seqStItem = JSONObject()
                seqMailItem.put("inf", seqInfItem)
                seqMailItem.put("st", seqStItem)
                seqMailItem.put("content", seqContentItem)

                val body = it.content ?: ""
                seqContentItem.put("body", body)
                seqContentItem.put("bodytext", body)

                // Only the first sorted item, which has the highest sequence, sets "ret"; an empty
                // seq_list leaves "ret" unset.
                if (index == 0) {
                    jsonObject.put("ret", it.ret ?: 0)
                }
                seqInfItem.put("fid", response.item?.info?.dirid.toString())
                val subject2 = if (response.item?.subject.isNullOrEmpty()) {
                    WwUtil.appContext.getString(StringResourceIds.stringResNoSubject)
                } else {
                    response.item?.subject
                }
                seqInfItem.put("subj", subject2)
                seqInfItem.put("sz", response.item?.info?.size.toString())
                seqInfItem.put("date", it.create_time)
                seqInfItem.put("UTC", it.create_time)
                seqInfItem.put("messageId", response.item?.info?.messageid)
                // A missing sequence becomes "1", so the id for emailid "abc" and sequence 3 reads
                // "abc_3".
                seqInfItem.put("seq", it.sequence?.toString() ?: "1")
                seqInfItem.put("gmid", response.item?.emailid)
                // id = gmid_seq
                seqInfItem.put("id", "${response.item?.emailid}_${seqInfItem.get("seq")}" )
                MailDetailJson.putMailAddress("from", it.from, seqInfItem)
                // Attachments from every sequence are added to the header's inf under the gmid,
                // and only for groups that are not blocked.
                if (response.item?.group_info?.blocked != true) {
                    val id = seqInfItem.getString("gmid")
                    MailDetailJson.addNormalAttachments(accountId, id, inf, it.normal_attach)
                    MailDetailJson.addBigAttachments(accountId, id, inf, it.big_attach)
                }

                mls.add(seqMailItem)
            }
        }
        // An error is reported when "ret" is absent (no sequence entries) or is not equal to 0.
        if (jsonObject.get("ret") != 0) {
            AccountStatusReporter.reportError(accountId)
        }
        return jsonObject
    }

    /**
     * Writes nothing when groupInfo is null; otherwise it sets "gid" and puts, under the given
     * key, a contact whose address is built from the group id and whose nick is the group name.
     */
    fun parseContact(type: String, groupInfo: GroupMailIndexInfo?, mailInfo: JSONObject) {
        groupInfo?.let {
            mailInfo.put("gid", groupInfo.group_id.toString())
            val contact = JSONObject()
            contact.put("addr", "${groupInfo.group_id}@groupmail.qq.com")
            contact.put("nick", groupInfo.group_name)
            mailInfo.put(type, contact)
        }
    }
}
