/*
 * Runs a multi-select contact list for phone calls. A PstnContactAdapter is filled from the shared
 * contact cache and from call-log data, and reloads of both reach it through listeners that
 * initData registers and onDestroy removes. Most behaviour splits on isAllSelected(). When it is
 * true, taps go to the base selection logic and the add-number action opens an input dialog that
 * selects the typed number. Otherwise a tap starts a call, and the add-number action opens a dial
 * pad whose returned number is dialled in onActivityResult. The inherited isSearchMode2 flag
 * drives the adapter observer, isListEmpty and the top bar.
 */
package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.loginsaas.api.LoginSaasParm;

import java.util.List;

import unnamed.AccountProvider;
import unnamed.CallLogItem;
import unnamed.CallLogReloadListener;
import unnamed.ContactCache;
import unnamed.ContactLoadListener;
import unnamed.ConversationManager2;
import unnamed.DialogUtil;
import unnamed.DrawableRes14;
import unnamed.FeatureSwitch;
import unnamed.Logger;
import unnamed.MobileContact;
import unnamed.PhoneNumbers;
import unnamed.PopupPstnManager;
import unnamed.PstnContactAdapter;
import unnamed.ResultCallback13;
import unnamed.SaasLoginCallback;
import unnamed.SaasLoginManager;
import unnamed.SelectRules;
import unnamed.StringRes13;
import unnamed.StringUtil;
import unnamed.StringUtils;
import unnamed.ToastUtil;
import unnamed.TraceUtil;
import unnamed.VoipManager;
import unnamed.WeworkMember;

@SuppressLint("ValidFragment")
public class PstnContactSelectFragment extends CommonSelectFragment implements ContactLoadListener, CallLogReloadListener, PstnContactAdapter.SearchResultListener {

    /**
     * Created in setupListAdapter. setContactList, updateCallLogAndHotContacts and
     * selectPstnNumber check it for null, so data that arrives before it exists is dropped rather
     * than failing.
     */
    public PstnContactAdapter adapter2;

    /**
     * Replaced by the constructor argument and forwarded with every call opened through
     * openPstnCallActivity2.
     */
    public UserSceneType sceneType = new UserSceneType(11, 0L);

    public PstnContactSelectFragment(SuperActivity superActivity, @NonNull UserSceneType sceneType) {
        super(superActivity);
        this.sceneType = sceneType;
    }

    @Override
    public void onContactsLoaded(int code, List<MobileContact> contacts, boolean isCompleted) {
        Logger.info("PstnContactSelectFragment", "onLoadContacFinished: ", code, isCompleted);
        // A partial load is ignored until it holds at least the adapter's minimum count; with a
        // minimum of 50, a partial list of 30 is skipped and one of 60 is applied. A completed
        // load always passes this check.
        if (!isCompleted && (contacts == null || contacts.size() < this.adapter2.getMinLoadCount())) {
            return;
        }
        // Only full or update loads replace the list; any other code is dropped, even when
        // complete.
        if (code == ContactCache.LOAD_TYPE_FULL || code == ContactCache.LOAD_TYPE_UPDATE) {
            setContactList(contacts);
        }
    }

    @Override
    public boolean isListEmpty() {
        // True only in search mode, when the adapter has no rows and the base class also reports
        // empty. Outside search mode this always returns false.
        if (this.isSearchMode2 && this.adapter2.getItemCount() <= 0 && super.isListEmpty()) {
            return true;
        }
        return false;
    }

    @Override
    public void enterSearchMode() {
        this.adapter2.setSearchMode(true);
        super.enterSearchMode();
    }

    @Override
    public void onContactSearchResult(String query, int searchType) {
        Logger.verbose("PstnContactSelectFragment", "onContactSearchResult: ", query, searchType);
        if (searchType == PstnContactAdapter.SEARCH_RESULT_CONTACTS) {
            setSearchFlag(query, 2);
        } else if (searchType == PstnContactAdapter.SEARCH_RESULT_PHONE_CONTACTS) {
            setSearchFlag(query, 4);
        }
    }

