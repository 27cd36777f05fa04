/*
 * Shows the distribution details of one customer: avatar, name and gender, the current follower,
 * the shift time, the customer state and the previous follower. createIntent packs the user, a
 * scene type and the relation info (as protobuf bytes) into the intent, and initData reads them
 * back and loads user info. refreshView runs every bind method. It is called when the view is set
 * up, after a user-info update, on a customer-update event with id 104, and when
 * mRefreshCustomerCallback gets a result. The follower and predecessor rows are filled from
 * asynchronous user lookups, so they can appear after the rest of the page.
 */
package com.tencent.wework.customerservice.controller;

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

import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.BrowserUtil;
import unnamed.ClientMarkManager;
import unnamed.ColorIds;
import unnamed.ContactNavigator;
import unnamed.CustomerItem;
import unnamed.DateUtil;
import unnamed.DimenIds;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.FontEngine;
import unnamed.LayoutIds;
import unnamed.LogUtil;
import unnamed.RefreshCustomerCallback;
import unnamed.StringHelper;
import unnamed.StringIds;
import unnamed.StringUtils;
import unnamed.ConversationManager2;
import unnamed.ThreadUtil;
import unnamed.UserManagerProvider;
import unnamed.UserServiceProvider;
import unnamed.ViewIds;
import unnamed.WeworkMember;

