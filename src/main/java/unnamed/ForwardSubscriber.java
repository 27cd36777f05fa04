/*
 * When subscribed, starts one of two forward requests; its callback then builds the message items
 * and emits them. With fileCard set, the storage IDs go to FileCardForward with a
 * ForwardInfoCallback. Otherwise they go to ChangeStorageIdsForForward with targetType and a
 * StorageIdsForwardCallback. Both callbacks read storageIds and itemMap back from this object.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.QyDiskService;

import java.util.List;
import java.util.Map;

public class ForwardSubscriber implements EmitterSource<List<IMsgItem>> {
    public final boolean fileCard;
    public final List storageIds;
    public final Map itemMap;
    public final int targetType;

    public ForwardSubscriber(boolean fileCard, List storageIds, Map itemMap, int targetType) {
        this.fileCard = fileCard;
        this.storageIds = storageIds;
        this.itemMap = itemMap;
        this.targetType = targetType;
    }

    @Override
    public void subscribe(Emitter<List<IMsgItem>> emiter) throws Exception {
        if (this.fileCard) {
            // storageIds must hold only Strings, because copying into a String[] throws
            // ArrayStoreException for any other element type.
            QyDiskService.getService().FileCardForward(true, (String[]) this.storageIds.toArray(new String[WwUtil.getSize(this.storageIds)]), new ForwardInfoCallback(this, emiter));
        } else {
            QyDiskService.getService().ChangeStorageIdsForForward((String[]) this.storageIds.toArray(new String[WwUtil.getSize(this.storageIds)]), this.targetType, new StorageIdsForwardCallback(this, emiter));
        }
    }
}
