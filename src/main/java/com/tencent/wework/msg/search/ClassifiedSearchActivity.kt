/*
 * Hosts a classified search screen whose intent carries a Param (conversation id, group flag,
 * search type). initView adds the fragment for that type, and the top bar's search box feeds typed
 * keys to whichever fragment is on top. Fragments are created lazily from the shared params object
 * and cached per type in mFragments. SearchKeyWatcher debounces edits and posts
 * SearchDispatchTask, which calls applySearchKey. updateTopBarForType and updateSearchBar shift
 * the search box to fit a per-type title, while back handling, result forwarding and swipe-back
 * filtering act on the current top fragment.
 */
package com.tencent.wework.msg.search

import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.tencent.wework.common.controller.AbsIntentParam
import com.tencent.wework.common.controller.SuperActivity
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute
import com.tencent.wework.common.utils.WwUtil
import com.tencent.wework.common.views.TopBarView
import unnamed.AnimRes6
import unnamed.DrawableRes2
import unnamed.Logger3
import unnamed.ResourceIds11
import unnamed.ResourceIds6
import unnamed.SwipeBackConfigurable
import unnamed.SwipeBackFragmentWeaver
import unnamed.ThreadUtil
import unnamed.ViewIds4

@SwipeBackAttribute(value = 32)
class ClassifiedSearchActivity : SuperActivity(), TopBarView.OnButtonClickListener, SwipeBackConfigurable {

    /**
     * Placeholder until initData replaces it with the Param parsed from the launching intent.
     */
    private var params: Param = Param()
    /**
     * Holds a reference back to this activity; it is installed on the search box in initTopBar.
     */
    private var textWatcher: SearchKeyWatcher = SearchKeyWatcher(this)
    /**
     * One slot per type index from 0 up to, but not including, typeVideo; each slot stays null
     * until getOrCreateFragment fills it.
     */
    private var mFragments = arrayOfNulls<SearchFragment>(SearchFragment.typeVideo)
    private lateinit var mTopBarView: TopBarView

    /**
     * Builds a fresh fragment on every call and passes it the activity's params; any type not
     * matched here yields null.
     */
    fun createFragment(type:Int): SearchFragment? {
        if (type == SearchFragment.typeDefault){
            return SearchAllFragment.newInstance(params)
        }
        if (type == SearchFragment.typeLink){
            return SearchLInkFragment.newInstance(params)
        }
        if (type == SearchFragment.typeFile){
            return SearchWxAppFragment.newInstance(params)
        }
        if (type == SearchFragment.typeNone){
            return SearchCatagoryFragment.newInstance(params)
        }
        if (type == SearchFragment.typeImage){
            return SearchRoomFunctionsFragment.newInstance(params)
        }
        if (type == SearchFragment.typeVoice){
            return SearchFileFragment.newInstance(params)
        }
        return null
    }

    /**
     * The range check keeps the array index valid. If createFragment returns null, the slot stays
     * null and creation is retried on the next call.
     */
    fun getOrCreateFragment(type:Int): SearchFragment? {
        if (type in 0 until SearchFragment.typeVideo){
            if (mFragments[type] == null){
                mFragments[type] = createFragment(type)
            }
            return mFragments[type]
        }
        return null
    }

    class Param() : AbsIntentParam (){
        /**
         * Not written to the parcel, so it is lost across parcelling; initView assigns it before
         * any fragment is created there.
         */
        lateinit var mTopBarView: TopBarView
        var type = SearchFragment.typeNone
        var convId = 0L
        var isGroup = false

        /**
         * Fields are written as long, byte, int, and the parcel constructor must read them back in
         * exactly that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int)  {
            parcel.writeLong(convId)
            parcel.writeByte((if (isGroup) 1 else 0).toByte())
            parcel.writeInt(type)
        }
        constructor(parcel: Parcel): this() {
            convId = parcel.readLong()
            // Only 0 or 1 is ever written, and any positive byte reads back as true.
            isGroup = parcel.readByte() > 0
            type = parcel.readInt()
        }

        companion object CREATOR : Parcelable.Creator<Param> {
            override fun createFromParcel(parcel: Parcel): Param {
                return Param(parcel)
            }

            override fun newArray(size: Int): Array<Param?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        const val TAG = "ClassifiedSearchActivity"
        /**
         * Pairs with initData, which parses the same Param back out of the intent. The result is
         * never actually null.
         */
        fun createIntent(context:Context?, params: Param): Intent? {
            val intent = Intent(context, ClassifiedSearchActivity::class.java).apply {
                params.writeToIntent(this)
            }
            return intent
        }

    }

