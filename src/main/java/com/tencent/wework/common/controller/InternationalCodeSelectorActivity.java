/*
 * Shows the country code list from InternationalCodeEngine and returns the chosen entry to the
 * caller through setResult. onCreate builds a CountryAdapter from the engine's list, so the
 * engine's initData must have run first; initUI then wires up the top bar, the list and a side
 * index. Text changes reported to onTextChanged swap the adapter's data for search results and
 * rebuild the index titles. In search mode the back button only leaves search; a press outside
 * search mode cancels. Touching the list or the index hides the keyboard.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ContactIndexTitleView;
import com.tencent.wework.common.views.TopBarView;

import unnamed.ColorIds;
import unnamed.CountryAdapter;
import unnamed.CountryCode;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.Logger7;
import unnamed.StringRes5;

public class InternationalCodeSelectorActivity extends SuperActivity
                                              implements TopBarView.OnButtonClickListener,
                                                          TextWatcher,
                                                          AdapterView.OnItemClickListener,
                                                          ContactIndexTitleView.OnIndexTouchListener,
                                                          View.OnTouchListener {
    private static final String LOG_TAG_KROSS = "InternationalCodeSelectorActivity:kross";

    /**
     * Views found in initUI; all null until then.
     */
    public final class ViewHolder {
        public TopBarView topBar = null;
        public ListView listView = null;
        public ContactIndexTitleView indexView = null;
        public View emptyView;
    }
    private ViewHolder mViewHolder = new ViewHolder();

    /**
     * Whether the top bar is in search mode, which decides what the back button does.
     */
    public final class SearchStatus {
        public boolean searching = false;
    }

    private SearchStatus mStatus = new SearchStatus();

    private CountryAdapter mAdapter = null;

    private static final String EXTRA_KEY_FROM_PAGE = "extra_key_from_page";

    /**
     * Page style taken from the launching Intent: 1 selects the white top bar with back icons, and
     * any other value selects the default look.
     */
    private int mFromPage = 0;

    /**
     * fromPage is read back in initData and controls the style of both the top bar and the search
     * bar.
     */
    public static Intent newIntent(Context context, int fromPage) {
        Intent intent = new Intent();
        intent.setClass(context, InternationalCodeSelectorActivity.class);
        intent.putExtra(EXTRA_KEY_FROM_PAGE, fromPage);

        return intent;
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    /**
     * Called from initUI and again after search mode ends, to restore the buttons. Button 1 is the
     * back/cancel button, 2 the title and 8 the search button, as handled in
     * onTopBarViewButtonClicked.
     */
    public final void updateTopBar() {
        if (mFromPage == 1) {
            mViewHolder.topBar.setButton(1, DrawableRes3.ww_bar_back_cc, 0);
            mViewHolder.topBar.setBackgroundColor(WwUtil.getColor(ColorIds.white));
            mViewHolder.topBar.getButton(1).setBackgroundResource(0);
            mViewHolder.topBar.getButton(2).setTextColor(WwUtil.getColor(ColorIds.normal_black_1));
            mViewHolder.topBar.setButton(8, DrawableRes3.ww_bar_search_cc, 0);
        } else {
            mViewHolder.topBar.setButton(1, DrawableRes3.ww_top_bar_cancel_icon, 0);
            mViewHolder.topBar.setBackgroundColor(WwUtil.getColor(ColorIds.normal_bg_2));
            mViewHolder.topBar.setButton(8, DrawableRes3.ww_select_topbar_search_icon, 0);
        }
        mViewHolder.topBar.setButton(2, 0, StringRes5.country_title_string);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        if (getIntent() != null) {
            mFromPage = getIntent().getIntExtra(EXTRA_KEY_FROM_PAGE, 0);
        }
    }

    /**
     * Needs mAdapter, because the index titles come from it; onCreate creates the adapter before
     * calling this.
     */
    public final void initUI() {
        mViewHolder.topBar = (TopBarView) findViewById(IdRes2.topbar);
        mViewHolder.topBar.setOnButtonClickedListener(this);
        updateTopBar();

        mViewHolder.listView = (ListView) findViewById(IdRes2.country_select_listview);
        mViewHolder.listView.setAdapter(mAdapter);
        mViewHolder.listView.setOnItemClickListener(this);
        mViewHolder.listView.setOnTouchListener(this);

        mViewHolder.indexView = (ContactIndexTitleView) findViewById(IdRes2.country_info_index);
        mViewHolder.indexView.setIndexTitles(mAdapter.getIndexTitles());
        mViewHolder.indexView.setOnIndexTouchLisener(this);
        mViewHolder.indexView.setOnTouchListener(this);

        mViewHolder.emptyView = findViewById(IdRes2.country_select_empty_tip_layout);
    }

    /**
     * Moves the list to the position the adapter gives for the touched index title.
     */
    @Override
    public void onIndexSelected(int positionInIndex, String title) {
        mViewHolder.listView.setSelection(mAdapter.getPositionFor(title));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds5.international_code_select_layout);

        // Takes the engine's list as is, so InternationalCodeEngine.initData must already have
        // built it.
        mAdapter = new CountryAdapter(this, InternationalCodeEngine.INSTANCE.getList());

        initUI();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();

        CountryCode code = mAdapter.getItem(position);
        // The CountryCode writes its own extras into the result Intent, which the caller receives
        // in onActivityResult.
        code.writeResult(intent);

        setResult(RESULT_OK, intent);

        finish();
    }

    @Override
    public void onIndexTouchStart() {

    }

    @Override
    public void onIndexTouchEnd() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * An empty query restores the full list; any other query replaces the data with search
     * results. The index is rebuilt each time so its titles match what is shown.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().equals("")) {
            mAdapter.updateData(InternationalCodeEngine.INSTANCE.getList());
        } else {
            mAdapter.updateData(InternationalCodeEngine.INSTANCE.search(s.toString()));
        }
        mViewHolder.indexView.setIndexTitles(mAdapter.getIndexTitles());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        switch (buttonId) {
            // Back button: in search mode it only leaves search and restores the full list.
            // Otherwise it hides the keyboard and finishes with RESULT_CANCELED.
            case 1: {
                if (mStatus.searching) {
                    mViewHolder.topBar.setNoneSearchMode();
                    updateTopBar();
                    mStatus.searching = false;
                    mAdapter.updateData(InternationalCodeEngine.INSTANCE.getList());
                } else {
                    WwUtil.hideSoftInput(this);
                    setResult(RESULT_CANCELED);
                    finish();
                }
            }
            break;
            // Search button: the bar enters search mode with this activity as its listener, styled
            // according to mFromPage.
            case 8:
                if (mFromPage == 1) {
                    mViewHolder.topBar.setSearchMode(this, null, -1, DrawableRes3.ww_bar_back_cc);
                    mViewHolder.topBar.changeSearchDeleteIcon(DrawableRes3.xui_topbar_searchbox_delete_s);
                    mViewHolder.topBar.changeSearchTextColor(WwUtil.getColor(ColorIds.normal_black_1));
                } else {
                    mViewHolder.topBar.setSearchMode(this);
                }
                mStatus.searching = true;
                break;
            default:
                break;
        }
    }

    /**
     * Returns false so the list and the index still get the touch after the keyboard is hidden.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Logger7.debug(LOG_TAG_KROSS, "onTouch");
        WwUtil.hideSoftInput(this);
        return false;
    }
}
