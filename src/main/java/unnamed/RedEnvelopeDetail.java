/*
 * Builds a display model for one red envelope from a result that RedEnvelopeUtil already holds for
 * its id. The kind value chooses the source: 3 reads a query result, 2 a grab result and 1 an
 * unwrap result. The chosen result's type, status, counts, amounts and receiver list are copied
 * into fields, with amounts divided by 100. The sender avatar and the sender and receiver names
 * are written only inside ContactService2 callbacks, so they stay null until a callback succeeds.
 * getDescription then builds a summary string from the type, subtype and status, with separate
 * wording when the current account sent the envelope.
 */
package unnamed;

import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.RedEnvelopesGrabHongBaoResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesQueryDetailResult;
import com.tencent.weworklocal.foundation.model.RedEnvelopesRecvInfo;
import com.tencent.weworklocal.foundation.model.RedEnvelopesUnWrapHongBaoResult;
import com.tencent.weworklocal.foundation.model.User;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class RedEnvelopeDetail {
    public String redEnvId;
    /**
     * Chooses which load method the constructor runs: 3 query, 2 grab, 1 unwrap, anything else
     * none.
     */
    public int kind;
    public UserSceneType sceneType;

    /**
     * The result's sender vid, or userVid when the result reports 0.
     */
    public long senderVid;
    public String senderName;
    public String senderAvatar;

    public int hongbaoType;
    public int subType;
    public int status;
    public String wishing;
    //是我自己发的红包
    public boolean isSender = false;
    //我自己是否领过红包
    public boolean hasGrabbed = false;

    /**
     * The current account's amount from the first matching receive entry, divided by 100; it stays
     * 0 if the account never received any.
     */
    public double myAmount;
    /**
     * Number of receive entries, or 0 when the list is null.
     */
    public int receivedCount = 0;
    public int totalNum = 0;
    public double totalAmount;
    /**
     * totalamount / (totalNum * 100) in float arithmetic. When totalNum is 0 this gives Infinity,
     * or NaN for a zero total, instead of throwing.
     */
    public double averageAmount;
    /**
     * Creation time. It is subtracted from the latest receive time, and formatDuration reads the
     * difference as seconds.
     */
    public int genTime;
    /**
     * Always shows two decimals, e.g. 12.5 becomes "12.50".
     */
    public final DecimalFormat amountFormat = new DecimalFormat("0.00");
    /**
     * Filled by the receiver lookup callback in the order the users come back; empty names are
     * replaced by the default user name.
     */
    public ArrayList<String> receiverNames;//领取红包的人名

    public RedEnvelopesRecvInfo[] receiveInfos = null;

    public long []tovidList;
    /**
     * Running sum of all receive amounts divided by 100, built in the constructor after loading.
     */
    public double receivedAmount;
    /**
     * Fallback sender when the result's sender vid is 0.
     */
    public long userVid;

    /**
     * Only the result that matches kind is ever set; the other two stay null.
     */
    public RedEnvelopesQueryDetailResult queryResult = null;
    public RedEnvelopesGrabHongBaoResult grabResult =  null;
    public RedEnvelopesUnWrapHongBaoResult unwrapResult = null;

    /**
     * Delegates with enterVid 0.
     */
    public RedEnvelopeDetail(String redEnvId, String randKey, long userVid, int kind, UserSceneType sceneType) {
        this(redEnvId, randKey, userVid, kind, sceneType, 0);
    }

    public RedEnvelopeDetail(String redEnvId, String randKey, long userVid, int kind, UserSceneType sceneType, long enterVid) {
        this.redEnvId = redEnvId;
        this.userVid = userVid;
        this.kind = kind;
        this.sceneType = sceneType;

        // Loading runs first, because the sum below reads the receiveInfos it sets. If the load
        // returns early, receiveInfos stays null and receivedAmount stays 0.
        if (kind == 3) {
            loadQueryDetail();
        } else if (kind == 2) {
            loadGrabDetail();
        } else if (kind == 1) {
            loadUnwrapDetail();
        }

        if (receiveInfos != null) {
            for (int i = 0; i < receiveInfos.length; i++) {
                // Each amount is divided by 100 in float before it is added to the double. For
                // example, 150 and 275 give 1.5 + 2.75 = 4.25.
                float amount = receiveInfos[i].getInfo().amount;
                amount = amount / 100;
                receivedAmount += amount;
            }
        }
    }

    public boolean isSender() {
        return isSender;
    }

    public final ConversationID getConversationId() {
        // Null when sceneType is null or does not come from a conversation.
        return sceneType == null || !sceneType.isFromConversation() ? null : ConversationID.fromSceneType(sceneType);
    }

    /**
     * Truncates to the largest whole unit: 59 gives 59 seconds, 125 gives 2 minutes, 7300 gives 2
     * hours. Any negative value falls into the seconds branch.
     */
    public final String formatDuration(int duration) {
        if (duration < 60) {
            return String.valueOf(duration).concat(WwUtil.getString(StringRes15.secondUnit));
        } else if (duration < 3600) {
            return String.valueOf(duration / 60).concat(WwUtil.getString(StringRes15.minuteUnit));
        } else {
            return String.valueOf(duration / 3600).concat(WwUtil.getString(StringRes15.hourUnit));
        }
    }

    public String getDescription() {
        if (isSender) {
            return getSenderDescription();
        }else {
            return getPlainDescription();
        }
    }
    /**
     * For type 2, status 5 or 10 uses the expired wording. Otherwise, fewer receipts than totalNum
     * shows progress, and a full count shows how long it took to be taken. Types other than 1 and
     * 2 use the same three-way split, with totals and the average amount.
     */
    public String getPlainDescription() {
        String sumStr = null;
        //红包类型
        if(hongbaoType == 1){
            if(subType == 3){

            }
        }else if(hongbaoType == 2){
           if(status == 5 || status == 10){
               sumStr = String.format(WwUtil.getString(StringRes15.receiverExpired),receivedCount,totalNum);
           }else if(receivedCount < totalNum){
               sumStr = String.format(WwUtil.getString(StringRes15.receiverProgress),receivedCount,totalNum);
           }else {
               // The latest recvtime across all entries, starting from 0. Example: genTime 1000
               // and a latest receipt at 1130 give formatDuration(130), which is 2 minutes.
               int lastTime = 0;
               if(receiveInfos != null){
                   for (int i = 0; i < receiveInfos.length; i++) {
                       if(lastTime < receiveInfos[i].getInfo().recvtime) lastTime = receiveInfos[i].getInfo().recvtime;
                   }
               }
               sumStr = String.format(WwUtil.getString(StringRes15.receiverAllTakenIn),totalNum,formatDuration(lastTime - genTime));
           }
        }else{
            if(status == 5 || status == 10){
                sumStr = String.format(WwUtil.getString(StringRes15.expired),totalNum,amountFormat.format(totalAmount));
            }else if(receivedCount < totalNum){
                sumStr = String.format(WwUtil.getString(StringRes15.averageProgress), receivedCount, totalNum, amountFormat.format(averageAmount));
            }else {
                sumStr = String.format(WwUtil.getString(StringRes15.allTaken),totalNum,amountFormat.format(totalAmount));
            }
        }
        return  sumStr;
    }
    /**
     * Sender wording. Type 1 subtype 3 is a single envelope: statuses 2 and 3 show pending, 5 and
     * 10 show expired, and other statuses depend on the count. Type 1 subtype 4 shows progress for
     * statuses 6, 2 and 3, and expiry for 5 and 10. Type 2 and all other types follow the same
     * expired, progress or all-taken split as the plain description, but with sender totals.
     */
    public String getSenderDescription() {
        String desStr = null;
        if(hongbaoType == 1){
            if(subType == 3){
                if(status == 2 || status == 3){
                    desStr = String.format(WwUtil.getString(StringRes15.singlePending),amountFormat.format(totalAmount));
                }else if(status == 5 || status == 10){
                    desStr = String.format(WwUtil.getString(StringRes15.singleExpired),amountFormat.format(totalAmount));
                }else{
                    if(receivedCount < totalNum){
                        desStr = String.format(WwUtil.getString(StringRes15.singlePending),amountFormat.format(totalAmount));
                    }else{
                        desStr = String.format(WwUtil.getString(StringRes15.singleTaken),amountFormat.format(totalAmount));
                    }
                }
            }else if(subType == 4){
                if(status == 6 ||
                   status == 2 ||
                   status == 3){
                    // Progress shows the sum actually received next to the full amount.
                    desStr = String.format(WwUtil.getString(StringRes15.multiProgress), receivedCount, totalNum, amountFormat.format(receivedAmount), amountFormat.format(totalAmount));
                }else if(status == 5 || status == 10){
                    desStr = String.format(WwUtil.getString(StringRes15.multiExpired), totalNum, amountFormat.format(totalAmount));
                }else{
                    if(receivedCount < totalNum){
                        desStr = String.format(WwUtil.getString(StringRes15.multiProgress), receivedCount, totalNum, amountFormat.format(receivedAmount), amountFormat.format(totalAmount));
                    }else{
                        desStr = String.format(WwUtil.getString(StringRes15.multiAllTaken), totalNum, amountFormat.format(totalAmount));
                    }
                }
            }
        }else if(hongbaoType == 2){
            if(status == 5 || status == 10){
                desStr = String.format(WwUtil.getString(StringRes15.senderExpired),totalNum,amountFormat.format(totalAmount));
            }else if(receivedCount < totalNum){
                desStr = String.format(WwUtil.getString(StringRes15.senderProgress),receivedCount, totalNum, amountFormat.format(receivedAmount), amountFormat.format(totalAmount));
            }else {
                int lastTime = 0;
                if(receiveInfos != null){
                    for (int i = 0; i < receiveInfos.length; i++) {
                        if(lastTime < receiveInfos[i].getInfo().recvtime) lastTime = receiveInfos[i].getInfo().recvtime;
                    }
                }
                // Uses the same latest-receive-time span as the plain description, but adds the
                // total amount.
                desStr = String.format(WwUtil.getString(StringRes15.senderAllTakenIn),totalNum,amountFormat.format(totalAmount),formatDuration(lastTime - genTime));
            }
        }else {
            if(status == 5 || status == 10){
                desStr = String.format(WwUtil.getString(StringRes15.expired),totalNum,amountFormat.format(totalAmount));
            }else if(receivedCount < totalNum){
                desStr = String.format(WwUtil.getString(StringRes15.averageProgress), receivedCount, totalNum, amountFormat.format(averageAmount));
            }else {
                desStr = String.format(WwUtil.getString(StringRes15.allTaken),totalNum,amountFormat.format(totalAmount));
            }
        }
        return desStr;
    }

    public String getWishing() {
        return wishing;
    }

    public RedEnvelopesRecvInfo[] getReceiveInfos() {
        return receiveInfos;
    }

    public int getStatus() {
        return status;
    }
    public int getHongbaoType(){
        return hongbaoType;
    }
    public String getSenderName() {
        return senderName;
    }
    public String getMyAmountText(){
        // An amount of exactly 0 counts as none, so null is returned both when nothing was grabbed
        // and when the grabbed amount is 0.
        if(this.myAmount == 0) return  null;
        return amountFormat.format(myAmount);
    }
    public String getSenderAvatar() {
        return senderAvatar;
    }
    public int getTotalNum(){
        return  totalNum;
    }

    public long[] getTovidList(){
        return tovidList;
    }

    /**
     * Reads the grab result cached for redEnvId. If none is cached, it logs and returns, leaving
     * every field at its default.
     */
    public void loadGrabDetail(){
        grabResult= RedEnvelopeUtil.getGrabResult(redEnvId);

        if (grabResult == null) {
            Logger6.error("RedEnvelopeDetailHelper", "get RedEnvDetailResult error");
            return;
        }

        hongbaoType = grabResult.getInfo().hongbaotype;
        subType = grabResult.getInfo().subhongbaotype;
        status = grabResult.getInfo().status;
        wishing = StringUtil.asString(grabResult.getInfo().wishing);
        // A sender vid of 0 is replaced by the userVid passed to the constructor.
        senderVid = grabResult.getInfo().sendervid == 0 ? userVid : grabResult.getInfo().sendervid;
        // The account is the sender when senderVid equals the current account's vid.
        isSender = senderVid == ServiceLocator.service(IAccount.class).getVid();
        // On success the callback reads only users[0] and sets the avatar and a conversation-aware
        // display name; on failure it only logs.
        ContactService2.getInstance().getUserByIdWithScene(new long[] {senderVid}, sceneType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0) {
                    User user = users[0];
                    senderAvatar = user.getInfo().avatorUrl;
                    senderName = RedEnvelopeUtil.getDisplayName(user, getConversationId());
                } else {
                    Logger6.error("RedEnvelopeDetailHelper", "receiver", "get user by id error", errorCode);
                }
            }
        });

        // Marks only the first entry that matches the current account as this account's grab and
        // takes its amount. Every entry's vid is collected in list order for the name lookup.
        if(grabResult.getReceiveInfoList() != null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            for (int i = 0; i < grabResult.getReceiveInfoList().length; i++){
                long vid = grabResult.getReceiveInfoList()[i].getInfo().vid;
                if (!hasGrabbed && vid == ServiceLocator.service(IAccount.class).getVid()) {
                    hasGrabbed = true;
                    myAmount = (grabResult.getReceiveInfoList()[i].getInfo().amount / 100f);
                }
                arrayList.add(vid);
            }
            long[] userIdArray = new long[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++){
                userIdArray[i] = arrayList.get(i);
            }
            // On success with a non-null array, rebuilds receiverNames in the order of the
            // returned users, using the default name for any empty one.
            ContactService2.getInstance().getUserByIdWithScene(userIdArray, sceneType, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    if (errorCode == 0) {
                        if (users != null) {
                            receiverNames = new ArrayList<>(users.length);
                            for (User user : users) {
                                String name = RedEnvelopeUtil.getUserName(user);
                                if (StringUtil.isEmpty(name)) {
                                    name = WwUtil.getString(StringRes15.defaultUserName);
                                } else {
                                    name = RedEnvelopeUtil.getUserName(user);
                                }
                                receiverNames.add(name);
                            }
                        }
                    } else {
                        Logger6.error("RedEnvelopeDetailHelper", "receiver", "get user by id error", errorCode);
                    }
                }
            });
        }

        totalNum=grabResult.getInfo().totalnum;
        receivedCount = grabResult.getReceiveInfoList() == null ? 0:grabResult.getReceiveInfoList().length;
        totalAmount=grabResult.getInfo().totalamount/100f;
        // Example: totalamount 1000 and totalNum 4 give 1000 / 400 = 2.5.
        averageAmount=grabResult.getInfo().totalamount/(totalNum*100f);
        genTime = grabResult.getInfo().gentime;
        receiveInfos = grabResult.getReceiveInfoList();
        tovidList = grabResult.getInfo().tovidlist;
    }

    /**
     * Does the same as loadGrabDetail but reads the query result. The only difference is that an
     * empty sender display name also falls back to the default user name.
     */
    public void loadQueryDetail(){
        queryResult = RedEnvelopeUtil.getQueryDetailResult(redEnvId);

        if (queryResult == null) {
            Logger6.error("RedEnvelopeDetailHelper", "get RedEnvDetailResult error");
            return;
        }

        hongbaoType = queryResult.getInfo().hongbaotype;
        subType = queryResult.getInfo().subhongbaotype;
        status = queryResult.getInfo().status;
        wishing = StringUtil.asString(queryResult.getInfo().wishing);
        senderVid = queryResult.getInfo().sendervid == 0 ? userVid : queryResult.getInfo().sendervid;
        isSender = senderVid == ServiceLocator.service(IAccount.class).getVid();
        ContactService2.getInstance().getUserByIdWithScene(new long[] {senderVid}, sceneType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0) {
                    User user = users[0];
                    senderAvatar = user.getInfo().avatorUrl;
                    String name = RedEnvelopeUtil.getDisplayName(user, getConversationId());
                    // Unlike the grab and unwrap loaders, an empty sender name here is replaced by
                    // the default name.
                    if (StringUtil.isEmpty(name)) {
                        name = WwUtil.getString(StringRes15.defaultUserName);
                    }
                    senderName = name;
                } else {
                    Logger6.error("RedEnvelopeDetailHelper", "sender", "get user by id error", errorCode);
                }
            }
        });

        if(queryResult.getReceiveInfoList() != null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            for (int i = 0; i < queryResult.getReceiveInfoList().length; i++){
                long vid = queryResult.getReceiveInfoList()[i].getInfo().vid;
                if (!hasGrabbed && vid == ServiceLocator.service(IAccount.class).getVid()) {
                    hasGrabbed = true;
                    myAmount = (queryResult.getReceiveInfoList()[i].getInfo().amount / 100f);
                }
                arrayList.add(vid);
            }
            long[] userIdArray = new long[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++){
                userIdArray[i] = arrayList.get(i);
            }
            ContactService2.getInstance().getUserByIdWithScene(userIdArray, sceneType, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    if (errorCode == 0) {
                        if (users != null) {
                            receiverNames = new ArrayList<>(users.length);
                            for (User user : users) {
                                String name = RedEnvelopeUtil.getUserName(user);
                                if (StringUtil.isEmpty(name)) {
                                    name = WwUtil.getString(StringRes15.defaultUserName);
                                } else {
                                    name = RedEnvelopeUtil.getUserName(user);
                                }
                                receiverNames.add(name);
                            }
                        }
                    } else {
                        Logger6.error("RedEnvelopeDetailHelper", "sender", "get user by id error", errorCode);
                    }
                }
            });
        }

        totalNum=queryResult.getInfo().totalnum;
        receivedCount = queryResult.getReceiveInfoList() == null ? 0:queryResult.getReceiveInfoList().length;
        totalAmount=queryResult.getInfo().totalamount/100f;
        averageAmount=queryResult.getInfo().totalamount/(totalNum*100f);
        genTime = queryResult.getInfo().gentime;
        receiveInfos = queryResult.getReceiveInfoList();
        tovidList = queryResult.getInfo().tovidlist;
    }

    /**
     * Does the same as loadGrabDetail but reads the unwrap result, including the same sender
     * fallback, self-match and averaging rules.
     */
    public void loadUnwrapDetail(){
        unwrapResult = RedEnvelopeUtil.getUnwrapResult(redEnvId);

        if (unwrapResult == null) {
            Logger6.error("RedEnvelopeDetailHelper", "get RedEnvDetailResult error");
            return;
        }

        hongbaoType = unwrapResult.getInfo().hongbaotype;
        subType = unwrapResult.getInfo().subhongbaotype;
        status = unwrapResult.getInfo().status;
        wishing = StringUtil.asString(unwrapResult.getInfo().wishing);
        senderVid = unwrapResult.getInfo().sendervid == 0 ? userVid : unwrapResult.getInfo().sendervid;
        isSender = senderVid == ServiceLocator.service(IAccount.class).getVid();
        ContactService2.getInstance().getUserByIdWithScene(new long[] {senderVid}, sceneType, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] users) {
                if (errorCode == 0) {
                    User user = users[0];
                    senderAvatar = user.getInfo().avatorUrl;
                    senderName = RedEnvelopeUtil.getDisplayName(user, getConversationId());
                } else {
                    Logger6.error("RedEnvelopeDetailHelper", "sender", "get user by id error", errorCode);
                }
            }
        });

        if(unwrapResult.getReceiveInfoList() != null) {
            ArrayList<Long> arrayList = new ArrayList<>();
            for (int i = 0; i < unwrapResult.getReceiveInfoList().length; i++){
                long vid = unwrapResult.getReceiveInfoList()[i].getInfo().vid;
                // Only the first entry that matches the current account sets hasGrabbed and
                // myAmount; later matches are ignored.
                if (!hasGrabbed && vid == ServiceLocator.service(IAccount.class).getVid()) {
                    hasGrabbed = true;
                    myAmount = (unwrapResult.getReceiveInfoList()[i].getInfo().amount / 100f);
                }
                arrayList.add(vid);
            }
            long[] userIdArray = new long[arrayList.size()];
            for (int i = 0; i < arrayList.size(); i++){
                userIdArray[i] = arrayList.get(i);
            }
            ContactService2.getInstance().getUserByIdWithScene(userIdArray, sceneType, new IGetUserByIdCallback() {
                @Override
                public void onResult(int errorCode, User[] users) {
                    if (errorCode == 0) {
                        if (users != null) {
                            receiverNames = new ArrayList<>(users.length);
                            for (User user : users) {
                                String name = RedEnvelopeUtil.getUserName(user);
                                if (StringUtil.isEmpty(name)) {
                                    name = WwUtil.getString(StringRes15.defaultUserName);
                                } else {
                                    name = RedEnvelopeUtil.getUserName(user);
                                }
                                receiverNames.add(name);
                            }
                        }
                    } else {
                        Logger6.error("RedEnvelopeDetailHelper", "receiver", "get user by id error", errorCode);
                    }
                }
            });
        }

        totalNum=unwrapResult.getInfo().totalnum;
        receivedCount = unwrapResult.getReceiveInfoList() == null ? 0 : unwrapResult.getReceiveInfoList().length;
        totalAmount=unwrapResult.getInfo().totalamount/100f;
        averageAmount=unwrapResult.getInfo().totalamount/(totalNum*100f);
        genTime = unwrapResult.getInfo().gentime;
        receiveInfos = unwrapResult.getReceiveInfoList();
        tovidList = unwrapResult.getInfo().tovidlist;
    }
}
