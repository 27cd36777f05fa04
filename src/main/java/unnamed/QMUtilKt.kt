/*
 * Stand-alone helpers: app version lookup, on-screen view visibility, the conversation service's
 * third-party encryption flag, mail id extraction and dotted version comparison. They share only
 * WwUtil's application context and the file's log tag, and keep no state.
 */
package unnamed

import android.graphics.Rect
import android.view.View

import com.tencent.qqmail.model.qmdomain.Mail
import com.tencent.qqmail.utilities.log.QMLog
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.foundation.api.IConversationService
import kotlin.math.min

/**
 * 获取指定包名应用的 VersionName
 */
fun getAppVersion(packageName: String): String {
    // Any failure, such as the package not being installed, yields an empty string; the exception
    // is logged only in test mode.
    return try {
        val context = WwUtil.APPLICATION_CONTEXT
        val info = context.packageManager.getPackageInfo(packageName, 0)
        if (info != null) info.versionName else ""
    } catch (e: Exception) {
        if (TestHelper.isTestMode) {
            QMLog.log(6, TAG, "getAppVersion ", e)
        }
        ""
    }
}

fun isViewVisible(view: View?): Boolean {
    if (view == null || !view.isShown) {
        return false
    }
    // getGlobalVisibleRect fills rect with the view's visible area in screen coordinates;
    // intersect reports whether any part overlaps the screen bounds.
    val rect = Rect()
    view.getGlobalVisibleRect(rect)
    return rect.intersect(
        Rect(
            0,
            0,
            ScreenUtil.getScreenWidth(WwUtil.APPLICATION_CONTEXT),
            ScreenUtil.getScreenHeight(WwUtil.APPLICATION_CONTEXT)
        )
    )
}

/**
 * 是否是第三方加密
 */
fun isThirdPartyEncryptEnabled(): Boolean {
    return IConversationService.get().isThirdEncryptEnable()
}
/**
 * Private log tag used by getAppVersion.
 */
private val TAG = "QMUtilKt"
/**
 * 返回当前邮件列表对应的 id 列表
 * @param mailList      原始邮件列表
 */
fun getMailIds(mailList: List<Mail>): List<Long> {
    // Capacity is preallocated, and ids keep the list's order.
    val idList = ArrayList<Long>(mailList.size)
    for (mail in mailList) {
        idList.add(mail.information.id)
    }
    return idList
}
/**
 * 两个版本号字符串的比较大小，当nowVersion比较大 或者两个版本号相等 返回 true
 */
fun isVersionAtLeast(nowVersion: String, compareVersion: String): Boolean {
    // Each dotted part goes through toInt, so a non-integer part throws NumberFormatException out
    // of this function.
    val ids1 = if (nowVersion.isEmpty()) null else nowVersion.split(".").map { it.toInt() }
    val ids2 = if (compareVersion.isEmpty()) null else compareVersion.split(".").map { it.toInt() }

    // An empty nowVersion returns false even when compareVersion is also empty; an empty
    // compareVersion returns true.
    if (ids1 == null || ids1.isEmpty()) {
        return false
    } else {
        if (ids2 == null || ids2.isEmpty()) {
            return true
        }
        val length = min(ids1.size, ids2.size)

        // Parts compare numerically from the left, and the first difference decides: "1.10"
        // against "1.9" gives 10 > 9, so true.
        for (i in 0 until length) {
            if (ids1[i] > ids2[i]) {
                return true
            } else if (ids1[i] != ids2[i]) {
                return false
            }
        }
    }
    return true
}
