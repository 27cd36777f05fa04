/*
 * Lets the user edit a contact's remark name and description, and shows the contact's groups when
 * group support is on. Launchers put the user in a static cache and an intent extra. initData
 * picks the user up, reads the flags and starts an asynchronous tag lookup, and initView fills the
 * fields from the stored values. The save button calls saveAll. SaaS-only users go through one
 * combined request, and others get a description update followed by a remark update. Each success
 * posts message 100 with a 300 ms delay to a main-looper handler, which sets RESULT_OK with the
 * saved remark and description and finishes the screen.
 */
package com.tencent.wework.contact.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.protobuf.nano.WireFormatNano;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ISuccessCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.wework.foundation.model.pb.Contactgroup;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.ActivityPresenter;
import unnamed.AccountProvider;
import unnamed.ColorRes16;
import unnamed.ConversationManager2;
import unnamed.CustomerServiceProvider;
import unnamed.CustomerTagCallback;
import unnamed.DrawableRes14;
import unnamed.FriendsProvider;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.Logger3;
import unnamed.Logger7;
import unnamed.StringRes13;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.LengthLimitTextWatcher;
import unnamed.ToastUtil2;

public class ContactRemarkEditActivity extends CommonActivity implements Handler.Callback, TextView.OnEditorActionListener {
    /**
     * One-slot handoff between a launcher and initData. Each launcher overwrites it, and
     * takeCacheUser empties it, so only the first read after a launch sees the user.
     */
    private static User sCacheUser = null;
    private EditText mRemarkEditText;
    private CommonItemView mGroupItemView;
    private EditText mDescrptionEditText;

    /**
     * Stays false unless a profile exists and the service flag is set. It chooses the title text
     * and whether the group row and its divider are shown.
     */
    private boolean isSupportGroup = false;
    private Handler mHandler;
    /**
     * Stays -1 when the extra is absent. getDisplayRemark checks it for the values 2, 3 and 5.
     */
    private int mFriendTypeCome = -1;
    private boolean mIsSearchAdd = false;
    private boolean mIsOpWechat = false;
    private boolean mIsNameStar = false;

    public static Intent obtainIntent(Context context) {
        return new Intent( context, ContactRemarkEditActivity.class);
    }

    /**
     * Read-and-clear, so the cached user cannot leak into a later screen that finds no user of its
     * own.
     */
    public static User takeCacheUser() {
        User user = sCacheUser;
        sCacheUser = null;
        return user;
    }

    public static void setCacheUser(User user) {
        sCacheUser = user;
    }

    /**
     * Parameter : User user 联系人信息
     * Parameter : int friendTypeCome 好友来源
     * Parameter : boolean isSearchAdd 搜索添加
     * Parameter : boolean isOpWechat 是否是编辑微信的备注信息
     */
    public static void startEditForResult(Context context, User user, int friendTypeCome, boolean isSearchAdd, boolean isOpWechat, boolean isNameStar, int reqCode) {
        Intent intent = ContactRemarkEditActivity.obtainIntent(context);
        // The user goes both into the static cache and into the intent. In non-WeChat mode
        // initData prefers the cached object and falls back to the parceled copy.
        ContactRemarkEditActivity.setCacheUser(user);
        intent.putExtra("extra_key_user", user);
        intent.putExtra("extra_key_friend_type_come", friendTypeCome);
        intent.putExtra("extra_key_is_search_add", isSearchAdd);
        intent.putExtra("extra_key_is_op_wechat", isOpWechat);
        intent.putExtra("extra_key_is_name_star", isNameStar);
        WwUtil.startActivityForResult(context, reqCode, intent);
    }

    /**
     * 带电话号码启动Activity
     *
     * @param needPopupAnimation 页面进入是否需要播放Popup动画
     */
    public static void startEditWithPhone(Context context, User user, int friendTypeCome, boolean isSearchAdd,
                                          boolean isOpWechat, boolean isNameStar, int requestCode, String phone, boolean needPopupAnimation, boolean onlyModifyRemarkName) {
        // Builds the full intent through createIntent, so the phone, popup-animation and
        // remark-only extras are set as well.
        WwUtil.startActivityForResult(context, requestCode, ContactRemarkEditActivity.createIntent(context, user, friendTypeCome, isSearchAdd, isOpWechat, isNameStar, phone, needPopupAnimation, onlyModifyRemarkName));
    }

