/*
 * Shows a customer whose follow-up was reassigned: the customer's avatar, name and gender, plus
 * rows for the successor employee, shift time, transfer state and original follower. obtainIntent
 * packs a User, a fixed scene type and the relation info as protobuf bytes, and initData unpacks
 * them in that order before loading user info. refreshView fills the rows: the time and state rows
 * right away, the successor and predecessor rows later from user lookups. Event topics are
 * subscribed in initView and dropped in onDestroy, and both enterprise customer updates and user
 * info updates trigger a full refresh. The row refreshes read mCustomerRelationInfo fields
 * directly, so it must be decoded before refreshView runs.
 */
package com.tencent.wework.customerservice.workresignation.controller;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.customerservice.api.CustomerManageDefine_Customer;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.BaseDialogUtil;
import unnamed.WeworkMember;
import unnamed.UserManagerProvider;
import unnamed.ColorRes7;
import unnamed.ColorRes9;
import unnamed.StringUtils3;
import unnamed.DimenRes7;
import unnamed.Logger3;
import unnamed.DrawableRes7;
import unnamed.IdRes6;
import unnamed.ResourceIds13;
import unnamed.StringRes8;
import unnamed.ContactNavigator;
import unnamed.EnterpriseMgrProvider;
import unnamed.ThreadUtil;
import unnamed.BrowserUtil;
import unnamed.AppConfig;
import unnamed.ClientMarkManager;
import unnamed.DateUtil3;
import unnamed.ConversationManager2;
import unnamed.FontEngine;

public class CustomerNewDistributedInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener, UserInfo.UserInfoUpdateListener, View.OnClickListener {
    private static String TAG = "CustomerNewDistributedInfoActivity";
    public static String EXTRA_KEY_USER = "extra_key_user";
    public static String EXTRA_KEY_USER_SCENE_TYPE = "extra_key_user_scene_type";
    public static String EXTRA_KEY_CUSTOMERRELATIONINFO = "extra_key_customerrelationinfo";
    /**
     * The same array is passed to subscribe and unsubscribe, so adding a topic here covers both;
     * onTPFEvent reacts only to the enterprise update topic, and everything else goes to the
     * superclass.
     */
    private String[] TOPICS = new String[]{"event_topic_user_info",
            "enterprise_customer_update"
    };
    public TopBarView mTopBarView;

    public User mUser;
    public UserSceneType mUserSceneType;
    /**
     * Decoded from the intent's byte extra in initData; it stays null if parsing throws, because
     * that exception is caught and ignored.
     */
    public WwCustomer.CustomerRelationInfo mCustomerRelationInfo;
    public UserInfo mUserInfo;
    public ViewGroup mCustomerMainLayout;

    private View mSummaryWrapView;
    private PhotoImageView mPhotoImageView;
    private TextView mUserNameTextView;
    private ImageView mUserGender;

    private CommonItemView mRecord1;        //接替员工
    private CommonItemView mRecord2;        //转接时间
    private CommonItemView mStateItemvVew;  //转接状态
    private CommonItemView mCustomerHistory;//历史跟进员工
    /**
     * Written by the lookup callback in loadFollowUser and read later by the posted UI runnable
     * and the row's click listener; a lookup that finds no usable user leaves the earlier value in
     * place.
     */
    public User mFollowUser;                //接替员工
    public User mOperUser;                  //操作人员工
    private CommonItemView mOldFollowerItemvVew;        //原跟进员工

