/*
 * Lets the user pick a location to share: a map with a fixed centre pin above a list of candidate
 * places. A device fix, a cached last position, a map drag or a search result each end in one
 * routine that rebuilds the list. That routine puts a primary entry first, then nearby POIs, then
 * the first page of a paged radius search that scrolling can extend. The shared LocationDataStore
 * holds both the list and the current selection. The send button returns the selection through the
 * activity result, and touch-driven weight animations trade height between map and list.
 */
package com.tencent.qqmail.location;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.Location;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentPoi;
import com.tencent.qqmail.QMBaseActivity;
import com.tencent.qqmail.utilities.log.QMLog;
import com.tencent.qqmail.utilities.qmnetwork.QMNetworkUtils;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.enterprise.attendance.model.LocationHelper;
import com.tencent.wework.msg.api.LocationDataItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.CalStatsReporter;
import unnamed.DistanceUtil;
import unnamed.LocationAdapter;
import unnamed.LocationDataCache;
import unnamed.LocationDataStore;
import unnamed.LastLocationCache;
import unnamed.MapMarkerSession;
import unnamed.LocationStrings;
import unnamed.LocationUtil;
import unnamed.SelfLocationSession;
import unnamed.TencentMapUtilsKt;
import unnamed.ColorRes18;
import unnamed.DimenRes13;
import unnamed.ThreadUtil2;
import unnamed.ResourceIds25;
import unnamed.IdRes12;
import unnamed.LayoutIds15;
import unnamed.StringResourceIds;

/**
 * onCreate must run initViews before initMap, because initMap reads mMapView and every map
 * callback uses the list views and adapter that initViews creates.
 */
public class ShareLocationActivity extends QMBaseActivity {
    private static final String TAG = "ShareLocationActivity";
    /**
     * Set when a map drag starts and cleared when the camera settles or the self-location button
     * is pressed; onCameraChangeFinished reverse-geocodes the new centre only while it is true.
     */
    private boolean mUserMoveMap;

    private static final int REQUEST_CODE_SEARCH = 1;
    private static final int SEARCH_RADIUS = 1000;

    private static final long ANIMATION_DURING = 300;
    private static final float MAP_VIEW_WEIGHT = 3.0f;
    private static final float LIST_VIEW_WEIGHT = 4.0f;
    private static final float WEIGHT_DELTA = 4.0f;

    /**
     * Animation state shared by animateListView and the listener set in initViews: running blocks
     * a new start, smaller records the list-up layout, needAnimateDown queues a slide-down asked
     * for mid-animation, and allowAnimationHappen is re-armed on each ACTION_DOWN and spent by
     * each started animation.
     */
    private boolean mIsAnimatorRunning;
    private boolean mIsMapViewSmaller;
    private boolean mNeedAnimateDown;
    private boolean mAllowAnimationHappen;

    public static final String FROM_CAN_CUSTOM_LOCATION = "from_can_custom_location";
    public static final String ARG_IS_CUSTOM_LOCATION = "arg_is_custom_location";
    public static final String ARG_LOCATION_DATA = "arg_location_data";
    private boolean isCustomLocation;

    // views
    private EnhanceMapView mMapView;
    private LocationListView mLocationListView;
    private View mListViewContainer;
    private View mPbLoading;
    private TopBarView mTopBarView;
    private ImageView mIvRequestSelfLocationView;

    // data
    private LocationDataItem locationFromLastActivity;
    private LocationDataStore mLocationListManager;
    private LocationAdapter mAdapter;
    private TencentMap mTencentMap;
    private TencentSearch mTencentSearch;
    private MapMarkerSession mMapViewDrawSession;
    private SelfLocationSession mRequestLocationSession;
    private boolean mLocatedSelf;

    /**
     * Region passed to the search screen; it starts as a resource default and is replaced by the
     * city from each device fix or reverse geocode.
     */
    private String mCurrentRegion = WwUtil.appContext.getString(StringResourceIds.share_location_default_region);

    /**
     * True from a list-item tap until the next onCameraChangeFinished, so the camera move caused
     * by the tap does not slide the list down.
     */
    private boolean mUserClickList;

    /**
     * Blocks onLoadMore while a radius search is outstanding; onSearchResult clears it only for
     * the latest search.
     */
    private boolean mIsRequesting;
    private int mPageIndex = 1;
    private int mPageSize = 20;

    /**
     * Height shift used by MapListAnimation, computed in onWindowFocusChanged; it stays 0 until
     * then, so early animations change only the list weight.
     */
    private float mDeltaHeight = 0f;

    /**
     * One runnable instance, so removeCallbacks in onScrollStart can cancel a slide-up that was
     * posted earlier.
     */
    private Runnable mAnimateionListViewUpTask = new Runnable() {
        @Override
        public void run() {
            slideListViewUp();
        }
    };

    public static Intent createIntent() {
        return new Intent(WwUtil.appContext, ShareLocationActivity.class);
    }

