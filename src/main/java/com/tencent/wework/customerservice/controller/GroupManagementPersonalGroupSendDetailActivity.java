/*
 * Shows the per-recipient send status of one group message as a list. loadData first shows cached
 * send-state records, then fetches a page of up to SEND_DATA_PAGE_LIMIT records from the service.
 * loadMore fetches later pages and merges them by vid and customerId. Every time the record list
 * changes, loadConversations fetches room info, buildCustomerSendDataList pairs each record with a
 * conversation and sorts the rows by pinyin name, and refreshDataSource rebuilds the adapter rows.
 * The fetch callbacks share the record list, the conversation list, the paging cursor (mDetailId
 * and mPageId) and the inherited mLoading and mEnd flags.
 */
package com.tencent.wework.customerservice.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.customerservice.model.CustomerManageDefine;
import com.tencent.wework.customerservice.model.GroupManagementGroupSendDetail_Param;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.weworklocal.foundation.callback.ICommonResultArrayDataCallback;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.BaseListItem;
import unnamed.StringUtil;
import unnamed.Logger;
import unnamed.SendDetailItems;
import unnamed.StringRes4;
import unnamed.ToastUtil;
import unnamed.ConversationManager;

public class GroupManagementPersonalGroupSendDetailActivity extends GroupManagementBaseGroupSendDetailActivity {
    public static String TAG = "GroupManagmentGroupSendDetailActivity";
    /**
     * Page size passed to every server fetch of send-state records.
     */
    private static final int SEND_DATA_PAGE_LIMIT = 2000;

    /**
     * Replaced as a whole after each successful room-info fetch and left unchanged after a failed
     * one. Rows are paired with records by index, not by key.
     */
    private List<Conversation> mConversationList;
    private List<WwCustomer.GroupMsgMessageSendData> mMsgMessageSendDataList;
    private List<SendDataItem> mCustomerSendDataList;
    /**
     * Paging cursor: the detailid of the last record in the most recent non-empty page. It stays 0
     * until the first page arrives.
     */
    private long mDetailId = 0;
    /**
     * Counts non-empty pages. loadData passes it to the fetch, while loadMore always passes 0.
     */
    private int mPageId = 0;

    /**
     * One display row. conversation stays null when no conversation exists at the matching index.
     */
    public static class SendDataItem {
        public Conversation conversation;
    }

    @Override
    public void loadMore() {
        WwCustomer.GroupMsgListData groupMsgListData = mParam.groupMsgListData;
        long groupMsgListId = groupMsgListData.id;
        int sendType = groupMsgListData.sendtype;
        Logger.info(TAG, "send type ", sendType);

        // Continues from the mDetailId cursor with page argument 0, unlike loadData, which passes
        // mPageId.
        CustomerServiceToolService.getService().FetchConvTypeSendStateListByMsgId(
                groupMsgListId,
                sendType,
                false,
                mDetailId,
                0,
                SEND_DATA_PAGE_LIMIT,
                1,
                (errCode, sendDataList, end, mayHaveUndeliver, lastCreateTime) -> {
                    Logger.info(TAG, "FetchSendStateListByMsgId errCode ", errCode, sendDataList, end);
                    if (errCode == 0 && sendDataList != null) {
                        mEnd = end;
                        List<WwCustomer.GroupMsgMessageSendData> msgMessageSendDataList = parseSendDataList(sendDataList);
                        // Merges the new page into the existing records. A record matching an
                        // existing one on both vid and customerId replaces it in place; any other
                        // record is appended. Example: existing [A(1,1), B(2,2)] plus page
                        // [B'(2,2), C(3,3)] gives [A, B', C]. Each new record scans the whole
                        // existing list.
                        for (WwCustomer.GroupMsgMessageSendData newSendData : msgMessageSendDataList) {
                            boolean exist = false;
                            int index = 0;
                            WwCustomer.GroupMsgMessageSendData existingSendData = null;
                            for (WwCustomer.GroupMsgMessageSendData data : getMsgMessageSendDataList()) {
                                if (data.vid == newSendData.vid && data.customerId == newSendData.customerId) {
                                    exist = true;
                                    existingSendData = newSendData;
                                    break;
                                }
                                index++;
                            }

                            if (exist) {
                                getMsgMessageSendDataList().set(index, existingSendData);
                            } else {
                                getMsgMessageSendDataList().add(newSendData);
                            }
                        }

                        // The cursor moves only on a non-empty page, so an empty page leaves the
                        // next request unchanged.
                        if (!msgMessageSendDataList.isEmpty()) {
                            setDetailId(msgMessageSendDataList.get(msgMessageSendDataList.size() - 1).detailid);
                            incrementPageId();
                        }

                        loadConversations();
                    } else {
                        ToastUtil.show("FetchMassSendState error " + errCode);
                    }
                    // Cleared after both success and failure, so another load can start after an
                    // error.
                    mLoading = false;
                }
        );
    }