    /**
     * Styles one detail row and makes it visible. When rightCornerResId is positive the content is
     * converted to a string and rendered with that image through ClientMarkManager, otherwise the
     * CharSequence is used as is. isSingleLine is passed straight to setContentSingleLine, and
     * isButtonOne only adds the item button icon.
     */
    public final void bindItemView(CommonItemView itemView, String title, CharSequence content, int rightCornerResId, boolean isShowNextArrow, Boolean isSingleLine, boolean isButtonOne) {
        itemView.setVisibility(View.VISIBLE);
        itemView.setTitleColor(WwUtil.getColor(this, ColorRes7.item_text_color));
        itemView.setTitle(title);
        itemView.setTitleVisible(true);
        if (isButtonOne) {
            itemView.setButtonOne(getResources().getDrawable(DrawableRes7.item_button_icon));
        }
        // Title width is the chosen dimension scaled by the font scale and truncated by the int
        // cast: with scale 1.15 and a 90px dimension, 103.5 becomes 103. Empty or null content
        // picks the no-content dimension.
        itemView.setTitleWidth((int) (FontEngine.getInstance().getFontScale() * WwUtil.getDimension(TextUtils.isEmpty(content) ? DimenRes7.title_width_no_content : DimenRes7.title_width_with_content)));
        itemView.setTitleSingleLine();
        // Adds 30dp of right padding to the content text, converted to pixels for the device
        // density.
        itemView.getContentInfoTv().setPadding(0, 0, WwUtil.dip2px(30.0F), 0);
        itemView.setContentInfo(rightCornerResId > 0 ? ClientMarkManager.getInstance().getTextImage(StringUtils3.toStringSafe(content), rightCornerResId) : content);
        itemView.setContentTextColor(WwUtil.getColor(this, ColorRes7.item_text_color));
        itemView.setContentSingleLine(true, isSingleLine);
        itemView.setArrowVisible(isShowNextArrow);
    }

    /**
     * Builds the debug text shown by the top bar double-click. It returns an empty string when
     * there is no relation info, and transferStatus is added only when curTagInfo exists.
     */
    public final String buildCustomerInfoText() {
        StringBuffer sbInfo = new StringBuffer();
        if (mCustomerRelationInfo != null) {
            sbInfo.append("customerId:").append(mCustomerRelationInfo.customerId).append(StringUtils3.getLineSeparator());
            sbInfo.append("followVid:").append(mCustomerRelationInfo.followVid).append(StringUtils3.getLineSeparator());
            // Printed in hex, so a relationFlag of 17 appears as "11".
            sbInfo.append("relationFlag:").append(Long.toHexString(mCustomerRelationInfo.relationFlag)).append(StringUtils3.getLineSeparator());
            // These two lines report WwUtil.hasFlag results for masks 16 and 1 under the labels
            // shown.
            sbInfo.append("IS_CUSTOMER_FROM_DELMEM:").append(WwUtil.hasFlag(mCustomerRelationInfo.relationFlag, 16)).append(StringUtils3.getLineSeparator());
            sbInfo.append("IS_CONFIRMED:").append(WwUtil.hasFlag(mCustomerRelationInfo.relationFlag, 1)).append(StringUtils3.getLineSeparator());
            if (mCustomerRelationInfo.curTagInfo != null) {
                sbInfo.append("transferStatus:").append(mCustomerRelationInfo.curTagInfo.transferStatus).append(StringUtils3.getLineSeparator());
            }
        }
        return sbInfo.toString();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        mUser = getIntent().getParcelableExtra(EXTRA_KEY_USER);
        // Read before loadUserInfo below, which passes both mUser and this scene type on.
        mUserSceneType = (UserSceneType) getIntent().getSerializableExtra(EXTRA_KEY_USER_SCENE_TYPE);
        try {
            // An absent or malformed extra ends up in the empty catch, leaving the field null.
            mCustomerRelationInfo = WwCustomer.CustomerRelationInfo.parseFrom(getIntent().getByteArrayExtra(EXTRA_KEY_CUSTOMERRELATIONINFO));
        } catch (Throwable e) {
        }
        loadUserInfo();
        updateData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(ResourceIds13.layout_customer_new_distributed_info);
        return super.initLayout(inflater);
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes6.top_bar);
        mSummaryWrapView = findViewById(IdRes6.summary_wrap);
        mPhotoImageView = (PhotoImageView) findViewById(IdRes6.photo_image);
        mUserNameTextView = (TextView) findViewById(IdRes6.user_name);
        mUserGender = (ImageView) findViewById(IdRes6.user_gender);

