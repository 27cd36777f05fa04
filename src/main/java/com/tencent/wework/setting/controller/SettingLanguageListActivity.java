/*
 * Shows a fixed list of language choices, lets the user mark one, and applies it only when the top
 * bar's confirm button is pressed. initData reads the locale in effect into mSelectedLocale,
 * builds the list and creates the adapter. bindView finds the views, and initView then sets up the
 * top bar and attaches the adapter, so initView needs both of them done first. Tapping a row only
 * changes mSelectedLocale and redraws the list. The switch itself goes through
 * ActivityStackManager, whose callback dismisses the progress, starts the main activity and closes
 * this page.
 */
package com.tencent.wework.setting.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ScrollListView;
import com.tencent.wework.common.views.TopBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.ActivityStackManager;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LanguageListAdapter;
import unnamed.LayoutRes6;
import unnamed.LocaleInfo;
import unnamed.LocaleUtil2;
import unnamed.LogUtil;
import unnamed.MainActivityIntents;
import unnamed.StringRes7;

/**
 * 多语言设置页面
 */
public class SettingLanguageListActivity extends SuperActivity implements AdapterView.OnItemClickListener, TopBarView.OnButtonClickListener{
    private static final String TAG = "SettingLanguageListActivity";
    private TopBarView mTopBarView = null;
    private ScrollListView mListView = null;
    private LanguageListAdapter mLanguageListAdapter = null;

    /**
     * 列表数据
     */
    private List<LocaleInfo> mLanguageDataList = new ArrayList<>();

    /**
     * 当前选择的语言，注意不是生效的语言
     */
    private Locale mSelectedLocale;

    /**
     * Runs the same way whatever errorcode and errorstring hold: it dismisses the progress shown
     * by switchLanguage, starts the main activity from an intent built with true, and finishes
     * this page.
     */
    private void onLanguageSwitchFinished(int errorcode, String errorstring) {
        dismissProgress();
        WwUtil.startActivitySafely(this, MainActivityIntents.createMainActivityIntent(true));
        finish();
    }

    public static Intent obtainIntent(Context context){
        return new Intent(context, SettingLanguageListActivity.class);
    }

    /**
     * 切换语言
     */
    public final void onLanguageSelected(LocaleInfo info) {
        // A null row is ignored and the current choice stays. Otherwise only the pending choice
        // changes and the list redraws; nothing is applied until switchLanguage runs.
        if (info == null) {
            return;
        }
        mSelectedLocale = info.locale;
        updateData();
    }

    /**
     * 点击了切换语言按钮
     */
    public final void switchLanguage() {
        try {
            showProgress("");
            // The switch request is sent only when a locale has been chosen.
            if (null != mSelectedLocale) {
                // The lambda passes the result code and message on to onLanguageSwitchFinished.
                ActivityStackManager.getInstance().updateLanguageEnvWithCallback_LanguageUtils(mSelectedLocale, (i, s) -> onLanguageSwitchFinished(i, s));
            }
        } catch (Throwable t) {
            // Any throwable from showing progress or starting the switch is logged and swallowed,
            // so the click cannot crash the page.
            LogUtil.error(TAG, "doSwitchLanguage: ", t);
        }
    }

    public final void setupListView() {
        // Needs mListView from bindView and mLanguageListAdapter from initData. The adapter is
        // attached before updateData fills it.
        mListView.setAdapter(mLanguageListAdapter);
        updateData();
        mListView.setOnItemClickListener(this);
    }

    /**
     * Builds four entries in a fixed order, each pairing a Locale with a string resource. It
     * replaces mLanguageDataList rather than appending to it, so calling it again does not
     * duplicate rows.
     */
    public final void loadLanguageList() {
        List<LocaleInfo> dataList = new ArrayList<>();
        LocaleInfo info_test = new LocaleInfo();
        info_test.locale = new Locale("");
        info_test.displayName = WwUtil.getString(StringRes7.language_follow_system);
        dataList.add(info_test);

        LocaleInfo info_cn = new LocaleInfo();
        info_cn.locale = Locale.SIMPLIFIED_CHINESE;
        info_cn.displayName = WwUtil.getString(StringRes7.language_simplified_chinese);
        dataList.add(info_cn);

        LocaleInfo info_traditional_cn = new LocaleInfo();
        info_traditional_cn.locale = Locale.TRADITIONAL_CHINESE;
        info_traditional_cn.displayName = WwUtil.getString(StringRes7.language_traditional_chinese);
        dataList.add(info_traditional_cn);

        LocaleInfo info_en = new LocaleInfo();
        info_en.locale = Locale.ENGLISH;
        info_en.displayName = WwUtil.getString(StringRes7.language_english);
        dataList.add(info_en);
        mLanguageDataList = dataList;
    }

    @Override
    public void bindView() {
        super.bindView();
        mTopBarView = findViewById(IdRes5.top_bar_view);
        mListView = findViewById(IdRes5.language_list_view);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        // The selection starts at the locale currently in effect, so the first updateData hands
        // that locale to the adapter.
        mSelectedLocale = LocaleUtil2.getCurrentLocale();
        loadLanguageList();
        mLanguageListAdapter = new LanguageListAdapter(this);
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        setContentView(LayoutRes6.setting_language_list);
        return null;
    }

    @Override
    public void initView() {
        super.initView();
        updateTopBarView();
        setupListView();
    }

    @Override
    public boolean isLoginActivity() {
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The row object is taken from the adapter by position; anything that is not a LocaleInfo
        // is ignored.
        Object object = adapterView.getAdapter().getItem(position);
        if (object instanceof LocaleInfo) {
            onLanguageSelected((LocaleInfo) object);
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int buttonId) {
        // Handles the ids registered in updateTopBarView: 1 closes without applying a choice, and
        // 16 applies the selected language.
        switch (buttonId) {
            case 1:
                finish();
                break;
            case 16:
                switchLanguage();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateData() {
        super.updateData();
        // The selected locale is passed before the list, then notifyDataSetChanged redraws the
        // list with both.
        mLanguageListAdapter.setLocale(mSelectedLocale);
        mLanguageListAdapter.updateData(mLanguageDataList);
        mLanguageListAdapter.notifyDataSetChanged();
    }

    public final void updateTopBarView() {
        // Registers id 1 with the back icon, id 2 with the title text and id 16 with the confirm
        // text. Only 1 and 16 are acted on in onTopBarViewButtonClicked.
        mTopBarView.setButton(1,
                DrawableRes6.top_bar_back_icon, null);
        mTopBarView.setButton(2,
                0, WwUtil.getString(StringRes7.language_setting_title));
        mTopBarView.setButton(16,
                0, WwUtil.getString(StringRes7.confirm));
        mTopBarView.setOnButtonClickedListener(this);
    }

}
