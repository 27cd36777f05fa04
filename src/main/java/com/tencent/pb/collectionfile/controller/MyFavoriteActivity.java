/*
 * Builds and hosts the "my favorites" list screen: a static intent builder packs launch flags and
 * optional filter fields into extras, and the activity reads some of them back when setting up its
 * views. bindView wires the top bar, the content container and an empty-state stub, and initView
 * then sets the title and adds a single MyFavoriteListFragment in one fragment transaction. The
 * top-bar button ids shared by setButton and onTopBarViewButtonClicked (1 for back, 16 for search)
 * tie the bar to finish() and to the search screen. Results from any started activity, including
 * the search screen, are passed on to the list fragment.
 */
package com.tencent.pb.collectionfile.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.pb.collectionfile.myfile.controller.TransParamActivity;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.views.EmptyViewStub;
import com.tencent.wework.common.views.TopBarView;

import unnamed.CallbackHolder;
import unnamed.DrawableIds;
import unnamed.FavoriteManager;
import unnamed.FilterQuery;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.MessageManager;
import unnamed.StringIds;
import unnamed.StringUtil;
import unnamed.ViewIds;

public class MyFavoriteActivity extends TransParamActivity implements TopBarView.OnButtonClickListener {

    private static final String TAG = "MyFavoriteActivity";

    /**
     * Null until bindView runs, so initView and updateTopBarButton depend on bindView having run
     * before them.
     */
    private TopBarView mTopBarView = null;

    private ViewGroup mContentLayout = null;
    private FragmentManager mFragmentManager = null;
    /**
     * Holds the single list fragment so that later showListFragment calls reuse it and
     * onActivityResult can forward results to it.
     */
    private SuperFragment mCurrFragment = null;

    public EmptyViewStub mListEmptyTips = null;

    public static final Intent createIntent(Context context, int fromPage, boolean isFromConv, long conversationId) {
        return createIntentWithParams(context, fromPage, isFromConv, conversationId, null);
    }

    /**
     * Each filter field is put into the intent only when it is non-null, or non-empty for strings,
     * so a reader of a missing key gets its own default; with a null filterQuery only the three
     * conversation and page extras are set.
     */
    public static final Intent createIntentWithParams(Context context, int fromPage, boolean isFromConv, long conversationId, FilterQuery filterQuery) {
        // The target class comes from FavoriteManager rather than being fixed to this class.
        Intent intent = new Intent(context, FavoriteManager.getInstance().getMyFavoriteActivityClass());
        intent.putExtra("Extra_Param_FromConv", isFromConv);
        intent.putExtra("Extra_Param_ConvId", conversationId);
        intent.putExtra("Extra_Param_From_Page", fromPage);
        if (filterQuery != null) {
            if (!StringUtil.isEmpty(filterQuery.query)) {
                intent.putExtra("Extra_Param_Title", filterQuery.query);
            }
            if (!StringUtil.isEmpty(filterQuery.tag)) {
                intent.putExtra("Extra_Param_EmptyMsg", filterQuery.tag);
            }
            if (filterQuery.ids != null) {
                intent.putExtra("extra_filter_message_type_list", filterQuery.ids);
            }
            if (!StringUtil.isEmpty(filterQuery.title)) {
                intent.putExtra("extra_filter_type_list", filterQuery.title);
            }
            if (!StringUtil.isEmpty(filterQuery.source)) {
                intent.putExtra("extra_callback_event_topic", filterQuery.source);
            }
            if (filterQuery.bundle != null) {
                intent.putExtra("extra_select_for_result", filterQuery.bundle);
            }
            if (filterQuery.selectedKeys != null) {
                // The value is wrapped by CallbackHolder.wrap before it is put into the intent,
                // not stored as is.
                intent.putExtra("extra_out_size_callback",
                        CallbackHolder.wrap(filterQuery.selectedKeys));
            }
        }
        return intent;
    }

    /**
     * The add and remove helpers do nothing until bindView has found the content layout.
     */
    public void addToContentLayout(View view, ViewGroup.LayoutParams params) {
        if (mContentLayout != null) {
            mContentLayout.addView(view, params);
        }
    }

