/*
 * A customer row model for customer lists, keyed by a customer id and follower vid held in a
 * CustomerManageDefine_Key. Its data comes from a WwCustomer.CustomerRelationInfo, which is either
 * set through setRelationInfo or parsed lazily from bytes given to setCustomInfoBytes. A User is
 * looked up lazily through ConversationManager2. Display name, description, times and flags come
 * from the relation info, with the user and the base class as fallbacks. Equality and hashing go
 * through the key, and a static map keeps checked states by id across instances.
 */
package com.tencent.wework.customerservice.api;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.tencent.tccsync.PinYinMatch;
import com.tencent.wecomponent.MK;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.foundation.model.pb.WwCustomer;
import com.tencent.wework.login.api.IAccount;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;

import unnamed.ConversationManager2;
import unnamed.CustomerItem;
import unnamed.EnterpriseMgrProvider;
import unnamed.Logger3;
import unnamed.Pair3;
import unnamed.SafeCastKt;
import unnamed.StringRes4;
import unnamed.StringUtil3;
import unnamed.UserTypeRes;
import unnamed.WeworkMember;

public class CustomerManageDefine_Customer extends CustomerItem {
    /**
     * Filled by the first getInstance call; later calls return that same object whatever key they
     * pass.
     */
    public static CustomerManageDefine_Customer instance;
    public User user;
    public long shiftTime;
    public long createTime;
    public CustomerManageDefine_Key key;
    public String pinyin;
    public CharSequence remark;
    public WwCustomer.CustomerRelationInfo relationInfo;
    /**
     * Raw relation info bytes paired with a parsed marker: second stays null until getRelationInfo
     * has tried to parse first.
     */
    public Pair3<byte[], Boolean> rawInfoCache;
    /** How the row shows in a customer list: a ViewType ordinal, DEFAULT unless set. */
    public int viewType = ViewType.DEFAULT.ordinal();
    /**
     * Shared by all instances and keyed by getId(); isChecked treats a missing entry as unchecked.
     */
    public static LongSparseArray<Boolean> checkedStates = new LongSparseArray<>();

    public enum ViewType {
        DEFAULT,
        UNADD_CUSTOMER_ENTRY,
        HEADER_BANNER,
        SELECT_ALL_CUSTOMER,
        FOLLOWER_BATCH_SELCT_ITEM
    }

    public CustomerManageDefine_Customer() {
        this.user = null;
        this.shiftTime = 0;
        this.createTime = 0;
        this.pinyin = null;
        this.relationInfo = null;
    }

    public static CustomerManageDefine_Customer getInstance(CustomerManageDefine_Key key) {
        if (instance == null) {
            instance = new CustomerManageDefine_Customer(key);
        }
        return instance;
    }

    public CustomerManageDefine_Customer(CustomerManageDefine_Key key) {
        this.user = null;
        this.shiftTime = 0;
        this.createTime = 0;
        this.pinyin = null;
        this.relationInfo = null;
        this.key = key;
        if (key != null) {
            setId(this.key.mCustomerId);
        }
    }

    public CustomerManageDefine_Customer(WwCustomer.CustomerRelationInfo info) {
        this.user = null;
        this.shiftTime = 0;
        this.createTime = 0;
        this.pinyin = null;
        this.relationInfo = null;
        setRelationInfo(info);
    }

    public static CustomerManageDefine_Customer fromBase(CustomerItem customerItem) {
        return SafeCastKt.castSafely(customerItem, CustomerManageDefine_Customer.class);
    }

    public static List<CustomerManageDefine_Customer> fromBaseList(List<CustomerItem> list) {
        return SafeCastKt.castList(list, CustomerManageDefine_Customer.class);
    }

    public static List<CustomerItem> toBaseList(List<CustomerManageDefine_Customer> list) {
        return SafeCastKt.castList(list, CustomerItem.class);
    }

    /**
     * A positive shift time wins, otherwise the create time is used. getShiftTime already falls
     * back to the create time below 1, so shift 0 with create 100 gives 100 either way.
     */
    public long getEffectiveTime() {
        long shift = getShiftTime();
        long create = getCreateTime();
        if (shift <= 0) {
            return create;
        }
        return shift;
    }

    /**
     * Reads the relationInfo field directly rather than calling getRelationInfo, so bytes not yet
     * parsed are not used. A known relation info overwrites any value set by setCreateTime.
     */
    public long getCreateTime() {
        if (this.relationInfo != null) {
            this.createTime = this.relationInfo.createTime;
        }
        return this.createTime;
    }

    public int getDismissionTime() {
        return getRelationInfo() != null ? getRelationInfo().dimissionTime : 0;
    }

