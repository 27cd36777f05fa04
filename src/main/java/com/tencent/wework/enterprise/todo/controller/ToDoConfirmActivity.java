package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mail.calendar.view.DatePickerViewGroup;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.base.PopupFrame;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.enterprise.api.ToDoCreateParam;
import com.tencent.wework.foundation.model.pb.WwTodo;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IToDoRecordListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.IToDoService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ContactSelectRouter;
import unnamed.ContactItemMapper;
import unnamed.DateUtil2;
import unnamed.ViewUtil;
import unnamed.AnimRes2;
import unnamed.StringUtils3;
import unnamed.Logger3;
import unnamed.ResourceIds10;
import unnamed.DatePickerHelper;
import unnamed.ResourceIds12;
import unnamed.DialogListItem;
import unnamed.ViewIds10;
import unnamed.ResourceIds17;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback2;
import unnamed.StringRes9;
import unnamed.ToastUtil2;
import unnamed.ConfigManager2;

@SwipeBackAttribute(1)
public class ToDoConfirmActivity extends SuperActivity implements
View.OnClickListener {

	private static final String TAG = "ToDoConfirmActivity";
	/**
	 * Request code for the editor launched by openEditor; onActivityResult reacts only to this
	 * code.
	 */
	private static final int REQUEST_CODE = 100;

	/**
	 * The param is stored under "create_content_key", the same key readIntentParams reads. A null
	 * param adds no extra, so the activity keeps its field defaults.
	 */
	public static Intent createIntent(Context context, ToDoCreateParam param) {
		Intent intent = new Intent();
		intent.setClass(context, ToDoConfirmActivity.class);
		if (param != null) {
			intent.putExtra("create_content_key", param);
		}
		return intent;
	}

	private View mRootView;
	private View mAlarmContainer;
	private View mAllocteContainer;
	private View mRichEditTools;

	private TextView mCancel;
	
	private ImageView mAlarmIcon;
	private ImageView mAllocateIcon;

	private ConfigurableTextView mPostButton;
	private ConfigurableTextView mAlarmClockItem;
	private ConfigurableTextView mAllocateItem;
	private ConfigurableTextView mContentEditText;
	
	private String mContent;
	/**
	 * The -1 defaults mean "no message" and "no conversation". readIntentParams replaces them only
	 * with positive ids, or with the -1024 conversation sentinel.
	 */
	private long mMsgRemoteId = -1;
	private long mConvLocalId = -1;
	private String mConvName = "";
	/**
	 * Raw conversation type from the param. openEditor compares it with the Conv_Room ordinal, and
	 * createTodoRecord maps it through toMsgType.
	 */
	public int mConvType;

	// selected users
	private final ToDoSelectUserHelper mSelectUserHelper = new ToDoSelectUserHelper();

	/**
	 * -1 means unset and 0 means cleared. Only a value above 0 sets the remind bit in
	 * createTodoRecord and shows a time in updateAlarmView.
	 */
	private long mAlarmTimeMilli = -1;
	private DatePickerHelper mDatePickerHelper = null;

	@Override
	public void bindView() {
		mAlarmContainer = findViewById(mRootView, ViewIds10.todoAlarmContainer);
		mAlarmClockItem = (ConfigurableTextView) findViewById(mRootView,
				ViewIds10.todoAlarmItem);
		mAlarmIcon   = (ImageView) findViewById(mRootView,ViewIds10.todoAlarmIcon);

		mAllocteContainer = findViewById(mRootView, ViewIds10.todoAllocateContainer);
		mAllocateItem = (ConfigurableTextView) findViewById(mRootView,
				ViewIds10.todoAllocateItem);
		mAllocateIcon   = (ImageView) findViewById(mRootView,ViewIds10.todoAllocateIcon);

		mPostButton = (ConfigurableTextView) findViewById(mRootView, ViewIds10.todoPostButton);
		mCancel = (TextView)findViewById(mRootView,ViewIds10.todoCancel);
		mContentEditText = (ConfigurableTextView) findViewById(mRootView,
				ViewIds10.todoContent);

		ViewUtil.setOnClickListeners(mRootView, this, ViewIds10.todoAlarmIcon,ViewIds10.todoAllocateIcon,ViewIds10.todoAllocateItem,ViewIds10.todoAlarmItem, ViewIds10.todoAlarmContainer, ViewIds10.todoAllocateContainer,
				ViewIds10.todoPostButton,ViewIds10.todoContent,ViewIds10.todoCancel);
		// Child views have their own listeners, so only a click on the root itself ends up here.
		// That click closes the screen with RESULT_OK.
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/**
	 * Each optional field that gets filled adds its bit to the mask. For example, a message id of
	 * 5, a non-blank conversation name, two assignees and a future alarm give
	 * 16|0x40|2|0x200|4|0x20 = 630.
	 */
	public final void createTodoRecord(final String content,final User[] selectedUsers,final long msgIdRemote) {
		IToDoService service = getToDoService();
		WwTodo.TodoRecord todo = new WwTodo.TodoRecord();

		int mask = 0;
		if(msgIdRemote>0) { //来自消息页
			todo.msgid = msgIdRemote;
			mask|=16;
		}
		// The -1024 conversation sentinel selects createSource 1, and any other id selects 0. The
		// result callback checks the same sentinel before reporting.
		if(mConvLocalId == -1024L) {
			todo.createSource = 1L;
		} else {
			todo.createSource = 0L;
		}
		// 0x40 and 2 are set on every call, alongside createSource and content, which are always
		// assigned.
		mask|=0x40;
		todo.content = StringUtils3.toUtf8BytesOrNull(content); //内容
		mask|=2;
		//线索
		if (!StringUtils3.isBlankString(mConvName)) {
			todo.fromInfo = new WwTodo.TodoFromInfo();
			todo.fromInfo.msgType = ToDoCreateParam.toMsgType(mConvType);
			todo.fromInfo.name = StringUtils3.toUtf8BytesOrNull(mConvName);
			mask |=0x200;
		}
		// The creator is the current account's vid. openSelectUser also uses that vid to drop the
		// current user from the assignees.
		todo.creator = MK.service(IAccount.class).getCurrentVid(); //创建人

		// followerList is created even with no assignees. The follower array and bit 4 are added
		// only when at least one user was selected.
		todo.followerList = new WwTodo.FollowerList();
		if (selectedUsers!=null&&selectedUsers.length>0){
			todo.followerList.followers = new WwTodo.Follower[selectedUsers.length];
			//被委派人
			int index =0;
			for (User u:selectedUsers) {
				todo.followerList.followers[index] = new WwTodo.Follower();
				todo.followerList.followers[index].vid = u.getRemoteId(); //被委派人vid
				// Every follower is created with status 2, whatever user it is.
				todo.followerList.followers[index].status = 2; //状态
				index++;
			}
			//设置掩码中关于被委派人的掩码
			mask |=4;
		}

		if(mAlarmTimeMilli>0) {
			mask|=0x20;
			//提醒时间，格式为unix时间戳
			todo.remindTimeStamp = (int) (mAlarmTimeMilli/1000);
		}

		int len = todo.followerList!=null&&todo.followerList.followers!=null?todo.followerList.followers.length:0;
		service.OperateTodo(mask, todo, new IToDoRecordListCallback() {

			@Override
			public void onResult(int errcode, byte[] data) {
				// On a non-zero errcode the screen stays open, so the user keeps their input and
				// can retry.
				if(errcode !=0){
					Logger3.error(TAG, "createTodoRecord err", errcode);
					ToastUtil2.showToast(WwUtil.getString(StringRes9.todoCreateFailed), 3);
				}else {
					if(getConvLocalId()==-1024L){
						//待办来自wx
						SS.report(78503084,"create_todo_from_wx_indeed",1);
					}
					// Finishing with RESULT_OK lets the caller know the record was posted.
					ToDoConfirmActivity.this.setResult(RESULT_OK);
					ToDoConfirmActivity.this.finish();
				}
			}

		});
	}

	/**
	 * Looks up the to-do service through the current profile's service manager each time it is
	 * called; nothing is cached here.
	 */
	public final IToDoService getToDoService() {
		return Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetToDoService();
	}

	public final void initAlarmItem() {
		if(mAlarmClockItem==null) {
			// not init
			return;
		}
	}

	@Override
	public void finish() {
		// The custom transition is applied after super.finish, so it runs as the exit animation.
		super.finish();
	    overridePendingTransition(AnimRes2.transitionIn, AnimRes2.transitionOut);
	}
	public final void initAllocateItem() {
		if(mAllocateItem==null) {
			// not init
			return;
		}
	}

	/**
	 * Picking a day switches the picker to mode 1, and confirming stores the chosen time through
	 * setAlarmTimeMilli. Tab 0 passes 0, which clears the reminder, and then hides the popup. Tab
	 * 2 destroys the popup.
	 */
	public final void initDatePicker() {
		mDatePickerHelper = new DatePickerHelper(this, new DatePickerViewGroup.DatePickerListener() {
			@Override
			public void onSelectDate(int year, int month, int day, Calendar c) {
				getDatePickerHelper().setPickerMode(1);
			}
			@Override
			public void onPickConfirm(Calendar c) {
				applyAlarmTime(ToDoConfirmActivity.this, c.getTimeInMillis() );
			}
			@Override
			public void onTimeChanged(int hourOfDay, int minute, Calendar c) {
			}
			@Override
			public void onPickCancle(Calendar c) {
			}
		}, new PopupFrame.TabListener() {
			@Override
			public void onDatePickerTabClicked(int identity) {
				switch(identity) {
				case 0:
					applyAlarmTime(ToDoConfirmActivity.this, 0 );
					getDatePickerHelper().hidePopup();
					break;
				case 2:
					getDatePickerHelper().destroyPopup();
					break;
				}
			}
		});
	}

	/**
	 * Static forwarders that take the activity explicitly. The anonymous listeners use them to
	 * reach instance methods.
	 */
	protected static void applyAlarmTime(ToDoConfirmActivity todoConfirmActivity, long timeInMillis) {
		todoConfirmActivity.setAlarmTimeMilli(timeInMillis);
	}

	private DatePickerHelper getDatePickerHelper() {
		return mDatePickerHelper;
	}
	/**
	 * A null or blank mContent counts as empty. updatePostButton uses this to enable the post
	 * button.
	 */
	public final boolean isContentEmpty() {
		if(mContent==null) {
			return true;
		}
		return StringUtils3.isBlankString(mContent);
	}
	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		readIntentParams();
		// readIntentParams runs before the picker is built. showDatePicker silently does nothing
		// until mDatePickerHelper exists.
		initDatePicker();
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		// The layout is inflated with no parent and set as the content view here, and the method
		// then returns null.
		mRootView = inflater.inflate(ResourceIds17.todoConfirmLayout, null);
		setContentView(mRootView);
		overridePendingTransition(AnimRes2.transitionIn, AnimRes2.transitionOut);
		return null;
	}

	@Override
	public void initView() {
		super.initView();
		adjustSystemStatusBar(null, WwUtil.getColor(ResourceIds10.statusBarColor));
		initAlarmItem();
		initAllocateItem();
	}

	protected static ToDoSelectUserHelper getSelectUserHelper(
			ToDoConfirmActivity todoConfirmActivity) {
		return todoConfirmActivity.mSelectUserHelper;
	}

	protected static void refreshAllocateView(
			ToDoConfirmActivity todoConfirmActivity) {
		todoConfirmActivity.updateAllocateView();
	}

	protected static void refreshPostButton(
			ToDoConfirmActivity todoConfirmActivity) {
		todoConfirmActivity.updatePostButton();
	}

	protected static void openDatePicker(
			ToDoConfirmActivity todoConfirmActivity,
			boolean hasTime) {
		todoConfirmActivity.showDatePicker(hasTime);
	}

	public final void showAlarmMenu() {
		//可设置提醒时间
		if(canSetAlarm()) {
			boolean hasTime = (mAlarmTimeMilli)>0;
			showDatePicker(hasTime);
		} else { //不可以设置
			// The fallback list holds only the custom-time item, id 4, which opens the picker
			// without time. Ids 1 to 3 would apply times from ConfigManager2.
			List<DialogListItem> items = new ArrayList<DialogListItem>();
			items.add(new DialogListItem(WwUtil.getString(StringRes9.todoCustomRemindTime),
					4));
			BaseDialogUtil.showListDialog(this, null, items, new CustomListDialog.ListItemClickListener() {
				@Override
				public void onListItemClick(DialogListItem item) {
					switch (item.id) {
						case 1: {
							long timeInMillis = ConfigManager2.get().getRemindConfigActionTimeInMillis(1);
					        applyAlarmTime(ToDoConfirmActivity.this, timeInMillis);
							break;
						}
						case 2: {
							long timeInMillis = ConfigManager2.get().getRemindConfigActionTimeInMillis(2);
					        applyAlarmTime(ToDoConfirmActivity.this, timeInMillis);
							break;
						}
						case 3: {
							long timeInMillis = ConfigManager2.get().getRemindConfigActionTimeInMillis(3);
					        applyAlarmTime(ToDoConfirmActivity.this, timeInMillis);
							break;
						}
						case 4:
							openDatePicker(ToDoConfirmActivity.this, false);
							break;
					}
				}
			});
		}
	}
	
	public final boolean canSetAlarm() {
		return true;
	}

	public final void setAlarmTimeMilli(long timeInMillis) {
		// A time earlier than now is ignored and leaves the old value in place. 0 is accepted as
		// "clear", so tab 0 in the picker resets the reminder and updateAlarmView hides the time.
		if(! DatePickerHelper.isNotEarlierThanNow(timeInMillis)
				&& timeInMillis!=0) {
			return ;
		}
		mAlarmTimeMilli = timeInMillis;
		updateAlarmView();
	}

	public final void openEditor() {
		SS.report(78503084,"double_click_bubble_edit",1);
		ToDoCreateParam.ConvType roomType = ToDoCreateParam.ConvType.Conv_Room;
		// Any type other than the Conv_Room ordinal is sent to the editor as Conv_Single.
		ToDoCreateParam.ConvType convType = mConvType != roomType.ordinal() ? ToDoCreateParam.ConvType.Conv_Single : roomType;
		//搞个新对象传递
		ToDoCreateParam param =new ToDoCreateParam(mContent, mMsgRemoteId,
				mSelectUserHelper.getSelectedUsersArray(), mConvLocalId, mAlarmTimeMilli,
				false, mConvName, convType,false);
		Intent intent = ToDoCreateActivity.createIntent(this,param);
		// The editor receives a copy of the current content, assignees, alarm and conversation. If
		// it returns RESULT_OK, onActivityResult closes this screen as well.
		startActivityForResult(intent, REQUEST_CODE);
	}

	public final void openSelectUser() {
		ContactSelectCallback2 callback = new ContactSelectCallback2() {

			@Override
			public void onSelectReulst(Activity activity, boolean canceled,
					IContactItem[] selected) {
				// A cancelled selection leaves the current assignees unchanged. An empty selection
				// clears them.
				if (canceled) {
					return;
				}
				if (selected == null || selected.length == 0) {
					getSelectUserHelper(ToDoConfirmActivity.this).setSelectedUsers(new ArrayList<User>());
				} else {

					ArrayList<User> users = ContactNavigator
							.get().toArray_ContactItem(selected,
									ContactItemMapper.INSTANCE);

					ArrayList<User> us = new ArrayList<User>();
					if (users != null) {
						for (User user : users) {
							// The current account is filtered out, so a user cannot assign the
							// to-do to themselves.
							if(user.getRemoteId() ==MK.service(IAccount.class).getCurrentVid()) {//自己就不再需要
								continue;
							}
							us.add(user);
						}
					}

					// If mapping the contacts yields null, the selection is cleared instead of set
					// to the filtered list.
					if (users == null) {
						getSelectUserHelper(ToDoConfirmActivity.this).setSelectedUsers(new ArrayList<User>());
					} else {
						getSelectUserHelper(ToDoConfirmActivity.this).setSelectedUsers(us);
					}
				}
				// The allocate label and the post button are refreshed after every non-cancelled
				// result.
				refreshAllocateView(ToDoConfirmActivity.this);
				refreshPostButton(ToDoConfirmActivity.this);
			}
		};
		Intent intent = ContactSelectRouter.get().obtainIntent(
				this, ToDoSelectUserHelper.createDefaultParams(this.getConvLocalId(),mSelectUserHelper.getSelectedUsers()), callback);
		startActivity(intent);
	}

	public final void submitTodo() {
		// The checks run in this order: network, then empty content, then length. Only content
		// that passes all three is posted.
		if(!NetworkUtil.isNetworkConnected()) {
			ToastUtil2.showToastRes(StringRes9.networkUnavailable, 0);
			return;
		}

		// Only null or zero-length content is rejected here. Whitespace-only text passes, unlike
		// isContentEmpty.
		if(mContent==null||mContent.length()<=0){
			ToastUtil2.showToast(WwUtil.getString(StringRes9.todoContentEmpty), 3);
			return;
		}
		int len = mContent!=null?mContent.length():0;
		// The limit is 4000 characters, so 4001 characters opens a dialog and stops the post.
		if(mContent !=null && len >4000){
			BaseDialogUtil.showMessageDialog(this, null, WwUtil.formatString(StringRes9.todoContentTooLong, 4000), WwUtil.getString(StringRes9.dialogConfirm), null, null);
			return;
		}

		User[] users = mSelectUserHelper.getSelectedUsersArray();
		createTodoRecord(mContent, users, mMsgRemoteId);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			case REQUEST_CODE: {
				// A RESULT_OK from the editor closes this screen with RESULT_OK too. Any other
				// result keeps it open.
				if(resultCode == RESULT_OK) {
					setResult(RESULT_OK );
					finish();
				}
			}
			break;
		}
	}

	@Override
	public void onClick(View view) {
		// One action is shared by the icon, the item and the container of each row. Any other view
		// id does nothing.
		int viewId = view.getId();
		if(viewId == ViewIds10.todoAllocateIcon|| viewId==ViewIds10.todoAllocateItem||viewId==ViewIds10.todoAllocateContainer) { //参与人
			openSelectUser();
		} else if(viewId == ViewIds10.todoAlarmIcon||viewId == ViewIds10.todoAlarmItem||viewId == ViewIds10.todoAlarmContainer) { //闹钟
			showAlarmMenu();
		} else if(viewId == ViewIds10.todoPostButton) { //创建
			submitTodo();
		}else if(viewId==ViewIds10.backButton){ //返回
			finish();
		}else if(viewId == ViewIds10.todoContent) { //进入编辑界面
			openEditor();
		}else if (viewId==ViewIds10.todoCancel){
			setResult(RESULT_OK);
			finish();
		}
	}

	public final void readIntentParams() {
		// The param is read back from the key that createIntent writes. If the extra is missing,
		// every field keeps its default.
		ToDoCreateParam i= (ToDoCreateParam) getIntent().getParcelableExtra("create_content_key");

		if (i!=null){
			try {
				mContent = i.todoContent;

				// A msgId of 0 or below leaves mMsgRemoteId at -1, so createTodoRecord sets no
				// message bit.
				if(i.msgId >0){ //消息id
					mMsgRemoteId = i.msgId;
				}
				// Besides positive ids, only the -1024 sentinel is accepted. Other negative ids
				// keep the default of -1.
				if(i.convId >0 || i.convId==-1024L){ //线索id
					mConvLocalId = i.convId;
				}

				setContentText(mContent);
				mConvName = i.convName;
				mConvType = i.convType;
			} catch(Throwable e1) {
				Logger3.error(TAG, e1);
			}
		}
	}

	public final void updatePostButton() {
		boolean isEmpty = isContentEmpty();
		// The button is enabled only while the content is non-blank.
		mPostButton.setEnabled(!isEmpty);
	}

	public final void showDatePicker(boolean hasTime) {
		if (getDatePickerHelper() != null) {
			// Does nothing when the date picker helper has not been created.
			getDatePickerHelper().showWithSpan(hasTime,
					WwUtil.getColor(ResourceIds10.statusBarColor),0,0);
		}
	}
	
	public final void updateAlarmView() {
		// A set reminder shows its formatted time with the "set" icon and hides the plain alarm
		// icon. An unset reminder restores the empty look.
		if(mAlarmTimeMilli>0){
			String s = DateUtil2.formatChatTime(mAlarmTimeMilli, false, true, true, true);
			mAlarmIcon.setVisibility(View.GONE);
			mAlarmClockItem.setText(s);
			mAlarmClockItem.setCompoundDrawablesWithIntrinsicBounds(ResourceIds12.todoAlarmSetIcon, 0, 0, 0);
		}else {
			mAlarmClockItem.setText("");
			mAlarmClockItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
			mAlarmIcon.setVisibility(View.VISIBLE);
		}
	}

	public final void updateAllocateView() {
		if(mAllocateItem==null) {
			// not init
			return;
		}
		List<User> users = mSelectUserHelper.getSelectedUsers();
		if (users == null || users.isEmpty()) {
			mAllocateItem.setText("");
			mAllocateIcon.setVisibility(View.VISIBLE);
			mAllocateItem.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		} else {
			mAllocateIcon.setVisibility(View.GONE);
			int count = users.size();
			String usersText = WwUtil.formatString(StringRes9.todoAllocatedCount, count);
			mAllocateItem.setText(usersText);
			mAllocateItem.setCompoundDrawablesWithIntrinsicBounds(ResourceIds12.todoAllocateSetIcon, 0, 0, 0);
		}
	}

	protected long getConvLocalId() {
		return mConvLocalId;
	}

	public final void setContentText(String content) {
		// Does nothing when the content view has not been bound yet.
		if(mContentEditText == null)
			return;

		mContentEditText.setText(content);
	}
}
