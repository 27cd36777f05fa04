/*
 * Shows a read-only settings screen for an external customer group opened from a group-manager
 * entrance. The screen has a collapsing header with the group name and QR code entry, owner rows,
 * an optional handover time, a member grid and the group notice. buildLaunchIntent packs the
 * conversation id, a QR ticket and serialized service room data into extras. initData reads them,
 * loads the conversation into the shared GroupSettingEngine singleton and caches the member list;
 * bindView and then initView wire the widgets. Events on the registered topics clear that cache
 * and schedule updateView through mHandler. onDestroy unregisters the topics and resets the
 * engine.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.views.GroupMemberInfoView;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICreateConversationCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.callback.IModifyConversationNameCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import unnamed.AccountProvider;
import unnamed.BaseDialogUtil;
import unnamed.BuildFlags;
import unnamed.ColorRes3;
import unnamed.CustomerServiceProvider;
import unnamed.ContactNavigator;
import unnamed.DateUtil2;
import unnamed.DimenRes2;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.Logger3;
import unnamed.Pair3;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.StringUtils3;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;
import unnamed.ViewIds4;
import unnamed.ViewUtil;

/**
 * The activity is its own top-bar listener; onTopBarViewButtonClicked reacts only to index 1, the
 * back button, by finishing.
 */
