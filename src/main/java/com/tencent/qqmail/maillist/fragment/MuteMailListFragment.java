/*
 * Shows a list of muted mail conversations for one account, or for all mail accounts at once, with
 * multi-select editing, swipe and long-press actions, and routing of each tap to the right reader
 * or sub-list. initDataSource reads the fragment arguments and calls loadMailList, which builds a
 * QMMailListCursor on a background thread; every other method reaches that cursor through
 * getDataSource, which blocks until the build finishes. The watchers bound in onBindEvent react to
 * delete, move, star, read, reject, spam and sync results, mostly by refreshing the cursor. The
 * cursor's refresh hook, onCursorRefresh, then re-renders through renderList and showList. Edit
 * mode keeps the selection in selectedPositions alongside per-category counters; these counters
 * choose the entries of the mark menu and decide which bottom buttons are enabled, and
 * enterEditMode and exitEditMode switch the list, top bar and bottom bar together.
 */
package com.tencent.qqmail.maillist.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.primitives.Ints;
import com.tencent.qqmail.account.activity.LoginFragmentActivity;
import com.tencent.qqmail.account.model.AccountType;
import com.tencent.qqmail.activity.namelist.NameListContact;
import com.tencent.qqmail.activity.namelist.watcher.AddNameListWatcher;
import com.tencent.qqmail.activity.readmail.ReadMailActivity;
import com.tencent.qqmail.attachment.model.LockInfo;
import com.tencent.qqmail.calendar.data.QMCalendarEvent;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.qqmail.folderlist.QMFolderManager;
import com.tencent.qqmail.fragment.base.BaseFragment;
import com.tencent.qqmail.fragment.base.MailFragment;
import com.tencent.qqmail.fragment.base.QMBaseFragment;
import com.tencent.qqmail.maillist.view.MailListMoreItemView;
import com.tencent.qqmail.maillist.viewmodel.MailListTopHintViewModel;
import com.tencent.qqmail.model.mail.QMMailListCursor;
import com.tencent.qqmail.model.mail.QMMailManager;
import com.tencent.qqmail.model.mail.QMSettingManager;
import com.tencent.qqmail.model.mail.callback.QMRefreshCallback;
import com.tencent.qqmail.model.mail.watcher.FolderUnreadCountWatcher;
import com.tencent.qqmail.model.mail.watcher.LoadListWatcher;
import com.tencent.qqmail.model.mail.watcher.MailDeleteWatcher;
import com.tencent.qqmail.model.mail.watcher.MailMoveWatcher;
import com.tencent.qqmail.model.mail.watcher.MailPurgeDeleteWatcher;
import com.tencent.qqmail.model.mail.watcher.MailRejectWatcher;
import com.tencent.qqmail.model.mail.watcher.MailSentWatcher;
import com.tencent.qqmail.model.mail.watcher.MailSpamWatcher;
import com.tencent.qqmail.model.mail.watcher.MailStartWatcher;
import com.tencent.qqmail.model.mail.watcher.MailTagWatcher;
import com.tencent.qqmail.model.mail.watcher.MailUnReadWatcher;
import com.tencent.qqmail.model.mail.watcher.QMUnlockFolderPwdWatcher;
import com.tencent.qqmail.model.mail.watcher.QMWatcherCenter;
import com.tencent.qqmail.model.mail.watcher.RenderSyncErrorBarWatcher;
import com.tencent.qqmail.model.mail.watcher.SyncPhotoWatcher;
import com.tencent.qqmail.model.mail.watcher.SyncWatcher;
import com.tencent.qqmail.model.qmdomain.Mail;
import com.tencent.qqmail.model.qmdomain.MailInformation;
import com.tencent.qqmail.model.qmdomain.MailRefContact;
import com.tencent.qqmail.model.qmdomain.MailStatus;
import com.tencent.qqmail.model.qmdomain.QMFolder;
import com.tencent.qqmail.model.sendmail.SendMailPermissionHelper;
import com.tencent.qqmail.model.uidomain.MailOperate;
import com.tencent.qqmail.model.uidomain.SendMailInterAppsManager;
import com.tencent.qqmail.movemail.MoveMailActivity;
import com.tencent.qqmail.protocol.DataCollector;
import com.tencent.qqmail.qmui.dialog.QMUIDialog;
import com.tencent.qqmail.qmui.dialog.QMUIDialogAction;
import com.tencent.qqmail.search.MailPluginSearchTagActivity;
import com.tencent.qqmail.search.fragment.UnlockFolderActivity;
import com.tencent.qqmail.search.viewholder.SearchMailTag;
import com.tencent.qqmail.tag.SelectTagActivity;
import com.tencent.qqmail.subscribe.SubscribeListFragment;
import com.tencent.qqmail.subscribe2.SysSubscribeListFragment;
import com.tencent.qqmail.thirdpartycall.ThirdPartyCallDialogHelpler;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.observer.QMNotification;
import com.tencent.qqmail.utilities.osslog.WeWorkOssDefine;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkError;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkRequest;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkResponse;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.qqmail.utilities.ui.HorizontalScrollItemView;
import com.tencent.qqmail.utilities.ui.ItemScrollListView;
import com.tencent.qqmail.utilities.ui.MailManageView;
import com.tencent.qqmail.utilities.ui.PtrListView;
import com.tencent.qqmail.utilities.ui.QMBottomDialog;
import com.tencent.qqmail.utilities.ui.QMLockTipsView;
import com.tencent.qqmail.utilities.validate.ValidateEmail;
import com.tencent.qqmail.view.MailListTopHintBar;
import com.tencent.qqmail.view.QMBaseView;
import com.tencent.qqmail.view.QMBottomBar;
import com.tencent.qqmail.view.QMContentLoadingView;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.enterprise.api.IcsCreateActivity_Params;
import com.tencent.wework.enterprise.api.IcsCreateFragment_Params;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import io.reactivex.disposables.Disposable;

import moai.core.watcher.Watchers;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.Account;
import unnamed.AccountList;
import unnamed.AccountManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.AnimIds2;
import unnamed.BitmapUtils2;
import unnamed.BusinessAccountFragment;
import unnamed.CalStatsReporter;
import unnamed.Callback6;
import unnamed.CallbackHolder2;
import unnamed.ComposeHelper;
import unnamed.Constants2;
import unnamed.CryptoErrorReporter;
import unnamed.DialogBuilder;
import unnamed.DimenRes13;
import unnamed.EnterpriseProvider;
import unnamed.Environment2;
import unnamed.FolderMailListController;
import unnamed.GuideSettings;
import unnamed.IdRes12;
import unnamed.LayoutIds15;
import unnamed.ListDeleteHelper;
import unnamed.MailActionChecker;
import unnamed.MailDeleteHelper;
import unnamed.MailListAdapter;
import unnamed.MailListItemBinder;
import unnamed.MailLongClickDialog;
import unnamed.MailOperationListener;
import unnamed.MailSettings;
import unnamed.NameListManager;
import unnamed.OssStatHelper;
import unnamed.RejectHelper;
import unnamed.ReportHelper;
import unnamed.ResourceIds25;
import unnamed.SpamHelper;
import unnamed.StringResourceIds;
import unnamed.ThreadSchedulers;
import unnamed.ThreadUtil2;
import unnamed.TimeCostHelper;
import unnamed.TranslateIntents;

/**
 * Implements MailOperationListener because showItemMenu passes this fragment to
 * MailLongClickDialog as the listener, so the per-mail star, read, delete, reject and spam
 * callbacks below run here.
 */
