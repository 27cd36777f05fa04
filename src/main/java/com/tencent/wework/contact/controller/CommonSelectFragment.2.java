package com.tencent.wework.contact.controller;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CollectionFileListLoadMoreView;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.SuperListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IConversation;
import com.tencent.weworklocal.foundation.callback.IFetchSessionListCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.ProfileSettings;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConversationItem2;
import unnamed.SelectRules;
import unnamed.ContactDataUtil;
import unnamed.WeworkMember;
import unnamed.SelectionListener;
import unnamed.SearchCallbacks;
import unnamed.UserManagerProvider;
import unnamed.ViewUtil;
import unnamed.CommonSelectAdapter;
import unnamed.ItemIdHelper;
import unnamed.ChooseCallback;
import unnamed.FeatureSwitch;
import unnamed.ConversationComparator;
import unnamed.EnterpriseMgrProvider;
import unnamed.MessageManager;
import unnamed.DrawableRes14;
import unnamed.ContactApi;
import unnamed.SaasLoginManager;
import unnamed.ContactDataHandler;
import unnamed.Logger7;
import unnamed.SaasLoginCallback;
import unnamed.ArrayUtil3;
import unnamed.ConversationManager2;
import unnamed.StringRes13;
import unnamed.ContactListCallback;
import unnamed.UserMapCallback;

@SuppressLint({"ValidFragment"})
public class CommonSelectFragment extends SuperFragment implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener, ChooseCallback<ContactItem>, TopBarView.OnTopBarDoubleClickListener, SelectionListener, SearchCallbacks.Listener, View.OnClickListener, CommonSelectAdapter.ChangeListener {
    public String keyword;
    public int listMode;
    public long extraValue;
    public ContactDataHandler dataLoader;
    public ContactDataHandler alternateLoader;
    public boolean selectAll = false;
    public SuperListView listView = null;
    public CommonSelectAdapter adapter = null;
    public Department currentDepartment = null;
    public String conversationKey = null;
    public int selectMode = 0;
    public CommonSelectFragment_CommonSelectParams params = null;
    public int pageIndex = 0;
    public List<ContactItem> cachedItems = null;
    public DataSearchHelper searchHelper = null;
    public EmptyView emptyView = null;
    public List<ContactItem> excludedItems = null;
    public long[] mExcludedIds = null;
    public long[] deptIds = null;
    public String[] mailAddresses = null;
    public TextView confirmButton = null;
    public String[] extraMails = null;
    public CollectionFileListLoadMoreView loadMoreView = null;
    public SuperActivity activity = null;
    public boolean isLargeDept = false;
    public boolean hasLoaded = false;
    public int currentType = 0;
    public long conversationId = 0L;
    public boolean isLoading = false;
    public List<ContactItem> displayItems = new ArrayList<>();
    public UnitGroupService unitGroupService = new UnitGroupService();
    public boolean enableUnitGroup = false;
    public SelectCallback mCallback = null;
    public boolean hasPendingSelect = false;
    public List<ContactItem> allItems = new ArrayList<>();
    public List<ContactItem> favoriteItems = new ArrayList<>();
    public boolean hasFiltered = false;
    public List<ContactItem> deptUsers = new ArrayList<>();

    public static class SelectOptions implements Cloneable {
        /**
         * Evaluated per instance when the object is constructed.
         */
        public boolean allowForward = !WwUtil.features.isLargeArchEnabled();

        @Override
        public SelectOptions clone() {
            // Clone is shallow; if cloning fails, a fresh instance with default values is
            // returned.
            try {
                return (SelectOptions) super.clone();
            } catch (CloneNotSupportedException e) {
                Logger7.log(4, "CommonSelectFragment", "clone", e);
                // Falls back to a fresh instance with the default flag.
                return new SelectOptions();
            }
        }
    }

    public interface ItemSelectListener {
        void onItemChecked(CommonSelectFragment commonSelectFragment, ContactItem contactItem, boolean z);

        void onListChanged(List<ContactItem> list, boolean z);
    }

    public interface SelectCallback {
        void onItemsSelected(boolean z, ContactItem[] contactItemArr);

        void onParamsChanged(CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams);
    }

