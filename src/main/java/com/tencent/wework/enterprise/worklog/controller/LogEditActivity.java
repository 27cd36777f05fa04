/*
 * Runs the screen for writing a new work report or editing an existing one. readIntentExtras picks
 * create or edit mode, and initData then loads default recipients and a saved draft (create) or
 * the stored entry (edit). bindEntryToViews pushes an entry into the header, content field,
 * attachment strip and recipient row. In create mode, text changes trigger a delayed draft save
 * built by fillEntryFromViewsInternal, and onStop saves at once. In edit mode, hasUnsavedChanges
 * compares a separate copy, refilled from the views, against the loaded entry, and that result
 * gates the post button and the exit prompt. submitJournal sends a new post or an update and, on
 * success, stops further draft saves and closes the screen.
 */
package com.tencent.wework.enterprise.worklog.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;
import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.FileUtil;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.menu.views.DialogListMenuAdapter;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwJournal.JournalEntry;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.enterprise.worklog.model.JournalEntryId;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetWorkLogDraftJavaCallback;
import com.tencent.weworklocal.foundation.callback.SendAppDemoExperienceCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.WorkflowApplyGuideView;
import unnamed.ActivityRef;
import unnamed.ConversationItem2;
import unnamed.StringUtil;
import unnamed.ContactSelectRouter;
import unnamed.ContactItemMapper;
import unnamed.FeatureFlags2;
import unnamed.FileDownloadManager;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.WorklogDrawable;
import unnamed.WorklogId;
import unnamed.FeatureSwitch;
import unnamed.WorklogLayout;
import unnamed.IndexedValueListener;
import unnamed.WorklogString;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.DialogUtil;
import unnamed.JournalLinkChecker;
import unnamed.FavorFileSelector;
import unnamed.ResultCallback15;
import unnamed.InputFilterBuilder;
import unnamed.ToastUtil2;
import unnamed.ContextMenus;
import unnamed.MessageManager;
import unnamed.TaskExecutor2;
import unnamed.MediaPicker;
import unnamed.Logger7;
import unnamed.ConfirmDialogBuilder;
import unnamed.ConfigCallback;
import unnamed.PhotoLinearAdapter;
import unnamed.JournalManager;
import unnamed.JournalUtil;
import unnamed.ConversationManager2;
import unnamed.WorkLogSettings;

/**
 * 填写汇报的界面
 */
public class LogEditActivity extends SuperActivity implements View.OnClickListener {

	/********************************** properties start **********************************/

	private static final String TAG = "LogEditActivity";

	/**
	 * Inflated in initLayout; bindEntryToViews returns without doing anything while this is still
	 * null, and the find-view helpers all look inside it.
	 */
	private View mRootView = null;
	private TopBarView mTopBarView = null;
	/**
	 * Shows the name of the current journal type; a click on it opens the type picker through
	 * onClick.
	 */
	private TextView mTitleEditText = null;
	/**
	 * Recipient row; refreshCcViews enables it only in create mode, so recipients can be changed
	 * only when writing a new report.
	 */
	private View mCcContainer = null;
	private TextView mCcListNameView = null;
	/**
	 * Holds the "total" suffix, which is shown only when there are more recipients than the one
	 * name refreshCcViews displays.
	 */
	private TextView mCcEllipsizeCountView = null;
	/**
	 * Starts disabled in bindView; refreshPostButtonState is the only place that enables it
	 * afterwards.
	 */
	private View mPostButton = null;
	private WwEmojiconEditText mContentEditText = null;
	private RecyclerView mPhotoGrid = null;
	/**
	 * Holds image and chat-file attachments; initPhotoGrid caps it at 5 items, and its image paths
	 * become the entry's picurl.
	 */
	private PhotoLinearAdapter mPhotoLinearAdapter;

	private WorkflowApplyGuideView mGuideController;

	/**
	 * Read from the "extra_create" extra, default false, so an intent from newEditIntent always
	 * opens edit mode.
	 */
	private boolean mIsCreate = false;
	/**
	 * Sticky: once hasUnsavedChanges finds a difference it stays true, and later calls return true
	 * without comparing again.
	 */
	private boolean mIsEditChanged = false;
	/**
	 * Entry to update in edit mode; read from "extra_id" and passed to getJournalEntry and
	 * updateJournal.
	 */
	private JournalEntryId mJournalId = null;
	/**
	 * Reference entry: the loaded entry in edit mode, or a loaded draft in create mode.
	 */
	private JournalEntry mEntry = null;
	/**
	 * Independent copy made in copyEntryAndBind; hasUnsavedChanges overwrites its fields from the
	 * views and compares it with mEntry, so it must not share an object with mEntry or the
	 * comparison would never find a change.
	 */
	private JournalEntry mEntryCopy = null;
	/**
	 * Set after a successful post or update, so the autosave run by onStop does not write the
	 * content just sent back as a draft.
	 */
	private boolean mDiscardDraft = false; /* 是否丢弃草稿 */

