/*
 * Runs a map screen where the user picks a location and returns it to the caller as a
 * LocationDataItem written into the result Intent. The intent extra under INTENT_KEY_FROM selects
 * the mode, and that mode decides the search radius, the pin style, the filters and the search
 * options. A location fix (handleLocation), a search pick or a map drag (requestAddressAndPois)
 * rebuilds mLocationListManager's item list: first the centre or self entry, then nearby points of
 * interest. A paged HTTP search then appends more entries through onSearchResult, with
 * mIsRequesting allowing one page request at a time. Map drags and list scrolls resize the map and
 * list through LocationAnimation.
 */
package com.tencent.wework.enterprise.attendance.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.wework.colleague.api.IRequestLocationSession;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.BottomLoadListView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.attendance.api.ShareLocationActivity_Param;
import com.tencent.wework.enterprise.attendance.model.LocationDataItem_TencentPoi;
import com.tencent.wework.enterprise.attendance.model.LocationHelper;
import com.tencent.wework.msg.api.LocationDataItem;
import com.tencent.wework.msg.views.ListView2;
import com.tencent.wework.msg.views.MapView2;
import com.tencent.wework.statistics.SS;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.MapCircleDrawer;
import unnamed.MapDrawables;
import unnamed.DistanceUtil;
import unnamed.ViewIds5;
import unnamed.LayoutRes4;
import unnamed.LocationStrings;
import unnamed.StringRes4;
import unnamed.Logger3;
import unnamed.GeocoderHelper;
import unnamed.LocationHelper2;
import unnamed.LocationSearchCallback;
import unnamed.ToastUtil2;
import unnamed.AttendanceMessageUtil;
import unnamed.Logger7;
import unnamed.LocationAdapter2;
import unnamed.LocationDataCache;

/**
 * One activity object is the listener for map gestures, list clicks, top-bar buttons, camera
 * moves, list scroll direction, the resize animation, the location button, bottom-of-list loading
 * and both location and search callbacks, so all of them share the fields below.
 */
