/*
 * Restricts the group-owner transfer list for customer group chats and shows a tip header above it
 * that explains the restriction. For A-type rooms (IsExternalCRMRoomWWA), buildMemberList first
 * requests a customer-status result for every member vid. It shows the parent's list early if the
 * cached result is complete, then rebuilds after the network fetch returns. The stored
 * mCustomerStatRsp is read by shouldSkipMember and shouldSkipSearchItem, which keep A-type members
 * only when their stat is 1; B-type rooms keep only own-corp members, and WX rooms keep everyone
 * except the current user. isPreviousOwner lets a WeChat account with the current owner's unionid
 * through these filters, and taps go through checkUserTransferable before onMemberClicked.
 */
package com.tencent.wework.msg.controller;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.foundation.model.pb.WwConversation;
import com.tencent.wework.foundation.model.pb.WwCrmRoom;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;
import com.tencent.weworklocal.foundation.logic.CrmRoomService;
import com.tencent.weworklocal.foundation.logic.OpenApiService;
import com.tencent.weworklocal.foundation.model.BaseUser;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.User;
import com.tencent.weworklocal.foundation.utils.VidConverter;

import java.util.Arrays;
import java.util.List;

import unnamed.ThemeAttrs;
import unnamed.ColorRes;
import unnamed.BaseDialogUtil;
import unnamed.DimenRes;
import unnamed.WeworkMember;
import unnamed.UserItem;
import unnamed.DrawableRes;
import unnamed.ResourceStringUtil;
import unnamed.BaseStringUtil;
import unnamed.StringRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.GroupSettingEngine;
import unnamed.AccountProvider;
import unnamed.Logger;
import unnamed.ConversationManager;

public class GroupAdminTransformCrmActivity extends GroupAdminTransformActivity {
   private static final String TAG = "GroupAdminTransformCrmActivity";

   private LinearLayout mHeaderLayout;
   private TextView mHeaderTxt;
   private View mHeaderDivider;
   /**
    * 1 while mHeaderLayout is attached to the adapter as a header and 0 after search mode removes
    * it, so the header is never added or removed twice.
    */
   private int mHeaderCount = 0;

   /**
    * Refreshed from the conversation item on each buildMemberList; while null, shouldSkipMember
    * keeps every member except the current user, and search falls back to the parent rules.
    */
   private Conversation mConversation;

   /**
    * Holds the cached status result first and is then replaced by the network result; a null or
    * empty datalist makes both status filters drop every member.
    */
   private WwCrmRoom.BatchGetCustomerStatRsp mCustomerStatRsp;

   /**
    * True from the A-type status request until onCustomerStatFetched; while it is set and not
    * searching, updateEmptyView changes nothing.
    */
   private boolean mIsLoading = false;

   @Override
   public void updateTopBarButtons() {
      mTopBarView.setButton(2, 0, WwUtil.getString(StringRes.group_admin_transfer_title));
      mTopBarView.setButton(16, DrawableRes.top_bar_right_icon, 0);
   }

   @Override
   public void updateListView() {
      super.updateListView();
      // Re-applies the empty text and header visibility after each refresh, because both depend on
      // isInSearch.
      updateEmptyView();
   }

