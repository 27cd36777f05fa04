/*
 * Backs a contact-picking ListView: it turns a list of ContactItem rows into header, footer, tip,
 * loading and contact row views, and keeps each row's checkbox, lock state and secondary text in
 * step with the current selection. Selection is read from and written to the host
 * CommonSelectActivity when the context is one, except in tag display mode, where the adapter
 * keeps its own localSelectedItems list. Three detail updaters fetch secondary text (group path,
 * main department path for the search key, department chain) asynchronously and post row refreshes
 * to the main thread. newView must see a ListView parent before those updaters can work. The
 * select type, flags and initial selected ids should be set before rows bind, because
 * checkability, locking and the selection limits in canSelectCount all read them.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneNumberUtils;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonListHeaderView;
import com.tencent.wework.common.views.CommonListLoadingView;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.IContactManager;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.controller.CommonSelectActivity;
import com.tencent.wework.contact.controller.CommonSelectFragment;
import com.tencent.wework.contact.controller.GlobalSearchFragment;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.model.UnitSearchService;
import com.tencent.wework.contact.views.CommonListFooterItemView;
import com.tencent.wework.contact.views.CommonListHeaderGrayView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.contact.views.ContactSearchTipsItemView;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.callback.GetAvatarUrlCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 人员选择的列表
 */
public class CommonSelectAdapter extends ContactListBaseAdapter implements ItemPositionFinder, ICommonSelectAdapter {

    /** The keyword the rows are matched and highlighted with: the select page's search key. */
    public void setKeyword(String keyword) {
        // Writes a static field shared by every adapter instance and read by all the detail
        // updaters, so setting it here changes the key for every list at once; mainDeptPathUpdater
        // compares its stored path against this value to decide whether a fetched path is still
        // current.
        CommonSelectFragment.sSearchKey = keyword;
    }


    /**
     * In tag mode, selection lives in localSelectedItems and preselectedItems. In list mode, the
     * default, selection is delegated to the host activity.
     */
    private static final int DISPLAY_MODE_TAG = 1;
    private static final int DISPLAY_MODE_LIST = 2;

    /**
     * Read once when the class loads, from the application context; bindView applies the checked
     * value when useCheckedPadding is set and the normal value otherwise.
     */
    public static int checkedRightPadding = WwUtil.appContext.getResources()
            .getDimensionPixelSize(DimenRes.itemRightPaddingChecked);
    public static int normalRightPadding = WwUtil.appContext.getResources()
            .getDimensionPixelSize(DimenRes.itemRightPadding);
    /**
     * The suffix text and the two spans are shared static instances that appendSearchSuffix
     * attaches to every pinyin-matched result.
     */
    public static String searchSuffix = WwUtil.getString(StringRes.searchSuffix);
    public static AbsoluteSizeSpan suffixSizeSpan = new AbsoluteSizeSpan(14, true);
    public static ForegroundColorSpan suffixColorSpan = new ForegroundColorSpan(
            WwUtil.appContext.getResources().getColor(ColorRes.searchSuffixColor));

    /**
     * Null until setUnitGroupService is called; while unit mode is on and this is null,
     * groupDetailUpdater declines to fetch.
     */
    public UnitGroupService unitGroupService;
    /**
     * Set by the first newView call once the three updaters have been handed the ListView; later
     * calls skip that step.
     */
    public boolean listBound;
    public final String tag = getClass().getSimpleName();
    public List<ContactItem> localSelectedItems = new ArrayList<>();
    public boolean multiSelect = false;
    public int selectType = 0;
    public int selectFlags = 0;
    /**
     * Zero means the list has no conversation: bindView then takes the ConversationID from each
     * item, and excludeCurrentMembers returns its input unchanged.
     */
    public long conversationId = 0L;
    /**
     * Counted toward the tag-mode limit in canSelectCount and, in multi-select, locks any row it
     * contains through isItemSelectionLocked.
     */
    public List<ContactItem> preselectedItems = null;
    /**
     * Filled by setSelectedIds; a user row whose id is in selectedIds, or a department row whose
     * id is in selectedDeptIds, reads as locked in isItemSelectionLocked.
     */
    public Set<Long> selectedIds = new HashSet<>();
    public Set<Long> selectedDeptIds = new HashSet<>();
    /**
     * When set, it gets the first chance to create and bind each view, and it filters the list
     * passed to updateItems.
     */
    public ContactListTagFilterHelper customViewFactory = null;
    public int displayMode = DISPLAY_MODE_LIST;
    public boolean useCheckedPadding = false;
    public boolean showDetailInfo = true;
    /**
     * Zero makes newView fall back to the default checkbox drawable.
     */
    public int checkedResId = 0;
    public boolean hideSectionIndex = false;
    public CommonSelectFragment_CommonSelectParams selectParams = null;
    public CommonSelectFragment.SelectOptions selectAllParams = null;
    public View.OnClickListener checkBoxClickListener = null;
    public ItemClickListener itemClickListener = null;
    public UnitSearchService unitSearchService = new UnitSearchService();
    public boolean blockDeptSelect = false;
    /**
     * Starts from the app configuration and is overwritten by setUnitGroupEnabled or
     * setUnitGroupMode; the updaters read it through isUnitModeOf.
     */
    public boolean isUnitMode = WwUtil.config.isUnitMode();
    /**
     * Bound to the main looper, so every refresh the updaters post through it runs on the UI
     * thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int searchScene = 0;
    public boolean allowSubDepts = true;
    public int sortType = FriendsProvider.get().getOutFriendListSortType(4);
    /**
     * Replaced by setMoreItems; isDeptAllowSelect refuses a department whose remote id is in this
     * set when department selection is restricted.
     */
    public Set<Long> pickedIds = new HashSet<>();
    public boolean showAllUsers = true;
    public boolean hideGuidance = false;
    public boolean allowNonMember = true;
    /**
     * Despite the name, it caches the login user's mobile number, loaded on the first isSelfPhone
     * call.
     */
    public String selfVid = null;
    /**
     * A set mirror of localSelectedItems that getSelectedItemCollection rebuilds, so tag-mode
     * state checks use set lookups.
     */
    public Set<ContactItem> selectedItemsCache = new HashSet<>();
    public ChangeListener changeListener = null;
    public int displayCount = 0;
    public boolean footerVisible = true;
    public boolean hasPendingSelect = false;

    /**
     * Supplies the group path shown under user rows in the select types listed in
     * needsGroupDetail. shouldFetchDetail starts the lookup and returns true. The callback later
     * refreshes the row and marks it fetched, and getDetailInfo then reads the text back from the
     * user.
     */
    public ItemViewDetailUpdater groupDetailUpdater = new BaseDetailUpdater() {

        // Refreshes the row before marking it fetched, so the rebind happens with the new detail
        // text.
        private void refreshDetail(ContactItem item) {
            refresh(item);
            markFetched(item);
        }

        private void onGroupPathResult(ContactItem item, String pathName) {
            Logger.d(CommonSelectAdapter.this.tag,
                    "mGroupDetailUpdater end remoteId", item.mUser.getRemoteId(), "path", pathName);
            // The 10 ms post moves the refresh onto the main thread, whichever thread delivered
            // the result; the pathName argument is only logged.
            getMainHandler(CommonSelectAdapter.this).postDelayed(() -> refreshDetail(item), 10L);
        }

        @Override
        public CharSequence getDetailInfo(ContactItem item) {
            // Starts from the user's group detail. With architecture masking on, a user hidden in
            // the hierarchy shows the masked department chain instead, and an outside contact
            // whose text is still empty shows the masked full corporate name.
            String groupDetail = item.getUser().getGroupDetail();

            if (WwUtil.config.isArchMaskEnabled()) {
                User user = item.getUser();
                UserInfo userInfo = UserInfo.newUserInfo(user);
                if (userInfo.isHiddenInArch()) {
                    groupDetail = userInfo.getHiddenUserDisplayDeptChain();
                }
                if (StringUtil.isEmpty(groupDetail) && user.isOutFriend()) {
                    groupDetail = EnterpriseMgrProvider.get().getMaskedCorpFullName(item.getUser());
                }
            }

            return groupDetail;
        }

        @Override
        public boolean shouldFetchDetail(ContactItem item) {
            // In unit mode the path can only be resolved through the unit group service, so
            // without one the row gets no fetch.
            if (isUnitModeOf(CommonSelectAdapter.this) && getUnitGroupService(CommonSelectAdapter.this) == null) {
                return false;
            }

            Logger.d(CommonSelectAdapter.this.tag,
                    "mGroupDetailUpdater remoteId", item.mUser.getRemoteId(), "convLocalId",
                    CommonSelectAdapter.this.conversationId);
            GroupDetailHelper.resolveGroupPath(item, path -> onGroupPathResult(item, path));
            return true;
        }
    };

    /**
     * Supplies each user's main department path as matched against the current search key. The
     * fetched text is stored on the user with setMainDeptPathBySearch, and the key it was fetched
     * for goes into currentPath. getDetailInfo returns the stored text only while that key still
     * equals the live search key.
     */
    public ItemViewDetailUpdater mainDeptPathUpdater = new BaseDetailUpdater() {

        // One key for the whole updater, not one per row: it records the search key of the latest
        // result that matched the live key.
        public String currentPath = null;

        private void refreshDetail(ContactItem item) {
            refresh(item);
            markFetched(item);
        }

        private void onMainDeptPathResult(ContactItem item, String path, boolean result, Object searchKey,
                                          CharSequence text) {
            Logger.d(CommonSelectAdapter.this.tag,
                    "mMainDeptPathDetailUpdater setUserMainDeptPath end remoteId", item.mUser.getRemoteId(),
                    "result", text);
            // Keeps the result only if the search key has not changed since the request. For
            // example, if the request was made for "li" and the user has since typed "lin", the
            // keys differ and shouldFetchDetail runs again with "lin".
            if (TextUtils.equals(path, CommonSelectFragment.sSearchKey)) {
                item.mUser.setMainDeptPathBySearch(text);
                getMainHandler(CommonSelectAdapter.this).postDelayed(() -> refreshDetail(item), 10L);
                currentPath = path;
            } else {
                shouldFetchDetail(item);
            }
        }

        @Override
        public CharSequence getDetailInfo(ContactItem item) {
            // Users outside the current enterprise have no department path here, so they show the
            // item's secondary text.
            if (!AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                return item.getSecondaryText(item.isSelectable());
            }

            // An empty string, not stale text, is returned while the path for the live key has not
            // arrived.
            if (TextUtils.equals(currentPath, CommonSelectFragment.sSearchKey)) {
                return item.mUser.getMainDeptPathBySearch();
            }
            return "";
        }

        @Override
        public boolean shouldFetchDetail(ContactItem item) {
            if (isUnitModeOf(CommonSelectAdapter.this) && getUnitSearchService(CommonSelectAdapter.this) == null) {
                return false;
            }

            Logger.d(CommonSelectAdapter.this.tag,
                    "mMainDeptPathDetailUpdater unitMode", isUnitModeOf(CommonSelectAdapter.this), "remoteId",
                    item.mUser.getRemoteId());
            // Captures the key at request time so onMainDeptPathResult can detect that it changed
            // while the fetch was in flight.
            String path = CommonSelectFragment.sSearchKey;
            // This updater marks the row as fetching itself and then returns false.
            markFetching(item);

            resolvePath(item, (result, searchKey, text) -> onMainDeptPathResult(item, path, result, searchKey, text),
                    CommonSelectFragment.sSearchKey);
            return false;
        }

        // In unit mode the unit search service resolves the path. Otherwise a null item reports
        // failure with empty text at once, and an item loads its own path, where a return code of
        // 0 counts as success.
        public final void resolvePath(ContactItem item, DeptPathListener listener, String searchKey) {
            if (isUnitModeOf(CommonSelectAdapter.this)) {
                getUnitSearchService(CommonSelectAdapter.this).setUserMainDeptPath(item, listener, searchKey);
            } else {
                if (item == null) {
                    listener.onResult(false, searchKey, "");
                    return;
                }

                item.loadMainDeptPath(searchKey, (retCode, text) -> listener.onResult(retCode == 0, searchKey, text));
            }
        }
    };

