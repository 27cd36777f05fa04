/*
 * Hosts a web-rendered document preview and editor inside a DocPreviewWebView and connects the
 * page's callbacks to native screens, dialogs and services. The static factories pack a
 * DocPreviewActivity_Params into an Intent, either from a serialized doc item or from a doc URL
 * whose docid, scode and type query parameters are parsed here. initData reads those params back,
 * and initWebData then loads the URL. initView wires the listeners and starts initShareInfo, whose
 * asynchronous callbacks set the creator vid, the more-menu helper and the readiness of the
 * top-bar button. The page then drives the activity through DocPreviewViewListener methods for
 * authority, comments, group chats, images, clipboard and keyboard, while tool bars and panels
 * change through delayed MyHandler messages. bindView must run before initData, because
 * initWebData, initView and onDestroy all dereference webView and docPreviewView.
 */
package com.tencent.wework.wedoc.controller;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.notification.NotificationInfo;
import com.tencent.wework.foundation.model.pb.Sharecodeinfo;
import com.tencent.wework.foundation.model.pb.Tcntdoc;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.office.editor.collaborator.DocOnlineReaderActivity;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.api.QyDiskType;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.wedoc.R;
import com.tencent.wework.wedoc.listener.DocPreviewViewListener;
import com.tencent.wework.wedoc.model.DocManager;
import com.tencent.wework.wedoc.model.DocPreviewState;
import com.tencent.wework.wedoc.model.ExcelPreviewState;
import com.tencent.wework.wedoc.model.api.DocPreviewActivity_Params;
import com.tencent.wework.wedoc.model.api.IDocUtil;
import com.tencent.wework.wedoc.tcntdoc2.view.TcntDocPreviewView;
import com.tencent.wework.wedoc.utils.CommentsEditBarHelper;
import com.tencent.wework.wedoc.utils.DocUtil;
import com.tencent.wework.wedoc.utils.DocUtilFactory;
import com.tencent.wework.wedoc.utils.JsApiUtils;
import com.tencent.wework.wedoc.utils.PreviewMoreMenuHelper;
import com.tencent.wework.wedoc.utils.PreviewViewListenerHelper;
import com.tencent.wework.wedoc.utils.WeDocCacheManager;
import com.tencent.wework.wedoc.utils.WeDocUtil;
import com.tencent.wework.wedoc.views.DocPreviewView;
import com.tencent.wework.wedoc.views.DocPreviewWebView;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ISendMessageCallback;
import com.tencent.weworklocal.foundation.callback.ITcntGetJumpUrlCallback;
import com.tencent.weworklocal.foundation.logic.MailDocService;
import com.tencent.weworklocal.foundation.logic.QyDiskService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Message;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

import unnamed.ConversationItem2;
import unnamed.Logger2;
import unnamed.StringUtil;
import unnamed.PermissionHelper;
import unnamed.ShareUrlCallback;
import unnamed.ContactSelectRouter;
import unnamed.QyDiskProvider;
import unnamed.StringUtils3;
import unnamed.DocCacheManager;
import unnamed.StringUtil3;
import unnamed.Logger3;
import unnamed.PreviewTpfListener;
import unnamed.TPFEventListener;
import unnamed.DialogListItem;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.AlertDialogUtil;
import unnamed.ImageUtils;
import unnamed.ThreadUtil;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.JsBridge2;
import unnamed.MessageManager;
import unnamed.AccountProvider;
import unnamed.SensitiveInfoHook;
import unnamed.ITcntDocService;
import unnamed.KeyboardHeight;
import unnamed.ConversationManager2;

/**
 * Receives keyboard show and hide states from the root layout, editor actions from the preview
 * view, page callbacks through DocPreviewViewListener, and comment-text state through
 * ICommentsEditState. Most of its mutable state sits in instance fields that these callbacks read
 * and write on the main thread.
 */
public class DocPreviewActivity extends SuperActivity implements KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener, TextView.OnEditorActionListener, DocPreviewViewListener, CommentsEditBarHelper.ICommentsEditState {
    /**
     * The key under which obtainIntent stores the parcelable params and from which initData reads
     * them back.
     */
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    private static final String TAG = "DocPreviewActivity";
    public static final String WE_DOC_ALREADY_CLEARD_CACHE_302 = "we_doc_already_cleard_cache_302";
    /**
     * The suffix that setUA joins, after a single space, onto the web view's current user-agent
     * string.
     */
    private static final String WX_UA = "MicroMessenger/7.0.1";
    /**
     * Static, so every instance shares it. It holds the most recently fetched page title with
     * double quotes removed. It is written by the title callbacks, by handleDiscussData and by
     * handNewConfirmPage, and onGainDocLink reads it when no doc item exists.
     */
    public static String mTitle = "";
    /**
     * Static. It holds the milliseconds from the start of initLayout (mStartTime) to the end of
     * initView.
     */
    public static long mWebviewPrepareTime = 0;
    /**
     * Subscribed in initData and unsubscribed in onDestroy. onTPFEvent acts only on this topic and
     * only when msgCode is 1.
     */
    private static final String[] EVENT_TOPICS = {"topic_network_change"};
    public DocPreviewView docPreviewView;
    /**
     * Created in initData, so it is null before then. sendHandlerEmptyMessageDelayed and
     * removeHandlerMessages check it for that reason.
     */
    private MyHandler mHandler;
    private KeyboardListenerRelativeLayout rootMainLayout;
    public DocPreviewWebView webView;
    /**
     * The creator's vid. It comes either from the doc item or from the share-code info, and in the
     * share-code case it is set only once the asynchronous GetShareInfo callback arrives.
     * isCreator compares it with the current account vid, so until then it stays 0.
     */
    public long mCreateVid = 0;
    public long mStartTime = 0;
    public boolean shouldShowPermissionMenuFromShareCode = false;
    public boolean shouldShowCommentsListMenu = false;
    public boolean shouldShowSearchListMenu = false;
    /**
     * The permission level reported by the page through onAuthorityChanged. The code checks the
     * values -1, 10 and 20: at 20 or more, the history record and the reminder bar are allowed,
     * and 10 changes how the tool bar and the search bar behave.
     */
    public int authority = 0;
    /**
     * The form link URL from the latest authority JSON, or empty. Menu entry 25 passes it to
     * sheetUnlinkForm.
     */
    public String formLinkUrl = "";
    /**
     * Set to true once share info or a usable jump URL has arrived. refreshTopbarState enables
     * button 128 only when this is true or the doc was opened from a copy.
     */
    private boolean mShareInfoReady = false;
    public boolean mIsHidedLoading = false;

    private int mAuthority;
    /**
     * The placeholder from the previous sheet-format sync. When the next sync reports the same
     * placeholder, onSyncExcelFormat keeps the edit-bar text instead of overwriting it.
     */
    private String lastExcelPlaceHolder = "";
    /**
     * The message topic that subscribeTopics registers itpfEventListener for, two seconds after
     * group chats are registered. onDestroy unsubscribes it.
     */
    public String[] topic = {"wework.msg.event"};
    /**
     * mMainId and mDiscussContent are filled by handleDiscussData just before the contact picker
     * opens with request 259. handleDiscussMsgForward reads them when that picker returns.
     */
    public String mMainId;
    public String mDiscussContent;
    /**
     * The group chats bound to this doc, in the order they were registered. GroupChatInfo.equals
     * compares only convId, so the contains check in registerGroupChat keeps at most one entry per
     * convId.
     */
    public ArrayList<GroupChatInfo> mGroupChatInfoList = new ArrayList<>();
    /**
     * Updated from the page's usersLength. clickTopBarRightButton reports a different event when
     * more than one reader is online.
     */
    public int mOnlineReaderNum = 0;
    /**
     * Null until a GetShareInfo callback parses it. Link, forward and permission actions fall back
     * to it when the params carry no doc id or doc item.
     */
    private Sharecodeinfo.ShareCodeInfo mShareCodeInfo;
    /**
     * True while the page reports that the title has focus. onKeyboardStateChanged then skips
     * hiding the doc tool bar.
     */
    public boolean mIsFocusTitle = false;
    /**
     * Built in initShareInfo, possibly inside an asynchronous callback. Send, favourite, share and
     * forward actions do nothing while it is still null.
     */
    private PreviewMoreMenuHelper mPreviewMoreMenuHelper;
    /**
     * Set by onSyncExcelFormat when the sheet reports no text and no placeholder. While it is set,
     * tool type 1 in onToolBarClicked does not open the keyboard.
     */
    private boolean mIsRowColSelectMode = false;
    /**
     * Starts at -2, the hidden state handled in onKeyboardStateChanged. A first report of the
     * hidden state is therefore treated as no change and ignored.
     */
    private int mKeyBoardState = -2;// 记录键盘状态

    /**
     * Starts as an empty default so fields can be read before initData. initData replaces it with
     * the Intent's params or with a fresh default, so it is never null after that.
     */
    public DocPreviewActivity_Params mParams = new DocPreviewActivity_Params();

