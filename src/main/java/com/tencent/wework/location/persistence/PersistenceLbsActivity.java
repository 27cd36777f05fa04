/*
 * Shows a full-screen map of the user's own location together with the apps that currently hold
 * persistent location, and lets the user stop them. The item list is loaded from the
 * PersistenceManager singleton into mItemList, and the activity observes the LiveData of the first
 * item that has one. Each location update flows through onChanged into handleLocation, which moves
 * the camera, stores the location, reloads the list and redraws. updateView chooses the layout
 * from the item count and the manager's flags, and it closes the page once no items remain.
 * Removing an item stops persistence in the manager and then reloads the list from it.
 */
package com.tencent.wework.location.persistence;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.views.MapView2;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnimRes;
import unnamed.AttendanceManager;
import unnamed.ColorRes6;
import unnamed.DialogUtil;
import unnamed.DrawableRes10;
import unnamed.LayoutRes8;
import unnamed.LbsItem;
import unnamed.LbsItemAdapter;
import unnamed.LbsItemAdapter.ListItem;
import unnamed.Logger;
import unnamed.PermissionHelper;
import unnamed.PersistenceManager;
import unnamed.SpaceItemDecoration2;
import unnamed.StringRes10;
import unnamed.ViewIds11;
import unnamed.ViewUtil;

/**
 * 进程常驻小状态
 */
public class PersistenceLbsActivity extends SuperActivity implements MapView2.OnMapGestureListener, TencentMap.OnCameraChangeListener, Observer<LbsItem.LocationData> {
    public static final String TAG = PersistenceLbsActivity.class.getSimpleName();

    /**
     * These views are filled by bindView through findViewById and stay null until it runs.
     */
    public ImageView mRetView;
    public MapView2 mMapView;
    public ImageView mCenterMarker;
    public ImageView mCenterAnimationView;
    public TextView mDetailName;
    public TextView mLbsName;
    public RecyclerView mRecyclerView;
    public View mRecyclerViewTopDevider;
    public Button mButton;
    /**
     * Assigned in initMap; handleLocation uses it without a check, so locations must only arrive
     * after initMap.
     */
    private TencentMap mTencentMap = null;
    /**
     * Created in initView; updateRecyclerView needs it, so any updateView call that reaches the
     * list layout must come after initView.
     */
    private LbsItemAdapter mAdapter;
    /**
     * Rebuilt by updateListData from the manager. It decides the layout in updateView, it is
     * indexed by the button and list clicks, and onDestroy reports a state for each entry.
     */
    private List<ListItem> mItemList = new ArrayList<>();
    /**
     * 目前需要观看位置改变数据的对象
     */
    private LbsItem mCruLbsItem;

    /**
     * Guards the start branch of updateAnimate, so repeated updateView calls don't restart the
     * pulse halfway through a cycle.
     */
    private boolean mIsInAnim = false;
    /**
     * Fixed once in initView from the starting item count. If the page opens with 2 items and one
     * is removed, the size drops to 1 but this stays true, so the list layout is kept rather than
     * switching to the single-button layout.
     */
    private boolean mIsEnterListViewMode = false;
    /**
     * 自己的位置相关数据
     */
    private LocationDataItem mSelfLocationDataItem;
    /**
     * Holds the first POI of the latest location that had any; an update with no POIs keeps the
     * previous one.
     */
    private TencentPoi mSelfPoi;

    public PersistenceLbsActivity() {

    }

    /**
     * Builds an explicit intent with no extras, since the activity reads everything it shows from
     * PersistenceManager.
     */
    public static Intent obtainIntent(Context context) {
        final Intent intent = new Intent();
        intent.setClass(context, PersistenceLbsActivity.class);
        return intent;
    }

