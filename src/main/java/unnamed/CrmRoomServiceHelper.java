/*
 * Wraps the CRM room service calls. It builds protobuf requests, serializes them for
 * CrmRoomService, parses the byte replies and reports through small callback interfaces. A static
 * filter condition, seeded from the service's default when the class loads, is shared by every
 * caller: updateFilter, setOrderBy and setFilterCondition change it, and getFilterCondition
 * returns it. Room-page fetches go through FetchRoomListCallback, which loads the room owners'
 * users before answering. The customer-server update runs a chain of CustomerServerListCallback,
 * UpdateServerListCallback and FetchStatCallback that ends in one result code.
 */
package unnamed;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wecomponent.ServiceLocator;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.controller.CrmContact;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringWithReturnCallback;
import com.tencent.weworklocal.foundation.callback.ICommonTwoPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.ISearchConversationCallback;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.ModelConverterUtil;

import java.util.ArrayList;
import java.util.Collection;

public class CrmRoomServiceHelper {
    /**
     * volatile, so a thread that sees a non-null instance also sees it fully built; the
     * double-checked getInstance relies on this.
     */
    public volatile static CrmRoomServiceHelper instance;
    /**
     * Static and shared by all callers; updateFilter and setOrderBy change it in place, so every
     * later reader sees the change.
     */
    public static WwCrmRoom.CRMRoomFilterCondition filterCondition;
    static {
        // Seeded once when the class loads, which calls into CrmRoomService at that moment.
        filterCondition = makeDefaultFilterCondition();
    }

    public static String defaultIfEmpty(String val) {
        // Values that StringUtils3.isBlankString judges blank become the fallback string resource;
        // other values pass through unchanged.
        return StringUtils3.isBlankString(val) ? WwUtil.getString(R.string.empty_text_fallback) : val;
    }

    public static CrmRoomServiceHelper getInstance() {
        // The first check skips the lock once the instance exists; the second check, under the
        // lock, keeps two racing threads from each creating one.
        if (null == instance) {
            synchronized (CrmRoomServiceHelper.class) {
                if (null == instance) {
                    instance = new CrmRoomServiceHelper();
                }
            }
        }
        return instance;
    }

    public static String getTitleForType(int type) {
        // Types other than 1, 2 and 3 keep this default title.
        String title = WwUtil.getString(R.string.room_title_default);
        switch (type) {
            case 1:
                title = BaseStringUtil.getString(R.string.room_title_self);
                break;
            case 2: {
                // For type 2, an enterprise admin gets the admin title. A rule-group owner gets
                // the title naming the default owner admin group, or keeps the default title when
                // that group is missing or its name is blank. Everyone else gets the self title,
                // as for type 1.
                if (EnterpriseMgrProvider.getInstance().isCurrentEnterpriseAdmin()) {
                    title = BaseStringUtil.getString(R.string.room_title_admin);
                } else if (EnterpriseCustomerManageEngine.isSelfRuleGroupOwner3()) {
                    WwCustomer.ServiceGroupData groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
                    if (null != groupData && !StringUtils3.isBlankString(groupData.groupName)) {
                        title = BaseStringUtil.getString(R.string.room_title_group, groupData.groupName);
                    }
                } else {
                    title = BaseStringUtil.getString(R.string.room_title_self);
                }
                break;
            }
            case 3:
                title = BaseStringUtil.getString(R.string.room_title_filtered);
                break;
        }
        return title;
    }

    public static WwCrmRoom.CRMRoomFilterCondition makeDefaultFilterCondition() {
        byte[] data = CrmRoomService.getService().makeDefaultCRMRoomFilterCondition();
        WwCrmRoom.CRMRoomFilterCondition condition;
        try {
            // A failed parse is logged and replaced by an empty condition, so the result is never
            // null.
            condition = WwCrmRoom.CRMRoomFilterCondition.parseFrom(data);
        } catch (Throwable t) {
            Logger3.error("CRMRoomServiceManagerHelper", "makeDefaultCRMRoomFilterCondition", t.getMessage());
            condition = new WwCrmRoom.CRMRoomFilterCondition();
        }
        return condition;
    }

