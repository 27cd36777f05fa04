/*
 * Finishes a room-page fetch once the owners' users are loaded, handing the response kept from
 * FetchRoomListCallback to that object's callback.
 */
package unnamed;

import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

public class UserLoadCallback implements IGetUserByIdCallback {
    public final FetchRoomListCallback parent;
    public final WwCrmRoom.GetServiceRoomByPageRsp rsp;

    public UserLoadCallback(FetchRoomListCallback parent, WwCrmRoom.GetServiceRoomByPageRsp rsp) {
        this.parent = parent;
        this.rsp = rsp;
    }

    @Override
    public void onResult(int errorCode, User[] users) {
        // The load's errorCode and users are not read; the callback gets 0 and the page either
        // way.
        if (parent.callback != null) {
            parent.callback.onResult6(0, rsp);
        }
    }
}
