/*
 * Holds typed references to the views of the layout LayoutIds16.scheduleInvite, so callers can
 * reach them without repeated lookups. inflate inflates that layout into a parent and passes the
 * parent to bind. bind looks up each required child by its ResourceIds27 ID in a fixed order and
 * builds the binding only if every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException naming the first missing ID, so a partly filled binding is never created.
 * All fields are final and are set once in the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.base.widget.HeaderView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ExpandableTextContainer;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.HeadIconGroupView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionView;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.ScheduleInviteOptionViewWeWork;
import com.tencent.wemeet.sdk.meeting.premeeting.schedule.view.TopBubbleView;

import java.util.Objects;

/**
 * Implementing ViewBinding lets generic code obtain the root through getRoot; the public final
 * fields give read access but allow no view to be swapped after binding.
 */
public final class ScheduleInviteBinding implements ViewBinding {
    /**
     * Found under ResourceIds27.topBubbleView; it is the first lookup in bind, so a layout without
     * it fails before any other view is checked.
     */
    @NonNull
    public final TopBubbleView topBubbleView;
    /**
     * The view passed to bind itself, not one of its children; when built through inflate, this is
     * the caller's parent ViewGroup, because the layout is attached to that parent.
     */
    @NonNull
    public final View rootView;
    /**
     * checkBox1 to checkBox4 come from the IDs of the same names and are looked up in that order,
     * right after topBubbleView.
     */
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    /**
     * Holds the view found under ResourceIds27.constraintLayout2, not constraintLayout1; the
     * container fields are filled from the second, third, fourth and ninth ConstraintLayout
     * lookups.
     */
    @NonNull
    public final ConstraintLayout containerLayout1;
    /**
     * Holds the view found under ResourceIds27.constraintLayout3.
     */
    @NonNull
    public final ConstraintLayout containerLayout2;
    /**
     * Holds the view found under ResourceIds27.constraintLayout4.
     */
    @NonNull
    public final ConstraintLayout containerLayout3;
    /**
     * Holds the view found under ResourceIds27.constraintLayout9, the last of the nine
     * ConstraintLayout lookups.
     */
    @NonNull
    public final ConstraintLayout containerLayout4;
    /**
     * Found under ResourceIds27.editText, looked up after the WeWork option view and before
     * headerView.
     */
    @NonNull
    public final EditText editText;
    /**
     * Found under ResourceIds27.expandableContainer; bind looks it up right after both image
     * views.
     */
    @NonNull
    public final ExpandableTextContainer expandableContainer;
    /**
     * Found under ResourceIds27.inviteOptionView, which bind checks after label and before the
     * ConstraintLayouts.
     */
    @NonNull
    public final ScheduleInviteOptionView inviteOptionView;
    /**
     * Found under ResourceIds27.inviteOptionViewWeWork; both option-view IDs must resolve for bind
     * to succeed.
     */
    @NonNull
    public final ScheduleInviteOptionViewWeWork inviteOptionViewWeWork;
    /**
     * Found under ResourceIds27.label; in bind it is the local named textView, which is why the
     * numbered TextView locals run one higher than their IDs.
     */
    @NonNull
    public final TextView label;
    /**
     * textView1 to textView12 match the IDs textView1 to textView12 one to one, even though the
     * constructor parameters carrying them are named textView2 to textView13.
     */
    @NonNull
    public final TextView textView1;
    /**
     * Filled from ResourceIds27.textView10 through the constructor parameter textView11.
     */
    @NonNull
    public final TextView textView10;
    /**
     * Filled from ResourceIds27.textView11 through the constructor parameter textView12.
     */
    @NonNull
    public final TextView textView11;
    /**
     * Filled from ResourceIds27.textView12 through the constructor parameter textView13; it is the
     * last TextView looked up before headIconGroupView.
     */
    @NonNull
    public final TextView textView12;
    /**
     * Filled from ResourceIds27.textView2 through the constructor parameter textView3.
     */
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;
    @NonNull
    public final TextView textView5;
    /**
     * Filled from ResourceIds27.textView6 through the constructor parameter textView7.
     */
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView textView7;
    @NonNull
    public final TextView textView8;
    @NonNull
    public final TextView textView9;
    /**
     * Found under ResourceIds27.headIconGroupView, the final lookup; bind reaches the constructor
     * only once this view is present.
     */
    @NonNull
    public final HeadIconGroupView headIconGroupView;
    /**
     * Found under ResourceIds27.headerView, looked up after editText and before the two image
     * views.
     */
    @NonNull
    public final HeaderView headerView;
    /**
     * Holds the view found under ResourceIds27.imageView2, not imageView1; both IDs must still
     * resolve for bind to succeed.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Looks up every child view in a fixed order and returns a binding only when all are found.
     * The variable i is set to each ID just before its lookup. So when the chain stops at a null
     * result, i still holds the failing ID, and the thrown message names it. For example, if
     * topBubbleView and checkBox1 resolve but checkBox2 does not, i equals ResourceIds27.checkBox2
     * and the exception reports that resource name.
     */
    @NonNull
    public static ScheduleInviteBinding bind(@NonNull View view) {
        // The lookup order decides which ID is reported when several views are missing: only the
        // first absent one in this sequence appears in the exception.
        int i = ResourceIds27.topBubbleView;
        // findChildViewById searches only beneath view and returns null when nothing there has the
        // ID; if a view of another type holds the ID, the cast throws ClassCastException instead.
        TopBubbleView topBubbleView = (TopBubbleView) ViewBindings.findChildViewById(view, i);
        if (topBubbleView != null) {
            i = ResourceIds27.checkBox1;
            CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
            if (checkBox != null) {
                i = ResourceIds27.checkBox2;
                CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                if (checkBox2 != null) {
                    i = ResourceIds27.checkBox3;
                    CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, i);
                    if (checkBox3 != null) {
                        i = ResourceIds27.checkBox4;
                        CheckBox checkBox4 = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (checkBox4 != null) {
                            i = ResourceIds27.label;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView != null) {
                                i = ResourceIds27.inviteOptionView;
                                ScheduleInviteOptionView scheduleInviteOptionView = (ScheduleInviteOptionView) ViewBindings.findChildViewById(view, i);
                                if (scheduleInviteOptionView != null) {
                                    // Nine ConstraintLayout IDs are checked in sequence, from
                                    // constraintLayout1 to constraintLayout9, and each must
                                    // resolve for bind to continue.
                                    i = ResourceIds27.constraintLayout1;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                    if (constraintLayout != null) {
                                        i = ResourceIds27.constraintLayout2;
                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                        if (constraintLayout2 != null) {
                                            i = ResourceIds27.constraintLayout3;
                                            ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout3 != null) {
                                                i = ResourceIds27.constraintLayout4;
                                                ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                if (constraintLayout4 != null) {
                                                    i = ResourceIds27.constraintLayout5;
                                                    ConstraintLayout constraintLayout5 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (constraintLayout5 != null) {
                                                        i = ResourceIds27.constraintLayout6;
                                                        ConstraintLayout constraintLayout6 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                        if (constraintLayout6 != null) {
                                                            i = ResourceIds27.constraintLayout7;
                                                            ConstraintLayout constraintLayout7 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                            if (constraintLayout7 != null) {
                                                                i = ResourceIds27.constraintLayout8;
                                                                ConstraintLayout constraintLayout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                if (constraintLayout8 != null) {
                                                                    i = ResourceIds27.constraintLayout9;
                                                                    ConstraintLayout constraintLayout9 = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                                    if (constraintLayout9 != null) {
                                                                        // The WeWork option view is checked only after all
                                                                        // nine ConstraintLayouts have been found.
                                                                        i = ResourceIds27.inviteOptionViewWeWork;
                                                                        ScheduleInviteOptionViewWeWork scheduleInviteOptionViewWeWork = (ScheduleInviteOptionViewWeWork) ViewBindings.findChildViewById(view, i);
                                                                        if (scheduleInviteOptionViewWeWork != null) {
                                                                            i = ResourceIds27.editText;
                                                                            EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
                                                                            if (editText != null) {
                                                                                i = ResourceIds27.headerView;
                                                                                HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(view, i);
                                                                                if (headerView != null) {
                                                                                    // Both imageView1 and imageView2 are required here;
                                                                                    // the constructor receives them as separate
                                                                                    // arguments, and the imageView field takes the
                                                                                    // second.
                                                                                    i = ResourceIds27.imageView1;
                                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                    if (imageView != null) {
                                                                                        i = ResourceIds27.imageView2;
                                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                                        if (imageView2 != null) {
                                                                                            i = ResourceIds27.expandableContainer;
                                                                                            ExpandableTextContainer expandableTextContainer = (ExpandableTextContainer) ViewBindings.findChildViewById(view, i);
                                                                                            if (expandableTextContainer != null) {
                                                                                                // The twelve TextView IDs follow in numeric order;
                                                                                                // each local's name is one higher than its ID
                                                                                                // because textView already holds the label.
                                                                                                i = ResourceIds27.textView1;
                                                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView2 != null) {
                                                                                                    i = ResourceIds27.textView2;
                                                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView3 != null) {
                                                                                                        i = ResourceIds27.textView3;
                                                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView4 != null) {
                                                                                                            i = ResourceIds27.textView4;
                                                                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView5 != null) {
                                                                                                                i = ResourceIds27.textView5;
                                                                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView6 != null) {
                                                                                                                    i = ResourceIds27.textView6;
                                                                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView7 != null) {
                                                                                                                        i = ResourceIds27.textView7;
                                                                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView8 != null) {
                                                                                                                            i = ResourceIds27.textView8;
                                                                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView9 != null) {
                                                                                                                                i = ResourceIds27.textView9;
                                                                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (textView10 != null) {
                                                                                                                                    i = ResourceIds27.textView10;
                                                                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (textView11 != null) {
                                                                                                                                        i = ResourceIds27.textView11;
                                                                                                                                        TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        if (textView12 != null) {
                                                                                                                                            i = ResourceIds27.textView12;
                                                                                                                                            TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                            if (textView13 != null) {
                                                                                                                                                // headIconGroupView is the last lookup, so the
                                                                                                                                                // constructor call below is reached only when every
                                                                                                                                                // view has resolved.
                                                                                                                                                i = ResourceIds27.headIconGroupView;
                                                                                                                                                HeadIconGroupView headIconGroupView = (HeadIconGroupView) ViewBindings.findChildViewById(view, i);
                                                                                                                                                if (headIconGroupView != null) {
                                                                                                                                                    // The arguments follow the lookup order, which
                                                                                                                                                    // differs from the order of the fields above; the
                                                                                                                                                    // constructor's parameter list must keep this exact
                                                                                                                                                    // sequence.
                                                                                                                                                    return new ScheduleInviteBinding(view, topBubbleView, checkBox, checkBox2, checkBox3, checkBox4, textView, scheduleInviteOptionView, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4, constraintLayout5, constraintLayout6, constraintLayout7, constraintLayout8, constraintLayout9, scheduleInviteOptionViewWeWork, editText, headerView, imageView, imageView2, expandableTextContainer, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, headIconGroupView);
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; getResourceName turns the integer ID held in i into its
        // package:type/entry name, and it throws Resources.NotFoundException itself if the ID is
        // unknown.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout directly into the parent and binds against that parent, so the returned
     * binding's root is the parent, not a new view. The parent must not be null: requireNonNull
     * fails with the message "parent" before inflation starts.
     */
    @NonNull
    public static ScheduleInviteBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        // Passing the parent as root makes the inflater attach the inflated views to it; bind then
        // finds them as children of the parent.
        layoutInflater.inflate(LayoutIds16.scheduleInvite, viewGroup);
        return bind(viewGroup);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the view given to bind; after inflate, this is the parent ViewGroup supplied by
        // the caller.
        return this.rootView;
    }

    public ScheduleInviteBinding(@NonNull View view, @NonNull TopBubbleView topBubbleView, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3, @NonNull CheckBox checkBox4, @NonNull TextView textView, @NonNull ScheduleInviteOptionView scheduleInviteOptionView, @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull ConstraintLayout constraintLayout3, @NonNull ConstraintLayout constraintLayout4, @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6, @NonNull ConstraintLayout constraintLayout7, @NonNull ConstraintLayout constraintLayout8, @NonNull ConstraintLayout constraintLayout9, @NonNull ScheduleInviteOptionViewWeWork scheduleInviteOptionViewWeWork, @NonNull EditText editText, @NonNull HeaderView headerView, @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull ExpandableTextContainer expandableTextContainer, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull HeadIconGroupView headIconGroupView) {
        this.rootView = view;
        this.topBubbleView = topBubbleView;
        this.checkBox1 = checkBox;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.label = textView;
        this.inviteOptionView = scheduleInviteOptionView;
        // The container fields skip the first ConstraintLayout argument: containerLayout1 to
        // containerLayout3 take the second to fourth, and containerLayout4 takes the ninth.
        this.containerLayout1 = constraintLayout2;
        this.containerLayout2 = constraintLayout3;
        this.containerLayout3 = constraintLayout4;
        this.containerLayout4 = constraintLayout9;
        this.inviteOptionViewWeWork = scheduleInviteOptionViewWeWork;
        this.editText = editText;
        this.headerView = headerView;
        // The imageView field takes the second ImageView argument, the one found under imageView2.
        this.imageView = imageView2;
        this.expandableContainer = expandableTextContainer;
        // The TextView parameters are shifted by one relative to the fields, so textView2 fills
        // textView1 and textView13 fills textView12.
        this.textView1 = textView2;
        this.textView2 = textView3;
        this.textView3 = textView4;
        this.textView4 = textView5;
        this.textView5 = textView6;
        this.textView6 = textView7;
        this.textView7 = textView8;
        this.textView8 = textView9;
        this.textView9 = textView10;
        this.textView10 = textView11;
        this.textView11 = textView12;
        this.textView12 = textView13;
        this.headIconGroupView = headIconGroupView;
    }
}