        mRecord1 = (CommonItemView) findViewById(IdRes6.record1);
        mRecord2 = (CommonItemView) findViewById(IdRes6.record2);
        mCustomerHistory = (CommonItemView) findViewById(IdRes6.customer_history);
        mCustomerMainLayout = (ViewGroup) findViewById(IdRes6.customer_main_layout);
        mStateItemvVew = (CommonItemView) findViewById(IdRes6.state_item);
        mOldFollowerItemvVew = (CommonItemView) findViewById(IdRes6.old_follower_item);
    }

    /**
     * Wraps the relation info in a CustomerManageDefine_Customer only to reuse its display-name
     * logic; returns "" when there is no relation info.
     */
    public final CharSequence buildCustomerDisplayName() {
        if (mCustomerRelationInfo != null) {
            CustomerManageDefine_Customer customer = new CustomerManageDefine_Customer();
            customer.setRelationInfo(mCustomerRelationInfo);
            return customer.getDisplayName();
        }
        return "";
    }

    public final void openCustomerDetail() {
        // The navigator may return null, and then tapping the summary does nothing.
        Intent intent = ContactNavigator.getInstance().obtainIntent_CustomerDetailActivity_From_ResignationList(this, mUser, mCustomerRelationInfo);
        if (intent != null) {
            startActivity(intent);
        }
    }


    public void loadUserInfo() {
        // This activity is passed as the second argument and implements UserInfoUpdateListener,
        // whose onUserInfoUpdate rebinds the screen.
        this.mUserInfo = UserInfo.getUserInfoWithScene(mUser, this, mUserSceneType);
    }

    /**
     * shiftTime is multiplied by 1000L, so the product is computed as a long; for example,
     * 1,700,000,000 becomes 1,700,000,000,000 before formatting.
     */
    public final void refreshShiftTime() {
        //时间信息
        bindItemView(mRecord2, WwUtil.getString(StringRes8.shift_time_title),
                DateUtil3.formatTime(mCustomerRelationInfo.shiftTime * 1000L), 0, true, Boolean.TRUE, false);
    }

    public final void loadFollowUser() {
        // A followVid of zero or less skips the lookup, so the successor row is never bound or
        // made clickable.
        if (mCustomerRelationInfo.followVid > 0) {
            UserManagerProvider.getInstance().getUserByIdWithScene(new long[]{mCustomerRelationInfo.followVid},
                    4, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errorCode, User[] listUser) {
                            if (errorCode != 0) {
                                Logger3.error(TAG, "getUserByIdWithScene errorCode: ", errorCode, " mCustomerRelationInfo.followVid: ", mCustomerRelationInfo.followVid);
                                return;
                            }
                            if (listUser == null || listUser.length == 0) {
                                Logger3.error(TAG, "getUserByIdWithScene users is null mCustomerRelationInfo.followVid: ", mCustomerRelationInfo.followVid);
                                return;
                            }
                            // Takes the first user with a non-empty display name. If none
                            // qualifies, mFollowUser is not overwritten.
                            for (User user : listUser) {
                                if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
                                    mFollowUser = user;
                                    break;
                                }
                            }

                            // The row is bound inside a runnable posted to the UI thread, because
                            // the callback's thread is not controlled here.
                            ThreadUtil.runOnUiThreadDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    //接替员工
                                    String nextEmpTxt = WwUtil.getString(StringRes8.successor_title);
                                    // Corporations in the education industry get a different
                                    // successor title.
                                    if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                                        nextEmpTxt = WwUtil.getString(StringRes8.successor_title_education);
                                    }
                                    CharSequence userDisplayName = mFollowUser == null ? "" : mFollowUser.getDisplayName();
                                    if (!TextUtils.isEmpty(userDisplayName)) {
                                        userDisplayName = StringUtils3.withForegroundColor(userDisplayName, WwUtil.getColor(ColorRes9.follower_name_color));
                                    }
                                    // A null successor counts as not resigned, so no corner icon
                                    // is passed (resource id 0).
                                    boolean isUserResignation = (mFollowUser == null ? false : mFollowUser.isUserResignation());

                                    int workTypeDrawableId = DrawableRes7.icon_resigned;
                                    // A resigned successor with a non-zero personal work type gets
                                    // icon_resigned_personal; type 0 keeps icon_resigned.
                                    if (mFollowUser != null && mFollowUser.getPersonalWorkType() != 0) {
                                        workTypeDrawableId = DrawableRes7.icon_resigned_personal;
                                    }
                                    bindItemView(mRecord1, nextEmpTxt,
                                            userDisplayName, isUserResignation ? workTypeDrawableId : 0, false, Boolean.TRUE, false);

                                    // The row opens the successor's contact detail only once a
                                    // successor has been resolved.
                                    if (mFollowUser != null) {
                                        mRecord1.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(
                                                        CustomerNewDistributedInfoActivity.this,
                                                        mFollowUser, new FriendAddType(0),
                                                        -1,
                                                        null,
                                                        new UserSceneType(4, 0L),
                                                        new ContactDetailActivity_Params());
                                            }
                                        });
                                    }
                                }
                            }, 1);
                        }
                    });
        }
    }

    public final void loadPredecessorUser() {
        // Captured as a final local so that both the immediate run and the callback look up the
        // same vid.
        final long predecessorVid = mCustomerRelationInfo.predecessorVid;
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Reads only the cache. On a miss the original follower row is simply not bound on
                // this pass.
                WeworkMember weworkMember = ConversationManager2.getInstance().getUserAbstractFromCache(predecessorVid);
                if (weworkMember != null) {
                    boolean isResignationUser = weworkMember.getUser() == null ? false : weworkMember.getUser().isUserResignation();
                    bindItemView(mOldFollowerItemvVew,
                            WwUtil.getString(StringRes8.original_follower_title),
                            weworkMember.getDisplayName(),
                            isResignationUser ? DrawableRes7.icon_resigned : 0,
                            true,
                            Boolean.FALSE, false);
                }
            }
        };
        // Runs once right away so a cached name shows at once, then again below after updateUsers
        // reports status 0, rebinding with refreshed data. A non-zero status leaves whatever the
        // cache gave.
        runnable.run();

        ConversationManager2.getInstance().updateUsers(WwUtil.toList(predecessorVid),
                new UserSceneType(4, 0L),
                new IGetUserByIdCallback() {
                    @Override
                    public void onResult(int iStatusCode, User[] listUser) {
                        if (iStatusCode == 0) {
                            runnable.run();
                        }
                    }
                });

    }

    public final void refreshStateItem() {
        //转接状态
        String transferState = BrowserUtil.getTransferStateText(mCustomerRelationInfo);
        // The state text comes from BrowserUtil based on the whole relation info.
        bindItemView(mStateItemvVew, WwUtil.getString(StringRes8.transfer_state_title), transferState, 0,
                true, Boolean.TRUE, false);
        // Set after bindItemView, so long state text is cut in the middle and its start and end
        // stay visible.
        mStateItemvVew.getContentInfoTv().setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    @Override
    public void refreshView() {
        // The top bar, customer summary, shift time and state rows are bound synchronously. The
        // successor and original follower rows may be bound later by their lookups, and each call
        // starts new lookups.
        super.refreshView();
        initTopView();
        refreshUserViews();
        loadFollowUser();
        refreshShiftTime();
        refreshStateItem();
        loadPredecessorUser();
    }

    public final void refreshUserViews() {
        //联系人信息
        mPhotoImageView.setContact(mUser != null ? mUser.getHeadUrl() : "", DrawableRes7.default_avatar);
        mPhotoImageView.setImageStatus(-1);
        // The name shown comes from the relation info, not from mUser.
        mUserNameTextView.setText(buildCustomerDisplayName());
        // Only gender value 2 shows the female icon; any other value, or a null user, shows the
        // male icon.
        if (mUser != null && mUser.getGender() == 2) {
            mUserGender.setImageDrawable(WwUtil.getDrawable(DrawableRes7.icon_female));
        } else {
            mUserGender.setImageDrawable(WwUtil.getDrawable(DrawableRes7.icon_male));
        }

        // Summary taps go to onClick, which opens the customer detail.
        mSummaryWrapView.setOnClickListener(this);
    }

    public final void initTopView() {
        // Button type 1 is the back button, which onTopBarViewButtonClicked handles.
        mTopBarView.setButton(1, DrawableRes7.icon_back, null);
        mTopBarView.setButton(2, 0, StringRes8.top_bar_title);
        mTopBarView.setOnButtonClickedListener(this);
        // Double-clicking the top bar shows the raw relation info
        if (!AppConfig.isRelease()) {
            mTopBarView.setOnDoubleClickedListener(new TopBarView.OnTopBarDoubleClickListener() {
                @Override
                public void onTopBarDoubleClicked() {
                    BaseDialogUtil.showMessage(CustomerNewDistributedInfoActivity.this,
                            null,
                            buildCustomerInfoText(),
                            WwUtil.getString(StringRes8.dialog_ok), null);
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        refreshView();
        // Subscribes after the first refresh, so events arriving later rebind views that are
        // already populated.
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        // The fields are updated right away, and updateData runs before the refresh is posted so
        // the refresh sees the new state.
        this.mUser = user;
        this.mUserInfo = userInfo;
        updateData();
        // refreshView touches views, so it is posted to the UI thread.
        ThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both the summary wrapper and a view with id customer_info_entry lead to the customer
        // detail.
        int id = v.getId();
        if (id == IdRes6.summary_wrap || id == IdRes6.customer_info_entry) {
            openCustomerDetail();
        }

    }

    @Override
    public void onTopBarViewButtonClicked(View v, int buttonType) {
        if (buttonType == 1) {
            onBackClick();
        }
    }


    @Override
    public void onTPFEvent(String topic, int status, int errCode, int flag, Object event) {
        Logger3.info(TAG, "onTPFEvent()", topic, status, errCode, flag);
        super.onTPFEvent(topic, status, errCode, flag, event);
        // Only status 104 on this topic reloads the user info and rebuilds the views; other events
        // are just logged and passed to super.
        if (TextUtils.equals(topic, "enterprise_customer_update") && status == 104) {
            loadUserInfo();
            refreshView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in initView, using the same topic array.
        WwUtil.getEventCenter().unsubscribe(this, TOPICS);
    }

    /**
     * Returns null if building the intent throws, so callers must check before starting it. The
     * scene type is always set to UserSceneType(24, 0L).
     */
    public static Intent obtainIntent(Context context, User user,
                            WwCustomer.CustomerRelationInfo customerRelationInfo) {
        try {
            Intent t = new Intent();
            t.setClass(context, CustomerNewDistributedInfoActivity.class);
            t.putExtra(CustomerNewDistributedInfoActivity.EXTRA_KEY_USER, user);
            // A null relation info leaves the extra out, and initData's decode then fails quietly
            // and leaves mCustomerRelationInfo null.
            if (customerRelationInfo != null) {
                t.putExtra(CustomerNewDistributedInfoActivity.EXTRA_KEY_CUSTOMERRELATIONINFO,
                        MessageNano.toByteArray(customerRelationInfo));
            }
            t.putExtra(EXTRA_KEY_USER_SCENE_TYPE, new UserSceneType(24, 0L));
            return t;
        } catch (Throwable e) {
            Logger3.error(TAG, "obtainIntent ", e);
        }
        return null;
    }

}
