/*
 * Shows the setup screen shown before a live broadcast starts, with a camera preview, a title
 * field, save-back and microphone toggles, a sales entry and agreement links, and sends the
 * request that creates the live room. The launching intent supplies the conversation and
 * visibility values. bindView wires the widgets and installs a layout listener that shifts the
 * controls while the soft keyboard is open. The create button builds a request from the fragment's
 * fields and the video engine's microphone state. A successful reply applies the returned room and
 * encoder settings and swaps the top bar to its post-creation buttons. Sales info arrives through
 * the event center and re-renders the sales entry.
 */
package com.tencent.wework.trtc.fragment;

import CRTX_WWK.GrandLoginCgi;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.protobuf.nano.MessageNano;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.wework.cloudlive.controller.LiveCollectionListActivity;
import com.tencent.wework.common.utils.WwLinkify;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.ConfigurableTextView;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.foundation.logic.GrandProfileService;
import com.tencent.wework.foundation.logic.GroupLiveService;
import com.tencent.wework.foundation.model.pb.GrandLogin;
import com.tencent.wework.foundation.model.pb.GroupliveCgi;
import com.tencent.wework.login.api.UserInfo;
import com.tencent.wework.statistics.SS;
import com.tencent.wework.trtc.LiveSalesConfigEntranceActivity;

import java.util.Arrays;
import java.util.List;

import unnamed.AccountProvider;
import unnamed.BaseDialogUtil;
import unnamed.ColorRes5;
import unnamed.DrawableRes5;
import unnamed.HardwareDeviceHelper;
import unnamed.IdRes3;
import unnamed.LayoutRes5;
import unnamed.LinkMovementHelper;
import unnamed.WebNavigator;
import unnamed.LiveVideoEngine;
import unnamed.Logger2;
import unnamed.StringRes6;
import unnamed.StringUtil3;
import unnamed.StringUtils3;
import unnamed.TrtcConfig;
import unnamed.ViewUtil;

public class LivePreviewFragment extends BaseLivePreviewFragment {

    private static final String TAG = "LivePreviewFragment";

    /**
     * Root used for every findViewById in bindView and refreshSalesEntry; setupKeyboardListener
     * later replaces it with the window's decor view, which the layout listener reads and
     * onDestroyView detaches from.
     */
    public View decorView;
    public TopBarView topBarView;
    public EditText nameEdit;
    public TextView createButton;
    public ImageView switchCameraButton;
    public CheckBox saveBackCheckBox;
    public CheckBox disableMicCheckBox;
    public TextView copyrightText;
    public TextView extraText;
    public View saveBackWrap;
    public View bottomView;
    public View micWrap;
    public View salesInfoWrap;
    public ImageView salesIcon;
    public TextView salesConfigText;

    /**
     * Sent as the request's notopen value; initData overwrites this initial 1 with the intent
     * extra, which falls back to 0 when the extra is absent.
     */
    public int authType = 1;

    /**
     * Never changed here, so every request sent from this class has globalForbidComment false
     * unless another class sets this field.
     */
    public boolean commentEnabled = true;

    /**
     * Time of the last accepted create click, in epoch milliseconds; starting at 0 lets the first
     * click always pass the one-second debounce.
     */
    public long lastClickTime = 0;

    /**
     * Room and conversation type come from the launching intent and go straight into the create
     * request; 0 is used when an extra is missing.
     */
    public long conversationId = 0;
    public int conversationType = 0;

    /**
     * Stays null until an event on the sales topic delivers a value through onSalesInfoChanged2.
     */
    public GroupliveCgi.LivingSalesInfoInfo salesInfo = null;

    /**
     * Topics registered in onCreate and unregistered in onDestroy; onTPFEvent handles only this
     * one.
     */
    public static final String[] eventTopics = new String[]{"event_topic_update_salesinfo"};

