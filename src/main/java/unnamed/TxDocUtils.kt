/*
 * Helpers for showing TxDoc creators. Account ids come from the IAccount service and fall back to
 * 0 on failure. Names are read from cache or fetched asynchronously, and buildCreatorSpan colours
 * the corp part of a creator label.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.annotation.StringRes
import com.tencent.wecomponent.MK
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.login.api.IAccount
import com.tencent.wework.qydisk.proto.QyDiskProto
import com.tencent.weworklocal.foundation.logic.QyDiskService
import unnamed.Callbacks.CommonCallback

/**
 * A corpId of 0 gives an empty string at once, and a non-empty cached name is returned
 * synchronously. Otherwise the async callback re-reads the cache, which may still be empty.
 */
fun fetchCorpName(corpId: Long, callback: (String) -> Unit) {
    if (corpId == 0L) {
        callback("")
        return
    }
    val name: String = EnterpriseMgrProvider.get().getCorpName(corpId)
    if (name.isNotEmpty()) {
        callback(name)
        return
    }
    EnterpriseMgrProvider.get().getCorpName(corpId, object : CommonCallback {
        override fun commonCallback(code: Int, subCode: Int, extra: Int, message: String?, value: Any?) {
            callback(EnterpriseMgrProvider.get().getCorpName(corpId))
        }
    })
}

/**
 * Returns 0 if resolving the account service or reading the id throws; getVid3 follows the same
 * rule.
 */
fun getCorpId4(): Long {
    return try {
        MK.service(IAccount::class.java).corpId
    } catch (t: Throwable) {
        0L
    }
}

fun getVid3(): Long {
    return try {
        MK.service(IAccount::class.java).vid
    } catch (t: Throwable) {
        0L
    }
}

/**
 * The id is checked with isTxDocVid and queried as a member id. The callback gets the first
 * member's name and corp name, or two empty strings when the check fails or the list is empty.
 */
fun fetchTxDocUserName(corpId: Long, callback: (String, String) -> Unit) {
    if (isTxDocVid(corpId)) {
        QyDiskService.getService().GetMemberInfo(longArrayOf(corpId), object : QyDiskService.GetMemberInfoCallback {
            override fun onResult(i: Int, str: String?, rsp: QyDiskProto.MemberInfoRsp?) {
                if (rsp?.memberInfoList != null && rsp.memberInfoList.isNotEmpty()) {
                    val name = StringUtil.nullToEmpty(rsp.memberInfoList[0].name)
                    val corpName = StringUtil.nullToEmpty(rsp.memberInfoList[0].corpName)
                    Logger3.info("UserExt", "getTxDocUserName: ", "$name@$corpName")
                    callback(name, corpName)
                    return
                }
                callback("", "")
            }
        })
    } else {
        callback("", "")
    }
}

/**
 * The span starts where separator plus corp begins and spans corp length plus one characters,
 * which covers both exactly only for a one-character separator.
 */
fun buildCreatorSpan(creatorName: String, cropName: String, highlight: Boolean, @StringRes stringRes: Int): SpannableString = if (cropName.isNotEmpty()) {
    val s = WwUtil.getString(stringRes, creatorName + WwUtil.getText(StringIds.corpNameSeparator)+cropName)
    SpannableString(s).apply {
        setSpan(
            ForegroundColorSpan(
                WwUtil.getColor(
                    if (highlight) {
                        ColorRes21.corpNameHighlight
                    } else {
                        ColorRes21.corpNameNormal
                    }
                )
            ), s.indexOf(WwUtil.getText(StringIds.corpNameSeparator).toString()+cropName),
            s.indexOf(WwUtil.getText(StringIds.corpNameSeparator).toString() + cropName) + cropName.length + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
} else {
    SpannableString(WwUtil.getString(stringRes, creatorName))
}

fun isTxDocFile(file: QyDiskFile): Boolean {
    // Matches files with no fileId whose ownerCorp equals "i.<corpId>.<vid>" of the current
    // account; for example, corp 5 and vid 7 give "i.5.7".
    val txCorp = "i." + getCorpId4() + "." + getVid3()
    return file.fileId.isNullOrEmpty() && txCorp == file.ownerCorp
}

fun isTxDocVid(vid: Long): Boolean {
    return QyDiskService.getService().IsTxDocVid(vid)
}
