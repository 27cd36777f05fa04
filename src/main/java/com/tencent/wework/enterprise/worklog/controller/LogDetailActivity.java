/*
 * Shows one work-log entry in detail and lets the viewer edit, delete or forward it. The inner
 * EntryLoader holds the entry, its client data and cached creator and report users, and it
 * receives JournalManager callbacks that lead to refreshViews. Each update method reads that
 * loader state and may fetch users asynchronously before filling its view. The order of calls
 * matters: initData reads the intent extras and then starts loading, bindView creates the views,
 * and initView replays any error recorded before the views existed. Forwarding runs through a
 * contact picker result, then ForwardCallback, then ForwardCompleteCallback.
 */
package com.tencent.wework.enterprise.worklog.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.LinkMessageProto;
import com.tencent.wework.foundation.model.pb.WwJournal;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.enterprise.worklog.model.JournalEntryId;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.StringUtil;
import unnamed.ContactSelectRouter;
import unnamed.FileDownloadManager;
import unnamed.UserManagerProvider;
import unnamed.DateUtil2;
import unnamed.ViewUtil;
import unnamed.WorklogDrawable;
import unnamed.WorklogId;
import unnamed.FeatureSwitch;
import unnamed.WorklogLayout;
import unnamed.WorklogString;
import unnamed.ContactNavigator;
import unnamed.DialogUtil;
import unnamed.BiResultCallback;
import unnamed.ToastUtil2;
import unnamed.MessageManager;
import unnamed.TaskExecutor2;
import unnamed.StringJoiners;
import unnamed.Logger7;
import unnamed.PhotoLinearAdapter;
import unnamed.ConfirmDialogBuilder;
import unnamed.JournalManager;
import unnamed.JournalUtil;
import unnamed.ConversationManager2;

public class LogDetailActivity extends SuperActivity {
    /**
     * Delay passed to showProgress from EntryLoader.onStart when a load begins.
     */
    private static final int ON_START_SHOW_PROGRESS_DELAY = 750;
    private static final String TAG = "LogDetailActivity";
    private TextView mCcEllipsizeExpandView;
    private View mCcListNameContainer;
    private TextView mCcListNameView;
    private View mRootView;
    private PhotoImageView mCreatorView;
    private TopBarView mTopBarView;
    private TextView mTitleView;
    private TextView mTimeView;
    private RecyclerView mPhotoGrid;
    private PhotoLinearAdapter mPhotoLinearAdapter;
    /**
     * The single holder of all entry state for this screen; the views read only through it.
     */
    private EntryLoader loader = new EntryLoader();
    /**
     * Error code that showErrorState records while mErrorPage is still null, so that initView can
     * show it once the views are bound.
     */
    private int mErrorCode;
    private EmptyView mErrorPage;

    /**
     * Receives load and update callbacks from JournalManager and caches the users derived from the
     * entry. Every view update goes through scheduleRefresh.
     */
    public class EntryLoader implements JournalManager.EntryListener {
        public JournalEntryId entryId;
        public WwJournal.JournalEntry entry;
        public WwJournal.JournalEntryClientData clientData;
        /**
         * Comes from the intent. It makes onStart show progress even when an entry is already
         * cached, and the first onEntryLoaded clears it.
         */
        public boolean forceLoading;
        /**
         * A null value means no fetch has succeeded yet. reporters becomes an empty array once the
         * entry is known to have no report users.
         */
        public User creator = null;
        public User[] reporters = null;

        @Override
        public void onStart() {
            // Show progress only when nothing is loaded yet or a reload is forced
            if (this.entry == null || this.forceLoading) {
                LogDetailActivity.this.showProgress(null, ON_START_SHOW_PROGRESS_DELAY);
            }
        }

