/*
 * Sends shared-document messages by storing them locally and then asking for a sync.
 * sendShareDocStateMsg and sendShareDocOpsMsg serialize a nano protobuf to bytes and pass them,
 * with type 31 or 32, to sendShareDocMsg. That method checks its inputs and builds a QcMsgItem
 * with the group, room, time, data and a header. doSendSyncReq then marks the item unread with
 * send state 1, inserts it into QcMsgStore for the current account and, on a positive id, calls
 * isEnabled. A single shared instance comes from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;

public class PbQcMsgEngine {
    /**
     * volatile, so the double-checked creation below publishes a fully built instance to other
     * threads.
     */
    public static volatile PbQcMsgEngine instance;

    public static PbQcMsgEngine getInstance() {
        if (instance == null) {
            synchronized (PbQcMsgEngine.class) {
                if (instance == null) {
                    instance = new PbQcMsgEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Returns whatever SyncHelper.requestSync(7) returns, so every call issues that request.
     */
    public boolean isEnabled() {
        return SyncHelper.getInstance().requestSync(7);
    }

    /**
     * Sets version 1 and an empty extra. uid is set only when AuthUtil returns one; otherwise the
     * field keeps MsgHeader's default.
     */
    public final MsgHeader buildHeader() {
        MsgHeader sboHeader = new MsgHeader();
        String uid = AuthUtil.getUid();
        sboHeader.version = 1;
        sboHeader.extra = "";
        if (uid != null) {
            sboHeader.uid = uid;
        }
        return sboHeader;
    }

    public boolean doSendSyncReq(QcMsgItem qcMsg) {
        if (qcMsg == null) {
            Logger3.error("PbQcMsgEngine", "doSendSyncReq sendQcMsg msgItem is null");
            return false;
        }
        qcMsg.setRead(false);
        qcMsg.setSendState(1);
        // Only an id above 0 counts as stored. 0 or a negative id is logged and reported as false
        // without requesting a sync.
        long msgid = QcMsgStore.insertMsg(qcMsg, AuthUtil.getAccountId());
        if (msgid > 0) {
            return isEnabled();
        }
        Logger3.error("PbQcMsgEngine", "doSendSyncReq sendQcMsg msgid is ", Long.valueOf(msgid));
        return false;
    }

    public boolean sendShareDocMsg(String groupId, int conversationId, int bizType, byte[] pbMsgData) {
        if (pbMsgData == null) {
            Logger3.error("PbQcMsgEngine", "doSendSyncReq sendShareDocMsg msgData is null msgType: ", Integer.valueOf(bizType));
            return false;
        } else if (TextUtils.isEmpty(groupId) || conversationId == 0) {
            Logger3.error("PbQcMsgEngine", "doSendSyncReq sendShareDocMsg groupId or roomId is null msgType: ", Integer.valueOf(bizType));
            return false;
        } else {
            Logger3.error("PbQcMsgEngine", "sendShareDocMsg dbItem: groupId: ", groupId, " roomId: ", Integer.valueOf(conversationId), " msgType: ", Integer.valueOf(bizType));
            QcMsgItem qcMsg = new QcMsgItem();
            ShareDocInfo shareDocInfo = new ShareDocInfo();
            shareDocInfo.groupId = groupId;
            shareDocInfo.roomId = conversationId;
            qcMsg.setShareDocInfo(shareDocInfo);
            qcMsg.setTime(System.currentTimeMillis());
            qcMsg.setMsgType(bizType);
            // Any exception while attaching the data, building the header or sending is logged and
            // turned into false.
            try {
                qcMsg.setMsgData(pbMsgData);
                qcMsg.setHeader(buildHeader());
                return doSendSyncReq(qcMsg);
            } catch (Exception e) {
                Logger3.error("PbQcMsgEngine", "doSendSyncReq sendShareDocMsg: ", e);
                return false;
            }
        }
    }

    public boolean sendShareDocOpsMsg(String groupId, int conversationId, MsgShareDocOps msgShareDocOps) {
        if (msgShareDocOps != null) {
            // Type 32 marks operations; sendShareDocStateMsg below uses 31 for state.
            return sendShareDocMsg(groupId, conversationId, 32, MessageNano.toByteArray(msgShareDocOps));
        }
        Logger3.error("PbQcMsgEngine", "doSendSyncReq sendShareDocOpsMsg MsgShareDocOps is null");
        return false;
    }

    public boolean sendShareDocStateMsg(String groupId, int conversationId, MsgShareDocState msgShareDocState) {
        if (msgShareDocState != null) {
            return sendShareDocMsg(groupId, conversationId, 31, MessageNano.toByteArray(msgShareDocState));
        }
        Logger3.error("PbQcMsgEngine", "sendShareDocStateMsg MsgShareDocState is null");
        return false;
    }
}
