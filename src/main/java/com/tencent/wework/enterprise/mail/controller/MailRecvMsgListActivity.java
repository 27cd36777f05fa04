/*
 * Shows the received-mail conversation as a scrolling list where the user can open, flag, unflag
 * or delete a mail, page in older entries, pull down to sync and start composing. initData
 * resolves the conversation id, builds the adapter, subscribes to event topics, sets up
 * pull-to-refresh and may start special-mailbox authentication; initView then wires the list and
 * triggers the first load, so it needs the handler and adapter from initData and the views found
 * in bindView. Sync progress arrives through a mail-service observer and event-center topics, and
 * both end in applySyncState. applySyncState stores the state in mState and drives the top-bar
 * spinner, the unread-count title, the empty view and delayed sync tasks. onDestroy undoes the
 * subscriptions, pending handler messages, the sync-clear timer and the observer registration.
 */
package com.tencent.wework.enterprise.mail.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.ScrollListView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWPullRefreshLayout;
import com.tencent.wework.common.views.WeWorkPullRefreshLayout;
import com.tencent.wework.foundation.model.pb.MailConfig;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageListLoadMoreView;
import com.tencent.weworklocal.foundation.callback.IGetUnreadMailCountCallback;
import com.tencent.weworklocal.foundation.callback.IMarkMailsCallback;
import com.tencent.weworklocal.foundation.callback.MailAuthCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.MailService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Mail;
import com.tencent.weworklocal.foundation.model.MailFolder;
import com.tencent.weworklocal.foundation.observer.IMailServiceObserver;

import unnamed.ColorCompat;
import unnamed.ConfirmDialogBuilder;
import unnamed.ContactNavigator;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DensityUtil;
import unnamed.DialogUtil;
import unnamed.EnterpriseMgrProvider;
import unnamed.IconSpanText;
import unnamed.ImageUrlManager;
import unnamed.IndexedValueListener;
import unnamed.Logger7;
import unnamed.MailErrorHelper;
import unnamed.MailLayouts;
import unnamed.MailRecvAdapter;
import unnamed.MailListHelper;
import unnamed.MailManager;
import unnamed.MailRes;
import unnamed.MailStrings;
import unnamed.MailUtils;
import unnamed.MailViewIds;
import unnamed.MessageManager;
import unnamed.ReadMailCallback;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.ViewUtil;

/**
 * The activity is its own listener for list clicks and long clicks, list over-scroll, top-bar
 * buttons and the main-looper Handler, so all those callbacks land on the methods below.
 */
public class MailRecvMsgListActivity extends SuperActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, Handler.Callback, SuperListView.OnOverScrolledListener, TopBarView.OnButtonClickListener {
    
    private final String TAG = "MailMessageList";
    
    /**
     * Primary extra read by initData; createIntent always writes it.
     */
    private static final String EXTRA_MAIL_CONVERSATION_ID = "extra_mail_conversation_id";

    /**
     * Fallback extra, read only when the primary id is missing or below 1; it is looked up as a
     * remote conversation id.
     */
    private static final String EXTRA_MAIL_CONVERSATION_REMOTE_ID = "extra_mail_conversation_remote_id";

    /**
     * Subscribed in initData, unsubscribed in onDestroy and dispatched by string comparison in
     * onTPFEvent, so a topic added here also needs a branch there.
     */
    private static final String[] TOPICS = new String[] {
            "topic_message_list_update",
            "event_topic_conversation_updata",
            "event_topic_mail_black_list_update"
    };

    /**
     * Stays -1 until initData resolves it; every conversation-manager call in this class keys on
     * it.
     */
    private long mMailConversationId = -1;

    private ScrollListView mMailListView = null;

    private MailRecvAdapter mListAdapter;

    private MessageListLoadMoreView mBottomMoreView = null;

    private Handler mHandler;

    /**
     * Checked by the scroll listener before calling onMoreDataLoad, which checks the adapter's
     * hasMore again.
     */
    private boolean mHasMoreData = true;

    private TopBarView mTopBarView = null;

    public View mBtnTwo;
    
    public TextView mPostButton;

    public TextView mPostButton1;

    public TextView mPostButton2;

    public WWPullRefreshLayout mHeaderLoadMore = null;

    /**
     * True until the user first drags or flings the list; loadMoreData then stops jumping to the
     * top and keeps the current item in view.
     */
    private boolean goTop = true;
    
    public EmptyViewStub mEmptyViewStub;

    /**
     * The three what-codes handled by handleMessage, all sent as delayed empty messages on
     * mHandler.
     */
    private static final int MESSAGE_WHAT_SCROLL_TO_TOP = 18;
    
    private static final int MESSAGE_WHAT_CHECK_MESSAGE = 17;

    private static final int MESSAGE_WHAT_LOAD_MORE_FINI = 16;

    /**
     * Set only when the user pulls to refresh, so finishHeaderLoadMore acts just once whether the
     * service callback or the 10 second timeout arrives first.
     */
    private boolean mLoadMoreManul = false;

    
    /**
     * Last state passed through applySyncState; -1 means none yet. It is reused in initView,
     * onResume and event 107 to redraw without new service input.
     */
    private int mState = -1;