    /**
     * Supplies the department chain under department rows. Results are cached in pathCache by task
     * id, so a row rebound after scrolling reads the cached text without a new fetch.
     */
    public ItemViewDetailUpdater deptChainPathUpdater = new BaseDetailUpdater() {

        public Map<Long, String> pathCache = new HashMap<>();

        private void onDeptChainResult(ContactItem item, boolean result, Object remoteId, CharSequence text) {
            Logger.d(CommonSelectAdapter.this.tag, "setDeptChainPath remoteId", item.mDepartment.getRemoteId(),
                    "result", text);
            getMainHandler(CommonSelectAdapter.this).postDelayed(() -> {
                // The cache write and the refresh both run inside the posted runnable, so the
                // cache is only touched on the main thread, where getDetailInfo reads it.
                pathCache.put(getTaskId(item), text.toString());
                refresh(item);
                markFetched(item);
            }, 10L);
        }

        @Override
        public CharSequence getDetailInfo(ContactItem item) {
            String result = pathCache.get(getTaskId(item));
            // A task with no cached entry yields empty text rather than null.
            return result == null ? "" : result;
        }

        @Override
        public boolean shouldFetchDetail(ContactItem item) {
            if (getUnitSearchService(CommonSelectAdapter.this) == null) {
                return false;
            }

            // Starts the chain fetch and returns true; bindDetail below then marks the row as
            // fetching.
            Logger.d(CommonSelectAdapter.this.tag, "setDeptChainPath remoteId", item.mDepartment.getRemoteId());
            getUnitSearchService(CommonSelectAdapter.this).fetchMainDeptPath(item,
                    (result, remoteId, text) -> onDeptChainResult(item, result, remoteId, text));
            return true;
        }

        @Override
        public void bindDetail(ContactItem item, CommonListItemView view) {
            // A row without a department has no chain to fetch, so its detail is cleared.
            if (item.mDepartment == null) {
                view.setDetailInfo("");
                return;
            }

            // State 2 shows the cached chain. Any other non-zero state leaves the view as it is
            // while the fetch is pending. State 0 starts a fetch.
            int state = getTaskState(item);
            if (state == 2) {
                view.setDetailInfo(getDetailInfo(item));
                return;
            }
            if (state != 0) {
                return;
            }
            if (shouldFetchDetail(item)) {
                markFetching(item);
            }
        }
    };

    public CommonSelectAdapter(Context context, boolean flag) {
        super(context);
    }

    public CommonSelectAdapter(Context context) {
        this(context, false);
    }

    /**
     * Static accessors through which the anonymous updaters read the adapter's fields.
     */
    public static boolean isUnitModeOf(CommonSelectAdapter adapter) {
        return adapter.isUnitMode;
    }

    public static UnitGroupService getUnitGroupService(CommonSelectAdapter adapter) {
        return adapter.unitGroupService;
    }

    public static Handler getMainHandler(CommonSelectAdapter adapter) {
        return adapter.mainHandler;
    }

    public static UnitSearchService getUnitSearchService(CommonSelectAdapter adapter) {
        return adapter.unitSearchService;
    }

    /**
     * Maps the select type to the largest number of picks. For example, type 104 allows 9 when
     * isExternalMail is true and 8 otherwise, types 110 to 112 take the VoIP manager's maximum,
     * and any unlisted type allows 2000 in a large group and 300 otherwise. canSelectCount uses
     * this when the activity gives no positive maximum.
     */
    public static int getSelectLimit(int selectType, boolean isExternalMail) {
        // 设置被选择人员的最多数量
        switch (selectType) {
            case 102:
            case 107:
                return 9;
            case 104:
                return isExternalMail ? 9 : 8;
            case 109:
                return 3;
            case 110:
            case 111:
            case 112:
                return VoipManager.get().getVoipMaxSize();
            case 117:
                return 300;
            case 124:
                return 20;
            case 126:
                return 2000;
            default:
                return SysContactUtil.isLargeGroup() ? 2000 : 300;
        }
    }

    public static boolean isSameSectionItems(ContactItem a, ContactItem b) {
        if (a == null || b == null) {
            return false;
        }

        if (b.mSectionIndex != null) {
            return true;
        }

        return true;
    }

    /**
     * bindView uses this to show a top divider on contact rows that open an indexed section.
     */
    public static boolean isIndexedItem(ContactItem item) {
        if (item == null) {
            return false;
        }

        return 2 == item.getViewType() && item.mSectionIndex != null;
    }

