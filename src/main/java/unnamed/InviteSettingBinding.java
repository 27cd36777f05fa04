/*
 * Binds the invite-setting layout's views: bind looks up six avatar views and two text views under
 * a root view by id, and the constructor keeps them as final fields together with the root.
 * getRoot returns that root typed as InviteSettingWeworkMeetingInfo. Callers normally go through
 * bind, which fails at the first expected child it cannot find.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.invite.view.InviteSettingWeworkMeetingInfo;
import com.tencent.wemeet.sdk.meeting.AvatarBorderView;

public final class InviteSettingBinding implements ViewBinding {
  @NonNull
  public final InviteSettingWeworkMeetingInfo rootView;

  @NonNull
  public final AvatarBorderView avatar1;

  @NonNull
  public final AvatarBorderView avatar2;

  @NonNull
  public final AvatarBorderView avatar3;

  @NonNull
  public final AvatarBorderView avatar4;

  @NonNull
  public final AvatarBorderView avatar5;

  @NonNull
  public final AvatarBorderView avatar6;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Takes views that are already resolved and does no lookup or null checking of its own, so only
   * bind ensures every field came from the layout.
   */
  public InviteSettingBinding(@NonNull InviteSettingWeworkMeetingInfo rootView,
      @NonNull AvatarBorderView avatar1, @NonNull AvatarBorderView avatar2,
      @NonNull AvatarBorderView avatar3, @NonNull AvatarBorderView avatar4,
      @NonNull AvatarBorderView avatar5, @NonNull AvatarBorderView avatar6,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatar1 = avatar1;
    this.avatar2 = avatar2;
    this.avatar3 = avatar3;
    this.avatar4 = avatar4;
    this.avatar5 = avatar5;
    this.avatar6 = avatar6;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public InviteSettingWeworkMeetingInfo getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteSettingBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when the labeled block is left early it still
    // names the view that was not found.
    int id;
    // Each lookup breaks out of this block on null; reaching the return inside means all eight
    // views were found.
    missingId: {
      id = InviteViewIds.avatar1;
      AvatarBorderView avatar1 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar1 == null) {
        break missingId;
      }

      id = InviteViewIds.avatar2;
      AvatarBorderView avatar2 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar2 == null) {
        break missingId;
      }

      id = InviteViewIds.avatar3;
      AvatarBorderView avatar3 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar3 == null) {
        break missingId;
      }

      id = InviteViewIds.avatar4;
      AvatarBorderView avatar4 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar4 == null) {
        break missingId;
      }

      id = InviteViewIds.avatar5;
      AvatarBorderView avatar5 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar5 == null) {
        break missingId;
      }

      id = InviteViewIds.avatar6;
      AvatarBorderView avatar6 = (AvatarBorderView) ViewBindings.findChildViewById(rootView, id);
      if (avatar6 == null) {
        break missingId;
      }

      id = InviteViewIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = InviteViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to InviteSettingWeworkMeetingInfo, so a root of any other view type
      // throws ClassCastException here.
      return new InviteSettingBinding((InviteSettingWeworkMeetingInfo) rootView, avatar1, avatar2,
          avatar3, avatar4, avatar5, avatar6, subtitleText, titleText);
    }
    // Turns the failing numeric id into its full resource name so the error message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException, in keeping with the non-null contract
    // of every field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
