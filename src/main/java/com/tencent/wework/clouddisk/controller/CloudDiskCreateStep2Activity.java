/*
 * Runs the member picker of the create flow, registered as step 1, and keeps it in step with
 * removals made on step 3 by unselecting those items each time it resumes. Its finish is
 * suppressed after a result is set, unless the shared bundle says the whole flow is finishing.
 */
package com.tencent.wework.clouddisk.controller;

import android.os.Bundle;

import com.tencent.wework.contact.controller.CommonSelectActivity;
import com.tencent.wework.contact.model.ContactItem;

import unnamed.CloudDiskProvider;
import unnamed.CloudDiskStepManager;
import unnamed.Logger;

public class CloudDiskCreateStep2Activity extends CommonSelectActivity {
    public static final String TAG = "CloudDiskCreateStep2Activity";

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        CloudDiskStepManager.CloudDiskCreateStepManager.push(1, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CloudDiskStepManager.CloudDiskCreateStepManager.pop(1, this);
    }

    @Override
    public void onResume() {
        // Clearing the flag on every resume means a finish after coming back to this screen closes
        // it, until mSetResult is set again.
        mSetResult = false;
        // Items removed on step 3 are unselected here
        setItemsSelected(ContactItem.toContactItemList(CloudDiskStepManager.CloudDiskCreateStepManager.bundle.removedItems), false);
        // Clearing the list after use keeps the same items from being unselected again on a later
        // resume, and leaves it empty for step 3's next removals.
        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.removedItems.clear();
        super.onResume();
    }

    @Override
    public void finish() {
        Logger.v(TAG, "finish ignore when mSetResult=", mSetResult);
        // Stay open after a result was set, unless the whole create flow is finishing
        if (CloudDiskProvider.get().getCloudDiskStepManager_CloudDiskCreateStepManager_bundle_isFinishing() || !mSetResult) {
            super.finish();
        }
    }
}
