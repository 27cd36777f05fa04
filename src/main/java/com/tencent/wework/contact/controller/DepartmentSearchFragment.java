/*
 * Runs contact searches scoped to one department and turns the results into list rows, then acts
 * on taps on those rows. startNewSearch lowercases the key, stores it in the inherited searchKey
 * and starts a forced searchData. Results come back through onResultsReady, which filters the
 * users and builds rows. It also adds status rows for mobile-number searches in mobile security
 * mode, plus an out-contact entry, before publishing dataList. A tap opens user detail, a
 * department popup or a network contact search. Returning from user detail with result code 1
 * reruns the search, and searchCursor carries the limit-mobile message from the result rows to the
 * detail screen.
 */
package com.tencent.wework.contact.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.tencent.moai.platform.osslog.OSSLOG_CloudServiceOutContact;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.DataSearchParams;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.weworklocal.foundation.callback.ICommonResultCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.LargeArchService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppConfig;
import unnamed.ContactListUtil;
import unnamed.DrawableRes14;
import unnamed.EmailChecker;
import unnamed.EnterpriseMgrProvider;
import unnamed.FriendsProvider;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.PhoneNumberValidator;
import unnamed.StringRes13;
import unnamed.StringUtils3;

public class DepartmentSearchFragment extends CommonSearchFragment {
    public static final String TAG = "DepartmentSearchFragment";

    /**
     * Static wrapper so the anonymous callback in onItemClick can open the department on this
     * fragment.
     */
    public static void navigateToDepartment(DepartmentSearchFragment fragment, ContactItem contactItem) {
        fragment.openDepartmentAndSave(contactItem);
    }

    @Override
    public void onResultsReady(final List<ContactItem> list, List<ContactItem> list2, List<ContactItem> list3, int i, boolean isFinished) {
        Logger7.info(TAG, "updateSearchResultList user", WwUtil.describeList(list), "conv", WwUtil.describeList(list2), "chatHistory", WwUtil.describeList(list3), "resultFrom", Integer.valueOf(i), "isFinished", Boolean.valueOf(isFinished));
        ArrayList<ContactItem> arrayList = new ArrayList<>(100);
        boolean z = false;
        if (list == null || list.size() <= 0) {
            // Status rows appear only when no users came back, mobile security mode is on and the
            // key is an 11-character phone-like string. Any other empty search leaves the list
            // without user rows.
            if (EnterpriseMgrProvider.getInstance().isMobileSecurityMode() && this.searchKey.length() == 11 && StringUtils3.isPhoneLike(this.searchKey)) {
                // Status item: 257 shows "searching", 258 shows "no result"
                if (i == 3) {
                    ContactItem contactItem = new ContactItem(-200029, 8);
                    contactItem.mExtraIntValue = 257;
                    arrayList.add(contactItem);
                    Logger7.info(TAG, "updateSearchResultList 手机号搜索，触发显示搜索中");
                } else if ((WwUtil.hasFlag(this.dataSearchHelper.getCurrentFlags(), 2) && !WwUtil.hasFlag(this.userCount, 2)) || (this.serverSearchHelper.isSearchProcessing() && !this.serverSearchHelper.hasPendingResult())) {
                    ContactItem contactItem2 = new ContactItem(-200029, 8);
                    contactItem2.mExtraIntValue = 257;
                    arrayList.add(contactItem2);
                    Logger7.info(TAG, "updateSearchResultList 手机号搜索，还在搜索中");
                } else {
                    ContactItem contactItem3 = new ContactItem(-200029, 8);
                    contactItem3.mExtraIntValue = 258;
                    arrayList.add(contactItem3);
                    Logger7.info(TAG, "updateSearchResultList 手机号搜索，搜索没结果");
                }
            }
        } else {
            // Search key is an 11-digit mobile number under mobile security mode
            boolean z2 = EnterpriseMgrProvider.getInstance().isMobileSecurityMode() && this.searchKey.length() == 11 && StringUtils3.isPhoneLike(this.searchKey);
            // filterItems and isItemValid are hooks that subclasses can override. By default all
            // non-null users pass, and the copy keeps the filter's result separate from the list
            // that is iterated.
            List<ContactItem> arrayList2 = WwUtil.copyList(filterItems(list));
            List<ContactItem> arrayList3 = new ArrayList<>();
            for (int i2 = 0; i2 < arrayList2.size(); i2++) {
                ContactItem candidate = arrayList2.get(i2);
                if (isItemValid(candidate)) {
                    arrayList3.add(candidate);
                }
            }
            arrayList.addAll(ContactListUtil.buildContactItems(arrayList3));
            for (ContactItem next : arrayList) {
                // For a limited mobile search, a user from the own corp whose mobile exactly
                // matches the key gets searchCursor as its error message. openUserDetail uses the
                // same comparison to show the limit dialog.
                if (z2 && next.mUser != null && EnterpriseMgrProvider.getInstance().isSelfCorp(next.mUser.getCorpId())) {
                    String mobilePhone = next.mUser.getMobilePhone();
                    if (StringUtils3.isBlankString(mobilePhone)) {
                        Logger7.warn(TAG, "isMobileLimitSearch user has no mobile");
                    } else if (mobilePhone.equals(this.searchKey)) {
                        next.mSearchResultErrorMsg = this.searchCursor;
                    } else {
                        Logger7.warn(TAG, "isMobileLimitSearch user mobile not equals search key");
                    }
                }
            }
        }
        if (EnterpriseMgrProvider.getInstance().isMobileSecurityMode()) {
            // z is still false here, so only the out-contact entry is appended, without the -1108
            // row that the other branch adds before it.
            addOutContactEntry(arrayList, z);
        } else if (EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact() && isValidSearchKey(this.searchKey)) {
            arrayList.add(new ContactItem(-1108, 7));
            ContactItem contactItem4 = new ContactItem(-200008, 2, WwUtil.formatString(StringRes13.OUT_CONTACT_FORMAT, this.searchKey));
            contactItem4.setWeight(DrawableRes14.OUT_CONTACT_WEIGHT);
            arrayList.add(contactItem4);
        }
        // Passes the "updateList" tag and 500L to the server search helper before the new list is
        // published.
        this.serverSearchHelper.checkPostTask("updateList", 500L);
        this.dataList = arrayList;
    }