	/**
	 * True while bindEntryToViews waits for the recipient lookup; in edit mode it keeps the post
	 * button disabled and suppresses the exit prompt until the lookup answers.
	 */
	private boolean postRefreshViewsLock = false; /* 延时刷新视图的标志量, 此时视图不应该进行刷新 */

	/**
	 * Key into JournalUtil.JOURNAL_TYPE_NAMES and TYPE_HINTS; readIntentExtras replaces this
	 * initial 1 with the manager's default, and a bound entry replaces it again.
	 */
	private int mJournalType = 1;

	/**
	 * Once true, default recipients that arrive late from getDefaultReporters are ignored, so they
	 * cannot overwrite a user's choice or a bound entry's list.
	 */
	private boolean mDidSelectCcUser = false; /* 用户是否选择了抄送人 */
	/**
	 * Replaced rather than mutated by each source of recipients; submitJournal calls isEmpty and
	 * toArray on it without a null check.
	 */
	private ArrayList<User> mCcUsers = new ArrayList<User>();

	/********************************** properties end   **********************************/

	public static Intent newEditIntent(JournalEntryId targetId) {
		// Builds an edit-mode intent; readIntentExtras reads both extras back.
		Intent intent = new Intent(WwUtil.appContext, LogEditActivity.class);
		intent.putExtra("extra_create", false);
		intent.putExtra("extra_id", targetId);
		return intent;
	}

	/**
	 * Snapshots the views into a fresh entry, leaving mEntry and mEntryCopy untouched, and saves
	 * it as the draft. mDiscardDraft is checked again at run time because a delayed run can fire
	 * after a successful post.
	 */
	public Runnable autoSaveTask = new Runnable() {

		@Override
		public void run() {
			Logger7.v(TAG, "autoSaveTask run mDiscardDraft=", mDiscardDraft);
			if (!mDiscardDraft) {
				final JournalEntry entry = new JournalEntry();
				fillEntryFromViewsInternal(entry);
				JournalManager.getInstance().saveDraft(entry);
			}
		}
	};

	/**
	 * Debounced draft save, only in create mode. Each call cancels the pending task before posting
	 * a new one 1000 ms out, so typing three characters within a second leads to one save about a
	 * second after the last key. forceRunNow, used by onStop, runs the task synchronously instead.
	 */
	public final void scheduleAutoSave(boolean forceRunNow) {
		if (!mIsCreate) {
			return; /* 仅创建模式自动保存 */
		} else if (mDiscardDraft) {
			// Once the draft is discarded, any pending save is cancelled so no draft is written
			// after the post.
			TaskExecutor2.removeCallbacks(autoSaveTask); /* 取消之前的任务 */
			return;
		}

		TaskExecutor2.removeCallbacks(autoSaveTask); /* 取消之前的任务 */

		if (forceRunNow) {
			autoSaveTask.run();
		} else {
			TaskExecutor2.postDelayed(autoSaveTask, 1000);
		}
	}

	/**
	 * Clears the stored draft by saving null; called after a successful post. In edit mode drafts
	 * are never written, so there is nothing to clear.
	 */
	public final void clearDraftSafely() {
		if (!mIsCreate) {
			return;
		}

		Logger7.v(TAG, "clearDraftSafely");
		JournalManager.getInstance().saveDraft((JournalEntry) null);
	}

	/**
	 * Create mode always counts as changed, so only content gates the post button and onBackClick
	 * never prompts. In edit mode the copy is refilled from the views and compared with mEntry on
	 * each call. The result is false before both entries exist, and also when the comparison
	 * throws.
	 */
	public final boolean hasUnsavedChanges() {
		if (mIsCreate) {
			// 新建模式下总是已更改
			return true;
		} else if (mIsEditChanged) {
			return true;
		} else if (mEntryCopy == null || mEntry == null) {
			return false;
		}

		try {
			fillEntryFromViewsInternal(mEntryCopy);
			// NOTE: 更新createvid, 用于比较
			mEntryCopy.createvid = FeatureSwitch.getCurrentVid();
			mIsEditChanged = !JournalUtil.isSameEntry(mEntry, mEntryCopy, true);
			Logger7.v(TAG, "isEditChanged=", mIsEditChanged);
			return mIsEditChanged;
		} catch (Exception e) {
			Logger7.v(TAG, "isEditChanged err: ", e);
			return false;
		}
	}

	/**
	 * Tests the untrimmed text, while fillEntryFromViewsInternal trims before deciding whether the
	 * content is empty.
	 */
	public final boolean hasContent() {
		return mContentEditText != null && !StringUtil.isEmpty(mContentEditText.getText().toString());
	}

