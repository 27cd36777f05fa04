/*
 * Delays saving and opening file data through QyDiskEngine until the engine has a current file. If
 * it has one, the save runs at once. If not, the space list is fetched again and a
 * FileSaveRetryCallback gets one more chance to save.
 */
package unnamed;

import android.app.Activity;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class FileSaveCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final QyDiskEngine engine;
    public final Activity activity;
    public final byte[] data;
    public final QyDiskProto.FileItem item;

    public FileSaveCallback(QyDiskEngine this$0, Activity activity, byte[] bArr, QyDiskProto.FileItem fileItem) {
        this.engine = this$0;
        this.activity = activity;
        this.data = bArr;
        this.item = fileItem;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, final String sErrMsg, final QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        // Only getCurrentFile() decides which path runs, and the return code is ignored. The retry
        // callback holds this object so it can reach the same activity, bytes and item.
        if (this.engine.getCurrentFile() == null) {
            QyDiskService.getService().FetchSpaceList();
            QyDiskEngine.getInstance().loadSpaceList(new FileSaveRetryCallback(this));
        } else {
            this.engine.saveAndOpenFile(this.activity, this.data, this.item);
        }
    }
}
