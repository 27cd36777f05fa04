/*
 * Shows a paged list of group welcome messages, either for browsing or, in select mode, for
 * picking one and returning it to the caller in the result intent. initView either shows an admin
 * empty state or calls loadWelcomeMessages, whose callback builds the rows and then schedules
 * loadMoreData. Later pages are driven by the scroll listener through mNextOffset, mIsEnd and
 * mIsLoading. Each load rebuilds mDataSource from mWelcomeMsgDataList in refreshDataSource. A
 * topic subscription refetches the first page after a message is saved and remembers its id so the
 * row can be selected.
 */
package com.tencent.wework.customerservice.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.RoundRectDrawable;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonThreeIntCallback;
import com.tencent.weworklocal.foundation.callback.IGetGrpWelcomeMessageCallback;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;

import java.util.ArrayList;
import java.util.List;

import unnamed.AccountHolder;
import unnamed.BaseListItem;
import unnamed.BrowserUtil;
import unnamed.ColorRes;
import unnamed.ConfigFactory;
import unnamed.ConfigUtil;
import unnamed.CorpManager;
import unnamed.EnterpriseCustomerManageEngine;
import unnamed.DimenRes;
import unnamed.IconRes;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.ListItemAnimator;
import unnamed.ListItemEventListener;
import unnamed.Logger;
import unnamed.ParcelHelper;
import unnamed.StringFormatter;
import unnamed.StringRes;
import unnamed.StringUtil;
import unnamed.ToastUtil;
import unnamed.ViewUtil;
import unnamed.WebNavigator;
import unnamed.WelcomeMsgAdapter;

/**
 * Implements ListItemEventListener so the adapter reports row clicks here; the clicked row is
 * looked up by its index in mDataSource.
 */
