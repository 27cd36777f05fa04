/*
 * Routes long-link push notifications by their numeric type. Some payloads are parsed as protobuf
 * messages and turned into sync requests or message-item events; others are republished as raw
 * bytes on ConversationCache topics. postToMain runs dispatch on the main looper, and dispatch
 * calls handleLongLinkNotify. Urgent messages and QC message lists both end up in notifyMsgItems,
 * which skips any item whose msgId is already in the static handledMsgIds set. The handler and
 * that set are static, so all callers share them.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class PbPushReceiver {
    /**
     * Created on the first postToMain call and reused by every later post.
     */
    public static Handler handler;
    /**
     * Ids of items already notified. Entries are added here but never removed; 100 is only the
     * initial capacity.
     */
    public static HashSet<Long> handledMsgIds = new HashSet<>(100);

    public static void dispatch(int notifyType, byte[] buf) {
        handleLongLinkNotify(notifyType, buf);
    }

    public static void postToMain(final int notifyType, final byte[] buf) {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                PbPushReceiver.dispatch(notifyType, buf);
            }
        });
    }

    /**
     * Publishes each new item on topic_new_notify_msg as soon as it is seen, with three
     * exceptions. A type 4 item is held back, and only the last one seen is published after the
     * loop. Types 18 and 19 are marked handled but not published. Type 20 items are collected and
     * published together as one list on topic_change_mobile_msg. Example: for [type 20 id 1, type
     * 4 id 2, type 7 id 3], id 3 is published first, then the list [id 1], then id 2.
     */
    public static void notifyMsgItems(List<SerialRecord> items) {
        SerialRecord wxTags = null;
        List<SerialRecord> investItems = new ArrayList<>();
        ConversationCache cache = WwUtil.getConversationCache();
        Iterator<SerialRecord> iter = items.iterator();
        while (true) {
            if (!iter.hasNext()) {
                break;
            }
            SerialRecord item = iter.next();
            if (item == null) {
                continue;
            }
            // A repeated id is logged and skipped, including repeats within the same list.
            if (handledMsgIds.contains(item.msgId)) {
                Logger5.debug("PbPushReceiver", "NOTIFY_MSG msgid contains ", item.msgId);
            } else {
                Logger5.debug("PbPushReceiver", "NOTIFY_MSG item ", item.msgId, item.msgType);
                handledMsgIds.add(item.msgId);
                int param1 = item.msgType;
                if (param1 == 4) {
                    wxTags = item;
                } else if (param1 != 18 && param1 != 19) {
                    if (param1 == 20) {
                        investItems.add(item);
                    } else {
                        cache.publish("topic_new_notify_msg", param1, 0, 0, item);
                    }
                }
            }
        }
        if (investItems.size() > 0) {
            cache.publish("topic_change_mobile_msg", 20, 0, 0, investItems);
        }
        // Published last, so a type 4 item comes after every other event from this batch.
        if (wxTags != null) {
            cache.publish("topic_new_notify_msg", wxTags.msgType, 0, 0, wxTags);
        }
    }

    /**
     * If parsing fails, the error is logged and nothing is notified. Any message type except 43
     * also requests a sync of type 7. A type 4 item has its seq set to -1, and the item is then
     * passed on as a one-item list.
     */
    public static void handleUrgentMsg(int notifyType, byte[] buf) {
        UrgentMsgNotify msgNotify;
        try {
            msgNotify = UrgentMsgNotify.parseFrom(buf);
        } catch (Exception e) {
            Logger5.warn("PbPushReceiver", "UrgentMsgNotify.parseFrom faild", e);
            msgNotify = null;
        }
        if (msgNotify != null) {
            SerialRecord item = msgNotify.msgItem;
            Logger5.warn("PbPushReceiver", "noitifyUrgentMsg type: ", notifyType, " msgItem.msgType: ", item.msgType);
            if (item.msgType != 43) {
                SyncHelper.getInstance().requestSync(7);
            }
            if (item.msgType == 4) {
                item.seq = -1L;
            }
            ArrayList array = new ArrayList();
            array.add(item);
            notifyMsgItems(array);
        }
    }

    /**
     * A parse failure or an empty array produces no notification. Otherwise the array is copied
     * into a list for notifyMsgItems.
     */
    public static void handleQcMsgList(int notifyType, byte[] buf) {
        QcMsgList qcItems = null;
        try {
            qcItems = QcMsgList.parseFrom(buf);
        } catch (Exception e2) {
            Logger5.debug("PbPushReceiver", "ConfigSyncDataMgr Exception doServerCmdList");
        }
        if (qcItems != null) {
            SerialRecord[] items = qcItems.msgItems;
            if (items.length > 0) {
                Logger5.warn("PbPushReceiver", "notifyMsgItem QcMsgItems.length: ", Integer.valueOf(items.length));
                ArrayList<SerialRecord> msgItemList = new ArrayList<>();
                for (SerialRecord item : items) {
                    msgItemList.add(item);
                }
                notifyMsgItems(msgItemList);
            }
        }
    }

    /**
     * The server type is mapped through TypeMapper. A negative result or 1 requests nothing; any
     * other value is passed to requestSync.
     */
    public static void handleBasicSync(int notifyType, byte[] buf) {
        BinaryPayload basicNotify = null;
        try {
            basicNotify = BinaryPayload.parseFrom(buf);
        } catch (Exception e) {
            Logger5.warn("PbPushReceiver", "BasicSyncNotify.parseFrom faild", e);
        }
        if (basicNotify == null) {
            return;
        }
        int batchType = TypeMapper.mapType(basicNotify.type);
        Logger5.debug("PbPushReceiver", "notifySync getSyncDataTypeFromSKType", Integer.valueOf(batchType));
        if (batchType >= 0 && batchType != 1) {
            SyncHelper.getInstance().requestSync(batchType);
        }
    }

    /**
     * Types 5, 6 and 12 republish the raw bytes on topic_longlink_notify_event with the type as
     * the second argument; type 12 also repeats it in the third. Type 19 publishes an empty
     * topic_meeting_sync event. Type 2 does nothing, and any unlisted type is only logged.
     */
    public static void handleLongLinkNotify(int notifyType, byte[] buf) {
        Logger5.debug("PbPushReceiver", "long link notify Type:" + notifyType);
        ConversationCache cache = WwUtil.getConversationCache();
        if (3 == notifyType) {
            handleBasicSync(notifyType, buf);
        } else if (2 == notifyType) {
            // type 2 is ignored
        } else if (5 == notifyType) {
            cache.publish("topic_longlink_notify_event", 5, 0, 0, buf);
        } else if (6 == notifyType) {
            cache.publish("topic_longlink_notify_event", 6, 0, 0, buf);
        } else if (7 == notifyType) {
            handleUrgentMsg(notifyType, buf);
        } else if (-1000 == notifyType) {
            handleQcMsgList(notifyType, buf);
        } else if (12 == notifyType) {
            cache.publish("topic_longlink_notify_event", 12, notifyType, 0, buf);
        } else if (19 == notifyType) {
            cache.publish("topic_meeting_sync", 0, 0, 0, null);
        } else {
            Logger5.warn("PbPushReceiver", "notify unHandle Type:" + notifyType);
        }
    }
}
