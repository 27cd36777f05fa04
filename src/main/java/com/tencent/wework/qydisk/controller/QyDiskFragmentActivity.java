/*
 * Hosts one QyDiskFragment for a cloud-disk browse or select flow whose behaviour is chosen by an
 * integer scene in the launching Intent. The static factories write string-keyed extras, initData
 * reads the same keys back into fields, initView builds the top bar and adds the fragment, and the
 * fragment later uses the getters and the selection and white-board setters. Scenes 1 and 3 expose
 * the forward bytes, scene 5 exposes the inner-share path and name, and scene 1 may show a loading
 * overlay with its own top bar. Scene-4 factories pass their file list through the QyDiskEngine
 * singleton rather than the Intent.
 */
package com.tencent.wework.qydisk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.qydisk.api.QyDiskFragmentActivity_Params;
import com.tencent.wework.qydisk.proto.QyDiskProto;
import com.tencent.wework.qydisk.view.QyDiskNavigateBarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.CallbackHolder;
import unnamed.DrawableRes;
import unnamed.LayoutRes3;
import unnamed.MsgItemsCallback;
import unnamed.QyDiskEngine;
import unnamed.QyDiskFile;
import unnamed.QyDiskForwardGuide;
import unnamed.QyDiskProvider;
import unnamed.ResourceIds5;
import unnamed.StringRes3;
import unnamed.StringUtils3;
import unnamed.WhiteBoardData;

@SwipeBackAttribute(32)
public class QyDiskFragmentActivity extends SuperActivity {
    private static final String TAG = "QyDiskFragmentActivity";

    private String mObjectId;
    private String mTitle;
    private List<String> mHighlightFileList;
    /**
     * Selection list in insertion order; updateSelectedFile keeps equal items from being added
     * twice, and getSelectedFiles returns a copy made by WwUtil.copyList.
     */
    private List<QyDiskFile> mSelectFileList = new ArrayList<>();
    private WhiteBoardData mWhiteBoard;
    /**
     * Stays 0 when the launching Intent has no scene extra, because initData uses the current
     * value as its default.
     */
    private int mScene = 0;
    private byte[] mData = null;
    private String mLocalPath = "";
    private String mInnerShareFileName = "";
    private String mSpaceId = "";
    private SharedSelectBundle mSharedSelectBundle = new SharedSelectBundle();
    /**
     * The default instance lasts only until initData, which replaces it with the extra and so with
     * null when none was written.
     */
    private QyDiskFragmentActivity_Params mParams = new QyDiskFragmentActivity_Params();
    private boolean mFromSpaceList = false;
    private boolean mIsFromSearch = false;
    private QyDiskProto.SpaceItem mSpaceItem;

    private SuperFragment mCurrentFragment = null;
    /**
     * Stays null unless setupTopBar finds the overlay, and setLoadingVisibility is then a no-op.
     */
    private View mLoadingView = null;

    /**
     * Parcelable holding one selected object id; the Parcel constructor reads back the single
     * string that writeToParcel writes.
     */
    public static class CloudDiskSelectResult implements Parcelable {
        public String objectid = "";

        public static final Parcelable.Creator<CloudDiskSelectResult> CREATOR = new Parcelable.Creator<CloudDiskSelectResult>() {
            public CloudDiskSelectResult createFromParcel(Parcel in) {
                return new CloudDiskSelectResult(in);
            }

            public CloudDiskSelectResult[] newArray(int size) {
                return new CloudDiskSelectResult[size];
            }
        };

        public CloudDiskSelectResult() {
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.objectid);
        }