public class MuteMailListFragment extends MailFragment implements MailOperationListener {
    /**
     * Wall-clock milliseconds set each time a mail is opened from the list. It is static, so all
     * instances of this fragment share it.
     */
    public static long lastOpenMailTime;
    /**
     * Static triple {first visible position, pixel offset of that row, folder id}. onRelease
     * writes it and render consumes it once. Because it is static, a new instance showing the same
     * folder resumes at the old scroll position; an instance for a different folder discards it.
     */
    public static int[] savedListPosition;
    public static final String TAG = "MuteMailListFragment";
    /**
     * Mirrors the processing flag from loadListWatcher.onProcess. While it is true, load errors
     * only reset the footer and the pull state, and a successful refresh restores the saved scroll
     * position.
     */
    public boolean listProcessing;
    public FolderMailListController folderLockHelper;
    /**
     * Read-mail intent held back while the folder password dialog is up. unlockFolderPwdWatcher
     * starts it after a successful unlock.
     */
    public Intent pendingUnlockIntent;
    /**
     * Zero selects the all-accounts behaviour in updateLockTips, getListMode and the top bar
     * count. Any other value is looked up in the account list.
     */
    public int accountId;
    public MailListTopHintViewModel topHintViewModel;
    /**
     * Compared against the folder id of every load and unlock event to decide whether that event
     * belongs to this list; -1 makes every load event match.
     */
    public int folderId;
    public String systemTag;
    public QMBaseView baseView;
    /**
     * Set from the arguments. When false, setMuteConvRead does nothing on resume.
     */
    public boolean shouldSyncRead;
    public RelativeLayout contentLayout;
    public FrameLayout floatLayer;
    public Account account;
    public QMBottomBar bottomBar;
    public QMFolder folder;
    public Button bottomButton1;
    public Button bottomButton2;
    public Button bottomButton3;
    public Button bottomButton4;
    public Button actionButton;
    public Button markButton;
    public MailManageView mailManageView;
    public QMLockTipsView lockTipsView;
    /**
     * The only holder of the list cursor. It is replaced by loadMailList and cancelled by
     * popBackStack, and code reads it only through getDataSource.
     */
    public Future<QMMailListCursor> cursorFuture;
    public ItemScrollListView listView;
    public QMContentLoadingView loadingView;
    public MailListAdapter adapter;
    public MailListTopHintBar topHintBar;
    public RelativeLayout popAccountGuideLayout;
    public RelativeLayout unreadGuideBar;
    public RelativeLayout inquiryBar;
    public RelativeLayout actionBarLayout;
    public DropdownMenu dropdownMenu;
    public PopupFrame popupFrame;
    /**
     * True after a select-all. showMarkMenu also needs every row to be checked before it offers
     * mark-all-read instead of mark-read.
     */
    public boolean allSelected = false;
    /**
     * Ids of every cursor row, refreshed asynchronously by updateMailIds. They are handed to
     * ReadMailActivity so the reader receives the whole list, not just the tapped mail.
     */
    public long[] mailIds = new long[0];
    public boolean onlyUnread = false;
    /**
     * Chooses delete behaviour, bottom-button layout, swipe support and some tips. This class
     * compares it with 3, 4, 5, 6, 8, 14 to 18 and 102, and it starts at 1.
     */
    public int listType = 1;
    public MailOperate mailOperate = new MailOperate();
    public boolean unreadMode = false;
    public boolean filterMode = false;
    public boolean editing = false;
    /**
     * True while the loading view is up. Edit mode, long press, load-more and every bulk action
     * check it and refuse to run while it is set.
     */
    public boolean loading = false;
    public boolean loadingMore = false;
    public boolean refreshing = false;
    /**
     * Set when the empty or error view replaces the list. Bulk actions and enterEditMode refuse to
     * run while it is set.
     */
    public boolean loadFailed = false;
    /**
     * Last (first visible, visible count, total) tuple seen by the scroll listener. The listener
     * compares against it so that one arrival at the bottom triggers load-more only once.
     */
    public int firstVisibleIndex = -1;
    public int visibleCount = -1;
    public int totalCount = -1;
    /**
     * Maps an adapter position (header rows excluded) to that row's mail id. Because it is a
     * HashMap, getSelectedIds returns ids in hash order, not list order. Single-row deletes also
     * put their row here so the delete animation can find it.
     */
    public HashMap<Integer, Long> selectedPositions = new HashMap<>();
    public boolean hasSelection = false;
    /**
     * The counters from here down are raised by increaseCounts and lowered by decreaseCounts as
     * rows are toggled. They must move in step with selectedPositions, because updateActionButtons
     * and updateRejectButton compare them with the selection size.
     */
    public int systemMailCount = 0;
    public int subscribeMailCount = 0;
    public int adMailCount = 0;
    public int scheduledMailCount = 0;
    public int xmBookMailCount = 0;
    public int sysSubscribeMailCount = 0;
    public int groupMailCount = 0;
    public int unreadCount = 0;
    public int readCount = 0;
    public int starredCount = 0;
    public int unstarredCount = 0;
    /**
     * Computed by updateSelectionStats. 0 means every selected mail is read, 1 means every one is
     * unread, and 2 means the selection is mixed; starFilterState uses 0 for all starred, 1 for
     * all unstarred and 2 for mixed.
     */
    public int readFilterState = 0;
    public int starFilterState = 0;
    /**
     * Both -1 when no position is saved. restoreScrollPosition resets them to -1 so that a saved
     * position is applied at most once.
     */
    public int savedOffset = -1;
    public int savedPosition = -1;
    /**
     * Lets refreshData skip the first resume, since loadMailList has just refreshed the new
     * cursor.
     */
    public boolean firstResume = true;
    /**
     * Sender addresses collected by rejectClickListener. mailRejectWatcher adds them to the black
     * list on success and clears them on either outcome.
     */
    public ArrayList<String> rejectAddresses = new ArrayList<>();
    public int rejectAccountId = 0;
    /**
     * Timestamps read by shouldShowInquiryTips. Every access locks this list itself.
     */
    public ArrayList<Long> inquiryTimes = new ArrayList<>();
    /**
     * Set by deleteSelectedMail so the delete watcher hides the loading tip only for deletes this
     * fragment started.
     */
    public boolean deleting = false;
    /**
     * Any folder unread change, from any account or folder, retitles the top bar so the unread
     * count in the title stays current.
     */
    public FolderUnreadCountWatcher folderUnreadWatcher = new FolderUnreadCountWatcher() {
        @Override
        public void onUpdateFolder(int updateAccountId, int updateFolderId, int count, boolean changed) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    updateTopBarTitle(false);
                }
            });
        }

        @Override
        public void onUpdateAccount(int updateAccountId, int count, boolean changed) {}
    };
    /**
     * Handles list-load events from the mail manager. It drops events for folders other than this
     * list's and keeps the footer, pull state and error views in step.
     */
    public LoadListWatcher loadListWatcher = new LoadListWatcher() {
        @Override
        public void onError(int loadFolderId, QMMailManager.LoadListType type, QMNetworkError error) {
            // A load-more attempt has ended, so the timer started in the scroll listener stops and
            // the scroll listener may trigger again.
            if (type == QMMailManager.LoadListType.LOAD_MORE) {
                TimeCostHelper.INSTANCE.stopTimer("tab_mute_load_more_time");
                loadingMore = false;
            }
            // The event concerns this list when it is for one of the folder ids -2, -3 or 0, for
            // this fragment's own folder, or when this fragment's folder id is -1.
            if (loadFolderId == -2 || loadFolderId == -3 || loadFolderId == 0 || loadFolderId == folderId
                    || folderId == -1) {
                // While processing, the rows already on screen stay and only the load-more footer
                // and the pull state are reset.
                if (listProcessing) {
                    if (adapter != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                adapter.hideLoadMore(false);
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    if (listView != null) {
                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                listView.finishRefresh();
                            }
                        });
                    }
                } else if (getDataSource() != null && getDataSource().getCount() > 0) {
                    if (refreshing) {
                        refreshing = false;
                    } else {
                        loading = false;
                        if (adapter != null) {
                            runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    getTips().showError(StringResourceIds.load_more_failed);
                                }
                            });
                        }
                    }
                } else {
                    runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            showErrorView(error);
                        }
                    });
                }
                // Runs after every matching error. With render false, renderList shows the empty
                // view for an empty cursor instead of an empty list.
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        listView.finishRefresh();
                        renderList(false);
                    }
                });
            }
        }

        @Override
        public void onPopIn(long mailId, String content, boolean show) {
            if (adapter != null) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.popIn(mailId, content, show);
                    }
                });
            }
        }

        // Ignored until the cursor future has finished, so an early event cannot flip the flags
        // before a cursor exists.
        @Override
        public void onProcess(int loadFolderId, boolean processing) {
            Future<QMMailListCursor> future = cursorFuture;
            if (future != null && future.isDone() && (loadFolderId == -2 || loadFolderId == -3 || loadFolderId == 0
                    || loadFolderId == folderId
                    || folderId == -1)) {
                listProcessing = processing;
                refreshing = false;
            }
        }

        @Override
        public void onSuccess(int loadFolderId, QMMailManager.LoadListType type, int count, boolean hasMore) {
            Future<QMMailListCursor> future = cursorFuture;
            if (future != null && future.isDone()) {
                boolean needRefresh = false;
                if (type == QMMailManager.LoadListType.LOAD_MORE) {
                    TimeCostHelper.INSTANCE.stopTimer("tab_mute_load_more_time");
                    loadingMore = false;
                }
                // A load for another folder still counts when this list's folder has type 1 and
                // the loaded folder has type 15. For example, a type-15 folder finishing while a
                // type-1 list is shown sets needRefresh.
                if (loadFolderId != -2 && loadFolderId != -3 && loadFolderId != 0 && loadFolderId != folderId) {
                    if (folder != null && folder.getType() == 1) {
                        QMFolder loadFolder = QMFolderManager.sharedInstance().getFolder(loadFolderId);
                        if (loadFolder != null && loadFolder.getType() == 15) {
                            needRefresh = true;
                        }
                    }
                } else {
                    needRefresh = true;
                }
                QMLog.log(4, TAG, "loadMailListWatcher onSuccess, needRefresh: " + needRefresh);
                if (needRefresh) {
                    if (getDataSource() == null) {
                        return;
                    }
                    // Saves the scroll position before the cursor changes. It restores it only
                    // while processing, then lets the cursor pop in its pending content.
                    getDataSource().refresh(new QMRefreshCallback() {
                        @Override
                        public void onBeforeRefresh() {
                            listView.finishRefresh();
                            saveScrollPosition();
                        }

                        @Override
                        public void onRefreshComplete() {
                            if (listProcessing) {
                                restoreScrollPosition();
                            }
                            getDataSource().popIn();
                        }
                    });
                }
            }
        }

        @Override
        public void onMailListType(boolean muteList) {}
    };
    /**
     * A successful star change refreshes the list, and refreshMailList also ends edit mode once
     * the refresh completes.
     */
    public final MailStartWatcher mailStartWatcher = new MailStartWatcher() {
        @Override
        public void onSuccess(long[] ids) {
            refreshMailList();
        }

        @Override
        public void onError(long[] ids, QMNetworkError error) {}

        @Override
        public void onProcess(long[] ids) {}
    };
    public final MailUnReadWatcher mailUnreadWatcher = new MailUnReadWatcher() {
        @Override
        public void onSuccess(long[] ids) {
            // In unread-only mode, mails just marked read would vanish from the list, so their ids
            // are pinned to stay visible until the list is reopened.
            if (unreadMode) {
                for (long id : ids) {
                    addAlwaysShowUnreadId(id);
                }
            }
            refreshMailList();
        }

        @Override
        public void onError(long[] ids, QMNetworkError error) {}

        @Override
        public void onProcess(long[] ids) {}
    };
    public final MailDeleteWatcher mailDeleteWatcher = new MailDeleteWatcher() {
        @Override
        public void onError(long[] ids, QMNetworkError error) {
            // Hides the loading tip only if this fragment started the delete, so a tip shown by
            // another screen is left alone.
            if (deleting) {
                getTips().hide();
            }
            deleting = false;
        }

        @Override
        public void onSuccess(long[] ids) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (deleting) {
                        getTips().hide();
                    }
                    deleting = false;
                    // Animates the removal of the rows still recorded in selectedPositions, then
                    // refreshes the list, which ends edit mode and clears the selection.
                    ListDeleteHelper.animateDelete(listView, selectedPositions.keySet(), new Runnable() {
                        @Override
                        public void run() {
                            refreshMailList();
                        }
                    });
                }
            });
        }

        @Override
        public void onProcess(long[] ids) {}
    };
    public final MailPurgeDeleteWatcher mailPurgeDeleteWatcher = new MailPurgeDeleteWatcher() {
        @Override
        public void onSuccess(long[] ids) {
            refreshMailList();
        }

        @Override
        public void onError(long[] ids, QMNetworkError error) {}

        @Override
        public void onProcess(long[] ids) {}
    };
    public final MailMoveWatcher mailMoveWatcher = new MailMoveWatcher() {
        @Override
        public void onSuccess(long[] ids) {
            refreshMailList();
        }

        @Override
        public void onError(long[] ids, QMNetworkError error) {}

        @Override
        public void onProcess(long[] ids) {}
    };
    /**
     * Only lists with listType 3 reload after a send, without keeping the scroll position.
     */
    public MailSentWatcher mailSentWatcher = new MailSentWatcher() {
        @Override
        public void onSendMailSuccess(int sentAccountId) {
            if (listType == 3) {
                if (getDataSource() == null) {
                    return;
                }
                getDataSource().refresh(null);
            }
        }
    };
    /**
     * Notification hook registered under TOGGLE_VIEW_TYPE. Only the mute view type value reloads
     * this list.
     */
    public CallbackHolder2 toggleViewWatcher = new CallbackHolder2(new Callback6() {
        @Override
        public void callback(Object value) {
            if (((String) value).equals(Constants2.MUTE_VIEW_TYPE)) {
                refreshMailList();
            }
        }
    });
    @Deprecated
    public final MailTagWatcher mailTagWatcher = new MailTagWatcher() {
        @Override
        public void onSuccess(long[] ids) {
            refreshMailList();
        }

        @Override
        public void onError(long[] ids, QMNetworkError error) {}

        @Override
        public void onProcess(long[] ids) {}
    };
    /**
     * Result of a reject. On success the collected senders go onto the black list of the right
     * account.
     */
    public final MailRejectWatcher mailRejectWatcher = new MailRejectWatcher() {
        @Override
        public void onError(long[] ids, QMNetworkError error) {
            QMLog.log(4, TAG, "reject " + ids.length + ", error:" + error);
            rejectAddresses.clear();
            rejectAccountId = 0;
        }

        @Override
        public void onSuccess(long[] ids) {
            // Zero means no account was recorded for this reject, so the list's own account is
            // used.
            int rejectAccount = rejectAccountId == 0 ? accountId : rejectAccountId;
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    QMLog.log(4, TAG, "reject success:" + ids.length);
                    // Picks the tip text: a non-QQ account, a listType 15 list, and any other QQ
                    // list each get their own message.
                    if (!AccountManager.shared().getAccountList().isQQMailAccount(rejectAccount)) {
                        getTips().showSuccess(StringResourceIds.reject_success);
                    } else if (listType == 15) {
                        getTips().showSuccess(StringResourceIds.reject_success_current_folder);
                    } else {
                        getTips().showSuccess(StringResourceIds.reject_success_moved);
                    }
                }
            });
            QMLog.log(4, TAG, "add name list:" + rejectAddresses);
            // The addresses are copied into an array before being cleared just below.
            // addNameListWatcher reports the outcome of this add.
            NameListManager.getInstance().addNameList(rejectAccount, NameListContact.NameListContactType.BLACK.ordinal(),
                    rejectAddresses.toArray(new String[rejectAddresses.size()]), true);
            rejectAddresses.clear();
            rejectAccountId = 0;
            refreshMailList();
        }

        @Override
        public void onProcess(long[] ids) {}
    };
    /**
     * Reports black or white list additions. The explanatory black-list dialog is shown once per
     * install, guarded by a flag in MailSettings.
     */
    public AddNameListWatcher addNameListWatcher = new AddNameListWatcher() {
        @Override
        public void onError(int nameListAccountId, int type, String[] emails, QMNetworkError error) {
            QMLog.log(6, TAG, "addNameList onError :" + (error == null ? "" : error.toString()));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    getTips().showErrorText(getString(StringResourceIds.add_name_list_failed));
                }
            });
        }

        @Override
        public void onSuccess(int nameListAccountId, int type, String[] emails) {
            QMLog.log(4, TAG, String.format("addNameList accountId:%d, type:%d, onSuccess:%s :",
                    Integer.valueOf(nameListAccountId), Integer.valueOf(type), Arrays.toString(emails)));
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (type == NameListContact.NameListContactType.BLACK.ordinal()
                            && !MailSettings.isBlackListDialogShown()) {
                        showBlackListDialog(emails);
                        MailSettings.setBlackListDialogShown(true);
                    }
                }
            });
        }

        @Override
        public void onBefore(int nameListAccountId, int type, String[] emails) {}
    };
    /**
     * Spam results show a tip and refresh the list. A failed unmark shows nothing.
     */
    public MailSpamWatcher mailSpamWatcher = new MailSpamWatcher() {
        @Override
        public void onError(long[] ids, QMNetworkError error, boolean isSpam) {
            if (isSpam) {
                getTips().showTips(getString(StringResourceIds.spam_operate_failed));
                QMLog.log(6, TAG, "spamWatcher onError");
            }
        }

        @Override
        public void onSuccess(long[] ids, boolean isSpam) {
            getTips().hide();
            if (isSpam) {
                getTips().showTips(getString(StringResourceIds.mark_spam_success));
            } else {
                getTips().showTips(getString(StringResourceIds.unmark_spam_success));
            }
            QMLog.log(4, TAG, "spamWatcher onSuccess, isSpam: " + isSpam);
            refreshMailList();
        }

        @Override
        public void onProcess(long[] ids) {}
    };
    /**
     * Avatars fetched in the background are pushed into the adapter on the main thread, if the
     * adapter still exists.
     */
    public SyncPhotoWatcher syncPhotoWatcher = new SyncPhotoWatcher() {
        @Override
        public void onSuccess(List<String> emails) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.updateAvatars(emails);
                    }
                }
            });
        }

        @Override
        public void onError(QMNetworkError error) {}
    };
    /**
     * Sync results for this account, or for account 0, update the list. The error tip becomes the
     * full error view only when no rows are loaded.
     */
    public SyncWatcher syncWatcher = new SyncWatcher() {
        @Override
        public void onError(int syncAccountId, QMNetworkError error) {
            if (accountId == syncAccountId || syncAccountId == 0) {
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getDataSource() != null && getDataSource().getCount() > 0) {
                            getTips().showError(StringResourceIds.sync_failed);
                        } else {
                            showErrorView(error);
                        }
                        refreshSelectionUi(false);
                        listView.finishRefresh();
                    }
                });
            }
        }

        @Override
        public void onSuccess(int syncAccountId) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    listView.finishRefresh();
                }
            });
        }

        @Override
        public void onSyncEnd(int syncAccountId, boolean success) {
            if (accountId == syncAccountId || syncAccountId == 0) {
                if (getDataSource() == null) {
                    return;
                }
                // Refreshes the cursor after sync and restores the scroll position so the visible
                // rows do not jump.
                getDataSource().refresh(new QMRefreshCallback() {
                    @Override
                    public void onBeforeRefresh() {
                        saveScrollPosition();
                    }

                    @Override
                    public void onRefreshComplete() {
                        restoreScrollPosition();
                    }
                });
            }
        }

        @Override
        public void onSyncBegin(int syncAccountId, boolean manual) {}
    };
    public RenderSyncErrorBarWatcher renderSyncErrorBarWatcher = new RenderSyncErrorBarWatcher() {
        @Override
        public void onRender() {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {}
            });
        }
    };
    /**
     * Handle of the running id fetch in updateMailIds, which disposes it before starting a new
     * one.
     */
    public Disposable updateMailIdsTask = null;
    /**
     * Set by initBottomBar. updateButtonStates and updateRejectButton return early until the
     * bottom buttons exist.
     */
    public boolean bottomButtonsReady = false;
    public View.OnClickListener loadMoreClickListener = view -> onLoadMoreClick(view);
    /**
     * True while the reject button shows its reject label. updateRejectButton flips it and reruns
     * updateButtonStates only on a change, not on every selection tap.
     */
    public boolean selectAllTextActive = true;
    /**
     * Opens the move screen with request code 2; onActivityResult clears the selection and
     * refreshes when it returns with RESULT_OK.
     */
    public View.OnClickListener moveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every bulk action needs edit mode, a loaded list and no load in progress. If the
            // selection is empty it shows a no-mail-selected tip instead.
            if (!loadFailed && editing && !loading) {
                if (selectedPositions != null && !selectedPositions.isEmpty()) {
                    OssStatHelper.report(WeWorkOssDefine.multi_inbox_move_click.name());
                    Intent intent = MoveMailActivity.createIntent(accountId, folderId, getSelectedIds());
                    startActivityForResult(intent, 2);
                    return;
                }
                getTips().showInfo(StringResourceIds.no_mail_selected);
            }
        }
    };
    /**
     * Collects the senders of the selected mails, then opens the reject dialog. mailRejectWatcher
     * consumes the collected addresses later.
     */
    public View.OnClickListener rejectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!loadFailed && editing && !loading) {
                if (selectedPositions != null && !selectedPositions.isEmpty()) {
                    OssStatHelper.report(WeWorkOssDefine.multi_inbox_reject_click.name());
                    rejectAddresses.clear();
                    // Group mails are skipped, so a selection made only of group mails passes an
                    // empty address list to the dialog.
                    for (Integer position : selectedPositions.keySet()) {
                        Mail listMail = getDataSource().getItem(position.intValue());
                        MailRefContact from = listMail.getInformation().getFrom();
                        // group mails cannot be added to the black list
                        if (from != null && !listMail.getStatus().isGroupMail() && from != null) {
                            rejectAddresses.add(from.getAddress());
                        }
                    }
                    long[] selectedIds = getSelectedIds();
                    ArrayList<Mail> rejectMails = QMMailManager.sharedInstance().getMailFromMailIds(selectedIds);
                    RejectHelper.INSTANCE.showRejectDialog(getActivity(), accountId, rejectMails, mailOperate,
                            rejectAddresses);
                    return;
                }
                getTips().showInfo(StringResourceIds.no_mail_selected);
            }
        }
    };
    /**
     * Delete behaviour depends on listType. 5 and 6 ask before a permanent delete, 4 asks and
     * handles scheduled mails, and other lists delete at once without the complete-delete flag.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!loadFailed && editing && !loading) {
                if (selectedPositions != null && !selectedPositions.isEmpty()) {
                    OssStatHelper.report(WeWorkOssDefine.multi_inbox_delete_click.name());
                    if (listType != 5 && listType != 6) {
                        if (listType == 4) {
                            boolean hasScheduleMail = scheduledMailCount > 0;
                            if (hasScheduleMail && !QMNetworkUtils.isNetworkConnected()) {
                                showNetworkErrorDialog();
                            } else {
                                // deleteAll is true when at least as many scheduled mails are
                                // selected as rows are selected. For example, 3 rows with 1
                                // scheduled get the partial message, and 3 rows with 3 scheduled
                                // get the scheduled title and message.
                                boolean deleteAll = scheduledMailCount >= selectedPositions.size();
                                int title = deleteAll ? StringResourceIds.delete_scheduled_mail_title
                                        : StringResourceIds.delete_mail_title;
                                int message = StringResourceIds.delete_mail_message;
                                if (deleteAll) {
                                    message = StringResourceIds.delete_scheduled_mail_message;
                                } else if (hasScheduleMail) {
                                    message = StringResourceIds.delete_partial_scheduled_mail_message;
                                }
                                QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
                                dialogBuilder.v(title);
                                dialogBuilder.A(message);
                                dialogBuilder.c(StringResourceIds.cancel, new QMUIDialogAction.c_2() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        dialog.dismiss();
                                    }
                                });
                                dialogBuilder.a(0, StringResourceIds.delete, 2, new QMUIDialogAction.c_2() {
                                    @Override
                                    public void onClick(QMUIDialog dialog, int index) {
                                        // The network check is repeated at confirm time, because
                                        // the connection may drop while the dialog is open.
                                        if (hasScheduleMail) {
                                            if (!QMNetworkUtils.isNetworkConnected()) {
                                                showNetworkErrorDialog();
                                            } else {
                                                mailOperate.deleteWithClockSendMail(accountId, getSelectedIds(), true);
                                            }
                                        } else {
                                            deleteSelectedMail(accountId, getSelectedIds(), true);
                                        }
                                        dialog.dismiss();
                                    }
                                });
                                dialogBuilder.i().show();
                            }
                        } else {
                            deleteSelectedMail(accountId, getSelectedIds(), false);
                        }
                    } else {
                        // listType 5 and 6 delete permanently, so the user must confirm first.
                        QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
                        dialogBuilder.v(StringResourceIds.delete_forever_title);
                        dialogBuilder.A(StringResourceIds.delete_forever_message);
                        dialogBuilder.c(StringResourceIds.cancel, new QMUIDialogAction.c_2() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.a(0, StringResourceIds.delete, 2, new QMUIDialogAction.c_2() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                deleteSelectedMail(accountId, getSelectedIds(), true);
                                dialog.dismiss();
                            }
                        });
                        dialogBuilder.i().show();
                    }
                    return;
                }
                getTips().showInfo(StringResourceIds.no_mail_selected);
            }
        }
    };
    /**
     * Opens the bottom sheet built by showMarkMenu; onBottomSheetDismiss then runs the chosen
     * item.
     */
    public View.OnClickListener markClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!loadFailed && editing && !loading) {
                OssStatHelper.report(WeWorkOssDefine.multi_inbox_mark_click.name());
                showMarkMenu();
            }
        }
    };
    /**
     * Lock notices keyed by account id. updateLockTips rebuilds it, and an unlock removes that
     * account's entry.
     */
    public HashMap<Integer, LockInfo> lockInfos = new HashMap<>();
    /**
     * Result of the folder password dialog opened from the lock tips or from a tap on a locked
     * mail.
     */
    public QMUnlockFolderPwdWatcher unlockFolderPwdWatcher = new QMUnlockFolderPwdWatcher() {
        @Override
        public void onError(int unlockAccountId, int unlockFolderId) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    folderLockHelper.hideTips();
                    folderLockHelper.dismiss();
                    folderLockHelper.showErrorTips();
                }
            });
        }

        @Override
        public void onSuccess(int unlockAccountId, int unlockFolderId) {
            // Unlocks for other accounts are ignored here. The error path above reacts to every
            // account.
            if (unlockAccountId != accountId) {
                return;
            }
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    lockInfos.remove(Integer.valueOf(unlockAccountId));
                    folderLockHelper.hideTips();
                    folderLockHelper.dismiss();
                    // A mail tapped in a locked folder opens now that it is unlocked. Otherwise,
                    // if this list's own folder was unlocked, the cursor is updated and
                    // force-refreshed so the hidden rows appear.
                    if (pendingUnlockIntent != null) {
                        startActivity(pendingUnlockIntent);
                    } else if (folderId == unlockFolderId) {
                        runInFragment(new Runnable() {
                            @Override
                            public void run() {
                                if (getDataSource() != null) {
                                    getDataSource().update();
                                    getDataSource().refresh(true, null);
                                }
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onCancel(int unlockAccountId, int unlockFolderId) {}

        @Override
        public void onDismiss(int unlockAccountId, int unlockFolderId) {}
    };

    public MuteMailListFragment() {
        super(true);
    }

    /**
     * The tag is the item's display label, which onBottomSheetDismiss compares against the same
     * string resources to pick the action.
     */
    private void onBottomSheetItemClick(QMBottomDialog dialog, View view, int position, String tag) {
        dialog.dismiss();
        dialog.setOnDismissListener(di -> onBottomSheetDismiss(tag, di));
    }

    private void showLoadingTips() {
        getTips().showLoading("");
    }

    /**
     * The progress callback of MailDeleteHelper may run off the main thread, so the loading tip is
     * posted to it.
     */
    private void postLoadingTips() {
        runOnMainThread(() -> showLoadingTips());
    }

    private void showSuccessAndExitEdit() {
        getTips().showSuccess(StringResourceIds.operate_success);
        refreshData();
        exitEditMode();
    }

    /**
     * A successful bulk delete shows a success tip, refreshes the data and leaves edit mode, all
     * on the main thread.
     */
    private void onProcessSuccess(QMNetworkRequest request, QMNetworkResponse response) {
        runOnMainThread(() -> showSuccessAndExitEdit());
    }

    private void exitEditAndShowError() {
        exitEditMode();
        getTips().showError(StringResourceIds.operate_failed);
    }

    private void onProcessError(QMNetworkRequest request, QMNetworkResponse response, QMNetworkError error) {
        runOnMainThread(() -> exitEditAndShowError());
    }

    /**
     * Used as the retry button of the error view. It asks the cursor for more rows and puts the
     * loading view back up.
     */
    private void onLoadMoreClick(View view) {
        if (getDataSource() != null) {
            getDataSource().loadMore();
            showLoading();
        }
    }

    private void onMarkAllGalleVia() {
        OssStatHelper.report(WeWorkOssDefine.multi_allread_confirm.name());
        markAllRead();
    }

    private void resetListItemScroll() {
        listView.resetItemScroll();
    }

    /**
     * Converts the Long list from the cursor into the primitive array kept in mailIds. The list is
     * read by index into a new array before mailIds is swapped in one assignment.
     */
    private void applyMailIds(List list) throws Exception {
        long[] ids = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            ids[i] = (Long) list.get(i);
        }
        mailIds = ids;
        QMLog.log(4, TAG, "updateMailIds success");
    }

    /**
     * The item id is the string resource id of the menu label set in initMoreMenu. Every create or
     * compose item first checks whether the account is banned from sending, and if so shows the
     * ban page instead.
     */
    private void onMoreMenuItemClick(AdapterView parent, View view, int position, long id) {
        int itemId = (int) id;
        if (itemId == StringResourceIds.menu_create_schedule) {
            if (SendMailPermissionHelper.isBanSendMail(accountId)) {
                SendMailPermissionHelper.showBanTipsPage();
            } else {
                openCreateSchedule();
            }
        } else if (itemId == StringResourceIds.menu_write_mail) {
            OssStatHelper.report(WeWorkOssDefine.Mail_mailist_write_mail_click.name());
            if (SendMailPermissionHelper.isBanSendMail(accountId)) {
                SendMailPermissionHelper.showBanTipsPage();
            } else {
                openComposeMail();
            }
        } else if (itemId == StringResourceIds.menu_approve) {
            OssStatHelper.report(WeWorkOssDefine.Mail_mailist_approve_click.name());
            if (SendMailPermissionHelper.isBanSendMail(accountId)) {
                SendMailPermissionHelper.showBanTipsPage();
            } else {
                openApprove();
            }
        } else if (itemId == StringResourceIds.menu_account_setting) {
            openAccountSetting();
        } else if (itemId == StringResourceIds.menu_create_inquiry) {
            if (SendMailPermissionHelper.isBanSendMail(accountId)) {
                SendMailPermissionHelper.showBanTipsPage();
            } else {
                openCreateInquiry();
            }
        }
    }

    /**
     * Completes onMailStarChanged on the main thread: success tip and a data refresh. The error
     * path below shows only a failure tip.
     */
    private void onStarMuteSuccess(Boolean result) throws Exception {
        getTips().showSuccess(StringResourceIds.operate_success);
        refreshData();
    }

    private void onStarMuteError(Throwable e) throws Exception {
        getTips().showError(StringResourceIds.operate_failed);
    }

    /**
     * Routes a bottom-sheet choice by its label. Mark-all-read repeats the edit-mode guard because
     * the sheet may outlive the edit state.
     */
    private void onBottomSheetDismiss(String tag, DialogInterface dialogInterface) {
        if (tag.equals(getString(StringResourceIds.menu_mark_all_read))) {
            if (loadFailed || !editing || loading) {
                return;
            }
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_allread_click.name());
            showMarkAllReadDialog();
        } else if (tag.equals(getString(StringResourceIds.menu_add_tag))) {
            tagSelected();
        } else if (tag.equals(getString(StringResourceIds.menu_mark_unread))) {
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_unread_click.name());
            markUnreadSelected();
        } else if (tag.equals(getString(StringResourceIds.menu_mark_read))) {
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_read_click.name());
            markSelectedRead();
        } else if (tag.equals(getString(StringResourceIds.menu_star))) {
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_star_click.name());
            starSelected();
        } else if (tag.equals(getString(StringResourceIds.menu_unstar))) {
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_unstar_click.name());
            unstarSelected();
        } else if (tag.equals(getString(StringResourceIds.menu_delete))) {
            openDeleteMailFlow();
        }
    }

    /**
     * The decrease and increase helpers below all accept null and change their counter only when
     * the mail's status or information says it belongs to that category.
     */
    public final void decreaseAdCount(Mail mail) {
        if (mail != null && mail.getStatus().isAdConv()) {
            adMailCount--;
        }
    }

    /**
     * Hides the list behind the loading view. The loading flag blocks edit mode, long press and
     * load-more until showList clears it.
     */
    public final void showLoading() {
        loading = true;
        loadFailed = false;
        loadingView.showLoading(true);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Every mail is counted as exactly one of unread or read and one of starred or unstarred, so
     * the four counters together reflect each selected row twice.
     */
    public final void decrementStatusCounts(MailStatus status) {
        boolean unread = status.isUnread();
        boolean starred = status.isStarred();
        if (unread) {
            unreadCount--;
        } else {
            readCount--;
        }
        if (starred) {
            starredCount--;
        } else {
            unstarredCount--;
        }
    }

    /**
     * Rebuilds lockInfos, shows the lock tips header when any counted locked folder holds mails,
     * and returns whether it did. renderList uses the result to keep the list visible, instead of
     * the empty view, when mails are hidden behind a lock.
     */
    public final boolean updateLockTips() {
        QMFolderManager folderManager = QMFolderManager.sharedInstance();
        lockTipsView.hide();
        lockInfos.clear();
        AccountList accountList = AccountManager.shared().getAccountList();
        int currentAccountId = accountId;
        boolean hasLock = false;
        // All-accounts mode: every account that supports folder locks is checked.
        if (currentAccountId == 0) {
            for (Account item : accountList) {
                if (item.supportsFolderLock()) {
                    int currentFolderId = folderId;
                    // Folder id -9 maps to each account's unread folder, -3 to its VIP folder and
                    // -2 to its star folder; any other id maps to folder 0.
                    addLockInfo(item, currentFolderId != -9
                            ? currentFolderId != -3
                            ? currentFolderId != -2 ? 0 : folderManager.getStarFolderId(item.getId())
                            : folderManager.getVipFolderId(item.getId())
                            : folderManager.getUnreadFolderId(item.getId()));
                }
            }
        } else if (accountList.containsAccount(currentAccountId)) {
            int lockFolderId;
            // Single-account mode: listType 14 checks this folder itself, and 16, 17 and 18 check
            // the star, VIP and unread folders. Other types pass 0.
            switch (listType) {
                case 14:
                    lockFolderId = folderId;
                    break;
                case 16:
                    lockFolderId = folderManager.getStarFolderId(accountId);
                    break;
                case 17:
                    lockFolderId = folderManager.getVipFolderId(accountId);
                    break;
                case 18:
                    lockFolderId = folderManager.getUnreadFolderId(accountId);
                    break;
                default:
                    lockFolderId = 0;
                    break;
            }
            addLockInfo(accountList.getAccount(accountId), lockFolderId);
        }
        // Two or more locked accounts show one message with the count, for example 2. With exactly
        // one, its own tip text is shown.
        if (lockInfos.size() > 0) {
            if (lockInfos.size() > 1) {
                String tips = String.format(getResources().getString(StringResourceIds.lock_tips_multi_account),
                        String.valueOf(lockInfos.size()));
                lockTipsView.setTips(tips);
            } else {
                for (Integer key : lockInfos.keySet()) {
                    lockTipsView.setTips(lockInfos.get(key).getTips(), false);
                }
            }
            lockTipsView.show();
            hasLock = true;
        }
        return hasLock;
    }

    public final void decrementGroupMailCount(MailStatus status) {
        if (status.isGroupMail()) {
            groupMailCount--;
        }
    }

    /**
     * Called with the editing flag, so the guide, pop-account and inquiry bars disappear in edit
     * mode and come back when it ends. Bars that were never created are skipped.
     */
    public final void hideGuideLayouts(boolean hide) {
        if (!hide) {
            if (unreadGuideBar != null) {
                unreadGuideBar.setVisibility(View.VISIBLE);
            }
            if (popAccountGuideLayout != null) {
                popAccountGuideLayout.setVisibility(View.VISIBLE);
            }
            if (inquiryBar != null) {
                inquiryBar.setVisibility(View.VISIBLE);
            }
        } else {
            if (unreadGuideBar != null) {
                unreadGuideBar.setVisibility(View.GONE);
            }
            if (popAccountGuideLayout != null) {
                popAccountGuideLayout.setVisibility(View.GONE);
            }
            if (inquiryBar != null) {
                inquiryBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Undoes increaseCounts for a row being deselected. The mail must be non-null, because the
     * status helpers at the end read it without a check.
     */
    public final void decreaseCounts(Mail mail) {
        decreaseSystemMailCount(mail);
        decreaseSubscribeConvCount(mail);
        decreaseScheduledCount(mail);
        decreaseAdCount(mail);
        decreaseXMBookCount(mail);
        decreaseSysSubscribeCount(mail);
        decrementStatusCounts(mail.getStatus());
        decrementGroupMailCount(mail.getStatus());
    }

    public final void refreshTitleAndCount() {
        updateTopBarTitle(true);
    }

    public final void decreaseScheduledCount(Mail mail) {
        if (mail != null && mail.getInformation().getSendUtc() > 0L) {
            scheduledMailCount--;
        }
    }

    /**
     * While editing, the title shows the selection size, for example 3 selected, or a select
     * prompt when nothing is selected. Otherwise it shows the mute title followed by the unread
     * mute count in brackets when that count is above 0, for example title(5).
     */
    public final void updateTopBarTitle(boolean setContext) {
        if (getTopBar() == null) {
            return;
        }
        if (editing) {
            int selectedMailCount = selectedPositions.size();
            String title = selectedMailCount > 0
                    ? String.format(WwUtil.getString(StringResourceIds.selected_count), Integer.valueOf(selectedMailCount))
                    : getString(StringResourceIds.select_mail);
            getTopBar().setButton(80, -1, title);
            getTopBar().setMiddleSubTitleButton(-1, "");
            getTopBar().getMiddleButton1Extra1().setVisibility(View.GONE);
        } else {
            int muteMailsUnreadCount;
            // A multi-account folder sums the count over all mail accounts; any other folder
            // counts only this account.
            if (QMFolderManager.isMultiAccountFolder(folderId)) {
                List<Account> accounts = AccountManager.shared().getAccountList().getMailAccounts();
                List<Integer> accountIds = new ArrayList<>();
                for (Account item : accounts) {
                    accountIds.add(Integer.valueOf(item.getId()));
                }
                muteMailsUnreadCount = QMMailManager.sharedInstance()
                        .getMuteMailsUnreadCount(Ints.toArray(accountIds), systemTag, onlyUnread);
            } else {
                muteMailsUnreadCount = QMMailManager.sharedInstance()
                        .getMuteMailsUnreadCount(accountId, systemTag, onlyUnread);
            }
            if (muteMailsUnreadCount > 0) {
                getTopBar().setButton(80, -1,
                        getString(StringResourceIds.mute_mail_title) + "(" + muteMailsUnreadCount + ")");
            } else {
                getTopBar().setButton(80, -1, getString(StringResourceIds.mute_mail_title));
            }
        }
    }

    public final void decreaseSubscribeConvCount(Mail mail) {
        if (mail != null && mail.getStatus().isSubscribeConv()) {
            subscribeMailCount--;
        }
    }

    public final void resetCounts() {
        unstarredCount = 0;
        starredCount = 0;
        readCount = 0;
        unreadCount = 0;
    }

    public final void decreaseSystemMailCount(Mail mail) {
        if (mail != null && mail.getStatus().isSystemMail()) {
            systemMailCount--;
        }
    }

    /**
     * Posted to the list's message queue, so open swipe items are reset after the current layout
     * or event pass rather than in the middle of it.
     */
    public final void resetListItemScrollLater() {
        ListView view = listView;
        if (view != null) {
            view.post(() -> resetListItemScroll());
        }
    }

    @Override
    public void onMailFlagChanged(@NotNull Mail mail, boolean isFlag) {
        mailOperate.starMail(new long[]{mail.getInformation().getId()}, isFlag);
    }

    public final void decreaseSysSubscribeCount(Mail mail) {
        if (mail != null && mail.getStatus().isAttrSysSubscribe()) {
            sysSubscribeMailCount--;
        }
    }

    /**
     * One-shot: restores the row and pixel offset from saveScrollPosition, then clears both, so a
     * later refresh does not jump back.
     */
    public final void restoreScrollPosition() {
        if (savedPosition > -1) {
            listView.setSelectionFromTop(savedPosition, savedOffset);
            savedOffset = -1;
            savedPosition = -1;
        }
    }

    /**
     * Skips the first call, because loadMailList has just refreshed the cursor. Later calls force
     * a refresh only when the cursor reports itself overdue. It always returns 0.
     */
    @Override
    public int refreshData() {
        if (!firstResume) {
            getDataSource().refresh(getDataSource().isOverdue(), null);
        }
        firstResume = false;
        return 0;
    }

    public final void decreaseXMBookCount(Mail mail) {
        if (mail != null && mail.getStatus().isAttrXMBookMail()) {
            xmBookMailCount--;
        }
    }

    /**
     * Saves the first visible position and the pixel top of its view. For example, row 12 scrolled
     * 35 px above the top saves (12, -35), which setSelectionFromTop restores exactly.
     */
    public final void saveScrollPosition() {
        ListView view = listView;
        if (view != null) {
            savedPosition = view.getFirstVisiblePosition();
            View childAt = listView.getChildAt(0);
            savedOffset = childAt != null ? childAt.getTop() : 0;
            QMLog.log(2, TAG, "savePosition: " + savedPosition + ", " + savedOffset);
        }
    }

    /**
     * The delete runs on a background thread. The result reaches mailDeleteWatcher, which reads
     * the deleting flag set here.
     */
    public final void deleteSelectedMail(int deleteAccountId, long[] ids, boolean completeDelete) {
        deleting = true;
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                mailOperate.deleteMail(deleteAccountId, ids, completeDelete);
            }
        });
    }

    /**
     * Scrolls to the next unread row found by BitmapUtils2. When nothing is found it stays where
     * it is.
     */
    public void scrollToNextUnread() {
        BitmapUtils2.scrollToNextUnread(listView, getDataSource(), new BitmapUtils2.ScrollListener() {
            @Override
            public void onScrollTo(int position, int offset) {
                QMLog.log(4, TAG, "scroll to next unread:" + position);
                if (position != -1) {
                    baseView.scrollToPosition(position);
                }
            }

            @Override
            public boolean onNotFound(int position) {
                return false;
            }
        });
    }

    /**
     * Chooses between the loading view, empty tips, the empty view and the list, from the cursor's
     * state and row count. The render flag decides whether an empty but loadable cursor may show
     * the list.
     */
    public final void renderList(boolean render) {
        QMMailListCursor cursor = getDataSource();
        if (cursor == null) {
            QMLog.log(6, TAG, "no datasource err!!!");
            return;
        }
        int state = cursor.getState();
        int count = cursor.getCount();
        QMLog.log(4, TAG, "doRender: state: " + state + ", count: " + count + ", renderList: " + render);
        // No rows. States -1 and 1 mean content may still come, so the loading view shows; any
        // other state decides between the empty tips, the empty view and the list.
        if (count < 1) {
            if (state != -1 && state != 1) {
                refreshSelectionUi(false);
                if (adapter != null && adapter.getLoadMoreState() == 1) {
                    setLoadMoreState(false);
                }
                Account currentAccount = AccountManager.shared().getAccountList().getAccount(accountId);
                // A type-1 folder of an account whose address ends in one particular domain shows
                // dedicated empty tips, unless unread mode or filter mode is active.
                if (!unreadMode && !filterMode && currentAccount != null && currentAccount.getEmail() != null
                        && currentAccount.getEmail().toLowerCase().endsWith("@corp.example")
                        && folder.getType() == 1) {
                    showEmptyTips();
                } else {
                    boolean hasLock = updateLockTips();
                    QMLog.log(4, TAG, "doRender, canLoadMore: " + cursor.canLoadMore() + ", hasLock: " + hasLock);
                    // The empty view shows when nothing more can load, no folder is locked and
                    // neither unread mode nor filter mode is on, and also whenever render is
                    // false. Otherwise the empty list stays visible with its headers.
                    if (!cursor.canLoadMore() && !hasLock && !unreadMode && !filterMode || !render) {
                        showEmptyView();
                    } else {
                        showList();
                    }
                }
            } else {
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                showLoading();
            }
            refreshSelectionUi(false);
        } else {
            // With rows, state 1 shows the load-more footer only if the cursor can load more;
            // states other than -1 and 1 hide the footer.
            if (state != -1) {
                if (state != 1) {
                    refreshSelectionUi(false);
                    setLoadMoreState(false);
                } else if (cursor.canLoadMore()) {
                    setLoadMoreState(true);
                    refreshSelectionUi(false);
                } else {
                    refreshSelectionUi(!listView.isContentFull());
                    setLoadMoreState(false);
                }
            } else {
                refreshSelectionUi(!listView.isContentFull());
                setLoadMoreState(false);
            }
            updateLockTips();
            updateInquiryBar();
            if (render) {
                showList();
            }
        }
    }

    /**
     * Rebuilds the selection from scratch: all counters are cleared first, then either every data
     * row is checked and counted, or every check is cleared.
     */
    public final void setSelectAll(boolean selectAll) {
        int headerCount = listView.getHeaderViewsCount();
        resetSystemCount();
        resetSubscribeCount();
        resetScheduledCount();
        resetAdCount();
        resetXMBookCount();
        resetSysSubscribeCount();
        resetGroupCount();
        resetCounts();
        int i = 0;
        if (selectAll) {
            OssStatHelper.report(WeWorkOssDefine.multi_inbox_all_click.name());
            allSelected = true;
            updateSelectAllTitle(true);
            if (getDataSource() != null) {
                if (adapter != null) {
                    // The load-more footer is an adapter item with no mail behind it, so it is
                    // left out of the count.
                    int realDataCount = adapter.hasLoadMoreItem() ? adapter.getCount() - 1 : adapter.getCount();
                    for (; i < realDataCount; i++) {
                        Mail mail;
                        try {
                            // A row that cannot be read is skipped. It stays unchecked and
                            // uncounted, and the loop goes on with the next row.
                            mail = getDataSource().getMailItem(i);
                        } catch (Exception e) {
                            QMLog.log(6, TAG, "can loadmore error count");
                            continue;
                        }
                        // List view indexes include header rows, so adapter index i is list index
                        // i plus the header count.
                        if (!listView.isItemChecked(i + headerCount)) {
                            listView.setItemChecked(i + headerCount, true);
                        }
                        selectedPositions.put(i, getDataSource().getItemId(i));
                        increaseCounts(mail);
                    }
                    updateSelectionStats();
                }
            }
        } else {
            // Every data row is unchecked, then clearChoices and the map clear remove any
            // remaining state.
            updateSelectAllTitle(false);
            if (getDataSource() != null && adapter != null) {
                int realDataCount = getDataSource().canLoadMore() ? adapter.getCount() - 1 : adapter.getCount();
                for (int j = 0; j < realDataCount; j++) {
                    if (listView.isItemChecked(j + headerCount)) {
                        listView.setItemChecked(j + headerCount, false);
                    }
                }
            }
            listView.clearChoices();
            selectedPositions.clear();
            updateSelectionStats();
        }
        updateRejectButton();
        updateActionButtons();
        refreshTitleAndCount();
    }

    /**
     * Runs when the cursor is ready. After drawing, it applies a static saved position, but only
     * if it was saved for this same folder.
     */
    @Override
    public void render(int state) {
        listView.finishRefresh();
        refreshTitleAndCount();
        renderList(true);
        if (getDataSource() != null) {
            getDataSource().popIn();
        }
        int[] position = savedListPosition;
        if (position != null) {
            if (position[2] == folderId) {
                savedPosition = position[0];
                savedOffset = position[1];
                restoreScrollPosition();
            }
            savedListPosition = null;
        }
        ThirdPartyCallDialogHelpler.attachFloatView(floatLayer, this);
    }

    public int getMailAccountId() {
        return accountId;
    }

    /**
     * The cursor is built, wired and refreshed once entirely on a background thread. cursorFuture
     * is set immediately, so getDataSource callers block until this task completes.
     */
    public void loadMailList() {
        cursorFuture = ThreadUtil2.submit(new Callable<QMMailListCursor>() {
            @Override
            public QMMailListCursor call() {
                QMMailListCursor muteMailListCursor;
                if (QMFolderManager.isMultiAccountFolder(folderId)) {
                    ArrayList<Account> accounts = AccountManager.shared().getAccountList().getMailAccounts();
                    muteMailListCursor = QMMailManager.sharedInstance()
                            .getMuteMailListCursor(accounts, folderId, systemTag, onlyUnread);
                } else {
                    Account currentAccount = AccountManager.shared().getAccountList().getAccount(accountId);
                    List<Account> accounts = new ArrayList<>();
                    accounts.add(currentAccount);
                    muteMailListCursor = QMMailManager.sharedInstance()
                            .getMuteMailListCursor(accounts, folderId, systemTag, onlyUnread);
                }
                // Every later cursor refresh calls onCursorRefresh, which re-renders the list and
                // reloads mailIds.
                muteMailListCursor.setOnRefresh(new Runnable() {
                    @Override
                    public void run() {
                        onCursorRefresh();
                    }
                });
                muteMailListCursor.setContext(MuteMailListFragment.this);
                muteMailListCursor.refresh(true, null);
                return muteMailListCursor;
            }
        });
        // Waits through getDataSource until the cursor exists, then clears the unread mark of the
        // mute conversation entry: for account 0 when the folder spans accounts, otherwise for
        // this account.
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                if (getDataSource() != null) {
                    if (QMFolderManager.isMultiAccountFolder(folderId)) {
                        QMMailManager.sharedInstance().markMuteMailConvUnread(0, false);
                    } else {
                        QMMailManager.sharedInstance().markMuteMailConvUnread(accountId, false);
                    }
                }
            }
        });
    }

    /**
     * 0 for all-accounts mode, 1 for a real QQ account, 2 for any other account.
     * updateButtonStates chooses its button layout from this value.
     */
    public final int getListMode() {
        if (accountId == 0) {
            return 0;
        }
        if (account != null && account.isRealQQ()) {
            return 1;
        }
        return 2;
    }

    /**
     * Derives readFilterState and starFilterState from the counters. For example, 2 unread and 0
     * read selected give readFilterState 1, so the mark menu offers mark-read only. An empty
     * selection resets all counters and both states to 0.
     */
    public final void updateSelectionStats() {
        if (getDataSource() == null) {
            return;
        }
        hasSelection = selectedPositions.size() > 0;
        if (hasSelection) {
            if (unreadCount <= 0 && readCount > 0) {
                readFilterState = 0;
            } else if (unreadCount > 0 && readCount <= 0) {
                readFilterState = 1;
            } else if (unreadCount > 0 && readCount > 0) {
                readFilterState = 2;
            }
            if (unstarredCount > 0 && starredCount <= 0) {
                starFilterState = 1;
            } else if (unstarredCount <= 0 && starredCount > 0) {
                starFilterState = 0;
            } else if (unstarredCount > 0 && starredCount > 0) {
                starFilterState = 2;
            }
            if (bottomButton1 != null) {
                bottomButton1.setEnabled(true);
            }
            if (bottomButton2 != null) {
                bottomButton2.setEnabled(true);
            }
        } else {
            unreadCount = 0;
            readCount = 0;
            starredCount = 0;
            unstarredCount = 0;
            readFilterState = 0;
            starFilterState = 0;
        }
    }

    /**
     * Blocks until the background cursor build finishes. It returns null before loadMailList has
     * run, and also when the future fails or was cancelled, so callers check for null.
     */
    public QMMailListCursor getDataSource() {
        try {
            Future<QMMailListCursor> future = cursorFuture;
            if (future != null) {
                return future.get();
            }
        } catch (Exception e) {
            QMLog.log(6, TAG, "getDataSource failed. " + e.toString());
        }
        return null;
    }

    /**
     * Wires item clicks, swipe statistics, long press, touch handling and automatic load-more onto
     * the list.
     */
    public final void bindListEvents() {
        ListView view = listView;
        if (view == null) {
            QMLog.log(6, TAG, "addListViewItemEventListener listview is null");
            return;
        }
        // One-element array so the long-click listener and the touch listener can share a mutable
        // flag.
        boolean[] isLongClick = {false};
        view.setOnItemClickListener(new MailItemClickListener());
        listView.setDataCollectCallback(new ItemScrollListView.DataCollectCallback() {
            @Override
            public void onCollect(int position) {
                Mail item = adapter.getItem(position);
                if (item != null && item.getInformation() != null) {
                    if (item.getStatus().isUnread()) {
                        DataCollector.logEvent("Event_Maillist_Slide_Mark_Read");
                    } else {
                        DataCollector.logEvent("Event_Maillist_Slide_Mark_UnRead");
                    }
                    DataCollector.logEvent("Event_Maillist_Slide_Delete_Mail");
                    if (adapter.shouldReportSlide(item)) {
                        ReportHelper.reportSlideAction(item.getInformation().getAccountId());
                    }
                }
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View itemView, int position, long id) {
                isLongClick[0] = true;
                if (!editing && !loading
                        && (itemView instanceof MailListItemBinder || itemView instanceof HorizontalScrollItemView)) {
                    showItemMenu(position, itemView);
                }
                return true;
            }
        });
        // The up event that ends a long press is consumed, so no item click fires after the
        // long-press menu has opened.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View touchView, MotionEvent event) {
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    isLongClick[0] = false;
                }
                // swallow the up event that ends a long click
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    if (isLongClick[0]) {
                        isLongClick[0] = false;
                        return true;
                    }
                }
                return false;
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private void startLoadMore() {
                TimeCostHelper.INSTANCE.startTimer("tab_mute_load_more_time");
                getDataSource().loadMore();
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // For example, first 20 with 10 visible out of 30 total reaches the end. changed
                // keeps repeated callbacks with the same numbers from starting another load.
                boolean atTheEnd = firstVisibleItem + visibleItemCount >= totalItemCount;
                boolean changed = !(firstVisibleItem == firstVisibleIndex
                        && visibleItemCount == visibleCount
                        && totalItemCount == totalCount);
                firstVisibleIndex = firstVisibleItem;
                visibleCount = visibleItemCount;
                totalCount = totalItemCount;
                if (atTheEnd && changed) {
                    QMLog.logFormat(4, TAG,
                            " list view scroll to bottom, can load more %b is loading %b is editing %b is loading more %b",
                            getDataSource().canLoadMore(), loading, editing, loadingMore);
                    // loadingMore is set before the background task starts, and only
                    // loadListWatcher clears it, so at most one load-more runs at a time.
                    if (getDataSource().canLoadMore() && !loading && !editing && !loadingMore) {
                        loadingMore = true;
                        adapter.showLoadMore();
                        ThreadUtil2.runInBackground(() -> startLoadMore());
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {}
        });
    }

    /**
     * Picks the account used for approvals and calendar-based compose. A multi-account tab uses
     * the first mail account; an account that does not use the default compose account, or a
     * missing default, falls back to this list's account; otherwise the default account is used.
     */
    public final Account getTargetAccount() {
        boolean isBusinessAccount = account instanceof BusinessAccountFragment;
        Account composeAccount = AccountManager.shared().getAccountList().getDefaultAccount();
        if (!isBusinessAccount && isMultiAccountTab()) {
            composeAccount = AccountManager.shared().getAccountList().getFirstMailAccount();
        } else if (!account.useDefaultComposeAccount() || composeAccount == null) {
            composeAccount = account;
        }
        return composeAccount;
    }

    /**
     * Posted to the main thread because callers may be off it. Closing the dialog also closes any
     * row left swiped open.
     */
    public final void showNetworkErrorDialog() {
        ThreadUtil2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
                dialogBuilder.v(StringResourceIds.delete_scheduled_mail_title);
                dialogBuilder.A(StringResourceIds.network_error_message);
                dialogBuilder.c(StringResourceIds.i_know, new QMUIDialogAction.c_2() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        if (listView != null) {
                            listView.closeOpenedItem(null);
                        }
                        dialog.dismiss();
                    }
                });
                dialogBuilder.i().show();
            }
        });
    }

    public final long[] getSelectedIds() {
        return toLongArray(selectedPositions);
    }

    public final void showEmptyTips() {
        int tips = StringResourceIds.mail_list_empty_tips;
        DataCollector.logException(7, 13, "Event_Error", getString(tips), true);
        loadingView.showTips(tips);
    }

    /**
     * Copies the map values in the map's iteration order. For example, {3: 40L, 0: 11L} may come
     * out as [11, 40] or [40, 11], depending on hashing.
     */
    public final long[] toLongArray(HashMap<Integer, Long> map) {
        long[] results = new long[map.size()];
        Iterator<Map.Entry<Integer, Long>> iterator = map.entrySet().iterator();
        int i = 0;
        while (iterator.hasNext()) {
            results[i] = iterator.next().getValue().longValue();
            i++;
        }
        return results;
    }

    /**
     * Records the read time under account 0 for multi-account folders, otherwise under this
     * account, then asks the manager to mark mute conversations read. An error is only logged.
     */
    public final void setMuteConvRead() {
        if (!shouldSyncRead) {
            QMLog.log(4, TAG, "do not set mute conv read");
            return;
        }
        QMLog.log(4, TAG, "set mute conv read");
        if (QMFolderManager.isMultiAccountFolder(folderId)) {
            GuideSettings.getInstance().setMuteConvReadTime(0, System.currentTimeMillis());
        } else {
            GuideSettings.getInstance().setMuteConvReadTime(accountId, System.currentTimeMillis());
        }
        QMMailManager.sharedInstance().starMuteCovRead(accountId)
                .subscribe(result -> {}, e -> QMLog.log(4, TAG, "starMuteCovRead error " + e));
    }

    /**
     * Expands aggregate rows into the mails behind them. A selected ad row adds all ad mail ids of
     * its account, and a selected subscribe row adds that account's subscribe mail ids. For
     * example, {0: ad row, 3: 40L} yields the ad ids followed by 40.
     */
    public final ArrayList<Long> getMailIdsForAction() {
        ArrayList<Long> ids = new ArrayList<>();
        HashMap<Integer, Long> tmpMap = new HashMap<>(selectedPositions);
        if (getDataSource() != null) {
            for (int i = 0; i < getDataSource().getCount(); i++) {
                Mail item = getDataSource().getItem(i);
                if (item != null && tmpMap.containsKey(i)) {
                    if (item.getStatus().isAdConv()) {
                        ids.addAll(QMMailManager.sharedInstance()
                                .getAdMailIds(item.getInformation().getAccountId(), false));
                        tmpMap.remove(Integer.valueOf(i));
                    } else if (item.getStatus().isSubscribeConv()) {
                        ids.addAll(QMMailManager.sharedInstance()
                                .getSubscribeMailIds(item.getInformation().getAccountId()));
                        tmpMap.remove(Integer.valueOf(i));
                    }
                }
            }
        }
        // Rows that were not expanded are still in the copy, so their own ids are appended after
        // the expanded ones.
        long[] residueIds = toLongArray(tmpMap);
        for (long residueId : residueIds) {
            ids.add(Long.valueOf(residueId));
        }
        tmpMap.clear();
        return ids;
    }

    public final void openAccountSetting() {
        startFragment(new AccountSettingFragment(accountId));
    }

    /**
     * Ignored while loading, while already editing, or after a failed load.
     */
    public final void enterEditMode() {
        if (!loading && !editing && !loadFailed) {
            resetListItemScrollLater();
            editing = true;
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setCouldScrollDecidByUser(!editing);
            if (adapter != null) {
                adapter.setEditMode(true);
                adapter.notifyDataSetChanged();
            }
            initTopBarButtons();
            initBottomBar();
            updateButtonStates();
            bottomBar.setVisibility(View.VISIBLE);
            // Adds a bottom margin equal to the bottom bar's height, so the bar does not cover the
            // last rows; exitEditMode sets the margin back to zero.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, getResources().getDimensionPixelSize(DimenRes13.bottom_bar_height));
            listView.setLayoutParams(layoutParams);
            hideGuideLayouts(editing);
            floatLayer.setVisibility(View.GONE);
            lockTipsView.setEnabled(false);
        }
    }

    public final void openComposeMail() {
        startActivity(TranslateIntents.createComposeIntent(account, folder));
    }

    /**
     * Clears every piece of selection state and puts the list, top bar, bottom bar, guide bars and
     * float layer back into browse mode.
     */
    public final void exitEditMode() {
        editing = false;
        allSelected = false;
        selectedPositions.clear();
        resetSystemCount();
        resetSubscribeCount();
        resetScheduledCount();
        resetAdCount();
        resetXMBookCount();
        resetSysSubscribeCount();
        resetGroupCount();
        // editing is already false here, so setSelectAll unchecks rows and refreshes buttons and
        // title without touching the select-all label.
        setSelectAll(false);
        listView.setChoiceMode(ListView.CHOICE_MODE_NONE);
        listView.setCouldScrollDecidByUser(!editing);
        if (adapter != null) {
            adapter.setEditMode(false);
            adapter.notifyDataSetChanged();
        }
        initTopBarButtons();
        refreshTitleAndCount();
        bottomBar.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) listView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        listView.setLayoutParams(layoutParams);
        hideGuideLayouts(editing);
        ThirdPartyCallDialogHelpler.attachFloatView(floatLayer, this);
        lockTipsView.setEnabled(true);
    }

    /**
     * Deletes one mail. listType 5 and 6 confirm a permanent delete, 4 confirms and treats a
     * scheduled mail specially, and other lists delete at once without the complete-delete flag.
     */
    @Override
    public void onMailUpdated(int position, Mail mail) {
        if (mail.getInformation() == null) {
            return;
        }
        if (listType != 5 && listType != 6) {
            if (listType == 4) {
                boolean isScheduled = mail.getInformation().getSendUtc() > 0L;
                if (isScheduled && !QMNetworkUtils.isNetworkConnected()) {
                    showNetworkErrorDialog();
                } else {
                    int title = isScheduled ? StringResourceIds.delete_scheduled_mail_title
                            : StringResourceIds.delete_mail_title;
                    int message = isScheduled ? StringResourceIds.delete_scheduled_mail_message
                            : StringResourceIds.delete_mail_message;
                    QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
                    dialogBuilder.v(title);
                    dialogBuilder.A(message);
                    dialogBuilder.c(StringResourceIds.cancel, new QMUIDialogAction.c_2() {
                        @Override
                        public void onClick(QMUIDialog dialog, int index) {
                            if (listView != null) {
                                listView.closeOpenedItem(null);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialogBuilder.a(0, StringResourceIds.delete, 2,
                            new DeleteDialogClickListener(mail, position, isScheduled));
                    dialogBuilder.i().show();
                }
            } else {
                runInFragment(new Runnable() {
                    @Override
                    public void run() {
                        QMLog.log(4, TAG, "onRightViewClick begin Delete, mAccountId:" + accountId
                                + ", mailIds:" + mail.getInformation().getId());
                        // Records the row so the delete watcher's animation removes that row.
                        selectedPositions.put(position, mail.getInformation().getId());
                        mailOperate.deleteMail(accountId, mail.getInformation().getId(), false);
                    }
                });
            }
        } else {
            QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
            dialogBuilder.v(StringResourceIds.delete_forever_title);
            dialogBuilder.A(StringResourceIds.delete_forever_message);
            dialogBuilder.c(StringResourceIds.cancel, new QMUIDialogAction.c_2() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    if (listView != null) {
                        listView.closeOpenedItem(null);
                    }
                    dialog.dismiss();
                }
            });
            dialogBuilder.a(0, StringResourceIds.delete, 2, new QMUIDialogAction.c_2() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    runInFragment(new Runnable() {
                        @Override
                        public void run() {
                            QMLog.log(4, TAG, "onRightViewClick begin Delete, mAccountId:" + accountId
                                    + ", mailIds:" + mail.getInformation().getId());
                            selectedPositions.put(position, mail.getInformation().getId());
                            mailOperate.deleteMail(accountId, mail.getInformation().getId(), true);
                        }
                    });
                    dialog.dismiss();
                }
            });
            dialogBuilder.i().show();
        }
    }

    /**
     * Headers are added in initLockTips here, before showList sets the adapter.
     */
    @Override
    public void initUI(View view, QMBaseFragment.ViewHolder config, Bundle savedInstanceState) {
        initTopBar();
        initLockTips();
        initHeaderBars();
        bindListEvents();
        ThirdPartyCallDialogHelpler.attachFloatView(floatLayer, this);
    }

    public final void openApprove() {
        startActivity(TranslateIntents.createApproveIntent(getContext(), getTargetAccount()));
    }

    /**
     * Called by the cursor after each refresh: title and count, the list view, the id array for
     * the reader, then an optional partial refresh.
     */
    public void onCursorRefresh() {
        refreshTitleAndCount();
        renderList(true);
        updateMailIds();
        refreshListIfNeeded();
    }

    public final void increaseAdCount(Mail mail) {
        if (mail != null && mail.getStatus().isAdConv()) {
            adMailCount++;
        }
    }

    /**
     * Adds a lock entry only when the folder exists and has a positive personal count. Negative
     * counts are treated as 0, so they add nothing.
     */
    public final void addLockInfo(Account lockAccount, int lockFolderId) {
        QMFolder lockFolder = QMFolderManager.sharedInstance().getFolder(lockFolderId);
        if (lockFolder != null) {
            int max = Math.max(lockFolder.getPersonalCount(), 0);
            if (max > 0) {
                lockInfos.put(lockAccount.getId(),
                        new LockInfo(lockAccount.getId(), lockFolderId, lockAccount.getEmail(), max));
            }
        }
    }

    public final void incrementStatusCounts(MailStatus status) {
        boolean unread = status.isUnread();
        boolean starred = status.isStarred();
        if (unread) {
            unreadCount++;
        } else {
            readCount++;
        }
        if (starred) {
            starredCount++;
        } else {
            unstarredCount++;
        }
    }

    /**
     * Synchronized so two refreshes cannot start overlapping fetches. The previous fetch is
     * disposed before a new one replaces it, and the subscription is registered with the fragment
     * so it ends with the fragment.
     */
    public final synchronized void updateMailIds() {
        QMLog.log(4, TAG, "start updateMailIds");
        Disposable task = updateMailIdsTask;
        if (task != null && !task.isDisposed()) {
            try {
                QMLog.log(4, TAG, "dispose updateMailIds");
                updateMailIdsTask.dispose();
            } catch (Exception e) {
                QMLog.log(4, TAG, "dispose last updateMailIdsTask error");
            }
        }
        updateMailIdsTask = getDataSource().getItemIdsInFuture()
                .subscribeOn(ThreadSchedulers.futureTask())
                .subscribe(ids -> applyMailIds(ids), e -> QMLog.logThrowable(6, TAG, "updateMailIds error", e));
        addSubscription(updateMailIdsTask);
    }

    public final void incrementGroupMailCount(MailStatus status) {
        if (status.isGroupMail()) {
            groupMailCount++;
        }
    }

    /**
     * The reject button becomes unsubscribe when every selected row is a subscribe conversation,
     * or whenever listType is 15. For example, 2 selected rows that are both subscribe
     * conversations get unsubscribe, and 1 ordinary row gets reject.
     */
    public final void updateRejectButton() {
        if (!bottomButtonsReady) {
            return;
        }
        HashMap<Integer, Long> map = selectedPositions;
        if (map != null && map.size() > 0 && selectedPositions.size() == subscribeMailCount || listType == 15) {
            if (bottomButton4 != null) {
                bottomButton4.setText(getString(StringResourceIds.unsubscribe));
            }
            if (selectAllTextActive) {
                selectAllTextActive = false;
                updateButtonStates();
            }
        } else {
            if (bottomButton4 != null) {
                bottomButton4.setText(getString(StringResourceIds.reject));
            }
            if (!selectAllTextActive) {
                selectAllTextActive = true;
                updateButtonStates();
            }
        }
    }

    /**
     * No drag-back gesture while editing, so a swipe cannot leave the screen with a selection
     * open.
     */
    @Override
    public boolean canDragBack(MotionEvent event) {
        return !editing && listView.canDragBack();
    }

    /**
     * Counts a newly selected mail in every category it belongs to. The mail must be non-null,
     * because the last two helpers read its status without a check.
     */
    public final void increaseCounts(Mail mail) {
        increaseSystemCount(mail);
        increaseSubscribeCount(mail);
        increaseAdCount(mail);
        increaseXMBookCount(mail);
        increaseSysSubscribeCount(mail);
        increaseScheduledCount(mail);
        incrementStatusCounts(mail.getStatus());
        incrementGroupMailCount(mail.getStatus());
    }

    @Override
    public BaseFragment.TransitionConfig onFetchTransitionConfig() {
        return QMBaseFragment.CUSTOM_TRANSITION_CONFIG;
    }

    public final void increaseSubscribeCount(Mail mail) {
        if (mail != null && mail.getStatus().isSubscribeConv()) {
            subscribeMailCount++;
        }
    }

    public final void increaseSystemCount(Mail mail) {
        if (mail != null && mail.getStatus().isSystemMail()) {
            systemMailCount++;
        }
    }

    /**
     * Joins the addresses with a comma and a space, for example a and b become a, b, and puts the
     * result into the dialog title.
     */
    public final void showBlackListDialog(String[] selectAddress) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < selectAddress.length; i++) {
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(selectAddress[i]);
        }
        String title = String.format(getString(StringResourceIds.black_list_dialog_title), builder.toString());
        String tips = getString(StringResourceIds.black_list_dialog_message);
        String okText = getString(StringResourceIds.black_list_dialog_ok);
        QMUIDialog.d dialogBuilder = new QMUIDialog.d(getActivity());
        dialogBuilder.B(title);
        dialogBuilder.x(tips);
        dialogBuilder.h(okText, new QMUIDialogAction.c_2() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        Dialog dialog = dialogBuilder.i();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
        DataCollector.logEvent("Event_Black_White_Name_List_Popup_Dialog_In_Readmail_Reject");
    }

    /**
     * Shows a loading tip, asks the mail operation to star or unstar the mute mail, and handles
     * the result on the main thread.
     */
    @Override
    public void onMailStarChanged(@NotNull Mail mail, boolean isStarred) {
        getTips().showLoading("");
        mailOperate.starMuteMail(mail, isStarred).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStarMuteSuccess(result), e -> onStarMuteError(e));
    }

    public final void increaseScheduledCount(Mail mail) {
        if (mail != null && mail.getInformation().getSendUtc() > 0L) {
            scheduledMailCount++;
        }
    }

    /**
     * Converts the list position to an adapter position by removing the header rows, and does
     * nothing when no mail is at that position.
     */
    public final void showItemMenu(int position, View view) {
        int itemPosition = position - listView.getHeaderViewsCount();
        Mail item = getDataSource().getItem(itemPosition);
        if (item == null) {
            return;
        }
        Account currentAccount = AccountManager.shared().getAccountList().getAccount(getMailAccountId());
        boolean isThirdPartyMail = currentAccount != null && currentAccount.isThirdPartyMail();
        boolean isBizMail = currentAccount != null && currentAccount.isBizAccount();
        MailLongClickDialog.INSTANCE.showMailMenu(this, view, itemPosition, item, folder, isThirdPartyMail, isBizMail, true,
                false, this);
    }

    /**
     * Flips the mail's read state at once on the status object, but ad conversations are only ever
     * set to read. The server call, the clicked-mail record and the mute entrance update follow
     * 300 ms later on a background thread.
     */
    @Override
    public void onMailDeleted(Mail mail) {
        if (mail.getInformation() == null) {
            return;
        }
        QMLog.log(4, TAG, "begin Unread, mailIds:" + mail.getInformation().getId()
                + ",isUnread:" + mail.getStatus().isUnread());
        boolean isUnread = !mail.getStatus().isUnread();
        if (mail.getStatus().isAdConv()) {
            isUnread = false;
        }
        mail.getStatus().setUnread(isUnread);
        boolean finalIsUnread = isUnread;
        ThreadUtil2.runInBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                mailOperate.unreadMail(new long[]{mail.getInformation().getId()}, finalIsUnread, false);
                QMMailManager.sharedInstance().clickedMail(mail, true);
                QMMailManager.sharedInstance().updateMuteEntrance(accountId);
            }
        }, 300L);
        if (mail.getStatus().isUnread()) {
            DataCollector.logEvent("Event_Maillist_Mark_Read");
        } else {
            DataCollector.logEvent("Event_Maillist_Mark_UnRead");
        }
    }

    public final void increaseSysSubscribeCount(Mail mail) {
        if (mail != null && mail.getStatus().isAttrSysSubscribe()) {
            sysSubscribeMailCount++;
        }
    }

    /**
     * Marks everything in the list read. With more than one account and folder -1 or -9, it marks
     * by the cursor's item ids; a real QQ account marks by folder through the manager; other
     * accounts mark by item ids.
     */
    public void markAllRead() {
        int accountListSize = AccountManager.shared().getAccountList().size();
        QMMailManager manager = QMMailManager.sharedInstance();
        if (accountListSize > 1) {
            int currentFolderId = folderId;
            if (currentFolderId == -1 || currentFolderId == -9) {
                mailOperate.unreadMail(getDataSource().getItemIds(), false, true);
                return;
            }
        }
        if (account != null && account.isRealQQ()) {
            String cgiRemoteId = null;
            if (folder != null) {
                int unreadFolderId = folderId;
                // For folder -3 and folder -9, accounts that mark by ids use the item ids. The
                // others mark by folder through the manager and then look up the matching folder
                // of type 17 or 18 for the local update.
                if (unreadFolderId == -3) {
                    cgiRemoteId = "addrvip_addrvip_";
                    if (account.markReadByIds()) {
                        mailOperate.unreadMail(getDataSource().getItemIds(), false, false);
                    } else {
                        manager.markMailRead(accountId, new String[]{"addrvip_addrvip_"});
                        ArrayList<QMFolder> folders = QMFolderManager.sharedInstance().getFoldersByType(accountId, 17);
                        if (folders != null && folders.get(0) != null) {
                            unreadFolderId = folders.get(0).getId();
                        }
                    }
                } else if (unreadFolderId == -9) {
                    if (account.markReadByIds()) {
                        mailOperate.unreadMail(getDataSource().getItemIds(), false, false);
                    } else {
                        manager.markMailRead(accountId, new String[]{"1", "3", "8", "9", "subscribe", "pop", "personal"});
                        ArrayList<QMFolder> folders = QMFolderManager.sharedInstance().getFoldersByType(accountId, 18);
                        if (folders != null && folders.get(0) != null) {
                            unreadFolderId = folders.get(0).getId();
                        }
                    }
                } else {
                    // A type-1 folder with subscribe aggregation on also marks the subscribe
                    // folder read, when that folder exists.
                    cgiRemoteId = manager.getCGIRemoteId(folder);
                    if (folder.getType() == 1 && QMSettingManager.sharedInstance().getAggregateSubscribeMail()) {
                        QMFolder subscribeFolder = QMFolderManager.sharedInstance()
                                .getFolder(QMFolderManager.sharedInstance().getSubscribeFolderId(accountId));
                        if (subscribeFolder != null) {
                            String subscribeCgiRemoteId = manager.getCGIRemoteId(subscribeFolder);
                            manager.markMailRead(accountId, new String[]{cgiRemoteId, subscribeCgiRemoteId});
                        } else {
                            manager.markMailRead(accountId, new String[]{cgiRemoteId});
                        }
                    } else {
                        manager.markMailRead(accountId, new String[]{cgiRemoteId});
                    }
                }
                // Also clears the unread flag locally on the loaded rows, excluding the load-more
                // footer. This runs only when a remote id was set, which the -9 branch never does.
                if (cgiRemoteId != null && adapter != null && getDataSource() != null) {
                    int n;
                    if (getDataSource().canLoadMore()) {
                        n = adapter.getCount() - 1;
                    } else {
                        n = adapter.getCount();
                    }
                    long[] ids = new long[n];
                    for (int i = 0; i < n; i++) {
                        ids[i] = getDataSource().getItemId(i);
                    }
                    mailOperate.unreadMailLocal(unreadFolderId, ids, false);
                }
            }
        } else {
            mailOperate.unreadMail(getDataSource().getItemIds(), false, false);
        }
    }

    public final void increaseXMBookCount(Mail mail) {
        if (mail != null && mail.getStatus().isAttrXMBookMail()) {
            xmBookMailCount++;
        }
    }

    /**
     * Offers only the changes the current selection allows, using the states from
     * updateSelectionStats. For example, a mixed read selection offers both mark-read and
     * mark-unread. Delete is always offered.
     */
    public final void showMarkMenu() {
        getListMode();
        QMBottomDialog.BottomListBuilder builder = new QMBottomDialog.BottomListBuilder(getActivity());
        if (readFilterState == 1) {
            if (allSelected && isAllItemsChecked() && !account.isThirdPartyMail()) {
                builder.addItem(getString(StringResourceIds.menu_mark_all_read),
                        getString(StringResourceIds.menu_mark_all_read));
            } else {
                builder.addItem(getString(StringResourceIds.menu_mark_read), getString(StringResourceIds.menu_mark_read));
            }
        } else if (readFilterState == 0) {
            builder.addItem(getString(StringResourceIds.menu_mark_unread), getString(StringResourceIds.menu_mark_unread));
        } else if (readFilterState == 2) {
            if (allSelected && isAllItemsChecked() && !account.isThirdPartyMail()) {
                builder.addItem(getString(StringResourceIds.menu_mark_all_read),
                        getString(StringResourceIds.menu_mark_all_read));
            } else {
                builder.addItem(getString(StringResourceIds.menu_mark_read), getString(StringResourceIds.menu_mark_read));
            }
            builder.addItem(getString(StringResourceIds.menu_mark_unread), getString(StringResourceIds.menu_mark_unread));
        }
        if (starFilterState == 1) {
            builder.addItem(getString(StringResourceIds.menu_star), getString(StringResourceIds.menu_star));
        } else if (starFilterState == 0) {
            builder.addItem(getString(StringResourceIds.menu_unstar), getString(StringResourceIds.menu_unstar));
        } else if (starFilterState == 2) {
            builder.addItem(getString(StringResourceIds.menu_star), getString(StringResourceIds.menu_star));
            builder.addItem(getString(StringResourceIds.menu_unstar), getString(StringResourceIds.menu_unstar));
        }
        builder.addItem(getString(StringResourceIds.menu_delete), getString(StringResourceIds.menu_delete));
        builder.setOnItemClickListener((dialog, view, position, tag) -> onBottomSheetItemClick(dialog, view, position, tag));
        builder.build().show();
    }

    /**
     * Marks the guide as added as soon as it is built, so shouldShowPopGuide hides it on later
     * visits. A tap opens the login flow with an account type guessed from the pop address.
     */
    public final void initPopAccountGuide() {
        QMSettingManager.sharedInstance().setPopFolderGuideAdd(folder.getAccountId(), folderId);
        popAccountGuideLayout = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(LayoutIds15.qqmail_pop_account_guide, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes13.airpage_manager_bar_height), 80);
        popAccountGuideLayout.setLayoutParams(params);
        ((TextView) popAccountGuideLayout.findViewById(IdRes12.ac_email)).setText(folder.getPopEmail());
        popAccountGuideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = LoginFragmentActivity.createIntent(""
                            + AccountType.analyse(folder.getPopEmail(), AccountType.other), folder.getPopEmail());
                    startActivity(intent);
                } catch (ValidateEmail.EmailException e) {
                    QMLog.log(6, TAG, "go add seperate account. analyse email err : " + e.toString());
                }
            }
        });
    }

    /**
     * Marks the selection read, then records the ids as clicked. The selection stays until the
     * unread watcher's refresh ends edit mode.
     */
    public final void markSelectedRead() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                mailOperate.unreadMail(getSelectedIds(), false, false);
                QMMailManager.sharedInstance().clickedMails(getSelectedIds(), true);
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    /**
     * The menu is created once and its items are rebuilt on each open. Enterprise mode adds
     * inquiry and schedule entries, plus approval for accounts that are not biz accounts.
     */
    public final void initMoreMenu() {
        if (dropdownMenu == null) {
            dropdownMenu = new DropdownMenu(getActivity(), WwUtil.getDimensionPixelSize(DimenRes13.qb_px_206));
        }
        List<DropdownMenu.ItemData> itemDatas = new ArrayList<>();
        itemDatas.add(new DropdownMenu.ItemData(ResourceIds25.ic_menu_write_mail,
                getString(StringResourceIds.menu_write_mail), StringResourceIds.menu_write_mail, 0, false, null));
        if (Environment2.isEnterpriseMode()) {
            itemDatas.add(new DropdownMenu.ItemData(ResourceIds25.ic_menu_inquiry,
                    getString(StringResourceIds.menu_create_inquiry), StringResourceIds.menu_create_inquiry, 0, false,
                    null));
            itemDatas.add(new DropdownMenu.ItemData(ResourceIds25.ic_menu_schedule,
                    getString(StringResourceIds.menu_create_schedule), StringResourceIds.menu_create_schedule, 0, false,
                    null));
            if (!account.isBizAccount()) {
                itemDatas.add(new DropdownMenu.ItemData(ResourceIds25.ic_menu_approve,
                        getString(StringResourceIds.menu_approve), StringResourceIds.menu_approve, 0, false, null));
            }
        }
        itemDatas.add(new DropdownMenu.ItemData(ResourceIds25.ic_menu_setting,
                getString(StringResourceIds.menu_account_setting), StringResourceIds.menu_account_setting, 0, false,
                null));
        dropdownMenu.setOnItemClickListener((parent, view, position, id) -> onMoreMenuItemClick(parent, view, position, id));
        dropdownMenu.setItems(itemDatas);
    }

    /**
     * The star and unstar handlers below skip the call when no ids can be built; the star
     * watcher's refresh later ends edit mode.
     */
    public final void starSelected() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                if (getSelectedIds().length > 0) {
                    mailOperate.starMail(getSelectedIds(), true);
                }
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    /**
     * Adds each button once, so repeated entries into edit mode reuse the same buttons. The ready
     * flag lets the button-state updaters run afterwards.
     */
    public final void initBottomBar() {
        if (actionButton != null) {
            return;
        }
        if (markButton == null) {
            markButton = bottomBar.addButton(2, getString(StringResourceIds.mark), markClickListener);
        }
        if (bottomButton2 == null) {
            bottomButton2 = bottomBar.addButton(1, getString(StringResourceIds.delete_mail), deleteClickListener);
        }
        if (bottomButton3 == null) {
            bottomButton3 = bottomBar.addButton(2, getString(StringResourceIds.move), moveClickListener);
        }
        if (bottomButton4 == null) {
            bottomButton4 = bottomBar.addButton(2, getString(StringResourceIds.reject), rejectClickListener);
        }
        bottomButtonsReady = true;
    }

    /**
     * Builds the content layout, list and float layer through the helper, and adds a hidden bottom
     * bar that edit mode shows.
     */
    @Override
    public QMBaseView createBaseView(QMBaseFragment.ViewHolder config) {
        baseView = super.createBaseView(config);
        loadingView = baseView.getLoadingView();
        contentLayout = ThirdPartyCallDialogHelpler.createContentLayout(baseView, true, contentLayout, mailManageView);
        listView = ThirdPartyCallDialogHelpler.createListView(contentLayout, listView);
        floatLayer = ThirdPartyCallDialogHelpler.createFloatLayer(contentLayout, floatLayer);
        bottomBar = new QMBottomBar(getActivity());
        bottomBar.setVisibility(View.GONE);
        baseView.addView(bottomBar);
        return baseView;
    }

    /**
     * Uses the expanded id list from getMailIdsForAction, so tagging an aggregate row tags every
     * mail behind it. Request code 3 returns to onActivityResult.
     */
    public final void tagSelected() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                startActivityForResult(SelectTagActivity.createIntent(accountId, WwUtil.toLongArray(getMailIdsForAction()), false), 3);
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    /**
     * The close button hides the bar and turns the guide off in GuideSettings, so
     * isUnreadGuideShown is false on later visits.
     */
    public final void initUnreadGuideBar() {
        unreadGuideBar = (RelativeLayout) LayoutInflater.from(getActivity())
                .inflate(LayoutIds15.qqmail_unread_guide_bar, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(DimenRes13.qmui_tab_double_padding), 80);
        unreadGuideBar.setLayoutParams(params);
        ((TextView) unreadGuideBar.findViewById(IdRes12.unread_guide_tips))
                .setText(GuideSettings.getInstance().getUnreadGuideText());
        unreadGuideBar.findViewById(IdRes12.unread_guide_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unreadGuideBar.setVisibility(View.GONE);
                GuideSettings.getInstance().setUnreadGuideEnabled(false);
            }
        });
    }

    public final void unstarSelected() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                if (getSelectedIds().length > 0) {
                    mailOperate.starMail(getSelectedIds(), false);
                }
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    /**
     * Cancels the cursor build and records leaving the folder on a background thread. Lists with
     * listType 5, 6 or 15 and an adapter are also marked all read before leaving.
     */
    @Override
    public void popBackStack() {
        ThreadUtil2.runInBackground(new Runnable() {
            @Override
            public void run() {
                ThreadUtil2.cancel(cursorFuture);
                int currentFolderId = folderId;
                if ((listType == 5 || listType == 6 || listType == 15) && adapter != null) {
                    markAllRead();
                }
                QMFolderManager.sharedInstance().onLeaveFolder(currentFolderId, accountId);
            }
        });
        super.popBackStack();
    }

    /**
     * Creates the lock tips header. With several locked accounts a tap opens the unlock list
     * screen for result; with one it opens the password dialog directly.
     */
    public final void initLockTips() {
        lockTipsView = new QMLockTipsView(getActivity());
        lockTipsView.setOnClickListener(new View.OnClickListener() {
            // Dismisses any earlier dialog first, so only one password prompt is showing at a
            // time.
            public final void showUnlockDialog() {
                if (folderLockHelper != null) {
                    folderLockHelper.dismiss();
                }
                if (getActivity() != null) {
                    folderLockHelper = new FolderMailListController(getActivity(), folderId, accountId,
                            unlockFolderPwdWatcher);
                    folderLockHelper.setUnlockType(1);
                    folderLockHelper.show();
                }
            }

            @Override
            public void onClick(View v) {
                if (lockInfos.size() > 1) {
                    ArrayList<LockInfo> lockList = new ArrayList<>();
                    for (LockInfo lockInfo : lockInfos.values()) {
                        lockList.add(lockInfo);
                    }
                    Intent intent = UnlockFolderActivity.createIntent(lockList);
                    startActivityForResult(intent, 1);
                    getActivity().overridePendingTransition(AnimIds2.slide_in, AnimIds2.stay);
                } else if (lockInfos.size() > 0) {
                    showUnlockDialog();
                }
                lockTipsView.setSelected(true);
            }
        });
        initTopHintBar();
        // The hint bar goes in before the lock tips, and both count in the header offset that list
        // positions subtract.
        listView.addHeaderView(topHintBar, null, false);
        listView.addHeaderView(lockTipsView, null, false);
        listView.setEnablePullToRefresh(false);
        listView.setOnRefreshListener(new PtrListView.OnRefreshListener() {});
    }

    /**
     * Hands the selected mails to MailDeleteHelper, which reports progress, success and failure
     * through the three callbacks.
     */
    public final void openDeleteMailFlow() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                if (getSelectedIds().length > 0) {
                    long[] ids = getSelectedIds();
                    ArrayList<Mail> deleteMails = QMMailManager.sharedInstance().getMailFromMailIds(ids);
                    MailDeleteHelper.INSTANCE.deleteMails(getContext(), accountId, deleteMails, mailOperate, false,
                            () -> postLoadingTips(),
                            (request, response) -> onProcessSuccess(request, response),
                            (request, response, error) -> onProcessError(request, response, error));
                }
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    public final void initTopBar() {
        initTopBarButtons();
    }

    /**
     * Shows the reject dialog for a single mail without pre-collected addresses, so
     * mailRejectWatcher adds an empty address list on success.
     */
    @Override
    public void onMailSent(Mail mail) {
        OssStatHelper.report(WeWorkOssDefine.Maillist_reject_click.name());
        RejectHelper.INSTANCE.showRejectDialog(requireContext(), accountId, Collections.singletonList(mail),
                mailOperate, null);
    }

    public final void initTopHintBar() {
        topHintBar = new MailListTopHintBar(getActivity());
    }

    public final void markUnreadSelected() {
        if (!loadFailed && editing && !loading) {
            HashMap<Integer, Long> map = selectedPositions;
            if (map != null && !map.isEmpty()) {
                mailOperate.unreadMail(getSelectedIds(), true, false);
                return;
            }
            getTips().showInfo(StringResourceIds.no_mail_selected);
        }
    }

    /**
     * Scrolls to the next unread row, or to the top when none is found. Before the cursor exists
     * it falls back to the base behaviour.
     */
    @Override
    public void onTopBarTitleClick() {
        if (getDataSource() != null) {
            DataCollector.logEvent("Event_Touch_Title");
            BitmapUtils2.scrollToNextUnread(listView, getDataSource(), new BitmapUtils2.ScrollListener() {
                @Override
                public void onScrollTo(int position, int offset) {
                    if (position == -1) {
                        baseView.scrollToTop();
                    } else {
                        baseView.scrollToPosition(position);
                    }
                }

                @Override
                public boolean onNotFound(int position) {
                    baseView.scrollToTop();
                    return false;
                }
            });
        } else {
            super.onTopBarTitleClick();
        }
    }

    /**
     * Shows at most one header bar, in this priority: the unread guide, then the pop-account
     * guide, then the action bar.
     */
    public final void initHeaderBars() {
        if (isUnreadGuideShown()) {
            initUnreadGuideBar();
            baseView.addView(unreadGuideBar);
            return;
        }
        if (shouldShowPopGuide()) {
            initPopAccountGuide();
            baseView.addView(popAccountGuideLayout);
            return;
        }
        if (MailActionChecker.isActionBarEnabled()) {
            RelativeLayout layout = actionBarLayout = MailActionChecker.createActionBar(folder, getTips());
            baseView.addView(layout);
            if (MailActionChecker.isActionBarChecked()) {
                CalStatsReporter.reportActionBarChecked();
            } else {
                CalStatsReporter.reportActionBarUnchecked();
            }
        }
    }

    /**
     * The pop guide shows only for a QQ pop folder whose guide has not yet been added and whose
     * pop address is not already a signed-in account.
     */
    public final boolean shouldShowPopGuide() {
        if (folder == null) {
            return false;
        }
        if (!folder.isQQPopFolder()) {
            return false;
        }
        if (QMSettingManager.sharedInstance().getPopFolderGuideAdd(folder.getAccountId(), folderId)) {
            return false;
        }
        AccountList accountList = AccountManager.shared().getAccountList();
        String popEmail = folder.getPopEmail();
        for (int i = 0; i < accountList.size(); i++) {
            if (accountList.getAccountAt(i).getEmail().equals(popEmail)) {
                return false;
            }
        }
        return true;
    }

    /**
     * True only with the unified inbox on and more than one mail account.
     */
    public final boolean isMultiAccountTab() {
        return AccountManager.shared().getAccountList().isUnifiedInbox()
                && AccountManager.shared().getAccountList().getMailAccounts().size() > 1;
    }

    public final boolean isUnreadGuideShown() {
        if (account == null) {
            return false;
        }
        if (!account.isUnreadGuideAccount()) {
            return false;
        }
        return GuideSettings.getInstance().isUnreadGuideEnabled();
    }

    /**
     * True when every data row, excluding the load-more footer, is checked. It is false before the
     * cursor exists; with zero data rows it is true.
     */
    public final boolean isAllItemsChecked() {
        int headerCount = listView.getHeaderViewsCount();
        if (getDataSource() != null) {
            int total = adapter.hasLoadMoreItem() ? adapter.getCount() - 1 : adapter.getCount();
            for (int i = 0; i < total; i++) {
                if (!listView.isItemChecked(i + headerCount)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Only a type-1 folder of a real QQ account counts. updateInquiryBar requires it.
     */
    public final boolean isMailFolderEditable() {
        if (folder != null && account != null) {
            if (folder.getType() != 1) {
                return false;
            }
            if (!account.isRealQQ()) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Marking as spam goes through a confirmation dialog. Unmarking runs immediately.
     */
    @Override
    public void onMailMoved(boolean isSpam, @NotNull Mail mail, @NotNull QMFolder spamFolder) {
        if (isSpam) {
            SpamHelper.INSTANCE.showSpamDialog(getContext(), accountId, mail, spamFolder, mailOperate);
        } else {
            SpamHelper.INSTANCE.unmarkSpamMail(accountId, mail, spamFolder, mailOperate);
        }
    }

    /**
     * Reads the values the five-argument constructor stored. accountId, folderId, systemTag and
     * onlyUnread must be set before loadMailList, because its background task reads them.
     */
    @Override
    public void initDataSource() {
        Bundle arguments = getArguments();
        accountId = arguments.getInt("accountId", 0);
        folderId = arguments.getInt("folderId", 0);
        systemTag = arguments.getString("systemTag");
        shouldSyncRead = arguments.getBoolean("shouldSyncRead", true);
        onlyUnread = arguments.getBoolean("onlyUnread", false);
        folder = QMFolderManager.sharedInstance().getFolder(folderId);
        QMLog.logFormat(4, TAG, "maillist aid[%d] fid[%d]", accountId, folderId);
        account = AccountManager.shared().getAccountList().getAccount(accountId);
        loadMailList();
        topHintViewModel = new ViewModelProvider(this).get(MailListTopHintViewModel.class);
        topHintViewModel.getHintContent().observe(this, hintItem -> {});
    }

    /**
     * True when any ad, subscribe, bookmark or system-subscribe row is selected. Such rows cannot
     * be moved or marked from the bottom bar.
     */
    public final boolean hasAnyMarkedMail() {
        return subscribeMailCount > 0 || adMailCount > 0 || xmBookMailCount > 0 || sysSubscribeMailCount > 0;
    }

    /**
     * Refreshes without forcing, then leaves edit mode once the refresh completes. Most watchers
     * go through here, so any successful operation also ends editing.
     */
    public final void refreshMailList() {
        if (getDataSource() == null) {
            return;
        }
        getDataSource().refresh(false, new QMRefreshCallback() {
            @Override
            public void onRefreshComplete() {
                exitEditMode();
            }
        });
    }

    public final void addAlwaysShowUnreadId(long id) {
        QMMailListCursor cursor = getDataSource();
        if (cursor != null) {
            cursor.addAlwaysShowInUnreadModeIds(id);
        }
    }

    public final boolean hasGroupMail() {
        return groupMailCount > 0;
    }

    public final void showMarkAllReadDialog() {
        DialogBuilder.create(getActivity(), WwUtil.getString(StringResourceIds.mark_all_read_title),
                WwUtil.getString(StringResourceIds.mark_all_read_message), () -> onMarkAllGalleVia(), () -> {}).show();
    }

    /**
     * 2 is the move screen and 3 the tag screen, both ending in a cleared selection and a refresh.
     * 1 is the unlock list, which drops the unlocked accounts' entries. 4 and 6 are schedule and
     * inquiry creation, which open compose with the created event.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Account targetAccount = getTargetAccount();
        if (requestCode == 2 && resultCode == -1) {
            setSelectAll(false);
            selectedPositions.clear();
            refreshMailList();
        } else if (requestCode == 3 && resultCode == 1001) {
            setSelectAll(false);
            selectedPositions.clear();
            refreshMailList();
        } else if (requestCode == 1 && resultCode == -1) {
            ArrayList<LockInfo> lockInfoList = intent.getParcelableArrayListExtra("lockinfos");
            if (lockInfoList != null) {
                for (LockInfo lockInfo : lockInfoList) {
                    if (lockInfo.isUnlocked()) {
                        lockInfos.remove(Integer.valueOf(lockInfo.getAccountId()));
                    }
                }
            }
        } else if (requestCode == 4 && resultCode == -1) {
            QMCalendarEvent event = ComposeHelper.parseEventFromIntent(intent, targetAccount.getId());
            startActivity(TranslateIntents.createEventComposeIntent(getContext(), event, getTargetAccount()));
        } else if (requestCode == 6 && resultCode == -1) {
            QMCalendarEvent event = ComposeHelper.parseEventFromIntent(intent, targetAccount.getId());
            startActivity(TranslateIntents.createEventComposeIntent(getContext(), event, getTargetAccount()));
        }
    }

    /**
     * A visible popup is closed first; then edit mode is left; only then does the fragment leave.
     */
    @Override
    public void onBackPressed() {
        if (popupFrame != null && popupFrame.getVisibility() == View.VISIBLE) {
            popupFrame.dismiss();
            return;
        }
        if (editing) {
            exitEditMode();
        } else {
            popBackStack();
        }
    }

    /**
     * Binds or unbinds every watcher of this fragment together; bindListWatchers covers the
     * mail-operation and sync watchers.
     */
    @Override
    public void onBindEvent(boolean bind) {
        Watchers.bind(loadListWatcher, bind);
        Watchers.bind(mailTagWatcher, bind);
        Watchers.bind(mailSpamWatcher, bind);
        Watchers.bind(folderUnreadWatcher, bind);
        Watchers.bind(renderSyncErrorBarWatcher, bind);
        bindListWatchers(bind);
        QMWatcherCenter.bindSyncPhotoWatcher(syncPhotoWatcher, bind);
        QMNotification.register("TOGGLE_VIEW_TYPE", toggleViewWatcher);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MailActionChecker.release();
        if (actionBarLayout != null) {
            actionBarLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Records recent-operation times for mails read in the adapter, unless the account disables
     * that sync. It then stores the scroll position in the static field, detaches the adapter and
     * closes the cursor.
     */
    @Override
    public void onRelease() {
        QMNotification.unregister("TOGGLE_VIEW_TYPE", toggleViewWatcher);
        Account currentAccount = AccountManager.shared().getAccountList().getAccount(accountId);
        if (adapter != null && currentAccount != null && !currentAccount.isOpTimeSyncDisabled()) {
            Set readIds = adapter.getReadMailIds();
            if (readIds != null) {
                ThreadUtil2.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        long[] ids = new long[readIds.size()];
                        Iterator iterator = readIds.iterator();
                        int i = 0;
                        while (iterator.hasNext()) {
                            ids[i] = (Long) iterator.next();
                            i++;
                        }
                        QMMailManager.sharedInstance().updateMailRencetOpTime(ids);
                        QMLog.log(2, TAG, "update mail rencetOpTime");
                    }
                });
            }
        }
        saveScrollPosition();
        // Stored together with the folder id, so render applies it only to a list of the same
        // folder.
        savedListPosition = new int[]{savedPosition, savedOffset, folderId};
        adapter = null;
        listView.setAdapter(null);
        if (getDataSource() != null) {
            getDataSource().close();
        }
    }

    /**
     * On the mail-list update topic, code 1 jumps to the next unread row, and code 2 scrolls to
     * the top when whatNeedBack is positive.
     */
    @Override
    public void onTPFEvent(@Nullable String topic, int msgCode, int whatNeedBack, int isLast, @Nullable Object bundleData) {
        QMLog.log(4, TAG, "topic:" + topic + ", msgCode:" + msgCode);
        if (TextUtils.equals(topic, "event_topic_mail_list_update")) {
            if (msgCode != 1) {
                if (msgCode == 2 && whatNeedBack > 0) {
                    baseView.scrollToPosition(0);
                }
            } else {
                scrollToNextUnread();
            }
        }
    }

    /**
     * Enters edit mode with the given row already selected and counted, then updates the stats,
     * buttons and title as a tap in edit mode would.
     */
    @Override
    public void onMailCountChanged(int position) {
        Mail mail = getDataSource().getItem(position);
        Long mailId = getDataSource().getItemId(position);
        enterEditMode();
        selectedPositions.put(position, mailId);
        listView.setItemChecked(position + listView.getHeaderViewsCount(), true);
        incrementStatusCounts(mail.getStatus());
        updateSelectionStats();
        increaseSystemCount(mail);
        increaseSubscribeCount(mail);
        increaseScheduledCount(mail);
        increaseAdCount(mail);
        increaseXMBookCount(mail);
        increaseSysSubscribeCount(mail);
        incrementGroupMailCount(mail.getStatus());
        updateActionButtons();
        updateRejectButton();
        refreshTitleAndCount();
    }

    public final void bindListWatchers(boolean bind) {
        Watchers.bind(mailPurgeDeleteWatcher, bind);
        Watchers.bind(mailUnreadWatcher, bind);
        Watchers.bind(mailDeleteWatcher, bind);
        Watchers.bind(mailStartWatcher, bind);
        Watchers.bind(mailMoveWatcher, bind);
        Watchers.bind(mailSentWatcher, bind);
        Watchers.bind(syncWatcher, bind);
        Watchers.bind(mailRejectWatcher, bind);
        Watchers.bind(addNameListWatcher, bind);
    }

    public final boolean hasSystemMail() {
        return systemMailCount > 0;
    }

    /**
     * Shows, hides or enables the bottom buttons for the current list mode and listType. Mode 0 is
     * all accounts, 1 a real QQ account, 2 any other account.
     */
    public final void updateButtonStates() {
        if (!bottomButtonsReady) {
            return;
        }
        int mode = getListMode();
        if (mode == 0) {
            if (bottomButton1 != null) {
                if (listType != 4) {
                    bottomButton1.setEnabled(true);
                } else {
                    bottomButton1.setEnabled(false);
                }
            }
            if (bottomButton2 != null) {
                bottomButton2.setEnabled(true);
                if (listType == 5) {
                    bottomButton2.setText(getString(StringResourceIds.delete_forever_title));
                }
            }
            // In all-accounts mode, reject appears when this fragment holds a real QQ account;
            // otherwise move and reject are hidden.
            if (account != null && account.isRealQQ()) {
                if (bottomButton2 != null) {
                    bottomButton2.setEnabled(true);
                }
                if (bottomButton4 != null) {
                    bottomButton4.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomButton3 != null) {
                    bottomButton3.setVisibility(View.GONE);
                }
                if (bottomButton4 != null) {
                    bottomButton4.setVisibility(View.GONE);
                }
            }
            if (actionButton != null) {
                actionButton.setVisibility(View.GONE);
            }
        } else if (mode == 2) {
            if (listType != 4 && listType != 5 && listType != 6) {
                if (bottomButton1 != null) {
                    bottomButton1.setEnabled(true);
                }
            } else {
                if (bottomButton1 != null) {
                    bottomButton1.setEnabled(false);
                }
            }
            if (listType != 5 && listType != 6) {
                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                }
            }
            if (bottomButton2 != null) {
                bottomButton2.setVisibility(View.VISIBLE);
                if (listType == 5 || listType == 6) {
                    bottomButton2.setText(getString(StringResourceIds.delete_forever_title));
                }
            }
            if (bottomButton4 != null) {
                bottomButton4.setVisibility(View.GONE);
            }
            if (bottomButton3 != null) {
                if (listType != 4) {
                    bottomButton3.setVisibility(View.VISIBLE);
                } else {
                    bottomButton3.setVisibility(View.GONE);
                }
            }
        } else if (mode == 1) {
            if (bottomButton1 != null) {
                if (listType != 4 && listType != 5 && listType != 6) {
                    bottomButton1.setEnabled(true);
                } else {
                    bottomButton1.setEnabled(false);
                }
            }
            if (listType != 5 && listType != 6) {
                if (actionButton != null) {
                    actionButton.setVisibility(View.GONE);
                }
            } else {
                if (actionButton != null) {
                    actionButton.setVisibility(View.VISIBLE);
                }
            }
            if (bottomButton2 != null) {
                bottomButton2.setVisibility(View.VISIBLE);
                if (listType == 5 || listType == 6) {
                    bottomButton2.setText(getString(StringResourceIds.delete_forever_title));
                }
            }
            if (bottomButton3 != null) {
                // For a real QQ account, move is hidden for listType 4, 15 and 8, and reject for
                // 4, 5, 6 and 3.
                if (listType != 4 && listType != 15 && listType != 8) {
                    bottomButton3.setVisibility(View.VISIBLE);
                } else {
                    bottomButton3.setVisibility(View.GONE);
                }
            }
            if (bottomButton4 != null) {
                if (listType != 5 && listType != 6 && listType != 4) {
                    bottomButton4.setVisibility(View.VISIBLE);
                } else {
                    bottomButton4.setVisibility(View.GONE);
                }
            }
            if (bottomButton4 != null && listType == 3) {
                bottomButton4.setVisibility(View.GONE);
            }
        }
    }

    public final void resetAdCount() {
        adMailCount = 0;
    }

    /**
     * True when the most recent (tips times minus 1) entries all fall within the interval. For
     * example, tips times 4 gives a limit of 3, and with 5 entries the third is compared with the
     * current time. A limit of 0 or less, or too few entries, gives false.
     */
    public final boolean shouldShowInquiryTips() {
        int maxCount = QMSettingManager.sharedInstance().getInquiryMailTipsTimes() - 1;
        long inquiryMailTipsInterval = QMSettingManager.sharedInstance().getInquiryMailTipsInterval();
        synchronized (inquiryTimes) {
            int size = inquiryTimes.size();
            if (size >= maxCount && maxCount > 0) {
                long first = inquiryTimes.get(size - maxCount).longValue();
                return System.currentTimeMillis() - first < inquiryMailTipsInterval;
            }
            return false;
        }
    }

    /**
     * Enables the bottom buttons for a non-empty selection according to what is selected, and
     * disables every button when nothing is selected. Move needs no aggregate or group rows, and
     * mark needs no aggregate rows.
     */
    public final void updateActionButtons() {
        if (selectedPositions.size() > 0) {
            if (bottomButton2 != null) {
                bottomButton2.setEnabled(true);
            }
            if (bottomButton3 != null) {
                bottomButton3.setEnabled(!hasAnyMarkedMail() && !hasGroupMail());
            }
            if (markButton != null) {
                markButton.setEnabled(!hasAnyMarkedMail());
            }
            if (bottomButton4 != null) {
                if (listType == 15) {
                    bottomButton4.setEnabled(true);
                } else if (!hasSystemMail() && RejectHelper.INSTANCE.canReject(selectedPositions.values())) {
                    if (hasSystemMail()) {
                        bottomButton4.setEnabled(false);
                    } else {
                        bottomButton4.setEnabled(true);
                    }
                } else {
                    bottomButton4.setEnabled(false);
                }
            }
            if (bottomButton1 != null) {
                bottomButton1.setEnabled(true);
                // The first button's label follows the read state: mark as read for all unread,
                // mark as unread for all read, and a neutral label for a mixed selection.
                if (readFilterState == 1) {
                    bottomButton1.setText(StringResourceIds.mark_as_read);
                } else if (readFilterState == 0) {
                    bottomButton1.setText(StringResourceIds.mark_as_unread);
                } else {
                    bottomButton1.setText(StringResourceIds.mark_as);
                }
            }
        } else {
            if (bottomButton1 != null) {
                bottomButton1.setEnabled(false);
                bottomButton1.setText(StringResourceIds.mark_as_read);
            }
            if (bottomButton2 != null) {
                bottomButton2.setEnabled(false);
            }
            if (bottomButton3 != null) {
                bottomButton3.setEnabled(false);
            }
            if (bottomButton4 != null) {
                bottomButton4.setEnabled(false);
            }
            if (markButton != null) {
                markButton.setEnabled(false);
            }
        }
    }

    public final void resetGroupCount() {
        groupMailCount = 0;
    }

    /**
     * Does nothing here, because shouldRefreshPartially returns false.
     */
    public final void refreshListIfNeeded() {
        if (!shouldRefreshPartially()) {
            return;
        }
        if (adapter != null) {
            adapter.refreshPartially();
        }
    }

    /**
     * Each resume resets the pull state, clears the inquiry timestamps and marks mute
     * conversations read again, if allowed.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        PtrListView view = listView;
        if (view != null) {
            view.resetRefreshState();
        }
        clearInquiryTimes();
        setMuteConvRead();
    }

    public final void resetScheduledCount() {
        scheduledMailCount = 0;
    }

    /**
     * A no-op until showList has created the adapter.
     */
    public final void setLoadMoreState(boolean loadMore) {
        if (adapter != null) {
            if (loadMore) {
                adapter.showLoadMore();
            } else {
                adapter.hideLoadMore(false);
            }
        }
    }

    public final void resetSubscribeCount() {
        subscribeMailCount = 0;
    }

    /**
     * Only changes the label while editing, so calls from exitEditMode leave the browse buttons
     * alone.
     */
    public final void updateSelectAllTitle(boolean isSelectAll) {
        if (editing) {
            if (isSelectAll) {
                getTopBar().setButton(1, 0, StringResourceIds.unselect_all);
            } else {
                getTopBar().setButton(1, 0, StringResourceIds.select_all);
            }
        }
    }

    @Override
    public BaseFragment.TransitionConfig getDefaultTransitionConfig() {
        return QMBaseFragment.DEFAULT_TRANSITION_CONFIG;
    }

    public final void resetSystemCount() {
        systemMailCount = 0;
    }

    /**
     * Browse mode shows back, a more menu and search; edit mode hides those and shows select-all
     * and finish. The click listener is re-registered on each call.
     */
    public final void initTopBarButtons() {
        TopBarView topBarView = getTopBar();
        if (!editing) {
            topBarView.setButton(1, ResourceIds25.ic_back, null);
            topBarView.setButton(16, ResourceIds25.ic_topbar_compose, null);
            topBarView.setButton(64, ResourceIds25.ic_topbar_search, 0);
            topBarView.getButton(16).setContentDescription(getString(StringResourceIds.topbar_more_description));
            topBarView.getButton(128).setVisibility(View.GONE);
        } else {
            topBarView.getButton(16).setVisibility(View.GONE);
            topBarView.getButton(64).setVisibility(View.GONE);
            topBarView.setButton(1, 0, StringResourceIds.select_all);
            topBarView.setButton(128, 0, StringResourceIds.finish_edit);
        }
        topBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickedListener() {
            @Override
            public void onTopBarViewButtonClicked(View view, int id) {
                // 1 is back or select-all, 16 opens the more menu, 64 opens search, and 128
                // finishes editing.
                if (id != 1) {
                    if (id != 16) {
                        if (id != 64) {
                            if (id == 128) {
                                exitEditMode();
                            }
                        } else {
                            OssStatHelper.report(WeWorkOssDefine.AppMail_Search_click.name());
                            FragmentActivity activity = getActivity();
                            SearchMailTag searchMailTag = SearchMailTag.ALL;
                            int currentFolderId = folderId;
                            QMFolderManager.sharedInstance();
                            startActivity(MailPluginSearchTagActivity.createIntent(activity, searchMailTag,
                                    currentFolderId, QMFolderManager.isSearchFolderLimited(folder), "",
                                    account.getId()));
                        }
                    } else {
                        if (SendMailInterAppsManager.getInstance().hasFile()) {
                            DataCollector.logEvent("Event_Local_File_Reply_But_Compose");
                        }
                        floatLayer.setVisibility(View.GONE);
                        ((RelativeLayout.LayoutParams) listView.getLayoutParams()).setMargins(0, 0, 0, 0);
                        initMoreMenu();
                        dropdownMenu.show(view);
                    }
                } else if (!editing) {
                    onBackPressed();
                } else {
                    // Toggles the selection: if any row is unchecked it selects all, otherwise it
                    // clears the selection.
                    setSelectAll(!isAllItemsChecked());
                }
            }
        });
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        CalStatsReporter.reportListExit();
    }

    public final void clearInquiryTimes() {
        synchronized (inquiryTimes) {
            inquiryTimes.clear();
        }
    }

    public final void refreshSelectionUi(boolean selectState) {
        refreshTitleAndCount();
    }

    public final void resetSysSubscribeCount() {
        sysSubscribeMailCount = 0;
    }

    /**
     * Marks the list as failed so bulk actions and edit mode stay blocked while only the empty
     * tips show.
     */
    public final void showEmptyView() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        loadFailed = true;
        loadingView.showTips(StringResourceIds.mail_list_empty);
        contentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, HashMap<String, Object> data) {
        if (requestCode == 1 && resultCode == 2) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void resetXMBookCount() {
        xmBookMailCount = 0;
    }

    /**
     * Shows the failure tips with a retry button wired to onLoadMoreClick, which reloads and
     * brings the loading view back.
     */
    public final void showErrorView(QMNetworkError error) {
        loadFailed = true;
        int tips = StringResourceIds.load_failed;
        DataCollector.logException(7, 12, "Event_Error", getString(tips), true);
        loadingView.showTipsWithButton(tips, loadMoreClickListener);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Opens calendar creation as an inquiry, page type 2, with request code 6. openCreateSchedule
     * below uses the default page type and request code 4.
     */
    public final void openCreateInquiry() {
        IcsCreateActivity_Params params = new IcsCreateActivity_Params();
        IcsCreateFragment_Params calendarParams = new IcsCreateFragment_Params(null, new Date().getTime(), true, "", 1);
        params.calendarParams = calendarParams;
        calendarParams.needNLPRecognize = false;
        calendarParams.pageType = 2;
        startActivityForResult(EnterpriseProvider.getInstance().obtainIntent_IcsCreateActivity(getContext(), params), 6);
    }

    /**
     * The inquiry bar shows only when recent inquiry tips are frequent enough and the folder
     * qualifies as editable.
     */
    public final void updateInquiryBar() {
        if (inquiryBar != null) {
            if (shouldShowInquiryTips() && isMailFolderEditable()) {
                inquiryBar.setVisibility(View.VISIBLE);
            } else {
                inquiryBar.setVisibility(View.GONE);
            }
        }
    }

    public final void openCreateSchedule() {
        IcsCreateActivity_Params params = new IcsCreateActivity_Params();
        params.calendarParams = new IcsCreateFragment_Params(null, new Date().getTime(), true, "", 1);
        params.calendarParams.needNLPRecognize = false;
        startActivityForResult(EnterpriseProvider.getInstance().obtainIntent_IcsCreateActivity(getContext(), params), 4);
    }

    /**
     * Creates the adapter the first time it runs and only notifies it after that. Swipe is turned
     * off for some listType values, and star for some folder ids.
     */
    public final void showList() {
        loading = false;
        loadFailed = false;
        loadingView.hide();
        contentLayout.setVisibility(View.VISIBLE);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        } else {
            adapter = new MailListAdapter(getActivity(), 0, getDataSource(), listView);
            if (listType == 4 || listType == 102 || listType == 5 || listType == 6 || listType == 15) {
                adapter.setSwipeEnabled(false);
            }
            if (folderId == 102 || folderId == 5 || folderId == 6 || folderId == 15) {
                adapter.setStarEnabled(false);
            }
            listView.setAdapter(adapter);
        }
    }

    /**
     * Stores all options in the arguments bundle, so initDataSource can read them back when the
     * fragment is created again.
     */
    public MuteMailListFragment(int mailAccountId, int mailFolderId, String tag, boolean syncRead, boolean unreadOnly)
            throws NullFolderException {
        super(true);
        Bundle bundle = new Bundle();
        bundle.putInt("accountId", mailAccountId);
        bundle.putInt("folderId", mailFolderId);
        bundle.putString("systemTag", tag);
        bundle.putBoolean("shouldSyncRead", syncRead);
        bundle.putBoolean("onlyUnread", unreadOnly);
        setArguments(bundle);
        QMLog.logFormat(4, TAG, "maillist aid[%d] fid[%d]", mailAccountId, mailFolderId);
    }

    /**
     * Subclasses can return true to make each cursor refresh also refresh the adapter partially.
     */
    public boolean shouldRefreshPartially() {
        return false;
    }

    @Override
    public void onMailCopied(@NonNull Mail mail, @NonNull QMFolder targetFolder) {}

    /**
     * Confirm action for a single-row delete from a listType 4 list. A scheduled mail needs a
     * network connection and is deleted with its scheduled send; other mails are deleted
     * completely.
     */
    private final class DeleteDialogClickListener implements QMUIDialogAction.c_2 {
        private final Mail mail;
        private final int position;
        private final boolean scheduled;

        DeleteDialogClickListener(Mail mail, int position, boolean scheduled) {
            this.mail = mail;
            this.position = position;
            this.scheduled = scheduled;
        }

        @Override
        public void onClick(QMUIDialog dialog, int index) {
            if (scheduled) {
                if (!QMNetworkUtils.isNetworkConnected()) {
                    showNetworkErrorDialog();
                } else {
                    runInFragment(new Runnable() {
                        @Override
                        public void run() {
                            selectedPositions.put(position, mail.getInformation().getId());
                            mailOperate.deleteWithClockSendMail(accountId, new long[]{mail.getInformation().getId()},
                                    true);
                        }
                    });
                }
            } else {
                runInFragment(new Runnable() {
                    @Override
                    public void run() {
                        QMLog.log(4, TAG, "onRightViewClick begin Delete, mAccountId:" + accountId
                                + ", mailIds:" + mail.getInformation().getId());
                        selectedPositions.put(position, mail.getInformation().getId());
                        mailOperate.deleteMail(accountId, mail.getInformation().getId(), true);
                    }
                });
            }
            dialog.dismiss();
        }
    }

    /**
     * Handles row taps. In edit mode a tap toggles that row's selection; otherwise it starts
     * load-more on the footer or opens the tapped row's mail or sub-list.
     */
    public final class MailItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (listView != null && adapter != null) {
                int headerCount = listView.getHeaderViewsCount();
                int pos = position - headerCount;
                // A negative position means a header row was tapped, and nothing happens.
                if (pos >= 0 && getDataSource() != null) {
                    if (editing) {
                        // Selecting records the row and counts it; deselecting removes and
                        // uncounts it. Then the stats, buttons, title and select-all label are
                        // updated in that order, because the buttons read the stats.
                        if (view instanceof MailListItemBinder || view instanceof HorizontalScrollItemView) {
                            Mail mail = adapter.getItem(pos);
                            if (!selectedPositions.containsKey(pos)) {
                                Long mailId = getDataSource().getItemId(pos);
                                selectedPositions.put(pos, mailId);
                                listView.setItemChecked(pos + headerCount, true);
                                increaseCounts(mail);
                            } else {
                                selectedPositions.remove(Integer.valueOf(pos));
                                decreaseCounts(mail);
                                listView.setItemChecked(pos + headerCount, false);
                            }
                            updateSelectionStats();
                            updateRejectButton();
                            updateActionButtons();
                            refreshTitleAndCount();
                            updateSelectAllTitle(isAllItemsChecked());
                        }
                        listView.setOnItemClickListener(this);
                        return;
                    }
                    // The footer sits at the position equal to the row count. It starts a load
                    // only when more rows exist and no load is running, and the footer row itself
                    // is never left checked.
                    if (view instanceof MailListMoreItemView) {
                        if (getDataSource().canLoadMore() && pos == getDataSource().getCount()
                                && !loading && !loadingMore) {
                            loadingMore = true;
                            adapter.showLoadMore();
                            ThreadUtil2.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    getDataSource().loadMore();
                                }
                            });
                        }
                        listView.setItemChecked(pos + headerCount, false);
                        listView.setOnItemClickListener(this);
                        return;
                    }
                    if (!view.isEnabled()) {
                        QMLog.log(5, TAG, "view is not enable " + pos);
                        return;
                    }
                    Mail mail = adapter.getItem(pos);
                    long attrs = 0L;
                    if (mail == null) {
                        return;
                    }
                    MailStatus status = mail.getStatus();
                    // The attribute flags tell the sub-list which kind of aggregate it shows. The
                    // hybrid-list flag is combined with the category flag.
                    if (status.isSubscribeConv()) {
                        attrs = Mail.addAttrs(0L, 8192L);
                    } else if (status.isAdConv()) {
                        attrs = Mail.addAttrs(0L, 2048L);
                    } else if (status.isAttrMuteConv()) {
                        attrs = Mail.addAttrs(0L, 9007199254740992L);
                    }
                    if (status.isHybirdList()) {
                        attrs = Mail.addAttrs(attrs, 16384L);
                    }
                    MailInformation information = mail.getInformation();
                    // In unread-only mode the opened mail stays visible after it becomes read.
                    if (unreadMode && status.isUnread()) {
                        addAlwaysShowUnreadId(information.getId());
                    }
                    if (status.isSubscribeConv()) {
                        try {
                            SubscribeListFragment fragment = new SubscribeListFragment(information.getAccountId(), attrs);
                            startFragment(fragment);
                        } catch (Exception ignored) {
                            // the list cannot be opened; stay on the current page
                        }
                    } else if (status.isAdConv()) {
                        if (QMMailManager.sharedInstance().getUnreadAdCount(accountId) > 0) {
                            ReportHelper.reportAdListClick(0);
                            CryptoErrorReporter.report("Ad_mailbox_hasad_adlist_click");
                        }
                        try {
                            AggregateMailListFragment fragment = new AggregateMailListFragment(accountId, attrs);
                            startFragment(fragment);
                        } catch (Exception ignored) {
                            // the list cannot be opened; stay on the current page
                        }
                    } else if (status.isAttrMuteConv()) {
                        try {
                            // The nested list syncs the read state when there is no system tag or
                            // when the tapped conversation is unread.
                            boolean syncRead = systemTag == null || systemTag.isEmpty() || status.isUnread();
                            MuteMailListFragment fragment = new MuteMailListFragment(accountId, folderId, systemTag,
                                    syncRead, onlyUnread);
                            startFragment(fragment);
                        } catch (Exception ignored) {
                            // the list cannot be opened; stay on the current page
                        }
                    } else {
                        if (!status.isAttrSysSubscribeConv()) {
                            if (status.isAttrSysSubscribe()) {
                                ReportHelper.reportSysSubscribeClick(accountId);
                            }
                            MailRefContact from = information.getFrom();
                            Intent intent = ReadMailActivity.createGroupIntent(getContext(), information.getAccountId(),
                                    folderId, information.getId(), information.getSubject(), from.getNick(),
                                    from.getAddress(), mailIds);
                            int mailFolderId = information.getFolderId();
                            // A mail in a locked folder does not open directly. The intent is held
                            // and the password dialog shown, and unlockFolderPwdWatcher opens the
                            // mail after a successful unlock.
                            if (FolderMailListController.isLockedFolder(mailFolderId)) {
                                if (folderLockHelper != null) {
                                    folderLockHelper.dismiss();
                                }
                                if (getActivity() != null) {
                                    folderLockHelper = new FolderMailListController(getActivity(), mailFolderId,
                                            information.getAccountId(), unlockFolderPwdWatcher);
                                    folderLockHelper.setUnlockType(1);
                                    folderLockHelper.show();
                                    pendingUnlockIntent = intent;
                                    view.setSelected(true);
                                }
                                listView.setOnItemClickListener(this);
                                return;
                            }
                            ThreadUtil2.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    // Mute conversations are not recorded as clicked. Opening the
                                    // first row also updates the mute entrance.
                                    if (!mail.getStatus().isAttrMuteConv() || !mail.getStatus().isConversation()) {
                                        QMMailManager.sharedInstance().clickedMail(mail, true);
                                    }
                                    if (pos == 0) {
                                        QMMailManager.sharedInstance().updateMuteEntrance(accountId);
                                    }
                                }
                            });
                            startActivity(intent);
                            MuteMailListFragment.lastOpenMailTime = new Date().getTime();
                            QMLog.log(4, TAG, "read mail logPerformanceBegin key:" + MailListFragment.lastRefreshTime
                                    + ", time:" + MailListFragment.lastRefreshTime);
                            return;
                        }
                        ReportHelper.reportSysSubscribeClick(accountId);
                        SysSubscribeListFragment fragment = new SysSubscribeListFragment(mail);
                        startFragment(fragment);
                    }
                    view.setSelected(true);
                    listView.setOnItemClickListener(this);
                    return;
                }
                listView.setOnItemClickListener(this);
            }
        }
    }

    /**
     * Checked exception declared by the five-argument constructor, carrying only a detail message.
     */
    public static class NullFolderException extends Exception {
        private static final long serialVersionUID = 1L;

        public NullFolderException(String detail) {
            super(detail);
        }
    }
}