    public final boolean isFilterGroupManagerItemValid(ContactItem contactItem) {
        User user = contactItem.getUser();
        // Items without a user are always rejected.
        if (user == null) {
            Logger7.warn("CommonSelectFragment", "isFilterGroupManagerItemValid user is null, filter it");
            return false;
        }
        CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
        boolean z = true;
        // Scene 120 rejects group sub-admins and accepts everyone else.
        if (commonSelectFragment_CommonSelectParams.scene == 120) {
            if (MessageManager.get().isGroupSubAdmin(user.getRemoteId())) {
                return false;
            }
        } else if (commonSelectFragment_CommonSelectParams.scene == 116) {
            ConversationItem2 conversationItem = ConversationManager2.get().getConversationItem(MessageManager.get().getConversationId());
            Set hashSet = new HashSet<>();
            for (WeworkMember member : conversationItem.getMembers()) {
                hashSet.add(member.getUserId());
            }
            hashSet.add(conversationItem.getCreatorId());
            // Members and the creator are rejected only when the conversation is owner-managed.
            if (conversationItem.isOwnerManaged() && hashSet.contains(user.getRemoteId())) {
                z = false;
            }
            // The current user, matched by remote id or SaaS vid, is rejected in this scene
            // whatever the ownership check decided.
            if (user.getRemoteId() == FeatureSwitch.getCurrentUserId() || user.getSaasVid() == FeatureSwitch.getCurrentSaasVid()) {
                return false;
            }
            return z;
        }
        // Scenes other than 120 and 116 accept every item that has a user.
        return true;
    }

    public void setFilteredMembers(List<ContactItem> list) {
        // A null list yields an empty, non-null cache, so filterBySearchList afterwards drops
        // every search result rather than passing them through.
        if (list == null) {
            this.cachedItems = new ArrayList<>();
            return;
        }
        if (isCurrentConversationGroup()) {
            List<IContactItem> conversationMemberList = ConversationManager2.get().getConversationMemberList();
            if (conversationMemberList == null) {
                this.cachedItems = list;
                return;
            }
            this.cachedItems = new ArrayList<>();
            for (ContactItem contactItem : list) {
                boolean z = ItemIdHelper.isSystemItem(contactItem.getItemId()) || ItemIdHelper.isVirtualItem(contactItem.getItemId());
                if (z || conversationMemberList.contains(contactItem)) {
                    this.cachedItems.add(contactItem);
                }
            }
            // When the group filter removes every item from a non-empty input, the unfiltered list
            // is kept, so the cache never ends up empty while results exist.
            if (this.cachedItems.size() == 0 && list.size() > 0) {
                this.cachedItems = list;
                return;
            }
            return;
        }
        this.cachedItems = list;
    }

    public final void selectAllItems(boolean selected) {
        // Ids of every adapter item are passed, whatever their type; a null or empty list changes
        // nothing.
        List<ContactItem> items = this.adapter.getItems();
        if (items != null && items.size() > 0) {
            long[] ids = new long[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ids[i] = items.get(i).getItemId();
            }
            selectUserIds(ids, selected);
        }
    }

    public final void resetLoadState() {
        this.selectAll = false;
        ViewUtil.hide(this.loadMoreView);
        // Clears select-all, hides the load-more view, and publishes a conversation-list update
        // event.
        WwUtil.getEventCenter().publish("event_topic_conversation_list_updata", 129, 0, 0, null);
    }

    public final boolean isRootBackStack() {
        boolean z = false;
        // Any exception from the fragment manager is treated as not being at the root; a count of
        // zero or one is the root.
        try {
            if (getFragmentManager().getBackStackEntryCount() <= 1) {
                z = true;
            }
        } catch (Exception unused) {
        }
        return z;
    }

    public final boolean isSpecialList() {
        int i = this.currentType;
        // Type 4 and type 100 count as special lists.
        return i == 4 || i == 100;
    }

