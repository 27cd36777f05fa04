/*
 * Lets the user pick a location, listing a "no address" row, the location passed in, the current
 * city and nearby places, with a search mode for keyword suggestions. A single location fix is
 * reverse geocoded into mLocationList, and paging and suggestion requests add to that list.
 * buildDataSource then rebuilds mDataSource from the list and the top bar's search mode and
 * rebinds the adapter. In search mode each keystroke records a timestamp and starts a polling
 * thread, which posts to a main-thread handler once typing has paused; the handler requests the
 * first page of suggestions. The chosen item goes back to the caller as the activity result, and
 * the caller reads it with the companion parse helpers.
 */
package com.tencent.wework.moments.controller

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tencent.lbssearch.TencentSearch
import com.tencent.map.geolocation.TencentLocation
import com.tencent.map.geolocation.TencentLocationListener
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.EmptyViewStub
import com.tencent.wework.common.views.TopBarView
import com.tencent.wework.msg.api.LocationDataItem
import org.json.JSONObject
import unnamed.AdapterListener
import unnamed.AttendanceManager
import unnamed.ListItem
import unnamed.GeocoderHelper
import unnamed.IconRes
import unnamed.LayoutRes
import unnamed.ListItemAnimator
import unnamed.LoadMoreHelper2
import unnamed.LocationHelper2
import unnamed.LocationSearchCallback
import unnamed.Logger
import unnamed.MomentsSelectLocationAdapter
import unnamed.StringRes
import unnamed.StringUtil
import unnamed.ThreadUtil
import unnamed.ViewIds
import unnamed.ViewUtil

/**
 * Serves as its own adapter listener, so the adapter's item count and view types come straight
 * from mDataSource.
 */
