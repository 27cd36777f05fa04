/*
 * Hosts a permission-editing screen for one cloud-disk file. newIntent parks the file in a static
 * map of weak references keyed by its object id, and initData takes it back out and copies its
 * permission entries into a working list. A CloudDiskPermGroupFragment shows that list through an
 * anonymous PermProvider, so level changes made in the fragment and entries added through contact
 * selection and the step-3 screen all land in the same list. On back, through onInterruptBackClick
 * or onBackClick, savePermChanges compares the working list with the file's current permissions
 * and, when they differ, submits them and closes the fragment once the change callback reports.
 */
package com.tencent.wework.clouddisk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.common.primitives.Longs;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.IconIds;
import unnamed.ViewIds;
import unnamed.CloudDiskFile;
import unnamed.LayoutIds;
import unnamed.CloudDiskPermEntry;
import unnamed.StringIds;
import unnamed.ContactSelectRouter;
import unnamed.TypedCallback;
import unnamed.ContactSelectCallback2;
import unnamed.DialogUtil;
import unnamed.BiResultCallback;
import unnamed.ToastUtil2;
import unnamed.CloudDiskStepManager;
import unnamed.ListUtils;
import unnamed.ListMatcher;

/**
 * 编辑分享文件的权限
 */
public class CloudDiskPermGroupActivity extends SuperActivity implements SuperActivity.InterruptBackClickListener {

    private static final String TAG = "CloudDiskPermGroupActivity";

    /**
     * Intent extra keys shared by newIntent and initData; only the file's object id travels in the
     * Intent, while the file object itself goes through FileRegistry.
     */
    private final static String EXTRA_OBJECT_ID = "extra_object_id";
    private final static String EXTRA_TITLE = "extra_title";
    private final static String EXTRA_HAS_MANAGE_PERM = "extra_has_manage_perm";

    private String mTitle = "";
    private String mObjectId;

    private CloudDiskFile mFile;
    private boolean mHasManagePerm = false;
    /**
     * Set once a save callback has run; from then on savePermChanges returns false, so later back
     * presses close the screen instead of saving again.
     */
    private boolean mDidSetResult = false;

    /**
     * Working copy of the file's permission entries that the fragment edits; it starts empty and
     * stays empty when the file cannot be recovered in initData.
     */
    private ArrayList<CloudDiskPermEntry> mCloudDiskPermEntryList = new ArrayList<>();

    /**
     * 临时保证权限申请对象
     */
    public static class FileRegistry {
        /**
         * Static and shared across the process; the weak reference lets a file that nothing else
         * holds be collected before the activity starts, in which case initData finds null and
         * opens without manage rights.
         */
        public static Map<String, WeakReference<CloudDiskFile>> files = new HashMap<>();
    }

    /**
     * Registers the file under its object id before returning, so the entry stays until initData
     * of a started activity removes it; a second call for the same id replaces the earlier
     * reference. FLAG_ACTIVITY_NEW_TASK lets the Intent be started from the application context it
     * is built with.
     */
    public static Intent newIntent(final CloudDiskFile file, String title, final boolean hasManagePerm) {
        Intent intent = new Intent(WwUtil.appContext, CloudDiskPermGroupActivity.class);

        intent.putExtra(EXTRA_OBJECT_ID, file.fileInfo.objectId);
        FileRegistry.files.put(file.fileInfo.objectId, new WeakReference<>(file));

        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_HAS_MANAGE_PERM, hasManagePerm);

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        this.setOnInterruptFragmentOnBackClickListener(this);
        final Intent intent = this.getIntent();
        mObjectId = intent.getStringExtra(EXTRA_OBJECT_ID);
        mTitle = intent.getStringExtra(EXTRA_TITLE);
        // The field's current value, false, is the default when the extra is absent.
        mHasManagePerm = intent.getBooleanExtra(EXTRA_HAS_MANAGE_PERM, mHasManagePerm);

        final WeakReference<CloudDiskFile> ref = FileRegistry.files.get(mObjectId);
        // The entry is removed on first read, so a second initData with the same Intent finds no
        // file and falls back to read-only.
        FileRegistry.files.remove(mObjectId);
        if (ref != null) {
            mFile = ref.get();
        }

        // Without the file there is nothing to save to, so add, item click, long click and saving
        // are all turned off.
        if (mFile == null) {
            mHasManagePerm = false;
        }

