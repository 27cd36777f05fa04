/*
 * Runs the anchor's setup screen before a live starts: a room-name field, recording and
 * audience-speech checkboxes, live-type and sales entries, and a start button that sends a
 * create-living request. Recording and speech choices are kept per live category in two maps keyed
 * by mLiveCategory. The maps are filled before the base onCreate, and isBackUpEnabled and
 * isSpeechOpen read them when views or the request are built. Picking a type in the category
 * dialog updates livingRoomType and mLiveCategory, then refreshes the checkboxes and views. On a
 * successful response, onLivingRoomCreated2 enters the room and moves the page from new-room mode
 * to normal-room mode; failures are shown in dialogs.
 */
package com.tencent.wework.trtc;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.tencent.wework.cloudlive.controller.CloudLiveAuthoritySettingActivity;
import com.tencent.wework.cloudlive.controller.LiveCollectionListActivity;
import com.tencent.wework.cloudlive.model.LiveCategoryType;
import com.tencent.wework.cloudlive.views.CloudLiveCategoryDialog;
import com.tencent.wework.common.controller.swipeback.widget.SwipeBackAttribute;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.Externalpay;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.foundation.model.pb.ProductAlbum;
import com.tencent.wework.msg.views.MessageItemTextView;
import com.tencent.wework.statistics.SS;

import java.util.HashMap;
import java.util.Map;

import unnamed.CategorySelectListener;
import unnamed.ConversationItem2;
import unnamed.Logger2;
import unnamed.BaseDialogUtil;
import unnamed.IntentExtrasReader;
import unnamed.ColorRes5;
import unnamed.LiveParamUtil;
import unnamed.ViewUtil;
import unnamed.DrawableRes5;
import unnamed.StringUtils3;
import unnamed.IdRes3;
import unnamed.HardwareDeviceHelper;
import unnamed.StringUtil3;
import unnamed.StringRes6;
import unnamed.MessageIntentSpanListener;
import unnamed.AppConfig;
import unnamed.FeatureSwitch2;
import unnamed.LiveCategoryText;
import unnamed.LiveVideoEngine;
import unnamed.TrtcConfig;
import unnamed.ConversationManager2;

/**
 * 新版直播间
 */