    /**
     * The three lists are created here and must exist before any fetch callback reads or appends
     * to them.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mConversationList = new ArrayList<>();
        mMsgMessageSendDataList = new ArrayList<>();
        mCustomerSendDataList = new ArrayList<>();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void loadData() {
        // Without a group message nothing is requested and mLoading is left as it was.
        if (mParam.groupMsgListData == null) {
            return;
        }

        Logger.info(TAG, "loadData GetCacheSendStateListByMsgId");

        mLoading = true;

        WwCustomer.GroupMsgListData groupMsgListData = mParam.groupMsgListData;
        long groupMsgListId = groupMsgListData.id;
        int sendType = groupMsgListData.sendtype;
        Logger.info(TAG, "send type ", sendType);

        // The cached records give a quick first display. Both this callback and the network fetch
        // below replace the record list as a whole, so whichever callback runs last decides what
        // is shown. A cache error is ignored.
        CustomerServiceToolService.getService().GetCacheSendStateListByMsgId(groupMsgListId, false, new ICommonResultArrayDataCallback() {
            @Override
            public void onResult(final int errCode, final byte[][] detailList) {
                Logger.info(TAG, "GetCacheSendStateListByMsgId errCode ", errCode, detailList);
                if (errCode == 0) {
                    setMsgMessageSendDataList(parseSendDataList(detailList));
                    loadConversations();
                }
            }
        });

        // Start time used only to log how long the network fetch took.
        long now = System.currentTimeMillis();

        CustomerServiceToolService.getService().FetchConvTypeSendStateListByMsgId(
                groupMsgListId,
                sendType,
                false,
                mDetailId,
                mPageId,
                SEND_DATA_PAGE_LIMIT,
                1,
                (errCode, detailList, end, mayHaveUndeliver, lastCreateTime) -> {
                    Logger.info(TAG, "FetchSendStateListByMsgId errCode ", errCode, end);
                    Logger.info(TAG, "FetchSendStateListByMsgId time ", System.currentTimeMillis() - now);
                    // Unlike loadMore, a null detailList is not rejected here. parseSendDataList
                    // turns it into an empty list, which clears the records shown from the cache.
                    if (errCode == 0) {
                        mEnd = end;

                        List<WwCustomer.GroupMsgMessageSendData> msgMessageSendDataList = parseSendDataList(detailList);
                        setMsgMessageSendDataList(msgMessageSendDataList);

                        if (!msgMessageSendDataList.isEmpty()) {
                            setDetailId(msgMessageSendDataList.get(msgMessageSendDataList.size() - 1).detailid);
                            incrementPageId();
                        }

                        loadConversations();
                    } else {
                        ToastUtil.show("FetchMassSendState error " + errCode);
                    }
                    mLoading = false;
                }
        );
    }

    /**
     * Resolves room info for the current records, then always rebuilds and redraws the rows, even
     * when the fetch fails.
     */
    public final void loadConversations() {
        if (getMsgMessageSendDataList() == null) {
            return;
        }

        CustomerServiceToolService.getService().FetchRoomInfo(getMsgMessageSendDataList(), new IConversationListCallback() {

            @Override
            public void onResult(int errCode, Conversation[] conversations) {
                // On failure the old conversation list is kept, so new records may be paired with
                // older conversations, or with none if there are fewer of them.
                if (errCode == 0 && conversations != null) {
                    Logger.info(TAG, "GetConversationListByKey size ", conversations.length);
                    ConversationManager.getInstance().updateConversationCache(conversations);
                    setConversationList(WwUtil.toList(conversations));
                } else {
                    ToastUtil.show(WwUtil.getString(StringRes4.fetch_room_info_failed));
                }
                buildCustomerSendDataList();
                refreshDataSource();

            }
        });
    }