	/**
	 * Writes only content, picurl, reportvids and journaltype; other fields of the target keep
	 * their values, which lets hasUnsavedChanges reuse mEntryCopy. It dereferences the content
	 * field and the adapter without checks, so initContentEditText and initPhotoGrid must have run
	 * first.
	 */
	public final void fillEntryFromViewsInternal(JournalEntry targetEntry) {
		if (targetEntry == null) {
			return;
		}

		Logger7.v(TAG, "inflateJournalEntry");

		final Editable content = mContentEditText.getText();
		if (StringUtil.isEmpty(content.toString().trim())) {
			// Blank or whitespace-only text is stored as protobuf empty bytes instead of being
			// encoded.
			targetEntry.content = WireFormatNano.EMPTY_BYTES;
		} else {
			targetEntry.content = JournalUtil.encodeContent(content);
		}

		targetEntry.picurl = mPhotoLinearAdapter.getImagePaths();
		targetEntry.reportvids = JournalUtil.toVids(mCcUsers);
		targetEntry.journaltype = mJournalType;
	}

	/**
	 * Create mode needs only content. Edit mode also needs the recipient lookup to be finished and
	 * a real difference from the loaded entry, so each call there runs a full comparison;
	 * afterTextChanged calls this on every edit.
	 */
	public final void refreshPostButtonState() {
		if (mIsCreate) {
			mPostButton.setEnabled(hasContent());
		} else {
			mPostButton.setEnabled(!postRefreshViewsLock && hasUnsavedChanges() && hasContent());
		}
	}

	/**
	 * Skips binding once the user has edited, so a later load does not overwrite their typing. The
	 * copy is made by serialising and reparsing, which yields an independent object; if parsing
	 * fails, the views are not bound either.
	 */
	public final void copyEntryAndBind(JournalEntry entry) {
		if (entry == null) {
			return;
		} else if (hasUnsavedChanges()) {
			/* NOTE: 如果已被编辑, 则不做刷新 */
			return;
		}

		try {
			mEntryCopy = JournalEntry.parseFrom(MessageNano.toByteArray(entry));
		} catch (Exception e) {
			Logger7.v(TAG, "postJournalEntryInvalid copy fail: ", e);
			return;
		}

		bindEntryToViews(entry);
	}

	/**
	 * Sets mDidSelectCcUser so default recipients cannot replace the entry's list, then locks
	 * until recipients resolve. Header, content and attachments bind synchronously, and recipients
	 * bind asynchronously. When mRootView is null it returns, and initView binds mEntry again once
	 * the views exist.
	 */
	public final void bindEntryToViews(JournalEntry entry) {
		if (entry == null) {
			return;
		} else if (mRootView == null) {
			return;
		}

		mDidSelectCcUser = true;

		/* 加锁 */
		postRefreshViewsLock = true;
		Logger7.v(TAG, "postRefreshViews lock, last=", true);

		mJournalType = entry.journaltype;
		mPhotoLinearAdapter.bindData(JournalUtil.getAttachmentItems(entry));
		updateHeaderViews();
		// setText fires the content TextWatcher, so binding a draft in create mode also schedules
		// an autosave and refreshes the post button.
		setContentText(JournalUtil.decodeContent(entry));
		updateTopBarView();

		if (entry.reportvids != null && entry.reportvids.length > 0) {
			UserManagerProvider.getUserManager().getUserByIdWithScene(entry.reportvids,
					new UserSceneType(11, 0L), new IGetUserByIdCallback() {
						@Override
						public void onResult(int errCode, User[] users) {
							Logger7.v(TAG, "postJournalEntryInvalid getUserByIdWithScene errorCode=",
									errCode, " users.len=", (users == null ? "[null]" : users.length));
							if (errCode == 0) {
								// On a lookup error the previous mCcUsers is kept, but the row is
								// still refreshed and the lock released.
								mCcUsers = new ArrayList<>(Arrays.asList(users));
							}
							refreshCcViews();

							/* 解锁 */
							postRefreshViewsLock = false;
						}
					});
		} else {
			refreshCcViews();

			/* 解锁 */
			postRefreshViewsLock = false;
		}
	}

	/**
	 * Used by initView when no entry has been loaded yet.
	 */
	public final void refreshAllViews() {
		updateHeaderViews();
		updateTopBarView();
		refreshCcViews();
	}

