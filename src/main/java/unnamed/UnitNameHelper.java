/*
 * Builds display names that carry a contact's main-unit name when the app config's
 * isGovUnitEnabled switch is on; with it off, the unit suffix comes back empty. A suffix is made
 * only from a GovUnitInfo whose partyName is non-empty and whose partyid differs from the login
 * user's own main unit (isCurrentUnit). Widths count a CJK ideograph (U+4E00 to U+9FA5) as 1 and
 * any other character as 0.5. A combined width of 12 or more shortens the person's name when that
 * name alone reaches 8. Missing unit info is fetched by refreshing the user and reported through
 * MessageActionCallback. The static unitFlags and loadedUnitIds hold per-id state shared by every
 * caller.
 */
package unnamed;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.LongSparseArray;

import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.model.ContactItem;
import com.tencent.wework.foundation.model.pb.Common;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.msg.api.IMsgItem;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;

import java.util.HashSet;
import java.util.Set;

public class UnitNameHelper {
    // 以 id 为键，值为 1 表示已标记
    public static LongSparseArray<Integer> unitFlags = new LongSparseArray<>();
    // 单位信息已加载的用户 id
    public static final Set<Long> loadedUnitIds = new HashSet<>();

    /**
     * Returns "" for null or empty input, and the input unchanged when there is no suffix. If the
     * joined width reaches 12, buildTruncatedName rebuilds the result from plain strings, so spans
     * in charSequence are lost on that path. Example: eight CJK characters plus a four-character
     * suffix measure 12, and the name alone measures 8, so the name is cut before the suffix is
     * joined.
     */
    public static CharSequence appendMainUnitName(CharSequence charSequence, ContactBase contactBase){
        if(TextUtils.isEmpty(charSequence)){
            return "";
        }
        CharSequence mainUnitSuffixName = getSuffixMainUnitName(contactBase);
        if(!TextUtils.isEmpty(mainUnitSuffixName)){
            CharSequence contactName = TextUtils.concat(charSequence, mainUnitSuffixName);
            return isLongName(contactName.toString())
                    ? buildTruncatedName(charSequence.toString(), mainUnitSuffixName.toString())
                    : contactName;
        }
        return charSequence;
    }

    /**
     * The second argument comes first: prependText(unit, name) yields name followed by unit.
     */
    public static String prependText(String str, String str2){
        return TextUtils.concat(str2, str).toString();
    }

    /**
     * 按汉字宽度截取名称前缀（汉字计 1，其他字符计 0.5，宽度上限 8）
     */
    public static String truncateChineseWidth(String name) {
        // end walks forward while the width stays at most 8, and len holds the last index that
        // fit; end is then decremented once more before the cut. Example: with nine CJK characters
        // the width passes 8 at index 8, end drops to 7 and seven characters are kept. With eight,
        // the loop runs off the end, end becomes len (7) and then 6, and six are kept.
        // buildTruncatedName calls this only for names of width 8 or more, so name is non-empty on
        // that path.
        float width = 0;
        int end = 0;
        int len = 0;
        while (true) {
            if (end >= name.length()) {
                end = len;
                break;
            }
            char character = name.charAt(end);
            String string = String.valueOf(character);
            if (string.matches("[\u4e00-\u9fa5]")) {
                width += 1;
            } else {
                width += 0.5;
            }
            if (width > 8) {
                break;
            }
            len = end;
            end++;
        }
        end--;
        return name.substring(0, end);
    }

    /**
     * partyName bytes are converted with StringUtil3.bytesToString here, whereas the suffix
     * methods use new String; a missing login user or unit info also falls back to defaultName.
     */
    public static String getPartyNameOrDefault(String defaultName) {
        String mySelfPartyName = null;
        if (WwUtil.appConfig.isGovUnitEnabled()) {
            UserInfo userInfo = AccountProvider.getAccount().getLoginUserInfo(null, true);
            if( userInfo != null){
                Common.GovUnitInfo info = userInfo.user.getMainUnitInfo();
                if (info != null) {
                    byte[] partyName = info.partyName;
                    if(partyName != null && partyName.length > 0){
                        mySelfPartyName = StringUtil3.bytesToString(partyName);
                    }
                }
            }
        }
        return !TextUtils.isEmpty(mySelfPartyName) ? mySelfPartyName : defaultName;
    }

