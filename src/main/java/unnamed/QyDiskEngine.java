/*
 * Builds chat message items from enterprise-drive files and then sends, forwards, shares, saves or
 * collects them; most methods ask QyDiskService or a doc service and finish inside its callback. A
 * lazily created singleton holds the shared state. loadSpaceList records the personal space in
 * currentFile and a shared space in pickedFile, and the save and upload paths later write into
 * currentFile, so a space list must have loaded first. Each kind of item is forwarded its own way:
 * folders become link messages from a share URL, docs become link messages built by
 * DocTypeManager, and plain files become file messages once the service returns new storage ids or
 * card forward info. The share-link paths format a URL, copy it to the clipboard and show a toast;
 * they read rootFolder for the name and use currentFileId, when set, in place of the id passed in.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.web.JsWebLauncher;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.callback.ICommonLoginCallback;
import com.tencent.wework.foundation.callback.ICommonPbParsedDataCallback;
import com.tencent.wework.foundation.model.pb.FlutterEnterpriseDisk;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.foundation.model.pb.WwRichmessageBase;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.office.api.ITencentOffice;
import com.tencent.wework.qydisk.QyDiskLauncher;
import com.tencent.wework.qydisk.api.IQyDiskFile;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.api.QyDiskType;
import com.tencent.wework.qydisk.controller.EnterpriseDiskMainActivity;
import com.tencent.wework.qydisk.controller.QyDiskFileAuthApplyActivity;
import com.tencent.wework.qydisk.flutter.activity.QyDiskFlutterActivity;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.tcntdoc2.proto.WeDocProto;
import com.tencent.wework.wxapi.WXSDKEngine;
import com.tencent.weworklocal.foundation.callback.ICommonLinkMessageCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringArrayCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonThreeStringCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.observer.IQyServiceObserver;
import com.tencent.weworklocal.foundation.utils.PbConverterUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用于构建企业网盘消息对象，构建过程可能涉及发送cgi，因此需要业务提供结果回调接口
 */
public class QyDiskEngine {
    private static final String TAG = "QyDiskEngine";
    /**
     * The single upload observer registered by uploadFileToMySpace. A new upload removes the
     * previous observer first, and an observer clears this field itself once its own upload
     * finishes.
     */
    public static IQyServiceObserver observer;

    /**
     * Created lazily by getInstance. Several methods reach the shared state through getInstance()
     * rather than through this, so both must refer to the same object.
     */
    public static QyDiskEngine instance;
    /**
     * Folder whose name the share-link paths (handleShareUrlResult, shareDocLink) put into the
     * copied text. shareFileLink sets it to the item being shared. shareDocLink reads its name
     * without a null check, so it must be set before that call.
     */
    public QyDiskFile rootFolder = null;
    public List<QyDiskFile> folderList = null;
    public List<DiskMember> itemList = null;

    /**
     * Message item held for a picker page, set and read through setSelectMessageItem and
     * getSelectMessageItem; clearState resets it.
     */
    public IMsgItem pendingItem = null;
    /**
     * The personal space from the last loadSpaceList, or null before one has loaded.
     * saveFileDataToCloudDisk and uploadFileToMySpace use it as their target and read its ids
     * without a null check.
     */
    public QyDiskFile currentFile = null;
    /**
     * The shared space found by loadSpaceList; clearState leaves it untouched.
     */
    public QyDiskFile pickedFile;
    /** The drive file a preview page works on (set before it asks for the file's share link). */
    private QyDiskFile selectCloudDiskFile;

    /**
     * Synchronized so that two threads calling at the same moment cannot each build a singleton.
     * After the first call, every call returns the same object.
     */
    public synchronized static QyDiskEngine getInstance() {
        if (instance == null) {
            instance = new QyDiskEngine();
        }
        return instance;
    }

    public void setRootFolder(QyDiskFile rootFolder) {
        this.rootFolder = rootFolder;
    }

    public void setFolderList(List<QyDiskFile> folderList) {
        this.folderList = folderList;
    }

    public void setItemList(List<DiskMember> itemList) {
        this.itemList = itemList;
    }

    public void setPendingItem(IMsgItem pendingItem) {
        this.pendingItem = pendingItem;
    }

    public QyDiskFile getRootFolder() {
        return rootFolder;
    }

    public List<QyDiskFile> getFolderList() {
        return folderList;
    }

    public List<DiskMember> getItemList() {
        return itemList;
    }

    public IMsgItem getPendingItem() {
        return pendingItem;
    }

    public QyDiskFile getCurrentFile() {
        return currentFile;
    }

    /**
     * Resets the browsing state to null. pickedFile, selectCloudDiskFile, currentFileId and the
     * static observer are left as they are, so those values survive clearCache.
     */
    public void clearState() {
        this.rootFolder = null;
        this.folderList = null;
        this.itemList = null;
        this.pendingItem = null;
        this.currentFile = null;
    }

    /**
     * Any exception from the service counts as disabled, so callers get false instead of a throw.
     */
    public boolean isQyDiskEnabled2() {
        try {
            boolean enabled = QyDiskService.getService().isQyDiskEnabled();
            Logger3.error(TAG, "isQyDiskEnabled: ", enabled);
            return enabled;
        } catch (Exception e) {
            Logger3.error(TAG, "isQyDiskEnabled err: ", e);
        }
        return false;
    }

    /**
     * Static form of the check. The build-time AppConfig flag is tested first, so when it is off
     * the service is never asked. Otherwise the service result is returned, and a throw counts as
     * false.
     */
    public static boolean isQyDiskAppEnabled2() {
        if (!AppConfig.QY_DISK_ENABLED) {
            return false;
        }
        try {
            boolean enabled = QyDiskService.getService().isQyDiskEnabled();
            Logger3.error(TAG, "isQyDiskAppEnabled(): ", enabled);
            return enabled;
        } catch (Exception e) {
            Logger3.error(TAG, "isQyDiskAppEnabled err: ", e);
        }
        return false;
    }

    /**
     * Same pattern for the doc feature: the service answer, or false when the call throws.
     */
    public boolean isDocEnabled2() {
        try {
            boolean enabled = QyDiskService.getService().isDocEnabled();
            Logger3.error(TAG, "isDocEnabled(): ", enabled);
            return enabled;
        } catch (Exception e) {
            Logger3.error(TAG, "isDocEnabled err: ", e);
        }
        return false;
    }

    /**
     * True only when the build flag is on, the service reports the drive as enabled and
     * FeatureFlags2 does not mark the account as restricted. getInstance() runs first so the
     * singleton exists before the checks.
     */
    public static boolean isQyDiskSupported() {
        getInstance();
        if (!isQyDiskAppEnabled2()) {
            return false;
        }
        return !FeatureFlags2.isRestricted();
    }