    /**
     * Returns the keyword unchanged when it is null or was not matched by pinyin. Otherwise it
     * appends searchSuffix and styles only the appended part: for a 3-character keyword and a
     * 2-character suffix, both spans cover characters 3 to 5. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
     * inserted at either edge from taking the style.
     */
    public static CharSequence appendSearchSuffix(CharSequence keyword, boolean isPinyinMatched) {
        if (keyword == null || !isPinyinMatched) {
            return keyword;
        }
        Spannable result = new SpannableString(keyword + searchSuffix);
        int start = keyword.length();
        int end = result.length();
        result.setSpan(suffixSizeSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        result.setSpan(suffixColorSpan, start, end, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Counts distinct ids across preselected items, the activity's current selection, the
     * activity's initial user and department ids, and the extra uids. All of these go into one
     * Long set, so an id found in several sources counts once. Example: preselected {1,2},
     * selected {2,3}, uids {3,4} gives 4. Without an activity, only the preselected items are
     * counted.
     */
    public static int countSelectedItems(CommonSelectActivity activity, List<ContactItem> preSelectedItems,
                                         long[] uids) {
        Set<Long> result = new HashSet<Long>();
        // 预选项
        if (WwUtil.sizeOf(preSelectedItems) > 0) {
            for (ContactItem citem : preSelectedItems) {
                result.add(citem.getItemId());
            }
        }
        if (activity == null) {
            return WwUtil.sizeOf(result);
        }
        // 选中项
        if (WwUtil.sizeOf(activity.getSelectedListCopy()) > 0) {
            for (ContactItem citem : activity.getSelectedListCopy()) {
                // For select type 100, selected department items are left out of the count.
                if (activity.mSelectParams.selectType == 100 && citem.getType() == 2) {
                    continue;
                }
                result.add(citem.getItemId());
            }
        }
        // 初始选中项
        if (activity.mSelectParams != null) {
            if (activity.mSelectParams.selectedUserIds != null) {
                long[] ids = activity.mSelectParams.selectedUserIds;
                for (long id : ids) {
                    result.add(id);
                }
            }
            if (activity.mSelectParams.selectedDepartmentIds != null) {
                long[] ids = activity.mSelectParams.selectedDepartmentIds;
                for (long id : ids) {
                    result.add(id);
                }
            }
        }

        if (uids != null) {
            for (long id : uids) {
                result.add(id);
            }
        }
        return WwUtil.sizeOf(result);
    }

    public void setHideSectionIndex(boolean hideSectionIndex) {
        this.hideSectionIndex = hideSectionIndex;
    }

    public void setAllowSubDepts(boolean allowSubDepts) {
        this.allowSubDepts = allowSubDepts;
    }

    public void setUseCheckedPadding(boolean enable) {
        useCheckedPadding = enable;
    }

    /**
     * Replaces the previous set; a null list leaves pickedIds empty.
     */
    public void setMoreItems(List<ContactItem> items) {
        pickedIds.clear();
        if (items == null) {
            return;
        }

        for (ContactItem c : items) {
            if (c.getDepartment() != null) {
                Logger.d(tag, "moreItems", c.getDepartment().getRemoteId(), c.getDepartment().getName());
            }
            pickedIds.add(c.getItemId());
        }
    }

    /** Whether setMoreItems was given rows (extra rows beside the list's own). */
    public boolean hasExtraItems() {
        return !pickedIds.isEmpty();
    }

    /** The total that the all-members row counts (the shown department's users); 0 counts the rows. */
    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }

    /** Whether footer rows show their action area; a search's result list hides it. */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
    }

    /** Whether the shown department is picked as a whole, so its user rows read as checked. */
    public void setHasPendingSelect(boolean hasPendingSelect) {
        this.hasPendingSelect = hasPendingSelect;
    }

    public void setSelectConfig(boolean isMultiSelect, int selectType, int selectFlags) {
        this.multiSelect = isMultiSelect;
        this.selectType = selectType;
        this.selectFlags = selectFlags;
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    @Override
    public List<ContactItem> getItems() {
        return items;
    }

    /**
     * Reports through the callback whether a row may be selected, which for some departments
     * happens asynchronously after children load. Non-department rows are always accepted. The
     * enableDeptLimit rules apply only to select type 126. Otherwise, a raw-department index data
     * type rejects the department and anything else accepts it.
     */
    public void checkSelectable(ContactItem item, final ResultCallback callback) {
        final boolean isDept = item != null && item.mType == 2;

        if (!isDept) {
            callback.onResult(true);
            return;
        }

        //部门的限制规则只是对选人时有效
        if (selectType == 126 && selectParams.enableDeptLimit) {
            final Department dept = item.mDepartment;
            if (dept != null) {
                final WwDepartment.Department depTempInfo = dept.getInfo();
                // Outside unit mode, a department whose parent remote id is 0 is rejected under
                // the limit.
                if (!WwUtil.config.isUnitMode() && depTempInfo != null
                        && depTempInfo.parentDepartmentRemoteId == 0L) {
                    callback.onResult(false);
                    return;
                }
            }

            // Without flag 8 the limit needs nothing more, so the department is accepted.
            if (!WwUtil.hasFlag(selectFlags, 8)) {
                callback.onResult(true);
                return;
            }
            if (dept == null) {
                callback.onResult(false);
                return;
            }
            // A department that already reports child departments is accepted without loading
            // anything.
            final boolean hasChildren = dept.getChildDepartmentsCount() > 0;
            if (hasChildren) {
                callback.onResult(true);
                return;
            }

            // Loads the children and accepts the department only if at least one child is itself a
            // department; an empty or null child list rejects it.
            ContactDataUtil.loadChildDepartments(dept, new ContactDataHandler() {
                @Override
                public void onLoaded(int code, Department department, List<IContactItem> children,
                                     long[] departmentIds) {
                    if (children != null && children.size() > 0) {
                        boolean result = false;

                        for (IContactItem hi : children) {
                            if (hi.getDepartment() != null) {
                                result = true;
                                break;
                            }
                        }

                        callback.onResult(result);
                    } else {
                        callback.onResult(false);
                    }
                }
            }, 0L, 3000, false);
        } else if (selectParams.indexDataType == SelectFactoryConstant.IndexDataType.RawDepartment.ordinal()) {
            callback.onResult(false);
        } else {
            callback.onResult(true);
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 选择白名单规则
     */
    public final boolean isItemSelectable(ContactItem item) {
        // Every item passes when the local enterprise vid is 0. The item with the fixed id below
        // is never selectable. With hideGuidance set, a department item is refused when its node
        // type is GuidanceUnit or GuidancePath. Because && binds tighter than ||, the two
        // node-type tests form one clause: hideGuidance, type 2 and a GuidanceUnit node give
        // false.
        if (WwUtil.config.getLocalEnterpriseVid() == 0) {
            return true;
        }

        if (item.getItemId() == 9223372036854775706L) {
            return false;
        }

        return !hideGuidance || item.getType() != 2 || item.getDepartment() == null
                || item.getDepartment().getNodeType() != Department.NodeType.GuidanceUnit
                && item.getDepartment().getNodeType() != Department.NodeType.GuidancePath;
    }

    public void setSearchScene(int searchScene) {
        this.searchScene = searchScene;
    }

    /**
     * True only for multi-select with select type 104; isItemSelectionLocked passes it to
     * ContactItem.containsItem.
     */
    public final boolean isPhoneChatMode() {
        return multiSelect && 104 == selectType;
    }

    // 去掉已选中的人员id
    public long[] removeSelectedUsers(long[] ids) {
        // Null, empty input or a non-activity context returns the array as it is. The
        // LinkedHashSet keeps the first-seen order and drops duplicates, so ids [5,3,5,7] with
        // user 3 already selected become [5,7].
        if (ids != null && ids.length != 0) {
            if (mContext instanceof CommonSelectActivity) {
                List<ContactItem> selected = ((CommonSelectActivity) mContext).getSelectedListCopy();
                LinkedHashSet<Long> remaining = new LinkedHashSet<>(ids.length);
                for (long id : ids) {
                    remaining.add(id);
                }
                for (ContactItem item : selected) {
                    User user = item.mUser;
                    if (user == null) {
                        continue;
                    }
                    remaining.remove(user.getRemoteId());
                }
                // Guava's Longs.toArray unboxes the set into a long[] in iteration order.
                ids = Longs.toArray(remaining);
            }
        }
        return ids;
    }

    public void setBlockDeptSelect(boolean blockDeptSelect) {
        this.blockDeptSelect = blockDeptSelect;
    }

    @Override
    public int getStatusCode() {
        // Maps the anchor id to a small code: -200019 gives 2, -200022 or -200038 gives 3, -200035
        // or -200039 gives 4, and any other gives 0. bindView passes it to resolveSourceIndex for
        // default avatars.
        if (getAnchorId() == -200019L) {
            return 2;
        }
        if (getAnchorId() != -200035L && getAnchorId() != -200039L) {
            if (getAnchorId() != -200022L && getAnchorId() != -200038L) {
                return 0;
            }
            return 3;
        }
        return 4;
    }

    /**
     * Strips separators from the number, then checks whether it contains the login user's mobile
     * number, which is cached in selfVid on first use. The check is a substring match: a stripped
     * "0012345" against mobile "12345" is true. An empty cached mobile gives false, and any
     * exception during lookup or matching is logged and gives false.
     */
    public boolean isSelfPhone(String phone) {
        String phoneNumber = PhoneNumberUtils.stripSeparators(phone);

        try {
            if (selfVid == null) {
                selfVid = AccountProvider.get().getLoginUserInfo(null).mobile;
            }
            return !selfVid.isEmpty() && phoneNumber.contains(selfVid);
        } catch (Exception e) {
            Logger.v(tag, "filterSelf err: ", e);
            return false;
        }
    }

    public void setCheckedResId(int resId) {
        checkedResId = resId;
    }

    /**
     * Only customer-tag scenes (see isCustomerTagScene) with a non-empty label array consult the
     * local tag cache; every other case yields a new empty list. relateFlag is passed through
     * unchanged.
     */
    public final ArrayList<String> getCustomerTagNames(WwUserLabelid.ContactCustomerLabelId[] labelIds,
                                                       int relateFlag) {
        if (labelIds != null && labelIds.length > 0 && isCustomerTagScene()) {
            ArrayList<WwUserLabelid.ContactCustomerLabelId> tmpLabels = new ArrayList<>();
            try {
                tmpLabels.addAll(Arrays.asList(labelIds));
            } catch (Throwable e) {
            }
            return CustomerServiceProvider.get().getCustomerTagNameFromLocalCache(tmpLabels, relateFlag);
        }
        return new ArrayList<>();
    }

    /**
     * Replaces both id sets on each call, while the preselected list is kept by reference rather
     * than rebuilt. Null arrays leave the matching set empty.
     */
    public void setSelectedIds(List<ContactItem> selecteds, long[] uids, long[] depids) {
        preselectedItems = selecteds;
        selectedIds.clear();
        selectedDeptIds.clear();
        if (uids != null) {
            for (int i = 0; i != uids.length; ++i) {
                selectedIds.add(uids[i]);
            }
        }
        if (depids != null) {
            for (int i = 0; i != depids.length; ++i) {
                selectedDeptIds.add(depids[i]);
            }
        }
    }

    /**
     * Returns the first row whose section index matches ignoring case, for example "a" matches
     * "A". A null or unmatched section returns 0, the same as the first row.
     */
    public int getPositionOfSection(String section) {
        if (section == null) {
            return 0;
        }
        for (int i = 0; i < getCount(); i++) {
            ContactItem ci = (ContactItem) getItem(i);
            if (section.equalsIgnoreCase(ci.mSectionIndex)) {
                return i;
            }
        }
        return 0;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Returns 1 for selected and 0 for not, plus whatever other state the host activity reports;
     * bindView treats -1 as partial.
     */
    public int getItemCheckState(int index) {
        ContactItem item = (ContactItem) getItem(index);
        return getItemSelectState(item);
    }

    /**
     * Acts only when the view's detail text is already empty, and then hides the detail area for
     * item types 2, 3 and 4 and for detail search items, so those rows do not keep an empty line.
     */
    public final void clearDetailIfNeeded(ContactItem item, CommonListItemView itemView) {
        if (!TextHelper.isEmpty(itemView.getDetailInfo())) {
            return;
        }

        int type = item.mType;

        if (type == 2 || type == 3 || type == 4 || GlobalSearchFragment.isDetailItem(item)) {
            itemView.hideDetailInfo();
        }
    }

    /**
     * The checks run in order and the first match wins. Item 200003 reads as selected when the
     * selected list is exactly one shorter than the row count, for example 4 selected among 5
     * rows. A pending whole-department pick marks every user row selected. Tag mode checks the
     * local collection, and list mode asks the host activity. Anything else, including a null
     * item, is 0.
     */
    public int getItemSelectState(ContactItem item) {
        if (item == null) {
            return 0;
        }
        if (item.getItemId() == 200003L) {
            return getSelectedItems().size() == getCount() - 1 ? 1 : 0;
        }

        if (hasPendingSelect && item.mType == 1) {
            return 1;
        }

        if (displayMode == DISPLAY_MODE_TAG) {
            return getSelectedItemCollection().contains(item) ? 1 : 0;
        }

        if (mContext instanceof CommonSelectActivity) {
            return ((CommonSelectActivity) mContext).getSelectState(item);
        }

        return 0;
    }

    /**
     * Picks the head-area mode for item2 from 0, 4 or 8, given the row above it as item1; bindView
     * passes the result to setHeadVisibility.
     */
    public int getItemLayoutMode(ContactItem item1, ContactItem item2) {
        if (item2.isPlainItem()) {
            return 8;
        }
        if (item2.isIconlessItem()) {
            return 8;
        }

        // Collection rows decide by content type: types 1 and 6 drop the head, types 2 to 5, 7 and
        // 8 keep it, and any other type falls through to the checks below.
        if (item2.mType == 6) {
            switch (item2.mCollectionItem.getContentType()) {
                case 1:
                case 6:
                    return 8;
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    return 0;
                default:
                    break;
            }
        }

        // A phone contact from source 0 that follows a row for the same contact id gets mode 4, so
        // consecutive rows for one contact do not repeat the avatar.
        if (item1 != null && item1.mPhoneContactBaseInfo != null) {
            PhoneContactBaseInfo phoneInfo = item2.mPhoneContactBaseInfo;
            if (phoneInfo != null && phoneInfo.getSource() == 0
                    && item1.mPhoneContactBaseInfo.getContactId() == item2.mPhoneContactBaseInfo.getContactId()) {
                return 4;
            }
        }

        if (SelectRules.isFriendGroupItem(item2)
                || SelectRules.isTagItem(item2)
                || SelectRules.isStatusItem(item2) || SelectRules.isGroupEntryItem(item2)
                || SelectRules.isItemOfId(item2, -200005)
                || SelectRules.isItemOfId(item2, -200010)
                || SelectRules.isItemOfId(item2, -200014)) {
            return 8;
        }

        return 0;
    }

    public void setUnitGroupService(UnitGroupService unitGroupService) {
        this.unitGroupService = unitGroupService;
    }

    /**
     * Unit-group lookups (group detail and main department path through the unit services) run
     * only in the scenes that enable them, and only where the app is in unit mode.
     */
    public void setUnitGroupEnabled(boolean enabled) {
        this.isUnitMode = enabled && WwUtil.config.isUnitMode();
    }

    /** Whether the rows now shown hold unit groups (the fragment recomputes it for each data set). */
    public void setUnitGroupMode(boolean unitGroupMode) {
        this.isUnitMode = unitGroupMode;
    }

    /**
     * Buckets screen density into an avatar size for the mail avatar request. A density of 1.0 or
     * less gives 64, exactly 1.5 gives 80, 3.0 or more gives 160, and anything else, such as 2.0
     * or 2.625, gives 100.
     */
    public final int getAvatarSizePx() {
        float ratio = WwUtil.getDensity();

        if (ratio <= 1.0F) {
            return 64;
        }

        if (ratio == 1.5) {
            return 80;
        }

        if (ratio >= 3.0F) {
            return 160;
        }

        return 100;
    }

    public boolean shouldShowDivider(ContactItem item, ContactItem nextItem) {
        if (item == null) {
            return false;
        }

        if (item.getViewType() != 0 && 5 != item.getViewType()) {
            if (nextItem == null) {
                return true;
            }
            if (3 == nextItem.getViewType()) {
                return true;
            }
            if (4 == item.mType && SpecialItemIds.isSectionEnd(item.getItemId())) {
                return true;
            }
            if (4 == nextItem.mType && SpecialItemIds.isSectionStart(nextItem.getItemId())) {
                return true;
            }
            if (2 == nextItem.getViewType() && nextItem.mSectionIndex != null) {
            }
        }
        return true;
    }

    /**
     * True when the row differs from either neighbour under ContactItem.isBoundary; bindView then
     * shows the item's display text as its detail.
     */
    public boolean isSectionBoundary(ContactItem preItem, ContactItem item, ContactItem nextItem) {
        return ContactItem.isBoundary(preItem, item) || ContactItem.isBoundary(item, nextItem);
    }

    public int getCheckBoxRes(ContactItem item) {
        return item != null ? item.getCheckedRes() : 0;
    }

    /**
     * Here item0 is the following row. The result is true when both are phone contacts, this one
     * from source 0, sharing one contact id; bindView then gives this row a short body divider.
     */
    public boolean isSameContactSource(ContactItem item, ContactItem item0) {
        return item0 != null && item0.mPhoneContactBaseInfo != null && item.mPhoneContactBaseInfo != null
                && item.mPhoneContactBaseInfo.getSource() == 0
                && item0.mPhoneContactBaseInfo.getContactId() == item.mPhoneContactBaseInfo.getContactId();
    }

    /**
     * In list mode with an activity the activity's copy is returned. Otherwise the live
     * localSelectedItems list is returned, so changes made to it change the adapter's selection.
     */
    public List<ContactItem> getSelectedItems() {
        if (displayMode == DISPLAY_MODE_TAG) {
            return localSelectedItems;
        }

        if (mContext instanceof CommonSelectActivity) {
            return ((CommonSelectActivity) mContext).getSelectedListCopy();
        }

        return localSelectedItems;
    }

    public final Collection<ContactItem> getSelectedItemCollection() {
        // The cache is rebuilt from localSelectedItems when it no longer matches them. It serves
        // contains() in tag mode.
        if (selectedItemsCache.size() != localSelectedItems.size()
                || !selectedItemsCache.containsAll(localSelectedItems)) {
            selectedItemsCache.clear();
            selectedItemsCache.addAll(localSelectedItems);
        }

        return selectedItemsCache;
    }

    public int getSortType() {
        return sortType;
    }

    /**
     * Search scene 100 makes non-search rows take their detail from the department path updaters.
     */
    public final boolean isDetailSearchMode() {
        return searchScene == 100;
    }

    /**
     * A null or empty batch does nothing and does not notify the listener. Otherwise the activity
     * applies the whole batch in one update, and the listener is notified once.
     */
    public void applySelectionBatch(List<ContactItem> items, boolean isAdd) {
        if (items != null && items.size() > 0) {
            if (mContext instanceof CommonSelectActivity) {
                ((CommonSelectActivity) mContext).updateSelectedList(items, isAdd);
            }

            ChangeListener listener = this.changeListener;
            if (listener != null) {
                listener.onChanged();
            }
        }
    }

    // 是否需要在选人页面及搜索结果中显示群的小路径
    public final boolean needsGroupDetail(ContactItem item) {
        // Only user rows (type 1) in the select types listed below show the group path.
        if (item.getType() == 1) {
            int type = this.selectType;
            if (type == 2001 || type == 2002 || type == 118 || type == 119 || type == 120 || type == 110
                    || type == 107 || type == 105 || type == 116 || type == 103) {
                return true;
            }
        }
        return false;
    }

    /**
     * Null rows, type 4 rows and disabled rows are ignored, so they never enter the selection. Tag
     * mode adds without duplicates and removes by equality; list mode forwards to the activity.
     * The listener is told after either branch.
     */
    public void updateItemSelection(ContactItem item, boolean isAdd) {
        if (item == null || item.mType == 4) {
            return;
        }

        if (isItemDisabled(item)) {
            return;
        }

        if (displayMode == DISPLAY_MODE_TAG) {
            if (!isAdd) {
                localSelectedItems.remove(item);
            } else if (!localSelectedItems.contains(item)) {
                localSelectedItems.add(item);
            }
        } else {
            if (mContext instanceof CommonSelectActivity) {
                ((CommonSelectActivity) mContext).updateSelection(item, isAdd);
            }
        }

        ChangeListener listener = this.changeListener;
        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Reorders the rows in place through ClientMarkManager's A-Z comparator; nothing here notifies
     * the list.
     */
    public void sortByAZ() {
        ClientMarkManager.get().sortByAZComparator(items);
    }

    /**
     * Checks only rows that are not locked or disabled and whose item type is in viewTypes (null
     * means every type). Any unselected eligible row gives false, and at least one eligible row
     * must exist: a list of locked rows only gives false, and so does an empty list.
     */
    public boolean isAllSelected(Set<Integer> viewTypes) {
        boolean ret = false;

        for (int i = 0; i < getCount(); i++) {
            if (isItemDisabledAt(i)) {
                continue;
            }

            ContactItem item = (ContactItem) getItem(i);
            if (item != null && !isItemDisabled(item) && (viewTypes == null || viewTypes.contains(item.mType))) {
                if (!isItemSelected(i)) {
                    return false;
                }
                ret = true;
            }
        }

        return ret;
    }

    /**
     * Reorders the rows with ContactManager.sortWithCreator, using the group creator id and this
     * list's conversation; no refresh is triggered here.
     */
    public void createGroupConversation() {
        long mineStaffId = MessageManager.get().getGroupConversationCreatorId();
        ContactManager.sortWithCreator(items, mineStaffId, new ConversationID(conversationId));
    }

    @Override
    public boolean isItemSelected(int index) {
        return getItemSelectState((ContactItem) getItem(index)) == 1;
    }

    /**
     * Every row except the select-all row must be selected; an empty list gives true.
     */
    public boolean isAllItemsSelected(Set<Integer> viewTypes) {
        for (int i = 0; i < getCount(); i++) {
            if (getItemId(i) != FeatureSwitch.selectAllItemId() && !isItemSelected(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * False as soon as one enabled user row is unselected and allowed direct chat; otherwise,
     * including for an empty list, true.
     */
    public boolean canAllDirectChat() {
        for (int i = 0; i < getCount(); i++) {
            ContactItem item = (ContactItem) getItem(i);
            if (item != null && item.mType == 1 && !isItemSelected(i)
                    && ContactManager.checkChatPermission(item.getUser())
                    == IContactManager.ChatPermissionCheckResult.DirectChat
                    && !isItemDisabled(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Binds one row by its view type. Neighbouring rows decide dividers, section headers and head
     * visibility. Main contact rows (view type 2) go through name, detail, right text, avatar,
     * checkbox and divider setup, and because views are recycled each of these is set or reset on
     * every bind.
     */
    @Override
    public void bindView(View view, int index, int type) {
        ContactItem item = (ContactItem) getItem(index);
        if (item == null) {
            return;
        }

        ContactListTagFilterHelper factory = customViewFactory;
        // A custom factory that returns true has fully bound the view, and the default binding is
        // skipped.
        if (factory != null && factory.bindItemView(view, item.getViewType())) {
            return;
        }

        ContactItem preItem = null;
        // Neighbours outside the list stay null, whether getItem returns null or throws for that
        // index.
        try {
            preItem = (ContactItem) getItem(index - 1);
        } catch (Exception e) {
        }

        ContactItem nextItem = null;
        try {
            nextItem = (ContactItem) getItem(index + 1);
        } catch (Exception e) {
        }

        if (item.getViewType() == 0) {
            CommonListHeaderView headerItem = (CommonListHeaderView) view;
            headerItem.setTitle(item.getDisplayName());
            headerItem.setBackgroundColor(WwUtil.getAttrColor(getContext(), AttrRes.listItemBg));
            headerItem.setTitleDividerVisible(isSameSectionItems(item, nextItem));
            if (item.getItemId() == -1114L) {
                headerItem.setTitleDividerLeftMargin(WwUtil.getDimensionPixelSize(DimenRes.headerDividerMargin));
            } else {
                headerItem.setTitleDividerLeftMargin(WwUtil.getDimensionPixelSize(DimenRes.headerDividerMargin));
            }
        } else if (item.getViewType() == 5) {
            CommonListHeaderGrayView headerItem = (CommonListHeaderGrayView) view;
            headerItem.setTitle(item.getDisplayName());
            headerItem.setTopLineVisible(isSameSectionItems(item, nextItem));
            headerItem.setBottomLineVisible(false);
            headerItem.setBackgroundColor(WwUtil.getColor(ColorRes.grayHeaderBg));
        } else if (item.getViewType() == 3) {
            CommonListFooterItemView footerItem = (CommonListFooterItemView) view;
            footerItem.setMoreText(item.getDisplayName());
            // A footer row that is not the last row shows its footer area without the more icon;
            // the last row shows the toggle instead.
            if (index < getCount() - 1) {
                footerItem.setFooterVisible(true);
                footerItem.setMoreIconVisible(false);
            } else {
                footerItem.setToggleVisible(true);
            }
        } else if (item.getViewType() == 7) {
            TextView label = (TextView) view;
            label.setLayoutParams(new ViewGroup.LayoutParams(-1,
                    WwUtil.getDimensionPixelSize(DimenRes.categoryHeaderHeight)));
            label.setBackgroundColor(WwUtil.getColor(ColorRes.categoryHeaderBg));
        } else if (item.getViewType() == 8) {
            ((ContactSearchTipsItemView) view).setMode(item.mExtraIntValue);
        } else if (item.getViewType() == 2) {
            final CommonListItemView itemView = (CommonListItemView) view;
            // Cleared first because a recycled view may still show another row's right text.
            itemView.setRightText("");
            itemView.setContentRightPadding(useCheckedPadding ? checkedRightPadding : normalRightPadding);

            itemView.setItemCheckedRes(getCheckBoxRes(item));

            // A list-level conversation wins; otherwise the item's extra data is used as its
            // conversation, which may be null.
            final ConversationID convId = conversationId > 0L ? new ConversationID(conversationId)
                    : (ConversationID) item.getExtraData();

            if (item.mIsSearchResult) {
                ViewHolder holder = (ViewHolder) view.getTag();

                // The name is highlighted against the search key, with the conversation passed
                // only when supportsSearchText allows it.
                Spannable name = item.highlightSearchKeyword(supportsSearchText() ? convId : null, false);

                holder.item = item;
                holder.mainName = name;
                holder.refresh();

                // A view whose holder belongs to another adapter gets its name refreshed, but the
                // rest of the binding stops here.
                CommonSelectAdapter holderAdapter = holder.adapter;
                if (holderAdapter != this) {
                    Logger.d(tag, "bindView adpater not equal", this, holderAdapter);
                    return;
                }
                // Search-result detail comes from the first source that applies: the group path,
                // then the main department path for current-enterprise users (result type 1), then
                // the department chain (result type 5), and otherwise the item's own search
                // subtext.
                if (item.hasDetailInfo()) {
                    if (needsGroupDetail(item)) {
                        Logger.d(tag, "bindView subText groupDetail searchResult");
                        groupDetailUpdater.bindDetail(item, itemView);
                    } else if (item.getSearchResultType() == 1
                            && AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
                        Logger.d(tag, "bindView subText user searchResult", item.getUser().getName());
                        mainDeptPathUpdater.bindDetail(item, itemView);
                    } else if (item.getSearchResultType() == 5) {
                        Logger.d(tag, "bindView subText department searchResult");
                        deptChainPathUpdater.bindDetail(item, itemView);
                    } else {
                        Spannable subtext = item.getSearchSubText(null, CommonSelectFragment.sSearchKey);
                        Logger.d(tag, "bindView subText other searchResult", subtext);
                        if (!TextUtils.isEmpty(itemView.getDetailInfo()) && TextUtils.isEmpty(subtext)) {
                            // 这时候为了防止UI的闪烁，不要频繁的设置空text，如果发现id一样
                            int idTag = IdRes.itemIdTag;
                            // The id tag written at the end of this branch identifies what the
                            // view showed last, so the same item that now has empty subtext keeps
                            // its old text.
                            if (itemView.getTag(idTag) != null && itemView.getTag(idTag) instanceof Long
                                    && ((Long) itemView.getTag(idTag)).longValue() == item.getItemId()) {
                                Logger.d(tag, "bindView id: " + item.getItemId() + " 之前不为空，现在要设置为空，跳过");
                            } else {
                                itemView.setDetailInfo(subtext);
                            }
                        } else {
                            itemView.setDetailInfo(subtext);
                        }
                    }
                } else {
                    itemView.setDetailInfo("");
                }

                itemView.setItemBackgroundCheckTransparent(null, isHighlightEnabled());
                // Records the row's id for the flicker check on the next bind of this view.
                itemView.setTag(IdRes.itemIdTag, Long.valueOf(item.getItemId()));
            } else if (item.getViewType() == 9) {
                ((CommonListLoadingView) view).setThickDivVisible(item.isShowThickDiv);
            } else {
                // For non-search rows, the name is built from the row count and shouldShowSubInfo
                // rather than from the search highlight.
                ViewHolder holder = (ViewHolder) view.getTag();
                CharSequence name = item.buildHighlightedText(!supportsSearchText() ? null : convId, getCount(),
                        0, shouldShowSubInfo(item));
                Logger.d(tag, "bindView notSearchResult main title:", name, "viewType:", item.getViewType());

                holder.item = item;
                holder.mainName = name;
                holder.refresh();

                // A row at a section boundary shows its display text and skips the other detail
                // sources.
                if (isSectionBoundary(preItem, item, nextItem)) {
                    itemView.setDetailInfo(item.getDisplayText(true));
                } else if (item.hasDetailInfo()) {
                    if (needsGroupDetail(item)) {
                        groupDetailUpdater.bindDetail(item, itemView);
                    } else if (isDetailSearchMode()) {
                        int itemType = item.mType;

                        if (itemType == 1) {
                            mainDeptPathUpdater.bindDetail(item, itemView);
                        } else if (itemType == 2) {
                            deptChainPathUpdater.bindDetail(item, itemView);
                        }
                    } else {
                        CharSequence detail1;
                        // With showDetailInfo off, the detail is empty and therefore hidden.
                        if (showDetailInfo) {
                            detail1 = item.getJobDescription(WwUtil.getDimensionPixelSize(DimenRes.detailMaxWidth),
                                    item.isSelectable(), getDepartmentRemoteId());
                            // 如果Detail字段为空，则显示签名
                            if (TextUtils.isEmpty(detail1)) {
                                detail1 = item.getSignature();
                            }
                        } else {
                            detail1 = "";
                        }
                        if (TextUtils.isEmpty(detail1)) {
                            itemView.hideDetailInfo();
                        } else {
                            itemView.setDetailInfo(detail1);
                        }
                        // Users who exist only in the customer service get their customer tags
                        // beside the detail, with the detail capped at 120 dp so the tags fit. Any
                        // throwable is swallowed, leaving the detail as set above.
                        try {
                            if (item.getUser() != null && item.getUser().isOnlySaasUser()) {
                                ArrayList<String> tags = getCustomerTagNames(
                                        item.getUser().getInfo().extras.labelIds, 15);
                                if (tags != null && tags.size() > 0) {
                                    itemView.setDetailInfoMaxWidthAndEllipsize(WwUtil.dp2px(120.0F),
                                            TextUtils.TruncateAt.END);
                                    itemView.setDetailTagList(tags);
                                    ViewUtil.setMarginLeft(itemView.getDetailForTag(), WwUtil.dp2px(3.0F));
                                }
                            }
                        } catch (Throwable t) {
                        }
                    }
                } else {
                    itemView.setDetailInfo("");
                }

                // In select type 100 the right text is filled by a callback that may arrive after
                // this bind; every other type clears it.
                if (selectType == 100) {
                    EnterpriseMgrProvider.get().checkAndSetArchListRightText(item.getUser(), getDepartmentRemoteId(),
                            new BiResultCallback<Boolean, String>() {
                                @Override
                                public boolean call(Boolean isRunArchAvailable, String text) {
                                    if (isRunArchAvailable) {
                                        itemView.setRightText(text);
                                    } else {
                                        itemView.setRightText("");
                                    }
                                    return false;
                                }
                            });
                } else {
                    itemView.setRightText("");
                }
            }

            // Runs after every detail source so that a row left with empty detail hides the area.
            clearDetailIfNeeded(item, itemView);

            itemView.setSuffixIcon(item.isLocked() ? DrawableRes.lockedSuffixIcon : 0);
            itemView.setMask(isItemDisabled(item));

            // A non-zero online status shows its status icon as the main action icon.
            int statusCode = item.getOnlineStatus();
            if (SelectRules.isStatusItem(item)) {
                if (statusCode != 0) {
                    itemView.setMainActionIcon(null, WwUtil.getStatusIconRes(statusCode));
                }
            } else if (statusCode != 0) {
                itemView.setMainActionIcon(null, WwUtil.getStatusIconRes(statusCode));
            }

            if (!hideSectionIndex) {
                itemView.setHeaderText(item.mSectionIndex);
            }

            // The previous row is needed so consecutive rows for one phone contact can hide the
            // repeated avatar.
            int contentHeaderMode = getItemLayoutMode(preItem, item);

            // Avatar and photo binding happens only in layout mode 0. Modes 4 and 8 (the View visibilities
            // INVISIBLE, GONE) hide the head view.
            if (contentHeaderMode == 0) {
                // 头像专用
                PhoneContactBaseInfo phoneInfo;
                // Only phone contacts from source 0 show their display name as head text; every
                // other row clears it.
                if (5 == item.mType && (phoneInfo = item.mPhoneContactBaseInfo) != null
                        && phoneInfo.getSource() == 0) {
                    itemView.setHeadPhotoText(item.mPhoneContactBaseInfo.getDisplayName());
                } else {
                    itemView.setHeadPhotoText("");
                }
                itemView.setIconVisible(false);

                final int photoId = IdRes.mailTag;
                // Clearing the mail tag makes any pending avatar callback for this recycled view's
                // previous mail fail its tag check and do nothing.
                if (itemView.getTag(photoId) != null) {
                    itemView.setTag(photoId, null);
                }
                int itemType = item.mType;
                if (itemType == 6) {
                    int contentType = item.mCollectionItem.getContentType();
                    if (contentType == 2) {
                        // 图片
                        boolean edmHidden = MessageManager.get()
                                .isCrossNetworkLimited(item.mCollectionItem.getMessage());
                        int defaultId = edmHidden ? DefaultImages.limited : DrawableRes.mediaDefault;
                        if (MessageManager.get().isFileIdModePic(item.mCollectionItem.getMessage().getContentType())) {
                            Logger.trace("kross", "bindView() collection item: type image: cdn");
                            // The two CDN calls differ in the id they pass (thumbnail file id or
                            // file id) and in the int flag just before the keys.
                            if (MessageManager.get().isFtnPic(item.mCollectionItem.getMessage().getContentType())) {
                                itemView.setCollectionCDNImageOrVideo(defaultId,
                                        edmHidden ? null : TextHelper.toStr(item.mCollectionItem.getMessage()
                                                .getFileContent().thumbnailFileId),
                                        item.mCollectionItem.getMessage().getFileEncryptSize(),
                                        item.mCollectionItem.getMessage().getFileContent().aesKey,
                                        0,
                                        item.mCollectionItem.getMessage().getFileEncryptKey(),
                                        item.mCollectionItem.getMessage().getFileRandomKey(),
                                        item.mCollectionItem.getMessage().getFileSessionId());
                            } else {
                                itemView.setCollectionCDNImageOrVideo(defaultId,
                                        edmHidden ? null : TextHelper.toStr(item.mCollectionItem.getMessage()
                                                .getFileContent().fileId),
                                        item.mCollectionItem.getMessage().getFileEncryptSize(),
                                        item.mCollectionItem.getMessage().getFileContent().aesKey,
                                        1,
                                        item.mCollectionItem.getMessage().getFileEncryptKey(),
                                        item.mCollectionItem.getMessage().getFileRandomKey(),
                                        item.mCollectionItem.getMessage().getFileSessionId());
                            }
                        } else {
                            // Images outside file-id mode load from their URL; a blocked image
                            // passes a null URL.
                            String url = edmHidden ? null : TextHelper.toStr(item.mCollectionItem.getMessage()
                                    .getFileContent().url);
                            Logger.trace("kross", "bindView() collection item: type image: normal: " + url);
                            itemView.setCollectionNormalImageOrVideo(url, item.getChildCount());
                        }
                    } else if (contentType == 4) {
                        // 视频
                        boolean edmHidden2 = MessageManager.get()
                                .isCrossNetworkLimited(item.mCollectionItem.getMessage());
                        int defaultId = edmHidden2 ? DefaultImages.limited : DrawableRes.mediaDefault;

                        if (MessageManager.get().isFileIdModeVideoThumbnailPic(
                                item.mCollectionItem.getMessage().getContentType())) {
                            if (MessageManager.get().isFtnVideoThumbnailPic(
                                    item.mCollectionItem.getMessage().getContentType())) {
                                itemView.setCollectionCDNImageOrVideo(defaultId,
                                        edmHidden2 ? null : TextHelper.toStr(item.mCollectionItem.getMessage()
                                                .getVideoMessage().thumbnailFileId),
                                        item.mCollectionItem.getMessage().getFileEncryptSize(),
                                        item.mCollectionItem.getMessage().getVideoMessage().aesKey,
                                        0,
                                        item.mCollectionItem.getMessage().getFileEncryptKey(),
                                        item.mCollectionItem.getMessage().getFileRandomKey(),
                                        item.mCollectionItem.getMessage().getFileSessionId());
                            } else {
                                itemView.setCollectionCDNImageOrVideo(defaultId,
                                        edmHidden2 ? null : TextHelper.toStr(item.mCollectionItem.getMessage()
                                                .getVideoMessage().videoId),
                                        item.mCollectionItem.getMessage().getFileEncryptSize(),
                                        item.mCollectionItem.getMessage().getVideoMessage().aesKey,
                                        1,
                                        item.mCollectionItem.getMessage().getFileEncryptKey(),
                                        item.mCollectionItem.getMessage().getFileRandomKey(),
                                        item.mCollectionItem.getMessage().getFileSessionId());
                            }
                        } else {
                            String previewImg = edmHidden2 ? null : TextHelper.toStr(
                                    item.mCollectionItem.getMessage().getVideoMessage().previewImgUrl);
                            itemView.setCollectionNormalImageOrVideo(previewImg, defaultId);
                        }
                        // Video rows turn on the icon overlay that the head-area reset above
                        // turned off.
                        itemView.setIconVisible(true);
                    } else if (contentType == 8) {
                        // 网页链接
                        itemView.setCollectionNormalImageOrVideo(
                                TextHelper.toStr(item.mCollectionItem.getMessage().getLinkMessage().imageUrl),
                                DrawableRes.webLinkDefault);
                    } else {
                        itemView.setPhotoList(item.getTags(), item.getChildCount(), item.isPinned(), -1);
                    }
                } else if (itemType == 7) {
                    // Tags the view with its mail first, so the callback can tell whether the view
                    // still shows this mail when the URL arrives. A fetched URL replaces the photo
                    // list, while an error code leaves the view untouched.
                    itemView.setTag(photoId, item.mMail);
                    Application.getInstance()
                            .GetProfileManager()
                            .GetCurrentProfile()
                            .getServiceManager()
                            .GetMailService()
                            .getAvatarUrl(MailManager.get().getFromAdress(item.mMail.getMail()),
                                    getAvatarSizePx(), new GetAvatarUrlCallback() {
                                        @Override
                                        public void onResult(int errorCode, String urlFetched) {
                                            if (errorCode == 0) {
                                                IMsgItem mail = item.mMail;
                                                if (mail != null && mail.equals(itemView.getTag(IdRes.mailTag))) {
                                                    // An empty URL falls back to the item's own tag
                                                    // photos.
                                                    if (!TextUtils.isEmpty(urlFetched)) {
                                                        List<String> urls = new ArrayList<>();
                                                        urls.add(urlFetched);
                                                        itemView.setPhotoList(urls, item.getChildCount(),
                                                                item.isPinned(), -1, true);
                                                    } else {
                                                        itemView.setPhotoList(item.getTags(),
                                                                item.getChildCount(), item.isPinned(), -1);
                                                    }
                                                }
                                            }
                                        }
                                    });
                } else if (itemType == 4) {
                    if (item.getItemId() != -10008L && item.getItemId() != -200008L) {
                        if (item.getItemId() == -200001L) {
                            itemView.setPhotoList(null, item.getChildCount(), item.isPinned(), -1);
                        } else if (item.getItemId() == -200008L) {
                            itemView.setPhotoList(null, item.getChildCount(), item.isPinned(), -1);
                        } else if (item.getItemId() == -200032L) {
                            itemView.setPhotoList(null, item.getChildCount(), item.isPinned(), -1);
                        }
                    } else {
                        // These two ids pass their default resource id where the other special
                        // rows pass their child count.
                        itemView.setPhotoList(null, item.mSpecialItemDefaultResId, item.isPinned(), -1);
                    }
                } else {
                    // 默认头像
                    itemView.setPhotoList(item.getTags(), item.resolveSourceIndex(getStatusCode()), item.isPinned(),
                            -1);
                }
            }
            // Applied in every mode, so a recycled view's head area always matches the current
            // row.
            itemView.setHeadVisibility(contentHeaderMode);

            if (isSameContactSource(item, nextItem)) {
                itemView.setBodyDividerShortStyleEnabled(true, isMultiSelect());
            } else {
                itemView.setBodyDividerShortStyleEnabled(false, isMultiSelect());
            }

            if (item.mType == 2) {
                // Requests the department's vid list only if it is absent, with no callback, so
                // later binds can use it.
                UserInfo.queryPartyAllVidIfAbsent(item.mDepartment.getRemoteId(), null);
            }

            boolean showIndicator = shouldShowIndicator(item);
            boolean remainCheckBoxHolder = shouldShowCheckBoxHolder(item);
            itemView.setIndicatorAndCheckVisible(showIndicator, remainCheckBoxHolder);
            boolean itemShowCheckBox = isItemCheckable(item);

            if (item.mType == 2) {
                boolean subDeptAllowSelect = SubDeptSelectRule.isAllowed(item.mDepartment.getRemoteId());
                CommonSelectFragment_CommonSelectParams params = selectParams;
                Logger.d(tag,
                        "bindView, depId: ", item.mDepartment.getRemoteId(),
                        ", name: ", item.mDepartment.getInfo().name,
                        ",isItemShowIndicator: ", showIndicator,
                        ",isRemainCheckBoxHolder: ", remainCheckBoxHolder,
                        ",itemShowCheckBox: ", itemShowCheckBox,
                        ",subDeptAllowSelect: ", subDeptAllowSelect,
                        ", mSelectParams.isAllowSelectAll: ",
                        params == null ? "null" : Boolean.valueOf(params.isAllowSelectAll));
            }

            // In select type 126, under department restrictions or with a non-zero local
            // enterprise vid, a row that cannot be checked loses its check container entirely
            // instead of keeping an empty slot.
            if (!itemShowCheckBox && (selectType == 126 || WwUtil.config.isDeptSelectRestricted()
                    || WwUtil.config.getLocalEnterpriseVid() != 0)) {
                itemView.hideCheckContainer();
            }

            if (itemShowCheckBox) {
                // A locked row gets a disabled checkbox and its checked state is not updated. An
                // enabled row shows its state, and state -1 uses the partial drawable.
                if (isItemDisabledAt(index)) {
                    itemView.setItemCheckEnable(false);
                } else {
                    itemView.setItemCheckEnable(true);
                    itemView.setItemChecked(isItemSelected(index));
                    int myCheck = getItemCheckState(index);
                    itemView.setItemCheckedAndRes(myCheck,
                            myCheck == -1 ? DrawableRes.checkboxPartial : getCheckBoxRes(item));
                }
            }

            if (itemView.getCheckBox() != null) {
                // The position and adapter tags let the shared checkbox click listener find which
                // row and adapter were tapped.
                itemView.getCheckBox().setTag(Integer.valueOf(index));
                itemView.getCheckBox().setTag(IdRes.adapterTag, this);
            }

            if (itemView.isHeaderVisible()) {
                itemView.setTopDividerVisible(isIndexedItem(item));
            } else {
                itemView.setTopDividerVisible(false);
            }
            // The bottom divider is shown with its margin reset, or hidden.
            if (shouldShowDivider(item, nextItem)) {
                itemView.setBottomDividerVisible(shouldShowDivider(item, nextItem));
                itemView.setBottomDividerNoMargin(false);
            } else {
                itemView.setBottomDividerVisible(false);
            }
            // The extra view separates a search-result row from a header that follows it.
            itemView.setExtraViewVisible(isFollowedByHeader(index));
        }
    }

    /**
     * 部门这块需要移动
     */
    public final boolean canSelectDepts() {
        return displayMode == DISPLAY_MODE_LIST || allowSubDepts || selectParams.allowSelectDept || allowNonMember;
    }

    /**
     * Returns canSelectCount with no extra ids, so true means the limit is already reached.
     */
    public boolean canSelectMore(int selectType) {
        return canSelectCount(selectType, new long[0]);
    }

    /**
     * Duplicate items count once because their ids go through a set before the limit check.
     */
    public boolean canSelectMoreItems(int selectType, List<ContactItem> items) {
        Set<Long> ids = new HashSet<Long>();

        for (ContactItem item : items) {
            ids.add(item.getItemId());
        }

        return canSelectCount(selectType, Longs.toArray(ids));
    }

    /**
     * @return 返回true表示已达到可选数量上限
     */
    public boolean canSelectCount(int selectType, long[] id) {
        // Tag mode ignores the ids. It compares local plus preselected counts with the type's
        // limit: with a limit of 9, 7 local and 2 preselected already give true.
        if (displayMode == DISPLAY_MODE_TAG) {
            int commonSelectedSize = localSelectedItems.size();
            int reservedSize = preselectedItems != null ? preselectedItems.size() : 0;
            return commonSelectedSize + reservedSize >= getSelectLimit(selectType, false);
        }

        int idCount = id == null ? 0 : id.length;

        if (mContext instanceof CommonSelectActivity) {
            CommonSelectActivity contactActivity = (CommonSelectActivity) mContext;
            // A non-positive maximum in the activity's params falls back to getSelectLimit.
            int maxCount = contactActivity.mSelectParams.maxSelectCount;
            if (maxCount <= 0) {
                maxCount = getSelectLimit(selectType, false);
            }

            // Types 128 and 2001 add the new ids to the selected list size without removing
            // duplicates, and 2001 also counts the group admins.
            if (selectType == 128) {
                return contactActivity.getSelectedListCopy().size() + (id == null ? 0 : id.length) >= maxCount;
            }

            if (selectType == 2001) {
                return contactActivity.getSelectedListCopy().size() + (id == null ? 0 : id.length)
                        + MessageManager.get().getGroupAdminMembers().size() >= maxCount;
            }

            // Other types count the deduplicated union. With new ids the union may reach the
            // maximum but not exceed it: with a maximum of 300, a union of 300 gives false and 301
            // gives true. With no ids, 300 already gives true.
            int sizeOfCurrent = countSelectedItems(contactActivity, preselectedItems, id);

            if (idCount > 0) {
                return sizeOfCurrent > maxCount;
            }
            return sizeOfCurrent >= maxCount;
        }

        return false;
    }

    /**
     * Null and locked items are always disabled; otherwise the host activity decides, and without
     * one the item is enabled.
     */
    public boolean isItemDisabled(ContactItem item) {
        if (item == null) {
            return true;
        }

        if (item.isLocked()) {
            return true;
        }

        if (mContext instanceof CommonSelectActivity) {
            return ((CommonSelectActivity) mContext).isItemDisabled(item);
        }

        return false;
    }

    @Override
    public int getItemViewType(int index) {
        // Clamps to 23 for null rows and view types 24 and above, keeping every value inside the
        // 24 types that getViewTypeCount declares, as ListView requires.
        ContactItem item = (ContactItem) getItem(index);

        if (item == null) {
            return 23;
        }

        if (item.getViewType() >= 24) {
            return 23;
        }

        return item.getViewType();
    }

    @Override
    public int resolveIndex(Long id) {
        // A linear search that returns the first row whose id equals the argument, or -1 when
        // there are no items or no match.
        List<ContactItem> list = items;
        if (list == null) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).getItemId() == id) {
                return i;
            }
        }
        return -1;
    }

    public boolean isSelected(ContactItem item) {
        return getItemSelectState(item) == 1;
    }

    public boolean isItemDisabledAt(int index) {
        return isItemSelectionLocked((ContactItem) getItem(index));
    }

    /**
     * Decides whether a row's selection is fixed and cannot be toggled. Filtered outside contacts
     * in search results are locked first. In single-select, only the initially selected user and
     * department ids lock rows. Multi-select adds, in order: the user's own phone number in type
     * 104, architecture rules for departments, outside users in whole-staff conversations, locked
     * items, and preselected or initially selected rows.
     */
    public boolean isItemSelectionLocked(ContactItem item) {
        if (item == null) {
            return false;
        }

        // An outside contact is filtered when the corporation disallows outside friends and the
        // user is not a group corporation friend.
        boolean itemIsFilter = item.getUser() != null && item.getUser().isOutFriend()
                && !EnterpriseMgrProvider.get().isCorpAllowOutFriend()
                && !item.getUser().isGroupCorpFriend();

        if (item.mIsSearchResult && itemIsFilter) {
            return true;
        }

        if (!multiSelect) {
            return 1 == item.mType && selectedIds.contains(Long.valueOf(item.getItemId()))
                    || 2 == item.mType && selectedDeptIds.contains(Long.valueOf(item.getItemId()));
        }

        // 检查是不是自己的号码
        if (104 == selectType && isSelfPhone(item.getPhone())) {
            return true;
        }

        if (FeatureConfig.ARCH_ENABLED) {
            int type = selectType;
            if ((100 == type || type == 1000 || type == 9999) && 2 == item.mType) {
                // Type 9999 locks a department only when it was initially selected; types 100 and
                // 1000 ask the activity whether the department is fixed.
                if (type == 9999) {
                    return selectedDeptIds.contains(item.getItemId());
                }
                if (mContext instanceof CommonSelectActivity) {
                    return ((CommonSelectActivity) mContext).isItemFixed(item);
                }
            }
        }

        // 是否是 全员群（公司群）
        if (ConversationManager2.get().isWholeStaffConversation(conversationId)
                && 1 == item.mType
                && !AccountProvider.get().isCurrentEnterpriseUser(item.mUser)) {
            return true;
        }
        if (item.isLocked()) {
            return true;
        }
        List<ContactItem> preselected = preselectedItems;
        // && binds tighter than ||, so this reads as: contained in the preselected list, or an
        // initially selected user, or an initially selected department.
        return preselected != null && ContactItem.containsItem(preselected, item, isPhoneChatMode())
                || 1 == item.mType && selectedIds.contains(Long.valueOf(item.getItemId()))
                || 2 == item.mType && selectedDeptIds.contains(Long.valueOf(item.getItemId()));
    }

    /**
     * Decides whether a row shows a checkbox. Group rows are refused when group checking is
     * disabled, and the special ids listed below are always checkable. Other rows follow the
     * select type, then multi-select, then the department rules, and finally the plain, navigable
     * and empty checks.
     */
    public final boolean isItemCheckable(ContactItem item) {
        if (item.mType == 3) {
            CommonSelectFragment_CommonSelectParams params = selectParams;
            if (params != null && params.disableGroupCheck) {
                return false;
            }
        }

        if (item.getItemId() != -200002L && item.getItemId() != -200007L && item.getItemId() != -200031L
                && item.getItemId() != -200005L && item.getItemId() != -200014L && item.getItemId() != -1998L
                && item.getItemId() != -200015L && item.getItemId() != -200022L && item.getItemId() != -200035L
                && item.getItemId() != -200036L && item.getItemId() != -200037L && item.getItemId() != -200039L
                && item.getItemId() != -200038L) {
            int type = selectType;
            if (126 == type) {
                // In type 126, non-department rows are always checkable; a department is not
                // checkable only when selectFlags is exactly 32 and selection is single.
                return item.mType != 2 || selectFlags != 32 || multiSelect;
            }

            if (!multiSelect) {
                return false;
            }

            if (117 == type) {
                return true;
            }

            if (item.mType == 2) {
                // 白名单规则
                if (!isItemSelectable(item)) {
                    return false;
                }

                // Under department restrictions, blockDeptSelect refuses every department and
                // isDeptAllowSelect decides the rest.
                if (WwUtil.config.isDeptSelectRestricted() && canSelectDepts()) {
                    if (blockDeptSelect) {
                        return false;
                    }
                    return isDeptAllowSelect(item.mDepartment);
                }

                CommonSelectFragment_CommonSelectParams params = selectParams;
                if (params != null && 9999 == params.selectType) {
                    return params.allowSelectDept;
                }

                // With architecture enabled and non-members allowed, departments are checkable in
                // the listed select types.
                if (allowNonMember && FeatureConfig.ARCH_ENABLED) {
                    int currentType = selectType;
                    if (100 == currentType || 1000 == currentType || 124 == currentType || currentType == 110
                            || currentType == 112 || currentType == 111) {
                        return true;
                    }
                }
                return false;
            }

            if (item.isPlainItem()) {
                return false;
            }

            // These special ids, navigable rows and empty rows are not checkable.
            return !(item.getItemId() == -200000L || item.getItemId() == -200017L || item.getItemId() == -200001L
                    || item.getItemId() == -200003L || item.isNavigable() || item.isEmpty());
        }
        return true;
    }

    /**
     * True for a search-result contact row directly followed by a header; bindView shows the extra
     * view for it.
     */
    public final boolean isFollowedByHeader(int index) {
        ContactItem itm = (ContactItem) getItem(index);
        ContactItem next = (ContactItem) getItem(index + 1);
        if (next == null || itm == null) {
            return false;
        }
        return itm.getViewType() == 2 && next.getViewType() == 0 && itm.mIsSearchResult;
    }

    /**
     * Department rows always show the navigation indicator. Checkable rows never do. Other rows
     * show it when they are one of the listed special ids, navigable or empty.
     */
    public final boolean shouldShowIndicator(ContactItem item) {
        if (selectType == 126 && item.mType == 2) {
            return true;
        }
        if (item.mType == 2) {
            return true;
        }
        if (isItemCheckable(item)) {
            return false;
        }

        return item.getItemId() == -200000L || item.getItemId() == -200000L || item.getItemId() == -200017L
                || item.getItemId() == -200002L || item.getItemId() == -200007L || item.getItemId() == -200003L
                || item.getItemId() == -200005L || item.getItemId() == -200010L || item.getItemId() == -200008L
                || item.getItemId() == -200009L || item.getItemId() == -200031L || item.isNavigable()
                || item.isEmpty();
    }

    /**
     * Under department restrictions, a department is selectable only when the select-all options
     * allow forwarding, its party type is neither 1 nor 2, and its remote id is not in pickedIds;
     * without restrictions every department is allowed.
     */
    public final boolean isDeptAllowSelect(Department department) {
        CommonSelectFragment.SelectOptions params = selectAllParams;
        boolean isAllowSelectAll = params != null && params.allowForward;

        Logger.d(tag,
                "jookerma isDeptAllowSelect id ", department.getRemoteId(), " name: ", department.getName(),
                " mNoSharedSelectParams is null?: ", selectAllParams != null,
                " isAllowSelectAll: ", selectAllParams != null && selectAllParams.allowForward);

        boolean partyallow = department.getPartyType() == 1 || department.getPartyType() == 2;
        boolean partypre = pickedIds.contains(department.getRemoteId());

        Logger.d(tag,
                "isDeptAllowSelect id:", department.getRemoteId(), ", name:", department.getName(),
                isAllowSelectAll, partyallow, partypre);

        if (WwUtil.config.isDeptSelectRestricted() && canSelectDepts()) {
            return isAllowSelectAll && !partyallow && !partypre;
        }
        return true;
    }

    /**
     * Creates a view for the row's view type. On first use it hands the ListView parent to all
     * three updaters and throws if the parent is anything else. Main contact rows get a ViewHolder
     * as their tag, which bindView later reads back.
     */
    @Override
    public View newView(int index, ViewGroup parent, int type) {
        if (!listBound) {
            if (!(parent instanceof ListView)) {
                throw new RuntimeException("parent must listview");
            }
            listBound = true;
            ListView listView = (ListView) parent;
            mainDeptPathUpdater.setListView(listView);
            groupDetailUpdater.setListView(listView);
            deptChainPathUpdater.setListView(listView);
        }

        ContactItem item = (ContactItem) getItem(index);
        ContactListTagFilterHelper factory = customViewFactory;
        if (factory != null) {
            // A null result from the factory falls back to the built-in views.
            View customView = factory.createItemView(getContext(), item.getViewType());
            if (customView != null) {
                return customView;
            }
        }

        if (item.getViewType() == 0) {
            RelativeLayout itemLayout = new CommonListHeaderView(mContext);
            itemLayout.setBackgroundColor(WwUtil.getAttrColor(getContext(), AttrRes.listItemBg));
            return itemLayout;
        }
        if (item.getViewType() == 5) {
            return new CommonListHeaderGrayView(mContext);
        }
        if (item.getViewType() == 3) {
            return new CommonListFooterItemView(mContext);
        }
        if (item.getViewType() == 7) {
            return new TextView(mContext);
        }
        if (item.getViewType() == 8) {
            return new ContactSearchTipsItemView(mContext);
        }
        if (item.getViewType() == 9) {
            return new CommonListLoadingView(mContext);
        }

        CommonListItemView itemView = new CommonListItemView(mContext, null, isHighlightEnabled());

        // Without highlighting, the row gets a plain background colour.
        if (!isHighlightEnabled()) {
            itemView.setBackgroundColor(WwUtil.getAttrColor(getContext(), AttrRes.listItemBg));
        }

        int resId = checkedResId;
        itemView.setItemCheckedRes(resId == 0 ? DrawableRes.checkboxDefault : resId);

        ViewHolder holder = new ViewHolder();
        holder.itemView = itemView;
        holder.adapter = this;
        itemView.setTag(holder);

        // The listener is attached only when the view is created, so setItemCheckListener must run
        // before rows are first made.
        if (checkBoxClickListener != null) {
            itemView.getCheckBox().setOnClickListener(checkBoxClickListener);
        }
        return itemView;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    /**
     * Search scenes 4, 18 and 19 load customer tag names in getCustomerTagNames.
     */
    public boolean isCustomerTagScene() {
        int scene = searchScene;
        return scene == 4 || scene == 18 || scene == 19;
    }

    /**
     * Decides whether an empty checkbox slot keeps its space. A single-select department in type
     * 126 with selectFlags 32 keeps it. Checkable rows and single-select lists do not. Outside
     * type 100 empty rows keep it, and otherwise only departments do.
     */
    public final boolean shouldShowCheckBoxHolder(ContactItem item) {
        if (selectType == 126 && item.mType == 2 && selectFlags == 32 && !multiSelect) {
            return true;
        }

        if (isItemCheckable(item)) {
            return false;
        }

        if (!isMultiSelect()) {
            return false;
        }

        if (selectType != 100 && item.isEmpty()) {
            return true;
        }

        return item.mType == 2;
    }

    /**
     * Unlike setItemSelected, this redraws the list after the change; a null row does nothing.
     */
    public void setItemSelectedAt(int index, boolean selected) {
        ContactItem item = (ContactItem) getItem(index);
        if (item == null) {
            return;
        }

        updateItemSelection(item, selected);
        notifyDataSetChanged();
    }

    public void setItemSelected(ContactItem item, boolean selected) {
        updateItemSelection(item, selected);
    }

    /**
     * Collects every enabled row of the given types whose selected state differs from add. It
     * skips users who cannot be chatted with directly and, when the corporation disallows outside
     * friends, users who exist only in the customer service. When adding past the limit it returns
     * false and changes nothing; otherwise it applies the batch, redraws, tells the listener and
     * returns true.
     */
    public boolean selectAll(Set<Integer> viewTypes, boolean add, CommonSelectFragment.ItemSelectListener listener) {
        List<ContactItem> selectingList = new ArrayList<>();
        int count = getCount();

        for (int i = 0; i < count; i++) {
            ContactItem item = (ContactItem) getItem(i);

            if (item != null && (viewTypes == null || viewTypes.contains(item.mType))
                    && !isItemDisabled(item) && !isItemDisabledAt(i) && isItemSelected(i) != add) {
                if (item.getUser() != null && ContactManager.checkChatPermission(item.getUser())
                        != IContactManager.ChatPermissionCheckResult.DirectChat) {
                    Logger.info(tag,
                            "setAllItemSelected", item.getUser().toStringVidName(),
                            "无法直接聊天，全选跳过此人");
                } else if (!EnterpriseMgrProvider.get().isCorpAllowOutFriend()
                        && item.getUser() != null && item.getUser().isOnlySaasUser()) {
                    Logger.info(tag,
                            "setAllItemSelected", item.getUser().toStringVidName(),
                            "个人无外联权限，无法选择外部联系人");
                } else {
                    selectingList.add(item);
                }
            }
        }

        // 检测数量
        if (add && canSelectMoreItems(selectType, selectingList)) {
            return false;
        }
        applySelectionBatch(selectingList, add);
        notifyDataSetChanged();

        if (listener != null) {
            listener.onListChanged(selectingList, add);
        }

        return true;
    }

    public void setItemCheckListener(View.OnClickListener checkBoxClickListener) {
        this.checkBoxClickListener = checkBoxClickListener;
    }

    public void setConversationId(long conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * The ids that are not yet members of the list's conversation, in their order; all of them
     * when the list has no conversation.
     */
    public long[] excludeCurrentMembers(long[] userIds) {
        // The conversation is looked up only for a positive id; null input is returned as it is.
        ConversationItem2 conversation = conversationId > 0L
                ? ConversationManager2.get().getConversationItem(conversationId) : null;
        if (userIds == null || conversation == null) {
            return userIds;
        }
        List<Long> newIds = new ArrayList<>();
        for (long id : userIds) {
            if (!conversation.isMember(id)) {
                newIds.add(id);
            }
        }
        return WwUtil.toLongArray(newIds);
    }

    @Override
    public void updateItems(List<ContactItem> items, boolean notify) {
        // The list goes through copyList and, when a custom factory is set, through its filter
        // before the base class stores it.
        List<ContactItem> copied = WwUtil.copyList(items);
        ContactListTagFilterHelper factory = customViewFactory;
        super.updateItems(factory != null ? factory.filterContactList(copied) : copied, notify);
    }

    public void setAllowNonMember(boolean allowNonMember) {
        this.allowNonMember = allowNonMember;
    }

    public void setHideGuidance(boolean hideGuidance) {
        this.hideGuidance = hideGuidance;
    }

    public void setShowEmptyHint(boolean bShow) {
    }

    public void setShowSearchBar(boolean bShow) {
    }

    public void setShowHeaderBar(boolean bShow) {
    }

    /**
     * Matches the clamp in getItemViewType, which keeps every type below 24.
     */
    @Override
    public int getViewTypeCount() {
        return 24;
    }

    /**
     * Hooks with fixed answers here: search highlighting takes the conversation into account, and
     * sub-info is not asked for in names.
     */
    public boolean supportsSearchText() {
        return true;
    }

    public boolean shouldShowSubInfo(ContactItem item) {
        return false;
    }

    /**
     * Receives the verdict from checkSelectable, which may call it synchronously or after child
     * departments load.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Called after each single or batch selection change made through this adapter.
     */
    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Attached as the tag of every main row view in newView. It holds the row's current item and
     * name so that asynchronous name and avatar results can check whether the view still shows the
     * same row.
     */
    public static class ViewHolder {
        public String refreshUserInfo;
        public long remoteId;
        public CommonSelectAdapter adapter;
        public ContactItem item;
        public CharSequence mainName;
        public CommonListItemView itemView = null;
        public final IGetUserByIdCallback updateAvatar = new IGetUserByIdCallback() {

            @Override
            public void onResult(int errorCode, User[] users) {
                // Only the first non-null user in the result is applied; errors and empty results
                // are ignored.
                if (errorCode == 0 && users != null && users.length > 0) {
                    for (User user : users) {
                        if (user != null) {
                            refreshUserInfo(ViewHolder.this, user);
                            return;
                        }
                    }
                }
            }
        };
        public List<String> avatarUrls = new ArrayList<>();

        public static void refreshUserInfo(ViewHolder holder, User user) {
            holder.applyAvatarUser(user);
        }

        private void refreshName(ContactItem originalItem, String updatedName) {
            // A name that arrives after the view was rebound to another item, or when the row is
            // not shown as a search item, is dropped and logged.
            if (originalItem.getItemId() == item.getItemId() && isSearchItemVisible()) {
                updateMainInfo(updatedName);
            } else {
                Logger.info("CommonSelectAdapter_ViewHolder",
                        "refreshName() search Stop. originalItem.getMainUnitName()", originalItem.getMainUnitName());
            }
        }

        /**
         * True only in unit mode, for a current item when the adapter shows all users or the item
         * is a search result.
         */
        public final boolean isSearchItemVisible() {
            if (WwUtil.config.isUnitMode()) {
                ContactItem current = item;
                if (current != null && (adapter.showAllUsers || current.mIsSearchResult)) {
                    return true;
                }
            }
            return false;
        }

        public final void updateMainInfo(String mainName) {
            ConversationItem2 convItem = item.mConvsationItem;

            // Cross-deployment rooms show the peer's deploying corporation name, or the room's own
            // deploy name, beside the title; without such a corporation they get the cross-deploy
            // tag instead.
            if (convItem != null && convItem.isCrossDeployRoom()) {
                ConversationItem2 crossItem = item.mConvsationItem;
                if (crossItem.hasCrossDeployCorp()) {
                    CharSequence deployName = crossItem.getPeerContact() != null
                            && crossItem.getPeerContact().getUser() != null
                            ? crossItem.getPeerContact().getUser().getCrossDeployCorpName()
                            : crossItem.getCrossDeployName();

                    itemView.setMainInfo(mainName, deployName, item.getStatus(), item.getPosition());
                } else {
                    itemView.setTitleWithCrossDeployTag(mainName);
                }
            } else {
                itemView.setMainInfo(mainName, item.getTitleText(), item.getStatus(), item.getPosition());
            }
        }

        /**
         * Shows the name at once, then asks for the unit name to be appended asynchronously; the
         * item captured now is what refreshName compares against later.
         */
        public void refresh() {
            updateMainInfo(mainName.toString());

            ContactItem current = item;
            UnitNameHelper.appendUnitNameAsync(isSearchItemVisible(), item, mainName,
                    updatedName -> refreshName(current, updatedName));
        }

        /**
         * Applies a fetched user's avatar only when the head URL is non-empty, the user's mobile
         * equals refreshUserInfo, and a view is attached. If the photo area is hidden, it asks the
         * adapter to redraw instead of setting the photo.
         */
        public final void applyAvatarUser(User user) {
            if (user == null) {
                return;
            }
            UserInfo userInfo = UserInfo.getUserInfo2(user, null);
            if (userInfo == null) {
                return;
            }
            String headUrl = userInfo.headUrl;
            if (!StringUtil.isEmpty(headUrl) && refreshUserInfo.equals(userInfo.mobile) && itemView != null) {
                avatarUrls.clear();
                avatarUrls.add(headUrl);
                if (!itemView.isPhotoVisible()) {
                    ContactListBaseAdapter owner = adapter;
                    if (owner != null) {
                        owner.notifyDataSetChanged();
                        return;
                    }
                }
                itemView.setPhotoList(avatarUrls, DrawableRes.defaultAvatar, false, -1);
            }
        }
    }

    /**
     * Shared base of the three updaters: it binds them to CommonListItemView rows of this adapter,
     * and only items that ContactItem.supportsDetail accepts show detail.
     */
    public abstract class BaseDetailUpdater extends ItemViewDetailUpdater<CommonListItemView, ContactItem> {

        public BaseDetailUpdater() {
            super(CommonListItemView.class, CommonSelectAdapter.this);
        }

        @Override
        public boolean shouldShowDetail(ContactItem item) {
            return ContactItem.supportsDetail(item);
        }
    }

    /**
     * Carries the clicked view, its position and its item.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, ContactItem item);
    }
}
