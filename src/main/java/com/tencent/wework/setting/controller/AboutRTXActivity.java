package com.tencent.wework.setting.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.tencent.wework.common.build.BuildConfig;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.CommonItemView;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.model.pb.LocalJNI;
import com.tencent.weworklocal.foundation.callback.IConversationListCallback;
import com.tencent.weworklocal.foundation.logic.Application;
import com.tencent.weworklocal.foundation.model.Conversation;
import com.tencent.weworklocal.foundation.model.pb.GraySwtichKeys;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import unnamed.ActivityStackManager2;
import unnamed.ColorRes8;
import unnamed.ViewUtil;
import unnamed.DrawableRes6;
import unnamed.IdRes5;
import unnamed.LayoutRes6;
import unnamed.WebNavigator;
import unnamed.StringRes7;
import unnamed.DialogUtil;
import unnamed.AppConfig;
import unnamed.ToastUtil2;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.LogUploader;
import unnamed.AppPreferences;
import unnamed.ConfirmDialogBuilder;
import unnamed.UpgradeCheckCallback;
import unnamed.FeatureFlags4;
import unnamed.ConfigManager2;
import unnamed.ConversationManager2;

public class AboutRTXActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    /**
     * Topics this screen listens to on the event center; the single entry is fetched once when the
     * class loads, and the same array is used to subscribe in initView, to unsubscribe in
     * onDestroy and to match in onTPFEvent.
     */
    private static final String[] TOPICS = {ActivityStackManager2.get().topicCloudCheckSvrNotCompatible()};
    private static final String TAG = "AboutRTXActivity";
    /**
     * Separate log tag used only for the feature-introduction click in onClick.
     */
    private static final String LOG_TAG_KROSS = "AboutRTXActivity:kross";
    /**
     * Fixed record numbers chosen in initRecordNumber: the first for gov packages that aren't
     * custom, the second for packages that are neither gov nor custom.
     */
    private static final String RECORD_NUMBER_GOV_PACKAGE = "粤B2-20090059-1805A";
    private static final String RECORD_NUMBER_PRIVATE_PACKAGE = "粤B2-20090059-1804A";
    /**
     * Holds every view looked up in bindView; its fields stay null until then, so the init and
     * refresh methods must not run earlier.
     */
    private AboutRTXActivity.ViewHolder mViewHolder = new AboutRTXActivity.ViewHolder();
    private static final String URL_PUBLIC_RECORD_NUMBER = "https://beian.miit.gov.cn/";

    /**
     * Version line composed by buildVersionText during initData and shown by
     * initVersionAndDebugMode; null before that.
     */
    private String mVersionText = null;

    /**
     * This activity as the context for the mail log sender; set in onCreate and cleared in
     * onDestroy.
     */
    private Activity mActivity = null;

    public static final class ViewHolder {
        public View headerContainer;
        public ConfigurableTextView headerText;
        public ConfigurableTextView privatizationText;
        public ConfigurableTextView svrCompatibleText;
        public ConfigurableTextView recordNumberText;
        public ConfigurableTextView copyrightLabel;
        public ConfigurableTextView copyrightText;
        public ConfigurableTextView versionTextView = null;
        public TopBarView topBarView = null;
        public CommonItemView firstItemView = null;
        public CommonItemView secondItemView = null;
        public CommonItemView versionCheckItem = null;
        public CommonItemView feedbackItem = null;
        public CommonItemView thirdItemView = null;
        public ImageView logoImageView = null;

        public ViewHolder() {
        }
    }

    /**
     * Bridges a log-producing Observable to the progress dialog: results are observed on the main
     * thread, and both the value callback and the error callback close the dialog, so a failure
     * does not leave it open. No completion handler is given; the dialog closes on each emitted
     * value.
     */
    public final void subscribeAndDismissProgress(Observable<String> observable) {
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String str) {
                        AboutRTXActivity.this.dismissProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable th) {
                        Logger7.info(AboutRTXActivity.TAG, "dismissProgress exception ", th);
                        AboutRTXActivity.this.dismissProgress();
                        // Only debug builds tell the user about the error, using the exception
                        // message or a fixed fallback text when the message is empty.
                        if (WwUtil.isDebug) {
                            String message = th.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                message = "生成日志失败！";
                            }
                            ToastUtil2.showText(message, 0);
                        }
                    }
                });
    }

    /**
     * Sends logs by mail only if a corporate mail or a verified business mail is available;
     * otherwise it returns false without showing progress, which lets the sheet's mail item show
     * the unavailable toast.
     */
    public final boolean checkMailAndSync() {
        if (AccountProvider.get().isCorpMailAvailabel() || AccountProvider.get().isBizMailVerified()) {
            showLoadingProgress();
            subscribeAndDismissProgress(LogUploader.sendByMail(this.mActivity));
            return true;
        }
        return false;
    }

    @Override
    public void bindView() {
        // Each lookup casts to the widget type expected at that id; a layout holding a different
        // widget there fails here with a ClassCastException.
        this.mViewHolder.topBarView = (TopBarView) findViewById(IdRes5.top_bar);
        this.mViewHolder.logoImageView = (ImageView) findViewById(IdRes5.logo_image);
        this.mViewHolder.versionTextView = (ConfigurableTextView) findViewById(IdRes5.version_text);
        this.mViewHolder.firstItemView = (CommonItemView) findViewById(IdRes5.first_item);
        this.mViewHolder.secondItemView = (CommonItemView) findViewById(IdRes5.second_item);
        this.mViewHolder.versionCheckItem = (CommonItemView) findViewById(IdRes5.version_check_item);
        this.mViewHolder.thirdItemView = (CommonItemView) findViewById(IdRes5.third_item);
        this.mViewHolder.feedbackItem = (CommonItemView) findViewById(IdRes5.feedback_item);
        this.mViewHolder.headerContainer = findViewById(IdRes5.header_container);
        this.mViewHolder.headerText = (ConfigurableTextView) findViewById(IdRes5.header_text);
        this.mViewHolder.privatizationText = (ConfigurableTextView) findViewById(IdRes5.privatization_text);
        this.mViewHolder.svrCompatibleText = (ConfigurableTextView) findViewById(IdRes5.svr_compatible_text);
        this.mViewHolder.recordNumberText = (ConfigurableTextView) findViewById(IdRes5.record_number_text);
        this.mViewHolder.copyrightLabel = (ConfigurableTextView) findViewById(IdRes5.copyright_label);
        this.mViewHolder.copyrightText = (ConfigurableTextView) findViewById(IdRes5.copyright_text);
    }

    // Key of the fixed conversation (type 4, remote id 10006) that receives the log
    @NonNull
    public final LocalJNI.ConversationKeyList createAboutConversationKeyList() {
        LocalJNI.ConversationKeyList conversationKeyList = new LocalJNI.ConversationKeyList();
        // A one-element list; showActionSheet uses only the first conversation returned for it.
        conversationKeyList.converationKeyList = new LocalJNI.ConversationKey[1];
        LocalJNI.ConversationKey conversationKey = new LocalJNI.ConversationKey();
        conversationKey.type = 4;
        conversationKey.remoteId = 10006;
        conversationKeyList.converationKeyList[0] = conversationKey;
        return conversationKeyList;
    }

    public final void checkForUpgrade() {
        // The red point is cleared both on screen and in the stored preference before checking, so
        // refreshVersionCheckItem, which reads that preference, won't bring it back on its own.
        this.mViewHolder.versionCheckItem.setRedPointVisible(false);
        AppPreferences.upgradeRedPoint.set(false);
        ActivityStackManager2.get().checkUpgrade(true, new UpgradeCheckCallback() {
            @Override
            public void onResult(boolean z) {
                // True means a newer version is known and the row is redrawn with the new
                // version's title and name; false only shows a no-new-version toast.
                if (z) {
                    AboutRTXActivity.this.refreshVersionCheckItem();
                } else {
                    ToastUtil2.showTextRes(StringRes7.no_new_version, 2);
                }
            }
        });
    }

    public final void doBackClicked() {
        finish();
    }

    public final void initHeaderView() {
        // Called from initView only when AppConfig.showHeaderNotice is set; otherwise the header
        // views keep their layout visibility.
        ViewUtil.setVisible(this.mViewHolder.headerContainer);
        ViewUtil.setVisible(this.mViewHolder.headerText);
        this.mViewHolder.headerText.setText(WwUtil.getString(StringRes7.header_notice));
    }

    public final void initCopyrightView() {
        boolean hideCopyright = GraySwtichKeys.getHideCopyright();
        Logger7.info(TAG, "[关于界面版权说明隐藏] initCopyrightView ", Boolean.valueOf(hideCopyright));
        this.mViewHolder.copyrightLabel.setVisibility(hideCopyright ? 4 : 0);
        Time time = new Time();
        time.setToNow();
        this.mViewHolder.copyrightText.setText(WwUtil.getFormattedString(StringRes7.copyright_format, Integer.valueOf(time.year)));
        this.mViewHolder.copyrightText.setVisibility(hideCopyright ? 4 : 0);
    }

    public final void initPrivatizationView() {
        int i2 = StringRes7.privatization_text;
        // The possibly overridden value of the privatization string is compared with the literal
        // "hide"; the log line records the flag, the base resource value and this value side by
        // side.
        String x1 = WwUtil.getOverriddenString(this, i2);
        Logger7.info(TAG, "[关于界面隐藏文案] initPrivatizationView ", Boolean.valueOf(WwUtil.IS_CUSTOM_PACKAGE), WwUtil.getResources().getString(i2), x1);
        // Three outcomes: a custom package whose override is "hide" leaves the view invisible, any
        // other custom package shows the resource string, and a standard package shows the default
        // text whatever the override.
        if (WwUtil.IS_CUSTOM_PACKAGE) {
            if ("hide".equals(x1)) {
                ViewUtil.setInvisible(this.mViewHolder.privatizationText);
                return;
            }
            this.mViewHolder.privatizationText.setText(i2);
            return;
        }
        this.mViewHolder.privatizationText.setText(StringRes7.default_privatization_text);
    }

    @Override
    public int getTopBarBackgroundColor() {
        return WwUtil.getColor(ColorRes8.top_bar_background);
    }

    // Custom packages show the build's record number; gov and private packages use fixed ones
    public final void initRecordNumber() {
        String str;
        boolean z = WwUtil.isGovPackage;
        if (z || WwUtil.IS_CUSTOM_PACKAGE) {
            str = BuildConfig.ww2912_record_number;
        } else {
            str = RECORD_NUMBER_PRIVATE_PACKAGE;
        }
        boolean z2 = WwUtil.IS_CUSTOM_PACKAGE;
        if (z2) {
            str = BuildConfig.ww2912_record_number;
        }
        // Net result: custom wins with the build's value, gov without custom gets the gov
        // constant, and neither gets the private constant. For example, with gov true and custom
        // false, str first takes the build value, the custom check leaves it, then this line
        // replaces it with the gov constant.
        if (z && !z2) {
            str = RECORD_NUMBER_GOV_PACKAGE;
        }
        Logger7.info(TAG, "[关于备案号] initRecordNumber ", str, "IS_GOV_PACKAGE", Boolean.valueOf(z), "IS_CUSTOM_PACKAGE", Boolean.valueOf(WwUtil.IS_CUSTOM_PACKAGE));
        // 8 is View.GONE, so an empty record number removes the line and its space; the text is
        // formatted only when there is something to show.
        this.mViewHolder.recordNumberText.setVisibility(TextUtils.isEmpty(str) ? 8 : 0);
        if (!TextUtils.isEmpty(str)) {
            this.mViewHolder.recordNumberText.setText(WwUtil.getFormattedString(StringRes7.record_number_format, str));
        }
    }

    public final void updateSvrCompatibleView() {
        Logger7.info(TAG, "svr compatible:", Boolean.valueOf(ActivityStackManager2.get().isCloudCheckSvrCompatible_UpgradeManager()));
        // The notice is shown only when the upgrade manager reports the server as not compatible,
        // and removed from the layout otherwise; onTPFEvent calls this again when that topic
        // fires.
        ViewUtil.setVisibleOrGone(this.mViewHolder.svrCompatibleText, !ActivityStackManager2.get().isCloudCheckSvrCompatible_UpgradeManager());
    }

    @Override
    public void initData(Context context, AttributeSet attributeSet) {
        // Superclass setup first, then the version line is built so it is ready for
        // initVersionAndDebugMode in initView.
        super.initData(context, attributeSet);
        buildVersionText();
    }

    public final void initItemView() {
        // One arrow drawable instance is shared by all rows.
        Drawable drawable = getResources().getDrawable(DrawableRes6.item_arrow);
        this.mViewHolder.firstItemView.setContentInfo(WwUtil.getString(StringRes7.first_item_info));
        this.mViewHolder.firstItemView.setContentInfoVisible(true);
        this.mViewHolder.firstItemView.setButtonOne(drawable);
        this.mViewHolder.firstItemView.setBottomDividerVisible(false);
        this.mViewHolder.firstItemView.setOnClickListener(this);
        this.mViewHolder.secondItemView.setContentInfo(WwUtil.getString(StringRes7.second_item_info));
        this.mViewHolder.secondItemView.setButtonOne(drawable);
        this.mViewHolder.secondItemView.setBottomDividerVisible(false);
        this.mViewHolder.secondItemView.setOnClickListener(this);
        this.mViewHolder.thirdItemView.setContentInfo(WwUtil.getString(StringRes7.third_item_info));
        this.mViewHolder.thirdItemView.setButtonOne(drawable);
        this.mViewHolder.thirdItemView.setOnClickListener(this);
        this.mViewHolder.versionCheckItem.setButtonOne(drawable);
        this.mViewHolder.versionCheckItem.setOnClickListener(this);
        this.mViewHolder.versionCheckItem.setBottomDividerType(1);
        this.mViewHolder.versionCheckItem.setTopDividerVisible(false);
        // Fills the upgrade row's title, new-version name and red point from the upgrade manager
        // and preferences.
        refreshVersionCheckItem();
        this.mViewHolder.feedbackItem.setBlackTitle(WwUtil.getString(StringRes7.feedback_title));
        setItemTitleIcon(this.mViewHolder.feedbackItem, DrawableRes6.ic_feedback);
        this.mViewHolder.feedbackItem.setRightIconDrawable(drawable);
        this.mViewHolder.feedbackItem.setTopDividerVisible(false);
        // forceFeedbackEntry overrides hideFeedbackEntry; when the row is gone it gets no click
        // listener.
        if (!AppConfig.forceFeedbackEntry && AppConfig.hideFeedbackEntry) {
            ViewUtil.setGone(this.mViewHolder.feedbackItem);
        } else {
            this.mViewHolder.feedbackItem.setOnClickListener(this);
        }
        // These three views are not in the holder and are looked up directly; their clicks also
        // land in onClick.
        findViewById(IdRes5.agreement_entry).setOnClickListener(this);
        findViewById(IdRes5.help_entry).setOnClickListener(this);
        findViewById(IdRes5.record_number_text).setOnClickListener(this);
    }

    @Override
    public View initLayout(LayoutInflater layoutInflater) {
        // The layout is installed directly on the activity, so no inflated view is returned.
        setContentView(LayoutRes6.activity_about);
        return null;
    }

    public final void initTopBarView() {
        // Button 1 is the back icon, which onTopBarViewButtonClicked handles; button 2 carries the
        // title with the app name and has no action.
        this.mViewHolder.topBarView.setButton(1, DrawableRes6.ic_back, 0);
        this.mViewHolder.topBarView.setButton(2, 0, String.format(WwUtil.getString(StringRes7.top_bar_title_format), new Object[]{WwUtil.appName}));
        this.mViewHolder.topBarView.setOnButtonClickedListener(this);
    }

    @Override
    public void initView() {
        // Each step needs the views from bindView, and initVersionAndDebugMode needs mVersionText;
        // the topic subscription is made only after the views are filled.
        initTopBarView();
        initVersionAndDebugMode();
        initItemView();
        if (AppConfig.showHeaderNotice) {
            initHeaderView();
        }
        initRecordNumber();
        initCopyrightView();
        updateSvrCompatibleView();
        initPrivatizationView();
        WwUtil.getEventCenter().subscribe(this, TOPICS);
    }

    public final void buildVersionText() {
        // Example: version name 3.1.0 with inner code 12 becomes 3.1.0(12), while a code of 0 or
        // less adds nothing. The result goes into the version format with the app name, then gets
        // a 64-bit or 32-bit marker from the CPU ABI and a beta marker on beta builds.
        String O1 = WwUtil.getVersionName();
        if (WwUtil.innerVersionCode > 0) {
            O1 = O1 + "(" + WwUtil.innerVersionCode + ")";
        }
        this.mVersionText = String.format(WwUtil.getString(StringRes7.version_format), new Object[]{WwUtil.appName, O1});
        // Only the exact ABI string arm64-v8a counts as 64-bit; any other value gets the 32-bit
        // marker.
        if (WwUtil.cpuAbi.equals("arm64-v8a")) {
            this.mVersionText += "[64位]";
        } else {
            this.mVersionText += "[32位]";
        }
        if (BuildConfig.IS_BETA) {
            this.mVersionText += "(beta)";
        }
    }

    public final void initVersionAndDebugMode() {
        this.mViewHolder.versionTextView.setText(this.mVersionText);
        // Long press on the logo toggles the debug switch
        this.mViewHolder.logoImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // The flag is flipped by reading its current value and writing the opposite; the
                // toast reads it again after the write, so it reports the stored state. Returning
                // true consumes the long press.
                FeatureFlags4 debugFlag = FeatureFlags4.debugMode;
                Logger7.log(4, AboutRTXActivity.TAG, "change debug mode to " + !((Boolean) debugFlag.get()).booleanValue());
                debugFlag.set(!((Boolean) debugFlag.get()).booleanValue());
                Toast.makeText(WwUtil.appContext, ((Boolean) debugFlag.get()).booleanValue() ? "已开启调试开关" : "已关闭调试开关", 0).show();
                return true;
            }
        });
    }

    public final void openHelpPage() {
        // Help and agreement pages open through the same web navigator call with the same fixed
        // extra arguments, differing only in title and URL.
        WebNavigator.get().startWebActivity(WwUtil.getString(StringRes7.help_title), WwUtil.getHelpUrl(), 0, 0, 0, 0, -1, 0, false);
    }

    public final void openAgreementPage() {
        WebNavigator.get().startWebActivity(WwUtil.getString(StringRes7.agreement_title), WwUtil.getAgreementUrl(), 0, 0, 0, 0, -1, 0, false);
    }

    public final void openIcpRecordPage() {
        // Opened with an empty title; reached by tapping the record number line.
        WebNavigator.get().startWebActivityForAuth_JsWebActivity("", "https://beian.miit.gov.cn/");
    }

    public final void showActionSheet() {
        // Items appear in insertion order: export log, send to the fixed conversation (only when a
        // profile exists), then send by mail.
        ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder();
        confirmDialogBuilder.addItem(WwUtil.getString(StringRes7.feedback_export_log), new Runnable() {
            @Override
            public void run() {
                AboutRTXActivity.this.showLoadingProgress();
                AboutRTXActivity.this.subscribeAndDismissProgress(LogUploader.exportLog(AboutRTXActivity.this));
            }
        });
        if (AccountProvider.get().isProfileExist()) {
            confirmDialogBuilder.addItem(WwUtil.getString(StringRes7.feedback_send_to_conversation), new Runnable() {
                @Override
                public void run() {
                    AboutRTXActivity.this.showLoadingProgress();
                    // Looks up the conversation named by createAboutConversationKeyList; the
                    // progress dialog stays up until the lookup answers.
                    Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().GetConversationListByKey(AboutRTXActivity.this.createAboutConversationKeyList(), new IConversationListCallback() {
                        @Override
                        public void onResult(int errcode, Conversation[] conversations) {
                            // On success with at least one result, the first conversation is
                            // opened and the log is sent to its id, and
                            // subscribeAndDismissProgress later closes the dialog; any error code
                            // or empty result closes it here and shows a not-found toast.
                            if (errcode == 0 && conversations.length > 0) {
                                Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager().GetConversationService().ShowConversation(conversations[0]);
                                AboutRTXActivity.this.subscribeAndDismissProgress(LogUploader.sendToConversation(ConversationManager2.get().getConvsationId(conversations[0])));
                                return;
                            }
                            AboutRTXActivity.this.dismissProgress();
                            ToastUtil2.showTextRes(StringRes7.feedback_conversation_not_found, 2);
                        }
                    });
                }
            });
        }
        confirmDialogBuilder.addItem(WwUtil.getString(StringRes7.feedback_send_by_mail), new Runnable() {
            @Override
            public void run() {
                // checkMailAndSync shows its own progress when it can send, so only the
                // unavailable case is handled here.
                if (!AboutRTXActivity.this.checkMailAndSync()) {
                    ToastUtil2.showTextRes(StringRes7.mail_unavailable, 0);
                }
            }
        });
        DialogUtil.showSheet(this, null, confirmDialogBuilder);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Request code 2 with RESULT_OK (-1) retries sending by mail; the false result of
        // checkMailAndSync is ignored here.
        if (i == 2 && i2 == -1) {
            checkMailAndSync();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // A click on the first item does nothing.
        if (id == IdRes5.first_item) {
            return;
        }
        if (id == IdRes5.version_check_item) {
            checkForUpgrade();
        } else if (id == IdRes5.agreement_entry) {
            openAgreementPage();
        } else if (id == IdRes5.help_entry) {
            openHelpPage();
        } else if (id == IdRes5.record_number_text) {
            openIcpRecordPage();
        } else if (id == IdRes5.intro_item) {
            // The intro page URL carries the platform, the current version name and the source
            // screen as query parameters before buildUrl is applied.
            String K1 = WwUtil.buildUrl("http://portal.example/admin/new_intro?plat=android&version=" + WwUtil.getVersionName() + "&from=about");
            Logger7.info(LOG_TAG_KROSS, "onClick [DA] 功能介绍url: " + K1);
            WebNavigator.get().startWebActivityForAuth(getString(StringRes7.intro_title), K1);
        } else if (id != IdRes5.third_item && id == IdRes5.feedback_item) {
            showActionSheet();
            ConfigManager2.get().setItemRedClicked("rp.setting.feedback");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Assigned before super.onCreate so the field is already set while the superclass setup
        // runs.
        this.mActivity = this;
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        this.mActivity = null;
        // Unsubscribes the same TOPICS array that initView subscribed with.
        WwUtil.getEventCenter().unsubscribe(TOPICS, this);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stores the feedback key in the inherited field as the child red point, then marks the
        // about red point read together with it.
        this.mSuperSettingCanShowRedItem = new String[]{"rp.setting.feedback"};
        ConfigManager2.get().markRedRead("rp.setting.about", this.mSuperSettingCanShowRedItem);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Red points are recomputed on every resume, so state changed on other screens shows up on
        // return.
        refreshRedPoint();
    }

    @Override
    public void onTPFEvent(String str, int i, int i2, int i3, Object obj) {
        super.onTPFEvent(str, i, i2, i3, obj);
        // Only the compatibility topic is handled here; other topics are left to the superclass.
        if (TextUtils.equals(str, ActivityStackManager2.get().topicCloudCheckSvrNotCompatible())) {
            updateSvrCompatibleView();
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View view, int i) {
        // Only the left button (1) reacts, and it closes the screen.
        if (i == 1) {
            doBackClicked();
        }
    }

    public final void setItemTitleIcon(CommonItemView commonItemView, int i) {
        // With tinting on, the icon gets the item tint color; otherwise 0 is passed as the tint.
        if (WwUtil.shouldTintIcons()) {
            commonItemView.setContentTitleIconWithDrawable(WwUtil.getDrawable(i), WwUtil.getColor(ColorRes8.item_icon_tint));
        } else {
            commonItemView.setContentTitleIconWithDrawable(WwUtil.getDrawable(i), 0);
        }
    }

    public final void showLoadingProgress() {
        // Every log action opens this dialog; it is closed by subscribeAndDismissProgress or by
        // the conversation lookup's failure path.
        showProgress(getString(StringRes7.generating_log));
    }

    public final void refreshVersionCheckItem() {
        boolean needUpgrade_UpgradeManager = ActivityStackManager2.get().needUpgrade_UpgradeManager();
        String newVersionName_UpgradeManager = ActivityStackManager2.get().newVersionName_UpgradeManager();
        Logger7.log(4, TAG, "updateVersionCheckItem, needUpgrade: " + needUpgrade_UpgradeManager + ", newVersionName: " + newVersionName_UpgradeManager);
        // With an upgrade pending, the row shows the new-version title and the version name on its
        // right; otherwise it shows the plain title and an empty right text, so no earlier name is
        // left behind.
        if (needUpgrade_UpgradeManager) {
            this.mViewHolder.versionCheckItem.setBlackTitle(WwUtil.getString(StringRes7.new_version_title));
            this.mViewHolder.versionCheckItem.setButtonTwo(newVersionName_UpgradeManager);
        } else {
            this.mViewHolder.versionCheckItem.setBlackTitle(WwUtil.getString(StringRes7.version_check_title));
            this.mViewHolder.versionCheckItem.setButtonTwo("");
        }
        setItemTitleIcon(this.mViewHolder.versionCheckItem, DrawableRes6.ic_version_check);
        // The red point follows the stored preference, which checkForUpgrade clears.
        this.mViewHolder.versionCheckItem.setRedPointVisible(AppPreferences.upgradeRedPoint.get().booleanValue());
    }

    @Override
    public void refreshRedPoint() {
        refreshVersionCheckItem();
        // The feedback red point comes from the same config key that onClick marks clicked and
        // onPause marks read.
        this.mViewHolder.feedbackItem.setRedPointVisible(ConfigManager2.get().isShowItemRed("rp.setting.feedback"));
    }
}
