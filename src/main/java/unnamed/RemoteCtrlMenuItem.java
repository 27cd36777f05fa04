/*
 * Provides one popup-menu entry that shows and changes whether a VoIP call's remote control is
 * active. createView saves the anchor view and the active state, and picks the toggle icon from
 * that state. Later clicks act on those saved values; before createView runs, anchorView is null
 * and inCall is false. The toggle button flips the state, while the action button and a click on
 * the item itself open remote control.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.multitalk.controller.VoipCallActivity;

public class RemoteCtrlMenuItem implements PopupMenuHost.PopupMenuItem {
   public final AbstractVoipSdkApi controller;
   public final boolean remoteControlEnabled;
   @Nullable
   public View anchorView;
   /**
    * Snapshot taken in createView; it is not refreshed if the state changes elsewhere.
    */
   public boolean inCall;

   public RemoteCtrlMenuItem(AbstractVoipSdkApi controller, boolean remoteControlEnabled) {
      this.controller = controller;
      this.remoteControlEnabled = remoteControlEnabled;
   }

   @Override
   public View createView(Activity activity, ViewGroup parent, View anchorView) {
      this.anchorView = anchorView;
      this.inCall = this.controller.getRemoteControl().isActive();
      View convertView = LayoutInflater.from(activity).inflate(LayoutIds2.remoteCtrlMenuLayout, parent, false);
      ImageView btnToggle = convertView.findViewById(ViewIds17.toggleIcon);
      btnToggle.setImageResource(this.inCall ? ResourceIds30.toggleOnIcon : ResourceIds30.toggleOffIcon);
      return convertView;
   }

   @Override
   public void onButtonClick(int buttonId) {
      if (buttonId == ViewIds17.toggleButton) {
         this.toggleRemoteControl(this.inCall);
      } else if (buttonId == ViewIds17.actionButton) {
         this.handleAction(this.anchorView);
      }

   }

   @Override
   public int[] getButtonIds() {
      return new int[]{ViewIds17.toggleButton, ViewIds17.actionButton};
   }

   @Override
   public void onItemClick() {
      this.handleAction(this.anchorView);
   }

   public final void handleAction(View anchorView) {
      // A FloatWindowView anchor means the menu was opened from a floating window.
      boolean isFloat = anchorView != null && anchorView instanceof FloatWindowView;
      if (this.remoteControlEnabled) {
         if (isFloat) {
            // Starts the call activity from the application context, passing a source string,
            // instead of calling the controller directly.
            WwUtil.appContext.startActivity(VoipCallActivity.createIntent((Activity) null, "remote-ctrl-popup-menu"));
         } else {
            controller.openRemoteControl();
         }
      } else {
         controller.openRemoteControl();
      }

      // The floating window is dismissed after either path.
      if (isFloat) {
         ((FloatWindowView)anchorView).dismiss();
      }

   }

   public final void toggleRemoteControl(boolean inCall) {
      controller.getRemoteControl().setActive(!inCall);
   }
}
