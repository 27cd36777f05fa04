/*
 * Typed holder for the child views of an inflated panel layout rooted at a RelativeLayout, built
 * by bind from an existing view tree. bind resolves each child by id through
 * ViewBindings.findChildViewById, stops at the first id it cannot find and reports that id's
 * resource name in a NullPointerException. Only when every child is found does it cast the root
 * and call the constructor, which copies the views into public final fields. getRoot hands the
 * root back to the caller.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.components.reddot.CommonRedDotView;

public final class EffectPanelBinding implements ViewBinding {
    /**
     * Obtained in bind by casting the view passed in, so that view must be a RelativeLayout.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final View overlayView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final ImageView imageView;

    /**
     * Each red-dot view is resolved under its own id in bind.
     */
    @NonNull
    public final CommonRedDotView firstRedDot;

    @NonNull
    public final CommonRedDotView secondRedDot;

    @NonNull
    public final CommonRedDotView thirdRedDot;

    @NonNull
    public final CommonRedDotView fourthRedDot;

    @NonNull
    public final RelativeLayout secondaryRoot;

    @NonNull
    public final View footerView;

    /**
     * This class only holds the lists; it sets no adapter or layout manager on them.
     */
    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @NonNull
    public final RecyclerView thirdList;

    /**
     * Held as found; no listener or range is set here.
     */
    @NonNull
    public final SeekBar brightnessSeekBar;

    @NonNull
    public final SeekBar contrastSeekBar;

    /**
     * Text views resolved by id; their text is not set in this class.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView footerText;

    /**
     * Declared as AppCompatTextView, so the layout must put a view of that type or a subclass
     * under this id, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final LinearLayout bottomBar;

    /**
     * Every argument must be non-null; bind calls this only after each lookup returned a view.
     */
    public EffectPanelBinding(@NonNull RelativeLayout rootView, @NonNull View overlayView,
            @NonNull View dividerView, @NonNull FrameLayout frameContainer,
            @NonNull ImageView thumbnailView, @NonNull ImageView imageView,
            @NonNull CommonRedDotView firstRedDot, @NonNull CommonRedDotView secondRedDot,
            @NonNull CommonRedDotView thirdRedDot, @NonNull CommonRedDotView fourthRedDot,
            @NonNull ConstraintLayout extraConstraintLayout, @NonNull RelativeLayout secondaryRoot,
            @NonNull View footerView, @NonNull RecyclerView firstList,
            @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
            @NonNull SeekBar brightnessSeekBar, @NonNull SeekBar contrastSeekBar,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView countText, @NonNull TextView statusText, @NonNull TextView hintText,
            @NonNull TextView footerText, @NonNull AppCompatTextView actionText,
            @NonNull LinearLayout bottomBar, @NonNull RelativeLayout extraRelativeLayout) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.dividerView = dividerView;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
        this.firstRedDot = firstRedDot;
        this.secondRedDot = secondRedDot;
        this.thirdRedDot = thirdRedDot;
        this.fourthRedDot = fourthRedDot;
        this.secondaryRoot = secondaryRoot;
        this.footerView = footerView;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.brightnessSeekBar = brightnessSeekBar;
        this.contrastSeekBar = contrastSeekBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.actionText = actionText;
        this.bottomBar = bottomBar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        // Overrides ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no
        // cast.
        return rootView;
    }

    /**
     * Expects rootView to be the already inflated root of the matching layout; nothing is inflated
     * here.
     */
    @NonNull
    public static EffectPanelBinding bind(@NonNull View rootView) {
        // Each required child view is looked up in turn; the first missing one ends in the exception below.
        int id;
        // Any break leaves this labeled block for the error path below; the block ends in a
        // return, so the error path is reached only through a break.
        missingId: {
            // id is set before each lookup so that after a break it still names the child that was
            // missing; the order of the lookups decides which id is reported when several are
            // absent.
            id = LayoutViewIds.overlayView;
            View overlayView = ViewBindings.findChildViewById(rootView, id);
            if (overlayView == null) {
                break missingId;
            }

            id = LayoutViewIds.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = LayoutViewIds.frameContainer;
            // The generic result of findChildViewById is assigned without a cast in source; a view
            // of another type under this id throws ClassCastException here, not the missing-view
            // exception.
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) {
                break missingId;
            }

            id = LayoutViewIds.thumbnailView;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = LayoutViewIds.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = LayoutViewIds.firstRedDot;
            CommonRedDotView firstRedDot = ViewBindings.findChildViewById(rootView, id);
            if (firstRedDot == null) {
                break missingId;
            }

            id = LayoutViewIds.secondRedDot;
            CommonRedDotView secondRedDot = ViewBindings.findChildViewById(rootView, id);
            if (secondRedDot == null) {
                break missingId;
            }

            id = LayoutViewIds.thirdRedDot;
            CommonRedDotView thirdRedDot = ViewBindings.findChildViewById(rootView, id);
            if (thirdRedDot == null) {
                break missingId;
            }

            id = LayoutViewIds.fourthRedDot;
            CommonRedDotView fourthRedDot = ViewBindings.findChildViewById(rootView, id);
            if (fourthRedDot == null) {
                break missingId;
            }

            id = LayoutViewIds.extraConstraintLayout;
            ConstraintLayout extraConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (extraConstraintLayout == null) {
                break missingId;
            }

            id = LayoutViewIds.secondaryRoot;
            RelativeLayout secondaryRoot = ViewBindings.findChildViewById(rootView, id);
            if (secondaryRoot == null) {
                break missingId;
            }

            id = LayoutViewIds.footerView;
            View footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            id = LayoutViewIds.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(rootView, id);
            if (firstList == null) {
                break missingId;
            }

            id = LayoutViewIds.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(rootView, id);
            if (secondList == null) {
                break missingId;
            }

            id = LayoutViewIds.thirdList;
            RecyclerView thirdList = ViewBindings.findChildViewById(rootView, id);
            if (thirdList == null) {
                break missingId;
            }

            id = LayoutViewIds.brightnessSeekBar;
            SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (brightnessSeekBar == null) {
                break missingId;
            }

            id = LayoutViewIds.contrastSeekBar;
            SeekBar contrastSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (contrastSeekBar == null) {
                break missingId;
            }

            id = LayoutViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = LayoutViewIds.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = LayoutViewIds.countText;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = LayoutViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = LayoutViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = LayoutViewIds.footerText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = LayoutViewIds.actionText;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = LayoutViewIds.bottomBar;
            LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }

            // Cast only after every child has been found; a root that is not a RelativeLayout
            // throws ClassCastException.
            RelativeLayout rootView0 = (RelativeLayout) rootView;

            return new EffectPanelBinding((RelativeLayout) rootView, overlayView, dividerView,
                    frameContainer, thumbnailView, imageView, firstRedDot, secondRedDot,
                    thirdRedDot, fourthRedDot, extraConstraintLayout, secondaryRoot, footerView,
                    firstList, secondList, thirdList, brightnessSeekBar, contrastSeekBar,
                    titleText, subtitleText, countText, statusText, hintText, footerText,
                    actionText, bottomBar, rootView0);
        }
        // getResourceName gives the full package:type/entry name of the id; an id unknown to the
        // resources throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // No partial binding is ever returned; the caller gets this exception instead.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
