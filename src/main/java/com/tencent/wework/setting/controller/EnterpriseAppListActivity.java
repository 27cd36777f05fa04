/*
 * Shows a grid of enterprise app shortcuts and opens the matching screen when one is tapped. The
 * grid's adapter reads straight from mData, which updateView rebuilds from scratch: Announcement
 * and Pstn always, and Attendance only while mIsOpenAttendanceCheckIn is set. That flag is first
 * taken from the cached attendance manage info in loadManageInfo. The same call asks for a refresh
 * with this activity as callback, so onResult can later update the flag and rebuild the list. Taps
 * switch on the tapped item's EnterpriseApp value.
 */
package com.tencent.wework.setting.controller;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.WwAttendance;
import com.tencent.weworklocal.foundation.callback.IQueryAttendanceManageInfoCallBack;
import com.tencent.weworklocal.foundation.logic.AttendanceService;

import java.util.ArrayList;
import java.util.List;

import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.AttendanceActivity2Param;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.AttendanceManager;
import unnamed.SubItemClickAdapter;
import unnamed.ApprovalProvider;
import unnamed.PopupPstnManager;
import unnamed.ConfigManager2;

public class EnterpriseAppListActivity extends SuperActivity implements TopBarView.OnButtonClickListener, AdapterView.OnItemClickListener, IQueryAttendanceManageInfoCallBack {
    private GridView mAppList;
    /**
     * Decides whether the Attendance entry is listed; it stays false until manage info reports
     * check-in as open.
     */
    private boolean mIsOpenAttendanceCheckIn = false;
    private TopBarView mTopBarView;

    /**
     * Backing list for the adapter. updateView replaces its contents wholesale, so grid positions
     * match it only once notifyDataSetChanged has run.
     */
    private List<AppItem> mData = new ArrayList();
    public SubItemClickAdapter mAdapter = new SubItemClickAdapter(this) {
        @Override
        public long getItemId(int position) {
            // Ids are just positions, since AppItem has no id field of its own.
            return position;
        }

        @Override
        public View newView(int position, ViewGroup parent, int type) {
            // Inflated without a parent. The holder is then cached in the view's tag, so bindView
            // can fill the icon and title without looking the child views up again.
            View layout = EnterpriseAppListActivity.this.getLayoutInflater().inflate(LayoutRes6.J, null);
            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) layout.findViewById(IdRes5.H2);
            holder.title = (TextView) layout.findViewById(IdRes5.F7);
            layout.setTag(holder);
            return layout;
        }

        @Override
        public AppItem getItem(int position) {
            // Out-of-range positions give null instead of throwing, and bindView relies on that to
            // skip the view.
            if (position < 0 || position >= EnterpriseAppListActivity.this.mData.size()) {
                return null;
            }
            return (AppItem) EnterpriseAppListActivity.this.mData.get(position);
        }

        @Override
        public void bindView(View view, int position, int category) {
            AppItem item = getItem(position);
            if (item == null) {
                return;
            }
            // A view without a holder in its tag is left unbound.
            ViewHolder tag = (ViewHolder) view.getTag();
            if (tag == null) {
                return;
            }
            tag.icon.setImageResource(item.iconRes);
            tag.title.setText(item.titleRes);
        }

        @Override
        public int getCount() {
            return EnterpriseAppListActivity.this.mData.size();
        }
    };

    public enum EnterpriseApp {
        Announcement,
        Pstn,
        Attendance,
        ApplyVocation,
        ApplyExpence
    }

    /**
     * Reads the locally cached manage info first, so the list can be built at once. It then asks
     * for a refresh whose answer arrives in onResult. A null cache keeps the current flag.
     */
    public final void loadManageInfo() {
        WwAttendance.ManageInfo manageInfo = AttendanceService.getService().QueryManageInfo();
        AttendanceService.getService().RefreshManagerInfo(this);
        if (manageInfo != null) {
            this.mIsOpenAttendanceCheckIn = manageInfo.openCheckin;
        }
        updateView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView. That is possible because updateView only fills mData and
        // notifies the adapter, which already exists as a field, so no view is touched yet.
        loadManageInfo();
        setContentView(LayoutRes6.I);
        TopBarView topBarView = (TopBarView) findViewById(IdRes5.O7);
        this.mTopBarView = topBarView;
        topBarView.setButton(1, DrawableRes6.Z0, 0);
        this.mTopBarView.setButton(2, 0, StringRes7.V8);
        this.mTopBarView.setOnButtonClickedListener(this);
        GridView gridView = (GridView) findViewById(IdRes5.w);
        this.mAppList = gridView;
        gridView.setOnItemClickListener(this);
        this.mAppList.setAdapter(this.mAdapter);
        // Notifies again now that the adapter is attached to the grid.
        updateView();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mData directly without a range check, so it must match the list the
        // grid was last told about.
        switch (this.mData.get(position).app) {
            case Announcement:
                ConfigManager2.getInstance().startAnouncement();
                return;
            case Pstn:
                PopupPstnManager.getInstance().startPstnCallLogList(this, true);
                return;
            case Attendance:
                AttendanceActivity2Param param = new AttendanceActivity2Param();
                param.enabled = false;
                startActivity(AttendanceManager.getInstance().obtainIntent_AttendanceActivity2(this, param));
                return;
            case ApplyVocation:
                ApprovalProvider.getInstance().start_ApplyVocationActivity(this);
                return;
            case ApplyExpence:
                ApprovalProvider.getInstance().start_ApplyExpenceActivity(this);
                return;
            default:
                return;
        }
    }

    /**
     * Decodes the refreshed manage info from the raw bytes; errCode is not consulted. If decoding
     * throws, the previous flag is kept, and the list is rebuilt either way.
     */
    @Override
    public void onResult(int requestId, int errCode, byte[] data) {
        try {
            this.mIsOpenAttendanceCheckIn = WwAttendance.ManageInfo.parseFrom(data).openCheckin;
        } catch (Exception e) {
            e.printStackTrace();
        }
        updateView();
    }

    @Override
    public void onTopBarViewButtonClicked(View button, int code) {
        // Only code 1, the icon button set in onCreate, closes the screen. The text button set as
        // code 2 gets no action here.
        if (code == 1) {
            finish();
        }
    }

    /**
     * Example: with check-in open the grid shows three cells (Announcement, Pstn, Attendance);
     * with it closed it shows two.
     */
    public final void updateView() {
        this.mData.clear();
        // AppItem takes the title before the icon, so StringRes7.w is the title and DrawableRes6.d
        // is the icon.
        this.mData.add(new AppItem(EnterpriseApp.Announcement, StringRes7.w, DrawableRes6.d));
        this.mData.add(new AppItem(EnterpriseApp.Pstn, StringRes7.G1, DrawableRes6.K0));
        if (this.mIsOpenAttendanceCheckIn) {
            this.mData.add(new AppItem(EnterpriseApp.Attendance, StringRes7.C, DrawableRes6.K0));
        }
        this.mAdapter.notifyDataSetChanged();
    }

    public class AppItem {
        public EnterpriseApp app;
        public int iconRes;
        public int titleRes;

        public AppItem(EnterpriseApp app, int titleRes, int iconRes) {
            this.app = app;
            this.iconRes = iconRes;
            this.titleRes = titleRes;
        }
    }

    public class ViewHolder {
        public ImageView icon;
        public TextView title;
    }
}
