/*
 * Sends queued sync payloads to the server one request at a time per numeric data type, and saves
 * each reply through the plugin that TypeMapper creates for that type. requestSync collects chunks
 * from the plugin, and buildCacheEntries queues them in cacheMap. sendSyncRequest sends the queue
 * head as CsCmd.Cmd_CSSyncReq followed by the type. onSyncResponse saves the reply on a background
 * thread, then, on the main thread, drops the head and sends the next entry, forces another round,
 * or finishes when the queue is empty. timeoutHandler messages, keyed by type, end a round that
 * gets no reply.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;

public class SyncHelper implements CmdReceiver {
    /**
     * Per type, counts forced rounds that began with an empty queue. It is reset when a reply has
     * no continuation, or once the count passes 60.
     */
    public SparseIntArray retryCounts = new SparseIntArray(8);
    /**
     * Holds, per type, the pending requests with the head first; it is created on the first add.
     */
    public SparseArray<ArrayList<CacheEntry>> cacheMap = null;
    public static volatile SyncHelper instance = null;
    /**
     * A message's what is the data type. When it fires, the send failed or no reply came in time,
     * so that type's queue is cleared and the plugin is finished with -1.
     */
    public final Handler timeoutHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg) {
            final int type = msg.what;
            Logger3.error("sync", "SyncHelper TimeOut type: " + type);
            clearCache(type);
            finishSync(-1, type);
        }
    };

    /**
     * Double-checked locking on the volatile field, so only one instance is created even when
     * threads race.
     */
    public static SyncHelper getInstance() {
        if (instance == null) {
            synchronized (SyncHelper.class) {
                if (instance == null) {
                    instance = new SyncHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true only when a request was actually sent. Without auth the queue is cleared, an
     * unknown type is refused, and a type whose earlier round still holds entries is only marked
     * pending.
     */
    public boolean requestSync(final int type) {
        if (!AuthUtil.isAuthed()) {
            Logger3.error("sync", "doSendSyncReq, no auth datatype = " + type);
            clearCache(type);
            return false;
        }

        final Plugin func = TypeMapper.createPluginForType(type);
        if (func == null) {
            Logger3.error("sync", "doSendSyncReq wrong type = " + type);
            return false;
        }

        if (hasCache(type)) {
            Logger3.error("sync", "doSendSyncReq have data in cache, try later datatype = " + type);
            //可以延迟发送了
            func.setPending(true);
            return false;
        }

        final long startId = func.getStartId();
        int count = 10;
        ArrayList<byte[]> list = new ArrayList<byte[]>(count);
        // Each byte[] the plugin adds from startId becomes one queued part.
        func.collectData(startId, 60 * 1024, list);


        final byte[] firstItem = func.getFirstItem();
        SyncHelper.reportSyncData(firstItem, type, true);

        // The same firstItem is carried by every part of this batch.
        buildCacheEntries(type, list, firstItem);

        return sendSyncRequest(type);
    }

    /**
     * Sends the head without removing it, so the reply's taskId can still be matched to it. An
     * empty queue ends the round through finishSync with 0, which is how a round closes after its
     * last part.
     */
    public final boolean sendSyncRequest(final int type) {
        final CacheEntry cache = getFirstCache(type);
        if (cache == null || cache.data == null) {
            Logger3.warn("sync", "doSendSyncReq doSendSyncCache  cache or cache.mData is null ", type);
            finishSync(0, type);
            return false;
        }

        //多个type共用Cmd_CSSyncReq，所以命令里带上type
        if (type == 7 || type == 3 || type == 8) {
            cache.taskId = CommandSender.getInstance().sendRequestWithTask(null, this, 5, "CsCmd.Cmd_CSSyncReq " + type,
                    cache.data, 0);
        } else {
            cache.taskId = CommandSender.getInstance().sendRequest(this, 5, "CsCmd.Cmd_CSSyncReq " + type,
                    cache.data);
        }
        // 防止上一个task通道卡住, 这里加上 TIMEOUT 处理
        timeoutHandler.removeMessages(type);
        // A task id of zero or less means the send failed. The entry stays queued, and the 50 ms
        // timeout then clears it and finishes with -1.
        if (cache.taskId <= 0)  //发送失败
        {
            Logger3.error("sync", "doSendSyncReq SyncHelper cache.mTaskId <= 0 type= " + type);
            //发送失败，50ms后走超时流程结束本次同步
            timeoutHandler.sendEmptyMessageDelayed(type, 50);
            return false;
        }
        //发起成功就起个定时器，等待超时
        timeoutHandler.sendEmptyMessageDelayed(type, 40000);
        // Any earlier timeout for this type was removed just before, so only this 40000 ms one is
        // pending.
        return true;
    }

    /**
     * Called after a reply whose continueCount is positive. If parts are still queued, the head is
     * sent. Otherwise one part is queued with no body, carrying the plugin's current firstItem.
     * The count allows 61 such rounds in a row; on the 62nd call the count is 61, which exceeds
     * 60, so it is reset and the 50 ms timeout ends the round.
     */
    public final void forceSendCache(final int type) {
        Plugin func = TypeMapper.createPluginForType(type);
        // An unknown type sends nothing and schedules no timeout.
        if (func == null) {
            return;
        }

        CacheEntry cache = getFirstCache(type);
        if (cache == null) {
            final int count = getRetryCount(type);
            if (count > 60) {
                setRetryCount(type, 0);
                Logger3.error("sync", "doSendSyncCacheForce too much times");
                //50ms后走超时流程结束本次同步
                timeoutHandler.removeMessages(type);
                timeoutHandler.sendEmptyMessageDelayed(type, 50);
                return;
            }
            setRetryCount(type, count + 1);
            final byte[] firstItem = func.getFirstItem();
            SyncHelper.reportSyncData(firstItem, type, true);
            buildCacheEntries(type, null, firstItem);
        }

        sendSyncRequest(type);
    }

    public final boolean hasCache(int type) {
        if (cacheMap == null) {
            return false;
        }
        final ArrayList<CacheEntry> arrayList = cacheMap.get(type);
        if (arrayList == null) {
            return false;
        }
        return arrayList.size() > 0;
    }

    public final void setRetryCount(int type, int count) {
        retryCounts.put(type, count);
    }

    public final int getRetryCount(int type) {
        return retryCounts.get(type, 0);
    }

    /**
     * Queues one CacheEntry per chunk, numbered from 1. For example, 3 chunks give seq 1, 2 and 3,
     * each with total 3 and the same timestamp. A null or empty list still gives one part, with
     * seq 1, total 1 and a null body.
     */
    public final void buildCacheEntries(final int type, final ArrayList<byte[]> datas, final byte[] firstItem) {
        final long timestamp = System.currentTimeMillis();
        // total is never below 1, so the do-while always queues at least one part.
        final int total = datas != null && datas.size() > 1 ? datas.size() : 1;
        int seq = 0;
        do {
            seq++;
            final SyncData data = new SyncData();
            if (datas != null && datas.size() > seq - 1) {
                data.body = datas.get(seq - 1);
            }
            if (firstItem != null) {
                data.firstItem = firstItem;
            }
            data.type = type;
            data.seq = seq;
            data.total = total;
            // Only batches of several parts get a timestamp, and all their parts share it.
            if (total > 1) {
                data.timestamp = timestamp;
            }
            addCacheEntry(type, data);
        }while (seq < total);
    }

    /**
     * Appends to the end of the type's list; the new entry keeps taskId 0 until it is sent.
     */
    public final void addCacheEntry(int type, SyncData data) {
        if (cacheMap == null) {
            cacheMap = new SparseArray<ArrayList<CacheEntry>>(5);
        }
        if (cacheMap == null) {
            return;
        }

        ArrayList<CacheEntry> arrayList = cacheMap.get(type);
        if (arrayList == null) {
            arrayList = new ArrayList<CacheEntry>(3);
            cacheMap.put(type, arrayList);
        }
        if (arrayList != null) {
            CacheEntry entry = new CacheEntry();
            entry.data = data;
            entry.type = type;
            arrayList.add(entry);
        }
    }

    /**
     * Returns the head without removing it, or null when the map or the list is missing or empty.
     */
    public final CacheEntry getFirstCache(int type) {
        if (cacheMap == null) {
            return null;
        }
        final ArrayList<CacheEntry> arrayList = cacheMap.get(type);
        if (arrayList == null || arrayList.size() == 0) {
            return null;
        }
        return arrayList.get(0);
    }

    /**
     * Only the reply handler calls this, on the main thread, after a part has been answered.
     */
    public final void removeFirstCache(final int type) {
        if (cacheMap == null) {
            return;
        }
        final ArrayList<CacheEntry> arrayList = cacheMap.get(type);
        if (arrayList == null || arrayList.size() == 0) {
            return;
        }
        final CacheEntry cacheEntry = arrayList.remove(0);
    }

    /**
     * 完成一次同步请求
     */
    public final void finishSync(final int taskId, final int type) {
        // Every caller passes a result code as the first argument: 0 when the queue drained, -1 on
        // timeout or a parse failure, or the server's errCode on failure.
        final Plugin func = TypeMapper.createPluginForType(type);
        if (null != func) {
            func.onSyncFinish(taskId);
        }

        // Removing the timeout stops a finished round from being ended a second time.
        timeoutHandler.removeMessages(type);
    }

    /**
     * 根据 taskId 找到对应的同步请求，清空缓存并结束
     */
    public final void cancelSyncTask(final int taskId, final int errCode) {
        // If no entry matches, for example because a timeout already cleared the queue, nothing
        // happens.
        CacheEntry cacheEntry = findEntryByTaskId(taskId);
        if (cacheEntry != null) {
            clearCache(cacheEntry.type);
            finishSync(errCode, cacheEntry.type);
        }
    }

    /**
     * Empties the list but keeps it in the map, so hasCache then returns false.
     */
    public final void clearCache(int type) {
        if (cacheMap == null) {
            return;
        }
        final ArrayList<CacheEntry> arrayList = cacheMap.get(type);
        if (arrayList == null) {
            return;
        }
        arrayList.clear();
    }

    /**
     * Scans every type's queue in turn and returns the first entry whose taskId matches.
     */
    public final CacheEntry findEntryByTaskId(int taskId) {
        if (cacheMap == null) {
            return null;
        }
        final int size = cacheMap.size();
        for (int i = 0; i < size; i++) {
            final ArrayList<CacheEntry> list = cacheMap.valueAt(i);
            if (list == null) {
                continue;
            }
            for (CacheEntry cacheEntry : list) {
                if (cacheEntry.taskId == taskId) {
                    return cacheEntry;
                }
            }
        }
        return null;
    }


    public static void reportSyncData(final byte[] datas, final int type, final boolean isReq) {
    }

    /**
     * taskId is 0 until the entry is sent. type repeats the map key so that cancelSyncTask can
     * reach the right queue from a task id.
     */
    public class CacheEntry {
        public int taskId = 0;
        public int type = 0;
        public SyncData data = null;
    }

    @Override
    public void onCmdReceived(final String target, final int taskId, final int errCode, final byte[] resp) {
        // A prefix match covers every type, because each command name has the type appended.
        if (target.startsWith("CsCmd.Cmd_CSSyncReq")) {
            onSyncResponse(taskId, errCode, resp);
        }
    }

    public final void onSyncResponse(final int taskId, final int errCode, final byte[] resp) {
        Logger3.info("sync", "doSendSyncReq syncHelper onRespSyncResp errCode=", errCode);
        // A non-zero errCode clears the whole queue of the matched entry's type and finishes the
        // plugin with that code.
        if (errCode == 0) {
            SyncResponse syncResponse = null;
            // Parse exceptions are only logged; the null result then cancels the task with -1.
            try{
                syncResponse = SyncResponse.parseFrom(resp);
            } catch (Exception e)
            {
                Logger3.error("sync", "Exception onRespSyncReq"+e);
            }
            if (null == syncResponse) {
               cancelSyncTask(taskId, -1); //解析失败了，所有任务都在这里结束
               return;
            }

            //回包的数据处理放在线程池的线程里执行
            final SyncResponse response = syncResponse;
            // Saving runs on the background executor, and the queue changes are posted back to the
            // main-thread handler, so cacheMap is changed only there.
            ThreadUtil.backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // The type is taken from the response, not from the entry that matched the
                    // taskId.
                    final int dataType = response.dataType;
                    final int continueCount = response.continueCount;
                    final int syncSequence = response.sequence;
                    final int syncTotal = response.total;
                    Plugin func = TypeMapper.createPluginForType(dataType);
                    if (func != null) {
                        // Parts with sequence at or below total are saved. A higher sequence, such
                        // as 3 of 2, goes to onSequenceError unsaved.
                        if (syncSequence <= syncTotal) {
                            Logger3.info("sync", "doSendSyncReq syncHelper onRespSyncResp errCode="+errCode +" type="+dataType);
                            func.beginSave();
                            final byte[] dataWithLenVersion = response.data;
                            final byte[] firstItem = response.firstItem;
                            // firstItem is updated only when saveData returns true. beginSave and
                            // endSave bracket the attempt either way.
                            if (true == func.saveData(dataWithLenVersion)) {
                                func.setFirstItem(firstItem);
                                SyncHelper.reportSyncData(firstItem, dataType, false);
                            }
                            func.endSave();
                        }else {
                            func.onSequenceError(syncTotal, syncSequence);
                        }
                    }

                    //处理完数据后，后面这些动作放到主线程处理，避免多线程冲突
                    timeoutHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The head is dropped whatever the save result. A positive
                            // continueCount then sends the next part or a firstItem-only round.
                            // Otherwise the retries are reset and the next part is sent, or the
                            // round finishes with 0 once the queue is empty.
                            removeFirstCache(dataType);
                            if (continueCount > 0) {
                                forceSendCache(dataType);
                            } else {
                                setRetryCount(dataType, 0);
                                sendSyncRequest(dataType);
                            }
                        }
                    });
                }
            });
        } else {
            cancelSyncTask(taskId, errCode); //失败了，所有任务都在这里结束
        }
    }
}
