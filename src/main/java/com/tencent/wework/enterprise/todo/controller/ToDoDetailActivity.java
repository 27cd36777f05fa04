/*
 * Shows one to-do record passed in through the intent and lets the user change its text, reminder
 * time and follower list, sending each change to the to-do service. initData parses the record
 * into mRecord. A single RecyclerView then shows a header row (content, source, reminder and
 * executor summary) followed by one row per active follower, which the inner adapter builds from
 * mRecord. Edits change mRecord in place and set one of three dirty flags; submitChangesWith turns
 * the flags into an operation mask for OperateTodo. The back and left buttons submit pending
 * changes before finishing. Follower rows are filled from User objects fetched asynchronously into
 * mSelectUserHelper, so they stay unfilled until that lookup returns.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rockerhieu.emojicon.WwEmojiconEditText;
import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ICommonChoose;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.MultiSelectViewState;
import com.tencent.wework.enterprise.todo.controller.CalendarToDoDetailActivity.ToDoDetailParam;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IPickMessageCallback;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.logic.TcntDocService2;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.model.pb.WwTodoMsg;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ChooseItemData;
import unnamed.ChooseResultListener;
import unnamed.CommonChooseCallback;
import unnamed.ContactChooseItem;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import unnamed.ContactItemMapper;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectRouter;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DatePickerHelper;
import unnamed.DateUtil2;
import unnamed.DimenRes8;
import unnamed.DocTypeManager;
import unnamed.Logger3;
import unnamed.MessageManager;
import unnamed.ResourceIds10;
import unnamed.ResourceIds12;
import unnamed.ResourceIds17;
import unnamed.StringRes9;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewIds10;

/**
 * Most behaviour depends on two facts read from mRecord and the intent: whether the current
 * account is the record's creator, and whether mFromType is 4 (read-only). Content editing and
 * follower removal are limited to the creator in editable mode.
 */
public class ToDoDetailActivity extends SuperActivity {
   private static final String TAG = "ToDoDetailActivity";
   /**
    * One list holds both the header row at position 0 and the follower rows after it.
    */
   private RecyclerView mAllocatedContacts;
   private View mBottomDiv;
   /**
    * Created once in initAllocateAdapter. Its followers list (active followers only, sorted) is
    * also read by the menu, the executor picker, the click handlers and the executor count, so it
    * must be loaded before those run.
    */
   private ToDoDetailFollowerAdapter mAllcateUserAdapter;
   /**
    * Dirty flags for content, followers and reminder. Each edit path sets its own flag and clears
    * it only when submitChangesWith reports that a request was issued, so a rejected submission
    * keeps the flag for the next attempt.
    */
   private boolean mIsModifyedContent = false;
   private boolean mIsModifyedUsers = false;
   private boolean mIsModifyAlarm = false;
   private boolean mIsContentEdit = false;
   /**
    * Copied from the intent parameter. The value 4 turns on read-only mode, and both 1 and 4
    * select the dark top-bar style.
    */
   private int mFromType = 0;
   private View mRootView;
   private WwTodo.TodoRecord mRecord;
   private TopBarView mTopBar;
   private String mCreatorName;
   private String mCreatorHead;
   /**
    * Set to the local id of the source conversation once pickMessage resolves it; stays -1 until
    * then or when no conversation is found.
    */
   private long mCanJumpGrpConvId = -1;
   /**
    * Raw items from the last confirmed contact selection, before they are converted to users.
    */
   private IContactItem[] mTempSelectItems = null;
   /**
    * Filled by the sponsor lookup in bindContentRow and used in forward titles for message-sourced
    * to-dos. It remains empty until that lookup succeeds.
    */
   private String sponsorName = "";
   /**
    * Vids of followers that were not in status 8 when loadFollowerUsers ran. Later selections are
    * compared against this snapshot to tell whether users were added or dropped.
    */
   private HashSet<Long> mInitAllocatedIds;
   /**
    * Holds the User objects for the followers. Row binding, contact-detail navigation and the
    * contact picker's preselection all read users from here by remote id.
    */
   private final ToDoSelectUserHelper mSelectUserHelper = new ToDoSelectUserHelper();
   private DropdownMenu mDropdownMenu;
   private DatePickerHelper mDatePickerHelper = null;
   /**
    * Main-looper handler created in initData. It delays the finish after a successful submit and
    * moves pickMessage results onto the UI thread.
    */
   private Handler mHandler = null;
   /**
    * Content text as decoded when the header was bound. It seeds the editor and the link-text
    * preview.
    */
   private String mOldContent;

   public ToDoDetailActivity() {
   }

   @Override
   public View initLayout(LayoutInflater inflater) {
      // The inflated root is installed directly with setContentView, and null is returned to the
      // base class.
      this.mRootView = inflater.inflate(ResourceIds17.todo_detail_activity, null);
      this.setContentView(this.mRootView);
      return null;
   }

   @Override
   public void initData(Context context, AttributeSet attrs) {
      // readIntentParams must run first, because loadFollowerUsers, initAllocateAdapter and
      // updateBottomDivider all dereference mRecord. initAllocateAdapter also needs
      // mAllocatedContacts to be bound already.
      super.initData(context, attrs);
      this.readIntentParams();
      this.loadFollowerUsers();
      this.initAllocateAdapter();
      this.initDatePicker();
      this.updateBottomDivider();
      this.mHandler = new Handler(Looper.getMainLooper());
      MessageManager.get().recordDrawerActivityReportId(10050L, this.getTaskId());
   }

   @Override
   public void bindView() {
      this.mTopBar = (TopBarView) SuperActivity.findViewById(this.mRootView, ViewIds10.top_bar);
      this.mAllocatedContacts = (RecyclerView) SuperActivity.findViewById(this.mRootView, ViewIds10.allocated_contacts_list);
      this.mBottomDiv = SuperActivity.findViewById(this.mRootView, ViewIds10.bottom_divider);
   }

   @Override
   public void initView() {
      super.initView();
      this.initTopBarView();
      SS.report(78503084, "enter_todo_info", 1);
   }

   /**
    * The divider is hidden only in read-only mode when the record's follower array is missing or
    * has length zero. Entries in status 8 still count here, because only the array length is
    * checked.
    */
   public final void updateBottomDivider() {
      if (this.isReadOnlyMode() && (this.mRecord.followerList == null || this.mRecord.followerList.followers == null || this.mRecord.followerList.followers.length <= 0)) {
         this.mBottomDiv.setVisibility(8);
      } else {
         this.mBottomDiv.setVisibility(0);
      }
   }

   /**
    * The null check keeps an existing adapter and its loaded followers, while the layout manager
    * and adapter are attached again on every call.
    */
   public final void initAllocateAdapter() {
      if (this.mAllcateUserAdapter == null) {
         this.mAllcateUserAdapter = new ToDoDetailFollowerAdapter();
         this.mAllcateUserAdapter.loadFollowers(this.mRecord);
      }

      this.mAllocatedContacts.setLayoutManager(new LinearLayoutManager(this));
      this.mAllocatedContacts.setAdapter(this.mAllcateUserAdapter);
   }

   /**
    * Builds a new picker helper on each call, replacing the previous one; the header view holder's
    * constructor calls this again. Confirming a pick passes the chosen time in milliseconds to
    * updateRemindTime. Picking a date moves the picker to tab 1. Tab 0 clears the reminder by
    * passing 0 and hides the popup, and tab 2 destroys the popup.
    */
   public final void initDatePicker() {
      this.mDatePickerHelper = new DatePickerHelper(this, new DatePickerViewGroup.OnDatePickListener() {
         @Override
         public void onPickConfirm(Calendar dateTime) {
            ToDoDetailActivity.this.updateRemindTime(dateTime.getTimeInMillis());
         }

         @Override
         public void onPickCancle(Calendar dateTime) {
         }

         @Override
         public void onTimeChanged(int hourOfDay, int min, Calendar dateTime) {
         }

         @Override
         public void onSelectDate(int year, int month, int day, Calendar newDate) {
            ToDoDetailActivity.this.mDatePickerHelper.switchTab(1);
         }
      }, new PopupFrame.TabListener() {
         @Override
         public void onDatePickerTabClicked(int tabId) {
            switch(tabId) {
            case 0:
               // clearing the reminder
               ToDoDetailActivity.this.updateRemindTime(0L);
               ToDoDetailActivity.this.mDatePickerHelper.hidePopup();
               break;
            case 2:
               ToDoDetailActivity.this.mDatePickerHelper.destroyPopup();
            }

         }
      });
   }

