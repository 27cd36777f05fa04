/*
 * Delays uploading file data with QyDiskEngine.saveFileDataToCloudDisk until the engine has a
 * current file. If it has one, the data and callback go straight to the upload with a null second
 * argument. If not, the space list is fetched again and an UploadRetryCallback tries once more.
 * Only getCurrentFile() decides this, never the return code.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.api.IQyDiskFile;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class UploadCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final QyDiskEngine engine;
    public final byte[] data;
    public final IQyDiskFile.FileItemCallback callback;

    public UploadCallback(QyDiskEngine this$0, byte[] bArr, IQyDiskFile.FileItemCallback fileItemCallback) {
        this.engine = this$0;
        this.data = bArr;
        this.callback = fileItemCallback;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, final String sErrMsg, final QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        if (this.engine.getCurrentFile() == null) {
            com.tencent.wework.foundation.logic.QyDiskService.getService().FetchSpaceList();
            QyDiskEngine.getInstance().loadSpaceList(new UploadRetryCallback(this));
            return;
        }
        this.engine.saveFileDataToCloudDisk(this.data, null, this.callback);
    }
}