    /**
     * Orders rows with a non-blank pinyin name first. Among those, names starting with an ASCII
     * letter come before the rest, and ties are broken by String.compareTo.
     */
    public static class PinyinComparator implements Comparator<SendDataItem> {
        /**
         * Returns the upper-cased pinyin of the conversation name, or null when the item, its
         * conversation, its info or the pinyin result is missing.
         */
        public static String getPinyinName(SendDataItem sendDataItem) {
            if (sendDataItem != null && sendDataItem.conversation != null && sendDataItem.conversation.getInfo() != null) {
                AtomicReference<String> pinyinName = new AtomicReference<>();
                // An empty name is replaced by the default group name string, so unnamed groups
                // sort under that string's pinyin.
                PinYinMatch.getPinyin(StringUtil.isEmpty(sendDataItem.conversation.getInfo().name) ? WwUtil.getString(StringRes4.default_group_name) : String.valueOf(sendDataItem.conversation.getInfo().name), pinyinName);
                if (pinyinName.get() != null) {
                    return pinyinName.get().toUpperCase();
                }
            }

            return null;
        }

        @Override
        public int compare(SendDataItem sendDataItem1, SendDataItem sendDataItem2) {
            String name1 = getPinyinName(sendDataItem1);
            String name2 = getPinyinName(sendDataItem2);

            // A null or blank name sorts after any non-blank name, and two blank names compare
            // equal.
            if (StringUtil.isBlank(name1) && !StringUtil.isBlank(name2)) {
                return 1;
            } else if (!StringUtil.isBlank(name1) && StringUtil.isBlank(name2)) {
                return -1;
            } else if (StringUtil.isBlank(name1) && StringUtil.isBlank(name2)) {
                return 0;
            } else {
                // Example: "ZHANG" against "#1": 'Z' is a letter and '#' is not, so the result is
                // -1 and ZHANG comes first, although compareTo alone would put "#1" first.
                char ch1 = name1.length() > 0 ? name1.charAt(0) : ' ';
                char ch2 = name2.length() > 0 ? name2.charAt(0) : ' ';
                if (isAsciiLetter(ch1) && !isAsciiLetter(ch2)) {
                    return -1;
                } else if (!isAsciiLetter(ch1) && isAsciiLetter(ch2)) {
                    return 1;
                } else {
                    return name1.compareTo(name2);
                }
            }
        }

        // Whether the character is an ASCII letter
        public final boolean isAsciiLetter(char ch) {
            return (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z');
        }
    }

    private void setConversationList(List<Conversation> conversationList) {
        this.mConversationList = conversationList;
    }


