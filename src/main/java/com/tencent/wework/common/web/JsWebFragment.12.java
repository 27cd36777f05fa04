package com.tencent.wework.common.web;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.imgcache.ImageCache;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.common.web.jsapi.bridge.JsWebHandler;
import com.tencent.wework.common.web.multiWindows.MultiWindowsEvent;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.api.observer.INotificationObserver;
import com.tencent.wework.msg.MediaSendData;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatIconLayout;
import com.tencent.wework.msg.views.floatwindow.floatwindow.FloatWindowUtils;
import com.tencent.weworklocal.foundation.callback.ICommonConversationOperateCallback;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.notification.WeworkNotificationListener;
import com.tencent.wwl.jsfunnext.reverse.adapter.JsExtFuncThirdCAReverseApiManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import unnamed.WebFragmentRegistry;
import unnamed.MailManager;
import unnamed.JsApiBase;
import unnamed.ContactSelectRouter;
import unnamed.FragmentLifecycleCallback;
import unnamed.ProxyManager;
import unnamed.UrlHandler;
import unnamed.Notifiable;
import unnamed.TakePhotoUtil;
import unnamed.WebViewHelper;
import unnamed.VoicePlayer;
import unnamed.AlbumBucketLoader;
import unnamed.StringRes10;
import unnamed.JsLoader;
import unnamed.CollectionEntity;
import unnamed.WebViewWrapper;
import unnamed.AppEventKey;
import unnamed.ToastUtil2;
import unnamed.FavoriteManager;
import unnamed.MessageManager;
import unnamed.JsonHelper;
import unnamed.MediaPathUtil;
import unnamed.FloatWindowData;
import unnamed.OpenApiManager;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ValueCallback5;
import unnamed.ConversationManager2;

