package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

/**
 * Retry step for UploadCallback: after the space list reloads, it uploads the held data with the
 * held callback only if the engine now has a current file. If it still has none, no upload is made
 * and the callback is never called from here.
 */
public class UploadRetryCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final UploadCallback uploadCallback;

    public UploadRetryCallback(UploadCallback uploadcallback) {
        this.uploadCallback = uploadcallback;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, String sErrMsg, QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        if (this.uploadCallback.engine.getCurrentFile() != null) {
            UploadCallback uploadcallback = this.uploadCallback;
            uploadcallback.engine.saveFileDataToCloudDisk(uploadcallback.data, null, uploadcallback.callback);
        }
    }
}