        @Override
        public void onError(int error) {
            Logger7.v("LogDetailActivity", "onError errorcode=", error);
            // A zero code counts as a spurious call. It is ignored, and any progress indicator
            // stays on screen.
            if (error == 0) {
                Logger7.v("LogDetailActivity", "onError why callback?!!");
                return;
            }
            LogDetailActivity.this.dismissProgress();
            // Zero was excluded above, so false can only mean mErrorPage is still null. An error
            // that arrives before bindView therefore closes the activity.
            if (!LogDetailActivity.this.showErrorState(error, "loader onError")) {
                LogDetailActivity.this.finish();
            }
        }

        @Override
        public void onEntryLoaded(WwJournal.JournalEntry entry) {
            // Caches the entry under an id built from the entry itself, so that later lookups by
            // that id, such as from the edit screen, find the fresh copy.
            JournalManager.getInstance().cacheEntry(JournalEntryId.fromJournalEntry(entry), entry);
            // Cleared here so that later onStart calls from subscribe in onResume show no progress
            // while an entry is present.
            this.forceLoading = false;
            this.entry = entry;
            this.clientData = JournalUtil.getClientData(entry);
            LogDetailActivity.this.dismissProgress();
            scheduleRefresh();
        }

        @Override
        public void onEntryUpdated(WwJournal.JournalEntry entry, boolean result) {
            this.entry = entry;
            this.clientData = JournalUtil.getClientData(entry);
            scheduleRefresh();
        }