    /**
     * Applies one page of radius-search results, reached only through the newSearchCallback
     * wrapper, so stale responses never arrive here. A null list counts as empty.
     */
    private void onSearchResult(int code, boolean isLastPage, List<LocationDataItem> data) {
        mIsRequesting = false;
        if (data == null) {
            data = new ArrayList<>();
        }

        QMLog.log(Log.INFO, TAG, "onSearchCallback, code: " + code + ", isLastPage: " + isLastPage +
                ", data: " + data.size());

        // Code 1 is treated as success. Items are appended, not replaced, so loaded pages build up
        // after the entries already in the list.
        if (code == 1) {
            if (isLastPage) {
                QMLog.log(Log.WARN, TAG, "search data not fill one page, do not show Footer View");
                mLocationListView.hideFooter();
            } else {
                mLocationListView.showFooter();
            }

            for (LocationDataItem item : data) {
                mLocationListManager.getLocations().add(item);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // For any other code nothing is appended and the footer is hidden, so the list stops
            // offering more pages.
            mLocationListView.hideFooter();
        }
    }

    /**
     * Handles a device fix from SelfLocationSession, where error 0 means success. On success it
     * may recentre the map, rebuilds the list with the fix first and its POIs after it, starts a
     * new page-1 radius search, and caches the position.
     */
    private void onSelfLocationResult(TencentLocation location, int error, String reason) {
        final boolean success = error == 0;
        QMLog.log(success ? Log.INFO : Log.WARN, TAG, "onSelfLocationCallback" +
                ", location: " + LocationStrings.describeTencentLocation(location) +
                ", poiSize: " + (location != null && location.getPoiList() != null ? location.getPoiList().size() : 0)
                + ", error: " + error + ", reason: " + reason);
        if (success) {
            mIvRequestSelfLocationView.setSelected(true);
            setLoadingView(false);

            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            double diff = 0;
            // A cached latitude of exactly 0 means nothing is cached; diff then stays 0, so only
            // the first fix recentres the map.
            float lat = LastLocationCache.latitude.get();
            float lng = LastLocationCache.longitude.get();
            if (lat != 0) {
                diff = DistanceUtil.distance(location.getLatitude(), location.getLongitude(),
                        lat, lng);
            }
            QMLog.log(Log.INFO, TAG, "diff with last self location: " + diff);
            // The map recentres on the first fix, including when the cache already moved it, or
            // when the fix lies at least 10 from the cached position as measured by
            // DistanceUtil.distance. Smaller jitter leaves the camera where the user put it.
            if (!mLocatedSelf || diff >= 10) {
                QMLog.log(Log.INFO, TAG, "locate self by request");
                mLocatedSelf = true;
                TencentMapUtilsKt.moveToLatLng(mTencentMap, latLng);
                if (TencentMapUtilsKt.getZoomLevel(mTencentMap) != 15) {
                    TencentMapUtilsKt.setZoomLevel(mTencentMap, 15);
                }
                drawSelfMarker(latLng, location.getAccuracy());
            }

            mCurrentRegion = location.getCity();

            mLocationListManager.getLocations().clear();
            final LocationDataItem data = LocationDataCache.fromTencentLocation(location);
            // With no address, the fix is not listed. requestLocationAt reverse-geocodes the point
            // and, on success, clears and rebuilds the list itself, discarding the POIs appended
            // below.
            if (TextUtils.isEmpty(data.getAddress())) {
                QMLog.log(Log.WARN, TAG, "self location info empty, try request!");
                requestLocationAt(latLng, false, null);
            } else {
                ArrayList<LocationDataItem> locations = mLocationListManager.getLocations();
                data.setSelfLocation(true);
                locations.add(data);
                // In custom-location mode nothing is preselected, so the user must tap an entry
                // before sending; otherwise the fix just added at index 0 is selected.
                if (isCustomLocation) {
                    mLocationListManager.clearSelection();
                } else {
                    mLocationListManager.selectLocation(mLocationListManager.getLocations().get(0));
                }
            }

            final List<TencentPoi> poiList = location.getPoiList();
            for (TencentPoi poi : poiList) {

                final LocationDataItem serverData = LocationDataItem.fromPoi(poi);
                ArrayList<LocationDataItem> locations = mLocationListManager.getLocations();
                serverData.setSelfLocation(false);
                locations.add(serverData);
            }

            // notifyDataSetInvalidated makes the adapter rebuild its rows fully, because the list
            // contents were replaced, not just extended.
            mAdapter.notifyDataSetInvalidated();

            // Paging restarts at page 1, and results of any earlier search are ignored.
            // mIsRequesting is cleared in onSearchResult.
            mPageIndex = 1;

            // SEARCH_RADIUS 1000 and mPageSize 20 go to the helper with page 1; newSearchCallback
            // bumps the sequence, so any older search's results are dropped.
            mIsRequesting = true;
            LocationHelper.INSTANCE.searchWithHttp(
                    latLng.getLatitude(), latLng.getLongitude(),
                    SEARCH_RADIUS, mPageIndex, mPageSize, newSearchCallback());

            // cache last location
            LastLocationCache.latitude.set((float) location.getLatitude());
            // Stored as floats; the cache is read back by postLocateSelfByCache, the distance
            // check above and the self-location button.
            LastLocationCache.longitude.set((float) location.getLongitude());
            LastLocationCache.accuracy.set(location.getAccuracy());
        } else {
            mIvRequestSelfLocationView.setSelected(false);

            Toast.makeText(ShareLocationActivity.this, StringResourceIds.share_location_locate_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every flag is ignored: any change in the reported location settings simply triggers a fresh
     * device-location request.
     */
    private void onLocationStatusChanged(boolean wifiChanged, boolean wifiEnabled, boolean gpsChanged, boolean gpsEnabled, boolean locationAuthChanged) {
        requestSelfLocation();
    }

    /**
     * Shrinks the list while it scrolls and grows it back once scrolling stops or the top rows are
     * reached; the delayed slide-up is cancelled whenever a new scroll starts.
     */
    private final LocationListView.OnLocationScrollListener mScrollListener =
            new LocationListView.OnLocationScrollListener() {

                @Override
                public void onScrollStart() {
                    // Removing the pending slide-up first keeps a runnable posted at the end of
                    // the last scroll from undoing this slide-down.
                    ThreadUtil2.removeCallbacks(ShareLocationActivity.this.mAnimateionListViewUpTask);
                    slideListViewDown();
                }

                @Override
                public void onScrollEnd() {
                    ThreadUtil2.postDelayed(ShareLocationActivity.this.mAnimateionListViewUpTask, 200);
                }

                @Override
                public void onScrollPosition(int position) {
                    // Positions 0 and 1 count as the top of the list and schedule the delayed
                    // slide-up; deeper positions slide up at once.
                    if (position < 2) {
                        ThreadUtil2.postDelayed(ShareLocationActivity.this.mAnimateionListViewUpTask, 200);
                    } else {
                        slideListViewUp();
                    }
                }
            };

    /**
     * Animates the list container's layout weight between two values while shifting the map by
     * half of mDeltaHeight, so the map content moves with the changing split.
     */
    public class MapListAnimation extends Animation {
        public float startWeight = 1.0f;
        public float endWeight = 1.0f;
        public LinearLayout.LayoutParams listLayoutParams = null;
        public float originalWeight = 0.0f;
        public float translationOffset = 0f;

        /**
         * Going down (start > end) the map starts shifted up by half the delta and returns to 0;
         * going up it starts at 0 and ends shifted up by half the delta.
         */
        public void setAnimationRange(float start, float end) {
            startWeight = start;
            endWeight = end;
            if (start > end) {
                translationOffset = -getDeltaHeight() / 2f;
            } else {
                translationOffset = 0f ;
            }
        }

        /**
         * At time 0 the container's current params and weight are captured, and every later frame
         * interpolates from that captured weight, not from startWeight.
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            if (interpolatedTime == 0.0f) {
                listLayoutParams = (LinearLayout.LayoutParams)mListViewContainer.getLayoutParams();
                originalWeight = listLayoutParams.weight;
            }

            // A zero offset marks the upward run, whose translation goes 0 to -delta/2; otherwise
            // -delta/2 goes back to 0. With delta 171.4 and t 0.5, the upward run gives -42.9 and
            // the downward run -42.9 as well.
            if (translationOffset == 0) {
                mMapView.setTranslationY(translationOffset - getDeltaHeight() / 2 * interpolatedTime);
            } else {
                mMapView.setTranslationY(translationOffset + getDeltaHeight() / 2 * interpolatedTime);
            }

            // With original 4, start 4 and end 8, t = 0.25 gives weight 4 + 4 × 0.25 = 5;
            // setLayoutParams is needed for the new weight to be laid out.
            listLayoutParams.weight = originalWeight + (endWeight - startWeight) * interpolatedTime;
            mListViewContainer.setLayoutParams(listLayoutParams);
            mListViewContainer.invalidate();
        }
    }

    /**
     * From weight 8 back to 4: the list shrinks and the map gets the room.
     */
    public final void slideListViewDown() {
        animateListView(LIST_VIEW_WEIGHT + WEIGHT_DELTA, LIST_VIEW_WEIGHT);
    }

    /**
     * From weight 4 to 8: the list grows and the map shrinks.
     */
    public final void slideListViewUp() {
        animateListView(LIST_VIEW_WEIGHT, LIST_VIEW_WEIGHT + WEIGHT_DELTA);
    }

    /**
     * Only warns with a toast; callers carry on with their request whatever the result.
     */
    public final void checkNetworkConnected() {
        if (!QMNetworkUtils.isNetworkConnected()) {
            Toast.makeText(this, StringResourceIds.network_unavailable, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Moves the map to the last cached position before a real fix arrives; the 500 delay lets the
     * map finish setup. A cached latitude of 0 means nothing is cached, and the map is not moved.
     */
    public final void postLocateSelfByCache() {
        final float lat = LastLocationCache.latitude.get();
        final float lng = LastLocationCache.longitude.get();
        final float accuracy = LastLocationCache.accuracy.get();

        if (lat == 0f) {
            return;
        }

        postOnMainThread(() -> {
            locateSelfByCache(lat, lng, accuracy);
        }, 500);
    }

    /**
     * Skipped once any fix has placed the self marker, so a fresh device fix that arrives within
     * the delay wins over the cache.
     */
    private void locateSelfByCache(final float lat, final float lng, final float accuracy) {
        if (!mLocatedSelf) {
            // locate self at most once
            QMLog.log(Log.INFO, TAG, "locate self by cache" +
                    ", lat: " + lat + ", lng: " + lng + ", accuracy: " + accuracy);
            mLocatedSelf = true;
            final LatLng latLng = new LatLng(lat, lng);
            TencentMapUtilsKt.moveToLatLng(mTencentMap, latLng);
            if (TencentMapUtilsKt.getZoomLevel(mTencentMap) != 15) {
                TencentMapUtilsKt.setZoomLevel(mTencentMap, 15);
            }
            drawSelfMarker(latLng, accuracy);
        }
    }

    /**
     * All overlays are cleared first, so only one self marker is on the map and earlier markers
     * are not kept.
     */
    public final void drawSelfMarker(final LatLng latLng, final float accuracy) {
        mMapView.getMap().clearAllOverlays();
        mMapViewDrawSession.drawMarker(getResources(), mMapView, latLng, accuracy, ResourceIds25.self_location_marker, 0f);
    }

    /**
     * Builds the map helpers, binds the shared location store, wires camera and marker listeners,
     * then starts locating from the cache and listens for changes in the location settings.
     */
    public final void initMap() {
        mMapViewDrawSession = new MapMarkerSession();
        mTencentSearch = new TencentSearch(this);

        mLocationListManager = LocationDataStore.getInstance();
        mTencentMap = mMapView.getMap();
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {
                                                 @Override
                                                 public boolean onMarkerClick(Marker marker) {
                                                     marker.hideInfoWindow();
                                                     return false;
                                                 }
                                             });

        // The camera listener drives both the list layout while the camera moves and the reverse
        // geocode of the new centre once it settles.
        mTencentMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                if (!mUserClickList) {
                    triggerSlideDown();
                }
            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                QMLog.log(Log.INFO, TAG, "onCameraChangeFinish, position: " + cameraPosition +
                        ", userMoveMap: " + mUserMoveMap + ", userClickList: " + mUserClickList);

                // Only camera moves that follow a user drag start a lookup; moves caused by list
                // taps, search picks or the self-location button skip it.
                if (mUserMoveMap) {
                    setLoadingState(true);
                    LocateRunnable locateRunnable = mRequestLocationTask;
                    locateRunnable.setTarget(cameraPosition.target);
                    ThreadUtil2.postDelayed(locateRunnable, 500);
                }

                // Both flags reset after each settle, so each drag or list tap affects only the
                // camera move that follows it.
                mUserMoveMap = false;
                setUserClickList(false);
            }
        });
        mTencentMap.setOnMarkerClickListener(new TencentMap.OnMarkerClickListener() {

            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.hideInfoWindow();
                return false;
            }
        });

        mMapView.getMap().getUiSettings().setScaleViewEnabled(true);

        mRequestLocationSession = new SelfLocationSession(this);
        postLocateSelfByCache();
        listenLocationChange();
    }

    // reverse-geocode the given position and reload the location list
    public final void requestLocationAt(LatLng latlng, final boolean needMoveMap, final LocationDataItem currentItem) {
        // Reverse-geocodes a point with POIs. On success it replaces the list: currentItem first
        // if given, then the geocoded point, then the POIs, and then a new page-1 radius search.
        // Index 0 is selected. On failure only the loading view is removed.
        QMLog.log(Log.INFO, TAG, "requestAnyLocation, latlng: " + latlng + ", needMoveMap: " + needMoveMap + ", data: " + currentItem);

        // Only a toast warning; the geocode below is still sent without a connection.
        checkNetworkConnected();

        // Only search picks pass true; drag and fix callers already have the map at latlng.
        if (needMoveMap) {
            TencentMapUtilsKt.animateToLatLng(mTencentMap, latlng);
        }

        Geo2AddressParam param = new Geo2AddressParam();
        param.location(new Location().lat((float) latlng.getLatitude()).lng((float) latlng.getLongitude()));
        param.get_poi(true);

        // A success with a null object changes nothing, so the loading view stays shown until
        // another request succeeds.
        mTencentSearch.geo2address(param, new HttpResponseListener() {
            @Override
            public void onSuccess(int statusCode, BaseObject object) {
                // location success
                if (object != null) {
                    // Clearing the loading view first shows the list again before it is rebuilt.
                    setLoadingState(false);

                    Geo2AddressResultObject ret = (Geo2AddressResultObject) object;
                    Geo2AddressResultObject.ReverseAddressResult result = ret.result;

                    // The shared store's list is changed in place, so the adapter sees the new
                    // rows after the notify below.
                    List<LocationDataItem> locationList = mLocationListManager.getLocations();
                    locationList.clear();
                    // A search pick keeps its own entry at index 0, ahead of the geocoded point,
                    // so the selection below picks it and not the address.
                    if (currentItem != null) {
                        locationList.add(currentItem);
                    }

                    // The result's city becomes the region for the next search.
                    mCurrentRegion = result.address_component.city;

                    // basic info
                    final LocationDataItem data = LocationDataCache.fromGeoResult(result, latlng);
                    data.setSelfLocation(true);
                    data.setZoom(TencentMapUtilsKt.getZoomLevel(mTencentMap));

                    locationList.add(data);
                    // Index 0 is the search pick when one was given, otherwise the geocoded point.
                    mLocationListManager.selectLocation(locationList.get(0));

                    QMLog.log(Log.INFO, TAG, "requestAnyLocation onSuccess, currentRegion: " + mCurrentRegion + ", pois: " + (result.pois != null
                            ? result.pois.size() : 0));

                    // suggestion info
                    if (result.pois != null) {
                        // Every POI gets the current zoom too, so whichever entry is sent carries
                        // the zoom in use when it was listed.
                        for (Geo2AddressResultObject.ReverseAddressResult.Poi poi : result.pois) {
                            final LocationDataItem serverData = LocationDataItem.fromGeoPoi(poi);
                            serverData.setSelfLocation(false);
                            serverData.setZoom(TencentMapUtilsKt.getZoomLevel(mTencentMap));
                            locationList.add(serverData);
                        }
                    }

                    // sync
                    mLocationListView.setSelection(0);
                    // setSelection(0) first scrolls back to the top, so the rebuilt list is shown
                    // from its first entry.
                    mAdapter.notifyDataSetInvalidated();

                    // As in the self-location path, a new first page is fetched and any pending
                    // search is ignored.
                    mPageIndex = 1;
                    // This search uses the geocoded point, not the device position, and its
                    // results are appended after the POIs.
                    LocationHelper.INSTANCE.searchWithHttp(
                            latlng.getLatitude(), latlng.getLongitude(),
                            SEARCH_RADIUS, mPageIndex, mPageSize, newSearchCallback());
                    mIsRequesting = true;
                }
            }

            // The list is left as it was; only the loading view goes away.
            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                QMLog.logWithThrowable(Log.WARN, TAG, "requestAnyLocation onFailure, code: " + statusCode + ", msg: " + responseString, throwable);
                setLoadingState(false);
            }
        });
    }

    /**
     * The listener is registered with this activity; each reported change is forwarded to
     * onLocationStatusChanged.
     */
    public final void listenLocationChange() {
        LocationUtil.addLocationListener(this, (statusChanged, enabled, serviceChanged, serviceEnabled, authChanged) -> {
            onLocationStatusChanged(statusChanged, enabled, serviceChanged, serviceEnabled, authChanged);
        });
    }

    /**
     * The shared callback routes the result to onSelfLocationResult.
     */
    public final void requestSelfLocation() {
        mRequestLocationSession.requestLocation(mSelfLocationCallback);
    }

    /**
     * While loading, the list is hidden behind the progress view and the send button (id 32) is
     * disabled, so nothing can be sent before a list exists. initViews starts in this state.
     */
    public final void setLoadingView(boolean isLoading) {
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Each new touch allows one list animation; animateListView uses that allowance up, so
        // scroll and camera events in the same gesture cannot start more.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mAllowAnimationHappen = true;
        }

        // Any throwable from normal dispatch is logged and dropped, and the event is reported as
        // handled.
        try {
            return super.dispatchTouchEvent(event);
        } catch (Throwable ex) {
            Log.i(TAG, "dispatchTouchEvent [EX] " + ex);
        }
        return true;
    }

    /**
     * Drag start clears the search keyword and the self-location highlight; drag end
     * reverse-geocodes the new centre; zoom changes are copied into the stored items.
     */
    private EnhanceMapView.OnMapChangedListener onMapChangedListener = new EnhanceMapView.OnMapChangedListener() {
        @Override
        public void onMapMoveStart() {
            mUserMoveMap = true;
            mAdapter.setKeyword(null);
            mIvRequestSelfLocationView.setSelected(false);
        }

        @Override
        public void onMapMoveEnd() {
            // The single shared LocateRunnable gets the centre and runs after 500. A later
            // setTarget before it runs replaces the point it will look up.
            setLoadingState(true);
            LatLng target = mTencentMap.getCameraPosition().target;
            QMLog.log(Log.INFO, TAG, "onMapMoveEnd, position: " + target);

            LocateRunnable locateRunnable = mRequestLocationTask;
            locateRunnable.setTarget(target);
            ThreadUtil2.postDelayed(locateRunnable, 500);
        }

        @Override
        public void onMapZoomChanged(float scale) {
            // The selected item gets the new zoom as well, so sending it passes the zoom now shown
            // on the map.
            mLocationListManager.updateZoomLevel(TencentMapUtilsKt.getZoomLevel(mTencentMap));

            if (mLocationListManager.getSelectedLocation() != null) {
                mLocationListManager.getSelectedLocation().setZoom(TencentMapUtilsKt.getZoomLevel(mTencentMap));
            }
        }
    };

    public final void initViews() {
        // Registers the drag and zoom listener, passing 15.0, the zoom the rest of the activity
        // sets.
        mMapView = (EnhanceMapView)findViewById(IdRes12.map_view);
        mMapView.setOnMapChangedListener(onMapChangedListener, 15.0);

        mTopBarView = (TopBarView)findViewById(IdRes12.top_bar);
        mTopBarView.setButton(1, ResourceIds25.topbar_back, 0);

        // create line
        Bitmap bmp = Bitmap.createBitmap(
                WwUtil.appContext.getResources().getDimensionPixelSize(DimenRes13.topbar_divider_width),
                WwUtil.appContext.getResources().getDimensionPixelSize(DimenRes13.topbar_divider_height), Bitmap.Config.ARGB_8888);
        // Paints a bitmap sized by the divider dimensions in the divider colour and uses it as the
        // drawable for top-bar button 2.
        Canvas canvas = new Canvas(bmp);
        int color = getResources().getColor(ColorRes18.topbar_divider);
        canvas.drawColor(color);

        BitmapDrawable divider = new BitmapDrawable(bmp);
        mTopBarView.setButton(2, divider, "", "", -1);

        // The margins are written into the container's existing LayoutParams object, which is not
        // set back on the view.
        LinearLayout container = (LinearLayout)findViewById(IdRes12.title_container);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)container.getLayoutParams();

        layoutParams.leftMargin = WwUtil.appContext.getResources().getDimensionPixelSize(DimenRes13.title_container_margin_left);
        layoutParams.topMargin = WwUtil.appContext.getResources().getDimensionPixelSize((DimenRes13.title_container_margin_top));

        // Top-bar buttons use ids 1, 2, 4, 16 and 32: back, divider, title, search and send.
        // onTopBarClicked and setLoadingView switch on the same ids.
        mTopBarView.setButton(4, 0, StringResourceIds.share_location_topbar_text);
        mTopBarView.setButtonLeftMargin(4, WwUtil.appContext.getResources().getDimensionPixelSize(DimenRes13.topbar_text_margin_left));

        mTopBarView.setButton(16, ResourceIds25.topbar_search, 0);
        mTopBarView.setButton(32, 0, StringResourceIds.share_location_send);
        mTopBarView.setOnButtonClickedListener((view, button) -> onTopBarClicked(view, button));

        mIvRequestSelfLocationView = (ImageView) findViewById(IdRes12.request_self_location);
        mIvRequestSelfLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelfLocationButtonClick(v);
            }
        });

        // The footer inflated here is the load-more row that onSearchResult shows or hides.
        mLocationListView = (LocationListView)findViewById(IdRes12.location_list_view);
        mLocationListView.setBottomLoadingView(LayoutInflater.from(this).inflate(
                LayoutIds15.location_list_loading_footer, null));

        mAdapter = new LocationAdapter(this, 1);
        mLocationListView.setAdapter(mAdapter);
        mLocationListView.setTriggerMode(1);
        mLocationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onLocationItemClick(parent, view, position, id);
            }
        });

        mLocationListView.setOnLocationScrollListener(mScrollListener);

        mLocationListView.setDrawingCacheEnabled(true);
        // The list's trigger calls onLoadMore to fetch the next search page.
        mLocationListView.setListener(() -> ShareLocationActivity.this.onLoadMore());

        mPbLoading = findViewById(IdRes12.pb_loading);

        mListViewContainer = findViewById(IdRes12.list_view_container);

        ImageView locationIcon = (ImageView)findViewById(IdRes12.location_pin);
        locationIcon.setVisibility(View.VISIBLE);

        // When an animation ends with a slide-down queued, the allowance is re-armed first,
        // because the gesture that asked for it has already used its one animation.
        mAnimation = new MapListAnimation();
        mAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                setAnimatorRunning(true);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setAnimatorRunning(false);

                if (mNeedAnimateDown) {
                    QMLog.log(Log.WARN, TAG, "listview down when last animation end");
                    setAllowAnimationHappen(true);
                    slideListViewDown();
                    setNeedAnimateDown(false);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        setLoadingView(true);
    }

    private void setAnimatorRunning(final boolean runnning) {
        mIsAnimatorRunning = runnning;
    }

    private void setNeedAnimateDown(final boolean needAnimateDown) {
        mNeedAnimateDown = needAnimateDown;
    }

    private void setAllowAnimationHappen(boolean allowAnimationHappen) {
        mAllowAnimationHappen = allowAnimationHappen;
    }

    /**
     * Ignored when it repeats the current direction or the touch allowance is used up. A request
     * that arrives mid-animation is not played; only whether it was a slide-down is kept, and
     * onAnimationEnd plays that.
     */
    public final void animateListView(float start, float end) {
        if (mIsAnimatorRunning) {
            // The last request wins: an upward request during the animation clears a slide-down
            // queued earlier.
            setNeedAnimateDown(start > end);
            return;
        }

        if (!mAllowAnimationHappen) {
            return;
        }

        // The direction guard keeps each slide from running twice in a row, so the weight stays at
        // 4 or 8 and does not drift past them.
        if (mIsMapViewSmaller && start < end) {
            return;
        } else if (!mIsMapViewSmaller && start > end) {
            return;
        }

        // Recorded before the animation runs, so later requests are checked against the layout
        // being moved to.
        mIsMapViewSmaller = start < end;

        mAnimation.setDuration(ANIMATION_DURING);
        mAnimation.setAnimationRange(start, end);
        mListViewContainer.startAnimation(mAnimation);
        // Spends this touch's allowance; the next ACTION_DOWN in dispatchTouchEvent restores it.
        mAllowAnimationHappen = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        QMLog.log(Log.INFO, TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any non-OK result leave the screen unchanged.
        if (requestCode == REQUEST_CODE_SEARCH) {
            if (resultCode == RESULT_OK) {
                // A picked "custom location" entry is returned to the caller at once. The keyword
                // and request below do not run for it.
                LocationDataItem item = LocationDataItem.fromIntent(data);
                if (item.getName().equals(getString(StringResourceIds.search_custom_location))) {
                    Intent intent = new Intent();
                    item.writeToIntent(intent);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // The keyword is stored on the adapter, and the picked item is placed first in the
                // rebuilt list, so it is selected.
                final String keyword = data.getStringExtra("keyword");
                QMLog.log(Log.INFO, TAG, "select search item: " + item + ", keyword: " + keyword);
                mAdapter.setKeyword(keyword);
                requestLocationAt(LocationDataCache.toLatLng(item), true, item);
            }
        }
    }

    private void setUserClickList(boolean userClick) {
        mUserClickList = userClick;
    }

    /**
     * Called from onCameraChange, which skips it while mUserClickList is set.
     */
    private void triggerSlideDown() {
        slideListViewDown();
    }

    private void setLoadingState(boolean state) {
        setLoadingView(state);
    }

    /**
     * Reads the parcelable that callers pass under ARG_LOCATION_DATA; null when they pass none.
     */
    private LocationDataItem getLocationFromLastActivity() {
        return (LocationDataItem)getIntent().getParcelableExtra(ARG_LOCATION_DATA);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutIds15.activity_share_location);

        // Views first: initMap and its listeners use mMapView, the list view and the adapter.
        initViews();
        initMap();

        // Intent arguments are read after initMap, once the map and its listeners are set up.
        locationFromLastActivity = getLocationFromLastActivity();
        isCustomLocation = getIntent().getBooleanExtra(ARG_IS_CUSTOM_LOCATION, false);
    }

    private MapListAnimation mAnimation;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The fractions match list weight over total with a map weight of 3: 8/11 when the list is
        // up and 4/7 when it is down. For 1100 px, 800 − 628.6 = 171.4, and each slide moves the
        // map by half of that.
        float totalHeight = mListViewContainer.getHeight() + mMapView.getHeight();

        // map shift between the list-down and list-up layouts
        mDeltaHeight = 8.0f * totalHeight / 11.0f - totalHeight * 4.0f / 7.0f;
    }

    /**
     * Read by MapListAnimation on every frame, so a later focus change alters the shift of the
     * next animation.
     */
    private float getDeltaHeight() {
        return mDeltaHeight;
    }

    /**
     * The map view is destroyed before the activity's super call, the location session after it.
     */
    @Override
    public void onDestroy() {
        mMapView.onDestroy();

        super.onDestroy();

        mRequestLocationSession.destroy();
        // The shared store's list is emptied, so a later opening of this screen does not start
        // with these entries.
        mLocationListManager.getLocations().clear();
    }

    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        mMapView.onStop();

        super.onStop();
    }

    /**
     * A single instance is reused for every delayed lookup; setTarget returns the runnable so it
     * can be set and posted in one place.
     */
    public class LocateRunnable implements Runnable {
        public LatLng target;

        public LocateRunnable() {}

        public LocateRunnable setTarget(final LatLng target) {
            this.target = target;
            return this;
        }

        @Override
        public void run() {
            requestLocationAt(target, false, null);
        }
    }

    /**
     * One runnable shared by onMapMoveEnd and onCameraChangeFinished, so both schedule a lookup of
     * the same target field.
     */
    private LocateRunnable mRequestLocationTask = new LocateRunnable();

    /**
     * Raised for each radius search started; only the callback holding the latest value is
     * applied.
     */
    private int mSearchSeq;

    /**
     * A first-page search from a new point sets a higher number, so pages still loading for the
     * old point are dropped instead of mixed in. Stale callbacks also leave mIsRequesting alone.
     */
    private LocationHelper.SearchCallback newSearchCallback() {
        final int seq = ++mSearchSeq;
        return (code, isLastPage, data) -> {
            if (seq == mSearchSeq) {
                onSearchResult(code, isLastPage, data);
            }
        };
    }

    /**
     * Stored in a field, so every requestSelfLocation call passes the same callback object.
     */
    private SelfLocationSession.Callback mSelfLocationCallback = (location, error, reason) -> {
        onSelfLocationResult(location, error, reason);
    };

    /**
     * Back returns RESULT_OK with no data. Search opens the search screen for the current region.
     * Send returns the selected item. The divider button only logs.
     */
    private void onTopBarClicked(View view, int buttonType) {
        switch (buttonType) {
            case 1: {
                QMLog.log(Log.INFO, TAG, "click topbar go back");
                setResult(RESULT_OK, null);
                finish();
                break;
            }
            case 2: {

                QMLog.log(Log.INFO, TAG, "click topbar on location text, do nothing!");
                break;
            }
            case 16: {
                QMLog.log(Log.INFO, TAG, "click topbar go to search, currentRegion: " + mCurrentRegion + ", network: " +
                        QMNetworkUtils.getNetworkTypeName());
                CalStatsReporter.reportSearchClick();

                checkNetworkConnected();

                // Callers that set FROM_CAN_CUSTOM_LOCATION get the search variant whose results
                // can include the custom-location entry that onActivityResult returns at once.
                if (getIntent().getBooleanExtra(FROM_CAN_CUSTOM_LOCATION, false)) {
                    startActivityForResult(SearchLocationActivity.createCanCustomLocationIntent(mCurrentRegion), REQUEST_CODE_SEARCH);
                } else {
                    startActivityForResult(SearchLocationActivity.createIntent(mCurrentRegion), REQUEST_CODE_SEARCH);
                }
                break;
            }
            case 32: {

                //selected location
                final LocationDataItem location = mLocationListManager.getSelectedLocation();
                QMLog.log(Log.INFO, TAG, "click topbar send location, item: " + location);
                // With no selection, which custom-location mode can cause, a toast is shown and
                // the screen stays open.
                if (location == null) {
                    Toast.makeText(this, StringResourceIds.share_location_no_selection, Toast.LENGTH_SHORT).show();
                    break;
                }

                // report
                CalStatsReporter.reportSendLocation();
                Intent intent = new Intent();
                location.writeToIntent(intent);
                setResult(RESULT_OK, intent);
                finish();
                break;
            }
        }
    }

    /**
     * Needs a cached position: with none the click does nothing, and no fresh request is made
     * either. With one, the map animates there and a fresh device fix is requested to rebuild the
     * list.
     */
    private void onSelfLocationButtonClick(View view) {
        if (view.getId() == IdRes12.request_self_location) {
            final float latVal = LastLocationCache.latitude.get();
            final float lngVal = LastLocationCache.longitude.get();

            QMLog.log(Log.INFO, TAG, "click to go back to self location" +
                    ", lat: " + latVal + ", lng: " + lngVal);
            if (latVal == 0f) {
                return;
            }

            final LatLng latLng = new LatLng(latVal, lngVal);
            TencentMapUtilsKt.animateToLatLng(mTencentMap, latLng);

            setLoadingState(true);
            // Cleared so that onCameraChangeFinished starts no reverse geocode for this animated
            // move; the fix requested below rebuilds the list instead.
            mUserMoveMap = false;
            mAdapter.setKeyword(null);

            requestSelfLocation();
        }
    }

    /**
     * Selects the tapped entry and animates the map to it. mUserClickList stops that camera move
     * from sliding the list down.
     */
    private void onLocationItemClick(AdapterView<?> parent, View view, int position, long id) {
        final int size = mLocationListManager.getLocations().size();
        // Positions at or past the data size, for example a footer row, are ignored.
        if (position >= size) {
            return;
        }

        final LocationDataItem location = mLocationListManager.getLocations().get(position);
        QMLog.log(Log.INFO, TAG, "onItemClick, position: " + position + ", size: " + size + ", item: " + location);
        mLocationListManager.selectLocation(location);
        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        TencentMapUtilsKt.animateToLatLng(mTencentMap, latLng);
        mUserClickList = true;

        // A full rebuild, so the adapter redraws the rows whose selected state changed.
        mAdapter.notifyDataSetInvalidated();
    }

    /**
     * Loads the next page around the current map centre, which may differ from where page 1 was
     * searched if the map moved without a new lookup.
     */
    private void onLoadMore() {
        QMLog.log(Log.INFO, TAG, "onTriggerLoad");
        // While a search is outstanding the trigger is ignored and mPageIndex is not raised, so no
        // page number is skipped.
        if (!mIsRequesting) {
            mPageIndex++;

            final LatLng latLng = TencentMapUtilsKt.getMapCenter(mTencentMap);
            mIsRequesting = true;
            LocationHelper.INSTANCE.searchWithHttp(
                    latLng.getLatitude(), latLng.getLongitude(),
                    SEARCH_RADIUS, mPageIndex, mPageSize, newSearchCallback());
        }
    }
}