    /**
     * Appends the out-contact entry only for a valid search key with the cloud out-contact service
     * on; z decides whether the -1108 row goes in front of it.
     */
    public final void addOutContactEntry(@NonNull List<ContactItem> list, boolean z) {
        if (isValidSearchKey(this.searchKey) && EnterpriseMgrProvider.getInstance().isCloudServiceOpenOutContact()) {
            if (z) {
                list.add(new ContactItem(-1108, 7));
            }
            ContactItem contactItem = new ContactItem(-200008, 2, WwUtil.formatString(StringRes13.OUT_CONTACT_FORMAT, this.searchKey));
            contactItem.setWeight(DrawableRes14.OUT_CONTACT_WEIGHT);
            list.add(contactItem);
        }
    }

    // A key of at least 7 characters that looks like a WeChat ID, phone number or e-mail
    public final boolean isValidSearchKey(String str) {
        // A key must match one of three shapes (WeChat ID, phone, e-mail) and also reach length 7.
        // For example, a 6-character key returns false even if it looks like a phone number.
        boolean isLike = StringUtils3.isPhoneLike(str) || PhoneNumberValidator.isValid(str);
        boolean isEmail = EmailChecker.isEmail(str);
        boolean z = StringUtils3.lengthOfString(str) >= 7;
        if (MessageManager.getInstance().isWechatID(str) || isLike || isEmail) {
            return z;
        }
        return false;
    }

    public final void openUserDetail(User user) {
        ContactDetailActivity_Params contactDetailActivity_Params = new ContactDetailActivity_Params();
        // -1 passes no department to the detail screen.
        contactDetailActivity_Params.deptId = -1;
        // The limit-mobile fields are filled only when the key equals this user's mobile. The
        // dialog flag is true only when searchCursor is non-blank.
        if (EnterpriseMgrProvider.getInstance().isMobileSecurityMode() && this.searchKey.length() == 11 && StringUtils3.isPhoneLike(this.searchKey) && this.searchKey.equals(user.getInfo().mobile)) {
            contactDetailActivity_Params.isShowLimitSeeMobileDialog = !StringUtils3.isBlankString(this.searchCursor);
            contactDetailActivity_Params.mShowLimitMobileErrorMsg = this.searchCursor;
            contactDetailActivity_Params.forceShowLimitMobile = this.searchKey;
        }
        // Request code 0 is the one onActivityResult checks before rerunning the search.
        WwUtil.startActivityForResult(this, 0, ContactDetailActivity.obtainIntentWithClearAnim(getActivity(), user, contactDetailActivity_Params, new UserSceneType(11, 0L), null, null, false));
    }

    public final void openDepartmentAndSave(ContactItem contactItem) {
        // Opens the popup first, then writes the tapped department to the local database.
        ContactListActivity.startPopupActivity(getActivity(), contactItem.mDepartment);
        DepartmentService.getDepartmentService().InsertOrUpdateDepartmentToDB(contactItem.mDepartment);
    }

