/*
 * Hosts a create screen that switches between a to-do fragment (index 0) and a calendar-event
 * fragment (index 1) in one container. Launch parameters arrive as a parcelable extra and are
 * unpacked in initData. Their page mode picks the first fragment and decides whether the mode
 * switch, switch title and team switch appear. Back-button, mode-switch and team-switch clicks all
 * go through onClick, which swaps fragments via showFragment; fragments are created on first use,
 * cached in an array, and after that only shown or hidden.
 */
package com.tencent.wework.enterprise.todo.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.controller.SuperFragment;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.enterprise.api.CalendarCreateActivity_Params;
import com.tencent.wework.enterprise.api.CalendarCreateFragment_Params;
import com.tencent.wework.enterprise.api.ToDoCreateFragment_ToDoCreateParam;
import com.tencent.wework.enterprise.richeditor.CalendarRichEditor;
import com.tencent.wework.enterprise.todo.calendar.CalendarMeetSwitchView;
import com.tencent.wework.enterprise.todo.calendar.CalendarTeamSwitchView;
import com.tencent.wework.enterprise.todo.calendar.views.CalendarSwitchView;
import com.tencent.wework.enterprise.todo.calendarcreate.fragments.ConvCalEventCreateFragment;
import com.tencent.wework.enterprise.todo.calendarcreate.fragments.NormalCalEventCreateFragment;
import com.tencent.wework.foundation.model.pb.WwCalendar;

import unnamed.AnimRes2;
import unnamed.ColorIds;
import unnamed.DrawableIds;
import unnamed.EnterpriseMgrProvider;
import unnamed.LayoutIds;
import unnamed.Logger3;
import unnamed.StringRes9;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TpfEventHandler2;
import unnamed.ViewIds10;
import unnamed.WrapCalendarDetail;

public class CalendarCreateActivity extends SuperActivity implements View.OnClickListener, TpfEventHandler2, CalendarRichEditor.EditorHost {

    private static final String TAG = "CalendarCreateActivity";

    /**
     * Fragment cache indexed like showFragment: slot 0 to-do, slot 1 calendar event. A slot stays
     * null until its fragment is first requested, and a filled slot is reused, so each fragment is
     * created at most once per activity instance.
     */
    private final SuperFragment[] mFragments = new SuperFragment[FRAGMENT_COUNT];
    public CalendarCreateActivity_Params mParams;
    /**
     * Set only by onSwipeToClose and never cleared within this class.
     */
    public boolean isSwipeToClose;
    private CalendarSwitchView mModeSwitchView;
    private CalendarTeamSwitchView mCalendarTeamSwitchView;
    private ImageView mBackImg;
    private ConfigurableTextView mSwitchTitle;
    private CalendarMeetSwitchView mCalendarMeetSwitchView;

    // 日程及关联参数
    private CalendarCreateFragment_Params mCalendarParams;
    // 任务参数
    private ToDoCreateFragment_ToDoCreateParam mTodoParams;
    // 页面模式
    private String mPageMode;

    public static WrapCalendarDetail currentTempCalendar = null;

    /**
     * Bounds both the cache array and the index check in showFragment; only indices 0 and 1 have a
     * creation case there.
     */
    public static final int FRAGMENT_COUNT = 2;

    /**
     * A null params is logged but still yields an intent; parseIntentParams then finishes the
     * activity on launch.
     */
    public static Intent getStartIntent(Context context, CalendarCreateActivity_Params params) {
        Intent intent = new Intent();
        intent.setClass(context, CalendarCreateActivity.class);
        if (params != null) {
            intent.putExtra("extra_key_intent_params", params);
        } else {
            Logger3.logError(TAG, "required params is null", new IllegalArgumentException());
        }
        return intent;
    }

    public static void start(Context context, CalendarCreateActivity_Params params) {

        // Falls back to the application context when the caller passes none.
        if (context == null) {
            context = WwUtil.sAppContext;
        }
        WwUtil.startActivity(context, CalendarCreateActivity.getStartIntent(context, params));
    }

    @Override
    public void onSwipeToClose() {
        isSwipeToClose = true;
    }

    /**
     * Only hides the soft keyboard; the mode switch calls it first so the outgoing fragment's
     * keyboard does not stay open.
     */
    public final void exitByUser() {
        WwUtil.hideSoftInput(this);
    }

    @Override
    public String getHtmlContent() {
        // Parses mCalendarParams.data as a protobuf CalOccurrence and returns its event's rich
        // content as text; any failure, including null params, bad bytes or a missing event,
        // yields an empty string.
        try {
            return StringUtil3.toText(WwCalendar.CalOccurrence.parseFrom(mCalendarParams.data).event.richContent);
        } catch (Throwable e) {
            return "";
        }
    }

    @Override
    public void onEditorReady() {
    }

    @Override
    public void onEditorEvent() {
    }

    @Override
    public int getToolbarHeight() {
        return 48;
    }

    @Override
    public String getPaddingStyle() {
        // CSS padding shorthand for the rich editor: 13px top and bottom, 24px left and right.
        return "13px 24px 13px 24px";
    }

