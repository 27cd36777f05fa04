/*
 * Wraps one row of the contact, picker and search lists: a user, department, conversation, phone
 * contact, collection, mail, bare phone number, app or special entry row, chosen by mType and held
 * in the matching field. The typed constructor and the static factories fill that field and, for
 * search hits, the search type and results kept by SearchItemBase; the display methods then branch
 * on mType or searchType to build names, sub texts, icons and search titles and details. Identity
 * runs through getItemId, getSelectionType, equals, hashCode and matches, and static helpers such
 * as containsItem and removeItem use them to find a row in a selection by id or by phone number.
 * Department paths and full job names load asynchronously through the department services and are
 * written onto the shared User, so a later call reads what an earlier one started. Only type,
 * user, search flag, item id, department, phone and phone contact cross a Parcel.
 */
package com.tencent.wework.contact.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.contact.api.PhoneContactParcel;
import com.tencent.wework.contact.controller.GlobalSearchFragment;
import com.tencent.wework.foundation.api.logic.search.HighlightInfo;
import com.tencent.wework.foundation.api.model.IUser;
import com.tencent.wework.foundation.model.pb.AppletAttrProto;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.wework.foundation.model.pb.Corpinfo;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.foundation.model.pb.WwUser;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.ConversationID;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.wework.setting.api.AppItemData;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetChildDepartmentsCallback;
import com.tencent.weworklocal.foundation.callback.IGetMainDepartmentWithUserCallback;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.logic.Util;
import com.tencent.weworklocal.foundation.logic.search.SearchedMessage;
import com.tencent.weworklocal.foundation.logic.search.SearchedUser;
import com.tencent.weworklocal.foundation.model.Department;
import com.tencent.weworklocal.foundation.model.Message;
import com.tencent.weworklocal.foundation.model.User;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountProvider;
import unnamed.AppConfig;
import unnamed.BaseStringUtil;
import unnamed.CollectionEntity;
import unnamed.ColorRes16;
import unnamed.ContactBase;
import unnamed.ContactItemMapper;
import unnamed.ConversationItem2;
import unnamed.ConversationManager2;
import unnamed.CustomerServiceProvider;
import unnamed.DepartmentManager;
import unnamed.DrawableRes;
import unnamed.DrawableRes14;
import unnamed.EnterpriseMgrProvider;
import unnamed.FavoriteManager;
import unnamed.FeatureSwitch;
import unnamed.FriendsProvider;
import unnamed.IconProvider;
import unnamed.Logger7;
import unnamed.MailManager;
import unnamed.MessageManager;
import unnamed.MobileContact;
import unnamed.Pair3;
import unnamed.UserManagerProvider;
import unnamed.PhoneContactInfo;
import unnamed.PhoneNumbers;
import unnamed.SafeCastKt;
import unnamed.SearchHighlighter;
import unnamed.SelectRules;
import unnamed.SpecialIdChecker;
import unnamed.StringRes13;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TextAppearanceRes;
import unnamed.TextEllipsizeHelper;
import unnamed.TextFormatter;
import unnamed.TimeSource;
import unnamed.UnitNameHelper;
import unnamed.ViewUtil;
import unnamed.WechatContactProvider;

/**
 * 通讯录里人和部门的对象类
 */
