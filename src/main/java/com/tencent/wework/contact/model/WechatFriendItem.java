/*
 * List item for a WeChat contact. When the type is 1 the data is a User, and the name, mobile,
 * head URL, level, recommend source and id come from that user's WeChat fields; every other type
 * yields empty strings, zero or null. getDisplayName builds the shown name, and getTertiaryText,
 * getFormattedSummary, highlightSearchKeyword and buildSummary all reuse it. Item identity rests
 * on the hash of the user's contact key, which equals compares along with rank and, when present,
 * email.
 */
package com.tencent.wework.contact.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IWechatFriendItem;
import com.tencent.weworklocal.foundation.model.User;

import java.util.List;
import java.util.Map;

import unnamed.ContactNavigator;
import unnamed.ColorRes16;
import unnamed.EnterpriseMgrProvider;
import unnamed.MobileContact;
import unnamed.StringRes13;
import unnamed.StringUtils3;
import unnamed.StyleRes;

public class WechatFriendItem extends ContactItem implements IWechatFriendItem {
    private static final String TAG = "WechatFriendItem";

    public WechatFriendItem(int type, Object data, boolean isSearchResult) {
        super(type, data, isSearchResult);
        this.mType = type;
        this.mIsSearchResult = isSearchResult;
        if (type == 1) {
            this.mUser = (User) data;
        }
    }

    @Override
    public CharSequence getDisplayName() {
        // The name is chosen in this order: the real WeChat remark if it is not blank; otherwise
        // the recommend nickname when the sort weight is 14; otherwise the WeChat name. A
        // non-blank corp remark is appended after the StringRes13.o0 separator, so remark "A" with
        // corp remark "B" gives "A", then the separator, then "B".
        if (this.mType == 1) {
            String extraWechatRealRemark = this.mUser.getExtraWechatRealRemark();
            String corpRemark = this.mUser.getCorpRemark();
            if (!StringUtils3.isBlankString(extraWechatRealRemark)) {
                if (StringUtils3.isBlankString(corpRemark)) {
                    return extraWechatRealRemark;
                }
                return StringUtils3.toStringSafe(TextUtils.concat(extraWechatRealRemark, WwUtil.getString(StringRes13.o0), corpRemark));
            } else if (getSortWeight() == 14) {
                String searchKey = getSearchKey();
                if (StringUtils3.isBlankString(corpRemark)) {
                    return searchKey;
                }
                return StringUtils3.toStringSafe(TextUtils.concat(searchKey, WwUtil.getString(StringRes13.o0), corpRemark));
            } else {
                String extraWechatName = this.mUser.getExtraWechatName();
                if (StringUtils3.isBlankString(corpRemark)) {
                    return extraWechatName;
                }
                return StringUtils3.toStringSafe(TextUtils.concat(extraWechatName, WwUtil.getString(StringRes13.o0), corpRemark));
            }
        }
        return "";
    }

    @Override
    public String getSearchKey() {
        if (this.mType == 1) {
            return this.mUser.getExtraRecommendNickName();
        }
        return "";
    }

    @Override
    public int getStatus() {
        // Returns the fixed resource constant ColorRes16.S for every item.
        return ColorRes16.S;
    }

    @Override
    public CharSequence buildHighlightedText(Object obj, int start, int end, boolean flag) {
        return super.buildHighlightedText(obj, start, end, flag);
    }

    @Override
    public Spannable highlightSearchKeyword(Object obj, boolean flag) {
        CharSequence displayName = getDisplayName();
        // The arguments are ignored, so the result carries no highlight spans. A blank display
        // name gives an empty spannable.
        return !StringUtils3.isBlankSequence(displayName) ? new SpannableString(displayName) : new SpannableString("");
    }

    @Override
    public CharSequence getTertiaryText(boolean first, boolean second) {
        return getDisplayName();
    }

    @Override
    public CharSequence getTitleText() {
        if (this.mType == 1 && this.mUser != null && this.mUser.getInfo() != null) {
            // Only sort weights 13, 15 and 16 get the suffix from ContactNavigator. Other weights,
            // and items without user info, get an empty title.
            if (getSortWeight() != 13 && getSortWeight() != 15 && getSortWeight() != 16) {
                return "";
            }
            return ContactNavigator.getInstance().adaptWechatSuffix();
        }
        return "";
    }

