package com.tencent.wework.contact.plugin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tencent.wecomponent.MK;
import com.tencent.wework.choosecontact.api.CommonChooseParams;
import com.tencent.wework.choosecontact.api.ContactItemChooseDataProvider_Params;
import com.tencent.wework.choosecontact.api.ICommonChoose;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.LeaveInheritCardView;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.contact.api.BusinessCardItem;
import com.tencent.wework.contact.api.CommonSelectFragment_CommonSelectParams;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.contact.api.ContactListActivity_Params;
import com.tencent.wework.contact.api.EnterpriseContactActivity_Params;
import com.tencent.wework.contact.api.IContact;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.IWechatFriendItem;
import com.tencent.wework.contact.api.SelectFactoryConstant;
import com.tencent.wework.contact.api.SelectFactoryConstant.IndexDataType;
import com.tencent.wework.contact.api.WechatContactInfoActivity_Params;
import com.tencent.wework.contact.blacklist.CustomerBlackListActivity;
import com.tencent.wework.contact.blacklist.shared.impl.WhiteSharedListFragment;
import com.tencent.wework.contact.choose.ContactChooseItemData;
import com.tencent.wework.contact.choose.ContactItemChooseDataProvider2;
import com.tencent.wework.contact.controller.BanJoinGroupListActivity;
import com.tencent.wework.contact.controller.CommonSelectActivity;
import com.tencent.wework.contact.controller.CommonSelectFragment;
import com.tencent.wework.contact.controller.ContactDetailActivity;
import com.tencent.wework.contact.controller.ContactDetailBriefInfoProfileActivity;
import com.tencent.wework.contact.controller.ContactDetailSettingActivity;
import com.tencent.wework.contact.controller.ContactListActivity;
import com.tencent.wework.contact.controller.ContactListFragment;
import com.tencent.wework.contact.controller.ConversationAtUserListFloatActivity;
import com.tencent.wework.contact.controller.CreateConversationSelectActivity;
import com.tencent.wework.contact.controller.CustomerBaseDetailActivity;
import com.tencent.wework.contact.controller.CustomerContactDetailActivity;
import com.tencent.wework.contact.controller.CustomerServiceRuleMemberSelectListActivity;
import com.tencent.wework.contact.controller.DepartmentSearchActivity;
import com.tencent.wework.contact.controller.DistributionServiceMemberSelectListActivity;
import com.tencent.wework.contact.controller.EnterpriseAppSearchActivity;
import com.tencent.wework.contact.controller.EnterpriseContactActivity;
import com.tencent.wework.contact.controller.EnterpriseCustomerServerSelectActivity;
import com.tencent.wework.contact.controller.ExternalAddContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalApplyContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalContactGroupSearchActivity;
import com.tencent.wework.contact.controller.ExternalContactSearchActivity;
import com.tencent.wework.contact.controller.ExternalGroupContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalWechatContactAddDetailActivity;
import com.tencent.wework.contact.controller.ExternalWechatContactDetailActivity;
import com.tencent.wework.contact.controller.ExternalWechatFromScanContactDetailActivity;
import com.tencent.wework.contact.controller.FavoriteContactListActivity;
import com.tencent.wework.contact.controller.GlobalSearchActivity;
import com.tencent.wework.contact.controller.GlobalSearchFragment;
import com.tencent.wework.contact.controller.GroupCategorySearchActivity;
import com.tencent.wework.contact.controller.GroupMemberRemoveActivity;
import com.tencent.wework.contact.controller.GroupSavedSearchActivity;
import com.tencent.wework.contact.controller.MailContactDetailActivity;
import com.tencent.wework.contact.controller.MessageSearchActivity;
import com.tencent.wework.contact.controller.PersonalCardSelectActivity;
import com.tencent.wework.contact.controller.WechatContactInfoActivity;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ContactDetailBriefInfoProfileViewModelV1;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalAddContactDetailViewModelV0;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalApplyContactDetailViewModel;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalContactDetailViewModelV1;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalWechatContactAddDetailViewModel;
import com.tencent.wework.contact.controller.contactDetail.viewModel.ExternalWechatFromScanContactDetailViewModelV0;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.contact.model.ContactManager;
import com.tencent.wework.contact.model.CustomerFriendItem;
import com.tencent.wework.contact.model.DataSearchHelper;
import com.tencent.wework.contact.model.GroupDetailCache;
import com.tencent.wework.contact.model.UnitGroupService;
import com.tencent.wework.contact.model.WechatFriendItem;
import com.tencent.wework.contact.utils.ChooseContactUtil;
import com.tencent.wework.contact.views.AbsCommonListItemView;
import com.tencent.wework.contact.views.CommonListFooterItemView;
import com.tencent.wework.contact.views.CommonListItemView;
import com.tencent.wework.contact.views.ContactSummaryView;
import com.tencent.wework.contact.views.InviteMultiContactSelectHListView;
import com.tencent.wework.foundation.api.callback.ICommonResultCallback;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwDepartment;
import com.tencent.wework.foundation.model.pb.WwMail;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.callback.ICommCallback_String;
import com.tencent.weworklocal.foundation.callback.ICommonCallback2;
import com.tencent.weworklocal.foundation.callback.ICommonResultDataCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.AccountProvider;
import unnamed.ActivityCallback;
import unnamed.ActivityStackManager2;
import unnamed.ArrayUtil3;
import unnamed.BaseItemData;
import unnamed.ChooseCallback;
import unnamed.ChooseItemData;
import unnamed.ChooseResultListener;
import unnamed.CommonChooseCallback;
import unnamed.CommonSelectAdapter;
import unnamed.CommonSelectIntentBuilder;
import unnamed.ContactApi;
import unnamed.ContactBase;
import unnamed.ContactChooseDepartmentFilter;
import unnamed.ContactDataHandler;
import unnamed.ContactDataUtil;
import unnamed.ContactDetailAdapter;
import unnamed.ContactDetailBriefInfoHelper;
import unnamed.ContactItemMapper;
import unnamed.ContactPageHost;
import unnamed.ContactListUtil;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectView;
import unnamed.ContactSortUtil;
import unnamed.CrossDeployState;
import unnamed.CustomerServiceScopeChooseDataProvider;
import unnamed.DepartmentManager;
import unnamed.DepartmentManager2;
import unnamed.DetailListData;
import unnamed.EnterpriseMgrProvider;
import unnamed.ExternalContactSearchHandler;
import unnamed.FeatureFlags4;
import unnamed.FriendContactAdapter;
import unnamed.FriendsAddSearchResultsAdapter;
import unnamed.GroupDetailHelper;
import unnamed.ICommonSelectAdapter;
import unnamed.IContactSummaryView;
import unnamed.IDataSearchHelper;
import unnamed.IFriendsAddSearchResultsAdapter;
import unnamed.IPhoneContactProxy;
import unnamed.ISysContactUtilBuilder;
import unnamed.IUnitGroupService;
import unnamed.IdRes9;
import unnamed.Logger3;
import unnamed.MessageActionCallback;
import unnamed.MomentScopeChooseDataProvider;
import unnamed.OutFriendContactsCallback;
import unnamed.MobileContact;
import unnamed.PhoneContactProxy;
import unnamed.PopupPstnManager;
import unnamed.RawDataChooseCallback;
import com.tencent.qqmail.account.RecentContactsCallback;
import unnamed.RedListFilter;
import unnamed.SelectResultListener;
import unnamed.SelectRules;
import unnamed.SpecifiedRangeChooseDataProvider;
import unnamed.StringRes13;
import unnamed.StringUtils3;
import unnamed.SubItemClickAdapter;
import unnamed.SysContactData;
import unnamed.SysContactUtil;
import unnamed.UnitNameHelper;
import unnamed.UserDisplayName;
import unnamed.UserLabelKt;
import unnamed.WebNavigator;
import unnamed.WeixinContactAdapter;
import unnamed.OtherContactChecker;

/**
 * Declares no instance fields, so one instance behaves the same as any other; methods that cast
 * IContactItem or Fragment arguments rely on those objects being the concrete types this module
 * creates.
 */
public class ContactApiImpl implements IContact {