    // 汉字计 1，其他字符计 0.5，返回取整后的总宽度
    public static int measureWidth(String str) {
        // The cast to int drops a trailing half: three ASCII letters measure 1, and "ab" plus one
        // CJK character measures 2; an empty string measures 0.
        float width = 0;
        for (int i = 0; i < str.length(); ++i) {
            char character = str.charAt(i);
            String string = String.valueOf(character);
            if (string.matches("[\u4e00-\u9fa5]")) {
                width += 1;
            } else {
                width += 0.5;
            }
        }
        return (int) width;
    }


    public static CharSequence getSuffixMainUnitName(ContactBase contactItem){
        return getMainUnitNameSuffix(contactItem, true);
    }

    /**
     * contactItem must be non-null. partyName is decoded with new String, that is, the platform
     * default charset, which is UTF-8 on Android. needPrefix puts the unit_name_prefix resource in
     * front.
     */
    public static CharSequence getMainUnitNameSuffix(ContactBase contactItem, boolean needPrefix){
        CharSequence result = "";
        if (!WwUtil.appConfig.isGovUnitEnabled()) return result;
        Common.GovUnitInfo info = contactItem.getMainUnitInfo();
        if(info == null){
            return result;
        }
        if(info.partyName == null){
            return result;
        }
        if(info.partyName.length == 0){
            return result;
        }
        if(isCurrentUnit(info.partyid)){
            return result;
        }
        result = needPrefix
                ? TextUtils.concat(WwUtil.getString(StringRes13.unit_name_prefix), new String(info.partyName))
                : new String(info.partyName);
        Logger7.d("UnitFactory", "getSuffixMainUnitName result1: ", result);
        return result;
    }

    /**
     * Same as getUnitSuffixWithColor with color 0, meaning no colour span.
     */
    public static CharSequence getUnitSuffix(Common.GovUnitInfo info){
        return getUnitSuffixWithColor(info, 0);
    }

