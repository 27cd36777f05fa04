/*
 * Shows one contact's two identities as two rows. Row 1 is the extra account identity read from
 * the cached user's saas extras (contactInfoWx), and row 2 is the cached User itself; each row has
 * an avatar, a title and an add, added or request-sent action. The User reaches the activity
 * through BaseUser's static cache, set by createStartIntent, while the launch options travel as a
 * parcelled Params. initData reads both, and initView fills the rows from them using the views
 * found by bindView. Tapping a row opens a detail screen, and tapping an enabled add action opens
 * a verification screen. A "has_changed_remark" event, registered in initData and unregistered in
 * onDestroy, reloads the user and redraws both rows.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.BusinessCardItem;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.WechatContactInfoActivity_Params;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.friends.api.WechatContactSendVerifyActivity_Params;
import com.tencent.wework.login.api.IUser;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.ColorIds;
import unnamed.ContactGroupCache;
import unnamed.ContactNavigator;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsAddManager;
import unnamed.LayoutIds;
import unnamed.Logger3;
import unnamed.StringIds;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.UserManagerProvider;
import unnamed.ViewIds;

/**
 * The activity is its own top-bar listener and its own click listener; onClick tells the four
 * clickable views apart by id.
 */
public class FriendAddMultiIdentityActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private static final String TAG = "FriendAddMultiIdentityActivity";
    /**
     * createStartIntent stores the Params parcel under this key, and initData reads it back from
     * the same key.
     */
    public static final String EXTRA_KEY_INTENT_DATA_PARAMS = "extra_key_intent_data_params";
    private TopBarView mTopBarView;
    private PhotoImageView mDesp1Avtar;
    /**
     * Starts as a default instance from the constructor, and initData replaces it with the
     * parcelled copy. A missing extra falls back to a fresh default, so the field is never null
     * after initData.
     */
    private FriendAddMultiIdentityActivity.Params mParams;
    private PhotoImageView mDesp2Avtar;
    private View mDesp1ItemWarp;
    private View mDesp2ItemWarp;
    private TextView mDesp1ContentTitle;
    private TextView mDesp1ContentSubTitle;
    private TextView mDesp2ContentTitle;
    private TextView mDesp2ContentSubTitle;
    private TextView mDesp1ActionAdd;
    private TextView mDesp2ActionAdd;
    private View mDesp1ActionArrow;
    private View mDesp2ActionArrow;
    /**
     * Read from BaseUser's static cache in initData. It is later replaced by the merged result of
     * the enterprise lookup in updateDesp2ItemView and by the refresh in onTPFEvent.
     */
    private User mCachedUser = null;
    /**
     * Data for row 1. It stays null, and initData finishes the activity, when any link of
     * getSaasInfo().extras.contactInfoWx is missing or throws.
     */
    private WwUser.User mWxUser = null;
    /**
     * Set only once, by the first updateDesp1Title call that finds it null. When extras has no
     * realRemark, that first value is "", and it then stays "" on every redraw.
     */
    private String corpName = null;

    public FriendAddMultiIdentityActivity() {
        mParams = new FriendAddMultiIdentityActivity.Params();
    }


    /**
     * The user is not put into the intent. It is handed over through BaseUser.setCacheUser, and
     * initData picks it up with BaseUser.getCacheUser.
     */
    public static Intent createStartIntent(Context from, FriendAddMultiIdentityActivity.Params params, User userInfoItem) {
        Intent intent = new Intent(from, FriendAddMultiIdentityActivity.class);
        intent.putExtra(EXTRA_KEY_INTENT_DATA_PARAMS, params);
        BaseUser.setCacheUser(userInfoItem);
        return intent;
    }

    /**
     * Launch options for this screen. writeToParcel and Params(Parcel) must keep the same field
     * order: two boolean bytes, three ints, the string, the card parcelable, then the last boolean
     * byte. A new field has to go at the same position in both.
     */
    public static class Params implements Parcelable {
        public boolean isNetWorkSearch = false;
        public boolean isFromWxList = false;
        /**
         * 105 is the default for both types when the caller leaves them unset.
         */
        public int mFriendType = 105;
        public int mSourceType = 105;
        public int mResommendReason = 0;
        public String searchKey;
        public BusinessCardItem cardItem;

        public boolean showCardInfo = false;

        public Params() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are written as one byte, 1 or 0, and the reader turns any non-zero byte
            // back into true.
            dest.writeByte((byte) (isNetWorkSearch ? 1 : 0));
            dest.writeByte((byte) (isFromWxList ? 1 : 0));
            dest.writeInt(mFriendType);
            dest.writeInt(mSourceType);
            dest.writeInt(mResommendReason);
            dest.writeString(searchKey);
            dest.writeParcelable(cardItem, flags);
            dest.writeByte((byte) (showCardInfo ? 1 : 0));
        }

        public static final Creator<FriendAddMultiIdentityActivity.Params> CREATOR = new Creator<FriendAddMultiIdentityActivity.Params>() {
            @Override
            public FriendAddMultiIdentityActivity.Params createFromParcel(Parcel source) {
                return new FriendAddMultiIdentityActivity.Params(source);
            }

            @Override
            public FriendAddMultiIdentityActivity.Params[] newArray(int size) {
                return new FriendAddMultiIdentityActivity.Params[size];
            }
        };

        /**
         * Reads the fields back in exactly the order writeToParcel wrote them. The
         * BusinessCardItem class loader lets the nested card parcelable be resolved.
         */
        public Params(Parcel in) {
            isNetWorkSearch = in.readByte() != 0;
            isFromWxList = in.readByte() != 0;
            mFriendType = in.readInt();
            mSourceType = in.readInt();
            mResommendReason = in.readInt();
            searchKey = in.readString();
            cardItem = in.readParcelable(BusinessCardItem.class.getClassLoader());
            showCardInfo = in.readByte() != 0;
        }
    }

    /**
     * True when the cached user's remote id is not a friend id according to UserInfo.isFriendId.
     * It needs mCachedUser to be non-null.
     */
    public final boolean isCorpUser(){
        return !UserInfo.isFriendId(mCachedUser.getRemoteId());
    }

    @Override
    public void initData(Context context, AttributeSet atrs) {
        super.initData(context, atrs);
        if (getIntent() != null) {
            mParams = getIntent().getParcelableExtra(EXTRA_KEY_INTENT_DATA_PARAMS);
        }
        // Covers both a null intent and an intent without the extra.
        if (mParams == null) {
            mParams = new FriendAddMultiIdentityActivity.Params();
        }

        mCachedUser = BaseUser.getCacheUser();
        if (mCachedUser == null) {
            // finish() does not leave this method, so the steps below still run with a null user.
            finish();
        }

        // A null user or any null link in the chain throws here. The exception is logged, mWxUser
        // stays null, and the check below finishes the activity.
        try {
            mWxUser = mCachedUser.getSaasInfo().extras.contactInfoWx;
        } catch (Exception e) {
            Logger3.logError(TAG, e);
        }

        if(mWxUser == null) {
            finish();
        }

        // onTPFEvent handles this tag, and onDestroy unregisters the same tag array.
        WwUtil.getEventCenter().register(this, new String[]{"has_changed_remark"});
    }


    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly and null is returned. bindView then looks up every view by id
        // from this content view.
        setContentView(LayoutIds.activity_wechat_friend_exist_multi_identity);
        return null;
    }

    public final void initTopBarView() {
        // Button 1 is the back icon and the only index onTopBarViewButtonClicked reacts to. Button
        // 2 only shows the title text.
        mTopBarView.setButton(1, DrawableIds.top_bar_back, null);

        mTopBarView.setButton(2, 0, StringIds.contact_detail);
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(ViewIds.top_bar);
        mDesp1Avtar = (PhotoImageView) findViewById(ViewIds.desp1_avatar);
        mDesp2Avtar = (PhotoImageView) findViewById(ViewIds.desp2_avatar);
        mDesp1ItemWarp = (View) findViewById(ViewIds.desp1_item_wrap);
        mDesp2ItemWarp = (View) findViewById(ViewIds.desp2_item_wrap);
        mDesp1ContentTitle = (TextView) findViewById(ViewIds.desp1_content_title);
        mDesp1ContentSubTitle = (TextView) findViewById(ViewIds.desp1_content_sub_title);
        mDesp2ContentTitle = (TextView) findViewById(ViewIds.desp2_content_title);
        mDesp2ContentSubTitle = (TextView) findViewById(ViewIds.desp2_content_sub_title);
        mDesp1ActionAdd = (TextView) findViewById(ViewIds.desp1_action_add);
        mDesp2ActionAdd = (TextView) findViewById(ViewIds.desp2_action_add);
        mDesp1ActionArrow = (View) findViewById(ViewIds.desp1_action_arrow);
        mDesp2ActionArrow = (View) findViewById(ViewIds.desp2_action_arrow);
    }

    @Override
    public void initView() {
        // onTPFEvent calls this again, so both rows and their listeners are rebuilt from the
        // current mCachedUser and mWxUser.
        initTopBarView();
        updateDesp1ItemView();
        updateDesp2ItemView();
    }

    /**
     * Row 1 state. Network search results hide the add label and show an arrow. Otherwise the
     * label is chosen in this order: added when getExtraWechatRemoteId is a friend id, request
     * sent when getExtraWechatAttribute equals 6, and add otherwise. Only the add case attaches
     * the click listener to the label.
     */
    public final void updateDesp1ItemView(){
        if (mCachedUser == null) {
            Logger3.logError(TAG, "initDesp1ItemView mCachedUser == null");
            return;
        }

        if (mWxUser != null) {
            String photoUrl = mWxUser.avatorUrl;
            mDesp1Avtar.setContact(photoUrl);
        }

        updateDesp1Title();

        // Row 1 never shows a subtitle.
        mDesp1ContentSubTitle.setVisibility(View.GONE);
        if (mParams.isNetWorkSearch) {
            //网络搜索结果不显示添加
            mDesp1ActionAdd.setVisibility(View.GONE);
            mDesp1ActionArrow.setVisibility(View.VISIBLE);
        } else {
            mDesp1ActionAdd.setVisibility(View.VISIBLE);
            mDesp1ActionArrow.setVisibility(View.GONE);
            if (UserInfo.isFriendId(mCachedUser.getExtraWechatRemoteId())) {
                mDesp1ActionAdd.setText(WwUtil.getString(StringIds.action_added));
                applyAddedStyle(mDesp1ActionAdd);
            } else if (6 == mCachedUser.getExtraWechatAttribute()) {
                mDesp1ActionAdd.setText(WwUtil.getString(StringIds.action_request_sent));
                applyAddedStyle(mDesp1ActionAdd);
            } else {
                mDesp1ActionAdd.setText(WwUtil.getString(StringIds.action_add));
                applyAddStyle(mDesp1ActionAdd);
                mDesp1ActionAdd.setOnClickListener(this);
            }
        }
        // The whole row is clickable in every branch and leads to onDesp1ItemClicked.
        mDesp1ItemWarp.setOnClickListener(this);
    }

    /**
     * Mirrors row 1, but uses the cached user's own head url, remote id and getExtraAttribute. If
     * the user is missing, the row is hidden instead of logged.
     */
    public final void updateDesp2ItemView() {
        if (mCachedUser == null) {
            mDesp2ItemWarp.setVisibility(View.GONE);
            return;
        }
        mDesp2Avtar.setContact(mCachedUser.getHeadUrl());

        updateDesp2Title();

        if (mParams.isNetWorkSearch) {
            //网络搜索结果不显示添加
            mDesp2ActionAdd.setVisibility(View.GONE);
            mDesp2ActionArrow.setVisibility(View.VISIBLE);

            // In network search the subtitle is hidden only for a friend id; otherwise it keeps
            // its layout visibility.
            if(UserInfo.isFriendId(mCachedUser.getRemoteId())){
                mDesp2ContentSubTitle.setVisibility(View.GONE);
            }
        } else {
            mDesp2ActionAdd.setVisibility(View.VISIBLE);
            mDesp2ActionArrow.setVisibility(View.GONE);
            if (UserInfo.isFriendId(mCachedUser.getRemoteId())) {
                mDesp2ActionAdd.setText(WwUtil.getString(StringIds.action_added));
                applyAddedStyle(mDesp2ActionAdd);

                mDesp2ContentSubTitle.setVisibility(View.GONE);
            } else if (6 == mCachedUser.getExtraAttribute()) {
                mDesp2ActionAdd.setText(WwUtil.getString(StringIds.action_request_sent));
                applyAddedStyle(mDesp2ActionAdd);
            } else {
                mDesp2ActionAdd.setText(WwUtil.getString(StringIds.action_add));
                applyAddStyle(mDesp2ActionAdd);
                mDesp2ActionAdd.setOnClickListener(this);
            }
        }

        mDesp2ItemWarp.setOnClickListener(this);

        // Enterprise users are fetched again with scene (26 when isGroupCorpFriend, else 21, then
        // 0). A successful result is merged into mCachedUser by IUser.fillUserInfo. Only the row 2
        // title is redrawn afterwards; the action labels are not recomputed.
        if(ContactGroupCache.isEnterpriseUser(mCachedUser)){
            int[] sceneData = new int[]{
                    mCachedUser.isGroupCorpFriend() ? 26 : 21,
                    0
            };

            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{mCachedUser.getRemoteId()},
                    new UserSceneType(sceneData[0], sceneData[1]),
                    new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errCode, User[] users) {
                            // The callback counts as a success only when errCode is 0 and the
                            // first returned user is non-null; anything else is ignored.
                            if (errCode == 0 && users != null && users[0] != null) {
                                IUser service = MK.service(IUser.class);
                                setCachedUser(FriendAddMultiIdentityActivity.this,
                                        service.fillUserInfo(getCachedUser(FriendAddMultiIdentityActivity.this), users[0]));
                                refreshDesp2Title(FriendAddMultiIdentityActivity.this);
                            }
                        }
                    });
        }

    }

    /**
     * A friend-id extra account is loaded asynchronously with scene (6, 0), and the external
     * detail screen opens with the loaded user, the cached user and the search key. A non-friend
     * id is reported to statistics and opens the info screen instead, with every Params field
     * copied one to one.
     */
    public final void navigateWechatContactInfo() {
        final long extraWxId = mCachedUser.getExtraWechatRemoteId();
        Logger3.logInfo(TAG, "navWechatContactInfo",extraWxId);
        if (UserInfo.isFriendId(extraWxId)) {
            Logger3.logInfo(TAG, "navWechatContactInfo isFriend");
            UserManagerProvider.getUserManager().getUserByIdWithScene(new long[]{extraWxId}, new UserSceneType(6, 0L), new IGetUserByIdCallback() {
                @Override
                public void onResult(int errCode, User[] users) {
                    if(errCode == 0 && users != null && users[0] != null) {
                        if (getParams(FriendAddMultiIdentityActivity.this).showCardInfo || getParams(FriendAddMultiIdentityActivity.this).isNetWorkSearch) {
                            ContactNavigator.getInstance().startByHasWechatInfoUser_ExternalWechatContactDetailActivity(FriendAddMultiIdentityActivity.this,
                                    users[0], getCachedUser(FriendAddMultiIdentityActivity.this),
                                    4, 0,
                                    new UserSceneType(6, 0L),
                                    getParams(FriendAddMultiIdentityActivity.this).searchKey,
                                    new ContactDetailActivity_Params());
                        } else {
                            ContactNavigator.getInstance().startByHasWechatInfoUser_ExternalWechatContactDetailActivity(FriendAddMultiIdentityActivity.this,
                                    users[0], getCachedUser(FriendAddMultiIdentityActivity.this),
                                    4, 0,
                                    new UserSceneType(6, 0L),
                                    getParams(FriendAddMultiIdentityActivity.this).searchKey,
                                    new ContactDetailActivity_Params());
                        }
                    }else{
                        // On failure nothing is opened; the error code and id are logged.
                        Logger3.logError(TAG, "WechatInfo get user errorCode ",errCode, " userid ", extraWxId);
                    }
                }
            });
        } else {
            SS.report(79503252, "new_contacts_profile", 1);
            WechatContactInfoActivity_Params params =
                    new WechatContactInfoActivity_Params();
            params.isFromWxList = mParams.isFromWxList;
            params.mFriendType = mParams.mFriendType;
            params.mSourceType = mParams.mSourceType;
            params.mResommendReason = mParams.mResommendReason;
            params.isNetWorkSearch = mParams.isNetWorkSearch;
            params.searchKey = mParams.searchKey;
            params.showCardInfo = mParams.showCardInfo;
            params.cardItem = mParams.cardItem;
            startActivity(ContactNavigator.getInstance().
                    obtainIntent_WechatContactInfoActivity(this, params, mCachedUser));
        }
    }

    /**
     * The friend type passed on is chosen by priority: 126 when showCardInfo is set, else 4 for
     * network search, else mFriendType. For example, showCardInfo and isNetWorkSearch both true
     * gives 126, because showCardInfo is checked first.
     */
    public final void navigateContactDetail() {
        int friendType = mParams.mFriendType;
        if (mParams.showCardInfo) {
            friendType = 126;
        } else if (mParams.isNetWorkSearch) {
            friendType = 4;
        }

        ContactDetailActivity_Params params = new ContactDetailActivity_Params();
        params.isFromWechatRecommemdation = false;
        params.fromPage = 1;
        // Card info is forwarded only when the cached user's remote id is not a friend id.
        if(!UserInfo.isFriendId(mCachedUser.getRemoteId())) {
            //来自企业名片卡
            params.showCardInfo = mParams.showCardInfo;
            params.cardItem = mParams.cardItem;
        }

        ContactNavigator.getInstance().startByFriendTypeWithSearchKey_ContactDetailActivity(this,
                mCachedUser,
                new FriendAddType(friendType, mParams.mSourceType, mParams.mResommendReason),
                -1,
                ContactNavigator.getInstance().getContactDetailActivityClass(),
                new UserSceneType(11, 0L),
                params,
                mParams.searchKey);
    }

    /**
     * Two gates come first. A corp that disallows outside friends gets the admin hint. A failed
     * checkWechatBind returns without any further step here. The source type then follows the same
     * 126, 4, field-value priority as navigateContactDetail.
     */
    public final void navigateSendVerify() {
        if(true !=
                EnterpriseMgrProvider.getEnterpriseMgr().isCorpAllowOutFriend()) {
            FriendsAddManager.showAddFriendAdminHint(this);
            return;
        }
        if(true !=
                EnterpriseMgrProvider.getEnterpriseMgr().checkWechatBind(this, WwUtil.getString(StringIds.wechat_bind_hint))) {
            return;
        }
        SS.report(79503252, "new_contacts_add", 1);
        int sourceType = mParams.mSourceType;
        if (mParams.showCardInfo) {
            sourceType = 126;
        } else if (mParams.isNetWorkSearch) {
            sourceType = 4;
        }

        WechatContactSendVerifyActivity_Params params = new WechatContactSendVerifyActivity_Params();
        // The invite flag is taken from isFromWxList.
        params.isSendWechatC2CInvite = mParams.isFromWxList;
        params.isNetWorkSearch = mParams.isNetWorkSearch;
        params.sourceType = sourceType;
        params.recommendReason = mParams.mResommendReason;
        // Request code 2 is what onActivityResult uses to update row 1 after the verification
        // screen returns.
        startActivityForResult(
                WechatContactSendVerifyActivity.
                makeIntent(this, params, mCachedUser), 2);
    }

    /**
     * Unlike navigateSendVerify, a corp that disallows outside friends simply returns here with no
     * hint. The other launch arguments are fixed values plus an empty Bundle.
     */
    public final void navigateFriendAddVerify() {

        if(true !=
                EnterpriseMgrProvider.getEnterpriseMgr().isCorpAllowOutFriend()) {
            return;
        }

        Bundle extras = new Bundle();
        FriendAddVerifyActivity.startVerifyActivity(this,
                mCachedUser,
                new FriendAddType(
                        mParams.mFriendType, mParams.mSourceType, mParams.mResommendReason),
                0, 1, 0, extras);
    }

    public final void onDesp1ItemClicked() {
        navigateWechatContactInfo();
    }

    public final void onDesp2ItemClicked() {
        navigateContactDetail();
    }

    /**
     * With result code 2, request code 1 switches row 2 to request sent, and request code 2 does
     * the same for row 1. Either switch is skipped when that row's id is already a friend id. Only
     * row 1 also drops its click listener.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1) {
            if(resultCode == 2) {
                if(!UserInfo.isFriendId(mCachedUser.getRemoteId())) {
                    mDesp2ActionAdd.setText(WwUtil.getString(StringIds.action_request_sent));
                    applyAddedStyle(mDesp2ActionAdd);
                }
            }
        } else if (requestCode == 2) {
            if(resultCode == 2) {
                if(!UserInfo.isFriendId(mCachedUser.getExtraWechatRemoteId())) {
                    mDesp1ActionAdd.setText(WwUtil.getString(StringIds.action_request_sent));
                    applyAddedStyle(mDesp1ActionAdd);
                    mDesp1ActionAdd.setOnClickListener(null);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The ids are compared one after another in an if chain; an id that matches none of them
        // does nothing.
        int id = v.getId();
        if (ViewIds.desp1_action_add == id) {
            navigateSendVerify();
        } else if (ViewIds.desp2_action_add == id) {
            navigateFriendAddVerify();
        } else if (ViewIds.desp1_item_wrap == id) {
            onDesp1ItemClicked();
        } else if (ViewIds.desp2_item_wrap == id) {
            onDesp2ItemClicked();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the same tag array as the registration in initData, so the event stops arriving
        // after destruction.
        WwUtil.getEventCenter().unregister(new String[]{"has_changed_remark"}, this);
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int index) {
        // Only the back button, index 1, is handled.
        if (index == 1) {
            onBackClick();
        }
    }

    /**
     * The added and request-sent look: right-aligned text on the added background.
     */
    public void applyAddedStyle(TextView actionTextView) {
        actionTextView.setTextColor(WwUtil.getColor(ColorIds.action_added_text));
        actionTextView.setBackgroundDrawable(WwUtil.getDrawable(DrawableIds.action_added_bg));
        actionTextView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }

    /**
     * The clickable add look: centred text on the add background.
     */
    public void applyAddStyle(TextView actionTextView) {
        actionTextView.setBackgroundDrawable(WwUtil.getDrawable(DrawableIds.action_add_bg));
        actionTextView.setTextColor(WwUtil.getColor(ColorIds.action_add_text));
        actionTextView.setGravity(Gravity.CENTER);
    }

    /**
     * 显示微信身份的名称：优先显示备注名，其次为昵称；有企业备注时拼接企业名
     */
    public final void updateDesp1Title() {
        // Without the account identity the title keeps its layout text.
        if (mWxUser == null) {
            return;
        }

        String nick = mWxUser.name;
        String realRemark = "";
        String companyRemark = "";
        // companyRemark is read only when realRemark bytes exist. If extras exists but realRemark
        // is null, both values stay "".
        if(mWxUser.extras != null && mWxUser.extras.realRemark != null){
            realRemark = StringUtil3.bytesToText(mWxUser.extras.realRemark);
            companyRemark = StringUtil3.bytesToText(mWxUser.extras.companyRemark);
        }

        if (StringUtil3.isNullOrEmpty(nick)) {
            // An empty nick is shown as the literal text "null".
            nick = "null";
        }

        // corpName keeps its first value, so a company remark changed later is not picked up here.
        if (corpName == null) {
            corpName = companyRemark;
        }

        // Example: nick "A", remark "B" and corpName "C" produce "B", then the separator string,
        // then "C". With no remark and a blank corpName, the result is plain "A".
        CharSequence mainTxt = nick;
        if (!StringUtil3.isNullOrEmpty(realRemark)) {
            mainTxt = realRemark;
        }

        //1.是否显示用户名（备注）@企业名称（备注）
        if (!StringUtils3.isBlankString(corpName)) {
            mainTxt = StringUtils3.toStringSafe(
                    TextUtils.concat(mainTxt, WwUtil.getString(StringIds.corp_name_separator),corpName));
        }

        //设置显示主要文本
        mDesp1ContentTitle.setText(mainTxt);
    }

    /**
     * 显示企业身份的名称：优先显示备注名或英文名，否则显示名称
     */
    public final void updateDesp2Title() {
        //用来显示的字符串
        CharSequence mainTxt;

        com.tencent.weworklocal.foundation.model.User rawUser = mCachedUser;

        // This local corpName shadows the field and holds the user's display name, with
        // display_name_default as the fallback resource.
        String corpName = rawUser.getDisplayName("",false,StringIds.display_name_default);
        String realRemark = "";
        // The remark is chosen by priority. Non-empty remark bytes come first. Next is the English
        // name when isNickAvailable. For other enterprise users, the English name is used only in
        // circle English-name mode. Otherwise it is "".
        if(rawUser.getInfo() != null && rawUser.getInfo().extras != null&&
                rawUser.getInfo().extras.realRemark != null && rawUser.getInfo().extras.realRemark.length > 0){
            realRemark = StringUtil3.bytesToText(rawUser.getInfo().extras.realRemark);
        }else if(rawUser.isNickAvailable()){
            realRemark = rawUser.getEnglishName();
        }else if(ContactGroupCache.isEnterpriseUser(rawUser)) {
            if (rawUser.isCircleCorpUserEngNameMode()) {
                realRemark = rawUser.getEnglishName();
            } else {
                realRemark = "";
            }
        }

        // An empty display name becomes the literal "null". A non-friend-id user that is not an
        // enterprise user gets decorateCorpUserName applied.
        String remark = corpName;
        if (StringUtil3.isNullOrEmpty(corpName)) {
            remark = "null";
        } else if (isCorpUser() && !ContactGroupCache.isEnterpriseUser(rawUser)){
            remark = WwUtil.decorateCorpUserName(corpName);
        }

        // A non-empty remark always wins over the display name.
        if (!StringUtil3.isNullOrEmpty(realRemark)) {
            mainTxt = realRemark;
        }else {
            mainTxt = remark;
        }

        //设置显示主要文本
        mDesp2ContentTitle.setText(mainTxt);
    }

    @Override
    public void onTPFEvent(String tag, int eventType, int from, int errCode, Object obj) {
        super.onTPFEvent(tag, eventType, from, errCode, obj);
        Logger3.logInfo(TAG,"onTPFEvent",tag);
        // Only this tag triggers a refresh, and only while a cached user exists.
        if (TextUtils.equals("has_changed_remark", tag)){
            if(mCachedUser != null){
                // The refreshed user replaces the cached one, and mWxUser is read from it again.
                // If that chain throws, the previous mWxUser is kept because the assignment never
                // happens.
                mCachedUser = ContactService.getService().RefreshExtraUserInfo(mCachedUser);
                try {
                    mWxUser = mCachedUser.getSaasInfo().extras.contactInfoWx;
                } catch (Exception e) {
                    Logger3.logError(TAG, e);
                }
                // Redraws both rows, which for enterprise users also starts another asynchronous
                // lookup.
                initView();
            }
        }
    }

    /**
     * This static getter and the setter, refresh and params helpers below are used by the
     * anonymous callbacks to read and write this activity's fields.
     */
    public static User getCachedUser(FriendAddMultiIdentityActivity activity) {
        return activity.mCachedUser;
    }

    /**
     * Returns the value just stored, so the callback can assign and use the merged user in one
     * expression.
     */
    public static User setCachedUser(FriendAddMultiIdentityActivity activity, User cachedUser) {
        activity.mCachedUser = cachedUser;
        return activity.mCachedUser;
    }

    public static void refreshDesp2Title(FriendAddMultiIdentityActivity activity) {
        activity.updateDesp2Title();
    }

    public static FriendAddMultiIdentityActivity.Params getParams(FriendAddMultiIdentityActivity activity) {
        return activity.mParams;
    }
}
