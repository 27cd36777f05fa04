/*
 * Turns a shared personal contact card into list text, an H5 label, a quote summary and a corp
 * name. The shown name starts as the name bytes stored in the card. It is replaced by live contact
 * data when the card's vid resolves to a member with a user object, with separate rules for
 * external users, ordinary users and circle or group corp friends. Corp names arrive through an
 * ICommonStringCallback, possibly more than once: first a cached or local value, then a refreshed
 * one. Each result is written to IdNameCache under the user's remote id. getPersonName and
 * getCorpName dereference the card entity, so it must be parsed and non-null.
 */
package com.tencent.wework.msg.model;

import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.msg.views.MessageListPersonalCardBaseItemView;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserByIdCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;

import unnamed.H5Context;
import unnamed.ConversationManager2;
import unnamed.ContentResult;
import unnamed.IdNameCache;
import unnamed.Logger7;
import unnamed.ResourceIds11;
import unnamed.StringUtils3;
import unnamed.UserItem;
import unnamed.UserManagerProvider;
import unnamed.WeworkMember;

public class PersonalCardMessageItem extends MessageItem<WwRichmessage.PersonalCard> {
    @Override
    public int getViewType(boolean isTypingMode)
    {
        // Outgoing and incoming cards return different view type values, so the list binds each
        // direction to its own layout.
        return isOutgoing() ? 46 : 45;
    }

    @Override
    public ContentResult doRefreshContent()
    {
        ContentResult result = new ContentResult();
        final String strName = getPersonName();
        // The name is resolved again on every refresh, so contact data that loaded after the first
        // render shows up on the next refresh.
        result.setContent(WwUtil.formatString(ResourceIds11.personalCardContentFormat, strName));
        return result;
    }

    @Override
    public MessageNano parseMessage(byte[] buf)
    {
        WwRichmessage.PersonalCard entity = null;
        // A parse failure is logged and returns null instead of throwing, so callers must handle a
        // missing entity.
        try {
            entity = WwRichmessage.PersonalCard.parseFrom(buf);
        } catch (Exception e) {
            Logger7.v("PersonalCardMessageItem", "parseMessage", e);
        }
        return entity;
    }

    @Override
    public String getH5RepresentString(H5Context h5Options, int transType)
    {
        // The H5 export uses one fixed label and ignores the card's contents.
        return WwUtil.getString(ResourceIds11.personalCardH5Text);
    }

    private String getPersonName()
    {
        // This card-provided name is kept when the vid does not resolve to a member with a user
        // object.
        String personName = StringUtils3.bytesToString(getMessageEntity().name);
        // Lookup with no callback: only a member returned right away is used, and nothing is
        // updated later from here.
        WeworkMember stranger = ConversationManager2.getInstance().getUser(getMessageEntity().vid, new UserSceneType(15, 0L), null, true);
        if (stranger != null && stranger.getUser() != null) {
            // External users who are neither circle nor group corp friends get their extra info
            // refreshed, and the card view's resolver picks the name from that user plus the card
            // entity.
            if (stranger.isExternal() && !stranger.getUser().isCircleCorpFriend() && !stranger.getUser().isGroupCorpFriend()) {
                User refreshUser = ContactService.getService().RefreshExtraUserInfo(stranger.getUser());
                personName = MessageListPersonalCardBaseItemView.resolveCardName(refreshUser, getMessageEntity());
            } else if (!stranger.getUser().isCircleCorpFriend() && !stranger.getUser().isGroupCorpFriend()) {
                String userName;
                String userEngName;
                // In English-name mode the English name is preferred and the regular name is the
                // fallback; otherwise the order is reversed. For example, an empty name with
                // English name "Alex" yields "Alex".
                if (BaseUser.isEngNameMode()) {
                    userName = stranger.getUser().getEnglishName();
                    userEngName = stranger.getUser().getName();
                } else {
                    userName = stranger.getUser().getName();
                    userEngName = stranger.getUser().getEnglishName();
                }
                if (TextUtils.isEmpty(userName)) {
                    personName = StringUtils3.toStringSafe(userEngName);
                } else {
                    personName = userName;
                }
            } else {
                String userName;
                String userEngName;
                // Circle and group corp friends follow the same fallback rule, but the preference
                // comes from the user's own circle-corp English-name mode rather than the global
                // mode.
                if (stranger.getUser().isCircleCorpUserEngNameMode()) {
                    userName = stranger.getUser().getEnglishName();
                    userEngName = stranger.getUser().getName();
                } else {
                    userName = stranger.getUser().getName();
                    userEngName = stranger.getUser().getEnglishName();
                }
                if (TextUtils.isEmpty(userName)) {
                    personName = StringUtils3.toStringSafe(userEngName);
                } else {
                    personName = userName;
                }
            }
        }
        return personName;
    }

