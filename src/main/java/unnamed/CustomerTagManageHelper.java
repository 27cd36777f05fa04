/*
 * Converts customer tags and tag groups between the app's item objects and the protobuf-nano
 * messages that UserLabelService takes and returns, and wraps that service's fetch, add, modify,
 * delete and sort calls. Outgoing requests turn items into messages with toContactLabel,
 * buildContactLabelGroup and toContactLabelList. Responses arrive as bytes in anonymous callbacks,
 * are parsed back into items by parseCorpTagGroupList, parseServiceTagGroupList or parseTagItem,
 * and are then handed to the caller's callback. Static fields hold state shared across the
 * process: the singleton, a cache of corp groups, a current group, and an id-to-tag map.
 * makeTagCacheAsync fills that map and buildTagNameSummary reads it, so summaries stay empty until
 * the cache has been filled. The methods at the end only delegate to the ones above under other
 * names.
 */
package unnamed;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.EditText;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.customerservice.api.CustomerCorpTagGroupItem;
import com.tencent.wework.customerservice.api.CustomerTagItem;
import com.tencent.wework.customerservice.api.ServiceGroupCustomerTagGroupItem;
import com.tencent.wework.foundation.logic.ContactService;
import com.tencent.wework.foundation.model.pb.UserLabelCgi;
import com.tencent.wework.foundation.model.pb.WwUserLabel;
import com.tencent.wework.foundation.model.pb.WwUserLabelid;
import com.tencent.weworklocal.foundation.callback.ICommonBooleanCallback;
import com.tencent.weworklocal.foundation.callback.ICommonCallback;
import com.tencent.weworklocal.foundation.callback.ICommonPbDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataISBsCallback;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.ICommonTwoPbDataCallback;
import com.tencent.weworklocal.foundation.logic.CustomerServiceToolService;
import com.tencent.weworklocal.foundation.logic.UserLabelService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class CustomerTagManageHelper {
    /**
     * Declared volatile so the double-checked locking in getInstance never lets another thread see
     * a partly constructed instance.
     */
    public static volatile CustomerTagManageHelper sInstance;
    /**
     * Corp groups keyed by mTagGroupId. The map is created lazily by cacheCorpGroup and read by
     * getGroupById, and stays null until the first group is cached.
     */
    public static HashMap<Long, CustomerCorpTagGroupItem> sGroupMap;
    /**
     * getGroupById consults this before sGroupMap. No method in this class assigns it, so it is
     * null unless set from outside.
     */
    public static CustomerCorpTagGroupItem sCurrentGroup;
    /**
     * Shared cache from tag id to tag item. It is null until makeTagCacheAsync stores results or
     * setTagItemMap is called. clearTagItemMap empties the map but keeps the instance.
     */
    public static HashMap<Long, CustomerTagItem> sTagItemMap;

    public static CustomerTagManageHelper getInstance() {
        // The first check runs without the lock, so calls after creation take no lock. The second
        // check inside the lock stops two threads that both saw null from each building an
        // instance.
        if (sInstance == null) {
            synchronized (CustomerTagManageHelper.class) {
                if (sInstance == null) {
                    sInstance = new CustomerTagManageHelper();
                }
            }
        }
        return sInstance;
    }

    /**
     * Builds the header row used above tag lists. It fills the width of a list row and has 16dp
     * left padding, 5dp top and bottom padding and none on the right, all converted to pixels
     * through dip2px.
     */
    public static ConfigurableTextView createTagTextView(Context context) {
        ConfigurableTextView configurableTextView = new ConfigurableTextView(context);
        configurableTextView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        configurableTextView.setGravity(19);
        configurableTextView.setPadding(WwUtil.dip2px(16.0f), WwUtil.dip2px(5.0f), 0, WwUtil.dip2px(5.0f));
        configurableTextView.setTextColor(WwUtil.getColor(ColorRes9.tag_header_text_color));
        configurableTextView.setBackground(WwUtil.getDrawable(ColorRes9.tag_header_background));
        configurableTextView.setTextSize(0, WwUtil.getDimension(DimenRes7.tag_header_text_size));
        return configurableTextView;
    }

    public static boolean canUseTagFeature() {
        // The tag feature is usable exactly when the engine does not report this owner right. The
        // negation is intended: holding the right disables the feature.
        return !EnterpriseCustomerManageEngine.hasOwnerRight(33554432);
    }

    /**
     * Returns the shared map itself, not a copy. makeTagCacheAsync puts entries straight into the
     * returned map.
     */
    public static HashMap getTagItemMap() {
        return sTagItemMap;
    }

    /**
     * Replaces the shared cache and returns the same map so callers can use it at once.
     */
    public static HashMap setTagItemMap(HashMap tagItemMap) {
        sTagItemMap = tagItemMap;
        return tagItemMap;
    }

    /**
     * This static bridge and the two after it let the anonymous callbacks below reach instance
     * parsers by passing CustomerTagManageHelper.this.
     */
    public static CustomerCorpTagGroupItem convertCorpTagGroup(CustomerTagManageHelper helper, WwUserLabel.WWContactCustomerLabelGroup labelGroup) {
        return helper.parseCorpTagGroup(labelGroup);
    }

    public static ArrayList convertCorpTagGroupList(CustomerTagManageHelper helper, WwUserLabel.WWContactCustomerLabelGroupList labelGroupList) {
        return helper.parseCorpTagGroupList(labelGroupList);
    }

    public static ArrayList convertServiceTagGroupList(CustomerTagManageHelper helper, WwUserLabel.WWServiceGroupFullInfoList serviceGroupInfoList) {
        return helper.parseServiceTagGroupList(serviceGroupInfoList);
    }

    /**
     * Builds the request form of a single tag. A null tag gives null, and toContactLabelList then
     * stores it as a null array entry.
     */
    public static WwUserLabel.WWContactCustomerLabel toContactLabel(CustomerTagItem tagItem) {
        if (tagItem == null) {
            return null;
        } else {
            WwUserLabel.WWContactCustomerLabel label = new WwUserLabel.WWContactCustomerLabel();
            label.createCorpOrVid = tagItem.mCreateCorpOrVid;
            long id = tagItem.id;
            // negative (local) ids are sent as 0
            id = id < 0L ? 0L : id;
            label.id = id;
            label.name = StringUtils3.toUtf8BytesOrNull(tagItem.mTagName);
            // dataType 1 marks a tag. buildContactLabelGroup writes 2 for a group header, which
            // uses the same message type.
            label.dataType = 1;
            label.bDeleted = tagItem.mIsDeleted;
            label.labelGroupid = tagItem.mParentGrpId;
            label.createTime = tagItem.mCreateTime;
            label.labelType = tagItem.mLabelType;
            label.businessType = tagItem.mBusinessType;
            label.order = tagItem.order;
            return label;
        }
    }

    /**
     * Unlike parseTagItem, this also fills mGroupLabelName from fullInfo.groupLabel, which
     * disambiguateTagNames needs for its prefix. Both fullInfo.label and fullInfo.groupLabel must
     * be non-null, or a NullPointerException is thrown.
     */
    public static CustomerTagItem toTagItemFromFullInfo(WwUserLabel.WWContactCustomerLabelFullInfo fullInfo) {
        CustomerTagItem tagItem = new CustomerTagItem();
        WwUserLabel.WWContactCustomerLabel label = fullInfo.label;
        tagItem.id = label.id;
        tagItem.mLabelType = label.labelType;
        tagItem.mCreateTime = label.createTime;
        tagItem.mCreateCorpOrVid = label.createCorpOrVid;
        tagItem.mIsDeleted = label.bDeleted;
        tagItem.mTagName = StringUtils3.bytesToString(label.name);
        tagItem.mParentGrpId = fullInfo.label.labelGroupid;
        tagItem.mGroupLabelName = StringUtils3.bytesToString(fullInfo.groupLabel.name);
        label = fullInfo.label;
        tagItem.mBusinessType = label.businessType;
        tagItem.order = label.order;
        tagItem.mServiceGrpId = label.serviceGroupid;
        return tagItem;
    }

    /**
     * Keeps only entries that are non-null, have an id above 0, a non-blank name and a non-empty
     * tag group list. For example, an entry with id 0 is dropped and logged. Null or empty input
     * gives a new empty list, never null.
     */
    public static ArrayList<ServiceGroupCustomerTagGroupItem> filterInvalidServiceGroups(ArrayList<ServiceGroupCustomerTagGroupItem> groupList) {
        ArrayList<ServiceGroupCustomerTagGroupItem> validList = new ArrayList<>();
        if (WwUtil.isEmpty(groupList)) {
            return validList;
        }
        for (ServiceGroupCustomerTagGroupItem groupItem : groupList) {
            // All three conditions must hold. Each rejected entry is logged with its service group
            // id, or with "null" for a null entry.
            if (groupItem != null && groupItem.getServiceGroupId() > 0L
                    && !StringUtils3.isBlankString(groupItem.getServiceGroupName())
                    && !WwUtil.isEmpty(groupItem.getCustomerTagGroupItemList())) {
                validList.add(groupItem);
                continue;
            }
            Logger3.error("CustomerTagManageHelper", "filterInvalidServiceGrp",
                    groupItem == null ? "null" : Long.valueOf(groupItem.getServiceGroupId()));
        }
        return validList;
    }

    /**
     * Loads service-group tag groups of the given type. A serviceGroupId of 0 or less sends an
     * empty id array, and 12 sends {12}. The callback receives an empty list when the service
     * reports an error or returns no data.
     */
    public void getServiceTagGroupListAsync(int type, long serviceGroupId, final ServiceGroupListCallback callback) {
        long[] emptyIds = new long[0];
        long[] serviceGroupIds = serviceGroupId > 0L ? new long[] {serviceGroupId} : emptyIds;
        UserLabelService.getService().GetServiceLabels(type, serviceGroupIds, new ICommonPbDataCallback() {

            @Override
            public void onResult(int errorCode, String errorMsg, byte[] data) {
                // On a non-zero error code the callback gets an empty list, and then the code is
                // logged.
                if (errorCode != 0) {
                    callback.onServiceGroupsLoaded(new ArrayList<>());
                    Logger3.error("CustomerTagManageHelper", "getCustomerServiceTagGrpListAsync", errorCode);
                    return;
                }
                if (callback != null) {
                    try {
                        // Null data counts as success with no groups, so the callback still gets
                        // an empty list.
                        if (data != null) {
                            WwUserLabel.WWServiceGroupFullInfoList serviceGroupInfoList = WwUserLabel.WWServiceGroupFullInfoList.parseFrom(data);
                            ArrayList serviceGroups = convertServiceTagGroupList(CustomerTagManageHelper.this, serviceGroupInfoList);
                            Logger3.info("CustomerTagManageHelper", "getCustomerServiceTagGrpListAsync", serviceGroups.size());
                            callback.onServiceGroupsLoaded(serviceGroups);
                        } else {
                            callback.onServiceGroupsLoaded(new ArrayList<>());
                        }
                    } catch (Throwable throwable) {
                        Logger3.error("CustomerTagManageHelper", "getCustomerCorpTagGrpListAsync parse error", throwable.getMessage());
                    }
                }
            }
        });
    }

    // Collects distinct tag names until their total length exceeds the limit, sorted by type and creation time.
    public ArrayList<String> buildTagNameSummary(ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds, int summaryLimit) {
        // Nothing can be resolved without the cache, so the result is empty rather than null.
        if (sTagItemMap == null) {
            return new ArrayList<>();
        }
        EnterpriseCustomerManageEngine.getInstance();
        // When this is false, type-1 tags are skipped entirely and add nothing to the running
        // length.
        boolean isSelfCustomerServer = EnterpriseCustomerManageEngine.isSelfCustomerServer2();
        ArrayList<String> tagNames = new ArrayList<>();
        ArrayList<CustomerTagItem> tagItems = new ArrayList<>();
        HashSet<String> addedNames = new HashSet<>();
        int totalLength = 0;
        int visibleCount = 0;
        for (WwUserLabelid.ContactCustomerLabelId labelId : labelIds) {
            if (labelId != null) {
                // Ids not in the cache are skipped silently and do not count toward the length
                // limit.
                CustomerTagItem tagItem = sTagItemMap.get(labelId.labelId);
                if (tagItem != null) {
                    if (!isSelfCustomerServer && tagItem.mLabelType == 1) {
                        continue;
                    }
                    // Each tag costs its name length plus 2. With a limit of 10 and names "abc",
                    // "de", "fgh", the totals are 5, then 9, then 14; 14 exceeds 10, so the result
                    // is "abc" and "de".
                    totalLength = totalLength + tagItem.mTagName.length() + 2;
                    // The first time the total exceeds the limit, all remaining ids are ignored,
                    // including shorter names that would still fit.
                    if (totalLength > summaryLimit) {
                        int lastIndex = labelIds.size() - 1;
                        break;
                    }
                    // Only the first tag with a given name is kept. A repeated name still added
                    // its length above, so duplicates use up the limit.
                    if (!addedNames.contains(tagItem.mTagName)) {
                        tagItems.add(tagItem);
                    }
                    addedNames.add(tagItem.mTagName);
                }
                visibleCount++;
            }
        }
        // Sorts by label type ascending, then by creation time ascending. Collections.sort is
        // stable, so items equal on both keys keep their input order. Because the cut happens
        // before sorting, the limit is applied in input order.
        Collections.sort(tagItems, new Comparator<CustomerTagItem>() {

            @Override
            public int compare(CustomerTagItem first, CustomerTagItem second) {
                int firstType = first.mLabelType;
                int secondType = second.mLabelType;
                if (firstType == secondType) {
                    return first.mCreateTime - second.mCreateTime;
                }
                return firstType - secondType;
            }
        });
        for (CustomerTagItem tagItem : tagItems) {
            tagNames.add(tagItem.mTagName);
        }
        return tagNames;
    }

    public void fetchSortedLabels(ICommonResultDataISBsCallback callback) {
        // Passes the callback straight to the service. The result format is whatever that callback
        // receives.
        UserLabelService.getService().GetSortCustomerLabel(callback);
    }

    public void fetchPersonalTagGroup(final GroupResultCallback callback) {
        // Only the success path reaches the callback. A non-zero error code or a parse failure is
        // logged, and the callback is never called.
        UserLabelService.getService().GetPersonalLabels(new ICommonCallback() {

            @Override
            public void call(int errorCode, long extra1, long extra2, byte[] data) {
                Logger3.info("CustomerTagManageHelper", "getCustomTagItem", "error = ", errorCode);
                if (errorCode == 0) {
                    try {
                        WwUserLabel.WWContactCustomerLabelGroup labelGroup = WwUserLabel.WWContactCustomerLabelGroup.parseFrom(data);
                        // parseCorpTagGroup keeps deleted labels and loops over labelList
                        // directly, so a group message without a label list throws, and that is
                        // caught below.
                        CustomerCorpTagGroupItem groupItem = convertCorpTagGroup(CustomerTagManageHelper.this, labelGroup);
                        callback.onGroupResult(groupItem);
                    } catch (Exception e) {
                        Logger3.error("CustomerTagManageHelper", e);
                    }
                }
            }
        });
    }

    /**
     * Requests full info for the given ids under a scene. When the list is null or empty, no
     * request is sent and the callback is never called.
     */
    public void getTagItemsByIdsAsync(int scene, ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds, final CustomerTagCallback callback) {
        WwUserLabelid.ContactCustomerLabelIdList labelIdList = new WwUserLabelid.ContactCustomerLabelIdList();
        if (labelIds != null && labelIds.size() > 0) {
            // Copies the ids into the message array in list order. Null elements are copied as
            // they are.
            labelIdList.labelIds = new WwUserLabelid.ContactCustomerLabelId[labelIds.size()];
            int count = 0;
            for (WwUserLabelid.ContactCustomerLabelId labelId : labelIds) {
                labelIdList.labelIds[count] = labelId;
                count++;
            }
            byte[] requestData = MessageNano.toByteArray(labelIdList);
            Logger3.info("CustomerTagManageHelper", "getUserTagFullInfoByIdsAndScene size", count);
            // The request goes out only when serialization produced bytes.
            if (requestData != null && requestData.length > 0) {
                UserLabelService.getService().GetUserTagFullInfoByIdsAndScene(scene, requestData, new ICommonCallback() {

                    @Override
                    public void call(int errorCode, long extra1, long extra2, byte[] data) {
                        Logger3.info("CustomerTagManageHelper", "getUserTagFullInfoByIdsAndScene call errorcode", errorCode);
                        // A non-zero error code is only logged, and the callback is not called.
                        if (errorCode == 0) {
                            ArrayList<CustomerTagItem> tagItems = new ArrayList<>();
                            try {
                                // Missing or empty response data gives the callback an empty list
                                // instead of no call.
                                if (data != null && data.length > 0) {
                                    WwUserLabel.WWContactCustomerLabelFullInfoList fullInfoList = WwUserLabel.WWContactCustomerLabelFullInfoList.parseFrom(data);
                                    if (fullInfoList != null) {
                                        WwUserLabel.WWContactCustomerLabelFullInfo[] fullInfos = fullInfoList.fullinfoList;
                                        if (fullInfos != null && fullInfos.length > 0) {
                                            Logger3.info("CustomerTagManageHelper", "getUserTagFullInfoByIdsAndScene call list size", fullInfos.length);
                                            for (WwUserLabel.WWContactCustomerLabelFullInfo fullInfo : fullInfoList.fullinfoList) {
                                                // Each result becomes a tag with its group name
                                                // filled, so the list can be passed to
                                                // disambiguateTagNames.
                                                tagItems.add(toTagItemFromFullInfo(fullInfo));
                                            }
                                        }
                                    }
                                }
                                if (callback != null) {
                                    callback.onTagsLoaded(tagItems);
                                }
                            } catch (Exception e) {
                                // A failure while parsing or converting is logged here, and the
                                // callback is skipped.
                                Logger3.error("CustomerTagManageHelper", e);
                            }
                        }
                    }
                });
            }
        }
    }

    // Prefixes duplicated names of type-1 tags with their group name.
    public void disambiguateTagNames(ArrayList<CustomerTagItem> tagItems) {
        // The first pass counts how many tags share each name. The counts come from the names
        // before any renaming, so prefixed names are never checked again.
        HashMap<String, Integer> nameCounts = new HashMap<>();
        for (CustomerTagItem tagItem : tagItems) {
            if (nameCounts.containsKey(tagItem.mTagName)) {
                int count = nameCounts.get(tagItem.mTagName).intValue() + 1;
                nameCounts.put(tagItem.mTagName, count);
                continue;
            }
            nameCounts.put(tagItem.mTagName, 1);
        }
        for (Map.Entry<String, Integer> entry : nameCounts.entrySet()) {
            String name = entry.getKey();
            // Only names seen more than once are rewritten. For example, tags "A" of type 1 in
            // group "G" and "A" of type 2 become "G:A" and "A".
            if (entry.getValue().intValue() > 1) {
                for (CustomerTagItem tagItem : tagItems) {
                    // Only type-1 tags are prefixed. Same-named tags of other types keep their
                    // names. mGroupLabelName must be set here: parseTagItem leaves it unset, while
                    // toTagItemFromFullInfo and parseCorpTagGroupList fill it.
                    if (tagItem.mTagName.equals(name) && tagItem.mLabelType == 1) {
                        int index = tagItems.indexOf(tagItem);
                        // The item is changed in place. The set call writes the same object back
                        // at the index that indexOf found.
                        tagItem.mTagName = tagItem.mGroupLabelName.concat(":").concat(tagItem.mTagName);
                        tagItems.set(index, tagItem);
                    }
                }
            }
        }
    }

    public boolean hasServiceLabel() {
        boolean hasLabel = false;
        boolean isStatEnabled;
        // Service labels are asked about only when GetMyCustomerStat returns 2. Any other value
        // returns false without querying the label service.
        if (CustomerServiceToolService.getService().GetMyCustomerStat() == 2)
            isStatEnabled = true;
        else
            isStatEnabled = false;
        if (isStatEnabled)
            hasLabel = UserLabelService.getService().HasUserLabel(1);
        return hasLabel;
    }

    public boolean hasCorpLabel() {
        // Asks the service about label kind 2, where hasServiceLabel asks about kind 1.
        return UserLabelService.getService().HasUserLabel(2);
    }

    public boolean isLabelSelectedInOtherCorp(long contactId, WwUserLabelid.ContactCustomerLabelId labelId) {
        // A null id returns false without a service call. Otherwise the id is serialized to bytes
        // and passed with the contact id.
        if (labelId == null) {
            return false;
        } else {
            byte[] labelIdData = MessageNano.toByteArray(labelId);
            return ContactService.getService().IsContactHasSelectOtherCorpLabelWithSameGroup(contactId, labelIdData);
        }
    }

    /** Whether applying the label changes a label of the same group the contact holds in another corp. */
    public boolean checkTagChangeTips(long contactId, WwUserLabelid.ContactCustomerLabelId labelId) {
        return isLabelSelectedInOtherCorp(contactId, labelId);
    }

    /** The names of the ids' known customer tags (empty when none is known), within the limit. */
    public ArrayList<String> filterLabelIds(ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds, int limit) {
        return buildTagNameSummary(labelIds, limit);
    }

    public boolean isCurrentGroup(long groupId) {
        // Reads the static field once into a local. A null current group or a different id gives
        // false.
        CustomerCorpTagGroupItem currentGroup = sCurrentGroup;
        boolean isCurrent;
        if (currentGroup == null) {
            isCurrent = false;
        } else {
            isCurrent = false;
            if (currentGroup.mTagGroupId == groupId) {
                isCurrent = true;
            }
        }
        return isCurrent;
    }

    /**
     * Runs in two steps: a batch fetch of the ids, then makeTagCacheAsync from inside its
     * callback, so the cache is built only after the fetch replies. The value of prepared is only
     * logged, so the cache is built even when it is false. A null or empty list starts nothing.
     */
    public void makeAllTagCacheAsync(final ArrayList<WwUserLabelid.ContactCustomerLabelId> tagIdList, final LabelLoadCallback callback) {
        if (tagIdList != null && tagIdList.size() > 0) {
            Logger3.error("CustomerTagManageHelper", "CustomerTagLabelData makeAllCustomerTagLabelDataCacheFromRefreshNetWork", tagIdList.size());
            batchFetchOtherPersonalInfo(tagIdList, new ICommonBooleanCallback() {
                @Override
                public void onResult(boolean prepared) {
                    Logger3.error("CustomerTagManageHelper", "CustomerTagLabelData makeAllCustomerTagLabelDataCacheFromRefreshNetWork notifyCachePrepared", prepared);
                    makeTagCacheAsync(tagIdList, callback);
                }
            });
        }
    }

    public void makeTagCacheAsync(ArrayList<WwUserLabelid.ContactCustomerLabelId> tagIdList, final LabelLoadCallback callback) {
        if (tagIdList != null && tagIdList.size() > 0) {
            Logger3.error("CustomerTagManageHelper", "CustomerTagLabelData makeCustomerTagLabelDataCache ", tagIdList.size());
            // Scene 3 is fixed for cache building.
            getInstance().getTagItemsByIdsAsync(3, tagIdList, new CustomerTagCallback() {
                @Override
                public void onTagsLoaded(ArrayList<CustomerTagItem> tagItems) {
                    // An empty or null result leaves the cache unchanged and never calls the
                    // callback, which only ever receives true.
                    if (tagItems != null && tagItems.size() > 0) {
                        Logger3.error("CustomerTagManageHelper", "CustomerTagLabelData makeCustomerTagLabelDataCache ", tagItems.size());
                        if (getTagItemMap() == null) {
                            setTagItemMap(new HashMap<>());
                        }
                        for (CustomerTagItem tagItem : tagItems) {
                            if (tagItem != null) {
                                // Entries are keyed by tag id, so a repeated id overwrites the
                                // earlier entry and the latest one wins.
                                getTagItemMap().put(tagItem.id, tagItem);
                            }
                        }
                        if (callback != null) {
                            callback.onLoaded(true);
                        }
                    }
                }
            });
        }
    }

    public void modifyCorpLabelGroup(CustomerCorpTagGroupItem groupItem, boolean modifyGroup, ArrayList<CustomerTagItem> addTags,
            ArrayList<CustomerTagItem> modifyTags, ArrayList<CustomerTagItem> deleteTags, ICommonResultDataISBsCallback callback) {
        // Each tag list is converted with toContactLabelList, so a null or empty list becomes an
        // empty message, never null. The service always receives all three lists.
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        WwUserLabel.WWContactCustomerLabelList addLabels = toContactLabelList(addTags);
        WwUserLabel.WWContactCustomerLabelList modifyLabels = toContactLabelList(modifyTags);
        WwUserLabel.WWContactCustomerLabelList deleteLabels = toContactLabelList(deleteTags);
        UserLabelService.getService().ModifyCorpLabelGroup(labelGroup, modifyGroup, addLabels, modifyLabels, deleteLabels, callback);
    }

    public void modifyPersonalLabels(ArrayList<CustomerTagItem> addTags, ArrayList<CustomerTagItem> modifyTags,
            ArrayList<CustomerTagItem> deleteTags, ICommonStringCallback callback) {
        // Same conversion as modifyCorpLabelGroup, but with no group message, for personal labels.
        WwUserLabel.WWContactCustomerLabelList addLabels = toContactLabelList(addTags);
        WwUserLabel.WWContactCustomerLabelList modifyLabels = toContactLabelList(modifyTags);
        WwUserLabel.WWContactCustomerLabelList deleteLabels = toContactLabelList(deleteTags);
        UserLabelService.getService().ModifyPersonalLabels(addLabels, modifyLabels, deleteLabels, callback);
    }

    public void modifyServiceLabelGroup(CustomerCorpTagGroupItem groupItem, boolean modifyGroup, ArrayList<CustomerTagItem> addTags,
            ArrayList<CustomerTagItem> modifyTags, ArrayList<CustomerTagItem> deleteTags, long serviceGroupId,
            ICommonResultDataISBsCallback callback) {
        // Same as modifyCorpLabelGroup, plus the service group id that the change applies to.
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        WwUserLabel.WWContactCustomerLabelList addLabels = toContactLabelList(addTags);
        WwUserLabel.WWContactCustomerLabelList modifyLabels = toContactLabelList(modifyTags);
        WwUserLabel.WWContactCustomerLabelList deleteLabels = toContactLabelList(deleteTags);
        UserLabelService.getService().ModifyServiceLabelGroup(labelGroup, modifyGroup, addLabels, modifyLabels, deleteLabels, serviceGroupId, callback);
    }

    public void bindNameEditText(EditText editText) {
        // Every filter event is logged with its reason. Only reason 3 also shows the name-filter
        // tip as a toast.
        InputFilterBuilder filterBuilder = InputFilterBuilder.create(new InputFilterBuilder.FilterListener() {

            @Override
            public void onFilter(int reason) {
                Logger3.error("CustomerTagManageHelper", "mNameEditTextItem onFilter reason: ", reason);
                if (reason == 3)
                    ToastUtil2.show(StringRes8.tag_name_filter_tip, 0);
            }
        });
        filterBuilder.enableDefaultFilter();
        // Names are limited to 30 characters on top of the default filter.
        filterBuilder.setMaxLength(30);
        ViewUtil.addInputFilter(editText, filterBuilder.build());
    }

    public void setSortCustomerLabel(UserLabelCgi.SetCustomerLabelSortReq sortReq, ICommonResultDataISBsCallback callback) {
        UserLabelService.getService().SetSortCustomerLabel(sortReq, callback);
    }

    /**
     * Creates the cache lazily. A group with an id already cached replaces the earlier entry. A
     * null group throws when its id is read.
     */
    public void cacheCorpGroup(CustomerCorpTagGroupItem groupItem) {
        if (sGroupMap == null)
            sGroupMap = new HashMap<>();
        sGroupMap.put(groupItem.mTagGroupId, groupItem);
    }

    public String normalizeSpaces(String text) {
        // Blank text, including text made only of whitespace, is returned unchanged and not
        // trimmed.
        if (StringUtils3.isBlankString(text)) {
            return text;
        }
        // Every whitespace run becomes a single space, so at most one space can remain at each
        // end, and one cut on each side is enough. For example, "  a \t b  " becomes " a b " and
        // then "a b".
        String normalized = text.replaceAll("\\s+", " ");
        if (normalized.startsWith(" "))
            normalized = normalized.substring(1);
        return normalized.endsWith(" ") ? normalized.substring(0, normalized.length() - 1) : normalized;
    }

    public void trySyncLabel() {
        UserLabelService.getService().TrySyncLabel();
    }

    public void addCorpLabelGroup(CustomerCorpTagGroupItem groupItem, ICommonStringCallback callback) {
        // The group, including its tag list, is sent in its message form. The callback is passed
        // through unchanged.
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        UserLabelService.getService().AddCorpLabelGrp(labelGroup, callback);
    }

    public void addOrModifyLabel(CustomerCorpTagGroupItem groupItem, final boolean isAddTag, CustomerTagItem tagItem, final LabelResultCallback callback) {
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        WwUserLabel.WWContactCustomerLabel label = toContactLabel(tagItem);
        // isAddTag tells the service whether to add or modify, and is echoed back to the callback.
        UserLabelService.getService().AddOrModifyLabel(labelGroup, label, isAddTag, new ICommonResultDataCallback() {

            @Override
            public void onResult(int errorCode, byte[] data) {
                try {
                    // On error the callback gets the error code and a null tag.
                    if (errorCode != 0) {
                        Logger3.error("CustomerTagManageHelper", "addOrModifyCustomerLabel", errorCode);
                        if (callback != null) {
                            callback.onLabelResult(errorCode, isAddTag, null);
                        }
                    } else {
                        // On success the returned label is parsed with parseTagItem, so the tag's
                        // mGroupLabelName is not filled.
                        WwUserLabel.WWContactCustomerLabel resultLabel = WwUserLabel.WWContactCustomerLabel.parseFrom(data);
                        CustomerTagItem resultTagItem = parseTagItem(resultLabel);
                        if (callback != null) {
                            callback.onLabelResult(errorCode, isAddTag, resultTagItem);
                        }
                    }
                } catch (Throwable throwable) {
                    Logger3.error("CustomerTagManageHelper", "onAddCustomTagItem", throwable.getMessage());
                }
            }
        });
    }

    public void addServiceLabelGroup(CustomerCorpTagGroupItem groupItem, long serviceGroupId, ICommonStringCallback callback) {
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        // Same as addCorpLabelGroup, but the group is created under the given service group.
        UserLabelService.getService().AddServiceLabelGrp(labelGroup, serviceGroupId, callback);
    }

    public void batchFetchOtherPersonalInfo(ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds, final ICommonBooleanCallback callback) {
        WwUserLabelid.ContactCustomerLabelIdList labelIdList = new WwUserLabelid.ContactCustomerLabelIdList();
        // A null or empty id list sends nothing, and the callback is never called. This also stops
        // makeAllTagCacheAsync before it builds the cache.
        if (labelIds != null && labelIds.size() > 0) {
            labelIdList.labelIds = new WwUserLabelid.ContactCustomerLabelId[labelIds.size()];
            int index = 0;
            for (WwUserLabelid.ContactCustomerLabelId labelId : labelIds) {
                labelIdList.labelIds[index] = labelId;
                index++;
            }
            byte[] requestData = MessageNano.toByteArray(labelIdList);
            if (requestData != null && requestData.length > 0) {
                UserLabelService.getService().BatchFetchCorpOtherPersonalUserFullInfoByIds(requestData, new ICommonBooleanCallback() {

                    @Override
                    public void onResult(boolean success) {
                        // Forwards the service's success flag unchanged when a callback was given.
                        if (callback != null)
                            callback.onResult(success);
                    }
                });
            }
        }
    }

    public void clearTagItemMap() {
        // Keeps the map instance, so getTagItemMap stays non-null after clearing and later cache
        // fills reuse it.
        if (sTagItemMap != null)
            sTagItemMap.clear();
    }

    public WwUserLabel.WWContactCustomerLabelList toContactLabelList(ArrayList<CustomerTagItem> tagItems) {
        // A null or empty list gives a fresh empty list message. Otherwise the message gets one
        // entry per tag in list order, and null tags become null entries.
        if (tagItems != null && tagItems.size() > 0) {
            WwUserLabel.WWContactCustomerLabelList labelList = new WwUserLabel.WWContactCustomerLabelList();
            ArrayList<WwUserLabel.WWContactCustomerLabel> labels = new ArrayList<>();
            if (tagItems != null && tagItems.size() > 0) {
                for (CustomerTagItem tagItem : tagItems) {
                    labels.add(toContactLabel(tagItem));
                }
            }
            labelList.labelList = new WwUserLabel.WWContactCustomerLabel[labels.size()];
            int i = 0;
            for (WwUserLabel.WWContactCustomerLabel label : labels) {
                labelList.labelList[i] = label;
                i++;
            }
            return labelList;
        } else {
            return new WwUserLabel.WWContactCustomerLabelList();
        }
    }

    public final ArrayList<CustomerCorpTagGroupItem> parseCorpTagGroupList(WwUserLabel.WWContactCustomerLabelGroupList labelGroupList) {
        // A missing message, a null group array or an empty group array all give an empty list.
        if (labelGroupList == null || labelGroupList.grpList == null || labelGroupList.grpList.length == 0) {
            return new ArrayList<>();
        }
        ArrayList<CustomerCorpTagGroupItem> groupItems = new ArrayList<>();
        for (WwUserLabel.WWContactCustomerLabelGroup labelGroup : labelGroupList.grpList) {
            CustomerCorpTagGroupItem groupItem = new CustomerCorpTagGroupItem();
            // Groups without a header label, or whose header has bDeleted 1, are left out.
            if (labelGroup.groupLabel == null || labelGroup.groupLabel.bDeleted == 1) {
                continue;
            }
            groupItem.mTagGroupId = labelGroup.groupLabel.id;
            groupItem.mTagGroupName = StringUtils3.bytesToString(labelGroup.groupLabel.name);
            groupItem.mIsDeleted = labelGroup.groupLabel.bDeleted;
            groupItem.mCreateCorpOrVid = labelGroup.groupLabel.createCorpOrVid;
            groupItem.mCreateTime = labelGroup.groupLabel.createTime;
            groupItem.mLabelType = labelGroup.groupLabel.labelType;
            groupItem.mParentGrpId = labelGroup.groupLabel.labelGroupid;
            groupItem.mBusinessType = labelGroup.groupLabel.businessType;
            groupItem.mOrder = labelGroup.groupLabel.order;
            groupItem.mTagItemList = new ArrayList<>();
            WwUserLabel.WWContactCustomerLabel[] labels = labelGroup.labelList;
            // A null label array drops the whole group, while an empty array keeps the group with
            // an empty tag list.
            if (labels == null) {
                continue;
            }
            if (labels.length > 0) {
                for (WwUserLabel.WWContactCustomerLabel label : labels) {
                    // Deleted labels are dropped. A group with labels a (bDeleted 0) and b
                    // (bDeleted 1) comes out with only a.
                    if (label.bDeleted == 1) {
                        continue;
                    }
                    CustomerTagItem tagItem = new CustomerTagItem();
                    tagItem.id = label.id;
                    tagItem.mTagName = StringUtils3.bytesToString(label.name);
                    // Each tag gets a copy of its group's name, which disambiguateTagNames uses
                    // for its prefix.
                    tagItem.mGroupLabelName = StringUtils3.bytesToString(labelGroup.groupLabel.name);
                    tagItem.mCreateCorpOrVid = label.createCorpOrVid;
                    tagItem.mCreateTime = label.createTime;
                    tagItem.mIsDeleted = label.bDeleted;
                    tagItem.mLabelType = label.labelType;
                    tagItem.mParentGrpId = label.labelGroupid;
                    tagItem.mBusinessType = label.businessType;
                    tagItem.order = label.order;
                    tagItem.mServiceGrpId = label.serviceGroupid;
                    groupItem.mTagItemList.add(tagItem);
                }
            }
            groupItems.add(groupItem);
        }

        return groupItems;
    }

    public final ArrayList<ServiceGroupCustomerTagGroupItem> parseServiceTagGroupList(WwUserLabel.WWServiceGroupFullInfoList serviceGroupInfoList) {
        // A missing message or an empty service group array gives an empty list.
        if (serviceGroupInfoList == null || serviceGroupInfoList.serviceGroupList == null || serviceGroupInfoList.serviceGroupList.length == 0) {
            return new ArrayList<>();
        }
        ArrayList<ServiceGroupCustomerTagGroupItem> serviceGroups = new ArrayList<>();
        for (WwUserLabel.WWServiceGroupFullInfo serviceGroupInfo : serviceGroupInfoList.serviceGroupList) {
            // Entries without a service group label are skipped. The groups inside are parsed by
            // parseCorpTagGroupList, so its skipping rules apply to them as well.
            if (serviceGroupInfo.serviceGroupLabel == null) {
                continue;
            }
            ArrayList<CustomerCorpTagGroupItem> groupItems = parseCorpTagGroupList(serviceGroupInfo.groupLabelList);
            // The group name is decoded as UTF-8.
            String groupName = StringUtils3.bytesToUtf8String(serviceGroupInfo.serviceGroupLabel.groupName);
            long serviceGroupId = serviceGroupInfo.serviceGroupLabel.serviceGroupid;
            boolean canEditable = serviceGroupInfo.serviceGroupLabel.bCanEditable;
            UserLabelCgi.LabelSort labelSort = serviceGroupInfo.serviceGroupLabel.sort;
            Logger3.info("CustomerTagManageHelper", "convertCustomerServiceLabelGroupListToLocalTagGroup",
                    groupName, serviceGroupId, canEditable, groupItems.size());
            serviceGroups.add(new ServiceGroupCustomerTagGroupItem(serviceGroupId, groupName, groupItems, canEditable, labelSort));
        }

        return serviceGroups;
    }

    public WwUserLabelid.ContactCustomerLabelIdList toLabelIdList(ArrayList<WwUserLabelid.ContactCustomerLabelId> labelIds) {
        WwUserLabelid.ContactCustomerLabelIdList labelIdList = new WwUserLabelid.ContactCustomerLabelIdList();
        // Copies the ids into a presized array in list order. A null list throws.
        labelIdList.labelIds = labelIds.toArray(new WwUserLabelid.ContactCustomerLabelId[labelIds.size()]);
        return labelIdList;
    }

    public WwUserLabel.WWContactCustomerLabelGroup toContactLabelGroup(CustomerCorpTagGroupItem groupItem) {
        // The message built here is not used. The result is exactly what buildContactLabelGroup
        // returns.
        new WwUserLabel.WWContactCustomerLabelGroup();
        return buildContactLabelGroup(groupItem);
    }

    public final WwUserLabel.WWContactCustomerLabelGroup buildContactLabelGroup(CustomerCorpTagGroupItem groupItem) {
        // A null group gives an empty message without a group label.
        if (groupItem == null) {
            return new WwUserLabel.WWContactCustomerLabelGroup();
        }
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = new WwUserLabel.WWContactCustomerLabelGroup();
        WwUserLabel.WWContactCustomerLabel groupLabel = new WwUserLabel.WWContactCustomerLabel();
        groupLabel.createCorpOrVid = groupItem.mCreateCorpOrVid;
        groupLabel.id = groupItem.mTagGroupId;
        groupLabel.name = StringUtils3.toUtf8BytesOrNull(groupItem.mTagGroupName);
        // dataType 2 marks the group header; tags inside carry 1 through toContactLabel.
        groupLabel.dataType = 2;
        groupLabel.bDeleted = groupItem.mIsDeleted;
        groupLabel.labelGroupid = groupItem.mParentGrpId;
        groupLabel.createTime = groupItem.mCreateTime;
        groupLabel.labelType = groupItem.mLabelType;
        groupLabel.businessType = groupItem.mBusinessType;
        groupLabel.order = groupItem.mOrder;
        labelGroup.groupLabel = groupLabel;
        ArrayList<WwUserLabel.WWContactCustomerLabel> labels = new ArrayList<>();
        // Tags are converted in list order. A null or empty mTagItemList gives a zero-length label
        // array, not null.
        if (groupItem.mTagItemList != null && groupItem.mTagItemList.size() > 0) {
            for (CustomerTagItem tagItem : groupItem.mTagItemList) {
                labels.add(toContactLabel(tagItem));
            }
        }
        labelGroup.labelList = new WwUserLabel.WWContactCustomerLabel[labels.size()];
        int i = 0;
        for (WwUserLabel.WWContactCustomerLabel label : labels) {
            labelGroup.labelList[i++] = label;
        }
        return labelGroup;
    }

    public final CustomerCorpTagGroupItem parseCorpTagGroup(WwUserLabel.WWContactCustomerLabelGroup labelGroup) {
        // Unlike parseCorpTagGroupList, this keeps deleted labels and does not copy mParentGrpId
        // or fill mGroupLabelName on the tags. Both groupLabel and labelList must be non-null.
        CustomerCorpTagGroupItem groupItem = new CustomerCorpTagGroupItem();
        WwUserLabel.WWContactCustomerLabel groupLabel = labelGroup.groupLabel;
        groupItem.mTagGroupId = groupLabel.id;
        groupItem.mCreateCorpOrVid = groupLabel.createCorpOrVid;
        groupItem.mCreateTime = groupLabel.createTime;
        groupItem.mIsDeleted = groupLabel.bDeleted;
        groupItem.mLabelType = groupLabel.labelType;
        groupItem.mTagGroupName = StringUtils3.bytesToString(groupLabel.name);
        groupLabel = labelGroup.groupLabel;
        groupItem.mBusinessType = groupLabel.businessType;
        groupItem.mOrder = groupLabel.order;
        ArrayList<CustomerTagItem> tagItems = new ArrayList<>();
        for (WwUserLabel.WWContactCustomerLabel label : labelGroup.labelList) {
            tagItems.add(parseTagItem(label));
        }

        groupItem.mTagItemList = tagItems;
        return groupItem;
    }

    public CustomerTagItem parseTagItem(WwUserLabel.WWContactCustomerLabel label) {
        // Copies the label's fields, leaving mGroupLabelName unset.
        CustomerTagItem tagItem = new CustomerTagItem();
        tagItem.id = label.id;
        tagItem.mLabelType = label.labelType;
        tagItem.mCreateTime = label.createTime;
        tagItem.mCreateCorpOrVid = label.createCorpOrVid;
        tagItem.mIsDeleted = label.bDeleted;
        tagItem.mTagName = StringUtils3.bytesToString(label.name);
        tagItem.mParentGrpId = label.labelGroupid;
        tagItem.mBusinessType = label.businessType;
        tagItem.order = label.order;
        tagItem.mServiceGrpId = label.serviceGroupid;
        return tagItem;
    }

    public void deleteCorpLabelGroup(CustomerCorpTagGroupItem groupItem, ICommonStringCallback callback) {
        // The whole group is sent, tags included. The service receives the group in message form.
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        UserLabelService.getService().DelCorpLabelGroup(labelGroup, callback);
    }

    public void deleteServiceLabelGroup(CustomerCorpTagGroupItem groupItem, long serviceGroupId, ICommonStringCallback callback) {
        // Same as deleteCorpLabelGroup, scoped to the given service group.
        WwUserLabel.WWContactCustomerLabelGroup labelGroup = toContactLabelGroup(groupItem);
        UserLabelService.getService().DelServiceLabelGroup(labelGroup, serviceGroupId, callback);
    }

    public void getCorpAndPersonalTagGroupsAsync(final GroupListResultCallback callback, final boolean showEmptyGroup) {
        UserLabelService.getService().GetCorpAndPersonalLabels(new ICommonTwoPbDataCallback() {
            @Override
            public void onResult(int errorCode, String errorMsg, byte[] corpData, byte[] personalData) {
                // With a null callback the response is ignored. The error code is only logged, and
                // the result depends only on which byte arrays are present.
                if (callback != null) {
                    Logger3.info("CustomerTagManageHelper", "getCustomerAllTagGrpAsync", "error code:", errorCode);
                    try {
                        // When neither payload is present, the callback gets two empty lists.
                        if (corpData == null && personalData == null) {
                            callback.onGroupListResult(new ArrayList<>(), new ArrayList<>());
                        } else {
                            ArrayList<CustomerCorpTagGroupItem> corpGroups = new ArrayList<>();
                            ArrayList<CustomerCorpTagGroupItem> personalGroups = new ArrayList<>();
                            if (corpData != null) {
                                WwUserLabel.WWContactCustomerLabelGroupList corpGroupList = WwUserLabel.WWContactCustomerLabelGroupList.parseFrom(corpData);
                                ArrayList convertedGroups = convertCorpTagGroupList(CustomerTagManageHelper.this, corpGroupList);
                                // The corp list parser skips deleted groups and groups without a
                                // label array before they are added here.
                                if (convertedGroups != null && convertedGroups.size() > 0) {
                                    corpGroups.addAll(convertedGroups);
                                }
                            }
                            if (personalData != null) {
                                WwUserLabel.WWContactCustomerLabelGroup personalGroup = WwUserLabel.WWContactCustomerLabelGroup.parseFrom(personalData);
                                if (personalGroup != null) {
                                    CustomerCorpTagGroupItem groupItem = convertCorpTagGroup(CustomerTagManageHelper.this, personalGroup);
                                    if (groupItem != null) {
                                        // When showEmptyGroup is false, a personal group with no
                                        // tags is left out, so personalGroups holds zero or one
                                        // group.
                                        if (!showEmptyGroup) {
                                            ArrayList<CustomerTagItem> tagItems = groupItem.mTagItemList;
                                            if (tagItems != null && tagItems.size() > 0) {
                                                personalGroups.add(groupItem);
                                            }
                                        } else {
                                            personalGroups.add(groupItem);
                                        }
                                    }
                                }
                            }
                            callback.onGroupListResult(corpGroups, personalGroups);
                        }
                    } catch (Throwable throwable) {
                        Logger3.error("CustomerTagManageHelper", "getCustomerCorpTagGrpListAsync parse error", throwable);
                    }
                }
            }
        });
    }

    /**
     * groupId must be non-null because it is unboxed for isCurrentGroup.
     */
    public CustomerCorpTagGroupItem getGroupById(Long groupId) {
        // The current group wins over a cached entry with the same id. null is returned when
        // neither has it.
        if (isCurrentGroup(groupId)) {
            return sCurrentGroup;
        }

        if (sGroupMap != null) {
            return sGroupMap.get(groupId);
        }
        return null;
    }

    public void getCorpTagGroupListAsync(final CorpGroupListCallback callback) {
        UserLabelService.getService().GetCorpLabels(new ICommonCallback() {

            @Override
            public void call(int errorCode, long extra1, long extra2, byte[] data) {
                // On error the callback is not called, unlike getServiceTagGroupListAsync, which
                // sends an empty list.
                if (errorCode != 0) {
                    Logger3.error("CustomerTagManageHelper", "getCustomerCorpTagGrpListAsync", errorCode);
                    return;
                }
                if (callback != null) {
                    try {
                        // Null data gives an empty list, and parsed data goes through the corp
                        // list parser with its skipping rules.
                        if (data != null) {
                            WwUserLabel.WWContactCustomerLabelGroupList labelGroupList = WwUserLabel.WWContactCustomerLabelGroupList.parseFrom(data);
                            callback.onCorpGroupsLoaded(convertCorpTagGroupList(CustomerTagManageHelper.this, labelGroupList));
                        } else {
                            callback.onCorpGroupsLoaded(new ArrayList<>());
                        }
                    } catch (Throwable throwable) {
                        Logger3.error("CustomerTagManageHelper", "getCustomerCorpTagGrpListAsync parse error", throwable.getMessage());
                    }
                }
            }
        });
    }

    public int getMaxTagCount() {
        // The upper bound on tags is fixed at 200.
        return 200;
    }

    // ---- the names the tag-mark pages call, for the members above ----

    public void fetchTagGroups(GroupListResultCallback callback, boolean showEmptyGroup) {
        // Delegates directly, with the same callback behaviour as
        // getCorpAndPersonalTagGroupsAsync.
        getCorpAndPersonalTagGroupsAsync(callback, showEmptyGroup);
    }

    public void fetchTagGroup(GroupResultCallback callback) {
        // Delegates to fetchPersonalTagGroup, so the callback is called only on success.
        fetchPersonalTagGroup(callback);
    }

    public String normalizeTagName(String text) {
        // Delegates to normalizeSpaces, so blank names come back untrimmed.
        return normalizeSpaces(text);
    }

    public void addTag(CustomerCorpTagGroupItem groupItem, boolean isAddTag, CustomerTagItem tagItem, LabelResultCallback callback) {
        // Delegates to addOrModifyLabel, so isAddTag false modifies the tag instead of adding it.
        addOrModifyLabel(groupItem, isAddTag, tagItem, callback);
    }

    /** Deletes (and adds, modifies) personal labels, as modifyPersonalLabels. */
    public void deleteLabels(ArrayList<CustomerTagItem> addTags, ArrayList<CustomerTagItem> modifyTags,
            ArrayList<CustomerTagItem> deleteTags, ICommonStringCallback callback) {
        modifyPersonalLabels(addTags, modifyTags, deleteTags, callback);
    }

    public void removeLabels(ArrayList<CustomerTagItem> addTags, ArrayList<CustomerTagItem> modifyTags,
            ArrayList<CustomerTagItem> deleteTags, ICommonStringCallback callback) {
        // Identical to deleteLabels: it delegates to modifyPersonalLabels with the same three
        // lists.
        modifyPersonalLabels(addTags, modifyTags, deleteTags, callback);
    }

    public void fetchServiceGroups(int type, long serviceGroupId, ServiceGroupListCallback callback) {
        // Delegates to getServiceTagGroupListAsync, where an id of 0 or less sends an empty id
        // array.
        getServiceTagGroupListAsync(type, serviceGroupId, callback);
    }

    public void getLabelGroupSortInfoList(ICommonResultDataISBsCallback callback) {
        // Delegates to fetchSortedLabels, passing the callback through.
        fetchSortedLabels(callback);
    }

    public void showSoftInput(EditText editText) {
        // Only forwards to WwUtil.showSoftInput for the given field.
        WwUtil.showSoftInput(editText);
    }

    /**
     * Called by addOrModifyLabel. The tag is null when errorCode is non-zero.
     */
    public interface LabelResultCallback {
        void onLabelResult(int errorCode, boolean isAddTag, CustomerTagItem tagItem);
    }

    /**
     * Both lists are non-null whenever getCorpAndPersonalTagGroupsAsync calls this.
     */
    public interface GroupListResultCallback {
        void onGroupListResult(List<CustomerCorpTagGroupItem> corpGroups, List<CustomerCorpTagGroupItem> personalGroups);
    }

    /**
     * Receives the group parsed by parseCorpTagGroup, so deleted labels may be included.
     */
    public interface GroupResultCallback {
        void onGroupResult(CustomerCorpTagGroupItem groupItem);
    }

}
