/*
 * Shows the user's saved favorites as a scrolling list and lets each entry be opened, sent into a
 * conversation, forwarded, saved to cloud disk or deleted. Pages are requested from the collection
 * protocol. Each result comes back through a callback that posts a runnable to uiHandler, which
 * calls onFavoriteListLoaded. That method parses the protobuf bytes into ItemModel2 entries,
 * filters them, fills dataList and sends handler message 1 to push dataList into the adapter. The
 * cursor fields lastLocalId and lastItemId, the loading and noMoreData flags, and the dataChanged
 * flag are shared by the scroll, over-scroll, service-observer and callback paths. Intent extras
 * read in initData choose between normal browsing, picking for a conversation and forward mode;
 * the click and long-click handlers branch on that choice.
 */
package com.tencent.pb.collectionfile.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.pb.collectionfile.myfile.controller.FilteredListFragment;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.ForwardMessageProto;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.RoomDocNoticeProto;
import com.tencent.wework.foundation.model.pb.WeAppMessageProto;
import com.tencent.wework.foundation.model.pb.WwCollection;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.ICollectionFavoriteListCallack;
import com.tencent.weworklocal.foundation.callback.ICommonStringsCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.CollectionProtocol;
import com.tencent.weworklocal.foundation.logic.FileCheckService;
import com.tencent.weworklocal.foundation.observer.ICollectionFavoriteServiceObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.SendResult;
import unnamed.ViewIds;
import unnamed.CollectionSendDialogUtil;
import unnamed.LayoutIds;
import unnamed.DocTypeManager;
import unnamed.StringUtil;
import unnamed.BaseDialogUtil;
import unnamed.StringIds;
import unnamed.ActivityStackManager2;
import unnamed.ContactSelectRouter;
import unnamed.QyDiskProvider;
import unnamed.CollectionConfirmCallback;
import unnamed.StringUtils3;
import unnamed.WebNavigator;
import unnamed.DialogListItem;
import unnamed.VoicePlayer;
import unnamed.AttendanceManager;
import unnamed.DialogUtil;
import unnamed.JournalLinkChecker;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.MyFavoriteAdapter;
import unnamed.CollectionItemManager;
import unnamed.MessageManager;
import unnamed.ItemModel2;
import unnamed.ActionItem2;
import unnamed.SessionKey;
import unnamed.SaasLoginManager;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.MessageFilter4;
import unnamed.CollectionConstants;
import unnamed.ConversationManager2;

/**
 * Acts as its own click, long-click and over-scroll listener and as an observer of
 * favorite-service changes. It is registered with the protocol in onActivityCreated and removed in
 * onDestroyView.
 */