        /**
         * Precondition: entry is non-null when reporters is still null. Cached users are answered
         * at once. Otherwise the users are looked up by reportvids. If that lookup fails, the
         * callback is never invoked and reporters stays null, so the next call tries again.
         */
        public void fetchReporterNames(@NonNull final BiResultCallback<String, Integer> biResultCallback) {
            if (this.reporters != null) {
                callReporterNames(biResultCallback);
            } else if (this.entry.reportvids != null && this.entry.reportvids.length > 0) {
                UserManagerProvider.get().getUserByIdWithScene(this.entry.reportvids, new UserSceneType(11, 0L), new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int retCode, User[] users) {
                        if (retCode == 0 && users != null) {
                            EntryLoader.this.reporters = users;
                            EntryLoader.this.callReporterNames(biResultCallback);
                        }
                    }
                });
            } else {
                // An empty array is cached so that the no-reporter case skips the lookup next
                // time.
                this.reporters = new User[0];
                callReporterNames(biResultCallback);
            }
        }

        /**
         * Requires reporters to be non-null. With no users, it passes the cc_none string and a
         * count of 0. Otherwise it joins the display names, skipping empty ones, and wraps the
         * list in cc_list_format. The count is the array length, so three users with one blank
         * name yield two names and 3.
         */
        public final void callReporterNames(@NonNull BiResultCallback<String, Integer> biResultCallback) {
            if (this.reporters.length == 0) {
                biResultCallback.call(WwUtil.getString(WorklogString.cc_none), this.reporters.length);
                return;
            }
            StringJoiners.JoinerBuilder<User> userJoinerBuilder = new StringJoiners.JoinerBuilder<>();
            userJoinerBuilder.setFormatter(new StringJoiners.JoinerItemFormatter<User>() {
                public String toString(User user) {
                    return user.getDisplayName();
                }
            });
            userJoinerBuilder.setDelimiter(StringJoiners.DEFAULT_DELIMITER);
            userJoinerBuilder.skipEmpty();
            User[] userArr = this.reporters;
            String userNameList = userJoinerBuilder.join(userArr);
            if (!StringUtil.isEmpty(userNameList)) {
                userNameList = WwUtil.formatString(WorklogString.cc_list_format, userNameList);
            }
            biResultCallback.call(userNameList, userArr.length);
        }

        /**
         * Defers refreshViews to a task posted with zero delay instead of running it inside the
         * JournalManager callback.
         */
        public final void scheduleRefresh() {
            TaskExecutor2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogDetailActivity.this.refreshViews();
                }
            }, 0L);
        }

        /**
         * Called from every onResume so that JournalManager re-fetches and reports changes to this
         * listener. loadEntry is the first load, from initData.
         */
        public void subscribe() {
            JournalManager.getInstance().refreshEntry(this.entryId, this);
        }

        public void loadEntry() {
            JournalManager.getInstance().loadEntry(this.entryId, this);
        }

        /**
         * Returns without calling the callback when no entry is loaded. A cached creator is
         * answered synchronously. Otherwise the answer comes from the async lookup, which caches
         * the creator only on success and passes a null user on failure, with clientData in both
         * cases.
         */
        public void fetchCreator(@NonNull final BiResultCallback<User, WwJournal.JournalEntryClientData> biResultCallback) {
            if (this.entry == null) {
                return;
            }
            User user = this.creator;
            if (user != null) {
                biResultCallback.call(user, this.clientData);
            } else {
                UserManagerProvider.get().getUserByIdWithScene(new long[]{this.entry.createvid}, new UserSceneType(11, 0L), new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int retCode, User[] users) {
                        if (retCode == 0 && users != null && users.length > 0) {
                            EntryLoader.this.creator = users[0];
                            biResultCallback.call(EntryLoader.this.creator, EntryLoader.this.clientData);
                            return;
                        }
                        biResultCallback.call(null, EntryLoader.this.clientData);
                    }
                });
            }
        }

        /**
         * True only when an entry is loaded and its createvid equals the current vid.
         */
        public boolean isSelfCreator() {
            WwJournal.JournalEntry journalEntry = this.entry;
            if (journalEntry == null) {
                return false;
            }
            if (journalEntry.createvid == FeatureSwitch.getCurrentVid()) {
                return true;
            }
            return false;
        }

        /**
         * Uses the same createvid test as isSelfCreator. The top bar and menu call this one, and
         * the cc list calls the other.
         */
        public boolean isOwnerOfEntry() {
            WwJournal.JournalEntry journalEntry = this.entry;
            if (journalEntry == null) {
                return false;
            }
            if (journalEntry.createvid == FeatureSwitch.getCurrentVid()) {
                return true;
            }
            return false;
        }

        /**
         * Reads the outer activity's loader, which is this instance. Once an entry exists,
         * reportvids must be non-null, because the loop iterates it directly.
         */
        public boolean isReporter() {
            if (LogDetailActivity.this.loader.entry != null) {
                for (long vid : LogDetailActivity.this.loader.entry.reportvids) {
                    if (vid == FeatureSwitch.getCurrentVid()) {
                        return true;
                    }
                }
                return false;
            }
            return false;
        }
    }

    /**
     * These extra keys must match the ones readIntentExtras reads back.
     */
    public static Intent newDetailIntent(JournalEntryId entryId, boolean forceLoading) {
        Intent intent = new Intent(WwUtil.appContext, LogDetailActivity.class);
        intent.putExtra("extra_id", entryId);
        intent.putExtra("extra_force_loading", forceLoading);
        return intent;
    }

    /**
     * The entry is cached before the activity starts so that its loadEntry can find the entry by
     * id.
     */
    public static boolean openEntry(@NonNull WwJournal.JournalEntry entry, boolean forceLoading) {
        if (entry == null) {
            return false;
        }
        JournalEntryId id = JournalEntryId.fromJournalEntry(entry);
        JournalManager.getInstance().cacheEntry(id, entry);
        WwUtil.startActivity(newDetailIntent(id, forceLoading));
        return true;
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view itself and returns null. bindView looks up every view through
        // mRootView.
        View inflate = inflater.inflate(WorklogLayout.log_detail, null);
        this.mRootView = inflate;
        setContentView(inflate);
        return null;
    }

    @Override
    public void bindView() {
        this.mTopBarView = (TopBarView) findViewById(this.mRootView, WorklogId.top_bar);
        this.mCreatorView = (PhotoImageView) findViewById(this.mRootView, WorklogId.creator_photo);
        this.mTitleView = (TextView) findViewById(this.mRootView, WorklogId.title);
        this.mTimeView = (TextView) findViewById(this.mRootView, WorklogId.time);
        this.mCcListNameContainer = (View) findViewById(this.mRootView, WorklogId.cc_container);
        this.mCcListNameView = (TextView) findViewById(this.mRootView, WorklogId.cc_names);
        this.mCcEllipsizeExpandView = (TextView) findViewById(this.mRootView, WorklogId.cc_expand);
        // After each layout, the expand link is VISIBLE only while the cc names are ellipsized.
        // Otherwise it is INVISIBLE but keeps its space.
        this.mCcListNameView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogDetailActivity.this.mCcEllipsizeExpandView.setVisibility(ViewUtil.isEllipsized(LogDetailActivity.this.mCcListNameView) ? 0 : 4);
            }
        });
        EmptyView emptyView = (EmptyView) findViewById(this.mRootView, WorklogId.error_page);
        this.mErrorPage = emptyView;
        // The error page stays GONE until showErrorState reveals it.
        emptyView.setVisibility(8);
        ViewUtil.setupEmptyView(this.mErrorPage);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == WorklogId.creator_photo) {
                    // The avatar opens the contact card only for an entry from the current corp. A
                    // null user from a failed lookup opens nothing.
                    if (LogDetailActivity.this.loader.entry != null && LogDetailActivity.this.loader.entry.corpid == FeatureSwitch.getCurrentCorpId()) {
                        LogDetailActivity.this.loader.fetchCreator(new BiResultCallback<User, WwJournal.JournalEntryClientData>() {
                            public boolean call(User r, WwJournal.JournalEntryClientData arg2) {
                                if (r == null) {
                                    return false;
                                }
                                StatisticsUtil.report(78502885, "log_detail_avatar_click", 1);
                                ContactNavigator.get().startContactDetailActivity(LogDetailActivity.this, r, 11L);
                                return true;
                            }
                        });
                    }
                } else if (id == WorklogId.cc_expand) {
                    // Removing the line limit ends the ellipsis, so the layout listener above
                    // would also hide the link on the next layout.
                    LogDetailActivity.this.mCcListNameView.setMaxLines(Integer.MAX_VALUE);
                    LogDetailActivity.this.mCcEllipsizeExpandView.setVisibility(4);
                }
            }
        };
        ViewUtil.setOnClickListeners(this.mRootView, clickListener, WorklogId.creator_photo, WorklogId.cc_expand);
        initTopBarView();
        initPhotoGrid();
    }

    public final void initPhotoGrid() {
        this.mPhotoGrid = (RecyclerView) this.mRootView.findViewById(WorklogId.photo_grid);
        // Horizontal and not reversed.
        this.mPhotoGrid.setLayoutManager(new LinearLayoutManager(this, 0, false));
        this.mPhotoLinearAdapter = new PhotoLinearAdapter(false);
        this.mPhotoLinearAdapter.setOnItemClickListener(new PhotoLinearAdapter.OnItemClickListener() {
            @Override
            public void onFileClick(PhotoLinearAdapter.MessageItem holder, int pos) {
                if (holder != null && holder.msgItem != null) {
                    FileDownloadManager.get().startActivityForResult_FileDownloadPreviewActivity(LogDetailActivity.this, 0, 9, holder.msgItem, false, false, false);
                }
            }

            @Override
            public void onImageClick(PhotoLinearAdapter.ImageItem holder, int pos) {
                // Opens the image pager at the tapped position over all image paths. It uses
                // request code 1000, which onActivityResult also treats as the share-picker
                // result.
                String[] urls = LogDetailActivity.this.mPhotoLinearAdapter.getImagePaths();
                if (urls != null && urls.length != 0) {
                    MessageManager.get().startCommonImagePagerActivity(LogDetailActivity.this, 1000, LogDetailActivity.this.mPhotoLinearAdapter.getImagePaths(), pos, false, true, true);
                }
            }
        });
        this.mPhotoGrid.setAdapter(this.mPhotoLinearAdapter);
    }

    public final void initTopBarView() {
        this.mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int buttonType) {
                // Button type 1 is the back arrow. Type 8 is the action button whose icon
                // updateTopBarView picks.
                if (buttonType == 1) {
                    LogDetailActivity.this.onBackClick();
                } else if (buttonType == 8) {
                    LogDetailActivity.this.showOptionsMenu();
                }
            }
        });
        updateTopBarView();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The extras must be read first because loadEntry uses loader.entryId.
        readIntentExtras();
        this.loader.loadEntry();
    }

    @Override
    public void initView() {
        super.initView();
        // Shows an error that showErrorState recorded before the error page was bound.
        int i = this.mErrorCode;
        if (i != 0) {
            showErrorState(i, "initView");
        }
        // This does nothing until an entry is loaded.
        refreshViews();
    }

    @Override
    public void onBackClick() {
        super.onBackClick();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code that forwardEntry passes to the contact picker.
        if (1000 == requestCode) {
            handleShareByForwardMessage(resultCode, data);
        }
    }

    public final void handleShareByForwardMessage(int resultCode, Intent data) {
        // -1 is RESULT_OK, so a cancelled pick forwards nothing.
        if (resultCode != -1) {
            return;
        }
        // The creator's name is needed to build the share link. If no entry is loaded,
        // fetchCreator never calls back and nothing is forwarded.
        this.loader.fetchCreator(new ForwardCallback(this, data));
    }

    @Override
    public void onResume() {
        super.onResume();
        this.loader.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        WwUtil.hideSoftInput(this);
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        this.loader.entryId = (JournalEntryId) intent.getParcelableExtra("extra_id");
        this.loader.forceLoading = intent.getBooleanExtra("extra_force_loading", false);
    }

    public void refreshViews() {
        // Every update below assumes a loaded entry, and several of them dereference loader.entry
        // without their own check.
        if (this.loader.entry == null) {
            return;
        }
        updateTopBarView();
        updateCreator();
        updateTitle();
        updateTime();
        updatePhotos();
        updateCcNameList();
    }

    public final void updateTopBarView() {
        if (this.mTopBarView == null) {
            return;
        }
        // Button 2 carries only the title text, with -1 as its icon.
        this.mTopBarView.setButton(1, WorklogDrawable.ic_back, null);
        this.mTopBarView.setButton(2, -1, WwUtil.getString(WorklogString.detail_title));
        // With no entry, button 8 gets icon 0. The owner gets the more icon, which opens the menu,
        // and others get the share icon, which forwards directly.
        if (this.loader.entry == null) {
            this.mTopBarView.setButton(8, 0, null);
        } else if (this.loader.isOwnerOfEntry()) {
            this.mTopBarView.setButton(8, WorklogDrawable.ic_more, null);
        } else {
            this.mTopBarView.setButton(8, WorklogDrawable.ic_share, null);
        }
        // Button 8 stays disabled while the error page is visible or no entry is loaded.
        if (ViewUtil.isVisible(this.mErrorPage)) {
            this.mTopBarView.setButtonEnabled(8, false);
        } else {
            this.mTopBarView.setButtonEnabled(8, this.loader.entry != null);
        }
    }

    /**
     * The cc list appears only for the entry's creator. An empty name string leaves the
     * container's visibility unchanged, and a failed user lookup never reaches the callback.
     */
    public final void updateCcNameList() {
        if (this.mCcListNameView == null) {
            return;
        }
        if (this.loader.isSelfCreator()) {
            this.loader.fetchReporterNames(new BiResultCallback<String, Integer>() {
                public boolean call(String r, Integer cnt) {
                    Logger7.v("LogDetailActivity", "updateCcNameList nameList=", r, " cnt=", cnt);
                    if (!StringUtil.isEmpty(r)) {
                        LogDetailActivity.this.mCcListNameContainer.setVisibility(0);
                        LogDetailActivity.this.mCcListNameView.setText(r);
                        return true;
                    }
                    return true;
                }
            });
        } else {
            this.mCcListNameContainer.setVisibility(8);
        }
    }

    public final void updateCreator() {
        if (this.mCreatorView == null) {
            return;
        }
        // The user's head URL is applied first. A non-empty creatorPhotoUrl in the client data
        // then overrides it, so the photo may be set twice.
        this.loader.fetchCreator(new BiResultCallback<User, WwJournal.JournalEntryClientData>() {
            public boolean call(User r, WwJournal.JournalEntryClientData clientData) {
                if (r != null) {
                    LogDetailActivity.this.mCreatorView.setContact(r.getHeadUrl());
                }
                if (clientData != null && !TextUtils.isEmpty(clientData.creatorPhotoUrl)) {
                    LogDetailActivity.this.mCreatorView.setContact(clientData.creatorPhotoUrl);
                    return true;
                }
                return true;
            }
        });
    }

    public final void updateTitle() {
        if (this.mTitleView == null) {
            return;
        }
        this.loader.fetchCreator(new BiResultCallback<User, WwJournal.JournalEntryClientData>() {
            public boolean call(User user, WwJournal.JournalEntryClientData clientData) {
                // The viewer's own entry uses the mine format with the type name. For others, the
                // user's display name is applied first and a non-empty creatorDisplayName from the
                // client data then overrides it. If both are missing, the title stays as it was.
                if (LogDetailActivity.this.loader.entry.createvid == FeatureSwitch.getCurrentVid()) {
                    LogDetailActivity.this.mTitleView.setText(WwUtil.formatString(WorklogString.title_mine_format, JournalUtil.JOURNAL_TYPE_NAMES.get(Integer.valueOf(LogDetailActivity.this.loader.entry.journaltype))));
                } else {
                    if (user != null) {
                        LogDetailActivity.this.mTitleView.setText(WwUtil.formatString(WorklogString.title_other_format, user.getDisplayName(), JournalUtil.JOURNAL_TYPE_NAMES.get(Integer.valueOf(LogDetailActivity.this.loader.entry.journaltype))));
                    }
                    if (clientData != null) {
                        String name = StringUtil.asString(clientData.creatorDisplayName);
                        if (!StringUtil.isEmpty(name)) {
                            LogDetailActivity.this.mTitleView.setText(WwUtil.formatString(WorklogString.title_other_format, name, JournalUtil.JOURNAL_TYPE_NAMES.get(Integer.valueOf(LogDetailActivity.this.loader.entry.journaltype))));
                        }
                    }
                }
                return true;
            }
        });
    }

    public final void updateTime() {
        WwJournal.JournalEntry entry = this.loader.entry;
        if (entry == null || this.mTimeView == null) {
            return;
        }
        // The 1000L literal keeps the scaled createtime in long arithmetic.
        this.mTimeView.setText(DateUtil2.formatTime(entry.createtime * 1000L, true));
    }

    public void updatePhotos() {
        if (this.loader.entry == null || this.mPhotoLinearAdapter == null) {
            return;
        }
        // The adapter is always rebound with the attachment items. The grid's visibility, however,
        // depends only on whether picurl is empty.
        this.mPhotoLinearAdapter.bindData(JournalUtil.getAttachmentItems(this.loader.entry));
        if (WwUtil.isEmpty(this.loader.entry.picurl)) {
            this.mPhotoGrid.setVisibility(8);
        } else {
            this.mPhotoGrid.setVisibility(0);
        }
    }

    /**
     * Code -120000001 always shows the unavailable page and returns true. Any other non-zero code
     * shows the failure text with the code only when no entry is loaded, so a cached entry stays
     * visible, and returns true. Zero returns false. An unbound page records the code and returns
     * false.
     */
    public final boolean showErrorState(int errorCode, String where) {
        Logger7.v("LogDetailActivity", "handleLogOpErrorCode errorcode=", errorCode, " where=", where);
        EmptyView emptyView = this.mErrorPage;
        if (emptyView != null) {
            if (errorCode != -120000001) {
                if (errorCode != 0) {
                    if (this.loader.entry == null) {
                        this.mTopBarView.setButtonEnabled(8, false);
                        this.mErrorPage.setDescText(WwUtil.formatString(WorklogString.load_failed_with_code, errorCode));
                        this.mErrorPage.setVisibility(0);
                    }
                    return true;
                }
            } else {
                this.mTopBarView.setButtonEnabled(8, false);
                this.mErrorPage.setDescText(WwUtil.getString(WorklogString.entry_unavailable));
                this.mErrorPage.setVisibility(0);
                return true;
            }
        } else {
            // Views are not bound yet; the error is shown from initView
            this.mErrorCode = errorCode;
        }
        return false;
    }

    public final void showOptionsMenu() {
        // The owner gets an edit, forward and delete menu. Everyone else goes straight to
        // forwarding.
        if (this.loader.isOwnerOfEntry()) {
            ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
            builder.addItem(WwUtil.getString(WorklogString.edit), new Runnable() {
                @Override
                public void run() {
                    if (LogDetailActivity.this.loader.entry != null) {
                        StatisticsUtil.report(78502885, "log_detail_self_edit", 1);
                        JournalEntryId journalEntryId = JournalEntryId.fromJournalEntry(LogDetailActivity.this.loader.entry);
                        // The current entry is cached before the edit screen starts so that the
                        // edit screen finds it by id.
                        JournalManager.getInstance().cacheEntry(journalEntryId, LogDetailActivity.this.loader.entry);
                        LogDetailActivity.this.startActivity(LogEditActivity.newEditIntent(journalEntryId));
                    }
                }
            });
            builder.addItem(WwUtil.getString(WorklogString.forward), new Runnable() {
                @Override
                public void run() {
                    LogDetailActivity.this.forwardEntry();
                }
            });
            builder.addItem(WwUtil.getString(WorklogString.delete), new Runnable() {
                @Override
                public void run() {
                    LogDetailActivity.this.showDeleteConfirm();
                }
            });
            DialogUtil.showMenu(this, null, builder);
            return;
        }
        forwardEntry();
    }

    public final void showDeleteConfirm() {
        DialogUtil.showConfirm(this, null, WwUtil.getString(WorklogString.delete_confirm), WwUtil.getString(WorklogString.confirm), WwUtil.getString(WorklogString.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // -1 is DialogInterface.BUTTON_POSITIVE, the confirm button.
                if (-1 == which) {
                    StatisticsUtil.report(78502885, "log_detail_self_del_define", 1);
                    LogDetailActivity.this.showProgress(WwUtil.getString(WorklogString.deleting));
                    JournalManager.getInstance().deleteEntry(LogDetailActivity.this.loader.entryId, new JournalManager.JournalOperateCallback() {
                        public void onResult(int optype, int error, WwJournal.JournalEntry entry) {
                            Logger7.v("LogDetailActivity", "onResult optype=", optype, " error=", error, " entry: ", JournalUtil.toLogString(entry));
                            LogDetailActivity.this.dismissProgress();
                            // Deletion counts as a success only with a zero error and a returned
                            // entry. Success closes the screen, and failure keeps it open with a
                            // toast.
                            if (error == 0 && entry != null) {
                                ToastUtil2.show(WwUtil.getString(WorklogString.delete_success), WorklogDrawable.ic_toast_success);
                                LogDetailActivity.this.finish();
                                return;
                            }
                            ToastUtil2.show(WwUtil.getString(WorklogString.delete_failed), WorklogDrawable.ic_toast_fail);
                        }
                    });
                }
            }
        });
    }

    public final void forwardEntry() {
        // Only the owner and report users are counted. Any other viewer forwards without a
        // statistic.
        if (this.loader.isOwnerOfEntry()) {
            StatisticsUtil.report(78502885, "log_detail_self_forward", 1);
        } else if (this.loader.isReporter()) {
            StatisticsUtil.report(78502885, "log_detail_reporter_forward", 1);
        }
        ContactSelectRouter.get().openSelectForShare(this, 1000, null, null, null);
    }

    /**
     * Finishes forwarding once the share link is built. It runs asynchronously from
     * ForwardCallback.
     */
    public class ForwardCompleteCallback implements JournalUtil.OnLinkBuiltListener {
        private final ForwardCallback callback;

        public ForwardCompleteCallback(ForwardCallback forwardCallback) {
            this.callback = forwardCallback;
        }

        @Override
        public void onComplete(LinkMessageProto.LinkMessage link) {
            String linkUrl = StringUtil.asString(link.linkUrl);
            Logger7.v("LogDetailActivity", "onSettingMenuShareClick onComplete link=", linkUrl);
            // The activity may have finished while the link was being built, in which case nothing
            // is forwarded.
            if (this.callback.activity.isDestroyed() || this.callback.activity.isFinishing()) {
                Logger7.v("LogDetailActivity", "onSettingMenuShareClick onComplete link=", linkUrl);
                return;
            }
            this.callback.activity.dismissProgress();
            if (this.callback.intent != null) {
                // The picked contact feeds only the group or non-group statistics. Forwarding
                // below goes ahead even when the contact is null.
                IContactItem contactItem = WwUtil.toContactItem(ContactSelectRouter.get().getSelectedResultFromIntent(this.callback.intent));
                if (contactItem != null) {
                    boolean gp = ConversationManager2.get().isGroupConversation(contactItem.getItemId());
                    if (LogDetailActivity.this.loader.isOwnerOfEntry()) {
                        if (gp) {
                            StatisticsUtil.report(78502885, "log_detail_self_forward_group", 1);
                        } else {
                            StatisticsUtil.report(78502885, "log_detail_self_forward_nogroup", 1);
                        }
                    } else if (LogDetailActivity.this.loader.isReporter()) {
                        if (gp) {
                            StatisticsUtil.report(78502885, "log_detail_reporter_forward_group", 1);
                        } else {
                            StatisticsUtil.report(78502885, "log_detail_reporter_forward_nogroup", 1);
                        }
                    }
                }
            }
            // The link is wrapped in a message of type 13 and forwarded to the target carried by
            // the picker's result intent. A toast reports whether that succeeded.
            Message msg = MessageManager.get().buildMessage(13, link);
            IMsgItem tt = MessageManager.get().buildTemp(msg);
            boolean forwardMessage = MessageManager.get().forwardMessage(this.callback.activity, this.callback.intent, tt);
            Logger7.v("LogDetailActivity", "onSettingMenuShareClick onComplete link=", linkUrl, " forwardMessage=", forwardMessage);
            if (forwardMessage) {
                ToastUtil2.show(WwUtil.getString(WorklogString.forward_success), WorklogDrawable.ic_toast_success);
            } else {
                ToastUtil2.show(WwUtil.getString(WorklogString.forward_failed), WorklogDrawable.ic_toast_fail);
            }
        }
    }

    /**
     * Bridges fetchCreator to link building while holding the activity and the picker result
     * intent.
     */
    public class ForwardCallback implements BiResultCallback<User, WwJournal.JournalEntryClientData> {
        public final LogDetailActivity activity;
        private final Intent intent;

        public ForwardCallback(LogDetailActivity logDetailActivity, Intent intent) {
            this.activity = logDetailActivity;
            this.intent = intent;
        }

        @Override
        public boolean call(User creator, WwJournal.JournalEntryClientData clientData) {
            // The name falls back from the user's display name to the loader's creatorDisplayName
            // and then to an empty string. The code reads the loader's clientData rather than the
            // parameter, which fetchCreator fills from that same field.
            String creatorName = creator != null ? creator.getDisplayName() : null;
            if (creatorName == null && this.activity.loader.clientData != null) {
                creatorName = StringUtil.asString(this.activity.loader.clientData.creatorDisplayName);
            }
            if (creatorName == null) {
                Logger7.v("LogDetailActivity", "handleShareByForwardMessage null displayName");
                creatorName = "";
            }
            JournalUtil.buildShareLink(creatorName, this.activity.loader.entry, new ForwardCompleteCallback(this));
            return true;
        }
    }
}
