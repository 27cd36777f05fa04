/*
 * Holds typed references to the views of the header item layout and builds them from an inflated
 * view tree. bind looks up six required children by id in a fixed order and throws on the first
 * one missing; inflate inflates the layout into a parent and then binds that parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView actionView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView btnAction;

  /**
   * The view passed to bind; when built through inflate this is the parent, not the inflated
   * layout's own root.
   */
  @NonNull
  public final View rootView;

  public ItemHeaderBinding(@NonNull View rootView, @NonNull TextView actionView,
      @NonNull HeaderView headerView, @NonNull ImageView avatarView,
      @NonNull TextView subtitleView, @NonNull TextView titleView, @NonNull TextView btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.actionView = actionView;
    this.headerView = headerView;
    this.avatarView = avatarView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id before searching, so a break leaves id naming the
    // missing view for the error below.
    missingId: {
      id = ViewIds12.action_view;
      TextView actionView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = ViewIds12.header_view;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = ViewIds12.avatar_view;
      ImageView avatarView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = ViewIds12.subtitle_view;
      TextView subtitleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ViewIds12.title_view;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ViewIds12.btnAction;
      TextView btnAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      return new ItemHeaderBinding(rootView, actionView, headerView, avatarView, subtitleView,
          titleView, btnAction);
    }
    // Resolves the id to its full resource name in the package:type/entry form, so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a message naming it, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, which is why parent itself is
    // bound and must contain all six ids.
    inflater.inflate(LayoutIds13.item_header, parent);
    return ItemHeaderBinding.bind(parent);
  }
}