public class ShareLocationActivity extends BaseLocationMapActivity implements 
    MapView2.OnMapGestureListener,
    AdapterView.OnItemClickListener,
    TopBarView.OnButtonClickedListener,
    TencentMap.OnCameraChangeListener,
    ListView2.OnScrollDirectionListener,
    Animation.AnimationListener,
    View.OnClickListener,
    BottomLoadListView.OnTriggerLoadListener,
    LocationSearchCallback,
    IRequestLocationSession.LocationCallback {

    /**
     * Result extra holding the screenshot path given to finishWithResult; the send button path in
     * onTopBarViewButtonClicked does not set it.
     */
    public static final String EXTRA_KEY_MAP_SCREEN_SHOT_URL = "EXTRA_KEY_MAP_SCREEN_SHOT_URL";
    /**
     * Intent extra read in onCreate; a missing value gives mode 1, which falls into the default
     * branches of every mode switch.
     */
    public static final String INTENT_KEY_FROM = "key_from";
    //地图视图的权重
    private static final float MAP_VIEW_WEIGHT = 3.0f;

    //列表视图的权重
    private static final float LIST_VIEW_WEIGHT = 4.0f;

    //权重的差值
    private static final float WEIGHT_DELTA = 4.0f;

    private static final String LOG_TAG = "ShareLocationActivity";
    /**
     * A Bundle under this key in the starting Intent is copied unchanged into the result Intent by
     * both finishing paths.
     */
    public static final String EXTRA_KEY_SAVED_DATA = "extra_key_saved_data";

    /**
     * Request code for SearchLocationActivity; onActivityResult re-queries around the item it
     * returns.
     */
    private static final int REQUEST_CODE_SEARCH = 1;

    /**
     * Duration passed to Animation.setDuration, so it is in milliseconds.
     */
    private static final long ANIMATION_DURING = 300;

    // TopBar
    private TopBarView mTopBarView = null;

    // MapView
    private MapView2 mMapView = null; // 地图视图

    private ImageView mIvRequestSelfLocationView = null; // "定位自己位置" 按钮

    // ListView

    private ListView2 mLocationListView = null; // 列表视图

    private View mPbLoading = null; // 加载首页对话框

    private View mListViewContainer = null; // 列表容器

    private ImageView mIvCenterMarker = null; // 中心图钉视图
    private TextView mAttendanceLocationClearBtn = null;

    private View mAttendanceLocationSelectRegionTip = null;

    /**
     * This instance is replaced in onCreate by a new one that has this activity as its listener.
     */
    private LocationAnimation mAnimation = new LocationAnimation();

    private TencentMap mTencentMap = null;

    private LocationAdapter2 mAdapter = null;

    /**
     * Holds the list items and the selected item; onItemClick treats list positions as indexes
     * into getItems(), and the send button returns getSelectedItem().
     */
    private LocationDataCache mLocationListManager = null;

    private TencentSearch mTencentSearch = null;

    /**
     * Starts as a placeholder string and is overwritten by the city of each fix or reverse
     * geocode; it is passed as the city option to the search screen.
     */
    private String mCurrentRegion = WwUtil.getString(StringRes4.define_attendance_location_auto_locate); // 当前城市/区 名称
    /**
     * Screen mode: 2 and 3 are the attendance entries named in the case comments,
     * FROM_CONFIG_PARAM is driven by mParam, and any other value takes the default (chat)
     * branches.
     */
    private int mFrom = 1;

    /**
     * String resource for the send button, chosen in onCreate before initViews reads it.
     */
    private int mTextTopBarRightButton = StringRes4.define_attendance_location_locate;

    /**
     * Page number for the paged HTTP search; reset to 1 for each new centre and incremented by
     * onTriggerLoad.
     */
    private int mPageIndex = 1;

    private int mPageSize = 20;

    /**
     * Mode set by createIntentWithParam; its behaviour depends on mParam.pinMoveable.
     */
    public static final int FROM_CONFIG_PARAM = 5;

    /**
     * Radius passed to the paged search and used by the distance filters; onCreate sets it to 300
     * for modes 2 and 3, to mParam.searchRadius in config mode when that is positive (else this
     * 500 stays), and to 1000 otherwise.
     */
    private int mSearchRadius = 500;

    /**
     * Difference in map height between the expanded and collapsed layouts, computed in
     * onWindowFocusChanged and used by LocationAnimation to shift the map.
     */
    private float mDeltaHeight = 0;

    private MapCircleDrawer mMapViewDrawSession; // 用于地图上画圆

    /**
     * True until the first fix is handled; that fix jumps the camera and sets zoom 15, and onStart
     * asks for a fix only while it is still true.
     */
    private boolean mIsFirstLocationSelf = true;

    /**
     * Records which way the last resize went (true after collapseMapView), so repeated requests in
     * the same direction are ignored.
     */
    private boolean mIsMapViewSmaller = false;

    /**
     * Set by the animation start and end callbacks; while true, animateMapViewWeight starts
     * nothing.
     */
    private boolean mIsAnimatorRunning = false;

    /**
     * Armed on each ACTION_DOWN and cleared after one resize starts, so one touch gesture causes
     * at most one resize.
     */
    private boolean mAllowAnimationHappen = false;

    /**
     * Set right after the code starts a camera move from a list click, so onCameraChange does not
     * expand the map for that move; onCameraChangeFinished clears it.
     */
    private boolean mIsMapCameraChangedPassive = false;

    /**
     * True while a paged HTTP search is pending; onSearchResult clears it, and every caller checks
     * it so that pages are not requested twice.
     */
    private boolean mIsRequesting = false;
    /**
     * Configuration from createIntentWithParam; null unless the caller supplied the "param" extra.
     */
    private ShareLocationActivity_Param mParam;

    private LocationDataItem mOutsideCheckInLocation;

    private TextView mAttendanceLocationSelectRegionTipText = null;

    private String mAdCode = "";

    /**
     * Last fix accepted by handleLocation; used to reject a repeated identical fix, as the centre
     * of the distance filters and the accuracy circle, and as the target of the re-centre button.
     */
    private TencentLocation mLastSelfLocation = null;


    /**
     * Map marker used instead of the overlay pin in mode 3 and in config mode with a fixed pin;
     * created once and then moved.
     */
    private Marker mMarker = null;

    /**
     * Fix listener used for single location requests from onClick and onStart; every accepted fix
     * ends in handleLocation.
     */
    public TencentLocationListener mTencentLocationListener = new TencentLocationListener() {

        @Override
        public void onStatusUpdate(String provider, int status, String desc) {
        }

        @Override
        public void onLocationChanged(final TencentLocation location, int error, String reason) {
            Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "error", error, LocationStrings.describeTencentLocation(location), "reason", reason);

            // A null location with ERROR_OK is dropped without a toast and without clearing the
            // button state.
            if (error == TencentLocation.ERROR_OK) {

                if (location == null) {
                    return;
                }

                // When the util says so, the coordinates are reverse-geocoded first, and the fix
                // is replaced by the parsed result if one can be built.
                if (AttendanceMessageUtil.shouldUseGeocoder()) {
                    Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "use geocoder...");
                    SS.report(79503299, "fetch_poi_start", 1);
                    GeocoderHelper.reverseGeocode(location.getLatitude(), location.getLongitude(), new GeocoderHelper.GeocodeCallback() {
                        @Override
                        public void onGeocoded(JSONObject result) {
                            Logger3.i(LOG_TAG, "geocoder:" + result);
                            if (result != null) {
                                // The parsed location keeps the coordinate type of the original
                                // fix, so both feed handleLocation in the same coordinate system.
                                TencentLocation newLoc = GeocoderHelper.parseLocation(result, location.getCoordinateType());
                                if (newLoc != null) {
                                    Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "geocoder success!!!");
                                    handleLocation(newLoc);
                                } else {
                                    handleLocation(location);
                                }
                            } else {
                                handleLocation(location);
                            }
                        }
                    });
                    // Return here so handleLocation runs only once, inside the geocoder callback.
                    return;
                }

                handleLocation(location);

            } else {
                // Any non-OK code deselects the locate button and shows the failure toast; the
                // list and the map are left as they were.
                Logger3.i(LOG_TAG, "onLocationChanged locate failure errorCode: " + error + " reason: " + reason);

                // 定位失败的时候取消定位按钮的选中状态
                mIvRequestSelfLocationView.setSelected(false);
                Toast.makeText(ShareLocationActivity.this, StringRes4.define_attendance_locate_failed_toast, Toast.LENGTH_SHORT).show();
            }
        }
    };
    /**
     * Updated by requestCountryAndCity from the reverse-geocoded nation; read only through
     * isCenterInChina.
     */
    private boolean mIsMapCenterInChina = true;

    /**
     * Loads the next page around the current camera centre when the list reaches its bottom;
     * results are appended by onSearchResult.
     */
    @Override
    public void onTriggerLoad() {
        Logger7.d(LOG_TAG, "onTriggerLoad [UO] 用户滚动到ListView底部");

        // Without this guard a second scroll to the bottom would skip a page number while the
        // first request is still pending.
        if (!mIsRequesting) {
            mPageIndex++;

            // The centre is taken now, so a page always belongs to the point the map shows when
            // loading is triggered.
            final LatLng center = mTencentMap.getCameraPosition().target;
            mIsRequesting = true;
            LocationHelper.INSTANCE.searchWithHttp(center.getLatitude(), center.getLongitude(), mSearchRadius, false, mPageIndex, mPageSize, this);
        }
    }

    /**
     * Dragging the map means the view no longer shows the user's own position, so the locate
     * button is deselected.
     */
    @Override
    public void onSingleTouchMove() {
        mIvRequestSelfLocationView.setSelected(false);
    }

    /**
     * Re-queries the map centre after a gesture, but only in the modes where the centre pin is the
     * selection.
     */
    @Override
    public void onTouchEnd() {
        switch (mFrom) {
            // In mode 3 the list stays tied to the user's fix, so moving the map does not
            // re-query.
            case 3: // 外出考勤
                break;
            // In config mode the re-query happens only when the pin is movable; with a fixed pin,
            // moving the map changes nothing.
            case FROM_CONFIG_PARAM:
                if (mParam != null && mParam.pinMoveable) {
                    onMapMoveEnd();
                }
                break;
            // Default mode shows the loader and rebuilds the list around the new centre without
            // moving the camera.
            default:
                setLoadingState(true);
                requestAddressAndPois(mTencentMap.getCameraPosition().target, false, null);
                break;

        }
    }

    /**
     * Stores the integer zoom in the cache and on the selected item, so the item returned on send
     * carries the zoom the user last set.
     */
    @Override
    public void onScaleChanged(float zoomValue) {
        Logger7.d(LOG_TAG, "onMapScale: " + getMapZoomLevel());

        mLocationListManager.setMapZoom(getMapZoomLevel());
        if (mLocationListManager.getSelectedItem() != null) {
            mLocationListManager.getSelectedItem().setZoom(getMapZoomLevel());
        }
    }

    /**
     * Scrolling the list in one direction expands the map and the other collapses it; both go
     * through animateMapViewWeight and its guards.
     */
    @Override
    public void expandMapOnScroll() {
        expandMapView();
    }

    @Override
    public void collapseMapOnScroll() {
        collapseMapView();
    }

    /**
     * Only a successful search result is used; a cancelled search leaves the list as it was.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SEARCH) {

            if (resultCode == RESULT_OK) {
                final LocationDataItem item = LocationDataItem.fromIntent(data);
                // The picked item is passed as selfDataItem, so after the reverse geocode it
                // becomes list index 0 and the selected item, ahead of the geocoded centre.
                requestAddressAndPois(LocationDataCache.toLatLng(item), true, item);
            }
        } else if (requestCode == 100) {
            // Any result for request code 100, whatever its resultCode, requests the user's
            // location again through the base class.
            requestSelfLocation2(this);
        }
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void onLocationFailed(int error) {
    }

    /**
     * Clearing the flag re-enables both scrolling and further resizes.
     */
    @Override
    public void onAnimationEnd(final Animation animation) {
        mIsAnimatorRunning = false;

        // 打开滚动
        mLocationListView.setIsAnimationRunning(false);
    }

    @Override
    public void onAnimationRepeat(final Animation animation) {
    }

    /**
     * While the weight animation runs, the list is told to stop scrolling and further resizes are
     * refused.
     */
    @Override
    public void onAnimationStart(final Animation animation) {
        mIsAnimatorRunning = true;

        // 关闭滚动
        mLocationListView.setIsAnimationRunning(true);
    }

    /**
     * User-driven camera moves expand the map; moves started from a list click are passed over
     * through mIsMapCameraChangedPassive.
     */
    @Override
    public void onCameraChange(final CameraPosition cameraPosition) {

        if (!mIsMapCameraChangedPassive) {
            expandMapView();
        }
    }

    /**
     * Clears the passive flag once any camera move ends, so the next user drag expands the map
     * again.
     */
    @Override
    public void onCameraChangeFinished(final CameraPosition cameraPosition) {
        mIsMapCameraChangedPassive = false;
    }

    /**
     * Arms one resize per gesture and swallows any Throwable raised while the touch is dispatched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Starts as true, so a touch whose dispatch throws is reported as handled.
        boolean handled = true;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mAllowAnimationHappen = true;
        }
        try {
            handled = super.dispatchTouchEvent(event);
        } catch (Throwable e) {
            Logger7.d(LOG_TAG, "dispatchTouchEvent [EX] " + e);
        }
        return handled;
    }

    /**
     * Handles the re-centre button and the clear button; the clear button returns an empty
     * LocationDataItem and an empty screenshot path.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds5.iv_request_self_location_view) {

            Logger7.d(LOG_TAG, "onClick [UO] 用户点击了回到自己位置");

            // Every mode asks for a new single fix; the modes that centre on the user also jump
            // the camera to the last known fix at once, without waiting for the new one.
            switch (mFrom) {
                case 3: // 外出考勤
                    Logger7.d(LOG_TAG, "onClick 考勤页面，将MapView移动到自己的位置");
                    LocationHelper2.requestSingleLocation(mTencentLocationListener);
                    if (mLastSelfLocation != null) {
                        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude())));
                    }
                    break;
                // With a movable pin the camera is not moved here; the new fix goes through
                // handleLocation like any other.
                case FROM_CONFIG_PARAM:
                    LocationHelper2.requestSingleLocation(mTencentLocationListener);
                    if (mParam != null && !mParam.pinMoveable && mLastSelfLocation != null) {
                        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLng(new LatLng(mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude())));
                    }
                    break;
                // The default mode only asks for a new fix, and handleLocation animates the camera
                // to it.
                default:
                    Logger7.d(LOG_TAG, "onClick 发送位置页面，重新定位");
                    LocationHelper2.requestSingleLocation(mTencentLocationListener);
                    break;
            }
        } else if (v.getId() == ViewIds5.clear_location) {
            finishWithResult(new LocationDataItem(), "");
        }
    }

    /**
     * Mode-dependent settings are chosen before setContentView and initViews, because initViews
     * reads mFrom and mTextTopBarRightButton.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger7.d(LOG_TAG, "onCreate [UO] 用户进入ShareLocationActivity");
        // A missing extra falls back to mode 1, which uses the default branches.
        mFrom = getIntent().getIntExtra(INTENT_KEY_FROM, 1); // 默认值

        // 从考勤进入
        mParam = getIntent().getParcelableExtra("param");
        // The drawer keeps the accuracy circle across the redraws made by drawAccuracyCircle.
        mMapViewDrawSession = new MapCircleDrawer();

        // Picks the send button label and the search radius for each mode.
        switch (mFrom) {
            case 2: // 上下班考勤
            case 3: // 外出考勤
                mTextTopBarRightButton = StringRes4.define_attendance_location_send;
                mSearchRadius = 300;
                break;
            // Config mode keeps the default 500 unless the param supplies a positive radius.
            case FROM_CONFIG_PARAM:
                mTextTopBarRightButton = StringRes4.define_attendance_location_send;
                if (mParam != null) {
                    if (mParam.searchRadius > 0) {
                        mSearchRadius = mParam.searchRadius;
                    }
                    // Reads mParam.item whenever mParam is non-null.
                    if (mParam.item.isOutsideCheckIn()) {
                        mOutsideCheckInLocation = mParam.item;
                    }
                }
                break;
            // Mode 1 and unknown modes label the button with the locate text and search within
            // 1000.
            default:
                mTextTopBarRightButton = StringRes4.define_attendance_location_locate;
                mSearchRadius = 1000;
                break;
        }

        setContentView(LayoutRes4.activity_share_location);

        mTencentSearch = new TencentSearch(this);

        // The cache and the adapter are created before initViews, which attaches the adapter to
        // the list view.
        mLocationListManager = LocationDataCache.create();

        mAdapter = new LocationAdapter2(this, 1);

        initViews();

        // After the views exist, the mode decides whether the region tip is shown and, in mode 2,
        // sets a gesture mask on the map view.
        switch (mFrom) {
            case 2: // 上下班考勤
                Logger7.d(LOG_TAG, "onCreate 从上下班考勤过来");
                mAttendanceLocationSelectRegionTip.setVisibility(View.GONE);
                mMapView.setGestureMask(1);
                break;
            case 3: // 外出考勤
                Logger7.d(LOG_TAG, "onCreate 从外出考勤过来");
                mAttendanceLocationSelectRegionTip.setVisibility(View.VISIBLE);
                break;
            case FROM_CONFIG_PARAM:
                if (mParam == null || mParam.pinMoveable) {
                    mAttendanceLocationSelectRegionTip.setVisibility(View.GONE);
                } else {
                    mAttendanceLocationSelectRegionTip.setVisibility(View.VISIBLE);
                    // With a fixed pin, the tip shows the radius chosen above; for example a param
                    // radius of 200 is formatted into the tip instead of the default 500.
                    mAttendanceLocationSelectRegionTipText.setText(WwUtil.formatString(StringRes4.define_attendance_location_search_radius_tip, mSearchRadius));
                }
                break;
            default:
                Logger7.d(LOG_TAG, "onCreate 从聊天窗口过来");
                mAttendanceLocationSelectRegionTip.setVisibility(View.GONE);
                break;
        }

        // The camera listener must be set before the first fix moves the camera, so that
        // onCameraChange sees every move.
        mTencentMap = mMapView.getMap();
        mTencentMap.setOnCameraChangeListener(this);
        // Clicking a marker hides its info window and returns false, so the map's default marker
        // handling still runs.
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.hideInfoWindow();
                return false;
            }
        });

        mMapView.getMap().getUiSettings().setScaleViewEnabled(true);

        // The map type follows a global satellite setting, passed as the SDK's numeric map type.
        if (WwUtil.isSatelliteMapEnabled()) {
            mTencentMap.setMapType(1008);
        } else {
            mTencentMap.setMapType(1000);
        }

        // Rebuilt with this activity as the listener, so the start and end callbacks keep
        // mIsAnimatorRunning and list scrolling in step.
        mAnimation = new LocationAnimation();
        mAnimation.setAnimationListener(this);

        // The base-class request takes this activity as its callback; the loader stays up until a
        // fix or a geocode result arrives.
        requestSelfLocation2(this);
        setLoadingState(true);
    }

    /**
     * The map view gets its destroy call after the activity's, and the cached items are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger7.d(LOG_TAG, "onDestroy [UO] 用户退出ShareLocationActivity");
        mMapView.onDestroy();
        mLocationListManager.getItems().clear();
    }

    /**
     * Selects the clicked entry and moves the camera to it, marking the move as passive so the map
     * does not expand.
     */
    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int index, final long id) {
        Logger7.d(LOG_TAG, "onItemClick index: " + index);

        switch (mFrom) {
            case 3: // 外出考勤
                // Positions past the end of the item list, such as the footer loading view, are
                // ignored.
                if (index >= mLocationListManager.getItems().size()) {
                    return;
                }
                final LocationDataItem itemOnOff = mLocationListManager.getItems().get(index);
                mLocationListManager.setSelectedItem(itemOnOff);
                final LatLng targetOnOff = new LatLng(itemOnOff.getLatitude(), itemOnOff.getLongitude());
                updateCenterMarker(targetOnOff);
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(targetOnOff));
                // Set after the camera move starts; the move's onCameraChange callbacks then skip
                // expandMapView.
                mIsMapCameraChangedPassive = true;

                mAdapter.notifyDataSetInvalidated();
                break;
            case FROM_CONFIG_PARAM:
                if (index >= mLocationListManager.getItems().size()) {
                    return;
                }
                final LocationDataItem itemConfig = mLocationListManager.getItems().get(index);
                mLocationListManager.setSelectedItem(itemConfig);
                final LatLng targetConfig = new LatLng(itemConfig.getLatitude(), itemConfig.getLongitude());
                // With a movable pin the overlay pin already marks the centre, so the marker is
                // moved only in fixed-pin config mode.
                if (mParam != null && !mParam.pinMoveable) {
                    updateCenterMarker(targetConfig);
                }
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(targetConfig));
                mIsMapCameraChangedPassive = true;

                mAdapter.notifyDataSetInvalidated();
                break;
            // The default mode only moves the camera; the overlay pin stays at the screen centre.
            default:
                if (index >= mLocationListManager.getItems().size()) {
                    return;
                }
                final LocationDataItem item = mLocationListManager.getItems().get(index);
                mLocationListManager.setSelectedItem(item);
                final LatLng target = new LatLng(item.getLatitude(), item.getLongitude());
                Logger7.d(LOG_TAG, "onItemClick: " + item.toString());
                mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(target));
                mIsMapCameraChangedPassive = true;

                mAdapter.notifyDataSetInvalidated();
                break;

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

    /**
     * Config mode with a preset target geocodes that target and skips the self-location request; a
     * target with either coordinate exactly 0.0 counts as absent.
     */
    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
        Logger3.i(LOG_TAG, "ShareLocationActivity.onStart");
        // Reads mParam directly once mFrom is FROM_CONFIG_PARAM.
        if (mFrom == FROM_CONFIG_PARAM && mParam.targetLatitude != 0.0 && mParam.targetLongitude != 0.0) {
            try {
                requestAddressAndPois(new LatLng(mParam.targetLatitude, mParam.targetLongitude), true, null);
            } catch (Exception e) {
                return;
            }
            return;
        }
        // A fix is requested only until the first one has been handled; onCreate has also
        // requested one, and handleLocation drops a second fix with the same coordinates.
        if (mIsFirstLocationSelf) {
            LocationHelper2.requestSingleLocation(mTencentLocationListener);
            setLoadingState(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mMapView.onStop();
    }

    /**
     * The top-bar button ids are the ones set in initViews: 32 is send, 16 is search and 1 is
     * back.
     */
    @Override
    public void onTopBarViewButtonClicked(View view, int which) {
        // Send is disabled while loading (see setLoadingState), so it returns the item selected by
        // the last completed list rebuild or click.
        if (which == 32) { // 发送按钮
            Logger7.d(LOG_TAG, "onTopBarViewButtonClicked [UO] 用户点击了发送按钮");

            final LocationDataItem item = mLocationListManager.getSelectedItem();

            if (item == null) {
                ToastUtil2.show(StringRes4.define_attendance_no_location_toast, Toast.LENGTH_SHORT);
                return;
            }

            final Intent intent = new Intent();
            item.writeToIntent(intent);

            // The saved-data bundle is copied through, the same way as in finishWithResult.
            if (getIntent() != null && getIntent().getBundleExtra(EXTRA_KEY_SAVED_DATA) != null) {
                Bundle savedData = getIntent().getBundleExtra(EXTRA_KEY_SAVED_DATA);
                intent.putExtra(EXTRA_KEY_SAVED_DATA, savedData);
            }

            setResult(RESULT_OK, intent);
            finish();

        } else if (which == 16) { // 搜索按钮
            Logger7.d(LOG_TAG, "onTopBarViewButtonClicked [UO] 用户点了搜索按钮");

            Logger7.d(LOG_TAG, "current region: " + mCurrentRegion);

            // With no network the search button does nothing and shows no message.
            if (NetworkUtil.isNetworkConnected()) {

                switch (mFrom) {
                    case 3: // 外出考勤
                        SearchLocationActivity.SearchOptions option = new SearchLocationActivity.SearchOptions();
                        // Mode 3 searches around the camera centre with a fixed radius of 300,
                        // equal to that mode's mSearchRadius.
                        option.searchMode = 2;
                        option.latitude = mTencentMap.getCameraPosition().target.getLatitude();
                        option.longitude = mTencentMap.getCameraPosition().target.getLongitude();
                        option.radius = 300.0f;
                        startActivityForResult(SearchLocationActivity.createIntent(this, option), REQUEST_CODE_SEARCH);
                        break;
                    case FROM_CONFIG_PARAM:
                        SearchLocationActivity.SearchOptions optionConfig = new SearchLocationActivity.SearchOptions();
                        optionConfig.latitude = mTencentMap.getCameraPosition().target.getLatitude();
                        optionConfig.longitude = mTencentMap.getCameraPosition().target.getLongitude();
                        optionConfig.radius = mSearchRadius;
                        optionConfig.city = mCurrentRegion;
                        isCenterInChina();
                        // The isCenterInChina() result above is not used; the search mode number
                        // depends only on pinMoveable.
                        optionConfig.searchMode = mParam.pinMoveable ? 4 : 2;
                        startActivityForResult(SearchLocationActivity.createIntent(this, optionConfig), REQUEST_CODE_SEARCH);
                        break;
                    default:
                        SearchLocationActivity.SearchOptions optionOut = new SearchLocationActivity.SearchOptions();
                        // The default mode passes only the city, so its search is not tied to the
                        // map centre.
                        optionOut.searchMode = 3;
                        // 把当前地区传进搜索界面
                        optionOut.city = mCurrentRegion;
                        startActivityForResult(SearchLocationActivity.createIntent(this, optionOut), REQUEST_CODE_SEARCH);
                        break;
                }

            }

        } else if (which == 1) { // 返回按钮
            Logger7.d(LOG_TAG, "onTopBarViewButtonClicked [UO] 用户点击了topbarview返回按钮");
            finish();
        }
    }



    /**
     * Recomputes mDeltaHeight from the current heights of the map and the list container on each
     * focus change.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 这里要初始化一下map view的垫底高度
        final float mapHeight = mListViewContainer.getHeight() + mMapView.getHeight();

        // With weights 3 (map), 4 (list) and 4 (delta) and a combined height of 770, this gives
        // 8*770/11 = 560 for the expanded value, the collapsed value below gives 4*770/7 = 440,
        // and the delta is 120.
        final float expanedMapHeight = (LIST_VIEW_WEIGHT + WEIGHT_DELTA) * mapHeight
                / (MAP_VIEW_WEIGHT + LIST_VIEW_WEIGHT + WEIGHT_DELTA);
        final float collapsedMapHeight = mapHeight * LIST_VIEW_WEIGHT
                / (MAP_VIEW_WEIGHT + LIST_VIEW_WEIGHT);

        // LocationAnimation moves the map view by half this delta, 60 in that example.
        mDeltaHeight = expanedMapHeight - collapsedMapHeight;
    }

    /**
     * Writes the item, any saved-data bundle and the screenshot path into the result, then
     * finishes with RESULT_OK after dismissing any progress dialog.
     */
    public final void finishWithResult(LocationDataItem selected, String filePath) {
        Logger3.i(LOG_TAG, LOG_TAG + ".finishWithPutData", "mapScreenShotUrl", filePath);
        SuperActivity.dismissProgress(this);

        final Intent data = new Intent();
        selected.writeToIntent(data);

        if (getIntent() != null) {
            final Bundle extra = getIntent().getBundleExtra(EXTRA_KEY_SAVED_DATA);
            if (extra != null) {
                data.putExtra(EXTRA_KEY_SAVED_DATA, extra);
            }
        }
        Logger3.i(LOG_TAG, LOG_TAG + ".finishWithPutData", selected.toString());
        data.putExtra(EXTRA_KEY_MAP_SCREEN_SHOT_URL, filePath);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Returns the camera zoom truncated to an int, for example 15.7 becomes 15; it returns 15 when
     * the map is null or reading the camera throws.
     */
    public final int getMapZoomLevel() {
        if (mTencentMap == null) {
            return 15;
        }
        int currentZoom = 15;
        try {
            currentZoom = (int) mTencentMap.getCameraPosition().zoom;
        } catch (Throwable ex) {
        }
        return currentZoom;
    }

    /**
     * Collapsing means the list weight grows from 4 to 8, so the map gets less room and
     * mIsMapViewSmaller becomes true.
     */
    public final void collapseMapView() {
        animateMapViewWeight(LIST_VIEW_WEIGHT, LIST_VIEW_WEIGHT + WEIGHT_DELTA);
    }

    /**
     * Expanding takes the list weight from 8 back to 4 and gives the map its room back.
     */
    public final void expandMapView() {
        animateMapViewWeight(LIST_VIEW_WEIGHT + WEIGHT_DELTA, LIST_VIEW_WEIGHT);
    }

    /**
     * Starts at most one resize per touch (mAllowAnimationHappen) and never while one is running,
     * and ignores requests that would not change the current state.
     */
    public final void animateMapViewWeight(float fromWeight, float toWeight) {
        if (!mIsAnimatorRunning && mAllowAnimationHappen) {
            // Already collapsed: a second collapse is dropped. The next check drops an expand when
            // the map is already expanded.
            if (mIsMapViewSmaller && fromWeight < toWeight) {
                return;
            }

            if (!mIsMapViewSmaller && fromWeight > toWeight) {
                return;
            }

            // The new state is recorded before the animation starts, so a request made during the
            // animation is checked against the target state.
            mIsMapViewSmaller = (fromWeight < toWeight);

            mAnimation.setDuration(ANIMATION_DURING);
            mAnimation.setScaleRange(fromWeight, toWeight);

            mListViewContainer.startAnimation(mAnimation);

            // Disarmed until the next ACTION_DOWN, so continued scrolling or camera callbacks in
            // the same gesture cannot start another resize.
            mAllowAnimationHappen = false;
        }
    }


    /**
     * While loading, the list is hidden behind the loader and the send button (id 32) is disabled,
     * so nothing can be sent from a half-built list.
     */
    public final void setLoadingState(final boolean isLoading) {
        if (isLoading) {
            mPbLoading.setVisibility(View.VISIBLE);
            mLocationListView.setVisibility(View.GONE);
            mTopBarView.setButtonEnabled(32, false);
        } else {
            mPbLoading.setVisibility(View.GONE);
            mLocationListView.setVisibility(View.VISIBLE);
            mTopBarView.setButtonEnabled(32, true);
        }
    }

    /**
     * Must run after setContentView and after mAdapter and mTextTopBarRightButton are set, since
     * it binds both.
     */
    public final void initViews() {
        mMapView = (MapView2) findViewById(ViewIds5.map_view2);
        // Registers this activity for map gesture, scale and touch-end callbacks, with 15.0 as the
        // starting zoom value.
        mMapView.setOnMapChangedListener(this, 15.0);

        mTopBarView = (TopBarView) findViewById(ViewIds5.top_bar_view);
        mTopBarView.setOnButtonClickedListener(this);
        mTopBarView.setButton(1, MapDrawables.share_location_top_bar_back_icon, 0);
        mTopBarView.setButton(2, 0, StringRes4.define_attendance_location_left_button);
        mTopBarView.setButton(16, MapDrawables.share_location_top_bar_search_icon, 0);
        mTopBarView.setButton(32, 0, mTextTopBarRightButton);

        mIvRequestSelfLocationView = (ImageView) findViewById(ViewIds5.iv_request_self_location_view);
        mIvRequestSelfLocationView.setOnClickListener(this);

        mLocationListView = (ListView2) findViewById(ViewIds5.location_list_view);
        // The footer is the loading view shown or hidden by onSearchResult according to
        // isLastPage.
        mLocationListView.setBottomLoadingView(LayoutInflater.from(this).inflate(LayoutRes4.share_location_list_footer_loading_view, null));
        mLocationListView.setAdapter(mAdapter);
        // With this trigger mode the list reports onTriggerLoad and the expand and collapse scroll
        // callbacks to this activity.
        mLocationListView.setTriggerMode(1);
        mLocationListView.setOnItemClickListener(this);
        mLocationListView.setOnScrollListener2(this);
        mLocationListView.setDrawingCacheEnabled(true);
        mLocationListView.setListener(this);

        mPbLoading = findViewById(ViewIds5.pb_loading);
        mListViewContainer = findViewById(ViewIds5.list_view_container);

        mAttendanceLocationSelectRegionTip = findViewById(ViewIds5.attendance_location_select_region_tip);
        mAttendanceLocationSelectRegionTipText = (TextView) findViewById(ViewIds5.attendance_location_select_region_tip_text);

        mAttendanceLocationClearBtn = (TextView) findViewById(ViewIds5.clear_location);

        mIvCenterMarker = (ImageView) findViewById(ViewIds5.iv_center_marker);

        // The overlay pin is shown when the map centre is the selection (default mode, or
        // movable-pin config mode); otherwise it is hidden and mMarker is used instead.
        switch (mFrom) {
            case 3: // 外出考勤
                mIvCenterMarker.setVisibility(View.INVISIBLE);
                break;
            case FROM_CONFIG_PARAM:
                if (mParam == null || mParam.pinMoveable) {
                    mIvCenterMarker.setVisibility(View.VISIBLE);
                } else {
                    mIvCenterMarker.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                mIvCenterMarker.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Turns an accepted fix into a new list: it recentres the map, draws the circle, adds the self
     * or target entries and the fix's points of interest, then starts page 1 of the HTTP search.
     */
    public final void handleLocation(TencentLocation location) {
        Logger3.i(LOG_TAG, LOG_TAG + ".handleLocation");
        if (location == null) {
            return;
        }

        // A fix with exactly the same coordinates as the last one is dropped, so the listener
        // callback and the base-class callback cannot build the list twice.
        if (mLastSelfLocation != null && location.getLatitude() == mLastSelfLocation.getLatitude() && location.getLongitude() == mLastSelfLocation.getLongitude()) {
            Logger3.i(LOG_TAG, LOG_TAG + ".handleLocation duplicate location");
            return;
        }

        mLastSelfLocation = location;

        // 定位结束后选中定位按钮
        mIvRequestSelfLocationView.setSelected(true);

        // Hides the loader before the list is rebuilt below.
        setLoadingState(false);

        final LatLng target = new LatLng(location.getLatitude(), location.getLongitude());


        // 请求用户所在国家以及所在的城市
        requestCountryAndCity(target);

        // The first fix jumps to the point and sets zoom 15; later fixes animate the camera and
        // keep the user's zoom.
        if (mIsFirstLocationSelf) {
            mTencentMap.moveCamera(CameraUpdateFactory.newLatLng(target));
            mIsFirstLocationSelf = false;
            mTencentMap.moveCamera(CameraUpdateFactory.zoomTo(15.0f));
        } else {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(target));
        }

        // Takes the fix's city at once; requestCountryAndCity may overwrite it when its geocode
        // returns.
        mCurrentRegion = location.getCity();

        // The circle shows the fix accuracy, except in config mode with a positive param radius,
        // where it shows the search radius.
        float radius  = location.getAccuracy();
        if (mFrom == FROM_CONFIG_PARAM) {
            if (mParam != null && mParam.searchRadius > 0) {
                radius = mParam.searchRadius;
            }
        }
        // 用来展示圆的
        drawAccuracyCircle(target, radius);

        // Entries from earlier fixes or geocodes are removed before the new ones are added.
        mLocationListManager.getItems().clear();

        // Reads the item the caller put in the starting Intent; it is the reference point for the
        // attendance filters below.
        LocationDataItem originalItem = LocationDataItem.fromIntent(getIntent());

        // In mode 3 and fixed-pin config mode, the list starts with the user's own entry and may
        // add the caller's entry next to it.
        if (mFrom == 3 || (mFrom == FROM_CONFIG_PARAM && mParam != null && !mParam.pinMoveable)) {
            // 从考勤过来的
            LatLng selectedTarget = null;
            final LocationDataItem selfItem = LocationDataCache.fromLocation(location);
            mLocationListManager.getItems().add(selfItem);

            // 把在考勤地点列表里面的位置显示出来
            if (DistanceUtil.distance(selfItem.getLatitude(), selfItem.getLongitude(), originalItem.getLatitude(), originalItem.getLongitude()) <= mSearchRadius) {
                // The caller's entry is added and selected (index 1) only when it lies within
                // mSearchRadius of the fix and differs from the self entry.
                if (!originalItem.equals(selfItem)) {
                    mLocationListManager.getItems().add(originalItem);
                    LatLng newTarget = LocationDataCache.toLatLng(originalItem);
                    selectedTarget = new LatLng(newTarget.latitude, newTarget.longitude);
                    // Index 1 is the originalItem added on the line above.
                    mLocationListManager.setSelectedItem(mLocationListManager.getItems().get(1));
                }
            } else {
                // When the caller's entry is farther than mSearchRadius, the self entry is
                // selected instead and the marker target is the user's position.
                LatLng newTarget = LocationDataCache.toLatLng(selfItem);
                selectedTarget = new LatLng(newTarget.latitude, newTarget.longitude);
                mLocationListManager.setSelectedItem(mLocationListManager.getItems().get(0));
            }

            // The marker is created only once; later fixes do not move it, while
            // updateCenterMarker does.
            if (mMarker == null) {
                final MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.icon(BitmapDescriptorFactory.fromResource(MapDrawables.icon_map_center_gray));
                markerOptions.draggable(false);
                // An anchor of 0.5, 0.5 centres the icon on the coordinate.
                markerOptions.anchor(0.5f, 0.5f);
                markerOptions.visible(true);
                markerOptions.position(selectedTarget);
                mMarker = mTencentMap.addMarker(markerOptions);
            }
        } else {
            // 添加自己位置信息的条目
            final LocationDataItem selfItem = LocationDataCache.fromLocation(location);
            // In the default and movable-pin modes, the self entry is the only start of the list
            // and is highlighted as the user's own position.
            final ArrayList<LocationDataItem> item = mLocationListManager.getItems();
            selfItem.setHighlighted(true);
            item.add(selfItem);

            // Index 0 is the self entry just added.
            mLocationListManager.setSelectedItem(mLocationListManager.getItems().get(0));
        }


        if (location != null && location.getPoiList() != null) {
            List<TencentPoi> poiList = location.getPoiList();
            // The rank counts only the entries that are kept; for example, with points A, B and C
            // where B is filtered out, A gets rank 1 and C gets rank 2.
            int poiGpsRank = 1;
            for (final TencentPoi poi : poiList) {
                final LocationDataItem poiItem = LocationDataItem_TencentPoi.fromPoi(poi, poiGpsRank);
                poiItem.setHighlighted(false);

                // In the attendance-style modes a point is dropped when it is farther than
                // mSearchRadius from the fix or matches the caller's entry.
                boolean skip = false;
                // mLastSelfLocation is this fix by now, so the distance is measured from the
                // user's current position.
                if (mFrom == 3 || (mFrom == FROM_CONFIG_PARAM && mParam != null && !mParam.pinMoveable)) {
                    if (mLastSelfLocation != null) {
                        if (DistanceUtil.distance(
                                poiItem.getLatitude(), poiItem.getLongitude(), mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude())
                                > mSearchRadius) {
                            Logger3.i(LOG_TAG, "onLocationChanged " + poiItem.getName() + " exceed 300 meters, skip");

                            skip = true;
                        }
                    }

                    // 跳过与传入位置相同的条目
                    try {
                        // A null name or address on either side throws, and the empty catch then
                        // keeps the point.
                        if (originalItem.getName().equals(poi.getName()) && originalItem.getAddress().equals(poi.getAddress())) {
                            skip = true;
                        }
                    } catch (Throwable e) {

                    }
                }

                if (skip) {
                    continue;
                }

                // Points are appended after the self and caller entries, so indexes 0 and 1 keep
                // their meaning.
                mLocationListManager.getItems().add(poiItem);
                poiGpsRank++;
            }
        }

        mAdapter.notifyDataSetInvalidated();

        // Starts page 1 at the fix only if no page request is pending; otherwise the pending
        // result is appended to this new list when it arrives.
        if (!mIsRequesting) {
            mPageIndex = 1;
                mIsRequesting = true;
                LocationHelper.INSTANCE.searchWithHttp(target.getLatitude(), target.getLongitude(), mSearchRadius, false, mPageIndex, mPageSize, this);

        }
    }

    /**
     * Reverse-geocodes center with points of interest and rebuilds the list as an optional
     * selfDataItem, then the geocoded centre, then nearby points; then it starts page 1 of the
     * paged search.
     */
    public final void requestAddressAndPois(final LatLng center, final boolean needAnimate,
                                       final LocationDataItem selfDataItem) {
        // Callers pass true when the camera is not already at center, as for a search pick or a
        // preset target.
        if (needAnimate) {
            mTencentMap.animateCamera(CameraUpdateFactory.newLatLng(center));
        }
        // In mode 3 and fixed-pin config mode the marker and circle follow center; in the other
        // modes the overlay pin marks it.
        switch (mFrom) {
            case FROM_CONFIG_PARAM:
                if (mParam != null && !mParam.pinMoveable) {
                    updateCenterMarker(center);
                }
                break;
            case 3: // 外出考勤
                updateCenterMarker(center);
                break;
        }

        // The request coordinates are cast to float, so they lose precision compared with the
        // double LatLng.
        Geo2AddressParam param = new Geo2AddressParam().
                location(new Location()
                        .lat((float) center.getLatitude())
                        .lng((float) center.getLongitude()))
                .get_poi(true);
        // On failure nothing is changed, so the loader shown by the caller stays up and send stays
        // disabled.
        mTencentSearch.geo2address(param, new HttpResponseListener() {

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {

            }

            @Override
            public void onSuccess(int statusCode, BaseObject response) {
                // The loader is cleared only when a response object arrives.
                if (response != null) {

                    setLoadingState(false);

                    Geo2AddressResultObject ret = (Geo2AddressResultObject) response;

                    Geo2AddressResultObject.ReverseAddressResult result = ret.result;

                    // The list is rebuilt only inside this callback, so the old entries stay
                    // visible until the new ones arrive.
                    mLocationListManager.getItems().clear();
                    // A searched item passed in comes first, so it ends up at index 0 and is
                    // selected.
                    if (selfDataItem != null) {
                        mLocationListManager.getItems().add(selfDataItem);
                    }

                    String regionName = result.address_component.city;

                    // 设置当前的区域名字
                    mCurrentRegion = regionName;

                    final ArrayList<LocationDataItem> item = mLocationListManager.getItems();
                    final LocationDataItem selectCenter = LocationDataCache
                            .fromGeoResult(result, center);
                    selectCenter.setHighlighted(true);
                    selectCenter.setZoom(getMapZoomLevel());
                    item.add(selectCenter);

                    // Selects index 0: selfDataItem when one was given, otherwise the geocoded
                    // centre.
                    mLocationListManager.setSelectedItem(mLocationListManager.getItems().get(0));

                    List<Geo2AddressResultObject.ReverseAddressResult.Poi> pois = result.pois;
                    if (pois != null) {
                        for (Geo2AddressResultObject.ReverseAddressResult.Poi poi : pois) {
                            LocationDataItem poiItem = LocationDataItem.fromGeoPoi(poi);

                            // 设置为不是自己位置
                            poiItem.setHighlighted(false);
                            poiItem.setZoom(getMapZoomLevel());

                            // Only mode 3 drops geocoded points beyond mSearchRadius of center;
                            // the other modes keep them all.
                            if (mFrom == 3 && DistanceUtil.distance(poiItem.getLatitude(), poiItem.getLongitude(), center.getLatitude(), center.getLongitude()) > mSearchRadius) {
                                Logger7.d(LOG_TAG, "onSuccess 超过300米，过滤" + poiItem.getName());
                                continue;
                            }
                            mLocationListManager.getItems().add(poiItem);
                        }
                    } else {
                        Logger7.d(LOG_TAG, "pois is null");
                    }

                    // Scrolls the list back to the top, where the selected entry is.
                    mLocationListView.setSelection(0);
                    mAdapter.notifyDataSetInvalidated();

                    // Page 1 starts only if no page request is pending; mIsRequesting is set after
                    // the call.
                    if (!mIsRequesting) {
                        mPageIndex = 1;

                        // 经度和纬度
                        LatLng searchPoint;
                        // Mode 3 searches pages around the user's fix when one exists, matching
                        // the distance filter in onSearchResult; other modes use the camera
                        // target.
                        if (mFrom == 3) {
                            if (mLastSelfLocation != null) {
                                searchPoint = new LatLng(mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude());
                            } else {
                                searchPoint = mTencentMap.getCameraPosition().target;
                            }
                        } else {
                            searchPoint = mTencentMap.getCameraPosition().target;
                        }

                        LocationHelper.INSTANCE.searchWithHttp(searchPoint.getLatitude(), searchPoint.getLongitude(), mSearchRadius, false, mPageIndex, mPageSize, ShareLocationActivity.this);

                        mIsRequesting = true;
                    }
                }
            }
        });

    }

    /**
     * The circle is drawn by the shared drawer with the accuracy style; the trailing arguments are
     * passed as they stand.
     */
    public final void drawAccuracyCircle(LatLng latLng, float accuracy) {
        mMapViewDrawSession.drawCircle(getResources(), mMapView, latLng, accuracy, MapDrawables.ACCURACY_CIRCLE_STYLE, 0, true);
    }

    public final boolean isCenterInChina() {
        return mIsMapCenterInChina;
    }

    /**
     * Reverse-geocodes a point only to learn its city, nation and area code; it does not touch the
     * list items.
     */
    public final void requestCountryAndCity(LatLng center) {
        Logger3.i(LOG_TAG, LOG_TAG + ".requestCurrentLocationToKnowNationAndCity");

        if (center == null) {
            return;
        }
        Geo2AddressParam param = new Geo2AddressParam().
                location(new Location()
                        .lat((float) center.getLatitude())
                        .lng((float) center.getLongitude()))
                .get_poi(true);
        // Each success overwrites mCurrentRegion, so whichever geocode answers last sets the city
        // passed to search.
        mTencentSearch.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, BaseObject response) {
                GeoAddressInfo address = extractAddressInfo(response);
                if (address != null) {
                    mCurrentRegion = address.city;
                    mIsMapCenterInChina = address.isInChina;
                    mAdCode = address.adCode;
                    Logger3.i(LOG_TAG, LOG_TAG + ".requestCurrentLocationToKnowNationAndCity.onSuccess", mCurrentRegion, mIsMapCenterInChina, "notifyDataSetChanged", mAdapter.getCount());
                    // Refreshes the adapter so the rows are drawn again after the region fields
                    // change.
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {

            }
        });
    }

    /**
     * Reduces a reverse-geocode response to nation, city and area code, falling back to in-China
     * with empty strings when the response or its result is missing.
     */
    public static GeoAddressInfo extractAddressInfo(BaseObject result) {
        boolean isCountryCenterInChina = true;
        String region = "";
        String adCode = "";
        if (result != null && result instanceof Geo2AddressResultObject) {
            Geo2AddressResultObject ret = (Geo2AddressResultObject) result;
            Geo2AddressResultObject.ReverseAddressResult reverseReult = ret.result;
            if (reverseReult != null) {
                AddressComponent addrComponent = reverseReult.address_component;
                if (addrComponent != null) {
                    String country = addrComponent.nation;
                    // The nation matches the localised name or, ignoring case, "china"; for
                    // example "China" matches, while "Japan" or a null nation gives false.
                    isCountryCenterInChina = (country != null && (country.equals(WwUtil.getString(StringRes4.china_nation_name)) || country.toLowerCase().equals("china")));
                    region = reverseReult.address_component.city;
                    // Reads ad_info only when address_component is present.
                    adCode = reverseReult.ad_info.adcode;
                    Logger3.i(LOG_TAG, LOG_TAG + ".isInChina", "address_component is not null", "isInChina", isCountryCenterInChina, "city", region);
                } else {
                    // A result without an address component counts as in China with an empty city.
                    isCountryCenterInChina = true;
                    Logger3.i(LOG_TAG, LOG_TAG + ".isInChina", "address_component is null", "isInChina", isCountryCenterInChina, "city", region);
                    region = "";
                }
            }
        }
        return new GeoAddressInfo(isCountryCenterInChina, region, adCode);
    }

    /**
     * Shows the loader and rebuilds the list around wherever the camera now points, without
     * animating it.
     */
    public final void onMapMoveEnd() {
        setLoadingState(true);
        final LatLng target = mTencentMap.getCameraPosition().target;
        Logger3.i(LOG_TAG, LOG_TAG + ".onMapMoveEnd", target.getLatitude(), target.getLongitude());

        requestAddressAndPois(target, false, null);
    }

    // 重画自己位置的精度圆，并把图钉移到指定位置
    public final void updateCenterMarker(LatLng newLoc) {
        // The circle radius follows the same rule as in handleLocation: fix accuracy, or a
        // positive config radius instead.
        float radius = 0;
        if (mLastSelfLocation != null) {
            radius = mLastSelfLocation.getAccuracy();
            if (mFrom == FROM_CONFIG_PARAM) {
                if (mParam != null && mParam.searchRadius > 0) {
                    radius = mParam.searchRadius;
                }
            }
        } else {
            radius = 0;
        }

        // The circle stays centred on the user's last fix, not on newLoc; only the marker moves to
        // the new point.
        if (mLastSelfLocation != null) {
            drawAccuracyCircle(new LatLng(mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude()), radius);
        }
        // The marker is normally created by handleLocation; without a fix yet it is created here.
        if (mMarker == null) {
            final MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(BitmapDescriptorFactory.fromResource(MapDrawables.icon_map_center_gray));
            markerOptions.draggable(false);
            markerOptions.anchor(0.5f, 0.5f);
            markerOptions.visible(true);
            markerOptions.position(newLoc);
            mMarker = mTencentMap.addMarker(markerOptions);
        } else {
            // An existing marker is moved rather than added again, so the map has at most one such
            // marker.
            mMarker.setPosition(newLoc);
        }
    }

    /**
     * Plain holder returned by extractAddressInfo; its fields are public and may be changed after
     * construction.
     */
    public static class GeoAddressInfo {
        public boolean isInChina = true;
        public String city = "";
        public String adCode = "";

        public GeoAddressInfo(boolean isInChina, String city, String adCode) {
            this.isInChina = isInChina;
            this.city = city;
            this.adCode = adCode;
        }
    }

    /**
     * Animates the list container's layout weight from startScale to endScale while shifting the
     * map view vertically by half of mDeltaHeight.
     */
    public class LocationAnimation extends Animation {
        /**
         * 起始缩放比率
         */
        public float startScale = 1.0f;

        /**
         * 结束缩放比率
         */
        public float endScale = 1.0f;

        /**
         * Captured from the list container on the frame where interpolatedTime is 0; later frames
         * change this same object.
         */
        public LinearLayout.LayoutParams layoutParams = null;

        /**
         * The weight at the start, so each frame sets an absolute value instead of adding to the
         * last one.
         */
        public float startWeight = 0;

        /**
         * Chooses the shift direction: expanding (start above end) starts at -mDeltaHeight/2,
         * collapsing starts at 0.
         */
        public float translationOffset = 0;

        // 设置范围
        public void setScaleRange(final float start, final float end) {
            startScale = start;
            endScale = end;

            // With mDeltaHeight 120, expanding moves the map from -60 back to 0 and collapsing
            // moves it from 0 to -60.
            if (startScale > endScale) {
                translationOffset = -mDeltaHeight / 2;
            } else {
                translationOffset = 0;
            }
        }

        @Override
        public void applyTransformation(final float interpolatedTime, final Transformation t) {
            // The first frame reads the current weight, so the animation starts from the actual
            // layout even after an earlier animation.
            if (interpolatedTime == 0) {
                layoutParams = (LinearLayout.LayoutParams) mListViewContainer.getLayoutParams();
                startWeight = layoutParams.weight;
            }

            // 修改mapview的垫底高度
            if (translationOffset == 0) {
                // At interpolatedTime 0.5 with a delta of 120, collapsing gives -30 and expanding
                // gives -60 + 30 = -30.
                mMapView.setTranslationY(translationOffset - (mDeltaHeight / 2) * interpolatedTime);
            } else {
                mMapView.setTranslationY(translationOffset + (mDeltaHeight / 2) * interpolatedTime);
            }

            // For a collapse from a start weight of 4, the range 4 to 8 gives 4 + 4*0.5 = 6 at the
            // halfway point.
            layoutParams.weight = (startWeight + (endScale - startScale) * interpolatedTime);
            mListViewContainer.setLayoutParams(layoutParams);
            mListViewContainer.invalidate();
        }

    }

    /**
     * Receives a page from the paged HTTP search and appends its entries below the ones already
     * listed.
     */
    @Override
    public void onSearchResult(int code, boolean isLastPage, List<LocationDataItem> data) {
        // Cleared for every code, so the next request can start even when this page is ignored.
        mIsRequesting = false;
        if (data == null) {
            data = new ArrayList<>();
        }
        Logger7.d(LOG_TAG, "onLocationResult code: " + code + " isLastPage: " + isLastPage + " data.size: " + data.size());
        // Only code 1 pages are handled; data under any other code is dropped.
        if (code == 1) { // 这是http数据的回包

            if (isLastPage) {
                Logger7.d(LOG_TAG, "handleHttpSearch 当前数据不足一页，不显示Footer View");
                mLocationListView.hideFooterView();
            } else {
                mLocationListView.showFooterView();
            }

            for (LocationDataItem itm : data) {
                boolean addItem = true;
                // In mode 3 and fixed-pin config mode, entries farther than mSearchRadius from the
                // last fix are left out; with no fix yet, all are kept.
                if (mFrom == 3 || (mFrom == FROM_CONFIG_PARAM && mParam != null && !mParam.pinMoveable)) {
                    if (mLastSelfLocation != null) {

                        // 超出搜索半径的结果不加入数据模型
                        if (DistanceUtil.distance(itm.getLatitude(), itm.getLongitude(), mLastSelfLocation.getLatitude(), mLastSelfLocation.getLongitude()) > mSearchRadius) {
                            addItem = false;
                            Logger7.d(LOG_TAG, "onLocationResult 外出考勤 超过" + mSearchRadius + "米，跳过" + itm.getName());
                        }
                    }
                }
                if (addItem) {
                    mLocationListManager.getItems().add(itm);
                }
            }
            // notifyDataSetChanged keeps the scroll position while the appended rows appear.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Callback for the base-class location request made with this activity; the geocoder is used
     * only when the fix has no points of interest.
     */
    @Override
    public void onLocationResult(TencentLocation location, int errorCode, String reason) {
        if (errorCode == TencentLocation.ERROR_OK) {
            if (location == null) {
                return;
            }
            // A fix that already has points of interest goes straight to handleLocation; an empty
            // or missing list triggers a reverse geocode, which falls back to the raw fix when
            // there is no usable result.
            if (location.getPoiList() == null || location.getPoiList().isEmpty()) {
                Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "use geocoder...");
                GeocoderHelper.reverseGeocode(location.getLatitude(), location.getLongitude(), new GeocoderHelper.GeocodeCallback() {
                    @Override
                    public void onGeocoded(JSONObject result) {
                        if (result != null) {
                            TencentLocation newLoc = GeocoderHelper.parseLocation(result, location.getCoordinateType());
                            if (newLoc != null) {
                                Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "geocoder success!!!");
                                handleLocation(newLoc);
                            } else {
                                handleLocation(location);
                            }
                        } else {
                            handleLocation(location);
                        }
                    }
                });
                return;
            } else {
                Logger3.i(LOG_TAG, LOG_TAG + ".onLocationChanged", "already has poilist, not use geocoder", "poilist.size:" + location.getPoiList().size());
            }
            handleLocation(location);

        } else {
            Logger3.i(LOG_TAG, "onLocationChanged locate failure errorCode: " + errorCode + " reason: " + reason);

            // 定位失败的时候取消定位按钮的选中状态
            mIvRequestSelfLocationView.setSelected(false);
            Toast.makeText(ShareLocationActivity.this, StringRes4.define_attendance_locate_failed_toast, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds an Intent for a given mode number with no mParam; passing FROM_CONFIG_PARAM here
     * leaves mParam null.
     */
    public static Intent createIntentWithFrom(final Context context, final int from) {
        final Intent intent = new Intent();

        intent.setClass(context, ShareLocationActivity.class);
        intent.putExtra(INTENT_KEY_FROM, from);

        return intent;
    }
    /**
     * Always starts config mode with the param under the "param" key that onCreate reads.
     */
    public static Intent createIntentWithParam(Context context, ShareLocationActivity_Param param) {
        Intent intent = new Intent(context, ShareLocationActivity.class);
        intent.putExtra("param", param);
        intent.putExtra(INTENT_KEY_FROM, FROM_CONFIG_PARAM);
        return intent;
    }

}