    public static Intent createIntent(Context context, User user, int friendTypeCome,
                                       boolean isSearchAdd, boolean isOpWechat, boolean isNameStar, String phone, boolean needPopupAnimation, boolean onlyModifyRemarkName) {
        Intent intent = ContactRemarkEditActivity.obtainIntent(context);
        // Building the intent fills the static cache even if the intent is never started. The next
        // takeCacheUser would then return this user.
        ContactRemarkEditActivity.setCacheUser(user);
        intent.putExtra("extra_key_user", user);
        intent.putExtra("extra_key_friend_type_come", friendTypeCome);
        intent.putExtra("extra_key_is_search_add", isSearchAdd);
        intent.putExtra("extra_key_is_op_wechat", isOpWechat);
        intent.putExtra("extra_key_is_name_star", isNameStar);
        intent.putExtra("extra_key_phone_num", phone);
        intent.putExtra("popupAnimation", needPopupAnimation);
        intent.putExtra("extra_key_is_only_modify_remark_name", onlyModifyRemarkName);
        return intent;
    }

    /**
     * Public so that subclasses and the save callbacks can read it. saveRemarkInfo replaces it
     * with the refreshed user after a successful save.
     */
    public User mUser;
    /**
     * Raw label ids copied from the user's stored extras. initCustomerTags fills this and sends it
     * to the tag lookup.
     */
    public ArrayList<WwUserLabelid.ContactCustomerLabelId> mCustomerTagItemIds;
    /**
     * Full tag items from the asynchronous lookup. buildLabelIdList turns them back into ids when
     * it saves.
     */
    public ArrayList<CustomerTagItem> mCustomerTagItem;

    @Override
    public int baseContentLayout() {
        return LayoutRes11.contact_remark_edit_layout;
    }

    @Override
    public String logTag() {
        return "ContactRemarkEditActivity";
    }