    /**
     * -1 before the first applySyncState, then 0 or 1 for the conversation's inactive flag; a
     * change in it causes a delayed sync to be scheduled.
     */
    private int isInactive = -1;

    /**
     * Sync of type 1, the one used for routine syncs and the empty-view retry.
     */
    private final Runnable syncMailsTask = new Runnable() {

        @Override
        public void run() {
            syncMails(1);
        }
    };

    /**
     * Sync of type 8, scheduled only when applySyncState is forced with state 4, which happens
     * after authSpecialEmail succeeds.
     */
    private final Runnable syncMailsForFirstAuthTask = new Runnable() {

        @Override
        public void run() {
            syncMails(8);
        }
    };

    /**
     * Armed for 30 seconds when state 1 first arrives, so the spinner and that empty-view text do
     * not stay on if no later state comes.
     */
    private Runnable syncingClear = new Runnable() {

        @Override
        public void run() {
            updateSyncState(-1);
        }
    };

    /**
     * Added and removed by applySyncState depending on the protocol config, and removed for good
     * in onDestroy.
     */
    private IMailServiceObserver mailServiceObserver = new IMailServiceObserver() {

        @Override
        public void onNotifySyncStateChanged(int newState) {
            updateSyncState(newState);
            // State 3 is also stored by updateSyncState above; this line additionally closes a
            // pull-to-refresh the user started.
            if (newState == 3) {
                // 手动下拉同步完成的回调从这里触发
                Logger7.verbose(TAG, "initHeaderLoadMoreView end srv callback");
                finishHeaderLoadMore();
            }
        }

        @Override
        public void onNotifyDeleteFolders(MailFolder[] folders) {
        }

        @Override
        public void onNotifyAddFolders(MailFolder[] folders) {
        }

        @Override
        public void onNotifyUpdateFolders(MailFolder[] folders) {
        }

        @Override
        public void onNotifySendMail(Mail mail) {
        }
    };

    /**
     * Asks the conversation manager for the special conversation with type 3 and business id
     * 10004, and opens the list once its local id comes back through the listener.
     */
    public static void createMailConversation(){
		ConversationManager2.getInstance().createSpecialConversation(3, 10004, new IndexedValueListener() {
            
            @Override
            public void onIndexedValue(int type, long localId) {
                startMailRecvMsgList(localId);
            }
        });
    }

    /**
     * Passes no mail tips, so the intent carries only the conversation id.
     */
    public static void startMailRecvMsgList(long conversationId) {
        Intent intent = createIntent(conversationId, null, 0);
        WwUtil.startActivity(intent);
    }

