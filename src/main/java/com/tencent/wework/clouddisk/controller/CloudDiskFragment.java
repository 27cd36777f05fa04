/*
 * Shows one cloud-disk folder as a list and drives the work done inside it: loading entries,
 * search, creating and uploading, rename and delete menus, and, when mode is 1, picking a target
 * folder for saving forwarded messages. The folder is known either through currentFolder or
 * through spaceId and objectId, and buildObjectId turns whichever is set into the key used for
 * service requests and for matching service callbacks. Listings and search answers pass through
 * bindDataList into the adapter, whose change observer keeps the empty view in step. The fragment
 * registers as a service observer in onActivityCreated and unregisters in onDestroy. Opening a
 * subfolder pushes a new instance with the same mode onto the host activity.
 */
package com.tencent.wework.clouddisk.controller;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.tencent.wework.clouddisk.api.ICloudDiskFile;
import com.tencent.wework.clouddisk.model.CloudDiskAdapter;
import com.tencent.wework.clouddisk.view.CloudDiskFragmentActionBar;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.dialog.CustomInputDialog;
import com.tencent.wework.common.views.dropdown.DropdownMenu;
import com.tencent.wework.msg.api.IFileDownload;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;
import com.tencent.weworklocal.foundation.observer.ICloudDiskLogicServiceObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppConfig;
import unnamed.BiResultCallback;
import unnamed.BaseDialogUtil;
import unnamed.CloudDiskProvider;
import unnamed.CloudDiskColors;
import unnamed.CloudDiskStepManager;
import unnamed.CloudDiskDrawables;
import unnamed.CloudDiskFile;
import unnamed.CloudDiskFileInfo;
import unnamed.CloudDiskUtil;
import unnamed.CloudDiskLayouts;
import unnamed.CloudDiskProgressProto;
import unnamed.CloudDiskStrings;
import unnamed.CloudDiskViewIds;
import unnamed.ConfirmDialogBuilder;
import unnamed.ContactSelectRouter;
import unnamed.DialogUtil;
import unnamed.FileDownloadManager;
import unnamed.InputFilterBuilder;
import unnamed.Logger7;
import unnamed.MediaPathUtil;
import unnamed.ResultCallback6;
import unnamed.StringUtil;
import unnamed.StringUtils3;
import unnamed.TaskExecutor2;
import unnamed.ToastUtil2;
import unnamed.ViewUtil;

/**
 * Serves as its own top-bar click handler, service observer and adapter item listener, so all of
 * these callbacks arrive on this instance.
 */
