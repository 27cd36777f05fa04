/*
 * Shows a guide screen built from a serializable InitDataHolder passed in the launching Intent,
 * filling a top bar, icon, tip text, optional URL text and a list of icon-and-text detail rows.
 * createIntent packs the scene and holder (or a default holder) into the Intent, and initData
 * reads them back into mScene and mInitDataHolder. initView needs the views found by bindView and
 * the holder read by initData; the getters fall back to 0 or "" when no holder arrived. The back
 * button in the top bar closes the screen.
 */
package com.tencent.wework.common.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;

import java.io.Serializable;

import unnamed.AppConfig;
import unnamed.ColorRes;
import unnamed.DrawableRes3;
import unnamed.IdRes2;
import unnamed.LayoutIds5;
import unnamed.Logger7;
import unnamed.StringRes5;
import unnamed.ViewUtil;

public class CommonGuideActivity extends SuperActivity implements TopBarView.OnButtonClickListener {
    public static final String EXTRA_KEY_SCENE = "extra_key_scene";
    public static final String EXTRA_KEY_INIT_DATA_HOLDER = "extra_key_init_data_holder";

    private TopBarView mTopBarView;
    private ImageView mIcon;
    private TextView mTipTv;
    private TextView mUrlTv;
    public LinearLayout mContainer;
    public View mDivider;
    private View mDividerEmpty;
    private int mScene = 0;
    private static final String TAG = "CommonGuideActivity";

    /**
     * One detail row: mIconRes becomes the row's left compound drawable and mWording its text.
     */
    public static class DetailItem implements Serializable {
        public int mIconRes;
        public String mWording;

        public DetailItem(int icon, String wording) {
            mIconRes = icon;
            mWording = wording;
        }
    }

    /**
     * Everything the screen shows, carried across the Intent as a Serializable; a null mItems
     * hides the detail list and shows the empty divider instead.
     */
    public static class InitDataHolder implements Serializable {
        public String mTopbarTitle = "";
        public int mIconResId = 0;
        public String mTipsWording = "";
        public String mUrlStr = "";
        public DetailItem[] mItems = null;
    }

    private InitDataHolder mInitDataHolder = null;

    /**
     * For example, createIntent(ctx, 3, null) yields an Intent with scene 3 and a default holder
     * with two detail items, while a non-null holder is stored as given.
     */
    public static Intent createIntent(Context context, int scene, InitDataHolder holder) {
        // Without a holder the default guide content is shown
        if (null == holder) {
            holder = new InitDataHolder();
            holder.mTopbarTitle = WwUtil.getString(StringRes5.guide_title);
            holder.mIconResId = DrawableRes3.guide_icon;
            holder.mTipsWording = WwUtil.getString(StringRes5.guide_tips);
            holder.mUrlStr = WwUtil.getString(StringRes5.guide_url);
            holder.mItems = new DetailItem[]{
                    new DetailItem(DrawableRes3.guide_detail_icon_first, WwUtil.getString(StringRes5.guide_detail_first)),
                    new DetailItem(DrawableRes3.guide_detail_icon_second, WwUtil.getString(StringRes5.guide_detail_second))
            };
        }

        Intent intent = new Intent(context, CommonGuideActivity.class);
        intent.putExtra(EXTRA_KEY_SCENE, scene);
        intent.putExtra(EXTRA_KEY_INIT_DATA_HOLDER, holder);
        return intent;
    }

    /**
     * While mInitDataHolder is null, this and the three getters below return 0 or "" so initView
     * can still fill its views.
     */
    public final int getIconResId() {
        if (null != mInitDataHolder) {
            return mInitDataHolder.mIconResId;
        }
        return 0;
    }

    public final String getUrlStr() {
        if (null != mInitDataHolder) {
            return mInitDataHolder.mUrlStr;
        }
        return "";
    }

    public final String getTipsWording() {
        if (null != mInitDataHolder) {
            return mInitDataHolder.mTipsWording;
        }
        return "";
    }

    public final String getTopbarTitle() {
        if (null != mInitDataHolder) {
            return mInitDataHolder.mTopbarTitle;
        }
        return "";
    }


    /**
     * Both list views start hidden, so the list and its divider show only when items exist.
     */
    public void refreshDetailItems() {
        mDivider.setVisibility(View.GONE);
        mContainer.setVisibility(View.GONE);

        if (null == mInitDataHolder || null == mInitDataHolder.mItems) {
            mDividerEmpty.setVisibility(View.VISIBLE);
            return;
        }

        mDivider.setVisibility(View.VISIBLE);
        mContainer.setVisibility(View.VISIBLE);

        // Each item gets its own newly built text view, added to mContainer in array order.
        for (DetailItem item : mInitDataHolder.mItems) {
            ConfigurableTextView detailTv = new ConfigurableTextView(this);
            detailTv.setText(item.mWording);
            detailTv.setCompoundDrawablesWithIntrinsicBounds(item.mIconRes, 0, 0, 0);
            // The padding is 10dp between the icon and the wording.
            detailTv.setCompoundDrawablePadding(WwUtil.dp(10.0F));
            detailTv.setTextSize(16);
            detailTv.setTextColor(WwUtil.getColor(ColorRes.guide_detail_text));
            detailTv.setGravity(Gravity.CENTER_VERTICAL);

            try {
                // Each -2 is LinearLayout's WRAP_CONTENT, so the row wraps its text and icon; the
                // 10dp top margin spaces consecutive rows.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                params.setMargins(0, WwUtil.dp(10.0F), 0, 0);
                detailTv.setLayoutParams(params);
            } catch (Exception e) {
                Logger7.logException(TAG, e);
            }

            mContainer.addView(detailTv);
        }
    }

    @Override
    public void bindView() {
        mTopBarView = (TopBarView) findViewById(IdRes2.top_bar_view);
        mIcon = (ImageView) findViewById(IdRes2.icon);
        mTipTv = (TextView) findViewById(IdRes2.tip_tv);
        mUrlTv = (TextView) findViewById(IdRes2.url_tv);

        mDividerEmpty = findViewById(IdRes2.divider_empty);
        mDivider = findViewById(IdRes2.divider);
        mContainer = (LinearLayout) findViewById(IdRes2.container);
    }

    @Override
    public void initData(Context context, AttributeSet attribute) {
        super.initData(context, attribute);

        // The scene defaults to 0, the same as the field's initial value; if the holder extra is
        // missing, mInitDataHolder stays null and the getters fall back.
        if (null != getIntent()) {
            mScene = getIntent().getIntExtra(EXTRA_KEY_SCENE, 0);
            mInitDataHolder = (InitDataHolder) getIntent().getSerializableExtra(EXTRA_KEY_INIT_DATA_HOLDER);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutIds5.activity_common_guide);
        return null;
    }

    public final void initTopBarView() {
        // Slot 1 holds the back drawable, which matches the action 1 check in
        // onTopBarViewButtonClicked; slot 2 shows the holder's title.
        mTopBarView.setButton(1, DrawableRes3.top_bar_back, 0);
        mTopBarView.setButton(2, 0, getTopbarTitle());
        mTopBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        initTopBarView();
        mIcon.setImageResource(getIconResId());
        mTipTv.setText(getTipsWording());

        // The URL view is shown only when AppConfig.isHideUrl is false, and its text is set only
        // when this call returns true.
        if (ViewUtil.setVisibleOrGone(mUrlTv, !AppConfig.isHideUrl)) {
            mUrlTv.setText(getUrlStr());
        }

        refreshDetailItems();
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int action) {
        // Only action 1, the back button slot, is handled; any other action is ignored.
        if (action == 1) {
            finish();
        }
    }
}
