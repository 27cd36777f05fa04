/*
 * Lets the user manage the list of people who receive attendance reports. onCreate loads that list
 * from AttendanceEngine into mData, builds the grid and fills the adapter. The inner ViewHolder
 * handles the grid and top bar. Its add and remove clicks open the contact selector with request
 * codes 1 and 2. onActivityResult then merges in or strips out the chosen users, redraws the grid
 * and sends the whole id list to AttendanceService. ReportListCallback only logs the result. The
 * top bar close button writes the list back to the engine and finishes with RESULT_OK.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.wework.common.views.GroupSettingGridView;
import com.tencent.weworklocal.foundation.callback.ICheckinReportListCallback;
import com.tencent.weworklocal.foundation.logic.AttendanceService;
import com.tencent.weworklocal.foundation.model.User;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.DrawableRes4;
import unnamed.ContactSelectRouter;
import unnamed.ViewIds5;
import unnamed.LayoutRes4;
import unnamed.StringRes4;
import unnamed.ContactNavigator;
import unnamed.ContactSelectParams;
import unnamed.Logger7;
import unnamed.ReportAdapter;

@Deprecated
public class AttendanceSetReportPeopleActivity extends SuperActivity {

    private static final String LOG_TAG = "AttendanceSetReportPeopleActivity";

    /**
     * ViewHolder is a non-static inner class so it can call setContentView, findViewById and
     * startActivityForResult on this activity.
     */
    private ViewHolder mViews = new ViewHolder();
    /**
     * mData.users is the one list shared by the grid, the add and remove results, and the top bar;
     * every path edits this object in place.
     */
    private ReportData mData = new ReportData();

    private ReportListCallback mCallback = new ReportListCallback();

    public final void prepare() {
    }

    /**
     * Maps users to remote ids in list order, e.g. users with ids 5 and 9 give [5, 9]. A null or
     * empty list gives a zero-length array rather than null, so setReportList still gets an array.
     */
    public final long[] toRemoteIds(List<User> users) {
        if (users == null || users.isEmpty()) {
            return new long[0];
        }
        long[] rIds = new long[users.size()];
        for (int i = 0; i < users.size(); i++) {
            User user = users.get(i);
            rIds[i] = user.getRemoteId();
        }
        return rIds;
    }

    /**
     * Returns null only when the argument is null. Otherwise it builds one item per entry of
     * mData.users, not of the argument, from the remote id, head url and display name.
     */
    public final List<ReportAdapter.ReportItem> buildReportItems(List<User> users) {
        if (users == null) {
            return null;
        }
        List<ReportAdapter.ReportItem> items = new ArrayList<>();
        for (User user : this.mData.users) {
            ReportAdapter.ReportItem reportItem = new ReportAdapter.ReportItem(user.getRemoteId(), user.getHeadUrl(), user.getDisplayName());
            items.add(reportItem);
        }
        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prepare();
        // Replaces the empty default list with the list the engine returns, so later adds and
        // removes change that object directly.
        this.mData.users = AttendanceEngine.getInstance().getUsers();
        // initViews must run before updateData, because it is what creates the adapter.
        mViews.initViews();
        mViews.initListeners();
        List<ReportAdapter.ReportItem> items = buildReportItems(mData.users);
        mViews.adapter.updateData(items);
    }

    public static class DataBase {
    }

    public class ReportData extends DataBase {
        public List<User> users = new ArrayList<>();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Code 1 comes from onAddClick. Each user in the returned contacts is appended to
            // mData.users, and then the grid and the server are updated.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    IContactItem[] list = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    if (list != null) {
                        for (IContactItem item : list) {
                            this.mData.users.add(item.getUser());
                        }
                    }
                    List<ReportAdapter.ReportItem> items = buildReportItems(mData.users);
                    mViews.adapter.updateData(items);
                    // Sends the full current id list, not only the new users. The outcome is only
                    // logged by ReportListCallback.
                    AttendanceService.getService().setReportList(toRemoteIds(mData.users), mCallback);
                }
                break;
            // Code 2 comes from onRemoveClick. Any user whose remote id matches a returned contact
            // is removed, e.g. ids [3, 7, 8] with [7] selected leave [3, 8]. iterator.remove is
            // used so removing during the loop does not throw ConcurrentModificationException.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    IContactItem[] list = ContactSelectRouter.getInstance().getSelectedResultFromIntent(data);
                    if (list != null) {
                        for (Iterator<User> iterator = mData.users.iterator(); iterator.hasNext(); ) {
                            User r = iterator.next();
                            boolean find = false;
                            for (IContactItem i : list) {
                                if (i.getUser().getRemoteId() == r.getRemoteId()) {
                                    find = true;
                                    break;
                                }
                            }
                            if (find) {
                                iterator.remove();
                            }
                        }
                    }
                    // This branch also writes the list back to the engine here, while the add
                    // branch leaves that to the top bar button.
                    AttendanceEngine.getInstance().setUsers(mData.users);
                    List<ReportAdapter.ReportItem> items = buildReportItems(mData.users);
                    mViews.adapter.updateData(items);
                    AttendanceService.getService().setReportList(toRemoteIds(mData.users), mCallback);
                }
                break;
            default:
                break;
        }
    }

    public class ViewHolder implements TopBarView.OnButtonClickListener, ReportAdapter.AdapterListener {
        public TopBarView topBar;
        public GroupSettingGridView gridView;
        public ReportAdapter adapter;

        public void initViews() {
            setContentView(LayoutRes4.set_report_people_activity);
            this.topBar = (TopBarView) findViewById(ViewIds5.top_bar);
            // Button 1 gets the red X icon and button 2 gets a text label.
            // onTopBarViewButtonClicked acts only on id 1.
            this.topBar.setButton(1, DrawableRes4.icon_topbar_red_x, 0);
            this.topBar.setButton(2, 0, StringRes4.top_bar_button_text);
            this.topBar.setOnButtonClickedListener(this);
            this.gridView = (GroupSettingGridView) findViewById(ViewIds5.report_people_grid);
            this.adapter = new ReportAdapter(AttendanceSetReportPeopleActivity.this);
            // Registering this holder as the adapter listener is what links the grid's callbacks
            // to the handlers below.
            this.adapter.setListener(this);
            this.gridView.setAdapter(this.adapter);
        }

        public void initListeners() {
        }

        @Override
        public void onItemClick(View parent, int position, long id) {
        }

        @Override
        public void onAddClick(View fromView, int position, long id) {
            // 添加已添加上报的成员
            ContactSelectParams params = new ContactSelectParams();
            // Selector type 124 with multi-select capped at 64 that keeps and shows the existing
            // choices. Its result comes back under request code 1.
            params.type = 124;
            params.keepSelected = true;
            params.multiSelect = true;
            params.showSelected = true;
            params.maxCount = 64;
            params.confirmText = WwUtil.getString(StringRes4.add_report_people_text);
            if (mData.users != null && mData.users.size() > 0) {
                // The current users are passed in as preselected contact items, so they appear
                // already chosen in the selector.
                IContactItem[] contactItems = ContactNavigator.getInstance().initContactItems(mData.users.size());

                long[] ids = new long[mData.users.size()];
                for (int i = 0; i < mData.users.size(); i++) {
                    contactItems[i] = ContactNavigator.getInstance().initContactItem(1, mData.users.get(i), false);
                    ids[i] = mData.users.get(i).getRemoteId();
                }
                params.selectedItems = contactItems;
            }
            startActivityForResult(ContactSelectRouter.getInstance().obtainIntent(AttendanceSetReportPeopleActivity.this, params), 1);
        }

        @Override
        public void onRemoveClick(View fromView, int position, long id) {
            // 删除已添加上报的成员
            ContactSelectParams params = new ContactSelectParams();
            // Selector type 122 with its own title. Its result comes back under request code 2.
            params.type = 122;
            params.title = WwUtil.getString(StringRes4.remove_report_people_text);
            startActivityForResult(ContactSelectRouter.getInstance().obtainIntent(AttendanceSetReportPeopleActivity.this, params), 2);
        }

        @Override
        public void onViewClick(View fromView, long id) {
        }

        @Override
        public void onTopBarViewButtonClicked(View view, int buttonId) {
            switch (buttonId) {
                case 1:
                    // Saves the list to the engine before finishing, so the caller sees the edited
                    // list along with RESULT_OK.
                    AttendanceEngine.getInstance().setUsers(mData.users);
                    AttendanceSetReportPeopleActivity.this.setResult(Activity.RESULT_OK);
                    AttendanceSetReportPeopleActivity.this.finish();
                    break;
            }
        }
    }

    public class ReportListCallback implements ICheckinReportListCallback {

        @Override
        public void onResult(int err, byte[] data) {
            // Only the error code is logged; the returned bytes are ignored.
            Logger7.info(LOG_TAG, String.format(Locale.CHINA, "SetReportListCallback.onResult err: %s", err));
        }
    }

}