    @Override
    public void onQueryChanged(String searchFilter) {
        // Set before filtering so the DataSetObserver from setupListAdapter refreshes the view for
        // changes the filter triggers.
        this.isSearchMode2 = true;
        Logger.verbose("PstnContactSelectFragment", "onSearchFilterChagned: ", searchFilter, 6);
        // Flag 6 is the starting value; the adapter may replace it through the
        // onContactSearchResult callback while filterContacts runs.
        setSearchFlag(searchFilter, 6);
        this.adapter2.filterContacts(searchFilter, this);
        refreshView();
        super.onQueryChanged(searchFilter);
    }

    @Override
    public void exitSearchMode() {
        this.adapter2.setSearchMode(false);
        super.exitSearchMode();
        // Refreshes after the base class has left search mode, so the view is rebuilt from the
        // non-search state.
        refreshView();
    }

    @Override
    public void onCallLogChanged() {
        // When all are selected, the call-log argument is null, so the adapter keeps its current
        // call log and only the hot contacts are refreshed. initView uses the same split.
        if (isAllSelected()) {
            updateCallLogAndHotContacts(null, PopupPstnManager.getInstance().getCallLogCountList(false, true));
        } else {
            updateCallLogAndHotContacts(PopupPstnManager.getInstance().getCallLogCountList(false, false), PopupPstnManager.getInstance().getCallLogCountList(false, true));
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        TraceUtil.begin("PstnContactSelectFragment initData");
        // The call-log listener and the cache listener are both removed in onDestroy.
        PopupPstnManager.getInstance().registerCallLogReloadedListener(this);
        super.initData(context, attrs);
        ContactCache.getInstance().addListener(this);
        List<MobileContact> contacts = ContactCache.getInstance().getCachedList();
        // Reload when nothing is cached or the cached list holds more than 540 entries
        if (contacts == null || contacts.size() > 540) {
            contacts = ContactCache.getInstance().loadContacts();
        }
        // loadContacts may still return null; the list is then left unset until onContactsLoaded
        // delivers one.
        if (contacts != null) {
            setContactList(contacts);
        }
        TraceUtil.end("PstnContactSelectFragment initData");
    }

    @Override
    public void initView() {
        TraceUtil.begin("PstnContactSelectFragment initView");
        super.initView();
        if (isAllSelected()) {
            // Has no effect if adapter2 does not exist yet, because updateCallLogAndHotContacts
            // checks it for null.
            updateCallLogAndHotContacts(null, PopupPstnManager.getInstance().getCallLogCountList(false, true));
        } else {
            updateCallLogAndHotContacts(PopupPstnManager.getInstance().getCallLogCountList(false, false), PopupPstnManager.getInstance().getCallLogCountList(false, true));
        }
        TraceUtil.end("PstnContactSelectFragment initView");
    }

    @Override
    public boolean isMultiSelectEnabled() {
        return true;
    }

    @Override
    public void updateTopBarButtons() {
        // In search mode the top bar buttons are left exactly as they are.
        if (!this.isSearchMode2) {
            this.mTopBar.setButton(1, DrawableRes14.top_bar_back_icon, null);
            this.mTopBar.setButton(2, -1, this.conversationKey);
            this.mTopBar.setButton(16, DrawableRes14.top_bar_dial_icon, null);
        }
    }

    @Override
    public void loadCurrentData() {
    }

    @Override
    public boolean shouldAutoLoadData() {
        return false;
    }

    @Override
    public void setupListAdapter() {
        // The adapter keeps the isAllSelected() value it had when it was created.
        this.adapter2 = new PstnContactAdapter(getActivity(), isAllSelected());
        this.adapter2.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                // Outside search mode, adapter changes do not trigger refreshView here.
                if (PstnContactSelectFragment.this.isSearchMode2) {
                    PstnContactSelectFragment.this.refreshView();
                }
            }
        });
        attachListAdapter(this.adapter2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 2009 is the request code that openDialPad uses, and -1 is Activity.RESULT_OK. A
        // non-blank number starts a call with empty name and avatar and cid 0, so
        // openPstnCallActivity2 passes call type 1.
        if (resultCode == -1 && requestCode == 2009 && data != null) {
            String callNumber = data.getStringExtra("intent_extra_phonenum");
            if (!StringUtils.isBlankString(callNumber)) {
                openPstnCallActivity2("", "", callNumber, "", 0, 0);
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Removes both listeners that initData registered before the base class tears down.
        PopupPstnManager.getInstance().unregisterCallLogReloadedListener(this);
        ContactCache.getInstance().removeListener(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // In all-selected mode a tap is a selection toggle handled by the base class, so no call
        // is started.
        if (isAllSelected()) {
            super.onItemClick(parent, view, position, id);
            return;
        }
        // The row is read from the inherited adapter field, not adapter2. Null and hidden rows are
        // ignored.
        ContactItem cItem = (ContactItem) this.adapter.getItem(position);
        if (cItem != null && !cItem.isHidden()) {
            if (SelectRules.isSpecialItem(cItem)) {
                // Special ids -200002, -200007 and -200009 open the department picker in modes 0,
                // 4 and 7. Any other special item does nothing.
                if (cItem.getItemId() == -200002) {
                    openDepartmentWithCallback(null, this, 0);
                } else if (cItem.getItemId() == -200007) {
                    SaasLoginManager.getInstance().checkSaasLoginWithSence(getContext(), 1000, new SaasLoginCallback() {
                        @Override
                        public void onLoginResult(int errType, int errorCode, String errString, LoginSaasParm saasParam) {
                            // Any nonzero errType ends the flow silently, so the picker in mode 4
                            // opens only after a successful login check.
                            if (errType != 0) {
                                return;
                            }
                            PstnContactSelectFragment pstnContactSelectFragment = PstnContactSelectFragment.this;
                            pstnContactSelectFragment.openDepartmentWithCallback(null, pstnContactSelectFragment, 4);
                        }
                    });
                } else if (cItem.getItemId() == -200009) {
                    openDepartmentWithCallback(null, this, 7);
                }
            } else {
                handlePstnCallClick(cItem);
            }
        }
    }

    @Override
    public void onStart() {
        TraceUtil.begin("PstnContactSelectFragment onStart");
        super.onStart();
        // Runs on every start; the results arrive through onContactsLoaded.
        ContactCache.startLoad(this, null);
        TraceUtil.end("PstnContactSelectFragment onStart");
    }

    @Override
    public void onBackStackResume() {
        super.onBackStackResume();
        // Redraws the rows when the fragment returns from the back stack.
        this.adapter2.notifyDataSetChanged();
    }

    /**
     * Steps run in order: strip non-dial characters, reject a blank result, reject the user's own
     * number, reuse or create the item, reject duplicates, apply the permission limit, then
     * select. Each rejection shows its own toast and stops.
     */
    public final void selectPstnNumber(String number) {
        ContactItem contactItem;
        PstnContactAdapter pstnContactAdapter = this.adapter2;
        if (pstnContactAdapter != null) {
            String number2 = PhoneNumbers.stripNonDialChars(number);
            if (!StringUtils.isBlankString(number2)) {
                // Uses contains rather than equals, so a stripped number that has the user's
                // mobile anywhere inside it, such as a prefixed form, is refused too.
                if (number2.contains(AccountProvider.getInstance().getLoginUser().getInfo().mobile)) {
                    ToastUtil.showToastById(StringRes13.pstn_cannot_add_self, 0);
                    return;
                }
                ContactItem item = pstnContactAdapter.findItemByNumber(number2);
                if (item == null) {
                    // Numbers not found in the adapter become a new type-9 item holding the
                    // stripped number.
                    contactItem = new ContactItem(9, number2, false);
                } else {
                    contactItem = item;
                }
                if (this.adapter2.isAlreadyInList(contactItem)) {
                    ToastUtil.showToastById(StringRes13.pstn_number_already_added, 0);
                    return;
                }
                boolean isSelected = this.adapter2.isSelected(contactItem);
                if (isSelected) {
                    ToastUtil.showToastById(StringRes13.pstn_number_already_selected, 0);
                    return;
                }
                if (PopupPstnManager.getInstance().toastPstnPermLimitForMulti(getActivity())) {
                    return;
                }
                // isSelected is false at this point, so this always selects the item and reports
                // true to callback2.
                this.adapter2.setItemSelected(contactItem, !isSelected);
                if (this.callback2 != null) {
                    this.callback2.onItemChecked(this, contactItem, !isSelected);
                }
            }
        }
    }

    public final void showAddNumberDialog() {
        // The count is reported before the limit check, so it is counted even when the limit then
        // blocks the dialog.
        StatisticsUtil.k(StatisticsUtil.EmCountReportItem.PSTN_MULTI_ADDNUM_CONTACTLIST, 1);
        if (this.adapter2 != null && this.adapter2.isSelectLimitReached(this.params.maxSelectCount)) {
            ToastUtil.showToast(getTitleForMode(4), 3);
            return;
        }
        DialogUtil.showInputDialog(getActivity(), WwUtil.t1(StringRes13.pstn_add_number_title), null, WwUtil.t1(StringRes13.common_confirm), WwUtil.t1(StringRes13.common_cancel), WwUtil.t1(StringRes13.pstn_add_number_hint), null, 2, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (DialogUtil.currentDialog.get() != null) {
                    // Confirm stays enabled only while the adapter judges the input non-blank. The
                    // watcher reaches the dialog through DialogUtil.currentDialog and does nothing
                    // when that is null.
                    DialogUtil.currentDialog.get().setPositiveEnabled(!PstnContactAdapter.isBlankInput(s.toString()));
                }
            }
        }, new CustomInputDialog.OnInputFinishListener() {
            @Override
            public boolean onInputFinish(boolean cancel, String value) {
                // Cancelled or empty input selects nothing. The listener returns true in every
                // case.
                if (!cancel && !StringUtil.isEmpty(value)) {
                    StatisticsUtil.k(StatisticsUtil.EmCountReportItem.PSTN_MULTI_ADDNUM_DEFINE, 1);
                    PstnContactSelectFragment.this.selectPstnNumber(value);
                }
                return true;
            }
        });
    }

    public final void openDialPad() {
        // Request code 2009 routes the chosen number back to onActivityResult.
        PopupPstnManager.getInstance().startDialPadActivity(getActivity(), 2009, StringRes13.pstn_dial_pad_title);
    }

    public void onAddNumberClick() {
        if (isAllSelected()) {
            showAddNumberDialog();
        } else {
            openDialPad();
        }
    }

    @Override
    public boolean onItemLongClick(ContactItem cItem, int section, long userToken) {
        // A long press shares the tap logic; the return value is true only when a call flow was
        // started.
        return handlePstnCallClick(cItem);
    }

    public final boolean handlePstnCallClick(ContactItem cItem) {
        Logger.debug("PstnContactSelectFragment", "handleOnPstnCallClick: ", cItem);
        if (cItem == null) {
            return false;
        }
        // In all-selected mode this never starts a call and always returns false. Only a type-4
        // item with id -200014 triggers the add-number action.
        if (isAllSelected()) {
            if (cItem.mType == 4 && cItem.getItemId() == -200014) {
                onAddNumberClick();
            }
            return false;
        }
        // Type 5 is a phone contact, type 1 a member
        if (5 == cItem.mType) {
            String avatar = "";
            long cid = 0;
            String alias = null;
            // Source 1 supplies avatar, user id and alias directly. Other sources look up the
            // avatar by user id and keep cid 0 and alias null, so openPstnCallActivity2 chooses
            // call type 1.
            if (1 == cItem.mPhoneContactBaseInfo.getSource()) {
                avatar = cItem.mPhoneContactBaseInfo.getHeadUrl();
                cid = cItem.mPhoneContactBaseInfo.getUserId();
                alias = cItem.mPhoneContactBaseInfo.getPhoneAlias();
            } else {
                avatar = MobileContact.getHeadUrlById(cItem.mPhoneContactBaseInfo.getUserId());
            }
            openPstnCallActivity2(cItem.mPhoneContactBaseInfo.getDisplayName(), avatar, cItem.mPhoneContactBaseInfo.getPhone(), alias, cid, 0);
            return true;
        } else if (1 != cItem.mType) {
            return false;
        } else {
            WeworkMember user = ConversationManager2.getInstance().getTemp(cItem.getUser());
            ResultCallback13<Boolean> callback = new ResultCallback13<Boolean>() {
                @Override
                public void call(Boolean result) {
                    // The fragment closes only when the hidden-number call reports true.
                    if (result) {
                        PstnContactSelectFragment.this.finish();
                    }
                }
            };
            // Three branches: an item in another corp that is pinned or admin and not
            // getCurrentVid uses the hidden-number external path. A non-admin, or the
            // getCurrentVid item, is dialled directly. An admin in the current corp whose id
            // differs from getCurrentVid falls to the last branch.
            if ((FeatureSwitch.getCurrentCorpId() != user.getCorpId()) && (user.isPinned() || user.isAdmin()) && cItem.getItemId() != FeatureSwitch.getCurrentVid()) {
                VoipManager.getInstance().pstnToVoipCallHideNumberForExtUser(getActivity(), user.getUid(), callback);
                return true;
            } else if (!user.isAdmin() || cItem.getItemId() == FeatureSwitch.getCurrentVid()) {
                String name = cItem.getFormattedName(true);
                String avatarUrl = cItem.getStringId();
                String phoneNumber = cItem.getPhoneNumber();
                String alias2 = cItem.getAlias();
                long uId = cItem.getItemId();
                // The user's info attr is passed as the eid argument.
                long phoneCid = cItem.getUser().getInfo().attr;
                openPstnCallActivity2(name, avatarUrl, phoneNumber, alias2, uId, phoneCid);
                return true;
            } else {
                VoipManager.getInstance().pstnToVoipCallHideNumberForUser(getActivity(), user.getUid(), callback);
                return true;
            }
        }
    }

    public final void openPstnCallActivity2(String name, String avatar, String number, String phoneAlias, long cid, long eid) {
        Logger.info("PstnContactSelectFragment", "openPstnCallActivity: ", name, number, cid);
        StatisticsUtil.k(StatisticsUtil.EmCountReportItem.PSTN_SINGLE_OUT_CONTACTLIST, 1);
        // Call type is 1 when cid is 0 and 2 otherwise; a dial-pad number (cid 0) gives 1, and a
        // member with a nonzero item id gives 2.
        PopupPstnManager.getInstance().openPstnCallActivity(getActivity(), name, avatar, number, phoneAlias, cid, eid, 0 == cid ? 1 : 2, this.sceneType);
    }

    public final void setContactList(List<MobileContact> contactList) {
        PstnContactAdapter pstnContactAdapter = this.adapter2;
        if (pstnContactAdapter == null) {
            return;
        }
        // After the contacts are replaced, the adapter's extra mails are pushed to the base class
        // before the view is refreshed.
        pstnContactAdapter.setContacts(contactList, true);
        setExtraMails(this.adapter2.getExtraMails());
        refreshView();
    }

    public void updateCallLogAndHotContacts(List<CallLogItem> callLogList, List<CallLogItem> hotList) {
        if (this.adapter2 != null) {
            TraceUtil.begin("PstnContactSelectFragment updatePstnCalllog");
            // A null list leaves that part of the adapter unchanged, which is how all-selected
            // mode keeps its call log.
            if (callLogList != null) {
                this.adapter2.setCallLogList(callLogList);
            }
            TraceUtil.end("PstnContactSelectFragment updatePstnCalllog");
            TraceUtil.begin("PstnContactSelectFragment updatePstnHotContacts");
            if (hotList != null) {
                // Hot contacts merge the call-log hot list with the contact cache's own hot list.
                this.adapter2.setHotContacts(hotList, ContactCache.getInstance().getHotList(), true);
            }
            TraceUtil.end("PstnContactSelectFragment updatePstnHotContacts");
        }
    }
}