	/**
	 * Names only the first recipient (MAX_SHOW_COUNT is 1) and adds a total when there are more.
	 * With 3 recipients the first display name fills the format string and the count view shows 3;
	 * with 1 recipient the count view is hidden. On an empty list only the count view's text is
	 * cleared, and its visibility is left as it was.
	 */
	public final void refreshCcViews() {
		if (mCcContainer == null) {
			return;
		}

		final String formatedNames;
		final int memberCount;

		if (mCcUsers == null || mCcUsers.isEmpty()) {
			if (mIsCreate) {
				mCcListNameView.setText(WorklogString.report_no_cc_users);
				mCcEllipsizeCountView.setText("");

			} else {
				mCcListNameView.setText(WorklogString.report_no_receiver);
				mCcEllipsizeCountView.setText("");
			}
		} else if (true) {
			final int MAX_SHOW_COUNT = 1;
			final int showCount = Math.min(MAX_SHOW_COUNT, mCcUsers.size());
			final String[] shownNames = new String[showCount];
			for (int i = 0; i < showCount; i++) {
				shownNames[i] = ((mCcUsers.get(i)).getDisplayName());
			}
			memberCount = mCcUsers.size();
			// Create mode uses the cc wording and edit mode uses the receiver-list wording.
			formatedNames = WwUtil.formatString((mIsCreate ? WorklogString.REPORT_CC_USERS
					: WorklogString.REPORT_RECEIVER_LIST), shownNames[0]);

			mCcListNameView.setText(formatedNames);
			mCcEllipsizeCountView.setVisibility((memberCount > shownNames.length) ? View.VISIBLE
					: View.GONE);
			mCcEllipsizeCountView.setText((memberCount > shownNames.length) ? WwUtil.formatString(
					WorklogString.pt_work_report_total_reviewers, memberCount) : "");
		}
		mCcContainer.setEnabled(mIsCreate);
		mCcListNameView.setEnabled(mIsCreate);
		mCcEllipsizeCountView.setEnabled(mIsCreate);
	}

	/**
	 * Moves the cursor to the end so typing continues after the loaded text.
	 */
	public final void setContentText(CharSequence content) {
		if (mContentEditText == null) {
			return;
		}

		mContentEditText.setText(content);
		mContentEditText.setSelection(mContentEditText.getText().length());
	}

	/**
	 * Sets the top-bar title, title view and content hint from the same mJournalType key; it must
	 * run after every change of mJournalType, as in the picker and in bindEntryToViews.
	 */
	public final void updateHeaderViews() {
		mTopBarView.setButton(2, -1,
				WwUtil.formatString((mIsCreate ? WorklogString.NEW_REPORT_TITLE : WorklogString.REPORT_MODIFY),
						JournalUtil.JOURNAL_TYPE_NAMES.get(mJournalType)));
		mTitleEditText.setText(JournalUtil.JOURNAL_TYPE_NAMES.get(mJournalType));
		mContentEditText.setHint(JournalUtil.TYPE_HINTS.get(mJournalType));
	}

	/**
	 * The init helpers run first so the content field, adapter and top bar exist before any click
	 * or bind can reach fillEntryFromViewsInternal; the post button stays disabled until there is
	 * content.
	 */
	@Override
	public void bindView() {
		initTopBarView();
		initContentEditText();
		initPhotoGrid();

		mTitleEditText = (TextView) SuperActivity.findViewById(mRootView, WorklogId.TITLE);
		mCcContainer = findViewById(WorklogId.WORK_REPORT_REVIEWERS_CONTAINER);
		mCcListNameView = (TextView) SuperActivity.findViewById(mRootView, WorklogId.WORK_REPORT_REVIEWERS);
		mCcEllipsizeCountView = (TextView) SuperActivity.findViewById(mRootView, WorklogId.WORK_REPORT_REVIEWERS_ELLIPSIZE);
		mPostButton = SuperActivity.findViewById(mRootView, WorklogId.POST_LOG_BTN);
		mPostButton.setEnabled(false);

		ViewUtil.setOnClickListeners(mRootView, this, WorklogId.WORK_REPORT_REVIEWERS_CONTAINER,
				WorklogId.TITLE, WorklogId.POST_LOG_BTN);
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);

		readIntentExtras();

