/*
 * Shows the settings screen for one robot in a group conversation: a switch for whether the robot
 * may be shared and a button to remove it. The launching code passes a Param holding the
 * conversation's remote id and the robot profile. initData reads it and copies the profile's share
 * flag. initView wires the switch and the button and decides whether the remove button is shown.
 * Both actions look the conversation up again by remote id through ConversationEngine.
 */
package com.tencent.wework.msg.controller;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.CommonActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.foundation.model.pb.RobotProfileProtocol;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.msg.model.ConversationEngine;
import com.tencent.wework.msg.model.ConversationItem;

import unnamed.BaseDialogUtil;
import unnamed.DrawableRes2;
import unnamed.GroupSettingEngine;
import unnamed.Logger3;
import unnamed.ParcelHelper;
import unnamed.ResourceIds11;
import unnamed.ResourceIds6;
import unnamed.ViewIds4;

public class GroupRobotSettingActivity extends CommonActivity {

   private ViewGroup mRemoveButton;
   private CommonItemView mShareSwitch;
   /**
    * Current share state. It starts false and stays false when the profile is missing, and each
    * switch tap inverts it.
    */
   private boolean mShareEnable = false;
   private Param mParam;

   /**
    * Launch argument passed as a Parcelable. writeToParcel and Param(Parcel) must handle fields in
    * the same order, the long id first and then the profile message, or the profile is read from
    * the wrong bytes.
    */
   public static class Param implements Parcelable {
      /**
       * Remote id of the conversation, looked up with findItemByRemoteId; it is 0 when unset.
       */
      public long conversationId = 0L;
      public RobotProfileProtocol.RobotProfile robotProfile;

      public static final Creator<Param> CREATOR = new Creator<Param>() {
         public GroupRobotSettingActivity.Param createFromParcel(Parcel source) {
            return new GroupRobotSettingActivity.Param(source);
         }

         public GroupRobotSettingActivity.Param[] newArray(int size) {
            return new GroupRobotSettingActivity.Param[size];
         }
      };

      public Param() {
      }

      public int describeContents() {
         return 0;
      }

      public void writeToParcel(Parcel dest, int flags) {
         dest.writeLong(this.conversationId);
         ParcelHelper.writeMessage(dest, this.robotProfile);
      }

      public Param(Parcel in) {
         this.conversationId = in.readLong();
         this.robotProfile = ParcelHelper.readMessage(in, RobotProfileProtocol.RobotProfile.class);
      }
   }

   public void bindView() {
      super.bindView();
      this.mRemoveButton = (ViewGroup)this.findViewById(ViewIds4.robotRemoveButton);
      this.mShareSwitch = (CommonItemView)this.findViewById(ViewIds4.robotShareSwitch);
   }

   public void initData(Context context, AttributeSet attrs) {
      super.initData(context, attrs);
      // The result of getParam is cast to Param, so the activity must be launched with this type.
      this.mParam = (GroupRobotSettingActivity.Param)this.getParam();
      RobotProfileProtocol.RobotProfile robotProfile = this.mParam.robotProfile;
      // A missing profile is only logged. isCreator then returns false and the share flag keeps
      // its default of false.
      if (robotProfile == null) {
         Logger3.error(CommonActivity.TAG, "robotProfile is null");
      } else {
         this.mShareEnable = robotProfile.bCanShared;
      }
   }

   public int baseContentLayout() {
      return ResourceIds6.groupRobotSettingLayout;
   }

   public final void initTopBar() {
      // Button 1 carries the back icon and button 2 the title text.
      this.getTopBar().setButton(1, DrawableRes2.robotSettingBackIcon, 0);
      this.getTopBar().setButton(2, 0, ResourceIds11.robotSettingTitle);
   }

   public void initView() {
      super.initView();
      this.initTopBar();
      this.mRemoveButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View view) {
            GroupRobotSettingActivity.this.doRemoveRobot();
         }
      });
      // The switch starts from mShareEnable as initData left it, and each tap goes to
      // setGroupBotCanBeShared.
      this.mShareSwitch.setAccessoryChecked(this.mShareEnable, new View.OnClickListener() {
         public void onClick(View view) {
            GroupRobotSettingActivity.this.setGroupBotCanBeShared();
         }
      });
      ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.mParam.conversationId);
      // Removal is hidden only when all three hold: the conversation is restricted to owner and
      // managers, the current account created the robot, and that account is not the group owner.
      // A conversation not found locally leaves the button visible.
      if (item != null && item.isOwnerManagerOnly() && this.isCreator() && !this.isSelfAccount()) {
         this.mRemoveButton.setVisibility(View.GONE);
      }

   }

   /**
    * Compares the owner vid kept by the GroupSettingEngine singleton with the vid of the logged-in
    * account.
    */
   public final boolean isSelfAccount() {
      GroupSettingEngine mEngine = GroupSettingEngine.getInstance();
      long vid1 = mEngine.getOwnerVid();
      long vid2 = MK.service(IAccount.class).getVid();
      return vid1 == vid2;
   }

   /**
    * True only when a profile exists and its creatorVid equals the logged-in account's vid.
    */
   public final boolean isCreator() {
      RobotProfileProtocol.RobotProfile robotProfile = this.mParam.robotProfile;
      if (robotProfile == null) {
         return false;
      } else {
         long vid1 = robotProfile.creatorVid;
         long vid2 = MK.service(IAccount.class).getVid();
         return vid1 == vid2;
      }
   }

   public final void doRemoveRobot() {
      Logger3.info(CommonActivity.TAG, "doRemoveRobot");
      // Asks for confirmation with the removal tip, a confirm label and a cancel label; the
      // outcome arrives in the click listener.
      BaseDialogUtil.showMessageDialog(this, WwUtil.getString(ResourceIds11.robotRemoveTip), null, WwUtil.getString(ResourceIds11.robotRemoveConfirm), WwUtil.getString(ResourceIds11.cancel), new DialogInterface.OnClickListener() {
         public void onClick(DialogInterface dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so only the confirm button continues. A
            // conversation that cannot be found locally ends the handler.
            if (which == -1) {
               ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(GroupRobotSettingActivity.this.mParam.conversationId);
               if (item == null) {
                  return;
               }

               item.getLocalId();
               item.getRemoteId();
            }

         }
      });
   }

   public void onResume() {
      super.onResume();
   }

   /**
    * Logs, shows the inverse of mShareEnable on the switch and stores it. It returns early when
    * the conversation is not found locally.
    */
   public final void setGroupBotCanBeShared() {
      Logger3.info(CommonActivity.TAG, "SetGroupBotCanBeShared", !this.mShareEnable);
      this.mShareSwitch.setChecked(!this.mShareEnable);
      this.mShareEnable = !this.mShareEnable;
      ConversationItem item = ConversationEngine.getInstance().findItemByRemoteId(this.mParam.conversationId);
      if (item == null) {
         return;
      }

      item.getLocalId();
      item.getRemoteId();
   }

   public String logTag() {
      return "GroupRobotSettingActivity";
   }

}