    /**
     * The callback first records the result in the manager. On grant, it updates each current
     * item's state with code 4; on denial, it shows the denied tip dialog. In either case it
     * redraws, so the location status shown matches the new permission.
     */
    public final void checkLocationPermission() {
        PermissionHelper.requestLocationPermission(PersistenceLbsActivity.this, new PermissionHelper.PermissionCallback() {
            @Override
            public void call(boolean isGranted) {
                Logger.info(TAG, "checkLocationPermission=" + isGranted);
                PersistenceManager.getInstance().setLocationPermissionGranted(isGranted);

                if (isGranted) {
                    for (ListItem item : mItemList) {
                        PersistenceManager.getInstance().updateItemState(item.id, item.flag, 4);
                    }
                } else {
                    PermissionHelper.showPermissionDialog(PersistenceLbsActivity.this, StringRes10.location_permission_denied_tip, null);
                }
                updateView();
            }
        });
    }

    /**
     * 景点名，地址名，经纬度
     */
    public final String getLocationText() {
        String locationText = "";
        if (mSelfLocationDataItem != null) {
            locationText = mSelfLocationDataItem.getLocationName();
        }
        if (TextUtils.isEmpty(locationText)) {
            if (mSelfPoi != null) {
                locationText = mSelfPoi.getName();
            }
        }
        if (TextUtils.isEmpty(locationText)) {
            if (mSelfPoi != null) {
                locationText = mSelfPoi.getAddress();
            }
        }
        // The coordinates are used only when a location item exists; with no location at all, the
        // text falls through to the last fallback.
        if (TextUtils.isEmpty(locationText) && mSelfLocationDataItem != null) {
            locationText =
                    "经度：" + mSelfLocationDataItem.getLongitude() + "，纬度：" + mSelfLocationDataItem.getLatitude();
        }
        if (TextUtils.isEmpty(locationText)) {
            locationText = "未知位置";
        }
        return locationText;
    }

    /**
     * Centres the camera on the new point, then applies zoom 15 as a second camera update. It
     * converts the location through AttendanceManager for the text fallbacks, then reloads the
     * list before redrawing, because updateView reads mItemList and the manager's list may have
     * changed.
     */
    public final void handleLocation(TencentLocation location) {
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(15f));
        mSelfLocationDataItem = AttendanceManager.getInstance().newInstance_LocationListManager(location);
        List<TencentPoi> pois = location.getPoiList();
        if (pois != null && !pois.isEmpty()) {
            mSelfPoi = pois.get(0);
        }
        Logger.info(TAG, "handleLocation mSelfLocationDataItem=" + mSelfLocationDataItem.toString());

