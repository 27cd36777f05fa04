/*
 * Builds user-facing text for a disk feature. buildSpannableName appends a masked corp name for
 * users of another corp and can place the result into a string resource at position preLen. It
 * then colors that corp suffix wherever it ends up. formatQyDiskMessage takes an access URL from a
 * native call or builds intranet and extranet addresses by hand, then puts a warning chosen by
 * QyDiskType in front of it.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.qydisk.api.QyDiskType
import com.tencent.weworklocal.foundation.logic.Application
import com.tencent.weworklocal.foundation.logic.Profile
import com.tencent.weworklocal.foundation.logic.TcntDocService2
import com.tencent.weworklocal.foundation.model.BaseUser
import com.tencent.weworklocal.foundation.model.User
import java.net.URL

object QyDiskFormatUtil {
    /**
     * @param displayName 姓名
     * @param preLen 姓名在格式化参数中的位置
     */
    fun formatName(displayName: String, vid: Long, corpId: Long, preLen: Int, resId: Int, vararg objects: Any): CharSequence {
        // A ratio of 0 means the corp suffix is colored but never shrunk.
        return buildSpannableName(displayName, vid, corpId, 0f, preLen, resId, *objects)
    }

    /**
     * Any ratio above 0 shrinks the suffix to 80% size; the ratio's own value is not used as the
     * scale.
     */
    fun buildSpannableName(displayName: String, vid: Long, corpId: Long, ratio: Float, preLen: Int, resId: Int, vararg objects: Any): CharSequence {
        var outerCorpName = ""
        var isWeixinUser = false
        var ret: CharSequence = displayName
        // Corp ID 0, or the current account's own corp, gets no suffix.
        if (0L != corpId && corpId != AccountProvider.get().corpId) {
            val outerCorp = EnterpriseMgrProvider.get().getMaskedCorpName(corpId, false, "")
            // A null or blank masked name also leaves the plain display name, uncolored.
            if (!outerCorp.isNullOrBlank()) {
                outerCorpName = WwUtil.getString(StringRes3.sbc_at_append, outerCorp)
                isWeixinUser = BaseUser.isWeixinXidUser(vid)
                ret = displayName + outerCorpName
            }
        }

        if (resId != 0) {
            // Inserts ret into objects at index preLen and shifts later items right: objects [a,
            // b] with preLen 1 become [a, ret, b]. preLen must be between 0 and objects.size, or
            // the lambda indexes outside objects.
            ret = WwUtil.getString(resId, *(Array(objects.size + 1) { i -> if (i == preLen) ret else objects[if (i > preLen) i - 1 else i] }))
        }

        if (outerCorpName.isNotEmpty()) {
            val color: Int = if (isWeixinUser) {
                WwUtil.getColor(ColorRes21.weixin_corp_name_color)
            } else {
                WwUtil.getColor(ColorRes21.corp_name_color)
            }
            val sb = SpannableStringBuilder(ret)
            // Only the first occurrence is styled. If the formatted text no longer contains the
            // suffix, pos is -1 and the builder is returned without spans.
            val pos = sb.indexOf(outerCorpName)
            if (pos > -1) {
                sb.setSpan(ForegroundColorSpan(color), pos, pos + outerCorpName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                if (ratio > 0) {
                    sb.setSpan(RelativeSizeSpan(0.8f), pos, pos + outerCorpName.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            ret = sb
        }

        return ret
    }

    fun formatUser(user: User?, preLen: Int, resId: Int, vararg objects: Any): CharSequence {
        // A null user gives an empty name, vid 0 and corp 0, so no corp suffix is added.
        return formatName(user?.displayName ?: "", user?.remoteId ?: 0, user?.corpId ?: 0, preLen, resId, *objects)
    }

    fun formatQyDiskMessage(originUrl: String, displayName: String, qyDiskType: QyDiskType): String {
        val nameWarnMessage: String = StringHelper.get(StringRes3.qydisk_file_template)
        val fileDistributeMessage: String = StringHelper.get(StringRes3.qydisk_space_template)

        var url: String?
        if (TcntDocService2.getService().is280TxDocEnabled()) {
            // When this check passes, the URL comes from the native call and the addresses built
            // below are skipped.
            url = Application.getInstance().nativeGetWebExternalValidUrl(originUrl)
        } else {
            val path: String

            try {
                val orgUrl = URL(originUrl)
                // URL.file keeps both the path and the query, so both are reused on each host. A
                // malformed URL returns originUrl unchanged, with no warning text.
                path = orgUrl.file
            } catch (e: Exception) {
                LogUtil.error("QyDiskFormatUtil", "Parse Url Error, the origin url is :", originUrl, "The exception is ", e)
                return originUrl
            }

            val profile = Profile.getInstance()
            val domainsInfo = profile.domainsInfo

            val intranetURL = ((if (domainsInfo.sslEnable) "https" else "http") + "://"
                    + AccountProvider.get().intranetHost + ':'
                    + AccountProvider.get().intranetPort.toString() + path)

            // An empty extranet host leaves out the external part. Otherwise the address starts
            // with a newline, so it sits on its own line after the internal one.
            val extranetURL = if (AccountProvider.get().extranetHost != "") {
                "\n" + (if (domainsInfo.sslEnable) "https" else "http") + "://" + AccountProvider.get().extranetHost + ':' + AccountProvider.get().extranetPort.toString() + path
            } else {
                ""
            }
            val safeUrlFormat: String = StringHelper.get(StringRes3.qydisk_internal_url)
            val safeUrlAddExternalFormat: String = StringHelper.get(StringRes3.qydisk_external_url)

            // The placeholders are replaced as plain text, and the external format is appended
            // only when an extranet URL exists.
            url = safeUrlFormat.replace("{internal_url}", intranetURL) + if (extranetURL != "") safeUrlAddExternalFormat.replace("{external_url}", extranetURL) else ""
        }

        // LOGIN and LOGOUT fill the file template with the login name, a type label and the file
        // name. FILE_DISTRIBUTION fills in only the display name. Any other type gives an empty
        // warning, so only the URL is returned.
        val warn = when (qyDiskType) {
            QyDiskType.LOGIN, QyDiskType.LOGOUT -> {
                val loginName = AccountProvider.get().loginName
                nameWarnMessage.replace("{user}", loginName)
                        .replace("{type}", when (qyDiskType) {
                            QyDiskType.LOGIN -> {
                                QyDiskProvider.get().ReplaceNameWithAdministrator(StringHelper.get(StringRes3.qydisk_template_type_wedrive))
                            }
                            QyDiskType.LOGOUT -> {
                                QyDiskProvider.get().ReplaceNameWithAdministrator(StringHelper.get(StringRes3.qydisk_template_type_logout))
                            }
                            else -> {
                                QyDiskProvider.get().ReplaceNameWithAdministrator(StringHelper.get(StringRes3.qydisk_template_type_wedrive))
                            }
                        })
                        .replace("{filename}", displayName)
            }
            QyDiskType.FILE_DISTRIBUTION -> {
                fileDistributeMessage.replace("{displayName}", displayName)
            }
            else -> ""
        }
        // No separator is added here, so any spacing between the warning and the URL must come
        // from the templates.
        return warn + url
    }
}
