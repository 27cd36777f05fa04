/*
 * Shows the devices currently online for the logged-in account and lets the user kick one of them
 * off, or shows a login-confirmation screen, depending on the login type passed in the launch
 * intent. initData reads the intent extras and starts an asynchronous QueryMultiPCState; its
 * callback parses each online-device protobuf into an item and hands the list to updateDeviceList,
 * which stores it, rebinds the adapter and redraws every view through refreshView. Tapping a list
 * row, or the main button when the login type is 3, opens a dialog whose single kick-out entry
 * calls KickPCOut. A successful kick-out finishes the screen, and finish always reports the
 * current device count back to the caller.
 */
package com.tencent.wework.login.controller;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.wecomponent.MK;
import com.tencent.wework.common.controller.SuperActivity;
import com.tencent.wework.common.utils.NetworkUtil;
import com.tencent.wework.common.utils.WwUtil;
import com.tencent.wework.common.views.TopBarView;
import com.tencent.wework.common.views.WWIconButton;
import com.tencent.wework.common.views.dialog.CustomListDialog;
import com.tencent.wework.foundation.model.pb.CliInfoProtocol;
import com.tencent.wework.login.api.IAccount;
import com.tencent.wework.login.api.LoginMultiTerminalActivity_ItemData;
import com.tencent.weworklocal.foundation.callback.IKickPcOutCallback;
import com.tencent.weworklocal.foundation.callback.IQueryMultiPcStateCallback;
import com.tencent.weworklocal.foundation.logic.Application;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseDialogUtil;
import unnamed.ViewUtil;
import unnamed.StringUtils3;
import unnamed.LoginDeviceListAdapter;
import unnamed.Logger3;
import unnamed.ColorRes11;
import unnamed.DimenRes;
import unnamed.DrawableRes8;
import unnamed.DialogListItem;
import unnamed.IdRes7;
import unnamed.LayoutRes7;
import unnamed.ResourceIds19;
import unnamed.ToastUtil2;
import unnamed.ListItemAnimator;
import unnamed.AccountProvider;
import unnamed.Logger7;
import unnamed.ConfigManager2;

public class LoginMultiTerminalActivity extends SuperActivity implements TopBarView.OnButtonClickListener, View.OnClickListener {
    private static final String TAG = "LoginMultiTerminalActivity";
    public static final String EXTRA_LOGIN_QR_CODE = "login_qr_code";
    public static final String EXTRA_LOGIN_DEVICE_TYPE = "extra_login_device_type";
    public static final String EXTRA_LOGIN_LOGIN_TYPE = "extra_login_type";
    public static final String EXTRA_LOGIN_DEVICE_COUNT = "extra_login_device_count";
    public static final String EXTRA_LOGIN_DEVICE_LIST = "extra_login_device_list";

    /**
     * Created in initRecyclerView; it stays null until then, which is why updateDeviceList checks
     * it before binding.
     */
    private LoginDeviceListAdapter mAdapter;
    private RecyclerView mRecyclerListView;
    private TopBarView mTopBarView = null;
    private WWIconButton mLoginBtn = null;
    private WWIconButton mLoginCancelBtn = null;
    /**
     * QR code read from the intent; newLoginIntent refuses to build an intent for login type 2
     * without one.
     */
    private String mCode = null;

    private TextView mErrorTipsTv = null;
    private TextView mPcDescTv = null;
    private TextView mScanByOtherDescTv = null;
    private ImageView mPcImageView = null;

    private View mSingleWrapLayout = null;
    private View mMultiWrapLayout = null;

    /**
     * Drives most branching: type 2 uses the confirm-login texts and the cancel button, type 3 the
     * online-device texts and the kick-out button; any other value leaves most of those views
     * untouched.
     */
    private int mLoginType = 2;
    /**
     * Defaults to 65538, which deviceTypeToName shows as "Mac"; the query callback replaces it
     * only when exactly one device comes back.
     */
    private int mDeviceType = 65538;
    private int mLoginDeviceCount = 0; // 登录设备的数量
    /**
     * Never reassigned in this class, so handlePrimaryAction always takes its first branch.
     */
    private int mLoginState = -1;