   /**
    * From types 1 and 4 get the dark icons, colours and status-bar tint; every other type gets the
    * light set. The more button (id 8) appears only when isFollower is true, which includes the
    * creator. Button 1 submits and finishes, button 8 opens the dropdown menu, and other ids are
    * ignored.
    */
   public final void initTopBarView() {
      boolean isFollower = this.isFollower();
      if (this.mFromType != 1 && this.mFromType != 4) {
         this.mTopBar.setButton(1, ResourceIds12.icon_topbar_back, 0);
         this.mTopBar.setTitleColor(WwUtil.getResources().getColor(ResourceIds10.topbar_title_color));
         this.mTopBar.setLeftButtonBackground(ResourceIds12.bg_topbar_button);
         this.mTopBar.setRightButtonBackground(ResourceIds12.bg_topbar_button);
         this.mTopBar.setButton(8, !isFollower ? 0 : ResourceIds12.icon_topbar_more, 0);
         this.mTopBar.setButton(2, 0, StringRes9.todo_detail_title);
         this.mTopBar.setBackgroundColor(WwUtil.getColor(ResourceIds10.topbar_background));
      } else {
         this.mTopBar.setButton(1, ResourceIds12.icon_topbar_back_dark, 0);
         this.mTopBar.setTitleColor(WwUtil.getResources().getColor(ResourceIds10.topbar_title_color_dark));
         this.mTopBar.setLeftButtonBackground(ResourceIds12.bg_topbar_button_dark);
         this.mTopBar.setRightButtonBackground(ResourceIds12.bg_topbar_button_dark);
         this.mTopBar.setBackgroundColor(WwUtil.getColor(ResourceIds10.topbar_background_dark));
         if (this.isReadOnlyMode()) {
            this.mTopBar.setButton(2, 0, StringRes9.todo_detail_readonly_title);
         } else {
            this.mTopBar.setButton(2, 0, StringRes9.todo_detail_title);
         }

         this.mTopBar.setButton(8, !isFollower ? 0 : ResourceIds12.icon_topbar_more_dark, 0);
         this.adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds10.topbar_background_dark));
      }

      // This runs after both branches, so read-only mode ends with no more button even though the
      // dark branch may have set one.
      if (this.isReadOnlyMode()) {
         this.mTopBar.setButton(8, 0, 0);
      }

      this.mTopBar.setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
         @Override
         public void onTopBarViewButtonClicked(View view, int buttonId) {
            if (buttonId != 1) {
               if (buttonId == 8) {
                  ToDoDetailActivity.this.onMoreClicked(view);
               }

            } else {
               ToDoDetailActivity.this.handleLeftButton();
            }
         }
      });
   }

   public final boolean isReadOnlyMode() {
      return this.mFromType == 4;
   }

   /**
    * The parameter is stored under the same key that readIntentParams reads back.
    */
   public static Intent createIntent(Context context, ToDoDetailParam param) {
      Intent intent = new Intent();
      intent.setClass(context, ToDoDetailActivity.class);
      if (param != null) {
         intent.putExtra("todo_content_detail_key", param);
      }

      return intent;
   }

   public final void readIntentParams() {
      ToDoDetailParam param = (ToDoDetailParam)this.getIntent().getParcelableExtra("todo_content_detail_key");
      this.mCreatorName = param.creatorName;
      this.mCreatorHead = param.creatorHead;
      this.mFromType = param.fromType;
      if (param != null) {
         try {
            this.mRecord = WwTodo.TodoRecord.parseFrom(param.todoRecord);
         } catch (Throwable e) {
            Logger3.error("ToDoDetailActivity", e);
         }
      }

   }

   /**
    * Linear scan of the helper's users by remote id. Returns null while the list is empty, which
    * is the case before the asynchronous lookup in loadFollowerUsers completes.
    */
   public final User findUserByRemoteId(long vid) {
      List<User> users = this.mSelectUserHelper.getSelectedUsers();
      if (users != null && users.size() > 0) {
         for (User tempUser : users) {
            if (tempUser.getRemoteId() == vid) {
               return tempUser;
            }
         }
      }

      return null;
   }

   /**
    * If the follower's User has not been loaded yet, the holder is left untouched. The row gets
    * filled on the notifyDataSetChanged that the user lookup triggers. The last row hides its top
    * divider, and the adapter asks for a bottom divider only on the first follower row when the
    * viewer is the creator.
    */
   public final void bindFollowerItem(ToDoDetailFollowerViewHolder holder, WwTodo.Follower follower, boolean isLastItem, boolean showBottomDivider) {
      User user = this.findUserByRemoteId(follower.vid);
      if (user == null) {
         return;
      }

      holder.avatar.setContact(user.getHeadUrl());
      holder.nameText.setText(ConversationManager2.get().getTemp(user).getFormattedName(true));
      holder.topDivider.setVisibility(isLastItem ? 8 : 0);
      holder.bottomDivider.setVisibility(showBottomDivider ? 0 : 8);
      // Values here are status bits. 0 is View.VISIBLE, 4 is View.INVISIBLE and keeps the row
      // height, 8 is View.GONE. A status not listed hides the text, keeping the row height.
      switch(follower.status) {
      // Only exact values match these cases. For example, status 6 has both bit 2 and bit 4 set,
      // so it falls to default and hides the text, although loadFollowers files it in the first
      // group because bit 4 is set.
      case 1:
         holder.statusText.setVisibility(0);
         holder.statusText.setText(WwUtil.getString(StringRes9.todo_follower_status_one));
         break;
      case 2:
         holder.statusText.setVisibility(4);
         break;
      case 4:
         holder.statusText.setVisibility(0);
         holder.statusText.setText(WwUtil.getString(StringRes9.todo_follower_finished));
         break;
      case 8:
         holder.statusText.setVisibility(0);
         holder.statusText.setText(WwUtil.getString(StringRes9.todo_follower_removed));
         break;
      default:
         holder.statusText.setVisibility(4);
         break;
      }
   }

   /**
    * Resets the snapshot of initial follower ids, then fetches Users for every follower not in
    * status 8. The vid array is sized to the full follower count, so skipped entries leave
    * trailing zeros. For example, three followers with one in status 8 send {a, b, 0}. On success
    * the returned users replace the helper's list and the adapter is refreshed; on failure only a
    * log entry is written. With no followers, nothing is fetched and the snapshot stays empty.
    */
   public final void loadFollowerUsers() {
      this.mInitAllocatedIds = new HashSet<>();
      if (this.mRecord.followerList != null && this.mRecord.followerList.followers != null && this.mRecord.followerList.followers.length > 0) {
         long[] vids = new long[this.mRecord.followerList.followers.length];
         int count = 0;

         for (WwTodo.Follower follower : this.mRecord.followerList.followers) {
            // status 8 marks a removed follower
            if (follower.status != 8) {
               vids[count] = follower.vid;
               this.mInitAllocatedIds.add(vids[count]);
               ++count;
            }
         }

         UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] dstUsers) {
               if (errorCode == 0 && dstUsers != null && dstUsers.length >= 1) {
                  ArrayList<User> outlineUsers = new ArrayList<>();

                  for (User dstUser : dstUsers) {
                     outlineUsers.add(dstUser);
                  }

                  ToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(outlineUsers);
                  if (ToDoDetailActivity.this.mAllcateUserAdapter != null) {
                     ToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
                  }
               } else {
                  Logger3.error("ToDoDetailActivity", "getUserByIdWithScene error", errorCode);
               }

            }
         });
      }

   }

   /**
    * The top-bar back button and the system back button (onBackClick) both go through
    * submitAndFinish.
    */
   public final void handleLeftButton() {
      this.submitAndFinish();
   }

   public final void onMoreClicked(View clickView) {
      this.showDropdownMenu(clickView);
   }

   @Override
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (1000 == requestCode) {
         this.onForwardResult(resultCode, data);
      }

   }

   @Override
   public void onBackClick() {
      this.submitAndFinish();
   }

   /**
    * If a request was issued, a progress indicator is shown and the activity finishes only from
    * the success callback, 200 ms after the progress is dismissed. On an error the progress is
    * dismissed, a toast is shown and the activity stays open. If nothing was issued and content
    * was not edited, it finishes at once. If content was edited but rejected as empty or too long,
    * it stays open so the toast or dialog is seen. The keyboard is hidden in every case.
    */
   public final void submitAndFinish() {
      if (this.submitChangesWith(new IToDoRecordListCallback() {
         @Override
         public void onResult(int errCode, byte[] responseData) {
            if (errCode != 0) {
               ToDoDetailActivity.this.dismissProgress();
               Logger3.error("ToDoDetailActivity", "OperateTodo err", errCode);
               ToastUtil2.showToast(WwUtil.getString(StringRes9.todo_operate_failed), 3);
            } else {
               // The response bytes are published on the event topic before the delayed finish is
               // scheduled.
               WwUtil.getEventCenter().sendEvent("topic_todo_content_modify_right", 0, 0, 0, responseData);
               Runnable r = new Runnable() {
                  @Override
                  public void run() {
                     ToDoDetailActivity.this.dismissProgress();
                     ToDoDetailActivity.this.finish();
                  }
               };
               ToDoDetailActivity.this.mHandler.postDelayed(r, 200L);
            }

         }
      })) {
         this.showProgress("", 10, 2000);
      } else if (!this.mIsModifyedContent) {
         this.finish();
      }

      WwUtil.hideKeyboard(this);
   }

   @Override
   public void onStart() {
      super.onStart();
   }

   @Override
   public void onCreate(Bundle savedInstancestate) {
      super.onCreate(savedInstancestate);
   }

   /**
    * Without a callback, operateTodo substitutes one that only logs errors.
    */
   public final boolean submitChanges() {
      return this.submitChangesWith(null);
   }

   /**
    * Content is checked only when its flag is set. Empty bytes give a toast, and more than 4000
    * decoded characters give a dialog; both return false without clearing any flag. When no flag
    * is set it also returns false. Otherwise the mask gets 4 for followers, 2 for content and 32
    * for the reminder, with 1 always added. For example, content plus reminder gives 2|32|1 = 35,
    * and followers alone give 4|1 = 5. True means the request was issued, not that it succeeded.
    */
   public final boolean submitChangesWith(final IToDoRecordListCallback callback) {
      int opType;
      if (this.mIsModifyedContent) {
         if (this.mRecord.content == null || this.mRecord.content.length <= 0) {
            ToastUtil2.showToast(WwUtil.getString(StringRes9.todo_content_empty), 3);
            return false;
         }

         String contentText = StringUtils3.bytesToUtf8String(this.mRecord.content);
         // The limit counts UTF-16 characters of the decoded text, not bytes.
         if (contentText != null && contentText.length() > 4000) {
            BaseDialogUtil.showNonCancelableDialog(this, null, WwUtil.formatString(StringRes9.todo_content_too_long, 4000), WwUtil.getString(StringRes9.dialog_button_known), null, null);
            return false;
         }
      }

      if (!this.mIsModifyedContent && !this.mIsModifyedUsers && !this.mIsModifyAlarm) {
         return false;
      } else {
         opType = 0;
         if (this.mIsModifyedUsers) {
            opType |= 4;
         }

         if (this.mIsModifyedContent) {
            opType |= 2;
         }

         if (this.mIsModifyAlarm) {
            opType |= 32;
         }

         this.operateTodo(opType | 1, callback);
         return true;
      }
   }

   /**
    * Called when the editor's focus changes. Here the more button is shown whenever the screen is
    * not read-only, with no follower check, and it uses the dark icon only for from type 1.
    */
   public final void refreshTopBarButtons() {
      this.mTopBar.setButton(1, this.mFromType != 1 && this.mFromType != 4 ? ResourceIds12.icon_topbar_back : ResourceIds12.icon_topbar_back_dark, 0);
      if (this.isReadOnlyMode()) {
         this.mTopBar.setButton(8, 0, 0);
         this.mTopBar.setButton(2, 0, StringRes9.todo_detail_readonly_title);
      } else {
         this.mTopBar.setButton(8, this.mFromType == 1 ? ResourceIds12.icon_topbar_more_dark : ResourceIds12.icon_topbar_more, 0);
         this.mTopBar.setButton(2, 0, StringRes9.todo_detail_title);
      }

   }

   /**
    * The Runnable is invoked directly with run(), so OperateTodo is called synchronously on the
    * caller's thread with the current in-memory mRecord, including every pending edit.
    */
   public final void operateTodo(final int op, final IToDoRecordListCallback callback) {
      (new Runnable() {
         @Override
         public void run() {
            if (callback == null) {
               ToDoDetailActivity.this.getToDoService().OperateTodo(op, ToDoDetailActivity.this.mRecord, new IToDoRecordListCallback() {
                  @Override
                  public void onResult(int errCode, byte[] byteTodoRecordList) {
                     if (errCode != 0) {
                        Logger3.error("ToDoDetailActivity", "OperateTodo err", errCode);
                     }

                  }
               });
            } else {
               ToDoDetailActivity.this.getToDoService().OperateTodo(op, ToDoDetailActivity.this.mRecord, callback);
            }

         }
      }).run();
   }

   /**
    * Resolves the service through the current profile on every call rather than caching it.
    */
   public final IToDoService getToDoService() {
      IToDoService todoService = Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
      return todoService;
   }

   /**
    * Returns a new list without every user whose remote id equals removeVid, so duplicates are
    * dropped as well. As a side effect it also replaces the helper's users with that list.
    */
   public final ArrayList<User> removeUserFromList(ArrayList<User> sourceList, long removeVid) {
      ArrayList<User> resultList = new ArrayList<>();

      for (User dst : sourceList) {
         if (dst.getRemoteId() != removeVid) {
            resultList.add(dst);
         }
      }

      this.mSelectUserHelper.setSelectedUsers(resultList);
      return resultList;
   }

   /**
    * Returns null for the creator even when the creator also appears among the followers.
    * Otherwise it returns the first follower entry whose vid matches the current account, whatever
    * its status.
    */
   public final WwTodo.Follower findCurrentFollower() {
      long curVid = MK.service(IAccount.class).getCurrentVid();
      if (this.isCreator()) {
         return null;
      } else {
         if (this.mRecord != null && this.mRecord.followerList != null && this.mRecord.followerList.followers != null && this.mRecord.followerList.followers.length > 0) {
            for (WwTodo.Follower follower : this.mRecord.followerList.followers) {
               if (follower.vid == curVid) {
                  return follower;
               }
            }
         }

         return null;
      }
   }

   public final boolean isCreator() {
      long curVid = MK.service(IAccount.class).getCurrentVid();
      return curVid == this.mRecord.creator;
   }

   /**
    * The creator always counts as a follower. Any other account counts if it has an entry of any
    * status, including 8.
    */
   public final boolean isFollower() {
      long curVid = MK.service(IAccount.class).getCurrentVid();
      if (this.isCreator()) {
         return true;
      } else {
         if (this.mRecord != null && this.mRecord.followerList != null && this.mRecord.followerList.followers != null && this.mRecord.followerList.followers.length > 0) {
            for (WwTodo.Follower follower : this.mRecord.followerList.followers) {
               if (follower.vid == curVid) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   /**
    * Handles the forward picker opened by shareTodoCard with request code 1000. Only RESULT_OK
    * (-1) proceeds. The card is rebuilt here rather than reused from shareTodoCard, so edits made
    * in between are included.
    */
   public final void onForwardResult(int resultCode, Intent data) {
      if (resultCode == -1) {
         SS.report(78503084, "forward_chat_indeed", 1);
         IMsgItem msg = this.buildForwardItem();
         int opType = ContactSelectRouter.get().getForwardOpTypeFromIntent(data);
         if (MessageManager.get().forwardMessageSingle(this, data, msg, false, opType)) {
            ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes9.forward_success), ResourceIds12.icon_toast_success);
         } else {
            ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes9.forward_failed), ResourceIds12.icon_toast_fail);
         }

      }
   }

   /**
    * Copies the content, creator, store id and doc share info into a card message; when mRecord is
    * null only the title is set. Message-sourced to-dos use the sponsor title, and all others use
    * the creator-name card title, encoded to UTF-8 bytes.
    */
   public final IMsgItem buildForwardItem() {
      WwTodoMsg.TodoCardMessage message = new WwTodoMsg.TodoCardMessage();
      if (this.mRecord != null) {
         message.content = this.mRecord.content;
         message.creator = this.mRecord.creator;
         message.storeid = this.mRecord.storeid;
         message.docShareInfo = this.mRecord.docShareInfo;
      }

      if (this.isFromMessage()) {
         // sponsorName is still empty if the sponsor lookup has not returned yet.
         message.title = StringUtils3.toUtf8BytesOrNull(WwUtil.formatString(StringRes9.todo_forward_title_sponsor, new Object[]{this.sponsorName}));
      } else {
         message.title = StringUtils3.toUtf8BytesOrNull(WwUtil.formatString(StringRes9.todo_forward_card_title, new Object[]{this.mCreatorName}));
      }

      Message wrapMsg = MessageManager.get().buildMessage(70, message);
      IMsgItem msg = MessageManager.get().buildTemp(wrapMsg);
      return msg;
   }

   public final void onAddRowBound() {
   }

   /**
    * Used as the title of the forward picker. The creator case uses a different string resource
    * from the card title built in buildForwardItem.
    */
   public String getForwardTitle() {
      if (this.isFromMessage()) {
         return WwUtil.formatString(StringRes9.todo_forward_title_sponsor, new Object[]{this.sponsorName});
      } else {
         return WwUtil.formatString(StringRes9.todo_forward_title_creator, new Object[]{this.mCreatorName});
      }
   }

   public final User findSelectedUser(long targetRemoteId) {
      List<User> users = this.mSelectUserHelper.getSelectedUsers();
      if (users != null && users.size() > 0) {
         for (User dst : users) {
            if (dst.getRemoteId() == targetRemoteId) {
               return dst;
            }
         }
      }

      return null;
   }

   /**
    * followerIdx is an adapter position; position 0 is the header, so follower i sits at position
    * i + 1 and the bounds check accepts 1 to size. The Follower objects in the adapter are the
    * same objects held in mRecord's array, so setting status 8 edits the record directly before it
    * is submitted. Reloading then drops that entry from the rows, and the user is also removed
    * from the helper. For example, with 3 followers, a long press on position 2 removes
    * followers.get(1).
    */
   public final void confirmRemoveFollower(final int followerIdx) {
      final BaseDialogUtil.ItemList itemList = new BaseDialogUtil.ItemList();
      itemList.addTextItem(WwUtil.getString(StringRes9.todo_remove_executor), new Runnable() {
         @Override
         public void run() {
            if (followerIdx >= 1 && followerIdx < ToDoDetailActivity.this.mAllcateUserAdapter.followers.size() + 1) {
               WwTodo.Follower dstFollower = ToDoDetailActivity.this.mAllcateUserAdapter.followers.get(followerIdx - 1);
               dstFollower.status = 8;
               SS.report(78503084, "remove_excutor", 1);
               ToDoDetailActivity.this.mIsModifyedUsers = true;
               if (ToDoDetailActivity.this.submitChanges()) {
                  ToDoDetailActivity.this.mIsModifyedUsers = false;
               }

               ToDoDetailActivity.this.mAllcateUserAdapter.loadFollowers(ToDoDetailActivity.this.mRecord);
               ToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
               ArrayList<User> users = new ArrayList<>();
               users.addAll(ToDoDetailActivity.this.mSelectUserHelper.getSelectedUsers());
               ToDoDetailActivity.this.removeUserFromList(users, dstFollower.vid);
            }

         }
      });
      // The dialog lists the item texts in order, and the clicked index runs the matching
      // Runnable.
      BaseDialogUtil.showStringListDialog(this, null, itemList.getItemTexts(), new DialogInterface.OnClickListener() {
         @Override
         public void onClick(DialogInterface dialog, int which) {
            itemList.runItem(which);
         }
      });
   }

   /**
    * The picker opens with the helper's current users preselected and keeps its multi-select bar
    * visible.
    */
   public CommonSelectFragment_CommonSelectParams buildSelectParams() {
      CommonSelectFragment_CommonSelectParams params = ToDoSelectUserHelper.createDefaultParams(-1L, this.mSelectUserHelper.getSelectedUsers());
      params.multiSelectViewState = SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal();
      return params;
   }

   /**
    * Reconciles mRecord's followers with the selected users. Each existing entry whose vid is not
    * selected is set to 8 and collected as removed. A selected entry that has bit 8 set is reset
    * to 2 and kept. Vids are removed from the set as entries are processed, so afterwards the set
    * holds only new vids, and each gets a new entry with status 2. The array is rebuilt with kept
    * and new entries first, in HashMap order, and removed entries last. For example, existing {A,
    * B} with selection {B, C} gives [B, C] in some order followed by [A], and the flag is set both
    * for A's removal and because C was not in the initial ids.
    */
   public final void syncFollowers(ArrayList<User> resultList) {
      HashSet<Long> remoteIds = new HashSet<>();

      for (User user : resultList) {
         remoteIds.add(user.getRemoteId());
      }

      ArrayList<WwTodo.Follower> removeFollowers = new ArrayList<>();
      HashMap<Long, WwTodo.Follower> dstFollowers = new HashMap<>();
      WwTodo.Follower[] followers = null;
      if (this.mRecord != null && this.mRecord.followerList != null && this.mRecord.followerList.followers != null) {
         followers = this.mRecord.followerList.followers;
      }

      if (followers != null) {
         for (WwTodo.Follower dstFollower : followers) {
            // A second entry for the same vid reaches this branch after the first has taken the
            // vid out of the set, so it is marked removed. An entry already at 8 that stays
            // unselected is collected again and also sets the flag.
            if (!remoteIds.contains(dstFollower.vid)) {
               dstFollower.status = 8;
               removeFollowers.add(dstFollower);
               this.mIsModifyedUsers = true;
               SS.report(78503084, "remove_excutor", 1);
            } else {
               if ((dstFollower.status & 8) > 0) {
                  dstFollower.status = 2;
               }

               dstFollowers.put(dstFollower.vid, dstFollower);
            }

            remoteIds.remove(dstFollower.vid);
         }
      }

      for (Long remoteId : remoteIds) {
         WwTodo.Follower newFollower = new WwTodo.Follower();
         newFollower.vid = remoteId;
         newFollower.status = 2;
         dstFollowers.put(remoteId, newFollower);
      }

      if (this.mRecord.followerList == null) {
         this.mRecord.followerList = new WwTodo.FollowerList();
      }

      this.mRecord.followerList.followers = new WwTodo.Follower[dstFollowers.size() + removeFollowers.size()];
      int index = 0;

      for (WwTodo.Follower follower : dstFollowers.values()) {
         this.mRecord.followerList.followers[index++] = follower;
         if (!this.mInitAllocatedIds.contains(follower.vid)) {
            this.mIsModifyedUsers = true;
         }
      }

      // removed followers are kept at the end with status 8
      if (removeFollowers.size() > 0) {
         for (WwTodo.Follower follower : removeFollowers) {
            follower.status = 8;
            this.mRecord.followerList.followers[index++] = follower;
         }

         this.mIsModifyedUsers = true;
      }

   }

   public final void openContactPicker() {
      this.openContactPickerWithCallback(null);
   }

   /**
    * Starts the contact picker; a cancelled selection changes nothing. On confirm, picking fewer
    * users than the initial snapshot sets the follower flag. The current account is removed from
    * the chosen users, so it never becomes a follower, and the callback receives that filtered
    * list. A null conversion or an empty selection leaves an empty list, so syncFollowers marks
    * every existing follower removed. The "@" mention path also goes through here, so choosing
    * people to mention changes the follower list and submits it.
    */
   public final void openContactPickerWithCallback(final ToDoCreateSuperFragment.SelectedUsersCallback callback) {
      startActivity(ContactSelectRouter.get().obtainIntent(this, this.buildSelectParams(), new ContactSelectCallback2() {
         @Override
         public void onSelectReulst(Activity activity, boolean selectCanceled, IContactItem[] selectedItems) {
            if (!selectCanceled) {
               ToDoDetailActivity.this.mTempSelectItems = selectedItems;
               if (selectedItems != null && selectedItems.length < ToDoDetailActivity.this.mInitAllocatedIds.size()) {
                  ToDoDetailActivity.this.mIsModifyedUsers = true;
               }

               ArrayList<User> users = new ArrayList<>();
               if (selectedItems != null && selectedItems.length != 0) {
                  ArrayList items = ContactNavigator.get().toArray_ContactItem(selectedItems, ContactItemMapper.CONTACT_ITEM_TO_USER);
                  if (items == null) {
                     ToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(new ArrayList<>());
                  } else {
                     users = ToDoDetailActivity.this.removeUserFromList(items, MK.service(IAccount.class).getCurrentVid());
                     if (callback != null) {
                        callback.onSelected(users);
                     }
                  }
               } else {
                  ToDoDetailActivity.this.mSelectUserHelper.setSelectedUsers(new ArrayList<>());
                  users = new ArrayList<>();
               }

               ToDoDetailActivity.this.syncFollowers(users);
               ToDoDetailActivity.this.mAllcateUserAdapter.loadFollowers(ToDoDetailActivity.this.mRecord);
               ToDoDetailActivity.this.mAllcateUserAdapter.notifyDataSetChanged();
               if (ToDoDetailActivity.this.submitChangesWith(new IToDoRecordListCallback() {
                  @Override
                  public void onResult(int errCode, byte[] operateTodoId) {
                     // The event is sent whatever errCode the service returns.
                     WwUtil.getEventCenter().sendEvent("topic_todo_content_modify_right", 0, 0, 0, operateTodoId);
                  }
               })) {
                  ToDoDetailActivity.this.mIsModifyedUsers = false;
               }

            }
         }
      }));
   }

   /**
    * Opened from menu item 1. onChooseComplete collects the user-type items (type 1) into an array
    * and returns false. onItemChoose fills the candidate list from the active followers, and adds
    * the creator when the viewer is not the creator and the to-do is not from a message. Lookup
    * errors are only logged, and resultListener is not called in that case.
    */
   public final void openExecutorPicker() {
      final CommonChooseParams params = new CommonChooseParams();
      params.title = WwUtil.getString(StringRes9.todo_choose_members_title);
      params.isMultiSelectMode = true;
      params.isShowAllSelectBtn = true;
      params.confirmBtnTextNormal = StringRes9.common_confirm;
      params.confirmBtnTextWithCount = StringRes9.common_confirm_with_count;
      startActivity(MK.service(ICommonChoose.class).obtainIntent(this, params, new CommonChooseCallback<ContactChooseItem>() {
         @Override
         public boolean onChooseComplete(Activity activity, boolean isCancel, boolean isDataChanged, List<ContactChooseItem> selectDataList) {
            Logger3.info("ToDoDetailActivity", "onSelectReulst()", new Object[]{isCancel, isDataChanged, WwUtil.sizeOf(selectDataList)});
            if (WwUtil.sizeOf(selectDataList) <= 0) {
               Logger3.error("ToDoDetailActivity", "startGrpConv2 select null item");
            }

            ArrayList<User> users = new ArrayList<>();

            for (ContactChooseItem chooseItem : selectDataList) {
               IContactItem item = chooseItem.getContactItem();
               if (item != null && item.getType() == 1) {
                  users.add(item.getUser());
               }
            }

            Logger3.info("ToDoDetailActivity", "startGrpConv2 begin. ", new Object[]{WwUtil.sizeOf(users)});
            if (WwUtil.sizeOf(users) > 0) {
               User[] arrUser = (User[])users.toArray(new User[users.size()]);
            }

            return false;
         }

         @Override
         public void onItemChoose(final ContactChooseItem createItem, List<ContactChooseItem> changeData, List<ContactChooseItem> existedData, int dataPageNo, final ChooseResultListener<ContactChooseItem> resultListener) {
            ArrayList<WwTodo.Follower> followers = ToDoDetailActivity.this.mAllcateUserAdapter.followers;
            // A non-creator gets one extra slot for the creator. When the to-do comes from a
            // message that slot is never written and stays 0.
            long[] vids = new long[ToDoDetailActivity.this.isCreator() ? followers.size() : followers.size() + 1];
            int count = 0;
            Iterator<WwTodo.Follower> iterator = followers.iterator();

            while (iterator.hasNext()) {
               vids[count] = iterator.next().vid;
               count++;
            }

            if (!ToDoDetailActivity.this.isCreator() && !ToDoDetailActivity.this.isFromMessage()) {
               vids[count] = ToDoDetailActivity.this.mRecord.creator;
            }

            UserManagerProvider.getUserManager().getUserByIdWithScene(vids, 4, 0L, new IGetUserByIdCallback() {
               @Override
               public void onResult(int errCode, User[] users) {
                  if (errCode == 0 && users != null && users.length >= 1) {
                     ArrayList<User> outlineUsers = new ArrayList<>();

                     for (User user : users) {
                        outlineUsers.add(user);
                     }

                     ArrayList contactItems = ContactNavigator.get().toArray_ContactItem(outlineUsers, ContactItemMapper.USER_TO_CONTACT_ITEM);
                     IContactItem[] contactItemsTemp = (IContactItem[])contactItems.toArray(new IContactItem[contactItems.size()]);
                     List dataList = new ArrayList<>();

                     for (IContactItem dstContactItem : contactItemsTemp) {
                        ContactChooseItemData chooseItem = new ContactChooseItemData(dstContactItem);
                        chooseItem.setItemType(0);
                        // The viewer's own entry is shown preselected and disabled, so it can't be
                        // deselected.
                        if (dstContactItem.getType() == 1 && dstContactItem.getItemId() == MK.service(IAccount.class).getVid()) {
                           chooseItem.setSelected(true);
                           chooseItem.setDisabled(true);
                        }

                        dataList.add(chooseItem);
                     }

                     // Candidates are sorted A to Z, and index titles are built from the sorted
                     // list before being handed back.
                     List sortedList = MK.service(ICommonChoose.class).sortByAZComparator(dataList);
                     List groupNameList = MK.service(ICommonChoose.class).buildIndexTitles(sortedList);
                     resultListener.onChooseResult(0, createItem, sortedList, null, false, params.isShowAllSelectBtn, groupNameList);
                  } else {
                     Logger3.error("ToDoDetailActivity", "getUserByIdWithScene startGrpConv error", errCode);
                  }

               }
            });
         }

         @Override
         public boolean onItemSelect(Activity activity, ContactChooseItem createItem, boolean isCancel, List<ContactChooseItem> selectDataList, List<ContactChooseItem> changedDataLis) {
            return false;
         }
      }));
   }

   /**
    * Null-safe on mRecord and fromInfo. Only message type 2 counts as coming from a message.
    */
   public final boolean isFromMessage() {
      return this.mRecord != null && this.mRecord.fromInfo != null && this.mRecord.fromInfo.msgType == 2;
   }

   /**
    * Opens the picker in its reminder state only when a reminder timestamp is already set.
    */
   public final void refreshRemindPicker() {
      if (this.isRemindSupported()) {
         this.configureDatePicker(this.mRecord.remindTimeStamp > 0);
      }
   }

   /**
    * Accepts 0, which clears the reminder, or a time not earlier than now; past times are ignored
    * silently. The value is stored in whole seconds, so 90,500 ms becomes 90, and nothing happens
    * if the stored second value is unchanged. After submitting, the adapter refresh rebinds the
    * header so the reminder row shows the new time.
    */
   public final void updateRemindTime(long dateTime) {
      if (DatePickerHelper.isNotEarlierThanNow(dateTime) || dateTime == 0L) {
         int remindTime = this.mRecord.remindTimeStamp;
         if (remindTime != (int)(dateTime / 1000L)) {
            this.mRecord.remindTimeStamp = (int)(dateTime / 1000L);
            this.mIsModifyAlarm = true;
            if (this.submitChanges()) {
               this.mIsModifyAlarm = false;
            }

            this.mAllcateUserAdapter.notifyDataSetChanged();
         }
      }
   }

   /**
    * A click opens the contact detail for the follower at adapterPos − 1, but only once its User
    * has been loaded.
    */
   public class ToDoDetailFollowerViewHolder extends RecyclerView.ViewHolder {
      public PhotoImageView avatar;
      public ConfigurableTextView nameText;
      public ConfigurableTextView statusText;
      public View rootView;
      public View topDivider;
      public View bottomDivider;

      public ToDoDetailFollowerViewHolder(View itemView) {
         super(itemView);
         if (itemView != null) {
            this.rootView = itemView;
            this.avatar = (PhotoImageView)SuperActivity.findViewById(itemView, ViewIds10.follower_avatar);
            this.nameText = (ConfigurableTextView)SuperActivity.findViewById(itemView, ViewIds10.follower_name);
            this.statusText = (ConfigurableTextView)SuperActivity.findViewById(itemView, ViewIds10.follower_status);
            this.topDivider = SuperActivity.findViewById(itemView, ViewIds10.follower_top_divider);
            this.bottomDivider = SuperActivity.findViewById(itemView, ViewIds10.follower_bottom_divider);
            this.rootView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  int adapterPos = ToDoDetailFollowerViewHolder.this.getAdapterPosition();
                  // Position 0 is the header. getAdapterPosition returns -1 while a layout is
                  // pending, and the >= 1 check rejects that too.
                  if (ToDoDetailActivity.this.mAllcateUserAdapter.followers != null && ToDoDetailActivity.this.mAllcateUserAdapter.followers.size() + 1 > adapterPos && adapterPos >= 1) {
                     WwTodo.Follower follower = ToDoDetailActivity.this.mAllcateUserAdapter.followers.get(adapterPos - 1);
                     User selectedUser = ToDoDetailActivity.this.findSelectedUser(follower.vid);
                     if (selectedUser != null) {
                        try {
                           ContactNavigator.get().startContactDetailActivity(ToDoDetailActivity.this, selectedUser, new UserSceneType(4, 0L));
                        } catch (Throwable e) {
                           Logger3.error("ToDoDetailActivity", "navToCustomerServiceProfile err:", e);
                        }
                     }
                  }

               }
            });
            // Whether long-press removal is available is decided once when the holder is created,
            // from the creator and read-only state at that moment.
            if (ToDoDetailActivity.this.isCreator() && !ToDoDetailActivity.this.isReadOnlyMode()) {
               this.rootView.setOnLongClickListener(new View.OnLongClickListener() {
                  @Override
                  public boolean onLongClick(View v) {
                     if (ToDoDetailActivity.this.mAllcateUserAdapter.followers == null) {
                        return false;
                     } else {
                        ToDoDetailActivity.this.confirmRemoveFollower(ToDoDetailFollowerViewHolder.this.getAdapterPosition());
                        return true;
                     }
                  }
               });
            }

         }
      }
   }

   /**
    * Only from type 1 gets the dark background; from type 4 uses the light one here. A missing
    * helper skips the show.
    */
   public final void configureDatePicker(boolean shouldShowRemind) {
      Integer bgColor = WwUtil.getColor(this.mFromType == 1 ? ResourceIds10.topbar_background_dark : ResourceIds10.topbar_background);
      Integer textColor = this.mFromType == 1 ? 0 : -14865344;
      if (this.mDatePickerHelper != null) {
         this.mDatePickerHelper.show(shouldShowRemind, bgColor, textColor, 0);
      }

   }

   /**
    * Read-only mode builds nothing; the more button is hidden in that mode, so the top bar does
    * not reach showDropdownMenu. Items are rebuilt on every show. Id 0 shares the card, and id 1
    * opens the executor picker and is offered only while at least one active follower exists.
    */
   public final void buildDropdownMenu() {
      if (this.isReadOnlyMode()) {
         return;
      }

      boolean isDarkStyle = this.mFromType == 1;
      // On SDK 26 and above the menu is recreated on every show; below that it is created
      // once and reused.
      if (this.mDropdownMenu == null || WwUtil.getSdkVersion() >= 26) {
         this.mDropdownMenu = new DropdownMenu(this, this.getResources().getDimensionPixelSize(DimenRes8.dropdown_menu_width));

         this.mDropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               Logger3.debug("ToDoDetailActivity", "onItemClick", new Object[]{position, id});
               // The item's id, not its position, selects the action, so the mapping holds even
               // when the group-chat item is absent.
               int actionId = (int)id;
               switch(actionId) {
               case 0:
                  ToDoDetailActivity.this.shareTodoCard();
                  break;
               case 1:
                  ToDoDetailActivity.this.openExecutorPicker();
               }

            }
         });
      }

      List<DropdownMenu.ItemData> itemDatas = new ArrayList<>();
      itemDatas.add(new DropdownMenu.ItemData(isDarkStyle ? ResourceIds12.icon_menu_share_dark : ResourceIds12.icon_menu_share, WwUtil.getString(StringRes9.todo_menu_share), 0));
      if (this.mAllcateUserAdapter.followers.size() >= 1) {
         itemDatas.add(new DropdownMenu.ItemData(isDarkStyle ? ResourceIds12.icon_menu_group_chat_dark : ResourceIds12.icon_menu_group_chat, WwUtil.getString(StringRes9.todo_menu_group_chat), 1));
      }

      this.mDropdownMenu.setData(itemDatas);
   }

   public final void showDropdownMenu(View v) {
      this.buildDropdownMenu();
      this.mDropdownMenu.show(v);
   }

   public final boolean isRemindSupported() {
      return true;
   }

   /**
    * The built card is stored as the message to forward. Request code 1000 matches the check in
    * onActivityResult.
    */
   public final void shareTodoCard() {
      MessageManager.get().setForwardMessage(this.buildForwardItem());
      ContactSelectRouter.get().openSelectForMsgForwardSurpportMulti(this, 1000, 1, 0L, 0L, null, null, this.getForwardTitle(), null);
   }

   /**
    * Position 0 is the header and positions 1 to n are followers. followers is null until
    * loadFollowers runs, and getItemCount allows for that.
    */
   public class ToDoDetailFollowerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
      public ArrayList<WwTodo.Follower> followers = null;
      public int viewTypeHeader = 1;
      public int viewTypeFollower = 2;

      ToDoDetailFollowerAdapter() {
      }

      /**
       * Rebuilds the list from the record and skips only entries whose status is exactly 8.
       * Entries with bit 4 come first, then entries with bit 2, then the rest, each group sorted
       * by update time with the newest first. For example, A(4, t5), B(2, t9), C(1, t7) and D(6,
       * t3) give A, D, B, C. The list holds the record's own Follower objects, so status changes
       * made through it reach mRecord.
       */
      public void loadFollowers(WwTodo.TodoRecord record) {
         this.followers = new ArrayList<>();
         if (record.followerList != null && record.followerList.followers != null && record.followerList.followers.length > 0) {
            ArrayList<Pair<WwTodo.Follower, Integer>> finishList = new ArrayList<>();
            ArrayList<Pair<WwTodo.Follower, Integer>> ignoreList = new ArrayList<>();
            ArrayList<Pair<WwTodo.Follower, Integer>> executorList = new ArrayList<>();

            for(int i = 0; i < record.followerList.followers.length; ++i) {
               if (record.followerList.followers[i].status != 8) {
                  if ((record.followerList.followers[i].status & 4) > 0) {
                     finishList.add(new Pair(record.followerList.followers[i], record.followerList.followers[i].updatetime));
                  } else if ((record.followerList.followers[i].status & 2) > 0) {
                     ignoreList.add(new Pair(record.followerList.followers[i], record.followerList.followers[i].updatetime));
                  } else {
                     executorList.add(new Pair(record.followerList.followers[i], record.followerList.followers[i].updatetime));
                  }
               }
            }

            // newest update time first
            Collections.sort(finishList, new Comparator<Pair<WwTodo.Follower, Integer>>() {
               @Override
               public int compare(Pair<WwTodo.Follower, Integer> dataOne, Pair<WwTodo.Follower, Integer> dataTwo) {
                  // Equal update times compare as 0, and Collections.sort is stable, so ties keep
                  // their order from the record's array.
                  if (dataOne != dataTwo && dataOne.second.intValue() != dataTwo.second.intValue()) {
                     return (Integer)dataOne.second > (Integer)dataTwo.second ? -1 : 1;
                  } else {
                     return 0;
                  }
               }
            });
            Collections.sort(ignoreList, new Comparator<Pair<WwTodo.Follower, Integer>>() {
               @Override
               public int compare(Pair<WwTodo.Follower, Integer> dataOne, Pair<WwTodo.Follower, Integer> dataTwo) {
                  if (dataOne != dataTwo && dataOne.second.intValue() != dataTwo.second.intValue()) {
                     return (Integer)dataOne.second > (Integer)dataTwo.second ? -1 : 1;
                  } else {
                     return 0;
                  }
               }
            });
            Collections.sort(executorList, new Comparator<Pair<WwTodo.Follower, Integer>>() {
               @Override
               public int compare(Pair<WwTodo.Follower, Integer> dataOne, Pair<WwTodo.Follower, Integer> dataTwo) {
                  if (dataOne != dataTwo && dataOne.second.intValue() != dataTwo.second.intValue()) {
                     return (Integer)dataOne.second > (Integer)dataTwo.second ? -1 : 1;
                  } else {
                     return 0;
                  }
               }
            });
            Iterator<Pair<WwTodo.Follower, Integer>> iterator = finishList.iterator();

            Pair<WwTodo.Follower, Integer> follower;
            while(iterator.hasNext()) {
               follower = iterator.next();
               this.followers.add(follower.first);
            }

            iterator = ignoreList.iterator();

            while(iterator.hasNext()) {
               follower = iterator.next();
               this.followers.add(follower.first);
            }

            iterator = executorList.iterator();

            while(iterator.hasNext()) {
               follower = iterator.next();
               this.followers.add(follower.first);
            }
         }

      }

      @Override
      public int getItemCount() {
         return this.followers == null ? 1 : this.followers.size() + 1;
      }

      @Override
      public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
         // A header rebind refreshes only the executor count and the reminder row; the content,
         // source and executor rows are set up once in the holder's constructor.
         if (position == 0) {
            this.bindHeaderViewHolder((ToDoDetailInfoViewHolder)vh);
         } else {
            this.bindFollowerViewHolder((ToDoDetailFollowerViewHolder)vh, position);
         }

      }

      public void bindHeaderViewHolder(ToDoDetailInfoViewHolder vh) {
         if (vh == null) {
            return;
         }

         vh.bindRowsOnRebind();
      }

      public void bindFollowerViewHolder(ToDoDetailFollowerViewHolder vh, int position) {
         if (position >= 0 && position < this.followers.size() + 1) {
            if (vh != null) {
               if (position <= 0 || position >= this.followers.size() + 1) {
                  ToDoDetailActivity.this.onAddRowBound();
               } else {
                  // The last row is detected against getItemCount, and the bottom divider is asked
                  // for only on the first follower row when the viewer is the creator.
                  ToDoDetailActivity.this.bindFollowerItem(vh, this.followers.get(position - 1), position == this.getItemCount() - 1, position == 1 && ToDoDetailActivity.this.isCreator());
               }

            }
         }
      }

      @Override
      public int getItemViewType(int position) {
         return position == 0 ? this.viewTypeHeader : this.viewTypeFollower;
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         // The view type from getItemViewType decides which layout and holder are created; an
         // unknown type returns null.
         if (viewType == this.viewTypeFollower) {
            View view = LayoutInflater.from(ToDoDetailActivity.this).inflate(ResourceIds17.todo_follower_item, null);
            return ToDoDetailActivity.this.new ToDoDetailFollowerViewHolder(view);
         } else {
            if (viewType == this.viewTypeHeader) {
               View view = LayoutInflater.from(ToDoDetailActivity.this).inflate(ResourceIds17.todo_detail_header, null);
               return ToDoDetailActivity.this.new ToDoDetailInfoViewHolder(view);
            } else {
               return null;
            }
         }
      }
   }

   /**
    * The constructor binds every header row once, in order. It also calls initDatePicker again,
    * which replaces the activity's picker helper each time a header holder is created.
    */
   public class ToDoDetailInfoViewHolder extends RecyclerView.ViewHolder {
      public View contentRow;
      public View creatorRow;
      public PhotoImageView creatorAvatar;
      public TextView creatorNameText;
      public MessageItemTextView contentText;
      public WwEmojiconEditText contentEdit;
      public MessageItemTextView contentLinkText;
      public View editRow;
      public View editHint;
      public View remindRow;
      public View docRow;
      public CommonItemView remindItem;
      public CommonItemView executorItem;
      public View executorDivider;
      public CommonItemView docItem;

      public ToDoDetailInfoViewHolder(View itemView) {
         super(itemView);
         if (itemView != null) {
            this.contentRow = itemView.findViewById(ViewIds10.content_row);
            this.creatorRow = itemView.findViewById(ViewIds10.creator_row);
            this.creatorAvatar = (PhotoImageView)itemView.findViewById(ViewIds10.creator_avatar);
            this.creatorNameText = (TextView)itemView.findViewById(ViewIds10.creator_name);
            this.contentText = (MessageItemTextView)itemView.findViewById(ViewIds10.content_text);
            this.contentEdit = (WwEmojiconEditText)itemView.findViewById(ViewIds10.content_edit);
            this.contentLinkText = (MessageItemTextView)itemView.findViewById(ViewIds10.content_link_text);
            this.editHint = itemView.findViewById(ViewIds10.edit_hint);
            this.editRow = itemView.findViewById(ViewIds10.edit_row);
            this.docRow = itemView.findViewById(ViewIds10.doc_row);
            this.docItem = (CommonItemView)itemView.findViewById(ViewIds10.doc_item);
            this.remindRow = itemView.findViewById(ViewIds10.remind_row);
            this.remindItem = (CommonItemView)itemView.findViewById(ViewIds10.remind_item);
            this.executorItem = (CommonItemView)itemView.findViewById(ViewIds10.executor_item);
            // The executor row's own divider stays off; executorDivider is a separate view that
            // bindExecutorRow controls.
            this.executorItem.setDividerVisible(false);
            this.executorDivider = itemView.findViewById(ViewIds10.executor_divider);
            this.bindContentRow();
            this.bindDocAndLocateRow();
            this.bindExecutorRow();
            ToDoDetailActivity.this.initDatePicker();
            this.bindDocRow();
            this.bindExecutorCount();
            this.bindRemindRow();
         }
      }

      public void bindRowsOnRebind() {
         this.bindExecutorCount();
         this.bindRemindRow();
      }

      public final void bindRemindRow() {
         this.remindItem.setTitleColor(WwUtil.getColor(ResourceIds10.remind_title_color));
         if (ToDoDetailActivity.this.mRecord.remindTimeStamp > 0) {
            // The stored value is in seconds. Casting to long before multiplying by 1000 keeps the
            // result from overflowing int; for example, 90 becomes 90,000 ms.
            String timeInfo = DateUtil2.formatChatTime((long)ToDoDetailActivity.this.mRecord.remindTimeStamp * 1000L, false, true, true, false);
            this.remindItem.setRightText(timeInfo);
            this.remindItem.setTitle(WwUtil.getString(StringRes9.todo_remind_title));
         } else {
            this.remindItem.setRightText("");
            this.remindItem.setTitle(WwUtil.getString(StringRes9.todo_remind_title));
         }

      }

      /**
       * The row starts hidden and is shown for three cases. A message-sourced to-do shows its
       * document. A creator's to-do with a message id shows the source chat. A creator's to-do
       * with createSource 1 shows a fixed, non-clickable label. Any other viewer or record leaves
       * the row hidden.
       */
      public final void bindDocAndLocateRow() {
         this.docRow.setVisibility(8);
         if (ToDoDetailActivity.this.isFromMessage()) {
            this.docRow.setVisibility(0);
            this.docItem.setContentInfo(WwUtil.getString(StringRes9.todo_source_label));
            this.docItem.setButtonOne(ToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.icon_arrow_right));

            try {
               // extraBuf is parsed as doc info. If that fails, the exception is logged and the
               // row stays visible with its label and arrow, but with no name and no click
               // handler.
               final WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(ToDoDetailActivity.this.mRecord.extraBuf);
               // U+FFFD replacement characters are stripped from the document name before it is
               // shown.
               this.docItem.setButtonTwo(StringUtil3.toStringSafe(docInfo.docName).replaceAll("\ufffd", ""));
               this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0F));
               String shareCode = DocTypeManager.get().getTnctDocUtil().getMailDocUrlShareCode(StringUtil3.toStringSafe(docInfo.docUrl));
               TcntDocService2.getService().GetDocFastJumpUrlForPrepareForSaas(null, shareCode, null);
               this.docItem.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     String docUrl = StringUtil3.toStringSafe(docInfo.docUrl) + "&todoId=" + ToDoDetailActivity.this.mRecord.storeid;
                     DocTypeManager.get().openDoc(docUrl, 0L, ToDoDetailActivity.this);
                  }
               });
            } catch (Exception e) {
               Logger3.info("ToDoDetailActivity", e);
            }

         } else if (ToDoDetailActivity.this.isCreator()) {
            if (ToDoDetailActivity.this.mRecord.msgid > 0L) {
               this.docRow.setVisibility(0);
               if (ToDoDetailActivity.this.isReadOnlyMode()) {
                  this.docItem.setButtonOne(null);
               } else {
                  this.docItem.setButtonOne(ToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.icon_arrow_right));
               }

               try {
                  // The lookup is asynchronous. Its result is posted to the main handler, because
                  // the callback updates views.
                  MessageManager.get().pickMessage(0L, ToDoDetailActivity.this.mRecord.msgid, new IPickMessageCallback() {
                     @Override
                     public void onResult(final int err, final Message message) {
                        Runnable r = new Runnable() {
                           @Override
                           public void run() {
                              if (err != 0) {
                                 Logger3.error("ToDoDetailActivity", "initLocateMsg onResult", err);
                                 // When the message can't be fetched, the stored source name is
                                 // shown with no arrow, provided fromInfo has a non-empty name.
                                 if (ToDoDetailActivity.this.mRecord.fromInfo != null && ToDoDetailActivity.this.mRecord.fromInfo.name.length > 0) {
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonOne(null);
                                    ToDoDetailInfoViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.todo_source_chat_label));
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0F));
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonTwo(StringUtils3.bytesToUtf8String(ToDoDetailActivity.this.mRecord.fromInfo.name));
                                 }

                                 return;
                              }

                              final ConversationItem2 item = ConversationManager2.get().getConversationItemByRemoteId(message.getInfo().conversationId);
                              if (item != null) {
                                 // A single chat with oneself shows a fixed label; every other
                                 // conversation shows its own title.
                                 if (item.getConversationType() == 1 && item.isSelfChat()) {
                                    ToDoDetailInfoViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.todo_source_label));
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonTwo(WwUtil.getString(StringRes9.todo_source_single_chat));
                                 } else {
                                    ToDoDetailInfoViewHolder.this.docItem.setContentInfo(WwUtil.getString(StringRes9.todo_source_chat_label));
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonTwoMaxWidth(WwUtil.dip2px(200.0F));
                                    ToDoDetailInfoViewHolder.this.docItem.setButtonTwo(item.getTitle());
                                 }

                                 ToDoDetailActivity.this.mCanJumpGrpConvId = item.getLocalId();
                                 ToDoDetailInfoViewHolder.this.docItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                       if (!ToDoDetailActivity.this.isReadOnlyMode()) {
                                          // The conversation counts as reachable if the user is
                                          // still in the group, or if it has been neither
                                          // dismissed nor quit. Otherwise a dialog says it is
                                          // unavailable. Read-only mode ignores the click.
                                          if (item.isSelfInGroup() || !item.isDismissed() && !item.isQuit()) {
                                             SS.report(78503084, "back_to_chat", 1);
                                          } else {
                                             BaseDialogUtil.showSimpleMessageDialog(ToDoDetailActivity.this, null, WwUtil.getString(StringRes9.todo_conversation_unavailable), WwUtil.getString(StringRes9.common_confirm), null);
                                          }
                                       }
                                    }
                                 });
                              }

                           }
                        };
                        ToDoDetailActivity.this.mHandler.post(r);
                     }
                  });
               } catch (Throwable e) {
                  Logger3.error("ToDoDetailActivity", "initLocateMsg pickmessage err", e.getMessage());
               }
            } else if (ToDoDetailActivity.this.mRecord.createSource == 1L) {
               this.docRow.setVisibility(0);
               this.docItem.setContentInfo(WwUtil.getString(StringRes9.todo_source_label));
               this.docItem.setButtonTwo(WwUtil.getString(StringRes9.todo_source_other));
               this.docItem.setButtonOne(null);
               this.docItem.setClickable(false);
            }

         }
      }

      /**
       * Returns true for a null list, an empty array, or when no follower has bit 1, 2 or 4 set.
       * For example, statuses [8, 16] give true and [8, 2] give false.
       */
      public final boolean isFollowerListEmpty(WwTodo.FollowerList followerList) {
         if (followerList == null) {
            return true;
         } else if (followerList.followers != null && followerList.followers.length > 0) {
            boolean ret = true;

            for (WwTodo.Follower tempFollower : followerList.followers) {
               if ((tempFollower.status & 2) > 0 || (tempFollower.status & 1) > 0 || (tempFollower.status & 4) > 0) {
                  ret = false;
                  break;
               }
            }

            return ret;
         } else {
            return true;
         }
      }

      public final void bindExecutorRow() {
         if (ToDoDetailActivity.this.isReadOnlyMode() && (ToDoDetailActivity.this.mRecord.followerList == null || ToDoDetailActivity.this.mRecord.followerList.followers == null || ToDoDetailActivity.this.mRecord.followerList.followers.length <= 0 || this.isFollowerListEmpty(ToDoDetailActivity.this.mRecord.followerList))) {
            this.executorItem.setVisibility(8);
            this.executorDivider.setVisibility(8);
         } else {
            this.executorItem.setVisibility(0);
            ToDoDetailActivity.this.mAllocatedContacts.setVisibility(0);
            this.executorItem.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                  if (!ToDoDetailActivity.this.isReadOnlyMode()) {
                     if (ToDoDetailActivity.this.mRecord.todoStatus == 1) {
                        ToastUtil2.showToast(WwUtil.getString(StringRes9.todo_already_done_tip), 3);
                     } else if (ToDoDetailActivity.this.isCreator()) {
                        ToDoDetailActivity.this.openContactPicker();
                     }
                  }

               }
            });
         }

      }

      /**
       * Configures the reminder row. It is hidden for non-followers. In from type 4 it is also
       * hidden for a non-creator whose own entry has bit 8, 16 or 1 set. In read-only mode it has
       * no arrow and is hidden when no reminder is set. Otherwise a click opens the reminder
       * picker.
       */
      public final void bindDocRow() {
         if (!ToDoDetailActivity.this.isFollower()) {
            this.remindRow.setVisibility(8);
         } else {
            WwTodo.Follower follower = ToDoDetailActivity.this.findCurrentFollower();
            if (follower != null && ToDoDetailActivity.this.mFromType == 4 && ((follower.status & 8) > 0 || (follower.status & 16) > 0 || (follower.status & 1) > 0)) {
               this.remindRow.setVisibility(8);
            } else {
               this.remindRow.setVisibility(0);
               this.bindRemindRow();
               if (ToDoDetailActivity.this.isReadOnlyMode()) {
                  this.remindItem.setButtonOne(null);
                  if (ToDoDetailActivity.this.mRecord.remindTimeStamp <= 0) {
                     this.remindRow.setVisibility(8);
                  }
               } else {
                  this.remindItem.setButtonOne(WwUtil.getDrawable(ResourceIds12.icon_arrow_right));
                  this.remindItem.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                        ToDoDetailActivity.this.refreshRemindPicker();
                     }
                  });
               }
            }
         }
      }

      public final void bindContentRow() {
         if (ToDoDetailActivity.this.isCreator() && ToDoDetailActivity.this.mRecord.todoStatus != 1) {
            ToDoDetailActivity.this.mOldContent = StringUtils3.bytesToUtf8String(ToDoDetailActivity.this.mRecord.content);
            this.contentRow.setVisibility(8);
            this.editRow.setVisibility(0);
            // Action id 6 is EditorInfo.IME_ACTION_DONE, labelled "ok".
            this.contentEdit.setImeActionLabel("ok", 6);
            if (ToDoDetailActivity.this.isReadOnlyMode()) {
               this.contentEdit.setFocusable(false);
               this.editHint.setVisibility(0);
               this.contentLinkText.setAutoLinkMaskCompat(7);
               SpannableStringBuilder sb = new SpannableStringBuilder(ToDoDetailActivity.this.mOldContent);
               this.contentLinkText.setText(sb);
            } else {
               // The text is seeded before the watcher is added, so loading the existing content
               // does not mark it as modified.
               this.contentEdit.setText(ToDoDetailActivity.this.mOldContent);
               this.contentEdit.addTextChangedListener(new TextWatcher() {
                  @Override
                  public void onTextChanged(CharSequence s, final int start, int before, final int count) {
                     if (s != null) {
                        final String text = s.toString();
                        // typing "@" opens the contact picker and inserts the chosen names
                        if (before == 0 && text != null && text.length() >= start + count && text.substring(start, start + count).equals("@")) {
                           ToDoDetailActivity.this.openContactPickerWithCallback(new ToDoCreateSuperFragment.SelectedUsersCallback() {
                              @Override
                              public void onSelected(ArrayList<User> users) {
                                 // The text captured at keystroke time is used, and only names not
                                 // already mentioned as "@Name" are added. The typed "@" at index
                                 // start is replaced by " @Name" for each new user. For example,
                                 // "call @" with Ann and Bo becomes "call  @Ann @Bo". If every
                                 // user is already mentioned, the "@" is simply removed. The
                                 // cursor then moves to the end.
                                 StringBuffer buffer = new StringBuffer(text);
                                 StringBuffer bufferTempContent = new StringBuffer();

                                 for(int i = 0; i < users.size(); ++i) {
                                    User user = users.get(i);
                                    if (!text.trim().contains("@" + user.getDisplayName("", true, StringRes9.user_display_name_default, false, false))) {
                                       bufferTempContent.append(" @" + user.getDisplayName("", true, StringRes9.user_display_name_default, false, false));
                                    }
                                 }

                                 buffer.replace(start + count - 1, start + count, bufferTempContent.toString());
                                 ToDoDetailInfoViewHolder.this.contentEdit.setText(buffer);
                                 ToDoDetailInfoViewHolder.this.contentEdit.setSelection(ToDoDetailInfoViewHolder.this.contentEdit.getText().length());
                              }
                           });
                        }

                     }
                  }

                  @Override
                  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                  }

                  @Override
                  public void afterTextChanged(Editable s) {
                     ToDoDetailActivity.this.mIsContentEdit = true;
                     ToDoDetailActivity.this.mIsModifyedContent = true;
                     // Every change, including the setText from a mention, marks the content dirty
                     // and stores UTF-8 bytes in mRecord. A null result is caught by the empty
                     // check in submitChangesWith.
                     ToDoDetailActivity.this.mRecord.content = StringUtils3.toUtf8BytesOrNull(s.toString());
                  }
               });
               this.contentEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                  @Override
                  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                     // Returning false leaves the editor action to the default handling.
                     return false;
                  }
               });
               this.contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                  @Override
                  public void onFocusChange(View v, boolean hasFocus) {
                     // Gaining focus refreshes the top bar and hides the soft keyboard.
                     ToDoDetailActivity.this.mIsContentEdit = hasFocus;
                     ToDoDetailActivity.this.refreshTopBarButtons();
                     if (hasFocus) {
                        ToDoDetailInfoViewHolder.this.hideEditorKeyboard();
                     }

                  }
               });
               this.contentEdit.setVisibility(8);
               this.editHint.setVisibility(0);
               this.contentLinkText.setAutoLinkMaskCompat(7);
               SpannableStringBuilder sb = new SpannableStringBuilder(ToDoDetailActivity.this.mOldContent);
               this.contentLinkText.setText(sb);
               View.OnClickListener clk = new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                     ToDoDetailInfoViewHolder.this.contentEdit.setVisibility(0);
                     ToDoDetailInfoViewHolder.this.editHint.setVisibility(8);
                     ToDoDetailInfoViewHolder.this.contentEdit.requestFocus();
                  }
               };
               this.editHint.setOnClickListener(clk);
               this.contentLinkText.setOnClickListener(clk);
            }
         } else {
            this.contentRow.setVisibility(0);
            this.editRow.setVisibility(8);
            // A non-creator sees the creator row, with a fallback name when the stored one is
            // blank; the creator's own view hides it.
            if (!ToDoDetailActivity.this.isCreator()) {
               this.creatorRow.setVisibility(0);
               this.creatorAvatar.setContact(ToDoDetailActivity.this.mCreatorHead);
               this.creatorNameText.setText(StringUtils3.isBlankString(ToDoDetailActivity.this.mCreatorName) ? WwUtil.getString(StringRes9.todo_creator_name_empty) : ToDoDetailActivity.this.mCreatorName);
            } else {
               this.creatorRow.setVisibility(8);
            }

            this.contentText.setAutoLinkMaskCompat(7);
            SpannableStringBuilder sb = new SpannableStringBuilder(StringUtils3.bytesToUtf8String(ToDoDetailActivity.this.mRecord.content));
            this.contentText.setText(sb);
            // For message-sourced to-dos with a sponsor, the sponsor is looked up using the
            // document id from extraBuf. On success the sponsor's label and avatar overwrite the
            // creator row, and sponsorName is stored for forward titles. A parse failure or a
            // failed lookup leaves the creator values in place.
            if (ToDoDetailActivity.this.isFromMessage() && ToDoDetailActivity.this.mRecord.fromInfo.sponsorVid > 0L) {
               try {
                  final WwTodo.TodoDocInfo docInfo = WwTodo.TodoDocInfo.parseFrom(ToDoDetailActivity.this.mRecord.extraBuf);
                  Logger3.info("ToDoDetailActivity", "initTodoRecord docId:", StringUtil3.toStringSafe(docInfo.docId), " docName: ", StringUtil3.toStringSafe(docInfo.docName), " docUrl: ", StringUtil3.toStringSafe(docInfo.docUrl), " localId: ", StringUtil3.toStringSafe(docInfo.localId));
                  UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{ToDoDetailActivity.this.mRecord.fromInfo.sponsorVid}, new UserSceneType(25, StringUtil3.toStringSafe(docInfo.docId)), new IGetUserByIdCallback() {
                     @Override
                     public void onResult(int errCode, User[] users) {
                        if (errCode != 0 || users == null || users.length < 1) {
                           Logger3.error("ToDoDetailActivity", "getUserByIdWithScene sponsor error", errCode);
                           return;
                        }

                        ToDoDetailInfoViewHolder.this.creatorNameText.setText(WwUtil.formatString(StringRes9.todo_sponsor_label, new Object[]{users[0].getDisplayName()}));
                        ToDoDetailInfoViewHolder.this.creatorAvatar.setContact(users[0].getRTXAvatarUrl());
                        ToDoDetailActivity.this.sponsorName = users[0].getDisplayName();
                     }
                  });
               } catch (Exception e) {
                  Logger3.error("ToDoDetailActivity", e);
               }
            }

         }
      }

      /**
       * The count is the adapter's active followers, so three entries with one in status 8 show 2.
       * The creator sees an arrow unless the screen is read-only, and the label switches to an
       * "add" prompt when there are no followers. Others see the label with a count suffix
       * appended when followers exist.
       */
      public final void bindExecutorCount() {
         if (ToDoDetailActivity.this.isCreator()) {
            if (ToDoDetailActivity.this.isReadOnlyMode()) {
               this.executorItem.setButtonOne(null);
            } else {
               this.executorItem.setButtonOne(ToDoDetailActivity.this.getResources().getDrawable(ResourceIds12.icon_arrow_right));
            }

            this.executorItem.setButtonTwo("");
            if (ToDoDetailActivity.this.mAllcateUserAdapter.followers != null && ToDoDetailActivity.this.mAllcateUserAdapter.followers.size() > 0) {
               if (ToDoDetailActivity.this.mAllcateUserAdapter.followers.size() > 0) {
                  this.executorItem.setButtonTwo(WwUtil.formatString(StringRes9.todo_executor_count, ToDoDetailActivity.this.mAllcateUserAdapter.followers.size()));
                  this.executorItem.setDividerVisible(false);
               }

               this.executorItem.setContentInfo(WwUtil.getString(StringRes9.todo_executor_label));
            } else {
               this.executorItem.setContentInfo(WwUtil.getString(StringRes9.todo_add_executor_label));
            }
         } else {
            String followerString = WwUtil.getString(StringRes9.todo_executors_label);
            if (ToDoDetailActivity.this.mAllcateUserAdapter.followers != null && ToDoDetailActivity.this.mAllcateUserAdapter.followers.size() > 0) {
               followerString = followerString + WwUtil.formatString(StringRes9.todo_executor_count_suffix, ToDoDetailActivity.this.mAllcateUserAdapter.followers.size());
               this.executorItem.setDividerVisible(false);
            }

            this.executorItem.setContentInfo(followerString);
         }

      }

      public final void hideEditorKeyboard() {
         if (this.contentEdit != null) {
            WwUtil.hideSoftInput(this.contentEdit);
         }

      }
   }
}
