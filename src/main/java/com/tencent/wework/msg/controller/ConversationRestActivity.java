/*
 * Shows the rest-mode screen, where the user can end rest mode or choose the starred contacts
 * whose messages are still let through. bindView finds the views and wires click handling;
 * initView then calls refreshView, which fills in each view from strings, colours and
 * ConfigManager settings. Ending rest clears the rest time, cancels rest mode with the current
 * time in seconds and closes the screen. Choosing contacts either opens the important-contacts
 * folder at once or first runs a multi-select whose result goes through mOnSelectResult, is stored
 * in the profile settings and then opens the same folder.
 */
package com.tencent.wework.msg.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.StatisticsUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.contact.api.IContactItem;
import com.tencent.weworklocal.foundation.logic.Application;

import unnamed.ColorIds;
import unnamed.ContactNavigator;
import unnamed.ContactSelectCallback;
import unnamed.ContactSelectCallback2;
import unnamed.ContactSelectRouter;
import unnamed.ConfigManager;
import unnamed.DrawableIds;
import unnamed.StringIds;
import unnamed.LayoutIds;
import unnamed.ViewIds;
import unnamed.Logger;
import unnamed.ViewUtil;

public class ConversationRestActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private final String TAG = "ConversationRestActivity";

    private TopBarView mTopBarView = null;

    private WWIconButton mRestCancelBtn = null;

    private ImageView mRestImageView = null;

    private TextView mRestDescTv = null;

    private View mSettingVipBtn = null;

    private TextView mRestVipTips = null;

    private int[] mWorkTimeHHMM = null;

    public static void openImportantFolderFrom(ConversationRestActivity activity) {
        activity.openImportantFolder();
    }

    /**
     * Adds a "popupAnimation" flag to the launch intent; the return value is true in every case.
     */
    public static boolean startRestActivity(Activity activity) {
        Intent intent = new Intent(activity, ConversationRestActivity.class);
        intent.putExtra("popupAnimation", true);
        activity.startActivity(intent);
        return true;
    }

    public String getRestDescription() {
        return WwUtil.getString(StringIds.rest_description);
    }

    /**
     * With no starred contacts yet (null or empty list), the multi-select picker opens with
     * request code 1, and its result arrives in mOnSelectResult; otherwise the important-contacts
     * folder opens directly. The result is always true.
     */
    public boolean selectStarContacts() {
        long[] starList = Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getContactStarList();
        if (starList == null || starList.length <= 0) {
            ContactSelectRouter.getInstance().openImportantContactMultiSel(this, 1, Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().getContactStarList(), mOnSelectResult);
        } else {
            openImportantFolder();
        }
        return true;
    }

    public static final int REQUEST_SELECT_MULTI_IMPORTANT_CONTACT = 1;

    /**
     * Receives the picker result: a cancel or a null item array stores nothing. Otherwise each
     * item's remote id is copied in order, so three chosen contacts give a three-element long
     * array passed to setContactStars, and then the folder opens. An empty but non-null array is
     * still stored and still opens the folder.
     */
    private ContactSelectCallback2 mOnSelectResult = new ContactSelectCallback2() {
        @Override
        public void onSelectReulst(Activity activity, boolean isCancel, IContactItem[] items) {
            Logger.verbose(TAG, isCancel, items);

            if (isCancel || items == null) {
                return;
            }

            long[] saveItems = new long[items.length];
            int i = 0;
            for (IContactItem item : items) {
                saveItems[i++] = item.getUser().getRemoteId();
            }

            Application.getInstance().GetProfileManager().GetCurrentProfile().getSettings().setContactStars(saveItems);
            openImportantFolderFrom(ConversationRestActivity.this);
        }
    };

    public final void openImportantFolder() {
        ContactNavigator.getInstance().startImportantFolder_EnterpriseContactActivity(this);
    }

    /**
     * Sets the stored rest time to 0 and passes the current epoch time in seconds (milliseconds
     * divided by 1000, narrowed to int) to cancelRestMode.
     */
    public final void cancelRest() {
        ConfigManager.getInstance().setRestTime(0L);
        ConfigManager.getInstance().cancelRestMode((int) (System.currentTimeMillis() / 1000));
    }

    /**
     * The button is always made visible first, so the label is set whenever ViewUtil reports it
     * visible.
     */
    public final void updateCancelButton() {
        ViewUtil.setVisibleOrGone(mRestCancelBtn, true);
        if (ViewUtil.isVisible(mRestCancelBtn)) {
            mRestCancelBtn.setText(StringIds.cancel_rest);
        }
    }

    /**
     * Every later update method uses these fields, so this lookup has to happen before refreshView
     * runs.
     */
    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(ViewIds.top_bar);

        mRestImageView = (ImageView) findViewById(ViewIds.rest_image);

        mRestCancelBtn = (WWIconButton) findViewById(ViewIds.rest_cancel_btn);

        mRestDescTv = (TextView) findViewById(ViewIds.rest_desc);

        mSettingVipBtn = findViewById(ViewIds.setting_vip_btn);

        mRestVipTips = (TextView) findViewById(ViewIds.rest_vip_tips);

        mRestCancelBtn.setOnClickListener(this);

        mTopBarView.setOnButtonClickedListener(this);

        mSettingVipBtn.setOnClickListener(this);
    }

    public final void updateRestDesc() {
        mRestDescTv.setText(getRestDescription());
    }

    /**
     * The button and the tips text below both follow the same isAllowStarContactPush setting, so
     * they appear and hide together.
     */
    public void updateSettingVipBtn() {
        if (ConfigManager.getInstance().isAllowStarContactPush()) {
            mSettingVipBtn.setVisibility(View.VISIBLE);
        } else {
            mSettingVipBtn.setVisibility(View.GONE);
        }
    }

    public final void updateVipTips() {
        if (ConfigManager.getInstance().isAllowStarContactPush()) {
            mRestVipTips.setVisibility(View.VISIBLE);
        } else {
            mRestVipTips.setVisibility(View.GONE);
        }
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorIds.rest_top_bar_bg);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly on the activity instead of being inflated and returned.
        setContentView(LayoutIds.activity_no_af);
        return null;
    }

    @Override
    public void initView() {
        super.initView();

        refreshView();
    }

    /**
     * Each button logs a count report before it acts; the cancel button also closes the screen
     * after rest mode is cancelled.
     */
    @Override
    public void onClick(View v) {
        if (mRestCancelBtn == v) {
            StatisticsUtil.countReport(StatisticsUtil.EmCountReportItem.REST_FOR_BAR_END_REST, 1);
            cancelRest();
            finish();
        } else if (mSettingVipBtn == v) {
            StatisticsUtil.countReport(StatisticsUtil.EmCountReportItem.REST_FOR_BAR_ADD_CONTACT, 1);
            selectStarContacts();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View v, int id) {
        // Id 1 is the top-bar button that updateTopBar sets up with the confirm icon; pressing it
        // closes the screen without cancelling rest.
        if (id == 1) {
            finish();
        }
    }

    @Override
    public void refreshView() {
        updateTopBar();
        updateRestDesc();
        updateCancelButton();
        updateSettingVipBtn();
        updateVipTips();
    }

    /**
     * One colour is used for the top bar background and for the system status bar, so the two
     * blend.
     */
    public final void updateTopBar() {
        mTopBarView.setButton(1, DrawableIds.icon_confirm, -1);
        mTopBarView.setBackgroundColor(WwUtil.getColor(ColorIds.rest_top_bar_bg));
        adjustSystemStatusBar(null, WwUtil.getColor(ColorIds.rest_top_bar_bg), true);
    }
}
