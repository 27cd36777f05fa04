/*
 * Finishes the non-file-card forward path. The storage IDs returned by the service are passed to
 * QyDiskEngine.buildForwardItems together with the subscriber's original IDs and item map, with
 * fileCard false and no forward-info map. The resulting items are emitted once and the emitter is
 * completed.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback;

import java.util.List;

public class StorageIdsForwardCallback implements ICommonStringArrayCallback {
    public final ForwardSubscriber subscriber;
    public final Emitter emitter;

    public StorageIdsForwardCallback(ForwardSubscriber subscriber, Emitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override // com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback
    public void onResult(int nReturnCode, String sErrMsg, String[] arrayOfStrings) {
        Logger3.h("QyDiskEngine", "getBatchForwardMessageObservable()->ChangeStorageIdsForForward()->onResult ", nReturnCode, sErrMsg, WwUtil.L0(arrayOfStrings), WwUtil.n1(this.subscriber.storageIds));
        // Items are built and emitted whatever the return code, so the subscriber completes on
        // failure too.
        List batchmsgitem = QyDiskEngine.buildForwardItems(nReturnCode, arrayOfStrings, false, this.subscriber.storageIds, this.subscriber.itemMap, null);
        this.emitter.onNext(batchmsgitem);
        this.emitter.onComplete();
    }
}
