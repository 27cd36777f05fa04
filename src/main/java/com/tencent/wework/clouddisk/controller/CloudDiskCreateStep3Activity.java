/*
 * Runs the permission review screen, step 2 in the step manager, where the chosen members'
 * permissions are set before the folder is created. initLayout builds the members' entries from
 * the shared bundle and keeps the creator's entry apart, and the provider shows it after all the
 * others. Removing a member records its contact item in bundle.removedItems so the picker
 * unselects it. Confirming checks the manager rule, invokes the callback wrapped in this intent
 * with this activity and the provider, and then ends the flow unless progress is showing. onPause
 * writes the current entries back to the bundle.
 */
package com.tencent.wework.clouddisk.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.intent.PendingMethod;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.dialog.WWProgressDialog;
import com.tencent.wework.contact.api.IContactItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CloudDiskIds;
import unnamed.CloudDiskLayouts;
import unnamed.CloudDiskPermEntry;
import unnamed.CloudDiskStrings;
import unnamed.ActivityCallback;
import unnamed.TypedCallback;
import unnamed.CloudDiskProvider;
import unnamed.CallbackHolder;
import unnamed.DialogUtil;
import unnamed.CloudDiskStepManager;
import unnamed.CloudDiskUtil;

public class CloudDiskCreateStep3Activity extends SuperActivity {
    public static final String EXTRA_CALLBACK = "extra_callback";

    /**
     * Holds only the other members' entries. The creator's entry lives in mSelfPermEntry, so list
     * indexes stop short of it.
     */
    private ArrayList<CloudDiskPermEntry> mCloudDiskPermEntryList;

    private CloudDiskPermEntry mSelfPermEntry;
    /**
     * Set only by the showProgress override and never reset. onSettingsRequested reads it to
     * decide whether to end the flow itself.
     */
    private boolean showProgress = false;