    public void setCreateTime(long time) {
        this.createTime = time;
    }

    /**
     * Resetting second to null makes the next getRelationInfo parse these bytes, even if older
     * bytes were parsed before.
     */
    public void setCustomInfoBytes(byte[] customInfoBytes) {
        if (this.rawInfoCache == null) {
            this.rawInfoCache = new Pair3<>(null, null);
        }
        this.rawInfoCache.first = customInfoBytes;
        Pair3<byte[], Boolean> cache = this.rawInfoCache;
        cache.second = null;
    }

    public CharSequence getRemark() {
        return StringUtil3.nonNullSequence(this.remark);
    }

    /**
     * As in getCreateTime, relation info overrides the stored value; a shift time below 1 counts
     * as unset.
     */
    public long getShiftTime() {
        if (this.relationInfo != null) {
            this.shiftTime = this.relationInfo.shiftTime;
        }
        if (this.shiftTime >= 1) {
            return this.shiftTime;
        }
        return getCreateTime();
    }

    public void setShiftTime(long time) {
        this.shiftTime = time;
    }

    /**
     * The first user is always taken. After that, a new user replaces it only when
     * ConversationManager2 does not report it invalid.
     */
    public void setUser(User newUser) {
        if (this.user == null || !ConversationManager2.getInstance().isInvalid(newUser)) {
            this.user = newUser;
        }
    }

    @Override
    public int getPhotoType() {
        return PhotoImageView.PHOTO_TYPE_CUSTOMER;
    }

    @Override
    public CharSequence getDescription() {
        if (this.relationInfo != null && this.relationInfo.curTagInfo != null) {
            return StringUtil3.toCharSequence(this.relationInfo.curTagInfo.customerDesc);
        }
        return super.getDescription();
    }

    /**
     * Computed once from the display name and cached; a later name change keeps the old pinyin.
     */
    public String getPinyin() {
        if (this.pinyin == null) {
            this.pinyin = PinYinMatch.getPinyin(String.valueOf(getDisplayName()));
        }
        this.pinyin = StringUtil3.nonNullString(this.pinyin);
        return this.pinyin;
    }

    /**
     * Returns an empty string unless the user is known and either the current corp is not in
     * personal mode or the user's personal work type is 0. The corp name comes from the user,
     * falling back to EnterpriseMgrProvider by corp id, and a non-empty name gets the
     * corp_name_prefix string in front.
     */
    public String getCorpDisplayName() {
        String corpName = "";
        User currentUser = getUser();
        if (currentUser != null && (!EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() || getUser().getPersonalWorkType() == 0)) {
            corpName = getUser().getCorpName();
            if (TextUtils.isEmpty(corpName)) {
                corpName = EnterpriseMgrProvider.getInstance().getCorpName(getUser().getCorpId());
            }
            if (!TextUtils.isEmpty(corpName)) {
                corpName = TextUtils.concat(new CharSequence[]{WwUtil.getString(StringRes4.corp_name_prefix), corpName}).toString();
            }
        }
        return corpName;
    }

    public int getUserType() {
        return getUser() != null ? getUser().isWeixinXidUser() ? UserTypeRes.weixin_user : UserTypeRes.default_user : UserTypeRes.default_user;
    }

    @Override
    public String getHeadUrl() {
        return StringUtil3.nonNullString(getUser() != null ? getUser().getHeadUrl() : "");
    }

    /**
     * First choice is the customer remark from the current tag info, joined with the user's corp
     * remark when both exist, so remark Anna and corp remark Sales give Anna-Sales. Next comes the
     * user's own display name, called with a flag that is true when the user is in the same corp
     * or this customer's follower is the current account. Last is the base class name. The result
     * is never null.
     */
    @Override
    public CharSequence getDisplayName() {
        WwCustomer.CustomerRelationInfo info = this.relationInfo;
        WwCustomer.CustomerTagInfo curTagInfo;
        CharSequence displayName;
        if (info != null && (curTagInfo = info.curTagInfo) != null) {
            displayName = StringUtil3.toCharSequence(curTagInfo.customerRemark);
            if (!TextUtils.isEmpty(displayName) && getUser() != null) {
                String corpRemark = getUser().getCorpRemark();
                if (!TextUtils.isEmpty(corpRemark)) {
                    displayName = TextUtils.concat(displayName, "-", corpRemark);
                }
            }
        } else {
            displayName = "";
        }
        if (TextUtils.isEmpty(displayName) && getUser() != null) {
            displayName = getUser().getDisplayName("", false, 0,
                    ConversationManager2.getInstance().isSameCorp(getUser())
                            || getFollowerVid() == MK.service(IAccount.class).getCurrentVid(), true);
        }
        return StringUtil3.nonNullSequence(TextUtils.isEmpty(displayName) ? super.getDisplayName() : displayName);
    }