public class ContactItem extends SearchItemBase implements IContactItem, Parcelable,
        Comparable<ContactItem>, ContactBase, TimeSource {

    /**
     * Bit flags OR'd into flag by fromDepartment and fromSearchedUser; each is a separate bit, so
     * a row can carry several, for example 1 | 2 gives 3.
     */
    public static final long FLAG_IS_SEARCH_RESULT_BELONG_CURRENT_DEPT = 2L;
    public static final long FLAG_IS_SEARCH_RESULT_BELONG_OTHER_DEPT = 4L;
    public static final long FLAG_IS_SEARCH_RESULT_FROM_SERVER = 1L;
    private static final String LOG_TAG_KROSS = "ContactItem:kross";
    private static final String TAG = "ContactItem";

    /**
     * Rebuilds a row through the Parcel constructor, which reads the fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ContactItem> CREATOR = new Parcelable.Creator<ContactItem>() {

        @Override
        public ContactItem createFromParcel(Parcel source) {
            return new ContactItem(source);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    /**
     * Set by setContactNode; getNodeName and getNodeId read it only when gongAnAppNode is null.
     */
    private Contact.ContactNode contactNode;

    /**
     * Set by setGongAnAppNode and preferred over contactNode by getNodeName and getNodeId.
     */
    private Contact.GongAnAppNode gongAnAppNode;

    /**
     * Stored by setPairResolver or setIdsPair and handed back unchanged by getIdsPair.
     */
    private Pair3<Collection<Long>, String> mFilterData;

    /**
     * Stored by setFriendType or setCount; read back by getFriendType and getSortWeight.
     */
    private int mFriendType;

    public boolean mIsJobBlank;

    /**
     * Picks between the two titles of special row -200037 in getSpecialItemText; set by
     * setQuickSupportChooseGroupMember.
     */
    private boolean mIsSupportChooseGroupMember;

    private int mRecommendReason;

    /**
     * Set by setNickName and read by getTagFilteredTitle and getLabel.
     */
    private String mTagFilteredTitle;

    /**
     * Set by setTitle2 and read by getTitle; setTitle writes mSpecialItemTitle instead, so the two
     * titles are separate.
     */
    private String mTitle;

    public int actionFlag = 0;
    /**
     * Holds the FLAG_IS_SEARCH_RESULT_* bits that the factory methods OR in.
     */
    public long flag = 0L;
    public boolean isShowThickDiv = false;
    public boolean isFrequentContact = false;

    /**
     * Row kind, -1 until a constructor or setType sets it. The typed constructor maps 1 to a user,
     * 2 a department, 3 a conversation, 5 a phone contact, 6 a collection entry, 7 a mail, 9 a
     * bare phone number and 12 an app; the special-row constructors set 4.
     */
    public int mType = -1;
    /**
     * Sub type: 1 makes buildSummaryWithFlags ask for the tagged user name, 10 gives a department
     * the sub group icon. getSourceType and getEntryType return it and copyItem keeps it.
     */
    public int mSubType = 0;
    /**
     * Stored by setSubId and returned by getSubId.
     */
    private long mSubId = 0L;

    /**
     * 当项的类型为PERSON时的用户相关数据
     */
    public User mUser = null;
    /**
     * Cache of the user's remote id, filled by the first getItemId of a user row; 0 means not read
     * yet, so a user whose id is 0 is read again on each call.
     */
    private long remoteId = 0L;

    /**
     * 当项的类型为DEPT时的部门相关数据
     */
    public Department mDepartment = null;

    // 搜索时使用的父部门信息
    private Department mParentDepartment = null;

    private boolean mDataChanged = false;

    /**
     * 当项的类型为会话时的会话数据
     */
    public ConversationItem2 mConvsationItem = null;
    /** The index letter a sorted list filed the item under (setSortLetter); "" until sorted. */
    private String mSortLetter = "";
    /** A new friend application's row (setNewApply). */
    private boolean mNewApply = false;

    /**
     * Data of a type 12 row; isEmpty also checks it.
     */
    public AppItemData mAppItemData = null;

    /**
     * 当项的类型为PHONECONTACT时的手机联系人数据
     */
    public PhoneContactInfo mPhoneContactBaseInfo = null;

    /**
     * 当项的类型为COLLECTION 时的收藏数据
     */
    public CollectionEntity mCollectionItem = null;

    /**
     * 邮箱item
     */
    public IMsgItem mMail = null;

    // 如果是 option 类型的,需要额外带一个手机号到结果中
    public String mTempPhone = null;

    /**
     * Section header text, set by setSectionIndex or setSearchKey; isBoundary compares it between
     * neighbouring rows and getSortKey returns it.
     */
    public String mSectionIndex = null;

    /**
     * Second key, set by setKey and read by getKey.
     */
    public String mSectionIndex2 = null;

    // 是否从搜索联系人得到的结果
    public boolean mIsSearchResult = false;

    /**
     * 当前项的ID(特殊项等未在其他字段中带ID的项使用)
     */
    public long itemId = -1L;

    /**
     * Icon drawn right of the main text; set only for marked conversations and returned by
     * getFlags, 0 meaning none.
     */
    private int mMainInfoRightDrawableResId = 0;

    // 前缀标题(特殊项)
    private String mSpecialItemTitle = null;

    /**
     * 详细信息(特殊项)
     */
    private String mSpecailItemDetail = null;

    /**
     * Portrait used by getPortraitResId for special row -1117 and, when positive, for -200032;
     * setWeight and setIconRes both overwrite it.
     */
    public int mSpecialItemDefaultResId = DrawableRes14.common_default_icon;

    /**
     * Special rows take it from their constructor; getViewType returns it, 0 marks a special
     * header and 3 a large special row.
     */
    private int mViewType = 2;

    private String mFristPinyinChar = null;

    /**
     * Free payload; isEmpty counts a row with only this set as not empty.
     */
    public Object mData = null;

    /**
     * Whether the list shows the sub text; true unless a constructor or setShowSubText turns it
     * off.
     */
    private boolean mIsShowSubText = true;

    /**
     * Whether the row shows its indicator; isExpanded returns the same flag.
     */
    private boolean mIsShowIndicator = true;

    /**
     * Group member rows show the full job name or the main department path as their sub text.
     */
    private boolean mIsGroupMember = false;

    public int mExtraIntValue = 0;

    public String mSearchResultErrorMsg = "";

    /**
     * Set by setActiveTime and returned by getOutFriendCreateTime and getCreateTime.
     */
    public long mOutFriendCreateTime = 0L;

    /**
     * Reused list that getAvatarUrls clears and refills for user and phone contact rows, so a list
     * returned earlier changes with the next call.
     */
    public List<String> avatarUrls = new ArrayList<>();

    /**
     * Reads fields in the order writeToParcel writes them; any failure is logged and the fields
     * not yet read keep their defaults.
     */
    public ContactItem(Parcel in) {
        try {
            mType = in.readInt();
            mUser = (User) in.readParcelable(User.class.getClassLoader());
            mIsSearchResult = in.readByte() != 0;
            itemId = in.readLong();
            mDepartment = (Department) in.readParcelable(Department.class.getClassLoader());
            mTempPhone = in.readString();
            // The parcel holds a PhoneContactParcel, which is kept as the row's phone contact
            // info.
            mPhoneContactBaseInfo = (PhoneContactParcel) in.readParcelable(PhoneContactParcel.class
                    .getClassLoader());
        } catch (Exception e) {
            Logger7.error(TAG, e.getMessage());
        }
    }

    /**
     * A user row, type 1.
     */
    public ContactItem(User user, boolean isSearchResult) {
        this(1, user, isSearchResult);
    }

    public ContactItem(int type, Object obj, boolean isSearchResult, boolean isShowSubText) {
        this(type, obj, isSearchResult);
        mIsShowSubText = isShowSubText;
    }

    public ContactItem(int type, Object obj, boolean isSearchResult, boolean isShowSubText,
            boolean isShowIndicator) {
        this(type, obj, isSearchResult);
        mIsShowSubText = isShowSubText;
        mIsShowIndicator = isShowIndicator;
    }

    /**
     * The row is marked a group member when isGroupMember is 0 and not for any other value.
     */
    public ContactItem(int type, Object obj, boolean isSearchResult, int isGroupMember) {
        this(type, obj, isSearchResult);
        this.mIsGroupMember = (isGroupMember == 0);
    }

    /**
     * Stores obj in the field matching type and leaves every data field null for any other type;
     * obj must be of the class that type casts to, or the cast throws.
     */
    public ContactItem(int type, Object obj, boolean isSearchResult) {
        mType = type;
        mIsSearchResult = isSearchResult;

        if (type == 1) {
            mUser = (User) obj;
        } else if (type == 2) {
            mDepartment = (Department) obj;
        } else if (type == 3) {
            mConvsationItem = (ConversationItem2) obj;
            // A conversation row takes its item id from the conversation, which getItemId then
            // returns.
            itemId = mConvsationItem.getId();
            mMainInfoRightDrawableResId = mConvsationItem.isMarkedConversation() ? DrawableRes14.ic_conversation_mark : 0;

            // A conversation with visible members that is neither pinned nor hidden also gets a
            // user resolved from it, unless a user is already set.
            if (mConvsationItem != null && mConvsationItem.isMemberVisible()
                    && !mConvsationItem.isPinned() && !mConvsationItem.isHidden()) {
                mUser = mUser == null ? UnitNameHelper.resolveUser(mConvsationItem) : mUser;
            }
        } else if (type == 5) {
            mPhoneContactBaseInfo = (PhoneContactInfo) obj;
        } else if (type == 6) {
            mCollectionItem = (CollectionEntity) obj;
        } else if (type == 7) {
            mMail = (IMsgItem) obj;
        } else if (type == 9) {
            mTempPhone = (String) obj;
        } else if (type == 12) {
            mAppItemData = (AppItemData) obj;
        }
    }

    /**
     * 特殊项初始化
     */
    public ContactItem(int type, int viewType) {
        // The type argument is the special row's id and goes into itemId, while the row kind
        // becomes 4.
        mType = 4;
        itemId = type;
        mViewType = viewType;
    }

    /**
     * 特殊项初始化
     *
     * @param title
     *            列表项的名称
     */
    public ContactItem(int type, int viewType, String title) {
        // As the two-argument form; the title is what getSpecialItemText shows for rows such as
        // -10008 or falls back to for ids without a case.
        mType = 4;
        itemId = type;
        mViewType = viewType;
        this.mSpecialItemTitle = title;
    }

    /**
     * Callback of GetMainDepartmentWithUser from fillMainDeptPath: logs the outcome, updates the
     * user's department chain from the department and then passes the update's error and the
     * user's main department path to the caller's callback.
     */
    private void onMainDepartmentLoaded(ICommonStringCallback callback, int error, Department department) {
        Logger7.warn(TAG, "asyncGetUserMainDeptPath err: ", error, "deparment: ", department == null, "user: ",
                mUser.getRemoteId(), mUser.getName());
        DataSearchHelper.updateChain(department, mUser, updateError -> applyMainDeptPath(callback, updateError));
    }

    /**
     * Callback that getSubText hands to fillMainDeptPath; on an error the user's old path stays.
     */
    private void setMainDeptPathIfOk(int error, String mainDeptPath) {
        if (error == 0) {
            mUser.setMainDeptPath(mainDeptPath);
        }
    }

    /**
     * Starts the asynchronous full job name build for the item's user from the main department
     * just loaded.
     */
    public static void applyMainDepartment(ContactItem item, Department department) {
        item.buildJobFullName(department);
    }

    /**
     * 个人模式企业下,个人用户不显示占位的职务文案
     */
    public static CharSequence hidePersonalWorkPlaceholder(User user, CharSequence text) {
        // The text is blanked only when all hold: a user, a personal mode corp, a positive
        // personal work type and text equal to the placeholder string; otherwise the text itself
        // is returned.
        return StringUtils3.charSequenceOrEmpty(user != null
                && EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                && user.getPersonalWorkType() > 0
                && TextUtils.equals(text, WwUtil.getString(StringRes13.personal_work_placeholder)) ? "" : text);
    }

    /**
     * With matchPhone, and an item that is neither resigned, blocked nor in mobile filter mode,
     * removes the first entry the item matches by phone; otherwise, or when none matches, removes
     * by equals. Returns whether the list changed, false for a null list or item.
     */
    public static boolean removeItem(List<ContactItem> list, ContactItem item, boolean matchPhone) {
        if (list != null && item != null) {
            if (matchPhone && !item.isResigned() && !item.isBlocked() && !item.isUserMobileFilterModeOn()) {
                for (ContactItem other : list) {
                    if (item.matches(other)) {
                        return list.remove(other);
                    }
                }
            }
            return list.remove(item);
        }
        return false;
    }

    public static ContactItem asContactItem(IContactItem item) {
        return SafeCastKt.cast(item, ContactItem.class);
    }

    public static ContactItem asContactItem(ContactItem item) {
        return SafeCastKt.cast(item, ContactItem.class);
    }

    /**
     * Looks in three steps: a phone match as in removeItem (without the mobile filter test), then
     * for a user of the current corp any entry with the same remote id or, with SaaS vid matching
     * on, the same positive saas vid, and last collection.contains, which goes by equals and
     * hashCode.
     */
    public static boolean containsItem(Collection<ContactItem> collection, ContactItem item, boolean matchPhone) {
        if (collection != null && item != null) {
            if (matchPhone && !item.isResigned() && !item.isBlocked()) {
                for (ContactItem other : collection) {
                    if (item.matches(other)) {
                        return true;
                    }
                }
            }
            User user = item.getUser();
            // Only users of the current corp are matched by id; others go straight to contains.
            if (user != null && user.getCorpId() == FeatureSwitch.getCurrentCorpId()) {
                for (ContactItem other : collection) {
                    User otherUser = other.getUser();
                    if (otherUser == null) {
                        Logger7.warn(TAG, "contactItemUser is null");
                        // Entries without a user, such as department rows, are skipped rather than
                        // compared.
                        continue;
                    }
                    if (otherUser.getRemoteId() == user.getRemoteId()) {
                        return true;
                    }
                    if (WwUtil.Companion.isSaasVidMatchEnabled() && otherUser.getSaasVid() > 0L
                            && otherUser.getSaasVid() == user.getInfo().saasVid) {
                        return true;
                    }
                }
            }
            return collection.contains(item);
        }
        return false;
    }

    public static ContactItem[] toContactItemArray(IContactItem[] itemArray) {
        // The lambda gives castArray the array to fill, sized from the long it passes in.
        return SafeCastKt.castArray(itemArray, ContactItem.class, size -> new ContactItem[(int) size]);
    }

    /**
     * A collection search row with search type 6 and no result objects.
     */
    public static ContactItem fromCollection(CollectionEntity entity) {
        ContactItem item = new ContactItem(6, entity, true);
        item.setSearchResults(6, null);
        return item;
    }

    public static Collection<ContactItem> asContactItemCollection(Collection<IContactItem> collection) {
        return SafeCastKt.castCollection(collection, ContactItem.class);
    }

    /**
     * A department search row with search type 5, no result objects, and the given flags OR'd into
     * flag.
     */
    public static ContactItem fromDepartment(Department department, long flag) {
        ContactItem item = new ContactItem(2, department, true);
        item.flag |= flag;
        item.setSearchResults(5, null);
        return item;
    }

    public static List<IContactItem> asInterfaceList(List<ContactItem> items) {
        return SafeCastKt.castList(items, IContactItem.class);
    }

    public static ContactItem fromUser(User user) {
        return fromSearchedUser(user, 0L);
    }

    /** A user found by the org-chart search: fromSearchedUser. */
    public static ContactItem fromArchUser(User user, long flag) {
        return fromSearchedUser(user, flag);
    }

    /** A department found by the org-chart search: fromDepartment. */
    public static ContactItem fromArchDepartment(Department department, long flag) {
        return fromDepartment(department, flag);
    }

    public static List<ContactItem> toContactItemList(List<IContactItem> contactItemList) {
        return asContactItemList(contactItemList);
    }

    public static List<ContactItem> asContactItemList(List<IContactItem> contactItemList) {
        return SafeCastKt.castList(contactItemList, ContactItem.class);
    }

    /**
     * A user search row: search type 1 with the user wrapped as its single SearchedUser result,
     * which buildUserSearchName reads.
     */
    public static ContactItem fromSearchedUser(User user, long flag) {
        ContactItem item = new ContactItem(user, true);
        item.flag = flag | item.flag;
        item.setSearchResults(1, new SearchedUser[] {
                new SearchedUser(user)
        });
        return item;
    }

    public static List<IContactItem> asInterfaceListView(List<ContactItem> contactItemList) {
        return SafeCastKt.castList(contactItemList, IContactItem.class);
    }

    /**
     * Two conversation rows match by conversation key; a user row and a single chat match when the
     * user's id equals the chat's remote id, in either order, for example user 42 and a single
     * chat with remote id 42. Anything else, null included, is false.
     */
    public static boolean isSameConversationItem(ContactItem left, ContactItem right) {
        if (left == null || right == null) {
            return false;
        }

        if (3 == left.mType && 3 == right.mType
                && left.mConvsationItem != null && right.mConvsationItem != null) {
            return left.mConvsationItem.getKey().equals(right.mConvsationItem.getKey());
        }

        if (1 == left.mType && 3 == right.mType
                && right.mConvsationItem != null && right.mConvsationItem.isSingleChat()) {
            return left.getItemId() == right.mConvsationItem.getRemoteId();
        }

        if (3 == left.mType && 1 == right.mType
                && left.mConvsationItem != null
                && left.mConvsationItem.isSingleChat()) {
            return left.mConvsationItem.getRemoteId() == right.getItemId();
        }
        return false;
    }

    /**
     * A department on the right is compared by equals only; other rows by matches when matchUser
     * is set, which also pairs rows with the same normalized phone.
     */
    public static boolean isSameItem(ContactItem left, ContactItem right, boolean matchUser) {
        if (left == right) {
            return true;
        }

        if (left == null || right == null) {
            return false;
        }

        if (right.mType == 2) {
            return left.equals(right);
        }

        return matchUser ? left.matches(right) : left.equals(right);
    }

    /**
     * Two phone contact rows are the same when their display names are equal.
     */
    public static boolean isSamePhoneContact(ContactItem left, ContactItem right) {
        if (left == right) {
            return true;
        }

        if (left == null || right == null
                || !(left.isPhoneContact() && right.isPhoneContact())) {
            return false;
        }

        // Any exception in the comparison, such as a null display name, is swallowed and ends in
        // false.
        try {
            return left.mPhoneContactBaseInfo.getDisplayName().equals(
                    right.mPhoneContactBaseInfo.getDisplayName());
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Converts each element in iteration order; null when the collection or mapper is null, an
     * empty list for an empty collection.
     */
    public static <T, S> ArrayList<T> mapCollection(Collection<S> collection,
                                                    ContactItemMapper<T, S> mapper) {
        if (collection != null && mapper != null) {
            ArrayList<T> array = new ArrayList<T>();
            Iterator<S> iterator = collection.iterator();
            while (iterator.hasNext()) {
                S item = iterator.next();
                array.add(mapper.convert(item));
            }
            return array;
        }
        return null;
    }

    /**
     * Converts each element in array order; null when the array or mapper is null.
     */
    public static <T, S> ArrayList<T> mapArray(S[] a, ContactItemMapper<T, S> mapper) {
        if (a != null && mapper != null) {
            ArrayList<T> array = new ArrayList<T>();
            for (S t : a) {
                array.add(mapper.convert(t));
            }
            return array;
        }
        return null;
    }

    /**
     * A Weixin user wins over a cross deploy user, who needs a non-blank corp name; everyone else,
     * null included, gets the default colour.
     */
    public static int getUserIconRes(User user) {
        int res = ColorRes16.default_name_color;
        if (user != null && user.isWeixinXidUser()) {
            res = ColorRes16.wechat_name_color;
        } else if (user != null && user.isCrossDeployUser()
                && !StringUtils3.isBlankString(user.getCrossDeployCorpName())) {
            res = ColorRes16.cross_deploy_name_color;
        }
        return res;
    }

    /**
     * Fills arrayT when it is long enough, otherwise a new array of its component type and
     * arrayS's length; slots past arrayS.length keep their values. Example: arrayT of 2 and arrayS
     * of 3 give a new array of 3; arrayT of 5 and arrayS of 3 fill slots 0 to 2 of arrayT.
     */
    public static <T, S> T[] mapArrayInto(T[] arrayT,
                                          S[] arrayS, ContactItemMapper<T, S> mapper) {
        if (arrayT != null && arrayS != null && mapper != null) {
            if (arrayT.length < arrayS.length) {
                @SuppressWarnings("unchecked")
                final T[] newArray = (T[]) Array.newInstance(arrayT.getClass().getComponentType(), arrayS.length);
                arrayT = newArray;
            }
            for (int i = 0; i < arrayS.length; ++i) {
                arrayT[i] = mapper.convert(arrayS[i]);
            }
            return arrayT;
        }
        return null;
    }

    /**
     * Takes the user's recommend nickname and falls back to the default display name when it is
     * blank, which also happens when there is no user info.
     */
    public static String getRecommendNickName(User user) {
        String recommendNickName;
        if (user != null && user.getInfo() != null) {
            recommendNickName = user.getInfo().recommendNickName;
        } else {
            recommendNickName = "";
        }
        if (StringUtils3.isBlankString(recommendNickName)) {
            UserInfo info = UserInfo.fromUser(user);
            if (info != null) {
                recommendNickName = info.getDisplayNameDefault(false);
            }
        }
        return recommendNickName;
    }

    /**
     * 人员项需带用户数据,部门项需带部门数据
     */
    public static boolean isValidItem(ContactItem item) {
        if (item == null) {
            return false;
        }
        if (item.mType == 1) {
            return item.mUser != null;
        }
        if (item.mType == 2) {
            return item.mDepartment != null;
        }
        // Rows of every other type, special rows included, count as invalid.
        return false;
    }

    /** This row carries its data (isValidItem): a person its user, a department its department. */
    public boolean isValid() {
        return isValidItem(this);
    }

    /** The valid rows of the list (isValidItem): a person with its user, a department with its department. */
    public static List<IContactItem> validItems(List<IContactItem> items) {
        // Keeps the input order, drops entries that are not ContactItem, and gives an empty list
        // for null input.
        List<IContactItem> valid = new ArrayList<>();
        if (items != null) {
            for (IContactItem item : items) {
                if (item instanceof ContactItem && isValidItem((ContactItem) item)) {
                    valid.add(item);
                }
            }
        }
        return valid;
    }

    public static boolean isSpecial200008Item(ContactItem item) {
        // True only for a special row, type 4, with this id.
        return item != null && item.mType == 4 && item.getItemId() == -200008L;
    }

    /**
     * Passes the error code through but reads whatever path the user holds now, whatever the
     * error.
     */
    private void applyMainDeptPath(ICommonStringCallback callback, int error) {
        if (callback != null) {
            callback.onResult(error, mUser.getMainDeptPath());
        }
    }

    /**
     * A user row reports whether its application was read; every other row is available.
     */
    @Override
    public boolean isAvailable() {
        return (mType == 1) ? mUser.getInfo().applyHasRead : true;
    }

    /**
     * User rows: the wechat suffix, the cross deploy corp name, or, for a user outside the current
     * corp (any user when includeCurrentCorp is set) whose id isn't special, the wechat stranger
     * label or the masked short corp name. Other rows get a tag from their conversation, by
     * different rules inside and outside search types 2 and 3.
     */
    @Override
    public CharSequence getCorpTagText(boolean includeCurrentCorp) {
        CharSequence text = "";
        if (mType == 1) {
            if (mUser == null || mUser.getInfo() == null) {
                return "";
            }
            if (mUser.isWeixinXidUser()) {
                text = ContactManager.wechatSuffix;
            } else if (mUser.isCrossDeployUser()) {
                text = mUser.getCrossDeployCorpName();
            } else if ((!AccountProvider.getInstance().isCurrentEnterpriseUser(mUser) || includeCurrentCorp)
                    && !SpecialIdChecker.isSpecialId(mUser.getRemoteId())) {
                String corpName;
                if (WechatContactProvider.getInstance().isWechatStranger(mUser)) {
                    corpName = WwUtil.getString(StringRes13.wechat_stranger_corp_name);
                } else {
                    corpName = EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(mUser);
                }
                if (!TextUtils.isEmpty(corpName)) {
                    text = corpName;
                }
            }
        } else if (searchType != 2 && searchType != 3) {
            // Outside search types 2 and 3, only conversations with a corp tag show one: wechat
            // chats the suffix, external chats their tag text.
            if (mType == 3) {
                if (mConvsationItem != null && mConvsationItem.hasCorpTag()) {
                    if (mConvsationItem.isWechatChat()) {
                        text = ContactManager.wechatSuffix;
                    } else if (mConvsationItem.isExternalConversation()) {
                        text = SpannableString.valueOf(mConvsationItem.getCorpTagText(false));
                    } else if (mConvsationItem.isPinned()) {
                        mConvsationItem.isCorpTagLoaded();
                    }
                }
            }
        } else if (mConvsationItem != null) {
            // In search types 2 and 3: the wechat suffix, '...' while a pinned chat's tag has not
            // loaded, otherwise the conversation's tag text.
            text = mConvsationItem.isWechatChat() ? ContactManager.wechatSuffix
                    : mConvsationItem.isPinned() && mConvsationItem.hasCorpTag() && !mConvsationItem.isCorpTagLoaded()
                    ? "..." : SpannableString.valueOf(mConvsationItem.getCorpTagText(false));
        }
        return text;
    }

    /** The tag after the name: the corp tag text (getCorpTagText). */
    @Override
    public CharSequence getMainTextSuffix(boolean includeCurrentCorp) {
        return getCorpTagText(includeCurrentCorp);
    }

    @Override
    public Object getConversationIdRef() {
        return getSearchConversationId();
    }

    /**
     * Falls back to the name with email or alias when the user has no recommend nickname.
     */
    @Override
    public String getRecommendNameOrSubtitle() {
        String name = getSearchKey();
        return TextUtils.isEmpty(name) ? buildUserSubtitle() : name;
    }

    @Override
    public long getContactId() {
        return getItemId();
    }

    @Override
    public CharSequence getDisplayNameWithTag() {
        return getNameText(true);
    }

    @Override
    public Department getDepartment() {
        // Null for any row not of type 2, even if mDepartment is set.
        return mType == 2 ? mDepartment : null;
    }

    /**
     * The cast throws for an object that is not a ConversationID; null passes through.
     */
    @Override
    public Spannable getSearchDetail(Object conversationId, String keyword) {
        return buildSearchDetail((ConversationID) conversationId, keyword);
    }

    @Override
    public String getTagFilteredTitle() {
        return mTagFilteredTitle;
    }

    @Override
    public void setSectionIndex(String sectionIndex) {
        mSectionIndex = sectionIndex;
    }

    /**
     * Returns '' rather than null when there is no user or info; the recommend nickname itself may
     * still be null.
     */
    @Override
    public String getSearchKey() {
        return mUser != null && mUser.getInfo() != null ? mUser.getInfo().recommendNickName : "";
    }

    /**
     * Tries the cache first: when it yields a full job name that is non-empty and has no '//',
     * that name becomes the main department path and the callback gets 0 with it; a cache hit with
     * an unusable name returns with no callback. A miss asks the department service, and
     * onMainDepartmentLoaded reports later.
     */
    public void fillMainDeptPath(ICommonStringCallback callback) {
        if (UserInfo.setUserMainDeptFullNameFromCache(mUser)) {
            if (!TextUtils.isEmpty(mUser.mFullJobName) && !mUser.mFullJobName.contains("//")) {
                mUser.setMainDeptPath(mUser.mFullJobName);
                if (callback != null) {
                    callback.onResult(0, mUser.getMainDeptPath());
                }
            }
            return;
        }

        DepartmentService.getDepartmentService().GetMainDepartmentWithUser(mUser,
                (error, department) -> onMainDepartmentLoaded(callback, error, department));
    }

    /**
     * 获得关联项的头像资源ID
     */
    @Override
    public int getPortraitResId(int scene) {
        // User rows use the default portrait; their avatars come from getAvatarUrl.
        if (mType == 1) {
            return DrawableRes14.common_default_icon;
        }
        // Department icons in order: the department with this remote id, a cross deploy root, sub
        // type 10, then by scene.
        if (mType == 2) {
            if (mDepartment != null && mDepartment.getInfo().remoteId == 9223372036854775706L) {
                return DrawableRes14.ic_dept_special;
            }
            if (mDepartment != null && mDepartment.isCrossDeployRootNode()) {
                return DrawableRes14.ic_dept_cross_deploy;
            }
            if (mSubType == 10) {
                return DrawableRes14.ic_dept_sub_group;
            }
            // Outside scene 4 only the corp decides; in scene 4 a department that is not itself a
            // virtual group but sits under one (setParentDepartment) gets the virtual group icon.
            if (scene != 4) {
                if (EnterpriseMgrProvider.getInstance().isTencent()) {
                    return DrawableRes14.ic_dept_tencent;
                }
                return DrawableRes14.ic_dept;
            }
            if (mDepartment != null && mDepartment.getInfo() != null
                    && !mDepartment.getInfo().isVirtualGroupDepartment && isParentVirtualGroup()) {
                return DrawableRes14.ic_dept_virtual_group;
            }
            return DrawableRes14.ic_dept;
        }
        if (mType == 4 && itemId == -200002L) {
            return DrawableRes14.ic_special_200002;
        }
        if (mType == 4 && itemId == -200001L) {
            return DrawableRes14.ic_special_200001;
        }
        if (mType == 4 && itemId == -1110L) {
            return DrawableRes14.ic_special_1110;
        }
        if (mType == 4 && itemId == -1998L) {
            return DrawableRes14.ic_special_1998;
        }
        // Conversations use the icon their conversation item gives.
        if (mType == 3) {
            return mConvsationItem.getIconRes();
        }
        if (mType == 6) {
            switch (mCollectionItem.getContentType()) {
                // Content types 1 and 6 leave the switch and reach the default portrait at the
                // end.
                case 1:
                case 6:
                    break;
                case 2:
                    return DrawableRes14.ic_collection_type_2;
                case 3:
                    return DrawableRes14.ic_collection_type_3;
                case 4:
                    return DrawableRes14.ic_collection_type_4;
                case 5:
                    // File entries get an icon from the file name, decoded from its UTF-8 bytes.
                    return FavoriteManager.getInstance().getPopFileTypeImageResource(
                            StringUtils3.bytesToUtf8String(mCollectionItem.getContent().getFileContent().fileName));
                case 7:
                    return DrawableRes14.ic_collection_type_7;
                case 8:
                    return DrawableRes14.ic_collection_type_8;
                default:
                    return DrawableRes14.ic_collection_default;
            }
        } else {
            if (mType == 4 && itemId == -200004L) {
                return DrawableRes14.ic_special_external_contact;
            }
            if (mType == 4 && itemId == -200005L) {
                return DrawableRes14.ic_special_external_contact;
            }
            if (mType == 4 && itemId == -200006L) {
                return DrawableRes14.ic_special_200006;
            }
            if (mType == 4 && itemId == -200007L) {
                // Shows the enabled wechat icon when wechat groups are supported or the corp may
                // show wechat contacts; otherwise the disabled one.
                if (MessageManager.getInstance().isWechatGroupSupported()) {
                    return DrawableRes14.ic_wechat_contact;
                }
                if (EnterpriseMgrProvider.getInstance().canShowWechatContact()) {
                    return DrawableRes14.ic_wechat_contact;
                }
                return DrawableRes14.ic_wechat_contact_disabled;
            }
            if (mType == 4 && itemId == -1111L) {
                return DrawableRes14.ic_special_1111;
            }
            if (mType == 4 && itemId == -200008L) {
                return DrawableRes14.ic_special_200008;
            }
            if (mType == 4 && itemId == -200009L) {
                return DrawableRes14.ic_special_200009;
            }
            if (mType == 4 && itemId == -200011L) {
                return DrawableRes14.ic_special_200011;
            }
            if (mType == 4 && itemId == -200013L) {
                return DrawableRes14.ic_special_200013;
            }
            if (mType == 4 && itemId == -200014L) {
                return DrawableRes14.ic_special_200014;
            }
            if (mType == 4 && itemId == -200015L) {
                return DrawableRes14.ic_special_200015;
            }
            if (mType == 4 && itemId == -200049L) {
                return IconProvider.INSTANCE.getIconRes();
            }
            if (mType == 4 && itemId == -200031L) {
                return IconProvider.INSTANCE.getAltIconRes();
            }
            if (mType == 4 && itemId == -1117L) {
                return mSpecialItemDefaultResId;
            }
            // For -200032 only a positive icon set through setIconRes or setWeight is used;
            // otherwise the row ends at the default portrait.
            if (mSpecialItemDefaultResId > 0 && mType == 4 && itemId == -200032L) {
                return mSpecialItemDefaultResId;
            }
            // SelectRules decides from the whole row whether it is special row -200040.
            if (SelectRules.isSpecialItem(this, -200040)) {
                return DrawableRes14.ic_special_200040;
            }
        }
        // Fallback for every row not matched above, special rows included.
        return DrawableRes14.common_default_icon;
    }

    /**
     * Orders by type, higher type first, then by item id, larger id first, and gives 0 only for
     * the same type and id. Example: rows of one type with ids 10 and 5 give -1 for 10 compared to
     * 5, so 10 sorts ahead.
     */
    @Override
    public int compareTo(ContactItem item) {
        if (item.mType != mType) {
            return item.mType <= mType ? -1 : 1;
        }
        if (item.getItemId() == getItemId()) {
            return 0;
        }
        return item.getItemId() - getItemId() <= 0L ? -1 : 1;
    }

    @Override
    public String getSpecialItemTitle() {
        return mSpecialItemTitle;
    }

    /**
     * A Weixin user or wechat chat first, then a cross deploy user with a corp name, else the
     * default colour.
     */
    @Override
    public int getNameColorRes() {
        int res = ColorRes16.default_name_color;
        if (mUser != null && mUser.isWeixinXidUser()) {
            res = ColorRes16.wechat_name_color;
        } else if (mConvsationItem != null && mConvsationItem.isWechatChat()) {
            res = ColorRes16.wechat_name_color;
        } else if (mUser != null && mUser.isCrossDeployUser()
                && !StringUtils3.isBlankString(mUser.getCrossDeployCorpName())) {
            res = ColorRes16.cross_deploy_name_color;
        }
        return res;
    }

    @Override
    public CharSequence getNameText(boolean addTag) {
        return getNameText(addTag, true);
    }

    @Override
    public boolean isBlocked() {
        // With no user the attr is 0 and the row is not blocked; otherwise the 1024 bit counts
        // only while the 65536 bit is clear.
        long attr = mUser == null ? 0L : mUser.getInfo().attr;
        return !WwUtil.hasFlag(attr, 65536L) && WwUtil.hasFlag(attr, 1024L);
    }

    @Override
    public boolean isSecondaryNodeItem() {
        // getSpecialItemText titles the -19996 row with the node name.
        return getItemId() == -19996L;
    }

    @Override
    public void setSearchConversation(Object conversationId) {
        // Values that are not a ConversationID, null included, leave the previous id in place.
        if (conversationId != null && conversationId instanceof ConversationID) {
            setSearchConversationId((ConversationID) conversationId);
        }
    }

    /**
     * The conversation the result was found in, by its key ("type:localId", as
     * ConversationItem2.getConversationKey gives it); the name then shows as in that conversation.
     */
    public void setConversationKey(String conversationKey) {
        if (TextUtils.isEmpty(conversationKey)) {
            return;
        }
        // indexOf gives -1 with no colon and 0 for an empty type, and both leave the id unchanged.
        // Example: '1:42' sets type 1 and local id 42, while '1:x' logs and changes nothing.
        int split = conversationKey.indexOf(':');
        if (split <= 0) {
            return;
        }
        try {
            int type = Integer.parseInt(conversationKey.substring(0, split));
            long localId = Long.parseLong(conversationKey.substring(split + 1));
            setSearchConversationId(new ConversationID(type, localId, 0L));
        } catch (NumberFormatException e) {
            Logger7.error("ContactItem", "setConversationKey bad key " + conversationKey);
        }
    }

    @Override
    public String getNickName() {
        // A user row returns the new contact apply content from its extras, '' without extras;
        // other rows get ''.
        if (mType == 1) {
            WwUser.UserExtras extras = mUser.getInfo().extras;
            if (extras != null) {
                return extras.newContactApplyContent;
            }
        }
        return "";
    }

    @Override
    public String getUserName(boolean addTag) {
        // No conversation id, so no conversation nickname applies.
        return getUserNameForConversation(null, addTag);
    }

    /** Marks that the row's user data (departments, job) was refreshed since it was built. */
    public void setDataChanged(boolean changed) {
        mDataChanged = changed;
    }

    /**
     * isParentVirtualGroup reads this to choose the department icon in scene 4, and
     * getParentDepartment returns it.
     */
    public void setParentDepartment(Department department) {
        mParentDepartment = department;
    }

    /**
     * Builds the name without tags; only the -200001 row gets a count, total minus offset minus
     * one in brackets, so total 10 and offset 2 give 'name(7)'. Other rows are ellipsized as
     * asked.
     */
    @Override
    public CharSequence getTitleWithCount(Object conversationId, int total, int offset, boolean ellipsize) {
        CharSequence title = buildSummary(conversationId, false, true, false);
        if (getItemId() != -200001L) {
            return TextEllipsizeHelper.ellipsize(title, ellipsize);
        }
        return title != null ? new StringBuilder(title).append("(").append(total - offset - 1).append(")").toString()
                : title;
    }

    public void setSubId(long subId) {
        mSubId = subId;
    }

    /**
     * The work status code of a user row, which the list shows as an icon beside the name; 0 for
     * other rows and users with no status.
     */
    public int getOnlineStatus() {
        if (mType != 1 || mUser == null) {
            return 0;
        }
        Pair3<Integer, String> condition = UserManagerProvider.getUserManager().getWorkCondition(mUser);
        return condition != null && condition.first != null ? condition.first : 0;
    }

    @Override
    public boolean hasJobInfo() {
        // User rows need the organisation display not limited and a non-null job; every other row
        // counts as having job info.
        if (mType == 1) {
            return !DepartmentService.getDepartmentService().IsLimitDisplayOrganization()
                    && mUser != null && mUser.getInfo() != null && mUser.getInfo().job != null;
        }
        return true;
    }

    @Override
    public void setShowSubText(boolean isShowSubText) {
        mIsShowSubText = isShowSubText;
    }

    @Override
    public Message getSearchedMessage() {
        // Only message search rows whose first result is a SearchedMessage carry one; otherwise
        // null.
        if (searchResults != null && searchType == 3 && searchResults[0] instanceof SearchedMessage) {
            return ((SearchedMessage) searchResults[0]).getMessage();
        }
        return null;
    }

    public void setSubType(int subType) {
        mSubType = subType;
    }

    @Override
    public boolean isConversationPinned() {
        return mConvsationItem == null ? false : mConvsationItem.isPinned();
    }

    @Override
    public String getSignature() {
        return mSpecailItemDetail;
    }

    /**
     * Users: current corp users get getUserNameForConversation, others the display name with the
     * conversation nickname. With addTag, group robots get the robot tag and return at once, and
     * others get ' @ corp' in the mention style when the masked corp name isn't empty.
     * Departments, special rows, conversations and phone contacts return their own names; other
     * types give 'unknown'.
     */
    public CharSequence buildSummaryWithFlags(ConversationID conversationId, boolean addTag,
            boolean searchable, boolean justReadCacheFirst, boolean justReadCache) {
        if (mType == 1) {
            String helper = ConversationManager2.getInstance().getConversationNickName(
                    UserInfo.getNickNameKey(mUser), conversationId);
            // Sub type 1 asks the name builders for their tagged form.
            final boolean fromSearch = 1 == mSubType;
            CharSequence content;
            if (AccountProvider.getInstance().isCurrentEnterpriseUser(mUser)) {
                content = getUserNameForConversation(conversationId, fromSearch);
            } else {
                if (mUser != null
                        && mUser.getInfo() != null) {
                    UserInfo userInfo = UserInfo.fromUser(mUser);
                    content = userInfo != null ? userInfo.getDisplayNameWith(helper, fromSearch) : "";

                } else {
                    content = getUserNameForConversation(conversationId, fromSearch);
                }
            }

            if (addTag) {
                // The robot tag takes the place of the corp suffix.
                if (mUser != null && mUser.isGroupRobot() && content != null) {
                    return ViewUtil.createTextWithIconOptional(content.toString(),
                            DrawableRes14.ic_robot_tag, true);
                }

                String corpName = "";
                if (TextUtils.isEmpty("")) {
                    corpName = StringUtils3.nullToEmpty(EnterpriseMgrProvider.getInstance()
                            .getMaskedCorpShortName(mUser));
                }
                if (!TextUtils.isEmpty(corpName)) {
                    content = TextUtils.concat(content, " ",
                            StringUtils3.withTextAppearance("@ " + corpName,
                            TextAppearanceRes.mention));
                }
            }
            return content;
        } else if (mType == 2) {
            return mDepartment.getInfo().name;
        } else if (mType == 4) {
            return getSpecialItemText();
        } else if (mType == 3) {
            return mConvsationItem.getName();
        } else if (mType == 5) {
            return mPhoneContactBaseInfo.getDisplayName();
        } else {
            return "unknown";
        }
    }

    public void setQuickSupportChooseGroupMember(boolean isSupportChooseGroupMember) {
        mIsSupportChooseGroupMember = isSupportChooseGroupMember;
    }

    @Override
    public boolean hasDepartmentInfo() {
        // As hasJobInfo: user rows need the organisation display not limited and at least one
        // department entry; other rows count as having one.
        if (mType == 1) {
            return !DepartmentService.getDepartmentService().IsLimitDisplayOrganization()
                    && mUser != null
                    && mUser.getInfo() != null
                    && mUser.getInfo().userDeptInfoList != null
                    && mUser.getInfo().userDeptInfoList.length > 0;
        }
        return true;
    }

    @Override
    public Contact.GongAnAppNode getGongAnAppNode() {
        return gongAnAppNode;
    }

    /**
     * Dispatches on searchType: 1 gives the searched user's name for current corp users and the
     * summary for others; 2 and 3 the conversation name, with corp name when asked; 4
     * buildConversationSearchTitle; 5 the department name; 6 the highlighted collection title; 7
     * the mail sender. Anything else, or a null name, gives an empty string.
     */
    @Override
    public Spannable getSearchTitle(Object conversationId, boolean withCorpName) {
        ConversationID id = conversationId instanceof ConversationID ? (ConversationID) conversationId : null;
        if (searchType == 1) {
            if (AccountProvider.getInstance().isCurrentEnterpriseUser(mUser)) {
                return buildUserSearchName();
            }
            return new SpannableString(buildSummary(id, withCorpName, true, false));
        }
        if (searchType != 2 && searchType != 3) {
            if (searchType == 4) {
                return buildConversationSearchTitle();
            }
            if (searchType == 5) {
                String name = mDepartment.getInfo().name;
                if (name != null) {
                    return new SpannableString(name);
                }
            } else {
                if (searchType == 6) {
                    return new SpannableString(SearchHighlighter.highlight(1, GlobalSearchFragment.getSearchKeyword(),
                            mCollectionItem.getTitle().toString()));
                }
                if (searchType == 7) {
                    return new SpannableString(MailManager.getInstance().getSenderName(mMail.getMail()));
                }
            }
        } else if (mConvsationItem.getName() != null) {
            return new SpannableString(withCorpName ? mConvsationItem.getDisplayName(false) : mConvsationItem.getName());
        }
        return new SpannableString("");
    }

    /**
     * User rows outside the current corp show the masked full corp name; own corp users their job
     * text for deptId when showJob is set and the attr doesn't mark the job blank, else null.
     * Departments and unknown types give '', conversations their summary, phone contacts their
     * phone.
     */
    public CharSequence getJobDescription(float width, boolean showJob, long deptId) {
        if (mType == 1) {
            if (!AccountProvider.getInstance().isCurrentEnterpriseUser(mUser)) {
                return EnterpriseMgrProvider.getInstance().getMaskedCorpFullName(mUser);
            }
            if (!ConversationManager2.getInstance().isJobBlank(mUser.getInfo().attr) && showJob) {
                return ContactManager.getJobText(mUser, deptId);
            }
            return null;
        }
        if (mType == 2) {
            return "";
        }
        if (mType == 3) {
            return mConvsationItem.getSummary();
        }
        if (mType == 5) {
            return getPhoneDisplayText(false);
        }
        return "";
    }

    @Override
    public int getFriendType() {
        return mFriendType;
    }

    /**
     * Colours each HighlightInfo range among the search results on the conversation name while
     * highlighting is on; for example range 0 to 2 on 'Team' colours 'Te'.
     */
    public final Spannable buildConversationSearchTitle() {
        if (mConvsationItem.getName() != null) {
            SpannableString title = new SpannableString(mConvsationItem.getName());
            for (Object result : searchResults) {
                if (result instanceof HighlightInfo && AppConfig.highlightEnabled) {
                    HighlightInfo info = (HighlightInfo) result;
                    // Both ends are checked against the length so setSpan does not throw; a range
                    // past the end is logged and skipped.
                    if (info.start <= title.length() && info.end <= title.length()) {
                        title.setSpan(new ForegroundColorSpan(-16776961), info.start, info.end, 33);
                    } else {
                        Logger7.error(TAG, "invalid hlInfo", info);
                    }
                }
            }
            return title;
        }
        return new SpannableString("");
    }

    /** Resigned or blocked users are never paired by phone number (see matches), so the selection keys them by hash. */
    @Override
    public boolean isKeyedByHash() {
        // Keeps the selection's keying in line with matches, which never pairs these rows by
        // phone.
        return isResigned() || isBlocked();
    }

    /**
     * 按用户电话号码匹配另一个项
     */
    @Override
    public boolean matches(Object filter) {
        // Only another ContactItem can match; anything else, null included, is false.
        if (filter != null && filter instanceof ContactItem) {

            ContactItem newContactItem = (ContactItem) filter;

            // Equal rows match first, whatever their phones.
            if (this.equals(newContactItem)) {
                return true;
            }
            // When either side is a bare phone row (type 9), the raw temp phones are compared
            // instead.
            if (mType != 9 && newContactItem.mType != 9) {
                if (newContactItem.isUserMobileFilterModeOn() || newContactItem.isResigned()
                        || newContactItem.isBlocked()
                        || isUserMobileFilterModeOn() ||
                        isResigned() || isBlocked()) {
                    // 被屏蔽或者离职的人不能根据电话号码匹配
                    return false;
                }
                // Both phones are stripped to dial characters and then normalized, so differently
                // written forms of one number compare equal.
                String normalizedOldPhone = PhoneNumbers
                        .normalize(PhoneNumbers.stripNonDialChars(newContactItem.getPhone()));
                String normalizedNewPhone = PhoneNumbers
                        .normalize(PhoneNumbers.stripNonDialChars(getPhone()));
                return normalizedOldPhone.equals(normalizedNewPhone);
            } else {
                return StringUtils3.isEqual(mTempPhone, newContactItem.mTempPhone);
            }
        }
        return false;
    }

    @Override
    public IUser getIUser() {
        return getUser();
    }

    /**
     * Example: nickname 'Li' and email 'li@x' are joined by the name-with-email format; a blank
     * email falls back to alias, and when both are blank the nickname alone is returned.
     */
    public String buildUserSubtitle() {
        String helper = getSearchKey();
        if (mUser.getInfo() == null) {
            return helper;
        }
        String email = mUser.getInfo().emailAddr;
        if (StringUtils3.isBlankString(email)) {
            email = mUser.getInfo().alias;
        }
        if (!StringUtils3.isBlankString(email)) {
            helper = WwUtil.formatString(
                    StringRes13.name_with_email_format, helper, email);
        }
        return helper;
    }

    /**
     * Loads the department's parent chain and joins names from the chain's last entry to its first
     * with '/', then appends the department name and the user's job there. Example: chain [B, A],
     * department C and job 'Lead' give 'A/B/C/Lead', stored as the user's full job name. When any
     * of those names is empty, the ids are fetched from the server instead.
     */
    public final void buildJobFullName(final Department department) {
        DepartmentManager.getInstance().getParentChainAsync(department, new IGetParentDepartmentsChainCallback() {
            @Override
            public void onResult(int errorCode, Department[] parentDeptChain) {
                if (errorCode == 0) {
                    List<Long> depIds = new ArrayList<>();
                    StringBuilder fullJobName = new StringBuilder(32);

                    if (parentDeptChain != null && parentDeptChain.length >= 1) {
                        for (int i = parentDeptChain.length - 1; i >= 0; i--) {
                            if (fullJobName.length() > 0) {
                                fullJobName.append("/");
                            }
                            fullJobName.append(parentDeptChain[i].getInfo().name);
                            if (TextUtils.isEmpty(parentDeptChain[i].getInfo().name)) {
                                Logger7.error(TAG,
                                        "getUserJobFullName GetParentDepartmentsChain department name is empty, dptId: ",
                                        parentDeptChain[i].getInfo().remoteId, "");
                                depIds.add(Long.valueOf(parentDeptChain[i].getInfo().remoteId));
                            }
                        }
                    }

                    // 有部门名称为空时,连同当前部门一起向后台拉取部门详情
                    if (depIds.size() > 0 || TextUtils.isEmpty(department.getInfo().name)) {
                        // The department's own id is added last, also when only its own name is
                        // empty.
                        depIds.add(Long.valueOf(department.getInfo().remoteId));
                        Logger7.error(TAG,
                                "getUserJobFullName GetMainDepartmentWithUser department name is empty, dptId: "
                                + department.getInfo().remoteId + " userid: " + mUser.getRemoteId()
                                + " userName: " + mUser.getName(), fullJobName.toString());
                        long[] deptIds = new long[depIds.size()];
                        for (int i = 0; i < depIds.size(); i++) {
                            deptIds[i] = depIds.get(i);
                        }
                        DepartmentService.getDepartmentService().getDepartmentsFromSvrByDeptIds(deptIds,
                                new IGetChildDepartmentsCallback() {
                            @Override
                            public void onResult(int resultCode, Department[] departments) {
                                Logger7.error(TAG,
                                        "getUserJobFullName GetMainDepartmentWithUser department name is empty\uff0c getDepartmentsFromSvrByDeptIds callback err: ",
                                        resultCode, "departs: ",
                                        departments == null ? "null" : Integer.valueOf(departments.length));

                                // Only the first returned department's name is checked before the
                                // default name info is made from the partial path and the full job
                                // name is cleared.
                                if (resultCode == 0 && departments != null && departments.length > 0
                                        && !TextUtils.isEmpty(departments[0].getInfo().name)) {
                                    Logger7.error(TAG,
                                            "getUserJobFullName GetMainDepartmentWithUser department name is empty\uff0c getDepartmentsFromSvrByDeptIds callback name",
                                            departments[0].getInfo().name);
                                    UserInfo.genDepartNameInfoDefault(department, fullJobName.toString());

                                    mUser.setFullJobName("", "\u8865\u66f4\u65b0\uff0c\u7f6e\u7a7a");
                                }
                            }
                        });
                        // Leaves without storing a full job name; the server reply handles this
                        // case.
                        return;
                    }

                    if (fullJobName.length() > 0) {
                        fullJobName.append("/");
                    }

                    String mainDeptName = fullJobName.append(
                            department.getInfo().name).toString();
                    // The user's job in this department; an empty job leaves the path as it is.
                    String job = UserInfo.getUserInfo2(mUser, null)
                            .getDepartmentJob(department.getRemoteId());

                    StringBuilder builder = new StringBuilder(16);
                    if (!TextUtils.isEmpty(mainDeptName)) {
                        builder.append(mainDeptName);
                    }
                    if (!TextUtils.isEmpty(job)) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append(job);
                    }
                    mUser.setFullJobName(builder.toString(), "ContactItem.getUserJobFullName 762");

                    Logger7.log(4, TAG, "getUserJobFullName GetParentDepartmentsChain, user: " + mUser.getName()
                            + ", fullJobName: " + mUser.mFullJobName);

                    // Default name info for the department from the path without the job.
                    UserInfo.genDepartNameInfoDefault(department, mainDeptName);
                } else {
                    Logger7.log(5, TAG,
                            "getUserJobFullName GetParentDepartmentsChain in search user failed, errorCode: "
                            + errorCode + ", " + mDepartment);
                }
            }
        });
    }

    @Override
    public Object getPayload() {
        return mConvsationItem;
    }

    public CharSequence getMainUnitName() {
        return mUser != null && !mUser.isOnlySaasUser() ? mUser.getMainUnitName() : null;
    }

    @Override
    public Contact.ContactNode getContactNode() {
        return contactNode;
    }

    /**
     * Uses only the first search result: the message becomes a temporary item, its plain search
     * summary is highlighted against the global keyword and the result's own ranges are coloured
     * when they lie within bounds. Empty when any step yields nothing.
     */
    public final Spannable buildMessageSearchDetail() {
        if (searchResults != null) {
            Object first = searchResults[0];
            if (first instanceof SearchedMessage) {
                SearchedMessage message = (SearchedMessage) first;
                IMsgItem msgItem = MessageManager.getInstance().buildTemp(message.getMessage());
                if (msgItem != null) {
                    String summary = TextFormatter.toPlainString(msgItem.getSearchSummary());
                    if (summary != null) {
                        String highlighted = SearchHighlighter.highlight(2, GlobalSearchFragment.getSearchKeyword(),
                                summary);
                        SpannableString detail = new SpannableString(highlighted);
                        HighlightInfo[] highlights = message.getHighlights();
                        if (highlights != null && AppConfig.highlightEnabled) {
                            for (HighlightInfo info : highlights) {
                                if (info.start <= detail.length() && info.end <= detail.length()) {
                                    detail.setSpan(new ForegroundColorSpan(-16776961), info.start, info.end, 33);
                                } else {
                                    Logger7.error(TAG, "invalid hlInfo", info);
                                }
                            }
                        }
                        return detail;
                    }
                }
            }
        }
        return new SpannableString("");
    }

    @Override
    public long getLastActiveTime() {
        // Returns the user's corp id for user rows and 0 for others; isOutFriend compares it with
        // the application's corp.
        return mType == 1 ? mUser.getInfo().corpid : 0L;
    }

    @Override
    public void setContactNode(Contact.ContactNode node) {
        contactNode = node;
    }

    public String getNodeName() {
        // The gongAn node wins over the contact node; names are decoded from UTF-8 bytes, '' when
        // neither node is set.
        if (gongAnAppNode != null) {
            return StringUtils3.bytesToUtf8String(gongAnAppNode.nodeName);
        }
        if (contactNode != null) {
            return StringUtils3.bytesToUtf8String(contactNode.nodeName);
        }
        return "";
    }

    /**
     * User rows: outside the current corp the corp label; group members the full job name; others
     * the job when showJob is set and not blank by attr. Other rows follow getJobDescription, with
     * '' for unknown types.
     */
    @Override
    public CharSequence getSubText(boolean showJob) {
        String text = "";
        if (mType == 1) {
            boolean isCurrentCorpUser = AccountProvider.getInstance().isCurrentEnterpriseUser(mUser);
            boolean jobBlank = ConversationManager2.getInstance().isJobBlank(mUser.getInfo().attr);
            if (!isCurrentCorpUser) {
                String fullCorpName = EnterpriseMgrProvider.getInstance().getMaskedCorpFullName(mUser);
                String corpName = StringUtils3.isBlankString(fullCorpName)
                        ? EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(mUser) : fullCorpName;
                // Only a Weixin user found by user search who has a remark shows its own name
                // after the wechat prefix; others show the full corp name, or the short one when
                // the full name is blank.
                String displayName = mUser.isWeixinXidUser() && searchType == 1 && mUser.getInfo() != null
                        && !StringUtils3.isBlankString(mUser.getRealRemark())
                        ? WwUtil.getString(StringRes13.wechat_name_prefix) + mUser.getInfo().name : corpName;
                text = WwUtil.formatString(StringRes13.out_corp_format, displayName);
            } else if (mIsGroupMember) {
                text = mUser.mFullJobName;
            } else if (!jobBlank && showJob) {
                text = mUser.getInfo().job;
            }
            return text;
        }
        if (mType == 2) {
            return "";
        }
        if (mType == 3) {
            return mConvsationItem.getSummary();
        }
        if (mType == 5) {
            return getPhoneDisplayText(false);
        }
        return "";
    }

    /**
     * showCorpName treats even current corp users as outside, giving the corp name format. Group
     * members get the main department path plus '/job' unless departments are hidden, and the
     * result then has the personal work placeholder blanked.
     */
    @Override
    public CharSequence getSubText(boolean showJob, boolean showCorpName) {
        String text = "";
        if (mType == 1) {
            boolean isCurrentCorpUser = MK.service(IAccount.class).isCurrentEnterpriseUser(mUser) && !showCorpName;
            boolean jobBlank = ConversationManager2.getInstance().isJobBlank(mUser.getInfo().attr);
            if (!isCurrentCorpUser) {
                if (!WechatContactProvider.getInstance().isWechatStranger(mUser) && StringUtils3.isBlankString("")) {
                    text = EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(mUser);
                }
                text = WwUtil.formatString(StringRes13.corp_name_format, text);
            } else if (mIsGroupMember) {
                boolean deptHidden = mUser != null && mUser.isDeptHiden();
                StringBuilder builder = new StringBuilder();
                if (!deptHidden) {
                    // The callback stores a loaded path for later calls; this call appends
                    // whatever path the user holds now.
                    fillMainDeptPath((error, mainDeptPath) -> setMainDeptPathIfOk(error, mainDeptPath));
                    builder.append(mUser.getMainDeptPath());
                    if (!jobBlank && !TextUtils.isEmpty(mUser.getInfo().job)) {
                        if (builder.length() > 0) {
                            builder.append("/");
                        }
                        builder.append(mUser.getInfo().job);
                    }
                    text = builder.toString();
                } else if (!jobBlank) {
                    text = mUser.getInfo().job;
                }
            } else if (!jobBlank && showJob) {
                text = mUser.getInfo().job;
            }
            return hidePersonalWorkPlaceholder(mUser, StringUtils3.charSequenceOrEmpty(text));
        }
        if (mType == 2) {
            return "";
        }
        if (mType == 3) {
            return mConvsationItem.getSummary();
        }
        if (mType == 5) {
            return getPhoneDisplayText(false);
        }
        if (4 == mType) {
            return StringUtils3.charSequenceOrEmpty("");
        }
        return "";
    }

    public Spannable getSearchDetail() {
        // Search detail without conversation or keyword.
        return buildSearchDetail(null, "");
    }

    @Override
    public String getNodeId() {
        if (gongAnAppNode != null) {
            return StringUtils3.bytesToUtf8String(gongAnAppNode.nodeId);
        }
        if (contactNode != null) {
            return StringUtils3.bytesToUtf8String(contactNode.nodeId);
        }
        return "";
    }

    /**
     * Picks the detail by searchType: 1 the user detail with keyword hits, 2 the searched user's
     * name after a contact prefix, 3 a message count or the message summary, 4 null, 5 the
     * department's parent chain, 6 the collection description, 7 the mail subject.
     */
    public Spannable buildSearchDetail(ConversationID conversationId, String keyword) {
        switch (searchType) {
            case 1:
                return buildUserSearchDetail(keyword);
            case 2: {
                SpannableStringBuilder builder = buildUserSearchName();
                if (builder != null && builder.length() > 0) {
                    builder.insert(0, WwUtil.getString(StringRes13.search_contact_prefix));
                }
                return builder;
            }
            case 3:
                // Several message hits collapse to a count line filled with the number of results,
                // for example 3.
                if (hasMultipleResults()) {
                    return new SpannableString(WwUtil.formatString(StringRes13.search_related_messages_format,
                            Integer.valueOf(searchResults.length)));
                }
                return buildMessageSearchDetail();
            case 4:
                return null;
            case 5: {
                // A chain name already loaded is returned at once.
                if (mDepartment != null && mDepartment.mParentChainName != null) {
                    return new SpannableString(mDepartment.mParentChainName);
                }
                if (mDepartment != null) {
                    // Otherwise the parents' ids go to the server and their joined names are
                    // stored on the department, '' when joining gives null.
                    DepartmentManager.getInstance().getParentDepartmentsChain(mDepartment, new IGetParentDepartmentsChainCallback() {
                        @Override
                        public void onResult(int errorCode, Department[] parentDeptChain) {
                            List<Long> depIds = new ArrayList<>();
                            for (Department parent : parentDeptChain) {
                                depIds.add(Long.valueOf(parent.getInfo().remoteId));
                            }
                            long[] deptIds = new long[depIds.size()];
                            for (int i = 0; i < depIds.size(); i++) {
                                deptIds[i] = depIds.get(i);
                            }
                            DepartmentService.getDepartmentService().getDepartmentsFromSvrByDeptIds(deptIds,
                                    new IGetChildDepartmentsCallback() {
                                @Override
                                public void onResult(int resultCode, Department[] departments) {
                                    if (resultCode == 0) {
                                        mDepartment.mParentChainName = DataSearchHelper.joinDeptNames(departments);
                                        if (mDepartment.mParentChainName == null) {
                                            mDepartment.mParentChainName = "";
                                        }
                                        Logger7.log(4, TAG,
                                                "getSearchResultItemDetailInfo for department, department: "
                                                + mDepartment.getInfo().name + ", parent: "
                                                + mDepartment.mParentChainName);
                                    } else {
                                        Logger7.log(5, TAG,
                                                "GetParentDepartmentsChain in search department failed, errorCode: "
                                                + resultCode + ", " + mDepartment);
                                    }
                                }
                            });
                        }
                    });
                    // Returns the chain name set by now, or null when it is still empty, so a
                    // later call shows the loaded chain.
                    return !TextUtils.isEmpty(mDepartment.mParentChainName)
                            ? new SpannableString(mDepartment.mParentChainName) : null;
                }
                return new SpannableString("");
            }
            case 6:
                return new SpannableString(mCollectionItem.getDescription());
            case 7:
                return new SpannableString(MailManager.getInstance().getSubject(mMail.getMail()));
            default:
                return new SpannableString("");
        }
    }

    @Override
    public boolean isMuted() {
        if (mUser != null && mUser.getInfo() != null) {
            // Tests the 4 bit of the user's attr; false without user info.
            return WwUtil.hasFlag(mUser.getInfo().attr, 4L);
        }
        return false;
    }

    public Spannable buildNameSpannable() {
        return getSearchTitle(null, true);
    }

    @Override
    public int getCount() {
        // For user rows, the share type of the user's shared customer info; 0 when there is none
        // or no user.
        if (mType == 1 &&
                mUser != null && mUser.getInfo() != null) {
            WwCustomer.ShareCustomerInfo shareCustomerInfo = ContactService.getService().
                    GetShareCustomerInfo(mUser.getRemoteId());
            if (shareCustomerInfo != null) {
                return shareCustomerInfo.customerShareType;
            }
        }
        return 0;
    }

    @Override
    public String getTempPhone() {
        return mTempPhone;
    }

    public long getSearchedMessageId() {
        return MessageManager.getInstance().getMessageId(getSearchedMessage());
    }

    @Override
    public int getConversationTagIconRes() {
        int resId;
        // Out-contact conversations that are neither external, internal groups nor app chats get
        // the out-contact icon; others the badge when externally marked, else 0.
        if (mConvsationItem != null && mConvsationItem.getConversationInfo() != null
                && mConvsationItem.getConversation().getIsOutContact()
                && !mConvsationItem.isExternalConversation() && !mConvsationItem.isInternalGroup()
                && !mConvsationItem.isAppConversation()) {
            resId = ContactManager.OUT_CONTACT_ICON;
        } else {
            resId = mConvsationItem != null && mConvsationItem.getConversationInfo() != null
                    && mConvsationItem.hasExternalMark() ? DrawableRes14.ic_conversation_badge : 0;
        }
        return resId;
    }

    @Override
    public void setWeight(int weight) {
        mSpecialItemDefaultResId = weight;
    }

    @Override
    public String getHeaderLetter() {
        // The share apply content of the user's shared customer info, '' when there is none.
        if (mType == 1 &&
                mUser != null && mUser.getInfo() != null) {
            WwCustomer.ShareCustomerInfo shareCustomerInfo = ContactService.getService().
                    GetShareCustomerInfo(mUser.getRemoteId());
            if (shareCustomerInfo != null) {
                return StringUtils3.toStringSafe(shareCustomerInfo.shareApplyContent);
            }
        }
        return "";
    }

    /** One item per message hit of a conversation result: splitToItems. */
    public List<ContactItem> splitByMessage() {
        return splitToItems();
    }

    /**
     * One conversation row per search result, each with search type 3 and just that result; null
     * without results, an empty list for an empty array.
     */
    public List<ContactItem> splitToItems() {
        if (searchResults == null) {
            return null;
        }
        List<ContactItem> items = new ArrayList<>(searchResults.length);
        for (Object searchResult : searchResults) {
            ContactItem item = new ContactItem(3, mConvsationItem, true);
            item.setSearchResults(3, new Object[]{searchResult});
            items.add(item);
        }
        return items;
    }

    @Override
    public CharSequence getCorpTagText() {
        return getCorpTagText(false);
    }

    @Override
    public boolean isConversationNotifyDisabled() {
        if (mType == 3) {
            return mConvsationItem.isMuted();
        }
        return false;
    }

    public Spannable buildUserSearchDetail(String keyword) {
        return buildUserSearchDetail(keyword, null);
    }

    /**
     * Rows are equal when selection type and item id match, and with a special title that title
     * must also match ignoring case. Example: two type 4 rows with id -1108 and titles 'Team' and
     * 'team' are equal, 'Team' and 'Ops' are not. A user row and its single chat are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof ContactItem)) {
            return false;
        }

        if (this == o) {
            return true;
        }
        ContactItem item = (ContactItem) o;
        boolean sameTypeSameId = item.getSelectionType() == getSelectionType()
                && item.getItemId() == getItemId();

        // Only this side's title is tested for null; a null title on the other side then makes the
        // rows unequal.
        if (sameTypeSameId && mSpecialItemTitle != null) {
            return sameTypeSameId
                    && mSpecialItemTitle.equalsIgnoreCase(item.mSpecialItemTitle);
        }

        if (isSameConversationItem(this, item)) {
            return true;
        }

        return sameTypeSameId;
    }

    @Override
    public boolean hasConversationFlag() {
        return mConvsationItem != null && mConvsationItem.isFlagged();
    }

    @Override
    public void setTitle(String title) {
        mSpecialItemTitle = title;
    }

    @Override
    public void setPairResolver(Pair3<Collection<Long>, String> filterData) {
        mFilterData = filterData;
    }

    /**
     * Name with no conversation; the cache flag goes on to buildSummaryWithFlags.
     */
    @Override
    public CharSequence getNameText(boolean addTag, boolean justReadCache) {
        return buildSummaryWithFlags(null, addTag, true, false, justReadCache);
    }

    /**
     * Order: a keyword that hits a field other than the name gives that field's tip; a current
     * corp user who isn't a work mate gives the job (departments hidden) or the main department
     * path, loading it when empty; anyone else the sub text. The callback, when given, gets the
     * same text except while the path loads, when fillMainDeptPath reports.
     */
    public Spannable buildUserSearchDetail(String keyword, ICommonStringCallback callback) {
        if (!TextUtils.isEmpty(keyword)) {
            String matchTip = formatNameFor(keyword.trim(), mUser);
            if (!TextUtils.isEmpty(matchTip)) {
                if (callback != null) {
                    callback.onResult(0, matchTip);
                }
                return new SpannableString(matchTip);
            }
        }
        // This remote id gets an empty detail.
        if (mUser.getInfo().remoteId == 1688852792312821L) {
            Logger7.error(TAG, "getSearchUserResultItemDetailInfo user detail empty 2126", mUser.getName());
            if (callback != null) {
                callback.onResult(0, "");
            }
            return new SpannableString("");
        }
        if (AccountProvider.getInstance().isCurrentEnterpriseUser(mUser)
                && !FriendsProvider.getInstance().isWorkMate(mUser)) {
            String mainDeptPath = mUser.getMainDeptPath();
            boolean deptHidden = mUser != null && mUser.isDeptHiden();
            Logger7.error(TAG, "getSearchUserResultItemDetailInfo user mainDeptPath", mUser.getName(), deptHidden,
                    mainDeptPath);
            // With hidden departments the job shows instead, or '' when the attr marks it blank.
            if (deptHidden) {
                if (!ConversationManager2.getInstance().isJobBlank(mUser.getInfo().attr)) {
                    mainDeptPath = mUser.getInfo().job;
                    Logger7.error(TAG, "getSearchUserResultItemDetailInfo user !isJobBlank", mUser.getName(),
                            mainDeptPath);
                } else {
                    mainDeptPath = "";
                }
            } else if (TextUtils.isEmpty(mainDeptPath)) {
                // An empty path starts the load, and the call returns what the user holds right
                // after it.
                fillMainDeptPath(callback);
                String loadedPath = mUser.getMainDeptPath();
                Logger7.error(TAG, "getSearchUserResultItemDetailInfo getUserMainDeptPath", mUser.getName(),
                        loadedPath);
                return new SpannableString(loadedPath);
            }
            if (mainDeptPath != null) {
                if (callback != null) {
                    callback.onResult(0, mainDeptPath);
                }
                return new SpannableString(mainDeptPath);
            }
            if (callback != null) {
                callback.onResult(0, "");
            }
            return new SpannableString("");
        }
        // The job is shown only when hasJobInfo allows it.
        SpannableString detail = new SpannableString(getSubText(hasJobInfo()));
        if (detail.length() == 0) {
            Logger7.error(TAG, "getSearchUserResultItemDetailInfo user detail empty 2133", mUser.getName());
        }
        if (callback != null) {
            callback.onResult(0, detail.toString());
        }
        return detail;
    }

    @Override
    public boolean fromSaas() {
        return mUser != null ? mUser.isOnlySaasUser() : false;
    }

    /** Whether the row is asked to show its entry icon (getSpecialIconRes); getPortraitResId doesn't read it. */
    public void setShowIcon(boolean showIcon) {
    }

    /**
     * Entry icon per special row id, tested through SelectRules; rows matching none get the
     * default entry icon.
     */
    public int getSpecialIconRes() {
        if (SelectRules.isSpecialItem(this, -200007)) {
            if (MessageManager.getInstance().isWechatGroupSupported()) {
                return DrawableRes14.ic_wechat_entry;
            }
            return EnterpriseMgrProvider.getInstance().canShowWechatContact()
                    ? DrawableRes14.ic_wechat_entry : DrawableRes14.ic_wechat_entry_disabled;
        }
        if (SelectRules.isSpecialItem(this, -200010) || SelectRules.isSpecialItem(this, -200005)) {
            return DrawableRes14.ic_entry_200010;
        }
        if (SelectRules.isSpecialItem(this, -200002)) {
            return DrawableRes14.ic_entry_200002;
        }
        if (SelectRules.isSpecialItem(this, -200009)) {
            return DrawableRes14.ic_entry_200009;
        }
        if (SelectRules.isSpecialItem(this, -200014)) {
            return DrawableRes14.ic_special_200014;
        }
        if (SelectRules.isSpecialItem(this, -1998)) {
            return DrawableRes14.ic_entry_1998;
        }
        if (SelectRules.isSpecialItem(this, -200015)) {
            return DrawableRes14.ic_entry_200015;
        }
        if (SelectRules.isSpecialItem(this, -200037)) {
            return DrawableRes14.ic_entry_200015;
        }
        if (SelectRules.isSpecialItem(this, -200022)) {
            return DrawableRes14.ic_entry_200022;
        }
        if (SelectRules.isSpecialItem(this, -200038)) {
            return DrawableRes14.ic_entry_200022;
        }
        if (SelectRules.isSpecialItem(this, -200035)) {
            return DrawableRes14.ic_entry_200022;
        }
        if (SelectRules.isSpecialItem(this, -200039)) {
            return DrawableRes14.ic_entry_200022;
        }
        if (SelectRules.isSpecialItem(this, -200036)) {
            return DrawableRes14.ic_entry_200036;
        }
        if (SelectRules.isSpecialItem(this, -200031)) {
            if (MessageManager.getInstance().isWechatGroupSupported()) {
                return DrawableRes14.ic_wechat_entry;
            }
            return DrawableRes14.ic_wechat_entry;
        }
        return DrawableRes14.ic_entry_default;
    }

    @Override
    public String getCorpName() {
        // Only user rows with info get one: Weixin users the xid corp name, users outside the
        // current corp with a non-special id the masked short name; '' otherwise.
        String corpName = "";
        if (mType == 1) {
            if (mUser != null && mUser.getInfo() != null) {
                if (mUser.isWeixinXidUser()) {
                    corpName = UserInfo.getXidCorpName(mUser);
                } else if (!MK.service(IAccount.class).isCurrentEnterpriseUser(mUser)
                        && !SpecialIdChecker.isSpecialId(mUser.getRemoteId())) {
                    corpName = EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(mUser);
                }
            }
        }
        return corpName;
    }

    /**
     * 获得当前项的ID(如果是PERSON就获得其中的ID,如果是DEPT就是那部门ID)
     */
    @Override
    public long getItemId() {
        // Users give the cached remote id, departments and phone contacts their ids, type 9 rows
        // the hash of the phone string, other rows itemId (-1 unless set). Example: a type 9 row
        // for '123' returns '123'.hashCode(), so rows with equal numbers get equal ids.
        if (mType == 1) {
            if (remoteId == 0L) {
                remoteId = mUser.getInfo().remoteId;
            }
            return remoteId;
        } else if (mType == 2) {
            return mDepartment.getInfo().remoteId;
        } else if (mType == 5) {
            return mPhoneContactBaseInfo.getId();
        } else if (mType == 9) {
            return mTempPhone.hashCode();
        }
        return itemId;
    }

    @Override
    public Common.GovUnitInfo getMainUnitInfo() {
        return mUser != null ? mUser.getMainUnitInfo() : null;
    }

    @Override
    public String getMobile() {
        // Users give only a mobile ('' when none, null without user info); phone contacts their
        // phone; others ''.
        if (mUser != null) {
            return getMobileForDisplay();
        } else if (mPhoneContactBaseInfo != null) {
            return mPhoneContactBaseInfo.getPhone();
        } else {
            return "";
        }
    }

    @Override
    public String getPhone() {
        // Users prefer mobile over fixed phone, phone contacts give their phone, type 9 rows the
        // temp phone, others ''; matches normalizes and compares these.
        if (mUser != null) {
            return getPhoneForDisplay();
        } else if (mPhoneContactBaseInfo != null) {
            return mPhoneContactBaseInfo.getPhone();
        } else if (mType == 9) {
            return mTempPhone;
        }
        return "";
    }

    @Override
    public String getRealName() {
        return mUser != null ? mUser.getDisplayName() : "";
    }

    @Override
    public int getRecommendSource() {
        return mType == 1 ? mUser.getInfo().recommendContactSource : 0;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    /**
     * 获得列表项的类型
     */
    @Override
    public int getType() {
        return mType;
    }

    /**
     * 获得用户数据
     */
    @Override
    public User getUser() {
        // Null for any row not of type 1, even a conversation row whose constructor resolved a
        // user.
        return mType == 1 ? mUser : null;
    }

    /**
     * 获取当前联系人数据相应的ViewType
     */
    @Override
    public int getViewType() {
        return mViewType;
    }

    @Override
    public void setGongAnAppNode(Contact.GongAnAppNode node) {
        gongAnAppNode = node;
    }

    @Override
    public boolean isResigned() {
        // True when the 2048 bit is set with the 65536 bit clear, or whenever the 4096 bit is set;
        // false without a user.
        long attr = mUser == null ? 0L : mUser.getInfo().attr;

        return (!WwUtil.hasFlag(attr, 65536L) && WwUtil.hasFlag(attr, 2048L))
                || WwUtil.hasFlag(attr, 4096L);
    }

    /**
     * Text of a special row by its item id cast to int; node rows -19997 and -19996 use the node
     * name. Rows -10008, -1108 and -200032 show their own title, -11004 shows '', and ids without
     * a case use the title or a default when it is blank.
     */
    public final String getSpecialItemText() {
        if (mType != 4) {
            return "";
        }
        String text = "";
        int id = (int) itemId;
        if (id == -19997 || id == -19996) {
            return WwUtil.formatString(StringRes13.node_title_format, getNodeName());
        }
        switch (id) {
            case -200049:
                // Education corps and non-staff get the plain title; customer service staff get
                // the staff one.
                text = EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()
                        ? WwUtil.getString(StringRes13.special_title_200049)
                        : !CustomerServiceProvider.getInstance().isCustomerServiceStaff()
                        ? WwUtil.getString(StringRes13.special_title_200049)
                        : BaseStringUtil.getString(StringRes13.special_title_200049_staff);
                break;
            case -200022:
                text = WwUtil.getString(StringRes13.special_title_200022);
                break;
            case -200017:
                text = WwUtil.getString(StringRes13.special_title_200017);
                break;
            case -200007:
                text = WwUtil.getString(StringRes13.special_title_wechat);
                break;
            case -200006:
                text = WwUtil.getString(StringRes13.special_title_200006);
                break;
            case -200005:
                text = WwUtil.getString(StringRes13.special_title_200005);
                break;
            case -200004:
                text = EnterpriseMgrProvider.getInstance().isCorpAllowOutFriend()
                        ? WwUtil.getString(StringRes13.special_title_200004_allowed)
                        : WwUtil.getString(StringRes13.special_title_200004);
                break;
            case -200003:
                text = WwUtil.getString(StringRes13.special_title_200003);
                break;
            case -200002:
                text = WwUtil.getString(StringRes13.special_title_200002);
                break;
            case -200001:
                text = WwUtil.getString(StringRes13.special_title_200001);
                break;
            case -200000:
                text = WwUtil.getString(StringRes13.special_title_200000);
                break;
            case -11004:
                break;
            case -10008:
                text = mSpecialItemTitle;
                break;
            case -1005:
                text = WwUtil.getString(StringRes13.special_title_1005);
                break;
            case -1004:
                text = WwUtil.getString(StringRes13.special_title_1004);
                break;
            case -1003:
                text = WwUtil.getString(StringRes13.special_title_1003);
                break;
            case -1002:
                text = WwUtil.getString(StringRes13.special_title_1002);
                break;
            case -1001:
                text = WwUtil.getString(StringRes13.special_title_1001);
                break;
            case -1000:
                text = WwUtil.getString(StringRes13.special_title_1000);
                break;
            case -200039:
                text = !StringUtils3.isBlankString(mSpecialItemTitle)
                        ? mSpecialItemTitle : WwUtil.getString(StringRes13.special_title_200039);
                break;
            case -200038:
                text = !StringUtils3.isBlankString(mSpecialItemTitle)
                        ? mSpecialItemTitle : WwUtil.getString(StringRes13.special_title_200022);
                break;
            case -200037:
                // setQuickSupportChooseGroupMember selects the group form.
                text = WwUtil.getString(mIsSupportChooseGroupMember ? StringRes13.special_title_200037_group
                        : StringRes13.special_title_200037);
                break;
            case -200036:
                text = WwUtil.getString(StringRes13.special_title_200036);
                break;
            case -200035:
                text = !StringUtils3.isBlankString(mSpecialItemTitle)
                        ? mSpecialItemTitle : WwUtil.getString(StringRes13.special_title_200039);
                break;
            case -200032:
                text = mSpecialItemTitle;
                break;
            case -200031:
                text = EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()
                        ? WwUtil.getString(StringRes13.special_title_wechat)
                        : BaseStringUtil.getString(StringRes13.special_title_200031);
                break;
            case -200015:
                text = WwUtil.getString(StringRes13.special_title_1002);
                break;
            case -200014:
                text = WwUtil.getString(StringRes13.special_title_200014);
                break;
            case -200013:
                text = WwUtil.getString(StringRes13.special_title_200013);
                break;
            case -200011:
                text = WwUtil.getString(StringRes13.special_title_200011);
                break;
            case -200010:
                text = WwUtil.getString(StringRes13.special_title_200010);
                break;
            case -200009:
                text = WwUtil.getString(StringRes13.special_title_200009);
                break;
            case -10006:
                text = WwUtil.getString(StringRes13.special_title_10006);
                break;
            case -10005:
                text = WwUtil.getString(StringRes13.special_title_10005);
                break;
            case -10004:
                text = WwUtil.getString(StringRes13.special_title_10004);
                break;
            case -10003:
                text = WwUtil.getString(StringRes13.special_title_10003);
                break;
            case -10002:
                text = WwUtil.getString(StringRes13.special_title_10002);
                break;
            case -10001:
                text = WwUtil.getString(StringRes13.special_title_10001);
                break;
            case -10000:
                text = WwUtil.getString(StringRes13.special_title_10000);
                break;
            case -1998:
                text = WwUtil.getString(StringRes13.special_title_1998);
                break;
            case -1997:
                text = WwUtil.getString(StringRes13.special_title_1997);
                break;
            case -1996:
                text = WwUtil.getString(StringRes13.special_title_1996);
                break;
            case -1111:
                text = WwUtil.getString(StringRes13.special_title_1111);
                break;
            case -1110:
                text = WwUtil.getString(StringRes13.special_title_1110);
                break;
            case -1109:
                text = WwUtil.getString(StringRes13.special_title_1109);
                break;
            case -1108:
                text = mSpecialItemTitle;
                break;
            case -1010:
                text = WwUtil.getString(StringRes13.special_title_1010);
                break;
            case -1009:
                text = WwUtil.getString(StringRes13.special_title_1009);
                break;
            case -1008:
                text = WwUtil.getString(StringRes13.special_title_1008);
                break;
            case -1007:
                text = WwUtil.getString(StringRes13.special_title_1007);
                break;
            default:
                text = !StringUtils3.isBlankString(mSpecialItemTitle)
                        ? mSpecialItemTitle : WwUtil.getString(StringRes13.special_title_1001);
                break;
        }
        return text;
    }

    /**
     * A private chat hashes like the user item of its peer, for example "1_42". Other
     * conversations hash on remote id plus conversation type, for example "3_42_1". Every other
     * item hashes on mType and item id, for example "1_1234".
     */
    @Override
    public int hashCode() {
        StringBuilder b = new StringBuilder();
        if (mType == 3 && mConvsationItem != null && mConvsationItem.isSingleChat()) {
            b.append(1).append("_").append(mConvsationItem.getRemoteId());
        } else if (mType == 3 && mConvsationItem != null) {
            b.append(mType).append("_").append(mConvsationItem.getRemoteId())
                    .append("_").append(mConvsationItem.getConversationType());
        } else {
            b.append(mType).append("_").append(getItemId());
        }
        return b.toString().hashCode();
    }

    /**
     * 获得选择类型,本地来源的手机联系人按人员处理
     */
    @Override
    public int getSelectionType() {
        if (mType == 5 && 1 == mPhoneContactBaseInfo.getSource()) {
            return 1;
        }
        return mType;
    }

    @Override
    public long getOutFriendCreateTime() {
        return mOutFriendCreateTime;
    }

    public long getSubId() {
        return mSubId;
    }

    @Override
    public boolean isConversation() {
        return mType == 3;
    }

    /**
     * A fresh row of the same kind for the same user, department or conversation (the data the
     * typed constructor takes), with the search flag and sub type kept.
     */
    public static ContactItem copyItem(ContactItem item) {
        Object data;
        switch (item.mType) {
            case 1: data = item.mUser; break;
            case 2: data = item.mDepartment; break;
            case 3: data = item.mConvsationItem; break;
            case 5: data = item.mPhoneContactBaseInfo; break;
            case 6: data = item.mCollectionItem; break;
            case 7: data = item.mMail; break;
            case 9: data = item.mTempPhone; break;
            case 12: data = item.mAppItemData; break;
            // Special rows and unknown types carry no data, so their copy holds none and has no
            // itemId, title or view type of the original.
            default: data = null;
        }
        ContactItem copy = new ContactItem(item.mType, data, item.mIsSearchResult);
        copy.setSubType(item.mSubType);
        return copy;
    }

    /** The row of the external chat folder: its conversation item is that folder. */
    @Override
    public boolean isExternalFolder() {
        return mConvsationItem != null && mConvsationItem.isExternalChatFolder();
    }

    @Override
    public boolean isOutFriend() {
        // True only when the row has a positive corp id, which only user rows give, and it differs
        // from the application's corp.
        long corpId = getLastActiveTime();
        return corpId > 0 && corpId != Application.getInstance().getCorpId();
    }

    @Override
    public boolean isUserMobileFilterModeOn() {
        if (mUser == null) {
            return false;
        } else {
            return mUser.isUserMobileFilterModeOn();
        }
    }

    /**
     * With useCache, a cached full job name without '//' is kept and nothing loads; a null or '//'
     * name is logged and reloaded. Without the cache it reloads: the main department is fetched
     * and buildJobFullName writes the new name onto the user later.
     */
    public void loadJobFullName(boolean useCache) {
        if (useCache && UserInfo.setUserMainDeptFullNameFromCache(mUser)) {
            Logger7.log(4, TAG, "getUserJobFullName use cache, user: " + mUser.getName()
                    + ", fullJobName: " + mUser.mFullJobName);
            if (mUser.mFullJobName != null && !mUser.mFullJobName.contains("//")) {
                return;
            }
            Logger7.error(TAG, "getUserJobFullName damn, cache is bad, fullJobName", mUser.mFullJobName,
                    "userId", mUser.getRemoteId());
        }

        Application.getInstance().GetProfileManager()
                .GetCurrentProfile().getServiceManager()
                .GetDepartmentService()
                .GetMainDepartmentWithUser(mUser, new IGetMainDepartmentWithUserCallback() {

                    @Override
                    public void onResult(int errorCode, Department department) {
                        applyMainDepartment(ContactItem.this, department);
                    }
                });
    }

    @Override
    public Integer getBadgeCount() {
        // 0 for the rows with item id -200001 or 200003, null for all others; getOrder returns the
        // same.
        return -200001L != itemId && 200003L != itemId ? null : Integer.valueOf(0);
    }

    @Override
    public boolean isPrivate() {
        return mIsSearchResult;
    }

    /**
     * Null when no UserInfo can be made; users of the same corp get the tagged form whatever
     * addTag says.
     */
    public String getUserNameForConversation(ConversationID conversationId, boolean addTag) {
        UserInfo userInfo = UserInfo.fromUser(mUser);
        if (userInfo == null) {
            return null;
        }
        return userInfo.getDisplayNameWith(ConversationManager2.getInstance()
                .getConversationNickName(userInfo.userId, conversationId),
                ConversationManager2.getInstance().isSameCorp(mUser) ? true : addTag);
    }

    @Override
    public String getAvatarUrl() {
        // The user's avatar url or the phone contact's head url; '' for other rows.
        if (mType == 1) {
            return mUser.getInfo().avatorUrl;
        }
        if (mType == 5) {
            return mPhoneContactBaseInfo.getHeadUrl();
        }
        return "";
    }

    /**
     * A user's invite state: 4 joined (already an external friend), 2 to add (an activated user),
     * 1 to invite (not activated yet); 0 for an item that is no user.
     */
    @Override
    public int getInviteState() {
        if (mType != 1 || mUser == null) {
            return 0;
        }
        if (mUser.isOutFriend()) {
            return 4;
        }
        return mUser.isUserActivated() ? 2 : 1;
    }

    /**
     * Mobile when not empty, else the fixed phone; null when the user has no UserInfo.
     */
    public String getPhoneForDisplay() {
        UserInfo info = UserInfo.getUserInfo2(mUser, null);
        if (info == null) {
            return null;
        }
        if (!StringUtil.isEmpty(info.mobile)) {
            return info.mobile;
        }
        return info.phone;
    }

    /**
     * Mobile only, '' when empty, null when the user has no UserInfo.
     */
    public String getMobileForDisplay() {
        UserInfo info = UserInfo.getUserInfo2(mUser, null);
        if (info == null) {
            return null;
        }
        if (!StringUtil.isEmpty(info.mobile)) {
            return info.mobile;
        }
        return "";
    }

    @Override
    public String getSectionIndex() {
        return mSectionIndex;
    }

    @Override
    public String getDepartmentJobDesc() {
        // Job description with no width limit and department 0; null becomes ''.
        CharSequence desc = getJobDescription(0f, true, 0);
        return desc == null ? "" : desc.toString();
    }

    public String getJob() {
        return mUser.getInfo().job;
    }

    /**
     * Name of the first SearchedUser result, with its nickname in this search's conversation;
     * empty when the first result is something else or there are none.
     */
    public final SpannableStringBuilder buildUserSearchName() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (searchResults != null) {
            Object first = searchResults[0];
            if (first instanceof SearchedUser) {
                UserInfo info = UserInfo.fromUser(((SearchedUser) first).getUser());
                User user;
                String conversationNickName;
                if (info != null && (user = info.user) != null && user.getInfo() != null) {
                    conversationNickName = ConversationManager2.getInstance()
                            .getConversationNickName(info.userId, getSearchConversationId());
                } else {
                    conversationNickName = "";
                }
                if (info != null) {
                    String name = info.getDisplayNameWith(conversationNickName, true);
                    if (name != null) {
                        builder.append(name);
                    }
                }
            }
        }
        return builder;
    }

    @Override
    public String getHint() {
        // Users show their phone, phone contacts their own hint, others ''.
        if (mUser != null) {
            return getPhoneForDisplay();
        }
        if (mPhoneContactBaseInfo != null) {
            return mPhoneContactBaseInfo.getHint();
        }
        return "";
    }

    /**
     * Cross corp when any of user, conversation or department is cross deploy, checked over all
     * three fields whatever the row's type.
     */
    public boolean isCrossCorpItem() {
        boolean isCrossCorpUser = mUser != null && mUser.isCrossDeployUser();
        boolean isCrossCorpChat = mConvsationItem != null && mConvsationItem.isCrossCorpConversation();
        boolean isCrossCorpDept = mDepartment != null && (mDepartment.isCrossDeployRootNode()
                || mDepartment.isCrossDeployNode());

        return isCrossCorpUser || isCrossCorpChat || isCrossCorpDept;
    }

    /**
     * 获得扩充属性
     */
    @Override
    public WwUser.UserExtras getUserExtras() {
        return mType == 1 ? mUser.getInfo().extras : null;
    }

    /**
     * Recommend nickname first; when empty and ref is given, ref is read as a map from mobile
     * number to MobileContact and that contact's name is used. Example: with no nickname and
     * mobile '138', a map holding '138' gives its contact's name. A ref that isn't a Map throws.
     */
    @Override
    public String resolveDisplayName(Object ref) {
        String helper = getSearchKey();
        if (TextUtils.isEmpty(helper) && ref != null) {
            MobileContact contact = (MobileContact) ((Map<?, ?>) ref).get(getMobile());
            if (contact != null) {
                helper = contact.name;
            }
        }
        return helper;
    }

    @Override
    public Spannable getSearchDetail(Object conversationId) {
        return buildSearchDetail((ConversationID) conversationId, "");
    }

    @Override
    public long getVersion() {
        // Customer add time from the user's extras; 0 when user, info or extras is missing.
        if (mUser != null && mUser.getInfo() != null && mUser.getInfo().extras != null) {
            return mUser.getInfo().extras.customerAddTime;
        }
        return 0L;
    }

    public boolean isSpecialLargeItem() {
        return mType == 4 && mViewType == 3;
    }

    @Override
    public List<String> getAvatarUrls() {
        // Users and phone contacts fill the shared avatarUrls list with at most one url;
        // conversations return their own list; other rows null.
        avatarUrls.clear();
        if (mType == 1) {
            String avatorUrl = mUser.getInfo().avatorUrl;
            if (avatorUrl != null) {
                avatarUrls.add(avatorUrl);
            }
            return avatarUrls;
        }
        if (mType == 3) {
            return mConvsationItem.getAvatarUrls();
        }
        if (mType == 5) {
            if (mPhoneContactBaseInfo.getHeadUrl() != null) {
                avatarUrls.add(mPhoneContactBaseInfo.getHeadUrl());
            }
            return avatarUrls;
        }
        return null;
    }

    public boolean isServiceConversation() {
        return mConvsationItem != null && mConvsationItem.isCustomerServiceConversation();
    }

    public boolean isSpecialHeaderItem() {
        return mType == 4 && mViewType == 0;
    }

    /** A bare phone number row (type 9): text only, with no avatar and no contact to pick. */
    public boolean isPlainItem() {
        return mType == 9;
    }

    /** A special row with no portrait icon of its own (such as -1117 before an icon is set). */
    public boolean isIconlessItem() {
        return mType == 4 && getPortraitResId() == 0;
    }

    public int getPortraitResId() {
        // Scene 0, so departments get the corp's department icon rather than the virtual group
        // test.
        return getPortraitResId(0);
    }

    public final boolean isParentVirtualGroup() {
        // True only for a parent set by setParentDepartment whose info marks a virtual group.
        return mParentDepartment != null && mParentDepartment.getInfo() != null
                && mParentDepartment.getInfo().isVirtualGroupDepartment;
    }

    /**
     * 设置列表项的类型
     */
    @Override
    public void setType(int type) {
        mType = type;
    }

    /**
     * 绑定用户数据到列表项
     */
    @Override
    public void setUser(User user) {
        mUser = user;
    }

    @Override
    public void setTitle2(String title) {
        mTitle = title;
    }

    @Override
    public void setNickName(String nickName) {
        mTagFilteredTitle = nickName;
    }

    @Override
    public CharSequence buildSummary(Object conversationID, boolean addTag, boolean searchable,
            boolean justReadCacheFirst) {
        // Values that are not a ConversationID become null, and justReadCache is passed as true.
        return buildSummaryWithFlags(conversationID != null &&
                conversationID instanceof ConversationID ? (ConversationID) conversationID : null,
                addTag, searchable, justReadCacheFirst, true);
    }

    /**
     * 是否是手机联系人其中一个
     */
    public boolean isPhoneContact() {
        return mType == 5;
    }

    @Override
    public String toString() {
        return "ContactItem [mType=" + mType + ", mUser=" + mUser + ", mDepartment=" + mDepartment
                + ", mConvsationItem=" + mConvsationItem + ", mIsSearchResult=" + mIsSearchResult
                + ", mItemId=" + itemId + "]";
    }

    @Override
    public Pair3<Collection<Long>, String> getIdsPair() {
        return mFilterData;
    }

    @Override
    public void setActiveTime(long time) {
        mOutFriendCreateTime = time;
    }

    @Override
    public void setSpecialItemDetail(String detail) {
        mSpecailItemDetail = detail;
    }

    @Override
    public int getSourceType() {
        return mSubType;
    }

    public boolean isShowIndicator() {
        return mIsShowIndicator;
    }

    @Override
    public void setFriendType(int type) {
        mFriendType = type;
    }

    @Override
    public int getFlags() {
        return mMainInfoRightDrawableResId;
    }

    public boolean isShowSubText() {
        return mIsShowSubText;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor. getPhone is written where the constructor
        // reads mTempPhone, so a user row arrives with its display phone there; the phone contact
        // is wrapped in a PhoneContactParcel. Titles, conversations, flags and other fields are
        // not written.
        dest.writeInt(mType);
        dest.writeParcelable(mUser, flags);
        dest.writeByte((byte) (mIsSearchResult ? 1 : 0));
        dest.writeLong(itemId);
        dest.writeParcelable(mDepartment, flags);
        dest.writeString(getPhone());
        if (mPhoneContactBaseInfo == null) {
            dest.writeParcelable(null, flags);
        } else {
            dest.writeParcelable(new PhoneContactParcel(mPhoneContactBaseInfo), flags);
        }
    }

    @Override
    public PhoneContactInfo getSourceInfo() {
        return mPhoneContactBaseInfo;
    }

    @Override
    public Department getParentDepartment() {
        return mParentDepartment;
    }

    @Override
    public String getPhoneDisplayText(boolean all) {
        // Only phone contact rows with a phone show one; with all set the label follows the phone,
        // for example '138 mobile', and a failure while formatting falls back to the phone alone.
        if (mType != 5)
            return "";
        if (mPhoneContactBaseInfo == null
                || mPhoneContactBaseInfo.isPhoneEmpty()) {
            return "";
        }
        if (all) {
            try {
                String label = mPhoneContactBaseInfo.getPhoneLabel();
                if (label == null) {
                    return mPhoneContactBaseInfo.getPhone();
                }
                return String.format("%1$s %2$s", mPhoneContactBaseInfo.getPhone(), label);
            } catch (Exception e) {

            }
        }
        return mPhoneContactBaseInfo.getPhone();
    }

    public boolean isUserItem() {
        return mType == 1;
    }

    /**
     * 搜索命中非名字字段时,返回命中字段的提示文案
     */
    @Override
    public String formatNameFor(String query, User user) {
        WwUser.User info = user.getInfo();
        String tip = "";
        // A hit in the name or English name needs no tip, and a user without info gives none.
        if (info == null || StringUtils3.containsIgnoreCase(info.name, query)
                || StringUtils3.containsIgnoreCase(info.englishName, query)) {
            return tip;
        }
        String remark = "";
        WwUser.UserExtras extras = info.extras;
        if (extras != null) {
            remark = extras.remarks;
        }

        // Fields are tried in this order and the first hit wins: phone, alias and email address
        // (both under the email label), business mail, remark, then custom fields.
        if (StringUtils3.containsIgnoreCase(info.phone, query)) {
            tip = WwUtil.getString(StringRes13.phone_label) + ": " + info.phone;
        } else if (StringUtils3.containsIgnoreCase(info.alias, query)) {
            tip = WwUtil.getString(StringRes13.email_label) + ": " + info.alias;
        } else if (StringUtils3.containsIgnoreCase(info.emailAddr, query)) {
            tip = WwUtil.getString(StringRes13.email_label) + ": " + info.emailAddr;
        } else if (info.extras != null
                && StringUtils3.containsIgnoreCase(new String(info.extras.bizMail), query)) {
            tip = WwUtil.getString(StringRes13.biz_mail_label) + ": " + new String(info.extras.bizMail);
        } else if (StringUtils3.containsIgnoreCase(remark, query)) {
            tip = WwUtil.getString(StringRes13.remark_label) + ": " + remark;
        } else if (info.extras != null) {
            AppletAttrProto.CustomAttrInfo customAttr = info.extras.customInfo;
            // A custom field counts only if the corp config lists its id as searchable; the first
            // such hit is used.
            if (customAttr != null && customAttr.attrs.length > 0) {
                Set<String> fieldIds = new HashSet<String>();
                Corpinfo.CorpConfig config = FeatureSwitch.getCorpConfig();
                if (config != null) {
                    for (AppletAttrProto.AttrInfo fieldInfo : config.searchableAttrList.corpExternAttr) {
                        fieldIds.add(new String(fieldInfo.fieldId));
                    }
                }
                for (AppletAttrProto.AttrInfo fieldInfo : info.extras.customInfo.attrs) {
                    String fieldValue = new String(fieldInfo.fieldValue);
                    String fieldId = new String(fieldInfo.fieldId);
                    if (StringUtils3.containsIgnoreCase(fieldValue, query) && fieldIds.contains(fieldId)) {
                        tip = new String(fieldInfo.fieldName) + ": " + fieldValue;
                        break;
                    }
                }
            }
        }
        // Mobile is tried last, in each of its formats, and the tip shows the stored mobile.
        if (TextUtils.isEmpty(tip)) {
            for (String phoneNumber : Util.getMultiFormatMobile(info.mobile)) {
                if (StringUtils3.containsIgnoreCase(phoneNumber, query)) {
                    tip = WwUtil.getString(StringRes13.mobile_label) + ": " + info.mobile;
                    break;
                }
            }
        }

        return tip;
    }

    @Override
    public boolean isPrimaryNodeItem() {
        return getItemId() == -19997L;
    }

    @Override
    public int getUserAttribute() {
        if (mType == 1 && mUser != null && mUser.getInfo() != null) {
            WwUser.UserExtras extras = mUser.getInfo().extras;
            if (extras != null) {
                return extras.attribute;
            }
        }
        return 0;
    }

    @Override
    public void setFrozen(boolean frozen) {
    }

    @Override
    public Object getTag() {
        return null;
    }

    @Override
    public long getTimestamp() {
        return 0L;
    }

    /** TimeSource's time of the row: its timestamp. */
    @Override
    public long getDuration() {
        return getTimestamp();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getVisibility() {
        return null;
    }

    /** The row's checked state in a picker; selected and checked are the same state here. */
    private boolean mChecked = false;

    @Override
    public boolean isCheckable() {
        // Checkable exactly when enabled, that is when not disabled.
        return isEnabled();
    }

    @Override
    public boolean isEnabled() {
        return !isDisabled();
    }

    /** Whether the row can be picked (CommonSelectAdapter's name for isCheckable). */
    public boolean isSelectable() {
        return isCheckable();
    }

    /** A blocked or resigned colleague is shown but can't be picked. */
    public boolean isDisabled() {
        return mType == 1 && mUser != null && (isBlocked() || isResigned());
    }

    /**
     * The check box image the row is bound with: the default box. A list's own image
     * (CommonSelectAdapter.setCheckedResId) is the one its new row views are made with.
     */
    public int getCheckedRes() {
        return DrawableRes.checkboxDefault;
    }

    /** The index letter a sorted list filed the item under (FriendsAddManager.sortContactItems). */
    @Override
    public String getSortLetter() {
        return mSortLetter;
    }

    @Override
    public void setSortLetter(String sortLetter) {
        // Null becomes '' so getSortLetter never returns null.
        mSortLetter = sortLetter == null ? "" : sortLetter;
    }

    /** A disabled colleague (blocked or resigned) goes after the others in a sorted list. */
    @Override
    public boolean isSortedLast() {
        return isDisabled();
    }

    /** The row is a new friend application (the add-friend page marks its first ones so). */
    @Override
    public boolean isNewApply() {
        return mNewApply;
    }

    @Override
    public void setNewApply(boolean newApply) {
        mNewApply = newApply;
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        mChecked = checked;
    }

    @Override
    public boolean isSelected() {
        // Reads the same flag as isChecked.
        return mChecked;
    }

    @Override
    public void setSelected(boolean selected) {
        mChecked = selected;
    }

    @Override
    public boolean isExpanded() {
        // Reads the indicator flag set at construction.
        return mIsShowIndicator;
    }

    @Override
    public boolean isHidden() {
        return mConvsationItem != null && mConvsationItem.isHidden();
    }

    @Override
    public boolean isVerified() {
        return mType == 1 && mUser != null && mUser.getInfo().isNameVerified;
    }

    @Override
    public boolean isWechat() {
        return (mUser != null && mUser.isWeixinXidUser())
                || (mConvsationItem != null && mConvsationItem.isWechatChat());
    }

    @Override
    public String getPath() {
        return mType == 1 && mUser != null ? mUser.getInfo().fullPath : null;
    }

    @Override
    public String getDescription() {
        return mSpecailItemDetail;
    }

    @Override
    public String getEmail() {
        return mType == 1 && mUser != null ? mUser.getInfo().emailAddr : null;
    }

    public String getAlias() {
        return mType == 1 && mUser != null ? mUser.getInfo().alias : null;
    }

    @Override
    public String getEnglishName() {
        return mType == 1 && mUser != null ? mUser.getInfo().englishName : null;
    }

    @Override
    public String getRemark() {
        return mUser != null ? mUser.getRealRemark() : null;
    }

    @Override
    public String getKey() {
        return mSectionIndex2;
    }

    @Override
    public void setKey(String key) {
        mSectionIndex2 = key;
    }

    @Override
    public String getSortKey() {
        return getSectionIndex();
    }

    @Override
    public String getNamePinyin() {
        return mFristPinyinChar;
    }

    @Override
    public String getLabel() {
        return getTagFilteredTitle();
    }

    @Override
    public int getLevel() {
        return mType == 1 && mUser != null ? mUser.getInfo().level : 0;
    }

    @Override
    public void setAvatar(String avatar) {
        // Writes into the user's info object, which every row holding that user shares; ignored
        // for other rows.
        if (mType == 1 && mUser != null) {
            mUser.getInfo().avatorUrl = avatar;
        }
    }

    @Override
    public CharSequence getFormattedSummary(boolean addTag, boolean justReadCache) {
        return getNameText(addTag, justReadCache);
    }

    @Override
    public String formatPreview(Object mobileContacts) {
        // Same as resolveDisplayName, with the map of mobile contacts as ref.
        return resolveDisplayName(mobileContacts);
    }

    /** The number or name a row without a user shows (a phone number, an app's name). */
    public void setMobile(String mobile) {
        mTempPhone = mobile;
    }

    @Override
    public ContactBase getSelectionTypeItem() {
        return this;
    }

    @Override
    public String resolveDisplayName2(String label) {
        return null;
    }

    // The members of IContactItem that this class holds under its own names (the same signature
    // each; the names of the two files differ).

    @Override
    public CharSequence buildHighlightedText(Object source, int start, int end, boolean ignoreCase) {
        // start and end go in as total and offset, ignoreCase as ellipsize.
        return getTitleWithCount(source, start, end, ignoreCase);
    }

    @Override
    public ContactBase getContactBase() {
        return getSelectionTypeItem();
    }

    @Override
    public IUser asUser() {
        return getIUser();
    }

    @Override
    public Integer getOrder() {
        return getBadgeCount();
    }

    @Override
    public List<String> getTags() {
        return getAvatarUrls();
    }

    @Override
    public Message getLastMessage() {
        return getSearchedMessage();
    }

    @Override
    public Spannable highlightAll(Object source) {
        return getSearchDetail(source);
    }

    @Override
    public Spannable highlightKeyword(Object source, String keyword) {
        return getSearchDetail(source, keyword);
    }

    @Override
    public Spannable highlightSearchKeyword(Object source, boolean ignoreCase) {
        return getSearchTitle(source, ignoreCase);
    }

    @Override
    public boolean checkSearchKey(Object source) {
        return matches(source);
    }

    @Override
    public int resolveSourceIndex(int index) {
        // The index is used as the portrait scene.
        return getPortraitResId(index);
    }

    @Override
    public void bindData(Object data) {
        setSearchConversation(data);
    }

    @Override
    public void setIdsPair(Pair3<Collection<Long>, String> idsPair) {
        setPairResolver(idsPair);
    }

    @Override
    public void setCount(int count) {
        // Stores the count as the friend type.
        setFriendType(count);
    }

    @Override
    public Object getData() {
        return getPayload();
    }

    @Override
    public Object getExtraData() {
        return getConversationIdRef();
    }

    @Override
    public int getStatus() {
        // Returns the name colour resource.
        return getNameColorRes();
    }

    @Override
    public int getPosition() {
        // Returns the conversation tag icon.
        return getConversationTagIconRes();
    }

    @Override
    public int getChildCount() {
        // Returns the portrait icon for scene 0.
        return getPortraitResId();
    }

    @Override
    public int getRank() {
        // Returns the selection type, which treats local phone contacts as users.
        return getSelectionType();
    }

    @Override
    public boolean isPinned() {
        return isConversationPinned();
    }

    @Override
    public CharSequence getStatusText(boolean detailed) {
        return getNameText(detailed);
    }

    @Override
    public CharSequence getSecondaryText(boolean detailed) {
        return getSubText(detailed);
    }

    @Override
    public CharSequence getSubtitle(boolean detailed) {
        return getCorpTagText(detailed);
    }

    @Override
    public long getActiveTime() {
        return getLastActiveTime();
    }

    @Override
    public long getCreateTime() {
        return getOutFriendCreateTime();
    }

    @Override
    public String getFormattedName(boolean detailed) {
        return getUserName(detailed);
    }

    @Override
    public String getDisplayText(boolean detailed) {
        return getPhoneDisplayText(detailed);
    }

    @Override
    public CharSequence getDisplayName() {
        return getDisplayNameWithTag();
    }

    @Override
    public String resolveDisplayName(String name) {
        return resolveDisplayName2(name);
    }

    @Override
    public CharSequence getTitleText() {
        return getCorpTagText();
    }

    public boolean showsSecondaryText() {
        return isShowSubText();
    }

    /** A blocked user is shown locked and can't be picked. */
    public boolean isLocked() {
        return isBlocked();
    }

    /** A row that holds nothing to pick: not a special entry and no user, department, chat or other object. */
    public boolean isEmpty() {
        return mType != 4 && mUser == null && mDepartment == null && mConvsationItem == null && mAppItemData == null
                && mPhoneContactBaseInfo == null && mCollectionItem == null && mMail == null && mData == null;
    }

    /** A department row, which opens its children. */
    public boolean isNavigable() {
        return mType == 2 && mDepartment != null;
    }

    public boolean isCrossDeployItem() {
        return isCrossCorpItem();
    }

    public boolean isOuterContact() {
        return isOutFriend();
    }

    public String getPhoneNumber() {
        return getPhone();
    }

    public boolean hasDetailInfo() {
        // Only search result rows carry detail info.
        return mIsSearchResult;
    }

    /** Whether the item is a row of search results; no item is not. */
    public static boolean isSearchItem(ContactItem item) {
        return item != null && item.mIsSearchResult;
    }

    /** The kind of search hit: 1 a user, 2 a chat, 3 a message, 4 an app, 5 a department. */
    public int getSearchResultType() {
        return searchType;
    }

    public Spannable getSearchSubtitle() {
        return getSearchDetail();
    }

    public Spannable getSearchSubText(Object conversationId, String keyword) {
        return getSearchDetail(conversationId, keyword);
    }

    /** The user's main department path, handed to the callback (the key is the search it is for). */
    public void loadMainDeptPath(String searchKey, ICommonStringCallback callback) {
        fillMainDeptPath(callback);
    }

    /** Whether a section border lies between two neighbouring rows: their index letters differ. */
    public static boolean isBoundary(ContactItem item, ContactItem next) {
        if (item == null || next == null) {
            // A missing neighbour counts as a border.
            return true;
        }
        return !TextUtils.equals(item.getSectionIndex(), next.getSectionIndex());
    }

    public static boolean supportsDetail(ContactItem item) {
        return item != null && item.hasDetailInfo();
    }

    /** User items for the ids whose users are known; unknown ids are left out. */
    public static ContactItem[] fromIds(long[] userIds) {
        List<ContactItem> items = new ArrayList<>();
        if (userIds != null) {
            for (long id : userIds) {
                User user = com.tencent.wework.msg.model.ConversationEngine.getInstance().getUserById(id);
                if (user != null) {
                    items.add(fromUser(user));
                }
            }
        }
        return items.toArray(new ContactItem[0]);
    }

    public void setSourceType(int sourceType) {
        setSubType(sourceType);
    }

    /** What a special entry row opens (its source type). */
    public int getEntryType() {
        return getSourceType();
    }

    /** The icon a special entry row shows. */
    public void setIconRes(int resId) {
        // Same field as setWeight; getPortraitResId uses it for -1117 and -200032.
        mSpecialItemDefaultResId = resId;
    }

    /** The icon the page that made the row gives it; getPortraitResId doesn't read it. */
    public void setIconResId(int iconResId) {
    }

    @Override
    public CharSequence getTertiaryText(boolean detailed, boolean withCorpName) {
        return getSubText(detailed, withCorpName);
    }

    @Override
    public long getUpdateTime() {
        return getTimestamp();
    }

    /** The section header the item carries in the list (callers set it on the first item of a bucket). */
    @Override
    public void setSearchKey(String searchKey) {
        setSectionIndex(searchKey);
    }

    /** The recommend kind of a friend item (set through setCount), which picks how its detail opens. */
    @Override
    public int getSortWeight() {
        return getFriendType();
    }
}
