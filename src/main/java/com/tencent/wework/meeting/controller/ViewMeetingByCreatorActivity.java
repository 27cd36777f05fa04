/*
 * Shows a meeting's details to its creator as one scrolling list (an info card, a two-tab header,
 * then either reply groups or undecided contacts) and offers resend and cancel actions through the
 * top bar menu and the bottom buttons. On setup, initData parses the launch parameters and creates
 * the adapter and MeetingData, then loadData runs loadMeetingInfo, which reads a cached meeting
 * response and runs refreshData. refreshData builds the info item and starts buildMemberGroups,
 * which chains three asynchronous user lookups (attending, pending, refused) and then gathers the
 * undecided members before calling buildList. buildList flattens MeetingData into listItems for
 * the adapter, and each item click changes isRightTabActive or opens another screen before
 * rebuilding that list.
 */
package com.tencent.wework.meeting.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.primitives.Longs;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.RTXReplaceProtocol;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.meeting.api.ViewMeetingByCreatorActivity_Param;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BaseViewHolder4;
import unnamed.ContactItem;
import unnamed.ContactNavigator;
import unnamed.DateUtil2;
import unnamed.DateUtil3;
import unnamed.DialogUtil;
import unnamed.DrawableRes12;
import com.tencent.wework.meeting.controller.EmptyItem;
import unnamed.InfoItem;
import unnamed.ItemClickListener;
import unnamed.KeyValueCache;
import unnamed.LayoutRes9;
import unnamed.ListItem;
import unnamed.Logger2;
import com.tencent.wework.meeting.controller.MeetingAdapter;
import unnamed.MemberGroup;
import unnamed.MessageManager;
import unnamed.StringRes12;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import com.tencent.wework.meeting.controller.TabItem;
import unnamed.UserManagerProvider;
import unnamed.ViewIds13;

