/*
 * Turns a ReadmailRsp into a fastjson object with a "ret" value and an "mls" array, adding one
 * entry per mail item. Each entry holds an "inf" object with addresses, tags and attachments, an
 * "st" object with status flags, and a "content" object. buildMailDetailJson drives the work and
 * calls the address and attachment helpers to fill "inf". Tag names are looked up in
 * QMFolderManager for the given account. Items whose ret is missing or nonzero are reported to
 * AccountStatusReporter but are still converted.
 */
package unnamed

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.folderlist.QMFolderManager
import com.tencent.qqmail.xmail.datasource.net.model.commdata.BigAttachItem
import com.tencent.qqmail.xmail.datasource.net.model.commdata.EmailItem
import com.tencent.qqmail.xmail.datasource.net.model.commdata.EmailItemList
import com.tencent.qqmail.xmail.datasource.net.model.commdata.NormalAttachItem
import com.tencent.qqmail.xmail.datasource.net.model.read.ReadmailRsp
import com.tencent.wework.common.utils.WwUtil

object MailDetailJson {
    @JvmStatic
    fun buildMailDetailJson(readmailrsp: ReadmailRsp, accountid: Int): JSONObject {
        val result_obj = JSONObject()
        val mls_lst = JSONArray()
        result_obj.put("mls", mls_lst)
        // If the list or its items are null, the result keeps an empty "mls" array and gets no
        // top-level "ret" key.
        readmailrsp.list?.items?.forEachIndexed { listIndex, item ->
            val requestRet = item.ret;
            // A null ret counts as an error here, even though it is written out as 0 below.
            if (requestRet == null || requestRet != 0) {
                AccountStatusReporter.onReadMailError(accountid)
            }
            val mls_item_obj = JSONObject()
            val info_obj = JSONObject()
            val st_obj = JSONObject()
            val content_obj = JSONObject()
            mls_item_obj.put("ret", item.ret ?: 0)
            // The top-level ret copies only the first item's ret; for items with ret 0 and then 5,
            // the result's "ret" is 0.
            if (listIndex == 0) {
                result_obj.put("ret", mls_item_obj.get("ret"))
            }
            mls_item_obj.put("inf", info_obj)
            mls_item_obj.put("st", st_obj)
            mls_item_obj.put("content", content_obj)

            mls_lst.add(mls_item_obj)
            // Both keys receive the same raw content, so no plain-text version is derived here.
            content_obj["body"] = item.content
            content_obj["bodytext"] = item.content

            val info = item.info
            st_obj["ur"] = info?.unread ?: 0
            st_obj["sys"] = info?.sysmail ?: 0
            st_obj["rly"] = info?.reply ?: 0
            st_obj["fwd"] = info?.foward ?: 0
            st_obj["star"] = info?.star ?: 0
            st_obj["att"] = info?.attach ?: 0
            val urgFlag = info?.priority ?: 0
            // "urg" is a boolean rather than the raw priority: priority 2 gives true, while 0 or a
            // missing value gives false.
            st_obj["urg"] = urgFlag > 0
            st_obj["sendstatus"] = info?.sendstatus ?: 0
            st_obj["xqqstyle"] = info?.xqqstyle ?: 0

            // MailInfo
            info_obj["id"] = item.emailid
            // Kotlin's toString on a null receiver gives the text "null", so a missing info or
            // dirid becomes "null" rather than leaving the key out; the same applies to "sz" and
            // "sepcpy".
            info_obj["fid"] = info?.dirid.toString()
            info_obj["tid"] = info?.tid
            // A null or empty subject is replaced by the localized default subject string.
            info_obj["subj"] = if (item.subject == null || item.subject?.length == 0) WwUtil.appContext.getString(StringResourceIds.defaultSubject) else item.subject
            info_obj["sz"] = info?.size.toString()
            info_obj["sepcpy"] = info?.separated.toString()

            // "date" uses sendtime when present and otherwise falls back to the item's tdate.
            info_obj["date"] = info?.sendtime ?: item.date?.tdate
            info_obj["UTC"] = item.date?.tdate
            info_obj["messageId"] = info?.messageid
            info_obj["sendutc"] = info?.sendtime

            // The single-address keys ("from", "sender", "rly") are left out when the source is
            // null, and the list keys are left out when they would be empty.
            putMailAddress("from", item.from, info_obj)
            putMailAddress("sender", item.sender, info_obj)
            putAddressList("toLst", item.to, info_obj)
            putAddressList("ccLst", item.cc, info_obj)
            putAddressList("bccLst", item.bcc, info_obj)
            putAddressList("rlyAllLst", item.replyall, info_obj)
            putMailAddress("rly", item.replyto, info_obj)

            // tags are resolved against the local folder list; unknown ids are skipped
            var tagLst = JSONArray()
            run {
                info?.tagid?.forEach {
                    // Each tag id goes through Long and back to String, so the folder lookup and
                    // the stored "id" share the same numeric text.
                    val tagId = it.toLong()
                    val tagName = QMFolderManager.sharedInstance().getFolder(accountid, tagId.toString(), true)
                    if (tagName != null) {
                        val tag = JSONObject()
                        tag["id"] = tagId.toString()
                        tag["name"] = tagName?.name
                        tag["color"] = tagName?.colorId
                        tagLst.add(tag)
                    }
                }
            }
            info_obj.put("tagLst", tagLst)
            // Only an ad value of exactly 1 marks the mail as "comm"; any other value, or a null
            // info, gives an empty string.
            info_obj.put("mailtypessf", if (info?.ad == 1L) "comm" else "")
            // This second put replaces the earlier "sendutc" value and uses 0 instead of null when
            // sendtime is missing.
            info_obj.put("sendutc", info?.sendtime ?: 0)

            // A null emailid throws here and stops the whole conversion, so no result is returned
            // for any item.
            val mailId = item.emailid!!;
            addNormalAttachments(accountid, mailId, info_obj, item.normal_attach)
            addBigAttachments(accountid, mailId, info_obj, item.big_attach)

            // "cheat" is null when tips_type is missing, "103" for that one specific code, and "1"
            // for every other code.
            info_obj.put("cheat", item.tips_type?.let { if (it == -25202) {"103"} else {"1"} })
            info_obj.put("cheattips", item.tips)

            // A receipt is requested exactly when notifyto is present; the flag is stored as the
            // string "true" or "false".
            info_obj.put("needreceipt", if (item.notifyto != null) "true" else "false")

            // Without a schedule, the calendar key is put with a null value.
            info_obj.put("xmail_calendar", item.schedule?.genJsonObject())

        }
        return result_obj
    }