class MomentsSelectLocationActivity : SuperActivity(),
    AdapterListener, LoadMoreHelper2.LoadMoreListener {

    private lateinit var mAdapter: MomentsSelectLocationAdapter
    private lateinit var mCheckThread: LocationCheckThread
    private lateinit var mInitLocationData: LocationDataItem
    private var mSelfLocation: TencentLocation? = null
    private var mTencentSearch: TencentSearch? = null

    /**
     * Quiet period in milliseconds. The polling thread checks only every 500 ms, so a search fires
     * somewhere between about 400 and 900 ms after the last keystroke.
     */
    private val SEARCH_DELAY = 400L
    /**
     * Uptime of the last search-text change, or -1 before any typing; read by the polling thread.
     */
    private var mLastTextChangedTime = -1L
    /**
     * City sent with suggestion requests; replaced by the city of the location fix when one
     * arrives.
     */
    private var mCity = WwUtil.getString(StringRes.default_city)
    private val mHandler = SearchHandler()
    /**
     * Place rows in display order; every rebuild copies them into mDataSource after the fixed
     * rows.
     */
    private val mLocationList: MutableList<LocationData> = mutableListOf()
    private var mSearchKey = ""
    /**
     * Rows currently bound to the adapter; each buildDataSource call clears and refills it.
     */
    private val mDataSource: MutableList<ListItem<*>> = mutableListOf()
    /**
     * Comes from the launching intent; when false, the "no address" row is preselected on every
     * rebuild.
     */
    private var mNeedLocation = true
    /**
     * Stays true until the user taps a row, which keeps the initial location row selected across
     * rebuilds.
     */
    private var isSelectInitLocation = true
    /**
     * On a successful fix, stores the location and its city and then reverse geocodes it; on
     * failure it still rebuilds, so the fixed rows appear over an empty place list.
     */
    private val mTencentLocationListener = object : TencentLocationListener {
        override fun onLocationChanged(location: TencentLocation?, error: Int, s: String) {
            Logger.info(
                TAG,
                "requestSelfLoacation onLocationChanged",
                error
            )
            // Cleared before either branch, so asking for the location again, as happens when
            // leaving search, replaces the rows instead of adding duplicates.
            mLocationList.clear()
            if (error == 0 && location != null) {
                mSelfLocation = location
                mCity = mSelfLocation!!.city
                GeocoderHelper.reverseGeocode(
                    location.latitude, location.longitude,
                    object : GeocoderHelper.GeocodeCallback {
                        override fun onResult(json: JSONObject?) {
                            if (json != null) {
                                // Uses the parsed geocoder result when there is one, and falls
                                // back to the raw fix when the JSON is null or fails to parse.
                                val parsed = GeocoderHelper.parseLocation(json, location.coordinateType)
                                if (parsed != null) {
                                    addLocations(parsed)
                                } else {
                                    addLocations(location)
                                }
                            } else {
                                addLocations(location)
                            }
                        }
                    })
            } else {
                buildDataSource()
            }
        }

        override fun onStatusUpdate(s: String, i: Int, s1: String) {
        }
    }

    /**
     * Adds the fix's own place first if it has a uid, then each of its POIs, and then rebuilds the
     * list.
     */
    private fun addLocations(loc: TencentLocation) {
        var loca = AttendanceManager.get().newInstance_LocationListManager(loc)
        if (!StringUtil.isEmpty(loca.uid)) {
            mLocationList.add(LocationData(loca, ""))
        }
        if (loc.poiList != null) {
            for (poi in loc.poiList) {
                loca = LocationDataItem.fromPoi(poi)
                // Each POI row takes the city of the fix.
                loca.city = loc.city
                mLocationList.add(LocationData(loca, ""))
            }
        }
        buildDataSource()
    }

    /**
     * True only for a city with no name and no address. For example, city "A" with empty name and
     * address is city-only. This decides between a city row and an address row, and whether the
     * current-city row is added.
     */
    private fun isCityOnlyItem(item: LocationDataItem): Boolean {
        return !StringUtil.isEmpty(item.city) &&
                StringUtil.isEmpty(item.name) &&
                StringUtil.isEmpty(item.address)
    }


    /**
     * Debounces search input. start() returns at once while a poll is running, so a burst of
     * keystrokes shares one thread.
     */
    inner class LocationCheckThread : Runnable {

        /**
         * Set by start() and cleared by stop() from either thread; the loop ends at its next
         * check.
         */
        var running = false
        fun start() {
            if (running) {
                return
            }
            running = true
            Logger.warn("SearchLocationActivity", "start new thread")
            Thread(this, "ElectronicCard.check").start()
        }

        fun stop() {
            running = false
        }

        override fun run() {
            while (running) {
                // Example: last change at 1000 ms and a check at 1500 ms gives 500, which is over
                // 400, so the search is posted.
                if (SystemClock.uptimeMillis() - mLastTextChangedTime >
                    SEARCH_DELAY
                ) {
                    // Posting to mHandler moves the search onto the thread that built the
                    // activity.
                    mHandler.obtainMessage(WHAT_SEARCH).sendToTarget()
                    // Clearing the flag before leaving lets the next start() launch a fresh
                    // thread.
                    stop()
                    break
                }
                try {
                    Thread.sleep(500)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Reads mSearchKey when the message is handled, not when it was posted, so the search uses the
     * latest text.
     */
    inner class SearchHandler : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == WHAT_SEARCH) {
                onSearchKeyChanged(mSearchKey)
                mCheckThread.stop()
            }
        }
    }

    /**
     * Fetches the next page of nearby places around the fix with radius 1000, moving the page
     * index forward before the request. Without a fix it does nothing.
     */
    private fun loadMorePois() {
        if (mSelfLocation != null) {
            mPageIndex += 1
            AttendanceManager.get().searchWithHttp(
                mSelfLocation!!.latitude, mSelfLocation!!.longitude,
                1000, true, mPageIndex, mPageSize, "",
                object : LocationSearchCallback {
                    override fun onResult(i: Int, end: Boolean, list: List<LocationDataItem>?) {
                        mIsRequesting = false
                        // Only result code 1 with a list is handled; any other result leaves the
                        // rows and mEnd unchanged.
                        if (i == 1 && list != null) {
                            mEnd = end
                            // With mPageSize 20 this is 200 / 20 = 10, so page 10 is the last one
                            // requested.
                            if (mPageIndex == 200 / mPageSize) {
                                mEnd = true
                            }
                            for (item in list!!) {
                                mLocationList.add(LocationData(item, ""))
                            }
                            buildDataSource()
                        }
                    }
                }
            )
        }
    }

    /**
     * In search mode this leaves search, resets the key and paging, and asks for the location
     * again to rebuild the normal list. Otherwise it acts as a normal back press.
     */
    private fun handleBackOrExitSearch() {
        if (findViewById<TopBarView>(ViewIds.topBarView).isSearchMode()) {
            findViewById<TopBarView>(ViewIds.topBarView).setNoneSearchMode()
            mSearchKey = ""
            mEnd = false
            mPageIndex = 1
            // The location listener clears mLocationList, which drops the search results before
            // the nearby rows return.
            requestSelfLocation()
            updateTopBarView()
        } else {
            onBackPressed()
        }
    }

    /**
     * Stores the needLocation flag and the item under the keys that the companion parse helpers
     * read, then hides the keyboard and finishes.
     */
    private fun finishWithResult(locationData: LocationDataItem, needLocation: Boolean = true) {
        val intent = Intent()
        intent.putExtra(RESULT_KEY_NEED_LOCATION, needLocation)
        intent.putExtra(RESULT_KEY_LOCATION_DATA, locationData)
        setResult(RESULT_OK, intent)
        WwUtil.hideSoftInput(this)
        finish()
    }

    override fun getItemCount(): Int {
        return mDataSource.size
    }

    /**
     * The returned type, 1 to 4, is the value that onItemChildClick switches on.
     */
    override fun getItemViewType(i: Int): Int {
        return mDataSource.get(i).type
    }

    override fun getSpanCount(): Int {
        return 5
    }

    /**
     * Row type decides the action. Types 1 and 3, and type 2 outside search, move the selection.
     * Type 2 in search returns its item at once. Type 4 opens the custom location screen.
     */
    override fun onItemChildClick(pos: Int, itemView: View?, childView: View?) {
        when (mDataSource.get(pos).type) {
            // no address
            1 -> {
                if (itemView!!.id == ViewIds.item_root) {
                    val item = mDataSource.get(pos) as MomentsSelectLocationAdapter.NoAddressItem
                    // Clears every selection before marking the tapped row, so the tapped row
                    // becomes the selected one that the confirm button returns.
                    for (model in mDataSource) {
                        model.setSelected(false)
                    }
                    item.setSelected(true)
                    // Stops later rebuilds from selecting the initial location row again.
                    isSelectInitLocation = false
                    mAdapter.notifyDataSetChanged()
                }
            }
            // address
            2 -> {
                if (itemView!!.id == ViewIds.item_root) {
                    val view = findViewById<TopBarView>(ViewIds.topBarView)
                    // Search mode hides the confirm button, so tapping a result finishes straight
                    // away.
                    if (view.isSearchMode()) {
                        val item = mDataSource.get(pos) as MomentsSelectLocationAdapter.AddressItem
                        finishWithResult(item.locationData.item)
                    } else {
                        val item = mDataSource.get(pos) as MomentsSelectLocationAdapter.AddressItem
                        for (model in mDataSource) {
                            model.setSelected(false)
                        }
                        item.setSelected(true)
                        isSelectInitLocation = false
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
            // city
            3 -> {
                if (itemView!!.id == ViewIds.item_root) {
                    val item = mDataSource.get(pos) as MomentsSelectLocationAdapter.CityItem
                    for (model in mDataSource) {
                        model.setSelected(false)
                    }
                    item.setSelected(true)
                    isSelectInitLocation = false
                    mAdapter.notifyDataSetChanged()
                }
            }
            // custom location
            4 -> {
                if (itemView!!.id == ViewIds.item_root) {
                    val param = MomentsCustomLocationCreateActivity.Param()
                    // Fills the new location with the current fix when one is known; the search
                    // key is passed along as well.
                    mSelfLocation?.let {
                        param.locationDataItem =
                            AttendanceManager.get().newInstance_LocationListManager(
                                mSelfLocation
                            )
                    }
                    param.key = mSearchKey
                    MomentsCustomLocationCreateActivity.launch(this, param)
                }
            }

        }
    }

    /**
     * Returning true consumes long clicks without doing anything.
     */
    override fun onItemChildLongClick(i: Int, view: View?, view2: View?): Boolean {
        return true
    }

    /**
     * A missing location extra becomes an empty item, which buildDataSource skips because its city
     * and name are empty. mNeedLocation keeps its default of true when the flag is absent.
     */
    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        mInitLocationData =
            intent.getParcelableExtra<LocationDataItem>(EXTRA_KEY_LOCATION_DATA) ?: LocationDataItem()
        mNeedLocation = intent.getBooleanExtra(RESULT_KEY_NEED_LOCATION, mNeedLocation)
        mTencentSearch = TencentSearch(this)
        mCheckThread = LocationCheckThread()
    }

    /**
     * Inflates the empty-state stub now with its icon and text, then hides it; after that,
     * updateEmptyView only toggles its visibility.
     */
    private fun initEmptyView() {
        findViewById<EmptyViewStub>(ViewIds.empty_view).trySetLayoutResource(
            EmptyViewStub.DEFAULT_LAYOUT_RES
        )
        findViewById<EmptyViewStub>(ViewIds.empty_view).apply {
            inflateNow()
            setImageResourceById(EmptyViewStub.IMAGE_VIEW_ID, IconRes.empty_icon)
            setTextResById(EmptyViewStub.TEXT_VIEW_ID, StringRes.empty_search_result)
        }
        ViewUtil.setVisibleOrGone(findViewById<EmptyViewStub>(ViewIds.empty_view), false)
    }

    override fun initLayout(inflater: LayoutInflater?): View? {
        setContentView(LayoutRes.moments_select_location_activity)
        return super.initLayout(inflater)
    }

    /**
     * Load-more is checked each time scrolling comes to rest.
     */
    private fun initRecyclerView() {
        mAdapter = MomentsSelectLocationAdapter(this)
        mAdapter.setListener(this)
        findViewById<RecyclerView>(ViewIds.recycler_view).apply {
            layoutManager = LinearLayoutManager(this@MomentsSelectLocationActivity)
            itemAnimator = ListItemAnimator()
            adapter = mAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        loadMoreIfNeeded()
                    }
                }
            })
        }
    }

    private fun initTopBarView() {
        findViewById<TopBarView>(ViewIds.topBarView).run {
            setButton(2, 0, WwUtil.getString(StringRes.select_location_title))
            setButton(1, IconRes.top_bar_back, 0)
            setOnButtonClickedListener(object : TopBarView.OnButtonClickListener {
                // Button 1 goes back or leaves search, 16 enters search mode, and 32 confirms the
                // selected row.
                override fun onTopBarViewButtonClicked(topBarView: View?, buttonId: Int) {
                    when (buttonId) {
                        1 -> {
                            handleBackOrExitSearch()
                        }
                        16 -> {
                            setLoadingVisible(false)
                            this@MomentsSelectLocationActivity.findViewById<TopBarView>(ViewIds.topBarView)
                                .clearSearchKey()
                            this@MomentsSelectLocationActivity.findViewById<TopBarView>(ViewIds.topBarView)
                                .setSearchMode(
                                object : TextWatcher {
                                    // Each change stores the key and the time. Empty text clears
                                    // the results at once without a request; any other text goes
                                    // through the debounce thread.
                                    override fun afterTextChanged(s: Editable?) {
                                        mSearchKey = s.toString()
                                        mLastTextChangedTime = SystemClock.uptimeMillis()
                                        if (mSearchKey.isEmpty()) {
                                            mLocationList.clear()
                                            buildDataSource()
                                        } else {
                                            mCheckThread.start()
                                        }
                                    }

                                    override fun beforeTextChanged(
                                        s: CharSequence?, start: Int, count: Int, after: Int
                                    ) {
                                    }

                                    override fun onTextChanged(
                                        s: CharSequence?, start: Int, before: Int, count: Int
                                    ) {
                                    }
                                },
                                mSearchKey, -1
                            )
                            // Clears the nearby places and resets search paging. Because the bar
                            // is now in search mode and the key may be empty, the rebuild can show
                            // no fixed rows and no loading row.
                            mLocationList.clear()
                            mSearchPageIndex = 1
                            mEnd = false
                            buildDataSource()
                        }
                        32 -> {
                            // For each selected row, returns its location item; a "no address" row
                            // returns an empty item with needLocation set to false.
                            for (model in mDataSource) {
                                if (model.isSelected) {
                                    when (model) {
                                        is MomentsSelectLocationAdapter.CityItem ->
                                            finishWithResult(model.locationData.item)
                                        is MomentsSelectLocationAdapter.AddressItem ->
                                            finishWithResult(model.locationData.item)
                                        is MomentsSelectLocationAdapter.NoAddressItem ->
                                            finishWithResult(LocationDataItem(), false)
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The adapter must exist before requestSelfLocation, because the location callback ends in
     * buildDataSource, which uses mAdapter.
     */
    override fun initView() {
        super.initView()
        initTopBarView()
        updateTopBarView()
        initEmptyView()
        initRecyclerView()
        requestSelfLocation()
    }


    /**
     * In search mode the confirm and search buttons are emptied; otherwise they show the confirm
     * text and the search icon.
     */
    private fun updateTopBarView() {
        findViewById<TopBarView>(ViewIds.topBarView).run {
            setButton(2, 0, WwUtil.getString(StringRes.select_location_title))
            setButton(1, IconRes.top_bar_back, 0)
            if (isSearchMode()) {
                setButton(32, 0, 0)
                setButton(16, 0, 0)
            } else {
                setButton(32, 0, StringRes.confirm)
                setButton(16, IconRes.top_bar_search, 0)
            }
        }
    }


    /**
     * Nearby-places page. Page 1 counts as the POIs that came with the fix, so the first
     * loadMorePois asks for page 2.
     */
    private var mPageIndex = 1
    /**
     * Search page, reset to 1 by each first-page suggestion request.
     */
    private var mSearchPageIndex = 1
    /**
     * Set when the last page of places (or of search results) has come; no loading row follows it.
     */
    private var mEnd = false
    private val mPageSize = 20
    /**
     * Starts as true so no load-more request fires before the first rebuild clears it.
     */
    private var mIsRequesting = true
    /**
     * Rebuilds rows in this order: "no address", the initial location, the current city, the place
     * rows, then a loading row. The three fixed rows appear only outside search mode.
     */
    private fun buildDataSource() {
        Logger.info(TAG, "buildDataSource locationList.size", mLocationList.size)
        setLoadingVisible(false)
        mDataSource.clear()
        if (!findViewById<TopBarView>(ViewIds.topBarView).isSearchMode()) {
            val noItem = MomentsSelectLocationAdapter.NoAddressItem()
            if (!mNeedLocation) {
                noItem.setSelected(true)
            }
            mDataSource.add(noItem)
            // The initial location is listed if it has a city or a name; a city-only item becomes
            // a city row.
            if (!StringUtil.isEmpty(mInitLocationData.city) ||
                !StringUtil.isEmpty(mInitLocationData.name)
            ) {
                val model = if (isCityOnlyItem(mInitLocationData)) {
                    MomentsSelectLocationAdapter.CityItem(
                        LocationData(mInitLocationData, "")
                    )
                } else {
                    MomentsSelectLocationAdapter.AddressItem(
                        LocationData(mInitLocationData, "")
                    )
                }
                if (isSelectInitLocation) {
                    model.setSelected(true)
                }
                mDataSource.add(model)
            }
            // The current-city row is left out when the initial item is city-only, and is added
            // only when the converted fix has a non-empty city.
            if (!isCityOnlyItem(mInitLocationData)) {
                val loc = AttendanceManager.get().newInstance_LocationListManager(mSelfLocation)
                if (loc != null && !StringUtil.isEmpty(loc.city)) {
                    val item = LocationDataItem()
                    item.city = loc.city
                    mDataSource.add(
                        MomentsSelectLocationAdapter.CityItem(
                            LocationData(item, "")
                        )
                    )
                }
            }
        }
        for (item in mLocationList) {
            mDataSource.add(
                MomentsSelectLocationAdapter.AddressItem(item)
            )
        }
        // Runs before the loading row is added. In search mode there are no fixed rows, so empty
        // here means no results.
        updateEmptyView()
        // Adds a loading row unless the last page has come; in search mode it also needs a
        // non-empty key. For example, search mode with key "" gets no loading row.
        if (!mEnd &&
            (!findViewById<TopBarView>(ViewIds.topBarView).isSearchMode() ||
                    (findViewById<TopBarView>(ViewIds.topBarView).isSearchMode() &&
                            mSearchKey.length > 0))
        ) {
            mDataSource.add(
                MomentsSelectLocationAdapter.LoadingItem(
                    findViewById<TopBarView>(ViewIds.topBarView).isSearchMode()
                )
            )
        }
        // Clearing the flag here lets the next idle scroll start another page.
        mIsRequesting = false
        mAdapter.bindData(mDataSource)
        mAdapter.notifyDataSetChanged()
    }

    /**
     * mIsRequesting is set before the request so later scroll events don't start a second one;
     * search mode pages suggestions, otherwise it pages nearby places.
     */
    private fun loadMoreIfNeeded() {
        val helper = LoadMoreHelper2.checkLoadMore(
            findViewById<RecyclerView>(ViewIds.recycler_view),
            this
        )
        if (helper.needLoadMore && !mEnd && !mIsRequesting) {
            mIsRequesting = true
            if (findViewById<TopBarView>(ViewIds.topBarView).isSearchMode()) {
                searchSuggestions()
            } else {
                loadMorePois()
            }
        }
    }

    /**
     * Requests the first page of suggestions, which replaces the list. Any result clears
     * mLocationList, but the rows are rebuilt only on success while the key is still non-empty.
     */
    private fun requestSearchSuggestions() {
        if (mSelfLocation != null) {
            mSearchPageIndex = 1
            AttendanceManager.get().suggestionWithHttp(
                mCity, mSelfLocation!!.latitude, mSelfLocation!!.longitude,
                SEARCH_RANGE, true, 1, mPageSize, mSearchKey,
                object : LocationSearchCallback {
                    override fun onResult(i: Int, end: Boolean, list: List<LocationDataItem>?) {
                        mIsRequesting = false
                        mLocationList.clear()
                        if (i == 1 && list != null && mSearchKey.length > 0) {
                            mEnd = end
                            for (item in list!!) {
                                // Suggestions with an empty city take the current mCity.
                                if (item.city == "") {
                                    item.city = mCity
                                }
                                // Each row is paired with the key that produced it.
                                mLocationList.add(LocationData(item, mSearchKey))
                            }
                            buildDataSource()
                            // Checks load-more again after 500 ms, so a further page can load
                            // without waiting for a scroll.
                            ThreadUtil.postDelayed(
                                Runnable { loadMoreIfNeeded() }, 500
                            )
                        }
                    }
                })
        }
    }

    /**
     * Fetches the next suggestion page, moving the page index forward first, and adds its results
     * to the existing rows.
     */
    private fun searchSuggestions() {
        if (mSelfLocation != null) {
            mSearchPageIndex += 1
            AttendanceManager.get().suggestionWithHttp(
                mCity,
                mSelfLocation!!.latitude, mSelfLocation!!.longitude,
                SEARCH_RANGE, true, mSearchPageIndex, mPageSize, mSearchKey,
                object : LocationSearchCallback {
                    override fun onResult(i: Int, end: Boolean, list: List<LocationDataItem>?) {
                        mIsRequesting = false
                        if (i == 1 && list != null) {
                            mEnd = end
                            for (item in list!!) {
                                if (item.city == "") {
                                    item.city = mCity
                                }
                                mLocationList.add(LocationData(item, mSearchKey))
                            }
                            buildDataSource()
                            ThreadUtil.postDelayed(
                                Runnable { loadMoreIfNeeded() }, 500
                            )
                        }
                    }
                })
        }
    }

    private fun onSearchKeyChanged(s: String) {
        Logger.debug(TAG, "onSearchKeyChanged():", s)
        requestSearchSuggestions()
    }

    /**
     * Shows the spinner and hides the list; buildDataSource, reached from the listener, hides the
     * spinner again.
     */
    fun requestSelfLocation() {
        Logger.info(TAG, "requestSelfLoacation")
        setLoadingVisible(true)
        LocationHelper2.requestSingleLocation(mTencentLocationListener)
    }

    /**
     * Shows the empty view only in search mode with a non-empty key and no rows, and hides the
     * list while it shows.
     */
    private fun updateEmptyView() {
        val visible = mDataSource.isEmpty() &&
                mSearchKey.length > 0 &&
                (findViewById<TopBarView>(ViewIds.topBarView).isSearchMode())
        ViewUtil.setVisibleOrGone(findViewById<EmptyViewStub>(ViewIds.empty_view), visible)
        ViewUtil.setVisibleOrGone(findViewById<RecyclerView>(ViewIds.recycler_view), !visible)
    }

    /**
     * The spinner and the list are always shown in opposite states.
     */
    private fun setLoadingVisible(visible: Boolean) {
        ViewUtil.setVisibleOrGone(findViewById<ProgressBar>(ViewIds.progress_bar), visible)
        ViewUtil.setVisibleOrGone(findViewById<RecyclerView>(ViewIds.recycler_view), !visible)
    }

    companion object {

        private const val TAG = "MomentsSelectLocationActivity"

        /**
         * The same key carries the flag on the launching intent and on the result intent.
         */
        private const val RESULT_KEY_NEED_LOCATION = "result_key_need_location"

        private const val EXTRA_KEY_LOCATION_DATA = "extra_key_location_data"

        private const val RESULT_KEY_LOCATION_DATA = "result_key_location_data"

        private const val WHAT_SEARCH = 1

        private val SEARCH_RANGE = 30000

        /**
         * Launches for a result. The result comes back under RESULT_KEY_LOCATION_DATA and
         * RESULT_KEY_NEED_LOCATION and is read by the two parse helpers below.
         */
        @JvmStatic
        fun start(
            context: Context,
            requestCode: Int,
            dataItem: LocationDataItem,
            needLocation: Boolean
        ) {
            val customIntent = Intent(
                context,
                MomentsSelectLocationActivity::class.java
            )
            customIntent.putExtra(EXTRA_KEY_LOCATION_DATA, dataItem)
            customIntent.putExtra(RESULT_KEY_NEED_LOCATION, needLocation)
            WwUtil.startActivityForResult(context, requestCode, customIntent)
        }

        /**
         * A missing extra, or an exception while unparcelling it, gives an empty item; the
         * exception is logged.
         */
        @JvmStatic
        fun parseLocationFromIntent(intent: Intent): LocationDataItem {
            return try {
                intent.getParcelableExtra<LocationDataItem>(RESULT_KEY_LOCATION_DATA)
                    ?: LocationDataItem()
            } catch (e: Exception) {
                Logger.info(TAG, "parseLocaDataFromIntent", e)
                LocationDataItem()
            }
        }

        /**
         * Returns false when the extra is absent.
         */
        @JvmStatic
        fun parseNeedLocationFromIntent(intent: Intent): Boolean {
            return intent.getBooleanExtra(RESULT_KEY_NEED_LOCATION, false)
        }
    }

    /**
     * Pairs a place with the search key that produced it, or "" for rows not from a search.
     */
    data class LocationData(val item: LocationDataItem, val key: String)
}