    /**
     * Splits the picked files into docs, folders and plain files, builds one Observable per
     * non-empty group and zips them into a single list. The folder and doc Observables each emit
     * exactly one list. With an empty dataList no group is added and null is returned instead of
     * an Observable; buildCloudDiskMessageItems and forwardFileListFromIntent both rule out an
     * empty list before calling.
     */
    public static Observable<List<IMsgItem>> buildMessageItems(List<QyDiskFile> dataList, final int opType, final boolean isCardMessage) {
        final List<QyDiskFile> docList = new ArrayList<>();
        final List<QyDiskFile> fileList = new ArrayList<>();
        final List<QyDiskFile> folderList = new ArrayList<>();

        // 将 QyDiskFile 按照类型分类
        for (QyDiskFile dataItem : dataList) {
            // isDoc is tested before isDirectory, so an item that answers true to both is built as
            // a doc link, not a folder link.
            if (dataItem.isDoc()) {
                //微文档
                docList.add(dataItem);
            } else if (dataItem.isDirectory()) {
                //微文件夹
                folderList.add(dataItem);
            } else {
                //微文件
                fileList.add(dataItem);
            }
        }

        // 构建 fileForward 消息
        final Map<String, QyDiskFile> fileItemMap = new HashMap<>();
        // fileIds keeps the pick order, and fileItemMap lets the forward step find each file again
        // by id. If an id repeats, the map keeps the last item with that id.
        final List<String> fileIds = new ArrayList<>();
        for (QyDiskFile fileItem : fileList) {
            fileIds.add(fileItem.getFileId());
            fileItemMap.put(fileItem.getFileId(), fileItem);
        }
        // ForwardSubscriber builds the file group from these ids, the map, opType and the card
        // flag.
        Observable<List<IMsgItem>> fileMsgItemObservable = Observable.create(new ForwardSubscriber(isCardMessage, fileIds, fileItemMap, opType));

        // 构建文档消息
        Observable<List<IMsgItem>> docObservable = Observable.fromIterable(docList).flatMap(new Function<QyDiskFile, ObservableSource<IMsgItem>>() {
            @Override
            public ObservableSource<IMsgItem> apply(final QyDiskFile file) throws Exception {
                // Each doc gets its own Observable. It waits for DocTypeManager to build a link
                // message, then emits one type 13 message item and completes. flatMap merges
                // these, so docs come out in the order their callbacks return, not in pick order.
                return Observable.create(new ObservableOnSubscribe<IMsgItem>() {
                    @Override
                    public void subscribe(final ObservableEmitter<IMsgItem> emitter) throws Exception {
                        //微文档
                        Tcntdoc.QQDocItem docItem = ContactChooser.toDocItem(file);
                        DocTypeManager.get().buildLinkMessage(docItem, new ICommonLinkMessageCallback() {
                            @Override
                            public void onResult(int errorCode, LinkMessageProto.LinkMessage linkMessage) {
                                Logger3.info(TAG, "forwardMessage()->buildLinkMessage()->onResult ", errorCode);
                                Message msg = MessageManager.get().buildMessage(13, linkMessage);
                                IMsgItem msgItem = MessageManager.get().buildTemp(msg);
                                emitter.onNext(msgItem);
                                emitter.onComplete();
                            }
                        });
                    }
                });
            }
        }).buffer(dataList.size()).doOnNext(new Consumer<List<IMsgItem>>() {
            // buffer(dataList.size()) gathers the doc items into one list. docList is never longer
            // than dataList, so the buffer either fills or is flushed when the merged stream
            // completes, giving one list. When that list passes through, the doc ids go to
            // ChangeStorageIdsForForward with the same opType before the zip receives the list.
            @Override
            public void accept(List<IMsgItem> msgItems) throws Exception {
                // 文档消息发消息 cgi
                final Map<String, QyDiskFile> docItemMap = new HashMap<>();
                final List<String> docIds = new ArrayList<>();
                for (QyDiskFile docItem : docList) {
                    docIds.add(docItem.getFileId());
                }
                QyDiskService.getService().ChangeStorageIdsForForward(docIds.toArray(new String[WwUtil.sizeOf(docIds)]), opType, new ICommonStringArrayCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg, String[] storeIds) {
                    }
                });
            }
        });

        // 构建文件夹消息
        final List<String> folderIds = new ArrayList<>();
        for (QyDiskFile folderItem : folderList) {
            folderIds.add(folderItem.getFileId());
        }
        // All folders go in one GetFileShareUrls request. buildItemsFromShareUrls then pairs the
        // returned URLs with folderList by index.
        Observable<List<IMsgItem>> folderObservable = Observable.create(new ObservableOnSubscribe<List<IMsgItem>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<IMsgItem>> emitter) throws Exception {
                //微盘文件夹
                QyDiskService.getService().GetFileShareUrls(folderIds.toArray(new String[WwUtil.sizeOf(folderIds)]), (errCode, errMsg, response) -> {
                    // A null response still emits an empty list and completes, so the folder group
                    // always gives the zip one value.
                    if (response != null) {
                        List<IMsgItem> items = buildItemsFromShareUrls(errCode, response.shareUrls, folderList);
                        emitter.onNext(items);
                    } else {
                        emitter.onNext(new ArrayList<>());
                    }
                    emitter.onComplete();
                });
            }
        });

        // Only groups with members are zipped. The add order (folders, docs, files) is the order
        // of items in the final list.
        List<Observable<List<IMsgItem>>> observableList = new ArrayList<>();

        if (folderList.size() > 0) {
            observableList.add(folderObservable);
        }
        if (docList.size() > 0) {
            observableList.add(docObservable);
        }
        if (fileList.size() > 0) {
            observableList.add(fileMsgItemObservable);
        }

        // The combiner joins the lists the groups emitted, in group order, and skips any entry
        // that is not a List.
        return observableList.size() > 0 ? Observable.zip(observableList, new Function<Object[], List<IMsgItem>>() {
            @Override
            public List<IMsgItem> apply(Object[] arrayData) throws Exception {

                List<IMsgItem> resultList = new ArrayList<>();
                for (Object item : arrayData) {
                    if (item instanceof List) {
                        List<IMsgItem> realItem = (List<IMsgItem>) item;
                        resultList.addAll(realItem);
                    }
                }

                return resultList;
            }
        }) : null;
    }

    /**
     * Builds the message item for one drive file and passes it to callback. Folders go through
     * their share URL, docs through DocTypeManager, card files through FileCardForward, and other
     * files through ChangeStorageIdsForForward with operation 0. Every branch finishes inside a
     * service callback.
     */
    public static void buildCloudDiskMessageItem2(Activity activity,
                                                  QyDiskFile msgItem, boolean hasCard,
                                                  DiskMessageItemsCallback callback) {
        // A null file or a blank id is answered immediately with code 1 and no items.
        if (msgItem == null || StringUtils3.isBlankString(msgItem.getFileId())) {
            if (callback != null) {
                callback.onResult(1, "", null);
            }
            return;
        }

        // The single id and its map entry are what buildForwardItems pairs with the returned store
        // ids.
        final Map<String, QyDiskFile> fileItemMap = new HashMap<>();
        final List<String> fileIds = new ArrayList<>();
        if (msgItem != null) {
            fileIds.add(msgItem.getFileId());
            fileItemMap.put(msgItem.getFileId(), msgItem);
        }

        if (msgItem.isDirectory()) {
            //文件夹
            QyDiskService.getService().GetFileShareUrl(msgItem.getFileId(),
                    "", "", (errCode, errMsg, response) -> {
                        // The folder link is built only when the code is 0 and a share URL is
                        // present.
                        if (errCode == 0 && response.shareUrl != null) {
                            IMsgItem linkItem = buildFileLinkMessage(msgItem, response.shareUrl);

                            List<IMsgItem> items = new ArrayList<>();
                            items.add(linkItem);

                            callback.onResult(errCode, errMsg, items);
                        }
                    });

        } else if (msgItem.isDoc()) {
            //微文档
            Tcntdoc.QQDocItem docItem = ContactChooser.toDocItem(msgItem);
            DocTypeManager.get().buildLinkMessage(docItem, new ICommonLinkMessageCallback() {
                @Override
                public void onResult(int errorCode, LinkMessageProto.LinkMessage linkMessage) {
                    Logger3.info(TAG, "buildCloudDiskMessageItem() IWeDoc.get().buildLinkMessage: ", errorCode);

                    List<IMsgItem> messageItemList = new ArrayList<>();
                    String errMsg = "";
                    // Code 0 wraps the link message as a type 13 item. Any other code leaves the
                    // list empty and picks an error text by comparing against the two ErrorCodes
                    // values; for any other code the text stays empty.
                    if (errorCode == 0) {
                        Message msg = MessageManager.get().buildMessage(13, linkMessage);
                        IMsgItem msgItem = MessageManager.get().buildTemp(msg);
                        messageItemList.add(msgItem);
                    } else {
                        ErrorCodes errorCodes = ErrorCodes.INSTANCE;
                        if (errorCode == errorCodes.getSecondCode()) {
                            errMsg = WwUtil.getString(StringRes3.doc_share_error);
                        } else if (errorCode == errorCodes.getFirstCode()) {
                            errMsg = WwUtil.getString(StringRes3.doc_share_unavailable);
                        }

                        // Whatever text was chosen above, an operation-failed alert is shown
                        // whenever an activity is given.
                        if (activity != null) {
                            AlertDialogUtil.showAlert(activity, null,
                                    WwUtil.getString(StringRes3.operation_failed),
                                    WwUtil.getString(StringRes3.i_know), null);
                        }
                    }

                    callback.onResult(errorCode, errMsg, messageItemList);
                }
            });
        } else if (hasCard) {
            // 文件链需要调用FileCardForward接口来构建消息
            QyDiskService.getService().FileCardForward(true, new String[]{msgItem.getFileId()}, new QyDiskService.IQyDiskForwardItemListCallback() {
                @Override
                public void onResult(int errorCode, String errMsg, QyDiskProto.QyFileForwardInfo[] storeIds) {
                    Logger3.info(TAG, "buildCloudDiskMessageItem() FileCardForward()->onResult: ", errorCode, errMsg, WwUtil.lengthOf(storeIds));
                    // Store ids are read from each forward info's dfsStoreId as UTF-8. The map
                    // keys each info by that id so buildForwardItems can attach it to the matching
                    // file message.
                    List<String> storeIdList = new ArrayList<>();
                    Map<String, QyDiskProto.QyFileForwardInfo> fileForwardInfoMap = new HashMap<>();
                    if (errorCode == 0 && WwUtil.lengthOf(storeIds) > 0) {
                        for (QyDiskProto.QyFileForwardInfo forwardInfo : storeIds) {
                            storeIdList.add(StringUtils3.bytesToUtf8String(forwardInfo.storeInfo.dfsStoreId));
                            fileForwardInfoMap.put(StringUtils3.bytesToUtf8String(forwardInfo.storeInfo.dfsStoreId), forwardInfo);
                        }
                    }

                    // In card mode the items get content type 221 and carry the forward info; see
                    // buildForwardItems.
                    List<IMsgItem> messageItemList = buildForwardItems(errorCode, WwUtil.toStringArray(storeIdList), true, fileIds, fileItemMap, fileForwardInfoMap);
                    if (callback != null) {
                        // A success code with no items is changed to 1, so both the caller and the
                        // alert below treat an empty result as a failure. The alert shows the
                        // server's message, or the generic text when that message is blank.
                        if (errorCode == 0 && WwUtil.isEmpty(messageItemList)) {
                            errorCode = 1;
                        }

                        if (errorCode != 0 && activity != null) {
                            AlertDialogUtil.showAlert(activity, null,
                                    StringUtils3.isBlankString(errMsg) ? WwUtil.getString(StringRes3.operation_failed) : errMsg,
                                    WwUtil.getString(StringRes3.i_know),
                                    null);
                        }

                        callback.onResult(errorCode, errMsg, messageItemList);
                    }
                }
            });
        } else {
            // Without a card, the file gets new storage ids from the service (operation 0) and is
            // built as a plain type 20 file message.
            QyDiskService.getService().ChangeStorageIdsForForward(new String[]{msgItem.getFileId()}, 0, new ICommonStringArrayCallback() {
                @Override
                public void onResult(int errorCode, String errMsg, String[] newIds) {
                    Logger3.info(TAG, "buildCloudDiskMessageItem() ChangeStorageIdsForForward()->onResult: ", errorCode, errMsg, WwUtil.lengthOf(newIds));

                    List<IMsgItem> messageItemList = buildForwardItems(errorCode, newIds, false, fileIds, fileItemMap, null);
                    if (callback != null) {
                        if (errorCode == 0 && WwUtil.isEmpty(messageItemList)) {
                            errorCode = 1;
                        }

                        if (errorCode != 0 && activity != null) {
                            AlertDialogUtil.showAlert(activity, null,
                                    StringUtils3.isBlankString(errMsg) ? WwUtil.getString(StringRes3.operation_failed) : errMsg,
                                    WwUtil.getString(StringRes3.i_know),
                                    null);
                        }

                        callback.onResult(errorCode, errMsg, messageItemList);
                    }
                }
            });
        }
    }

    /**
     * Builds items for many files through buildMessageItems with opType 0 and reports them in one
     * callback. An empty list is answered immediately with code 1. A stream error also gives code
     * 1 and no items.
     */
    public static void buildCloudDiskMessageItems(final Activity activity,
                                                  List<QyDiskFile> dataList, boolean isCardMessage,
                                                  final DiskMessageItemsCallback callback) {
        if (WwUtil.isEmpty(dataList)) {
            if (callback != null) {
                callback.onResult(1, "", null);
            }
            return;
        }
        try {
            buildMessageItems(dataList, 0, isCardMessage).subscribe(new Consumer<List<IMsgItem>>() {
                @Override
                public void accept(List<IMsgItem> items) throws Exception {
                    if (callback != null) {
                        // Success here means a non-empty list; an empty list is reported as code
                        // 1.
                        callback.onResult(WwUtil.isEmpty(items) ? 1 : 0,
                                "", items);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    if (callback != null) {
                        callback.onResult(1, "", null);
                    }
                }
            });
        } catch (Throwable e) {
            // Anything thrown while setting up the stream is only logged; callback is not told.
            Logger3.error(TAG, "buildCloudDiskMessageItems err", e.getMessage());
        }
    }

    /**
     * Pairs shareUrls[i] with itemList.get(i), so the two must have the same length. Any error, no
     * URLs, or a count mismatch gives an empty list: 3 folders with 2 URLs give nothing, not 2
     * items.
     */
    public static List<IMsgItem> buildItemsFromShareUrls(int errorCode, byte[][] shareUrls, List<QyDiskFile> itemList) {
        List<IMsgItem> messageItemList = new ArrayList<>();
        int shareUrlsCount = WwUtil.lengthOf(shareUrls);
        if (errorCode == 0 && shareUrlsCount > 0 && shareUrlsCount == itemList.size()) {
            for (int i = 0; i < shareUrlsCount; i++) {
                byte[] shareUrl = shareUrls[i];
                QyDiskFile fileItem = itemList.get(i);
                IMsgItem msgItem = buildFileLinkMessage(fileItem, shareUrl);
                messageItemList.add(msgItem);
            }
        }
        return messageItemList;

    }

    /**
     * Builds file message items by pairing storeIds[i] with fileIds.get(i) by position, so both
     * must be in the same order. Only as many pairs as the shorter one holds are built: 3 ids and
     * 2 store ids give at most 2 items. A nonzero errorCode or no store ids gives an empty list.
     */
    public static List<IMsgItem> buildForwardItems(int errorCode, String[] storeIds,
                                                   boolean isCardMessage,
                                                   List<String> fileIds,
                                                   Map<String, QyDiskFile> fileItemMap,
                                                   Map<String, QyDiskProto.QyFileForwardInfo> fileForwardInfoMap) {

        List<IMsgItem> messageItemList = new ArrayList<>();

        if (errorCode == 0 && WwUtil.lengthOf(storeIds) > 0) {
            for (int i = 0; i < WwUtil.lengthOf(storeIds) && i < WwUtil.sizeOf(fileIds); i++) {
                String docId = fileIds.get(i);
                String storeId = storeIds[i];
                QyDiskFile fileItem = fileItemMap.get(docId);
                // Ids with no entry in fileItemMap are skipped, and so are docs, so the result can
                // be shorter than the input.
                if (fileItem == null || fileItem.isDoc()) continue;

                WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(storeId, fileItem.getFileId(), fileItem.getName(), fileItem.getFileSize());
                // The file's extra data is put into the message as its AES key.
                fileMessage.aesKey = fileItem.getExtraData();

                // Plain forwards use content type 20; card mode switches it to 221. When a forward
                // info is keyed by this store id, its cover URL and its serialized bytes are added
                // to the message.
                int contentType = 20;
                if (isCardMessage) {
                    if (fileForwardInfoMap != null) {
                        QyDiskProto.QyFileForwardInfo forwardInfo = fileForwardInfoMap.get(storeId);
                        if (forwardInfo != null) {
                            if (forwardInfo.linkInfo != null && forwardInfo.linkInfo.coverUrl != null) {
                                fileMessage.qyFileLinkCoverUrl = StringUtils3.bytesToUtf8String(forwardInfo.linkInfo.coverUrl);
                            }
                            fileMessage.qyFileForwardInfo = MessageNano.toByteArray(forwardInfo);
                        }
                    }
                    contentType = 221;
                }

                IMsgItem msgItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, contentType);

                messageItemList.add(msgItem);
            }
        }

        return messageItemList;
    }

    /**
     * Builds a type 13 link message for a folder share. The link is the share URL, the title is
     * the folder name, and the description is formatted with the logged-in user's display name.
     * getLoginUser() must return a user, since its name is read without a check.
     */
    public static IMsgItem buildFileLinkMessage(QyDiskFile fileItem, byte[] shareUrl) {
        User loginUser = AccountProvider.get().getLoginUser();
        String userName = loginUser.getDisplayName();
        String desc_fmt = WwUtil.getString(StringRes3.folder_share_desc, userName);
        // ReplaceNameWithAdministrator rewrites the formatted description before it is used.
        desc_fmt = QyDiskProvider.get().ReplaceNameWithAdministrator(desc_fmt);

        LinkMessageProto.LinkMessage linkMessage = new LinkMessageProto.LinkMessage();
        linkMessage.linkUrl = shareUrl;
        // String.getBytes() here uses the platform default charset, unlike the UTF-8 conversions
        // elsewhere in the class.
        linkMessage.description = desc_fmt.getBytes();
        linkMessage.title = fileItem.getName().getBytes();
        linkMessage.imageUrl = "https://cdn.example/images/icon_folder.png".getBytes();

        Message msg = MessageManager.get().buildMessage(13, linkMessage);
        IMsgItem msgItem = MessageManager.get().buildTemp(msg);
        return msgItem;
    }


    /**
     * A message can be forwarded to the drive only if it is non-null, the drive app is enabled, it
     * is not an encrypted file message and its content type is in the fixed list below. Every
     * other case gives false.
     */
    public boolean canForwardItem(IMsgItem msgItem) {
        if (msgItem == null) return false;
        if (!isQyDiskAppEnabled2()) {
            return false;
        }

        if (msgItem.isEncryptFileMessage()) {
            return false;
        }

        int contentType = msgItem.getContentType();

        if (contentType == 1 ||
                contentType == 3 ||
                contentType == 5 ||
                contentType == 17 ||
                contentType == 51 ||
                contentType == 221 ||
                contentType == 7 ||
                contentType == 8 ||
                contentType == 14 ||
                contentType == 15 ||
                contentType == 19 ||
                contentType == 20 ||
                contentType == 22 ||
                contentType == 23 ||
                contentType == 48 ||
                contentType == 49 ||
                contentType == 101 ||
                contentType == 102 ||
                contentType == 103) {
            return true;
        }

        return false;
    }


    // 保存微盘消息至文档收藏
    public boolean forwardDocToCloudDisk(IMsgItem msgItem, final IQyDiskFile.FileItemCallback callback) {
        Logger3.error(TAG, "forwardDocMsgToCloudDisk:");
        // Serializes the message with getOriginalMessage(true) and, if that yields bytes, loads
        // the space list with an UploadCallback that holds the bytes and callback. Returns false,
        // without calling callback, when serializing fails or there is no network. An exception
        // while starting sends -1 and the save-failed text to callback. true only means the load
        // was started.
        byte[] fileContent = null;
        try {
            ConversationService conversationService = ConversationService.getService();
            fileContent = conversationService.convertToProtocolMessage(msgItem.getOriginalMessage(true));
        } catch (Exception e) {
            Logger3.error(TAG, "Exception forwardToCloudDisk. ", e);
        }

        if (fileContent == null) {
            ToastUtil2.showDebug("forwardToCloudDisk fail: null");
            return false;
        }

        try {
            SS.reportCount(79505456, "forward_to_drive_save_click", 1);
            if (!NetworkUtil.isNetworkAvailable()) {
                return false;
            }

            Logger3.error(TAG, "handleSaveToHere()");

            // loadSpaceList sets currentFile before it calls this UploadCallback, so the personal
            // space is known when the callback runs.
            UploadCallback uploadCallback = new UploadCallback(this, fileContent, callback);

            QyDiskEngine.getInstance().loadSpaceList(uploadCallback);

        } catch (Exception e) {
            Logger3.error(TAG, "buildForSelectDirForward onActionBarClick err: ", e);
            if (callback != null) {
                callback.onResult(-1, WwUtil.getString(StringRes3.save_to_disk_failed), null);
            }
        }
        return true;
    }

    /**
     * Sends one drive file to the contacts picked in data. Folders go as a share-link message,
     * card files as a type 221 message from FileCardForward, and other files as a type 20 message
     * after ChangeStorageIdsForForward with operation 1. Each path ends either in sendToTargets or
     * in callback with an error. Returns true once a request is started, false when data or
     * diskFile is null.
     */
    public boolean forwardMessageFromIntent(Activity activity, Intent data,
                                            boolean hasCard,
                                            final QyDiskFile diskFile,
                                            final IQyDiskFile.FileCallback callback,
                                            final SendOptions options) {
        if (data != null && diskFile != null) {
            final IContactItem[] targets = ContactSelectRouter.get().getSelectedResultFromIntent(data);
            // The picker's op type, defaulting to 0, decides in sendToTargets whether single users
            // get one batched send or one send each.
            final int opType = data.getIntExtra("select_extra_key_forward_op_type", 0);
            if (diskFile.isDirectory()) {
                //微盘文件夹
                QyDiskService.getService().GetFileShareUrl(diskFile.getFileId(), "","", (errCode, errMsg, response) -> {
                    sendShareUrlMessage(diskFile, callback, targets, activity, options, opType, errCode, errMsg, response);
                });
            } else if (hasCard) {
                // 卡片形式走FileCardForward接口
                QyDiskService.getService().FileCardForward(true, new String[]{diskFile.getFileId()}, new QyDiskService.IQyDiskForwardItemListCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg, QyDiskProto.QyFileForwardInfo[] qyFileForwardInfos) {
                        Logger3.info(TAG, "forwardMessage() FileCardForward()->onResult: ", errorCode, errMsg, WwUtil.lengthOf(qyFileForwardInfos));
                        // Only the first forward info is used. Its dfsStoreId becomes the store
                        // id, and the whole info is serialized into the message.
                        if (errorCode == 0 && WwUtil.lengthOf(qyFileForwardInfos) > 0) {
                            WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(StringUtils3.bytesToUtf8String(qyFileForwardInfos[0].storeInfo.dfsStoreId),
                                    diskFile.getFileId(), diskFile.getName(), diskFile.getFileSize());
                            fileMessage.aesKey = diskFile.getExtraData();
                            if (fileMessage == null) {
                                Logger3.error(TAG, "forwardMessage Error: fileMessage == null");
                                if (callback != null) {
                                    callback.onResult(errorCode, "", diskFile);
                                }
                                return;
                            }
                            if (qyFileForwardInfos[0].linkInfo != null && qyFileForwardInfos[0].linkInfo.coverUrl != null) {
                                fileMessage.qyFileLinkCoverUrl = StringUtils3.bytesToUtf8String(qyFileForwardInfos[0].linkInfo.coverUrl);
                            }
                            fileMessage.qyFileForwardInfo = MessageNano.toByteArray(qyFileForwardInfos[0]);
                            IMsgItem messageItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 221);

                            sendToTargets(errorCode, messageItem, callback, diskFile, targets, activity, options, opType);
                        } else {
                            if (callback != null) {
                                callback.onResult(errorCode, "", diskFile);
                            }
                        }
                    }
                });
            } else {
                QyDiskService.getService().ChangeStorageIdsForForward(new String[]{diskFile.getFileId()}, 1, new ICommonStringArrayCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg, String[] newIds) {
                        Logger3.info(TAG, "forwardMessage()->ChangeStorageIdsForForward()->onResult ", errorCode, errMsg, WwUtil.lengthOf(newIds));
                        // On success the first new id becomes both the file's alias and the
                        // message's store id. If no ids come back, a success code is reported to
                        // callback as 1.
                        if (errorCode == 0 && WwUtil.lengthOf(newIds) > 0) {
                            // 更新文件id
                            diskFile.setAlias(newIds[0]);
                            WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(newIds[0],
                                    diskFile.getFileId(), diskFile.getName(), diskFile.getFileSize());
                            if (fileMessage == null) {
                                Logger3.error(TAG, "forwardMessage Error: fileMessage == null");
                                if (callback != null) {
                                    callback.onResult(errorCode, "", diskFile);
                                }
                                return;
                            }

                            IMsgItem messageItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 20);
                            sendToTargets(errorCode, messageItem, callback, diskFile, targets, activity, options, opType);
                        } else if (callback != null) {
                            callback.onResult(errorCode != 0 ? errorCode : 1, "", diskFile);
                        }
                    }
                });
            }
            return true;
        }

        Logger3.error(TAG, "forwardMessage Error: data == null");
        return false;
    }

    /**
     * Turns a folder share-URL reply into a link message and sends it. A success code without a
     * URL is reported as 1.
     */
    private void sendShareUrlMessage(QyDiskFile diskFile, IQyDiskFile.FileCallback callback, IContactItem[] targets, Activity activity, SendOptions options, int opType, int errCode, String errMsg, QyDiskProto.GenShareCodeRsp response) {
        if (errCode == 0 && response.shareUrl != null) {
            IMsgItem messageItem = buildFileLinkMessage(diskFile, response.shareUrl);

            sendToTargets(errCode, messageItem, callback, diskFile, targets, activity, options, opType);
        } else if (callback != null) {
            callback.onResult(errCode != 0 ? errCode : 1, "", diskFile);
        }
    }

    /**
     * Sends one message item to every target. A first pass stops everything if any target has an
     * external member: a notice dialog is shown, callback gets 1 and nothing is sent. Otherwise
     * group targets (type 3) are sent one by one, with each send's result passed to callback,
     * while user targets (type 1) are collected and sent at the end.
     */
    public void sendToTargets(int errCode, IMsgItem messageItem, IQyDiskFile.FileCallback callback,
                              QyDiskFile diskFile, IContactItem[] targets, Activity activity,
                              SendOptions options, int opType) {
        // A null item is reported with the code passed in, which is whatever the caller got from
        // the service.
        if (messageItem == null) {
            Logger3.error(TAG, "forwardMessage Error: messageItem == null");
            if (callback != null) {
                callback.onResult(errCode, "", diskFile);
            }
            return;
        }
        for (IContactItem target : targets) {
            if (target != null) {
                if (ConversationManager2.get().hasExtralMember(target.getItemId())) {
                    AlertDialogUtil.showConfirm(activity, "",
                            WwUtil.getString(StringRes3.external_member_forbidden),
                            WwUtil.getString(StringRes3.confirm),
                            null,
                            (dialog, which) -> {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    dialog.dismiss();
                                }
                            });
                    if (callback != null) {
                        callback.onResult(1, "", diskFile);
                    }
                    return;
                }
            }
        }

        // A Set drops repeated users, so a person picked twice receives the message once.
        Set<User> userSet = new HashSet<>();
        boolean isOneSendSuccess = false;
        for (IContactItem target : targets) {
            switch (target.getType()) {
                case 1:
                    if (target.getUser() != null) {
                        userSet.add(target.getUser());
                    }
                    break;
                case 3:
                    // If a group target fails the validity check, the method returns at once.
                    // Later targets and the collected users are not sent to, and callback is not
                    // called.
                    if (activity != null && !MessageManager.get().checkMessageSendValidity(activity, target.getItemId())) {
                        return;
                    }
                    boolean isSuccess = MessageManager.get().forwardMessage(activity, target.getItemId(), messageItem, -1L, options, new ISendMessageCallback() {
                        @Override
                        public void onResult(int errorCode, Conversation conversation, Message message) {
                            if (callback != null) {
                                callback.onResult(errorCode, "", diskFile);
                            }
                        }

                        @Override
                        public void onProgress(Message message, long uploadSize, long totalSize) {

                        }
                    });
                    isOneSendSuccess = (isSuccess || isOneSendSuccess);
                    break;
                default:
                    break;
            }
        }

        if (WwUtil.sizeOf(userSet) > 0) {
            // With opType 0 or -1, one send goes to all users together and its result goes to
            // callback. With any other op type, each user gets a separate send with no callback,
            // followed by one callback: 0 if any send returned true (group sends included), else
            // 1.
            if (opType == 0 || opType == -1) {
                User[] users = userSet.toArray(new User[userSet.size()]);
                MessageManager.get().forwardMessage(activity, users, messageItem, options, new ISendMessageCallback() {
                    @Override
                    public void onResult(int errorCode, Conversation conversation, Message message) {
                        if (callback != null) {
                            callback.onResult(errorCode, "", diskFile);
                        }
                    }

                    @Override
                    public void onProgress(Message message, long uploadSize, long totalSize) {

                    }
                });
            } else {
                for (User user : userSet) {
                    User[] users = {user};
                    boolean isSuccess = MessageManager.get().forwardMessage(activity, users, messageItem, options, null);
                    isOneSendSuccess = (isSuccess || isOneSendSuccess);
                }
                if (callback != null) {
                    callback.onResult(isOneSendSuccess ? 0 : 1, "", diskFile);
                }
            }
        }
    }

    /**
     * Forwards several drive files to the picked targets. buildMessageItems (opType 1, card form)
     * makes the items. Each group target gets every item followed by the rich message, and the
     * collected users get the whole list at the end. callback gets 1 when there are no items or
     * the stream fails, otherwise 0 if any send returned true.
     */
    @SuppressLint("CheckResult")
    public boolean forwardFileListFromIntent(Activity activity, Intent data,
                                             List<QyDiskFile> dataList,
                                             final ResultCallback13<Integer> callback,
                                             final SendOptions options) {
        if (data == null || (WwUtil.isEmpty(dataList))) {
            Logger3.error(TAG, "forwardMessage Error: data == null");
            return false;
        }

        final IContactItem[] targets = ContactSelectRouter.get().getSelectedResultFromIntent(data);
        final int opType = data.getIntExtra("select_extra_key_forward_op_type", 0);
        final Map<String, QyDiskFile> fileItemMap = new HashMap<>();
        final List<String> fileIds = new ArrayList<>();
        for (QyDiskFile dataItem : dataList) {
            fileIds.add(dataItem.getFileId());
            fileItemMap.put(dataItem.getFileId(), dataItem);
        }
        buildMessageItems(dataList, 1, true).subscribe(new Consumer<List<IMsgItem>>() {
            @Override
            public void accept(List<IMsgItem> messageItemList) throws Exception {
                // An empty build result counts as a failure, and nothing is sent.
                if (WwUtil.isEmpty(messageItemList)) {
                    Logger3.error(TAG, "forwardMessage Error: messageItemList == null");
                    if (callback != null) {
                        callback.call(1);
                    }
                    return;
                }

                Set<User> userSet = new HashSet<>();
                boolean isOneSendSuccess = false;
                for (IContactItem target : targets) {
                    // For each target, a new SendOptions starts from the rich message, records
                    // whether there was one, then drops it. The files therefore go without it, and
                    // it is sent once afterwards as its own textual message.
                    WwRichmessageBase.RichMessage richMessage = options.getRichMessage();
                    SendOptions sendOptions = new SendOptions(richMessage);
                    sendOptions.setHasRichMessage(options.getRichMessage() != null);
                    sendOptions.setRichMessage(null);
                    switch (target.getType()) {
                        case 1:
                            if (target.getUser() != null) {
                                userSet.add(target.getUser());
                            }
                            break;
                        case 3:
                            if (activity != null && !MessageManager.get().checkMessageSendValidity(activity, target.getItemId())) {
                                // A failed validity check ends the whole send at this target
                                // without calling callback.
                                return;
                            }
                            for (IMsgItem msgItem : messageItemList) {
                                boolean isSuccess = MessageManager.get().forwardMessage(activity, target.getItemId(), msgItem, -1L, sendOptions, null);
                                isOneSendSuccess = (isSuccess || isOneSendSuccess);
                            }

                            if (richMessage != null) {
                                MessageManager.get().sendTextualMessage(target.getItemId(), richMessage, sendOptions, null);
                            }
                            break;
                        default:
                            break;
                    }
                }

                // User targets get the original options, rich message included. opType 0 or -1
                // sends once to all users, otherwise once per user.
                if (WwUtil.sizeOf(userSet) > 0) {
                    if (opType == 0 || opType == -1) {
                        User[] users = userSet.toArray(new User[userSet.size()]);
                        boolean isSuccess = MessageManager.get().forwardMessage(activity, users, messageItemList, options);
                        isOneSendSuccess = (isSuccess || isOneSendSuccess);
                    } else {
                        for (User user : userSet) {
                            User[] users = new User[]{user};
                            boolean isSuccess = MessageManager.get().forwardMessage(activity, users, messageItemList, options);
                            isOneSendSuccess = (isSuccess || isOneSendSuccess);
                        }
                    }
                }

                if (callback != null) {
                    callback.call(isOneSendSuccess ? 0 : 1);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (callback != null) {
                    callback.call(1);
                }
            }
        });

        return true;
    }

    /**
     * Sends local files by path to the picked targets. Group targets get one file message per
     * path; users get forwardFileMessageByLocalPath. Returns false when data is null, the path
     * list is empty, or a group fails the validity check.
     */
    public boolean forwardLocalFilesFromIntent(Activity activity, Intent data,
                                               List<String> pathList,
                                               SendOptions options,
                                               BiCallback<QyDiskFile, Integer> callback) {
        if (data != null && !WwUtil.isEmpty(pathList)) {
            IContactItem[] targets = ContactSelectRouter.get().getSelectedResultFromIntent(data);
            int opType = data.getIntExtra("select_extra_key_forward_op_type", 0);
            // The options object is shared by all targets and changed in place, so its
            // rich-message flag is set once here.
            if (options != null) {
                options.setHasRichMessage(options.getRichMessage() != null);
            }
            List<User> userList = new ArrayList<>();
            boolean isOneSendSuccess = false;
            for (IContactItem target : targets) {
                switch (target.getType()) {
                    case 1:
                        userList.add(target.getUser());
                        break;
                    case 3: {
                        if (activity != null && !MessageManager.get().checkMessageSendValidity(activity, target.getItemId())) {
                            return false;
                        }
                        // For a group, the rich message is taken out of the options while the
                        // files are sent and put back afterwards. The next target therefore starts
                        // with the same options and still gets it.
                        WwRichmessageBase.RichMessage richMessage;
                        if (options != null) {
                            richMessage = options.getRichMessage();
                            options.setRichMessage(null);
                        } else {
                            richMessage = null;
                        }
                        for (String path : pathList) {
                            boolean isSuccess = MessageManager.get().sendFileMessage(activity, target.getItemId(), path, false, options);
                            isOneSendSuccess = (isSuccess || isOneSendSuccess);
                        }
                        if (richMessage != null) {
                            MessageManager.get().sendTextualMessage(target.getItemId(), richMessage, options, null);
                        }
                        if (options != null) {
                            options.setRichMessage(richMessage);
                        }
                    }
                    break;
                    default:
                        break;
                }
            }

            // Users are kept in a List, not a Set, so a user picked twice is in the batch twice.
            // opType 0 or -1 sends one batch, otherwise one send per user.
            if (!WwUtil.isEmpty(userList)) {
                if (opType == 0 || opType == -1) {
                    User[] users = userList.toArray(new User[userList.size()]);
                    MessageManager.get().forwardFileMessageByLocalPath(activity, users, pathList, options, null);
                } else {
                    for (User user : userList) {
                        User[] users = {user};
                        boolean isSuccess = MessageManager.get().forwardFileMessageByLocalPath(activity, users, pathList, options, null);
                        isOneSendSuccess = (isSuccess || isOneSendSuccess);
                    }
                }
            }
            return true;
        }

        Logger3.error(TAG, "forwardMessage Error: data == null");
        return false;
    }

    /**
     * Checks the path and loads the space list. Through the callback, openSavedFile then uploads
     * the file to the personal space and opens it. Returns false only when the path is blank or
     * the local file does not exist.
     */
    public boolean saveLocalFileToCloudDisk(final Activity activity,
                                            final String localPath,
                                            final String localName,
                                            final Boolean needOpenFile) {
        boolean result = uploadLocalFile(localPath, localName, new ResultCallback13<String>() {
            @Override
            public void call(String fileName) {
                QyDiskEngine.getInstance().openSavedFile(activity, localPath, fileName, needOpenFile);
            }
        });
        return result;
    }

    /**
     * Starts the same way as saveLocalFileToCloudDisk, but the upload result goes to callback
     * instead of opening the file.
     */
    public boolean saveFileByLocalPath(final String localPath,
                                       final String localName,
                                       final IQyDiskFile.FileItemCallback callback) {
        boolean result = uploadLocalFile(localPath, localName, new ResultCallback13<String>() {
            @Override
            public void call(String fileName) {
                getInstance().uploadFileToMySpace(localPath, fileName, callback);
            }
        });
        return result;
    }

    /**
     * Shares a drive file to the chat app through WXSDKEngine after checking the network and that
     * the app is installed. callback gets the SDK's error code.
     */
    public void shareToWechat(final Activity activity,
                              final QyDiskFile fileItem, final ICommonStringCallback callback) {

        if (!ActivityPresenter.checkNetwork(activity)) {
            return;
        }

        if (!ContactChooser.checkWechatInstalled(activity)) {
            return;
        }
        SS.reportCount(79505456, "file_forward_wechat", 1);

        // Docs stop here after the info toast; only non-doc files reach the share below.
        if (fileItem.isDoc()) {
            ToastUtil2.showInfo("微文档暂不支持分享");
            Tcntdoc.QQDocItem cloudDiskItem = new Tcntdoc.QQDocItem();
            cloudDiskItem.docid = fileItem.getFileItem().docId;
            cloudDiskItem.docShareCode = fileItem.getFileItem().shareCode.getBytes(StandardCharsets.UTF_8);
            cloudDiskItem.url = fileItem.getFileItem().docUrl.getBytes(StandardCharsets.UTF_8);
            cloudDiskItem.title = fileItem.getFileItem().name;
            cloudDiskItem.formUrl = fileItem.getFileItem().formUrl;
            cloudDiskItem.formShareUrl = fileItem.getFileItem().formShareUrl.getBytes(StandardCharsets.UTF_8);
            cloudDiskItem.desc = fileItem.getFileItem().desc;
            cloudDiskItem.creatorId = fileItem.getFileItem().createrVid;
            cloudDiskItem.iscreator = fileItem.getFileItem().createrVid == AccountProvider.get().getCurrentVid();
            if (fileItem.isDocFolder()) {
                cloudDiskItem.doctype = 2;
            } else if (fileItem.isOnlineDoc()) {
                cloudDiskItem.doctype = 0;
            } else {
                cloudDiskItem.doctype = 1;
            }
            return;
        }

        // AppConfig.SHARE_WITHOUT_CHECK skips the canShareToWechat check.
        if (!AppConfig.SHARE_WITHOUT_CHECK && !canShareToWechat(activity, fileItem, callback)) {
            return;
        }

        // hasCard is false, so shareFileToWechat sends the downloaded file itself. Only the error
        // code reaches callback; the SDK's text is dropped.
        QyDiskEngine.getInstance().shareFileToWechat(activity, fileItem, false, new WXSDKEngine.WxRespCallback() {
            @Override
            public void onWxSdkRespCallback(int errorCode, String errStr) {
                if (callback != null) {
                    callback.onResult(errorCode, "");
                }
            }
        });
    }

    /**
     * Wraps the file item as a type 15 message and saves it to the drive through
     * forwardMessageItemToCloudDisk, with no page params.
     */
    public void forwardFileItem(final Activity activity,
                                QyDiskProto.FileItem fileItem) {
        IMsgItem msgItem = buildFileItemMessage(fileItem);

        forwardMessageItemToCloudDisk(activity, msgItem, null, fileItem);
    }

    /**
     * The store id is read from the file item's bytes as UTF-8.
     */
    public IMsgItem buildFileItemMessage(QyDiskProto.FileItem fileItem) {
        String storeId = StringUtils3.bytesToUtf8(fileItem.storeId);
        return buildFileMessageItem(fileItem, storeId);
    }

    /**
     * Builds a type 15 cloud-disk message whose file message also carries the file key, unlike the
     * four-argument buildQyDiskFileMessage calls elsewhere.
     */
    public IMsgItem buildFileMessageItem(QyDiskProto.FileItem fileItem, String storeId) {
        QyDiskFile disFileItem = QyDiskFile.fromFileItem(fileItem);
        WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(storeId, disFileItem.getFileId(), disFileItem.getName(), disFileItem.getFileSize(), disFileItem.getFileKey());

        IMsgItem msgItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 15);
        return msgItem;
    }

    /**
     * Saves a message item into the drive after serializing it. When the 280 tx-doc feature is
     * off, it opens EnterpriseDiskMainActivity with the bytes (scene 1). Otherwise it loads the
     * space list and lets FileSaveCallback save into the space found. Returns false for a null
     * activity or item, a failed serialization, or no network; true means a page or request was
     * started.
     */
    public final boolean forwardMessageItemToCloudDisk(Activity activity, IMsgItem msgItem,
                                                       QyDiskFragmentActivity_Params params,
                                                       QyDiskProto.FileItem fileItem) {
        if (activity == null || msgItem == null) return false;

        Logger3.error(TAG, "onForwardToCloudDisk() MessageItem:");
        byte[] fileContent = null;
        try {
            // The AES key is converted to Base64 before serializing, so the bytes carry it in that
            // form.
            msgItem.transferAesKeyToBase64();
            ConversationService conversationService = ConversationService.getService();
            fileContent = conversationService.convertToProtocolMessage(msgItem.getOriginalMessage(true, false));
        } catch (Exception e) {
            Logger3.error(TAG, "Exception forwardToCloudDisk. ", e);
        }

        if (fileContent == null) {
            ToastUtil2.showDebug("forwardToCloudDisk fail: null");
            return false;
        }
        if (!TcntDocService2.getService().is280TxDocEnabled()) {
            Intent intent = EnterpriseDiskMainActivity.createIntentWithScene(1, fileContent);
            activity.startActivity(intent);
            return true;
        }

        try {
            SS.reportCount(79505456, "forward_to_drive_save_click", 1);
            if (!ActivityPresenter.checkNetwork(activity)) {
                return false;
            }

            Logger3.error(TAG, "handleSaveToHere()");
            FileSaveCallback fileSaveCallback = new FileSaveCallback(this, activity, fileContent, fileItem);
            QyDiskEngine.getInstance().loadSpaceList(fileSaveCallback);

        } catch (Exception e) {
            Logger3.error(TAG, "buildForSelectDirForward onActionBarClick err: ", e);
            // An exception while starting shows the save-failed dialog instead of reaching a
            // caller, and the method still returns true.
            ContactChooser.showErrorDialog(activity, -1, "", WwUtil.getString(StringRes3.save_to_disk_failed));
        }
        return true;
    }


    /**
     * Checks that localPath is non-blank and exists; otherwise it shows a toast and returns false.
     * A null or empty name is replaced by the file name taken from the path. The space list is
     * then loaded, and ZoneListLoadCallback receives the callback and that name. true only means
     * the load was started.
     */
    public final boolean uploadLocalFile(String localPath, String localName, ResultCallback13<String> callback) {
        Logger3.error(TAG, "forwardToCloudDisk() localPath:", localName, localPath, FileUtil.exists(localPath));
        if (StringUtils3.isBlankString(localPath) || !FileUtil.exists(localPath)) {
            ToastUtil2.showResource(StringRes3.local_file_not_found);
            return false;
        }

        if (StringUtils3.isNullOrEmpty(localName)) {
            localName = FileUtil.getFileName(localPath);
        }
        final String fileName = localName;

        QyDiskEngine.getInstance().loadSpaceList(new ZoneListLoadCallback(this, callback, fileName));

        return true;
    }

    public boolean forwardMessageToCloudDisk(Activity activity,
                                             IMsgItem msgItem,
                                             QyDiskFragmentActivity_Params params,
                                             QyDiskProto.FileItem fileItem) {
        if (activity == null || msgItem == null) {
            return false;
        }

        Logger3.error(TAG, "forwardToCloudDisk() MessageItem:");

        // Messages that came from a drive file need a permission check first; other messages are
        // saved at once.
        if (msgItem.isFromQyDiskFileMessage()) {
            //微盘文件转发，如果权限不足，提示申请
            QyDiskProto.QyFileForwardInfo qyFileForwardInfo = msgItem.getQyFileForwardInfo();
            QyDiskProto.QyFileStoreInfo qyFileStoreInfo = null;
            if (qyFileForwardInfo != null && (qyFileStoreInfo = qyFileForwardInfo.storeInfo) != null) {
                String storeId = StringUtils3.bytesToUtf8String(qyFileStoreInfo.storeId);
                // A progress dialog covers the permission query. The query's callback dismisses it
                // first, whatever the result.
                AlertDialogUtil.showProgress(activity, "");
                QyDiskService.getService().GetFilePermissonInfo(storeId, new QyDiskService.IQyDiskFilePermissonInfoCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg,
                                         QyDiskProto.QyFileApplyPermissionInfo applyPermission) {
                        AlertDialogUtil.dismissProgress(activity);
                        Logger3.error(TAG, "forwardToCloudDisk() errorCode:", errorCode);
                        if (errorCode == 0) {
                            // applyState 0 saves the message, 4 shows the file-not-found toast,
                            // and any other state, or no info, opens the access-apply page. A
                            // nonzero code shows the server's message, or the save-failed text, as
                            // a toast.
                            if (applyPermission != null && applyPermission.applyState == 0) {
                                forwardMessageItemToCloudDisk(activity, msgItem, params, fileItem);
                            } else if (applyPermission != null && applyPermission.applyState == 4) {
                                ToastUtil2.show(WwUtil.getString(StringRes3.file_not_exist));
                            } else {
                                // 权限申请
                                showAuthApplyPage(activity, msgItem.getFileContent());
                            }
                        } else {
                            ToastUtil2.show(StringUtils3.isBlankString(errMsg) ? WwUtil.getString(StringRes3.save_to_disk_failed) : errMsg);
                        }
                    }
                });
                return true;
            }
            // With no forward info or store info, a failure toast is shown, but the method still
            // returns true.
            ToastUtil2.show(WwUtil.getString(StringRes3.save_to_disk_failed));

        } else {
            // 非微盘消息转发，无权限校验，直接转发
            forwardMessageItemToCloudDisk(activity, msgItem, params, fileItem);
        }

        return true;
    }

    /**
     * Opens the access-apply page for the file and finishes the current page.
     * overridePendingTransition(0, 0) follows both startActivity and finish, so neither switch is
     * animated.
     */
    public void showAuthApplyPage(Activity activity, WwRichmessage.FileMessage fileContent) {
        Log.d(TAG, "refreshQyFileNoAuth");
        Intent ilt = QyDiskFileAuthApplyActivity.createIntent(activity, getFileIdFromMessage(fileContent),
                StringUtils3.bytesToString(fileContent.fileName), fileContent.size, null);
        activity.startActivity(ilt);
        activity.overridePendingTransition(0, 0);
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Prefers the store id inside the serialized forward info. If parsing fails, or throws a
     * NullPointerException (for example when storeInfo is absent), the message's own fileId is
     * returned; the NullPointerException case also shows a toast.
     */
    public final String getFileIdFromMessage(WwRichmessage.FileMessage fileContent) {
        byte[] bytes = fileContent.qyFileForwardInfo;
        String fileId = StringUtils3.bytesToString(fileContent.fileId);
        try {
            fileId = StringUtils3.bytesToString(QyDiskProto.QyFileForwardInfo.parseFrom(bytes).storeInfo.storeId);
        } catch (InvalidProtocolBufferNanoException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            ToastUtil2.showMessage("消息错误");
        }
        return fileId;
    }

    public final int parseVersionCode(String wwVersion) {
        int versionCode = 0;
        if (StringUtil.isEmpty(wwVersion)) {
            Logger3.error(TAG, "getVersionCodeFromVersion  versionStr is null !");
            return 0;
        }

        String[] versionArray = wwVersion.split("\\.");
        if (versionArray.length < 3) {
            Logger3.error(TAG, "getVersionCodeFromVersion array lenth invalid length = ", versionArray.length);
            return 0;
        }

        try {
            versionCode = Integer.parseInt(versionArray[0]) * 1000000 + Integer.parseInt(versionArray[1]) * 1000 + Integer.parseInt(versionArray[2]);
        } catch (Exception e) {
            Logger3.warn(TAG, "getVersionCodeFromVersion exception ", e.toString());
        }

        return versionCode;
    }

    /**
     * An empty required version counts as supported. If either version parses to 0 the answer is
     * false. Otherwise the local version must be at least the required one: local 3001020 against
     * required 3001000 gives true.
     */
    public final boolean isVersionSupported(String strVersion) {
        int localVersionCode;
        int remoteVersionCode;

        if (StringUtil.isEmpty(strVersion))
            return true;

        String localVersion = WwUtil.getVersionName();
        localVersionCode = parseVersionCode(localVersion);
        remoteVersionCode = parseVersionCode(strVersion);

        if (localVersionCode == 0 || remoteVersionCode == 0) {
            return false;
        }

        return localVersionCode >= remoteVersionCode;
    }

    /**
     * The card's own error tips take precedence over the generic not-supported text.
     */
    public final void showCardError(QyDiskProto.WWKFileLogicCardMsg carMsg) {
        String errorTips = WwUtil.getString(StringRes3.card_not_supported);
        if (carMsg == null || StringUtil.isEmpty(StringUtil.fromBytes(carMsg.errTips))) {
            ToastUtil2.show(errorTips);
        } else {
            ToastUtil2.show(StringUtil.fromBytes(carMsg.errTips));
        }
    }

    /**
     * Sends a type 13 report with the account's vid and corp id only when the card has push-report
     * data. It then counts a comment click or, failing that, a like click.
     */
    public final void reportCardClick(QyDiskProto.WWKFileLogicCardMsg carMsg) {
        if (carMsg != null) {
            if (!StringUtil.isEmpty(StringUtil.fromBytes(carMsg.pushReport))) {
                QyDiskProto.ReportReq req = new QyDiskProto.ReportReq();
                req.type = 13;
                req.vid = AccountProvider.get().getVid();
                req.corpId = AccountProvider.get().getCorpId();
                req.pushReport = carMsg.pushReport;
                QyDiskService.getService().QyDiskCommonReport(req);
            }

            if (carMsg.showComment) {
                SS.reportEvent(79505456, "wedrive_notification_comment_click", 1);
            } else if (carMsg.showEmojiDetail) {
                SS.reportEvent(79505456, "wedrive_notification_like_click", 1);
            }
        }
    }

    /**
     * Opens what a drive notification card points to. An empty params string ends the call with
     * only a log. The click is reported before the version check, so cards this client cannot open
     * are still counted.
     */
    public void jumpToQyDiskFromCard(Activity activity, String params) {
        if (StringUtil.isEmpty(params)) {
            Logger3.warn(TAG, "jumpToQydiskFromCard params is null!");
            return;
        }

        QyDiskProto.WWKFileLogicCardMsg carMsg = null;
        try {
            // ParseFileCardMsg turns the params into bytes, which are then parsed as a card
            // message. If either step throws, carMsg stays null and the call ends.
            byte[] resp = QyDiskService.getService().ParseFileCardMsg(params);
            carMsg = QyDiskProto.WWKFileLogicCardMsg.parseFrom(resp);
        } catch (Exception e) {
            Logger3.warn(TAG, "jumpToQydiskFromCard ParseFileCardMsg error ", e.toString());
        }

        if (carMsg == null) {
            Logger3.warn(TAG, "jumpToQydiskFromCard card msg is null!");
            return;
        }

        Logger3.debug(TAG, "jumpToQydiskFromCard carMsg = ", carMsg);

        // 上报点击行为
        reportCardClick(carMsg);

        // A card that needs a newer client shows its error and stops here.
        if (!isVersionSupported(StringUtil.fromBytes(carMsg.wwVersion))) {
            showCardError(carMsg);
            return;
        }

        // openType 1 opens the space root, 2 opens the folder with the file selected, 3 opens the
        // file, 4 opens the card URL in the web view, 6 does nothing, and any other value shows
        // the card error.
        switch (carMsg.openType) {
            case 1: //空间根目录
                String spaceId = StringUtil.fromBytes(carMsg.spaceId);
                QyDiskLauncher.instance.jumpToFolder(activity, spaceId, null, null);
                break;
            case 2:
                String sId = StringUtil.fromBytes(carMsg.spaceId);
                String folderId = StringUtil.fromBytes(carMsg.folderId);
                String fileId = StringUtil.fromBytes(carMsg.fileId);
                List<String> list = new ArrayList<>();
                // Without a file id, type 2 does nothing at all.
                if (!StringUtil.isEmpty(fileId)) {
                    list.add(fileId);

                    QyDiskLauncher.instance.jumpToFolder(activity, sId, folderId, list);
                }
                break;
            case 3: {
                QyDiskFile fileItem = ContactChooser.fileFromCardMsg(carMsg);
                if (fileItem != null) {
                    ContactChooser.openFile(activity, fileItem, null,
                            264, false, false,
                            ContactChooser.getOpenExtra(carMsg));
                }
            }
            break;
            case 4:
                String url = StringUtil.fromBytes(carMsg.url);
                if (!StringUtil.isEmpty(url)) {
                    JsWebLauncher.openUrl(activity, "", url);
                } else {
                    Logger3.warn(TAG, "jumpToQydiskFromCard url is null");
                }
                break;
            case 6:
                break;
            default:
                showCardError(carMsg);
                break;
        }
    }

    /**
     * Asks the service to save the serialized message into parentFolder, using the folder's space
     * id, its id and its creator vid. A null message or folder returns without calling callback.
     */
    public void saveMsgToCloudDisk(QyDiskFile parentFolder, byte[] protoMsg,
                                   QyDiskProto.FileItem inputFileItem,
                                   QyDiskService.IQyDiskFileListCallback callback) {
        if (protoMsg == null || parentFolder == null) {
            return;
        }

        Logger3.info(TAG, "saveToCloudDiskByData()...");
        QyDiskService.getService().SaveMsgToFile(protoMsg, parentFolder.getSpaceId(),
                parentFolder.getFileId(), parentFolder.getCreatorVid(), inputFileItem,
                callback);
    }

    /**
     * Converts the item's AES key to Base64, serializes it with getOriginalMessage(true, true) and
     * saves it into parentFolder. A failed serialization continues as null, which
     * saveMsgToCloudDisk drops without calling callback.
     */
    public void saveMsgItemToCloudDisk(QyDiskFile parentFolder, IMsgItem msgItem,
                                       QyDiskService.IQyDiskFileListCallback callback) {
        byte[] protoMsg;
        try {
            msgItem.transferAesKeyToBase64();
            protoMsg = ConversationService.getService().convertToProtocolMessage(msgItem.getOriginalMessage(true, true));
        } catch (Exception e) {
            Logger3.error(TAG, "Exception saveToCloudDiskByMsg().", e);
            protoMsg = null;
        }
        Logger3.info(TAG, "saveToCloudDiskByMsg().", protoMsg == null, parentFolder == null);
        saveDataToCloudDisk(parentFolder, protoMsg, callback);
    }

    /**
     * Saves the bytes into the personal space and opens the saved file on success. Codes -9021 and
     * -9003 get a short tip; other codes get a save-failed dialog. An Error thrown by the opener
     * is swallowed.
     */
    public void saveAndOpenFile(final Activity activity, byte[] fileContent, QyDiskProto.FileItem inputFileItem) {
        saveFileDataToCloudDisk(fileContent, inputFileItem, new IQyDiskFile.FileItemCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.FileItem fileItem) {
                if (errorCode == 0) {
                    try {
                        QyDiskFileOpener.open(activity, fileItem);
                    } catch (Error e) {
                    }
                } else if (errorCode == -9021 || errorCode == -9003) {
                    ContactChooser.showErrorTip(activity, errorCode);
                } else {
                    ContactChooser.showErrorDialog(activity, errorCode, errMsg, WwUtil.getString(StringRes3.save_to_disk_failed));
                }
            }
        });
    }

    /**
     * The target is currentFile, so loadSpaceList must have run first. callback gets the first
     * returned file item, or null when none came back.
     */
    public void saveFileDataToCloudDisk(byte[] fileContent,
                                        QyDiskProto.FileItem inputFileItem, final IQyDiskFile.FileItemCallback callback) {
        getInstance().saveMsgToCloudDisk(getCurrentFile(), fileContent, inputFileItem, new QyDiskService.IQyDiskFileListCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.FileItem[] fileItems) {
                Logger3.error(TAG, "saveToCloudDiskByData() ", errorCode, errMsg, WwUtil.lengthOf(fileItems));

                if (callback != null) {
                    callback.onResult(errorCode, errMsg, WwUtil.lengthOf(fileItems) > 0 ? fileItems[0] : null);
                }
            }
        });
    }

    /**
     * Saves without an input file item.
     */
    public void saveDataToCloudDisk(QyDiskFile parentFolder, byte[] protoMsg,
                                    QyDiskService.IQyDiskFileListCallback completion2) {
        saveMsgToCloudDisk(parentFolder, protoMsg, null, completion2);
    }

    /**
     * Both factories build a FileOpPermissionHelper from the four strings in the order given; this
     * one has no callback.
     */
    public DocPermission createUploadTask(String bidder,
                                          String fileId,
                                          String fileName,
                                          String localPath) {
        return new FileOpPermissionHelper(bidder, fileId, fileName, localPath, null);
    }

    public DocPermission createUploadTaskWithCallback(String bidder,
                                                      String fileId,
                                                      String fileName,
                                                      String localPath,
                                                      FileOperPermissionCallback operPermissionCallback) {
        return new FileOpPermissionHelper(bidder, fileId, fileName, localPath, operPermissionCallback);
    }

    /**
     * Gets and copies a file's share link, reported under the file-link event.
     */
    public void shareFileLinkById(String fileId, String storeId) {
        shareFileLinkWithReport(fileId, storeId, "wedrive_file_link_get");
    }

    /**
     * Folders and files are reported under different events. The item becomes rootFolder, so the
     * copied text carries its name.
     */
    public void shareFileLink(QyDiskFile copyItem) {
        String reportSource = copyItem.isDirectory() ?
                "wedrive_folder_link_get" : "wedrive_file_link_get";
        setRootFolder(copyItem);
        shareFileLinkWithReport(copyItem.getFileId(), "", reportSource);
    }

    /**
     * Reports the event, requests the share URL and lets handleShareUrlResult copy it, then
     * reports operation 12 with the id and store id. When currentFileId is set, it is requested
     * instead of fileId, while the report still uses fileId.
     */
    public void shareFileLinkWithReport(String fileId, String storeId, String reportSource) {
        if (reportSource != null && !reportSource.isEmpty()) {
            //动态上报
            SS.reportEvent(79505456, reportSource, 1);
        }
        QyDiskService.getService().GetFileShareUrl(currentFileId == null ? fileId : currentFileId, "", storeId, (errCode, errMsg, response) -> {
            handleShareUrlResult(errCode, errMsg, response);
        });

        // A null id or store id becomes a null array, not an array holding null.
        String[] itemIds = (fileId == null) ? null : new String[]{fileId};
        String[] statid = (storeId == null) ? null : new String[]{storeId};

        QyDiskService.getService().QyDiskReport(12, itemIds, statid);
    }

    /**
     * Gets a package share code, for a doc by its doc id and otherwise by file id, and copies the
     * external URL made from that code. Docs that are not doc folders, in a corp that is not in
     * personal mode, then show the share-auth snackbar instead of the copied toast. A null file or
     * an empty id does nothing.
     */
    public void shareFilePackageLink(final QyDiskFile diskFile) {

        if (diskFile == null || StringUtil.isEmpty(diskFile.getFileId())) {
            return;
        }
        String fileId = "";
        String docId = "";
        if (diskFile.isDoc()) {
            docId = StringUtil3.fromBytes(diskFile.getFileItem().docId);
        } else {
            fileId = diskFile.getFileId();
        }
        QyDiskService.getService().GetFilePackageShareUrl(fileId, docId, new ICommonThreeStringCallback() {
            @Override
            public void onResult(int errCode, String errMsg, String code, String url) {
                if (errCode == 0 && !StringUtil.isEmpty(code)) {
                    WwUtil.copyToClipboard("", Application.getInstance().nativeGetWebExternalValidUrl(code));
                    if (!diskFile.isDocFolder() && !EnterpriseMgrProvider.get().isCurrentPersonalModeCorp() && diskFile.isDoc()) {
                        DocCopyLinkSnackBar.Companion.requestShareAuthSafely(WwUtil.getCurrentActivity(), TcntDocService2.getService().GetDocItemFromFileItem(diskFile.getFileItem()));
                    } else {
                        ToastUtil2.showRes(StringRes3.link_copied, 0);
                    }
                } else if (!StringUtil.isEmpty(errMsg)) {
                    // A failure shows the server's message when there is one, otherwise the
                    // generic get-link text.
                    ToastUtil2.showText(errMsg, 0);
                } else {
                    ToastUtil2.showRes(StringRes3.get_link_failed, 0);
                }
            }
        });
    }

    /**
     * Requests a doc's share URL, telling DocTypeManager whether the current user created the doc.
     * On success it copies the formatted text and reports doc operation 8. The text takes its name
     * from rootFolder, which must be set.
     */
    public void shareDocLink(Activity activity, final QyDiskFile docFile) {
        DocTypeManager.get().getShareUrl(docFile.getFileItem().createrVid == AccountProvider.get().getCurrentVid(),
                StringUtil.fromBytes(docFile.getFileItem().docId), StringUtil.fromBytes(docFile.getFileItem().shareCode),
                new ShareUrlCallback() {
                    @Override
                    public void onGetShareUrl(int errCode, String errMsg, String shareUrl, String shareCode, String extraInfo) {
                        if (errCode == 0 && !StringUtils3.isBlankString(shareUrl)) {
                            WwUtil.copyToClipboard("", QyDiskFormatUtil.INSTANCE.formatQyDiskMessage(shareUrl, getRootFolder().getName(), QyDiskType.DOC));
                            ToastUtil2.showRes(StringRes3.link_copied, 0);
                            QyDiskService.getService().DocReport(8, new String[]{StringUtil3.fromBytes(docFile.getFileItem().docId)});
                        } else {
                            ToastUtil2.showRes(StringRes3.doc_link_failed, 0);
                        }
                    }
                });
    }

    /**
     * On code 0 with a non-empty URL, the URL is decoded, formatted with rootFolder's name when
     * one is set, made external by nativeGetWebExternalValidUrl and copied. Otherwise the server's
     * message, or the generic get-link text, is shown as a toast.
     */
    private void handleShareUrlResult(int errCode, String errMsg, QyDiskProto.GenShareCodeRsp response) {
        final String QY_DOMAIN_NAME = "";
        if (errCode == 0 && response.shareUrl != null ) {
            if (response.shareUrl.length > 0) {
                // new String(bytes) decodes with the platform default charset.
                String shareUrl = new String(response.shareUrl);
                // Without a root folder, the raw URL is copied unformatted.
                if (getRootFolder() != null) {
                    QyDiskType qyDiskType = QyDiskType.FILE;
                    String file_name = getRootFolder().getName();
                    shareUrl = QyDiskFormatUtil.INSTANCE.formatQyDiskMessage(shareUrl, file_name,
                            qyDiskType);
                }

                String validUrl = Application.getInstance().nativeGetWebExternalValidUrl(shareUrl);
                WwUtil.copyToClipboard(QY_DOMAIN_NAME, validUrl);
                ToastUtil2.showRes(StringRes3.link_copied, 0);
            } else {
                if (errMsg != null && !errMsg.isEmpty()) {
                    ToastUtil2.showText(errMsg, 0);
                } else {
                    ToastUtil2.showRes(StringRes3.get_link_failed, 0);
                }
            }
        } else {
            if (errMsg != null && !errMsg.isEmpty()) {
                ToastUtil2.showText(errMsg, 0);
            } else {
                ToastUtil2.showRes(StringRes3.get_link_failed, 0);
            }
        }
    }

    public void setCurrentFileId(String currentFileId) {
        this.currentFileId = currentFileId;
    }

    /**
     * Id that the share-link calls use in place of the id passed in. It is set by setCurrentFileId
     * or setLongFileId, and clearState does not reset it.
     */
    public String currentFileId = null;

    /**
     * Copies a share link for a file known by its path. The name is whatever follows the last '/':
     * "/a/b/report.pdf" gives "report.pdf", and a path without '/' is used whole. The id requested
     * is currentFileId, or an empty string. Unlike handleShareUrlResult, the formatted text is
     * copied without passing through nativeGetWebExternalValidUrl.
     */
    public void shareFileByPath(String path, String storeId) {
        final String QY_DOMAIN_NAME = "";

        int index = path.lastIndexOf("/");
        final String file_name = path.substring(index + 1);
        QyDiskService.getService().GetFileShareUrl(currentFileId != null ? currentFileId : "",
                "", storeId, (errCode, errMsg, response) -> {
                    if (errCode == 0 && response.shareUrl != null) {
                        if (response.shareUrl.length > 0) {
                            String shareUrl = new String(response.shareUrl);
                            QyDiskFormatUtil format = QyDiskFormatUtil.INSTANCE;
                            QyDiskType qyDiskType = QyDiskType.FILE;
                            shareUrl = format.formatQyDiskMessage(shareUrl, file_name, qyDiskType);
                            WwUtil.copyToClipboard(QY_DOMAIN_NAME, shareUrl);
                            ToastUtil2.showRes(StringRes3.link_copied, 0);
                        } else {
                            if (errMsg != null && !errMsg.isEmpty()) {
                                ToastUtil2.showText(errMsg, 0);
                            } else {
                                ToastUtil2.showRes(StringRes3.get_link_failed, 0);
                            }
                        }
                    } else {
                        if (errMsg != null && !errMsg.isEmpty()) {
                            ToastUtil2.showText(errMsg, 0);
                        } else {
                            ToastUtil2.showRes(StringRes3.get_link_failed, 0);
                        }
                    }

                });
        // Reported as operation 12 with no item ids, only the store id.
        String[] statid = (storeId == null) ? null : new String[]{storeId};

        QyDiskService.getService().QyDiskReport(12, null, statid);
    }


    /**
     * Requests the download URL of the file the message points to, using the id that
     * getFileIdFromMessage picks.
     */
    public void getFtnDownloadUrl(WwRichmessage.FileMessage fileContent, QyDiskService.IQyGetFtnDownUrlCallback callback) {
        String fileId = getFileIdFromMessage(fileContent);
        QyDiskService.getService().GetQyFtnDownUrl(fileId, callback);
    }

    /**
     * Reports a message's access to callback as (code, applyState, 0, message). Drive-origin
     * messages are checked with the service: applyState is -1 unless the call succeeds with info,
     * and -9010 comes with the file-not-found text. Other messages are reported as (0, 0, 0, "").
     * A null item returns without calling callback, and a drive message without store info only
     * shows a toast.
     */
    public void checkPermission(IMsgItem msgItem, final ICommonLoginCallback callback) {
        if (msgItem == null) {
            return;
        }

        QyDiskProto.QyFileStoreInfo qyFileStoreInfo = null;
        if (msgItem.isFromQyDiskFileMessage()) {
            QyDiskProto.QyFileForwardInfo qyFileForwardInfo = msgItem.getQyFileForwardInfo();
            if (qyFileForwardInfo != null && (qyFileStoreInfo = qyFileForwardInfo.storeInfo) != null) {
                String storeId = StringUtils3.bytesToUtf8String(qyFileStoreInfo.storeId);

                QyDiskService.getService().GetFilePermissonInfo(storeId,
                        new QyDiskService.IQyDiskFilePermissonInfoCallback() {
                            @Override
                            public void onResult(int errorCode, String errMsg,
                                                 QyDiskProto.QyFileApplyPermissionInfo permissionInfo) {
                                int applyState = -1;
                                if (errorCode == 0) {
                                    applyState = permissionInfo != null ? permissionInfo.applyState : applyState;
                                } else if (errorCode == -9010) {
                                    errMsg = WwUtil.getString(StringRes3.file_not_exist);
                                }

                                callback.onLogin(errorCode, applyState, 0, errMsg);
                            }
                        });
            } else {
                ToastUtil2.show(WwUtil.getString(StringRes3.save_to_disk_failed));
            }

        } else {
            callback.onLogin(0, 0, 0, "");
        }
    }

    /**
     * Returns true for every input.
     */
    public final boolean canShareToWechat(final Activity activity,
                                          final QyDiskFile fileItem, final ICommonStringCallback callback) {
        return true;
    }

    /**
     * Prefers the download path whose name joins the size and extension. If no file exists there,
     * the path built from the plain name is returned, whether or not a file exists at that path.
     */
    public final String getDownloadFilePath(String downStoreId, String name, long size) {
        String filePath = FileDownloadManager.get().generateDownloadFilePath(downStoreId,
                FileDownloadManager.get().joinFileSizeAndExtName(name, size), false);
        if (!FileUtil.exists(filePath)) {
            filePath = FileDownloadManager.get().generateDownloadFilePath(downStoreId, name, false);
        }
        return filePath;
    }

    /**
     * Adds a drive item to favorites after a network check and a type 5 report. When tx docs are
     * on, docs go to the doc collection; otherwise they become a link message added as a single
     * favorite. Other files go through saveDiskFileToFavorites, and callback gets 0 whenever that
     * answers, whatever code it gives.
     */
    public void addToFavorites(final Activity activity, final QyDiskFile fileItem,
                               final ICommonStringCallback callback) {
        if (fileItem == null) {
            return;
        }

        if (!ActivityPresenter.checkNetwork(activity)) {
            return;
        }

        QyDiskService.getService().QyDiskReport(5, new String[]{fileItem.getFileId()});

        // The doc item is filled from the file item. doctype is 2 for a doc folder, 0 for an
        // online doc and 1 otherwise.
        if (fileItem.isDoc()) {
            final Tcntdoc.QQDocItem cloudDiskItem = new Tcntdoc.QQDocItem();
            cloudDiskItem.docid = fileItem.getFileItem().docId;
            cloudDiskItem.docShareCode = fileItem.getFileItem().shareCode.getBytes(StandardCharsets.UTF_8);
            cloudDiskItem.url = fileItem.getFileItem().docUrl.getBytes(StandardCharsets.UTF_8);

            cloudDiskItem.formShareUrl = fileItem.getFileItem().formShareUrl.getBytes(StandardCharsets.UTF_8);
            cloudDiskItem.formUrl = fileItem.getFileItem().formUrl;

            cloudDiskItem.desc = fileItem.getFileItem().desc;
            cloudDiskItem.title = fileItem.getFileItem().name;
            cloudDiskItem.creatorId = fileItem.getFileItem().createrVid;
            cloudDiskItem.iscreator = fileItem.getFileItem().createrVid == AccountProvider.get().getCurrentVid();
            if (fileItem.isDocFolder()) {
                cloudDiskItem.doctype = 2;
            } else if (fileItem.isOnlineDoc()) {
                cloudDiskItem.doctype = 0;
            } else {
                cloudDiskItem.doctype = 1;
            }

            QyDiskService.getService().ChangeStorageIdsForForward(new String[]{fileItem.getFileId()},
                    4, new ICommonStringArrayCallback() {
                        @Override
                        public void onResult(int errorCode, String errMsg, String[] newIds) {

                        }
                    });

            // 微文档埋点
            QyDiskService.getService().DocReport(9, new String[]{StringUtil3.fromBytes(fileItem.getFileItem().docId)});

            // With tx docs on, the doc is added to the collection list, followed by a success or
            // failure toast.
            if (QyDiskLauncher.instance.isTxDocEnabled()) {
                ITencentOffice.Companion.get().addToDocCollectionList(fileItem.getFileId(), "", (errCode, msg, success, isCancel) -> {
                    if (success) {
                        ToastUtil2.showSuccess(WwUtil.getString(StringRes3.add_favorite_success));
                    } else {
                        ToastUtil2.showFailure(WwUtil.getString(StringRes3.add_favorite_failed));
                    }
                });
            } else {
                DocTypeManager.get().buildLinkMessage(cloudDiskItem, new ICommonLinkMessageCallback() {
                    @Override
                    public void onResult(int errorCode, LinkMessageProto.LinkMessage linkMessage) {
                        // The link message needs a non-blank link URL. The real message is filled
                        // with the doc's creator before the favorite is added, and only a nonzero
                        // result gets a toast.
                        if (errorCode == 0 && !StringUtils3.isBlankString(StringUtils3.bytesToString(linkMessage.linkUrl))) {
                            Message msg = MessageManager.get().buildMessage(13, linkMessage);

                            // 填充RealMessage的creatorId
                            Message realMsg = MessageManager.get().fillRealMessage(cloudDiskItem.creatorId, msg);

                            IMsgItem msgItem = MessageManager.get().buildTemp(realMsg);
                            FavoriteManager.get().addSingleFavoriteItem(msgItem, activity, new ResultCallback13<Integer>() {
                                @Override
                                public void call(Integer errorCode) {
                                    if (errorCode != 0) {
                                        ToastUtil2.showWithIcon(WwUtil.getString(StringRes3.add_favorite_failed), Drawables.icon_toast_fail);
                                    }
                                }
                            });
                        } else {
                            if (activity != null) {
                                AlertDialogUtil.showAlert(activity, null,
                                        WwUtil.getString(StringRes3.operation_failed),
                                        WwUtil.getString(StringRes3.i_know), null);
                            }
                        }
                    }
                });
            }
            return;
        }

        getInstance().saveDiskFileToFavorites(activity, fileItem, new Callback7<Integer>(){

            @Override
            public boolean call(Integer arg) {
                if (callback != null) {
                    callback.onResult(0, "addCloudDiksFileToCollection");
                }
                return true;
            }
        });
    }

    /**
     * Turns a drive file into a type 20 message with a new storage id (operation 4) and its
     * creator as sender, then adds it as a favorite. Callback gets 0 on success. Otherwise an
     * alert is shown and callback gets the code, or 1 when the code was 0 but no id came back. The
     * method returns false on every path, so only the callback reports the outcome.
     */
    public boolean saveFileToFavorites(final Activity activity, final IQyDiskFile fileItem,
                                       final Callback7<Integer> callback) {
        if (fileItem == null) {
            return false;
        }

        QyDiskService.getService().ChangeStorageIdsForForward(new String[]{fileItem.getFileId()},
                4, new ICommonStringArrayCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg, String[] newIds) {
                        Logger3.info(TAG, "ChangeStorageIdsForForward()->onResult: ", errorCode, errMsg, WwUtil.lengthOf(newIds));
                        if (errorCode == 0 && WwUtil.lengthOf(newIds) > 0) {
                            WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(newIds[0],
                                    fileItem.getFileId(), fileItem.getName(), fileItem.getFileSize());
                            fileMessage.aesKey = fileItem.getExtraData();
                            IMsgItem messageItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 20);
                            messageItem.setSenderId(fileItem.getCreatorVid());
                            FavoriteManager.get().addSingleFavoriteItem(messageItem, activity);
                            if (callback != null) {
                                callback.call(0);
                            }
                        } else {
                            AlertDialogUtil.showAlert(activity, null,
                                    StringUtils3.isBlankString(errMsg) ? WwUtil.getString(StringRes3.operation_failed) + errorCode : errMsg,
                                    WwUtil.getString(StringRes3.i_know), null);
                            if (callback != null) {
                                callback.call(errorCode != 0 ? errorCode : 1);
                            }
                        }
                    }
                });
        return false;
    }

    /**
     * Same steps as saveFileToFavorites, for a QyDiskFile.
     */
    public boolean saveDiskFileToFavorites(final Activity activity, final QyDiskFile fileItem,
                                           final Callback7<Integer> callback) {
        if (fileItem == null) {
            return false;
        }

        QyDiskService.getService().ChangeStorageIdsForForward(new String[]{fileItem.getFileId()},
                4, new ICommonStringArrayCallback() {
                    @Override
                    public void onResult(int errorCode, String errMsg, String[] newIds) {
                        Logger3.info(TAG, "ChangeStorageIdsForForward()->onResult: ", errorCode, errMsg, WwUtil.lengthOf(newIds));
                        if (errorCode == 0 && WwUtil.lengthOf(newIds) > 0) {
                            WwRichmessage.FileMessage fileMessage = MessageManager.get().buildQyDiskFileMessage(newIds[0],
                                    fileItem.getFileId(), fileItem.getName(), fileItem.getFileSize());
                            fileMessage.aesKey = fileItem.getExtraData();
                            IMsgItem messageItem = MessageManager.get().createCloudDiskMessageItemNew(fileMessage, 20);
                            messageItem.setSenderId(fileItem.getCreatorVid());
                            FavoriteManager.get().addSingleFavoriteItem(messageItem, activity);
                            if (callback != null) {
                                callback.call(0);
                            }
                        } else {
                            AlertDialogUtil.showAlert(activity, null,
                                    StringUtils3.isBlankString(errMsg) ? WwUtil.getString(StringRes3.operation_failed) + errorCode : errMsg,
                                    WwUtil.getString(StringRes3.i_know), null);
                            if (callback != null) {
                                callback.call(errorCode != 0 ? errorCode : 1);
                            }
                        }
                    }
                });
        return false;
    }

    /**
     * Fetches the spaces and, before passing the raw reply to callback, stores a personal space in
     * currentFile and a shared space in pickedFile. The scan stops as soon as it has seen one of
     * each, so later entries are not checked. A kind that is not found leaves its field unchanged,
     * and an empty reply changes neither field.
     */
    public void loadSpaceList(@NonNull QyDiskService.IQyDiskSpaceListCallback callback) {
        QyDiskService.getService().GetSpaceList(new QyDiskService.IQyDiskSpaceListCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.SpaceItem[] qyDiskSpaceList) {
                Logger3.error(TAG, "loadZoneList()", errorCode, errMsg, WwUtil.lengthOf(qyDiskSpaceList));
                if (WwUtil.lengthOf(qyDiskSpaceList) > 0) {
                    List<QyDiskFile> fileItemList = ContactChooser.fromSpaceItems(qyDiskSpaceList);
                    QyDiskFile personalSpace = null;
                    QyDiskFile teamSpace = null;
                    for (QyDiskFile item : fileItemList) {
                        if (item.isPersonalSpace()) {
                            currentFile = item;
                            personalSpace = item;
                        } else if (item.isSharedSpace()) {
                            pickedFile = item;
                            teamSpace = item;
                        }

                        if (personalSpace != null && teamSpace != null) {
                            break;
                        }
                    }
                }

                if (callback != null) {
                    callback.onResult(errorCode, errMsg, qyDiskSpaceList);
                }
            }
        });
    }

    /**
     * Forwards a message to the drive with no page params and no file item.
     */
    public boolean forwardToCloudDisk7(Activity activity, IMsgItem messageItem) {
        return forwardMessageToCloudDisk(activity, messageItem, null, null);
    }

    public boolean saveLocalFile(final Activity activity, final String localPath,
                                 final String localName) {
        return saveLocalFileToCloudDisk(activity, localPath, localName, Boolean.FALSE);
    }

    /**
     * Counts a folder or file share event, then shares through doWechatShare2; a null file does
     * nothing.
     */
    public void shareFileToWechat(Activity activity, QyDiskFile qyDiskFile,
                                  boolean hasCard, WXSDKEngine.WxRespCallback callback) {
        if (qyDiskFile == null) {
            return;
        }

        if (qyDiskFile.isDirectory()) {
            SS.reportCount(79505456, "wedrive_folder_forward_wx", 1);
        } else {
            SS.reportCount(79505456, "wedrive_file_forward_wx", 1);
        }

        doWechatShare2(activity, qyDiskFile, hasCard, callback);
    }

    /**
     * Wraps callback so the SDK reply is logged first. Folders only get a not-supported toast.
     * Card files get their link info from FileCardForward and are shared as a link. Other files
     * share the downloaded local file.
     */
    public final void doWechatShare2(Activity activity, QyDiskFile qyDiskFile,
                                     boolean hasCard, WXSDKEngine.WxRespCallback callback) {
        final WXSDKEngine.WxRespCallback realCallback = callback;
        final WXSDKEngine.WxRespCallback completion2 = new WXSDKEngine.WxRespCallback() {
            @Override
            public void onWxSdkRespCallback(int errorCode, String errStr) {
                Logger3.info(TAG, "doWechatShare() onWxSdkRespCallback: ", errorCode, errStr);
                if (realCallback != null) {
                    realCallback.onWxSdkRespCallback(errorCode, errStr);
                }
            }
        };

        if (qyDiskFile.isDirectory()) {
            //微盘文件夹
            ToastUtil2.showInfo("微盘文件夹暂不支持分享");
        } else if (hasCard) {
            // 文件链需要调用FileCardForward接口来构建消息
            QyDiskService.getService().FileCardForward(true, new String[]{qyDiskFile.getFileId()},
                    new QyDiskService.IQyDiskForwardItemListCallback() {
                        @Override
                        public void onResult(int errorCode, String errMsg,
                                             QyDiskProto.QyFileForwardInfo[] qyFileForwardInfos) {
                            Logger3.info(TAG, "doWechatShare() FileCardForward()->onResult: ",
                                    errorCode, errMsg, WwUtil.lengthOf(qyFileForwardInfos));
                            // Sharing continues only on success with at least one forward info;
                            // otherwise callback is not called.
                            if (errorCode == 0 && WwUtil.lengthOf(qyFileForwardInfos) > 0) {
                                doWechatShareByLinkInfo2(qyDiskFile.getFileType(),
                                        qyFileForwardInfos[0].linkInfo, completion2, false);
                            }
                        }
                    });
        } else {
            // The local path comes from getDownloadFilePath, built from the owner id, name and
            // size.
            WXSDKEngine.getInstance().shareFile(activity,
                    getDownloadFilePath(qyDiskFile.getOwnerId(), qyDiskFile.getName(), qyDiskFile.getFileSize()),
                    qyDiskFile.getName(),
                    FileUtil.formatFileSize(qyDiskFile.getFileSize()),
                    FavoriteManager.get().getPopFileTypeImageResource(qyDiskFile.getName()), false,
                    completion2);
        }
    }

    /**
     * Counts a folder or file event, then shares linkInfo as a link with a picture. When there is
     * a cover URL, it is loaded through MessageImageCache: shareLink is called from the load
     * callback, and also immediately when a drawable comes back at once. Without a cover, the icon
     * for fileType is used. A null linkInfo shares nothing.
     */
    public final void doWechatShareByLinkInfo2(int fileType,
                                               QyDiskProto.QyFileLinkInfo linkInfo,
                                               WXSDKEngine.WxRespCallback callback,
                                               boolean isFolderCard) {
        Logger3.info(TAG, "doWechatShareByLinkInfo()");
        if (isFolderCard) {
            SS.reportCount(79505456, "wedrive_folder_forward_wx", 1);
        } else {
            SS.reportCount(79505456, "wedrive_file_forward_wx", 1);
        }

        if (linkInfo != null) {
            int coverUrlByteCount = WwUtil.byteLength(linkInfo.coverUrl);
            Bitmap bitmap = null;
            if (coverUrlByteCount > 0) {
                BitmapDrawable loadedDrawable = MessageImageCache.getInstance().loadDrawableWithBytes(StringUtils3.bytesToUtf8String(linkInfo.coverUrl), 1, null, new ImageLoadCallback() {
                    @Override
                    public void onCallBack(Object param, int state, BitmapDrawable loadedDrawable) {
                        WXSDKEngine.getInstance().shareLink(StringUtils3.bytesToUtf8String(linkInfo.url),
                                StringUtils3.bytesToUtf8String(linkInfo.title),
                                StringUtils3.bytesToUtf8String(linkInfo.description),
                                loadedDrawable != null ? loadedDrawable.getBitmap() : null, false, callback);
                    }
                });

                if (loadedDrawable != null) {
                    WXSDKEngine.getInstance().shareLink(StringUtils3.bytesToUtf8String(linkInfo.url),
                            StringUtils3.bytesToUtf8String(linkInfo.title),
                            StringUtils3.bytesToUtf8String(linkInfo.description),
                            loadedDrawable != null ? loadedDrawable.getBitmap() : bitmap, false, callback);
                }
            } else {
                int fileTypeRes = ActivityPresenter.getFileTypeIcon(fileType);
                BitmapFactory.decodeResource(WwUtil.getResources(), fileTypeRes);
                Drawable drawable = WwUtil.appContext.getResources().getDrawable(fileTypeRes);
                WXSDKEngine.getInstance().shareLink(StringUtils3.bytesToUtf8String(linkInfo.url),
                        StringUtils3.bytesToUtf8String(linkInfo.title),
                        StringUtils3.bytesToUtf8String(linkInfo.description),
                        drawable != null ? ((BitmapDrawable) drawable).getBitmap() : bitmap, false, callback);
            }
        }
    }

    /**
     * Passes the result code and the package share code (the third callback string) to callback,
     * dropping the message and the URL.
     */
    public void shareFilePackage(QyDiskFile fileItem, final ICommonStringCallback callback) {
        QyDiskService.getService().GetFilePackageShareUrl(fileItem.getFileId(), "", new ICommonThreeStringCallback() {

            @Override
            public void onResult(int arg0, String arg1, String arg2, String arg3) {
                if (callback != null) {
                    callback.onResult(arg0, arg2);
                }
            }
        });
    }

    public void onFileActionCallback(SuperActivity activity, QyDiskFile qyDiskFile) {
    }

    /**
     * Uploads a local file into the personal space and reports when the service says that upload
     * has finished. Only one such observer is kept, so a previous one is removed first.
     * currentFile must be set by loadSpaceList, since its space id is read.
     */
    public void uploadFileToMySpace(String localPath, String localName, final IQyDiskFile.FileItemCallback callback) {
        if (observer != null) {
            QyDiskService.getService().removeObserver(observer);
            observer = null;
        }
        // A one-element array, so the observer can read the id that CreateFile reports later.
        final String[] uploadFileId = {""};
        final String fileName = localName;
        observer = new IQyServiceObserver() {
            @Override
            public void OnFileListChanged(String fileId, String creatorId) {
            }

            @Override
            public void OnSpaceListChanged() {
            }

            @Override
            public void OnSpaceInfoChanged(String spaceId) {
            }

            @Override
            public void OnFileCreated(String fileId, byte[] response) {
            }

            @Override
            public void OnUpLoadProgress(String fileId, long uploadSize, long totalSize) {
            }

            @Override
            public void OnUpLoadFinish(String fileId, int errCode, String errMsg, byte[] response) {
                try {
                    QyDiskProto.FileItem _fileItem = PbConverterUtil.convertToSaasPb(QyDiskProto.FileItem.class, response);
                    Logger3.info(TAG, "OnUpLoadFinish fileId: " + fileId + " errorcode: " + errCode, fileName, StringUtil.fromBytes(_fileItem.name), uploadFileId[0]);
                    // The finish event is matched by the id from CreateFile or, when that id has
                    // not arrived or differs, by the file name. Events for other files are
                    // ignored, and the observer stays registered.
                    if (StringUtils3.isEqual(uploadFileId[0], fileId) || StringUtils3.isEqual(fileName, StringUtil.fromBytes(_fileItem.name))) {
                        QyDiskService.getService().removeObserver(this);
                        // The static field is cleared only if it still points to this observer, so
                        // a newer upload's observer is kept.
                        if (QyDiskEngine.observer == this) {
                            QyDiskEngine.observer = null;
                        }
                        // The personal space's listing is fetched again so the new file appears.
                        QyDiskService.getService().FetchFileList(QyDiskEngine.this.getCurrentFile().getSpaceId(), QyDiskEngine.this.getCurrentFile().getFileId(), false);
                        if (callback != null) {
                            callback.onResult(errCode, errMsg, _fileItem);
                        }
                        Logger3.info(TAG, "saveFileToMySpaceByLocalPath, code:", errCode, " msg:", errMsg);
                    }
                } catch (Exception e) {
                    // A reply that fails to parse still reaches callback, with a null item.
                    Logger3.warn(TAG, "OnUpLoadFinish() parse Exception.", e);
                    if (callback != null) {
                        callback.onResult(errCode, errMsg, null);
                    }
                }
            }

            @Override
            public void OnCooperationDocConversationNewMessageReceived(byte[] encryptedMessage, String docId) {
            }

            @Override
            public void OnWeDocUpdated() {
            }

            @Override
            public void OnTocImportNotify() {

            }
        };
        QyDiskService.getService().addObserver(observer);
        QyDiskService.getService().CreateFile(localPath, localName, getCurrentFile().getSpaceId(), getCurrentFile().getSpaceId(), new QyDiskService.IQyDiskFileListCallback() {

            @Override
            public void onResult(int errCode, String errMsg, QyDiskProto.FileItem[] fileItems) {
                Logger3.info(TAG, "doUploadFile()", "saveToCloudDiskByPath-->onResult:", fileItems == null, errCode, fileItems != null && fileItems.length > 0 ? StringUtil.fromBytes(fileItems[0].fileId) : "");
                if (fileItems != null && fileItems.length > 0) {
                    // Records the created file's id for the match in OnUpLoadFinish.
                    uploadFileId[0] = StringUtil.fromBytes(fileItems[0].fileId);
                }
            }
        });
    }

    /**
     * Uploads into the personal space and opens the uploaded file when the code is 0 and an item
     * came back. Codes -9021 and -9003 get a tip; other codes get a save-failed dialog.
     */
    public void openSavedFile(final Activity activity, final String localPath, String localName, final Boolean needOpenFile) {

        uploadFileToMySpace(localPath, localName, new IQyDiskFile.FileItemCallback() {
            @Override
            public void onResult(int errorCode, String errMsg, QyDiskProto.FileItem fileItem) {
                if (errorCode == 0) {
                    if (fileItem != null) {
                        QyDiskFileOpener.openUploaded(activity, fileItem, needOpenFile);
                    }
                } else if (errorCode == -9021 || errorCode == -9003) {
                    ContactChooser.showErrorTip(activity, errorCode);
                } else {
                    ContactChooser.showErrorDialog(activity, errorCode, errMsg, WwUtil.getString(StringRes3.save_to_disk_failed));
                }

            }
        });
    }

    /**
     * Loads the message by id and context and forwards it to the drive. A load error shows a
     * toast; release builds leave the error code out of the text.
     */
    public void forwardPickedMessage(Activity activity, long iMsgId, long iContext) {
        Logger3.error(TAG, "forwardToCloudDisk() MessageId:", iMsgId, iContext);
        final Activity realActivity = activity;

        MessageManager.get().pickMessage(iMsgId, iContext, new IPickMessageCallback() {
            @Override
            public void onResult(int errorCode, Message message) {
                Logger3.error(TAG, "forwardToCloudDisk onResult errorcode=", errorCode, " message=[null]?", message == null);
                if (errorCode != 0) {
                    String errMsg = WwUtil.getString(StringRes3.forward_to_disk_failed);
                    if (!AppConfig.IS_RELEASE) {
                        errMsg += "errorcode=" + errorCode;
                    }
                    ToastUtil2.showWithIcon(errMsg, Drawables.icon_toast_fail);
                    return;
                }

                MessageManager.get().buildTemp(message);
                forwardToCloudDisk7(realActivity, MessageManager.get().buildTemp(message));
            }
        });
    }


    /**
     * Aborts any uploads still running, pending or paused, then deletes all the files in one
     * request. An empty list immediately gets -1, "Empty List!" and an empty array, and the method
     * returns false; callback is called there without a null check.
     */
    public boolean deleteFiles(List<QyDiskFile> fileItemList,
                               QyDiskService.IQyDiskFileListCallback callback) {

        if (WwUtil.isEmpty(fileItemList)) {
            callback.onResult(-1, "Empty List!", new QyDiskProto.FileItem[0]);
            return false;
        }

        List<String> fileIds = new ArrayList<>();
        for (QyDiskFile fileItem : fileItemList) {
            if (fileItem.isUploading()
                    || fileItem.isUploadPending()
                    || fileItem.isUploadPaused()) {
                QyDiskService.getService().AbortUpLoad(fileItem.getFileItem());
            }

            fileIds.add(fileItem.getFileId());
        }
        if (WwUtil.isEmpty(fileIds)) {
            callback.onResult(-1, "Empty List!", new QyDiskProto.FileItem[0]);
            return true;
        }

        QyDiskService.getService().DeleteFileList(fileIds.toArray(new String[WwUtil.sizeOf(fileIds)]), callback);
        return true;
    }

    /**
     * Moves the files into targetFolder with MoveFileList operation 2 and, on success, reloads the
     * target's space before calling callback. Returns false without calling callback when the list
     * is empty or the folder is null.
     */
    public boolean moveFiles(final QyDiskFile targetFolder, List<QyDiskFile> fileItemList,
                             final BiCallback<Integer, String> callback) {
        if (!WwUtil.isEmpty(fileItemList) && targetFolder != null) {
            List<String> fileIds = new ArrayList<>();
            for (QyDiskFile fileItem : fileItemList) {
                fileIds.add(fileItem.getFileId());
            }
            final String moveInfo = "batchMove " + fileItemList.size() + ", toFolder:" + targetFolder.getFileId();
            QyDiskService.getService().MoveFileList(2, fileIds.toArray(new String[WwUtil.sizeOf(fileIds)]), targetFolder.getFileId(),
                    new QyDiskService.IQyDiskFileListCallback() {
                        @Override
                        public void onResult(int errorCode, String errMsg, QyDiskProto.FileItem[] fileItems) {
                            Logger3.info(TAG, "batchMove() errorCode = ", errorCode, errMsg, WwUtil.lengthOf(fileItems), moveInfo);
                            if (errorCode == 0) {
                                QyDiskService.getService().FetchFileList(targetFolder.getSpaceId(), false);
                            }
                            if (callback != null) {
                                callback.call(errorCode, errMsg);
                            }
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * True for the five online kinds: doc, sheet, slide, form and mind map.
     */
    public final boolean isTencentOfficeEligible(QyDiskFile fileItem) {
        return fileItem.isOnlineDoc() || fileItem.isOnlineSheet() || fileItem.isOnlineSlide() || fileItem.isOnlineForm() || fileItem.isOnlineMindMap();
    }

    /**
     * Opens the access-settings page. With tx docs on, a Flutter route gets the serialized params:
     * type 4 for docs (with officeType from the doc URL when there is one), 2 for folders and 3
     * for files. The route is 130008, or 1300024 for an eligible doc when the office feature is
     * on. Otherwise docs go to the WeDoc or TcntDoc page according to their URL, and files and
     * folders go to the drive page (2 for folders, 1 for files).
     */
    public void showPermissionManagePage(Activity activity, QyDiskFile fileItem) {
        if (QyDiskLauncher.instance.isTxDocEnabled()) {
            FlutterEnterpriseDisk.DiskPermissionParam flutterParam = new FlutterEnterpriseDisk.DiskPermissionParam();
            int routeId = 130008;
            if (fileItem.isDoc()) {
                flutterParam.type = 4;
                if (fileItem.getFileItem() != null) {
                    Tcntdoc.QQDocItem docItem = TcntDocService2.getService().GetDocItemFromFileItem(fileItem.getFileItem());
                    if (docItem != null) {
                        String url = StringUtil3.fromBytes(docItem.url);
                        if (url.length() != 0) {
                            flutterParam.officeType = TcntDocService2.getService().GetTencentOfficeTypeByUrl(url);
                        }
                    }
                }
                flutterParam.id = StringUtil3.fromBytes(fileItem.getFileItem().docId);
                if (ITencentOffice.Companion.get().isTencentOfficeEnabled() && isTencentOfficeEligible(fileItem)) {
                    routeId = 1300024;
                }
            } else if (fileItem.isDirectory()) {
                flutterParam.type = 2;
                flutterParam.id = fileItem.getFileId();
            } else {
                flutterParam.type = 3;
                flutterParam.id = fileItem.getFileId();
            }
            activity.startActivity(QyDiskFlutterActivity.Companion.obtainPortraitIntent(activity, routeId, MessageNano.toByteArray(flutterParam)));
        } else if (fileItem.isDoc()) {
            // The last argument is 1 for docs that are not online docs and 0 for online ones.
            boolean isPersonal = !fileItem.isOnlineDoc();
            if (DocTypeManager.get().getWeDocUtil().isMailDocUrlInDocList(StringUtil3.fromBytes(fileItem.getFileItem().docUrl))) {
                DocTypeManager.get().startWeDocPermissionManagePage(activity, StringUtil3.fromBytes(fileItem.getFileItem().docId), fileItem.getFileItem().createrVid, isPersonal ? 1 : 0);
            } else {
                DocTypeManager.get().startTcntDocPermissionManagePage(activity, StringUtil3.fromBytes(fileItem.getFileItem().docId), fileItem.getFileItem().createrVid, isPersonal ? 1 : 0);
            }
        } else {
            boolean isDir = fileItem.isDirectory();
            DocTypeManager.get().startQyDiskPermissionManagePage(activity, StringUtil3.fromBytes(fileItem.getFileItem().fileId), fileItem.getFileItem().createrVid, isDir ? 2 : 1);
        }
    }

    /**
     * Opens the Flutter access page for a doc with type 4 and, when the URL is present, officeType
     * taken from it. The route is 1300024 when the office feature is on and doctype is 0 or 1,
     * else 130008. A null doc still opens the page, without an id.
     */
    public void showDocPermissionPage(Activity activity, Tcntdoc.QQDocItem docItem) {
        FlutterEnterpriseDisk.DiskPermissionParam flutterParam = new FlutterEnterpriseDisk.DiskPermissionParam();
        flutterParam.type = 4;
        if (docItem != null) {
            String url = StringUtil3.fromBytes(docItem.url);
            if (url.length() != 0) {
                flutterParam.officeType = TcntDocService2.getService().GetTencentOfficeTypeByUrl(url);
            }
            flutterParam.id = StringUtil3.fromBytes(docItem.docid);
        }
        int routeId = 130008;
        if (ITencentOffice.Companion.get().isTencentOfficeEnabled() && docItem != null && (docItem.doctype == 0 || docItem.doctype == 1)) {
            routeId = 1300024;
        }
        activity.startActivity(QyDiskFlutterActivity.Companion.obtainPortraitIntent(activity, routeId, MessageNano.toByteArray(flutterParam)));
    }

    /**
     * Saves the listed FTN files into the security folder. The callback is wrapped to log, and to
     * show a non-empty message as a toast when showErrorToast is set. When showAlert is set and
     * the service says the alert is due, it is marked as shown and then displayed over the top
     * page. The save goes ahead either way.
     */
    public void saveFtnFilesToSecurityFolder(List<Pair<String, String>> ftnList, int contextFrom, boolean showAlert, final boolean showErrorToast, final ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> callback) {
        com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]> parseCallback = new com.tencent.weworklocal.foundation.callback.ICommonPbParsedDataCallback<QyDiskProto.QyFileForwardInfo[]>() {

            @Override
            public void onResult(int errCode, String errMsg, QyDiskProto.QyFileForwardInfo[] data) {
                Logger3.info(TAG, "saveFtnFileToSecurityFolder onResult errCode", errCode, "errMsg", errMsg, "data size", WwUtil.countOf(data));

                if (showErrorToast && !TextUtils.isEmpty(errMsg)) {
                    ToastUtil2.showInfo(errMsg);
                }
                if (callback != null) {
                    callback.onResult(errCode, errMsg, data);
                }
            }
        };

        if (showAlert && QyDiskService.getService().isNeedShowFileSecurityAlert()) {
            Activity topActivity = ActivityTracker.getTopActivity();
            if (topActivity != null) {
                // 弹窗告知用户
                SS.reportEvent(79506103,"exposure_first_popup", 1);
                QyDiskService.getService().updateFileSecurityAlertShow(true);
                BaseDialogUtil.showDialog(topActivity, null, WwUtil.getString(StringRes3.security_alert_title), WwUtil.getString(StringRes3.security_alert_content),
                        Integer.MAX_VALUE, WwUtil.getString(StringRes3.confirm), "", false, false, (dialog, which) -> {

                });
            }
        }
        Logger3.info(TAG, "saveFtnFileToSecurityFolder files", WwUtil.sizeOf(ftnList),"createFrom", contextFrom);
        QyDiskService.getService().saveFtnFileToSecurityFolder(ftnList,contextFrom,parseCallback);
    }

    /** The personal space found by the last loadSpaceList (currentFile), or null before one has loaded. */
    public QyDiskFile getMyFileSpace() {
        return currentFile;
    }

    /** Forwards one disk file to the targets picked in data (see forwardMessageFromIntent). */
    public boolean forwardFile(Activity activity, Intent data, boolean hasCard, QyDiskFile diskFile,
                               IQyDiskFile.FileCallback callback, SendOptions options) {
        return forwardMessageFromIntent(activity, data, hasCard, diskFile, callback, options);
    }

    public boolean forwardLocalFiles(Activity activity, Intent data, List<String> pathList,
                                     SendOptions options, BiCallback<QyDiskFile, Integer> callback) {
        // Thin form of forwardLocalFilesFromIntent.
        return forwardLocalFilesFromIntent(activity, data, pathList, options, callback);
    }

    /**
     * Adds the online doc to the user's doc collection, or takes it out when it is in already
     * (collection operation 1 adds, 2 removes), and keeps the file's flag in step.
     */
    public void toggleCollect(final Activity activity, final QyDiskFile file) {
        if (file == null || !ActivityPresenter.checkNetwork(activity)) {
            return;
        }
        // The current state is read once, so both the request and the flag update follow this
        // value.
        final boolean remove = file.isCollected();
        WeDocProto.DocCollectionReq req = DocCollectionUtil.INSTANCE.buildRequest(
                StringUtil3.nullToEmpty(file.getFileId()), "");
        req.func = remove ? 2 : 1;
        TcntDocService2.getService().DocCollectionOperation(req, (errorCode, errorMsg, pbData) -> {
            Logger3.info(TAG, "toggleCollect()", errorCode, errorMsg, remove);
            if (errorCode == 0) {
                // Only a success flips the flag and notifies listeners; a failure shows a toast
                // and leaves the file unchanged.
                file.collected = !remove;
                file.notifyChanged();
            } else {
                ToastUtil2.showFailure(TextUtils.isEmpty(errorMsg) ? WwUtil.getString(R.string.operation_failed) : errorMsg);
            }
        });
    }

    /** Opens the page where the visitors' access to the file is set. */
    public void modifyShareAuth(Activity activity, QyDiskFile file) {
        if (activity == null || file == null) {
            return;
        }
        // Shows the same page as showPermissionManagePage.
        showPermissionManagePage(activity, file);
    }

    /**
     * Copies a downloaded file into the phone's downloads. A file not downloaded yet is opened,
     * which downloads it; the callback gets 0 once the copy started, -1 otherwise.
     */
    public void saveToPhone(Activity activity, QyDiskFile file, IQyDiskFile.FileCallback callback) {
        // A null page, a null file or a folder gets -1 immediately.
        if (activity == null || file == null || file.isDirectory()) {
            if (callback != null) {
                callback.onResult(-1, "", file);
            }
            return;
        }
        if (file.isDownloaded()) {
            EnterpriseDiskFileOptHelper.INSTANCE.openDownloadedFile(file);
            if (callback != null) {
                callback.onResult(0, "", file);
            }
        } else {
            EnterpriseDiskFileOptHelper.INSTANCE.openFileItem(file.getFileItem(), activity);
            if (callback != null) {
                callback.onResult(-1, "", file);
            }
        }
    }
    // The forms the drive API (QyDiskApiImpl) calls, over the members above that do the work.

    public boolean addToCollection(Activity activity, IQyDiskFile file, Callback7<Integer> callback) {
        // Returns saveFileToFavorites' value, which is false on every path; the outcome comes
        // through callback.
        return saveFileToFavorites(activity, file, callback);
    }

    public static void buildMessageItem(Activity activity, QyDiskFile file, boolean hasCard,
                                        DiskMessageItemsCallback callback) {
        // Static form of buildCloudDiskMessageItem2.
        buildCloudDiskMessageItem2(activity, file, hasCard, callback);
    }

    public void checkPermission(WwRichmessage.FileMessage fileMessage, QyDiskService.IQyGetFtnDownUrlCallback callback) {
        // Whatever the name, this overload gets the FTN download URL, not an access state.
        getFtnDownloadUrl(fileMessage, callback);
    }

    public void checkFilePermissionInfo(IMsgItem msgItem, ICommonLoginCallback callback) {
        // Checks a message's access through checkPermission(IMsgItem, ...).
        checkPermission(msgItem, callback);
    }

    public void clearCache() {
        // Clears the same five fields as clearState.
        clearState();
    }

    /** Forwards the message picked by id (in its conversation context) to the drive. */
    public void forwardToCloudDisk(Activity activity, long msgId, long context) {
        // Goes through forwardPickedMessage.
        forwardPickedMessage(activity, msgId, context);
    }

    /** Saves a local file to the personal space. */
    public boolean forwardToCloudDisk(Activity activity, String localPath, String localName) {
        return saveLocalFile(activity, localPath, localName);
    }

    public boolean forwardToCloudDisk(Activity activity, String localPath, String localName, Boolean needOpenFile) {
        // needOpenFile is passed on to QyDiskFileOpener.openUploaded.
        return saveLocalFileToCloudDisk(activity, localPath, localName, needOpenFile);
    }

    public boolean forwardToCloudDisk(Activity activity, IMsgItem msgItem) {
        // Forwards with no page params and no file item.
        return forwardToCloudDisk7(activity, msgItem);
    }

    public IMsgItem createMsgItem(QyDiskProto.FileItem fileItem) {
        // Builds a type 15 message from the file item's own store id.
        return buildFileItemMessage(fileItem);
    }

    public boolean forwardFileItemToCloudDisk(Activity activity, IMsgItem msgItem,
                                              QyDiskFragmentActivity_Params params, QyDiskProto.FileItem fileItem) {
        // Same as forwardMessageItemToCloudDisk, with no permission check first.
        return forwardMessageItemToCloudDisk(activity, msgItem, params, fileItem);
    }

    public void saveFileToMySpace(Activity activity, QyDiskProto.FileItem fileItem) {
        // Saves a file item by wrapping it as a type 15 message; see forwardFileItem.
        forwardFileItem(activity, fileItem);
    }

    public DocPermission getFileOperPermission(String fileId, String docId, String storeId, String spaceId) {
        // The four ids are passed in order as createUploadTask's four arguments, with no callback.
        return createUploadTask(fileId, docId, storeId, spaceId);
    }

    public DocPermission getFileOperPermission(String fileId, String docId, String storeId, String spaceId,
                                               FileOpCallback callback) {
        // When a callback is given, a method reference adapts it to onPermissionResult; a null
        // callback stays null.
        return new FileOpPermissionHelper(fileId, docId, storeId, spaceId,
                callback == null ? null : callback::onPermissionResult);
    }

    /** The file's share link, to the callback (the server's message when there is none). */
    public void getFileShareUrl(QyDiskFile file, final ICommonStringCallback callback) {
        QyDiskService.getService().GetFileShareUrl(file.getFileId(), "", "", (errCode, errMsg, response) -> {
            if (callback == null) {
                return;
            }
            // Only a non-empty URL counts as success. Otherwise the server's message is passed in
            // place of the URL, so callers must check the code before using the string.
            if (errCode == 0 && response != null && response.shareUrl != null && response.shareUrl.length > 0) {
                callback.onResult(errCode, new String(response.shareUrl));
            } else {
                callback.onResult(errCode, errMsg);
            }
        });
    }

    public void getFileShareUrl(QyDiskFile file) {
        // Unlike the two-argument form, this copies the link to the clipboard through
        // shareFileLink and also sets rootFolder.
        shareFileLink(file);
    }

    public void getFileShareUrlByFileIdAndStoreId(String fileId, String storeId) {
        // Copies the link for the id and store id through shareFileLinkById.
        shareFileLinkById(fileId, storeId);
    }

    public void getFileShareUrlByPathAndStoreId(String path, String storeId) {
        // Copies the link for the path through shareFileByPath.
        shareFileByPath(path, storeId);
    }

    public QyDiskFile getSelectCloudDiskFile() {
        return selectCloudDiskFile;
    }

    public void setSelectCloudDiskFile(QyDiskFile file) {
        this.selectCloudDiskFile = file;
    }

    public List<QyDiskFile> getSelectCloudDiskFileList() {
        // A list of zero or one file: the selected file, when one is set.
        List<QyDiskFile> list = new ArrayList<>();
        if (selectCloudDiskFile != null) {
            list.add(selectCloudDiskFile);
        }
        return list;
    }

    public IMsgItem getSelectMessageItem() {
        // Same field as getPendingItem.
        return getPendingItem();
    }

    public void setSelectMessageItem(IMsgItem msgItem) {
        setPendingItem(msgItem);
    }

    public void setLongFileId(String longFileId) {
        // Sets currentFileId, which the share-link calls then use in place of the id passed in.
        setCurrentFileId(longFileId);
    }

    public void goQyDiskFileNoAuth(Activity activity, WwRichmessage.FileMessage fileMessage) {
        // Opens the access-apply page and finishes the current page; see showAuthApplyPage.
        showAuthApplyPage(activity, fileMessage);
    }

    public boolean isCanForwardToCloudDisk(IMsgItem msgItem) {
        // Same rules as canForwardItem.
        return canForwardItem(msgItem);
    }

    public static boolean isSelectFileSupport() {
        // Same checks as isQyDiskSupported.
        return isQyDiskSupported();
    }
}