    /**
     * Toggled by taps on the save-back row; sent as savebackurl 1 or 0 and passed to the engine's
     * backup flag once the room exists.
     */
    public boolean saveBack = false;

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);
        final Activity activity = getActivity();
        final Intent intent = activity.getIntent();
        this.conversationId = intent.getLongExtra("key_convesation_id", 0L);
        this.conversationType = intent.getIntExtra("key_convesation_type", 0);
        this.authType = intent.getIntExtra("key_auth_type", 0);
        fetchAgreedContract();
    }

    @Override
    public View initLayout(final LayoutInflater inflater) {
        return inflater.inflate(LayoutRes5.live_preview, null);
    }

    @Override
    public void initView() {
        super.initView();

        setupInitialButtons();
    }

    /**
     * Top bar before a room exists; setupNormalButtons installs back and title selectors in the
     * same slots once creation succeeds.
     */
    public final void setupInitialButtons() {
        this.topBarView.setButton(1, 0xffffffff, 0);
        this.topBarView.setButton(16, 0, 0);
        this.topBarView.setButton(64, DrawableRes5.title_share_normal_btn_selector, 0);
        setupBottomButton();
    }

    public void setupNormalButtons() {
        this.topBarView.setButton(1, DrawableRes5.title_back_normal_btn_selector, 0);
        this.topBarView.setButton(16, DrawableRes5.common_title_title_selector, 0);
        this.topBarView.setButton(64, DrawableRes5.title_share_normal_btn_selector, 0);
        setupBottomButton();
    }

    public void refreshSalesEntry() {
        // The first call looks up the sales views and attaches the click handler once; later calls
        // only refresh icon and visibility.
        if (null == this.salesInfoWrap) {
            this.salesInfoWrap = this.decorView.findViewById(IdRes3.wrap_sales_info);
            this.salesIcon = this.decorView.findViewById(IdRes3.image_sales_info);

            final ImageView salesContentImage = this.decorView.findViewById(IdRes3.id_sales_content_image);
            final TextView salesContext = this.decorView.findViewById(IdRes3.id_sales_context);

            this.salesConfigText = this.decorView.findViewById(IdRes3.text_sales_config);

            this.salesConfigText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With sales info present, the current info is serialized and passed to the
                    // collection list; otherwise the sales configuration entry screen opens.
                    if (hasSalesInfo(LivePreviewFragment.this.salesInfo)) {
                        GroupliveCgi.LivingSalesInfoInfo salesInfo = new GroupliveCgi.LivingSalesInfoInfo();
                        salesInfo.infoType = LivePreviewFragment.this.salesInfo.infoType;
                        LiveCollectionListActivity.launch(LivePreviewFragment.this.getActivity(), MessageNano.toByteArray(
                                LivePreviewFragment.this.salesInfo), 0, true);
                    } else {
                        Intent intent = LiveSalesConfigEntranceActivity.newIntent(LivePreviewFragment.this.getActivity(), 0,
                                false);
                        startActivity(intent);
                    }
                }
            });
        }

        if (null == this.salesInfoWrap) {
            return;
        }

        // The icon follows infoType: 1 and 2 choose their own images, while any other value keeps
        // the icon visible with its previous image.
        if (hasSalesInfo(this.salesInfo)) {
            this.salesIcon.setVisibility(View.VISIBLE);
            if (this.salesInfo.infoType == 1) {
                this.salesIcon.setImageResource(DrawableRes5.live_sales_type1_image_icon);
            } else if (this.salesInfo.infoType == 2) {
                this.salesIcon.setImageResource(DrawableRes5.live_sales_type2_text_icon);
            }
            this.salesInfoWrap.setOnClickListener(null);
        } else {
            this.salesIcon.setVisibility(View.GONE);
        }

        if (this.salesInfo != null) {
            int infoType = this.salesInfo.infoType;
        }

        // Visibility rests on shouldShowSalesEntry, which returns false here, so the wrap stays
        // hidden unless a subclass overrides it.
        this.salesInfoWrap.setVisibility(shouldShowSalesEntry() ? View.VISIBLE : View.GONE);
    }

    public boolean shouldShowSalesEntry() {
        return false;
    }

    /**
     * Returns false for every input here, so in this class the icon is always hidden and the sales
     * text always opens the configuration screen.
     */
    public boolean hasSalesInfo(final GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        return false;
    }

    public void setupBottomButton() {
        this.topBarView.setButton(8, DrawableRes5.title_more_btn_selector, 0);
    }

    @Override
    public void bindView() {
        this.topBarView = this.decorView.findViewById(IdRes3.top_bar_view);
        this.nameEdit = this.decorView.findViewById(IdRes3.live_name_edit);
        // Drops a newline only when the inserted text is exactly "\n", as with the Enter key;
        // pasted text that holds newlines passes unchanged. Returning null keeps the input as
        // typed.
        final InputFilter nonSpaceFilter = (source, start, end, dest, dstart, dend) -> {
            if (source.toString().contentEquals("\n")) {
                return source.toString().replace("\n", "");
            }
            return null;
        };
        // The length filter runs first, so input past 20 characters is cut before the newline
        // filter sees it.
        final InputFilter maxLengthFilter = new InputFilter.LengthFilter(20);
        this.nameEdit.setFilters(new InputFilter[]{maxLengthFilter, nonSpaceFilter});
        this.nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Restores the auto-title hint whenever the field is empty or holds only
                // whitespace, matching createLivingRoom, which replaces a blank name with a
                // generated title.
                if (StringUtil3.isEmptyOrBlank(s.toString())) {
                    LivePreviewFragment.this.nameEdit.setHint(WwUtil.getString(
                            StringRes6.auto_make_title));
                }
                // Checks the trimmed text against the same 20-character limit used by the length
                // filter and shows a tip dialog if it is longer.
                showLengthExceeded(s.toString().trim(), 20);
            }
        });
        createButton = decorView.findViewById(IdRes3.live_start_button);
        saveBackCheckBox = decorView.findViewById(IdRes3.live_check_cb);
        disableMicCheckBox = decorView.findViewById(IdRes3.live_disable_mic_cb);
        saveBackWrap = decorView.findViewById(IdRes3.live_check_cb_wrap);
        bottomView = decorView.findViewById(IdRes3.bottom_layout);
        micWrap = decorView.findViewById(IdRes3.mic_cb_wrap);
        copyrightText = decorView.findViewById(IdRes3.live_preview_copyright);
        // Runs once views exist; the agreement fetch started in initData may call it again when
        // its result arrives.
        initCopyRight();

        createButton.setOnClickListener(v -> onCreateLivingRoomClicked());
        switchCameraButton = decorView.findViewById(IdRes3.live_switch_camera);
        // Reports a statistics event before asking the shared video engine to swap cameras.
        switchCameraButton.setOnClickListener(v -> {
            SS.report(79505701, "live_cam_change", 1);
            LiveVideoEngine.getInstance().switchCamera();
        });
        final TextView previewLabel = decorView.findViewById(IdRes3.live_preview_label);
        extraText = decorView.findViewById(IdRes3.live_preview_extra);
        extraText.setOnClickListener(v -> {
        });
        saveBackWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Logger2.log(TAG, "mCheckCbWrap onClick");
                // The fragment's flag is the source of truth; the checkbox is only set to mirror
                // it.
                LivePreviewFragment.this.saveBack = !LivePreviewFragment.this.saveBack;
                saveBackCheckBox.setChecked(saveBack);
            }
        });
        micWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Logger2.log(TAG, "mCheckCbWrap onClick");
                // The microphone state lives in the video engine, not the checkbox: the tap flips
                // the engine's flag and then copies it back, so the box always shows what the
                // request will send.
                boolean isMicEnabled = LiveVideoEngine.getInstance().speechOpen;
                LiveVideoEngine.getInstance().setSpeechOpen(!isMicEnabled);
                disableMicCheckBox.setChecked(LiveVideoEngine.getInstance().speechOpen);
            }
        });
        // Syncs the checkbox with the engine's state at bind time, since the engine is a shared
        // instance that may already have the microphone off.
        this.disableMicCheckBox.setChecked(LiveVideoEngine.getInstance().speechOpen);

        this.refreshSalesEntry();

        // Must come last in bindView: it replaces decorView, and the lookups above rely on the
        // earlier root.
        this.setupKeyboardListener();
    }

    // last visible window height, used to detect the soft keyboard showing or hiding
    public int lastVisibleHeight = 0;

    /**
     * Kept so onDestroyView can detach it; without that the window's tree would keep calling into
     * a fragment whose views are gone.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public final void setupKeyboardListener() {
        // Watches the whole window, because the visible display frame shrinks when the soft
        // keyboard opens.
        this.decorView = this.getActivity().getWindow().getDecorView();
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.nameEdit.getLayoutParams();
        ViewGroup.MarginLayoutParams bottomParams = (ViewGroup.MarginLayoutParams) this.bottomView.getLayoutParams();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout only records a baseline height; no margins change until a later
                // height differs from it.
                if (LivePreviewFragment.this.lastVisibleHeight == 0) {
                    LivePreviewFragment.this.lastVisibleHeight = visibleHeight;
                    return;
                }
                if (LivePreviewFragment.this.lastVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop of more than 200 pixels is taken as the keyboard opening. Example: 1800
                // to 1000 gives a difference of 800, so the title moves to the top and the bottom
                // bar is raised by 800 minus 16dp; smaller changes leave the baseline unchanged.
                if (LivePreviewFragment.this.lastVisibleHeight - visibleHeight > 200) {
                    final int heightDiff = LivePreviewFragment.this.lastVisibleHeight - visibleHeight;
                    LivePreviewFragment.this.lastVisibleHeight = visibleHeight;
                    layoutParams.topMargin = 0;
                    LivePreviewFragment.this.nameEdit.setLayoutParams(layoutParams);
                    bottomParams.bottomMargin = heightDiff - WwUtil.dp2px(16.0F);
                    LivePreviewFragment.this.bottomView.setLayoutParams(bottomParams);
                    return;
                }

                // A rise of more than 200 pixels is taken as the keyboard closing and puts back
                // the 100dp top and 60dp bottom margins.
                if (visibleHeight - LivePreviewFragment.this.lastVisibleHeight > 200) {
                    LivePreviewFragment.this.lastVisibleHeight = visibleHeight;
                    layoutParams.topMargin = WwUtil.dp2px(100.0F);
                    LivePreviewFragment.this.nameEdit.setLayoutParams(layoutParams);

                    bottomParams.bottomMargin = WwUtil.dp2px(60.0F);
                    LivePreviewFragment.this.bottomView.setLayoutParams(bottomParams);
                }
            }
        };
        this.keyboardLayoutListener = layoutListener;
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }


    /**
     * Needs a logged-in user with a non-blank nation code; otherwise no request is sent and
     * initCopyRight keeps whatever contracts the service already holds.
     */
    public final void fetchAgreedContract() {
        final UserInfo userInfo = AccountProvider.getInstance().getLoginUserInfo();
        if (userInfo == null) {
            return;
        }
        String countryCode = userInfo.getNationCode();
        if (StringUtils3.isBlankString(countryCode)) {
            return;
        }
        GrandProfileService.getService().FetchAgreedContract(countryCode,
                (errCode, errMsg, rsp) -> this.onAgreedContractResult(errCode, errMsg, rsp));
    }

    private void onAgreedContractResult(int errCode, String errMsg, GrandLoginCgi.OprateNationalContractRsp rsp) {
        // Only success triggers a re-render; the response body is not read, since initCopyRight
        // asks the service for the stored contracts itself.
        if (errCode == 0) {
            this.initCopyRight();
        }
    }

    /**
     * Builds one line of text holding two tappable agreement links. Returns early when called
     * before bindView, because the view is not bound yet.
     */
    public final void initCopyRight() {
        if (this.copyrightText == null) {
            return;
        }

        // A missing user or blank nation code falls back to "86", which keeps the built-in titles
        // and links.
        String countryCode = "86";

        final UserInfo userInfo = AccountProvider.getInstance().getLoginUserInfo();
        if (userInfo != null && !StringUtils3.isBlankString(userInfo.getNationCode())) {
            countryCode = userInfo.getNationCode();
        }

        String contractLeftTitle = WwUtil.getString(StringRes6.weixin_service_agreement);
        String contractLeftUrl = "https://work.example/wework_admin/liveroom/v2/proto?ref=xcx";
        String contrctPlusLabel = " ";
        // For any other code the two titles are joined by a localized plus word with spaces around
        // it instead of a single space.
        if (!"86".equals(countryCode)) {
            contrctPlusLabel = " " + WwUtil.getString(StringRes6.weixin_plus) + " ";
        }
        String contrctRightTitle = WwUtil.getString(StringRes6.weixin_privacy_protect_law);
        String contractRightUrl = "https://gov.example/privacy";

        //如果非中国站,取本地协议
        if (!StringUtils3.isEqual("86", countryCode)) {
            final GrandLogin.ContractInfo[] contracts = GrandProfileService.getService().GetAgreedContract();
            int cnt = 0;
            if (contracts != null) {
                // Type 1 entries replace the left link and type 2 entries the right one; later
                // entries of a type overwrite earlier ones and other types are ignored.
                for (final GrandLogin.ContractInfo c : contracts) {
                    if (c.type == 1) {
                        cnt++;
                        contractLeftTitle = StringUtils3.bytesToUtf8String(c.contractName);
                        contractLeftUrl = StringUtils3.bytesToUtf8String(c.contractUrl);
                    } else if (c.type == 2) {
                        cnt++;
                        contrctRightTitle = StringUtils3.bytesToUtf8String(c.contractName);
                        contractRightUrl = StringUtils3.bytesToUtf8String(c.contractUrl);
                    }
                }
            }
            Logger2.log(TAG, "initCopyRight()", countryCode, WwUtil.arrayToString(contracts), cnt);
            // The count must be exactly 2; missing or extra matching entries, including two of the
            // same type, hide the whole line instead of showing built-in links.
            if (cnt != 2) {
                this.copyrightText.setVisibility(View.GONE);
                return;
            }
        }

        final String fullStr = contractLeftTitle + contrctPlusLabel + contrctRightTitle;
        SpannableString ss = new SpannableString(fullStr);
        int start = 0;
        // Span bounds come from string lengths. Example: a left title of 4 characters, a label of
        // 1 and a right title of 6 give a left link on 0 to 4 and a right link on 5 to 11.
        int end = contractLeftTitle.length() + start;
        // Copied into final locals so the click listeners keep the values chosen above.
        final String url1 = contractLeftUrl;
        final String url2 = contractRightUrl;
        WwLinkify.linkify(ss,
                start,
                end,
                WwUtil.getColor(ColorRes5.LINK),
                WwUtil.getColor(ColorRes5.LINK),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebNavigator.get().startWebActivity(WwUtil.getString(StringRes6.weixin_service_agreement_text),
                                url1, 0, 0, 0, 0, -1, 0, false);
                    }
                });

        start = start + contractLeftTitle.length() + contrctPlusLabel.length();
        end = start + contrctRightTitle.length();
        WwLinkify.linkify(ss,
                start,
                end,
                WwUtil.getColor(ColorRes5.LINK),
                WwUtil.getColor(ColorRes5.LINK),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WebNavigator.get().startWebActivity(WwUtil.getString(StringRes6.weixin_privacy_protect_law), url2,
                                0, 0, 0,
                                0L, -1, 0, false);
                    }
                });
        this.copyrightText.setText(ss);
        // Without this movement method the link spans would not get tap events.
        this.copyrightText.setMovementMethod(LinkMovementHelper.getInstance());
    }

    public void resetLivingState() {
        // Reads the beauty settings from the shared config; only the reads happen here and no
        // value is stored or sent.
        int skinContrast = TrtcConfig.getInstance().getSkinLevel();
        int skinSmooth = TrtcConfig.getInstance().getWhiteValue();
        TrtcConfig.getInstance().getRuddinessLevel();
        TrtcConfig.getInstance();
        if (skinContrast == 20) {
            TrtcConfig.getInstance();
            if (skinSmooth == 20) {
                TrtcConfig.getInstance();
            }
        }
    }

    /**
     * Debounces the create button: a click is accepted only when more than 1000 ms have passed
     * since the last accepted click. Example: accepted at 5000, a tap at 5600 is ignored and one
     * at 6100 goes through.
     */
    private void onCreateLivingRoomClicked() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - this.lastClickTime > 1000) {
            resetLivingState();
            this.createLivingRoom();
            WwUtil.hideKeyboard(this.getActivity());
            this.lastClickTime = currentTime;
        }
    }

    /**
     * Builds the create request from the fragment's fields and the engine's microphone flag and
     * hands the reply to onCreateLivingResult on the service callback.
     */
    public void createLivingRoom() {
        final String name = this.nameEdit.getText().toString();
        final GroupliveCgi.CreateNativeLivingReq req = new GroupliveCgi.CreateNativeLivingReq();
        req.convtype = this.conversationType;
        req.roomid = this.conversationId;
        req.notopen = this.authType;
        req.globalForbidComment = !this.commentEnabled;
        // Taken from the engine at click time, so it matches the checkbox that micWrap keeps in
        // sync.
        req.disableTrtcMic = !LiveVideoEngine.getInstance().speechOpen;

        String realName = name;
        // A blank or whitespace-only title is replaced by a localized default built from a device
        // name and flagged with defaultTheme so the server knows it was generated.
        if (StringUtils3.isBlankString(name)) {
            realName = WwUtil.getString(StringRes6.live_default_title, HardwareDeviceHelper.getDeviceName(this.conversationId));
            req.defaultTheme = true;
        } else {
            req.defaultTheme = false;
        }
        req.savebackurl = this.saveBack ? 1 : 0;
        req.theme = StringUtils3.toUtf8BytesOrNull(realName);
        this.hasSalesInfo(this.salesInfo);
        Logger2.log(TAG, "onCreateLivingRoomClicked: ", req);
        GroupLiveService.getGroupLiveService().CreateLiving(req, new GroupLiveService.ICreateNativeLivingRspCallback() {
            @Override
            public void onResult(final int errCode, final int d, final String errMsg,
                                 final GroupliveCgi.CreateNativeLivingRsp rsp) {
                // A null response is passed on as null config and null encoder values, which
                // onCreateLivingResult treats as failure.
                Logger2.log(TAG, "handleCreateLivingRoomReq()->CreateLiving()->onResult:", errCode,
                        d, errMsg, rsp == null || rsp.livingConfig == null ? "null" : rsp.livingConfig);
                onCreateLivingResult(errCode, d, rsp != null ? rsp.livingConfig : null, errMsg,
                        rsp != null ? rsp.androidTrtcEncodeConf : null);
            }
        });
    }

    public void onCreateLivingResult(int retCode, int subCode, GroupliveCgi.LivingConfig livingConfig, String errMsg, final GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        // Success needs both a zero code and a config; the room is set up first, then encoder
        // values are applied, then the appointment topic is posted.
        if (retCode == 0 && livingConfig != null) {
            this.onLivingRoomCreated3(livingConfig.livingId, livingConfig);
            applyServerVideoConfig(encodeConf);
            WwUtil.getEventCenter().postEvent("event_topic_update_appointment", 0, 0, 0, null);
        } else if (subCode == -9) {
            Log.d(TAG, "$$$$$onResult: " + subCode);
            showErrorDialog(errMsg);
        } else {
            if (!StringUtils3.isBlankString(errMsg)) {
                BaseDialogUtil.showSimpleMessageDialog(getContext(), null,
                        errMsg, WwUtil.getString(StringRes6.i_know_btn),
                        null);
            } else {
                BaseDialogUtil.showSimpleMessageDialog(getContext(), null,
                        WwUtil.getString(StringRes6.network_disable_toast),
                        WwUtil.getString(StringRes6.i_know_btn),
                        null);
            }
        }
    }

    public void applyServerVideoConfig(final GroupliveCgi.LiveTRTCEncodeConf encodeConf) {
        // Resolution values that may be passed to the engine; any value outside this list is
        // replaced below.
        final List<Integer> supportList = Arrays.asList(3, 1, 3, 5, 7, 50,
                52, 54, 56, 58, 60, 62, 64, 100, 102, 104, 106, 108, 110, 112);
        try {
            Logger2.log(TAG,
                    "enableAdjustRes ", encodeConf.anchorParam.enableAdjustRes,
                    "videoBitrate ", encodeConf.anchorParam.videoBitrate,
                    "videoFps ", encodeConf.anchorParam.videoFps,
                    "videoResolution ", encodeConf.anchorParam.videoResolution);
            // Copies the anchor encoder values from the server. A null encodeConf or anchorParam
            // throws in the log call above, which the catch turns into the engine's own encoder
            // setup.
            final TRTCCloudDef.TRTCVideoEncParam param = new TRTCCloudDef.TRTCVideoEncParam();
            param.enableAdjustRes = encodeConf.anchorParam.enableAdjustRes;
            param.videoBitrate = encodeConf.anchorParam.videoBitrate;
            param.videoFps = encodeConf.anchorParam.videoFps;
            param.videoResolution = encodeConf.anchorParam.videoResolution;
            // Resolution mode is always set to 1 here, whatever the server sends.
            param.videoResolutionMode = 1;
            // An unlisted resolution is replaced by 112 with bitrate 1600, keeping the server's
            // frame rate and adjust flag.
            if (!supportList.contains(param.videoResolution)) {
                Logger2.log(TAG, "setServerVideoConfig, param invalid");
                param.videoResolution = 112;
                param.videoBitrate = 1600;
            }
            LiveVideoEngine.getInstance().setImportantParams(param);
        } catch (final Exception e) {
            Logger2.logError(TAG, e);
            LiveVideoEngine.getInstance().applyVideoEncoderParam();
        }

    }


    public final void showErrorDialog(final String message) {
        BaseDialogUtil.showDefaultDialog(this.getContext(), null, message,
                32767, WwUtil.getString(StringRes6.cancel),
                WwUtil.getString(
                        StringRes6.app_private_contact_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        // Only the negative button dismisses explicitly; the positive button has
                        // no action here.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onTPFEvent(final String topic, final int arg1, final int arg2, final int arg3, final Object data) {
        super.onTPFEvent(topic, arg1, arg2, arg3, data);
        Logger2.log(TAG, "onTPFEvent()", topic, arg1, arg2, arg3);
        // The topic is compared by content, and data of any other type on this topic is ignored.
        if (TextUtils.equals(topic, "event_topic_update_salesinfo")) {
            if (data != null && data instanceof GroupliveCgi.LivingSalesInfoInfo) {
                this.onSalesInfoChanged2((GroupliveCgi.LivingSalesInfoInfo) data);
            }
        }
    }

    /**
     * Stores the new info and redraws the sales entry right away.
     */
    public void onSalesInfoChanged2(final GroupliveCgi.LivingSalesInfoInfo salesInfo) {
        Logger2.log(TAG, "onSalesInfoChanged()", salesInfo);
        this.salesInfo = salesInfo;
        this.refreshSalesEntry();
    }

    /**
     * Shows a tip dialog when the text is longer than maxLength characters; equal length passes.
     */
    public void showLengthExceeded(final String text, final int maxLength) {
        if (text.length() > maxLength) {
            BaseDialogUtil.showMessageDialog(getContext(), null,
                    WwUtil.getString(StringRes6.live_name_too_long_tip, maxLength),
                    WwUtil.getString(StringRes6.confirm_btn), null, null);
        }
    }

    public void onLivingRoomCreated3(final long livingId, final GroupliveCgi.LivingConfig livingConfig) {
        Logger2.log(TAG, "onLivingRoomCreated()", livingId);
        // Puts the room's resolved title into top-bar slot 2 and hands the save-back choice to the
        // engine before the room config is applied.
        this.topBarView.setButton(2, 0,
                StringUtil3.resolveThemeLabel(livingConfig.theme));
        LiveVideoEngine.getInstance().setBackUpEnabled(this.saveBack);
        // Only a configurable text button gets a size listener, which redraws its text for the new
        // height.
        if (this.topBarView.getButton(2) instanceof ConfigurableTextView) {
            ViewUtil.addOnSizeChangeListener(
                    this.topBarView.getButton(2), true,
                    (userHeight, originHeight) -> setConfirmButtonText(userHeight, originHeight));
        }
        this.applyLivingConfig(livingId, livingConfig);
        // Switches the top bar to the post-creation buttons last, after the room config is
        // applied.
        this.setupNormalButtons();
    }

    private void setConfirmButtonText(final int userHeight, final int originHeight) {
        final ConfigurableTextView confirmButton = (ConfigurableTextView) this.topBarView.getButton(2);
        confirmButton.refreshText(userHeight);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy ties sales updates to the
        // fragment's whole life, not only to its views.
        WwUtil.getEventCenter().register(this, eventTopics);
    }

    @Override
    public void onDestroyView() {
        // Detached here because the listener holds the views that go away with the view; clearing
        // the field keeps a second call from removing it twice.
        if (this.keyboardLayoutListener != null && this.decorView != null) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.keyboardLayoutListener);
            this.keyboardLayoutListener = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WwUtil.getEventCenter().unregister(this, eventTopics);
    }
}