    /**
     * Every create* factory ends here. initData reads the params back from the extra stored under
     * EXTRA_KEY_INTENT_DATA_PARAMS.
     */
    public static Intent obtainIntent(final Context context, final DocPreviewActivity_Params params) {
        final Intent intent = new Intent(context, DocPreviewActivity.class);
        intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, params);
        return intent;
    }

    /**
     * handleMessage matches these values as literal numbers. It has no case for 109, so a message
     * with that code does nothing.
     */
    public interface MsgCode {
        int MSG_CODE_SHOW_TOOLS_PANEL = 100;
        int MSG_CODE_SHOW_TOOLS_BAR = 101;
        int MSG_CODE_HIDE_TOOLS_PANEL = 102;
        int MSG_CODE_HIDE_TOOLS_BAR = 103;
        int MSG_CODE_EDIT_BAR_FOCUS = 104;
        int MSG_CODE_SHOW_COMMENT_INPUT = 107;
        int MSG_CODE_HIDE_COMMENT_INPUT = 108;
        int MSG_CODE_SHOW_COMMENT_EDIT_TEXT = 109;
    }

    /**
     * onActivityResult switches on these values as literals, together with 1001, which
     * startSystemAlbum uses for the album.
     */
    public static class RequestCode {
        public static final int REQUEST_CODE_FORWARD = 257;
        public static final int REQUEST_CODE_INSERT_FROM_ALBUM = 258;
        public static final int REQUEST_CODE_DOC_DISCUSS = 259;
        public static final int REQUEST_CODE_CONFIRM_READ = 260;
        public static final int REQUEST_CODE_ADD_ATTACH_DOC = 261;
        public static final int REQUEST_CODE_ADD_ATTACH_WEDRIVE = 262;
    }

    /**
     * The last tool type chosen in onToolBarClicked other than 1 and 7, or 0 when there is none.
     * It is reset to 0 when the keyboard shows. When the keyboard hides while it is greater than
     * 0, the tool panel is shown again instead of the layout being restored.
     */
    public int mToolBarSelectedType = 0;

    public interface IOnTitleUpdate {
        void update(String title);
    }

    /**
     * A listener that receives events for the topic array. It is subscribed in subscribeTopics and
     * unsubscribed in onDestroy.
     */
    public TPFEventListener itpfEventListener = new PreviewTpfListener(this);

    /**
     * Opens from the doc list. The item is kept as protobuf bytes so that later code can parse its
     * title, url, creator and doc type again. The static WeDocUtil.startTime is stamped here, so
     * the elapsed times that the lifecycle methods log are measured from this call.
     */
    public static Intent createIntentForMailDoc(Context context, Tcntdoc.QQDocItem item, String tcntUrl, boolean selected, long mailConvId, boolean fromGalleVia, boolean isFromDrawe) {
        Logger3.info(TAG, "init from doc list", "doc Item ", item.toString(), "url ", tcntUrl, "isSelected ", selected);
        WeDocUtil.startTime = System.currentTimeMillis();
        DocPreviewActivity_Params mParams1 = new DocPreviewActivity_Params();
        mParams1.isFromDocList = true;
        mParams1.docItem = MessageNano.toByteArray(item);
        mParams1.mailDocId = StringUtil3.toStr(item.docid);
        mParams1.mailDocType = item.doctype;
        mParams1.mailShareCode = StringUtil3.toStr(item.docShareCode);
        mParams1.mailDocUrl = tcntUrl;
        mParams1.isCreator = item.iscreator;
        mParams1.isSelected = selected;
        mParams1.conversationId = mailConvId;
        mParams1.fromGalleVia = fromGalleVia;
        mParams1.isFromDrawer = isFromDrawe;
        return obtainIntent(context, mParams1);
    }

    /**
     * A favoriteLocalId above 0 turns menu entry 3 into cancel-favourite and makes that entry call
     * cancelFavoriteDoc with this id.
     */
    public static Intent createIntentForFavourite(Context context, String tcntUrl, long mailConvId, int favoriteLocalId) {
        Logger3.info(TAG, "init from collection", "url ", tcntUrl, "convId ", mailConvId, "favId ", favoriteLocalId);
        WeDocUtil.startTime = System.currentTimeMillis();
        DocPreviewActivity_Params mParams1 = new DocPreviewActivity_Params();
        mParams1.isFromDocList = false;
        mParams1.mailDocUrl = tcntUrl;
        mParams1.mailShareCode = getMailDocUrlShareCode(tcntUrl);
        mParams1.mailDocType = getMailDocType(tcntUrl);
        mParams1.mailDocId = getMailDocUrlDocId(tcntUrl);
        mParams1.conversationId = mailConvId;
        mParams1.favoriteLocalId = favoriteLocalId;
        return obtainIntent(context, mParams1);
    }

    /**
     * Like the other favourite factory, but without a conversation id. It carries the flag that
     * shouldDisallowFloatingView returns.
     */
    public static Intent createIntentForFavourite(Context context, String tcntUrl, boolean shouldDisallowFloatingView) {
        Logger3.info(TAG, "init from collection", "url ", tcntUrl, "shouldDisallowFloatingView", shouldDisallowFloatingView);
        WeDocUtil.startTime = System.currentTimeMillis();
        DocPreviewActivity_Params mParams1 = new DocPreviewActivity_Params();
        mParams1.isFromDocList = false;
        mParams1.mailDocUrl = tcntUrl;
        mParams1.mailShareCode = getMailDocUrlShareCode(tcntUrl);
        mParams1.mailDocType = getMailDocType(tcntUrl);
        mParams1.mailDocId = getMailDocUrlDocId(tcntUrl);
        mParams1.shouldDisallowFloatingView = shouldDisallowFloatingView;
        return obtainIntent(context, mParams1);
    }

    /**
     * A copied doc is treated as owned by the current account. isFromCopy also lets
     * refreshTopbarState enable button 128 before any share info arrives.
     */
    public static Intent createIntentForDocFromCopy(Context context, String tcntUrl, long mailConvId) {
        Logger3.info(TAG, "init from copy doc", "url ", tcntUrl, "convId ", mailConvId);
        WeDocUtil.startTime = System.currentTimeMillis();
        DocPreviewActivity_Params mParams1 = new DocPreviewActivity_Params();
        mParams1.isFromDocList = false;
        mParams1.mailDocUrl = tcntUrl;
        mParams1.mailShareCode = getMailDocUrlShareCode(tcntUrl);
        mParams1.mailDocType = getMailDocType(tcntUrl);
        mParams1.mailDocId = getMailDocUrlDocId(tcntUrl);
        mParams1.conversationId = mailConvId;
        mParams1.isCreator = true; // copy doc 页面，都设置成全权限
        mParams1.creatorVid = AccountProvider.getInstance().getCurrentVid();
        mParams1.isFromCopy = true;
        return obtainIntent(context, mParams1);
    }

    /**
     * Opens from a conversation link. The doc id, share code and type all come from the URL's
     * query parameters, and there is no doc item.
     */
    public static Intent createIntentForMailDoc(Context context, String tcntUrl, long mailConvId) {
        Logger3.info(TAG, "init from conversation", "url ", tcntUrl, "convId ", mailConvId);
        WeDocUtil.startTime = System.currentTimeMillis();
        DocPreviewActivity_Params mParams1 = new DocPreviewActivity_Params();
        mParams1.isFromDocList = false;
        mParams1.mailDocUrl = tcntUrl;
        mParams1.mailShareCode = getMailDocUrlShareCode(tcntUrl);
        mParams1.mailDocType = getMailDocType(tcntUrl);
        mParams1.mailDocId = getMailDocUrlDocId(tcntUrl);
        mParams1.conversationId = mailConvId;
        return obtainIntent(context, mParams1);
    }

    /**
     * Reads the type query parameter. For example, "…?docid=a&type=1" gives 1. A missing parameter
     * gives 0, and a non-numeric value or a URL that cannot be parsed is caught, logged and also
     * gives 0.
     */
    public static int getMailDocType(String tcntUrl) {
        int officeType = 0;
        try {
            String type = Uri.parse(tcntUrl).getQueryParameter("type");
            if (type == null) {
                officeType = Integer.parseInt("0");
                return officeType;
            }
            officeType = Integer.parseInt(type);
        } catch (Exception e) {
            Logger2.error(TAG, "getMailDocType ", e);
            officeType = Integer.parseInt("0");
        }
        return officeType;
    }

    /**
     * Returns the docid query parameter, or "" when the parameter is absent or parsing throws.
     */
    public static String getMailDocUrlDocId(String tcntUrl) {
        try {
            String docid = Uri.parse(tcntUrl).getQueryParameter("docid");
            if (docid == null) {
                String usesrt = "";
                return usesrt;
            }
            return docid;
        } catch (Exception e) {
            Logger3.error(TAG, "getMailDocUrlDocId ", e);
            return "";
        }
    }

    /**
     * Returns the scode query parameter, or "" when the parameter is absent or parsing throws.
     */
    public static String getMailDocUrlShareCode(String tcntUrl) {
        try {
            String scode = Uri.parse(tcntUrl).getQueryParameter("scode");
            if (scode == null) {
                String usesrt = "";
                return usesrt;
            }
            return scode;
        } catch (Exception e) {
            Logger2.error(TAG, "getTcntUrlShareCode ", e);
            return "";
        }
    }

    /**
     * Holds the activity only through a WeakReference, so delayed messages still queued after the
     * activity is gone do not keep it alive. Once it has been collected, messages are dropped, and
     * onDestroy also clears the queue.
     */
    public static class MyHandler extends Handler {
        public WeakReference<DocPreviewActivity> mActivityReference;

        public MyHandler(DocPreviewActivity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(android.os.Message msg) {
            if (mActivityReference.get() != null) {
                mActivityReference.get().handleMessage(msg);
            }
        }
    }

    /**
     * Maps each MsgCode value onto a DocPreviewView call. Every branch needs docPreviewView and
     * does nothing when it is null. Unknown codes, including 109, fall through to the default and
     * are ignored.
     */
    public void handleMessage(android.os.Message msg) {
        switch (msg.what) {
            case 100:
                if (docPreviewView != null) {
                    docPreviewView.showToolPanel();
                    return;
                }
                return;
            case 101:
                if (docPreviewView != null) {
                    docPreviewView.showToolBar(false);
                    return;
                }
                return;
            case 102:
                if (docPreviewView != null) {
                    docPreviewView.hideToolPanel();
                    return;
                }
                return;
            case 103:
                if (docPreviewView != null) {
                    docPreviewView.hideToolBar(false);
                    return;
                }
                return;
            case 104:
                if (docPreviewView != null) {
                    docPreviewView.focusToolEditBar();
                    return;
                }
                return;
            case 107:
                if (docPreviewView != null) {
                    docPreviewView.setCommentsLayoutVisible(true);
                    return;
                }
                return;
            case 108:
                if (docPreviewView != null) {
                    docPreviewView.setCommentsLayoutVisible(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * The content layout that initLayout inflates. It is a public method, so a subclass can supply
     * another layout.
     */
    public int baseContentLayout() {
        return R.layout.activity_mail_doc_preview;
    }

    /**
     * Builds the more-menu entries in display order, and their ids are the ones matched in
     * onItemMoreClicked. For example, a non-creator opening from the doc list with no favourite id
     * gets forward (1), get link (2), favourite (3), optionally save to disk (18), remove (8) and
     * share (5). A creator gets no remove entry but gets permission management (6).
     */
    public List<DialogListItem> getMoreMenuList() {
        List<DialogListItem> list = new ArrayList<>();
        list.add(new DialogListItem(WwUtil.getString(R.string.common_forward), 1));
        if (needGalleVia()) {
            list.add(new DialogListItem(WwUtil.getString(R.string.doc_preview_more_confirm_read), 17));
        }
        list.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_get_link), 2));
        // When the doc was opened from favourites (favoriteLocalId above 0), the entry keeps id 3
        // but reads as cancel-favourite.
        if (mParams == null || mParams.favoriteLocalId <= 0) {
            list.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_collection), 3));
        } else {
            list.add(new DialogListItem(WwUtil.getString(R.string.web_link_op_cancel_favorite), 3));
        }
        // The save-to-disk entry appears only for mail-doc URLs and only when the cloud-disk app
        // is enabled. Its label has a name substituted by the provider.
        if (mParams != null && DocUtilFactory.getTnctDocUtil().isMailDocUrl(mParams.mailDocUrl)) {
            // 仅到企业微盘
            if (QyDiskProvider.getInstance().isCloudDiskAppEnabled()) {
                list.add(new DialogListItem(QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(R.string.doc_save_to_qydisk)), 18));
            }
        }
        // The remove entry (id 8) is offered only to non-creators who opened the doc from the doc
        // list.
        if (!isCreator() && mParams != null && mParams.isFromDocList) {
            list.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_remove), 8));
        }
        list.add(new DialogListItem(WwUtil.getString(R.string.common_share_to_wx), 5));
        if (isShowPermissinManagePage()) {
            list.add(new DialogListItem(WwUtil.getString(R.string.tcnt_doc_authority_manage), 6));
        }
        // The minimize entry (id 16) depends on a build-time config flag.
        if (AppConfig.SHOW_MINIMIZE_MENU) {
            list.add(new DialogListItem("最小化", 16));
        }
        return list;
    }

    public boolean isShowPermissinManagePage() {
        return isCreator();
    }

    /**
     * Compares mCreateVid with the current account's vid. While mCreateVid is still 0, before
     * share info arrives, this is true only if the current vid is also 0.
     */
    public boolean isCreator() {
        return mCreateVid == AccountProvider.getInstance().getCurrentVid();
    }

    public static void onCreateDocConfirm(Context context, int requestCode) {
    }

    /**
     * Only appends the URL. The width and height arguments are accepted but not used here.
     */
    public void addImageUrl(ArrayList<String> imageIdList, int width, int height, String url) {
        imageIdList.add(url);
    }

    @Override
    public void notifyCommentActionToNative(String json, String callbackId) {
    }

    /**
     * Opens the chat bound to a page group-chat entry. convId is either "Room:<roomId>", which
     * opens a room conversation of type 1, or "Person:<vid>:<vid>". For example, with current vid
     * 100, "Person:100:200" opens the chat with 200. Any exception, such as bad JSON or a missing
     * local conversation, is swallowed, and then the unread reset is skipped too.
     */
    @Override
    public void invokeGroupChat(String json) {
        try {
            String convId = new JSONObject(json).getString("convId");
            String[] ids = convId.split(":");
            if (ids[0].equals("Room")) {
                long roomConvId = Long.valueOf(ids[1]);
                ConversationItem2 conversation = ConversationManager2.getInstance().getConversationItem(1, roomConvId, 0L);
                MessageManager.getInstance().startActivityById_MessageListActivity(this, conversation.getId(), 0L, null, false, true, false, MessageManager.getInstance().inTaskList(getTaskId()), false, Integer.valueOf(1), null);
            } else if (ids[0].equals("Person")) {
                // Starts a chat for every vid after the prefix that is not the current user's. If
                // neither vid is the current user's, two chats are started.
                for (int i = 1; i < ids.length; i++) {
                    if (AccountProvider.getInstance().getCurrentVid() != Long.valueOf(ids[i]).longValue()) {
                        long personVid = Long.valueOf(ids[i]).longValue();
                        ConversationItem2 conversation2 = ConversationManager2.getInstance().getConversationItem(0, personVid, 0L);
                        MessageManager.getInstance().startActivityById_MessageListActivity(this, conversation2.getId(), 0L, null, false, true, false, MessageManager.getInstance().inTaskList(getTaskId()), false, Integer.valueOf(1), null);
                    }
                }
            }
            // Reached only when the chat opened without an exception. It clears the unread badge
            // for this convId on the page.
            updateUnread(convId);
        } catch (Throwable th) {
        }
    }

    /**
     * Sets unread to 0 on every entry whose convId matches exactly, then pushes the whole list,
     * not only the changed entry, to the page.
     */
    private void updateUnread(String convId) {
        Iterator<GroupChatInfo> it = this.mGroupChatInfoList.iterator();
        while (it.hasNext()) {
            GroupChatInfo info = it.next();
            if (info.convId.equals(convId)) {
                info.unread = 0;
            }
        }
        updateGroupChat(getUpdateGroupChatJsonString());
    }

    /**
     * Deletes through the doc service and handles the result in the callback. On error code 0 it
     * shows a toast, finishes the activity, and reports under the doc util's report id, with xls
     * counters when docType is 1 and doc counters otherwise. When that report id is -1, one more
     * report goes to the fixed id. Any other code only shows the failure toast.
     */
    private void doDeleteDoc(final String docId, final int docType) {
        getService().DeleteOneTcntDoc(docId, new ICommonStringCallback() {
            @Override
            public void onResult(int error_code, String son) {
                if (error_code == 0) {
                    ToastUtil2.showText(WwUtil.getString(R.string.common_delete_success), 0);
                    DocPreviewActivity.this.finish();
                    if (docType == 1) {
                        SS.report(DocPreviewActivity.this.getDocUtil(DocPreviewActivity.this.mParams.mailDocUrl).getReportId(), "xls_del", 1);
                        if (DocPreviewActivity.this.getDocUtil(DocPreviewActivity.this.mParams.mailDocUrl).getReportId() == -1) {
                            SS.report(79505456, "wxdoc_delete_xls", 1);
                            return;
                        }
                        return;
                    }
                    SS.report(DocPreviewActivity.this.getDocUtil(DocPreviewActivity.this.mParams.mailDocUrl).getReportId(), "doc_del", 1);
                    if (DocPreviewActivity.this.getDocUtil(DocPreviewActivity.this.mParams.mailDocUrl).getReportId() == -1) {
                        SS.report(79505456, "wxdoc_delete_doc", 1);
                        return;
                    }
                    return;
                }
                ToastUtil2.showText(WwUtil.getString(R.string.common_delete_failed), 0);
            }
        });
    }

    /**
     * Strips double quotes from the title, then reads content, with U+FFFD replacement characters
     * removed, and mainid from the page JSON. It opens the forward picker with request 259, whose
     * result handleDiscussMsgForward consumes using these two fields. If a key is missing, the
     * JSONException is logged and no picker opens.
     */
    private void handleDiscussData(String json, String title) {
        mTitle = title.replace("\"", "");
        try {
            JSONObject jobject = new JSONObject(json);
            mDiscussContent = jobject.getString("content").replaceAll("\ufffd", "");
            mMainId = jobject.getString("mainid");
            ContactSelectRouter.getInstance().openSelectForDocDiscussForward(this, 259, 1, 0L, mTitle, mDiscussContent, 0);
        } catch (JSONException e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * Returns the text of the first clip item. A null clip, an empty clip or an item without text
     * all throw inside the try, so the method returns "" instead.
     */
    @NonNull
    private String getPasteText(ClipData clipData) {
        String clipStringTmp = "";
        try {
            ClipData.Item item = clipData.getItemAt(0);
            if (item != null) {
                clipStringTmp = item.getText().toString();
            }
        } catch (Exception e) {
        }
        return clipStringTmp;
    }

    /**
     * Always false, so menu entry 17 (confirm read) is never added here.
     */
    private boolean needGalleVia() {
        return false;
    }

    /**
     * Fetches the page title asynchronously, hands it to the callback and then gives focus back to
     * the web view. Callers strip double quotes from the value they receive. The callback runs
     * later, so code placed after this call does not yet see the new title.
     */
    private void getRefreshedTitle(final IOnTitleUpdate callback) {
        this.webView.getTitle(new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String title) {
                callback.update(title);
                DocPreviewActivity.this.webView.requestFocus();
            }
        });
    }

    /**
     * Serializes the group chat list as a JSON array of objects with convId, name, avatar and
     * unread. If any put fails, it logs the error and returns "".
     */
    private String getUpdateGroupChatJsonString() {
        JSONArray groupChats = new JSONArray();
        try {
            Iterator<GroupChatInfo> it = this.mGroupChatInfoList.iterator();
            while (it.hasNext()) {
                GroupChatInfo info = it.next();
                JSONObject groupChat = new JSONObject();
                groupChat.put("convId", info.convId);
                groupChat.put("name", info.name);
                groupChat.put("avatar", info.avatar);
                groupChat.put("unread", info.unread);
                groupChats.put(groupChat);
            }
            Logger3.info(TAG, "getUpdateGroupChatJsonString: ", groupChats.toString());
            return groupChats.toString();
        } catch (Exception e) {
            Logger3.error(TAG, "getUpdateGroupChatJsonString: ", e);
            return "";
        }
    }

    /**
     * When the page is ready, it first asks the page for online-reader info and opens the record
     * screen with it. Otherwise it opens the screen at once with an empty info string.
     */
    private void gotoViewRecord() {
        if (webView.isReady()) {
            webView.getOnlineReaderInfo(s -> {
                openViewRecord(s);
            });
        } else {
            gotoViewRecord("");
        }
    }

    private void openViewRecord(String onlineReaderInfo) {
        Logger3.info(TAG, "getOnlineReaderInfo", onlineReaderInfo);
        gotoViewRecord(onlineReaderInfo);
    }

    /**
     * Falls back to empty doc id and share code when mParams is null. The last argument is true
     * only for authority 20 or above.
     */
    private void gotoViewRecord(String onlineReaderInfo) {
        String docId = "";
        String scode = "";
        if (mParams != null) {
            docId = mParams.mailDocId;
            scode = mParams.mailShareCode;
        }
        DocOnlineReaderActivity.launch(this, onlineReaderInfo, docId, scode, authority >= 20);
    }

    /**
     * The one-element arrays act as output holders because this runs inside a lambda. A title that
     * arrives as the text "null" is replaced with the doc item title or the share info title. The
     * summary gets an xls or doc prefix by type 1 or other. If neither a doc item nor share info
     * exists, the summary stays "" from onForwardMsg. The multi-forward picker opens with request
     * 257, and handleMailDocForward handles its result.
     */
    private void buildForwardIntent(String[] titleW, CharSequence[] titleTxt2, Intent intent, String title) {
        titleW[0] = title.replace("\"", "");
        if (mParams != null && mParams.docItem != null) {
            if (titleW[0].equals("null")) {
                try {
                    titleW[0] = StringUtil3.toStr(Tcntdoc.QQDocItem.parseFrom(mParams.docItem).title);
                } catch (Exception e) {
                    Logger3.error(TAG, e);
                }
            }
            if (mParams.mailDocType == 1) {
                titleTxt2[0] = TextUtils.concat(new CharSequence[]{WwUtil.getString(R.string.conversation_summary_tcnt_doc_excel), titleW[0]});
            } else {
                titleTxt2[0] = TextUtils.concat(new CharSequence[]{WwUtil.getString(R.string.conversation_summary_tcnt_doc), titleW[0]});
            }
            intent.putExtra("QQDocItem", mParams.docItem);
        } else if (mShareCodeInfo != null) {
            if (titleW[0].equals("null")) {
                titleW[0] = StringUtil3.toStr(mShareCodeInfo.title);
            }
            if (mShareCodeInfo.docType == 1) {
                titleTxt2[0] = TextUtils.concat(new CharSequence[]{WwUtil.getString(R.string.conversation_summary_tcnt_doc_excel), titleW[0]});
            } else {
                titleTxt2[0] = TextUtils.concat(new CharSequence[]{WwUtil.getString(R.string.conversation_summary_tcnt_doc), titleW[0]});
            }
        }
        // The extra per-type reports and the DocReport call with code 7 happen only when the doc
        // util's report id is -1, and only for doc types 0 and 1.
        if (getDocUtil(mParams.mailDocUrl).getReportId() == -1 && mParams.mailDocType == 1) {
            SS.report(79505456, "wxdoc_forward_xls_phone", 1);
            QyDiskService.getService().DocReport(7, new String[]{mParams.mailDocId});
        } else if (getDocUtil(mParams.mailDocUrl).getReportId() == -1 && mParams.mailDocType == 0) {
            SS.report(79505456, "wxdoc_forward_doc_phone", 1);
            QyDiskService.getService().DocReport(7, new String[]{mParams.mailDocId});
        }
        SS.report(79505456, "wxdoc_forward_editor", 1);
        ContactSelectRouter.getInstance().openSelectForMsgForwardSurpportMulti(this, 257, 1, 0L, 0L, null, null, titleTxt2[0].toString(), intent);
        if (getDocUtil(mParams.mailDocUrl).getReportId() == -1) {
            SS.report(79505456, "doc_mobile_chat_picker_view", 1);
        }
    }

    /**
     * Builds a QQDocItem from the refreshed title, the creator vid and the params, returns it as
     * extra_key_return_data with RESULT_OK, and finishes. The url comes from mailDocUrl, or from
     * the stored doc item when mailDocUrl is null. If that parse fails, the url keeps the
     * message's default value and the item is still returned.
     */
    private void handNewConfirmPage() {
        Tcntdoc.QQDocItem newDocItem = new Tcntdoc.QQDocItem();
        getRefreshedTitle(title -> {
            mTitle = title.replace("\"", "");
            newDocItem.title = mTitle.getBytes();
            newDocItem.creatorId = mCreateVid;
            try {
                newDocItem.url = mParams.mailDocUrl == null ? Tcntdoc.QQDocItem.parseFrom(mParams.docItem).url : mParams.mailDocUrl.getBytes();
            } catch (InvalidProtocolBufferNanoException e) {
                Logger3.error(TAG, e);
            }
            newDocItem.docid = mParams.mailDocId.getBytes();
            newDocItem.doctype = mParams.mailDocType;
            WeDocListAdapter.BaseItemData itemData = new WeDocListAdapter.BaseItemData();
            itemData.qqDocItem = newDocItem;
            itemData.title = mTitle;
            Intent intent = new Intent();
            intent.putExtra("extra_key_return_data", itemData);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }

    /**
     * Reads the doc picked by the picker for request 261. The link is inserted only when title,
     * url and docId are all non-null. url stays null when the item has no qqDocItem, and a null
     * Intent or a parse error is logged, so nothing is inserted.
     */
    private void handleAddDoc(Intent data) {
        String title = null;
        String url = null;
        String docId = null;
        try {
            WeDocListAdapter.BaseItemData itemData = (WeDocListAdapter.BaseItemData) data.getParcelableExtra("extra_key_return_data");
            title = itemData.title;
            docId = itemData.getDocId();
            if (itemData.qqDocItem != null) {
                url = StringUtil.decode(itemData.qqDocItem.url);
            }
        } catch (Exception e) {
            Logger3.error(TAG, "handleAddDoc error:", e);
        }

        if (title != null && url != null && docId != null) {
            Logger3.info(TAG, "handleAddDoc title = " + title + " url " + url);
            SS.report(79505456, "toolbar_insert_wedoclist_finish_m", 1);
            webView.addWeDocLink(url, title, docId);
        }
    }

    /**
     * Reads the drive file picked for request 262 from the result extras. All four strings must be
     * present. isDoc, which defaults to false, inserts a doc link keyed by fileId, and otherwise a
     * drive link that also carries spaceId.
     */
    private void handleAddWeDriveFile(Intent data) {
        String fileShareUrl = null;
        String fileName = null;
        String fileId = null;
        String spaceId = null;
        boolean isDoc = false;
        try {
            Bundle bundle = data.getExtras();
            fileShareUrl = bundle.getString("fileShareUrl");
            fileName = bundle.getString("fileName");
            fileId = bundle.getString("fileId");
            spaceId = bundle.getString("spaceId");
            isDoc = bundle.getBoolean("isDoc",false);

        } catch (Exception e) {
            Logger3.error(TAG, "handleAddWeDriveFile error:", e);
        }

        if (fileShareUrl != null && fileName != null && fileId != null && spaceId != null) {
            Logger3.info(TAG, "handleAddWeDriveFile fileShareUrl = " + fileShareUrl + " fileName " + fileName+" isDoc "+isDoc);
            SS.report(79505456, "toolbar_insert_wedrivelist_finish_m", 1);
            if(isDoc){
                webView.addWeDocLink(fileShareUrl, fileName, fileId);
            }else{
                webView.addWeDriveLink(fileShareUrl, fileName, fileId,spaceId);
            }
        }
    }

    /**
     * Forwards the discussion picked in handleDiscussData. After the share URL resolves, it builds
     * card content, a single word entry for type 0 and the sheet list otherwise, and sends it with
     * mMainId and mDiscussContent. When the send returns, the conversation is bound on the page as
     * "Room:<remoteId>" if it has more than two members, or as "Person:<currentVid>:<remoteId>"
     * otherwise. A null conversation binds an empty JSON object.
     */
    private void handleDiscussMsgForward(Intent data) {// 将当前在线讨论的文档的消息分享出去
        getDocUtil(mParams.mailDocUrl).getShareUrl(mParams.isCreator, mParams.mailDocId, mParams.mailShareCode, new ShareUrlCallback() {
            @Override
            public void onGetShareUrl(int errCode, String qrCode, String shareUrl, String shareCode, String tipText) {
                if (errCode == 0) {
                    if (mPreviewMoreMenuHelper != null) {
                        ArrayList<String> cardContent = new ArrayList<>();
                        if (mParams.mailDocType == 0) {
                            cardContent.add(getDocUtil(mParams.mailDocUrl).getWordCardContent(shareCode));
                        } else {
                            cardContent = getDocUtil(mParams.mailDocUrl).getExcelCardContent(shareCode);
                        }
                        mPreviewMoreMenuHelper.doForwardDocMsg(DocPreviewActivity.this, data, mPreviewMoreMenuHelper.getShareMsgItemWithMainId(shareUrl, qrCode, mParams.conversationId, cardContent, mMainId, mDiscussContent), new ISendMessageCallback() {
                            @Override
                            public void onProgress(Message msg, long current, long total) {
                            }

                            @Override
                            public void onResult(int error_code, Conversation conversation, Message msg) {
                                SS.report(DocPreviewActivity.this.getDocUtil(mParams.mailDocUrl).getReportId(), "doc_reforward", 1);
                                JsonObject groupChat = new JsonObject();
                                if (conversation != null && conversation.getMemberCount() > 2) {
                                    groupChat.addProperty("convId", "Room:" + conversation.getInfo().remoteId);
                                } else if (conversation != null) {
                                    long remoteId = conversation.getInfo().remoteId;
                                    long currentVid = AccountProvider.getInstance().getCurrentVid();
                                    groupChat.addProperty("convId", "Person:" + currentVid + ":" + remoteId);
                                }
                                webView.bindGroupChat(groupChat.toString());
                                SS.report(getDocUtil(mParams.mailDocUrl).getReportId(), "dis_new", 1);
                            }
                        });
                        return;
                    }
                    return;
                }
                Logger3.info(DocPreviewActivity.TAG, "GetShareUrlForCreator error ", Integer.valueOf(errCode));
            }
        });
    }

    /**
     * If any picked contact belongs to a conversation with external members, the method only shows
     * a notice and returns, so nothing is sent to any contact. Otherwise it resolves the share URL
     * and forwards the card. A non-zero error code or an empty URL is only logged, and a null
     * helper means nothing is sent.
     */
    private void handleMailDocForward(final Intent data) {
        IContactItem[] items = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
        if (items != null && items.length != 0) {
            for (IContactItem item : items) {
                if (item != null && ConversationManager2.getInstance().hasExtralMember(item.getItemId())) {
                    AlertDialogUtil.showAlertDialog(this, "", WwUtil.getString(R.string.enterprise_disk_not_support_transfer_to_outer_groups), WwUtil.getString(R.string.common_I_know), null, (dialog, which) -> {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            dialog.dismiss();
                        }
                    });
                    return;
                }
            }
            getDocUtil(mParams.mailDocUrl).getShareUrl(mParams.isCreator, mParams.mailDocId, mParams.mailShareCode, new ShareUrlCallback() {
                @Override
                public void onGetShareUrl(int errCode, String qrCode, String shareUrl, String shareCode, String tipText) {
                    if (errCode != 0 || StringUtils3.isEmpty(shareUrl)) {
                        Logger3.info(DocPreviewActivity.TAG, "GetShareUrlForCreator error ", Integer.valueOf(errCode));
                    } else if (mPreviewMoreMenuHelper != null) {
                        ArrayList<String> cardContent = new ArrayList<>();
                        if (mParams.mailDocType == 0) {
                            cardContent.add(getDocUtil(mParams.mailDocUrl).getWordCardContent(shareCode));
                        } else {
                            cardContent = getDocUtil(mParams.mailDocUrl).getExcelCardContent(shareCode);
                        }
                        mPreviewMoreMenuHelper.doForwardDocMsg(DocPreviewActivity.this, data, mPreviewMoreMenuHelper.getShareMsgItem(shareUrl, qrCode, mParams.conversationId, cardContent), null);
                        SS.report(getDocUtil(mParams.mailDocUrl).getReportId(), "doc_reforward", 1);
                    }
                }
            });
        }
    }

    /**
     * The result of picker request 260. It builds the same QQDocItem as handNewConfirmPage from a
     * fresh title, but passes it, together with the picker Intent, to doCreateDocConfirm instead
     * of finishing. A null Intent is ignored.
     */
    private void handleNewConfirmPage(final Intent data) {
        if (data == null) {
            return;
        }
        Tcntdoc.QQDocItem newDocItem = new Tcntdoc.QQDocItem();
        getRefreshedTitle(title -> {
            mTitle = title.replace("\"", "");
            newDocItem.title = mTitle.getBytes();
            newDocItem.creatorId = mCreateVid;
            try {
                newDocItem.url = mParams.mailDocUrl == null ? Tcntdoc.QQDocItem.parseFrom(mParams.docItem).url : mParams.mailDocUrl.getBytes();
            } catch (InvalidProtocolBufferNanoException e) {
                Logger3.error(TAG, e);
            }
            newDocItem.docid = mParams.mailDocId.getBytes();
            newDocItem.doctype = mParams.mailDocType;
            getDocUtil(mParams.mailDocUrl).doCreateDocConfirm(this, data, newDocItem);
        });
    }

    private void copyDoc(String docid) {
        DocUtilFactory.getTnctDocUtil().copyDoc(this, docid);
    }

    private void saveAsTemplate(String docid) {
        DocUtilFactory.getTnctDocUtil().saveAsTemplate(docid);
    }

    /**
     * Uses the slide-in animation only when a source activity is given and the config flag allows
     * it. Otherwise it starts the activity from the application context.
     */
    public static void start(Intent intent, Activity from) {
        if (from == null || !AppConfig.USE_SLIDE_TRANSITION) {
            WwUtil.startActivityFromApp(intent);
            return;
        }
        WwUtil.startActivityFrom(from, intent);
        from.overridePendingTransition(R.anim.wedoc_slide_in, R.anim.persistent);
    }

    /**
     * Sets the content view directly and returns null. mStartTime recorded here is the base for
     * mWebviewPrepareTime.
     */
    @Override
    public View initLayout(LayoutInflater inflater) {
        mStartTime = System.currentTimeMillis();
        Logger3.info(TAG, "wedoc initLayout start  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
        setContentView(baseContentLayout());
        Logger3.info(TAG, "wedoc initLayout finish  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
        return null;
    }

    /**
     * The web view is looked up inside docPreviewView, not in the activity root, so the preview
     * layout must contain doc_webview.
     */
    @Override
    public void bindView() {
        Logger3.info(TAG, "wedoc bind view start  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
        super.bindView();
        rootMainLayout = (KeyboardListenerRelativeLayout) findViewById(R.id.main_layout);
        docPreviewView = (DocPreviewView) findViewById(R.id.doc_preview);
        webView = (DocPreviewWebView) docPreviewView.findViewById(R.id.doc_webview);
        Logger3.info(TAG, "wedoc bind view finish  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
    }

    /**
     * Params come from the Intent, or a default is used when the extra is missing. The handler and
     * the network topic subscription are set up before initWebData, which loads the URL right away
     * and therefore needs bindView to have run.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        if (getIntent() != null) {
            mParams = (DocPreviewActivity_Params) getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }
        if (mParams == null) {
            mParams = new DocPreviewActivity_Params();
        }
        mHandler = new MyHandler(this);
        WwUtil.getEventCenter().subscribe(this, EVENT_TOPICS);
        initWebData();
    }

    @Override
    public void onLogcatOutput(String json) {
        Logger3.info(TAG, "onLogcatOutput()", json);
    }

    /**
     * Both authority and isAuthor are required keys, while formLinkUrl is optional and defaults to
     * "". For example, authority 10 with isAuthor true enables the comments menu, authority 20
     * enables comments, search and the history record, and authority -1 disables search.
     */
    @Override
    public void onAuthorityChanged(String json) {
        boolean z = false;
        Logger3.info(TAG, "onAuthorityChanged()", json);
        JsonObject jsonObj = new JsonParser().parse(json).getAsJsonObject();
        this.authority = jsonObj.get("authority").getAsInt();
        boolean isAuthor = jsonObj.get("isAuthor").getAsBoolean();
        if (jsonObj.has("formLinkUrl")) {
            this.formLinkUrl = jsonObj.get("formLinkUrl").getAsString();
        } else {
            this.formLinkUrl = "";
        }
        this.shouldShowCommentsListMenu = 20 == this.authority || (this.authority == 10 && isAuthor);
        this.shouldShowSearchListMenu = -1 != this.authority;
        this.docPreviewView.setShowHistoryViewRecord(this.authority >= 20 ? true : z);
    }

    /**
     * Reads only the scene key and logs it. The content object is fetched but not kept.
     */
    @Override
    public void onAbstractCallback(String json) {
        Logger3.info(TAG, "onAbstractCallback()", json);
        if (!StringUtils3.isEmpty(json)) {
            JsonObject jsonObj = new JsonParser().parse(json).getAsJsonObject();
            if (jsonObj != null) {
                String scene = jsonObj.get("scene").getAsString();
                jsonObj.getAsJsonObject("content");
                Logger3.info(TAG, "onAbstractCallback() scene=", scene);
            }
        }
    }

    @Override
    public void onIsUpdateCallback(String json) {
        Logger3.info(TAG, "onIsUpdateCallback()", json);
        if (StringUtils3.isEmpty(json)) {
        }
    }

    @Override
    public void onSyncTableFormat() {
    }

    /**
     * docPreviewView.init needs the doc id and type from mParams, so initData must come first. The
     * global layout listener runs detectkeyBoard on every layout pass of the top bar, which is how
     * keyboard height changes are sampled. refreshView and initShareInfo then set the initial
     * state of the top-bar button.
     */
    @Override
    public void initView() {
        super.initView();
        rootMainLayout.setOnKeyboardStateChangedListener(this);
        docPreviewView.init(mParams.mailDocId, mParams.mailDocType);
        docPreviewView.setOnEditorActionListener(this);
        docPreviewView.setDocPreviewViewListener(this);
        docPreviewView.getTopBar().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                detectkeyBoard();
            }
        });
        docPreviewView.getTopBar().setOnDoubleClickedListener(new TopBarView.OnTopBarDoubleClickListener() {
            @Override
            public void onTopBarDoubleClicked() {
                DocPreviewActivity.this.scrollWebViewToTop();
            }
        });
        refreshView();
        initShareInfo();
        mWebviewPrepareTime = System.currentTimeMillis() - mStartTime;
        Logger3.info(TAG, "wedoc init view finish  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
    }

    /**
     * Only delegates to clickTopbarShouldScrollToTop, which returns false here, so a double tap on
     * the top bar has no other effect in this class.
     */
    public void scrollWebViewToTop() {
        clickTopbarShouldScrollToTop();
    }

    public boolean clickTopbarShouldScrollToTop() {
        return false;
    }

    /**
     * When the keyboard closes over a visible comment bar or search bar, focus returns to the web
     * view. The search case also sends a realtime report.
     */
    public void onKeyboardHide() {
        if (this.docPreviewView != null) {
            if (this.docPreviewView.isCommentBarVisible()) {
                this.webView.requestFocus();
            }
            if (this.docPreviewView.isSearchBarVisible()) {
                this.webView.requestFocus();
                SS.reportRealtime(79505641, "wxdoc_search_finishinput", 1);
            }
        }
    }

    public void onKeyboardShow() {
    }

    /**
     * heightDifference is the screen height minus the bottom of the visible window frame. For
     * example, a 2340 px screen with visible bottom 1440 gives 900. A value above the stored
     * keyboard height is saved and sizes the tool panel, except on the two listed build models.
     * isImeShown is always recomputed against the stored height.
     */
    private void detectkeyBoard() {
        Rect mVisibleWindowFrameTmp = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(mVisibleWindowFrameTmp);
        int screenHeight = WwUtil.getScreenHeight();
        int heightDifference = screenHeight - mVisibleWindowFrameTmp.bottom;
        if (!SensitiveInfoHook.getBuildModel().equals("alt-al01") && !SensitiveInfoHook.getBuildModel().equals("mi 9") && heightDifference > KeyboardHeight.height) {
            KeyboardHeight.update(heightDifference);
            if (this.docPreviewView != null) {
                this.docPreviewView.setToolPanelHeight(heightDifference);
            }
        }
        WwUtil.isImeShown = heightDifference > KeyboardHeight.height;
        Logger3.info(TAG, "detectKeyBorad screenHeight", Integer.valueOf(screenHeight), "windowVisbileRect", mVisibleWindowFrameTmp, "heightDifference", Integer.valueOf(heightDifference), Boolean.valueOf(WwUtil.isImeShown));
    }

    private void onNetworkConnected() {
        Logger3.info(TAG, "onNetworkConnected()");
    }

    /**
     * Hides the keyboard before handleFinish, which hides it again.
     */
    @Override
    public void onBackClick() {
        WwUtil.hideSoftKeyboard(this);
        handleFinish();
    }

    /**
     * Closes the comment and search layouts and detaches and destroys the comment edit bar helper
     * before finishing, so that helper does not outlive the activity.
     */
    public void handleFinish() {
        WwUtil.hideSoftKeyboard(this);
        this.docPreviewView.setCommentsLayoutVisible(false);
        this.docPreviewView.setSearchLayoutVisible(false);
        CommentsEditBarHelper.get(this, this.docPreviewView.getCommentsEditBar()).removeTextChangedListener();
        CommentsEditBarHelper.get(this, this.docPreviewView.getCommentsEditBar()).destroy();
        finish();
    }

    /**
     * Clears the global isImeShown flag after finishing, because detectkeyBoard stops updating it
     * once this activity is gone.
     */
    @Override
    public void finish() {
        super.finish();
        WwUtil.isImeShown = false;
    }

    @Override
    public void closeWebView() {
        finish();
    }

    @Override
    public void clickTopBarLeftButton(View v) {
        onBackClick();
    }

    /**
     * In selection mode the button returns the doc: as a confirm result when fromGalleVia is
     * set, otherwise through the send dialog after the title refreshes. Outside selection mode it
     * opens the more menu.
     */
    @Override
    public void clickTopBarRightSecondButton(View v) {
        if (mParams.isSelected) {
            if (mParams.fromGalleVia) {
                handNewConfirmPage();
                return;
            } else if (mPreviewMoreMenuHelper != null) {
                webView.clearFocus();
                getRefreshedTitle(new IOnTitleUpdate() {
                    @Override
                    public void update(String title) {
                        mTitle = title.replace("\"", "");
                        mPreviewMoreMenuHelper.showSendDialog(mParams.conversationId, DocPreviewActivity.this, isCreator(), mParams.mailDocId, mParams.mailShareCode);
                    }
                });
                return;
            } else {
                return;
            }
        }
        showDropdownMenu(v);
    }

    /**
     * The title refresh is asynchronous and the menu opens at once, so mTitle is updated whenever
     * the page answers. Actions that need the fresh title, such as forward, request it again
     * themselves.
     */
    private void showDropdownMenu(View anchor) {
        this.webView.clearFocus();
        getRefreshedTitle(new IOnTitleUpdate() {
            @Override
            public void update(String title) {
                DocPreviewActivity.mTitle = title.replace("\"", "");
            }
        });
        onItemMoreClicked();
    }

    /**
     * Hands sharing to the menu helper with the creator flag, doc id and share code. It does
     * nothing until initShareInfo has built the helper.
     */
    private void onSharaToWx() {
        if (this.mPreviewMoreMenuHelper != null) {
            mPreviewMoreMenuHelper.shareToWechat(this, isCreator(), mParams.mailDocId, mParams.mailShareCode);
        }
    }

    /**
     * The arrays and the Intent are created before the asynchronous title call so that the lambda
     * can fill them. buildForwardIntent runs only when the title arrives.
     */
    private void onForwardMsg() {
        final CharSequence[] titleTxt = {""};
        final Intent intent = new Intent();
        final String[] titleW = {""};
        getRefreshedTitle(title -> buildForwardIntent(titleW, titleTxt, intent, title));
    }

    public void onSaveToQyDisk(String mailDocId, String sCode) {
    }

    public void onPermissionManage(String docId, long creatorVid, int docType) {
    }

    /**
     * With a doc id in the params, it resolves the share URL, wraps it with the host and a title
     * taken from the doc item or from mTitle, copies it and reports. A parse failure keeps the
     * unwrapped URL. Without a doc id, it uses the share info's doc id and copies the raw URL. A
     * non-zero error code or an empty URL shows the failure toast in both cases.
     */
    private void onGainDocLink() {
        if (mParams != null && mParams.mailDocId != null) {
            getDocUtil(mParams.mailDocUrl).getShareUrl(isCreator(), mParams.mailDocId, mParams.mailShareCode, new ShareUrlCallback() {
                @Override
                public void onGetShareUrl(int errCode, String qrCode, String shareUrl, String shareCode, String tipText) {
                    if (errCode != 0 || StringUtils3.isEmpty(shareUrl)) {
                        ToastUtil2.showResource(R.string.tcnt_doc_copy_link_failed, 0);
                        return;
                    }
                    try {
                        String title = mTitle;
                        if (mParams.docItem != null) {
                            title = StringUtils3.bytesToString(Tcntdoc.QQDocItem.parseFrom(mParams.docItem).title);
                        }
                        shareUrl = QyDiskProvider.getInstance().getShareUrlWithHost(shareUrl, title, QyDiskType.DOC);
                    } catch (InvalidProtocolBufferNanoException e) {
                        Logger3.info(DocPreviewActivity.TAG, "ParseItemError", e);
                    }
                    WwUtil.copyToClipboard("", shareUrl);
                    ToastUtil2.showResource(R.string.tcnt_doc_copy_link_success, 0);
                    SS.report(getDocUtil(mParams.mailDocUrl).getReportId(), "doc_get_url", 1);
                    QyDiskService.getService().DocReport(8, new String[]{mParams.mailDocId});
                }
            });
        } else if (this.mShareCodeInfo != null && this.mParams != null) {
            getDocUtil(this.mParams.mailDocUrl).getShareUrl(isCreator(), StringUtil3.toStr(this.mShareCodeInfo.docId), this.mParams.mailShareCode, new ShareUrlCallback() {
                @Override
                public void onGetShareUrl(int errCode, String qrCode, String shareUrl, String shareCode, String tipText) {
                    if (errCode != 0 || StringUtils3.isEmpty(shareUrl)) {
                        ToastUtil2.showResource(R.string.tcnt_doc_copy_link_failed, 0);
                        return;
                    }
                    WwUtil.copyToClipboard("", shareUrl);
                    ToastUtil2.showResource(R.string.tcnt_doc_copy_link_success, 0);
                    SS.report(getDocUtil(mParams.mailDocUrl).getReportId(), "doc_get_url", 1);
                    QyDiskService.getService().DocReport(8, new String[]{mParams.mailDocId});
                }
            });
        }
    }

    private void onDeleteDoc(final String docId, final int docType) {
    }

    private boolean hasFloatingViewPermission() {
        return PermissionHelper.canDrawOverlays(this);
    }

    private void onItemMoreClicked() {
        AlertDialogUtil.showListDialog(this, null, getMoreMenuList(), new CustomListDialog.ListItemClickListener() {
            @Override
            public void onListItemClick(DialogListItem item) {
                switch (item.id) {
                    case 1:
                        onForwardMsg();
                        return;
                    case 2:
                        onGainDocLink();
                        return;
                    case 3:
                        // Favourite needs the menu helper. A favoriteLocalId above 0 cancels the
                        // existing favourite. Otherwise it reports, adds the fixed-id report and
                        // DocReport code 9 when the report id is -1, and then favourites through
                        // the helper.
                        if (mPreviewMoreMenuHelper != null) {
                            if (mParams != null && mParams.favoriteLocalId > 0) {
                                getDocUtil(mParams.mailDocUrl).cancelFavoriteDoc(DocPreviewActivity.this, mParams.favoriteLocalId);
                                return;
                            }
                            SS.report(getDocUtil(mParams.mailDocUrl).getReportId(), "doc_star", 1);
                            if (getDocUtil(mParams.mailDocUrl).getReportId() == -1) {
                                SS.report(79505456, "wxdoc_favorite", 1);
                                QyDiskService.getService().DocReport(9, new String[]{mParams.mailDocId});
                            }
                            mPreviewMoreMenuHelper.onFavourite(DocPreviewActivity.this, isCreator(), mParams.mailDocId, mParams.mailShareCode, mParams.conversationId);
                            return;
                        }
                        return;
                    case 5:
                        onSharaToWx();
                        return;
                    case 6:
                        // Uses the doc id and creator from the params when the doc id is present,
                        // and otherwise the doc id, vid and type from the share info. With
                        // neither, nothing happens.
                        if (mParams != null && mParams.mailDocId != null) {
                            onPermissionManage(mParams.mailDocId, mCreateVid, mParams.mailDocType);
                            return;
                        } else if (mShareCodeInfo != null) {
                            onPermissionManage(StringUtil3.toStr(mShareCodeInfo.docId), mShareCodeInfo.vid, mShareCodeInfo.docType);
                            return;
                        } else {
                            return;
                        }
                    case 7:
                        if (mParams != null) {
                            onDeleteDoc(mParams.mailDocId, mParams.mailDocType);
                            return;
                        }
                        return;
                    case 8:
                        if (mParams != null) {
                            onDeleteDoc(mParams.mailDocId, mParams.mailDocType);
                            return;
                        }
                        return;
                    case 16:
                        hasFloatingViewPermission();
                        return;
                    case 17:
                        onCreateDocConfirm(DocPreviewActivity.this, 260);
                        return;
                    case 18:
                        Logger3.info(DocPreviewActivity.TAG, QyDiskProvider.getInstance().ReplaceNameWithAdministrator(WwUtil.getString(R.string.doc_save_to_qydisk)));
                        if (mParams != null) {
                            onSaveToQyDisk(mParams.mailDocId,mParams.mailShareCode);
                            return;
                        }
                        return;
                    case 19:
                        showSearchBar();
                        return;
                    case 20:
                        webView.viewCompletedCommentList();
                        return;
                    case 21:
                        SS.reportRealtime(79505456, "wedoc_menu_viewhistory", 1);
                        gotoViewRecord();
                        return;
                    case 22:
                        copyDoc(mParams.mailDocId);
                        return;
                    case 25:
                        webView.sheetUnlinkForm(DocPreviewActivity.this.formLinkUrl);
                        return;
                    case 888:
                        PreviewViewListenerHelper.INSTANCE.addQxTodo("{\n    \"localTodoId\": \"abc\",\n    \"docId\": \"w2_AFoAzQbdAFw49mcs60eSZalhNHISu\",\n    \"docName\": \"文档名称\",\n    \"docUrl\": \"https: //doc.weixin.qq.com/txdoc/word?scode=AJEAIQdfAAohvnSX4dAK0AIwarACg&docid=w2_AFoAzQbdAFw49mcs60eSZalhNHISu&type=0\"\n}", "0", webView, DocPreviewActivity.this);
                        return;
                    default:
                        return;
                }
            }
        }, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                DocPreviewActivity.this.webView.requestFocus();
            }
        });
    }

    /**
     * Sends a different realtime event depending on whether more than one reader is online, then
     * opens the view record the same way as menu entry 21.
     */
    @Override
    public void clickTopBarRightButton(View v) {
        if (mOnlineReaderNum > 1) {
            SS.reportRealtime(79505456, "wedoc_eye_viewing_click", 1);
        } else {
            SS.reportRealtime(79505456, "wedoc_eye_alone_click", 1);
        }
        gotoViewRecord();
    }

    @Override
    public void refreshView() {
        super.refreshView();
        refreshTopbarState();
    }

    /**
     * Button 128 is enabled only when share info is ready or the doc was opened from a copy. In
     * selection mode its label becomes confirm when fromGalleVia is set, and send otherwise.
     */
    private void refreshTopbarState() {
        if (this.docPreviewView != null && this.docPreviewView.getTopBar() != null) {
            this.docPreviewView.getTopBar().setButtonEnabled(128, this.mShareInfoReady || this.mParams.isFromCopy);
            if (this.mParams.isSelected) {
                if (this.mParams.fromGalleVia) {
                    this.docPreviewView.getTopBar().setButton(128, 0, getString(R.string.common_confirm));
                } else {
                    this.docPreviewView.getTopBar().setButton(128, 0, getString(R.string.common_send));
                }
            }
        }
    }

    /**
     * The callback id the page registered for unload. It is run before a conflict reload and in
     * onDestroy, and is skipped while empty.
     */
    private String onUnloadCallbackId;

    @Override
    public void onUnload(String callbackId) {
        Logger3.info(TAG, "onUnload:", callbackId);
        this.onUnloadCallbackId = callbackId;
    }

    /**
     * which equal to -1 is DialogInterface.BUTTON_POSITIVE. The page's unload callback runs first,
     * and the reload is posted 500 ms later.
     */
    private void onConflictDialogResult(DialogInterface dialog, int which) {
        if (which == -1 && webView != null) {
            try {
                if (!StringUtils3.isEmpty(this.onUnloadCallbackId)) {
                    JsBridge2.getInstance().executeJavaScript(this.webView, JsApiUtils.handleOnUnLoad(this.onUnloadCallbackId), null);
                }
            } catch (Exception e) {
                Logger3.error(TAG, "Exception showConflict().", e);
            }
            ThreadUtil.postDelayed(() -> reloadWebView(), 500L);
        }
    }

    private void reloadWebView() {
        this.webView.reload();
    }

    /**
     * Reads usersLength from the page JSON. A missing key is logged and leaves the count
     * unchanged.
     */
    @Override
    public void notifyOnlineUserNum(String json) {
        Logger3.info(TAG, json);
        try {
            this.mOnlineReaderNum = new JSONObject(json).getInt("usersLength");
            this.docPreviewView.setOnlineReaders(this.mOnlineReaderNum);
        } catch (JSONException e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * Passes the milliseconds to the page as a quoted string. For example, 1500 runs
     * WeDocs.remind("1500").
     */
    @Override
    public void remind(long ms) {
        Logger3.debug(TAG, "remind", Long.valueOf(ms));
        if (this.webView != null) {
            JsBridge2.getInstance().executeJavaScript(this.webView, String.format("WeDocs.remind(\"%d\")", Long.valueOf(ms)), null);
        }
    }

    @Override
    public void showConflict() {
        // Only the positive button is acted on in onConflictDialogResult, and it triggers the
        // unload callback and the reload.
        AlertDialogUtil.showConfirmDialog(this, WwUtil.getString(R.string.new_document_conflict_dialog_title), WwUtil.getString(R.string.new_document_conflict_dialog_content), WwUtil.getString(R.string.common_ok), null, (dialog, which) -> onConflictDialogResult(dialog, which));
    }

    @Override
    public void viewQxTodoDetail(String taskId, String callbackId) {
        PreviewViewListenerHelper.INSTANCE.viewQxTodoDetail(taskId, callbackId, this.webView, this);
    }

    @Override
    public void goQxTodoList(String url, String callbackId) {
        PreviewViewListenerHelper.INSTANCE.goQxTodoList(url, callbackId, this.webView, this);
    }

    @Override
    public void addQxTodo(String todoInfo, String callbackId) {
        PreviewViewListenerHelper.INSTANCE.addQxTodo(todoInfo, callbackId, this.webView, this);
    }

    @Override
    public void hideCommentInput(String json) {
        this.docPreviewView.setCommentsLayoutVisible(false);
    }

    /**
     * Two paths set the creator and the menu helper. A doc item is parsed on the spot. A share
     * code needs an asynchronous GetShareInfo first. In both paths, GenDocJumpUrl then decides
     * button 128: shouldDisableShare resets the button, and success otherwise enables it.
     * Separately from the path taken, a second GetShareInfo feeds onShareInfoResult with the
     * permission flag.
     */
    private void initShareInfo() {
        if (this.mParams == null) {
            return;
        }
        if (this.mParams.docItem != null) {
            try {
                this.mCreateVid = Tcntdoc.QQDocItem.parseFrom(this.mParams.docItem).creatorId;
                this.mPreviewMoreMenuHelper = getMoreMenuHelper(null, Tcntdoc.QQDocItem.parseFrom(this.mParams.docItem), Long.valueOf(this.mCreateVid), "");
                String docid = StringUtil3.toStr(Tcntdoc.QQDocItem.parseFrom(this.mParams.docItem).docid);
                getService().GenDocJumpUrl(docid, Tcntdoc.QQDocItem.parseFrom(this.mParams.docItem).doctype, new ITcntGetJumpUrlCallback() {
                    @Override
                    public void onResult(int error_code, String jumpUrl, boolean shouldDisableShare) {
                        if (error_code == 0) {
                            // With shouldDisableShare, the button is reset through setButton with
                            // zero arguments and mShareInfoReady stays false.
                            if (shouldDisableShare) {
                                DocPreviewActivity.this.docPreviewView.getTopBar().setButton(128, 0, 0);
                                return;
                            }
                            DocPreviewActivity.this.mShareInfoReady = true;
                            DocPreviewActivity.this.docPreviewView.getTopBar().setButtonEnabled(128, true);
                        }
                    }
                });
            } catch (Exception ex) {
                Logger3.error(TAG, ex);
            }
        } else if (this.mParams.mailShareCode != null) {
            Logger3.info(TAG, "get share info");
            getService().GetShareInfo(this.mParams.mailShareCode, new ICommonResultDataCallback() {
                @Override
                public void onResult(int error_code, byte[] data) {
                    Logger3.info(DocPreviewActivity.TAG, "GetShareInfo error ", Integer.valueOf(error_code));
                    if (error_code == 0 && data != null) {
                        try {
                            DocPreviewActivity.this.mShareCodeInfo = Sharecodeinfo.ShareCodeInfo.parseFrom(data);
                            Logger3.info(DocPreviewActivity.TAG, "get share info: ", DocPreviewActivity.this.mShareCodeInfo);
                            DocPreviewActivity.this.mCreateVid = DocPreviewActivity.this.mShareCodeInfo.vid;
                            DocPreviewActivity.this.mPreviewMoreMenuHelper = DocPreviewActivity.this.getMoreMenuHelper(DocPreviewActivity.this.mShareCodeInfo, null, Long.valueOf(DocPreviewActivity.this.mCreateVid), "");
                            // Readiness is marked as soon as share info parses, before the jump
                            // URL answers. A later shouldDisableShare can still reset the button.
                            DocPreviewActivity.this.mShareInfoReady = true;
                            DocPreviewActivity.this.getService().GenDocJumpUrl(DocPreviewActivity.this.mParams.mailShareCode, new ITcntGetJumpUrlCallback() {
                                @Override
                                public void onResult(int error_code, String jumpUrl, boolean shouldDisableShare) {
                                    if (error_code == 0) {
                                        if (shouldDisableShare) {
                                            DocPreviewActivity.this.docPreviewView.getTopBar().setButton(128, 0, 0);
                                            return;
                                        }
                                            DocPreviewActivity.this.docPreviewView.getTopBar().setButtonEnabled(128, true);
                                    }
                                }
                            });
                        } catch (Exception ex) {
                            Logger3.error(DocPreviewActivity.TAG, ex);
                        }
                    }
                }
            });
        }
        // This request runs for both paths and reads only enableModifyShareAuth. It also
        // overwrites mShareCodeInfo whenever it succeeds.
        getService().GetShareInfo(this.mParams.mailShareCode, (error_code, data) -> {
            onShareInfoResult(error_code, data);
        });
    }

    /**
     * Parses the share info and copies enableModifyShareAuth into
     * shouldShowPermissionMenuFromShareCode. A non-zero code, null data or a parse error leaves
     * the previous values.
     */
    private void onShareInfoResult(int error_code, byte[] data) {
        Logger3.info(TAG, "GetShareInfo error ", Integer.valueOf(error_code));
        if (error_code == 0 && data != null) {
            try {
                this.mShareCodeInfo = Sharecodeinfo.ShareCodeInfo.parseFrom(data);
                this.shouldShowPermissionMenuFromShareCode = this.mShareCodeInfo.enableModifyShareAuth;
                Logger3.info(TAG, "ShouldShowPermissionMenu ", Boolean.valueOf(this.shouldShowPermissionMenuFromShareCode));
            } catch (Exception ex) {
                Logger3.error(TAG, ex);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger3.info(TAG, "onConfigurationChanged");
    }

    /**
     * Reads the current user-agent string, treating null as "", and logs it.
     */
    private void setUA() {
        String ua = this.webView.getSettings().getUserAgentString();
        if (ua == null) {
            ua = "";
        }
        String wxUa = ua + " " + WX_UA;
        Logger3.info(TAG, "UA:", this.webView.getSettings().getUserAgentString());
    }

    /**
     * Loads the doc URL, taken from mailDocUrl or from the doc item when mailDocUrl is null. If
     * both are null, the parse throws, modeUrl stays null and nothing loads. The general cache is
     * cleared, local caching is turned on and the cache instance is reset for the URL's doc id
     * before loading. Type 0 and type 1 docs get extra reports when the report id is -1.
     */
    private void initWebData() {
        String modeUrl = null;
        if (mParams == null) {
            Logger3.info(TAG, "params is null");
            return;
        }
        try {
            modeUrl = mParams.mailDocUrl == null ? StringUtil3.toStr(Tcntdoc.QQDocItem.parseFrom(mParams.docItem).url) : mParams.mailDocUrl;
            modeUrl = WwUtil.normalizeUrl(modeUrl);
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
        if (modeUrl != null && !modeUrl.isEmpty()) {
            if (!modeUrl.startsWith("http://doc.weixin.qq.com/test?clearcache=1")) {
                modeUrl.startsWith("http://doc.weixin.qq.com/test?clearcache=2");
            }
            dismissProgress();
            getDocCacheManager().clearCache();
            modeUrl.startsWith("http://doc.weixin.qq.com/test?closecachelocal=1");
            dismissProgress();
            AppConfig.LOCAL_CACHE_OPTION.set(Boolean.TRUE);
            getDocCacheManager().resetCacheInstance(getDocUtil(mParams.mailDocUrl).getMailDocUrlDocId(modeUrl));
            Logger3.info(TAG, "wedoc init web data finish  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
            setUA();

            // Appends with "&", which assumes the URL already has a query. For example,
            // "…?docid=a&type=0" becomes "…&type=0&usecache=true".
            String url = modeUrl + "&usecache=true";
            Logger3.info(TAG, "wedoc got st,  start load url  ", Long.valueOf(System.currentTimeMillis() - WeDocUtil.startTime));
            Logger3.info(TAG, "load url:" + url);
            webView.loadUrl(url);
            if (getDocUtil(mParams.mailDocUrl).getReportId() == -1) {
                SS.report(79505456, "doc_mobile_editor_view", 1);
            }
            if (getDocUtil(mParams.mailDocUrl).getReportId() == -1 && mParams.mailDocType == 1) {
                SS.report(79505456, "wxdoc_open_xls_mixdoc", 1);
            } else if (getDocUtil(mParams.mailDocUrl).getReportId() == -1 && mParams.mailDocType == 0) {
                SS.report(79505456, "wxdoc_open_doc_mixdoc", 1);
            }
        }
    }

    /**
     * The whole teardown sits in one try, so a failure is only logged and super.onDestroy always
     * runs. The web view is hidden at once but destroyed 500 ms later, after the page's unload
     * callback has run. Pending handler messages are cleared, so queued tool bar updates do not
     * run.
     */
    @Override
    public void onDestroy() {
        try {
            if (!(this.mParams == null || !this.mParams.isFromDrawer)) {
                Logger3.info(TAG, "CheckDelDoc");
                // Only for docs opened from the drawer, the service is asked to check whether the
                // doc was deleted.
                getService().CheckDelDoc(this.mParams.mailDocId);
            }
            WwUtil.getEventCenter().unsubscribe(this.itpfEventListener, this.topic);
            if (!(this.mParams == null || !this.mParams.isFromDocList)) {
                // For docs opened from the doc list, a fast jump URL is prepared. The result
                // callback is left empty.
                getService().GetDocFastJumpUrlForceForPrepare(this.mParams.mailDocId, "", (errorCode, result) -> {
                });
            }
            WwUtil.getEventCenter().unsubscribeTopics(EVENT_TOPICS, this);
            if (this.webView != null) {
                if (!StringUtils3.isEmpty(this.onUnloadCallbackId)) {
                    JsBridge2.getInstance().executeJavaScript(this.webView, JsApiUtils.handleOnUnLoad(this.onUnloadCallbackId), null);
                }
                this.webView.setVisibility(View.GONE);
                long delay = 500;
                Logger3.info(TAG, "destroy webview delay ", Long.valueOf(delay), "ms");
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // While the page is still attached, every canvas is first shrunk to
                            // 1×1 pixels and then removed, and window.GC is cleared.
                            JsBridge2.getInstance().executeJavaScript(webView, "for (let canvas of document.getElementsByTagName('canvas')){ canvas.style.display = '';canvas.width = 1 ;canvas.height = 1; canvas.style.width = '1px'; canvas.style.height = '1px';}", null);
                            JsBridge2.getInstance().executeJavaScript(webView, "for(let e of document.getElementsByTagName('canvas'))e.remove();", null);
                            JsBridge2.getInstance().executeJavaScript(webView, "window.GC=null", null);
                            // 先销毁代理类
                            if (docPreviewView != null) {
                                docPreviewView.setDocPreviewViewListener(null);
                                docPreviewView.destroy();
                            }

                            // The page is switched to about:blank and every listener and client is
                            // detached before destroy. Any exception here is logged as a warning.
                            webView.loadUrl("about:blank");
                            webView.setListener(null);
                            webView.setWebViewClient(null);
                            webView.setWebChromeClient(null);
                            webView.setOnClickListener(null);
                            webView.setOnLongClickListener(null);
                            webView.setOnTouchListener(null);
                            webView.setOnFocusChangeListener(null);
                            webView.stopLoading();
                            webView.getSettings().setJavaScriptEnabled(false);
                            webView.clearHistory();
                            webView.clearCache(false);
                            webView.removeAllViews();
                            webView.destroy();
                            Logger3.info(TAG, "destroy webview");
                        } catch (Exception e) {
                            Logger3.warn(TAG, "destroy webview error:", e);
                        }
                    }
                }, 500L);
            }

            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }

        } catch (Exception e) {
            Logger3.warn(TAG, "on destroy exception", e);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only topic_network_change with msgCode 1 reaches onNetworkConnected, which only logs.
     */
    @Override
    public void onTPFEvent(String eventTopic, int msgCode, int wParam, int lParam, Object extra) {
        super.onTPFEvent(eventTopic, msgCode, wParam, lParam, extra);
        Logger3.info(TAG, "onTPFEvent()", eventTopic, Integer.valueOf(msgCode), Integer.valueOf(wParam), Integer.valueOf(lParam));
        if (TextUtils.equals(eventTopic, "topic_network_change") && msgCode == 1) {
            onNetworkConnected();
        }
    }

    public void onMessageEvent(String eventTopic, int msgCode, int wParam, int lParam, Object extra) {
        handleWeworkMessageEvent(eventTopic, msgCode, wParam, lParam, extra);
    }

    /**
     * For a new message (msgCode 1) from someone else that is not a system item, it raises unread
     * on each matching entry. Room entries compare their second part with the conversation id, and
     * three-part Person entries compare either vid. For example, with conversation id 200, both
     * "Room:200" and "Person:100:200" are incremented. The full list is then pushed to the page,
     * and any exception is logged.
     */
    private void handleWeworkMessageEvent(String eventTopic, int msgCode, int wParam, int lParam, Object extra) {
        try {
            if (eventTopic.equals("wework.msg.event") && msgCode == 1) {
                Message message = (Message) ((NotificationInfo) extra).getDetail();
                long convId = message.getInfo().conversationId;
                if (!MessageManager.getInstance().isSelfMessage(new Message[]{message}) && !MessageManager.getInstance().isSystemItem(message.getInfo().contentType)) {
                    Iterator<GroupChatInfo> it = this.mGroupChatInfoList.iterator();
                    while (it.hasNext()) {
                        GroupChatInfo info = it.next();
                        if (info.convId.split(":")[0].equals("Room") && info.convId.split(":")[1].equals(String.valueOf(convId))) {
                            info.unread++;
                        } else if (info.convId.split(":")[0].equals("Person") && info.convId.split(":").length == 3 && (info.convId.split(":")[1].equals(String.valueOf(convId)) || info.convId.split(":")[2].equals(String.valueOf(convId)))) {
                            info.unread++;
                        }
                    }
                    JSONArray groupChats = new JSONArray();
                    Iterator<GroupChatInfo> it2 = this.mGroupChatInfoList.iterator();
                    while (it2.hasNext()) {
                        GroupChatInfo info2 = it2.next();
                        JSONObject groupChat = new JSONObject();
                        groupChat.put("convId", info2.convId);
                        groupChat.put("name", info2.name);
                        groupChat.put("avatar", info2.avatar);
                        groupChat.put("unread", info2.unread);
                        groupChats.put(groupChat);
                    }
                    updateGroupChat(groupChats.toString());
                }
            }
        } catch (Exception ex) {
            Logger3.error(TAG, ex);
        }
    }

    private void subscribeTopics() {
        WwUtil.getEventCenter().subscribe(this.itpfEventListener, this.topic);
    }

    /**
     * convId has the form "Room:<id>" or "Person:<vid>:<vid>". unread counts messages since the
     * entry was registered or last opened.
     */
    public class GroupChatInfo {
        public String convId;
        public String name;
        public String avatar;
        public int unread;

        public GroupChatInfo(String id, String name, String avatar, int unread) {
            this.convId = id;
            this.name = name;
            this.avatar = avatar;
            this.unread = unread;
        }

        /**
         * Compares only convId and casts the argument directly. The contains calls in
         * registerGroupChat rely on this to skip duplicates.
         */
        @Override
        public boolean equals(@androidx.annotation.Nullable Object obj) {
            if (((GroupChatInfo) obj).convId.equals(this.convId)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Each entry in convIds is skipped when it is "undefined" or empty. A Room id needs a local
     * room conversation. A Person entry "Person:a:b" is added only when a or b is the current vid,
     * and the other one is looked up as the peer. For example, with current vid 100,
     * "Person:200:100" looks up 200. A failure on one entry is logged and the loop goes on, and
     * the list is pushed to the page at the end.
     */
    @Override
    public void registerGroupChat(String json) {
        try {
            JSONArray convIds = new JSONObject(json).getJSONArray("convIds");
            for (int i = 0; i < convIds.length(); i++) {
                try {
                    String convIdsFull = convIds.getString(i);
                    if (!convIdsFull.equals("undefined") && !convIdsFull.isEmpty()) {
                        String convType = convIdsFull.split(":")[0];
                        String id = convIdsFull.split(":")[1];
                        if (convType.equals("Room")) {
                            ConversationItem2 conversation = ConversationManager2.getInstance().getConversationItem(1, Long.valueOf(id).longValue(), 0L);
                            if (conversation == null) {
                                Logger3.info(TAG, "no local conv: ", id);
                            } else {
                                GroupChatInfo groupChatInfo = new GroupChatInfo("Room:" + id, conversation.getName(), "", 0);
                                if (!this.mGroupChatInfoList.contains(groupChatInfo)) {
                                    this.mGroupChatInfoList.add(groupChatInfo);
                                }
                            }
                        } else {
                            String id2 = convIdsFull.split(":")[2];
                            if (id.equals(String.valueOf(AccountProvider.getInstance().getCurrentVid())) || id2.equals(String.valueOf(AccountProvider.getInstance().getCurrentVid()))) {
                                // Takes whichever of the two vids is not the current user's as the
                                // peer. The stored convId keeps the original order of the two
                                // vids.
                                String peerId = id.equals(String.valueOf(AccountProvider.getInstance().getCurrentVid())) ? id2 : id;
                                long peerVid = Long.valueOf(peerId).longValue();
                                ConversationItem2 conversation2 = ConversationManager2.getInstance().getConversationItem(0, peerVid, 0L);
                                if (conversation2 == null) {
                                    Logger3.info(TAG, "no local conv: ", id);
                                } else {
                                    GroupChatInfo groupChatInfo2 = new GroupChatInfo("Person:" + id + ":" + id2, conversation2.getName(), "", 0);
                                    if (!this.mGroupChatInfoList.contains(groupChatInfo2)) {
                                        this.mGroupChatInfoList.add(groupChatInfo2);
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    Logger3.error(TAG, ex);
                }
            }
            // Message-topic subscription starts two seconds later, and each call adds another
            // delayed subscription.
            ThreadUtil.postDelayed(() -> {
                this.subscribeTopics();
            }, 2000L);
            updateGroupChat(getUpdateGroupChatJsonString());
        } catch (JSONException e) {
            Logger3.error(TAG, e);
        }
    }

    public void updateGroupChat(String updateInfo) {
        Logger3.info(TAG, "updateGroupChat ", updateInfo);
        webView.updateGroupChat(updateInfo);
    }

    /**
     * The send button's listener is replaced on every launch, so a tap always sends with the
     * latest json and callbackId.
     */
    @Override
    public void launchCommentInput(final String json, final String callbackId) {
        Logger3.verbose(TAG, "launchCommentInput ", json);
        showCommentsEditBar(json);
        docPreviewView.getCommentsSendBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComments(json, callbackId, v);
            }
        });
    }

    /**
     * Builds the response from the edit bar, answers the page's callback with success, and then
     * clears the draft cached under "comments_" plus the doc id plus the anchor id. The text,
     * keyboard and layout are reset after the page has been answered.
     */
    private void sendComments(final String json, final String callbackId, View v) {
        Logger3.info(TAG, "comments content ", docPreviewView.getCommentsEditBar().getText());
        String responseComments = CommentsEditBarHelper.get(DocPreviewActivity.this, docPreviewView.getCommentsEditBar()).buildCommentsResponseJsonStr(json);
        JsBridge2.getInstance().executeJavaScript(webView, JsApiUtils.handleJsCallBack(true, responseComments, callbackId), null);
        TcntDocService2.getService().SetCache("comments_" + mParams.mailDocId + WeDocUtil.anchorId, "", 0);
        docPreviewView.getCommentsEditBar().setText("");
        WwUtil.hideSoftKeyboard(DocPreviewActivity.this);
        docPreviewView.setCommentsLayoutVisible(false);
    }

    /**
     * The anchor id must be saved first, because the draft cache key and the enter reports read
     * it. content.comments is optional and defaults to "". The keyboard opens 200 ms after focus
     * is requested on the edit bar.
     */
    public void showCommentsEditBar(String json) {
        saveAnchorId(json);
        JsonObject jsonObj = new JsonParser().parse(json).getAsJsonObject();
        String content = "";
        if (jsonObj.getAsJsonObject("content") != null) {
            content = jsonObj.getAsJsonObject("content").get("comments").getAsString();
        }
        Logger3.info(TAG, "comments from h5 ", content);
        this.docPreviewView.hideToolBar(false);
        this.docPreviewView.hideToolEditBar();
        this.docPreviewView.setSearchLayoutVisible(false);
        this.docPreviewView.setCommentsLayoutVisible(true);
        this.docPreviewView.getCommentsEditBar().requestFocus();
        ThreadUtil.postDelayed(() -> showCommentsKeyboard(), 200L);
        CommentsEditBarHelper.get(this, this.docPreviewView.getCommentsEditBar()).setTextChangedListener(this);
        setCommentsEdit(content);
    }

    /**
     * option.anchorId is required. The value goes into the static WeDocUtil.anchorId, so it stays
     * in effect until the next comment launch.
     */
    private void saveAnchorId(String json) {
        String anchorId = new JsonParser().parse(json).getAsJsonObject().getAsJsonObject("option").get("anchorId").getAsString();
        WeDocUtil.anchorId = anchorId;
        Logger3.info(TAG, "save anchor", anchorId);
    }

    /**
     * The edit text is set only after the at-user map is built, with U+FFFD characters removed and
     * the cursor at the end. The text-changed listener is registered again before that.
     */
    private void setCommentsEdit(final String content) {
        CommentsEditBarHelper.get(this, this.docPreviewView.getCommentsEditBar()).setTextChangedListener(this);
        CommentsEditBarHelper.get(this, this.docPreviewView.getCommentsEditBar()).buildAtUserMap(content, new ICommonCallback2() {
            @Override
            public void onResult(int code, int value) {
                DocPreviewActivity.this.docPreviewView.getCommentsEditBar().setText(content.replace("\ufffd", ""));
                DocPreviewActivity.this.docPreviewView.getCommentsEditBar().setSelection(DocPreviewActivity.this.docPreviewView.getCommentsEditBar().getText().length());
            }
        });
    }

    /**
     * Reports only when the send button goes from disabled to enabled, which is the first typed
     * content. Anchor "0" counts as a new comment and any other anchor as a reply.
     */
    @Override
    public void onEditContentAppend() {
        if (!this.docPreviewView.getCommentsSendBtn().isEnabled()) {
            if (WeDocUtil.anchorId.equals("0")) {
                Logger3.info(TAG, "wxdoc_comment_enter");
                SS.reportRealtime(79505641, "wxdoc_comment_enter", 1);
            } else {
                Logger3.info(TAG, "wxdoc_comment_replyenter");
                SS.reportRealtime(79505641, "wxdoc_comment_replyenter", 1);
            }
        }
        this.docPreviewView.getCommentsSendBtn().setEnabled(true);
    }

    /**
     * Disables send and writes the edit bar's current text to the draft cache under the same key
     * that sendComments clears.
     */
    @Override
    public void onEditContentEmpty() {
        this.docPreviewView.getCommentsSendBtn().setEnabled(false);
        TcntDocService2.getService().SetCache("comments_" + mParams.mailDocId + WeDocUtil.anchorId, this.docPreviewView.getCommentsEditBar().getText().toString(), 0);
    }

    @Override
    public void onBeforeAtUserInsert() {
        Logger3.info(TAG, "onBeforeAtUserInsert");
    }

    @Override
    public void onAfterAtUserInsert() {
        Logger3.info(TAG, "onAfterAtUserInsert");
    }

    /**
     * With focus, the container is pinned to its current measured height and the ABOVE rule is
     * cleared, so for example a measured 1200 px stays 1200 px. Without focus, the height goes
     * back to MATCH_PARENT (-1) and the container is placed above the panel container.
     */
    public void adjustListView(boolean focus) {
        boolean z = false;
        if (this.docPreviewView != null) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.docPreviewView.getWebViewContainer().getLayoutParams();
            params.height = focus ? this.docPreviewView.getWebViewContainer().getMeasuredHeight() : -1;
            Logger3.warn(TAG, "adjustListView()", Boolean.valueOf(focus), Integer.valueOf(this.docPreviewView.getWebViewContainer().getMeasuredHeight()));
            int[] rules = params.getRules();
            if (!focus) {
                z = true;
            }
            rules[RelativeLayout.ABOVE] = z ? R.id.doc_preview_panel_container : 0;
            this.docPreviewView.getWebViewContainer().setLayoutParams(params);
        }
    }

    @Override
    public ViewGroup getDecorView() {
        return null;
    }

    @Override
    public void onEnableSendButton(boolean enabledSendBtn) {
    }

    @Override
    public void onRenderFinish(String json, String callbackId) {
    }

    /**
     * Only a changed state is acted on. -3 is handled as keyboard shown and -2 as hidden. Messages
     * are removed before being posted with a 1 ms delay, so repeated events leave a single pending
     * update.
     */
    @Override
    public void onKeyboardStateChanged(int state) {
        Logger3.info(TAG, "onKeyboardStateChanged", Integer.valueOf(this.mKeyBoardState), Integer.valueOf(state));
        if (this.mKeyBoardState != state) {
            this.mKeyBoardState = state;
            if (state == -3) {
                this.mToolBarSelectedType = 0;
                this.webView.keyboardDidShow();
                if (this.docPreviewView != null) {
                    docPreviewView.refreshToolBarState(1);
                    docPreviewView.hideToolPanel();
                    docPreviewView.getToolsPanelContainer().requestLayout();
                    // On show, a type 0 doc whose title is not focused and whose authority is
                    // below 10 hides the tool bar (103). A type 1 doc focuses the edit bar (104).
                    // Any other case posts nothing.
                    if (mParams.mailDocType != 0 || mIsFocusTitle || this.mHandler == null || this.docPreviewView == null || authority >= 10) {
                        if (mParams.mailDocType == 1) {
                            this.mHandler.removeMessages(104);
                            this.mHandler.sendEmptyMessageDelayed(104, 1);
                        }
                    } else {
                        this.mHandler.removeMessages(103);
                        this.mHandler.sendEmptyMessageDelayed(103, 1);
                    }
                }
                onKeyboardShow();
            } else if (state == -2) {
                this.webView.keyboardDidHide();
                // If a tool panel was chosen, the keyboard closed because onToolBarClicked hid it
                // for that panel, so the panel is shown again (100) instead of the layout being
                // restored.
                if (this.mToolBarSelectedType > 0 && this.mHandler != null) {
                    this.mHandler.removeMessages(100);
                    this.mHandler.sendEmptyMessageDelayed(100, 1);
                } else {
                    adjustListView(false);
                    if (this.docPreviewView != null) {
                        docPreviewView.refreshToolBarState(0);
                    }
                    if (this.mParams.mailDocType == 0 && this.mHandler != null) {
                        this.mHandler.removeMessages(103);
                        this.mHandler.sendEmptyMessageDelayed(103, 1);
                    }
                    onKeyboardHide();
                }
            }
        }
    }

    @Override
    public void onShowCommentPanel(String json, String callbackId) {
    }

    @Override
    public void onHideCommentPanel(String json, String callbackId) {
    }

    @Override
    public void onGetNetState(String json, String callbackId) {
    }

    @Override
    public void onUpdateAllCommentPanelCount(String json, String callbackId) {
    }

    @Override
    public void onUpdateCommentCount(String json, String callbackId) {
    }

    @Override
    public void toggleBrowseState(String json, String callbackId) {
    }

    @Override
    public void showNativeCommentPanel(String json, String callbackId) {
    }

    @Override
    public void showNativeAllCommentPanel(String json, String callbackId) {
    }

    @Override
    public void onGetMailData(String json, String callbackId) {
    }

    @Override
    public void isXlsOnLeft(String json) {
    }

    /**
     * Tool type 1 opens the keyboard, unless row or column select mode is on, and pins the list
     * height first when a panel was open without the IME. Type 7 closes the bars, panel and layout
     * pinning. Any other type shows its panel, hides the keyboard and is remembered in
     * mToolBarSelectedType. The tool bar state always refreshes with the clicked type.
     */
    @Override
    public void onToolBarClicked(final int tooltype) {
        if (tooltype == 1) {
            if (!mIsRowColSelectMode) {
                if (!WwUtil.isImeShown && this.mToolBarSelectedType > 0) {
                    adjustListView(true);
                }
                WwUtil.showSoftInput(this);
                if (this.docPreviewView != null) {
                    this.docPreviewView.hideToolPanel();
                }
            }
        } else if (tooltype == 7) {
            if (WwUtil.isImeShown) {
                WwUtil.showSoftInput(this);
            }
            adjustListView(false);
            if (this.docPreviewView != null) {
                this.docPreviewView.hideToolEditBar();
                this.docPreviewView.hideToolBar(false);
                this.docPreviewView.hideToolPanel();
            }
            onKeyboardHide();
        } else {
            if (WwUtil.isImeShown) {
                adjustListView(true);
            }
            if (this.docPreviewView != null) {
                this.docPreviewView.showToolPanel();
                onKeyboardShow();
            }
            WwUtil.hideSoftKeyboard(this);
            this.mToolBarSelectedType = tooltype;
        }
        if (this.docPreviewView != null) {
            docPreviewView.refreshToolBarState(tooltype);
        }
    }

    /**
     * Cases are checked in order: title focus hides everything, a hide-tool-bar state also hides
     * the keyboard, text fills the edit bar with its user map, a placeholder sets the hint, and a
     * state with neither enters row or column select mode. The first two return early, so a double
     * click and the stored placeholder are handled only in the last three cases. When the same
     * placeholder arrives twice, the edit text is kept.
     */
    @Override
    public void onSyncExcelFormat(ExcelPreviewState state) {
        if (state != null) {
            boolean isStaySamePlace = TextUtils.equals(this.lastExcelPlaceHolder, state.getPlaceHolder());
            Logger3.info(TAG, "lastest holder ", this.lastExcelPlaceHolder, " new holder ", state.getPlaceHolder(), " isStaySamePlace", Boolean.valueOf(isStaySamePlace));
            this.mIsFocusTitle = state.isTitleFocus();
            this.mIsRowColSelectMode = false;
            if (state.isTitleFocus()) {
                if (this.docPreviewView != null) {
                    this.docPreviewView.hideToolEditBar();
                    this.docPreviewView.hideToolPanel();
                    this.docPreviewView.hideToolBar(false);
                }
                return;
            } else if (state.isHideToolBar()) {
                if (this.docPreviewView != null) {
                    adjustListView(false);
                    this.docPreviewView.hideToolEditBar();
                    this.docPreviewView.hideToolPanel();
                    this.docPreviewView.hideToolBar(false);
                    if (WwUtil.isImeShown) {
                        WwUtil.hideSoftKeyboard(this);
                    }
                }
                return;
            } else if (!StringUtils3.isEmpty(state.getText())) {
                if (this.docPreviewView != null) {
                    if (!isStaySamePlace) {
                        this.docPreviewView.setToolEditBarWithUserMap(state.getText(), state.getVidToNameMap());
                    }
                    this.docPreviewView.showToolEditBar();
                    this.docPreviewView.showToolBar(false);
                }
            } else if (!StringUtils3.isEmpty(state.getPlaceHolder())) {
                if (this.docPreviewView != null) {
                    if (!isStaySamePlace) {
                        this.docPreviewView.setToolEditBar("");
                    }
                    this.docPreviewView.setToolEditBarHint(state.getPlaceHolder());
                    this.docPreviewView.showToolEditBar();
                    this.docPreviewView.showToolBar(false);
                }
            } else {
                this.mIsRowColSelectMode = true;
                if (this.docPreviewView != null) {
                    this.docPreviewView.hideToolEditBar();
                    if (WwUtil.isImeShown) {
                        WwUtil.showSoftInput(this);
                    }
                }
            }
            if (state.isDoubleClick()) {
                if (this.webView != null) {
                    this.webView.focus();
                }
                if (this.docPreviewView != null) {
                    WwUtil.showSoftInput(this.docPreviewView.getToolEditBar());
                }
            }
            this.lastExcelPlaceHolder = state.getPlaceHolder();
        }
    }

    /**
     * The tool bar is shown only while the IME is up, the page is not asking for search and
     * authority is not 10. At authority 10, a visible search bar is closed and the keyboard hidden
     * when the page does not ask for search.
     */
    @Override
    public void onSyncDocFormat(DocPreviewState state) {
        if (state != null) {
            this.mIsFocusTitle = state.isTitle();
            if (state.isTitle()) {
                if (this.docPreviewView != null) {
                    this.docPreviewView.hideToolPanel();
                    this.docPreviewView.hideToolBar(false);
                }
                return;
            } else if (state.isHideToolBar()) {
                if (this.docPreviewView != null) {
                    this.docPreviewView.hideToolBar(false);
                }
            } else if (WwUtil.isImeShown && !state.isShowSearchBar() && authority != 10 && this.docPreviewView != null) {
                this.docPreviewView.showToolBar(false);
            }
            if (authority == 10 && !state.isShowSearchBar() && this.docPreviewView != null && this.docPreviewView.isSearchBarVisible()) {
                this.docPreviewView.setSearchLayoutVisible(false);
                WwUtil.hideSoftKeyboard(this);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Logger3.info(TAG, "onEditorAction 2 ", Integer.valueOf(actionId), "getAction");
        return false;
    }

    @Override
    public void onCooperationButtonClicked(boolean reLogin) {
    }

    @Override
    public void onSubmitButtonClicked() {
    }

    /**
     * -1 is Activity.RESULT_OK, and only forward (257) and album (1001) check it. Requests 259 to
     * 262 are handled for any result code, and their handlers deal with a null or empty Intent in
     * their own ways.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 257:
                if (resultCode == -1) {
                    handleMailDocForward(data);
                    return;
                }
                return;
            case 1001:
                if (resultCode == -1) {
                    sendImageMessage(resultCode, data);
                    return;
                }
                return;
            case 259:
                handleDiscussMsgForward(data);
                return;
            case 260:
                handleNewConfirmPage(data);
                return;
            case 261:
                handleAddDoc(data);
                return;
            case 262:
                handleAddWeDriveFile(data);
                return;
            default:
                return;
        }
    }

    @Override
    public void clickStartAlbum() {
        startSystemAlbum(1001);
    }

    /**
     * Opens the album activity by class name with the request code. Camera and video are turned
     * off, and extra_key_compresse_mode is set to 1.
     */
    private void startSystemAlbum(int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(this, "com.tencent.wework.msg.controller.CustomAlbumActivity");
        intent.putExtra("extra_key_has_filescan", true);
        intent.putExtra("extra_key_in_conversation", false);
        intent.putExtra("extra_key_has_camera", false);
        intent.putExtra("extra_key_check_network", false);
        intent.putExtra("extra_key_has_video", false);
        intent.putExtra("extra_key_has_filescan", false);
        intent.putExtra("extra_key_select_text", WwUtil.getString(R.string.album_preview_select_add));
        intent.putExtra("extra_key_compresse_mode", 1);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Handles each media entry of type 3 with an existing file. It decodes the file for width and
     * height and uploads it. On success the returned URL is inserted. On error, an error URL
     * mapped to the local path is inserted instead. Other types are skipped, a missing file shows
     * a toast, and an image that fails to decode is not uploaded.
     */
    public void sendImageMessage(int resultCode, Intent data) {
        Logger3.info(TAG, "sendImageMessage", "resultCode", Integer.valueOf(resultCode));
        if (resultCode != -1) {
            return;
        }
        if (data == null) {
            Logger3.info(TAG, "sendImageMessage", "invalid arguments");
            return;
        }
        List<MediaSendData> dataList = (List) data.getSerializableExtra("album_extra_key_extra_data");
        Logger3.info(TAG, "onActivityResult() sendImageMessage", "REQUEST_CODE_ADD_PICTURE_FROM_CUSTOM_ALBUM", Integer.valueOf(dataList.size()));
        for (MediaSendData media : dataList) {
            if (media.getType() == 3) {
                if (FileUtil.fileExists(media.getContentPath())) {
                    final Bitmap bitmap = ImageUtils.decodeSampledBitmap(media.getContentPath(), 1, 1.0f);
                    if (bitmap != null) {
                        final int width = bitmap.getWidth();
                        final int height = bitmap.getHeight();
                        try {
                            File file = new File(media.getContentPath());
                            Logger3.info(TAG, "onActivityResult() upload image:", media.getContentPath());
                            if (file.exists()) {
                                Logger3.info(TAG, "upload image show progress");
                                final MediaSendData sendData = media;
                                DocManager.shareInstance().postImg(file).subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {
                                        Logger3.info(DocPreviewActivity.TAG, "sendImageMessage() onCompleted");
                                        ThreadUtil.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 500L);
                                    }

                                    @Override
                                    public void onNext(String result) {
                                        ThreadUtil.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                            }
                                        }, 500L);
                                        Logger3.info(DocPreviewActivity.TAG, "sendImageMessage() onNext：", result);
                                        ArrayList<String> urls = new ArrayList<>();
                                        addImageUrl(urls, width, height, result);
                                        if (webView != null) {
                                            webView.insertImageUrl(urls);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        String errorPath = DocUtil.getPostImgErrorUrl();
                                        DocManager.shareInstance().setPostImgErrorPath(errorPath, sendData.getContentPath());
                                        ArrayList<String> urls = new ArrayList<>();
                                        addImageUrl(urls, width, height, errorPath);
                                        if (webView != null) {
                                            webView.insertImageUrl(urls);
                                        }
                                        Logger3.warn(DocPreviewActivity.TAG, "sendImageMessage() onError:", errorPath, ", path:", sendData.getContentPath());
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            Logger3.error(TAG, "insert image error:", ex);
                        }
                    }
                    Logger3.info(TAG, "onActivityResult", "TYPE_IMAGE", media.getContentPath());
                } else {
                    ToastUtil2.showErrorText("file not exist", 1);
                    Logger3.info(TAG, "onActivityResult", "TYPE_IMAGE", "file not exist", media.getContentPath());
                }
            }
        }
    }

    /**
     * Opens the entity-file chooser for the given request code. Its result comes back through
     * onActivityResult to handleAddWeDriveFile.
     */
    private void addWedriveFileToAttach(int requestCode) {
        QyDiskFragmentActivity_Params params = new QyDiskFragmentActivity_Params();
        params.onlyEntityFile = true;
        startActivityForResult(QyDiskProvider.getInstance().obtainIntentForChooseOnlyEntityFile(),requestCode);

    }

    @Override
    public void onInsertImageFinish() {
        Logger3.info(TAG, "onInsertImageFinish()");
    }

    /**
     * The page JSON must have an images array and currentindex. The viewer applies a watermark
     * when the enterprise setting enables it, and any parse error is logged.
     */
    @Override
    public void previewImage(String json, String callbackId) {
        try {
            Logger3.info(TAG, "previewImage ", json);
            Gson g = new Gson();
            JsonObject jsonObj = new JsonParser().parse(json).getAsJsonObject();
            MessageManager.getInstance().startActivityByImagePath(null, g.fromJson(jsonObj.getAsJsonArray("images"), String[].class), jsonObj.get("currentindex").getAsInt(), 11, EnterpriseMgrProvider.getInstance().isWebViewWatermarkEnabled());
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
    }

    @Override
    public void autoDocLogin(WebView view, String callbackId) {
        PreviewViewListenerHelper.INSTANCE.autoDocLogin(getService(), getDocUtil(this.mParams.mailDocUrl), this.webView, callbackId, this.mParams);
    }

    @Override
    public void addWeDriveFile() {
        addWedriveFileToAttach(262);
    }

    @Override
    public void openDocLink(String mUrl, String mDocid) {
        PreviewViewListenerHelper.INSTANCE.openDocLink(this, this.docPreviewView, this.webView, mDocid, mUrl, getDocUtil(this.mParams.mailDocUrl), this.mParams);
    }

    @Override
    public void onSelectPerson(String callbackId) {
        PreviewViewListenerHelper.INSTANCE.onSelectPerson(callbackId, this.webView, this);
    }

    @Override
    public void getClientCookies(String url, String callbackId) {
        PreviewViewListenerHelper.INSTANCE.getClientCookies(url, callbackId, this.webView, this, getService());
    }

    @Override
    public void onDiscuss(final String json) {
        getRefreshedTitle(new IOnTitleUpdate() {
            @Override
            public void update(String title) {
                handleDiscussData(json, title);
            }
        });
    }

    /**
     * Clears the cache for this doc id only, unlike initWebData, which clears the general cache.
     */
    @Override
    public void deleteCache() {
        if (this.mParams != null) {
            getDocCacheManager().clearSpecifyDocCache(mParams.mailDocId);
        }
    }

    @Override
    public void onLogicReady() {
        Logger3.error(TAG, "msgLogicReady()", mParams.docKey, System.currentTimeMillis());
        refreshView();
    }

    /**
     * Marks the loading as hidden, closes the progress indicator and gives focus back to the web
     * view.
     */
    @Override
    public void hideLoading(String callbackId) {
        this.mIsHidedLoading = true;
        dismissProgress();
        this.webView.requestFocus();
    }

    @Override
    public void showLoading(String callbackId) {
    }

    /**
     * Focuses the web view and opens the keyboard only when the flag that detectkeyBoard maintains
     * says it is not already shown.
     */
    @Override
    public void showKeyboard(String callbackId) {
        this.webView.requestFocus();
        if (!WwUtil.isImeShown) {
            WwUtil.showSoftInput(this);
        }
    }

    @Override
    public void hideKeyboard(String callbackId) {
        WwUtil.hideSoftKeyboard(this);
    }

    @Override
    public void showAuthority(String json) {
        Logger3.info(TAG, "onUnload:", json);
    }

    /**
     * Answers the page's callback with a JSON object {"value": text}. Text is "" when the
     * clipboard is empty.
     */
    @Override
    public void readFromPasteBoard(String json, String callbackId) {
        try {
            String clipString = getPasteText(WwUtil.getClipData());
            Logger3.info(TAG, "wedoc read from Clipboard ", clipString);
            JSONObject jo = new JSONObject();
            jo.put("value", clipString);
            JsBridge2.getInstance().executeJavaScript(this.webView, JsApiUtils.handleJsCallBack(true, jo.toString(), callbackId), null);
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
    }

    @Override
    public void writeToPasteBoard(String json, String callbackId) {
        try {
            new JSONObject(json);
        } catch (Exception e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * vid must be a string of digits. It opens the contact detail screen after the keyboard has
     * been hidden.
     */
    @Override
    public void onViewProfile(String profile) {
        try {
            WwUtil.hideSoftKeyboard(this);
            Logger3.error(TAG, "vid json: ", profile);
            String vid = (String) new JSONObject(profile).get("vid");
            ContactNavigator.getInstance().startContactDetailActivity(this, 4, 0, Long.parseLong(vid));
        } catch (JSONException e) {
            Logger3.error(TAG, e);
        }
    }

    /**
     * The params flag forces true. Otherwise the base class decides.
     */
    @Override
    public boolean shouldDisallowFloatingView() {
        if (this.mParams.shouldDisallowFloatingView) {
            return true;
        }
        return super.shouldDisallowFloatingView();
    }

    @Override
    public void showFakeComment() {
    }

    private void showCommentsKeyboard() {
        WwUtil.showSoftInput(this.docPreviewView.getCommentsEditBar());
    }

    /**
     * Closes the tool, comment and completed-comment views and opens the keyboard on the search
     * bar. It then issues an empty search query to the page.
     */
    public void showSearchBar() {
        SS.reportRealtime(79505641, "wxdoc_search_enterfind", 1);
        this.docPreviewView.setSearchLayoutVisible(true);
        this.docPreviewView.hideToolBar(false);
        this.docPreviewView.hideToolEditBar();
        this.docPreviewView.setCommentsLayoutVisible(false);
        this.webView.hideCompletedCommentList();
        WwUtil.showSoftInput(this.docPreviewView.getSearchEditBar());
        this.docPreviewView.getSearchEditBar().requestFocus();
        this.docPreviewView.configureSearchBar();
        this.webView.search("", null);
    }

    public DocCacheManager getDocCacheManager() {
        return WeDocCacheManager.getInstance();
    }

    /**
     * Returns the same util whatever URL is passed. Callers still pass mailDocUrl so that an
     * overriding subclass can choose by URL.
     */
    public IDocUtil getDocUtil(@Nullable String docUrl) {
        return DocUtilFactory.getWeDocUtil();
    }

    public PreviewMoreMenuHelper getMoreMenuHelper(Sharecodeinfo.ShareCodeInfo shareCodeInfo, Tcntdoc.QQDocItem docItem, Long creatorVid, String extra) {
        return new PreviewMoreMenuHelper(shareCodeInfo, docItem, creatorVid, extra);
    }

    public ITcntDocService getService() {
        return MailDocService.getService();
    }

    /**
     * Both handler wrappers do nothing before initData has created the handler.
     */
    public void sendHandlerEmptyMessageDelayed(int what, long delayMillis) {
        if (this.mHandler != null) {
            this.mHandler.sendEmptyMessageDelayed(what, delayMillis);
        }
    }

    public void removeHandlerMessages(int what) {
        if (this.mHandler != null) {
            this.mHandler.removeMessages(what);
        }
    }

    /**
     * Acts only when the preview view is a TcntDocPreviewView and authority is 20 or more. The
     * JSON needs a long value and an int display. Display 1 shows the reminder bar with that time,
     * and any other value hides it. A parse failure returns silently, while the gating failure is
     * logged.
     */
    @Override
    public void onRemind(String hasdoit, String callbackId) {
        if (this.docPreviewView instanceof TcntDocPreviewView && this.authority >= 20) {
            Logger3.debug(TAG, "onRemind", hasdoit, callbackId);
            long time;
            int display;
            try {
                JsonObject jo = new JsonParser().parse(hasdoit).getAsJsonObject();
                time = jo.get("value").getAsLong();
                display = jo.get("display").getAsInt();
            } catch (Exception ex) {
                return;
            }
            TcntDocPreviewView view = (TcntDocPreviewView) this.docPreviewView;
            if (display == 1) {
                view.showRemindToolBar(time);
            } else {
                view.hideRemindToolBar();
            }
            return;
        }
        Logger3.error(TAG, "onRemind: not TcntDocPreviewView instance, or authority is not editable", Integer.valueOf(this.authority));
    }
}