    public void searchData(boolean z) {
        try {
            DataSearchParams dataSearchParams = new DataSearchParams();
            dataSearchParams.setForceSearch(z);
            dataSearchParams.setDeptId(this.searchParams.deptId);
            // 103 is the search type passed to the helper. Restricting to searchParams.deptId
            // keeps results inside the current department. Any exception is logged and swallowed,
            // so the list simply does not update.
            this.dataSearchHelper.searchWithParams(this.searchKey, 103, dataSearchParams);
        } catch (Exception e) {
            Logger7.error(TAG, "DepartmentSearchFragment searchData e: ", e);
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        // Only message 102 is handled here, with a non-forced search; null and every other message
        // go to the parent.
        if (message == null || message.what != 102) {
            return super.handleMessage(message);
        }
        searchData(false);
        return true;
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        super.initData(context, attributeSet);
        this.emptyIconResId = DrawableRes14.EMPTY_ICON;
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        Logger7.debug("DepartmentSearchFragment", "onActivityResult", "requestCode", Integer.valueOf(i), "resultCode", Integer.valueOf(i2));
        super.onActivityResult(i, i2, intent);
        // A forced re-search runs only after user detail (request 0) returns result code 1 and a
        // key is still entered.
        if (i == 0 && i2 == 1 && !StringUtils3.isBlankString(this.searchKey)) {
            searchData(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        super.onItemClick(adapterView, view, i, j);
        // Dispatches on mType: 1 is a user, 2 a department, and 4 with item id -200008 the
        // out-contact entry.
        final ContactItem item = (ContactItem) this.contactAdapter.getItem(i);
        int i2 = item.mType;
        if (i2 == 1) {
            openUserDetail(item.mUser);
            // The user is completed with a colleague remark and saved locally after the detail
            // screen is launched.
            DepartmentService.getDepartmentService().CompleteUserColleagueRemark(item.mUser);
            DepartmentService.getDepartmentService().InsertOrUpdateUserToDB(item.mUser);
        } else if (i2 == 2) {
            if (WwUtil.featureConfig.isLargeArchEnabled()) {
                // With large architecture on, the department path is saved first. Navigation
                // happens in the callback whatever error code comes back.
                LargeArchService.getLargeArchService().SavePartyPathFromSearch(item.mDepartment, new ICommonResultCallback() {
                    @Override
                    public void onResult(int i3) {
                        Logger7.logd(4, DepartmentSearchFragment.TAG, "onItemClick SavePartyPathFromSearch, errorCode: " + i3);
                        DepartmentSearchFragment.navigateToDepartment(DepartmentSearchFragment.this, item);
                    }
                });
            } else {
                openDepartmentAndSave(item);
            }
        } else if (i2 == 4 && item.getItemId() == -200008L && EnterpriseMgrProvider.getInstance().networkSearchFriendInterceptor(getActivity())) {
            FriendsProvider.getInstance().searchNetWorkContact((SuperActivity) getActivity(), FriendsProvider.getInstance().trimSearchKeyIfNeed(this.searchKey));
            OSSLOG_CloudServiceOutContact.INSTANCE.addExternalUserInSearch().report();
        }
    }

    @Override
    public boolean shouldShowWaterMask() {
        return EnterpriseMgrProvider.getInstance().isContactWatermarkEnabled();
    }

    @Override
    public void startNewSearch(String str) {
        String lowerCase = str.toLowerCase();
        // The parent receives the lowercased key before searchKey is assigned, so both see the
        // same text.
        super.startNewSearch(lowerCase);
        this.searchKey = lowerCase;
        // A blank key clears the adapter and refreshes the view instead of searching.
        if (StringUtils3.isBlankString(lowerCase)) {
            this.contactAdapter.updateDataList(null);
            refreshView();
            return;
        }
        if (AppConfig.debugEnabled) {
            Logger7.debug(TAG, "onSearchKeyChanged()", "[GYCircle_MainSearch] start:", lowerCase, Long.valueOf(System.currentTimeMillis()));
        }
        searchData(true);
        // An 11-character phone-like key in mobile security mode also prepares the helper's mobile
        // search, right after the forced data search.
        if (EnterpriseMgrProvider.getInstance().isMobileSecurityMode() && this.searchKey.length() == 11 && StringUtils3.isPhoneLike(this.searchKey)) {
            this.dataSearchHelper.prepareMobileSearch();
        }
    }

    /**
     * Default hook that keeps every non-null item; subclasses can narrow which users are shown.
     */
    public boolean isItemValid(ContactItem contactItem) {
        return contactItem != null;
    }

    /**
     * Default hook that returns the list unchanged; onResultsReady copies whatever this returns.
     */
    public List<ContactItem> filterItems(List<ContactItem> list) {
        return list;
    }
}