    /**
     * Uses the same empty-result conditions as getMainUnitNameSuffix, but takes the GovUnitInfo
     * directly and always adds the prefix. A color above 0 goes to WwUtil.getColor, and its
     * ForegroundColorSpan covers the whole text; 0 or a negative value returns plain text.
     */
    public static CharSequence getUnitSuffixWithColor(Common.GovUnitInfo info, int color) {
        CharSequence result = "";
        if (!WwUtil.appConfig.isGovUnitEnabled() || info == null || info.partyName == null || info.partyName.length == 0 || isCurrentUnit(info.partyid)) {
            return result;
        }
        result = TextUtils.concat(WwUtil.getString(StringRes13.unit_name_prefix), new String(info.partyName));
        if (color > 0) {
            SpannableString span = new SpannableString(result);
            span.setSpan(new ForegroundColorSpan(WwUtil.getColor(color)), 0, result.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        } else {
            return result;
        }
    }

    /**
     * 获取主单位名称，本地没有单位信息时刷新用户后再回调
     */
    public static void loadMainUnitName(ContactBase contactItem, boolean needPrefix, final MessageActionCallback callback) {
        // A usable local name is reported at once. The refresh runs only when there is no local
        // name, a User resolves and the contact has no unit info at all. When info exists but
        // names the current unit or is empty, the callback gets "" synchronously.
        if (!WwUtil.appConfig.isGovUnitEnabled()) {
            callback.onResult("");
            return;
        }
        CharSequence result = "";
        Common.GovUnitInfo info = contactItem.getMainUnitInfo();
        if (info != null && info.partyName != null && info.partyName.length > 0 && !isCurrentUnit(info.partyid)) {
            result = new String(info.partyName);
        }
        final User user = resolveUser(contactItem);
        if (TextUtils.isEmpty(result)) {
            if (user != null && info == null) {
                // The refresh callback reports "" for a non-zero error code, no first user, or a
                // unit that is missing or belongs to the login user.
                UserSceneType userSceneType = new UserSceneType(4, 0L);
                UserManagerProvider.getUserManager().refreshUserByIdWithScene(user, userSceneType, (errorCode, users) -> {
                    if (errorCode != 0 || users == null || users.length <= 0 || users[0] == null) {
                        callback.onResult("");
                    } else if (users[0].getMainUnitInfo() == null || isCurrentUnit(users[0].getMainUnitInfo().partyid)) {
                        callback.onResult("");
                    } else {
                        // The refreshed user is written back into contactItem before its unit name
                        // is reported.
                        setResolvedUser(contactItem, users[0]);
                        CharSequence unitName = users[0].getMainUnitName();
                        callback.onResult((String) (needPrefix && !TextUtils.isEmpty(unitName) ? TextUtils.concat(WwUtil.getString(StringRes13.unit_name_prefix), unitName) : unitName));
                    }
                });
                return;
            }
        }
        callback.onResult((String) (needPrefix && !TextUtils.isEmpty(result) ? TextUtils.concat(WwUtil.getString(StringRes13.unit_name_prefix), result) : result));
    }

    /**
     * Plain concatenation unless str alone measures 8 or more; then the truncated str is joined to
     * text with the name_truncation_join string. A null part skips measuring and returns the Java
     * concatenation as is.
     */
    public static String buildTruncatedName(String str, String text) {
        String result = str + text;
        if (str == null || text == null) {
            return result;
        }
        int textWidth = measureWidth(str);
        if (textWidth >= 8) {
            result = truncateChineseWidth(str) + WwUtil.getString(StringRes13.name_truncation_join) + text;
        }
        return result;
    }

    /**
     * WeworkMember, ContactItem and IMsgItem give their User directly. ConversationItem2 goes
     * through the cached WeworkMember of its conversation's first member. Any other type, or a
     * miss at any step, gives null.
     */
    public static User resolveUser(Object contactItem){
        User user = null;
        if(contactItem instanceof WeworkMember){
            user = ((WeworkMember) contactItem).getUser();
        }else if(contactItem instanceof ContactItem){
            user = ((ContactItem) contactItem).getUser();
        }else if(contactItem instanceof ConversationItem2){
            Conversation conversation = ((ConversationItem2) contactItem).getConversation();
            if(conversation != null){
                WwConversation.ConvMember[] members = conversation.getMembers();
                if(members != null && members.length > 0){
                    WeworkMember weworkMember = ConversationManager2.getInstance().getUserAbstractFromCache(members[0].userRemoteId);
                    if (weworkMember != null) {
                        user = weworkMember.getUser();
                    }
                }
            }
        }else if (contactItem instanceof IMsgItem) {
            IMsgItem item = (IMsgItem) contactItem;
            user = item.getUser();
        }
        return user;
    }

    /**
     * Only a stored 1 counts; an absent id is not flagged, and unmarkFlagged removes the entry
     * rather than storing another value.
     */
    public static boolean isFlagged(long id) {
        Integer value = unitFlags.get(id);
        return value != null && value == 1;
    }

    /**
     * Example: six CJK characters plus twelve ASCII letters measure 6 + 6 = 12 and count as long.
     */
    public static boolean isLongName(String str) {
        return isWidthAtLeast(str, 12);
    }

    public static boolean isWidthAtLeast(String str, int limit) {
        int len = measureWidth(str);
        return len >= limit;
    }

    /**
     * Uses the login user's main unit id, or the partyid in the user's own main-unit info when
     * that id is 0. With no login info the result is false. When neither source has an id,
     * mainUnitId is 0 and a partyId of 0 counts as current.
     */
    public static boolean isCurrentUnit(long partyId) {
        UserInfo userInfo = AccountProvider.getAccount().getLoginUserInfo(null, true);
        if (userInfo == null) {
            return false;
        }
        long mainUnitId = userInfo.getMainUnitId() != 0
                ? userInfo.getMainUnitId()
                : (userInfo.user != null && userInfo.user.getMainUnitInfo() != null
                ? userInfo.user.getMainUnitInfo().partyid
                : 0);
        return mainUnitId == partyId;
    }

    /**
     * False when no User resolves; otherwise true if DepartmentService reports the unit info
     * loaded or addLoadedUnit recorded the remote id.
     */
    public static boolean isUnitLoaded(ContactBase contactBase) {
        User user = resolveUser(contactBase);
        return user != null
                && (DepartmentService.getDepartmentService().isUserUnitInfoLoaded(user.getRemoteId())
                || loadedUnitIds.contains(user.getRemoteId()));
    }

    public static void markFlagged(long id) {
        unitFlags.put(id, 1);
    }

    /**
     * sequence is returned unchanged when no prefix is wanted, the contact is null, or fromSaas()
     * is true. A local suffix is appended at once through prependText. When there is none and the
     * contact has no unit info, loadMainUnitName fetches it, and an empty fetched result produces
     * no callback.
     */
    public static void appendUnitNameAsync(final boolean innerNeedPrefix, final ContactBase innerContactBase, final CharSequence sequence, final MessageActionCallback innerCallback) {
        if (!innerNeedPrefix || innerContactBase == null || innerContactBase.fromSaas()) {
            innerCallback.onResult(sequence.toString());
        } else {
            String unitName = getSuffixMainUnitName(innerContactBase).toString();
            if (TextUtils.isEmpty(unitName)) {
                if (innerContactBase.getMainUnitInfo() == null) {
                    loadMainUnitName(innerContactBase, true, msg -> {
                        Logger7.d("UnitFactory", "getSuffixMainUnitName result2: ", msg);
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        innerCallback.onResult(prependText(msg, sequence.toString()));
                    });
                }
            } else {
                innerCallback.onResult(prependText(unitName, sequence.toString()));
            }
        }
    }


    public static void unmarkFlagged(long id) {
        unitFlags.remove(id);
    }

    public static void addLoadedUnit(long id) {
        loadedUnitIds.add(id);
    }

    /**
     * Write-side counterpart of resolveUser for ContactBase values: WeworkMember and ContactItem
     * get the user directly, and ConversationItem2 updates the cached WeworkMember of its first
     * member; other types are left unchanged.
     */
    public static void setResolvedUser(ContactBase contactBase, User resolvedUser) {
        if(contactBase instanceof WeworkMember){
            ((WeworkMember) contactBase).setUser(resolvedUser);
        }else if(contactBase instanceof ContactItem){
            ((ContactItem) contactBase).setUser(resolvedUser);
        }else if(contactBase instanceof ConversationItem2){
            Conversation conversation = ((ConversationItem2) contactBase).getConversation();
            if(conversation != null){
                WwConversation.ConvMember[] members = conversation.getMembers();
                if(members != null && members.length > 0){
                    WeworkMember weworkMember = ConversationManager2.getInstance().getUserAbstractFromCache(members[0].userRemoteId);
                    weworkMember.setUser(resolvedUser);
                }
            }
        }
    }

    /**
     * The user's name, then the unit's; when the whole is too long (isLongName) the user's name is
     * shortened before the unit is joined.
     */
    public static String getConcatEllipseNameIfNeed(String unitName, String userName) {
        // The parameters take the unit first, but the output puts userName first. Example: a
        // seven-CJK name and a five-CJK unit measure 12, yet the name alone (7) is under 8, so the
        // plain join is returned.
        String joined = userName + unitName;
        return isLongName(joined) ? buildTruncatedName(userName, unitName) : joined;
    }
}
