/*
 * Runs the first screen of the folder-creation flow and starts the next two. onCreate registers
 * the screen as step 0 and puts the creator's own permission entry and the manager requirement
 * into the shared CloudDiskCreateStepManager bundle. On confirm, the name goes into the bundle and
 * a contact picker is opened as step 2. Its result starts step 3, whose callback creates the
 * folder through CloudDiskService and reports the new entries to the ResultCallback6 stored in
 * this activity's intent. Destroying this screen pops step 0 and clears the bundle, ending the
 * flow's shared state.
 */
package com.tencent.wework.clouddisk.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.logic.CloudDiskService;

import java.util.HashSet;
import java.util.List;

import unnamed.PermRecordFactory;
import unnamed.CloudDiskIds;
import unnamed.CloudDiskFile;
import unnamed.CloudDiskLayouts;
import unnamed.CloudDiskPermEntry;
import unnamed.CloudDiskStrings;
import unnamed.ContactSelectRouter;
import unnamed.CloudDiskProgressProto;
import unnamed.ResultCallback6;
import unnamed.TypedCallback;
import unnamed.CloudDiskProvider;
import unnamed.FeatureSwitch;
import unnamed.CallbackHolder;
import unnamed.ContactSelectCallback2;
import unnamed.PermRecord;
import unnamed.CloudDiskStepManager;
import unnamed.CloudDiskUtil;
import unnamed.Logger;
import unnamed.EditTextCallback;
import unnamed.EditTextFragmentCallback;
import unnamed.ConfigManager;

public class CloudDiskCreateStep1Activity extends SuperActivity {
    /**
     * The intent extra under which createIntent stores the wrapped result callback, read back with
     * PendingMethod.fromIntent.
     */
    public static final String EXTRA_CALLBACK = "extra_callback";

    private static final String TAG = "CloudDiskCreateStep1Activity";

    @Override
    public View initLayout(final LayoutInflater inflater) {
        setContentView(CloudDiskLayouts.activity_container);

        // The fragment's validator accepts any text and has no error tip, so every confirm moves
        // on to member selection.
        changeToFragment(ConfigManager.getInstance().createSettingCommonEditTextFragment(WwUtil.getString(CloudDiskStrings.new_folder_title), WwUtil.getString(CloudDiskStrings.new_folder_hint), 40, new EditTextFragmentCallback() {
            @Override
            public boolean isValid(final String text) {
                return true;
            }

            @Override
            public String getErrorTip() {
                return null;
            }

            @Override
            public void onCancel(final SuperFragment fragmt) {

            }

            @Override
            public void onConfirm(final SuperFragment fragmt, final String text, final String title) {
                // The folder name must be in the bundle before step 3 runs, because the creation
                // call reads it from there.
                CloudDiskStepManager.CloudDiskCreateStepManager.bundle.folderName = title;
                // Step 2: pick members, starting with the current user
                ContactSelectRouter.getInstance().openNewCloudDiskFolderSelect(CloudDiskCreateStep1Activity.this, null, new long[]{FeatureSwitch.getCurrentVid()}, step2Callback, CloudDiskCreateStep2Activity.class.getName());

            }
        }), null, CloudDiskIds.fragment_container);
        return super.initLayout(inflater);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // The screen is pushed as step 0 before the superclass setup runs, so the step manager
        // knows about it from the start.
        CloudDiskStepManager.CloudDiskCreateStepManager.push(0, this);
        super.onCreate(savedInstanceState);

        // The creator is added as an entry of its own with permission type 3
        final PermRecord permItem = PermRecordFactory.create(FeatureSwitch.getCurrentVid(), 1);
        final CloudDiskPermEntry ourEntry = CloudDiskPermEntry.from(permItem);
        // The permission is set on the entry after CloudDiskPermEntry.from, replacing whatever
        // from derived from the record.
        ourEntry.record.permission = 3;
        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selfPermEntry = ourEntry;
        // Makes step 3 refuse to continue unless CloudDiskUtil.hasManagerEntry finds a manager
        // among the entries.
        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.requireManager = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pops step 0 through the API, then clears the bundle. As the first step of the flow, this
        // screen owns the shared state, and the clearing runs after the pop.
        CloudDiskProvider.get().CloudDiskStepManager_pop(0, this);
        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.clear();
    }