   @Override
   public void updateEmptyView() {
      super.updateEmptyView();
      if (isInSearch) {
         mEmptyTextView.setEmptyImage(WwUtil.getDrawable(DrawableRes.search_empty_image));
         mEmptyTextView.setDescText(WwUtil.getString(StringRes.search_empty_desc));
         // mHeaderTxt stays null when initHeaderView found no conversation item or no tip, so no
         // header exists to toggle.
         if (mHeaderTxt != null) {
            mHeaderTxt.setVisibility(View.INVISIBLE);
            mHeaderDivider.setVisibility(View.INVISIBLE);
         }
      } else {
         if (mIsLoading) {
            // Returning early also skips the visibility check below, so the empty view is not
            // forced visible before the member statuses arrive.
            return;
         }
         mEmptyTextView.setEmptyImage(null);
         mEmptyTextView.setDescText(WwUtil.getString(StringRes.transfer_empty_desc));
         if (mHeaderTxt != null) {
            mHeaderTxt.setVisibility(View.VISIBLE);
            mHeaderDivider.setVisibility(View.VISIBLE);
         }
      }
      // This only shows the empty view; hiding it is left to the parent's updateEmptyView.
      if (mSortedMemberList.isEmpty()) {
         mEmptyTextView.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void initView() {
      super.initView();
      initHeaderView();
   }

   @Override
   public void updateHeaderView() {
      Logger.d(TAG, "updateHeaderView isInSearch:" + isInSearch);
      // mHeaderLayout is null when no tip was chosen, and then there is no header to add or
      // remove.
      if (mMemberListView == null || mHeaderLayout == null) {
         return;
      }
      if (isInSearch) {
         if ((mHeaderCount) != 0) {
            mHeaderCount = 0;
            mMemberListAdapter.removeHeaderView(mHeaderLayout);
         }
      }
      if (!isInSearch) {
         if ((mHeaderCount) == 0) {
            mHeaderCount = 1;
            mMemberListAdapter.addHeaderView(mHeaderLayout);
         }
      }
   }

   public final void initHeaderView() {
      // Picks the tip text: A-type rooms have four variants chosen by app visibility and
      // personal-mode corp, B-type rooms have two, and other rooms get none unless the
      // upgraded-owner check below applies.
      ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
      if (conversationItem == null) {
         return;
      }
      String tips = null;
      if (conversationItem.getConversation().IsExternalCRMRoomWWA()) {
         if (OpenApiService.getService().isShouldShowApp(10088L)) {
            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
               tips = ResourceStringUtil.getString(StringRes.crm_room_a_tip_with_app_personal);
            } else {
               tips = ResourceStringUtil.getString(StringRes.crm_room_a_tip_with_app);
            }
         } else {
            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()) {
               tips = ResourceStringUtil.getString(StringRes.crm_room_a_tip_personal);
            } else {
               tips = ResourceStringUtil.getString(StringRes.crm_room_a_tip);
            }
         }
      } else if (conversationItem.getConversation().IsExternalCRMRoomWWB()) {
         if(EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()){
            tips = WwUtil.getString(StringRes.crm_room_b_tip_personal);
         }else{
            tips = ResourceStringUtil.getString(StringRes.crm_room_b_tip);
         }
      }
      // 升级前的群主仍在群内时，使用单独的提示
      if(hasUpgradedOwnerDuplicate()){
         tips = ResourceStringUtil.getString(StringRes.crm_room_upgraded_owner_tip);
      }
      if (tips == null) {
         // Without a tip, no header is built, and the header logic in updateHeaderView and
         // updateEmptyView stays inactive.
         return;
      }

      // Set to match the addHeaderView call at the end of this method.
      mHeaderCount = 1;
      int padding16 = WwUtil.getDimensionPixelSize(DimenRes.list_item_horizontal_padding);
      int padding12 = WwUtil.dip2px(12f);
      mHeaderLayout = new LinearLayout(this);
      mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
      // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the header spans the full width and is as
      // tall as its content.
      mHeaderLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
      mHeaderLayout.setBackgroundResource(WwUtil.getThemeResId(this, ThemeAttrs.header_background));
      mHeaderTxt = new TextView(this);
      mHeaderTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
      mHeaderTxt.setTextColor(WwUtil.getThemeColor(this, ThemeAttrs.header_text_color));
      mHeaderTxt.setText(tips);
      ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -2);
      params.rightMargin = padding16;
      params.leftMargin = padding16;
      params.bottomMargin = padding12;
      params.topMargin = padding12;
      mHeaderLayout.addView(mHeaderTxt, params);
      mHeaderDivider = new View(this);
      mHeaderDivider.setBackgroundColor(WwUtil.getColor(ColorRes.divider_color));
      // The divider is inset only on the left, by the same horizontal padding as the text.
      ViewGroup.MarginLayoutParams dividerParams = new ViewGroup.MarginLayoutParams(-1, WwUtil.getDimensionPixelSize(DimenRes.divider_height));
      dividerParams.leftMargin = padding16;
      mHeaderLayout.addView(mHeaderDivider, dividerParams);
      mMemberListAdapter.addHeaderView(mHeaderLayout);
      // Posted so the header has been laid out first; reading its height immediately would give 0.
      mHeaderLayout.post(() -> updateEmptyViewTopMargin());
   }

   private void updateEmptyViewTopMargin() {
      ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mEmptyTextView.getLayoutParams();
      // Pushes the empty view below the header so the two do not overlap; this assumes the empty
      // view has margin layout params.
      params.topMargin = mHeaderLayout.getHeight();
      mEmptyTextView.setLayoutParams(params);
   }

   @Override
   public boolean shouldFilterItem(IContactItem item) {
      // A null item is kept. In WX rooms, or for the previous owner, every item is kept; otherwise
      // it is dropped if the parent filters it or isSelectableUser rejects the user.
      if (item == null) {
         return false;
      }
      if (!isWxCrmRoom() && !isPreviousOwner(item.getUser())) {
         if (super.shouldFilterItem(item)) {
            return true;
         }

         return !isSelectableUser(item.getUser());
      }
      return false;
   }

   @Override
   public boolean shouldSkipMember(WwConversation.ConvMember member) {
      if (member == null) {
         return super.shouldSkipMember(member);
      }
      // The current user is always skipped, whatever the room type.
      if (UserItem.isSelfVid(member.userRemoteId)) {
         Logger.i(TAG, "过滤自己");
         return true;
      }

      boolean filter = false;

      if (mConversation != null) {
         if (mConversation.IsExternalCRMRoomWWA()) {
            filter = shouldFilterMemberByCustomerStat(member);

            Logger.i(TAG, "A类群，只留服务人员,userRemoteId:" + member.userRemoteId + ",ret:" + filter);
         } else if (mConversation.IsExternalCRMRoomWWB()) {
            Logger.i(TAG, "B类群，只留本单位人员");

            if (!EnterpriseMgrProvider.getInstance().isSelfCorp(member.userCorpId)) {
               Logger.i(TAG, "B类群，只留本单位人员,过滤:" + member.name + ",vid:" + member.userRemoteId + ",corpId:" + member.userCorpId);
               filter = true;
            }
         } else if (mConversation.IsExternalCRMRoomWX()) {
            filter = false;
            Logger.i(TAG, "C类群，无限制");
         } else {
            Logger.i(TAG, "其它群，使用以前的限制逻辑");
            filter = super.shouldSkipMember(member);
         }
      }

      // In A- and B-type rooms, two exceptions can keep a member even when the room rule above
      // dropped them.
      if (mConversation != null && (mConversation.IsExternalCRMRoomWWA() || mConversation.IsExternalCRMRoomWWB())) {
         User user = ConversationEngine.getInstance().getUserById(member.userRemoteId);

         long fromXid = 0L;
         // If any link in the extras chain throws, the id stays 0, which disables the first
         // exception.
         try {
            fromXid = mConversation.getInfo().extras.assoinfo.fromXid;
         } catch (Exception e) {
         }

         long toVid = 0L;
         try {
            toVid = mConversation.getInfo().extras.assoinfo.toVid;
         } catch (Exception e) {
         }

         // Example: fromXid 5 and toVid 9, with the current user as owner and uid 9, keeps a
         // WeChat member whose remote id is 5. If the ids are set but do not match this way, the
         // previous-owner check is not tried.
         if (user != null && user.getInfo() != null && fromXid > 0 && toVid > 0) {
            Logger.d(TAG, "filterMember fromXid", fromXid, "toVid", toVid);

            WeworkMember hostUser = ConversationManager.getInstance().getUser(GroupSettingEngine.getInstance().getOwnerVid());
            if (hostUser != null && hostUser.isSelf()) {
               if (hostUser.getUid() == toVid && user.isWeixinXidUser() && user.getRemoteId() == fromXid) {
                  return false;
               }
            }
         } else if (user != null && isPreviousOwner(user)) {
            Logger.i(TAG, "AB类群，群当前的群主的userID是升级时的那个群主的的userID");
            return false;
         }

      }


      return filter;
   }

   /**
    * 判断该微信用户是否与群主 unionid 相同，且群主为当前登录用户
    */
   public final boolean isPreviousOwner(User user) {
      if (user == null) {
         return false;
      }
      // Only in eligible rooms: the member must be a WeChat user whose unionid equals the remote
      // owner's, and the result is true only when that remote owner is the logged-in account.
      ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
      if (isCrmRoomEligible(conversationItem)) {
         User remoteOwner = ConversationEngine.getInstance().getUserById(conversationItem.getRemoteUserId());
         if (user.getInfo() != null && user.isWeixinXidUser() && remoteOwner != null && remoteOwner.getInfo() != null && user.getInfo().unionid.equals(remoteOwner.getInfo().unionid)) {
            return remoteOwner.getRemoteId() == AccountProvider.getInstance().getVid();
         }
      }
      return false;
   }

   /**
    * 是否为符合条件的客户群：外部群主为微信用户或为空，且当前企业属于政府、教育或教培行业
    */
   public final boolean isCrmRoomEligible(ConversationItem conversationItem) {
      if (conversationItem == null || conversationItem.getExtra() == null || conversationItem.getConversation() == null) {
         return false;
      }
      // A room with roomInfo and assoRoomScene 0 is rejected; a room with no roomInfo passes this
      // step.
      if (conversationItem.getExtra().roomInfo != null && conversationItem.getExtra().roomInfo.assoRoomScene == 0) {
         return false;
      }
      Logger.d(TAG, "roomId:" + conversationItem.getRemoteId() + "| conversationId:" + mConversationId + " | isRoomA:" + conversationItem.getConversation().IsExternalCRMRoomWWA() + " | isRoomB:" + conversationItem.getConversation().IsExternalCRMRoomWWB());
      // An exOwner of 0 counts the same as a WeChat owner.
      if (!(BaseUser.isWeixinXidUser(conversationItem.getExtra().exOwner) || conversationItem.getExtra().exOwner == 0)) {
         return false;
      }
      return EnterpriseMgrProvider.getInstance().isCurrentCorpGovIndustry()
              || EnterpriseMgrProvider.getInstance().isCurrentCorpEducationIndustry()
              || EnterpriseMgrProvider.getInstance().isCurrentCorpEduTrainIndustry();
   }

   /**
    * 当前用户是群主，且群内有与群主 unionid 相同的微信用户
    */
   public final boolean hasUpgradedOwnerDuplicate() {
      ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
      if (isCrmRoomEligible(conversationItem)) {
         User remoteOwner = ConversationEngine.getInstance().getUserById(conversationItem.getRemoteUserId());
         // The remote owner must be a non-WeChat account with a positive id that is the logged-in
         // user.
         if (remoteOwner == null || remoteOwner.getRemoteId() <= 0 || remoteOwner.isWeixinXidUser()) {
            return false;
         }
         if (remoteOwner.getRemoteId() != AccountProvider.getInstance().getVid()) {
            return false;
         }
         // Returns at the first WeChat member with the owner's unionid; members without a user or
         // user info are skipped.
         for (ConversationItem.MemberItem memberItem : conversationItem.getMemberItems()) {
            if (memberItem.getUser() == null || !memberItem.getUser().isWeixinXidUser() || memberItem.getUser().getInfo() == null) {
               continue;
            }
            if (memberItem.getUser().getInfo().unionid.equals(remoteOwner.getInfo().unionid)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * 判断人员是否能被转让
    */
   public final boolean checkUserTransferable(User user) {
      // These two cases return before the null check, so in a WX room even a null user is
      // accepted.
      if (isWxCrmRoom() || isPreviousOwner(user)) {
         return true;
      }
      if (user == null) {
         return false;
      }
      boolean isActive = user.isUserActivated();
      boolean hasRealName = !BaseStringUtil.isBlankString(user.getRealName());
      // WeChat users count as both activated and named.
      if (user.isWeixinXidUser()) {
         isActive = true;
         hasRealName = true;
      }
      if(hasRealName && isActive) {
         return true;
      }
      String msg = WwUtil.getString(StringRes.transfer_no_real_name);
      // When the user is both inactive and nameless, the not-activated message wins; example: an
      // activated user with a blank real name gets transfer_no_real_name and false.
      if(!isActive){
         if(EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()){
            msg = WwUtil.getString(StringRes.transfer_not_activated_personal);
         }else{
            msg = WwUtil.getString(StringRes.transfer_not_activated);
         }
      }
      BaseDialogUtil.showSimpleMessageDialog(this, null,msg, WwUtil.getString(StringRes.dialog_ok),null);
      return false;
   }

   @Override
   public void onItemClick(View view, int position) {
      IContactItem contactItem = (IContactItem) mMemberListAdapter.getItem(position);
      if (contactItem == null) {
         Logger.e(TAG, "data null in pos:", position);
         return;
      }
      if (checkUserTransferable(contactItem.getUser())) {
         // onMemberClicked runs only after the transfer check passes; otherwise the check has
         // already shown a dialog.
         onMemberClicked(contactItem);
      }
   }

   @Override
   public boolean shouldSkipSearchItem(IContactItem item) {
      if (mConversation == null) {
         return super.shouldSkipSearchItem(item);
      }
      // The previous owner is always searchable; otherwise the room type picks the rule, mirroring
      // shouldSkipMember.
      if (isPreviousOwner(item.getUser())) {
         return false;
      } else {
         if (mConversation.IsExternalCRMRoomWWA()) {
            return shouldFilterContact(item);
         }else if (mConversation.IsExternalCRMRoomWWB()) {
            return !EnterpriseMgrProvider.getInstance().isSelfCorp(item.getCorpId());
         } else {
            return super.shouldSkipSearchItem(item);
         }
      }
   }

   /**
    * 搜索时使用的过滤方法，规则同 shouldFilterMemberByCustomerStat
    */
   public final boolean shouldFilterContact(IContactItem item) {
      if (mCustomerStatRsp == null || mCustomerStatRsp.datalist == null || mCustomerStatRsp.datalist.length == 0) {
         Logger.i(TAG, "filterContactInGroupA error");
         // 接口不对，默认全过滤
         return true;
      }
      // Unlike the member filter, this compares only the raw vid with getItemId, without the
      // getCacheSaasVid mapping; the first match decides, and an item with no match is filtered.
      for (WwCrmRoom.VidCustomerStat vidCustomerStat : mCustomerStatRsp.datalist) {
         if (vidCustomerStat.vid == item.getItemId()) {
            Logger.i(TAG, "filterContactInGroupA getItemId:" + item.getItemId() + ",stat:" + vidCustomerStat.stat);
            // stat==1为过滤范围外
            return vidCustomerStat.stat != 1;
         }
      }
      return true;
   }

   /**
    * 根据已获取的客户身份结果判断是否过滤该群成员
    */
   public final boolean shouldFilterMemberByCustomerStat(WwConversation.ConvMember member) {
      if (mCustomerStatRsp == null || mCustomerStatRsp.datalist == null || mCustomerStatRsp.datalist.length == 0) {
         Logger.i(TAG, "filterMemberInGroupA error");
         // 接口不对，默认全过滤
         return true;
      }
      for (WwCrmRoom.VidCustomerStat vidCustomerStat : mCustomerStatRsp.datalist) {
         // A match is either the same vid or the vid's cached SaaS mapping. Example: with datalist
         // {7, stat 1}, {8, stat 2}, member 7 is kept, and members 8 and 9 are filtered.
         if (vidCustomerStat.vid == member.userRemoteId || VidConverter.getCacheSaasVid(vidCustomerStat.vid) == member.userRemoteId) {
            Logger.i(TAG, "filterMemberInGroupA userRemoteId:" + member.userRemoteId + ",stat:" + vidCustomerStat.stat);
            // stat==1为过滤范围外
            return vidCustomerStat.stat != 1;
         }
      }
      Logger.d(TAG, "filterMemberInGroupA 因没在服务范围而被过滤的用户 userRemoteId: ", member.userRemoteId, member.englishName, member.name, member.nickName);
      return true;
   }

   @Override
   public void buildMemberList() {
      // The list is not rebuilt after the screen finishes or while a transfer is in progress.
      if (mIsFinished || mTransferAdmining) {
         Logger.d(TAG, "builderMemberList mIsFinished : " + mIsFinished + "  | mTransferAdmining: " + mTransferAdmining + "  -- return");
         return;
      }
      ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
      Logger.i(TAG, "conversationItem:" + conversationItem);
      if (conversationItem != null) {
         mConversation = conversationItem.getConversation();
      }
      if (mConversation != null && mConversation.IsExternalCRMRoomWWA()) {
         // A类群先获取成员的服务人员身份，再构建列表
         List<WwConversation.ConvMember> members = GroupSettingEngine.getInstance().getGroupMembers();
         WwCrmRoom.BatchGetCustomerStatReq batchGetCustomerStatReq = new WwCrmRoom.BatchGetCustomerStatReq();
         // The request carries one vid per group member, in member order; handleCustomerStatRsp
         // compares against this length.
         batchGetCustomerStatReq.vids = new long[members.size()];
         for (int i = 0; i < members.size(); i++) {
            batchGetCustomerStatReq.vids[i] = members.get(i).userRemoteId;
         }
         Logger.i(TAG, "updateListView A类群,需要获取服务人员身份:" + Arrays.toString(batchGetCustomerStatReq.vids));

         mIsLoading = true;
         CrmRoomService.getService().batchGetCustomerStatus(batchGetCustomerStatReq, rsp -> handleCustomerStatRsp(batchGetCustomerStatReq, rsp));
      } else {
         super.buildMemberList();
      }
   }

   private void showCachedMemberList() {
      // Calls the parent directly, so the list is built without re-entering this override and
      // starting another status request.
      super.buildMemberList();
   }

   private void handleCustomerStatRsp(WwCrmRoom.BatchGetCustomerStatReq batchGetCustomerStatReq, WwCrmRoom.BatchGetCustomerStatRsp rsp) {
      mCustomerStatRsp = rsp;
      // The response is stored even when it is partial or null. The list is shown early only when
      // it has one entry per requested vid; with 3 vids and 2 entries, the screen waits for the
      // network.
      if (rsp != null && rsp.datalist != null && rsp.datalist.length == batchGetCustomerStatReq.vids.length) {
         Logger.i(TAG, "缓存获取服务人员身份成功,直接展示列表");
         runOnUiThread(() -> showCachedMemberList());
      }
      Logger.i(TAG, "开始网络获取服务人员身份");
      // The network fetch always starts, even after a complete cached result.
      CrmRoomService.getService().batchFetchCustomerStatus(batchGetCustomerStatReq, (i, bytes) -> onBatchGetCustomerStatResult(i, bytes));
   }

   private void onBatchGetCustomerStatResult(int errorCode, byte[] bytes) {
      // The error code is only logged; a failed parse leaves the cached response from
      // handleCustomerStatRsp in place.
      Logger.i(TAG, "网络获取服务人员身份，errorCode：" + errorCode);
      try {
         mCustomerStatRsp = WwCrmRoom.BatchGetCustomerStatRsp.parseFrom(bytes);
      } catch (Exception e) {
         e.printStackTrace();
      }
      runOnUiThread(() -> onCustomerStatFetched());
   }

   private void onCustomerStatFetched() {
      // Cleared before the rebuild so that updateEmptyView no longer returns early.
      mIsLoading = false;
      // Qualified super reaches the parent's list build without going through the A-type override.
      GroupAdminTransformCrmActivity.super.buildMemberList();
      updateListView();
   }

   /**
    * 已激活（或为微信用户）且有实名（或为微信用户）的人员才可选
    */
   public final boolean isSelectableUser(User user) {
      if (user == null) {
         return false;
      }
      // Same rule as checkUserTransferable but without its exceptions or dialog; example: an
      // unactivated, nameless WeChat user is selectable, and an activated non-WeChat user with a
      // blank name is not.
      boolean signed = user.isWeixinXidUser() || user.isUserActivated();
      boolean hasName = user.isWeixinXidUser() || !BaseStringUtil.isBlankString(user.getRealName());
      return signed && hasName;
   }

   /**
    * 判断当前群是否为微信客户群（C类群）
    */
   public final boolean isWxCrmRoom() {
      ConversationItem conversationItem = ConversationEngine.getInstance().findItemByRemoteId(mConversationId);
      // Looks the conversation up on each call and returns false when it is not found.
      return conversationItem != null && conversationItem.getConversation().IsExternalCRMRoomWX();
   }
}