//分配详情页
public class CustomerDistributedInfoActivity extends SuperActivity implements TopBarView.OnButtonClickListener,
        UserInfo.UserInfoUpdateListener, View.OnClickListener {
    /**
     * Log tag, also exposed through the static getTag so the refresh callback can log with it.
     */
    private static String TAG = "CustomerDistributedInfoActivity";
    private View mSummaryWrapView;
    private PhotoImageView mPhotoImageView;
    private TextView mUserNameTextView;
    private ImageView mUserGender;

    /**
     * Row views found in bindView; each bind method makes its row visible only when it binds it,
     * through bindItemView.
     */
    private CommonItemView mOldFollowerItemvVew, mStateItemvVew, mRecord1, mRecord2, mCustomerHistory;
    // 参数
    public static String EXTRA_KEY_USER = "extra_key_user", EXTRA_KEY_USER_SCENE_TYPE = "extra_key_user_scene_type",
            EXTRA_KEY_CUSTOMERRELATIONINFO = "extra_key_customerrelationinfo";

    /**
     * Event-bus topics registered in initView and unregistered in onDestroy with this same array,
     * so both calls cover the same set. Only the customer-update topic is handled here; user-info
     * events only reach the super class.
     */
    private String[] TOPICS = new String[]{
            "event_topic_user_info",
            "enterprise_customer_update"
    };
    /**
     * mUser is the customer user from the intent, and onUserInfoUpdate replaces it. mFollowUser is
     * set from the follower lookup in bindFollowUser and keeps its old value when a lookup finds
     * no usable user.
     */
    public User mUser, mFollowUser, mOperUser;
    public UserInfo mUserInfo;
    public UserSceneType mUserSceneType;
    /**
     * Decoded from the intent bytes in initData and replaced by mRefreshCustomerCallback; stays
     * null when decoding throws, and then the relation-based rows are skipped or left unbound.
     */
    public WwCustomer.CustomerRelationInfo mCustomerRelationInfo;
    public ViewGroup mCustomerMainLayout;
    public TopBarView mTopBarView;
    /**
     * Builds the launch intent, or returns null if anything inside throws, so callers must check
     * before starting it. A null relation info is just left out of the extras, and initData then
     * ends with no relation info.
     */
    public static Intent createIntent(Context context, User user, WwCustomer.CustomerRelationInfo customerRelationInfo) {
        try {
            Intent intent = new Intent();

            intent.setClass(context, CustomerDistributedInfoActivity.class);
            intent.putExtra(EXTRA_KEY_USER, user);

            if (customerRelationInfo != null) {
                // Stored as a protobuf byte array and decoded again with
                // CustomerRelationInfo.parseFrom in initData.
                intent.putExtra(EXTRA_KEY_CUSTOMERRELATIONINFO, MessageNano.toByteArray(customerRelationInfo));
            }

            intent.putExtra(EXTRA_KEY_USER_SCENE_TYPE, new UserSceneType(24, 0L));

            return intent;
        } catch (Throwable e) {
            LogUtil.e(TAG, "obtainIntent ", e);
        }

        return null;
    }

    /**
     * Shared row binder used for every detail row, either directly or through bindItemViewFor. A
     * textImageParam greater than 0 is treated as a drawable id and passed with the content text
     * to ClientMarkManager.getTextImage; 0 leaves the content as plain text.
     */
    public final void bindItemView(CommonItemView itemView, String title, CharSequence contentInfo,
                              int textImageParam, boolean hasArrow, Boolean needLine, boolean hasButtonOne) {
        itemView.setVisibility(View.VISIBLE);
        itemView.setTitleColor(getResources().getColor(ColorIds.titleColor));
        itemView.setTitle(title);
        itemView.setTitleVisible(true);

        if (hasButtonOne) {
            itemView.setButtonOne(getResources().getDrawable(DrawableIds.buttonOneIcon));
        }

        // The title width is the font-engine scale times one of two dimens, chosen by whether the
        // content is empty. For example, a scale of 1.5 and a dimen of 80 gives 120; the int cast
        // drops any fraction.
        int titleWidth = (int) (FontEngine.getEngine().getScale() * WwUtil.getDimen(TextUtils.isEmpty(contentInfo) ?
                DimenIds.titleWidthEmpty : DimenIds.titleWidthFilled));
        itemView.setTitleWidth(titleWidth);
        itemView.setTitleSingleLine();
        itemView.getContentInfoTv().setPadding(0, 0, WwUtil.dp(30.0F), 0);

        // StringHelper.toStringSafe converts the content before getTextImage is called; the shown
        // callers pass an icon id here for a resigned or personal-work follower and a resigned
        // predecessor.
        CharSequence newContentInfo = textImageParam > 0
                ? ClientMarkManager.getInstance()
                .getTextImage(StringHelper.toStringSafe(contentInfo), textImageParam) : contentInfo;
        itemView.setContentInfo(newContentInfo);
        itemView.setContentTextColor(WwUtil.getColor(ColorIds.titleColor));
        itemView.setDividerVisible(true, needLine);
        itemView.setArrowVisible(hasArrow);
    }

    /**
     * Builds the debug text shown by the top-bar double-click in non-release builds, and logged by
     * the refresh callback. With no relation info it returns an empty string.
     */
    public final String buildRelationInfoText() {
        StringBuffer sb = new StringBuffer();

        if (mCustomerRelationInfo != null) {
            sb.append("customerId:");
            sb.append(mCustomerRelationInfo.customerId);
            sb.append(StringHelper.lineSeparator());

            sb.append("followVid:");
            sb.append(mCustomerRelationInfo.followVid);
            sb.append(StringHelper.lineSeparator());

            sb.append("relationFlag:");
            // The flag is printed in hex, so a relationFlag of 17 appears as "11".
            sb.append(Long.toHexString(mCustomerRelationInfo.relationFlag));
            sb.append(StringHelper.lineSeparator());

            sb.append("IS_CUSTOMER_FROM_DELMEM:");
            sb.append(WwUtil.hasFlag(mCustomerRelationInfo.relationFlag, 16));
            sb.append(StringHelper.lineSeparator());

            sb.append("IS_CONFIRMED:");
            sb.append(WwUtil.hasFlag(mCustomerRelationInfo.relationFlag, 1));
            sb.append(StringHelper.lineSeparator());

            // transferStatus is appended only when curTagInfo is present, so the last line may be
            // missing.
            if (mCustomerRelationInfo.curTagInfo != null) {
                sb.append("transferStatus:");
                sb.append(mCustomerRelationInfo.curTagInfo.transferStatus);
                sb.append(StringHelper.lineSeparator());
            }
        }

        return sb.toString();
    }


    /**
     * Casts each view to its row type; the layout set in initLayout must contain all these ids, or
     * later binds fail on null views.
     */
    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(ViewIds.topBar);
        mSummaryWrapView = findViewById(ViewIds.summaryWrap);
        mPhotoImageView = (PhotoImageView) findViewById(ViewIds.photoImage);
        mUserNameTextView = (TextView) findViewById(ViewIds.userName);
        mUserGender = (ImageView) findViewById(ViewIds.userGender);
        mRecord1 = (CommonItemView) findViewById(ViewIds.record1);
        mRecord2 = (CommonItemView) findViewById(ViewIds.record2);
        mCustomerHistory = (CommonItemView) findViewById(ViewIds.customerHistory);
        mCustomerMainLayout = (ViewGroup) findViewById(ViewIds.customerMainLayout);
        mStateItemvVew = findViewById(ViewIds.stateItem);
        mOldFollowerItemvVew = findViewById(ViewIds.oldFollowerItem);
    }

    /**
     * Wraps the relation info in CustomerManageDefine_Customer to get its display name. This name,
     * not mUser's name, is shown in the summary; without relation info it is empty.
     */
    public final CharSequence getCustomerDisplayText() {
        if (mCustomerRelationInfo != null) {
            CustomerManageDefine_Customer customer = new CustomerManageDefine_Customer();
            customer.setRelationInfo(mCustomerRelationInfo);
            return String.valueOf(customer.getDisplayName());
        }
        return "";
    }

    public String getRecord2Title() {
        return WwUtil.getString(StringIds.shiftTimeTitle);
    }

    public String getStateTitle() {
        return WwUtil.getString(StringIds.stateTitle);
    }

    public String getTopBarButtonTitle() {
        return WwUtil.getString(StringIds.topBarButtonTitle);
    }

    /**
     * The navigator may return no intent, and in that case the tap does nothing.
     */
    public final void openCustomerDetail() {
        Intent intent = ContactNavigator.getInstance()
                .obtainIntent_CustomerDetailActivity_From_ResignationList(this, mUser, mCustomerRelationInfo);
        if (intent != null) {
            startActivity(intent);
        }
    }

    /**
     * Passes this activity, which implements UserInfo.UserInfoUpdateListener, together with the
     * scene type read from the intent; updates then come back through onUserInfoUpdate.
     */
    public void loadUserInfo() {
        mUserInfo = UserInfo.getUserInfoWithScene(mUser, this, mUserSceneType);
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        mUser = getIntent().getParcelableExtra(EXTRA_KEY_USER);
        mUserSceneType = (UserSceneType) getIntent().getSerializableExtra(EXTRA_KEY_USER_SCENE_TYPE);
        try {
            mCustomerRelationInfo = WwCustomer.CustomerRelationInfo.parseFrom(
                    getIntent().getByteArrayExtra(EXTRA_KEY_CUSTOMERRELATIONINFO));
        } catch (Throwable e1) {
            // ignored
        }

        loadUserInfo();
        updateData();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set before super.initLayout runs, and super's result is returned
        // unchanged.
        setContentView(LayoutIds.customerDistributedInfo);

        return super.initLayout(inflater);
    }

    /**
     * Called on every refreshView, so the buttons and listeners are set again on each refresh.
     * Button 1 shows the back icon and button 2 a text title; onTopBarViewButtonClicked acts only
     * on button 1.
     */
    public final void initTopView() {
        mTopBarView.setButton(1, DrawableIds.backIcon, null);
        mTopBarView.setButton(2, 0, getTopBarButtonTitle());
        mTopBarView.setOnButtonClickedListener(this);

        // The relation-info debug dialog is wired only in non-release builds.
        if (!AppConfig.isRelease()) {
            mTopBarView.setOnDoubleClickedListener(new TopBarView.OnTopBarDoubleClickListener() {
                @Override
                public void onTopBarDoubleClicked() {
                    BaseDialogUtil.showSimpleMessageDialog(CustomerDistributedInfoActivity.this,
                            null, buildRelationInfoText(),
                            WwUtil.getString(StringIds.dialogButton), null);
                }
            });
        }
    }

    @Override
    public void initView() {
        super.initView();

        // The first full bind happens before event registration, so events come in only after the
        // page has been drawn once.
        refreshView();
        WwUtil.getEventBus().register(this, TOPICS);
    }

    //绑定分配时间
    public final void bindRecord2() {
        // Without relation info the shift-time row is left unbound.
        if (mCustomerRelationInfo == null) {
            return;
        }
        // shiftTime is multiplied by 1000 before formatting, so it is held in seconds and
        // formatted from milliseconds; for example 1,600,000,000 becomes 1,600,000,000,000. The
        // long literal keeps the product from overflowing an int.
        bindItemView(mRecord2, getRecord2Title(),
                DateUtil.formatDate(mCustomerRelationInfo.shiftTime * 1000L), 0, true, Boolean.TRUE, false);
    }

    //绑定跟进人
    public final void bindFollowUser() {
        // Only a positive followVid starts a lookup, and each refreshView starts a new one.
        if (mCustomerRelationInfo != null && mCustomerRelationInfo.followVid > 0L) {
            UserServiceProvider.getInstance().getUserByIdWithScene(new long[]{mCustomerRelationInfo.followVid},
                    4, 0L, new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errCode, User[] users) {
                            // A non-zero error code falls through to the error log after this
                            // block; success always returns before reaching it.
                            if (errCode == 0) {
                                if (users != null && users.length != 0) {
                                    // Picks the first non-null user with a non-empty display name.
                                    // If none match, mFollowUser keeps its earlier value, which
                                    // may still be null.
                                    for (User user : users) {
                                        if (user != null && !TextUtils.isEmpty(user.getDisplayName())) {
                                            mFollowUser = user;
                                            break;
                                        }
                                    }
                                    // The row is bound in a posted runnable with a 1 ms delay
                                    // rather than directly inside the lookup callback.
                                    ThreadUtil.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            String titleName = WwUtil.getString(StringIds.followerTitle);

                                            // The education-industry corp uses its own follower
                                            // title string.
                                            if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
                                                titleName = WwUtil.getString(StringIds.followerTitleEducation);
                                            }

                                            CharSequence displayName = mFollowUser == null ? "" : mFollowUser.getDisplayName();
                                            if (!TextUtils.isEmpty(displayName)) {
                                                displayName = StringUtils.withForegroundColor(displayName,
                                                        WwUtil.getColor(ColorIds.highlightColor));
                                            }

                                            boolean userIsResignation = mFollowUser == null ? false : mFollowUser.isUserResignation();
                                            int resignationIconRes = DrawableIds.resignationIcon;

                                            // A non-zero personal work type swaps the icon, but an
                                            // icon is drawn only when the follower is resigned.
                                            if (mFollowUser != null && mFollowUser.getPersonalWorkType() != 0) {
                                                resignationIconRes = DrawableIds.personalWorkIcon;
                                            }

                                            bindItemViewFor(CustomerDistributedInfoActivity.this, mRecord1,
                                                    titleName, displayName, userIsResignation ? resignationIconRes : 0, false, Boolean.TRUE, false);

                                            // The row becomes clickable only once a follower is
                                            // known; it opens that follower's contact detail.
                                            if (mFollowUser != null) {
                                                mRecord1.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        ContactNavigator.getInstance()
                                                                .startByFriendType_ContactDetailActivity(CustomerDistributedInfoActivity.this,
                                                                        mFollowUser,
                                                                        new FriendAddType(0),
                                                                        -1,
                                                                        null,
                                                                        new UserSceneType(4, 0L),
                                                                        new ContactDetailActivity_Params());
                                                    }
                                                });
                                            }
                                        }
                                    }, 1L);
                                } else {
                                    LogUtil.e(TAG, "getUserByIdWithScene users is null mCustomerRelationInfo.followVid: ",
                                            mCustomerRelationInfo.followVid);
                                }
                                return;
                            }

                            LogUtil.e(TAG, "getUserByIdWithScene errorCode: ", errCode,
                                    " mCustomerRelationInfo.followVid: ", mCustomerRelationInfo.followVid);
                        }
                    });
        }
    }

    //绑定之前跟进人
    public final void bindPredecessor() {
        // The customer is built from the current relation info, which may be null; the method
        // returns when getRelationInfo gives null.
        CustomerManageDefine_Customer customer = new CustomerManageDefine_Customer(mCustomerRelationInfo);
        if (customer.getRelationInfo() == null) {
            return;
        }
        // The predecessor id is captured once, so both runs of the runnable look up the same
        // member even if the relation info is replaced meanwhile.
        final long d = customer.getRelationInfo().predecessorVid;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                WeworkMember abstractFromCache
                        = ConversationManager2.getInstance().getUserAbstractFromCache(d);
                // On a cache miss the runnable does nothing, so the row keeps whatever it showed
                // before.
                if (abstractFromCache != null) {
                    boolean userIsResignation = abstractFromCache.getUser() == null ? false
                            : abstractFromCache.getUser().isUserResignation();
                    bindItemViewFor(CustomerDistributedInfoActivity.this, mOldFollowerItemvVew,
                            WwUtil.getString(StringIds.predecessorTitle), abstractFromCache.getDisplayName(),
                            userIsResignation ? DrawableIds.resignationIcon : 0, true, Boolean.FALSE, false);
                }
            }
        };

        // Binds from the cache right away, then binds again after the users are refreshed. The item
        // first shows cached data and then the refreshed member. On a cache miss the item is not
        // bound at all.
        runnable.run();
        // The refreshed lookup result itself is ignored; a zero error code only triggers a second
        // read from the cache.
        UserManagerProvider.getInstance().refreshUserByIdWithScene(WwUtil.toLongArray(Long.valueOf(d)), 4, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int errorCode, User[] user) {
                if (errorCode == 0) {
                    runnable.run();
                }
            }
        });
    }

    //绑定状态
    public final void bindStateItem() {
        // The state text comes from BrowserUtil and is computed from a fresh wrapper of the
        // current relation info.
        String customerStateText = BrowserUtil.getCustomerStateText(
                new CustomerManageDefine_Customer(mCustomerRelationInfo));
        bindItemView(mStateItemvVew, getStateTitle(), customerStateText, 0, true, Boolean.TRUE, false);
        CommonItemView itemView = mStateItemvVew;
        // Middle ellipsizing is set after bindItemView, so long state text keeps both its start
        // and its end visible.
        itemView.getContentInfoTv().setEllipsize(TextUtils.TruncateAt.MIDDLE);
    }

    //绑定基本信息
    public final void bindBasicInfo() {
        // With no user, an empty URL is passed, so the default avatar drawable is used.
        mPhotoImageView.setContact(mUser != null ? mUser.getHeadUrl() : "", DrawableIds.defaultAvatar);
        mPhotoImageView.setImageStatus(-1);
        mUserNameTextView.setText(getCustomerDisplayText());

        // A gender value of 2 selects genderTwoIcon; any other value, or a null user, gets the
        // default icon.
        if (mUser != null && mUser.getGender() == 2) {
            mUserGender.setImageDrawable(WwUtil.getDrawable(DrawableIds.genderTwoIcon));
        } else {
            mUserGender.setImageDrawable(WwUtil.getDrawable(DrawableIds.genderDefaultIcon));
        }

        // The summary area opens the customer detail through onClick.
        mSummaryWrapView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the summary view is handled; other clicks are ignored.
        if (view.getId() == ViewIds.summaryWrap) {
            openCustomerDetail();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus no longer calls this activity after
        // it is destroyed.
        WwUtil.getEventBus().unregister(this, TOPICS);
    }

    @Override
    public void onTPFEvent(String topic, int tpfId, int value1, int value2, Object sourceData) {
        LogUtil.i(TAG, "onTPFEvent()", topic, tpfId, value1, value2);
        super.onTPFEvent(topic, tpfId, value1, value2, sourceData);
        // Only event id 104 on the customer-update topic reloads user info and redraws; other ids
        // and topics are only logged and passed to super.
        if (TextUtils.equals(topic, "enterprise_customer_update")) {
            switch (tpfId) {
                case 104:
                    loadUserInfo();
                    refreshView();
                    break;
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        if (buttonId == 1) {
            onBackClick();
        }
    }

    @Override
    public void onUserInfoUpdate(User user, UserInfo userInfo) {
        // Stores the new user and info and runs updateData at once, but refreshView is posted, so
        // the views are redrawn later through ThreadUtil.
        mUser = user;
        mUserInfo = userInfo;
        updateData();
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                refreshView();
            }
        });
    }


    @Override
    public void refreshView() {
        // Runs the bind steps in a fixed order. The top bar and basic info are bound at once,
        // while the follower and predecessor rows may be filled later by their callbacks.
        super.refreshView();
        initTopView();
        bindBasicInfo();
        bindFollowUser();
        bindRecord2();
        bindStateItem();
        bindPredecessor();
    }

    /**
     * If customerItem is null, or getRelationInfo throws, the error is logged and the old relation
     * info is kept; updateData and the posted refresh still run.
     */
    public RefreshCustomerCallback mRefreshCustomerCallback = new RefreshCustomerCallback() {
        @Override
        public void onRefreshResult(int errorCode, CustomerItem customerItem) {
            LogUtil.i(getTag(), "refreshCustomer errorCode: ", errorCode);
            try {
                mCustomerRelationInfo = customerItem.getRelationInfo();
                LogUtil.i(getTag(), "mRefreshCustomerCallback mRefreshCustomerCallback", getRelationInfoText(CustomerDistributedInfoActivity.this));
            } catch (Throwable e) {
                LogUtil.e(getTag(), "refreshCustomer ", e);
            }
            updateData();
            ThreadUtil.post(new Runnable() {
                @Override
                public void run() {
                    refreshView();
                }
            });
        }
    };

    public static String getTag() {
        return TAG;
    }
    /**
     * These static helpers forward to instance members so callers outside the instance, such as
     * the anonymous callbacks, can reach them.
     */
    public static String getRelationInfoText(CustomerDistributedInfoActivity activity) {
        return activity.buildRelationInfoText();
    }

    public static CommonItemView getRecord1(CustomerDistributedInfoActivity activity) {
        return activity.mRecord1;
    }

    /**
     * Forwards every argument unchanged to the instance method bindItemView.
     */
    public static void bindItemViewFor(CustomerDistributedInfoActivity activity,CommonItemView itemView, String title, CharSequence contentInfo,
                              int textImageParam, boolean hasArrow, Boolean needLine, boolean hasButtonOne) {
        activity.bindItemView(itemView,title,contentInfo,textImageParam,hasArrow,needLine,hasButtonOne);
    };

    public static CommonItemView getOldFollowerItemView(CustomerDistributedInfoActivity activity) {
        return activity.mOldFollowerItemvVew;
    }
}
