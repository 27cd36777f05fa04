/*
 * Turns the result of a file-card forward request into forward message items and pushes them to an
 * Emitter as one value, then completes it. Each record's store ID is decoded from UTF-8 bytes and
 * collected in two places: an ordered list and a map from ID to record. The list and map go to
 * QyDiskEngine.buildForwardItems along with the subscriber's storage IDs and item map.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForwardInfoCallback implements QyDiskService.IQyDiskForwardItemListCallback {
    public final ForwardSubscriber subscriber;
    public final Emitter emitter;

    public ForwardInfoCallback(ForwardSubscriber subscriber, Emitter emitter) {
        this.subscriber = subscriber;
        this.emitter = emitter;
    }

    @Override // com.tencent.weworklocal.foundation.logic.QyDiskService.IQyDiskForwardItemListCallback
    public void onResult(int nReturnCode, String sMessage, QyDiskProto.QyFileForwardInfo[] arrayOfForwardInfoList) {
        Logger3.h("QyDiskEngine", "getBatchForwardMessageObservable() FileCardForward()->onResult: ", nReturnCode, sMessage, WwUtil.L0(arrayOfForwardInfoList));
        List<String> changedDfsStoreIds = new ArrayList<>();
        Map<String, QyDiskProto.QyFileForwardInfo> forwardInfoMap = new HashMap<>();
        // A non-zero return code, or no records, leaves the list and map empty, but items are
        // still built and emitted and the emitter still completes. A repeated store ID appears
        // twice in the list, while the map keeps only the last record for it.
        if (nReturnCode == 0 && WwUtil.L0(arrayOfForwardInfoList) > 0) {
            for (QyDiskProto.QyFileForwardInfo fileInfo : arrayOfForwardInfoList) {
                changedDfsStoreIds.add(StringUtils3.bytesToUtf8String(fileInfo.storeInfo.dfsStoreId));
                forwardInfoMap.put(StringUtils3.bytesToUtf8String(fileInfo.storeInfo.dfsStoreId), fileInfo);
            }
        }
        List batchmsgitems = QyDiskEngine.buildForwardItems(nReturnCode, WwUtil.toStringArray(changedDfsStoreIds), true, this.subscriber.storageIds, this.subscriber.itemMap, forwardInfoMap);
        this.emitter.onNext(batchmsgitems);
        this.emitter.onComplete();
    }
}