    public static Intent createIntent(final Activity activity, final TypedCallback<CloudDiskCreateStep3Activity, CloudDiskPermGroupFragment.PermProvider> callback) {
        final Intent intent = new Intent(activity, CloudDiskCreateStep3Activity.class);
        if (callback != null) {
            intent.putExtra(EXTRA_CALLBACK, CallbackHolder.wrap(callback));
        }
        return intent;
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        setContentView(CloudDiskLayouts.activity_container);

        mCloudDiskPermEntryList = new ArrayList<>();
        // The entries come from the picked contacts plus the dept and user permission types kept
        // in the bundle.
        CloudDiskPermEntry.buildEntries(CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selectedItems, CloudDiskStepManager.CloudDiskCreateStepManager.bundle.deptPermTypes, CloudDiskStepManager.CloudDiskCreateStepManager.bundle.userPermTypes, mCloudDiskPermEntryList);

        mSelfPermEntry = CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selfPermEntry;

        // The provider's positions run from 0 to the list size minus 1 for members, and the
        // position equal to the list size is the creator's entry.
        final CloudDiskPermGroupFragment fragment = CloudDiskPermGroupFragment.newInstance(WwUtil.getString(CloudDiskStrings.member_perm_title), WwUtil.getString(CloudDiskStrings.create), false, true, true, 0, new CloudDiskPermGroupFragment.PermProvider() {
            @Override
            public boolean updateEntry(final CloudDiskPermEntry entryGroup) {
                if (entryGroup == null) {
                    return false;
                }

                // Matches by reference or equals. Keeping the new reference lets canRemoveEntry,
                // which uses ==, match the entry the fragment now holds.
                if (mSelfPermEntry == entryGroup || entryGroup.equals(mSelfPermEntry)) {
                    mSelfPermEntry = entryGroup;
                    CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selfPermEntry = mSelfPermEntry;
                    return true;
                }

                // For other members only the permission is copied onto the stored entry, so the
                // list keeps its own objects. No match returns false.
                for (final CloudDiskPermEntry each : mCloudDiskPermEntryList) {
                    if (entryGroup.equals(each)) {
                        each.record.permission = entryGroup.record.permission;
                        return true;
                    }
                }

                return false;
            }

            @Override
            public CloudDiskPermEntry getEntry(final int position) {
                // The creator's own entry is shown after all other entries
                if ((null != mSelfPermEntry) && (position >= mCloudDiskPermEntryList.size())) {
                    return mSelfPermEntry;
                }
                return mCloudDiskPermEntryList.get(position);
            }

            @Override
            public List<CloudDiskPermEntry> getEntries() {
                // A new list is built on each call, so changes callers make to it never reach the
                // internal list.
                final List<CloudDiskPermEntry> allEntries = new ArrayList<>(mCloudDiskPermEntryList);
                if (mSelfPermEntry != null) {
                    allEntries.add(mSelfPermEntry);
                }
                return allEntries;
            }

            @Override
            public boolean canRemoveEntry(final CloudDiskPermEntry entry) {
                return mSelfPermEntry == entry;
            }

            @Override
            public boolean removeEntry(final CloudDiskPermEntry entry) {
                if (entry == null) {
                    return false;
                }

                // The creator's entry is never removed here, so it stays counted.
                if (mSelfPermEntry == entry) {
                    return false;
                }

                // ArrayList.remove uses equals and drops the first match. The matching contact
                // goes to removedItems for step 2. If none is found, the entry is still removed
                // but step 2 will not unselect anyone.
                if (mCloudDiskPermEntryList.remove(entry)) {
                    final IContactItem contactItem = CloudDiskPermEntry.findContactItem(CloudDiskStepManager.CloudDiskCreateStepManager.bundle.selectedItems, entry);
                    if (contactItem != null) {
                        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.removedItems.add(contactItem);
                    }
                    return true;
                }

                return false;
            }

            @Override
            public int getCount() {
                return mCloudDiskPermEntryList.size() + (mSelfPermEntry == null ? 0 : 1);
            }

            @Override
            public int getVersion() {
                return 0;
            }
        }, new CloudDiskPermGroupFragment.PermListener() {
            @Override
            public void onSettingsRequested(final CloudDiskPermGroupFragment fragment, final CloudDiskPermGroupFragment.PermProvider provider) {
                // When the manager rule fails, only a dialog is shown. The callback is not invoked
                // and the flow stays open, so the user can fix the permissions.
                if (CloudDiskStepManager.CloudDiskCreateStepManager.bundle.requireManager && provider != null && !CloudDiskUtil.hasManagerEntry(provider.getEntries())) {
                    DialogUtil.showDialog(fragment.getActivity(), null, WwUtil.getString(CloudDiskStrings.need_manager_tip), WwUtil.getString(CloudDiskStrings.ok), null, null);
                    return;
                }
                // A null callback means no creation runs, and only finishAll below takes effect.
                final ActivityCallback callback = PendingMethod.fromIntent(getIntent(), EXTRA_CALLBACK);
                if (callback != null) {
                    final CloudDiskCreateStep3Activity activity = CloudDiskCreateStep3Activity.this;
                    callback.onCallback(activity, new Object[]{activity, provider});
                }

                // While the folder is being created the flow is finished by the callback
                if (!showProgress) {
                    CloudDiskStepManager.CloudDiskCreateStepManager.finishAll();
                }
            }

            @Override
            public void onAddRequested(final CloudDiskPermGroupFragment fragment, final CloudDiskPermGroupFragment.PermProvider provider) {

            }
        });

        changeToFragment(fragment, null, CloudDiskIds.fragment_container);
        return super.initLayout(inflater);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // Pushed as step 2 before the superclass setup, matching the pop in onDestroy.
        CloudDiskStepManager.CloudDiskCreateStepManager.push(2, this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CloudDiskProvider.get().CloudDiskStepManager_pop(2, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Runs each time the screen leaves the foreground, including when returning to step 2, so
        // the bundle holds the entries as last edited.
        CloudDiskStepManager.CloudDiskCreateStepManager.bundle.savePermEntries(mCloudDiskPermEntryList);
    }

    @Override
    public WWProgressDialog showProgress(final String prompt) {
        // The flag is set before the dialog is shown, so the check after the callback in
        // onSettingsRequested already sees it.
        showProgress = true;
        return super.showProgress(prompt);
    }
}