    /**
     * Rebuilds the rows in order: an optional control header, the message summary item, a count
     * header, then one entry per sorted row. It then rebinds the adapter.
     */
    public final void refreshDataSource() {
        CustomerManageDefine.GroupSendListCommonItem groupSendListDetail =
                new CustomerManageDefine.GroupSendListCommonItem(mParam.groupMsgListData, 2);
        mDataSource.clear();
        WwCustomer.GroupMsgListData groupSendListItem = groupSendListDetail.getData();
        if (groupSendListItem != null) {
            // Status 2 adds the header-with-control row above the summary.
            if (groupSendListItem.status == 2) {
                mDataSource.add(new SendDetailListItems.CommonListHeaderWithControl_Conti());
            }

            CustomerManageDefine.GroupSendListCommonItem commonItem1 = new CustomerManageDefine.GroupSendListCommonItem(groupSendListItem, 1);
            // Example: totalCnt 10 and nowCnt 7 give 3 > 0, so the summary is marked as having
            // unsent recipients. 10 and 10 give false.
            commonItem1.setHasUnsent(groupSendListItem.totalCnt - groupSendListItem.nowCnt > 0);
            mDataSource.add(commonItem1);

            // The header count comes from totalCnt in the message data, not from the number of
            // rows loaded so far.
            SendDetailItems.HeaderEntry commonListHeader1 = new SendDetailItems.HeaderEntry(groupSendListItem.totalCnt, false, 0);
            commonListHeader1.titleRes = StringRes4.send_detail_header_title;
            mDataSource.add(commonListHeader1);

            for (SendDataItem sendDataItem : mCustomerSendDataList) {
                SendDetailItems.ConversationEntry commonItem = new SendDetailItems.ConversationEntry(sendDataItem);
                mDataSource.add(commonItem);
            }
        }

        mAdapter.bindData(mDataSource);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Pairs record i with conversation i. Records beyond the conversation list's length get a null
     * conversation, which the comparator sorts last. Sorting happens after pairing, so the list
     * order follows the names, not the fetch order.
     */
    public final void buildCustomerSendDataList() {
        mCustomerSendDataList.clear();

        for (int i = 0; i < getMsgMessageSendDataList().size(); i++) {
            SendDataItem sendDataItem = new SendDataItem();
            WwCustomer.GroupMsgMessageSendData groupMsgMessageSendData = getMsgMessageSendDataList().get(i);
            if (i < mConversationList.size()) {
                Conversation conversation = mConversationList.get(i);
                sendDataItem.conversation = conversation;
            }
            long customerId = getMsgMessageSendDataList().get(i).vid;
            mCustomerSendDataList.add(sendDataItem);
        }

        Collections.sort(mCustomerSendDataList, new PinyinComparator());
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * A null input gives an empty list. Entries that fail to parse are logged and skipped, so the
     * result can be shorter than the input. This shifts the index pairing done in
     * buildCustomerSendDataList.
     */
    public final ArrayList<WwCustomer.GroupMsgMessageSendData> parseSendDataList(byte[][] sendDataList){
        ArrayList<WwCustomer.GroupMsgMessageSendData> resultList = new ArrayList<>();
        if (sendDataList != null) {
            int size = WwUtil.arrayLength(sendDataList);
            Logger.info(TAG, "getSendDataList size" , size);
            for (int i = 0; i < size; i++) {
                try {
                    WwCustomer.GroupMsgMessageSendData messageSendData =
                            WwCustomer.GroupMsgMessageSendData.parseFrom(sendDataList[i]);
                    resultList.add(messageSendData);
                } catch (Throwable throwable) {
                    Logger.error(TAG, throwable);
                }
            }
        }
        return resultList;
    }

    @Override
    public String logTag() {
        return "CustomerServiceGroupSendDetailActivity";
    }

    /**
     * Returns the value it stores; both callers ignore it.
     */
    private long setDetailId(long detailId) {
        this.mDetailId = detailId;
        return detailId;
    }

    /**
     * Post-increment returns the value before the increment; both callers ignore it.
     */
    private int incrementPageId() {
        return this.mPageId++;
    }

    private List<WwCustomer.GroupMsgMessageSendData> getMsgMessageSendDataList() {
        return this.mMsgMessageSendDataList;
    }

    private void setMsgMessageSendDataList(List<WwCustomer.GroupMsgMessageSendData> msgMessageSendDataList) {
        this.mMsgMessageSendDataList = msgMessageSendDataList;
    }

    public static void start(Context context, final GroupManagementGroupSendDetail_Param param){
        startWithRequestCode(context, 0, param);
    }

    /**
     * A null param is replaced by a default-constructed one before it is put into the intent.
     * start uses request code 0.
     */
    public static void startWithRequestCode(Context context, final int requestCode, final GroupManagementGroupSendDetail_Param param) {
        GroupManagementGroupSendDetail_Param realParam = (param == null ? new GroupManagementGroupSendDetail_Param() : param);
        Intent intent = CommonActivity.obtainIntent(context, GroupManagementPersonalGroupSendDetailActivity.class, realParam);
        WwUtil.startActivityForResult(context, requestCode, intent);
    }

    @Override
    public boolean onItemLongClick(int position, View view, View itemView) {
        return false;
    }

    @Override
    public void onItemClick(int position, View view, View itemView) {}
}
