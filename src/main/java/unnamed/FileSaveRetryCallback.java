/*
 * This is the second and last step of the save-and-open flow that FileSaveCallback starts. After
 * the space list reloads, it saves and opens the held data only if the engine now has a current
 * file. Otherwise nothing happens, because no further reload is started.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

public class FileSaveRetryCallback implements QyDiskService.IQyDiskSpaceListCallback {
    public final FileSaveCallback saveCallback;

    public FileSaveRetryCallback(FileSaveCallback filesavecallback) {
        this.saveCallback = filesavecallback;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskSpaceListCallback
    public void onResult(int nReturnCode, String sErrMsg, QyDiskProto.SpaceItem[] arrayOfSpaceItems) {
        Logger3.h("QyDiskEngine", "loadData->loadZoneList()->onResult:", nReturnCode, ", arrayOfSpaceItems size: ", WwUtil.L0(arrayOfSpaceItems));
        if (this.saveCallback.engine.getCurrentFile() != null) {
            FileSaveCallback filesavecallback = this.saveCallback;
            filesavecallback.engine.saveAndOpenFile(filesavecallback.activity, filesavecallback.data, filesavecallback.item);
        }
    }
}
