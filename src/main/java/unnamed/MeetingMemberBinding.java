/*
 * Binds the member-list screen's root RelativeLayout to its child views. bind looks up five
 * required children by ID and throws with the name of the first one it cannot find. The
 * constructor stores four of those children and looks up the two header views itself through
 * rootView.findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.member.view.MeetingHostControlView;
import com.tencent.wemeet.module.member.view.MeetingMemberControlView;
import com.tencent.wemeet.module.member.view.MemberListHeaderView;
import com.tencent.wemeet.sdk.view.PoolSizeableRecyclerView;

public final class MeetingMemberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MeetingMemberControlView memberControlView;

  @NonNull
  public final PoolSizeableRecyclerView memberList;

  @NonNull
  public final MeetingHostControlView hostControlView;

  @NonNull
  public final TextView titleText;

  /** The not-connected tab's two tab headers (hidden: the list's own tab row shows the tabs). */
  @NonNull
  public final MemberListHeaderView tabContent;

  @NonNull
  public final MemberListHeaderView tabSwitch;

  public MeetingMemberBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull MeetingHostControlView hostControlView,
      @NonNull PoolSizeableRecyclerView memberList,
      @NonNull MeetingMemberControlView memberControlView,
      @NonNull FrameLayout memberContainer) {
    this.rootView = rootView;
    this.memberControlView = memberControlView;
    this.memberList = memberList;
    this.hostControlView = hostControlView;
    this.titleText = titleText;
    // Unlike the other fields, these two are found with findViewById at construction and are not
    // checked in bind, so bind never fails because of them.
    this.tabContent = rootView.findViewById(R.id.tab_content);
    this.tabSwitch = rootView.findViewById(R.id.tab_switch);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeetingMemberBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception.
    // Because the lookups run in order, the first missing view is the one reported. Example: if
    // title exists but meeting_host_control_view does not, id stays at
    // R.id.meeting_host_control_view and its resource name ends the message.
    missingId: {
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.meeting_host_control_view;
      MeetingHostControlView hostControlView = ViewBindings.findChildViewById(rootView, id);
      if (hostControlView == null) {
        break missingId;
      }

      id = R.id.member_list;
      PoolSizeableRecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.meeting_control_view;
      MeetingMemberControlView memberControlView = ViewBindings.findChildViewById(rootView, id);
      if (memberControlView == null) {
        break missingId;
      }

      id = R.id.member_container;
      FrameLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout. memberContainer has to be found for
      // bind to succeed, even though the constructor does not keep it.
      return new MeetingMemberBinding((RelativeLayout) rootView, titleText, hostControlView,
          memberList, memberControlView, memberContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