public class EnterpriseGrpWelcomeMessageSetActivity extends CommonActivity
		implements ListItemEventListener
{
	/**
	 * Extra under which returnSelectedResult stores the chosen message as MessageNano bytes; the
	 * caller has to parse it back as a WelcomMsgDataInfo.
	 */
	public static final String KEY_RESULT_EXTRA = "key_result_extra";
	private RecyclerView mRecyclerView;
	private RelativeLayout mWelcomeContainer;
	private WelcomeMsgAdapter mAdapter;
	private EmptyViewStub mEmptyView;
	private DropdownMenu mDropdownMenu;
	/**
	 * Read from the launch intent in initData; almost every branch checks isFromWelmsgSet (1
	 * enterprise, 2 external chat, 3 personal, 4 welcome-message chat) or isSelectMode, so it must
	 * be set before initView runs.
	 */
	private Param mParam;
	/**
	 * Adapter rows rebuilt by refreshDataSource; positions given to onItemClick and kept in
	 * mSelectMsgPosition index into this list, which can end with one AddItem in select mode.
	 */
	private List<BaseListItem> mDataSource;
	// 所有数据
	private ArrayList<WwCustomer.WelcomMsgDataInfo> mWelcomeMsgDataList = new ArrayList<>();
	// 欢迎语间隔时间。
	private int mInternalTime = 0;
	/**
	 * Set by the scroll listener before a page request and cleared in the loadMoreData callback,
	 * so scrolling near the end cannot start a second request while one is pending.
	 */
	private boolean mIsLoading;

	/**
	 * Paging cursor returned by the server. An empty value means first page: loadMoreData then
	 * replaces the list instead of appending, which is why both full reloads reset it first.
	 */
	private String mNextOffset = "";

	/**
	 * Starts true, so the scroll listener requests nothing until a loadMoreData or
	 * fetchWelcomeMessageList reply reports further pages.
	 */
	private boolean mIsEnd = true;

	/**
	 * True until the first scroll-triggered page; while true, refreshDataSource preselects
	 * Param.selectMsg and loadMoreData updates the top bar count.
	 */
	private boolean mFirstLoadData = true;

	/**
	 * Count shown in the top bar: the size of the kept list after loadWelcomeMessages, but the
	 * server's total after fetchWelcomeMessageList.
	 */
	private int mTotalCnt = 0;

	/**
	 * Index in mDataSource of the selected row, or -1 when nothing is selected; onConfirmClick
	 * treats any negative value as no selection.
	 */
	private int mSelectMsgPosition = -1;

	/**
	 * Id and type of a just-saved message, taken from a topic event and consumed once by
	 * selectNewlyAddedItem on the next rebuild.
	 */
	private Pair<Long, Integer> mNewAddPair = null;

	/**
	 * Main-looper handler used to delay the first loadMoreData after the initial list arrives.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper());

	/**
	 * Subscribed in initData and unsubscribed in finish and onDestroy; onTPFEvent reacts only to
	 * this topic.
	 */
	private String[] TOPIC = {

			"CRM_ROOM_WELCOME_LIST_UPDATE",

	};

	public static Intent createIntent(final Context context, final Param param) {
		return obtainIntent(context, EnterpriseGrpWelcomeMessageSetActivity.class, param);
	}

	/**
	 * 从各个地方跳转到这里
	 */
	public static void startForResult(final Context context, final int requestCode, final Param param) {
		// A null param falls back to non-select personal mode, so initView always has a source to
		// branch on.
		Param param2 = param;
		if (param2 == null) {
			param2 = new Param(false, Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL);
		}
		WwUtil.startActivityForResult(
				context,
				requestCode,
				obtainIntent(context, EnterpriseGrpWelcomeMessageSetActivity.class, param2));
	}

	/**
	 * 从各个地方跳转到这里
	 */
	public static void startActivity(final Context context, final Param param) {
		// Delegates with request code 0, so the null-param default above applies here as well.
		startForResult(
				context,
				0,
				param
		);
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		this.mParam = (Param) getParam();
		this.mDataSource = new ArrayList<>();
		this.mWelcomeMsgDataList = new ArrayList<>();
		// Subscribed before any list is loaded, so saves made from the detail screens while this
		// one is open lead to fetchWelcomeMessageList.
		WwUtil.getTopicDispatcher().subscribe(this, TOPIC);

		//获取欢迎语间隔时间。
		CrmRoomService.getService().FetchWelcomeMessageIntervalTime(new ICommonThreeIntCallback() {
			@Override
			public void onResult(int errCode, int value2, int value3) {
				// The interval arrives as the second callback value; the first is the error code
				// and the third is not read.
				mInternalTime = value2;
				Logger.log(TAG, "mInternalTime:" + mInternalTime);
			}
		});
	}

	public final void initTopBar() {
		getTopBar().setButton(1, IconRes.TOP_BAR_BACK, 0);
		// Button ids used on this bar: 1 back, 16 help, 8 more menu, 32 confirm (created only in
		// select mode).
		getTopBar().setOnButtonClickedListener(new TopBarView.OnButtonClickListener() {
			@Override
			public void onTopBarViewButtonClicked(final View v, final int button) {
				switch (button) {
					case 1:
						finish();
						break;
					case 16:
						// 帮助
						openWelcomeIntroWeb();
						break;
					case 8:
						doMore(v);
						break;
					case 32:
						onConfirmClick();
						break;
					default:
						break;
				}
			}
		});
		// The title stays empty for the welcome-message chat source unless select mode replaces it
		// below; external chat prefers the default owner admin group's name and falls back to the
		// default title when it is blank.
		String titleText = "";
		if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE) {
			titleText = getDefaultTitle();
		} else if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT) {
			WwCustomer.ServiceGroupData serviceGroupData = CustomerServiceToolService.getService().DefaultOwnerAdminGroup();
			if (serviceGroupData != null && !StringUtil.isBlankString(serviceGroupData.groupName)) {
				titleText = WwUtil.formatString(StringRes.KWELCOME_MESSAGE_MANANGE, serviceGroupData.groupName);
			} else {
				titleText = getDefaultTitle();
			}
		} else if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL) {
			if (isCurrentVidAllowedOrAdmin()) {
				titleText = WwUtil.getString(StringRes.TOP_BAR_MY_WELMSG_TITLE_ADMIN);
			} else {
				titleText = WwUtil.getString(StringRes.TOP_BAR_MY_WELMSG_TITLE);
			}
		}

		// Select mode restyles the bar and always overrides whatever title was chosen above.
		if (mParam.isSelectMode) {
			setupSelectModeTopBar();
			titleText = WwUtil.getString(StringRes.COMMON_SEND_CHAT_BACKEND_WELCOME_MSG);
		}
		getTopBar().setButton(2, 0, titleText);
		// The help button appears only for personal entry when the user is a customer server but
		// neither an enterprise admin nor a rule group owner.
		if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL) {
			if (EnterpriseCustomerManageEngine.isSelfCustomerServer()) {
				if (!isCurrentVidAllowedOrAdmin()) {
					getTopBar().setButton(16, WwUtil.tintDrawable(IconRes.HELP_ICON, WwUtil.getColor(ColorRes.HELP_ICON_TINT)), null, "", -1);
				}
			}
		}
	}

	/**
	 * Gray bar with white text and a filled cyan confirm button; the last step clears the
	 * selection so confirm starts disabled unless Param.isConfirmationButtonAlwaysEnable is set.
	 */
	public final void setupSelectModeTopBar() {
		getTopBar().setButton(1, (WwUtil.isDarkMode() ? IconRes.TOP_BAR_BACK : IconRes.TOP_BAR_BACK_LIGHT), 0);
		getTopBar().setButton(32, 0, StringRes.COMMON_OK);
		RoundRectDrawable.Builder builder = RoundRectDrawable.newBuilder();
		builder.setRadius(WwUtil.dip2px(4f));
		builder.setFillColors(WwUtil.getColor(ColorRes.DEEP_CYAN));
		Drawable drawable = builder.build();
		getTopBar().getButton(32)
				.setBackground(drawable);
		getTopBar().setTitleColor(WwUtil.getColor(ColorRes.WHITE));
		getTopBar().setButtonColor(1, WwUtil.getColor(ColorRes.WHITE));
		getTopBar().setLeftButtonBackground(IconRes.TOP_BAR_LEFT_BUTTON_BG);
		getTopBar().setBackgroundColor(WwUtil.getColor(ColorRes.GRAY));
		adjustSystemStatusBar(null, WwUtil.getColor(ColorRes.GRAY), true);
		setSelectedPosition(false, -1);
	}

	@Override
	public int baseContentLayout() {
		return LayoutRes.WELCOME_MESSAGE_SET_ACTIVITY;
	}

	@Override
	public void bindView() {
		super.bindView();
		mRecyclerView = (RecyclerView) findViewById(IdRes.RECYCLER_VIEW);
		mWelcomeContainer = (RelativeLayout) findViewById(IdRes.WELCOME_CONTAINER);
	}

	@Override
	public void initView() {
		super.initView();

		initTopBar();

		mAdapter = new WelcomeMsgAdapter(this);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mRecyclerView.setItemAnimator(new ListItemAnimator());
		mRecyclerView.setAdapter(mAdapter);
		mRecyclerView.addOnScrollListener(onScrollListener);
		mAdapter.setListener(this);
		mWelcomeContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openNewWelcomeMsg();
			}
		});
		// Enterprise admins who are not customer servers, entering in personal mode, get a
		// dedicated empty state and no list request at all; every other case loads the list.
		if (CorpManager.getInstance().isCurrentEnterpriseAdmin() && !EnterpriseCustomerManageEngine.isSelfCustomerServer() && mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL) {
			//当前用户为管理员时展示自定义空态
			updateEmptyState(true);
			setWelcomeContainerVisible(true);
		} else {
			loadWelcomeMessages();
		}
	}

	/**
	 * Loads the next page once the last row is visible: with 20 rows and last visible position 19,
	 * 20 <= 20 holds, so loadMoreData runs if no load is pending and the server has not reported
	 * the end.
	 */
	private RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			int itemCount = linearLayoutManager.getItemCount();
			int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
			if (!mIsLoading && itemCount <= (lastVisibleItem + 1)) {
				if (!mIsEnd) {
					mIsLoading = true;
					// From here on pages are scroll-driven, which stops the preselection of
					// Param.selectMsg and the count update in loadMoreData.
					mFirstLoadData = false;
					loadMoreData();
				}
			}
		}
	};

	/**
	 * true shows the empty view, hides the list, hides the new-message container in personal mode
	 * and clears the count label on button 48; false shows the list and hides the empty view.
	 * updateEmptyView runs in both branches, so its content is reconfigured even when it is being
	 * hidden.
	 */
	public final void updateEmptyState(boolean isShow) {
		if (isShow) {
			ViewUtil.setVisibleOrGone(updateEmptyView(true), true);
			ViewUtil.setGone(mRecyclerView);
			if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL) {
				ViewUtil.setGone(mWelcomeContainer);
			}
			getTopBar().setButton(48, 0, 0);
		} else {
			ViewUtil.setVisibleOrGone(mRecyclerView, true);
			ViewUtil.setGone(updateEmptyView(true));
		}
	}

	public final void doMore(final View anchor) {
		// The menu's items are reset on each open before it is shown at the anchor.
		showMoreMenu();
		mDropdownMenu.show(anchor);
	}

	/**
	 * Initial load through GetWelcomeMessageList with a corp flag that is true for the enterprise
	 * and external chat sources. Items without data are dropped; an error or parse failure leaves
	 * an empty list that still goes through refreshDataSource and the count update, and the paged
	 * loadMoreData is scheduled in every case.
	 */
	public final void loadWelcomeMessages() {
		// Resetting the cursor makes the chained loadMoreData fetch the first page and replace
		// this list rather than append to it.
		mNextOffset = "";
		CrmRoomService.getService()
				.GetWelcomeMessageList(
						mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT || mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE,
						new IGetGrpWelcomeMessageCallback() {
							@Override
							public void onResult(final int errCode, final byte[] data, String offset, boolean isEnd, int total) {
								final ArrayList<WwCustomer.WelcomMsgDataInfo> list = new ArrayList<>();
								if (errCode == 0) {
									if (data != null) {
										try {
											WwCustomer.WelcomeMsgDataInfoList response = WwCustomer.WelcomeMsgDataInfoList.parseFrom(data);
											if (response != null) {
												WwCustomer.WelcomMsgDataInfo[] arr = response.items;
												// 只添加有效的欢迎语
												if (arr != null && arr.length > 0) {
													for (WwCustomer.WelcomMsgDataInfo info : arr) {
														if (info.data != null) {
															list.add(info);
														}
													}
												}
											}

											Logger.info(TAG, "GetWelcomeMessageList size", list.size());
										} catch (Throwable tr) {
											Logger.error(TAG, "firstLoadData", tr.getMessage());
										}
									}

								} else {
									Logger.error(TAG, "firstLoadData errcode", errCode);
								}
								// Assigned on error too, so a failed request leaves
								// mWelcomeMsgDataList empty.
								mWelcomeMsgDataList = list;

								refreshDataSource();
								// The count is taken before refreshDataSource's isValidMessage
								// filter, so hidden messages are still counted here.
								mTotalCnt = mWelcomeMsgDataList.size();
								//设置欢迎语总数
								updateTopBarCount();
								boolean isAllAllowed = isCurrentVidAllowed();
								// When the current vid's flag is not set, the flag is reset and
								// the follow-up page runs at once; otherwise it runs after 300 ms.
								long time = 300L;
								// 当前用户首次拉取时重置标记并立即加载
								if (!isAllAllowed) {
									time = 0L;
									resetCurrentVidFlag();
								}
								mHandler.postDelayed(new Runnable() {
									@Override
									public void run() {
										loadMoreData();
									}
								}, time);

							}
						});
	}

	/**
	 * 拼接本地数据
	 */
	public final void refreshDataSource() {
		// Rows are rebuilt from scratch, so selection flags on old rows are lost; selection is
		// restored only by the preselect check below or by mNewAddPair.
		mDataSource.clear();
		int size = mWelcomeMsgDataList.size();
		for (int i = 0; i < size; i++) {
			if (isValidMessage(mWelcomeMsgDataList.get(i))) {
				WelcomeMsgAdapter.Item item = new WelcomeMsgAdapter.Item(mWelcomeMsgDataList.get(i), mParam.isSelectMode);
				item.setPersonalMode(mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL);
				// Preselects only while mFirstLoadData is true and both id and type match; the
				// index is mDataSource.size() before the add, which is the row's own position.
				if (mParam.isSelectMode && mFirstLoadData
						&& mParam.selectMsg.id == mWelcomeMsgDataList.get(i).id
						&& mParam.selectMsg.type == mWelcomeMsgDataList.get(i).type) {
					// 第一次加载数据是处理选择项
					item.setSelected(true);
					setSelectedPosition(true, mDataSource.size());
				}
				mDataSource.add(item);
			}
		}
		final boolean isEmpty = WwUtil.isEmpty(mDataSource);
		// Passing true hides the container. Corp sources pass false, so it shows; other sources
		// hide it when there are no rows. Select mode hides it in every case.
		if (isCorpWelmsgSet()) {
			setWelcomeContainerVisible(false);
		} else {
			setWelcomeContainerVisible(isEmpty);
		}
		// With no rows the adapter is not rebound and keeps its previous rows.
		if (!isEmpty) {
			// 选择模式下，列表到底时展示新增项
			if (mIsEnd && mParam.isSelectMode) {
				// The AddItem row is added only once the last page has been loaded, so it always
				// sits at the bottom.
				mDataSource.add(new WelcomeMsgAdapter.AddItem());
			}
			// 处理刚新增的item
			selectNewlyAddedItem();
			mAdapter.bindData(mDataSource);
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 选中刚新增的欢迎语
	 */
	public final void selectNewlyAddedItem() {
		// Only ids above 0 are used. Example: pair (42, 1) selects the row whose info has id 42
		// and type 1 and deselects all others; if no row matches, mSelectMsgPosition keeps its old
		// value and is still scrolled to and re-selected. The pair is cleared so later rebuilds do
		// not select it again.
		if (mNewAddPair != null && mNewAddPair.first > 0) {
			for (int i = 0; i < mDataSource.size(); i++) {
				BaseListItem baseListItem = mDataSource.get(i);
				if (baseListItem instanceof WelcomeMsgAdapter.Item) {
					WelcomeMsgAdapter.Item item = (WelcomeMsgAdapter.Item) baseListItem;
					if (item.info.id == mNewAddPair.first && item.info.type == mNewAddPair.second) {
						//刚添加的欢迎语
						item.setSelected(true);
						mSelectMsgPosition = i;
					} else {
						item.setSelected(false);
					}
				}
			}
			scrollToSelectedPosition(mSelectMsgPosition);
			setSelectedPosition(true, mSelectMsgPosition);
			mNewAddPair = null;
		}
	}

	/**
	 * Keeps at most one row selected: selecting clears every other row first, and tapping the
	 * selected row deselects it and sets the position to -1.
	 */
	public final void toggleItemSelection(final WelcomeMsgAdapter.Item item, int position) {
		if (item == null) {
			return;
		}
		if (item.isSelected()) {
			item.setSelected(false);
			// 取消选中
			setSelectedPosition(false, position);
		} else {
			SS.reporter.report("group_wlcm_msg_back_select");
			// 先取消所有选中
			clearSelection();
			// 设置当前选中
			item.setSelected(true);
			setSelectedPosition(true, position);
		}
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * The position (or -1) is recorded even when the button style is left alone; with
	 * isConfirmationButtonAlwaysEnable the confirm button is never toggled.
	 */
	public final void setSelectedPosition(final boolean isSelected, int position) {
		if (isSelected) {
			mSelectMsgPosition = position;
		} else {
			mSelectMsgPosition = -1;
		}
		if (mParam.isConfirmationButtonAlwaysEnable) {
			return;
		}
		getTopBar().setButtonEnableStyle(32, isSelected);
	}

	public final void clearSelection() {
		for (BaseListItem item : mDataSource) {
			if (item instanceof WelcomeMsgAdapter.Item) {
				((WelcomeMsgAdapter.Item) item).setSelected(false);
			}
		}
	}

	/**
	 * With rows but no selection, it finishes with RESULT_OK and no data only when confirm is
	 * always enabled; otherwise the tap does nothing. The result comes from the row flagged as
	 * selected, not from mSelectMsgPosition; with no flagged row or no rows it falls back to
	 * onBackClick.
	 */
	public void onConfirmClick() {
		if (mDataSource != null && mDataSource.size() > 0) {
			if (mSelectMsgPosition < 0) {
				//未选择欢迎语
				if (mParam.isConfirmationButtonAlwaysEnable) {
					setResult(Activity.RESULT_OK);
					finish();
				}
				return;
			}
			for (BaseListItem baseListItem : mDataSource) {
				if (baseListItem instanceof WelcomeMsgAdapter.Item) {
					WelcomeMsgAdapter.Item item = (WelcomeMsgAdapter.Item) baseListItem;
					if (item.isSelected()) {
						returnSelectedResult(item.info);
						return;
					}
				}
			}
			onBackClick();
		} else {
			onBackClick();
		}
	}

	/**
	 * A null message returns without setting a result, so the screen stays open.
	 */
	public final void returnSelectedResult(WwCustomer.WelcomMsgDataInfo info) {
		if (info == null) {
			return;
		}
		if (mParam.isSelectMode) {
			SS.reporter.report("group_wlcm_msg_back_select_save");
		}
		Intent data = new Intent();
		data.putExtra(KEY_RESULT_EXTRA, MessageNano.toByteArray(info));
		setResult(Activity.RESULT_OK, data);
		finish();
	}

	/**
	 * 获取欢迎语列表
	 */
	public final void loadMoreData() {
		// Requests up to 100 messages from mNextOffset with the source type from getWelmsgSetType;
		// the returned offset is kept for the next scroll-triggered page.
		CrmRoomService.getService().FetchWelcomeMessageListV2(mNextOffset, 100, getWelmsgSetType(), new IGetGrpWelcomeMessageCallback() {
			@Override
			public void onResult(int errCode, byte[] data, String offset, boolean isEnd, int total) {
				// Cleared before the error check so a failed page can be retried by scrolling
				// again.
				mIsLoading = false;
				if (errCode == 0) {
					final ArrayList<WwCustomer.WelcomMsgDataInfo> list = new ArrayList<>();
					mIsEnd = isEnd;

					// With an empty offset this is the first page, so items already held are
					// dropped; this is how the list from loadWelcomeMessages is replaced by the
					// paged one.
					if (!mNextOffset.isEmpty() && mWelcomeMsgDataList != null && mWelcomeMsgDataList.size() > 0) {
						list.addAll(mWelcomeMsgDataList);
					}
					try {
						WwCustomer.WelcomeMsgDataInfoList response = WwCustomer.WelcomeMsgDataInfoList.parseFrom(data);
						if (response != null) {
							WwCustomer.WelcomMsgDataInfo[] arr = response.items;
							// 去除无效的欢迎语。
							if (arr != null && arr.length > 0) {
								for (WwCustomer.WelcomMsgDataInfo info : arr) {
									if (info.data != null) {
										list.add(info);
									}
								}
							}
						}
					} catch (Throwable tr) {
						Logger.error(TAG, "firstLoadData", tr.getMessage());
					}
					mNextOffset = offset;
					mWelcomeMsgDataList = list;
					if (mFirstLoadData) {
						//设置欢迎语总数
						updateTopBarCount();
					}
					// An empty final result shows the empty state and skips refreshDataSource, so
					// the adapter keeps its old rows behind the empty view.
					if (mIsEnd && mWelcomeMsgDataList.size() <= 0) {
						updateEmptyState(true);
						return;
					}
					refreshDataSource();
					boolean isEmpty = WwUtil.isEmpty(mDataSource);
					updateEmptyState(isEmpty);
					scrollToSelectedPosition(mSelectMsgPosition);
				} else {
					ToastUtil.show(WwUtil.getString(StringRes.NETWORK_ERROR), 0);
					Logger.error(TAG, "loadMoreData errcode", errCode);
				}

			}
		});
	}

	public final void scrollToSelectedPosition(int position) {
		if (position >= 0) {
			// Posted to the RecyclerView so the scroll runs after the freshly bound rows are laid
			// out.
			mRecyclerView.post(() -> scrollToPosition(position));
		}
	}

	private void scrollToPosition(int position) {
		mRecyclerView.smoothScrollToPosition(position);
	}

	/**
	 * 拉取欢迎语列表的类型
	 */
	public final int getWelmsgSetType() {

		// Personal and welcome-message chat sources (3 and 4) fall through to 10; the enterprise
		// source gives 0 and external chat gives 1.
		int welmsgSetType = 10;
		if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE) {
			welmsgSetType = 0;
		} else if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT) {
			welmsgSetType = 1;
		}
		return welmsgSetType;
	}

	public final void openNewWelcomeMsg() {
		// Reports a statistics key per source, then opens the detail screen in create mode with an
		// empty message, passing the source and scene through.
		if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE || mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT) {
			SS.reporter.report("group_wlcm_msg_corp_new_show");
		} else if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL) {
			SS.reporter.report("group_wlcm_msg_per_new_show");
		} else if (mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_WELMSG_CHAT) {
			SS.reporter.report("group_wlcm_msg_back_new_show");
		}
		EnterpriseGrpWelcomeMessageDetailActivity.Param param = new EnterpriseGrpWelcomeMessageDetailActivity.Param();
		param.groupWelcomeMsgData = new WwCustomer.WelcomMsgDataInfo();
		param.isCreateWelMsg = true;
		param.isFromWelmsgSet = mParam.isFromWelmsgSet;
		param.scene = mParam.scene;
		EnterpriseGrpWelcomeMessageDetailActivity.launch(this, param);

	}

	public final void openWelcomeIntroFromMenu() {
		WebNavigator.getInstance().startWebActivityForCommon(this, "", "https://admin.example/chatGroup/welcome/intro", 0);
	}

	public final void openWelcomeIntroWeb() {
		WebNavigator.getInstance().startWebActivityForCommon(this, "", "https://admin.example/chatGroup/welcome/intro", 0);
	}

	/**
	 * Opens the detail screen for an existing message with create mode off; unlike
	 * openNewWelcomeMsg it does not pass the scene.
	 */
	public final void openWelcomeMsgDetail(final WwCustomer.WelcomMsgDataInfo info) {
		EnterpriseGrpWelcomeMessageDetailActivity.Param param = new EnterpriseGrpWelcomeMessageDetailActivity.Param();
		param.groupWelcomeMsgData = info;
		param.isCreateWelMsg = false;
		param.isFromWelmsgSet = mParam.isFromWelmsgSet;
		EnterpriseGrpWelcomeMessageDetailActivity.launch(EnterpriseGrpWelcomeMessageSetActivity.this, param);
	}

	public final void openTimeIntervalActivity() {
		EnterpriseGrpWelcomeMessageSetTimeInternalActivity.start(EnterpriseGrpWelcomeMessageSetActivity.this);
	}

	/**
	 * The menu and its click listener are created once and reused; the items are reset on each
	 * call. The item id, not its position, picks the action: 0 opens the interval screen, 1 the
	 * intro page.
	 */
	public final void showMoreMenu() {
		if (mDropdownMenu == null) {
			mDropdownMenu = new DropdownMenu(this, WwUtil.getDimensionPixelSize(DimenRes.TOP_BAR_MENU_ITEM_WIDTH));
			mDropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
					Logger.debug(TAG, "onItemClick", position, id);
					final int itemClickId = (int) id;
					switch (itemClickId) {
						case 0:
							openTimeIntervalActivity();
							break;
						case 1:
							openWelcomeIntroFromMenu();
							break;
					}
				}
			});
		}

		List<DropdownMenu.ItemData> items = new ArrayList<>();
		items.add(new DropdownMenu.ItemData(IconRes.MENU_INTERVAL_ICON, WwUtil.getString(StringRes.WELMSG_SET_INTERVAL_TIME), 0));
		items.add(new DropdownMenu.ItemData(IconRes.MENU_INTRO_ICON, WwUtil.getString(StringRes.KWHAT_IS_WELCOMEMSG), 1));

		mDropdownMenu.setData(items);
	}

	/**
	 * The first argument is used as an index into mDataSource. Row type 2 opens the new-message
	 * editor; for type 1 rows, tapping the root toggles selection in select mode or opens details
	 * otherwise, and tapping the arrow always opens details.
	 */
	@Override
	public void onItemClick(int type, View itemView, View operateView) {
		int itemType = mDataSource.get(type).type;
		if (itemType == 2) {
			if (itemView.getId() == IdRes.ITEM_ROOT) {
				openNewWelcomeMsg();
			}
		} else if (itemType == 1) {
			if (itemView.getId() == IdRes.ITEM_ROOT) {
				BaseListItem bb = mDataSource.get(type);
				if (bb instanceof WelcomeMsgAdapter.Item) {
					// 选中,在选择模式下，点击整个item都是选择请求
					if (mParam.isSelectMode) {
						toggleItemSelection((WelcomeMsgAdapter.Item) bb, type);
					} else {
						//详情
						openWelcomeMsgDetail(((WelcomeMsgAdapter.Item) bb).info);
					}
				}
			} else if (itemView.getId() == IdRes.ITEM_ARROW) {
				//右边的小箭头
				BaseListItem bb = mDataSource.get(type);
				if (bb instanceof WelcomeMsgAdapter.Item) {
					// 详情
					openWelcomeMsgDetail(((WelcomeMsgAdapter.Item) bb).info);
				}
			}
		}
	}

	@Override
	public boolean onItemLongClick(int type, View itemView, View operateView) {
		return false;
	}

	/**
	 * True for enterprise admins or rule group owners; used for the personal title and to hide the
	 * help button.
	 */
	public final boolean isCurrentVidAllowedOrAdmin() {
		return CorpManager.getInstance().isCurrentEnterpriseAdmin() || EnterpriseCustomerManageEngine.isSelfRuleGroupOwner();
	}

	public final String getDefaultTitle() {
		return WwUtil.getString(ConfigUtil.isLiveMode() ? StringRes.KLIVE_WELCOME_MESSAGE : StringRes.KMY_CUS_WEL_MSG_TITLE);
	}

	/**
	 * Select mode never shows a count; otherwise button 48 shows the formatted count, or is
	 * cleared when the count is 0.
	 */
	public final void updateTopBarCount() {
		if (!mParam.isSelectMode) {
			if (mTotalCnt > 0) {
				getTopBar().setButton(48, 0, WwUtil.formatString(StringRes.WECHAT_WELMSG_SET_LABEL, mTotalCnt));
			} else {
				getTopBar().setButton(48, 0, 0);
			}
		}
	}

	/**
	 * The container is hidden when the argument is true or in select mode, and shown otherwise.
	 */
	public final void setWelcomeContainerVisible(boolean bool) {
		if (bool || mParam.isSelectMode) {
			mWelcomeContainer.setVisibility(View.GONE);
		} else {
			mWelcomeContainer.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Looks up the stub lazily on first use and picks a layout on each call; the isEmpty argument
	 * does not affect which layout is chosen. Select mode for a customer server gets a layout
	 * whose action text opens the editor; all other cases fall to the branches below.
	 */
	public final EmptyViewStub updateEmptyView(boolean isEmpty) {
		WwUtil.isEmpty(mDataSource);
		if (mEmptyView == null) {
			mEmptyView = findViewById(IdRes.EMPTY_VIEW);
		}
		if (mParam.isSelectMode && EnterpriseCustomerManageEngine.isSelfCustomerServer()) {
			mEmptyView.trySetLayoutResource(EmptyViewStub.THIRD_LAYOUT_RES);
			mEmptyView.inflateNow();
			mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.EMPTY_SELECT_IMAGE);
			mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes.OO_CS_TIPS_COMMON_EMPTY_MSG_TXT);
			mEmptyView.setTextResById(EmptyViewStub.ICON_VIEW_ID, StringRes.OO_CS_TIPS_COMMON_EMPTY_MSG_ADD_TXT);
			mEmptyView.setClickListenerById(EmptyViewStub.ICON_VIEW_ID, (v) -> openNewWelcomeMsg());
			mEmptyView.setTextSizeById(EmptyViewStub.TEXT_VIEW_ID, 18);
			mEmptyView.setTextSizeById(EmptyViewStub.ICON_VIEW_ID, 16);
			mEmptyView.setCompoundDrawablesById(EmptyViewStub.ICON_VIEW_ID, null, null, null, null);
		} else {
			int emptyTipRes;
			if (ConfigUtil.isLiveMode()) {
				emptyTipRes = StringRes.KATTENDEES_NOT_SET_INCOMING_MESSAGE;
			} else {
				emptyTipRes = StringRes.KNO_WELCOME_MESSAGE_SET_WHAT_WILL_YOU_SAY;
			}
			// Admins who are not customer servers, outside the corp sources, get the eighth-level
			// layout whose sub text rechecks corp state.
			if (CorpManager.getInstance().isCurrentEnterpriseAdmin()
					&& !EnterpriseCustomerManageEngine.isSelfCustomerServer()
					&& !isCorpWelmsgSet()) {
				// 8级空态
				mEmptyView.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES);
				int subTxtRes = StringRes.KISS_ADMIN_SET_WEL_MSG_TIP0;
				mEmptyView.inflateNow();
				mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.EMPTY_WELCOME_IMAGE);
				mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, StringFormatter.getText(emptyTipRes));
				mEmptyView.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, subTxtRes);
				mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, StringFormatter.getText(StringRes.CRM_ADD_MANAGER));
				mEmptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, new View.OnClickListener() {
					private void handleRetryResult(final int code) {
						if (code == 0) {
							loadWelcomeMessages();
						}
					}

					@Override
					public void onClick(final View v) {
						// Reloads only when the corp-state check reports code 0; any other code
						// leaves the empty state as it is.
						BrowserUtil.checkCorpState(code -> handleRetryResult(code));
					}
				});
				mEmptyView.setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, true);
			} else {
				// Corp sources get a plain text layout with the image and sub text hidden; other
				// sources get the eighth-level layout whose sub text opens the editor.
				if (isCorpWelmsgSet()) {
					mEmptyView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
					mEmptyView.inflateNow();
					mEmptyView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes.KNO_SET_WELMSG);
					mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, "");
					mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.IMAGE_VIEW_ID, false);
					mEmptyView.setViewInvisibleOrVisible(EmptyViewStub.SUB_TEXT_VIEW_ID, false);
				} else {
					int subTxtRes = StringRes.KEMPTY_ADD_WELCOME_MSG_TIP;
					// 8级空态
					mEmptyView.trySetLayoutResource(EmptyViewStub.EIGHTH_LAYOUT_RES);
					mEmptyView.inflateNow();
					mEmptyView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.EMPTY_WELCOME_IMAGE);
					mEmptyView.setTextById(EmptyViewStub.TEXT_VIEW_ID, StringFormatter.getText(emptyTipRes));
					mEmptyView.setTextResById(EmptyViewStub.SUB_TEXT_VIEW_ID, subTxtRes);
					mEmptyView.setTextById(EmptyViewStub.ACTION_VIEW_ID, "");
					mEmptyView.setClickListenerById(EmptyViewStub.SUB_TEXT_VIEW_ID, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							openNewWelcomeMsg();
						}
					});
					mEmptyView.setViewEnabled(EmptyViewStub.SUB_TEXT_VIEW_ID, true);
				}
			}
		}
		return mEmptyView;
	}

	/**
	 * Null messages and those that WelcomeMsgAdapter.shouldHide flags get no row.
	 */
	public final boolean isValidMessage(WwCustomer.WelcomMsgDataInfo toModel) {
		if (toModel == null) {
			return false;
		}
		return !WelcomeMsgAdapter.shouldHide(toModel);
	}

	@Override
	public void onTPFEvent(String topic, final int type, final int errCode, final int msgId, final Object data) {

		// Every event on the list topic refetches the first page; type 16 also stores the saved
		// message's id and type so the rebuild selects it. The Pair cast is unchecked, so data
		// must hold a Long and an Integer.
		if ("CRM_ROOM_WELCOME_LIST_UPDATE".equals(topic)) {

			if (16 == type) {
				// 新增或者更新欢迎语结束，记录新增的欢迎语以便选中
				SS.reporter.report("group_wlcm_msg_back_new_save");
				if (data instanceof Pair) {
					mNewAddPair = (Pair<Long, Integer>) data;
				}
			}
			//刷新数据
			fetchWelcomeMessageList();
		}
	}

	public final void fetchWelcomeMessageList() {
		// Full refresh from the first page of the paged list: unlike loadMoreData it never
		// appends, takes the count from the server's total and does not scroll to the selection.
		mNextOffset = "";
		CrmRoomService.getService().FetchWelcomeMessageListV2(mNextOffset, 100, getWelmsgSetType(), new IGetGrpWelcomeMessageCallback() {
			@Override
			public void onResult(int errCode, byte[] data, String offset, boolean isEnd, int total) {
				ArrayList<WwCustomer.WelcomMsgDataInfo> list = new ArrayList<>();
				if (errCode == 0) {
					mIsEnd = isEnd;
					mTotalCnt = total;
					mNextOffset = offset;
					// A null body leaves the list empty, which shows the empty state when isEnd is
					// true.
					if (data != null) {
						try {
							WwCustomer.WelcomeMsgDataInfoList response = WwCustomer.WelcomeMsgDataInfoList.parseFrom(data);
							if (response != null) {
								WwCustomer.WelcomMsgDataInfo[] arr = response.items;
								// 去除无效的欢迎语。
								if (arr != null && arr.length > 0) {
									for (WwCustomer.WelcomMsgDataInfo info : arr) {
										if (info.data != null) {
											list.add(info);
										}
									}
								}
							}
						} catch (Throwable tr) {
							Logger.error(TAG, "firstLoadData", tr.getMessage());
						}
					}
					mWelcomeMsgDataList = list;
					//设置欢迎语总数
					updateTopBarCount();
					if (mIsEnd && mWelcomeMsgDataList.size() <= 0) {
						updateEmptyState(true);
						return;
					}
					refreshDataSource();
					final boolean isEmpty = WwUtil.isEmpty(mDataSource);
					updateEmptyState(isEmpty);
				} else {
					ToastUtil.show(WwUtil.getString(StringRes.NETWORK_ERROR), 0);
					Logger.error(TAG, "firstLoadData errcode", errCode);
				}


			}
		});
	}

	@Override
	public String logTag() {
		return "EnterpriseGrpWelcomeMessageSetActivity";
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public final void resetCurrentVidFlag() {
		ConfigFactory.resetVidFlag(AccountHolder.get().getCurrentVid());
	}

	/**
	 * Flag is kept per current vid in ConfigFactory; loadWelcomeMessages reads it to choose the
	 * delay and resets it when unset.
	 */
	public final boolean isCurrentVidAllowed() {
		return ConfigFactory.isVidFlagSet(AccountHolder.get().getCurrentVid());
	}

	@Override
	public void finish() {
		// Unsubscribed both here and in onDestroy, since an activity can be destroyed without
		// finish being called.
		WwUtil.getTopicDispatcher().unsubscribe(this, TOPIC);
		super.finish();
	}

	@Override
	public void onDestroy() {
		WwUtil.getTopicDispatcher().unsubscribe(this, TOPIC);
		super.onDestroy();
	}

	/**
	 * True for the enterprise and external chat sources, the same pair that sets the corp flag in
	 * loadWelcomeMessages.
	 */
	public final boolean isCorpWelmsgSet() {
		return mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT || mParam.isFromWelmsgSet == Param.IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE;
	}

	/**
	 * Launch arguments sent as a Parcelable; writeToParcel and Param(Parcel) must keep the same
	 * field order, or every later field reads wrong values.
	 */
	public static class Param implements Parcelable {
		//1：从企业欢迎语设置进来；2：从外部群页面进来；
		public static final int IS_FROM_WELCOME_MSG_SET_FROM_ENTERPRISE = 1;
		public static final int IS_FROM_WELCOME_MSG_SET_FROM_EXTERNALCHAT = 2;
		public static final int IS_FROM_WELCOME_MSG_SET_FROM_PERSONAL = 3;
		public static final int IS_FROM_WELCOME_MSG_SET_FROM_WELMSG_CHAT = 4;

		/**
		 * 选择模式，选中某一条后点击确定按钮，会回调选择的条目
		 */
		public boolean isSelectMode = false;

		/**
		 * 来自哪
		 */
		public int isFromWelmsgSet;

		/**
		 * 确认按钮会一直可点击
		 */
		public boolean isConfirmationButtonAlwaysEnable = false;
		/**
		 * Defaults to an empty message, so refreshDataSource can compare id and type even when the
		 * caller gave no preselection.
		 */
		public WwCustomer.WelcomMsgDataInfo selectMsg = new WwCustomer.WelcomMsgDataInfo();
		public int scene = 0;

		public static final Creator<Param> CREATOR = new Creator<Param>() {
			public Param createFromParcel(Parcel source) {
				return new Param(source);
			}

			public Param[] newArray(int size) {
				return new Param[size];
			}
		};

		/**
		 * Leaves isConfirmationButtonAlwaysEnable false, selectMsg empty and scene 0; callers set
		 * those public fields directly.
		 */
		public Param(boolean isSelectMode, int isFromWelmsgSet) {
			this.isSelectMode = isSelectMode;
			this.isFromWelmsgSet = isFromWelmsgSet;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			// Booleans are written as single bytes and read back as true when non-zero.
			dest.writeByte((byte) (isSelectMode ? 1 : 0));
			dest.writeInt(isFromWelmsgSet);
			dest.writeByte((byte) (isConfirmationButtonAlwaysEnable ? 1 : 0));
			ParcelHelper.writeMessage(dest, selectMsg);
			dest.writeInt(scene);
		}

		public Param(Parcel source) {
			isSelectMode = source.readByte() != 0;
			isFromWelmsgSet = source.readInt();
			isConfirmationButtonAlwaysEnable = source.readByte() != 0;
			selectMsg = ParcelHelper.readMessage(source, WwCustomer.WelcomMsgDataInfo.class);
			scene = source.readInt();
		}

		@Override
		public int describeContents() {
			return 0;
		}
	}
}