        public CloudDiskSelectResult(Parcel in) {
            this.objectid = in.readString();
        }
    }

    public static class SharedSelectBundle {
        public SharedSelectBundle() {
            new HashSet<>();
            new HashSet<>();
        }
    }

    private void onTopBarButtonClicked(View view, int buttonId) {
        // 1 and 8 are the back and close buttons set in setupTopBar; both clear the forward
        // guide's showing flag before finishing.
        if (buttonId == 1 || buttonId == 8) {
            QyDiskForwardGuide.INSTANCE.setShowing(false);
            finish();
        }
    }

    /**
     * Scene 5 is the only scene for which getInnerShareLocalPath and getInnerShareFileName return
     * the stored values.
     */
    public static Intent createInnerShareIntent(Activity act, String spaceId, String localPath, String fileName) {
        Intent intent = new Intent(act, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", 5);
        intent.putExtra("extra_inner_share_local_path", localPath);
        intent.putExtra("extra_inner_share_file_name", fileName);
        intent.putExtra("extra_space_id", spaceId);
        return intent;
    }

    /**
     * Like createInnerShareIntent, and also names the object to open.
     */
    public static Intent createInnerShareWithObjectIntent(Activity act, String spaceId, String objectId, String localPath, String fileName) {
        Intent intent = new Intent(act, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", 5);
        intent.putExtra("extra_inner_share_local_path", localPath);
        intent.putExtra("extra_inner_share_file_name", fileName);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_object_id", objectId);
        return intent;
    }

    public static Intent createForwardIntent(int sceneId, String spaceId, String objectId, byte[] data) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_object_id", objectId);
        // The bytes extra is written only for non-null data, and getForwardData returns it only
        // for scenes 1 and 3.
        if (data != null) {
            intent.putExtra("extra_forward_bytes_data", data);
        }
        return intent;
    }

    /**
     * When params is null no extra is written, and getDiskParams() then returns null, because initData
     * replaces the default with the missing extra.
     */
    public static Intent createForwardWithParamsIntent(int sceneId, String spaceId, String objectId, byte[] data, QyDiskFragmentActivity_Params params) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_object_id", objectId);
        if (params != null) {
            intent.putExtra("extra_params", params);
        }
        if (data != null) {
            intent.putExtra("extra_forward_bytes_data", data);
        }
        return intent;
    }

    /**
     * Sets extra_is_from_search_result, which isFromSearch reports after initData.
     */
    public static Intent createSearchResultIntent(int sceneId, String spaceId, boolean fromSearch) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_is_from_search_result", fromSearch);
        return intent;
    }

    public static Intent createForwardBytesIntent(int sceneId, String spaceId, byte[] data) {
        // Passes null params, so no params extra is written and getDiskParams returns null.
        return createForwardBytesWithParamsIntent(sceneId, spaceId, data, null);
    }

    public static Intent createForwardBytesWithParamsIntent(int sceneId, String spaceId, byte[] data, QyDiskFragmentActivity_Params params) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        intent.putExtra("extra_space_id", spaceId);
        if (data != null) {
            intent.putExtra("extra_forward_bytes_data", data);
        }
        if (params != null) {
            intent.putExtra("extra_params", params);
        }
        return intent;
    }

    /**
     * With no space or object id extras, initData leaves mSpaceId and mObjectId null.
     */
    public static Intent createIntentWithoutSpace(int sceneId, byte[] data, QyDiskFragmentActivity_Params params) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        if (data != null) {
            intent.putExtra("extra_forward_bytes_data", data);
        }
        if (params != null) {
            intent.putExtra("extra_params", params);
        }
        return intent;
    }

    public static Intent createMultiSelectIntent(String spaceId, String objectId, String title, List<String> highlightIds, int scene, boolean fromSearch) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_cloud_disk_scene", scene);
        intent.putExtra("extra_object_id", objectId);
        // A null or empty list writes no extra, so mHighlightFileList is null after initData;
        // otherwise the ids are copied into an ArrayList, the type putStringArrayListExtra takes.
        if (highlightIds != null && highlightIds.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (String id : highlightIds) {
                list.add(id);
            }
            intent.putStringArrayListExtra("extra_selected_object_ids", list);
        }
        intent.putExtra("extra_title", title);
        intent.putExtra("extra_is_from_search_result", fromSearch);
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the activity start from a
        // non-Activity context such as the application context used here.
        intent.addFlags(268435456);
        return intent;
    }

    public static Intent createFutureResultIntent(int sceneId, MsgItemsCallback callback, QyDiskFragmentActivity_Params params, String spaceId) {
        // Passes an empty object id, so the fragment receives "" rather than null.
        return createFutureResultWithIdsIntent(sceneId, callback, params, spaceId, "");
    }

    public static Intent createFutureResultWithIdsIntent(int sceneId, MsgItemsCallback callback, QyDiskFragmentActivity_Params params, String spaceId, String objectId) {
        Intent intent = new Intent(WwUtil.appContext, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", sceneId);
        if (callback != null) {
            // The callback is wrapped by CallbackHolder.wrap before it goes into the extra.
            intent.putExtra("extra_select_future_result", CallbackHolder.wrap(callback));
        }
        if (params != null) {
            intent.putExtra("extra_params", params);
        }
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_object_id", objectId);
        return intent;
    }

    public static Intent createSingleFileIntent(Activity act, QyDiskFile parentFile, QyDiskFile file) {
        // A null file gives null; parentFile must be non-null, because its getters are called.
        if (file == null) {
            return null;
        }
        return createSingleSelectIntent(act, parentFile.getParentId(), parentFile.getSpaceId(), parentFile.getName(), file);
    }

    public static Intent createFileListIntent(Activity act, QyDiskFile parentFile, List<QyDiskFile> folderFiles) {
        // When the list is empty, returns null without changing the engine's folder list.
        if (WwUtil.isEmpty(folderFiles)) {
            return null;
        }
        // The list is stored on the engine singleton before the Intent exists, and a later call
        // replaces it.
        QyDiskEngine.getInstance().setFolderList(folderFiles);
        Intent intent = new Intent(act, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", 4);
        // Without a parent file the Intent carries no space id, object id or title extras.
        if (parentFile != null) {
            intent.putExtra("extra_space_id", parentFile.getParentId());
            intent.putExtra("extra_object_id", parentFile.getSpaceId());
            intent.putExtra("extra_title", parentFile.getName());
        }
        return intent;
    }

    public static Intent createSingleSelectIntent(Activity act, String spaceId, String objectId, String title, QyDiskFile currentFile) {
        // A null file gives null; otherwise the file is wrapped in a one-element list for the
        // engine, as createFileListIntent does for a whole folder.
        if (currentFile == null) {
            return null;
        }
        List<QyDiskFile> currentFileList = new ArrayList<>();
        currentFileList.add(currentFile);
        QyDiskEngine.getInstance().setFolderList(currentFileList);
        Intent intent = new Intent(act, QyDiskFragmentActivity.class);
        intent.putExtra("extra_cloud_disk_scene", 4);
        intent.putExtra("extra_space_id", spaceId);
        intent.putExtra("extra_object_id", objectId);
        intent.putExtra("extra_title", title);
        return intent;
    }

    /** Named apart from Context.getParams(), which the framework declares since API 31. */
    public QyDiskFragmentActivity_Params getDiskParams() {
        return this.mParams;
    }

    public void clearSelectedFiles() {
        List<QyDiskFile> list = this.mSelectFileList;
        if (list != null) {
            list.clear();
        }
    }

    public byte[] getForwardData() {
        // Returns null outside scenes 1 and 3, even when a bytes extra was passed.
        if (this.mScene == 1 || this.mScene == 3) {
            return this.mData;
        }
        return null;
    }

    public String getInnerShareFileName() {
        if (this.mScene == 5) {
            return this.mInnerShareFileName;
        }
        return null;
    }

    public String getInnerShareLocalPath() {
        if (this.mScene == 5) {
            return this.mLocalPath;
        }
        return null;
    }

    public List<QyDiskFile> getSelectedFiles() {
        // Returns a copy, so callers cannot change the selection except through updateSelectedFile
        // and clearSelectedFiles.
        return WwUtil.copyList(this.mSelectFileList);
    }

    public WhiteBoardData getWhiteBoard() {
        return this.mWhiteBoard;
    }

    public final void setupTopBar() {
        // Only in scene 1, with the forward guide enabled and showing, is the overlay looked up,
        // given a top bar with back, subtitle, two right icons and close, seeded with a one-entry
        // root navigation bar, and shown; 0 is View.VISIBLE.
        if (this.mScene == 1) {
            QyDiskForwardGuide instance = QyDiskForwardGuide.INSTANCE;
            if (instance.isEnabled()) {
                if (instance.isShowing()) {
                    this.mLoadingView = findViewById(ResourceIds5.loadingView);
                    TopBarView topBarView = (TopBarView) this.mLoadingView.findViewById(ResourceIds5.topBar);
                    topBarView.setButton(1, DrawableRes.topBarBackIcon, null);
                    topBarView.setSubTitleButton(0, WwUtil.getString(StringRes3.topBarSubTitle));
                    topBarView.setButton(64, DrawableRes.topBarRightIcon, 0);
                    topBarView.setButton(16, DrawableRes.topBarSecondRightIcon, 0);
                    topBarView.setButton(8, DrawableRes.topBarCloseIcon, 0);
                    topBarView.setOnButtonClickedListener((view, buttonId) -> onTopBarButtonClicked(view, buttonId));
                    QyDiskNavigateBarView navigateBarView = (QyDiskNavigateBarView) this.mLoadingView.findViewById(ResourceIds5.navigateBar);
                    List<QyDiskNavigateBarView.NavBarDataItem> items = new ArrayList<>();
                    // The root entry's label goes through ReplaceNameWithAdministrator before it
                    // is shown.
                    items.add(0, new QyDiskNavigateBarView.NavBarDataItem("root_disk", QyDiskProvider.getService().ReplaceNameWithAdministrator(WwUtil.getString(StringRes3.rootDiskName)), false));
                    navigateBarView.setBavLabelList(items);
                    setLoadingVisibility(0);
                }
            }
        }
    }

    public boolean isFromSpaceList() {
        return this.mFromSpaceList;
    }

    public boolean isFromSearch() {
        return this.mIsFromSearch;
    }

    @Override
    public void initData(Context context, AttributeSet set) {
        super.initData(context, set);
        Intent intent = getIntent();
        this.mScene = intent.getIntExtra("extra_cloud_disk_scene", this.mScene);
        this.mObjectId = intent.getStringExtra("extra_object_id");
        this.mTitle = intent.getStringExtra("extra_title");
        this.mData = getIntent().getByteArrayExtra("extra_forward_bytes_data");
        this.mLocalPath = getIntent().getStringExtra("extra_inner_share_local_path");
        this.mInnerShareFileName = getIntent().getStringExtra("extra_inner_share_file_name");
        this.mHighlightFileList = intent.getStringArrayListExtra("extra_selected_object_ids");
        // Overwrites the default params, leaving null when the extra was not written.
        this.mParams = (QyDiskFragmentActivity_Params) intent.getParcelableExtra("extra_params");
        this.mSpaceId = intent.getStringExtra("extra_space_id");
        // The space item arrives as serialized protobuf bytes; if parsing fails the error is only
        // logged and mSpaceItem stays null.
        byte[] item = intent.getByteArrayExtra("extra_space_item");
        if (item != null) {
            try {
                this.mSpaceItem = QyDiskProto.SpaceItem.parseFrom(item);
            } catch (Exception e) {
                Log.d(TAG, "initData() Exception. ", e);
            }
        }
        this.mFromSpaceList = intent.getBooleanExtra("extra_from_space_list", false);
        this.mIsFromSearch = intent.getBooleanExtra("extra_is_from_search_result", false);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The content view is set here, before initView, because setupTopBar and addFragment look
        // up views by id in it.
        setContentView(LayoutRes3.qyDiskFragmentActivity);
        setOnBackStackResumeEnabled();
        return super.initLayout(inflater);
    }

    @Override
    public void initView() {
        super.initView();
        // Runs before the fragment is added, so the overlay and its top bar are set up before the
        // fragment's content.
        setupTopBar();
        QyDiskFragment fragment = QyDiskFragment.newInstance(this.mSpaceId, this.mObjectId, this.mHighlightFileList, this.mTitle, this.mScene);
        // The parsed space item, null when absent or unparseable, goes straight to the fragment's
        // field after it is created.
        fragment.spaceItem = this.mSpaceItem;
        this.mCurrentFragment = fragment;
        // Tags the fragment with the object id, falling back to the space id when that is blank.
        String tag = this.mObjectId;
        if (StringUtils3.isBlankString(tag)) {
            tag = this.mSpaceId;
        }
        addFragment(this.mCurrentFragment, ResourceIds5.fragmentContainer, tag);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setLoadingVisibility(int visibility) {
        View view = this.mLoadingView;
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void updateSelectedFile(QyDiskFile item, boolean selected) {
        // Selecting an item already in the list is ignored; deselecting removes one matching
        // entry, and a missing entry changes nothing.
        if (selected && !this.mSelectFileList.contains(item)) {
            this.mSelectFileList.add(item);
        } else if (!selected) {
            this.mSelectFileList.remove(item);
        }
    }

    public void setWhiteBoard(WhiteBoardData whiteBoard) {
        // Carries the stored valid flag over to the new data, so a flag set earlier by
        // updateWhiteBoardFlag survives the replacement.
        if (this.mWhiteBoard != null) {
            whiteBoard.setValid(this.mWhiteBoard.isValid());
        }
        this.mWhiteBoard = whiteBoard;
    }

    public void updateWhiteBoardFlag(boolean valid) {
        if (this.mWhiteBoard == null) {
            // Creates a placeholder with an empty string and zeros, so the flag can be set before
            // real white-board data arrives.
            this.mWhiteBoard = new WhiteBoardData("", 0L, 0);
        }
        this.mWhiteBoard.setValid(valid);
    }
}