    /**
     * Completes the asynchronous lookup started by getCorpName(callback). It continues to the user
     * overload only when the error code is 0 and the first returned user has the same remote id as
     * the card's vid; every other result is logged and dropped.
     */
    private void onCorpUserLookupResult(long vid, final ICommonStringCallback callback, int errcode, User[] userArray) {
        Logger7.log("PersonalCardMessageItem", "getCorpName getUser errorCode", errcode);
        if (errcode == 0) {
            User user = WwUtil.firstOrNull(userArray);
            if (user != null && vid == user.getRemoteId()) {
                getCorpName(user, callback);
            }
        }
    }

    public void getCorpName(final ICommonStringCallback callback) {
        // With no callback there is nobody to deliver to, so no lookup is started.
        if (callback == null) {
            return;
        }
        final long vid = getMessageEntity().vid;
        // The lookup has a callback and also returns any member that is already known. The caller
        // can therefore be called both right away and later, once for each path.
        WeworkMember weworkMember = ConversationManager2.getInstance().getUser(vid, new UserSceneType(15, 0L), new IGetUserByIdCallback() {
            @Override
            public void onResult(int errcode, User[] users) {
                PersonalCardMessageItem.this.onCorpUserLookupResult(vid, callback, errcode, users);
            }
        }, false);
        if (weworkMember != null && weworkMember.getUser() != null) {
            getCorpName(weworkMember.getUser(), callback);
        }
    }

    public void getCorpName(User user, final ICommonStringCallback callback) {
        if (user != null && callback != null) {
            // When the feature is enabled, unit users take their corp name from the party name of
            // their main unit.
            if (WwUtil.features.isUnitInfoEnabled() && UserItem.isUnitUser(user)) {
                // If there is no party name yet, a cached name is delivered at once when
                // non-empty, then a refresh is requested. The cached value is passed as stored,
                // while the refreshed value is wrapped in corpNameFormat.
                if (user.getMainUnitInfo() == null || user.getMainUnitInfo().partyName == null) {
                    String corpName2 = IdNameCache.instance.getName(user.getRemoteId());
                    if (!TextUtils.isEmpty(corpName2)) {
                        callback.onResult(0, corpName2);
                    }
                    UserManagerProvider.getUserManager().refreshUserByIdWithScene(user, new UserSceneType(getConversationId()), new IGetUserByIdCallback() {
                        @Override
                        public void onResult(int errcode, User[] users) {
                            // Only the first refreshed user is used; a null or empty array
                            // delivers nothing.
                            if (users != null && users.length > 0) {
                                byte[] partyName = null;
                                if (users[0].getMainUnitInfo() != null) {
                                    partyName = users[0].getMainUnitInfo().partyName;
                                }
                                String corpName = StringUtils3.bytesToString(partyName);
                                // Stored under the remote id and, for users with a SaaS account,
                                // also under the SaaS vid, so a later lookup by either id finds
                                // it.
                                IdNameCache.instance.putName(users[0].getRemoteId(), corpName);
                                if (users[0].hasSaasUser()) {
                                    IdNameCache.instance.putName(users[0].getSaasVid(), corpName);
                                }
                                callback.onResult(0, WwUtil.formatString(ResourceIds11.corpNameFormat, corpName));
                            }
                        }
                    });
                } else {
                    // The party name is already known, so it is cached and delivered without a
                    // refresh.
                    String corpName3 = StringUtils3.bytesToString(user.getMainUnitInfo().partyName);
                    IdNameCache.instance.putName(user.getRemoteId(), corpName3);
                    callback.onResult(0, WwUtil.formatString(ResourceIds11.corpNameFormat, corpName3));
                }
            } else {
                // Non-unit users: use the local member's subtitle, then the corp name bytes stored
                // in the card, then an empty string. The result is delivered without
                // corpNameFormat.
                WeworkMember localUser = ConversationManager2.getInstance().getUser(user.getRemoteId());
                CharSequence corpName;
                if (localUser != null) {
                    corpName = localUser.getSubtitle();
                } else {
                    corpName = "";
                }
                if (StringUtils3.isBlankSequence(corpName)) {
                    WwRichmessage.PersonalCard msg = getMessageEntity();
                    corpName = msg != null ? StringUtils3.bytesToString(msg.corpName) : "";
                }
                // Converted to a String before it is cached and delivered.
                String corpName4 = StringUtils3.nonNullSequence(corpName).toString();
                IdNameCache.instance.putName(user.getRemoteId(), corpName4);
                callback.onResult(0, corpName4);
            }
        }
    }

    @Override
    public boolean isSupportMultiSelect() {
        return true;
    }

    @Override
    public CharSequence getQuoteSummary() {
        // getPersonName needs the entity, so a missing one falls back to the base summary.
        if (getMessageEntity() == null) {
            Logger7.v("PersonalCardMessageItem", "message is null");
            return super.getQuoteSummary();
        }
        return StringUtils3.nonNullSequence(getPersonName());
    }
}