public class MyFavoriteListFragment extends FilteredListFragment
        implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener, SuperListView.OnOverScrolledListener,
        ICollectionFavoriteServiceObserver{
    /**
     * Paging cursor, set to the localId of the last item accepted by onFavoriteListLoaded and
     * passed to the next-page and refresh requests. It stays 0 until a page holds an accepted
     * item, and OnCollectionFavoriteDataChanged reads that 0 as "nothing loaded yet".
     */
    public int lastLocalId = 0;
    /**
     * Despite its name, this holds entity.time of the last accepted item, not an id. It is sent as
     * the second argument of both the next-page and the refresh request.
     */
    public long lastItemId = 0;
    public SuperListView listView = null;
    public MyFavoriteAdapter adapter = null;

    public View emptyTipView =null;

    public CollectionFileListLoadMoreView loadMoreView = null;
    /**
     * Set from the "Extra_Param_FromConv" intent extra. When true, a tapped item is sent into
     * conversationId instead of being opened, and the long-click menu is disabled.
     */
    public boolean fromConversation = false;
    public long conversationId = 0;

    /**
     * True when the launching request code is 5 or 700. A tapped item is then returned to the
     * caller as the result instead of being opened.
     */
    public boolean forwardMode = false;

    /**
     * Integer.MAX_VALUE/2 is 1073741823. It is passed as the last argument of every list request,
     * while the separate count argument in requestNextList is fixed at 100.
     */
    public int pageSize = Integer.MAX_VALUE/2;

    /**
     * Read from "Extra_Param_From_Page". The value 2 makes a tap return the item after a confirm
     * dialog. Values 2 and 3 both switch filterItems to its restricted rules.
     */
    public int fromPage = 0;

    /**
     * The one list the adapter shows. initView seeds it from the cached items,
     * onFavoriteListLoaded clears and appends to it, and removeItemLocally deletes from it. The
     * adapter only sees changes after handler message 1 runs.
     */
    public ArrayList<ItemModel2> dataList = new ArrayList<>();

    /**
     * Set when a response reports hasMore false. While true, loadMoreIfNeeded sends no further
     * requests.
     */
    public boolean noMoreData = false;
    /**
     * Set when an item is removed locally and cleared on a refresh that reports more data. While
     * true, a service change triggers a refresh instead of a next-page request, even if
     * lastLocalId is still 0.
     */
    public boolean dataChanged = false;
    /**
     * Guards against overlapping requests. requestNextList sets it, and onFavoriteListLoaded
     * clears it first thing, whatever the error code.
     */
    public boolean loading = false;

    private static final String TAG = "MyFavoriteListFragment";

    /**
     * Text for the empty-list placeholder. It is taken from the "Extra_Param_EmptyMsg" extra, or
     * from the default string resource when that extra is empty.
     */
    public String emptyMessage = "";

    /**
     * Created once and reused for every message-limit check; see createMessageLimitListener.
     */
    public ActionItem2 messageLimitListener = null;

    /**
     * The item waiting for the message-limit prompt. Only the most recent tap is kept, so an
     * earlier pending item is replaced.
     */
    public ItemModel2 pendingItem;

    /**
     * The same array must be passed to register in initData and to unregister in onDestroyView so
     * the subscription is balanced.
     */
    public static final String[] forwardEventKeys = new String[] {
            "topic_message_list_message_forward"
    };

    /**
     * The no-argument Handler constructor binds to the looper of the thread that builds the
     * fragment. All list callbacks post here, so onFavoriteListLoaded and the adapter updates run
     * on that thread.
     */
    public Handler uiHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // Message 1 pushes the current dataList into the adapter. It is sent after every
                // load and after a local delete.
                case 1:
                    if (adapter != null) {
                        removeFooter();
                        adapter.updateDataList(dataList);
                        Logger7.d(TAG, "onScroll load oldpos", lastLoadPosition, " curtotal", dataList.size());
                    }
                    break;
                // Message 3 recomputes storage usage and the near-full header. showItemMenu sends
                // it 1000 ms after a delete.
                case 3:
                    CollectionItemManager.getInstance().updateUsage();
                    updateHeaderCount();
                    break;
                case 0:
                default:
                    break;
            }
        }
    };
    /**
     * First visible row at the last scroll-triggered load. A later scroll-down load needs the
     * first visible row to move past it, which stops repeated requests from one position.
     */
    public int lastLoadPosition = 0;

    /**
     * Returns the item array from a serialized item list. Any Throwable while parsing is logged
     * and turns into null, which onFavoriteListLoaded handles the same way as an empty page.
     */
    public static WwCollection.WWCollectionItem[] parseCollectionItems(byte[] pbBytes) {
        WwCollection.WWCollectionItemList itemList;
        try {
            itemList = WwCollection.WWCollectionItemList.parseFrom(pbBytes);
        } catch (Throwable e) {
            Logger7.v(TAG, "parse Exception. ", e);
            return null;
        }
        return itemList.collectionItemList;
    }

    /**
     * True only when the link's URL bytes, once decoded, start with the fixed external-room
     * "exceed" prefix. A null link or a null URL gives false.
     */
    public static boolean isExternalRoomExceedLink(LinkMessageProto.LinkMessage link) {
        if (link != null) {
            byte[] linkUrl = link.linkUrl;
            if (linkUrl != null
                    && StringUtils3.decodeBytes(linkUrl).startsWith("https://corp.example/admin/external_room/join/exceed")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Opens the screen that fits the item's contentType. A null activity falls back to the
     * application context for starting screens, but the file branch still passes the raw activity
     * to its preview calls. Most branches record the item as the current item in
     * CollectionItemManager before starting a detail screen.
     */
    public static void openCollectionItem(Activity activity, ItemModel2 item) {
        Context context = activity;
        if (activity == null) {
            context = WwUtil.sContext;
        }
        if (item == null) {
            return;
        }
        int itemType = item.contentType;
        // Type 7 opens the location screen built from the primary item's location message.
        if (itemType == 7) {
            CollectionItemManager.getInstance().setCurrentItem(item);
            AttendanceManager.get().startShowLocationActivity(context, 0L, 0L, 0L, 3,
                    LocationDataItem.fromLocationMessage(item.primaryItem.getLocationMessage()));
        } else if (itemType == 6) {
            // Type 6 opens the mixed-message detail when the primary item is a mixed message, and
            // the multi-item detail otherwise. Both store the item as current first.
            if (MessageManager.get().sIsMixedMessageItem(item.primaryItem)) {
                CollectionItemManager.getInstance().setCurrentItem(item);
                MyFavoriteItemMixedMsgDetailActivity.start(context, 4);
            } else {
                CollectionItemManager.getInstance().setCurrentItem(item);
                MyFavoriteItemMultiDetailActivity.start(context, 0L, 0L, 0L, 4);
            }
        } else {
            IMsgItem msgItem = item.primaryItem;
            // Type 5 is the file branch. It builds the preview arguments from the item's file
            // content and falls back to an empty FileMessage when that content is missing.
            if (msgItem != null && itemType == 5) {
                CollectionItemManager.getInstance().setCurrentItem(item);
                int fileTypeImageId = item.primaryItem.getFileTypeImageId();
                WwRichmessage.FileMessage fileMessage = new WwRichmessage.FileMessage();
                String fileName;
                int senderDevType;
                // Without file content, the name is "" and the sender device type is 0.
                // fileMessage stays a new empty message, so fileId and the fallback key come from
                // empty fields.
                if (item.primaryItem != null && item.primaryItem.getFileContent() != null) {
                    fileMessage = item.primaryItem.getFileContent();
                    fileName = StringUtils3.getString(fileMessage.fileName);
                    senderDevType = fileMessage.senderDevType;
                } else {
                    fileName = "";
                    senderDevType = 0;
                }
                long fileSize = item.primaryItem.getFileSize();
                String fileId = StringUtils3.getString(fileMessage.fileId);
                byte[] aesKey = new byte[0];
                int msgContentType = item.primaryItem.getContentType();
                // The message-level key is read only for content types 15 and 20. For any other
                // type the key stays empty, and the next line falls back to the key in
                // fileMessage.
                if (msgContentType == 15 || msgContentType == 20) {
                    aesKey = item.primaryItem.getmAesKey();
                }
                // Example: content type 15 with a non-empty message key uses that key. Content
                // type 15 with an empty key, or content type 1, uses fileMessage.aesKey.
                byte[] fileAesKey = aesKey.length == 0 ? fileMessage.aesKey : aesKey;
                // Files of the WeChat kind open their own download-preview screen. Every other
                // file goes to the generic preview, which receives all the key and size fields
                // gathered above.
                if (MessageManager.get().isInstanceOfWechatFileMessageItem(item.primaryItem)) {
                    MessageManager.get().startWechatFileDownloadPreviewActivityFromCollection_WechatFileDownloadPreviewActivity(
                            item.primaryItem, activity, 3, null);
                } else {
                    MessageManager.get().openPreview_FileDownloadPreviewActivity(activity,
                            item.primaryItem.getConversationId(), item.primaryItem.getId(),
                            item.primaryItem.getRemoteId(), item.primaryItem.getSubId(), fileTypeImageId, fileName,
                            fileSize, item.primaryItem.getFileEncryptSize(), fileId, 3, fileAesKey, msgContentType,
                            item.primaryItem.getFileEncryptKey(), item.primaryItem.getFileRandomKey(),
                            item.primaryItem.getFileSessionId(), fileMessage, senderDevType, false, false);
                }
            } else if (msgItem != null && itemType == 4) {
                // Type 4 is video. The AES key is only passed for content types 17 and 23; every
                // other type gets an empty array.
                WwRichmessage.VideoMessage videoMessage = msgItem.getVideoMessage();
                String videoId = StringUtils3.getString(videoMessage.videoId);
                byte[] emptyKey = new byte[0];
                int msgContentType = item.primaryItem.getContentType();
                byte[] videoAesKey = msgContentType == 17 || msgContentType == 23 ? videoMessage.aesKey : emptyKey;
                // With no video id, content type 103 is shown as a single-image preview. Other
                // types play from the preview image and URL instead of by id.
                if (StringUtils3.isEmpty(videoId)) {
                    String previewImgUrl = StringUtils3.getString(videoMessage.previewImgUrl);
                    if (103 == msgContentType) {
                        openImagePreview(item);
                    } else {
                        MessageManager.get().startActivityByVideoPath_ShowImageController(previewImgUrl,
                                StringUtils3.getString(videoMessage.url), videoMessage.size,
                                MessageManager.get().getFileEncryptSize(videoMessage), 3);
                    }
                } else {
                    MessageManager.get().startActivityByVideoId_ShowImageController(
                            StringUtils3.getString(videoMessage.previewImgUrl), videoId,
                            StringUtils3.getString(videoMessage.thumbnailFileId), videoMessage.size,
                            MessageManager.get().getFileEncryptSize(videoMessage), videoAesKey, msgContentType, 3,
                            videoMessage.encryptKey, videoMessage.randomKey, videoMessage.sessionId);
                }
            } else if (msgItem != null && itemType == 8) {
                // Link handling is tried in order: journal entries open the log detail, the
                // external-room exceed link asks for a login first, plain links open in the web
                // view, and document links open through the document opener.
                LinkMessageProto.LinkMessage linkMessage = msgItem.getLinkMessage();
                if (JournalLinkChecker.get().isJournalLinkMessage(linkMessage)) {
                    WwJournal.JournalEntry journalEntry = JournalLinkChecker.get().getJournalEntryFromLinkMsg(linkMessage);
                    if (journalEntry != null) {
                        JournalLinkChecker.get().startLogDetailActivity(journalEntry, false);
                    }
                } else if (isExternalRoomExceedLink(linkMessage)) {
                    final Context loginContext = context;
                    // Checks login with scene 1000. The web page opens only when the callback's
                    // errorCode is 0, using the context captured before the call.
                    SaasLoginManager.get().checkSaasLoginWithSence(context, 1000, new SaasLoginCallback() {
                        @Override
                        public void onLoginResult(int errorCode, int subCode, String errorMessage, LoginSaasParm parm) {
                            if (errorCode != 0) {
                                return;
                            }
                            WebNavigator.get().startWebActivityForAuth_JsWebActivity(loginContext,
                                    StringUtils3.getString(linkMessage.title), StringUtils3.getString(linkMessage.linkUrl),
                                    "", true, null);
                        }
                    });
                } else if (!MessageManager.get().isMailDocumentMessage(linkMessage)
                        && !MessageManager.get().isTcnt2DocumentMessage(linkMessage)
                        && !MessageManager.get().isMergedDocumentMessage(linkMessage)) {
                    // Reached only when the link is none of the three document kinds checked
                    // above.
                    WebNavigator.get().startWebActivityForAuth_JsWebActivity(context,
                            StringUtils3.getString(linkMessage.title), StringUtils3.getString(linkMessage.linkUrl), "",
                            true, null);
                } else {
                    // Opens the document by URL together with the item's conversation id and local
                    // id, then hands the link to getDocMsg.
                    String docUrl = StringUtils3.getString(linkMessage.linkUrl);
                    DocTypeManager.get().openDoc(docUrl, item.conversationId, item.localId);
                    MessageManager.get().getDocMsg(linkMessage);
                }
            } else if (itemType == 12) {
                // Type 12 treats the message entity as a room document notice and passes its
                // decoded buffer to the group-notification preview.
                WwUtil.startActivity(context,
                        MessageManager.get().obtainIntent_RichGrpNotificationPreviewActivity(context,
                                item.conversationId,
                                StringUtils3.decodeBytes(
                                        ((RoomDocNoticeProto.RoomDocNotice) item.primaryItem.getMessageEntity()).buffer)));
            } else {
                // Any other content type opens the generic detail screen, keyed by the item's
                // localId.
                CollectionItemManager.getInstance().setCurrentItem(item);
                MyFavoriteItemDetailActivity.V4(context, item.localId);
            }
        }
    }

    /**
     * Builds a one-element preview set so the image viewer can only page through this item. The
     * viewer is started by conversation, message, remote and sub ids with source 5.
     */
    public static void openImagePreview(ItemModel2 item) {
        long msgId = item.primaryItem.getId();
        long subId = item.primaryItem.getSubId();
        ArrayList<ItemModel2> previewItems = new ArrayList<>();
        previewItems.add(item);
        CollectionItemManager.getInstance().setPreviewItems(previewItems);
        MessageManager.get().startActivityByImageMsgId_ShowImageController(item.conversationId, msgId,
                item.primaryItem.getRemoteId(), subId, 5);
    }

    /**
     * Only link items (type 8) can be blocked here. Every other content type returns false without
     * showing a dialog.
     */
    public static boolean checkForwardBlocked(Activity activity, ItemModel2 item) {
        if (item.contentType == 8) {
            return checkLinkForwardBlocked(activity, item.primaryItem.getLinkMessage());
        }
        return false;
    }

    /**
     * Blocks when the link's own disallowForward flag is set, or when its WeApp extension has a
     * non-zero disallowForward. When blocked, a one-button notice is shown and true is returned,
     * so the caller must stop. A null link returns false.
     */
    public static boolean checkLinkForwardBlocked(Activity activity, LinkMessageProto.LinkMessage link) {
        boolean disallowForward = link != null && link.disallowForward;
        if (!disallowForward) {
            try {
                WeAppMessageProto.WeAppMessage weAppMessage = link.getExtension(LinkMessageProto.wEAPPMESSAGE);
                disallowForward = weAppMessage != null && weAppMessage.disallowForward != 0;
            } catch (Throwable e) {
                // an unreadable extension does not block forwarding
            }
        }
        if (disallowForward) {
            BaseDialogUtil.showDialog(activity, null,
                    WwUtil.getString(StringIds.collection_msg_disallow_forward_tips),
                    WwUtil.getString(StringIds.cmn_btn_i_know), null, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Two triggers, both skipped while a request is in flight or noMoreData is set. Scrolling down
     * loads once the first visible row reaches half the list and has passed lastLoadPosition. For
     * example, with 40 items and lastLoadPosition 0, first-visible 20 loads and sets the mark to
     * 20, so the next load needs row 21 or more. The non-scroll call loads only when 10 or fewer
     * items are held.
     */
    private void loadMoreIfNeeded(boolean isScrollDown) {
        if (loading) return;
        if ((listView.getFirstVisiblePosition() >= dataList.size()/2 && listView.getFirstVisiblePosition() > lastLoadPosition)&&isScrollDown || (dataList.size() <= 10) && !isScrollDown) {
            if (!noMoreData) {
                Logger7.d("requestdata", "onScroll load firstvisible", listView.getFirstVisiblePosition(), " oldpos", lastLoadPosition, " curtotal", dataList.size());
                lastLoadPosition = listView.getFirstVisiblePosition();
                Logger7.d(TAG, "loadMoreHistoryMessage");
                loadMoreHistory(true);
                requestNextList(lastLocalId, pageSize);
            }
        }
    }

    /**
     * Reads the entry-mode extras, creates the adapter and resets the item manager. When there is
     * no activity nothing after super runs, so the adapter and modes keep their defaults.
     */
    @Override
    public void initData(Context context, AttributeSet attr) {
        super.initData(context, attr);

        if (getActivity() == null) {
            Logger7.d(TAG, "initData getActivity is null");
            return;
        }
        fromConversation = getActivity().getIntent().getBooleanExtra("Extra_Param_FromConv", false);
        conversationId = getActivity().getIntent().getLongExtra("Extra_Param_ConvId", 0L);
        fromPage = getActivity().getIntent().getIntExtra("Extra_Param_From_Page", 0);

        adapter = new MyFavoriteAdapter(getActivity());

        // A missing request code reads as -1, which leaves forwardMode false.
        int requestCode = getActivity().getIntent().getIntExtra("activity_request_code", -1);
        forwardMode = (requestCode == 5 ||
                requestCode == 700);

        if (forwardMode) {
            pageSize = Integer.MAX_VALUE/2;
        }
        // Clears the manager's state and refreshes usage before the first request is sent in
        // onActivityCreated.
        CollectionItemManager.getInstance().reset();
        CollectionItemManager.getInstance().updateUsage();

        emptyMessage = getActivity().getIntent().getStringExtra("Extra_Param_EmptyMsg");

        if (StringUtil.isEmpty(emptyMessage)) {
            emptyMessage = getString(StringIds.collection_my_collect_list_empty_tip);
        }else{
            emptyMessage = getActivity().getIntent().getStringExtra("Extra_Param_EmptyMsg");
        }

        // Subscribes to the forward topic; onDestroyView undoes this with the same key array.
        WwUtil.getEventCenter().register(this, forwardEventKeys);
    }

    /**
     * Casts the host activity without a check, so a host of any other type throws
     * ClassCastException.
     */
    public final MyFavoriteActivity getFavoriteActivity(){
        return (MyFavoriteActivity)getActivity();
    }

    /**
     * The layout is inflated without a parent and kept in mRootView, which bindView then searches.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        Logger7.d("kadun","initLayout",System.currentTimeMillis());
        super.initLayout(inflater);
        mRootView = inflater.inflate(LayoutIds.collectionfile_my_favorite_list_fragment, null);
        return mRootView;
    }

    /**
     * Needs listView from bindView and the adapter from initData. It wires the listeners, then
     * fills the list from cached items or shows the loading view when the cache has nothing.
     */
    @Override
    public void initView() {
        super.initView();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

        updateHeaderCount();

        // Every onScroll callback runs the scroll-down load check. The idle-state handler returns
        // early for an empty list and takes no other action.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Logger7.trace(TAG, "onScrollStateChanged", scrollState, view.getFirstVisiblePosition(), view.getLastVisiblePosition(), view.getCount());
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        if (view.getCount() <= 0) {
                            return;
                        }

                        if ( (view.getLastVisiblePosition() - listView.getHeaderViewsCount()) == view.getCount() - 1) {
                            if (dataList.size() < 100) {
                            }

                        } else if (view.getFirstVisiblePosition() == 0) {

                        } else {
                        }

                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                loadMoreIfNeeded(true);
            }
        });
        listView.setOnOverScrolledListener(this);

        // Seeds the list from CollectionItemManager's cache, filtered through the current message
        // filter, so something can show before the first response arrives.
        dataList = getVisibleItems();

        if (dataList.size() <= 0) {
            updateLoadingState(true);
        } else {
            adapter.updateDataList(dataList);
        }
    }

    /**
     * Shows the storage warning header when usage is above 90% or the manager reports storage
     * almost full. A total of 0 always hides it.
     */
    public final void updateHeaderCount() {
        long total = CollectionItemManager.getInstance().getTotalSpace();
        long used = CollectionItemManager.getInstance().getUsedSpace();
        boolean mLessOver = CollectionItemManager.getInstance().isStorageAlmostFull();
        if (total == 0){
            emptyTipView.setVisibility(View.GONE);
            return;
        }

        // Integer math. With total 1000, the threshold is 900, so used 901 warns and used 900 does
        // not. With total 15, 15/10 is 1, so the threshold is 9.
        boolean mAlmostOver = total/10*9 < used;

        if (!mAlmostOver && !mLessOver) {
            emptyTipView.setVisibility(View.GONE);
            return;
        }

        String tip = getString(StringIds.collection_my_collect_header_max_tip);

        // Debug builds replace the warning text with the raw used and total counts.
        if (AppConfig.DEBUG) {
            // 打印数量
            tip = "used:" + used + "| total:" + total;
        }

        TextView textTip = (TextView)emptyTipView.findViewById(ViewIds.ww_db_max_tip_textview);
        textTip.setText(tip);

        emptyTipView.setVisibility(View.VISIBLE);
    }

    /**
     * Looks up the list and the header view in mRootView and builds the loading view. It depends
     * on initLayout having set mRootView.
     */
    @Override
    public void bindView() {
        super.bindView();

        listView = (SuperListView)mRootView.findViewById(ViewIds.my_favorite_file_list_view);

        loadMoreView = new CollectionFileListLoadMoreView(getActivity());

        emptyTipView = mRootView.findViewById(ViewIds.ww_collectionfile_my_db_max_tip);
    }

    /**
     * Ids of 0 or less are ignored. Otherwise the item is removed from dataList and message 1
     * refreshes the adapter.
     */
    public void removeFavoriteById(long localId) {
        if (localId <= 0){
            return;
        }
        removeItemLocally(localId);
        uiHandler.sendEmptyMessage(1);
    }

    /**
     * Removes only the first entry with a matching localId and sets dataChanged, so the next
     * service change triggers a refresh instead of a next-page request.
     */
    public void removeItemLocally(long localId) {
        if (localId <= 0){
            return;
        }
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).localId == localId) {
                dataList.remove(i);
                dataChanged = true;
                break;
            }
        }
    }

    /**
     * Offered only when the cloud-disk app is enabled, the item's content type is 2, 4 or 5, and
     * the item's target is not limited across networks. A null item returns false.
     */
    public final boolean canForwardToCloudDisk(ItemModel2 item) {
        if (item == null) {
            return false;
        }
        if (!QyDiskProvider.get().isCloudDiskAppEnabled()) {
            return false;
        }
        return isCloudDiskType(item)
                && !MessageManager.get().isCrossNetworkLimited(item.getTargetItem());
    }

    /**
     * Builds the long-press menu with ids 0 (forward), 1 (delete) and 6 (save to disk). Delete is
     * always present. Message type 2 hides both forward and disk, and content type 3 also hides
     * forward.
     */
    public final void showItemMenu(AdapterView<?> parent, View view, int position, long id, int messageType, ItemModel2 item) {

        List<DialogListItem> items = new ArrayList<DialogListItem>(2);

        if (messageType != 2 && item.contentType != 3) {
            items.add(new DialogListItem(WwUtil.getString(StringIds.collection_my_collect_item_forward_menu_name), 0));
        }

        items.add(new DialogListItem(WwUtil.getString(StringIds.collection_my_collect_item_delete_menu_name), 1));
        if (messageType != 2 && canForwardToCloudDisk(item)) {
            items.add(new DialogListItem(
                    QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringIds.collection_my_collect_item_forward_to_disk_menu_name)), 6));
        }

        DialogUtil.showListDialog(getActivity(), null, items, new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem menuItem) {
                switch (menuItem.id) {
                    case 0: {
                        // Forward first checks the link block. For message type 1 it goes through
                        // the file-check dialog, whose callback replays onItemClick on the same
                        // row instead of opening the forward selector.
                        if (checkForwardBlocked(getActivity(),item)) {
                            return;
                        }
                        if (messageType == 1) {
                            checkFileAndClick(parent, view, position, id, item.primaryItem.getContentType(), StringIds.collection_my_collect_item_forward_menu_name);
                        } else {
                            CollectionItemManager.getInstance().setCurrentItem(item);

                            // Extras for the contact picker. Items that isForwardBlocked flags
                            // also ask the picker to show the external-folder tip and treat the
                            // send as a drive send.
                            Intent intent = new Intent();
                            intent.putExtra("select_extra_key_forward_summary", MessageManager.get().getForwardSummary(item.primaryItem));
                            if (isForwardBlocked(item)) {
                                intent.putExtra("select_extra_key_show_tips_forward_to_external_folder", true);
                                intent.putExtra("select_extra_key_is_wedrive", true);
                            }

                            intent.putExtra("select_extra_key_filter_cross_deploy_data", false);
                            intent.putExtra("select_extra_key_is_filter_external_group", false);

                            // The selector opens only after the asynchronous validity check
                            // reports; openForwardSelector receives its Boolean result.
                            MessageManager.get().isFileMessageInValid_MessageManager(item.primaryItem).doOnNext(result -> openForwardSelector(item, intent, result)).subscribe();
                        }
                    } break;
                    // Deletes on the protocol using the adapter's row id as the local id, removes
                    // the row locally at once, and after 1000 ms sends message 3 so the usage
                    // header reflects the freed space.
                    case 1: {
                        int[] localIds = new int[1];
                        long itemId = adapter.getItemId(position);
                        localIds[0] = (int)itemId;
                        getCollectionProtocol().DeleteFavoriteCollection(localIds);
                        StatisticsUtil.report(78502182, "my_favorite_del", 1);
                        removeFavoriteById(itemId);
                        uiHandler.sendEmptyMessageDelayed(3, 1000);
                    } break;
                    case 6: {
                        // Message type 1 goes through the file-check dialog, as forward does.
                        // Other types hand the message item straight to the cloud-disk forward.
                        if (messageType == 1) {
                            checkFileAndClick(parent, view, position, id, item.primaryItem.getContentType(), StringIds.collection_my_collect_item_forward_to_disk_menu_name);
                        } else {
                            QyDiskProvider.get().forwardToCloudDisk(getActivity(), item.getMessageItem());
                        }
                    } break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A true result shows a notice on the first activity in the stack and opens nothing. Otherwise
     * the picker opens with request code 104, whose result returns through onActivityResult.
     */
    private void openForwardSelector(ItemModel2 item, Intent intent, Boolean result) {
        if (result) {
            DialogUtil.showAlert(ActivityStackManager2.get().getFirstActivity(), WwUtil.getString(StringIds.ww_db_notification), null, WwUtil.getString(StringIds.cmn_btn_i_know), null);
        } else {
            ContactSelectRouter.get().openSelectForMsgForward(getActivity(), 104, 1, item.conversationId, 1L, null,
                    "", "",
                    intent, 0, 1);
        }
    }

    /**
     * True for content types 2, 4 and 5.
     */
    public final boolean isCloudDiskType(ItemModel2 item) {
        return (item.contentType == 5|| item.contentType == 2
                ||item.contentType == 5|| item.contentType == 4);
    }

    /**
     * When FileCheckService's isMessageForward returns true for the content type, only the
     * file-not-exist dialog is shown. Otherwise a need-download dialog is shown, and its callback
     * replays onItemClick with the same arguments.
     */
    public final void checkFileAndClick(final AdapterView<?> parent, final View view, final int position, final long id, int contentType, int titleId) {

        if (FileCheckService.getService().isMessageForward(contentType)) {
            MessageManager.get().showFileNotExistDialog_FileCheckDialogManager(WwUtil.getString(titleId));
        } else {
            final String title = WwUtil.getString(titleId);
            MessageManager.get().showNeedDownloadDialog_FileCheckDialogManager(title, new Runnable() {
                @Override
                public void run() {
                    onItemClick(parent, view, position, id);
                }
            });
        }
    }

    /**
     * Disabled in conversation and forward modes; returning false there lets the list handle the
     * press. Otherwise the message type is queried asynchronously and the menu opens from the
     * callback, while true is returned at once to consume the press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (fromConversation || forwardMode) {
            return false;
        } else {
            final ItemModel2 item = (ItemModel2) adapter.getItem(position);
            if (item == null) return false;
            MessageManager.get().queryMessageManagerType_FileCheckUtil(0, new CommonResultCallBack() {
                @Override
                public void onResult(int messageType) {
                    showItemMenu(adapterView, view, position, id, messageType, item);
                }
            }, item.primaryItem);
            return true;
        }
    }

    /**
     * The action depends on the entry mode. Conversation and forward modes run checks and a send
     * confirmation, fromPage 2 returns the item after a confirm dialog, and normal browsing opens
     * it.
     */
    public final void handleItemSelected(final ItemModel2 item) {
        if (fromConversation || forwardMode) {
            // Content type 3 cannot be sent in these modes.
            if (item.contentType == 3) {
                DialogUtil.showAlert(getActivity(), null,
                        WwUtil.getString(StringIds.collection_forbid_to_send_tips),
                        WwUtil.getString(StringIds.cmn_btn_i_know),
                        null);
                return;
            }
            // Items that isForwardBlocked flags may not go into an external conversation.
            if (ConversationManager2.get().isExternal(conversationId) && isForwardBlocked(item)) {
                Context context = getContext();
                String content = WwUtil.getString(StringIds.collection_msg_not_forward_to_external_warn);
                String happyText = WwUtil.getString(StringIds.cmn_btn_i_rect_know);
                DialogUtil.showAlertDialog(context, null, content, happyText, null, null);
                return;
            }
            // Forward mode rejects files of 29360128 bytes or more, which is 28 x 1024 x 1024. A
            // file of 29360127 bytes passes; one of 29360128 bytes is refused.
            if (forwardMode && item.fileMessage != null) {
                WwRichmessage.FileMessage fileMessage = item.fileMessage;
                long fileSize = fileMessage.size;
                // 28 MB
                if (fileSize >= 29360128L) {
                    DialogUtil.showAlert(getActivity(),
                            null,
                            WwUtil.getString(StringIds.ww_db_file_oversize_warn),
                            WwUtil.getString(StringIds.cmn_btn_i_know),
                            null);
                    return;
                }
            }

            // The confirm dialog gets the cloud-disk forward text only in forward mode, and an
            // empty string otherwise.
            CollectionSendDialogUtil.showCollectionSendConfirm(getActivity(), item, new CollectionConfirmCallback() {
                @Override
                public void onConfirm(boolean isConfirm, SendResult result) {
                    // Reads the conversation id from the intent again, using the same extra that
                    // initData stored in conversationId.
                    long convId = getActivity().getIntent().getLongExtra("Extra_Param_ConvId", 0L);
                    if (isConfirm) {
                        // For text messages, the quote summary goes through the keyword filter;
                        // other types send an empty string. The item is sent only when the filter
                        // returns 0 and the conversation accepts sends; otherwise the activity
                        // result is set to 100.
                        if (fromConversation) {
                            IMsgItem primaryItem = item.getDisplayItem();
                            String content = "";
                            if (primaryItem != null && MessageManager.get().isTextMessage(primaryItem.getContentType())) {
                                content = StringUtils3.toStringSafe(primaryItem.getQuoteSummary());
                            }
                            MessageManager.get().check_KeyWordsFilterHelper(new ConversationID(convId), content, 0, new ICommonStringsCallback() {
                                @Override
                                public void onResult(int resultcode, String[] strings) {
                                    if (resultcode == 0) {
                                        if (MessageManager.get().checkMessageSendValidity(getActivity(), convId)) {
                                            CollectionItemManager.getInstance().sendToConversation(getActivity(), convId, item);
                                        } else {
                                            getActivity().setResult(100);
                                        }
                                    }
                                }
                            }, "", "");
                        } else if (forwardMode) {
                            // Forward mode hands the item back through CollectionItemManager's
                            // current item and RESULT_OK.
                            CollectionItemManager.getInstance().setCurrentItem(item);
                            getActivity().setResult(Activity.RESULT_OK);
                        }

                        // Runs straight after the keyword check has started, so the screen can
                        // finish before that asynchronous callback arrives. It finishes only when
                        // the external-file check returns true.
                        if (MessageManager.get().checkExternalFileMessageAvailable_MessageManager(getActivity(), convId, item)) {
                            finish();
                        }
                    }
                }
            }, forwardMode?WwUtil.getString(StringIds.collection_confirm_forward_file_to_qy_disk):"", "");
        } else if (fromPage == 2) {
            // fromPage 2 asks for confirmation; only the positive button stores the item, sets
            // RESULT_OK and closes.
            BaseDialogUtil.showDialog(getActivity(), null,
                    QyDiskProvider.get().ReplaceNameWithAdministrator(WwUtil.getString(StringIds.collection_close_msg_manager)),
                    WwUtil.getString(StringIds.cmn_btn_i_know), WwUtil.getString(StringIds.cmn_btn_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        CollectionItemManager.getInstance().setCurrentItem(item);
                        getActivity().setResult(Activity.RESULT_OK);
                        finish();
                    }
                }
            });
        } else {
            // Normal browsing records the item as current, then opens it unless cross-network
            // limits block it.
            CollectionItemManager.getInstance().setCurrentItem(item);
            openItemIfAllowed(item);
        }
    }

    /**
     * Content types 2, 4 and 5 get the looser rule in filterItems.
     */
    public final boolean isFilteredMsgType(int messageType) {
        return messageType == 5 || messageType == 2 || messageType == 4;
    }

    /**
     * A null or empty input is returned as it is. In fromPage 2 or 3 or forward mode, only items
     * with a secondary item and contentReplaced set are kept. Types 2, 4 and 5 outside fromPage 3
     * need just a non-null primary item. Every other case needs the primary content type to be 8,
     * 20 or 221. Otherwise all non-null items are kept. Example: in forward mode, type 1 with
     * primary type 20 is kept; with primary type 1 it is dropped.
     */
    public final List<ItemModel2> filterItems(List<ItemModel2> rawDataList) {
        if (rawDataList != null && rawDataList.size() > 0) {
            List<ItemModel2> result = new ArrayList<>();
            for (ItemModel2 item : rawDataList) {
                if (item != null) {
                    if (fromPage == 2 || fromPage == 3 || forwardMode) {
                        if (item.secondaryItem != null) {
                            if (item.contentReplaced) {
                                if (fromPage == 3 || !isFilteredMsgType(item.contentType)) {
                                    if (item.primaryItem != null && (item.primaryItem.getContentType() == 8
                                            || item.primaryItem.getContentType() == 20
                                            || item.primaryItem.getContentType() == 221)) {
                                        result.add(item);
                                    }
                                } else {
                                    if (item.primaryItem != null) {
                                        result.add(item);
                                    }
                                }
                            }
                        }
                    } else {
                        result.add(item);
                    }
                }
            }
            return result;
        } else {
            return rawDataList;
        }
    }

    /**
     * Runs on the handler thread. isNextPage is true for next-page responses and false for
     * refreshes. loading is cleared before the error check, so a failed response still allows
     * another request.
     */
    public void onFavoriteListLoaded(final int localId, final int errorCode, final byte[] pbBytes, boolean isNextPage, boolean hasMore) {

        loading = false;

        if (errorCode != 0) {
            return;
        }

        if (dataList == null) {
            dataList = new ArrayList<>();
        }

        // With more data on a refresh, dataChanged is cleared and the small-list check runs. It
        // sees the list size from before this page is applied and, because loading was just
        // cleared, can send a next-page request at once.
        if (!hasMore) {
            noMoreData = true;
            removeFooter();
        } else {
            noMoreData = false;
            if (false == isNextPage) {

                dataChanged = false;

                loadMoreIfNeeded(false);
            }
        }

        // A refresh, or a response to a request made with local id 0, replaces the list instead of
        // appending to it.
        if (!isNextPage || localId == 0) {
            dataList.clear();
        }

        // Null here (a parse failure) takes the same path as an empty page.
        WwCollection.WWCollectionItem[] list = parseCollectionItems(pbBytes);

        if (list != null && list.length > 0) {
            final List<ItemModel2> rawDataList = new ArrayList<>();

            Logger7.d("requestdata", "notifyDataPrepared()...", lastLocalId, lastItemId, list.length);
            MessageFilter4 filter = getMessageFilter();

            for (WwCollection.WWCollectionItem item : list) {
                if (item != null) {
                    ItemModel2 entity = new ItemModel2(item, true);
                    // Entries without a primary item, with primary content type 29, or rejected by
                    // the message filter are skipped. The cursor advances for every other entry,
                    // including entries filterItems drops later.
                    if (null != entity.primaryItem && (entity.primaryItem.getContentType() != 29) && (filter == null || filter.accept(MessageItem.safeCast(entity.primaryItem)))) {
                        rawDataList.add(entity);
                        lastLocalId = item.localId;
                        lastItemId = entity.time;
                    }
                }
            }

            List<ItemModel2> result = filterItems(rawDataList);

            dataList.addAll(result);

            // On a first page or a refresh, at most the first 100 items are cached for the next
            // open: 250 items cache 100, 40 cache all 40. subList gives views backed by dataList.
            int count = dataList.size();
            if ((localId == 0 || !isNextPage) && count > 0) {
                if (count <= 100) {
                    CollectionItemManager.getInstance().setCachedItems(dataList.subList(0, count));
                    } else {
                    CollectionItemManager.getInstance().setCachedItems(dataList.subList(0, 100));
                    }
                }

            uiHandler.sendEmptyMessage(1);

            // The loading view is hidden only for a response to a request made with local id 0.
            if (localId == 0) {
                updateLoadingState(false);
            }
        }else{
            // An empty page refreshes the adapter but keeps the loading view until the protocol
            // says the server history is done; OnGetServerHistoryFinished covers the later case.
            uiHandler.sendEmptyMessage(1);

            if (getCollectionProtocol().IsFinishGetServerHistory()) {
                updateLoadingState(false);
            }
        }
    }

    public final void removeFooter() {
        Logger7.d(TAG, "onMoreHistoryMessageLoaded removefooter");
    }

    /**
     * Opening stops when the cross-network limit check returns true.
     */
    public final void openItemIfAllowed(ItemModel2 item) {
        if (MessageManager.get().check_CrossNetworkLimitManager(getContext(), item.getTargetItem())) {
            return;
        }
        openCollectionItem(getActivity(), item);
    }

    /**
     * Checks run in this order: interception, finish-on-click, null item, link forward block in
     * picking modes, message limit, and finally selection.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

        ItemModel2 adapteritem = (ItemModel2) adapter.getItem(position);

        if (isItemClickIntercepted(adapteritem)) {
            return;
        }else if (shouldFinishOnItemClick(adapteritem)) {
            finish();
            return;
        }

        final ItemModel2 item = adapteritem;

        if (item == null) {
            return;
        }

        // Blocked links are stopped here when picking for a conversation or in forward mode.
        if ((fromConversation || forwardMode) && checkForwardBlocked(getActivity(),item)) {
            return;
        }

        // A limited item is not opened now. A listener is registered, and its onContinue runs
        // handleItemSelected later.
        if (MessageManager.get().isLimitActionByMessageLimit_MessageLimitManager(item.primaryItem, true)) {
            MessageManager.get().registerListener_MessageLimitListenerManager(createMessageLimitListener(item));
            return;
        }

        handleItemSelected(item);
    }

    /**
     * Reuses one single-shot listener and points pendingItem at the latest item, so onContinue
     * acts on the last tap. The session key is rebuilt from the item's message id on every call.
     */
    public final ActionItem2 createMessageLimitListener(ItemModel2 item) {
        pendingItem = item;
        if (messageLimitListener == null) {
            messageLimitListener = new ActionItem2(getActivity()) {
                @Override
                public void onContinue() {
                    handleItemSelected(pendingItem);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            };
            messageLimitListener.setSingleShot(true);
        }
        messageLimitListener.setSessionKey(new SessionKey(item.primaryItem.getId(), ""));
        return messageLimitListener;
    }

    /**
     * Does nothing when the fragment is not added or has no host. True attaches the loading view
     * and hides the empty placeholder. False detaches it and then shows either the list or the
     * placeholder, depending on whether dataList is empty, and updates the top-bar button.
     */
    public void updateLoadingState(boolean isLoading) {
        if (!isAdded()) {
            return;
        }
        if (getFavoriteActivity() == null) return;

        if (isLoading) {

            loadMoreView.setVisibility(View.VISIBLE);


            // The view is detached before it is added, so each call starts from a detached loading
            // view.
            getFavoriteActivity().removeFromContentLayout(loadMoreView);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);

            getFavoriteActivity().addToContentLayout(loadMoreView, params);

            loadMoreView.setProgress(true);

            loadMoreView.setProgressTxtShow(true);
            loadMoreView.setTextVisible(false);

            // 隐藏空数据提示
            getFavoriteActivity().getListEmptyTips().hide();
        } else {
            getFavoriteActivity().removeFromContentLayout(loadMoreView);
            loadMoreView.setTextVisible(false);

            loadMoreView.setProgress(false);
            loadMoreView.setProgressTxtShow(false);



            if (dataList.size() > 0) {
                // 隐藏空数据提示
                getFavoriteActivity().getListEmptyTips().hide();
                if (getActivity() instanceof MyFavoriteActivity){
                    ((MyFavoriteActivity) getActivity()).updateTopBarButton(false);
                }

            } else {
                // This local EmptyViewStub shadows the emptyTipView field, which is the storage
                // header.
                EmptyViewStub emptyTipView = getFavoriteActivity().getListEmptyTips();
                emptyTipView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, CollectionConstants.icon_empty_favorite);
                emptyTipView.setTextById(EmptyViewStub.TEXT_VIEW_ID, emptyMessage);
                emptyTipView.show();
                if (getActivity() instanceof MyFavoriteActivity){
                    ((MyFavoriteActivity) getActivity()).updateTopBarButton(true);
                }

            }
        }
    }

    /**
     * The history load runs on over-scroll only once 100 or more items are held.
     */
    @Override
    public void onOverScrolled(int deltaX, int deltaY, boolean scrollTop, boolean scrollBottom) {

        if (dataList.size() >= 100) {
            loadMoreHistory(false);
        }
    }

    public final void loadMoreHistory(boolean b) {
    }

    /**
     * Sends the first request with lastLocalId, still 0 here, so its response replaces the list.
     * Then the fragment registers for service changes.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        requestNextList(lastLocalId, pageSize);

        getCollectionProtocol().AddFavoriteServiceObserver(this);
    }

    /**
     * Marks a request as in flight and sends the cursor, a fixed count of 100 and pageSize. The
     * callback keeps the local id it was requested with, so the response handler can tell a first
     * page from a later one.
     */
    public final void requestNextList(int localId, int pageSize) {
        Logger7.d("requestdata", "requestData...", lastLocalId, lastItemId, loading);
        loading = true;
        getCollectionProtocol().GetFavoriteDataNextList(localId, lastItemId, 100, new NextPageCallback(this, localId), pageSize);
    }

    /**
     * Unlike requestNextList, this does not set loading. Its response is handled with isNextPage
     * false, which always clears dataList first.
     */
    public final void requestRefreshList(int localId, int pageSize) {
        getCollectionProtocol().GetFavoriteDataRefreshList(localId, lastItemId, new RefreshPageCallback(this, localId), pageSize);
    }

    /**
     * Codes 102 and 104 are forward-picker results and show a success toast when handled. Code 3
     * closes with OK in select mode. Code 2 sends the current item to the conversation, or returns
     * OK in forward mode.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger7.d(TAG, "onActivityResult", requestCode, resultCode, data);
        switch (requestCode) {
            case 102:
            case 104: {
                if (data != null && resultCode == Activity.RESULT_OK) {
                    if (CollectionItemManager.getInstance().handleForwardResult(getActivity(), data, false)) {
                        ToastUtil2.show(StringIds.collection_forward_multiple_success, 1);
                    }
                }
            }
            break;
            case 3:
            {
                if (isSelectMode() && Activity.RESULT_OK == resultCode) {
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            break;
            case 2: {
                // The conversation must accept sends and still contain the user; otherwise the
                // result is set to 100. The screen closes in both cases.
                if (fromConversation && resultCode == Activity.RESULT_OK) {
                    long convId = getActivity().getIntent().getLongExtra("Extra_Param_ConvId", 0L);
                    if (MessageManager.get().checkMessageSendValidity(getActivity(), convId) && ConversationManager2.get().isSelfExist(convId)) {
                        CollectionItemManager.getInstance().sendToConversation(getActivity(), convId, CollectionItemManager.getInstance().getCurrentItem());
                    } else {
                        getActivity().setResult(100);
                    }
                    finish();
                } else if (forwardMode && resultCode == Activity.RESULT_OK) {
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                }
            }
            break;
        }
    }

    /**
     * Unregisters both subscriptions made in onActivityCreated and initData before the view is
     * torn down.
     */
    @Override
    public void onDestroyView() {
        getCollectionProtocol().RemoveFavoriteServiceObserver(this);
        WwUtil.getEventCenter().unregister(forwardEventKeys, this);
        super.onDestroyView();
    }

    /**
     * Looks up the current profile's protocol on every call instead of keeping a reference.
     */
    public final CollectionProtocol getCollectionProtocol() {
        return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetCollectionProtocol();
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {

    }


    @Override
    public void onStop() {
        super.onStop();

        // Stops any voice clip that is playing when the screen is no longer visible.
        VoicePlayer.get().stopPlay();
    }

    @Override
    public void onTPFEvent(String topic, int arg1, int arg2, int arg3, Object data) {
        super.onTPFEvent(topic, arg1, arg2, arg3, data);
        if (TextUtils.equals(topic, "topic_message_list_message_forward")) {
        }
    }

    /**
     * Link items are blocked when they are merged documents or collection messages. Type 12 is
     * always blocked. Every other type is blocked only when its merged-forward list, copied into a
     * ForwardMessages array, needs contacts filtered out. An empty forward list gives false.
     */
    public final boolean isForwardBlocked(ItemModel2 item) {
        if (item.contentType == 8) {
            LinkMessageProto.LinkMessage link = item.primaryItem.getLinkMessage();
            return (link != null && (MessageManager.get().isMergedDocumentMessage(link) || MessageManager.get().isCollectionMsg(link)));
        } else if (item.contentType == 12) {
            return true;
        } else {
            boolean filter = false;

            ForwardMessageProto.ForwardMessages messages = new ForwardMessageProto.ForwardMessages();
            if (item.forwardMessages != null && item.forwardMessages.size() > 0) {
                messages.messages = new ForwardMessageProto.ForwardMessage[item.forwardMessages.size()];
                messages.messages = item.forwardMessages.toArray(messages.messages);
                filter = MessageManager.get().isMergeForwardMessagesNeedFilterOutContact(messages);
            }
            return filter;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger7.d("kadun","onresume fragment",System.currentTimeMillis());
    }

    /**
     * A null or empty cache, or a null filter, returns the cached list itself. Otherwise a new
     * list holds only items whose primary item passes the filter.
     */
    public final ArrayList<ItemModel2> getVisibleItems() {
        ArrayList<ItemModel2> items = CollectionItemManager.getInstance().getCachedItems();

        if (items != null && items.size() > 0) {
            MessageFilter4 filter = getMessageFilter();
            if (filter != null) {
                ArrayList<ItemModel2> visibleItems = new ArrayList<>();
                for (ItemModel2 item : items) {
                    if (item != null && item.primaryItem != null && filter.accept(MessageItem.safeCast(item.primaryItem))) {
                        visibleItems.add(item);
                    }
                }
                items = visibleItems;
            }
        }

        return items;
    }

    /**
     * Before anything has been loaded, with no local deletions, the first page is requested.
     * Otherwise the list is refreshed from the current cursor.
     */
    @Override
    public void OnCollectionFavoriteDataChanged(){

        Logger7.d("requestdata", "OnCollectionFavoriteDataChanged...", lastLocalId, lastItemId);
        if (this.lastLocalId == 0 && !dataChanged) {
            requestNextList(lastLocalId, pageSize);
        } else {
            requestRefreshList(lastLocalId, pageSize);
        }
    }

    @Override
    public void OnCollectionEmotionChanged() {

    }

    @Override
    public void OnCollectionFavoriteUsageChanged() {
        // Only refreshes the manager's usage; the header itself changes on the next
        // updateHeaderCount call.
        CollectionItemManager.getInstance().updateUsage();
    }

    @Override
    public void OnGetServerHistoryFinished() {
        // Hides the loading view and shows the list or the empty placeholder.
        updateLoadingState(false);
    }

    /**
     * Keeps the fragment and the local id of the request. It moves the response onto uiHandler's
     * thread instead of handling it on the thread that calls onResult.
     */
    static class NextPageCallback implements ICollectionFavoriteListCallack {
        private final MyFavoriteListFragment fragment;
        private final int localId;

        protected NextPageCallback(MyFavoriteListFragment fragment, int localId) {
            this.fragment = fragment;
            this.localId = localId;
        }

        @Override
        public void onResult(final int errorCode, final boolean hasMore, final byte[] pbBytes) {
            this.fragment.uiHandler.post(new NextPageRunnable(this, errorCode, pbBytes, hasMore));
        }
    }

    static class NextPageRunnable implements Runnable {
        private final NextPageCallback callback;

        private final int errorCode;
        private final byte[] pbBytes;
        private final boolean hasMore;

        NextPageRunnable(NextPageCallback cb, int errorCode, byte[] pbBytes, boolean hasMore) {
            this.callback = cb;
            this.errorCode = errorCode;
            this.pbBytes = pbBytes;
            this.hasMore = hasMore;
        }

        @Override
        public void run() {
            // Handles the response as a next page, which appends unless the request used local id
            // 0.
            this.callback.fragment.onFavoriteListLoaded(this.callback.localId, this.errorCode, this.pbBytes, true, this.hasMore);
        }
    }

    /**
     * Works like NextPageCallback, but its runnable marks the response as a refresh.
     */
    static class RefreshPageCallback implements ICollectionFavoriteListCallack {
        private final MyFavoriteListFragment fragment;
        private final int localId;

        protected RefreshPageCallback(MyFavoriteListFragment fragment, int localId) {
            this.fragment = fragment;
            this.localId = localId;
        }

        @Override
        public void onResult(final int errorCode, final boolean hasMore, final byte[] pbBytes) {
            this.fragment.uiHandler.post(new RefreshPageRunnable(this, errorCode, pbBytes, hasMore));
        }
    }

    static class RefreshPageRunnable implements Runnable {
        private final RefreshPageCallback callback;

        private final int errorCode;
        private final byte[] pbBytes;
        private final boolean hasMore;

        RefreshPageRunnable(RefreshPageCallback cb, int errorCode, byte[] pbBytes, boolean hasMore) {
            this.callback = cb;
            this.errorCode = errorCode;
            this.pbBytes = pbBytes;
            this.hasMore = hasMore;
        }

        @Override
        public void run() {
            // isNextPage false makes onFavoriteListLoaded clear dataList before adding this
            // response.
            this.callback.fragment.onFavoriteListLoaded(this.callback.localId, this.errorCode, this.pbBytes, false, this.hasMore);
        }
    }
}
