/*
 * View binding for a layout that holds a RecyclerView and a HeaderView. bind looks both up by id
 * under a root view, and inflate first adds the layout to a parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.wemeet.sdk.base.widget.HeaderView;

import java.util.Objects;

public final class RecyclerHeaderBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HeaderView headerView;

  public RecyclerHeaderBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView,
      @NonNull HeaderView headerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.headerView = headerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding bind(@NonNull View rootView) {
    // Leaving the block means a required view was not found; id holds the missing one.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the missing view; its
    // resource name goes into the NullPointerException.
    missingId: {
      id = ViewIds.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.headerView;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      return new RecyclerHeaderBinding((View) rootView, recyclerView, headerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecyclerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The layout is attached to parent itself, so parent is the root that bind searches and
    // stores.
    inflater.inflate(LayoutIds.recyclerHeader, parent);
    return RecyclerHeaderBinding.bind(parent);
  }
}