public class ViewMeetingByCreatorActivity extends SuperActivity
		implements TopBarView.OnButtonClickListener, ItemClickListener {
	/**
	 * Holds the source lists that buildList reads, plus the flat listItems that it refills and
	 * hands to the adapter; index 0 of infoItems and tabItems is the only one ever shown.
	 */
	public static class MeetingData {
		public List<ListItem> listItems = new ArrayList<ListItem>();

		public List<InfoItem> infoItems = new ArrayList<InfoItem>();
		public List<MemberGroup> memberGroups = new ArrayList<MemberGroup>();

		public List<TabItem> tabItems = new ArrayList<TabItem>();
		public List<ContactItem> contacts = new ArrayList<ContactItem>();
		public List<EmptyItem> emptyItems = new ArrayList<EmptyItem>();
	}

	private final String LOG_TAG = "ViewMeetingByCreatorActivity";

	private TopBarView mTopBar;
	private RecyclerView mRecyclerView;
	private RelativeLayout mBottomLayout;

	private TextView mCancel;
	private TextView mResend;

	public ViewMeetingByCreatorActivity_Param mParam;

	public int mMeetingType = 0;
	public MeetingAdapter mAdapter;
	/**
	 * Created in initData before loadData, so every build method assumes it is non-null.
	 */
	public MeetingData mData;

	/**
	 * Meeting response taken from the key-value cache; null until the cache has an entry, in which
	 * case refreshData builds nothing.
	 */
	public RTXReplaceProtocol.GetMeetingInfoRsp mMeetingInfoRsp;

	/**
	 * False shows the reply groups (left tab) and true shows undecided contacts (right tab); only
	 * onItemClick changes it.
	 */
	private boolean isRightTabActive;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// mParam must already be filled from the intent by the time this runs, or this dereference
		// fails.
		Logger2.log(LOG_TAG, "conversationId", mParam.conversationId);
	}

	/**
	 * Fills mMeetingInfoRsp from the cache entry keyed by the meeting id and refreshes from it; a
	 * request carrying the meeting id and the membership check are prepared after that.
	 */
	public final void loadMeetingInfo() {
		// 先从缓存中取一遍
		mMeetingInfoRsp = KeyValueCache.getInstance().get(mParam.meetingId,
				RTXReplaceProtocol.GetMeetingInfoRsp.class);
		refreshData();
		if (mParam == null) {
			return;
		}
		final RTXReplaceProtocol.GetMeetingInfoReq req = new RTXReplaceProtocol.GetMeetingInfoReq();
		req.meetingid = mParam.meetingId;

		final boolean isUserInConversation = isUserInConversation(); // 确定自己是否还在群组中
	}

	/**
	 * Points MessageManager at this conversation first, so the member lookup for the current
	 * account's vid runs against it; a null member means the user is no longer in the group.
	 */
	public final boolean isUserInConversation() {
		MessageManager.getInstance().setConversation(mParam.conversationId);
		Object member = MessageManager.getInstance().getConversationUserById(MK.service(IAccount.class).getVid());
		if (member == null) {
			return false;
		}
		return true;
	}

	@Override
	public void bindView() {
		super.bindView();

		mTopBar = (TopBarView) findViewById(ViewIds13.topBar);

		mRecyclerView = (RecyclerView) findViewById(ViewIds13.recyclerView);
		// A vertical linear layout manager is set here, so initData can attach the adapter to this
		// view later.
		mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

		mCancel = (TextView) findViewById(ViewIds13.cancelButton);
		mResend = (TextView) findViewById(ViewIds13.resendButton);

		mBottomLayout = (RelativeLayout) findViewById(ViewIds13.bottomLayout);
	}

	/**
	 * Rebuilds the adapter list from scratch: position 0 is the info item and position 1 the tab
	 * item, which is why click handlers subtract 2 from the position. It throws if either source
	 * list is still empty.
	 */
	public final void buildList() {
		mData.listItems.clear();
		mData.listItems.add(mData.infoItems.get(0));
		mData.listItems.add(mData.tabItems.get(0));
		if (!isRightTabActive) {
			// 加第一个左tab
			Set<String> contactsSet = new HashSet<String>();
			for (int i = 0; i < mData.memberGroups.size(); i++) {
				Logger2.log("membertag", i + ":" + mData.memberGroups.get(i).getTitle());
				// Groups are deduplicated by title, keeping the first one; titles A, B, A produce
				// A, B.
				if (!contactsSet.contains(mData.memberGroups.get(i).getTitle())) {
					mData.listItems.add(mData.memberGroups.get(i));
					contactsSet.add(mData.memberGroups.get(i).getTitle());
				}
			}
		} else {
			// 加第二个右tab
			Set<Object> contactsSet = new HashSet<Object>();
			for (int i = 0; i < mData.contacts.size(); i++) {
				Logger2.log("membertag", i + ":" + mData.contacts.get(i).getKey());
				// Contacts are deduplicated by key in the same way, since the lookup callbacks can
				// add one user more than once.
				if (!contactsSet.contains(mData.contacts.get(i).getKey())) {
					mData.listItems.add(mData.contacts.get(i));
					contactsSet.add(mData.contacts.get(i).getKey());
				}
			}
			// The placeholder appears only when no contact has arrived and buildMemberGroups
			// queued one because the undecided list was empty.
			if (mData.contacts.size() == 0 && mData.emptyItems.size() != 0) {
				mData.listItems.add(mData.emptyItems.get(0));
			}
		}
		updateAdapter();
	}

	public final void doBack() {
		finish();
	}

	public final void doMore(View v) {

		showMoreMenu();
	}

	public void loadData() {
		loadMeetingInfo();
	}

	/**
	 * Does nothing while mMeetingInfoRsp is null, so an empty cache leaves the list unbuilt.
	 */
	public void refreshData() {
		if (mMeetingInfoRsp != null) {
			buildInfoItem();
			buildMemberGroups();
		}
	}

	/**
	 * Replaces the single info item and, as a side effect, sets the top bar's right button (id 8):
	 * status 5 sets approve, status 6 sets cancel, and both hide the button's icon. Any other
	 * status shows the more icon only if the user is still in the conversation.
	 */
	public final void buildInfoItem() {
		mData.infoItems.clear();
		// 构造InfoItem
		String topic = StringUtil3.nullToEmpty(mMeetingInfoRsp.info.topic);
		String address;
		// A null or empty address becomes "", which later leaves the place line blank instead of
		// printing a bare label.
		if (StringUtils3.isNullOrEmpty(StringUtil3.nullToEmpty(mMeetingInfoRsp.info.address))) {
			address = "";
		} else {
			address = StringUtil3.nullToEmpty(mMeetingInfoRsp.info.address);
		}
		String notes = StringUtil3.nullToEmpty(mMeetingInfoRsp.info.remarks);
		boolean approve = false;
		boolean cancel = false;
		if (mMeetingInfoRsp.status == 5) { // 会议已取消
			approve = true;
			mTopBar.setButton(8, 0, 0);
		} else if (mMeetingInfoRsp.status == 6) {
			cancel = true;
			mTopBar.setButton(8, 0, 0);
		} else {
			if (!isUserInConversation()) {
				mTopBar.setButton(8, 0, 0);
			} else {
				mTopBar.setButton(8, DrawableRes12.iconMore, 0);
			}
		}
		// The label and the formatted range are joined with a full-width colon to match the string
		// resources.
		String meetingTime = WwUtil.getString(StringRes12.meetingTime) + "：" + formatTimeRange(mMeetingInfoRsp);
		String meetingPlace = (StringUtil3.isEmpty(address)) ? "" :
				WwUtil.getString(StringRes12.meetingPlace) + "：" + address;
		InfoItem infoItem = new InfoItem(topic, meetingTime, meetingPlace, notes, approve, cancel, mMeetingType);

		mData.infoItems.add(infoItem);
	}

	/**
	 * Chains three lookups so the groups are added in the fixed order attending, pending, refused,
	 * each only after the previous one returns; the undecided list and tab item are built in the
	 * innermost callback, which finally triggers buildList.
	 */
	public final void buildMemberGroups() {
		if (mMeetingInfoRsp == null || mMeetingInfoRsp.memsatus == null) {
			return;
		}
		mData.memberGroups.clear();
		mData.contacts.clear();
		final int refuseCount = mMeetingInfoRsp.memsatus.refusevids.length;
		final int attendCount = mMeetingInfoRsp.memsatus.attendvids.length;
		final int tbdCount = mMeetingInfoRsp.memsatus.tbdvids.length;
		// When the meeting targets all members (allmember 1), the total is one less than the
		// conversation's member count, e.g. 10 members give 9; otherwise it is the number of
		// invited vids.
		final int memberCountTotal = (mMeetingInfoRsp.info.allmember == 1)
				? MessageManager.getInstance().getMemberNumber() - 1 : mMeetingInfoRsp.info.vids.length;
		final StringBuilder attendNames = new StringBuilder();

		UserManagerProvider.getUserManager().getUserByIdWithScene((mMeetingInfoRsp.memsatus.attendvids), 4, 0,
				new IGetUserByIdCallback() {
					@Override
					public void onResult(final int errCode, final User[] users) {
						// Display names are joined with "、", with no separator after the last one;
						// users A, B, C give "A、B、C".
						for (int i = 0; i < users.length; i++) {
							attendNames.append(users[i].getDisplayName());
							if (i != users.length - 1) {
								attendNames.append("、");
							}
						}
						MemberGroup group =
								new MemberGroup(WwUtil.getString(StringRes12.attendGroupTitle), attendNames.toString(), attendCount, memberCountTotal);
						// The group keeps the raw vid array so that a click can open the member
						// list for exactly these users.
						group.setVids(mMeetingInfoRsp.memsatus.attendvids);
						mData.memberGroups.add(group);
						// 处理待定vid列表
						final StringBuilder tbdNames = new StringBuilder();
						UserManagerProvider.getUserManager().getUserByIdWithScene((mMeetingInfoRsp.memsatus.tbdvids), 4, 0,
								new IGetUserByIdCallback() {

									@Override
									public void onResult(final int errCode, final User[] users) {
										for (int i = 0; i < users.length; i++) {
											tbdNames.append(users[i].getDisplayName());
											if (i != users.length - 1) {
												tbdNames.append("、");
											}
										}
										MemberGroup group =
												new MemberGroup(WwUtil.getString(StringRes12.tbdGroupTitle), tbdNames.toString(), tbdCount,
														memberCountTotal);
										group.setVids(mMeetingInfoRsp.memsatus.tbdvids);
										mData.memberGroups.add(group);

										// 拒绝vid列表
										final StringBuilder refuseNames = new StringBuilder();
										UserManagerProvider.getUserManager().getUserByIdWithScene((mMeetingInfoRsp.memsatus.refusevids), 4,
												0,
												new IGetUserByIdCallback() {

													@Override
													public void onResult(final int errCode, final User[] users) {
														for (int i = 0; i < users.length; i++) {
															refuseNames.append(users[i].getDisplayName());
															if (i != users.length - 1) {
																refuseNames.append("、");
															}
														}
														MemberGroup group =
																new MemberGroup(WwUtil.getString(StringRes12.refuseGroupTitle), refuseNames.toString(),
																		refuseCount,
																		memberCountTotal);
														group.setVids(mMeetingInfoRsp.memsatus.refusevids);
														mData.memberGroups.add(group);
														// 处理未操作vid
														long[] vids = mMeetingInfoRsp.memsatus.undecidedvids;
														if (mMeetingInfoRsp.info.allmember == 1) {// 处理未操作vid
															List<WwConversation.ConvMember> members =
																	MessageManager.getInstance().getConversationMembers();
															List<Long> remoteIds = new ArrayList<>();
															for (WwConversation.ConvMember member : members) {
																// Leaves out the logged-in user's own remote id, so
																// the creator never counts as undecided.
																if (member.userRemoteId != MK.service(
																		IAccount.class).getLoginUser().getRemoteId()) {
																	remoteIds.add(member.userRemoteId);
																}
															}
															for (int i = 0; i < mMeetingInfoRsp.memsatus.attendvids.length; i++) {
																for (Long remoteId : remoteIds) {
																	// Both sides are unboxed to long, so values are
																	// compared and not Long references.
																	if (remoteId == mMeetingInfoRsp.memsatus.attendvids[i]) {
																		// remove(Object) with a Long drops the first equal
																		// element rather than an index, and the break leaves
																		// the for-each before the iterator can see the
																		// changed list.
																		remoteIds.remove(remoteId);
																		break;
																	}
																}
															}
															for (int i = 0; i < mMeetingInfoRsp.memsatus.tbdvids.length; i++) {
																for (Long remoteId : remoteIds) {
																	if (remoteId == mMeetingInfoRsp.memsatus.tbdvids[i]) {
																		remoteIds.remove(remoteId);
																		break;
																	}
																}
															}
															for (int i = 0; i < mMeetingInfoRsp.memsatus.refusevids.length; i++) {
																for (Long remoteId : remoteIds) {
																	if (remoteId == mMeetingInfoRsp.memsatus.refusevids[i]) {
																		remoteIds.remove(remoteId);
																		break;
																	}
																}
															}
															// What remains is everyone in the roster who has not
															// replied; e.g. roster {1,2,3,4} minus attend {1}
															// and refuse {3} leaves {2,4}.
															vids = Longs.toArray(remoteIds);
														}
														// Each undecided user is looked up on its own, and a
														// contact is added only when errCode is 0 and the
														// user is non-null, so contacts can arrive after the
														// list has been built.
														for (int i = 0; i < vids.length; i++) {
															long remoteId = vids[i];
															UserManagerProvider.getUserManager().
																	getUserByIdWithScene(remoteId, 4, 0, new IGetUserCallback() {

																@Override
																public void onResult(final int errCode, final User user) {
																	if (errCode == 0) {
																		if (user == null) {
																			return;
																		}
																		ContactItem contactItem = new ContactItem(user.getRTXAvatarUrl(),
																				user.getDisplayName());
																		contactItem.setRemoteId(user.getRemoteId());
																		mData.contacts.add(contactItem);
																	}
																}
															});
														}
														mData.tabItems.clear();
														// The replied count is the sum of the three groups,
														// e.g. 2+1+3 gives 6; the undecided count comes from
														// vids.length, not from the contacts loaded so far.
														mData.tabItems.add(new TabItem(
																WwUtil.getFormattedString(StringRes12.repliedTabTitle,
																		refuseCount + attendCount + tbdCount),
																WwUtil.getFormattedString(StringRes12.undecidedTabTitle, vids.length), true, false));
														// Queues the placeholder that buildList shows on the
														// right tab when there are no undecided users.
														if (vids.length == 0) {
															mData.emptyItems.add(new EmptyItem());
														}
														refreshList(ViewMeetingByCreatorActivity.this);
													}

												});
									}

								});
					}
				});
	}

	/**
	 * Calls cancelMeeting on the positive button and only dismisses on the negative one.
	 */
	public final void showCancelConfirm() {
		DialogUtil.showConfirm(this, null, WwUtil.getString(StringRes12.cancelMeetingConfirm),
				WwUtil.getString(StringRes12.cancelMeetingOk), WwUtil.getString(StringRes12.cancelMeetingDismiss),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								cancelMeeting();
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								dialog.dismiss();
								break;
						}
					}
				});
	}

	/**
	 * Returns early without parameters; otherwise it shows a progress message and fills a
	 * status-update request with the conversation remote id, meeting id and status 5.
	 */
	public void cancelMeeting() {
		if (mParam == null) {
			return;
		}
		showProgress(WwUtil.getString(StringRes12.cancellingMeeting));
		final RTXReplaceProtocol.UpdateMeetingStatusReq req = new RTXReplaceProtocol.UpdateMeetingStatusReq();
		req.roomid = mParam.conversationRemoteId;
		req.meetingid = mParam.meetingId;
		req.status = 5;
	}

	@Override
	public void initData(Context context, AttributeSet attrs) {
		super.initData(context, attrs);
		mParam = ViewMeetingByCreatorActivity_Param.fromIntent(getIntent());
		mAdapter = new MeetingAdapter();
		// Requires bindView to have run already, since mRecyclerView must exist to take the
		// adapter.
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setListener(this);

		mData = new MeetingData();
		// mParam, the adapter and mData must all be set before this, because loading reads all
		// three.
		loadData();
	}

	@Override
	public View initLayout(LayoutInflater inflater) {
		setContentView(LayoutRes9.activityViewMeetingByCreator);
		// The layout is installed directly with setContentView, so no view is returned to the
		// caller.
		return null;
	}

	public final void initTopBar() {
		mTopBar.setButton(1, DrawableRes12.iconBack, 0);
		mTopBar.setButton(2, 0, StringRes12.meetingDetailTitle);
		// Button ids 1, 2 and 8 are back, title and more; buildInfoItem may later clear the icon
		// on 8.
		mTopBar.setButton(8, DrawableRes12.iconMore, 0);
		mTopBar.setOnButtonClickedListener(this);
	}

	@Override
	public void initView() {
		super.initView();

		initTopBar();

		mCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				promptCancel(ViewMeetingByCreatorActivity.this);
			}
		});

		mResend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				promptResend(ViewMeetingByCreatorActivity.this);
			}
		});

	}

	public final void showMoreMenu() {
		List<String> items = new ArrayList<>();
		items.add(WwUtil.getString(StringRes12.resendMeeting));
		items.add(WwUtil.getString(StringRes12.cancelMeeting));
		// The menu indices follow the order of items: 0 is resend and 1 is cancel.
		DialogUtil.showList(this, null, items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				switch (which) {
					case 0:
						promptResend(ViewMeetingByCreatorActivity.this);
						break;
					case 1:
						promptCancel(ViewMeetingByCreatorActivity.this);
						break;
				}
			}
		});
	}

	public final void showResendConfirm() {
		DialogUtil.showConfirm(this, null, WwUtil.getString(StringRes12.resendMeetingConfirm),
				WwUtil.getString(StringRes12.confirm), WwUtil.getString(StringRes12.cancel),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
							case DialogInterface.BUTTON_POSITIVE:
								// Takes a local copy of the response and returns without acting if
								// it or its info is missing, since resendMeeting reads info
								// directly.
								final RTXReplaceProtocol.GetMeetingInfoRsp mirsp = mMeetingInfoRsp;
								if (mirsp == null || mirsp.info == null) {
									return;
								}
								resendMeeting();
								// The screen closes right after the resend is handed to
								// MessageManager.
								ViewMeetingByCreatorActivity.this.finish();
								break;
							case DialogInterface.BUTTON_NEGATIVE:
								dialog.dismiss();
								break;
						}
					}
				});
	}

	public void resendMeeting() {
		MessageManager.getInstance().sendMeetingMessage(this, mParam.conversationId,
				mMeetingInfoRsp.info);
	}

	public static void promptCancel(ViewMeetingByCreatorActivity activity) {
		activity.showCancelConfirm();
	}

	public static void promptResend(ViewMeetingByCreatorActivity activity) {
		activity.showResendConfirm();
	}

	public static void refreshList(ViewMeetingByCreatorActivity activity) {
		activity.buildList();
	}

	public final void updateAdapter() {
		mAdapter.bindData(mData.listItems);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * With a null param the intent only names this class and carries no extras.
	 */
	public static Intent createIntent(final ViewMeetingByCreatorActivity_Param param,
									  final Context ctx) {
		final Intent intent = new Intent();
		intent.setClass(ctx, ViewMeetingByCreatorActivity.class);
		if (param != null) {
			param.attachToIntent(intent);
		}
		return intent;
	}

	@Override
	public void onItemClick(
			final int groupPosition,
			final int type,
			final View parentView,
			final View childView,
			final BaseViewHolder4 extraData) {
		// Type 1 is the tab header, type 2 a member group and type 3 a contact row; each of these,
		// and any other type, ends in a full rebuild.
		switch (type) {
			case 1:
				if (parentView.getId() == ViewIds13.leftTab) {
					// 点击了第一个tab
					if (isRightTabActive) {
						isRightTabActive = false;
						// Only the first tab item is updated, matching the single tab item
						// buildList shows.
						mData.tabItems.get(0).setLeftSelected(true);
						mData.tabItems.get(0).setRightSelected(false);
					}
				}
				if (parentView.getId() == ViewIds13.rightTab) {
					// 点击了第二个tab
					if (!isRightTabActive) {
						isRightTabActive = true;
						mData.tabItems.get(0).setLeftSelected(false);
						mData.tabItems.get(0).setRightSelected(true);
					}

				}
				break;
			case 2:
				if (parentView.getId() == ViewIds13.memberGroupLayout || parentView.getId() == ViewIds13.memberGroupTitle
						|| parentView.getId() == ViewIds13.memberGroupNames) {
					// 点击成员分组进入参会成员列表
					if (mData.memberGroups.get(groupPosition - 2).getCount() == 0) {
						return;
					}
					MeetingMemberListActivity.Param param = new MeetingMemberListActivity.Param();
					param.members = mData.memberGroups.get(groupPosition - 2).getMembers();
					WwUtil.startActivity(this, MeetingMemberListActivity.createIntent(param, this));
				}
				break;
			case 3:
				if (parentView.getId() == ViewIds13.contactLayout || parentView.getId() == ViewIds13.contactAvatar
						|| parentView.getId() == ViewIds13.contactName) {
					// 点击了vid
					if (!WwUtil.isEmpty(mData.contacts)) {
						// The size check keeps the offset index in range when contacts and rows
						// differ.
						if (mData.contacts.size() > groupPosition - 2) {
							ContactItem item = mData.contacts.get(groupPosition - 2);
							ContactNavigator.getInstance().startContactDetailActivity(this, 4, 0, item.getKey());
						}
					}
				}
				break;
		}
		buildList();
	}

	@Override
	public boolean onItemLongClick(final int groupPosition, final int type, final View parentView, final View childView,
								   final BaseViewHolder4 extraData) {
		// Returning false leaves long presses unconsumed.
		return false;
	}

	@Override
	public void onTopBarViewButtonClicked(View topBar, int id) {
		// Id 1 is the left back button and id 8 the right more button that initTopBar set up.
		switch (id) {
			case 1:
				// 标题左侧按钮
				doBack();
				break;
			case 8:
				// 标题右侧按钮
				doMore(topBar);
				break;
		}
	}

	/**
	 * Times arrive in seconds and are cast to long before the multiplication by 1000; as int,
	 * 3,000,000 seconds times 1000 would pass 2,147,483,647 and overflow.
	 */
	public static String formatTimeRange(RTXReplaceProtocol.GetMeetingInfoRsp meetingInfoRsp) {
		boolean isEnglish = WwUtil.appContext.getResources().getConfiguration().locale.getLanguage().equals("en");
		String meetingStartTime;
		if (isEnglish) {
			meetingStartTime = "from "
					+ DateUtil3.format("HH:mm EEE, MMM dd,yyyy", (long) meetingInfoRsp.info.starttime * 1000) + " to "
					+ DateUtil3.format("HH:mm EEE, MMM dd,yyyy", (long) meetingInfoRsp.info.endtime * 1000);
			// For a meeting that starts and ends on the same day, the date is printed once and
			// followed by the two clock times.
			if (DateUtil2.isSameDay((long) meetingInfoRsp.info.starttime * 1000, (long) meetingInfoRsp.info.endtime * 1000)) {
				meetingStartTime = DateUtil3.format("EEE,MMM dd,yyyy", (long) meetingInfoRsp.info.starttime * 1000)
						+ " from " + DateUtil3.format("HH:mm", (long) meetingInfoRsp.info.starttime * 1000) + " to "
						+ DateUtil3.format("HH:mm", (long) meetingInfoRsp.info.endtime * 1000);
			}
		} else {
			String startTime = DateUtil3.format("MM月dd日 EEE HH:mm",
					(long) meetingInfoRsp.info.starttime * 1000);
			String endTime = DateUtil3.format("MM月dd日 EEE HH:mm", (long) meetingInfoRsp.info.endtime * 1000);
			if (DateUtil2.isSameDay((long) meetingInfoRsp.info.starttime * 1000, (long) meetingInfoRsp.info.endtime * 1000)) {
				startTime = DateUtil3.format("MM月dd日 EEE HH:mm",
						(long) meetingInfoRsp.info.starttime * 1000);
				// Only the end keeps the clock time on the same day, giving a range like start
				// date and time, a dash, then the end time.
				endTime = DateUtil3.format("HH:mm", (long) meetingInfoRsp.info.endtime * 1000);
			}
			meetingStartTime = startTime + "-" + endTime;
		}

		return meetingStartTime;
	}


}
