/*
 * Shows a caution screen the user must pass before adding external contacts. Lifecycle hooks keep
 * mUserInfo pointing at the logged-in user's info, and onResume also starts a refresh whose
 * listener overwrites the field when fresh data arrives. Tapping the add button, or returning with
 * request code 10001 and non-null data, runs a real-name check on that info. When the check
 * returns true, the allow flag is set, a forced root refresh is published, the add menu opens and
 * this screen finishes. A matched-contact callback fills a tips line with up to two names and a
 * count.
 */
package com.tencent.wework.friends.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.model.UserSceneType;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.weworklocal.foundation.logic.ContactService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.DrawableRes;
import unnamed.EnterpriseMgrProvider;
import unnamed.FeatureSwitch;
import unnamed.FriendsAddManager;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.Logger;
import unnamed.MatchedContactCallback;
import unnamed.ResourceIds;

public class FriendsAddPrivacyCautionActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener, UserInfo.UserInfoUpdateListener {
   private static final String TAG = "FriendsAddPrivacyCautionActivity";
   private TopBarView mTopBarView = null;
   private TextView mFriendAddTips = null;
   private TextView mButton = null;
   /**
    * Last known info for the logged-in user. It is replaced from the account provider in initData,
    * onResume and onActivityResult, and by either update listener, and it is read by the real-name
    * check.
    */
   private UserInfo mUserInfo = null;

   public void onTopBarViewButtonClicked(View v, int buttonId) {
      // Button id 1 is the back icon set in initTopBarView, so it just closes the screen.
      if (buttonId == 1) {
         this.finish();
      }
   }