public class CloudDiskFragment extends SuperFragment
    implements
      TopBarView.OnButtonClickListener,
      ICloudDiskLogicServiceObserver,
      CloudDiskAdapter.ItemListener {
  /**
   * ActionBarListener and ForwardListCallback reuse this tag, so the whole save-to-folder flow
   * logs under one name.
   */
  static final String TAG = "CloudDiskFragment";

  public TopBarView topBarView;
  public ListView listView;
  public EmptyView emptyView;
  public View loadingView;

  /**
   * Created in initAdapter, which runs from onActivityCreated. bindDataList, updateEmptyView,
   * loadData and the other methods that touch it must not run before then.
   */
  public CloudDiskAdapter adapter;
  // 1: select-directory mode
  public int mode;

  /**
   * When null, the fragment shows either the root or a folder named only by spaceId and objectId.
   * loadData may set it later from the server's answer.
   */
  public CloudDiskFile currentFolder;
  public String spaceId;
  public String objectId;
  /**
   * Taken from each listing answer and copied into every key that buildObjectId produces
   * afterwards.
   */
  public String parentObjectId;
  public String folderTitle;

  /**
   * Filled once in initAdapter. It stays null outside mode 1, so the adapter then receives no
   * filter.
   */
  public CloudDiskAdapter.ItemFilter filter;

  public DropdownMenu dropdownMenu = null;
  public ActionBarListenerFactory actionBarFactory = new ActionBarListenerFactory();
  /**
   * Created lazily by updateActionBar and then reused on later refreshes.
   */
  public CloudDiskFragmentActionBar.ClickListener actionBarClickListener = null;

  /**
   * Debounce for openFolder. lastClickTime holds the earliest uptime at which another folder may
   * open, and onBackStackResume resets it to 0.
   */
  public static long clickIntervalMs = 1000;
  public long lastClickTime = 0;
  /**
   * While true, requestDataFromDb does nothing, the top bar keeps its search layout and empty
   * states use the search wording.
   */
  public boolean searching;
  public String searchKeyword;

  public SelectFilterFactory selectFilterFactory = new SelectFilterFactory();

  /**
   * Builds a fragment for a folder known only by ids. The title is shown until currentFolder is
   * resolved by loadData.
   */
  public static CloudDiskFragment newInstance(
      String spaceId, String objectId, String title, int mode) {

    CloudDiskFragment fragment = new CloudDiskFragment();
    fragment.spaceId = spaceId;
    fragment.objectId = objectId;
    fragment.folderTitle = title;
    fragment.mode = mode;

    return fragment;
  }

  /**
   * Builds a fragment for a folder object that is already loaded. openFolder uses this form for
   * each subfolder.
   */
  public static CloudDiskFragment newInstance(CloudDiskFile folder, int mode) {
    CloudDiskFragment fragment = new CloudDiskFragment();
    fragment.currentFolder = folder;
    fragment.mode = mode;

    return fragment;
  }

  /**
   * Inner class, so the fragment field and the mode check refer to the enclosing fragment.
   */
  public class ActionBarListenerFactory {
    CloudDiskFragment fragment = CloudDiskFragment.this;

    public final CloudDiskFragmentActionBar.ClickListener getListener() {
      // Outside mode 1 no listener is made, and updateActionBar hides the action bar in that case
      // anyway.
      if (mode != 1) {
        return null;
      }

      return newListener();
    }

    public final CloudDiskFragmentActionBar.ClickListener newListener() {
      return new ActionBarListener(this);
    }
  }

  public class SelectFilterFactory {

    public CloudDiskAdapter.ItemFilter getFilter() {
      // Only select-directory mode filters rows. In other modes every item is listed.
      if (mode != 1) {
        return null;
      }

      return newFilter();
    }

    public final CloudDiskAdapter.ItemFilter newFilter() {
      // Accepts only directories for which hasNoPermission and canPreview are both false. A null
      // entry, a file, or a folder flagged hasNoPermission is hidden from the selection list.
      return new CloudDiskAdapter.ItemFilter() {
        @Override
        public boolean accept(CloudDiskFile item) {
          if (item == null) {
            return false;
          }

          if (!item.isDirectory()) {
            return false;
          }

          if (item.hasNoPermission() || item.canPreview()) {
            return false;
          }

          return true;
        }
      };
    }
  }

  /**
   * Needs listView from bindViews. Every adapter change re-evaluates the empty view, and the first
   * load starts at once.
   */
  public final void initAdapter() {
    adapter = new CloudDiskAdapter(getAdapterMode());
    if (filter == null) {
      filter = selectFilterFactory.getFilter();
    }
    adapter.setFilter(filter);
    adapter.registerDataSetObserver(
        new DataSetObserver() {
          @Override
          public void onChanged() {
            updateEmptyView();
          }
        });
    listView.setAdapter(adapter);
    adapter.setListener(this);

    loadData();
  }

  /**
   * Replaces the adapter's items with a listing. isNetworkCb marks a reload caused by a service
   * change notice, and isSearch marks a search answer. A null list is treated as empty.
   */
  public final void bindDataList(
      boolean isNetworkCb, boolean isSearch, List<CloudDiskFile> dataList) {
    if (dataList == null) {
      dataList = new ArrayList<>();
    }

    int curFileCnt = dataList.size();
    Logger7.v(
        TAG,
        "bindDataList onNetworkChange=",
        isNetworkCb,
        " onSearchResult=",
        isSearch,
        " dataList size=",
        curFileCnt);
    // An empty plain listing is dropped so that the current rows and the loading indicator stay.
    // For example (false, false, []) returns here, while (true, false, []) or (false, true, [])
    // clears the list.
    if (!isNetworkCb && !isSearch && curFileCnt <= 0) {
      return;
    }

    loadingView.setVisibility(View.GONE);

    // Each child receives the open folder's getPermissions value through setLocalId. At the root
    // there is no folder, so children are left as they arrived.
    if (currentFolder != null) {
      for (CloudDiskFile childFile : dataList) {
        childFile.setLocalId(currentFolder.getPermissions());
      }
    }
    adapter.setItems(dataList);
    updateEmptyView();
  }

  public final void bindViews(View contentView) {
    topBarView = (TopBarView) contentView.findViewById(CloudDiskViewIds.topBar);

    listView = (ListView) contentView.findViewById(CloudDiskViewIds.cloudDiskListView);
    emptyView = (EmptyView) contentView.findViewById(CloudDiskViewIds.cloudDiskEmptyView);
    loadingView = contentView.findViewById(CloudDiskViewIds.loading);
  }

  /**
   * Used only for items that are not uploading, downloading or finished. Forward, share and
   * comment apply to files only. Rename and delete depend on isLocked. A debug entry is added in
   * non-release builds that have debug info switched on.
   */
  public final void buildItemMenu(final CloudDiskFile item, ConfirmDialogBuilder builder) {

    if (!item.isDirectory()) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuForward),
          new Runnable() {
            @Override
            public void run() {
              forwardFile(item.fileInfo);
            }
          });
    }

    if (!item.isDirectory()) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuShare),
          new Runnable() {
            @Override
            public void run() {
              CloudDiskEngine.getInstance().share(item.fileInfo);
            }
          });
    }

    if (!item.isDirectory()) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuComment),
          new Runnable() {
            @Override
            public void run() {
              startActivity(
                  CloudDiskCommentActivity.createIntent(getActivity(), item.fileInfo.objectId));
            }
          });
    }

    // Rename and delete follow isLocked, except at the root in mode 1, where they are not offered.
    boolean hasEditPerm = item.isLocked();
    if (isRoot() && 1 == mode) {
      hasEditPerm = false;
    }

    if (hasEditPerm) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuRename),
          () -> {
            renameFile(item);
          });

      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuDelete),
          new Runnable() {
            @Override
            public void run() {
              item.deleteFile(
                  CloudDiskFragment.this,
                  new BiResultCallback<CloudDiskFile, Boolean>() {
                    @Override
                    public boolean call(CloudDiskFile file, Boolean ret) {
                      // The row is removed only when the delete reports true. A failed delete
                      // leaves the list unchanged.
                      if (ret) {
                        adapter.removeItem(item);
                      }
                      return true;
                    }
                  });
            }
          });
    }

    if (!AppConfig.isRelease && AppConfig.showDebugInfo) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuDebugInfo),
          new Runnable() {
            @Override
            public void run() {
              String debugInfo = item.getDebugString();
              ToastUtil2.showText(debugInfo, Toast.LENGTH_SHORT);
              // The debug text is both shown in a toast and copied to the clipboard, with the item
              // name as the clip label.
              WwUtil.copyToClipboard(item.getName(), debugInfo);
            }
          });
    }
  }

  /**
   * Error code 0 redraws the list so the renamed row shows its new name. Other codes leave the
   * list untouched.
   */
  private boolean onRenameResult(ICloudDiskFile cldFile, Integer errorCode) {
    if (errorCode == 0) {
      adapter.notifyDataSetChanged();
    }
    return true;
  }

  /**
   * Runs on every resume. If the open folder now reports hasNoPermission, a message is shown and
   * confirming it acts as a back press. Views without currentFolder are never checked.
   */
  public final void checkFolderDeleted() {
    if (currentFolder == null) {
      return;
    }

    if (!currentFolder.hasNoPermission()) {
      return;
    }

    DialogUtil.showMessageDialog(
        getActivity(),
        null,
        WwUtil.getString(CloudDiskStrings.folderDeletedTip),
        WwUtil.getString(CloudDiskStrings.confirm),
        null,
        new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                performBackClick();
              }
            });
  }

  private void renameFile(CloudDiskFile item) {
    item.rename(getFragmentActivity(), (CloudDiskFile, ErrorCode) -> {
      return onRenameResult(CloudDiskFile, ErrorCode);
    });
  }

  public final CloudDiskAdapter.EmListAdapterMode getAdapterMode() {
    switch (mode) {
      case 1:
        return CloudDiskAdapter.EmListAdapterMode.SELECT_DIR;
      default:
        return CloudDiskAdapter.EmListAdapterMode.NORMAL;
    }
  }

  /**
   * Casts without checking, so the fragment must be hosted by a CloudDiskFragmentActivity.
   */
  public CloudDiskFragmentActivity getFragmentActivity() {
    return (CloudDiskFragmentActivity) getActivity();
  }

  /**
   * The selected folder is read from and written to the host activity's state rather than a
   * fragment field.
   */
  public final CloudDiskFragmentActivity.SelectState getActivityState() {
    return getFragmentActivity().getSelectState();
  }

  /**
   * Stores the file on the engine, then opens the contact picker with request code 257.
   * onActivityResult matches that code and sends the stored file.
   */
  public final void forwardFile(CloudDiskFileInfo fileInfo) {
    CloudDiskEngine.getInstance().setForwardFile(fileInfo);
    ContactSelectRouter.get().openSelectForMsgForward(getActivity(), 257, 0L, 0L, null);
  }

  /**
   * True at the root and for corp folders. Otherwise it is true only when the folder is loaded and
   * both hasNoPermission and canPreview are false. For example, a loaded folder with
   * hasNoPermission true gives false.
   */
  public final boolean canShowAddButton() {
    if (isRoot()) {
      return true;
    }

    if (isCorpFolder()) {
      return true;
    }

    return currentFolder == null || currentFolder.hasNoPermission() || currentFolder.canPreview() ? false : true;
  }

  /**
   * False only when there is no currentFolder and at least one of the two ids is empty, that is,
   * at the plain root.
   */
  public final boolean canCreate() {
    return currentFolder != null || isRootFolder();
  }

  /**
   * This helper and the ones below return false while no folder object is loaded.
   */
  public final boolean canEditCurrent() {
    if (currentFolder == null) {
      return false;
    }
    return currentFolder.canEdit();
  }

  public final boolean isCurrentLocked() {
    if (currentFolder == null) {
      return false;
    }

    return currentFolder.isLocked();
  }

  public final boolean canDownloadCurrent() {
    if (currentFolder == null) {
      return false;
    }

    return currentFolder.canDownload();
  }

  public final boolean isCorpFolder() {
    if (currentFolder == null) {
      return false;
    }

    return currentFolder.isCorpDir();
  }

  /**
   * True for a fragment opened by ids whose folder object has not been fetched yet. loadData
   * fetches the folder's own info first in this case.
   */
  public final boolean isRootFolder() {
    return currentFolder == null && !StringUtil.isEmpty(objectId) && !StringUtil.isEmpty(spaceId);
  }

  /**
   * Counts any fragment without currentFolder, including an id-only one before loadData resolves
   * it.
   */
  public final boolean isRoot() {
    return currentFolder == null;
  }

  /**
   * Tapping a row opens a menu instead of the item. While an item is uploading, downloading or
   * finished, only delete is offered; otherwise buildItemMenu decides. No dialog opens when no
   * entries were added.
   */
  @Override
  public void onItemClicked(final CloudDiskFile item) {

    ConfirmDialogBuilder builder = new ConfirmDialogBuilder();

    boolean canDelete = false;
    if (item.isUploading() || item.isDownloading() || item.isFinished()) {
      canDelete = true;
    }

    if (canDelete) {
      builder.addItem(
          WwUtil.getString(CloudDiskStrings.menuDelete),
          new Runnable() {
            @Override
            public void run() {
              item.deleteFile(
                  CloudDiskFragment.this,
                  new BiResultCallback<CloudDiskFile, Boolean>() {
                    @Override
                    public boolean call(CloudDiskFile file, Boolean ret) {
                      if (ret) {
                        adapter.removeItem(item);
                      }
                      return true;
                    }
                  });
            }
          });
    } else {
      buildItemMenu(item, builder);
    }

    if (builder.size() <= 0) {
      return;
    }

    DialogUtil.showMenuDialog(getActivity(), null, builder);
  }

  /**
   * Builds the request key in this order: the open folder's ids; otherwise the stored ids;
   * otherwise, when either id is empty, the root key. For example, with no currentFolder and
   * spaceId null, the root key is returned. The parentObjectId from the latest listing is then
   * copied in when known.
   */
  public final CloudDiskProgressProto.ProgressInfo buildObjectId() {
    CloudDiskProgressProto.ProgressInfo id = null;
    if (currentFolder == null) {
      if (StringUtil.isEmpty(objectId) || StringUtil.isEmpty(spaceId)) {
        id = CloudDiskUtil.rootObjectId();
      } else {
        id = CloudDiskProvider.get().objectIdFrom(objectId, spaceId);
      }
    } else {
      id = CloudDiskProvider.get()
          .objectIdFrom(currentFolder.fileInfo.objectId, currentFolder.fileInfo.spaceId);
    }

    if (parentObjectId != null) {
      id.parentObjectId = parentObjectId;
    }

    return id;
  }

  /**
   * Debounced. For example, opening at uptime 5000 sets lastClickTime to 6000. A tap at 5600 then
   * returns early, while a tap at 6000 goes through because the check is strictly less-than.
   */
  public final void openFolder(CloudDiskFile item) {
    long t = SystemClock.uptimeMillis();
    if (t < lastClickTime) {
      return;
    }

    lastClickTime = t + clickIntervalMs;

    // Search bar focus is cleared before the new fragment is added on top.
    topBarView.clearSearchBarFocus();

    getFragmentActivity().addFragment(newInstance(item, mode), CloudDiskViewIds.fragmentLayout);
  }

  /**
   * The permission screen receives the folder, a label and the current canDownload state, and the
   * label text is chosen from that same state.
   */
  public final void openPermission() {
    boolean canDownloadCurrent = canDownloadCurrent();
    startActivity(
        CloudDiskPermGroupActivity.newIntent(
            currentFolder,
            WwUtil.getString(
                canDownloadCurrent ? CloudDiskStrings.permissionOn : CloudDiskStrings.permissionOff),
            canDownloadCurrent));
  }

  /**
   * At the root, a multi-step create flow is started through a static step bundle. Inside a
   * folder, a name dialog creates the subfolder directly.
   */
  public final void onCreateClick() {
    if (isRoot()) {
      // The bundle is static and shared, so it is cleared before this view's key is stored as the
      // parent.
      CloudDiskStepManager.CloudDiskCreateStepManager.bundle.clear();
      CloudDiskStepManager.CloudDiskCreateStepManager.bundle.parentObjectId = buildObjectId();
      startActivity(
          CloudDiskCreateStep1Activity.createIntent(
              getActivity(),
              new ResultCallback6<CloudDiskFile>() {
                @Override
                public void onResult(CloudDiskFile item) {
                  // The created item goes through handleItemResult, which selects it in mode 1 and
                  // opens it otherwise.
                  handleItemResult(item);
                }

                @Override
                public void onFail() {
                  ToastUtil2.showWithIcon(
                      WwUtil.getString(CloudDiskStrings.createFailed), CloudDiskDrawables.toastFail);
                }
              }));
      return;
    }

    // This path runs only when isRoot is false, so currentFolder is non-null for the request built
    // below.
    EditText inputEdit = BaseDialogUtil.showInputDialog(
            getFragmentActivity(),
            WwUtil.getString(CloudDiskStrings.newFolder),
            WwUtil.getString(CloudDiskStrings.newFolderInputHint),
            WwUtil.getString(CloudDiskStrings.confirm),
            WwUtil.getString(CloudDiskStrings.cancel),
            WwUtil.getString(CloudDiskStrings.newFolderInputDefault),
            1,
            new CustomInputDialog.OnInputFinishListener() {

              @Override
              public boolean onInputFinish(boolean isCancel, String inputStr) {
                // Cancel or an empty name sends no request.
                if (!isCancel && !StringUtil.isEmpty(inputStr)) {
                  CloudDiskService.getService()
                      .createCloudDiskFolder(
                          CloudDiskProvider.get()
                              .objectIdFrom(
                                  currentFolder.fileInfo.objectId, currentFolder.fileInfo.spaceId),
                          inputStr,
                          currentFolder.fileInfo.permissionInfo,
                          new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                            @Override
                            public void onOpCloudObjectEntryList(
                                int errCode, CloudDiskProgressProto.OpEntryResult result) {
                              Logger7.v(
                                  TAG,
                                  "onNewFolderClick onOpCloudObjectEntryList errorCode=",
                                  errCode);
                              // On error, nothing is inserted and the engine's handleError takes
                              // over the reporting.
                              if (errCode != 0) {
                                CloudDiskEngine.getInstance()
                                    .handleError(CloudDiskFragment.this, errCode, "", 5);
                                return;
                              }

                              // Entries are inserted only when the answer belongs to this folder
                              // and is non-empty. Each new directory then goes through
                              // handleItemResult, so in mode 1 the new folder becomes the
                              // selection.
                              if (result != null
                                  && StringUtil.isEqual(
                                      result.parentObjectId, currentFolder.fileInfo.objectId)
                                  && result.entries.length != 0) {
                                List<CloudDiskFile> files = new ArrayList<>();
                                for (CloudDiskFileInfo fi : result.entries) {
                                  CloudDiskFile cdf = CloudDiskFile.create(fi);
                                  files.add(cdf);
                                }
                                adapter.insertItems(0, files);

                                for (CloudDiskFile f : files) {
                                  if (f != null && f.isDirectory()) {
                                    handleItemResult(f);
                                  }
                                }
                              }
                            }
                          });
                }

                return true;
              }
            })
          .getInputEdit();

    // Typed names are capped at 40 characters and special characters are filtered out. Filter
    // reasons 1 and 2 show the invalid-name toast; other reasons are only logged.
    InputFilterBuilder filterBuilder = InputFilterBuilder.create(
        new InputFilterBuilder.FilterListener() {
          @Override
          public void onFilter(int reason) {
            Logger7.v(TAG, "mEditText onFilter: ", reason);
            if (reason == 1 || reason == 2) {
              ToastUtil2.showTextRes(CloudDiskStrings.folderNameInvalid, Toast.LENGTH_SHORT);
            }
          }
        });
    filterBuilder.setMaxLength(40);
    filterBuilder.filterSpecialChars();
    ViewUtil.addInputFilter(inputEdit, filterBuilder.build());
  }

  /**
   * Works only inside a loaded folder. Picked paths are uploaded from a task handed to
   * TaskExecutor2, and each successful answer inserts its first returned entry into the list.
   */
  public final void onUploadFileToFolderClick() {
    if (currentFolder == null) {
      Logger7.v(TAG, "onUploadFileToFolderClick to null");
      return;
    }

    MediaPathUtil.MediaCallback call = new MediaPathUtil.MediaCallback() {

      @Override
      public void onSelected(final String[] paths) {
        TaskExecutor2.execute(
            new Runnable() {
              @Override
              public void run() {
                if (paths != null && paths.length > 0) {
                  Logger7.v(TAG, "onUploadFileToFolderClick path: ", Arrays.toString(paths));
                  // Sends one request per path; for example, three picked files give three calls
                  // and at most three new rows.
                  for (int i = 0; i != paths.length; ++i) {
                    CloudDiskService.getService()
                        .uploadFileToFolder(
                            currentFolder.fileInfo,
                            paths[i],
                            new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                              @Override
                              public void onOpCloudObjectEntryList(
                                  int errCode, CloudDiskProgressProto.OpEntryResult result) {

                                // A failed upload is passed to the engine's handleError and adds
                                // no row.
                                if (errCode != 0) {
                                  CloudDiskEngine.getInstance().handleError(
                                      CloudDiskFragment.this,
                                      errCode,
                                      "",
                                      3);
                                  return;
                                }

                                CloudDiskFileInfo fileInfo = null;
                                if (result != null
                                    && result.entries != null
                                    && result.entries.length > 0) {
                                  fileInfo = result.entries[0];
                                }

                                if (fileInfo == null) {
                                  Logger7.v(
                                      TAG,
                                      "onUploadFileToFolderClick errorCode=",
                                      errCode,
                                      result == null ? "null" : result.parentObjectId);
                                  return;
                                }

                                Logger7.v(
                                    TAG,
                                    "onUploadFileToFolderClick parentobjectid=",
                                    result.parentObjectId,
                                    " size=",
                                    result.entries.length,
                                    " [0]=",
                                    fileInfo.objectId);

                                // The new file goes at the index the adapter reports after its
                                // last folder row.
                                int pos = adapter.findPositionAfterLastFolder();
                                CloudDiskFile create = CloudDiskFile.create(fileInfo);
                                adapter.insertItem(pos, create);
                              }
                            });
                  }
                } else {
                  Logger7.v(TAG, "onUploadFileToFolderClick no path: ", Arrays.toString(paths));
                }
              }
            });
      }
    };

    MediaPathUtil.selectMedia(
        getActivity(),
        9,
        2,
        true,
        true,
        false,
        9L,
        false,
        false,
        true,
        WwUtil.getString(CloudDiskStrings.pickFileTitle),
        WwUtil.getString(CloudDiskStrings.pickFileAction),
        WwUtil.getString(CloudDiskStrings.pickFileHint),
        call);
  }

  /**
   * Shown only when the adapter has no items to display. The wording depends on whether a search
   * is active.
   */
  public final void updateEmptyView() {
    if (adapter.isEmpty()) {
      emptyView.setVisibility(View.VISIBLE);
      if (searching) {
        showSearchEmpty();
      } else {
        showFolderEmpty();
      }
    } else {
      emptyView.setVisibility(View.GONE);
    }
  }

  /**
   * Mode 1 at the root shows one of two texts, chosen by isSourceEmpty. Normal mode at the root
   * shows an image and a create link that calls onCreateClick. Inside a folder, the plain
   * empty-folder image and text are shown.
   */
  public final void showFolderEmpty() {
    if (isRoot()) {
      if (mode == 1) {
        if (adapter.isSourceEmpty()) {
          emptyView.setEmptyImage(null);
          emptyView.setDescText(WwUtil.getString(CloudDiskStrings.selectDirEmpty));
          emptyView.clearLinkText();
        } else {
          emptyView.setEmptyImage(null);
          emptyView.setDescText(WwUtil.getString(CloudDiskStrings.selectDirNoFolder));
          emptyView.clearLinkText();
        }
      } else {
        emptyView.setEmptyImage(WwUtil.getDrawable(CloudDiskDrawables.emptyRoot));
        emptyView.setDescText(WwUtil.getString(CloudDiskStrings.rootEmptyDesc));
        emptyView.setsLinkTextColor(WwUtil.getColor(CloudDiskColors.linkText));
        emptyView.setLinkTextPadding(
            WwUtil.dip2px(20),
            WwUtil.dip2px(8),
            WwUtil.dip2px(20),
            WwUtil.dip2px(8));
        emptyView.setLinkTextBackground(CloudDiskDrawables.linkTextBackground);
        emptyView.setLinkText(
            WwUtil.getString(CloudDiskStrings.rootEmptyCreate),
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                onCreateClick();
              }
            });
      }
    } else {
      emptyView.setEmptyImage(WwUtil.getDrawable(CloudDiskDrawables.emptyFolder));
      emptyView.setDescText(WwUtil.getString(CloudDiskStrings.folderEmpty));
    }
  }

  /**
   * Before a keyword is typed the empty view stays blank. Once a keyword exists, the no-result
   * image and text are shown.
   */
  public final void showSearchEmpty() {
    emptyView.setEmptyImage(null);
    emptyView.clearLinkText();
    if (StringUtil.isEmpty(searchKeyword)) {
      emptyView.setEmptyImage(null);
      emptyView.setDescText("");
    } else {
      emptyView.setEmptyImage(WwUtil.getDrawable(CloudDiskDrawables.emptySearch));
      emptyView.setDescText(WwUtil.getString(CloudDiskStrings.searchNoResult));
    }
  }

  /**
   * The menu and its click handler are created once, but the item list is rebuilt on every call so
   * it matches the open folder's current flags.
   */
  public final void initDropdownMenuOnce() {
    if (dropdownMenu == null) {
      dropdownMenu = new DropdownMenu(getActivity());
      dropdownMenu.setOnItemClickListener(
          new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(
                AdapterView<?> arg0, View arg1, int arg2, long arg3) {
              // Dispatches on the id given to each ItemData below: 1000 new folder, 1001 upload,
              // 1002 permission, 1003 rename and 1004 delete.
              switch ((int) arg3) {
                case 1000:
                  onCreateClick();
                  break;
                case 1001:
                  onUploadFileToFolderClick();
                  break;
                case 1002:
                  openPermission();
                  break;
                case 1003:
                  if (currentFolder != null) {
                    // A successful rename copies the result into the open folder's object and
                    // redraws the top bar, so the title changes.
                    currentFolder.rename(getFragmentActivity(), (t, errcode) -> {
                      return onCopyResult(t, errcode);
                    });
                  }
                  break;
                case 1004:
                  if (currentFolder != null) {
                    currentFolder.deleteFile(
                        CloudDiskFragment.this,
                        new BiResultCallback<CloudDiskFile, Boolean>() {
                          @Override
                          public boolean call(CloudDiskFile file, Boolean ret) {
                            // When the open folder itself has been deleted, the fragment steps
                            // back. A failed delete stays on this screen.
                            if (!ret) {
                              return false;
                            }

                            performBackClick();
                            return true;
                          }
                        });
                  }
                  break;
              }
            }

            private boolean onCopyResult(ICloudDiskFile t, Integer errcode) {
              if (errcode != 0) {
                return false;
              }

              currentFolder.copyFrom(t);
              updateTopBar();
              return true;
            }
          });
    }
    List<DropdownMenu.ItemData> dropdownDatas = new ArrayList<>();

    // New folder depends on isCurrentLocked and upload depends on canEditCurrent. Only corp
    // folders get the permission toggle.
    if (isCurrentLocked()) {
      DropdownMenu.ItemData dropdownData =
          new DropdownMenu.ItemData(
              CloudDiskDrawables.iconNewFolder, WwUtil.getString(CloudDiskStrings.newFolder), 1000);
      dropdownDatas.add(dropdownData);
    }

    if (canEditCurrent()) {
      DropdownMenu.ItemData dropdownData =
          new DropdownMenu.ItemData(
              CloudDiskDrawables.iconUpload, WwUtil.getString(CloudDiskStrings.uploadFile), 1001);
      dropdownDatas.add(dropdownData);
    }

    if (isCorpFolder()) {
      boolean isDown = canDownloadCurrent();
      DropdownMenu.ItemData permData =
          new DropdownMenu.ItemData(
              isDown ? CloudDiskDrawables.iconPermissionOn : CloudDiskDrawables.iconPermissionOff,
              WwUtil.getString(
                  isDown ? CloudDiskStrings.permissionOn : CloudDiskStrings.permissionOff),
              1002);
      dropdownDatas.add(permData);
    }

    // For corp folders, rename and delete depend on canDownloadCurrent; for other folders they
    // depend on isCurrentLocked.
    if (isCorpFolder() ? canDownloadCurrent() : isCurrentLocked()) {
      DropdownMenu.ItemData renameData =
          new DropdownMenu.ItemData(
              CloudDiskDrawables.iconRename, WwUtil.getString(CloudDiskStrings.menuRename), 1003);
      dropdownDatas.add(renameData);
      DropdownMenu.ItemData deleteData =
          new DropdownMenu.ItemData(
              CloudDiskDrawables.iconDelete, WwUtil.getString(CloudDiskStrings.menuDelete), 1004);
      dropdownDatas.add(deleteData);
    }

    dropdownMenu.setData(dropdownDatas);
  }

  /**
   * Fallback order: the loaded folder's name, then the title passed at creation, then the generic
   * cloud-disk title.
   */
  public final String getTitle() {
    if (currentFolder != null) {
      return currentFolder.getName();
    }

    if (!StringUtil.isEmpty(folderTitle)) {
      return folderTitle;
    }

    return WwUtil.getString(CloudDiskStrings.cloudDiskTitle);
  }

  /**
   * The back key is consumed here so that it leaves search mode first, before leaving the
   * fragment.
   */
  @Override
  public boolean handleBackKeyClicked() {
    onBackClick();
    return true;
  }

  /**
   * In mode 1 a created or chosen folder becomes the selection; in other modes it is opened.
   */
  public final void handleItemResult(CloudDiskFile item) {
    if (item == null) {
      return;
    }

    switch (mode) {
      case 1:
        selectItem(item);
        break;
      default:
        openFolder(item);
        break;
    }
  }

  /**
   * A long press runs the item's main action: a notice for items without permission, opening for
   * folders, a download screen for idle files, and a reupload prompt for items that report
   * isDownloading.
   */
  @Override
  public void onItemLongPressed(final CloudDiskFile item) {
    if (item == null) {
      return;
    }

    if (item.hasNoPermission()) {
      DialogUtil.showMessageDialog(
          getActivity(),
          null,
          WwUtil.getString(CloudDiskStrings.noPermissionTip),
          WwUtil.getString(CloudDiskStrings.confirm),
          null,
          null);
      return;
    }

    if (item.isDirectory()) {
      openFolder(item);
    } else if (!item.isUploading() && !item.isDownloading() && !item.isFinished()) {
      // An idle file without fileInfo has nothing to download, so nothing happens.
      if (item.fileInfo == null) {
        return;
      }

      IFileDownload fileDownload = FileDownloadManager.get();
      Intent intent =
          fileDownload.obtainCloudDiskFileDownloadIntent(
              getActivity(),
              StringUtils3.bytesToString(item.fileInfo.url),
              item.getName(),
              item.fileInfo.size,
              item.fileInfo.size,
              item.fileInfo.objectId,
              item.getRevision(),
              item.getIconResource(),
              item.fileInfo);

      WwUtil.startActivitySafely(getActivity(), -1, intent, false);
    } else {
      Logger7.v(TAG, "onItemClick ignore upload file: ", item.getDebugString());
      // Of the items that are uploading, downloading or finished, only those reporting
      // isDownloading get a prompt. The rest are only logged.
      if (item.isDownloading()) {
        DialogInterface.OnClickListener listener =
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialog, int which) {
                // Only the positive button resends. The first returned entry then replaces the old
                // row.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                  CloudDiskService.getService()
                      .reuploadFileToFolder(
                          currentFolder.fileInfo,
                          item.fileInfo,
                          new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                            @Override
                            public void onOpCloudObjectEntryList(
                                int errCode, CloudDiskProgressProto.OpEntryResult result) {

                              CloudDiskFileInfo fileInfo = null;
                              if (result != null
                                  && result.entries != null
                                  && result.entries.length > 0) {
                                fileInfo = result.entries[0];
                              }
                              if (fileInfo == null) {
                                Logger7.v(
                                    TAG,
                                    "onItemClick reuploadFileToFolder onOpCloudObjectEntryList errorCode=",
                                    errCode,
                                    result == null ? "null" : result.parentObjectId);
                                return;
                              }

                              Logger7.v(
                                  TAG,
                                  "onItemClick reuploadFileToFolder onOpCloudObjectEntryList parentobjectid=",
                                  result.parentObjectId,
                                  " size=",
                                  result.entries.length,
                                  " [0]=",
                                  fileInfo.objectId);

                              CloudDiskFile newItem = CloudDiskFile.create(fileInfo);
                              adapter.replaceItem(item, newItem);
                            }
                          });
                }
              }
            };
        DialogUtil.showMessageDialog(
            getActivity(),
            null,
            WwUtil.formatString(CloudDiskStrings.reuploadConfirm, item.getName()),
            WwUtil.getString(CloudDiskStrings.confirm),
            WwUtil.getString(CloudDiskStrings.cancel),
            listener);
      }
    }
  }

  /**
   * Highlights the row, stores it as the activity's selected folder and enables the save button,
   * which ActionBarListener later reads.
   */
  public final void selectItem(CloudDiskFile item) {
    adapter.setSelectedItem(item);
    getActivityState().selectedFolder = item;
    CloudDiskFragmentActionBar actionBar = getFragmentActivity().getCloudDiskActionBar();
    if (actionBar != null) {
      actionBar.setButtonEnabled(
          CloudDiskFragmentActionBar.ButtonIds.secondButtonId, true);
    }
  }

  @Override
  public void onItemChecked(CloudDiskFile item) {
    // Checking a row has an effect only in select-directory mode.
    if (1 == mode) {
      selectItem(item);
    }
  }

  /**
   * Rebuilds the items just before showing, so the menu matches the folder's current flags.
   */
  public final void showDropdownMenu(View anchor) {
    initDropdownMenuOnce();
    dropdownMenu.show(anchor);
  }

  /**
   * In mode 1, the action bar shows a new-folder button (hidden at the root) and a save-here
   * button. Other modes hide the action bar.
   */
  public final void updateActionBar() {
    CloudDiskFragmentActionBar actionBar = getFragmentActivity().getCloudDiskActionBar();
    if (actionBar == null) {
      return;
    }

    if (actionBarClickListener == null) {
      actionBarClickListener = actionBarFactory.getListener();
    }

    switch (mode) {
      case 1:
        {
          // The stored selection may not be a row of this list. In that case no row is highlighted
          // and save stays disabled until a row here is chosen.
          boolean hasSelect = adapter.containsItem(getActivityState().selectedFolder);
          if (hasSelect) {
            adapter.setSelectedItem(getActivityState().selectedFolder);
          } else {
            adapter.setSelectedItem(null);
          }

          actionBar.setButtonText(
              CloudDiskFragmentActionBar.ButtonIds.firstButtonId,
              WwUtil.getString(CloudDiskStrings.newFolder));
          actionBar.setButtonVisible(
              CloudDiskFragmentActionBar.ButtonIds.firstButtonId,
              !isRoot());
          actionBar.setButtonText(
              CloudDiskFragmentActionBar.ButtonIds.secondButtonId,
              WwUtil.getString(CloudDiskStrings.saveHere));
          actionBar.setButtonEnabled(
              CloudDiskFragmentActionBar.ButtonIds.secondButtonId, hasSelect);
          actionBar.setClickListener(actionBarClickListener);
          actionBar.setVisibility(View.VISIBLE);
        }
        break;
      default:
        actionBar.setVisibility(View.GONE);
        break;
    }
  }

  /**
   * Each text change sends a search for the whole current keyword in this folder, and answers come
   * back through mSearchCallback.
   */
  public TextWatcher searchWatcher =
      new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
          searchKeyword = s.toString();
          CloudDiskService.getService()
              .searchByKeyWord(buildObjectId(), searchKeyword, mSearchCallback);
        }
      };

  public CloudDiskService.IOnSearchCallback mSearchCallback =
      new CloudDiskService.IOnSearchCallback() {
        @Override
        public void onSearchResult(
            String key, String searchKey, int errcode, CloudDiskFileInfo[] files) {

          // Keystrokes can overlap, so stale answers are dropped. For example, after typing "ab"
          // quickly, the answer for "a" arrives with searchKey "a" while searchKeyword is "ab",
          // and is ignored.
          if (!StringUtil.isEqual(searchKeyword, searchKey)) {
            Logger7.v(TAG, "onSearchResult ignore diff keyword:", searchKeyword, searchKey);
            return;
          }

          // Answers for a different folder key are also dropped.
          CloudDiskProgressProto.ProgressInfo pageToken = buildObjectId();
          if (!StringUtil.isEqual(pageToken.objectId, key)) {
            Logger7.v(TAG, "onSearchResult ignore diff objectid:", pageToken.objectId, key);
            return;
          }

          Logger7.v(
              TAG,
              "onSearchResult objectid=",
              key,
              " keyword=",
              searchKey,
              " errorcode=",
              errcode,
              " size=",
              files == null ? 0 : files.length);

          // Passed as a search result, so even an empty answer clears the list and shows the
          // search empty state.
          bindDataList(false, true, CloudDiskUtil.toCloudDiskFiles(files));
        }
      };

  /**
   * searching is cleared before refreshUi and requestDataFromDb, because the top bar is rebuilt
   * from that flag and the reload does nothing while it is true.
   */
  public final void exitSearchMode() {
    if (!searching) {
      return;
    }

    searching = false;
    searchKeyword = "";
    topBarView.setNoneSearchMode();
    refreshUi();
    requestDataFromDb(false);
  }

  /**
   * bindDataList with isSearch true accepts the null list, so the rows clear at once and the blank
   * search state shows until a keyword is typed.
   */
  public final void enterSearchMode() {
    if (searching) {
      return;
    }

    searching = true;
    searchKeyword = "";
    topBarView.setSearchMode(
        searchWatcher, "", CloudDiskStrings.searchHint);
    bindDataList(false, true, null);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Paired with removeObserver in onDestroy. initAdapter relies on the views bound in
    // onCreateView.
    CloudDiskService.getService().addObserver(this);
    initAdapter();
    initView();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    // Request 257 comes from forwardFile and is handled only after a successful result. The toast
    // appears right after sendForwardFile returns.
    switch (requestCode) {
      case 257:
        // 发送
        if (CloudDiskEngine.getInstance().getForwardFile() != null) {
          CloudDiskEngine.getInstance()
              .sendForwardFile(getActivity(), data, CloudDiskEngine.getInstance().getForwardFile());
          ToastUtil2.showDone(CloudDiskStrings.forwardDone);
        }
        break;
      default:
        break;
    }

    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onBackClick() {
    if (searching) {
      exitSearchMode();
    } else {
      super.onBackClick();
    }
  }

  /**
   * Runs when this fragment is shown again after a fragment above it is removed. It refreshes both
   * bars, reloads, checks that the folder still exists, and resets the debounce so a folder can be
   * opened at once.
   */
  @Override
  public void onBackStackResume() {
    super.onBackStackResume();

    refreshUi();

    loadData();

    checkFolderDeleted();

    lastClickTime = 0;

    // Search state survives going into a subfolder and back, so focus returns to the search bar.
    if (searching) {
      topBarView.requestSearchBarFocus();
    }
  }

  @Override
  public void onChange(String objectId) {
    // Change notices name one object id, and only notices for the folder shown here trigger a
    // reload.
    CloudDiskProgressProto.ProgressInfo pageToken = buildObjectId();
    Logger7.v(TAG, "onChange currObjectId=", pageToken.objectId, "objectId=", objectId);
    if (!StringUtil.isEqual(pageToken.objectId, objectId)) {
      return;
    }

    requestDataFromDb(true);
  }

  /**
   * Skipped during search so that a listing does not overwrite search results. isNetworkCb is
   * forwarded to bindDataList and decides whether an empty answer clears the list.
   */
  public final void requestDataFromDb(final boolean isNetworkCb) {
    if (searching) {
      Logger7.v(TAG, "requestDataFromDb onNetworkChange=", isNetworkCb, " mIsSearch=", searching);
      return;
    }

    CloudDiskService.getService()
        .getCloudDiskFolderObjectsByFolderId(
            buildObjectId(),
            false,
            6,
            new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
              @Override
              public void onOpCloudObjectEntryList(
                  int errCode, CloudDiskProgressProto.OpEntryResult result) {
                // Errors only raise a debug toast and leave the list as it is.
                if (errCode != 0) {
                  ToastUtil2.showDebug("onChange bindDataList error=" + errCode);
                  return;
                }

                parentObjectId = result.parentObjectId;
                bindDataList(isNetworkCb, false, CloudDiskUtil.toCloudDiskFiles(result.entries));
                // Applies only to calls made with isNetworkCb false. For example, an empty answer
                // after exitSearchMode was ignored by bindDataList, so loadData is tried next,
                // passing true where this call passed false.
                if (!isNetworkCb && adapter.isEmpty()) {
                  loadData();
                }
              }
            });
  }

  @Nullable
  @Override
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    View contentView = inflater.inflate(CloudDiskLayouts.cloudDiskFragment, null);
    bindViews(contentView);
    return contentView;
  }

  @Override
  public void onDestroy() {
    // Removed before the parent teardown, matching the registration made in onActivityCreated.
    CloudDiskService.getService().removeObserver(this);
    super.onDestroy();
  }

  @Override
  public void onDelete() {
  }

  /**
   * Swaps the row for the local entry with the server entry. When the local file exists, it is
   * registered in the download cache under the server id.
   */
  @Override
  public void onLoadEnd(
      CloudDiskFileInfo localEntry,
      boolean isSucc,
      CloudDiskFileInfo serverEntry,
      boolean isUpload) {
    // Both entries are needed to match the old row and to build the new one.
    if (localEntry == null || serverEntry == null) {
      Logger7.v(
          TAG,
          "onLoadEnd localEntry=[null]?",
          localEntry == null,
          " isSucc=",
          isSucc,
          " srvEntry=[null]?",
          serverEntry == null,
          " isUpload=",
          isUpload);
      return;
    }

    final CloudDiskFile newFile = CloudDiskFile.create(serverEntry);

    // The service reports only success or failure here, so a failed transfer is logged with -1.
    if (!isSucc) {
      CloudDiskEngine.getInstance()
          .handleError(this, -1, "", 3);
    }

    // The failure report above is made for any folder, but the list is changed only when the
    // entry's parent is the open folder.
    if (currentFolder == null) {
      return;
    }
    if (!StringUtil.isEqual(localEntry.parentObjectId, currentFolder.fileInfo.objectId)) {
      return;
    }

    Logger7.v(
        TAG,
        "onLoadEnd",
        localEntry.objectId,
        " >> ",
        serverEntry.objectId,
        " isSucc=",
        isSucc,
        " isUpload=",
        isUpload);

    CloudDiskFile oldFile = adapter.findItemById(localEntry.objectId);

    if (oldFile != null && oldFile.isLocalFileExists()) {
      FileDownloadManager.get().addFileToDiskCache(
              serverEntry.objectId, oldFile.getName(), oldFile.getLocalPath());
    }
    adapter.replaceItem(oldFile, newFile);
  }

  /**
   * Only uploads whose parent is the open folder update their row's progress. Download progress is
   * logged and otherwise ignored.
   */
  @Override
  public void onLoadProgress(
      String localObjectId,
      String parentObjectId,
      float progress,
      long rateKb,
      long fileSize,
      boolean isUpload) {
    if (currentFolder == null) {
      return;
    }
    if (!StringUtil.isEqual(parentObjectId, currentFolder.fileInfo.objectId)) {
      return;
    }

    Logger7.v(
        TAG,
        "onLoadProgress objectId=",
        localObjectId,
        " progress=",
        progress,
        " isUpload=",
        isUpload);

    if (isUpload) {
      CloudDiskFile item = adapter.findItemById(localObjectId);
      if (item != null) {
        item.updateProgress(progress, rateKb, fileSize);
      }
    }
  }

  /**
   * An upload that starts in the open folder resets its row to zero progress and rate with the
   * total size.
   */
  @Override
  public void onLoadStart(CloudDiskFileInfo localEntry, long fileSize, boolean isUpload) {
    if (localEntry == null) {
      Logger7.v(TAG, "onLoadStart null, total=", fileSize, " isUpload=", isUpload);
      return;
    }

    if (currentFolder == null) {
      return;
    }
    if (!StringUtil.isEqual(localEntry.parentObjectId, currentFolder.fileInfo.objectId)) {
      return;
    }

    Logger7.v(
        TAG,
        "onLoadStart objectId=",
        localEntry.objectId,
        " total=",
        fileSize,
        " isUpload=",
        isUpload);

    if (localEntry == null) {
      return;
    }

    if (isUpload) {
      CloudDiskFile item = adapter.findItemById(localEntry.objectId);
      if (item != null) {
        item.updateProgress(0, 0, fileSize);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // A fragment can become visible again without onBackStackResume, so the bars, the data and the
    // deleted-folder check are all refreshed here too.
    refreshUi();

    loadData();

    checkFolderDeleted();
  }

  // Top bar button ids: 1 back, 2 title, 8 add, 16 search
  @Override
  public void onTopBarViewButtonClicked(View v, int button) {
    // In mode 1, button 8 closes the picker. Otherwise it opens the dropdown when canCreate is
    // true; at the plain root it calls onCreateClick, which starts the multi-step create flow.
    switch (button) {
      case 16:
        enterSearchMode();
        break;
      case 1:
        onBackClick();
        break;
      case 8:
        if (mode == 1) {
          finish();
        } else if (canCreate()) {
          showDropdownMenu(v);
        } else {
          onCreateClick();
        }
        break;
    }
  }

  /**
   * The loading indicator shows only when the list is empty. An empty plain listing leaves it
   * visible, because bindDataList ignores that answer.
   */
  public final void loadData() {
    if (adapter.isEmpty()) {
      loadingView.setVisibility(View.VISIBLE);
    }
    // An id-only folder is resolved first: its info is fetched, currentFolder is set from the
    // entry matching objectId, and only then are its children listed.
    if (isRootFolder()) {
      CloudDiskService.getService()
          .syncGetObjectInfoByObjectId(
              buildObjectId(),
              true,
              new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                @Override
                public void onOpCloudObjectEntryList(
                    int errCode, CloudDiskProgressProto.OpEntryResult result) {

                  if (errCode != 0) {
                    ToastUtil2.showDebug(
                        "requestDataFromNetwork syncGetObjectInfoByObjectId error=" + errCode);
                    CloudDiskEngine.getInstance()
                            .handleError(CloudDiskFragment.this, errCode, "", 1);
                    return;
                  }

                  final List<CloudDiskFile> files = CloudDiskUtil.toCloudDiskFiles(result.entries);
                  // An empty info answer leaves currentFolder null and skips the listing.
                  if (files.isEmpty()) {
                    return;
                  }

                  for (CloudDiskFile d : files) {
                    // Once currentFolder is set, buildObjectId uses the folder's own ids, and
                    // isRootFolder is false for later loads.
                    if (StringUtil.isEqual(d.fileInfo.objectId, objectId)) {
                      currentFolder = d;
                      break;
                    }
                  }

                  Logger7.v(
                      TAG,
                      "requestDataFromNetwork syncGetObjectInfoByObjectId mCurrFolder=",
                      currentFolder == null ? "[null]" : currentFolder.getDebugString());
                  if (currentFolder != null) {
                    updateTopBar();
                  }

                  CloudDiskService.getService()
                      .getCloudDiskFolderObjectsByFolderId(
                          buildObjectId(),
                          true,
                          6,
                          new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                            @Override
                            public void onOpCloudObjectEntryList(
                                int errCode, CloudDiskProgressProto.OpEntryResult result) {
                              if (errCode != 0) {
                                ToastUtil2.showDebug(
                                    "requestDataFromNetwork getCloudDiskFolderObjectsByFolderId error="
                                        + errCode);
                                return;
                              }

                              parentObjectId = result.parentObjectId;
                              bindDataList(false, false, CloudDiskUtil.toCloudDiskFiles(result.entries));
                            }
                          });
                }
              });
    } else {
      CloudDiskService.getService()
          .getCloudDiskFolderObjectsByFolderId(
              buildObjectId(),
              true,
              6,
              new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                @Override
                public void onOpCloudObjectEntryList(
                    int errCode, CloudDiskProgressProto.OpEntryResult result) {
                  if (errCode != 0) {
                    ToastUtil2.showDebug(
                        "requestDataFromNetwork getCloudDiskFolderObjectsByFolderId error=" + errCode);
                    return;
                  }

                  parentObjectId = result.parentObjectId;
                  bindDataList(false, false, CloudDiskUtil.toCloudDiskFiles(result.entries));
                }
              });
    }
  }

  /**
   * The back button is always set. The title, search and add buttons are set only outside search
   * mode.
   */
  public final void updateTopBar() {
    topBarView.setButton(1, CloudDiskDrawables.topBarBack, null);

    if (!searching) {
      topBarView.setButton(
          2, -1, getTitle());

      if (!AppConfig.isRelease && AppConfig.showDebugInfo) {
        // Non-release debug builds add a long press on the title that shows and copies the
        // folder's debug string.
        View button = topBarView.getButton(2);
        if (button != null) {
          button.setOnLongClickListener(
              new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                  String title = getTitle();
                  String desc = currentFolder == null ? "[null]" : currentFolder.getDebugString();
                  ToastUtil2.showText(desc, Toast.LENGTH_SHORT);
                  WwUtil.copyToClipboard(title, desc);
                  return false;
                }
              });
        }
      }
    }

    // Holds the negation of isRootFolder(): true once the folder is loaded and also at the plain
    // root. Search and add are therefore disabled only while an id-only folder is unresolved.
    boolean isRootFolder = !isRootFolder();
    if (!searching) {
      topBarView.setButton(
          16, CloudDiskDrawables.topBarSearch, null);
      topBarView.setButtonEnabled(16, isRootFolder);
    }
    if (!searching) {
      if (mode == 1) {
        // In mode 1 this button shows the close icon, and onTopBarViewButtonClicked finishes the
        // fragment when it is pressed.
        topBarView.setButton(
            8,
            CloudDiskDrawables.topBarClose,
            0);
      } else if (canShowAddButton()) {
        // The more icon opens the dropdown. The new-folder icon is used at the plain root, where
        // canCreate is false.
        if (canCreate()) {
          topBarView.setButton(
              8,
              CloudDiskDrawables.topBarMore,
              0);
        } else {
          topBarView.setButton(
              8, CloudDiskDrawables.iconNewFolder, 0);
        }
        topBarView.setButtonEnabled(8, isRootFolder);
      }
    }
    topBarView.setOnButtonClickedListener(this);
  }

  /**
   * Both bars depend on mode, search state and the loaded folder, so they are rebuilt together
   * after any of these changes.
   */
  public final void refreshUi() {
    updateTopBar();
    updateActionBar();
  }
}