        if (mFile != null) {
            // All edits go to this list. savePermChanges compares it with a fresh CloudDiskPermEntry.listOf
            // of the file's permission info to decide whether anything changed.
            mCloudDiskPermEntryList = CloudDiskPermEntry.copyListOf(mFile.fileInfo.permissionInfo);
        }
    }

    private CloudDiskPermGroupFragment mCurrentFragment;

    @Override
    public View initLayout(LayoutInflater inflater) {
        this.setContentView(LayoutIds.permGroupActivity);
        return null;
    }

    @Override
    public void initView() {
        // One flag, mHasManagePerm, drives the add button, long click and item click; groupMode 1
        // selects the department-ranked ordering in the fragment, and a null rightText means no
        // right-hand button.
        final CloudDiskPermGroupFragment fragment = CloudDiskPermGroupFragment.newInstance(
                mTitle,
                null,
                mHasManagePerm,
                mHasManagePerm,
                mHasManagePerm,
                1,
                new CloudDiskPermGroupFragment.PermProvider() {
                    @Override
                    public boolean updateEntry(final CloudDiskPermEntry entry) {
                        if (entry == null) {
                            return false;
                        }
                        // Entries are matched with CloudDiskPermEntry.equals, and only the permission level
                        // is copied onto the stored entry.
                        for (CloudDiskPermEntry _entry : mCloudDiskPermEntryList) {
                            if (entry.equals(_entry)) {
                                _entry.record.permission = entry.record.permission;
                                return true;
                            }
                        }
                        return false;
                    }

                    @Override
                    public CloudDiskPermEntry getEntry(final int index) {
                        // Indexes the working list directly, so an index outside 0 to getCount() -
                        // 1 throws IndexOutOfBoundsException.
                        return mCloudDiskPermEntryList.get(index);
                    }

                    @Override
                    public List<CloudDiskPermEntry> getEntries() {
                        // Returns the live list, not a copy, so the fragment always reads the
                        // current working entries.
                        return mCloudDiskPermEntryList;
                    }

                    @Override
                    public boolean removeEntry(final CloudDiskPermEntry entry) {
                        if (entry == null) {
                            return false;
                        }
                        return mCloudDiskPermEntryList.remove(entry);
                    }

                    @Override
                    public int getCount() {
                        return mCloudDiskPermEntryList.size();
                    }

                    @Override
                    public int getVersion() {
                        // Reports version 0 when no file was recovered.
                        return mFile != null ? mFile.fileInfo.permissionInfo.version : 0;
                    }

                    @Override
                    public boolean canRemoveEntry(final CloudDiskPermEntry entry) {
                        return false;
                    }

                },
                new CloudDiskPermGroupFragment.PermListener() {

                    @Override
                    public void onAddRequested(final CloudDiskPermGroupFragment fragment, final CloudDiskPermGroupFragment.PermProvider provider) {
                        // Ids already in the list are passed to the contact picker, split by
                        // collectIds into user ids and department ids.
                        final HashSet<Long> userIdSet = new HashSet<>();
                        final HashSet<Long> depIdSet = new HashSet<>();

                        CloudDiskPermEntry.collectIds(mCloudDiskPermEntryList, userIdSet, depIdSet);

                        ContactSelectRouter.getInstance().openNewCloudDiskFolderSelect(
                                CloudDiskPermGroupActivity.this,
                                Longs.toArray(userIdSet),
                                Longs.toArray(depIdSet),
                                new ContactSelectCallback2() {
                                    @Override
                                    public void onSelectReulst(final Activity activity, boolean rst, final IContactItem[] items) {
                                        // The step-3 screen is opened only when rst is false.
                                        if(!rst) {
                                            // The selection reaches the step-3 screen through the
                                            // shared create bundle (CloudDiskCreateStepManager), not through the
                                            // Intent.
                                            CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selectedItems = items;
                                            CloudDiskPermGroupActivity.this.startActivity(CloudDiskCreateStep3Activity.createIntent(CloudDiskPermGroupActivity.this, new TypedCallback<CloudDiskCreateStep3Activity, CloudDiskPermGroupFragment.PermProvider>() {
                                                @Override
                                                public void invoke(CloudDiskCreateStep3Activity activity, CloudDiskPermGroupFragment.PermProvider info) {
                                                    // 修改完成
                                                    if(info != null) {
                                                        // Entries returned by the step-3 screen are inserted
                                                        // at the front, ahead of the existing ones.
                                                        mCloudDiskPermEntryList.addAll(0, info.getEntries());
                                                    }
                                                    // The fragment field is checked before refreshing,
                                                    // since the list can change before or without a
                                                    // fragment being set.
                                                    if (mCurrentFragment != null) {
                                                        mCurrentFragment.refreshData();
                                                    }
                                                    return;
                                                }
                                            }));
                                        }
                                    }
                                },
                                CloudDiskCreateStep2Activity.class.getName()
                        );
                    }

                    @Override
                    public void onSettingsRequested(final CloudDiskPermGroupFragment fragment, final CloudDiskPermGroupFragment.PermProvider info) {
                        // No right-hand button is configured for this screen, so settings requests
                        // are ignored.
                        return;
                    }
                });
        mCurrentFragment = fragment;
        this.addFragment(fragment, ViewIds.fragmentContainer);
    }

    /**
     * Returns true when it has taken over the back action, by showing the empty-list dialog or
     * starting a save, and false when the caller should close normally: without manage rights,
     * after a save callback has run, without a file, or when nothing changed.
     */
    public final boolean savePermChanges() {
        if (mHasManagePerm && !mDidSetResult && mFile != null) {
            if (ListMatcher.isSame(
                    mCloudDiskPermEntryList,
                    CloudDiskPermEntry.listOf(mFile.fileInfo.permissionInfo),
                    new ListMatcher.KeyExtractor<CloudDiskPermEntry>() {
                        @Override
                        public String getKey(final CloudDiskPermEntry entry) {
                            // Key from record type and id; for example type 1 and id 42 give
                            // "1_42".
                            return String.format("%1$d_%2$d",
                                    entry.record.type,
                                    entry.record.id);
                        }
                    },
                    new Comparator<CloudDiskPermEntry>() {
                        @Override
                        public int compare(final CloudDiskPermEntry left, final CloudDiskPermEntry right) {
                            if (left == right) {
                                return 0;
                            }
                            if (left != null && right != null) {
                                // Two entries match only when equals holds and their permission
                                // levels agree, so a level change alone counts as a difference.
                                if (left.equals(right) && left.record.permission == right.record.permission) {
                                    return 0;
                                }
                            }
                            return -1;
                        }
                    })) {
                return false;
            }
            // An empty list is never submitted; the dialog is shown and true keeps the screen
            // open.
            if (!this.hasPermEntries()) {
                DialogUtil.showMessage(this, null,
                        WwUtil.getString(StringIds.permEmptyMessage),
                        WwUtil.getString(StringIds.permEmptyButton),
                        null, null);
                return true;
            }

            this.showProgress(WwUtil.getString(StringIds.savingProgress));
            // Progress is dismissed inside the callback, whatever the result.
            mFile.changePermissionFor(this, mCloudDiskPermEntryList, new BiResultCallback<CloudDiskFile, Integer>() {
                @Override
                public boolean call(final CloudDiskFile _file, final Integer errCode) {

                    // Set first so that any back action reaching savePermChanges from here on
                    // returns false and closes instead of saving again.
                    CloudDiskPermGroupActivity.this.mDidSetResult = true;
                    CloudDiskPermGroupActivity.this.dismissProgress();
                    // Negative codes go to CloudDiskEngine error handling and the screen stays
                    // open; zero shows the success toast and a positive code the failure toast,
                    // and both of those then close the fragment.
                    if (errCode < 0) {
                        ToastUtil2.show(WwUtil.getString(StringIds.permSaveFailed), Toast.LENGTH_SHORT);
                        CloudDiskEngine.getInstance().handleError(CloudDiskPermGroupActivity.this.mCurrentFragment, errCode, "", 4);
                        return true;
                    } else if (errCode == 0) {
                        ToastUtil2.showWithIcon(WwUtil.getString(StringIds.permSaveSuccess), IconIds.toastSuccess);
                    } else {
                        ToastUtil2.showWithIcon(WwUtil.getString(StringIds.permSaveFailed), IconIds.toastFailure);
                    }
                    CloudDiskPermGroupActivity.this.mCurrentFragment.performBackClick();
                    return true;
                }
            });
            return true;
        }
        return false;
    }

    @Override
    public boolean onInterruptBackClick(final SuperFragment fragment) {
        // Back presses from any other fragment are left to the default handling.
        if (fragment != mCurrentFragment) {
            return false;
        }
        // When nothing needs saving the fragment's own back action runs; true is returned either
        // way because the press has been dealt with here.
        if(!this.savePermChanges()) {
            fragment.performBackClick();
        }
        return true;
    }

    @Override
    public void onBackClick() {
        // Same rule as onInterruptBackClick: the default back runs only when savePermChanges did
        // not take over.
        if(!this.savePermChanges()) {
            super.onBackClick();
        }
    }

    public final boolean hasPermEntries() {
        return ListUtils.isNotEmpty(mCloudDiskPermEntryList);
    }
}