public class JsWebFragment extends SuperFragment 
implements TopBarView.OnButtonClickListener, View.OnLongClickListener, INotificationObserver {
    /**
     * These topics are observed by this fragment and removed together in onDestroy.
     */
    private static String[] TOPICS = {
            "topic_web_view_event",
            "TOPIC_STATIC_EVENT",
            "WWAPIHelper",
            "wework.verify.event"
    };

    /**
     * This pairs the url and name needed to resume an OAuth check once the gesture password is
     * verified.
     */
    public class OAuthTask {
        public String url;
        public String name;

        public OAuthTask(String url, String name) {
            this.url = url;
            this.name = name;
        }
    }

    private static FloatWindowUtils mFloatWindowUtils = FloatWindowUtils.getInstance();

    private ValueCallback5<Uri> mUploadMessage;
    private ValueCallback5<Uri[]> mUploadMessages;
    private int mMessageSubId;
    private Map<Integer, OAuthTask> mOAuthTasks; // 启动oauth认证的对象
    private int mMailAttachmentIndex;
    private Mail mMail;
    public Bundle mBundle;
    private long mMessageId;
    private int mFromType;

    private WeworkNotificationListener mWeworkNotificationListener = null;
    public TopBarView mTopBar = null;
    /**
     * This is a one-element array so the delayed Runnable reads the current menu, not a captured
     * copy.
     */
    private DropdownMenu[] mDropdownMenu = {null};
    public WebViewWrapper mWebView = null;
    private List<UrlHandler> mUrlHandlers = new ArrayList<UrlHandler>();
    public JsWebHandler mJsApiHandler = null;
    private JsLoader mJsLoader = null;

    private String mUrl = null;

    private boolean mCloseOnBack = false;

    // 消息所在会话的id
    private long mConvId = 0;

    // 开放接口上报用的openid
    private long mOpenId = 0;

    private JsApiBase choseMedia = null;// 选择图片和选择视频共用
    private JsApiBase mCallBackJsapiInterface = null;

    /**
     * A copy-on-write list lets callbacks be added or removed while the lifecycle loops run.
     */
    private final CopyOnWriteArrayList<FragmentLifecycleCallback> mLifecycleCallbacks =
            new CopyOnWriteArrayList<FragmentLifecycleCallback>();
    private FloatIconLayout mFloatIconLayout = FloatIconLayout.getInstance();
    private String mFloatSavedUrl = null;
    private String mLastLookUrl = null;
    private boolean mIsStartRecordVoiceBufferInterfaceSuccess;
    private Notifiable mSetWebviewProxyTaskObserver;
    private ReportHandler reportHandler;
    private Handler updateTopBarHandler;
    private String mPath;

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        switch (requestCode) {
            case 101:
                // 选完联系人后，把图片发给选中的成员或会话
                if (data != null && !TextUtils.isEmpty(mPath)) {
                    IContactItem[] selectedItems = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    User[] users = null;
                    int userCount = 0;
                    // Items of type 1 are gathered into one new conversation. Items of type 3 get
                    // the image directly by item id.
                    for (IContactItem item : selectedItems) {
                        int type = item.getType();
                        if (type == 1) {
                            if (users == null) {
                                // The array is sized to the whole selection as an upper bound on
                                // the number of users, and it is allocated only once the first
                                // user appears.
                                users = new User[selectedItems.length];
                            }
                            users[userCount++] = item.getUser();
                        } else if (type == 3) {
                            MessageManager.getInstance().sendImageMessage(item.getItemId(), mPath);
                        }
                    }
                    if (users != null) {
                        ConversationManager2.getInstance().createConversation(users, new ICommonConversationOperateCallback() {
                            @Override
                            public void onResult(int errorCode, Conversation conversation, String message) {
                                Logger7.v("JsWebFragment", "users create conv erro:", errorCode);
                                // Error code 6 is treated like success, so the image is still sent
                                // whenever a conversation comes back.
                                if (errorCode != 0 && errorCode != 6) {
                                    Logger7.error("JsWebFragment", "new conv err " + errorCode);
                                    ToastUtil2.show(StringRes10.create_conversation_failed, 1);
                                } else if (conversation != null) {
                                    MessageManager.getInstance().sendImageMessage(
                                            ConversationManager2.getInstance().getConvsationId(conversation),
                                            JsWebFragment.this.mPath);
                                    ToastUtil2.showSuccess(StringRes10.send_success);
                                }
                            }
                        });
                    }
                }
                break;
            case 113:
                if (null != data && resultCode == Activity.RESULT_OK) {
                    doForwardMsg(data);
                }
                break;
            case 102:
                if (null != data && resultCode == Activity.RESULT_OK) {
                    doForwardOrginalMsg(data);
                }
                break;
            case 1108:
                // -1 is the value of Activity.RESULT_OK.
                if (resultCode == -1) {
                    checkOAuth();
                } else {
                    oauthGestureVeiryFail(requestCode);
                }
                break;
            case 1107:
                // 手势密码验证对应的任务id
                int taskId = 0;
                // With null data, getIntExtra throws. The exception is logged and taskId stays 0.
                try {
                    taskId = data.getIntExtra("arg_oauth_taskid", 0);
                } catch (Exception e) {
                    Logger7.logThrowable(5, "JsWebFragment", e.getLocalizedMessage(), e);
                }
                // Ids 1000 to 1003 belong to third-party certificate gesture checks. They are
                // answered here and never looked up in mOAuthTasks.
                if (taskId == 1000
                        || taskId == 1001
                        || taskId == 1002
                        || taskId == 1003) {
                    // 第三方证书签名的手势密码验证结果
                    if (resultCode == -1) {
                        JsExtFuncThirdCAReverseApiManager.getIJsExtFuncReverseApi().handleCertGestureVerifySuccess();
                    } else {
                        JsExtFuncThirdCAReverseApiManager.getIJsExtFuncReverseApi().handleCertGestureVerifyFail();
                    }
                    break;
                }
                if (resultCode == -1) {
                    // Any other id picks the OAuth task stored under that same id.
                    OAuthTask task = mOAuthTasks.get(taskId);
                    checkOAuth(mWebView, task.url, task.name);
                } else {
                    oauthGestureVeiryFail(requestCode);
                }
                break;

            case 1100:
                onJsSelectImageResult(resultCode, data);
                break;

            case 1101:
                onJsSelectContactResult(resultCode, data);
                break;

            // The success branch answers the pending JS chooseImage callback and both upload
            // callbacks, then returns. Any non-OK result, or any Throwable thrown on the way (for
            // example a missing extra), falls through to the cancel path below instead.
            case 1104: {
                // 选完图片后，在这里接受响应
                Logger7.d("JsWebFragment", "onActivityResult REQUEST_CODE_SELECT_IMAGE2", resultCode);
                if (mBundle != null) {
                    try {
                        if (resultCode == Activity.RESULT_OK) {
                            List<MediaSendData> mediaList = (List<MediaSendData>) data
                                    .getSerializableExtra("album_extra_key_extra_data");

                            boolean hasVideo = false;
                            for (MediaSendData media : mediaList) {
                                if (media.getType() == 2) {
                                    hasVideo = true;
                                    break;
                                }
                            }

                            String[] mediaArray = MediaPathUtil.getPaths(mediaList, hasVideo);

                            Logger7.v("JsWebFragment", "FUNC_CHOOSE_IMAGE onResult: ", Arrays.toString(mediaArray));

                            Map<String, Object> extra = new HashMap<String, Object>();
                            // A thumbnail is added only when at least one video was picked. Its
                            // cover is taken from the first path, keyed by the disk-cache hash of
                            // that path and the current account vid.
                            if (hasVideo && mediaArray.length > 0) {
                                // 默认就根据第一个选中的来
                                String path = mediaArray[0];
                                String key = ImageCache.hashKeyForDisk(path);
                                String coverPath = AlbumBucketLoader.getCoverPath(key, path,
                                        AccountProvider.getInstance().getVid());
                                extra.put("thumbnail", JsonHelper.encodeLocalId(coverPath));
                            }

                            Uri[] uris = new Uri[mediaArray.length];

                            JSONArray localidArray = new JSONArray();
                            // uris and localIds are filled in the same order as mediaArray, so
                            // index i in each refers to the same file.
                            for (int i = 0, l = uris.length; i < l; i++) {
                                String path = mediaArray[i];
                                localidArray.put(JsonHelper.encodeLocalId(path));

                                File file = new File(path);
                                uris[i] = Uri.fromFile(file);
                            }

                            extra.put("localIds", localidArray.toString());

                            if (choseMedia != null && mBundle.containsKey("save_key_callback_id")) {
                                choseMedia.notifySuccess(mBundle.getString("save_key_callback_id"), extra);
                            }

                            // The callback id is removed once it has been answered, so a later
                            // result cannot notify it again.
                            mBundle.remove("save_key_callback_id");

                            // Each upload callback is answered at most once and then cleared.
                            if (mUploadMessages != null) {
                                mUploadMessages.onReceiveValue(uris);
                                mUploadMessages = null;
                            }

                            if (mUploadMessage != null) {
                                // The single-file callback gets only the first uri. With an empty
                                // selection it gets nothing, but it is still cleared.
                                if (uris.length > 0) {
                                    mUploadMessage.onReceiveValue(uris[0]);
                                }
                                mUploadMessage = null;
                            }
                            // Returning here keeps the cancel path from also running.
                            return;
                        }
                    } catch (Throwable e) {
                    }

                    // This is reached on a non-OK result or after a swallowed exception. The JS
                    // side gets a cancel and each upload callback gets null, so no caller is left
                    // waiting.
                    if (choseMedia != null) {// 失败或者异常
                        choseMedia.notifyCancel(mBundle.getString("save_key_callback_id"));
                    }
                    mBundle.remove("save_key_callback_id");

                    if (mUploadMessages != null) {
                        mUploadMessages.onReceiveValue(null);
                        mUploadMessages = null;
                    }

                    if (mUploadMessage != null) {
                        mUploadMessage.onReceiveValue(null);
                        mUploadMessage = null;
                    }
                }
            }
            break;

            case 1102:
                onJsPreviewImageResult(resultCode, data);
                break;

            case 1110:
                // This is handled only while a callback id is stored, and the id is consumed after
                // one use.
                if (choseMedia != null && mBundle.containsKey("save_key_callback_id")) {
                    onJsSelectImageResult(resultCode, data, mBundle.getString("save_key_callback_id"));
                    mBundle.remove("save_key_callback_id");
                }
                break;

            case 1109: {
                 // With null data the path is empty, which sends control to the cancel path.
                 String path = data == null ? "" : data.getStringExtra("extra_photo_url");
                Logger7.v("JsWebFragment", "onResult:", resultCode, path);

               // A camera photo first goes through preview under request 1104. Its final result is
               // handled in the 1104 branch, which answers the callbacks. The return keeps them
               // pending until then.
               if (resultCode == Activity.RESULT_OK && !path.isEmpty()) {
                    //发送图片， 先打开预览界面
                    Intent intent = new Intent(getActivity(), MessageManager.getInstance().getAlbumPreviewActivityClass());
                    intent.putExtra("extra_key_single_image", path);
                    intent.putExtra("extra_key_preview_images", false);
                    intent.putExtra("extra_key_show_select", false);
                    // If no value was stored, compression defaults to on with a rate of 0.75.
                    intent.putExtra("extra_key_compresse_mode", mBundle.getBoolean("save_key_compress_mode", true));
                    intent.putExtra("extra_key_select_text", WwUtil.getString(StringRes10.preview_select_text));
                    intent.putExtra("extra_key_compresse_rate", mBundle.getDouble("save_key_compress_rate", 0.75d));
                    intent.putExtra("EXTRA_KEY_IS_FROM_CAMERA", true);
                    startActivityForResult(intent, 1104);
                    //通知相册图片刷新
                    TakePhotoUtil.notifyGallery(path, getContext());
                    return;
                }

                if (choseMedia != null && mBundle != null && mBundle.containsKey("save_key_callback_id")) {// 取消
                    choseMedia.notifyCancel(mBundle.getString("save_key_callback_id"));
                }
                if (mUploadMessages != null) {
                    mUploadMessages.onReceiveValue(null);
                    mUploadMessages = null;
                }

                if (mUploadMessage != null) {
                    mUploadMessage.onReceiveValue(null);
                    mUploadMessage = null;
                }
                break;
            }

            case 2000:
                // js interface 返回值
                if (resultCode == Activity.RESULT_OK) {
                    mCallBackJsapiInterface.notifySuccess(mBundle.getString("save_key_callback_id"), null);
                } else {
                    mCallBackJsapiInterface.notifyFail(mBundle.getString("save_key_callback_id"));
                }
                break;

            case 108:
                if (resultCode == Activity.RESULT_OK) {
                    Logger7.info("JsWebFragment", "onActivityResult from LoginConfigActivity, finish login webView");
                    // The result is passed to the host activity before this fragment finishes.
                    getActivity().setResult(Activity.RESULT_OK);
                    finish();
                }
                break;

            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    /**
     * Returns true when the back press was consumed here, and false when the host should handle
     * it.
     */
    public boolean onBack(int step) {
        // A saved fragment whose last viewed url is registered animates away instead of walking
        // the page history.
        if (isFragmentSave() && WebFragmentRegistry.getInstance().find(mLastLookUrl) != null) {
            startRoundRectAnimation(0);
            return true;
        }

        // The step is forced negative so it always means going back. For example, 2 and -2 both
        // become -2.
        step = -Math.abs(step);

        // The history may adjust the step before it is checked.
        step = dumpHistoryList(mWebView, step);
        boolean canGoBack = mWebView.canGoBackOrForward(step);

        Logger7.info("JsWebFragment", "onBack", "backStep:", step, "canGoBack:", canGoBack, "mCloseOnBack:", mCloseOnBack,
                "isMainTabH5App", isMainTabH5App());

        WebViewHelper.resumeFor(mWebView);

        // A main-tab H5 app never closes itself on back. When there is no history it returns
        // false.
        if (isMainTabH5App()) {
            if (canGoBack) {
                mWebView.goBackOrForward(step);
                Logger7.info("JsWebFragment", "onBack, webView go back");
                return true;
            }
            Logger7.info("JsWebFragment", "onBack, nothing");
            return false;
        }

        // With mCloseOnBack set, the page closes even if it still has history.
        if (!mCloseOnBack && canGoBack) {
            mWebView.goBackOrForward(step);
            Logger7.info("JsWebFragment", "onBack, webView go back");
        } else {
            if (handleFinishByMultiWindows()) {
                return true;
            }

            // A saved fragment records its url and animates out instead of finishing.
            if (isFragmentSave()) {
                updateSavedUrl();
                startRoundRectAnimation(0);
            } else {
                finish();
            }

            // 悬浮窗
            if (mFloatSavedUrl != null) {
                FloatWindowData foundFloatWindowInfo = mFloatWindowUtils.findFloatInfo(mFloatSavedUrl);
                // The float window entry is added only if it is not already listed, which keeps
                // the list free of duplicates.
                if (foundFloatWindowInfo != null && !mFloatIconLayout.getCurrentData().contains(foundFloatWindowInfo)) {
                    mFloatIconLayout.getCurrentData().add(foundFloatWindowInfo);
                }
                mFloatIconLayout.setForceUpdate(true);
                mFloatWindowUtils.showItems(mFloatIconLayout.getCurrentData());

            }
            Logger7.info("JsWebFragment", "onBack, finish activity");
        }

        return true;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Logger7.log(4, "JsWebFragment", "JsWebActivity.onConfigurationChanged" + newConfig.orientation);
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                // 切到横屏时如果菜单正在显示，先关掉菜单，稍后重新定位后再打开，避免菜单错位。
                if (mDropdownMenu[0] != null && mDropdownMenu[0].isMenuShowing()) {
                    mDropdownMenu[0].dismissMenu();
                    if (mTopBar != null) {
                        // Reopening after 100 ms lets the new layout settle. mTopBar is checked
                        // again because the view may be gone by then.
                        mTopBar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mTopBar != null) {
                                    // 顶栏的菜单按钮
                                    TextView buttonDetail = mTopBar.getButton(32);
                                    if (buttonDetail != null && mDropdownMenu[0] != null) {
                                        mDropdownMenu[0].show(buttonDetail);
                                    }
                                }
                            }
                        }, 100);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Saved state is merged into the arguments so later reads see the restored values. Saved
        // keys overwrite argument keys that have the same name.
        if (savedInstanceState != null) {
            Logger7.d("JsWebFragment", "savedInstanceState is not null");
            if (bundle == null) {
                setArguments(savedInstanceState);
            } else {
                bundle.putAll(savedInstanceState);
            }
        }

        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The WebView is restored only after super.onCreateView, and only if one exists by then.
        if (mWebView != null && savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }

        if (mWebView != null) {
            mWebView.getView().setOnLongClickListener(this);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
            callback.onDestroy();
        }

        WwUtil.sCurrentWebUrl = "";

        Logger7.d("JsWebFragment", "onDestroy");

        // Pending top bar updates are dropped so none of them run after destroy.
        updateTopBarHandler.removeCallbacksAndMessages(null);

        // 如果界面没了还在录音就停止
        if (mIsStartRecordVoiceBufferInterfaceSuccess)
            VoicePlayer.getInstance().stopRecord();

        // Url handlers and the JS loader are released only when the fragment is not saved; a saved
        // fragment keeps them.
        if (!isFragmentSave()) {
            for (UrlHandler h : mUrlHandlers) {
                if (h != null) {
                    try {
                        h.detach();
                    } catch (Exception e) {
                        // A failed detach is logged and does not stop the remaining handlers from
                        // being detached.
                        Logger7.v("JsWebFragment", "onDestroy clear err:", e);
                    }
                }
            }
            mUrlHandlers.clear();

            if (mJsLoader != null) {
                mJsLoader.release();
            }
        }
        WwUtil.getNotificationCenter().removeObserver(TOPICS, this);

        ProxyManager.getInstance().removeObserverForProxyReady(mSetWebviewProxyTaskObserver);
        super.onDestroy();

        // The host activity must be a SuperActivity.
        String infoTick = ((SuperActivity) getActivity()).mReportUid;
        // The event is reported only when an openid is set and the report uid is non-empty.
        if (mOpenId > 0 && !TextUtils.isEmpty(infoTick)) {
            // 用于统计fragment上报事件
            AppEventKey.Event openapiTag = AppEventKey.getInstance().getEvent(infoTick);
            OpenApiManager.getInstance().reportAppEvent(new AppEventKey.Event(openapiTag.appId, 2, openapiTag.scene,
                    System.currentTimeMillis(), mOpenId, 0, infoTick, true), "", 1001, null, null);

        }

        // 悬浮窗
        if (mFloatSavedUrl != null) {
            FloatWindowData foundFloatWindowInfo = mFloatWindowUtils.findFloatInfo(mFloatSavedUrl);
            if (foundFloatWindowInfo != null && !mFloatIconLayout.getCurrentData().contains(foundFloatWindowInfo)) {
                mFloatIconLayout.getCurrentData().add(foundFloatWindowInfo);
            }
            mFloatIconLayout.setForceUpdate(true);
            mFloatWindowUtils.refreshIfForeground();
            mFloatWindowUtils.refreshFloatIcons();
        }

        if (null != mWeworkNotificationListener) {
            mWeworkNotificationListener.removeObserver(24, this);
            mWeworkNotificationListener.removeObserver(67, this);
            mWeworkNotificationListener.removeObserver(1005, this);
        }

        reportHandler.cancelReport();
    }

    @Override
    public void onDestroyView() {
        for (FragmentLifecycleCallback callback : mLifecycleCallbacks) {
            callback.onDestroyView();
        }

        // The key must match the one used when the window was subscribed: the handler's toString.
        MultiWindowsEvent.INSTANCE.unsubscribeWindow(mJsApiHandler.toString());

        releaseBitmap();
        releaseWebView();
        super.onDestroyView();
    }

    /**
     * Order of checks: a web page url is favorited first, then a message by id, then a mail
     * attachment.
     */
    public void onFavorite() {
        if (WwUtil.isWebPageUrl(mUrl)) {
            IMsgItem msgItem = MessageManager.getInstance().initMsgItem();
            msgItem.setSenderId(AccountProvider.getInstance().getLoginUserId());
            // The send time is in whole seconds.
            msgItem.setSendTime((int) (System.currentTimeMillis() / 1000));
            msgItem.setContentType(13);
            msgItem.setLinkMessages(getCurPageLinkMessage());
            FavoriteManager.getInstance().addSingleFavoriteItem(msgItem, getActivity());
        } else if (mMessageId > 0) {
            boolean isCollected = FavoriteManager.getInstance().checkSelectMessageFavoriteState(mMessageId);

            boolean fromChat = (mFromType == 3);
            CollectionEntity entity = FavoriteManager.getInstance().getSelectedMessageEntity();
            // Opened from a chat on a message that is already collected, this cancels the favorite
            // and closes the page.
            if (isCollected && (null != entity) && fromChat) {
                FavoriteManager.getInstance().cancelFavoriteByLocalId((int) entity.getLocalId());
                finish();
            } else {
                // Otherwise the message is favorited only when its conversation id is known.
                if (mConvId > 0) {
                    FavoriteManager.getInstance().addSingleFavoriteItem(mConvId, mMessageId, mMessageSubId, getActivity());
                }
            }
        } else if (mMail != null) {
            MailManager.getInstance().collectMailAttach(getActivity(), mMail, mMailAttachmentIndex);
        }
    }

}
