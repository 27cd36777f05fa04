/*
 * Base activity for space create and edit screens. Subclasses supply three hooks: an EditConfig,
 * an edit callback and a data provider. initView calls createFragment, which combines the three
 * into a SpaceEditableFragment and adds it to the layout's fragment container. Hooks that return
 * null are replaced with inert defaults.
 */
package com.tencent.wework.qydisk.controller.zone;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiskMember;
import unnamed.LayoutRes3;
import unnamed.QyDiskFile;
import unnamed.ResourceIds5;
import unnamed.StringRes3;

public abstract class SpaceEditableActivity extends SuperActivity
{
  /**
   * Fallbacks: a null config becomes the defaults. A null callback can never save and only
   * finishes on confirm. A null provider supplies no members, no owner, an empty name and no
   * changes.
   */
  public SpaceEditableFragment createFragment() {
    EditConfig config = createConfig();
    if (config == null) {
      config = new EditConfig();
    }
    SpaceEditableFragment.SpaceEditCallback callback = createCallback();
    if (callback == null) {
      callback = new SpaceEditableFragment.SpaceEditCallback() {
          @Override
          public void onConfirm(String spaceName, List<DiskMember> members) {
            finish();
          }

          @Override
          public boolean hasUnsavedChanges() {
            return false;
          }

          @Override
          public boolean canSave(String spaceName, List<DiskMember> members) {
            return false;
          }
        };
    }

    SpaceEditableFragment.SpaceEditProvider provider = createProvider();

    if (provider == null) {
      provider = new SpaceEditableFragment.SpaceEditProvider() {
          @Override
          public List<DiskMember> getMembers() {
            return new ArrayList<>();
          }

          @Override
          public DiskMember getOwner() {
            return null;
          }

          @Override
          public String getDefaultName() {
            return "";
          }

          @Override
          public DiskMember getDefaultMember() {
            return null;
          }

          @Override
          public QyDiskFile getSpaceInfo() {
            return null;
          }

          @Override
          public boolean isChanged() {
            return false;
          }
        };
    }
    final SpaceEditableFragment spaceEditableFragment = SpaceEditableFragment.newInstance(config, callback, provider);
    return spaceEditableFragment;
  }

  @Override
  public View initLayout(LayoutInflater layoutInflater) {
    // Sets the content view itself and returns null instead of an inflated view.
    setContentView(LayoutRes3.activity_space_editable);
    return null;
  }

  @Override
  public void initView() {
    // The hooks run here, during initView, so subclass state they read must be ready by then. The
    // fragment is kept in the inherited mCurrentFragment field.
    mCurrentFragment = createFragment();
    addFragment(mCurrentFragment, ResourceIds5.fragment_container);
  }

  @NonNull
  public abstract EditConfig createConfig();

  public abstract SpaceEditableFragment.SpaceEditCallback createCallback();

  public abstract SpaceEditableFragment.SpaceEditProvider createProvider();

  /**
   * Defaults describe an editable, non-read-only edit screen with mode 0. The title and action
   * strings are read through WwUtil.getString each time a config is constructed. Subclasses change
   * fields after construction, as createConfig does in the create screen.
   */
  public static class EditConfig
  {
    public boolean isCreate = false;
    public String title = WwUtil.getString(StringRes3.space_edit_title);
    public String actionText = WwUtil.getString(StringRes3.space_edit_action);
    public boolean readOnly = false;
    public boolean nameEditable = true;
    public String extraText = "";
    public int mode = 0;
    /** Whether the owner gets a row of its own above the members. */
    public boolean showOwnerRow = true;
    /** The current user's auth level in the space (3 is admin). */
    public int authLevel = 0;
    /** Whether the footer under the member list shows. */
    public boolean showFooter = false;
  }
}