    /**
     * Hashes the key, which hashes only the customer id, so customers equal by key land in the
     * same bucket.
     */
    @Override
    public int hashCode() {
        return getKey().hashCode();
    }

    /**
     * Only another customer compares by key; any other object falls back to the base class
     * equality.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CustomerManageDefine_Customer)) {
            return super.equals(o);
        }
        WwUtil.checkNotNull(o);
        return getKey().equals(((CustomerManageDefine_Customer) o).getKey());
    }

    /**
     * The relation info's follower vid wins; without relation info the key's follower id is used.
     */
    @Override
    public long getFollowerVid() {
        return this.relationInfo == null ? getKey().getFollowerId() : this.relationInfo.followVid;
    }

    /**
     * Created lazily as (0, 0), so getKey never returns null and hashCode, equals and toString
     * always have a key.
     */
    @Override
    public CustomerManageDefine_Key getKey() {
        if (this.key == null) {
            this.key = new CustomerManageDefine_Key(0, 0);
        }
        return this.key;
    }

    /**
     * Looked up by getId through ConversationManager2 until found and then cached; a null result
     * is retried on the next call.
     */
    @Override
    public User getUser() {
        WeworkMember mem;
        if (this.user == null && (mem = ConversationManager2.getInstance().getUser(getId())) != null) {
            this.user = mem.getUser();
        }
        return this.user;
    }

    /**
     * A null info clears the field but leaves the key, id and times as they were. Otherwise the
     * key's mId becomes the customer id and follower vid written one after the other, so customer
     * 12 with follower 345 gives 12345.
     */
    @Override
    public void setRelationInfo(WwCustomer.CustomerRelationInfo info) {
        this.relationInfo = info;
        if (this.relationInfo != null) {
            getKey().mId = String.valueOf(this.relationInfo.customerId) + this.relationInfo.followVid;
            setId(getKey().mCustomerId = this.relationInfo.customerId);
            getKey().mFollowerId = this.relationInfo.followVid;
            this.shiftTime = this.relationInfo.shiftTime;
            this.createTime = this.relationInfo.createTime;
        }
    }

    /** The relation info, which holds the customer's current tags (curTagInfo), as the corp list reads it. */
    public WwCustomer.CustomerRelationInfo getTagInfo() {
        return getRelationInfo();
    }

    /** The vid of the member who follows the customer, as the corp list reads it. */
    public long getUserId() {
        return getFollowerVid();
    }

    /** The relation info under the name the customer list cells read (customer.customInfo). */
    public WwCustomer.CustomerRelationInfo getCustomInfo() {
        return getRelationInfo();
    }

    /**
     * Parses the cached raw bytes into the relation info once, then returns it.
     */
    @Override
    public WwCustomer.CustomerRelationInfo getRelationInfo() {
        if (this.rawInfoCache == null || this.rawInfoCache.second != null) {
            return this.relationInfo;
        }
        // A parse failure is logged and the previous relation info stays. The marker is set either
        // way, so each set of bytes is tried only once. The field is assigned directly, so the key
        // and times are not updated the way setRelationInfo would update them.
        try {
            this.relationInfo = WwCustomer.CustomerRelationInfo.parseFrom(this.rawInfoCache.first);
        } catch (Exception e) {
            Logger3.error("CustomerManageDefine_Customer", "getCustomInfo", e);
        }
        this.rawInfoCache.second = true;
        return this.relationInfo;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /** The corp of the customer's user; 0 while the user is unknown. */
    public long getCorpId() {
        User customerUser = getUser();
        return customerUser == null ? 0 : customerUser.getCorpId();
    }

    public boolean isChecked() {
        Boolean flag = checkedStates.get(getId());
        return flag != null && flag.booleanValue();
    }

    /**
     * Tests flag value 1 of relationFlag; without relation info the result is false.
     */
    public boolean isRelationFlagSet() {
        if (this.relationInfo != null) {
            return WwUtil.hasFlag(this.relationInfo.relationFlag, 1);
        }
        return false;
    }

    /**
     * A customer taken over from a member who left (relation flag 16) waits for the new follower
     * to confirm the relation.
     */
    public boolean needConfirm() {
        if (this.relationInfo != null) {
            return WwUtil.hasFlag(this.relationInfo.relationFlag, 16);
        }
        return false;
    }

    @Override
    public String toString() {
        return StringUtil3.toDebugString(getKey().toString(), "title", getDisplayName());
    }
}
