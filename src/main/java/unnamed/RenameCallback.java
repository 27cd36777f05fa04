/*
 * Finishes a rename sent by RenameInputListener, which has already written the new name into the
 * file's info. On code 0 the first returned entry replaces the file's data; a missing entry is
 * only logged, and the new name stays. On failure the saved old name bytes are put back. The
 * listener's callback, when set, always gets the file and the server code.
 */
package unnamed;

import com.tencent.weworklocal.foundation.logic.CloudDiskService;

public class RenameCallback implements CloudDiskService.IOnOpCloudObjectEntryListCallback {

    public final RenameInputListener inputListener;
    public final String message;
    public final byte[] oldName;

    public RenameCallback(RenameInputListener inputListener, String message, byte[] oldName) {
        this.inputListener = inputListener;
        this.message = message;
        this.oldName = oldName;
    }

    @Override
    public void onOpCloudObjectEntryList(int errorCode, CloudDiskProgressProto.OpEntryResult aResult) {
        Logger3.log("CloudDiskFile", "rename onOpCloudObjectEntryList errorCode=", errorCode, " message=", message);
        final boolean isSuccess = (errorCode == 0);
        if (isSuccess) {
            // 更新cloudDiskFile数据
            try {
                inputListener.file.copyFromFile(CloudDiskFile.create(aResult.entries[0]));
            } catch (Exception aException) {
                Logger3.log("CloudDiskFile", "quit onOpCloudObjectEntryList err: ", aException);
            }
        } else {
            // 把名字重新设置为原名字
            inputListener.file.fileInfo.name = oldName;
        }
        if (null != inputListener.callback) {
            inputListener.callback.call(inputListener.file, errorCode);
        }
    }
}