		if (mIsCreate) {
			// Default recipients fill the row only if no selection or bound entry has claimed it
			// and the result is non-empty; failure is ignored.
			JournalManager.getInstance().getDefaultReporters(new JournalManager.ReportersCallback() {
				@Override
				public void onResult(User[] leaders) {
					if (mDidSelectCcUser) {
						Logger7.v(TAG, "onResult ignore when mDidSelectCcUser=", mDidSelectCcUser);
						return;
					} else if (leaders == null || leaders.length == 0) {
						return;
					}

					mCcUsers = new ArrayList<>(Arrays.asList(leaders));
					refreshCcViews();
				}

				@Override
				public void onFail() {
					// ignored.
				}
			});

			// A draft is accepted only without error and with a nonzero createvid; it becomes
			// mEntry, while mEntryCopy stays unset because create mode never compares.
			JournalManager.getInstance().loadDraft(new IGetWorkLogDraftJavaCallback() {
				@Override
				public void onResult(int errorCode, JournalEntry entry) {
					Logger7.v(TAG, "loadDraft onResult errorCode=", errorCode,
							" entry=[null]?", (entry == null));
					if (errorCode == 0 && entry != null && entry.createvid != 0) {
						mEntry = entry;
						bindEntryToViews(entry);
					}
				}
			});

		} else if (null != mJournalId) {
			// Skips the update once edits were detected, so the user's text is not replaced by the
			// loaded entry.
			JournalManager.getInstance().getJournalEntry(mJournalId, new JournalManager.JournalEntryCallback() {
				@Override
				public void onEntryLoaded(JournalEntry entry, boolean isCache) {
					if (hasUnsavedChanges()) {
						/* NOTE: 如果已被编辑, 则不做刷新 */
						return;
					}

					mEntry = entry;
					copyEntryAndBind(mEntry);
				}
			});
		}
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		// Inflated with no parent and installed directly as the content view; the root is kept for
		// the later find-view calls.
		mRootView = inflater.inflate(WorklogLayout.WORK_RECORD_REPORT_ACTIVITY, null);
		setContentView(mRootView);
		return null;
	}

	/**
	 * Button 1 goes through onBackClick so the edit-mode exit prompt applies; button 8 opens
	 * LogListActivity.
	 */
	public final void initTopBarView() {
		mTopBarView = (TopBarView) SuperActivity.findViewById(mRootView, WorklogId.TOP_BAR_VIEW);
		mTopBarView.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
			@Override
			public void onTopBarViewButtonClicked(View v, int buttonId) {
				switch (buttonId) {
				case 1: {
					onBackClick();
					break;
				}
				case 8: {
					StatisticsUtil.report(78502885, "log_add_record_enter", 1);
					startActivity(LogListActivity.obtainIntent(LogEditActivity.this, null));
					break;
				}
				default:
					break;
				}
			}
		});
		updateTopBarView();
	}

	/**
	 * Button 8 gets its icon only in create mode; in edit mode it is set with icon 0.
	 */
	public final void updateTopBarView() {
		if (mTopBarView == null) {
			return;
		}
		mTopBarView.setButton(1,
				WorklogDrawable.WORDKFLOW_ICON_KEEP_RECORD, null);
		if (mIsCreate) {
			mTopBarView.setButton(8,
					WorklogDrawable.WORDKFLOW_ICON_ADD_RECORD, null);
		} else {
			mTopBarView.setButton(8, 0,
					null);
		}
	}

	/**
	 * Horizontal strip capped at 5 items. File items open a download preview, and image items open
	 * the image pager with request code 1000, whose result onActivityResult handles.
	 */
	public final void initPhotoGrid() {
		mPhotoGrid = (RecyclerView) mRootView.findViewById(WorklogId.PHOTO_GRID);

		mPhotoGrid.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
		mPhotoLinearAdapter = new PhotoLinearAdapter(true);
		mPhotoLinearAdapter.setMaxCount(5);
		mPhotoLinearAdapter.setAddNewCallback(mAddNewPhotocallback);
		mPhotoLinearAdapter.setOnItemClickListener(new PhotoLinearAdapter.OnItemClickListener() {

			@Override
			public void onFileClick(PhotoLinearAdapter.MessageItem item, int position) {
				if (item != null && item.msgItem != null) {
					FileDownloadManager.getService().startActivityForResult_FileDownloadPreviewActivity(LogEditActivity.this,
							0, 9, item.msgItem, true, true, true);
				}
			}

			@Override
			public void onImageClick(PhotoLinearAdapter.ImageItem item, int position) {
				String[] imgUrls = mPhotoLinearAdapter.getImagePaths();
				if (imgUrls == null || imgUrls.length == 0) {
					return;
				}

				MessageManager.getService().startCommonImagePagerActivity(LogEditActivity.this, 1000, imgUrls, position, true, false, false);
			}
		});
		mPhotoGrid.setAdapter(mPhotoLinearAdapter);
	}

	/**
	 * A field initializer, so it is already set at construction, before initPhotoGrid passes it to
	 * the adapter.
	 */
	private PhotoLinearAdapter.AddNewCallback mAddNewPhotocallback = new PhotoLinearAdapter.AddNewCallback() {
		@Override
		public void onAddNew() {
			// start is the current item count, and the picker is allowed only the remaining slots:
			// with 3 items and a maximum of 5 it can return 2. At 5 items a dialog naming the
			// limit is shown instead.
			final int start = mPhotoLinearAdapter.getPhotoCount();
			if (start >= mPhotoLinearAdapter.getMaxCount()) {
				DialogUtil.showDialog(LogEditActivity.this, null,
						WwUtil.formatString(WorklogString.pt_work_report_finish_error_photo_max_count_format,
								5),
						WwUtil.getString(WorklogString.confirm), null, null);
				return;
			}

			final DialogListMenuAdapter menuAdapter = ContextMenus.newDialogAdapter();

			/* 相册选择 */
			menuAdapter.addItem(ContextMenus.mediaPickerMenu, new ConfigCallback<MediaPicker.PickOptions>() {
				@Override
				public void configure(MediaPicker.PickOptions opts) {
					opts.setCallback(new ResultCallback15<MediaPicker.MediaItem[]>() {
						@Override
						public void onComplete(MediaPicker.MediaItem[] result) {
							if (result == null || result.length == 0) {
								return;
							}

							// Picked paths are added in place to the adapter's item list, then the
							// rebind and the button refresh are posted to the UI thread.
							final List imgUrls = mPhotoLinearAdapter.getItems();
							for (String imgPath : MediaPicker.MediaItem.toPathIterable(result)) {
								imgUrls.add(new PhotoLinearAdapter.ImageItem(imgPath, FileUtil.getFileName(imgPath), FileUtil.getFileSize(imgPath)));
							}

							TaskExecutor2.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									mPhotoLinearAdapter.bindData(imgUrls);
									refreshPostButtonState();
								}
							});
						}
					});
					opts.activityRef = new ActivityRef<>(LogEditActivity.this);
					opts.showPicker = false;
					opts.maxCount = mPhotoLinearAdapter.getMaxCount() - start;

					opts.start();
				}
			});

			// The chat-file source is offered only when FeatureFlags2.isRestrictedMode is false.
			if (!FeatureFlags2.isRestrictedMode()) {
				/* 会话相册选择 */
				menuAdapter.addItem(ContextMenus.chatPickItem, new ConfigCallback<FavorFileSelector.FavorSelectParams>() {
					@Override
					public void configure(FavorFileSelector.FavorSelectParams option) {
						option.setCallback(new ResultCallback15<com.tencent.wework.msg.model.MessageItem>() {
							@Override
							public void onComplete(com.tencent.wework.msg.model.MessageItem msgItem) {
								if (msgItem == null) {
									return;
								}

								final List imgUrls = mPhotoLinearAdapter.getItems();

								imgUrls.add(new PhotoLinearAdapter.MessageItem(msgItem));

								TaskExecutor2.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										mPhotoLinearAdapter.bindData(imgUrls);
										refreshPostButtonState();
									}
								});
							}
						});
						option.setActivityRef(new ActivityRef<>(LogEditActivity.this));
						option.start();
					}
				});
			}

			menuAdapter.show(LogEditActivity.this);
		}
	};

	/**
	 * The guide banner appears only in create mode when both settings checks pass. Afterwards a
	 * loaded entry is bound, or the views are refreshed from the current fields.
	 */
	@Override
	public void initView() {
		super.initView();

		if (mIsCreate && WorkLogSettings.getService().isShowWorkLogBanner() && WorkflowApplyGuideView.shouldShowGuide(2)) {
			final RelativeLayout guideBanner = (RelativeLayout) mRootView.findViewById(WorklogId.APP_GUIDE_BANNER);
			guideBanner.setVisibility(View.VISIBLE);
			WorkLogSettings.getService().setShowWorkLogBanner(true);

			StatisticsUtil.report(78502254, "app_guide_bannershow", 2);

			final WorkflowApplyGuideView guideView = new WorkflowApplyGuideView(this, 0);
			guideView.withTitle(WwUtil.getString(WorklogString.WEREPORT_YECHAOSONG));
			// On failure a toast is shown and the banner stays. On success the banner is hidden,
			// and the listener is invoked directly with BUTTON_POSITIVE, which opens the
			// conversation with remote id 10041, creating it first when no local conversation
			// exists.
			guideView.withApply(2, new SendAppDemoExperienceCallback() {
				@Override
				public void onResult(boolean isSuccess) {
					if (!isSuccess) {
						ToastUtil2.showResToast(WorklogString.WEREPORT_YECHAOSONG_FAILED, 0);
						return;
					}

					ViewUtil.setGone(guideBanner);

					final DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
						@Override
						public void onClick(@Nullable DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_POSITIVE: {
								final ConversationItem2 conv = ConversationManager2.getService().getConversationItemByRemoteId(10041L);
								if (conv == null) {
									ConversationManager2.getService().createSpecialConversation(3, 10041L, new IndexedValueListener() {
										@Override
										public void onIndexedValue(final int index, final long convLocalId) {
											MessageManager.getService().startActivityByConversation_MessageListActivity(convLocalId, false);
										}
									});
								} else {
									MessageManager.getService().startActivityByConversation_MessageListActivity(conv.getLocalId(), false);
								}
								break;
							}
							default: {
								WwUtil.showSoftInput(mContentEditText);
								break;
							}
							}
						}
					};
					clickListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
				}
			});
			guideView.attachTo(guideBanner);

			mGuideController = guideView;
		}

		if (null != mEntry) {
			bindEntryToViews(mEntry);
		} else {
			refreshAllViews();
		}
	}

	/**
	 * The journal type starts at the manager's default; a bound entry's journaltype overrides it
	 * later.
	 */
	public final void readIntentExtras() {
		final Intent intent = getIntent();
		mIsCreate = intent.getBooleanExtra("extra_create", false);
		mJournalId = intent.getParcelableExtra("extra_id");
		mJournalType = JournalManager.getInstance().getDefaultJournalType();
	}

	/**
	 * Prompts only in edit mode, after the recipient lock is released and when a real change
	 * exists. Create mode leaves at once, and onStop still saves the draft.
	 */
	@Override
	public void onBackClick() {
		if (!mIsCreate && !postRefreshViewsLock && hasUnsavedChanges()) {
			DialogUtil.showDialog(this, null, WwUtil.getString(WorklogString.pt_work_report_confirm_exit),
					WwUtil.getString(WorklogString.exit_confirm_str), WwUtil.getString(WorklogString.exit_cancel_str),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							switch (which) {
							case DialogInterface.BUTTON_NEGATIVE:
								WwUtil.showSoftInput(mContentEditText);
								break;
							case DialogInterface.BUTTON_POSITIVE:
								LogEditActivity.super.onBackClick();
								break;
							default:
								break;
							}
						}
					});
		} else {
			super.onBackClick();
		}
	}

	/**
	 * Handles the three views registered in bindView.
	 */
	@Override
	public void onClick(View view) {
		final int viewId = view.getId();
		if (viewId == WorklogId.TITLE) {
			showJournalTypePicker();

		} else if (viewId == WorklogId.WORK_REPORT_REVIEWERS_CONTAINER) {
			StatisticsUtil.report(78502885, "log_add_reporter_change", 1);
			selectCcUsers();

		} else if (viewId == WorklogId.POST_LOG_BTN) {
			submitJournal();
		}
	}

	/**
	 * mDidSelectCcUser is set before the picker opens, so late default recipients are ignored even
	 * if the user cancels. Up to 20 contacts can be chosen, an empty result is allowed, and the
	 * current list is preselected. A cancel keeps mCcUsers; an empty result or a failed mapping
	 * clears it.
	 */
	public final void selectCcUsers() {
		mDidSelectCcUser = true;
		final CommonSelectFragment_CommonSelectParams params = new CommonSelectFragment_CommonSelectParams();
		params.selectScene = 124;
		params.multiSelect = true;
		params.allowEmpty = true;
		params.showSelected = true;
		params.filterFlags = 0x40;
		params.title = WwUtil.getString(WorklogString.pt_work_report_choose_reviewer);
		params.maxSelectCount = 20;

		if (mCcUsers != null) {
			ArrayList<IContactItem> contacts;

			/* User[] => IContactItem[] */
			contacts = ContactNavigator.getService().toArray_ContactItem(mCcUsers, ContactItemMapper.TO_CONTACT_ITEM);
			// Converts the list into a typed array sized by initContactItems for the preselection.
			params.selectedItems = (IContactItem[]) contacts.toArray(ContactNavigator.getService()
					.initContactItems(contacts.size()));
		}

		startActivity(ContactSelectRouter.getService().obtainIntent(this, params, new ContactSelectCallback2() {
			@Override
			public void onSelectReulst(Activity activity, boolean isCanceled, IContactItem[] result) {
				if (isCanceled) {
					return;
				}

				if (result == null || result.length == 0) {
					mCcUsers = new ArrayList<>();
				} else {
					/* IContactItem => User */
					final ArrayList<User> contacts = ContactNavigator.getService().toArray_ContactItem(
							result, ContactItemMapper.TO_USER);

					if (contacts == null) {
						mCcUsers = new ArrayList<>();
					} else {
						mCcUsers = contacts;
					}
				}

				refreshCcViews();
				refreshPostButtonState();
			}
		}));
	}

	/**
	 * Adds one menu item per entry of JOURNAL_TYPE_NAMES, in that map's iteration order; choosing
	 * one updates the header and post button and reopens the keyboard.
	 */
	public final void showJournalTypePicker() {
		final ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
		for (final Map.Entry<Integer, String> typeEntry : JournalUtil.JOURNAL_TYPE_NAMES.entrySet()) {
			builder.addItem((String) typeEntry.getValue(), new Runnable() {
				@Override
				public void run() {
					mJournalType = typeEntry.getKey();
					updateHeaderViews();
					refreshPostButtonState();
					WwUtil.showSoftInput(mContentEditText);
				}
			});
		}

		DialogUtil.showMenu(this, null, builder);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The keyboard is hidden when the screen pauses and shown again in onResume and on
		// regaining focus.
		WwUtil.hideSoftInput(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		WwUtil.showSoftInput(mContentEditText);
	}

	/**
	 * scheduleAutoSave returns at once in edit mode and after a discard, so only an unsent new
	 * report is saved here.
	 */
	@Override
	public void onStop() {
		super.onStop();

		/* 立即执行保存动作 */
		scheduleAutoSave(true);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			WwUtil.showSoftInput(mContentEditText);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1000 comes from the image pager opened in onImageClick.
		if (1000 == requestCode) {
			if (Activity.RESULT_OK == resultCode) {
				final String[] editImgUrls; /* 预览图片列表 */
				editImgUrls = MessageManager.getService().obtainPostEditImagePaths_CommonImagePagerActivity(data);
				if (editImgUrls != null) {
					// Only image items are replaced, by the paths the pager returns; file items
					// stay.
					mPhotoLinearAdapter.replaceItems(PhotoLinearAdapter.ImageItem.fromPaths(editImgUrls), PhotoLinearAdapter.ImageItem.class); /* 通过path覆写之前的图片 */
					refreshPostButtonState();
				}
			}
		}
	}

	/**
	 * Caps the content at 1500 characters, with a toast when the filter reports reason 2. The
	 * watcher schedules a delayed draft save on each change and refreshes the post button after
	 * it.
	 */
	public final void initContentEditText() {
		mContentEditText = (WwEmojiconEditText) mRootView.findViewById(WorklogId.WORK_REPORT_EDITTEXT);

		final InputFilterBuilder builder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {
			@Override
			public void onFilter(int why) {
				// 2: 超出长度限制
				if (why == 2) {
					ToastUtil2.showToast(WwUtil.formatString(WorklogString.user_editor_fail_desc_limit_format, 1500), 0);
				}
			}
		});
		builder.setMaxLength(1500);

		ViewUtil.addInputFilter(mContentEditText, builder.build());

		mContentEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				scheduleAutoSave(false);
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				refreshPostButtonState();
			}
		});
	}

	/**
	 * Checks the network first. Content (trimmed), image paths and recipients are captured before
	 * any dialog or request, so later edits do not change what is sent. In create mode with no
	 * recipients the user must confirm first; error code 1000 gets its own message in both modes.
	 */
	public final void submitJournal() {
		/* 校验网络连接 */
		if (!NetworkUtil.isNetworkConnected()) {
			ToastUtil2.showResToast(WorklogString.WEREPORT_YIJIANFASONG_NONETWORK, 0);
			return;
		}

		final String content = mContentEditText.getText().toString().trim();
		final String[] picurl = mPhotoLinearAdapter.getImagePaths();
		final User[] ccs = mCcUsers.toArray(new User[mCcUsers.size()]);
		if (mIsCreate) {
			Runnable postRunnable = new Runnable() {
				@Override
				public void run() {
					showProgress(WwUtil.getString(WorklogString.pt_work_report_contact_sending));
					JournalManager.getInstance().postJournal(mJournalType, content, picurl,
							ccs, new JournalManager.JournalOperateCallback() {

								@Override
								public void onResult(int type, int errCode, JournalEntry journalEntry) {
									Logger7.v(TAG, "onResult optype=", type, " error=", errCode, " entry: ", JournalUtil.toLogString(journalEntry));
									dismissProgress();
									if (errCode == 0 && journalEntry != null) {
										/* 创建成功, 退出视图, 打开详情 */
										mDiscardDraft = true;
										clearDraftSafely();
										JournalManager.getInstance().onJournalPosted(mJournalType);
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_work_report_sending_success),
												WorklogDrawable.TOAST_SUC_ICON_ID);
										LogDetailActivity.openEntry(journalEntry, false);
										finish();
									}else if (1000==errCode){
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_no_enterprise_right), WorklogDrawable.TOAST_ERR_ICON_ID);
									} else {
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_work_report_normal_error), WorklogDrawable.TOAST_ERR_ICON_ID);
									}
								}
							});
				}
			};
			if (mCcUsers.isEmpty()) {
				DialogUtil.showDialog(this, null, WwUtil.getString(WorklogString.pt_work_report_add_reviewer_please),
						WwUtil.getString(WorklogString.confirm_str), WwUtil.getString(WorklogString.cancel_str),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								switch (which) {
								case DialogInterface.BUTTON_POSITIVE:
									postRunnable.run();
									break;
								default:
									WwUtil.showSoftInput(mContentEditText);
									break;
								}
							}
						});
			} else {
				postRunnable.run();
			}
		} else if (true) {
			final Runnable postRunnable = new Runnable() {
				@Override
				public void run() {
					showProgress(WwUtil.getString(WorklogString.pt_work_report_sending));
					JournalManager.getInstance().updateJournal(mJournalId, mJournalType, content, picurl,
							ccs, new JournalManager.JournalOperateCallback() {

								@Override
								public void onResult(int type, int errCode, JournalEntry journalEntry) {
									Logger7.v(TAG, "onResult optype=", type, " error=", errCode, " entry: ", JournalUtil.toLogString(journalEntry));
									dismissProgress();

									if (errCode == 0 && journalEntry != null) {
										/* 更新成功, 退出视图 */
										mDiscardDraft = true;
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_work_report_edit_success),
												WorklogDrawable.TOAST_SUC_ICON_ID);
										/* 延迟500毫秒退出 */
										TaskExecutor2.postDelayed(new Runnable() {
											@Override
											public void run() {
												finish();
											}
										}, 500);
									} else if (1000 == errCode) {
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_no_enterprise_right),
												WorklogDrawable.TOAST_ERR_ICON_ID);
									} else {
										ToastUtil2.showIconToast(WwUtil.getString(WorklogString.pt_work_report_edit_failed),
												WorklogDrawable.TOAST_ERR_ICON_ID);
									}
								}
							});
				}
			};
			postRunnable.run();
		}
	}

}
