/*
 * Renders a chat message that carries a personal contact card and opens that contact when the card
 * is tapped. setPersonalCard copies the card's vid into remoteId and calls inflateUser.
 * inflateUser binds the member the conversation manager returns at once, then binds again from the
 * lookup callback if the returned user still matches remoteId. bindUser fills displayName,
 * secondaryName, job, photoUrl and user by one of several naming rules, and loadCorpName then
 * fills corpName through a chain of fallbacks and writes it into nameView. A tap resolves the user
 * from the cache or through fetchUserThen, and non-local users must pass a cloud login check
 * before the contact detail screen starts.
 */
package com.tencent.wework.msg.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.model.FriendAddType;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.ContactDetailActivity_Params;
import com.tencent.wework.foundation.model.pb.WwRichmessage;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.loginsaas.api.LoginSaasParm;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.wework.msg.model.MessageItem;
import com.tencent.wework.msg.model.PersonalCardMessageItem;
import com.tencent.weworklocal.foundation.callback.ICommonStringCallback;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.CloudServiceUtil;

import rx.functions.Action1;

import unnamed.BaseDialogUtil;
import unnamed.ContactNavigator;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.IdNameCache;
import unnamed.DrawableRes;
import unnamed.ViewIds;
import unnamed.UserManagerProvider;
import unnamed.StringUtils;
import unnamed.ResourceIds;

import unnamed.EnterpriseMgrProvider;
import unnamed.SaasLoginManager;
import unnamed.Logger;
import unnamed.SaasLoginCallback;

import unnamed.ConversationManager2;

public abstract class MessageListPersonalCardBaseItemView extends MessageListCommonItemView<PersonalCardMessageItem> {
   /**
    * Shows the corp name set by loadCorpName. setPersonalCard and bindUser also set or clear a
    * WeChat badge drawable at its left, so findViews must have bound it before any card is set.
    */
   public TextView nameView;
   /**
    * Vid of the contact on the card, copied from the card in setPersonalCard and 0 until then.
    * Later lookups, the stale-callback check in inflateUser and the tap handling all key on it.
    */
   public long remoteId = 0L;
   /**
    * The text fields start as empty strings, not null. clearUserInfo resets each of them except
    * displayName, and every branch of bindUser overwrites displayName.
    */
   public String displayName = "";
   public String secondaryName = "";
   public String job = "";
   public CharSequence corpName = "";
   public String photoUrl = "";
   /**
    * The user bound last, null until bindUser succeeds; loadCorpName passes it to the corp lookup
    * and uses its id as the key in the name cache.
    */
   public User user;

   public MessageListPersonalCardBaseItemView(Context context) {
      super(context);
   }

