/*
 * Handles the user-lookup result for a robot's creator by reading the creator's abstract from the
 * conversation cache and requesting brief corp info, with a BriefCorpInfoCallback that later fills
 * textView.
 */
package unnamed

import android.widget.TextView
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User

class CreatorCorpCallback(
    private val robotListItem: RobotListItem,
    val textView: TextView) : IGetUserByIdCallback {

    override fun onResult(i: Int, users: Array<out User>?) {
        val userAbstract = ConversationManager2.getService()
            .getUserAbstractFromCache(robotListItem.data.robotItem.profile.creatorVid)

        // The users array is not read, and nothing happens when the cache has no entry for the
        // creator.
        if(userAbstract != null) {
            EnterpriseMgrProvider.getService().getBriefCorpInfo(
                userAbstract.corpId, false, BriefCorpInfoCallback(userAbstract, this))
        }
    }
}