    /**
     * When the top fragment has the default type, the key also goes to the typeNone fragment,
     * creating it if needed, before reaching the top fragment itself.
     */
    fun applySearchKey(searchKey: String) {
        try {
            // If the top fragment is not a SearchFragment, the cast throws, the catch below
            // absorbs it, and the key is dropped.
            val fragment = getTopFragment() as SearchFragment

            if(fragment != null && fragment.searchType == SearchFragment.typeDefault){
                getOrCreateFragment(SearchFragment.typeNone)?.onSearchKeyChanged(searchKey)
            }
           (getTopFragment() as SearchFragment).onSearchKeyChanged(searchKey)
        }catch (t:Throwable){

        }

    }
    private class SearchKeyWatcher : TextWatcher{
        var searchKey: String = ""
        var activity: ClassifiedSearchActivity

        internal constructor(activity: ClassifiedSearchActivity){
            this.activity = activity
        }

        /**
         * A single shared Runnable is what lets removeCallbacks cancel the post that is still
         * pending.
         */
        val searchTask: Runnable = SearchDispatchTask(this)
        class SearchDispatchTask : Runnable{
            val watcher: SearchKeyWatcher
            constructor(watcher: SearchKeyWatcher){
                this.watcher = watcher
            }
            override fun run() {
                // Reads searchKey when the task runs, not when it was posted, so it always
                // dispatches the latest text.
                Logger3.log(TAG, "afterTextChanged searchKey", watcher.searchKey);
                watcher.activity.applySearchKey(watcher.searchKey);
            }
        }
        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty key. The delay check below tests s itself, so null
            // still waits 650 ms.
            searchKey = s?.toString() ?: ""
            // Debounce: a blank key is dispatched almost at once, typed text after a pause
            ThreadUtil.removeCallbacks(searchTask)
            // Typing "a" then "b" 200 ms apart cancels the first post, so only "ab" is dispatched,
            // 650 ms after the last keystroke. Clearing the box to "" or spaces dispatches after 6
            // ms.
            ThreadUtil.postDelayed(searchTask, if (s != null && s.isBlank()) 6L else 650L)

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

    }

    /**
     * A textId of 0 or below gives an empty title and a 50 dp left margin. Otherwise the margin is
     * 70 dp plus the title's width measured at 15 dp text size.
     */
    fun updateSearchBar(textId: Int, hintId: Int) {
        mTopBarView.setButton(2, -1, textId);
        mTopBarView.getEditText().setHint(hintId)
        var title: String? = if (textId > 0) WwUtil.getString(textId) else "";
        var params: RelativeLayout.LayoutParams = mTopBarView.getSearchView().layoutParams as RelativeLayout.LayoutParams
        if (TextUtils.isEmpty(title)){
            params.leftMargin = WwUtil.dp2px(50f)
        }else{
            var textPaint: TextPaint = TextPaint()
            textPaint.textSize = WwUtil.dp2px(15f).toFloat()
            // At a density of 2, a title measuring 60 px gives 140 + 60 = 200 px of left margin.
            params.leftMargin = WwUtil.dp2px(70f) + Math.round(textPaint.measureText(title))
        }
        // The modified params are reassigned to the view so the new margin is applied in layout.
        mTopBarView.getSearchView().layoutParams = params;

    }

    /**
     * The default and typeNone types show no title. A type not listed here leaves the bar
     * unchanged.
     */
    fun updateTopBarForType(type: Int){
        if (type == SearchFragment.typeDefault) {
            updateSearchBar(-1, ResourceIds11.search_hint);
        } else if (type == SearchFragment.typeLink) {
            updateSearchBar(ResourceIds11.search_link, ResourceIds11.search_hint);
        } else if (type == SearchFragment.typeFile) {
            updateSearchBar(ResourceIds11.search_wx_app, ResourceIds11.search_hint);
        } else if (type == SearchFragment.typeNone) {
            updateSearchBar(-1, ResourceIds11.search_hint);
        } else if (type == SearchFragment.typeImage) {
            updateSearchBar(ResourceIds11.search_room_function, ResourceIds11.search_hint);
        } else if (type == SearchFragment.typeVoice) {
            updateSearchBar(ResourceIds11.search_file, ResourceIds11.search_hint);

        }

    }

