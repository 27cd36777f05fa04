/*
 * Handles the FetchCRMRoomList reply for fetchRoomPage. It parses the page, collects every room's
 * ownerVid and has ConversationManager2 update those users; UserLoadCallback then delivers the
 * page to the caller. A service error reaches the caller directly with a null response.
 */
package unnamed;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;

import java.util.ArrayList;
import java.util.List;

public class FetchRoomListCallback implements ICommonResultDataCallback {
    public final CrmRoomServiceHelper.CrmRoomListCallback callback;

    public FetchRoomListCallback(CrmRoomServiceHelper parent, CrmRoomServiceHelper.CrmRoomListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(int errorCode, byte[] data) {
        WwCrmRoom.GetServiceRoomByPageRsp rsp = null;
        // A service error is passed on unchanged, with no parsing.
        if (errorCode != 0) {
            Logger3.error("CRMRoomServiceManagerHelper", "FetchCRMRoomList err", errorCode);
            if (callback != null) {
                callback.onResult6(errorCode, null);
            }
            return;
        }

        try {
            rsp = WwCrmRoom.GetServiceRoomByPageRsp.parseFrom(data);

            // Owners are collected in room order, duplicates included.
            List<Long> uids = new ArrayList<>();
            // Assumes roomdata and datas are set. If they are not, or parsing fails, the exception
            // is logged and the callback gets -1 and null.
            for (WwCrmRoom.ServiceRoomData data2 : rsp.roomdata.datas) {
                uids.add(data2.ownerVid);
            }

            // On success the caller is answered from UserLoadCallback when the user load finishes,
            // not here.
            ConversationManager2.getInstance().
                    updateUsers(uids, new UserSceneType(4, 0L), new UserLoadCallback(this, rsp));
        } catch (Throwable t) {
            Logger3.error("CRMRoomServiceManagerHelper", "FetchCRMRoomList parse err", t.getMessage());
            if (callback != null) {
                callback.onResult6(-1, null);
            }
        }

        // Logging only, after the user update has been started; a throw here is swallowed so it
        // cannot escape to the service.
        try {
            if (null != rsp) {
                Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomList resp",
                        rsp.totalCount, rsp.nextStart, rsp.lastPageMaxId);
            }
            if (null != rsp && null != rsp.roomdata && null != rsp.roomdata.datas) {
                Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomList resp data size", rsp.roomdata.datas.length);
            }
        } catch (Throwable t) {
        }
    }
}
