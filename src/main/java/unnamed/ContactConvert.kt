/*
 * Converts contacts between the network ContactItem shape and the local MailContact model, and
 * turns add, modify and delete responses into small JSON objects. toMailContact folds custom
 * fields, phones and birthday into one customs list tagged by type (0, 1 and 3). toContactItem
 * splits that list back out by the same tags, so the two converters mirror each other.
 * toContactItemNoUid and toMailContacts are thin wrappers over these two.
 */
package unnamed

import com.alibaba.fastjson.JSONObject
import com.tencent.qqmail.model.qmdomain.ContactCustom
import com.tencent.qqmail.model.qmdomain.ContactEmail
import com.tencent.qqmail.model.qmdomain.MailContact
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddraddRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrdelRsp
import com.tencent.qqmail.xmail.datasource.net.model.addr.AddrmodifyRsp
import com.tencent.qqmail.xmail.datasource.net.model.commdata.AddrCustom
import com.tencent.qqmail.xmail.datasource.net.model.commdata.ContactItem
import com.tencent.qqmail.xmail.datasource.net.model.commdata.ContactList
import java.util.Locale

object ContactConvert {

    /**
     * Builds the full item through toContactItem, then clears uid so the result carries no cid.
     */
    @JvmStatic
    fun toContactItemNoUid(mailContact: MailContact): ContactItem {
        return toContactItem(mailContact).apply { uid = null }
    }

    @JvmStatic
    fun addRspToJson(appAddraddRsp: AddraddRsp): JSONObject {
        return JSONObject().apply {
            put("cid", appAddraddRsp.uid)
        }
    }

    /**
     * Missing remark or note become "", a missing last_contact becomes 0 and a missing is_vip
     * becomes false; pinyin is uppercased with the default locale and stored in both pinyin and
     * fullPinyin.
     */
    @JvmStatic
    fun toMailContact(contact: ContactItem, accountId: Int, contactType: MailContact.ContactType): MailContact {
        return MailContact().apply {
            this.accountId = accountId
            type = contactType
            name = contact.remark ?: ""
            cid = contact.uid
            customs = ArrayList()
            emails = ArrayList()
            pinyin = contact.pinyin?.uppercase(Locale.getDefault())
            fullPinyin = contact.pinyin?.uppercase(Locale.getDefault())
            freqUpdateTime = contact.last_contact?.toInt() ?: 0
            isVip = contact.is_vip ?: false
            // Empty strings are dropped before indexing, so for mail ["", "a@x", "b@x"] the
            // address is "a@x" and emails holds both non-empty entries; if every entry is empty,
            // address is not set here.
            contact.mail?.filter { it.isNotEmpty() }?.forEachIndexed { index, s ->
                // 第一个非空地址作为主地址
                if (index == 0){
                    address = s
                }
                emails.add(ContactEmail(s))
            }
            mark = contact.note ?: ""
            contact.custom?.forEach {
                customs.add(
                    ContactCustom().apply {
                        this.key = it.key
                        this.value = it.value
                        this.type = 0
                    }
                )
            }
            // Each phone number becomes its own type 1 entry, so the phones survive as separate
            // values.
            contact.phone?.forEach {
                customs.add(
                    ContactCustom().apply {
                        this.key = "电话"
                        this.value = it
                        this.type = 1
                    }
                )
            }
            // A birthday entry (type 3) is added only when birth is non-null.
            contact.birth?.let {
                customs.add(
                    ContactCustom().apply {
                        this.key = "生日"
                        this.value = it
                        this.type = 3
                    }
                )
            }
            // id and hash are computed last, after every other field is filled, since both
            // generators receive the whole contact.
            id = MailContact.generateId(this)
            hashType = 0
            hash = MailContact.generateHash(this)
        }
    }

    @JvmStatic
    fun toContactItem(mailContact: MailContact): ContactItem {
        return ContactItem().apply {
            uid = mailContact.cid
            remark = mailContact.name
            mail = ArrayList()
            mailContact.emails?.forEach {
                mail?.add(it.email)
            }
            custom = ArrayList()
            phone = ArrayList()
            mailContact.customs?.forEach {
                when (it.type) {
                    3 -> {
                        birth = it.value
                    }
                    1 -> {
                        phone?.add(it.value)
                    }
                    else -> {
                        custom?.add(AddrCustom().apply {
                            key = it.key
                            value = it.value
                        })
                    }
                }
            }
            note = mailContact.mark
        }
    }

    @JvmStatic
    fun toMailContacts(accountId: Int, contactType: MailContact.ContactType, contactList: ContactList): ArrayList<MailContact> {
        return arrayListOf<MailContact>().apply {
            contactList.items?.forEach {
                add(toMailContact(it, accountId, contactType))
            }
        }
    }

    @JvmStatic
    fun delRspToJson(appAddrdelRsp: AddrdelRsp): JSONObject {
        return JSONObject()
    }

    @JvmStatic
    fun modifyRspToJson(appAddrmodifyRsp: AddrmodifyRsp): JSONObject {
        return JSONObject().apply {
            put("cid", appAddrmodifyRsp.uid)
        }
    }
}