    public final void loadFavoriteCollectUsers() {
        // Cleared before any branch, so the fallback to departments also starts from an empty
        // list.
        this.favoriteItems.clear();
        if (!WwUtil.features.isFavoriteCollectEnabled()) {
            loadFavoriteDepartments();
            return;
        }
        long[] favoriteCollectList = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getFavoriteCollectList();
        if (ArrayUtil3.isEmpty(favoriteCollectList)) {
            loadFavoriteDepartments();
            return;
        }
        UserManagerProvider.get().getUserByIdWithScene(favoriteCollectList, 12, 0L, new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] userArr) {
                try {
                    ArrayList arrayList = new ArrayList<>();
                    if (userArr != null) {
                        IConversation conversation = ConversationManager2.get();
                        CommonSelectFragment_CommonSelectParams selectParams = CommonSelectFragment.this.params;
                        long currentConversationId = selectParams.conversationId;
                        // A non-zero conversationId switches the lookup to otherConversationId.
                        ConversationItem2 conversationItem = conversation.getConversationItem(currentConversationId != 0L ? selectParams.otherConversationId : currentConversationId);
                        // A null conversation item counts as not cross-deploy.
                        boolean z = conversationItem != null && conversationItem.isCrossDeploy();
                        boolean z2 = (selectParams.flags & 2) == 0 && selectParams.showOutFriends && !z && (selectParams.allowExternalContacts || !selectParams.internalOnly);
                        for (User user : userArr) {
                            // Precedence makes this (z2 && isShowOutFriend()) || !isOutFriend(),
                            // so internal users are always kept and out-friends only when both the
                            // params and the enterprise allow them; with z2 false, three internal
                            // users and two out-friends yield three items.
                            if (z2 && EnterpriseMgrProvider.get().isShowOutFriend() || !user.isOutFriend()) {
                                arrayList.add(new ContactItem(1, user, false, true));
                            }
                        }
                    }
                    ContactManager.sortContacts(arrayList);
                    CommonSelectFragment.getPartialItems(CommonSelectFragment.this).addAll(arrayList);
                    CommonSelectFragment.onFavoriteUsersLoaded(CommonSelectFragment.this);
                } catch (Throwable th) {
                    Logger7.warn("CommonSelectFragment", "GetUserById: ", th);
                }
            }
        });
    }

    public final List<ContactItem> filterConversationItems(List<ContactItem> list) {
        // Null or empty input returns null, not an empty list, so callers must handle null.
        if (list == null || list.size() <= 0) {
            return null;
        }
        List<ContactItem> arrayList = new ArrayList<>();
        for (ContactItem contactItem : list) {
            if (contactItem.getConversation() != null && (contactItem.getConversation() instanceof ConversationItem2)) {
                ConversationItem2 conversationItem = (ConversationItem2) contactItem.getConversation();
                // Items without a ConversationItem2 are never filtered here; invalid
                // conversations, and cross-deploy ones when hidden, are skipped.
                if (conversationItem.isInvalid() || (conversationItem.isCrossDeploy() && this.params.hideCrossDeploy)) {
                    continue;
                }
                if (conversationItem.isExternal() && !this.params.allowExternalContacts && this.params.internalOnly) {
                    continue;
                }
                if (!isItemSelectable(contactItem, true)) {
                    continue;
                }
            }
            arrayList.add(contactItem);
        }
        return arrayList;
    }

    public final List<ContactItem> filterBySearchList(List<ContactItem> list) {
        // A null cache means no restriction; otherwise only items equal to a cached item survive,
        // in the order of the incoming list.
        if (this.cachedItems != null) {
            Set hashSet = new HashSet<>(this.cachedItems);
            List<ContactItem> arrayList = new ArrayList<>(list.size());
            for (ContactItem contactItem : list) {
                if (hashSet.contains(contactItem)) {
                    arrayList.add(contactItem);
                }
            }
            return arrayList;
        }
        return list;
    }

    public final boolean isSpecialDepartment(Department department) {
        // Only the one fixed remote id matches; a null department never does.
        return department != null && department.getRemoteId() == 9223372036854775706L;
    }

    public void loadDepartmentData(boolean isFirst) {
        // The first page starts from head id 0; later pages continue from the largest head id
        // already loaded.
        long maxHeadId = isFirst ? 0L : getMaxHeadId();
        long jCurrentTimeMillis = System.currentTimeMillis();
        Logger7.info("CommonSelectFragment", "loadDataNoneSerachModeSub", "isFirst", isFirst, "mCurrentDept", this.currentDepartment);
        if (isFirst) {
            this.isLoading = true;
            if (this.dataLoader == null) {
                // Built only once, so its timestamp stays the one taken on the first load that
                // created it.
                this.dataLoader = (code, department, list, ids) -> loadDataNoneSearchModeSub(jCurrentTimeMillis, code, department, list, ids);
            }
            // The first page is delivered through loadDataWithVid and later pages through
            // loadDataNoneSearchMode.
            ContactDataUtil.loadFirstPage(this.currentDepartment, (code, department, list, ids) -> loadDataWithVid(code, department, list, ids), maxHeadId, 3000, isFinalMode());
        } else {
            ContactDataUtil.loadNextPage(this.currentDepartment, (code, department, list, ids) -> loadDataNoneSearchMode(jCurrentTimeMillis, code, department, list, ids), maxHeadId, 3000);
        }
    }

    public void loadCurrentData() {
        // A mail-address list takes precedence over every list type unless loadMode is 1.
        if (this.mailAddresses != null && this.params.loadMode != 1) {
            loadUsersByMail();
            return;
        }
        if (!isCompactMode()) {
            int i = this.currentType;
            if (i != 7) {
                if (i == 100) {
                    loadFavoriteCollectUsers();
                    return;
                }
                if (i == 101) {
                    List collectionConvList = ConversationManager2.get().getCollectionConvList();
                    // With flag 2, hidden conversations are dropped, and so are items that do not
                    // carry a ConversationItem2.
                    if (hasFlag(this.params.flags, 2)) {
                        List arrayList = new ArrayList<>();
                        for (IContactItem iContactItem : (List<IContactItem>) collectionConvList) {
                            ConversationItem2 conversationItem = null;
                            if (iContactItem.getConversation() instanceof ConversationItem2) {
                                conversationItem = (ConversationItem2) iContactItem.getConversation();
                            }
                            if (conversationItem != null && !conversationItem.isHidden()) {
                                arrayList.add(iContactItem);
                            }
                        }
                        collectionConvList = arrayList;
                    }
                    ConversationComparator comparator = new ConversationComparator();
                    // The comparator is given the list size before sorting.
                    comparator.setCount(collectionConvList.size());
                    Collections.sort(collectionConvList, comparator);
                    setDataList(ContactItem.fromList(collectionConvList));
                    return;
                }
                if (i == 21) {
                    SelectRules.loadConversations(this.params, new ContactListCallback() {
                        @Override
                        public void onResult(int code, List<IContactItem> list, List<String> list2) {
                            List arrayList = new ArrayList<>();
                            for (IContactItem iContactItem : list) {
                                // Only group or external conversations are kept.
                                if (!iContactItem.isGroupConversation() && !iContactItem.isExternalItem()) {
                                    continue;
                                }
                                ConversationItem2 conversationItem = null;
                                if (iContactItem.getConversation() instanceof ConversationItem2) {
                                    conversationItem = (ConversationItem2) iContactItem.getConversation();
                                }
                                // Bit value 4 in flags drops external conversations; the
                                // conversation with remote id 11002 is dropped unless system
                                // conversations are allowed.
                                if ((CommonSelectFragment.this.params.flags >> 2 & 1) == 1 && conversationItem != null && conversationItem.isExternal()
                                        || !CommonSelectFragment.this.params.allowSystemConversation && conversationItem != null
                                        && conversationItem.getRemoteId() == 11002L) {
                                    continue;
                                }
                                arrayList.add(ContactItem.from(iContactItem));
                            }
                            CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, arrayList);
                            CommonSelectFragment.this.updateIndexTitles();
                            CommonSelectFragment.this.adapter.notifyDataSetChanged();
                            CommonSelectFragment.this.refreshView();
                        }
                    });
                    return;
                }
                if (i == -3) {
                    CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
                    // The id from setConversationId is used only when the params ask for it; the
                    // two booleans passed below are each other's opposites.
                    long j = commonSelectFragment_CommonSelectParams.useFragmentConversationId ? this.conversationId : commonSelectFragment_CommonSelectParams.conversationId;
                    // Member users are prepared before the member list is requested.
                    ConversationManager2.get().prepareAllUsersOnce(new ConversationID(j));
                    boolean useFragmentId = this.params.useFragmentConversationId;
                    SelectRules.loadConversationMembers(j, !useFragmentId, useFragmentId, true, new ContactListCallback() {
                        @Override
                        public void onResult(int i2, List<IContactItem> list, List<String> list2) {
                            // Every member item must carry a non-null user, since its remote id
                            // fills this array.
                            long[] jArr = new long[list.size()];
                            Iterator<IContactItem> it2 = list.iterator();
                            int i3 = 0;
                            while (it2.hasNext()) {
                                jArr[i3] = it2.next().getUser().getRemoteId();
                                i3++;
                            }
                            ContactApi.getUsersById(jArr, new UserMapCallback() {
                                @Override
                                public void onResult(int i4, Map<Long, User> map) {
                                    // With a null map or a missing user, the item keeps its
                                    // original user and is still shown.
                                    if (map != null) {
                                        for (IContactItem iContactItem : list) {
                                            User user = map.get(iContactItem.getUser().getRemoteId());
                                            if (user != null) {
                                                iContactItem.setUser(user);
                                            }
                                        }
                                    }
                                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, ContactItem.fromList(list));
                                    CommonSelectFragment.this.updateIndexTitles();
                                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                                    CommonSelectFragment.this.refreshView();
                                }
                            });
                        }
                    });
                    return;
                }
                if (i == 999) {
                    setDataList(ContactItem.fromList(ConversationManager2.get().getExternalConversationList()));
                    return;
                }
                if (i == 997) {
                    setDataList(ContactItem.fromList(ConversationManager2.get().getCrossConversationList()));
                    return;
                }
                if (i == 998) {
                    setDataList(ContactItem.fromList(ConversationManager2.get().getExternalGroupConversationList()));
                    return;
                }
                // Created once and reused; it compares against currentDepartment as read when the
                // result arrives.
                if (this.alternateLoader == null) {
                    this.alternateLoader = new ContactDataHandler() {
                        @Override
                        public void onResult(int i, Department department, List<IContactItem> list, long[] jArr) {
                            // Identity check: a result for a department that is no longer current
                            // is dropped, even if a later load for it is still pending.
                            if (department == CommonSelectFragment.this.currentDepartment) {
                                if (department != null) {
                                    department.forceRefreshInfo();
                                }
                                CommonSelectFragment fragment = CommonSelectFragment.this;
                                boolean zEnteredDepartment = false;
                                IContactItem iContactItem;
                                // A single sub-department at the root is opened directly
                                if (fragment.params.autoEnterSingleDepartment && fragment.currentDepartment == null && list != null && list.size() == 1
                                        && (iContactItem = list.get(0)).getDepartment() != null) {
                                    // The flag stops the root list from being shown, because
                                    // updateData reloads for the entered department.
                                    zEnteredDepartment = true;
                                    CommonSelectFragment.this.setDepartment(iContactItem.getDepartment());
                                    CommonSelectFragment.this.updateData();
                                }
                                if (!zEnteredDepartment) {
                                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, ContactItem.fromList(list));
                                    CommonSelectFragment.this.updateIndexTitles();
                                    CommonSelectFragment.this.adapter.setDisplayCount(CommonSelectFragment.getDisplayCount(CommonSelectFragment.this));
                                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                                    CommonSelectFragment.this.refreshView();
                                }
                            }
                        }
                    };
                }
                ContactDataUtil.loadDepartment(this.currentDepartment, this.alternateLoader);
                return;
            }
        }
        loadMatchedContacts();
        // Removing before adding keeps repeated loads from registering the same observer twice.
        if (FeatureSwitch.isContactObserverEnabled()) {
            ContactService.getService().removeContactServiceObserver(this.contactObserver);
            ContactService.getService().addContactServiceObserver(this.contactObserver);
        }
    }

    public final void loadUsersByMail() {
        String[] strArr = this.mailAddresses;
        if (strArr == null || strArr.length <= 0) {
            return;
        }
        showProgress("");
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetDepartmentService().GetUserByMailAddress(this.mailAddresses, new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] userArr) {
                if (userArr != null && userArr.length > 0) {
                    List<ContactItem> arrayList = new ArrayList<>();
                    for (User user : userArr) {
                        arrayList.add(new ContactItem(1, user, false));
                    }
                    CommonSelectFragment.accessFilterAndUpdateAdapter(CommonSelectFragment.this, arrayList);
                    CommonSelectFragment.this.updateIndexTitles();
                    // The same list is reused: it is emptied and refilled from the adapter, so it
                    // holds only the items that survived filtering.
                    arrayList.clear();
                    arrayList.addAll(CommonSelectFragment.this.adapter.getItems());
                    if (arrayList.size() > 0) {
                        // The header is inserted at index 0 after the count is taken, so five
                        // users give a header reading five and a list of six items.
                        arrayList.add(0, new ContactItem(200003, 2, WwUtil.formatString(StringRes13.selectedCountFormat, Integer.valueOf(arrayList.size()))));
                        CommonSelectFragment.setAllItems(CommonSelectFragment.this, arrayList);
                        CommonSelectFragment.this.adapter.setData(arrayList, false);
                    }
                    CommonSelectFragment.this.adapter.notifyDataSetChanged();
                    CommonSelectFragment.this.refreshView();
                    CommonSelectFragment.this.dismissProgress();
                    return;
                }
                // Reached for a null or empty result; the adapter keeps its previous data and only
                // the empty view is shown.
                CommonSelectFragment.this.emptyView.setDescText(WwUtil.getString(StringRes13.noUserFound));
                CommonSelectFragment.this.emptyView.setEmptyImage(WwUtil.getDrawable(DrawableRes14.emptyIcon));
                CommonSelectFragment.this.emptyView.setVisibility(0);
                CommonSelectFragment.this.dismissProgress();
            }
        });
    }

    public void setPresetItems(List<ContactItem> list, long[] jArr, long[] jArr2) {
        this.mExcludedIds = jArr;
        this.excludedItems = list;
        this.deptIds = jArr2;
    }

    public void setSearchKeyword(String str) {
        this.keyword = str;
    }

    public void setSelectCallback(SelectCallback selectCallback) {
        this.mCallback = selectCallback;
    }

    public void setConversationId(long j) {
        this.conversationId = j;
    }

    public void setSelectType(int i) {
        this.selectMode = i;
    }

    public void setMultiSelect(boolean z) {
        this.hasPendingSelect = z;
    }

    public void setExtraMails(String[] strArr) {
        this.extraMails = strArr;
    }

    public void setListMode(int i) {
        this.listMode = i;
    }

    public final boolean isMessageSendInvalid(ContactItem contactItem) {
        if (contactItem == null) {
            return true;
        }
        if (contactItem.mType == 3) {
            long itemId = contactItem.getItemId();
            // Only type 3 items are checked against the message manager; a null item counts as
            // invalid.
            return !MessageManager.get().checkMessageSendValidity(getActivity(), itemId);
        }
        return false;
    }

    public List<ContactItem> filterContactItems(List<ContactItem> list) {
        List<ContactItem> arrayList = new ArrayList<>(20);
        if (list == null) {
            return arrayList;
        }
        if (this.params.hideCrossDeploy) {
            List<ContactItem> arrayList2 = new ArrayList<>(list.size());
            for (ContactItem contactItem : list) {
                if (!contactItem.isCrossDeployItem()) {
                    arrayList2.add(contactItem);
                }
            }
            // When hiding cross-deploy items leaves nothing, the empty list returns at once and
            // the later filters are skipped.
            if (arrayList2.isEmpty()) {
                return arrayList2;
            }
            list = arrayList2;
        }
        // The group-manager scenes take precedence over filterType.
        if (isGroupManagerFilterType()) {
            for (ContactItem contactItem2 : list) {
                if (isFilterGroupManagerItemValid(contactItem2)) {
                    arrayList.add(contactItem2);
                }
            }
            return arrayList;
        }
        int i = this.params.filterType;
        if (i == 0) {
            // Filter type 0 returns the input list itself (or the cross-deploy-filtered copy), not
            // a new list.
            return list;
        }
        Logger7.debug("CommonSelectFragment", "filterContactItems, filterType:", i);
        for (ContactItem contactItem3 : list) {
            if (isItemSelectable(contactItem3, true)) {
                arrayList.add(contactItem3);
            }
        }
        return arrayList;
    }

    public final void filterAndUpdateAdapter(List<ContactItem> list) {
        Log.i("CommonSelectFragment", "filterAndUpdateAdapter, forceHideGroupConversationFolder: " + this.params.forceHideGroupConversationFolder);
        if (this.params.forceHideGroupConversationFolder) {
            List<ContactItem> arrayList = new ArrayList<>();
            for (ContactItem contactItem : list) {
                // The item with id -200037 is removed whenever the folder is forced hidden.
                if (contactItem.getItemId() != -200037L) {
                    arrayList.add(contactItem);
                }
            }
            list = arrayList;
        }
        if (WwUtil.features.isKeepDisplayedItemsEnabled()) {
            List<ContactItem> items = this.displayItems;
            // Displayed items are moved to the end of the list
            if (items != null && !items.isEmpty()) {
                // Mutates the incoming list, so it must be modifiable; removeAll relies on
                // ContactItem equality, and displayed items always end up last.
                list.removeAll(this.displayItems);
                list.addAll(this.displayItems);
            }
        }
        // allItems holds the filtered list that the adapter shows.
        List filtered = this.allItems = filterContactItems(list);
        if (this.enableUnitGroup) {
            // Unit-group mode is recomputed from each new data set.
            boolean containsUnitGroup = this.unitGroupService.containsUnitGroup(filtered);
            this.adapter.setUnitGroupMode(containsUnitGroup);
        }
        if (WwUtil.features.isLargeArchEnabled()) {
            updateLargeArchAllowSelectAll((bool, bool2) -> onSelectAllChanged(bool, bool2));
        }
        this.adapter.setData(this.allItems, false);
        // Once the check returns true it is not run again for later data.
        if (!this.hasFiltered) {
            this.hasFiltered = checkDepartmentSelectedState();
        }
    }

    public final boolean isGroupManagerFilterType() {
        int i = this.params.scene;
        return i == 120 || i == 118 || i == 116;
    }

    public boolean isSelectable() {
        // In scene 104 only page 0 allows selection.
        return 104 != this.params.scene || this.pageIndex == 0;
    }

    public boolean isCurrentConversationGroup() {
        ConversationItem2 conversationItem;
        CommonSelectFragment_CommonSelectParams commonSelectFragment_CommonSelectParams = this.params;
        if (commonSelectFragment_CommonSelectParams != null) {
            conversationItem = ConversationManager2.get().getConversationItem(commonSelectFragment_CommonSelectParams.conversationId);
        } else {
            conversationItem = null;
        }
        // Null params or an unknown conversation both count as not a group.
        if (conversationItem == null) {
            return false;
        }
        // In scene 103 a group conversation counts only when the feature is enabled.
        if (conversationItem.isGroup() && this.params.scene == 103) {
            return WwUtil.features.isGroupMemberSelectEnabled();
        }
        return conversationItem.isGroup();
    }

    public final void loadMoreConversations() {
        // Special mode fetches SaaS conversations; both paths finish in the same callback.
        if (isSpecialMode()) {
            ConversationManager2.get().getMoreSaasConversaiton(new IFetchSessionListCallback() {
                @Override
                public void onResult() {
                    CommonSelectFragment.onMoreConversationsLoaded(CommonSelectFragment.this);
                }
            });
        } else {
            ConversationManager2.get().getMoreConversaiton(-1, new IFetchSessionListCallback() {
                @Override
                public void onResult() {
                    CommonSelectFragment.onMoreConversationsLoaded(CommonSelectFragment.this);
                }
            });
        }
    }

    public final void openCollectionSelect() {
        // The opened list gets a clone of the params, not this fragment's object.
        openDepartmentWithParams(null, 101, this.params.clone());
    }

    public final void checkSaasAndOpen() {
        // The login check runs only when all four conditions hold and SaaS is not yet really
        // logged in; otherwise the collection list opens at once.
        if (WwUtil.features.isSaasEnabled() && EnterpriseMgrProvider.get().isCloudServiceOpenOutContact() && ProfileSettings.getService().hasSaasCollectConversation() && !SaasLoginManager.get().isSaasRealLogin()) {
            SaasLoginManager.get().checkSaasLoginWithSence(this.activity, 1001, new SaasLoginCallback() {
                @Override
                public void onLoginResult(int i, int i2, String str, LoginSaasParm loginSaasParm) {
                    // A non-zero result leaves the collection list unopened.
                    if (i != 0) {
                        return;
                    }
                    CommonSelectFragment.onSaasLoginSucceeded(CommonSelectFragment.this);
                }
            });
        } else {
            openCollectionSelect();
        }
    }

    public final List<ContactItem> filterCrossDeployDepartments(List<ContactItem> list) {
        List<ContactItem> arrayList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ContactItem contactItem : list) {
                // Null entries pass through unchanged; only department items flagged as
                // cross-deploy nodes are removed, and only when hideCrossDeploy is set.
                if (contactItem != null && contactItem.mType == 2 && this.params.hideCrossDeploy) {
                    Department department = contactItem.mDepartment;
                    if (department != null && department.isCrossDeployNode()) {
                        continue;
                    }
                }
                arrayList.add(contactItem);
            }
        }
        return arrayList;
    }

    public final boolean isLoadingOrRefreshing() {
        // True while a load runs or once hasLoaded is set.
        return this.isLoading || this.hasLoaded;
    }
}
