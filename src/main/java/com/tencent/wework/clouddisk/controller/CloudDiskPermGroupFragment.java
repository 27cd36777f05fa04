/*
 * Shows a list of permission entries that the caller owns through a PermProvider, and passes add
 * and right-button requests to a PermListener. An item click opens a picker of three permission
 * levels and writes the choice back through updateEntry; a long click offers removal through
 * removeEntry; after either the list is reloaded from getEntries. In groupMode 1 an EntrySorter
 * groups the list: the current user, or else the user's best-ranked departments, come first, then
 * entries by permission level. Those ranks come from DepartmentOrderBuilder, which on construction
 * asks DepartmentService for the user's departments and their parent chains and averages the rank
 * at which each department is seen.
 */
package com.tencent.wework.clouddisk.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.weworklocal.foundation.callback.IGetParentDepartmentsChainCallback;
import com.tencent.weworklocal.foundation.callback.IGetUserDepartmentsCallback;
import com.tencent.weworklocal.foundation.logic.DepartmentService;
import com.tencent.weworklocal.foundation.model.Department;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.IconIds;
import unnamed.PermRecordFactory;
import unnamed.ViewIds;
import unnamed.StringUtil;
import unnamed.LayoutIds;
import unnamed.CloudDiskPermEntry;
import unnamed.StringIds;
import unnamed.EntryAdapter;
import unnamed.EntrySorter;
import unnamed.FeatureSwitch;
import unnamed.PermissionInfo;
import unnamed.DialogUtil;
import unnamed.PermRecord;
import unnamed.Callback7;
import unnamed.PermEntryAdapter;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfirmDialogBuilder;
import unnamed.ConfigManager2;