    @Override
    public boolean isFullscreen() {
        return false;
    }

    public final boolean isTodoSwitchPage() {
        return StringUtils3.isEqual(mPageMode, "calendar_todo_switch_page");
    }

    /**
     * Reflects the fragment actually shown; every showFragment call in this class also assigns
     * mCurrentFragment.
     */
    public final boolean isTodoFragmentShowing() {
        return mCurrentFragment instanceof ToDoCreateFragment;
    }

    public final boolean needsAnimation() {
        // Animation defaults to on, so with no params (a failed parse) the open and close
        // transitions still play.
        return mParams == null || mParams.needAnimation;
    }

    /**
     * Runs from initData; initView, showDefaultFragment and showFragment rely on the fields it
     * fills.
     */
    public final void parseIntentParams() {
        if (getIntent() == null) {
            return;
        }
        mParams = (CalendarCreateActivity_Params) getIntent().getParcelableExtra("extra_key_intent_params");
        if (mParams == null) {
            Logger3.logError(TAG, "intent params is null", new IllegalArgumentException());
            // Leaves mPageMode and both fragment param fields null after finishing.
            finish();
            return;
        }
        mPageMode = mParams.pageMode;
        mCalendarParams = mParams.calendarParams;
        mTodoParams = mParams.todoParams;
        // In personal-mode corp a plain calendar-create page becomes the team-switch page, which
        // makes initView show the team switch.
        if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp() && TextUtils.equals(mPageMode, "calendar_create_page")) {
            mPageMode = "calendar_team_switch_page";
        }
    }

    public final void updateSwitchTitle() {
        // The title follows the shown fragment rather than the switch state, so mCurrentFragment
        // must be updated before this runs.
        if (isTodoFragmentShowing()) {
            mSwitchTitle.setText(WwUtil.getString(StringRes9.titleTodoSwitch));
        } else {
            mSwitchTitle.setText(WwUtil.getString(StringRes9.titleCalendarSwitch));
        }
    }

    @Override
    public void bindView() {
        super.bindView();
        mModeSwitchView = (CalendarSwitchView) findViewById(ViewIds10.modeSwitchView);
        mCalendarTeamSwitchView = (CalendarTeamSwitchView) findViewById(ViewIds10.teamSwitchView);
        // The team switch gets its listener here; the back button and mode switch get theirs in
        // initView.
        mCalendarTeamSwitchView.setOnClickListener(this);
        mBackImg = (ImageView) findViewById(ViewIds10.backButton);
        mSwitchTitle = (ConfigurableTextView) findViewById(ViewIds10.switchTitle);
        //日程与会议切换
        mCalendarMeetSwitchView = (CalendarMeetSwitchView) findViewById(ViewIds10.meetSwitchView);
    }


    /**
     * Shows the switch only on the to-do switch page and never hides it here, so on other pages
     * its visibility comes from the layout. The listener is replaced only when non-null. Checked
     * means the to-do fragment.
     */
    public void updateModeSwitch(boolean isTodoFragment, View.OnClickListener onClickListener) {
        if (mModeSwitchView != null) {
            //仅当作为日程任务切换页面，显示切换按钮
            if (isTodoSwitchPage()) {
                mModeSwitchView.setVisibility(View.VISIBLE);
            }

            if (onClickListener != null) {
                mModeSwitchView.setOnClickListener(onClickListener);
            }
            mModeSwitchView.setClickable(true);
            mModeSwitchView.setChecked(isTodoFragment);
        }
    }

    public final void updateSwitchTitleVisibility() {
        // On other pages the title keeps its layout visibility and its text is never set.
        if (!isTodoSwitchPage()) {
            return;
        }
        //仅当作为日程任务切换页面，显示切换标题
        mSwitchTitle.setVisibility(View.VISIBLE);
        updateSwitchTitle();
    }

    @Override
    public void finish() {
        // The close transition is overridden after super.finish(), mirroring the open transition
        // chosen in initData.
        super.finish();
        if (needsAnimation()) {
            overridePendingTransition(AnimRes2.holdAnim, AnimRes2.closeExitAnim);
        }
    }

    public void setTeamSwitchChecked(boolean checked) {
        mCalendarTeamSwitchView.setChecked(checked);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // Must run before needsAnimation, which reads mParams.
        parseIntentParams();
        if (needsAnimation()) {
            overridePendingTransition(AnimRes2.openEnterAnim, AnimRes2.holdAnim);
        }
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // Sets the content view directly and returns null to the base class.
        setContentView(LayoutIds.activity_todo_forward_input);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        // The default fragment is shown before updateSwitchTitleVisibility so the title reads the
        // right fragment type. The mode switch then starts unchecked, matching the calendar
        // fragment that the switch page opens on.
        showDefaultFragment();
        updateModeSwitch(false, this);
        if (StringUtils3.isEqual(mPageMode, "calendar_team_switch_page")) {
            mCalendarTeamSwitchView.setVisibility(View.VISIBLE);
        }
        updateSwitchTitleVisibility();
        mBackImg.setImageDrawable(WwUtil.getTintedDrawable(DrawableIds.icon_upper_j2, WwUtil.getColor(ColorIds.calendar_main)));
        mBackImg.setOnClickListener(this);
    }

    public final void showDefaultFragment() {
        // Only the to-do create page opens on the to-do fragment; every other page mode opens on
        // the calendar fragment.
        if (StringUtils3.isEqual(mPageMode, "todo_create_page")) {
            mCurrentFragment = showFragment(0);
        } else {
            mCurrentFragment = showFragment(1);
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == ViewIds10.backButton) { // 面板的返回按钮
            // The to-do fragment runs its own back handling and RESULT_OK is set before the shared
            // onBackClick; with the calendar fragment no result is set here.
            if (isTodoFragmentShowing()) {
                ((ToDoCreateFragment) mCurrentFragment).onBackClick();
                setResult(Activity.RESULT_OK);
            }
            onBackClick();
        } else if (vId == ViewIds10.modeSwitchView) { // 任务日程切换
            exitByUser();
            // Toggle first, then read the new state: checked shows to-do (0), unchecked shows
            // calendar (1).
            mModeSwitchView.toggle();
            if (mModeSwitchView.isChecked()) {
                mCurrentFragment = showFragment(0);
            } else {
                mCurrentFragment = showFragment(1);
            }
            updateSwitchTitle();

        } else if (vId == ViewIds10.teamSwitchView) { // 是否同步到企业先的开关
            // In personal-mode corp, a linked account without permission ignores the tap, leaving
            // the switch and the sync setting unchanged.
            if (EnterpriseMgrProvider.getInstance().isCurrentPersonalModeCorp()
                    && ((CalendarCreateFragment) mCurrentFragment).isLinkedAccount()
                    && !((CalendarCreateFragment) mCurrentFragment).hasAccountPermission()
            ) {
                return;
            }
            // The calendar fragment is brought forward before toggling so the sync flag lands on
            // it; sync then mirrors the switch's new checked state.
            mCurrentFragment = showFragment(1);
            mCalendarTeamSwitchView.toggle();
            if (mCalendarTeamSwitchView.isChecked()) {
                ((CalendarCreateFragment) mCurrentFragment).setSyncEnabled(true);
            } else {
                ((CalendarCreateFragment) mCurrentFragment).setSyncEnabled(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Shows the fragment at index and hides the other cached ones in one transaction, adding the
     * requested one on first use. Returns the shown fragment, or null for an out-of-range index,
     * in which case no transaction is started.
     */
    public SuperFragment showFragment(int index) {
        if (index >= 0 && index < FRAGMENT_COUNT) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

            // the fragment at the requested index, returned to the caller
            SuperFragment fragment = null;

            for (int i = 0; i < FRAGMENT_COUNT; i++) {
                SuperFragment current = mFragments[i];

                // Only the requested slot is ever created; other empty slots are skipped.
                if (current == null && i == index) {
                    switch (index) {
                        case 0:
                            current = ToDoCreateFragment.newInstance(mTodoParams);
                            break;
                        case 1:
                            // Calendar params with fromType 24 get ConvCalEventCreateFragment and
                            // all others NormalCalEventCreateFragment; both go into slot 1, so the
                            // choice is made only once.
                            if (mCalendarParams.fromType == 24) {
                                current = ConvCalEventCreateFragment.create(mCalendarParams);
                            } else {
                                current = NormalCalEventCreateFragment.newInstance(mCalendarParams, mTodoParams);
                            }
                            break;
                        default:
                            Logger3.logWarn(TAG, "showFragment", "invalid index", index);
                    }

                    mFragments[i] = current;
                    Logger3.logWarn(TAG, "showFragment new fg:", current);
                    // Tagged with the index as a string, e.g. "1" for the calendar fragment; it is
                    // added and then shown in the same transaction.
                    ft.add(ViewIds10.fragmentContainer,
                            current,
                            String.valueOf(index)
                    );
                }

                if (current != null) {
                    if (index == i) {
                        // A failed show or hide is logged and the loop carries on; the requested
                        // fragment is returned even if its show step threw.
                        try {
                            ft.show(current);
                            current.showFragment();
                        } catch (Throwable e) {
                            Logger3.logWarn(TAG, "showFragment index: ", index, e);
                        }
                        fragment = current;
                    } else {
                        try {
                            ft.hide(current);
                            current.hideFragment();
                        } catch (Throwable e) {
                            Logger3.logWarn(TAG, "showFragment index: ", index, e);
                        }
                    }
                }
            }

            try {
                // Commits synchronously so the fragment state is settled on return; if that
                // throws, an asynchronous commit is tried, and both tolerate state loss.
                ft.commitNowAllowingStateLoss();
            } catch (Throwable e) {
                Logger3.logWarn(TAG, "showFragment commitNowAllowingStateLoss index: ", index);

                try {
                    ft.commitAllowingStateLoss();
                } catch (Throwable t) {
                    Logger3.logWarn(TAG, "showFragment commitAllowingStateLoss index: ", index, t);
                }
            }

            return fragment;
        }

        Logger3.logWarn(TAG, "showFragment", index);
        return null;
    }

}