        updateListData();
        updateView();
    }

    @Override
    public void bindView() {
        mRetView = (ImageView) findViewById(ViewIds11.ret_view);
        mMapView = (MapView2) findViewById(ViewIds11.map_view);
        mCenterMarker = (ImageView) findViewById(ViewIds11.center_marker);
        mCenterAnimationView = (ImageView) findViewById(ViewIds11.center_animation_view);
        mDetailName = (TextView) findViewById(ViewIds11.detail_name);
        mLbsName = (TextView) findViewById(ViewIds11.lbs_name);
        mRecyclerViewTopDevider = (View) findViewById(ViewIds11.recycler_view_top_divider);
        mRecyclerView = (RecyclerView) findViewById(ViewIds11.recycler_view);
        mButton = (Button) findViewById(ViewIds11.button);
    }

    /**
     * Takes the map from the bound map view and picks one of two map types depending on dark mode.
     * Marker clicks only hide the info window. This activity is registered for camera and
     * map-gesture callbacks, and all of them are empty.
     */
    public final void initMap(Bundle savedInstanceState) {
        mMapView.getMap().getUiSettings().setScaleViewEnabled(false);
        mTencentMap = mMapView.getMap();
        if (WwUtil.isDarkMode()) {
            mTencentMap.setMapType(1008);
        } else {
            mTencentMap.setMapType(1000);
        }
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.hideInfoWindow();
                return false;
            }
        });
        mTencentMap.setOnCameraChangeListener(this);

        mMapView.setOnMapChangedListener(this, 15d);
        mMapView.setGestureMask(3);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes6.top_bar_background);
    }

    /**
     * Starting replaces the image with the active pulse and scales it from 1.0 to 1.57 around its
     * centre. Each leg lasts 2000 ms, and it repeats forever in reverse, so one grow-and-shrink
     * cycle takes 4 seconds. Stopping always clears the animation and shows the inactive image,
     * even when nothing was running.
     */
    public final void updateAnimate(boolean start) {
        Logger.d(TAG, "updateAnimate", "start", start, "mIsInAnim", mIsInAnim);
        if (start) {
            if (!mIsInAnim) {
                mCenterAnimationView.clearAnimation();
                mCenterAnimationView.setImageResource(ColorRes6.lbs_pulse_active);

                //定义放大缩小的动画效果
                ScaleAnimation animation = new ScaleAnimation(1.00f, 1.57f, 1.00f, 1.57f,
                        //以自身中心进行缩放
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                //设置动画播放的持续时间。
                animation.setDuration(2000L);
                //设置动画的重复次数。为无限大
                animation.setRepeatCount(Animation.INFINITE);
                animation.setRepeatMode(Animation.REVERSE);
                //将创建好的动画效果填充到图片控件中
                mCenterAnimationView.startAnimation(animation);

                mIsInAnim = true;
            }
        } else {

            mCenterAnimationView.clearAnimation();
            mCenterAnimationView.setImageResource(ColorRes6.lbs_pulse_inactive);

            mIsInAnim = false;
        }

    }

    /**
     * 启动常驻页面在onCreate里，并在下面的代码里进行动画设置
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The slide_in/hold pair here mirrors the hold/slide_out pair in finish.
        overridePendingTransition(AnimRes.slide_in, AnimRes.hold);

        // initMap reads mMapView, so the views must already be bound by the time super.onCreate
        // returns.
        initMap(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle callback is forwarded to the map view so it can follow the activity's
        // state.
        mMapView.onDestroy();

        // Reports state code 3 for every item still listed when the page goes away, the
        // counterpart of code 4 in the permission callback.
        for (ListItem item : mItemList) {
            PersistenceManager.getInstance().updateItemState(item.id, item.flag, 3);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    /**
     * Replaces the list contents in place rather than the list object, so an adapter holding this
     * list sees the change after a notify. The raw LbsItems are then passed on for the listener
     * choice, because the list entries carry no LiveData.
     */
    public final void updateListData() {
        mItemList.clear();
        List<LbsItem> itemList = PersistenceManager.getInstance().getItemList();
        for (LbsItem lbsItem : itemList) {
            ListItem listItem = toListItem(lbsItem);
            mItemList.add(listItem);
        }
        Logger.d(TAG, "updateListData mItemList=" + mItemList.toString());

        updateLocationListener(itemList);
    }

    /**
     * Works in three passes. First the item count picks the layout: none closes the page, one item
     * outside list mode shows the button and its name, and anything else shows the list. Next the
     * manager's location flag sets the marker, the text and the pulse. Last, the refused-app case
     * overrides both, since it runs after them.
     */
    public final void updateView() {
        boolean isOk = PersistenceManager.getInstance().isLocationEnabled();
        boolean isOnlyOneRefusedApp = PersistenceManager.getInstance().isOnlyOneRefusedApp();

        Logger.d(TAG, "updateView isOk=" + isOk + ",item size=" + mItemList.size() + ",isOnlyOneRefusedApp=" +
                isOnlyOneRefusedApp);

        //如果没有item了，自己关闭自己
        if (mItemList.size() <= 0) {
            // This is how the page closes itself after the last item is removed.
            finish();
        } else if (mItemList.size() == 1 && !mIsEnterListViewMode) {
            ViewUtil.setGone(mRecyclerView);
            ViewUtil.setGone(mRecyclerViewTopDevider);
            ViewUtil.setVisible(mButton);

            ListItem item = mItemList.get(0);
            if (item != null) {
                mDetailName.setText(WwUtil.getFormattedString(StringRes10.persistence_lbs_detail_format, item.name));
            }

        } else {
            updateRecyclerView();

            // In list mode, the detail line shows the multiple-apps text instead of an app name.
            mDetailName.setText(WwUtil.getFormattedString(StringRes10.persistence_lbs_detail_format, WwUtil.getString(StringRes10.persistence_lbs_multiple_apps)));
        }

        if (isOk) {
            ViewUtil.setVisible(mDetailName);
            mCenterMarker.setImageResource(DrawableRes10.lbs_marker_active);
            mLbsName.setText(getLocationText());

            updateAnimate(true);
        } else {
            ViewUtil.setGone(mDetailName);
            mCenterMarker.setImageResource(DrawableRes10.lbs_marker_inactive);
            mLbsName.setText(WwUtil.getString(StringRes10.location_unavailable));

            updateAnimate(false);
        }

        //如果只有一个服务并且定位权限为关闭的话，自己主动给一个提示
        if (isOnlyOneRefusedApp && mItemList.size() == 1) {
            ViewUtil.setGone(mRecyclerView);
            ViewUtil.setGone(mRecyclerViewTopDevider);
            ViewUtil.setGone(mDetailName);

            ViewUtil.setVisible(mButton);
            mButton.setText(StringRes10.persistence_lbs_refused_button);

            ListItem item = mItemList.get(0);
            if (item != null) {
                mLbsName.setText(WwUtil.getFormattedString(StringRes10.persistence_lbs_refused_format, item.name));
            }

            mCenterMarker.setImageResource(DrawableRes10.lbs_marker_inactive);
            updateAnimate(false);
        }
    }

    /**
     * Hands the adapter the activity's own list and forces a full redraw; the button is hidden
     * because the list rows take over removal.
     */
    public final void updateRecyclerView() {
        ViewUtil.setVisible(mRecyclerView);
        ViewUtil.setVisible(mRecyclerViewTopDevider);
        ViewUtil.setGone(mButton);

        mAdapter.setItemList(mItemList);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 把常驻定位的数据项转换为列表项
     */
    public final LbsItemAdapter.ListItem toListItem(LbsItem srcItem) {
        ListItem item = new ListItem();
        item.id = srcItem.id;
        item.address = srcItem.address;
        item.name = srcItem.name;
        item.flag = srcItem.flag;
        boolean enabled = srcItem.enabled;
        return item;
    }

    /**
     * Keeps the current subscription when that item is still in the new list, as judged by equals
     * through contains. Otherwise it lets go of the old item and subscribes to the first item
     * whose LiveData is non-null. Only one item is ever observed.
     */
    public final void updateLocationListener(List<LbsItem> itemList) {
        if (itemList.contains(mCruLbsItem)) {
            Logger.d(TAG, "updateLocationListener item还存在，不更新监听");
            return;
        }

        // The reference is cleared before the search, so if no item has LiveData, nothing stays
        // observed and mCruLbsItem remains null.
        if (mCruLbsItem != null && mCruLbsItem.liveData != null) {
            mCruLbsItem.liveData.n(this);
            mCruLbsItem = null;
        }

        for (LbsItem item : itemList) {
            if (item != null && item.liveData != null) {
                mCruLbsItem = item;
                break;
            }
        }

        if (mCruLbsItem != null && mCruLbsItem.liveData != null) {
            Logger.d(TAG, "updateLocationListener 更新监听为item=" + mCruLbsItem);
            // The activity is both the lifecycle owner and the observer, so LiveData delivers to
            // onChanged only while the page is started and detaches when it is destroyed.
            mCruLbsItem.liveData.observe(this, this);
        }
    }

    /**
     * Stops persistence in the manager and then reloads the list from it, rather than deleting
     * locally, so the page shows the manager's state; removing the last item ends in finish
     * through updateView.
     */
    public final void confirmRemoveLbsItem(@NonNull final LbsItemAdapter.ListItem item) {
        Logger.d(TAG, "removeLbsItem item=" + item);
        PersistenceManager.getInstance().stopPersistence(item.id);
        updateListData();
        updateView();
    }

    /**
     * 是否支持全屏
     */
    @Override
    public boolean isFullScreen() {
        return true;
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        updateListData();
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        setContentView(LayoutRes8.persistence_lbs_activity);
        WwUtil.setStatusBarColor(getWindow(), getTopBarBackgroundColor());
        return null;
    }

    @Override
    public void initView() {
        mIsEnterListViewMode = mItemList.size() > 1;
        mRetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The button always acts on the first item, which matches the two layouts that show it,
        // both with a single item; an id of 0 is treated as no item.
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemList.size() <= 0) {
                    Logger.warn(TAG, "mButton onClick mItemList.size()<=0");
                    return;
                }
                ListItem item = mItemList.get(0);
                if (item == null || item.id == 0) {
                    Logger.warn(TAG, "mButton onClick item==null || item.agentId==0e");
                    return;
                } else {
                    confirmRemoveLbsItem(item);
                }
            }
        });
        // Overrides the default params so each row fills the width and wraps its height.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        });
        SpaceItemDecoration2 itemDecoration = new SpaceItemDecoration2(this, 1);
        itemDecoration.setDrawable(getResources().getDrawable(DrawableRes10.list_divider));
        mRecyclerView.addItemDecoration(itemDecoration);

        mAdapter = new LbsItemAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Rejects positions outside the current list, which can happen if a click arrives after
        // the list shrank. Otherwise it asks for confirmation instead of removing at once.
        mAdapter.setOnItemClickListener(new LbsItemAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Logger.d(TAG, "mRecyclerView onItemClick pos=" + position);
                if (mItemList.size() <= position || position < 0) {
                    Logger.warn(TAG, "mRecyclerView onItemClick out of mItemList range");
                    return;
                }

                ListItem item = mItemList.get(position);
                if (item == null || item.id == 0) {
                    Logger.warn(TAG, "mRecyclerView onItemClick item==null || item.agentId==0e");
                    return;
                } else {
                    promptRemoveLbsItem(item);
                }
            }
        });

        // Called last because its callback runs updateView, which can reach updateRecyclerView and
        // so needs mAdapter to exist.
        checkLocationPermission();
    }

    /**
     * Shows a list dialog titled with the app name that has one option, stop, at index 0. Only
     * that choice removes the item, and the dialog is dismissed on any click.
     */
    public final void promptRemoveLbsItem(final LbsItemAdapter.ListItem item) {
        ArrayList<String> operList = new ArrayList<>();
        operList.add(WwUtil.getString(StringRes10.stop_persistence_lbs));
        DialogUtil.showListDialog(PersistenceLbsActivity.this,
                item.name,
                operList,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            confirmRemoveLbsItem(item);
                        }
                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * The camera and gesture callbacks below are required by the implemented listeners but do
     * nothing here.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }

    @Override
    public void onCameraChangeFinished(CameraPosition cameraPosition) {

    }

    @Override
    public void onScaleChanged(float distance) {
    }

    @Override
    public void onSingleTouchMove() {
    }

    @Override
    public void onTouchEnd() {
    }

    @Override
    public void onChanged(@Nullable LbsItem.LocationData locationChangeData) {
        if (locationChangeData == null) {
            Logger.v(TAG, "onChanged locationChangeData == null");
            return;
        }

        TencentLocation location = locationChangeData.location;
        if (location == null) {
            Logger.v(TAG, "onChanged location == null");
            return;
        }
        handleLocation(location);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AnimRes.hold, AnimRes.slide_out);
    }
}
