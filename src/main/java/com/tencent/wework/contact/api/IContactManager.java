/*
 * Declares the contact service that callers reach through IApi. It covers keyword contact search
 * with results sent to a callback, building a User from QR-code info, synchronous chat permission
 * checks, yes/no tests on users or ids, A-Z sorting of contact item lists, and turning Users into
 * IContactItem. The asynchronous calls report through the callback passed in, while checks and
 * tests return their answer directly. @ImplApi names the implementing class only as a string, so
 * renaming that class means editing the string here.
 */
package com.tencent.wework.contact.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.wecomponent.IApi;
import com.tencent.wecomponent.annotation.ImplApi;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.Contact;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback2;
import com.tencent.weworklocal.foundation.callback.IGetUserCallback;
import com.tencent.weworklocal.foundation.callback.IMarkClientCallback;
import com.tencent.weworklocal.foundation.model.User;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import unnamed.ContactStrings;

@ImplApi(name = "com.tencent.wework.contact.plugin.ContactManagerApiImpl")
public interface IContactManager extends IApi {
    /**
     * Interface fields are implicitly static and final, so this is built once, when the interface
     * initializes. TextUtils.concat joins the two strings that WwUtil.getString gives for
     * ContactStrings.prefix and suffix into one CharSequence and keeps any spans they carry.
     */
    public static final CharSequence separator = TextUtils.concat(WwUtil.getString(ContactStrings.prefix), WwUtil.getString(ContactStrings.suffix));

    void SearchContact(String keyword, boolean remote, int scene, IGetUserByIdCallback2 callback);

    void buildUser(Contact.WeixinInfoByQrcode weixinInfoByQrcode, IGetUserCallback callback);

    ChatPermissionCheckResult checkChatPermissionSync(User user);

    ChatPermissionCheckResult checkChatPermissionSync(User user, boolean checkExternal, boolean checkWechat, boolean checkRealtime);

    boolean checkExternalContactCount(Context context);

    boolean checkNetSearchPhoneAndEmailEnable(String keyword);

    int fetchAttrInfoLanguageTypeFromLocale();

    CharSequence getTextImage(String text, int size);

    String get_WECHAT_CONTACT_SUFFIX();

    boolean isCircleCorpFriend(User user);

    boolean isCorpId(long id);

    boolean isCustomer(User user);

    boolean isWechatContact(User user);

    boolean isWechatFriend(long userId);

    boolean isWechatFriend(User user);

    boolean isWechatStranger(long userId);

    boolean isWechatStranger(User user);

    void markClient(long userId, IMarkClientCallback callback);

    /**
     * Four overloads share this name. The longer ones add topIds, an extra object, owner and
     * creator ids, or a map of sort keys by id. None of them returns a value.
     */
    void sortByAZComparator(List<? extends IContactItem> items);

    void sortByAZComparator(List<? extends IContactItem> items, long[] topIds, Object extra, Map<Long, String> sortKeys);

    void sortByAZComparator(List<? extends IContactItem> items, long[] topIds, Object extra);

    void sortByAZComparator(List<? extends IContactItem> items, long ownerId, long creatorId, long[] topIds, Object extra);

    List<IContactItem> toContactItems(Collection<User> users);

    void updateMemberCache(IContactItem[] items, StringBuilder builder, List<String> names);

    public enum ChatPermissionCheckResult {
        DirectChat,
        RequestChatApply,
        Deny,
        NeedRealtimeCheck
    }
}
