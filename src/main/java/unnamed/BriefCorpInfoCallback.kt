/*
 * Once notified, and ignoring every callback argument, reads the brief corp info for the member's
 * corp and writes it, formatted into a string resource, to the creator callback's text view.
 */
package unnamed

import com.tencent.wework.common.utils.WwUtil

class BriefCorpInfoCallback(
    private val userAbstract: WeworkMember,
    private val creatorCallback: CreatorCorpCallback) : Callbacks.CommonCallback {

    override fun commonCallback(opCode: Int, arg1: Int, arg2: Int, str: String?, obj: Any?) {
        val corpInfo = EnterpriseMgrProvider.getService().getBriefCorpInfo(userAbstract.corpId, true, null)
        // When no info comes back, the label is left as it was.
        corpInfo?.let { creatorCallback.textView.text = WwUtil.formatString(WwUtil.getString(R.string.robot_create_entr), corpInfo.corpName) }
    }

}