    /**
     * Writes an {addr, nick} object under the given key only when an address is present, and
     * otherwise leaves the target untouched.
     */
    fun putMailAddress(name: String, from: EmailItem?, info: JSONObject) {
        if (from != null) {
            val fromObj = JSONObject()
            fromObj["addr"] = from.email;
            fromObj["nick"] = from.nick;
            info.put(name, fromObj)
        }
    }

    /**
     * Collects every entry as {addr, nick}; when the list is null or yields no entries, the key is
     * not written at all.
     */
    fun putAddressList(name: String, lst: EmailItemList?, info: JSONObject) {
        val tolst = JSONArray()
        lst?.item?.forEach {
            val toObj = JSONObject()
            toObj["addr"] = it.email;
            toObj["nick"] = it.nick;
            tolst.add(toObj)
        }
        if (tolst.size > 0) {
            info.put(name, tolst)
        }
    }

    /**
     * Builds one JSON entry per normal attachment and merges them into "attLst": it creates the
     * key if it is missing, or appends to the array already stored there. The existing value is
     * cast to JSONArray, so the key must hold an array. The size text is formatted from 0 when the
     * size is unknown, while "szbyte" is added only when a real size exists.
     */
    fun addNormalAttachments(accountId: Int, mailId: String, info_obj: JSONObject, attachItems: java.util.ArrayList<NormalAttachItem>?) {
        val attachs = JSONArray();
        attachItems?.forEach {

            val attach = JSONObject();
            attach["accountId"] = accountId
            attach["mailid"] = mailId
            attach["attachId"] = it.fileid;
            attach["name"] = it.name;
            attach["urlencodename"] = StringUtil2.urlEncode(it.name);
            attach["sz"] = StringUtil2.formatSize(it.size ?: 0);
            attach["suffix"] = it.type;
            attach["download"] = it.download_url;
            attach["viewurl"] = it.preview_url;
            attach["icon"] = it.thumbnail_url;
            // "isfrompic" is "1" only when is_from_pic returns true; false or null gives an empty
            // string.
            attach["isfrompic"] = if (it.is_from_pic() == true) {"1"} else {""}
            attach["fileid"] = it.fileid;
            if (it.size != null) {
                attach["szbyte"] = it.size.toString();
            }
            attachs.add(attach)
        }
        if (info_obj.get("attLst") == null) {
            info_obj.put("attLst", attachs)
        } else {
            (info_obj.get("attLst") as JSONArray).apply { addAll(attachs) }
        }
    }

    /**
     * Works like addNormalAttachments but targets "bigattLst" and adds the big-attachment fields
     * (fid, code, key, expire); "fid" repeats the fileid value.
     */
    fun addBigAttachments(accountId: Int, mailId: String, info_obj: JSONObject, attachItems: java.util.ArrayList<BigAttachItem>?) {
        val attachs = JSONArray();
        attachItems?.forEach {
            val attach = JSONObject();
            attach["accountId"] = accountId
            attach["mailid"] = mailId
            attach["attachId"] = it.fileid;
            attach["name"] = it.name;
            attach["urlencodename"] = StringUtil2.urlEncode(it.name);
            attach["sz"] = StringUtil2.formatSize(it.size ?: 0);
            attach["suffix"] = it.type;
            attach["download"] = it.download_url;
            attach["viewurl"] = it.preview_url;
            attach["icon"] = it.thumbnail_url;
            attach["fid"] = it.fileid
            attach["code"] = it.code
            attach["key"] = it.key
            // expired_time is widened to Long; a missing value stores null.
            attach["expire"] = it.expired_time?.toLong()
            attach["fileid"] = it.fileid;
            attachs.add(attach)
        }
        if (info_obj.get("bigattLst") == null) {
            info_obj.put("bigattLst", attachs)
        } else {
            (info_obj.get("bigattLst") as JSONArray).apply { addAll(attachs) }
        }

    }
}