    /**
     * Receives the step 2 picker result. A cancel returns at once and leaves the bundle unchanged.
     */
    private ContactSelectCallback2 step2Callback = new ContactSelectCallback2() {
        @Override
        public void onSelectReulst(final Activity activity, final boolean canceled, final IContactItem[] result) {
            if (canceled) {
                return;
            }

            // The two id sets are filled only so they can be logged.
            final HashSet<Long> selectedDeptIds = new HashSet<>();
            final HashSet<Long> selectedUserIds = new HashSet<>();
            ContactSelectRouter.getInstance().toSelectItemIds(result, selectedDeptIds, selectedUserIds);
            Logger.v(TAG, "openNewCloudDiskFolderSelect onSelectReulst canceled=", canceled, " select dept=", selectedDeptIds.toString(), " user=", selectedUserIds.toString());
            // Step 3 builds its entries from these items and searches them when an entry is
            // removed.
            CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selectedItems = result;
            // Step 3 stores this callback in its intent and invokes it when the user confirms,
            // passing itself and its permission provider.
            startActivity(CloudDiskCreateStep3Activity.createIntent(CloudDiskCreateStep1Activity.this, new TypedCallback<CloudDiskCreateStep3Activity, CloudDiskPermGroupFragment.PermProvider>() {
                @Override
                public void invoke(final CloudDiskCreateStep3Activity activity, final CloudDiskPermGroupFragment.PermProvider provider) {
                    // showProgress also sets step 3's showProgress flag. When this runs before
                    // step 3 checks that flag, step 3 skips its own finishAll and the flow is
                    // closed in the service result below.
                    activity.showProgress(WwUtil.getString(CloudDiskStrings.creating_folder));
                    // The parent object id and folder name come from the shared bundle, and the
                    // permissions come from a snapshot of the provider's current entries.
                    CloudDiskService.getService().createCloudDiskFolder(CloudDiskStepManager.CloudDiskCreateStepManager.bundle.parentObjectId, CloudDiskStepManager.CloudDiskCreateStepManager.bundle.folderName, CloudDiskPermGroupFragment.buildPermSnapshot(provider, true), new CloudDiskService.IOnOpCloudObjectEntryListCallback() {
                        @Override
                        public void onOpCloudObjectEntryList(final int result, final CloudDiskProgressProto.OpEntryResult opEntryResult) {
                            Logger.v(TAG, "openNewCloudDiskFolderSelect onResult errorcode=", result);
                            activity.dismissProgress();
                            // All step screens are closed before the outcome is examined, so they
                            // close on success, on failure and when no callback was supplied.
                            CloudDiskStepManager.CloudDiskCreateStepManager.finishAll();
                            // Reads from this step 1 activity's intent, not step 3's. The result
                            // is null when createIntent was given no callback.
                            final ResultCallback6<CloudDiskFile> callback = PendingMethod.fromIntent(getIntent(), EXTRA_CALLBACK);
                            if (callback == null) {
                                return;
                            }

                            // A nonzero code reports only onFail; onComplete is not called.
                            if (result != 0) {
                                callback.onFail();
                                return;
                            }

                            // A zero code with no result object ends here, so the caller receives
                            // neither onComplete nor onFail.
                            if (opEntryResult == null) {
                                return;
                            }

                            final List<CloudDiskFile> fileList = CloudDiskUtil.toCloudDiskFiles(opEntryResult.entries);

                            Logger.v(TAG, "openNewCloudDiskFolderSelect onResult ", fileList.size());
                            // Each created file is reported through onResult, then onComplete
                            // once. With an empty list the caller gets only onComplete.
                            for (final CloudDiskFile it : fileList) {
                                callback.onResult(it);
                            }

                            callback.onComplete();
                        }
                    });
                }
            }));
        }
    };

    /**
     * With a null callback no extra is stored, and the result handler later returns early because
     * it finds none.
     */
    public static Intent createIntent(final Context context, final ResultCallback6<CloudDiskFile> callback) {
        final Intent intent = new Intent(context, CloudDiskCreateStep1Activity.class);
        if (callback != null) {
            intent.putExtra(EXTRA_CALLBACK, CallbackHolder.wrap(callback));
        }
        return intent;
    }
}
