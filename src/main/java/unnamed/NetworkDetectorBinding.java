/*
 * Holds typed references to the views of the network detector screen so callers can reach them
 * without repeated lookups. The static bind method takes an already inflated root, finds each
 * required child by ID, checks it, and hands the views to the constructor, which copies them into
 * final fields. Every lookup is required: the first missing one stops binding with a
 * NullPointerException naming that resource. A layout change that drops or renames any of these
 * IDs therefore makes bind fail at runtime. getRoot returns the root typed as the custom detector
 * view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.module.settings.activity.NetworkDetectorView;
import com.tencent.wemeet.module.settings.activity.WrapHeightImageView;
import com.tencent.wework.common.views.TopBarView;

public final class NetworkDetectorBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to the detector view type; getRoot returns it.
     */
    @NonNull
    public final NetworkDetectorView rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Typed as a LinearLayout; bind fills it with the view found under the hint layout ID.
     */
    @NonNull
    public final LinearLayout thirdLayout;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final RelativeLayout firstLayout;

    @NonNull
    public final RelativeLayout secondLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView valueText;

    /**
     * Copies the views into the final fields without any checks of its own, so callers other than
     * bind must pass views that already meet the non-null annotations.
     */
    public NetworkDetectorBinding(@NonNull NetworkDetectorView rootView,
                                   @NonNull NetworkDetectorView networkDetector,
                                   @NonNull RelativeLayout content,
                                   @NonNull Button actionBtn,
                                   @NonNull TopBarView topBar,
                                   @NonNull WrapHeightImageView wraiImage,
                                   @NonNull ImageView iconImage,
                                   @NonNull RelativeLayout firstLayout,
                                   @NonNull RelativeLayout secondLayout,
                                   @NonNull RelativeLayout thirdLayout,
                                   @NonNull LinearLayout threeHintLayout,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull TextView titleText,
                                   @NonNull TextView subtitleText,
                                   @NonNull TextView valueText,
                                   @NonNull TextView statusText,
                                   @NonNull TextView hintText,
                                   @NonNull View divider) {
        this.rootView = rootView;
        this.contentLayout = content;
        this.actionButton = actionBtn;
        this.topBar = topBar;
        this.iconImage = iconImage;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = threeHintLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.divider = divider;
    }

    /**
     * Narrows the ViewBinding return type to the detector view, so callers need no cast.
     */
    @Override
    @NonNull
    public NetworkDetectorView getRoot() {
        return rootView;
    }

    @NonNull
    public static NetworkDetectorBinding bind(@NonNull View rootView) {
        // The root itself must be a detector view; any other type fails here with
        // ClassCastException before any child is looked up.
        NetworkDetectorView networkDetector = (NetworkDetectorView) rootView;

        // findChildViewById searches below the root and yields null when no view has the ID, which
        // the check turns into an exception; if several views share an ID, the match inside the
        // earliest child wins.
        RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.contentLayout);
        if (content == null) {
            // The message appends the full resource name of the missing ID, in package:type/entry
            // form, so the log shows which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.contentLayout)));
        }

        // Each lookup casts before the null check, so a view that has the ID but the wrong class
        // throws ClassCastException instead of this message.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, ViewIds.actionButton);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.actionButton)));
        }

        // Lookups run in a fixed order and stop at the first failure, so when several IDs are
        // missing only the one checked earliest is reported.
        TopBarView topBar = (TopBarView) ViewBindings.findChildViewById(rootView, ViewIds.topBar);
        if (topBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.topBar)));
        }

        // Checked like the others, so the layout must contain this image for bind to succeed.
        WrapHeightImageView wraiImage = (WrapHeightImageView) ViewBindings.findChildViewById(rootView, ViewIds.wrapImage);
        if (wraiImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.wrapImage)));
        }

        ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, ViewIds.iconImage);
        if (iconImage == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.iconImage)));
        }

        RelativeLayout firstLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.firstLayout);
        if (firstLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.firstLayout)));
        }

        RelativeLayout secondLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.secondLayout);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.secondLayout)));
        }

        // The third layout and the hint layout are separate required views: a RelativeLayout and a
        // LinearLayout.
        RelativeLayout thirdLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, ViewIds.thirdLayout);
        if (thirdLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.thirdLayout)));
        }

        LinearLayout threeHintLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, ViewIds.hintLayout);
        if (threeHintLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.hintLayout)));
        }

        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, ViewIds.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.progressBar)));
        }

        // The binding only holds this reference; giving it an adapter and a layout manager happens
        // elsewhere.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, ViewIds.recyclerView);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.recyclerView)));
        }

        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.titleText);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.titleText)));
        }

        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.subtitleText);
        if (subtitleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.subtitleText)));
        }

        TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.valueText);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.valueText)));
        }

        TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.statusText);
        if (statusText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.statusText)));
        }

        TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, ViewIds.hintText);
        if (hintText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.hintText)));
        }

        // The divider is fetched as a plain View, so any view class under this ID is accepted.
        View divider = ViewBindings.findChildViewById(rootView, ViewIds.divider);
        if (divider == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                            rootView.getResources().getResourceName(ViewIds.divider)));
        }

        // rootView is passed twice, once as the root and once as the detector view argument; both
        // refer to the same object.
        return new NetworkDetectorBinding((NetworkDetectorView) rootView, networkDetector, content, actionButton,
                topBar, wraiImage, iconImage, firstLayout, secondLayout, thirdLayout, threeHintLayout,
                progressBar, recyclerView, titleText, subtitleText, valueText, statusText, hintText, divider);
    }
}
