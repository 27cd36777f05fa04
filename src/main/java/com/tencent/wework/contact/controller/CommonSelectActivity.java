/*
 * Hosts a contact and conversation picker, driven by the launching Intent. initData copies Intent
 * extras into mSelectParams and seeds the selection; initView then builds the fragment stack and
 * configures the multi-select bar. Fragments and the bar report taps, batch changes and removals
 * back through the listener interfaces. The ordered mSelectedList, mirrored by the id set
 * mSelectedSet, is the selection the confirm path works on. Confirming runs count and group-limit
 * guards, then optional confirm dialogs, then a chat-permission check, and ends in
 * deliverItemsResult, setSelectResult and finish. The flags mSetResult and mSetResultLocked make
 * sure only the first delivered or cancelled result reaches the caller.
 */
package com.tencent.wework.contact.controller;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.ChatPermissionItemData;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.model.DocForwardParams;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.KeyboardListenerRelativeLayout;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.weworklocal.foundation.callback.ICheckChatPermissionCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.callback.IDepartmentManagerCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ConversationService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityCallback;
import unnamed.ActivityStackManager2;
import unnamed.AppConfig;
import unnamed.BaseDialogUtil;
import unnamed.ChatPermissionCallback;
import unnamed.ChatPermissionChecker;
import unnamed.ColorRes16;
import unnamed.CommonSelectAdapter;
import unnamed.CommonSelectIntentBuilder;
import unnamed.ContactSelectRouter;
import unnamed.ContactApi;
import unnamed.ContactDataHandler;
import unnamed.ContactDataUtil;
import unnamed.ContactSelectAdapter;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectCallback3;
import unnamed.ContactSelectView;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.DepartmentManager;
import unnamed.DialogUtil;
import unnamed.DrawableRes14;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteManager;
import unnamed.FeatureSwitch;
import unnamed.ForceCloseCallback;
import unnamed.ForwardCallback;
import unnamed.IdRes9;
import unnamed.LayoutRes11;
import unnamed.Logger7;
import unnamed.MainActivityIntents;
import unnamed.MessageManager;
import unnamed.MultiSelectCallback2;
import unnamed.ObjectCache;
import unnamed.Pair2;
import unnamed.PopupPstnManager;
import unnamed.SearchCallbacks;
import unnamed.SelectResultCallback;
import unnamed.SelectRules;
import unnamed.SendResult;
import unnamed.ShareConfirmCallback;
import unnamed.StringRes13;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.TPFEventListener;
import unnamed.ToastUtil2;
import unnamed.UserManagerProvider;

/**
 * The activity is both the item listener for every CommonSelectFragment it pushes and the callback
 * target of the multi-select bar, so all selection changes pass through its methods whatever view
 * started them. It also serves as the department-cache callback passed to UserInfo in initData.
 */
@SwipeBackAttribute(32)
public class CommonSelectActivity extends SuperActivity implements CommonSelectFragment.ItemSelectListener, MultiSelectCallback2, KeyboardListenerRelativeLayout.OnKeyboardStateChangedListener, UserInfo.DepartmentMapCallback, CommonSelectFragment.SelectCallback {

    /**
     * Request code compared with mActivityRequestCode in sendCancelResult and with requestCode in
     * onActivityResult. When it matches on cancel, the current selection is still handed to the
     * result callback.
     */
    public static final int REQUEST_SELECT_CONTACT_FARWARD_MULTI_SEL = 2010;

    /**
     * Request code openForwardSelector uses for the nested conversation picker. When this activity
     * was itself started with it, isConfirmTypeSet returns true, and setSelectResult skips the
     * callback unless isOnActivityResult has been set.
     */
    public static final int REQUEST_SELECT_CONTACT_FOR_CONVERSATION_FARWARD = 2008;
    /**
     * Results carrying this request code are forwarded to the top fragment when it is a
     * PstnContactSelectFragment and are otherwise dropped.
     */
    public static final int REQUEST_SELECT_DIAL_PAD_PHONENUM = 2009;

    private static final String TAG = "CommonSelectActivity";
    /**
     * Set only by onShowSelectedList and read when the selected-list screen returns with request
     * code 9999. It stays null until that screen has been opened.
     */
    public MultiSelectCallback2.CallbackConfig mListener;
    /**
     * Filled from the Intent in initData and handed by reference to every fragment through
     * setParams, so later changes here are visible to those fragments.
     */
    public CommonSelectFragment_CommonSelectParams mSelectParams = new CommonSelectFragment_CommonSelectParams();
    /**
     * Becomes true once a result has been sent to the caller. setSelectResult and sendCancelResult
     * both return early while it is true, so only the first of them has any effect.
     */
    public boolean mSetResult = false;
    /**
     * Defaults to -1 when the Intent has no conversation id. checkExternalGroupLimit and
     * requestChatPermission look this conversation up for their group-size limits.
     */
    public long mConversationId = -1;
    public ContactSelectView mMultiSelectView = null;
    private LinearLayout mLoadingView = null;
    /**
     * Ordered selection that confirm counts, tips, callbacks and results are built from.
     * requestChatPermission replaces it with a filtered list before delivering.
     */
    private List<ContactItem> mSelectedList = new ArrayList<ContactItem>();
    /**
     * Items the permission check split off as needing an application. setSelectResult publishes
     * this list through ObjectCache when it is not empty.
     */
    private List<ChatPermissionItemData> mRemoveApplyList = new ArrayList<ChatPermissionItemData>();
    /**
     * Items the permission check split off as denied. Like the apply list, they are published
     * through ObjectCache only when present.
     */
    private List<ChatPermissionItemData> mRemoveDenyList = new ArrayList<ChatPermissionItemData>();
    /**
     * Item ids of the selection, kept in step with mSelectedList by updateSelectedSet. Some state
     * queries also merge the fixed ids into it.
     */
    private Set<Long> mSelectedSet = new HashSet<Long>();
    /**
     * Ids that count as preset. getFixedItems adds to this set on every call and nothing removes
     * from it.
     */
    private Set<Long> mFixSelectedSet = new HashSet<>();
    /**
     * E-mail members from the Intent. When non-empty they are passed as excluded ids to the
     * fragment and to SelectRules.loadData.
     */
    private String[] mMailMembers = null;
    public KeyboardListenerRelativeLayout mRootVew = null;
    /**
     * Root fragment created by initView. It stays null on the department-chain path, which makes
     * refreshData and updateFragmentParams do nothing.
     */
    private CommonSelectFragment mCurFragment = null;
    /**
     * Last forward op type seen. onParamsChanged compares it with the new value to detect a switch
     * between 0 and 1.
     */
    private int mForwardOpType = 0;
    /**
     * Held true only while setSelectResult or sendCancelResult is running, so a call that
     * re-enters one of them returns at once.
     */
    private boolean mSetResultLocked = false;
    /**
     * Read from the Intent. Controls whether fixed departments loaded in loadFixedItems are passed
     * to onListChanged.
     */
    private boolean mSelectFixedDeparts = true;
    /**
     * Set by onActivityResult before it forwards a nested picker's result, so setSelectResult
     * still invokes the callback under request code 2008.
     */
    private boolean isOnActivityResult = false;
    private boolean mIsOritationToUser = true;
    /**
     * Switches isItemFixed to matching department remote ids against fixedDeptIds. The inverse is
     * written into two mSelectParams flags.
     */
    private boolean isWedrive = false;

    /**
     * Hash copy of mSelectedList used for fast containment checks. Only getSelectedItemsSet
     * refreshes it.
     */
    private Set<ContactItem> mSelectedItemsSet = new HashSet<ContactItem>();

    /**
     * Reads a parcelable array extra and keeps only the entries that implement IContactItem. The
     * result is null when the extra is missing or reading it throws, and an empty list when no
     * entry qualifies.
     */
    public static List<IContactItem> getParcelableContactItems(Intent intent, String key) {
        Parcelable[] parcelableArrayExtra = null;
        try {
            parcelableArrayExtra = intent.getParcelableArrayExtra(key);
        } catch (Exception e) {
            parcelableArrayExtra = null;
        }

        if (null == parcelableArrayExtra) {
            return null;
        }

        List<IContactItem> result = new ArrayList<IContactItem>();
        int length = parcelableArrayExtra.length;
        for (int i = 0; i < length; i++) {
            if (parcelableArrayExtra[i] instanceof IContactItem) {
                result.add((IContactItem) parcelableArrayExtra[i]);
            }
        }
        return result;
    }

    /**
     * Null gives an empty string; otherwise the item's formatted name with false passed to
     * getFormattedName.
     */
    public CharSequence getItemName(ContactItem item) {
        if (item != null) {
            return item.getFormattedName(false);
        }

        return "";
    }

    /**
     * Adds the item id to mSelectedSet or removes it from there. A null item is ignored.
     */
    private void updateSelectedSet(ContactItem contactItem, boolean isSelected) {
        if (null != contactItem) {
            final long itemId = contactItem.getItemId();
            if (isSelected) {
                mSelectedSet.add(itemId);
            } else {
                mSelectedSet.remove(itemId);
            }
        }
    }

