/*
 * Maps a birthday-friend reply to its friend list. A new empty list replaces a missing one, so
 * callers never get null.
 */
package com.tencent.qqmail.xmail.datasource.net

import com.tencent.qqmail.xmail.datasource.net.model.acctbroker.FriendInfo
import com.tencent.qqmail.xmail.datasource.net.model.appinfo.GetBirthFriendRsp
import io.reactivex.functions.Function

object BirthFriendToList : Function<GetBirthFriendRsp, ArrayList<FriendInfo>> {

    override fun apply(it: GetBirthFriendRsp): ArrayList<FriendInfo> {
        return it.birthfriend_list ?: ArrayList()
    }
}