public class CloudDiskPermGroupFragment extends SuperFragment
        implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        TopBarView.OnButtonClickListener {

    public interface PermListener {
        void onSettingsRequested(CloudDiskPermGroupFragment sender, PermProvider provider);
        void onAddRequested(CloudDiskPermGroupFragment sender, PermProvider provider);
    }

    public interface PermProvider {
        boolean canRemoveEntry(CloudDiskPermEntry entry);
        boolean updateEntry(CloudDiskPermEntry entry);
        boolean removeEntry(CloudDiskPermEntry entry);
        CloudDiskPermEntry getEntry(int index);
        List<CloudDiskPermEntry> getEntries();
        int getCount();
        int getVersion();
    }

    /**
     * Parallel to permValues: permTitles[i] is the label shown for permValues[i], so both arrays
     * must keep the same length and order.
     */
    public static String[] permTitles = {
            WwUtil.getString(StringIds.permLevelLowTitle),
            WwUtil.getString(StringIds.permLevelMiddleTitle),
            WwUtil.getString(StringIds.permLevelHighTitle)
    };

    public static int[] permValues = {
            1,
            2,
            3};

    public CloudDiskPermGroupFragment.PermProvider permProvider;
    public CloudDiskPermGroupFragment.PermListener listener;
    public PermEntryAdapter adapter;
    public EntrySorter<CloudDiskPermEntry> orderedGroup;
    public TopBarView topBar;
    public ListView listView;
    public String title = "";
    public String rightText = "";
    public boolean showAddButton = false;
    public boolean allowLongClick = false;
    public boolean allowItemClick = false;
    /**
     * 1 enables the department-ranked grouping in createAdapter; any other value leaves the
     * adapter ungrouped.
     */
    public int groupMode = 0;

    /**
     * Stores the configuration on public fields only; the views are built later, and initViews and
     * initTopBar read these fields then.
     */
    public static CloudDiskPermGroupFragment newInstance(
            final String title,
            final String rightText,
            final boolean showAddButton,
            final boolean allowLongClick,
            final boolean allowItemClick,
            final int groupMode,
            final CloudDiskPermGroupFragment.PermProvider provider,
            final CloudDiskPermGroupFragment.PermListener listener) {
        final CloudDiskPermGroupFragment fragment = new CloudDiskPermGroupFragment();
        fragment.permProvider = provider;
        fragment.listener = listener;
        fragment.title = title;
        fragment.rightText = rightText;
        fragment.showAddButton = showAddButton;
        fragment.allowLongClick = allowLongClick;
        fragment.allowItemClick = allowItemClick;
        fragment.groupMode = groupMode;
        return fragment;
    }

    /**
     * Builds a PermissionInfo from the provider's version and entry records, and a null provider
     * yields an empty PermissionInfo. With forceLogin the current user is appended as a type-1
     * record at level 3 unless a type-1 record with that id is already present, so two entries
     * without the user give three records. The records placed in the result are the entries' own
     * objects, not copies.
     */
    public static PermissionInfo buildPermSnapshot(final PermProvider permProvider, boolean forceLogin) {
        if (permProvider == null) {
            return new PermissionInfo();
        }
        final PermissionInfo permInfo = new PermissionInfo();
        permInfo.version = permProvider.getVersion();
        final int count = permProvider.getCount();
        if (forceLogin) {
            final long uid = FeatureSwitch.getCurrentUserId();
            boolean didAddOwner = false;
            final ArrayList<PermRecord> rcds = new ArrayList<>();
            for (CloudDiskPermEntry entry : permProvider.getEntries()) {
                rcds.add(entry.record);
                if (entry.record.id == uid && entry.record.type == 1) {
                    didAddOwner = true;
                }
            }
            if (!didAddOwner) {
                final PermRecord rcd = PermRecordFactory.create(
                        uid,
                        1);
                rcd.permission = 3;
                rcds.add(rcd);
            }
            permInfo.records = rcds.toArray(new PermRecord[rcds.size()]);
        } else {
            // Without forceLogin the records are read by index, 0 to count - 1, through getEntry.
            permInfo.records = new PermRecord[count];
            for (int i = 0; i != count; ++i) {
                permInfo.records[i] = permProvider.getEntry(i).record;
            }
        }
        return permInfo;
    }

    /**
     * Needs listView from initViews, so it runs in onActivityCreated after onCreateView. When
     * createAdapter returns null, orderedGroup stays null and updateList then feeds the adapter
     * directly.
     */
    public final void initAdapter() {
        adapter = new PermEntryAdapter();
        orderedGroup = this.groupBuilder.createAdapter(adapter);
        adapter.setItemClickable(allowItemClick);
        listView.setAdapter(adapter);
    }

    public final void updateList(final List<CloudDiskPermEntry> list) {
        if (orderedGroup == null) {
            adapter.setData(list);
        } else {
            orderedGroup.setData(list);
        }
    }

    public final void initViews(final View view) {
        topBar = (TopBarView) view.findViewById(ViewIds.topBar);

        listView = (ListView) view.findViewById(ViewIds.listView);
        // Listeners are attached only when enabled, so with these flags off the list ignores taps
        // and long presses.
        if (allowItemClick) {
            listView.setOnItemClickListener(this);
        }
        if (allowLongClick) {
            listView.setOnItemLongClickListener(this);
        }
    }

    public final void initTopBar() {
        // The slot codes here match onTopBarViewButtonClicked: 1 back, 2 title, 8 add and 128
        // right text.
        topBar.setButton(1, IconIds.topBarBack, null);
        topBar.setButton(2, -1, title);
        if (showAddButton) {
            topBar.setButton(8, IconIds.topBarAdd, -1);
        }
        // The right-hand button appears only for a non-empty rightText.
        if (!StringUtil.isEmpty(rightText)) {
            topBar.setButton(128, 0, rightText);
        }
        topBar.setOnButtonClickedListener(this);
    }

    public final void onAddPressed() {
        if (listener != null) {
            listener.onAddRequested(this, permProvider);
        }
    }

    public final void onRightButtonClick() {
        if (listener != null) {
            listener.onSettingsRequested(this, permProvider);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle saved) {
        super.onActivityCreated(saved);
        initAdapter();
        initTopBar();
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup parent, @Nullable final Bundle saved) {
        final View view = inflater.inflate(LayoutIds.permGroupFragment, null);
        initViews(view);
        return view;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final CloudDiskPermEntry entry = adapter.getEntryAt(position);
        // A position with no entry from the adapter does nothing.
        if (entry != null) {
            final int[] vals = permValues;
            final Callback7<Integer> cb = new Callback7<Integer>() {
                @Override
                public boolean call(final Integer val) {
                    if (entry == null || val == null) {
                        return false;
                    }
                    // The new level is written into the clicked entry before updateEntry is asked
                    // to apply it, so the entry object changes even when updateEntry returns
                    // false; the list is reloaded only on true.
                    entry.record.permission = val;
                    if (permProvider.updateEntry(entry)) {
                        updateList(permProvider.getEntries());
                    }
                    return true;
                }
            };
            ConfigManager2.getInstance().showValuePicker(
                    WwUtil.getString(StringIds.permPickerTitle),
                    permTitles,
                    vals,
                    entry.record.permission, "",
                    cb);
        }
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        final CloudDiskPermEntry entry = adapter.getEntryAt(position);
        // The removal menu is offered only when canRemoveEntry returns false for the entry.
        if (entry != null && !permProvider.canRemoveEntry(entry)) {
            final ConfirmDialogBuilder dialog = new ConfirmDialogBuilder();
            dialog.addItem(WwUtil.getString(StringIds.removeMember), new Runnable() {
                @Override
                public void run() {
                    if (permProvider.removeEntry(entry)) {
                        updateList(permProvider.getEntries());
                    }
                }
            });
            DialogUtil.showMenu(getActivity(), null, dialog);
        }
        // Always returns true, so the long press is consumed even when no menu is shown.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up entries added while another screen was in front.
        this.refreshData();
    }

    @Override
    public void onTopBarViewButtonClicked(final View view, final int button) {
        switch (button) {
            case 1:
                this.onBackClick();
                break;
            case 8:
                this.onAddPressed();
                break;
            case 128:
                this.onRightButtonClick();
                break;
        }
    }

    /**
     * Running average of the ranks at which a department was seen (rank) and the number of
     * sightings (count).
     */
    public static class RankInfo {
        public float rank = 0f;
        public int count = 0;
    }

    /**
     * Created with the fragment object, so the department lookups start during construction,
     * before newInstance has set groupMode.
     */
    public DepartmentOrderBuilder groupBuilder =
            new DepartmentOrderBuilder();

    public class DepartmentOrderBuilder {

        /**
         * Keyed by department remoteId and read by pickTopRanked with entry.record.id; filled by
         * the constructor's callbacks, so a department not yet recorded has no rank.
         */
        public Map<Long, RankInfo> departmentRanks = new HashMap<>();

        public EntrySorter<CloudDiskPermEntry> createAdapter(final EntryAdapter<CloudDiskPermEntry> adapter) {
            // Only groupMode 1 gets a sorter; every other mode returns null.
            if (groupMode == 1) {
                return new EntrySorter<CloudDiskPermEntry>(adapter) {
                    public final long selfId = FeatureSwitch.getCurrentUserId();
                    public List<CloudDiskPermEntry> pinned = null;
                    // Display order of the group ids from getGroupId: 0 for the user or pinned
                    // departments, then levels 3, 2 and 1, then 4 for entries at level 0.
                    public int[] sortOrder = {0, 3, 2, 1, 4};
                    public Comparator<CloudDiskPermEntry> comparator = new Comparator<CloudDiskPermEntry>() {
                        @Override
                        public int compare(final CloudDiskPermEntry left, final CloudDiskPermEntry right) {
                            if (left == right) {
                                return 0;
                            }
                            if (left == null && right == null) {
                                return 0;
                            }
                            // Departments sort before users: with left a department and right not,
                            // the result is 0 - 1 = -1; entries of the same kind are ordered by
                            // name.
                            final boolean dep1 = left.isDepartment();
                            final boolean dep2 = right.isDepartment();
                            if (dep1 != dep2) {
                                return (dep2 ? 1 : 0) - (dep1 ? 1 : 0);
                            }
                            return left.name.compareTo(right.name);
                        }
                    };

                    @Override
                    public void setData(final List<CloudDiskPermEntry> list) {
                        // When the current user's type-1 record is in the list it heads group 0
                        // and no department is pinned; otherwise the best-ranked departments are
                        // pinned there.
                        boolean forceOwner = false;
                        for (CloudDiskPermEntry entry : list) {
                            if (entry.record.id == selfId && entry.record.type == 1) {
                                forceOwner = true;
                                break;
                            }
                        }
                        if (forceOwner) {
                            pinned = null;
                        } else {
                            pinned = DepartmentOrderBuilder.this.pickTopRanked(list);
                        }
                        super.setData(list);
                    }

                    @Override
                    public int[] getGroupOrder() {
                        return sortOrder;
                    }

                    @Override
                    public Comparator<CloudDiskPermEntry> getGroupComparator(final int group) {
                        // Group 4 is never sorted, and group 0 is sorted only when departments are
                        // pinned; every other group uses the department-first, then name,
                        // comparator.
                        if ((pinned != null || group != 0) && group != 4) {
                            return comparator;
                        }
                        return null;
                    }

                    @Override
                    public int getGroupId(final CloudDiskPermEntry entry) {
                        try {
                            // For example, the user's own type-1 record or a pinned department
                            // goes to group 0, a level-2 entry to group 2 and a level-0 entry to
                            // group 4; any exception, such as from a null record, also yields
                            // group 4.
                            final boolean isOwner = (entry.record.id == selfId && entry.record.type == 1);
                            final boolean isPinned = (pinned != null && pinned.contains(entry));
                            if (!isOwner && !isPinned) {
                                if (entry.record.permission != 0) {
                                    return entry.record.permission;
                                }
                                return 4;
                            }
                            return 0;
                        } catch (Exception e) {
                        }
                        return 4;
                    }
                };
            }
            return null;
        }

        /**
         * Each sighting raises count and folds the new rank into the average; any exception, for
         * example from a department without info, is swallowed and the department keeps its
         * previous rank.
         */
        public final void recordRank(final Department dep, final int rank) {
            try {
                final long id = dep.getInfo().remoteId;
                RankInfo info = departmentRanks.get(id);
                if (info == null) {
                    info = new RankInfo();
                    departmentRanks.put(id, info);
                }
                info.count += 1;
                // Example: a first rank of 1 gives (0 * 0 + 1) / 1 = 1. A second rank of 3 gives (1 *
                // 1 + 3) / 2 = 2, and a third of 5 gives (2 * 2 + 5) / 3 = 3.
                info.rank = (info.rank * (info.count - 1) + rank) / info.count;
                departmentRanks.put(id, info);
            } catch (Exception e) {
                // ignore
            }
        }

        /**
         * Returns the department entries that share the best (lowest) rank.
         */
        public final List<CloudDiskPermEntry> pickTopRanked(final List<CloudDiskPermEntry> list) {
            // Departments without a recorded rank are skipped. A lower rank clears the earlier
            // picks and an equal rank joins them, so ranks 2, 1, 1 leave the two rank-1 entries;
            // when no department is ranked the result is an empty list, not null.
            ArrayList<CloudDiskPermEntry> entries = new ArrayList<>();
            float depRank = Float.POSITIVE_INFINITY;
            for (CloudDiskPermEntry entry : list) {
                if (entry.isDepartment()) {
                    final RankInfo info = departmentRanks.get(entry.record.id);
                    if (info == null) {
                        continue;
                    }
                    if (!(info.rank > depRank)) {
                        if (info.rank < depRank) {
                            entries.clear();
                            depRank = info.rank;
                        }
                        entries.add(entry);
                    }
                }
            }
            return entries;
        }

        /**
         * Each of the user's departments is recorded at rank 1, then its parent chain is recorded
         * from the last element down, with element i at rank 2 + i, so element 0 gets rank 2. A
         * department reached through several paths ends with the average of those ranks. Error
         * codes or empty results are only logged.
         */
        public DepartmentOrderBuilder() {
            DepartmentService.getDepartmentService().GetUserDepartments(AccountProvider.getInstance().getLoginUser(), new IGetUserDepartmentsCallback() {
                @Override
                public void onResult(final int errorCode, final Department[] departments) {
                    if (errorCode == 0 && departments != null && departments.length != 0) {
                        for (Department dep : departments) {
                            recordRank(dep, 1);
                            DepartmentService.getDepartmentService().GetParentDepartmentsChain(dep, new IGetParentDepartmentsChainCallback() {
                                @Override
                                public void onResult(final int errorCode, final Department[] departments) {
                                    if (errorCode == 0 && departments != null && departments.length != 0) {
                                        for (int i = departments.length - 1; i >= 0; --i) {
                                            recordRank(departments[i], 2 + i);
                                        }
                                    } else {
                                        Logger7.log("CloudDiskPermGroupFragment", "DataOrderedGroupBuilder init IGetParentDepartmentsChainCallback errorcode=",
                                                errorCode, " departments=", departments == null ? "null" : departments.length);
                                    }
                                }
                            });
                        }
                    } else {
                        Logger7.log("CloudDiskPermGroupFragment", "DataOrderedGroupBuilder init IGetUserDepartmentsCallback errorcode=",
                                errorCode, " departments=", departments == null ? "null" : departments.length);
                    }
                }
            });
        }
    }

    /**
     * Does nothing without a provider; it runs from onResume and from the activity after step-3
     * entries are added.
     */
    public void refreshData() {
        if (permProvider != null) {
            this.updateList(permProvider.getEntries());
        }
    }
 }