    public enum LOGIN_FLAG {
        FLAG_UNKNOWN,
        FLAG_IS_SCAN_BY_OTHER,
        FLAG_IS_INDEPENDENT
    }

    /**
     * Set only by the query callback; FLAG_IS_SCAN_BY_OTHER shows the scan-by-other notice,
     * disables the type-3 button and removes row taps.
     */
    private LOGIN_FLAG mLoginFlag = LOGIN_FLAG.FLAG_UNKNOWN;

    /**
     * Row tap handler installed by initRecyclerView; null items are ignored so the dialog always
     * has a title and a device id to work with.
     */
    final private LoginDeviceListAdapter.OnItemClickListener mLoginMultiTerminalListAdapter = new LoginDeviceListAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View v, int position, LoginMultiTerminalActivity_ItemData itemData) {
            if (itemData == null) {
                return;
            }

            showDeviceActionDialog(itemData);
        }
    };

    /**
     * Starts empty rather than null, but updateDeviceList may store null, so readers check both.
     */
    private List<LoginMultiTerminalActivity_ItemData> mLoginDeviceList = new ArrayList<>();

    /**
     * Single entry point for new data: it stores the list reference, derives the count (null
     * counts as 0), rebinds the adapter if one exists yet and redraws. The count decides single
     * versus multi layout, so it must be updated before refreshView runs.
     */
    public final void updateDeviceList(List<LoginMultiTerminalActivity_ItemData> deviceList) {
        mLoginDeviceList = deviceList;
        mLoginDeviceCount = deviceList == null ? 0 : deviceList.size();

        if (mAdapter != null) {
            mAdapter.bindData(deviceList);
        }

        Logger3.info(TAG, "bindData()", deviceList == null ? "null" : deviceList.size());

        refreshView();
    }

    /**
     * Asks the department service for the online-device state. Only a zero error code with a
     * non-null info array updates the screen; any other result is logged and the current list
     * stays as it is.
     */
    public final void queryMultiPcState() {
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService()
                .QueryMultiPCState(new IQueryMultiPcStateCallback() {
                    @Override
                    public void onResult(final int errCode, final byte[][] bytesOnlineInfos, final int onlineState, final byte[] bytesScanInfo, final int isScanByOtherTerminal) {
                        if (0 == errCode && null != bytesOnlineInfos) {
                            // A value of 0 marks the scan-by-other case, 1 the independent case;
                            // any other value leaves the flag as it was.
                            if (isScanByOtherTerminal == 0) {
                                mLoginFlag = LOGIN_FLAG.FLAG_IS_SCAN_BY_OTHER;

                                // 清除列表项的点击回调
                                mAdapter.setOnItemClickListener(null);
                            } else if (isScanByOtherTerminal == 1) {
                                mLoginFlag = LOGIN_FLAG.FLAG_IS_INDEPENDENT;
                            }

                            // The device count here comes from the array size, not from the
                            // intent; updateDeviceList later replaces mLoginDeviceCount with the
                            // number of items actually parsed.
                            int pcNum = WwUtil.sizeOf(bytesOnlineInfos);

                            List<CliInfoProtocol.OnlineInfo> dataList = new ArrayList<>(pcNum);
                            List<LoginMultiTerminalActivity_ItemData> deviceLoginList = new ArrayList<>();

                            try {
                                for (int i = 0; i < pcNum; ++i) {
                                    CliInfoProtocol.OnlineInfo onlineInfo = CliInfoProtocol.OnlineInfo.parseFrom(bytesOnlineInfos[i]);
                                    dataList.add(onlineInfo);

                                    LoginMultiTerminalActivity_ItemData deviceItemData = new LoginMultiTerminalActivity_ItemData();
                                    deviceItemData.mTitle = deviceTypeToName(onlineInfo.devType);

                                    deviceItemData.mDeviceType = onlineInfo.devType;

                                    // With a single device its type drives the icon and the texts;
                                    // with several, mDeviceType keeps its earlier value and the
                                    // multi-device image and text are used instead.
                                    if (pcNum == 1) {
                                        mDeviceType = deviceItemData.mDeviceType;
                                    }

                                    String description = StringUtils3.asString(onlineInfo.devName);
                                    // Devices without a name get a formatted default built from
                                    // the login user name and the device type name, for example
                                    // the user name plus "Windows" for type 65537.
                                    if (StringUtils3.isEmpty(description)) {
                                        // 如果为空，用默认的显示
                                        description = WwUtil.formatString(
                                                ResourceIds19.default_device_desc,
                                                MK.service(IAccount.class).getLoginUserName(),
                                                deviceTypeToName(deviceItemData.mDeviceType));
                                    }
                                    deviceItemData.mDesc = description;
                                    deviceItemData.mDeviceId = StringUtils3.asString(onlineInfo.devId);

                                    deviceLoginList.add(deviceItemData);
                                }
                            } catch (final Exception ex) {
                                Logger3.error(TAG, "checkPcStatus", "onResult", ex);
                            }

                            updateDeviceList(deviceLoginList);
                        } else {
                            Logger7.error(TAG, "QueryMultiPCState errorCode:" + errCode);
                        }
                    }
                });
    }

    /**
     * Sends the kick-out request for the device id taken from the tapped item. On success it
     * notifies the account service, re-checks PC status through AccountProvider and closes the
     * screen; on failure it shows a toast and keeps the screen open so the user can retry.
     */
    public final void doKickOutDevice2(final int deviceType, final String deviceId) {
        Logger3.info(TAG, "doKickOutDevice()", deviceType, deviceId);

        // 这个deviceId来自 CliInfoProtocol.OnlineInfo中的 devId
        Application.getInstance().GetProfileManager().GetCurrentProfile().getServiceManager()
                .GetDepartmentService()
                .KickPCOut(
                        deviceType,
                        deviceId,
                        new IKickPcOutCallback() {
                            @Override
                            public void onResult(int errCode) {
                                Logger3.info(TAG, "doKickOutDevice errorCode", errCode);

                                if (errCode == 0) {
                                    MK.service(IAccount.class).notifyAccountMsg(4, -1);

                                    AccountProvider.getInstance().checkPcStatus(null);

                                    finish();
                                } else {
                                    ToastUtil2.show(ResourceIds19.kick_out_failed, 3);
                                }
                            }
                        }
                );
    }

    /**
     * Every exit path goes through here, so the caller always receives RESULT_OK with the latest
     * device count under "login_back_device_count".
     */
    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("login_back_device_count", mLoginDeviceCount);
        setResult(RESULT_OK, data);

        super.finish();
    }

    public final void cancelLogin() {
    }

    /**
     * The scanner is started before this screen closes, so the user moves straight to scanning
     * again.
     */
    public final void scanAndFinish() {
        MK.service(IAccount.class).startScanner(this);
        finish();
    }

    public final void resetLoginState() {
    }

    /**
     * Main-button handler for login type 2, reached from onClick only after the network check
     * passes.
     */
    public final void handlePrimaryAction() {
        if (mLoginState == -1) {
            resetLoginState();
        } else if (mLoginState == 3) {
            scanAndFinish();
        }
    }

    /**
     * Looks up every view that the refresh methods use; those methods dereference these fields
     * without null checks, so this must run before any refresh.
     */
    @Override
    public void bindView() {
        super.bindView();

        mTopBarView = (TopBarView) findViewById(IdRes7.top_bar_view);
        mPcImageView = (ImageView) findViewById(IdRes7.pc_image);
        mLoginBtn = (WWIconButton) findViewById(IdRes7.login_btn);
        mLoginCancelBtn = (WWIconButton) findViewById(IdRes7.login_cancel_btn);
        mPcDescTv = findViewById(IdRes7.pc_desc_tv);
        mErrorTipsTv = findViewById(IdRes7.error_tips_tv);
        mRecyclerListView = findViewById(IdRes7.device_list);
        mSingleWrapLayout = findViewById(IdRes7.single_wrap_layout);
        mMultiWrapLayout = findViewById(IdRes7.multi_wrap_layout);
        mScanByOtherDescTv = findViewById(IdRes7.scan_by_other_desc_tv);
    }

    @Override
    public void initData(Context context, AttributeSet attrs) {
        super.initData(context, attrs);

        if (getIntent() != null) {
            mCode = getIntent().getStringExtra(EXTRA_LOGIN_QR_CODE);
            mLoginType = getIntent().getIntExtra(EXTRA_LOGIN_LOGIN_TYPE, 2);
            mDeviceType = getIntent().getIntExtra(EXTRA_LOGIN_DEVICE_TYPE, 65538);
            mLoginDeviceCount = getIntent().getIntExtra(EXTRA_LOGIN_DEVICE_COUNT, 0);

        }

        queryMultiPcState();
    }

    @Override
    public View initLayout(LayoutInflater inflater) {
        // The layout is set directly on the activity, and null is returned instead of a view.
        setContentView(LayoutRes7.login_multi_terminal_activity);
        return null;
    }

    /**
     * The row listener is installed last, once the adapter exists; the query callback may later
     * clear it again.
     */
    public final void initRecyclerView() {
        mAdapter = new LoginDeviceListAdapter(this);

        mRecyclerListView.setItemAnimator(new ListItemAnimator());

        final LinearLayoutManager layout = new LinearLayoutManager(this);
        mRecyclerListView.setLayoutManager(layout);
        mRecyclerListView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(mLoginMultiTerminalListAdapter);
    }

    @Override
    public void initView() {
        super.initView();

        mLoginBtn.setOnClickListener(this);
        mLoginCancelBtn.setOnClickListener(this);

        // Hidden at first; updateCancelButton shows it again for login type 2 during refreshView.
        mLoginCancelBtn.setVisibility(View.GONE);

        mTopBarView.setOnButtonClickedListener(this);

        initRecyclerView();

        refreshView();
    }

    /**
     * Opens the kick-out dialog for the first listed device only; with an empty or null list it
     * does nothing.
     */
    public final void handlePrimaryDeviceAction() {
        // 来控制踢掉某个设备吧
        if (mLoginDeviceList != null && mLoginDeviceList.size() > 0) {
            showDeviceActionDialog(mLoginDeviceList.get(0));
        }
    }

    /**
     * Builds a one-entry list dialog whose title combines the device name and description. The
     * entry id 1000 is the only id the click handler acts on.
     */
    public final void showDeviceActionDialog(final LoginMultiTerminalActivity_ItemData item) {
        if (item == null) {
            return;
        }

        List<DialogListItem> listItems = new ArrayList<>();
        listItems.add(new DialogListItem(WwUtil.getString(ResourceIds19.kick_out_device), 1000));

        if (listItems.size() <= 0) {
            return;
        }

        BaseDialogUtil.showListDialog(this,listItems, 1, false,  WwUtil.formatString(ResourceIds19.kick_out_dialog_title, item.mTitle, item.mDesc), 1,
                "", -1, new CustomListDialog.ListItemClickListener() {
                    @Override
                    public void onListItemClick(DialogListItem listItem) {
                        if (listItem.id == 1000) {
                            doKickOutDevice2(item.mDeviceType, item.mDeviceId);
                        }
                    }
                });
    }

    /**
     * More than one device switches to the multi layout; zero or one uses the single layout. For
     * example, a count of 2 hides the single layout and shows the multi layout.
     */
    public final void updateLayoutVisibility() {
        if (mLoginDeviceCount > 1) {
            mSingleWrapLayout.setVisibility(View.GONE);
            mMultiWrapLayout.setVisibility(View.VISIBLE);
        } else {
            mSingleWrapLayout.setVisibility(View.VISIBLE);
            mMultiWrapLayout.setVisibility(View.GONE);
        }

        if (mLoginFlag == LOGIN_FLAG.FLAG_IS_SCAN_BY_OTHER) {
            mScanByOtherDescTv.setVisibility(View.VISIBLE);
        } else {
            mScanByOtherDescTv.setVisibility(View.GONE);
        }
    }

    /**
     * Type 2 styles the button for confirming a login. Type 3 styles it for logging the device
     * out, adds 20 dp of side padding and enables it only when the device was not scanned by
     * another terminal.
     */
    public final void updateLoginButton() {
        RelativeLayout.LayoutParams btnParams = (RelativeLayout.LayoutParams) mLoginBtn.getLayoutParams();
        if (mLoginType == 2) {
            btnParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes.login_btn_top_margin);
            mLoginBtn.setTextColor(WwUtil.getColor(ColorRes11.login_btn_text));
            mLoginBtn.setBackground(WwUtil.getDrawable(DrawableRes8.login_btn_bg));
            mLoginBtn.setText(ResourceIds19.confirm_login);
        } else if (mLoginType == 3) {
            btnParams.topMargin = WwUtil.getDimensionPixelSize(DimenRes.device_btn_top_margin);
            mLoginBtn.setPadding(WwUtil.dp2px(20.0f), mLoginBtn.getPaddingTop(), WwUtil.dp2px(20.0f), mLoginBtn.getPaddingBottom());
            mLoginBtn.setTextColor(WwUtil.getColor(ColorRes11.device_btn_text));
            mLoginBtn.setBackground(WwUtil.getDrawable(DrawableRes8.device_btn_bg));
            mLoginBtn.setText(WwUtil.formatString(ResourceIds19.log_out_device_btn, deviceTypeToName(mDeviceType), AccountProvider.getInstance().getLoginUserName()));

            if (mLoginFlag == LOGIN_FLAG.FLAG_IS_SCAN_BY_OTHER) {
                mLoginBtn.setEnabled(false);
            } else {
                mLoginBtn.setEnabled(true);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (mLoginBtn == view) {
            if (!NetworkUtil.isNetworkConnected()) {
                BaseDialogUtil.showAlert(this, null, WwUtil.getString(ResourceIds19.network_unavailable),
                        WwUtil.getString(ResourceIds19.dialog_ok), null);
                return;
            }

            if (mLoginType == 2) {
                handlePrimaryAction();
            } else if (mLoginType == 3) {
                handlePrimaryDeviceAction();
            }
        } else if (mLoginCancelBtn == view) {
            // The cancel button only acts for login type 2, the only type for which
            // updateCancelButton makes it visible.
            if (mLoginType == 2) {
                cancelLogin();

                finish();
            }
        }
    }

    @Override
    public void onTPFEvent(String tag, int event, int wParam, int lParam, Object obj) {
        super.onTPFEvent(tag, event, wParam, lParam, obj);
        if ("wework.login.event".equals(tag)) {
            if (6 == event && mLoginType == 2) {
                finish();
            } else if (4 == event && mLoginType == 3) {
                finish();
            }
        }
    }

    @Override
    public void onTopBarViewButtonClicked(View buttonView, int id) {
        // Button 1 is the close icon set by updateTopBarButtons; it cancels and closes the screen.
        if (id == 1) {
            cancelLogin();
            finish();
        }
    }

    public final void updateCancelButton() {
        ViewUtil.setVisibleOrGone(mLoginCancelBtn, mLoginType == 2);

        if (ViewUtil.isVisible(mLoginCancelBtn)) {
            mLoginCancelBtn.setText(ResourceIds19.cancel_login);
        }
    }

    /**
     * A mobile-notice value of -2 selects the "notice" variants of the multi, Windows and Mac
     * images. Device types without a branch here, such as 65540 or unknown types, leave the
     * current image in place.
     */
    public final void updatePcImage() {
        int noticeWhenMoblieLogin = 0;
        if (ConfigManager2.getInstance().getMobileNotice() == -2) {
            noticeWhenMoblieLogin = 1;
        }

        Logger3.debug(TAG, "updateLoginPcICon mDeviceType", mDeviceType, mLoginDeviceCount);

        if (mLoginDeviceCount > 1) {
            if (noticeWhenMoblieLogin != 0) {
                mPcImageView.setImageResource(DrawableRes8.multi_device_notice);
            } else {
                mPcImageView.setImageResource(DrawableRes8.multi_device);
            }
        } else {
            if (mDeviceType == 131075) {
                mPcImageView.setImageResource(DrawableRes8.device_pad);
            } else if (mDeviceType == 131073) {
                mPcImageView.setImageResource(DrawableRes8.device_android);
            } else if (mDeviceType == 131074) {
                mPcImageView.setImageResource(DrawableRes8.device_iphone);
            } else if (mDeviceType == 65537) {
                if (noticeWhenMoblieLogin != 0) {
                    mPcImageView.setImageResource(DrawableRes8.device_windows_notice);
                } else {
                    mPcImageView.setImageResource(DrawableRes8.device_windows);
                }
            } else if (mDeviceType == 65538) {
                if (noticeWhenMoblieLogin != 0) {
                    mPcImageView.setImageResource(DrawableRes8.device_mac_notice);
                } else {
                    mPcImageView.setImageResource(DrawableRes8.device_mac);
                }
            }
        }
    }

    /**
     * Type 2 always uses the confirm-login text; type 3 uses the generic multi-device text when
     * more than one device is listed, otherwise the device name and user name. Other login types
     * set null text.
     */
    public final void updatePcDescText() {
        String deviceName = deviceTypeToName(mDeviceType);
        String userName = AccountProvider.getInstance().getLoginUserName();
        String showText = null;

        if (mLoginType == 2) {
            showText = WwUtil.formatString(ResourceIds19.confirm_login_desc, deviceName, userName);
        } else if (mLoginType == 3) {
            if (mLoginDeviceCount > 1) {
                showText = WwUtil.getString(ResourceIds19.multi_device_desc);
            } else {
                showText = WwUtil.formatString(ResourceIds19.device_online_desc, deviceName, userName);
            }
        }

        mPcDescTv.setText(showText);
    }

    @Override
    public void refreshView() {
        updatePcDescText();
        updateTopBarButtons();
        updateLoginButton();
        updateCancelButton();
        updatePcImage();
        updateCancelDrawable();
        updateLayoutVisibility();
    }

    public final void updateCancelDrawable() {
        if (mLoginType == 2) {
        } else if (mLoginType == 3) {
            mLoginCancelBtn.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, WwUtil.getDrawable(DrawableRes8.cancel_btn_right_icon), null);
        }
    }

    /**
     * The close button is always shown; the title switches between the confirm-login and
     * online-device strings, and any type other than 2 gets the online-device title.
     */
    public final void updateTopBarButtons() {
        mTopBarView.setButton(1, DrawableRes8.top_bar_close_icon, -1);

        if (mLoginType == 2) {
            mTopBarView.setButton(2, -1, ResourceIds19.confirm_login_title);
        } else {
            mTopBarView.setButton(2, -1, ResourceIds19.online_device_title);
        }
    }

    /**
     * Maps the numeric device types used by this class to display names; unmapped values return
     * "Unknown".
     */
    public static String deviceTypeToName(int deviceType) {
        String deviceName = "Unknown";
        switch (deviceType) {
            case 131073: {
                deviceName = "Android";
                break;
            }

            case 131074: {
                deviceName = "iPhone";
                break;
            }

            case 65537: {
                deviceName = "Windows";
                break;
            }

            case 65538: {
                deviceName = "Mac";
                break;
            }

            case 131075: {
                deviceName = "Pad";
                break;
            }

            case 65540: {
                deviceName = "Linux";
                break;
            }

            default:
                deviceName = "Unknown";
                break;
        }

        return deviceName;
    }

    /**
     * Returns null when the context is null or when login type 2 has no QR code; login type 3
     * accepts a null code.
     */
    public static Intent newLoginIntent(Context context, String code, int deviceCount,
                                        int loginType, int deviceType,
                                        ArrayList<LoginMultiTerminalActivity_ItemData> pcList) {
        if ((code == null && loginType == 2) || context == null) {
            return null;
        }

        Intent intent = new Intent(context, LoginMultiTerminalActivity.class);
        intent.putExtra(EXTRA_LOGIN_QR_CODE, code);
        intent.putExtra(EXTRA_LOGIN_DEVICE_TYPE, deviceType);
        intent.putExtra(EXTRA_LOGIN_LOGIN_TYPE, loginType);
        intent.putExtra(EXTRA_LOGIN_DEVICE_COUNT, deviceCount);
        intent.putParcelableArrayListExtra(EXTRA_LOGIN_DEVICE_LIST, pcList);

        // 标注 主要是 控制打开方式
        intent.putExtra("popupAnimation", true);

        return intent;
    }
}
