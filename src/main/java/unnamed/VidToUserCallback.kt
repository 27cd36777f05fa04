/*
 * Turns the vids returned for meeting open IDs into contact items. The vids are looked up through
 * the user manager, and ContactNavigator.initContactItem wraps each returned User. The resulting
 * list is passed to callback as a MeetingMemberList. A failed or empty lookup delivers an empty
 * MeetingMemberList rather than an error.
 */
package unnamed

import com.tencent.wework.contact.api.IContactItem
import com.tencent.wework.foundation.model.pb.TencentMeetingProtocol
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback
import com.tencent.weworklocal.foundation.model.User
import org.jdeferred.DoneCallback

class VidToUserCallback(val callback: (MeetingMemberList) -> Unit) : DoneCallback<TencentMeetingProtocol.GetTxhyOpenidVidRsp> {

    override fun onDone(rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp) {
        onVidsReceived(rsp)
    }

    fun onVidsReceived(rsp: TencentMeetingProtocol.GetTxhyOpenidVidRsp) {
        // An empty vid list returns without invoking callback, so the caller gets no reply at all
        // in that case.
        val list = rsp.list.takeIf { it.isNotEmpty() } ?: return
        val vidArr = list.map { it.vid }.toLongArray()
        UserManagerProvider.getUserManager()
            .getUserByIdWithScene(vidArr, 4, 0, object : IGetUserByIdCallback {
                override fun onResult(errorCode: Int, userList: Array<User>?) {
                    if (errorCode == 0 && !userList.isNullOrEmpty()) {
                        val contactItemList =
                            userList.mapTo(ArrayList<IContactItem>()) { user ->
                                val userType = 1
                                val ownerLinkMan = false
                                ContactNavigator.getInstance()
                                    .initContactItem(userType, user, ownerLinkMan)
                            }
                        // The order of contact items follows the order of the returned userList.
                        callback.invoke(MeetingMemberList(contactItemList))
                    } else {
                        callback.invoke(MeetingMemberList(arrayListOf()))
                    }
                }
            })
    }

}