    @Override
    public CharSequence getWechatDisplayName() {
        if (this.mType == 1) {
            return this.mUser.getExtraWechatName();
        }
        return "";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && (obj instanceof WechatFriendItem)) {
            if (this == obj) {
                return true;
            }
            WechatFriendItem wechatFriendItem = (WechatFriendItem) obj;
            boolean sameItem = wechatFriendItem.getRank() == getRank() && wechatFriendItem.getItemId() == getItemId();
            // With an email, equality also needs the same email, ignoring case. Without one, same
            // rank and id or the same conversation (isSameConversationItem) is enough.
            if (sameItem && getEmail() != null) {
                return sameItem && getEmail().equalsIgnoreCase(wechatFriendItem.getEmail());
            }
            return ContactItem.isSameConversationItem(this, wechatFriendItem) || sameItem;
        }
        return false;
    }

    @Override
    public CharSequence getFormattedSummary(boolean first, boolean second) {
        return getDisplayName();
    }

    @Override
    public long getItemId() {
        if (this.mType == 1) {
            // Type-1 ids are the hash of the extra contact key, so two items for the same key
            // share an id, which equals relies on.
            return this.mUser.getExtraContactKey().hashCode();
        }
        return this.itemId;
    }

    @Override
    public int getRecommendSource() {
        if (this.mType == 1) {
            return this.mUser.getRecommendSource();
        }
        return 0;
    }

    @Override
    public String getStringId() {
        if (this.mType == 1) {
            // The head URL serves both as the string id and as the single avatar entry in getTags.
            return this.mUser.getExtraWechatHeadUrl();
        }
        return "";
    }

    @Override
    public String getMobileNumber() {
        if (this.mType == 1) {
            return this.mUser.getExtraWechatMobile();
        }
        return "";
    }

    // Falls back to the local mobile contact's name when there is no recommend nickname.
    @Override
    public String formatPreview(Object obj) {
        String searchKey = getSearchKey();
        // obj must be a Map from mobile number to MobileContact; any other type makes the cast
        // throw. The lookup runs only when there is no nickname and the item has a non-blank
        // mobile.
        if (TextUtils.isEmpty(searchKey) && obj != null && !StringUtils3.isBlankString(getMobile())) {
            MobileContact mobileContact = (MobileContact) ((Map) obj).get(getMobile());
            if (mobileContact != null) {
                searchKey = mobileContact.name;
            }
        }
        return searchKey;
    }

    @Override
    public List<String> getTags() {
        // avatarUrls is reused and cleared on every call, so a list returned earlier changes too.
        this.avatarUrls.clear();
        if (this.mType == 1) {
            String stringId = getStringId();
            // A null head URL leaves the list empty rather than holding null. Items of any other
            // type get null instead of a list.
            if (stringId != null) {
                this.avatarUrls.add(stringId);
            }
            return this.avatarUrls;
        }
        return null;
    }

    @Override
    public CharSequence buildSummary(Object obj, boolean showCorpName, boolean second, boolean third) {
        // With showCorpName, the masked short corp name of mUser is appended as " @ name" in the
        // StyleRes.d text appearance, so name "A" with corp "C" gives "A @ C". An empty corp name
        // leaves the display name unchanged.
        CharSequence displayName = getDisplayName();
        if (showCorpName) {
            String sb = "";
            if (TextUtils.isEmpty("")) {
                sb = StringUtils3.toStringSafe(EnterpriseMgrProvider.getInstance().getMaskedCorpShortName(this.mUser));
            }
            if (!TextUtils.isEmpty(sb)) {
                displayName = TextUtils.concat(displayName, " ", StringUtils3.withTextAppearance("@ " + sb, StyleRes.d));
            }
        }
        return displayName;
    }

    @Override
    public int getLevel() {
        if (this.mType == 1) {
            return this.mUser.getExtraWechatAttribute();
        }
        return 0;
    }
}