   /**
    * Does nothing for a null member or a member without a user, so the values from an earlier bind
    * stay.
    */
   public final void bindUser(WeworkMember contactUser) {
      if (contactUser != null && contactUser.getUser() != null) {
         this.clearUserInfo();
         // External contacts that are neither circle nor group corp friends take refreshed extra
         // info and are named by resolveCardName. Every other user goes to the else branch.
         if (contactUser.isExternal() && !contactUser.getUser().isCircleCorpFriend() && !contactUser.getUser().isGroupCorpFriend()) {
            User user = ContactService.getService().RefreshExtraUserInfo(contactUser.getUser());
            user.isVerfiedUser();
            PersonalCardMessageItem card = (PersonalCardMessageItem)this.getMessageItem();
            this.displayName = resolveCardName(user, card == null ? null : (WwRichmessage.PersonalCard)card.getMessageEntity());
            this.secondaryName = "";
            // Only-SaaS users take getJob and set or clear the WeChat badge. Other users take
            // getMainJob and keep the badge that setPersonalCard chose from the vid. Both branches
            // blank the job when that info item is hidden.
            if (user.isOnlySaasUser()) {
               this.job = user.isInfoItemHide(2097152) ? "" : user.getJob();
               if (user.isWeixinXidUser()) {
                  this.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_wechat_badge, 0, 0, 0);
               } else {
                  this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
               }
            } else {
               this.job = user.isInfoItemHide(2097152) ? "" : user.getMainJob();
            }

            this.user = user;
         } else {
            // SaaS users in a valid conversation are named by nick (English name) first, then real
            // name, then plain name. The real name is shown as the second line only when the nick
            // is used.
            if (this.canShowSaasInfo(contactUser.getUser())) {
               if (contactUser.getUser().isNickAvailable()) {
                  this.displayName = contactUser.getUser().getEnglishName();
                  if (contactUser.getUser().isHasRealName()) {
                     this.secondaryName = contactUser.getUser().getRealName();
                  }
               } else if (contactUser.getUser().isHasRealName()) {
                  this.displayName = contactUser.getUser().getRealName();
               } else {
                  this.displayName = contactUser.getUser().getName();
               }

               // An empty first name is replaced by the second one. For example, an empty nick
               // with real name "Li" shows "Li" and no second line.
               if (TextUtils.isEmpty(this.displayName)) {
                  this.displayName = StringUtils.toStringSafe(this.secondaryName);
                  this.secondaryName = "";
               }
            } else {
               // Users outside circle and group corps follow the global English-name mode, while
               // circle and group corp friends follow their own corp's mode. In both cases the
               // name not chosen becomes the second line.
               if (!contactUser.getUser().isCircleCorpFriend() && !contactUser.getUser().isGroupCorpFriend()) {
                  if (BaseUser.isEngNameMode()) {
                     this.displayName = contactUser.getUser().getEnglishName();
                     this.secondaryName = contactUser.getUser().getName();
                  } else {
                     this.displayName = contactUser.getUser().getName();
                     this.secondaryName = contactUser.getUser().getEnglishName();
                  }

                  if (TextUtils.isEmpty(this.displayName)) {
                     this.displayName = StringUtils.toStringSafe(this.secondaryName);
                     this.secondaryName = "";
                  }
               } else {
                  if (contactUser.getUser().isCircleCorpUserEngNameMode()) {
                     this.displayName = contactUser.getUser().getEnglishName();
                     this.secondaryName = contactUser.getUser().getName();
                  } else {
                     this.displayName = contactUser.getUser().getName();
                     this.secondaryName = contactUser.getUser().getEnglishName();
                  }

                  if (TextUtils.isEmpty(this.displayName)) {
                     this.displayName = StringUtils.toStringSafe(this.secondaryName);
                     this.secondaryName = "";
                  }
               }

               // If hidden-user jobs are enabled and the user is hidden in the org structure, the
               // job is taken from UserInfo's position lookup with party -1. Otherwise the main
               // job is shown only when neither the member nor the org structure hides it.
               boolean hideForConsumer = DepartmentService.getDepartmentService().IsUserHiddenInArch(contactUser.getUser());
               if (WwUtil.appConfig.isHiddenUserJobEnabled() && hideForConsumer) {
                  this.job = UserInfo.newUserInfo(contactUser.getUser()).getPositionByParty(-1L);
               } else {
                  this.job = !contactUser.isJobHidden() && !hideForConsumer ? contactUser.getUser().getMainJob() : "";
               }
            }

            this.user = contactUser.getUser();
         }

         // Photo and corp name are set on every branch. loadCorpName runs after user is assigned
         // because it reads that field.
         this.photoUrl = contactUser.getPhotoUrl();
         this.loadCorpName();
      }
   }

   /**
    * Looks up remoteId with a fresh scene and calls block with the first user, but only for error
    * code 0 and a non-empty result. On failure block is never called and the caller gets no
    * signal.
    */
   public final void fetchUserThen(Action1<User> block) {
      long[] userids = new long[]{this.remoteId};
      UserSceneType scene = new UserSceneType(15, 0L);
      UserManagerProvider.getUserManager().getUserByIdWithScene(userids, scene, (errorCode, users) -> {
         Logger.debug("MessageListPersonalCardBaseItemView", "onResult", new Object[]{"errorCode", errorCode, "users", WwUtil.length(users)});
         if (errorCode == 0 && WwUtil.length(users) > 0) {
            block.call(users[0]);
         }

      });
   }

   /**
    * True only for a SaaS user whose conversation item exists and is valid.
    */
   public final boolean canShowSaasInfo(User user) {
      return this.isConversationValid() && UserItem.isSaasUser(user);
   }

   public final void clearUserInfo() {
      this.photoUrl = "";
      this.corpName = "";
      this.job = "";
      this.secondaryName = "";
   }

   /**
    * Picks the English name when a nick is available, else the real name if there is one, else the
    * plain name. A null user gives "".
    */
   public static String resolveCardName(User user, WwRichmessage.PersonalCard card) {
      return user != null ? (user.isNickAvailable() ? user.getEnglishName() : (user.isHasRealName() ? user.getRealName() : user.getName())) : "";
   }

   /**
    * Callback path of the user lookup. It binds only for error code 0 and when the first returned
    * user's id still equals remoteId, so a reply for a card this row no longer holds is dropped.
    */
   private void inflateUser(int errorCode, User[] users) {
      Logger.log(4, "MessageListPersonalCardBaseItemView", new Object[]{"inflateUser errorCode", errorCode});
      if (errorCode == 0) {
         User user = WwUtil.first(users);
         if (user != null && this.remoteId == user.getRemoteId()) {
            WeworkMember contactUser = ConversationManager2.getInstance().getTemp(user);
            this.bindUser(contactUser);
         }
      }
   }

   /**
    * Marks the vid as SaaS or not from the message, then binds whatever member the manager returns
    * now. The callback binds again when the lookup finishes, and a null immediate result changes
    * nothing because bindUser ignores it.
    */
   public final void inflateUser() {
      CloudServiceUtil.setVidType(this.remoteId, this.getMessage().isSaasMessage() ? 1 : 0);
      UserSceneType scene = new UserSceneType(15, 0L);
      WeworkMember contactUser = ConversationManager2.getInstance().getUser(this.remoteId, scene, (errorCode, users) -> {
         this.inflateUser(errorCode, users);
      }, false);
      this.bindUser(contactUser);
   }

   /**
    * False when the row has no conversation item.
    */
   public final boolean isConversationValid() {
      ConversationItem conversation = this.getConversationItem();
      return conversation != null ? conversation.isValid() : false;
   }

   /**
    * Asks the message item for the corp name of user, and a non-empty answer is shown directly.
    * Otherwise the value falls back, in order, to the cached member's subtitle, the corp name
    * stored in the card, and the current corp's short name.
    */
   public void loadCorpName() {
      this.getMessageItem().getCorpName(this.user, new ICommonStringCallback() {
         @Override
         public void onResult(int resultCode, String result) {
            if (!TextUtils.isEmpty(result)) {
               MessageListPersonalCardBaseItemView.this.corpName = result;
               MessageListPersonalCardBaseItemView.this.nameView.setText(MessageListPersonalCardBaseItemView.this.corpName);
            } else {
               WeworkMember contactUser = ConversationManager2.getInstance().getUser(MessageListPersonalCardBaseItemView.this.remoteId);
               if (contactUser != null) {
                  MessageListPersonalCardBaseItemView.this.corpName = contactUser.getSubtitle();
               }

               // isBlankSequence is used here instead of isEmpty, so a subtitle of only whitespace
               // also falls through to the card's corp name.
               if (StringUtils.isBlankSequence(MessageListPersonalCardBaseItemView.this.corpName)) {
                  PersonalCardMessageItem messageItem = (PersonalCardMessageItem)MessageListPersonalCardBaseItemView.this.getMessageItem();
                  if (messageItem != null && messageItem.getMessageEntity() != null) {
                     MessageListPersonalCardBaseItemView.this.corpName = StringUtils.nullToEmpty(((WwRichmessage.PersonalCard)messageItem.getMessageEntity()).corpName);
                  }
               }

               if (TextUtils.isEmpty(MessageListPersonalCardBaseItemView.this.corpName)) {
                  MessageListPersonalCardBaseItemView.this.corpName = EnterpriseMgrProvider.getInstance().getCurrentCorpShortName();
               }

               // When every fallback is empty, nameView keeps its previous text and nothing is
               // cached.
               if (!TextUtils.isEmpty(MessageListPersonalCardBaseItemView.this.corpName)) {
                  MessageListPersonalCardBaseItemView.this.nameView.setText(MessageListPersonalCardBaseItemView.this.corpName);
                  User currentUser = MessageListPersonalCardBaseItemView.this.user;
                  if (currentUser != null) {
                     // The name cache is written only on this fallback path, never for a direct
                     // result from getCorpName.
                     IdNameCache.instance.putName(currentUser.getRemoteId(), StringUtils.toStringSafe(MessageListPersonalCardBaseItemView.this.corpName));
                  }
               }
            }

         }
      });
   }

   @Override
   public View getBackgroundView() {
      return this.getBubbleView();
   }

   @Override
   public void bindData(ConversationItem conversationItem, MessageItem messageItem) {
      super.bindData(conversationItem, messageItem);
      this.setPersonalCard(messageItem.getPersonalCard());
   }

   @Override
   public abstract int getType();

   /**
    * Hides (View.GONE) and clears the view first, and shows it (View.VISIBLE) only for a non-blank
    * secondaryName, so a reused row does not keep an old name. Does nothing if the layout has no
    * such view.
    */
   public void showSecondaryName() {
      TextView secondaryTxtView = (TextView)this.findViewById(ViewIds.secondary_name);
      if (secondaryTxtView != null) {
         secondaryTxtView.setVisibility(8);
         secondaryTxtView.setText("");
         if (!StringUtils.isBlankString(this.secondaryName)) {
            secondaryTxtView.setVisibility(0);
            secondaryTxtView.setText(this.secondaryName);
         }
      }

   }

   @Override
   public void onItemClick() {
      WeworkMember user = ConversationManager2.getInstance().getUser(this.remoteId, this.conversationLocalId);
      Logger.debug("MessageListPersonalCardBaseItemView", "onItemClick onClick", user != null);
      if (user != null && user.getUser() != null) {
         Logger.debug("MessageListPersonalCardBaseItemView", "onItemClick mSenderId", this.senderId);
         this.openContactCard(user.getUser());
      } else {
         this.fetchUserThen((fetchedUser) -> {
            this.openContactCard(fetchedUser);
         });
      }

   }

   /**
    * Local users open at once. Other users must first pass the cloud login check. A failed check
    * only logs, and on success the user is looked up again by remote id, falling back to
    * fetchUserThen.
    */
   public final void openContactCard(User user) {
      if (user.isLocalUser()) {
         this.startContactDetail(user);
      } else {
         SaasLoginManager.getInstance().checkSaasLoginWithSence(this.getContext(), 1000, new SaasLoginCallback() {
            @Override
            public void onLoginResult(int wwCorpErrorCode, int corpPluginErrorCode, String url, LoginSaasParm loginSaasParm) {
               if (wwCorpErrorCode != 0) {
                  Logger.debug("MessageListPersonalCardBaseItemView", "nav2ContactDetail 打开外部联系人名片前check云服务登录,登录失败", new Object[]{"code", wwCorpErrorCode});
               } else {
                  WeworkMember contactUser = ConversationManager2.getInstance().getUser(user.getRemoteId());
                  if (contactUser != null && contactUser.getUser() != null) {
                     MessageListPersonalCardBaseItemView.this.startContactDetail(contactUser.getUser());
                  } else {
                     MessageListPersonalCardBaseItemView.this.fetchUserThen((user1) -> {
                        MessageListPersonalCardBaseItemView.this.startContactDetail(user1);
                     });
                  }
               }

            }
         });
      }

   }

   /**
    * Marks the launch as coming from a personal card and passes the card's send time and the
    * conversation id.
    */
   public final void startContactDetail(User user) {
      ContactDetailActivity_Params contactDetailActivity_Params = new ContactDetailActivity_Params();
      contactDetailActivity_Params.isFromPersonCard = true;
      contactDetailActivity_Params.personalCardSendTime = this.sendTime;
      contactDetailActivity_Params.conversationId = this.conversationLocalId;
      contactDetailActivity_Params.isFromWechatRecommemdation = false;
      Class<?> contactDetailActivity = null;
      // This reads as a || (!b && !c): a SaaS user in a valid conversation, or any user who is
      // neither a WeChat vid nor a WeChat user, gets the external-contact detail class. Otherwise
      // the class stays null.
      if (this.canShowSaasInfo(user) || !user.isWeixinXidUser() && !UserItem.isWechatUser(user)) {
         contactDetailActivity = ContactNavigator.getInstance().getClassExternalContactDetailActivity();
      }

      // The friend add type carries the card's sender id.
      ContactNavigator.getInstance().startByFriendType_ContactDetailActivity(this.getContext(), user, new FriendAddType(101, this.senderId), -1, contactDetailActivity, new UserSceneType(999, 0L), contactDetailActivity_Params);
   }

   @Override
   public void findViews() {
      super.findViews();
      // nameView is bound to the personal_card_corp view, which holds the corp name and not the
      // person's name.
      this.nameView = (TextView)this.findViewById(ViewIds.personal_card_corp);
   }

   /**
    * A null card keeps the previous remoteId and text. The badge is chosen from the vid alone
    * before the lookup, and bindUser may change it again for only-SaaS users.
    */
   public void setPersonalCard(WwRichmessage.PersonalCard card) {
      if (card != null) {
         this.remoteId = card.vid;
         if (BaseUser.isWeixinXidUser(this.remoteId)) {
            this.nameView.setCompoundDrawablesWithIntrinsicBounds(DrawableRes.ic_wechat_badge, 0, 0, 0);
         } else {
            this.nameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
         }

         this.inflateUser();
      }

   }

   @Override
   public boolean canForward() {
      // Cards for WeChat vids are never forwardable, whatever the base row allows.
      return !BaseUser.isWeixinXidUser(this.remoteId) && super.canForward();
   }

   @Override
   public boolean buildContextMenu() {
      // The menu is built in this order: forward when allowed, the leading and middle hooks,
      // multi-select always, recall and delete when allowed, then the trailing hook. It always
      // reports the long press as handled.
      BaseDialogUtil.ItemList m = new BaseDialogUtil.ItemList();
      if (this.canForward()) {
         m.addItem(DrawableRes.ic_menu_forward, WwUtil.getString(unnamed.ResourceIds.menu_forward), new Runnable() {
            @Override
            public void run() {
               MessageListPersonalCardBaseItemView.this.onForwardMenuClicked();
            }
         });
      }

      this.addLeadingMenuItems(m);
      this.addMiddleMenuItems(m);
      m.addItem(DrawableRes.ic_menu_multi_select, WwUtil.getString(unnamed.ResourceIds.menu_multi_select), new Runnable() {
         @Override
         public void run() {
            MessageListPersonalCardBaseItemView.this.enterMultiSelect(true);
         }
      });
      if (this.canRecall()) {
         m.addItem(DrawableRes.ic_menu_recall, WwUtil.getString(unnamed.ResourceIds.menu_recall), new Runnable() {
            @Override
            public void run() {
               MessageListPersonalCardBaseItemView.this.doRecall();
            }
         });
      }

      if (this.canDelete()) {
         m.addItem(DrawableRes.ic_menu_delete, WwUtil.getString(unnamed.ResourceIds.menu_delete), new Runnable() {
            @Override
            public void run() {
               MessageListPersonalCardBaseItemView.this.onDeleteMenuClicked();
            }
         });
      }

      this.addTrailingMenuItems(m);
      this.showFloatMenuItems(this.getMenuAnchor(), m);
      return true;
   }
}