    @NonNull
    public EmptyViewStub getListEmptyTips() {
        // Before bindView, or if the stub was never found, this returns a new stub on each call,
        // so callers never get null but changes made to it are not kept.
        return mListEmptyTips == null ? new EmptyViewStub(this) : mListEmptyTips;
    }

    /**
     * Uses id 16, the same id that onTopBarViewButtonClicked maps to openSearch; the highlighted
     * state passes -1 in place of the search icon.
     */
    public void updateTopBarButton(boolean isHighlight) {
        if (isHighlight) {
            mTopBarView.setButton(16, -1, 0);
        } else {
            mTopBarView.setButton(16, DrawableIds.top_bar_search_icon,
                    0);
        }
    }

    public final void openSearch() {
        Intent intent = new Intent(this, FavoriteSearchActivity.class);
        intent.putExtra("popupAnimation", true);
        boolean isFromConv = getIntent().getBooleanExtra("Extra_Param_FromConv", false);
        intent.putExtra("Extra_Param_FromConv", isFromConv);
        // request code 5 means the list was opened for a mail
        boolean isMail = getIntent().getIntExtra("activity_request_code", -1) == 5;
        intent.putExtra("Extra_Param_Mail", isMail);
        // Request code 2 covers both conversation and mail launches and 3 covers the plain case;
        // onActivityResult forwards either one to the list fragment.
        if (isFromConv || isMail) {
            startActivityForResult(intent, 2);
        } else {
            startActivityForResult(intent, 3);
        }
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(ViewIds.top_bar_view);
        mTopBarView
                .setButton(1, DrawableIds.top_bar_back_icon, 0);
        mTopBarView.setOnButtonClickedListener(this);

        mContentLayout = (ViewGroup) SuperActivity.findViewById(this, ViewIds.content_layout);
        mListEmptyTips = (EmptyViewStub) findViewById(ViewIds.list_empty_tips);
        // The default layout is set and inflated at once, so the stub is ready as soon as binding
        // finishes.
        mListEmptyTips.trySetLayoutResource(EmptyViewStub.DEFAULT_LAYOUT_RES);
        mListEmptyTips.inflateNow();
    }

    public void removeFromContentLayout(View view) {
        if (mContentLayout != null) {
            mContentLayout.removeView(view);
        }
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        MessageManager.getInstance().recordCurrentViewForwardMessageId_FileCheckUtil(0L);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set here directly, and null is returned instead of an inflated view.
        this.setContentView(LayoutIds.my_favorite_activity);
        return null;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("Extra_Param_Title");
            // Without a title extra the top bar shows the default favorites string; with a null
            // intent no title is set at all.
            if (StringUtil.isNullOrEmpty(title)) {
                mTopBarView.setButton(2, 0, StringIds.my_favorite_title);
            } else {
                mTopBarView.setButton(2, 0, title);
            }
        }

        mFragmentManager = getSupportFragmentManager();
        try {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            showListFragment(transaction);
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws after
            // the state has been saved; any other failure is only logged, and the screen then has
            // no list.
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            Logger7.v(TAG, "Exception switchPage. ", e);
        }
    }

    @Override
    public boolean isOrientationUser() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The fragment was not started by the fragment API here, so results are forwarded to it by
        // hand.
        if (mCurrFragment != null) {
            mCurrFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Logs a timestamp under the tag "kadun" each time the activity starts.
        Logger7.d("kadun", "onStart activity", System.currentTimeMillis());
    }

    @Override
    public void onTopBarViewButtonClicked(View control, int buttonId) {
        switch (buttonId) {
            case 1:
                doBackClicked();
                break;
            case 16:
                openSearch();
                break;
            default:
                break;
        }
    }

    public final void showListFragment(FragmentTransaction transaction) {
        // The first call creates the fragment and adds it to content_layout; later calls call
        // onResume on the existing fragment directly and only show it again.
        if (mCurrFragment == null) {
            mCurrFragment = new MyFavoriteListFragment();
            transaction.add(ViewIds.content_layout, mCurrFragment);
        } else {
            mCurrFragment.onResume();
        }
        transaction.show(mCurrFragment);
    }

    public final void doBackClicked() {
        finish();
    }

}