    /**
     * Builds the launch intent from the application context, which is why FLAG_ACTIVITY_NEW_TASK
     * is added; CLEAR_TOP makes an existing instance come back to the top instead of stacking a
     * new one.
     */
    public static Intent createIntent(long conversationId, WwMail.NewMailTips mailTips,
            long msgId) {
        Intent intent = new Intent(WwUtil.appContext, MailRecvMsgListActivity.class);
        intent.putExtra(EXTRA_MAIL_CONVERSATION_ID, conversationId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The tips are stored as serialized protobuf-nano bytes together with the message id, and
        // only when tips are given; the id-only path leaves both extras absent.
        if (mailTips != null) {
            Logger7.debug("MailMessageListActivity",mailTips.mailid);
            intent.putExtra("extra_mail_tips", MessageNano.toByteArray(mailTips));
            intent.putExtra("extra_message_id", msgId);
        }
        return intent;
    }

    @Override
    public void bindView() {
        mMailListView = (ScrollListView) findViewById(MailViewIds.mailList);
        // The footer is created and sized here but is only attached to the list in initView.
        mBottomMoreView = new MessageListLoadMoreView(this);
        ViewUtil.setLayoutSize(mMailListView, mBottomMoreView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mTopBarView = (TopBarView) findViewById(MailViewIds.topBar);
        mTopBarView.setOnButtonClickedListener(this);
        mTopBarView.setButton(1, MailRes.topBarBackIcon, null);
        mTopBarView.setButton(8, MailRes.topBarAccountIcon, null);
        mTopBarView.setButton(16, MailRes.topBarSearchIcon, 0);

        mBtnTwo = findViewById(MailViewIds.twoButtonBar);
        mPostButton = (TextView) findViewById(MailViewIds.postButton);
        mPostButton2 = (TextView) findViewById(MailViewIds.postButton2);
        mPostButton1 = (TextView) findViewById(MailViewIds.postButton1);
        mEmptyViewStub = (EmptyViewStub) findViewById(MailViewIds.emptyViewStub);

        mHeaderLoadMore = (WWPullRefreshLayout) findViewById(MailViewIds.headerLoadMore);

        // Both calls write to the views found above, so they must stay after the lookups.
        updateBottomButtons();
        refreshTopBar();

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_WHAT_LOAD_MORE_FINI:
                resetMoreDataLoad();
                break;
            case MESSAGE_WHAT_CHECK_MESSAGE:
                clearUnreadMarks();
                break;
            case MESSAGE_WHAT_SCROLL_TO_TOP:
                scrollToTop();
                break;
        }
        return false;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mMailConversationId = getIntent().getLongExtra(EXTRA_MAIL_CONVERSATION_ID, -1);
        // Ids below 1, including the -1 default, count as missing; the remote id extra is used
        // instead.
        if(mMailConversationId < 1) {
            long mailConversationRemoteId = getIntent().getLongExtra(EXTRA_MAIL_CONVERSATION_REMOTE_ID, 0);
            ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItemByRemoteId(mailConversationRemoteId);
            // If neither extra resolves to a conversation, the user is told and the activity
            // finishes without creating the handler or adapter.
            if(conversationItem == null) {
                ToastUtil2.showToast(MailStrings.conversationNotFound);
                this.finish();
                return;
            }
            mMailConversationId = conversationItem.getId();
        }
        // Bound to the main looper so the delayed messages run on the UI thread, where they touch
        // views.
        mHandler = new Handler(Looper.getMainLooper(), this);
        mListAdapter = MessageManager.getInstance().initMailRecvListAdapter(context,
                mMailConversationId);

        WwUtil.getEventCenter().subscribe(this, TOPICS);

        // Pull-to-refresh is set up before authSpecialEmail, which can apply state 4 and start a
        // sync right away.
        initHeaderLoadMoreView();
        authSpecialEmail();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(MailLayouts.mailRecvMsgList);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        // The footer starts hidden with no minimum height; onOverScrolled and onMoreDataLoad show
        // it later.
        mBottomMoreView.setMinimumHeight(0);
        mBottomMoreView.setVisible(false);
        mMailListView.addFooterView(mBottomMoreView);
        
        // A null adapter is passed through as null instead of calling getListAdapter on it.
        mMailListView.setAdapter(mListAdapter == null ? null : mListAdapter.getListAdapter());
        mMailListView.setOnItemClickListener(this);
        mMailListView.setOnItemLongClickListener(this);

        mMailListView.setOnOverScrolledListener(this);

        mMailListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // An empty list has no last position to compare, so idle events are
                        // ignored until items exist.
                        if (view.getCount() <= 0) {
                            return;
                        }
                        int lastVisibleItemPos = view.getLastVisiblePosition();
                        // The view count includes the footer, so the last visible position equals
                        // count minus one only once the user has scrolled to the very bottom.
                        if (lastVisibleItemPos == view.getCount() - 1) {
                            if (mHasMoreData) {
                                onMoreDataLoad();
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Any user-driven scroll stops loadMoreData from jumping back to the top
                        // afterwards.
                        goTop = false;
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

            }
        });

        // Unread marks are cleared one second after the list is shown, through the CHECK_MESSAGE
        // message.
        mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CHECK_MESSAGE, 1000);

        // With fewer than 20 entries, loadMoreData keeps fetching until 20 are loaded or no more
        // exist; otherwise the list is already full enough to scroll to the top and run the error
        // check.
        if (mListAdapter.getCount() < 20) {
            loadMoreData();
        } else {
            scrollToTop();
            checkAndAddErrMessage();
        }

        // Forced so the observer is registered and a sync is scheduled even when the stored
        // inactive flag has not changed.
        applySyncState(mState, true);

        updateWaterMask();
        