   public void onUserInfoUpdate(User u, UserInfo ui) {
      Logger.v("FriendsAddPrivacyCautionActivity", "onUserInfoUpdate", ui);
      this.mUserInfo = ui;
   }

   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      // Only this request code with returned data re-reads the user info and retries the
      // permission flow; super is called in every case.
      if (requestCode == 10001 && data != null) {
         this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
         this.requestAddFriendPermission();
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   public void onResume() {
      super.onResume();
      // Takes the provider's current info first so forceRefreshUserInfo has a user to refresh
      // from.
      this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
      this.forceRefreshUserInfo();
   }

   public final void forceRefreshUserInfo() {
      if (this.mUserInfo != null) {
         User u = this.mUserInfo.user;
         if (u != null) {
            // The returned info is stored at once, and the listener overwrites it again whenever
            // an update arrives, so mUserInfo may change after this call returns. Without a user,
            // nothing is refreshed.
            this.mUserInfo = UserInfo.getUserInfoWithScene(u, new UserInfo.UserInfoUpdateListener() {
               public void onUserInfoUpdate(User user, UserInfo info) {
                  FriendsAddPrivacyCautionActivity.this.mUserInfo = info;
                  Logger.v("FriendsAddPrivacyCautionActivity", "forceRefreshUserInfo()", info);
               }
            }, new UserSceneType(7, 0L));
         }
      }
   }

   public View initLayout(LayoutInflater inflater) {
      this.setContentView(LayoutRes.PRIVACY_CAUTION);
      return null;
   }

   public void bindView() {
      this.mTopBarView = (TopBarView)this.findViewById(IdRes.TOP_BAR);
      this.mFriendAddTips = (TextView)this.findViewById(IdRes.FRIEND_ADD_TIPS);
      this.mButton = (TextView)this.findViewById(IdRes.ADD_BUTTON);
   }

   public void initData(Context context, AttributeSet attrs) {
      this.mUserInfo = AccountProvider.getInstance().getLoginUserInfo(this);
   }

   public void initView() {
      this.initTopBarView();
      // The tips line starts invisible; only the matched-contact callback may show it.
      this.hideFriendAddTips();
      this.bindButtonListener();
   }

   public final void initTopBarView() {
      this.mTopBarView.setButton(1, DrawableRes.ICON_BACK, (String)null);
      this.mTopBarView.setButton(2, 0, ResourceIds.PRIVACY_CAUTION_TITLE);
      this.mTopBarView.setOnButtonClickedListener(this);
   }

   public final void hideFriendAddTips() {
      // 4 is View.INVISIBLE, which keeps the line's space in the layout, unlike GONE.
      this.mFriendAddTips.setVisibility(4);
   }

   public final void bindButtonListener() {
      this.mButton.setOnClickListener(this);
   }

   public void onClick(View v) {
      if (v.getId() == IdRes.ADD_BUTTON) {
         this.requestAddFriendPermission();
      }
   }

   public final void requestAddFriendPermission() {
      // Uses whatever mUserInfo holds at this moment. Only a true result lets the flow continue;
      // otherwise the user stays on this screen.
      if (FriendsAddManager.realNameCheck2(this, this.mUserInfo, 0, ResourceIds.REAL_NAME_CHECK_TITLE, ResourceIds.REAL_NAME_CHECK_MESSAGE)) {
         this.allowAddFriendAndOpenMenu();
      }

   }

   public final void allowAddFriendAndOpenMenu() {
      StatisticsUtil.report(78502730, "ExternalContact_add_enter_isallow_true", 1);
      // Records the permission and publishes the forced root-refresh topic with zero int arguments
      // and no payload, both before the menu opens.
      EnterpriseMgrProvider.getInstance().setAllowAddFriend();
      WwUtil.getEventCenter().publish("topic_refresh_root_force", 0, 0, 0, (Object)null);
      Intent intent = new Intent(this, FriendsAddMenuActivity.class);
      this.startActivity(intent);
      this.finish();
   }

   public MatchedContactCallback mMatchedContactListCallback = new MatchedContactCallback() {
      public void onGetMatchedContactList(int errorCode, String errorMsg, List<IContactItem> results, int contactType, String searchKey, boolean isClear) {
         Logger.d("FriendsAddPrivacyCautionActivity", "mMatchedContactListCallback -> onGetMatchedContactList:", errorCode, results.size(), " contact_type: ", contactType, " searchKey: ", searchKey);
         if (errorCode == 0) {
            try {
               ArrayList<IContactItem> contactlist = new ArrayList();
               // When the switch is off, nothing is copied, contactlist stays empty and the tips
               // end up hidden.
               if (FeatureSwitch.isFriendFilterEnabled()) {
                  // only keep contacts that have not been added yet
                  Collections.reverse(results);
                  // The reverse works in place on the caller's list, so kept contacts come out in
                  // reverse arrival order. With results A, B, C all unadded, contactlist is C, B,
                  // A and the tips name C and B.
                  Iterator<IContactItem> iterator = results.iterator();

                  while(iterator.hasNext()) {
                     IContactItem obj = (IContactItem)iterator.next();
                     if (!ContactService.getService().IsContactAdded(obj.getUser().getRemoteId())) {
                        contactlist.add(obj);
                     }
                  }
               }

               // Tip text by count: none hides the line; one passes a single name with an empty
               // count; two join both names with "、" and pass "2位"; more adds "等" after the first
               // two names with the full count, so five gives "C、B等" and "5位".
               if (contactlist.size() == 0) {
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setVisibility(4);
               } else if (contactlist.size() == 1) {
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setVisibility(0);
                  String name1 = ((IContactItem)contactlist.get(0)).getSearchKey();
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setText(String.format(WwUtil.getString(ResourceIds.FRIEND_ADD_TIPS_FORMAT), name1, ""));
               } else if (contactlist.size() == 2) {
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setVisibility(0);
                  String name1 = ((IContactItem)contactlist.get(0)).getSearchKey();
                  String name2 = ((IContactItem)contactlist.get(1)).getSearchKey();
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setText(String.format(WwUtil.getString(ResourceIds.FRIEND_ADD_TIPS_FORMAT), name1.concat("、").concat(name2), String.valueOf(2).concat("位")));
               } else {
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setVisibility(0);
                  String name1 = ((IContactItem)contactlist.get(0)).getSearchKey();
                  String name2 = ((IContactItem)contactlist.get(1)).getSearchKey();
                  FriendsAddPrivacyCautionActivity.this.mFriendAddTips.setText(String.format(WwUtil.getString(ResourceIds.FRIEND_ADD_TIPS_FORMAT), name1.concat("、").concat(name2).concat("等"), String.valueOf(contactlist.size()).concat("位")));
               }
            } catch (Exception e) {
               Logger.v("FriendsAddPrivacyCautionActivity", "onGetMatchedContactList: ", e);
            }

         }
      }
   };
}
