/*
 * View binding for the two-member meeting layout. It holds the root layout and its speaker view.
 * bind looks up the speaker view under the given root and fails with the missing ID's resource
 * name if that lookup finds nothing.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.video.view.InMeetingTwoMemberLayout;
import com.tencent.wemeet.module.video.view.InMeetingVideosSpeakerView;

public final class InMeetingTwoMemberBinding implements ViewBinding {
  @NonNull
  public final InMeetingTwoMemberLayout rootView;

  @NonNull
  public final InMeetingVideosSpeakerView speakerView;

  public InMeetingTwoMemberBinding(@NonNull InMeetingTwoMemberLayout rootView,
      @NonNull InMeetingVideosSpeakerView speakerView) {
    this.rootView = rootView;
    this.speakerView = speakerView;
  }

  @Override
  @NonNull
  public InMeetingTwoMemberLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InMeetingTwoMemberBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to the shared error path below, while
    // success returns from inside the block.
    missingId: {
      id = VideoViewIds.speakerView;
      InMeetingVideosSpeakerView speakerView = (InMeetingVideosSpeakerView) ViewBindings.findChildViewById(rootView, id);
      if (speakerView == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be an InMeetingTwoMemberLayout; any other
      // view throws ClassCastException here.
      return new InMeetingTwoMemberBinding((InMeetingTwoMemberLayout) rootView, speakerView);
    }
    // The resource name is looked up only on failure, to make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
