/*
 * Lets a debug user choose which server docker the app uses. requestData fetches the docker list,
 * and buildDockerItems turns it into mDataList: a default entry first, then the role-1 and role-0
 * groups, each headed by a section title. updateData pushes mDataList and the current docker id
 * into the adapter and refreshes the empty view. Search mode filters mDataList into the adapter
 * without changing it, and leaving search mode restores the full list. Picking an entry asks for
 * confirmation, stores its id in the setting manager and schedules a delayed helper call.
 */
package com.tencent.wework.setting.controller.debug;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.DebugHelperProxy;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.PhotoImageView;
import com.tencent.wework.common.views.ScrollListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.callback.IGetDockerListCallback;
import com.tencent.wework.foundation.logic.Application;
import com.tencent.wework.foundation.model.pb.WwAllconfig;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.DrawableRes6;
import unnamed.Logger3;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.StringRes7;
import unnamed.ThreadUtil;

public class DebugDockerListActivity extends SuperActivity implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener {
    private static final String TAG = "DebugDockerListActivity";
    private ScrollListView mGroupConvListView;
    private DebugDockerListAdapter mDockerListAdapter;
    private EmptyViewStub mEmptyGuideView;

    /**
     * Holds the last text typed in search mode; it is reset to empty when back leaves search mode.
     */
    private String mSearchKey = "";
    private boolean mIsSearch = false;
    /**
     * The full, unfiltered list. It is replaced wholesale by buildDockerItems and is only read
     * when filtering.
     */
    private List<DebugDockerListAdapter.ItemData> mDataList = new ArrayList<DebugDockerListAdapter.ItemData>();
    private TopBarView mTopBarView;
    private PhotoImageView mTopImageView;


