package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

/**
 * Second check for ZoneListLoadCallback: after the space list reloads, it calls the held callback
 * with the held string only when the engine has a current file. Otherwise the callback is dropped
 * without being called.
 */
public class ZoneListRetryCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final ZoneListLoadCallback loadCallback;

    public ZoneListRetryCallback(ZoneListLoadCallback zonelistloadcallback) {
        this.loadCallback = zonelistloadcallback;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, String sErrMsg, QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        if (this.loadCallback.engine.getCurrentFile() != null) {
            this.loadCallback.callback.call(this.loadCallback.input);
        }
    }
}