    /**
     * On each click the group row reads the cached group info for this user and passes the
     * non-null group ids to the selector. It uses startActivity, not a result request, so onResume
     * re-reads the groups when the selector closes.
     */
    @Override
    public void bindView() {
        this.mRemarkEditText = (EditText) this.findViewById(IdRes9.remark_edit_text);
        this.mGroupItemView = (CommonItemView) this.findViewById(IdRes9.group_item_view);
        this.mDescrptionEditText = (EditText) this.findViewById(IdRes9.description_edit_text);
        this.mGroupItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactSelectGroupActivity.GroupSelectParams param = new ContactSelectGroupActivity.GroupSelectParams();
                param.user = mUser;
                Contactgroup.ContactGroupInfoList cacheGroupInfo = FriendsProvider.getInstance().GetUserCacheContactGroupInfo(mUser.getRemoteId());
                if (cacheGroupInfo != null && cacheGroupInfo.infoList.length > 0) {
                    ArrayList<String> groupIds = new ArrayList<String>();
                    for (int i = 0; i < cacheGroupInfo.infoList.length; i++) {
                        Contactgroup.ContactGroupInfo groupInfo = cacheGroupInfo.infoList[i];

                        if (groupInfo != null) {
                            groupIds.add(String.valueOf(groupInfo.contactGroupId));
                        }
                    }
                    param.groupIds = groupIds;
                }
                WwUtil.startActivity(ContactSelectGroupActivity.createIntent(ContactRemarkEditActivity.this, param));
            }
        });
    }

    /**
     * The remark is the trimmed edit text, except that a value equal to the user's real name
     * becomes "". For example, with real name "Ann" and the field holding "Ann", the result is "".
     * The value is also kept in mResultRemark for the finish result.
     */
    public String getRemarkInput() {
        mResultRemark = StringUtils3.trimWhitespace(this.mRemarkEditText.getText()).toString();
        if (mResultRemark.equals(mUser.getUserRealName())) {
            mResultRemark = "";
        }
        return mResultRemark;
    }

    public String getDescriptionInput() {
        mResultDesc = this.mDescrptionEditText.getText().toString();
        return mResultDesc;
    }

    /**
     * Neither branch calls cb. Each path dismisses the progress dialog, shows its own toast and
     * schedules the finish message itself.
     */
    public void saveAll(final ISuccessCallback cb) {
        if (mUser.isOnlySaasUser()) {
            saveRemarkInfo();
        } else {
            saveNonSaasRemarks();
        }
    }

    /**
     * The remark save runs only when the description save succeeded. After that, the remark status
     * decides the toast and whether the screen finishes.
     */
    public final void saveNonSaasRemarks() {
        // The remark save is nested inside the description callback, so the two requests never run
        // at the same time.
        saveDescription(new ISuccessCallback() {
            @Override
            public void onResult(int status) {
                Logger7.log(getRemarkTag(), "editRemark", "updateUserRemark", "onResult", "errorCode", status);
                // A failed description save stops here. The remark is then never sent, and the
                // screen stays open.
                if (status != 0) {
                    ContactRemarkEditActivity.this.dismissProgress();
                    ToastUtil2.showToast(WwUtil.getString(StringRes13.save_failed), 3);
                    return;
                }

                saveRemarkFor(ContactRemarkEditActivity.this, new ISuccessCallback() {
                    @Override
                    public void onResult(int status) {
                        Logger7.log(getRealRemarkTag(), "editRealRemark", "updateUserRealRemark", "onResult", "errorCode", status);
                        ContactRemarkEditActivity.this.dismissProgress();
                        if (status != 0) {
                            String title = WwUtil.getString(StringRes13.save_failed);
                            // Status 203 gets its own message, and any other non-zero status uses
                            // the generic failure text.
                            if (status == 203) {
                                title = WwUtil.getString(StringRes13.save_error_203);
                            }
                            // Skips the toast when the resolved string is blank.
                            if (!StringUtils3.isBlankString(title)) {
                                ToastUtil2.showToast(title, 3);
                            }
                        } else {
                            // The 300 ms delay lets the success toast show before handleMessage
                            // sets the result and finishes the screen.
                            Message msg = getHandler(ContactRemarkEditActivity.this).obtainMessage();
                            msg.what = 100;
                            getHandler(ContactRemarkEditActivity.this).sendMessageDelayed(msg, 300);
                            ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes13.save_success), DrawableRes14.success_icon);
                        }
                    }
                });
            }
        });

    }

    /**
     * Starts from the label ids stored on the user, taken from the WeChat info when mIsOpWechat is
     * set. If reading them throws, the error is logged and the list stays as far as it was filled.
     * When mCustomerTagItem is not null, its contents replace that start list, and an empty
     * mCustomerTagItem yields an empty id list.
     */
    public final WwUserLabelid.ContactCustomerLabelIdList buildLabelIdList() {
        ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIdList_ = new ArrayList<WwUserLabelid.ContactCustomerLabelId>();

        try {
            if (this.mIsOpWechat) {
                labelIdList_.addAll(Arrays.asList(mUser.getWechatInfo().extras.labelIds));
            } else {
                labelIdList_.addAll(Arrays.asList(mUser.getInfo().extras.labelIds));
            }
        } catch (Exception e) {
            Logger3.logError(TAG, "getCurrentUserLabelIdList", e);
        }

        WwUserLabelid.ContactCustomerLabelIdList labelIdList = CustomerServiceProvider.getCustomerService().convertLabelIdListToPb(labelIdList_);
        if (this.mCustomerTagItem != null) {
            if (this.mCustomerTagItem.size() == 0) {
                labelIdList = new WwUserLabelid.ContactCustomerLabelIdList();
            } else {
                ArrayList<WwUserLabelid.ContactCustomerLabelId> newIdList = new ArrayList<>();
                for (CustomerTagItem item : mCustomerTagItem) {
                    WwUserLabelid.ContactCustomerLabelId id = new WwUserLabelid.ContactCustomerLabelId();
                    // Copies the tag id, the parent group, the creating corp or vid and the
                    // business type into each id, so the ids carry the same fields as the stored
                    // ones.
                    id.labelId = item.id;
                    id.groupId = item.mParentGrpId;
                    id.corpOrVid = item.mCreateCorpOrVid;
                    id.businessType = item.mBusinessType;
                    newIdList.add(id);
                }
                labelIdList = CustomerServiceProvider.getCustomerService().convertLabelIdListToPb(newIdList);
            }
        }
        return labelIdList;
    }

    /**
     * In WeChat mode, returns the remarks from the WeChat extras, or "" when there is no WeChat
     * info or no extras. Otherwise returns the user's remarks, turned into a non-null sequence.
     */
    public final CharSequence getDescriptionText() {
        if (mIsOpWechat) {
            return mUser.hasWechatInfo() && mUser.getWechatInfo().extras != null ? mUser.getWechatInfo().extras.remarks : "";
        } else {
            return StringUtils3.nonNullSequence(UserInfo.getRemarks(mUser));
        }
    }

    /**
     * Only message 100 is handled here. Any other code returns false, so the Handler's own
     * handleMessage gets it.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean handled = true;
        switch (msg.what) {
            case 100:
                // Records both change events before the result is built, and records them on every
                // save path that reaches this message.
                WwUtil.getStatistics().recordEvent("out_friend_changed", 0, 0, 0, null);
                WwUtil.getStatistics().recordEvent("has_changed_remark", 0, 0, 0, null);

                Intent intent = new Intent();
                // These are the values the save path stored last. On the SaaS path the description
                // is trimmed, and on the other path it is taken as typed.
                intent.putExtra("result_key_remark", mResultRemark);
                intent.putExtra("result_key_description", mResultDesc);

                ContactRemarkEditActivity.this.setResult(Activity.RESULT_OK, intent);

                ContactRemarkEditActivity.this.finish();
                break;
            default:
                handled = false;
                break;
        }

        return handled;
    }

    /**
     * Joins the cached group names with "、". For two groups named "A" and "B" it returns "A、B".
     * The separator depends only on the index, not on whether a name was added. When no group info
     * is cached, it returns "".
     */
    public final String getGroupNames() {
        String result = "";
        Contactgroup.ContactGroupInfoList groupList = FriendsProvider.getInstance().GetUserCacheContactGroupInfo(mUser.getRemoteId());
        if (groupList != null && groupList.infoList.length > 0) {

            for (int i = 0; i < groupList.infoList.length; i++) {
                Contactgroup.ContactGroupInfo groupInfo = groupList.infoList[i];

                if (groupInfo != null) {
                    result += StringUtil3.readString(groupInfo.contactGroupName);
                }

                if (i != (groupList.infoList.length - 1)) {
                    result += "、";
                }
            }
        }
        return result;
    }

    /**
     * Creates the handler on the main looper, so the delayed finish message always runs on the UI
     * thread, whatever thread a save callback uses.
     */
    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        this.mHandler = new Handler(Looper.getMainLooper(), this);

        this.mUser = this.getIntent().getParcelableExtra("extra_key_user");
        this.mFriendTypeCome = this.getIntent().getIntExtra("extra_key_friend_type_come", this.mFriendTypeCome);
        this.mIsSearchAdd = this.getIntent().getBooleanExtra("extra_key_is_search_add", this.mIsSearchAdd);
        this.mIsOpWechat = this.getIntent().getBooleanExtra("extra_key_is_op_wechat", this.mIsOpWechat);
        // WeChat mode always uses the parceled user and leaves the static cache untouched. Other
        // modes take the cached object first.
        if (this.mIsOpWechat) {
            this.mUser = this.getIntent().getParcelableExtra("extra_key_user");
        } else {
            this.mUser = ContactRemarkEditActivity.takeCacheUser();
            if (this.mUser == null) {
                this.mUser = this.getIntent().getParcelableExtra("extra_key_user");
            }
        }
        this.mIsNameStar = this.getIntent().getBooleanExtra("extra_key_is_name_star", this.mIsNameStar);

        if (AccountProvider.getInstance().isProfileExist()) {
            this.isSupportGroup = ContactService.getService().IsSupportGroupFtFlag();
        }

        // finish only schedules the close, so initCustomerTags still runs. That is why it checks
        // mUser for null itself.
        if (this.mUser == null) {
            Logger7.logInfo(TAG, "initData mUser == null finish activity");
            this.finish();
        }

        this.initCustomerTags();
    }

    /**
     * Top-bar button id 8 is the save button, and onTopBarViewButtonClicked checks the same id.
     */
    public final void initTopBar() {
        String title = WwUtil.getString(this.isSupportGroup ? StringRes13.title_remark_and_group : StringRes13.title_remark);

        this.getTopBar().setDefaultStyle(title);
        this.getTopBar().setButton(8, 0, StringRes13.top_bar_save);
    }

    /**
     * initTopBar and refreshGroupItem depend on isSupportGroup, and initRemarkView depends on
     * mUser and the flags, so initData must finish before this runs.
     */
    @Override
    public void initView() {
        super.initView();
        this.initTopBar();
        this.initRemarkView();

        this.refreshGroupItem();

        this.initDescriptionView();
    }

    /**
     * Both tag getters return the activity's TAG, which the save callbacks pass to the logger.
     */
    public static String getRemarkTag() {
        return TAG;
    }

    public static String getRealRemarkTag() {
        return TAG;
    }

    /**
     * Static accessor that the anonymous save callbacks use to post the finish message to this
     * activity's handler.
     */
    public static Handler getHandler(ContactRemarkEditActivity activity) {
        return activity.mHandler;
    }

    private String mResultRemark = "";
    private String mResultDesc = "";

    public static void saveRemarkFor(ContactRemarkEditActivity activity, ISuccessCallback cb) {
        activity.saveRemark(cb);
    }

    /**
     * It compares the cleaned remark with getDisplayRemark, which can be a derived or masked
     * display name rather than a stored remark. When the two match, it reports success and sends
     * no request. This shortcut needs a non-null cb, and with a null cb the update is sent even
     * when nothing changed.
     */
    public final void saveRemark(final ISuccessCallback cb) {
        CharSequence oldRemarkSequence = this.getDisplayRemark();
        String oldRemark = oldRemarkSequence.toString();
        mResultRemark = StringUtils3.trimWhitespace(this.mRemarkEditText.getText()).toString();
        // 当备注名同姓名相等的时候，就清除备注名
        if (mResultRemark.equals(mUser.getUserRealName())) {
            mResultRemark = "";
        }
        if (oldRemark != null && oldRemark.equals(mResultRemark) && cb != null) {
            cb.onResult(0);
            return;
        }
        final String remark = mResultRemark;
        ContactManager.updateUserRealRemark(mUser, remark, this.mIsOpWechat, new ISuccessCallback() {
            @Override
            public void onResult(int status) {
                if (status == 0) {
                    // When the remark was cleared, the statistic records the real name instead of
                    // an empty string.
                    String saveStatisResultRemark = remark.length() == 0 ? ContactRemarkEditActivity.this.mUser.getUserRealName() : remark;
                    WwUtil.getStatistics().recordEvent("has_changed_remark", 0, 0, 0, saveStatisResultRemark);
                }
                if (cb != null) {
                    cb.onResult(status);
                }
            }
        });
    }

    /**
     * It compares the untrimmed field text with the stored description from getDescriptionText. An
     * unchanged value with a non-null cb reports 0 at once and sends no request. The field value
     * is kept in mResultDesc for the finish result.
     */
    public final void saveDescription(final ISuccessCallback cb) {
        String oldDescription = this.getDescriptionText().toString();
        mResultDesc = this.mDescrptionEditText.getText().toString();

        if (oldDescription != null && oldDescription.equals(mResultDesc) && cb != null) {
            cb.onResult(0);
            return;
        }

        ContactManager.updateUserRemark(this.mUser, mResultDesc, this.mIsOpWechat,
                new ISuccessCallback() {
                    @Override
                    public void onResult(int status) {
                        if (status == 0) {
                            // The add-remark event is counted only when the server returns 0.
                            StatisticsUtil.recordEvent(78502730, "ExternalContact_addRemark", 1);
                        }
                        if (cb != null) {
                            cb.onResult(status);
                        }
                    }
                });
    }

    /**
     * It always leaves mCustomerTagItem non-null and mCustomerTagItemIds non-null. The guard
     * checks the main info's label ids even in WeChat mode, and the WeChat branch reads its own
     * extras inside the try. A failure there is logged and leaves the id list empty.
     */
    public final void initCustomerTags() {
        if (mCustomerTagItem == null) {
            mCustomerTagItem = new ArrayList<>();
        }
        if (this.mUser != null && this.mUser.getInfo() != null && this.mUser.getInfo().extras != null && this.mUser.getInfo().extras.labelIds != null) {
            this.mCustomerTagItemIds = new ArrayList();

            try {
                if (this.mIsOpWechat) {
                    this.mCustomerTagItemIds.addAll(Arrays.asList(this.mUser.getWechatInfo().extras.labelIds));
                } else {
                    this.mCustomerTagItemIds.addAll(Arrays.asList(this.mUser.getInfo().extras.labelIds));
                }
            } catch (Exception e) {
                Logger3.logError(TAG, "initCustomerTagData e", e);
            }
        } else {
            this.mCustomerTagItemIds = new ArrayList();
        }

        if (this.mCustomerTagItemIds.size() > 0) {
            // Looks up the tags with scene 2, but only when at least one id exists. The callback
            // replaces the items only on a non-empty result, so a null or empty answer keeps the
            // current list.
            CustomerServiceProvider.getCustomerService().getUserTagFullInfoByIdsAndScene(2, this.mCustomerTagItemIds, new CustomerTagCallback() {
                @Override
                public void onTagsLoaded(ArrayList<CustomerTagItem> items) {
                    if (items != null && items.size() > 0) {
                        ContactRemarkEditActivity.this.mCustomerTagItem.clear();
                        ContactRemarkEditActivity.this.mCustomerTagItem.addAll(items);
                    }
                }
            });
        }
    }

    public final void initDescriptionView() {
        this.mDescrptionEditText.setText(this.getDescriptionText());
        // The description is limited through LengthLimitTextWatcher with a limit of 150.
        this.mDescrptionEditText.addTextChangedListener(new LengthLimitTextWatcher(150, this.mDescrptionEditText));
        // Both edit texts share onEditorAction, which hides the keyboard through the description
        // field.
        this.mDescrptionEditText.setOnEditorActionListener(this);
    }

    /**
     * Runs at startup and on each resume. A blank or empty name string shows the empty-group hint
     * in the hint color, and real names use the normal content color.
     */
    public final void refreshGroupItem() {
        if (this.isSupportGroup) {
            this.mGroupItemView.setVisibility(View.VISIBLE);
            String tempGroupStr = this.getGroupNames();
            this.mGroupItemView.setShowArrow(true);
            if (StringUtils3.isBlankString(tempGroupStr)) {
                this.mGroupItemView.setContentInfo(WwUtil.getString(StringRes13.group_empty_hint));
                this.mGroupItemView.setContentTextColor(WwUtil.getColor(ColorRes16.hint_text));

            } else {
                this.mGroupItemView.setContentInfo(tempGroupStr);
                this.mGroupItemView.setContentTextColor(WwUtil.getColor(ColorRes16.content_text));
            }
        } else {
            this.mGroupItemView.setVisibility(View.GONE);
            // The divider is hidden together with the row, so no stray separator line is left
            // behind.
            this.findViewById(IdRes9.group_divider).setVisibility(View.GONE);
        }
    }

    public final void initRemarkView() {
        this.mRemarkEditText.setText(this.getDisplayRemark());
        this.mRemarkEditText.setOnEditorActionListener(this);
    }

    /**
     * Returns false on every path. In the search-add case of getDisplayRemark, the name is
     * therefore always masked.
     */
    public final boolean isMaskSkipped() {
        if (this.mUser != null) {
            if (!AccountProvider.getInstance().isProfileExist()) {
                return false;
            }
        }
        return false;
    }

    /**
     * In WeChat mode it returns the WeChat real remark, or the WeChat contact name from the main
     * info when that remark is blank. Otherwise a stored real remark is returned unmasked. An
     * empty one is replaced by a fallback: the display name for added contacts, type 5 or
     * workmates; the masked display name for search-add; the recommended nickname for types 2 and
     * 3 and for sources 1 and 2; otherwise the display name.
     */
    public final CharSequence getDisplayRemark() {
        String mMaybeTextNameStr;

        if (this.mIsOpWechat) {
            String mShowName = "";
            if (this.mUser.hasWechatInfo()) {
                mMaybeTextNameStr = this.mUser.getInfo().extras.contactInfoWx.name;
                if (this.mUser.getWechatInfo().extras != null) {
                    mShowName = StringUtils3.bytesToString(this.mUser.getWechatInfo().extras.realRemark);
                }
            } else {
                mMaybeTextNameStr = "";
            }

            if (StringUtils3.isBlankString(mShowName)) {
                return mMaybeTextNameStr;
            }
            return mShowName;
        } else {
            String mRealRemarkStr = UserInfo.getRealRemark(this.mUser);
            if (mRealRemarkStr.length() == 0) {
                if (ContactService.getService().IsContactAdded(this.mUser.getRemoteId())) {
                    mRealRemarkStr = UserInfo.getUserDisplayName(this.mUser);
                } else {
                    if (this.mFriendTypeCome == 5 ||
                            FriendsProvider.getInstance().isWorkMate(this.mUser)) {
                        mRealRemarkStr = UserInfo.getUserDisplayName(this.mUser);
                    } else {
                        if (this.mIsSearchAdd) {
                            mRealRemarkStr = UserInfo.getUserDisplayName(this.mUser);
                            if (!this.isMaskSkipped()) {
                                mRealRemarkStr = WwUtil.maskString(mRealRemarkStr);
                            }
                        } else if (this.mFriendTypeCome == 2 ||
                                this.mFriendTypeCome == 3) {
                            if ((this.mUser.getInfo()).extras.attribute == 100) {
                                mRealRemarkStr = this.mUser.getInfo().recommendNickName;
                            }  else {
                                mRealRemarkStr = this.mUser.getInfo().recommendNickName;
                            }
                        } else {
                            if (this.mUser.getInfo().recommendContactSource == 2) {
                                mRealRemarkStr = this.mUser.getInfo().recommendNickName;
                            } else if (this.mUser.getInfo().recommendContactSource == 1) {
                                mRealRemarkStr = this.mUser.getInfo().recommendNickName;
                            } else if (this.mUser.getInfo().recommendContactSource == 3) {
                                mRealRemarkStr = UserInfo.getUserDisplayName(this.mUser);
                            } else {
                                mRealRemarkStr = UserInfo.getUserDisplayName(this.mUser);
                            }
                        }
                    }
                }

                // Masks only the fallback value. In the search-add case the already masked name is
                // masked again.
                if (this.mIsNameStar) {
                    mRealRemarkStr = WwUtil.maskString(mRealRemarkStr);
                }
            }

            return mRealRemarkStr;
        }
    }

    /**
     * Only a real Enter key event is consumed. The keyboard is then hidden through the description
     * field, whichever editor sent the event.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
        // IME actions deliver no key event
        boolean enterTriggered = keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
        if (enterTriggered) {
            WwUtil.hideKeyboard(this.mDescrptionEditText);
            return true;
        }
        return false;
    }

    /**
     * Hides the keyboard so it does not stay open while the next screen shows.
     */
    @Override
    public void onPause() {
        super.onPause();
        WwUtil.hideKeyboard(this);
    }

    /**
     * Rebuilds the group row, so changes made in the group selector show when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.refreshGroupItem();
    }

    /**
     * Saves only for button id 8, the save button that initTopBar set up. Other ids get only the
     * superclass handling.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        super.onTopBarViewButtonClicked(view, id);
        if (id == 8) {
            this.saveAndFinish();
        }
    }

    public final void saveAndFinish() {
        // When canProceed fails, nothing is shown or saved.
        if (!ActivityPresenter.canProceed(this)) {
            return;
        }
        this.showProgress(WwUtil.getString(StringRes13.saving));
        // This callback runs only when saveAll calls cb, as the colleague subclass does. The base
        // paths handle progress, toasts and finishing themselves.
        saveAll(new ISuccessCallback() {
            @Override
            public void onResult(int status) {
                ContactRemarkEditActivity.this.dismissProgress();
                if (status != 0) {
                    ToastUtil2.showToast(WwUtil.getString(StringRes13.save_failed), 3);
                } else {
                    Message msg = getHandler(ContactRemarkEditActivity.this).obtainMessage();
                    msg.what = 100;
                    getHandler(ContactRemarkEditActivity.this).sendMessageDelayed(msg, 300);
                    ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes13.save_success), DrawableRes14.success_icon);
                }
            }
        });
    }

    /**
     *  仅SaaS用户：一次性保存备注名、描述和标签
     */
    public final void saveRemarkInfo() {
        // Unlike getRemarkInput, a remark equal to the real name is kept here, and the description
        // is trimmed.
        mResultRemark = StringUtils3.trimWhitespace(this.mRemarkEditText.getText()).toString();
        mResultDesc = StringUtils3.trimOrEmpty(this.mDescrptionEditText.getText().toString());
        Contact.ContactRemarkInfo contactRemarkInfo = new Contact.ContactRemarkInfo();
        // A blank remark or description is sent as a zero-length byte array instead of being left
        // unset, so the request always carries both fields.
        if (!StringUtils3.isBlankString(mResultRemark)) {
            contactRemarkInfo.realRemark = StringUtils3.toUtf8BytesOrNull(mResultRemark);
        } else {
            contactRemarkInfo.realRemark = WireFormatNano.EMPTY_BYTES;
        }

        if (!StringUtils3.isBlankString(mResultDesc)) {
            contactRemarkInfo.remarks = StringUtils3.toUtf8BytesOrNull(mResultDesc);
        } else {
            contactRemarkInfo.remarks = WireFormatNano.EMPTY_BYTES;
        }
        // The tag ids come from buildLabelIdList, so this request also sends the current tag
        // state.
        contactRemarkInfo.labelIds = this.buildLabelIdList().labelIds;
        ContactManager.updateContactRemarkInfo(this.mUser, contactRemarkInfo, new ICommonStringCallback() {
            public void onResult(int status, String attr) {
                ContactRemarkEditActivity.this.dismissProgress();
                if (status != 0) {
                   String mesgStr = WwUtil.getString(StringRes13.save_failed);
                   if (status == 203) {
                       mesgStr = WwUtil.getString(StringRes13.save_error_203);
                   }
                   if (!StringUtils3.isBlankString(mesgStr)) {
                       ToastUtil2.showToast(mesgStr, 3);
                   }
                } else {
                     // The user is refreshed and written to the conversation cache before the
                     // finish is scheduled, so both hold the saved remark.
                     mUser = ContactService.getService().RefreshExtraUserInfo(ContactRemarkEditActivity.this.mUser);
                     ConversationManager2.getInstance().updateUserCache(mUser, mUser.getRemoteId());

                     Message msg = ContactRemarkEditActivity.getHandler(ContactRemarkEditActivity.this).obtainMessage();
                     msg.what = 100;
                     ContactRemarkEditActivity.getHandler(ContactRemarkEditActivity.this).sendMessageDelayed(msg, 300);

                     ToastUtil2.showToastWithIcon(WwUtil.getString(StringRes13.save_success), DrawableRes14.success_icon);
                 }
             }
         }, mIsOpWechat);
    }
}