    /**
     * Copies every element into a List<ContactItem> by casting, so one element of another
     * IContactItem type throws ClassCastException before the adapter is touched, and a null
     * dataList throws NullPointerException in the loop. The title becomes the adapter's search
     * keyword.
     */
    @Override
    public void updateDataListToAdapter(ICommonSelectAdapter adapter, List<IContactItem> dataList, String title) {
        List<ContactItem> data = new ArrayList<>();
        for (IContactItem contactItem : dataList) {
            data.add((ContactItem) contactItem);
        }
        // The adapter must be the CommonSelectAdapter newCommonSelectAdapter hands out, or this
        // cast throws.
        CommonSelectAdapter baseListAdapter = (CommonSelectAdapter) adapter;
        // Keyword and data are both set before notifyDataSetChanged, so the single redraw sees the
        // new keyword together with the new list.
        baseListAdapter.setKeyword(title);
        baseListAdapter.updateDataList(data);
        baseListAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds an item from a Parcel; it pairs with writeTypedList_ContactItem and
     * ContactItem.CREATOR, so the fields must be read in the order they were written.
     */
    @Override
    public IContactItem initContactItem(Parcel parcel) {
        return new ContactItem(parcel);
    }

    /**
     * The initContactItem overloads each construct a ContactItem with the same arguments in the
     * same order, so their behaviour is whatever the matching ContactItem constructor does.
     */
    @Override
    public IContactItem initContactItem(int itemType, int type) {
        return new ContactItem(itemType, type);
    }

    @Override
    public IContactItem initContactItem(int itemType, int type, String item) {
        return new ContactItem(itemType, type, item);
    }

    /**
     * The three overloads that take (itemType, item, isRemote) differ only in a fourth argument;
     * Java picks one by its static type, so initContactItem(t, u, false, 3) reaches the maxType
     * constructor and initContactItem(t, u, false, true) reaches the forceNew one.
     */
    @Override
    public IContactItem initContactItem(int itemType, Object item, boolean isRemote) {
        return new ContactItem(itemType, item, isRemote);
    }

    @Override
    public IContactItem initContactItem(int itemType, Object item, boolean isRemote, int maxType) {
        return new ContactItem(itemType, item, isRemote, maxType);
    }

    @Override
    public IContactItem initContactItem(int itemType, Object item, boolean isRemote, boolean forceNew) {
        return new ContactItem(itemType, item, isRemote, forceNew);
    }

    /**
     * The three toArray_ContactItem overloads take an array pair, a Collection or a single array
     * and hand the work to the matching ContactItem mapping helper together with the caller's
     * ContactItemMapper.
     */
    @Override
    public <T, S> T[] toArray_ContactItem(T[] srcArray, S[] destArray, ContactItemMapper<T, S> contactItemMapper) {
        return ContactItem.mapArrayInto(srcArray, destArray, contactItemMapper);
    }

    @Override
    public <T, S> ArrayList<T> toArray_ContactItem(Collection<S> list, ContactItemMapper<T, S> contactItemMapper) {
        return ContactItem.mapCollection(list, contactItemMapper);
    }

    @Override
    public <T, S> ArrayList<T> toArray_ContactItem(S[] destArray,  ContactItemMapper<T, S> contactItemMapper) {
        return ContactItem.mapArray(destArray, contactItemMapper);
    }

    /**
     * Writes the list through ContactItem.toContactItemList, so every element has to be something
     * that helper accepts; the reading side is readTypedList_ContactItem with ContactItem.CREATOR.
     */
    @Override
    public void writeTypedList_ContactItem(List<IContactItem> list, Parcel parcel) {
        parcel.writeTypedList(ContactItem.toContactItemList(list));
    }

    /**
     * Reads with ContactItem.CREATOR, so only data written by writeTypedList_ContactItem, or data
     * in the same ContactItem parcel layout, can be read back here.
     */
    @Override
    public void readTypedList_ContactItem(List<IContactItem> list, Parcel parcel) {
        parcel.readTypedList(ContactItem.toContactItemList(list), ContactItem.CREATOR);
    }

    /**
     * Only onChooseComplete is overridden; every other hook keeps the
     * ContactItemChooseDataProvider2 behaviour. With a null callback the completion returns false
     * instead of throwing.
     */
    @Override
    public CommonChooseCallback initContactItemChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params contactItemChooseDataProviderParams, CommonChooseCallback callback) {
        return new ContactItemChooseDataProvider2(activity, contactItemChooseDataProviderParams) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                if (callback != null) {
                    return callback.onChooseComplete(activity, fromRoot, back, data);
                }
                return false;
            }
        };
    }

    /**
     * onChooseComplete calls chooseCallback without a null check, so the callback must be non-null
     * by the time the choice completes; onItemSelect is guarded and lets the base provider answer
     * first.
     */
    @Override
    public CommonChooseCallback initMomentScopeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int type, WwCustomer.ServiceGroupData serviceGroupData, boolean isFromCloudDiskDirPermission, CommonChooseCallback chooseCallback) {
        return new MomentScopeChooseDataProvider(activity, params, type, serviceGroupData, isFromCloudDiskDirPermission) {

            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }

            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData listItem, boolean isSearch, List<ContactChooseItemData> selectedItems, List<ContactChooseItemData> unselectedItems) {
                // Trace: if the base provider returns true, true is returned and chooseCallback is
                // not consulted; if it returns false and chooseCallback is null, the final return
                // yields false; otherwise the callback's answer is returned.
                boolean ret = super.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                if (ret) {
                    return true;
                } else if (chooseCallback != null) {
                    return chooseCallback.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                }
                return ret;
            }
        };
    }

    /**
     * Both hooks go straight to chooseCallback without calling super, so the
     * SpecifiedRangeChooseDataProvider's own onItemSelect is replaced entirely, and a null
     * chooseCallback throws NullPointerException on the first select or on completion.
     */
    @Override
    public CommonChooseCallback initCommonSpecifiedRangeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int selectMode, long[] mainGoverIds, long[] departmentIds, long[] userIds, CommonChooseCallback chooseCallback) {
        return new SpecifiedRangeChooseDataProvider(activity, params, selectMode, mainGoverIds, departmentIds, userIds) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }

            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData listItem, boolean isSearch, List<ContactChooseItemData> selectedItems, List<ContactChooseItemData> unselectedItems) {
                return chooseCallback.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
            }
        };
    }

    /**
     * Same shape as the long[] departmentIds overload, but departments come as
     * WwDepartment.DepartmentKey[]. The compiler picks the overload by the static type of the
     * fifth argument, so passing a bare null there does not compile because both array types
     * match.
     */
    @Override
    public CommonChooseCallback initCommonSpecifiedRangeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int selectMode, long[] vids, WwDepartment.DepartmentKey[] departmentKeys, long[] userIds, CommonChooseCallback chooseCallback) {
        return new SpecifiedRangeChooseDataProvider(activity, params, selectMode, vids, departmentKeys, userIds) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }

            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData listItem, boolean isSearch, List<ContactChooseItemData> selectedItems, List<ContactChooseItemData> unselectedItems) {
                return chooseCallback.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
            }
        };
    }

    /**
     * Wraps three hooks: completion is forwarded unconditionally, while interceptItemClick and
     * onItemSelect let the CustomerServiceScopeChooseDataProvider decide first and reach
     * chooseCallback only when it declines.
     */
    @Override
    public CommonChooseCallback initCustomerServiceScopeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int selectMode, WwCustomer.ServiceGroupData serviceGroupData, boolean supportSelectDepartment, boolean submitSet, CommonChooseCallback chooseCallback) {
        return new CustomerServiceScopeChooseDataProvider(activity, params, selectMode, serviceGroupData, supportSelectDepartment, submitSet) {

            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }

            @Override
            public boolean interceptItemClick(Activity activity, ContactChooseItemData listItem) {
                // Trace: when super intercepts, true is returned at once; when it does not and
                // chooseCallback is set, the callback decides; with a null callback the false from
                // super is returned.
                boolean ret = super.interceptItemClick(activity, listItem);
                if (ret) {
                    return true;
                } else if (chooseCallback != null) {
                    return chooseCallback.interceptItemClick(activity, listItem);
                }
                return ret;
            }

            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData listItem, boolean isSearch, List<ContactChooseItemData> selectedItems, List<ContactChooseItemData> unselectedItems) {
                // Same base-first pattern as interceptItemClick above, applied to selection so the
                // scope provider's rules are checked before the caller sees the item.
                boolean ret = super.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                if (ret) {
                    return true;
                } else if (chooseCallback != null) {
                    return chooseCallback.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                }
                return ret;
            }
        };
    }

    /**
     * Builds the same provider class as the long[] specified-range overload, but its onItemSelect
     * runs super first and falls back to chooseCallback, whereas that overload skips super.
     * Completion still needs a non-null chooseCallback.
     */
    @Override
    public CommonChooseCallback initTencentMeetingRangeChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, int selectMode, long[] vids, long[] departmentIds, long[] userIds, CommonChooseCallback chooseCallback) {
        return new SpecifiedRangeChooseDataProvider(activity, params, selectMode, vids, departmentIds, userIds) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }
            @Override
            public boolean onItemSelect(Activity activity, ContactChooseItemData listItem, boolean isSearch, List<ContactChooseItemData> selectedItems, List<ContactChooseItemData> unselectedItems) {
                boolean ret = super.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                if (ret) {
                    return true;
                } else if (chooseCallback != null) {
                    return chooseCallback.onItemSelect(activity, listItem, isSearch, selectedItems, unselectedItems);
                }
                return ret;
            }
        };
    }

    /**
     * Only completion is forwarded, again without a null check; item selection keeps
     * ContactChooseDepartmentFilter's behaviour.
     */
    @Override
    public CommonChooseCallback initCloudDiskMemberChooseDataProvider(Activity activity, ContactItemChooseDataProvider_Params params, CommonChooseCallback chooseCallback) {
        return new ContactChooseDepartmentFilter(activity, params) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }
        };
    }

    /**
     * Loads the sub-items of a department; results come back through handler, and tag, start and
     * isGovAccount are passed on unchanged to ContactDataUtil.
     */
    @Override
    public void getContactDepartmentsSub(Department department, ContactDataHandler handler, long tag, int start, boolean isGovAccount) {
        ContactDataUtil.getContactDepartmentsSub(department, handler, tag, start, isGovAccount);
    }

    /**
     * Loads users by vid and departments by id in one request; results come back through handler.
     */
    @Override
    public void loadUsersAndDepartments(long[] vids, long[] departmentIds, ContactDataHandler handler) {
        ContactDataUtil.loadContactItems(vids, departmentIds, handler);
    }

    /**
     * The two getUserByIdWithScene overloads call different ContactApi methods: this one takes a
     * UserSceneType object, the next an int scene plus a corpId.
     */
    @Override
    public void getUserByIdWithScene(long[] vids, UserSceneType scene, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithSceneType(vids, scene, callback);
    }

    @Override
    public void getUserByIdWithScene(long[] vids, int userSceneType, long corpId, IGetUserByIdCallback callback) {
        ContactApi.getUsersByIdWithScene(vids, userSceneType, corpId, callback);
    }

    /**
     * The startContactDetailActivity overloads each map to a different ContactDetailActivity
     * starter; which one runs depends only on the parameter types at the call site.
     */
    @Override
    public void startContactDetailActivity(Context context, User user, long addType) {
        ContactDetailActivity.startWithDept(context, user, addType);
    }

    @Override
    public void startContactDetailActivity(Context context, User user) {
        ContactDetailActivity.start(context, user);
    }

    @Override
    public void startContactDetailActivity(Context context, int sceneType, int friendAddType, long deptId) {
        ContactDetailActivity.startByIdWithType(context, sceneType, friendAddType, deptId);
    }

    /**
     * Forwards every argument, including the business card and params, to startWithCardInfo in the
     * same order.
     */
    @Override
    public void startContactDetailActivity(Context context, int sceneType, User user, long deptId, boolean is3rdApp, boolean isCorpToCorp, BusinessCardItem card, UserSceneType scene, ContactDetailActivity_Params params) {
        ContactDetailActivity.startWithCardInfo(context, sceneType, user, deptId, is3rdApp, isCorpToCorp, card, scene, params);
    }

    /**
     * Passes ContactDetailActivity.class as the screen to open, which other search-friend paths
     * let the caller choose.
     */
    @Override
    public void startBySearchFriend(Context context, User user, int friendAddType, int sceneType, UserSceneType scene) {
        ContactDetailActivity.startWithSearchType(context, user, friendAddType, sceneType, scene, ContactDetailActivity.class);
    }

    @Override
    public void startBySearchFriend_ContactDetailActivity(Context context, User user, int friendAddType, int sceneType, UserSceneType scene, boolean is3rdApp, BusinessCardItem card) {
        ContactDetailActivity.startWithBusinessCard(context, user, friendAddType, sceneType, scene, is3rdApp, card);
    }

    /**
     * The class getters below return screen classes so callers that only see IContact can still
     * build an Intent for them.
     */
    @Override
    public Class getContactDetailActivityClass() {
        return ContactDetailActivity.class;
    }

    @Override
    public Class getDepartmentSearchActivityClass() {
        return DepartmentSearchActivity.class;
    }

    @Override
    public Class<?> getGroupCategorySearchActivity() {
        return GroupCategorySearchActivity.class;
    }

    @Override
    public Class getExternalContactSearchActivityClass() {
        return ExternalContactSearchActivity.class;
    }

    @Override
    public Class<?> getWWAPICreateConversationSelectActivity() {
        return CreateConversationSelectActivity.class;
    }

    /**
     * The flag is read on every call, so the returned class follows the flag's current value; when
     * it is on, the view-model screen is returned instead of ExternalContactDetailActivity.
     */
    @Override
    public Class<?> getClassExternalContactDetailActivity() {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            return ExternalContactDetailViewModelV1.class;
        }
        return ExternalContactDetailActivity.class;
    }

    /**
     * Same flag switch as the external contact detail getter, choosing between the view-model and
     * activity variants for the add-detail screen.
     */
    @Override
    public Class<?> getClassExternalWechatContactAddDetailActivity() {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            return ExternalWechatContactAddDetailViewModel.class;
        }
        return ExternalWechatContactAddDetailActivity.class;
    }

    @Override
    public Class<?> getClassExternalGroupContactDetailActivity() {
        return ExternalGroupContactDetailActivity.class;
    }

    @Override
    public Class<?> getClassCommonSelectActivity() {
        return CommonSelectActivity.class;
    }

    @Override
    public Class<?> getClassGroupMemberRemoveActivity() {
        return GroupMemberRemoveActivity.class;
    }

    @Override
    public Class<?> getClassGlobalSearchActivity() {
        return GlobalSearchActivity.class;
    }

    @Override
    public Class<?> getClassPersonalCardSelectActivity() {
        return PersonalCardSelectActivity.class;
    }

    /**
     * Fixed request code returned to callers that open the settings screen for a result; a caller
     * comparing request codes must compare against this value.
     */
    @Override
    public int getRequestCode_REQUEST_CODE_SETTING() {
        return 4;
    }

    /**
     * Fixed value handed to callers as the photo URL limit.
     */
    @Override
    public int get_PHOTO_URL_MAX_SIZE() {
        return 9;
    }

    /**
     * Intent extra key under which the user is passed; writers and readers of that extra must both
     * use this literal.
     */
    @Override
    public String extraKeyUser_ContactDetailSettingActivity() {
        return "extra_key_user";
    }

    /**
     * The UserInfo is wrapped through ContactDetailSettingActivity.createDataHolder, and a new
     * default Param is passed, so callers cannot set Param options through this method.
     */
    @Override
    public void startContactDetailSettingActivity(Context context, long startMode, User user, UserInfo userInfo, int accountType, UserSceneType userSceneType, String fromConvIdStr) {
        ContactDetailSettingActivity.startActivityWithMobile(context, startMode, user, ContactDetailSettingActivity.createDataHolder(userInfo), accountType, userSceneType, fromConvIdStr,
                new ContactDetailSettingActivity.Param());
    }

    @Override
    public void startActivity_ContactListActivity(Context context, Department department) {
        ContactListActivity.startPopupActivity(context, department);
    }

    /**
     * Delegates to the intent builder that clears the transition animation; the caller starts the
     * Intent.
     */
    @Override
    public Intent obtainIntent_ContactDetailActivity(Context context, User user, long departmentId, boolean is3rdCorpViaOutlink, UserSceneType userSceneType) {
        return ContactDetailActivity.obtainIntentWithClearAnimation(context, user, departmentId, is3rdCorpViaOutlink, userSceneType);
    }

    @Override
    public Intent obtainIntent_ContactListActivity(Context context, Department department, ContactListActivity_Params params) {
        return ContactListActivity.newIntent(context, department, params);
    }

    /**
     * Builds the search intent with fromPage 1 and the pop animation on; callers cannot change
     * either through this overload.
     */
    @Override
    public Intent obtainIntent_ExternalContactSearchActivity(Activity activity, ExternalContactSearchHandler externalScene) {
        ExternalContactSearchActivity.Params params = new ExternalContactSearchActivity.Params();
        params.fromPage = 1;
        params.showPopAnimation = true;
        return ExternalContactSearchActivity.createIntent(activity, params, externalScene);
    }

    /**
     * Unlike the Params overload, this writes the "popupAnimation" extra by hand; the same key is
     * used by goSearchPageForMail, openAppSearch and the group search intent.
     */
    @Override
    public Intent obtainIntent_ExternalContactSearchActivity(Activity activity, boolean popupAnimation) {
        Intent intent = new Intent(activity, ExternalContactSearchActivity.class);
        intent.putExtra("popupAnimation", popupAnimation);
        return intent;
    }

    @Override
    public Intent obtainIntent_WechatContactInfoActivity(Context context, WechatContactInfoActivity_Params params, User user) {
        return WechatContactInfoActivity.newIntent(context, params, user);
    }

    /**
     * Converts the IContactItem array to ContactItem[] first, because
     * DistributionServiceMemberSelectListActivity.buildSelectParams works on the concrete type.
     */
    @Override
    public CommonSelectFragment_CommonSelectParams obtainParam_DistributionServiceMemberSelectListActivity(IContactItem[] contactItems, ActivityCallback callback) {
        return DistributionServiceMemberSelectListActivity.buildSelectParams(ContactItem.toContactItemArray(contactItems), callback);
    }

    @Override
    public void startImportantFolder_EnterpriseContactActivity(Context context) {
        EnterpriseContactActivity.startWithSaasCheck(context);
    }

    @Override
    public void syncDepartment_UserManager() {
        ContactApi.syncDepartment();
    }

    /**
     * The department chain is fetched through the DepartmentManager singleton and delivered to
     * callback.
     */
    @Override
    public void GetUserDeptsChainForDisplayOptimization(User user, IGetUserDepartmentsChainCallback callback) {
        DepartmentManager.getInstance().getUserDepartmentsChain(user, callback);
    }

    /**
     * Returns false for null as well as for any fragment that is not a ContactListFragment.
     */
    @Override
    public boolean instanceofContactListFragment(Fragment fragment) {
        return fragment != null && fragment instanceof ContactListFragment;
    }

    /**
     * The contact item checks below convert the argument with ContactItem.asContactItem before
     * asking the static helper.
     */
    @Override
    public boolean isLoginContact(IContactItem contactItem) {
        return SysContactUtil.isLoginContact(ContactItem.asContactItem(contactItem));
    }

    @Override
    public boolean isInstanceOfCustomerFriendItem(IContactItem contactItem) {
        return contactItem instanceof CustomerFriendItem;
    }

    @Override
    public boolean isContactListActivity(Activity activity) {
        return activity instanceof ContactListActivity;
    }

    /**
     * A null fragment or any other fragment type yields false without touching the fragment.
     */
    @Override
    public boolean isHomeOnBackClicked_ContactListFragment(Fragment fragment) {
        if (fragment != null && fragment instanceof ContactListFragment) {
            return ((ContactListFragment)fragment).isHomeOnBackClicked();
        }
        return false;
    }

    /**
     * Releases all DepartmentManager state through its static releaseAll, not through the
     * singleton instance.
     */
    @Override
    public void reset_DepartmentManager() {
        DepartmentManager.releaseAll();
    }
    @Override
    public boolean isContactDetailSettingActivity(Activity activity) {
        return activity instanceof ContactDetailSettingActivity;
    }

    @Override
    public boolean isContactDetailActivity(Activity activity) {
        return activity instanceof ContactDetailActivity;
    }

    @Override
    public boolean isCommonSelectActivity(Activity activity) {
        return activity instanceof CommonSelectActivity;
    }

    @Override
    public boolean isSearchItem(IContactItem contactItem) {
        return ContactItem.isSearchItem(ContactItem.asContactItem(contactItem));
    }

    @Override
    public boolean isSpecialItem(IContactItem contactItem, int itemType) {
        return SelectRules.isSpecialItem(ContactItem.asContactItem(contactItem), itemType);
    }

    /**
     * Unlike its neighbours, this passes the IContactItem straight to SelectRules without
     * converting it.
     */
    @Override
    public boolean isMsgRemainderForAllContact(IContactItem contactItem) {
        return SelectRules.isMsgRemainderForAllContact(contactItem);
    }

    /**
     * The item is created with type 6 and then setSearchResults(6, null) is applied. Both calls use
     * the same type and must change together.
     */
    @Override
    public IContactItem initContactItemForCollectionSearch(Object contactItem) {
        // The third argument true is isRemote, matching the (itemType, item, isRemote) constructor
        // used by initContactItem.
        ContactItem item = new ContactItem(6, contactItem, true);
        item.setSearchResults(6, null);
        return item;
    }

    /**
     * The two CustomerFriendItem factories differ only by the explicit name; both keep the
     * customer and group-customer remote ids as given.
     */
    @Override
    public IContactItem initCustomerFriendItem(int contactItemType, Object user, long customerRemoteId, long groupCustomerRemoteId, boolean isRemote) {
        return new CustomerFriendItem(contactItemType, user, customerRemoteId, groupCustomerRemoteId, isRemote);
    }

    @Override
    public IContactItem initCustomerFriendItem(int contactItemType, Object user, long customerRemoteId, long groupCustomerRemoteId, String name, boolean isRemote) {
        return new CustomerFriendItem(contactItemType, user, customerRemoteId, groupCustomerRemoteId, name, isRemote);
    }

    @Override
    public IWechatFriendItem initWechatFriendItem(int contactItemType, Object user, boolean isRemote) {
        return new WechatFriendItem(contactItemType, user, isRemote);
    }

    /**
     * Reports the fragment's current department id, or 0L when the fragment is null or not a
     * ContactListFragment.
     */
    @Override
    public long getReportId_ContactListFragment(Fragment fragment) {
        if (fragment != null && fragment instanceof ContactListFragment) {
            return ((ContactListFragment)fragment).getCurrentDepartmentId();
        }
        return 0L;
    }

    /**
     * Does nothing for null or for any other fragment type.
     */
    @Override
    public void forceReLoadRootData_ContactListFragment(Fragment fragment) {
        if (fragment != null && fragment instanceof ContactListFragment) {
            ((ContactListFragment)fragment).resetRootAndRefresh();
        }
    }

    @Override
    public void notifyDataSetChanged_ContactListFragment(Fragment fragment) {
        // instanceof is also false for null, so a null fragment returns here.
        if (!(fragment instanceof ContactListFragment)) {
            return;
        }
        ContactListFragment contactListFragment = (ContactListFragment) fragment;
        contactListFragment.notifyDataSetChanged();
    }

    @Override
    public String formatCustomerSource(User user, UserInfo userInfo) {
        return ContactDetailAdapter.buildAddFriendHint(user, userInfo);
    }

    /**
     * A null user yields an empty string without calling the formatter; otherwise UserDisplayName
     * decides the text.
     */
    @Override
    public String getOtherContactName(User user) {
        if (user == null) {
            return "";
        }
        return UserDisplayName.INSTANCE.format(user);
    }

    @Override
    public CharSequence getRemarkWithDefaultPicRemark(String remark, String picRemark) {
        return ContactManager.getRemarkWithDefaultPicRemark(remark, picRemark);
    }

    /**
     * Calls toString on the suffix, so any styling spans it carries are dropped and plain text is
     * returned.
     */
    @Override
    public CharSequence adaptWechatSuffix() {
        return ContactManager.wechatSuffix.toString();
    }

    @Override
    public String getDisplayRealName(boolean userNameStrJustUserSettingRealName, UserInfo user, int realNameFrom, boolean displayRemark) {
        return ContactDetailAdapter.getRealNameDisplay(userNameStrJustUserSettingRealName, user, realNameFrom, displayRemark);
    }

    /**
     * The four add-contact methods below split two ways: new or existing system contact, and
     * UserInfo or loose fields.
     */
    @Override
    public void addNewContact(UserInfo userInfo) {
        SysContactUtil.addNewContact(userInfo);
    }

    @Override
    public void addExistContact(UserInfo userInfo) {
        SysContactUtil.addToExistContact(userInfo);
    }

    @Override
    public void addExistContact(String name, String phone, String email, String company) {
        SysContactUtil.addToExistContactByFields(name, phone, email, company);
    }

    @Override
    public void addNewContact(String name, String phone, String email, String company) {
        SysContactUtil.addNewContactByFields(name, phone, email, company);
    }

    /**
     * user must be a MobileContact or null, because anything else throws ClassCastException at the
     * cast. The country code goes second in the constructor.
     */
    @Override
    public IPhoneContactProxy initPhoneContactProxy(int phoneCountry, Object user) {
        // The user is cast to MobileContact and passed first, with the country value second,
        // matching the PhoneContactProxy constructor.
        return new PhoneContactProxy((MobileContact) user, phoneCountry);
    }

    /**
     * Prefixes "+code " to the number only when user, its info, the number and the code are all
     * present and the code is not exactly "86". Example: code "852" and number "12345678" give
     * "+852 12345678"; code "86" returns "12345678" unchanged. The comparison is an exact string
     * match.
     */
    @Override
    public String checkAndAddInternationalCode(User user, String phoneNumber) {
        String intCode;
        if (user == null || user.getInfo() == null || StringUtils3.isBlankString(phoneNumber)) {
            return phoneNumber;
        }
        intCode = user.getInfo().internationCode;
        if (StringUtils3.isBlankString(intCode)) {
            return phoneNumber;
        } else if (intCode.equals("86")) {
            return phoneNumber;
        }

        return "+" + intCode + " " + phoneNumber;
    }

    /**
     * Fixed result code that callers compare against when the settings screen returns.
     */
    @Override
    public int resultCodeChatApply_ContactDetailSettingActivity() {
        return 3;
    }

    /**
     * Both sides are converted with asContactItem and compared as conversation items, not as plain
     * object equality.
     */
    @Override
    public boolean equalConversation(IContactItem contactItem, IContactItem other) {
        return ContactItem.isSameConversationItem(ContactItem.asContactItem(contactItem), ContactItem.asContactItem(other));
    }

    /**
     * The two red-list filters differ by how the entries to check are given: a list of vids here,
     * an IContactItem array in the next.
     */
    @Override
    public IContactItem[] filterAndAlertIfInRedList(List<Long> vids, IContactItem[] dstList) {
        return RedListFilter.filterAndAlertByIds(vids, dstList);
    }

    @Override
    public IContactItem[] filterAndAlertIfInRedList(IContactItem[] users, IContactItem[] srcList) {
        return RedListFilter.filterAndAlert(users, srcList);
    }

    /**
     * Preloads recent contacts; getRecentContacts then returns at most maxNum through its
     * callback.
     */
    @Override
    public void checkAndPreLoadRecentContacts() {
        SelectRules.checkAndPreLoadRecentContacts();
    }

    @Override
    public void getRecentContacts(int maxNum, RecentContactsCallback callback) {
        SelectRules.getRecentContacts(maxNum, callback);
    }

    /**
     * Only a ContactItem yields its mUser; null or any other object gives null.
     */
    @Override
    public User getContactItemUser(Object user) {
        if (user instanceof ContactItem) {
            return ((ContactItem)user).mUser;
        }
        return null;
    }

    /**
     * Casts without checking, so a non-ContactItem throws ClassCastException and null throws
     * NullPointerException when the field is read.
     */
    @Override
    public Object getCollectionItem(IContactItem user) {
        ContactItem item = (ContactItem)user;
        return item.mCollectionItem;
    }

    @Override
    public char getContactItemIndexChar(IContactItem user) {
        return ContactDataUtil.getIndexChar(ContactItem.asContactItem(user));
    }

    @Override
    public String getDepartmentDisplayName(Department dept) {
        return ContactApi.getDepartmentDisplayName(dept);
    }

    /**
     * Returns whatever ContactItem.getUserIconRes gives for the user.
     */
    @Override
    public int getCorpSuffixColor(User user) {
        return ContactItem.getUserIconRes(user);
    }

    @Override
    public String getExternalContactDisplaySubName(UserInfo userInfo) {
        return ContactDetailAdapter.getSubtitle(userInfo);
    }

    @Override
    public String getExternalContactDisplayName(UserInfo userInfo) {
        return ContactDetailAdapter.getUserSignature(userInfo);
    }

    @Override
    public boolean isForeigner(UserInfo userInfo) {
        return ContactDetailAdapter.isOtherCorpUser(userInfo);
    }

    /**
     * contains and remove convert both the list and the element with ContactItem helpers and
     * forward the status flag unchanged.
     */
    @Override
    public boolean contains(List<IContactItem> items, IContactItem element, boolean isliceanseStatus) {
        return ContactItem.containsItem(ContactItem.asContactItemList(items), ContactItem.asContactItem(element), isliceanseStatus);
    }

    @Override
    public boolean remove(List<IContactItem> items, IContactItem element, boolean isliceanseStatus) {
        return ContactItem.removeItem(ContactItem.asContactItemList(items), ContactItem.asContactItem(element), isliceanseStatus);
    }

    @Override
    public Intent createIntent_FavoriteContactListActivity(Context context) {
        return FavoriteContactListActivity.createIntent(context);
    }

    @Override
    public boolean hasFavoriteSaasUser_FavoriteDataHelper() {
        return ContactSortUtil.hasFavoriteSaasUser();
    }

    /**
     * Finds a CommonSelectActivity through ActivityStackManager2 and clears its single selection;
     * if none is found the call does nothing.
     */
    @Override
    public void clearSingleSelect_CommonSelectActivity(Context context) {
        CommonSelectActivity activity = ActivityStackManager2.getInstance().peekActivity(CommonSelectActivity.class);
        if (activity != null) {
            activity.clearSingleSelection();
        }
    }

    /**
     * Same flag switch as the other detail getters, choosing the brief-info view-model class when
     * the flag is on.
     */
    @Override
    public Class getContactDetailBriefInfoProfileActivityClass() {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            return ContactDetailBriefInfoProfileViewModelV1.class;
        }
        return ContactDetailBriefInfoProfileActivity.class;
    }

    /**
     * The choose item copies its id from contactItem.getItemId(), so contactItem must be non-null
     * here.
     */
    @Override
    public ContactChooseItemData initContactChooseItemData(IContactItem contactItem) {
        ContactChooseItemData chooseItemData = new ContactChooseItemData(contactItem);
        chooseItemData.setItemId(contactItem.getItemId());
        return chooseItemData;
    }

    /**
     * Builds a remote or local ContactItem and sets the choose item's id from contactOriginData
     * rather than from the item.
     */
    @Override
    public ChooseItemData build_ContactChooseItemData(int contactItemType, Object user, long contactOriginData, boolean isRemote) {
        ContactItem contactItem = new ContactItem(contactItemType, user, isRemote);
        ContactChooseItemData chooseItemData = new ContactChooseItemData(contactItem);
        chooseItemData.setItemId(contactOriginData);
        return chooseItemData;
    }

    /**
     * Resolves a vcode to users through ContactService and reports to callback with the same
     * result code; on success it opens the first user's detail screen, and on result 10002 it
     * opens a web card page for the vcode instead.
     */
    @Override
    public void jumpToContactDetailByVcode(Context context, String vcode, ICommonResultCallback callback) {
        ContactService.getService().GetContactByVCodeForMailSignatrue(vcode, new IGetUserByIdCallback() {
            @Override
            public void onResult(int result, User[] users) {
                // Success needs result 0 and at least one user; a zero result with no users goes
                // to the else branch and reports 0 without opening anything.
                if (result == 0 && users != null && users.length > 0) {
                    ContactDetailActivity_Params contactDetailParams = new ContactDetailActivity_Params();
                    // Both checks use the first user only; any further users in the array are
                    // ignored.
                    boolean isSelfCorp = AccountProvider.getInstance().isCurrentEnterpriseUser(users[0]);
                    boolean isSelfUser = AccountProvider.getInstance().getVid() == users[0].getRemoteId();
                    UserSceneType userSceneType = new UserSceneType(4, 0L); // 默认值
                    // Scene choice: own account gives scene 7, a user from another corp gives 3,
                    // and a colleague in the same corp keeps 4. A user who is both self and
                    // same-corp takes the first branch.
                    if (isSelfUser) {
                        userSceneType = new UserSceneType(7, 0L);
                    } else if (!isSelfCorp) {
                        userSceneType = new UserSceneType(3, 0L);
                    }
                    contactDetailParams.isFromVcode = true;
                    // isFromVcode is set before the Intent is built so the flag goes into that
                    // Intent.
                    Intent intent = ContactDetailActivity.obtainIntentWithFriendAddType(context, users[0], contactDetailParams, userSceneType, new FriendAddType(169));
                    WwUtil.startActivitySafely(context, intent);
                    if (callback != null) {
                        callback.onResult(0, "");
                    }
                } else {
                    // The web page is opened on WwUtil.getCurrentActivity, not on the passed
                    // context, and the callback still receives 10002.
                    if (result == 10002) {
                        String url = "https://card.example/admin/user/h5/mail_user_card/" + vcode;
                        WebNavigator.getInstance().startWebActivityForCommon(WwUtil.getCurrentActivity(), "", url, -1);
                    }
                    if (callback != null) {
                        callback.onResult(result, "");
                    }
                }
            }
        });
    }

    @Override
    public AbsCommonListItemView initCommonListItemView(Context context) {
        return new CommonListItemView(context);
    }

    @Override
    public View initCommonListFooterItemView(Context context, boolean isExt, String tips) {
        // The footer's visibility follows isExt and its text is tips.
        CommonListFooterItemView listFooterItemView = new CommonListFooterItemView(context);
        listFooterItemView.setFooterVisible(isExt);
        listFooterItemView.setMoreText(tips);
        return listFooterItemView;
    }

    /**
     * The two suffix overloads take either a ContactBase item with a force flag or a bare
     * GovUnitInfo.
     */
    @Override
    public CharSequence getSuffixMainUnitName_UnitFactory(ContactBase item, boolean isForce) {
        return UnitNameHelper.getMainUnitNameSuffix(item, isForce);
    }

    @Override
    public CharSequence getSuffixMainUnitName_UnitFactory(Common.GovUnitInfo unitInfo) {
        return UnitNameHelper.getUnitSuffix(unitInfo);
    }

    @Override
    public String getSelfUnitPartyName_UnitFactory(String corpName) {
        return UnitNameHelper.getPartyNameOrDefault(corpName);
    }

    @Override
    public String getConcatEllipseNameIfNeed_UnitFactory(String unitName, String userName) {
        return UnitNameHelper.getConcatEllipseNameIfNeed(unitName, userName);
    }

    /**
     * isItemRefreshing, recordItemState and removeItemState all go to UnitNameHelper flag methods
     * keyed by the same vid.
     */
    @Override
    public boolean isItemRefreshing_UnitFactory(long vid) {
        return UnitNameHelper.isFlagged(vid);
    }

    /**
     * Appends the unit name asynchronously; the result comes through messageActionCallback rather
     * than a return value.
     */
    @Override
    public void refreshItemName_UnitFactory(boolean isUser, ContactBase item, CharSequence spannable, MessageActionCallback messageActionCallback) {
        UnitNameHelper.appendUnitNameAsync(isUser, item, spannable, messageActionCallback);
    }

    @Override
    public CharSequence addSuffixMainUnitNameForTitle_UnitFactory(CharSequence tltleStr, ContactBase item) {
        return UnitNameHelper.appendMainUnitName(tltleStr, item);
    }

    @Override
    public void recordItemState_UnitFactory(long vid) {
        UnitNameHelper.markFlagged(vid);
    }

    @Override
    public void removeItemState_UnitFactory(long vid) {
        UnitNameHelper.unmarkFlagged(vid);
    }

    /**
     * itemHasGetUnit checks an item while trackItemGetUnit records a vid, both through
     * UnitNameHelper's loaded-unit methods.
     */
    @Override
    public boolean itemHasGetUnit_UnitFactory(ContactBase item) {
        return UnitNameHelper.isUnitLoaded(item);
    }

    @Override
    public void trackItemGetUnit_UnitFactory(long vid) {
        UnitNameHelper.addLoadedUnit(vid);
    }

    /**
     * Builds the label from user, retType and corpId in that order through UserLabelKt.
     */
    @Override
    public CharSequence getNameWithSuffix(User user, int retType, long corpId) {
        return UserLabelKt.buildUserLabel(user,retType,corpId);
    }

    @Override
    public void SyncBlackListLimited() {
        ContactDataUtil.syncBlackListLimited();
    }

    @Override
    public int fetchAttrInfoLanguageTypeFromLocale() {
        return ContactManager.fetchAttrInfoLanguageTypeFromLocale();
    }

    @Override
    public ContactSelectView initMultiSelectView(Context context) {
        return new InviteMultiContactSelectHListView(context);
    }

    /**
     * Adapts a SelectResultListener to the ContactSelectCallback2 type expected by select screens;
     * the listener must be non-null when a result arrives, since it is called without a check.
     */
    @Override
    public ActivityCallback initIOnSelectResult(SelectResultListener selectCallback) {
        final SelectResultListener callback = selectCallback;
        return new ContactSelectCallback2() {

            @Override
            public void onSelectReulst(Activity activity, boolean isClose, IContactItem[] contactItems) {
                callback.onResult(activity, isClose, contactItems);
            }
        };
    }

    /**
     * Returns the concrete CommonSelectAdapter that updateDataListToAdapter later casts back.
     */
    @Override
    public ICommonSelectAdapter newCommonSelectAdapter(Context context) {
        return new CommonSelectAdapter(context);
    }

    @Override
    public IContactSummaryView initContactSummaryView(Context context) {
        return new ContactSummaryView(context);
    }

    /**
     * Builds an adapter for the user, then checks value against the authed domains using an empty
     * DetailListData; a null value is turned into a string by StringUtils3.toStringSafe before the
     * check.
     */
    @Override
    public boolean isVerifiedEmail(User user, String value) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        DetailListData data = new DetailListData("", "", false, true);
        return adapter.checkAuthedDomain(data, StringUtils3.toStringSafe(value), UserInfo.newUserInfo(user));
    }

    @Override
    public String getKeyword_GlobalSearchFragment() {
        return GlobalSearchFragment.getKeyword();
    }

    /**
     * obj is cast to IContactItem, so any other type throws ClassCastException; the group path
     * comes back through callback.
     */
    @Override
    public void getGroupDetail(Object obj, ICommCallback_String callback) {
        GroupDetailHelper.resolveGroupPath((IContactItem) obj, callback);
    }

    /**
     * Fixed limit reported to callers that cap how many contacts are loaded.
     */
    @Override
    public int getLoadContactLimitMaxNum_ContactDataHelper() {
        return 5000;
    }

    @Override
    public void showDialog_SysContactUtil(Activity activity, String filterType, SysContactData contact, int[] extraType) {
        // Fills the builder with content text, the system contact and the action types, then shows
        // the dialog.
        SysContactUtil.Builder commonData = new SysContactUtil.Builder();
        commonData.setContent(filterType);
        commonData.setSysContact(contact);
        if (PopupPstnManager.getInstance().isSinglePstnEnabled()) {
            commonData.setActionTypes(extraType);
        } else {
            commonData.setActionTypes(extraType);
        }
        SysContactUtil.showContactDialog(activity, commonData);
    }

    @Override
    public void showDialog_SysContactUtil(Activity activity, String filterType, SysContactData contact, int[] extraType, CustomListDialog.ListItemClickListener listener) {
        // Same as the three-argument dialog, plus a list item click listener, and the action types
        // are set without any PSTN check.
        SysContactUtil.Builder commonData = new SysContactUtil.Builder();
        commonData.setContent(filterType);
        commonData.setSysContact(contact);
        commonData.setItemClickListener(listener);
        commonData.setActionTypes(extraType);
        SysContactUtil.showContactDialog(activity, commonData);
    }

    @Override
    public void showDialog_SysContactUtil(Activity activity, ISysContactUtilBuilder commonData) {
        // This overload and the next take a prepared builder; the next also installs a cancel
        // listener.
        SysContactUtil.showDialog(activity, commonData);
    }

    @Override
    public void showDialog_SysContactUtil(Activity activity, ISysContactUtilBuilder commonData, DialogInterface.OnCancelListener cancelListener) {
        SysContactUtil.showDialogWithCancelListener(activity, commonData, cancelListener);
    }

    @Override
    public ISysContactUtilBuilder initSysContactUtil_Builder(Activity activity, UserSceneType scene) {
        return new SysContactUtil.Builder(activity, scene);
    }

    @Override
    public void showDialog_NameCardDetail(Activity activity, long sceneType, long sceneSubType, String subId, User user) {
        // Scene 17 is combined with the caller's scene type and subtype; display mode 2 and the
        // subId as content are set before showing.
        SysContactUtil.Builder dataProvider = new SysContactUtil.Builder(new UserSceneType(17, sceneType, sceneSubType));
        dataProvider.setUser(user);
        dataProvider.setDisplayMode(2);
        // With single PSTN enabled the dialog offers action types 6 and 5; otherwise only 5.
        if (PopupPstnManager.getInstance().isSinglePstnEnabled()) {
            dataProvider.setActionTypes(new int[]{6, 5});
        } else {
            dataProvider.setActionTypes(new int[]{5});
        }
        dataProvider.setContent(subId);
        SysContactUtil.showContactDialog(activity, dataProvider);
    }

    /**
     * Typed overload of initPhoneContactProxy that needs no cast; the int is passed second, as in
     * the Object overload.
     */
    @Override
    public IPhoneContactProxy initPhoneContactProxy(MobileContact phoneContact, int phoneType) {
        return new PhoneContactProxy(phoneContact, phoneType);
    }

    @Override
    public void startMailContactDetailActivity(Context context,  WwMail.Contact mailContact) {
        MailContactDetailActivity.startWithContact(context, mailContact);
    }

    @Override
    public Intent obtainIntent_ContactDetailActivity(Context context, User user, long deptId, @NonNull UserSceneType scene) {
        return ContactDetailActivity.obtainIntentWithDept(context, user, deptId, scene);
    }

    @Override
    public void startByFriendType_ContactDetailActivity(Context context, User user, int friendAddType) {
        ContactDetailActivity.startWithAddType(context, user, friendAddType);
    }

    @Override
    public void startByFriendType_ContactDetailActivity(Context context, User user, int friendAddType, int sceneType, boolean is3rdApp, UserSceneType scene) {
        ContactDetailActivity.startWithWechatRecommend(context, user, friendAddType, sceneType, is3rdApp, scene);
    }

    @Override
    public void startByAppScheme_ContactDetailActivity(Context context, User user, int friendAddType, int sceneType) {
        ContactDetailActivity.startAddContact(context, user, friendAddType, sceneType);
    }

    @Override
    public void startByHasWechatInfoUser_ExternalWechatContactDetailActivity(Context context, User user, User relatedEnterpriseUser, int friendAddType, int sceneType, UserSceneType scene, String extraUserScene, ContactDetailActivity_Params params) {
        ExternalWechatContactDetailActivity.startByFriendType(context, user, relatedEnterpriseUser, friendAddType, sceneType, scene, extraUserScene, params);
    }

    /**
     * With the view-model flag on, the view-model starter runs and returns, so the activity
     * starter below is skipped.
     */
    @Override
    public void startByFriendType_ExternalAddContactDetailActivity(Context context, User user, int friendAddType, int sceneType, UserSceneType scene, ContactDetailActivity_Params params) {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            ExternalAddContactDetailViewModelV0.start(context, user, friendAddType, sceneType, scene, params);
            return;
        }
        ExternalAddContactDetailActivity.startAddContactDetail(context, user, friendAddType, sceneType, scene, params);
    }

    /**
     * Same flag switch for the apply-detail screen; both branches receive the same arguments.
     */
    @Override
    public void startByFriendType_ExternalApplyContactDetailActivity(Context context, User user, int friendAddType, int sceneType, boolean is3rdApp, UserSceneType scene) {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            ExternalApplyContactDetailViewModel.launch(context, user, friendAddType, sceneType, is3rdApp, scene);
            return;
        }
        ExternalApplyContactDetailActivity.startWithWechatRecommend(context, user, friendAddType, sceneType, is3rdApp, scene);
    }

    /**
     * addType is cast to FriendAddType, so any other type throws ClassCastException; keyword is
     * forwarded to the screen.
     */
    @Override
    public void startByFriendTypeWithSearchKey_ContactDetailActivity(Context context, User user, Object addType, int sceneType, Class<?> actClass, UserSceneType scene, ContactDetailActivity_Params params, String keyword) {
        ContactDetailActivity.startWithSearchKey(context, user, (FriendAddType) addType, sceneType, actClass, scene, params, keyword);
    }

    @Override
    public void startContactDetailActivity(Context context, User user, UserSceneType scene) {
        ContactDetailActivity.startWithScene(context, user, scene);
    }

    /**
     * Opens the contact list through ContactListUtil for the given user and department.
     */
    @Override
    public void showContactListViewModelPage(Context context, User user, Department department) {
        ContactListUtil.INSTANCE.openContactList(context, user, department);
    }

    @Override
    public void startContactDetailActivity(Context context, User user, long deptId, UserSceneType scene) {
        ContactDetailActivity.startWithDeptAndScene(context, user, deptId, scene);
    }

    @Override
    public void start_ContactDetailActivity(Context context, User user, int friendAddType, ContactDetailActivity_Params params) {
        ContactDetailActivity.startWithParams(context, friendAddType, user, params);
    }

    @Override
    public CharSequence getCrossDeployTag_CrossDeployUtil() {
        return CrossDeployState.getCrossDeployTag();
    }

    @Override
    public CharSequence getCrossDeployGroupConvLearnMoreStr_CrossDeployUtil() {
        return CrossDeployState.getGroupConvLearnMoreStr();
    }

    @Override
    public CharSequence buildReservedSuffix_CrossDeployUtil(TextView view, CharSequence name, CharSequence crossTag) {
        return CrossDeployState.buildReservedSuffix(view, name, crossTag);
    }

    @Override
    public void editCurrentContact(Uri lookupUri, UserInfo userInfo) {
        SysContactUtil.editContact(lookupUri, userInfo);
    }

    /**
     * The canShow* checks share one pattern: obtainAdapter preloads the adapter, updateData is
     * applied again, then an item is built and the matching add*Item reports whether it would add
     * that row.
     */
    @Override
    public boolean canShowAddress(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        // Runs after obtainAdapter's own updateData call with the third argument true, so this
        // call with false is the one in effect when the row is checked.
        adapter.updateData(userInfo, false, false);
        boolean result = adapter.addAddressItem(adapter.buildItemData(userInfo, 102, false), userInfo);
        return result;
    }

    @Override
    public boolean canShowMobile(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        adapter.updateData(userInfo, false, false);
        boolean result = adapter.addMobileItem(adapter.buildItemData(userInfo, 102, false), userInfo);
        return result;
    }

    /**
     * Picks the detail adapter matching the kind of user and preloads it with the user's data.
     */
    @NonNull
    private ContactDetailAdapter obtainAdapter(Context context, User user) {
        ContactDetailAdapter rst;
        if (user == null) {
            rst = new ContactDetailAdapter(context, false);
        } else if (user.isWeixinXidUser()) {
            rst = new WeixinContactAdapter(context, false);
        } else if (UserInfo.isOtherCorpUser(user) && EnterpriseMgrProvider.getInstance().isFriend(user)) {
            rst = new FriendContactAdapter(context, false);
            ((FriendContactAdapter) rst).setDisplayName(ContactDetailAdapter.getDisplayNameFor(UserInfo.isOtherCorpUser(user), 0L,
                                                                                   UserInfo.newUserInfo(user)));
        } else {
            rst = new ContactDetailAdapter(context, false);
        }

        // The search text is set for every branch, including a null user.
        rst.setSearchText(ContactDetailAdapter.getRealNameDisplay(UserInfo.isOtherCorpUser(user), UserInfo.newUserInfo(user),
                          0, false));
        // Preloads with the third argument true; callers may load again with different flags
        // afterwards.
        rst.updateData(UserInfo.newUserInfo(user), false, true);
        return rst;
    }

    /**
     * Checks the note row, following the same canShow* pattern as address and mobile.
     */
    @Override
    public boolean canShowRealName(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        adapter.updateData(userInfo, false, false);
        boolean result = adapter.addNoteItem(adapter.buildItemData(userInfo, 102, false), userInfo);
        return result;
    }

    /**
     * Unlike the canShow* checks, this skips the second updateData, so the adapter keeps
     * obtainAdapter's preload. The result is an unchecked cast to List<T>, so a wrong T fails only
     * where an element is used.
     */
    @Override
    public <T> List<T> getUserExternalInfo(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        List<T> rstList = (List<T>) adapter.addSelfAttrItems(adapter.buildItemData(userInfo, 102, false), userInfo);
        return rstList;
    }

    @Override
    public boolean canShowEmail(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        adapter.updateData(userInfo, false, false);
        boolean result = adapter.addEmailItem(adapter.buildItemData(userInfo, 102, false), userInfo);
        return result;
    }

    @Override
    public boolean canShowJob(User user) {
        ContactDetailAdapter adapter = obtainAdapter(WwUtil.appContext, user);
        UserInfo userInfo = UserInfo.newUserInfo(user);
        adapter.updateData(userInfo, false, false);
        boolean result = adapter.addCompanyItem(adapter.buildItemData(userInfo, 102, false), userInfo);
        return result;
    }

    /**
     * Acts only when t is a DetailListData; any other value, including null, does nothing.
     */
    @Override
    public <T> void viewUserExternalUrlInfo(Context context, T t) {
        if (t instanceof DetailListData) {
            DetailListData listData = (DetailListData)t;
            WwUtil.ensureNotNull(listData);
            CustomerBaseDetailActivity.openExternalUrl(context, listData);
        }
    }

    @Override
    public int getResId_common_create() {
        return StringRes13.common_create;
    }

    /**
     * Same guard as the URL variant, opening the external app instead.
     */
    @Override
    public <T> void viewUserExternalAppInfo(Context context, T t) {
        if (t instanceof DetailListData) {
            DetailListData listData = (DetailListData)t;
            WwUtil.ensureNotNull(listData);
            CustomerBaseDetailActivity.openExternalApp(context, listData);
        }
    }

    /**
     * Uses a fresh ContactDetailAdapter without obtainAdapter's preload and returns the built item
     * data.
     */
    @Override
    public BaseItemData checkUserInfo(Context context, Class<SubItemClickAdapter> itemAdapterClass, User user) {
        ContactDetailAdapter adapter = new ContactDetailAdapter(context, false);
        BaseItemData itemData = adapter.buildItemData(UserInfo.newUserInfo(user), 102, false);
        return itemData;
    }

    @Override
    public boolean isNotShowDepartmentUserCountTipsOrPageBottomTips(Department department) {
        return false;
    }

    @Override
    public void getChildDepartments(Department department, IGetChildDepartmentsCallback callback) {
        ContactDataUtil.getChildDepartments(department, callback);
    }

    /**
     * Looks up departments by id through the DepartmentManager singleton; results come back
     * through callback.
     */
    @Override
    public void getDepartmentsByIds(long[] deptIds, IGetChildDepartmentsCallback callback) {
        DepartmentManager.getInstance().getDepartmentsByIds(deptIds, callback);
    }

    @Override
    public DepartmentManager2 getDepartmentManager() {
        return DepartmentManager.getInstance();
    }

    @Override
    public void getUpDownStreamSharedAppSize(long deptId, ICommonCallback2 callback) {
    }

    /**
     * Sets the DepartmentManager singleton's enabled state to isGovDepartment.
     */
    @Override
    public void SyncDepartment_DepartmentManager(boolean isGovDepartment) {
        DepartmentManager.getInstance().setEnabled(isGovDepartment);
    }

    /**
     * The provider is built here and handed to the ICommonChoose service from MK, which returns
     * the Intent; completion reaches chooseCallback without a null check.
     */
    @Override
    public Intent obtainIntent_ContactItemChooseDataProvider(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, CommonChooseCallback chooseCallback) {
        return MK.service(ICommonChoose.class).obtainIntent(activity, chooseParams, new ContactItemChooseDataProvider2(activity, params) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }
        });
    }

    /**
     * Every hook is guarded; with a null chooseCallback, completion and interception return false,
     * onItemChoose does nothing, and queries fall back to the provider's own search.
     */
    @Override
    public Intent obtainIntent_ContactItemChooseDataProvider(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, RawDataChooseCallback chooseCallback) {
        return MK.service(ICommonChoose.class).obtainIntent(activity, chooseParams, new ContactItemChooseDataProvider2(activity, params) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                if (chooseCallback != null) {
                    return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
                } else {
                    return false;
                }
            }

            @Override
            public boolean interceptItemChoose(Activity activity, ContactChooseItemData data, List<ContactChooseItemData> hasChooseData, List<ContactChooseItemData> noChooseData, ChooseResultListener<ContactChooseItemData> listener) {
                return chooseCallback != null ? chooseCallback.interceptItemChoose(activity, data, hasChooseData, noChooseData, listener) : false;
            }

            @Override
            public void onItemChoose(ContactChooseItemData data, List<ContactChooseItemData> hasChooseData, List<ContactChooseItemData> noChooseData, int chooseType, ChooseResultListener<ContactChooseItemData> listener) {
                if (chooseCallback != null) {
                    chooseCallback.onItemChoose(data, hasChooseData, noChooseData, chooseType, listener);
                }
            }

            // A set callback takes over queries completely, so super.onQuery is not run in that
            // case.
            @Override
            public void onQuery(String text) {
                if (chooseCallback != null) {
                    chooseCallback.onQuery(text);
                } else {
                    super.onQuery(text);
                }
            }
        });
    }

    /**
     * Same guards as the RawDataChooseCallback overload, except that search item choice, not the
     * query, is overridden here: with a callback set, onSearchItemChoose goes to it, otherwise to
     * super.
     */
    @Override
    public Intent obtainIntent_ContactItemChooseDataProviderWithRawData(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, RawDataChooseCallback chooseCallback) {
        return MK.service(ICommonChoose.class).obtainIntent(activity, chooseParams, new ContactItemChooseDataProvider2(activity, params) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                if (chooseCallback != null) {
                    return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
                } else {
                    return false;
                }
            }

            @Override
            public boolean interceptItemChoose(Activity activity, ContactChooseItemData data, List<ContactChooseItemData> hasChooseData, List<ContactChooseItemData> noChooseData, ChooseResultListener<ContactChooseItemData> listener) {
                return chooseCallback != null ? chooseCallback.interceptItemChoose(activity, data, hasChooseData, noChooseData, listener) : false;
            }

            @Override
            public void onItemChoose(ContactChooseItemData data, List<ContactChooseItemData> hasChooseData, List<ContactChooseItemData> noChooseData, int chooseType, ChooseResultListener<ContactChooseItemData> listener) {
                if (chooseCallback != null) {
                    chooseCallback.onItemChoose(data, hasChooseData, noChooseData, chooseType, listener);
                }
            }

            @Override
            public void onSearchItemChoose(@Nullable ContactChooseItemData data, @Nullable String title, @Nullable List<? extends ContactChooseItemData> hasChooseData, @Nullable List<? extends ContactChooseItemData> noChooseData, @Nullable ChooseResultListener<ContactChooseItemData> listener) {
                if (chooseCallback != null) {
                    chooseCallback.onSearchItemChoose(data, title, hasChooseData, noChooseData, listener);
                } else {
                    super.onSearchItemChoose(data, title, hasChooseData, noChooseData, listener);
                }
            }
        });

    }

    /**
     * addType is cast to FriendAddType; the Intent is built with the given screen class and
     * animation flag.
     */
    @Override
    public Intent obtainIntent_ContactDetailActivity(Context context, User user, ContactDetailActivity_Params params, UserSceneType scene, Object addType, Class<?> actClass, boolean animated) {
        return ContactDetailActivity.obtainIntentWithClearAnim(context, user, params, scene, (FriendAddType) addType, actClass, animated);
    }

    @Override
    public void showChatApplyDialog_ContactDetailActivity(Context context, boolean fromChat, long source) {
        ContactDetailActivity.showChatApplyDialog(context, fromChat, source);
    }

    @Override
    public void startByFriendType_ContactDetailActivity(Context context, User user, FriendAddType addType, int sceneType, Class<?> actClass, UserSceneType scene, ContactDetailActivity_Params params) {
        ContactDetailActivity.startWithFriendAddTypeAndClass(context, user, addType, sceneType, actClass, scene, params);
    }

    /**
     * The target class is fixed to CustomerContactDetailActivity.
     */
    @Override
    public Intent obtainIntentByFriendType_CustomerContactDetailActivity(Context context, User user, FriendAddType addType, UserSceneType scene, ContactDetailActivity_Params params) {
        return CustomerContactDetailActivity.buildIntent(context, user, addType, CustomerContactDetailActivity.class, scene, params);
    }

    @Override
    public Intent obtainIntent_ConversationAtUserListFloatActivity(Context context, Long conversationId) {
        // Builds the float screen intent for the given conversation id.
        return ConversationAtUserListFloatActivity.createIntent(context, conversationId);
    }

    @Override
    public Intent obtainIntent_GroupSavedSearchActivity(Activity activity) {
        return new Intent(activity, GroupSavedSearchActivity.class);
    }

    @Override
    public int getResource_contact_select_from_wechat() {
        return StringRes13.contact_select_from_wechat;
    }

    @Override
    public void getSupportOutFriendContacts(OutFriendContactsCallback requestContactCallback) {
        SelectRules.getSupportOutFriendContacts(requestContactCallback);
    }

    @Override
    public String get_GroupDetailCache(User user) {
        return GroupDetailCache.getGroupDetail(user);
    }

    @Override
    public void clearOutFriendIdsCache() {
        SelectRules.clearOutFriendIdsCache();
    }

    /**
     * With the flag on, the view-model scan screen starts and returns early.
     */
    @Override
    public void startActivity_ExternalWechatFromScanContactDetailActivity(Context context, User user) {
        if (FeatureFlags4.useContactDetailViewModel.get()) {
            ExternalWechatFromScanContactDetailViewModelV0.startFromScan(context, user);
            return;
        }
        ExternalWechatFromScanContactDetailActivity.start(context, user);
    }


    /**
     * Extra keys below are fixed literals; the value returned is the key written, whatever the
     * method name says.
     */
    @Override
    public String getContactDetailActivity_EXTRA_KEY_ADD_FRIEND_TYPE() {
        return "extra_key_add_friend_type";
    }

    @Override
    public String getExtraContactRecommendDisplayName(User user) {
        return ContactItem.getRecommendNickName(user);
    }

    @Override
    public String getContactDetailActivity_EXTRA_USER_SCENE_TYPE() {
        return "extra_scheme_jump_host";
    }

    /**
     * Fixed one-character separator handed to callers that join display names.
     */
    @Override
    public String get_DEFAULT_NAME_SEPARATOR() {
        return "\u3001";
    }

    @Override
    public String getContactDetailActivity_EXTRA_KEY_FROM_CONVERSATION_ID() {
        return "extra_key_from_conversation_id";
    }

    /**
     * Delegates to CommonSelectIntentBuilder with the params and callback unchanged.
     */
    @Override
    public Intent obtainIntent(Context context, CommonSelectFragment_CommonSelectParams params, ContactSelectCallback2 callback) {
        return CommonSelectIntentBuilder.obtainIntent(context, params, callback);
    }

    @Override
    public Intent obtainIntent_CustomerServiceRuleMemberSelectListActivity(Context context, CommonSelectFragment_CommonSelectParams commonSelectParams, int selectMode, WwCustomer.ServiceGroupData serviceGroupData) {
        return CustomerServiceRuleMemberSelectListActivity.createIntent(context, commonSelectParams, selectMode, serviceGroupData);
    }

    /**
     * Same wrapping as the CommonChooseCallback choose overload: completion is forwarded without a
     * null check, all other hooks are left to ContactItemChooseDataProvider2.
     */
    @Override
    public Intent obtainIntent_OtherContactItemChooseDataProvider(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, CommonChooseCallback chooseCallback)
    {
        return MK.service(ICommonChoose.class).obtainIntent(activity, chooseParams, new ContactItemChooseDataProvider2(activity, params) {
            @Override
            public boolean onChooseComplete(Activity activity, boolean fromRoot, boolean back, List<ContactChooseItemData> data) {
                return chooseCallback.onChooseComplete(activity, fromRoot, back, data);
            }
        });
    }

    /**
     * Short-circuits in order: same corp, circle friend, group friend, then the ContactService
     * lookup, which runs only if the first three are false. A null user throws
     * NullPointerException at getCorpId.
     */
    @Override
    public Boolean isFriendOrOtherContact(User user) {
        return (user.getCorpId() == AccountProvider.getInstance().getCorpId())
                || user.isCircleCorpFriend()
                || user.isGroupCorpFriend()
                || ContactService.getService().IsContactAdded(user.getRemoteId());
    }

    @Override
    public Boolean isLevel2OtherContact(User user) {
        return OtherContactChecker.instance.isLevel2OtherContact(user);
    }

    @Override
    public Boolean shouldJumpOtherContactProfile(User user) {
        if ((user.getCorpId() == AccountProvider.getInstance().getCorpId())
                || user.isCircleCorpFriend()
                || user.isGroupCorpFriend()
                || ContactService.getService().IsContactAdded(user.getRemoteId())) {
            return false;
        }

        return false;
    }

    /**
     * The array's runtime type is ContactItem[], so storing another IContactItem implementation in
     * it throws ArrayStoreException.
     */
    @Override
    public IContactItem[] initContactItems(int size) {
        return new ContactItem[size];
    }

    /**
     * The two DataSearchHelper factories differ by the averageSearchItem flag.
     */
    @Override
    public IDataSearchHelper initDataSearchHelper(ChooseCallback chooseCallback) {
        return new DataSearchHelper(chooseCallback);
    }

    @Override
    public IDataSearchHelper initDataSearchHelper(ChooseCallback chooseCallback, boolean averageSearchItem) {
        return new DataSearchHelper(chooseCallback, averageSearchItem);
    }

    @Override
    public Fragment initGlobalSearchFragmentForMailSetting() {
        // Search type 6 matches the type goSearchPageForMail puts into its Intent; the fragment is
        // embedded, hides its header and uses the mail title and fragment_container.
        GlobalSearchFragment fragment = new GlobalSearchFragment();
        fragment.setSearchType(6);
        fragment.setEmbedded(true);
        fragment.showHeader = false;
        fragment.titleResId = StringRes13.global_search_mail_title;
        fragment.setFragmentContainer(IdRes9.fragment_container);
        return fragment;
    }

    @Override
    public void goSearchPageForMail(Activity activity) {
        // Starts directly from the activity rather than returning an Intent;
        // "GLOBAL_SEARCH_ACTIVITY_TYPE" carries search type 6.
        Intent intent = new Intent(activity, GlobalSearchActivity.class);
        intent.putExtra("popupAnimation", true);
        intent.putExtra("GLOBAL_SEARCH_ACTIVITY_TYPE", 6);
        activity.startActivity(intent);
    }

    /**
     * Returns whatever MessageSearchActivity.startIfAvailable reports about starting.
     */
    @Override
    public boolean startMessageSearchActivity(Activity activity, long conversationId) {
        return MessageSearchActivity.startIfAvailable(activity, conversationId);
    }

    /**
     * The two customer detail intents differ only in the from-type constant passed to
     * CustomerBaseDetailActivity.
     */
    @Override
    public Intent obtainIntent_CustomerDetailActivity_From_CustomerList(Context context, User user, WwCustomer.CustomerRelationInfo customerRelationInfo) {
        return CustomerBaseDetailActivity.createIntent(context, user, customerRelationInfo, CustomerBaseDetailActivity.FROM_TPYE_CORP_CUSTOM_LIST);
    }

    @Override
    public Intent obtainIntent_CustomerDetailActivity_From_ResignationList(Context context, User user, WwCustomer.CustomerRelationInfo customerRelationInfo) {
        return CustomerBaseDetailActivity.createIntent(context, user, customerRelationInfo, CustomerBaseDetailActivity.FROM_TPYE_CORP_CUSTOM_RESIGNATION_LIST);
    }

    @Override
    public Intent obtainIntent_ExternalContactGroupSearchActivity(Activity activity, long groupId) {
        // The group id goes in under "key_group_id", with the pop animation extra set.
        Intent intent = new Intent();
        intent.setClass(activity, ExternalContactGroupSearchActivity.class);
        intent.putExtra("key_group_id", groupId);
        intent.putExtra("popupAnimation", true);
        return intent;
    }

    @Override
    public Intent obtainIntent_EnterpriseContactActivity(Context context, EnterpriseContactActivity_Params params) {
        return null;
    }

    /**
     * Despite its name this overload starts EnterpriseContactActivity at once and returns nothing.
     */
    @Override
    public void obtainIntent_EnterpriseContactActivity(Context context) {
        EnterpriseContactActivity.start(context);
    }

    @Override
    public IFriendsAddSearchResultsAdapter initIFriendsAddSearchResultsAdapter(Context context) {
        return new FriendsAddSearchResultsAdapter(context);
    }

    @Override
    public SuperFragment initContactListFragment(ContactPageHost params) {
        return new ContactListFragment(params);
    }

    @Override
    public IUnitGroupService newUnitGroupService() {
        return new UnitGroupService();
    }

    @Override
    public void getMyVcode(ICommonResultCallback callback) {
        // Sends an empty GetSelfProfileReq; the reply bytes are parsed as GetSelfProfileRsp and
        // the vcode passed to callback as a string.
        ContactService.getService().GetMyVcode(new Contact.GetSelfProfileReq(), new ICommonResultDataCallback() {
            @Override
            public void onResult(int errorCode, byte[] data) {
                // A non-zero error or null data skips parsing and reports the error code with an
                // empty string.
                if (errorCode == 0 && data != null) {
                    try {
                        Contact.GetSelfProfileRsp rsp = Contact.GetSelfProfileRsp.parseFrom(data);
                        if (callback != null) {
                            callback.onResult(errorCode, StringUtils3.stringOf(rsp.vcode));
                        }
                    } catch (Exception e) {
                        Logger3.log(TAG, "getMyVcode", e.getMessage());
                        if (callback != null) {
                            callback.onResult(errorCode, "");
                        }
                    }
                } else {
                    if (callback != null) {
                        callback.onResult(errorCode, "");
                    }
                }
            }
        });
    }

    @Override
    public Intent obtainIntent_B2BUpDownStreamCooperationSelectProvider(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, CommonChooseCallback chooseCallback) {
        return CommonSelectIntentBuilder.obtainUpDownStreamCooperationSelectIntent(activity, chooseParams, params, chooseCallback);
    }

    @Override
    public Intent obtainIntent_BanJoinGroupListActivity(Activity activity, int type) {
        // Education-industry corps get the ban-join-group list with type; all others get the
        // customer blacklist, which does not use type.
        if (EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()) {
            return BanJoinGroupListActivity.createIntent(activity, type);
        }
        return CustomerBlackListActivity.Companion.createIntent(activity);
    }

    @Override
    public Intent obtainIntent_EnterpriseCustomerServerSelectActivity(Context context, Collection<Long> selectedVids, Collection<Long> disabledVids, ActivityCallback callback) {
        return EnterpriseCustomerServerSelectActivity.buildSelectIntent(context, selectedVids, disabledVids, callback);
    }

    @Override
    public Intent obtainIntent_WhiteListActivity(Activity activity) {
        return WhiteSharedListFragment.Companion.createIntent(activity);
    }

    /**
     * Builds multi-select params for picking service members and departments, pre-selecting the
     * given users and departments by remote id.
     */
    @Override
    public Intent obtainOnlineCustomerServiceSelectServiceIntent(Context context, User[] users, Department[] departments, ContactSelectCallback2 callback) {
        CommonSelectFragment_CommonSelectParams params = new CommonSelectFragment_CommonSelectParams();
        // Fixed settings: up to 9999 selections, Normal index data, flags 64, mode 2, departments
        // selectable and the selected header shown.
        params.maxSelectCount = 9999;
        params.indexDataType = SelectFactoryConstant.IndexDataType.Normal.ordinal();
        params.selectFlags = 64;
        params.title = WwUtil.getString(StringRes13.customer_service_select_title);
        params.enableMultiSelect = true;
        params.selectMode = 2;
        params.allowSelectDepartment = true;
        params.showSelectedHeader = true;
        ArrayList<Long> userIds = new ArrayList<>(WwUtil.sizeOf(users));
        ArrayList<Long> departmentIds = new ArrayList<>(WwUtil.sizeOf(departments));
        // Null arrays and null entries are skipped; example: users [u(10), null, u(20)] give
        // userIds [10, 20].
        if (users != null) {
            for (User user : users) {
                if (user != null) {
                    userIds.add(Long.valueOf(user.getRemoteId()));
                }
            }
        }
        if (departments != null) {
            for (Department department : departments) {
                if (department != null) {
                    departmentIds.add(Long.valueOf(department.getRemoteId()));
                }
            }
        }
        // Empty id lists leave selectedUserIds and selectedDepartmentIds unset rather than setting
        // empty arrays.
        if (!userIds.isEmpty()) {
            params.selectedUserIds = ArrayUtil3.toLongArray(userIds.toArray(new Long[0]));
        }
        if (!departmentIds.isEmpty()) {
            params.selectedDepartmentIds = ArrayUtil3.toLongArray(departmentIds.toArray(new Long[0]));
        }
        return CommonSelectIntentBuilder.obtainIntent(context, params, callback);
    }

    @Override
    public void openAppSearch(Activity activity) {
        // Starts the app search screen directly with the pop animation extra.
        Intent intent = new Intent(activity, EnterpriseAppSearchActivity.class);
        intent.putExtra("popupAnimation", true);
        activity.startActivity(intent);
    }

    @Override
    public void openDocAtMemberSelect(Activity activity, long[] vids, long[] departmentIds, long[] selectedIds, ContactSelectCallback2 callback, boolean isSingle, String title) {
        CommonSelectIntentBuilder.openDocAtMemberSelect(activity, vids, departmentIds, selectedIds, callback, isSingle);
    }

    /**
     * The built list is delivered through function rather than returned.
     */
    @Override
    public void makeSelectItemList(long[] vids, WwDepartment.DepartmentKey[] departmentKeys, Function1<List<? extends ChooseItemData>, Unit> function) {
        ChooseContactUtil.makeSelectItemList(vids, departmentKeys, function);
    }

    /**
     * The three-argument form passes an empty extra, so it matches calling the four-argument form
     * with "".
     */
    @Override
    public View obtainContactDetailBriefInfoViewByAppId(Context context, String appId, String name) {
        return ContactDetailBriefInfoHelper.INSTANCE.obtainBriefInfoViewByAppId(context, appId, name, "");
    }

    @Override
    public View obtainContactDetailBriefInfoViewByAppId(Context context, String appId, String name, String extra) {
        return ContactDetailBriefInfoHelper.INSTANCE.obtainBriefInfoViewByAppId(context, appId, name, extra);
    }

    /**
     * Without a bitmap the default mail builder is used; the four-argument overload passes the
     * bitmap to the other builder.
     */
    @Override
    public View obtainContactDetailBriefInfoViewByMailAddress(Context context, String mailAddress, String name) {
        return ContactDetailBriefInfoHelper.INSTANCE.obtainBriefInfoViewByMailDefault(context, mailAddress, name);
    }

    @Override
    public View obtainContactDetailBriefInfoViewByMailAddress(Context context, String mailAddress, String name, Bitmap bitmap) {
        return ContactDetailBriefInfoHelper.INSTANCE.obtainBriefInfoViewByMail(context, mailAddress, name, bitmap);
    }

    @Override
    public List<String> buildIndexTitlesByOutCustomerCreateTime(List<IContactItem> list) {
        return null;
    }

    @Override
    public Intent obtainIntent_B2BChainChooseProvider(Activity activity, CommonChooseParams chooseParams, ContactItemChooseDataProvider_Params params, CommonChooseCallback chooseCallback) {
        return null;
    }

    @Override
    public Intent obtainIntent_CreateUpDownStreamEnterpriseListFragment(Context context, long corpId, Department department) {
        return null;
    }

    @Override
    public Intent obtainIntent_CreateUpDownStreamEnterpriseMainFragment(Context context, long corpId, Department department, long[] ids) {
        return null;
    }

    @Override
    public Intent obtainIntent_CreateUpdownStreamActivity(Context context) {
        return null;
    }

    @Override
    public Intent obtainIntent_MembersJoinedUpdownstreamFragment(Context context) {
        return null;
    }

    @Override
    public Intent obtainIntent_OtherContactProfile(Context context, User user) {
        return null;
    }

    @Override
    public Intent obtainIntent_UpDownStreamSettingUserPermissionFragment(Context context) {
        return null;
    }

    @Override
    public void startUpDownStreamAllStreamListFragment(Context context) {
    }

    @Override
    public void startUpDownStreamEnterpriseListSettingFragment(Context context, long corpId, boolean isAdmin, boolean editable,
            boolean showAll, int type, Department department) {
    }

    @Override
    public void startUpDownStreamInviteListFragment(Activity activity, String title, String url, long corpId,
            Department department) {
    }

    @Override
    public void startUpDownStreamShareFragment(Context context, long corpId, boolean isAdmin, int type, int scene,
            Department department, int from) {
    }

    @Override
    public void updateSummaryView_ContactDetailActivity(LeaveInheritCardView view, UserInfo userInfo,
            GrandLogin.CorpBriefInfo corpBriefInfo) {
    }

    /**
     * Log tag used by getMyVcode.
     */
    private static final String TAG = "ContactApiImpl";
}