    /**
     * Builds the media parameters for forwarding a single picture. The URL extra is resolved
     * through MessageManager into a file id and key pair; size, encrypt key, random key and
     * session id come straight from Intent extras. A missing size gives 0, and a missing
     * byte-array extra gives null for that field.
     */
    public CommonSelectFragment_CommonSelectParams.CommonMediaParam buildSinglePicParam() {
        String mediaUrl = getIntent().getStringExtra("select_extra_key_forward_single_pic_msg_url");
        Pair2<String, byte[]> urlAndKey = MessageManager.get().getFileIdAndAesKey(mediaUrl);
        CommonSelectFragment_CommonSelectParams.CommonMediaParam params = new CommonSelectFragment_CommonSelectParams.CommonMediaParam(urlAndKey.first, urlAndKey.second);
        params.setSize(getIntent().getLongExtra("select_extra_key_forward_single_pic_msg_size", 0));
        params.setEncryptKey(getIntent().getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_enkey"));
        params.setRandomKey(getIntent().getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_randomkey"));
        params.setSessionId(getIntent().getByteArrayExtra("select_extra_key_forward_single_pic_encrypt_sessionid"));
        return params;
    }

    /**
     * Bulk form of updateSelectedSet. A null or empty list leaves mSelectedSet unchanged.
     */
    private void updateSelectedSetForItems(List<ContactItem> contactItems, boolean isSelected) {
        if (null == contactItems || contactItems.size() <= 0) {
            return;
        }

        if (isSelected) {
            for (ContactItem contactItem : contactItems) {
                mSelectedSet.add(contactItem.getItemId());
            }
        } else {
            for (ContactItem contactItem : contactItems) {
                mSelectedSet.remove(contactItem.getItemId());
            }
        }

    }

    /**
     * Returns 1 for selected and 0 for not selected. For departments in the multi-select case it
     * returns whatever int UserInfo.checkUserInDepartment reports, and a null item gives 0.
     */
    public int getSelectState(ContactItem item) {
        if (null == item) {
            return 0;
        }

        // The entry with item id -200032 and source type 9 stands for a whole id set. It counts as
        // selected only when every id of recent set 19 is in the selection.
        if (item.getItemId() == -200032L && item.getSourceType() == 9) {
            return isIdSetSelected(item, 19) ? 1 : 0;
        } else if (isMultiSelectEnabled() && mSelectParams.selectSence != 117 && AppConfig.enableDepartmentSelect && item.mType == 2) {
            // Fixed ids are merged into mSelectedSet before the department check, so preset
            // members count towards the department's state. The merge stays in mSelectedSet
            // afterwards.
            mSelectedSet.addAll(mFixSelectedSet);
            return UserInfo.checkUserInDepartment(item.getItemId(), mSelectedSet);
        } else {
            // Non-department items match either through isAlreadySelected or through hash
            // containment in the cached set. isGroupMemberMultiMode is passed to containsItem as
            // its matching mode.
            if (isAlreadySelected(item)) {
                return 1;
            } else {
                return ContactItem.containsItem(getSelectedItemsSet(), item, isGroupMemberMultiMode()) ? 1 : 0;
            }
        }
    }



    /**
     * Confirm button handler. Each guard shows a dialog or toast and returns early, and only a
     * pass through all of them reaches checkAndTransferContact.
     */
    @Override
    public void onConfirmClick() {
        // Scenes 110, 111 and 112 refuse to proceed while offline.
        boolean shouldExceptionInterruptOutCall = mSelectParams.selectSence == 111
                || mSelectParams.selectSence == 110
                || mSelectParams.selectSence == 112;
        if (shouldExceptionInterruptOutCall && !NetworkUtil.isNetworkConnected()) {
            Logger7.v(TAG, "shouldExceptionInterruptOutCall true: no conn");
            DialogUtil.showAlertDialog(CommonSelectActivity.this, null, WwUtil.getString(StringRes13.network_error), WwUtil.getString(StringRes13.common_ok), null, null);
            return;
        }

        // A maxSelectCount of zero or less means the scene's default from SelectRules applies.
        int maxCount = mSelectParams.maxSelectCount;
        if (maxCount <= 0) {
            maxCount = SelectRules.getMaxSelectCount(mSelectParams.selectSence, false);
        }

        // Fixed items count towards the limit only when maxContainsFixedId is set; otherwise they
        // add 0.
        int fixedItemSize = SelectRules.getFixedItemCount(CommonSelectActivity.this, getFixedItems());
        if (!mSelectParams.maxContainsFixedId) {
            fixedItemSize = 0;
        }

        int onConfirmSelectCount = fixedItemSize + getSelectedListCopy().size();
        // For scene 100, departments (type 2) are not counted. For example, fixed 1 plus a
        // selection of user, department and user gives 3. A selection that mixes an external
        // friend with a cross-deployment user is refused.
        if (mSelectParams.selectSence == 100) {
            onConfirmSelectCount = fixedItemSize;
            // These two counters only record presence as 0 or 1; the test below needs both to be
            // non-zero.
            int externalCount = 0;
            int corpCount = 0;
            for (ContactItem item : getSelectedListCopy()) {
                if (item.getType() != 2) {
                    ++onConfirmSelectCount;
                }
                if (item.getUser() != null && item.getUser().isOutFriend()) {
                    externalCount = 1;
                }
                if (item.getUser() != null && item.getUser().isCrossDeployUser()) {
                    corpCount = 1;
                }
            }

            if (externalCount != 0 && corpCount != 0) {
                Logger7.v(TAG, "SELECT_SENCE_FOR_NEW_CONVERSATION, can not include external user and cross deployment user");
                DialogUtil.showAlertDialog(CommonSelectActivity.this, null, WwUtil.getString(StringRes13.new_conversation_external_cross_deploy_tip), WwUtil.getString(StringRes13.common_ok), null, null);
                return;
            }
        }

        // Strictly greater than the limit fails. For example, with a limit of 50, a count of 50
        // passes and 51 shows the exceed toast.
        if (onConfirmSelectCount > maxCount) {
            Logger7.log(4, TAG, "selectCount more than max");
            ToastUtil2.showToast(getExceedLimitText(), 3);
            return;
        }

        // Scene 9999 can demand at least two members, fixed ones included. For example, 1 selected
        // plus 0 fixed shows the tip. It then runs the external-group check here and again on the
        // general path below.
        if (mSelectParams.selectSence == 9999) {
            if (mSelectParams.requireAtLeastTwo && getSelectedListCopy().size() + fixedItemSize < 2) {
                ToastUtil2.showToast(WwUtil.getString(StringRes13.select_at_least_two_tip), 2);
                return;
            }

            if (!checkExternalGroupLimit()) return;
        }
        // With SaaS enabled, scenes 110 to 112 go straight to the transfer step without the
        // external-group check.
        if (WwUtil.Env.isSaasEnabled()) {
            if (mSelectParams.selectSence == 111
                    || mSelectParams.selectSence == 110
                    || mSelectParams.selectSence == 112) {
                checkAndTransferContact();
                return;
            }
        }

        // A false result means a dialog has been shown; any continuation happens from that
        // dialog's callbacks.
        if (!checkExternalGroupLimit()) {
            Logger7.log(4, TAG, "checkUserForConversation return");
            return;
        }

        checkAndTransferContact();
    }

    /**
     * Chooses the exceed-limit text in this order: the caller's custom text, the scene-specific
     * tip for special limit types, the hold-conversation tip for forward op type 1, the explicit
     * maxSelectCount, and finally the scene default.
     */
    public String getExceedLimitText() {
        try {
            if (!StringUtil.isEmpty(mSelectParams.maxSelectExceedLimitText)) {
                return mSelectParams.maxSelectExceedLimitText;
            }
        } catch (Exception var2) {
        }

        if (SelectRules.isSpecialLimitType(mSelectParams.selectSence)) {
            return getString(mSelectParams.useAlternativeLimitTip ? StringRes13.select_max_tip_alternative : StringRes13.select_max_tip, CommonSelectAdapter.getSelectLimit(mSelectParams.selectSence, true));
        } else if (1 == mSelectParams.forwardOpType) {
            return getString(StringRes13.contact_max_hold_conversation_exceed_limit_tip);
        }

        try {
            if (mSelectParams.maxSelectCount > 0) {
                return getString(StringRes13.contact_max_select_exceed_limit_tip, mSelectParams.maxSelectCount);
            }
        } catch (Exception var1) {
        }

        return getString(StringRes13.contact_max_select_exceed_limit_tip, SelectRules.getMaxSelectCount(mSelectParams.selectSence, true));
    }

    /**
     * Builds the names line for the forward confirm. A non-empty tip from the Intent wins.
     * Otherwise one item gives its status text, and several give up to four names joined by the
     * separator plus a trailing marker when more remain. An empty selection gives null, which
     * showMultiChatConfirm turns into an empty string.
     */
    private String buildSelectTips() {
        CharSequence intentTip = getIntent().getCharSequenceExtra("extra_key_select_tips");

        if (!TextUtils.isEmpty(intentTip)) {
            return intentTip.toString();
        } else {
            if (this.mSelectedList.size() <= 0) {
                return null;
            } else {
                StringBuilder tips = new StringBuilder(20);
                if (this.mSelectedList.size() > 1) {
                    String split = "";
                    int max = 0;

                    // The separator starts empty so there is no leading separator. For example,
                    // six items give four names and the marker, while three items give three names
                    // only.
                    for (max = 0; max < 4 && max < this.mSelectedList.size(); ++max) {
                        ContactItem user = this.mSelectedList.get(max);
                        tips.append(split);
                        split = WwUtil.getString(StringRes13.name_separator);
                        tips.append(user.getStatusText(false));
                    }

                    // After the loop, max is the smaller of 4 and the list size, so the marker is
                    // added only when names were left out.
                    if (this.mSelectedList.size() > max) {
                        tips.append("等");
                    }
                } else {
                    tips.append(this.mSelectedList.get(0).getStatusText(false));
                }

                return tips.toString();
            }
        }
    }

    /**
     * Compares a recent-id set with the given ids: 1 when all of them are selected, -1 when only
     * some are, and 0 when none are or the set is empty. For example, ids {5, 6} against a
     * selection of {5} give -1.
     */
    private int checkSetSelectState(int setId, Set<Long> selectIds) {
        Set<Long> ids = SelectRules.getRecentIds(setId);
        if (WwUtil.getSize(ids) <= 0) {
            return 0;
        } else {
            if (selectIds.containsAll(ids)) {
                return 1;
            } else {
                for (Long id : ids) {
                    if (selectIds.contains(id)) {
                        return -1;
                    }
                }

                return 0;
            }
        }
    }

    public List<ContactItem> getSelectedListCopy() {
        return WwUtil.copyList(this.mSelectedList);
    }

    /**
     * Tap callback from a fragment. Forward intents are counted in statistics, then the item goes
     * through selectItem with a full view update, and notifyCallback may push the new selection to
     * the caller.
     */
    @Override
    public void onItemChecked(CommonSelectFragment fragment, final ContactItem contactItem, boolean isSelected) {
        if (CommonSelectIntentBuilder.isForwardIntent(this.getIntent())) {
            StatisticsUtil.report(78502618, "forward_to_oldchat", 1);
        }

        selectItem(contactItem, isSelected, true);
        notifyCallback(contactItem, isSelected);
    }

    /**
     * Returns the preset items from SelectRules, which may be null. Each call also records their
     * ids and every fixedItemIds and fixedDeptIds entry in mFixSelectedSet. initView calls it
     * before any fragment reports back, so the fixed set is populated before the first state
     * query.
     */
    @Nullable
    private List<ContactItem> getFixedItems() {
        List<ContactItem> fixedItems = SelectRules.getFixedItems(mSelectParams, mMailMembers != null && mMailMembers.length > 0);
        if (null != fixedItems && fixedItems.size() > 0) {
            for (ContactItem contactItem : fixedItems) {
                mFixSelectedSet.add(contactItem.getItemId());
            }
        }

        if (null != mSelectParams.fixedItemIds && mSelectParams.fixedItemIds.length > 0) {
            for (long itemId : mSelectParams.fixedItemIds) {
                mFixSelectedSet.add(itemId);
            }
        }

        if (null != mSelectParams.fixedDeptIds && mSelectParams.fixedDeptIds.length > 0) {
            for (long itemId : mSelectParams.fixedDeptIds) {
                mFixSelectedSet.add(itemId);
            }
        }
        return fixedItems;
    }

    /**
     * Rebuilds the cached hash set when its size differs from the list, and always rebuilds in
     * single-select mode, where one item replaces another without any change in size.
     */
    private Collection<ContactItem> getSelectedItemsSet() {
        if (mSelectedItemsSet.size() != mSelectedList.size()) {
            mSelectedItemsSet.clear();
            mSelectedItemsSet.addAll(mSelectedList);
        } else if (isSingleSelectMode()) {
            mSelectedItemsSet.clear();
            mSelectedItemsSet.addAll(mSelectedList);
        }

        return mSelectedItemsSet;
    }

    /**
     * Routes a selection change by mode. The conversation-entry item opens the nested conversation
     * picker instead, and unselectable items are ignored. Multi-select updates the bar and the
     * list. Single-select mode clears the bar before selecting. Any other non-multi scene replaces
     * the whole selection and immediately starts the confirm flow, so one tap confirms.
     */
    private void selectItem(ContactItem item, boolean isSelected, boolean isUpdateAll) {
        if (SelectRules.isSelectConversationEntry(item)) {
            openForwardSelector();
            return;
        }

        if (!isItemSelectable(item)) {
            return;
        }

        if (mSelectParams.isMultiSelect) {
            if (mMultiSelectView != null) {
                if (isSelected) {
                    if (!mMultiSelectView.isSelected(item)) {
                        mMultiSelectView.setItemSelected(item, isUpdateAll);
                    }
                    mMultiSelectView.setItemSelected(item, isUpdateAll);
                } else {
                    // Unselecting toggles the item in the bar, which relies on it being shown
                    // there as selected.
                    mMultiSelectView.toggleSelection(item);
                }

                updateMultiSelectVisibility();
            }

            updateSelection(item, isSelected);
        } else if (isSingleSelectMode()) {
            if (mMultiSelectView != null) {
                mMultiSelectView.clearSelection();
                if (isSelected) {
                    mMultiSelectView.setItemSelected(item, isUpdateAll);
                }
                updateMultiSelectVisibility();
            }
            updateSelection(item, isSelected);
        } else {
            // Both structures are cleared so the tapped item becomes the only selection before
            // checkAndTransferContact reads it.
            mSelectedList.clear();
            mSelectedSet.clear();

            updateSelection(item, true);

            checkAndTransferContact();
        }
    }

    /**
     * Final delivery after permission filtering. Scene 114 does not return a result here: it opens
     * a department picker with request code 113, and onActivityResult then moves the selected
     * members. Every other path sets or offers the result and then finishes.
     */
    private void deliverItemsResult(IContactItem[] items) {
        if (mSelectParams.selectSence == 114) {
            ContactSelectRouter.get().openDepartmentSelectForBatchMoveMember(CommonSelectActivity.this, 113, null, null);
            return;
        }

        if (mSelectParams.resultCallback instanceof ContactSelectAdapter) {
            // True when the bar has nothing selected, and false when there is no bar.
            boolean checked = mMultiSelectView != null ? mMultiSelectView.isSelectionEmpty() : false;
            ContactSelectAdapter adapter = (ContactSelectAdapter) mSelectParams.resultCallback;
            // When the adapter handles the result, the activity stays open. mSetResult follows
            // needSetResult, so a later sendCancelResult is suppressed or allowed accordingly.
            boolean canHandeResult = adapter.handleSelectResult(CommonSelectActivity.this, false, checked, items);
            mSetResult = !adapter.needSetResult();

            Logger7.v("qatest", "checked", checked, "mSetResult", mSetResult);
            if (canHandeResult) {
                return;
            }
        } else if (this.isGroupMemberMultiMode()) {
            // In group-member multi mode the bar's own list is the result; if reading it throws,
            // the items passed in are used instead.
            try {
                List<IContactItem> contactItems = this.mMultiSelectView.getSelectedList();
                setSelectResult(contactItems.toArray(new IContactItem[contactItems.size()]), getIntent());
            } catch (Exception e) {
                setSelectResult(items, getIntent());
            }
        } else {
            setSelectResult(items, getIntent());
        }

        // finish calls sendCancelResult, which does nothing once setSelectResult has marked
        // mSetResult.
        finishWithItems(items);
    }

    @Override
    public void onItemRemoved(IContactItem contactItem) {
        // Called when the user removes an entry from the bar. All fragments on the back stack are
        // refreshed so their check marks follow the change.
        ContactItem item = ContactItem.asContactItem(contactItem);
        updateSelection(item, false);
        updateMultiSelectVisibility();
        refreshFragmentLists();
    }

    /** Selects each item as a tap does, or unselects it as a removal from the selection does. */
    public void setItemsSelected(List<ContactItem> items, boolean selected) {
        for (ContactItem item : items) {
            if (selected) {
                selectItem(item, true, true);
            } else {
                onItemRemoved(item);
            }
        }
    }

    /**
     * Loads preset departments and users asynchronously and reports them to onListChanged as
     * selected. Departments become type 2 items, and only when mSelectFixedDeparts allows it;
     * users become type 1 items. A null user array is ignored, and exceptions thrown while
     * starting the loads are only logged.
     */
    private void loadFixedItems() {
        try {
            if (!WwUtil.isEmptyArray(mSelectParams.fixedDeptIds)) {
                DepartmentManager.getInstance().getDepartmentsByIds(mSelectParams.fixedDeptIds, new IGetChildDepartmentsCallback() {
                    public void onResult(int count, Department[] parentDepartments) {
                        if (parentDepartments != null && parentDepartments.length > 0) {
                            List<ContactItem> items = new ArrayList<>();

                            for (Department department : parentDepartments) {
                                ContactItem item = new ContactItem(2, department, false);
                                if (mSelectFixedDeparts) {
                                    items.add(item);
                                }
                            }

                            onListChanged(items, true);
                        }
                    }
                });
            }

            if (!(WwUtil.isEmptyArray(mSelectParams.fixedItemIds))) {
                ContactApi.getUsersByIdWithScene(mSelectParams.fixedItemIds, 4, 0L, new IGetUserByIdCallback() {
                    public void onResult(int errorCode, User[] users) {
                        if (null == users) {
                            return;
                        }

                        List<ContactItem> list = new ArrayList();

                        for (User user : users) {
                            list.add(new ContactItem(1, user, false));
                        }

                        onListChanged(list, true);
                    }
                });
            }



        } catch (Exception e) {
            Logger7.logException(TAG, e);
        }
    }

    @Override
    public void onShowSelectedList(MultiSelectCallback2.CallbackConfig listener) {
        this.mListener = listener;
        Intent intent = new Intent(this, DropSelectedContractActivity.class);
        ObjectCache.getInstance().put("drop_list_data", mSelectedList);
        startActivityForResult(intent, 9999);
    }

    /**
     * mLoadingView is bound in bindView, so this must not run before bindView has.
     */
    private void hideLoadingView() {
        Logger7.d(TAG, "hideLoadingView");
        mLoadingView.setVisibility(View.GONE);
    }

    /**
     * Reloads the current fragment's data with the current params. It does nothing when there is
     * no root fragment.
     */
    public void updateFragmentParams() {
        if (null == mCurFragment) return;
        SelectRules.loadData(mSelectParams, mCurFragment, mMailMembers != null && mMailMembers.length > 0);
    }

    @Override
    public void onComplete(int errorCode) {
        Logger7.d(TAG, "onFullDeptMemberCacheUpdate", errorCode);
    }

    /**
     * Conversation items are compared by remote id, so a conversation matches a selected
     * conversation entry with the same remote id even when the local item ids differ.
     */
    public boolean isAlreadySelected(ContactItem contactItem) {
        long contactItemId = contactItem.getItemId();

        if (contactItem.mType == 3) {
            ConversationItem2 conversation = ConversationManager2.get().getConversationItem(contactItem.getItemId());
            if (conversation != null) {
                contactItemId = conversation.getRemoteId();
            }
        }

        for (ContactItem selectedItem : mSelectedList) {
            if (selectedItem.mType == 3) {
                ConversationItem2 conversation = ConversationManager2.get().getConversationItem(selectedItem.getItemId());
                if (conversation != null && conversation.getRemoteId() == contactItemId) {
                    return true;
                }
            } else {
                // For the first selected entry that is not a conversation, the answer comes from
                // containment in the cached hash set.
                return getSelectedItemsSet().contains(contactItem);
            }
        }

        return false;
    }

    /**
     * False for null or when department selection is off. Otherwise preset ids are merged into the
     * selection, and the department counts as selected only when checkUserInDepartment returns 1.
     */
    public boolean isDepartmentSelected(Department department) {
        if (null == department) {
            return false;
        }

        if (AppConfig.enableDepartmentSelect) {
            mSelectedSet.addAll(mFixSelectedSet);
            return UserInfo.checkUserInDepartment(department.getInfo().remoteId, mSelectedSet) == 1;
        } else {
            return false;
        }

    }

    /**
     * In drive mode, a department item is fixed when its remote id appears in fixedDeptIds.
     * Otherwise a department under enableDepartmentSelect is fixed when checkUserInDepartment
     * against the fixed set gives 1, and any other item when its id is in the fixed set.
     */
    public boolean isItemFixed(ContactItem contactItem) {
        if (isWedrive) {
            List<Long> ids = new ArrayList<>();
            if (mSelectParams.fixedDeptIds != null) {
                for (int i = 0; i < mSelectParams.fixedDeptIds.length; i++) {
                    ids.add(mSelectParams.fixedDeptIds[i]);
                }
            }

            if (contactItem != null && contactItem.mDepartment != null) {
                return ids.contains(contactItem.mDepartment.getRemoteId());
            }
        }

        if (null == contactItem) {
            return false;
        }

        if (AppConfig.enableDepartmentSelect && contactItem.mType == 2) {
            return UserInfo.checkUserInDepartment(contactItem.getItemId(), mFixSelectedSet) == 1;
        } else {
            return mFixSelectedSet.contains(contactItem.getItemId());
        }
    }

    /**
     * Disabled means an id in disabledItemIds, or, only while the top fragment has currentType -3,
     * a user that is not added as a contact. That user is either flagged isWeixinXidUser or is an
     * outside friend that belongs to neither circle nor group corp.
     */
    public boolean isItemDisabled(ContactItem item) {
        if (null == item) {
            return false;
        }

        if (WwUtil.contains(mSelectParams.disabledItemIds, item.getItemId())) {
            return true;
        }
        if (mSelectParams.disableGroupConvSelectWechatUser && isTopFragmentSpecial() && item.mType == 1 &&
                item.mUser != null && item.mUser.isWeixinXidUser() && !ContactService.getService().IsContactAddedForSaas(item.mUser.getRemoteId())) {
            return true;
        }
        if (mSelectParams.disableUnaddedOutFriend && isTopFragmentSpecial() && item.mType == 1 &&
                item.mUser != null && !item.mUser.isCircleCorpFriend() && !item.mUser.isGroupCorpFriend() && item.mUser.isOutFriend() && !ContactService.getService().IsContactAddedForSaas(item.mUser.getRemoteId())) {
            return true;
        }
        return false;
    }

    /**
     * True when the union of selected and fixed ids covers every given id. An empty set of ids
     * gives true.
     */
    public boolean containsAllSelected(HashSet<Long> ids) {
        HashSet<Long> totalSet = new HashSet<>();
        totalSet.addAll(mSelectedSet);
        totalSet.addAll(mFixSelectedSet);
        return totalSet.containsAll(ids);
    }

    /**
     * Only the special set entry (id -200032, source type 9) can be selected this way; any other
     * item gives false.
     */
    private boolean isIdSetSelected(ContactItem contactItem, int personIdSet) {
        if (null == contactItem) {
            return false;
        }

        if (contactItem.getItemId() == -200032L && contactItem.getSourceType() == 9) {
            mSelectedSet.addAll(mFixSelectedSet);
            return checkSetSelectState(personIdSet, mSelectedSet) == 1;
        } else {
            return false;
        }

    }

    /**
     * Decides whether the selected-list button is shown and whether departments report a partial
     * state. selectedListBtMode 2 forces false and 1 forces true; scene 117 is false; scene 126
     * needs multi-select with filter type 32 or 16; any other scene uses selectDepartmentChildren,
     * which defaults to true.
     */
    public boolean isMultiSelectEnabled() {
        if (mSelectParams.selectedListBtMode == 2) {
            return false;
        }

        if (mSelectParams.selectedListBtMode == 1) {
            return true;
        }

        if (mSelectParams.selectSence == 117) {
            return false;
        }

        if (mSelectParams.selectSence == 126) {
            return mSelectParams.isMultiSelect && (mSelectParams.itemFilterType == 32 || mSelectParams.itemFilterType == 16);
        } else {
            return mSelectParams.selectDepartmentChildren;
        }
    }

    /**
     * A conversation id that cannot be found counts as not sharable.
     */
    private boolean isConversationSharable() {
        ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(mSelectParams.conversationId);
        if (null == conversationItem) {
            return false;
        }

        return conversationItem.isSharable();
    }

    public boolean isSingleSelectMode() {
        return !mSelectParams.isMultiSelect && mSelectParams.selectSence == 126;
    }

    /**
     * Looks up the top back-stack entry's fragment by the entry name used as tag. It is true only
     * for a CommonSelectFragment whose currentType is -3, and an empty back stack gives false.
     */
    private boolean isTopFragmentSpecial() {
        final int entryCount = this.getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount > 0) {
            androidx.fragment.app.FragmentManager.BackStackEntry entry = this.getSupportFragmentManager().getBackStackEntryAt(entryCount - 1);
            Fragment f = getSupportFragmentManager().findFragmentByTag(entry.getName());
            if (f instanceof CommonSelectFragment) {
                return ((CommonSelectFragment) f).currentType == -3;
            }
            return false;
        }
        return false;
    }

    /**
     * True when one of the two sets alone holds every given id; ids split across both sets give
     * false. An empty set gives true.
     */
    public boolean containsAnySelected(HashSet<Long> ids) {
        return mSelectedSet.containsAll(ids) || mFixSelectedSet.containsAll(ids);
    }

    /**
     * Keeps the non-null users from the checked array, then appends the unchecked ones. For
     * example, [a, null] and [b] give [a, b], and a null array gives just the second list.
     */
    private User[] mergeUsers(User[] other, ArrayList<User> items) {
        ArrayList<User> list = new ArrayList<>();
        if (other != null) {
            for (User user : other) {
                if (user != null) {
                    list.add(user);
                }
            }
        }

        list.addAll(items);
        return list.toArray(new User[0]);
    }

    /**
     * Binds the bar, the loading view and the root layout, then shows loading until a fragment is
     * added.
     */
    @Override
    public void bindView() {
        super.bindView();
        mMultiSelectView = (ContactSelectView) findViewById(IdRes9.contact_select_multi_v);
        mLoadingView = (LinearLayout) findViewById(IdRes9.contact_loading_v);
        mRootVew = (KeyboardListenerRelativeLayout) findViewById(IdRes9.contact_select_root_v);
        showLoadingView();
    }

    /**
     * Rebuilds the navigation path down to a preset department. On error only that department is
     * pushed. On success the root list is pushed first, then the parents from the last array
     * element to the first, and finally the department itself from the finally block, even if
     * pushing a parent throws. For example, parents [B, A] give root, A, B, then the department. A
     * null array pushes only the department.
     */
    private void loadParentDepartments(final Department department) {
        DepartmentManager.getInstance().getParentDepartmentsChain(department, new IGetParentDepartmentsChainCallback() {
            public void onResult(int errorCode, Department[] parentDepartments) {
                if (errorCode != 0) {
                    addDepartmentFragmentWithParams(department);
                } else {
                    try {
                        if (parentDepartments != null) {
                            addSelectFragment();

                            for (int i = parentDepartments.length - 1; i >= 0; --i) {
                                Department parent = parentDepartments[i];
                                if (parent != null) {
                                    addDepartmentFragmentWithParams(parent);
                                }
                            }
                        }
                    } finally {
                        addDepartmentFragmentWithParams(department);
                    }
                }

            }
        });
    }

    /**
     * No external-share tip is needed when the source conversation is itself external. Otherwise
     * MessageManager decides from the two lists.
     */
    private boolean needShowExternalTips(List<User> internal, List<Conversation> external) {
        ConversationItem2 item = ConversationManager2.get().getConversationItem(mSelectParams.msgConversationId);
        if (item != null && item.isExternalConversation()) {
            return false;
        }

        return MessageManager.get().needShowExternalShareTips(internal, external);
    }

    /**
     * Batch select or unselect reported by a fragment or by loadFixedItems. The list passed in is
     * changed in place: fixed items, unselectable items and items with a fixed id are removed.
     * Each remaining item is applied with its prior selected state, and the bar then shows or
     * drops the whole remaining batch.
     */
    @Override
    public void onListChanged(List<ContactItem> data, boolean isSelected) {
        if (null == data) {
            return;
        }

        List<ContactItem> fixedItems = getFixedItems();
        if (!WwUtil.isEmptyList(fixedItems)) {
            data.removeAll(fixedItems);
        }

        // Snapshot of which incoming items were already selected before any change, so
        // updateSelectedItem can tell new items from items already there.
        final Map<ContactItem, Boolean> map = new HashMap();
        final boolean nullSelectedList = this.mSelectedList.isEmpty();
        final Set<ContactItem> selectedSet = new HashSet(this.mSelectedList);
        Iterator iterator = data.iterator();

        ContactItem contactItem;

        while (iterator.hasNext()) {
            contactItem = (ContactItem) iterator.next();
            // An empty selection maps every item to false without consulting the hash set.
            map.put(contactItem, !nullSelectedList && selectedSet.contains(contactItem));
        }

        iterator = data.iterator();

        while (iterator.hasNext()) {
            contactItem = (ContactItem) iterator.next();
            if (!isItemSelectable(contactItem)) {
                iterator.remove();
            } else if (mFixSelectedSet.contains(contactItem.getItemId())) {
                iterator.remove();
            } else {
                updateSelectedItem(contactItem, isSelected, map.get(contactItem));
            }
        }

        updateMultiSelectVisibility();
        if (isSelected) {
            mMultiSelectView.containsAllItems(data);
        } else {
            mMultiSelectView.removeSelectedItems(data);
        }
    }

    public CommonSelectFragment createFragment(CommonSelectFragment_CommonSelectParams params) {
        // Scene 104 gets the PSTN fragment, scoped to the conversation when its id is positive and
        // to UserSceneType(11, 0) otherwise. Scene 129 gets the not-marked-out fragment, and every
        // other scene gets the plain fragment.
        CommonSelectFragment fragment = mSelectParams.selectSence == 104 ? new PstnContactSelectFragment(this, mConversationId > 0 ? new UserSceneType(mConversationId) : new UserSceneType(11, 0L)) : (mSelectParams.selectSence == 129 ? new NotMarkedOutContactSelectFragment(this, params) : new CommonSelectFragment(this));
        return fragment;
    }

    @Override
    public void onItemsSelected(boolean isSelect, ContactItem[] selectItems) {
        mSelectedSet.clear();
        mSelectedList.clear();

        if (mMultiSelectView != null) {
            mMultiSelectView.clearSelection();
        }

        ArrayList<ContactItem> contactItems = new ArrayList<ContactItem>();
        if (WwUtil.getArrayLength(selectItems) > 0) {
            for (ContactItem selectItem : selectItems) {
                contactItems.add(selectItem);
            }

            for (ContactItem item : filterSelectableItems(contactItems)) {
                selectItem(item, true, false);
            }
        }

        updateSelectedSetForItems(mSelectedList, true);

        refreshView();
    }

    /**
     * Only for forward op type 1 with a CommonSelectIntentBuilder.Callback. It pushes the current
     * non-empty selection to the caller after each tap while the picker stays open.
     */
    private void notifyCallback(ContactItem contactItem, boolean isSelected) {
        ActivityCallback callback = mSelectParams.resultCallback;
        boolean noHideBottomBar = mSelectParams.forwardOpType == 1;

        if (null != callback && noHideBottomBar && callback instanceof CommonSelectIntentBuilder.Callback) {
            if (null != mSelectedList && mSelectedList.size() > 0) {
                callback.onCallback(CommonSelectActivity.this, mSelectedList.toArray(new ContactItem[mSelectedList.size()]));
            }
        }
    }

    @Override
    public void finish() {
        sendCancelResult();
        super.finish();
    }

    /**
     * The items are not used; finishing relies on the result already set by setSelectResult.
     */
    public void finishWithItems(IContactItem[] items) {
        finish();
    }

    /**
     * Handles the department picker result for scene 114. Picked departments become target ids,
     * current selected items become source ids, and both go to batchMoveMember2. A null or empty
     * result does nothing, and exceptions are only logged.
     */
    private void onSelectDepartmentResult(Intent data) {
        if (null == data) {
            Logger7.v(TAG, "onSelectDepartmentResult null");
            return;
        }

        try {
            ContactItem[] items = CommonSelectIntentBuilder.getSelectResult(data);
            Logger7.v(TAG, "onSelectDepartmentResult size=", items == null ? 0 : items.length);
            if (null == items || items.length == 0) {
                return;
            }
            long[] ids = new long[items.length];
            for (int i = 0; i < items.length; i++) {
                ids[i] = items[i].getItemId();
            }

            long[] selectedIds = new long[mSelectedList.size()];
            for (int i = 0; i < mSelectedList.size(); i++) {
                selectedIds[i] = mSelectedList.get(i).getItemId();
            }

            batchMoveMember2(selectedIds, ids);

        } catch (Exception e) {
            Logger7.v(TAG, "onSelectDepartmentResult err: ", e);
        }
    }

    @Override
    public void onSelectCountChanged(int addCount) {
        final int entryCount = getSupportFragmentManager().getBackStackEntryCount();

        for (int i = 0; i < entryCount; i++) {
            androidx.fragment.app.FragmentManager.BackStackEntry entry = getSupportFragmentManager().getBackStackEntryAt(i);
            Fragment f = getSupportFragmentManager().findFragmentByTag(entry.getName());
            if (f instanceof CommonSelectFragment) {
                ((CommonSelectFragment) f).updateSelectedCount();
            }
        }
    }

    /**
     * Pushes a list scoped to one department, with back stack and slide animation, sharing the
     * same params and preset items as the root list.
     */
    private void addDepartmentFragmentWithParams(Department parent) {
        CommonSelectFragment fragment = new CommonSelectFragment(this);
        fragment.setSelectType(IdRes9.contact_select_fragment_container);
        fragment.setItemSelectListener(this);
        fragment.setParams(mSelectParams);
        List<ContactItem> fixedItems = getFixedItems();
        fragment.setPresetItems(fixedItems, mSelectParams.fixedItemIds, mSelectParams.fixedDeptIds);
        fragment.setCurrentDepartment(parent);
        addFragment(fragment, IdRes9.contact_select_fragment_container, true, common_slide_out_anims);
        hideLoadingView();
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        Intent intent = getIntent();

        if (intent != null) {
            CommonSelectFragment_CommonSelectParams.readFromIntent(mSelectParams, intent);
            // Defaults to scene 100 when no scene extra is given.
            mSelectParams.selectSence = intent.getIntExtra("extra_key_select_sense", 100);
            mSelectParams.selectFrom = intent.getIntExtra("extra_key_select_from", 0);
            mSelectParams.isLocalInterior = intent.getBooleanExtra("select_extra_key_local_interior", false);
            mSelectParams.showMultiSelectBanner = intent.getBooleanExtra("extra_key_show_multi_select_banner", mSelectParams.showMultiSelectBanner);
            // Multi-select is on unless the Intent turns it off.
            mSelectParams.isMultiSelect = intent.getBooleanExtra("extra_key_multi_select", true);
            mSelectParams.title = intent.getStringExtra("extra_key_select_title");
            mConversationId = intent.getLongExtra("extra_key_select_conver_id", -1);
            mSelectParams.conversationId = mConversationId;
            mSelectParams.msgConversationId = mConversationId;
            // The message conversation falls back from the conversation id to the long1 extra,
            // then to the message conversation id extra, and ends at 0 if none is set.
            if (mConversationId <= 0) {
                mSelectParams.msgConversationId = getIntent().getLongExtra("extra_key_extra_data_long1", 0);
            }

            if (mSelectParams.msgConversationId <= 0) {
                mSelectParams.msgConversationId = getIntent().getLongExtra("select_extra_key_msg_conversation_id", 0);
            }

            mSelectParams.itemFilterType = intent.getIntExtra("extra_key_item_filter_type", 0);
            mSelectParams.interruptMultiPstn = intent.getBooleanExtra("select_extra_key_interrupt_multi_pstn", mSelectParams.interruptMultiPstn);
            mSelectParams.fixedItems = getParcelableContactItems(intent, "select_extra_key_fixed_items");
            // hasExtra keeps whatever readFromIntent set when the caller omits these keys.
            if (intent.hasExtra("select_extra_key_fixed_item_ids")) {
                mSelectParams.fixedItemIds = intent.getLongArrayExtra("select_extra_key_fixed_item_ids");
            }
            if (intent.hasExtra("select_extra_key_fixed_dept_ids")) {
                mSelectParams.fixedDeptIds = intent.getLongArrayExtra("select_extra_key_fixed_dept_ids");
            }

            mSelectFixedDeparts = intent.getBooleanExtra("extra_key_select_departs", mSelectFixedDeparts);
            mSelectParams.maxSelectCount = intent.getIntExtra("select_extra_key_max_select_count", mSelectParams.maxSelectCount);
            mSelectParams.maxSelectExceedLimitText = intent.getStringExtra("select_extra_key_max_select_exceed_limit_text");
            mMailMembers = intent.getStringArrayExtra("select_extra_key_emails");
            mSelectParams.showInviteWechat = intent.getBooleanExtra("select_extra_key_show_invite_wechat", false);
            // Initial items are filtered against the selection so duplicates and unsupported users
            // are dropped.
            addInitData(ContactItem.asContactItemList(getParcelableContactItems(intent, "extra_key_select_init_data")));
            mSelectParams.isForAttendance = intent.getBooleanExtra("select_extra_key_is_for_attendance", mSelectParams.isForAttendance);
            mSelectParams.isConfirmBarAlwaysVisible = intent.getBooleanExtra("select_extra_key_is_confirm_bar_always_visible", mSelectParams.isConfirmBarAlwaysVisible);
            // Defaults to -1. checkConfirmDialog treats -1 like 0 when choosing forward mode.
            mSelectParams.forwardOpType = intent.getIntExtra("select_extra_key_forward_op_type", -1);
            mSelectParams.filterWechatUser = intent.getBooleanExtra("select_extra_key_is_filter_wechat_user", true);
            mSelectParams.folderNotShow = intent.getIntExtra("extra_key_folder_not_show", 0);
            mSelectParams.enableWeixinUser = intent.getBooleanExtra("extra_key_enable_weixin_user", false);
            mSelectParams.emptyDrawableRes = intent.getIntExtra("select_extra_key_empty_drawable_res", mSelectParams.emptyDrawableRes);
            mSelectParams.emptyDescText = intent.getStringExtra("select_extra_key_empty_desc_text");
            mSelectParams.needOutFriendFolder = intent.getBooleanExtra("select_extra_key_is_need_out_friend_folder", true);
            mSelectParams.outFriendFolderWarningText = intent.getStringExtra("select_extra_key_out_friend_folder_warning_text");
            mSelectParams.outFriendFolderNeedConfirmDialog = intent.getBooleanExtra("select_extra_key_out_friend_folder_need_confirm_dialog", false);
            mSelectParams.forwardOpCanChange = intent.getBooleanExtra("select_extra_forward_op_can_change", true);
            mSelectParams.forwardOpHidden = intent.getBooleanExtra("select_extra_key_forward_op_hidden", false);
            mSelectParams.initSelectIds = intent.getLongArrayExtra("select_extra_key_select_init_ids");
            mSelectParams.initSelectDeptIds = intent.getLongArrayExtra("select_extra_key_select_init_dept_ids");
            // Starts an asynchronous load; its items are appended to the selection when they
            // arrive.
            loadInitialSelection(mSelectParams.initSelectIds, mSelectParams.initSelectDeptIds);
            mSelectParams.resultCallback = PendingMethod.fromIntent(intent, "select_extra_key_on_select_result");
            mSelectParams.showCircleCorpFolder = intent.getBooleanExtra("select_extra_key_is_show_circle_corp_folder", mSelectParams.showCircleCorpFolder);
            mSelectParams.outGroupConvItemEnabled = intent.getBooleanExtra("select_extra_key_is_out_group_conv_item_enabled", mSelectParams.outGroupConvItemEnabled);
            mSelectParams.forceHideGroupConversationFolder = intent.getBooleanExtra("SELECT_EXTRA_KEY_forceHideGroupConversationFolder", false);
            mSelectParams.forceHideGroupConversationFolderOnly = intent.getBooleanExtra("SELECT_EXTRA_KEY_forceHideGroupConversationFolderOnly", false);
            mSelectParams.showGroupConvFolder = intent.getBooleanExtra("select_extra_key_is_show_group_conv_folder", false);
            mSelectParams.supportChooseGroupMember = intent.getBooleanExtra("SELECT_EXTRA_KEY_isSupportChooseGroupMember", false);
            mSelectParams.showAllSelectBtn = intent.getBooleanExtra("select_extra_key_is_show_all_select_btn", false);
            mSelectParams.scene = intent.getIntExtra("extra_key_scene", 100);
            mSelectParams.maxContainsFixedId = intent.getBooleanExtra("select_extra_key_max_contains_fixed_id", mSelectParams.maxContainsFixedId);
            mSelectParams.idFromMeeting = intent.getBooleanExtra("select_extra_key_id_from_meeting", mSelectParams.idFromMeeting);
            mSelectParams.needConvertToCloud = intent.getBooleanExtra("select_extra_key_need_convert_to_cloud", mSelectParams.needConvertToCloud);
            mSelectParams.disableGroupConvSelectWechatUser = intent.getBooleanExtra("select_extra_key_is_disable_group_conv_select_wechat_user", mSelectParams.disableGroupConvSelectWechatUser);
            mForwardOpType = mSelectParams.forwardOpType;
            mIsOritationToUser = intent.getBooleanExtra("SELECT_EXTRA_KEY_IS_ORITATION_TO_USER", true);
            mSelectParams.departmentCanBeSelected = intent.getBooleanExtra("select_extra_key_is_department_can_be_selected", mSelectParams.departmentCanBeSelected);
            mSelectParams.isAtPerson = intent.getBooleanExtra("select_extra_key_is_at_person", false);
            isWedrive = intent.getBooleanExtra("select_extra_key_is_wedrive", false);
            mSelectParams.selectDepartmentChildren = intent.getBooleanExtra("select_extra_key_is_select_department_children_wedrive", true);
            mSelectParams.groupMemberIndexPageShownMultiSelectView = intent.getBooleanExtra("select_extra_key_is_group_member_index_page_shown_multi_selectview", true);
            mSelectParams.showTipsForwardToExternalFolder = intent.getBooleanExtra("select_extra_key_show_tips_forward_to_external_folder", false);
            mSelectParams.showTipsExternalForwardToInnerFolder = intent.getBooleanExtra("select_extra_key_show_tips_external_forward_to_inner_folder", false);
            mSelectParams.isNotWedrive = !isWedrive;
            mSelectParams.isNotWedriveFolder = !isWedrive;
            mSelectParams.needLoadFrameworkAuto = intent.getBooleanExtra("select_extra_key_is_need_load_framework_auto", false);
            mSelectParams.needCheckEmergencyRange = intent.getBooleanExtra("select_extra_key_need_check_emergency_range", false);
            mSelectParams.disabledItemIds = intent.getLongArrayExtra("select_extra_key_disabled_item_ids");
            mSelectParams.msgCanSearch = intent.getBooleanExtra("select_extra_key_msg_can_search", true);
            mSelectParams.forwardIsDocPermission = intent.getBooleanExtra("select_extra_key_forward_is_doc_permission", mSelectParams.forwardIsDocPermission);
            mSelectParams.docForwardParams = (DocForwardParams) intent.getParcelableExtra("select_extra_key_forward_doc_permission_msg");
            updateOrientation();
        }

        // With department selection enabled, the listed scenes refresh the full department cache,
        // which reports back through onComplete.
        if (AppConfig.enableDepartmentSelect && (mSelectParams.selectSence == 100 ||
                mSelectParams.selectSence == 1000 ||
                mSelectParams.selectSence == 124 ||
                mSelectParams.selectSence == 126 ||
                mSelectParams.selectSence == 9999 ||
                mSelectParams.selectSence == 110 ||
                mSelectParams.selectSence == 112 ||
                mSelectParams.selectSence == 111)) {
            UserInfo.updateFullDepartmentCache2(null, this);
        }

        logAsyncInitCost();

        // Type 19 is enabled in SelectRules when the enterprise shows outside friends.
        if (EnterpriseMgrProvider.get().isShowOutFriend()) {
            SelectRules.setTypeEnabled(19, true);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes11.activity_common_select);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        CommonSelectFragment fragment = null;

        if (mSelectParams.department != null) {
            loadParentDepartments((Department) mSelectParams.department);
            fragment = null;
        } else {
            fragment = createFragment(mSelectParams);
            fragment.setSelectType(IdRes9.contact_select_fragment_container);
            fragment.setItemSelectListener(this);
            fragment.setParams(mSelectParams);

            // E-mail members are excluded only in scenes 100 and 1000.
            if (mMailMembers != null && (mSelectParams.selectSence == 100
                    || mSelectParams.selectSence == 1000)) {
                fragment.setExcludedIds(mMailMembers);
            }

            List<ContactItem> fixedItems = getFixedItems();
            fragment.setPresetItems(fixedItems, mSelectParams.fixedItemIds, mSelectParams.fixedDeptIds);
            fragment.setSelectCallback(this);
            this.addFragment(fragment, IdRes9.contact_select_fragment_container);
            hideLoadingView();
            mCurFragment = fragment;
            updateFragmentParams();
        }

        if (mSelectParams.selectSence == 114) {
            mMultiSelectView.setConfirmBtnText(StringRes13.transfer_confirm, StringRes13.transfer_confirm_with_count);
        } else if (mSelectParams.selectSence == 116) {
            mMultiSelectView.setConfirmBtnText(StringRes13.move_confirm, StringRes13.move_confirm_with_count);
        } else if (mSelectParams.selectSence == 9999) {
            mMultiSelectView.setConfirmBtnText(mSelectParams.confirmBtnTextNormal, mSelectParams.confirmBtnTextWithCount);
        }

        // The bar gets a limit of 50 in scenes 100 and 1000, and 0 in every other scene.
        mMultiSelectView.setMaxCountLimit(mSelectParams.selectSence == 100 || mSelectParams.selectSence == 1000 ? 50 : 0);
        mMultiSelectView.setMultiSelectCallback(this);
        mMultiSelectView.setSelectSence(mSelectParams.selectSence);
        // Shows the selection seeded in initData. Items loaded later are added by their own
        // callbacks.
        mMultiSelectView.containsAllItems(mSelectedList);
        // Scenes 126 and 9999 show fixed ids in the bar as preset.
        if (mSelectParams.selectSence == 126 ||
                mSelectParams.selectSence == 9999) {
            mMultiSelectView.setFixedSelectedList(mSelectParams.fixedItemIds, mSelectParams.fixedDeptIds);
        }
        if (mSelectParams.selectSence == 109) {
            mMultiSelectView.setConfirmBtnBg(DrawableRes14.confirm_btn_bg);
        }

        if (mSelectParams.isForAttendance) {
            mMultiSelectView.setConfirmBtnAlwaysEnable(true);
        }

        mMultiSelectView.setSelectedListBtShow(isMultiSelectEnabled());
        mRootVew.setOnKeyboardStateChangedListener(this);
        refreshView();
        // Receives null on the department path, and then does nothing.
        waitConversationInit(fragment);
        loadFixedItems();
    }

    @Override
    public boolean isOrientationUser() {
        return mIsOritationToUser;
    }

    @Override
    public void onParamsChanged(CommonSelectFragment_CommonSelectParams newParams) {
        mSelectParams.forwardOpType = newParams.forwardOpType;
        mSelectParams.isMultiSelect = newParams.isMultiSelect;
        if ((newParams.forwardOpType == 1 && mForwardOpType == 0) || (newParams.forwardOpType == 0 && mForwardOpType == 1)) {
            if (mMultiSelectView != null) {
                mMultiSelectView.clearSelection();
            }
            mSelectedSet.clear();
            mSelectedList.clear();
            refreshData();
            refreshView();
            if (mCurFragment != null) {
                mCurFragment.updateTopBarButtons();
            }
        } else {
            refreshView();
        }
        mForwardOpType = mSelectParams.forwardOpType;
    }

    private void openForwardSelector() {
        // The picked conversations come back in onActivityResult under request code 2008.
        CommonSelectIntentBuilder.startSelectConversation(CommonSelectActivity.this, mMailMembers, REQUEST_SELECT_CONTACT_FOR_CONVERSATION_FARWARD);
    }

    /**
     * Appends filtered items to the list and their ids to mSelectedSet.
     */
    private void addInitData(List<ContactItem> contactItems) {
        contactItems = filterSelectableItems(contactItems);
        mSelectedList.addAll(contactItems);
        updateSelectedSetForItems(contactItems, true);
    }

    /**
     * Root list for the department-chain path. Unlike initView, it loads data directly and does
     * not set mCurFragment or the select callback.
     */
    private void addSelectFragment() {
        CommonSelectFragment contactSelectFragment = new CommonSelectFragment(this);
        contactSelectFragment.setSelectType(IdRes9.contact_select_fragment_container);
        contactSelectFragment.setItemSelectListener(this);
        contactSelectFragment.setParams(mSelectParams);
        List<ContactItem> fixedItems = getFixedItems();
        contactSelectFragment.setPresetItems(fixedItems, mSelectParams.fixedItemIds, mSelectParams.fixedDeptIds);
        this.addFragment(contactSelectFragment, IdRes9.contact_select_fragment_container, true, common_slide_out_anims);
        hideLoadingView();
        SelectRules.loadData(mSelectParams, contactSelectFragment, mMailMembers != null && mMailMembers.length > 0);
    }

    private void logAsyncInitCost() {
        long startTime = SystemClock.uptimeMillis();
        long timeCost = SystemClock.uptimeMillis() - startTime;
        if (timeCost > 500) {
            Logger7.v(TAG, "asyncInitData bad, cost:", timeCost);
        }
    }

    /**
     * Reports cancellation at most once. A call made while another result call is running returns
     * at once, and nothing is sent after a result was set. Any saved-data bundle is echoed back
     * with RESULT_CANCELED; confirm type 3 cancels and then clears the shared item's callback. The
     * result callback receives the current selection under request code 2010 and null otherwise.
     * mSetResult is then set, so the call from onDestroy after finish does nothing.
     */
    private void sendCancelResult() {
        try {
            if (mSetResultLocked) {
                return;
            }

            mSetResultLocked = true;
            if (mSetResult) {
                Logger7.v(TAG, "setResultCanceled ignored");
                return;
            }

            Logger7.v(TAG, "setResultCanceled");

            Intent intent = getIntent();

            if (null != intent && intent.hasExtra("select_extra_key_key_saved_data")) {
                Intent resultData = new Intent();
                resultData.putExtra("select_extra_key_key_saved_data", intent.getBundleExtra("select_extra_key_key_saved_data"));
                setResult(RESULT_CANCELED, resultData);
            }

            if (null != intent && getIntent().getIntExtra("extra_key_select_confirm_type", -1) == 3) {

                if (ActivityStackManager2.get().getSharedItem() != null && ActivityStackManager2.get().getSharedItem().resultCallback != null) {
                    ActivityStackManager2.get().getSharedItem().resultCallback.onCancel();

                    if (ActivityStackManager2.get().getSharedItem() != null) {
                        ActivityStackManager2.get().getSharedItem().resultCallback = null;
                    }
                }
            }

            ActivityCallback callback = mSelectParams.resultCallback;
            if (null != callback) {
                if (mActivityRequestCode == REQUEST_SELECT_CONTACT_FARWARD_MULTI_SEL) {
                    if (null != mSelectedList && mSelectedList.size() > 0) {
                        callback.onCallback(CommonSelectActivity.this, mSelectedList.toArray(new ContactItem[mSelectedList.size()]));
                        mSetResult = false;
                    } else {
                        callback.onCallback(CommonSelectActivity.this, null);
                        mSetResult = false;
                    }
                } else {
                    callback.onCallback(CommonSelectActivity.this, null);
                }
            }

            mSetResult = true;
        } finally {
            mSetResultLocked = false;
        }
    }

    /**
     * Sends the selection through the chat-permission check and returns true on every path, so
     * checkAndTransferContact does not continue by itself. Scene 110 with hiddenChatType 3 skips
     * the check. Only local users are checked; SaaS-only users are added back afterwards, and
     * users of neither kind are logged and left out. A blank dialog text delivers at once; any
     * text shows a dialog, which can proceed only when the error code is 0.
     */
    private boolean checkChatPermissionAndSend(final int opType) {
        ArrayList<User> users = new ArrayList<>();

        // In group-member multi mode the bar's list is read; if that throws, the activity's own
        // list is used instead.
        if (isGroupMemberMultiMode()) {
            try {
                List<IContactItem> contactItems = mMultiSelectView.getSelectedList();
                for (IContactItem item : contactItems) {
                    users.add(item.getUser());
                }
            } catch (Exception e) {
                for (ContactItem item : mSelectedList) {
                    users.add(item.mUser);
                }
            }
        } else {
            for (ContactItem item : mSelectedList) {
                users.add(item.mUser);
            }
        }

        if (mSelectParams.selectSence == 110) {
            if (EnterpriseMgrProvider.get().getCurrentCorpInfo().hiddenChatType == 3) {
                User[] array = new User[users.size()];
                for (int i = 0; i < users.size(); ++i) {
                    array[i] = users.get(i);
                }

                buildUsersIntent(array);
                finish();

                return true;
            }

        }

        final ArrayList<User> saasUsers = new ArrayList<>();
        final ArrayList<User> localUsers = new ArrayList<>();

        for (User user : users) {
            if (user.isOnlySaasUser()) {
                saasUsers.add(user);
            } else if (user.isLocalUser()) {
                localUsers.add(user);
            } else {
                Logger7.d(TAG, "什么奇怪的user？ ", user.getRemoteId(), user.getCorpId());
            }
        }

        Logger7.d(TAG, "checkChatPermission saas and local size", saasUsers.size(), " ", localUsers.size());

        ConversationService.getService().checkChatPermission(localUsers, opType, new ICheckChatPermissionCallback() {
            public void onResult(int errorCode, String dialogText, User[] canUseUsers) {
                Logger7.d(TAG, "checkChatPermission()", errorCode, dialogText, canUseUsers == null ? "null" : canUseUsers.length);

                // SaaS-only users bypass the check and are appended to whatever users it allowed.
                final User[] checkUsers = mergeUsers(canUseUsers, saasUsers);

                if (errorCode == 0) {
                    if (StringUtils3.isBlankString(dialogText)) {
                        buildUsersIntent(checkUsers);
                        finish();
                    } else {
                        showInviteDialog(dialogText, checkUsers, true);
                    }
                } else {
                    showInviteDialog(dialogText, checkUsers, false);
                }
            }
        });

        return true;
    }

    /**
     * Sets RESULT_OK with the activity's own Intent as the result data, so the original extras go
     * back to the caller. Items go through ObjectCache under "extra_key_select_result" rather than
     * as extras. It returns null when locked, when a result was already sent, or when anything
     * throws, and the flag is set only on success.
     */
    public Intent setSelectResult(IContactItem[] handledItems, Intent fromIntent) {
        try {
            if (mSetResultLocked) {
                return null;
            }

            mSetResultLocked = true;
            if (mSetResult) {
                Logger7.v(TAG, "setSelectResult ignored");
                return null;
            }

            Logger7.v(TAG, "setSelectResult ", handledItems == null ? 0 : handledItems.length);

            Intent selectResult = getIntent();
            if (null == selectResult) {
                selectResult = new Intent();
            }

            ObjectCache.getInstance().put("extra_key_select_result", handledItems);

            if (mRemoveApplyList != null && mRemoveApplyList.size() != 0) {
                ObjectCache.getInstance().put("extra_key_remove_apply_result", mRemoveApplyList.toArray(new ChatPermissionItemData[0]));
            }

            if (mRemoveDenyList != null && mRemoveDenyList.size() != 0) {
                ObjectCache.getInstance().put("extra_key_remove_deny_result", mRemoveDenyList.toArray(new ChatPermissionItemData[0]));
            }

            Intent intent = getIntent();
            if (null != intent && intent.hasExtra("select_extra_key_key_saved_data")) {
                selectResult.putExtra("select_extra_key_key_saved_data", intent.getBundleExtra("select_extra_key_key_saved_data"));
            }
            // The forward input text from a nested picker is copied both into the result and into
            // this activity's Intent, which the put below reads back.
            if (fromIntent != null) {
                byte[] data = fromIntent.getByteArrayExtra("select_extra_key_forward_input_text");
                selectResult.putExtra("select_extra_key_forward_input_text", data);
                if (intent != null) {
                    intent.putExtra("select_extra_key_forward_input_text", data);
                }
            }

            // When started for the nested conversation picker, the callback runs only once
            // isOnActivityResult has been set by onActivityResult.
            if (mActivityRequestCode != REQUEST_SELECT_CONTACT_FOR_CONVERSATION_FARWARD || isOnActivityResult) {
                ActivityCallback callback = mSelectParams.resultCallback;
                if (null != callback) {
                    // A SelectResultCallback is checked inside the ContactSelectCallback2 branch
                    // and gets the richer call. Any other ContactSelectCallback2 gets
                    // onSelectReulst.
                    if (callback instanceof ContactSelectCallback2) {
                        if (handledItems != null && handledItems.length != 0) {
                            Logger7.d(TAG, "createOneExternalGroup", "avatar: ", handledItems[0].getStringId());
                        }
                        if (callback instanceof SelectResultCallback) {
                            ((SelectResultCallback) callback).onSelectResult(CommonSelectActivity.this, false, null, handledItems);
                        } else {
                            ((ContactSelectCallback2) callback).onSelectReulst(CommonSelectActivity.this, false, handledItems);
                        }

                    } else if (callback instanceof ContactSelectCallback2) {
                        ((ContactSelectCallback2) callback).onSelectReulst(CommonSelectActivity.this, false, handledItems);
                    } else if (callback instanceof CommonSelectIntentBuilder.OpTypeCallback) {
                        ((CommonSelectIntentBuilder.OpTypeCallback) callback).onOpTypeResult(CommonSelectActivity.this, false, mSelectParams.forwardOpType, handledItems);
                    } else if (callback instanceof ContactSelectCallback3) {
                        ((ContactSelectCallback3) callback).onCallback(CommonSelectActivity.this, handledItems, mSelectParams.forwardOpType);
                    } else if (mSelectParams.wrapChooseItemData && handledItems != null) {
                        // Each item is wrapped in ContactChooseItemData when the params ask for
                        // it; otherwise the raw items are passed.
                        ContactChooseItemData[] list = new ContactChooseItemData[handledItems.length];
                        for (int i = 0; i < handledItems.length; i++) {
                            list[i] = new ContactChooseItemData(handledItems[i]);
                        }
                        callback.onCallback(CommonSelectActivity.this, list);
                    } else {
                        callback.onCallback(CommonSelectActivity.this, handledItems);
                    }

                }
            }
            // Reads the text back from the activity's Intent, which the copy above may have
            // updated.
            selectResult.putExtra("select_extra_key_forward_input_text", intent.getByteArrayExtra("select_extra_key_forward_input_text"));
            selectResult.putExtra("extra_key_forward_message_on_current_page", intent.getBooleanExtra("extra_key_forward_message_on_current_page", false));
            selectResult.putExtra("select_extra_key_forward_op_type", mSelectParams.forwardOpType);
            setResult(RESULT_OK, selectResult);
            mSetResult = true;
            return selectResult;
        } catch (Exception e) {
            return null;
        } finally {
            mSetResultLocked = false;
        }
    }

    /**
     * Returns true when a dialog or an asynchronous check has taken over the rest of the flow, and
     * false when the caller should ask for chat permission directly. Confirm types 1 and 4 show
     * the multi-chat confirm, 3 the third-party share confirm and 5 the collection confirm; any
     * other positive type gives false. Without a confirm type, the scene decides whether
     * checkChatPermissionAndSend runs and with which op type.
     */
    public boolean checkConfirmDialog(ICommonResultCallback syncCallback) {
        if (this.isConfirmTypeSet()) {
            int confirmType = getIntent().getIntExtra("extra_key_select_confirm_type", -1);
            // Op types 0 and -1 both count as forward mode.
            boolean forwardOp = mSelectParams.forwardOpType == 0 || mSelectParams.forwardOpType == -1;
            if (confirmType == 1) {
                return this.showMultiChatConfirm(forwardOp);
            }

            if (confirmType == 3) {
                return this.handleThirdShareConfirm();
            }

            if (confirmType == 4) {
                return this.showMultiChatConfirm(forwardOp);
            }

            if (confirmType == 5) {
                return this.showCollectionConfirm();
            }
        } else if (mSelectParams.selectSence != 110 && mSelectParams.selectSence != 111 && mSelectParams.selectSence != 112) {
            if (mSelectParams.selectSence == 104) {
                return false;
            } else if (mSelectParams.selectSence == 9999 && mSelectParams.needCheckChatPermission) {
                return this.checkChatPermissionAndSend(0);
            } else {
                if (mSelectParams.selectSence == 107) {
                    return this.checkChatPermissionAndSend(1);
                }

                return false;
            }
        } else {
            // Scenes 110 to 112 run the check with op type 2 only for a conversation that is not
            // sharable and only without SaaS; otherwise they return false.
            return !this.isConversationSharable() && !WwUtil.Env.isSaasEnabled() ? this.checkChatPermissionAndSend(2) : false;
        }

        return false;
    }

    /**
     * Wraps each user as a type 1 item and sets it as the result. A null or empty array sets
     * nothing and returns null.
     */
    private Intent buildUsersIntent(User[] users) {
        if (null != users && users.length > 0) {
            ContactItem[] result = new ContactItem[users.length];
            for (int i = 0; i < users.length; i++) {
                result[i] = new ContactItem(1, users[i], false);
            }

            return setSelectResult(result, null);
        } else {
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_CONTACT_FOR_CONVERSATION_FARWARD && resultCode == RESULT_OK) {
            if (data.hasExtra("select_extra_key_forward_input_text")) {
                getIntent().putExtra("select_extra_key_forward_input_text", data.getByteArrayExtra("select_extra_key_forward_input_text"));
            }
            isOnActivityResult = true;
            ContactItem[] items = CommonSelectIntentBuilder.getSelectResult(data);
            setSelectResult(items, data);
            finish();
        } else if (requestCode == REQUEST_SELECT_CONTACT_FARWARD_MULTI_SEL) {
            ContactItem[] items = CommonSelectIntentBuilder.getSelectResult(data);
            mSetResult = false;
            setSelectResult(items, data);

            if (resultCode == RESULT_OK) {
                finish();
            }

        } else if (requestCode == REQUEST_SELECT_DIAL_PAD_PHONENUM) {
            SuperFragment curFragment = getTopFragment();
            if (curFragment instanceof PstnContactSelectFragment) {
                ((PstnContactSelectFragment) curFragment).onActivityResult(requestCode, resultCode, data);
                return;
            }
        } else if (requestCode == 113 && resultCode == RESULT_OK) {
            onSelectDepartmentResult(data);

        } else if (requestCode == 9999 && resultCode == RESULT_OK) {
            // remove clears the cache entry so an older list cannot be read again.
            List<ContactItem> contactItems = (List) ObjectCache.getInstance().remove("drop_list_back_data");
            if (contactItems != null && contactItems.size() > 0) {
                // The returned items are unselected here, then the bar's listener is told about
                // the same list.
                onListChanged(contactItems, false);
                mListener.onResult(contactItems);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Attaches the search callbacks once the activity has been created.
        SearchCallbacks.attach(this);
    }

    @Override
    public void onDestroy() {
        // Covers a destroy without finish; after finish, the call does nothing.
        sendCancelResult();
        super.onDestroy();
    }

    @Override
    public void onRequestBackStackClear() {
        // Ignored while the activity is already being destroyed.
        if (mOnDestroy) return;
        finish();
    }

    /**
     * Shows the forward confirm through MessageManager and returns whether it took over. On result
     * code -1 the input text is stored in the Intent for setSelectResult, mSetResult is reset, and
     * the permission check runs; any other code clears a one-item forward selection. Op type 1
     * turns off single-chat mode.
     */
    private boolean showMultiChatConfirm(boolean isForward) {
        ForwardCallback callback = new ForwardCallback() {
            public void onDialogButtonClick(SendResult fromInfo) {
                if (fromInfo.resultCode == -1) {
                    SS.reportNow(78502618, "forward_to_multi_chat_indeed", 1);
                    getIntent().putExtra("select_extra_key_forward_input_text", fromInfo.getInputText());
                    mSetResult = false;
                    requestChatPermission();
                } else {
                    clearSingleSelection();
                }

            }
        };
        String tip = StringUtils3.nullToEmpty(buildSelectTips());
        boolean singleChat = mSelectParams == null || 1 != mSelectParams.forwardOpType;
        boolean isCancelable = mSelectParams.idFromMeeting;
        return MessageManager.get().checkAndShowMsgForwardMultiConfirm(this, getIntent(), isForward, mSelectedList, tip, singleChat, isCancelable, (list, conversations) -> CommonSelectActivity.this.needShowExternalTips(list, conversations), callback);
    }

    /**
     * True for any positive confirm type, or when this activity was opened as the nested
     * conversation picker.
     */
    private boolean isConfirmTypeSet() {
        return this.getIntent().getIntExtra("extra_key_select_confirm_type", -1) > 0 || mActivityRequestCode == REQUEST_SELECT_CONTACT_FOR_CONVERSATION_FARWARD;
    }

    /**
     * Collection send confirm for the first selected user. The array is sized to the whole
     * selection, so non-user entries leave null slots at the end; for example, [conversation,
     * user] gives [user, null]. Message ids come from the source conversation when it exists,
     * otherwise they are collected from the items. A cross-deployment user overrides the name
     * color of an isWeixinXidUser user. With no user selected it returns false, and the caller
     * then asks for chat permission directly.
     */
    private boolean showCollectionConfirm() {
        String title = WwUtil.getString(StringRes13.collection_send_title);
        String des = WwUtil.getString(StringRes13.collection_send_desc);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1) {
                    requestChatPermission();
                }

            }
        };
        ContactItem[] items = null;
        int i = 0;

        for (ContactItem item : mSelectedList) {
            if (item.mType == 1) {
                if (items == null) {
                    items = new ContactItem[mSelectedList.size()];
                }

                items[i++] = item;
            }
        }

        if (items != null && items.length > 0) {
            String msgId = getIntent().getStringExtra("extra_key_extra_data_str");
            long conversationId = getIntent().getLongExtra("extra_key_extra_data_long1", 0);
            int opType = (int) getIntent().getLongExtra("extra_key_extra_data_long2", DrawableRes14.collection_default_type);
            List<String> serverMsgIDs = null;
            ConversationItem2 mConvItem = ConversationManager2.get().getConversationItem(conversationId);
            if (null != mConvItem) {
                serverMsgIDs = mConvItem.getServerMsgIds();
                opType = mConvItem.getOpType();
            } else {
                StringBuilder strServerMsgID = new StringBuilder();
                serverMsgIDs = new ArrayList<>();
                ContactManager.collectServerMsgIds(items, strServerMsgID, (List) serverMsgIDs);
            }

            CharSequence name = getItemName(items[0]);
            int from = getIntent().getIntExtra("extra_key_select_sense", 0);
            int colorResId = items[0] != null && items[0].getUser() != null && items[0].getUser().isWeixinXidUser() ? ColorRes16.wechat_name_color : ColorRes16.normal_name_color;
            colorResId = items[0] != null && items[0].getUser() != null && items[0].getUser().isCrossDeployUser() ? ColorRes16.cross_deploy_name_color : colorResId;
            return FavoriteManager.get().showCollectionSendConfirmDialogUtilDialogForCommonSelect(this, title, des, listener, name, from, 0L, items[0].getTitleText(), colorResId, msgId, serverMsgIDs, opType);
        } else {
            return false;
        }
    }