@SwipeBackAttribute(1)
public class LiveRoomNewActivity extends
        TRTCVideoRoomActivity {
    private static final String TAG = "LiveRoomNewActivity";

    public EditText mRoomNameEt;
    private CheckBox mAgreeCb;
    private CheckBox mAudienceSpeechCb;
    private TextView mAudienceSpeechText;
    private TextView mTvAuthText;
    private View mCheckCbWrap;
    private View mCbLayout;
    private View mAudienceSpeechWrap;
    private View mBottomCheckBoxDivider;
    public TextView livingBackupTxt;

    /**
     * Category passed in the intent under "key_live_category", or -1 when absent. A value above 0
     * hides the live-type entry, and -2 makes the category dialog open with mode 3.
     */
    private int mIntentLiveCategory = -1;
    /**
     * Time of the last start-button click that was accepted; onInviteClicked compares against it
     * to ignore clicks within 1000 ms.
     */
    private long mLastClickTime = 0;

    /**
     * Upper bound on room-name characters, used both by the input LengthFilter and by
     * warnIfNameTooLong.
     */
    public static final int MAX_ROOM_EDIT = 20;

    public View liveSalesLayout;
    private TextView liveSalesTitleTv;
    private TextView liveSalesTitleDesc;

    public View liveTypeLayout;
    private TextView liveTypeTitleTv;

    public TextView mStartLiveTv;
    public ImageView mCamearaRevertImg;
    public TextView mCameraRevertCountTv;

    public View rootView;
    /**
     * Last visible window height seen by the global layout listener; 0 means no height has been
     * recorded yet, so the first pass only stores a baseline.
     */
    public int rootViewVisibleHeight = 0;

    /**
     * Set by updateSalesInfo; createLiving attaches it to the request only when livingRoomType is
     * the product type.
     */
    public GroupliveCgi.LivingSalesInfoInfo livingSalesInfoInfo = null;     //销售信息

    /**
     * Starts as the universal type; readIntentExtras and the category dialog overwrite it, and
     * updateLiveTypeEntry shows its title.
     */
    private int livingRoomType = LiveCategoryType.UNIVERSAL_LIVE.getUniqueId();     //直播间类型

    private MessageItemTextView mLiveRuleDescTxt;

    /**
     * Both maps go from a live category to whether recording (backUpMap) or audience speech
     * (speechMap) is on for it. initSpeechAndBackUpMaps fills keys 0 to 3, and a missing key reads
     * as false.
     */
    private Map<Integer, Boolean> backUpMap = new HashMap<>();
    private Map<Integer, Boolean> speechMap = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the base onCreate so the anchor role is already in place while the base setup
        // runs.
        isRoleAnchor = true;

        // The maps get their defaults before the base onCreate and before initViews reads them
        // through updateView.
        initSpeechAndBackUpMaps();

        super.onCreate(savedInstanceState);

        // switchToNewRoomMode uses the tool layouts and top bar that exist only after the base
        // onCreate. initViews comes after it because its listeners and texts depend on the views
        // being found.
        switchToNewRoomMode();
        initViews();
    }

    @Override
    public void initData(Context context, AttributeSet intentExtras) {
        super.initData(context, intentExtras);
    }

    public void initViews() {
        mRoomNameEt = findViewById(IdRes3.room_name_edit);
        // Two filters run in order: a cap of MAX_ROOM_EDIT characters, then a filter that drops an
        // inserted text equal to exactly "\n" by returning it with the newline removed. Returning
        // null keeps any other input unchanged, so pressing Enter adds nothing but pasted text
        // with other characters passes through.
        mRoomNameEt.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(MAX_ROOM_EDIT), (source, start, end, dest, dstart, dend) -> {
            if (source.toString().contentEquals("\n")) {
                return source.toString().replace("\n", "");
            }
            return null;
        }
        });
        mRoomNameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the field is cleared, the hint is chosen again for the current category,
                // since the category may have changed while text was present.
                if (StringUtil3.isEmpty(editable.toString())) {
                    updateRoomNameHint();
                }

                // The trimmed text is checked, so surrounding spaces do not count toward the
                // limit.
                warnIfNameTooLong(editable.toString().trim(), MAX_ROOM_EDIT);
            }
        });

        mStartLiveTv = (TextView) findViewById(IdRes3.start_live_btn);
        mAgreeCb = findViewById(IdRes3.backup_checkbox);
        livingBackupTxt = (TextView) findViewById(IdRes3.backup_text);
        mAudienceSpeechCb = findViewById(IdRes3.audience_speech_checkbox);
        mAudienceSpeechText = (TextView) findViewById(IdRes3.audience_speech_text);
        mCheckCbWrap = findViewById(IdRes3.check_cb_wrap);
        mCbLayout = findViewById(IdRes3.cb_layout);
        mAudienceSpeechWrap = findViewById(IdRes3.audience_speech_wrap);
        mBottomCheckBoxDivider = findViewById(IdRes3.bottom_checkbox_divider);
        mLiveRuleDescTxt = findViewById(IdRes3.live_rule_desc);
        // The auto-link mask and link color are set before updateLiveRuleDesc puts in the text
        // that holds the rule link.
        mLiveRuleDescTxt.setAutoLinkMaskCompat(256);
        mLiveRuleDescTxt.setLinkColor(WwUtil.getColor(ColorRes5.live_rule_link_color), 0);
        updateLiveRuleDesc();

        // The start button goes through onInviteClicked so repeated taps within a second do not
        // send a second create request.
        mStartLiveTv.setOnClickListener(this::onInviteClicked);
        mCamearaRevertImg = findViewById(IdRes3.camera_revert_img);
        mCamearaRevertImg.setOnClickListener(v -> {
            // A count event is reported, then the shared video engine switches between cameras.
            SS.reportCount(79505701, "live_cam_change", 1);
            LiveVideoEngine.getInstance().switchCamera();
        });
        mCameraRevertCountTv = (TextView) findViewById(IdRes3.camera_revert_count);
        mTvAuthText = (TextView) findViewById(IdRes3.auth_text);
        mTvAuthText.setOnClickListener(this::openAuthoritySettings);

        mCheckCbWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger2.log(TAG, "mCheckCbWrap onClick");
                // The map value for the current category is flipped first, and the checkbox is
                // then set from the map. The map is what createLiving reads, and the checkbox only
                // displays it. Example: category 1 holding false becomes true, and the box is
                // checked.
                getBackUpMap(LiveRoomNewActivity.this).put(mLiveCategory, !isBackUpEnabled());
                getAgreeCheckBox(LiveRoomNewActivity.this).setChecked(isBackUpEnabled());
            }
        });

        mAudienceSpeechWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger2.log(TAG, "mCheckCbWrap onClick");
                // Same flip-then-sync as the recording row, but on speechMap for the current
                // category.
                getSpeechMap(LiveRoomNewActivity.this).put(mLiveCategory, !isSpeechOpen());
                getAudienceSpeechCheckBox(LiveRoomNewActivity.this).setChecked(isSpeechOpen());
            }
        });

        // setupKeyboardLayoutListener reads the layout params of mRoomNameEt and mCbLayout, so it
        // must run after those views are found above.
        updateView();
        setupKeyboardLayoutListener();
    }

    /**
     * Registered as a size-change listener in onLivingRoomCreated2; it refreshes the top-bar title
     * button (index 2) with the given format value.
     */
    private void setTopBarButtonText(int format, int mode) {
        ConfigurableTextView roomNameTextView = (ConfigurableTextView) mTopBarView.getButton(2);
        roomNameTextView.refreshText(format);
    }

    private void openAuthoritySettings(View v) {
        // Opens authority settings for result with request code 1002. It passes the current auth
        // type, comment status, haveOpenLiving, and the engine's white list serialized with
        // MessageNano.toByteArray.
        WwUtil.startActivityForResult(LiveRoomNewActivity.this, 1002, CloudLiveAuthoritySettingActivity.createIntent(this, mInitAuthType, mInitCommentStatus, haveOpenLiving, MessageNano.toByteArray(LiveVideoEngine.getInstance().getWhiteList())));
    }

    private void onInviteClicked(View v) {
        long now = System.currentTimeMillis();
        // mLastClickTime changes only on an accepted click, so the window is measured from the
        // last accepted one. Example: accepted at 4000, tap at 4800 is ignored (800 ≤ 1000), tap
        // at 5100 is accepted. The first tap passes because the field starts at 0.
        if (now - mLastClickTime > 1000) {    //防连续点击  间隔1s
            // The shared TRTC config is reset before the new request so the room starts from a
            // cleared state.
            releaseRoomResources();
            createLiving();
            WwUtil.hideSoftInput(this);
            mLastClickTime = now;
        }
    }

    /**
     * 返回当前直播间语音开关状态
     *
     * @return true，麦克风开，false，麦克风关
     */
    public boolean isSpeechOpen() {
        // Null-safe lookup of the current category: a category with no entry counts as microphone
        // off.
        return speechMap.get(mLiveCategory) == null ? false : speechMap.get(mLiveCategory);
    }

    /**
     * Raw-typed accessor used by the speech row's click listener to write into the map.
     */
    public static Map getSpeechMap(LiveRoomNewActivity bigClassRoomActivity) {
        return bigClassRoomActivity.speechMap;
    }

    /**
     * The current speech and recording choices are pushed to the engine before the result is
     * checked, so the engine holds them on failure as well. Success needs errCode 0 and a non-null
     * config; otherwise sub code -9 gets the two-button dialog and every other failure gets a
     * simple message dialog.
     */
    public void handleCreateLivingResult(int errCode, int errSubCode, GroupliveCgi.LivingConfig config, String errMsg, GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        LiveVideoEngine.getInstance().setSpeechOpen(isSpeechOpen());
        LiveVideoEngine.getInstance().setBackUpEnabled(isBackUpEnabled());
        if (errCode == 0 && config != null) {
            if (HardwareDeviceHelper.shouldReportSales(config)) {
                // Sales reporting runs only when info type is 1 and there is at least one sales
                // item.
                if (livingSalesInfoInfo != null &&
                        livingSalesInfoInfo.infoType == 1 &&
                        WwUtil.sizeOf(livingSalesInfoInfo.salesItemInfo) > 0) {

                    boolean hasAddr = false;
                    boolean hasAtlas = false;

                    // Each item is scanned. hasAddr becomes true if any item's pay project does
                    // not need a shipping address, and hasAtlas becomes true if any item has
                    // goodsCnt above 0 or its comment.product parses to a non-empty album list.
                    for (int i = 0, len = livingSalesInfoInfo.salesItemInfo.length; i < len; i++) {
                        GroupliveCgi.LivingSalesItemInfo item = livingSalesInfoInfo.salesItemInfo[i];

                        Externalpay.PayProjectInfoWithId pre = item.payInfo;
                        if (pre != null && pre.payInfo != null) {
                            Externalpay.SpPayProjectInfo temp = pre.payInfo;
                            if (!temp.needAddr) {  //不需要收货地址
                                hasAddr = true;
                            }
                            if (temp.goodsCnt > 0) {
                                hasAtlas = true;
                            }

                            //付费项目自带的图集信息
                            ProductAlbum.ProductPictureAlbumDetailList list;
                            // Exceptions from reading or parsing the album are caught per item, so
                            // the scan goes on to the next item.
                            try {
                                if (temp.comment.product != null) {
                                    list = ProductAlbum.ProductPictureAlbumDetailList.parseFrom(temp.comment.product);
                                    if (WwUtil.sizeOf(list.list) > 0) {
                                        hasAtlas = true;
                                    }
                                }
                            } catch (Exception ex) {

                            }
                        }
                    }

                    // Each flag is reported at most once per creation, tagged with the new
                    // livingId.
                    if (hasAddr) {
                        SS.reportValue(79505701, "glive_address_close", config.livingId, "1");
                    }
                    if (hasAtlas) {
                        SS.reportValue(79505701, "glive_create_with_atlas", config.livingId, "1");
                    }
                }
            }

            // The room is entered first. Then the encode config is stored on the engine, and
            // anchor params are converted and applied only when that config is present.
            onLivingRoomCreated2(config.livingId, config);
            LiveVideoEngine.getInstance().setEncodeConf(encodeConf);
            if (encodeConf != null) {
                LiveVideoEngine.getInstance().setImportantParams(LiveParamUtil.INSTANCE.convertToTrtcParam(encodeConf.anchorParam, true));
            }

            // Sent only on the success path.
            WwUtil.getMessageCenter().sendMessage("event_topic_update_appointment", 0, 0, 0, null);  //通知预约刷列表
        } else if (errSubCode == -9) {

            // Reached when creation did not succeed and the sub code is -9; the server's errMsg is
            // shown in a two-button dialog.
            Log.d(TAG, "$$$$$onResult: " + errSubCode);
            showCreateErrorDialog(errMsg);
        } else {
            // A blank errMsg falls back to the default error text, so the dialog never shows
            // empty.
            if (!StringUtils3.isBlankString(errMsg)) {
                BaseDialogUtil.showSimpleMessageDialog(this, null, errMsg, WwUtil.getString(StringRes6.create_error_confirm), null);
            } else {
                BaseDialogUtil.showSimpleMessageDialog(this, null, WwUtil.getString(StringRes6.create_error_default),
                        WwUtil.getString(StringRes6.create_error_confirm), null);
            }
        }
    }

    @Override
    public void applyAuthType(int nAuthType, byte[] extendData) {
        Logger2.log(TAG, "afterAuthTypeChanged()", nAuthType);
        // Live state 0 lets the base apply the new auth type at once. In any other state only
        // mInitAuthType is updated, which createLiving later sends as notopen and
        // openAuthoritySettings passes on.
        if (LiveVideoEngine.getInstance().getLiveState() == 0) {
            super.applyAuthType(nAuthType, extendData);
        } else {
            mInitAuthType = nAuthType;
        }
    }

    @Override
    public void applyCommentStatus(boolean commentStatus) {
        Logger2.log(TAG, "afterRoomCommentStatusChanged()", commentStatus, LiveVideoEngine.getInstance().getLiveState());
        // Same split as applyAuthType. The stored mInitCommentStatus is sent inverted by
        // createLiving as globalForbidComment.
        if (LiveVideoEngine.getInstance().getLiveState() == 0) {
            super.applyCommentStatus(commentStatus);
        } else {
            mInitCommentStatus = commentStatus;
        }
    }

    public static CheckBox getAgreeCheckBox(LiveRoomNewActivity bigClassRoomActivity) {
        return bigClassRoomActivity.mAgreeCb;
    }

    public static CheckBox getAudienceSpeechCheckBox(LiveRoomNewActivity bigClassRoomActivity) {
        return bigClassRoomActivity.mAudienceSpeechCb;
    }

    /**
     * Writes the type and returns the same value, so the caller can use it inline.
     */
    public static int setLivingRoomType(LiveRoomNewActivity bigClassRoomActivity, int type) {
        bigClassRoomActivity.livingRoomType = type;
        return type;
    }

    public static Map getBackUpMap(LiveRoomNewActivity bigClassRoomActivity) {
        return bigClassRoomActivity.backUpMap;
    }

    /**
     * Static entry point used from the category dialog callback to re-sync both checkboxes.
     */
    public static void refreshActivityCheckBoxes(LiveRoomNewActivity bigClassRoomActivity) {
        bigClassRoomActivity.refreshCheckBoxes();
    }

    /**
     * 返回当前直播间录制开关状态
     *
     * @return true，直播间录制开，false，否
     */
    public boolean isBackUpEnabled() {
        // Null-safe lookup of the current category: a missing entry counts as recording off.
        return backUpMap.get(mLiveCategory) == null ? false : backUpMap.get(mLiveCategory);
    }

    /**
     * 默认是否打开麦克风
     */
    public final boolean isDefaultOpenMic() {
        // Returns false in every case, so speechMap key 0 starts false and keys 1 and 2 depend
        // only on FeatureSwitch2.isDefaultOn().
        Logger2.log(TAG, "isDefaultOpenMic: " + "");
        return false;
    }

    /**
     * true展示
     */
    public final boolean isLiveSaleInfoForced() {
        return isForceShowLiveSaleInfo;
    }

    /** The kind (category type id) of the live being created. */
    public int getLiveType() {
        return livingRoomType;
    }

    /** The bottom bar follows the live's category again (edu or normal bar). */
    public void refreshBottomLayout() {
        mBottomBar.updateBarsVisibility();
    }

    /**
     * Checks run in priority order: the AppConfig force flag shows the entry; otherwise a positive
     * intent category hides it; otherwise it is shown when sales info is forced or the feature
     * switch allows type selection. Example: force off and mIntentLiveCategory 2 hides it, while
     * -1 or -2 fall through to the last check.
     */
    public final boolean shouldShowLiveTypeLayout() {
        if (AppConfig.forceShowLiveType) {
            return true;
        }
        if (mIntentLiveCategory > 0) {
            return false;
        }
        return isLiveSaleInfoForced() || FeatureSwitch2.isLiveTypeSelectable();
    }

    /**
     * The two layout-param objects are captured once and then changed and reapplied by the
     * listener on each large height change.
     */
    public final void setupKeyboardLayoutListener() {
        rootView = getWindow().getDecorView();
        ViewGroup.MarginLayoutParams roomNameEtLayoutParams = (ViewGroup.MarginLayoutParams) mRoomNameEt.getLayoutParams();
        ViewGroup.MarginLayoutParams cbLayoutLayoutParams = (ViewGroup.MarginLayoutParams) mCbLayout.getLayoutParams();

        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // 获取窗口可见区域
                rootView.getWindowVisibleDisplayFrame(r);
                // Visible height of the window frame, which shrinks while the soft keyboard covers
                // the window.
                int height = r.height();
                int lastHeight = rootViewVisibleHeight;
                if (lastHeight == 0) {
                    rootViewVisibleHeight = height;
                    return;
                }
                // Changes of 200 px or less, other than an exact match, also fall through without
                // updating the baseline, so small shifts are measured against the older height.
                if (lastHeight == height) {
                    return;
                }


                // A drop of more than 200 px is treated as the keyboard opening. The name field
                // loses its top margin, and the checkbox block is lifted by the lost height minus
                // 16 dp. Example: 2000 to 1200 gives a bottom margin of 800 px minus dp2px(16).
                if (lastHeight - height > 200) {
                    rootViewVisibleHeight = height;
                    roomNameEtLayoutParams.topMargin = 0;
                    mRoomNameEt.setLayoutParams(roomNameEtLayoutParams);

                    cbLayoutLayoutParams.bottomMargin = lastHeight - height - WwUtil.dp2px(16);
                    getCbLayout(LiveRoomNewActivity.this).setLayoutParams(cbLayoutLayoutParams);

                    return;
                }
                // A rise of more than 200 px is treated as the keyboard closing, and the margins
                // go back to 100 dp on top and 60 dp on the bottom.
                if (height - lastHeight > 200) {
                    rootViewVisibleHeight = height;

                    roomNameEtLayoutParams.topMargin = WwUtil.dp2px(100);
                    mRoomNameEt.setLayoutParams(roomNameEtLayoutParams);

                    cbLayoutLayoutParams.bottomMargin = WwUtil.dp2px(60);
                    getCbLayout(LiveRoomNewActivity.this).setLayoutParams(cbLayoutLayoutParams);

                    return;
                }
            }
        });
    }

    public static View getCbLayout(LiveRoomNewActivity bigClassRoomActivity) {
        return bigClassRoomActivity.mCbLayout;
    }

    public static final long TIME_INTERVAL = 1000L; // 间隔时间(毫秒)

    @Override
    public void updateSalesInfo(GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        Logger2.log(TAG, "onSalesInfoChanged()", salesInfo);

        // The info is stored before the entry is refreshed, because updateLiveSalesEntry reads
        // livingSalesInfoInfo.
        livingSalesInfoInfo = salesInfo;
        updateLiveSalesEntry(); // 更新入口
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();

        // Read after the base extras so the base has set mConversationId, which is used below.
        mIntentLiveCategory = getIntent().getIntExtra("key_live_category", -1);

        // A known conversation with group extra info sets the universal type. The forced-sales
        // check runs after it, so the product type wins when both apply.
        ConversationItem2 conversationItem = ConversationManager2.getInstance().getConversationItemByRemoteId(mConversationId);

        if (conversationItem != null && (conversationItem.getGroupExtraInfo() != null)) {
            livingRoomType = LiveCategoryType.UNIVERSAL_LIVE.getUniqueId();
        }
        //强制展示销售信息时，直播间类型就是商品销售
        if (isForceShowLiveSaleInfo) {
            livingRoomType = LiveCategoryType.PRODUCT_LIVE.getUniqueId();
        }
        Logger2.log(TAG, "setLiveIds()", mConversationId, livingRoomType);
    }

    @Override
    public void onCountdownFinished() {
        // After the base countdown, a share image is prepared only when the engine's conversation
        // is known locally; the completion callback does nothing.
        super.onCountdownFinished();

        if (ConversationManager2.getInstance().getConversationItemByRemoteId(LiveVideoEngine.getInstance().getConversationRemoteId()) == null) {
            return;
        }

        prepareShareImage(buildShareDescription(mConversationId), (code, message) -> {
        });
    }

    public void createLiving() {
        // Taken untrimmed; a blank topic is detected by isBlankString below and replaced.
        String topic = mRoomNameEt.getText().toString(); // 主题
        final GroupliveCgi.CreateNativeLivingReq req = new GroupliveCgi.CreateNativeLivingReq();
        req.convtype = mConversationType;
        req.roomid = mConversationId;
        req.notopen = mInitAuthType;        //直播间观看权限
        // The stored value means comments allowed, while the request field means comments
        // forbidden, hence the negation.
        req.globalForbidComment = !mInitCommentStatus;
        req.disableTrtcMic = !isSpeechOpen();
        // A blank topic becomes a default theme built from the conversation name, chosen with
        // priority enterprise, then class category, then generic. defaultTheme marks that the
        // title was generated.
        if (StringUtils3.isBlankString(topic)) {
            if (isEnterpriseLive()) {
                topic = WwUtil.formatString(StringRes6.default_theme_enterprise, HardwareDeviceHelper.getConversationName(mConversationId));
            } else if (FeatureSwitch2.isClassCategory(mLiveCategory)) {
                topic = WwUtil.formatString(StringRes6.default_theme_class, HardwareDeviceHelper.getConversationName(mConversationId));
            } else {
                topic = WwUtil.formatString(StringRes6.default_theme, HardwareDeviceHelper.getConversationName(mConversationId));
            }
            req.defaultTheme = true;
        } else {
            req.defaultTheme = false;
        }

        // Recording choice of the current category, sent as 1 or 0.
        req.savebackurl = isBackUpEnabled() ? 1 : 0;     //开启直播间录制回看

        req.theme = StringUtils3.toUtf8BytesOrNull(topic);

        // Sales info goes out only for a product-type room that has info set.
        if (livingRoomType == LiveCategoryType.PRODUCT_LIVE.getUniqueId()) {
            if (livingSalesInfoInfo != null) {
                req.salesInfo = livingSalesInfoInfo;
            }
        }
        // The engine's white list is attached only when the view permission is 1.
        if (req.notopen == 1) {
            req.visibleRange = LiveVideoEngine.getInstance().getWhiteList();     //部分可见
        }

        req.liveCategory = mLiveCategory;
        // One classroom entry per selected party, with only partyid filled.
        if (selectedPartyIds != null && selectedPartyIds.length > 0) {
            req.classroomInfos = new GroupliveCgi.ClassRoomInfoItem[selectedPartyIds.length];
            for (int i = 0; i < selectedPartyIds.length; i++) {
                req.classroomInfos[i] = new GroupliveCgi.ClassRoomInfoItem();
                req.classroomInfos[i].partyid = selectedPartyIds[i];
            }
        }

        // When both the school party and room are set, this replaces any array built from
        // selectedPartyIds with a single entry, so it takes precedence.
        if (mSchoolPartyId != 0 && mSchoolRoomId != 0) {
            req.classroomInfos = new GroupliveCgi.ClassRoomInfoItem[]{new GroupliveCgi.ClassRoomInfoItem()};
            req.classroomInfos[0].partyid = mSchoolPartyId;
            req.classroomInfos[0].roomid = mSchoolRoomId;
        }

        Logger2.log(TAG, "onCreateLivingRoomClicked: ", req);
        // The request is stored on the engine before it is sent, so the engine holds it while the
        // call is in flight.
        LiveVideoEngine.getInstance().setLiveInfo(req);
        GroupLiveService.getGroupLiveService().CreateLiving(req, new GroupLiveService.ICreateNativeLivingRspCallback() {
            @Override
            public void onResult(int errCode, int errSubCode, String errMsg, GroupliveCgi.CreateNativeLivingRsp rsp) {
                Logger2.log(TAG, "handleCreateLivingRoomReq()->CreateLiving()->onResult:", errCode,
                        errSubCode, errMsg, rsp == null || rsp.livingConfig == null ? "null" : rsp.livingConfig);
                // A null response passes a null config and encode config, which sends
                // handleCreateLivingResult to its error branches. The white list is updated
                // afterwards, only when a response exists.
                handleCreateLivingResult(errCode, errSubCode, rsp != null ? rsp.livingConfig : null,
                        errMsg, rsp != null ? rsp.androidTrtcEncodeConf : null);
                if (rsp != null) {
                    LiveVideoEngine.getInstance().setWhiteList(rsp.visibleRange);
                }
            }
        });
    }

    public boolean hasLiveSalesItems(GroupliveCgi.LivingSalesInfoInfo livingSalesInfoInfo) {
        return false;
    }

    //字数超过限制提示
    public void warnIfNameTooLong(String roomName, int length) {
        // The limit shown in the dialog is the same length that is checked.
        if (roomName.length() > length) {
            BaseDialogUtil.showNonCancelableDialog(this, null,
                    WwUtil.formatString(StringRes6.name_too_long, length),
                    WwUtil.getString(StringRes6.name_too_long_confirm), null, null);
        }
    }

    public void showLiveCategoryDialog() {
        int liveCategoryMode;
        // An intent category of -2 opens the dialog with mode 3 and any other value with mode 1;
        // livingRoomType is passed as the current selection.
        if (mIntentLiveCategory == -2) {
            liveCategoryMode = 3;
        } else {
            liveCategoryMode = 1;
        }

        CloudLiveCategoryDialog.Companion.start(this, livingRoomType, liveCategoryMode, FeatureSwitch2.getCategoryOption(), false, 1, new CategorySelectListener() {
            @Override
            public void onCategorySelected(int selectedLiveType, int selectedLiveCategory) {
                // Type and category are updated before the checkboxes refresh, so the boxes show
                // the stored map values of the newly chosen category.
                setLivingRoomType(LiveRoomNewActivity.this, selectedLiveType);
                mLiveCategory = selectedLiveCategory;
                refreshActivityCheckBoxes(LiveRoomNewActivity.this);
                // Choosing the product type without usable sales info (null or info type 0 or
                // below) opens the sales config entrance right away.
                if (selectedLiveType == LiveCategoryType.PRODUCT_LIVE.getUniqueId()) {
                    if (livingSalesInfoInfo == null || livingSalesInfoInfo.infoType <= 0) {
                        Intent intent1 = LiveSalesConfigEntranceActivity.newIntent(LiveRoomNewActivity.this, 0, false);
                        startActivity(intent1);
                    }
                }

                refreshAllViews(LiveRoomNewActivity.this);
            }

        });
    }

    public void onLivingRoomCreated2(long liveId, GroupliveCgi.LivingConfig livingConfig) {
        Logger2.log(TAG, "onLivingRoomCreated()", liveId);

        // The title comes from the server's theme bytes, not from the edit field. The size-change
        // listener is attached only when the button is a ConfigurableTextView.
        mTopBarView.setButton(2, 0, StringUtil3.fromBytes(livingConfig.theme));
        if (mTopBarView.getButton(2) instanceof ConfigurableTextView) {
            ViewUtil.addOnSizeChangeListener(mTopBarView.getButton(2), true, this::setTopBarButtonText);
        }

        doEnterRoom(liveId, livingConfig);

        // Runs after entering the room: the link-mic button follows the speech choice, guide-share
        // is hidden, and the page switches to normal mode before roomName is stored.
        mBottomBar.setLinkMicVisible(isSpeechOpen());
        mBottomBar.setGuideShareVisible(false);

        switchToNormalRoomMode();
        roomName = StringUtil3.fromBytes(livingConfig.theme);
    }

    public void releaseRoomResources() {
        // The TRTC config is reset, its cache cleared, and then released, in that order.
        TrtcConfig.getInstance().reset();
        TrtcConfig.getInstance().clearCache();
        TrtcConfig.getInstance().release();
    }

    /**
     * Static wrapper used from the category dialog callback to run the full updateView refresh.
     */
    public static void refreshAllViews(LiveRoomNewActivity bigClassRoomActivity) {
        bigClassRoomActivity.updateView();
    }

    /**
     * 刷新两个CB
     */
    public final void refreshCheckBoxes() {
        // Both boxes are set from the maps for the current category, and the rule text is rebuilt
        // because its wording depends on the category.
        mAudienceSpeechCb.setChecked(isSpeechOpen());
        mAgreeCb.setChecked(isBackUpEnabled());

        updateLiveRuleDesc();
    }

    public final void updateSpeechViews() {
        mAudienceSpeechCb.setChecked(isSpeechOpen());
        // This also sets livingBackupTxt. updateView calls updateBackUpViews right after, so that
        // method's backup text is the one shown.
        if (FeatureSwitch2.hasCategorySpeechText(mLiveCategory)) {
            mAudienceSpeechText.setText(LiveCategoryText.getCategoryText(mLiveCategory, StringRes6.audience_speech_category));
            livingBackupTxt.setText(WwUtil.getString(StringRes6.backup_text_enterprise));
        } else {
            mAudienceSpeechText.setText(WwUtil.getString(StringRes6.audience_speech));
            livingBackupTxt.setText(WwUtil.getString(StringRes6.backup_text));
        }


        // Category 1 hides the audience-speech row and its divider; every other category shows
        // them.
        if (mLiveCategory == 1) {
            ViewUtil.setVisibleOrGone(mAudienceSpeechWrap, false);
            ViewUtil.setVisibleOrGone(mBottomCheckBoxDivider, false);
        } else {
            ViewUtil.setVisibleOrGone(mAudienceSpeechWrap, true);
            ViewUtil.setVisibleOrGone(mBottomCheckBoxDivider, true);
        }
    }

    @Override
    public boolean isEnableAdjustNavigationBar() {
        return false;
    }

    /**
     * The live name is chosen by category (class, then enterprise, then generic), formatted into
     * the rule text, and followed by the link text.
     */
    public final void updateLiveRuleDesc() {
        String liveName = "";
        if (FeatureSwitch2.isClassCategory(mLiveCategory)) {
            liveName = WwUtil.getString(StringRes6.live_name_class);
        } else if (FeatureSwitch2.isEnterpriseCategory(mLiveCategory)) {
            liveName = WwUtil.getString(StringRes6.live_name_enterprise);
        } else {
            liveName = WwUtil.getString(StringRes6.live_name);
        }

        mLiveRuleDescTxt.setText(WwUtil.formatString(StringRes6.live_rule_desc, liveName)
                + IntentExtrasReader.toLinkText(WwUtil.getString(StringRes6.live_rule_link)));
        // A link tap opens openWebProto, and returning true marks the tap as handled. The listener
        // is set again on every call.
        mLiveRuleDescTxt.setOnMessageIntentSpanLisener(new MessageIntentSpanListener() {
            @Override
            public boolean onIntentSpanClick(Intent intent, String url) {
                openWebProto();
                return true;
            }
        });
    }

    /**
     * Priority is enterprise live, then class category, then the generic hint.
     */
    public void updateRoomNameHint() {
        if (isEnterpriseLive()) {
            mRoomNameEt.setHint(WwUtil.getString(StringRes6.room_name_hint_enterprise));
        } else if (FeatureSwitch2.isClassCategory(mLiveCategory)) {
            mRoomNameEt.setHint(WwUtil.getString(StringRes6.room_name_hint_class));
        } else {
            mRoomNameEt.setHint(WwUtil.getString(StringRes6.room_name_hint));
        }
    }

    public final void updateBackUpViews() {
        mAgreeCb.setChecked(isBackUpEnabled());
        // The backup label follows the same enterprise, class, generic priority as the hint.
        if (isEnterpriseLive()) {
            livingBackupTxt.setText(WwUtil.getString(StringRes6.backup_text_enterprise));
        } else if (FeatureSwitch2.isClassCategory(mLiveCategory)) {
            livingBackupTxt.setText(WwUtil.getString(StringRes6.backup_text_class));
        } else {
            livingBackupTxt.setText(WwUtil.getString(StringRes6.backup_text));
        }
    }

    /**
     * The start button label is set from a resource id using the same category priority.
     */
    public final void updateStartLiveText() {
        if (isEnterpriseLive()) {
            mStartLiveTv.setText(StringRes6.live_name_enterprise);
        } else if (FeatureSwitch2.isClassCategory(mLiveCategory)) {
            mStartLiveTv.setText(StringRes6.live_name_class);
        } else {
            mStartLiveTv.setText(StringRes6.live_name);
        }
    }

    /**
     * The order matters: updateBackUpViews runs after updateSpeechViews and overwrites the backup
     * label that updateSpeechViews sets.
     */
    public final void updateView() {
        updateSpeechViews();
        updateBackUpViews();
        updateStartLiveText();
        updateRoomNameHint();
        updateLiveTypeEntry();
        updateLiveSalesEntry();
    }

    public final boolean shouldShowLiveSalesEntry() {
        return false;
    }

    /**
     * Shows errMsg with two buttons, and the negative button dismisses the dialog.
     */
    public final void showCreateErrorDialog(String errMsg) {
        BaseDialogUtil.showDefaultDialog(this, null,
                errMsg,
                32767,
                WwUtil.getString(StringRes6.error_dialog_positive), WwUtil.getString(StringRes6.error_dialog_negative), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            case DialogInterface.BUTTON_POSITIVE:
                                break;
                        }
                    }
                });

    }

    /**
     * Category 3 starts with both switches on, and category 0 with both off since isDefaultOpenMic
     * returns false. Categories 1 and 2 follow FeatureSwitch2.isDefaultOn(). Any other category
     * has no entry and reads as off.
     */
    public final void initSpeechAndBackUpMaps() {
        speechMap.put(0, isDefaultOpenMic());
        speechMap.put(1, FeatureSwitch2.isDefaultOn() || isDefaultOpenMic());
        speechMap.put(2, FeatureSwitch2.isDefaultOn() || isDefaultOpenMic());
        speechMap.put(3, true);

        backUpMap.put(0, false);
        backUpMap.put(1, FeatureSwitch2.isDefaultOn());
        backUpMap.put(2, FeatureSwitch2.isDefaultOn());
        backUpMap.put(3, true);

        Logger2.log(TAG, "initBackUpAndSpeech: ", isDefaultOpenMic(), FeatureSwitch2.isDefaultOn());
    }

    public final void switchToNewRoomMode() {
        // Page mode 5 shows the new-room tool layout in place of the normal one and sets the
        // top-bar buttons for setup. switchToNormalRoomMode undoes this after the room is created.
        mPageMode = 5;
        mRoomToolLayout.setVisibility(View.GONE);
        mNewRoomToolLayout.setVisibility(View.VISIBLE);
        mTopBarView.setButton(1, -1, 0);
        mTopBarView.setButton(256, DrawableRes5.top_bar_right_new, 0);
        mTopBarView.setButton(16, DrawableRes5.top_bar_outside_left, 0);
        mTopBarView.setButton(64, DrawableRes5.top_bar_outside_right, 0);
        showSalesEntry();
    }

    public void switchToNormalRoomMode() {
        // Page mode 0 brings back the normal tools and top-bar icons. It then refreshes the host
        // view, sales button, barrage margin, sales entry and comments toggle for the running
        // live.
        mPageMode = 0;
        mRoomToolLayout.setVisibility(View.VISIBLE);
        mNewRoomToolLayout.setVisibility(View.GONE);
        mTopBarView.setButton(1, DrawableRes5.top_bar_left, 0);
        mTopBarView.setButton(256, DrawableRes5.top_bar_right, 0);
        mTopBarView.setButton(16, DrawableRes5.top_bar_outside_left, 0);
        mTopBarView.setButton(64, DrawableRes5.top_bar_outside_right, 0);
        updateHostView();
        updateSalesButton(true);
        adjustBarrageMargin(); // 调整弹幕位置
        showSalesEntry();
        initCommentsToggle();
    }

    public void updateLiveSalesEntry() {
        // The views are looked up and the click listener attached once. If the layout has no such
        // view, the lookup is tried again on each call and the method returns early.
        if (liveSalesLayout == null) {
            liveSalesLayout = findViewById(IdRes3.live_sales_layout);
            liveSalesTitleTv = findViewById(IdRes3.live_sales_title);
            if (liveSalesLayout != null) {
                liveSalesLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SS.reportCount(79505701, "glive_create_add", 1);
                        // With sales items, the collection list opens with the serialized sales
                        // info; otherwise the sales config entrance opens.
                        if (hasLiveSalesItems(livingSalesInfoInfo)) {
                            LiveCollectionListActivity.launch(LiveRoomNewActivity.this, MessageNano.toByteArray(livingSalesInfoInfo), 0, true);
                        } else {
                            Intent intent = LiveSalesConfigEntranceActivity.newIntent(LiveRoomNewActivity.this, 0, false);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        if (liveSalesLayout == null) {
            return;
        }

        if (hasLiveSalesItems(livingSalesInfoInfo)) {
            liveSalesTitleTv.setText(StringRes6.live_sales_added);
            if (liveSalesTitleDesc != null) {
                liveSalesTitleDesc.setText(WwUtil.formatString(StringRes6.live_sales_count, WwUtil.sizeOf(livingSalesInfoInfo.salesItemInfo)));    //显示商品的具体数量
            }
        } else if (liveSalesTitleDesc != null) {
            liveSalesTitleDesc.setText("");
        }
        liveSalesLayout.setVisibility(shouldShowLiveSalesEntry() ? View.VISIBLE : View.GONE);
    }

    public void updateLiveTypeEntry() {
        // The views are looked up once and the click listener opens the category dialog. Both
        // views must exist, or the refresh is skipped.
        if (liveTypeLayout == null) {
            liveTypeLayout = findViewById(IdRes3.live_type_layout);
            liveTypeTitleTv = findViewById(IdRes3.live_type_title);
            if (liveTypeLayout != null) {
                liveTypeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLiveCategoryDialog();
                    }
                });
            }
        }
        if (liveTypeLayout == null || liveTypeTitleTv == null) {
            return;
        }
        // The title is picked by livingRoomType, and any id not listed shows the universal title.
        if (livingRoomType == LiveCategoryType.PRODUCT_LIVE.getUniqueId()) {
            liveTypeTitleTv.setText(LiveCategoryType.PRODUCT_LIVE.getTitle());
        } else if (livingRoomType == LiveCategoryType.BIG_CLASS_LIVE.getUniqueId()) {
            liveTypeTitleTv.setText(LiveCategoryType.BIG_CLASS_LIVE.getTitle());
        } else if (livingRoomType == LiveCategoryType.SMALL_CLASS_LIVE.getUniqueId()) {
            liveTypeTitleTv.setText(LiveCategoryType.SMALL_CLASS_LIVE.getTitle());
        } else if (livingRoomType == LiveCategoryType.CORP_TRAIN.getUniqueId()) {
            liveTypeTitleTv.setText(LiveCategoryType.CORP_TRAIN.getTitle());
        } else {
            liveTypeTitleTv.setText(LiveCategoryType.UNIVERSAL_LIVE.getTitle());
        }
        liveTypeLayout.setVisibility(shouldShowLiveTypeLayout() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the base first; here only request code 1 is logged.
        if (requestCode == 1) {
            Logger2.log(TAG, "onActivityResult: ", requestCode, resultCode);
        }
    }
}
