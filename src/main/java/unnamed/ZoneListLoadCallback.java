/*
 * Delays calling a ResultCallback13 with a stored string until QyDiskEngine has a current file. On
 * the first space-list result the call happens at once if a file exists. Otherwise the space list
 * is fetched again and a ZoneListRetryCallback makes one more check. The return code plays no part
 * in the choice.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class ZoneListLoadCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final QyDiskEngine engine;
    public final ResultCallback13 callback;
    public final String input;

    public ZoneListLoadCallback(QyDiskEngine this$0, ResultCallback13 resultcallback, String s) {
        this.engine = this$0;
        this.callback = resultcallback;
        this.input = s;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, final String sErrMsg, final QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        if (this.engine.getCurrentFile() == null) {
            QyDiskService.getService().FetchSpaceList();
            QyDiskEngine.getInstance().loadSpaceList(new ZoneListRetryCallback(this));
        } else {
            this.callback.call(this.input);
        }
    }
}
