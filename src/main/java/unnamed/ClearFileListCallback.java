/*
 * Receives the favorite-file list queried by ClearConversationCallback, deletes every listed item
 * by local id, then passes the earlier clear result to the caller's callback. The file query's own
 * error code and counts are not used, and the caller gets resultCode whether or not anything was
 * parsed or deleted.
 */
package unnamed;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.weworklocal.foundation.callback.ICollectionGetMyFileListCallack;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;

import java.util.HashSet;

// 删除查到的收藏文件，然后回调清空结果
public class ClearFileListCallback implements ICollectionGetMyFileListCallack {
    public final ClearConversationCallback outer;
    /**
     * Clear result from ClearConversationCallback, forwarded unchanged.
     */
    public final int resultCode;

    public ClearFileListCallback(ClearConversationCallback outer, int resultCode) {
        this.outer = outer;
        this.resultCode = resultCode;
    }

    @Override
    public void onResult(int errorCode, int fileCount, long fileType, byte[] datas) {
        WwCollection.WWCollectionItemList res = null;
        try {
            res = WwCollection.WWCollectionItemList.parseFrom(datas);
        } catch (Throwable throwable) {
            Logger7.logVerbose(MessageManager2.getTag(), "clearConversationMessage", "onResult", throwable);
        }
        if ((res != null) && (!WwUtil.isEmpty(res.collectionItemList))) {
            // A set drops duplicate local ids before the delete call.
            HashSet<Integer> localIdList = new HashSet<>();
            for (WwCollection.WWCollectionItem item : res.collectionItemList) {
                localIdList.add(item.localId);
            }
            Logger7.logVerbose(MessageManager2.getTag(), "clearConversationMessage", "onResult", "localIdSet", localIdList);
            FavoriteManager.getInstance().DeleteMyFileCollection(WwUtil.toIntArray(localIdList));
        }
        ICommonResultCallback callback = outer.callback;
        if (callback != null) {
            callback.onResult(resultCode);
        }
    }
}