    /**
     * Only the positive button, and only when needOpen is true, delivers the users and finishes;
     * otherwise the dialog just closes and the selection stays.
     */
    private void showInviteDialog(String dialogText, final User[] checkUsers, final boolean needOpen) {
        DialogUtil.showDialog(CommonSelectActivity.this, null, dialogText, WwUtil.getString(StringRes13.common_ok), null, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == -1 && needOpen) {
                    buildUsersIntent(checkUsers);
                    finish();
                }

            }
        });
    }

    /**
     * Third-party share confirm. When handled, the result is set and passed to the share handler.
     * Selection source 2 finishes at once. A multi-item share with op type 1 asks whether to close
     * the app, and declining opens the main activity before finishing. Every other case finishes
     * directly.
     */
    private boolean handleThirdShareConfirm() {
        final ContactItem[] items = mSelectedList.toArray(new ContactItem[mSelectedList.size()]);
        return ActivityStackManager2.get().handleThirdShareSelectConfirmNew(CommonSelectActivity.this, mSelectParams.forwardOpType, items, new ShareConfirmCallback() {
            public void onResult(boolean handled, SendResult info) {
                if (handled) {
                    Intent intent = setSelectResult(items, null);
                    ActivityStackManager2.get().handleThirdShareSelect(intent, null, CommonSelectActivity.this, info, mSelectParams.forwardOpType);
                    if (mSelectParams.selectFrom == 2) {
                        finish();
                    } else if (items != null && items.length > 1 && mSelectParams.forwardOpType == 1) {
                        ActivityStackManager2.get().showForceCloseAppDialog(CommonSelectActivity.this, WwUtil.getString(StringRes13.force_close_app_tip), true, new ForceCloseCallback() {
                            public void onResult(boolean forceClose) {
                                if (forceClose) {
                                    finish();
                                } else {
                                    Intent today = MainActivityIntents.createMainActivityIntent(false);
                                    WwUtil.startActivitySafely(CommonSelectActivity.this, today);
                                    finish();
                                }

                            }
                        });
                    } else {
                        finish();
                    }

                }
            }
        });
    }

    /**
     * Brings the loading view in front of the fragment container and invalidates the root so it
     * redraws.
     */
    private void showLoadingView() {
        Logger7.d(TAG, "showLoadingView");
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.bringToFront();
        mRootVew.invalidate();
    }

    /**
     * Reloads the root fragment, passing the e-mail exclusion flag; it does nothing without a root
     * fragment.
     */
    public void refreshData() {
        if (null == mCurFragment) return;

        boolean hasExcludedIds = (mMailMembers != null && mMailMembers.length > 0);

        SelectRules.loadData(mSelectParams, mCurFragment, hasExcludedIds);
    }

    @Override
    public void refreshView() {
        super.refreshView();
        updateMultiSelectVisibility();
    }

    /**
     * When checkConfirmDialog has taken over, its dialog continues the flow later. Otherwise chat
     * permission is requested here. The callback passed in calls requestChatPermission on code 0.
     */
    public void checkAndTransferContact() {

        boolean checkedByTips = checkConfirmDialog(new ICommonResultCallback() {
            public void onResult(int errorCode) {
                if (errorCode == 0) {
                    requestChatPermission();
                }

            }
        });

        Logger7.log(4, TAG, "checkAndTransferContact, checkAndShowDialogTips: " + checkedByTips);

        if (!checkedByTips) {
            requestChatPermission();
        }
    }

    /**
     * Scene 104 stops with a dialog while offline. For an external conversation, fixed plus
     * selected items over the member limit stop with a tip; for example, with a limit of 500, 2
     * fixed and 499 selected give 501 and the tip. This runs only when getFixedItems returns a
     * list.
     */
    private void requestChatPermission() {
        if (mSelectParams.selectSence == 104 && !NetworkUtil.isNetworkConnected()) {
            DialogUtil.showDialog(CommonSelectActivity.this, null, WwUtil.getString(StringRes13.network_error), WwUtil.getString(StringRes13.common_ok), null, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            return;
        }

        int n = ConversationManager2.get().getExternalGroupMemberLimit();
        if (ConversationManager2.get().isExternal(mConversationId) && getFixedItems() != null && getFixedItems().size() + getSelectedListCopy().size() > n) {
            String tip = getString(StringRes13.contact_create_conversation_external_exceed_limit_tip, n);
            DialogUtil.showMessage(CommonSelectActivity.this, null, tip, WwUtil.getString(StringRes13.common_ok), null);
            return;
        }

        Logger7.log(4, TAG, "removeRequestChatContact start");

        // The permission callback replaces mSelectedList with the items that passed and stores the
        // apply and deny lists for setSelectResult. With needConvertToCloud it converts the users
        // first and delivers whatever error code the conversion reports. The message rule extra
        // defaults to 1.
        ChatPermissionChecker.get().askForChatPermission(ChatPermissionChecker.get().buildChatPermissionItemDataList(mSelectedList),
                new ChatPermissionCallback() {
                    public void onResult(List<ChatPermissionItemData> applyItems, List<ChatPermissionItemData> denyItems) {
                        Logger7.logArgs(4, TAG, "removeRequestChatContact end, applyItems: ", WwUtil.getSize(applyItems), ", denyItems: ",
                                WwUtil.getSize(denyItems), ", mSelectParams.mNeedConvertToCloud: ", mSelectParams.needConvertToCloud);

                        mRemoveApplyList = applyItems;
                        mRemoveDenyList = denyItems;

                        mSelectedList = ChatPermissionChecker.get().removeApplyAndDenyItemsFromList(mSelectedList, applyItems, denyItems);

                        if (mSelectParams.needConvertToCloud) {
                            User[] users = new User[mSelectedList.size()];
                            for (int i = 0; i < mSelectedList.size(); i++) {
                                users[i] = mSelectedList.get(i).mUser;
                            }

                            ContactApi.convertToCloud(users, new ContactApi.ConvertCallback() {
                                public void onResult(int errorCode) {
                                    deliverItemsResult(mSelectedList.toArray(new ContactItem[mSelectedList.size()]));
                                }
                            });
                        } else {
                            deliverItemsResult(mSelectedList.toArray(new ContactItem[mSelectedList.size()]));
                        }

                    }
                }, getIntent().getIntExtra("select_extra_key_message_rule", 1));
    }

    @Override
    public boolean shouldInterruptBringMultiPstnActivityToFront() {
        ComponentName callerActivity = getCallingActivity();
        if (null != callerActivity && PopupPstnManager.get().getMultiPstnOutCallActivityClass().getName().equals(callerActivity.getClassName())) {
            return true;
        }

        if (mSelectParams.interruptMultiPstn) {
            return true;
        }

        return super.shouldInterruptBringMultiPstnActivityToFront();
    }

    /**
     * Scene 102 waits while conversations are still initializing. A progress dialog shows and a
     * listener watches the conversation-list topic; when initialization is done, the timeout is
     * cancelled, the listener unregistered and the data loaded. After 10 seconds the timeout
     * dismisses and unregisters without loading. The one-element array lets the runnable and the
     * listener refer to the listener before it is assigned.
     */
    private void waitConversationInit(CommonSelectFragment fragment) {
        if (mSelectParams.selectSence == 102 && ConversationManager2.get().isConversationInitializing() && fragment != null) {
            Logger7.v(TAG, "jump isConversationInitializing");
            showProgress(null);
            TPFEventListener[] listeners = new TPFEventListener[]{null};
            Runnable mTimeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    Logger7.v(TAG, "jump isConversationInitializing time out");
                    dismissProgress();
                    WwUtil.getEventCenter().unregister(new String[]{"event_topic_conversation_list_updata"}, listeners[0]);
                }
            };

            listeners[0] = new TPFEventListener() {
                public void onTPFEvent(String topic, int pid, int result, int custom, Object userData) {
                    if (!ConversationManager2.get().isConversationInitializing()) {
                        Logger7.v(TAG, "jump isConversationInitializing done");
                        TaskExecutor2.removeCallbacks(mTimeoutRunnable);
                        dismissProgress();
                        WwUtil.getEventCenter().unregister(new String[]{"event_topic_conversation_list_updata"}, listeners[0]);
                        SelectRules.loadData(mSelectParams, fragment, mMailMembers != null && mMailMembers.length > 0);
                    }
                }
            };
            WwUtil.getEventCenter().register(listeners[0], new String[]{"event_topic_conversation_list_updata"});
            TaskExecutor2.postDelayed(mTimeoutRunnable, 10000L);
        }
    }

    public void onKeyboardStateChanged(int state) {
    }

    /**
     * Applies a batch to the list. An insert index of -2 stops the whole loop, so later items are
     * not applied. A valid index replaces the element there: for example, [A, B, C] with index 1
     * and X gives [A, X, B, C] and then [A, X, C]. Any other index appends the item if it is
     * absent and records its id.
     */
    public void updateSelectedList(List<ContactItem> selectedItems, boolean isSelected) {
        if (selectedItems == null || selectedItems.size() <= 0 || mSelectedList == null) {
            return;
        }
        for (ContactItem contactItem : selectedItems) {
            int itemIndex = -100;
            if (isSelected) {
                itemIndex = mMultiSelectView.findInsertIndex(mSelectParams.selectSence, mSelectedList, contactItem);
                if (itemIndex == -2) {
                    return;
                }
                if (itemIndex >= 0 && itemIndex < mSelectedList.size()) {
                    mSelectedList.add(itemIndex, contactItem);
                    mSelectedList.remove(itemIndex + 1);
                } else {
                    if (!mSelectedList.contains(contactItem)) {
                        mSelectedList.add(contactItem);
                        updateSelectedSet(contactItem, true);
                    }
                }
            } else {
                ContactItem.removeItem(mSelectedList, contactItem, isGroupMemberMultiMode());
                updateSelectedSet(contactItem, false);

            }
        }
    }

    /**
     * Checks in order: null; muted users and conversations; users with extra attribute 2 under the
     * partner login; disabled ids; external group conversations unless outGroupConvItemEnabled;
     * and two contact-added rules that apply only while the top fragment has currentType -3.
     */
    public boolean isItemSelectable(ContactItem item) {
        if (null == item) {
            return false;
        }

        if (item.mType == 1 || item.mType == 3) {
            if (item.isMuted()) {
                return false;
            }

            if (MK.service(IAccount.class).isCurrentLoginUserTencentPartner() && item.getUser() != null && item.getUser().hasExtraAttr2(2)) {
                return false;
            }
        }

        if (WwUtil.contains(mSelectParams.disabledItemIds, item.getItemId())) {
            return false;
        }
        if (item.mConvsationItem != null && item.mConvsationItem.isExternalGroup() && !mSelectParams.outGroupConvItemEnabled) {
            return false;
        }

        if (mSelectParams.disableGroupConvSelectWechatUser && isTopFragmentSpecial() && item.mType == 1 &&
                item.mUser != null && item.mUser.isWeixinXidUser() && !ContactService.getService().IsContactAddedForSaas(item.mUser.getRemoteId())) {
            return false;
        }

        if (mSelectParams.disableUnaddedOutFriend && isTopFragmentSpecial() && item.mType == 1 && item.mUser != null) {
            // Here the result is decided: circle or group corp friends, non-outside users, or
            // contacts already added stay selectable.
            return (item.mUser.isCircleCorpFriend() || item.mUser.isGroupCorpFriend() || !item.mUser.isOutFriend()) || ContactService.getService().IsContactAddedForSaas(item.mUser.getRemoteId());
        }

        return true;
    }

    /**
     * Tells every CommonSelectFragment on the back stack to redraw its adapter and view.
     */
    private void refreshFragmentLists() {
        final int entryCount = this.getSupportFragmentManager().getBackStackEntryCount();

        for (int i = 0; i < entryCount; i++) {
            androidx.fragment.app.FragmentManager.BackStackEntry entry = this.getSupportFragmentManager().getBackStackEntryAt(i);
            Fragment f = getSupportFragmentManager().findFragmentByTag(entry.getName());
            if (f instanceof CommonSelectFragment) {
                ((CommonSelectFragment) f).adapter.notifyDataSetChanged();
                ((CommonSelectFragment) f).refreshView();
            }
        }
    }

    @Override
    public void updateData() {
        super.updateData();
    }

    private boolean isGroupMemberMultiMode() {
        // Group-member multi mode is scene 104 with multi-select on. It changes where results and
        // users are read from, and how items are matched.
        return mSelectParams.selectSence == 104 && mSelectParams.isMultiSelect;
    }

    /**
     * Returns true only when the selection may proceed at once. A null conversation gives true.
     * The dialogs return false and resume through callbacks, which re-enter
     * checkAndTransferContact or finish after an invitation.
     */
    public boolean checkExternalGroupLimit() {
        ConversationItem2 conversation = ConversationManager2.get().getConversationItem(mConversationId);
        if (null != conversation) {
            // Only type 1 items with a user count, and the set drops duplicate users.
            Collection<ContactItem> toBeRemovedSet = WwUtil.copyList(getSelectedListCopy());
            final Collection<User> selectedUsers = new HashSet<>();
            for (ContactItem toBeRemovedItem : toBeRemovedSet) {
                if (1 == toBeRemovedItem.mType && null != toBeRemovedItem.mUser) {
                    selectedUsers.add(toBeRemovedItem.mUser);
                }
            }

            final int externalGroupMemberLimit = ConversationManager2.get().getExternalGroupMemberLimit();
            // Under SaaS, scene 2100 adding to an external group that has, or would get,
            // isWeixinXidUser members uses group and per-add limits and then an invitation. A
            // successful invitation finishes the activity. This branch returns what the invite
            // check returns.
            if (WwUtil.Env.isSaasEnabled()
                    && mSelectParams.scene == 2100 &&
                    conversation.isExternalGroup() && (conversation.hasWechatMember() || UserManagerProvider.get().hasWechat(new ArrayList<>(selectedUsers)))) {
                if (conversation.getMemberCount() >= externalGroupMemberLimit) {
                    String tip = WwUtil.formatString(StringRes13.external_group_member_limit_tip, ConversationManager2.get().getExternalGroupMemberLimit());
                    BaseDialogUtil.showMessage(CommonSelectActivity.this, null, tip, WwUtil.getString(StringRes13.common_ok), null);
                    return false;
                }

                if (selectedUsers.size() > ConversationManager2.get().getExternalGroupAddMemberOnceLimit()) {
                    String tip = WwUtil.formatString(StringRes13.external_group_add_once_limit_tip, ConversationManager2.get().getExternalGroupAddMemberOnceLimit());
                    BaseDialogUtil.showMessage(CommonSelectActivity.this, null, tip, WwUtil.getString(StringRes13.common_ok), null);
                    return false;
                }

                return MessageManager.get().checkInviteMemberForExternalConversation(this, mConversationId, selectedUsers, new ICommonResultCallback() {

                    private void onInvitationSent(int errorCode, Conversation conversation, byte[] fromInfo) {
                        if (errorCode == 0) {
                            CommonSelectActivity.this.finish();
                        }
                    }

                    @Override
                    public void onResult(int errorCode) {
                        if (errorCode == 0) {
                            ConversationManager2.get().sendInvitation(CommonSelectActivity.this, conversation.getConversation(), selectedUsers.toArray(new User[0]), (code, info, fromInfo) -> {
                                onInvitationSent(code, info, fromInfo);
                            });
                        }
                    }
                });

            } else if (!MessageManager.get().needCreateExternalConversation(mConversationId, selectedUsers)) {
                return true;
            } else if (conversation.getMemberCount() >= externalGroupMemberLimit) {
                String title = WwUtil.getString(StringRes13.create_external_group_title);
                String tip = WwUtil.formatString(StringRes13.create_external_group_member_limit_tip, ConversationManager2.get().getExternalGroupMemberLimit());
                DialogUtil.showMessage(CommonSelectActivity.this, title, tip, WwUtil.getString(StringRes13.common_ok), null);
            } else if (selectedUsers.size() > ConversationManager2.get().getExternalGroupAddMemberOnceLimit()) {
                String tip = WwUtil.formatString(StringRes13.external_group_add_once_limit_tip, ConversationManager2.get().getExternalGroupAddMemberOnceLimit());
                DialogUtil.showMessage(CommonSelectActivity.this, null, tip, WwUtil.getString(StringRes13.common_ok), null);
            } else if (!conversation.canCreateExternalGroup()) {
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == -1) {
                            if (WwUtil.Env.isSaasEnabled() && UserManagerProvider.get().hasWechat(new ArrayList<>(selectedUsers))) {
                                MessageManager.get().checkUserForCreateExternalGroupOnClick(CommonSelectActivity.this, mConversationId, selectedUsers, new ICommonResultCallback() {
                                    public void onResult(int errorCode) {
                                        checkAndTransferContact();
                                    }
                                });
                            } else {
                                checkAndTransferContact();
                            }
                        }
                    }
                };
                DialogUtil.showDialog(CommonSelectActivity.this, null, WwUtil.getString(StringRes13.create_external_group_confirm_tip), WwUtil.getString(StringRes13.common_continue), WwUtil.getString(StringRes13.common_cancel), listener);
            } else {
                // Existing members plus the selected users plus the login user are compared with
                // the creation limit. For example, 10 members, 3 new users and the user themself
                // give 14.
                Collection<Long> tempCollection = ContactApi.getUserIds(conversation.getMembers());
                tempCollection.addAll(ContactApi.toUserIdCollection(selectedUsers));
                tempCollection.add(FeatureSwitch.getLoginUserVid());
                if (tempCollection.size() <= ConversationManager2.get().getCreateExternalGroupMemberLimit()) {
                    return true;
                } else {
                    String title = WwUtil.getString(StringRes13.create_external_group_title);
                    String tip = WwUtil.formatString(StringRes13.create_external_group_member_limit_tip, ConversationManager2.get().getCreateExternalGroupMemberLimit());
                    DialogUtil.showMessage(CommonSelectActivity.this, title, tip, WwUtil.getString(StringRes13.common_ok), null);
                }

            }
        } else {
            return true;
        }

        return false;
    }

    private void updateMultiSelectVisibility() {
        updateMultiSelectVisibilityState();
    }

    /**
     * Variant of updateSelection used for batches. justUpdateUI true or null skips an item already
     * in the list, and false adds it even when present. The -2 insert index is not special here,
     * and a missing bar is tolerated. Selections with source type 2 or 4 are counted in
     * statistics.
     */
    public void updateSelectedItem(ContactItem contactItem, boolean isSelected, Boolean justUpdateUI) {
        if (contactItem == null || mSelectedList == null) {
            return;
        }
        if (mSelectParams.isMultiSelect == false) {
            mSelectedList.clear();
            mSelectedSet.clear();
            if (isSelected) {
                mSelectedList.add(contactItem);
                mSelectedSet.add(contactItem.getItemId());
            }
        } else if (isSelected) {
            int itemIndex = -100;
            if (mMultiSelectView != null) {
                itemIndex = mMultiSelectView.findInsertIndex(mSelectParams.selectSence, mSelectedList, contactItem);
            }
            if (itemIndex >= 0 && itemIndex < mSelectedList.size()) {
                mSelectedList.add(itemIndex, contactItem);
                mSelectedList.remove(itemIndex + 1);
            } else {
                if ((justUpdateUI == null || justUpdateUI) && mSelectedList.contains(contactItem)) {

                } else {
                    mSelectedList.add(contactItem);
                    updateSelectedSet(contactItem, true);
                }
            }

            if (contactItem.getSourceType() == 2) {
                SS.report(78503108, "common_contact_member_choose", 1);
            } else if (contactItem.getSourceType() == 4) {
                SS.report(78503108, "recent_contact_member_choose", 1);
            }

        } else {
            ContactItem.removeItem(mSelectedList, contactItem, isGroupMemberMultiMode());
            updateSelectedSet(contactItem, false);
        }
    }

    /**
     * Returns the items that are not already selected. Conversations are compared by remote id and
     * rebuilt as new type 3 items, and conversations that cannot be found are dropped. Users are
     * kept only when already added as contacts or from the own corp, except in scene 9999 on the
     * group-member index. Other types are kept.
     */
    private ArrayList<ContactItem> filterSelectableItems(List<ContactItem> items) {
        ArrayList<ContactItem> result = new ArrayList<>();
        if (WwUtil.getSize(items) > 0) {
            HashSet<Long> existedSet = new HashSet<>();
            for (ContactItem item : mSelectedList) {
                if (item.mType == 3) {
                    ConversationItem2 conversation = ConversationManager2.get().getConversationItem(item.getItemId());
                    if (conversation != null) {
                        existedSet.add(conversation.getRemoteId());
                    }
                } else {
                    existedSet.add(item.getItemId());
                }
            }

            for (ContactItem item : items) {
                if (item.mType == 3) {
                    ConversationItem2 conversation = ConversationManager2.get().getConversationItem(item.getItemId());
                    if (conversation != null) {
                        if (!existedSet.contains(conversation.getRemoteId())) {
                            result.add(new ContactItem(3, conversation, false, false));
                        }
                    }
                } else if (!existedSet.contains(item.getItemId())) {
                    if (item.mType == 1) {
                        if (ContactService.getService().IsContactAdded(item.getItemId()) || (item.mUser != null && EnterpriseMgrProvider.get().isSelfCorp(item.mUser.getCorpId()))) {
                            result.add(item);
                        } else {
                            if (mSelectParams.selectSence == 9999 &&
                                    mSelectParams.indexDataType == SelectFactoryConstant.IndexDataType.GroupMember.ordinal()) {
                                result.add(item);
                            }
                        }
                    } else {
                        result.add(item);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Used when a forward confirm is declined. It clears a selection of exactly one item, and only
     * for op type 0.
     */
    public void clearSingleSelection() {
        if (mMultiSelectView != null && mSelectParams.forwardOpType == 0) {
            if (mSelectedList != null && mSelectedList.size() == 1) {
                mSelectedList.clear();
                mSelectedSet.clear();
                updateMultiSelectVisibilityState();
                if (mMultiSelectView != null) {
                    mMultiSelectView.clearSelection();
                }
            }
        }
    }

    /**
     * Loads preset ids asynchronously. The items are filtered against the selection as it stands
     * when they arrive, appended, and shown in the top fragment and the bar. A null item list
     * changes nothing.
     */
    private void loadInitialSelection(final long[] ids, final long[] deptIds) {
        ContactDataUtil.loadContactItems(ids, deptIds, new ContactDataHandler() {
            public void onItemsLoaded(int offset, Department parent, List<IContactItem> items, long[] toBeRemoveIds) {
                if (items != null) {
                    List<ContactItem> contactItems = ContactItem.asContactItemList(items);
                    contactItems = filterSelectableItems(contactItems);
                    mSelectedList.addAll(contactItems);
                    updateSelectedSetForItems(contactItems, true);

                    SuperFragment fragment = getTopFragment();
                    if (null != fragment) {
                        fragment.notifyDataSetChanged();
                        fragment.refreshView();
                    }
                    if (mMultiSelectView != null)
                        mMultiSelectView.containsAllItems(mSelectedList);
                    updateMultiSelectVisibility();
                }
            }
        });
    }

    /**
     * Shows a loading dialog, then moves the members. Success is counted and finishes the
     * activity; failure shows a toast and keeps the picker open. Null arrays do nothing.
     */
    private void batchMoveMember2(long[] fromIds, long[] targetIds) {
        if (null == fromIds || null == targetIds) {
            return;
        }

        Logger7.d(TAG, "doBatchMoveMember():", fromIds.length, targetIds.length);
        // 显示Loading对话框

        DialogUtil.showLoading(
                CommonSelectActivity.this, WwUtil.getString(StringRes13.moving_members_tip));
        // 批量移动

        DepartmentService.getDepartmentService().batchMoveMember(fromIds, targetIds, new IDepartmentManagerCallback() {
            public void onResult(int errorCode) {
                Logger7.d(TAG, "doBatchMoveMember() --> onResult()", errorCode);
                DialogUtil.dismissLoading(CommonSelectActivity
                        .this);
                if (errorCode == 0) {
                    StatisticsUtil.report(78502577, "contact_moveMember_save", 1);
                    finish();
                } else {
                    ToastUtil2.showToastRes(StringRes13.common_failed);
                }
            }
        });
    }

    /**
     * Single-select replaces the list with at most one item. In multi-select an insert index of -2
     * leaves the selection unchanged, a valid index replaces the element at that position, and any
     * other index appends the item if absent. The multi path reads from mMultiSelectView, so it
     * needs the bar to be bound.
     */
    public void updateSelection(ContactItem contactItem, boolean isSelected) {
        if (contactItem == null || mSelectedList == null) {
            return;
        }
        if (mSelectParams.isMultiSelect == false) {
            mSelectedList.clear();
            mSelectedSet.clear();
            if (isSelected) {
                mSelectedList.add(contactItem);
                mSelectedSet.add(contactItem.getItemId());
            }
        } else if (isSelected) {
            int itemIndex = mMultiSelectView.findInsertIndex(mSelectParams.selectSence, mSelectedList, contactItem);
            if (itemIndex == -2) {
                return;
            }
            if (itemIndex >= 0 && itemIndex < mSelectedList.size()) {
                mSelectedList.add(itemIndex, contactItem);
                mSelectedList.remove(itemIndex + 1);
            } else {
                if (mSelectedList.contains(contactItem)) {

                } else {
                    mSelectedList.add(contactItem);
                    updateSelectedSet(contactItem, true);
                }
            }
        } else {
            ContactItem.removeItem(mSelectedList, contactItem, isGroupMemberMultiMode());
            updateSelectedSet(contactItem, false);
        }
    }

    /**
     * AlwaysGone and AlwaysVisible override everything. Otherwise the bar is visible only when the
     * banner is enabled and something is selected.
     */
    public void updateMultiSelectVisibilityState() {
        if (mMultiSelectView == null) {
            return;
        }
        if (mSelectParams.multiSelectViewState == SelectFactoryConstant.MultiSelectViewState.AlwaysGone.ordinal()) {
            mMultiSelectView.setVisibility(View.GONE);
        } else if (mSelectParams.multiSelectViewState == SelectFactoryConstant.MultiSelectViewState.AlwaysVisible.ordinal()) {
            mMultiSelectView.setVisibility(View.VISIBLE);
        } else {
            if (mSelectParams.showMultiSelectBanner && mSelectedList != null && mSelectedList.size() > 0) {
                mMultiSelectView.setVisibility(View.VISIBLE);
            } else {
                mMultiSelectView.setVisibility(View.GONE);
            }
        }
    }

    public boolean interceptBatchSelect(Collection<ContactItem> items, int position, boolean isSelected) {
        // Never intercepts a batch select.
        return false;
    }
}
