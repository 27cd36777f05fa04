/*
 * Binds a section item layout: bind looks up an icon, a title and a subtitle inside the given root
 * view and bundles them with the root. The lookups run in that order, and the id variable always
 * holds the id of the last view searched. A failed lookup therefore produces a message that names
 * exactly the missing view. The root must itself be an InMeetingSectionItemView, or the cast
 * fails.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.meeting.inmeeting.view.memberitemview.InMeetingSectionItemView;

public final class SectionItemViewBinding implements ViewBinding {
    @NonNull
    public final InMeetingSectionItemView root;
    @NonNull
    public final ImageView sectionIcon;
    @NonNull
    public final TextView sectionTitle;
    @NonNull
    public final TextView sectionSubtitle;

    public SectionItemViewBinding(@NonNull InMeetingSectionItemView inMeetingSectionItemView, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.root = inMeetingSectionItemView;
        this.sectionIcon = imageView;
        this.sectionTitle = textView;
        this.sectionSubtitle = textView2;
    }

    @NonNull
    public static SectionItemViewBinding bind(@NonNull View view) {
        int id = ViewIds7.sectionIcon;
        // findChildViewById searches the view's children rather than matching the view itself.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ViewIds7.sectionTitle;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = ViewIds7.sectionSubtitle;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    return new SectionItemViewBinding((InMeetingSectionItemView) view, imageView, textView, textView2);
                }
            }
        }
        // Reached on the first null lookup; getResourceName turns the numeric id into its resource
        // name for the message and throws itself if the id has no resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    @NonNull
    public InMeetingSectionItemView getRoot() {
        // Returns the root with its specific type, which satisfies the View return type of
        // ViewBinding.
        return this.root;
    }
}
