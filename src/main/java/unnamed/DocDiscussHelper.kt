/*
 * Starts a doc-discussion share and suspends until it ends. It builds a contact-picker intent with
 * the doc title and cleaned content, then hands the continuation to DocDiscussResultCallback,
 * which resumes it with a DiscussResult once the picker returns.
 */
package unnamed

import android.app.Activity

import com.tencent.wework.common.launch.ActivityNavigator
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.flutter.model.proto.lib_base_channels.EnterpriseDiskAndDocBridgeApi
import com.tencent.wework.wedoc.R

import kotlin.coroutines.suspendCoroutine

object DocDiscussHelper {
    suspend fun startDocDiscuss(
        activity: Activity,
        param: EnterpriseDiskAndDocBridgeApi.DiscussParam
    ): EnterpriseDiskAndDocBridgeApi.DiscussResult = suspendCoroutine {
        // Strip Unicode replacement characters from the content
        val cleanContent = Regex("\uFFFD").replace(param.content, "")
        val mainId = param.mainid
        val docItem = param.docItem
        val docTitle = StringUtil3.utf8String(docItem.title)
        // Only the title and cleaned content vary per call; every other argument is fixed.
        val intent = ContactSelectRouter.get().obtainSelectForDocDiscussForward(
            activity,
            1,
            102,
            WwUtil.getString(R.string.contact_select),
            0,
            0,
            null,
            null,
            null,
            docTitle,
            cleanContent,
            null,
            0
        )

        // The coroutine stays suspended until the callback resumes it, so a callback that never
        // resumes leaves the caller waiting.
        ActivityNavigator.FOR(activity)
            .startActivityForResult(intent, DocDiscussResultCallback(it, docItem, docTitle, mainId, cleanContent, param, activity))
    }
}