    public static void markCrmRooms(Collection<Conversation> roomIds, final ICommonStringWithReturnCallback callback) {
        // A null or empty collection returns at once, and the callback is not called.
        if (roomIds == null || roomIds.size() <= 0) {
            return;
        }
        // With the feature off nothing is sent. The callback, if any, gets code 1 and an empty
        // string through ThreadUtil.postDelayed with a delay of 5, so it runs later rather than
        // inside this call.
        if (!FeatureSwitch.isEnabled()) {
            if (null != callback) {
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.handleResult(1, "");
                    }
                }, 5);
            }
            return;
        }
        Logger3.info("CRMRoomServiceManagerHelper", "markCRMRoom roomIds count", WwUtil.countOf(roomIds), "first one",
                WwUtil.firstOf(roomIds));

        LocalJNI.ConversationKeyList keys = new LocalJNI.ConversationKeyList();
        // Keys are filled from the last slot backward: for rooms A, B, C the array ends up C, B,
        // A. A room with an empty ConversationID is skipped, and its slot at the front stays null.
        int index = roomIds.size();
        if (roomIds.size() > 0) {
            keys.converationKeyList = new LocalJNI.ConversationKey[roomIds.size()];
            for (Conversation roomId : roomIds) {
                ConversationID sid = new ConversationID(roomId);
                if (sid.isEmpty()) {
                    continue;
                }
                LocalJNI.ConversationKey key = new LocalJNI.ConversationKey();
                key.type = sid.getType();
                key.remoteId = sid.getRemoteId();
                keys.converationKeyList[--index] = key;
            }
        }
        // The key list is serialized and handed to MarkCRMRoom; the reply arrives in the anonymous
        // callback below.
        byte[] data = MessageNano.toByteArray(keys);
        CrmRoomService.getService().MarkCRMRoom(data, new ICommonStringCallback() {
            @Override
            public void onResult(final int errorCode, final String data) {
                Logger3.error("CRMRoomServiceManagerHelper", "markCRMRoom errorCode", errorCode,
                        "data", data);

                // Only a nonzero code shows a toast: the service's message when it has text,
                // otherwise the generic mark-failed string.
                Runnable showToastRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (errorCode != 0) {
                            if (StringUtils3.isBlankOrWhitespace(data)) {
                                ToastUtil2.show(WwUtil.getString(R.string.mark_room_failed));
                            } else {
                                ToastUtil2.show(data);
                            }
                        }
                    }
                };

                // A callback that returns true from handleResult has dealt with the result, and no
                // toast is shown. With no callback, or when it returns false, the toast logic
                // runs. The callback receives data after StringUtils3.toStringSafe.
                if (null == callback) {
                    showToastRunnable.run();
                } else if (callback.handleResult(errorCode, StringUtils3.toStringSafe(data))) {
                    return ;
                } else {
                    showToastRunnable.run();
                }
            }
        });
    }

    public static void setFilterCondition(WwCrmRoom.CRMRoomFilterCondition condition) {
        filterCondition = condition;
    }

    /**
     * Lets the service translate a filter condition into a page request. If the returned bytes
     * fail to parse, the error is logged and an empty request is returned instead of null.
     */
    public WwCrmRoom.GetServiceRoomByPageReq convertConditionToReq(WwCrmRoom.CRMRoomFilterCondition condition) {
        byte[] data = CrmRoomService.getService().ConvertConditionToFetchCRMRoomListReq(MessageNano.toByteArray(condition));
        WwCrmRoom.GetServiceRoomByPageReq req = new WwCrmRoom.GetServiceRoomByPageReq();
        try {
            req = WwCrmRoom.GetServiceRoomByPageReq.parseFrom(data);
        } catch (Throwable t) {
            Logger3.error("CRMRoomServiceManagerHelper", "ConvertConditionToFetchCRMRoomListReq", t.getMessage());
        }
        return req;
    }

    public interface CrmRoomListCallback {
        void onResult6(int errorCode, WwCrmRoom.GetServiceRoomByPageRsp rsp);
    }

    /**
     * Builds one page request from the arguments; roomState goes to FetchCRMRoomList beside the
     * request, not inside it. FetchRoomListCallback answers with the error code on failure, or
     * loads the rooms' owners and then answers with the parsed page.
     */
    public void fetchRoomPage(int type, long groupId, WwCustomer.KFMemInfo ownerVids,
                              int batchSize, int startIndex, int orderBy, boolean asc,
                              String keyword, int roomState, long lastPageMaxId, byte[] nextPageBuff,
                              final CrmRoomListCallback callback) {
        WwCrmRoom.GetServiceRoomByPageReq req = new WwCrmRoom.GetServiceRoomByPageReq();
        req.type = type;
        req.groupId = groupId;
        req.range = ownerVids;
        req.batchlimit = batchSize;
        req.startIndex = startIndex;
        req.orderby = orderBy;
        req.asc = asc;
        // keyword must be non-null; it is encoded with the platform default charset, which is
        // UTF-8 on Android.
        req.keywords = keyword.getBytes();
        req.lastPageMaxId = lastPageMaxId;
        req.nextPageBuff = nextPageBuff;

        Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomList req", req.type, req.groupId,
                req.range, req.batchlimit, req.startIndex, req.orderby, req.asc, req.keywords, req.lastPageMaxId);

        CrmRoomService.getService().FetchCRMRoomList(req, new FetchRoomListCallback(this, callback), roomState);
    }

    public interface RoomRecordCallback {
        void onResult7(int errorCode, WwCrmRoom.GetServiceRoomRecordRsp rsp);
    }

    /**
     * Requests one page of room records; the reply is parsed here and passed to
     * callback.onResult7.
     */
    public void fetchRoomRecords(long startTime, WwCustomer.KFMemInfo range, int batchSize,
                                 int startIndex, final RoomRecordCallback callback) {
        WwCrmRoom.GetServiceRoomRecordReq req = new WwCrmRoom.GetServiceRoomRecordReq();
        req.groupId = startTime;
        req.range = range;
        req.batchlimit = batchSize;
        req.startIndex = startIndex;

        Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomRecordList req", startTime,
                req.range, req.batchlimit, req.startIndex);

        CrmRoomService.getService().FetchCRMRoomRecordList(req, new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                WwCrmRoom.GetServiceRoomRecordRsp rsp = null;
                // A nonzero code reaches the callback with a null response and no parsing.
                if (errorCode != 0) {
                    Logger3.error("CRMRoomServiceManagerHelper", "FetchCRMRoomRecordList err", errorCode);
                    if (null != callback) {
                        callback.onResult7(errorCode, null);
                    }
                    return;
                }

                try {
                    rsp = WwCrmRoom.GetServiceRoomRecordRsp.parseFrom(data);
                    if (null != callback) {
                        callback.onResult7(0, rsp);
                    }
                } catch (Throwable t) {
                    Logger3.error("CRMRoomServiceManagerHelper", "FetchCRMRoomRecordList parse err", t.getMessage());
                }

                // Logging only; the try block keeps a failure while reading the response from
                // escaping the service callback.
                try {
                    if (null != rsp) {
                        Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomRecordList resp", rsp.nextStart);
                    }
                    if (null != rsp && null != rsp.roomdata && null != rsp.roomdata.datas) {
                        Logger3.info("CRMRoomServiceManagerHelper", "FetchCRMRoomRecordList resp data size", rsp.roomdata.datas.length);
                    }
                } catch (Throwable t) {
                }
            }
        });
    }

    /**
     * Rewrites the shared filter condition in place, creating it first if it is null. isSelfRegion
     * outranks isMe: both true gives type 2, isMe alone gives 1 and neither gives 3. Only type 3
     * takes vids and partyids from ownerVids; for types 1 and 2, earlier values stay in place.
     * Keywords are replaced whenever ownerVids is non-null, whatever the type. orderBy must be
     * non-null, because its first and second are read unconditionally.
     */
    public void updateFilter(boolean isMe, boolean isSelfRegion, WwCustomer.KFMemInfo ownerVids,
                             Pair3<Integer, Boolean> orderBy) {
        if (filterCondition == null) {
            filterCondition = new WwCrmRoom.CRMRoomFilterCondition();
        }
        if (isSelfRegion) {
            filterCondition.type = 2;
        } else if (isMe) {
            filterCondition.type = 1;
        } else {
            filterCondition.type = 3;
            if (ownerVids != null) {
                filterCondition.vids = ownerVids.vids;
                filterCondition.partyids = ownerVids.partyids;
            }
        }
        if (ownerVids != null) {
            WwCrmRoom.CRMRoomFilterKeywordList keyword = new WwCrmRoom.CRMRoomFilterKeywordList();
            keyword.keywordList = ownerVids.keywords;
            filterCondition.keywords = keyword;
        }
        filterCondition.orderby = orderBy.first;
        filterCondition.asc = orderBy.second;
    }

    public void setOrderBy(Pair3<Integer, Boolean> orderBy) {
        // A null pair leaves the order untouched. Unlike updateFilter, this method does not create
        // a missing condition, so filterCondition must be non-null.
        if (null != orderBy) {
            filterCondition.orderby = orderBy.first;
            filterCondition.asc = orderBy.second;
        }
    }

    /**
     * Searches conversations and users for key in the current profile. The raw result is converted
     * to the local model before the callback sees it; with a null callback the result is dropped.
     */
    public void searchConversations(String key, final ISearchConversationCallback callback) {
        Application.getInstance().GetProfileManager().GetCurrentProfile()
                .getServiceManager().GetConversationService().SearchConversationsAndUsers(key, null,
                (errorCode, result) -> {
                    if (callback == null) {
                        return;
                    }
                    callback.onResult(errorCode,
                            ModelConverterUtil.convertToLocalModelSearchConversationResult(result));
                }
                , null);
    }

    public long getOwnerId() {
        // Enterprise admins and creators get the corp id. Anyone else gets the id of the default
        // owner admin group, or 0 when there is no such group.
        long ownerVid = 0;
        boolean enterpriseManager = AccountProvider.getInstance().isCurrentUserEnterpriseAdmin() || AccountProvider.getInstance().isCurrentUserEnterpriseCreator();
        if (enterpriseManager) {
            ownerVid = AccountProvider.getInstance().getCorpId();
        } else {
            WwCustomer.ServiceGroupData groupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
            if (groupData != null) {
                ownerVid = groupData.groupId;
            }
        }
        return ownerVid;
    }

    public void fetchRoomInfo2(WwCrmRoom.ServiceRoomData room, ICreateConversationCallback callback) {
        CrmRoomService.getService().fetchRoomInfo(MessageNano.toByteArray(room), callback);
    }

    public WwCrmRoom.CRMRoomFilterCondition getFilterCondition() {
        return filterCondition;
    }

    /**
     * Reads the room list from GetCRMRoomList as one response: the ServiceRoomDataList in data2
     * becomes roomdata, with nextStart set to 0. errorMessage and data1 are not read.
     */
    public void fetchRoomList(final CrmRoomListCallback callback) {
        CrmRoomService.getService().GetCRMRoomList(new ICommonTwoPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMessage, byte[] data1, byte[] data2) {
                WwCrmRoom.GetServiceRoomByPageRsp rsp = new WwCrmRoom.GetServiceRoomByPageRsp();
                // A nonzero code is only logged; parsing still goes ahead, and the callback
                // receives that code with the response built from data2.
                if (errorCode != 0) {
                    Logger3.error("CRMRoomServiceManagerHelper", "GetCRMRoomList err", errorCode);
                }
                try {
                    WwCrmRoom.ServiceRoomDataList list = WwCrmRoom.ServiceRoomDataList.parseFrom(data2);
                    if (list != null) {
                        rsp.roomdata = list;
                        rsp.nextStart = 0;
                    }
                    if (callback != null) {
                        callback.onResult6(errorCode, rsp);
                    }
                } catch (Throwable t) {
                    Logger3.error("CRMRoomServiceManagerHelper", "GetCRMRoomList", t.getMessage());
                }
            }
        });
    }

    /**
     * Copies a condition's party ids, vids and keyword list into a KFMemInfo, the reverse of what
     * updateFilter takes from ownerVids. A null condition gives an empty KFMemInfo, and missing
     * keywords leave output.keywords unset.
     */
    public WwCustomer.KFMemInfo toKfMemInfo(WwCrmRoom.CRMRoomFilterCondition condition) {
        WwCustomer.KFMemInfo output = new WwCustomer.KFMemInfo();
        if (null == condition) {
            return output;
        }

        output.partyids = condition.partyids;
        output.vids = condition.vids;
        if (null != condition.keywords) {
            output.keywords = condition.keywords.keywordList;
        }

        return output;
    }

    public void updateCustomerServerList(final ICommonResultCallback callback) {
        // New lists for each call; CustomerServerListCallback fills them from the server's reply
        // before sending the update.
        final ArrayList primaryIds = new ArrayList();
        final ArrayList secondaryIds = new ArrayList();

        // Starts the chain: RequestCustomerServerList answers CustomerServerListCallback, which
        // sends UpdateCustomerServerList. On success, UpdateServerListCallback asks
        // FetchMyCustomerStat, and FetchStatCallback gives callback 0 only if the user is then a
        // customer server, -1 otherwise. A failed update passes its own code on.
        CustomerServiceToolService.getService().RequestCustomerServerList(new CustomerServerListCallback(this, primaryIds,
                secondaryIds, callback));
    }

    /** The result of a customer-server list update, with the contact of the login user once it serves. */
    public interface ModifyResultCallback {
        void onResult(int errCode, boolean isUp, CrmContact contact);
    }

    /**
     * The same update for a caller that keeps the contact: on 0 the login user is a customer
     * server (isUp) and comes back as the contact; on a failure there is none.
     */
    public void updateCustomerServerList(final ModifyResultCallback callback) {
        updateCustomerServerList(new ICommonResultCallback() {
            @Override
            public void onResult(int errCode) {
                boolean isUp = errCode == 0;
                // callback must be non-null here; the contact is built from the login user only
                // when the code is 0.
                callback.onResult(errCode, isUp, isUp ? new CrmContact(ServiceLocator.service(IAccount.class).getLoginUser()) : null);
            }
        });
    }

    /**
     * Turns auto reply on from its empty state for an admin: auto replies answer for the corp's
     * customer servers, so the admin's customer-server list is made current first
     * (updateCustomerServerList); the callback gets its code, 0 once that stands.
     */
    public void openAutoReply(final ICommonResultCallback callback) {
        updateCustomerServerList(callback);
    }

    /**
     * Lets an admin use personal deduplication themself ("use it myself" on its guide): the
     * personal pages need the user to be a customer server (GetMyCustomerStat 2), so the admin's
     * customer-server list is made current (updateCustomerServerList); the callback gets its code.
     */
    public void enablePersonalDeduplication(final ICommonResultCallback callback) {
        updateCustomerServerList(callback);
    }
}