    public static Intent obtainIntent(Context context) {
        Intent intent = new Intent(context, DebugDockerListActivity.class);
        return intent;
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes5.top_bar_view);
        mGroupConvListView = (ScrollListView) findViewById(IdRes5.docker_list_view);
        mTopImageView = (PhotoImageView) findViewById(IdRes5.top_image);
    }

    /**
     * Example: A(role 1), B(role 0), C(role 1) gives [default, A titled role1, C, B titled role0].
     * Only the first item of each group gets a section title, and roles other than 0 or 1 are
     * dropped. An empty or null list yields just the default entry.
     */
    public final void buildDockerItems(List<WwAllconfig.DockerData> dockerList) {
        List<DebugDockerListAdapter.ItemData> itemDataList = new ArrayList<DebugDockerListAdapter.ItemData>();
        if (!WwUtil.isEmpty(dockerList)) {
            List<DebugDockerListAdapter.ItemData> rsList = new ArrayList<DebugDockerListAdapter.ItemData>();
            List<DebugDockerListAdapter.ItemData> tmpList = new ArrayList<DebugDockerListAdapter.ItemData>();

            for (final WwAllconfig.DockerData docker : dockerList) {
                DebugDockerListAdapter.ItemData itemData = new DebugDockerListAdapter.ItemData();
                itemData.mDockerId = StringUtils3.toSafeString(docker.id);
                itemData.mDockerName = StringUtils3.toSafeString(docker.dockerName);
                itemData.mDockerDesc = StringUtils3.toSafeString(docker.dockerDescribe);
                if (docker.role == 1) {
                    rsList.add(itemData);
                } else if (docker.role == 0) {
                    tmpList.add(itemData);
                }
            }

            if (!WwUtil.isEmpty(rsList)) {
                DebugDockerListAdapter.ItemData itemData = rsList.get(0);
                itemData.mSectionTitle = WwUtil.getString(StringRes7.docker_section_role1);
                itemDataList.addAll(rsList);
            }

            if (!WwUtil.isEmpty(tmpList)) {
                DebugDockerListAdapter.ItemData itemData = tmpList.get(0);
                itemData.mSectionTitle = WwUtil.getString(StringRes7.docker_section_role0);
                itemDataList.addAll(tmpList);
            }
        }

        // The default entry has an empty id and its name is left unset; inserting it at index 0
        // after the grouping keeps it on top.
        DebugDockerListAdapter.ItemData itemData = new DebugDockerListAdapter.ItemData();
        itemData.mDockerId = "";
        itemData.mDockerDesc = WwUtil.getString(StringRes7.docker_default_desc);
        itemData.mSectionTitle = WwUtil.getString(StringRes7.docker_default_section);
        itemDataList.add(0, itemData);

        this.mDataList = itemDataList;
    }

    /**
     * The default entry writes an empty id. The method then leaves search mode, restores the top
     * bar and rebuilds the list so the adapter marks the new current id, and finally waits 1000 ms
     * before the helper call.
     */
    public final void applyDocker(final DebugDockerListAdapter.ItemData dockerData) {
        if (dockerData == null) {
            return;
        }

        Application.getInstance().GetSettingManager().setDockerId(dockerData.mDockerId);
        mTopBarView.setNoneSearchMode();
        updateTopBarView();
        updateData();
        ThreadUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                DebugHelperProxy.b();
            }
        }, 1000L);
    }

    public final void initListView() {
        // The adapter is attached before updateData so the first refresh reaches the list view.
        mGroupConvListView.setAdapter(mDockerListAdapter);
        updateData();
        mGroupConvListView.setOnItemClickListener(this);
    }

    public final void initTopImage() {
        mTopImageView.setImageResource(DrawableRes6.docker_top_image);
    }

    /**
     * Back first leaves search mode (clearing the key and showing the full list); only a back
     * press outside search mode closes the activity.
     */
    public final void handleBackPressed() {
        if (!mTopBarView.isSearchMode()) {
            finish();
        } else {
            mTopBarView.setNoneSearchMode();
            updateTopBarView();
            mSearchKey = "";
            mIsSearch = false;
            updateData();
        }
    }

    /**
     * The stub is inflated lazily the first time the adapter is empty, and any exception is
     * logged. After buildDockerItems the full list holds the default entry, so the empty view
     * mostly appears when a search matches nothing.
     */
    public final void refreshEmptyGuideView() {
        try {
            if (mDockerListAdapter.getCount() <= 0) {
                if (mEmptyGuideView == null) {
                    mEmptyGuideView = (EmptyViewStub) findViewById(IdRes5.empty_view_stub);
                    mEmptyGuideView.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
                    mEmptyGuideView.inflateNow();
                    mEmptyGuideView.setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, DrawableRes6.empty_icon);
                    mEmptyGuideView.setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes7.docker_list_empty);
                }
                ViewUtil.setVisible(mEmptyGuideView);
            } else {
                ViewUtil.setGone(mEmptyGuideView);
            }
        } catch (Exception e) {
            Logger3.error(TAG, "refreshEmptyGuideView", e);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The adapter must exist before requestData, because that request's callback runs
        // updateData on it.
        mDockerListAdapter = new DebugDockerListAdapter(this);
        requestData();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes6.activity_debug_docker_list);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        updateTopBarView();
        initListView();
        initTopImage();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object object = parent.getAdapter().getItem(position);
        // Only ItemData rows open the confirmation dialog; anything else the adapter returns is
        // ignored.
        if (object instanceof DebugDockerListAdapter.ItemData) {
            DebugDockerListAdapter.ItemData dockerItemData = (DebugDockerListAdapter.ItemData) object;
            showSelectDockerDialog(dockerItemData);
        }
    }

    public final void showSelectDockerDialog(final DebugDockerListAdapter.ItemData dockerItemData) {
        if (dockerItemData == null) {
            return;
        }
        String message = WwUtil.formatString(StringRes7.docker_switch_confirm, dockerItemData.mDockerName);
        String okStr = WwUtil.getString(StringRes7.ok);
        String cancelStr = WwUtil.getString(StringRes7.cancel);
        BaseDialogUtil.showMessageDialog(this, null, message,
                okStr, cancelStr,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            applyDocker(dockerItemData);
                        }
                    }
                }
        );
    }

    /**
     * Filtering runs in afterTextChanged as a case-insensitive substring test on the name, then on
     * the description. For example, key "Dev" matches the name "test-dev". A blank or
     * whitespace-only key restores the full list through updateData.
     */
    public final void onSearchClicked() {
        mIsSearch = true;
        mTopBarView.setSearchMode(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mSearchKey = s.toString();

                if (!StringUtils3.isEmpty(mSearchKey.trim())) {
                    List<DebugDockerListAdapter.ItemData> tmpDataList = new ArrayList<DebugDockerListAdapter.ItemData>();
                    // Filtered items keep their section titles, so a title shows only if the first
                    // item of its group matches.
                    for (final DebugDockerListAdapter.ItemData item : mDataList) {
                        boolean match = false;
                        if (item.mDockerName != null) {
                            String lowerDockerName = item.mDockerName.toLowerCase();
                            String lowerSearchKey = mSearchKey.toLowerCase();
                            if (lowerDockerName.contains(lowerSearchKey)) {
                                match = true;
                            }
                        }

                        if (!match && item.mDockerDesc != null) {
                            String lowerDockerName = item.mDockerDesc.toLowerCase();
                            String lowerSearchKey = mSearchKey.toLowerCase();
                            if (lowerDockerName.contains(lowerSearchKey)) {
                                match = true;
                            }
                        }

                        if (match) {
                            tmpDataList.add(item);
                        }
                    }

                    // The current id is passed again so the selected docker stays marked in the
                    // filtered results.
                    String dockerId = Application.getInstance().GetSettingManager().getCurrentDockerId();
                    mDockerListAdapter.setCurrentDockerId(dockerId);
                    mDockerListAdapter.updateData(tmpDataList);
                    mDockerListAdapter.notifyDataSetChanged();

                    refreshEmptyGuideView();
                } else {
                    updateData();
                }
            }
        });
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int id) {
        // Id 1 hides the keyboard before going back, and id 16 enters search mode; these ids match
        // the buttons set in updateTopBarView.
        switch (id) {
            case 1:
                WwUtil.hideSoftInput(this);
                handleBackPressed();
                break;
            case 16:
                onSearchClicked();
                break;
        }
    }

    public final void requestData() {
        Application.getInstance().GetSettingManager().getDockerList(new IGetDockerListCallback() {
            @Override
            public void onResult(int errorCode, final WwAllconfig.DockerData[] dockerList) {
                Logger3.log(TAG, "reqestData()-->onResult", errorCode);

                final List<WwAllconfig.DockerData> dataList = new ArrayList<WwAllconfig.DockerData>();

                // A nonzero error, a null array or a zero-length array all leave dataList empty,
                // so only the default entry is built.
                if (errorCode == 0 && dockerList != null && dockerList.length > 0) {
                    for (WwAllconfig.DockerData docker : dockerList) {
                        dataList.add(docker);
                    }
                }
                buildDockerItems(dataList);
                updateData();
            }
        });

        // Built right after issuing the request, so mDataList already holds the default entry
        // before any result arrives.
        buildDockerItems(new ArrayList<WwAllconfig.DockerData>());
    }

    @Override
    public void updateData() {
        super.updateData();

        // The adapter gets the current id each time so it can mark the docker in use.
        String defaultDockerId = Application.getInstance().GetSettingManager().getCurrentDockerId();
        mDockerListAdapter.setCurrentDockerId(defaultDockerId);
        mDockerListAdapter.updateData(mDataList);
        mDockerListAdapter.notifyDataSetChanged();
        refreshEmptyGuideView();
    }

    /**
     * Called again after search mode ends to put the back, title and search buttons back and
     * re-register the listener.
     */
    public final void updateTopBarView() {
        mTopBarView.setButton(1, DrawableRes6.top_bar_back, null);
        mTopBarView.setButton(2, 0, WwUtil.getString(StringRes7.docker_list_title));
        mTopBarView.setButton(16, DrawableRes6.top_bar_search, 0);

        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }
}