    /**
     * The transition is set after super.finish so that it applies to this closing activity.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(AnimRes6.anim_hold, AnimRes6.anim_exit)
    }

    override fun initData(context: Context?, attrs: AttributeSet?) {
        super.initData(context, attrs)
        // The cast only succeeds when the intent was built through createIntent with a Param.
        params = AbsIntentParam.parse(intent) as Param
    }

    /**
     * Button 1 gets the back icon; onTopBarViewButtonClicked routes clicks on button 1 to
     * onBackClick.
     */
    fun initTopBar(){
        mTopBarView.setButton(1, DrawableRes2.icon_back, -1)
        mTopBarView.setOnButtonClickedListener(this)
        // The keyboard pops up automatically only for the typeNone screen.
        if (params.type != SearchFragment.typeNone){
            mTopBarView.setIsAutoShowSoftInput(false)
        }
        mTopBarView.setSearchMode(textWatcher, "", ResourceIds11.search_hint)
    }
    /**
     * The order matters: the layout must be set before findViewById, the top bar must exist before
     * initTopBar, and params must hold it before any fragment is created.
     */
    override fun initView() {
        super.initView()
        setContentView(ResourceIds6.classified_search_activity)
        mTopBarView = findViewById(ViewIds4.top_bar_view)
        initTopBar()
        params.mTopBarView = mTopBarView;
        if (params.type == SearchFragment.typeNone){
            var fragment: SearchFragment? = getOrCreateFragment(SearchFragment.typeNone)
            try {
                // The isAdded check stops the cached fragment from being added twice. A null
                // fragment throws here, the catch absorbs it, and nothing is added.
                if (!fragment!!.isAdded()){
                    addFragment(fragment, ViewIds4.fragment_container)

                }
            } catch (e: Throwable) {
            }
        }else if (params.type == SearchFragment.typeOther){
            // For typeOther, nothing is added to this activity's container; the category screen is
            // shown using the conversation id.
            SearchCatagoryFragment.show(this, params.convId)
        } else if (params.type != SearchFragment.typeNone) {
            var fragment: SearchFragment? = getOrCreateFragment(params.type)
            try {
                if (!fragment!!.isAdded()){
                    addFragment(fragment, ViewIds4.fragment_container)
                }
            } catch (e: Throwable) {
            }
        }
        overridePendingTransition(AnimRes6.anim_enter, AnimRes6.anim_hold)
    }

    /**
     * Forwards results to the top fragment; a failure there, such as having no top fragment, is
     * ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            getTopFragment().onActivityResult(requestCode, resultCode, data);
        } catch (e: Throwable) {
        }
    }

    /**
     * On the default-type fragment, back closes the activity at once and skips super.onBackClick.
     * Any other fragment has its search stopped first. If the cast fails, the catch falls through
     * to super.
     */
    override fun onBackClick() {
        try {
            val topFragment = getTopFragment() as SearchFragment;
            if (topFragment != null && topFragment.searchType == SearchFragment.typeDefault) {
                finish();
                return;
            }
            (getTopFragment() as SearchFragment).stopSearch();
        } catch (e: Throwable) {
        }
        super.onBackClick()
    }

    override fun releaseSwipeBack(weaver: SwipeBackFragmentWeaver?) {

    }

    // Swipe-back applies to every fragment except the "all results" one
    object NonAllFragmentFilter:SwipeBackFragmentWeaver.SwipeBackFilter {
        /**
         * A null fragment is never given swipe-back.
         */
        override fun accept(fragment: Fragment?): Boolean {
            if (fragment == null) return false;
            return (fragment !is SearchAllFragment);
        }
    }
    /**
     * A null weaver leaves swipe-back unfiltered.
     */
    override fun configureSwipeBack(weaver: SwipeBackFragmentWeaver?) {
        weaver?.setFilter(NonAllFragmentFilter);
    }

    /**
     * Only button 1, the back button set in initTopBar, is handled; clicks on other buttons are
     * ignored.
     */
    override fun onTopBarViewButtonClicked(view:View, buttonID: Int) {
        if (buttonID == 1){
            onBackClick()
        }
    }

}