public class ExternalGroupManagerEntranceNotEditSettingActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    /**
     * Intent extra keys shared by buildLaunchIntent and initData; the QR ticket under
     * EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE also decides in modifyGroupName2 whether a
     * rename is sent.
     */
    public static final String EXTRA_KEY_CONV_IS_EXTER_EX_MANAGER = "extra_key_conv_is_exter_ex_manager";
    public static final String EXTRA_KEY_CONV_TYPE_APP = "extra_key_conv_type_app";
    public static final String EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE = "extra_key_conv_is_exter_ex_ticket_for_qrcode";
    public static final String EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA = "extra_key_from_group_manager_service_room_data";
    public final String TAG = "ExternalGroupManagerEntranceNotEditSettingActivity";
    public static final String EXTRA_KEY_CONVERSATION = "extra_key_conversation";
    /**
     * Read from EXTRA_KEY_SHOW_TWO_OWNER; when true, setupOwnerItem adds the original-owner row
     * and setupShiftTime may show the handover time.
     */
    private boolean mIsShowTwoOwner = false;
    private String mCurrentOwnerName;
    private String mOriginalOwnerName;
    /**
     * True when the current account's vid equals the conversation creator id; it is 0 == vid when
     * no conversation item is found.
     */
    private boolean isCreator;
    /**
     * Value from getConversationMsgState, used by loadSortedMembers as the 500-member sorting
     * threshold and shown in the title for conversation type 1.
     */
    private int mGroupMemberNumber = 0;
    private String mTicketForQRCode = "";
    /**
     * Stays null when the extra is missing or fails to parse; getOwnerVids, fetchOldOwnerName,
     * setupShiftTime and the CRM_ROOM_UPDATE handler each check for null before using it.
     */
    private WwCrmRoom.ServiceRoomData mServiceRoomData;
    public static final String EXTRA_KEY_ORIGIN_OWNER = "extra_key_origin_owner";
    public static final String EXTRA_KEY_CUR_OWNER = "extra_key_cur_owner";
    public static final String EXTRA_KEY_SHOW_TWO_OWNER = "extra_key_show_two_owner";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the back button and positions the header, then fills and styles the group-name and QR
     * code rows; it must run after bindView, because every view field it touches is assigned
     * there.
     */
    public void setupViews() {
        this.mTopBarView.setButton(1, DrawableRes2.icon_back, 0);
        this.mTopBarView.setOnButtonClickedListener(this);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.mScrollLayout.getLayoutParams();
        // The layout is pulled up by scrollPadding and the header is padded down by the same
        // amount, so the two offsets cancel and the header content stays in place while the scroll
        // area starts higher.
        params.topMargin = -this.scrollPadding;//设置headView的位置
        this.mScrollLayout.setLayoutParams(params);
        this.mHeaderLayout.setPadding(
                0, this.scrollPadding, 0, 0);
        ViewUtil.setGone(this.mHeaderLayout.findViewById(ViewIds4.header_hide_view));

        setupGroupNameView();
        setupGroupNameStyle();
    }

    public int getHeaderLayoutId() {
        return ResourceIds6.layout_entrance_setting_header;
    }

    /**
     * Topics registered in initData and unregistered in onDestroy; onTPFEvent dispatches on each
     * of them.
     */
    private String[] TOPICS = {"event_topic_conversation_updata", "topic_set_conv_bg_success",
            "event_topic_conversation_member_updata", "has_changed_remark", "CRM_ROOM_UPDATE"};
    public LinearLayout mScrollLayout;
    public ViewGroup mHeaderLayout;
    public ScrollView mScrollView;
    public GroupMemberInfoView mMemberView;
    private CommonItemView mQrCodeItemView;
    private ConversationItem mConverItem;
    private int mConversationType;
    private String mGroupName;
    public long mConversationId;
    /**
     * Message 100 runs updateView and message 101 finishes the activity; asyncRefreshData posts
     * message 100, and onDestroy removes pending messages so no refresh runs after teardown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    updateView();
                    break;
                case 101:
                    finish();
                    break;
                default:
            }
        }
    };


    /**
     * Reloads the conversation into the engine before reading the count, the members and the name
     * from it. loadSortedMembers only refills the list when a caller has cleared it first.
     */
    public void updateView() {
        GroupSettingEngine.getInstance().loadConversation(mConversationId);
        mGroupMemberNumber = ConversationEngine.getInstance().getConversationMsgState(mConversationId);
        loadSortedMembers();
        mGroupName = getDefaultGroupName();
        mMemberView.updateMembers(mSortedMemberList);
        updateMemberView();
        Logger3.info(TAG, "updateView", "mGroupName", mGroupName, "mGroupMemberNumber", mGroupMemberNumber);

        String topBarTitleText = "";
        // For conversation type 1 the title embeds the member count through a format string; other
        // types get a plain title.
        if (GroupSettingEngine.getInstance().getConversationType() == 1) { // 显示人数
            topBarTitleText = String.format(WwUtil.getString(ResourceIds11.top_bar_title_format), mGroupMemberNumber + "");
        } else {
            topBarTitleText = WwUtil.getString(ResourceIds11.top_bar_title);
        }
        this.mTopBarView.setButton(2, 0, topBarTitleText);

        if (!unnamed.AppConfig.isLiteBuild()) {
            mTopBarView.setButton(8, DrawableRes2.icon_top_bar_action,
                    0);
        } else {
            mTopBarView.setButton(8, 0, 0);
        }
        // updateTopBarButtons runs last, so depending on the scroll position it overrides the
        // title and button 8 set just above.
        clearButtonTwo();
        showGroupNameView();
        updateTopBarButtons();
    }

    /**
     * The grid's click callback expects a Unit result, so null is returned after opening the
     * member's profile.
     */
    private Unit onMemberClicked(User user) {
        openContactDetail(user);
        return null;
    }

    public final void openContactDetail(User user) {
        // Passes request code 102 and a scene tied to this conversation id, so the profile opens
        // in this group's context.
        ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this, user, 102, -1, false,
                new UserSceneType(mConversationId));
    }

    /**
     * Starts at 0 and is compared against the header height in updateTopBarButtons.
     */
    private int nowScrollY = 0;
    private int scrollPadding = WwUtil.getDimensionPixelSize(DimenRes2.scroll_padding);
    public TextView mGroupNOtificationDescTv;

    /**
     * The owner bar shows only once the header is laid out and has scrolled to within
     * scrollPadding of its bottom. For example, with height 300, scrollY 260 and padding 48, 300 -
     * 260 = 40 < 48, so showOwnerTopBar runs; at scrollY 0 it is 300 and the bar is reset.
     */
    public final void updateTopBarButtons() {
        if (mHeaderLayout.getHeight() != 0 &&
                mHeaderLayout.getHeight() - nowScrollY < this.scrollPadding) {
            showOwnerTopBar();
        } else {
                resetTopBar3();
        }
    }

    /**
     * The title shows the muted text or the group name, button 8 becomes the QR icon, and the
     * subtitle is set only for external groups.
     */
    public final void showOwnerTopBar() {
        if (GroupSettingEngine.getInstance().isMuted()) {
            mTopBarView.setButton(2, 0, WwUtil.getString(ResourceIds11.top_bar_title_muted));
        } else {
            mTopBarView.setButton(2, 0, getDefaultGroupName());
        }
        mTopBarView.setButton(8, DrawableRes2.icon_qrcode,
                0);
        /**
         * 客户群二维码
         */
        mTopBarView.getButton(8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openQrCodeActivity();
            }
        });
        //设置客户群subTitleTop
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (conversationItem != null && conversationItem.isExternalGroup()) {
            updateSubTitleButton(conversationItem);
        }
    }

    /**
     * Reports the click, then starts the QR activity with the entrance flag and the ticket
     * received at launch, which may be empty or null.
     */
    public void openQrCodeActivity() {
        SS.report(79503205, "customer_group_app_profile_qr", 1);
        Intent intent = ExternalGroupQrCodeActivity.createIntent(mConversationId);
        intent.putExtra("from_group_manager_entrance_setting", true);
        intent.putExtra("from_group_manager_ticket_for_qr_code", mTicketForQRCode);
        WwUtil.startActivity(intent);
    }

    /**
     * Returns an empty array when no service room data was parsed; otherwise it returns a
     * single-element array holding the current owner's vid.
     */
    public long[] getOwnerVids() {
        if (mServiceRoomData == null) {
            return new long[0];
        }
        long[] uids = new long[]{mServiceRoomData.ownerVid};
        return uids;
    }

    /**
     * Resolves the current owner in two asynchronous steps: first the user by vid, then the user's
     * main department. The callback receives "name with department" text only when both steps
     * succeed; otherwise nothing is reported.
     */
    public final void fetchOwnerName(ICommonStringCallback callback) {
        long[] uids = getOwnerVids();
        UserSceneType ownerScene = new UserSceneType(4, 0L);
        UserManagerProvider.getInstance().getUserByIdWithScene(uids, ownerScene, new MainDepartmentUserCallback(callback));
    }

    /**
     * The first stage of fetchOwnerName: on a successful lookup it passes the first returned user
     * on to the department lookup.
     */
    class MainDepartmentUserCallback implements IGetUserByIdCallback {
        final ICommonStringCallback callback;

        MainDepartmentUserCallback(ICommonStringCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, User[] arr_u) {
            // A non-zero error code, a null or empty array, or a null first user ends the chain
            // silently.
            if (errCode == 0 && arr_u != null && arr_u.length > 0) {
                User user = arr_u[0];
                if (user != null) {
                    DepartmentService mainDepartmentService = DepartmentService.getDepartmentService();
                    mainDepartmentService.GetMainDepartmentWithUser(user, new MainDepartmentNameCallback(user));
                }
            }
        }

        /**
         * The second stage: it formats the owner's display name together with the department name
         * and passes the result to the outer callback with code 0.
         */
        class MainDepartmentNameCallback implements IGetMainDepartmentWithUserCallback {
            final User user;

            MainDepartmentNameCallback(User user) {
                this.user = user;
            }

            @Override
            public void onResult(int errCode, Department department) {
                // A department without info, or a lookup error, produces no callback.
                if (errCode == 0 && department != null && department.getInfo() != null) {
                    String mainDepName = department.getInfo().name;
                    if (callback != null) {
                        String descMainDep = WwUtil.formatString(ResourceIds11.owner_with_department_format,
                                this.user.getDisplayName(), mainDepName);
                        callback.onResult(0, descMainDep);
                    }
                }
            }
        }
    }

    /**
     * Returns without calling the callback when no service room data exists. Otherwise the
     * original owner is resolved in three steps: the user, then that user's party list, then the
     * department name.
     */
    public final void fetchOldOwnerName(ICommonStringCallback callback) {
        if (mServiceRoomData == null) {
            return;
        }
        long[] uids = new long[]{mServiceRoomData.oldOwnerVid};
        UserManagerProvider.getInstance().getUserByIdWithScene(uids, 26, 0L,
                new OwnerUserCallback(uids, callback));
    }

    /**
     * Keeps the looked-up vids so that the party-list query in the next step uses the same ids.
     */
    class OwnerUserCallback implements IGetUserByIdCallback {
        final long[] userIds;
        final ICommonStringCallback callback;

        OwnerUserCallback(long[] uids, ICommonStringCallback callback) {
            this.userIds = uids;
            this.callback = callback;
        }

        @Override
        public void onResult(int errCode, User[] arr_u) {
            if (errCode == 0 && arr_u != null && arr_u.length > 0 && arr_u[0] != null) {
                User defaultOwner = arr_u[0];
                // The party list is requested per user id, so the department can be found even
                // though the user record itself does not supply one here.
                CustomerServiceToolService.getService().GetDismissUserParty(this.userIds, new DismissUserPartyCallback(defaultOwner));
            }
        }

        class DismissUserPartyCallback implements ICommonPbDataCallback {
            final User user;

            DismissUserPartyCallback(User user) {
                this.user = user;
            }

            @Override
            public void onResult(int errCode, String errMsg, byte[] data) {
                if (errCode == 0) {
                    try {
                        long mainDepartmentId = 0;
                        // Parses the protobuf reply and takes the first party id of the first item
                        // whose party list is non-empty. If no item has one, the id stays 0 and
                        // that value is still queried.
                        WwCustomer.DimissUserItemList itemList = WwCustomer.DimissUserItemList.parseFrom(data);
                        for (WwCustomer.DimissUserItem item : itemList.infoList) {
                            if (item.partylist != null && item.partylist.length > 0) {
                                mainDepartmentId = item.partylist[0];
                                break;
                            }
                        }
                        ContactNavigator.getInstance().getDepartmentsByIds(new long[]{mainDepartmentId}, new DepartmentNameCallback(errCode));
                    } catch (Throwable e) {
                        Logger3.error(TAG, "initGrpOwnersData parse department", e.getMessage());
                    }
                }
            }

            /**
             * Stores the party-list error code; it is 0 whenever this callback is created, because
             * the caller only builds it on success.
             */
            class DepartmentNameCallback implements IGetChildDepartmentsCallback {
                final int result;

                DepartmentNameCallback(int i) {
                    this.result = i;
                }

                @Override
                public void onResult(int ret, Department[] deps) {
                    if (this.result == 0) {
                        try {
                            // An empty or null result, or a department without info, throws here;
                            // the exception is caught below, so the callback is skipped and only a
                            // log line remains.
                            String departmentName = deps[0].getInfo().name;
                            String descMainDep = WwUtil.formatString(ResourceIds11.owner_with_department_format,
                                    DismissUserPartyCallback.this.user.getDisplayName(), departmentName);
                            if (OwnerUserCallback.this.callback != null) {
                                OwnerUserCallback.this.callback.onResult(0, descMainDep);
                            }
                        } catch (Throwable e) {
                            Logger3.error(TAG, "getDepartmentsByIds err:", e.getMessage());
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the conversation item is not cached. Otherwise it fills the owner row with
     * the creator's name and, in the two-owner layout, also the current and original owner rows.
     */
    public final void setupOwnerItem() {
        ConversationItem crmRoomItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        if (crmRoomItem == null) {
            return;
        }

        CommonItemView ownerItem = findViewById(ViewIds4.owner_item);
        ownerItem.setTitle(WwUtil.getString(ResourceIds11.owner_title));
        ownerItem.getContentTitleTv().setTextColor(WwUtil.getColor(ColorRes3.item_title_color));
        ownerItem.setRightIconType(1);

        long defaultOwnerVid = crmRoomItem.getCreatorId();
        // Looks up the creator under scene 24. On success it shows the name and makes the row open
        // that user's profile; an error is only logged.
        UserManagerProvider.getInstance().getUserByIdWithScene(defaultOwnerVid, 24, 0L, new IGetUserCallback() {
            private void openOwnerDetail(User user, View view) {
                openContactDetail(user);
            }

            @Override
            public void onResult(int errCode, User user) {
                if (errCode != 0) {
                    Logger3.error(TAG, errCode);
                    return;
                }
                ownerItem.setRightText(user.getDisplayName());
                ownerItem.setOnClickListener((View v) -> {
                    openOwnerDetail(user,v);
                });
            }
        });
        // In the two-owner layout the same row is retitled as current owner, and its right text is
        // set from fetchOwnerName when that call succeeds.
        if (mIsShowTwoOwner) {
            ownerItem.setTitle(WwUtil.getString(ResourceIds11.current_owner_title));
            fetchOwnerName(new ICommonStringCallback() {
                @Override
                public void onResult(int errCode, String value) {
                    if (errCode == 0) {
                        ownerItem.setRightText(value);
                    }
                }
            });
            CommonItemView oldOwnerItem = findViewById(ViewIds4.old_owner_item);
            oldOwnerItem.setTitle(WwUtil.getString(ResourceIds11.original_owner_title));
            oldOwnerItem.getContentTitleTv().setTextColor(WwUtil.getColor(ColorRes3.item_title_color));
            oldOwnerItem.setVisibility(View.VISIBLE);
            // The divider between the two owner rows comes from the top of the original-owner row,
            // so the owner row hides its own bottom divider.
            ownerItem.setBottomDividerVisible(false);
            oldOwnerItem.setTopDividerVisible(true);
            oldOwnerItem.setTopDividerType(1);
            fetchOldOwnerName(new ICommonStringCallback() {
                @Override
                public void onResult(int i, String str) {
                    if (i == 0) {
                        oldOwnerItem.setRightText(str);
                    }
                }
            });
        }
    }

    /**
     * Sets the QR row's text, then its size, colour and background. The row shows no arrow and no
     * top divider.
     */
    public final void setupGroupNameStyle() {
        updateQrCodeItem();
        // Each call passes true, so the row is looked up again through findOrInflate instead of
        // using the cached field.
        this.getQrCodeItemView( true).setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.qr_item_text_size));
        this.getQrCodeItemView( true).setContentTextColor(WwUtil.getColor(ColorRes3.qr_item_text_color));
        this.getQrCodeItemView(true).setBackgroundColor(WwUtil.getColor(ColorRes3.item_background));

        this.getQrCodeItemView(true).setRightIconType(0);
        this.getQrCodeItemView(true).setTopDividerVisible(false);

        this.getQrCodeItemView(true).setDividerVisible(
                false, true);
    }

    /**
     * True only for a non-null notice with at least one character.
     */
    public final boolean hasNotificationText() {
        CharSequence txt = GroupSettingEngine.getInstance().getNoticeText();
        return txt != null && txt.length() > 0;
    }

    public final void setupNotificationItem() {
        mGroupNotificationItemTitle.setText(WwUtil.getString(ResourceIds11.notification_title));
        mGroupNotificationLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openNotificationEdit();
            }
        });
        CharSequence txt = GroupSettingEngine.getInstance().getNoticeText();
        // A null or empty notice becomes "", which updateNotificationDesc shows as the placeholder
        // state.
        updateNotificationDesc(txt != null && txt.length() > 0 ? txt.toString() : "");
    }

    public final void setupGroupNameView() {
        this.mGroupNameView.setContentInfo(getDefaultGroupName());
        // The name is capped at 210 dp wide, the same limit clearButtonTwo applies to the second
        // button.
        this.mGroupNameView.getContentInfoTv().setMaxWidth(WwUtil.dip2px(210.0f));
        this.mGroupNameView.setBackgroundColor(WwUtil.getColor(ColorRes3.item_background));
        this.mGroupNameView.setContentTextColor(WwUtil.getColor(ColorRes3.group_name_text_color));
        this.mGroupNameView.setContentTextSize(WwUtil.getDimensionPixelSize(DimenRes2.group_name_text_size));
        this.mGroupNameView.setRightIconType(0);
        // Editing is switched off here and again in showGroupNameView, so the name is display-only
        // on this screen.
        this.mGroupNameView.setEditable(false);
        this.mGroupNameView.setButtonTwo("");
    }


    /**
     * Picks the QR row description by room kind: WWA or WWB rooms (with a separate text for big
     * rooms), WX rooms, or a default. The text may wrap to two lines.
     */
    public final void updateQrCodeItem() {
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
        int right = WwUtil.getDimensionPixelSize(DimenRes2.qr_item_padding_right);
        getQrCodeItemView(true).getContentInfoTv().setPadding(0, 0,
                right, 0);
        getQrCodeItemView(true).getContentInfoTv().setSingleLine(false);
        getQrCodeItemView(true).getContentInfoTv().setMaxLines(2);
        // A missing item or conversation falls back to the default description, the same as an
        // unrecognised room kind.
        if (conversationItem != null && conversationItem.getConversation() != null) {
            Conversation conversation = conversationItem.getConversation();
            if (conversation.IsExternalCRMRoomWWA() || conversation.IsExternalCRMRoomWWB()) {
                if (conversation.IsBigExternalCRMRoom()) {
                    getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_info_big_room));
                } else {
                    getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_info_room));
                }
            } else if (conversation.IsExternalCRMRoomWX()) {
                getQrCodeItemView( true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_info_wx));
            } else {
                getQrCodeItemView(true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_info_default));
            }

        } else {
            getQrCodeItemView( true).setContentInfo(WwUtil.getString(ResourceIds11.qr_code_info_default));
        }
        // The line count is known only after layout, so a one-shot pre-draw listener checks it and
        // removes itself first, which stops it from firing on every frame.
        getQrCodeItemView( true).getContentInfoTv().getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                getQrCodeItemView(true).getContentInfoTv().getViewTreeObserver().removeOnPreDrawListener(this);
                if (getQrCodeItemView(true).getContentInfoTv().getLineCount() > 1) {
                    // 多行时加高条目
                    ViewGroup.LayoutParams params = getQrCodeItemView(true).getLayoutParams();
                    params.height = WwUtil.getDimensionPixelSize(DimenRes2.qr_item_two_line_height);
                    getQrCodeItemView(true).setLayoutParams(params);
                }
                // Returning false cancels this draw pass, so the next pass draws the row with its
                // new height.
                return false;
            }
        });
    }

    /**
     * With needCreate false, an already found view is reused; true always repeats the
     * findOrInflate on the header stub.
     */
    public final CommonItemView getQrCodeItemView(boolean needCreate) {
        if (mQrCodeItemView == null || needCreate) {
            mQrCodeItemView = (CommonItemView) ViewUtil.findOrInflate(findViewById(ViewIds4.header_stub),
                    ViewIds4.qr_code_stub, ViewIds4.qr_code_item);
        }

        return mQrCodeItemView;
    }

    /**
     * Chooses the top-bar subtitle with the same room-kind branches as updateQrCodeItem, but
     * without a separate text for big rooms.
     */
    public final void updateSubTitleButton(ConversationItem conversationItem) {
        //crm room
        if (conversationItem != null && conversationItem.getConversation() != null) {
            Conversation conversation = conversationItem.getConversation();
            if (conversation.IsExternalCRMRoomWWA() || conversation.IsExternalCRMRoomWWB()) {
                this.mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_code_info_room));
            } else if (conversation.IsExternalCRMRoomWX()) {
                this.mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.qr_code_info_wx));
            } else {
                this.mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.top_bar_subtitle_default));
            }

        } else {
            this.mTopBarView.setSubTitleButton(0, WwUtil.getString(ResourceIds11.top_bar_subtitle_default));
        }
    }

    /**
     * Starts the notice screen in read-only mode with request code 7, which onActivityResult
     * handles. It does so only when a notice exists.
     */
    public final void openNotificationEdit() {
        Intent intent = GroupNotificationEditActivity.newIntent(this, mConversationId);
        boolean hasNotificationText = hasNotificationText();
        if (hasNotificationText) {
            intent.putExtra("extra_key_can_edit_notification", false);
            startActivityForResult(intent, 7);
        }
    }

    /**
     * While isConversationActive2 is true, only the description is hidden. Otherwise the
     * placeholder shows for empty text and the description for non-empty text, and the notice
     * section is made visible.
     */
    public final void updateNotificationDesc(String desc) {
        if (ConversationEngine.getInstance().isConversationActive2(mConversationId)) {
            mGroupNOtificationDescTv.setVisibility(View.GONE);
        } else {
            if (StringUtils3.isNullOrEmptyString(desc)) {
                mGroupNotificationItemStat.setVisibility(View.VISIBLE);
                mGroupNOtificationDescTv.setVisibility(View.GONE);
            } else {
                mGroupNotificationItemStat.setVisibility(View.GONE);
                mGroupNOtificationDescTv.setText(desc);
                mGroupNOtificationDescTv.setVisibility(View.VISIBLE);
            }
            mGroupNotificationLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses a 2 by 6 grid on wide screens and 2 by 5 otherwise; see isLargeScreen for the
     * threshold.
     */
    public final void updateMemberLayout() {
        if (isLargeScreen()) {
            mMemberView.setLineAndColumn(2, 6);
        } else {
            mMemberView.setLineAndColumn(2, 5);
        }
    }

    //设置成员列表
    public void setupMemberView() {
        // Hides the whole member section when canEditMembers is false; even when it is shown,
        // adding and removing members stay disabled.
        if (!canEditMembers()) {
            mMemberInfoLayout.setVisibility(View.GONE);
            return;
        }

        this.mMemberView.setCanAddMem(false);
        this.mMemberView.setCanSubMem(false);
        if (mConverItem != null) {
            this.mMemberView.setCreatorId(mConverItem.getCreatorId());
        }
        this.mMemberView.setConversationId(mConversationId);

        updateMemberLayout();

        // Member taps open a profile; the "all members" tap opens the full list only for
        // conversation type 1.
        mMemberView.setOnMemClick(this::onMemberClicked);
        mMemberView.setOnAllMemberClick(this::openAllMembers);
        updateMemberView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 sends a rename when a name is returned and always schedules a refresh. Request
        // 7 copies the returned notice only when the result code is -1, Activity.RESULT_OK.
        switch (requestCode) {
            case 2:
                if (data != null) {
                    modifyGroupName2(data.getStringExtra("name"));
                }
                // The 500 ms delay goes through asyncRefreshData, so it merges with any refresh
                // already pending.
                asyncRefreshData(500);
                break;
            case 7:
                if (resultCode == -1) {
                    updateNotificationDesc(data.getStringExtra("extra_key_group_notification"));
                    break;
                }
                break;
            default:
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Unregisters the topics and drops pending handler messages before the engine's shared state
     * is reset, so no late event or delayed updateView reads a cleared engine.
     */
    @Override
    public void onDestroy() {
        WwUtil.getEventCenter().unregister(TOPICS, this);
        mHandler.removeCallbacksAndMessages(null);
        GroupSettingEngine.getInstance().resetState();
        super.onDestroy();
    }

    /**
     * Returns early when the grid is not bound yet. The "all members" label counts
     * mSortedMemberList, not mGroupMemberNumber.
     */
    public void updateMemberView() {
        if (mMemberView == null) {
            return;
        }

        mMemberView.setAllMemberTips(new Pair<>(WwUtil.getString(ResourceIds11.all_member_title),
                WwUtil.formatString(ResourceIds11.member_count_format, mSortedMemberList.size())));

        mMemberView.updateMembers(mSortedMemberList);
    }

    public List<WwConversation.ConvMember> mSortedMemberList = new ArrayList<>();
    public TopBarView mTopBarView;
    public CommonItemView mGroupNameView;
    private TextView mGroupNotificationItemTitle;
    private TextView mGroupNotificationItemStat;
    public View mGroupNotificationLayout;
    private View mMemberInfoLayout;

    /**
     * Registers for events, reads the launch extras and preloads the conversation before the base
     * class continues. It requires mMemberView to be bound already, because it pushes the member
     * list into it.
     */
    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        WwUtil.getEventCenter().register(this, TOPICS);
        // This is read before loadConversation below, so it reflects whatever conversation the
        // engine held on entry.
        this.mConversationType = GroupSettingEngine.getInstance().getConversationType();
        Intent intent = getIntent();
        if (intent != null) {
            // The id defaults to 0 when the extra is absent; it is then used for both the engine
            // load and the item lookup.
            this.mConversationId = getIntent().getLongExtra("extra_key_conversation", 0);
            GroupSettingEngine.getInstance().loadConversation(this.mConversationId);
            this.mGroupMemberNumber = ConversationEngine.getInstance().getConversationMsgState(this.mConversationId);
            loadSortedMembers();
            this.mGroupName = getDefaultGroupName();
            this.mConverItem = ConversationEngine.getInstance().findItemByRemoteId(this.mConversationId);

            mTicketForQRCode = getIntent().getStringExtra(EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE);
            // Parses the serialized room data; on failure the field stays null and the related
            // rows stay hidden.
            parseServiceRoomData(getIntent());

            mOriginalOwnerName = getIntent().getStringExtra(EXTRA_KEY_ORIGIN_OWNER);
            mCurrentOwnerName = getIntent().getStringExtra(EXTRA_KEY_CUR_OWNER);
            mIsShowTwoOwner = getIntent().getBooleanExtra(EXTRA_KEY_SHOW_TWO_OWNER, false);
        }
        this.mMemberView.updateMembers(mSortedMemberList);
        long creatorId = 0l;
        ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(
                this.mConversationId);
        if (conversationItem != null) {
            creatorId = conversationItem.getCreatorId();
        }
        long currentVid = AccountProvider.getInstance().getCurrentVid();
        isCreator = creatorId == currentVid;
        super.initData(context, attributeSet);
    }

    /**
     * Acts as a cache: a non-empty list is kept as it is, and callers clear it to force a reload.
     * Below 500 members the list is sorted by name, so 499 is sorted and 500 keeps the engine's
     * order.
     */
    public final void loadSortedMembers() {
        if (this.mSortedMemberList != null && this.mSortedMemberList.size() > 0) {
            return;
        }
        if (this.mGroupMemberNumber < 500) {
            this.mSortedMemberList = GroupSettingEngine.sortMembersByName(GroupSettingEngine.getInstance()
                    .getGroupMembers(), true);
        } else {
            this.mSortedMemberList = GroupSettingEngine.getInstance().getGroupMembers();
        }
    }

    /**
     * Removing any pending message 100 before posting debounces refreshes: several events within
     * the delay lead to a single updateView.
     */
    public final void asyncRefreshData(int delayTime) {
        Logger3.debug(TAG, "asyncRefreshData()");
        this.mHandler.removeMessages(100);
        this.mHandler.sendEmptyMessageDelayed(100, (long) delayTime);
    }

    /**
     * While muted, a fixed string replaces the real name; the same check decides the owner-bar
     * title.
     */
    public String getDefaultGroupName() {
        if (GroupSettingEngine.getInstance().isMuted()) {
            return WwUtil.getString(ResourceIds11.group_name_muted);
        }
        return GroupSettingEngine.getInstance().getConversationName();
    }

    @Override
    public void onTPFEvent(String topic, int subId, int errCode, int refresh, Object data) {
        if (TextUtils.equals(topic, "event_topic_conversation_updata")) {
            Logger3.verbose(TAG, "onTPFEvent topic", topic, "msgCode", subId);
            if (subId == 104 || subId == 116) {
                this.mSortedMemberList.clear();
                asyncRefreshData(500);
            } else if (subId == 256) {
                if (this.mSortedMemberList == null || this.mSortedMemberList.size() <= 0) {
                    asyncRefreshData(500);
                } else {
                    this.mMemberView.updateMembers(this.mSortedMemberList);
                    updateMemberView();
                }
            }
        } else if (topic.equals("topic_set_conv_bg_success")) {
            // A background-change success closes the screen directly, without going through
            // message 101.
            finish();
        } else if (topic.equals("has_changed_remark")) {
            this.mSortedMemberList.clear();
            asyncRefreshData(500);
        } else if (topic.equals("CRM_ROOM_UPDATE")) {
            // Only subtype 1 is handled, so the subtype-2 event that updateGroupName publishes
            // does not trigger another refresh here.
            if (subId == 1) { // 刷新
                if(mServiceRoomData != null){
                    // With room data, the conversation is fetched again by room info and the
                    // cached item is updated before the refresh; a failed fetch leaves everything
                    // as it was.
                    fetchConversation(new ICreateConversationCallback() {
                        @Override
                        public void onResult(int errCode, Conversation conversation) {
                            if(errCode == 0){ // 刷新成功，异步刷新
                                ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
                                if (item != null) {
                                    item.updateConversation(conversation);
                                }
                                mSortedMemberList.clear();
                                asyncRefreshData(500);
                            }
                        }
                    });
                }else{
                    // Without room data, the member cache is cleared and the screen refreshes from
                    // the cached conversation.
                    this.mSortedMemberList.clear();
                    asyncRefreshData(500);
                }
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View barView, int index) {
        if (index == 1) {
            doBackClicked();
        }
    }
    /**
     * The callback gets the fetch result; onTPFEvent uses it to replace the cached conversation.
     */
    public void fetchConversation(ICreateConversationCallback callback){
        CustomerServiceProvider.getCustomerService().FetchConversationByRoomInfo(mServiceRoomData, callback);
    }

    public final void doBackClicked() {
        finish();

    }

    /**
     * Clears the title, the subtitle and button 8, giving the transparent-header state used while
     * the header is visible.
     */
    public final void resetTopBar3() {
        mTopBarView.setButton(2, 0, "");
        mTopBarView.setSubTitleButton(0, "");
        this.mTopBarView.setButton(8, 0, 0);
    }


    /**
     * Empties the second button on the name row and caps its width at 210 dp.
     */
    public final void clearButtonTwo() {
        this.mGroupNameView.setButtonTwo("");


        this.mGroupNameView.setButtonTwoMaxWidth(WwUtil.dip2px(210.0f));
    }


    public final void showGroupNameView() {

        this.mGroupNameView.setVisibility(View.VISIBLE);
        this.mGroupNameView.setEditable(false);
    }

    /**
     * False for conversation type 4, for a conversation reported as opened, or for an
     * external-room item (flag 8); only then is the member section hidden.
     */
    public final boolean canEditMembers() {

        if (GroupSettingEngine.getInstance().getConversationType() == 4) {

            return false;
        }

        if (ConversationEngine.getInstance().isConversationOpened(this.mConversationId)) {

            return false;
        }

        if (isExternalRoomConv()) {
            return false;
        }

        return true;
    }

    /**
     * False when no item was cached at launch.
     */
    public final boolean isExternalRoomConv() {
        if (mConverItem == null) {
            return false;
        }
        return mConverItem.hasFlag8();
    }

    /**
     * Only conversation type 1 opens the member list; the null return satisfies the Unit-typed
     * callback.
     */
    private Unit openAllMembers() {

        if (GroupSettingEngine.getInstance().getConversationType() == 1) {


            Intent intent = this.createGroupMemberIntent();
            startActivity(intent);
        }

        return null;
    }

    /**
     * Uses the engine's conversation id with mode 3 instead of mConversationId.
     */
    public Intent createGroupMemberIntent() {
        return GroupMemberActivity.createIntent( this, GroupSettingEngine.getInstance().getConversationId(), 3);
    }

    /**
     * A null context falls back to the application context. The conversation is registered in the
     * engine, and its local id is stored as the extra read by initData.
     */
    public static Intent buildLaunchIntent(Context context, Class<? extends ExternalGroupManagerEntranceNotEditSettingActivity> clazz, Conversation conversation, String ticketForQRCode, byte[] rawServiceRoomData) {
        if (context == null) {
            context = WwUtil.appContext;
        }
        Intent i = new Intent(context, clazz);
        ConversationItem convItem = ConversationEngine.getInstance().getOrCreateItem(conversation);
        // setClass replaces the component given to the constructor, so the intent always targets
        // this activity class.
        i.setClass(context, ExternalGroupManagerEntranceNotEditSettingActivity.class);
        i.putExtra(EXTRA_KEY_CONV_IS_EXTER_EX_MANAGER, true);
        i.putExtra("extra_key_conversation", convItem.getLocalId());
        i.putExtra(EXTRA_KEY_CONV_IS_EXTER_EX_TICKET_FOR_QRCODE, ticketForQRCode);
        i.putExtra(EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA, rawServiceRoomData);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP; an existing instance in the task is brought
        // forward and the activities above it are cleared.
        i.addFlags(67108864);
        return i;
    }

    public CommonItemView findGroupNameView() {
        return (CommonItemView) findViewById(ViewIds4.group_name_item);
    }

    /**
     * Shows the new name and, when an item is cached, publishes CRM_ROOM_UPDATE subtype 2 with the
     * remote id and name. It then recomputes the top bar, whose title may show the name.
     */
    public final void updateGroupName(String groupName) {

        this.mGroupNameView.setContentInfo(groupName);

        if (mConverItem != null) {
            // 发布群名称更新的消息
            WwUtil.getEventCenter()
                    .publish("CRM_ROOM_UPDATE", 2, 0, 0, new Pair3<>(
                            mConverItem.getRemoteId(), groupName));
        }

        updateTopBarButtons();
    }

    /**
     * The rename is sent only when the QR ticket is blank; with a ticket present the call does
     * nothing.
     */
    public final void modifyGroupName2(final String newName) {
        if (StringUtils3.isBlankString(mTicketForQRCode)) {

            GroupSettingEngine.getInstance().modifyConversationName(newName, new IModifyConversationNameCallback() {
                @Override
                public void onResult(int errCode, Conversation conver, String errMsg) {
                    onModifyGroupNameResult(errCode, conver, errMsg);
                }
            });
        }
    }

    /**
     * Errors that handleConversationErrorWithoutCallback handles itself skip the local handling.
     * Code 5101 shows an alert, and other non-zero codes show a network toast or, for code 48, an
     * alert. Any other code is only logged.
     */
    public final void onModifyGroupNameResult(int errCode, Conversation conver, String errMsg) {
        Logger3.info(TAG, "modifyGroupName()-->onResult:", errCode);
        ConversationEngine.getInstance();
        if (!ConversationEngine.handleConversationErrorWithoutCallback(this, errCode, errMsg, Boolean.valueOf(false))) {
            if (errCode == 5101) {
                BaseDialogUtil.showAlert(
                        this, null,
                        TextUtils.isEmpty(errMsg) ? WwUtil.getString(ResourceIds11.modify_name_error_default)
                                : errMsg,
                        WwUtil.getString(ResourceIds11.dialog_confirm), null);
            } else if (errCode != 0) {
                Logger3.warn(this.TAG, new StringBuilder().append("modify name err ").append(errCode).toString());

                if (!NetworkUtil.isNetworkAvailable()) {
                    ToastUtil2.showToast(ResourceIds11.network_error, 1);
                } else if (48 == errCode) {
                    BaseDialogUtil.showAlert(
                            this, null,
                            TextUtils.isEmpty(errMsg) ? WwUtil.getString(ResourceIds11.modify_name_error_message)
                                    : errMsg,
                            WwUtil.getString(ResourceIds11.dialog_ok), null);
                }
            }
        }
        // The name shown always comes from the returned conversation, whatever the error code was.
        mGroupName = conver.getInfo().name;
        updateGroupName(mGroupName);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The view is set directly, and null tells the base class there is no view of its own to
        // attach.
        setContentView(ResourceIds6.activity_group_setting);
        return null;
    }

    /**
     * The order matters: the owner and shift-time rows read values that initData parsed from the
     * extras, and setupViews and setupMemberView need the views bound by bindView.
     */
    @Override
    public void initView() {
        setupOwnerItem();
        setupShiftTime();
        setupViews();
        setupMemberView();
        setupNotificationItem();
    }

    @Override
    public void bindView() {
        mScrollView = findViewById(ViewIds4.scroll_view);
        mScrollLayout = findViewById(ViewIds4.scroll_layout);
        mTopBarView = findViewById(ViewIds4.top_bar);
        // The header is inflated into its stub on first use with the layout from
        // getHeaderLayoutId, and looked up by id afterwards.
        mHeaderLayout = (ViewGroup) ViewUtil.findOrInflateWithLayout(findViewById(ViewIds4.header_stub),
               ViewIds4.header_inflated, ViewIds4.header_root, getHeaderLayoutId());

        mMemberView = findViewById(ViewIds4.member_info_view);

        mGroupNameView = findGroupNameView();

        // The notice views are found inside the scroll layout, so mScrollLayout must be assigned
        // before these lookups.
        mGroupNotificationItemTitle = mScrollLayout.findViewById(ViewIds4.notification_title);
        mGroupNotificationItemStat = mScrollLayout.findViewById(ViewIds4.notification_stat);
        mGroupNOtificationDescTv = mScrollLayout.findViewById(ViewIds4.notification_desc);
        mGroupNotificationLayout = mScrollLayout.findViewById(ViewIds4.notification_layout);
        mMemberInfoLayout = findViewById(ViewIds4.member_info_layout);

    }

    /**
     * Converts the width to dp with rounding and compares it with 428. For example, 1080 px at
     * density 2.625 gives 411.4 + 0.5 < 428 (5 columns), while 1440 px at density 3.0 gives 480.5
     * (6 columns).
     */
    public final boolean isLargeScreen() {
        return (((((float) WwUtil.getScreenWidth()) / ((float) WwUtil.getDensity())) + 0.5f) >= 428.0f ? 1 : 0) != 0;
    }

    /**
     * Only in the two-owner layout, and only with a positive shift time, is the row shown with the
     * prefix, three spaces and the formatted time.
     */
    public final void setupShiftTime() {

        if (mIsShowTwoOwner) {
            ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
            CommonItemView item4ShiftTime = findViewById(ViewIds4.shift_time_item);
            StringBuilder remark = new StringBuilder(WwUtil.getString(ResourceIds11.shift_time_prefix));
            remark.append("   ");
            if (mServiceRoomData != null && mServiceRoomData.shiftTime > 0) {
                item4ShiftTime.setVisibility(View.VISIBLE);
                // The seconds value is widened to long before multiplying by 1000, so the
                // millisecond result cannot overflow int; 60 becomes 60000.
                remark.append(DateUtil2.formatTime((long) mServiceRoomData.shiftTime * 1l * 1000));
                item4ShiftTime.setTitle(remark.toString());
                item4ShiftTime.getContentTitleTv().setTextColor(WwUtil.getColor(ColorRes3.item_title_color));
                item4ShiftTime.setRightIconType(0);
            }
        }
    }

    public void parseServiceRoomData(Intent data) {
        try {
            // A missing extra or bad bytes throws, the error is logged, and mServiceRoomData keeps
            // its previous value.
            mServiceRoomData =
                    WwCrmRoom.ServiceRoomData.parseFrom(getIntent().getByteArrayExtra(EXTRA_KEY_FROM_GROUP_MANAGER_SERVICE_ROOM_DATA));
        } catch (Throwable e) {
            Logger3.error(TAG, "rawServiceRoomData parse err", e.getMessage());
        }
    }
}
