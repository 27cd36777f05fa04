/*
 * Supplies a contact picker limited to a fixed range of users, departments and tags, and narrows
 * browsing and search results to that range. The constructors deduplicate the range. When the top
 * page loads with no current item, fetchDefaultRange hands the range to loadByVidsDepartsTags,
 * which turns tags into user ids and loads the users. RangeLoader and its callbacks then load the
 * departments and child department ids, and deliverRangeData sends departments and then users to
 * the listener. While loading, selectedIds gathers every user and department id in the range, and
 * filterUsers, filterDepartments outside the local version, and the search paths test items
 * against it, so they depend on a load having filled it first.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.choosecontact.api.ICommonChooseItemData;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import com.tencent.wework.contact.choose.ContactItemChooseDataProvider2;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.Callback3;
import com.tencent.weworklocal.foundation.callback.CommonResultCallBack;
import com.tencent.weworklocal.foundation.callback.ICommonLongArrayCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.DepartmentServiceUtil;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class SpecifiedRangeChooseDataProvider extends ContactItemChooseDataProvider2 {
    /**
     * Department part of the range, already deduplicated; fetchDefaultRange passes it on
     * unchanged.
     */
    public WwDepartment.DepartmentKey[] departmentKeys;
    /**
     * Tag ids of the range; when there are any, loadByVidsDepartsTags turns them into user ids
     * through the attendance service before users are loaded.
     */
    public long[] tagIds;
    /**
     * User ids of the range, deduplicated by the constructors; with tags present they are merged
     * with the tag members before loading.
     */
    public long[] vids;
    /**
     * Upper bound checked by isSelectionOverLimit; both constructors overwrite the 200 initial
     * value with their argument.
     */
    public int maxSelectCount = 200;
    /**
     * User ids, department ids and child department ids found while loading, all in one set.
     * Filters and the local search read it, so before a load has run they see an empty range.
     */
    public Set<Long> selectedIds = new HashSet();

    /**
     * Gives the range that the top page starts from; fetchDefaultRange calls it with the stored
     * arrays, and any override of fetchDefaultRange must call it for the page to load.
     */
    public interface RangeResultCallback {
        void onRangeResult(long[] vids, long[] tagIds, WwDepartment.DepartmentKey[] departmentKeys);
    }

    /**
     * Department ids are deduplicated first and then wrapped into keys that carry only partyId;
     * null arrays become empty arrays, so the fields are never null.
     */
    public SpecifiedRangeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int maxSelectCount, long[] vids, long[] departmentIds, long[] tagIds) {
        super(activity, params);
        this.maxSelectCount = maxSelectCount;
        this.vids = distinctIds(vids);
        this.departmentKeys = toDepartmentKeys(distinctIds(departmentIds));
        this.tagIds = distinctIds(tagIds);
    }

    /**
     * Keys are deduplicated through a HashSet, so whether two keys count as equal depends on the
     * key type's equals and hashCode.
     */
    public SpecifiedRangeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int maxSelectCount, long[] vids, WwDepartment.DepartmentKey[] departmentKeys, long[] tagIds) {
        super(activity, params);
        this.maxSelectCount = maxSelectCount;
        this.vids = distinctIds(vids);
        this.departmentKeys = distinctDepartmentKeys(departmentKeys);
        this.tagIds = distinctIds(tagIds);
    }

    /**
     * Answers at once on the calling thread with the current fields; a null callback is ignored
     * and nothing loads.
     */
    public void fetchDefaultRange(RangeResultCallback rangeResultCallback) {
        if (rangeResultCallback != null) {
            rangeResultCallback.onRangeResult(this.vids, this.tagIds, this.departmentKeys);
        }
    }

    /**
     * Returning false means no contact is rejected by this check in this picker, whatever the
     * superclass would decide.
     */
    @Override
    public boolean isInvalidSelfCorpUser(IContactItem contactItem) {
        return false;
    }

    /**
     * Removes duplicates through a HashSet, so the input order is not kept. Example: {5, 3, 5}
     * gives a two-element array holding 5 and 3 in HashSet order. Null gives an empty array, never
     * null.
     */
    public static long[] distinctIds(long[] ids) {
        if (ids == null) {
            return new long[0];
        }
        Set<Long> set = new HashSet<>();
        for (long id : ids) {
            set.add(id);
        }
        long[] result = new long[set.size()];
        int i = 0;
        for (Long id : set) {
            result[i] = id;
            i++;
        }
        return result;
    }

    /**
     * Works like distinctIds but on keys; null gives an empty array and the output order follows
     * the HashSet, not the input.
     */
    public static WwDepartment.DepartmentKey[] distinctDepartmentKeys(WwDepartment.DepartmentKey[] keys) {
        if (keys == null) {
            return new WwDepartment.DepartmentKey[0];
        }
        Set<WwDepartment.DepartmentKey> set = new HashSet<>();
        for (WwDepartment.DepartmentKey key : keys) {
            set.add(key);
        }
        WwDepartment.DepartmentKey[] result = new WwDepartment.DepartmentKey[set.size()];
        int i = 0;
        for (WwDepartment.DepartmentKey key : set) {
            result[i] = key;
            i++;
        }
        return result;
    }

    /**
     * Builds one new key per id, in input order, with only partyId set; duplicates are not removed
     * here, which is why the first constructor calls distinctIds before this.
     */
    public static WwDepartment.DepartmentKey[] toDepartmentKeys(long[] ids) {
        if (ids == null) {
            return new WwDepartment.DepartmentKey[0];
        }
        WwDepartment.DepartmentKey[] keys = new WwDepartment.DepartmentKey[ids.length];
        for (int i = 0; i < ids.length; i++) {
            keys[i] = new WwDepartment.DepartmentKey();
            keys[i].partyId = ids[i];
        }
        return keys;
    }

    @Override
    public void onItemRemoved(ICommonChooseItemData commonChooseItemData) {
        // Looks for the first custom item with the same id and data type; if one exists it leaves
        // customItems and its id leaves excludedUserIds, the two sources that RangeLoader uses to
        // preselect items.
        ICommonChooseItemData found = null;
        List<ContactChooseItemData> list = this.mParams.customItems;
        if (list != null) {
            for (ContactChooseItemData customItem : list) {
                // Comparing the data type as well keeps a user item and a department item with
                // equal numeric ids apart.
                if (customItem.getId() == commonChooseItemData.getId() && customItem.getDataType() == commonChooseItemData.getDataType()) {
                    found = customItem;
                    break;
                }
            }
        }
        if (found != null) {
            List<ContactChooseItemData> list2 = this.mParams.customItems;
            if (list2 != null) {
                list2.remove(found);
            }
            Set<Long> set = this.mParams.excludedUserIds;
            if (set != null) {
                set.remove(Long.valueOf(found.getId()));
            }
        }
    }

    @Override
    public void searchContacts(String searchKey) {
        int viewMode = this.mParams.viewMode;
        // A viewMode of zero or below is replaced by 103 for this search; positive values pass
        // through unchanged.
        this.mSearchHelper.searchWithParams(searchKey, viewMode <= 0 ? 103 : viewMode, buildSearchParams());
    }

    @Override
    public void doSearch(ContactChooseItemData contactChooseItemData, String str, List<ContactChooseItemData> list, List<ContactChooseItemData> list2, ChooseDataCallback<ContactChooseItemData> listener) {
        // The key is stored even when blank, and onDataSearchResultCallback later compares against
        // it; a blank key returns without calling the listener.
        setSearchKey(str);
        if (StringUtils3.isBlankString(str)) {
            return;
        }
        // In view mode 114 the search is done locally over list2 by filterBySearchKey; every other
        // mode uses the superclass search.
        if (this.mParams.viewMode == 114) {
            filterBySearchKey(contactChooseItemData, str, list, list2, listener);
        } else {
            super.doSearch(contactChooseItemData, str, list, list2, listener);
        }
    }

    @Override
    public void onDataSearchResultCallback(List<ContactItem> list, List<ContactItem> list1, List<ContactItem> list2, List<ContactItem> list3, List<ContactItem> list4, int i, boolean z, int i1) {
        ArrayList emptyResult = new ArrayList<>();
        String searchKey = getSearchKey();
        Logger3.log("CommonSpecifiedRangeChooseDataProvider", "onDataSearchResultCallback()", searchKey, this.mSearchHelper.getSearchKey(), WwUtil.sizeOf(list1), WwUtil.sizeOf(list2), WwUtil.sizeOf(list3));
        // Results are used only while the stored key is non-empty and still equals the helper's
        // key, so a result for an older or cleared search yields an empty list. All three lists
        // are stashed, but only list1 is filtered and handled; the other two are handed on as
        // empty lists.
        if (searchKey != null && !searchKey.isEmpty() && searchKey.equals(this.mSearchHelper.getSearchKey())) {
            this.mSearchHelper.stashSearchResult(ContactItem.asInterfaceListView(list1), ContactItem.asInterfaceListView(list2), ContactItem.asInterfaceListView(list3));
            filterAndHandleSearchResult(list1, new ArrayList<>(), new ArrayList<>(), false);
            return;
        }
        handleSearchResult(emptyResult);
    }

    @Override
    public List<IContactItem> filterDepartments(Collection<? extends IContactItem> collection) {
        ArrayList arrayList = new ArrayList();
        // In the local version every department passes unchecked; otherwise only department items
        // whose id is in selectedIds are kept, and items without a department are dropped.
        if (WwUtil.env.isLocalVersion()) {
            arrayList.addAll(collection);
            return arrayList;
        }
        if (WwUtil.sizeOf(collection) > 0) {
            for (IContactItem iContactItem : collection) {
                if (iContactItem.getDepartment() != null && this.selectedIds.contains(iContactItem.getItemId())) {
                    arrayList.add(iContactItem);
                }
            }
        }
        return arrayList;
    }

    @Override
    public List<IContactItem> filterUsers(Collection<? extends IContactItem> collection) {
        ArrayList arrayList = new ArrayList();
        // A user item passes if its own id is in selectedIds or if one of its party ids is; items
        // without a user never pass. Example: selectedIds {10, 42} and a user 7 in parties {42,
        // 55} give the intersection {42}, so user 7 is kept.
        if (WwUtil.sizeOf(collection) > 0) {
            for (IContactItem iContactItem : collection) {
                if (iContactItem.getUser() == null || !this.selectedIds.contains(iContactItem.getItemId())) {
                    if (iContactItem.getUser() != null) {
                        Set<Long> departmentIds = UserInfo.getUserPartyIds(iContactItem.getUser());
                        if (WwUtil.sizeOf(departmentIds) > 0) {
                            // The intersection is taken on a copy, so retainAll does not shrink
                            // selectedIds itself.
                            HashSet hashSet = new HashSet();
                            hashSet.addAll(this.selectedIds);
                            hashSet.retainAll(departmentIds);
                            if (WwUtil.sizeOf(hashSet) > 0) {
                                arrayList.add(iContactItem);
                            }
                        }
                    }
                } else {
                    arrayList.add(iContactItem);
                }
            }
        }
        return arrayList;
    }

    @Override
    public List<IContactItem> filterConversations(Collection<? extends IContactItem> collection) {
        // Conversations are never offered in this picker.
        return new ArrayList();
    }

    @Override
    public void filterSearchResultAsync(final List<? extends IContactItem> list, final List<? extends IContactItem> list2, final List<? extends IContactItem> list3, final Callback3<List<IContactItem>, List<IContactItem>, List<IContactItem>> callback3) {
        // Outside the local version the superclass filters. In the local version list and list3
        // pass through unchanged, while list2 users are kept only if their department chain meets
        // the range; arrayList2 starts empty and is filled in onUsersDepartmentsResult.
        if (!WwUtil.env.isLocalVersion()) {
            super.filterSearchResultAsync(list, list2, list3, callback3);
            return;
        }
        final ArrayList arrayList = new ArrayList();
        final ArrayList arrayList2 = new ArrayList();
        final ArrayList arrayList3 = new ArrayList();
        arrayList.addAll(list);
        arrayList3.addAll(list3);
        // Keyed by item id so a returned user id can be mapped back to its item; null items and
        // items with ids of zero or below are left out, and for a repeated id the last item wins.
        final HashMap hashMap = new HashMap();
        for (IContactItem iContactItem : list2) {
            if (iContactItem != null && iContactItem.getItemId() > 0) {
                hashMap.put(Long.valueOf(iContactItem.getItemId()), iContactItem);
            }
        }
        DepartmentManager.getInstance().getUsersDepartments(WwUtil.toLongArray(hashMap.keySet()),
                (errorCode, userIds, departmentChains) -> onUsersDepartmentsResult(callback3, arrayList, arrayList2, arrayList3, hashMap, errorCode, userIds, departmentChains));
    }

    // Keeps the items whose department chain contains a department of the range.
    private void onUsersDepartmentsResult(Callback3 callback3, List list, List matchedList, List list2, Map itemMap, int errorCode, long[] userIds, Department[][] departmentChains) {
        // On a non-zero error code or null chains, callback3 gets list and list3 with an empty
        // matched list. Chains pair with userIds by index, and the break adds each user at most
        // once. Example: a chain with remote ids 1, 42, 80 and 42 in selectedIds adds that user's
        // item.
        if (errorCode == 0 && departmentChains != null) {
            for (int index = 0; index < departmentChains.length; index++) {
                Department[] chain = departmentChains[index];
                Department lastDepartment = chain[chain.length - 1];
                for (Department department : chain) {
                    if (this.selectedIds.contains(department.getRemoteId())) {
                        matchedList.add((IContactItem) itemMap.get(Long.valueOf(userIds[index])));
                        break;
                    }
                }
            }
            callback3.onResult(list, matchedList, list2);
            return;
        }
        callback3.onResult(list, matchedList, list2);
    }

    @Override
    public void loadDataList(final ContactChooseItemData currentItem, List<ContactChooseItemData> list, List<ContactChooseItemData> list2, int i, final ChooseDataCallback<ContactChooseItemData> listener) {
        Logger3.log("CommonSpecifiedRangeChooseDataProvider", "loadDataList()", currentItem == null ? "null" : currentItem.getTitle());
        // Clearing the key makes any search result that arrives later fail the key check in
        // onDataSearchResultCallback, so it cannot overwrite this page.
        setSearchKey("");
        // A null current item means the top page, which is built from the range instead of the
        // superclass's folders.
        if (currentItem == null) {
            getDefaultDataList(currentItem, list2, listener);
        } else {
            // Deeper pages load through the superclass; the wrapper passes the loaded items on
            // with the select-all button flag from chooseParams and an index list built from an
            // empty letter list and the items.
            super.loadDataList(currentItem, list, list2, i, new ChooseDataCallback<ContactChooseItemData>() {
                @Override
                public void onResult(int i, ContactChooseItemData data, List<ContactChooseItemData> list, List<ContactChooseItemData> list2, boolean z, boolean z2, List<String> list3) {
                    ArrayList arrayList = new ArrayList();
                    if (currentItem == null) {
                        List<ContactChooseItemData> headerItems = SpecifiedRangeChooseDataProvider.this.buildIndexFolderItems(list);
                        if (WwUtil.sizeOf(headerItems) > 0) {
                            arrayList.addAll(headerItems);
                        }
                    }
                    if (WwUtil.sizeOf(list) > 0 && WwUtil.sizeOf(arrayList) > 0) {
                        list.get(0).setSubtitle(WwUtil.getString(StringRes.rangeSubtitle));
                    }
                    arrayList.addAll(list);
                    ContactItemChooseDataProvider2 provider = SpecifiedRangeChooseDataProvider.this;
                    listener.onResult(i, data, arrayList, list2, z, provider.mParams.chooseParams.isShowAllSelectBtn, provider.getIndexList(WwUtil.toStringList(new String[0]), list));
                }
            });
        }
    }

    public void getDefaultDataList(final ContactChooseItemData contactChooseItemData, final List<ContactChooseItemData> list, final ChooseDataCallback<ContactChooseItemData> listener) {
        // The range goes to loadByVidsDepartsTags, with list as the items already selected and
        // contactChooseItemData as the page item.
        fetchDefaultRange(new RangeResultCallback() {
            @Override
            public void onRangeResult(long[] vids, long[] tagIds, WwDepartment.DepartmentKey[] departmentKeys) {
                Logger3.log("CommonSpecifiedRangeChooseDataProvider", "getDefaultDataList()-->onResult:", WwUtil.lengthOf(vids), WwUtil.lengthOf(tagIds), WwUtil.departmentKeyCount(departmentKeys));
                SpecifiedRangeChooseDataProvider.this.loadByVidsDepartsTags(vids, tagIds, departmentKeys, contactChooseItemData, list, listener);
            }
        });
    }

    public void loadByVidsDepartsTags(final long[] vids, final long[] tagIds, final WwDepartment.DepartmentKey[] departmentKeys, final ContactChooseItemData contactChooseItemData, final List<ContactChooseItemData> list, final ChooseDataCallback<ContactChooseItemData> listener) {
        Logger7.debug("CommonSpecifiedRangeChooseDataProvider", "loadVidsDepartIdsTagIds vids", WwUtil.lengthOf(vids), "tagIds", WwUtil.lengthOf(tagIds), "departIds", WwUtil.countOf(departmentKeys), "currentItem", Boolean.valueOf(contactChooseItemData == null), "currSelectedList", Integer.valueOf(WwUtil.sizeOf(list)));
        // Tags are resolved first because their members are only known as user ids after the
        // service call; an empty department array is sent, so departments stay separate and are
        // loaded later by RangeLoader.
        if (WwUtil.lengthOf(tagIds) > 0) {
            AttendanceService.getService().fetchVidsWithTagIDAndDepartmentIDForSaas(tagIds, new long[0], new AttendanceService.IFetchVidsWithTagIdAndDepartmentIdCallback() {
                @Override
                public void onResult(int i, long[] fetchedVids) {
                    // On an error code or a null answer the tag members are dropped and only the
                    // given vids are loaded, so the page still appears.
                    if (i != 0 || fetchedVids == null) {
                        SpecifiedRangeChooseDataProvider.invokeLoadUsers(SpecifiedRangeChooseDataProvider.this, vids, departmentKeys, contactChooseItemData, list, listener);
                        return;
                    }
                    // Builds the union of tag members and direct vids, so a user in both appears
                    // once. Example: tag members {1, 2} and vids {2, 3} give three ids, in HashSet
                    // order.
                    HashSet hashSet = new HashSet();
                    for (long id : fetchedVids) {
                        hashSet.add(Long.valueOf(id));
                    }
                    if (WwUtil.lengthOf(vids) > 0) {
                        for (long id : vids) {
                            hashSet.add(Long.valueOf(id));
                        }
                    }
                    long[] mergedVids = new long[hashSet.size()];
                    int index = 0;
                    for (Object id : hashSet) {
                        mergedVids[index] = (Long) id;
                        index++;
                    }
                    SpecifiedRangeChooseDataProvider.invokeLoadUsers(SpecifiedRangeChooseDataProvider.this, mergedVids, departmentKeys, contactChooseItemData, list, listener);
                }
            });
        } else {
            // Without tags the users load straight away.
            loadUsersByVids(vids, departmentKeys, contactChooseItemData, list, listener);
        }
    }

    public final void loadUsersByVids(long[] vids, final WwDepartment.DepartmentKey[] departmentKeys, ContactChooseItemData contactChooseItemData, List<ContactChooseItemData> list, ChooseDataCallback<ContactChooseItemData> listener) {
        // One RangeLoader carries the page item, the selected list and the listener through the
        // user step, the department step and their callbacks.
        final RangeLoader rangeLoader = new RangeLoader(this, contactChooseItemData, list, listener);
        // With no vids, departments load next with a null user array.
        if (vids == null || vids.length <= 0) {
            rangeLoader.loadDepartments(departmentKeys, null);
            return;
        }
        List<Long> requestIds = new ArrayList<>();
        // Only the first ids are requested when the range is very large.
        if (WwUtil.lengthOf(vids) > 2000) {
            // All vids enter selectedIds even past 2000, so filters still accept users who were
            // not fetched; the request holds the first 2000 in array order. Example: 2500 vids add
            // 2500 ids and request 2000 users.
            this.selectedIds.addAll(WwUtil.toLongList(vids));
            for (long id : vids) {
                requestIds.add(Long.valueOf(id));
                if (WwUtil.sizeOf(requestIds) >= 2000) {
                    break;
                }
            }
        } else {
            this.selectedIds.addAll(WwUtil.toLongList(vids));
            requestIds = WwUtil.toLongList(vids);
        }
        UserManagerProvider.getUserManager().getUserByIdWithScene(WwUtil.toLongArray(requestIds), new UserSceneType(4, 0L), new IGetUserByIdCallback() {
            @Override
            public void onResult(int i, User[] users) {
                // A failed user request still moves on to departments, with a null user array, so
                // the page then shows departments only.
                if (i != 0) {
                    rangeLoader.loadDepartments(departmentKeys, null);
                } else {
                    rangeLoader.loadDepartments(departmentKeys, users);
                }
            }
        });
    }

    /**
     * Static bridge to loadUsersByVids, called from the anonymous tag callback with this provider.
     */
    public static void invokeLoadUsers(SpecifiedRangeChooseDataProvider provider, long[] vids, WwDepartment.DepartmentKey[] departmentKeys, ContactChooseItemData contactChooseItemData, List list, ChooseDataCallback listener) {
        provider.loadUsersByVids(vids, departmentKeys, contactChooseItemData, list, listener);
    }

    /**
     * Static accessor used by ChildDepartIdsCallback; it returns the live set, so additions change
     * what the filters accept.
     */
    public static Set<Long> getSelectedIds(SpecifiedRangeChooseDataProvider provider) {
        return provider.selectedIds;
    }

    public final void filterBySearchKey(ContactChooseItemData contactChooseItemData, String str, List<? extends ContactChooseItemData> list, List<? extends ContactChooseItemData> list2, ChooseDataCallback<ContactChooseItemData> listener) {
        // Matching needs a non-blank key and a non-empty list2. An empty list2 sends the listener
        // an empty list; a blank key with a non-empty list2 calls nothing.
        if (!StringUtils3.isBlankString(str) && WwUtil.sizeOf(list2) > 0) {
            ArrayList arrayList = new ArrayList();
            for (ContactChooseItemData contactChooseItemData2 : list2) {
                // Only user items (data type 1) with a title are tested, by substring of the title
                // or of its pinyin. The matches then go through filterUsers, so they must also lie
                // in the range. Example: key "li" matches any title whose pinyin contains "li".
                if (contactChooseItemData2.getDataType() == 1 && contactChooseItemData2.getTitle() != null && (contactChooseItemData2.getTitle().toString().contains(str) || PinYinMatch.getPinyin(contactChooseItemData2.getTitle().toString()).contains(str))) {
                    arrayList.add(contactChooseItemData2.getContactItem());
                }
            }
            List<ContactChooseItemData> matchedItems = toChooseDataList(filterUsers(arrayList), null, null, false);
            if (listener != null) {
                listener.onResult(0, contactChooseItemData, matchedItems, null, false, false, null);
            }
        } else if (WwUtil.sizeOf(list2) <= 0 && listener != null) {
            listener.onResult(0, contactChooseItemData, new ArrayList(), null, false, false, null);
        }
    }

    @Override
    public int getEmptyIconResId(ContactChooseItemData contactChooseItemData, boolean z, String str) {
        // An empty page outside search (nothing in the range can be selected) gets a dedicated
        // icon and tip text; an empty search result uses the superclass's.
        return !z ? DrawableRes14.unselectableIcon : super.getEmptyIconResId(contactChooseItemData, z, str);
    }

    @Override
    public String getEmptyTips(ContactChooseItemData contactChooseItemData, boolean z, String str) {
        return !z ? WwUtil.getString(StringRes.unselectableTip) : super.getEmptyTips(contactChooseItemData, z, str);
    }

    @Override
    public boolean onItemSelect(Activity activity, ContactChooseItemData contactChooseItemData, boolean z, List<ContactChooseItemData> list, List<ContactChooseItemData> list2) {
        // Deselection never reaches the superclass and returns false; it drops the matching custom
        // item and its excluded user id, as onItemRemoved does.
        if (!z) {
            ICommonChooseItemData found = null;
            List<ContactChooseItemData> list3 = this.mParams.customItems;
            if (list3 != null) {
                for (ContactChooseItemData customItem : list3) {
                    if (customItem.getId() == contactChooseItemData.getId() && customItem.getDataType() == contactChooseItemData.getDataType()) {
                        found = customItem;
                        break;
                    }
                }
            }
            if (found != null) {
                List<ContactChooseItemData> list4 = this.mParams.customItems;
                if (list4 != null) {
                    list4.remove(found);
                }
                Set<Long> set = this.mParams.excludedUserIds;
                if (set != null) {
                    set.remove(Long.valueOf(found.getId()));
                }
            }
            return false;
        } else if (!z || !isSelectionOverLimit(contactChooseItemData, list)) {
            return super.onItemSelect(activity, contactChooseItemData, z, list, list2);
        } else {
            showSelectLimitDialog(activity);
            return true;
        }
    }

    /**
     * Counts what the selection would hold after this check. A user adds 1. A department adds the
     * count of its cached member ids when isSelectDepartmentChildren is 1, otherwise 1. Other types add nothing.
     * Example: 195 selected, limit 200, a department of 6 members in children mode gives 201, so
     * it is over the limit; reaching exactly 200 is allowed.
     */
    public final boolean isSelectionOverLimit(ContactChooseItemData contactChooseItemData, List<ContactChooseItemData> list) {
        int count = WwUtil.sizeOf(list);
        if (contactChooseItemData.getDataType() == 1) {
            count++;
        } else if (contactChooseItemData.getDataType() == 2) {
            if (this.mParams.chooseParams.isSelectDepartmentChildren == 1) {
                long[] memberIds = UserInfo.getDepartmentMemberIds(contactChooseItemData.getDepartmentData());
                // When the member ids are not known, the department adds 0 to the count.
                if (memberIds != null) {
                    count += memberIds.length;
                }
            } else {
                count++;
            }
        }
        if (count > this.maxSelectCount) {
            return true;
        }
        return false;
    }

    public final void showSelectLimitDialog(Activity activity) {
        // Uses the caller's wording from chooseParams when it is non-empty, else a default string,
        // with one confirm button and no title.
        BaseDialogUtil.showSimpleMessageDialog(activity, null, TextUtils.isEmpty(this.mParams.chooseParams.selectCountExceedLimitWording) ? WwUtil.getString(StringRes.selectLimitExceeded) : this.mParams.chooseParams.selectCountExceedLimitWording, WwUtil.getString(StringRes.dialogConfirm), null);
    }

    public void deliverRangeData(List<ContactChooseItemData> selectedList, List<ContactChooseItemData> userItems, List<ContactChooseItemData> departmentItems, ChooseDataCallback<ContactChooseItemData> listener, ContactChooseItemData contactChooseItemData) {
        // userItems go through sortByNameAndBuildAZIndex, whose returned list becomes the letters
        // passed to getIndexList; departments are placed before users, and selectedList is handed
        // to the listener as the selected items.
        List indexList = IContactSorter.get().sortByNameAndBuildAZIndex(userItems);
        List<ContactChooseItemData> result = new ArrayList<>();
        if (WwUtil.sizeOf(departmentItems) > 0) {
            result.addAll(departmentItems);
        }
        if (WwUtil.sizeOf(userItems) > 0) {
            result.addAll(userItems);
        }
        listener.onResult(0, contactChooseItemData, result, selectedList, false, this.mParams.chooseParams.isShowAllSelectBtn, getIndexList(indexList, result));
    }

    /**
     * Finishes one top-page load once the users and departments are known. Its provider field is
     * the instance passed in, which loadUsersByVids sets to the same provider the inner class
     * belongs to.
     */
    public class RangeLoader {
        private final ContactChooseItemData data;
        private final List list;
        private final ChooseDataCallback listener;
        private final SpecifiedRangeChooseDataProvider provider;

        public RangeLoader(SpecifiedRangeChooseDataProvider specifiedRangeChooseDataProvider, ContactChooseItemData contactChooseItemData, List list, ChooseDataCallback listener) {
            this.provider = specifiedRangeChooseDataProvider;
            this.data = contactChooseItemData;
            this.list = list;
            this.listener = listener;
        }

        public void loadDepartments(final WwDepartment.DepartmentKey[] departmentKeys, final User[] users) {
            // With no department keys the load finishes at once with the users alone.
            if (departmentKeys == null || departmentKeys.length <= 0) {
                onUsersAndDepartmentsLoaded(users, null);
                return;
            }
            // Two requests start here: the child department ids only extend selectedIds, while the
            // check-and-fetch chain goes on through DepartmentCheckCallback and
            // ChildDepartmentsCallback to onUsersAndDepartmentsLoaded, which delivers the page.
            DepartmentService.getDepartmentService().GetChildrenDepartsIdChain(SpecifiedRangeChooseDataProvider.getPartyIds(this.provider, departmentKeys), new ChildDepartIdsCallback(this));
            DepartmentServiceUtil.checkAndFetchDepts(SpecifiedRangeChooseDataProvider.getPartyIds(this.provider, departmentKeys), new DepartmentCheckCallback(this, departmentKeys, users));
        }

        public void onUsersAndDepartmentsLoaded(User[] users, Department[] departments) {
            Logger3.trace("CommonSpecifiedRangeChooseDataProvider", "getUserByVids doEnd begin", WwUtil.countOf(users), WwUtil.countOf(departments));
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            List selectedItems;
            // Custom items seed the selected list only on the first load, marked by
            // setCustomItemsLoaded; later loads start from an empty selected list.
            if (!this.provider.isCustomItemsLoaded()) {
                selectedItems = SafeCastKt.castList(this.provider.mParams.customItems, ContactChooseItemData.class);
                this.provider.setCustomItemsLoaded(true);
            } else {
                selectedItems = null;
            }
            if (selectedItems == null) {
                selectedItems = new ArrayList();
            }
            // The set stops the same item being added twice; it relies on the item type's equals
            // and hashCode.
            HashSet hashSet = new HashSet(selectedItems);
            if (WwUtil.countOf(users) > 0) {
                for (User user : users) {
                    ContactChooseItemData userItem = this.provider.buildItemData(new ContactItem(1, user, false, true), this.data, this.list);
                    userItem.setArrowResId(-1);
                    arrayList.add(userItem);
                    // Users listed in excludedUserIds are preselected until a load with users
                    // marks the selection restored. Example: excludedUserIds {7} and user 7 in the
                    // first load put its item into the selected list; later loads skip this.
                    if (!this.provider.isSelectionRestored() && WwUtil.sizeOf(this.provider.mParams.excludedUserIds) > 0 && this.provider.mParams.excludedUserIds.contains(Long.valueOf(userItem.getId()))) {
                        if (!hashSet.contains(userItem)) {
                            selectedItems.add(userItem);
                            hashSet.add(userItem);
                        }
                    }
                    // Each loaded user id joins selectedIds here, and each department id below, so
                    // filters accept them afterwards.
                    SpecifiedRangeChooseDataProvider.this.selectedIds.add(Long.valueOf(user.getRemoteId()));
                }
                this.provider.setSelectionRestored(true);
            }
            if (departments != null) {
                for (Department department : departments) {
                    ContactChooseItemData departmentItem = this.provider.buildItemData(new ContactItem(2, department, false, true), this.data, this.list);
                    // With skipDisabled, departments show no arrow and cannot be opened; otherwise
                    // they show the department tip icon and can be opened.
                    departmentItem.setArrowResId(this.provider.mParams.skipDisabled ? -1 : DrawableRes14.departmentTip);
                    departmentItem.setOpenable(!this.provider.mParams.skipDisabled);
                    arrayList2.add(departmentItem);
                    SpecifiedRangeChooseDataProvider.this.selectedIds.add(Long.valueOf(department.getRemoteId()));
                }
            }
            // Both lists go through filterContactItems before delivery, so the page can show fewer
            // items than were loaded.
            List<ContactChooseItemData> userItems = this.provider.filterContactItems(arrayList);
            List<ContactChooseItemData> departmentItems = this.provider.filterContactItems(arrayList2);
            Logger3.trace("CommonSpecifiedRangeChooseDataProvider", "getUserByVids doEnd end", Integer.valueOf(WwUtil.sizeOf(userItems)), Integer.valueOf(WwUtil.sizeOf(departmentItems)));
            this.provider.deliverRangeData(selectedItems, userItems, departmentItems, this.listener, this.data);
        }
    }

    /**
     * Adds each child department id it gets to selectedIds, so users in sub-departments pass
     * filterUsers; the error code and message are only logged.
     */
    public class ChildDepartIdsCallback implements ICommonLongArrayCallback {
        private final RangeLoader loader;

        public ChildDepartIdsCallback(RangeLoader rangeLoader) {
            this.loader = rangeLoader;
        }

        @Override
        public void onResult(int i, String str, long departId, long[] childDepartIds) {
            Logger3.log("CommonSpecifiedRangeChooseDataProvider", "GetChildrenDepartsIdChain()-->onResult:", Integer.valueOf(i), str, childDepartIds == null ? "null" : Integer.valueOf(childDepartIds.length));
            if (childDepartIds != null && childDepartIds.length > 0) {
                for (long childDepartId : childDepartIds) {
                    SpecifiedRangeChooseDataProvider.getSelectedIds(this.loader.provider).add(Long.valueOf(childDepartId));
                }
            }
        }
    }

    public class DepartmentCheckCallback implements CommonResultCallBack {
        private final RangeLoader loader;
        private final WwDepartment.DepartmentKey[] keys;
        private final User[] users;

        public DepartmentCheckCallback(RangeLoader rangeLoader, WwDepartment.DepartmentKey[] departmentKeys, User[] users) {
            this.loader = rangeLoader;
            this.keys = departmentKeys;
            this.users = users;
        }

        /**
         * The result code of checkAndFetchDepts is not checked; the departments are always
         * requested by party id, with the users carried along.
         */
        @Override
        public void onResult(int i) {
            DepartmentManager.getInstance().getDepartmentsByIds(SpecifiedRangeChooseDataProvider.getPartyIds(this.loader.provider, this.keys), new ChildDepartmentsCallback(this));
        }
    }

    public class ChildDepartmentsCallback implements IGetChildDepartmentsCallback {
        private final DepartmentCheckCallback owner;

        public ChildDepartmentsCallback(DepartmentCheckCallback departmentCheckCallback) {
            this.owner = departmentCheckCallback;
        }

        /**
         * Passes on whatever departments come back, null included, together with the users,
         * without checking the error code.
         */
        @Override
        public void onResult(int i, Department[] departments) {
            DepartmentCheckCallback departmentCheckCallback = this.owner;
            departmentCheckCallback.loader.onUsersAndDepartmentsLoaded(departmentCheckCallback.users, departments);
        }
    }

    /**
     * Static bridge to toPartyIds, used by RangeLoader and DepartmentCheckCallback.
     */
    public static long[] getPartyIds(SpecifiedRangeChooseDataProvider provider, WwDepartment.DepartmentKey[] departmentKeys) {
        return provider.toPartyIds(departmentKeys);
    }

    /**
     * Takes partyId from each key in the same order; a null array gives an empty one.
     */
    public final long[] toPartyIds(WwDepartment.DepartmentKey[] departmentKeys) {
        if (departmentKeys == null) {
            return new long[0];
        }
        long[] partyIds = new long[departmentKeys.length];
        for (int i = 0; i < departmentKeys.length; i++) {
            partyIds[i] = departmentKeys[i].partyId;
        }
        return partyIds;
    }

    /**
     * One choose item per contact, in order, each built by buildItemData under parent with the
     * given filtered items; the flag changes nothing here.
     */
    public final List<ContactChooseItemData> toChooseDataList(List<IContactItem> items, ContactChooseItemData parent,
                                                              List<ContactChooseItemData> filteredItems, boolean flag) {
        List<ContactChooseItemData> result = new ArrayList<>();
        for (IContactItem item : items) {
            result.add(buildItemData(item, parent, filteredItems));
        }
        return result;
    }
}