        MailListHelper.onViewInitialized();
        
    }

    /**
     * Clears the at-me, receipt, red-envelope and important-contact marks for this conversation,
     * then marks it read.
     */
    public final void clearUnreadMarks() {
        ConversationManager2.getInstance().clearAtMessage(mMailConversationId);
        ConversationManager2.getInstance().clearReceiptionMessage(mMailConversationId);
        ConversationManager2.getInstance().clearAtMeRedEnvelopeMessage(mMailConversationId);
        ConversationManager2.getInstance().clearImportantContactMsg(mMailConversationId);
        MessageManager.getInstance().markRead(mMailConversationId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WwUtil.getEventCenter().unsubscribe(TOPICS, this);
        if (mHandler != null) {
            // Passing null removes every pending message and runnable on the handler, including
            // the delayed unread-clear and footer-reset messages.
            mHandler.removeCallbacksAndMessages(null);
        }
        TaskExecutor2.removeCallbacks(syncingClear);
        mLoadMoreManul = false;

        if (mailServiceObserver != null) {
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetMailService()
                    .RemoveObserver(mailServiceObserver);
            // Nulling the field makes the check above skip a second removal.
            mailServiceObserver = null;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions count header views first, so they are subtracted; taps on headers or on the
        // footer fall outside the range and are ignored.
        int itemIdx = position - mMailListView.getHeaderViewsCount();
        if (itemIdx < 0 || itemIdx >= mListAdapter.getCount()) {
            return;
        }
        
        IMsgItem item = mListAdapter.getItem(itemIdx);
        ReadMailActivity.startWithTips(item.getMail(), item.getId(), new ReadMailCallback() {

            @Override
            public void onError(String mailId, String error) {
                if (MailErrorHelper.isNetworkError(error)) {
                    ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.readMailNetworkErrorText),
                            MailRes.toastNormalIcon);
                } else {
                    ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.readMailErrorText),
                            MailRes.toastNormalIcon);
                }
                mListAdapter.reload();
            }
        });
    }

    /**
     * Hides the footer; called when loading finishes and by the 5 second fallback message.
     */
    public final void resetMoreDataLoad() {
        mBottomMoreView.setVisible(false);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
        ConfirmDialogBuilder menuList = new ConfirmDialogBuilder();

        int itemIdx = position - mMailListView.getHeaderViewsCount();
        if (itemIdx < 0 || itemIdx >= mListAdapter.getCount()) {
            return false;
        }
        WwMail.NewMailTips item = mListAdapter.getItem(itemIdx).getMail();
        final String mailId = StringUtils3.bytesToString(item.mailid);
        // Flag 0 offers the mark action, which sends 0 to MarkMailsById; any other flag offers
        // unmark, which sends 1.
        if (item.flag == 0) {
            menuList.addAction(WwUtil.getString(MailStrings.markMailAction), new Runnable() {
                @Override
                public void run() {
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager()
                            .GetMailService().MarkMailsById(new String[] {
                                    mailId
                            }, 0, new IMarkMailsCallback() {
                                @Override
                                public void onResult(int errorCode) {
                                    // On success only the list is redrawn and the unread count
                                    // refreshed; the adapter is not reloaded.
                                    if (errorCode == 0) {
                                        refreshList();
                                        ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.markMailSucceededText),
                                                MailRes.toastNormalIcon);
                                    } else {
                                        ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.markMailFailedText),
                                                MailRes.toastErrorIcon);
                                    }
                                }
                            });
                }
            });
        } else {
            menuList.addAction(WwUtil.getString(MailStrings.unmarkMailAction), new Runnable() {
                @Override
                public void run() {
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager()
                            .GetMailService().MarkMailsById(new String[] {
                                    mailId
                            }, 1, new IMarkMailsCallback() {
                                @Override
                                public void onResult(int errorCode) {
                                    if (errorCode == 0) {
                                        refreshList();
                                        ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.unmarkMailSucceededText),
                                                MailRes.toastNormalIcon);
                                    } else {
                                        ToastUtil2.showToastWithIcon(WwUtil.getString(MailStrings.markMailFailedText),
                                                MailRes.toastErrorIcon);
                                    }
                                }
                            });
                }
            });
        }

        menuList.addAction(WwUtil.getString(MailStrings.deleteMailAction), new Runnable() {
            @Override
            public void run() {
                // The index is worked out again when the action runs, so a list that changed while
                // the menu was open is checked against the current count.
                int idx = position - mMailListView.getHeaderViewsCount();
                if (idx < 0 || idx >= mListAdapter.getCount()) {
                    return;
                }
                IMsgItem msg = mListAdapter.getItem(idx);
                if (msg != null) {
                	// The mail is deleted on the mail service only when composing is allowed; the
                	// conversation message below is removed either way.
                	if(MailUtils.canComposeMail()){
                		Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetMailService().DeleteMails(new String[]
                				{StringUtils3.bytesToString(msg.getMail().mailid)} , null);
                	}
                	// The conversation is looked up by remote id 10004 and the adapter item's
                	// original message is deleted from it.
                	ConversationItem2 conversationItem2 = ConversationManager2.getInstance().getConversationItemByRemoteId(10004);
                	if(conversationItem2 != null) {
                		Conversation conversation = conversationItem2.getConversation();
                		Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().DeleteMsg(conversation, msg.getOriginalMessage());
                	} else {
                		Logger7.warn(TAG, "delete email fail messageitem = null。message id = " + msg.getId());
                	}
                } else {
                	Logger7.warn(TAG, "delete email fail conversationItem = null。");
                }
            }
        });

        DialogUtil.showConfirmDialog(this, null, menuList);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        mBottomMoreView.setVisible(mListAdapter.hasMore());
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTopBar();
        updateEmptyView(mState);
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTPFEvent(String eventType, int event, int err, int result, Object pbCookie) {
        super.onTPFEvent(eventType, event, err, result, pbCookie);

        Logger7.debug(TAG, "onTPFEvent", eventType, event);
        if (TextUtils.equals(eventType, "topic_message_list_update")) {
            if (event == 100) {
                // The cookie, when present, is a Long conversation id; 0 or the mail
                // conversation's local id go on, any other id returns. A null cookie also goes on.
                if(pbCookie != null) {
                    long conversationId = ((Long)pbCookie).longValue();
                    if(conversationId != 0 && conversationId != ConversationManager2.getInstance().getMailConvLocalId()) {
                        return;
                    }
                }
                // Read before the reload so a user who was at the top stays at the top after new
                // mail arrives.
                boolean needScrollToTop = mMailListView.getFirstVisiblePosition() == 0;
                mListAdapter.reload();
                // Unread marks are cleared again one second after each reload, the same as when
                // the view first opens.
                mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_CHECK_MESSAGE, 1000);
                if (needScrollToTop) {
                    scrollToTop();
                }
                updateEmptyView(mState);
                refreshUnreadCount();
            }
        } else if (TextUtils.equals(eventType, "event_topic_conversation_updata")) {
            if (event == 107) {
                // Re-applies the stored state unforced, which re-reads the inactive flag and
                // updates the observer, badge and sync schedule.
                updateSyncState(mState);
            }
        } else if(TextUtils.equals(eventType, "event_topic_mail_black_list_update")){
        	mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Redraws the rows and refreshes the title count without reloading adapter data.
     */
    public final void refreshList() {
        mListAdapter.notifyDataSetChanged();
        refreshUnreadCount();
    }
    
    @Override
    public void onTopBarViewButtonClicked(View v, int buttonId) {
    	if (buttonId == 1) {
    		finish();
    	} else if (buttonId == 8) {
            MailAccountActivity.start(this);
        } else if (buttonId == 16) {
            goSearchPage();
        }
    }

    /**
     * Pull-to-refresh stays disabled unless mail is enabled and the protocol config exists with
     * type 1, 3 or 4, the same rule applySyncState uses to register the observer.
     */
    public final void initHeaderLoadMoreView() {
        mHeaderLoadMore.setEnabled(false);
        MailConfig.MailConfigInfo ocInfo = Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager().GetMailService().GetProtocolInfo();

        // 获取不到配置信息、未开启、不显示刷新邮件
        if (MailUtils.isMailDisabled() || ocInfo == null) {
            mHeaderLoadMore.setEnabled(false);
            return;
        }
        if (ocInfo.type != 3 && ocInfo.type != 1 && ocInfo.type != 4) {
            mHeaderLoadMore.setEnabled(false);
            return;
        }
        mHeaderLoadMore.setEnabled(true);
        mHeaderLoadMore.setOnPullListener(new WeWorkPullRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh() {
                Logger7.verbose(TAG, "initHeaderLoadMoreView start");
                // A forced state of -1 hides the spinner and, since -1 is not 4, schedules
                // syncMailsTask.
                mLoadMoreManul = true;
                applySyncState(-1, true);
                // If the service never reports state 3, the pull indicator is reset after 10
                // seconds.
                TaskExecutor2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Logger7.verbose(TAG, "initHeaderLoadMoreView end timeout");
                        // 手动下拉超时自动复位
                        finishHeaderLoadMore();
                    }
                }, 10 * 1000);
            }

            @Override
            public void onPullAction(int action) {

            }

            @Override
            public void onPullDistance(int distance) {

            }
        });
    }

    /**
     * Closes the pull indicator only for a pull the user started and only once; the flag is
     * cleared before finishRefresh so a later caller does nothing.
     */
    public final void finishHeaderLoadMore() {
        if (mLoadMoreManul && mHeaderLoadMore != null && mHeaderLoadMore.isEnabled()) {
            mLoadMoreManul = false;
            mHeaderLoadMore.finishRefresh();
        }
    }

    /**
     * Authenticates the login user's default mailbox when its config marks it special and it is
     * not yet authenticated.
     */
    public final void authSpecialEmail() {
        MailConfig.MailConfigInfo mc = Application.getInstance().GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager().GetMailService()
                .GetDefaultProtocolInfo(AccountProvider.getInstance().getLoginUserInfo(null).email);

        if (mc.specialEmail && !MailUtils.isSpecialEmailAuthed()) {
            // State 4 is applied unforced while authentication runs; success applies it forced,
            // which schedules the type-8 sync, and failure applies 5, whose empty view retries
            // this method on click.
            applySyncState(4, false);
            MailService.getService().Auth(MessageNano.toByteArray(mc), true, new MailAuthCallback() {
                @Override
                public void onResult(int errorCode) {
                    Logger7.info(TAG, "onResult 请求回调 errorCode: " + errorCode);
                    if (errorCode == 0) {
                        applySyncState(4, true);
                    } else {
                        applySyncState(5, false);
                    }
                }
            });
        }

    }

    public final void openWebPageGuide() {
        MailWebPageGuideActivity.start();
    }

    /**
     * When composing is not allowed, the auth dialog is shown with open mode 2.
     */
    public void composeMail() {
        if (MailUtils.canComposeMail()) {
            ComposeMailActivity.start(this, null);
        } else {
            showMailAuthDialog(2);
        }
    }

    public final void goSearchPage() {
        ContactNavigator.getInstance().goSearchPageForMail(this);
    }

    /**
     * Loads older entries and afterwards either jumps to the top or shifts the scroll by the
     * number of new rows so the same entry stays in view.
     */
    public final void loadMoreData() {
        final int oldCount = mListAdapter.getCount();
        mListAdapter.loadMore(new MailRecvAdapter.LoadMoreCallback() {
            @Override
            public void onLoaded() {
                // The 5 second fallback from onMoreDataLoad is no longer needed once the callback
                // arrives.
                mHandler.removeMessages(MESSAGE_WHAT_LOAD_MORE_FINI);
                resetMoreDataLoad();
                if(goTop) {
                    scrollToTop();
                } else {
                    int cur = mMailListView.getFirstVisiblePosition();
                    int newCount = mListAdapter.getCount();
                    // Example: 20 entries before, 40 after and first visible 3 give 40 - 20 + 3 =
                    // 23, the same entry now pushed down by 20 new rows.
                    int des = newCount - oldCount + cur;
                    scrollTo(des);
                }
                // Chains further loads until 20 entries are held or the adapter reports no more,
                // so a short first page still fills the screen.
                if(mListAdapter.hasMore() && (mListAdapter.getCount() < 20)) {
                    loadMoreData();
                }
                checkAndAddErrMessage();
            }
        });
    }

    /**
     * Only forwards the type to the mail service; the result comes back through the observer.
     */
    public final void syncMails(int syncType) {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetMailService().SyncMails(syncType);
    }

    // 根据服务端通知更新同步状态
    public final void updateSyncState(int state) {
        // Entry point for states reported by the service or the sync-clear timer; being unforced
        // lets an inactive conversation override them.
        applySyncState(state, false);
    }

    /**
     * Applies one sync state to the screen: decides whether to keep observing the mail service and
     * whether to schedule a sync, then updates the spinner, unread count, empty view and badge.
     */
    public final void applySyncState(int state, boolean forceUpdate) {
        boolean isConversationInactive = ConversationManager2.getInstance()
                .isInactiveConversation(mMailConversationId);

        // 邮件归档不在自动更新状态
        if (isConversationInactive && !forceUpdate && state != 1) {
            state = -1;
            Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                    .GetMailService()
                    .RemoveObserver(mailServiceObserver);
        } else {
            MailConfig.MailConfigInfo config = Application.getInstance().GetProfileManager()
                    .GetCurrentProfile().getServiceManager().GetMailService().GetProtocolInfo();
            // The observer is kept only for the same config types that enable pull-to-refresh; a
            // forced call adds it even when the config rule fails.
            if (!MailUtils.isMailDisabled() && config != null &&
                    (config.type == 3
                            || config.type == 1
                            || config.type == 4)) {
                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                        .GetMailService()
                        .AddObserver(mailServiceObserver);
            } else {
                if (!forceUpdate) {
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager().GetMailService()
                            .RemoveObserver(mailServiceObserver);
                } else {
                    Application.getInstance().GetProfileManager().GetCurrentProfile()
                            .getServiceManager().GetMailService()
                            .AddObserver(mailServiceObserver);
                }
            }

            // A sync is scheduled when the inactive flag differs from the stored one, which
            // includes the -1 first call, or when the call is forced.
            if ((isInactive != (isConversationInactive ? 1 : 0)) || forceUpdate) {
                isInactive = isConversationInactive ? 1 : 0;
                // A forced state 4 cancels any pending type-1 sync and runs the type-8 one
                // instead, so only one sync follows authentication.
                if (state == 4 && forceUpdate) {
                    TaskExecutor2.cancelPending(syncMailsTask);
                    TaskExecutor2.scheduleDelayed(syncMailsForFirstAuthTask, 100);
                } else {
                    TaskExecutor2.scheduleDelayed(syncMailsTask, 100);
                }
            }
        }

        // The 30 second timer is re-armed only on the change into state 1, so repeated state-1
        // reports do not push the reset further out.
        if (state == 1) {
            if (mState != state) {
                TaskExecutor2.removeCallbacks(syncingClear);
                TaskExecutor2.postDelayed(syncingClear, 30 * 1000);
            }
            mTopBarView.showLoadingView();
        } else {
            TaskExecutor2.removeCallbacks(syncingClear);
            mTopBarView.hideLoadingView();
        }

        // 设置未读数
        refreshUnreadCount();

        updateEmptyView(state);


        // Button 2 shows the inactive badge only for an inactive conversation; 0 clears it.
        mTopBarView.setButtonExtraDrawable(2, isConversationInactive ? MailRes.inactiveConversationBadge
                : 0);
        // Stored last so the mState comparison above still sees the previous state.
        mState = state;
        isInactive = (isConversationInactive ? 1 : 0);
    }

    /**
     * Shows one of two dialogs: an auth prompt when mail is not authorized, otherwise a
     * not-supported notice naming the login email. Only the positive button acts.
     */
    public final void showMailAuthDialog(int openMode) {

        if (!MailUtils.isMailAuthorized()) {
            String content = WwUtil.getString(MailStrings.mailAuthDialogMessage);
            String negative = WwUtil.getString(MailStrings.mailAuthDialogNegativeButton);
            String positive = WwUtil.getString(MailStrings.dialogPositiveButton);
            DialogUtil.showDialog(this, WwUtil.getString(MailStrings.mailAuthDialogTitle), content, negative, positive,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                MailListHelper.openAuth(MailRecvMsgListActivity.this, true, openMode);
                            }
                        }
                    });
        } else {
            String content = WwUtil.getFormattedString(MailStrings.mailNotSupportDialogMessage , AccountProvider.getInstance().getLoginUserInfo(null).email);
            String negative = WwUtil.getString(MailStrings.mailNotSupportDialogNegativeButton);
            String positive = WwUtil.getString(MailStrings.dialogPositiveButton);
            DialogUtil.showDialog(this, WwUtil.getString(MailStrings.mailNotSupportDialogTitle), content, negative, positive,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                MailManager.getInstance().startMailNotSupportActivity(MailRecvMsgListActivity.this);
                            }
                        }
                    });
        }
    }

    /**
     * Shows the subtitle button with the login email only when it is not blank, and always
     * refreshes the unread count.
     */
    public final void refreshTopBar() {
        String userEmail = AccountProvider.getInstance().getLoginUserInfo(null).email;
        if (!StringUtils3.isBlankString(userEmail)) {
            mTopBarView.getButton(48).setVisibility(View.VISIBLE);
            String mTitle = userEmail;
            mTopBarView.setSubTitleButton(0, mTitle);
        }
        refreshUnreadCount();
    }

    /**
     * The count arrives through a callback; the title update is posted as a task instead of
     * running inside the callback.
     */
    public final void refreshUnreadCount() {
        IGetUnreadMailCountCallback cb = new IGetUnreadMailCountCallback()
        {
            @Override
            public void onResult(int count) {
                TaskExecutor2.post(new Runnable()
                {
                    @Override
                    public void run() {
                        mTopBarView.setButton(2,
                        -1,
                        getUnreadTitle(count));
                    }
                });
            }
        };

        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetMailService().GetUnreadMailCount(cb);
    }

    /**
     * Example: 0 gives the plain conversation name, 7 gives the name followed by (7), and 150
     * gives the name followed by (99+).
     */
    public final String getUnreadTitle(int unreadEmailCount) {
        String unreadTitle;
        if (unreadEmailCount == 0) {
            unreadTitle = ImageUrlManager.getInstance().getNameByBusinessId(10004L,
                    WwUtil.getString(MailStrings.mailConversationDefaultName));
        } else {
            String strUnreadCount = "";
            if (unreadEmailCount > 99) {
                strUnreadCount = "99+";
            } else {
                strUnreadCount += unreadEmailCount;
            }
            unreadTitle = ImageUrlManager.getInstance().getNameByBusinessId(10004L,
                    WwUtil.getString(MailStrings.mailConversationDefaultName)) + "(" + strUnreadCount + ")";
        }
        return unreadTitle;
    }

    /**
     * Does nothing until the stub and adapter exist, and hides the stub whenever the list has
     * entries.
     */
    public final void updateEmptyView(int state) {
        if (mEmptyViewStub == null) {
            return;
        }
        if (mListAdapter == null) {
            return;
        }
        boolean empty = mListAdapter.getCount() <= 0;
        if (!empty) {
            mEmptyViewStub.hide();
        } else {
            mEmptyViewStub.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
            int imgBg = MailRes.emptyMailIcon;
            // States 1 and 4 show progress texts, 2 and 5 show retry texts, and every other value,
            // including -1 and 3, shows the no-mail text.
            if (state == 1) {
                EmptyViewStub stub = mEmptyViewStub;
                stub.inflateNow();
                stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, imgBg);
                stub.setTextById(EmptyViewStub.TEXT_VIEW_ID,
                        WwUtil.getFormattedString(MailStrings.emptySyncingText,AccountProvider.getInstance().getLoginUserInfo(null).email));
                stub.show();
                // The listener is cleared in every non-retry state so a retry set earlier cannot
                // fire.
                mEmptyViewStub.setOnClickListener(null);
            } else if (state == 2) {
                EmptyViewStub stub = mEmptyViewStub;
                stub.inflateNow();
                stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, MailRes.emptyMailRetryIcon);
                stub.setTextById(EmptyViewStub.TEXT_VIEW_ID,
                        WwUtil.getFormattedString(MailStrings.emptySyncRetryText, AccountProvider.getInstance().getLoginUserInfo(null).email));
                stub.show();
                mEmptyViewStub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying a failed sync schedules the type-1 sync after 100 ms.
                        TaskExecutor2.scheduleDelayed(syncMailsTask, 100L);
                    }
                });
            } else if (state == 4) {
                EmptyViewStub stub = mEmptyViewStub;
                stub.inflateNow();
                stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, imgBg);
                stub.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(MailStrings.emptyAuthingText));
                stub.show();
                mEmptyViewStub.setOnClickListener(null);
            } else if (state == 5) {
                EmptyViewStub stub = mEmptyViewStub;
                stub.inflateNow();
                stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, MailRes.emptyMailRetryIcon);
                stub.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getString(MailStrings.emptyAuthRetryText));
                stub.show();
                mEmptyViewStub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retrying a failed authentication runs authSpecialEmail again, which
                        // applies state 4 before calling the service.
                        authSpecialEmail();
                    }
                });
            } else {
                EmptyViewStub stub = mEmptyViewStub;
                stub.inflateNow();
                stub.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, imgBg);
                stub.setTextById(EmptyViewStub.TEXT_VIEW_ID, WwUtil.getFormattedString(MailStrings.emptyNoMailText,AccountProvider.getInstance().getLoginUserInfo(null).email));
                stub.show();
                mEmptyViewStub.setOnClickListener(null);
            }
        }
    }

    /**
     * Chooses between the two-button bar with compose and web-guide buttons and the single compose
     * button, depending on the corporate default mailbox and one bit of the user attributes.
     */
    public final void updateBottomButtons() {
        if (AccountProvider.getInstance().getLoginUser() == null) {
            return;
        }

        long userAttr = AccountProvider.getInstance().getLoginUser().getUserAttr();
        String mailbox = Application.getInstance().GetProfileManager()
                .GetCurrentProfile()
                .getServiceManager().GetMailService().GetCorpDefaultMail();

        // Both conditions are needed: a non-blank corporate mailbox and bit 0x800000 set in the
        // user attributes.
        if (!StringUtils3.isBlankString(mailbox) && WwUtil.hasFlag(userAttr, 0x800000)) {
            mBtnTwo.setVisibility(View.VISIBLE);
            CharSequence postText = IconSpanText.buildIconText(
                    true,
                    DensityUtil.dipToPx(this, 12),
                    getResources().getString(MailStrings.composeMailButtonText),
                    ColorCompat.getColorCompat(this, MailRes.composeButtonColor));
            mPostButton1.setText(postText);
            CharSequence warning = IconSpanText.buildIconText(
                    true,
                    DensityUtil.dipToPx(this, 12),
                    getResources().getString(MailStrings.webPageGuideButtonText),
                    ColorCompat.getColorCompat(this, MailRes.webPageGuideButtonColor));
            mPostButton2.setText(warning);

            mPostButton.setVisibility(View.GONE);
            mPostButton1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    composeMail();
                }
            });

            mPostButton2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openWebPageGuide();
                }
            });
        } else {
            mBtnTwo.setVisibility(View.GONE);
            mPostButton.setVisibility(View.VISIBLE);
            CharSequence mailText = IconSpanText.buildIconText(
                    true,
                    DensityUtil.dipToPx(this, 12),
                    getResources().getString(MailStrings.composeMailButtonText),
                    ColorCompat.getColorCompat(this, MailRes.composeButtonColor));
            mPostButton.setText(mailText);
            mPostButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    composeMail();
                }
            });
        }
    }

    @SuppressLint("NewApi")
    public final void scrollTo(final int des) {
        if (mMailListView == null || mMailListView.getAdapter() == null) {
            Logger7.verbose(TAG, "doScrolTo", mMailListView, mMailListView.getAdapter());
            return;
        }
        mHandler.removeMessages(MESSAGE_WHAT_SCROLL_TO_TOP);
        // Example: 10 entries and 1 header give last = 10; a target of 23 is clamped to 10. With
        // no entries and no header the bound is 0.
        int last = Math.max(mListAdapter.getCount()-1 + mMailListView.getHeaderViewsCount(), 0);
        int last2 = Math.min(des, last);
        if(last2 >= 0) {
            Logger7.debugWithValue(TAG, "doScrolTo", last2);
            mMailListView.setSelectionFromTop(last2, 0);
        }
    }

    public final void scrollToTop() {
        scrollTo(0);
    }

    /**
     * Looks at the last entry's modify-mail payload; the listed types return quietly and every
     * other type, a missing item or a missing payload is reported to MailListHelper.
     */
    public final void checkAndAddErrMessage() {
        Logger7.debug(TAG, "checkAndAddErrMessage");
        MailListHelper.beginErrorCheck();
        IMsgItem conversationItem = mListAdapter.getItem(mListAdapter.getCount() - 1);
        if (conversationItem == null) {
            MailListHelper.reportErrorMessage();
            return;
        }
        WwRichmessage.ModifyEmailMessage modEmail = conversationItem.getModMail();
        if (modEmail == null) {
            MailListHelper.reportErrorMessage();
            return;
        }
        switch (modEmail.type) {
            case 4:
            case 5:
            case 2:
            case 3:
            case 7:
            case 1:
            case 9:
                return;
        }
        MailListHelper.reportErrorMessage();
    }

    @Override
    public void updateData() {
        mListAdapter.reload();
    }

    @Override
    public boolean shouldShowWaterMask() {
        return EnterpriseMgrProvider.getInstance().isMailboxWatermarkEnabled();
    }

    /**
     * Shows the footer's progress and queues a 5 second message that hides it again if loading
     * does not finish; loadMoreData's callback removes that message.
     */
    public final void onMoreDataLoad() {
        if (mListAdapter.hasMore()) {
            mBottomMoreView.setProgress(true);
            mHandler.removeMessages(MESSAGE_WHAT_LOAD_MORE_FINI);
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT_LOAD_MORE_FINI, 5000);
            loadMoreData();
        }
    }

}
